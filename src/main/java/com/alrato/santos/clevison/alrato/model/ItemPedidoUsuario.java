/*
 * Models one ordered product line: a product id, name, description, quantity and price, with the
 * company and customer it relates to, and extends ProdutosEmpresas. It saves itself to two
 * Firebase Realtime Database trees keyed by company id, order id and item id, one of them also
 * keyed by user id. Several inherited accessors are overridden to use fields kept in this class. A
 * static helper counts how many items in a list carry a given order id.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.util.List;

public class ItemPedidoUsuario extends ProdutosEmpresas {

    private String idMiguxoPedidoUsuario;
    private EmpresaCadastro dadosEmpresa;
    private Usuario dadosCliente;

    private String itensPedidoUsuario;

    private Double precoProdutoSemRSEmpresa;
    private String primeiraFoto;
    private List<String> fotosProdutoEmpresa;

    private String IdItemPedidoUsuario;

    private String IdEmpresaItemPedidoUsuario; // id emmpresa como id pedido pertence a uma empresa
    private String IdPedidoItemPedidoUsuario; // id pedido
    private String idUsuarioItemPedidoUsuario;

    private String bairroProdutoItemPedidoUsuario;
    private String idProdutoItemPedidoUsuario; // identificará que tal produto foi comprado
    private String nomeProdutoItemPedidoUsuario;

    /**
     * An int, so it defaults to 0 until set.
     */
    private int quantidadeItemPedidoUsuario; // será qunto comprei de um produto

    /**
     * The price is kept here as a String, beside the Double in precoProdutoSemRSEmpresa; both are
     * stored with the item.
     */
    private String precoItemPedidoUsuario;

    private String descricaoProdutoItemPedidoUsuario; // recebe de descricao do produto

    public void salvaItemPedidoPorUsuario(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        // With company "e1", order "p1", user "u1" and item "i1" this resolves to
        // pedidos_por_usuario/e1/p1/u1/itensPedidoUsuario/i1. The four ids are read straight from
        // the fields, so all must be set first.
        DatabaseReference itensPedido = firebaseRef.child("pedidos_por_usuario")
                .child(IdEmpresaItemPedidoUsuario)
                .child(IdPedidoItemPedidoUsuario)
                .child(idUsuarioItemPedidoUsuario)
                .child("itensPedidoUsuario")
                .child( IdItemPedidoUsuario );

        // Writes the whole item as one node, replacing any item already saved under the same id at
        // that path.
        itensPedido.setValue( this );

    }
    public void salvarItemPedito(){ // salvar o item o pedido de forma em geral apra empresa

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        // Unlike salvaItemPedidoPorUsuario there is no user level: the same ids give
        // pedidos_do_usuario/e1/p1/itensPedidoUsuario/i1. The two trees are separate, so an item
        // saved through one method does not appear in the other tree.
        DatabaseReference itensPedido = firebaseRef.child("pedidos_do_usuario")
                .child(IdEmpresaItemPedidoUsuario)
                .child(IdPedidoItemPedidoUsuario)
                .child("itensPedidoUsuario")
                .child( IdItemPedidoUsuario );

        itensPedido.setValue( this );

    }

    public String getIdMiguxoPedidoUsuario() {
        return idMiguxoPedidoUsuario;
    }

    public void setIdMiguxoPedidoUsuario(String idMiguxoPedidoUsuario) {
        this.idMiguxoPedidoUsuario = idMiguxoPedidoUsuario;
    }

    /**
     * These overrides keep their values in this class's own fields, so callers and the Firebase
     * serializer read the copy held here through the overriding getters.
     */
    @Override
    public EmpresaCadastro getDadosEmpresa() {
        return dadosEmpresa;
    }

    @Override
    public void setDadosEmpresa(EmpresaCadastro dadosEmpresa) {
        this.dadosEmpresa = dadosEmpresa;
    }

    public Usuario getDadosCliente() {
        return dadosCliente;
    }

    public void setDadosCliente(Usuario dadosCliente) {
        this.dadosCliente = dadosCliente;
    }

    @Override
    public Double getPrecoProdutoSemRSEmpresa() {
        return precoProdutoSemRSEmpresa;
    }

    @Override
    public void setPrecoProdutoSemRSEmpresa(Double precoProdutoSemRSEmpresa) {
        this.precoProdutoSemRSEmpresa = precoProdutoSemRSEmpresa;
    }

    @Override
    public String getPrimeiraFoto() {
        return primeiraFoto;
    }

    @Override
    public void setPrimeiraFoto(String primeiraFoto) {
        this.primeiraFoto = primeiraFoto;
    }

    @Override
    public List<String> getFotosProdutoEmpresa() {
        return fotosProdutoEmpresa;
    }

    @Override
    public void setFotosProdutoEmpresa(List<String> fotosProdutoEmpresa) {
        this.fotosProdutoEmpresa = fotosProdutoEmpresa;
    }

    public String getItensPedidoUsuario() {
        return itensPedidoUsuario;
    }

    public void setItensPedidoUsuario(String itensPedidoUsuario) {
        this.itensPedidoUsuario = itensPedidoUsuario;
    }

    public String getIdItemPedidoUsuario() {
        return IdItemPedidoUsuario;
    }

    public void setIdItemPedidoUsuario(String idItemPedidoUsuario) {
        IdItemPedidoUsuario = idItemPedidoUsuario;
    }

    public String getIdEmpresaItemPedidoUsuario() {
        return IdEmpresaItemPedidoUsuario;
    }

    public void setIdEmpresaItemPedidoUsuario(String idEmpresaItemPedidoUsuario) {
        IdEmpresaItemPedidoUsuario = idEmpresaItemPedidoUsuario;
    }

    public String getIdPedidoItemPedidoUsuario() {
        return IdPedidoItemPedidoUsuario;
    }

    public void setIdPedidoItemPedidoUsuario(String idPedidoItemPedidoUsuario) {
        IdPedidoItemPedidoUsuario = idPedidoItemPedidoUsuario;
    }

    public String getIdUsuarioItemPedidoUsuario() {
        return idUsuarioItemPedidoUsuario;
    }

    public void setIdUsuarioItemPedidoUsuario(String idUsuarioItemPedidoUsuario) {
        this.idUsuarioItemPedidoUsuario = idUsuarioItemPedidoUsuario;
    }

    public String getBairroProdutoItemPedidoUsuario() {
        return bairroProdutoItemPedidoUsuario;
    }

    public void setBairroProdutoItemPedidoUsuario(String bairroProdutoItemPedidoUsuario) {
        this.bairroProdutoItemPedidoUsuario = bairroProdutoItemPedidoUsuario;
    }

    public String getIdProdutoItemPedidoUsuario() {
        return idProdutoItemPedidoUsuario;
    }

    public void setIdProdutoItemPedidoUsuario(String idProdutoItemPedidoUsuario) {
        this.idProdutoItemPedidoUsuario = idProdutoItemPedidoUsuario;
    }

    public String getNomeProdutoItemPedidoUsuario() {
        return nomeProdutoItemPedidoUsuario;
    }

    public void setNomeProdutoItemPedidoUsuario(String nomeProdutoItemPedidoUsuario) {
        this.nomeProdutoItemPedidoUsuario = nomeProdutoItemPedidoUsuario;
    }

    public int getQuantidadeItemPedidoUsuario() {
        return quantidadeItemPedidoUsuario;
    }

    public void setQuantidadeItemPedidoUsuario(int quantidadeItemPedidoUsuario) {
        this.quantidadeItemPedidoUsuario = quantidadeItemPedidoUsuario;
    }

    public String getPrecoItemPedidoUsuario() {
        return precoItemPedidoUsuario;
    }

    public void setPrecoItemPedidoUsuario(String precoItemPedidoUsuario) {
        this.precoItemPedidoUsuario = precoItemPedidoUsuario;
    }

    public String getDescricaoProdutoItemPedidoUsuario() {
        return descricaoProdutoItemPedidoUsuario;
    }

    public void setDescricaoProdutoItemPedidoUsuario(String descricaoProdutoItemPedidoUsuario) {
        this.descricaoProdutoItemPedidoUsuario = descricaoProdutoItemPedidoUsuario;
    }

    /** How many of the given items belong to the order idDoPedido. */
    public static int contarItensDoPedido(List<ItemPedidoUsuario> itens, String idDoPedido) {
        int total = 0;
        for (ItemPedidoUsuario item : itens) {
            // Checking idDoPedido for null first makes a null order id count nothing, and equals
            // on it means items whose order id is null never match. For items with order ids "p1",
            // "p2" and "p1", asking for "p1" returns 2; an empty list returns 0.
            if (idDoPedido != null && idDoPedido.equals(item.getIdPedidoItemPedidoUsuario())) {
                total++;
            }
        }
        return total;
    }
}
