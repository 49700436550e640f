/*
 * Builds a text post from what the user types and the choices made on this screen. Styling,
 * background, activity line, tagged fans and the public flag are each kept as strings in fields.
 * onCreate loads the stored user record and the followers snapshot, and publishing needs that load
 * to have finished first. Publishing copies every field into an Inicio_Postagem, saves it with the
 * followers snapshot, and then sends each follower a push notification by looking up their token
 * under Tokens. A persistent listener on the user's fans node fills the list used for tagging, and
 * onDestroy removes it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterStoryViews;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Inicio_Postagem;
import com.alrato.santos.clevison.alrato.model.Usuario;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Editor state lives in plain String fields rather than booleans or enums, and
 * publicarPostagemParaFans reads them back. Any new option must fill its field and also set a
 * default there, or a null reaches the post object.
 */
public class PostarTextoActivity extends AppCompatActivity {

    /**
     * llDadosPostagem, llSentimento and llMarcarAmigos act as three panels. Each click handler
     * below sets their visibility by hand so that one is shown at a time, so a new panel must be
     * hidden in every one of those handlers.
     */
    private LinearLayout lLFormatoText, llDadosPostagem, llSentimento, lLopcaoRapidinhaPublica, llConcluirMarcarAmigos;

    private SearchView searchViewPesquisa;
    private RadioButton radioButtonPublicaSim, radioButtonPublicaNao;

    private LinearLayout llMarcarAmigos, llAmigosMarcados1, llAmigosMarcados2;

    private TextView txtAddAmigo, txtPublicar, txtSentimento, txtNomeMiguxoAlbFotos, txtFundoPreto, txtFundoVermelho, txtFundoVerde, txtFundoAmarelo;

    private TextView txtFundoBranco, txtFundoRosa, txtFundoAzul, txtVerdeClaro;

    private TextView txtSentindo, txtSentindose;
    private TextView txtComemorando;
    private TextView txtAssistindo;
    private TextView txtComendo;
    private TextView txtBebendo;
    private TextView txtParticipandode;
    private TextView txtViajandopara;
    private TextView txtOuvindo;
    private TextView txtProcurando;
    private TextView txtPensandosobre;
    private TextView txtLendo;
    private TextView txtJogando;
    private TextView txtApoaindo, txtLink;
    private TextView txtCancelarr, txtConcluirr;

    private TextView txtAmigoMarcado1, txtAmigoMarcado2, txtAmigoMarcado3, txtAmigoMarcado4, txtAmigoMarcado5, txtAmigoMarcado6;

    private EmojiconEditText emojiconEditText;
    private TextInputEditText textEditTextComoOque, textInputLink;

    /**
     * postagemPublicaSN holds "Sim" or "Não" and is set only by the two radio handlers.
     * qAnimacaoEscolhida holds the short code that animarTexto dispatches on, not the label shown
     * in the dialog.
     */
    private String postagemPublicaSN,qAnimacaoEscolhida;
    /**
     * CorFundo records the chosen background name and goes into the post unchanged. estaCom stays
     * empty unless an activity label is showing at publish time, and then it holds the composed
     * phrase.
     */
    private String CorFundo, estaCom;
    /**
     * Each tag slot has a flag of "sim" or "nao". The flag, not the id field, decides whether a
     * slot is in use: cancelling resets only the flags, so stale ids are ignored by jaMarcado and
     * by the publish step.
     */
    private String amigoMarcado1, amigoMarcado2, amigoMarcado3, amigoMarcado4, amigoMarcado5, amigoMarcado6;
    private EmojIconActions emojIconActionsFM;
    private LinearLayout flag_conversa;
    private ImageView emoji_buttonFM;

    /**
     * One row of id, name, email and photo path per slot, copied from the selected fan when its
     * flag turns "sim". They are read only while that slot's flag is "sim".
     */
    private String idMarcado1;private String nomeMarcado1;private String emailMarcado1;private String caminhoFotoMarcado1;
    private String idMarcado2;private String nomeMarcado2;private String emailMarcado2;private String caminhoFotoMarcado2;
    private String idMarcado3;private String nomeMarcado3;private String emailMarcado3;private String caminhoFotoMarcado3;
    private String idMarcado4;private String nomeMarcado4;private String emailMarcado4;private String caminhoFotoMarcado4;
    private String idMarcado5;private String nomeMarcado5;private String emailMarcado5;private String caminhoFotoMarcado5;
    private String idMarcado6;private String nomeMarcado6;private String emailMarcado6;private String caminhoFotoMarcado6;

    private ImageView imageCameraConversaFM;
    private ImageView imgRecadosAM, imgFotoMiguxoAlbFotos;
    private LinearLayout lLComoEstaSeSentindo;

    private Usuario usuarioLogado;
    private DatabaseReference firebaseReferencia;

    /**
     * Holds the size label chosen in the size dialog, such as "14". It stays null until a choice
     * is made, and publishing then substitutes "14".
     */
    private String tamFonteDaMsg;
    /**
     * Each becomes a fixed marker string when its button is pressed and is never cleared on this
     * screen. Publishing turns a null into an empty string, so the post records only whether the
     * button was pressed at least once.
     */
    private String eNegrito,eItalico,eSubrinhado;
    /**
     * Holds the colour label, such as "Azul". It is set by the colour dialog and also overwritten
     * by every background swatch, so the last of the two actions wins.
     */
    private String queCorEscolhi;
    private String corEscolhida;
    /**
     * Holds the stored font marker, which is the asset name with "EsseEO" in front, or the raw
     * list value when that name has no matching asset branch.
     */
    private String oEstiloDaFonte;
    private String oQueeeE;
    /**
     * These dialogs are kept in fields because each item-click listener dismisses its own dialog
     * through the field. The field is assigned after create() and before show(), so it is set
     * before any click can arrive.
     */
    private AlertDialog alertDialogRadioEstiloDaFonte;
    private AlertDialog alertDialogFonte;
    private AlertDialog alertDialogRadioCoresDaFonte;
    private AlertDialog alertDialogAnimacao;
    private AlertDialog alertLongCliqueConversa;
    private AlertDialog dialogMiguxoRecados;
    private ImageButton buttonBFomartacaoConversa;
    private ImageButton buttonIFomartacaoConversa;
    private ImageButton buttonUFomartacaoConversa;
    private ImageButton buttonFonteFomartacaoConversa;
    private ImageButton buttonTamanhoFomartacaoConversa;
    private ImageButton buttonCoresFomartacaoConversa;
    private ImageButton buttonMagicaFomartacaoConversa;
    /**
     * The same field-dismiss pattern is used for the activity lists. Both feeling lists share
     * sentindoSe, because only one of them is open at a time.
     */
    private AlertDialog pensandoSobre;
    private AlertDialog procurando;
    private AlertDialog participandoDe;
    private AlertDialog sentindoSe;
    private AlertDialog comemorando;

    /**
     * The letra and idResumido fields are filled from the first six characters of the user id
     * during publish. The junta fields are not assigned in the code shown here.
     */
    private String letra0, letra1, letra2, letra3, letra4, letra5, idResumido, idResumido2, idResumido3, idResumido4, junta, junta2, junta3, junta4;

    /**
     * chavMsg holds the push key of the post being published. It becomes the post id, and the
     * notification payload reads it when a token lookup returns.
     */
    private String chavMsg;

    private DatabaseReference firebaseRef;

    /**
     * dialog holds the loading dialog opened most recently. abrirDialogCarregamento overwrites it,
     * so cancel() always reaches the latest one only.
     */
    private android.support.v7.app.AlertDialog dialog;
    /**
     * usuariosRef points at the usuarios node. usuarioLogadoRef is derived from it once the user
     * id is known, in recuperar_Dados_da_Postagem.
     */
    private DatabaseReference usuarioLogadoRef, usuariosRef;

    //Seguidores
    private DataSnapshot seguidoresSnapshot;

    /**
     * Shared by the notification loop, which sets it just before each send.
     */
    boolean notify = false;

    /**
     * Retrofit service for FCM sends. It stays null if building the client throws in onCreate.
     */
    APIService apiService;
    private AdapterStoryViews adapter;
    private DatabaseReference fansRef;
    private RecyclerView recyclerPesquisa;
    /**
     * Backing list for the tag picker adapter. recuperarFans rebuilds it from the database, and a
     * tap removes the tapped fan from it.
     */
    private ArrayList<Usuario> listaFa = new ArrayList<>();
    /**
     * The single persistent listener currently attached to fansRef. Keeping it lets recuperarFans
     * and onDestroy detach it before adding another or on exit.
     */
    private ValueEventListener valueEventListenerFans;
    private AlertDialog alertDialogCor, alertDialogRadio;



        /**
         * Sets up all views and listeners, sets every default, and starts two data loads: the user
         * record with the followers snapshot, and the fans list. The fans reference and the
         * adapter are created near the end, which is safe because the tag button cannot be tapped
         * before onCreate returns.
         */
        @Override
        protected void onCreate (Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_postar_texto);

            // Both references come from ConfiguracaoFirebase's root. usuariosRef is narrowed to
            // the usuarios node for the user lookup.
            usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios");
            firebaseRef = ConfiguracaoFirebase.getFirebase();

            // Recupera dados do usuário logado
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                // Later steps call methods on usuarioLogado with no null check, so the launching
                // intent is expected to carry a serialized Usuario under this key. The object is
                // later replaced by the copy read from the database.
                usuarioLogado = (Usuario) extra.getSerializable("usuarioLogado");

            }

            radioButtonPublicaSim = (RadioButton) findViewById(R.id.radioButtonPublicaSim);
            radioButtonPublicaNao = (RadioButton) findViewById(R.id.radioButtonPublicaNao);
            lLopcaoRapidinhaPublica = (LinearLayout)findViewById(R.id.lLopcaoRapidinhaPublica);
            // The public-option container starts hidden, and no code on this screen makes it
            // visible.
            lLopcaoRapidinhaPublica.setVisibility(View.GONE);

            // The post defaults to non-public. The checked state and postagemPublicaSN are set
            // together so the screen and the field agree from the start.
            radioButtonPublicaSim.setChecked(false);
            radioButtonPublicaNao.setChecked(true);
            postagemPublicaSN = "Não";




            // Each radio handler sets both buttons and the field by hand, so the pair behaves as
            // mutually exclusive even without a RadioGroup. A post saves "Sim" only after this
            // button is tapped.
            radioButtonPublicaSim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    postagemPublicaSN = "Sim";

                    radioButtonPublicaSim.setChecked(true);
                    radioButtonPublicaNao.setChecked(false);

                }
            });
            radioButtonPublicaNao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    postagemPublicaSN = "Não";

                    radioButtonPublicaSim.setChecked(false);
                    radioButtonPublicaNao.setChecked(true);
                }
            });

            // CorFundo starts as "Branco" until a swatch is tapped. The swatches store lowercase
            // names, so this initial value differs in case from the white swatch's "branco".
            CorFundo = "Branco";
            estaCom = "";



            // All six slots start free. The tap handler fills the first slot still marked "nao",
            // so this reset also fixes the fill order.
            amigoMarcado1 = "nao";
            amigoMarcado2 = "nao";
            amigoMarcado3 = "nao";
            amigoMarcado4 = "nao";
            amigoMarcado5 = "nao";
            amigoMarcado6 = "nao";

            // Envio de notificação
            try {
                // Builds the FCM client once for this screen. A failure is only printed, which
                // leaves apiService null for any later send.
                apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The toolbar title is fixed here, and the up arrow finishes the screen through
            // onSupportNavigateUp.
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("Criar postagem");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            lLFormatoText = (LinearLayout)findViewById(R.id.lLFormatoText);
            llDadosPostagem = (LinearLayout)findViewById(R.id.llDadosPostagem);
            llSentimento = (LinearLayout)findViewById(R.id.llSentimento);
            llMarcarAmigos = (LinearLayout)findViewById(R.id.llMarcarAmigos);
            llConcluirMarcarAmigos = (LinearLayout)findViewById(R.id.llConcluirMarcarAmigos);
            recyclerPesquisa = (RecyclerView)findViewById(R.id.recyclerPesquisa);
            searchViewPesquisa = (SearchView)findViewById(R.id.searchViewPesquisa);

            llAmigosMarcados1 = (LinearLayout)findViewById(R.id.llAmigosMarcados1);
            llAmigosMarcados2 = (LinearLayout)findViewById(R.id.llAmigosMarcados2);

            txtAmigoMarcado1 = (TextView) findViewById(R.id.txtAmigoMarcado1);
            txtAmigoMarcado2 = (TextView) findViewById(R.id.txtAmigoMarcado2);
            txtAmigoMarcado3 = (TextView) findViewById(R.id.txtAmigoMarcado3);
            txtAmigoMarcado4 = (TextView) findViewById(R.id.txtAmigoMarcado4);
            txtAmigoMarcado5 = (TextView) findViewById(R.id.txtAmigoMarcado5);
            txtAmigoMarcado6 = (TextView) findViewById(R.id.txtAmigoMarcado6);

            txtCancelarr = (TextView) findViewById(R.id.txtCancelarr);
            txtConcluirr = (TextView) findViewById(R.id.txtConcluirr);

            // The formatting bar, the feeling panel, the tag panel with its done/cancel row and
            // all six tag labels start hidden. Only llDadosPostagem stays visible until a control
            // switches panels.
            lLFormatoText.setVisibility(View.GONE);
            llSentimento.setVisibility(View.GONE);
            llMarcarAmigos.setVisibility(View.GONE);
            llConcluirMarcarAmigos.setVisibility(View.GONE);

            llAmigosMarcados1.setVisibility(View.GONE);
            llAmigosMarcados2.setVisibility(View.GONE);

            txtAmigoMarcado1.setVisibility(View.GONE);
            txtAmigoMarcado2.setVisibility(View.GONE);
            txtAmigoMarcado3.setVisibility(View.GONE);
            txtAmigoMarcado4.setVisibility(View.GONE);
            txtAmigoMarcado5.setVisibility(View.GONE);
            txtAmigoMarcado6.setVisibility(View.GONE);



            lLFormatoText = (LinearLayout)findViewById(R.id.lLFormatoText);
            imgRecadosAM = (ImageView)findViewById(R.id.imgRecadosAM);
            imgFotoMiguxoAlbFotos = (ImageView)findViewById(R.id.imgFotoMiguxoAlbFotos);
            txtSentindo = (TextView)findViewById(R.id.txtSentindo);
            lLComoEstaSeSentindo = (LinearLayout)findViewById(R.id.lLComoEstaSeSentindo);
            textEditTextComoOque = (TextInputEditText)findViewById(R.id.textEditTextComoOque);
            txtLink = (TextView)findViewById(R.id.txtLink);
            txtAddAmigo = (TextView)findViewById(R.id.txtAddAmigo);
            textInputLink = (TextInputEditText)findViewById(R.id.textInputLink);

            // The activity label and its detail field start hidden and empty. Publishing checks
            // the label's visibility to decide whether the post gets an activity phrase, so hiding
            // it here means the post starts with none.
            txtLink.setVisibility(View.GONE);
            lLFormatoText.setVisibility(View.GONE);
            textInputLink.setVisibility(View.GONE);
            txtSentindo.setVisibility(View.GONE);
            lLComoEstaSeSentindo.setVisibility(View.GONE);
            textEditTextComoOque.setVisibility(View.GONE);
            textEditTextComoOque.setText("");

            flag_conversa = (LinearLayout) findViewById(R.id.flag_conversa);
            emoji_buttonFM = (ImageView) findViewById(R.id.emoji_buttonFM);
            emojiconEditText = (EmojiconEditText) findViewById(R.id.emojiconEditText);
            // EmojIconActions ties the emoji button to the edit text and to the flag_conversa
            // root, so the emoji panel opens against this layout. ShowEmojIcon activates it.
            emojIconActionsFM = new EmojIconActions(this, flag_conversa, emojiconEditText, emoji_buttonFM);
            emojIconActionsFM.ShowEmojIcon();

            // The avatar loads only for a non-null, non-empty path. Glide errors thrown while
            // building the request are caught and printed, which leaves the image view unchanged.
            if (usuarioLogado.getCaminhoFoto() != null && !usuarioLogado.getCaminhoFoto().equals("")) {

                try {

                    Uri caminhoFoto = Uri.parse(usuarioLogado.getCaminhoFoto());
                    Glide.with(this)
                            .load(caminhoFoto)
                            .into(imgFotoMiguxoAlbFotos);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            buttonBFomartacaoConversa = (ImageButton) findViewById(R.id.buttonBFomartacaoConversaFM);
            buttonIFomartacaoConversa = (ImageButton) findViewById(R.id.buttonIFomartacaoConversaFM);
            buttonUFomartacaoConversa = (ImageButton) findViewById(R.id.buttonUFomartacaoConversaFM);
            buttonFonteFomartacaoConversa = (ImageButton) findViewById(R.id.buttonFonteFomartacaoConversaFM);
            buttonTamanhoFomartacaoConversa = (ImageButton) findViewById(R.id.buttonTamanhoFomartacaoConversaFM);
            buttonCoresFomartacaoConversa = (ImageButton) findViewById(R.id.buttonCoresFomartacaoConversaFM);
            buttonMagicaFomartacaoConversa = (ImageButton) findViewById(R.id.buttonMagicaFomartacaoConversaFM);

            txtPublicar = (TextView)findViewById(R.id.txtPublicar);
            txtNomeMiguxoAlbFotos = (TextView) findViewById(R.id.txtNomeMiguxoAlbFotos);
            txtSentimento = (TextView) findViewById(R.id.txtSentimento);
            // Shows the name from the intent's user object. The later database refresh replaces
            // usuarioLogado but does not update this label.
            txtNomeMiguxoAlbFotos.setText(usuarioLogado.getNome());

            txtSentindose = (TextView) findViewById(R.id.txtSentindose);
            txtComemorando = (TextView) findViewById(R.id.txtComemorando);
            txtAssistindo = (TextView) findViewById(R.id.txtAssistindo);
            txtComendo = (TextView) findViewById(R.id.txtComendo);
            txtBebendo = (TextView) findViewById(R.id.txtBebendo);
            txtParticipandode = (TextView) findViewById(R.id.txtParticipandode);
            txtViajandopara = (TextView) findViewById(R.id.txtViajandopara);
            txtOuvindo = (TextView) findViewById(R.id.txtOuvindo);
            txtProcurando = (TextView) findViewById(R.id.txtProcurando);
            txtPensandosobre = (TextView) findViewById(R.id.txtPensandosobre);
            txtLendo = (TextView) findViewById(R.id.txtLendo);
            txtJogando = (TextView) findViewById(R.id.txtJogando);
            txtApoaindo = (TextView) findViewById(R.id.txtApoaindo);

            //FUNDO
            txtFundoPreto = (TextView) findViewById(R.id.txtFundoPreto);
            txtFundoVermelho = (TextView) findViewById(R.id.txtFundoVermelho);
            txtFundoVerde = (TextView) findViewById(R.id.txtFundoVerde);
            txtFundoAmarelo = (TextView) findViewById(R.id.txtFundoAmarelo);
            txtFundoBranco = (TextView) findViewById(R.id.txtFundoBranco);
            txtFundoRosa = (TextView) findViewById(R.id.txtFundoRosa);
            txtFundoAzul = (TextView) findViewById(R.id.txtFundoAzul);
            txtVerdeClaro = (TextView) findViewById(R.id.txtVerdeClaro);
            //FIM FUNDO

            txtPublicar.setVisibility(View.GONE);

            // Opening the feeling panel hides the post panel, the tag panel and both tag rows. The
            // tag values themselves stay in their fields.
            txtSentimento.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    llSentimento.setVisibility(View.VISIBLE);
                    llDadosPostagem.setVisibility(View.GONE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);
                }
            });

            // Cancel frees all six slots by flag and hides their labels, then returns to the post
            // panel. The id and name fields keep their old values, which is harmless because every
            // reader checks the flag first. Fans removed from listaFa come back the next time
            // recuperarFans runs.
            txtCancelarr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    txtAmigoMarcado1.setVisibility(View.GONE);
                    txtAmigoMarcado2.setVisibility(View.GONE);
                    txtAmigoMarcado3.setVisibility(View.GONE);
                    txtAmigoMarcado4.setVisibility(View.GONE);
                    txtAmigoMarcado5.setVisibility(View.GONE);
                    txtAmigoMarcado6.setVisibility(View.GONE);

                    amigoMarcado1 = "nao";
                    amigoMarcado2 = "nao";
                    amigoMarcado3 = "nao";
                    amigoMarcado4 = "nao";
                    amigoMarcado5 = "nao";
                    amigoMarcado6 = "nao";

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                }
            });
            // Done only switches panels. The tags chosen so far stay in their slots and go into
            // the post.
            txtConcluirr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    llConcluirMarcarAmigos.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                }
            });


            //LISTAS SENTIMENTOS E TAL ================================================================
            txtSentindose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The list depends on sexo: null or "masculino" opens the default list, and
                    // "feminino" opens the feminine one. Any other value opens no dialog, while
                    // the panel switch below still happens.
                    if (usuarioLogado.getSexo() != null) {

                        if (usuarioLogado.getSexo().equals("masculino")) {
                            listaSentidoSe();
                        } else if (usuarioLogado.getSexo().equals("feminino")) {
                            listaSentidoSeFeminino();
                        }

                    } else {
                        listaSentidoSe();
                    }

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);

                }
            });

            // Opens the list dialog and switches back to the post panel right away. The dialog's
            // own click handler later fills the activity label and detail.
            txtComemorando.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    listaComemorando();

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);
                }
            });
            txtProcurando.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    listaProcurando();

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);

                }
            });
            // Opening the tag panel also calls recuperarFans, which replaces the previous
            // listener on every tap.
            txtAddAmigo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.GONE);
                    llMarcarAmigos.setVisibility(View.VISIBLE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);

                    // lLComoEstaSeSentindo is made visible here too, so the activity row shows
                    // while tagging even if no activity was picked. The later setVisibility on the
                    // done/cancel row overrides the GONE set just above.
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    llConcluirMarcarAmigos.setVisibility(View.VISIBLE);

                    recuperarFans();
                }
            });

            txtPensandosobre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    listaPensando();

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);
                }
            });

            // Free-text activities share one pattern: show the label, enable and clear the detail
            // field, and set a prompt. List activities instead lock the field with the chosen
            // value. Clearing the text means that switching from one activity to another drops the
            // previous detail.
            txtAssistindo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(true);
                    textEditTextComoOque.setText("");
                    textEditTextComoOque.setHint("O que você está assistindo?");

                    // The trailing space matters because publishing joins the label directly to
                    // the detail text, for example "Assistindo " plus "um filme".
                    txtSentindo.setText("Assistindo ");

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);

                }
            });

            txtJogando.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(true);
                    textEditTextComoOque.setText("");
                    textEditTextComoOque.setHint("O que você está jogando?");

                    txtSentindo.setText("Jogando ");

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);

                }
            });

            // Same pattern as the other free-text activities. Only the hint and the label text
            // differ.
            txtBebendo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(true);
                    textEditTextComoOque.setText("");
                    textEditTextComoOque.setHint("O que você está bebendo?");

                    txtSentindo.setText("Bebendo ");

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);


                }
            });

            txtOuvindo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(true);
                    textEditTextComoOque.setText("");
                    textEditTextComoOque.setHint("O que você está ouvindo?");

                    txtSentindo.setText("Ouvindo ");

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);
                }
            });

            txtLendo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(true);
                    textEditTextComoOque.setText("");
                    textEditTextComoOque.setHint("O que você está lendo?");

                    txtSentindo.setText("Lendo ");

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);

                }
            });

            txtApoaindo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(true);
                    textEditTextComoOque.setText("");
                    textEditTextComoOque.setHint("O que você está apoiando?");

                    txtSentindo.setText("Apoiando ");

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);
                }
            });

            txtComendo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(true);
                    textEditTextComoOque.setText("");
                    textEditTextComoOque.setHint("O que você está comendo?");

                    txtSentindo.setText("Comendo ");

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);

                }
            });

            txtViajandopara.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(true);
                    textEditTextComoOque.setText("");
                    textEditTextComoOque.setHint("Para onde você está viajando?");

                    // This label has two words plus a trailing space, so a detail such as "Lisboa"
                    // composes into " está Viajando para Lisboa".
                    txtSentindo.setText("Viajando para ");

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);

                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);
                }
            });

            // Like the other list activities, the panel switches now and the detail field is
            // filled only when an item is tapped.
            txtParticipandode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    listaParticipando();

                    llSentimento.setVisibility(View.GONE);
                    llDadosPostagem.setVisibility(View.VISIBLE);
                    llMarcarAmigos.setVisibility(View.GONE);
                    llConcluirMarcarAmigos.setVisibility(View.GONE);
                    llAmigosMarcados1.setVisibility(View.GONE);
                    llAmigosMarcados2.setVisibility(View.GONE);
                }
            });
            //FIM LISTAS SENTIMENTOS =====================================================================



            txtLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only reveals the link input. Its text is not read anywhere on this screen,
                    // so it does not reach the post.
                    textInputLink.setVisibility(View.VISIBLE);

                }
            });


            // The Publicar button and the formatting bar show only while the message text is
            // non-empty. This is what stops an empty post from being published, since there is no
            // other text check in publicarPostagemParaFans.
            emojiconEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    if(  emojiconEditText.getText().toString().equals("")){
                        txtPublicar.setVisibility(View.GONE);
                        lLFormatoText.setVisibility(View.GONE);
                    }else{
                        txtPublicar.setVisibility(View.VISIBLE);
                        lLFormatoText.setVisibility(View.VISIBLE);
                    }



                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The link label hides itself whenever its own text is cleared and shows again when
            // text is set.
            txtLink.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    if(  txtLink.getText().toString().equals("")){

                        txtLink.setVisibility(View.GONE);
                    }else{

                        txtLink.setVisibility(View.VISIBLE);
                    }



                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Starts the two chained reads, the user record and then the followers, behind a
            // non-cancelable loading dialog. seguidoresSnapshot, which the publish step needs, is
            // set only when both reads succeed.
            recuperar_Dados_da_Postagem();

            txtPublicar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Publishing runs its checks and the save inside this call. There is no
                    // debounce, so the loading dialog it opens is the only thing blocking further
                    // taps.
                    publicarPostagemParaFans();

                }
            });


            // Bold keeps the current family and asks for the bold style. The marker is what gets
            // saved; the visual style is not read back.
            buttonBFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //B
                    emojiconEditText.setTypeface(emojiconEditText.getTypeface(), Typeface.BOLD);

                    eNegrito = "esseNegrito";

                }
            });

            // Italic is applied the same way. setTypeface with a single style replaces the style
            // on the current typeface rather than combining flags.
            buttonIFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //I
                    emojiconEditText.setTypeface(emojiconEditText.getTypeface(), Typeface.ITALIC);
                    eItalico = "esseItalido";
                }
            });

            // Underline ORs the flag into the existing paint flags, so earlier paint flags survive
            // and pressing again changes nothing.
            buttonUFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //U
                    emojiconEditText.setPaintFlags(emojiconEditText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    eSubrinhado = "esseSubrinhado";

                }
            });

            buttonFonteFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The options come from the estiloNomeDaFonte array. Each value is expected to
                    // equal the base name of a .ttf file under assets.
                    final CharSequence[] valuesTipoFonte = getResources().getStringArray(R.array.estiloNomeDaFonte);

                    AlertDialog.Builder builder = new AlertDialog.Builder(PostarTextoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                    builder.setTitle("Estilo fonte");
                    builder.setSingleChoiceItems(valuesTipoFonte, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {

                            // Each branch loads its asset and then rewrites oEstiloDaFonte with an
                            // "EsseEO" prefix. Because the later tests compare against the raw
                            // names, a value that matched once cannot match again. For example
                            // "sofia" loads "sofia.ttf" and is stored as "EsseEOsofia". A value
                            // with no branch keeps its raw text and leaves the typeface unchanged.
                            oEstiloDaFonte = String.valueOf(valuesTipoFonte[item]);

                            if (oEstiloDaFonte.equals("aguafina_script")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "aguafina_script.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOaguafina_script";
                            }
                            if (oEstiloDaFonte.equals("bungee_shade")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "bungee_shade.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEObungee_shade";
                            }
                            if (oEstiloDaFonte.equals("delius_swash_caps")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "delius_swash_caps.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOdelius_swash_caps";
                            }
                            if (oEstiloDaFonte.equals("eater")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "eater.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOeater";
                            }
                            if (oEstiloDaFonte.equals("fauna_one")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "fauna_one.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOfauna_one";
                            }
                            if (oEstiloDaFonte.equals("finger_paint")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "finger_paint.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOfinger_paint";
                            }
                            if (oEstiloDaFonte.equals("fontdiner_swanky")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "fontdiner_swanky.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOfontdiner_swanky";
                            }
                            if (oEstiloDaFonte.equals("macondo_swash_caps")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "macondo_swash_caps.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOmacondo_swash_caps";
                            }
                            if (oEstiloDaFonte.equals("monoton")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "monoton.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOmonoton";
                            }
                            if (oEstiloDaFonte.equals("mystery_quest")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "mystery_quest.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOmystery_quest";
                            }
                            if (oEstiloDaFonte.equals("press_start_2p")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "press_start_2p.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOpress_start_2p";
                            }
                            if (oEstiloDaFonte.equals("rock_salt")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "rock_salt.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOrock_salt";
                            }
                            if (oEstiloDaFonte.equals("sofia")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "sofia.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOsofia";
                            }
                            if (oEstiloDaFonte.equals("vampiro_one")) {

                                Typeface tipoDaFonte = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                                emojiconEditText.setTypeface(tipoDaFonte);
                                oEstiloDaFonte = "EsseEOvampiro_one";
                            }


                            // Dismissing through the field works because the dialog was assigned
                            // before show(). The first tap both applies the choice and closes the
                            // dialog.
                            alertDialogRadioEstiloDaFonte.dismiss();

                        }
                    });
                    alertDialogRadioEstiloDaFonte = builder.create();
                    alertDialogRadioEstiloDaFonte.show();


                }
            });

            buttonTamanhoFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The sizes come from the estiloTamFonte array, and each value is a numeric
                    // label.
                    final CharSequence[] tamFonte = getResources().getStringArray(R.array.estiloTamFonte);

                    AlertDialog.Builder builder = new AlertDialog.Builder(PostarTextoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                    builder.setTitle("Tamanho fonte");
                    builder.setSingleChoiceItems(tamFonte, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {

                            // The raw label is stored whatever it is, but only the listed labels
                            // change the size. setTextSize with a single float uses scaled-pixel
                            // units, so "24" gives 24sp. A label outside the list, such as "15",
                            // is saved in the post while the editor keeps its current size.
                            tamFonteDaMsg = String.valueOf(tamFonte[item]);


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


                            alertDialogFonte.dismiss();

                        }
                    });
                    alertDialogFonte = builder.create();
                    alertDialogFonte.show();


                }
            });

            buttonCoresFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The colour names come from estiloCorFonte, and each branch below matches one
                    // exact label.
                    final CharSequence[] valuesCoresFonte = getResources().getStringArray(R.array.estiloCorFonte);

                    AlertDialog.Builder builder = new AlertDialog.Builder(PostarTextoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                    builder.setTitle("Escolha uma cor");
                    builder.setSingleChoiceItems(valuesCoresFonte, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {

                            // The raw label is kept, and each branch reassigns the same label
                            // before setting the editor colour. A label with no branch is still
                            // saved while the text colour stays as it was.
                            queCorEscolhi = String.valueOf(valuesCoresFonte[item]);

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
                            // Transparent text hides what is typed while the caret and the
                            // background stay visible.
                            if (queCorEscolhi.equals("Transparente")) {

                                queCorEscolhi = "Transparente";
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
                    alertDialogRadioCoresDaFonte = builder.create();
                    alertDialogRadioCoresDaFonte.show();

                }
            });

            buttonMagicaFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Animation labels come from qEfeitoPostagem and are translated to the codes
                    // that animarTexto understands.
                    final CharSequence[] valuesQAnimacao = getResources().getStringArray(R.array.qEfeitoPostagem);

                    AlertDialog.Builder builder = new AlertDialog.Builder(PostarTextoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                    builder.setTitle("Escolha uma animação");
                    builder.setSingleChoiceItems(valuesQAnimacao, -1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {

                            // Each matching branch swaps the label for its code and previews it at
                            // once. For example "Zoom Out" becomes "qA-ZO" and plays zoomoutanim.
                            // A label without a branch is saved raw and nothing plays, because
                            // animarTexto finds no match for it.
                            qAnimacaoEscolhida = String.valueOf(valuesQAnimacao[item]);

                            if (qAnimacaoEscolhida.equals("Girar para cima")) {

                                qAnimacaoEscolhida = "qA-GPC";
                                animarTexto();
                            }
                            if (qAnimacaoEscolhida.equals("Girar para cima sem parar")) {

                                qAnimacaoEscolhida = "qA-GPCSP";

                                animarTexto();
                            }

                            if (qAnimacaoEscolhida.equals("Girar anti horário para cima sem parar")) {

                                qAnimacaoEscolhida = "qA-GAHPCSP";

                                animarTexto();
                            }
                            if (qAnimacaoEscolhida.equals("Together")) {

                                qAnimacaoEscolhida = "qA-T";
                                animarTexto();
                            }
                            if (qAnimacaoEscolhida.equals("Translate")) {

                                qAnimacaoEscolhida = "qA-TR";
                                animarTexto();
                            }
                            if (qAnimacaoEscolhida.equals("Zoom")) {

                                qAnimacaoEscolhida = "qA-Z";
                                animarTexto();
                            }
                            if (qAnimacaoEscolhida.equals("Zoom Out")) {

                                qAnimacaoEscolhida = "qA-ZO";
                                animarTexto();
                            }
                            if (qAnimacaoEscolhida.equals("Mover para o lado")) {

                                // Some labels map to an abbreviation while others, such as
                                // "Direita" and "Blink", are kept as their own code. animarTexto
                                // must list the same strings.
                                qAnimacaoEscolhida = "MVL";
                                animarTexto();
                            }
                            if (qAnimacaoEscolhida.equals("Direita")) {

                                qAnimacaoEscolhida = "Direita";
                                animarTexto();
                            }
                            if (qAnimacaoEscolhida.equals("Middle")) {

                                qAnimacaoEscolhida = "Middle";
                                animarTexto();
                            }
                            if (qAnimacaoEscolhida.equals("Blink")) {

                                qAnimacaoEscolhida = "Blink";
                                animarTexto();
                            }
                            if (qAnimacaoEscolhida.equals("Rodar")) {

                                qAnimacaoEscolhida = "Rodar";
                                animarTexto();
                            }

                            // Closes the dialog after a single choice. The code stays in
                            // qAnimacaoEscolhida until the next choice and goes into the post.
                            alertDialogAnimacao.dismiss();


                        }
                    });
                    alertDialogAnimacao = builder.create();
                    alertDialogAnimacao.show();

                }
            });

            txtFundoPreto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Every background swatch also resets the text colour and queCorEscolhi to a
                    // contrasting default, which overrides any earlier colour choice.
                    emojiconEditText.setBackgroundColor(Color.parseColor("#000000"));
                    CorFundo = "preto";
                    // Only the black swatch centres the text. The other swatches leave the gravity
                    // as it is, so centring stays after switching to another colour.
                    emojiconEditText.setGravity(Gravity.CENTER);
                    queCorEscolhi = "Branco";
                    emojiconEditText.setTextColor(Color.WHITE);

                }
            });

            txtFundoVermelho.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    emojiconEditText.setBackgroundColor(Color.parseColor("#F44336"));
                    CorFundo = "vermelho";

                    queCorEscolhi = "Branco";
                    emojiconEditText.setTextColor(Color.WHITE);

                }
            });

            txtFundoVerde.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    emojiconEditText.setBackgroundColor(Color.parseColor("#48701B"));
                    CorFundo = "verde";

                    queCorEscolhi = "Branco";
                    emojiconEditText.setTextColor(Color.WHITE);
                }
            });

            // Light backgrounds switch the text to black and record "Preto", matching the default
            // that publishing uses when no colour was chosen.
            txtFundoAmarelo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    emojiconEditText.setBackgroundColor(Color.parseColor("#FFEB3B"));
                    CorFundo = "amarelo";

                    queCorEscolhi = "Preto";
                    emojiconEditText.setTextColor(Color.BLACK);
                }
            });
            txtFundoBranco.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    emojiconEditText.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    CorFundo = "branco";

                    queCorEscolhi = "Preto";
                    emojiconEditText.setTextColor(Color.BLACK);

                }
            });
            txtFundoRosa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    emojiconEditText.setBackgroundColor(Color.parseColor("#A600D4"));
                    CorFundo = "rosa";

                    queCorEscolhi = "Branco";
                    emojiconEditText.setTextColor(Color.WHITE);
                }
            });
            txtFundoAzul.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text colour and label are reset the same way as on the other dark
                    // swatches.
                    emojiconEditText.setBackgroundColor(Color.parseColor("#9E03A9F4"));
                    CorFundo = "azul";

                    queCorEscolhi = "Branco";
                    emojiconEditText.setTextColor(Color.WHITE);
                }
            });
            txtVerdeClaro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    emojiconEditText.setBackgroundColor(Color.parseColor("#B4EB86"));
                    CorFundo = "verdeclaro";

                    queCorEscolhi = "Preto";
                    emojiconEditText.setTextColor(Color.BLACK);
                }
            });


            // Configurações da lista de fãs para marcar amigos
            fansRef = ConfiguracaoFirebase.getFirebase()
                    .child("fans")
                    .child(usuarioLogado.getId() );

            // The adapter shares the listaFa instance itself, so adding or removing items in the
            // list and then calling notifyDataSetChanged is how the picker refreshes.
            adapter = new AdapterStoryViews(listaFa, this);

            //Config RecyclerView
            recyclerPesquisa.setItemViewCacheSize(0);
            // The picker is set up with a linear layout and a fixed size hint. The adapter
            // reassigned below is the one attached to the view and the one that recuperarFans
            // notifies.
            recyclerPesquisa.setDrawingCacheEnabled(true);
            recyclerPesquisa.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            recyclerPesquisa.setLayoutManager(new LinearLayoutManager(this));
            recyclerPesquisa.setHasFixedSize(true);

            adapter = new AdapterStoryViews(listaFa, this);
            recyclerPesquisa.setAdapter(adapter);

            // The first attachment of the fans listener. Later calls from the tag button replace
            // it instead of stacking more listeners.
            recuperarFans();

            // Handles taps on the fan picker. Only onItemClick with a view and position does work;
            // the long-press and AdapterView callbacks are empty.
            recyclerPesquisa.addOnItemTouchListener(
                    new RecyclerItemClickListener(
                            this,
                            recyclerPesquisa,
                            new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {

                                    //Recuperar usuario selecionado
                                    Usuario usuarioSelecionado = listaFa.get(position);

                                    // The first slot still marked "nao" gets the fan, so slots
                                    // fill in the order 1 to 6. Once all six are "sim" a tap
                                    // changes nothing. For example tapping fans A, B and C fills
                                    // slots 1, 2 and 3, and after Cancel the next tap fills slot 1
                                    // again.
                                    if (amigoMarcado1.equals("nao")) {
                                        txtAmigoMarcado1.setText(usuarioSelecionado.getNome());
                                        amigoMarcado1 = "sim";
                                        txtAmigoMarcado1.setVisibility(View.VISIBLE);
                                        // Row 1 holds the first three labels and row 2 the last
                                        // three. So only slot 1 reveals llAmigosMarcados1 and only
                                        // slot 4 reveals llAmigosMarcados2.
                                        llAmigosMarcados1.setVisibility(View.VISIBLE);

                                        idMarcado1 = usuarioSelecionado.getId();
                                        nomeMarcado1 = usuarioSelecionado.getNome();
                                        emailMarcado1 = usuarioSelecionado.getEmail();
                                        caminhoFotoMarcado1 = usuarioSelecionado.getCaminhoFoto();


                                        // Removing the fan keeps the same person from taking two
                                        // slots, and recuperarFans skips tagged fans when it
                                        // refills the list.
                                        listaFa.remove(usuarioSelecionado);
                                        adapter.notifyDataSetChanged();

                                    } else if (amigoMarcado2.equals("nao")) {
                                        // Slots 2, 3, 5 and 6 only show their own label, because
                                        // their row was already made visible by slot 1 or slot 4.
                                        txtAmigoMarcado2.setText(usuarioSelecionado.getNome());
                                        amigoMarcado2 = "sim";
                                        txtAmigoMarcado2.setVisibility(View.VISIBLE);

                                        idMarcado2 = usuarioSelecionado.getId();
                                        nomeMarcado2 = usuarioSelecionado.getNome();
                                        emailMarcado2 = usuarioSelecionado.getEmail();
                                        caminhoFotoMarcado2 = usuarioSelecionado.getCaminhoFoto();

                                        listaFa.remove(usuarioSelecionado);
                                        adapter.notifyDataSetChanged();
                                    } else if (amigoMarcado3.equals("nao")) {
                                        txtAmigoMarcado3.setText(usuarioSelecionado.getNome());
                                        amigoMarcado3 = "sim";
                                        txtAmigoMarcado3.setVisibility(View.VISIBLE);

                                        idMarcado3 = usuarioSelecionado.getId();
                                        nomeMarcado3 = usuarioSelecionado.getNome();
                                        emailMarcado3 = usuarioSelecionado.getEmail();
                                        caminhoFotoMarcado3 = usuarioSelecionado.getCaminhoFoto();
                                        listaFa.remove(usuarioSelecionado);
                                        adapter.notifyDataSetChanged();
                                    } else if (amigoMarcado4.equals("nao")) {
                                        txtAmigoMarcado4.setText(usuarioSelecionado.getNome());
                                        amigoMarcado4 = "sim";
                                        txtAmigoMarcado4.setVisibility(View.VISIBLE);
                                        // Filling slot 4 is what reveals the second row of tagged
                                        // names.
                                        llAmigosMarcados2.setVisibility(View.VISIBLE);

                                        idMarcado4 = usuarioSelecionado.getId();
                                        nomeMarcado4 = usuarioSelecionado.getNome();
                                        emailMarcado4 = usuarioSelecionado.getEmail();
                                        caminhoFotoMarcado4 = usuarioSelecionado.getCaminhoFoto();
                                        listaFa.remove(usuarioSelecionado);
                                        adapter.notifyDataSetChanged();
                                    } else if (amigoMarcado5.equals("nao")) {
                                        txtAmigoMarcado5.setText(usuarioSelecionado.getNome());
                                        amigoMarcado5 = "sim";
                                        txtAmigoMarcado5.setVisibility(View.VISIBLE);

                                        idMarcado5 = usuarioSelecionado.getId();
                                        nomeMarcado5 = usuarioSelecionado.getNome();
                                        emailMarcado5 = usuarioSelecionado.getEmail();
                                        caminhoFotoMarcado5 = usuarioSelecionado.getCaminhoFoto();
                                        listaFa.remove(usuarioSelecionado);
                                        adapter.notifyDataSetChanged();
                                    } else if (amigoMarcado6.equals("nao")) {
                                        // The last slot. After this one is filled, further taps
                                        // fall through every branch.
                                        txtAmigoMarcado6.setText(usuarioSelecionado.getNome());
                                        amigoMarcado6 = "sim";
                                        txtAmigoMarcado6.setVisibility(View.VISIBLE);

                                        idMarcado6 = usuarioSelecionado.getId();
                                        nomeMarcado6 = usuarioSelecionado.getNome();
                                        emailMarcado6 = usuarioSelecionado.getEmail();
                                        caminhoFotoMarcado6 = usuarioSelecionado.getCaminhoFoto();
                                        listaFa.remove(usuarioSelecionado);
                                        adapter.notifyDataSetChanged();
                                    }


                                }

                                @Override
                                public void onLongItemClick(View view, int position) {

                                }

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                }
                            }
                    )
            );
        }

        /**
         * Each call replaces the previous persistent listener on fansRef. The listener clears and
         * refills listaFa, leaving out fans already tagged.
         */
        public void recuperarFans(){

            // Removing the old listener first keeps only one callback writing into listaFa.
            // Otherwise each tap on the tag button would add another listener that clears and
            // refills the same list.
            if (valueEventListenerFans != null) {
                fansRef.removeEventListener(valueEventListenerFans);
            }
            // addValueEventListener delivers the current data at once and again on every change
            // under fansRef. So the list is refreshed immediately and stays live until the
            // listener is removed.
            valueEventListenerFans = fansRef.addValueEventListener(
                    new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // The list is rebuilt from scratch on every delivery, which is how
                            // fans removed by earlier taps reappear once their slot is freed.
                            listaFa.clear();
                            for(DataSnapshot dados: dataSnapshot.getChildren() ){

                                try {
                                    // Each child is converted on its own inside try, so one entry
                                    // that fails to map only prints a stack trace and the rest
                                    // still load.
                                    Usuario usuario = dados.getValue( Usuario.class );

                                    // Entries missing an id, a name or an email, or with an empty
                                    // name or email, are left out of the picker.
                                    if (usuario.getNome() == null || usuario.getEmail() == null || usuario.getId() == null || "".equals(usuario.getNome()) || "".equals(usuario.getEmail())) {

                                    } else {

                                        // The logged user's own id is excluded so they cannot tag
                                        // themselves, and fans already tagged are left out.
                                        if(usuario.getId().equals(usuarioLogado.getId()) || jaMarcado(usuario.getId())){

                                        }else {
                                            listaFa.add(usuario);
                                        }

                                    }
                                }catch (Exception e){
                                    e.printStackTrace();

                                }
                            }

                            // A single notify after the whole rebuild, so the adapter sees the
                            // final list.
                            adapter.notifyDataSetChanged();
                            int totalDeFans = listaFa.size();

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    }
            );

        }

        /**
         * True when the id matches a slot whose flag is "sim". A slot freed by Cancel is ignored
         * even though its id field still holds the old value.
         */
        private boolean jaMarcado(String id) {
            return (amigoMarcado1.equals("sim") && id.equals(idMarcado1))
                    || (amigoMarcado2.equals("sim") && id.equals(idMarcado2))
                    || (amigoMarcado3.equals("sim") && id.equals(idMarcado3))
                    || (amigoMarcado4.equals("sim") && id.equals(idMarcado4))
                    || (amigoMarcado5.equals("sim") && id.equals(idMarcado5))
                    || (amigoMarcado6.equals("sim") && id.equals(idMarcado6));
        }

        /**
         * Detaching here stops the persistent fans listener from writing into this activity's list
         * after it is gone.
         */
        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (valueEventListenerFans != null) {
                fansRef.removeEventListener(valueEventListenerFans);
            }
        }

        /**
         * Opens a single-choice dialog from the pensandoSobre array. A tap shows the activity row,
         * puts the chosen text into the detail field and locks the field so the preset cannot be
         * edited.
         */
        private void listaPensando(){

            final CharSequence[] values = getResources().getStringArray(R.array.pensandoSobre);

            AlertDialog.Builder builder = new AlertDialog.Builder(PostarTextoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle("No que você está pensando?");
            builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    // Disabling the field marks the value as picked from the list rather than
                    // typed. It stays disabled until a free-text activity enables it again.
                    textEditTextComoOque.setEnabled(false);
                    textEditTextComoOque.setText(values[item]);

                    txtSentindo.setText("Pensando sobre ");
                    pensandoSobre.dismiss();


                }
            });

            pensandoSobre = builder.create();
            pensandoSobre.show();

        }

        private void listaProcurando(){

            final CharSequence[] values = getResources().getStringArray(R.array.procurando);

            AlertDialog.Builder builder = new AlertDialog.Builder(PostarTextoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle("O que você está procurando?");
            builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(false);
                    textEditTextComoOque.setText(values[item]);

                    txtSentindo.setText("Procurando ");
                    procurando.dismiss();


                }
            });

            procurando = builder.create();
            procurando.show();


        }

        private void listaParticipando(){

            final CharSequence[] values = getResources().getStringArray(R.array.participandoDe);

            AlertDialog.Builder builder = new AlertDialog.Builder(PostarTextoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle("Do que você está se participando?");
            builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(false);
                    textEditTextComoOque.setText(values[item]);

                    txtSentindo.setText("Participando de ");
                    participandoDe.dismiss();


                }
            });

            participandoDe = builder.create();
            participandoDe.show();
        }

        /**
         * The default feeling list, also used when sexo is null. It fills and locks the detail
         * field the same way as the other list dialogs.
         */
        private void listaSentidoSe(){

            final CharSequence[] values = getResources().getStringArray(R.array.sentindose);

            AlertDialog.Builder builder = new AlertDialog.Builder(PostarTextoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle("Como você está se sentindo?");
            builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(false);
                    textEditTextComoOque.setText(values[item]);

                    txtSentindo.setText("Sentindo-se ");
                    sentindoSe.dismiss();


                }
            });

            sentindoSe = builder.create();
            sentindoSe.show();

        }

        /**
         * Same as listaSentidoSe except that it reads the sentindose_feminino array. Both store
         * their dialog in sentindoSe.
         */
        private void listaSentidoSeFeminino(){

            final CharSequence[] values = getResources().getStringArray(R.array.sentindose_feminino);

            AlertDialog.Builder builder = new AlertDialog.Builder(PostarTextoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle("Como você está se sentindo?");
            builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(false);
                    textEditTextComoOque.setText(values[item]);

                    txtSentindo.setText("Sentindo-se ");
                    sentindoSe.dismiss();


                }
            });

            sentindoSe = builder.create();
            sentindoSe.show();

        }

        /**
         * Same list-dialog pattern with the comemorando array and the "Comemorando " label.
         */
        private void listaComemorando(){

            final CharSequence[] values = getResources().getStringArray(R.array.comemorando);

            AlertDialog.Builder builder = new AlertDialog.Builder(PostarTextoActivity.this, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle("O que você está comemorando?");
            builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {

                    txtSentindo.setVisibility(View.VISIBLE);
                    lLComoEstaSeSentindo.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setVisibility(View.VISIBLE);
                    textEditTextComoOque.setEnabled(false);
                    textEditTextComoOque.setText(values[item]);

                    txtSentindo.setText("Comemorando ");
                    comemorando.dismiss();


                }
            });

            comemorando = builder.create();
            comemorando.show();
        }


        /**
         * Maps the stored code to an anim resource and starts it on the editor. A null code or one
         * with no branch does nothing, and load errors are caught and printed.
         */
        private void animarTexto() {

            if (qAnimacaoEscolhida != null) {
                try {

                    // These strings must match the codes written by the animation dialog. A code
                    // added there without a branch here saves fine but never previews.
                    if (qAnimacaoEscolhida.equals("qA-GPC")) {

                        //Rotação 360 graus pra cima
                        Animation animationGirar = AnimationUtils.loadAnimation(getApplication(), R.anim.animrodarpracima);
                        emojiconEditText.startAnimation(animationGirar);
                    } else if (qAnimacaoEscolhida.equals("qA-GPCSP")) {

                        //Rotação 360 graus pra cima sem parar
                        Animation animationGirarpcimasemparar = AnimationUtils.loadAnimation(getApplication(), R.anim.animrodarpracimasemparar);
                        emojiconEditText.startAnimation(animationGirarpcimasemparar);
                    } else if (qAnimacaoEscolhida.equals("qA-GAHPCSP")) {

                        //Rotação anti-horária pra cima sem parar
                        Animation animationGirarpcimantsemparar = AnimationUtils.loadAnimation(getApplication(), R.anim.animrodarpracimantisemparar);
                        emojiconEditText.startAnimation(animationGirarpcimantsemparar);
                    } else if (qAnimacaoEscolhida.equals("qA-T")) {

                        //Together
                        Animation animationGirartogether = AnimationUtils.loadAnimation(getApplication(), R.anim.animtogether);
                        emojiconEditText.startAnimation(animationGirartogether);
                    } else if (qAnimacaoEscolhida.equals("qA-TR")) {

                        //Translate
                        Animation animationGirartranslate = AnimationUtils.loadAnimation(getApplication(), R.anim.animtranslate);
                        emojiconEditText.startAnimation(animationGirartranslate);

                    } else if (qAnimacaoEscolhida.equals("qA-Z")) {

                        //Zoom
                        Animation animationzoom = AnimationUtils.loadAnimation(getApplication(), R.anim.zoomanim);
                        emojiconEditText.startAnimation(animationzoom);

                    } else if (qAnimacaoEscolhida.equals("qA-ZO")) {

                        //Zoom Out
                        Animation animationzoomout = AnimationUtils.loadAnimation(getApplication(), R.anim.zoomoutanim);
                        emojiconEditText.startAnimation(animationzoomout);

                    } else if (qAnimacaoEscolhida.equals("MVL")) {

                        //Mover para o lado
                        Animation animationlado = AnimationUtils.loadAnimation(getApplication(), R.anim.image_mover_lado);
                        emojiconEditText.startAnimation(animationlado);

                    } else if (qAnimacaoEscolhida.equals("Direita")) {

                        //Left
                        Animation animationleft = AnimationUtils.loadAnimation(getApplication(), R.anim.left);
                        emojiconEditText.startAnimation(animationleft);

                    } else if (qAnimacaoEscolhida.equals("Middle")) {

                        //Middle
                        Animation animationmiddle = AnimationUtils.loadAnimation(getApplication(), R.anim.middle);
                        emojiconEditText.startAnimation(animationmiddle);

                    } else if (qAnimacaoEscolhida.equals("Blink")) {

                        //Blink
                        Animation animationblink = AnimationUtils.loadAnimation(getApplication(), R.anim.blink);
                        emojiconEditText.startAnimation(animationblink);
                    } else if (qAnimacaoEscolhida.equals("Rodar")) {

                        //Rodar
                        Animation animationrodar = AnimationUtils.loadAnimation(getApplication(), R.anim.rodar);
                        emojiconEditText.startAnimation(animationrodar);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }


            }

        }

        /**
         * Validates the activity line, fills defaults, generates the post key, shows the loading
         * dialog, copies the editor state into an Inicio_Postagem, updates the post count and
         * saves. Notifications go out only when the save reports success. It reads
         * seguidoresSnapshot, which recuperar_Dados_da_Postagem fills.
         */
        private void publicarPostagemParaFans(){

            // Publishing is gated on the activity label and its detail field. The else branch
            // only shows a prompt, when an activity is picked (label shown) but the detail box is
            // empty. A post without an activity saves no activity text.
            if (txtSentindo.getVisibility() != View.VISIBLE || !textEditTextComoOque.getText().toString().equals("")) {



                // Builds the phrase by joining " está ", the label and the detail. For example
                // "Lendo " and "um livro" give " está Lendo um livro". Without a visible label
                // estaCom keeps whatever it already held, which is "" on a fresh screen.
                if (txtSentindo.getVisibility() == View.VISIBLE) {
                    estaCom = " está " + txtSentindo.getText().toString() + textEditTextComoOque.getText();
                }

                // Each unset style field gets a default so the post never carries null for these
                // properties: font "", size "14", colour "Preto", and "" for bold, italic,
                // underline and animation.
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

                // The key is generated before the user id check, so the post id and the
                // notification payload share one key.
                chavMsg = gerarPushKey();

                // With no user id nothing is saved, and only the failure toast at the end of this
                // method is shown.
                if (usuarioLogado.getId() != null) {
                    String resumirID = usuarioLogado.getId();

                    // Reads the first six characters of the id and upper-cases them in groups. For
                    // example "abcdef" gives "A", "B", "CD" and "EF". An id shorter than six
                    // characters throws inside try and only prints a stack trace, so publishing
                    // goes on.
                    try {
                        letra0 = String.valueOf(resumirID.charAt(0));
                        letra1 = String.valueOf(resumirID.charAt(1));
                        letra2 = String.valueOf(resumirID.charAt(2));
                        letra3 = String.valueOf(resumirID.charAt(3));
                        letra4 = String.valueOf(resumirID.charAt(4));
                        letra5 = String.valueOf(resumirID.charAt(5));

                        idResumido = letra0.toUpperCase();
                        idResumido2 = letra1.toUpperCase();

                        idResumido3 = (letra2 + letra3).toUpperCase();
                        idResumido4 = (letra4 + letra5).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The timestamp is formatted with day, month and four-digit year, then 24-hour
                    // hours, minutes and seconds, in the device's default time zone and locale.
                    long data = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    String dataFinal = simpleDateFormat.format(data);

                    // This replaces the dialog field. Both branches of the save result below
                    // cancel this instance.
                    abrirDialogCarregamento("Publicando postagem, aguarde!");

                    // The post copies the user's id, name and photo path as well as the whole user
                    // object, so a reader can get these fields either way.
                    Inicio_Postagem postagem = new Inicio_Postagem();

                    postagem.setId(usuarioLogado.getId());
                    postagem.setDescricao(emojiconEditText.getText().toString());
                    postagem.setNomeUsuario(usuarioLogado.getNome());
                    postagem.setFotoUsuario(usuarioLogado.getCaminhoFoto());

                    postagem.setDadosUsuario(usuarioLogado);
                    postagem.setDataComplets(dataFinal);
                    // Marks the record as an ordinary text post. The category is left empty below.
                    postagem.setoQueEessaPostagem("eUmaPostagem");


                    // Carries "Sim" or "Não" straight from the radio handlers.
                    postagem.setPostagemPublica(postagemPublicaSN);
                    postagem.setTipoCategoriaPostagem("");
                    postagem.setIdPostagem(chavMsg);
                    postagem.setQualEstiloFonteDaMsg(oEstiloDaFonte);
                    postagem.setTamFonteDaMsg(tamFonteDaMsg);
                    postagem.setQueCorEscolhi(queCorEscolhi);
                    postagem.seteNegrito(eNegrito);
                    postagem.seteItalico(eItalico);
                    postagem.seteSubrinhado(eSubrinhado);
                    postagem.setEstaCom(estaCom);
                    postagem.setqEfeitoAnimado(qAnimacaoEscolhida);
                    postagem.setCorFundo(CorFundo);

                    // Each slot is copied only when its flag is "sim" and its id is present, so
                    // freed slots and fans without an id leave the matching post fields unset.
                    if (amigoMarcado1.equals("sim")) {
                if(idMarcado1 != null) {
                    postagem.setIdMarcado1(idMarcado1);
                    postagem.setNomeMarcado1(nomeMarcado1);
                    postagem.setEmailMarcado1(emailMarcado1);
                    postagem.setCaminhoFotoMarcado1(caminhoFotoMarcado1);
                }

                    }
                    if (amigoMarcado2.equals("sim")) {

                        if(idMarcado2 != null) {
                            postagem.setIdMarcado2(idMarcado2);
                            postagem.setNomeMarcado2(nomeMarcado2);
                            postagem.setEmailMarcado2(emailMarcado2);
                            postagem.setCaminhoFotoMarcado2(caminhoFotoMarcado2);
                        }

                    }
                    if (amigoMarcado3.equals("sim")) {

                        if(idMarcado3 != null) {
                            postagem.setIdMarcado3(idMarcado3);
                            postagem.setNomeMarcado3(nomeMarcado3);
                            postagem.setEmailMarcado3(emailMarcado3);
                            postagem.setCaminhoFotoMarcado3(caminhoFotoMarcado3);
                        }

                    }
                    if (amigoMarcado4.equals("sim")) {

                        if(idMarcado4 != null) {
                            postagem.setIdMarcado4(idMarcado4);
                            postagem.setNomeMarcado4(nomeMarcado4);
                            postagem.setEmailMarcado4(emailMarcado4);
                            postagem.setCaminhoFotoMarcado4(caminhoFotoMarcado4);
                        }

                    }
                    if (amigoMarcado5.equals("sim")) {

                        if(idMarcado5 != null) {
                            postagem.setIdMarcado5(idMarcado5);
                            postagem.setNomeMarcado5(nomeMarcado5);
                            postagem.setEmailMarcado5(emailMarcado5);
                            postagem.setCaminhoFotoMarcado5(caminhoFotoMarcado5);
                        }

                    }
                    if (amigoMarcado6.equals("sim")) {

                        if(idMarcado6 != null) {
                            postagem.setIdMarcado6(idMarcado6);
                            postagem.setNomeMarcado6(nomeMarcado6);
                            postagem.setEmailMarcado6(emailMarcado6);
                            postagem.setCaminhoFotoMarcado6(caminhoFotoMarcado6);
                        }
                    }

                    //Contagem de postagens
                    int qtdadepostagens = usuarioLogado.getPostagens();
                    // The in-memory counter is raised and written through
                    // atualizar_Qtdade_Postagem before the post itself is saved.
                    qtdadepostagens = qtdadepostagens + 1;
                    usuarioLogado.setPostagens(qtdadepostagens);

                    usuarioLogado.atualizar_Qtdade_Postagem();

                    // salvar takes the followers snapshot loaded at start and returns whether the
                    // save succeeded. Its boolean decides between the success path with
                    // notifications and the failure toast.
                    if (postagem.salvar(seguidoresSnapshot)) {
                        Toast.makeText(PostarTextoActivity.this, "Sucesso ao salvar postagem!", Toast.LENGTH_SHORT).show();
                        dialog.cancel();
                        // finish() only schedules the close of the activity, so the notification
                        // loop and the second toast still run in this call.
                        finish();

                        // Notifications go out only when salvar succeeds, one per child key of
                        // the same followers snapshot that salvar received.
                        enviarNotificacao(seguidoresSnapshot);

                        Toast.makeText(PostarTextoActivity.this, "Postagem enviada com sucesso!", Toast.LENGTH_LONG).show();
                    } else {
                        // On failure the loading dialog is closed and the screen stays open, so
                        // the user can try again with the same editor state.
                        dialog.cancel();
                        Toast.makeText(PostarTextoActivity.this, "Não foi possível enviar esta postagem, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    // Reached when the user record has no id. No loading dialog was opened on this
                    // path, so there is nothing to cancel.
                    Toast.makeText(PostarTextoActivity.this, "Não foi possível enviar esta postagem, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();
                }

            } else {

                // Reached when an activity label is showing but its detail field is empty.
                Toast.makeText(PostarTextoActivity.this, "Por favor digite o que esta", Toast.LENGTH_SHORT).show();

            }

        }

    /**
     * Sends one notification per direct child of the snapshot, using each child key as the
     * receiver id. An error for one child is caught so the loop continues, and the method returns
     * true however the sends go.
     */
    public boolean enviarNotificacao(DataSnapshot snapshot) {

        // Only the child keys are used; the values under each follower entry are not read.
        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
            try {

                String userid = snapshot1.getKey();


                notify = true;
                if (notify){
                    // The text names the sender and ends with the post key. The last five string
                    // arguments are passed as empty strings.
                    sendNotification(userid, usuarioLogado.getNome(), "Postou uma mensagem " + chavMsg, "","","","", "");
                    }else {

                    try {
                        sendNotification(userid, usuarioLogado.getNome(), "Postou uma mensagem", chavMsg + "","","","", "");
                        notify = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }//For

        // The result does not depend on the sends, which finish later and asynchronously.
        return true;

    }
        /**
         * Reads Tokens/<receiver> and sends one FCM request through apiService for each matching
         * child. The token entry is read once per call.
         */
        private void sendNotification(String receiver, final String username, final String message, final String key, String NomeUsuario, String FotoUsuario, String FotoPostagem, String Descricao) {

            // The sender's data from UsuarioFirebase is read once per receiver and goes into the
            // payload.
            Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            // Ordering by key and matching the receiver id returns the token entry stored under
            // that key. Since keys under a node are unique, there is at most one child.
            Query query = tokens.orderByKey().equalTo(receiver);
            // A one-time read: the token is fetched for this send and no listener stays attached.
            // If the receiver has no token entry the loop below does not run, and nothing is sent.
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        Token token = snapshot.getValue(Token.class);
                        Data data;

                        // The payload carries chavMsg as read when this callback runs, the
                        // launcher icon, the title "name: message", the receiver id in two
                        // positions, and the sender data.
                        data = new Data(chavMsg, R.mipmap.ic_launcher, username + ": " + message, "Postou uma mensagem",
                                receiver, dadosUsuLog, "gostouPostagem", receiver, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);

                        // Sender pairs the payload with the device token. Retrofit's enqueue sends
                        // it off the main thread and reports back through the callback.
                        Sender sender = new Sender(data, token.getToken());
                        apiService.sendNotification(sender)
                                .enqueue(new retrofit2.Callback<MyResponse>() {
                                    @Override
                                    public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                                        // The response is checked for HTTP 200 and a success
                                        // value, but no action is taken on either result.
                                        if (response.code() == 200) {
                                            if (response.body().success != 1) {
                                            }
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
         * push().getKey() creates a unique, time-ordered child key on the client without writing
         * anything. The key is stored in chavMsg as well as returned.
         */
        public String gerarPushKey(){

            //Recuperar o nó Root
            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

            //Gerar um identificador
            chavMsg = firebase.push().getKey();

            // Callers use the return value and the field, which hold the same key.
            return chavMsg;
        }

        /**
         * Loads the stored user record and then the list of followers who receive posts. The
         * loading dialog opened here closes after both reads have returned data, or together with
         * the screen if either read is cancelled.
         */
        private void recuperar_Dados_da_Postagem(){

            // The dialog is non-cancelable, so the screen is blocked until one of the callbacks
            // below cancels it.
            abrirDialogCarregamento("Carregando dados, aguarde!");

            //Recupera Dados do Usuario Logado
            usuarioLogadoRef = usuariosRef.child( usuarioLogado.getId() );
            // One-time read of the user record. On success usuarioLogado is replaced with the
            // stored copy, so the post count and the other fields come from the database rather
            // than from the intent.
            usuarioLogadoRef.addListenerForSingleValueEvent(
                    new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            //Recuperando dados do usuario logado
                            usuarioLogado = dataSnapshot.getValue( Usuario.class );

                            // The second read needs the id from the refreshed record, which is why
                            // it starts inside the first callback. Its data becomes
                            // seguidoresSnapshot, which publishing uses for both salvar and the
                            // notifications.
                            firebaseRef.child("fansQueRecebemPostagens").child(usuarioLogado.getId())
                                    .addListenerForSingleValueEvent(
                                            new ValueEventListener() {
                                                @Override
                                                public void onDataChange(DataSnapshot dataSnapshot) {

                                                    //Recuperando seguidores
                                                    seguidoresSnapshot = dataSnapshot;

                                                    // On success the loading dialog from the top of
                                                    // this method is cancelled here.
                                                    dialog.cancel();

                                                }
                                                @Override
                                                public void onCancelled(DatabaseError databaseError) {
                                                    // If the followers read is cancelled, the dialog
                                                    // closes and the screen finishes, so publishing
                                                    // never runs without a snapshot from this path.
                                                    dialog.cancel();
                                                    finish();
                                                }
                                            }
                                    );


                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // A cancelled user read also closes the screen, and the followers read
                            // is never started.
                            dialog.cancel();
                            finish();
                        }
                    }
            );


        }

        /**
         * Builds a blocking progress dialog with the given title and the carregamento_alerta
         * layout. It overwrites the dialog field, so only the newest dialog can be cancelled
         * through it.
         */
        private void abrirDialogCarregamento(String titulo){

            android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
            alert.setTitle( titulo );
            // Making it non-cancelable stops back presses and outside taps from closing it, so
            // only code can dismiss it.
            alert.setCancelable( false );
            alert.setView( R.layout.carregamento_alerta );


            dialog = alert.create();
            dialog.show();

        }

        @Override
        public boolean onSupportNavigateUp() {
            finish();
            // The screen is closed by finish() just above; the false return reports that no
            // up-navigation was handled.
            return false;
        }

}
