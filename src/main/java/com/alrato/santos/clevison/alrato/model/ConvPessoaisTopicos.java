/*
 * Holds one personal conversation topic between a sender and a recipient and saves it to the
 * Firebase Realtime Database. criarNovoTopicoConv writes the whole object, read through its
 * getters, to convPessoaisTopicos/{sender id}/{recipient id}. The remaining members are plain
 * accessors, and they must be filled in before that call.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/**
 * Firebase turns each getter into a child key of the stored node, so renaming a getter changes the
 * key name in the database.
 */
public class ConvPessoaisTopicos {

    private String idRemetenteConvPessoaisTopicos;
    private String idDestinatarioConvPessoaisTopicos;
    private String idTopicoConvPessoaisTopicos;
    private String nomeTopicoConvPessoaisTopicos;
    private String dataCriacaoTopicoConvPessoaisTopicos;
    private Integer qtdMensagensTopicoConvPessoaisTopicos;

    /**
     * The path has no topic-id segment, so each sender/recipient pair holds at most one topic. A
     * second call for the same pair replaces the whole stored node, because setValue overwrites
     * all of its children. Both ids must be set first because they form the path. The path is
     * directional: A→B and B→A are separate nodes.
     */
    public void criarNovoTopicoConv(){
        DatabaseReference reference = ConfiguracaoFirebase.getFirebase();
        reference.child("convPessoaisTopicos").child(this.getIdRemetenteConvPessoaisTopicos()).child(this.getIdDestinatarioConvPessoaisTopicos()).setValue(this);

    }

    public String getIdRemetenteConvPessoaisTopicos() {
        return idRemetenteConvPessoaisTopicos;
    }

    public void setIdRemetenteConvPessoaisTopicos(String idRemetenteConvPessoaisTopicos) {
        this.idRemetenteConvPessoaisTopicos = idRemetenteConvPessoaisTopicos;
    }

    public String getIdDestinatarioConvPessoaisTopicos() {
        return idDestinatarioConvPessoaisTopicos;
    }

    public void setIdDestinatarioConvPessoaisTopicos(String idDestinatarioConvPessoaisTopicos) {
        this.idDestinatarioConvPessoaisTopicos = idDestinatarioConvPessoaisTopicos;
    }

    public String getIdTopicoConvPessoaisTopicos() {
        return idTopicoConvPessoaisTopicos;
    }

    public void setIdTopicoConvPessoaisTopicos(String idTopicoConvPessoaisTopicos) {
        this.idTopicoConvPessoaisTopicos = idTopicoConvPessoaisTopicos;
    }

    public String getNomeTopicoConvPessoaisTopicos() {
        return nomeTopicoConvPessoaisTopicos;
    }

    public void setNomeTopicoConvPessoaisTopicos(String nomeTopicoConvPessoaisTopicos) {
        this.nomeTopicoConvPessoaisTopicos = nomeTopicoConvPessoaisTopicos;
    }

    public String getDataCriacaoTopicoConvPessoaisTopicos() {
        return dataCriacaoTopicoConvPessoaisTopicos;
    }

    public void setDataCriacaoTopicoConvPessoaisTopicos(String dataCriacaoTopicoConvPessoaisTopicos) {
        this.dataCriacaoTopicoConvPessoaisTopicos = dataCriacaoTopicoConvPessoaisTopicos;
    }

    public Integer getQtdMensagensTopicoConvPessoaisTopicos() {
        return qtdMensagensTopicoConvPessoaisTopicos;
    }

    public void setQtdMensagensTopicoConvPessoaisTopicos(Integer qtdMensagensTopicoConvPessoaisTopicos) {
        this.qtdMensagensTopicoConvPessoaisTopicos = qtdMensagensTopicoConvPessoaisTopicos;
    }
}
