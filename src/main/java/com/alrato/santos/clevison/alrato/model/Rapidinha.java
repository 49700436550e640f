/*
 * Plain serializable holder for a message: its text and date, an image path, font size, colour and
 * style settings, three ids, a name and a photo path. It has no logic and no database calls. Every
 * field is a string except views, and each accessor reads or writes one field.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class Rapidinha implements Serializable {

    /**
     * The three ids id, idAmigo and idRapidinha are set independently, and nothing in this class
     * ties them together.
     */
    private String id;
    private String idAmigo;
    private String idRapidinha;
    private String nome;
    private String caminhoFoto;
    private String msgRapidinha;
    private String dataRapidinha;
    /**
     * Text styling is kept as strings, so nothing here checks or converts the values; whatever
     * reads them has to parse them.
     */
    private String caminhoImagemRapidinha, tamFonteDaRapidinha, corLetraRapidinha, estiloFonteRapidinha;

    /**
     * Typed as a single Usuario rather than a collection, so it holds one user's data.
     */
    private Usuario views;

    /**
     * Empty no-argument constructor; every field starts null until it is set.
     */
    public Rapidinha() {
    }

    public Usuario getViews() {
        return views;
    }

    public void setViews(Usuario views) {
        this.views = views;
    }

    public String getIdRapidinha() {
        return idRapidinha;
    }

    public void setIdRapidinha(String idRapidinha) {
        this.idRapidinha = idRapidinha;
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

    public String getMsgRapidinha() {
        return msgRapidinha;
    }

    public void setMsgRapidinha(String msgRapidinha) {
        this.msgRapidinha = msgRapidinha;
    }

    public String getDataRapidinha() {
        return dataRapidinha;
    }

    public void setDataRapidinha(String dataRapidinha) {
        this.dataRapidinha = dataRapidinha;
    }

    public String getCaminhoImagemRapidinha() {
        return caminhoImagemRapidinha;
    }

    public void setCaminhoImagemRapidinha(String caminhoImagemRapidinha) {
        this.caminhoImagemRapidinha = caminhoImagemRapidinha;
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
}
