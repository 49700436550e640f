/*
 * Represents one message posted in a community conversation and appends it to the Firebase
 * Realtime Database under conversas_comunidades/{community id}/{generated key}.
 * salvarConversaNaComunidade generates the key, stores it in the object, then writes the object.
 * The other members are accessors, and the empty constructor lets Firebase rebuild instances when
 * reading.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class ConversaComunidade implements Serializable {

    private String idConversaComunidade;
    private String idComunidade;
    private String idUsuarioConversaComunidade;
    private String nomeUsuarioConversaComunidade;
    private String caminhoFotoConversaComunidade;
    private String conversaConversaComunidade;
    private String queTipoDeGrupo;

    public ConversaComunidade() {
    }

    /**
     * idComunidade must be set before calling, since it is the parent path. The method returns
     * true as soon as the write is queued. Because setValue is asynchronous, the result says
     * nothing about whether the write reached the server.
     */
    public boolean salvarConversaNaComunidade(){

        DatabaseReference conversaComunidade = ConfiguracaoFirebase.getFirebase().child("conversas_comunidades").child(this.getIdComunidade());
        // push().getKey() creates a unique, time-ordered key on the client with no server round
        // trip. Assigning it first lets the next line use it as the child name, and it makes the
        // stored record carry its own key.
        this.setIdConversaComunidade(conversaComunidade.push().getKey());
        conversaComunidade.child(this.getIdConversaComunidade()).setValue(this);
        return true;
    }

    public String getQueTipoDeGrupo() {
        return queTipoDeGrupo;
    }

    public void setQueTipoDeGrupo(String queTipoDeGrupo) {
        this.queTipoDeGrupo = queTipoDeGrupo;
    }

    public String getIdConversaComunidade() {
        return idConversaComunidade;
    }

    public void setIdConversaComunidade(String idConversaComunidade) {
        this.idConversaComunidade = idConversaComunidade;
    }

    public String getIdComunidade() {
        return idComunidade;
    }

    public void setIdComunidade(String idComunidade) {
        this.idComunidade = idComunidade;
    }

    public String getIdUsuarioConversaComunidade() {
        return idUsuarioConversaComunidade;
    }

    public void setIdUsuarioConversaComunidade(String idUsuarioConversaComunidade) {
        this.idUsuarioConversaComunidade = idUsuarioConversaComunidade;
    }

    public String getCaminhoFotoConversaComunidade() {
        return caminhoFotoConversaComunidade;
    }

    public void setCaminhoFotoConversaComunidade(String caminhoFotoConversaComunidade) {
        this.caminhoFotoConversaComunidade = caminhoFotoConversaComunidade;
    }

    public String getNomeUsuarioConversaComunidade() {
        return nomeUsuarioConversaComunidade;
    }

    public void setNomeUsuarioConversaComunidade(String nomeUsuarioConversaComunidade) {
        this.nomeUsuarioConversaComunidade = nomeUsuarioConversaComunidade;
    }

    public String getConversaConversaComunidade() {
        return conversaConversaComunidade;
    }

    public void setConversaConversaComunidade(String conversaConversaComunidade) {
        this.conversaConversaComunidade = conversaConversaComunidade;
    }
}
