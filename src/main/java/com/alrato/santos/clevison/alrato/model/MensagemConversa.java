/*
 * Holds one chat entry together with its text, media, styling, listing and purchase data, and
 * writes itself to the Firebase Realtime Database under conversasUsuario. Each save method builds
 * a three-level path from two user ids and idDaConversa, then calls setValue(this). Firebase's
 * object mapping then serializes the whole bean through its public getters, including nested
 * objects and lists. The save methods differ only in which paths they write: the sender's side,
 * the recipient's side, both, or the sender's own node twice. The id fields must be set through
 * the setters before any save call, since they form the path.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so when Java serialization is used every non-transient field must
 * itself be serializable, including the Usuario, EmpresaCadastro and ProdutosEmpresas references
 * and the list contents.
 */
public class MensagemConversa implements Serializable {
    /**
     * idUsuarioConversa and idUDestinatario are the two user-id path segments in the save methods,
     * and idDaConversa is the leaf key, so all three must be set before saving.
     */
    private String idUsuarioConversa;
    private String nome;
    private String mensagemConversa;
    private String dataComplets;
    private String data;
    private String idDaConversa;
    private String idUDestinatario;
    private String statusDaMsg;
    private String comentDaMsg;
    /**
     * The styling values are plain Strings. This class never checks or converts them; they are
     * stored and written exactly as the caller sets them.
     */
    private String corDaMsg;
    private String tamFonteDaMsg;
    private String meuMiguxoStatusSurpresinha;
    private String meuMiguxoImagemSurpresinha;
    private String meuMiguxoTxtSurpresinha;
    private String qualEstiloFonteDaMsg;
    private String queCorEscolhi;
    private String eSubrinhado;
    private String eItalico;
    private String eNegrito;
    private String qEfeitoAnimado;
    private String caminhoMinhaFoto;
    private String meuEmailConversa;
    private String imagemConversa;
    private String camAudioMsg;
    private String caminhoArqCelular;
    private String oQueE;
    /**
     * The Anuncio fields, the company and product references and the purchase Strings travel
     * inside the same message node. Whatever the caller filled in is written along with the chat
     * data.
     */
    private String fotoAnuncio;
    private String telefoneAnuncio;
    private String valorAnuncio;
    private String tituloAnuncio;
    private String categoriaAnuncio;
    private String idAnuncio;
    private String descricaoAnuncio;
    private Usuario usuarioQueSelecionei;
    private String estadoAnuncio;
    private Usuario donoDoAnuncio;
    private List<EmpresaCadastro> empresasConvite;
    private EmpresaCadastro empresaEscolhida;
    private ProdutosEmpresas produtoEscolhido;
    private String endEntregaProduto;
    private String retiraOuEntrega;
    private String precoTotalCompra;
    private String qtdProdutosCompra;
    private String precoFreteCompra;
    private String statusCompra;
    private List<String> fotosAnuncio;
    /**
     * These are primitive longs, so they default to 0 and can never be null, unlike the reference
     * fields, which stay null until set.
     */
    private long timestart;
    private long timeend;
    private String msgDeQuem;
    private List<ProdutosEmpresas> listaProdutosDaCategoria;
    /**
     * Writes a single copy at
     * conversasUsuario/{idUsuarioConversa}/{idUDestinatario}/{idDaConversa}. With sender A,
     * recipient B and id m1 that is conversasUsuario/A/B/m1, and B's side is not touched. setValue
     * replaces whatever is at that node, so reusing an idDaConversa overwrites the earlier entry.
     */
    public void salvarMensagemRemetente(){
        DatabaseReference msg = ConfiguracaoFirebase.getFirebase().child("conversasUsuario");
        msg.child(getIdUsuarioConversa()).child(getIdUDestinatario())
                .child(getIdDaConversa()).setValue(this);
    }
/**
 * Writes two copies, so each participant sees the entry under their own first-level key. With A, B
 * and m1 the writes go to conversasUsuario/B/A/m1 and then conversasUsuario/A/B/m1. The two
 * setValue calls are separate asynchronous writes, and the method returns before either is
 * confirmed.
 */
public void salvarAImagemNaConversa(){//imagem enviado para uma conversa
    DatabaseReference msg = ConfiguracaoFirebase.getFirebase().child("conversasUsuario");
    msg.child(getIdUDestinatario()).child(getIdUsuarioConversa())
            .child(getIdDaConversa()).setValue(this);
    msg.child(getIdUsuarioConversa()).child(getIdUDestinatario())
            .child(getIdDaConversa()).setValue(this);
}

/**
 * Uses the same two paths, in the same order, as salvarAImagemNaConversa. The stored content
 * differs only in which fields the caller filled in before calling.
 */
public void salvarAudioConversa(){
    DatabaseReference msg = ConfiguracaoFirebase.getFirebase().child("conversasUsuario");
    msg.child(getIdUDestinatario()).child(getIdUsuarioConversa())
            .child(getIdDaConversa()).setValue(this);
    msg.child(getIdUsuarioConversa()).child(getIdUDestinatario())
            .child(getIdDaConversa()).setValue(this);
}

    /**
     * Writes only the recipient-first path. With A, B and m1 that is conversasUsuario/B/A/m1, so
     * no copy appears under A's own node.
     */
    public void convidarParaLanchar(){
        DatabaseReference msg = ConfiguracaoFirebase.getFirebase().child("conversasUsuario");
        msg.child(getIdUDestinatario()).child(getIdUsuarioConversa())
                .child(getIdDaConversa()).setValue(this);
    }
/**
 * Both path segments are idUsuarioConversa, so A and m1 give conversasUsuario/A/A/m1.
 * idUDestinatario plays no part in the path here, but it is still written as part of the object.
 */
public void salvarAImagemNaConversaPraMIM(){//imagem enviado para sua propria conversa
    DatabaseReference msg = ConfiguracaoFirebase.getFirebase().child("conversasUsuario");
    msg.child(getIdUsuarioConversa()).child(getIdUsuarioConversa())
            .child(getIdDaConversa()).setValue(this);

}
    /**
     * Firebase's mapping needs this no-argument constructor to rebuild instances when reading.
     * nome starts as "" instead of null and keeps that value unless the stored data or a setter
     * replaces it.
     */
    public MensagemConversa(){
        setNome("");
    }

    public String getMsgDeQuem() {
        return msgDeQuem;
    }

    public void setMsgDeQuem(String msgDeQuem) {
        this.msgDeQuem = msgDeQuem;
    }

    /**
     * Returns 0 until a value is set, because the field is a primitive long.
     */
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it are part of the next
     * save.
     */
    public List<String> getFotosAnuncio() {
        return fotosAnuncio;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list are also
     * written by the next save.
     */
    public void setFotosAnuncio(List<String> fotosAnuncio) {
        this.fotosAnuncio = fotosAnuncio;
    }

    public String getStatusCompra() {
        return statusCompra;
    }

    public void setStatusCompra(String statusCompra) {
        this.statusCompra = statusCompra;
    }

    public String getPrecoFreteCompra() {
        return precoFreteCompra;
    }

    /**
     * The freight price is kept as a String. No parsing or arithmetic happens in this class.
     */
    public void setPrecoFreteCompra(String precoFreteCompra) {
        this.precoFreteCompra = precoFreteCompra;
    }

    public String getQtdProdutosCompra() {
        return qtdProdutosCompra;
    }

    public void setQtdProdutosCompra(String qtdProdutosCompra) {
        this.qtdProdutosCompra = qtdProdutosCompra;
    }

    /**
     * The total is not computed from quantity and freight here. It is whatever String the caller
     * sets.
     */
    public String getPrecoTotalCompra() {
        return precoTotalCompra;
    }

    public void setPrecoTotalCompra(String precoTotalCompra) {
        this.precoTotalCompra = precoTotalCompra;
    }

    public String getRetiraOuEntrega() {
        return retiraOuEntrega;
    }

    public void setRetiraOuEntrega(String retiraOuEntrega) {
        this.retiraOuEntrega = retiraOuEntrega;
    }

    public String getEndEntregaProduto() {
        return endEntregaProduto;
    }

    public void setEndEntregaProduto(String endEntregaProduto) {
        this.endEntregaProduto = endEntregaProduto;
    }

    /**
     * The nested product is serialized through its own getters when the message is saved.
     */
    public ProdutosEmpresas getProdutoEscolhido() {
        return produtoEscolhido;
    }

    public void setProdutoEscolhido(ProdutosEmpresas produtoEscolhido) {
        this.produtoEscolhido = produtoEscolhido;
    }

    public EmpresaCadastro getEmpresaEscolhida() {
        return empresaEscolhida;
    }

    public void setEmpresaEscolhida(EmpresaCadastro empresaEscolhida) {
        this.empresaEscolhida = empresaEscolhida;
    }

    public List<EmpresaCadastro> getEmpresasConvite() {
        return empresasConvite;
    }

    public void setEmpresasConvite(List<EmpresaCadastro> empresasConvite) {
        this.empresasConvite = empresasConvite;
    }

    /**
     * The nested Usuario is written inside the message node as a full object, not as an id.
     */
    public Usuario getDonoDoAnuncio() {
        return donoDoAnuncio;
    }

    public void setDonoDoAnuncio(Usuario donoDoAnuncio) {
        this.donoDoAnuncio = donoDoAnuncio;
    }

    public String getEstadoAnuncio() {
        return estadoAnuncio;
    }

    public void setEstadoAnuncio(String estadoAnuncio) {
        this.estadoAnuncio = estadoAnuncio;
    }

    public Usuario getUsuarioQueSelecionei() {
        return usuarioQueSelecionei;
    }

    public void setUsuarioQueSelecionei(Usuario usuarioQueSelecionei) {
        this.usuarioQueSelecionei = usuarioQueSelecionei;
    }

    public String getDescricaoAnuncio() {
        return descricaoAnuncio;
    }

    public void setDescricaoAnuncio(String descricaoAnuncio) {
        this.descricaoAnuncio = descricaoAnuncio;
    }

    public String getIdAnuncio() {
        return idAnuncio;
    }

    public void setIdAnuncio(String idAnuncio) {
        this.idAnuncio = idAnuncio;
    }

    public String getCategoriaAnuncio() {
        return categoriaAnuncio;
    }

    public void setCategoriaAnuncio(String categoriaAnuncio) {
        this.categoriaAnuncio = categoriaAnuncio;
    }

    public String getTituloAnuncio() {
        return tituloAnuncio;
    }

    public void setTituloAnuncio(String tituloAnuncio) {
        this.tituloAnuncio = tituloAnuncio;
    }

    public String getValorAnuncio() {
        return valorAnuncio;
    }

    public void setValorAnuncio(String valorAnuncio) {
        this.valorAnuncio = valorAnuncio;
    }

    public String getTelefoneAnuncio() {
        return telefoneAnuncio;
    }

    public void setTelefoneAnuncio(String telefoneAnuncio) {
        this.telefoneAnuncio = telefoneAnuncio;
    }

    public String getFotoAnuncio() {
        return fotoAnuncio;
    }

    public void setFotoAnuncio(String fotoAnuncio) {
        this.fotoAnuncio = fotoAnuncio;
    }

    /**
     * Firebase derives the stored key from the getter and setter names. Renaming this pair, or any
     * other accessor, changes the key under which data is written and read back.
     */
    public String getoQueE() {
        return oQueE;
    }

    public void setoQueE(String oQueE) {
        this.oQueE = oQueE;
    }

    public String getCaminhoArqCelular() {
        return caminhoArqCelular;
    }

    public void setCaminhoArqCelular(String caminhoArqCelular) {
        this.caminhoArqCelular = caminhoArqCelular;
    }

    public String getCamAudioMsg() {
        return camAudioMsg;
    }

    public void setCamAudioMsg(String camAudioMsg) {
        this.camAudioMsg = camAudioMsg;
    }

    public String getMeuEmailConversa() {
        return meuEmailConversa;
    }

    public void setMeuEmailConversa(String meuEmailConversa) {
        this.meuEmailConversa = meuEmailConversa;
    }

    public String getCaminhoMinhaFoto() {
        return caminhoMinhaFoto;
    }

    public void setCaminhoMinhaFoto(String caminhoMinhaFoto) {
        this.caminhoMinhaFoto = caminhoMinhaFoto;
    }

    public String getqEfeitoAnimado() {
        return qEfeitoAnimado;
    }

    public void setqEfeitoAnimado(String qEfeitoAnimado) {
        this.qEfeitoAnimado = qEfeitoAnimado;
    }

    /**
     * geteNegrito, geteItalico and geteSubrinhado keep the field's lowercase first letter after
     * get/set. Getter and setter must stay named alike so that reads map back onto the same key
     * that was written.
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

    public String getQueCorEscolhi() {
        return queCorEscolhi;
    }

    public void setQueCorEscolhi(String queCorEscolhi) {
        this.queCorEscolhi = queCorEscolhi;
    }

    public String getQualEstiloFonteDaMsg() {
        return qualEstiloFonteDaMsg;
    }

    public void setQualEstiloFonteDaMsg(String qualEstiloFonteDaMsg) {
        this.qualEstiloFonteDaMsg = qualEstiloFonteDaMsg;
    }

    public String getMeuMiguxoTxtSurpresinha() {
        return meuMiguxoTxtSurpresinha;
    }

    public void setMeuMiguxoTxtSurpresinha(String meuMiguxoTxtSurpresinha) {
        this.meuMiguxoTxtSurpresinha = meuMiguxoTxtSurpresinha;
    }

    public String getMeuMiguxoImagemSurpresinha() {
        return meuMiguxoImagemSurpresinha;
    }

    public void setMeuMiguxoImagemSurpresinha(String meuMiguxoImagemSurpresinha) {
        this.meuMiguxoImagemSurpresinha = meuMiguxoImagemSurpresinha;
    }

    public String getMeuMiguxoStatusSurpresinha() {
        return meuMiguxoStatusSurpresinha;
    }

    public void setMeuMiguxoStatusSurpresinha(String meuMiguxoStatusSurpresinha) {
        this.meuMiguxoStatusSurpresinha = meuMiguxoStatusSurpresinha;
    }

    public String getTamFonteDaMsg() {
        return tamFonteDaMsg;
    }

    public void setTamFonteDaMsg(String tamFonteDaMsg) {
        this.tamFonteDaMsg = tamFonteDaMsg;
    }

    public String getCorDaMsg() {
        return corDaMsg;
    }

    public void setCorDaMsg(String corDaMsg) {
        this.corDaMsg = corDaMsg;
    }

    public String getComentDaMsg() {
        return comentDaMsg;
    }

    public void setComentDaMsg(String comentDaMsg) {
        this.comentDaMsg = comentDaMsg;
    }

    public String getStatusDaMsg() {
        return statusDaMsg;
    }

    public void setStatusDaMsg(String statusDaMsg) {
        this.statusDaMsg = statusDaMsg;
    }

    /**
     * Second path segment in salvarMensagemRemetente and first segment in convidarParaLanchar. It
     * is ignored for the path in salvarAImagemNaConversaPraMIM.
     */
    public String getIdUDestinatario() {
        return idUDestinatario;
    }

    public void setIdUDestinatario(String idUDestinatario) {
        this.idUDestinatario = idUDestinatario;
    }

    /**
     * Leaf key of every save path. Two messages with the same value on the same user pair
     * overwrite each other.
     */
    public String getIdDaConversa() {
        return idDaConversa;
    }

    public void setIdDaConversa(String idDaConversa) {
        this.idDaConversa = idDaConversa;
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

    /**
     * Returns "" rather than null for a freshly constructed object, because of the constructor.
     */
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * First path segment in salvarMensagemRemetente and both segments in
     * salvarAImagemNaConversaPraMIM. It must be set before those calls.
     */
    public String getIdUsuarioConversa() {
        return idUsuarioConversa;
    }

    public void setIdUsuarioConversa(String idUsuarioConversa) {
        this.idUsuarioConversa = idUsuarioConversa;
    }

    public String getMensagemConversa() {
        return mensagemConversa;
    }

    public void setMensagemConversa(String mensagemConversa) {
        this.mensagemConversa = mensagemConversa;
    }

    /**
     * Holds whatever String the caller sets for the image. The save methods write it without
     * reading or checking it.
     */
    public String getImagemConversa() {
        return imagemConversa;
    }

    public void setImagemConversa(String imagemConversa) {
        this.imagemConversa = imagemConversa;
    }
}
