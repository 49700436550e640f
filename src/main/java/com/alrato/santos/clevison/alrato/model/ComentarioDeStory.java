/*
 * Holds one comment on a story post and saves it to the Firebase Realtime Database under
 * comentariosStory. The parent path is built from the current idComentarioDeFa and
 * idPostagemParaFa. A fresh push key then replaces idComentarioDeFa and names the comment's own
 * node, so the stored object carries its new key.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

public class ComentarioDeStory {

    private String idComentarioDeFa;
    private String comentarioDeFa;
    private String dataComentario;
    private String idPostagemParaFa;
    private String idUsuario;
    private String caminhoFoto;
    private String nomeUsuario;

    public ComentarioDeStory() {

    }

    /**
     * Precondition: idComentarioDeFa and idPostagemParaFa must be set before the call, because
     * both form the parent path. Afterwards idComentarioDeFa holds the new key, so a second call
     * on the same object nests under a different first segment.
     */
    public boolean salvarComentarioStory(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference comentarios = firebaseRef.child("comentariosStory")
                .child(this.getIdComentarioDeFa())
                .child(this.getidPostagemParaFa());

        // push().getKey() only generates a unique key on the client; nothing is written until the
        // setValue below.
        String idComentarioDeFa = comentarios.push().getKey();
        setIdComentarioDeFa(idComentarioDeFa);
        comentarios.child(getIdComentarioDeFa()).setValue(this);
        // Always true. setValue is asynchronous, so this value says nothing about whether the
        // write succeeded.
        return true;

    }

    public String getDataComentario() {
        return dataComentario;
    }

    public void setDataComentario(String dataComentario) {
        this.dataComentario = dataComentario;
    }

    public String getIdComentarioDeFa() {
        return idComentarioDeFa;
    }

    public void setIdComentarioDeFa(String idComentarioDeFa) {
        this.idComentarioDeFa = idComentarioDeFa;
    }

    public String getidPostagemParaFa() {
        return idPostagemParaFa;
    }

    public void setidPostagemParaFa(String idPostagemParaFa) {
        this.idPostagemParaFa = idPostagemParaFa;
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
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

    public String getComentarioDeFa() {
        return comentarioDeFa;
    }

    public void setComentarioDeFa(String comentarioDeFa) {
        this.comentarioDeFa = comentarioDeFa;
    }
}
