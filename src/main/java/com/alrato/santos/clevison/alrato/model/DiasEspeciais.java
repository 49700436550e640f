/*
 * Holds one record as a serializable bean with a getter/setter pair per field and only the
 * implicit no-argument constructor, so every field starts null. It carries the same path-style
 * fields as DiarioMiguxo (Ano, Mes, Dia, idResumido to idResumido4, id, idDiario) plus its own
 * idDia and tipoDia. It has no save method, so storing it and building its path are up to calling
 * code.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class DiasEspeciais implements Serializable {

    /*iD DA PUBLICAÇÃO*/
    private String idDiario;
    private String id;
    private String nomeUsuario;

    private String descricao;

    /**
     * idDia is a separate string from idDiario and id; nothing here links or checks them.
     */
    private String idDia;

    /**
     * These four parts, with dia, Mes and Ano, are plain values here; nothing in this class
     * combines them into a path.
     */
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    private String dia;
    /**
     * These two fields are capitalized, so their setters assign them without this.
     */
    private String Mes;
    private String Ano;

    private String dataComplets;
    private String privacidade;
    /**
     * tipoDia is free text, and no set of allowed values is enforced in this class.
     */
    private String tipoDia;


    public String getTipoDia() {
        return tipoDia;
    }

    public void setTipoDia(String tipoDia) {
        this.tipoDia = tipoDia;
    }

    public String getIdDia() {
        return idDia;
    }

    public void setIdDia(String idDia) {
        this.idDia = idDia;
    }

    public String getIdResumido() {
        return idResumido;
    }

    public void setIdResumido(String idResumido) {
        this.idResumido = idResumido;
    }

    public String getIdResumido2() {
        return idResumido2;
    }

    public void setIdResumido2(String idResumido2) {
        this.idResumido2 = idResumido2;
    }

    public String getIdResumido3() {
        return idResumido3;
    }

    public void setIdResumido3(String idResumido3) {
        this.idResumido3 = idResumido3;
    }

    public String getIdResumido4() {
        return idResumido4;
    }

    public void setIdResumido4(String idResumido4) {
        this.idResumido4 = idResumido4;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getMes() {
        return Mes;
    }

    public void setMes(String mes) {
        Mes = mes;
    }

    public String getAno() {
        return Ano;
    }

    public void setAno(String ano) {
        Ano = ano;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdDiario() {
        return idDiario;
    }

    public void setIdDiario(String idDiario) {
        this.idDiario = idDiario;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNomeUsuario() { return nomeUsuario; }

    public void setNomeUsuario(String nomeUsuario) { this.nomeUsuario = nomeUsuario; }

    public String getDataComplets() {
        return dataComplets;
    }

    public void setDataComplets(String dataComplets) {
        this.dataComplets = dataComplets;
    }

    public String getPrivacidade() {
        return privacidade;
    }

    public void setPrivacidade(String privacidade) {
        this.privacidade = privacidade;
    }
}
