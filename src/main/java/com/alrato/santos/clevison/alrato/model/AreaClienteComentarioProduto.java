/*
 * Holds one record keyed by company and product ids and saves it to the Firebase Realtime Database
 * under a freshly generated key. A caller fills the fields through setters and then calls
 * salvarComentarioProduto. That method builds the path from idEmpresaProdutoAreaCliente and
 * idProdutoAreaCliente, creates a push key, writes the key into the object and stores the whole
 * object. The public no-argument constructor and the getter/setter pairs let the database mapper
 * rebuild instances, including their stored key, when reading.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

public class AreaClienteComentarioProduto {


    private String idEmpresaProdutoAreaCliente;
    private String idCategoriaProdutoAreaCliente;
    private String comentarioProdutoAreaCliente;
    private String nomeUsuarioProdutoAreaCliente;
    private String idUsuarioProdutoAreaCliente;
    private String caminhoFotoProdutoAreaCliente;
    /**
     * Kept as a plain String; nothing here imposes or checks a date format.
     */
    private String dataPostagemComentario;
    private String idProdutoAreaCliente;
    /**
     * Stays null until salvarComentarioProduto assigns the pushed key. The setter lets a record
     * read back from the database carry the key it was stored under.
     */
    private String idComentarioProdutoAreaCliente;

    /**
     * Kept empty and public because the database mapper creates instances through it before
     * calling the setters.
     */
    public AreaClienteComentarioProduto() {
    }

    /**
     * Every call generates a new key, so calling it twice on one object stores two copies under
     * different keys, and the field ends up holding the second. Both path ids must be set
     * beforehand.
     */
    public boolean salvarComentarioProduto() {

        DatabaseReference firebaseComentario = ConfiguracaoFirebase.getFirebase();
        DatabaseReference comentario = firebaseComentario.child("comentarioProdutoAreaCliente").child(getIdEmpresaProdutoAreaCliente()).child(getIdProdutoAreaCliente());
        // push().getKey() only makes a unique, time-ordered key on the device without writing
        // anything. Storing it in the field before the write is what puts the key inside the saved
        // record as well.
        setIdComentarioProdutoAreaCliente(comentario.push().getKey());
        // Writes the full object, new key included, as a child of the product node. setValue is
        // asynchronous, so the true below only means the write was queued.
        comentario.child(getIdComentarioProdutoAreaCliente()).setValue(this);


        return true;
    }

    public String getDataPostagemComentario() {
        return dataPostagemComentario;
    }

    public void setDataPostagemComentario(String dataPostagemComentario) {
        this.dataPostagemComentario = dataPostagemComentario;
    }

    public String getIdCategoriaProdutoAreaCliente() {
        return idCategoriaProdutoAreaCliente;
    }

    public void setIdCategoriaProdutoAreaCliente(String idCategoriaProdutoAreaCliente) {
        this.idCategoriaProdutoAreaCliente = idCategoriaProdutoAreaCliente;
    }

    public String getIdComentarioProdutoAreaCliente() {
        return idComentarioProdutoAreaCliente;
    }

    public void setIdComentarioProdutoAreaCliente(String idComentarioProdutoAreaCliente) {
        this.idComentarioProdutoAreaCliente = idComentarioProdutoAreaCliente;
    }

    public String getIdEmpresaProdutoAreaCliente() {
        return idEmpresaProdutoAreaCliente;
    }

    public void setIdEmpresaProdutoAreaCliente(String idEmpresaProdutoAreaCliente) {
        this.idEmpresaProdutoAreaCliente = idEmpresaProdutoAreaCliente;
    }

    public String getIdUsuarioProdutoAreaCliente() {
        return idUsuarioProdutoAreaCliente;
    }

    public void setIdUsuarioProdutoAreaCliente(String idUsuarioProdutoAreaCliente) {
        this.idUsuarioProdutoAreaCliente = idUsuarioProdutoAreaCliente;
    }

    public String getIdProdutoAreaCliente() {
        return idProdutoAreaCliente;
    }

    public void setIdProdutoAreaCliente(String idProdutoAreaCliente) {
        this.idProdutoAreaCliente = idProdutoAreaCliente;
    }

    public String getCaminhoFotoProdutoAreaCliente() {
        return caminhoFotoProdutoAreaCliente;
    }

    public void setCaminhoFotoProdutoAreaCliente(String caminhoFotoProdutoAreaCliente) {
        this.caminhoFotoProdutoAreaCliente = caminhoFotoProdutoAreaCliente;
    }

    public String getNomeUsuarioProdutoAreaCliente() {
        return nomeUsuarioProdutoAreaCliente;
    }

    public void setNomeUsuarioProdutoAreaCliente(String nomeUsuarioProdutoAreaCliente) {
        this.nomeUsuarioProdutoAreaCliente = nomeUsuarioProdutoAreaCliente;
    }

    public String getComentarioProdutoAreaCliente() {
        return comentarioProdutoAreaCliente;
    }

    public void setComentarioProdutoAreaCliente(String comentarioProdutoAreaCliente) {
        this.comentarioProdutoAreaCliente = comentarioProdutoAreaCliente;
    }
}
