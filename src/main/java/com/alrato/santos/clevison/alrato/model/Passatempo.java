/*
 * Serializable record of one post with six dica strings and six palavra strings, paired by their
 * number. It also holds a message, a date, an author id, a friend id, a name, a photo path and a
 * Usuario under views. It only stores values through getters and setters; nothing checks that each
 * numbered dica has its palavra or that all six slots are used.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class Passatempo implements Serializable {

    /**
     * Key of the post itself, separate from the author id and idAmigo.
     */
    private String idPassatempo;
    private String id;
    private String idAmigo;
    private String nome;
    private String caminhoFoto;
    private String msgPassatempo;
    /**
     * Date held as text; no format is enforced.
     */
    private String dataPassatempo;
    /**
     * Six separate fields rather than an array, so a seventh pair would need new fields and
     * accessors in both series.
     */
    private String dica1Passatempo;
    private String dica2Passatempo;
    private String dica3Passatempo;
    private String dica4Passatempo;
    private String dica5Passatempo;
    private String dica6Passatempo;
    /**
     * Slot N here goes with dicaNPassatempo only by the digit in the name. Any slot may be null.
     */
    private String palavra1Passatempo;
    private String palavra2Passatempo;
    private String palavra3Passatempo;
    private String palavra4Passatempo;
    private String palavra5Passatempo;
    private String palavra6Passatempo;
    /**
     * Holds a single Usuario object, not a list or a count.
     */
    private Usuario views;


    public String getIdPassatempo() {
        return idPassatempo;
    }

    public void setIdPassatempo(String idPassatempo) {
        this.idPassatempo = idPassatempo;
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

    public String getMsgPassatempo() {
        return msgPassatempo;
    }

    public void setMsgPassatempo(String msgPassatempo) {
        this.msgPassatempo = msgPassatempo;
    }

    public String getDataPassatempo() {
        return dataPassatempo;
    }

    public void setDataPassatempo(String dataPassatempo) {
        this.dataPassatempo = dataPassatempo;
    }

    /**
     * Paired by number with getPalavra1Passatempo; the same pattern runs through slot 6.
     */
    public String getDica1Passatempo() {
        return dica1Passatempo;
    }

    public void setDica1Passatempo(String dica1Passatempo) {
        this.dica1Passatempo = dica1Passatempo;
    }

    public String getDica2Passatempo() {
        return dica2Passatempo;
    }

    public void setDica2Passatempo(String dica2Passatempo) {
        this.dica2Passatempo = dica2Passatempo;
    }

    public String getDica3Passatempo() {
        return dica3Passatempo;
    }

    public void setDica3Passatempo(String dica3Passatempo) {
        this.dica3Passatempo = dica3Passatempo;
    }

    public String getDica4Passatempo() {
        return dica4Passatempo;
    }

    public void setDica4Passatempo(String dica4Passatempo) {
        this.dica4Passatempo = dica4Passatempo;
    }

    public String getDica5Passatempo() {
        return dica5Passatempo;
    }

    public void setDica5Passatempo(String dica5Passatempo) {
        this.dica5Passatempo = dica5Passatempo;
    }

    public String getDica6Passatempo() {
        return dica6Passatempo;
    }

    public void setDica6Passatempo(String dica6Passatempo) {
        this.dica6Passatempo = dica6Passatempo;
    }

    /**
     * Returns null if the slot was never set.
     */
    public String getPalavra1Passatempo() {
        return palavra1Passatempo;
    }

    public void setPalavra1Passatempo(String palavra1Passatempo) {
        this.palavra1Passatempo = palavra1Passatempo;
    }

    public String getPalavra2Passatempo() {
        return palavra2Passatempo;
    }

    public void setPalavra2Passatempo(String palavra2Passatempo) {
        this.palavra2Passatempo = palavra2Passatempo;
    }

    public String getPalavra3Passatempo() {
        return palavra3Passatempo;
    }

    public void setPalavra3Passatempo(String palavra3Passatempo) {
        this.palavra3Passatempo = palavra3Passatempo;
    }

    public String getPalavra4Passatempo() {
        return palavra4Passatempo;
    }

    public void setPalavra4Passatempo(String palavra4Passatempo) {
        this.palavra4Passatempo = palavra4Passatempo;
    }

    public String getPalavra5Passatempo() {
        return palavra5Passatempo;
    }

    public void setPalavra5Passatempo(String palavra5Passatempo) {
        this.palavra5Passatempo = palavra5Passatempo;
    }

    public String getPalavra6Passatempo() {
        return palavra6Passatempo;
    }

    public void setPalavra6Passatempo(String palavra6Passatempo) {
        this.palavra6Passatempo = palavra6Passatempo;
    }

    /**
     * Serializing an instance with Java serialization also serializes this field, which works only
     * if the Usuario held here is Serializable or is null.
     */
    public Usuario getViews() {
        return views;
    }

    public void setViews(Usuario views) {
        this.views = views;
    }

}
