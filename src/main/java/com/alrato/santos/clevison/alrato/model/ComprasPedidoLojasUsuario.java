/*
 * Models one item that a logged-in user takes from a store, and spreads it over several Firebase
 * Realtime Database trees. Each new instance gets a push key as idMinhaCompra. That key names the
 * item's node in the cart (meuCarrinhoInLojas), in the store's order feed
 * (notiCompraClientesInLojas) and in the per-client purchase list
 * (notiListaCliPedidos/prodComprados). salvarMeuItemNoCrrinho saves the full item and then a store
 * summary through salvarEmpNoCrrinho. meuProdutoComprarNotificarEmpresa saves the item to the
 * order feed, then calls salvarCliInLista and meuProdutoPorUsuarioComprarNotificarEmpresa, and the
 * latter calls salvarCliInLista again. Full saves use setValue(this), while summaries use
 * updateChildren with a few copied fields.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;

import java.util.HashMap;
import java.util.Map;

public class ComprasPedidoLojasUsuario {
    private String statusProduto;
    private String DescricaoProdutoEmpresa;
    private String NomeParaFiltroProdutoEmpresa;
    private String PrecoProdutoEmpresa;
    private String PrecoComDescontoProdutoEmpresa;
    private String NomeProdutoEmpresa;
    private String qtdadeDisponivelProdutoEmpresa;
    private String tempoEntregaProdutoEmpresa;
    private String taxaEntregaProdutoEmpresa;
    private String corProdutoEmpresa;
    private String generoProdutoEmpresa;
    private String tamanhoProdutoEmpresa;
    private String tipoProdutoEmpresa;
    private String categoriaProdutoEmpresa;
    private String urlImagemProdutoEmpresa;
    /**
     * Country, the first segment after the fixed prefixes in every notification path.
     */
    private String paisProdutoEmpresa;
    private String estadoProdutoEmpresa;
    private String cidadeProdutoEmpresa;
    private String cepProdutoEmpresa;
    private String TelefoneProdutoEmpresa;
    private String enderecoCompletoEmpresa;
    private String CNPJProdutoEmpresa;
    private String lojaProdutoEmpresa;
    /**
     * The only price held as a number; the other price fields are strings.
     */
    private Double PrecoProdutoSemRSEmpresa;
    /**
     * Set by the constructor and used as this item's key in each tree the class writes to.
     */
    private String idMinhaCompra;
    /**
     * The two cart methods fill this from UsuarioFirebase.getIdentificadorUsuario. The
     * notification methods only read it, so it must already be set before
     * meuProdutoComprarNotificarEmpresa runs.
     */
    private String idUsuarioLogado;
    private String valorCompraProdutoEmpresa;
    /**
     * Company id, a path segment in every write of this class.
     */
    private String idUsuarioEmpresa;
    private String idCategoraProdutoEmpresa;
    private String idProdutoEmpresa;
    private String idCatPai;
    private String oQueE;
    /**
     * Store category, the path segment after the country in the notification paths.
     */
    private String categoriaDaEmpresa;
    private String nomeClienteEmpresa;
    private String enderecoClienteEmpresa;
    private String fotoClienteEmpresa;
    private String fotoPagadorProdutoEmpresa;
    private String fotoProdutoEmpresa;
    private String fFraseEmp;
    private String dataDeCadastroProdutous;
    private String nomePagadorProdutoEmpresa;
    private String idPagadorProdutoEmpresa;

    /**
     * Boxed, so both counts can stay null when never set.
     */
    private Integer prodQuant;
    private Integer qtdCategoria;

    /**
     * Runs on every instantiation, including when Firebase rebuilds an object from a snapshot
     * through this no-arg constructor. In that case the stored idMinhaCompra replaces the fresh
     * key if the snapshot has one.
     */
    public ComprasPedidoLojasUsuario(){

        //gera uma id aleatoria para a minha compra
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference compra = firebaseRef
                .child("meuCarrinhoInLojas");

        // push() only generates a unique key locally; nothing is written at meuCarrinhoInLojas
        // here.
        String idAleatorio = compra.push().getKey();
        setIdMinhaCompra(idAleatorio);

    }

    /**
     * Writes the full item to meuCarrinhoInLojas/{user}/{company}/{idMinhaCompra} and then
     * refreshes the store summary. idUsuarioEmpresa must be set beforehand, and idUsuarioLogado is
     * overwritten here.
     */
    public void salvarMeuItemNoCrrinho(){

        //Recuperar dados do usuário logado
        String idUsuario = UsuarioFirebase.getIdentificadorUsuario();
        // Set before setValue, so the stored item records its buyer and the path below can use it.
        setIdUsuarioLogado(idUsuario);

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference itemCarrinhoRef = firebase.child("meuCarrinhoInLojas")
                .child(getIdUsuarioLogado())
                .child(getIdUsuarioEmpresa())
                .child(getIdMinhaCompra());
        // setValue replaces the node, so saving the same instance again rewrites this one item
        // instead of adding another. A new instance gets a new key and therefore a new node.
        itemCarrinhoRef.setValue(this);

        // Runs after the item write and is not tied to its completion; both writes are
        // asynchronous.
        this.salvarEmpNoCrrinho();

    }

    /**
     * Keeps one summary node per user and company. For example, two items from company E saved by
     * user U both update carrinhoEmpresasEscolhidas/U/E, and the later call's values win.
     */
    public void salvarEmpNoCrrinho(){

        //Recuperar dados do usuário logado
        String idUsuario = UsuarioFirebase.getIdentificadorUsuario();
        // Because it sets idUsuarioLogado itself, this method does not depend on
        // salvarMeuItemNoCrrinho having run first.
        setIdUsuarioLogado(idUsuario);

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference lojaCarrinhoRef = firebase.child("carrinhoEmpresasEscolhidas")
                .child(getIdUsuarioLogado())
                .child(getIdUsuarioEmpresa());

        // Keys with a leading slash are paths relative to lojaCarrinhoRef. Only the fields listed
        // here are copied from the item.
        Map objeto = new HashMap();
        objeto.put("/idUsuarioEmpresa", getIdUsuarioEmpresa());

        objeto.put("/urlImagemProdutoEmpresa", getUrlImagemProdutoEmpresa());
        objeto.put("/lojaProdutoEmpresa", getLojaProdutoEmpresa());

        objeto.put("/tempoEntregaProdutoEmpresa", getTempoEntregaProdutoEmpresa());
        objeto.put("/taxaEntregaProdutoEmpresa", getTaxaEntregaProdutoEmpresa());

        objeto.put("/cnpjprodutoEmpresa", getCNPJProdutoEmpresa());
        objeto.put("/cepProdutoEmpresa", getCepProdutoEmpresa());

        objeto.put("/enderecoCompletoEmpresa", getEnderecoCompletoEmpresa());
        objeto.put("/fFraseEmp", getfFraseEmp());

        // updateChildren touches only the listed children, so any other data under this store node
        // survives.
        lojaCarrinhoRef.updateChildren(objeto);

    }

    /**
     * Precondition: paisProdutoEmpresa, categoriaDaEmpresa, idUsuarioEmpresa and idUsuarioLogado
     * must be set. This method and the two it calls build paths from them without setting any;
     * idMinhaCompra comes from the constructor.
     */
    public void meuProdutoComprarNotificarEmpresa(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference compraRef = firebase.child("notiCompraClientesInLojas")
                .child(getPaisProdutoEmpresa())
                .child(getCategoriaDaEmpresa())
                .child(getIdUsuarioEmpresa())
                .child(getIdMinhaCompra());
        // The full item goes into the store's order feed, under the same idMinhaCompra as the cart
        // entry.
        compraRef.setValue(this);

        this.salvarCliInLista();
        // The called method also runs salvarCliInLista, so one call here updates the client list
        // twice with the same values.
        this.meuProdutoPorUsuarioComprarNotificarEmpresa();

    }

    /**
     * Keeps one node per client under each store, keyed by idUsuarioLogado rather than by
     * purchase. A client's later purchases overwrite these five fields instead of adding entries,
     * so dataDeCadastroProdutous holds the value from the latest call.
     */
    public void salvarCliInLista(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference notiLista = firebaseRef.child("notiListaCliPedidos")
                .child("cliList")
                .child(getPaisProdutoEmpresa())
                .child(getCategoriaDaEmpresa())
                .child(getIdUsuarioEmpresa())
                .child(getIdUsuarioLogado());

        Map objeto = new HashMap();
        objeto.put("/idUsuarioLogado", getIdUsuarioLogado());

        objeto.put("/nomeClienteEmpresa", getNomeClienteEmpresa());
        objeto.put("/fotoClienteEmpresa", getFotoClienteEmpresa());

        objeto.put("/enderecoClienteEmpresa", getEnderecoClienteEmpresa());
        objeto.put("/dataDeCadastroProdutous", getDataDeCadastroProdutous());

        // Merges into the client node and leaves any other children there untouched.
        notiLista.updateChildren(objeto);


    }

    /**
     * Stores each purchase under
     * notiListaCliPedidos/prodComprados/{country}/{category}/{company}/{client}/{idMinhaCompra}.
     * Each purchase gets its own node, unlike the single client entry that salvarCliInLista keeps
     * under cliList.
     */
    public void meuProdutoPorUsuarioComprarNotificarEmpresa(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference compraRef = firebase.child("notiListaCliPedidos")
                .child("prodComprados")
                .child(getPaisProdutoEmpresa())
                .child(getCategoriaDaEmpresa())
                .child(getIdUsuarioEmpresa())
                .child(getIdUsuarioLogado())
                .child(getIdMinhaCompra());
        // Replaces only this purchase's node; other purchases of the same client stay.
        compraRef.setValue(this);

        this.salvarCliInLista();

    }

    public String getIdPagadorProdutoEmpresa() {
        return idPagadorProdutoEmpresa;
    }

    public void setIdPagadorProdutoEmpresa(String idPagadorProdutoEmpresa) {
        this.idPagadorProdutoEmpresa = idPagadorProdutoEmpresa;
    }

    public String getNomePagadorProdutoEmpresa() {
        return nomePagadorProdutoEmpresa;
    }

    public void setNomePagadorProdutoEmpresa(String nomePagadorProdutoEmpresa) {
        this.nomePagadorProdutoEmpresa = nomePagadorProdutoEmpresa;
    }

    public String getFotoPagadorProdutoEmpresa() {
        return fotoPagadorProdutoEmpresa;
    }

    public void setFotoPagadorProdutoEmpresa(String fotoPagadorProdutoEmpresa) {
        this.fotoPagadorProdutoEmpresa = fotoPagadorProdutoEmpresa;
    }

    public String getoQueE() {
        return oQueE;
    }

    public void setoQueE(String oQueE) {
        this.oQueE = oQueE;
    }

    public String getCategoriaDaEmpresa() {
        return categoriaDaEmpresa;
    }

    public void setCategoriaDaEmpresa(String categoriaDaEmpresa) {
        this.categoriaDaEmpresa = categoriaDaEmpresa;
    }

    /**
     * Copied into the client list by salvarCliInLista, together with the client photo and address.
     */
    public String getNomeClienteEmpresa() {
        return nomeClienteEmpresa;
    }

    public void setNomeClienteEmpresa(String nomeClienteEmpresa) {
        this.nomeClienteEmpresa = nomeClienteEmpresa;
    }

    public String getEnderecoClienteEmpresa() {
        return enderecoClienteEmpresa;
    }

    public void setEnderecoClienteEmpresa(String enderecoClienteEmpresa) {
        this.enderecoClienteEmpresa = enderecoClienteEmpresa;
    }

    public String getFotoClienteEmpresa() {
        return fotoClienteEmpresa;
    }

    public void setFotoClienteEmpresa(String fotoClienteEmpresa) {
        this.fotoClienteEmpresa = fotoClienteEmpresa;
    }

    public String getFotoProdutoEmpresa() {
        return fotoProdutoEmpresa;
    }

    public void setFotoProdutoEmpresa(String fotoProdutoEmpresa) {
        this.fotoProdutoEmpresa = fotoProdutoEmpresa;
    }

    /**
     * Copied into the store summary by salvarEmpNoCrrinho.
     */
    public String getfFraseEmp() {
        return fFraseEmp;
    }

    public void setfFraseEmp(String fFraseEmp) {
        this.fFraseEmp = fFraseEmp;
    }

    /**
     * salvarEmpNoCrrinho copies this value under the key cnpjprodutoEmpresa.
     */
    public String getCNPJProdutoEmpresa() {
        return CNPJProdutoEmpresa;
    }

    public void setCNPJProdutoEmpresa(String CNPJProdutoEmpresa) {
        this.CNPJProdutoEmpresa = CNPJProdutoEmpresa;
    }

    /**
     * Copied into the store summary with the delivery time.
     */
    public String getTaxaEntregaProdutoEmpresa() {
        return taxaEntregaProdutoEmpresa;
    }

    public void setTaxaEntregaProdutoEmpresa(String taxaEntregaProdutoEmpresa) {
        this.taxaEntregaProdutoEmpresa = taxaEntregaProdutoEmpresa;
    }

    public String getValorCompraProdutoEmpresa() {
        return valorCompraProdutoEmpresa;
    }

    public void setValorCompraProdutoEmpresa(String valorCompraProdutoEmpresa) {
        this.valorCompraProdutoEmpresa = valorCompraProdutoEmpresa;
    }

    public String getIdUsuarioEmpresa() {
        return idUsuarioEmpresa;
    }

    public void setIdUsuarioEmpresa(String idUsuarioEmpresa) {
        this.idUsuarioEmpresa = idUsuarioEmpresa;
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

    public String getIdCatPai() {
        return idCatPai;
    }

    public void setIdCatPai(String idCatPai) {
        this.idCatPai = idCatPai;
    }

    public String getIdMinhaCompra() {
        return idMinhaCompra;
    }

    public void setIdMinhaCompra(String idMinhaCompra) {
        this.idMinhaCompra = idMinhaCompra;
    }

    public String getIdUsuarioLogado() {
        return idUsuarioLogado;
    }

    public void setIdUsuarioLogado(String idUsuarioLogado) {
        this.idUsuarioLogado = idUsuarioLogado;
    }

    public String getCategoriaProdutoEmpresa() {
        return categoriaProdutoEmpresa;
    }

    public void setCategoriaProdutoEmpresa(String categoriaProdutoEmpresa) {
        this.categoriaProdutoEmpresa = categoriaProdutoEmpresa;
    }

    public String getUrlImagemProdutoEmpresa() {
        return urlImagemProdutoEmpresa;
    }

    public void setUrlImagemProdutoEmpresa(String urlImagemProdutoEmpresa) {
        this.urlImagemProdutoEmpresa = urlImagemProdutoEmpresa;
    }

    /**
     * Must be set before any notification method, since it is the top segment of their paths.
     */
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

    public String getCepProdutoEmpresa() {
        return cepProdutoEmpresa;
    }

    public void setCepProdutoEmpresa(String cepProdutoEmpresa) {
        this.cepProdutoEmpresa = cepProdutoEmpresa;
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

    public String getDescricaoProdutoEmpresa() {
        return DescricaoProdutoEmpresa;
    }

    public void setDescricaoProdutoEmpresa(String descricaoProdutoEmpresa) {
        // No this. prefix is needed here or in the other setters for upper-case fields, because
        // the lower-case parameter does not shadow the field.
        DescricaoProdutoEmpresa = descricaoProdutoEmpresa;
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

    public String getNomeProdutoEmpresa() {
        return NomeProdutoEmpresa;
    }

    public void setNomeProdutoEmpresa(String nomeProdutoEmpresa) {
        NomeProdutoEmpresa = nomeProdutoEmpresa;
    }

    public String getNomeParaFiltroProdutoEmpresa() {
        return NomeParaFiltroProdutoEmpresa;
    }

    public void setNomeParaFiltroProdutoEmpresa(String nomeParaFiltroProdutoEmpresa) {
        NomeParaFiltroProdutoEmpresa = nomeParaFiltroProdutoEmpresa;
    }

    public String getPrecoProdutoEmpresa() {
        return PrecoProdutoEmpresa;
    }

    public void setPrecoProdutoEmpresa(String precoProdutoEmpresa) {
        PrecoProdutoEmpresa = precoProdutoEmpresa;
    }

    /**
     * No method here computes this from the string prices; it is only set, read and saved.
     */
    public Double getPrecoProdutoSemRSEmpresa() {
        return PrecoProdutoSemRSEmpresa;
    }

    public void setPrecoProdutoSemRSEmpresa(Double precoProdutoSemRSEmpresa) {
        PrecoProdutoSemRSEmpresa = precoProdutoSemRSEmpresa;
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

    public String getEnderecoCompletoEmpresa() {
        return enderecoCompletoEmpresa;
    }

    public void setEnderecoCompletoEmpresa(String enderecoCompletoEmpresa) {
        this.enderecoCompletoEmpresa = enderecoCompletoEmpresa;
    }

    /**
     * Copied into the client list by salvarCliInLista, so the last call sets the value shown
     * there.
     */
    public String getDataDeCadastroProdutous() {
        return dataDeCadastroProdutous;
    }

    public void setDataDeCadastroProdutous(String dataDeCadastroProdutous) {
        this.dataDeCadastroProdutous = dataDeCadastroProdutous;
    }

    public Integer getProdQuant() {
        return prodQuant;
    }

    public void setProdQuant(Integer prodQuant) {
        this.prodQuant = prodQuant;
    }

    public Integer getQtdCategoria() {
        return qtdCategoria;
    }

    public void setQtdCategoria(Integer qtdCategoria) {
        this.qtdCategoria = qtdCategoria;
    }

    /**
     * Stored only through the full-item writes; none of the summary maps in this class copy it.
     */
    public String getStatusProduto() {
        return statusProduto;
    }

    public void setStatusProduto(String statusProduto) {
        this.statusProduto = statusProduto;
    }
}
