/*
 * Holds one enquete's descriptive data and a counter and stores it in the Firebase Realtime
 * Database. Unlike the other records here, it gets its id at construction time: the constructor
 * asks the database reference for a push key, so an id exists before any field is set. The caller
 * then sets the group type and community id and calls salvarCriarDadosDaEnquete. That call writes
 * the object to areaUsuarioEnquetesComunidades/<type>/<community>/<id>. Because construction calls
 * ConfiguracaoFirebase, creating any instance needs Firebase available, including when the mapper
 * rebuilds one on read.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class AreaComunidadeUsuarioEnquete implements Serializable {

    private String idUsuarioAreaComunidadeUsuarioEnquete;
    private String idComunidadeAreaComunidadeUsuarioEnquete;
    private String idEnqueteAreaComunidadeUsuarioEnquete;
    private String nomeComunidadeAreaComunidadeUsuarioEnquete;
    private String nomeUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete;
    private String nomeEnqueteAreaComunidadeUsuarioEnquete;
    /**
     * A second name field stored alongside nomeEnqueteAreaComunidadeUsuarioEnquete; this class
     * never derives either one from the other.
     */
    private String nomeEnqueteFiltroAreaComunidadeUsuarioEnquete;
    private String fotoComunidadeAreaComunidadeUsuarioEnquete;
    private String fotoUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete;
    private String dataCriacaoEnqueteAreaComunidadeUsuarioEnquete;

    /**
     * First segment below areaUsuarioEnquetesComunidades, so the same community id under two group
     * types yields two separate subtrees.
     */
    private String queTipoDeGrupoEnqueteAreaComunidadeUsuarioEnquete;

    /**
     * Starts at 0 for new instances. Every save writes the in-memory value, so saving an outdated
     * copy replaces the stored count with the number that copy holds.
     */
    private int totalMsgComunidadeUsuarioEnquete = 0;

    /**
     * Also runs when the database mapper deserializes a record. A new key is generated, then
     * replaced through the setter by the stored idEnquete if the record has one.
     */
    public AreaComunidadeUsuarioEnquete() {

        DatabaseReference areaUsuarioEnquetesComunidades = ConfiguracaoFirebase.getFirebase()
                .child("areaUsuarioEnquetesComunidades");
        // push().getKey() only creates a unique, time-ordered key on the device. Nothing is
        // written here, so an instance that is never saved leaves no trace in the database.
        String idEnquete = areaUsuarioEnquetesComunidades.push().getKey();
        setIdEnqueteAreaComunidadeUsuarioEnquete(idEnquete);
    }

    /**
     * Needs the group type and community id set beforehand; the enquete id is already present from
     * the constructor. setValue replaces the node at that path, so saving again overwrites every
     * field. The method returns without waiting for the write, so it has no result to report.
     */
    public void salvarCriarDadosDaEnquete() {

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference aComunidadeUsuarioEnqueteAnt = firebase.child("areaUsuarioEnquetesComunidades")
                .child(getQueTipoDeGrupoEnqueteAreaComunidadeUsuarioEnquete())
                .child(getIdComunidadeAreaComunidadeUsuarioEnquete())
                .child(getIdEnqueteAreaComunidadeUsuarioEnquete());


        // Nulls in the String fields are omitted from the stored node, while the int counter is
        // always written.
        aComunidadeUsuarioEnqueteAnt.setValue(this);


    }

    public int getTotalMsgComunidadeUsuarioEnquete() {
        return totalMsgComunidadeUsuarioEnquete;
    }

    /**
     * No bounds are enforced; zero or negative values are stored as given.
     */
    public void setTotalMsgComunidadeUsuarioEnquete(int totalMsgComunidadeUsuarioEnquete) {
        this.totalMsgComunidadeUsuarioEnquete = totalMsgComunidadeUsuarioEnquete;
    }

    public String getQueTipoDeGrupoEnqueteAreaComunidadeUsuarioEnquete() {
        return queTipoDeGrupoEnqueteAreaComunidadeUsuarioEnquete;
    }

    public void setQueTipoDeGrupoEnqueteAreaComunidadeUsuarioEnquete(String queTipoDeGrupoEnqueteAreaComunidadeUsuarioEnquete) {
        this.queTipoDeGrupoEnqueteAreaComunidadeUsuarioEnquete = queTipoDeGrupoEnqueteAreaComunidadeUsuarioEnquete;
    }

    public String getIdUsuarioAreaComunidadeUsuarioEnquete() {
        return idUsuarioAreaComunidadeUsuarioEnquete;
    }

    public void setIdUsuarioAreaComunidadeUsuarioEnquete(String idUsuarioAreaComunidadeUsuarioEnquete) {
        this.idUsuarioAreaComunidadeUsuarioEnquete = idUsuarioAreaComunidadeUsuarioEnquete;
    }

    public String getIdComunidadeAreaComunidadeUsuarioEnquete() {
        return idComunidadeAreaComunidadeUsuarioEnquete;
    }

    public void setIdComunidadeAreaComunidadeUsuarioEnquete(String idComunidadeAreaComunidadeUsuarioEnquete) {
        this.idComunidadeAreaComunidadeUsuarioEnquete = idComunidadeAreaComunidadeUsuarioEnquete;
    }

    public String getIdEnqueteAreaComunidadeUsuarioEnquete() {
        return idEnqueteAreaComunidadeUsuarioEnquete;
    }

    /**
     * Overrides the key made in the constructor. Setting it to an existing id makes
     * salvarCriarDadosDaEnquete replace that enquete's node instead of creating a new one.
     */
    public void setIdEnqueteAreaComunidadeUsuarioEnquete(String idEnqueteAreaComunidadeUsuarioEnquete) {
        this.idEnqueteAreaComunidadeUsuarioEnquete = idEnqueteAreaComunidadeUsuarioEnquete;
    }

    public String getNomeComunidadeAreaComunidadeUsuarioEnquete() {
        return nomeComunidadeAreaComunidadeUsuarioEnquete;
    }

    public void setNomeComunidadeAreaComunidadeUsuarioEnquete(String nomeComunidadeAreaComunidadeUsuarioEnquete) {
        this.nomeComunidadeAreaComunidadeUsuarioEnquete = nomeComunidadeAreaComunidadeUsuarioEnquete;
    }

    public String getNomeUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete() {
        return nomeUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete;
    }

    public void setNomeUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete(String nomeUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete) {
        this.nomeUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete = nomeUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete;
    }

    public String getNomeEnqueteAreaComunidadeUsuarioEnquete() {
        return nomeEnqueteAreaComunidadeUsuarioEnquete;
    }

    public void setNomeEnqueteAreaComunidadeUsuarioEnquete(String nomeEnqueteAreaComunidadeUsuarioEnquete) {
        this.nomeEnqueteAreaComunidadeUsuarioEnquete = nomeEnqueteAreaComunidadeUsuarioEnquete;
    }

    public String getNomeEnqueteFiltroAreaComunidadeUsuarioEnquete() {
        return nomeEnqueteFiltroAreaComunidadeUsuarioEnquete;
    }

    public void setNomeEnqueteFiltroAreaComunidadeUsuarioEnquete(String nomeEnqueteFiltroAreaComunidadeUsuarioEnquete) {
        this.nomeEnqueteFiltroAreaComunidadeUsuarioEnquete = nomeEnqueteFiltroAreaComunidadeUsuarioEnquete;
    }

    public String getFotoComunidadeAreaComunidadeUsuarioEnquete() {
        return fotoComunidadeAreaComunidadeUsuarioEnquete;
    }

    public void setFotoComunidadeAreaComunidadeUsuarioEnquete(String fotoComunidadeAreaComunidadeUsuarioEnquete) {
        this.fotoComunidadeAreaComunidadeUsuarioEnquete = fotoComunidadeAreaComunidadeUsuarioEnquete;
    }

    public String getFotoUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete() {
        return fotoUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete;
    }

    public void setFotoUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete(String fotoUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete) {
        this.fotoUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete = fotoUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete;
    }

    public String getDataCriacaoEnqueteAreaComunidadeUsuarioEnquete() {
        return dataCriacaoEnqueteAreaComunidadeUsuarioEnquete;
    }

    /**
     * Kept as a plain String, with no format imposed or checked by this class.
     */
    public void setDataCriacaoEnqueteAreaComunidadeUsuarioEnquete(String dataCriacaoEnqueteAreaComunidadeUsuarioEnquete) {
        this.dataCriacaoEnqueteAreaComunidadeUsuarioEnquete = dataCriacaoEnqueteAreaComunidadeUsuarioEnquete;
    }
}
