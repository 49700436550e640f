/*
 * Holds the data of one message or post as a mutable, serializable bean. Each private field has a
 * plain getter and setter that store or return the value with no validation, conversion or
 * copying. No field is derived from another, so callers build an instance with the no-argument
 * constructor, fill it through setters and read it back field by field. Most values, including
 * flags, colours, sizes and dates, are kept as Strings. Only the two time fields are long, and the
 * user data and the vote list are object references shared with whoever set them.
 */
package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping a field therefore makes instances serialized before the change unreadable.
 * Java serialization of an instance also succeeds only if the Usuario object and the list held in
 * the fields below are serializable or null.
 */
public class MensagemParaFa implements Serializable {

    /**
     * Identifiers are free-form Strings; the class never generates, checks or compares them, so
     * uniqueness is up to the code that sets them.
     */
    private String id;
    private String idPostagem;
    private String descricao;
    private String fotoPostagem;
    private String nomeUsuario;
    private String fotoUsuario;
    /**
     * Kept alongside the separate nomeUsuario and fotoUsuario strings; setting one never updates
     * the others, so a caller that changes the user must keep both forms in step itself.
     */
    private Usuario dadosUsuario;
    private String camAudioMsg;
    private String caminhoArqCelular;
    /**
     * Any String is accepted; no set of allowed values is defined here, so the meaning of each
     * value lives entirely in calling code.
     */
    private String oQueEessaPostagem;
    /**
     * Both date fields are plain Strings and are never parsed, so their format is whatever the
     * writer chose and sorting them here would be lexical, not chronological.
     */
    private String data;
    private String dataComplets;
    /**
     * The styling values from here to qEfeitoAnimado are Strings, not numbers or booleans. A size,
     * style or on/off flag is only meaningful after calling code interprets it.
     */
    private String corDaMsg;
    private String tamFonteDaMsg;
    private String qualEstiloFonteDaMsg;
    private String queCorEscolhi;
    private String eNegrito;
    private String eItalico;
    private String eSubrinhado;
    private String qEfeitoAnimado;
    private String idAlbumMeuAlbumDeFotos;
    /**
     * Exactly two answer slots exist; nothing here links listaVotos entries to resp1 or resp2 or
     * checks that eEnquete is set when they are.
     */
    private String pergunta;
    private String resp1;
    private String resp2;
    private String eEnquete;
    /**
     * The list is stored by reference, so changes made through it are seen by every holder of this
     * instance.
     */
    private List<EnquetePostagensVotos> listaVotos;
    /**
     * The link fields are independent Strings; the URL is not validated, and eLink is a String
     * rather than a boolean.
     */
    private String linkSite;
    private String eLink;
    private String textoLink;
    private String textoBotaoLink;

    /**
     * These three fields sit apart from nomeUsuario and fotoUsuario, so an instance can carry the
     * author and a second user side by side.
     */
    private String idCompartilhamento;
    private String nomeUsuarioCompartilhou;
    private String fotoUsuarioCompartilhou;

    private String caminhoArqImagem;
    /**
     * Held as a String, so a deleted state is only whatever value calling code writes and later
     * compares against.
     */
    private String excluido;

    private String corFundo;

    private String estaCom;

    /**
     * Both times default to 0 until set; nothing here requires timestart to be at most timeend or
     * fixes their unit.
     */
    private long timestart;
    private long timeend;

    /**
     * Six parallel slots, numbered 1 to 6, across the id, name, email and photo groups. Slot N of
     * each group is meant to go together, but no code ties them, so callers must fill and clear
     * matching indexes. A seventh entry has no field.
     */
    private String idMarcado1;
    private String idMarcado2;
    private String idMarcado3;
    private String idMarcado4;
    private String idMarcado5;
    private String idMarcado6;

    private String nomeMarcado1;
    private String nomeMarcado2;
    private String nomeMarcado3;
    private String nomeMarcado4;
    private String nomeMarcado5;
    private String nomeMarcado6;

    private String emailMarcado1;
    private String emailMarcado2;
    private String emailMarcado3;
    private String emailMarcado4;
    private String emailMarcado5;
    private String emailMarcado6;

    private String caminhoFotoMarcado1;
    private String caminhoFotoMarcado2;
    private String caminhoFotoMarcado3;
    private String caminhoFotoMarcado4;
    private String caminhoFotoMarcado5;
    private String caminhoFotoMarcado6;

    /**
     * Stored as a String; the class never reads it, so any branching on its value happens in
     * calling code.
     */
    private String tipoParaDeletar;

    /**
     * Four independent id slots with no ordering rule; an unset slot stays null.
     */
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;

    public String getTipoParaDeletar() {
        return tipoParaDeletar;
    }

    public void setTipoParaDeletar(String tipoParaDeletar) {
        this.tipoParaDeletar = tipoParaDeletar;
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
     * Returns null for any slot never set, so callers iterating slots 1 to 6 must treat null as
     * empty.
     */
    public String getIdMarcado1() {
        return idMarcado1;
    }

    public void setIdMarcado1(String idMarcado1) {
        this.idMarcado1 = idMarcado1;
    }

    public String getIdMarcado2() {
        return idMarcado2;
    }

    public void setIdMarcado2(String idMarcado2) {
        this.idMarcado2 = idMarcado2;
    }

    public String getIdMarcado3() {
        return idMarcado3;
    }

    public void setIdMarcado3(String idMarcado3) {
        this.idMarcado3 = idMarcado3;
    }

    public String getIdMarcado4() {
        return idMarcado4;
    }

    public void setIdMarcado4(String idMarcado4) {
        this.idMarcado4 = idMarcado4;
    }

    public String getIdMarcado5() {
        return idMarcado5;
    }

    public void setIdMarcado5(String idMarcado5) {
        this.idMarcado5 = idMarcado5;
    }

    public String getIdMarcado6() {
        return idMarcado6;
    }

    public void setIdMarcado6(String idMarcado6) {
        this.idMarcado6 = idMarcado6;
    }

    public String getNomeMarcado1() {
        return nomeMarcado1;
    }

    public void setNomeMarcado1(String nomeMarcado1) {
        this.nomeMarcado1 = nomeMarcado1;
    }

    public String getNomeMarcado2() {
        return nomeMarcado2;
    }

    public void setNomeMarcado2(String nomeMarcado2) {
        this.nomeMarcado2 = nomeMarcado2;
    }

    public String getNomeMarcado3() {
        return nomeMarcado3;
    }

    public void setNomeMarcado3(String nomeMarcado3) {
        this.nomeMarcado3 = nomeMarcado3;
    }

    public String getNomeMarcado4() {
        return nomeMarcado4;
    }

    public void setNomeMarcado4(String nomeMarcado4) {
        this.nomeMarcado4 = nomeMarcado4;
    }

    public String getNomeMarcado5() {
        return nomeMarcado5;
    }

    public void setNomeMarcado5(String nomeMarcado5) {
        this.nomeMarcado5 = nomeMarcado5;
    }

    public String getNomeMarcado6() {
        return nomeMarcado6;
    }

    public void setNomeMarcado6(String nomeMarcado6) {
        this.nomeMarcado6 = nomeMarcado6;
    }

    public String getEmailMarcado1() {
        return emailMarcado1;
    }

    public void setEmailMarcado1(String emailMarcado1) {
        this.emailMarcado1 = emailMarcado1;
    }

    public String getEmailMarcado2() {
        return emailMarcado2;
    }

    public void setEmailMarcado2(String emailMarcado2) {
        this.emailMarcado2 = emailMarcado2;
    }

    public String getEmailMarcado3() {
        return emailMarcado3;
    }

    public void setEmailMarcado3(String emailMarcado3) {
        this.emailMarcado3 = emailMarcado3;
    }

    public String getEmailMarcado4() {
        return emailMarcado4;
    }

    public void setEmailMarcado4(String emailMarcado4) {
        this.emailMarcado4 = emailMarcado4;
    }

    public String getEmailMarcado5() {
        return emailMarcado5;
    }

    public void setEmailMarcado5(String emailMarcado5) {
        this.emailMarcado5 = emailMarcado5;
    }

    public String getEmailMarcado6() {
        return emailMarcado6;
    }

    public void setEmailMarcado6(String emailMarcado6) {
        this.emailMarcado6 = emailMarcado6;
    }

    public String getCaminhoFotoMarcado1() {
        return caminhoFotoMarcado1;
    }

    public void setCaminhoFotoMarcado1(String caminhoFotoMarcado1) {
        this.caminhoFotoMarcado1 = caminhoFotoMarcado1;
    }

    public String getCaminhoFotoMarcado2() {
        return caminhoFotoMarcado2;
    }

    public void setCaminhoFotoMarcado2(String caminhoFotoMarcado2) {
        this.caminhoFotoMarcado2 = caminhoFotoMarcado2;
    }

    public String getCaminhoFotoMarcado3() {
        return caminhoFotoMarcado3;
    }

    public void setCaminhoFotoMarcado3(String caminhoFotoMarcado3) {
        this.caminhoFotoMarcado3 = caminhoFotoMarcado3;
    }

    public String getCaminhoFotoMarcado4() {
        return caminhoFotoMarcado4;
    }

    public void setCaminhoFotoMarcado4(String caminhoFotoMarcado4) {
        this.caminhoFotoMarcado4 = caminhoFotoMarcado4;
    }

    public String getCaminhoFotoMarcado5() {
        return caminhoFotoMarcado5;
    }

    public void setCaminhoFotoMarcado5(String caminhoFotoMarcado5) {
        this.caminhoFotoMarcado5 = caminhoFotoMarcado5;
    }

    public String getCaminhoFotoMarcado6() {
        return caminhoFotoMarcado6;
    }

    public void setCaminhoFotoMarcado6(String caminhoFotoMarcado6) {
        this.caminhoFotoMarcado6 = caminhoFotoMarcado6;
    }

    public String getEstaCom() {
        return estaCom;
    }

    public void setEstaCom(String estaCom) {
        this.estaCom = estaCom;
    }

    public String getCorFundo() {
        return corFundo;
    }

    public void setCorFundo(String corFundo) {
        this.corFundo = corFundo;
    }

    /**
     * Returns the raw String; null means it was never set, which calling code may treat
     * differently from an explicit value.
     */
    public String getExcluido() {
        return excluido;
    }

    public void setExcluido(String excluido) {
        this.excluido = excluido;
    }

    public String getCaminhoArqImagem() {
        return caminhoArqImagem;
    }

    public void setCaminhoArqImagem(String caminhoArqImagem) {
        this.caminhoArqImagem = caminhoArqImagem;
    }

    public String getNomeUsuarioCompartilhou() {
        return nomeUsuarioCompartilhou;
    }

    public void setNomeUsuarioCompartilhou(String nomeUsuarioCompartilhou) {
        this.nomeUsuarioCompartilhou = nomeUsuarioCompartilhou;
    }

    public String getFotoUsuarioCompartilhou() {
        return fotoUsuarioCompartilhou;
    }

    public void setFotoUsuarioCompartilhou(String fotoUsuarioCompartilhou) {
        this.fotoUsuarioCompartilhou = fotoUsuarioCompartilhou;
    }

    public String getIdCompartilhamento() {
        return idCompartilhamento;
    }

    public void setIdCompartilhamento(String idCompartilhamento) {
        this.idCompartilhamento = idCompartilhamento;
    }

    /**
     * Accessor names keep the field's lowercase first letter (geteLink, not getELink). Tools that
     * derive property names from accessors therefore see the key eLink, and renaming these methods
     * changes that key.
     */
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

    public String getLinkSite() {
        return linkSite;
    }

    public void setLinkSite(String linkSite) {
        this.linkSite = linkSite;
    }

    /**
     * Returns the stored list itself, not a copy, and null if it was never set.
     */
    public List<EnquetePostagensVotos> getListaVotos() {
        return listaVotos;
    }

    /**
     * Keeps the caller's list reference as given; later edits to that list show through this
     * object.
     */
    public void setListaVotos(List<EnquetePostagensVotos> listaVotos) {
        this.listaVotos = listaVotos;
    }

    /**
     * Like geteLink, the name keeps the lowercase e so a name-based mapping sees the property as
     * eEnquete.
     */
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

    public String getIdAlbumMeuAlbumDeFotos() {
        return idAlbumMeuAlbumDeFotos;
    }

    public void setIdAlbumMeuAlbumDeFotos(String idAlbumMeuAlbumDeFotos) {
        this.idAlbumMeuAlbumDeFotos = idAlbumMeuAlbumDeFotos;
    }

    /**
     * Returns the same Usuario reference passed to setDadosUsuario, or null; mutating it affects
     * every holder.
     */
    public Usuario getDadosUsuario() {
        return dadosUsuario;
    }

    /**
     * Yields 0 when no start time was ever set, since a long field cannot be null.
     */
    public long getTimestart() {
        return timestart;
    }

    /**
     * Accepts any long, including negatives or a value after timeend; no ordering is enforced.
     */
    public void setTimestart(long timestart) {
        this.timestart = timestart;
    }

    public long getTimeend() {
        return timeend;
    }

    public void setTimeend(long timeend) {
        this.timeend = timeend;
    }

    public void setDadosUsuario(Usuario dadosUsuario) {
        this.dadosUsuario = dadosUsuario;
    }

    public String getIdPostagem() {
        return idPostagem;
    }

    public void setIdPostagem(String idPostagem) {
        this.idPostagem = idPostagem;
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

    /**
     * The lowercase o after get keeps the derived property name as oQueEessaPostagem; renaming to
     * getOQueEessaPostagem would change it.
     */
    public String getoQueEessaPostagem() {
        return oQueEessaPostagem;
    }

    public void setoQueEessaPostagem(String oQueEessaPostagem) {
        this.oQueEessaPostagem = oQueEessaPostagem;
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

    /**
     * Returns the flag exactly as stored; callers compare Strings, so null and an unexpected value
     * both fall through any equality test.
     */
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

    /**
     * Same naming pattern as the other lowercase-letter accessors; the stored String is passed
     * back without interpretation.
     */
    public String getqEfeitoAnimado() {
        return qEfeitoAnimado;
    }

    public void setqEfeitoAnimado(String qEfeitoAnimado) {
        this.qEfeitoAnimado = qEfeitoAnimado;
    }

    /**
     * Explicit public no-argument constructor. Every field starts at its default: null for
     * references, 0 for the two long times. It stays available for reflective instantiation even
     * if other constructors are added.
     */
    public MensagemParaFa() {
    }

    /**
     * Null until setId is called, because the constructor assigns nothing.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFotoPostagem() {
        return fotoPostagem;
    }

    public void setFotoPostagem(String fotoPostagem) {
        this.fotoPostagem = fotoPostagem;
    }

    /**
     * Returned unchanged; length and content are not limited here.
     */
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public String getFotoUsuario() {
        return fotoUsuario;
    }

    /**
     * Overwrites only this String; dadosUsuario keeps whatever photo data it held.
     */
    public void setFotoUsuario(String fotoUsuario) {
        this.fotoUsuario = fotoUsuario;
    }
}
