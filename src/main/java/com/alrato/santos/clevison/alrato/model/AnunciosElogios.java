/*
 * Holds one elogio record, a set of plain String fields plus a nested Usuario, and writes it to
 * the Firebase Realtime Database. A caller fills the fields through the setters and then calls
 * salvarElogioAnuncio. That call uses idDonoProdutoElogio and idElogio as the storage path, so
 * both must be set first. Because no constructor is declared, the class keeps the implicit public
 * no-argument constructor. That constructor, together with the getter/setter pairs, is what the
 * database mapper uses to rebuild instances when reading.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

public class AnunciosElogios {

    private String dataElogio;
    private String oQueE;
    private String textoElogio;
    private String respostaElogio;
    private String idElogio;
    private String idDonoProdutoElogio;
    private String idClienteElogio;
    private String idProdutoElogio;
    /**
     * Written as a nested value inside the stored record; when null it is simply absent from the
     * saved node.
     */
    private Usuario dadosCliente;

    /**
     * Builds meusAnunciosElogios/<idDonoProdutoElogio>/<idElogio> and generates no key of its own.
     * A repeated idElogio for the same owner therefore replaces the earlier record. setValue only
     * queues the write, so the true returned says nothing about whether it reached the server.
     */
    public boolean salvarElogioAnuncio() {


        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        DatabaseReference elogio = firebase.child("meusAnunciosElogios").child(getIdDonoProdutoElogio()).child(getIdElogio());

        elogio.setValue(this);
        return true;
    }


    public String getRespostaElogio() {
        return respostaElogio;
    }

    public void setRespostaElogio(String respostaElogio) {
        this.respostaElogio = respostaElogio;
    }

    /**
     * The stored key name follows this accessor name, so renaming getoQueE or setoQueE without the
     * other breaks reading back existing records.
     */
    public String getoQueE() {
        return oQueE;
    }

    public void setoQueE(String oQueE) {
        this.oQueE = oQueE;
    }

    public String getTextoElogio() {
        return textoElogio;
    }

    public void setTextoElogio(String textoElogio) {
        this.textoElogio = textoElogio;
    }

    public String getDataElogio() {
        return dataElogio;
    }

    public void setDataElogio(String dataElogio) {
        this.dataElogio = dataElogio;
    }

    public String getIdElogio() {
        return idElogio;
    }

    public void setIdElogio(String idElogio) {
        this.idElogio = idElogio;
    }

    public String getIdDonoProdutoElogio() {
        return idDonoProdutoElogio;
    }

    public void setIdDonoProdutoElogio(String idDonoProdutoElogio) {
        this.idDonoProdutoElogio = idDonoProdutoElogio;
    }

    public String getIdClienteElogio() {
        return idClienteElogio;
    }

    public void setIdClienteElogio(String idClienteElogio) {
        this.idClienteElogio = idClienteElogio;
    }

    public String getIdProdutoElogio() {
        return idProdutoElogio;
    }

    public void setIdProdutoElogio(String idProdutoElogio) {
        this.idProdutoElogio = idProdutoElogio;
    }

    public Usuario getDadosCliente() {
        return dadosCliente;
    }

    public void setDadosCliente(Usuario dadosCliente) {
        this.dadosCliente = dadosCliente;
    }
}
