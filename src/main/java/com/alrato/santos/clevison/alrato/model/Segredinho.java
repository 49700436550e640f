/*
 * A serializable holder for one Segredinho entry: its ids, date, author name and photo path,
 * message and image path, three text-style strings, a palavraSegredo, two Usuario references and a
 * like total. It only stores and returns values through getters and setters, with no checks
 * between fields, and unset fields stay null. Default serialization also writes the two Usuario
 * fields, so it succeeds only when they are null or hold Serializable objects.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class Segredinho implements Serializable {
    private String idSegredinho;
    /**
     * dataSegredinho is text with no enforced date format.
     */
    private String dataSegredinho;
    private String id;
    private String idAmigo;
    private String nome;
    private String caminhoFoto;
    private String msgSegredinho;
    private String caminhoImagemSegredinho;
    /**
     * The three style fields use the Rapidinha suffix and are plain strings, so no font size,
     * color or style value is checked here.
     */
    private String tamFonteDaRapidinha;
    private String corLetraRapidinha;
    private String estiloFonteRapidinha;
    private String palavraSegredo;
    /**
     * views and curtiram each hold a single Usuario, not a collection, so setting either one
     * replaces the previous reference.
     */
    private Usuario views;
    private Usuario curtiram;
    /**
     * totalCurtidas is a string, not a number, and nothing ties it to curtiram. Callers must parse
     * it to count and keep it in step themselves.
     */
    private String totalCurtidas;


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

    public String getPalavraSegredo() {
        return palavraSegredo;
    }

    public void setPalavraSegredo(String palavraSegredo) {
        this.palavraSegredo = palavraSegredo;
    }


    public String getIdSegredinho() {
        return idSegredinho;
    }

    public void setIdSegredinho(String idSegredinho) {
        this.idSegredinho = idSegredinho;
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

    public String getMsgSegredinho() {
        return msgSegredinho;
    }

    public void setMsgSegredinho(String msgSegredinho) {
        this.msgSegredinho = msgSegredinho;
    }

    public String getDataSegredinho() {
        return dataSegredinho;
    }

    public void setDataSegredinho(String dataSegredinho) {
        this.dataSegredinho = dataSegredinho;
    }

    public String getCaminhoImagemSegredinho() {
        return caminhoImagemSegredinho;
    }

    public void setCaminhoImagemSegredinho(String caminhoImagemSegredinho) {
        this.caminhoImagemSegredinho = caminhoImagemSegredinho;
    }

    public String getTamFonteDaRapidinha() {
        return tamFonteDaRapidinha;
    }

    public void setTamFonteDaRapidinha(String tamFonteDaRapidinha) {
        this.tamFonteDaRapidinha = tamFonteDaRapidinha;
    }

    public String getCorLetraRapidinha() {
        return corLetraRapidinha;
    }

    public void setCorLetraRapidinha(String corLetraRapidinha) {
        this.corLetraRapidinha = corLetraRapidinha;
    }

    public String getEstiloFonteRapidinha() {
        return estiloFonteRapidinha;
    }

    public void setEstiloFonteRapidinha(String estiloFonteRapidinha) {
        this.estiloFonteRapidinha = estiloFonteRapidinha;
    }


    public Usuario getViews() {
        return views;
    }

    public void setViews(Usuario views) {
        this.views = views;
    }
}
