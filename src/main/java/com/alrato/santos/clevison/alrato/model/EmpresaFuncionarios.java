/*
 * Links a person to a company as employee or reseller and writes copies of that link into the
 * Firebase Realtime Database from both sides. The save methods use idUsuarioEmpresa and
 * idFuncionario as path keys in opposite orders: company first on company-side nodes and person
 * first on person-side nodes. Both ids must therefore be set before any save runs. Each call
 * replaces the node at its path with the current fields, including the nested EmpresaCadastro and
 * Usuario objects. salvarRevendedor chains into salvarEmpresaQueRevendo, and salvarDados repeats
 * the write that salvarEmpresaQueTrabalho makes.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class EmpresaFuncionarios implements Serializable {

    private String idUsuarioEmpresa;
    private String idFuncionario;
    private String nomeEmpresa;
    private String nomeFiltroEmpresa;
    private String urlImagemEmpresa;
    private String oQueE;
    /**
     * The full company object is nested; whatever it holds at save time is copied into every node
     * this class writes.
     */
    private EmpresaCadastro minhaEmpresa;
    private String dataCadastro;
    /**
     * The four access fields are Strings, not booleans, and this class neither checks nor
     * interprets their values.
     */
    private String acessoCadastrarProduto;
    private String acessoCadastrarVaga;
    private String acessoCadastrarEvento;
    private String acessoPedidos;
    private String nomeFuncionario;
    private String fotoFuncionario;
    private String nomeFuncParaFitlro;

    private Usuario dadosFuncionario;

    /**
     * Two separate setValue calls, not one atomic update: the company's employee list first, then
     * the person's list of workplaces. Either can succeed without the other, and both return
     * before their writes are confirmed.
     */
    public void salvarDados(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference empresas = firebase.child("empresasFuncionarios")
                .child( getIdUsuarioEmpresa() )
                .child( getIdFuncionario() );
        empresas.setValue(this);

        // Writes the same path as salvarEmpresaQueTrabalho, so a change to the key order in one
        // must be mirrored in the other to keep both in step.
        DatabaseReference voceTrabalha = ConfiguracaoFirebase.getFirebase();
        DatabaseReference voce = voceTrabalha.child("empresasQueTrabalho")
                .child( getIdFuncionario() )
                .child( getIdUsuarioEmpresa() );
        voce.setValue(this);
    }

    public void salvarRevendedor(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        // The person-side root is spelled with a capital E, unlike the other roots; database keys
        // are case-sensitive, so readers must use the same spelling.
        DatabaseReference revendor = firebase.child("EmpresasQueRevendo")
                .child(this.getIdFuncionario())
                .child(this.getIdUsuarioEmpresa());
        revendor.setValue(this);

        // Writes the company-side entry afterwards, as a second independent write that is not tied
        // to the success of the first.
        salvarEmpresaQueRevendo();

    }

    /**
     * Stores the invite under the company. The company-side reseller entry in
     * empresasRevendedores is only written when the company adds the person (salvarRevendedor).
     */
    public void conviteParaRevendedor(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        // Keyed company first, the same order as empresasRevendedores, so for one pair the invite
        // and the final reseller entry sit at matching paths under different roots.
        DatabaseReference revendor = firebase.child("EmpresasConvitesDeRevendedor")
                .child(this.getIdUsuarioEmpresa())//idEmpresa
                .child(this.getIdFuncionario());
        revendor.setValue(this);

    }

    //Salvar sobre a empresa do revendedor
    public void salvarEmpresaQueRevendo(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference revendor = firebase.child("empresasRevendedores")
                .child(this.getIdUsuarioEmpresa())//idEmpresa
                .child(this.getIdFuncionario());
        revendor.setValue(this);
    }

    //Salvar dados da empresa, onde a pessoa trabalha
    public void salvarEmpresaQueTrabalho(){

        DatabaseReference voceTrabalha = ConfiguracaoFirebase.getFirebase();
        DatabaseReference voce = voceTrabalha.child("empresasQueTrabalho")
                .child( getIdFuncionario() )
                .child( getIdUsuarioEmpresa() );
        voce.setValue(this);
    }

    public String getNomeFuncParaFitlro() {
        return nomeFuncParaFitlro;
    }

    /**
     * Stores the upper-cased form using the default locale, so "Ana" becomes "ANA", while
     * nomeFuncionario keeps its original case; a null argument throws NullPointerException.
     */
    public void setNomeFuncParaFitlro(String nomeFuncParaFitlro) {
        nomeFuncParaFitlro = nomeFuncParaFitlro.toUpperCase();
        this.nomeFuncParaFitlro = nomeFuncParaFitlro;
    }

    public String getNomeFuncionario() {
        return nomeFuncionario;
    }

    public void setNomeFuncionario(String nomeFuncionario) {
        this.nomeFuncionario = nomeFuncionario;
    }

    public String getFotoFuncionario() {
        return fotoFuncionario;
    }

    public void setFotoFuncionario(String fotoFuncionario) {
        this.fotoFuncionario = fotoFuncionario;
    }

    public String getAcessoCadastrarProduto() {
        return acessoCadastrarProduto;
    }

    public void setAcessoCadastrarProduto(String acessoCadastrarProduto) {
        this.acessoCadastrarProduto = acessoCadastrarProduto;
    }

    public String getAcessoCadastrarVaga() {
        return acessoCadastrarVaga;
    }

    public void setAcessoCadastrarVaga(String acessoCadastrarVaga) {
        this.acessoCadastrarVaga = acessoCadastrarVaga;
    }

    public String getAcessoCadastrarEvento() {
        return acessoCadastrarEvento;
    }

    public void setAcessoCadastrarEvento(String acessoCadastrarEvento) {
        this.acessoCadastrarEvento = acessoCadastrarEvento;
    }

    public String getAcessoPedidos() {
        return acessoPedidos;
    }

    public void setAcessoPedidos(String acessoPedidos) {
        this.acessoPedidos = acessoPedidos;
    }

    public String getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public EmpresaCadastro getMinhaEmpresa() {
        return minhaEmpresa;
    }

    public void setMinhaEmpresa(EmpresaCadastro minhaEmpresa) {
        this.minhaEmpresa = minhaEmpresa;
    }

    public String getIdUsuarioEmpresa() {
        return idUsuarioEmpresa;
    }

    public void setIdUsuarioEmpresa(String idUsuarioEmpresa) {
        this.idUsuarioEmpresa = idUsuarioEmpresa;
    }

    public String getIdFuncionario() {
        return idFuncionario;
    }

    public void setIdFuncionario(String idFuncionario) { this.idFuncionario = idFuncionario;}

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

    public String getNomeFiltroEmpresa() {
        return nomeFiltroEmpresa;
    }

    /**
     * Stored exactly as given, unlike the setter of the same name in EmpresaCadastro, which
     * upper-cases, so the two classes can hold different cases for the same company name.
     */
    public void setNomeFiltroEmpresa(String nomeFiltroEmpresa) {
        this.nomeFiltroEmpresa = nomeFiltroEmpresa;
    }

    public String getoQueE() {
        return oQueE;
    }

    public void setoQueE(String oQueE) {
        this.oQueE = oQueE;
    }

    public Usuario getDadosFuncionario() {
        return dadosFuncionario;
    }

    public void setDadosFuncionario(Usuario dadosFuncionario) {
        this.dadosFuncionario = dadosFuncionario;
    }
}
