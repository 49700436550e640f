/*
 * Records a guest who joined an order at a restaurant and writes that record to the Firebase
 * Realtime Database. The three ids (restaurant, order, user) must be set before
 * salvaConvidadoResConRef is called, because together they form the storage path.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

public class RestauranteConvidadosRefeicao {
    private String idRestauranteResConRef;
    private String idPedidoResConRef;
    private String idUsuarioResConRef;
    private String caminhoFotoResConRef;
    private String nomeUsuarioResConRef;
    private String dataEntradaResConRef;

    /**
     * Writes to restauranteConvidadosRefeicao/{restaurant}/{order}/{user}; for example, r1, p7 and
     * u3 give restauranteConvidadosRefeicao/r1/p7/u3. Because the last level is keyed by user id,
     * each user has at most one entry per order, and saving the same user again overwrites it
     * rather than adding a duplicate.
     */
    public void salvaConvidadoResConRef(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        DatabaseReference restauranteConvidadosRef = firebaseRef.child("restauranteConvidadosRefeicao")
                .child( getIdRestauranteResConRef() )
                .child(getIdPedidoResConRef())
                .child(getIdUsuarioResConRef());
        // The write is asynchronous and its result is ignored here.
        restauranteConvidadosRef.setValue(this);
    }

    public String getIdPedidoResConRef() {
        return idPedidoResConRef;
    }

    public void setIdPedidoResConRef(String idPedidoResConRef) {
        this.idPedidoResConRef = idPedidoResConRef;
    }

    public String getIdRestauranteResConRef() {
        return idRestauranteResConRef;
    }

    public void setIdRestauranteResConRef(String idRestauranteResConRef) {
        this.idRestauranteResConRef = idRestauranteResConRef;
    }

    public String getIdUsuarioResConRef() {
        return idUsuarioResConRef;
    }

    public void setIdUsuarioResConRef(String idUsuarioResConRef) {
        this.idUsuarioResConRef = idUsuarioResConRef;
    }

    public String getCaminhoFotoResConRef() {
        return caminhoFotoResConRef;
    }

    public void setCaminhoFotoResConRef(String caminhoFotoResConRef) {
        this.caminhoFotoResConRef = caminhoFotoResConRef;
    }

    public String getNomeUsuarioResConRef() {
        return nomeUsuarioResConRef;
    }

    public void setNomeUsuarioResConRef(String nomeUsuarioResConRef) {
        this.nomeUsuarioResConRef = nomeUsuarioResConRef;
    }

    public String getDataEntradaResConRef() {
        return dataEntradaResConRef;
    }

    public void setDataEntradaResConRef(String dataEntradaResConRef) {
        this.dataEntradaResConRef = dataEntradaResConRef;
    }
}
