/*
 * A serializable holder for one Sorte entry. It stores its own idSorte, a date, the id and idAmigo
 * pair, the author name and photo path, the message, an image path and three text-style strings.
 * Every field is a String with a matching getter and setter that store and return values
 * unchanged, with no validation, and unset fields stay null.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class Sorte implements Serializable {
    /**
     * Eu sou o responsavel por crias todos os objetos do sorte.
     */

    private String idSorte;
    /**
     * dataSorte is stored as text, so no date format is checked, and ordering by date is up to the
     * callers.
     */
    private String dataSorte;
    private String id;
    private String idAmigo;
    private String nome;
    private String caminhoFoto;
    private String msgSorte;
    private String caminhoImagemSorte;
    /**
     * tamFonteDaSorte, corLetraSorte and estiloFonteSorte are kept as text, so a numeric size or
     * color value must be parsed by the caller before use.
     */
    private String tamFonteDaSorte;
    private String corLetraSorte;
    private String estiloFonteSorte;


    public String getIdSorte() {
        return idSorte;
    }

    public void setIdSorte(String idSorte) {
        this.idSorte = idSorte;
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

    public String getMsgSorte() {
        return msgSorte;
    }

    public void setMsgSorte(String msgSorte) {
        this.msgSorte = msgSorte;
    }

    public String getDataSorte() {
        return dataSorte;
    }

    public void setDataSorte(String dataSorte) {
        this.dataSorte = dataSorte;
    }

    public String getCaminhoImagemSorte() {
        return caminhoImagemSorte;
    }

    public void setCaminhoImagemSorte(String caminhoImagemSorte) {
        this.caminhoImagemSorte = caminhoImagemSorte;
    }

    public String getTamFonteDaSorte() {
        return tamFonteDaSorte;
    }

    public void setTamFonteDaSorte(String tamFonteDaSorte) {
        this.tamFonteDaSorte = tamFonteDaSorte;
    }

    public String getCorLetraSorte() {
        return corLetraSorte;
    }

    public void setCorLetraSorte(String corLetraSorte) {
        this.corLetraSorte = corLetraSorte;
    }

    public String getEstiloFonteSorte() {
        return estiloFonteSorte;
    }

    public void setEstiloFonteSorte(String estiloFonteSorte) {
        this.estiloFonteSorte = estiloFonteSorte;
    }
}
