/*
 * Holds one entry of an enquete chat: its text, a set of styling values, author data and two time
 * values. It stores the entry in the Firebase Realtime Database. salvarMsgNaEnquete nests the
 * record under the group type, community id, enquete id and comment id. No key is generated here,
 * so the caller must set all four before saving. The accessor pairs give the key names the
 * database mapper reads and writes, and the public no-argument constructor lets it rebuild
 * instances. Implementing Serializable lets an instance be passed whole through Java
 * serialization.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class AreaComunidadeUsuarioChatEnquete implements Serializable {

    /**
     * Only stored in the record; unlike the community, enquete and comment ids below, it takes no
     * part in the storage path.
     */
    private String idUsuarioAreaComunidadeUsuarioEnqueteChat;
    private String idComunidadeAreaComunidadeUsuarioEnqueteChat;
    private String idEnqueteAreaComunidadeUsuarioEnqueteChat;
    /**
     * Supplied by the caller, not generated. Reusing an id within the same enquete replaces the
     * earlier entry at that path.
     */
    private String idComentarioAreaComunidadeUsuarioEnqueteChat;
    private String nomeComunidadeAreaComunidadeUsuarioEnqueteChat;
    private String nomeUsuarioAreaComunidadeUsuarioEnqueteChat;
    private String dataCriacaoAreaComunidadeUsuarioEnqueteChat;
    private String caminhoFotoUsuarioAreaComunidadeUsuarioEnqueteChat;
    private String caminhoFotoPostagemAreaComunidadeUsuarioEnqueteChat;

    private String msgUsuarioAreaComunidadeUsuarioEnqueteChat;

    /**
     * These styling values are plain Strings stored exactly as given; nothing in this class
     * checks, parses or defaults them.
     */
    private String qEfeitoAnimado;
    private String eNegrito;
    private String eItalico;
    private String eSubrinhado;
    private String qualEstiloFonteDaMsg;
    private String queCorEscolhi;
    private String tamFonteDaMsg;
    private String corDaMsg;
    /**
     * First path segment under osChatTopicosClubes, so entries of different group types live in
     * separate subtrees even when the community and enquete ids match.
     */
    private String queTipoDeGrupo;
    /**
     * Saved as a nested value inside each entry. For Java serialization, a non-null value also
     * needs Usuario to be Serializable, or writing the object throws NotSerializableException.
     */
    private Usuario donoPostagem;

    /**
     * Both default to 0 when never set. A primitive 0 is still written on save, whereas a null
     * String field is left out of the stored node.
     */
    private long timestart;
    private long timeend;

    /**
     * Optional; when null it is absent from the stored node rather than stored as an empty value.
     */
    private String falouPara;

    /**
     * Kept empty and public because the database mapper creates instances through it and then
     * fills them with the setters.
     */
    public AreaComunidadeUsuarioChatEnquete() {
    }

    /**
     * Requires queTipoDeGrupo and the community, enquete and comment ids to be set. For example,
     * tipo "a", community "c1", enquete "e1" and comment "m1" give the path
     * osChatTopicosClubes/a/c1/e1/m1.
     */
    public boolean salvarMsgNaEnquete() {

        DatabaseReference firebaseChat = ConfiguracaoFirebase.getFirebase();
        DatabaseReference aComunidadeUsuarioEnqueteChatClube = firebaseChat
                .child("osChatTopicosClubes")
                .child(getQueTipoDeGrupo())
                .child(getIdComunidadeAreaComunidadeUsuarioEnqueteChat())
                .child(getIdEnqueteAreaComunidadeUsuarioEnqueteChat())
                .child(getIdComentarioAreaComunidadeUsuarioEnqueteChat());

        // Replaces the whole node at that path with this object's current values. The write is
        // asynchronous, so the true below is returned before it completes, even if it later fails.
        aComunidadeUsuarioEnqueteChatClube.setValue(this);


        return true;

    }

    public String getFalouPara() {
        return falouPara;
    }

    public void setFalouPara(String falouPara) {
        this.falouPara = falouPara;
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

    public Usuario getDonoPostagem() {
        return donoPostagem;
    }

    public void setDonoPostagem(Usuario donoPostagem) {
        this.donoPostagem = donoPostagem;
    }

    public String getQueTipoDeGrupo() {
        return queTipoDeGrupo;
    }

    public void setQueTipoDeGrupo(String queTipoDeGrupo) {
        this.queTipoDeGrupo = queTipoDeGrupo;
    }

    public String getCaminhoFotoPostagemAreaComunidadeUsuarioEnqueteChat() {
        return caminhoFotoPostagemAreaComunidadeUsuarioEnqueteChat;
    }

    public void setCaminhoFotoPostagemAreaComunidadeUsuarioEnqueteChat(String caminhoFotoPostagemAreaComunidadeUsuarioEnqueteChat) {
        this.caminhoFotoPostagemAreaComunidadeUsuarioEnqueteChat = caminhoFotoPostagemAreaComunidadeUsuarioEnqueteChat;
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
     * The stored key name comes from the accessor name, so renaming geteNegrito or seteNegrito
     * without its partner stops existing values from mapping back; the same holds for the other e-
     * and q-prefixed pairs.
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

    public String getqEfeitoAnimado() {
        return qEfeitoAnimado;
    }

    public void setqEfeitoAnimado(String qEfeitoAnimado) {
        this.qEfeitoAnimado = qEfeitoAnimado;
    }

    /**
     * The entry's text is stored as-is, with no length, empty or null check.
     */
    public String getMsgUsuarioAreaComunidadeUsuarioEnqueteChat() {
        return msgUsuarioAreaComunidadeUsuarioEnqueteChat;
    }

    public void setMsgUsuarioAreaComunidadeUsuarioEnqueteChat(String msgUsuarioAreaComunidadeUsuarioEnqueteChat) {
        this.msgUsuarioAreaComunidadeUsuarioEnqueteChat = msgUsuarioAreaComunidadeUsuarioEnqueteChat;
    }

    public String getIdUsuarioAreaComunidadeUsuarioEnqueteChat() {
        return idUsuarioAreaComunidadeUsuarioEnqueteChat;
    }

    public void setIdUsuarioAreaComunidadeUsuarioEnqueteChat(String idUsuarioAreaComunidadeUsuarioEnqueteChat) {
        this.idUsuarioAreaComunidadeUsuarioEnqueteChat = idUsuarioAreaComunidadeUsuarioEnqueteChat;
    }

    public String getIdComunidadeAreaComunidadeUsuarioEnqueteChat() {
        return idComunidadeAreaComunidadeUsuarioEnqueteChat;
    }

    public void setIdComunidadeAreaComunidadeUsuarioEnqueteChat(String idComunidadeAreaComunidadeUsuarioEnqueteChat) {
        this.idComunidadeAreaComunidadeUsuarioEnqueteChat = idComunidadeAreaComunidadeUsuarioEnqueteChat;
    }

    public String getIdEnqueteAreaComunidadeUsuarioEnqueteChat() {
        return idEnqueteAreaComunidadeUsuarioEnqueteChat;
    }

    public void setIdEnqueteAreaComunidadeUsuarioEnqueteChat(String idEnqueteAreaComunidadeUsuarioEnqueteChat) {
        this.idEnqueteAreaComunidadeUsuarioEnqueteChat = idEnqueteAreaComunidadeUsuarioEnqueteChat;
    }

    /**
     * Read while the save path is built, so it must hold a value by the time salvarMsgNaEnquete
     * runs.
     */
    public String getIdComentarioAreaComunidadeUsuarioEnqueteChat() {
        return idComentarioAreaComunidadeUsuarioEnqueteChat;
    }

    public void setIdComentarioAreaComunidadeUsuarioEnqueteChat(String idComentarioAreaComunidadeUsuarioEnqueteChat) {
        this.idComentarioAreaComunidadeUsuarioEnqueteChat = idComentarioAreaComunidadeUsuarioEnqueteChat;
    }

    public String getNomeComunidadeAreaComunidadeUsuarioEnqueteChat() {
        return nomeComunidadeAreaComunidadeUsuarioEnqueteChat;
    }

    public void setNomeComunidadeAreaComunidadeUsuarioEnqueteChat(String nomeComunidadeAreaComunidadeUsuarioEnqueteChat) {
        this.nomeComunidadeAreaComunidadeUsuarioEnqueteChat = nomeComunidadeAreaComunidadeUsuarioEnqueteChat;
    }

    public String getNomeUsuarioAreaComunidadeUsuarioEnqueteChat() {
        return nomeUsuarioAreaComunidadeUsuarioEnqueteChat;
    }

    public void setNomeUsuarioAreaComunidadeUsuarioEnqueteChat(String nomeUsuarioAreaComunidadeUsuarioEnqueteChat) {
        this.nomeUsuarioAreaComunidadeUsuarioEnqueteChat = nomeUsuarioAreaComunidadeUsuarioEnqueteChat;
    }

    public String getDataCriacaoAreaComunidadeUsuarioEnqueteChat() {
        return dataCriacaoAreaComunidadeUsuarioEnqueteChat;
    }

    public void setDataCriacaoAreaComunidadeUsuarioEnqueteChat(String dataCriacaoAreaComunidadeUsuarioEnqueteChat) {
        this.dataCriacaoAreaComunidadeUsuarioEnqueteChat = dataCriacaoAreaComunidadeUsuarioEnqueteChat;
    }

    public String getCaminhoFotoUsuarioAreaComunidadeUsuarioEnqueteChat() {
        return caminhoFotoUsuarioAreaComunidadeUsuarioEnqueteChat;
    }

    public void setCaminhoFotoUsuarioAreaComunidadeUsuarioEnqueteChat(String caminhoFotoUsuarioAreaComunidadeUsuarioEnqueteChat) {
        this.caminhoFotoUsuarioAreaComunidadeUsuarioEnqueteChat = caminhoFotoUsuarioAreaComunidadeUsuarioEnqueteChat;
    }
}
