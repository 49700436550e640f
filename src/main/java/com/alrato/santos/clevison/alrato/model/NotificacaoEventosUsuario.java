/*
 * Plain data holder for one user-event notification: an id, a name, a photo path, a message, date
 * text and a type field oQueE, start and end times as longs, and nested objects for the event it
 * points to. It has no constructor or logic of its own. Callers fill only the fields that apply;
 * unset fields read as null, or 0 for the longs.
 */
package com.alrato.santos.clevison.alrato.model;

public class NotificacaoEventosUsuario {

    private String id, nome, caminhoFoto, msg,  data, oQueE;
    /**
     * Both start at 0 when unset, while the String and object fields start as null.
     */
    private long  timestart, timeend;
    /**
     * The nested event fields are set independently; nothing here keeps more than one from being
     * filled at once.
     */
    private ComentarioDeStory comentarioDeStory;
    private Usuario dadosUsuario;
    private MensagemParaFa mensagemParaFa;
    private ComentarioDeFa comentarioDeFa;
    private RecadosDoMeuMiguxo recado;
    /**
     * A key separate from id, so the two can hold different values.
     */
    private String idParaDeletar;

    public RecadosDoMeuMiguxo getRecado() {
        return recado;
    }

    public void setRecado(RecadosDoMeuMiguxo recado) {
        this.recado = recado;
    }

    public String getIdParaDeletar() {
        return idParaDeletar;
    }

    public void setIdParaDeletar(String idParaDeletar) {
        this.idParaDeletar = idParaDeletar;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ComentarioDeStory getComentarioDeStory() {
        return comentarioDeStory;
    }

    public void setComentarioDeStory(ComentarioDeStory comentarioDeStory) {
        this.comentarioDeStory = comentarioDeStory;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public ComentarioDeFa getComentarioDeFa() {
        return comentarioDeFa;
    }

    public void setComentarioDeFa(ComentarioDeFa comentarioDeFa) {
        this.comentarioDeFa = comentarioDeFa;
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

    public String getoQueE() {
        return oQueE;
    }

    public void setoQueE(String oQueE) {
        this.oQueE = oQueE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Usuario getDadosUsuario() {
        return dadosUsuario;
    }

    public void setDadosUsuario(Usuario dadosUsuario) {
        this.dadosUsuario = dadosUsuario;
    }

    public MensagemParaFa getMensagemParaFa() {
        return mensagemParaFa;
    }

    public void setMensagemParaFa(MensagemParaFa mensagemParaFa) {
        this.mensagemParaFa = mensagemParaFa;
    }
}
