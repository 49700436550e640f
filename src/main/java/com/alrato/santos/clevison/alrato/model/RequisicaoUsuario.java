/*
 * Represents a taxi request with passenger, driver, destination and status, stored in the Firebase
 * Realtime Database under requisicoesTaxi and keyed by its own id. salvarDadosRequisicao creates
 * that id and writes the whole object. atualizarRequisicao, atualizarLocalizacaoDoMotorista and
 * setStatusDaRequisicao then change parts of the same node. These three need idRequisaoUsuario
 * already set, either by that save or by a setter on loaded data.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.util.HashMap;
import java.util.Map;

public class RequisicaoUsuario {


    /**
     * Values meant for statusRequisaoUsuario; nothing in this class checks that a status is one of
     * them or that changes follow an order.
     */
    public static final String STATUS_AGUARDANDO = "aguardando";
    public static final String STATUS_A_CAMINHO= "acaminho";
    public static final String STATUS_VIAGEM = "viagem";
    public static final String STATUS_FINALIZADA = "finalizada";
    public static final String STATUS_ENCERRADA= "encerrada";
    public static final String STATUS_CANCELADA= "cancelada";


    private String idRequisaoUsuario;
    private Usuario  passageiroRequisaoUsuario;
    private Usuario  motoristaRequisaoUsuario;
    private DestinoUsuario  destinoRequisaoUsuario;
    private String statusRequisaoUsuario;

    public void salvarDadosRequisicao(){

        DatabaseReference taxiRequisicao = ConfiguracaoFirebase.getFirebase().child("requisicoesTaxi");
        //código único da requisição, usado como chave para salvar e carregar os dados dela
        String idRequisicao = taxiRequisicao.push().getKey();
        // A new key is made on every call, so saving the same object twice stores two separate
        // requests; the id is set before setValue so the stored node carries its own key.
        setIdRequisaoUsuario( idRequisicao );

        //Salvando requisição
        taxiRequisicao.child(getIdRequisaoUsuario()).setValue(this);

    }
    public void atualizarRequisicao(){

        DatabaseReference taxiRequisitacao = ConfiguracaoFirebase.getFirebase().child("requisicoesTaxi")
                .child(getIdRequisaoUsuario());
        Map objeto = new HashMap();
        // Only the driver and status children are replaced; the passenger and destination stored
        // earlier stay as they are.
        objeto.put("motoristaRequisaoUsuario", getMotoristaRequisaoUsuario() );
        objeto.put("statusRequisaoUsuario",getStatusRequisaoUsuario());

        taxiRequisitacao.updateChildren(objeto);
    }

    public void atualizarLocalizacaoDoMotorista(){

        DatabaseReference taxiRequisitacaoMotorista = ConfiguracaoFirebase.getFirebase()
                .child("requisicoesTaxi")
                .child(getIdRequisaoUsuario())
                .child("motoristaRequisaoUsuario");

        Map objeto = new HashMap();
        // getMotoristaRequisaoUsuario must not be null here, or this line throws a
        // NullPointerException; only these two coordinate keys under the driver node are written.
        objeto.put("Minhalatitude", getMotoristaRequisaoUsuario().getMinhalatitude());
        objeto.put("Minhalongitude",getMotoristaRequisaoUsuario().getMinhalongitude());

        taxiRequisitacaoMotorista.updateChildren(objeto);
    }
    public void setStatusDaRequisicao(){
        DatabaseReference statusRequisicao = ConfiguracaoFirebase.getFirebase().child("requisicoesTaxi")
                .child(getIdRequisaoUsuario());

        Map objeto = new HashMap();
        // Same node as atualizarRequisicao, but only the status is written, so whatever driver is
        // stored is kept.
        objeto.put("statusRequisaoUsuario",getStatusRequisaoUsuario());

        statusRequisicao.updateChildren(objeto);

    }

    public void setIdRequisaoUsuario(String idRequisaoUsuario) {
        this.idRequisaoUsuario = idRequisaoUsuario;
    }

    public String getStatusRequisaoUsuario() {
        return statusRequisaoUsuario;
    }

    public void setStatusRequisaoUsuario(String statusRequisaoUsuario) {
        this.statusRequisaoUsuario = statusRequisaoUsuario;
    }

    public String getIdRequisaoUsuario() {
        return idRequisaoUsuario;
    }

    public Usuario getPassageiroRequisaoUsuario() {
        return passageiroRequisaoUsuario;
    }

    public void setPassageiroRequisaoUsuario(Usuario passageiroRequisaoUsuario) {
        this.passageiroRequisaoUsuario = passageiroRequisaoUsuario;
    }

    public Usuario getMotoristaRequisaoUsuario() {
        return motoristaRequisaoUsuario;
    }

    public void setMotoristaRequisaoUsuario(Usuario motoristaRequisaoUsuario) {
        this.motoristaRequisaoUsuario = motoristaRequisaoUsuario;
    }

    public DestinoUsuario getDestinoRequisaoUsuario() {
        return destinoRequisaoUsuario;
    }

    public void setDestinoRequisaoUsuario(DestinoUsuario destinoRequisaoUsuario) {
        this.destinoRequisaoUsuario = destinoRequisaoUsuario;
    }
}
