/*
 * Describes one job posting and keeps up to four copies of it in the Firebase Realtime Database.
 * The copies live at vagasAtivasEmpresas/{idUsuario}/{idCategora}/{idTitulo},
 * vagasAtivasSemCategoria/{idUsuario}/{idTitulo}, vagasAtivasMundo/{idTitulo} and
 * minhaCidadeVagas/{pais}/{estado}/{cidade}/{idTitulo}. The constructor generates the posting key,
 * and that key is the last path segment in every tree, so one object can locate all of its copies.
 * salvarDadosDaVaga writes the whole object to each tree, alterarDadosDaVaga patches only the text
 * fields, the alterarNumeroCandidatos methods apply a server-side increment, and
 * deletarDadosDaVaga removes the copies. Each copy is a separate write, so the trees are not
 * changed together as one atomic step.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable lets instances travel in an Intent or Bundle. Firebase maps the object through its
 * public getter and setter pairs, so renaming an accessor changes the key name stored in the
 * database.
 */
public class AreaEmpresaVagas implements Serializable {

    /**
     * First path level under vagasAtivasEmpresas and vagasAtivasSemCategoria; it is set before
     * saving or updating.
     */
    private String idUsuarioAreaEmpresaVaga;
    /**
     * Second path level, used only under vagasAtivasEmpresas; the other trees leave the category
     * out of their paths.
     */
    private String idCategoraAreaEmpresaVaga;
    /**
     * Posting key filled in by the constructor and used as the final path segment in all four
     * trees.
     */
    private String idTituloVagaAreaEmpresaVaga;
    private String categoriaAreaEmpresaVaga;
    private String tituloVagaAreaEmpresaVaga;
    private String salarioAreaEmpresaVaga;
    private String principaisResponsabilidadesAreaEmpresaVaga;
    private String exigenciasAreaEmpresaVaga;
    private String beneficioAdicionaisAreaEmpresaVaga;
    private String qtdVagasAreaEmpresaVaga;

    /**
     * Upper-case copies of category and title, kept in step by their setters and by
     * alterarDadosDaVaga, so a search compares against a single letter case; for example
     * "Vendedor" is stored as "VENDEDOR".
     */
    private String categoriaParaConsultaAreaEmpresaVaga;
    private String tituloVagaParaConsultaAreaEmpresaVaga;

    /**
     * Starts at 0 for a new posting. The alterarNumeroCandidatos methods add this value to the
     * stored count.
     */
    private int participantesAreaEmpresaVaga = 0;
    //esta variavel sera utilizada na conversasremetentes para quando ela exibir a lista de conversaas, saberá qual id usar para verificar
    // se já esta em uma vaga ou nao

    private String idCandidatoLogadoAreaEmpresaVaga, statusCandidatoAreaEmpresaVaga; // variaves que sera utilizada no usuarioconversasremtente

    private String nomeUsuarioAreaEmpresaVaga;
    private String pcdAreaEmpresaVaga;
    private String idiomasQueFalaAreaEmpresaVaga;
    private String disponibilidadeViajarAreaEmpresaVaga;

    private String carroProprioAreaEmpresaVaga;
    private String caminhoFotoUsuarioAreaEmpresaVaga;
    private String caminhoFotoAreaEmpresaVaga;
    private String nomeEmpresaAreaEmpresaVaga;
    /**
     * Together with estadoAreaEmpresaVaga and paisAreaEmpresaVaga, this forms the minhaCidadeVagas
     * path in the order pais, estado, cidade.
     */
    private String cidadeAreaEmpresaVaga;
    private String estadoAreaEmpresaVaga;
    private String paisAreaEmpresaVaga;
    private String localProvaAreaEmpresaVaga;

    public AreaEmpresaVagas() {
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        DatabaseReference vagasRef = firebaseRef.child("vagasAtivasEmpresas");
        // push().getKey() creates a unique, time-ordered key on the client without writing
        // anything, so the posting has its id before the first save. Firebase also runs this
        // constructor when it rebuilds a stored posting; if the stored data carries
        // idTituloVagaAreaEmpresaVaga, that value then replaces the fresh key through the setter.
        setIdTituloVagaAreaEmpresaVaga(vagasRef.push().getKey()); // foi colocado dessa forma pq preciso criar uma id referente a vaga criada
    }
    public void salvarDadosDaVaga(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference vagasRef = firebaseRef.child("vagasAtivasEmpresas");

        // setValue replaces the whole node with every getter-backed value, including
        // participantesAreaEmpresaVaga. A new posting therefore starts with the count it holds (0
        // by default), and saving an existing posting again also overwrites its stored count.
        vagasRef.child(this.getIdUsuarioAreaEmpresaVaga())
                .child(this.getIdCategoraAreaEmpresaVaga())
                .child(this.getIdTituloVagaAreaEmpresaVaga())
                .setValue(this);

        //chamada ao metodo que ira enviar para a area principal
        this.salvarDadosDaVagaJunto();
        this.salvarDadosDaVagaMundo();
        // salvarDadosDaVagaMinhaCidade has no null check of its own, unlike the update and delete
        // methods, so pais, estado and cidade are expected to be set by this point.
        this.salvarDadosDaVagaMinhaCidade();
    }
    /**
     * Per-company list without the category level, keyed by idUsuario and then by the posting id.
     */
    public void salvarDadosDaVagaJunto(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference vagasRef = firebaseRef.child("vagasAtivasSemCategoria");

        vagasRef.child(this.getIdUsuarioAreaEmpresaVaga())
                .child(this.getIdTituloVagaAreaEmpresaVaga())
                .setValue(this);
    }
    /**
     * Global list keyed only by the posting id; this relies on push keys being unique across all
     * companies.
     */
    public void salvarDadosDaVagaMundo(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference vagasRef = firebaseRef.child("vagasAtivasMundo");

        vagasRef.child(this.getIdTituloVagaAreaEmpresaVaga())
                .setValue(this);
    }
    /**
     * Location index: the exact strings of pais, estado and cidade become path segments, so a
     * posting saved under "SP" is not found under "São Paulo".
     */
    public void salvarDadosDaVagaMinhaCidade(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference vagasRef = firebaseRef.child("minhaCidadeVagas");

        vagasRef.child(this.getPaisAreaEmpresaVaga())
                .child(this.getEstadoAreaEmpresaVaga())
                .child(this.getCidadeAreaEmpresaVaga())
                .child(this.getIdTituloVagaAreaEmpresaVaga())
                .setValue(this);
    }

    /**
     * Updates the copies under vagasAtivasEmpresas, SemCategoria and Mundo, and the minhaCidade
     * copy when pais, estado and cidade are set.
     */
    public void alterarDadosDaVaga(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference vagaRef = firebaseRef.child("vagasAtivasEmpresas")
                .child(this.getIdUsuarioAreaEmpresaVaga())
                .child(this.getIdCategoraAreaEmpresaVaga())
                .child(this.getIdTituloVagaAreaEmpresaVaga());

        // Keys starting with "/" resolve relative to the target node. updateChildren writes only
        // these eight keys, so the participant count and the company, photo and location fields
        // stay as stored.
        Map<String, Object> objeto = new HashMap<>();
        // Calling toString or toUpperCase on a null field throws NullPointerException while the
        // map is being built, before any copy is written.
        objeto.put("/categoriaAreaEmpresaVaga", this.getCategoriaAreaEmpresaVaga().toString());
        // The search copy is recomputed from the display value so the two stay consistent;
        // "Analista" yields "ANALISTA".
        objeto.put("/categoriaParaConsultaAreaEmpresaVaga", this.getCategoriaAreaEmpresaVaga().toUpperCase());
        objeto.put("/tituloVagaAreaEmpresaVaga", this.getTituloVagaAreaEmpresaVaga().toString());
        objeto.put("/tituloVagaParaConsultaAreaEmpresaVaga", this.getTituloVagaAreaEmpresaVaga().toUpperCase());
        objeto.put("/salarioAreaEmpresaVaga", this.getSalarioAreaEmpresaVaga().toString());
        objeto.put("/principaisResponsabilidadesAreaEmpresaVaga", this.getPrincipaisResponsabilidadesAreaEmpresaVaga().toString());
        objeto.put("/exigenciasAreaEmpresaVaga", this.getExigenciasAreaEmpresaVaga().toString());
        objeto.put("/beneficioAdicionaisAreaEmpresaVaga", this.getBeneficioAdicionaisAreaEmpresaVaga().toString());
        vagaRef.updateChildren(objeto);
        // The same map is reused for every copy because all trees store the same field names at
        // the posting node.
        firebaseRef.child("vagasAtivasSemCategoria").child(this.getIdUsuarioAreaEmpresaVaga()).child(this.getIdTituloVagaAreaEmpresaVaga()).updateChildren(objeto);
        firebaseRef.child("vagasAtivasMundo").child(this.getIdTituloVagaAreaEmpresaVaga()).updateChildren(objeto);
        // This copy is skipped when any location part is null; a posting loaded without cidade
        // leaves its minhaCidadeVagas copy unchanged.
        if(this.getPaisAreaEmpresaVaga() != null && this.getEstadoAreaEmpresaVaga() != null && this.getCidadeAreaEmpresaVaga() != null){
            firebaseRef.child("minhaCidadeVagas").child(this.getPaisAreaEmpresaVaga()).child(this.getEstadoAreaEmpresaVaga())
                    .child(this.getCidadeAreaEmpresaVaga()).child(this.getIdTituloVagaAreaEmpresaVaga()).updateChildren(objeto);
        }
    }
    /**
     * Adds the count to the empresa, Mundo and SemCategoria copies, and to the minhaCidade copy
     * when pais, estado and cidade are set.
     */
    public void alterarNumeroCandidatos(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference vagaRef = firebaseRef.child("vagasAtivasEmpresas")
                .child(this.getIdUsuarioAreaEmpresaVaga())
                .child(this.getIdCategoraAreaEmpresaVaga())
                .child(this.getIdTituloVagaAreaEmpresaVaga());

        Map<String, Object> objeto = new HashMap<>();
        // ServerValue.increment adds the amount on the server, so applicants acting at the same
        // time do not overwrite each other. The field holds the amount to add, not the total: with
        // 4 stored and participantes set to 1 the node becomes 5, and a later call with -1 brings
        // it back to 4.
        objeto.put("/participantesAreaEmpresaVaga", ServerValue.increment(this.getParticipantesAreaEmpresaVaga()));

        vagaRef.updateChildren(objeto);

        // The Mundo and SemCategoria helpers build their own increment maps. Each copy receives
        // one increment per call, with the minhaCidade copy included only when the location is
        // set.
        this.alterarNumeroCandidatosMundo();
        this.alterarNumeroCandidatosVagasSemCategoria();
        if(this.getPaisAreaEmpresaVaga() != null && this.getEstadoAreaEmpresaVaga() != null && this.getCidadeAreaEmpresaVaga() != null){
            firebaseRef.child("minhaCidadeVagas").child(this.getPaisAreaEmpresaVaga()).child(this.getEstadoAreaEmpresaVaga())
                    .child(this.getCidadeAreaEmpresaVaga()).child(this.getIdTituloVagaAreaEmpresaVaga()).updateChildren(objeto);
        }
    }
    /**
     * Can also be called on its own; it applies the same delta only to the vagasAtivasMundo copy.
     */
    public void alterarNumeroCandidatosMundo(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference vagaRef = firebaseRef.child("vagasAtivasMundo")
                .child(this.getIdTituloVagaAreaEmpresaVaga());

        Map<String, Object> objeto = new HashMap<>();
        objeto.put("/participantesAreaEmpresaVaga", ServerValue.increment(this.getParticipantesAreaEmpresaVaga()));

        vagaRef.updateChildren(objeto);
    }
    /**
     * Applies the delta only to the vagasAtivasSemCategoria copy, located by idUsuario and the
     * posting id.
     */
    public void alterarNumeroCandidatosVagasSemCategoria(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference vagaRef = firebaseRef.child("vagasAtivasSemCategoria")
                .child(this.getIdUsuarioAreaEmpresaVaga())
                .child(this.getIdTituloVagaAreaEmpresaVaga());

        Map<String, Object> objeto = new HashMap<>();
        objeto.put("/participantesAreaEmpresaVaga", ServerValue.increment(this.getParticipantesAreaEmpresaVaga()));

        vagaRef.updateChildren(objeto);
    }

    /**
     * Removes the copies under vagasAtivasEmpresas, vagasAtivasSemCategoria and vagasAtivasMundo,
     * and the minhaCidadeVagas copy when pais, estado and cidade are set.
     */
    public void deletarDadosDaVaga(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference vagaRef = firebaseRef.child("vagasAtivasEmpresas")
                .child(this.getIdUsuarioAreaEmpresaVaga())
                .child(this.getIdCategoraAreaEmpresaVaga())
                .child(this.getIdTituloVagaAreaEmpresaVaga());

        // Removal runs only when all three ids that locate the company copy are set. Otherwise
        // nothing is deleted anywhere, including copies that would need only the posting id.
        if(this.getIdUsuarioAreaEmpresaVaga() != null && this.getIdCategoraAreaEmpresaVaga() != null && this.getIdTituloVagaAreaEmpresaVaga() != null){
            // removeValue deletes the node together with all of its children, including the
            // participant count.
            vagaRef.removeValue();
            firebaseRef.child("vagasAtivasSemCategoria").child(this.getIdUsuarioAreaEmpresaVaga()).child(this.getIdTituloVagaAreaEmpresaVaga()).removeValue();
            firebaseRef.child("vagasAtivasMundo").child(this.getIdTituloVagaAreaEmpresaVaga()).removeValue();
            if(this.getPaisAreaEmpresaVaga() != null && this.getEstadoAreaEmpresaVaga() != null && this.getCidadeAreaEmpresaVaga() != null){
                firebaseRef.child("minhaCidadeVagas").child(this.getPaisAreaEmpresaVaga()).child(this.getEstadoAreaEmpresaVaga())
                        .child(this.getCidadeAreaEmpresaVaga()).child(this.getIdTituloVagaAreaEmpresaVaga()).removeValue();
            }
        }
    }

    public String getPaisAreaEmpresaVaga() {
        return paisAreaEmpresaVaga;
    }
    public void setPaisAreaEmpresaVaga(String paisAreaEmpresaVaga) {
        this.paisAreaEmpresaVaga = paisAreaEmpresaVaga;
    }

    public String getEstadoAreaEmpresaVaga() {
        return estadoAreaEmpresaVaga;
    }
    public void setEstadoAreaEmpresaVaga(String estadoAreaEmpresaVaga) {
        this.estadoAreaEmpresaVaga = estadoAreaEmpresaVaga;
    }

    public String getCidadeAreaEmpresaVaga() {
        return cidadeAreaEmpresaVaga;
    }
    public void setCidadeAreaEmpresaVaga(String cidadeAreaEmpresaVaga) {
        this.cidadeAreaEmpresaVaga = cidadeAreaEmpresaVaga;
    }

    public String getLocalProvaAreaEmpresaVaga() {
        return localProvaAreaEmpresaVaga;
    }
    public void setLocalProvaAreaEmpresaVaga(String localProvaAreaEmpresaVaga) {
        this.localProvaAreaEmpresaVaga = localProvaAreaEmpresaVaga;
    }

    public String getCaminhoFotoAreaEmpresaVaga() {
        return caminhoFotoAreaEmpresaVaga;
    }
    public void setCaminhoFotoAreaEmpresaVaga(String caminhoFotoAreaEmpresaVaga) {
        this.caminhoFotoAreaEmpresaVaga = caminhoFotoAreaEmpresaVaga;
    }

    public String getCaminhoFotoUsuarioAreaEmpresaVaga() {
        return caminhoFotoUsuarioAreaEmpresaVaga;
    }
    public void setCaminhoFotoUsuarioAreaEmpresaVaga(String caminhoFotoUsuarioAreaEmpresaVaga) {
        this.caminhoFotoUsuarioAreaEmpresaVaga = caminhoFotoUsuarioAreaEmpresaVaga;
    }

    public String getNomeEmpresaAreaEmpresaVaga() {
        return nomeEmpresaAreaEmpresaVaga;
    }

    public void setNomeEmpresaAreaEmpresaVaga(String nomeEmpresaAreaEmpresaVaga) {
        this.nomeEmpresaAreaEmpresaVaga = nomeEmpresaAreaEmpresaVaga;
    }

    public String getNomeUsuarioAreaEmpresaVaga() {
        return nomeUsuarioAreaEmpresaVaga;
    }

    public void setNomeUsuarioAreaEmpresaVaga(String nomeUsuarioAreaEmpresaVaga) {
        this.nomeUsuarioAreaEmpresaVaga = nomeUsuarioAreaEmpresaVaga;
    }

    public String getIdiomasQueFalaAreaEmpresaVaga(){
        return idiomasQueFalaAreaEmpresaVaga;
    }
    public void setIdiomasQueFalaAreaEmpresaVaga(String idiomasQueFalaAreaEmpresaVaga){
        this.idiomasQueFalaAreaEmpresaVaga = idiomasQueFalaAreaEmpresaVaga;
    }

    /**
     * Returns the increment amount used by the alterarNumeroCandidatos methods. It is also
     * serialized, so the value held at save time becomes the stored starting count.
     */
    public int getParticipantesAreaEmpresaVaga() {
        return participantesAreaEmpresaVaga;
    }

    public void setParticipantesAreaEmpresaVaga(int participantesAreaEmpresaVaga) {
        this.participantesAreaEmpresaVaga = participantesAreaEmpresaVaga;
    }

    public String getIdCandidatoLogadoAreaEmpresaVaga() {
        return idCandidatoLogadoAreaEmpresaVaga;
    }

    public void setIdCandidatoLogadoAreaEmpresaVaga(String idCandidatoLogadoAreaEmpresaVaga) {
        this.idCandidatoLogadoAreaEmpresaVaga = idCandidatoLogadoAreaEmpresaVaga;
    }

    public String getStatusCandidatoAreaEmpresaVaga() {
        return statusCandidatoAreaEmpresaVaga;
    }

    public void setStatusCandidatoAreaEmpresaVaga(String statusCandidatoAreaEmpresaVaga) {
        this.statusCandidatoAreaEmpresaVaga = statusCandidatoAreaEmpresaVaga;
    }

    public String getDisponibilidadeViajarAreaEmpresaVaga() {
        return disponibilidadeViajarAreaEmpresaVaga;
    }
    public void setDisponibilidadeViajarAreaEmpresaVaga(String disponibilidadeViajarAreaEmpresaVaga) {
        this.disponibilidadeViajarAreaEmpresaVaga = disponibilidadeViajarAreaEmpresaVaga;
    }

    public String getCarroProprioAreaEmpresaVaga() {
        return carroProprioAreaEmpresaVaga;
    }
    public void setCarroProprioAreaEmpresaVaga(String carroProprioAreaEmpresaVaga) {
        this.carroProprioAreaEmpresaVaga = carroProprioAreaEmpresaVaga;
    }

    public String getPcdAreaEmpresaVaga() {
        return pcdAreaEmpresaVaga;
    }

    public void setPcdAreaEmpresaVaga(String pcdAreaEmpresaVaga) {
        this.pcdAreaEmpresaVaga = pcdAreaEmpresaVaga;
    }

    public String getCategoriaParaConsultaAreaEmpresaVaga() {
        return categoriaParaConsultaAreaEmpresaVaga;
    }
    public void setCategoriaParaConsultaAreaEmpresaVaga(String categoria) {
        // Uppercases using the device default locale; a null argument throws NullPointerException
        // because toUpperCase is called on it directly.
        this.categoriaParaConsultaAreaEmpresaVaga = categoria.toUpperCase();
        //a categoria vai ser armazenada com letras Maiusculas, independente de como o usuario ira pesquisar
    }

    public String getTituloVagaParaConsultaAreaEmpresaVaga() {
        return tituloVagaParaConsultaAreaEmpresaVaga;
    }

    public void setTituloVagaParaConsultaAreaEmpresaVaga(String tituloVaga) {
        // Follows the same rule as the category setter: default-locale uppercase, and a null
        // argument throws NullPointerException.
        this.tituloVagaParaConsultaAreaEmpresaVaga = tituloVaga.toUpperCase();
        //o Tiulo vai ser armazenado com letras Maiusculas, independente de como o usuario ira pesquisar
    }

    public String getIdUsuarioAreaEmpresaVaga() {
        return idUsuarioAreaEmpresaVaga;
    }

    public void setIdUsuarioAreaEmpresaVaga(String idUsuarioAreaEmpresaVaga) {
        this.idUsuarioAreaEmpresaVaga = idUsuarioAreaEmpresaVaga;
    }

    public String getIdCategoraAreaEmpresaVaga() {
        return idCategoraAreaEmpresaVaga;
    }

    public void setIdCategoraAreaEmpresaVaga(String idCategoraAreaEmpresaVaga) {
        this.idCategoraAreaEmpresaVaga = idCategoraAreaEmpresaVaga;
    }

    public String getIdTituloVagaAreaEmpresaVaga() {
        return idTituloVagaAreaEmpresaVaga;
    }

    public void setIdTituloVagaAreaEmpresaVaga(String idTituloVagaAreaEmpresaVaga) {
        // Overwrites the key generated by the constructor. When rebuilding an existing posting by
        // hand, set this to the stored key so that updates and deletes reach the existing nodes.
        this.idTituloVagaAreaEmpresaVaga = idTituloVagaAreaEmpresaVaga;
    }

    public String getCategoriaAreaEmpresaVaga() {
        return categoriaAreaEmpresaVaga;
    }

    public void setCategoriaAreaEmpresaVaga(String categoriaAreaEmpresaVaga) {
        this.categoriaAreaEmpresaVaga = categoriaAreaEmpresaVaga;
    }

    public String getTituloVagaAreaEmpresaVaga() {
        return tituloVagaAreaEmpresaVaga;
    }

    public void setTituloVagaAreaEmpresaVaga(String tituloVagaAreaEmpresaVaga) {
        this.tituloVagaAreaEmpresaVaga = tituloVagaAreaEmpresaVaga;
    }

    public String getSalarioAreaEmpresaVaga() {
        return salarioAreaEmpresaVaga;
    }

    public void setSalarioAreaEmpresaVaga(String salarioAreaEmpresaVaga) {
        this.salarioAreaEmpresaVaga = salarioAreaEmpresaVaga;
    }

    public String getPrincipaisResponsabilidadesAreaEmpresaVaga() {
        return principaisResponsabilidadesAreaEmpresaVaga;
    }

    public void setPrincipaisResponsabilidadesAreaEmpresaVaga(String principaisResponsabilidadesAreaEmpresaVaga) {
        this.principaisResponsabilidadesAreaEmpresaVaga = principaisResponsabilidadesAreaEmpresaVaga;
    }

    public String getExigenciasAreaEmpresaVaga() {
        return exigenciasAreaEmpresaVaga;
    }

    public void setExigenciasAreaEmpresaVaga(String exigenciasAreaEmpresaVaga) {
        this.exigenciasAreaEmpresaVaga = exigenciasAreaEmpresaVaga;
    }

    public String getBeneficioAdicionaisAreaEmpresaVaga() {
        return beneficioAdicionaisAreaEmpresaVaga;
    }

    public void setBeneficioAdicionaisAreaEmpresaVaga(String beneficioAdicionaisAreaEmpresaVaga) {
        this.beneficioAdicionaisAreaEmpresaVaga = beneficioAdicionaisAreaEmpresaVaga;
    }

    public String getQtdVagasAreaEmpresaVaga() {
        return qtdVagasAreaEmpresaVaga;
    }

    public void setQtdVagasAreaEmpresaVaga(String qtdVagasAreaEmpresaVaga) {
        // Kept as text, like the salary; no numeric check is made here.
        this.qtdVagasAreaEmpresaVaga = qtdVagasAreaEmpresaVaga;
    }
}
