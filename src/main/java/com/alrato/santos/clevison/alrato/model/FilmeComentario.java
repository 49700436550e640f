/*
 * Plain data holder for one film comment: a public no-argument constructor plus a getter and
 * setter per field, the bean shape Firebase's object mapping reads and fills, and Serializable so
 * an instance can be passed in an Intent or Bundle. It carries no database code, so whoever reads
 * or writes the comment path builds that reference itself.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

/**
 * One comment on a film, stored under filmesComentarios/<owner>/<film>/<key>.
 */
public class FilmeComentario implements Serializable {

    private String idFilme;
    private String id;
    private String idUsuario;
    private String caminhoFoto;
    private String nomeUsuario;
    private String idComentarioFilme;
    private String comentarioDeFa;
    /**
     * Kept as text, so sorting or comparing comments by date depends on the format the writer
     * stored here, not on a date type.
     */
    private String dataComentario;

    public FilmeComentario() {
    }

    public String getIdFilme() {
        return idFilme;
    }

    public void setIdFilme(String idFilme) {
        this.idFilme = idFilme;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public String getIdComentarioFilme() {
        return idComentarioFilme;
    }

    public void setIdComentarioFilme(String idComentarioFilme) {
        this.idComentarioFilme = idComentarioFilme;
    }

    public String getComentarioDeFa() {
        return comentarioDeFa;
    }

    public void setComentarioDeFa(String comentarioDeFa) {
        this.comentarioDeFa = comentarioDeFa;
    }

    public String getDataComentario() {
        return dataComentario;
    }

    public void setDataComentario(String dataComentario) {
        this.dataComentario = dataComentario;
    }

}
