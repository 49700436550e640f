/*
 * Holds one reply to a message together with its display styling, the message it answers and the
 * author's identity, all as plain text fields with matching getters and setters. Nothing in the
 * class reads, writes or validates data. Another part of the program fills the fields and reads
 * them back. Every value, including the style flags, the date and the ids, is a String that no
 * code here parses.
 */
package com.alrato.santos.clevison.alrato.model;

/**
 * With no constructor declared, Java supplies the public no-argument one, which reflective mappers
 * need to build an instance before calling the setters. Adding a constructor with arguments would
 * remove it unless a no-argument constructor is also written.
 */
public class RespostaRecadosMeuMiguxo {
    private String idComentarioRecado;
    /**
     * The accessor names keep this field's lowercase second letter (gettResposta, and likewise
     * getqEfeitoAnimado and geteNegrito). A mapper that derives property keys from accessor names
     * sees exactly these names, so renaming one changes the key it reads or writes.
     */
    private String tResposta;
    private String resposta1;
    private String email;
    private String qEfeitoAnimado;
    private String caminhoImagemRecado;
    private String corDaMsg;
    private String tamFonteDaMsg;
    private String qualEstiloFonteDaMsg;
    private String queCorEscolhi;



    /**
     * These three style flags are kept as text, not booleans, so the class imposes no fixed set of
     * values; whatever string a caller sets is returned unchanged by the matching getter.
     */
    private String eNegrito;
    private String eItalico;
    private String eSubrinhado;

    private String recadoRecadoMeuMiguxo;
    private String statusMeuMiguxo;
    /**
     * The registration date is a String, so any sorting or comparison done on it elsewhere is
     * textual rather than chronological unless the caller parses it first.
     */
    private String dataDeCadastroRecadoMeuMiguxo;
    /**
     * Three separate ids are carried only as text; the class neither checks that they are set nor
     * that they refer to each other consistently.
     */
    private String idRecadoMeuMiguxo;
    private String idMeuMiguxoRecadoMeuMiguxo;
    private String idMeuIdRecadoMeuMiguxo;
    private String caminhoFoto;
    private String nomeUsuario;

    public String getIdComentarioRecado() {
        return idComentarioRecado;
    }

    public void setIdComentarioRecado(String idComentarioRecado) {
        this.idComentarioRecado = idComentarioRecado;
    }

    public String gettResposta() {
        return tResposta;
    }

    public void settResposta(String tResposta) {
        this.tResposta = tResposta;
    }

    public String getResposta1() {
        return resposta1;
    }

    public void setResposta1(String resposta1) {
        this.resposta1 = resposta1;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getqEfeitoAnimado() {
        return qEfeitoAnimado;
    }

    public void setqEfeitoAnimado(String qEfeitoAnimado) {
        this.qEfeitoAnimado = qEfeitoAnimado;
    }

    public String getCaminhoImagemRecado() {
        return caminhoImagemRecado;
    }

    public void setCaminhoImagemRecado(String caminhoImagemRecado) {
        this.caminhoImagemRecado = caminhoImagemRecado;
    }

    public String getCorDaMsg() {
        return corDaMsg;
    }

    public void setCorDaMsg(String corDaMsg) {
        this.corDaMsg = corDaMsg;
    }

    public String getTamFonteDaMsg() {
        return tamFonteDaMsg;
    }

    public void setTamFonteDaMsg(String tamFonteDaMsg) {
        this.tamFonteDaMsg = tamFonteDaMsg;
    }

    public String getQualEstiloFonteDaMsg() {
        return qualEstiloFonteDaMsg;
    }

    public void setQualEstiloFonteDaMsg(String qualEstiloFonteDaMsg) {
        this.qualEstiloFonteDaMsg = qualEstiloFonteDaMsg;
    }

    public String getQueCorEscolhi() {
        return queCorEscolhi;
    }

    public void setQueCorEscolhi(String queCorEscolhi) {
        this.queCorEscolhi = queCorEscolhi;
    }

    public String geteNegrito() {
        return eNegrito;
    }

    public void seteNegrito(String eNegrito) {
        this.eNegrito = eNegrito;
    }

    public String geteItalico() {
        return eItalico;
    }

    public void seteItalico(String eItalico) {
        this.eItalico = eItalico;
    }

    public String geteSubrinhado() {
        return eSubrinhado;
    }

    public void seteSubrinhado(String eSubrinhado) {
        this.eSubrinhado = eSubrinhado;
    }


    public String getStatusMeuMiguxo() {
        return statusMeuMiguxo;
    }

    public void setStatusMeuMiguxo(String statusMeuMiguxo) {
        this.statusMeuMiguxo = statusMeuMiguxo;
    }

    public String getDataDeCadastroRecadoMeuMiguxo() {
        return dataDeCadastroRecadoMeuMiguxo;
    }

    public void setDataDeCadastroRecadoMeuMiguxo(String dataDeCadastroRecadoMeuMiguxo) {
        this.dataDeCadastroRecadoMeuMiguxo = dataDeCadastroRecadoMeuMiguxo;
    }

    public String getIdRecadoMeuMiguxo() {
        return idRecadoMeuMiguxo;
    }

    public void setIdRecadoMeuMiguxo(String idRecadoMeuMiguxo) {
        this.idRecadoMeuMiguxo = idRecadoMeuMiguxo;
    }

    public String getIdMeuMiguxoRecadoMeuMiguxo() {
        return idMeuMiguxoRecadoMeuMiguxo;
    }

    public void setIdMeuMiguxoRecadoMeuMiguxo(String idMeuMiguxoRecadoMeuMiguxo) {
        this.idMeuMiguxoRecadoMeuMiguxo = idMeuMiguxoRecadoMeuMiguxo;
    }

    public String getIdMeuIdRecadoMeuMiguxo() {
        return idMeuIdRecadoMeuMiguxo;
    }

    public void setIdMeuIdRecadoMeuMiguxo(String idMeuIdRecadoMeuMiguxo) {
        this.idMeuIdRecadoMeuMiguxo = idMeuIdRecadoMeuMiguxo;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public String getRecadoRecadoMeuMiguxo() {
        return recadoRecadoMeuMiguxo;
    }

    public void setRecadoRecadoMeuMiguxo(String recadoRecadoMeuMiguxo) {
        this.recadoRecadoMeuMiguxo = recadoRecadoMeuMiguxo;
    }
}
