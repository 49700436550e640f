/*
 * Runs a messaging screen backed by Firebase Realtime Database. The logged-in user writes styled
 * text, which is either published to the fans listed under fansQueRecebemPostagens or saved as a
 * recado on the user's own recado node. Five radio buttons, kept exclusive by hand, switch which
 * list appears below the composer. onCreateView wires every view, starts the one-shot load of the
 * fresh user record and fan snapshot, and attaches the public-posts listener; the other lists
 * attach their value listeners only when their tab is tapped. The field oQueFaco carries the
 * current mode from the tab handlers to the camera and send buttons, and the formatting fields
 * carry the styling chosen in dialogs into whichever object is saved. onDestroyView detaches the
 * listeners that the tabs may have attached.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.GravarAudioActivity;
import com.alrato.santos.clevison.alrato.activity.MainFiltroFotosActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterDepoimentosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.adapter.AdapterMensagemFaPublica;
import com.alrato.santos.clevison.alrato.adapter.AdapterMensagemParaFa;
import com.alrato.santos.clevison.alrato.adapter.AdapterRecadosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DepoimentosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.Inicio_Postagem;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.RecadosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps all of its state in fields assigned during onCreateView, which the listener callbacks and
 * click handlers later read and rewrite. Every handler therefore assumes the fragment_mensagem
 * hierarchy has been inflated and the Firebase references below have been built.
 */
public class Mensagem_para_FaFragment extends Fragment {

    private RecyclerView recyclerMensagem , recyclerMRecados, recyclerPostagensPublicas, recyclerDepoimentos;
    private AdapterMensagemParaFa adapterMensagemParaFa;
    private FloatingActionButton fabEnviarMensagemFM, fabBtn_speak;
    private ImageView emoji_buttonFM;
    private LinearLayout flag_conversa;
    private EmojIconActions emojIconActionsFM;
    private EmojiconEditText emojiconEditTextFM;
    /**
     * Backs adapterMensagemParaFa, which holds this same list object. It is therefore cleared and
     * refilled in place and never replaced, so the adapter keeps seeing every update.
     */
    private List<MensagemParaFa> listaMensagem = new ArrayList<>();
    /**
     * Replaced by a fresh list in onCreateView before adapterMsgPublica is built around it. After
     * that it is only cleared and refilled in place, so the adapter and the click handler index
     * the same list.
     */
    private List<MensagemParaFa> listaMsgPublica = new ArrayList<>();
    private DatabaseReference firebaseRef, mensagemParaFaRef, msgPublicaRef, usuariosRef, usuarioLogadoRef;
    /**
     * Holds the last key made by gerarPushKey; publicarPostagemParaTodosFans uses it as the id of
     * the post it builds.
     */
    private String idUsuarioLogado, chavMsg;
    private Usuario usuarioLogado;
    private ImageView imageCameraConversaFM;
    private ImageButton buttonBFomartacaoConversa, buttonIFomartacaoConversa, buttonUFomartacaoConversa, buttonFonteFomartacaoConversa, buttonTamanhoFomartacaoConversa, buttonCoresFomartacaoConversa, buttonMagicaFomartacaoConversa;
    /**
     * Each listener is kept so it can be detached before its loader adds a new one, and again in
     * onDestroyView. The recados and mensagem listeners stay null until their tab is first tapped.
     */
    private ValueEventListener valueEventListenerMensagemParaFa, valueEventListenerListaMsgPublica, valueEventListenerRecadosMiguxos;
    /**
     * Stays null until the Depoimentos tab is first tapped; onDestroyView checks for that before
     * removing it.
     */
    private ValueEventListener valueEventListenerDepoimentos;
    /**
     * Holds the composer mode: "salvaComoRecado" while the Recados tab is chosen and
     * "postarFotoMsg" otherwise. The camera and send handlers branch on it.
     */
    private String oQueFaco;
    private String queHoras;
    private StorageReference mStorage;
    private LinearLayout linearDepoimentos ,linearLFragMensagens , lLRecadoMsg, lLFormatoText;
    private TextView txtTituloRecadoPagina, txtGrandoAudioAguarde;
    private ProgressDialog mProgress;
    private RadioButton rbMIdolos, rbMRecados, rbPostPublicos, rbMDepoimentos, rbMomentosPublicos;
    private Usuario meusDadosParaRecado;
    private DatabaseReference recadosMiguxoSelecionadoRef, depoimentosMiguxoRef;
    private String recadoMeuParaMiguxo, idMsgSelecionadaMiguxo;
    private AlertDialog dialogMiguxoRecados;
    /**
     * These styling fields are filled by the formatting buttons and dialogs and stay null until
     * something is chosen. The send path then gives them defaults. Nothing resets them after a
     * send, so a style chosen once carries over to every later message until it is changed.
     */
    private String eItalico;
    private String eNegrito;
    private String eSubrinhado;
    private String oEstiloDaFonte;
    private String tamFonteDaMsg;
    private String queCorEscolhi;
    private String qAnimacaoEscolhida;
    private AlertDialog alertDialogFonte, alertDialogRadio, alertDialogCor, alertDialogRadioCoresDaFonte, alertDialogRadioEstiloDaFonte, alertDialogAnimacao;
    private AlertDialog alertLongCliqueConversa;
    private String mFileName = null;
    private MediaPlayer   mediaPlayer;
    /**
     * Set by the text watcher: "Audio" while the composer is empty and "Texto" once it holds text.
     */
    private String auTexto = "Audio";
    /**
     * The fan list read once by recuperar_Dados_da_Postagem and passed to Inicio_Postagem.salvar.
     * It stays null until that read completes, and for good if no user record was found.
     */
    private DataSnapshot seguidoresSnapshot;
    /**
     * Backs adapterRecadosDoMeuMiguxo. The delete click handler indexes it by adapter position, so
     * it must stay in the order the adapter shows.
     */
    private List<RecadosDoMeuMiguxo> listaRecadosMiguxo = new ArrayList<>();
    /**
     * Backs adapterDepoimentosDoMeuMiguxo and is rebuilt in place on every callback of the
     * depoimentos listener.
     */
    private List<DepoimentosDoMeuMiguxo> listaDepoimentosAprovados = new ArrayList<>();
    private AdapterRecadosDoMeuMiguxo adapterRecadosDoMeuMiguxo;
    private AdapterDepoimentosDoMeuMiguxo adapterDepoimentosDoMeuMiguxo;
    private AdapterMensagemFaPublica adapterMsgPublica;
    /**
     * The single loading dialog. Each abrirDialogCarregamento call overwrites it, so any later
     * cancel() reaches only the dialog opened most recently.
     */
    private android.support.v7.app.AlertDialog dialog;
    private static final String LOG_TAG = "Record_log";
    private MediaRecorder mRecorder;

    /**
     * Handlers wired here read fields assigned further down in this method, such as lLFormatoText
     * and meusDadosParaRecado. That works because none of them can fire before the method returns
     * and the view is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mensagem, container, false);

        // Starts as the locally cached user. recuperar_Dados_da_Postagem later replaces it with
        // the copy read from the database, and handlers read whichever copy is current when they
        // run.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios");
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        // Points at mensagem_para_fa/<logged-in id>, the node that listarMensagemParaFa listens to
        // for three of the tabs.
        mensagemParaFaRef = ConfiguracaoFirebase.getFirebase()
                .child("mensagem_para_fa")
                .child(idUsuarioLogado);
        // Opens a non-cancellable loading dialog that stays up until the followers snapshot
        // arrives or a read fails, so the user cannot publish before then.
        recuperar_Dados_da_Postagem();
        // Configura recycler view
        recyclerMensagem = view.findViewById(R.id.recyclerMensagem);
        recyclerMRecados = view.findViewById(R.id.recyclerMRecados);
        recyclerPostagensPublicas = view.findViewById(R.id.recyclerPostagensPublicas);
        recyclerDepoimentos = view.findViewById(R.id.recyclerDepoimentos);

        fabEnviarMensagemFM = view.findViewById(R.id.fabEnviarMensagemFM);
        fabBtn_speak = view.findViewById(R.id.fabBtn_speakFM);

        imageCameraConversaFM = view.findViewById(R.id.imageCameraConversaFM);
        rbMIdolos = view.findViewById(R.id.rbMIdolos);
        rbMRecados = view.findViewById(R.id.rbMRecados);
        rbPostPublicos = view.findViewById(R.id.rbPostPublicos);
        rbMDepoimentos = view.findViewById(R.id.rbMDepoimentos);
        rbMomentosPublicos = view.findViewById(R.id.rbMomentosPublicos);
        lLRecadoMsg = view.findViewById(R.id.lLRecadoMsg);
        txtTituloRecadoPagina = view.findViewById(R.id.txtTituloRecadoPagina);

       // The recado page title is hidden at first; only the Recados tab handler shows it.
       txtTituloRecadoPagina.setVisibility(View.GONE);


        // The screen starts on the Postagens públicos tab. Its list is not loaded by a tab click
        // but by recupararComunidadesMundo further down in this method.
        rbMIdolos.setChecked(false);
        rbMRecados.setChecked(false);
        rbPostPublicos.setChecked(true);
        rbMDepoimentos.setChecked(false);
        rbMomentosPublicos.setChecked(false);
        fabBtn_speak.setVisibility(View.VISIBLE);
        // Records an audio, which the player screen then publishes to my fans.
        fabBtn_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), GravarAudioActivity.class).putExtra("oQueFaco", "postarAudioMsg"));
            }
        });
        // The recado list starts hidden and the mode starts at "postarFotoMsg", matching the
        // starting tab, so the first send publishes to fans.
        recyclerMRecados.setVisibility(View.GONE);
        oQueFaco = "postarFotoMsg";
        // Each of the five tab handlers checks its own radio and unchecks the other four, so
        // exclusivity depends on these handlers alone. Each one also sets oQueFaco and decides
        // which of the four recyclers is visible.
        rbMomentosPublicos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lLRecadoMsg.setVisibility(View.GONE);
                lLFormatoText.setVisibility(View.GONE);
                oQueFaco = "postarFotoMsg";
                rbMIdolos.setChecked(false);
                rbMRecados.setChecked(false);
                rbPostPublicos.setChecked(false);
                rbMDepoimentos.setChecked(false);
                rbMomentosPublicos.setChecked(true);

                recyclerMRecados.setVisibility(View.GONE);
                recyclerMensagem.setVisibility(View.GONE);
                recyclerPostagensPublicas.setVisibility(View.GONE);
                recyclerDepoimentos.setVisibility(View.GONE);

                txtTituloRecadoPagina.setVisibility(View.GONE);

                // All four recyclers are hidden on this tab, so the visible effect of this reload
                // is the empty-state layout that its callback toggles.
                listarMensagemParaFa();
            }
        });
        // Shows only the depoimentos recycler and puts the composer back in publish mode.
        rbMDepoimentos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lLRecadoMsg.setVisibility(View.GONE);
                lLFormatoText.setVisibility(View.GONE);
                oQueFaco = "postarFotoMsg";
                rbMIdolos.setChecked(false);
                rbMRecados.setChecked(false);
                rbPostPublicos.setChecked(false);
                rbMDepoimentos.setChecked(true);
                rbMomentosPublicos.setChecked(false);

                recyclerMRecados.setVisibility(View.GONE);
                recyclerMensagem.setVisibility(View.GONE);
                recyclerPostagensPublicas.setVisibility(View.GONE);
                recyclerDepoimentos.setVisibility(View.VISIBLE);

                txtTituloRecadoPagina.setVisibility(View.GONE);

                // recuperarTodosOsDepoimentosMiguxos clears its own list and swaps out any earlier
                // listener, so tapping the tab again reloads instead of stacking callbacks.
                listaMensagem.clear();
                recuperarTodosOsDepoimentosMiguxos();
            }
        });
        // The public-post list already has the listener attached in onCreateView, so this handler
        // only makes that recycler visible and reattaches the mensagem_para_fa listener.
        rbPostPublicos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lLRecadoMsg.setVisibility(View.GONE);
                lLFormatoText.setVisibility(View.GONE);
                oQueFaco = "postarFotoMsg";
                rbMIdolos.setChecked(false);
                rbMRecados.setChecked(false);
                rbPostPublicos.setChecked(true);
                rbMDepoimentos.setChecked(false);
                rbMomentosPublicos.setChecked(false);

                recyclerMRecados.setVisibility(View.GONE);
                recyclerMensagem.setVisibility(View.GONE);
                recyclerPostagensPublicas.setVisibility(View.VISIBLE);
                recyclerDepoimentos.setVisibility(View.GONE);

                txtTituloRecadoPagina.setVisibility(View.GONE);

                listarMensagemParaFa();
            }
        });
        // This is the only tab that shows lLRecadoMsg. Unlike the other tabs it does not hide
        // lLFormatoText, so the formatting bar stays as the text watcher left it.
        rbMIdolos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lLRecadoMsg.setVisibility(View.VISIBLE);
                oQueFaco = "postarFotoMsg";
                rbMIdolos.setChecked(true);
                rbMRecados.setChecked(false);
                rbPostPublicos.setChecked(false);
                rbMDepoimentos.setChecked(false);
                rbMomentosPublicos.setChecked(false);

                recyclerMRecados.setVisibility(View.GONE);
                recyclerMensagem.setVisibility(View.VISIBLE);
                recyclerPostagensPublicas.setVisibility(View.GONE);
                recyclerDepoimentos.setVisibility(View.GONE);

                txtTituloRecadoPagina.setVisibility(View.GONE);

                listarMensagemParaFa();
            }
        });

        // Switching oQueFaco to "salvaComoRecado" makes the camera button open the recado photo
        // flow and makes the send button save a recado instead of publishing.
        rbMRecados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lLRecadoMsg.setVisibility(View.GONE);
                lLFormatoText.setVisibility(View.GONE);
                oQueFaco = "salvaComoRecado";
                rbMIdolos.setChecked(false);
                rbMRecados.setChecked(true);
                rbPostPublicos.setChecked(false);
                rbMDepoimentos.setChecked(false);
                rbMomentosPublicos.setChecked(false);

                recyclerMRecados.setVisibility(View.VISIBLE);
                recyclerMensagem.setVisibility(View.GONE);
                recyclerPostagensPublicas.setVisibility(View.GONE);
                recyclerDepoimentos.setVisibility(View.GONE);

                txtTituloRecadoPagina.setVisibility(View.VISIBLE);

                // The cleared list is rebuilt by the listener callback, which also notifies the
                // adapter. The loader detaches any earlier recado listener before adding a new
                // one.
                listaRecadosMiguxo.clear();
                recuperarTodosOsRecadosMiguxos();
            }
        });
///////////////////SuperNova Emoji
        flag_conversa = view.findViewById(R.id.flag_conversa);
        emoji_buttonFM = view.findViewById(R.id.emoji_buttonFM);
        emojiconEditTextFM = view.findViewById(R.id.emojicon_edit_textFM);
        // Links the library's emoji toggle button, the edit text and the flag_conversa root
        // layout. ShowEmojIcon activates that link, so the button opens the emoji keyboard for
        // emojiconEditTextFM.
        emojIconActionsFM = new EmojIconActions(getActivity(), flag_conversa, emojiconEditTextFM, emoji_buttonFM);
        emojIconActionsFM.ShowEmojIcon();
///////////////////SuperNova Emoji Fim
////////////////////edit texto formatacao
        buttonBFomartacaoConversa = view.findViewById(R.id.buttonBFomartacaoConversaFM);
        buttonIFomartacaoConversa = view.findViewById(R.id.buttonIFomartacaoConversaFM);
        buttonUFomartacaoConversa = view.findViewById(R.id.buttonUFomartacaoConversaFM);
        buttonFonteFomartacaoConversa = view.findViewById(R.id.buttonFonteFomartacaoConversaFM);
        buttonTamanhoFomartacaoConversa = view.findViewById(R.id.buttonTamanhoFomartacaoConversaFM);
        buttonCoresFomartacaoConversa = view.findViewById(R.id.buttonCoresFomartacaoConversaFM);
        buttonMagicaFomartacaoConversa = view.findViewById(R.id.buttonMagicaFomartacaoConversaFM);
        /////////////////////edit texto formatacao fim
        ////layouts
        linearLFragMensagens = view.findViewById(R.id.linearLFragMensagens);
        linearDepoimentos = view.findViewById(R.id.linearDepoimentos);
        lLFormatoText = view.findViewById(R.id.lLFormatoText);
        txtGrandoAudioAguarde = view.findViewById(R.id.txtGrandoAudioAguarde);
        // The formatting bar, the audio-wait text, the send button and both empty-state layouts
        // start hidden. The text watcher and the list callbacks reveal them later.
        lLFormatoText.setVisibility(View.GONE);
        txtGrandoAudioAguarde.setVisibility(View.GONE);
        fabEnviarMensagemFM.setVisibility(View.GONE);
        linearLFragMensagens.setVisibility(View.GONE);
        linearDepoimentos.setVisibility(View.GONE);

        // The adapter wraps listaMensagem itself, so later in-place changes reach it once
        // notifyDataSetChanged is called.
        adapterMensagemParaFa = new AdapterMensagemParaFa(listaMensagem, getActivity());

        // Configura o recyclerview
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                getActivity()
        );

        // setHasFixedSize tells RecyclerView that content changes do not resize the recycler
        // itself, which lets it skip a layout pass on updates.
        recyclerMensagem.setHasFixedSize(true);
        recyclerMensagem.setLayoutManager(layoutManager);
        recyclerMensagem.setAdapter(adapterMensagemParaFa);

        // Opens MainFiltroFotosActivity with different extras depending on oQueFaco. Both routes
        // first check the connection through ConexaoInternet; when offline, a toast that starts
        // with the user's name is shown instead.
        imageCameraConversaFM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueFaco.equals("salvaComoRecado")){
                    if(ConexaoInternet.statusInternet( getActivity() ) ){

                        // Clears the recado list before leaving the screen, without notifying the
                        // adapter. The recado listener's next onDataChange rebuilds it.
                        listaRecadosMiguxo.clear();
                        Intent intent = new Intent( getActivity(), MainFiltroFotosActivity.class );
                        // In the recado flow the logged-in user's email and id are sent as the
                        // recipient, and their email again as euMeuID.
                        intent.putExtra("miguxoDoCoracaoEmail", meusDadosParaRecado.getEmail());
                        intent.putExtra("miguxoDoCoracaoId", meusDadosParaRecado.getId());
                        intent.putExtra("euMeuID", usuarioLogado.getEmail());
                        intent.putExtra("oQueFaco", "salvaComoRecado");
                        startActivity(intent);


                    }else{
                        String nomeTitle = meusDadosParaRecado.getNome() + ", para fazer uma nova postagem, você precisa estar conectado com a Internet";
                        Toast.makeText(getActivity(),
                                nomeTitle,
                                Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(ConexaoInternet.statusInternet( getActivity() ) ){

                        Intent intent = new Intent( getActivity(), MainFiltroFotosActivity.class );
                        // Outside the recado flow, the user's id is sent as idDoGrupo and the
                        // current mode is passed on unchanged.
                        intent.putExtra("idDoGrupo", usuarioLogado.getId());
                        intent.putExtra("oQueFaco", oQueFaco);
                        startActivity(intent);

                    }else{
                        // Here the offline message is addressed through meusDadosParaRecado, which
                        // holds the same logged-in user as the cached copy.
                        String nomeTitle = meusDadosParaRecado.getNome() + ", para fazer uma nova postagem, você precisa estar conectado com a Internet";
                        Toast.makeText(getActivity(),
                                nomeTitle,
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mProgress = new ProgressDialog(getActivity());

        // In recado mode this handler builds and saves a RecadosDoMeuMiguxo itself. In every other
        // mode it checks the text and hands off to publicarPostagemParaTodosFans.
        fabEnviarMensagemFM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueFaco.equals("salvaComoRecado")) {
                    ////////////////////textoSuperNova
                    if(oEstiloDaFonte == null){
                        oEstiloDaFonte = "";
                    }
                    if(tamFonteDaMsg == null){
                        tamFonteDaMsg = "14";
                    }
                    if(queCorEscolhi == null){
                        queCorEscolhi = "Preto";
                    }
                    if(eNegrito == null){
                        eNegrito= "";
                    }
                    if(eItalico == null){
                        eItalico = "";
                    }
                    if(eSubrinhado == null){
                        eSubrinhado = "";
                    }




                    // The timestamp uses the pattern dd-MM-yyyy HH:mm:ss in the device's default
                    // time zone and locale, which is how SimpleDateFormat behaves when none is
                    // given.
                    long data = System.currentTimeMillis();
                    SimpleDateFormat timestampsFormated = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");
                    String dateString = timestampsFormated.format(data);
                    // Only a completely empty box is refused; text made of spaces alone is still
                    // saved.
                    if (!emojiconEditTextFM.getText().toString().isEmpty()) {
                        RecadosDoMeuMiguxo recadosDoMeuMiguxo = new RecadosDoMeuMiguxo();

                        // The four idResumido parts are the first six characters of the user id,
                        // split into pieces of 1, 1, 2 and 2 characters and upper-cased. For
                        // example, "abcdef99" gives "A", "B", "CD" and "EF". An id shorter than
                        // six characters throws StringIndexOutOfBoundsException. The same split
                        // builds recadosMiguxoSelecionadoRef further down.
                        recadosDoMeuMiguxo.setIdMeuMiguxoRecadoMeuMiguxo(usuarioLogado.getId());
                        recadosDoMeuMiguxo.setIdRecadoMeuMiguxo(ConfiguracaoFirebase.getFirebase().push().getKey());
                        recadosDoMeuMiguxo.setIdResumido(usuarioLogado.getId().substring(0, 1).toUpperCase());
                        recadosDoMeuMiguxo.setIdResumido2(usuarioLogado.getId().substring(1, 2).toUpperCase());
                        recadosDoMeuMiguxo.setIdResumido3(usuarioLogado.getId().substring(2, 4).toUpperCase());
                        recadosDoMeuMiguxo.setIdResumido4(usuarioLogado.getId().substring(4, 6).toUpperCase());

                        recadosDoMeuMiguxo.setDataDeCadastroRecadoMeuMiguxo(dateString);
                        // The second id, the name and the photo all come from meusDadosParaRecado,
                        // so both ids stored in this recado belong to the logged-in user.
                        recadosDoMeuMiguxo.setIdMeuIdRecadoMeuMiguxo(meusDadosParaRecado.getId());

                        recadosDoMeuMiguxo.setNomeUsuario(meusDadosParaRecado.getNome());
                        recadosDoMeuMiguxo.setCaminhoFoto(meusDadosParaRecado.getCaminhoFoto());
                        recadosDoMeuMiguxo.setRecadoRecadoMeuMiguxo(emojiconEditTextFM.getText().toString());

                        /////texto Super nova Super Nova
                        recadosDoMeuMiguxo.setQualEstiloFonteDaMsg(oEstiloDaFonte);
                        recadosDoMeuMiguxo.setTamFonteDaMsg(tamFonteDaMsg);
                        recadosDoMeuMiguxo.setQueCorEscolhi(queCorEscolhi);
                        recadosDoMeuMiguxo.seteNegrito(eNegrito);
                        recadosDoMeuMiguxo.seteItalico(eItalico);
                        recadosDoMeuMiguxo.seteSubrinhado(eSubrinhado);
                        recadosDoMeuMiguxo.setqEfeitoAnimado(qAnimacaoEscolhida);

                        // The success toast and the clearing run right after the save call,
                        // without waiting for any result from it.
                        recadosDoMeuMiguxo.salvarRecadoMeuMiguxo();
                        Toast.makeText(
                                getActivity(),
                                "Recado salvo com sucesso!",
                                Toast.LENGTH_LONG
                        ).show();
                        // Clearing the box fires the text watcher, which shows the audio button
                        // again and sets auTexto back to "Audio".
                        emojiconEditTextFM.setText("");
                    } else {
                        Toast.makeText(
                                getActivity(),
                                "Digite uma mensagem para enviar!",
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }else {
                    //salva msg publica
                    //gera uma push única no firebase
                    chavMsg = gerarPushKey();
                    long data = System.currentTimeMillis();
                    SimpleDateFormat timestampFormated = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    String horaFormated = new SimpleDateFormat("HH:mm").format(data);
                    String dataFormated = timestampFormated.format(data);
                    String descricao = emojiconEditTextFM.getText().toString();
                    ////////////////////texto SupreNova
                    if (oEstiloDaFonte == null) {
                        oEstiloDaFonte = "";
                    }
                    if (tamFonteDaMsg == null) {
                        tamFonteDaMsg = "14";
                    }
                    if (queCorEscolhi == null) {
                        queCorEscolhi = "Preto";
                    }
                    if (eNegrito == null) {
                        eNegrito = "";
                    }
                    if (eItalico == null) {
                        eItalico = "";
                    }
                    if (eSubrinhado == null) {
                        eSubrinhado = "";
                    }
                    if (qAnimacaoEscolhida == null) {
                        qAnimacaoEscolhida = "";
                    }
                    // An empty box is refused here, before any loading dialog or counter update
                    // happens in the publish method.
                    if (emojiconEditTextFM.getText().toString().equals("")) {
                        Toast.makeText(
                                getActivity(),
                                "Por favor, digite algo para enviar!",
                                Toast.LENGTH_SHORT
                        ).show();
                    } else {
                        // The text must still be in the box while this call runs, because the
                        // post's description is read from emojiconEditTextFM. Only afterwards is
                        // the box cleared.
                        publicarPostagemParaTodosFans();
                        Toast.makeText(
                                getActivity(),
                                "Mensagem enviada com sucesso!",
                                Toast.LENGTH_SHORT
                        ).show();
                        //limpa caixa de texto messagem
                        emojiconEditTextFM.setText("");
                    }
                }
            }
        });

        // Switches the composer between audio mode and text mode on every edit, including edits
        // made by setText calls in the send handler.
        emojiconEditTextFM.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The send button is shown in both branches; the audio button only while there
                // is no text.
                if(emojiconEditTextFM.getText().toString().equals("")){
                    fabEnviarMensagemFM.setVisibility(View.VISIBLE);
                    fabBtn_speak.setVisibility(View.VISIBLE);
                    auTexto="Audio";
                }

                else {
                    fabEnviarMensagemFM.setVisibility(View.VISIBLE);
                    fabBtn_speak.setVisibility(View.GONE);
                    // The audio button and the audio-wait text are hidden once any text exists.
                    auTexto="Texto";
                    txtGrandoAudioAguarde.setVisibility(View.GONE);
                    // The formatting bar appears once text exists. This watcher never hides it
                    // again; only the tab handlers do.
                    lLFormatoText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
///////////////edit texto formatacao
        buttonBFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emojiconEditTextFM.setTypeface(emojiconEditTextFM.getTypeface(), Typeface.BOLD);
                eNegrito = "esseNegrito";
            }
        });

        buttonIFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies italic to the current typeface and records the marker "esseItalido"
                // exactly as spelled, since that string is what gets saved.
                emojiconEditTextFM.setTypeface(emojiconEditTextFM.getTypeface(), Typeface.ITALIC);
                eItalico = "esseItalido";
            }
        });
        buttonUFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ORs the underline bit into the paint flags, so repeated taps leave the flags
                // unchanged.
                emojiconEditTextFM.setPaintFlags(emojiconEditTextFM.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                eSubrinhado = "esseSubrinhado";


            }
        });

        // Lists the names from R.array.estiloNomeDaFonte. A recognised name loads the matching
        // .ttf from assets and is stored with an "EsseEO" prefix; for example, "sofia" becomes
        // "EsseEOsofia". A name outside the chain is stored unprefixed, and the typeface is left
        // as it was.
        buttonFonteFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence valuesTipoFonte[] = getResources().getStringArray(R.array.estiloNomeDaFonte);

                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Estilo fonte");
                // The -1 means no item is pre-selected, so the dialog always opens with nothing
                // checked, whatever was chosen last time.
                builder.setSingleChoiceItems(valuesTipoFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Each branch rewrites the value with the prefix. That is why none of the
                        // later equals checks in the chain can match a second time.
                        oEstiloDaFonte = String.valueOf(valuesTipoFonte[i]);
                        if (oEstiloDaFonte.equals("aguafina_script")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "aguafina_script.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOaguafina_script";
                        }
                        if (oEstiloDaFonte.equals("bungee_shade")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "bungee_shade.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEObungee_shade";
                        }
                        if (oEstiloDaFonte.equals("delius_swash_caps")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "delius_swash_caps.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOdelius_swash_caps";

                        }
                        if (oEstiloDaFonte.equals("eater")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "eater.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOeater";

                        }
                        if (oEstiloDaFonte.equals("fauna_one")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fauna_one.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOfauna_one";
                        }
                        if (oEstiloDaFonte.equals("finger_paint")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "finger_paint.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOfinger_paint";
                        }
                        if (oEstiloDaFonte.equals("fontdiner_swanky")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fontdiner_swanky.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOfontdiner_swanky";
                        }
                        if (oEstiloDaFonte.equals("macondo_swash_caps")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "macondo_swash_caps.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOmacondo_swash_caps";
                        }
                        if (oEstiloDaFonte.equals("monoton")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "monoton.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOmonoton";

                        }
                        if (oEstiloDaFonte.equals("mystery_quest")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "mystery_quest.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOmystery_quest";
                        }
                        if (oEstiloDaFonte.equals("press_start_2p")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "press_start_2p.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOpress_start_2p";

                        }
                        if (oEstiloDaFonte.equals("rock_salt")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "rock_salt.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOrock_salt";

                        }
                        if (oEstiloDaFonte.equals("sofia")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "sofia.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOsofia";
                        }
                        if (oEstiloDaFonte.equals("vampiro_one")) {
                            Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "vampiro_one.ttf");
                            emojiconEditTextFM.setTypeface(custom_font);
                            oEstiloDaFonte = "EsseEOvampiro_one";

                        }

                        // Dismisses on the first tap, so the choice is applied and closed in one
                        // step with no confirm button.
                        alertDialogRadioEstiloDaFonte.dismiss();
                    }
                });
                // The dialog is kept in a field because the item callback, created before the
                // dialog exists, needs it in order to dismiss it.
                alertDialogRadioEstiloDaFonte = builder.create();
                alertDialogRadioEstiloDaFonte.show();

            }
        });

        buttonTamanhoFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog lists sizes from "10" to "150". setTextSize with a plain number uses
                // scaled pixels (sp). The chosen string is what gets saved, so a listed size
                // missing from the chain is saved but not shown in the editor.
                CharSequence tamFonte[] = getResources().getStringArray(R.array.estiloTamFonte);

                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Tamanho fonte");
                builder.setSingleChoiceItems(tamFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The label itself, for example "24", becomes tamFonteDaMsg; no conversion
                        // to a number is stored.
                        tamFonteDaMsg = String.valueOf(tamFonte[i]);
                        if (tamFonteDaMsg.equals("10")) {
                            emojiconEditTextFM.setTextSize(10);
                        }
                        if (tamFonteDaMsg.equals("12")) {
                            emojiconEditTextFM.setTextSize(12);
                        }if (tamFonteDaMsg.equals("14")) {
                            emojiconEditTextFM.setTextSize(14);
                        }
                        if (tamFonteDaMsg.equals("16")) {
                            emojiconEditTextFM.setTextSize(16);
                        }
                        if (tamFonteDaMsg.equals("18")) {
                            emojiconEditTextFM.setTextSize(18);
                        }
                        if (tamFonteDaMsg.equals("20")) {
                            emojiconEditTextFM.setTextSize(20);
                        }
                        if (tamFonteDaMsg.equals("22")) {
                            emojiconEditTextFM.setTextSize(22);
                        }
                        if (tamFonteDaMsg.equals("24")) {
                            emojiconEditTextFM.setTextSize(24);
                        }
                        if (tamFonteDaMsg.equals("26")) {
                            emojiconEditTextFM.setTextSize(26);
                        }
                        if (tamFonteDaMsg.equals("28")) {
                            emojiconEditTextFM.setTextSize(28);
                        }
                        if (tamFonteDaMsg.equals("30")) {
                            emojiconEditTextFM.setTextSize(30);
                        }
                        if (tamFonteDaMsg.equals("40")) {
                            emojiconEditTextFM.setTextSize(40);
                        }
                        if (tamFonteDaMsg.equals("50")) {
                            emojiconEditTextFM.setTextSize(50);
                        }
                        if (tamFonteDaMsg.equals("60")) {
                            emojiconEditTextFM.setTextSize(60);
                        }
                        if (tamFonteDaMsg.equals("70")) {
                            emojiconEditTextFM.setTextSize(70);
                        }
                        if (tamFonteDaMsg.equals("80")) {
                            emojiconEditTextFM.setTextSize(80);
                        }
                        if (tamFonteDaMsg.equals("90")) {
                            emojiconEditTextFM.setTextSize(90);
                        }
                        if (tamFonteDaMsg.equals("100")) {
                            emojiconEditTextFM.setTextSize(100);
                        }
                        if (tamFonteDaMsg.equals("110")) {
                            emojiconEditTextFM.setTextSize(110);
                        }
                        if (tamFonteDaMsg.equals("120")) {
                            emojiconEditTextFM.setTextSize(120);
                        }
                        if (tamFonteDaMsg.equals("130")) {
                            emojiconEditTextFM.setTextSize(130);
                        }
                        if (tamFonteDaMsg.equals("140")) {
                            emojiconEditTextFM.setTextSize(140);
                        }
                        if (tamFonteDaMsg.equals("150")) {
                            emojiconEditTextFM.setTextSize(150);
                        }

                        // Dismisses the size dialog through the field assigned just after the
                        // builder creates it.
                        alertDialogFonte.dismiss();
                    }
                });
                alertDialogFonte = builder.create();
                alertDialogFonte.show();
            }
        });

        // Stores the chosen label itself, for example "Azul", and colours the editor to match. The
        // reassignment inside each branch leaves the value unchanged. A label outside the chain is
        // stored without changing the displayed colour.
        buttonCoresFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence valuesCoresFonte[] = getResources().getStringArray(R.array.estiloCorFonte);

                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha uma cor");
                builder.setSingleChoiceItems(valuesCoresFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // This stored colour name is what the recado or post records, so any
                        // reader of that field must know the same Portuguese labels.
                        queCorEscolhi = String.valueOf(valuesCoresFonte[i]);
                        if (queCorEscolhi.equals("Amarelo")) {
                            queCorEscolhi = "Amarelo";
                            emojiconEditTextFM.setTextColor(Color.YELLOW);

                        }
                        if (queCorEscolhi.equals("Azul")) {
                            queCorEscolhi = "Azul";
                            emojiconEditTextFM.setTextColor(Color.BLUE);
                        }
                        if (queCorEscolhi.equals("Branco")) {
                            queCorEscolhi = "Branco";
                            emojiconEditTextFM.setTextColor(Color.WHITE);
                        }
                        if (queCorEscolhi.equals("Cinza")) {
                            queCorEscolhi = "Cinza";
                            emojiconEditTextFM.setTextColor(Color.GRAY);
                        }
                        if (queCorEscolhi.equals("Dourado")) {
                            queCorEscolhi = "Dourado";
                            emojiconEditTextFM.setTextColor(Color.parseColor("#EEC75E"));

                        }
                        if (queCorEscolhi.equals("Laranja")) {
                            queCorEscolhi = "Laranja";
                            emojiconEditTextFM.setTextColor(Color.parseColor("#FFC107"));
                        }
                        if (queCorEscolhi.equals("Marrom")) {
                            queCorEscolhi = "Marrom";
                            emojiconEditTextFM.setTextColor(Color.parseColor("#A3841E"));
                        }
                        if (queCorEscolhi.equals("Preto")) {
                            queCorEscolhi = "Preto";
                            emojiconEditTextFM.setTextColor(Color.parseColor("#030303"));
                        }
                        if (queCorEscolhi.equals("Rosa")) {
                            queCorEscolhi = "Rosa";
                            emojiconEditTextFM.setTextColor(Color.parseColor("#FA2FF3"));
                        }
                        if (queCorEscolhi.equals("Transparente")) {
                            queCorEscolhi = "Transparente";
                            emojiconEditTextFM.setTextColor(Color.TRANSPARENT);
                        }
                        if (queCorEscolhi.equals("Verde")) {
                            queCorEscolhi = "Verde";
                            emojiconEditTextFM.setTextColor(Color.parseColor("#4ECA56"));
                        }
                        if (queCorEscolhi.equals("Vermelho")) {
                            queCorEscolhi = "Vermelho";
                            emojiconEditTextFM.setTextColor(Color.parseColor("#D65306"));

                        }

                        alertDialogRadioCoresDaFonte.dismiss();
                    }
                });
                alertDialogRadioCoresDaFonte = builder.create();
                alertDialogRadioCoresDaFonte.show();
            }
        });

        // Maps each animation label to a short code, for example "Zoom Out" to "qA-ZO". Nothing is
        // applied to the editor here; the code is only saved with the message. A label outside the
        // chain is stored as it is.
        buttonMagicaFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CharSequence valuesQAnimacao[] = getResources().getStringArray(R.array.qEfeitoColocar);

                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha uma animação");
                builder.setSingleChoiceItems(valuesQAnimacao, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only exact matches are mapped. "Zoom" and "Zoom Out" each reach their
                        // own branch, because equals compares the whole string.
                        qAnimacaoEscolhida = String.valueOf(valuesQAnimacao[i]);
                        if (qAnimacaoEscolhida.equals("Girar para cima")) {
                            qAnimacaoEscolhida = "qA-GPC";

                        }
                        if (qAnimacaoEscolhida.equals("Girar para cima sem parar")) {
                            qAnimacaoEscolhida = "qA-GPCSP";
                        }
                        if (qAnimacaoEscolhida.equals("Girar anti horário para cima sem parar")) {
                            qAnimacaoEscolhida = "qA-GAHPCSP";
                        }
                        if (qAnimacaoEscolhida.equals("Together")) {
                            qAnimacaoEscolhida = "qA-T";
                        }
                        if (qAnimacaoEscolhida.equals("Translate")) {
                            qAnimacaoEscolhida = "qA-TR";
                        }
                        if (qAnimacaoEscolhida.equals("Zoom")) {
                            qAnimacaoEscolhida = "qA-Z";
                        }
                        if (qAnimacaoEscolhida.equals("Zoom Out")) {
                            qAnimacaoEscolhida = "qA-ZO";
                        }

                        // Dismisses through the field set right after create().
                        alertDialogAnimacao.dismiss();
                    }
                });
                alertDialogAnimacao = builder.create();
                alertDialogAnimacao.show();

            }
        });

/////////////fim da formatacao texto
///////////////recados select
        recadosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                .child("recadoRecadoMeuMiguxo")
                .child(usuarioLogado.getId().substring(0, 1).toUpperCase()).child(usuarioLogado.getId().substring(1, 2).toUpperCase())
                .child(usuarioLogado.getId().substring(2, 4).toUpperCase()).child(usuarioLogado.getId().substring(4, 6).toUpperCase())
                .child(usuarioLogado.getId());

        // recadosMiguxoSelecionadoRef, built just above, nests the user's recados by the same
        // 1/1/2/2 split as the save path. For example, id "abcdef99" gives
        // recadoRecadoMeuMiguxo/A/B/CD/EF/abcdef99, with the last level keeping the id's original
        // case.
        recyclerMRecados.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerMRecados.setHasFixedSize(true);
        adapterRecadosDoMeuMiguxo = new AdapterRecadosDoMeuMiguxo(listaRecadosMiguxo, getActivity());
        recyclerMRecados.setAdapter(adapterRecadosDoMeuMiguxo);
        // A second cached copy of the logged-in user. recuperar_Dados_da_Postagem never refreshes
        // it; it supplies the name, photo and ids used by the recado flows.
        meusDadosParaRecado = UsuarioFirebase.getDadosUsuarioLogado();

        // Tapping a recado offers deletion only when either of its two stored ids equals the
        // logged-in id. Anyone else gets a refusal toast. Long clicks and the AdapterView variant
        // do nothing.
        recyclerMRecados.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerMRecados,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position matches the adapter's order because the adapter renders
                        // this same reversed list.
                        RecadosDoMeuMiguxo recadosDoMeuMiguxo = listaRecadosMiguxo.get(position);
                        // The text and id are copied into fields so that the positive-button
                        // callback, which runs later, can read them.
                        recadoMeuParaMiguxo = recadosDoMeuMiguxo.getRecadoRecadoMeuMiguxo();
                        idMsgSelecionadaMiguxo = recadosDoMeuMiguxo.getIdRecadoMeuMiguxo();

                        if (recadosDoMeuMiguxo.getIdMeuIdRecadoMeuMiguxo().equals( meusDadosParaRecado.getId() )
                                || recadosDoMeuMiguxo.getIdMeuMiguxoRecadoMeuMiguxo().equals( meusDadosParaRecado.getId() )){

                            // Confirma a exclusão do recado selecionado
                            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(
                                    getActivity(),
                                    ProgressDialog.THEME_HOLO_LIGHT
                            );
                            alertDialog.setTitle("Excluir Recado");

                            // A recado with text shows it read-only in a disabled EditText for
                            // confirmation. An empty recado gives a dialog with only the title and
                            // buttons.
                            if(!recadoMeuParaMiguxo.equals("")){
                                final EditText editText = new EditText( getActivity() );
                                alertDialog.setView( editText );
                                editText.setText( recadoMeuParaMiguxo );
                                editText.setEnabled(false);
                            }


                            // The removal object carries only what the model needs to find the
                            // entry: the recado id, the user id, and the same four prefix parts
                            // used in the node path.
                            alertDialog.setPositiveButton(
                                    "Excluir",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // The recado id, the user's id and the id prefix of
                                            // the path are what miguxoRemoverRecado needs.
                                            RecadosDoMeuMiguxo recadoExcluir = new RecadosDoMeuMiguxo();
                                            recadoExcluir.setIdRecadoMeuMiguxo(idMsgSelecionadaMiguxo);
                                            recadoExcluir.setIdMeuMiguxoRecadoMeuMiguxo(usuarioLogado.getId());
                                            recadoExcluir.setIdResumido(usuarioLogado.getId().substring(0, 1).toUpperCase());
                                            recadoExcluir.setIdResumido2(usuarioLogado.getId().substring(1, 2).toUpperCase());
                                            recadoExcluir.setIdResumido3(usuarioLogado.getId().substring(2, 4).toUpperCase());
                                            recadoExcluir.setIdResumido4(usuarioLogado.getId().substring(4, 6).toUpperCase());

                                            // Removal needs both a selected id and a connection.
                                            // Each missing condition gets its own toast, and
                                            // nothing is sent.
                                            if (idMsgSelecionadaMiguxo != null && usuarioLogado.getId() != null){

                                                if(ConexaoInternet.statusInternet( getActivity() ) ){
                                                    recadoExcluir.miguxoRemoverRecado();
                                                }else{
                                                    Toast.makeText(
                                                            getActivity(),
                                                            "Para deletar um recado, você precisa estar conectado com a Internet",
                                                            Toast.LENGTH_SHORT
                                                    ).show();
                                                }

                                            }else {
                                                Toast.makeText(
                                                        getActivity(),
                                                        "Não foi possível deletar o recado. Por favor tente novamente mais tarde!",
                                                        Toast.LENGTH_SHORT
                                                ).show();
                                            }

                                        }
                                    }
                            );
                            alertDialog.setNegativeButton(
                                    "Cancelar",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                        }
                                    }
                            );

                            // The dialog is built fresh on every tap, so it always shows the
                            // recado that was tapped last.
                            android.app.AlertDialog alerta = alertDialog.create();
                            alerta.show();

                        }else{
                            Toast.makeText(
                                    getActivity(),
                                    "Desculpas, você não pode excluir recado de outra pessoa!",
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));
        ///////////fim recados select
///////////postagens publicas
        listaMsgPublica = new ArrayList<>();
        // msgPublicas is the shared node that the public-post grid lists for every user.
        msgPublicaRef = ConfiguracaoFirebase.getFirebase()
                .child("msgPublicas");


        // Lays the public posts out in two vertical columns of staggered height.
        StaggeredGridLayoutManager lManager = new StaggeredGridLayoutManager( 2, StaggeredGridLayoutManager.VERTICAL);
        recyclerPostagensPublicas.setLayoutManager(lManager);
        adapterMsgPublica = new AdapterMensagemFaPublica(listaMsgPublica, getActivity());
        recyclerPostagensPublicas.setAdapter(adapterMsgPublica);
        // Recuperar comunidades de mundo
        recupararComunidadesMundo();

        // Configurar evento de clique no recyclerview
        recyclerPostagensPublicas.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerPostagensPublicas,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The position indexes listaMsgPublica, the same list the grid's
                                // adapter renders.
                                MensagemParaFa postagemPublicaSelecionada = listaMsgPublica.get(position);

                                Intent intent = new Intent( getActivity(), AbrirPostagemActivity.class );
                                // The whole object is passed as an extra, which requires
                                // MensagemParaFa to be Serializable or Parcelable. The separate
                                // string extras repeat some of its fields for the opened screen.
                                intent.putExtra( "postagem", postagemPublicaSelecionada );
                                intent.putExtra( "idPostagemParaFa", postagemPublicaSelecionada.getIdPostagem() );
                                intent.putExtra( "nomeMeuMiguxo", postagemPublicaSelecionada.getNomeUsuario() );
                                intent.putExtra( "miguxoDoCoracaoFoto", postagemPublicaSelecionada.getFotoUsuario() );
                                intent.putExtra( "postagemFoto", postagemPublicaSelecionada.getFotoPostagem() );
                                intent.putExtra( "postagemDescricao", postagemPublicaSelecionada.getDescricao() );

                                startActivity( intent );
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                            }
                        }
                )
        );
/////////////postagens publicas fim
///////////////Recados depoimentos
        depoimentosMiguxoRef = ConfiguracaoFirebase.getFirebase()
                .child("DepoimentoMeuMiguxo")
                .child(usuarioLogado.getId());
        
        // The depoimentos list is only filled when its tab is tapped. Until then the adapter shows
        // an empty list.
        adapterDepoimentosDoMeuMiguxo = new AdapterDepoimentosDoMeuMiguxo(listaDepoimentosAprovados, getActivity());
        recyclerDepoimentos.setHasFixedSize(true);
        recyclerDepoimentos.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerDepoimentos.setAdapter(adapterDepoimentosDoMeuMiguxo);

        return view;
    }

    /**
     * Detaches the three tab listeners, each guarded because it stays null until its tab is first
     * tapped. The references themselves are set in onCreateView, so only the listeners need the
     * check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (valueEventListenerDepoimentos != null) {
            depoimentosMiguxoRef.removeEventListener(valueEventListenerDepoimentos);
        }
        if (valueEventListenerRecadosMiguxos != null) {
            recadosMiguxoSelecionadoRef.removeEventListener(valueEventListenerRecadosMiguxos);
        }
        if (valueEventListenerMensagemParaFa != null) {
            mensagemParaFaRef.removeEventListener(valueEventListenerMensagemParaFa);
        }
    }

/////// DEPOIMENTOS


    private void recuperarTodosOsDepoimentosMiguxos(){
        // Loads testimonials from depoimentosMiguxoRef and re-renders on every change.
        // Entries that fail to deserialise are skipped, so one bad child does not drop the rest.
        listaDepoimentosAprovados.clear();
        // Removing the previous listener before adding a new one keeps a single callback however
        // often the tab is tapped.
        if (valueEventListenerDepoimentos != null) {
            depoimentosMiguxoRef.removeEventListener(valueEventListenerDepoimentos);
        }
        // addValueEventListener returns the listener it was given, which is kept so it can be
        // removed later.
        valueEventListenerDepoimentos = depoimentosMiguxoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                listaDepoimentosAprovados.clear();
                for (DataSnapshot ds: dataSnapshot.getChildren()){
                    try{
                        listaDepoimentosAprovados.add(ds.getValue(DepoimentosDoMeuMiguxo.class));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // Reversing puts the last child delivered first. For example, children a, b, c are
                // shown as c, b, a.
                Collections.reverse(listaDepoimentosAprovados);
                adapterDepoimentosDoMeuMiguxo.notifyDataSetChanged();
                // linearDepoimentos, this tab's empty-state layout, is shown only when no
                // depoimento was read. linearLFragMensagens stays hidden in both cases.
                if (listaDepoimentosAprovados.size() > 0 ){
                    linearDepoimentos.setVisibility(View.GONE);
                    linearLFragMensagens.setVisibility(View.GONE);
                }else {
                    linearDepoimentos.setVisibility(View.VISIBLE);
                    linearLFragMensagens.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Keeps listaMsgPublica in step with msgPublicas for the life of the view. It is called only
     * from onCreateView, so unlike the other loaders it has no step that removes an earlier
     * listener.
     */
    private void recupararComunidadesMundo(){
        listaMsgPublica.clear();
        valueEventListenerListaMsgPublica = msgPublicaRef.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                listaMsgPublica.clear();
                // The outer try covers a failure while walking the children, and the inner try
                // skips a single child that cannot be mapped to MensagemParaFa.
                try {
                    for (DataSnapshot ds : snapshot.getChildren()){
                        try {
                            MensagemParaFa grupo = ds.getValue(MensagemParaFa.class);
                            listaMsgPublica.add(grupo);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                //Reverter lista de grupo
                adapterMsgPublica.notifyDataSetChanged();
                Collections.reverse(listaMsgPublica);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Loads the logged-in user's recados from recadosMiguxoSelecionadoRef and keeps them live. Any
     * earlier listener is swapped out first, so tapping the tab repeatedly leaves one callback.
     */
    private void recuperarTodosOsRecadosMiguxos(){

        if (valueEventListenerRecadosMiguxos != null) {
            recadosMiguxoSelecionadoRef.removeEventListener(valueEventListenerRecadosMiguxos);
        }
        // The returned listener is stored for the next swap and for onDestroyView.
        valueEventListenerRecadosMiguxos = recadosMiguxoSelecionadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try{
                    listaRecadosMiguxo.clear();
                    for (DataSnapshot ds: dataSnapshot.getChildren()){
                        try{
                            listaRecadosMiguxo.add(ds.getValue(RecadosDoMeuMiguxo.class));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // The list is reversed so the last child comes first, and the adapter is
                    // notified only after reversing, so it renders the final order.
                    Collections.reverse(listaRecadosMiguxo);
                    adapterRecadosDoMeuMiguxo.notifyDataSetChanged();
                    // An empty result shows linearLFragMensagens as the empty-state layout.
                    // linearDepoimentos is kept hidden either way.
                    if (listaRecadosMiguxo.size() > 0 ){
                        linearLFragMensagens.setVisibility(View.GONE);
                        linearDepoimentos.setVisibility(View.GONE);
                    }else {
                        linearLFragMensagens.setVisibility(View.VISIBLE);
                        linearDepoimentos.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    //Gera uma chave única no Firebase
    public String gerarPushKey(){
        // push() makes a new child reference with a client-generated key that sorts in creation
        // order. Nothing is written; only the key is taken, and it is also stored in chavMsg.
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }
    /**
     * Shows a non-cancellable dialog built from the carregamento_alerta layout and stores it in
     * dialog so another method can cancel it. Any exception is printed and swallowed, leaving
     * dialog pointing at whatever it held before.
     */
    private void abrirDialogCarregamento(String titulo){
        try{
            android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            alertBuilder.setTitle(titulo);
            alertBuilder.setCancelable(false);
            alertBuilder.setView(R.layout.carregamento_alerta);
            dialog = alertBuilder.create();
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Runs two reads in sequence: the user node under usuarios, then fansQueRecebemPostagens/<id>.
     * The second starts only after the first returns a record, and every exit path, including
     * failures and exceptions, cancels the loading dialog.
     */
    private void recuperar_Dados_da_Postagem(){
        abrirDialogCarregamento("Carregando dados, aguarde!");
        // The cached user's id locates the record to refresh.
        usuarioLogadoRef = usuariosRef.child(usuarioLogado.getId());
        usuarioLogadoRef.addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        try{
                        Usuario usuarioLido = snapshot.getValue( Usuario.class );
                        // A missing record ends the load early, leaving seguidoresSnapshot null
                        // and usuarioLogado as the cached copy.
                        if (usuarioLido == null) {
                            dialog.cancel();
                            return;
                        }
                        // Replacing the cached user means the post counter and profile data used
                        // when publishing come from the database copy.
                        usuarioLogado = usuarioLido;
                        // The fan node is keyed by the refreshed user's id, which is why this read
                        // sits inside the first callback.
                        firebaseRef.child("fansQueRecebemPostagens")
                                .child( usuarioLogado.getId() )
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshotFans) {
                                        // The snapshot is kept whole for Inicio_Postagem.salvar.
                                        // When the node is absent, Firebase still delivers a
                                        // snapshot that simply has no children.
                                        seguidoresSnapshot = snapshotFans;
                                        dialog.cancel();
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                        dialog.cancel();
                                    }
                                });
                        }catch (Exception e) {
                            e.printStackTrace();
                            dialog.cancel();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        dialog.cancel();
                    }
                }
        );
    }
    /**
     * Builds an Inicio_Postagem from the composer text and the styling fields and passes it, with
     * seguidoresSnapshot, to salvar. The user's post counter is raised and written before the
     * save, then restored and rewritten if salvar returns false; for example, 7 becomes 8, then 7
     * again.
     */
    private void publicarPostagemParaTodosFans(){
        if(ConexaoInternet.statusInternet( getActivity() ) ){
            //gera uma push única no firebase
            chavMsg = gerarPushKey();
            // The short form HH:mm goes into data and the full timestamp into dataComplets.
            long data = System.currentTimeMillis();
            SimpleDateFormat timestampFormated = new SimpleDateFormat ("dd-MM-yyyy HH:mm:ss");
            String horaFormated = new SimpleDateFormat ("HH:mm").format(data);
            String dataFormated = timestampFormated.format(data);
            ////////////////////texto SupreNova
            if(oEstiloDaFonte == null){
                oEstiloDaFonte = "";
            }
            if(tamFonteDaMsg == null){
                tamFonteDaMsg = "14";
            }
            if(queCorEscolhi == null){
                queCorEscolhi = "Preto";
            }
            if(eNegrito == null){
                eNegrito= "";
            }
            if(eItalico == null){
                eItalico = "";
            }
            if(eSubrinhado == null){
                eSubrinhado = "";
            }
            if(qAnimacaoEscolhida == null){
                qAnimacaoEscolhida = "";
            }
            // Opens a second loading dialog, which replaces the dialog field.
            abrirDialogCarregamento("Publicando postagem, aguarde!");
            Inicio_Postagem postagem = new Inicio_Postagem();
            postagem.setId(usuarioLogado.getId());
            postagem.setDescricao(emojiconEditTextFM.getText().toString());
            postagem.setNomeUsuario(usuarioLogado.getNome());
            postagem.setFotoUsuario(usuarioLogado.getCaminhoFoto());

            postagem.setDadosUsuario(usuarioLogado);
            postagem.setoQueEessaPostagem("eUmaPostagem");
            // The post is marked as not public and carries no photo, since it is text only.
            postagem.setPostagemPublica("Não");
            postagem.setFotoPostagem("");
            postagem.setIdPostagem(chavMsg);
            postagem.setData(horaFormated);
            postagem.setDataComplets(dataFormated);
            /////texto Super nova Super Nova
            postagem.setQualEstiloFonteDaMsg(oEstiloDaFonte);
            postagem.setTamFonteDaMsg(tamFonteDaMsg);
            postagem.setQueCorEscolhi(queCorEscolhi);
            postagem.seteNegrito(eNegrito);
            postagem.seteItalico(eItalico);
            postagem.seteSubrinhado(eSubrinhado);
            postagem.setqEfeitoAnimado(qAnimacaoEscolhida);

            // The counter comes from usuarioLogado, which is the database copy once
            // recuperar_Dados_da_Postagem has finished.
            int qtd = usuarioLogado.getPostagens() + 1;
            usuarioLogado.setPostagens( qtd );

            usuarioLogado.atualizar_Qtdade_Postagem();

            Toast.makeText(
                    getActivity(),
                    "Postando, aguarde...",
                    Toast.LENGTH_SHORT).show();

            // salvar reports success as a boolean; the counter rollback in the else branch depends
            // on that result.
            if (postagem.salvar( seguidoresSnapshot )) {
                Toast.makeText(
                        getActivity(),
                        "Sucesso ao salvar postagem!",
                        Toast.LENGTH_SHORT).show();

                dialog.cancel();
            } else {
                usuarioLogado.setPostagens( qtd - 1 );
                usuarioLogado.atualizar_Qtdade_Postagem();
            }
        }else {
            Toast.makeText(
                    getActivity(),
                    "Para fazer uma postagem, você precisa estar conectado com a Internet",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
    /**
     * Shared by three tabs. It swaps out any earlier listener on mensagem_para_fa/<id>, so
     * switching among those tabs leaves exactly one live callback.
     */
    private void listarMensagemParaFa(){
        if (valueEventListenerMensagemParaFa != null) {
            mensagemParaFaRef.removeEventListener(valueEventListenerMensagemParaFa);
        }
        // The stored listener is removed on the next call and in onDestroyView.
        valueEventListenerMensagemParaFa = mensagemParaFaRef.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // The whole node arrives on every callback, so the list is rebuilt from scratch.
                listaMensagem.clear();
                try {
                    for (DataSnapshot ds : snapshot.getChildren()){
                        try {
                            MensagemParaFa mensagemParaFa = ds.getValue(MensagemParaFa.class);
                            listaMensagem.add(mensagemParaFa);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                //Reverter lista de grupo
                Collections.reverse(listaMensagem);
                adapterMensagemParaFa.notifyDataSetChanged();

                // linearLFragMensagens is the empty-state layout for this list and is shown only
                // when nothing was read. linearDepoimentos stays hidden either way.
                if (listaMensagem.size() > 0){
                    linearLFragMensagens.setVisibility(View.GONE);
                    linearDepoimentos.setVisibility(View.GONE);
                }else {
                    linearLFragMensagens.setVisibility(View.VISIBLE);
                    linearDepoimentos.setVisibility(View.GONE);
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

}
