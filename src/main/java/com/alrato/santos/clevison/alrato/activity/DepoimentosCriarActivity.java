/*
 * Screen where the logged-in user writes a testimonial for a friend whose id, name, photo and
 * email arrive as intent extras. The text goes into an emoji-capable editor, and the formatting
 * buttons open dialogs that restyle the editor as a preview while recording each choice as a
 * string in shared fields. The send handler reads those fields and fills defaults for any left
 * unset. It derives four short path segments from the friend's id and saves a
 * DepoimentosDoMeuMiguxo record. It then pushes an FCM message through the friend's stored token
 * and, when online, flags the friend's user node and overwrites a summary entry.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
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
import com.alrato.santos.clevison.alrato.model.DepoimentosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepoimentosCriarActivity extends AppCompatActivity {

    private static final int SELECAO_CAMERA = 100;
    private static final int SELECAO_GALERIA = 200;

    private TextView txtNomeAmigoDepoimento;
    private TextView txtTitulo1Depo;
    private TextView txtTitulo2Depo;
    private ImageView imgFotoAmigoDepo;
    private LinearLayout lLFormatoTextRM;
    private LinearLayout lLInstrucoesDepoimentos;

    private ScrollView active_depoimento_miguxo;
    private EmojiconEditText emojiconEditText;
    private EmojIconActions emojIconActions;
    private ImageView emoji_button;

    private ImageButton buttonBFomartacaoConversa;
    private ImageButton buttonIFomartacaoConversa;
    private ImageButton buttonUFomartacaoConversa;
    private ImageButton buttonFonteFomartacaoConversa;
    private ImageButton buttonTamanhoFomartacaoConversa;
    private ImageButton buttonCoresFomartacaoConversa;
    private ImageButton buttonMagicaFomartacaoConversa;


    //firebase
    private DatabaseReference firebaseRef;
    StorageReference ref;
    private Usuario meusDadosParaRecado;

    //Variáveis
    private String miguxoDoCoracaoId;
    private String nomeMeuMiguxo;
    private String miguxoDoCoracaoEmail;
    private String emailParaPassar;
    private String caminhoDaImagem;
    private String chavMsg;
    private String chavRecadoMsg;
    private String imCameraOuGaleria;
    private String euMeuID;
    /**
     * letra0 to letra5 hold the first six characters of the friend's id, one per field, as
     * single-character strings; they exist only to build the idResumido segments below.
     */
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    /**
     * Upper-cased prefix segments of the friend's id: idResumido is character 0, idResumido2 is
     * character 1, idResumido3 is characters 2 and 3, idResumido4 is characters 4 and 5. They
     * place the record and the summary entry in a nested path keyed by these prefixes.
     */
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    boolean notify = false;
    /**
     * Retrofit service built in onCreate against the FCM base URL; sendNotificationDepoimento
     * posts every push message through it.
     */
    APIServiceStory apiService;


    private AlertDialog alertLongCliqueConversa;
    private AlertDialog alertDialogRadio;

    private String caminhoDaImagemMensagem;

    private String idMsgSelecionadaMiguxo;

    /**
     * The style fields from here on start as null. The dialog callbacks overwrite them each time
     * an item is picked, and the send handler swaps any still-null one for a default before
     * copying it into the record. A later pick replaces an earlier one, and no code on this screen
     * clears a field once it is set.
     */
    private String tamFonteDaMsg;
    private AlertDialog alertDialogCor;
    /**
     * Kept in a field so the item callback inside the colour dialog can dismiss the very dialog
     * that invoked it; the same pattern holds for the animation, size and font-style dialog
     * fields.
     */
    private AlertDialog alertDialogRadioCoresDaFonte;
    private String queCorEscolhi;
    private String eNegrito;
    private String eItalico;
    private String eSubrinhado;
    private AlertDialog alertDialogAnimacao;
    private String qAnimacaoEscolhida;
    private String oEstiloDaFonte;
    /**
     * Despite its name, this field holds the font size dialog; the font style dialog uses
     * alertDialogRadioEstiloDaFonte.
     */
    private AlertDialog alertDialogFonte;
    private AlertDialog alertDialogRadioEstiloDaFonte;
    private AlertDialog dialogMiguxoDepoimentos;
    private Button buttonEnviarDepoimentoMiguxo;
    private Button imageCameraDempoimento;
    private String idDepoAceito;
    private String recadoMeuParaMiguxo;
    private String miguxoDoCoracaoFoto;



    private String[] permissoesNecessarias = new String[]{

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,

    };

    private boolean firebaseOffLine = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depoimentos_criar);


        try {
            // Creates the REST client for the FCM endpoint. A failure is only printed, so the
            // screen still opens.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIServiceStory.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Root database reference; the send handler and gerarPushKey call
        // ConfiguracaoFirebase.getFirebase() again rather than reading this field.
        firebaseRef = ConfiguracaoFirebase.getFirebase();


        //Configurar inicial
        txtNomeAmigoDepoimento = (TextView) findViewById(R.id.txtNomeAmigoDepoimento);
        txtTitulo1Depo = (TextView) findViewById(R.id.txtTitulo1Depo);
        txtTitulo2Depo = (TextView) findViewById(R.id.txtTitulo2Depo);

        imgFotoAmigoDepo = (ImageView) findViewById(R.id.imgFotoAmigoDepo);

        lLFormatoTextRM = (LinearLayout) findViewById(R.id.lLFormatoTextRM);

        active_depoimento_miguxo = (ScrollView) findViewById(R.id.active_depoimento_miguxo);

        buttonEnviarDepoimentoMiguxo = (Button) findViewById(R.id.buttonEnviarDepoimentos);

       imageCameraDempoimento = (Button) findViewById(R.id.imageCameraDempoimento);
       // The photo button starts hidden, and no code on this screen makes it visible again.
       imageCameraDempoimento.setVisibility(View.GONE);



        // Configurar toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Criar depoimento");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //Recuperar dados do amigo
        Bundle extras = getIntent().getExtras();
        // Without extras every friend field stays null. The screen still shows, but a send attempt
        // then fails the miguxoDoCoracaoId check and shows the "try again later" toast.
        if (extras != null) {
            miguxoDoCoracaoId = extras.getString("miguxoDoCoracaoId");
            nomeMeuMiguxo = extras.getString("nomeMeuMiguxo");
            miguxoDoCoracaoFoto = extras.getString("miguxoDoCoracaoFoto");
            miguxoDoCoracaoEmail = extras.getString("miguxoDoCoracaoEmail");


            // Setar informações nas views
            txtNomeAmigoDepoimento.setText(nomeMeuMiguxo);
            txtTitulo1Depo.setText("O que você tem a dizer sobre " + nomeMeuMiguxo);
            // Both titles are built by concatenation, so a missing name extra shows the text
            // "null" in them.
            txtTitulo2Depo.setText("Os depoimentos ficarão visíveis para qualquer pessoa que olhe o perfil de " + nomeMeuMiguxo + ". " +
                    "Os depoimentos são sujeitos a aprovação. ");

            // The friend's photo is loaded only when the extra is present and non-empty; otherwise
            // the ImageView keeps whatever the layout gives it.
            if(miguxoDoCoracaoFoto != null) {
                if(!miguxoDoCoracaoFoto.isEmpty()) {
                    Uri url = Uri.parse(miguxoDoCoracaoFoto);
                    Glide.with(DepoimentosCriarActivity.this)
                            .load(url)
                            .into(imgFotoAmigoDepo);
                }
            }

        }


        // The formatting bar starts hidden and is only shown once the editor contains text, as
        // driven by the watcher below.
        lLFormatoTextRM.setVisibility(View.GONE);


        //Emoji

        emoji_button = (ImageView) findViewById(R.id.emoji_button);
        emojiconEditText = (EmojiconEditText) findViewById(R.id.emojicon_edit_text);
        // The emoji helper gets the scroll view as its root, the editor as its target and the
        // emoji button as its toggle. ShowEmojIcon is called once here to attach it.
        emojIconActions = new EmojIconActions(getApplicationContext(), active_depoimento_miguxo, emojiconEditText, emoji_button);
        emojIconActions.ShowEmojIcon();

        //Inicializar componentes de formatação


        buttonBFomartacaoConversa = (ImageButton) findViewById(R.id.buttonBFomartacaoConversa);
        buttonIFomartacaoConversa = (ImageButton) findViewById(R.id.buttonIFomartacaoConversa);
        buttonUFomartacaoConversa = (ImageButton) findViewById(R.id.buttonUFomartacaoConversa);
        buttonFonteFomartacaoConversa = (ImageButton) findViewById(R.id.buttonFonteFomartacaoConversa);
        buttonTamanhoFomartacaoConversa = (ImageButton) findViewById(R.id.buttonTamanhoFomartacaoConversa);
        buttonCoresFomartacaoConversa = (ImageButton) findViewById(R.id.buttonCoresFomartacaoConversa);
        buttonMagicaFomartacaoConversa = (ImageButton) findViewById(R.id.buttonMagicaFomartacaoConversa);




        emojiconEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Reads the editor's full text rather than the changed segment s. The bar hides
                // again whenever the text returns to empty, for example after deleting every
                // character.
                if (emojiconEditText.getText().toString().equals("")) {

                    lLFormatoTextRM.setVisibility(View.GONE);

                } else {

                    lLFormatoTextRM.setVisibility(View.VISIBLE);


                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Dados do usuário logado

        meusDadosParaRecado = UsuarioFirebase.getDadosUsuarioLogado();
        // Copies the friend's email so the photo flow can forward it under the extra
        // "miguxoDoCoracaoEmail".
        emailParaPassar = miguxoDoCoracaoEmail;








        //Eventos de clique

        buttonEnviarDepoimentoMiguxo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Fills every style choice the user never made, so the record always carries these
                // six strings. No font style is an empty string, size defaults to "14", colour
                // defaults to "Preto", and bold, italic and underline stay empty unless their
                // button was pressed.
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

                // Splits the friend's id into prefix segments. Example: id "abc123xyz" gives
                // letters a, b, c, 1, 2, 3, so idResumido "A", idResumido2 "B", idResumido3 "C1"
                // and idResumido4 "23". With fewer than six characters, charAt throws before any
                // idResumido field is assigned, and the exception is only printed.
                if(miguxoDoCoracaoId != null) {
                    String idMiguxo = miguxoDoCoracaoId;
                    try {
                        letra0 = String.valueOf(idMiguxo.charAt(0));
                        letra1 = String.valueOf(idMiguxo.charAt(1));
                        letra2 = String.valueOf(idMiguxo.charAt(2));
                        letra3 = String.valueOf(idMiguxo.charAt(3));
                        letra4 = String.valueOf(idMiguxo.charAt(4));
                        letra5 = String.valueOf(idMiguxo.charAt(5));
                        idResumido = letra0.toUpperCase();
                        idResumido2 = letra1.toUpperCase();
                        idResumido3 = (letra2 + letra3).toUpperCase();
                        idResumido4 = (letra4 + letra5).toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The timestamp comes from the device clock and is formatted in the device's
                // default time zone with the day-month-year, 24-hour pattern below.
                long dataServidor = System.currentTimeMillis();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String dataCadastro = simpleDateFormat.format(dataServidor);

                // A fresh push key serves as both the record's id and the id carried in the
                // notification payload.
                String idDepoAceito = gerarPushKey();



                // Sending needs the friend's id, the generated key, the logged-in user's id and
                // the first id segment. If a short id left idResumido unset, control falls through
                // to the failure toast at the end.
                if (miguxoDoCoracaoId != null && idDepoAceito != null && meusDadosParaRecado.getId() != null && idResumido != null){




                    String textoDepoimento = emojiconEditText.getText().toString();

                    // Only an empty string is rejected; text made of spaces or line breaks passes
                    // and is saved as typed.
                    if (!textoDepoimento.isEmpty()) {

                        // The record combines the id segments, both user ids, the key, the
                        // timestamp, the sender's name and photo, the text, and every style marker
                        // chosen on this screen.
                        DepoimentosDoMeuMiguxo depoimentosDoMeuMiguxo = new DepoimentosDoMeuMiguxo();


                        depoimentosDoMeuMiguxo.setIdResumido(idResumido);
                        depoimentosDoMeuMiguxo.setIdResumido2(idResumido2);
                        depoimentosDoMeuMiguxo.setIdResumido3(idResumido3);
                        depoimentosDoMeuMiguxo.setIdResumido4(idResumido4);


                        depoimentosDoMeuMiguxo.setIdMeuMiguxoDepoimentoMeuMiguxo(miguxoDoCoracaoId);
                        depoimentosDoMeuMiguxo.setIdDepoimentoMeuMiguxo(idDepoAceito);
                        depoimentosDoMeuMiguxo.setDataDeCadastroDepoimentoMeuMiguxo(dataCadastro);
                        depoimentosDoMeuMiguxo.setIdMeuIdDepoimentoMeuMiguxo(meusDadosParaRecado.getId());

                        depoimentosDoMeuMiguxo.setNomeUsuario(meusDadosParaRecado.getNome());
                        depoimentosDoMeuMiguxo.setCaminhoFoto(meusDadosParaRecado.getCaminhoFoto());

                        depoimentosDoMeuMiguxo.setDepoimentoMeuMiguxo(emojiconEditText.getText().toString());


                        depoimentosDoMeuMiguxo.setQualEstiloFonteDaMsg(oEstiloDaFonte);
                        depoimentosDoMeuMiguxo.setTamFonteDaMsg(tamFonteDaMsg);
                        depoimentosDoMeuMiguxo.setQueCorEscolhi(queCorEscolhi);
                        depoimentosDoMeuMiguxo.seteNegrito(eNegrito);
                        depoimentosDoMeuMiguxo.seteItalico(eItalico);
                        depoimentosDoMeuMiguxo.seteSubrinhado(eSubrinhado);
                        // caminhoDaImagemMensagem is not assigned anywhere in this file.
                        depoimentosDoMeuMiguxo.setCaminhoImagemDepoimento(caminhoDaImagemMensagem);
                        depoimentosDoMeuMiguxo.setqEfeitoAnimado(qAnimacaoEscolhida);
                        depoimentosDoMeuMiguxo.setEmail(miguxoDoCoracaoEmail);


                        // The record is saved through the model's own method before the
                        // notification is sent and before the connectivity check. The summary
                        // writes below therefore depend on the network, but this save does not.
                        depoimentosDoMeuMiguxo.salvarDepoimentoMeuMiguxo();
                        notify = true;
                        if(notify){
                            // Sends the push to the friend. The typed text is passed so it can
                            // appear in the notification as "<sender name>: <text>".
                            sendNotificationDepoimento(miguxoDoCoracaoId,meusDadosParaRecado.getNome(), textoDepoimento, idDepoAceito);
                        }
                        else {
                            try {
                                sendNotificationDepoimento(miguxoDoCoracaoId ,meusDadosParaRecado.getNome(), textoDepoimento, idDepoAceito);
                                notify = false;
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    // Only the two extra writes below are gated on connectivity; the record save
                    // and the token lookup above run either way.
                    if (ConexaoInternet.statusInternet(DepoimentosCriarActivity.this)) {

                        //Sinalizar novo depoimento para o amigo


                        DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios").child(miguxoDoCoracaoId);
                        HashMap<String, Object> dadosUsuario = new HashMap<>();
                        dadosUsuario.put("msgDepoimento", "novo");
                        usuariosRef.updateChildren(dadosUsuario);

                        //Atualizar resumoInfoProfissional do amigo



                        DatabaseReference firebase1 = ConfiguracaoFirebase.getFirebase();

                        // Each key is a full path from the root, so one updateChildren call writes
                        // all five summary fields together. Example with id "abc123xyz":
                        // "/resumoInfoProfissional/A/B/C1/23/abc123xyz/nomeDepoimentoAmigo1".
                        // These leaf names are fixed, so each new testimonial overwrites the
                        // previous summary for this friend.
                        Map atualizacoes = new HashMap();
                        atualizacoes.put("/resumoInfoProfissional/" + idResumido+ "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId
                                + "/" + "nomeDepoimentoAmigo1", meusDadosParaRecado.getNome());
                        atualizacoes.put("/resumoInfoProfissional/" + idResumido+ "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId
                                + "/" + "caminhoDepoimentoFotoAmigo1", meusDadosParaRecado.getCaminhoFoto());

                        atualizacoes.put("/resumoInfoProfissional/" + idResumido+ "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId
                                + "/" +"idDepoimentoAmigo1", meusDadosParaRecado.getId());
                        atualizacoes.put("/resumoInfoProfissional/" + idResumido+ "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId
                                + "/" +"emailDepoimentoAmigo1", meusDadosParaRecado.getEmail());
                        atualizacoes.put("/resumoInfoProfissional/" + idResumido+ "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId
                                + "/" +"textoDepoimentoAmigo1", textoDepoimento);


                        firebase1.updateChildren(atualizacoes);


                        }



                        // The screen closes right away without waiting for the database writes or
                        // the push request, and the success toast appears after that.
                        finish();
                        Toast.makeText(DepoimentosCriarActivity.this, "Depoimento enviado com sucesso!", Toast.LENGTH_SHORT).show();

                    } else {

                        // Reached when the editor text is empty; the screen stays open so the user
                        // can type.
                        Toast.makeText(DepoimentosCriarActivity.this, "Digite uma mensagem para enviar!", Toast.LENGTH_SHORT).show();

                    }


                } else {
                    // Reached when the friend's id, the key, the user's id or the first id segment
                    // is null.
                    Toast.makeText(DepoimentosCriarActivity.this, "Não foi possível enviar este depoimento, por favor tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                }

            }
        });


        buttonBFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Passing the current typeface keeps whatever font family is already applied and
                // asks for the bold style of it. The marker "esseNegrito" is what the record
                // stores.
                emojiconEditText.setTypeface(emojiconEditText.getTypeface(), Typeface.BOLD);

                eNegrito = "esseNegrito";



            }
        });


        buttonIFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Requests the italic style of the current family. Android sets the style to
                // exactly the value given, so the preview shows italic alone, while eNegrito stays
                // set if bold was picked earlier.
                emojiconEditText.setTypeface(emojiconEditText.getTypeface(), Typeface.ITALIC);
                eItalico = "esseItalido";



            }
        });

        buttonUFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // OR-ing the underline flag keeps the other paint flags, and pressing the button
                // again changes nothing.
                emojiconEditText.setPaintFlags(emojiconEditText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                eSubrinhado = "esseSubrinhado";




            }
        });

        buttonFonteFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Resources resourses = getResources();
                // The dialog items come from the estiloNomeDaFonte string array, and the handler
                // compares each picked label against asset file names.
                final CharSequence[] valuesTipoFonte = resourses.getStringArray(R.array.estiloNomeDaFonte);

                AlertDialog.Builder builder = new AlertDialog.Builder(DepoimentosCriarActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Estilo fonte");



                // A checked index of -1 opens the list with nothing preselected; which is the
                // index into valuesTipoFonte of the tapped item.
                builder.setSingleChoiceItems(valuesTipoFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // The raw label is stored first. If it matches none of the checks below,
                        // it is saved to the record unchanged and the editor's typeface is left
                        // alone.
                        oEstiloDaFonte = String.valueOf(valuesTipoFonte[which]);








                        // Each matching branch loads "<label>.ttf" from assets into the editor and
                        // rewrites the field as "EsseEO" plus the label, such as "aguafina_script"
                        // becoming "EsseEOaguafina_script". The rewritten value matches none of
                        // the later checks, so at most one branch runs per pick.
                        if (oEstiloDaFonte.equals("aguafina_script")) {

                            Typeface fonteEscolhida;
                            String caminho = "aguafina_script.ttf";
                            // createFromAsset replaces the whole typeface, so a bold or italic
                            // style applied earlier is dropped from the preview; the eNegrito and
                            // eItalico markers keep their values.
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);



                            oEstiloDaFonte = "EsseEOaguafina_script";


                        }

                        if (oEstiloDaFonte.equals("bungee_shade")) {

                            Typeface fonteEscolhida;
                            String caminho = "bungee_shade.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);


                            oEstiloDaFonte = "EsseEObungee_shade";


                        }

                        if (oEstiloDaFonte.equals("delius_swash_caps")) {

                            Typeface fonteEscolhida;
                            String caminho = "delius_swash_caps.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);

                            oEstiloDaFonte = "EsseEOdelius_swash_caps";


                        }

                        if (oEstiloDaFonte.equals("eater")) {

                            Typeface fonteEscolhida;
                            String caminho = "eater.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);

                            oEstiloDaFonte = "EsseEOeater";


                        }

                        if (oEstiloDaFonte.equals("fauna_one")) {

                            Typeface fonteEscolhida;
                            String caminho = "fauna_one.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);



                            oEstiloDaFonte = "EsseEOfauna_one";


                        }

                        if (oEstiloDaFonte.equals("finger_paint")) {

                            Typeface fonteEscolhida;
                            String caminho = "finger_paint.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);

                            oEstiloDaFonte = "EsseEOfinger_paint";


                        }

                        if (oEstiloDaFonte.equals("fontdiner_swanky")) {

                            Typeface fonteEscolhida;
                            String caminho = "fontdiner_swanky.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);

                            oEstiloDaFonte = "EsseEOfontdiner_swanky";


                        }

                        if (oEstiloDaFonte.equals("macondo_swash_caps")) {

                            Typeface fonteEscolhida;
                            String caminho = "macondo_swash_caps.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);

                            oEstiloDaFonte = "EsseEOmacondo_swash_caps";


                        }

                        if (oEstiloDaFonte.equals("monoton")) {

                            Typeface fonteEscolhida;
                            String caminho = "monoton.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);

                            oEstiloDaFonte = "EsseEOmonoton";


                        }

                        if (oEstiloDaFonte.equals("mystery_quest")) {

                            Typeface fonteEscolhida;
                            String caminho = "mystery_quest.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);


                            oEstiloDaFonte = "EsseEOmystery_quest";


                        }

                        if (oEstiloDaFonte.equals("press_start_2p")) {

                            Typeface fonteEscolhida;
                            String caminho = "press_start_2p.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);

                            oEstiloDaFonte = "EsseEOpress_start_2p";


                        }

                        if (oEstiloDaFonte.equals("rock_salt")) {

                            Typeface fonteEscolhida;
                            String caminho = "rock_salt.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);

                            oEstiloDaFonte = "EsseEOrock_salt";


                        }

                        if (oEstiloDaFonte.equals("sofia")) {

                            Typeface fonteEscolhida;
                            String caminho = "sofia.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);

                            oEstiloDaFonte = "EsseEOsofia";


                        }

                        if (oEstiloDaFonte.equals("vampiro_one")) {

                            Typeface fonteEscolhida;
                            String caminho = "vampiro_one.ttf";
                            fonteEscolhida = Typeface.createFromAsset(getAssets(), caminho);
                            emojiconEditText.setTypeface(fonteEscolhida);

                            oEstiloDaFonte = "EsseEOvampiro_one";


                        }


                            // The field was assigned before show() was called, so when this
                            // callback runs it holds the dialog now on screen.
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


                Resources resourses = getResources();
                // Labels come from the estiloTamFonte array. Only the values listed below change
                // the preview, but any label is stored as the size string.
                final CharSequence[] tamFonte = resourses.getStringArray(R.array.estiloTamFonte);

                AlertDialog.Builder builder = new AlertDialog.Builder(DepoimentosCriarActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Tamanho fonte");
                builder.setSingleChoiceItems(tamFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // The label string itself becomes the stored size. For example, picking
                        // "18" sets tamFonteDaMsg to "18" and calls setTextSize(18), which Android
                        // reads as scaled pixels.
                        tamFonteDaMsg = String.valueOf(tamFonte[which]);

                        // Checks run in sequence with no else, but the values are distinct, so at
                        // most one setTextSize call happens per pick.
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



                        // Dismisses the size dialog through the field assigned just before show().
                        alertDialogFonte.dismiss();

                    }
                });
                alertDialogFonte = builder.create();
                alertDialogFonte.show();
            }
        });


        buttonCoresFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Resources resourses = getResources();
                // Labels come from the estiloCorFonte array; the stored value is the Portuguese
                // colour name, not the colour value.
                final CharSequence[] valuesCoresFonte = resourses.getStringArray(R.array.estiloCorFonte);

                AlertDialog.Builder builder = new AlertDialog.Builder(DepoimentosCriarActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha uma cor");
                builder.setSingleChoiceItems(valuesCoresFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // The name is stored before matching. Each branch below reassigns the same
                        // name and sets the preview colour, so a label with no branch is still
                        // saved but leaves the editor's colour unchanged.
                        queCorEscolhi = String.valueOf(valuesCoresFonte[which]);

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
                        // With a fully transparent text colour, the typed text is no longer
                        // visible in the editor.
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



                        // Dismisses the colour dialog through the field set before show(), as the
                        // other dialogs do.
                        alertDialogRadioCoresDaFonte.dismiss();

                    }
                });
                alertDialogRadioCoresDaFonte = builder.create();
                alertDialogRadioCoresDaFonte.show();


            }
        });




        imageCameraDempoimento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The photo flow opens only with a connection; otherwise a toast addressed by the
                // user's name explains why.
                if (ConexaoInternet.statusInternet(DepoimentosCriarActivity.this) == true) {

                    // Hands the photo flow to MainFiltroFotosActivity, with "oQueFaco" set to
                    // "salvaComoDepoimento" as its mode.
                    Intent sGaleria = new Intent(DepoimentosCriarActivity.this, MainFiltroFotosActivity.class);
                    sGaleria.putExtra("miguxoDoCoracaoEmail", emailParaPassar);
                    sGaleria.putExtra("miguxoDoCoracaoId", miguxoDoCoracaoId);
                    // The extra is named "euMeuID" but carries the logged-in user's email, not an
                    // id.
                    sGaleria.putExtra("euMeuID", meusDadosParaRecado.getEmail());
                    sGaleria.putExtra("oQueFaco", "salvaComoDepoimento");
                    startActivity(sGaleria);
                    // This screen closes after launching the photo flow, so going back from there
                    // does not return here.
                    finish();

                } else {

                    Toast.makeText(DepoimentosCriarActivity.this, meusDadosParaRecado.getNome() + ", para continuar você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();

                }
            }
        });


        buttonMagicaFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Resources resourses = getResources();
                // Labels come from the qEfeitoColocar array and are turned into the short codes
                // saved in the record.
                final CharSequence[] valuesQAnimacao = resourses.getStringArray(R.array.qEfeitoColocar);

                AlertDialog.Builder builder = new AlertDialog.Builder(DepoimentosCriarActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha uma animação");
                builder.setSingleChoiceItems(valuesQAnimacao, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // Known labels become short codes, such as "Zoom" to "qA-Z" and "Zoom Out"
                        // to "qA-ZO". Any other label is stored as is. The field gets no default
                        // at send time, so it stays null if this dialog was never used.
                        qAnimacaoEscolhida = String.valueOf(valuesQAnimacao[which]);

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





                        // Dismisses the animation dialog through the field assigned before show().
                        alertDialogAnimacao.dismiss();

                    }
                });
                alertDialogAnimacao = builder.create();
                alertDialogAnimacao.show();

            }
        });






    }

    /**
     * Looks up the friend's entry under Tokens by key and sends one FCM message per matching
     * child. The entry is read once, so each call sends the message only once.
     */
    private void sendNotificationDepoimento(final String userid, final String username, final String textoMensagem, final String idComentarioStore) {
        // Tokens are read from the "Tokens" node under the database root, keyed by user id.
        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
        // Filtering by key equal to the friend's id gives at most one child, because keys under a
        // node are unique; with no token stored, the loop below does nothing and no push is sent.
        Query query = tokens.orderByKey().equalTo(userid);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for(DataSnapshot ds: snapshot.getChildren()){
                    Token token = ds.getValue(Token.class);
                    // The payload carries the testimonial key, the app icon, "<sender name>:
                    // <text>" as its body and a fixed title. It also includes the friend's id
                    // twice, the sender's user object, the type "depoimentoMiguxo" and four fixed
                    // strings.
                    Data data = new Data(idComentarioStore, R.mipmap.ic_launcher, username+": "+textoMensagem, "Escreveu um depoimento para você",
                            userid, meusDadosParaRecado, "depoimentoMiguxo", userid,
                            "NomeUsuario", "FotoUsuario", "FotoPostagem", "Descricao");
                    // Each message is addressed to the device token read from this child.
                    Sender sender = new Sender(data, token.getToken());

                    // enqueue runs the HTTP call off the main thread, and the callbacks arrive
                    // later, after this screen may already have finished.
                    apiService.sendStoreNotification(sender)
                            .enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // On HTTP 200 the response's success count is read into a
                                    // local variable; no other outcome changes anything on screen.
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

            // A cancelled or denied read sends nothing and reports nothing.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    public String gerarPushKey(){
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

        // push() on the root only generates a unique, time-ordered child key on the client and
        // writes nothing. The key is also kept in chavRecadoMsg.
        chavRecadoMsg = firebaseRef.push().getKey();

        return chavRecadoMsg;
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow closes this screen without saving anything typed or chosen.
        finish();
        return false;
    }



}
