/*
 * Describes a community poll, with its owner, subject, four option texts and a vote total, and
 * publishes it to the Firebase Realtime Database. criarEnqueteNaComunidade writes this whole
 * instance to enquetesAtivasComunidades/{tipoComunidade}/{idComunidade}/{idEnqueteComunidade}, so
 * those three ids must be set first. The other members only carry the values that get written.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class EnqueteComunidadesVotos implements Serializable {

    private String nomeAssuntoEnquete;
    private String idDonoEnquete;
    private String idComunidade;
    private String idEnqueteComunidade;
    private String tipoComunidade;
    private String dataCadastroEnqueteComunidade;
    /**
     * idUsuario, nomeUsuario and fotoUsuario are written with the poll but take no part in its
     * path, so only idEnqueteComunidade separates two polls in the same community.
     */
    private String idUsuario;
    private String nomeUsuario;
    private String fotoUsuario;
    /**
     * Four fixed option slots; any slot the caller leaves unset stays null.
     */
    private String p1Enquete;
    private String p2Enquete;
    private String p3Enquete;
    private String p4Enquete;
    /**
     * Starts at 0 and changes only through its setter; the save writes whatever number this
     * instance holds.
     */
    private int totalVotos = 0;

    /**
     * Replaces the node at the poll's path. Calling this on a freshly built instance for an
     * existing poll id resets totalVotos there to 0, so a poll stored with 12 votes would be saved
     * back with 0. No completion listener is attached, so the write is not confirmed before the
     * method returns.
     */
    public void criarEnqueteNaComunidade(){

        DatabaseReference enqueteDoG = ConfiguracaoFirebase.getFirebase();
        DatabaseReference enqueteRef = enqueteDoG.child("enquetesAtivasComunidades")
                    .child(getTipoComunidade())
                    .child(getIdComunidade())
                    .child(getIdEnqueteComunidade());
        enqueteRef.setValue(this);
    }

    public int getTotalVotos() {
        return totalVotos;
    }

    public void setTotalVotos(int totalVotos) {
        this.totalVotos = totalVotos;
    }

    public String getDataCadastroEnqueteComunidade() {
        return dataCadastroEnqueteComunidade;
    }

    public void setDataCadastroEnqueteComunidade(String dataCadastroEnqueteComunidade) {
        this.dataCadastroEnqueteComunidade = dataCadastroEnqueteComunidade;
    }

    public String getNomeAssuntoEnquete() {
        return nomeAssuntoEnquete;
    }

    public void setNomeAssuntoEnquete(String nomeAssuntoEnquete) {
        this.nomeAssuntoEnquete = nomeAssuntoEnquete;
    }

    public String getIdComunidade() {
        return idComunidade;
    }

    public void setIdComunidade(String idComunidade) {
        this.idComunidade = idComunidade;
    }

    public String getIdDonoEnquete() {
        return idDonoEnquete;
    }

    public void setIdDonoEnquete(String idDonoEnquete) {
        this.idDonoEnquete = idDonoEnquete;
    }

    public String getIdEnqueteComunidade() {
        return idEnqueteComunidade;
    }

    public void setIdEnqueteComunidade(String idEnqueteComunidade) {
        this.idEnqueteComunidade = idEnqueteComunidade;
    }

    public String getTipoComunidade() {
        return tipoComunidade;
    }

    public void setTipoComunidade(String tipoComunidade) {
        this.tipoComunidade = tipoComunidade;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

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
