/*
 * Keeps a record of one conversation between two users, with string fields and two int counters,
 * and writes it to infoAuxiliarConversasUsuario in the Firebase Realtime Database. The two save
 * methods store the same object under both orderings of the two user ids, so each participant has
 * a copy filed under their own id first. Both ids must be set before either save. Neither method
 * changes any field; callers set the counters and flags before saving.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class InfoAuxiliarMsgConversa  implements Serializable{

    private String idUsuarioConversa;
    private String idUDestinatario;
    private String idDaConversa;
    private String nome;
    private String mensagemConversa;
    private String imagemConversa;

    private String data;
    private String dataComplets;
    private String contatoBloqueado;
    private String corDaMsg;
    private String comentDaMsg;
    private String statusDaMsg;
    private String tamFonteDaMsg;
    private String qualEstiloFonteDaMsg;
    /**
     * Both counters are ints, so they default to 0 and are saved as 0 when never set.
     */
    private int totalMsgNaoLidasUConversa;
    private int totalMsgNaoLidasUDestinatario;

    private String meuMiguxoTxtSurpresinha;
    private String meuMiguxoImagemSurpresinha;
    private String meuMiguxoStatusSurpresinha;
    private String contatoFavoritoSemNao;


    public InfoAuxiliarMsgConversa() {

        // contatoBloqueado starts as "não" and nome as an empty string, so every new record has
        // values for both, including one Firebase builds before its setters run; any stored value
        // then replaces these.
        this.contatoBloqueado = "não";
        this.setNome("");

    }

    public void salvaContagemRemetente(){// para a conversa infoAuxiliarConversasUsuario

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        // With idUsuarioConversa "A" and idUDestinatario "B" this resolves to
        // infoAuxiliarConversasUsuario/A/B.
        DatabaseReference conversaUsuario = firebase.child("infoAuxiliarConversasUsuario")
                .child( this.getIdUsuarioConversa() )
                .child( this.getIdUDestinatario() );

        // setValue replaces the whole node with this object, so all fields, both counters
        // included, are written together.
        conversaUsuario.setValue(this);
    }

    public void salvaContagemDestino(){// para a conversa infoAuxiliarConversasUsuario

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        // The reverse of salvaContagemRemetente: with the same ids "A" and "B" this writes to
        // infoAuxiliarConversasUsuario/B/A. Calling both stores two identical copies; calling only
        // one updates just one side.
        DatabaseReference conversaUsuario = firebase.child("infoAuxiliarConversasUsuario")
                .child( this.getIdUDestinatario() )
                .child( this.getIdUsuarioConversa() );

        conversaUsuario.setValue(this);

    }


    public String getContatoBloqueado() {
        return contatoBloqueado;
    }

    public void setContatoBloqueado(String contatoBloqueado) {
        this.contatoBloqueado = contatoBloqueado;
    }

    public String getContatoFavoritoSemNao() {
        return contatoFavoritoSemNao;
    }

    public void setContatoFavoritoSemNao(String contatoFavoritoSemNao) {
        this.contatoFavoritoSemNao = contatoFavoritoSemNao;
    }

    public int getTotalMsgNaoLidasUConversa() {
        return totalMsgNaoLidasUConversa;
    }

    public void setTotalMsgNaoLidasUConversa(int totalMsgNaoLidasUConversa) {
        this.totalMsgNaoLidasUConversa = totalMsgNaoLidasUConversa;
    }

    public int getTotalMsgNaoLidasUDestinatario() {
        return totalMsgNaoLidasUDestinatario;
    }

    public void setTotalMsgNaoLidasUDestinatario(int totalMsgNaoLidasUDestinatario) {
        this.totalMsgNaoLidasUDestinatario = totalMsgNaoLidasUDestinatario;
    }

    public String getQualEstiloFonteDaMsg() {
        return qualEstiloFonteDaMsg;
    }

    public void setQualEstiloFonteDaMsg(String qualEstiloFonteDaMsg) {
        this.qualEstiloFonteDaMsg = qualEstiloFonteDaMsg;
    }

    public String getMeuMiguxoTxtSurpresinha() {
        return meuMiguxoTxtSurpresinha;
    }

    public void setMeuMiguxoTxtSurpresinha(String meuMiguxoTxtSurpresinha) {
        this.meuMiguxoTxtSurpresinha = meuMiguxoTxtSurpresinha;
    }

    public String getMeuMiguxoImagemSurpresinha() {
        return meuMiguxoImagemSurpresinha;
    }

    public void setMeuMiguxoImagemSurpresinha(String meuMiguxoImagemSurpresinha) {
        this.meuMiguxoImagemSurpresinha = meuMiguxoImagemSurpresinha;
    }

    public String getMeuMiguxoStatusSurpresinha() {
        return meuMiguxoStatusSurpresinha;
    }

    public void setMeuMiguxoStatusSurpresinha(String meuMiguxoStatusSurpresinha) {
        this.meuMiguxoStatusSurpresinha = meuMiguxoStatusSurpresinha;
    }

    public String getTamFonteDaMsg() {
        return tamFonteDaMsg;
    }

    public void setTamFonteDaMsg(String tamFonteDaMsg) {
        this.tamFonteDaMsg = tamFonteDaMsg;
    }

    public String getCorDaMsg() {
        return corDaMsg;
    }

    public void setCorDaMsg(String corDaMsg) {
        this.corDaMsg = corDaMsg;
    }

    public String getComentDaMsg() {
        return comentDaMsg;
    }

    public void setComentDaMsg(String comentDaMsg) {
        this.comentDaMsg = comentDaMsg;
    }

    public String getStatusDaMsg() {
        return statusDaMsg;
    }

    public void setStatusDaMsg(String statusDaMsg) {
        this.statusDaMsg = statusDaMsg;
    }

    public String getIdUDestinatario() {
        return idUDestinatario;
    }

    public void setIdUDestinatario(String idUDestinatario) {
        this.idUDestinatario = idUDestinatario;
    }

    public String getIdDaConversa() {
        return idDaConversa;
    }

    public void setIdDaConversa(String idDaConversa) {
        this.idDaConversa = idDaConversa;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataComplets() {
        return dataComplets;
    }

    public void setDataComplets(String dataComplets) {
        this.dataComplets = dataComplets;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getIdUsuarioConversa() {
        return idUsuarioConversa;
    }

    public void setIdUsuarioConversa(String idUsuarioConversa) {
        this.idUsuarioConversa = idUsuarioConversa;
    }

    public String getMensagemConversa() {
        return mensagemConversa;
    }

    public void setMensagemConversa(String mensagemConversa) {
        this.mensagemConversa = mensagemConversa;
    }

    public String getImagemConversa() {
        return imagemConversa;
    }

    public void setImagemConversa(String imagemConversa) {
        this.imagemConversa = imagemConversa;
    }
}
