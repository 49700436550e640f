/*
 * Holds a company's discount coupon and writes it to the Firebase Realtime Database at
 * cupomDescontoEmpresas/{company user id}. All amounts are kept as Strings and stored exactly as
 * given, and nothing here parses or checks them.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class CupomDesconto implements Serializable {

    private String idUsuarioEmpresa;
    private String identificadorConversaEmpresa; //ID DE QUEM CADASTROU
    private String cadastradoPor; //QUE CADASTROU USUARIO OU EMPRESA
    private Usuario dadosUsuario; // DADOS DO USUARIO ETC
    private String dataCadastro;
    private String nomeCupomDesconto;
    /**
     * These amount fields are Strings, so a value such as "10,00" is stored exactly as typed. Any
     * arithmetic on them must convert them first.
     */
    private String valorCupomDesconto;
    private String valorDescontoAcimaSemRS;
    private String valorDescontoSemRS;
    private String descontoAcimaValorSemRS;

    /**
     * Firebase needs a public no-argument constructor to rebuild this object from a snapshot.
     */
    public CupomDesconto() {
    }

    /**
     * idUsuarioEmpresa must be set first because it is the only path segment below the root node.
     * Each company therefore has at most one coupon: saving another replaces the whole node,
     * including the nested dadosUsuario, because setValue overwrites all children. Nothing is
     * returned, and the write completes asynchronously.
     */
    public void salvarDados(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        firebase.child("cupomDescontoEmpresas")
                .child(this.getIdUsuarioEmpresa())
                .setValue(this);

    }

    public String getIdUsuarioEmpresa() {
        return idUsuarioEmpresa;
    }

    public void setIdUsuarioEmpresa(String idUsuarioEmpresa) {
        this.idUsuarioEmpresa = idUsuarioEmpresa;
    }

    public String getIdentificadorConversaEmpresa() {
        return identificadorConversaEmpresa;
    }

    public void setIdentificadorConversaEmpresa(String identificadorConversaEmpresa) {
        this.identificadorConversaEmpresa = identificadorConversaEmpresa;
    }

    public String getCadastradoPor() {
        return cadastradoPor;
    }

    public void setCadastradoPor(String cadastradoPor) {
        this.cadastradoPor = cadastradoPor;
    }

    public Usuario getDadosUsuario() {
        return dadosUsuario;
    }

    public void setDadosUsuario(Usuario dadosUsuario) {
        this.dadosUsuario = dadosUsuario;
    }

    public String getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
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

    public String getValorDescontoSemRS() {
        return valorDescontoSemRS;
    }

    public void setValorDescontoSemRS(String valorDescontoSemRS) {
        this.valorDescontoSemRS = valorDescontoSemRS;
    }

    public String getDescontoAcimaValorSemRS() {
        return descontoAcimaValorSemRS;
    }

    public void setDescontoAcimaValorSemRS(String descontoAcimaValorSemRS) {
        this.descontoAcimaValorSemRS = descontoAcimaValorSemRS;
    }
}
