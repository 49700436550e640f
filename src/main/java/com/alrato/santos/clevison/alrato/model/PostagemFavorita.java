/*
 * Data holder for a favourited post: its own id, the favourited message's id, the post photo and a
 * nested MensagemParaFa with the post's data, plus getters and setters.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

public class PostagemFavorita implements Serializable {

    private String id;
    private String idMsgFavorita;
    /**
     * Java serialization of this class also serializes this nested object, so it succeeds only if
     * MensagemParaFa is Serializable.
     */
    private MensagemParaFa dadosPostagem;

    private String fotoPostagem;


    public PostagemFavorita(){

    }

    public String getIdMsgFavorita() {
        return idMsgFavorita;
    }

    public void setIdMsgFavorita(String idMsgFavorita) {
        this.idMsgFavorita = idMsgFavorita;
    }

    public String getFotoPostagem() {
        return fotoPostagem;
    }

    public void setFotoPostagem(String fotoPostagem) {
        this.fotoPostagem = fotoPostagem;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MensagemParaFa getDadosPostagem() {
        return dadosPostagem;
    }

    public void setDadosPostagem(MensagemParaFa dadosPostagem) {
        this.dadosPostagem = dadosPostagem;
    }
}
