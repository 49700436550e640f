/*
 * Records one user's reaction to a post in the Firebase Realtime Database and keeps the post's
 * reaction total in step with it. Each save method overwrites the user's node under
 * mensagens-curtidas-pelos-fa/ownerId/postId/userId and hands a weight (1, 3, 5, 10 or 100) to
 * atualizarQdadeAmada, which increments the stored totals on the server. It then writes a pair of
 * notification records linked by one push key: one received in the post owner's branch and one
 * sent in the reacting user's branch. The remover methods delete the user's node and pass a
 * negative weight through the same counter method. Callers set usuario, mensagemParaFa, tipoReacao
 * and the chosen reaction's field first, and no write waits for another to finish.
 */
package com.alrato.santos.clevison.alrato.model;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance describes one reaction: who reacts (usuario), to which post (mensagemParaFa), and a
 * text value for each reaction kind. No method here clears these fields after use. One instance
 * can therefore issue several saves and removals in a row, each reading the fields as they stand
 * at that moment.
 */
public class MensagemParaFaAmada implements Serializable {

    /**
     * id, email and caminhoFoto are plain properties with accessors. The save methods take the
     * reacting user's id and photo from usuario, not from these fields.
     */
    private String id;
    private String email;
    private String caminhoFoto;
    /**
     * The reacting user. Its id is the last part of the reaction path and the key of the
     * sent-notification branch, and the whole object is also embedded in the reaction node. Every
     * save and remove method calls its getters directly, so it must be set before any of them
     * runs.
     */
    public Usuario usuario;
    /**
     * The post being reacted to. getId() keys the author's branch in both the reaction tree and
     * notificacaoRecebidasUsuario, and getIdPostagem() keys the post. The author's name and photo
     * for the sent record also come from here. Every save and remove dereferences this object
     * directly; the remover methods check only the ids it returns.
     */
    public MensagemParaFa mensagemParaFa;
    public MeuAlbumDeFotos comunidade;
    /**
     * The local copy of the reaction total that atualizarQdadeAmada adds to. It starts at 0 and is
     * never read from the database in this class. The stored total is changed by a server-side
     * increment of the same amount, so it stays right even when this field was not loaded.
     */
    public int qtdadeAmei = 0;
    public int comentariosPostagem = 0;

    //_____REAÇÕES EM IMAGEM__//
    private String amei;

    private String curti;

    private String ok;

    private String aplaudi;

    private String amem;

    private String para;

    private String feliz;

    private String aqui;

    private String bravo;

    private String apaioxonado;

    private String gargalhada;

    private String hum;

    private String triste;

    private String espanto;

    private String lingua;

    private String surpreso;

    /**
     * Written under key s by salvarS. Its accessors are named getS and setS, so from outside the
     * property reads as s, matching the stored key.
     */
    private String reacaoS;

    /**
     * Written under key n by salvarN, with accessors getN and setN. Saving s and then n, or the
     * reverse, replaces the node the same way as any two reactions.
     */
    private String reacaoN;

    private String um;

    private String dois;

    private String tres;

    private String quatro;

    private String cinco;

    private String seis;

    private String sete;

    private String oito;

    private String nove;

    private String zero;

    private String dez;

    private String gato;

    private String gata;

    private String fato;

    private String fakenews;

    private String superlike;

    private String carimbaqueetop;

    private String euvo;

    /**
     * Only like3x, like5x, like10x and LikeSupremo100x carry weights above 1 when saved: 3, 5, 10
     * and 100. Every other reaction counts 1, including those named after numbers such as dez.
     */
    private String like3x;

    private String like5x;

    private String like10x;

    /**
     * Capitalised, and salvarLike100x writes it under the same capitalised key, unlike the
     * lower-case keys of the other reactions.
     */
    private String LikeSupremo100x;


    private String nomeUsuario;
    /**
     * Holds the key most recently made by gerarPushKey. Each save calls gerarPushKey once, so
     * after a save returns this equals the key of that save's two notification records, until the
     * next save overwrites it.
     */
    private String chavMsg;
    /**
     * Copied as is into every reaction node. The callers set it; no method here derives it from
     * which save method runs.
     */
    private String tipoReacao;
    private Usuario marcacoes;
    private String qtdMarcados;
    private String qtdCompartilhou;

    /**
     * Saves the reaction held in amei with weight 1. Every save method below repeats the same four
     * steps: overwrite this user's reaction node, add the weight to the totals, write the owner's
     * received notification, then write the user's sent notification. usuario and mensagemParaFa
     * must be set, and amei and tipoReacao should already hold the values to store, because the
     * method reads them without checks.
     */
    public void salvarAmei(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        // The reaction node gets four keys: the reacting user's id, the caller-set tipoReacao, the
        // reaction value under its own key, and the whole usuario object.
        Map mensagemAmei = new HashMap();
        // Repeats the user id that already names the node, so a reader holding only the node's
        // contents still knows who reacted.
        mensagemAmei.put("id", usuario.getId());
        mensagemAmei.put("tipoReacao", tipoReacao);
        mensagemAmei.put("amei", amei);
        // usuario goes in as a nested object, a copy of the user's data at the moment of the
        // reaction. Later changes to the user do not reach this stored copy.
        mensagemAmei.put("usuario",usuario);

        // setValue replaces the whole node at ownerId/postId/userId, so a user has at most one
        // reaction per post. Saving curti after amei leaves only the curti key. The total is not
        // told about the replaced reaction: without a remover call in between, amei and then curti
        // raise the total by 1 each, from 0 to 2.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemAmei);

        // Weight 1. See atualizarQdadeAmada for how the total is updated.
        atualizarQdadeAmada(1);

        // One key serves both notification records. push() makes it on the device without writing
        // anything, and the same key then names the record in the owner's branch and in the user's
        // branch.
        String idUnicoNotifi = gerarPushKey();
        // 60*60*24*1000 = 86,400,000 ms, one day. The product is computed in int arithmetic, which
        // holds it because int tops out at 2,147,483,647.
        long duracaoNotificacao = 60*60*24*1000;
        // timeend is the device clock plus one day. A clock reading of 1,000 ms gives 86,401,000.
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        // The clock is read a second time for the text date. This reading may be a millisecond or
        // so later than the one behind timeend.
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        // A new formatter on each call: day-month-four-digit-year and 24-hour time, in the
        // device's default time zone. The text sits beside the numeric timestart and timeend.
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        // Record for the post owner. The name and photo are the reacting user's, so the owner's
        // branch names who reacted.
        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        // gostouDaMensagem marks the received copy, and the sent copy uses gosteiDaMensagem with
        // the same key. That value is how the two copies are told apart.
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        // The message text is fixed. Every reaction kind, weight 1 or 100, produces the same
        // wording, and neither notification records which reaction was chosen.
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        // Stores the shared push key inside the record itself. Code holding either copy can reach
        // its twin in the other branch under the same key.
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        // ServerValue.TIMESTAMP is a placeholder that the server replaces with its own time on
        // write. timestart is therefore server time, while timeend comes from the device clock.
        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        // Filed under notificacaoRecebidasUsuario, then the post author's id, then the push key.
        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        // Record for the reacting user. The name and photo come from the post, so this side names
        // the post's author, while the id below is still the reacting user's own.
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        // Both copies store the reacting user's id under id, not the author's id.
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        // The same server placeholder as in the received record. Each copy gets the server time of
        // its own write, so the two may differ slightly.
        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        // Filed under the reacting user's id, mirroring the received record. Neither notification
        // write waits for the other or for the reaction write, and their results are not observed
        // in this method.
        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Same steps as salvarAmei, with the value of curti stored under key curti and weight 1.
     * Calling it twice in a row writes the same node content twice but adds 1 each time. It also
     * leaves two separate notification pairs under different keys.
     */
    public void salvarCurti(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        // Only the reaction key and its field differ from the other weight-1 saves. id, tipoReacao
        // and usuario are written in every variant.
        Map mensagemCurti = new HashMap();
        mensagemCurti.put("id", usuario.getId());
        mensagemCurti.put("tipoReacao", tipoReacao);
        mensagemCurti.put("curti", curti);
        mensagemCurti.put("usuario",usuario);

        // The path has the same three parts, ownerId, postId and userId, that the remover methods
        // delete. That is how a later removal finds this node.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemCurti);

        // The call runs once the node write has been issued, not once it has finished. The stored
        // total and the node can therefore be briefly out of step.
        atualizarQdadeAmada(1);

        // A fresh push key on every call, so notifications from repeated reactions never overwrite
        // each other.
        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Stores ok under key ok with weight 1. salvar() at the end of the class performs exactly the
     * same writes.
     */
    public void salvarOk(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemOk = new HashMap();
        mensagemOk.put("id", usuario.getId());
        mensagemOk.put("tipoReacao", tipoReacao);
        mensagemOk.put("ok", ok);
        mensagemOk.put("usuario",usuario);

        // Two different users reacting to the same post land in sibling nodes named by their own
        // ids and never overwrite each other.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemOk);

        // Weight 1: a stored total of 7 becomes 8, and a later remover() takes it back to 7.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // The text date is built from the second clock reading, so it trails the base of timeend
        // by the gap between the two reads.
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key aplaudi, followed by the two notifications. Like every save, it adds 1
     * to this instance's qtdadeAmei only when both post ids are non-null.
     */
    public void salvarAplaudi(){

        // A fresh root reference on each call. All paths, reaction and notification alike, are
        // built from it with child().
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemAplaudi = new HashMap();
        mensagemAplaudi.put("id", usuario.getId());
        mensagemAplaudi.put("tipoReacao", tipoReacao);
        mensagemAplaudi.put("aplaudi", aplaudi);
        mensagemAplaudi.put("usuario",usuario);

        // The node key is the user id, not a push key, so a repeated aplaudi from the same user
        // lands on the same node rather than adding a second one.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemAplaudi);

        atualizarQdadeAmada(1);

        // Only the notifications use push keys. They are unrelated to the reaction node's key,
        // which is the user id.
        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key amem. amem should be set through setAmem beforehand; otherwise the
     * node stores whatever the field currently holds, possibly from an earlier use of this
     * instance.
     */
    public void salvarAmem(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemAmem = new HashMap();
        mensagemAmem.put("id", usuario.getId());
        mensagemAmem.put("tipoReacao", tipoReacao);
        mensagemAmem.put("amem", amem);
        mensagemAmem.put("usuario",usuario);

        // The reaction node shares its parent with the qtdadeAmei counter node. A listing of the
        // children of ownerId/postId therefore shows user ids plus the key qtdadeAmei.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemAmem);

        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // TimeStamp is formatted from dtsvoltar, so the text date and timeend differ by one day
        // plus at most the gap between the two clock reads.
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key para. Like the others, it leaves its notifications in place even if
     * the reaction is later removed, since the remover methods touch only the reaction node and
     * the totals.
     */
    public void salvarPara(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemPara = new HashMap();
        mensagemPara.put("id", usuario.getId());
        mensagemPara.put("tipoReacao", tipoReacao);
        mensagemPara.put("para", para);
        mensagemPara.put("usuario",usuario);

        // The owner id comes from the post, not from usuario. A user reacting to their own post
        // therefore has the same id in the first and last parts of the path.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemPara);

        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        // The same TimeStamp text goes into both records, so the owner's copy and the user's copy
        // show the identical date.
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key feliz. The notification pair is identical to that of every other
     * weight-1 save; only the reaction node shows that the choice was feliz.
     */
    public void salvarFeliz(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemFeliz= new HashMap();
        mensagemFeliz.put("id", usuario.getId());
        mensagemFeliz.put("tipoReacao", tipoReacao);
        mensagemFeliz.put("feliz", feliz);
        mensagemFeliz.put("usuario",usuario);

        // This write replaces rather than merges. Keys from this user's earlier reaction on the
        // post, including an older tipoReacao, are gone after it.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemFeliz);

        atualizarQdadeAmada(1);

        // gerarPushKey also leaves the key in chavMsg, which holds it until the next save on this
        // instance.
        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key aqui, with the same reaction path, counter call and notification pair
     * as salvarAmei.
     */
    public void salvarAqui(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemAqui= new HashMap();
        mensagemAqui.put("id", usuario.getId());
        mensagemAqui.put("tipoReacao", tipoReacao);
        mensagemAqui.put("aqui", aqui);
        mensagemAqui.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemAqui);

        // Adds 1 to the post total whether or not the node write above reaches the server, since
        // neither call waits for or checks the other.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        // A fresh raw Map on each call, so values of any type go in. usuario and mensagemParaFa
        // are stored as nested objects built from their getters.
        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key bravo. The total counts every reaction kind alike, so bravo raises it
     * exactly as amei does.
     */
    public void salvarBravo(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemBravo= new HashMap();
        mensagemBravo.put("id", usuario.getId());
        mensagemBravo.put("tipoReacao", tipoReacao);
        mensagemBravo.put("bravo", bravo);
        mensagemBravo.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemBravo);

        // The counter call also updates the album copies when the post's getoQueEessaPostagem is
        // aAlbumF. One save can therefore issue up to three server increments.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        // idParaDeletar repeats the push key that the record is stored under, so the record
        // carries its own location.
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key apaioxonado, spelled as the field is. The key must match what readers
     * of the reaction node look for, so renaming the field alone would change the stored key.
     */
    public void salvarApaioxonado(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemApaioxonado= new HashMap();
        mensagemApaioxonado.put("id", usuario.getId());
        mensagemApaioxonado.put("tipoReacao", tipoReacao);
        mensagemApaioxonado.put("apaioxonado", apaioxonado);
        mensagemApaioxonado.put("usuario",usuario);

        // The complete node goes out in one setValue. A reader never sees the new reaction key
        // beside an old tipoReacao from the previous node.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemApaioxonado);

        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        // timeend is a plain long and is stored as a number. The data field is a string whose
        // day-first text order differs from time order.
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key gargalhada, with the same four steps as every save.
     */
    public void salvarGargalhada(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemGargalhada= new HashMap();
        mensagemGargalhada.put("id", usuario.getId());
        mensagemGargalhada.put("tipoReacao", tipoReacao);
        mensagemGargalhada.put("gargalhada", gargalhada);
        mensagemGargalhada.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemGargalhada);

        // qtdadeAmei on this instance rises by 1 only when both post ids are non-null, because the
        // counter method checks them before touching anything.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        // Filed under the owner's branch. Several users reacting at once create siblings with
        // distinct push keys, none overwriting another.
        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key hum. As with every save, calling it before usuario or mensagemParaFa
     * is set fails at the first getter call, before anything is written.
     */
    public void salvarHum(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemHum= new HashMap();
        mensagemHum.put("id", usuario.getId());
        mensagemHum.put("tipoReacao", tipoReacao);
        mensagemHum.put("hum", hum);
        // The embedded usuario holds the user's data as it was at this call, not a link that
        // follows later edits.
        mensagemHum.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemHum);

        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        // A new SimpleDateFormat on every call, so no formatter instance is shared between calls.
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key triste. The owner's notification still reads as a like, since the
     * notification text never depends on the reaction kind.
     */
    public void salvarTriste(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemTriste= new HashMap();
        mensagemTriste.put("id", usuario.getId());
        mensagemTriste.put("tipoReacao", tipoReacao);
        mensagemTriste.put("triste", triste);
        mensagemTriste.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemTriste);

        // Example: a total of 0 becomes 1, and a later remover() brings it back to 0.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        // The pair is written by two separate setValue calls, not one multi-path update. One copy
        // can exist without the other if only one write reaches the server.
        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key espanto, following the same steps as salvarAmei.
     */
    public void salvarEspanto(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemEspanto= new HashMap();
        mensagemEspanto.put("id", usuario.getId());
        mensagemEspanto.put("tipoReacao", tipoReacao);
        mensagemEspanto.put("espanto", espanto);
        mensagemEspanto.put("usuario",usuario);

        // Keyed by user id rather than by a push key, so this node can be found again from the two
        // post ids and the user id alone, as the remover methods do.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemEspanto);

        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        // dtsSistem was computed once for this call, so both records below share the same timeend.
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key lingua. The weight comes from which save method runs, not from
     * tipoReacao or from any field value.
     */
    public void salvarLingua(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemLingua= new HashMap();
        mensagemLingua.put("id", usuario.getId());
        mensagemLingua.put("tipoReacao", tipoReacao);
        mensagemLingua.put("lingua", lingua);
        mensagemLingua.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemLingua);

        // Weight 1, whatever tipoReacao holds.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        // The author's name and photo are copied from mensagemParaFa at this moment. A later
        // change to the author's profile does not reach this stored copy.
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key surpreso, with the reaction node, counter update and notification pair
     * as in salvarAmei.
     */
    public void salvarSurpreso(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemSurpreso= new HashMap();
        mensagemSurpreso.put("id", usuario.getId());
        mensagemSurpreso.put("tipoReacao", tipoReacao);
        mensagemSurpreso.put("surpreso", surpreso);
        mensagemSurpreso.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemSurpreso);

        atualizarQdadeAmada(1);

        // push() keys sort by creation time, so the owner's received records list in the order the
        // reactions were saved.
        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        // The two message texts differ by point of view: the owner's copy speaks of the reacting
        // user, and the user's copy below speaks for the user.
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save under key s, with the value taken from reacaoS, which setS fills. The node
     * therefore holds key s, never reacaoS.
     */
    public void salvarS(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemSRea = new HashMap();
        mensagemSRea.put("id", usuario.getId());
        mensagemSRea.put("tipoReacao", tipoReacao);
        // The stored key s matches the name of the getS and setS accessors, not the field name
        // reacaoS.
        mensagemSRea.put("s", reacaoS);
        mensagemSRea.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemSRea);

        // Same weight as the named reactions, so s counts toward the total exactly as amei does.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save under key n from reacaoN, the counterpart of salvarS. Saving n after s
     * replaces the s node entirely.
     */
    public void salvarN(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemNRea= new HashMap();
        mensagemNRea.put("id", usuario.getId());
        mensagemNRea.put("tipoReacao", tipoReacao);
        // Key n, from the field reacaoN that setN fills.
        mensagemNRea.put("n", reacaoN);
        mensagemNRea.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemNRea);

        // Switching from s to n this way, without a removal in between, adds 1 again: a total of 3
        // becomes 4 although the user has a single node.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key um. The reactions named after numbers, um through dez, each add 1 to
     * the total, not the number in their name.
     */
    public void salvarUm(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemUmRea= new HashMap();
        mensagemUmRea.put("id", usuario.getId());
        mensagemUmRea.put("tipoReacao", tipoReacao);
        mensagemUmRea.put("um", um);
        mensagemUmRea.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemUmRea);

        // Adds 1 regardless of the key um; salvarUm and salvarAmei move the total identically.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        // Under the owner's id, then a new push key, so each reaction leaves one more received
        // record.
        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key dois. It adds 1, not 2.
     */
    public void salvarDois(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemDoisRea= new HashMap();
        mensagemDoisRea.put("id", usuario.getId());
        mensagemDoisRea.put("tipoReacao", tipoReacao);
        mensagemDoisRea.put("dois", dois);
        mensagemDoisRea.put("usuario",usuario);

        // The same three-part path as every save, so dois replaces any other reaction this user
        // left on the post.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemDoisRea);

        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        // The owner's copy is written before the user's copy, but neither call waits, so they may
        // reach the server in either order.
        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key tres. It adds 1; salvarLike3x is the save that adds 3.
     */
    public void salvarTres(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemTresRea= new HashMap();
        mensagemTresRea.put("id", usuario.getId());
        mensagemTresRea.put("tipoReacao", tipoReacao);
        mensagemTresRea.put("tres", tres);
        mensagemTresRea.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemTresRea);

        // Example: a total of 4 becomes 5, not 7. The matching removal is remover(), which
        // subtracts 1.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        // The author name comes from mensagemParaFa.getNomeUsuario(), not from this class's own
        // nomeUsuario field.
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key quatro, with the same four steps as salvarAmei.
     */
    public void salvarQuatro(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemQuatroRea= new HashMap();
        mensagemQuatroRea.put("id", usuario.getId());
        mensagemQuatroRea.put("tipoReacao", tipoReacao);
        mensagemQuatroRea.put("quatro", quatro);
        mensagemQuatroRea.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemQuatroRea);

        // Adds 1 to the total and to this instance's qtdadeAmei when both post ids are present;
        // otherwise neither changes.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        // timestart resolves to the server's time when this record is written, not to the device
        // clock used for timeend.
        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key cinco. The 5-point reaction is salvarLike5x, which remover5x undoes.
     */
    public void salvarCinco(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemCincoRea= new HashMap();
        mensagemCincoRea.put("id", usuario.getId());
        mensagemCincoRea.put("tipoReacao", tipoReacao);
        mensagemCincoRea.put("cinco", cinco);
        mensagemCincoRea.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemCincoRea);

        // A weight of 1 here means that removing it with remover5x would take 5 off for a reaction
        // that added 1.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        // The received record goes under the post author's id, the same id that opens the reaction
        // path.
        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key seis. It adds 1, like the other number-named reactions.
     */
    public void salvarSeis(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemSeisRea= new HashMap();
        mensagemSeisRea.put("id", usuario.getId());
        mensagemSeisRea.put("tipoReacao", tipoReacao);
        mensagemSeisRea.put("seis", seis);
        mensagemSeisRea.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemSeisRea);

        // Example: a total of 10 becomes 11. The album and loose-image copies also rise by 1 when
        // the post is an aAlbumF post.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        // The sent copy takes the author's photo from getFotoUsuario(), while the received copy
        // takes the reactor's from usuario.getCaminhoFoto().
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key sete, following the same steps as every save.
     */
    public void salvarSete(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemSeteRea= new HashMap();
        mensagemSeteRea.put("id", usuario.getId());
        mensagemSeteRea.put("tipoReacao", tipoReacao);
        mensagemSeteRea.put("sete", sete);
        mensagemSeteRea.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemSeteRea);

        // The counter is incremented on the server, so reactions saved at the same time by
        // different users each add their own 1.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        // Each call writes one new received record, so ten reactions from one user leave ten
        // records in the owner's branch.
        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key oito. It adds 1 to the total.
     */
    public void salvarOito(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemOitoRea= new HashMap();
        mensagemOitoRea.put("id", usuario.getId());
        mensagemOitoRea.put("tipoReacao", tipoReacao);
        mensagemOitoRea.put("oito", oito);
        mensagemOitoRea.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemOitoRea);

        // Called after the node write is issued, so the total can move before the node itself is
        // visible.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        // The sent copy is read by its own user's id, so the reacting user's branch collects one
        // record per reaction made.
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key nove, with the usual reaction node, counter call and notification
     * pair.
     */
    public void salvarNove(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemNoveRea= new HashMap();
        mensagemNoveRea.put("id", usuario.getId());
        mensagemNoveRea.put("tipoReacao", tipoReacao);
        mensagemNoveRea.put("nove", nove);
        mensagemNoveRea.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemNoveRea);

        // Weight 1: a stored total of 20 becomes 21.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        // The key under the author's branch is this call's push key, also stored inside the record
        // as idParaDeletar.
        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key zero. Despite the name, the total still rises by 1, not 0.
     */
    public void salvarZero(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemZeroRea= new HashMap();
        mensagemZeroRea.put("id", usuario.getId());
        mensagemZeroRea.put("tipoReacao", tipoReacao);
        mensagemZeroRea.put("zero", zero);
        mensagemZeroRea.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemZeroRea);

        // Example: a total of 0 becomes 1 after salvarZero.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        // timeend here is the first clock reading plus 86,400,000 ms.
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key dez. It adds 1; the 10-point reaction is salvarLike10x, which
     * remover10x undoes.
     */
    public void salvarDez(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemDezRea= new HashMap();
        mensagemDezRea.put("id", usuario.getId());
        mensagemDezRea.put("tipoReacao", tipoReacao);
        mensagemDezRea.put("dez", dez);
        mensagemDezRea.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemDezRea);

        // The matching removal is remover(), which subtracts the same 1.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        // The sent copy names the author, so each of the user's sent records shows whose post was
        // reacted to.
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key fato, with the same four steps as salvarAmei.
     */
    public void salvarFato(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemFato= new HashMap();
        mensagemFato.put("id", usuario.getId());
        mensagemFato.put("tipoReacao", tipoReacao);
        mensagemFato.put("fato", fato);
        mensagemFato.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemFato);

        // Adds 1, exactly as a positive reaction would; the total does not distinguish kinds.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        // Written under the author's id like every received record, whatever the reaction's
        // meaning.
        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key fakenews. The owner still receives the same notification text as for
     * any other reaction.
     */
    public void salvarFakenews(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemFakenews= new HashMap();
        mensagemFakenews.put("id", usuario.getId());
        mensagemFakenews.put("tipoReacao", tipoReacao);
        mensagemFakenews.put("fakenews", fakenews);
        mensagemFakenews.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemFakenews);

        // Adds 1 to the total, the same weight as every non-multiplied reaction.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        // The user's sent copy names the post's author and embeds the whole post object, as every
        // save does.
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key gato, following the same steps as every save.
     */
    public void salvarGato(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemGato= new HashMap();
        mensagemGato.put("id", usuario.getId());
        mensagemGato.put("tipoReacao", tipoReacao);
        mensagemGato.put("gato", gato);
        mensagemGato.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemGato);

        // Example: a total of 2 becomes 3.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        // timestart uses the server's clock, and timeend was set to the device time plus one day
        // before any write.
        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key gata. gato and gata are separate keys, but a user holds only one of
     * them at a time, since each save replaces the node.
     */
    public void salvarGata(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemGata= new HashMap();
        mensagemGata.put("id", usuario.getId());
        mensagemGata.put("tipoReacao", tipoReacao);
        mensagemGata.put("gata", gata);
        mensagemGata.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemGata);

        // Saving gata after gato without a removal adds 1 again: a total of 5 becomes 6 for a
        // single node.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        // Author details for the user's copy come from the post object, not from usuario.
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Saves superlike under key superlike with weight 1. The multiplied weights belong only to
     * salvarLike3x, 5x, 10x and salvarLike100x.
     */
    public void salvarSuperLike(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemSuperLike= new HashMap();
        mensagemSuperLike.put("id", usuario.getId());
        mensagemSuperLike.put("tipoReacao", tipoReacao);
        mensagemSuperLike.put("superlike", superlike);
        mensagemSuperLike.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemSuperLike);

        // Adds 1, the same as curti.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        // A new received record in the author's branch, keyed by this call's push key.
        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key carimbaqueetop, written in lower case exactly as the field is named.
     */
    public void salvarCarimbaQueETop(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemCarimbaQueETop= new HashMap();
        mensagemCarimbaQueETop.put("id", usuario.getId());
        mensagemCarimbaQueETop.put("tipoReacao", tipoReacao);
        mensagemCarimbaQueETop.put("carimbaqueetop", carimbaqueetop);
        mensagemCarimbaQueETop.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemCarimbaQueETop);

        // Example: a total of 8 becomes 9.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        // The user's sent copy shares its key with the owner's received copy.
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Weight-1 save for key euvo, with the reaction node, counter update and notification pair as
     * in salvarAmei.
     */
    public void salvarEuVo(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemEuVo= new HashMap();
        mensagemEuVo.put("id", usuario.getId());
        mensagemEuVo.put("tipoReacao", tipoReacao);
        mensagemEuVo.put("euvo", euvo);
        mensagemEuVo.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemEuVo);

        // Adds 1 to the total and, for aAlbumF posts, to both album copies.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        // Stored under notificacaoRecebidasUsuario/authorId/pushKey, the same layout as every
        // other save.
        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Stores LikeSupremo100x under the capitalised key LikeSupremo100x and adds 100 to every copy
     * of the total. remover100x undoes it.
     */
    public void salvarLike100x(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemLike100x= new HashMap();
        mensagemLike100x.put("id", usuario.getId());
        mensagemLike100x.put("tipoReacao", tipoReacao);
        // The key is kept capitalised exactly as the field is, unlike the lower-case keys of the
        // other reactions.
        mensagemLike100x.put("LikeSupremo100x", LikeSupremo100x);
        mensagemLike100x.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemLike100x);

        // Weight 100. Example: a stored total of 4 becomes 104, and remover100x brings it back to
        // 4.
        atualizarQdadeAmada(100);

        // The notifications are identical to those of the weight-1 saves; nothing in them records
        // the weight.
        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Stores like10x under key like10x and adds 10 to the totals. remover10x undoes it.
     */
    public void salvarLike10x(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemLike10x= new HashMap();
        mensagemLike10x.put("id", usuario.getId());
        mensagemLike10x.put("tipoReacao", tipoReacao);
        mensagemLike10x.put("like10x", like10x);
        mensagemLike10x.put("usuario",usuario);

        // Replaces any earlier node for this user. A like10x saved over an existing amei leaves
        // the amei's 1 in the total next to the new 10.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemLike10x);

        // Weight 10. Example: a stored total of 4 becomes 14.
        atualizarQdadeAmada(10);

        // The same notification pair as every save; the owner is not told that this reaction
        // counts 10.
        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Stores like5x under key like5x and adds 5 to the totals. remover5x undoes it.
     */
    public void salvarLike5x(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemLike5x= new HashMap();
        mensagemLike5x.put("id", usuario.getId());
        mensagemLike5x.put("tipoReacao", tipoReacao);
        mensagemLike5x.put("like5x", like5x);
        mensagemLike5x.put("usuario",usuario);

        // Same path as every save, so this replaces whatever reaction this user had on the post.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemLike5x);

        // Weight 5. Example: a stored total of 4 becomes 9.
        atualizarQdadeAmada(5);

        // Push key for the notification pair, as in every save.
        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Stores like3x under key like3x and adds 3 to the totals. remover3x undoes it.
     */
    public void salvarLike3x(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemLike3x= new HashMap();
        mensagemLike3x.put("id", usuario.getId());
        mensagemLike3x.put("tipoReacao", tipoReacao);
        mensagemLike3x.put("like3x", like3x);
        mensagemLike3x.put("usuario",usuario);

        // Replaces this user's node. Switching from like3x to like5x without remover3x first
        // leaves the earlier 3 in the total: 4 becomes 7 and then 12.
        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemLike3x);

        // Weight 3. Example: a stored total of 4 becomes 7.
        atualizarQdadeAmada(3);

        // Push key shared by the two notification records below.
        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Writes the same node, weight and notifications as salvarOk, including the key ok and the ok
     * field. It is a second entry point to that same reaction.
     */
    public void salvar(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

        Map mensagemOk = new HashMap();
        mensagemOk.put("id", usuario.getId());
        mensagemOk.put("tipoReacao", tipoReacao);
        // Uses the ok field, so setOk must be called before this method just as before salvarOk.
        mensagemOk.put("ok", ok);
        mensagemOk.put("usuario",usuario);

        firebase.child("mensagens-curtidas-pelos-fa")
                .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                .child(usuario.getId()).setValue(mensagemOk);

        // Weight 1, identical to salvarOk.
        atualizarQdadeAmada(1);

        String idUnicoNotifi = gerarPushKey();
        long duracaoNotificacao = 60*60*24*1000;
        long dtsSistem = System.currentTimeMillis() + duracaoNotificacao;
        long dtsvoltar = System.currentTimeMillis();
        //1. Salvar: criar no dono da publicação a notificação como recebida.
        String TimeStamp;
        DateFormat formato = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        TimeStamp=formato.format(dtsvoltar);

        Map dadosNotificacao = new HashMap();
        dadosNotificacao.put("nome",usuario.getNome());
        dadosNotificacao.put("caminhoFoto",usuario.getCaminhoFoto());
        dadosNotificacao.put("id",usuario.getId());
        dadosNotificacao.put("oQueE","gostouDaMensagem");
        dadosNotificacao.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacao.put("msg","Gostou de sua publicação");
        dadosNotificacao.put("data", TimeStamp);
        dadosNotificacao.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacao.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacao.put("timeend", dtsSistem);

        firebase.child("notificacaoRecebidasUsuario")
                .child(mensagemParaFa.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacao);

        //2. Salvar no usuário que reagiu a notificação como enviada//
        Map dadosNotificacaoSalvar = new HashMap();
        dadosNotificacaoSalvar.put("nome",mensagemParaFa.getNomeUsuario());
        dadosNotificacaoSalvar.put("caminhoFoto",mensagemParaFa.getFotoUsuario());
        dadosNotificacaoSalvar.put("id",usuario.getId());
        dadosNotificacaoSalvar.put("oQueE","gosteiDaMensagem");
        dadosNotificacaoSalvar.put("mensagemParaFa",mensagemParaFa);
        dadosNotificacaoSalvar.put("msg","Gostei da publicação");
        dadosNotificacaoSalvar.put("data", TimeStamp);
        dadosNotificacaoSalvar.put("idParaDeletar", idUnicoNotifi);

        dadosNotificacaoSalvar.put("timestart", com.google.firebase.database.ServerValue.TIMESTAMP);
        dadosNotificacaoSalvar.put("timeend", dtsSistem);

        firebase.child("notificacaoEnviadasUsuario")
                .child(usuario.getId()).child(idUnicoNotifi)
                .setValue(dadosNotificacaoSalvar);

    }

    /**
     * Makes a new key from the root reference without writing anything. push() keys are unique and
     * ordered by creation time, and this one is also left in chavMsg.
     */
    public String gerarPushKey(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        // Overwrites chavMsg on every call; only the most recent key stays in the field.
        chavMsg = firebase.push().getKey();
        return chavMsg;
    }

    //Atualizar a quantidade de reações da publicação//
    public void atualizarQdadeAmada(int qdade){

        // Adds qdade to the local qtdadeAmei and to the post's stored total. A negative qdade
        // subtracts. The total goes to
        // mensagens-curtidas-pelos-fa/ownerId/postId/qtdadeAmei, which sits beside the per-user
        // reaction nodes. The stored total is incremented on the server, so reactions sent at the
        // same time all count. There is no lower bound: a total of 2 followed by remover100x
        // becomes -98. If the owner id or the post id is null, nothing changes, not even the local
        // field.
        if( mensagemParaFa.getId() != null && mensagemParaFa.getIdPostagem() != null){

            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
            DatabaseReference qtdadeAmeiRef = firebase.child("mensagens-curtidas-pelos-fa")
                    .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                    .child("qtdadeAmei");
            // The local field changes first; the three writes that follow all add the same amount
            // on the server.
            setQtdadeAmei(getQtdadeAmei() + qdade);
            // ServerValue.increment adds qdade to the stored number on the server.
            qtdadeAmeiRef.setValue(ServerValue.increment(qdade));

            //Sincronizar com as classes Originais //
            if (mensagemParaFa.getoQueEessaPostagem() != null && mensagemParaFa.getoQueEessaPostagem().equals("aAlbumF")){

                //Sincronizar com imagens_album_de_fotos_usu//
                final DatabaseReference meuAlbumFB = ConfiguracaoFirebase.getFirebase();
                // Only posts whose getoQueEessaPostagem is exactly "aAlbumF" keep copies of the
                // total elsewhere. For them the same amount is also added to the album entry and to
                // the loose-image entry; other posts update only the reaction tree. The map key is
                // a full path from the root. updateChildren therefore writes just that one leaf
                // and leaves the rest of the album entry as it was. A null album id is joined into
                // the path as the text "null".
                final Map valoresParaAtualizarAlbum = new HashMap();
                valoresParaAtualizarAlbum.put("/imagens_album_de_fotos_usu/" + mensagemParaFa.getId() + "/"
                        + mensagemParaFa.getIdAlbumMeuAlbumDeFotos()+ "/" + mensagemParaFa.getIdPostagem()
                        + "/qtdadeAmei", ServerValue.increment(qdade));
                // Each updateChildren call is its own write. The album copy and the loose-image
                // copy are incremented separately, and one may land without the other.
                meuAlbumFB.updateChildren(valoresParaAtualizarAlbum);

                //Sincronizar com imagens_soltas//
                final DatabaseReference feedImagensPrincipal = ConfiguracaoFirebase.getFirebase();
                final Map valoresParaAtualizarImagem = new HashMap();
                valoresParaAtualizarImagem.put("/imagens_soltas/"+ mensagemParaFa.getId()
                        + "/" + mensagemParaFa.getIdPostagem() + "/qtdadeAmei", ServerValue.increment(qdade));
                // The imagens_soltas path has no album-id level: owner id, then post id, then
                // qtdadeAmei.
                feedImagensPrincipal.updateChildren(valoresParaAtualizarImagem);


            }
        }

    }


    /**
     * Undoes a weight-1 reaction: deletes this user's node and subtracts 1. The weight is not read
     * from the deleted node, so the caller must pick the remover that matches what was saved;
     * remover() after salvarLike10x leaves 9 in the total. Calling it twice subtracts 2, although
     * the second delete finds nothing.
     */
    public void remover(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        // All three ids must be non-null, or the method returns without deleting or counting. The
        // notification pair written by the save is never touched here.
        if (mensagemParaFa.getId() != null && mensagemParaFa.getIdPostagem() != null && usuario.getId() != null){
            firebase.child("mensagens-curtidas-pelos-fa")
                    .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                    .child(usuario.getId()).removeValue();

            // Goes through the same counter method, so album copies of an aAlbumF post also drop
            // by 1.
            atualizarQdadeAmada(-1);
        }

    }
    /**
     * Counterpart of salvarLike3x: deletes the node and subtracts 3, taking a total of 7 back to
     * 4. The guard is the same as in remover().
     */
    public void remover3x(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        if (mensagemParaFa.getId() != null && mensagemParaFa.getIdPostagem() != null && usuario.getId() != null){
            firebase.child("mensagens-curtidas-pelos-fa")
                    .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                    .child(usuario.getId()).removeValue();

            // Subtracts 3 from the stored total and from this instance's qtdadeAmei.
            atualizarQdadeAmada(-3);
        }

    }

    /**
     * Counterpart of salvarLike5x: deletes the node and subtracts 5, so a total of 9 returns to 4.
     */
    public void remover5x(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        if (mensagemParaFa.getId() != null && mensagemParaFa.getIdPostagem() != null && usuario.getId() != null){
            firebase.child("mensagens-curtidas-pelos-fa")
                    .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                    .child(usuario.getId()).removeValue();

            // Subtracts 5 from every copy of the total that atualizarQdadeAmada maintains.
            atualizarQdadeAmada(-5);
        }

    }

    /**
     * Counterpart of salvarLike100x: deletes the user's node and subtracts 100. It has the same
     * null guard as remover(). There is no lower bound, so the total can go below zero.
     */
    public void remover100x(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        if (mensagemParaFa.getId() != null && mensagemParaFa.getIdPostagem() != null && usuario.getId() != null){
            firebase.child("mensagens-curtidas-pelos-fa")
                    .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                    .child(usuario.getId()).removeValue();

            // Passes -100, so this instance's local qtdadeAmei also drops by 100.
            atualizarQdadeAmada(-100);
        }

    }

    /**
     * Counterpart of salvarLike10x: deletes the node and subtracts 10, so 14 returns to 4.
     * Removers exist only for weights 1, 3, 5, 10 and 100.
     */
    public void remover10x(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        if (mensagemParaFa.getId() != null && mensagemParaFa.getIdPostagem() != null && usuario.getId() != null){
            firebase.child("mensagens-curtidas-pelos-fa")
                    .child(mensagemParaFa.getId()).child(mensagemParaFa.getIdPostagem())
                    .child(usuario.getId()).removeValue();

            // Subtracts 10 from the reaction-tree total and, for aAlbumF posts, from both album
            // copies.
            atualizarQdadeAmada(-10);
        }

    }

    //Gets and sets
    public String getLikeSupremo100x() {
        return LikeSupremo100x;
    }

    /**
     * The parameter name differs from the field only in case, so the plain assignment sets the
     * field without this.
     */
    public void setLikeSupremo100x(String likeSupremo100x) {
        LikeSupremo100x = likeSupremo100x;
    }

    public String getLike3x() {
        return like3x;
    }

    public void setLike3x(String like3x) {
        this.like3x = like3x;
    }

    public String getLike5x() {
        return like5x;
    }

    public void setLike5x(String like5x) {
        this.like5x = like5x;
    }

    public String getLike10x() {
        return like10x;
    }

    public void setLike10x(String like10x) {
        this.like10x = like10x;
    }

    public String getQtdCompartilhou() {
        return qtdCompartilhou;
    }

    public void setQtdCompartilhou(String qtdCompartilhou) {
        this.qtdCompartilhou = qtdCompartilhou;
    }

    /**
     * Holds a single Usuario object.
     */
    public Usuario getMarcacoes() {
        return marcacoes;
    }

    public void setMarcacoes(Usuario marcacoes) {
        this.marcacoes = marcacoes;
    }

    /**
     * Counts such as this one and qtdCompartilhou are Strings, unlike the int qtdadeAmei.
     */
    public String getQtdMarcados() {
        return qtdMarcados;
    }

    public void setQtdMarcados(String qtdMarcados) {
        this.qtdMarcados = qtdMarcados;
    }

    public String getSuperlike() {
        return superlike;
    }

    public void setSuperlike(String superlike) {
        this.superlike = superlike;
    }

    public String getCarimbaqueetop() {
        return carimbaqueetop;
    }

    public void setCarimbaqueetop(String carimbaqueetop) {
        this.carimbaqueetop = carimbaqueetop;
    }

    public String getEuvo() {
        return euvo;
    }

    public void setEuvo(String euvo) {
        this.euvo = euvo;
    }

    /**
     * An int that starts at 0. In this class only its setter changes it.
     */
    public int getComentariosPostagem() {
        return comentariosPostagem;
    }

    public void setComentariosPostagem(int comentariosPostagem) {
        this.comentariosPostagem = comentariosPostagem;
    }

    public String getGato() {
        return gato;
    }

    public void setGato(String gato) {
        this.gato = gato;
    }

    public String getGata() {
        return gata;
    }

    public void setGata(String gata) {
        this.gata = gata;
    }

    public String getFato() {
        return fato;
    }

    public void setFato(String fato) {
        this.fato = fato;
    }

    public String getFakenews() {
        return fakenews;
    }

    public void setFakenews(String fakenews) {
        this.fakenews = fakenews;
    }

    public String getSeis() {
        return seis;
    }

    public void setSeis(String seis) {
        this.seis = seis;
    }

    public String getSete() {
        return sete;
    }

    public void setSete(String sete) {
        this.sete = sete;
    }

    public String getOito() {
        return oito;
    }

    public void setOito(String oito) {
        this.oito = oito;
    }

    public String getNove() {
        return nove;
    }

    public void setNove(String nove) {
        this.nove = nove;
    }

    public String getZero() {
        return zero;
    }

    public void setZero(String zero) {
        this.zero = zero;
    }

    public String getDez() {
        return dez;
    }

    public void setDez(String dez) {
        this.dez = dez;
    }


    /**
     * Returns the value that salvarAmei writes under key amei.
     */
    public String getAmei() {
        return amei;
    }

    public void setAmei(String amei) {
        this.amei = amei;
    }

    public String getCurti() {
        return curti;
    }

    public void setCurti(String curti) {
        this.curti = curti;
    }

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getAplaudi() {
        return aplaudi;
    }

    public void setAplaudi(String aplaudi) {
        this.aplaudi = aplaudi;
    }

    public String getAmem() {
        return amem;
    }

    public void setAmem(String amem) {
        this.amem = amem;
    }

    public String getPara() {
        return para;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public String getFeliz() {
        return feliz;
    }

    public void setFeliz(String feliz) {
        this.feliz = feliz;
    }

    public String getAqui() {
        return aqui;
    }

    public void setAqui(String aqui) {
        this.aqui = aqui;
    }

    public String getBravo() {
        return bravo;
    }

    public void setBravo(String bravo) {
        this.bravo = bravo;
    }

    public String getApaioxonado() {
        return apaioxonado;
    }

    public void setApaioxonado(String apaioxonado) {
        this.apaioxonado = apaioxonado;
    }

    public String getGargalhada() {
        return gargalhada;
    }

    public void setGargalhada(String gargalhada) {
        this.gargalhada = gargalhada;
    }

    public String getHum() {
        return hum;
    }

    public void setHum(String hum) {
        this.hum = hum;
    }

    public String getTriste() {
        return triste;
    }

    public void setTriste(String triste) {
        this.triste = triste;
    }

    public String getEspanto() {
        return espanto;
    }

    public void setEspanto(String espanto) {
        this.espanto = espanto;
    }

    public String getLingua() {
        return lingua;
    }

    public void setLingua(String lingua) {
        this.lingua = lingua;
    }

    public String getSurpreso() {
        return surpreso;
    }

    public void setSurpreso(String surpreso) {
        this.surpreso = surpreso;
    }

    /**
     * Accessor named s for the field reacaoS, matching the key salvarS writes.
     */
    public String getS() {
        return reacaoS;
    }

    public void setS(String s) {
        this.reacaoS = s;
    }

    /**
     * Accessor named n for the field reacaoN, matching the key salvarN writes.
     */
    public String getN() {
        return reacaoN;
    }

    public void setN(String n) {
        this.reacaoN = n;
    }

    public String getUm() {
        return um;
    }

    public void setUm(String um) {
        this.um = um;
    }

    public String getDois() {
        return dois;
    }

    public void setDois(String dois) {
        this.dois = dois;
    }

    public String getTres() {
        return tres;
    }

    public void setTres(String tres) {
        this.tres = tres;
    }

    public String getQuatro() {
        return quatro;
    }

    public void setQuatro(String quatro) {
        this.quatro = quatro;
    }

    public String getCinco() {
        return cinco;
    }

    public void setCinco(String cinco) {
        this.cinco = cinco;
    }

    /**
     * Read by every save method and written into the reaction node unchanged.
     */
    public String getTipoReacao() {
        return tipoReacao;
    }

    public void setTipoReacao(String tipoReacao) {
        this.tipoReacao = tipoReacao;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    /**
     * This instance's own id, separate from usuario.getId(), which is the id the save and remove
     * methods use for paths.
     */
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

    public MeuAlbumDeFotos getComunidade() {
        return comunidade;
    }

    public void setComunidade(MeuAlbumDeFotos comunidade) {
        this.comunidade = comunidade;
    }

    /**
     * Returns the same object as the public field, which the save and remove methods read
     * directly.
     */
    public MensagemParaFa getMensagemParaFa() {
        return mensagemParaFa;
    }

    /**
     * Needed before any save or remove, since the post's ids choose every path written.
     */
    public void setMensagemParaFa(MensagemParaFa mensagemParaFa) {
        this.mensagemParaFa = mensagemParaFa;
    }

    /**
     * Returns the same object as the public usuario field.
     */
    public Usuario getUsuario() {
        return usuario;
    }

    /**
     * Must be called, or the public field assigned, before any save or remove, since those call
     * usuario's getters directly.
     */
    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    /**
     * atualizarQdadeAmada reads this to add the change to the local copy.
     */
    public int getQtdadeAmei() {
        return qtdadeAmei;
    }

    /**
     * Callers may set this from the stored total. atualizarQdadeAmada adds to this local copy,
     * while the stored total is incremented on the server.
     */
    public void setQtdadeAmei(int qtdadeAmei) {
        this.qtdadeAmei = qtdadeAmei;
    }
}
