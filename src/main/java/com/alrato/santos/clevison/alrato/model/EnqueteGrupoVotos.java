/*
 * Records one user's vote on a group poll in the Firebase Realtime Database. votarEnqueteDoGrupo
 * writes this instance to
 * enquetesGruposVotos/{tipoGrupoGrupo}/{idGrupo}/{idEnqueteGrupo}/{idUsuario}, so all four values
 * must be set before calling it; the remaining fields travel as data.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class EnqueteGrupoVotos implements Serializable {

    private String idGrupo;
    private String idDonoGrupo;
    private String idEnqueteGrupo;
    private String tipoGrupoGrupo;
    private String dataCadastroGrupo;
    private String idUsuario;
    private String nomeUsuario;
    private String fotoUsuario;
    /**
     * The four p fields are stored as the caller sets them; no field here names a single chosen
     * option, and this class has no vote counter.
     */
    private String p1Enquete;
    private String p2Enquete;
    private String p3Enquete;
    private String p4Enquete;

    /**
     * Keyed by idUsuario under the poll, so each user has at most one vote node per poll. A second
     * call for user u1 replaces u1's earlier record instead of adding another, so the number of
     * votes equals the number of child nodes under the poll. The write is not confirmed before the
     * method returns.
     */
    public void votarEnqueteDoGrupo(){

        DatabaseReference enqueteDoG = ConfiguracaoFirebase.getFirebase();
        DatabaseReference votoRef = enqueteDoG.child("enquetesGruposVotos")
                    .child(getTipoGrupoGrupo())
                    .child(getIdGrupo())
                    .child(getIdEnqueteGrupo())
                    .child(getIdUsuario());
        votoRef.setValue(this);

    }

    public String getIdGrupo() {
        return idGrupo;
    }

    public void setIdGrupo(String idGrupo) {
        this.idGrupo = idGrupo;
    }

    public String getIdDonoGrupo() {
        return idDonoGrupo;
    }

    public void setIdDonoGrupo(String idDonoGrupo) {
        this.idDonoGrupo = idDonoGrupo;
    }

    public String getIdEnqueteGrupo() {
        return idEnqueteGrupo;
    }

    public void setIdEnqueteGrupo(String idEnqueteGrupo) {
        this.idEnqueteGrupo = idEnqueteGrupo;
    }

    public String getDataCadastroGrupo() {
        return dataCadastroGrupo;
    }

    public void setDataCadastroGrupo(String dataCadastroGrupo) {
        this.dataCadastroGrupo = dataCadastroGrupo;
    }

    public String getTipoGrupoGrupo() {
        return tipoGrupoGrupo;
    }

    public void setTipoGrupoGrupo(String tipoGrupoGrupo) {
        this.tipoGrupoGrupo = tipoGrupoGrupo;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    /**
     * Last path segment of the vote; changing it between calls files the same data under a
     * different user.
     */
    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public String getFotoUsuario() {
        return fotoUsuario;
    }

    public void setFotoUsuario(String fotoUsuario) {
        this.fotoUsuario = fotoUsuario;
    }

    public String getP1Enquete() {
        return p1Enquete;
    }

    public void setP1Enquete(String p1Enquete) {
        this.p1Enquete = p1Enquete;
    }

    public String getP2Enquete() {
        return p2Enquete;
    }

    public void setP2Enquete(String p2Enquete) {
        this.p2Enquete = p2Enquete;
    }

    public String getP3Enquete() {
        return p3Enquete;
    }

    public void setP3Enquete(String p3Enquete) {
        this.p3Enquete = p3Enquete;
    }

    public String getP4Enquete() {
        return p4Enquete;
    }

    public void setP4Enquete(String p4Enquete) {
        this.p4Enquete = p4Enquete;
    }
}
