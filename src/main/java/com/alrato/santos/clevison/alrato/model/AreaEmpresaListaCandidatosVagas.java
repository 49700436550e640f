/*
 * Models a job application and writes it to the Firebase Realtime Database in three places: one
 * record per company and application, one per candidate and category, and one per company, vacancy
 * title and candidate. The no-argument constructor reserves a unique push key as the application
 * id. Callers then fill the company, candidate, category and vacancy-title ids through the setters
 * before calling salvarDadosCandidatoVaga, because those ids become path segments. Each write
 * stores the whole object, so the stored key names follow the getter names and the nested Usuario
 * is written along with it.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

/**
 * Java serialization of an instance also needs the Usuario it holds to be serializable when that
 * field is not null.
 */
public class AreaEmpresaListaCandidatosVagas implements Serializable {

    /**
     * Set by the constructor from a push key, or by Firebase when a stored record is read back; it
     * is the last path segment of the per-company record.
     */
    private String idCandidaturaAreaEmpresaListaCandidatoVaga;
    private String idEmpresaAreaEmpresaListaCandidatoVaga;
    private String tituloVagaAreaEmpresaListaCandidatoVaga;
    private String salarioAreaEmpresaListaCandidatoVaga;
    private String idCandidatoLogadoAreaEmpresaListaCandidatoVaga;
    private String statusCandidatoAreaEmpresaListaCandidatoVaga;
    private String caminhoFotoAreaEmpresaListaCandidatoVaga;
    private String nomeEmpresaAreaEmpresaListaCandidatoVaga;
    private String nomeUsuarioAreaEmpresaListaCandidatoVaga;
    private String caminhoFotoUsuarioAreaEmpresaListaCandidatoVaga;
    /**
     * Key of the candidate's own copy, so a candidate keeps one record per category: a second
     * application in the same category replaces the first.
     */
    private String idCategoraAreaEmpresaListaCandidatoVaga;
    /**
     * Second path segment of the company-side copy; together with the candidate id it keys one
     * record per candidate per vacancy title.
     */
    private String idTituloVagaAreaEmpresaListaCandidatoVaga;
    private String tituloVagaParaConsultaAreaEmpresaListaCandidatoVaga;
    private String localProvaAreaEmpresaListaCandidatoVaga;
    /**
     * Written as a nested object inside each of the three copies, using Usuario's own getters.
     */
    private Usuario candidatoAreaEmpresaListaCandidatoVaga;


//Construtores


    public AreaEmpresaListaCandidatosVagas() {

        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();

        DatabaseReference candidaturaVagaRef = databaseReference.child("canditurasVagasAtivasEmpresas");

        // push() only builds a child reference with a unique, time-ordered key computed on the
        // device; nothing is written here, and the key is used just as the application id.
        String idVagaCandidaturaAtiva = candidaturaVagaRef.push().getKey();

        // Firebase also runs this constructor when it turns stored data back into an object, so
        // this fresh key is then replaced by the stored id whenever the record has one.
        setIdCandidaturaAreaEmpresaListaCandidatoVaga(idVagaCandidaturaAtiva);
    }

//Função para salvar dados

    public void salvarDadosCandidatoVaga() {
        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();

        // Path canditurasVagasAtivasEmpresas/{company id}/{application id}; each instance has its
        // own push key, so applications do not overwrite each other here.
        DatabaseReference candidaturaVagaRef = databaseReference.child("canditurasVagasAtivasEmpresas")
                .child(getIdEmpresaAreaEmpresaListaCandidatoVaga())
                .child(getIdCandidaturaAreaEmpresaListaCandidatoVaga());

        // setValue replaces the whole node with the object's current values and returns without
        // waiting for the server; its result is not checked.
        candidaturaVagaRef.setValue(this);

        // The other two copies follow as separate writes, so a failure in one does not undo the
        // others, and later changes to this object reach none of them until it is saved again.
        salvarDadosMinhasCandidaturas();
        salvarDadosParaEmpresas();

    }

//////////////
//// MINHAS CANDIDATURA
////////////// Salvar tambem a candidatura para ficar salvo no usuario

    public void salvarDadosMinhasCandidaturas() {

        DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
        DatabaseReference minhasCandidatorasEmpresaRef = databaseReference.child("minhasCandidaturasAVagas");

        // Path minhasCandidaturasAVagas/{candidate id}/{category id}.
        minhasCandidatorasEmpresaRef.child(getIdCandidatoLogadoAreaEmpresaListaCandidatoVaga())
                .child(getIdCategoraAreaEmpresaListaCandidatoVaga())
                .setValue(this);
    }

    /**
     * Writes the copy the company reads, at empresasCandidatosAVagas/{company id}/{vacancy title
     * id}/{candidate id}; applying twice to the same vacancy title replaces the earlier record.
     */
    public void salvarDadosParaEmpresas() {

        DatabaseReference databaseRef = ConfiguracaoFirebase.getFirebase();

        DatabaseReference empresasCandidatosAVagasRef = databaseRef.child("empresasCandidatosAVagas");

        empresasCandidatosAVagasRef.child(getIdEmpresaAreaEmpresaListaCandidatoVaga())
                .child(getIdTituloVagaAreaEmpresaListaCandidatoVaga())
                .child(getIdCandidatoLogadoAreaEmpresaListaCandidatoVaga())
                .setValue(this);

    }

// Get and Set


    public String getLocalProvaAreaEmpresaListaCandidatoVaga() {
        return localProvaAreaEmpresaListaCandidatoVaga;
    }

    public void setLocalProvaAreaEmpresaListaCandidatoVaga(String localProvaAreaEmpresaListaCandidatoVaga) {
        this.localProvaAreaEmpresaListaCandidatoVaga = localProvaAreaEmpresaListaCandidatoVaga;
    }

    public Usuario getCandidatoAreaEmpresaListaCandidatoVaga() {
        return candidatoAreaEmpresaListaCandidatoVaga;
    }

    public void setCandidatoAreaEmpresaListaCandidatoVaga(Usuario candidatoAreaEmpresaListaCandidatoVaga) {
        this.candidatoAreaEmpresaListaCandidatoVaga = candidatoAreaEmpresaListaCandidatoVaga;
    }

    /**
     * The company id is the first segment below the root in both company-side paths.
     */
    public String getIdEmpresaAreaEmpresaListaCandidatoVaga() {
        return idEmpresaAreaEmpresaListaCandidatoVaga;
    }

    public void setIdEmpresaAreaEmpresaListaCandidatoVaga(String idEmpresaAreaEmpresaListaCandidatoVaga) {
        this.idEmpresaAreaEmpresaListaCandidatoVaga = idEmpresaAreaEmpresaListaCandidatoVaga;
    }

    public String getIdCategoraAreaEmpresaListaCandidatoVaga() {
        return idCategoraAreaEmpresaListaCandidatoVaga;
    }

    public void setIdCategoraAreaEmpresaListaCandidatoVaga(String idCategoraAreaEmpresaListaCandidatoVaga) {
        this.idCategoraAreaEmpresaListaCandidatoVaga = idCategoraAreaEmpresaListaCandidatoVaga;
    }

    public String getIdTituloVagaAreaEmpresaListaCandidatoVaga() {
        return idTituloVagaAreaEmpresaListaCandidatoVaga;
    }

    public void setIdTituloVagaAreaEmpresaListaCandidatoVaga(String idTituloVagaAreaEmpresaListaCandidatoVaga) {
        this.idTituloVagaAreaEmpresaListaCandidatoVaga = idTituloVagaAreaEmpresaListaCandidatoVaga;
    }

    public String getIdCandidaturaAreaEmpresaListaCandidatoVaga() {
        return idCandidaturaAreaEmpresaListaCandidatoVaga;
    }

    public void setIdCandidaturaAreaEmpresaListaCandidatoVaga(String idCandidaturaAreaEmpresaListaCandidatoVaga) {
        this.idCandidaturaAreaEmpresaListaCandidatoVaga = idCandidaturaAreaEmpresaListaCandidatoVaga;
    }

    public String getTituloVagaAreaEmpresaListaCandidatoVaga() {
        return tituloVagaAreaEmpresaListaCandidatoVaga;
    }

    public void setTituloVagaAreaEmpresaListaCandidatoVaga(String tituloVagaAreaEmpresaListaCandidatoVaga) {
        this.tituloVagaAreaEmpresaListaCandidatoVaga = tituloVagaAreaEmpresaListaCandidatoVaga;
    }

    public String getTituloVagaParaConsultaAreaEmpresaListaCandidatoVaga() {
        return tituloVagaParaConsultaAreaEmpresaListaCandidatoVaga;
    }

    public void setTituloVagaParaConsultaAreaEmpresaListaCandidatoVaga(String tituloVagaParaConsultaAreaEmpresaListaCandidatoVaga) {
        this.tituloVagaParaConsultaAreaEmpresaListaCandidatoVaga = tituloVagaParaConsultaAreaEmpresaListaCandidatoVaga;
    }

    public String getSalarioAreaEmpresaListaCandidatoVaga() {
        return salarioAreaEmpresaListaCandidatoVaga;
    }

    public void setSalarioAreaEmpresaListaCandidatoVaga(String salarioAreaEmpresaListaCandidatoVaga) {
        this.salarioAreaEmpresaListaCandidatoVaga = salarioAreaEmpresaListaCandidatoVaga;
    }

    /**
     * The candidate id appears in two of the three paths, so it must be set before saving.
     */
    public String getIdCandidatoLogadoAreaEmpresaListaCandidatoVaga() {
        return idCandidatoLogadoAreaEmpresaListaCandidatoVaga;
    }

    public void setIdCandidatoLogadoAreaEmpresaListaCandidatoVaga(String idCandidatoLogadoAreaEmpresaListaCandidatoVaga) {
        this.idCandidatoLogadoAreaEmpresaListaCandidatoVaga = idCandidatoLogadoAreaEmpresaListaCandidatoVaga;
    }

    public String getStatusCandidatoAreaEmpresaListaCandidatoVaga() {
        return statusCandidatoAreaEmpresaListaCandidatoVaga;
    }

    public void setStatusCandidatoAreaEmpresaListaCandidatoVaga(String statusCandidatoAreaEmpresaListaCandidatoVaga) {
        this.statusCandidatoAreaEmpresaListaCandidatoVaga = statusCandidatoAreaEmpresaListaCandidatoVaga;
    }

    public String getCaminhoFotoAreaEmpresaListaCandidatoVaga() {
        return caminhoFotoAreaEmpresaListaCandidatoVaga;
    }

    public void setCaminhoFotoAreaEmpresaListaCandidatoVaga(String caminhoFotoAreaEmpresaListaCandidatoVaga) {
        this.caminhoFotoAreaEmpresaListaCandidatoVaga = caminhoFotoAreaEmpresaListaCandidatoVaga;
    }

    public String getCaminhoFotoUsuarioAreaEmpresaListaCandidatoVaga() {
        return caminhoFotoUsuarioAreaEmpresaListaCandidatoVaga;
    }

    public void setCaminhoFotoUsuarioAreaEmpresaListaCandidatoVaga(String caminhoFotoUsuarioAreaEmpresaListaCandidatoVaga) {
        this.caminhoFotoUsuarioAreaEmpresaListaCandidatoVaga = caminhoFotoUsuarioAreaEmpresaListaCandidatoVaga;
    }

    public String getNomeEmpresaAreaEmpresaListaCandidatoVaga() {
        return nomeEmpresaAreaEmpresaListaCandidatoVaga;
    }

    public void setNomeEmpresaAreaEmpresaListaCandidatoVaga(String nomeEmpresaAreaEmpresaListaCandidatoVaga) {
        this.nomeEmpresaAreaEmpresaListaCandidatoVaga = nomeEmpresaAreaEmpresaListaCandidatoVaga;
    }

    /**
     * Getters like this one are also what Firebase reads when saving, so renaming one changes the
     * key name stored in the database.
     */
    public String getNomeUsuarioAreaEmpresaListaCandidatoVaga() {
        return nomeUsuarioAreaEmpresaListaCandidatoVaga;
    }

    public void setNomeUsuarioAreaEmpresaListaCandidatoVaga(String nomeUsuarioAreaEmpresaListaCandidatoVaga) {
        this.nomeUsuarioAreaEmpresaListaCandidatoVaga = nomeUsuarioAreaEmpresaListaCandidatoVaga;
    }
}
