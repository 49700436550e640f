/*
 * Describes an invitation of a friend to a community and writes it to the Firebase Realtime
 * Database under convitesComunidades/{friend id}/{community id}. Alongside the flat community
 * fields it nests two Usuario objects and a CriarNovaComunidade, and setValue stores these as
 * nested child nodes of the invitation.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class ConvidarParaComunidade implements Serializable {

    private String id_comunidade;
    private String comunidade_Nome;
    private String omunidade_Descricao;
    private String caminhoFoto;
    private String idAmigo;
    private String dataDeCadastroComunidade;
    /**
     * dadosAmigo, meusDados and dadosComunidade are saved in full with the invitation. Each invite
     * therefore stores a copy of both users' data and the community's data as they were when it
     * was sent, and later edits to those records don't reach invitations already written.
     */
    private Usuario dadosAmigo;
    private Usuario meusDados;
    private CriarNovaComunidade dadosComunidade;

    public ConvidarParaComunidade() {
    }

    /**
     * idAmigo and id_comunidade must be set first because they form the path. Keying by friend and
     * then community means a friend has at most one stored invitation per community, and inviting
     * again overwrites it. Returns true once the write is queued, not when it completes.
     */
    public boolean convidarParaComunidade(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        firebase.child("convitesComunidades")
                .child(this.getIdAmigo())
                .child(this.getId_comunidade())
                .setValue(this);
        return true;
    }

    public CriarNovaComunidade getDadosComunidade() {
        return dadosComunidade;
    }

    public void setDadosComunidade(CriarNovaComunidade dadosComunidade) {
        this.dadosComunidade = dadosComunidade;
    }

    public String getId_comunidade() {
        return id_comunidade;
    }

    public void setId_comunidade(String id_comunidade) {
        this.id_comunidade = id_comunidade;
    }

    public String getIdAmigo() {
        return idAmigo;
    }

    public void setIdAmigo(String idAmigo) {
        this.idAmigo = idAmigo;
    }

    public String getComunidade_Nome() {
        return comunidade_Nome;
    }

    public void setComunidade_Nome(String comunidade_Nome) {
        this.comunidade_Nome = comunidade_Nome;
    }

    public String getOmunidade_Descricao() {
        return omunidade_Descricao;
    }

    public void setOmunidade_Descricao(String omunidade_Descricao) {
        this.omunidade_Descricao = omunidade_Descricao;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getDataDeCadastroComunidade() {
        return dataDeCadastroComunidade;
    }

    public void setDataDeCadastroComunidade(String dataDeCadastroComunidade) {
        this.dataDeCadastroComunidade = dataDeCadastroComunidade;
    }

    public Usuario getDadosAmigo() {
        return dadosAmigo;
    }

    public void setDadosAmigo(Usuario dadosAmigo) {
        this.dadosAmigo = dadosAmigo;
    }

    public Usuario getMeusDados() {
        return meusDados;
    }

    public void setMeusDados(Usuario meusDados) {
        this.meusDados = meusDados;
    }
}
