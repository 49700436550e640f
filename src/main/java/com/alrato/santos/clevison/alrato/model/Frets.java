package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

/**
 * Gesture sent from the logged user to a friend. The save methods write the whole object,
 * including its three counters, with setValue(this), so every field that has a getter ends up in
 * the database node.
 */
public class Frets implements Serializable {

    private String fotoAmigoFretado;
    private String statusPiscada;
    private String idULogadoFrets;
    private String nomeULogadoFrets;
    private String nomeTelaULogadoFrets;
    private String caminhoFotoULogadoFrets;
    private String tipoFrets;
    private String idAmigoFretado;
    private String nomeAmigoFretado;

    //valor para a contagem do nº de vezes que o usuário recebe gestos.
    private int tPiscadas = 0;
    private int tSorrisos = 0;
    private int tAcenos = 0;


    /**
     * Kept public and empty because Firebase needs a no-argument constructor to rebuild this
     * object from a snapshot.
     */
    public Frets() {

    }

    //---------------------------PISCADAS-------------------------
    public void salvarFrets() {
        // Writes MeusFretsRecebidos/{idAmigoFretado}/mPiscadasRecebidas/{idULogadoFrets}. The key
        // is the sender's id, so sending again to the same friend overwrites the earlier entry
        // instead of adding a second one. Both ids must be set before calling.
        DatabaseReference fretsfirebase = ConfiguracaoFirebase.getFirebase();
        fretsfirebase.child("MeusFretsRecebidos")//salva a piscadinha nesse ramal do Firebase
                .child(getIdAmigoFretado())//delimita qual é o id do amigo que o usuário mandou piscadinha
                .child("mPiscadasRecebidas")//nó com as piscadinhas recebidas pelo amigo.
                .child(getIdULogadoFrets())//idULogado que enviou a piscadinha para esse amigo.
                .setValue(this);//salva dentro desse nó os dados deste objeto.
    }

    /**
     * Clears the wink in both directions: first the entry this user left under the friend, then
     * the mirror entry the friend left under this user.
     */
    public void removerPiscadaParaMim() {
        //remove do nó do amigo a piscadinha do usuário
        DatabaseReference fretsfirebase = ConfiguracaoFirebase.getFirebase();
        fretsfirebase.child("MeusFretsRecebidos")//ramal do Firebase onde ficam as piscadinhas
                .child(getIdAmigoFretado())//delimita qual é o id do amigo que o usuário mandou piscadinha
                .child("mPiscadasRecebidas")//nó com as piscadinhas recebidas pelo amigo.
                .child(getIdULogadoFrets())//idULogado que enviou a piscadinha para esse amigo.
                .removeValue();//remove a piscadinha desse nó.


        // The two removals are asynchronous and independent. Nothing waits for the first one, so a
        // failure there does not stop this one.
        removerPiscadaDeTodos();//remove do nó do usuario a piscadinha recebida do amigo.

    }

    /**
     * Here the roles are swapped relative to salvarFrets: idULogadoFrets is the receiving node and
     * idAmigoFretado is the sender key.
     */
    public void removerPiscadaDeTodos() {//Método público para remover a piscadinha
        DatabaseReference fretsFirebase = ConfiguracaoFirebase.getFirebase();
        fretsFirebase.child("MeusFretsRecebidos")//pega o ramal pai: MeusFretsRecebidos, dentro do firebase
                .child(getIdULogadoFrets())//nó dentro do ramal: idULogado, que recebeu a piscadinha
                .child("mPiscadasRecebidas")//nó com as piscadinhas recebidas pelo usuário
                .child(getIdAmigoFretado())//nó do amigo que enviou a piscadinha
                .removeValue();//remove o nó do amigo
    }


//---------------------------SORRISOS------------------

    public void salvarSorri() {
        // Same layout as salvarFrets but under "mSorrisosRecebidas". Readers and removers must use
        // this exact node name.
        DatabaseReference fretsfirebase = ConfiguracaoFirebase.getFirebase();
        fretsfirebase.child("MeusFretsRecebidos")//salva o sorriso nesse ramal do Firebase
                .child(getIdAmigoFretado())//delimita qual é o id do amigo para quem o usuário mandou o sorriso
                .child("mSorrisosRecebidas")//nó com os sorrisos recebidos pelo amigo.
                .child(getIdULogadoFrets())//idULogado que enviou o sorriso para esse amigo.
                .setValue(this);//salva dentro desse nó os dados deste objeto.
    }

    /**
     * Same two-way removal as removerPiscadaParaMim, applied to smiles.
     */
    public void removerSorrisoParaMim() {
        //remove do nó do amigo o sorriso do usuário
        DatabaseReference fretsfirebase = ConfiguracaoFirebase.getFirebase();
        fretsfirebase.child("MeusFretsRecebidos")//ramal do Firebase onde ficam os sorrisos
                .child(getIdAmigoFretado())//delimita qual é o id do amigo para quem o usuário mandou o sorriso
                .child("mSorrisosRecebidas")//nó com os sorrisos recebidos pelo amigo.
                .child(getIdULogadoFrets())//idULogado que enviou o sorriso para esse amigo.
                .removeValue();//remove o sorriso desse nó.


        removerSorrisoDeTodos();//remove do nó do usuario o sorriso recebido do amigo.

    }

    /**
     * Receiver and sender ids are swapped here, as in removerPiscadaDeTodos.
     */
    public void removerSorrisoDeTodos() {//Método público para remover o sorriso
        DatabaseReference fretsFirebase = ConfiguracaoFirebase.getFirebase();
        fretsFirebase.child("MeusFretsRecebidos")//pega o ramal pai: MeusFretsRecebidos, dentro do firebase
                .child(getIdULogadoFrets())//nó dentro do ramal: idULogado, que recebeu o sorriso
                .child("mSorrisosRecebidas")//nó com os sorrisos recebidos pelo usuário
                .child(getIdAmigoFretado())//nó do amigo que enviou o sorriso
                .removeValue();//remove o nó do amigo
    }


//---------------------------BJINHOS-------------------------------

    /*Salva um bjinho para o amigo*/
    public void salvarBjinho() {
        // Keyed by sender under "mBjosRecebidas", so a repeat from the same user overwrites the
        // earlier one.
        DatabaseReference fretsfirebase = ConfiguracaoFirebase.getFirebase();
        fretsfirebase.child("MeusFretsRecebidos")//salva o bjinho nesse ramal do Firebase
                .child(getIdAmigoFretado())//delimita qual é o id do amigo para quem o usuário mandou o bjinho
                .child("mBjosRecebidas")//nó com os bjinhos recebidos pelo amigo.
                .child(getIdULogadoFrets())//idULogado que enviou o bjinho para esse amigo.
                .setValue(this);//salva dentro desse nó os dados deste objeto.
    }

    //-------------------módulo abs-----------------------------

    /*Salva um abraço para o amigo*/
    public void salvarAbs() {
        // Keyed by sender under "mAbsRecebidas", so a repeat from the same user overwrites the
        // earlier one.
        DatabaseReference fretsfirebase = ConfiguracaoFirebase.getFirebase();
        fretsfirebase.child("MeusFretsRecebidos")//salva o abraço nesse ramal do Firebase
                .child(getIdAmigoFretado())//delimita qual é o id do amigo para quem o usuário mandou o abraço
                .child("mAbsRecebidas")//nó com os abraços recebidos pelo amigo.
                .child(getIdULogadoFrets())//idULogado que enviou o abraço para esse amigo.
                .setValue(this);//salva dentro desse nó os dados deste objeto.
    }

    public String getFotoAmigoFretado() {
        return fotoAmigoFretado;
    }

    public void setFotoAmigoFretado(String fotoAmigoFretado) {
        this.fotoAmigoFretado = fotoAmigoFretado;
    }

    public String getStatusPiscada() {
        return statusPiscada;
    }

    public void setStatusPiscada(String statusPiscada) {
        this.statusPiscada = statusPiscada;
    }

    public String getIdULogadoFrets() {
        return idULogadoFrets;
    }

    public void setIdULogadoFrets(String idULogadoFrets) {
        this.idULogadoFrets = idULogadoFrets;
    }

    public String getNomeULogadoFrets() {
        return nomeULogadoFrets;
    }

    public void setNomeULogadoFrets(String nomeULogadoFrets) {
        this.nomeULogadoFrets = nomeULogadoFrets;
    }

    public String getNomeTelaULogadoFrets() {
        return nomeTelaULogadoFrets;
    }

    public void setNomeTelaULogadoFrets(String nomeTelaULogadoFrets) {
        this.nomeTelaULogadoFrets = nomeTelaULogadoFrets;
    }

    public String getCaminhoFotoULogadoFrets() {
        return caminhoFotoULogadoFrets;
    }

    public void setCaminhoFotoULogadoFrets(String caminhoFotoULogadoFrets) {
        this.caminhoFotoULogadoFrets = caminhoFotoULogadoFrets;
    }

    public String getTipoFrets() {
        return tipoFrets;
    }

    public void setTipoFrets(String tipoFrets) {
        this.tipoFrets = tipoFrets;
    }

    public String getIdAmigoFretado() {
        return idAmigoFretado;
    }

    public void setIdAmigoFretado(String idAmigoFretado) {
        this.idAmigoFretado = idAmigoFretado;
    }

    public String getNomeAmigoFretado() {
        return nomeAmigoFretado;
    }

    public void setNomeAmigoFretado(String nomeAmigoFretado) {
        this.nomeAmigoFretado = nomeAmigoFretado;
    }

    public int gettPiscadas() {
        return tPiscadas;
    }

    public void settPiscadas(int tPiscadas) {
        this.tPiscadas = tPiscadas;
    }


    public int gettSorrisos() {
        return tSorrisos;
    }

    public void settSorrisos(int tSorrisos) {
        this.tSorrisos = tSorrisos;
    }


    public int gettAcenos() {
        return tAcenos;
    }

    public void settAcenos(int tAcenos) {
        this.tAcenos = tAcenos;
    }

}
