/*
 * Carries a single customer comment on a restaurant and can write itself to the Firebase Realtime
 * Database. A caller fills the fields through the setters, sets both the restaurant id and the
 * comment id, and then calls salvaAvaliacaoRestaurante, which uses those two ids as the path keys.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

public class RestauranteAvaliacoesClientes {

    private String idComentarioRestauranteAvaliacao;
    private String idRestauranteAvaliacao;
    private String idUsuarioRestauranteAvaliacao;
    private String caminhoFotoRestauranteAvaliacao;
    private String nomeUsuarioRestauranteAvaliacao;
    private String comentarioDeFaRestauranteAvaliacao;
    private String dataComentarioRestauranteAvaliacao;

    /**
     * Builds the path restauranteComentariosAvaliacao/{restaurant id}/{comment id} and stores this
     * object there. For example, ids r1 and c9 give restauranteComentariosAvaliacao/r1/c9, so
     * comments are grouped per restaurant, and a second save with the same comment id replaces the
     * earlier one.
     */
    public void salvaAvaliacaoRestaurante(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        DatabaseReference restauranteAvalicao = firebaseRef.child("restauranteComentariosAvaliacao")
                .child( getIdRestauranteAvaliacao() )
                .child( getIdComentarioRestauranteAvaliacao() );
        // setValue serializes the object through its public getters, so the two ids are also
        // stored inside the node. The returned Task is discarded, so the caller learns nothing
        // about completion or failure of the asynchronous write.
        restauranteAvalicao.setValue( this );
    }

    public String getIdComentarioRestauranteAvaliacao() {
        return idComentarioRestauranteAvaliacao;
    }

    public void setIdComentarioRestauranteAvaliacao(String idComentarioRestauranteAvaliacao) {
        this.idComentarioRestauranteAvaliacao = idComentarioRestauranteAvaliacao;
    }

    public String getIdRestauranteAvaliacao() {
        return idRestauranteAvaliacao;
    }

    public void setIdRestauranteAvaliacao(String idRestauranteAvaliacao) {
        this.idRestauranteAvaliacao = idRestauranteAvaliacao;
    }

    public String getIdUsuarioRestauranteAvaliacao() {
        return idUsuarioRestauranteAvaliacao;
    }

    public void setIdUsuarioRestauranteAvaliacao(String idUsuarioRestauranteAvaliacao) {
        this.idUsuarioRestauranteAvaliacao = idUsuarioRestauranteAvaliacao;
    }

    public String getCaminhoFotoRestauranteAvaliacao() {
        return caminhoFotoRestauranteAvaliacao;
    }

    public void setCaminhoFotoRestauranteAvaliacao(String caminhoFotoRestauranteAvaliacao) {
        this.caminhoFotoRestauranteAvaliacao = caminhoFotoRestauranteAvaliacao;
    }

    public String getNomeUsuarioRestauranteAvaliacao() {
        return nomeUsuarioRestauranteAvaliacao;
    }

    public void setNomeUsuarioRestauranteAvaliacao(String nomeUsuarioRestauranteAvaliacao) {
        this.nomeUsuarioRestauranteAvaliacao = nomeUsuarioRestauranteAvaliacao;
    }

    public String getComentarioDeFaRestauranteAvaliacao() {
        return comentarioDeFaRestauranteAvaliacao;
    }

    public void setComentarioDeFaRestauranteAvaliacao(String comentarioDeFaRestauranteAvaliacao) {
        this.comentarioDeFaRestauranteAvaliacao = comentarioDeFaRestauranteAvaliacao;
    }

    public String getDataComentarioRestauranteAvaliacao() {
        return dataComentarioRestauranteAvaliacao;
    }

    public void setDataComentarioRestauranteAvaliacao(String dataComentarioRestauranteAvaliacao) {
        this.dataComentarioRestauranteAvaliacao = dataComentarioRestauranteAvaliacao;
    }
}
