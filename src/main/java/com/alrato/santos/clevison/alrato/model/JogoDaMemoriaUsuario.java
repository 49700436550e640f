/*
 * Holds one memory-game entry together with its owner's display data and stores it in Firebase
 * Realtime Database. Callers fill the fields through the setters, then call salvarJogoMemoria,
 * which writes the whole object under the signed-in user's node, keyed by idJogoMemoria. Firebase
 * maps the object through its getter and setter pairs, so each pair becomes a stored child.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;

import java.io.Serializable;
import java.util.List;

public class JogoDaMemoriaUsuario implements Serializable {

    private String idJogoMemoria;
    private String dataCadastroJogo;
    private String descricaoJogoMemoria;
    private List<String> fotosJogoMemoria;
    private String idU;
    private String nome;
    private String caminhoFoto;

    private Usuario dadosUsuario;

    /**
     * Writes this object to meus_Jogos_Memoria/<signed-in user id>/<idJogoMemoria>. idJogoMemoria
     * must be set before the call, and the owner segment comes from UsuarioFirebase rather than
     * from idU.
     */
    public void salvarJogoMemoria() {

        String idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference jogoMemoriaRef = firebaseRef.child("meus_Jogos_Memoria")
                .child(idUsuarioLogado)
                .child(getIdJogoMemoria());

        // setValue replaces whatever was at that key with every getter-exposed property, including
        // the nested dadosUsuario. The returned task is not observed, so a failed write is not
        // reported to the caller.
        jogoMemoriaRef.setValue(this);



    }


    public String getDataCadastroJogo() {
        return dataCadastroJogo;
    }

    public void setDataCadastroJogo(String dataCadastroJogo) {
        this.dataCadastroJogo = dataCadastroJogo;
    }

    public String getIdJogoMemoria() {
        return idJogoMemoria;
    }

    public void setIdJogoMemoria(String idJogoMemoria) {
        this.idJogoMemoria = idJogoMemoria;
    }

    public String getDescricaoJogoMemoria() {
        return descricaoJogoMemoria;
    }

    public void setDescricaoJogoMemoria(String descricaoJogoMemoria) {
        this.descricaoJogoMemoria = descricaoJogoMemoria;
    }

    public List<String> getFotosJogoMemoria() {
        return fotosJogoMemoria;
    }

    public void setFotosJogoMemoria(List<String> fotosJogoMemoria) {
        this.fotosJogoMemoria = fotosJogoMemoria;
    }

    public String getIdU() { return idU; }

    public void setIdU(String idU) { this.idU = idU; }

    public String getNome() { return nome; }

    public void setNome(String nome) { this.nome = nome; }

    public String getCaminhoFoto() { return caminhoFoto; }

    public void setCaminhoFoto(String caminhoFoto) { this.caminhoFoto = caminhoFoto; }

    public Usuario getDadosUsuario() {
        return dadosUsuario;
    }

    public void setDadosUsuario(Usuario dadosUsuario) {
        this.dadosUsuario = dadosUsuario;
    }
}
