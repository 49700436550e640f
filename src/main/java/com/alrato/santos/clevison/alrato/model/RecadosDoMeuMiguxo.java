/*
 * Holds one recado (its text, author details and formatting choices) and saves, edits and deletes
 * it in the Firebase Realtime Database. Its node sits under recadoRecadoMeuMiguxo, then the four
 * idResumido values, then idMeuMiguxoRecadoMeuMiguxo, then idRecadoMeuMiguxo. Each of the four
 * database methods rebuilds that same six-key path from the fields. salvarRecadoMeuMiguxo writes
 * the whole object, miguxoALterarRecado and miguxoResponderRecado change single children through a
 * multi-path update, and miguxoRemoverRecado deletes the node. All six path fields must be set
 * before these calls, and a change to how one method builds the path must be copied into the other
 * three.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.util.HashMap;
import java.util.Map;

/**
 * No constructor is declared, so Java supplies the public no-argument one, which the Firebase
 * client needs if this class is read back from a snapshot.
 */
public class RecadosDoMeuMiguxo {

    private String nomeUsuario;
    private String caminhoFoto;
    private String recadoRecadoMeuMiguxo;//Texto do recado
    /**
     * Fifth key of the storage path, between idResumido4 and idRecadoMeuMiguxo.
     */
    private String idMeuMiguxoRecadoMeuMiguxo;
    private String dataDeCadastroRecadoMeuMiguxo;//Está com a data do cadastro do recado
    /**
     * Written together with the text by miguxoALterarRecado; the other methods only carry it
     * inside the full object.
     */
    private String statusMeuMiguxo;
    /**
     * Last key of the storage path, so two recados with the same five parent keys need different
     * values here, or the second save replaces the first.
     */
    private String idRecadoMeuMiguxo;//Está com o número do cadastro
    /**
     * Not part of any path; it is only stored as a property of the saved object.
     */
    private String idMeuIdRecadoMeuMiguxo;
    private String eNegrito;//Esta dizendo que é fonte negrita
    private String eSubrinhado;//Esta dizendo que é fonte de Srinhado
    private String qEfeitoAnimado;//Aqui está dizendo que tipo de efeito animado
    /**
     * The only field miguxoResponderRecado writes.
     */
    private String resposta1;
    private String email;//Esta atribuindo o email do miguxo
    private String tResposta;
    private String eItalico;//Esta dizendo que é fonte italico
    private String corDaMsg;//Esta dizendo que a cor da msg
    private String tamFonteDaMsg;//Esta dizendo o tamanho da fonte da msg
    private String qualEstiloFonteDaMsg;//Esta dizendo que o estilo da fonte
    private String queCorEscolhi;//Está qual o nome da cor
    private String caminhoImagemRecado;//Está o caminho da foto na msg
    private String comoEsta;
    /**
     * idResumido to idResumido4 are, in that order, the first four keys under
     * recadoRecadoMeuMiguxo in every path this class builds.
     */
    private String idResumido;//Está com o número do idResumido
    private String idResumido2;//Está com o número do idResumido2
    private String idResumido3;//Está com o número do idResumido3
    private String idResumido4;//Está com o número do idResumido4

    public boolean salvarRecadoMeuMiguxo(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        //Salvar dados no Firebase
        DatabaseReference recadosMeuMiguxo = firebaseRef.child("recadoRecadoMeuMiguxo")
                .child(getIdResumido()) .child(getIdResumido2())
                .child(getIdResumido3()).child(getIdResumido4())
                .child( getIdMeuMiguxoRecadoMeuMiguxo() )
                .child(getIdRecadoMeuMiguxo());
        // setValue replaces everything stored at this node with this object's properties, so any
        // field left null here is absent from the node afterwards rather than kept from an earlier
        // save.
        recadosMeuMiguxo.setValue( this );

        // setValue starts the write without waiting for the server, so true comes back in every
        // case and says nothing about whether the write succeeded.
        return true;
    }

    /**
     * Changes only the text and status of the recado at
     * recadoRecadoMeuMiguxo/idResumido/idResumido2/idResumido3/idResumido4/idMeuMiguxoRecadoMeuMiguxo/idRecadoMeuMiguxo.
     * Other stored fields stay as they are.
     */
    public void miguxoALterarRecado(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // Each key is a full path from the root and each value replaces only what is at that path,
        // so only the two listed children of the recado change.
        Map objeto = new HashMap();
        // With idResumido a, idResumido2 b, idResumido3 c, idResumido4 d,
        // idMeuMiguxoRecadoMeuMiguxo m and idRecadoMeuMiguxo r, this key is
        // /recadoRecadoMeuMiguxo/a/b/c/d/m/r/recadoRecadoMeuMiguxo, the text child of the recado,
        // which repeats the root node's name.
        objeto.put("/recadoRecadoMeuMiguxo/" + getIdResumido() + "/" + getIdResumido2()
                + "/" + getIdResumido3() + "/" + getIdResumido4()
                + "/" + getIdMeuMiguxoRecadoMeuMiguxo()
                + "/" + getIdRecadoMeuMiguxo()
                + "/recadoRecadoMeuMiguxo" , getRecadoRecadoMeuMiguxo() );

        objeto.put("/recadoRecadoMeuMiguxo/" + getIdResumido() + "/" + getIdResumido2()
                + "/" + getIdResumido3() + "/" + getIdResumido4()
                + "/" + getIdMeuMiguxoRecadoMeuMiguxo()
                + "/" + getIdRecadoMeuMiguxo()
                + "/statusMeuMiguxo" , getStatusMeuMiguxo() );




        // updateChildren applies both entries in one atomic write, so readers never see the new
        // text with the old status or the reverse.
        firebaseRef.updateChildren(objeto);
    }
    /**
     * Sets only resposta1 under
     * recadoRecadoMeuMiguxo/idResumido/idResumido2/idResumido3/idResumido4/idMeuMiguxoRecadoMeuMiguxo/idRecadoMeuMiguxo
     * and leaves the rest of the node alone.
     */
    public void miguxoResponderRecado(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        Map objeto = new HashMap();
        // Same recado path as in miguxoALterarRecado with /resposta1 added; a null resposta1
        // deletes that child instead of storing a value.
        objeto.put("/recadoRecadoMeuMiguxo/" + getIdResumido() + "/" + getIdResumido2()
                + "/" + getIdResumido3() + "/" + getIdResumido4()
                + "/" + getIdMeuMiguxoRecadoMeuMiguxo()
                + "/" + getIdRecadoMeuMiguxo()
                + "/resposta1" , getResposta1() );


        firebaseRef.updateChildren(objeto);
    }
    public void miguxoRemoverRecado(){
        // If any of the six path keys is null, the method returns without deleting anything and
        // without signalling it; the other database methods make no such check.
        if(getIdMeuMiguxoRecadoMeuMiguxo() != null && getIdRecadoMeuMiguxo() != null
                && getIdResumido() != null && getIdResumido2() != null
                && getIdResumido3() != null && getIdResumido4() != null){
            DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

            //Remover dados do Firebase
            DatabaseReference recadosMeuMiguxo = firebaseRef.child("recadoRecadoMeuMiguxo")
                    .child(getIdResumido()) .child(getIdResumido2())
                    .child(getIdResumido3()).child(getIdResumido4())
                    .child( getIdMeuMiguxoRecadoMeuMiguxo() )
                    .child(getIdRecadoMeuMiguxo());
            // removeValue deletes the recado node and everything under it, while this object's
            // fields keep their values.
            recadosMeuMiguxo.removeValue();
        }
    }

    public String getComoEsta() {
        return comoEsta;
    }

    public void setComoEsta(String comoEsta) {
        this.comoEsta = comoEsta;
    }

    public String getIdResumido() {
        return idResumido;
    }

    public void setIdResumido(String idResumido) {
        this.idResumido = idResumido;
    }

    public String getIdResumido2() {
        return idResumido2;
    }

    public void setIdResumido2(String idResumido2) {
        this.idResumido2 = idResumido2;
    }

    public String getIdResumido3() {
        return idResumido3;
    }

    public void setIdResumido3(String idResumido3) {
        this.idResumido3 = idResumido3;
    }

    public String getIdResumido4() {
        return idResumido4;
    }

    public void setIdResumido4(String idResumido4) {
        this.idResumido4 = idResumido4;
    }

    /**
     * Accessor names keep the field's lowercase first letter, as gettResposta and geteNegrito do;
     * Firebase takes stored property names from getters, so renaming them can change the keys
     * written by salvarRecadoMeuMiguxo.
     */
    public String gettResposta() {
        return tResposta;
    }

    public void settResposta(String tResposta) {
        this.tResposta = tResposta;
    }

    public String getResposta1() {
        return resposta1;
    }

    public void setResposta1(String resposta1) {
        this.resposta1 = resposta1;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getqEfeitoAnimado() {
        return qEfeitoAnimado;
    }

    public void setqEfeitoAnimado(String qEfeitoAnimado) {
        this.qEfeitoAnimado = qEfeitoAnimado;
    }

    public String getCaminhoImagemRecado() {
        return caminhoImagemRecado;
    }

    public void setCaminhoImagemRecado(String caminhoImagemRecado) {
        this.caminhoImagemRecado = caminhoImagemRecado;
    }

    public String getCorDaMsg() {
        return corDaMsg;
    }

    public void setCorDaMsg(String corDaMsg) {
        this.corDaMsg = corDaMsg;
    }

    public String getTamFonteDaMsg() {
        return tamFonteDaMsg;
    }

    public void setTamFonteDaMsg(String tamFonteDaMsg) {
        this.tamFonteDaMsg = tamFonteDaMsg;
    }

    public String getQualEstiloFonteDaMsg() {
        return qualEstiloFonteDaMsg;
    }

    public void setQualEstiloFonteDaMsg(String qualEstiloFonteDaMsg) {
        this.qualEstiloFonteDaMsg = qualEstiloFonteDaMsg;
    }

    public String getQueCorEscolhi() {
        return queCorEscolhi;
    }

    public void setQueCorEscolhi(String queCorEscolhi) {
        this.queCorEscolhi = queCorEscolhi;
    }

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

    public String getStatusMeuMiguxo() {
        return statusMeuMiguxo;
    }

    public void setStatusMeuMiguxo(String statusMeuMiguxo) {
        this.statusMeuMiguxo = statusMeuMiguxo;
    }

    public String getDataDeCadastroRecadoMeuMiguxo() {
        return dataDeCadastroRecadoMeuMiguxo;
    }

    public void setDataDeCadastroRecadoMeuMiguxo(String dataDeCadastroRecadoMeuMiguxo) {
        this.dataDeCadastroRecadoMeuMiguxo = dataDeCadastroRecadoMeuMiguxo;
    }

    public String getIdRecadoMeuMiguxo() {
        return idRecadoMeuMiguxo;
    }

    public void setIdRecadoMeuMiguxo(String idRecadoMeuMiguxo) {
        this.idRecadoMeuMiguxo = idRecadoMeuMiguxo;
    }

    public String getIdMeuMiguxoRecadoMeuMiguxo() {
        return idMeuMiguxoRecadoMeuMiguxo;
    }

    public void setIdMeuMiguxoRecadoMeuMiguxo(String idMeuMiguxoRecadoMeuMiguxo) {
        this.idMeuMiguxoRecadoMeuMiguxo = idMeuMiguxoRecadoMeuMiguxo;
    }

    public String getIdMeuIdRecadoMeuMiguxo() {
        return idMeuIdRecadoMeuMiguxo;
    }

    public void setIdMeuIdRecadoMeuMiguxo(String idMeuIdRecadoMeuMiguxo) {
        this.idMeuIdRecadoMeuMiguxo = idMeuIdRecadoMeuMiguxo;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }


    /**
     * The stored recado keeps this text under its child key recadoRecadoMeuMiguxo, the same name
     * as the root node, which is the key miguxoALterarRecado overwrites.
     */
    public String getRecadoRecadoMeuMiguxo() {
        return recadoRecadoMeuMiguxo;
    }

    public void setRecadoRecadoMeuMiguxo(String recadoRecadoMeuMiguxo) {
        this.recadoRecadoMeuMiguxo = recadoRecadoMeuMiguxo;
    }

}
