/*
 * Models a challenge post with its text, reward, status and counters, stored in Firebase under
 * desafios, grouped by the user who created it. The counters start at zero and are plain fields,
 * so they change only through their setters and are persisted only when salvarDesafio writes the
 * whole object again. salvarDesafio needs idDesafio to be set first, because it becomes the last
 * key of the path.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;

import java.io.Serializable;

public class Desafios implements Serializable {
    private String idDesafio;
    private String idUsuarioDesafio;
    private String nomeUsuarioDesafio;
    private String msgDesafio;
    private String dataDesafio;
    private String recompensaDesafio;
    private Usuario donoPostagem;
    private String desafioNumero;
    private String msgAposConquista;

    /**
     * The counters are public and also have getters and setters. They are written with the object
     * as whole numbers and begin at 0 for a new challenge.
     */
    public int qtdadeAceitaram = 0;
    public int qtdadeConcluiram = 0;
    public int qtdadeComentarios = 0;
    public int qdtCompartilharamDesafio = 0;

    private String statusDesafio;
    private String tipoDesafio;

    /**
     * Writes the whole object with setValue, so any stored fields missing from this instance are
     * replaced, and counters left at 0 overwrite stored counts.
     */
    public void salvarDesafio(){

        // The owner field is always replaced with the logged-in user's id before the path is
        // built. The stored record's owner therefore matches the path key, whatever was set
        // earlier.
        idUsuarioDesafio = UsuarioFirebase.getIdentificadorUsuario();

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference desafioRef = firebaseRef.child("desafios")
                .child(idUsuarioDesafio)
                .child(getIdDesafio());

        desafioRef.setValue(this);
    }


    public String getStatusDesafio() {
        return statusDesafio;
    }

    public void setStatusDesafio(String statusDesafio) {
        this.statusDesafio = statusDesafio;
    }

    public String getTipoDesafio() {
        return tipoDesafio;
    }

    public void setTipoDesafio(String tipoDesafio) {
        this.tipoDesafio = tipoDesafio;
    }

    public int getQdtCompartilharamDesafio() {
        return qdtCompartilharamDesafio;
    }

    public void setQdtCompartilharamDesafio(int qdtCompartilharamDesafio) {
        this.qdtCompartilharamDesafio = qdtCompartilharamDesafio;
    }

    public int getQtdadeComentarios() {
        return qtdadeComentarios;
    }

    public void setQtdadeComentarios(int qtdadeComentarios) {
        this.qtdadeComentarios = qtdadeComentarios;
    }

    public int getQtdadeConcluiram() {
        return qtdadeConcluiram;
    }

    public void setQtdadeConcluiram(int qtdadeConcluiram) {
        this.qtdadeConcluiram = qtdadeConcluiram;
    }

    public int getQtdadeAceitaram() {
        return qtdadeAceitaram;
    }

    public void setQtdadeAceitaram(int qtdadeAceitaram) {
        this.qtdadeAceitaram = qtdadeAceitaram;
    }

    public String getDesafioNumero() {
        return desafioNumero;
    }

    public void setDesafioNumero(String desafioNumero) {
        this.desafioNumero = desafioNumero;
    }

    public String getMsgAposConquista() {
        return msgAposConquista;
    }

    public void setMsgAposConquista(String msgAposConquista) {
        this.msgAposConquista = msgAposConquista;
    }

    public String getIdDesafio() {
        return idDesafio;
    }

    public void setIdDesafio(String idDesafio) {
        this.idDesafio = idDesafio;
    }

    public String getIdUsuarioDesafio() {
        return idUsuarioDesafio;
    }

    public void setIdUsuarioDesafio(String idUsuarioDesafio) {
        this.idUsuarioDesafio = idUsuarioDesafio;
    }

    public String getNomeUsuarioDesafio() {
        return nomeUsuarioDesafio;
    }

    public void setNomeUsuarioDesafio(String nomeUsuarioDesafio) {
        this.nomeUsuarioDesafio = nomeUsuarioDesafio;
    }

    public String getMsgDesafio() {
        return msgDesafio;
    }

    public void setMsgDesafio(String msgDesafio) {
        this.msgDesafio = msgDesafio;
    }

    public String getDataDesafio() {
        return dataDesafio;
    }

    public void setDataDesafio(String dataDesafio) {
        this.dataDesafio = dataDesafio;
    }

    public String getRecompensaDesafio() {
        return recompensaDesafio;
    }

    public void setRecompensaDesafio(String recompensaDesafio) {
        this.recompensaDesafio = recompensaDesafio;
    }

    public Usuario getDonoPostagem() {
        return donoPostagem;
    }

    public void setDonoPostagem(Usuario donoPostagem) {
        this.donoPostagem = donoPostagem;
    }



}
