/*
 * Post record for the two-photo comparison feature, built as a Firebase bean: the mapper uses the
 * no-argument constructor and the getter/setter names. salvarQuemEOMelhor writes the whole object
 * under the owner's id and the post's id, so callers must set id and idQuemEOMelhor before saving.
 * Every other field, including the photo list and the two photo paths, goes into that same entry.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.List;

/**
 * A "quem é o melhor" post: a question and two photos, saved under
 * meusQuemEOMelhor/<owner id>/<idQuemEOMelhor>.
 */
public class QuemEOMelhor implements Serializable {

    private String id;
    private String nomeUsuario;
    private String descricao;
    private String email;
    private String fotoUsuario;
    private String dataDeCadastroQuemEOMelhor;
    private String idQuemEOMelhor;
    /**
     * A String rather than a boolean, so a deleted mark is compared as text, and null means the
     * field was never set.
     */
    private String excluido;
    private String oQueEessaPostagem;
    private String caminhoFotoMarcado1;
    private String caminhoFotoMarcado2;
    private List<String> fotosQuemEOMelhor;

    public QuemEOMelhor() {
    }

    /**
     * setValue replaces the whole node with this object's properties and runs asynchronously. The
     * returned Task is dropped, so this method gives no sign of success or failure.
     */
    public void salvarQuemEOMelhor() {
        DatabaseReference postagemSalvar = ConfiguracaoFirebase.getFirebase()
                .child("meusQuemEOMelhor")
                .child(getId())
                .child(getIdQuemEOMelhor());
        postagemSalvar.setValue(this);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFotoUsuario() {
        return fotoUsuario;
    }

    public void setFotoUsuario(String fotoUsuario) {
        this.fotoUsuario = fotoUsuario;
    }

    public String getDataDeCadastroQuemEOMelhor() {
        return dataDeCadastroQuemEOMelhor;
    }

    public void setDataDeCadastroQuemEOMelhor(String dataDeCadastroQuemEOMelhor) {
        this.dataDeCadastroQuemEOMelhor = dataDeCadastroQuemEOMelhor;
    }

    public String getIdQuemEOMelhor() {
        return idQuemEOMelhor;
    }

    public void setIdQuemEOMelhor(String idQuemEOMelhor) {
        this.idQuemEOMelhor = idQuemEOMelhor;
    }

    public String getExcluido() {
        return excluido;
    }

    public void setExcluido(String excluido) {
        this.excluido = excluido;
    }

    /**
     * The mapper takes the stored key from this getter and setter name. Renaming either one
     * changes the key the post is written under, and older entries then stop filling the field.
     */
    public String getoQueEessaPostagem() {
        return oQueEessaPostagem;
    }

    public void setoQueEessaPostagem(String oQueEessaPostagem) {
        this.oQueEessaPostagem = oQueEessaPostagem;
    }

    public String getCaminhoFotoMarcado1() {
        return caminhoFotoMarcado1;
    }

    public void setCaminhoFotoMarcado1(String caminhoFotoMarcado1) {
        this.caminhoFotoMarcado1 = caminhoFotoMarcado1;
    }

    public String getCaminhoFotoMarcado2() {
        return caminhoFotoMarcado2;
    }

    public void setCaminhoFotoMarcado2(String caminhoFotoMarcado2) {
        this.caminhoFotoMarcado2 = caminhoFotoMarcado2;
    }

    public List<String> getFotosQuemEOMelhor() {
        return fotosQuemEOMelhor;
    }

    public void setFotosQuemEOMelhor(List<String> fotosQuemEOMelhor) {
        this.fotosQuemEOMelhor = fotosQuemEOMelhor;
    }
}
