/*
 * Holds a set of text values plus two Usuario references as a serializable bean with a public
 * no-argument constructor and one getter/setter pair per field. It has no logic of its own, so
 * every value is stored and returned exactly as set, with no validation, trimming or defaults.
 * Each field starts null until a setter runs.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class Descubra implements Serializable {
    /**
     * idDescubra, id and idAmigo are three separate identifier strings; nothing in this class
     * links, compares or checks them, so which one identifies a record is up to the code that
     * fills them.
     */
    private String idDescubra;
    private String id;
    private String idAmigo;
    private String nome;
    private String caminhoFoto;
    private String msgDescubra;
    private String dataDescubra;
    private String caminhoImagemDescubra;
    /**
     * tamFonteDaDescubra, corLetraDescubra and estiloFonteDescubra are free-form strings; no
     * format or range is enforced, so any parsing of them happens wherever they are read.
     */
    private String tamFonteDaDescubra;
    private String corLetraDescubra;
    private String estiloFonteDescubra;
    /**
     * curtiram holds a single Usuario object rather than a collection, so calling the setter
     * replaces any earlier value instead of adding to it.
     */
    private Usuario curtiram;
    /**
     * totalCurtidas is kept as text, so any arithmetic needs the caller to parse it first. An
     * unset value reads as null, not zero.
     */
    private String totalCurtidas;
    /**
     * Like curtiram, views holds one Usuario reference, and the setter overwrites it.
     */
    private Usuario views;

    /**
     * Leaves every field null, so a caller building a record must set each value it needs before
     * use.
     */
    public Descubra() {
    }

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

    public String getIdDescubra() {
        return idDescubra;
    }

    public void setIdDescubra(String idDescubra) {
        this.idDescubra = idDescubra;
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

    public String getMsgDescubra() {
        return msgDescubra;
    }

    public void setMsgDescubra(String msgDescubra) {
        this.msgDescubra = msgDescubra;
    }

    public String getDataDescubra() {
        return dataDescubra;
    }

    public void setDataDescubra(String dataDescubra) {
        this.dataDescubra = dataDescubra;
    }

    public String getCaminhoImagemDescubra() {
        return caminhoImagemDescubra;
    }

    public void setCaminhoImagemDescubra(String caminhoImagemDescubra) {
        this.caminhoImagemDescubra = caminhoImagemDescubra;
    }

    public String getTamFonteDaDescubra() {
        return tamFonteDaDescubra;
    }

    public void setTamFonteDaDescubra(String tamFonteDaDescubra) {
        this.tamFonteDaDescubra = tamFonteDaDescubra;
    }

    public String getCorLetraDescubra() {
        return corLetraDescubra;
    }

    public void setCorLetraDescubra(String corLetraDescubra) {
        this.corLetraDescubra = corLetraDescubra;
    }

    public String getEstiloFonteDescubra() {
        return estiloFonteDescubra;
    }

    public void setEstiloFonteDescubra(String estiloFonteDescubra) {
        this.estiloFonteDescubra = estiloFonteDescubra;
    }

    public Usuario getViews() {
        return views;
    }

    public void setViews(Usuario views) {
        this.views = views;
    }
}
