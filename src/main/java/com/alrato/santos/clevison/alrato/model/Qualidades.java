/*
 * Bean for one quality grade, with a public no-argument constructor and getter/setter pairs so
 * Firebase's mapping can build and fill it, and Serializable so it can be passed in an Intent.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

/**
 * One grade given to a profile quality, stored under qualidadeMeuPerfil<tipo>/<target>/<voter>.
 */
public class Qualidades implements Serializable {

    private String id;
    private String nome;
    private String caminhoFoto;
    /**
     * The grade is kept as text, so any arithmetic such as an average needs a parse, and that
     * parse throws on null or non-numeric values.
     */
    private String notaQualidade;
    private String tipoQualidade;

    public Qualidades() {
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

    public String getNotaQualidade() {
        return notaQualidade;
    }

    public void setNotaQualidade(String notaQualidade) {
        this.notaQualidade = notaQualidade;
    }

    public String getTipoQualidade() {
        return tipoQualidade;
    }

    public void setTipoQualidade(String tipoQualidade) {
        this.tipoQualidade = tipoQualidade;
    }

}
