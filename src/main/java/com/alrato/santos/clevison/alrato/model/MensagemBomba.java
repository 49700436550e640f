/*
 * Holds one message of this kind with sender and receiver data and writes it to Firebase Realtime
 * Database in two places: a received copy bucketed by id and a sent copy bucketed by idAmigo. Both
 * save methods build four path segments from the first six characters of their key, then store the
 * full object under that key and idMsgBomba. The methods are independent, so a caller that wants
 * both copies calls both and checks each boolean.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;

public class MensagemBomba implements Serializable {

    private String id;
    private String idAmigo;
    private String nome;

    private String email;
    private String msgBomba;
    private String dataMsgBomba;
    private String caminhoImagemBomba;
    private String idMsgBomba;
    private String status;
    private String idResumido;



    private String caminhoFoto;

    private Usuario dadosUsuario;


    /**
     * Stores the received copy under msgBombaRecebidas. Returns false without writing when id is
     * null or when building the path throws.
     */
    public boolean salvarMsgDeBomba() {

        if (getId() != null) {
            String caracteres = getId();

            try {

                // charAt throws StringIndexOutOfBoundsException for an id shorter than six
                // characters; the catch below turns that into a false result.
                String letra1 = String.valueOf(caracteres.charAt(0));
                String letra2 = String.valueOf(caracteres.charAt(1));
                String letra3 = String.valueOf(caracteres.charAt(2));
                String letra4 = String.valueOf(caracteres.charAt(3));
                String letra5 = String.valueOf(caracteres.charAt(4));
                String letra6 = String.valueOf(caracteres.charAt(5));


                // Variable names are reused: after these steps letra3 holds characters 2 and 3 and
                // letra4 holds characters 4 and 5, all upper-cased with the default locale. For
                // example, the id "abCd9zXY" gives the path A/B/CD/9Z/abCd9zXY/<idMsgBomba>.
                letra1 = letra1.toUpperCase();
                letra2 = letra2.toUpperCase();
                letra3 = letra3 + letra4;
                letra3 = letra3.toUpperCase();
                letra4 = letra5 + letra6;
                letra4 = letra4.toUpperCase();



                DatabaseReference firebaseUsuarioReceptor = ConfiguracaoFirebase.getFirebase();
                DatabaseReference msgRecebidaRef = firebaseUsuarioReceptor.child("msgBombaRecebidas")
                        .child(letra1)
                        .child(letra2)
                        .child(letra3)
                        .child(letra4)
                        .child(getId())
                        .child(getIdMsgBomba());
                // The whole object, including the nested dadosUsuario, replaces whatever is at
                // that key. idMsgBomba must be set before the call.
                msgRecebidaRef.setValue(this);

                // true only means the write was issued; setValue is asynchronous and its result is
                // not checked here.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return false;

    }

    /**
     * Uses the same bucketing as salvarMsgDeBomba, applied to idAmigo, and writes the sent copy
     * under msgBombaEnviadas. A null idAmigo, or one shorter than six characters, gives false with
     * nothing written.
     */
    public boolean salvarMsgDeBombaEnviadas() {

        if (getIdAmigo() != null) {
            String caracteres = getIdAmigo();
            try {

                String letra1 = String.valueOf(caracteres.charAt(0));
                String letra2 = String.valueOf(caracteres.charAt(1));
                String letra3 = String.valueOf(caracteres.charAt(2));
                String letra4 = String.valueOf(caracteres.charAt(3));
                String letra5 = String.valueOf(caracteres.charAt(4));
                String letra6 = String.valueOf(caracteres.charAt(5));


                letra1 = letra1.toUpperCase();
                letra2 = letra2.toUpperCase();
                letra3 = letra3 + letra4;
                letra3 = letra3.toUpperCase();
                letra4 = letra5 + letra6;
                letra4 = letra4.toUpperCase();


                DatabaseReference firebaseUsuarioRemetente = ConfiguracaoFirebase.getFirebase();
                DatabaseReference msgEnviadaRef = firebaseUsuarioRemetente.child("msgBombaEnviadas")
                        .child(letra1)
                        .child(letra2)
                        .child(letra3)
                        .child(letra4)
                        .child(getIdAmigo())
                        .child(getIdMsgBomba());
                // When both save methods are called without changing any fields in between, the
                // two copies hold identical data.
                msgEnviadaRef.setValue(this);

                // As above, true only means the write was issued.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return false;

    }

    public String getIdResumido() {
        return idResumido;
    }

    public void setIdResumido(String idResumido) {
        this.idResumido = idResumido;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Usuario getDadosUsuario() {
        return dadosUsuario;
    }

    public void setDadosUsuario(Usuario dadosUsuario) {
        this.dadosUsuario = dadosUsuario;
    }

    public String getCaminhoImagemBomba() {
        return caminhoImagemBomba;
    }

    public void setCaminhoImagemBomba(String caminhoImagemBomba) {
        this.caminhoImagemBomba = caminhoImagemBomba;
    }

    public String getIdMsgBomba() {
        return idMsgBomba;
    }

    public void setIdMsgBomba(String idMsgBomba) {
        this.idMsgBomba = idMsgBomba;
    }

    public String getIdAmigo() {
        return idAmigo;
    }

    public void setIdAmigo(String idAmigo) {
        this.idAmigo = idAmigo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMsgBomba() {
        return msgBomba;
    }

    public void setMsgBomba(String msgBomba) {
        this.msgBomba = msgBomba;
    }

    public String getDataMsgBomba() {
        return dataMsgBomba;
    }

    public void setDataMsgBomba(String dataMsgBomba) {
        this.dataMsgBomba = dataMsgBomba;
    }




}
