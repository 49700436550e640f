/*
 * Models one fuelling-service record and stores it in the Firebase Realtime Database. Creating an
 * instance reserves a push key under "servicoAbastecimento" as the record's own id. The caller
 * then fills in the company id, the employee id and the record data through the setters, and calls
 * imputarDadosDaAbastecimento. That method writes the whole object under servicoAbastecimento,
 * then company id, then employee id, then record id. The Firebase mapper reads and writes the
 * fields through the public getter and setter pairs, so each pair becomes a stored property.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class MeuPrimeiroCliente implements Serializable {

    /**
     * Every value is kept as a String, including numeric-looking ones such as
     * kmAbastecimentoMeuPrimeiroCliente and qTLitroMeuPrimeiroCliente, so they are stored and read
     * back as text and must be parsed before any arithmetic.
     */
    private String idEmpresaMeuPrimeiroCliente;
    private String idFuncionarioMeuPrimeiroCliente;
    private String idTipoServicoMeuPrimeiroCliente;
    private String tipoMeuPrimeiroCliente;
    private String tituloServicoMeuPrimeiroCliente;
    private String tituloServicoParaConsultaMeuPrimeiroCliente;
    private String placaMeuPrimeiroCliente;
    private String veiculoMeuPrimeiroCliente;
    private String dataMeuPrimeiroCliente;
    private String kmAbastecimentoMeuPrimeiroCliente;
    private String qTLitroMeuPrimeiroCliente;
    private String rsMeuPrimeiroCliente;
    private String upload1MeuPrimeiroCliente;
    private String upload2MeuPrimeiroCliente;







    /**
     * push().getKey() only generates a unique, time-ordered key on the client and writes nothing,
     * so creating an instance gives it an id without touching the database. The key is taken at
     * the top-level node while the record is saved three levels deeper; push keys do not depend on
     * their parent, so it stays unique there. Firebase also calls this no-arg constructor when
     * mapping a snapshot back into the class, so a fresh key is made and then replaced by the
     * stored id through the setter.
     */
    public MeuPrimeiroCliente(){
        String nomeCategoria = "servicoAbastecimento";
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference abastecimentoRef = firebase.child(nomeCategoria);

        setIdTipoServicoMeuPrimeiroCliente(abastecimentoRef.push().getKey());
    }


    /**
     * The company and employee ids must be set before this call because they form the path. The
     * constructor's id is the last segment, so calling this again on the same instance overwrites
     * the same node rather than adding one. setValue replaces everything at that node with the
     * current properties, so a property left null is absent afterwards. No completion listener is
     * attached, so the caller is never told whether the write succeeded.
     */
    public void imputarDadosDaAbastecimento(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference abastecimentoRef = firebaseRef
                .child("servicoAbastecimento")
                .child(getIdEmpresaMeuPrimeiroCliente())
                .child(getIdFuncionarioMeuPrimeiroCliente())
                .child(getIdTipoServicoMeuPrimeiroCliente());
        abastecimentoRef.setValue(this);
    }


    public String getIdEmpresaMeuPrimeiroCliente() {
        return idEmpresaMeuPrimeiroCliente;
    }

    public void setIdEmpresaMeuPrimeiroCliente(String idEmpresaMeuPrimeiroCliente) {
        this.idEmpresaMeuPrimeiroCliente = idEmpresaMeuPrimeiroCliente;
    }

    public String getIdFuncionarioMeuPrimeiroCliente() {
        return idFuncionarioMeuPrimeiroCliente;
    }

    public void setIdFuncionarioMeuPrimeiroCliente(String idFuncionarioMeuPrimeiroCliente) {
        this.idFuncionarioMeuPrimeiroCliente = idFuncionarioMeuPrimeiroCliente;
    }

    public String getIdTipoServicoMeuPrimeiroCliente() {
        return idTipoServicoMeuPrimeiroCliente;
    }

    public void setIdTipoServicoMeuPrimeiroCliente(String idTipoServicoMeuPrimeiroCliente) {
        this.idTipoServicoMeuPrimeiroCliente = idTipoServicoMeuPrimeiroCliente;
    }

    public String getTituloServicoMeuPrimeiroCliente() {
        return tituloServicoMeuPrimeiroCliente;
    }

    public void setTituloServicoMeuPrimeiroCliente(String tituloServicoMeuPrimeiroCliente) {
        this.tituloServicoMeuPrimeiroCliente = tituloServicoMeuPrimeiroCliente;
    }

    public String getTituloServicoParaConsultaMeuPrimeiroCliente() {
        return tituloServicoParaConsultaMeuPrimeiroCliente;
    }

    public void setTituloServicoParaConsultaMeuPrimeiroCliente(String tituloServicoParaConsultaMeuPrimeiroCliente) {
        this.tituloServicoParaConsultaMeuPrimeiroCliente = tituloServicoParaConsultaMeuPrimeiroCliente;
    }

    public String getPlacaMeuPrimeiroCliente() {
        return placaMeuPrimeiroCliente;
    }

    public void setPlacaMeuPrimeiroCliente(String placaMeuPrimeiroCliente) {
        this.placaMeuPrimeiroCliente = placaMeuPrimeiroCliente;
    }

    public String getVeiculoMeuPrimeiroCliente() {
        return veiculoMeuPrimeiroCliente;
    }

    public void setVeiculoMeuPrimeiroCliente(String veiculoMeuPrimeiroCliente) {
        this.veiculoMeuPrimeiroCliente = veiculoMeuPrimeiroCliente;
    }

    public String getDataMeuPrimeiroCliente() {
        return dataMeuPrimeiroCliente;
    }

    public void setDataMeuPrimeiroCliente(String dataMeuPrimeiroCliente) {
        this.dataMeuPrimeiroCliente = dataMeuPrimeiroCliente;
    }

    public String getKmAbastecimentoMeuPrimeiroCliente() {
        return kmAbastecimentoMeuPrimeiroCliente;
    }

    public void setKmAbastecimentoMeuPrimeiroCliente(String kmAbastecimentoMeuPrimeiroCliente) {
        this.kmAbastecimentoMeuPrimeiroCliente = kmAbastecimentoMeuPrimeiroCliente;
    }

    public String getqTLitroMeuPrimeiroCliente() {
        return qTLitroMeuPrimeiroCliente;
    }

    public void setqTLitroMeuPrimeiroCliente(String qTLitroMeuPrimeiroCliente) {
        this.qTLitroMeuPrimeiroCliente = qTLitroMeuPrimeiroCliente;
    }

    public String getTipoMeuPrimeiroCliente() {
        return tipoMeuPrimeiroCliente;
    }

    public void setTipoMeuPrimeiroCliente(String tipoMeuPrimeiroCliente) {
        this.tipoMeuPrimeiroCliente = tipoMeuPrimeiroCliente;
    }

    public String getRsMeuPrimeiroCliente() {
        return rsMeuPrimeiroCliente;
    }

    public void setRsMeuPrimeiroCliente(String rsMeuPrimeiroCliente) {
        this.rsMeuPrimeiroCliente = rsMeuPrimeiroCliente;
    }

    public String getUpload1MeuPrimeiroCliente() {
        return upload1MeuPrimeiroCliente;
    }

    public void setUpload1MeuPrimeiroCliente(String upload1MeuPrimeiroCliente) {
        this.upload1MeuPrimeiroCliente = upload1MeuPrimeiroCliente;
    }

    public String getUpload2MeuPrimeiroCliente() {
        return upload2MeuPrimeiroCliente;
    }

    public void setUpload2MeuPrimeiroCliente(String upload2MeuPrimeiroCliente) {
        this.upload2MeuPrimeiroCliente = upload2MeuPrimeiroCliente;
    }
}
