/*
 * Plain data holder for one reaction on a fan comment, with one getter and setter per field and no
 * logic of its own. It keeps the ids that tie the reaction to a post, a fan comment and the
 * reacting user. It also keeps a copy of that user's name, photo path and comment text, plus the
 * reaction type and date.
 */
package com.alrato.santos.clevison.alrato.model;

public class CurtidasComentarioDeFa {

    private String id;
    private String idPostagem;
    private String idComentarioDeFa;
    private String idPostagemParaFa;
    private String idUsuario;
    private String caminhoFoto;
    private String nomeUsuario;
    private String comentarioDeFa;
    private String tipoReacao;
    /**
     * The nested Usuario sits beside the flat copies in idUsuario, nomeUsuario and caminhoFoto;
     * nothing here keeps the two in step, so callers must set both.
     */
    private Usuario dadosUsuario;

    /**
     * The date is kept as plain text, so any ordering by this field compares strings, not points
     * in time.
     */
    private String dataComentario;



    public String getTipoReacao() {
        return tipoReacao;
    }
    public void setTipoReacao(String tipoReacao) {
        this.tipoReacao = tipoReacao;
    }

    public String getDataComentario() {
        return dataComentario;
    }
    public void setDataComentario(String dataComentario) {
        this.dataComentario = dataComentario;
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


    /**
     * This accessor pair puts a lowercase letter after get and set, unlike the others, so callers
     * must use these exact names.
     */
    public String getidPostagemParaFa() {
        return idPostagemParaFa;
    }
    public void setidPostagemParaFa(String idPostagemParaFa) {
        this.idPostagemParaFa = idPostagemParaFa;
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

    public String getComentarioDeFa() {
        return comentarioDeFa;
    }
    public void setComentarioDeFa(String comentarioDeFa) {
        this.comentarioDeFa = comentarioDeFa;
    }

    public Usuario getDadosUsuario() {
        return dadosUsuario;
    }
    public void setDadosUsuario(Usuario dadosUsuario) {
        this.dadosUsuario = dadosUsuario;
    }

}
