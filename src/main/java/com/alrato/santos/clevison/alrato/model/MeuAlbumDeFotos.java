/*
 * Models one user's album, photo or PDF entry and writes it to the Firebase Realtime Database
 * under several trees keyed by user id, album id and file id. A new object gets its album id from
 * a push key. Callers then set the user and file ids before calling the save, update or remove
 * methods, because those ids form every path. Saving stores the whole object through setValue, so
 * each public getter or field becomes a child key. The like methods use two other objects: usuario
 * is the person liking and comunidade is the photo being liked. The like count is kept in step in
 * three trees.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MeuAlbumDeFotos implements Serializable {
    private String idArquivoMeuAlbumDeFotos;
    private String caminhoAudioMeuAlbumDeFotos;
    private String caminhoPDFMeuAlbumDeFotos;
    /**
     * Boxed, so it stays null until set; atualizarQtdFotos is the only method here that sends it
     * to the server on its own.
     */
    private Integer totalFotos;
    private String nomeAlbumMeuAlbumDeFotos;
    private String idAlbumMeuAlbumDeFotos;
    private String idUsuarioMeuAlbumDeFotos;
    private String nomeUsuarioMeuAlbumDeFotos;
    private String caminhoFotoUsuarioMeuAlbumDeFotos;
    private String caminhoFotoFotoMeuAlbumDeFotos;
    private String descricaoFotoMeuAlbumDeFotos;
    private String dataDeCadastroFotoMeuAlbumDeFotos;

    private String fotoUsuario;
    /**
     * The person giving a like. salvarAmeiAlbumFotos reads their name, id, email and photo path,
     * and their id keys the like entry, so set it before calling the like methods.
     */
    public Usuario usuario;
    /**
     * The photo a like applies to. Its owner, album and file ids build every path in the like
     * methods; this object's own ids are not used there.
     */
    public MeuAlbumDeFotos comunidade;
    public MensagemParaFa mensagemParaFa;
    /**
     * Local copy of the like count. atualizarQdadeAmei adds to it, while the stored totals are
     * incremented on the server.
     */
    public int qtdadeAmei = 0;

    /**
     * Firebase reads objects back through this public no-argument constructor, so it also runs on
     * every read. push().getKey() makes the key on the device without writing anything, and a
     * stored id read afterwards replaces it.
     */
    public MeuAlbumDeFotos() {
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference albunsRef = firebaseRef.child("meusAlbunsCadastrados");
        String idMeuNovoAlbum = albunsRef.push().getKey();
        setIdAlbumMeuAlbumDeFotos(idMeuNovoAlbum);
    }

    /**
     * Writes the whole object to meusAlbunsCadastrados/userId/albumId, replacing whatever is
     * there. The write is asynchronous, so true comes back before it finishes.
     */
    public boolean criarNovoAlbum() {

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference albumRef = firebaseRef.child("meusAlbunsCadastrados")
                .child( getIdUsuarioMeuAlbumDeFotos() )
                .child( getIdAlbumMeuAlbumDeFotos() );
        albumRef.setValue(this);

        return true;
    }

    /**
     * Same object and keys as criarNovoAlbum, but under MinhasPastasCadastradas; this class does
     * not keep the two copies in step.
     */
    public boolean criarPastaArquivos() {

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference pastaRef = firebaseRef.child("MinhasPastasCadastradas")
                .child( getIdUsuarioMeuAlbumDeFotos() )
                .child( getIdAlbumMeuAlbumDeFotos() );
        pastaRef.setValue(this);

        return true;
    }

    /**
     * Stores one photo of an album at imagens_album_de_fotos_usu/userId/albumId/fileId. idArquivo
     * is not generated here, so the caller must set it first.
     */
    public boolean salvarFotoNoMeuAlbum() {
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference fotoRef = firebaseRef.child("imagens_album_de_fotos_usu")
                .child( getIdUsuarioMeuAlbumDeFotos() )
                .child( getIdAlbumMeuAlbumDeFotos() )
                .child( getIdArquivoMeuAlbumDeFotos() );
        fotoRef.setValue(this);
        return true;
    }

    /**
     * Stores the same photo under imagens_soltas/userId/fileId with no album level, so a user's
     * photos from every album sit in one list keyed only by file id.
     */
    public boolean fotosSoltas() {
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference fotoRef = firebaseRef.child("imagens_soltas")
                .child( getIdUsuarioMeuAlbumDeFotos() )
                .child( getIdArquivoMeuAlbumDeFotos() );
        fotoRef.setValue(this);
        return true;
    }

    /**
     * PDFs go under ArquivosFull/arqPDFs/userId/albumId/fileId, using the same layout as album
     * photos.
     */
    public boolean salvarPDFnoMeuAlbum() {
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference arquivoRef = firebaseRef.child("ArquivosFull")
                .child("arqPDFs")
                .child( getIdUsuarioMeuAlbumDeFotos() )
                .child( getIdAlbumMeuAlbumDeFotos() )
                .child( getIdArquivoMeuAlbumDeFotos() );
        arquivoRef.setValue(this);
        return true;
    }


    public void atualizarQtdFotos(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        Map objeto = new HashMap();

        // A full path in updateChildren changes only totalFotos and leaves the rest of the album
        // node as it is, unlike setValue. A null totalFotos removes that child.
        objeto.put(
                "/meusAlbunsCadastrados/"
                        + getIdUsuarioMeuAlbumDeFotos()
                        + "/" + getIdAlbumMeuAlbumDeFotos()
                        + "/totalFotos",
                getTotalFotos()
        );

        firebaseRef.updateChildren( objeto );

    }

    /**
     * Sets only the album's cover image path, using the same single-path update as
     * atualizarQtdFotos.
     */
    public void atualizarFotoAlbs() {

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        Map objeto = new HashMap();

        objeto.put(
                "/meusAlbunsCadastrados/"
                        + getIdUsuarioMeuAlbumDeFotos()
                        + "/" + getIdAlbumMeuAlbumDeFotos()
                        + "/caminhoFotoFotoMeuAlbumDeFotos",
                getCaminhoFotoFotoMeuAlbumDeFotos()
        );

        firebaseRef.updateChildren( objeto );
    }

    /**
     * Removes the album copy and then, through removerImagemSoltaAlbum, the loose copy, which
     * undoes both salvarFotoNoMeuAlbum and fotosSoltas. Like entries are left in place.
     */
    public void removerImagemAlbum() {
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference fotoRef = firebase.child("imagens_album_de_fotos_usu")
                .child( getIdUsuarioMeuAlbumDeFotos() )
                .child( getIdAlbumMeuAlbumDeFotos() )
                .child( getIdArquivoMeuAlbumDeFotos());
        fotoRef.removeValue();
        removerImagemSoltaAlbum();
    }

    public void removerImagemSoltaAlbum() {
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference fotoRef = firebaseRef.child("imagens_soltas")
                .child( getIdUsuarioMeuAlbumDeFotos() )
                .child( getIdArquivoMeuAlbumDeFotos() );
        fotoRef.removeValue();
    }

    /**
     * Writes the liker's name, id, email and photo path at
     * mensagens-curtidas-pelos-fa/ownerId/fileId/likerId, so each liker has one entry, then raises
     * the count by one.
     */
    public void salvarAmeiAlbumFotos() {

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        //curtidas

        HashMap objectMap = new HashMap();
        objectMap.put("nomeUsuario", usuario.getNome() );
        objectMap.put("id", usuario.getId() );
        objectMap.put("email", usuario.getEmail() );
        objectMap.put("caminhoFoto", usuario.getCaminhoFoto() );

        DatabaseReference curtidaRef = firebaseRef.child("mensagens-curtidas-pelos-fa")
                .child( comunidade.getIdUsuarioMeuAlbumDeFotos() )
                .child( comunidade.getIdArquivoMeuAlbumDeFotos() )
                .child( usuario.getId() );

        curtidaRef.setValue(objectMap);

        //quadrdade de curtidas
        atualizarQdadeAmei(1);

    }

    /**
     * Adds adicionar to the local qtdadeAmei and, on the server, to the total in three places: the
     * likes node, the album photo and the loose photo. Example: adicionar -1 lowers all three by 1.
     */
    public void atualizarQdadeAmei(int adicionar) {

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase()
                .child("mensagens-curtidas-pelos-fa")
                .child(comunidade.getIdUsuarioMeuAlbumDeFotos())
                .child(comunidade.getIdArquivoMeuAlbumDeFotos())
                .child("qtdadeAmei");


        setQtdadeAmei(getQtdadeAmei() + adicionar);
        // ServerValue.increment is applied by the server, so likes sent from several devices at
        // once add up instead of overwriting each other.
        firebaseRef.setValue( ServerValue.increment(adicionar) );

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        Map objeto = new HashMap();

        // The album photo path includes comunidade's album id. The loose photo path below leaves
        // it out, matching the layout fotosSoltas writes.
        objeto.put(
                "/imagens_album_de_fotos_usu/"
                        + comunidade.getIdUsuarioMeuAlbumDeFotos()
                        + "/" + comunidade.getIdAlbumMeuAlbumDeFotos()
                        + "/" + comunidade.getIdArquivoMeuAlbumDeFotos()
                        + "/qtdadeAmei",
                ServerValue.increment(adicionar)
        );

        firebase.updateChildren( objeto );

        //imagens Soltas

        DatabaseReference firebase2 = ConfiguracaoFirebase.getFirebase();
        Map objeto2 = new HashMap();

        objeto2.put(
                "/imagens_soltas/"
                        + comunidade.getIdUsuarioMeuAlbumDeFotos()
                        + "/" + comunidade.getIdArquivoMeuAlbumDeFotos()
                        + "/qtdadeAmei",
                ServerValue.increment(adicionar)
        );

        firebase2.updateChildren( objeto2 );

    }

    /**
     * Reverses salvarAmeiAlbumFotos: it deletes the liker's entry, then lowers all three counts by
     * one.
     */
    public void removerAmeiAlbumFotos(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        firebase.child("mensagens-curtidas-pelos-fa")
                .child( comunidade.getIdUsuarioMeuAlbumDeFotos() )
                .child( comunidade.getIdArquivoMeuAlbumDeFotos() )
                .child( usuario.getId() )
                .removeValue();
        atualizarQdadeAmei(-1);
    }

    //gets e setts

    public String getFotoUsuario() {
        return fotoUsuario;
    }
    public void setFotoUsuario(String fotoUsuario) {
        this.fotoUsuario = fotoUsuario;
    }

    public Usuario getUsuario() {
        return usuario;
    }
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * Because this getter is public, qtdadeAmei is stored as a child key whenever setValue(this)
     * saves the object.
     */
    public int getQtdadeAmei() {
        return qtdadeAmei;
    }
    public void setQtdadeAmei(int qtdadeAmei) {
        this.qtdadeAmei = qtdadeAmei;
    }

    public MeuAlbumDeFotos getComunidade() {
        return comunidade;
    }
    public void setComunidade(MeuAlbumDeFotos comunidade) {
        this.comunidade = comunidade;
    }

    public MensagemParaFa getMensagemParaFa() {
        return mensagemParaFa;
    }
    public void setMensagemParaFa(MensagemParaFa mensagemParaFa) {
        this.mensagemParaFa = mensagemParaFa;
    }

    public String getCaminhoAudioMeuAlbumDeFotos() {
        return caminhoAudioMeuAlbumDeFotos;
    }
    public void setCaminhoAudioMeuAlbumDeFotos(String caminhoAudioMeuAlbumDeFotos) {
        this.caminhoAudioMeuAlbumDeFotos = caminhoAudioMeuAlbumDeFotos;
    }

    /**
     * Key of the photo or PDF, set by the caller. It is the last path level in the photo, loose
     * photo, PDF and like trees.
     */
    public String getIdArquivoMeuAlbumDeFotos() {
        return idArquivoMeuAlbumDeFotos;
    }
    public void setIdArquivoMeuAlbumDeFotos(String idArquivoMeuAlbumDeFotos) {
        this.idArquivoMeuAlbumDeFotos = idArquivoMeuAlbumDeFotos;
    }

    public String getCaminhoPDFMeuAlbumDeFotos() {
        return caminhoPDFMeuAlbumDeFotos;
    }
    public void setCaminhoPDFMeuAlbumDeFotos(String caminhoPDFMeuAlbumDeFotos) {
        this.caminhoPDFMeuAlbumDeFotos = caminhoPDFMeuAlbumDeFotos;
    }

    public Integer getTotalFotos() {
        return totalFotos;
    }
    public void setTotalFotos(Integer totalFotos) {
        this.totalFotos = totalFotos;
    }

    /**
     * Filled by the constructor with a push key. Calling this setter replaces it, for example to
     * address an album that already exists.
     */
    public String getIdAlbumMeuAlbumDeFotos() {
        return idAlbumMeuAlbumDeFotos;
    }
    public void setIdAlbumMeuAlbumDeFotos(String idAlbumMeuAlbumDeFotos) {
        this.idAlbumMeuAlbumDeFotos = idAlbumMeuAlbumDeFotos;
    }

    /**
     * Owner id and first key below each tree. Every save, update and remove builds its path from
     * it, so set it first.
     */
    public String getIdUsuarioMeuAlbumDeFotos() {
        return idUsuarioMeuAlbumDeFotos;
    }
    public void setIdUsuarioMeuAlbumDeFotos(String idUsuarioMeuAlbumDeFotos) {
        this.idUsuarioMeuAlbumDeFotos = idUsuarioMeuAlbumDeFotos;
    }

    public String getNomeAlbumMeuAlbumDeFotos() {
        return nomeAlbumMeuAlbumDeFotos;
    }
    public void setNomeAlbumMeuAlbumDeFotos(String nomeAlbumMeuAlbumDeFotos) {
        this.nomeAlbumMeuAlbumDeFotos = nomeAlbumMeuAlbumDeFotos;
    }

    public String getNomeUsuarioMeuAlbumDeFotos() {
        return nomeUsuarioMeuAlbumDeFotos;
    }
    public void setNomeUsuarioMeuAlbumDeFotos(String nomeUsuarioMeuAlbumDeFotos) {
        this.nomeUsuarioMeuAlbumDeFotos = nomeUsuarioMeuAlbumDeFotos;
    }

    public String getCaminhoFotoUsuarioMeuAlbumDeFotos() {
        return caminhoFotoUsuarioMeuAlbumDeFotos;
    }
    public void setCaminhoFotoUsuarioMeuAlbumDeFotos(String caminhoFotoUsuarioMeuAlbumDeFotos) {
        this.caminhoFotoUsuarioMeuAlbumDeFotos = caminhoFotoUsuarioMeuAlbumDeFotos;
    }

    public String getCaminhoFotoFotoMeuAlbumDeFotos() {
        return caminhoFotoFotoMeuAlbumDeFotos;
    }
    public void setCaminhoFotoFotoMeuAlbumDeFotos(String caminhoFotoFotoMeuAlbumDeFotos) {
        this.caminhoFotoFotoMeuAlbumDeFotos = caminhoFotoFotoMeuAlbumDeFotos;
    }

    public String getDescricaoFotoMeuAlbumDeFotos() {
        return descricaoFotoMeuAlbumDeFotos;
    }
    public void setDescricaoFotoMeuAlbumDeFotos(String descricaoFotoMeuAlbumDeFotos) {
        this.descricaoFotoMeuAlbumDeFotos = descricaoFotoMeuAlbumDeFotos;
    }

    public String getDataDeCadastroFotoMeuAlbumDeFotos() {
        return dataDeCadastroFotoMeuAlbumDeFotos;
    }
    public void setDataDeCadastroFotoMeuAlbumDeFotos(String dataDeCadastroFotoMeuAlbumDeFotos) {
        this.dataDeCadastroFotoMeuAlbumDeFotos = dataDeCadastroFotoMeuAlbumDeFotos;
    }


}
