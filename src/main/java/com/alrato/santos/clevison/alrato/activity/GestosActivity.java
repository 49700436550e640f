/*
 * Lets the signed-in user send a gesture to another user. The user picks one of eight gesture
 * buttons, types a message, and styles it with bold, italic, underline, font, size, text colour,
 * background and an animation. Each button and dialog handler only records its choice in a field
 * and restyles the message box as a preview. enviarGesto later reads all those fields, fills
 * defaults for unset ones, and writes the gesture to Firebase under a path built from the first
 * six characters of the recipient's id. It then asks sendNotificationRecado to push a notification
 * to the recipient and closes the screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIServiceStory;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Gestos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All choices live in mutable fields shared by the handlers and enviarGesto, so the last click of
 * any picker wins. Nothing is reset between picks while the screen is open.
 */
public class GestosActivity extends AppCompatActivity {

    /**
     * The eight gesture choices. Each handler stores a code in reacao, and enviarGesto saves that
     * code as the gesture type.
     */
    private Button buttonTeAmo, buttonBeijo, buttonApertoDeMao, buttonFlor, buttonCutucar, buttonPedido, buttonSorrir,
                   buttonPiscou;
    /**
     * Formatting toolbar. Bold, italic and underline apply at once and set a marker field. Font,
     * size, colour and animation each open a single-choice dialog.
     */
    private ImageButton buttonBFomartacaoConversa, buttonIFomartacaoConversa, buttonUFomartacaoConversa, buttonFonteFomartacaoConversa
            , buttonTamanhoFomartacaoConversa, buttonCoresFomartacaoConversa, buttonMagicaFomartacaoConversa;
    /**
     * txtPublicar starts hidden and is shown by the text watcher only while the message box holds
     * text. Its click is the only path into enviarGesto.
     */
    private TextView txtPublicar, txtInstrucoesGestos, txtGestoEscolhido, txtInst;
    /**
     * Both layouts start hidden and are revealed by any gesture button. The text watcher also
     * toggles lLFormatoText.
     */
    private LinearLayout lLFormatoText, llDadosPostagem;
    /**
     * Choice state shared between the click handlers and enviarGesto, all null at start.
     * enviarGesto replaces null style values with defaults before saving. The idResumido group
     * holds upper-cased pieces of the recipient's id, and the group ending in Meu holds the same
     * pieces of the sender's id.
     */
    private String reacao, nomeMeuMiguxo, miguxoDoCoracaoId, eNegrito, eItalico, eSubrinhado, oEstiloDaFonte, tamFonteDaMsg, queCorEscolhi, estaCom,
            textoRecado, oQueeeE, postagemPublicaSN, idComentarioStore, chavMsg, qAnimacaoEscolhida,
            idResumido, idResumido2, idResumido3, idResumido4, junta, junta2, junta3, junta4, letra0, letra1, letra2,
            letra3, letra4, letra5,
            idResumidoMeu, idResumido2Meu, idResumido3Meu, idResumido4Meu, juntaMeu, junta2Meu, junta3Meu, junta4Meu, letra0Meu, letra1Meu, letra2Meu,
            letra3Meu, letra4Meu, letra5Meu, corEscolhida, chavRecadoMsg, CorFundo;

    /**
     * Dialogs are kept in fields so that each dialog's item listener can dismiss its own dialog.
     * That listener only runs after show(), by which time the field has been assigned.
     */
    private AlertDialog alertDialogCor, alertDialogAnimacao, alertDialogRadio, alertDialogFonte, alertDialogRadioCoresDaFonte
            , alertDialogRadioEstiloDaFonte, pensandoSobre, procurando, sentindoSe, participandoDe, comemorando
            , dialogMiguxoRecados, alertLongCliqueConversa;

    /**
     * Message box. Its text, typeface, size, colours, gravity and running animation form the live
     * preview of the gesture.
     */
    private EmojiconEditText emojiconEditText;
    private ImageView emoji_buttonFM, imageCameraConversaFM, imgRecadosAM, imgFotoMiguxoAlbFotos;
    private LinearLayout flag_conversa;
    /**
     * Attaches emoji input to the message box, with emoji_buttonFM as the toggle and flag_conversa
     * as the root view.
     */
    private EmojIconActions emojIconActionsFM;

    /**
     * Background swatches. Each one sets the box background and forces a contrasting text colour.
     */
    private TextView txtFundoPreto, txtFundoVermelho, txtFundoVerde, txtFundoAmarelo, txtFundoBranco,
            txtFundoRosa, txtFundoAzul, txtVerdeClaro;

    /**
     * hSPrincipal is hidden as soon as a gesture is chosen. hSPrincipal2 starts hidden.
     */
    private HorizontalScrollView hSPrincipal, hSPrincipal2;

    /**
     * Retrofit service used for notification posts. If building it in onCreate throws, it stays
     * null, and the send inside sendNotificationRecado then throws and is caught there.
     */
    APIServiceStory apiService;
    boolean notify = false;
    /**
     * meusDadosParaRecado is the signed-in user, read once in onCreate. It supplies the sender
     * fields and a path segment for every gesture. usuarioSelecionado comes from the launching
     * extras.
     */
    private Usuario usuarioSelecionado, meusDadosParaRecado;
    StorageReference ref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wires the layout, hides everything except the gesture picker and instructions, reads the
        // recipient from the extras, and registers every handler. No data is written until the
        // publish label is clicked.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestos);

        //preparando notificações
        try {
            // Builds the notification service against the messaging endpoint. A failure here is
            // only logged, leaving apiService null for the rest of the screen's life.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIServiceStory.class);
        }catch (Exception e){
            e.printStackTrace();
        }



        // Read before any handler can run. enviarGesto calls getId on it without a null check.
        meusDadosParaRecado = UsuarioFirebase.getDadosUsuarioLogado();

        buttonTeAmo = (Button) findViewById(R.id.buttonTeAmo);
        buttonBeijo = (Button) findViewById(R.id.buttonBeijo);
        buttonApertoDeMao = (Button) findViewById(R.id.buttonApertoDeMao);
        buttonFlor = (Button) findViewById(R.id.buttonFlor);
        buttonCutucar = (Button) findViewById(R.id.buttonCutucar);
        buttonPedido = (Button) findViewById(R.id.buttonPedido);
        buttonSorrir = (Button) findViewById(R.id.buttonSorrir);
        buttonPiscou = (Button) findViewById(R.id.buttonPiscou);

        //DEFININDO CORES DE FUNDO PARA ENVIAR RECADOS.
        txtFundoPreto = (TextView) findViewById(R.id.txtFundoPreto);
        txtFundoVermelho = (TextView) findViewById(R.id.txtFundoVermelho);
        txtFundoVerde = (TextView) findViewById(R.id.txtFundoVerde);
        txtFundoAmarelo = (TextView) findViewById(R.id.txtFundoAmarelo);
        txtFundoBranco = (TextView) findViewById(R.id.txtFundoBranco);
        txtFundoRosa = (TextView) findViewById(R.id.txtFundoRosa);
        txtFundoAzul = (TextView) findViewById(R.id.txtFundoAzul);
        txtVerdeClaro = (TextView) findViewById(R.id.txtVerdeClaro);
        txtPublicar = (TextView) findViewById(R.id.txtPublicar);
        txtInstrucoesGestos = (TextView) findViewById(R.id.txtInstrucoesGestos);
        txtGestoEscolhido = (TextView) findViewById(R.id.txtGestoEscolhido);
        txtInst = (TextView) findViewById(R.id.txtInst);

        lLFormatoText = (LinearLayout) findViewById(R.id.lLFormatoText);
        llDadosPostagem = (LinearLayout) findViewById(R.id.llDadosPostagem);

        hSPrincipal = (HorizontalScrollView) findViewById(R.id.hSPrincipal);
        hSPrincipal2 = (HorizontalScrollView) findViewById(R.id.hSPrincipal2);

        // Initial state: only the gesture picker and instructions are visible. The formatting bar,
        // post details, chosen-gesture label and publish label appear later through the handlers
        // below.
        lLFormatoText.setVisibility(View.GONE);
        llDadosPostagem.setVisibility(View.GONE);

        hSPrincipal2.setVisibility(View.GONE);
        txtGestoEscolhido.setVisibility(View.GONE);
        txtPublicar.setVisibility(View.GONE);


        //Configurando btns para formatação de conversa
        flag_conversa = (LinearLayout) findViewById(R.id.flag_conversa);
        emoji_buttonFM = (ImageView) findViewById(R.id.emoji_buttonFM);
        emojiconEditText = (EmojiconEditText) findViewById(R.id.emojiconEditText);
        emojIconActionsFM = new EmojIconActions(this,flag_conversa, emojiconEditText, emoji_buttonFM);
        // Enables the emoji toggle; until this call the button does not switch the box to emoji
        // input.
        emojIconActionsFM.ShowEmojIcon();

        buttonBFomartacaoConversa = (ImageButton) findViewById(R.id.buttonBFomartacaoConversaFM);
        buttonIFomartacaoConversa = (ImageButton) findViewById(R.id.buttonIFomartacaoConversaFM);
        buttonUFomartacaoConversa = (ImageButton) findViewById(R.id.buttonUFomartacaoConversaFM);
        buttonFonteFomartacaoConversa = (ImageButton) findViewById(R.id.buttonFonteFomartacaoConversaFM);
        buttonTamanhoFomartacaoConversa = (ImageButton) findViewById(R.id.buttonTamanhoFomartacaoConversaFM);
        buttonCoresFomartacaoConversa = (ImageButton) findViewById(R.id.buttonCoresFomartacaoConversaFM);
        buttonMagicaFomartacaoConversa = (ImageButton) findViewById(R.id.buttonMagicaFomartacaoConversaFM);

        //Recuperando dados
        Bundle bundle = getIntent().getExtras();
        // Without extras the recipient id stays null. enviarGesto then refuses to send and shows
        // its warning toast.
        if (bundle != null) {

            //miguxoDoCoracaoId é o id do miguxo que recebe o gesto e
            //nomeMeuMiguxo o nome desse miguxo.
            miguxoDoCoracaoId = bundle.getString("miguxoDoCoracaoId");
            nomeMeuMiguxo = bundle.getString("nomeMeuMiguxo");
            usuarioSelecionado = (Usuario) bundle.getSerializable("dadosUsuario");

            // Builds the greeting from the recipient's name. String concatenation prints null if
            // that extra is missing.
            txtInstrucoesGestos.setText("Alegre o dia de "+nomeMeuMiguxo+"  " +
                    "envie um gesto.");

        }

        //Eventos
        emojiconEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box itself rather than s; both hold the same text here. The publish
                // label and formatting bar follow whether the box is empty, so clearing the text
                // hides them again even after a gesture was chosen.
                if(emojiconEditText.getText().toString().equals("")){
                    txtPublicar.setVisibility(View.GONE);
                    lLFormatoText.setVisibility(View.GONE);

                } else {
                    txtPublicar.setVisibility(View.VISIBLE);
                    lLFormatoText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtPublicar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarGesto();
            }
        });

        // Every gesture handler follows the same steps. It stores its code in reacao, reveals the
        // formatting bar, post details and chosen-gesture label, hides the picker and
        // instructions, and shows the matching icon and caption.
        buttonTeAmo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reacao = "teamo";
                lLFormatoText.setVisibility(View.VISIBLE);
                llDadosPostagem.setVisibility(View.VISIBLE);
                txtGestoEscolhido.setVisibility(View.VISIBLE);

                hSPrincipal.setVisibility(View.GONE);
                txtInst.setVisibility(View.GONE);

                // Puts the icon to the left of the caption at the drawable's own size; the zeros
                // leave the top, right and bottom slots empty. The caption's leading spaces keep
                // the text apart from the icon.
                txtGestoEscolhido.setCompoundDrawablesWithIntrinsicBounds(R.drawable.coracao_amo,0,0,0);
                txtGestoEscolhido.setText("    Te amo");
            }
        });

        buttonBeijo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reacao = "beijo";
                lLFormatoText.setVisibility(View.VISIBLE);
                llDadosPostagem.setVisibility(View.VISIBLE);
                txtGestoEscolhido.setVisibility(View.VISIBLE);

                hSPrincipal.setVisibility(View.GONE);
                txtInst.setVisibility(View.GONE);

                txtGestoEscolhido.setCompoundDrawablesWithIntrinsicBounds(R.drawable.beijo,0,0,0);
                txtGestoEscolhido.setText("    Beijo");
            }
        });

        buttonApertoDeMao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes are plain strings saved as they are. Anything that reads saved gestures
                // must match these exact spellings, such as aperto_mao.
                reacao = "aperto_mao";
                lLFormatoText.setVisibility(View.VISIBLE);
                llDadosPostagem.setVisibility(View.VISIBLE);
                txtGestoEscolhido.setVisibility(View.VISIBLE);

                hSPrincipal.setVisibility(View.GONE);
                txtInst.setVisibility(View.GONE);

                txtGestoEscolhido.setCompoundDrawablesWithIntrinsicBounds(R.drawable.aperto_mao,0,0,0);
                txtGestoEscolhido.setText("    Aperto de mão");
            }
        });

        buttonFlor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reacao = "flor";
                lLFormatoText.setVisibility(View.VISIBLE);
                llDadosPostagem.setVisibility(View.VISIBLE);
                txtGestoEscolhido.setVisibility(View.VISIBLE);

                hSPrincipal.setVisibility(View.GONE);
                txtInst.setVisibility(View.GONE);

                txtGestoEscolhido.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flor,0,0,0);
                txtGestoEscolhido.setText("    Dar uma flor");
            }
        });

        buttonCutucar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reacao = "cutucou";
                lLFormatoText.setVisibility(View.VISIBLE);
                llDadosPostagem.setVisibility(View.VISIBLE);
                txtGestoEscolhido.setVisibility(View.VISIBLE);

                hSPrincipal.setVisibility(View.GONE);
                txtInst.setVisibility(View.GONE);

                txtGestoEscolhido.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cutuca,0,0,0);
                txtGestoEscolhido.setText("    Cutucar");
            }
        });

        buttonPedido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking another gesture is not possible after this point in the shown code,
                // because the picker scroll is hidden; reacao keeps the first choice.
                reacao = "pedido";
                lLFormatoText.setVisibility(View.VISIBLE);
                llDadosPostagem.setVisibility(View.VISIBLE);
                txtGestoEscolhido.setVisibility(View.VISIBLE);

                hSPrincipal.setVisibility(View.GONE);
                txtInst.setVisibility(View.GONE);

                txtGestoEscolhido.setCompoundDrawablesWithIntrinsicBounds(R.drawable.relacionamento,0,0,0);
                txtGestoEscolhido.setText("    Fazer um pedido");

            }
        });

        buttonSorrir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reacao = "sorriu";
                lLFormatoText.setVisibility(View.VISIBLE);
                llDadosPostagem.setVisibility(View.VISIBLE);
                txtGestoEscolhido.setVisibility(View.VISIBLE);

                hSPrincipal.setVisibility(View.GONE);
                txtInst.setVisibility(View.GONE);

                txtGestoEscolhido.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sorriso,0,0,0);
                txtGestoEscolhido.setText("    Sorrir");
            }
        });

        buttonPiscou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // enviarGesto does not check reacao. If text is published without clicking a
                // gesture, the gesture is saved with a null type.
                reacao = "piscou";
                lLFormatoText.setVisibility(View.VISIBLE);
                llDadosPostagem.setVisibility(View.VISIBLE);
                txtGestoEscolhido.setVisibility(View.VISIBLE);

                hSPrincipal.setVisibility(View.GONE);
                txtInst.setVisibility(View.GONE);

                txtGestoEscolhido.setCompoundDrawablesWithIntrinsicBounds(R.drawable.piscou,0,0,0);
                txtGestoEscolhido.setText("    Piscar");
            }
        });

        //Eventos
        //FORMATAÇÃO dA CONVERSA
        buttonBFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Combines BOLD with the current typeface of the preview. The marker string stays
                // set for the rest of the screen, since no handler clears it.
                emojiconEditText.setTypeface(emojiconEditText.getTypeface(), Typeface.BOLD);
                eNegrito = "esseNegrito";

            }
        });

        buttonIFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a marker string is saved. The saved value does not depend on how the
                // preview combines the italic style with an earlier bold.
                emojiconEditText.setTypeface(emojiconEditText.getTypeface(), Typeface.ITALIC);
                eItalico = "esseItalido";
            }
        });

        buttonUFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ORs the underline flag into the existing paint flags so the other flags survive.
                // Clicking again leaves it set.
                emojiconEditText.setPaintFlags(emojiconEditText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                eSubrinhado = "esseSubrinhado";

            }
        });

        buttonFonteFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Option labels come from the estiloNomeDaFonte array. Only labels that match one
                // of the names tested below change the preview.
                final CharSequence[] valuesTipoFonte = getResources().getStringArray(R.array.estiloNomeDaFonte);

                AlertDialog.Builder builder = new AlertDialog.Builder(GestosActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Estilo fonte");
                // -1 means no item is pre-checked, so each opening of the dialog starts with
                // nothing selected.
                builder.setSingleChoiceItems(valuesTipoFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        oEstiloDaFonte = String.valueOf(valuesTipoFonte[i]);

                        // These ifs run in sequence on the same field. Once a match renames it to
                        // EsseEO plus the name, no later test can match, so at most one font
                        // loads. Each name loads the .ttf asset of the same name. A label with no
                        // match is saved unchanged and leaves the preview font as it was.
                        if (oEstiloDaFonte.equals("aguafina_script")) {
                            // createFromAsset throws if the file is absent from assets, and
                            // nothing here catches that.
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "aguafina_script.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOaguafina_script";
                        }
                        if (oEstiloDaFonte.equals("bungee_shade")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "bungee_shade.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEObungee_shade";
                        }
                        if (oEstiloDaFonte.equals("delius_swash_caps")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "delius_swash_caps.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOdelius_swash_caps";
                        }
                        if (oEstiloDaFonte.equals("eater")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "eater.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOeater";
                        }
                        if (oEstiloDaFonte.equals("fauna_one")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "fauna_one.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOfauna_one";
                        }
                        if (oEstiloDaFonte.equals("finger_paint")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "finger_paint.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOfinger_paint";
                        }
                        if (oEstiloDaFonte.equals("fontdiner_swanky")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "fontdiner_swanky.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOfontdiner_swanky";
                        }
                        if (oEstiloDaFonte.equals("macondo_swash_caps")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "macondo_swash_caps.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOmacondo_swash_caps";
                        }
                        if (oEstiloDaFonte.equals("monoton")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "monoton.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOmonoton";
                        }
                        if (oEstiloDaFonte.equals("mystery_quest")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "mystery_quest.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOmystery_quest";
                        }
                        if (oEstiloDaFonte.equals("press_start_2p")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "press_start_2p.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOpress_start_2p";
                        }
                        if (oEstiloDaFonte.equals("rock_salt")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "rock_salt.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOrock_salt";
                        }
                        if (oEstiloDaFonte.equals("sofia")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "sofia.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOsofia";
                        }
                        if (oEstiloDaFonte.equals("vampiro_one")) {
                            Typeface tipo = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                            emojiconEditText.setTypeface(tipo);
                            oEstiloDaFonte = "EsseEOvampiro_one";
                        }
                        // Closes the dialog right after a pick, so it works as a one-shot chooser.
                        // The field was set by create() below before any item click can arrive.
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
                // Size labels come from estiloTamFonte. Single-argument setTextSize uses scaled
                // pixel units, so picking 24 sets the box to 24sp. A label outside the values
                // tested below is still stored in tamFonteDaMsg but leaves the preview size
                // unchanged.
                final CharSequence[] tamFonte = getResources().getStringArray(R.array.estiloTamFonte);

                AlertDialog.Builder builder = new AlertDialog.Builder(GestosActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Tamanho fonte");
                builder.setSingleChoiceItems(tamFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {

                        tamFonteDaMsg = String.valueOf(tamFonte[i]);

                        if(tamFonteDaMsg.equals("10")){
                            emojiconEditText.setTextSize(10);
                        }
                        if(tamFonteDaMsg.equals("12")){
                            emojiconEditText.setTextSize(12);

                        }
                        if(tamFonteDaMsg.equals("14")){
                            emojiconEditText.setTextSize(14);
                        }
                        if(tamFonteDaMsg.equals("16")){
                            emojiconEditText.setTextSize(16);
                        }
                        if(tamFonteDaMsg.equals("18")){
                            emojiconEditText.setTextSize(18);

                        }
                        if(tamFonteDaMsg.equals("20")){
                            emojiconEditText.setTextSize(20);
                        }
                        if(tamFonteDaMsg.equals("22")){
                            emojiconEditText.setTextSize(22);

                        }
                        if(tamFonteDaMsg.equals("24")){
                            emojiconEditText.setTextSize(24);

                        }
                        if(tamFonteDaMsg.equals("26")){
                            emojiconEditText.setTextSize(26);

                        }
                        if(tamFonteDaMsg.equals("28")){
                            emojiconEditText.setTextSize(28);

                        }
                        if(tamFonteDaMsg.equals("30")){
                            emojiconEditText.setTextSize(30);

                        }
                        if(tamFonteDaMsg.equals("40")){
                            emojiconEditText.setTextSize(40);

                        }
                        if(tamFonteDaMsg.equals("50")){
                            emojiconEditText.setTextSize(50);

                        }
                        if(tamFonteDaMsg.equals("60")){
                            emojiconEditText.setTextSize(60);

                        }
                        if(tamFonteDaMsg.equals("70")){
                            emojiconEditText.setTextSize(70);

                        }
                        if(tamFonteDaMsg.equals("80")){
                            emojiconEditText.setTextSize(80);

                        }
                        if(tamFonteDaMsg.equals("90")){
                            emojiconEditText.setTextSize(90);

                        }
                        if(tamFonteDaMsg.equals("100")){
                            emojiconEditText.setTextSize(100);

                        }
                        if(tamFonteDaMsg.equals("110")){
                            emojiconEditText.setTextSize(110);

                        }
                        if(tamFonteDaMsg.equals("120")){
                            emojiconEditText.setTextSize(120);

                        }
                        if(tamFonteDaMsg.equals("130")){
                            emojiconEditText.setTextSize(130);

                        }
                        if(tamFonteDaMsg.equals("140")){
                            emojiconEditText.setTextSize(140);

                        }
                        if(tamFonteDaMsg.equals("150")){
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
                // Colour labels come from estiloCorFonte. Each match keeps its label as the saved
                // colour name and applies the paired colour to the preview. An unmatched label is
                // stored as it is, with no preview change.
                final CharSequence[] valuesCoresFonte = getResources().getStringArray(R.array.estiloCorFonte);

                AlertDialog.Builder builder = new AlertDialog.Builder(GestosActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha uma cor");
                builder.setSingleChoiceItems(valuesCoresFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        queCorEscolhi = String.valueOf(valuesCoresFonte[i]);

                        if(queCorEscolhi.equals("Amarelo")){
                            queCorEscolhi = "Amarelo";
                            emojiconEditText.setTextColor(Color.YELLOW);

                        }

                        if(queCorEscolhi.equals("Azul")){
                            queCorEscolhi = "Azul";
                            emojiconEditText.setTextColor(Color.BLUE);

                        }

                        if(queCorEscolhi.equals("Branco")){
                            queCorEscolhi = "Branco";
                            emojiconEditText.setTextColor(Color.WHITE);

                        }

                        if(queCorEscolhi.equals("Cinza")){
                            queCorEscolhi = "Cinza";
                            emojiconEditText.setTextColor(Color.GRAY );

                        }

                        if(queCorEscolhi.equals("Dourado")){
                            queCorEscolhi = "Dourado";
                            emojiconEditText.setTextColor(Color.parseColor("#EEC75E"));

                        }

                        if(queCorEscolhi.equals("Laranja")){
                            queCorEscolhi = "Laranja";
                            emojiconEditText.setTextColor(Color.parseColor("#FFC107"));

                        }
                        if(queCorEscolhi.equals("Marrom")){
                            queCorEscolhi = "Marrom";
                            emojiconEditText.setTextColor(Color.parseColor("#A3841E"));

                        }
                        if(queCorEscolhi.equals("Preto")){
                            queCorEscolhi = "Preto";
                            emojiconEditText.setTextColor(Color.parseColor("#030303"));

                        }
                        if(queCorEscolhi.equals("Rosa")){
                            queCorEscolhi = "Rosa";
                            emojiconEditText.setTextColor(Color.parseColor("#FA2FF3"));

                        }

                        if(queCorEscolhi.equals("Transparente")){
                            queCorEscolhi = "Transparente";
                            // With a transparent colour the text is invisible in the preview, but
                            // the message is still saved and sent.
                            emojiconEditText.setTextColor(Color.TRANSPARENT);

                        }

                        if(queCorEscolhi.equals("Verde")){
                            queCorEscolhi = "Verde";
                            emojiconEditText.setTextColor(Color.parseColor("#4ECA56"));

                        }

                        if(queCorEscolhi.equals("Vermelho")){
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
                // Labels from qEfeitoPostagem are turned into short codes. The code, not the
                // label, is kept in qAnimacaoEscolhida, saved as qEfeitoAnimado, and passed to
                // animarTexto to play the preview. For example, picking Zoom stores qA-Z, and
                // animarTexto then loads zoomanim.
                final CharSequence[] valuesQAnimacao = getResources().getStringArray(R.array.qEfeitoPostagem);

                AlertDialog.Builder builder = new AlertDialog.Builder(GestosActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha uma animação");
                builder.setSingleChoiceItems(valuesQAnimacao, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        qAnimacaoEscolhida = String.valueOf(valuesQAnimacao[i]);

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
                            // Some labels map to an abbreviation and some map to themselves.
                            // animarTexto tests these same strings, so a new option needs a
                            // matching branch in both places.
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

                        // An unmatched label is still stored raw and dismisses the dialog, but
                        // animarTexto finds no branch for it and plays nothing.
                        alertDialogAnimacao.dismiss();

                    }
                });
                alertDialogAnimacao = builder.create();
                alertDialogAnimacao.show();

            }
        });

        //DEFININDO CORES DE FUNDO PARA ENVIAR RECADOS.
        txtFundoPreto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each swatch sets the box background and resets the text colour to a contrasting
                // one, overwriting any earlier colour pick. A colour picked afterwards overrides
                // it again. Only this black swatch also centres the text, and no other swatch
                // undoes the centring.
                emojiconEditText.setBackgroundColor(Color.parseColor("#000000"));
                CorFundo = "preto";
                emojiconEditText.setGravity(Gravity.CENTER);

                // Keeps the saved colour name consistent with the preview: white text on black.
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

        txtFundoAmarelo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emojiconEditText.setBackgroundColor(Color.parseColor("#FFEB3B"));
                CorFundo = "amarelo";

                // Light backgrounds (amarelo, branco, verdeclaro) pair with Preto; the darker ones
                // pair with Branco.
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
                // Unlike the other swatches, this value has eight hex digits. Color.parseColor
                // reads those as #AARRGGBB, so this swatch carries its own alpha.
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

    }

    /**
     * Plays the preview animation for the current code. A null code does nothing, and unknown
     * codes fall through the chain with no animation. The else-if chain starts at most one
     * animation per call, and startAnimation replaces any animation already running on the box.
     * Resource loading errors are caught and logged.
     */
    private void animarTexto() {


        if(qAnimacaoEscolhida != null) {

            try {

                if (qAnimacaoEscolhida.equals("qA-GPC")) {
                    // The application context is enough to inflate an animation resource, so the
                    // activity itself is not passed.
                    Animation rodarparacima = AnimationUtils.loadAnimation(getApplication(), R.anim.animrodarpracima);
                    emojiconEditText.startAnimation(rodarparacima);
                } else if (qAnimacaoEscolhida.equals("qA-GPCSP")) {
                    Animation rodarparacima = AnimationUtils.loadAnimation(getApplication(), R.anim.animrodarpracimasemparar);
                    emojiconEditText.startAnimation(rodarparacima);

                } else if (qAnimacaoEscolhida.equals("qA-GAHPCSP")) {
                    Animation rodarparacima = AnimationUtils.loadAnimation(getApplication(), R.anim.animrodarpracimantisemparar);
                    emojiconEditText.startAnimation(rodarparacima);

                } else if (qAnimacaoEscolhida.equals("qA-T")) {
                    Animation together = AnimationUtils.loadAnimation(getApplication(), R.anim.animtogether);
                    emojiconEditText.startAnimation(together);

                } else if (qAnimacaoEscolhida.equals("qA-TR")) {
                    Animation translate = AnimationUtils.loadAnimation(getApplication(), R.anim.animtranslate);
                    emojiconEditText.startAnimation(translate);

                } else if (qAnimacaoEscolhida.equals("qA-Z")) {
                    Animation zoom = AnimationUtils.loadAnimation(getApplication(), R.anim.zoomanim);
                    emojiconEditText.startAnimation(zoom);

                } else if (qAnimacaoEscolhida.equals("qA-ZO")) {
                    Animation zoomout = AnimationUtils.loadAnimation(getApplication(), R.anim.zoomoutanim);
                    emojiconEditText.startAnimation(zoomout);

                } else if (qAnimacaoEscolhida.equals("MVL")) {
                    Animation moverlado = AnimationUtils.loadAnimation(getApplication(), R.anim.image_mover_lado);
                    emojiconEditText.startAnimation(moverlado);

                } else if (qAnimacaoEscolhida.equals("Direita")) {
                    Animation direita = AnimationUtils.loadAnimation(getApplication(), R.anim.left);
                    emojiconEditText.startAnimation(direita);
                } else if (qAnimacaoEscolhida.equals("Middle")) {
                    Animation middle = AnimationUtils.loadAnimation(getApplication(), R.anim.middle);
                    emojiconEditText.startAnimation(middle);
                } else if (qAnimacaoEscolhida.equals("Blink")) {
                    Animation blink = AnimationUtils.loadAnimation(getApplication(), R.anim.blink);
                    emojiconEditText.startAnimation(blink);

                } else if (qAnimacaoEscolhida.equals("Rodar")) {
                    Animation rodar = AnimationUtils.loadAnimation(getApplication(), R.anim.rodar);
                    emojiconEditText.startAnimation(rodar);

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Collects every choice, validates it, writes the gesture and triggers the notification. Null
     * style fields get defaults first: no font, size 14, colour Preto, and empty bold, italic and
     * underline markers. This keeps those values out of the saved gesture as nulls. The animation
     * code and gesture type get no default and may be saved as null.
     */
    private void enviarGesto() {

        if(oEstiloDaFonte == null){
            oEstiloDaFonte = "";
        }

        if(tamFonteDaMsg == null){
            tamFonteDaMsg = "14";
        }

        if(queCorEscolhi == null ){
            queCorEscolhi = "Preto";
        }

        if(eNegrito == null){
            eNegrito = "";
        }

        if(eItalico == null){
            eItalico = "";
        }

        if(eSubrinhado == null){
            eSubrinhado = "";
        }

        // The send time is formatted as text using the day-month-year, 24-hour pattern in the
        // device's default time zone.
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat formatar = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dataEnvio = formatar.format(timestamp);

        //mensagem
        idComentarioStore = gerarPushKey();
        textoRecado = String.valueOf(emojiconEditText.getText().toString());

        //definindo id
        String idSerResumido = miguxoDoCoracaoId;

        if (idSerResumido != null) {

            // All six charAt calls run before any shard is assigned. An id shorter than six
            // characters therefore throws before changing the shards. On a first send they stay
            // null, and the guard below rejects the gesture.
            try {
                letra0 = String.valueOf(idSerResumido.charAt(0));
                letra1 = String.valueOf(idSerResumido.charAt(1));
                letra2 = String.valueOf(idSerResumido.charAt(2));
                letra3 = String.valueOf(idSerResumido.charAt(3));
                letra4 = String.valueOf(idSerResumido.charAt(4));
                letra5 = String.valueOf(idSerResumido.charAt(5));

                junta = letra0;
                idResumido = junta.toUpperCase();

                junta2 = letra1;
                idResumido2 = junta2.toUpperCase();

                junta3 = letra2 + letra3;
                idResumido3 = junta3.toUpperCase();

                junta4 = letra4 + letra5;
                idResumido4 = junta4.toUpperCase();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // Applies the same split to the sender's own id, filling the fields ending in Meu. A short
        // id is caught and logged the same way.
        String idSerResumidoMeu = meusDadosParaRecado.getId();

        if (idSerResumidoMeu != null) {

            try {
                letra0Meu = String.valueOf(idSerResumidoMeu.charAt(0));
                letra1Meu = String.valueOf(idSerResumidoMeu.charAt(1));
                letra2Meu = String.valueOf(idSerResumidoMeu.charAt(2));
                letra3Meu = String.valueOf(idSerResumidoMeu.charAt(3));
                letra4Meu = String.valueOf(idSerResumidoMeu.charAt(4));
                letra5Meu = String.valueOf(idSerResumidoMeu.charAt(5));

                juntaMeu = letra0Meu;
                idResumidoMeu = juntaMeu.toUpperCase();

                junta2Meu = letra1Meu;
                idResumido2Meu = junta2Meu.toUpperCase();

                junta3Meu = letra2Meu + letra3Meu;
                idResumido3Meu = junta3Meu.toUpperCase();

                junta4Meu = letra4Meu + letra5Meu;
                idResumido4Meu = junta4Meu.toUpperCase();
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        //fim da definição de id

        if (!textoRecado.isEmpty() && miguxoDoCoracaoId != null
                && meusDadosParaRecado.getId() != null
                && idResumido != null &&
                idResumido2 != null &&
                idResumido3 != null &&
                idResumido4 != null) {


            // Reached only with non-empty text, a recipient id, a sender id and all four recipient
            // shards. Connectivity is checked before any write, so nothing starts while offline.
            if(ConexaoInternet.statusInternet(GestosActivity.this)) {

                //Crio um json node aberto com todos os gestos recebidos e dentro dele crio um caminho dinâmico interno desse objeto
                //para cada pessoa para quem eu mandei um gesto.

                DatabaseReference database = ConfiguracaoFirebase.getFirebase()
                        .child("gestosRecebidos")
                        .child(idResumido)
                        .child(idResumido2)
                        .child(idResumido3)
                        .child(idResumido4)
                        .child(miguxoDoCoracaoId)
                        .child(meusDadosParaRecado.getId());

                // Writes the sender's profile under the recipient's received-gestures node.
                // updateChildren merges these five keys and leaves other children of that node
                // untouched, and statusVaga is set back to novo on every send. The call returns at
                // once and is not awaited.
                HashMap<String, Object> usuarioMap = new HashMap<>();
                usuarioMap.put("id", meusDadosParaRecado.getId());
                usuarioMap.put("nome", meusDadosParaRecado.getNome());
                usuarioMap.put("email", meusDadosParaRecado.getEmail());
                usuarioMap.put("caminhoFoto", meusDadosParaRecado.getCaminhoFoto());
                usuarioMap.put("statusVaga", "novo");
                database.updateChildren(usuarioMap);


                // Fills the model with the four shards, both ids, the push key, the send time, the
                // gesture type, the sender's profile, the message and every style choice, then
                // hands it to salvarGesto.
                Gestos gestos = new Gestos();
                gestos.setIdResumido(idResumido);
                gestos.setIdResumido2(idResumido2);
                gestos.setIdResumido3(idResumido3);
                gestos.setIdResumido4(idResumido4);
                gestos.setId(miguxoDoCoracaoId);
                gestos.setIdGesto(idComentarioStore);
                gestos.setData(dataEnvio);
                gestos.setTipoGesto(reacao);
                gestos.setIdAmigo(meusDadosParaRecado.getId());
                gestos.setNome(meusDadosParaRecado.getNome());
                gestos.setCaminhoFoto(meusDadosParaRecado.getCaminhoFoto());
                // Reads the box again rather than textoRecado; at this point both hold the same
                // text.
                gestos.setMsgGesto(emojiconEditText.getText().toString());
                gestos.setQualEstiloFonteDaMsg(oEstiloDaFonte);
                gestos.setTamFonteDaMsg(tamFonteDaMsg);
                gestos.setQueCorEscolhi(queCorEscolhi);
                gestos.seteNegrito(eNegrito);
                gestos.seteItalico(eItalico);
                gestos.seteSubrinhado(eSubrinhado);
                gestos.setqEfeitoAnimado(qAnimacaoEscolhida);
                gestos.setEmail(meusDadosParaRecado.getEmail());
                gestos.setStatus("enviado");

                gestos.salvarGesto();

                // Second connectivity check before flagging the recipient. If it fails, the
                // gesture write above has still been issued, but msgGesto is not set.
                if(ConexaoInternet.statusInternet(GestosActivity.this)) {

                    //atualizar status de recebimento de gestos do
                    //miguxo que está recebendo
                    DatabaseReference database3 = ConfiguracaoFirebase.getFirebase()
                            .child("usuarios")
                            .child(miguxoDoCoracaoId);

                    // Sets only msgGesto to novo on the recipient's user node, merging it with
                    // their other fields.
                    HashMap<String, Object> usuarioMap3 = new HashMap<>();

                    usuarioMap3.put("msgGesto", "novo");

                    database3.updateChildren(usuarioMap3);

                }

                Toast.makeText(GestosActivity.this, "Gesto enviado com sucesso!", Toast.LENGTH_LONG).show();

                notify = true;

                if (notify) {
                    // Sends the push with the sender's name, the message and the gesture key. The
                    // token lookup and the post both run asynchronously, so they can complete
                    // after finish() below.
                    sendNotificationRecado(miguxoDoCoracaoId, meusDadosParaRecado.getNome(),
                            emojiconEditText.getText().toString(), idComentarioStore);

                } else {
                    try {
                        sendNotificationRecado(miguxoDoCoracaoId, meusDadosParaRecado.getNome(),
                                emojiconEditText.getText().toString(), idComentarioStore);
                        notify = false;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // Closes the screen as soon as the writes and the notification request are queued.
                // Success is not confirmed before closing.
                finish();

                emojiconEditText.setText("");
            }else{
                // Offline: nothing is written, and the screen stays open with the message and
                // choices kept.
                Toast.makeText(GestosActivity.this, meusDadosParaRecado.getNome()+", para enviar um gesto você precisa de uma conexão com a Internet!", Toast.LENGTH_SHORT).show();
            }
        } else {

            // Shown for any failed guard above, including a missing recipient id or shards, not
            // only for empty text.
            Toast.makeText(GestosActivity.this, "Digite uma mensagem para enviar!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Looks up the recipient's notification token stored under Tokens, keyed by user id, and posts
     * one notification for each match through apiService. idComentarioStore here is the parameter,
     * which hides the field of the same name. Like nome and mensagem, it is effectively final,
     * which lets the anonymous listener read it.
     */
    private void sendNotificationRecado(final String userid, String nome, String mensagem, String idComentarioStore) {

        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
        // orderByKey().equalTo(userid) matches only the child whose key is exactly userid. The
        // loop below therefore runs once or not at all.
        Query query = tokens.orderByKey().equalTo(userid);
        // addListenerForSingleValueEvent reads the entry once and then detaches, so each call to
        // this method sends at most once per matching entry.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                try {

                    // When the recipient has no stored token there are no children, so nothing is
                    // sent and no message is shown.
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        Token token = snapshot.getValue(Token.class);
                        // The payload also carries meusDadosParaRecado and the fields
                        // nomeMeuMiguxo and miguxoDoCoracaoId. These are read when the callback
                        // runs, not when this method was called.
                        Data data = new Data(idComentarioStore, R.mipmap.ic_launcher, nome + ": " + mensagem, "Enviou um gesto para você",
                                userid, meusDadosParaRecado, "gestoAmigo", "" + userid, "" + nomeMeuMiguxo, "", "", "" + miguxoDoCoracaoId);

                            // Any exception from mapping the token or building and queuing the
                            // call, including one from a null apiService, is caught and logged
                            // below. That also skips any remaining children.
                            Sender sender = new Sender(data, token.getToken());
                            // enqueue runs the HTTP post off the main thread and reports back
                            // through the callback.
                            apiService.sendStoreNotification(sender)
                                    .enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {


                                    if (response.code() == 200) {
                                        int success = response.body().success;
                                    }
                                }

                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {

                                }
                            });

                        }

                    } catch (Exception e){
                        e.printStackTrace();
                    }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    //gera uma chave de push para o gesto
    public String gerarPushKey() {
        // push() on the root creates a child reference with a new, time-ordered unique key without
        // writing anything. Only the key is kept, in chavRecadoMsg as well as in the return value.
        DatabaseReference referenceChat = ConfiguracaoFirebase.getFirebase();
        chavRecadoMsg = referenceChat.push().getKey();

        return chavRecadoMsg;
    }

    //Botão voltar
    @Override
    public boolean onSupportNavigateUp() {

        // Up in the toolbar closes the screen, discarding any unsent message and choices.
        finish();

        return false;
    }
}
