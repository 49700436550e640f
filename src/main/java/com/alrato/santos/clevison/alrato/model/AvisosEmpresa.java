/*
 * Holds one company notice and writes it to avisosEmpresas/{idUsuarioEmpresa}/{idAviso} in the
 * Firebase Realtime Database through salvarAviso; the other members only carry its fields.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class AvisosEmpresa implements Serializable {

    private String idAviso;
    private String identificadorConversaEmpresa;
    private String cadastradoPor;
    private String idUsuarioEmpresa;
    /**
     * Stored as plain text; no date format is enforced here.
     */
    private String dataCadastro;
    private String tituloAviso;
    private String descricaoAviso;

    /**
     * Author data stored inside each notice as a nested object.
     */
    private Usuario dadosUsuario;

    /**
     * Firebase needs a public no-arg constructor to rebuild stored notices. No key is generated
     * here, so idAviso and idUsuarioEmpresa must be set before salvarAviso is called.
     */
    public AvisosEmpresa() {

    }
    public void salvarAviso(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference avisosEmpresas = firebaseRef.child("avisosEmpresas");

        // setValue replaces the whole node with every getter-backed field, dadosUsuario included
        // as a nested node, so saving again with the same two ids overwrites the earlier notice.
        avisosEmpresas.child(this.getIdUsuarioEmpresa())
                .child(this.getIdAviso())
                .setValue(this);
    }

    public String getIdAviso() {
        return idAviso;
    }

    public void setIdAviso(String idAviso) {
        this.idAviso = idAviso;
    }

    public String getIdUsuarioEmpresa() {
        return idUsuarioEmpresa;
    }

    public void setIdUsuarioEmpresa(String idUsuarioEmpresa) {
        this.idUsuarioEmpresa = idUsuarioEmpresa;
    }

    public String getIdentificadorConversaEmpresa() {
        return identificadorConversaEmpresa;
    }

    public void setIdentificadorConversaEmpresa(String identificadorConversaEmpresa) {
        this.identificadorConversaEmpresa = identificadorConversaEmpresa;
    }

    public String getCadastradoPor() {
        return cadastradoPor;
    }

    public void setCadastradoPor(String cadastradoPor) {
        this.cadastradoPor = cadastradoPor;
    }

    public Usuario getDadosUsuario() {
        return dadosUsuario;
    }

    public void setDadosUsuario(Usuario dadosUsuario) {
        this.dadosUsuario = dadosUsuario;
    }

    public String getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getTituloAviso() {
        return tituloAviso;
    }

    public void setTituloAviso(String tituloAviso) {
        this.tituloAviso = tituloAviso;
    }

    public String getDescricaoAviso() {
        return descricaoAviso;
    }

    public void setDescricaoAviso(String descricaoAviso) {
        this.descricaoAviso = descricaoAviso;
    }
}
