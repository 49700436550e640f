/*
 * Carries the data of one post, including texts, flags, poll fields, link fields, time parts, a
 * nested Usuario and a list of votes, and can write itself to the Firebase Realtime Database.
 * salvarDiarioMeuMiguxo builds a node path from nine fields (Ano, Mes, Dia, idResumido to
 * idResumido4, id and idDiario) and writes the whole object there. Those nine setters must be
 * called before saving, or the method returns false without writing. The stored node mirrors the
 * object's public getters, so the getter set decides what is persisted.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.List;

public class DiarioMiguxo implements Serializable {

    /*iD DA PUBLICAÇÃO*/
    private String idDiario;
    private String data;
    /**
     * data and dataComplets are two independent strings; nothing here derives one from the other
     * or checks that they agree.
     */
    private String dataComplets;
    /*ID DO USUÁRIO*/
    private String id;
    /*iD DA PUBLICAÇÃO COMPARTILHADA*/
    private String idCompartilhamento;
    private String fotoDiario;
    private String descricao;
    private String nomeUsuario;
    private String nomeUsuarioCompartilhou;
    private String fotoUsuario;
    private String fotoUsuarioCompartilhou;

    /**
     * These fields, through to eSubrinhado, are all strings, including ones that look like on/off
     * flags, so any test on them is a string comparison against whatever values the writing code
     * uses.
     */
    private String corDaMsg;
    private String tamFonteDaMsg;
    private String qualEstiloFonteDaMsg;
    private String queCorEscolhi;
    private String eNegrito;
    private String eItalico;
    private String eSubrinhado;

    private String qEfeitoAnimado;

    private String camAudioMsg;
    private String caminhoArqCelular;
    private String caminhoArqImagem;
    private String oQueEessaPostagem;

    /**
     * When the post is saved, this nested Usuario is written as a child object inside the same
     * database node, not as a separate reference.
     */
    private Usuario dadosUsuario;

    /**
     * Saved inside the post node along with everything else, so each call to salvarDiarioMeuMiguxo
     * rewrites the whole vote list together with the post.
     */
    private List<EnquetePostagensVotos> listaVotos;

    private String eEnquete;

    //enquete
    private String pergunta;
    private String resp1;
    private String resp2;

    //link externo
    private String linkSite;
    private String eLink;
    private String textoLink;
    private String textoBotaoLink;

    /**
     * The four idResumido fields, together with dia, Mes and Ano, are path segments for the save
     * method and are also stored as ordinary values inside the saved node.
     */
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    private String dia;
    /**
     * These two fields start with a capital letter, so their setters assign them without this; the
     * getters getMes and getAno are what the save path and serialization use.
     */
    private String Mes;
    private String Ano;
    private String excluido;
    private String email;


    /*QUEM, ONDE, HORA, MINUTO E TARDE OU MANHÃ*/
    private String lugar;
    /**
     * hora, min and manha_tarde are separate strings, so any time arithmetic or ordering needs the
     * caller to parse and combine them.
     */
    private String hora;
    private String min;
    private String manha_tarde;
    private String quemEstavaJunto;
    private String privacidade;

    /**
     * Returns true once the write is requested and false if any path part is null. The result of
     * setValue is not awaited, so true does not mean the database accepted the data. Failures such
     * as rule rejections are not reported to the caller.
     */
    public boolean salvarDiarioMeuMiguxo() {

        // The write happens only if all of these parts are non-null. If any of them is null,
        // nothing is written and no error is raised.
        if(getAno() != null && getMes() != null && getDia() != null
                && getIdResumido() != null && getIdResumido2() != null && getIdResumido3() != null
                && getIdResumido4() != null && getId() != null && getIdDiario() != null) {

            // Starts from the shared root reference supplied by ConfiguracaoFirebase; every post
            // path hangs under its diarioMeuMiguxo child.
            DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
            // Each child call adds one level. With Ano "A", Mes "M", Dia "D", idResumido parts
            // "r1" to "r4", id "u" and idDiario "p", the node is
            // diarioMeuMiguxo/A/M/D/r1/r2/r3/r4/u/p. A part containing "/" adds extra levels, and
            // Firebase throws for keys containing ".", "#", "$", "[" or "]".
            DatabaseReference enderecoMensagem = firebaseRef.child("diarioMeuMiguxo").child(getAno()).child(getMes()).child(getDia()).child(getIdResumido()).child(getIdResumido2()).child(getIdResumido3()).child(getIdResumido4()).child(getId()).child(getIdDiario());

            // Writes this object through its public getters, replacing any data already at that
            // node. A getter returning null leaves that key absent, and saving the same nine path
            // parts twice overwrites the earlier post.
            enderecoMensagem.setValue(this);
            // Reached only after the null check passed and the write was handed to Firebase.
            return true;
        }
        // Returns false when the null check above skipped the write.
        return false;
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

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getMes() {
        return Mes;
    }

    /**
     * Stores the value in the capitalized field Mes; the parameter name differs only in case, so
     * no this is needed.
     */
    public void setMes(String mes) {
        Mes = mes;
    }

    public String getAno() {
        return Ano;
    }

    public void setAno(String ano) {
        Ano = ano;
    }

    /**
     * Firebase needs a public no-argument constructor to rebuild this class when reading a node
     * back; it leaves every field null until values are mapped in through the setters.
     */
    public DiarioMiguxo() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdDiario() {
        return idDiario;
    }

    public void setIdDiario(String idDiario) {
        this.idDiario = idDiario;
    }

    public String getIdCompartilhamento() {
        return idCompartilhamento;
    }

    public void setIdCompartilhamento(String idCompartilhamento) {
        this.idCompartilhamento = idCompartilhamento;
    }

    public String getFotoDiario() {
        return fotoDiario;
    }

    public void setFotoDiario(String fotoDiario) {
        this.fotoDiario = fotoDiario;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNomeUsuario() { return nomeUsuario; }

    public void setNomeUsuario(String nomeUsuario) { this.nomeUsuario = nomeUsuario; }

    public String getNomeUsuarioCompartilhou() {
        return nomeUsuarioCompartilhou;
    }

    public void setNomeUsuarioCompartilhou(String nomeUsuarioCompartilhou) { this.nomeUsuarioCompartilhou = nomeUsuarioCompartilhou; }

    public String getFotoUsuario() {
        return fotoUsuario;
    }

    public void setFotoUsuario(String fotoUsuario) {
        this.fotoUsuario = fotoUsuario;
    }

    public String getFotoUsuarioCompartilhou() {
        return fotoUsuarioCompartilhou;
    }

    public void setFotoUsuarioCompartilhou(String fotoUsuarioCompartilhou) {
        this.fotoUsuarioCompartilhou = fotoUsuarioCompartilhou;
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

    public String getqEfeitoAnimado() {
        return qEfeitoAnimado;
    }

    public void setqEfeitoAnimado(String qEfeitoAnimado) {
        this.qEfeitoAnimado = qEfeitoAnimado;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataComplets() {
        return dataComplets;
    }

    public void setDataComplets(String dataComplets) {
        this.dataComplets = dataComplets;
    }

    public String getCamAudioMsg() {
        return camAudioMsg;
    }

    public void setCamAudioMsg(String camAudioMsg) {
        this.camAudioMsg = camAudioMsg;
    }

    public String getCaminhoArqCelular() {
        return caminhoArqCelular;
    }

    public void setCaminhoArqCelular(String caminhoArqCelular) {
        this.caminhoArqCelular = caminhoArqCelular;
    }

    public String getCaminhoArqImagem() {
        return caminhoArqImagem;
    }

    public void setCaminhoArqImagem(String caminhoArqImagem) {
        this.caminhoArqImagem = caminhoArqImagem;
    }

    public String getoQueEessaPostagem() {
        return oQueEessaPostagem;
    }

    public void setoQueEessaPostagem(String oQueEessaPostagem) {
        this.oQueEessaPostagem = oQueEessaPostagem;
    }

    public Usuario getDadosUsuario() {
        return dadosUsuario;
    }

    public void setDadosUsuario(Usuario dadosUsuario) {
        this.dadosUsuario = dadosUsuario;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object and
     * in the next save.
     */
    public List<EnquetePostagensVotos> getListaVotos() {
        return listaVotos;
    }

    /**
     * Keeps the given list reference as is; a null list means no vote list is written on save.
     */
    public void setListaVotos(List<EnquetePostagensVotos> listaVotos) {
        this.listaVotos = listaVotos;
    }

    public String geteEnquete() {
        return eEnquete;
    }

    public void seteEnquete(String eEnquete) {
        this.eEnquete = eEnquete;
    }

    public String getPergunta() {
        return pergunta;
    }

    public void setPergunta(String pergunta) {
        this.pergunta = pergunta;
    }

    public String getResp1() {
        return resp1;
    }

    public void setResp1(String resp1) {
        this.resp1 = resp1;
    }

    public String getResp2() {
        return resp2;
    }

    public void setResp2(String resp2) {
        this.resp2 = resp2;
    }

    public String getLinkSite() {
        return linkSite;
    }

    public void setLinkSite(String linkSite) {
        this.linkSite = linkSite;
    }

    public String geteLink() {
        return eLink;
    }

    public void seteLink(String eLink) {
        this.eLink = eLink;
    }

    public String getTextoLink() {
        return textoLink;
    }

    public void setTextoLink(String textoLink) {
        this.textoLink = textoLink;
    }

    public String getTextoBotaoLink() {
        return textoBotaoLink;
    }

    public void setTextoBotaoLink(String textoBotaoLink) {
        this.textoBotaoLink = textoBotaoLink;
    }

    public String getExcluido() {
        return excluido;
    }

    public void setExcluido(String excluido) {
        this.excluido = excluido;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLugar() {
        return lugar;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getManha_tarde() {
        return manha_tarde;
    }

    public void setManha_tarde(String manha_tarde) {
        this.manha_tarde = manha_tarde;
    }

    public String getQuemEstavaJunto() {
        return quemEstavaJunto;
    }

    public void setQuemEstavaJunto(String quemEstavaJunto) {
        this.quemEstavaJunto = quemEstavaJunto;
    }

    public String getPrivacidade() {
        return privacidade;
    }

    public void setPrivacidade(String privacidade) {
        this.privacidade = privacidade;
    }
}
