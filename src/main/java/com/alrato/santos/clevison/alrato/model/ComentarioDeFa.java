/*
 * Data object for a fan comment whose only behavior is salvarComentarioFa, which writes the whole
 * object into the realtime database. id and idPostagem must be set before saving because they form
 * the path. The generated key is stored into idComentarioDeFa before the write, so the saved node
 * carries its own key. The other fields are saved exactly as set, and the two int counters default
 * to 0.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

/**
 * A fan comment on a post, stored under comentariosDosFas/<id>/<idPostagem>/<idComentarioDeFa>.
 */
public class ComentarioDeFa implements Serializable {

    private String id;
    private String idPostagem;
    private String idComentarioDeFa;
    private String nomeUsuario;
    private String caminhoFoto;
    private String caminhoFotoPostagem;
    private String comentarioDeFa;
    private String dataComentario;
    /**
     * Both counters are plain values saved with the comment; nothing in this class increments
     * them.
     */
    private int qtdadeAmei;
    private int comentariosPostagem;

    /**
     * Kept empty because the Firebase database builds instances from snapshots through a public
     * no-arg constructor and the setters.
     */
    public ComentarioDeFa() {
    }

    public boolean salvarComentarioFa(){

        DatabaseReference comentarios = ConfiguracaoFirebase.getFirebase()
                .child("comentariosDosFas")
                .child(getId())
                .child(getIdPostagem());

        // push() generates a new unique, time-ordered key on the client without a network round
        // trip, so saving the same object twice creates two comments and replaces idComentarioDeFa
        // each time.
        setIdComentarioDeFa(comentarios.push().getKey());
        // setValue maps every getter to a property, including the key set just above. The write
        // runs asynchronously and its Task is not observed.
        comentarios.child(getIdComentarioDeFa()).setValue(this);
        // Returns true as soon as the write is issued, not when the server confirms it.
        return true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdPostagem() {
        return idPostagem;
    }

    public void setIdPostagem(String idPostagem) {
        this.idPostagem = idPostagem;
    }

    public String getIdComentarioDeFa() {
        return idComentarioDeFa;
    }

    public void setIdComentarioDeFa(String idComentarioDeFa) {
        this.idComentarioDeFa = idComentarioDeFa;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getCaminhoFotoPostagem() {
        return caminhoFotoPostagem;
    }

    public void setCaminhoFotoPostagem(String caminhoFotoPostagem) {
        this.caminhoFotoPostagem = caminhoFotoPostagem;
    }

    public String getComentarioDeFa() {
        return comentarioDeFa;
    }

    public void setComentarioDeFa(String comentarioDeFa) {
        this.comentarioDeFa = comentarioDeFa;
    }

    public String getDataComentario() {
        return dataComentario;
    }

    public void setDataComentario(String dataComentario) {
        this.dataComentario = dataComentario;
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

}
