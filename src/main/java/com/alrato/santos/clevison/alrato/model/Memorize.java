/*
 * Plain data holder for one memorize item: identifiers for the item, its author and a friend, a
 * display name and photo path, the message text, a date, an image path and three formatting
 * values. It carries no persistence or validation logic. It implements Serializable and relies on
 * the implicit no-argument constructor, so bean-style mappers or Java serialization can create it
 * empty and fill it through the setters.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class Memorize implements Serializable {

    /**
     * idMemorize, id and idAmigo are three separate identifiers; nothing here checks that they are
     * set or that they differ.
     */
    private String idMemorize;
    private String id;
    private String idAmigo;
    private String nome;
    private String caminhoFoto;
    private String msgMemorize;
    private String dataMemorize;
    private String caminhoImagemMemorize;
    /**
     * The three formatting values are all Strings, so the code that reads them must convert them
     * to whatever type a view needs.
     */
    private String tamFonteDaMemorize;
    private String corLetraMemorize;
    private String estiloFonteMemorize;

    public String getIdMemorize() {
        return idMemorize;
    }

    public void setIdMemorize(String idMemorize) {
        this.idMemorize = idMemorize;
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

    public String getNome() { return nome; }

    public void setNome(String nome) { this.nome = nome; }

    public String getCaminhoFoto() { return caminhoFoto; }

    public void setCaminhoFoto(String caminhoFoto) { this.caminhoFoto = caminhoFoto; }

    public String getMsgMemorize() {
        return msgMemorize;
    }

    public void setMsgMemorize(String msgMemorize) {
        this.msgMemorize = msgMemorize;
    }

    public String getDataMemorize() {
        return dataMemorize;
    }

    public void setDataMemorize(String dataMemorize) {
        this.dataMemorize = dataMemorize;
    }

    public String getCaminhoImagemMemorize() {
        return caminhoImagemMemorize;
    }

    public void setCaminhoImagemMemorize(String caminhoImagemMemorize) {
        this.caminhoImagemMemorize = caminhoImagemMemorize;
    }

    public String getTamFonteDaMemorize() {
        return tamFonteDaMemorize;
    }

    public void setTamFonteDaMemorize(String tamFonteDaMemorize) {
        this.tamFonteDaMemorize = tamFonteDaMemorize;
    }

    public String getCorLetraMemorize() {
        return corLetraMemorize;
    }

    public void setCorLetraMemorize(String corLetraMemorize) {
        this.corLetraMemorize = corLetraMemorize;
    }

    public String getEstiloFonteMemorize() {
        return estiloFonteMemorize;
    }

    public void setEstiloFonteMemorize(String estiloFonteMemorize) {
        this.estiloFonteMemorize = estiloFonteMemorize;
    }
}
