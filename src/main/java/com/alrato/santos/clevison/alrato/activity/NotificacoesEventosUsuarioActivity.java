/*
 * Shows the logged-in user's notifications in two lists, received and sent, each filled by a
 * Firebase Realtime Database listener on notificacaoRecebidasUsuario/<user id> or
 * notificacaoEnviadasUsuario/<user id>. Received is shown first and is loaded in onCreate. Sent is
 * loaded only when its radio button is tapped, and each tap swaps which RecyclerView is visible.
 * Tapping a row opens another activity chosen by the notification's getoQueE value, with extras
 * copied from the notification. A long press removes that notification's node when the device is
 * online. Both listeners share the lists, references and meusDados fields and are detached in
 * onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterNotificacaoEventosUsuario;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.NotificacaoEventosUsuario;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Each list (sent or received) has its own RecyclerView, adapter, ArrayList, DatabaseReference and
 * listener handle, and both sets are wired the same way.
 */
public class NotificacoesEventosUsuarioActivity extends AppCompatActivity {
    /**
     * RecyclerView for the sent list. It starts hidden and becomes visible only while rBEnviadas
     * is checked.
     */
    private RecyclerView linearLayoutNotificacoesEventosUsu;
    /**
     * Null until rBEnviadas is first tapped. recuperarNotificacoesEnviadas and onDestroy reach it
     * only after that tap.
     */
    private DatabaseReference notificacaoRef;
    /**
     * Handle of the listener attached to notificacaoRef, kept so that it can be detached later. It
     * is null until the sent list is first loaded.
     */
    private ValueEventListener valueEventListenerEnviadas;
    /**
     * Logged-in user's data, read once in onCreate. Its id is the child key under both
     * notification nodes.
     */
    private Usuario meusDados;
    private AdapterNotificacaoEventosUsuario adapterNotificacaoEventosUsuario;
    /**
     * Backing list of the sent adapter. It is cleared and refilled in place, so the adapter keeps
     * the same list object.
     */
    private ArrayList<NotificacaoEventosUsuario> listaNotificacao = new ArrayList<>();
    private RadioButton rBRecebidas, rBEnviadas;
    private RecyclerView recyNotificacoesEventosRecebidas;
    /**
     * Reference under notificacaoRecebidasUsuario for the current user. It is set in onCreate
     * before the first listener is attached.
     */
    private DatabaseReference notificacaoRefRecebidas;
    /**
     * Backing list of the received adapter. Tap and long-press positions index into it.
     */
    private ArrayList<NotificacaoEventosUsuario> listaNotificacaoRecebidas = new ArrayList<>();
    private ValueEventListener valueEventListenerRecebidas;
    private AdapterNotificacaoEventosUsuario adapterNotificacaoRecebidas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notificacoes_eventos_usuario);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Notificações");
        setSupportActionBar(toolbar);
        // The up arrow shows a close icon, and onSupportNavigateUp turns a tap on it into
        // finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        linearLayoutNotificacoesEventosUsu = findViewById(R.id.linearLayoutNotificacoesEventosUsu);
        //**REFERENCIAR RADIO BUTTON****
        rBRecebidas = (RadioButton) findViewById(R.id.rBRecebidas);
        rBEnviadas = (RadioButton) findViewById(R.id.rBEnviadas);
        recyNotificacoesEventosRecebidas = (RecyclerView) findViewById(R.id.recyNotificacoesEventosRecebidas);

        //**********LISTA DE ENVIADAS COMEÇA INVISIVEL****
        linearLayoutNotificacoesEventosUsu.setVisibility(View.GONE);

        //*****************RADIO BUTTON RECEBIDAS***********************
        rBRecebidas.setChecked(true);
        // Received is the default tab, so its button starts checked, matching the visible received
        // list and hidden sent list.
        rBEnviadas.setChecked(false);
        // Switches to the received tab by showing its RecyclerView, hiding the sent one and
        // re-attaching the received listener.
        rBRecebidas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checked states are set by hand on every tap, so exactly one button is
                // checked after any tap.
                rBRecebidas.setChecked(true);
                rBEnviadas.setChecked(false);
                linearLayoutNotificacoesEventosUsu.setVisibility(View.GONE);
                recyNotificacoesEventosRecebidas.setVisibility(View.VISIBLE);
                // The reference is rebuilt from meusDados, so the user must already be loaded when
                // the button is tapped.
                notificacaoRefRecebidas = ConfiguracaoFirebase.getFirebase()
                        .child("notificacaoRecebidasUsuario")
                        .child(meusDados.getId());
                // Re-attaching produces a fresh onDataChange with the current data, which rebuilds
                // listaNotificacaoRecebidas.
                recuperarNotificacoesRecebidas();
            }
        });
        //*******************RADIO BUTTON ENVIADAS******************
        rBEnviadas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the received handler. The sent listener is attached here for the first
                // time, because onCreate never loads the sent list.
                rBRecebidas.setChecked(false);
                rBEnviadas.setChecked(true);
                linearLayoutNotificacoesEventosUsu.setVisibility(View.VISIBLE);
                recyNotificacoesEventosRecebidas.setVisibility(View.GONE);
                // The reference is rebuilt from meusDados, so the user must already be loaded when
                // the button is tapped.
                notificacaoRef = ConfiguracaoFirebase.getFirebase()
                        .child("notificacaoEnviadasUsuario")
                        .child(meusDados.getId());

                // Must run after notificacaoRef is assigned above, because the method reads
                // notificacaoRef without a null check.
                recuperarNotificacoesEnviadas();

            }
        });
        // Must come before the reference built below, which calls meusDados.getId(). The click
        // handlers read meusDados later, after onCreate has finished.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        listaNotificacao.clear();
        listaNotificacaoRecebidas.clear();
        // Built here because received is the visible tab at start. The call to
        // recuperarNotificacoesRecebidas below needs this reference.
        notificacaoRefRecebidas = ConfiguracaoFirebase.getFirebase()
                .child("notificacaoRecebidasUsuario")
                .child(meusDados.getId());
        adapterNotificacaoRecebidas = new AdapterNotificacaoEventosUsuario(listaNotificacaoRecebidas, this);
        recyNotificacoesEventosRecebidas.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells RecyclerView that content changes do not resize the view itself, so
        // layout is not redone for the view's bounds on each update.
        recyNotificacoesEventosRecebidas.setHasFixedSize(true);
        adapterNotificacaoRecebidas = new AdapterNotificacaoEventosUsuario(listaNotificacaoRecebidas, this);
        // The adapter wraps listaNotificacaoRecebidas itself, so the in-place clear and add in
        // onDataChange followed by notifyDataSetChanged is enough to refresh it.
        recyNotificacoesEventosRecebidas.setAdapter(adapterNotificacaoRecebidas);
        // The data arrives asynchronously, so the list stays empty until the first onDataChange.
        recuperarNotificacoesRecebidas();
        // Row taps and long presses on the received list. Positions index
        // listaNotificacaoRecebidas, the same list the adapter displays.
        recyNotificacoesEventosRecebidas.addOnItemTouchListener(new RecyclerItemClickListener(this,
                recyNotificacoesEventosRecebidas,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position comes from the touched row, so it lies within the list size
                        // as last shown.
                        NotificacaoEventosUsuario notificacao = listaNotificacaoRecebidas.get(position);
                        // The getoQueE value picks the target screen. A value that matches none of
                        // the branches below opens nothing.
                        String oQueE = notificacao.getoQueE();

                        // Both like kinds open the post screen with identical extras: the whole
                        // post under "postagem" plus its id, author name, author photo, image and
                        // description as separate strings.
                        if (oQueE.equals("gostouDaMensagem")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, AbrirPostagemActivity.class);
                            i.putExtra("postagem", notificacao.getMensagemParaFa());
                            i.putExtra("idPostagemParaFa", notificacao.getMensagemParaFa().getIdPostagem());
                            i.putExtra("nomeMeuMiguxo", notificacao.getMensagemParaFa().getNomeUsuario());
                            i.putExtra("miguxoDoCoracaoFoto", notificacao.getMensagemParaFa().getFotoUsuario());
                            i.putExtra("postagemFoto", notificacao.getMensagemParaFa().getFotoPostagem());
                            i.putExtra("postagemDescricao", notificacao.getMensagemParaFa().getDescricao());
                            startActivity(i);

                        } else if (oQueE.equals("gosteiDaMensagem")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, AbrirPostagemActivity.class);
                            i.putExtra("postagem", notificacao.getMensagemParaFa());
                            i.putExtra("idPostagemParaFa", notificacao.getMensagemParaFa().getIdPostagem());
                            i.putExtra("nomeMeuMiguxo", notificacao.getMensagemParaFa().getNomeUsuario());
                            i.putExtra("miguxoDoCoracaoFoto", notificacao.getMensagemParaFa().getFotoUsuario());
                            i.putExtra("postagemFoto", notificacao.getMensagemParaFa().getFotoPostagem());
                            i.putExtra("postagemDescricao", notificacao.getMensagemParaFa().getDescricao());
                            startActivity(i);
                        } else if (oQueE.equals("comentouPostagem")) {
                            // Both post-comment kinds open the comments screen in
                            // "abrirComentario" mode, with the post id and the id from
                            // getComentarioDeFa.
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, ComentariosMensagemFaActivity.class);
                            i.putExtra("idPostagemParaFa", notificacao.getComentarioDeFa().getIdPostagem());
                            i.putExtra("oQueE", "abrirComentario");
                            i.putExtra("userid", notificacao.getComentarioDeFa().getId());
                            startActivity(i);
                        } else if (oQueE.equals("comenteiPostagem")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, ComentariosMensagemFaActivity.class);
                            i.putExtra("idPostagemParaFa", notificacao.getComentarioDeFa().getIdPostagem());
                            i.putExtra("oQueE", "abrirComentario");
                            i.putExtra("userid", notificacao.getComentarioDeFa().getId());
                            startActivity(i);
                        } else if (oQueE.equals("recebiRecado")) {
                            // Both message kinds open the message thread, passing the other user's
                            // id, name, photo path and email from getRecado.
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, RecadosDoMeuMiguxoActivity.class);
                            i.putExtra("miguxoDoCoracaoId", notificacao.getRecado().getIdMeuMiguxoRecadoMeuMiguxo());
                            i.putExtra("nomeMeuMiguxo", notificacao.getRecado().getNomeUsuario());
                            i.putExtra("miguxoDoCoracaoFoto", notificacao.getRecado().getCaminhoFoto());
                            i.putExtra("miguxoDoCoracaoEmail", notificacao.getRecado().getEmail());
                            startActivity(i);
                        } else if (oQueE.equals("envieiRecado")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, RecadosDoMeuMiguxoActivity.class);
                            i.putExtra("miguxoDoCoracaoId", notificacao.getRecado().getIdMeuMiguxoRecadoMeuMiguxo());
                            i.putExtra("nomeMeuMiguxo", notificacao.getRecado().getNomeUsuario());
                            i.putExtra("miguxoDoCoracaoFoto", notificacao.getRecado().getCaminhoFoto());
                            i.putExtra("miguxoDoCoracaoEmail", notificacao.getRecado().getEmail());
                            startActivity(i);
                        }else if (oQueE.equals("gostouDoStory")){
                            // Both story-like kinds open the story screen for the story owner's
                            // id, together with the full user object under "dUsuStore".
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, StoryActivity.class);
                            i.putExtra("userid",notificacao.getDadosUsuario().getId());//ID DO USUARIO DO STORY
                            i.putExtra("dUsuStore",notificacao.getDadosUsuario());
                            startActivity(i);
                        }else if (oQueE.equals("gosteiDoStory")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, StoryActivity.class);
                            i.putExtra("userid", notificacao.getDadosUsuario().getId());//ID DO USUARIO DO STORY
                            i.putExtra("dUsuStore", notificacao.getDadosUsuario());
                            startActivity(i);
                        } else if (oQueE.equals("comentouStory")) {
                            // Both story-comment kinds open the comments screen in "Story" mode.
                            // They pass the comment id and commenter id from getComentarioDeStory,
                            // and also getMensagemParaFa under "dadosMsg".
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, ComentariosMensagemFaActivity.class);
                            i.putExtra("idComentarioStore", notificacao.getComentarioDeStory().getIdComentarioDeFa());
                            i.putExtra("oQueE", "Story");
                            i.putExtra("userid", notificacao.getComentarioDeStory().getIdUsuario());
                            i.putExtra("dadosMsg", notificacao.getMensagemParaFa());
                            startActivity(i);
                        }else if (oQueE.equals("comenteiStory")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, ComentariosMensagemFaActivity.class);
                            i.putExtra("idComentarioStore", notificacao.getComentarioDeStory().getIdComentarioDeFa());
                            i.putExtra("oQueE", "Story");
                            i.putExtra("userid", notificacao.getComentarioDeStory().getIdUsuario());
                            i.putExtra("dadosMsg", notificacao.getMensagemParaFa());
                            startActivity(i);
                        }


                    }

                    @Override
                    public void onLongItemClick(View view, final int position) {
                        // A long press deletes the received notification at this position from the
                        // database.
                        NotificacaoEventosUsuario notificacaoSelecionada = listaNotificacaoRecebidas.get(position);

                        // Both ids are needed to build the child path
                        // notificacaoRecebidasUsuario/<user id>/<idParaDeletar>. If either is
                        // null, only the error toast is shown.
                        if (meusDados.getId() != null && notificacaoSelecionada.getIdParaDeletar() != null) {
                            final DatabaseReference notificacaoFanRef = ConfiguracaoFirebase.getFirebase()
                                    .child("notificacaoRecebidasUsuario")
                                    .child(meusDados.getId())
                                    .child(notificacaoSelecionada.getIdParaDeletar());
                            if (ConexaoInternet.statusInternet(NotificacoesEventosUsuarioActivity.this)) {
                                // The success toast is shown right after removeValue is issued,
                                // without waiting for its completion. The removal then reaches the
                                // attached listener, which rebuilds the list without the item.
                                notificacaoFanRef.removeValue();
                                Toast.makeText(NotificacoesEventosUsuarioActivity.this,
                                        "Notificação deletada com sucesso!",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // When offline nothing is removed, and the toast addresses the
                                // user by meusDados.getNome().
                                Toast.makeText(NotificacoesEventosUsuarioActivity.this, meusDados.getNome() +
                                                ", para deletar a notificação, você precisa estar conectado com a Internet!",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(NotificacoesEventosUsuarioActivity.this,
                                    "Não foi possível completar essa ação, por favor tente novamente mais tarde!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    // The AdapterView overload is part of the listener interface and does nothing
                    // here.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                }
        ));
        adapterNotificacaoEventosUsuario = new AdapterNotificacaoEventosUsuario(listaNotificacao, this);
        // Setup of the sent list, mirroring the received list: a linear layout and an adapter over
        // listaNotificacao.
        linearLayoutNotificacoesEventosUsu.setLayoutManager(new LinearLayoutManager(this));
        linearLayoutNotificacoesEventosUsu.setHasFixedSize(true);
        adapterNotificacaoEventosUsuario = new AdapterNotificacaoEventosUsuario(listaNotificacao, this);
        linearLayoutNotificacoesEventosUsu.setAdapter(adapterNotificacaoEventosUsuario);

        // Row handlers for the sent list. Positions index listaNotificacao, and the same getoQueE
        // dispatch applies.
        linearLayoutNotificacoesEventosUsu.addOnItemTouchListener(new RecyclerItemClickListener(this,
                linearLayoutNotificacoesEventosUsu,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The row is read from listaNotificacao, the list shown while the sent tab
                        // is visible.
                        NotificacaoEventosUsuario notificacao = listaNotificacao.get(position);
                        String oQueE = notificacao.getoQueE();

                        // Same target screens and extras as the received handler, chosen by the
                        // same getoQueE values.
                        if (oQueE.equals("gostouDaMensagem")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, AbrirPostagemActivity.class);
                            i.putExtra("postagem", notificacao.getMensagemParaFa());
                            i.putExtra("idPostagemParaFa", notificacao.getMensagemParaFa().getIdPostagem());
                            i.putExtra("nomeMeuMiguxo", notificacao.getMensagemParaFa().getNomeUsuario());
                            i.putExtra("miguxoDoCoracaoFoto", notificacao.getMensagemParaFa().getFotoUsuario());
                            i.putExtra("postagemFoto", notificacao.getMensagemParaFa().getFotoPostagem());
                            i.putExtra("postagemDescricao", notificacao.getMensagemParaFa().getDescricao());
                            startActivity(i);

                        } else if (oQueE.equals("gosteiDaMensagem")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, AbrirPostagemActivity.class);
                            i.putExtra("postagem", notificacao.getMensagemParaFa());
                            i.putExtra("idPostagemParaFa", notificacao.getMensagemParaFa().getIdPostagem());
                            i.putExtra("nomeMeuMiguxo", notificacao.getMensagemParaFa().getNomeUsuario());
                            i.putExtra("miguxoDoCoracaoFoto", notificacao.getMensagemParaFa().getFotoUsuario());
                            i.putExtra("postagemFoto", notificacao.getMensagemParaFa().getFotoPostagem());
                            i.putExtra("postagemDescricao", notificacao.getMensagemParaFa().getDescricao());
                            startActivity(i);
                        } else if (oQueE.equals("comentouPostagem")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, ComentariosMensagemFaActivity.class);
                            i.putExtra("idPostagemParaFa", notificacao.getComentarioDeFa().getIdPostagem());
                            i.putExtra("oQueE", "abrirComentario");
                            i.putExtra("userid", notificacao.getComentarioDeFa().getId());
                            startActivity(i);
                        } else if (oQueE.equals("comenteiPostagem")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, ComentariosMensagemFaActivity.class);
                            i.putExtra("idPostagemParaFa", notificacao.getComentarioDeFa().getIdPostagem());
                            i.putExtra("oQueE", "abrirComentario");
                            i.putExtra("userid", notificacao.getComentarioDeFa().getId());
                            startActivity(i);
                        } else if (oQueE.equals("recebiRecado")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, RecadosDoMeuMiguxoActivity.class);
                            i.putExtra("miguxoDoCoracaoId", notificacao.getRecado().getIdMeuMiguxoRecadoMeuMiguxo());
                            i.putExtra("nomeMeuMiguxo", notificacao.getRecado().getNomeUsuario());
                            i.putExtra("miguxoDoCoracaoFoto", notificacao.getRecado().getCaminhoFoto());
                            i.putExtra("miguxoDoCoracaoEmail", notificacao.getRecado().getEmail());
                            startActivity(i);
                        } else if (oQueE.equals("envieiRecado")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, RecadosDoMeuMiguxoActivity.class);
                            i.putExtra("miguxoDoCoracaoId", notificacao.getRecado().getIdMeuMiguxoRecadoMeuMiguxo());
                            i.putExtra("nomeMeuMiguxo", notificacao.getRecado().getNomeUsuario());
                            i.putExtra("miguxoDoCoracaoFoto", notificacao.getRecado().getCaminhoFoto());
                            i.putExtra("miguxoDoCoracaoEmail", notificacao.getRecado().getEmail());
                            startActivity(i);
                        }else if (oQueE.equals("gostouDoStory")){
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, StoryActivity.class);
                            i.putExtra("userid",notificacao.getDadosUsuario().getId());//ID DO USUARIO DO STORY
                            i.putExtra("dUsuStore",notificacao.getDadosUsuario());
                            startActivity(i);
                        }else if (oQueE.equals("gosteiDoStory")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, StoryActivity.class);
                            i.putExtra("userid", notificacao.getDadosUsuario().getId());//ID DO USUARIO DO STORY
                            i.putExtra("dUsuStore", notificacao.getDadosUsuario());
                            startActivity(i);
                        } else if (oQueE.equals("comentouStory")) {
                            // For story comments, "dadosMsg" carries getMensagemParaFa, read from
                            // the same notification as the comment ids.
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, ComentariosMensagemFaActivity.class);
                            i.putExtra("idComentarioStore", notificacao.getComentarioDeStory().getIdComentarioDeFa());
                            i.putExtra("oQueE", "Story");
                            i.putExtra("userid", notificacao.getComentarioDeStory().getIdUsuario());
                            i.putExtra("dadosMsg", notificacao.getMensagemParaFa());
                            startActivity(i);
                        }else if (oQueE.equals("comenteiStory")) {
                            Intent i = new Intent(NotificacoesEventosUsuarioActivity.this, ComentariosMensagemFaActivity.class);
                            i.putExtra("idComentarioStore", notificacao.getComentarioDeStory().getIdComentarioDeFa());
                            i.putExtra("oQueE", "Story");
                            i.putExtra("userid", notificacao.getComentarioDeStory().getIdUsuario());
                            i.putExtra("dadosMsg", notificacao.getMensagemParaFa());
                            startActivity(i);
                        }

                    }
                    @Override
                    public void onLongItemClick(View view, final int position) {
                        // A long press on a sent row deletes it from
                        // notificacaoEnviadasUsuario/<user id>/<idParaDeletar>.
                        NotificacaoEventosUsuario notificacaoSelecionada = listaNotificacao.get(position);
                        // Same guard as the received list: without both ids no path is built and
                        // the error toast appears.
                        if (meusDados.getId() != null && notificacaoSelecionada.getIdParaDeletar() != null) {
                            final DatabaseReference notificacaoFanRef = ConfiguracaoFirebase.getFirebase()
                                    .child("notificacaoEnviadasUsuario")
                                    .child(meusDados.getId())
                                    .child(notificacaoSelecionada.getIdParaDeletar());
                            if (ConexaoInternet.statusInternet(NotificacoesEventosUsuarioActivity.this)) {
                                // Removal is asynchronous. The sent listener sees the deletion and
                                // refreshes listaNotificacao.
                                notificacaoFanRef.removeValue();
                                Toast.makeText(NotificacoesEventosUsuarioActivity.this,
                                        "Notificação deletada com sucesso!",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(NotificacoesEventosUsuarioActivity.this, meusDados.getNome() +
                                                ", para deletar a notificação, você precisa estar conectado com a Internet!",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(NotificacoesEventosUsuarioActivity.this,
                                    "Não foi possível completar essa ação, por favor tente novamente mais tarde!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Unused AdapterView overload required by the interface.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }


                }
        ));


    }

    /**
     * Precondition: notificacaoRef has been set. Only the rBEnviadas handler assigns it,
     * immediately before calling this method.
     */
    public void recuperarNotificacoesEnviadas() {
        // addValueEventListener stays attached. onDataChange runs once with the current data and
        // again on every later change under notificacaoEnviadasUsuario/<user id>. Each call to
        // this method removes the previous listener and keeps the new one in
        // valueEventListenerEnviadas.
        if (valueEventListenerEnviadas != null) {
            // Without this removal, a second tap would leave two listeners, each clearing and
            // refilling listaNotificacao on every change.
            notificacaoRef.removeEventListener(valueEventListenerEnviadas);
        }
        valueEventListenerEnviadas = notificacaoRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        //adicionar notificações à lista
                        try {
                            // onDataChange clears listaNotificacao and then adds every child
                            // of the snapshot.
                            listaNotificacao.clear();
                            // Children arrive in key order. After the reverse below, keys a, b, c
                            // end up as c, b, a, so the highest key is first.
                            for (DataSnapshot dadosFans : dataSnapshot.getChildren()) {

                                try {
                                    // getValue maps the child onto the model class. If a child
                                    // fails to convert, the inner catch skips it and the remaining
                                    // children still load.
                                    NotificacaoEventosUsuario notEvenUsu = dadosFans.getValue(NotificacaoEventosUsuario.class);
                                    listaNotificacao.add(notEvenUsu);
                                } catch (Exception err) {
                                    err.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            // Errors outside a single child are logged, and whatever was added
                            // before the error stays in the list.
                            e.printStackTrace();
                        }

                        // Runs even if reading the snapshot failed, so the adapter always reflects
                        // the current list contents.
                        adapterNotificacaoEventosUsuario.notifyDataSetChanged();
                        // The list is reversed after the adapter has been notified, so the
                        // reversal reaches the screen on the adapter's next redraw. Each delivery
                        // rebuilds and then reverses the whole list.
                        Collections.reverse(listaNotificacao);
                    }

                    // Empty: a cancelled read, such as a denied permission, leaves the list as it
                    // was.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );
    }

    /**
     * Precondition: notificacaoRefRecebidas is non-null. onCreate sets it before the first call,
     * and the rBRecebidas handler sets it before each later call.
     */
    public void recuperarNotificacoesRecebidas() {
        // addValueEventListener stays attached. onDataChange runs once with the current data and
        // again on every later change under notificacaoRecebidasUsuario/<user id>. Each call
        // removes the previous listener and keeps the new one in valueEventListenerRecebidas.
        if (valueEventListenerRecebidas != null) {
            // Keeps a single received listener, so repeated taps on rBRecebidas do not stack
            // listeners on the same list.
            notificacaoRefRecebidas.removeEventListener(valueEventListenerRecebidas);
        }
        valueEventListenerRecebidas = notificacaoRefRecebidas.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        //adicionar notificações à lista
                        try {
                            // onDataChange clears listaNotificacaoRecebidas and then adds every
                            // child of the snapshot.
                            listaNotificacaoRecebidas.clear();
                            // Same key-order iteration as the sent list. The reverse after notify
                            // puts the highest key first.
                            for (DataSnapshot dadosFans : dataSnapshot.getChildren()) {

                                try {
                                    // A child that cannot be converted to
                                    // NotificacaoEventosUsuario is logged and skipped, and the
                                    // loop goes on with the next child.
                                    NotificacaoEventosUsuario notEvenUsu = dadosFans.getValue(NotificacaoEventosUsuario.class);
                                    listaNotificacaoRecebidas.add(notEvenUsu);
                                } catch (Exception err) {
                                    err.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            // An error outside a single child is logged. Children added before it
                            // stay in the list.
                            e.printStackTrace();
                        }

                        // Called on every delivery, including an empty snapshot, which leaves the
                        // received list blank.
                        adapterNotificacaoRecebidas.notifyDataSetChanged();
                        // The list is reversed after the adapter has been notified, so the
                        // reversal reaches the screen on the adapter's next redraw. Each delivery
                        // rebuilds and then reverses the whole list.
                        Collections.reverse(listaNotificacaoRecebidas);
                    }

                    // Empty handler: on cancellation the received list keeps its last contents.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );
    }


    @Override
    protected void onDestroy() {
        // Detaching both listeners stops database callbacks from updating the adapters of a
        // destroyed activity.
        super.onDestroy();
        // notificacaoRef stays null until the sent tab is tapped. That tap is also the only place
        // a sent listener is created, so this check keeps removeEventListener from being called on
        // a null reference.
        if (valueEventListenerEnviadas != null) {
            notificacaoRef.removeEventListener(valueEventListenerEnviadas);
        }
        if (valueEventListenerRecebidas != null) {
            // notificacaoRefRecebidas is always set in onCreate, and the check only skips removal
            // if no listener was attached.
            notificacaoRefRecebidas.removeEventListener(valueEventListenerRecebidas);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen when the close icon in the toolbar is tapped.
        finish();

        return false;
    }
}
