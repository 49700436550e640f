/*
 * Models a company department or category entry and saves it to Firebase under
 * deptosAtivosEmpresas, one level per user id and one per generated category id. Each new instance
 * gets its category key at construction from push(), so callers only need to set the user id
 * before calling salvarNovaCategoriaEmpresa.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.List;

public class DeptosEmpresas implements Serializable {

    private String idFuncionario;
    private List<CategoriasEmpresas> categoriasEmpresas;
    private String idUsuarioDeptoEmpresa;
    private String idCategoraDeptoEmpresa;
    private String deptoPai;
    private String categoriaDeptoEmpresa;
    private String caminhoFotoDeptoEmpresa;

    /**
     * Runs on every instantiation, including when Firebase builds an instance while reading data.
     * A key stored in the database then replaces the generated one through its setter.
     */
    public DeptosEmpresas(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference deptosAtivosEmpresa = firebaseRef.child("deptosAtivosEmpresas");
        // push().getKey() only generates a unique key locally. Nothing is written until
        // salvarNovaCategoriaEmpresa runs.
        String idCategoriaDeptoEmpresa = deptosAtivosEmpresa.push().getKey();
        setIdCategoraDeptoEmpresa(idCategoriaDeptoEmpresa);
    }

    public void salvarNovaCategoriaEmpresa(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // getIdUsuarioDeptoEmpresa must be set beforehand. Saving the same instance twice
        // overwrites the same node instead of creating a new one.
        DatabaseReference deptosAtivosEmpresa = firebaseRef.child("deptosAtivosEmpresas")
                .child(getIdUsuarioDeptoEmpresa())
                .child(getIdCategoraDeptoEmpresa());
        deptosAtivosEmpresa.setValue(this);

    }

    public String getIdFuncionario() {
        return idFuncionario;
    }

    public void setIdFuncionario(String idFuncionario) {
        this.idFuncionario = idFuncionario;
    }

    public List<CategoriasEmpresas> getCategoriasEmpresas() {
        return categoriasEmpresas;
    }

    public void setCategoriasEmpresas(List<CategoriasEmpresas> categoriasEmpresas) {
        this.categoriasEmpresas = categoriasEmpresas;
    }

    public String getIdUsuarioDeptoEmpresa() {
        return idUsuarioDeptoEmpresa;
    }

    public void setIdUsuarioDeptoEmpresa(String idUsuarioDeptoEmpresa) {
        this.idUsuarioDeptoEmpresa = idUsuarioDeptoEmpresa;
    }

    public String getIdCategoraDeptoEmpresa() {
        return idCategoraDeptoEmpresa;
    }

    public void setIdCategoraDeptoEmpresa(String idCategoraDeptoEmpresa) {
        this.idCategoraDeptoEmpresa = idCategoraDeptoEmpresa;
    }

    public String getDeptoPai() {
        return deptoPai;
    }

    public void setDeptoPai(String deptoPai) {
        this.deptoPai = deptoPai;
    }

    public String getCategoriaDeptoEmpresa() {
        return categoriaDeptoEmpresa;
    }

    public void setCategoriaDeptoEmpresa(String categoriaDeptoEmpresa) {
        this.categoriaDeptoEmpresa = categoriaDeptoEmpresa;
    }

    public String getCaminhoFotoDeptoEmpresa() {
        return caminhoFotoDeptoEmpresa;
    }

    public void setCaminhoFotoDeptoEmpresa(String caminhoFotoDeptoEmpresa) {
        this.caminhoFotoDeptoEmpresa = caminhoFotoDeptoEmpresa;
    }
}
