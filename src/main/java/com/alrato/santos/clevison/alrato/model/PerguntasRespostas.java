/*
 * Holds a question-and-answer entry with its text, styling settings and author details, and saves
 * it to the Firebase Realtime Database. salvarPerguntasRespostas builds a path of six keys below
 * perguntasRepostasMeuMiguxo: idResumido to idResumido4, then id, then idPerguntasRespostas. All
 * six must be set before it runs. The object is stored whole through setValue(this), so every
 * getter becomes a stored field. All fields are Strings, so Java serialization needs nothing else.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class PerguntasRespostas implements Serializable{

    private String idPerguntasRespostas;
    private String id;
    /**
     * meuId is stored but takes no part in the save path, unlike id.
     */
    private String meuId;
    /**
     * The four idResumido values become consecutive path levels in number order; nothing here
     * derives them from id, so callers fill each one.
     */
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    private String pergunta;
    private String corDaMsg;
    private String tamFonteDaMsg;
    private String qualEstiloFonteDaMsg;
    /**
     * Flags such as eNegrito, eItalico and eSubrinhado are Strings rather than booleans, so
     * whatever marker the caller sets is stored as it is.
     */
    private String queCorEscolhi;
    private String eNegrito;
    private String eItalico;
    private String eSubrinhado;
    private String qEfeitoAnimado;
    private String email;
    private String comoEsta;
    private String resposta1;
    private String tResposta;

    private String nomeUsuario;
    private String caminhoFoto;
    private String dataDeCadastroPerguntasRespostas;
    private String statusPerguntasRespostas;

    /**
     * Firebase uses this no-arg constructor to rebuild the object from a snapshot; it leaves every
     * field null.
     */
    public PerguntasRespostas(){

    }

    public boolean salvarPerguntasRespostas(){

        // setValue replaces the whole node at the built path, so saving again with the same six
        // keys overwrites the earlier entry instead of adding one.
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference perguntasRespostas = firebase.child("perguntasRepostasMeuMiguxo")
                .child(getIdResumido())
                .child(getIdResumido2())
                .child(getIdResumido3())
                .child(getIdResumido4())
                .child(getId())
                .child(getIdPerguntasRespostas());

        perguntasRespostas.setValue(this);
        // true is returned as soon as the write is started; the Task from setValue is ignored, so
        // this never reports a failed write.
        return true;
    }

    public String getMeuId() {
        return meuId;
    }

    public void setMeuId(String meuId) {
        this.meuId = meuId;
    }

    public String getIdResumido() {
        return idResumido;
    }

    public void setIdResumido(String idResumido) {
        this.idResumido = idResumido;
    }

    public String getIdResumido2() {
        return idResumido2;
    }

    public void setIdResumido2(String idResumido2) {
        this.idResumido2 = idResumido2;
    }

    public String getIdResumido3() {
        return idResumido3;
    }

    public void setIdResumido3(String idResumido3) {
        this.idResumido3 = idResumido3;
    }

    public String getIdResumido4() {
        return idResumido4;
    }

    public void setIdResumido4(String idResumido4) {
        this.idResumido4 = idResumido4;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdPerguntasRespostas() {
        return idPerguntasRespostas;
    }

    public void setIdPerguntasRespostas(String idPerguntasRespostas) {
        this.idPerguntasRespostas = idPerguntasRespostas;
    }

    public String getPergunta() {
        return pergunta;
    }

    public void setPergunta(String pergunta) {
        this.pergunta = pergunta;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public String getDataDeCadastroPerguntasRespostas() {
        return dataDeCadastroPerguntasRespostas;
    }

    public void setDataDeCadastroPerguntasRespostas(String dataDeCadastroPerguntasRespostas) {
        this.dataDeCadastroPerguntasRespostas = dataDeCadastroPerguntasRespostas;
    }

    public String getStatusPerguntasRespostas() {
        return statusPerguntasRespostas;
    }

    public void setStatusPerguntasRespostas(String statusPerguntasRespostas) {
        this.statusPerguntasRespostas = statusPerguntasRespostas;
    }

    public String getCorDaMsg() {
        return corDaMsg;
    }

    public void setCorDaMsg(String corDaMsg) {
        this.corDaMsg = corDaMsg;
    }

    public String getTamFonteDaMsg() {
        return tamFonteDaMsg;
    }

    public void setTamFonteDaMsg(String tamFonteDaMsg) {
        this.tamFonteDaMsg = tamFonteDaMsg;
    }

    public String getQualEstiloFonteDaMsg() {
        return qualEstiloFonteDaMsg;
    }

    public void setQualEstiloFonteDaMsg(String qualEstiloFonteDaMsg) {
        this.qualEstiloFonteDaMsg = qualEstiloFonteDaMsg;
    }

    public String getQueCorEscolhi() {
        return queCorEscolhi;
    }

    public void setQueCorEscolhi(String queCorEscolhi) {
        this.queCorEscolhi = queCorEscolhi;
    }

    public String geteNegrito() {
        return eNegrito;
    }

    public void seteNegrito(String eNegrito) {
        this.eNegrito = eNegrito;
    }

    public String geteItalico() {
        return eItalico;
    }

    public void seteItalico(String eItalico) {
        this.eItalico = eItalico;
    }

    public String geteSubrinhado() {
        return eSubrinhado;
    }

    public void seteSubrinhado(String eSubrinhado) {
        this.eSubrinhado = eSubrinhado;
    }

    public String getqEfeitoAnimado() {
        return qEfeitoAnimado;
    }

    public void setqEfeitoAnimado(String qEfeitoAnimado) {
        this.qEfeitoAnimado = qEfeitoAnimado;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getComoEsta() {
        return comoEsta;
    }

    public void setComoEsta(String comoEsta) {
        this.comoEsta = comoEsta;
    }

    public String getResposta1() {
        return resposta1;
    }

    public void setResposta1(String resposta1) {
        this.resposta1 = resposta1;
    }

    public String gettResposta() {
        return tResposta;
    }

    public void settResposta(String tResposta) {
        this.tResposta = tResposta;
    }
}
