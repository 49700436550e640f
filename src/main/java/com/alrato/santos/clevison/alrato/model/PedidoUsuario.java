/*
 * Holds one order and writes copies of it to several Firebase Realtime Database branches, each
 * keyed by some mix of user, company, a second user id and the order id. The two-argument
 * constructor fills the user and company ids and draws a fresh order id, so it, or setting the
 * three ids by hand, must come before any save, remove or update, since every path is built from
 * the getters. Each write stores the whole object through setValue(this), so every getter becomes
 * a stored field. fazerPedido and the miguxo variants chain further writes into meus_pedidos.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.util.HashMap;
import java.util.List;

public class PedidoUsuario {

    private String dataCompleta;
    /**
     * New orders start as "carrinho"; atualizarStatusPedidoUsuario sends whatever value this
     * holds, so set it before calling that method.
     */
    private String status = "carrinho";
    private String idPedidoPedidoUsuario;
    private String idUsuarioPedidoUsuario;
    private String idEmpresaPedidoUsuario;
    private String idMiguxoPedidoUsuario;
    private String nomePedidoUsuario;
    private String enderecoPedidoUsuario;
    private String urlFotoProdEscolhidoPedidoUsuario;
    private String descricaoProdEscolhidoPedidoUsuario;
    private String mesaPedidoUsuario;
    private String oQueE;


    private Integer qtdCadeirasPedidoUsuario;
    private List<ItemPedidoUsuario> itensPedidoUsuario;
    private Usuario dadosVendedor;
    private Usuario dadosUsuario;
    private EmpresaCadastro dadosEmpresa;
    private String observacao;

    /**
     * Primitive int, so an unset payment method is stored as 0, unlike total, which stays null
     * until set.
     */
    private int metodoPagamento;
    private Double total;

    /**
     * Firebase needs this empty constructor to rebuild the object from a snapshot; it leaves every
     * id null.
     */
    public PedidoUsuario() {
    }


    public PedidoUsuario(String idUsuario, String idEmpresa){
        setIdUsuarioPedidoUsuario(idUsuario);
        setIdEmpresaPedidoUsuario(idEmpresa);

        // The path here is company then user, while salvarPedidoDoUsuario writes under user then
        // company; the reference is only used to draw a key.
        DatabaseReference pedidoUsuario = ConfiguracaoFirebase.getFirebase()
                .child("pedidos_do_usuario")
                .child(idEmpresa)
                .child(idUsuario);

        // push() makes a unique, time-ordered key on the client and getKey() reads it without
        // writing anything to the database.
        String idPedido = pedidoUsuario.push().getKey();
        setIdPedidoPedidoUsuario(idPedido);
    }

    /**
     * Metodo para salvar o pedido de um Usuario Cliente.
     */
    public void salvarPedidoDoUsuario(){
        // Path is pedidos_do_usuario/user/company/order, and setValue replaces whatever sits at
        // that node.
        DatabaseReference pedidoUsuario = ConfiguracaoFirebase.getFirebase()
                .child("pedidos_do_usuario");

        pedidoUsuario.child(getIdUsuarioPedidoUsuario()).child(getIdEmpresaPedidoUsuario()).child(getIdPedidoPedidoUsuario()).setValue(this);
    }

    /**
     * Puts the order in the user's cart at meu_carrinho_usuario/user/company/order;
     * RemoverMeuCarrinhoUsuario deletes that same node.
     */
    public void AddMeuCarrinhoUsuario(){
        DatabaseReference pedidoUsuario = ConfiguracaoFirebase.getFirebase()
                .child("meu_carrinho_usuario");

        pedidoUsuario.child(getIdUsuarioPedidoUsuario()).child(getIdEmpresaPedidoUsuario()).child(getIdPedidoPedidoUsuario()).setValue(this);
    }

    /**
     * The miguxo id sits between the user and company levels, so it must be set before calling;
     * RemoverMeuCarrinhoMiguxo mirrors this path.
     */
    public void AddMeuCarrinhoMiguxo(){
        DatabaseReference pedidoUsuario = ConfiguracaoFirebase.getFirebase()
                        .child("meu_carrinho_miguxo");

        pedidoUsuario.child(getIdUsuarioPedidoUsuario())
                .child(getIdMiguxoPedidoUsuario())
                .child(getIdEmpresaPedidoUsuario())
                .child(getIdPedidoPedidoUsuario())
                .setValue(this);
    }

    /**
     * Keyed by user and order only, with no company level; fazerPedido, fazerPedidoPMiguxo and
     * fazerPedidoPaginaMiguxo all end by calling this.
     */
    public void meus_pedidos(){
        DatabaseReference meuspedidos = ConfiguracaoFirebase.getFirebase()
                .child("meus_pedidos");
        meuspedidos.child(getIdUsuarioPedidoUsuario())
                .child(getIdPedidoPedidoUsuario())
                .setValue(this);
    }

    /**
     * Writes pedidos_do_usuario/empresa/pedido, the shared order that the menu screen reads.
     */
    public void salvarPedido(){
        DatabaseReference pedidosUsuario = ConfiguracaoFirebase.getFirebase()
                .child("pedidos_do_usuario");
        pedidosUsuario.child(getIdEmpresaPedidoUsuario())
                .child(getIdPedidoPedidoUsuario())
                .setValue(this);
    }

    /**
     * Writes the order to pedidos_confirmados/company/order, the node atualizarStatusPedidoUsuario
     * later patches, then copies it to meus_pedidos. Both writes are started in that order and
     * neither is awaited.
     */
    public void fazerPedido(){
        DatabaseReference pedidosUsuarios = ConfiguracaoFirebase.getFirebase()
                .child("pedidos_confirmados");

        pedidosUsuarios.child(getIdEmpresaPedidoUsuario())
                .child(getIdPedidoPedidoUsuario())
                .setValue(this);
        meus_pedidos();
    }

    /**
     * Same two writes as fazerPedido plus a copy under pedidos_miguxo. Because
     * fazerPedidoPaginaMiguxo calls meus_pedidos as well, that node is written twice with the same
     * data.
     */
    public void fazerPedidoPMiguxo(){

        DatabaseReference pedidosUsuarios = ConfiguracaoFirebase.getFirebase()
                .child("pedidos_confirmados");

        pedidosUsuarios.child(getIdEmpresaPedidoUsuario())
                .child(getIdPedidoPedidoUsuario())
                .setValue(this);
        meus_pedidos();
        //agora salva o pedido na pagina do miguxo
        fazerPedidoPaginaMiguxo();

    }

    /**
     * Path is pedidos_miguxo/miguxo/company/order, so the miguxo id must be set before this runs.
     */
    public void fazerPedidoPaginaMiguxo(){
        DatabaseReference pedidosUsuariosMiguxo = ConfiguracaoFirebase.getFirebase()
                .child("pedidos_miguxo");

         pedidosUsuariosMiguxo.child(getIdMiguxoPedidoUsuario())
                .child(getIdEmpresaPedidoUsuario())
                .child(getIdPedidoPedidoUsuario())
                .setValue(this);
        meus_pedidos();
    }

    /**
     * Returns without touching the database when any of the three path ids is null, so an order
     * that never got its ids removes nothing.
     */
    public void RemoverMeuCarrinhoUsuario(){
        if(getIdUsuarioPedidoUsuario() == null
                || getIdEmpresaPedidoUsuario() == null
                || getIdPedidoPedidoUsuario() == null){
            return;
        }
        DatabaseReference pedidoUsuario = ConfiguracaoFirebase.getFirebase()
                .child("meu_carrinho_usuario");

        pedidoUsuario.child(getIdUsuarioPedidoUsuario())
                .child(getIdEmpresaPedidoUsuario())
                .child(getIdPedidoPedidoUsuario())
                .removeValue();
    }

    /**
     * Needs the miguxo id as well; a null in any of the four ids makes this return without
     * removing anything.
     */
    public void RemoverMeuCarrinhoMiguxo(){
        if(getIdUsuarioPedidoUsuario() == null
                || getIdMiguxoPedidoUsuario() == null
                || getIdEmpresaPedidoUsuario() == null
                || getIdPedidoPedidoUsuario() == null){
            return;
        }

        DatabaseReference pedidoMiguxo = ConfiguracaoFirebase
                        .getFirebase()
                        .child("meu_carrinho_miguxo")
                        .child(getIdUsuarioPedidoUsuario())
                        .child(getIdMiguxoPedidoUsuario())
                        .child(getIdEmpresaPedidoUsuario())
                        .child(getIdPedidoPedidoUsuario());

        pedidoMiguxo.removeValue();
    }

    /**
     * Sends only the status key through updateChildren, so the rest of the confirmed order at
     * pedidos_confirmados/company/order keeps what fazerPedido wrote. For example, items and total
     * stay as they were, and only status takes the new value.
     */
    public void atualizarStatusPedidoUsuario(){
        HashMap<String, Object> atualizaDados = new HashMap<>();
        atualizaDados.put("status", getStatus());

        DatabaseReference pedidosUsuarios = ConfiguracaoFirebase.getFirebase()
                .child("pedidos_confirmados");

        pedidosUsuarios.child(getIdEmpresaPedidoUsuario())
                .child(getIdPedidoPedidoUsuario())
                .updateChildren(atualizaDados);
    }

    /**
     * Writes under pedidos_comprados_como_usuario/company/order. PedidosCompradosComoUsuario uses
     * the same root with the two keys in the opposite order, so the two methods fill different
     * nodes.
     */
    public void PedidosVendidosParaUsuario(){
        DatabaseReference pedidosCompradosUsuario = ConfiguracaoFirebase.getFirebase()
                .child("pedidos_comprados_como_usuario");

        pedidosCompradosUsuario.child(getIdEmpresaPedidoUsuario())
                .child(getIdPedidoPedidoUsuario())
                .setValue(this);
    }

    public void PedidosCompradosComoUsuario(){
        DatabaseReference pedidoComprado = ConfiguracaoFirebase.getFirebase()
                .child("pedidos_comprados_como_usuario");
        pedidoComprado.child(getIdPedidoPedidoUsuario())
                .child(getIdEmpresaPedidoUsuario())
                .setValue(this);
    }

    public String getoQueE() {
        return oQueE;
    }

    public void setoQueE(String oQueE) {
        this.oQueE = oQueE;
    }

    public Usuario getDadosVendedor() {
        return dadosVendedor;
    }

    public void setDadosVendedor(Usuario dadosVendedor) {
        this.dadosVendedor = dadosVendedor;
    }

    public String getIdMiguxoPedidoUsuario() {
        return idMiguxoPedidoUsuario;
    }

    public void setIdMiguxoPedidoUsuario(String idMiguxoPedidoUsuario) {
        this.idMiguxoPedidoUsuario = idMiguxoPedidoUsuario;
    }

    public String getDataCompleta() {
        return dataCompleta;
    }

    public void setDataCompleta(String dataCompleta) {
        this.dataCompleta = dataCompleta;
    }

    public EmpresaCadastro getDadosEmpresa() {
        return dadosEmpresa;
    }

    public void setDadosEmpresa(EmpresaCadastro dadosEmpresa) {
        this.dadosEmpresa = dadosEmpresa;
    }

    public Usuario getDadosUsuario() {
        return dadosUsuario;
    }

    public void setDadosUsuario(Usuario dadosUsuario) {
        this.dadosUsuario = dadosUsuario;
    }

    public Integer getQtdCadeirasPedidoUsuario() {
        return qtdCadeirasPedidoUsuario;
    }

    public void setQtdCadeirasPedidoUsuario(Integer qtdCadeirasPedidoUsuario) {
        this.qtdCadeirasPedidoUsuario = qtdCadeirasPedidoUsuario;
    }

    public String getMesaPedidoUsuario() {
        return mesaPedidoUsuario;
    }

    public void setMesaPedidoUsuario(String mesaPedidoUsuario) {
        this.mesaPedidoUsuario = mesaPedidoUsuario;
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
