/*
 * Models a testimonial exchanged with a friend and keeps copies of it in three Firebase Realtime
 * Database trees. salvarDepoimentoMeuMiguxo writes the object under DepoimentoAvaliacaoMeuMiguxo
 * and then calls salvarEnvieiDepoimentoMeuMiguxo to write it again under
 * DepoimentoMeusAvaliacaoMeuMiguxo with one extra id level. aceitarDepoimento writes it under
 * DepoimentoMeuMiguxo, keyed by the logged-in user, and miguxoALterarDepoimento and
 * miguxoRemoverDepoimento later edit or delete nodes in that tree. Every path starts with four
 * bucket levels, either read from the idResumido fields or computed from the first six characters
 * of a user id.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;

import java.util.HashMap;
import java.util.Map;

public class DepoimentosDoMeuMiguxo {
    private String idDepoimentoMeuMiguxo;
    private String idMeuMiguxoDepoimentoMeuMiguxo; //NESTE CASO, É O AMIGO UTILIZADO PARA SALVAR A AVALIAÇÃO E NÃOÉ O MEU
    /**
     * Used only in the DepoimentoMeusAvaliacaoMeuMiguxo path, as the level between the friend id
     * and the testimonial id.
     */
    private String idMeuIdDepoimentoMeuMiguxo;
    private String nomeUsuario;
    private String depoimentoMeuMiguxo;
    private String dataDeCadastroDepoimentoMeuMiguxo;
    private String statusMeuMiguxo;
    private String corDaMsg;
    private String tamFonteDaMsg;
    private String qualEstiloFonteDaMsg;
    private String queCorEscolhi;
    private String eNegrito;
    private String eItalico;
    private String eSubrinhado;
    private String qEfeitoAnimado;
    /**
     * aceitarDepoimento overwrites this with the logged-in user, and setValue(this) stores it
     * along with the other properties.
     */
    public Usuario usuario;
    private String caminhoFoto;
    private String caminhoImagemDepoimento;
    /**
     * The four bucket levels, in path order idResumido, 2, 3, 4. They must be set before any save,
     * edit or miguxoRemoverDepoimento call, since those methods read them rather than compute
     * them.
     */
    private String idResumido, idResumido2, idResumido3, idResumido4;
    private String tResposta;
    private String email;

    /**
     * The guard checks only the friend id and the testimonial id. The four bucket fields are used
     * as they are.
     */
    public void miguxoRemoverDepoimento() {
        if (getIdMeuMiguxoDepoimentoMeuMiguxo() != null && getIdDepoimentoMeuMiguxo() != null) {
            DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase()
                    .child("DepoimentoMeuMiguxo")
                    .child(getIdResumido())
                    .child(getIdResumido2())
                    .child(getIdResumido3())
                    .child(getIdResumido4())
                    .child(getIdMeuMiguxoDepoimentoMeuMiguxo())
                    .child(getIdDepoimentoMeuMiguxo());
            // The delete is sent without a completion listener, so a failure is not reported back
            // here.
            firebaseRef.removeValue();
        }
    }

    /**
     * Returns true once both writes are queued, whatever their outcome. The written node holds
     * every property of this object, including the bucket fields.
     */
    public boolean salvarDepoimentoMeuMiguxo() {
        //lado miguxado = é o amigo utilizado para salvar a avaliação e não é o meu
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        DatabaseReference meuDepoimentoMeuMiguxo = firebaseRef.child("DepoimentoAvaliacaoMeuMiguxo")
                .child(getIdResumido())
                .child(getIdResumido2())
                .child(getIdResumido3())
                .child(getIdResumido4())
                .child(getIdMeuMiguxoDepoimentoMeuMiguxo())
                .child(getIdDepoimentoMeuMiguxo());
        meuDepoimentoMeuMiguxo.setValue(this);
        // Writes the sender-side copy right after the friend-side one.
        // miguxoRemoverDepoimentoAvaliacao removes both copies in the same order.
        salvarEnvieiDepoimentoMeuMiguxo();

        return true;
    }

    public boolean salvarEnvieiDepoimentoMeuMiguxo() {
        //lado meu = itenspor mim postado
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // This path has one level more than the one in salvarDepoimentoMeuMiguxo: the id in
        // idMeuIdDepoimentoMeuMiguxo sits between the friend id and the testimonial id.
        // miguxoRemoverDepoimentoMiAvaliacao deletes a node of this same shape.
        DatabaseReference meuDepoimentoMeuMiguxo  = firebaseRef.child("DepoimentoMeusAvaliacaoMeuMiguxo")
                .child(getIdResumido())
                .child(getIdResumido2())
                .child(getIdResumido3())
                .child(getIdResumido4())
                .child(getIdMeuMiguxoDepoimentoMeuMiguxo())
                .child(getIdMeuIdDepoimentoMeuMiguxo())
                .child(getIdDepoimentoMeuMiguxo());
        meuDepoimentoMeuMiguxo.setValue(this);
        return true;
    }

    public boolean aceitarDepoimento(){
        // If the logged-in user has no id, nothing is written, but the method still returns true.
        usuario = UsuarioFirebase.getDadosUsuarioLogado();
        if(usuario.getId() != null){

            String idBaseEmail = usuario.getId();

            //ID do usuário para separar os depoimentos em regioes
            try {
                // An id shorter than six characters makes charAt throw here. The catch below then
                // swallows it and nothing is stored.
                String id0 = String.valueOf(idBaseEmail.charAt(0));
                String id1 = String.valueOf(idBaseEmail.charAt(1));
                String id2 = String.valueOf(idBaseEmail.charAt(2));
                String id3 = String.valueOf(idBaseEmail.charAt(3));
                String id4 = String.valueOf(idBaseEmail.charAt(4));
                String id5 = String.valueOf(idBaseEmail.charAt(5));

                // Buckets are char 0, char 1, chars 2 to 3 and chars 4 to 5, each uppercased. For
                // example, the id "abcdef12" gives A / B / CD / EF.
                String id0up = id0.toUpperCase();
                String id1up = id1.toUpperCase();
                String id23up = (id2 + id3).toUpperCase();
                String id45up = (id4 + id5).toUpperCase();


                DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                // Keyed by the logged-in user's own id, not by idMeuMiguxoDepoimentoMeuMiguxo.
                // miguxoALterarDepoimento and miguxoRemoverDepoimento reach this node only when
                // that field holds this user id and the idResumido fields hold the same four
                // buckets.
                DatabaseReference depoimentoRef = firebaseRef.child("DepoimentoMeuMiguxo")
                        .child(id0up)
                        .child(id1up)
                        .child(id23up)
                        .child(id45up)
                        .child(usuario.getId())
                        .child(getIdDepoimentoMeuMiguxo());
                depoimentoRef.setValue(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Sends one multi-path update, so only the text and status leaves change and the other stored
     * properties stay as they are. The paths come from the idResumido fields, not from a fresh
     * bucket computation.
     */
    public void miguxoALterarDepoimento() {

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        Map hashMapMeusDepoimentoAltM = new HashMap();

        //MODIFICAR DADOS DO DEPOIMENTO MEU MIGUXO
        hashMapMeusDepoimentoAltM.put("/DepoimentoMeuMiguxo/" + getIdResumido() + "/" +
                        getIdResumido2() + "/" + getIdResumido3() + "/" + getIdResumido4() + "/" +
                        getIdMeuMiguxoDepoimentoMeuMiguxo() +
                        "/" + getIdDepoimentoMeuMiguxo() + "/depoimentoMeuMiguxo"
                , getDepoimentoMeuMiguxo() );
        // Same node as the entry above, targeting the status leaf instead of the text.
        hashMapMeusDepoimentoAltM.put("/DepoimentoMeuMiguxo/" + getIdResumido() + "/" +
                getIdResumido2() + "/" + getIdResumido3() + "/" + getIdResumido4() + "/" +
                getIdMeuMiguxoDepoimentoMeuMiguxo() +
                "/" + getIdDepoimentoMeuMiguxo() + "/statusMeuMiguxo"
                , getStatusMeuMiguxo() );

        //efetiva atualização no banco de dados
        firebaseRef.updateChildren(hashMapMeusDepoimentoAltM);
    }

    /**
     * Computes the buckets from the friend id instead of reading the idResumido fields, so the
     * friend id and the testimonial id are enough to find the friend-side copy written by
     * salvarDepoimentoMeuMiguxo. The two paths match only if the idResumido values were those same
     * buckets when the copy was saved.
     */
    public void miguxoRemoverDepoimentoAvaliacao() {
        if (getIdMeuMiguxoDepoimentoMeuMiguxo() != null) {

            String idMiguxoParaSalvar = getIdMeuMiguxoDepoimentoMeuMiguxo(); //id do miguxo

            //realiza a separação dos valores do Id do miguxo
            try {
                String id0 = String.valueOf(idMiguxoParaSalvar.charAt(0));
                String id1 = String.valueOf(idMiguxoParaSalvar.charAt(1));
                String id2 = String.valueOf(idMiguxoParaSalvar.charAt(2));
                String id3 = String.valueOf(idMiguxoParaSalvar.charAt(3));
                String id4 = String.valueOf(idMiguxoParaSalvar.charAt(4));
                String id5 = String.valueOf(idMiguxoParaSalvar.charAt(5));

                String id0up = id0.toUpperCase();
                String id1up = id1.toUpperCase();
                String id23up = (id2 + id3).toUpperCase();
                String id45up = (id4 + id5).toUpperCase();

                DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase()
                        .child("DepoimentoAvaliacaoMeuMiguxo")
                        .child(id0up)
                        .child(id1up)
                        .child(id23up)
                        .child(id45up)
                        .child(getIdMeuMiguxoDepoimentoMeuMiguxo())
                        .child(getIdDepoimentoMeuMiguxo());

                // Deletion and the follow-on call run only when the testimonial id is also set.
                if (getIdMeuMiguxoDepoimentoMeuMiguxo() != null &&
                        getIdDepoimentoMeuMiguxo() != null &&
                        id0up != null &&
                        id1up != null &&
                        id23up != null &&
                        id45up != null) {
                    firebaseRef.removeValue();
                    // Also removes the sender-side copy. That method computes the buckets again
                    // and additionally needs idMeuIdDepoimentoMeuMiguxo.
                    miguxoRemoverDepoimentoMiAvaliacao();
                }

            } catch (Exception e) {
                // A short friend id or any other error is only printed, so neither copy is
                // removed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes the node written by salvarEnvieiDepoimentoMeuMiguxo, with its buckets computed from
     * the friend id in the same way as miguxoRemoverDepoimentoAvaliacao.
     */
    public void miguxoRemoverDepoimentoMiAvaliacao() {
        if (getIdMeuMiguxoDepoimentoMeuMiguxo() != null) {

            String idMiguxoParaSalvar = getIdMeuMiguxoDepoimentoMeuMiguxo(); //id do miguxo

            //realiza a separação dos valores do Id do miguxo
            try {
                String id0 = String.valueOf(idMiguxoParaSalvar.charAt(0));
                String id1 = String.valueOf(idMiguxoParaSalvar.charAt(1));
                String id2 = String.valueOf(idMiguxoParaSalvar.charAt(2));
                String id3 = String.valueOf(idMiguxoParaSalvar.charAt(3));
                String id4 = String.valueOf(idMiguxoParaSalvar.charAt(4));
                String id5 = String.valueOf(idMiguxoParaSalvar.charAt(5));

                String id0up = id0.toUpperCase();
                String id1up = id1.toUpperCase();
                String id23up = (id2 + id3).toUpperCase();
                String id45up = (id4 + id5).toUpperCase();

                DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase()
                        .child("DepoimentoMeusAvaliacaoMeuMiguxo")
                        .child(id0up)
                        .child(id1up)
                        .child(id23up)
                        .child(id45up)
                        .child(getIdMeuMiguxoDepoimentoMeuMiguxo())
                        .child(getIdMeuIdDepoimentoMeuMiguxo())
                        .child(getIdDepoimentoMeuMiguxo());

                // Here the sender id must be set too, or nothing is removed.
                if (getIdMeuMiguxoDepoimentoMeuMiguxo() != null &&
                        getIdMeuIdDepoimentoMeuMiguxo() != null &&
                        getIdDepoimentoMeuMiguxo() != null &&
                        id0up != null &&
                        id1up != null &&
                        id23up != null &&
                        id45up != null) {
                    firebaseRef.removeValue();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getIdResumido2() {
        return idResumido2;
    }

    public void setIdResumido2(String idResumido2) {
        this.idResumido2 = idResumido2;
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

    public String getIdResumido() {
        return idResumido;
    }

    public void setIdResumido(String idResumido) {
        this.idResumido = idResumido;
    }

    public String gettResposta() {
        return tResposta;
    }

    public void settResposta(String tResposta) {
        this.tResposta = tResposta;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public String getIdDepoimentoMeuMiguxo() {
        return idDepoimentoMeuMiguxo;
    }

    public void setIdDepoimentoMeuMiguxo(String idDepoimentoMeuMiguxo) {
        this.idDepoimentoMeuMiguxo = idDepoimentoMeuMiguxo;
    }

    public String getIdMeuMiguxoDepoimentoMeuMiguxo() {
        return idMeuMiguxoDepoimentoMeuMiguxo;
    }

    public void setIdMeuMiguxoDepoimentoMeuMiguxo(String idMeuMiguxoDepoimentoMeuMiguxo) {
        this.idMeuMiguxoDepoimentoMeuMiguxo = idMeuMiguxoDepoimentoMeuMiguxo;
    }

    public String getIdMeuIdDepoimentoMeuMiguxo() {
        return idMeuIdDepoimentoMeuMiguxo;
    }

    public void setIdMeuIdDepoimentoMeuMiguxo(String idMeuIdDepoimentoMeuMiguxo) {
        this.idMeuIdDepoimentoMeuMiguxo = idMeuIdDepoimentoMeuMiguxo;
    }

    public String getCaminhoFoto() {
        return caminhoFoto;
    }

    public void setCaminhoFoto(String caminhoFoto) {
        this.caminhoFoto = caminhoFoto;
    }

    public String getCaminhoImagemDepoimento() {
        return caminhoImagemDepoimento;
    }

    public void setCaminhoImagemDepoimento(String caminhoImagemDepoimento) {
        this.caminhoImagemDepoimento = caminhoImagemDepoimento;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public String getDepoimentoMeuMiguxo() {
        return depoimentoMeuMiguxo;
    }

    public void setDepoimentoMeuMiguxo(String depoimentoMeuMiguxo) {
        this.depoimentoMeuMiguxo = depoimentoMeuMiguxo;
    }

    public String getDataDeCadastroDepoimentoMeuMiguxo() {
        return dataDeCadastroDepoimentoMeuMiguxo;
    }

    public void setDataDeCadastroDepoimentoMeuMiguxo(String dataDeCadastroDepoimentoMeuMiguxo) {
        this.dataDeCadastroDepoimentoMeuMiguxo = dataDeCadastroDepoimentoMeuMiguxo;
    }

    public String getStatusMeuMiguxo() {
        return statusMeuMiguxo;
    }

    public void setStatusMeuMiguxo(String statusMeuMiguxo) {
        this.statusMeuMiguxo = statusMeuMiguxo;
    }

    public String getCorDaMsg() {
        return corDaMsg;
    }

    public void setCorDaMsg(String corDaMsg) {
        this.corDaMsg = corDaMsg;
    }

    public String getTamFonteDaMsg() {
        return tamFonteDaMsg;
    }

    public void setTamFonteDaMsg(String tamFonteDaMsg) {
        this.tamFonteDaMsg = tamFonteDaMsg;
    }

    public String getQualEstiloFonteDaMsg() {
        return qualEstiloFonteDaMsg;
    }

    public void setQualEstiloFonteDaMsg(String qualEstiloFonteDaMsg) {
        this.qualEstiloFonteDaMsg = qualEstiloFonteDaMsg;
    }

    public String getQueCorEscolhi() {
        return queCorEscolhi;
    }

    public void setQueCorEscolhi(String queCorEscolhi) {
        this.queCorEscolhi = queCorEscolhi;
    }

    public String geteNegrito() {
        return eNegrito;
    }

    public void seteNegrito(String eNegrito) {
        this.eNegrito = eNegrito;
    }

    public String geteItalico() {
        return eItalico;
    }

    public void seteItalico(String eItalico) {
        this.eItalico = eItalico;
    }

    public String geteSubrinhado() {
        return eSubrinhado;
    }

    public void seteSubrinhado(String eSubrinhado) {
        this.eSubrinhado = eSubrinhado;
    }

    public String getqEfeitoAnimado() {
        return qEfeitoAnimado;
    }

    public void setqEfeitoAnimado(String qEfeitoAnimado) {
        this.qEfeitoAnimado = qEfeitoAnimado;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
