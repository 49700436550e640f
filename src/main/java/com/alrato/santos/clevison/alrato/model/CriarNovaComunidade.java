/*
 * Models a community (club) and writes copies of it to several Firebase Realtime Database nodes.
 * salvarNovaComunidade and salvarComunidadePrivada write the object under clubes_do_mundo_inteiro
 * or clubes_privados, keyed by queTipoDeGrupo and then id_comunidade, and then call meusClubes to
 * index it under the current user. participantesDaComunidade records the user under the club and
 * then calls comunidadeQueParticipo to index the club under the user. The participant count in the
 * clubes_do_mundo_inteiro tree is changed either by overwriting it or by a server-side increment.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CriarNovaComunidade implements Serializable {

    private String id_comunidade;
    private String comunidade_Nome;
    private String omunidade_Descricao;
    private String caminhoFoto;
    private String caminhoFotoParticipanteComunidade;
    private String nomeParticipanteComunidade;
    private String nomeParticipanteFiltroComunidade;
    private String categoriaComunidade;
    private String tipoComunidade;
    private String privacidadeComunidade;
    private String donoComunidade;
    /**
     * Starts at 1 for each new object, so a freshly created community is saved with a count of 1.
     * An object loaded from a node that lacks this key keeps the 1.
     */
    private int participantes = 1;
    private String dataDeCadastroComunidade;
    /**
     * meusClubes, participantesDaComunidade and comunidadeQueParticipo overwrite this with the
     * signed-in user's id and store it with each copy they write. It therefore reflects whoever
     * last saved that particular copy.
     */
    private String idUsuarioLogado;
    private String participoDaComunidade;
    private String comunidadeNomeFiltro;
    /**
     * Three parallel sets of friend data (name, photo, id, email, position) are stored with every
     * copy the write methods produce. No method here other than their own accessors touches them.
     */
    private String nomeAmigo1;
    private String caminhoFotoAmigo1;
    private String idAmigo1;
    private String emailAmigo1;
    private String posicao1;
    private String nomeAmigo2;
    private String caminhoFotoAmigo2;
    private String idAmigo2;
    private String emailAmigo2;
    private String posicao2;
    private String nomeAmigo3;
    private String caminhoFotoAmigo3;
    private String idAmigo3;
    private String emailAmigo3;
    private String posicao3;
    private String dataAniversario;
    private Usuario meusDados;
    private String queTipoDeGrupo;
    private String id_comunidade_Usuario;

    /**
     * queTipoDeGrupo and id_comunidade must be set first, as they form the path. The club-tree
     * copy is written before meusClubes sets idUsuarioLogado, so it holds whatever idUsuarioLogado
     * was beforehand, while the meusClubes copy holds the caller's id. Returns true once the
     * writes are queued, not when they finish.
     */
    public boolean salvarNovaComunidade(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        firebase.child("clubes_do_mundo_inteiro")
                .child(this.getQueTipoDeGrupo())
                .child(this.getId_comunidade())
                .setValue(this);

        meusClubes();

        return true;
    }

    /**
     * Follows the same flow as salvarNovaComunidade but under clubes_privados. The two
     * participant-count methods below address only clubes_do_mundo_inteiro, so they leave a
     * private club's stored count unchanged.
     */
    public boolean salvarComunidadePrivada(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        firebase.child("clubes_privados")
                .child(this.getQueTipoDeGrupo())
                .child(this.getId_comunidade())
                .setValue(this);

        meusClubes();

        return true;
    }

    /**
     * Indexes the club at meusClubes/{user id}/{club id}. There is one entry per user and club, so
     * saving again replaces it with the current state of this object.
     */
    public boolean meusClubes(){
        this.setIdUsuarioLogado(UsuarioFirebase.getIdentificadorUsuario());
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        firebase.child("meusClubes")
                .child(this.getIdUsuarioLogado())
                .child(this.getId_comunidade())
                .setValue(this);
        return true;
    }

    /**
     * Overwrites the stored count with the local participantes value at a single leaf and leaves
     * the rest of the club node as it is. For example, queTipoDeGrupo "esporte", id "c1" and
     * participantes 5 write 5 at /clubes_do_mundo_inteiro/esporte/c1/participantes.
     */
    public void atualizarNumeroParticpante(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        Map objeto = new HashMap();
        // updateChildren treats a key containing slashes as a path from the reference, so this
        // single map entry reaches a deep child without building the nested structure.
        objeto.put("/clubes_do_mundo_inteiro/" +
                this.getQueTipoDeGrupo() + "/" +
                this.getId_comunidade() + "/participantes",this.getParticipantes());

        firebase.updateChildren(objeto);

    }

    /**
     * This adds adicionar to the same leaf atualizarNumeroParticpante writes, here as a relative
     * key on the club node. Unlike setValue, updateChildren leaves sibling fields untouched.
     */
    public void atualizar_Qtd_Participantes(int adicionar){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase()
               .child("clubes_do_mundo_inteiro")
                .child(this.getQueTipoDeGrupo())
                .child(this.getId_comunidade());
        // The local participantes field is not changed here, so after this call the object's count
        // can differ from the stored one until the node is read again.
        HashMap<String, Object> maps = new HashMap<>();
        // ServerValue.increment adds on the server atomically, so concurrent calls all count: a
        // stored 4 and two clients each passing 1 give 6. A negative adicionar lowers the count,
        // and if the field doesn't exist yet it is set to adicionar.
        maps.put("participantes", ServerValue.increment(adicionar));

        firebase.updateChildren(maps);
    }

    /**
     * Records the signed-in user as a participant at participantesDoClube/{club id}/{user id},
     * storing a full copy of this object, then indexes the club for that user through
     * comunidadeQueParticipo. id_comunidade must be set. Joining twice overwrites the same entry
     * rather than adding a duplicate, and the participant count is not touched.
     */
    public boolean participantesDaComunidade(){
        this.setIdUsuarioLogado(UsuarioFirebase.getIdentificadorUsuario());

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        firebase.child("participantesDoClube")
                .child(this.getId_comunidade())
                .child(this.getIdUsuarioLogado())
                .setValue(this);
        this.comunidadeQueParticipo();
        return true;
    }

    /**
     * Writes the inverse index clubesQueParticipo/{user id}/{club id}. It reads the user id again
     * itself, so it produces the same path whether it is called alone or from
     * participantesDaComunidade.
     */
    public boolean comunidadeQueParticipo(){
        this.setIdUsuarioLogado(UsuarioFirebase.getIdentificadorUsuario());

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        firebase.child("clubesQueParticipo")
                .child(this.getIdUsuarioLogado())
                .child(this.getId_comunidade())
                .setValue(this);
        return true;
    }

    public String getNomeAmigo1() {
        return nomeAmigo1;
    }

    public void setNomeAmigo1(String nomeAmigo1) {
        this.nomeAmigo1 = nomeAmigo1;
    }

    public String getCaminhoFotoAmigo1() {
        return caminhoFotoAmigo1;
    }

    public void setCaminhoFotoAmigo1(String caminhoFotoAmigo1) {
        this.caminhoFotoAmigo1 = caminhoFotoAmigo1;
    }

    public String getIdAmigo1() {
        return idAmigo1;
    }

    public void setIdAmigo1(String idAmigo1) {
        this.idAmigo1 = idAmigo1;
    }

    public String getEmailAmigo1() {
        return emailAmigo1;
    }

    public void setEmailAmigo1(String emailAmigo1) {
        this.emailAmigo1 = emailAmigo1;
    }

    public String getPosicao1() {
        return posicao1;
    }

    public void setPosicao1(String posicao1) {
        this.posicao1 = posicao1;
    }

    public String getNomeAmigo2() {
        return nomeAmigo2;
    }

    public void setNomeAmigo2(String nomeAmigo2) {
        this.nomeAmigo2 = nomeAmigo2;
    }

    public String getCaminhoFotoAmigo2() {
        return caminhoFotoAmigo2;
    }

    public void setCaminhoFotoAmigo2(String caminhoFotoAmigo2) {
        this.caminhoFotoAmigo2 = caminhoFotoAmigo2;
    }

    public String getIdAmigo2() {
        return idAmigo2;
    }

    public void setIdAmigo2(String idAmigo2) {
        this.idAmigo2 = idAmigo2;
    }

    public String getEmailAmigo2() {
        return emailAmigo2;
    }

    public void setEmailAmigo2(String emailAmigo2) {
        this.emailAmigo2 = emailAmigo2;
    }

    public String getPosicao2() {
        return posicao2;
    }

    public void setPosicao2(String posicao2) {
        this.posicao2 = posicao2;
    }

    public String getNomeAmigo3() {
        return nomeAmigo3;
    }

    public void setNomeAmigo3(String nomeAmigo3) {
        this.nomeAmigo3 = nomeAmigo3;
    }

    public String getCaminhoFotoAmigo3() {
        return caminhoFotoAmigo3;
    }

    public void setCaminhoFotoAmigo3(String caminhoFotoAmigo3) {
        this.caminhoFotoAmigo3 = caminhoFotoAmigo3;
    }

    public String getIdAmigo3() {
        return idAmigo3;
    }

    public void setIdAmigo3(String idAmigo3) {
        this.idAmigo3 = idAmigo3;
    }

    public String getEmailAmigo3() {
        return emailAmigo3;
    }

    public void setEmailAmigo3(String emailAmigo3) {
        this.emailAmigo3 = emailAmigo3;
    }

    public String getPosicao3() {
        return posicao3;
    }

    public void setPosicao3(String posicao3) {
        this.posicao3 = posicao3;
    }

    public String getDataAniversario() {
        return dataAniversario;
    }

    public void setDataAniversario(String dataAniversario) {
        this.dataAniversario = dataAniversario;
    }

    public Usuario getMeusDados() {
        return meusDados;
    }

    public void setMeusDados(Usuario meusDados) {
        this.meusDados = meusDados;
    }

    public String getQueTipoDeGrupo() {
        return queTipoDeGrupo;
    }

    public void setQueTipoDeGrupo(String queTipoDeGrupo) {
        this.queTipoDeGrupo = queTipoDeGrupo;
    }

    public String getPrivacidadeComunidade() {
        return privacidadeComunidade;
    }

    public void setPrivacidadeComunidade(String privacidadeComunidade) {
        this.privacidadeComunidade = privacidadeComunidade;
    }

    public String getIdUsuarioLogado() {
        return idUsuarioLogado;
    }

    public void setIdUsuarioLogado(String idUsuarioLogado) {
        this.idUsuarioLogado = idUsuarioLogado;
    }

    public String getParticipoDaComunidade() {
        return participoDaComunidade;
    }

    public void setParticipoDaComunidade(String participoDaComunidade) {
        this.participoDaComunidade = participoDaComunidade;
    }

    public String getNomeParticipanteFiltroComunidade() {
        return nomeParticipanteFiltroComunidade;
    }

    public void setNomeParticipanteFiltroComunidade(String nomeParticipanteFiltroComunidade) {
        this.nomeParticipanteFiltroComunidade = nomeParticipanteFiltroComunidade;
    }

    public String getCaminhoFotoParticipanteComunidade() {
        return caminhoFotoParticipanteComunidade;
    }

    public void setCaminhoFotoParticipanteComunidade(String caminhoFotoParticipanteComunidade) {
        this.caminhoFotoParticipanteComunidade = caminhoFotoParticipanteComunidade;
    }

    public String getNomeParticipanteComunidade() {
        return nomeParticipanteComunidade;
    }

    public void setNomeParticipanteComunidade(String nomeParticipanteComunidade) {
        this.nomeParticipanteComunidade = nomeParticipanteComunidade;
    }

    public String getCategoriaComunidade() {
        return categoriaComunidade;
    }

    public void setCategoriaComunidade(String categoriaComunidade) {
        this.categoriaComunidade = categoriaComunidade;
    }

    public String getTipoComunidade() {
        return tipoComunidade;
    }

    public void setTipoComunidade(String tipoComunidade) {
        this.tipoComunidade = tipoComunidade;
    }

    public String getDonoComunidade() {
        return donoComunidade;
    }

    public void setDonoComunidade(String donoComunidade) {
        this.donoComunidade = donoComunidade;
    }

    public int getParticipantes() {
        return participantes;
    }

    public void setParticipantes(int participantes) {
        this.participantes = participantes;
    }

    public String getDataDeCadastroComunidade() {
        return dataDeCadastroComunidade;
    }

    public void setDataDeCadastroComunidade(String dataDeCadastroComunidade) {
        this.dataDeCadastroComunidade = dataDeCadastroComunidade;
    }

    public String getComunidadeNomeFiltro() {
        return comunidadeNomeFiltro;
    }

    public void setComunidadeNomeFiltro(String comunidadeNomeFiltro) {
        // Stores the name upper-cased using the device's default locale; for example, "Rock Clube"
        // becomes "ROCK CLUBE". Firebase calls this setter when reading, so loaded values pass
        // through it too. A null argument throws NullPointerException.
        this.comunidadeNomeFiltro = comunidadeNomeFiltro.toUpperCase();
    }

    public String getId_comunidade() {
        return id_comunidade;
    }

    public void setId_comunidade(String id_comunidade) {
        this.id_comunidade = id_comunidade;
    }

    public String getId_comunidade_Usuario() {
        return id_comunidade_Usuario;
    }

    public void setId_comunidade_Usuario(String id_comunidade_Usuario) {
        this.id_comunidade_Usuario = id_comunidade_Usuario;
    }

    public String getComunidade_Nome() {
        return comunidade_Nome;
    }

    public void setComunidade_Nome(String comunidade_Nome) {
        this.comunidade_Nome = comunidade_Nome;
    }

    public String getOmunidade_Descricao() {
        return omunidade_Descricao;
    }

    public void setOmunidade_Descricao(String omunidade_Descricao) {
        this.omunidade_Descricao = omunidade_Descricao;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }
}
