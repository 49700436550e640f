/*
 * Serializable record of one post: its text, an optional image path and display styling, linked to
 * an author id, a friend id, and the author's name and photo path. Values pass through the getters
 * and setters unchanged; nothing is checked or converted.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class PapaPonto implements Serializable {

    /**
     * Key of the post itself, separate from the author id and idAmigo.
     */
    private String idPapaPonto;
    private String id;
    private String idAmigo, estiloFontePapaPonto;
    private String nome;
    private String caminhoFoto;
    /**
     * Letter color is held as a String, like font size and style, so any conversion to a color or
     * a number happens outside this class.
     */
    private String msgPapaPonto, corLetraPapaPonto;
    /**
     * Date stored as text, so sorting by it depends on the format the caller writes.
     */
    private String dataPapaPonto;
    private String caminhoImagemPapaPonto, tamFonteDaPapaPonto;

    public String getIdPapaPonto() {
        return idPapaPonto;
    }

    public void setIdPapaPonto(String idPapaPonto) {
        this.idPapaPonto = idPapaPonto;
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

    public String getMsgPapaPonto() {
        return msgPapaPonto;
    }

    public void setMsgPapaPonto(String msgPapaPonto) {
        this.msgPapaPonto = msgPapaPonto;
    }

    public String getDataPapaPonto() {
        return dataPapaPonto;
    }

    public void setDataPapaPonto(String dataPapaPonto) {
        this.dataPapaPonto = dataPapaPonto;
    }

    public String getCaminhoImagemPapaPonto() {
        return caminhoImagemPapaPonto;
    }

    public void setCaminhoImagemPapaPonto(String caminhoImagemPapaPonto) {
        this.caminhoImagemPapaPonto = caminhoImagemPapaPonto;
    }

    public String getTamFonteDaPapaPonto() {
        return tamFonteDaPapaPonto;
    }

    public void setTamFonteDaPapaPonto(String tamFonteDaPapaPonto) {
        this.tamFonteDaPapaPonto = tamFonteDaPapaPonto;
    }

    public String getCorLetraPapaPonto() {
        return corLetraPapaPonto;
    }

    public void setCorLetraPapaPonto(String corLetraPapaPonto) {
        this.corLetraPapaPonto = corLetraPapaPonto;
    }

    public String getEstiloFontePapaPonto() {
        return estiloFontePapaPonto;
    }

    public void setEstiloFontePapaPonto(String estiloFontePapaPonto) {
        this.estiloFontePapaPonto = estiloFontePapaPonto;
    }

}
