/*
 * Carries the data of one genio entry (its author's name and ids, photo and image paths, date,
 * description, like total, and the users linked to it) in private fields reached only through
 * getter and setter pairs, with no logic of its own.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class Genios implements Serializable {

    private String nome;
    private String idAmigo;//variável para guardar o id do usuario
    private String id;
    private String caminhoFoto;
    private String caminhoImagemGenio;
    private String dataGenio;
    private String idGenio;
    /**
     * Kept as text rather than a number, so any counting of likes must parse it first and handle
     * null.
     */
    private String totalCurtidas;
    private String descricao;
    /**
     * Holds a single Usuario, not a collection, so it cannot by itself list several viewers.
     */
    private Usuario views;
    /**
     * Also one Usuario only, like the views field above.
     */
    private Usuario curtiram;

    /**
     * Leaves every field null until the setters are called.
     */
    public Genios() {

    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getIdGenio() {
        return idGenio;
    }

    public void setIdGenio(String idGenio) {
        this.idGenio = idGenio;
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

    public String getDataGenio() {
        return dataGenio;
    }

    public void setDataGenio(String dataGenio) {
        this.dataGenio = dataGenio;
    }

    public String getCaminhoImagemGenio() {
        return caminhoImagemGenio;
    }

    public void setCaminhoImagemGenio(String caminhoImagemGenio) {
        this.caminhoImagemGenio = caminhoImagemGenio;
    }

    public String getTotalCurtidas() {
        return totalCurtidas;
    }

    public void setTotalCurtidas(String totalCurtidas) {
        this.totalCurtidas = totalCurtidas;
    }


    /**
     * Returns the shared reference, so changes made through it reach this object.
     */
    public Usuario getViews() {
        return views;
    }

    public void setViews(Usuario views) {
        this.views = views;
    }

    public Usuario getCurtiram() {
        return curtiram;
    }

    public void setCurtiram(Usuario curtiram) {
        this.curtiram = curtiram;
    }
}
