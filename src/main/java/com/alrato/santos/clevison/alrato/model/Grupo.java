/*
 * Stores a group record in the Firebase Realtime Database under several trees, keyed by
 * tipoGrupoGrupo and idGrupo: gruposConversas, gruposConvPublicos, topicosGrupos and
 * enquetesGrupos. Each save method writes either the whole object or its member list with
 * setValue, replacing what sat at that path. Four of them then walk membrosGrupo and build a
 * MinhasConversas per member, keyed by the member's Base64Custom-encoded email, and pass it the
 * group so that class writes the per-user entries. Callers set tipoGrupoGrupo, membrosGrupo and,
 * for topics or polls, their ids before saving; only idGrupo comes from the constructor.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.List;

/**
 * Firebase maps this class through its public no-argument constructor and getter/setter pairs, so
 * renaming a getter changes the key it is stored under.
 */
public class Grupo implements Serializable {

    private String idGrupo; // id secreto de cada convite
    private String idTopicoGrupo; // só para definir se é um tópico do grupo
    private String nomeGrupo;
    private String emailGrupo;
    private String fotoGrupo;
    private List<Usuario> membrosGrupo;
    private List<Usuario> membrosTopicoGrupo;
    private String tipoGrupoGrupo;
    private String idDonoGrupo;
    private String nomeDonoGrupo;
    private String descricaoGrupo;
    private String dataCadastroGrupo;
    private String permitirEntradaAutomaticaNoGrupo;
    private String idEnqueteGrupo;
    private String p1Enquete;
    private String p2Enquete;
    private String p3Enquete;
    private String p4Enquete;

    public Grupo() {

        // push().getKey() makes a unique key locally without writing anything, so every new Grupo
        // has an id before any save. Objects Firebase reads back also pass through here and then
        // receive their stored idGrupo through setIdGrupo.
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference grupos = firebase.child("gruposConversas");

        // criar id secreto para o grupo
        String idSecretoGrupo = grupos.push().getKey();
        setIdGrupo(idSecretoGrupo);

    }

    public void salvarGrupoNoFirebaseShow(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // With tipoGrupoGrupo "gPri" and idGrupo "k1" this resolves to gruposConversas/gPri/k1; a
        // null tipoGrupoGrupo or idGrupo leaves no valid path, so both must be set first.
        DatabaseReference gruCri = firebaseRef.child("gruposConversas")
                .child(this.getTipoGrupoGrupo())
                .child(this.getIdGrupo());

        // Runs before the member loop, so if membrosGrupo is null the loop throws only after this
        // node is written; an empty list leaves just this node.
        gruCri.setValue(this);

        // salvar o grupo para cada membro
        for(Usuario membro : this.getMembrosGrupo()){

            // The member side of each entry is keyed by the encoded email and the other side by
            // idGrupo, pairing one member with one group.
            String idRemetente = Base64Custom.codificarBase64(membro.getEmail());
            String idDestinatario = this.getIdGrupo();

            new MinhasConversas();
            MinhasConversas minhasConversas = new MinhasConversas();

            minhasConversas.setIdMinhasConversasRemetente(idRemetente);
            minhasConversas.setIdMinhasConversasDestinatario(idDestinatario);

            minhasConversas.setTipoGrupoGrupo(this.getTipoGrupoGrupo());

            minhasConversas.setIdGrupoCriado(this.idGrupo);

            minhasConversas.setEmail(membro.getEmail());
            minhasConversas.setCaminhoFoto(membro.getCaminhoFoto());
            // caminhoFoto takes the member's photo while caminhoFotoMembroGrupo takes the group's,
            // so an entry carries both.
            minhasConversas.setCaminhoFotoMembroGrupo(this.fotoGrupo);
            minhasConversas.setNome(membro.getNome());
            minhasConversas.setIsGroupConversa("true");
            // The whole Grupo, member list included, goes along with each member's entry.
            minhasConversas.setGrupoConversa( this );
            minhasConversas.gruposPublicosMeusConvites(); // AQUI SERÁ PRA TODOS OS MEMBROS
        }
    }

    public void salvarGrupoPublicoNoFirebaseShow(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // Same layout as the private save but rooted at gruposConvPublicos, the tree
        // salvarEuNoGrupo later updates.
        DatabaseReference gruCriPubli = firebaseRef.child("gruposConvPublicos")
                .child(this.getTipoGrupoGrupo())
                .child(this.getIdGrupo());

        gruCriPubli.setValue(this);

        // salvar o grupo para cada membro
        for(Usuario membro : this.getMembrosGrupo()){

            String idRemetente = Base64Custom.codificarBase64(membro.getEmail());
            String idDestinatario = this.getIdGrupo();

            // Each member gets two entries: this one through salvarConversasGrupos with an empty
            // last message, and a second one below, carrying the member's details, through
            // gruposPublicosMeusConvites.
            MinhasConversas minhasConversas = new MinhasConversas();
            minhasConversas.setIdMinhasConversasRemetente(idRemetente);
            minhasConversas.setIdMinhasConversasDestinatario(idDestinatario);
            // An empty string, not null, so the entry starts with a last-message value.
            minhasConversas.setUltimaMensagemMinhasConversas("");
            minhasConversas.setIsGroupConversa("true");
            minhasConversas.setGrupoConversa(this);
            minhasConversas.salvarConversasGrupos(); // aqui entra na conversa pra todos

            MinhasConversas minhasConversas1 = new MinhasConversas();
            minhasConversas1.setIdMinhasConversasRemetente(idRemetente);
            minhasConversas1.setIdMinhasConversasDestinatario(idDestinatario);

            minhasConversas1.setTipoGrupoGrupo(this.getTipoGrupoGrupo());

            minhasConversas1.setIdGrupoCriado(this.idGrupo);

            minhasConversas1.setEmail(membro.getEmail());
            minhasConversas1.setCaminhoFoto(membro.getCaminhoFoto());
            minhasConversas1.setCaminhoFotoMembroGrupo(this.fotoGrupo);
            minhasConversas1.setNome(membro.getNome());
            minhasConversas1.setIsGroupConversa("true");
            minhasConversas1.setGrupoConversa( this );
            minhasConversas1.gruposPublicosMeusConvites(); // AQUI SERÁ PRA TODOS OS MEMBROS
        }
    }

    public void salvarNovoTopicoGrupoNoFirebaseShow(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        // The topic is stored under its group, as topicosGrupos/{tipo}/{idGrupo}/{idTopicoGrupo};
        // the constructor never fills idTopicoGrupo, so the caller must set it.
        DatabaseReference topico = firebaseRef.child("topicosGrupos")
                .child(this.getTipoGrupoGrupo())
                .child(this.getIdGrupo())
                .child(this.getIdTopicoGrupo());

        topico.setValue(this);


        // salvar o grupo para cada membro
        for(Usuario membro : this.getMembrosGrupo()){

            String idRemetente = Base64Custom.codificarBase64(membro.getEmail());
            // The destination here is the topic id, not the group id; the group id travels
            // separately through setIdGrupoCriado. The loop walks membrosGrupo, while
            // membrosTopicoGrupo is only stored as part of the object.
            String idDestinatario = this.getIdTopicoGrupo();

            MinhasConversas minhasConversas = new MinhasConversas();
            minhasConversas.setIdMinhasConversasRemetente(idRemetente);
            minhasConversas.setIdMinhasConversasDestinatario(idDestinatario);

            minhasConversas.setTipoGrupoGrupo(this.getTipoGrupoGrupo());
            minhasConversas.setIdGrupoCriado(this.getIdGrupo());

            minhasConversas.setUltimaMensagemMinhasConversas("");
            minhasConversas.setGrupoConversa(this);
            minhasConversas.salvarConversasTopicosGrupos();
        }

    }

    /**
     * setValue replaces whatever sits under the group's membrosGrupo node with the current
     * member list.
     */
    public void salvarEuNoGrupo(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        DatabaseReference participantes = firebaseRef.child("gruposConvPublicos")
                .child(this.getTipoGrupoGrupo())
                .child(this.getIdGrupo())
                .child("membrosGrupo");

        // Only the membrosGrupo child is written, so the group's other fields in
        // gruposConvPublicos keep their stored values.
        participantes.setValue(this.getMembrosGrupo());

        // salvar o grupo para cada membro
        for(Usuario membro : this.getMembrosGrupo()){

            String idRemetente = Base64Custom.codificarBase64(membro.getEmail());
            String idDestinatario = this.getIdGrupo();

            MinhasConversas minhasConversas = new MinhasConversas();

            minhasConversas.setIdMinhasConversasRemetente(idRemetente);
            minhasConversas.setIdMinhasConversasDestinatario(idDestinatario);
            minhasConversas.setUltimaMensagemMinhasConversas("");
            minhasConversas.setIsGroupConversa("true");
            minhasConversas.setGrupoConversa(this);
            // Every member currently in the list gets an entry, not only the one just added.
            minhasConversas.salvarMinhasConversas();

        }
    }

    public void salvarGrupoQueParticipo(){
    }

    public void salvaParticipanteGrupo(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // The path is fixed to gPri whatever tipoGrupoGrupo holds, and no per-member entries are
        // written.
        DatabaseReference novos = firebaseRef.child("gruposConversas").child("gPri").child(this.idGrupo);

        novos.setValue(this);
    }

    public void criaEnqueteDoGrupoNoFirebaseShow(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // The poll is stored as a full copy of the group, p1Enquete to p4Enquete included, at
        // enquetesGrupos/{tipo}/{idGrupo}/{idEnqueteGrupo}; the caller must set idEnqueteGrupo
        // first.
        DatabaseReference enqueteGrupo = firebaseRef.child("enquetesGrupos")
                .child(this.getTipoGrupoGrupo())
                .child(this.getIdGrupo())
                .child(this.getIdEnqueteGrupo());

        enqueteGrupo.setValue(this);

    }

    public String getP1Enquete() {
        return p1Enquete;
    }

    public void setP1Enquete(String p1Enquete) {
        this.p1Enquete = p1Enquete;
    }

    public String getP2Enquete() {
        return p2Enquete;
    }

    public void setP2Enquete(String p2Enquete) {
        this.p2Enquete = p2Enquete;
    }

    public String getP3Enquete() {
        return p3Enquete;
    }

    public void setP3Enquete(String p3Enquete) {
        this.p3Enquete = p3Enquete;
    }

    public String getP4Enquete() {
        return p4Enquete;
    }

    public void setP4Enquete(String p4Enquete) {
        this.p4Enquete = p4Enquete;
    }

    public String getIdEnqueteGrupo() {
        return idEnqueteGrupo;
    }

    public void setIdEnqueteGrupo(String idEnqueteGrupo) {
        this.idEnqueteGrupo = idEnqueteGrupo;
    }

    public List<Usuario> getMembrosTopicoGrupo() {
        return membrosTopicoGrupo;
    }

    public void setMembrosTopicoGrupo(List<Usuario> membrosTopicoGrupo) {
        this.membrosTopicoGrupo = membrosTopicoGrupo;
    }

    public String getIdTopicoGrupo() {
        return idTopicoGrupo;
    }

    public void setIdTopicoGrupo(String idTopicoGrupo) {
        this.idTopicoGrupo = idTopicoGrupo;
    }

    public String getIdDonoGrupo() {
        return idDonoGrupo;
    }

    public void setIdDonoGrupo(String idDonoGrupo) {
        this.idDonoGrupo = idDonoGrupo;
    }

    public String getNomeDonoGrupo() {
        return nomeDonoGrupo;
    }

    public void setNomeDonoGrupo(String nomeDonoGrupo) {
        this.nomeDonoGrupo = nomeDonoGrupo;
    }

    public String getDataCadastroGrupo() {
        return dataCadastroGrupo;
    }

    public void setDataCadastroGrupo(String dataCdastroGrupo) {
        this.dataCadastroGrupo = dataCdastroGrupo;
    }

    public String getDescricaoGrupo() {
        return descricaoGrupo;
    }

    public void setDescricaoGrupo(String descricaoGrupo) {
        this.descricaoGrupo = descricaoGrupo;
    }

    public String getPermitirEntradaAutomaticaNoGrupo() {
        return permitirEntradaAutomaticaNoGrupo;
    }

    public void setPermitirEntradaAutomaticaNoGrupo(String permitirEntradaAutomaticaNoGrupo) {
        this.permitirEntradaAutomaticaNoGrupo = permitirEntradaAutomaticaNoGrupo;
    }

    public String getTipoGrupoGrupo() {
        return tipoGrupoGrupo;
    }

    public void setTipoGrupoGrupo(String tipoGrupoGrupo) {
        this.tipoGrupoGrupo = tipoGrupoGrupo;
    }

    public String getIdGrupo() {
        return idGrupo;
    }

    public void setIdGrupo(String idGrupo) {
        this.idGrupo = idGrupo;
    }

    public String getNomeGrupo() {
        return nomeGrupo;
    }

    public void setNomeGrupo(String nomeGrupo) {
        this.nomeGrupo = nomeGrupo;
    }

    public String getEmailGrupo() {
        return emailGrupo;
    }

    public void setEmailGrupo(String emailGrupo) {
        this.emailGrupo = emailGrupo;
    }

    public String getFotoGrupo() {
        return fotoGrupo;
    }

    public void setFotoGrupo(String fotoGrupo) {
        this.fotoGrupo = fotoGrupo;
    }

    public List<Usuario> getMembrosGrupo() {
        return membrosGrupo;
    }

    public void setMembrosGrupo(List<Usuario> membrosGrupo) {
        this.membrosGrupo = membrosGrupo;
    }
}
