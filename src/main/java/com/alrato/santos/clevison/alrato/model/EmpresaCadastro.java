/*
 * Holds a company's profile as a plain bean and copies the whole object into the Firebase Realtime
 * Database. Each of the three save methods gets the root reference from ConfiguracaoFirebase and
 * writes this instance with setValue under its own node. salvarDados uses empresasAtivas and
 * salvarEmAnalise uses empresasEmAnalise, both keyed by idUsuarioEmpresa. gravarDadosCidade uses
 * empActCity, nested by country, state, city and category before that same id. Every write
 * replaces the node at its path with a snapshot of the current fields, so a later change reaches a
 * node only if the matching method runs again.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.List;

/**
 * Firebase maps this class through its public getters and setters and uses the implicit
 * no-argument constructor when reading a node back, so a new field needs a getter to be written at
 * all.
 */
public class EmpresaCadastro implements Serializable {

    private String nomeEmpresa;
    private String tempoEmpresa;
    private String categoriaEmpresa;
    private String subCategoriaEmpresa;
    private String tipoEmpresa;
    private String identificadorConversaEmpresa;
    private String nomeFiltroEmpresa;
    private String urlImagemEmpresa;
    /**
     * The setter stores the list reference it receives; on save the list is written as a child
     * list inside the company node.
     */
    private List<String> fotosEmpresa;
    private String enderecoEmpresa;
    /**
     * A Double kept apart from the String valorDescontoAcimaSemRS; setting one never changes the
     * other, and both are written on save.
     */
    private Double descontoAcimaValorSemRS;
    private String statusAbertoFechado;
    private String locaisEntrega;
    /**
     * Boxed Double, so it stays null until set, unlike the int counters below.
     */
    private Double valorDescontoSemRS;
    private String valorDescontoAcimaSemRS;
    private String telefoneContatoEmpresa;
    private String estadoEmpresa;
    private String cnpjEmpresa;
    private String cedEmpresa;
    private String enderecoFiltroEmpresa;
    private String paisEmpresa;
    private String nomeCupomDesconto;
    private String categoriaFiltroEmpresa;
    private String siteEmpresa;
    private String valorCupomDesconto;
    private String fraseEmpresa;
    private String dataAberturaEmpresa;
    private String cidadeEmpresa;
    private String missaoEmpresa;
    private String sobreAempresa;
    private String statusEmpresa;
    private String idUsuarioEmpresa;
    /**
     * Nested object whose fields are written as a child node inside every company copy that a save
     * method produces.
     */
    private Usuario usuarioDono;
    /**
     * The four counters are primitive ints starting at 0, so a freshly built instance saves 0 for
     * each; in this class they change only through their setters.
     */
    private int promocoesEmpresa = 0;
    private int vagasEmpresa = 0;
    private int produtosEmpresa = 0;
    private int eventosEmpresa = 0;
    private String precoEntregaEmpresa;
    private String cepEmpresa;

    /**
     * One node per id under empresasAtivas: saving twice with the same idUsuarioEmpresa overwrites
     * the earlier data instead of adding an entry. setValue is asynchronous and no completion
     * listener is attached, so the method returns before the write is confirmed and a failure is
     * not reported here.
     */
    public void salvarDados(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference empresas = firebase.child("empresasAtivas")
                .child( getIdUsuarioEmpresa() );
        empresas.setValue(this);

    }

    //Salvar as empres que estão em analise
    public void salvarEmAnalise(){

        // Same shape as salvarDados but under empresasEmAnalise; neither method removes the node
        // the other wrote, so one id can exist under both roots at once.
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference empresas = firebase.child("empresasEmAnalise")
                .child( getIdUsuarioEmpresa() );
        empresas.setValue(this);
    }
    //Gravar as empresas por cidades
    public void gravarDadosCidade(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // The path is empActCity/{pais}/{estado}/{cidade}/{categoria}/{id}. For example, country
        // Brasil, state SP, city Santos, category Food and id u1 give
        // empActCity/Brasil/SP/Santos/Food/u1. Each segment must be a non-null valid database key,
        // so a value containing '.', '#', '$', '[' or ']' cannot be used as is. Changing city or
        // category and saving again creates a node at the new path and leaves the old one in
        // place.
        DatabaseReference empresaNaCidade = firebaseRef.child("empActCity")
                .child( getPaisEmpresa() )
                .child( getEstadoEmpresa() )
                .child( getCidadeEmpresa() )
                .child( getCategoriaEmpresa())
                .child( getIdUsuarioEmpresa() );//UID
        empresaNaCidade.setValue( this );

    }


    public List<String> getFotosEmpresa() {
        return fotosEmpresa;
    }

    public void setFotosEmpresa(List<String> fotosEmpresa) {
        this.fotosEmpresa = fotosEmpresa;
    }

    public String getSobreAempresa() {
        return sobreAempresa;
    }

    public void setSobreAempresa(String sobreAempresa) {
        this.sobreAempresa = sobreAempresa;
    }

    public String getSiteEmpresa() {
        return siteEmpresa;
    }

    public void setSiteEmpresa(String siteEmpresa) {
        this.siteEmpresa = siteEmpresa;
    }

    public String getSubCategoriaEmpresa() {
        return subCategoriaEmpresa;
    }

    public void setSubCategoriaEmpresa(String subCategoriaEmpresa) {
        this.subCategoriaEmpresa = subCategoriaEmpresa;
    }

    public String getNomeCupomDesconto() {
        return nomeCupomDesconto;
    }

    public void setNomeCupomDesconto(String nomeCupomDesconto) {
        this.nomeCupomDesconto = nomeCupomDesconto;
    }

    public String getValorCupomDesconto() {
        return valorCupomDesconto;
    }

    public void setValorCupomDesconto(String valorCupomDesconto) {
        this.valorCupomDesconto = valorCupomDesconto;
    }

    public String getValorDescontoAcimaSemRS() {
        return valorDescontoAcimaSemRS;
    }

    public void setValorDescontoAcimaSemRS(String valorDescontoAcimaSemRS) {
        this.valorDescontoAcimaSemRS = valorDescontoAcimaSemRS;
    }

    public Double getValorDescontoSemRS() {
        return valorDescontoSemRS;
    }

    public void setValorDescontoSemRS(Double valorDescontoSemRS) {
        this.valorDescontoSemRS = valorDescontoSemRS;
    }

    public Double getDescontoAcimaValorSemRS() {
        return descontoAcimaValorSemRS;
    }

    public void setDescontoAcimaValorSemRS(Double descontoAcimaValorSemRS) {
        this.descontoAcimaValorSemRS = descontoAcimaValorSemRS;
    }

    public int getPromocoesEmpresa() {
        return promocoesEmpresa;
    }

    public void setPromocoesEmpresa(int promocoesEmpresa) {
        this.promocoesEmpresa = promocoesEmpresa;
    }

    public int getVagasEmpresa() {
        return vagasEmpresa;
    }

    public void setVagasEmpresa(int vagasEmpresa) {
        this.vagasEmpresa = vagasEmpresa;
    }

    public int getProdutosEmpresa() {
        return produtosEmpresa;
    }

    public void setProdutosEmpresa(int produtosEmpresa) {
        this.produtosEmpresa = produtosEmpresa;
    }

    public int getEventosEmpresa() {
        return eventosEmpresa;
    }

    public void setEventosEmpresa(int eventosEmpresa) {
        this.eventosEmpresa = eventosEmpresa;
    }

    public String getStatusAbertoFechado() {
        return statusAbertoFechado;
    }

    public void setStatusAbertoFechado(String statusAbertoFechado) {
        this.statusAbertoFechado = statusAbertoFechado;
    }

    public String getTipoEmpresa() {
        return tipoEmpresa;
    }

    public void setTipoEmpresa(String tipoEmpresa) {
        this.tipoEmpresa = tipoEmpresa;
    }

    public String getIdentificadorConversaEmpresa() {
        return identificadorConversaEmpresa;
    }

    public void setIdentificadorConversaEmpresa(String identificadorConversaEmpresa) {
        this.identificadorConversaEmpresa = identificadorConversaEmpresa;
    }

    public Usuario getUsuarioDono() {
        return usuarioDono;
    }

    public void setUsuarioDono(Usuario usuarioDono) {
        this.usuarioDono = usuarioDono;
    }

    public String getCategoriaFiltroEmpresa() {
        return categoriaFiltroEmpresa;
    }

    /**
     * Stores the upper-cased form using the default locale, so "padaria" becomes "PADARIA"; a null
     * argument throws NullPointerException. categoriaEmpresa is set separately and keeps its
     * original case.
     */
    public void setCategoriaFiltroEmpresa(String categoriaFiltroEmpresa) {
        categoriaFiltroEmpresa = categoriaFiltroEmpresa.toUpperCase();
        this.categoriaFiltroEmpresa = categoriaFiltroEmpresa;
    }

    public String getEnderecoFiltroEmpresa() {
        return enderecoFiltroEmpresa;
    }

    /**
     * Upper-cases in the same way, independent of enderecoEmpresa, which keeps the case it was
     * given; null throws NullPointerException.
     */
    public void setEnderecoFiltroEmpresa(String enderecoFiltroEmpresa) {
        enderecoFiltroEmpresa = enderecoFiltroEmpresa.toUpperCase();
        this.enderecoFiltroEmpresa = enderecoFiltroEmpresa;
    }

    public String getNomeFiltroEmpresa() {
        return nomeFiltroEmpresa;
    }

    /**
     * Upper-cases in the same way, so "Loja Azul" is stored as "LOJA AZUL" while nomeEmpresa keeps
     * its original text.
     */
    public void setNomeFiltroEmpresa(String nomeFiltroEmpresa) {
        nomeFiltroEmpresa = nomeFiltroEmpresa.toUpperCase();
        this.nomeFiltroEmpresa = nomeFiltroEmpresa;
    }

    public String getLocaisEntrega() {
        return locaisEntrega;
    }

    public void setLocaisEntrega(String locaisEntrega) {
        this.locaisEntrega = locaisEntrega;
    }

    public String getCepEmpresa() {
        return cepEmpresa;
    }

    public void setCepEmpresa(String cepEmpresa) {
        this.cepEmpresa = cepEmpresa;
    }

    public String getDataAberturaEmpresa() {
        return dataAberturaEmpresa;
    }

    public void setDataAberturaEmpresa(String dataAberturaEmpresa) {
        this.dataAberturaEmpresa = dataAberturaEmpresa;
    }



    public String getTelefoneContatoEmpresa() {
        return telefoneContatoEmpresa;
    }

    public void setTelefoneContatoEmpresa(String telefoneContatoEmpresa) {
        this.telefoneContatoEmpresa = telefoneContatoEmpresa;
    }

    public String getStatusEmpresa() {
        return statusEmpresa;
    }

    public void setStatusEmpresa(String statusEmpresa) {
        this.statusEmpresa = statusEmpresa;
    }

    public String getPaisEmpresa() {
        return paisEmpresa;
    }

    public void setPaisEmpresa(String paisEmpresa) {
        this.paisEmpresa = paisEmpresa;
    }

    public String getEstadoEmpresa() {
        return estadoEmpresa;
    }

    public void setEstadoEmpresa(String estadoEmpresa) {
        this.estadoEmpresa = estadoEmpresa;
    }

    public String getCidadeEmpresa() {
        return cidadeEmpresa;
    }

    public void setCidadeEmpresa(String cidadeEmpresa) {
        this.cidadeEmpresa = cidadeEmpresa;
    }

    public String getEnderecoEmpresa() {
        return enderecoEmpresa;
    }

    public void setEnderecoEmpresa(String enderecoEmpresa) {
        this.enderecoEmpresa = enderecoEmpresa;
    }

    public String getMissaoEmpresa() {
        return missaoEmpresa;
    }

    public void setMissaoEmpresa(String missaoEmpresa) {
        this.missaoEmpresa = missaoEmpresa;
    }

    public String getFraseEmpresa() {
        return fraseEmpresa;
    }

    public void setFraseEmpresa(String fraseEmpresa) {
        this.fraseEmpresa = fraseEmpresa;
    }

    public String getCnpjEmpresa() {
        return cnpjEmpresa;
    }

    public void setCnpjEmpresa(String cnpjEmnpresa) {
        this.cnpjEmpresa = cnpjEmnpresa;
    }

    public String getCedEmpresa() {
        return cedEmpresa;
    }

    public void setCedEmpresa(String cedEmpresa) {
        this.cedEmpresa = cedEmpresa;
    }

    public String getIdUsuarioEmpresa() {
        return idUsuarioEmpresa;
    }

    /**
     * This id is the last key of every path the save methods write, so it must be set before any
     * of them; changing it sends later saves to a different node.
     */
    public void setIdUsuarioEmpresa(String idUsuarioEmpresa) {
        this.idUsuarioEmpresa = idUsuarioEmpresa;
    }

    public String getUrlImagemEmpresa() {
        return urlImagemEmpresa;
    }

    public void setUrlImagemEmpresa(String urlImagemEmpresa) {
        this.urlImagemEmpresa = urlImagemEmpresa;
    }

    public String getNomeEmpresa() {
        return nomeEmpresa;
    }

    public void setNomeEmpresa(String nomeEmpresa) {
        this.nomeEmpresa = nomeEmpresa;
    }

    public String getTempoEmpresa() {
        return tempoEmpresa;
    }

    public void setTempoEmpresa(String tempoEmpresa) {
        this.tempoEmpresa = tempoEmpresa;
    }

    public String getCategoriaEmpresa() {
        return categoriaEmpresa;
    }

    /**
     * Used as a path segment by gravarDadosCidade, whereas categoriaFiltroEmpresa is only written
     * as data.
     */
    public void setCategoriaEmpresa(String categoriaEmpresa) {
        this.categoriaEmpresa = categoriaEmpresa;
    }

    public String getPrecoEntregaEmpresa() {
        return precoEntregaEmpresa;
    }

    public void setPrecoEntregaEmpresa(String precoEntregaEmpresa) {
        this.precoEntregaEmpresa = precoEntregaEmpresa;
    }
}
