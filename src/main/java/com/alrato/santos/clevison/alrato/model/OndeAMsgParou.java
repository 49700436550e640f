/*
 * Serializable holder for an id, a delivery city, state and country, and the text in
 * ondeAConversaParou, with only getters and setters. Java object serialization can store or
 * transfer it as a unit.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class OndeAMsgParou implements Serializable {

    private String id;
    private String cidadeEntregaProduto, estadoEntregaProduto;
    /**
     * Both are free text; no format or value is enforced here.
     */
    private String paisEntregaProduto, ondeAConversaParou;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCidadeEntregaProduto() {
        return cidadeEntregaProduto;
    }

    public void setCidadeEntregaProduto(String cidadeEntregaProduto) {
        this.cidadeEntregaProduto = cidadeEntregaProduto;
    }

    public String getEstadoEntregaProduto() {
        return estadoEntregaProduto;
    }

    public void setEstadoEntregaProduto(String estadoEntregaProduto) {
        this.estadoEntregaProduto = estadoEntregaProduto;
    }

    public String getPaisEntregaProduto() {
        return paisEntregaProduto;
    }

    public void setPaisEntregaProduto(String paisEntregaProduto) {
        this.paisEntregaProduto = paisEntregaProduto;
    }

    public String getOndeAConversaParou() {
        return ondeAConversaParou;
    }

    public void setOndeAConversaParou(String ondeAConversaParou) {
        this.ondeAConversaParou = ondeAConversaParou;
    }

}
