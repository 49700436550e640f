package com.alrato.santos.clevison.alrato.helper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class ConfiguracaoFirebase {

    private static DatabaseReference referenciaFirebase;
    private static FirebaseAuth referenciaAutenticacao;
    private static StorageReference referenciaStorage;

    // retorna a referencia (raiz) do database
    public static DatabaseReference getFirebase(){
        if( referenciaFirebase == null ){
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            // Os dados offline só podem ser ativados antes do primeiro uso do database
            database.setPersistenceEnabled(true);
            referenciaFirebase = database.getReference();
        }
        return referenciaFirebase;
    }

    // retorna a instancia do FirebaseAuth
    public static FirebaseAuth getFirebaseAutenticacao(){
        if( referenciaAutenticacao == null ){
            referenciaAutenticacao = FirebaseAuth.getInstance();
        }
        return referenciaAutenticacao;
    }

    // retorna a referencia (raiz) do storage
    public static StorageReference getFirebaseStorage(){
        if( referenciaStorage == null ){
            referenciaStorage = FirebaseStorage.getInstance().getReference();
        }
        return referenciaStorage;
    }
}
