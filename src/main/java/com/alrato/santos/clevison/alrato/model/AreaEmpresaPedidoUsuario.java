/*
 * Models an order from a user to a company and moves it between Firebase Realtime Database nodes.
 * The two-argument constructor records both ids and reserves a push key as the order id without
 * writing anything. salvarPedido keeps the order under pedidos_do_usuario keyed by company and
 * user, fazerPedido copies it to pedidos_confirmados keyed by company and order id, and
 * removerNoPrimeiroPedido deletes the pedidos_do_usuario entry. atualizarStatusPedidoUsuario
 * changes only the status of the confirmed copy, while every other write stores the whole object
 * through its getters.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.util.HashMap;
import java.util.List;

public class AreaEmpresaPedidoUsuario {

    //Atributos respectivos
    private String idUsuarioPedidoUsuario;
    private String idEmpresaPedidoUsuario;
    private String idPedidoPedidoUsuario;
    private String nomePedidoUsuario;
    private String enderecoPedidoUsuario;
    private String urlFotoProdEscolhidoPedidoUsuario;
    private String descricaoProdEscolhidoPedidoUsuario;
    /**
     * Written as a nested list of ItemPedidoUsuario objects inside each stored copy of the order.
     */
    private List<ItemPedidoUsuario> itensPedidoUsuario;
    /**
     * Boxed, so it stays null until setTotal is called.
     */
    private Double total;
    /**
     * Stored as a plain number; 0 when never set.
     */
    private int metodoPagamento;
    private String observacao;
    /**
     * Every new instance starts as "pendente", and a stored record read back without a status
     * keeps this value.
     */
    private String status = "pendente";


    //Construtores
    public AreaEmpresaPedidoUsuario() {
    }

    public AreaEmpresaPedidoUsuario(String idUsuario, String idEmpresa) {
        setIdUsuarioPedidoUsuario(idUsuario);
        setIdEmpresaPedidoUsuario(idEmpresa);
        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
        DatabaseReference pedidoRef = databaseReference.child("pedidos_do_usuario")
                .child(idEmpresa)
                .child(idUsuario);

        // The key is generated locally under this user's path, but no data is stored with it
        // there; it serves as the order id for the confirmed copy.
        String idPedido = pedidoRef.push().getKey();
        setIdPedidoPedidoUsuario(idPedido);
    }

    //salvar pedido usuario
    public void salvarPedido() {

        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
        // The order sits directly at {company}/{user}, not under its push key, so a user has one
        // such order per company and each save replaces it.
        DatabaseReference pedidoRef = databaseReference.child("pedidos_do_usuario")
                .child(getIdEmpresaPedidoUsuario())
                .child(getIdUsuarioPedidoUsuario());

        pedidoRef.setValue(this);
    }

    ///Salvar pedido empresa
    public void fazerPedido() {
        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
        // Confirmed orders are keyed by order id, so several orders from one user to one company
        // can exist here side by side.
        DatabaseReference pedidoEmpresaRef = databaseReference.child("pedidos_confirmados")
                .child(getIdEmpresaPedidoUsuario())
                .child(getIdPedidoPedidoUsuario());

        pedidoEmpresaRef.setValue(this);
    }


    /**
     * Deletes the whole {company}/{user} node under pedidos_do_usuario; the confirmed copy stays
     * as it is.
     */
    public void removerNoPrimeiroPedido() {
        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
        DatabaseReference pedidoUsuarioRef = databaseReference.child("pedidos_do_usuario")
                .child(getIdEmpresaPedidoUsuario())
                .child(getIdUsuarioPedidoUsuario());

        pedidoUsuarioRef.removeValue();
    }

    ///Atualizar pedido
    public void atualizarStatusPedidoUsuario() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The key matches the getter name getStatus, which setValue used as well, so the stored
        // status is replaced in place.
        hashMap.put("status", getStatus());

        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
        DatabaseReference pedidoUsuarioRef = databaseReference.child("pedidos_confirmados")
                .child(getIdEmpresaPedidoUsuario())
                .child(getIdPedidoPedidoUsuario());


        // updateChildren changes only the listed child and leaves the other fields of the
        // confirmed order unchanged.
        pedidoUsuarioRef.updateChildren(hashMap);
    }

    public void PedidosVendidosParaUsuario() {
        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
        // Path pedidos_comprados_como_usuario/{company id}/{order id}.
        DatabaseReference pedidoUsuarioRef = databaseReference.child("pedidos_comprados_como_usuario")
                .child(getIdEmpresaPedidoUsuario())
                .child(getIdPedidoPedidoUsuario());

        pedidoUsuarioRef.setValue(this);

    }

    public void PedidosCompradosComoUsuario() {
        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
        // Same root as the method above, with the segments in reverse order: {order id}/{company
        // id}.
        DatabaseReference pedidoUsuarioRef = databaseReference.child("pedidos_comprados_como_usuario")
                .child(getIdPedidoPedidoUsuario())
                .child(getIdEmpresaPedidoUsuario());

        pedidoUsuarioRef.setValue(this);
    }

    public String getIdUsuarioPedidoUsuario() {
        return idUsuarioPedidoUsuario;
    }

    public void setIdUsuarioPedidoUsuario(String idUsuarioPedidoUsuario) {
        this.idUsuarioPedidoUsuario = idUsuarioPedidoUsuario;
    }

    public String getIdEmpresaPedidoUsuario() {
        return idEmpresaPedidoUsuario;
    }

    public void setIdEmpresaPedidoUsuario(String idEmpresaPedidoUsuario) {
        this.idEmpresaPedidoUsuario = idEmpresaPedidoUsuario;
    }

    public String getIdPedidoPedidoUsuario() {
        return idPedidoPedidoUsuario;
    }

    public void setIdPedidoPedidoUsuario(String idPedidoPedidoUsuario) {
        this.idPedidoPedidoUsuario = idPedidoPedidoUsuario;
    }

    public String getNomePedidoUsuario() {
        return nomePedidoUsuario;
    }

    public void setNomePedidoUsuario(String nomePedidoUsuario) {
        this.nomePedidoUsuario = nomePedidoUsuario;
    }

    public String getEnderecoPedidoUsuario() {
        return enderecoPedidoUsuario;
    }

    public void setEnderecoPedidoUsuario(String enderecoPedidoUsuario) {
        this.enderecoPedidoUsuario = enderecoPedidoUsuario;
    }

    public String getUrlFotoProdEscolhidoPedidoUsuario() {
        return urlFotoProdEscolhidoPedidoUsuario;
    }

    public void setUrlFotoProdEscolhidoPedidoUsuario(String urlFotoProdEscolhidoPedidoUsuario) {
        this.urlFotoProdEscolhidoPedidoUsuario = urlFotoProdEscolhidoPedidoUsuario;
    }

    public String getDescricaoProdEscolhidoPedidoUsuario() {
        return descricaoProdEscolhidoPedidoUsuario;
    }

    public void setDescricaoProdEscolhidoPedidoUsuario(String descricaoProdEscolhidoPedidoUsuario) {
        this.descricaoProdEscolhidoPedidoUsuario = descricaoProdEscolhidoPedidoUsuario;
    }

    public List<ItemPedidoUsuario> getItensPedidoUsuario() {
        return itensPedidoUsuario;
    }

    public void setItensPedidoUsuario(List<ItemPedidoUsuario> itensPedidoUsuario) {
        this.itensPedidoUsuario = itensPedidoUsuario;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changing the status here affects only this object; atualizarStatusPedidoUsuario must be
     * called afterwards for the database to see it.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getMetodoPagamento() {
        return metodoPagamento;
    }

    public void setMetodoPagamento(int metodoPagamento) {
        this.metodoPagamento = metodoPagamento;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
}
