/*
 * Holds one company product and writes the whole object, through the Firebase Realtime Database,
 * to four trees so it can be read by owner and category, by owner alone, globally by product id,
 * and by country, state and city. The constructor takes a new push key under
 * produtosAtivosEmpresas, so each instance starts with its own id until setIdProdutoEmpresa
 * replaces it. salvarDadosProduto writes the category copy first, then the owner and global
 * copies, then the city copy, and last patches qtdCategoria on the matching category node.
 * removerProduto deletes the same four product paths. The owner, category, id and location fields
 * must be set before either call, since each one becomes a path segment.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * setValue(this) maps the object through its getters, so every getter here becomes a stored
 * property, and adding a getter adds a field to all four copies.
 */
public class ProdutosEmpresas implements Serializable {

    /*
    MODEL PARA OS PRODUTOS DA TODAS AS EMPRESAS

     */

    private String idCategoraProdutoEmpresa;
    /**
     * Generated in the constructor; it is the last key in every product path and the only key
     * under produtosParaOMundo, so two instances sharing an id overwrite each other's copies.
     */
    private String idProdutoEmpresa;
    /**
     * First path segment under produtosAtivosEmpresas, produtosParaConsultaEmpresas and
     * categoriaAtivasEmpresas.
     */
    private String idUsuarioEmpresa;
    private String categoriaProdutoEmpresa;
    private String NomeProdutoEmpresa;
    private String DescricaoProdutoEmpresa;
    /**
     * Kept upper-case by its setter, so anything compared against it has to be upper-cased the
     * same way.
     */
    private String NomeParaFiltroProdutoEmpresa;
    private String PrecoProdutoEmpresa;
    private String taxaEntregaProdutoEmpresa;
    /**
     * The only numeric price; the price, discount and delivery-fee fields beside it are strings.
     */
    private Double PrecoProdutoSemRSEmpresa;
    private String tipoProdutoEmpresa;
    private List<String> fotosProdutoEmpresa;
    private String tamanhoProdutoEmpresa;
    private String corProdutoEmpresa;
    private String generoProdutoEmpresa;
    private String tempoEntregaProdutoEmpresa;
    private String qtdadeDisponivelProdutoEmpresa;
    private String urlImagemProdutoEmpresa;
    private String PrecoComDescontoProdutoEmpresa;
    private String TelefoneProdutoEmpresa;
    private String lojaProdutoEmpresa;
    private String estadoProdutoEmpresa;
    private String cidadeProdutoEmpresa;
    private String paisProdutoEmpresa;
    private String CNPJProdutoEmpresa;
    private String enderecoCompletoEmpresa;
    private String cepProdutoEmpresa;
    /**
     * Used whole as a segment under produtosAtivosEmpresas, but with a leading cat-Loja- stripped
     * under categoriaAtivasEmpresas.
     */
    private String idCatPai;
    private String dataDeCadastroProduto;
    /**
     * Integer wrappers, so an unset count stays null and is not stored, rather than being written
     * as 0.
     */
    private Integer prodEstoque, prodQuant, prodVendidos;
    /**
     * Sent unchanged by atualizarQtdCategoria, because this class never computes it; the new count
     * has to be set before saving. A null value makes the update remove qtdCategoria from the
     * category node, since a null write deletes in Firebase.
     */
    private Integer qtdCategoria;
    private String primeiraFoto;
    private String categoriaDaEmpresa;
    private String fFraseEmp;
    private String ePromocaoProdutoEmpresa;
    /**
     * Primitive longs, so an unset value is stored as 0 rather than left out.
     */
    private long timeend, timestart;
    private String tipoCadastroProd, codProduto;
    private String tamCamP, tamCamM, tamCamG, tamCamGG, tamCamEG;
    /**
     * Serialized as a nested object inside each product copy, so every copy carries the company
     * data as it was at save time.
     */
    private EmpresaCadastro dadosEmpresa;
    private String permitirConsultor;

    private String idVendedor;
    private ItemPedidoUsuario itemPedido;

    /**
     * push().getKey() only builds a key on the client and writes nothing. Every instance therefore
     * takes a fresh key first, even one that setters later fill with an existing id.
     */
    public ProdutosEmpresas() {
        DatabaseReference produtosEmpresas = ConfiguracaoFirebase.getFirebase().child("produtosAtivosEmpresas");
        setIdProdutoEmpresa(produtosEmpresas.push().getKey());
    }

    /**
     * Each write is sent on its own with no completion listener, so this returns before the server
     * confirms any of them.
     */
    public void salvarDadosProduto() {
        DatabaseReference produtosEmpresas = ConfiguracaoFirebase.getFirebase().child("produtosAtivosEmpresas");

        // Example: owner u1, idCatPai cat-Loja-roupas, category c9 and product p5 give
        // produtosAtivosEmpresas/u1/cat-Loja-roupas/c9/p5.
        produtosEmpresas.child(getIdUsuarioEmpresa())
                .child(getIdCatPai())
                .child(getIdCategoraProdutoEmpresa())
                .child(this.getIdProdutoEmpresa())
                .setValue(this);

        salvaProdutoParaUsuario();

        salvaProdutoParaCidade();

        // Run last; it only patches the count and writes no product data.
        atualizarQtdCategoria();
    }

    /**
     * Patches qtdCategoria on categoriaAtivasEmpresas/{owner}/{idCatPai without
     * prefix}/{category}, leaving the other children of that node as they are.
     */
    public void atualizarQtdCategoria(){
        DatabaseReference categoriasRef = ConfiguracaoFirebase.getFirebase().child("categoriaAtivasEmpresas");

        DatabaseReference updateCategoria = categoriasRef.child(getIdUsuarioEmpresa())
                .child(getIdCatPai().replaceFirst("^cat-Loja-", ""))
                .child(getIdCategoraProdutoEmpresa());

        Map<String, Object> updates = new HashMap<>();
        // The leading slash makes this a path relative to updateCategoria, so the key targets its
        // qtdCategoria child.
        updates.put("/qtdCategoria", getQtdCategoria());

        // updateChildren merges only the listed keys, whereas setValue would replace the whole
        // category node.
        updateCategoria.updateChildren(updates);
    }

    /**
     * Writes under minhaCidadeProdutos/{pais}/{estado}/{cidade}/{id}. The location strings are
     * used as given, so the same city spelled two ways lands in two separate branches.
     */
    public void salvaProdutoParaCidade(){
        DatabaseReference produtosCidades = ConfiguracaoFirebase.getFirebase().child("minhaCidadeProdutos");

        produtosCidades.child(getPaisProdutoEmpresa())
                .child(getEstadoProdutoEmpresa())
                .child(getCidadeProdutoEmpresa())
                .child(getIdProdutoEmpresa())
                .setValue(this);
    }

    /**
     * Writes the copy keyed by owner and then product id, plus the global copy below.
     */
    public void salvaProdutoParaUsuario(){
        DatabaseReference usuariosProdutos = ConfiguracaoFirebase.getFirebase().child("produtosParaConsultaEmpresas");

        usuariosProdutos.child(getIdUsuarioEmpresa()).child(getIdProdutoEmpresa()).setValue(this);
        // The same copy, keyed by product id only, is the list of all products that LojaFragment
        // and PesquisaProdutosDoMundoFragment read.
        ConfiguracaoFirebase.getFirebase().child("produtosParaOMundo").child(getIdProdutoEmpresa()).setValue(this);
    }

    /**
     * Deletes produtosAtivosEmpresas/{idUsuarioEmpresa}/{idCatPai}/{idCategoraProdutoEmpresa}/{idProdutoEmpresa} and the copies under
     * produtosParaConsultaEmpresas, produtosParaOMundo and minhaCidadeProdutos.
     */
    public void removerProduto(){
        DatabaseReference produtosEmpresas = ConfiguracaoFirebase.getFirebase().child("produtosAtivosEmpresas");

        produtosEmpresas.child(getIdUsuarioEmpresa()).child(getIdCatPai()).child(getIdCategoraProdutoEmpresa())
                .child(getIdProdutoEmpresa()).removeValue();

        ConfiguracaoFirebase.getFirebase().child("produtosParaConsultaEmpresas")
                .child(getIdUsuarioEmpresa()).child(getIdProdutoEmpresa()).removeValue();
        ConfiguracaoFirebase.getFirebase().child("produtosParaOMundo").child(getIdProdutoEmpresa()).removeValue();
        // The location fields must still hold the values used when the product was saved; if the
        // city has changed since, this targets a path with no copy and the old city copy remains.
        // Removal leaves qtdCategoria on the category node as it was.
        ConfiguracaoFirebase.getFirebase().child("minhaCidadeProdutos").child(getPaisProdutoEmpresa())
                .child(getEstadoProdutoEmpresa()).child(getCidadeProdutoEmpresa())
                .child(getIdProdutoEmpresa()).removeValue();

    }

    public String getPermitirConsultor() {
        return permitirConsultor;
    }

    public void setPermitirConsultor(String permitirConsultor) {
        this.permitirConsultor = permitirConsultor;
    }

    public String getIdVendedor() {
        return idVendedor;
    }

    public void setIdVendedor(String idVendedor) {
        this.idVendedor = idVendedor;
    }

    public ItemPedidoUsuario getItemPedido() {
        return itemPedido;
    }

    public void setItemPedido(ItemPedidoUsuario itemPedido) {
        this.itemPedido = itemPedido;
    }

    public String getPrimeiraFoto() {
        return primeiraFoto;
    }

    public void setPrimeiraFoto(String primeiraFoto) {
        this.primeiraFoto = primeiraFoto;
    }

    public EmpresaCadastro getDadosEmpresa() {
        return dadosEmpresa;
    }

    public void setDadosEmpresa(EmpresaCadastro dadosEmpresa) {
        this.dadosEmpresa = dadosEmpresa;
    }

    public long getTimestart() {
        return timestart;
    }

    public void setTimestart(long timestart) {
        this.timestart = timestart;
    }

    public long getTimeend() {
        return timeend;
    }

    public void setTimeend(long timeend) {
        this.timeend = timeend;
    }

    public String getePromocaoProdutoEmpresa() {
        return ePromocaoProdutoEmpresa;
    }

    public void setePromocaoProdutoEmpresa(String ePromocaoProdutoEmpresa) {
        this.ePromocaoProdutoEmpresa = ePromocaoProdutoEmpresa;
    }

    /**
     * Declared among the accessors, but stored like the other fields through its getter.
     */
    private String totalAPagarProdutoEmpresa;

    public String getTotalAPagarProdutoEmpresa() {
        return totalAPagarProdutoEmpresa;
    }

    public void setTotalAPagarProdutoEmpresa(String totalAPagarProdutoEmpresa) {
        this.totalAPagarProdutoEmpresa = totalAPagarProdutoEmpresa;
    }

    public String getTipoCadastroProd() {
        return tipoCadastroProd;
    }

    public void setTipoCadastroProd(String tipoCadastroProd) {
        this.tipoCadastroProd = tipoCadastroProd;
    }

    public String getCodProduto() {
        return codProduto;
    }

    public void setCodProduto(String codProduto) {
        this.codProduto = codProduto;
    }

    public String getTamCamP() {
        return tamCamP;
    }

    public void setTamCamP(String tamCamP) {
        this.tamCamP = tamCamP;
    }

    public String getTamCamM() {
        return tamCamM;
    }

    public void setTamCamM(String tamCamM) {
        this.tamCamM = tamCamM;
    }

    public String getTamCamG() {
        return tamCamG;
    }

    public void setTamCamG(String tamCamG) {
        this.tamCamG = tamCamG;
    }

    public String getTamCamGG() {
        return tamCamGG;
    }

    public void setTamCamGG(String tamCamGG) {
        this.tamCamGG = tamCamGG;
    }

    public String getTamCamEG() {
        return tamCamEG;
    }

    public void setTamCamEG(String tamCamEG) {
        this.tamCamEG = tamCamEG;
    }

    public String getCategoriaDaEmpresa() {
        return categoriaDaEmpresa;
    }

    public void setCategoriaDaEmpresa(String categoriaDaEmpresa) {
        this.categoriaDaEmpresa = categoriaDaEmpresa;
    }

    public String getfFraseEmp() {
        return fFraseEmp;
    }

    public void setfFraseEmp(String fFraseEmp) {
        this.fFraseEmp = fFraseEmp;
    }

    public String getCNPJProdutoEmpresa() {
        return CNPJProdutoEmpresa;
    }

    public void setCNPJProdutoEmpresa(String CNPJProdutoEmpresa) {
        this.CNPJProdutoEmpresa = CNPJProdutoEmpresa;
    }

    public String getTaxaEntregaProdutoEmpresa() {
        return taxaEntregaProdutoEmpresa;
    }

    public void setTaxaEntregaProdutoEmpresa(String taxaEntregaProdutoEmpresa) {
        this.taxaEntregaProdutoEmpresa = taxaEntregaProdutoEmpresa;
    }

    public Integer getQtdCategoria() {
        return qtdCategoria;
    }

    public void setQtdCategoria(Integer qtdCategoria) {
        this.qtdCategoria = qtdCategoria;
    }

    public Integer getProdQuant() {
        return prodQuant;
    }

    public void setProdQuant(Integer prodQuant) {
        this.prodQuant = prodQuant;
    }

    public Integer getProdVendidos() {
        return prodVendidos;
    }

    public void setProdVendidos(Integer prodVendidos) {
        this.prodVendidos = prodVendidos;
    }

    public Integer getProdEstoque() {
        return prodEstoque;
    }

    public void setProdEstoque(Integer prodEstoque) {
        this.prodEstoque = prodEstoque;
    }

    public String getCepProdutoEmpresa() {
        return cepProdutoEmpresa;
    }

    public void setCepProdutoEmpresa(String cepProdutoEmpresa) {
        this.cepProdutoEmpresa = cepProdutoEmpresa;
    }

    public String getEnderecoCompletoEmpresa() {
        return enderecoCompletoEmpresa;
    }

    public void setEnderecoCompletoEmpresa(String enderecoCompletoEmpresa) {
        this.enderecoCompletoEmpresa = enderecoCompletoEmpresa;
    }

    public Double getPrecoProdutoSemRSEmpresa() {
        return PrecoProdutoSemRSEmpresa;
    }

    public void setPrecoProdutoSemRSEmpresa(Double precoProdutoSemRSEmpresa) {
        PrecoProdutoSemRSEmpresa = precoProdutoSemRSEmpresa;
    }

    public String getIdCatPai() {
        return idCatPai;
    }

    public void setIdCatPai(String idCatPai) {
        this.idCatPai = idCatPai;
    }

    public String getDataDeCadastroProduto() {
        return dataDeCadastroProduto;
    }

    public void setDataDeCadastroProduto(String dataDeCadastroProduto) {
        this.dataDeCadastroProduto = dataDeCadastroProduto;
    }

    /**
     * The same list reference is stored and returned, so changes made to it after the setter call
     * show up in the next save.
     */
    public List<String> getFotosProdutoEmpresa() {
        return fotosProdutoEmpresa;
    }

    public void setFotosProdutoEmpresa(List<String> fotosProdutoEmpresa) {
        this.fotosProdutoEmpresa = fotosProdutoEmpresa;
    }

    public String getPaisProdutoEmpresa() {
        return paisProdutoEmpresa;
    }

    public void setPaisProdutoEmpresa(String paisProdutoEmpresa) {
        this.paisProdutoEmpresa = paisProdutoEmpresa;
    }

    public String getEstadoProdutoEmpresa() {
        return estadoProdutoEmpresa;
    }

    public void setEstadoProdutoEmpresa(String estadoProdutoEmpresa) {
        this.estadoProdutoEmpresa = estadoProdutoEmpresa;
    }

    public String getCidadeProdutoEmpresa() {
        return cidadeProdutoEmpresa;
    }

    public void setCidadeProdutoEmpresa(String cidadeProdutoEmpresa) {
        this.cidadeProdutoEmpresa = cidadeProdutoEmpresa;
    }

    public String getLojaProdutoEmpresa() {
        return lojaProdutoEmpresa;
    }

    public void setLojaProdutoEmpresa(String lojaProdutoEmpresa) {
        this.lojaProdutoEmpresa = lojaProdutoEmpresa;
    }

    public String getTipoProdutoEmpresa() {
        return tipoProdutoEmpresa;
    }

    public void setTipoProdutoEmpresa(String tipoProdutoEmpresa) {
        this.tipoProdutoEmpresa = tipoProdutoEmpresa;
    }

    public String getTamanhoProdutoEmpresa() {
        return tamanhoProdutoEmpresa;
    }

    public void setTamanhoProdutoEmpresa(String tamanhoProdutoEmpresa) {
        this.tamanhoProdutoEmpresa = tamanhoProdutoEmpresa;
    }

    public String getCorProdutoEmpresa() {
        return corProdutoEmpresa;
    }

    public void setCorProdutoEmpresa(String corProdutoEmpresa) {
        this.corProdutoEmpresa = corProdutoEmpresa;
    }

    public String getGeneroProdutoEmpresa() {
        return generoProdutoEmpresa;
    }

    public void setGeneroProdutoEmpresa(String generoProdutoEmpresa) {
        this.generoProdutoEmpresa = generoProdutoEmpresa;
    }

    public String getTempoEntregaProdutoEmpresa() {
        return tempoEntregaProdutoEmpresa;
    }

    public void setTempoEntregaProdutoEmpresa(String tempoEntregaProdutoEmpresa) {
        this.tempoEntregaProdutoEmpresa = tempoEntregaProdutoEmpresa;
    }

    public String getQtdadeDisponivelProdutoEmpresa() {
        return qtdadeDisponivelProdutoEmpresa;
    }

    public void setQtdadeDisponivelProdutoEmpresa(String qtdadeDisponivelProdutoEmpresa) {
        this.qtdadeDisponivelProdutoEmpresa = qtdadeDisponivelProdutoEmpresa;
    }

    public String getNomeParaFiltroProdutoEmpresa() {
        return NomeParaFiltroProdutoEmpresa;
    }

    /**
     * Upper-cases with the default locale, so camisa azul becomes CAMISA AZUL. A null argument
     * throws NullPointerException.
     */
    public void setNomeParaFiltroProdutoEmpresa(String nomeParaFiltroProdutoEmpresa) {
        NomeParaFiltroProdutoEmpresa = nomeParaFiltroProdutoEmpresa.toUpperCase();
    }

    public String getCategoriaProdutoEmpresa() {
        return categoriaProdutoEmpresa;
    }

    public void setCategoriaProdutoEmpresa(String categoriaProdutoEmpresa) {
        this.categoriaProdutoEmpresa = categoriaProdutoEmpresa;
    }

    public String getIdCategoraProdutoEmpresa() {
        return idCategoraProdutoEmpresa;
    }

    public void setIdCategoraProdutoEmpresa(String idCategoraProdutoEmpresa) {
        this.idCategoraProdutoEmpresa = idCategoraProdutoEmpresa;
    }

    public String getIdProdutoEmpresa() {
        return idProdutoEmpresa;
    }

    public void setIdProdutoEmpresa(String idProdutoEmpresa) {
        this.idProdutoEmpresa = idProdutoEmpresa;
    }

    public String getIdUsuarioEmpresa() {
        return idUsuarioEmpresa;
    }

    public void setIdUsuarioEmpresa(String idUsuarioEmpresa) {
        this.idUsuarioEmpresa = idUsuarioEmpresa;
    }

    public String getUrlImagemProdutoEmpresa() {
        return urlImagemProdutoEmpresa;
    }

    public void setUrlImagemProdutoEmpresa(String urlImagemProdutoEmpresa) {
        this.urlImagemProdutoEmpresa = urlImagemProdutoEmpresa;
    }

    public String getNomeProdutoEmpresa() {
        return NomeProdutoEmpresa;
    }

    public void setNomeProdutoEmpresa(String nomeProdutoEmpresa) {
        NomeProdutoEmpresa = nomeProdutoEmpresa;
    }

    public String getDescricaoProdutoEmpresa() {
        return DescricaoProdutoEmpresa;
    }

    public void setDescricaoProdutoEmpresa(String descricaoProdutoEmpresa) {
        DescricaoProdutoEmpresa = descricaoProdutoEmpresa;
    }

    public String getPrecoProdutoEmpresa() {
        return PrecoProdutoEmpresa;
    }

    public void setPrecoProdutoEmpresa(String precoProdutoEmpresa) {
        PrecoProdutoEmpresa = precoProdutoEmpresa;
    }

    public String getPrecoComDescontoProdutoEmpresa() {
        return PrecoComDescontoProdutoEmpresa;
    }

    public void setPrecoComDescontoProdutoEmpresa(String precoComDescontoProdutoEmpresa) {
        PrecoComDescontoProdutoEmpresa = precoComDescontoProdutoEmpresa;
    }

    public String getTelefoneProdutoEmpresa() {
        return TelefoneProdutoEmpresa;
    }

    public void setTelefoneProdutoEmpresa(String telefoneProdutoEmpresa) {
        TelefoneProdutoEmpresa = telefoneProdutoEmpresa;
    }
}
