/*
 * Records and undoes a like on a user's profile in the Firebase Realtime Database, and keeps that
 * profile's like counter. The profile owner's id (id) and the liking Usuario (usuario) must both
 * be set before saving or removing, because together they form the path
 * curtidasNoMeuPerfil/<id>/<usuario id>. The counter methods change gostaramDoPerfil locally and
 * send a server-side increment to usuarios/<id>/gostaramDoPerfil. The local copy matches the
 * server only if it started from the stored value.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.HashMap;

public class CurtidasNoMeuPerfil implements Serializable{
    private String id;
    private String email;
    private String nomeUsuario, caminhoFoto;
    public Usuario usuario;
    /**
     * Local copy of the like count; it starts at 0 and changes only through the two counter
     * methods or its setter.
     */
    public int gostaramDoPerfil = 0;//quantidade de likes
    private String chavMsg;

    public void salvarCurtidaPerfil(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        HashMap<String, Object> curtidasMeuPerfil = new HashMap<>();

        // Only these four fields of usuario are stored, so the like entry holds the liker's name,
        // id, email and photo path rather than this whole object.
        curtidasMeuPerfil.put("nomeUsuario", usuario.getNome());
        curtidasMeuPerfil.put("id", usuario.getId());
        curtidasMeuPerfil.put("email", usuario.getEmail());
        curtidasMeuPerfil.put("caminhoFoto", usuario.getCaminhoFoto());

        DatabaseReference firebaseRef = firebase.child("curtidasNoMeuPerfil")
                .child(getId())
                .child(usuario.getId());
        // There is one entry per liker per profile, so liking twice overwrites the same node
        // instead of adding a second one.
        firebaseRef.setValue(curtidasMeuPerfil);

    }

    public String gerarPushKey(){
        // push() on the root only builds a reference with a new unique key and writes nothing; the
        // key is kept in chavMsg and also returned.
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return  chavMsg;
    }

    //Atualiza a quantidade de likes
    public void atualizarQdadeAmada(int totalGostaram) {
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference gostaramRef = firebaseRef.child("usuarios")
                .child(getId())
                .child("gostaramDoPerfil");

        // Example: with the stored count at 5, passing 1 leaves 6, because the server adds it to
        // the stored count.
        setGostaramDoPerfil(getGostaramDoPerfil() + totalGostaram);

        // ServerValue.increment is applied on the server, so likes sent at the same time from
        // other clients add up instead of overwriting each other.
        gostaramRef.setValue( ServerValue.increment(totalGostaram) );
    }
    //Atualizar o numero de vezes em que o perfil foi curtido
    public void atualizarDiscurtir(int totalGostaram) {
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference gostaramRef = firebaseRef.child("usuarios")
                .child(getId())
                .child("gostaramDoPerfil");

        // Same arithmetic as atualizarQdadeAmada, and the caller supplies the sign. Passing -1
        // when the stored count is 5 leaves 4, because the server adds it to the stored count.
        setGostaramDoPerfil(getGostaramDoPerfil() + totalGostaram);

        gostaramRef.setValue( ServerValue.increment(totalGostaram) );
    }

    //Remover a curtida do usuario neste perfil
    public void removerCurtidaPerfil() {
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        DatabaseReference curtida = firebase.child("curtidasNoMeuPerfil")
                .child(getId())
                .child( usuario.getId() );

        // Removes only this liker's entry; the counter is left alone and needs a separate
        // atualizarDiscurtir call.
        curtida.removeValue();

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

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public int getGostaramDoPerfil() {
        return gostaramDoPerfil;
    }

    public void setGostaramDoPerfil(int gostaramDoPerfil) {
        this.gostaramDoPerfil = gostaramDoPerfil;
    }
}
