package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

/**
 * Gesture message with its text style settings. The same object is written whole to two trees by
 * the save methods.
 */
public class Gestos implements Serializable {

    private String nome;
    private String email;
    private String data;
    private String status;
    private String msgGesto;
    private String idAmigo;//variável para guardar o id do amigo
    private String id;//variável para guardar o id do usuario
    private String idGesto;//variável para guardar o id do gesto
    private String caminhoFoto;
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    private String tipoGesto;//variável para guardar a info de qual tipo de gesto está sendo enviado
    private String corDaMsg;
    private String tamFonteDaMsg;
    private String qualEstiloFonteDaMsg;
    private String queCorEscolhi;

    /**
     * These style settings are Strings, so whatever text callers put here is what gets stored and
     * compared.
     */
    private String eNegrito;
    private String eItalico;
    private String eSubrinhado;

    private String qEfeitoAnimado;

    /**
     * Empty public constructor needed by Firebase to rebuild the object from a snapshot.
     */
    public Gestos() {

    }

    //salva o gesto no ramal de gestos recebidos do Firebase
    public boolean salvarGesto() {
        // Writes
        // gestosRecebidos/{idResumido}/{idResumido2}/{idResumido3}/{idResumido4}/{id}/{idAmigo}/gestos/{idGesto}.
        // All these keys must be set first. A second save with the same idGesto overwrites the
        // first.
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        firebaseRef.child("gestosRecebidos")//ramal pai dos gestos recebidos
                .child(getIdResumido())//depois especifica mais as idResumidos
                .child(getIdResumido2())
                .child(getIdResumido3())
                .child(getIdResumido4())
                .child(getId())//depois o id do usuário
                .child(getIdAmigo())
                .child("gestos")
                .child(getIdGesto())//pega o id do gesto e contem os dados do gesto
                .setValue(this);//salva esses dados pra ele

        // setValue is asynchronous, so this always returns true before the write completes and
        // says nothing about whether it succeeded.
        return true;
    }


    /**
     * Uses the same key order as salvarGesto, with id before idAmigo, only under "gestosEnviados".
     * A reader of either tree walks the same levels.
     */
    public boolean salvaGestoParaMim() {
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        firebaseRef.child("gestosEnviados")//ramal pai dos gestos enviados
                .child(getIdResumido())//depois especifica mais as idResumidos
                .child(getIdResumido2())
                .child(getIdResumido3())
                .child(getIdResumido4())
                .child(getId())
                .child(getIdAmigo())//depois o id do amigo que vai pegar esse gesto
                .child("gestos")
                .child(getIdGesto())//pega o id do gesto e contem os dados do gesto
                .setValue(this);//salva esses dados pra ele

        // Always true, as in salvarGesto. The write outcome is not reported.
        return true;
    }


    public String getTipoGesto() {
        return tipoGesto;
    }

    public void setTipoGesto(String tipoGesto) {
        this.tipoGesto = tipoGesto;
    }


    public String getMsgGesto() {
        return msgGesto;
    }

    public void setMsgGesto(String msgGesto) {
        this.msgGesto = msgGesto;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdAmigo() {
        return idAmigo;
    }

    public void setIdAmigo(String idAmigo) {
        this.idAmigo = idAmigo;
    }


    public String getIdGesto() {
        return idGesto;
    }

    public void setIdGesto(String idGesto) {
        this.idGesto = idGesto;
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

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
