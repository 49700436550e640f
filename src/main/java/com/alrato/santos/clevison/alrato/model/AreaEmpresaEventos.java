/*
 * Describes an event published by a company and writes it to the Firebase Realtime Database under
 * two paths. salvarEvento stores it at eventosEmpresa/{company id}/{event id} and then calls
 * salvarEventoMinhaCidade, which stores the same object at
 * eventosMinhaCidade/{country}/{state}/{city}/{event id}. Nothing here creates the event id, so
 * the caller must set it before saving, along with the company id and the three location fields.
 * Each copy is the whole object, serialized through its getters, including the nested company
 * data.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class AreaEmpresaEventos implements Serializable {

    private String idEmpresaEvento;
    /**
     * The nested company record is written as a child map built from EmpresaCadastro's own
     * getters, so both saved copies carry it.
     */
    private EmpresaCadastro dadosEmpresa;
    private String idEventoEvento;
    private String nomeEventoEvento;
    private String idUsuarioComentarioEvento;
    private String nomeEmpresaEvento;
    private String caminhoFotoEmpresaEvento;
    private String tituloEventoEvento;
    /**
     * The value is kept exactly as set; no case or accent change happens here, so any
     * normalization for filtering must be done by the caller.
     */
    private String tituloEventoParaFiltroEvento;
    private String descricaoEvento;
    private String dataDeCadastroEvento;
    private String dataDoEventoEvento;
    /**
     * The price and both dates are plain strings stored as given, so ordering by them is textual:
     * "10" comes before "9".
     */
    private String precoEvento;
    private String tipoComentarioEvento;
    //PAIS - ESTADO - CIDADE - caminho do evento em eventosMinhaCidade
    private String paisEvento;
    private String estadoEvento;
    private String cidadeEvento;
    /**
     * The postal code is saved with the event but is not part of either path.
     */
    private String cepEvento;

    /**
     * Firebase needs this no-argument constructor to rebuild the object from a snapshot.
     */
    public AreaEmpresaEventos() {
    }
    /**
     * The company copy is written first, then the city copy, and each setValue replaces the whole
     * node at its path. If the location fields changed since an earlier save, the copy under the
     * old city path stays where it was.
     */
    public void salvarEvento(){
        DatabaseReference salvarEvento = ConfiguracaoFirebase.getFirebase()
                .child("eventosEmpresa")
                .child(getIdEmpresaEvento())
                .child(getIdEventoEvento());
        salvarEvento.setValue(this);
        salvarEventoMinhaCidade();
    }
    public void salvarEventoMinhaCidade(){
        // Country "Brasil", state "SP", city "Santos" and event id "ev1" give
        // eventosMinhaCidade/Brasil/SP/Santos/ev1, so reading one city node returns that city's
        // events keyed by id.
        DatabaseReference salvarEventoMinhaCidade = ConfiguracaoFirebase.getFirebase()
                .child("eventosMinhaCidade")
                .child(getPaisEvento())
                .child(getEstadoEvento())
                .child(getCidadeEvento())
                .child(getIdEventoEvento());
        salvarEventoMinhaCidade.setValue(this);
    }

    public EmpresaCadastro getDadosEmpresa() {
        return dadosEmpresa;
    }

    public void setDadosEmpresa(EmpresaCadastro dadosEmpresa) {
        this.dadosEmpresa = dadosEmpresa;
    }

    public String getDataDoEventoEvento() {
        return dataDoEventoEvento;
    }

    public void setDataDoEventoEvento(String dataDoEventoEvento) {
        this.dataDoEventoEvento = dataDoEventoEvento;
    }

    public String getNomeEmpresaEvento() {
        return nomeEmpresaEvento;
    }

    public void setNomeEmpresaEvento(String nomeEmpresaEvento) {
        this.nomeEmpresaEvento = nomeEmpresaEvento;
    }

    public String getIdEmpresaEvento() {
        return idEmpresaEvento;
    }

    public void setIdEmpresaEvento(String idEmpresaEvento) {
        this.idEmpresaEvento = idEmpresaEvento;
    }

    public String getIdEventoEvento() {
        return idEventoEvento;
    }

    public void setIdEventoEvento(String idEventoEvento) {
        this.idEventoEvento = idEventoEvento;
    }

    public String getIdUsuarioComentarioEvento() {
        return idUsuarioComentarioEvento;
    }

    public void setIdUsuarioComentarioEvento(String idUsuarioComentarioEvento) {
        this.idUsuarioComentarioEvento = idUsuarioComentarioEvento;
    }

    public String getNomeEventoEvento() {
        return nomeEventoEvento;
    }

    public void setNomeEventoEvento(String nomeEventoEvento) {
        this.nomeEventoEvento = nomeEventoEvento;
    }

    public String getCaminhoFotoEmpresaEvento() {
        return caminhoFotoEmpresaEvento;
    }

    public void setCaminhoFotoEmpresaEvento(String caminhoFotoEmpresaEvento) {
        this.caminhoFotoEmpresaEvento = caminhoFotoEmpresaEvento;
    }

    public String getTituloEventoEvento() {
        return tituloEventoEvento;
    }

    public void setTituloEventoEvento(String tituloEventoEvento) {
        this.tituloEventoEvento = tituloEventoEvento;
    }

    public String getTituloEventoParaFiltroEvento() {
        return tituloEventoParaFiltroEvento;
    }

    public void setTituloEventoParaFiltroEvento(String tituloEventoParaFiltroEvento) {
        this.tituloEventoParaFiltroEvento = tituloEventoParaFiltroEvento;
    }

    public String getDescricaoEvento() {
        return descricaoEvento;
    }

    public void setDescricaoEvento(String descricaoEvento) {
        this.descricaoEvento = descricaoEvento;
    }

    public String getDataDeCadastroEvento() {
        return dataDeCadastroEvento;
    }

    public void setDataDeCadastroEvento(String dataDeCadastroEvento) {
        this.dataDeCadastroEvento = dataDeCadastroEvento;
    }

    public String getPaisEvento() {
        return paisEvento;
    }

    public void setPaisEvento(String paisEvento) {
        this.paisEvento = paisEvento;
    }

    public String getEstadoEvento() {
        return estadoEvento;
    }

    public void setEstadoEvento(String estadoEvento) {
        this.estadoEvento = estadoEvento;
    }

    public String getCidadeEvento() {
        return cidadeEvento;
    }

    public void setCidadeEvento(String cidadeEvento) {
        this.cidadeEvento = cidadeEvento;
    }

    public String getCepEvento() {
        return cepEvento;
    }

    public void setCepEvento(String cepEvento) {
        this.cepEvento = cepEvento;
    }

    public String getPrecoEvento() {
        return precoEvento;
    }

    public void setPrecoEvento(String precoEvento) {
        this.precoEvento = precoEvento;
    }

    public String getTipoComentarioEvento() {
        return tipoComentarioEvento;
    }

    public void setTipoComentarioEvento(String tipoComentarioEvento) {
        this.tipoComentarioEvento = tipoComentarioEvento;
    }
}
