/*
 * Conversation-list entry that writes itself to the Firebase Realtime Database. Callers fill the
 * fields through the setters, then call one save method. Each save method gets the root reference
 * from ConfiguracaoFirebase, walks child keys taken from the sender, recipient, group, member or
 * id fields, and stores the whole object at that node with setValue. One instance can be written
 * to several trees (conversations, favorites, groups, topics, invitations, member lists), so every
 * field a method uses as a key must be set before that call. atualizarNumeroParticpante is the
 * only partial write: it changes one child through updateChildren.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinhasConversas {
    private String id;
    private String nome;
    private String email;
    /**
     * Only contatoBloqueado has an initial value ("não") in this declaration; every other field
     * listed here stays null until its setter runs.
     */
    private String caminhoFoto, ultimaMensagemMinhasConversas , idMinhasConversasRemetente, IdMinhasConversasDestinatario,
            tipoGrupoMinhasConversas , oQueE, ultimaMensageDataCompleta, tipoGrupoGrupo, contatoBloqueado = "não";
    /**
     * Kept as text rather than a boolean; the constructor stores "false" here.
     */
    private String IsGroupConversa;
    private Usuario usuarioExibidoConversa;
    private Grupo grupoConversa;
    private String meuMiguxoTxtSurpresinha;
    private String meuMiguxoImagemSurpresinha;
    private String meuMiguxoStatusSurpresinha, idMsgEnviada;
    private String msgNaoLidasDestinatario,msgNaoLidasRemetente, contatoFavoritoSimNao;
    private String idTopicoGrupo, idDaConversa;

    //p/ add membros de grupos
    private String idGrupoCriado, nomeMembroGrupo, emailMembroGrupo, caminhoFotoMembroGrupo ;
    private List<Usuario> membrosGrupo;

    private String ultimaMensageHora;

    /**
     * No-argument constructor, the form Firebase's object mapping needs to rebuild an instance
     * from a snapshot. A new entry is marked as a non-group conversation by the string "false"
     * until setIsGroupConversa changes it.
     */
    public MinhasConversas() {
        setIsGroupConversa("false");
    }

    /**
     * Stores the entry at minhasConversasAA/<sender id>/<recipient id>, so there is one entry per
     * sender and recipient pair, and saving the same pair again replaces it. For example, sender
     * "u1" and recipient "u2" write to minhasConversasAA/u1/u2.
     */
    public void salvarMinhasConversas(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        //Salvando conversas para o remetente
        DatabaseReference myConversationsRef = firebase.child("minhasConversasAA")
                .child( this.getIdMinhasConversasRemetente() )
                .child( this.getIdMinhasConversasDestinatario() );
        // setValue replaces everything under the node with this object's properties, nested
        // Usuario and Grupo values included. The call returns at once while the write completes in
        // the background.
        myConversationsRef.setValue(this);

    }

    /**
     * Same sender/recipient key layout as salvarMinhasConversas but under
     * minhasConversasFavoritas, so the two trees are written independently and each needs its own
     * call.
     */
    public void salvarMinhasConvFavoritas(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        //Salvando conversas para o remetente
        DatabaseReference myConversationsRef = firebase.child("minhasConversasFavoritas")
                .child( this.getIdMinhasConversasRemetente() )
                .child( this.getIdMinhasConversasDestinatario() );
        myConversationsRef.setValue(this);

    }

    /**
     * Same sender/recipient layout under minhasConversasGrupo.
     */
    public void salvarConversasGrupos(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        //Salvando conversas para o remetente
        DatabaseReference myConversationsRef = firebase.child("minhasConversasGrupo")
                .child( this.getIdMinhasConversasRemetente() )
                .child( this.getIdMinhasConversasDestinatario() );
        myConversationsRef.setValue(this);

    }

    //salvar os topicos dos grupos
    public void salvarConversasTopicosGrupos(){

        // Nests the group type and group id above the sender/recipient pair. For example,
        // tipoGrupoGrupo "t", idGrupoCriado "g1", sender "u1" and recipient "u2" give
        // minhasConversasTopicosGrupo/t/g1/u1/u2. All four fields must be set first.
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        //Salvando conversas para o remetente
        DatabaseReference myConversationsRef = firebase.child("minhasConversasTopicosGrupo")
                .child( this.getTipoGrupoGrupo() )
                .child( this.getIdGrupoCriado() )
                .child( this.getIdMinhasConversasRemetente() )
                .child( this.getIdMinhasConversasDestinatario() );
        myConversationsRef.setValue(this);

    }

    //Salvar CV p/ empresas
    public void salvarConversasComEmpresas(){

        // Same sender/recipient layout under minhasConversasEmpresas.
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        //Salvando conversas para o remetente
        DatabaseReference myConversationsRef = firebase.child("minhasConversasEmpresas")
                .child( this.getIdMinhasConversasRemetente() )
                .child( this.getIdMinhasConversasDestinatario() );
        myConversationsRef.setValue(this);

    }

    /**
     * Records the object under gruposListaMembros/<group id>/<sender id>, so the sender id field
     * is the member key. A second save for the same sender in the same group replaces the first.
     */
    public void salvarMembrosDoGrupo(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        DatabaseReference myConversationsRef = firebase.child("gruposListaMembros")
                .child( this.getIdGrupoCriado() )
                .child( this.getIdMinhasConversasRemetente());
        myConversationsRef.setValue(this);

    }

    /**
     * Writes under gruposConvPublicos/<group type>/<group id>/membrosGrupo/<nomeMembroGrupo>. The
     * key is the member-name field, so two saves with the same nomeMembroGrupo in one group share
     * one node and the later one replaces the earlier.
     */
    public void atualizaMembrosComId(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        DatabaseReference membroGrupoRef = firebase
                .child("gruposConvPublicos")
                .child(getTipoGrupoGrupo())
                .child(getIdGrupoCriado())
                .child("membrosGrupo")
                .child(getNomeMembroGrupo());

        membroGrupoRef.setValue(this);

    }

    /**
     * Writes under gruposMeusConvites/<sender id>/<group id>. This is the tree
     * convidarMiguxoPGrupo uses, but keyed by the sender, so each user holds at most one node per
     * group there.
     */
    public void gruposPublicosMeusConvites(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        DatabaseReference myConversationsRef = firebase.child("gruposMeusConvites")
                .child( this.getIdMinhasConversasRemetente() )
                .child( this.getIdGrupoCriado() );

        myConversationsRef.setValue(this);

    }

    /**
     * Puts the invitation in the recipient's list at gruposMeusConvites/<recipient id>/<group id>.
     * True is returned as soon as setValue has been started, so the result does not report whether
     * the write succeeded.
     */
    public boolean convidarMiguxoPGrupo(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        //Convidando Miguxo para o grupo
        DatabaseReference myConversationsRef = firebase.child("gruposMeusConvites")
                .child( this.getIdMinhasConversasDestinatario() )
                .child( this.getIdGrupoCriado() );
        myConversationsRef.setValue(this);

        return true;

    }

    /**
     * Adds this object under gruposConversas/<group id>/membrosGrupo/<id>, keyed by the plain id
     * field rather than by the sender or recipient ids. Like convidarMiguxoPGrupo, it returns true
     * without waiting for the write.
     */
    public boolean participarDoGrupo(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        //Participando do grupo
        DatabaseReference myConversationsRef = firebase.child("gruposConversas")
                .child( this.getIdGrupoCriado() )
                .child( "membrosGrupo")
                .child( this.getId() );
        myConversationsRef.setValue(this);

        return true;

    }

    /**
     * Writes inside a conversation-list entry at minhasConversasAA/<sender id>/<group
     * id>/grupoConversa/membrosGrupo/<id>. A later whole-entry setValue on
     * minhasConversasAA/<sender id>/<group id>, such as enviarOiParaOGrupo with id equal to that
     * sender, replaces the member node written here with whatever this object's grupoConversa
     * holds.
     */
    public boolean MeADDNaListaDoAmigo(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        //Adiciona o membro ao grupo dentro da conversa do remetente
        DatabaseReference myConversationsRef = firebase.child("minhasConversasAA")
                .child( this.getIdMinhasConversasRemetente() )
                .child( this.getIdGrupoCriado() )
                .child("grupoConversa")
                .child( "membrosGrupo")
                .child( this.getId() );
        myConversationsRef.setValue(this);

        return true;

    }

    /**
     * Creates or replaces the group's entry in one user's list at minhasConversasAA/<id>/<group
     * id>. The group id takes the place a recipient id has in salvarMinhasConversas, so group and
     * private entries share that tree.
     */
    public void enviarOiParaOGrupo(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        DatabaseReference myConversationsRef = firebase.child("minhasConversasAA")
                .child( this.getId())
                .child( this.getIdGrupoCriado() );
        myConversationsRef.setValue(this);

    }

    /**
     * Text flag that is "não" until set, and every save writes it.
     */
    public String getContatoBloqueado() {
        return contatoBloqueado;
    }

    public void setContatoBloqueado(String contatoBloqueado) {
        this.contatoBloqueado = contatoBloqueado;
    }

    public String getIdDaConversa() {
        return idDaConversa;
    }

    public void setIdDaConversa(String idDaConversa) {
        this.idDaConversa = idDaConversa;
    }

    public String getIdTopicoGrupo() {
        return idTopicoGrupo;
    }

    public void setIdTopicoGrupo(String idTopicoGrupo) {
        this.idTopicoGrupo = idTopicoGrupo;
    }

    /**
     * Path key for salvarConversasTopicosGrupos and atualizaMembrosComId. It is separate from
     * tipoGrupoMinhasConversas, which no method here uses as a key.
     */
    public String getTipoGrupoGrupo() {
        return tipoGrupoGrupo;
    }

    public void setTipoGrupoGrupo(String tipoGrupoGrupo) {
        this.tipoGrupoGrupo = tipoGrupoGrupo;
    }

    public String getTipoGrupoMinhasConversas() {
        return tipoGrupoMinhasConversas;
    }

    public void setTipoGrupoMinhasConversas(String tipoGrupoMinhasConversas) {
        this.tipoGrupoMinhasConversas = tipoGrupoMinhasConversas;
    }

    /**
     * Changes only msgNaoLidasDestinatario inside minhasConversasAA/<sender>/<recipient>.
     * updateChildren with a full slash path writes that one child and leaves the entry's other
     * children as they are, unlike the setValue saves. For example, sender "u1", recipient "u2"
     * and count "3" set /minhasConversasAA/u1/u2/msgNaoLidasDestinatario to "3".
     */
    public void atualizarNumeroParticpante(){

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        // Each map key is a path relative to the root reference. updateChildren applies every key
        // in the map in one call.
        Map objeto = new HashMap();

        objeto.put(
                "/" + "minhasConversasAA"
                        + "/" + this.getIdMinhasConversasRemetente()
                        +"/"+this.getIdMinhasConversasDestinatario()
                        + "/msgNaoLidasDestinatario",
                this.getMsgNaoLidasDestinatario()
        );

        firebase.updateChildren(objeto);

    }

    public String getContatoFavoritoSimNao() {
        return contatoFavoritoSimNao;
    }

    public void setContatoFavoritoSimNao(String contatoFavoritoSimNao) {
        this.contatoFavoritoSimNao = contatoFavoritoSimNao;
    }

    public String getMsgNaoLidasDestinatario() {
        return msgNaoLidasDestinatario;
    }

    /**
     * Must be set before atualizarNumeroParticpante, which writes this value as it stands. It is a
     * String, so any counting happens outside this class.
     */
    public void setMsgNaoLidasDestinatario(String msgNaoLidasDestinatario) {
        this.msgNaoLidasDestinatario = msgNaoLidasDestinatario;
    }

    public String getMsgNaoLidasRemetente() {
        return msgNaoLidasRemetente;
    }

    public void setMsgNaoLidasRemetente(String msgNaoLidasRemetente) {
        this.msgNaoLidasRemetente = msgNaoLidasRemetente;
    }

    public String getoQueE() {
        return oQueE;
    }

    public void setoQueE(String oQueE) {
        this.oQueE = oQueE;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    /**
     * Path key for every group write here (salvarConversasTopicosGrupos, salvarMembrosDoGrupo,
     * atualizaMembrosComId, the invitation writes, participarDoGrupo, MeADDNaListaDoAmigo,
     * enviarOiParaOGrupo), so it must be set before any of them.
     */
    public String getIdGrupoCriado() {
        return idGrupoCriado;
    }

    public void setIdGrupoCriado(String idGrupoCriado) {
        this.idGrupoCriado = idGrupoCriado;
    }

    /**
     * Also serves as the node key in atualizaMembrosComId.
     */
    public String getNomeMembroGrupo() {
        return nomeMembroGrupo;
    }

    public void setNomeMembroGrupo(String nomeMembroGrupo) {
        this.nomeMembroGrupo = nomeMembroGrupo;
    }

    public String getEmailMembroGrupo() {
        return emailMembroGrupo;
    }

    public void setEmailMembroGrupo(String emailMembroGrupo) {
        this.emailMembroGrupo = emailMembroGrupo;
    }

    public String getCaminhoFotoMembroGrupo() {
        return caminhoFotoMembroGrupo;
    }

    public void setCaminhoFotoMembroGrupo(String caminhoFotoMembroGrupo) {
        this.caminhoFotoMembroGrupo = caminhoFotoMembroGrupo;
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

    public String getIdMsgEnviada() {
        return idMsgEnviada;
    }

    public void setIdMsgEnviada(String idMsgEnviada) {
        this.idMsgEnviada = idMsgEnviada;
    }

    public String getUltimaMensageDataCompleta() {
        return ultimaMensageDataCompleta;
    }

    public void setUltimaMensageDataCompleta(String ultimaMensageDataCompleta) {
        this.ultimaMensageDataCompleta = ultimaMensageDataCompleta;
    }

    public String getUltimaMensageHora() {
        return ultimaMensageHora;
    }

    public void setUltimaMensageHora(String ultimaMensageHora) {
        this.ultimaMensageHora = ultimaMensageHora;
    }

    /**
     * Returns "false" for a new instance unless the setter has changed it.
     */
    public String getIsGroupConversa() {
        return IsGroupConversa;
    }

    public void setIsGroupConversa(String IsGroupConversa) {
        this.IsGroupConversa = IsGroupConversa;
    }

    public Grupo getGrupoConversa() {
        return grupoConversa;
    }

    public void setGrupoConversa(Grupo grupoConversa) {
        this.grupoConversa = grupoConversa;
    }

    /**
     * First key below most roots written here, and the member key in salvarMembrosDoGrupo.
     */
    public String getIdMinhasConversasRemetente() {
        return idMinhasConversasRemetente;
    }

    public void setIdMinhasConversasRemetente(String idMinhasConversasRemetente) {
        this.idMinhasConversasRemetente = idMinhasConversasRemetente;
    }

    /**
     * Second key in the pair-keyed saves and the owner key in convidarMiguxoPGrupo.
     */
    public String getIdMinhasConversasDestinatario() {
        return IdMinhasConversasDestinatario;
    }

    public void setIdMinhasConversasDestinatario(String IdMinhasConversasDestinatario) {
        this.IdMinhasConversasDestinatario = IdMinhasConversasDestinatario;
    }

    public String getUltimaMensagemMinhasConversas() {
        return ultimaMensagemMinhasConversas;
    }

    public void setUltimaMensagemMinhasConversas(String ultimaMensagemMinhasConversas) {
        this.ultimaMensagemMinhasConversas = ultimaMensagemMinhasConversas;
    }

    public Usuario getUsuarioExibidoConversa() {
        return usuarioExibidoConversa;
    }

    public void setUsuarioExibidoConversa(Usuario usuarioExibidoConversa) {
        this.usuarioExibidoConversa = usuarioExibidoConversa;
    }
}
