/*
 * Holds a service a user offers, along with comment fields, and saves it to the Firebase Realtime
 * Database. salvarNovoServico stores the object under the owner's id and the service id, then
 * calls salvarServicoCidade to store the same data again under state and city. Both copies use the
 * service id as their key. comentarServicoMiguxo reuses the same class to append a comment under
 * the owner and service ids. Every write sends the whole object, mapped through its public
 * getters, and none waits for the database to answer.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class MeusServicosQuePresto implements Serializable {
    /**
     * tipoComentario and idUsuarioComentarioMeusServicosQuePresto are written on every save, so if
     * they are set when a service is saved, they also end up in both service copies.
     */
    private String tipoComentario;
    private String idUsuarioComentarioMeusServicosQuePresto;
    private String precoServicosQuePresto;
    private String idMeusServicosQuePresto;
    private String idUsuarioMeusServicosQuePresto;
    private String nomeUsuarioMeusServicosQuePresto;
    private String caminhoFotoUsuarioMeusServicosQuePresto;
    private String tituloServicoMeusServicosQuePresto;
    private String tituloServicoParaFiltroMeusServicosQuePresto;
    private String descricaoMeusServicosQuePresto;
    private String dataDeCadastroMeusServicosQuePresto;
    private String paisMeusServicosQuePresto;
    private String estadoMeusServicosQuePresto;
    private String cidadeMeusServicosQuePresto;
    private String cepMeusServicosQuePresto;



    /**
     * Because getDadosUsuarioServico is a public getter, the Usuario is written as a nested node
     * with the object on every write, so each copy and each comment carries its own embedded user
     * data.
     */
    private Usuario dadosUsuarioServico;


    /**
     * No id is generated here, so idUsuarioMeusServicosQuePresto and idMeusServicosQuePresto must
     * be set first, and the city copy also needs the state and city. The result is always true:
     * setValue only queues the write, so true does not mean the data reached the database.
     */
    public boolean salvarNovoServico(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference servicoRef = firebaseRef
                .child("meus_servicos_particular_que_presto")
                .child(getIdUsuarioMeusServicosQuePresto())
                .child(getIdMeusServicosQuePresto());

        servicoRef.setValue(this);

        // Runs right after the owner's copy from the same object state. A later change to the
        // service has to be written through both paths to keep the two copies equal.
        salvarServicoCidade();
        return true;
    }
    public boolean salvarServicoCidade(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // The country segment is the fixed text "pt-Br-Brasil", not paisMeusServicosQuePresto, so
        // every service lands under it whatever that field holds. Saving again with a different
        // state or city writes a new node and leaves the old one in place.
        DatabaseReference servicoRef = firebaseRef
                .child("minhaCidadeServUsuarios")
                .child("pt-Br-Brasil")
                .child(getEstadoMeusServicosQuePresto())
                .child(getCidadeMeusServicosQuePresto())
                .child(getIdMeusServicosQuePresto());

        servicoRef.setValue(this);

        return true;
    }

    /**
     * push() adds a child with a new time-ordered key, so each call appends a separate comment
     * instead of replacing one, and comments sort in creation order under the owner and service
     * ids. The service fields are stored along with the comment fields.
     */
    public boolean comentarServicoMiguxo(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference comentarioRef = firebaseRef
                .child("miguxos_comentarios_servicos_particular").child(getIdUsuarioMeusServicosQuePresto()).child(getIdMeusServicosQuePresto()).push();
        comentarioRef.setValue(this);
        return true;
    }





    public Usuario getDadosUsuarioServico() {
        return dadosUsuarioServico;
    }

    public void setDadosUsuarioServico(Usuario dadosUsuarioServico) {
        this.dadosUsuarioServico = dadosUsuarioServico;
    }

    public String getTipoComentario() {
        return tipoComentario;
    }

    public void setTipoComentario(String tipoComentario) {
        this.tipoComentario = tipoComentario;
    }

    public String getIdUsuarioComentarioMeusServicosQuePresto() {
        return idUsuarioComentarioMeusServicosQuePresto;
    }

    public void setIdUsuarioComentarioMeusServicosQuePresto(String idUsuarioComentarioMeusServicosQuePresto) {
        this.idUsuarioComentarioMeusServicosQuePresto = idUsuarioComentarioMeusServicosQuePresto;
    }

    public String getPrecoServicosQuePresto() {
        return precoServicosQuePresto;
    }

    public void setPrecoServicosQuePresto(String precoServicosQuePresto) {
        this.precoServicosQuePresto = precoServicosQuePresto;
    }

    public String getIdMeusServicosQuePresto() {
        return idMeusServicosQuePresto;
    }

    public void setIdMeusServicosQuePresto(String idMeusServicosQuePresto) {
        this.idMeusServicosQuePresto = idMeusServicosQuePresto;
    }

    public String getIdUsuarioMeusServicosQuePresto() {
        return idUsuarioMeusServicosQuePresto;
    }

    public void setIdUsuarioMeusServicosQuePresto(String idUsuarioMeusServicosQuePresto) {
        this.idUsuarioMeusServicosQuePresto = idUsuarioMeusServicosQuePresto;
    }

    public String getNomeUsuarioMeusServicosQuePresto() {
        return nomeUsuarioMeusServicosQuePresto;
    }

    public void setNomeUsuarioMeusServicosQuePresto(String nomeUsuarioMeusServicosQuePresto) {
        this.nomeUsuarioMeusServicosQuePresto = nomeUsuarioMeusServicosQuePresto;
    }

    public String getCaminhoFotoUsuarioMeusServicosQuePresto() {
        return caminhoFotoUsuarioMeusServicosQuePresto;
    }

    public void setCaminhoFotoUsuarioMeusServicosQuePresto(String caminhoFotoUsuarioMeusServicosQuePresto) {
        this.caminhoFotoUsuarioMeusServicosQuePresto = caminhoFotoUsuarioMeusServicosQuePresto;
    }

    public String getTituloServicoMeusServicosQuePresto() {
        return tituloServicoMeusServicosQuePresto;
    }

    public void setTituloServicoMeusServicosQuePresto(String tituloServicoMeusServicosQuePresto) {
        this.tituloServicoMeusServicosQuePresto = tituloServicoMeusServicosQuePresto;
    }

    public String getTituloServicoParaFiltroMeusServicosQuePresto() {
        return tituloServicoParaFiltroMeusServicosQuePresto;
    }

    public void setTituloServicoParaFiltroMeusServicosQuePresto(String tituloServicoParaFiltroMeusServicosQuePresto) {
        this.tituloServicoParaFiltroMeusServicosQuePresto = tituloServicoParaFiltroMeusServicosQuePresto;
    }

    public String getDescricaoMeusServicosQuePresto() {
        return descricaoMeusServicosQuePresto;
    }

    public void setDescricaoMeusServicosQuePresto(String descricaoMeusServicosQuePresto) {
        this.descricaoMeusServicosQuePresto = descricaoMeusServicosQuePresto;
    }

    public String getDataDeCadastroMeusServicosQuePresto() {
        return dataDeCadastroMeusServicosQuePresto;
    }

    public void setDataDeCadastroMeusServicosQuePresto(String dataDeCadastroMeusServicosQuePresto) {
        this.dataDeCadastroMeusServicosQuePresto = dataDeCadastroMeusServicosQuePresto;
    }

    public String getPaisMeusServicosQuePresto() {
        return paisMeusServicosQuePresto;
    }

    public void setPaisMeusServicosQuePresto(String paisMeusServicosQuePresto) {
        this.paisMeusServicosQuePresto = paisMeusServicosQuePresto;
    }

    public String getEstadoMeusServicosQuePresto() {
        return estadoMeusServicosQuePresto;
    }

    public void setEstadoMeusServicosQuePresto(String estadoMeusServicosQuePresto) {
        this.estadoMeusServicosQuePresto = estadoMeusServicosQuePresto;
    }

    public String getCidadeMeusServicosQuePresto() {
        return cidadeMeusServicosQuePresto;
    }

    public void setCidadeMeusServicosQuePresto(String cidadeMeusServicosQuePresto) {
        this.cidadeMeusServicosQuePresto = cidadeMeusServicosQuePresto;
    }

    public String getCepMeusServicosQuePresto() {
        return cepMeusServicosQuePresto;
    }

    public void setCepMeusServicosQuePresto(String cepMeusServicosQuePresto) {
        this.cepMeusServicosQuePresto = cepMeusServicosQuePresto;
    }


}
