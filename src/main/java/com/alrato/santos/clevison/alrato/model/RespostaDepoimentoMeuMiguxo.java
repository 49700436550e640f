/*
 * Plain data holder for one depoimento: its text, author name and photo, several ids, status,
 * registration date, formatting choices and an attached image path. It has no logic of its own.
 * Each private field has a getter and setter that store and return the value exactly as given,
 * with no checks, so null and empty strings pass through unchanged. Its formatting fields match
 * RecadosDoMeuMiguxo's by name, but this class has no database methods, so whatever saves it lives
 * in other code.
 */
package com.alrato.santos.clevison.alrato.model;

/**
 * No constructor is declared, so Java supplies the public no-argument one and the object is filled
 * entirely through its setters.
 */
public class RespostaDepoimentoMeuMiguxo {
    private String idComentarioRecado;//Aqui está o número do comentário
    private String nomeUsuario;
    private String caminhoFoto;
    private String depoimentoMeuMiguxo;//Texto do depoimento
    /**
     * This id and the two below are kept as separate strings, and nothing in this class ties them
     * to one another.
     */
    private String idMeuMiguxoDepoimentoMeuMiguxo;
    private String dataDeCadastroDepoimentoMeuMiguxo;//Está com a data do cadastro do depoimento
    private String statusMeuMiguxo;
    private String idDepoimentoMeuMiguxo;
    private String idMeuIdDepoimentoMeuMiguxo;
    /**
     * Formatting flags like this one are Strings, not booleans, so whatever reads them decides
     * which text means on or off.
     */
    private String eNegrito;//Esta dizendo que é fonte negrita
    private String eSubrinhado;//Esta dizendo que é fonte de Srinhado
    private String eItalico;//Esta dizendo que é fonte italico
    private String corDaMsg;//Esta dizendo que a cor da msg
    /**
     * The font size is held as text too; this class never parses it into a number.
     */
    private String tamFonteDaMsg;//Esta dizendo o tamanho da fonte da msg
    private String qualEstiloFonteDaMsg;//Esta dizendo que o estilo da fonte
    /**
     * Kept apart from corDaMsg, and the class does nothing to keep the two in step.
     */
    private String queCorEscolhi;//Está qual o nome da cor
    private String qEfeitoAnimado;//Aqui está dizendo que tipo de efeito animado
    /**
     * Only a path is stored here, not the image itself.
     */
    private String caminhoImagemDepoimento;//Está o caminho da foto na msg

    public String getIdComentarioRecado() {
        return idComentarioRecado;
    }

    public void setIdComentarioRecado(String idComentarioRecado) {
        this.idComentarioRecado = idComentarioRecado;
    }

    public String getIdDepoimentoMeuMiguxo() {
        return idDepoimentoMeuMiguxo;
    }

    public void setIdDepoimentoMeuMiguxo(String idDepoimentoMeuMiguxo) {
        this.idDepoimentoMeuMiguxo = idDepoimentoMeuMiguxo;
    }

    public String getIdMeuMiguxoDepoimentoMeuMiguxo() {
        return idMeuMiguxoDepoimentoMeuMiguxo;
    }

    public void setIdMeuMiguxoDepoimentoMeuMiguxo(String idMeuMiguxoDepoimentoMeuMiguxo) {
        this.idMeuMiguxoDepoimentoMeuMiguxo = idMeuMiguxoDepoimentoMeuMiguxo;
    }

    public String getIdMeuIdDepoimentoMeuMiguxo() {
        return idMeuIdDepoimentoMeuMiguxo;
    }

    public void setIdMeuIdDepoimentoMeuMiguxo(String idMeuIdDepoimentoMeuMiguxo) {
        this.idMeuIdDepoimentoMeuMiguxo = idMeuIdDepoimentoMeuMiguxo;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getCaminhoImagemDepoimento() {
        return caminhoImagemDepoimento;
    }

    public void setCaminhoImagemDepoimento(String caminhoImagemDepoimento) {
        this.caminhoImagemDepoimento = caminhoImagemDepoimento;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public String getDepoimentoMeuMiguxo() {
        return depoimentoMeuMiguxo;
    }

    public void setDepoimentoMeuMiguxo(String depoimentoMeuMiguxo) {
        this.depoimentoMeuMiguxo = depoimentoMeuMiguxo;
    }

    public String getDataDeCadastroDepoimentoMeuMiguxo() {
        return dataDeCadastroDepoimentoMeuMiguxo;
    }

    public void setDataDeCadastroDepoimentoMeuMiguxo(String dataDeCadastroDepoimentoMeuMiguxo) {
        this.dataDeCadastroDepoimentoMeuMiguxo = dataDeCadastroDepoimentoMeuMiguxo;
    }

    public String getStatusMeuMiguxo() {
        return statusMeuMiguxo;
    }

    public void setStatusMeuMiguxo(String statusMeuMiguxo) {
        this.statusMeuMiguxo = statusMeuMiguxo;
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

    /**
     * Accessor names keep the field's lowercase first letter, as geteNegrito and getqEfeitoAnimado
     * do, so code that looks them up by name must use these exact spellings.
     */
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

    public String getqEfeitoAnimado() {
        return qEfeitoAnimado;
    }

    public void setqEfeitoAnimado(String qEfeitoAnimado) {
        this.qEfeitoAnimado = qEfeitoAnimado;
    }
}
