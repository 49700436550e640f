/*
 * Shows and posts the chat messages of one poll topic in a community, kept in Firebase Realtime
 * Database under osChatTopicosClubes/{group type}/{community id}/{poll id}. onCreate reads those
 * identifiers from the launch intent and wires up the formatting pickers, the expiry radio buttons
 * and the list's tap and long-press handlers. These controls only set fields, and salvarComentario
 * copies those fields into each new message. onStart reads the community's follower list once and
 * attaches a live listener that rebuilds the message list, shows the count and writes that count
 * back to the database; onStop detaches the listener. After a post, every follower except the
 * sender is sent a push notification: the receiver's token is looked up under Tokens, and the
 * notification goes out through the Retrofit messaging service.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterComunidadeUsuarioChatEnquetes;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaComunidadeUsuarioChatEnquete;
import com.alrato.santos.clevison.alrato.model.AreaComunidadeUsuarioEnquete;
import com.alrato.santos.clevison.alrato.model.Usuario;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaComunidadeUsuarioChatEnquetesActivity extends AppCompatActivity {


    /**
     * Adapter over listaComentariosComunidadeUsuarioChatEnquete; the live listener calls
     * notifyDataSetChanged on it after each rebuild of that list.
     */
    private AdapterComunidadeUsuarioChatEnquetes adapterComunidadeUsuarioEnquete;
    /**
     * Reference the live message listener is attached to. It is kept together with the listener so
     * that recuperarComentario and onStop can detach that exact pair.
     */
    private DatabaseReference comentariosAreaComunidadeUsuarioChatEnquetesRef;
    private DatabaseReference firebaseRef;
    /**
     * Database root used as the base of the message path in recuperarComentario; it is set in
     * onCreate.
     */
    private DatabaseReference firebaseAreaComunidadeUsuarioChatEnquetesRef;
    private DatabaseReference usuarioLogadoRef;
    private DatabaseReference usuariosRef;
    private EmojIconActions emojIconActions;
    private EmojiconEditText emojiconEditText;
    private AlertDialog dialogAnuncioUsu;
    private AlertDialog alertDialogFonte;
    private AlertDialog alertDialogCor;
    private AlertDialog alertDialogAnimacao;
    private AlertDialog dialogServicosGrupo;
    private AlertDialog alertDialogRadio;
    private AlertDialog alertDialogRadioEstiloDaFonte;
    private AlertDialog alertDialogRadioCoresDaFonte;
    private AlertDialog alertDialogRadioOpcoes;
    private AlertDialog alertDialogTamFonte;
    private AlertDialog alertLongCliqueConversa;
    private AreaComunidadeUsuarioEnquete enqSelecionada;
    /**
     * Handle returned by addValueEventListener; without it the old listener could not be removed
     * before a new one is attached.
     */
    private ValueEventListener valueEventListenerComentariosAreaComunidadeUsuarioChatEnquetes;
    /**
     * The five expiry buttons are kept mutually exclusive by hand: each click handler checks its
     * own button and unchecks the other four.
     */
    private RadioButton delMsg10Seg;
    private RadioButton delMsg10Min;
    private RadioButton delMsg1hora;
    private RadioButton delMsg1dia;
    private RadioButton delMsg10dias;
    private String nomeComunidade;
    /**
     * Community id, read in onCreate from the extra "idEmpresaAreaComunidadeUsuarioChatEnquete"
     * and used as the second path segment under every node this activity touches.
     */
    private String idComunidadeAreaComunidadeUsuarioChatEnquete;
    private RecyclerView recyclerAreaComunidadeUsuarioChatEnquetes;
    /**
     * Poll id, the third path segment under osChatTopicosClubes and under
     * areaUsuarioEnquetesComunidades.
     */
    private String idEnqueteAreaComunidadeUsuarioChatEnquete;
    /**
     * Push key of the most recent message; set by salvarComentario and passed on by
     * enviarNotificacao as the notification key.
     */
    private String chaveIdTopicoGrupo;
    /**
     * Bar that shows who the next message is addressed to; it is visible only while falarComAlguem
     * holds a name.
     */
    private LinearLayout linearLayoutFalouPara;
    private TextView txtAreaComunidadeUsuarioChatTotalMensagens;
    /**
     * Text of the last message sent. It is kept in a field because the edit box is cleared before
     * enviarNotificacao reads it.
     */
    private String textoComentarioFa;
    private Usuario usuarioLogado;
    private String fotComunidade;
    private String chatNomeEnquete;
    /**
     * Group type, the first path segment below each top-level node such as osChatTopicosClubes and
     * usuariosNotificacaoForuns.
     */
    private String queTipoDeGrupo;
    private FloatingActionButton buttonAreaComunidadeUsuarioChatEnquetes;
    private FloatingActionButton fabBtn_speak;
    /**
     * Set to "Audio" while the edit box is empty and to "Texto" once something is typed.
     */
    private String auTexto = "Audio";
    private LinearLayout active_conversa_chat_topico;
    private ImageButton buttonBFomartacaoConversa;
    private ImageButton buttonIFomartacaoConversa;
    private ImageButton buttonUFomartacaoConversa;
    private ImageButton buttonFonteFomartacaoConversa;
    private ImageButton buttonTamanhoFomartacaoConversa;
    private ImageButton buttonCoresFomartacaoConversa;
    private ImageButton buttonMagicaFomartacaoConversa;
    private ImageButton buttonTopicosConversa;
    private ImageButton buttonDarPresenteConversa;
    private ImageButton buttonPagaPraMIMConversa;
    private ImageButton buttonConvidarComer;
    private ImageButton buttonApagarFalou;
    private ImageButton buttonADDNovoTopicoConversa;
    /**
     * List shared with the adapter. It is cleared and refilled in place and never replaced, so the
     * adapter always sees the current contents.
     */
    private List<AreaComunidadeUsuarioChatEnquete> listaComentariosComunidadeUsuarioChatEnquete = new ArrayList<>();
    private ImageView imageCameraChatClube;
    /**
     * The formatting fields below stay null until the user picks a value. salvarComentario writes
     * them as they are, and sending does not reset them, so a choice carries over to later
     * messages.
     */
    private String tamFonteDaMsg;
    private String queCorEscolhi;
    private String eNegrito;
    private String eSubrinhado;
    private String eItalico;
    private String oEstiloDaFonte;
    private String qAnimacaoEscolhida;
    private LinearLayout lLFormatoText;
    private LinearLayout lLTempoMsg;
    private TextView txtNomeForum;
    /**
     * Follower snapshot read by recuperarParticipates. While it is null no notifications are sent.
     */
    private DataSnapshot seguidoresSnapshot;
    private ImageView emoji_button;
    /**
     * Lifetime in milliseconds that salvarComentario adds to the current time to build timeend. It
     * starts at the 10-day value that matches the button checked by default.
     */
    private long tempoDeletarMsg;
    /**
     * Becomes "Sim" on any expiry button click; it is null until then.
     */
    private String eParaDeletarMsg;
    private TextView txtFalouParaA;
    /**
     * Addressee text saved with each message as falouPara; "" means the message is not addressed
     * to anyone.
     */
    private String falarComAlguem;
    /**
     * Last key returned by gerarPushKey.
     */
    private String chavMsg;


    /**
     * Retrofit service for the messaging endpoint; it stays null if building it throws in
     * onCreate.
     */
    APIService apiService;
    boolean notify = false;

    /**
     * Builds the whole screen. It reads the intent extras, binds the views and installs every
     * listener, but attaches no database listener; that happens in onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_comunidade_usuario_chat_enquetes);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        firebaseRef = ConfiguracaoFirebase.getFirebase();


        // Builds the Retrofit messaging service against the cloud messaging base address. An
        // exception is only printed, which leaves apiService null.
        try {
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        } catch (Exception eb) {
            eb.printStackTrace();
        }

        // Root layout that the emoji popup is anchored to, passed to EmojIconActions below.
        active_conversa_chat_topico = findViewById(R.id.active_conversa_chat_topico);
        lLFormatoText = findViewById(R.id.lLFormatoText);
        lLTempoMsg = findViewById(R.id.lLTempoMsg);

        txtNomeForum = findViewById(R.id.txtNomeForum);

        txtFalouParaA = findViewById(R.id.txtFalouParaA);
        linearLayoutFalouPara = findViewById(R.id.linearLayoutFalouPara);
        buttonApagarFalou = findViewById(R.id.buttonApagarFalou);
        // The addressee bar starts hidden with an empty addressee, so messages carry "" in
        // falouPara until a name is chosen from the list.
        linearLayoutFalouPara.setVisibility(View.GONE);
        falarComAlguem = "";

        recyclerAreaComunidadeUsuarioChatEnquetes = findViewById(R.id.recyclerAreaComunidadeUsuarioChatEnquetes);
        txtAreaComunidadeUsuarioChatTotalMensagens = findViewById(R.id.txtAreaComunidadeUsuarioChatTotalMensagens);
        fabBtn_speak = findViewById(R.id.fabBtn_speak);
        buttonBFomartacaoConversa = findViewById(R.id.buttonBFomartacaoConversa);
        buttonIFomartacaoConversa = findViewById(R.id.buttonIFomartacaoConversa);
        buttonUFomartacaoConversa = findViewById(R.id.buttonUFomartacaoConversa);
        buttonFonteFomartacaoConversa = findViewById(R.id.buttonFonteFomartacaoConversa);
        buttonTamanhoFomartacaoConversa = findViewById(R.id.buttonTamanhoFomartacaoConversa);
        buttonCoresFomartacaoConversa = findViewById(R.id.buttonCoresFomartacaoConversa);
        buttonMagicaFomartacaoConversa = findViewById(R.id.buttonMagicaFomartacaoConversa);
        imageCameraChatClube = findViewById(R.id.imageCameraChatClube);

        txtNomeForum = findViewById(R.id.txtNomeForum);

        delMsg10Min = (RadioButton) findViewById(R.id.delMsg10Min);
        delMsg1hora = (RadioButton) findViewById(R.id.delMsg1hora);
        delMsg1dia = (RadioButton) findViewById(R.id.delMsg1dia);
        delMsg10dias = (RadioButton) findViewById(R.id.delMsg10dias);
        delMsg10Seg = (RadioButton) findViewById(R.id.delMsg10Seg);

        emoji_button = findViewById(R.id.emoji_button);

        emojiconEditText = findViewById(R.id.emojicon_edit_text);


        // Ties the emoji toggle button and the edit box to the root view; ShowEmojIcon then makes
        // the toggle open the emoji keyboard.
        emojIconActions = new EmojIconActions(getApplicationContext(),active_conversa_chat_topico,emojiconEditText,emoji_button);
        emojIconActions.ShowEmojIcon();

        //Configurao iniciais
        buttonAreaComunidadeUsuarioChatEnquetes = (FloatingActionButton) findViewById(R.id.fabEnviarMensagem);
        // The voice button is hidden from the start, and both branches of the text watcher keep it
        // hidden.
        fabBtn_speak = (FloatingActionButton) findViewById(R.id.fabBtn_speak);
        fabBtn_speak.setVisibility(View.GONE);
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        // Root reference that recuperarComentario extends to reach the message path.
        firebaseAreaComunidadeUsuarioChatEnquetesRef = ConfiguracaoFirebase.getFirebase();


        // Clears the addressee: the bar is hidden and falarComAlguem is reset, so the next message
        // goes out unaddressed.
        buttonApagarFalou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                linearLayoutFalouPara.setVisibility(View.GONE);
                falarComAlguem = "";

            }
        });

        //Selecionar tempo para apagar as mensagens
        delMsg10Min.setChecked(false);
        // Ten days is checked by default to match the initial tempoDeletarMsg; eParaDeletarMsg
        // stays null until a button is actually clicked.
        delMsg1hora.setChecked(false);
        delMsg1dia.setChecked(false);
        delMsg10dias.setChecked(true);
        delMsg10Seg.setChecked(false);
        // Computed in int arithmetic and then widened to long: 1000*60*60*24*10 = 864,000,000 ms,
        // which still fits in an int.
        tempoDeletarMsg = 1000 * 60 * 60 * 24 * 10; //1000 * 60 = 1min, 1000 * 60 * 60 = 1h, 1000 * 60 * 60 * 24 em 1 dia
        delMsg10Min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                delMsg10Min.setChecked(true);
                delMsg1hora.setChecked(false);
                delMsg1dia.setChecked(false);
                delMsg10dias.setChecked(false);
                delMsg10Seg.setChecked(false);
                // 1000*60*10 = 600,000 ms, so timeend becomes send time plus ten minutes.
                tempoDeletarMsg = 1000 * 60 * 10; //1000 * 60 = 1min, em 10 minutos
                eParaDeletarMsg = "Sim";
            }
        });

        delMsg1hora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                delMsg10Min.setChecked(false);
                delMsg1hora.setChecked(true);
                delMsg1dia.setChecked(false);
                delMsg10dias.setChecked(false);
                delMsg10Seg.setChecked(false);
                // 1000*60*60 = 3,600,000 ms, one hour after sending.
                tempoDeletarMsg = 1000 * 60 * 60; //1000 * 60 * 60 = 1h, em 1 hora
                eParaDeletarMsg = "Sim";
            }
        });

        delMsg1dia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                delMsg10Min.setChecked(false);
                delMsg1hora.setChecked(false);
                delMsg1dia.setChecked(true);
                delMsg10dias.setChecked(false);
                delMsg10Seg.setChecked(false);
                // 1000*60*60*24 = 86,400,000 ms, one day after sending.
                tempoDeletarMsg = 1000 * 60 * 60 * 24; //1000 * 60 * 60 * 24 = um dia, em 1 dia
                eParaDeletarMsg = "Sim";
            }
        });

        delMsg10dias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                delMsg10Min.setChecked(false);
                delMsg1hora.setChecked(false);
                delMsg1dia.setChecked(false);
                delMsg10dias.setChecked(true);
                delMsg10Seg.setChecked(false);
                // Restores the default, 864,000,000 ms.
                tempoDeletarMsg = 1000 * 60 * 60 * 24 * 10; //1000 * 60 * 60 * 24 * dias = 10 dias, em 10 dias
                eParaDeletarMsg = "Sim";
            }
        });

        delMsg10Seg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                delMsg10Min.setChecked(false);
                delMsg1hora.setChecked(false);
                delMsg1dia.setChecked(false);
                delMsg10dias.setChecked(false);
                delMsg10Seg.setChecked(true);
                // 1000*10 = 10,000 ms, so the message's timeend falls ten seconds after it is
                // sent.
                tempoDeletarMsg = 1000 * 10; //1000 * 10 = em 10 segundos
                eParaDeletarMsg = "Sim";
            }
        });


        //Recupera os dados da classe
        Bundle dados = getIntent().getExtras();
        // Without extras the ids and group type stay null and the title is not set, yet onStart
        // still builds paths from them.
        if (dados != null) {

            idEnqueteAreaComunidadeUsuarioChatEnquete = dados.getString("idEnqueteAreaComunidadeUsuarioChatEnquete");
            idComunidadeAreaComunidadeUsuarioChatEnquete = dados.getString("idEmpresaAreaComunidadeUsuarioChatEnquete");
            nomeComunidade = dados.getString("nomeComunidade");
            fotComunidade = dados.getString("fotComunidade");
            chatNomeEnquete = dados.getString("nomeEnquete");
            queTipoDeGrupo = dados.getString("queTipoDeGrupo");

            txtNomeForum.setText(chatNomeEnquete);

        }

        // Both option rows start hidden; the text watcher shows them once there is text to send.
        lLFormatoText.setVisibility(View.GONE);
        lLTempoMsg.setVisibility(View.GONE);


        // Keeps the send controls in step with the edit box. Empty text hides the send button and
        // both option rows; any text shows them. Because of this the send button cannot be pressed
        // with an empty box.
        emojiconEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                //Quando quer digitar alguma coisa.
                if (emojiconEditText.getText().toString().equals("")) {
                    buttonAreaComunidadeUsuarioChatEnquetes.setVisibility(View.GONE);
                    fabBtn_speak.setVisibility(View.GONE);
                    auTexto = "Audio";
                    lLFormatoText.setVisibility(View.GONE);
                    lLTempoMsg.setVisibility(View.GONE);
                } else {
                    buttonAreaComunidadeUsuarioChatEnquetes.setVisibility(View.VISIBLE);
                    fabBtn_speak.setVisibility(View.GONE);
                    auTexto = "Texto";
                    lLFormatoText.setVisibility(View.VISIBLE);
                    lLTempoMsg.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Opens the photo filter screen with the user's email, both ids, the group type and the
        // mode string "salvaNoForumDoBlube". It does this only when ConexaoInternet reports a
        // connection; otherwise a toast explains why.
        imageCameraChatClube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ConexaoInternet.statusInternet(AreaComunidadeUsuarioChatEnquetesActivity.this)) {
                    try {

                        Intent intent = new Intent(AreaComunidadeUsuarioChatEnquetesActivity.this, MainFiltroFotosActivity.class);
                        intent.putExtra("miguxoDoCoracaoEmail", usuarioLogado.getEmail());
                        intent.putExtra("idEnqueteAreaComunidadeUsuarioChatEnquete", idEnqueteAreaComunidadeUsuarioChatEnquete);
                        intent.putExtra("idComunidadeAreaComunidadeUsuarioChatEnquete", idComunidadeAreaComunidadeUsuarioChatEnquete);
                        intent.putExtra("oQueFaco", "salvaNoForumDoBlube");
                        intent.putExtra("queTipoDeGrupo", queTipoDeGrupo);
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(AreaComunidadeUsuarioChatEnquetesActivity.this, usuarioLogado.getNome() + ", para enviar uma imagem você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        //Configuração do recycleview
        adapterComunidadeUsuarioEnquete = new AdapterComunidadeUsuarioChatEnquetes(listaComentariosComunidadeUsuarioChatEnquete, getApplicationContext());

        //Configuração do recycluview
        recyclerAreaComunidadeUsuarioChatEnquetes.setHasFixedSize(true);
        recyclerAreaComunidadeUsuarioChatEnquetes.setLayoutManager(new LinearLayoutManager(this));
        recyclerAreaComunidadeUsuarioChatEnquetes.setAdapter(adapterComunidadeUsuarioEnquete);
        // Scrolls the list by one pixel up and one to the left.
        recyclerAreaComunidadeUsuarioChatEnquetes.smoothScrollBy(-1, -1);
        // A tap opens an options dialog (address or profile) and a long press opens a delete
        // dialog. Both take the message at the touched position from the shared list.
        recyclerAreaComunidadeUsuarioChatEnquetes.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerAreaComunidadeUsuarioChatEnquetes,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {

                        final AreaComunidadeUsuarioChatEnquete dadosPostagem = listaComentariosComunidadeUsuarioChatEnquete.get(position);

                        // The order of these two labels matters, because the switch below acts on
                        // the chosen index: 0 addresses the author, 1 opens the profile.
                        CharSequence[] valoresFazerAcao = {"Falar para: " + dadosPostagem.getNomeUsuarioAreaComunidadeUsuarioEnqueteChat(), "Ver Perfil"};

                        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(AreaComunidadeUsuarioChatEnquetesActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                        alertDialog.setTitle("Escolha o que deseja ver.");
                        alertDialog.setSingleChoiceItems(valoresFazerAcao, -1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int position) {

                                switch (position) {

                                    case 0:

                                        linearLayoutFalouPara.setVisibility(View.VISIBLE);
                                        txtFalouParaA.setText(
                                                "Falar para: " + dadosPostagem.getNomeUsuarioAreaComunidadeUsuarioEnqueteChat()

                                        );
                                        // The stored value starts with "Fala para: ", while the
                                        // label just shown starts with "Falar para: ". This stored
                                        // text goes into falouPara on the next send.
                                        falarComAlguem = "Fala para: " + dadosPostagem.getNomeUsuarioAreaComunidadeUsuarioEnqueteChat();

                                        break;

                                    case 1:


                                        // Passes the message's donoPostagem, the Usuario object
                                        // saved with each message, to the profile screen.
                                        Intent intent = new Intent(AreaComunidadeUsuarioChatEnquetesActivity.this, PerfilAmigoSelecionadoActivity.class);
                                        intent.putExtra("usuarioSelecionado", dadosPostagem.getDonoPostagem());
                                        startActivity(intent);
                                        break;
                                }


                                // This dismisses the dialog stored at creation below. The field is
                                // assigned before show, so it is set by the time any item can be
                                // clicked.
                                alertDialogRadioOpcoes.dismiss();
                            }
                        });
                        alertDialogRadioOpcoes = alertDialog.create();
                        alertDialogRadioOpcoes.show();
                    }

                    @Override
                    public void onLongItemClick(View view, final int position) {

                        // Deletion rules: the author may delete their own message; for anyone
                        // else's message only one fixed user id gets the delete dialog, and every
                        // other user gets a refusal toast.
                        final AreaComunidadeUsuarioChatEnquete postagem = listaComentariosComunidadeUsuarioChatEnquete.get(position);

                        if (!usuarioLogado.getId().equals(postagem.getIdUsuarioAreaComunidadeUsuarioEnqueteChat())) {

                            if (usuarioLogado.getId().equals("MY7PcD1G0IeFQRrIWPNXMknd5Nw2")) {

                                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AreaComunidadeUsuarioChatEnquetesActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                                builder.setTitle("Deletar comentário");

                                builder.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(final DialogInterface dialog, int which) {


                                        // All four path parts must be present on the message; if
                                        // any is null, nothing is removed and an error toast is
                                        // shown.
                                        if (postagem.getQueTipoDeGrupo() != null && postagem.getIdComunidadeAreaComunidadeUsuarioEnqueteChat() != null &&
                                                postagem.getIdEnqueteAreaComunidadeUsuarioEnqueteChat() != null &&
                                                postagem.getIdComentarioAreaComunidadeUsuarioEnqueteChat() != null) {
                                            // Same path layout that salvarComentario writes to:
                                            // osChatTopicosClubes/type/community/poll/messageKey.
                                            DatabaseReference FBRef = ConfiguracaoFirebase
                                                    .getFirebase()
                                                    .child("osChatTopicosClubes")

                                                    .child(postagem.getQueTipoDeGrupo())
                                                    .child(postagem.getIdComunidadeAreaComunidadeUsuarioEnqueteChat())
                                                    .child(postagem.getIdEnqueteAreaComunidadeUsuarioEnqueteChat())
                                                    .child(postagem.getIdComentarioAreaComunidadeUsuarioEnqueteChat());

                                            if (ConexaoInternet.statusInternet(AreaComunidadeUsuarioChatEnquetesActivity.this)) {

                                                // removeValue is not awaited. The list is cleared
                                                // and recuperarComentario reattaches the listener,
                                                // which detaches the old one first. The success
                                                // toast is shown before the server confirms.
                                                FBRef.removeValue();
                                                listaComentariosComunidadeUsuarioChatEnquete.clear();
                                                recuperarComentario();


                                                Toast.makeText(AreaComunidadeUsuarioChatEnquetesActivity.this, "Mensagem excluída com sucesso!",
                                                        Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(AreaComunidadeUsuarioChatEnquetesActivity.this, usuarioLogado.getNome()
                                                                + ", para deletar a mensagem, você precisa estar conectado com a Internet!",
                                                        Toast.LENGTH_SHORT).show();
                                            }

                                        } else {
                                            Toast.makeText(AreaComunidadeUsuarioChatEnquetesActivity.this,
                                                    "Não foi possível deletar essa mensagem, por favor tente novamente!", Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });

                                android.app.AlertDialog dialog = builder.create();
                                dialog.show();
                            } else {
                                Toast.makeText(AreaComunidadeUsuarioChatEnquetesActivity.this, "Você não pode deletar postagem de outra pessoa!",
                                        Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // The author's own message: same null check, connection check and
                            // delete steps as the branch above, without the id restriction.
                            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AreaComunidadeUsuarioChatEnquetesActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                            builder.setTitle("Deletar comentário");

                            builder.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(final DialogInterface dialog, int which) {


                                    if (postagem.getQueTipoDeGrupo() != null && postagem.getIdComunidadeAreaComunidadeUsuarioEnqueteChat() != null &&
                                            postagem.getIdEnqueteAreaComunidadeUsuarioEnqueteChat() != null &&
                                            postagem.getIdComentarioAreaComunidadeUsuarioEnqueteChat() != null) {
                                        DatabaseReference FBRef = ConfiguracaoFirebase
                                                .getFirebase()
                                                .child("osChatTopicosClubes")
                                                .child(postagem.getQueTipoDeGrupo())
                                                .child(postagem.getIdComunidadeAreaComunidadeUsuarioEnqueteChat())
                                                .child(postagem.getIdEnqueteAreaComunidadeUsuarioEnqueteChat())
                                                .child(postagem.getIdComentarioAreaComunidadeUsuarioEnqueteChat());

                                        if (ConexaoInternet.statusInternet(AreaComunidadeUsuarioChatEnquetesActivity.this)) {

                                            FBRef.removeValue();
                                            listaComentariosComunidadeUsuarioChatEnquete.clear();
                                            recuperarComentario();


                                            Toast.makeText(AreaComunidadeUsuarioChatEnquetesActivity.this, "Mensagem excluída com sucesso!",
                                                    Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(AreaComunidadeUsuarioChatEnquetesActivity.this, usuarioLogado.getNome()
                                                            + ", para deletar a mensagem, você precisa estar conectado com a Internet!",
                                                    Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        Toast.makeText(AreaComunidadeUsuarioChatEnquetesActivity.this,
                                                "Não foi possível deletar essa mensagem, por favor tente novamente!", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            android.app.AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
        ));

        //Dar negrito
        buttonBFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Applies bold on top of the box's current typeface and records the marker
                // "esseNegrito", which is saved as eNegrito.
                emojiconEditText.setTypeface(emojiconEditText.getTypeface(), Typeface.BOLD);
                eNegrito = "esseNegrito";

            }
        });

        //Dar italico
        buttonIFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Applies italic to the current typeface and records the marker "esseItalido" with
                // that spelling, which is saved as eItalico.
                emojiconEditText.setTypeface(emojiconEditText.getTypeface(), Typeface.ITALIC);
                eItalico = "esseItalido";

            }
        });

        //Dar sublinhado
        buttonUFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ORs in the underline flag so that the other paint flags already on the box are
                // kept.
                emojiconEditText.setPaintFlags(emojiconEditText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                eSubrinhado = "esseSubrinhado";

            }
        });

        //Dar fonte
        buttonFonteFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Font names come from a string array resource. A known name loads the .ttf file
                // of the same name from assets into the edit box. For example, picking "sofia"
                // loads sofia.ttf and stores "EsseEOsofia" as the saved style.
                final CharSequence[] valorQueTipoDeFonte = getResources().getStringArray(R.array.estiloNomeDaFonte);

                android.app.AlertDialog.Builder alertFonte = new android.app.AlertDialog.Builder(AreaComunidadeUsuarioChatEnquetesActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                alertFonte.setTitle("Estilo fonte");
                alertFonte.setSingleChoiceItems(valorQueTipoDeFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        oEstiloDaFonte = String.valueOf(valorQueTipoDeFonte[position]);

                        // These are separate ifs, not else-ifs. After a match the value gains the
                        // "EsseEO" prefix, so none of the later tests can match. A name that is
                        // not listed is stored raw and leaves the box's font unchanged.
                        if (oEstiloDaFonte.equals("aguafina_script")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "aguafina_script.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOaguafina_script";

                        }
                        if (oEstiloDaFonte.equals("bungee_shade")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "bungee_shade.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEObungee_shade";

                        }
                        if (oEstiloDaFonte.equals("delius_swash_caps")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "delius_swash_caps.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOdelius_swash_caps";

                        }
                        if (oEstiloDaFonte.equals("eater")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "eater.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOeater";

                        }
                        if (oEstiloDaFonte.equals("fauna_one")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fauna_one.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOfauna_one";

                        }
                        if (oEstiloDaFonte.equals("finger_paint")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "finger_paint.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOfinger_paint";

                        }
                        if (oEstiloDaFonte.equals("fontdiner_swanky")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "fontdiner_swanky.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOfontdiner_swanky";

                        }
                        if (oEstiloDaFonte.equals("macondo_swash_caps")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "macondo_swash_caps.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOmacondo_swash_caps";

                        }
                        if (oEstiloDaFonte.equals("monoton")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "monoton.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOmonoton";

                        }
                        if (oEstiloDaFonte.equals("mystery_quest")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "mystery_quest.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOmystery_quest";

                        }
                        if (oEstiloDaFonte.equals("press_start_2p")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "press_start_2p.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOpress_start_2p";

                        }
                        if (oEstiloDaFonte.equals("rock_salt")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "rock_salt.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOrock_salt";

                        }
                        if (oEstiloDaFonte.equals("sofia")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "sofia.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOsofia";

                        }

                        if (oEstiloDaFonte.equals("vampiro_one")) {

                            Typeface typeface = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                            emojiconEditText.setTypeface(typeface);
                            oEstiloDaFonte = "EsseEOvampiro_one";

                        }

                        // Closes the picker through the field assigned just before show below.
                        alertDialogRadioEstiloDaFonte.dismiss();
                    }
                });
                alertDialogRadioEstiloDaFonte = alertFonte.create();
                alertDialogRadioEstiloDaFonte.show();

            }
        });

        //Dar tamanho da fonte
        buttonTamanhoFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sizes come from a string array resource and are matched as exact strings.
                // Picking "24" calls setTextSize(24), which TextView treats as scaled pixels, and
                // "24" is saved as tamFonteDaMsg. A value not listed here is still saved but does
                // not resize the box.
                final CharSequence[] tamFonte = getResources().getStringArray(R.array.estiloTamFonte);

                android.app.AlertDialog.Builder alertTamFonte = new android.app.AlertDialog.Builder(AreaComunidadeUsuarioChatEnquetesActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                alertTamFonte.setTitle("Tamanho fonte");
                alertTamFonte.setSingleChoiceItems(tamFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {

                        tamFonteDaMsg = String.valueOf(tamFonte[position]);

                        if (tamFonteDaMsg.equals("10")) {

                            emojiconEditText.setTextSize(10);

                        }

                        if (tamFonteDaMsg.equals("12")) {

                            emojiconEditText.setTextSize(12);

                        }

                        if (tamFonteDaMsg.equals("14")) {

                            emojiconEditText.setTextSize(14);

                        }

                        if (tamFonteDaMsg.equals("16")) {

                            emojiconEditText.setTextSize(16);

                        }

                        if (tamFonteDaMsg.equals("18")) {

                            emojiconEditText.setTextSize(18);

                        }

                        if (tamFonteDaMsg.equals("20")) {

                            emojiconEditText.setTextSize(20);

                        }

                        if (tamFonteDaMsg.equals("22")) {

                            emojiconEditText.setTextSize(22);

                        }

                        if (tamFonteDaMsg.equals("24")) {

                            emojiconEditText.setTextSize(24);

                        }

                        if (tamFonteDaMsg.equals("26")) {

                            emojiconEditText.setTextSize(26);

                        }

                        if (tamFonteDaMsg.equals("28")) {

                            emojiconEditText.setTextSize(28);

                        }

                        if (tamFonteDaMsg.equals("30")) {

                            emojiconEditText.setTextSize(30);

                        }

                        if (tamFonteDaMsg.equals("40")) {

                            emojiconEditText.setTextSize(40);

                        }
                        if (tamFonteDaMsg.equals("50")) {

                            emojiconEditText.setTextSize(50);

                        }

                        if (tamFonteDaMsg.equals("60")) {

                            emojiconEditText.setTextSize(60);

                        }
                        if (tamFonteDaMsg.equals("70")) {

                            emojiconEditText.setTextSize(70);

                        }
                        if (tamFonteDaMsg.equals("80")) {

                            emojiconEditText.setTextSize(80);

                        }
                        if (tamFonteDaMsg.equals("90")) {

                            emojiconEditText.setTextSize(90);

                        }
                        if (tamFonteDaMsg.equals("100")) {

                            emojiconEditText.setTextSize(100);

                        }
                        if (tamFonteDaMsg.equals("110")) {

                            emojiconEditText.setTextSize(110);

                        }
                        if (tamFonteDaMsg.equals("120")) {

                            emojiconEditText.setTextSize(120);

                        }
                        if (tamFonteDaMsg.equals("130")) {

                            emojiconEditText.setTextSize(130);

                        }
                        if (tamFonteDaMsg.equals("140")) {

                            emojiconEditText.setTextSize(140);

                        }
                        if (tamFonteDaMsg.equals("150")) {

                            emojiconEditText.setTextSize(150);

                        }


                        // Closes the size picker; note that this field holds the size dialog, not
                        // the font dialog.
                        alertDialogFonte.dismiss();
                    }
                });
                alertDialogFonte = alertTamFonte.create();
                alertDialogFonte.show();


            }
        });

        //Dar cores na fonte
        buttonCoresFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Colour names come from a resource array. Each listed name sets the box's text
                // colour, from a Color constant or a hex string, and the Portuguese name itself is
                // what gets saved as queCorEscolhi.
                final CharSequence[] cores = getResources().getStringArray(R.array.estiloCorFonte);

                android.app.AlertDialog.Builder alertCorFonte = new android.app.AlertDialog.Builder(AreaComunidadeUsuarioChatEnquetesActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                alertCorFonte.setTitle("Escolha uma cor");
                alertCorFonte.setSingleChoiceItems(cores, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {

                        queCorEscolhi = String.valueOf(cores[position]);

                        if (queCorEscolhi.equals("Amarelo")) {
                            queCorEscolhi = "Amarelo";
                            emojiconEditText.setTextColor(Color.YELLOW);
                        }

                        if (queCorEscolhi.equals("Azul")) {
                            queCorEscolhi = "Azul";
                            emojiconEditText.setTextColor(Color.BLUE);
                        }

                        if (queCorEscolhi.equals("Branco")) {
                            queCorEscolhi = "Branco";
                            emojiconEditText.setTextColor(Color.WHITE);
                        }

                        if (queCorEscolhi.equals("Cinza")) {
                            queCorEscolhi = "Cinza";
                            emojiconEditText.setTextColor(Color.GRAY);
                        }

                        if (queCorEscolhi.equals("Dourado")) {
                            queCorEscolhi = "Dourado";
                            emojiconEditText.setTextColor(Color.parseColor("#EEC75E"));
                        }

                        if (queCorEscolhi.equals("Laranja")) {
                            queCorEscolhi = "Laranja";
                            emojiconEditText.setTextColor(Color.parseColor("#FFC107"));
                        }

                        if (queCorEscolhi.equals("Marrom")) {
                            queCorEscolhi = "Marrom";
                            emojiconEditText.setTextColor(Color.parseColor("#A3841E"));
                        }

                        if (queCorEscolhi.equals("Preto")) {
                            queCorEscolhi = "Preto";
                            emojiconEditText.setTextColor(Color.parseColor("#030303"));
                        }

                        if (queCorEscolhi.equals("Rosa")) {
                            queCorEscolhi = "Rosa";
                            emojiconEditText.setTextColor(Color.parseColor("#FA2FF3"));
                        }
                        if (queCorEscolhi.equals("Transparente")) {
                            queCorEscolhi = "Transparente";
                            // Transparent text makes whatever is typed invisible in the box.
                            emojiconEditText.setTextColor(Color.TRANSPARENT);
                        }

                        if (queCorEscolhi.equals("Verde")) {
                            queCorEscolhi = "Verde";
                            emojiconEditText.setTextColor(Color.parseColor("#4ECA56"));
                        }

                        if (queCorEscolhi.equals("Vermelho")) {
                            queCorEscolhi = "Vermelho";
                            emojiconEditText.setTextColor(Color.parseColor("#D65306"));
                        }

                        alertDialogRadioCoresDaFonte.dismiss();
                    }
                });
                alertDialogRadioCoresDaFonte = alertCorFonte.create();
                alertDialogRadioCoresDaFonte.show();


            }
        });

        //Dar animação
        buttonMagicaFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Animation labels from a resource array become short codes before saving; for
                // example, "Zoom Out" becomes "qA-ZO". The tests use equals, so "Zoom" cannot
                // match "Zoom Out", and a label that is not listed is saved as shown.
                final CharSequence[] qAnimacao = getResources().getStringArray(R.array.qEfeitoColocar);

                android.app.AlertDialog.Builder alertAnimacao = new android.app.AlertDialog.Builder(AreaComunidadeUsuarioChatEnquetesActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                alertAnimacao.setTitle("Escolha uma animação");
                alertAnimacao.setSingleChoiceItems(qAnimacao, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {

                        qAnimacaoEscolhida = String.valueOf(qAnimacao[position]);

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

                        alertDialogAnimacao.dismiss();
                    }
                });
                alertDialogAnimacao = alertAnimacao.create();
                alertDialogAnimacao.show();


            }
        });


    }


    /**
     * Attaches the live listener to the poll's message list. It removes any previous listener
     * first, so calling it again from onStart or after a delete replaces the listener instead of
     * adding a second one.
     */
    private void recuperarComentario() {

        if (comentariosAreaComunidadeUsuarioChatEnquetesRef != null && valueEventListenerComentariosAreaComunidadeUsuarioChatEnquetes != null) {
            comentariosAreaComunidadeUsuarioChatEnquetesRef.removeEventListener(valueEventListenerComentariosAreaComunidadeUsuarioChatEnquetes);
        }

        // Path osChatTopicosClubes/type/community/poll; a null id or type here means the extras
        // were missing.
        comentariosAreaComunidadeUsuarioChatEnquetesRef = firebaseAreaComunidadeUsuarioChatEnquetesRef
                .child("osChatTopicosClubes")
                .child(queTipoDeGrupo)
                .child(idComunidadeAreaComunidadeUsuarioChatEnquete)
                .child(idEnqueteAreaComunidadeUsuarioChatEnquete);

        // Only the newest 300 children are delivered. With 450 stored messages the list holds the
        // last 300, the counter shows "300 mensagens", and 300 is written back as the total.
        valueEventListenerComentariosAreaComunidadeUsuarioChatEnquetes = comentariosAreaComunidadeUsuarioChatEnquetesRef
                .limitToLast(300)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {


                        // Each event delivers the whole window of up to 300 messages, so the list
                        // is rebuilt from scratch instead of appended to.
                        listaComentariosComunidadeUsuarioChatEnquete.clear();
                        try {
                            for (DataSnapshot dados : dataSnapshot.getChildren()) {
                                try {
                                    // Each child is converted in its own try, so a record that
                                    // fails to map to the model is skipped and the rest still
                                    // load.
                                    AreaComunidadeUsuarioChatEnquete comentario = dados.getValue(AreaComunidadeUsuarioChatEnquete.class);
                                    listaComentariosComunidadeUsuarioChatEnquete.add(comentario);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        adapterComunidadeUsuarioEnquete.notifyDataSetChanged();
                        // Scrolls toward position itemCount, one past the last index, which brings
                        // the newest message into view.
                        recyclerAreaComunidadeUsuarioChatEnquetes.smoothScrollToPosition(recyclerAreaComunidadeUsuarioChatEnquetes.getAdapter().getItemCount());

                        int numeroMsg = listaComentariosComunidadeUsuarioChatEnquete.size();
                        String numeroMsgString = String.valueOf(numeroMsg);
                        // Shows the size of the loaded window, for example "12 mensagens".
                        txtAreaComunidadeUsuarioChatTotalMensagens.setText(numeroMsgString + " mensagens");

                        /**
                         * SALVA O TOTAL DE MENSAGENS DO ENQUETE
                         *
                         * */

                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                        // Writes the same count to
                        // areaUsuarioEnquetesComunidades/type/community/poll/totalMsgComunidadeUsuarioEnquete.
                        // This runs on every change, including the ones caused by this user's own
                        // posts and deletes.
                        Map objeto = new HashMap();
                        objeto.put("/areaUsuarioEnquetesComunidades/"
                                + queTipoDeGrupo + "/"
                                + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                                + idEnqueteAreaComunidadeUsuarioChatEnquete + "/totalMsgComunidadeUsuarioEnquete", numeroMsg);
                        firebase.updateChildren(objeto);

                    }

                    // Cancellation is ignored, so the list keeps whatever was loaded last.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }


    /**
     * Starts both reads every time the screen becomes visible: the follower snapshot for
     * notifications and the live message listener. Both arrive asynchronously.
     */
    @Override
    protected void onStart() {
        super.onStart();
        recuperarParticipates();
        recuperarComentario();
    }

    /**
     * Detaches the live listener so the list and the total are not updated while the screen is
     * hidden; onStart attaches a new one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        comentariosAreaComunidadeUsuarioChatEnquetesRef.removeEventListener(valueEventListenerComentariosAreaComunidadeUsuarioChatEnquetes);
    }

    /**
     * Posts the typed message. It takes a View, so it fits a click handler. A key is generated
     * before validation, so an empty box still consumes a fresh key, though nothing is written.
     */
    public void salvarComentario(View view) {

        chaveIdTopicoGrupo = gerarPushKey();

        long dataAgora = System.currentTimeMillis();
        // Local date and time in day-month-year hour:minute:second form, saved as a readable
        // string next to the server timestamp.
        DateFormat formatoDataHora = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dataString = formatoDataHora.format(dataAgora);


        //Pegar o texto da caixa de Comentário
        textoComentarioFa = emojiconEditText.getText().toString();
        //Valida o comentário inserido pelo usuário
        if (textoComentarioFa != null && !textoComentarioFa.equals("")) {

            if (ConexaoInternet.statusInternet(AreaComunidadeUsuarioChatEnquetesActivity.this)) {

                DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                // With the default 10 days this is now + 864,000,000 ms. timeend comes from the
                // device clock, while timestart below is filled in by the server.
                long dataFutura = System.currentTimeMillis() + tempoDeletarMsg;
                //Salvar comentário no comunidade
                Map objeto = new HashMap();
                // Every field of the new message goes into one multi-path map under the same key,
                // so a single updateChildren call writes them together.
                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/timestart", ServerValue.TIMESTAMP);

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/timeend", dataFutura);


                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/idUsuarioAreaComunidadeUsuarioEnqueteChat", usuarioLogado.getId());

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/idComunidadeAreaComunidadeUsuarioEnqueteChat", idComunidadeAreaComunidadeUsuarioChatEnquete);

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/idEnqueteAreaComunidadeUsuarioEnqueteChat", idEnqueteAreaComunidadeUsuarioChatEnquete);

                // The message stores its own key, which the delete handlers use to rebuild its
                // path.
                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/idComentarioAreaComunidadeUsuarioEnqueteChat", chaveIdTopicoGrupo);

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/nomeUsuarioAreaComunidadeUsuarioEnqueteChat", usuarioLogado.getNome());

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/msgUsuarioAreaComunidadeUsuarioEnqueteChat", textoComentarioFa);

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/dataCriacaoAreaComunidadeUsuarioEnqueteChat", dataString);

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/caminhoFotoUsuarioAreaComunidadeUsuarioEnqueteChat", usuarioLogado.getCaminhoFoto());


                // The group type is stored in each message because the delete path is rebuilt from
                // the message's own fields.
                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/queTipoDeGrupo", queTipoDeGrupo);


                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/tamFonteDaMsg", tamFonteDaMsg);

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/qualEstiloFonteDaMsg", oEstiloDaFonte);

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/queCorEscolhi", queCorEscolhi);

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/eNegrito", eNegrito);

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/eItalico", eItalico);

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/eSubrinhado", eSubrinhado);

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/qEfeitoAnimado", qAnimacaoEscolhida);

                // Saves the whole Usuario object, which Firebase serializes as a nested node; the
                // profile screen later receives it back.
                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/donoPostagem", usuarioLogado);

                objeto.put("/osChatTopicosClubes/"
                        + queTipoDeGrupo + "/"
                        + idComunidadeAreaComunidadeUsuarioChatEnquete + "/"
                        + idEnqueteAreaComunidadeUsuarioChatEnquete + "/"
                        + chaveIdTopicoGrupo + "/falouPara", falarComAlguem);


                // No completion listener is attached; the box is cleared and the success toast
                // appears without waiting for the server.
                firebase.updateChildren(objeto);

                // Clearing the box fires the text watcher, which hides the send button and both
                // option rows. The formatting fields keep their values for the next message.
                emojiconEditText.setText("");
                falarComAlguem = "";
                linearLayoutFalouPara.setVisibility(View.GONE);

                //Para mandar notificação
                if (seguidoresSnapshot != null) {
                    enviarNotificacao(seguidoresSnapshot);
                }

                Toast.makeText(AreaComunidadeUsuarioChatEnquetesActivity.this, "Mensagem postada com sucesso!",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AreaComunidadeUsuarioChatEnquetesActivity.this, usuarioLogado.getNome()
                                + ", para postar uma mensagem, você precisa estar conectado com a Internet!",
                        Toast.LENGTH_SHORT).show();
            }

        } else {

            Toast.makeText(AreaComunidadeUsuarioChatEnquetesActivity.this, "Digite uma mensagem antes de salvar!", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Each child key of the snapshot is a follower's user id. The sender's own id is skipped, and
     * every other id gets one sendNotification call. Each child is handled in its own try, so one
     * failure does not stop the rest. The method always returns true.
     */
    public boolean enviarNotificacao(DataSnapshot dS) {

        for (DataSnapshot dados : dS.getChildren()) {
            try {
                String idSeguidor = dados.getKey();

                if (idSeguidor.equals(usuarioLogado.getId())) {

                    // O próprio usuário não recebe notificação

                } else {
                    notify = true;
                    // notify is set to true just before this test, so each notification is sent
                    // through the first branch.
                    if (notify) {
                        try {
                            sendNotification(idSeguidor, usuarioLogado.getNome(), textoComentarioFa, chaveIdTopicoGrupo);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        try {
                            sendNotification(idSeguidor, usuarioLogado.getNome(), textoComentarioFa, chaveIdTopicoGrupo);
                            notify = false;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        return true;
    }

    /**
     * Looks up the receiver's device token under Tokens, builds the notification payload and posts
     * it through apiService. The chavMsg parameter hides the field of the same name, so the key
     * passed in is the one used.
     */
    private void sendNotification(String getIdReceiver, final String username, final String mensagem, final String chavMsg) {

        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");

        // Filters Tokens by key equal to the receiver id; keys are unique, so at most one child
        // comes back.
        Query query = tokens.orderByKey().equalTo(getIdReceiver);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot snapshot: dataSnapshot.getChildren()){
                    Token token = snapshot.getValue(Token.class);

                    // The body is "username: message" and the title is "Comunidade " plus the
                    // community name. The "" + concatenations turn a null id or type into the text
                    // "null" instead of failing.
                    Data data = new Data(chavMsg, //Id para cada tupo aparecer na notificação separada
                            R.mipmap.ic_launcher,
                            username + ": "+mensagem,
                            "Comunidade "+nomeComunidade, getIdReceiver,
                            usuarioLogado, "chatComunidade","" + idComunidadeAreaComunidadeUsuarioChatEnquete, ""+queTipoDeGrupo,""+idEnqueteAreaComunidadeUsuarioChatEnquete,
                            "FotoPostagem",
                            "Descricao");

                    // Pairs the payload with the receiver's device token, which selects the device
                    // that receives the message.
                    Sender sender = new Sender(data, token.getToken());

                    apiService.sendNotification(sender)
                            .enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                                    // Only an HTTP 200 response is inspected, to read the success
                                    // count; failures are ignored.
                                    if(response.code() == 200){
                                        int success = response.body().success;
                                    }

                                }

                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {

                                }
                            });

                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * push().getKey() creates a new unique key on the client without writing anything; the key is
     * stored in chavMsg and returned.
     */
    public String gerarPushKey() {

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebase.push().getKey();
        return chavMsg;


    }


    /**
     * Toolbar up arrow: closes this screen and returns to whatever activity opened it.
     */
    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return false;
    }

    /**
     * Reads usuariosNotificacaoForuns/type/community once; its child keys are the follower ids
     * that enviarNotificacao notifies. Because this is a single read per onStart, followers added
     * later are picked up only on the next onStart.
     */
    private void recuperarParticipates() {

        DatabaseReference FBRef =
        firebaseRef.child("usuariosNotificacaoForuns")
                .child(queTipoDeGrupo)
                .child(idComunidadeAreaComunidadeUsuarioChatEnquete);

        FBRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Kept as a whole snapshot; enviarNotificacao iterates it on each post.
                seguidoresSnapshot = dataSnapshot;



            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

}
