/*
 * Static helpers built on the signed-in FirebaseUser, which they obtain from the FirebaseAuth
 * shared by ConfiguracaoFirebase. Each method calls getUsuarioAtual and dereferences the result.
 * FirebaseAuth.getCurrentUser returns null when nobody is signed in, so every method except
 * getUsuarioAtual itself throws NullPointerException in that state.
 */
package com.alrato.santos.clevison.alrato.helper;

import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class UsuarioFirebase {

    // id do usuario logado (uid do FirebaseAuth)
    public static String getIdentificadorUsuario(){
        return getUsuarioAtual().getUid();
    }

    // id usado nas conversas: o e-mail do usuario logado em Base64
    public static String getIdentificadorUsuarioConversas(){
        // The encoding is deterministic, so the same e-mail always yields the same conversation
        // key.
        return Base64Custom.codificarBase64(getUsuarioAtual().getEmail());
    }

    public static FirebaseUser getUsuarioAtual(){
        FirebaseAuth usuario = ConfiguracaoFirebase.getFirebaseAutenticacao();
        return usuario.getCurrentUser();
    }

    public static void atualizarNomeUsuario(String nome){
        FirebaseUser user = getUsuarioAtual();
        UserProfileChangeRequest profile = new UserProfileChangeRequest
                .Builder()
                .setDisplayName( nome )
                .build();
        // updateProfile runs asynchronously and the returned Task is not observed, so the caller
        // gets no signal of completion or failure.
        user.updateProfile( profile );
    }

    public static void atualizarFotoUsuario(Uri url){
        FirebaseUser user = getUsuarioAtual();
        UserProfileChangeRequest profile = new UserProfileChangeRequest
                .Builder()
                .setPhotoUri( url )
                .build();
        user.updateProfile( profile );
    }

    // dados do usuario logado, montados a partir do FirebaseAuth
    public static Usuario getDadosUsuarioLogado(){
        FirebaseUser firebaseUser = getUsuarioAtual();

        Usuario usuario = new Usuario();
        usuario.setId( firebaseUser.getUid() );
        usuario.setEmail( firebaseUser.getEmail() );
        usuario.setNome( firebaseUser.getDisplayName() );
        // Photo path stays unset when the profile has no photo URL, while the display name is
        // copied as is and may be null.
        if( firebaseUser.getPhotoUrl() != null ){
            usuario.setCaminhoFoto( firebaseUser.getPhotoUrl().toString() );
        }
        return usuario;
    }
}
