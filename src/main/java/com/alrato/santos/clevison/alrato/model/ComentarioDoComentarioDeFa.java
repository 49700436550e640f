/*
 * Plain data holder for a reply: ten String fields and two int counters, each behind a getter and
 * setter that only read or write that field. Unlike ComentarioDeFa it has no save method, and
 * nothing in it ties the id fields to each other or checks any value. Being Serializable with no
 * declared serialVersionUID, its stream identity changes whenever fields are added or removed.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

/**
 * A reply to a fan comment of a post.
 */
public class ComentarioDoComentarioDeFa implements Serializable {

    /**
     * id, idPostagem and idComentarioDeFa share names and types with ComentarioDeFa, so those
     * values can be copied across field by field.
     */
    private String id;
    private String idPostagem;
    private String idComentarioDeFa;
    private String idComentarioDoComentario;
    /**
     * Named nome here while ComentarioDeFa uses nomeUsuario, so mapping by property name gives the
     * two classes different keys for the author name.
     */
    private String nome;
    private String caminhoFoto;
    private String caminhoFotoPostagem;
    private String comentarioDoComentario;
    private String dataComentario;
    /**
     * Free String; no set of reaction names is enforced.
     */
    private String tipoReacao;
    /**
     * Counters start at 0 and setters accept any int, negatives included; a get followed by a set
     * is not an atomic increment.
     */
    private int qtdadeAmei;
    private int comentariosPostagem;

    /**
     * Leaves every String null and both counters 0 until the setters are called.
     */
    public ComentarioDoComentarioDeFa() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdPostagem() {
        return idPostagem;
    }

    public void setIdPostagem(String idPostagem) {
        this.idPostagem = idPostagem;
    }

    public String getIdComentarioDeFa() {
        return idComentarioDeFa;
    }

    public void setIdComentarioDeFa(String idComentarioDeFa) {
        this.idComentarioDeFa = idComentarioDeFa;
    }

    public String getIdComentarioDoComentario() {
        return idComentarioDoComentario;
    }

    public void setIdComentarioDoComentario(String idComentarioDoComentario) {
        this.idComentarioDoComentario = idComentarioDoComentario;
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

    public String getCaminhoFotoPostagem() {
        return caminhoFotoPostagem;
    }

    public void setCaminhoFotoPostagem(String caminhoFotoPostagem) {
        this.caminhoFotoPostagem = caminhoFotoPostagem;
    }

    public String getComentarioDoComentario() {
        return comentarioDoComentario;
    }

    public void setComentarioDoComentario(String comentarioDoComentario) {
        this.comentarioDoComentario = comentarioDoComentario;
    }

    public String getDataComentario() {
        return dataComentario;
    }

    public void setDataComentario(String dataComentario) {
        this.dataComentario = dataComentario;
    }

    public String getTipoReacao() {
        return tipoReacao;
    }

    public void setTipoReacao(String tipoReacao) {
        this.tipoReacao = tipoReacao;
    }

    public int getQtdadeAmei() {
        return qtdadeAmei;
    }

    public void setQtdadeAmei(int qtdadeAmei) {
        this.qtdadeAmei = qtdadeAmei;
    }

    public int getComentariosPostagem() {
        return comentariosPostagem;
    }

    public void setComentariosPostagem(int comentariosPostagem) {
        this.comentariosPostagem = comentariosPostagem;
    }

}
