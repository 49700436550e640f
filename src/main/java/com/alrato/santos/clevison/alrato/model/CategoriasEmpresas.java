/*
 * Models a company's product category and stores it in the Firebase Realtime Database under
 * categoriaAtivasEmpresas, keyed by user id, parent category and category id.
 * salvarNovaCategoriaEmpresa writes the whole object at that node. atualizarNomeDeptoENomeCat
 * later changes only its two name fields through a multi-path update. Both methods build the same
 * three-level path from the object's own ids, so the setters must fill those ids before either
 * method is called. Firebase serializes the object through its public getters when it is saved.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoriasEmpresas implements Serializable {

    /**
     * First path segment under categoriaAtivasEmpresas, grouping every category of one user.
     */
    private String idUsuarioCategoriaEmpresa;
    /**
     * Last path segment, naming the category's own node.
     */
    private String idCategoraCategoriaEmpresa;
    private String categoriaCategoriaEmpresa;
    /**
     * Middle path segment, between the user id and the category id.
     */
    private String categoriaPai;
    private Integer qtdCategoria;
    /**
     * Saved inline by salvarNovaCategoriaEmpresa, so the product list becomes part of the category
     * node.
     */
    private List<ProdutosEmpresas> produtosEmpresas;
    private String nomeDaCategoriaCategoriaEmpresa;
    private String nomeDeptoCatCategoriaEmpresa;
    private String idFuncionario;


    public CategoriasEmpresas() {
    }

    /**
     * Needs the same three ids as atualizarNomeDeptoENomeCat, in the same order: user, parent
     * category, category.
     */
    public void salvarNovaCategoriaEmpresa() {

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference categoria = firebaseRef.child("categoriaAtivasEmpresas")
                .child(getIdUsuarioCategoriaEmpresa())
                .child(getCategoriaPai())
                .child(getIdCategoraCategoriaEmpresa());
        // setValue replaces the whole node, so any child this object doesn't carry is dropped,
        // including names written earlier by atualizarNomeDeptoENomeCat. The write is
        // asynchronous, and its outcome is not observed here.
        categoria.setValue(this);
    }

    /**
     * Changes the department and category labels without rewriting the rest of the data. The paths
     * end at {idUsuarioCategoriaEmpresa}/{categoriaPai}/{idCategoraCategoriaEmpresa}, so all three
     * ids need to be set.
     */
    public void atualizarNomeDeptoENomeCat() {

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        Map hashMap = new HashMap();
        // updateChildren runs on the root reference, so the leading slash and full path make each
        // key an address from the database root.
        hashMap.put("/categoriaAtivasEmpresas/" + getIdUsuarioCategoriaEmpresa() + "/" + getCategoriaPai() + "/" + getIdCategoraCategoriaEmpresa() + "/" + "nomeDeptoCatCategoriaEmpresa", getNomeDeptoCatCategoriaEmpresa());
        hashMap.put("/categoriaAtivasEmpresas/" + getIdUsuarioCategoriaEmpresa() + "/" + getCategoriaPai() + "/" + getIdCategoraCategoriaEmpresa() + "/" + "nomeDaCategoriaCategoriaEmpresa", getNomeDaCategoriaCategoriaEmpresa());
        // Both keys are written together, and every other child of the category node is left as it
        // is. For example, only the two name fields change while qtdCategoria and produtosEmpresas
        // stay.
        firebase.updateChildren(hashMap);
    }

    public String getIdFuncionario() {
        return idFuncionario;
    }

    public void setIdFuncionario(String idFuncionario) {
        this.idFuncionario = idFuncionario;
    }

    public String getNomeDeptoCatCategoriaEmpresa() {
        return nomeDeptoCatCategoriaEmpresa;
    }

    public void setNomeDeptoCatCategoriaEmpresa(String nomeDeptoCatCategoriaEmpresa) {
        this.nomeDeptoCatCategoriaEmpresa = nomeDeptoCatCategoriaEmpresa;
    }

    public String getNomeDaCategoriaCategoriaEmpresa() {
        return nomeDaCategoriaCategoriaEmpresa;
    }

    public void setNomeDaCategoriaCategoriaEmpresa(String nomeDaCategoriaCategoriaEmpresa) {
        this.nomeDaCategoriaCategoriaEmpresa = nomeDaCategoriaCategoriaEmpresa;
    }

    public List<ProdutosEmpresas> getProdutosEmpresas() {
        return produtosEmpresas;
    }

    public void setProdutosEmpresas(List<ProdutosEmpresas> produtosEmpresas) {
        this.produtosEmpresas = produtosEmpresas;
    }

    public Integer getQtdCategoria() {
        return qtdCategoria;
    }

    public void setQtdCategoria(Integer qtdCategoria) {
        this.qtdCategoria = qtdCategoria;
    }

    public String getCategoriaPai() {
        return categoriaPai;
    }

    public void setCategoriaPai(String categoriaPai) {
        this.categoriaPai = categoriaPai;
    }

    public String getIdUsuarioCategoriaEmpresa() {
        return idUsuarioCategoriaEmpresa;
    }

    public void setIdUsuarioCategoriaEmpresa(String idUsuarioCategoriaEmpresa) {
        this.idUsuarioCategoriaEmpresa = idUsuarioCategoriaEmpresa;
    }

    public String getIdCategoraCategoriaEmpresa() {
        return idCategoraCategoriaEmpresa;
    }

    public void setIdCategoraCategoriaEmpresa(String idCategoraCategoriaEmpresa) {
        this.idCategoraCategoriaEmpresa = idCategoraCategoriaEmpresa;
    }

    public String getCategoriaCategoriaEmpresa() {
        return categoriaCategoriaEmpresa;
    }

    public void setCategoriaCategoriaEmpresa(String categoriaCategoriaEmpresa) {
        this.categoriaCategoriaEmpresa = categoriaCategoriaEmpresa;
    }


}
