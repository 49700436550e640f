/*
 * Data holder for one reaction entry on a profile: who reacted (id, nome, caminhoFoto and the
 * nested usuario), when, which reaction type, and a set of int counters, one per reaction kind. It
 * has no behaviour of its own. The no-argument constructor and the getter/setter pairs let
 * bean-style mappers, such as the Firebase Realtime Database mapper used by the other model
 * classes, build and read it.
 */
package com.alrato.santos.clevison.alrato.model;

public class LikesMeuPerfil {

    private String id;
    private String caminhoFoto;
    private String nome;
    private String dataLike;
    private String idComentarioDoComentario;
    /**
     * Several fields are public and also have getters and setters, so code can change them
     * directly without going through the setter.
     */
    public Usuario usuario;
    /**
     * qtdadeLike is a String, unlike the int counters below, so a caller must parse it before
     * doing any arithmetic with it.
     */
    public String qtdadeLike;
    /**
     * Starts at 0 explicitly. The int counters after tipoReacao get the same 0 from Java's default
     * field initialisation, so a freshly constructed object reports zero for each of them.
     */
    public int comentariosPostagem = 0;
    /**
     * tipoReacao is free text; nothing here ties its value to which of the counters below is set.
     */
    private String tipoReacao;
    public int amei;
    public int curti;
    public int aplaudi;
    public int apaioxonado;
    public int dez;
    public int gato;
    public int gata;
    public int superlike;
    public int carimbaqueetop;

    /**
     * The explicit empty constructor keeps a no-argument constructor available, which bean mappers
     * need to create the instance before calling the setters.
     */
    public LikesMeuPerfil(){

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDataLike() {
        return dataLike;
    }

    public void setDataLike(String dataLike) {
        this.dataLike = dataLike;
    }

    public String getIdComentarioDoComentario() {
        return idComentarioDoComentario;
    }

    public void setIdComentarioDoComentario(String idComentarioDoComentario) {
        this.idComentarioDoComentario = idComentarioDoComentario;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public String getQtdadeLike() {
        return qtdadeLike;
    }

    public void setQtdadeLike(String qtdadeLike) {
        this.qtdadeLike = qtdadeLike;
    }

    public int getComentariosPostagem() {
        return comentariosPostagem;
    }

    public void setComentariosPostagem(int comentariosPostagem) {
        this.comentariosPostagem = comentariosPostagem;
    }

    public String getTipoReacao() {
        return tipoReacao;
    }

    public void setTipoReacao(String tipoReacao) {
        this.tipoReacao = tipoReacao;
    }

    public int getAmei() {
        return amei;
    }

    public void setAmei(int amei) {
        this.amei = amei;
    }

    public int getCurti() {
        return curti;
    }

    public void setCurti(int curti) {
        this.curti = curti;
    }

    public int getAplaudi() {
        return aplaudi;
    }

    public void setAplaudi(int aplaudi) {
        this.aplaudi = aplaudi;
    }

    public int getApaioxonado() {
        return apaioxonado;
    }

    public void setApaioxonado(int apaioxonado) {
        this.apaioxonado = apaioxonado;
    }

    public int getDez() {
        return dez;
    }

    public void setDez(int dez) {
        this.dez = dez;
    }

    public int getGato() {
        return gato;
    }

    public void setGato(int gato) {
        this.gato = gato;
    }

    public int getGata() {
        return gata;
    }

    public void setGata(int gata) {
        this.gata = gata;
    }

    public int getSuperlike() {
        return superlike;
    }

    public void setSuperlike(int superlike) {
        this.superlike = superlike;
    }

    public int getCarimbaqueetop() {
        return carimbaqueetop;
    }

    public void setCarimbaqueetop(int carimbaqueetop) {
        this.carimbaqueetop = carimbaqueetop;
    }
}
