/*
 * Holds one client–company follow link and writes it to the Firebase Realtime Database in two
 * mirrored places. salvarDadosCliente stores the object at empresasQAcomCoCli/{client id}/{company
 * id} and then calls salvarDadosParaEmpresa, which stores the same object at
 * clientesAtivosEmpresas/{company id}/{client id}. setValue(this) turns the object into a map
 * through its public getters, so each getter name becomes a stored key. Both ids must be set
 * before either save, because the Firebase SDK rejects a null child path.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

/**
 * Serializable lets instances go through Java object serialization; the Firebase writes do not use
 * it and read the getters instead.
 */
public class AreaEmpresaClientesQueAcompanham implements Serializable {

    private String idEmpresaAreaEmpresaClientesQueAcompanham;//aqui recupero o id da empresa
    private String idClienteAreaEmpresaClientesQueAcompanham;
    private String nomeClienteAreaEmpresaClientesQueAcompanham;
    private String emailClienteAreaEmpresaClientesQueAcompanham;
    private String caminhoFotoClienteAreaEmpresaClientesQueAcompanham;
    private String nomeEmpresaAreaEmpresaClientesQueAcompanham;
    private String caminhoFotoEmpresaAreaEmpresaClientesQueAcompanham;
    private String categoriaEmpresa;//aqui recupero a categoria da empresa
    private String nomeEmpresaTelaAreaEmpresaClientesQueAcompanham;
    private String nomeClienteTelaAreaEmpresaClientesQueAcompanham;

    /**
     * Firebase needs this no-argument constructor to rebuild the object from a snapshot. It then
     * fills the fields through the setters, so the upper-casing setters also apply to data read
     * back.
     */
    public AreaEmpresaClientesQueAcompanham() {
    }
    /**
     * The client-side copy is written first and the company-side copy second. Each setValue is
     * sent on its own and replaces whatever was at its path, so saving again with the same two ids
     * overwrites the link rather than adding a second one.
     */
    public void salvarDadosCliente(){
        DatabaseReference dadosCliente = ConfiguracaoFirebase.getFirebase()
                .child("empresasQAcomCoCli")
                .child(getIdClienteAreaEmpresaClientesQueAcompanham())
                .child(getIdEmpresaAreaEmpresaClientesQueAcompanham());
        dadosCliente.setValue(this);
        salvarDadosParaEmpresa();
    }
    public void salvarDadosParaEmpresa(){
        // This writes the same object with the keys in reverse order. With client id "c1" and
        // company id "e9", the two saves land at empresasQAcomCoCli/c1/e9 and
        // clientesAtivosEmpresas/e9/c1, so reading the children of one id gives all partners of
        // that client or company.
        DatabaseReference dadosEmpresa = ConfiguracaoFirebase.getFirebase()
                .child("clientesAtivosEmpresas")
                .child(getIdEmpresaAreaEmpresaClientesQueAcompanham())
                .child(getIdClienteAreaEmpresaClientesQueAcompanham());
        dadosEmpresa.setValue(this);
    }
    public String getCategoriaEmpresa() {
        return categoriaEmpresa;
    }

    public void setCategoriaEmpresa(String categoriaEmpresa) {
        this.categoriaEmpresa = categoriaEmpresa;
    }

    public String getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham() {
        return caminhoFotoEmpresaAreaEmpresaClientesQueAcompanham;
    }

    public void setCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham(String caminhoFotoEmpresaAreaEmpresaClientesQueAcompanham) {
        this.caminhoFotoEmpresaAreaEmpresaClientesQueAcompanham = caminhoFotoEmpresaAreaEmpresaClientesQueAcompanham;
    }

    public String getNomeEmpresaAreaEmpresaClientesQueAcompanham() {
        return nomeEmpresaAreaEmpresaClientesQueAcompanham;
    }

    public void setNomeEmpresaAreaEmpresaClientesQueAcompanham(String nomeEmpresaAreaEmpresaClientesQueAcompanham) {
        this.nomeEmpresaAreaEmpresaClientesQueAcompanham = nomeEmpresaAreaEmpresaClientesQueAcompanham;
    }

    public String getNomeEmpresaTelaAreaEmpresaClientesQueAcompanham() {
        return nomeEmpresaTelaAreaEmpresaClientesQueAcompanham;
    }

    public void setNomeEmpresaTelaAreaEmpresaClientesQueAcompanham(String nomeEmpresaTelaAreaEmpresaClientesQueAcompanham) {
        // The value is stored upper-cased with the device's default locale, and a null argument
        // throws NullPointerException from toUpperCase.
        this.nomeEmpresaTelaAreaEmpresaClientesQueAcompanham = nomeEmpresaTelaAreaEmpresaClientesQueAcompanham.toUpperCase();
    }

    public String getIdEmpresaAreaEmpresaClientesQueAcompanham() {
        return idEmpresaAreaEmpresaClientesQueAcompanham;
    }

    public void setIdEmpresaAreaEmpresaClientesQueAcompanham(String idEmpresaAreaEmpresaClientesQueAcompanham) {
        this.idEmpresaAreaEmpresaClientesQueAcompanham = idEmpresaAreaEmpresaClientesQueAcompanham;
    }

    public String getIdClienteAreaEmpresaClientesQueAcompanham() {
        return idClienteAreaEmpresaClientesQueAcompanham;
    }

    public void setIdClienteAreaEmpresaClientesQueAcompanham(String idClienteAreaEmpresaClientesQueAcompanham) {
        this.idClienteAreaEmpresaClientesQueAcompanham = idClienteAreaEmpresaClientesQueAcompanham;
    }

    public String getNomeClienteAreaEmpresaClientesQueAcompanham() {
        return nomeClienteAreaEmpresaClientesQueAcompanham;
    }

    public void setNomeClienteAreaEmpresaClientesQueAcompanham(String nomeClienteAreaEmpresaClientesQueAcompanham) {
        // Same rule as the company display name: the value is kept in upper case, so "ana" is
        // saved as "ANA", and null throws NullPointerException.
        this.nomeClienteAreaEmpresaClientesQueAcompanham = nomeClienteAreaEmpresaClientesQueAcompanham.toUpperCase();
    }

    public String getNomeClienteTelaAreaEmpresaClientesQueAcompanham() {
        return nomeClienteTelaAreaEmpresaClientesQueAcompanham;
    }

    public void setNomeClienteTelaAreaEmpresaClientesQueAcompanham(String nomeClienteTelaAreaEmpresaClientesQueAcompanham) {
        this.nomeClienteTelaAreaEmpresaClientesQueAcompanham = nomeClienteTelaAreaEmpresaClientesQueAcompanham;
    }

    public String getEmailClienteAreaEmpresaClientesQueAcompanham() {
        return emailClienteAreaEmpresaClientesQueAcompanham;
    }

    public void setEmailClienteAreaEmpresaClientesQueAcompanham(String emailClienteAreaEmpresaClientesQueAcompanham) {
        this.emailClienteAreaEmpresaClientesQueAcompanham = emailClienteAreaEmpresaClientesQueAcompanham;
    }

    public String getCaminhoFotoClienteAreaEmpresaClientesQueAcompanham() {
        return caminhoFotoClienteAreaEmpresaClientesQueAcompanham;
    }

    public void setCaminhoFotoClienteAreaEmpresaClientesQueAcompanham(String caminhoFotoClienteAreaEmpresaClientesQueAcompanham) {
        this.caminhoFotoClienteAreaEmpresaClientesQueAcompanham = caminhoFotoClienteAreaEmpresaClientesQueAcompanham;
    }
}
