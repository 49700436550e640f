/*
 * Records a user's vote on a fan message's post in the Firebase Realtime Database and keeps two
 * vote counters for that post. Each save method splits the first six characters of the message
 * owner's id into four upper-cased path segments, writes the voter's record under
 * votosQuemEOMelhor/segments/ownerId/postId/voterId, and then calls one of the atualizar methods.
 * Those methods move the counters that sit beside the voter records by a delta, both in this
 * object's fields and on the server. The segment fields are shared state that every method
 * recomputes before building its path. mensagemParaFa and usuario must be set before any save or
 * update call.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries one vote: the voter (usuario), the voted message (mensagemParaFa), the reaction fields
 * written with the vote, and local copies of the counters.
 */
public class VotosQuemEOMelhor implements Serializable {

    private String id;
    private String email;
    private String caminhoFoto;
    private String chavMsg;
    private String nomeUsuario;
    /**
     * Written into every vote record as the "tipoReacao" entry, whatever this object holds at save
     * time.
     */
    private String tipoReacao; //se a pessoa que deu algum tipo de voto gostou ou não
    private String qtdCompartilhou;
    private Usuario marcacoes;
    private String qtdMarcados;
    /**
     * The four idResumido fields are the path segments taken from the owner id. Every save or
     * update method overwrites them, so they hold the last computed values.
     */
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    /**
     * The letra fields hold the owner id's characters at positions 0 to 5, one per field, before
     * they are upper-cased and joined into segments.
     */
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    /**
     * amei is stored in the record only by the two amei save methods, and curti only by the two
     * curti save methods.
     */
    private String amei;
    private String curti;
    /**
     * Local copies of the counters; they start at 0. The update methods add the change to this
     * field, and the server adds it to the stored count.
     */
    public int qtdadeAmei = 0;
    /**
     * The amei methods move qtdadeAmei2 up, and the curti methods move qtdadeAmei up. Each
     * vote-change method moves the other counter down by the same amount.
     */
    public int qtdadeAmei2 = 0;
    /**
     * No method here changes this counter; only its accessors read or set it.
     */
    public int comentariosPostagem = 0;
    /**
     * Supplies the owner id, which becomes both the segment source and a path key, and the post
     * id. Every save and update method dereferences it, so it must be non-null.
     */
    public MensagemParaFa mensagemParaFa;
    /**
     * Supplies the voter id, which is both the last path key and the record's "id" entry. The
     * object itself is also stored in the record.
     */
    public Usuario usuario;

    /**
     * First "amei" vote: writes the voter's record, then raises the amei counter (qtdadeAmei2) by
     * one through atualizarAmei.
     */
    public void salvarAmeiQuemEOMelhor() {

        String idDono = mensagemParaFa.getId();

        try {
            // The owner id must have at least six characters. A shorter or null id throws here, the
            // error is only printed, and the segment fields keep their earlier values, which are
            // null on a fresh object.
            letra0 = String.valueOf(idDono.charAt(0));
            letra1 = String.valueOf(idDono.charAt(1));
            letra2 = String.valueOf(idDono.charAt(2));
            letra3 = String.valueOf(idDono.charAt(3));
            letra4 = String.valueOf(idDono.charAt(4));
            letra5 = String.valueOf(idDono.charAt(5));

            // Worked example: an owner id "abcdef9" gives the segments "A", "B", "CD" and "EF".
            // The id's remaining characters are not used in the segments.
            idResumido = letra0.toUpperCase();
            idResumido2 = letra1.toUpperCase();
            idResumido3 = letra2 + letra3;
            idResumido3 = idResumido3.toUpperCase();
            idResumido4 = letra4 + letra5;
            idResumido4 = idResumido4.toUpperCase();
        }catch (Exception e){
            e.printStackTrace();
        }

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();


        // A raw map, so that the record holds exactly these four keys and no others.
        Map hashMap = new HashMap();
        hashMap.put("id", usuario.getId());
        hashMap.put("tipoReacao", tipoReacao);
        hashMap.put("amei", amei);
        hashMap.put("usuario", usuario);

        // setValue replaces whatever sits at this voter's node. A repeat save by the same user for
        // the same post therefore leaves one record, not two.
        firebase.child("votosQuemEOMelhor")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(mensagemParaFa.getId())
                .child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId())
                .setValue(hashMap);


        // The counter update runs after setValue is issued. It does not wait for the write to
        // finish.
        atualizarAmei(+1);

    }

    /**
     * Vote changed to "amei": writes the same record as salvarAmeiQuemEOMelhor, but the counter
     * step moves one count from qtdadeAmei to qtdadeAmei2.
     */
    public void salvarAmeiMudeiVoto() {

        String idDono = mensagemParaFa.getId();

        try {
            letra0 = String.valueOf(idDono.charAt(0));
            letra1 = String.valueOf(idDono.charAt(1));
            letra2 = String.valueOf(idDono.charAt(2));
            letra3 = String.valueOf(idDono.charAt(3));
            letra4 = String.valueOf(idDono.charAt(4));
            letra5 = String.valueOf(idDono.charAt(5));

            idResumido = letra0.toUpperCase();
            idResumido2 = letra1.toUpperCase();
            idResumido3 = letra2 + letra3;
            idResumido3 = idResumido3.toUpperCase();
            idResumido4 = letra4 + letra5;
            idResumido4 = idResumido4.toUpperCase();
        }catch (Exception e){
            e.printStackTrace();
        }

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();


        Map hashMap = new HashMap();
        hashMap.put("id", usuario.getId());
        hashMap.put("tipoReacao", tipoReacao);
        hashMap.put("amei", amei);
        hashMap.put("usuario", usuario);

        // Same node as the first-vote path. The new map replaces the old record, so a "curti" key
        // from an earlier curti vote is dropped.
        firebase.child("votosQuemEOMelhor")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(mensagemParaFa.getId())
                .child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId())
                .setValue(hashMap);

        // Calls with +1, which raises qtdadeAmei2 by 1 and lowers qtdadeAmei by 1, locally and on
        // the server.
        atualizarAmeiMudeiVoto(+1);

    }

    /**
     * First "curti" vote: stores the curti value instead of amei, then raises qtdadeAmei through
     * atualizarCurti.
     */
    public void salvarCurtiQuemEOMelhor() {

        String idDono = mensagemParaFa.getId();

        try {
            letra0 = String.valueOf(idDono.charAt(0));
            letra1 = String.valueOf(idDono.charAt(1));
            letra2 = String.valueOf(idDono.charAt(2));
            letra3 = String.valueOf(idDono.charAt(3));
            letra4 = String.valueOf(idDono.charAt(4));
            letra5 = String.valueOf(idDono.charAt(5));

            idResumido = letra0.toUpperCase();
            idResumido2 = letra1.toUpperCase();
            idResumido3 = letra2 + letra3;
            idResumido3 = idResumido3.toUpperCase();
            idResumido4 = letra4 + letra5;
            idResumido4 = idResumido4.toUpperCase();
        }catch (Exception e){
            e.printStackTrace();
        }

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();


        Map hashMap = new HashMap();
        hashMap.put("id", usuario.getId());
        hashMap.put("tipoReacao", tipoReacao);
        // This map has no "amei" key. Overwriting an earlier amei record at this node removes that
        // value.
        hashMap.put("curti", curti);
        hashMap.put("usuario", usuario);

        firebase.child("votosQuemEOMelhor")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(mensagemParaFa.getId())
                .child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId())
                .setValue(hashMap);

        // Despite the field names, the curti path changes qtdadeAmei, not qtdadeAmei2.
        atualizarCurti(+1);

    }

    /**
     * Vote changed to "curti": same record write as salvarCurtiQuemEOMelhor, then one count moves
     * from qtdadeAmei2 to qtdadeAmei.
     */
    public void salvarCurtiMudeiVoto() {

        String idDono = mensagemParaFa.getId();

        try {
            letra0 = String.valueOf(idDono.charAt(0));
            letra1 = String.valueOf(idDono.charAt(1));
            letra2 = String.valueOf(idDono.charAt(2));
            letra3 = String.valueOf(idDono.charAt(3));
            letra4 = String.valueOf(idDono.charAt(4));
            letra5 = String.valueOf(idDono.charAt(5));

            idResumido = letra0.toUpperCase();
            idResumido2 = letra1.toUpperCase();
            idResumido3 = letra2 + letra3;
            idResumido3 = idResumido3.toUpperCase();
            idResumido4 = letra4 + letra5;
            idResumido4 = idResumido4.toUpperCase();
        }catch (Exception e){
            e.printStackTrace();
        }

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();


        Map hashMap = new HashMap();
        hashMap.put("id", usuario.getId());
        hashMap.put("tipoReacao", tipoReacao);
        hashMap.put("curti", curti);
        hashMap.put("usuario", usuario);

        firebase.child("votosQuemEOMelhor")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(mensagemParaFa.getId())
                .child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId())
                .setValue(hashMap);

        atualizarCurtiMudeiVoto(+1);

    }

    /**
     * Creates a new unique key from the database root without writing any data. It keeps the key
     * in chavMsg and also returns it.
     */
    public String gerarPushKey() {
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        // push() builds the key on the client. Each call yields a different key and replaces the
        // previous chavMsg.
        chavMsg = firebase.push().getKey();

        return chavMsg;
    }

    public void remover(){

    }

    /**
     * Adds qtdCurtir to qtdadeAmei2 and to the stored count. A negative value lowers both.
     */
    public void atualizarAmei(int qtdCurtir) {

        String idDono = mensagemParaFa.getId();

        // The segments are recomputed here rather than reused, so this method gives the same path
        // whether or not a save method ran first.
        try {
            letra0 = String.valueOf(idDono.charAt(0));
            letra1 = String.valueOf(idDono.charAt(1));
            letra2 = String.valueOf(idDono.charAt(2));
            letra3 = String.valueOf(idDono.charAt(3));
            letra4 = String.valueOf(idDono.charAt(4));
            letra5 = String.valueOf(idDono.charAt(5));

            idResumido = letra0.toUpperCase();
            idResumido2 = letra1.toUpperCase();
            idResumido3 = letra2 + letra3;
            idResumido3 = idResumido3.toUpperCase();
            idResumido4 = letra4 + letra5;
            idResumido4 = idResumido4.toUpperCase();
        }catch (Exception e){
            e.printStackTrace();
        }


        // A null owner id has already thrown inside the try block, where the error was printed.
        // This guard then skips the counter write. A null post id is caught only here.
        if(mensagemParaFa.getId() != null && mensagemParaFa.getIdPostagem() != null) {
            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
            DatabaseReference quantidadeCurtir = firebase.child("votosQuemEOMelhor")
                    .child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(mensagemParaFa.getId())
                    .child(mensagemParaFa.getIdPostagem())
                    .child("qtdadeAmei2");
            // The local field moves by the delta from whatever it held before, never from the
            // server's value. It matches the stored count only if it started equal to it.
            setQtdadeAmei2(getQtdadeAmei2() + qtdCurtir);
            // ServerValue.increment makes the server add the delta to its current value.
            // Concurrent votes from several clients therefore add up instead of overwriting each
            // other.
            quantidadeCurtir.setValue(ServerValue.increment(qtdCurtir));
        }

    }

    /**
     * Moves qtdCurtir counts from qtdadeAmei to qtdadeAmei2. With +1 and stored counts of 5 and 3,
     * the result is qtdadeAmei 4 and qtdadeAmei2 4.
     */
    public void atualizarAmeiMudeiVoto(int qtdCurtir){

        String idDono = mensagemParaFa.getId();

        try {
            letra0 = String.valueOf(idDono.charAt(0));
            letra1 = String.valueOf(idDono.charAt(1));
            letra2 = String.valueOf(idDono.charAt(2));
            letra3 = String.valueOf(idDono.charAt(3));
            letra4 = String.valueOf(idDono.charAt(4));
            letra5 = String.valueOf(idDono.charAt(5));

            idResumido = letra0.toUpperCase();
            idResumido2 = letra1.toUpperCase();
            idResumido3 = letra2 + letra3;
            idResumido3 = idResumido3.toUpperCase();
            idResumido4 = letra4 + letra5;
            idResumido4 = idResumido4.toUpperCase();
        }catch (Exception e){
            e.printStackTrace();
        }

        if(mensagemParaFa.getId() != null && mensagemParaFa.getIdPostagem() != null) {

            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
            DatabaseReference quantidadeCurtir = firebase.child("votosQuemEOMelhor")
                    .child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(mensagemParaFa.getId())
                    .child(mensagemParaFa.getIdPostagem())
                    .child("qtdadeAmei2");
            setQtdadeAmei2(getQtdadeAmei2() + qtdCurtir);
            quantidadeCurtir.setValue(ServerValue.increment(qtdCurtir));

            // A second reference from the same root. Both counters are siblings under the post
            // node and differ only in the last key.
            DatabaseReference firebase2 = ConfiguracaoFirebase.getFirebase();
            DatabaseReference quantidadeCurtir2 = firebase2.child("votosQuemEOMelhor")
                    .child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(mensagemParaFa.getId())
                    .child(mensagemParaFa.getIdPostagem())
                    .child("qtdadeAmei");
            // The subtraction has no lower bound. Starting from 0 stored, this leaves -1.
            setQtdadeAmei(getQtdadeAmei() - qtdCurtir);
            // The negated delta turns the increment into a decrement. These are two separate
            // writes, not a single transaction.
            quantidadeCurtir2.setValue(ServerValue.increment(-qtdCurtir));


        }

    }

    /**
     * Adds qtdCurtir to qtdadeAmei, both the local field and the stored count. A negative value
     * lowers both.
     */
    public void atualizarCurti(int qtdCurtir) {

        String idDono = mensagemParaFa.getId();

        try {
            letra0 = String.valueOf(idDono.charAt(0));
            letra1 = String.valueOf(idDono.charAt(1));
            letra2 = String.valueOf(idDono.charAt(2));
            letra3 = String.valueOf(idDono.charAt(3));
            letra4 = String.valueOf(idDono.charAt(4));
            letra5 = String.valueOf(idDono.charAt(5));

            idResumido = letra0.toUpperCase();
            idResumido2 = letra1.toUpperCase();
            idResumido3 = letra2 + letra3;
            idResumido3 = idResumido3.toUpperCase();
            idResumido4 = letra4 + letra5;
            idResumido4 = idResumido4.toUpperCase();
        }catch (Exception e){
            e.printStackTrace();
        }


        if(mensagemParaFa.getId() != null && mensagemParaFa.getIdPostagem() != null) {
            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
            DatabaseReference quantidadeCurtir = firebase.child("votosQuemEOMelhor")
                    .child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(mensagemParaFa.getId())
                    .child(mensagemParaFa.getIdPostagem())
                    .child("qtdadeAmei");
            // Local copy first, then the server increment. The local result does not depend on
            // whether the server write succeeds.
            setQtdadeAmei(getQtdadeAmei() + qtdCurtir);
            quantidadeCurtir.setValue(ServerValue.increment(qtdCurtir));
        }

    }

    /**
     * Mirror of atualizarAmeiMudeiVoto: with +1, qtdadeAmei rises by 1 and qtdadeAmei2 falls by 1.
     * Starting from 2 and 0 stored, the result is 3 and -1.
     */
    public void atualizarCurtiMudeiVoto(int qtdCurtir){

        String idDono = mensagemParaFa.getId();

        try {
            letra0 = String.valueOf(idDono.charAt(0));
            letra1 = String.valueOf(idDono.charAt(1));
            letra2 = String.valueOf(idDono.charAt(2));
            letra3 = String.valueOf(idDono.charAt(3));
            letra4 = String.valueOf(idDono.charAt(4));
            letra5 = String.valueOf(idDono.charAt(5));

            idResumido = letra0.toUpperCase();
            idResumido2 = letra1.toUpperCase();
            idResumido3 = letra2 + letra3;
            idResumido3 = idResumido3.toUpperCase();
            idResumido4 = letra4 + letra5;
            idResumido4 = idResumido4.toUpperCase();
        }catch (Exception e){
            e.printStackTrace();
        }

        if(mensagemParaFa.getId() != null && mensagemParaFa.getIdPostagem() != null) {

            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
            DatabaseReference quantidadeCurtir = firebase.child("votosQuemEOMelhor")
                    .child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(mensagemParaFa.getId())
                    .child(mensagemParaFa.getIdPostagem())
                    .child("qtdadeAmei");
            // Raises the curti counter first; the amei counter is lowered in the second write
            // below.
            setQtdadeAmei(getQtdadeAmei() + qtdCurtir);
            quantidadeCurtir.setValue(ServerValue.increment(qtdCurtir));

            DatabaseReference firebase2 = ConfiguracaoFirebase.getFirebase();
            DatabaseReference quantidadeNcurtir = firebase2.child("votosQuemEOMelhor")
                    .child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(mensagemParaFa.getId())
                    .child(mensagemParaFa.getIdPostagem())
                    .child("qtdadeAmei2");
            // Same delta subtracted, so the total of the two counters stays unchanged after both
            // writes apply.
            setQtdadeAmei2(getQtdadeAmei2() - qtdCurtir);
            quantidadeNcurtir.setValue(ServerValue.increment(-qtdCurtir));

        }

    }

    /**
     * Returns the first segment as last computed by a save or update method, or as last set. It is
     * null before either has happened.
     */
    public String getIdResumido() {
        return idResumido;
    }

    public void setIdResumido(String idResumido) {
        this.idResumido = idResumido;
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

    public MensagemParaFa getMensagemParaFa() {
        return mensagemParaFa;
    }

    public void setMensagemParaFa(MensagemParaFa mensagemParaFa) {
        this.mensagemParaFa = mensagemParaFa;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * Local curti counter; it reflects only the deltas applied through this object and anything
     * passed to its setter.
     */
    public int getQtdadeAmei() {
        return qtdadeAmei;
    }

    public void setQtdadeAmei(int qtdadeAmei) {
        this.qtdadeAmei = qtdadeAmei;
    }

    /**
     * Local amei counter, kept the same way as qtdadeAmei.
     */
    public int getQtdadeAmei2() {
        return qtdadeAmei2;
    }

    public void setQtdadeAmei2(int qtdadeAmei2) {
        this.qtdadeAmei2 = qtdadeAmei2;
    }

    public int getComentariosPostagem() {
        return comentariosPostagem;
    }

    public void setComentariosPostagem(int comentariosPostagem) {
        this.comentariosPostagem = comentariosPostagem;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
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

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getChavMsg() {
        return chavMsg;
    }

    public void setChavMsg(String chavMsg) {
        this.chavMsg = chavMsg;
    }

    public String getTipoReacao(){
        return tipoReacao;
    }

    public void setTipoReacao (String tipoReacao){
        this.tipoReacao = tipoReacao;
    }

    public Usuario getMarcacoes() {
        return marcacoes;
    }

    public void setMarcacoes(Usuario marcacoes) {
        this.marcacoes = marcacoes;
    }

    public String getQtdMarcados() {
        return qtdMarcados;
    }

    public void setQtdMarcados(String qtdMarcados) {
        this.qtdMarcados = qtdMarcados;
    }

    public String getQtdCompartilhou() {
        return qtdCompartilhou;
    }

    public void setQtdCompartilhou(String qtdCompartilhou) {
        this.qtdCompartilhou = qtdCompartilhou;
    }

    /**
     * The value stored under "amei" when an amei save method runs.
     */
    public String getAmei() {
        return amei;
    }

    public void setAmei(String amei) {
        this.amei = amei;
    }

    /**
     * The value stored under "curti" when a curti save method runs.
     */
    public String getCurti() {
        return curti;
    }

    public void setCurti(String curti) {
        this.curti = curti;
    }

}
