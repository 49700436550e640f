/*
 * Bundles a product chosen for resale with copies of the company, product and seller objects and
 * the ids needed to find the original product. salvarProdutoParaRevender writes the whole object
 * to produtosQueRevendo/{idMeuID}/{idProdutoAdicionado}, so both ids must be set before it is
 * called.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class ProdutosQueRevendo  implements Serializable {

    /*
    Produtos que o Consultor deseja unir para revender,
     */

    private EmpresaCadastro dadosEmpresa;
    /**
     * A full ProdutosEmpresas nested in the save, so this record stores its own copy of every
     * product field.
     */
    private ProdutosEmpresas dadosProduto;

    private Usuario dadosVendedor;

    //RECEBE O ID DE BUSCA DO PRODUTO PARA EMPRESA
    private String idProdutoEmpresa;
    /**
     * Second path segment; saving again with the same value overwrites the earlier entry under
     * that idMeuID.
     */
    private String idProdutoAdicionado;

    private String idUsuarioEmpresa;
    /**
     * First path segment when saving; every entry saved with the same value is grouped under it.
     */
    private String idMeuID;
    private String categoriaProdutoEmpresa;

    private String categoriaDaEmpresa;

    /**
     * Unlike ProdutosEmpresas, no key is generated here, so the caller supplies
     * idProdutoAdicionado.
     */
    public ProdutosQueRevendo() {
    }

    /**
     * setValue replaces anything already stored at that path with this object.
     */
    public void salvarProdutoParaRevender(){
        DatabaseReference produtosParaRevender = ConfiguracaoFirebase.getFirebase().child("produtosQueRevendo");

        produtosParaRevender.child(getIdMeuID()).child(getIdProdutoAdicionado()).setValue(this);
    }

    public Usuario getDadosVendedor() {
        return dadosVendedor;
    }

    public void setDadosVendedor(Usuario dadosVendedor) {
        this.dadosVendedor = dadosVendedor;
    }

    public String getIdProdutoEmpresa() {
        return idProdutoEmpresa;
    }

    public void setIdProdutoEmpresa(String idProdutoEmpresa) {
        this.idProdutoEmpresa = idProdutoEmpresa;
    }

    public String getIdProdutoAdicionado() {
        return idProdutoAdicionado;
    }

    public void setIdProdutoAdicionado(String idProdutoAdicionado) {
        this.idProdutoAdicionado = idProdutoAdicionado;
    }

    public EmpresaCadastro getDadosEmpresa() {
        return dadosEmpresa;
    }

    public void setDadosEmpresa(EmpresaCadastro dadosEmpresa) {
        this.dadosEmpresa = dadosEmpresa;
    }

    public String getIdUsuarioEmpresa() {
        return idUsuarioEmpresa;
    }

    public void setIdUsuarioEmpresa(String idUsuarioEmpresa) {
        this.idUsuarioEmpresa = idUsuarioEmpresa;
    }

    public String getIdMeuID() {
        return idMeuID;
    }

    public void setIdMeuID(String idMeuID) {
        this.idMeuID = idMeuID;
    }

    public String getCategoriaProdutoEmpresa() {
        return categoriaProdutoEmpresa;
    }

    public void setCategoriaProdutoEmpresa(String categoriaProdutoEmpresa) {
        this.categoriaProdutoEmpresa = categoriaProdutoEmpresa;
    }

    public String getCategoriaDaEmpresa() {
        return categoriaDaEmpresa;
    }

    public void setCategoriaDaEmpresa(String categoriaDaEmpresa) {
        this.categoriaDaEmpresa = categoriaDaEmpresa;
    }

    public ProdutosEmpresas getDadosProduto() {
        return dadosProduto;
    }

    public void setDadosProduto(ProdutosEmpresas dadosProduto) {
        this.dadosProduto = dadosProduto;
    }
}
