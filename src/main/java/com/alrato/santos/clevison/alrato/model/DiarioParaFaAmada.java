/*
 * Groups a Usuario, a DiarioMiguxo and a reaction type with four int counters, behind plain
 * getters and setters; a new instance starts with nulls and zeros. Because it is Serializable,
 * Java serialization of an instance also needs the nested Usuario and DiarioMiguxo to be
 * Serializable, or it fails with NotSerializableException.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

/**
 * Reaction counters of a diary entry, twin of MensagemParaFaAmada for diarioAnotacoesCurtidasPelosFa.
 */
public class DiarioParaFaAmada implements Serializable {

    private Usuario usuario;
    /**
     * Typed DiarioMiguxo despite the mensagem in its name, and its getter and setter use that same
     * type.
     */
    private DiarioMiguxo mensagemParaFa;
    private String tipoReacao;
    /**
     * Counters take any int, and nothing here links qtdadeAmei or the others to tipoReacao.
     */
    private int qtdadeAmei;
    private int comentariosPostagem;
    private int qtdCompartilhou;
    private int qtdMarcados;

    public DiarioParaFaAmada() {
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public DiarioMiguxo getMensagemParaFa() {
        return mensagemParaFa;
    }

    public void setMensagemParaFa(DiarioMiguxo mensagemParaFa) {
        this.mensagemParaFa = mensagemParaFa;
    }

    public String getTipoReacao() {
        return tipoReacao;
    }

    public void setTipoReacao(String tipoReacao) {
        this.tipoReacao = tipoReacao;
    }

    public int getQtdadeAmei() {
        return qtdadeAmei;
    }

    public void setQtdadeAmei(int qtdadeAmei) {
        this.qtdadeAmei = qtdadeAmei;
    }

    public int getComentariosPostagem() {
        return comentariosPostagem;
    }

    public void setComentariosPostagem(int comentariosPostagem) {
        this.comentariosPostagem = comentariosPostagem;
    }

    public int getQtdCompartilhou() {
        return qtdCompartilhou;
    }

    public void setQtdCompartilhou(int qtdCompartilhou) {
        this.qtdCompartilhou = qtdCompartilhou;
    }

    public int getQtdMarcados() {
        return qtdMarcados;
    }

    public void setQtdMarcados(int qtdMarcados) {
        this.qtdMarcados = qtdMarcados;
    }

}
