/*
 * Moves a testimonial through three Firebase Realtime Database nodes, with every path built from
 * idMeuMiguxoDepoimentoMeuMiguxo, idMeuIdDepoimentoMeuMiguxo and idDepoimentoMeuMiguxo. Saving
 * puts it under DepoimentoAvaliacaoMeuMiguxo and files a copy under
 * DepoimentoMeusAvaliacaoMeuMiguxo. Accepting writes it to DepoimentoMeuMiguxo keyed by the
 * logged-in user's id, and the edit and remove methods act on that node. The ids must be set
 * before these calls. Besides text and status, the object carries the message's display settings
 * (colour, font size, style, bold, italic, underline, effect), all as strings.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;

import java.util.HashMap;
import java.util.Map;

public class DepoimentosAprovadosMiguxo {

    /**
     * Every field here has a getter, so setValue(this) writes all of them, display settings
     * included, into each node the object is saved to.
     */
    private String nomeUsuario,
            caminhoFoto,
            caminhoImagemDepoimento,
            depoimentoMeuMiguxo,
            dataDeCadastroDepoimentoMeuMiguxo,
            statusMeuMiguxo,
            idComentarioRecado,
            idDepoimentoMeuMiguxo,
            idMeuMiguxoDepoimentoMeuMiguxo,
            idMeuIdDepoimentoMeuMiguxo,
            email,
            corDaMsg,
            tamFonteDaMsg,
            qualEstiloFonteDaMsg,
            queCorEscolhi,
            eNegrito,
            eItalico,
            eSubrinhado,
            qEfeitoAnimado;

    /**
     * Public, and aceitarDepoimento fills it with the logged-in user, so the entry that call
     * stores also carries that user's data through getUsuario.
     */
    public Usuario usuario;


    public void miguxoRemoverDepoimento(){

        // Without both ids the path cannot be built, so the call returns and removes nothing.
        if(  getIdMeuMiguxoDepoimentoMeuMiguxo() == null || getIdDepoimentoMeuMiguxo() == null ){
            return;
        }
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        DatabaseReference depoimentoRef = firebase.child("DepoimentoMeuMiguxo")
                .child( getIdMeuMiguxoDepoimentoMeuMiguxo() )
                .child( getIdDepoimentoMeuMiguxo() );
        depoimentoRef.removeValue();
    }

    //ENVIAR O DEPOIMENTO AO AVALIADOR//
    public boolean salvarDepoimentoMeuMiguxo(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference depoimentoRef = firebase.child("DepoimentoAvaliacaoMeuMiguxo")
                    .child( getIdMeuMiguxoDepoimentoMeuMiguxo() )
                    .child( getIdDepoimentoMeuMiguxo() );
        // Saves the full object for review; the method returns true as soon as the writes are
        // queued, not when the server confirms them.
        depoimentoRef.setValue(this) ;
        // Also files a copy under a second node, so one testimonial lives at two paths;
        // miguxoRemoverDepoimentoAvaliacao removes both.
        salvarEnvieiDepoimentoMeuMiguxo();
        return true;

    }
    //GUARDAR SE ENVIEI DEPOIMENTO AO AVALIADOR
    public boolean salvarEnvieiDepoimentoMeuMiguxo(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        // Example: with idMeuMiguxoDepoimentoMeuMiguxo a, idMeuIdDepoimentoMeuMiguxo b and
        // idDepoimentoMeuMiguxo c, the copy lands at DepoimentoMeusAvaliacaoMeuMiguxo/a/b/c.
        DatabaseReference depoimentoRef = firebase.child("DepoimentoMeusAvaliacaoMeuMiguxo")
                .child(getIdMeuMiguxoDepoimentoMeuMiguxo())
                .child(getIdMeuIdDepoimentoMeuMiguxo())
                .child( getIdDepoimentoMeuMiguxo() );
        depoimentoRef.setValue(this) ;
        return true;
    }

    public boolean aceitarDepoimento() {

        // Replaces the usuario field with the logged-in user before saving, so any value set there
        // earlier is lost.
        usuario = UsuarioFirebase.getDadosUsuarioLogado();

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        // The first key is the logged-in user's id, not idMeuMiguxoDepoimentoMeuMiguxo. The edit
        // and remove methods use the stored id, so they reach this same entry only when the two
        // ids are equal.
        DatabaseReference depoimentoRef = firebase.child("DepoimentoMeuMiguxo")
                                            .child( usuario.getId() )
                                            .child( getIdDepoimentoMeuMiguxo() );
        depoimentoRef.setValue(this) ;
        return true;
    }

    public void miguxoALterarDepoimento(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        Map<String, Object> objeto = new HashMap<>();
        // Both keys are full paths from the root, so one updateChildren call changes the text and
        // the status of DepoimentoMeuMiguxo/a/c together and leaves the entry's other fields
        // alone. The paths are built by concatenation, so a null id would put the word null into
        // the path; both ids must be set first.
        objeto.put("/DepoimentoMeuMiguxo/" +
                getIdMeuMiguxoDepoimentoMeuMiguxo() + "/" +
                getIdDepoimentoMeuMiguxo() + "/" +
                "depoimentoMeuMiguxo" , getDepoimentoMeuMiguxo() );

        objeto.put("/DepoimentoMeuMiguxo/" +
                getIdMeuMiguxoDepoimentoMeuMiguxo() + "/" +
                getIdDepoimentoMeuMiguxo() + "/" +
                "statusMeuMiguxo" , getStatusMeuMiguxo() );

        firebase.updateChildren(objeto);

    }


    public void miguxoRemoverDepoimentoAvaliacao(){

        //excluir o depoimento da avaliacao

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        // Removes the review entry first, then the copy. The null guard exists only in
        // miguxoRemoverDepoimentoMiAvaliacao, so both ids must be set before this call.
        DatabaseReference depoimentoRef = firebase.child("DepoimentoAvaliacaoMeuMiguxo")
                .child(getIdMeuMiguxoDepoimentoMeuMiguxo())
                .child(getIdDepoimentoMeuMiguxo() );
        depoimentoRef.removeValue();
        miguxoRemoverDepoimentoMiAvaliacao();
    }
    public void miguxoRemoverDepoimentoMiAvaliacao(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        // Returns without removing anything if any of the three ids is missing, since each one is
        // a path segment.
        if(  getIdMeuMiguxoDepoimentoMeuMiguxo() == null ||
                getIdMeuIdDepoimentoMeuMiguxo() == null ||
                getIdDepoimentoMeuMiguxo() == null ){
            return;
        }
        DatabaseReference depoimentoRef = firebase.child("DepoimentoMeusAvaliacaoMeuMiguxo")
                .child(getIdMeuMiguxoDepoimentoMeuMiguxo())
                .child(getIdMeuIdDepoimentoMeuMiguxo())
                .child(getIdDepoimentoMeuMiguxo() );

        depoimentoRef.removeValue();

    }




    public String getIdComentarioRecado()                   { return idComentarioRecado;                        }
    public void setIdComentarioRecado(String idComentarioRecado) { this.idComentarioRecado = idComentarioRecado; }

    public Usuario getUsuario() {
        return usuario;
    }
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public String getIdDepoimentoMeuMiguxo() {
        return idDepoimentoMeuMiguxo;
    }
    public void setIdDepoimentoMeuMiguxo(String idDepoimentoMeuMiguxo) {
        this.idDepoimentoMeuMiguxo = idDepoimentoMeuMiguxo;
    }

    public String getIdMeuMiguxoDepoimentoMeuMiguxo() {
        return idMeuMiguxoDepoimentoMeuMiguxo;
    }
    public void setIdMeuMiguxoDepoimentoMeuMiguxo(String idMeuMiguxoDepoimentoMeuMiguxo) {
        this.idMeuMiguxoDepoimentoMeuMiguxo = idMeuMiguxoDepoimentoMeuMiguxo;
    }

    public String getIdMeuIdDepoimentoMeuMiguxo() {
        return idMeuIdDepoimentoMeuMiguxo;
    }
    public void setIdMeuIdDepoimentoMeuMiguxo(String idMeuIdDepoimentoMeuMiguxo) {
        this.idMeuIdDepoimentoMeuMiguxo = idMeuIdDepoimentoMeuMiguxo;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }
    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getCaminhoImagemDepoimento() {
        return caminhoImagemDepoimento;
    }
    public void setCaminhoImagemDepoimento(String caminhoImagemDepoimento) {
        this.caminhoImagemDepoimento = caminhoImagemDepoimento;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }
    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public String  getDepoimentoMeuMiguxo(){
        return depoimentoMeuMiguxo;
    }
    public void setDepoimentoMeuMiguxo(String depoimentoMeuMiguxo) {
        this.depoimentoMeuMiguxo = depoimentoMeuMiguxo;
    }

    public String getDataDeCadastroDepoimentoMeuMiguxo() {
        return dataDeCadastroDepoimentoMeuMiguxo;
    }
    public void setDataDeCadastroDepoimentoMeuMiguxo(String dataDeCadastroDepoimentoMeuMiguxo) {    this.dataDeCadastroDepoimentoMeuMiguxo = dataDeCadastroDepoimentoMeuMiguxo;            }

    public String getStatusMeuMiguxo(){
        return statusMeuMiguxo;
    }
    public void setStatusMeuMiguxo(String statusMeuMiguxo){
        this.statusMeuMiguxo = statusMeuMiguxo;
    }

    public String getCorDaMsg(){
        return corDaMsg;
    }
    public void setCorDaMsg(String corDaMsg){
        this.corDaMsg = corDaMsg;
    }

    public String getTamFonteDaMsg(){
        return tamFonteDaMsg;
    }
    public void setTamFonteDaMsg(String tamFonteDaMsg){
        this.tamFonteDaMsg = tamFonteDaMsg;
    }

    public String getQualEstiloFonteDaMsg(){
        return qualEstiloFonteDaMsg;
    }
    public void setQualEstiloFonteDaMsg(String qualEstiloFonteDaMsg){
        this.qualEstiloFonteDaMsg = qualEstiloFonteDaMsg;
    }

    public String getQueCorEscolhi(){
        return queCorEscolhi;
    }
    public void setQueCorEscolhi(String queCorEscolhi){
        this.queCorEscolhi = queCorEscolhi;
    }

    public String getEmail(){
        return email;
    }
    public void setEmail(String email){
        this.email = email;
    }


    //DECORAR MINHA MSG.
    public String geteNegrito() {
        return eNegrito;
    }
    public void seteNegrito(String eNegrito) {
        this.eNegrito = eNegrito;
    }

    public String geteItalico() {
        return eItalico;
    }
    public void seteItalico(String eItalico) {
        this.eItalico = eItalico;
    }

    public String geteSubrinhado() {
        return eSubrinhado;
    }
    public void seteSubrinhado(String eSubrinhado) {
        this.eSubrinhado = eSubrinhado;
    }


    public String getqEfeitoAnimado() {
        return qEfeitoAnimado;
    }
    public void setqEfeitoAnimado(String qEfeitoAnimado) {
        this.qEfeitoAnimado = qEfeitoAnimado;
    }


}
