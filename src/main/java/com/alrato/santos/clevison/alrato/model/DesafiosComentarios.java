/*
 * Holds one comment on a challenge: the ids linking it to the challenge, its author and the
 * comment itself, plus the display name, photo path, date and an optional Usuario object. It has
 * no database logic of its own, only fields with getters and setters, so other code decides where
 * it is stored and in what order the fields are filled.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class DesafiosComentarios implements Serializable {

    private String idDesafio;
    private String idUsuarioDesafio;
    private String idComentarioDesafio;
    private String msgComentarioDesafio;
    private String nome;
    private String caminhoFoto;
    private String dataComentarioDesafio;
    /**
     * Kept next to the separate nome and caminhoFoto fields. Nothing in this class keeps them in
     * sync, so they can differ if set separately.
     */
    private Usuario usuario;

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

    public String getIdComentarioDesafio() {
        return idComentarioDesafio;
    }

    public void setIdComentarioDesafio(String idComentarioDesafio) {
        this.idComentarioDesafio = idComentarioDesafio;
    }

    public String getMsgComentarioDesafio() {
        return msgComentarioDesafio;
    }

    public void setMsgComentarioDesafio(String msgComentarioDesafio) {
        this.msgComentarioDesafio = msgComentarioDesafio;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getDataComentarioDesafio() {
        return dataComentarioDesafio;
    }

    public void setDataComentarioDesafio(String dataComentarioDesafio) {
        this.dataComentarioDesafio = dataComentarioDesafio;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }
}
