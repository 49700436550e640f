/*
 * A serializable holder for one Surpresinha entry, laid out field for field like Sorte. It stores
 * idSurpresinha, a date, id and idAmigo, the author name and photo path, the message, an image
 * path and three text-style strings. All eleven fields are Strings read and written through plain
 * getters and setters without checks. Unset fields stay null, and any value, empty or null, is
 * stored as given.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class Surpresinha implements Serializable {

    /**
     * Eu sou o responsavel por crias todos os objetos do Surpresinha.
     */

    private String idSurpresinha;
    /**
     * dataSurpresinha is text with no enforced format, so parsing or comparing dates falls to
     * callers.
     */
    private String dataSurpresinha;
    /**
     * id and idAmigo are separate strings with no rule linking them; nothing here prevents them
     * from being equal or null.
     */
    private String id;
    private String idAmigo;
    private String nome;
    private String caminhoFoto;
    private String msgSurpresinha;
    private String caminhoImagemSurpresinha;
    /**
     * The three style values are free text, so a size or color must be parsed or interpreted by
     * the caller.
     */
    private String tamFonteDaSurpresinha;
    private String corLetraSurpresinha;
    private String estiloFonteSurpresinha;

    public String getIdAmigo() {
        return idAmigo;
    }

    public void setIdAmigo(String idAmigo) {
        this.idAmigo = idAmigo;
    }


    public String getIdSurpresinha() {
        return idSurpresinha;
    }

    public void setIdSurpresinha(String idSurpresinha) {
        this.idSurpresinha = idSurpresinha;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getMsgSurpresinha() {
        return msgSurpresinha;
    }

    public void setMsgSurpresinha(String msgSurpresinha) {
        this.msgSurpresinha = msgSurpresinha;
    }

    public String getDataSurpresinha() {
        return dataSurpresinha;
    }

    public void setDataSurpresinha(String dataSurpresinha) {
        this.dataSurpresinha = dataSurpresinha;
    }

    public String getCaminhoImagemSurpresinha() {
        return caminhoImagemSurpresinha;
    }

    public void setCaminhoImagemSurpresinha(String caminhoImagemSurpresinha) {
        this.caminhoImagemSurpresinha = caminhoImagemSurpresinha;
    }

    public String getTamFonteDaSurpresinha() {
        return tamFonteDaSurpresinha;
    }

    public void setTamFonteDaSurpresinha(String tamFonteDaSurpresinha) {
        this.tamFonteDaSurpresinha = tamFonteDaSurpresinha;
    }

    public String getCorLetraSurpresinha() {
        return corLetraSurpresinha;
    }

    public void setCorLetraSurpresinha(String corLetraSurpresinha) {
        this.corLetraSurpresinha = corLetraSurpresinha;
    }

    public String getEstiloFonteSurpresinha() {
        return estiloFonteSurpresinha;
    }

    public void setEstiloFonteSurpresinha(String estiloFonteSurpresinha) {
        this.estiloFonteSurpresinha = estiloFonteSurpresinha;
    }
}
