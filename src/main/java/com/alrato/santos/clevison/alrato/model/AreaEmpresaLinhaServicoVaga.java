/*
 * Records one job category that a user opens for work, stored in the Firebase Realtime Database at
 * linhaServicoAtivasEmpresas/{user id}/{category id}. The constructor draws a fresh push key for
 * the category id, and salvarNovaCategoriaLinServ writes the object at that path through its
 * getters. The user id must be set before saving, since it is the first path level.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

public class AreaEmpresaLinhaServicoVaga {
    //CATEGORIA(S) Para trabalhar na empresa
    private String idUsuarioAreaEmpresaLinhaServicoVaga;
    private String idCategoraAreaEmpresaLinhaServicoVaga;
    private String idFuncionarioAreaEmpresaLinhaServicoVaga;
    private String nomeEmpresaAreaEmpresaLinhaServicoVaga;
    private String categoriaAreaEmpresaLinhaServicoVaga;
    /**
     * The count is boxed, so it can be null until set; unboxing a null count throws
     * NullPointerException.
     */
    private Integer qtdVagasCadastradas;

    public AreaEmpresaLinhaServicoVaga() {
        // push() only makes a unique, time-ordered key on the device and writes nothing; the
        // reference is discarded and just its key is kept. Firebase also runs this constructor
        // when reading a record back, and the stored id then replaces the new key through the
        // setter.
        DatabaseReference idPusch = ConfiguracaoFirebase.getFirebase().child("linhaServicoAtivasEmpresas").push();
        setIdCategoraAreaEmpresaLinhaServicoVaga(idPusch.getKey());
    }
    /**
     * setValue replaces the node at this path. Saving the same instance twice overwrites one
     * entry, while each new instance has its own key and so adds a new one.
     */
    public void salvarNovaCategoriaLinServ(){
        DatabaseReference categoria = ConfiguracaoFirebase.getFirebase()
                .child("linhaServicoAtivasEmpresas")
                .child(getIdUsuarioAreaEmpresaLinhaServicoVaga())
                .child(getIdCategoraAreaEmpresaLinhaServicoVaga());
        categoria.setValue(this);
    }
    public String getIdFuncionarioAreaEmpresaLinhaServicoVaga() {
        return idFuncionarioAreaEmpresaLinhaServicoVaga;
    }

    public void setIdFuncionarioAreaEmpresaLinhaServicoVaga(String idFuncionarioAreaEmpresaLinhaServicoVaga) {
        this.idFuncionarioAreaEmpresaLinhaServicoVaga = idFuncionarioAreaEmpresaLinhaServicoVaga;
    }

    public Integer getQtdVagasCadastradas() {
        return qtdVagasCadastradas;
    }

    public void setQtdVagasCadastradas(Integer qtdVagasCadastradas) {
        this.qtdVagasCadastradas = qtdVagasCadastradas;
    }

    public String getNomeEmpresaAreaEmpresaLinhaServicoVaga() {
        return nomeEmpresaAreaEmpresaLinhaServicoVaga;
    }

    public void setNomeEmpresaAreaEmpresaLinhaServicoVaga(String nomeEmpresaAreaEmpresaLinhaServicoVaga) {
        this.nomeEmpresaAreaEmpresaLinhaServicoVaga = nomeEmpresaAreaEmpresaLinhaServicoVaga;
    }

    public String getIdUsuarioAreaEmpresaLinhaServicoVaga() {
        return idUsuarioAreaEmpresaLinhaServicoVaga;
    }

    public void setIdUsuarioAreaEmpresaLinhaServicoVaga(String idUsuarioAreaEmpresaLinhaServicoVaga) {
        this.idUsuarioAreaEmpresaLinhaServicoVaga = idUsuarioAreaEmpresaLinhaServicoVaga;
    }

    public String getIdCategoraAreaEmpresaLinhaServicoVaga() {
        return idCategoraAreaEmpresaLinhaServicoVaga;
    }

    public void setIdCategoraAreaEmpresaLinhaServicoVaga(String idCategoraAreaEmpresaLinhaServicoVaga) {
        this.idCategoraAreaEmpresaLinhaServicoVaga = idCategoraAreaEmpresaLinhaServicoVaga;
    }

    public String getCategoriaAreaEmpresaLinhaServicoVaga() {
        return categoriaAreaEmpresaLinhaServicoVaga;
    }

    public void setCategoriaAreaEmpresaLinhaServicoVaga(String categoriaAreaEmpresaLinhaServicoVaga) {
        this.categoriaAreaEmpresaLinhaServicoVaga = categoriaAreaEmpresaLinhaServicoVaga;
    }
}
