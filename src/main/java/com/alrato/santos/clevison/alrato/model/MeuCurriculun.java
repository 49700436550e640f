/*
 * Holds one user's CV and saves it to the Firebase Realtime Database. The constructor assigns a
 * push key as the CV id. mcCadastrar then records the signed-in user's id and writes the whole
 * object at meuCVVitae/userId. Each getter and setter pair becomes a stored child key, so the
 * record has one field per pair.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;

import java.io.Serializable;

public class MeuCurriculun implements Serializable {

    /**
     * Set from the push key in the constructor and saved only as a field; the record's path uses
     * the user id, not this value.
     */
    private String idCurriculunMeuCurriculun;
    /**
     * mcCadastrar overwrites this with the signed-in user's id, so any value set earlier is
     * replaced on save.
     */
    private String idUsuarioMeuCurriculun;
    private String nacionalidadeMeuCurriculun;
    private String estadoCivilMeuCurriculun;

    private String areaDaCarreiraMeuCurriculun;
    /**
     * Each Filtro field is stored beside its plain counterpart. Nothing in this class fills one
     * from the other, so callers must set both.
     */
    private String areaDaCarreiraFiltroMeuCurriculun;
    private String subareadaCarreiraMeuCurriculun;
    private String subareadaCarreiraFiltroMeuCurriculun;

    private String nomeMeuCurriculun;
    private String sobreNomeMeuCurriculun;

    private String enderecoMeuCurriculun;
    private String cidadeMeuCurriculun;
    private String estadoMeuCurriculun;
    private String cepMeuCurriculun;

    private String telefoneMeuCurriculun;
    private String enderecodeEmailMeuCurriculun;

    private String objetivosMeuCurriculun;
    private String objetivosFiltroMeuCurriculun;

    private String resumosProfissionaisMeuCurriculun;

    private String formacaoMeuCurriculun;
    private String formacaoFiltroMeuCurriculun;

    private String historicoProfissionalMeuCurriculun;

    private String informacoesComplementaresMeuCurriculun;



    /**
     * Firebase reads objects back through this public no-argument constructor, so it also runs on
     * every read. push().getKey() makes the key on the device without writing, and a stored id
     * read afterwards takes its place.
     */
    public MeuCurriculun() {
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference meuCurriculun = firebaseRef.child("meuCVVitae");
        String idNovo = meuCurriculun.push().getKey();
        setIdCurriculunMeuCurriculun(idNovo);
    }

    /**
     * One CV per user: the node is keyed by the signed-in user's id, so a second call replaces the
     * earlier CV as a whole, and fields that are null on this object are not stored. The write is
     * asynchronous and its result is not checked here.
     */
    public void mcCadastrar(){

        // The key comes from UsuarioFirebase.getIdentificadorUsuario. The same value is copied
        // into idUsuarioMeuCurriculun so the stored record names its owner.
        String usuarioLogadoID = UsuarioFirebase.getIdentificadorUsuario();
        idUsuarioMeuCurriculun = usuarioLogadoID;

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        DatabaseReference curriculoRef = firebaseRef.child("meuCVVitae")
                .child( usuarioLogadoID );

        curriculoRef.setValue( this );

    }

    /**
     * Getter names set the stored keys. Renaming one renames the child key, and records saved
     * earlier would no longer fill that field when read back.
     */
    public String getIdCurriculunMeuCurriculun() {
        return idCurriculunMeuCurriculun;
    }
    public void setIdCurriculunMeuCurriculun(String idCurriculunMeuCurriculun) {
        this.idCurriculunMeuCurriculun = idCurriculunMeuCurriculun;
    }

    public String getIdUsuarioMeuCurriculun() {
        return idUsuarioMeuCurriculun;
    }
    public void setIdUsuarioMeuCurriculun(String idUsuarioMeuCurriculun) {
        this.idUsuarioMeuCurriculun = idUsuarioMeuCurriculun;
    }

    public String getNacionalidadeMeuCurriculun() {
        return nacionalidadeMeuCurriculun;
    }
    public void setNacionalidadeMeuCurriculun(String nacionalidadeMeuCurriculun) {
        this.nacionalidadeMeuCurriculun = nacionalidadeMeuCurriculun;
    }

    public String getEstadoCivilMeuCurriculun() {
        return estadoCivilMeuCurriculun;
    }
    public void setEstadoCivilMeuCurriculun(String estadoCivilMeuCurriculun) {
        this.estadoCivilMeuCurriculun = estadoCivilMeuCurriculun;
    }

    public String getAreaDaCarreiraMeuCurriculun() {
        return areaDaCarreiraMeuCurriculun;
    }
    public void setAreaDaCarreiraMeuCurriculun(String areaDaCarreiraMeuCurriculun) {
        this.areaDaCarreiraMeuCurriculun = areaDaCarreiraMeuCurriculun;
    }

    public String getAreaDaCarreiraFiltroMeuCurriculun() {
        return areaDaCarreiraFiltroMeuCurriculun;
    }
    public void setAreaDaCarreiraFiltroMeuCurriculun(String areaDaCarreiraFiltroMeuCurriculun) {
        this.areaDaCarreiraFiltroMeuCurriculun = areaDaCarreiraFiltroMeuCurriculun;
    }

    public String getSubareadaCarreiraMeuCurriculun() {
        return subareadaCarreiraMeuCurriculun;
    }
    public void setSubareadaCarreiraMeuCurriculun(String subareadaCarreiraMeuCurriculun) {
        this.subareadaCarreiraMeuCurriculun = subareadaCarreiraMeuCurriculun;
    }

    public String getSubareadaCarreiraFiltroMeuCurriculun() {
        return subareadaCarreiraFiltroMeuCurriculun;
    }
    public void setSubareadaCarreiraFiltroMeuCurriculun(String subareadaCarreiraFiltroMeuCurriculun) {
        this.subareadaCarreiraFiltroMeuCurriculun = subareadaCarreiraFiltroMeuCurriculun;
    }

    public String getNomeMeuCurriculun() {
        return nomeMeuCurriculun;
    }
    public void setNomeMeuCurriculun(String nomeMeuCurriculun) {
        this.nomeMeuCurriculun = nomeMeuCurriculun;
    }

    public String getSobreNomeMeuCurriculun() {
        return sobreNomeMeuCurriculun;
    }
    public void setSobreNomeMeuCurriculun(String sobreNomeMeuCurriculun) {
        this.sobreNomeMeuCurriculun = sobreNomeMeuCurriculun;
    }

    public String getEnderecoMeuCurriculun() {
        return enderecoMeuCurriculun;
    }
    public void setEnderecoMeuCurriculun(String enderecoMeuCurriculun) {
        this.enderecoMeuCurriculun = enderecoMeuCurriculun;
    }

    public String getCidadeMeuCurriculun() {
        return cidadeMeuCurriculun;
    }
    public void setCidadeMeuCurriculun(String cidadeMeuCurriculun) {
        this.cidadeMeuCurriculun = cidadeMeuCurriculun;
    }

    public String getEstadoMeuCurriculun() {
        return estadoMeuCurriculun;
    }
    public void setEstadoMeuCurriculun(String estadoMeuCurriculun) {
        this.estadoMeuCurriculun = estadoMeuCurriculun;
    }

    public String getCepMeuCurriculun() {
        return cepMeuCurriculun;
    }
    public void setCepMeuCurriculun(String cepMeuCurriculun) {
        this.cepMeuCurriculun = cepMeuCurriculun;
    }

    public String getTelefoneMeuCurriculun() {
        return telefoneMeuCurriculun;
    }
    public void setTelefoneMeuCurriculun(String telefoneMeuCurriculun) {
        this.telefoneMeuCurriculun = telefoneMeuCurriculun;
    }

    public String getEnderecodeEmailMeuCurriculun() {
        return enderecodeEmailMeuCurriculun;
    }
    public void setEnderecodeEmailMeuCurriculun(String enderecodeEmailMeuCurriculun) {
        this.enderecodeEmailMeuCurriculun = enderecodeEmailMeuCurriculun;
    }

    /**
     * Objetivos, formacao, area and subarea each come as a plain and Filtro pair. The Filtro
     * getters are stored like any other child, so the database can order or query on them.
     */
    public String getObjetivosMeuCurriculun() {
        return objetivosMeuCurriculun;
    }
    public void setObjetivosMeuCurriculun(String objetivosMeuCurriculun) {
        this.objetivosMeuCurriculun = objetivosMeuCurriculun;
    }

    public String getObjetivosFiltroMeuCurriculun() {
        return objetivosFiltroMeuCurriculun;
    }
    public void setObjetivosFiltroMeuCurriculun(String objetivosFiltroMeuCurriculun) {
        this.objetivosFiltroMeuCurriculun = objetivosFiltroMeuCurriculun;
    }

    public String getResumosProfissionaisMeuCurriculun() {
        return resumosProfissionaisMeuCurriculun;
    }
    public void setResumosProfissionaisMeuCurriculun(String resumosProfissionaisMeuCurriculun) {
        this.resumosProfissionaisMeuCurriculun = resumosProfissionaisMeuCurriculun;
    }

    public String getFormacaoMeuCurriculun() {
        return formacaoMeuCurriculun;
    }
    public void setFormacaoMeuCurriculun(String formacaoMeuCurriculun) {
        this.formacaoMeuCurriculun = formacaoMeuCurriculun;
    }

    public String getFormacaoFiltroMeuCurriculun() {
        return formacaoFiltroMeuCurriculun;
    }
    public void setFormacaoFiltroMeuCurriculun(String formacaoFiltroMeuCurriculun) {
        this.formacaoFiltroMeuCurriculun = formacaoFiltroMeuCurriculun;
    }

    public String getHistoricoProfissionalMeuCurriculun() {
        return historicoProfissionalMeuCurriculun;
    }
    public void setHistoricoProfissionalMeuCurriculun(String historicoProfissionalMeuCurriculun) {
        this.historicoProfissionalMeuCurriculun = historicoProfissionalMeuCurriculun;
    }

    /**
     * Last stored field. Adding another getter and setter pair adds a new child key to every CV
     * saved afterwards; CVs saved earlier leave it null when read.
     */
    public String getInformacoesComplementaresMeuCurriculun() {
        return informacoesComplementaresMeuCurriculun;
    }
    public void setInformacoesComplementaresMeuCurriculun(String informacoesComplementaresMeuCurriculun) {
        this.informacoesComplementaresMeuCurriculun = informacoesComplementaresMeuCurriculun;
    }
}
