/*
 * Serializable data holder for a guessing post: the author's data, an image, the word to guess
 * with its hint, a date and like data. Everything is exposed through plain getters and setters,
 * with no logic of its own.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

/**
 * Java serialization of an instance also requires Usuario to be serializable whenever views or
 * curtiram is non-null.
 */
public class Adivinhacoes implements Serializable{

    // DADOS DO USUARIO
    private String id;
    private String idAmigo;

    private String nome;
    private String caminhoFoto;

    /**
     * A second identifier kept apart from id; this class neither fills nor checks either one, so
     * callers must set both.
     */
    private String idAdivinhacao;

    /**
     * The like count is kept as text, so any arithmetic on it needs parsing by the caller.
     */
    private String totalCurtidas;
    /**
     * Each of these fields holds a single Usuario object, not a collection.
     */
    private Usuario views, curtiram; // quem visualizou e quem curtiu

    // DADOS DO STATUS
    private String caminhoImagemAdivinhacao;
    /*usando para adivinhar */ private String palavraAdivinhacao;
    /*usando para descrever a dica da palara*/ private String msgAdivinhacao;
    /**
     * Stored as a plain String; no date format is enforced here.
     */
    private String dataAdivinhacao;

    public String getTotalCurtidas() {
        return totalCurtidas;
    }

    public void setTotalCurtidas(String totalCurtidas) {
        this.totalCurtidas = totalCurtidas;
    }

    public Usuario getCurtiram() {
        return curtiram;
    }

    public void setCurtiram(Usuario curtiram) {
        this.curtiram = curtiram;
    }

    public String getIdAdivinhacao() {
        return idAdivinhacao;
    }

    public void setIdAdivinhacao(String idAdivinhacao) {
        this.idAdivinhacao = idAdivinhacao;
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

    public String getMsgAdivinhacao() {
        return msgAdivinhacao;
    }

    public void setMsgAdivinhacao(String msgAdivinhacao) {
        this.msgAdivinhacao = msgAdivinhacao;
    }

    public String getDataAdivinhacao() {
        return dataAdivinhacao;
    }

    public void setDataAdivinhacao(String dataAdivinhacao) {
        this.dataAdivinhacao = dataAdivinhacao;
    }

    public String getCaminhoImagemAdivinhacao() {
        return caminhoImagemAdivinhacao;
    }

    public void setCaminhoImagemAdivinhacao(String caminhoImagemAdivinhacao) {
        this.caminhoImagemAdivinhacao = caminhoImagemAdivinhacao;
    }

    public String getPalavraAdivinhacao() {
        return palavraAdivinhacao;
    }

    public void setPalavraAdivinhacao(String palavraAdivinhacao) {
        this.palavraAdivinhacao = palavraAdivinhacao;
    }

    public Usuario getViews() {
        return views;
    }

    public void setViews(Usuario views) {
        this.views = views;
    }
}
