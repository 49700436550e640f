/*
 * Model for a critique tied to a product: it holds the ids of the owner, client and product, plus
 * the text, a reply and a status. It saves itself under the owner's id, so each owner's node
 * collects critiques across all their products.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/**
 * The empty public constructor lets Firebase rebuild instances from snapshots.
 */
public class AnunciosCriticas {

    private String idCritica;
    private String idDonoProdutoCritica;
    private String idClienteCritica;
    private String idProdutoCritica;
    /**
     * Holds a Usuario object, which is written as a nested node when the critique is saved.
     */
    private Usuario dadosCliente;
    private String dataCritica;
    private String oQueE;
    private String textoCritica;
    /**
     * Changing these and calling salvarCriticaAnuncio again overwrites the whole stored object at
     * the same path.
     */
    private String respostaCritica;
    private String statusCritica;

    // Construtor
    public AnunciosCriticas() {

    }

    /**
     * Writes to meusAnunciosCriticas/{idDonoProdutoCritica}/{idCritica}, so both ids must be set
     * first, and a second save with the same pair replaces the earlier one.
     */
    public boolean salvarCriticaAnuncio(){

        DatabaseReference configFirebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference meuAnuncioCriticas = configFirebase.child("meusAnunciosCriticas");
        meuAnuncioCriticas.child(getIdDonoProdutoCritica())
                .child(getIdCritica())
                .setValue(this);
        // setValue runs asynchronously, so true only means the write was queued, not that it
        // succeeded.
        return true;
    }

    //  Getterr and setter
    public String getStatusCritica() {
        return statusCritica;
    }

    public void setStatusCritica(String statusCritica) {
        this.statusCritica = statusCritica;
    }

    public String getIdCritica() {
        return idCritica;
    }

    public void setIdCritica(String idCritica) {
        this.idCritica = idCritica;
    }

    public String getIdDonoProdutoCritica() {
        return idDonoProdutoCritica;
    }

    public void setIdDonoProdutoCritica(String idDonoProdutoCritica) {
        this.idDonoProdutoCritica = idDonoProdutoCritica;
    }

    public String getIdClienteCritica() {
        return idClienteCritica;
    }

    public void setIdClienteCritica(String idClienteCritica) {
        this.idClienteCritica = idClienteCritica;
    }

    public String getIdProdutoCritica() {
        return idProdutoCritica;
    }

    public void setIdProdutoCritica(String idProdutoCritica) {
        this.idProdutoCritica = idProdutoCritica;
    }

    public String getDataCritica() {
        return dataCritica;
    }

    public void setDataCritica(String dataCritica) {
        this.dataCritica = dataCritica;
    }

    public Usuario getDadosCliente() {
        return dadosCliente;
    }

    public void setDadosCliente(Usuario dadosCliente) {
        this.dadosCliente = dadosCliente;
    }

    public String getTextoCritica() {
        return textoCritica;
    }

    public void setTextoCritica(String textoCritica) {
        this.textoCritica = textoCritica;
    }

    public String getoQueE() {
        return oQueE;
    }

    public void setoQueE(String oQueE) {
        this.oQueE = oQueE;
    }

    public String getRespostaCritica() {
        return respostaCritica;
    }

    public void setRespostaCritica(String respostaCritica) {
        this.respostaCritica = respostaCritica;
    }
}
