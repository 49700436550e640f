/*
 * Flat holder of 68 String properties with a no-arg constructor and one plain getter and setter
 * for each field. The fields come in eleven groups of six, each repeating the order id, nome,
 * caminhoFoto, email, dataNasc, dataFalesc, and are followed by vivo and tipoParente. No method
 * touches more than its own field, so the groups are independent and any of them may be empty or
 * only partly filled. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and adding or removing a field makes earlier serialized instances fail to load.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

/**
 * A family node under membrosFamilia: one slot per single member kind, or one listed relative (the Parente fields).
 */
public class Familia implements Serializable {

    /**
     * First of the eleven six-field groups; its accessors, like those of every later group, appear
     * below in the same order as the fields.
     */
    private String idBisaPai1;
    private String nomeBisaPai1;
    private String caminhoFotoBisaPai1;
    private String emailBisaPai1;
    /**
     * Dates are free-form Strings that this class never parses, validates or compares.
     */
    private String dataNascBisaPai1;
    /**
     * Each dataFalesc field stands alone; nothing checks it against vivo or against the matching
     * dataNasc.
     */
    private String dataFalescBisaPai1;
    /**
     * BisaPai2 group, same layout as BisaPai1; only the suffix digit tells the two slots apart.
     */
    private String idBisaPai2;
    private String nomeBisaPai2;
    private String caminhoFotoBisaPai2;
    private String emailBisaPai2;
    private String dataNascBisaPai2;
    private String dataFalescBisaPai2;
    /**
     * BisaMae1 group; setting any group never clears or copies another.
     */
    private String idBisaMae1;
    private String nomeBisaMae1;
    private String caminhoFotoBisaMae1;
    private String emailBisaMae1;
    private String dataNascBisaMae1;
    private String dataFalescBisaMae1;
    private String idBisaMae2;
    private String nomeBisaMae2;
    private String caminhoFotoBisaMae2;
    private String emailBisaMae2;
    private String dataNascBisaMae2;
    private String dataFalescBisaMae2;
    /**
     * VoPai1 group begins the second run of four numbered slots, with the same six-field pattern
     * as the Bisa groups.
     */
    private String idVoPai1;
    private String nomeVoPai1;
    private String caminhoFotoVoPai1;
    private String emailVoPai1;
    private String dataNascVoPai1;
    private String dataFalescVoPai1;
    private String idVoPai2;
    private String nomeVoPai2;
    private String caminhoFotoVoPai2;
    private String emailVoPai2;
    private String dataNascVoPai2;
    private String dataFalescVoPai2;
    private String idVoMae1;
    private String nomeVoMae1;
    private String caminhoFotoVoMae1;
    private String emailVoMae1;
    private String dataNascVoMae1;
    private String dataFalescVoMae1;
    private String idVoMae2;
    private String nomeVoMae2;
    private String caminhoFotoVoMae2;
    private String emailVoMae2;
    private String dataNascVoMae2;
    private String dataFalescVoMae2;
    /**
     * Pai and Mae groups carry no number suffix, so each appears once per object.
     */
    private String idPai;
    private String nomePai;
    private String caminhoFotoPai;
    private String emailPai;
    private String dataNascPai;
    private String dataFalescPai;
    private String idMae;
    private String nomeMae;
    private String caminhoFotoMae;
    private String emailMae;
    private String dataNascMae;
    private String dataFalescMae;
    /**
     * The Parente group has the same six fields, so one Familia object holds at most one Parente
     * entry.
     */
    private String idParente;
    private String nomeParente;
    private String caminhoFotoParente;
    private String emailParente;
    private String dataNascParente;
    private String dataFalescParente;
    /**
     * vivo is a String rather than a boolean, so its meaning and accepted values are left to
     * callers; it is not tied to any one group.
     */
    private String vivo;
    /**
     * Free text with no allowed values enforced, and not linked by this class to the Parente
     * fields.
     */
    private String tipoParente;

    /**
     * Leaves all 68 fields null; every value comes in through the setters.
     */
    public Familia() {
    }

    /**
     * Every accessor is a plain read or write with no copying, trimming or null checks, so a
     * setter given null clears its field.
     */
    public String getIdBisaPai1() {
        return idBisaPai1;
    }

    public void setIdBisaPai1(String idBisaPai1) {
        this.idBisaPai1 = idBisaPai1;
    }

    public String getNomeBisaPai1() {
        return nomeBisaPai1;
    }

    public void setNomeBisaPai1(String nomeBisaPai1) {
        this.nomeBisaPai1 = nomeBisaPai1;
    }

    public String getCaminhoFotoBisaPai1() {
        return caminhoFotoBisaPai1;
    }

    public void setCaminhoFotoBisaPai1(String caminhoFotoBisaPai1) {
        this.caminhoFotoBisaPai1 = caminhoFotoBisaPai1;
    }

    /**
     * E-mails are stored exactly as given; no Base64 encoding of the kind used by Base64Custom
     * happens here.
     */
    public String getEmailBisaPai1() {
        return emailBisaPai1;
    }

    public void setEmailBisaPai1(String emailBisaPai1) {
        this.emailBisaPai1 = emailBisaPai1;
    }

    public String getDataNascBisaPai1() {
        return dataNascBisaPai1;
    }

    public void setDataNascBisaPai1(String dataNascBisaPai1) {
        this.dataNascBisaPai1 = dataNascBisaPai1;
    }

    public String getDataFalescBisaPai1() {
        return dataFalescBisaPai1;
    }

    public void setDataFalescBisaPai1(String dataFalescBisaPai1) {
        this.dataFalescBisaPai1 = dataFalescBisaPai1;
    }

    public String getIdBisaPai2() {
        return idBisaPai2;
    }

    public void setIdBisaPai2(String idBisaPai2) {
        this.idBisaPai2 = idBisaPai2;
    }

    public String getNomeBisaPai2() {
        return nomeBisaPai2;
    }

    public void setNomeBisaPai2(String nomeBisaPai2) {
        this.nomeBisaPai2 = nomeBisaPai2;
    }

    public String getCaminhoFotoBisaPai2() {
        return caminhoFotoBisaPai2;
    }

    public void setCaminhoFotoBisaPai2(String caminhoFotoBisaPai2) {
        this.caminhoFotoBisaPai2 = caminhoFotoBisaPai2;
    }

    public String getEmailBisaPai2() {
        return emailBisaPai2;
    }

    public void setEmailBisaPai2(String emailBisaPai2) {
        this.emailBisaPai2 = emailBisaPai2;
    }

    public String getDataNascBisaPai2() {
        return dataNascBisaPai2;
    }

    public void setDataNascBisaPai2(String dataNascBisaPai2) {
        this.dataNascBisaPai2 = dataNascBisaPai2;
    }

    public String getDataFalescBisaPai2() {
        return dataFalescBisaPai2;
    }

    public void setDataFalescBisaPai2(String dataFalescBisaPai2) {
        this.dataFalescBisaPai2 = dataFalescBisaPai2;
    }

    public String getIdBisaMae1() {
        return idBisaMae1;
    }

    public void setIdBisaMae1(String idBisaMae1) {
        this.idBisaMae1 = idBisaMae1;
    }

    public String getNomeBisaMae1() {
        return nomeBisaMae1;
    }

    public void setNomeBisaMae1(String nomeBisaMae1) {
        this.nomeBisaMae1 = nomeBisaMae1;
    }

    public String getCaminhoFotoBisaMae1() {
        return caminhoFotoBisaMae1;
    }

    public void setCaminhoFotoBisaMae1(String caminhoFotoBisaMae1) {
        this.caminhoFotoBisaMae1 = caminhoFotoBisaMae1;
    }

    public String getEmailBisaMae1() {
        return emailBisaMae1;
    }

    public void setEmailBisaMae1(String emailBisaMae1) {
        this.emailBisaMae1 = emailBisaMae1;
    }

    public String getDataNascBisaMae1() {
        return dataNascBisaMae1;
    }

    public void setDataNascBisaMae1(String dataNascBisaMae1) {
        this.dataNascBisaMae1 = dataNascBisaMae1;
    }

    public String getDataFalescBisaMae1() {
        return dataFalescBisaMae1;
    }

    public void setDataFalescBisaMae1(String dataFalescBisaMae1) {
        this.dataFalescBisaMae1 = dataFalescBisaMae1;
    }

    public String getIdBisaMae2() {
        return idBisaMae2;
    }

    public void setIdBisaMae2(String idBisaMae2) {
        this.idBisaMae2 = idBisaMae2;
    }

    public String getNomeBisaMae2() {
        return nomeBisaMae2;
    }

    public void setNomeBisaMae2(String nomeBisaMae2) {
        this.nomeBisaMae2 = nomeBisaMae2;
    }

    public String getCaminhoFotoBisaMae2() {
        return caminhoFotoBisaMae2;
    }

    public void setCaminhoFotoBisaMae2(String caminhoFotoBisaMae2) {
        this.caminhoFotoBisaMae2 = caminhoFotoBisaMae2;
    }

    public String getEmailBisaMae2() {
        return emailBisaMae2;
    }

    public void setEmailBisaMae2(String emailBisaMae2) {
        this.emailBisaMae2 = emailBisaMae2;
    }

    public String getDataNascBisaMae2() {
        return dataNascBisaMae2;
    }

    public void setDataNascBisaMae2(String dataNascBisaMae2) {
        this.dataNascBisaMae2 = dataNascBisaMae2;
    }

    public String getDataFalescBisaMae2() {
        return dataFalescBisaMae2;
    }

    public void setDataFalescBisaMae2(String dataFalescBisaMae2) {
        this.dataFalescBisaMae2 = dataFalescBisaMae2;
    }

    /**
     * Accessors of the VoPai1 group start here and keep the id, nome, caminhoFoto, email,
     * dataNasc, dataFalesc order of every group.
     */
    public String getIdVoPai1() {
        return idVoPai1;
    }

    public void setIdVoPai1(String idVoPai1) {
        this.idVoPai1 = idVoPai1;
    }

    public String getNomeVoPai1() {
        return nomeVoPai1;
    }

    public void setNomeVoPai1(String nomeVoPai1) {
        this.nomeVoPai1 = nomeVoPai1;
    }

    public String getCaminhoFotoVoPai1() {
        return caminhoFotoVoPai1;
    }

    public void setCaminhoFotoVoPai1(String caminhoFotoVoPai1) {
        this.caminhoFotoVoPai1 = caminhoFotoVoPai1;
    }

    public String getEmailVoPai1() {
        return emailVoPai1;
    }

    public void setEmailVoPai1(String emailVoPai1) {
        this.emailVoPai1 = emailVoPai1;
    }

    public String getDataNascVoPai1() {
        return dataNascVoPai1;
    }

    public void setDataNascVoPai1(String dataNascVoPai1) {
        this.dataNascVoPai1 = dataNascVoPai1;
    }

    public String getDataFalescVoPai1() {
        return dataFalescVoPai1;
    }

    public void setDataFalescVoPai1(String dataFalescVoPai1) {
        this.dataFalescVoPai1 = dataFalescVoPai1;
    }

    public String getIdVoPai2() {
        return idVoPai2;
    }

    public void setIdVoPai2(String idVoPai2) {
        this.idVoPai2 = idVoPai2;
    }

    public String getNomeVoPai2() {
        return nomeVoPai2;
    }

    public void setNomeVoPai2(String nomeVoPai2) {
        this.nomeVoPai2 = nomeVoPai2;
    }

    public String getCaminhoFotoVoPai2() {
        return caminhoFotoVoPai2;
    }

    public void setCaminhoFotoVoPai2(String caminhoFotoVoPai2) {
        this.caminhoFotoVoPai2 = caminhoFotoVoPai2;
    }

    public String getEmailVoPai2() {
        return emailVoPai2;
    }

    public void setEmailVoPai2(String emailVoPai2) {
        this.emailVoPai2 = emailVoPai2;
    }

    public String getDataNascVoPai2() {
        return dataNascVoPai2;
    }

    public void setDataNascVoPai2(String dataNascVoPai2) {
        this.dataNascVoPai2 = dataNascVoPai2;
    }

    public String getDataFalescVoPai2() {
        return dataFalescVoPai2;
    }

    public void setDataFalescVoPai2(String dataFalescVoPai2) {
        this.dataFalescVoPai2 = dataFalescVoPai2;
    }

    public String getIdVoMae1() {
        return idVoMae1;
    }

    public void setIdVoMae1(String idVoMae1) {
        this.idVoMae1 = idVoMae1;
    }

    public String getNomeVoMae1() {
        return nomeVoMae1;
    }

    public void setNomeVoMae1(String nomeVoMae1) {
        this.nomeVoMae1 = nomeVoMae1;
    }

    public String getCaminhoFotoVoMae1() {
        return caminhoFotoVoMae1;
    }

    public void setCaminhoFotoVoMae1(String caminhoFotoVoMae1) {
        this.caminhoFotoVoMae1 = caminhoFotoVoMae1;
    }

    public String getEmailVoMae1() {
        return emailVoMae1;
    }

    public void setEmailVoMae1(String emailVoMae1) {
        this.emailVoMae1 = emailVoMae1;
    }

    public String getDataNascVoMae1() {
        return dataNascVoMae1;
    }

    public void setDataNascVoMae1(String dataNascVoMae1) {
        this.dataNascVoMae1 = dataNascVoMae1;
    }

    public String getDataFalescVoMae1() {
        return dataFalescVoMae1;
    }

    public void setDataFalescVoMae1(String dataFalescVoMae1) {
        this.dataFalescVoMae1 = dataFalescVoMae1;
    }

    public String getIdVoMae2() {
        return idVoMae2;
    }

    public void setIdVoMae2(String idVoMae2) {
        this.idVoMae2 = idVoMae2;
    }

    public String getNomeVoMae2() {
        return nomeVoMae2;
    }

    public void setNomeVoMae2(String nomeVoMae2) {
        this.nomeVoMae2 = nomeVoMae2;
    }

    public String getCaminhoFotoVoMae2() {
        return caminhoFotoVoMae2;
    }

    public void setCaminhoFotoVoMae2(String caminhoFotoVoMae2) {
        this.caminhoFotoVoMae2 = caminhoFotoVoMae2;
    }

    public String getEmailVoMae2() {
        return emailVoMae2;
    }

    public void setEmailVoMae2(String emailVoMae2) {
        this.emailVoMae2 = emailVoMae2;
    }

    public String getDataNascVoMae2() {
        return dataNascVoMae2;
    }

    public void setDataNascVoMae2(String dataNascVoMae2) {
        this.dataNascVoMae2 = dataNascVoMae2;
    }

    public String getDataFalescVoMae2() {
        return dataFalescVoMae2;
    }

    public void setDataFalescVoMae2(String dataFalescVoMae2) {
        this.dataFalescVoMae2 = dataFalescVoMae2;
    }

    /**
     * Pai accessors follow, then Mae, each a single unnumbered group in the usual six-field order.
     */
    public String getIdPai() {
        return idPai;
    }

    public void setIdPai(String idPai) {
        this.idPai = idPai;
    }

    public String getNomePai() {
        return nomePai;
    }

    public void setNomePai(String nomePai) {
        this.nomePai = nomePai;
    }

    public String getCaminhoFotoPai() {
        return caminhoFotoPai;
    }

    public void setCaminhoFotoPai(String caminhoFotoPai) {
        this.caminhoFotoPai = caminhoFotoPai;
    }

    public String getEmailPai() {
        return emailPai;
    }

    public void setEmailPai(String emailPai) {
        this.emailPai = emailPai;
    }

    public String getDataNascPai() {
        return dataNascPai;
    }

    public void setDataNascPai(String dataNascPai) {
        this.dataNascPai = dataNascPai;
    }

    public String getDataFalescPai() {
        return dataFalescPai;
    }

    public void setDataFalescPai(String dataFalescPai) {
        this.dataFalescPai = dataFalescPai;
    }

    public String getIdMae() {
        return idMae;
    }

    public void setIdMae(String idMae) {
        this.idMae = idMae;
    }

    public String getNomeMae() {
        return nomeMae;
    }

    public void setNomeMae(String nomeMae) {
        this.nomeMae = nomeMae;
    }

    public String getCaminhoFotoMae() {
        return caminhoFotoMae;
    }

    public void setCaminhoFotoMae(String caminhoFotoMae) {
        this.caminhoFotoMae = caminhoFotoMae;
    }

    public String getEmailMae() {
        return emailMae;
    }

    public void setEmailMae(String emailMae) {
        this.emailMae = emailMae;
    }

    public String getDataNascMae() {
        return dataNascMae;
    }

    public void setDataNascMae(String dataNascMae) {
        this.dataNascMae = dataNascMae;
    }

    public String getDataFalescMae() {
        return dataFalescMae;
    }

    public void setDataFalescMae(String dataFalescMae) {
        this.dataFalescMae = dataFalescMae;
    }

    /**
     * Parente accessors; the vivo and tipoParente accessors after them close the class.
     */
    public String getIdParente() {
        return idParente;
    }

    public void setIdParente(String idParente) {
        this.idParente = idParente;
    }

    public String getNomeParente() {
        return nomeParente;
    }

    public void setNomeParente(String nomeParente) {
        this.nomeParente = nomeParente;
    }

    public String getCaminhoFotoParente() {
        return caminhoFotoParente;
    }

    public void setCaminhoFotoParente(String caminhoFotoParente) {
        this.caminhoFotoParente = caminhoFotoParente;
    }

    public String getEmailParente() {
        return emailParente;
    }

    public void setEmailParente(String emailParente) {
        this.emailParente = emailParente;
    }

    public String getDataNascParente() {
        return dataNascParente;
    }

    public void setDataNascParente(String dataNascParente) {
        this.dataNascParente = dataNascParente;
    }

    public String getDataFalescParente() {
        return dataFalescParente;
    }

    public void setDataFalescParente(String dataFalescParente) {
        this.dataFalescParente = dataFalescParente;
    }

    public String getVivo() {
        return vivo;
    }

    /**
     * Accepts any String, empty or null included, with no normalization.
     */
    public void setVivo(String vivo) {
        this.vivo = vivo;
    }

    public String getTipoParente() {
        return tipoParente;
    }

    /**
     * Stores the value verbatim; nothing checks that a Parente group is filled when this is set.
     */
    public void setTipoParente(String tipoParente) {
        this.tipoParente = tipoParente;
    }

}
