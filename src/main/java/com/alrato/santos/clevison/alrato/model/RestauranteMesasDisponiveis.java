/*
 * Describes a table a restaurant offers, with its location, status, seat count, reservation date
 * and time, and the customers at it, and writes itself to the Firebase Realtime Database. It
 * implements Serializable so that a whole instance, including its customer list, can go through
 * Java serialization. The database write in salvarNovaMesa instead goes through the getters.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes every Usuario in clientesMesaRestMesasDisponiveis, so those
 * objects must be serializable too or serialization throws NotSerializableException.
 */
public class RestauranteMesasDisponiveis implements Serializable {

    private String idUsuarioRestMesasDisponiveis;
    private String idMesaRestMesasDisponiveis;
    private String localMesaRestMesasDisponiveis;
    private String descricaoMesaRestMesasDisponiveis;
    private String statusMesaRestMesasDisponiveis;
    /**
     * Kept as Integer rather than int so the seat count can be absent (null); callers unboxing it
     * into an int must check for null first.
     */
    private Integer qtdCadeirasRestMesasDisponiveis;
    private String dataRevervaRestMesasDisponiveis;
    private String horaReservaRestMesasDisponiveisRestMesasDisponiveis;
    /**
     * The database stores a List as child nodes keyed by index, 0, 1, 2 and so on, so removing a
     * customer shifts the keys of those after it on the next save.
     */
    private List<Usuario> clientesMesaRestMesasDisponiveis;



    /**
     * Stores the table at restauranteMesasDisponiveis/{user id}/{table id}; for example, u5 and m2
     * give restauranteMesasDisponiveis/u5/m2, which groups tables under the user id rather than a
     * separate restaurant id. Both ids must be set first, and saving again with the same pair
     * replaces the whole node.
     */
    public void salvarNovaMesa(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference mesaRef = firebase.child("restauranteMesasDisponiveis")
                .child( getIdUsuarioRestMesasDisponiveis() ).child(getIdMesaRestMesasDisponiveis());

        mesaRef.setValue(this);
    }

    public String getIdUsuarioRestMesasDisponiveis() {
        return idUsuarioRestMesasDisponiveis;
    }

    public void setIdUsuarioRestMesasDisponiveis(String idUsuarioRestMesasDisponiveis) {
        this.idUsuarioRestMesasDisponiveis = idUsuarioRestMesasDisponiveis;
    }

    public String getIdMesaRestMesasDisponiveis() {
        return idMesaRestMesasDisponiveis;
    }

    public void setIdMesaRestMesasDisponiveis(String idMesaRestMesasDisponiveis) {
        this.idMesaRestMesasDisponiveis = idMesaRestMesasDisponiveis;
    }

    public String getLocalMesaRestMesasDisponiveis() {
        return localMesaRestMesasDisponiveis;
    }

    public void setLocalMesaRestMesasDisponiveis(String localMesaRestMesasDisponiveis) {
        this.localMesaRestMesasDisponiveis = localMesaRestMesasDisponiveis;
    }

    public String getDescricaoMesaRestMesasDisponiveis() {
        return descricaoMesaRestMesasDisponiveis;
    }

    public void setDescricaoMesaRestMesasDisponiveis(String descricaoMesaRestMesasDisponiveis) {
        this.descricaoMesaRestMesasDisponiveis = descricaoMesaRestMesasDisponiveis;
    }

    public String getStatusMesaRestMesasDisponiveis() {
        return statusMesaRestMesasDisponiveis;
    }

    public void setStatusMesaRestMesasDisponiveis(String statusMesaRestMesasDisponiveis) {
        this.statusMesaRestMesasDisponiveis = statusMesaRestMesasDisponiveis;
    }

    public Integer getQtdCadeirasRestMesasDisponiveis() {
        return qtdCadeirasRestMesasDisponiveis;
    }

    public void setQtdCadeirasRestMesasDisponiveis(Integer qtdCadeirasRestMesasDisponiveis) {
        this.qtdCadeirasRestMesasDisponiveis = qtdCadeirasRestMesasDisponiveis;
    }

    public List<Usuario> getClientesMesaRestMesasDisponiveis() {
        return clientesMesaRestMesasDisponiveis;
    }

    public void setClientesMesaRestMesasDisponiveis(List<Usuario> clientesMesaRestMesasDisponiveis) {
        this.clientesMesaRestMesasDisponiveis = clientesMesaRestMesasDisponiveis;
    }

    public String getDataRevervaRestMesasDisponiveis() {
        return dataRevervaRestMesasDisponiveis;
    }

    public void setDataRevervaRestMesasDisponiveis(String dataRevervaRestMesasDisponiveis) {
        this.dataRevervaRestMesasDisponiveis = dataRevervaRestMesasDisponiveis;
    }

    public String getHoraReservaRestMesasDisponiveisRestMesasDisponiveis() {
        return horaReservaRestMesasDisponiveisRestMesasDisponiveis;
    }

    public void setHoraReservaRestMesasDisponiveisRestMesasDisponiveis(String horaReservaRestMesasDisponiveisRestMesasDisponiveis) {
        this.horaReservaRestMesasDisponiveisRestMesasDisponiveis = horaReservaRestMesasDisponiveisRestMesasDisponiveis;
    }
}
