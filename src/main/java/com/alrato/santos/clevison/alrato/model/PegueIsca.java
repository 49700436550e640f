/*
 * Plain Serializable holder for a PegueIsca entry: identifiers, a name and photo path, a message
 * with its date and image path, and three text-style settings, all kept as Strings. It has only
 * getters and setters and writes itself nowhere.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of an instance needs nothing else to be
 * Serializable.
 */
public class PegueIsca implements Serializable{

    /**
     * Two separate ids sit alongside idAmigo; the class only stores them and ties none of them to
     * a storage path.
     */
    private String idPegueIsca;
    private String id;
    private String idAmigo;
    private String nome;
    private String caminhoFoto;
    private String msgPegueIsca;
    private String dataPegueIsca;
    private String caminhoImagemPegueIsca;

    /**
     * Font size, letter colour and font style are Strings, so any parsing into numbers or colours
     * happens in the caller.
     */
    private String tamFonteDaPegueIsca;
    private String corLetraPegueIsca;
    private String estiloFontePegueIsca;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public PegueIsca(){

    }

    public String getIdPegueIsca() {
        return idPegueIsca;
    }

    public void setIdPegueIsca(String idPegueIsca) {
        this.idPegueIsca = idPegueIsca;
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

    public String getMsgPegueIsca() {
        return msgPegueIsca;
    }

    public void setMsgPegueIsca(String msgPegueIsca) {
        this.msgPegueIsca = msgPegueIsca;
    }

    public String getDataPegueIsca() {
        return dataPegueIsca;
    }

    public void setDataPegueIsca(String dataPegueIsca) {
        this.dataPegueIsca = dataPegueIsca;
    }

    public String getCaminhoImagemPegueIsca() {
        return caminhoImagemPegueIsca;
    }

    public void setCaminhoImagemPegueIsca(String caminhoImagemPegueIsca) {
        this.caminhoImagemPegueIsca = caminhoImagemPegueIsca;
    }

    public String getTamFonteDaPegueIsca() {
        return tamFonteDaPegueIsca;
    }

    public void setTamFonteDaPegueIsca(String tamFonteDaPegueIsca) {
        this.tamFonteDaPegueIsca = tamFonteDaPegueIsca;
    }

    public String getCorLetraPegueIsca() {
        return corLetraPegueIsca;
    }

    public void setCorLetraPegueIsca(String corLetraPegueIsca) {
        this.corLetraPegueIsca = corLetraPegueIsca;
    }

    public String getEstiloFontePegueIsca() {
        return estiloFontePegueIsca;
    }

    public void setEstiloFontePegueIsca(String estiloFontePegueIsca) {
        this.estiloFontePegueIsca = estiloFontePegueIsca;
    }
}
