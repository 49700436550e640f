/*
 * Film entry in a user's list, shaped as a bean for Firebase's mapping, where the getters decide
 * which properties reach the database. Callers must fill id and idFilme first because they form
 * the path, then call salvarFilme to write the whole object at that one node. The nested Usuario
 * and the photo list are written as child nodes of that same entry.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.util.List;
import java.io.Serializable;

/**
 * A favourite film of a user, stored under meus_Filmes/<id>/<idFilme>.
 */
public class Filmes implements Serializable {

    private String id;
    private String idFilme;
    private String nome;
    private String caminhoFoto;
    private String nomeFilme;
    private String descricaoFilme;
    private String linkFilme;
    private String dataCadastroFilme;
    private Usuario dadosUsuario;
    /**
     * Firebase stores a list as children keyed 0, 1, 2 and so on, so reading it back gives the
     * photos in the same order.
     */
    private List<String> fotosFilme;
    /**
     * Counters start at 0 on a fresh object. Because salvarFilme writes every field, saving a copy
     * that holds old counts puts those old counts back in the database.
     */
    private int qtdadeGostaram;
    private int qtdadeComentarios;
    private int qtdadeDetestaram;

    public Filmes() {
    }

    /**
     * Builds meus_Filmes/<id>/<idFilme> and calls setValue, which replaces everything under that
     * node with this object's properties. The write is asynchronous and its Task is not kept, so
     * the method returns before the data reaches the server and reports no failure.
     */
    public void salvarFilme(){

        DatabaseReference filmeRef = ConfiguracaoFirebase.getFirebase()
                .child("meus_Filmes")
                .child(getId())
                .child(getIdFilme());
        filmeRef.setValue(this);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdFilme() {
        return idFilme;
    }

    public void setIdFilme(String idFilme) {
        this.idFilme = idFilme;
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

    public String getNomeFilme() {
        return nomeFilme;
    }

    public void setNomeFilme(String nomeFilme) {
        this.nomeFilme = nomeFilme;
    }

    public String getDescricaoFilme() {
        return descricaoFilme;
    }

    public void setDescricaoFilme(String descricaoFilme) {
        this.descricaoFilme = descricaoFilme;
    }

    public String getLinkFilme() {
        return linkFilme;
    }

    public void setLinkFilme(String linkFilme) {
        this.linkFilme = linkFilme;
    }

    public String getDataCadastroFilme() {
        return dataCadastroFilme;
    }

    public void setDataCadastroFilme(String dataCadastroFilme) {
        this.dataCadastroFilme = dataCadastroFilme;
    }

    public Usuario getDadosUsuario() {
        return dadosUsuario;
    }

    public void setDadosUsuario(Usuario dadosUsuario) {
        this.dadosUsuario = dadosUsuario;
    }

    public List<String> getFotosFilme() {
        return fotosFilme;
    }

    public void setFotosFilme(List<String> fotosFilme) {
        this.fotosFilme = fotosFilme;
    }

    public int getQtdadeGostaram() {
        return qtdadeGostaram;
    }

    public void setQtdadeGostaram(int qtdadeGostaram) {
        this.qtdadeGostaram = qtdadeGostaram;
    }

    public int getQtdadeComentarios() {
        return qtdadeComentarios;
    }

    public void setQtdadeComentarios(int qtdadeComentarios) {
        this.qtdadeComentarios = qtdadeComentarios;
    }

    public int getQtdadeDetestaram() {
        return qtdadeDetestaram;
    }

    public void setQtdadeDetestaram(int qtdadeDetestaram) {
        this.qtdadeDetestaram = qtdadeDetestaram;
    }

}
