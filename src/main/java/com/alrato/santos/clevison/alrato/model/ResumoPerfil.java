/*
 * A plain serializable holder of strings for one profile summary, with no logic beyond storing and
 * returning values. Callers fill it through setters and read it back through getters. The class
 * keeps no rule between fields, so any subset may be set, in any order, and unset fields stay
 * null. It groups six numbered friend entries, each with a name, photo path, id and email. It also
 * holds six posicao values and one entry each for MsgBomba, Recado and Depoimento, which add a
 * text field to those same four. Since every field is a String and none is transient, default Java
 * serialization writes them all as they stand.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null. No
 * serialVersionUID is declared either, so the JVM derives one from the class structure, and
 * adding, removing or renaming fields can make earlier serialized instances fail to deserialize.
 */
public class ResumoPerfil implements Serializable {


    /**
     * Eu sou o responsavel por crias todos os objetos do resumo do perfil.
     */

    private String dataEspecial;
    /**
     * posicao1 to posicao6 are six independent strings. Nothing here ties them to the six Amigo
     * groups or checks their values, so any pairing between a position and a friend slot is made
     * by the callers.
     */
    private String posicao1;
    private String posicao2;
    private String posicao3;
    private String posicao4;
    private String posicao5;
    private String posicao6;
    /**
     * id belongs to the summary as a whole, separate from the idAmigo fields of each friend group
     * and from the ids of the message entries.
     */
    private String id;
    /**
     * Each of the six Amigo groups repeats the same four fields under a suffix number, so reading
     * slot n means calling the four getters that end in n. There is no array or list behind them,
     * so a loop over slots has to name each accessor.
     */
    private String nomeAmigo1;
    private String caminhoFotoAmigo1;
    private String idAmigo1;
    private String emailAmigo1;
    private String nomeAmigo2;
    private String caminhoFotoAmigo2;
    private String idAmigo2;
    private String emailAmigo2;
    private String nomeAmigo3;
    private String caminhoFotoAmigo3;
    private String idAmigo3;
    private String emailAmigo3;
    private String nomeAmigo4;
    private String caminhoFotoAmigo4;
    private String idAmigo4;
    private String emailAmigo4;
    private String nomeAmigo5;
    private String caminhoFotoAmigo5;
    private String idAmigo5;
    private String emailAmigo5;
    private String nomeAmigo6;
    private String caminhoFotoAmigo6;
    private String idAmigo6;
    private String emailAmigo6;

    /**
     * The MsgBomba, Recado and Depoimento groups each have a single slot, numbered 1, holding the
     * four friend fields plus a texto field.
     */
    private String nomeMsgBombaAmigo1;
    private String caminhoMsgBombaFotoAmigo1;
    private String idMsgBombaAmigo1;
    private String emailMsgBombaAmigo1;
    private String textoMsgBombaAmigo1;

    /**
     * Recado uses the same five-field layout, with the photo path named caminhoRecadoFoto rather
     * than caminhoFotoRecado.
     */
    private String nomeRecadoAmigo1;
    private String caminhoRecadoFotoAmigo1;
    private String idRecadoAmigo1;
    private String emailRecadoAmigo1;
    private String textoRecadoAmigo1;

    /**
     * Depoimento repeats the five-field layout again, so code handling one message group carries
     * over to the others by swapping the name infix.
     */
    private String nomeDepoimentoAmigo1;
    private String caminhoDepoimentoFotoAmigo1;
    private String idDepoimentoAmigo1;
    private String emailDepoimentoAmigo1;
    private String textoDepoimentoAmigo1;

    /**
     * dataEspecial is kept as a string, so no date format is enforced or parsed here; comparing or
     * sorting by it is left to the callers.
     */
    public String getDataEspecial() {
        return dataEspecial;
    }

    /**
     * Like every setter in this class, it overwrites the field with the argument as given, null or
     * empty strings included, with no validation.
     */
    public void setDataEspecial(String dataEspecial) {
        this.dataEspecial = dataEspecial;
    }

    public String getNomeMsgBombaAmigo1() {
        return nomeMsgBombaAmigo1;
    }

    public void setNomeMsgBombaAmigo1(String nomeMsgBombaAmigo1) {
        this.nomeMsgBombaAmigo1 = nomeMsgBombaAmigo1;
    }

    public String getCaminhoMsgBombaFotoAmigo1() {
        return caminhoMsgBombaFotoAmigo1;
    }

    public void setCaminhoMsgBombaFotoAmigo1(String caminhoMsgBombaFotoAmigo1) {
        this.caminhoMsgBombaFotoAmigo1 = caminhoMsgBombaFotoAmigo1;
    }

    public String getIdMsgBombaAmigo1() {
        return idMsgBombaAmigo1;
    }

    public void setIdMsgBombaAmigo1(String idMsgBombaAmigo1) {
        this.idMsgBombaAmigo1 = idMsgBombaAmigo1;
    }

    public String getEmailMsgBombaAmigo1() {
        return emailMsgBombaAmigo1;
    }

    public void setEmailMsgBombaAmigo1(String emailMsgBombaAmigo1) {
        this.emailMsgBombaAmigo1 = emailMsgBombaAmigo1;
    }

    public String getTextoMsgBombaAmigo1() {
        return textoMsgBombaAmigo1;
    }

    public void setTextoMsgBombaAmigo1(String textoMsgBombaAmigo1) {
        this.textoMsgBombaAmigo1 = textoMsgBombaAmigo1;
    }

    /**
     * The texto accessors for Recado and Depoimento sit here, apart from the rest of those groups
     * further down.
     */
    public String getTextoRecadoAmigo1() {
        return textoRecadoAmigo1;
    }

    public void setTextoRecadoAmigo1(String textoRecadoAmigo1) {
        this.textoRecadoAmigo1 = textoRecadoAmigo1;
    }

    public String getTextoDepoimentoAmigo1() {
        return textoDepoimentoAmigo1;
    }

    public void setTextoDepoimentoAmigo1(String textoDepoimentoAmigo1) {
        this.textoDepoimentoAmigo1 = textoDepoimentoAmigo1;
    }

    /**
     * Each posicao getter returns null for a position that was never set, so callers reading
     * positions must handle null.
     */
    public String getPosicao1() {
        return posicao1;
    }

    public void setPosicao1(String posicao1) {
        this.posicao1 = posicao1;
    }

    public String getPosicao2() {
        return posicao2;
    }

    public void setPosicao2(String posicao2) {
        this.posicao2 = posicao2;
    }

    public String getPosicao3() {
        return posicao3;
    }

    public void setPosicao3(String posicao3) {
        this.posicao3 = posicao3;
    }

    public String getPosicao4() {
        return posicao4;
    }

    public void setPosicao4(String posicao4) {
        this.posicao4 = posicao4;
    }

    public String getPosicao5() {
        return posicao5;
    }

    public void setPosicao5(String posicao5) {
        this.posicao5 = posicao5;
    }

    public String getPosicao6() {
        return posicao6;
    }

    public void setPosicao6(String posicao6) {
        this.posicao6 = posicao6;
    }

    /**
     * Returns the summary's own id, not any idAmigo value.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNomeAmigo1() {
        return nomeAmigo1;
    }

    public void setNomeAmigo1(String nomeAmigo1) {
        this.nomeAmigo1 = nomeAmigo1;
    }

    public String getCaminhoFotoAmigo1() {
        return caminhoFotoAmigo1;
    }

    public void setCaminhoFotoAmigo1(String caminhoFotoAmigo1) {
        this.caminhoFotoAmigo1 = caminhoFotoAmigo1;
    }

    public String getIdAmigo1() {
        return idAmigo1;
    }

    public void setIdAmigo1(String idAmigo1) {
        this.idAmigo1 = idAmigo1;
    }

    public String getEmailAmigo1() {
        return emailAmigo1;
    }

    public void setEmailAmigo1(String emailAmigo1) {
        this.emailAmigo1 = emailAmigo1;
    }

    public String getNomeAmigo2() {
        return nomeAmigo2;
    }

    public void setNomeAmigo2(String nomeAmigo2) {
        this.nomeAmigo2 = nomeAmigo2;
    }

    public String getCaminhoFotoAmigo2() {
        return caminhoFotoAmigo2;
    }

    public void setCaminhoFotoAmigo2(String caminhoFotoAmigo2) {
        this.caminhoFotoAmigo2 = caminhoFotoAmigo2;
    }

    public String getIdAmigo2() {
        return idAmigo2;
    }

    public void setIdAmigo2(String idAmigo2) {
        this.idAmigo2 = idAmigo2;
    }

    public String getEmailAmigo2() {
        return emailAmigo2;
    }

    public void setEmailAmigo2(String emailAmigo2) {
        this.emailAmigo2 = emailAmigo2;
    }

    public String getNomeAmigo3() {
        return nomeAmigo3;
    }

    public void setNomeAmigo3(String nomeAmigo3) {
        this.nomeAmigo3 = nomeAmigo3;
    }

    public String getCaminhoFotoAmigo3() {
        return caminhoFotoAmigo3;
    }

    public void setCaminhoFotoAmigo3(String caminhoFotoAmigo3) {
        this.caminhoFotoAmigo3 = caminhoFotoAmigo3;
    }

    public String getIdAmigo3() {
        return idAmigo3;
    }

    public void setIdAmigo3(String idAmigo3) {
        this.idAmigo3 = idAmigo3;
    }

    public String getEmailAmigo3() {
        return emailAmigo3;
    }

    public void setEmailAmigo3(String emailAmigo3) {
        this.emailAmigo3 = emailAmigo3;
    }

    public String getNomeAmigo4() {
        return nomeAmigo4;
    }

    public void setNomeAmigo4(String nomeAmigo4) {
        this.nomeAmigo4 = nomeAmigo4;
    }

    public String getCaminhoFotoAmigo4() {
        return caminhoFotoAmigo4;
    }

    public void setCaminhoFotoAmigo4(String caminhoFotoAmigo4) {
        this.caminhoFotoAmigo4 = caminhoFotoAmigo4;
    }

    public String getIdAmigo4() {
        return idAmigo4;
    }

    public void setIdAmigo4(String idAmigo4) {
        this.idAmigo4 = idAmigo4;
    }

    public String getEmailAmigo4() {
        return emailAmigo4;
    }

    public void setEmailAmigo4(String emailAmigo4) {
        this.emailAmigo4 = emailAmigo4;
    }

    public String getNomeAmigo5() {
        return nomeAmigo5;
    }

    public void setNomeAmigo5(String nomeAmigo5) {
        this.nomeAmigo5 = nomeAmigo5;
    }

    public String getCaminhoFotoAmigo5() {
        return caminhoFotoAmigo5;
    }

    public void setCaminhoFotoAmigo5(String caminhoFotoAmigo5) {
        this.caminhoFotoAmigo5 = caminhoFotoAmigo5;
    }

    public String getIdAmigo5() {
        return idAmigo5;
    }

    public void setIdAmigo5(String idAmigo5) {
        this.idAmigo5 = idAmigo5;
    }

    public String getEmailAmigo5() {
        return emailAmigo5;
    }

    public void setEmailAmigo5(String emailAmigo5) {
        this.emailAmigo5 = emailAmigo5;
    }

    /**
     * Slot 6 is the highest friend slot; a seventh would need four new fields and eight new
     * accessors.
     */
    public String getNomeAmigo6() {
        return nomeAmigo6;
    }

    public void setNomeAmigo6(String nomeAmigo6) {
        this.nomeAmigo6 = nomeAmigo6;
    }

    public String getCaminhoFotoAmigo6() {
        return caminhoFotoAmigo6;
    }

    public void setCaminhoFotoAmigo6(String caminhoFotoAmigo6) {
        this.caminhoFotoAmigo6 = caminhoFotoAmigo6;
    }

    public String getIdAmigo6() {
        return idAmigo6;
    }

    public void setIdAmigo6(String idAmigo6) {
        this.idAmigo6 = idAmigo6;
    }

    public String getEmailAmigo6() {
        return emailAmigo6;
    }

    public void setEmailAmigo6(String emailAmigo6) {
        this.emailAmigo6 = emailAmigo6;
    }

    /**
     * Nothing links the Recado fields to the Amigo slots, so the Recado author need not match any
     * of the six friends.
     */
    public String getNomeRecadoAmigo1() {
        return nomeRecadoAmigo1;
    }

    public void setNomeRecadoAmigo1(String nomeRecadoAmigo1) {
        this.nomeRecadoAmigo1 = nomeRecadoAmigo1;
    }

    public String getCaminhoRecadoFotoAmigo1() {
        return caminhoRecadoFotoAmigo1;
    }

    public void setCaminhoRecadoFotoAmigo1(String caminhoRecadoFotoAmigo1) {
        this.caminhoRecadoFotoAmigo1 = caminhoRecadoFotoAmigo1;
    }

    public String getIdRecadoAmigo1() {
        return idRecadoAmigo1;
    }

    public void setIdRecadoAmigo1(String idRecadoAmigo1) {
        this.idRecadoAmigo1 = idRecadoAmigo1;
    }

    public String getEmailRecadoAmigo1() {
        return emailRecadoAmigo1;
    }

    public void setEmailRecadoAmigo1(String emailRecadoAmigo1) {
        this.emailRecadoAmigo1 = emailRecadoAmigo1;
    }

    public String getNomeDepoimentoAmigo1() {
        return nomeDepoimentoAmigo1;
    }

    public void setNomeDepoimentoAmigo1(String nomeDepoimentoAmigo1) {
        this.nomeDepoimentoAmigo1 = nomeDepoimentoAmigo1;
    }

    public String getCaminhoDepoimentoFotoAmigo1() {
        return caminhoDepoimentoFotoAmigo1;
    }

    public void setCaminhoDepoimentoFotoAmigo1(String caminhoDepoimentoFotoAmigo1) {
        this.caminhoDepoimentoFotoAmigo1 = caminhoDepoimentoFotoAmigo1;
    }

    public String getIdDepoimentoAmigo1() {
        return idDepoimentoAmigo1;
    }

    public void setIdDepoimentoAmigo1(String idDepoimentoAmigo1) {
        this.idDepoimentoAmigo1 = idDepoimentoAmigo1;
    }

    public String getEmailDepoimentoAmigo1() {
        return emailDepoimentoAmigo1;
    }

    /**
     * This is the last setter; emailDepoimentoAmigo1 is stored as given, with no check that it is
     * a well-formed address.
     */
    public void setEmailDepoimentoAmigo1(String emailDepoimentoAmigo1) {
        this.emailDepoimentoAmigo1 = emailDepoimentoAmigo1;
    }
}
