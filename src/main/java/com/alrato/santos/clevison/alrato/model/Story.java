/*
 * Story record in bean form: a no-argument constructor for Firebase's mapping, a full constructor
 * for building one in code, and a getter/setter pair for each field. It holds the message with its
 * display style, paths to several kinds of media, the timestart/timeend window, and the author's
 * id and name. It has no database code of its own, so writers build the Story/<userid>/<storyid>
 * reference themselves.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

/**
 * A moment (story) stored under Story/<userid>/<storyid>; it shows from timestart to timeend.
 */
public class Story implements Serializable {

    private String caminhoImagem;
    /**
     * Plain longs that stay 0 when the no-argument constructor is used and the stored node lacks
     * them.
     */
    private long timestart;
    private long timeend;
    private String storyid;
    private String dataEnvio;
    private String msg;
    private String nome;
    private String nomeTela;
    private String caminhoFoto;
    /**
     * Several media path fields sit side by side. oQueE is a separate text field, and nothing in
     * this class ties it to which path is filled.
     */
    private String caminhoPDF;
    private String caminhoVideo;
    private String oQueE;
    private String caminhoAudio;
    private String corFundo;
    private String corDaMsg;
    /**
     * All style settings, font size included, are Strings, so a numeric size must be parsed, and
     * flags such as eNegrito are compared as text.
     */
    private String tamFonteDaMsg;
    private String qualEstiloFonteDaMsg;
    private String eNegrito;
    private String eItalico;
    private String eSubrinhado;
    private String userid;
    /**
     * The full constructor does not set this. It stays null until setdUsuario is called or the
     * mapper finds it in the stored node.
     */
    private Usuario dUsuario;

    /**
     * Firebase's mapping needs this constructor: it creates the object empty, then fills it
     * through the setters.
     */
    public Story() {
    }

    /**
     * Takes 21 arguments in field order: two longs (timestart and timeend) and 19 Strings. Because
     * the Strings share a type, two of them passed in swapped positions still compile and land in
     * the wrong fields.
     */
    public Story(String caminhoImagem, long timestart, long timeend,
                 String storyid, String dataEnvio, String msg, String nome, String nomeTela, String caminhoFoto,
                 String caminhoPDF, String caminhoVideo, String oQueE, String caminhoAudio, String corFundo,
                 String corDaMsg, String tamFonteDaMsg, String qualEstiloFonteDaMsg, String eNegrito, String eItalico, String eSubrinhado, String userid) {
        this.caminhoImagem = caminhoImagem;
        this.timestart = timestart;
        this.timeend = timeend;
        this.storyid = storyid;
        this.dataEnvio = dataEnvio;
        this.msg = msg;
        this.nome = nome;
        this.nomeTela = nomeTela;
        this.caminhoFoto = caminhoFoto;
        this.caminhoPDF = caminhoPDF;
        this.caminhoVideo = caminhoVideo;
        this.oQueE = oQueE;
        this.caminhoAudio = caminhoAudio;
        this.corFundo = corFundo;
        this.corDaMsg = corDaMsg;
        this.tamFonteDaMsg = tamFonteDaMsg;
        this.qualEstiloFonteDaMsg = qualEstiloFonteDaMsg;
        this.eNegrito = eNegrito;
        this.eItalico = eItalico;
        this.eSubrinhado = eSubrinhado;
        this.userid = userid;
    }

    public String getCaminhoImagem() {
        return caminhoImagem;
    }

    public void setCaminhoImagem(String caminhoImagem) {
        this.caminhoImagem = caminhoImagem;
    }

    public long getTimestart() {
        return timestart;
    }

    public void setTimestart(long timestart) {
        this.timestart = timestart;
    }

    public long getTimeend() {
        return timeend;
    }

    public void setTimeend(long timeend) {
        this.timeend = timeend;
    }

    public String getStoryid() {
        return storyid;
    }

    public void setStoryid(String storyid) {
        this.storyid = storyid;
    }

    public String getDataEnvio() {
        return dataEnvio;
    }

    public void setDataEnvio(String dataEnvio) {
        this.dataEnvio = dataEnvio;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getNomeTela() {
        return nomeTela;
    }

    public void setNomeTela(String nomeTela) {
        this.nomeTela = nomeTela;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getCaminhoPDF() {
        return caminhoPDF;
    }

    public void setCaminhoPDF(String caminhoPDF) {
        this.caminhoPDF = caminhoPDF;
    }

    public String getCaminhoVideo() {
        return caminhoVideo;
    }

    public void setCaminhoVideo(String caminhoVideo) {
        this.caminhoVideo = caminhoVideo;
    }

    /**
     * Getter names with a lowercase letter after get, such as getoQueE and geteNegrito, set the
     * keys the mapper uses, so renaming them changes what is read and written.
     */
    public String getoQueE() {
        return oQueE;
    }

    public void setoQueE(String oQueE) {
        this.oQueE = oQueE;
    }

    public String getCaminhoAudio() {
        return caminhoAudio;
    }

    public void setCaminhoAudio(String caminhoAudio) {
        this.caminhoAudio = caminhoAudio;
    }

    public String getCorFundo() {
        return corFundo;
    }

    public void setCorFundo(String corFundo) {
        this.corFundo = corFundo;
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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public Usuario getdUsuario() {
        return dUsuario;
    }

    public void setdUsuario(Usuario dUsuario) {
        this.dUsuario = dUsuario;
    }

}
