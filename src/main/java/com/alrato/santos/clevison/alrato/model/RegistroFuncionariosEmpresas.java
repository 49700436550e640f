package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;

import java.io.Serializable;

/**
 * Request record linking a funcionario to an empresa. It is saved twice, once indexed by empresa
 * and once by funcionario.
 */
public class RegistroFuncionariosEmpresas implements Serializable {

    /*

      MODELO DA NOSSA TABELA DE SOL CAD EMPRESAS DE UM FUNCIONARIOS PRA UMA EMPRESA
     */
    private String idRegistroRegFuncEmp;//este campo tem o Id do registro
    private String idEmpresaRegFuncEmp;//este campo tem a id da empresa que o funcionario estar chamando
    private String nomeEmpresaFiltroRegFuncEmp; //Este campo tem o nome da empresa em maiúsculas para filtro
    private String nomeEmpresaRegFuncEmp; //Este campo tem o nome da empresa
    private String urlImagemEmpresaRegFuncEmp; //Este campo tem a foto da empresa
    private String idFuncionarioRegFuncEmp;//este campo tem a id do funcionario

    private String nomeFuncionarioFiltroRegFuncEmp;
    private String nomeFuncionarioRegFuncEmp;//este campo tem o nome do funcionario
    private String urlImagemFuncionarioRegFuncEmp;//este campo tem a foto do funcionario
    private String emailFuncionarioRegFuncEmp;//este campo tem o email do funcionario
    private String dataSolicitacao;//este campo tem a data da solicitação
    private String statusSol;//este campo tem o status da sol


    /**
     * push().getKey() only generates a unique key locally, and nothing is written. This runs on
     * every construction, so each new instance gets a fresh idRegistroRegFuncEmp until the setter
     * replaces it. Neither save path uses this key.
     */
    public RegistroFuncionariosEmpresas() {

        //Gera uma chave única para o registro a partir do nó solCadFuncEmpresas
        DatabaseReference solicitacoesRef = ConfiguracaoFirebase.getFirebase().child("solCadFuncEmpresas");
        setIdRegistroRegFuncEmp(solicitacoesRef.push().getKey());

    }
    /**
     * Stores the record at solCadFuncEmpresas/idEmpresa/idFuncionario, so a pair holds at most one
     * request and saving again overwrites it. idEmpresaRegFuncEmp must be set before calling.
     */
    public void saveSolCadFuncEmpresas(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // Any funcionario id set earlier is replaced by the signed-in user's id before the path is
        // built.
        idFuncionarioRegFuncEmp = UsuarioFirebase.getIdentificadorUsuario();


        DatabaseReference solicitacaoRef = firebaseRef.child("solCadFuncEmpresas")
                .child( getIdEmpresaRegFuncEmp() )
                .child( idFuncionarioRegFuncEmp);

        solicitacaoRef.setValue(this);

        //Chamando o Método para gerar a duplicação
        saveSolCadFuncEmpresasParaFunc();
    }
    /**
     * Mirror copy keyed by funcionario first, so one funcionario's requests sit under a single
     * node. This also overwrites idFuncionarioRegFuncEmp with the signed-in user's id.
     */
    public void saveSolCadFuncEmpresasParaFunc(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        idFuncionarioRegFuncEmp = UsuarioFirebase.getIdentificadorUsuario();//aqui seria o id do funcionario

        DatabaseReference solicitacaoRef = firebaseRef.child("solCadFuncEmpresasParaFunc")
                .child(idFuncionarioRegFuncEmp)
                .child( getIdEmpresaRegFuncEmp() );//aqui seria o id da Empresa

        solicitacaoRef.setValue(this);


    }
    public String getEmailFuncionarioRegFuncEmp() {
        return emailFuncionarioRegFuncEmp;
    }

    public void setEmailFuncionarioRegFuncEmp(String emailFuncionarioRegFuncEmp) {
        this.emailFuncionarioRegFuncEmp = emailFuncionarioRegFuncEmp;
    }

    public String getStatusSol() {
        return statusSol;
    }

    public void setStatusSol(String statusSol) {
        this.statusSol = statusSol;
    }

    public String getIdEmpresaRegFuncEmp() {
        return idEmpresaRegFuncEmp;
    }

    public void setIdEmpresaRegFuncEmp(String idEmpresaRegFuncEmp) {
        this.idEmpresaRegFuncEmp = idEmpresaRegFuncEmp;
    }

    public String getIdFuncionarioRegFuncEmp() {
        return idFuncionarioRegFuncEmp;
    }

    public void setIdFuncionarioRegFuncEmp(String idFuncionarioRegFuncEmp) {
        this.idFuncionarioRegFuncEmp = idFuncionarioRegFuncEmp;
    }

    public String getIdRegistroRegFuncEmp() {
        return idRegistroRegFuncEmp;
    }

    public void setIdRegistroRegFuncEmp(String idRegistroRegFuncEmp) {
        this.idRegistroRegFuncEmp = idRegistroRegFuncEmp;
    }

    public String getNomeFuncionarioRegFuncEmp() {
        return nomeFuncionarioRegFuncEmp;
    }

    public void setNomeFuncionarioRegFuncEmp(String nomeFuncionarioRegFuncEmp) {
        this.nomeFuncionarioRegFuncEmp = nomeFuncionarioRegFuncEmp;
    }

    public String getNomeFuncionarioFiltroRegFuncEmp() {
        return nomeFuncionarioFiltroRegFuncEmp;
    }

    public void setNomeFuncionarioFiltroRegFuncEmp(String nomeFuncionarioFiltroRegFuncEmp) {

        // Stored upper-cased using the device's default locale. A null argument throws
        // NullPointerException.
        this.nomeFuncionarioFiltroRegFuncEmp = nomeFuncionarioFiltroRegFuncEmp.toUpperCase();
    }

    public String getNomeEmpresaRegFuncEmp() {
        return nomeEmpresaRegFuncEmp;
    }

    public void setNomeEmpresaRegFuncEmp(String nomeEmpresaRegFuncEmp) {
        this.nomeEmpresaRegFuncEmp = nomeEmpresaRegFuncEmp;
    }

    public String getNomeEmpresaFiltroRegFuncEmp() {
        return nomeEmpresaFiltroRegFuncEmp;
    }

    public void setNomeEmpresaFiltroRegFuncEmp(String nomeEmpresaFiltroRegFuncEmp) {
        // Upper-cased with the default locale like the funcionario filter name. Null throws
        // NullPointerException.
        this.nomeEmpresaFiltroRegFuncEmp = nomeEmpresaFiltroRegFuncEmp.toUpperCase();
    }

    public String getUrlImagemEmpresaRegFuncEmp() {
        return urlImagemEmpresaRegFuncEmp;
    }

    public void setUrlImagemEmpresaRegFuncEmp(String urlImagemEmpresaRegFuncEmp) {
        this.urlImagemEmpresaRegFuncEmp = urlImagemEmpresaRegFuncEmp;
    }

    public String getUrlImagemFuncionarioRegFuncEmp() {
        return urlImagemFuncionarioRegFuncEmp;
    }

    public void setUrlImagemFuncionarioRegFuncEmp(String urlImagemFuncionarioRegFuncEmp) {
        this.urlImagemFuncionarioRegFuncEmp = urlImagemFuncionarioRegFuncEmp;
    }

    public String getDataSolicitacao() {
        return dataSolicitacao;
    }

    public void setDataSolicitacao(String dataSolicitacao) {
        this.dataSolicitacao = dataSolicitacao;
    }
}
