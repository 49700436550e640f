/*
 * Saves a user's address to the Firebase Realtime Database and copies parts of it into other
 * nodes. salvarEnderecoUsuario stores the whole object under enderecoUsuarioEntProd, and
 * dadosUsuario merges the full address into the user's node under usuarios. The two update methods
 * write country, state and city as delivery fields, plus neighbourhood in one case and id in the
 * other. They then index the user under cidadeUsuarios by country, state and city. Every path is
 * keyed by idUsuarioEnderecoUsuario, so it must be set before any call, and no method waits for or
 * reports the result of its asynchronous writes.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DadosEnderecoUsuario implements Serializable{
    /**
     * Profile data of the address owner; atualizarDadosUsuarioCidade stores it in the city index
     * as dadosAmigoConvite.
     */
    private Usuario dadosUsuario;
    /**
     * Every address part is a plain string, and none is checked or formatted in this class.
     */
    private String nomeUsuarioEnderecoUsuario,
    complementoEnderecoUsuario,
    PaisEnderecoUsuario,
    idUsuarioEnderecoUsuario,
    RuaEnderecoUsuario,
    NumeroEnderecoUsuario,
    BairroEnderecoUsuario,
    CidadeEnderecoUsuario,
    EstadoEnderecoUsuario,
    CEPEnderecoUsuario;

    public void salvarEnderecoUsuario(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference usuarioRef = firebase.child("enderecoUsuarioEntProd")
                .child( getIdUsuarioEnderecoUsuario() );
        // setValue(this) serializes the object through its getters and replaces the whole node at
        // enderecoUsuarioEntProd/<id>, so a value saved earlier does not survive where a field is
        // now null.
        usuarioRef.setValue(this);//Salvar
    }

    public void dadosUsuario(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        DatabaseReference usuarioRef = firebase.child("usuarios")
                .child( getIdUsuarioEnderecoUsuario() );
        // Writes the address fields into the user's own node under usuarios, under the same keys a
        // whole-object write would use. updateChildren leaves the other children stored there.
        Map<String, Object> objeto = new HashMap<>();
        objeto.put("/dadosUsuario", getDadosUsuario() );
        objeto.put("/nomeUsuarioEnderecoUsuario", getNomeUsuarioEnderecoUsuario() );
        objeto.put("/complementoEnderecoUsuario", getComplementoEnderecoUsuario() );
        objeto.put("/paisEnderecoUsuario", getPaisEnderecoUsuario() );
        objeto.put("/idUsuarioEnderecoUsuario", getIdUsuarioEnderecoUsuario() );
        objeto.put("/ruaEnderecoUsuario", getRuaEnderecoUsuario() );
        objeto.put("/numeroEnderecoUsuario", getNumeroEnderecoUsuario() );
        objeto.put("/bairroEnderecoUsuario", getBairroEnderecoUsuario() );
        objeto.put("/cidadeEnderecoUsuario", getCidadeEnderecoUsuario() );
        objeto.put("/estadoEnderecoUsuario", getEstadoEnderecoUsuario() );
        objeto.put("/cependerecoUsuario", getCEPEnderecoUsuario() );
        usuarioRef.updateChildren(objeto);//Salvar
    }

    public void atualizar_EnderecoUsuario(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        DatabaseReference usuarioRef = firebase.child("usuarios")
                .child( getIdUsuarioEnderecoUsuario() );

        Map<String, Object> objeto = new HashMap<>();
        // Calling toString() on each value means a null city, neighbourhood, state or country
        // throws NullPointerException here, before updateChildren sends anything.
        objeto.put("/cidadeEntregaProduto", getCidadeEnderecoUsuario().toString() );
        objeto.put("/bairroEntregaProduto", getBairroEnderecoUsuario().toString() );
        objeto.put("/estadoEntregaProduto", getEstadoEnderecoUsuario().toString() );
        objeto.put("/paisEntregaProduto", getPaisEnderecoUsuario().toString() );
        // Only these four delivery keys change; the other children of usuarios/<id> stay as they
        // are.
        usuarioRef.updateChildren(objeto);

        // Runs after the user-node update is queued, so the city index is written with the same
        // country, state and city.
        atualizarDadosUsuarioCidade();
    }

    public void atualizarDadosUsuarioCidade(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        // Example: country BR, state SP, city Campinas and id u1 give
        // cidadeUsuarios/BR/SP/Campinas/u1. After a move to another city, this code writes a new
        // entry and does not remove the one under the old city.
        DatabaseReference usuarioRef = firebase.child("cidadeUsuarios")
                .child( getPaisEnderecoUsuario() )
                .child( getEstadoEnderecoUsuario() )
                .child( getCidadeEnderecoUsuario() )
                .child( getIdUsuarioEnderecoUsuario() );

        Map<String, Object> objeto = new HashMap<>();
        // Only dadosAmigoConvite is merged, so any other children already under this user's city
        // entry stay.
        objeto.put("/dadosAmigoConvite", getDadosUsuario() );
        usuarioRef.updateChildren(objeto);
    }

    public void atualizar_Pais_Estado_Cidade(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        DatabaseReference usuarioRef = firebase.child("usuarios")
                .child( getIdUsuarioEnderecoUsuario() );

        Map<String, Object> objeto = new HashMap<>();
        // Unlike atualizar_EnderecoUsuario, this also writes the id into the user node and leaves
        // bairroEntregaProduto out; the same toString() null rule applies.
        objeto.put("/id", getIdUsuarioEnderecoUsuario().toString() );
        objeto.put("/cidadeEntregaProduto", getCidadeEnderecoUsuario().toString() );
        objeto.put("/estadoEntregaProduto", getEstadoEnderecoUsuario().toString() );
        objeto.put("/paisEntregaProduto", getPaisEnderecoUsuario().toString() );
        usuarioRef.updateChildren(objeto);

        // Same order as atualizar_EnderecoUsuario: the user node first, then the city index.
        atualizarDadosUsuarioCidade();
    }

    //###############################################GETS-SETS####################################################################
    public Usuario getDadosUsuario() {
        return dadosUsuario;
    }
    public void setDadosUsuario(Usuario dadosUsuario) {
        this.dadosUsuario = dadosUsuario;
    }

    public String getNomeUsuarioEnderecoUsuario() {
        return nomeUsuarioEnderecoUsuario;
    }
    public void setNomeUsuarioEnderecoUsuario(String nomeUsuarioEnderecoUsuario) {
        this.nomeUsuarioEnderecoUsuario = nomeUsuarioEnderecoUsuario;
    }

    public String getComplementoEnderecoUsuario() {
        return complementoEnderecoUsuario;
    }
    public void setComplementoEnderecoUsuario(String complementoEnderecoUsuario) {
        this.complementoEnderecoUsuario = complementoEnderecoUsuario;
    }

    public String getPaisEnderecoUsuario() {
        return PaisEnderecoUsuario;
    }
    public void setPaisEnderecoUsuario(String paisEnderecoUsuario) {
        PaisEnderecoUsuario = paisEnderecoUsuario;
    }

    public String getIdUsuarioEnderecoUsuario() {
        return idUsuarioEnderecoUsuario;
    }
    public void setIdUsuarioEnderecoUsuario(String idUsuarioEnderecoUsuario) {
        this.idUsuarioEnderecoUsuario = idUsuarioEnderecoUsuario;
    }

    public String getRuaEnderecoUsuario() {
        return RuaEnderecoUsuario;
    }
    public void setRuaEnderecoUsuario(String ruaEnderecoUsuario) {
        RuaEnderecoUsuario = ruaEnderecoUsuario;
    }

    public String getNumeroEnderecoUsuario() {
        return NumeroEnderecoUsuario;
    }
    public void setNumeroEnderecoUsuario(String numeroEnderecoUsuario) {
        NumeroEnderecoUsuario = numeroEnderecoUsuario;
    }

    public String getBairroEnderecoUsuario() {
        return BairroEnderecoUsuario;
    }
    public void setBairroEnderecoUsuario(String bairroEnderecoUsuario) {
        BairroEnderecoUsuario = bairroEnderecoUsuario;
    }

    public String getCidadeEnderecoUsuario() {
        return CidadeEnderecoUsuario;
    }
    public void setCidadeEnderecoUsuario(String cidadeEnderecoUsuario) {
        CidadeEnderecoUsuario = cidadeEnderecoUsuario;
    }

    public String getEstadoEnderecoUsuario() {
        return EstadoEnderecoUsuario;
    }
    public void setEstadoEnderecoUsuario(String estadoEnderecoUsuario) {
        EstadoEnderecoUsuario = estadoEnderecoUsuario;
    }

    public String getCEPEnderecoUsuario() {
        return CEPEnderecoUsuario;
    }
    public void setCEPEnderecoUsuario(String CEPEnderecoUsuario) {
        this.CEPEnderecoUsuario = CEPEnderecoUsuario;
    }
}
