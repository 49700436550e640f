/*
 * Screen where the logged-in user writes a question to another user and browses the questions
 * stored for that user. onCreate reads the target user from the intent, cuts the first six
 * characters of that user's id into four uppercase path segments, and wires the send button, the
 * formatting buttons and a Firebase listener on
 * perguntasRepostasMeuMiguxo/segment1/segment2/segment3/segment4/userId. The formatting dialogs
 * write only into string fields, and the send handler copies those fields into a new
 * PerguntasRespostas. The listener rebuilds the shared list on every change, updates the counters
 * and writes the total back to the user's node. The segments must be computed before perguntasRef
 * is built, and onDestroy detaches the listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPerguntasRespostasMiguxo;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.PerguntasRespostas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerguntasRespostasActivity extends AppCompatActivity {

    /**
     * The single-choice callbacks dismiss their dialog through these fields, so each field is
     * assigned from builder.create() before show() and is already set when the user taps an item.
     */
    private AlertDialog dialogMiguxoRecados, alertDialogCor, alertDialogFonte, alertDialogRadioCoresDaFonte, alertLongCliqueConversa,
            alertDialogAnimacao, alertDialogRadioEstiloDaFonte, alertDialogRadio;
    /**
     * usuarioSelecionado is the user the questions are addressed to and whose question node is
     * read; meusDados is the logged-in author whose id, name, photo and email go into each new
     * question.
     */
    private  Usuario usuarioSelecionado, meusDados;
    private AdapterPerguntasRespostasMiguxo adapterPerguntas;
    /**
     * The adapter receives this exact instance, and the listener clears and refills it in place so
     * the adapter always sees the current contents without being rebuilt.
     */
    private List<PerguntasRespostas> listaPerguntas = new ArrayList<>();
    private RecyclerView recyPerguntas;
    /**
     * Kept so onDestroy can detach the same listener that recuperarTodasAsPerguntas attached.
     */
    private ValueEventListener valueEventListenerPerguntas;
    private DatabaseReference perguntasRef, firebaseRef;
    private EmojIconActions emojIconActions;
    /**
     * The formatting fields stay null until a dialog sets them, and the send handler fills
     * defaults for all but the animation code; idResumido to idResumido4 are the path segments
     * built from the selected user's id; chavPergunta keeps the last key generated by
     * gerarPushKey.
     */
    private String textoPergunta, oEstiloDaFonte,  tamFonteDaMsg, queCorEscolhi, eNegrito, eItalico, eSubrinhado, chavPergunta,
            qAnimacaoEscolhida, caminhoDaImagem, caminhoDaImagemMensagem, imCameraOuGaleria, idResumido, idResumido2, idResumido3, idResumido4,
            letra0, letra1, letra2, letra3, letra4, letra5, junta, junta2, junta3, junta4;
    /**
     * Send button; its handler builds and saves the question from the edit text and the formatting
     * fields.
     */
    private FloatingActionButton fabBtn_speak;
    private EmojiconEditText emojiconEditText;
    private ImageView emoji_button;
    private ImageButton buttonBFomartacaoConversa;
    private ImageButton buttonIFomartacaoConversa;
    private ImageButton buttonUFomartacaoConversa;
    private ImageButton buttonFonteFomartacaoConversa;
    private ImageButton buttonTamanhoFomartacaoConversa;
    private ImageButton buttonCoresFomartacaoConversa;
    private ImageButton buttonMagicaFomartacaoConversa;
    /**
     * txtMsgPerguntas shows the empty-list hint and txtTotalPeerguntasRespostas the question
     * count; both are set from the listener callback.
     */
    private TextView txtMsgPerguntas, txtTotalPeerguntasRespostas;
    /**
     * lLFormatoTextRM is the formatting bar shown only while text is present;
     * active_pergunfa_miguxo is the root layout the emoji popup attaches to.
     */
    private LinearLayout lLFormatoTextRM, active_pergunfa_miguxo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perguntas_respostas);


        //Configurações iniciais
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        // Read once here and used by both the send handler and the listener's filter, so the
        // logged-in user's data must be available when the screen opens.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        lLFormatoTextRM = findViewById(R.id.lLFormatoTextRM);
        active_pergunfa_miguxo =  findViewById(R.id.active_pergunfa_miguxo);
        lLFormatoTextRM =  findViewById(R.id.lLFormatoTextRM);
        txtMsgPerguntas = findViewById(R.id.txtMsgPerguntas);
        txtTotalPeerguntasRespostas = findViewById(R.id.txtTotalPeerguntasRespostas);
        recyPerguntas = findViewById(R.id.recyPerguntas);

        // Starts hidden because the edit box starts empty; the TextWatcher below shows it as soon
        // as something is typed.
        lLFormatoTextRM.setVisibility(View.GONE);

        //INICIALIZA EMOJI
        emoji_button =  findViewById(R.id.emoji_button);
        emojiconEditText = findViewById(R.id.emojicon_edit_text);
        // The emoji helper is built from the root layout, the edit text and the emoji button, and
        // ShowEmojIcon is called once here so the button works for the whole life of the screen.
        emojIconActions = new EmojIconActions(getApplicationContext(), active_pergunfa_miguxo, emojiconEditText, emoji_button);
        emojIconActions.ShowEmojIcon();
        
//botões de formatação

        buttonBFomartacaoConversa = findViewById(R.id.buttonBFomartacaoConversa);
        buttonIFomartacaoConversa = findViewById(R.id.buttonIFomartacaoConversa);
        buttonUFomartacaoConversa = findViewById(R.id.buttonUFomartacaoConversa);
        buttonFonteFomartacaoConversa = findViewById(R.id.buttonFonteFomartacaoConversa);
        buttonTamanhoFomartacaoConversa = findViewById(R.id.buttonTamanhoFomartacaoConversa);
        buttonCoresFomartacaoConversa = findViewById(R.id.buttonCoresFomartacaoConversa);
        buttonMagicaFomartacaoConversa = findViewById(R.id.buttonMagicaFomartacaoConversa);

        fabBtn_speak = findViewById(R.id.fabBtn_speak);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Faça uma pergunta para mim");
        setSupportActionBar(toolbar);


        // The up arrow is drawn as a close icon; pressing it goes to onSupportNavigateUp, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        //RECUPERA O USUÁRIO SELECIONADO
        Bundle extras = getIntent().getExtras();
        // The rest of onCreate dereferences usuarioSelecionado without a further check, so the
        // launching intent must carry a Usuario under "dadosUsuario".
        if (extras != null) {
            usuarioSelecionado = (Usuario) extras.getSerializable("dadosUsuario");
        }

        //Adiciona evento para caixa de texto ouvir alterações
        emojiconEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                //Verificar se foi foi digitado algo
                if (emojiconEditText.getText().toString().equals("")){
                    lLFormatoTextRM.setVisibility(View.GONE);
                }else {
                    lLFormatoTextRM.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //GERAR O ID RESUMIDO
        if (usuarioSelecionado.getId() != null){
            String minhaChave = usuarioSelecionado.getId();
            //Separa os primeiros caracteres do id para montar o caminho no firebase
            try {
                letra0 = String.valueOf(minhaChave.charAt(0));
                letra1 = String.valueOf(minhaChave.charAt(1));
                letra2 = String.valueOf(minhaChave.charAt(2));
                letra3 = String.valueOf(minhaChave.charAt(3));
                letra4 = String.valueOf(minhaChave.charAt(4));
                letra5 = String.valueOf(minhaChave.charAt(5));
                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();
                junta3 = letra2  + letra3;
                idResumido3 = junta3.toUpperCase();
                junta4 = letra4  + letra5;
                idResumido4 = junta4.toUpperCase();

            }catch (Exception e){
                e.printStackTrace();

            }
        }

        //Evento botão enviar
        fabBtn_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //NÃO DEIXAR INFORMAÇÕES NULAS NO FIREBASE
                if (oEstiloDaFonte == null){
                    oEstiloDaFonte = "";
                }
                if (tamFonteDaMsg == null){
                    tamFonteDaMsg = "14";
                }
                if (queCorEscolhi == null){
                    queCorEscolhi = "Preto";
                }
                if (eNegrito == null){
                    eNegrito = "";
                }
                if (eItalico == null){
                    eItalico = "";
                }
                if (eSubrinhado == null){
                    eSubrinhado = "";
                }


                //RECUPERAR TEMPO ATUAL EM MILLISEGUNDOS
                long tempoMillisegundos = System.currentTimeMillis();
                //HORA E HORA LEGÍVEL
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");// String dada
                String resultdate = dateFormat.format(tempoMillisegundos);//Saída de hora legível

                //CHAMA O MÉTODO RESPONSAVEL POR GERAR A CHAVE NO FIREBASE
                String idPergunta = gerarPushKey();
                textoPergunta = emojiconEditText.getText().toString(); //COLOCA O QUE DIGITOU NA CAIXA DE TEXTO NA VARIAVEL

                // The question is written only when all four path segments and both user ids are
                // present; otherwise the click does nothing at all, with no message.
                if (usuarioSelecionado.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null &&
                idResumido4 != null && meusDados.getId() != null){
                    // Without a connection, a short toast is shown and nothing is written, and the
                    // typed text is kept.
                    if (ConexaoInternet.statusInternet(PerguntasRespostasActivity.this)){
                        //CRIM O OBJETO DE ACORDO COM OS QUE TIVER DIGITADO

                        PerguntasRespostas pergunta = new PerguntasRespostas();
                        pergunta.setIdResumido(idResumido);
                        pergunta.setIdResumido2(idResumido2);
                        pergunta.setIdResumido3(idResumido3);
                        pergunta.setIdResumido4(idResumido4);
                        pergunta.setId(usuarioSelecionado.getId());
                        pergunta.setIdPerguntasRespostas(idPergunta);
                        pergunta.setMeuId(meusDados.getId());
                        pergunta.setNomeUsuario(meusDados.getNome());
                        pergunta.setDataDeCadastroPerguntasRespostas(resultdate);

                        pergunta.setCaminhoFoto(meusDados.getCaminhoFoto());
                        // The text is read again from the edit box here, with the same content as
                        // textoPergunta captured above.
                        pergunta.setPergunta(emojiconEditText.getText().toString());

                        //SALVAR O QUE ELE CONFIGUROU NA CAIXA DE TEXTO
                        pergunta.setQualEstiloFonteDaMsg(oEstiloDaFonte);
                        pergunta.setTamFonteDaMsg(tamFonteDaMsg);
                        pergunta.setQueCorEscolhi(queCorEscolhi);
                        pergunta.seteNegrito(eNegrito);
                        pergunta.seteItalico(eItalico);
                        pergunta.seteSubrinhado(eSubrinhado);
                        // Every new question starts with status "aguardandoR"; the listener below
                        // compares against this same string.
                        pergunta.setStatusPerguntasRespostas("aguardandoR");

                        // Unlike the formatting fields, the animation code gets no default, so it
                        // is stored as null when no animation was ever chosen.
                        pergunta.setqEfeitoAnimado(qAnimacaoEscolhida);
                        pergunta.setEmail(meusDados.getEmail());

                        //Salvo a pergunta
                        pergunta.salvarPerguntasRespostas();

                        //Marca nova pergunta no nó do usuário selecionado
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());
                        Map<String, Object> valoresAtualizar = new HashMap<>();
                        valoresAtualizar.put("msgPergunta", "nova");
                        firebase.updateChildren(valoresAtualizar);

                        Toast.makeText(PerguntasRespostasActivity.this, "Pergunta enviada com sucesso!", Toast.LENGTH_LONG).show();

                        //LIMPA A CAIXA DE TEXTO
                        emojiconEditText.setText("");

                    } else {
                        Toast.makeText(PerguntasRespostasActivity.this, "Digite alguma coisa para enviar!", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });

        //EVENTO BOTÃO NEGRITO
        buttonBFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-applies the current typeface with the bold style. There is no way to turn it
                // off here; eNegrito keeps its marker for the rest of the screen's life.
                emojiconEditText.setTypeface(emojiconEditText.getTypeface(),  Typeface.BOLD);
                eNegrito = "esseNegrito"; //MARCA QUE O CARA ESCOLHEU NEGRITO
            }
        });

        //EVENTO BOTÃO ITALICO
        buttonIFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as bold: the italic style is applied to the current typeface and
                // the marker string is remembered for the send.
                emojiconEditText.setTypeface(emojiconEditText.getTypeface(), Typeface.ITALIC);
                eItalico = "esseItalido";  //MARCA QUE O CARA ESCOLHEU ITALICO
            }
        });

        //EVENTO BOTÃO SUBRINHADO
        buttonUFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ORs the underline flag into the existing paint flags so anti-alias and other
                // flags already set are kept.
                emojiconEditText.setPaintFlags(emojiconEditText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                eSubrinhado = "esseSubrinhado";  //MARCA QUE O CARA ESCOLHEU SUBRINHADO
            }
        });

        //EVENTO BOTÃO FONTE
        buttonFonteFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //creating array for dialog box
                final CharSequence[] valuesTipoFonte = getResources().getStringArray(R.array.estiloNomeDaFonte);

                AlertDialog.Builder builder;

                builder = new AlertDialog.Builder(PerguntasRespostasActivity.this, AlertDialog.THEME_HOLO_LIGHT);

                builder.setTitle("Estilo fonte");

                builder.setSingleChoiceItems(valuesTipoFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        //pegando o valor selecionado e exibido pra caixa de texto logo acima
                        oEstiloDaFonte = String.valueOf(valuesTipoFonte[i]);

                        // Each known name is stored as "EsseEO" plus the name and loads the asset
                        // with the same name plus ".ttf". Example: "sofia" becomes "EsseEOsofia"
                        // and loads sofia.ttf. The ifs are not chained with else, but after
                        // rewriting, the value starts with "EsseEO", so no later branch matches
                        // again.
                        if (oEstiloDaFonte.equals("aguafina_script")){
                            oEstiloDaFonte = "EsseEOaguafina_script";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "aguafina_script.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }
                        if (oEstiloDaFonte.equals("bungee_shade")){
                            oEstiloDaFonte = "EsseEObungee_shade";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "bungee_shade.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }
                        if (oEstiloDaFonte.equals("delius_swash_caps")){
                            oEstiloDaFonte = "EsseEOdelius_swash_caps";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "delius_swash_caps.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }
                        if (oEstiloDaFonte.equals("eater")){
                            oEstiloDaFonte = "EsseEOeater";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "eater.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }
                        if (oEstiloDaFonte.equals("fauna_one")){
                            oEstiloDaFonte = "EsseEOfauna_one";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fauna_one.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }
                        if (oEstiloDaFonte.equals("finger_paint")){
                            oEstiloDaFonte = "EsseEOfinger_paint";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "finger_paint.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }
                        if (oEstiloDaFonte.equals("fontdiner_swanky")){
                            oEstiloDaFonte = "EsseEOfontdiner_swanky";

                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "fontdiner_swanky.ttf");
                            emojiconEditText.setTypeface(typeFace);


                        }
                        if (oEstiloDaFonte.equals("macondo_swash_caps")){
                            oEstiloDaFonte = "EsseEOmacondo_swash_caps";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "macondo_swash_caps.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }
                        if (oEstiloDaFonte.equals("monoton")){
                            oEstiloDaFonte = "EsseEOmonoton";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "monoton.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }
                        if (oEstiloDaFonte.equals("mystery_quest")){
                            oEstiloDaFonte = "EsseEOmystery_quest";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "mystery_quest.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }
                        if (oEstiloDaFonte.equals("press_start_2p")){
                            oEstiloDaFonte = "EsseEOpress_start_2p";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "press_start_2p.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }
                        if (oEstiloDaFonte.equals("rock_salt")){
                            oEstiloDaFonte = "EsseEOrock_salt";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "rock_salt.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }
                        if (oEstiloDaFonte.equals("sofia")){
                            oEstiloDaFonte = "EsseEOsofia";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "sofia.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }
                        if (oEstiloDaFonte.equals("vampiro_one")){
                            oEstiloDaFonte = "EsseEOvampiro_one";
                            Typeface typeFace = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                            emojiconEditText.setTypeface(typeFace);

                        }

                        //close dialog
                        alertDialogRadioEstiloDaFonte.dismiss();

                    }
                });
                // Assigned before show() so the item callback above can reach the dialog through
                // this field.
                alertDialogRadioEstiloDaFonte = builder.create();
                alertDialogRadioEstiloDaFonte.show();
            }
        });

        //EVENTO BOTÃO TAMANHO DA FONTE
        buttonTamanhoFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sizes come from the estiloTamFonte string array and are stored as the chosen
                // string, for example "18".
                final CharSequence[] tamFonte = getResources().getStringArray(R.array.estiloTamFonte);

                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(PerguntasRespostasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Tamanho fonte");

                builder.setSingleChoiceItems(tamFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        //pegando o valor selecionado e exibido pra caixa de texto logo acima
                        tamFonteDaMsg = String.valueOf(tamFonte[i]);


                        //PREENCHE A CAIXA DE TEXTO COM O TAMANHO SELECIONDADO
                        if (tamFonteDaMsg.equals("10")){
                            emojiconEditText.setTextSize(10);
                        }
                        if (tamFonteDaMsg.equals("12")){
                            emojiconEditText.setTextSize(12);
                        }
                        if (tamFonteDaMsg.equals("14")){
                            emojiconEditText.setTextSize(14);

                        }
                        if (tamFonteDaMsg.equals("16")){
                            emojiconEditText.setTextSize(16);

                        }
                        if (tamFonteDaMsg.equals("18")){
                            emojiconEditText.setTextSize(18);
                        }
                        if (tamFonteDaMsg.equals("20")){
                            emojiconEditText.setTextSize(20);
                        }
                        if (tamFonteDaMsg.equals("22")){
                            emojiconEditText.setTextSize(22);
                        }
                        if (tamFonteDaMsg.equals("24")){
                            emojiconEditText.setTextSize(24);
                        }
                        if (tamFonteDaMsg.equals("26")){
                            emojiconEditText.setTextSize(26);
                        }
                        if (tamFonteDaMsg.equals("28")){
                            emojiconEditText.setTextSize(28);
                        }
                        if (tamFonteDaMsg.equals("30")){
                            emojiconEditText.setTextSize(30);
                        }
                        if (tamFonteDaMsg.equals("40")){
                            emojiconEditText.setTextSize(40);
                        }
                        if (tamFonteDaMsg.equals("50")){
                            emojiconEditText.setTextSize(50);
                        }
                        if (tamFonteDaMsg.equals("60")){
                            emojiconEditText.setTextSize(60);
                        }
                        if (tamFonteDaMsg.equals("70")){
                            emojiconEditText.setTextSize(70);
                        }
                        if (tamFonteDaMsg.equals("80")){
                            emojiconEditText.setTextSize(80);
                        }
                        if (tamFonteDaMsg.equals("90")){
                            emojiconEditText.setTextSize(90);
                        }
                        if (tamFonteDaMsg.equals("100")){
                            emojiconEditText.setTextSize(100);
                        }
                        if (tamFonteDaMsg.equals("110")){
                            emojiconEditText.setTextSize(110);
                        }
                        if (tamFonteDaMsg.equals("120")){
                            emojiconEditText.setTextSize(120);
                        }
                        if (tamFonteDaMsg.equals("130")){
                            emojiconEditText.setTextSize(130);
                        }
                        if (tamFonteDaMsg.equals("140")){
                            emojiconEditText.setTextSize(140);
                        }
                        if (tamFonteDaMsg.equals("150")){
                            emojiconEditText.setTextSize(150);
                        }

                        //close dialog
                        alertDialogFonte.dismiss();

                    }
                });
                // The dialog is kept in alertDialogFonte so the item callback can close it after a
                // size is applied.
                alertDialogFonte = builder.create();
                alertDialogFonte.show();
            }
        });

        //EVENTO BOTÃO CORES
        buttonCoresFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //creating array for dialog box
                final CharSequence[] valuesCoresFonte = getResources().getStringArray(R.array.estiloCorFonte);

                AlertDialog.Builder builder;

                builder = new AlertDialog.Builder(PerguntasRespostasActivity.this, AlertDialog.THEME_HOLO_LIGHT);

                builder.setTitle("Escolha uma cor");

                builder.setSingleChoiceItems(valuesCoresFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        //pegando o valor selecionado e exibido pra caixa de texto logo acima
                        queCorEscolhi = String.valueOf(valuesCoresFonte[i]);

                        //CONFORME A COR ESCOLHIDA, PINTA O TEXTO DA CAIXA DE TEXTO MOSTRADA NA TELA
                        if (queCorEscolhi.equals("Amarelo")){
                            queCorEscolhi = "Amarelo";
                            emojiconEditText.setTextColor(Color.YELLOW ); //AMARELO

                        }if (queCorEscolhi.equals("Azul")){
                            queCorEscolhi = "Azul";
                            emojiconEditText.setTextColor(Color.BLUE ); //AZUL

                        }if (queCorEscolhi.equals("Branco")){
                            queCorEscolhi = "Branco";
                            emojiconEditText.setTextColor(Color.WHITE ); //BRANCO
                        }
                        if (queCorEscolhi.equals("Cinza")){
                            queCorEscolhi = "Cinza";
                            emojiconEditText.setTextColor(Color.GRAY ); //CINZA
                        }
                        if (queCorEscolhi.equals("Dourado")){
                            queCorEscolhi = "Dourado";
                            emojiconEditText.setTextColor(Color.parseColor("#EEC75E") ); //DOURADO
                        }
                        if (queCorEscolhi.equals("Laranja")){
                            queCorEscolhi = "Laranja";
                            emojiconEditText.setTextColor(Color.parseColor("#FFC107") ); //LARANJA
                        }
                        if (queCorEscolhi.equals("Marrom")){
                            queCorEscolhi = "Marrom";
                            emojiconEditText.setTextColor(Color.parseColor("#A3841E") ); //MARROM
                        }
                        if (queCorEscolhi.equals("Preto")){
                            queCorEscolhi = "Preto";
                            emojiconEditText.setTextColor(Color.parseColor("#030303") ); //PRETO
                        }
                        if (queCorEscolhi.equals("Rosa")){
                            queCorEscolhi = "Rosa";
                            emojiconEditText.setTextColor(Color.parseColor("#FA2FF3") ); //ROSA
                        }
                        // "Transparente" makes the typed text invisible in the edit box, while the
                        // label is still saved like any other colour.
                        if (queCorEscolhi.equals("Transparente")){
                            queCorEscolhi = "Transparente";
                            emojiconEditText.setTextColor(Color.TRANSPARENT ); //TRANSPARENTE
                        }
                        if (queCorEscolhi.equals("Verde")){
                            queCorEscolhi = "Verde";
                            emojiconEditText.setTextColor(Color.parseColor("#4ECA56") ); //VERDE
                        }
                        if (queCorEscolhi.equals("Vermelho")){
                            queCorEscolhi = "Vermelho";
                            emojiconEditText.setTextColor(Color.parseColor("#D65306") ); //VERMELHO
                        }
                        //close dialog
                        alertDialogRadioCoresDaFonte.dismiss();

                    }
                });
                // Created and stored before show() so the item callback can dismiss it through
                // alertDialogRadioCoresDaFonte.
                alertDialogRadioCoresDaFonte = builder.create();
                alertDialogRadioCoresDaFonte.show();


            }
        });

        //EVENTO BOTÃO MÁGICA (ANIMAÇÃO)
        buttonMagicaFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Animation labels come from the qEfeitoColocar array and are turned into short
                // codes before being saved.
                final CharSequence[] valuesQAnimacao = getResources().getStringArray(R.array.qEfeitoColocar);

                AlertDialog.Builder builder;

                builder = new AlertDialog.Builder(PerguntasRespostasActivity.this, AlertDialog.THEME_HOLO_LIGHT);

                builder.setTitle("Escolha uma animação");

                builder.setSingleChoiceItems(valuesQAnimacao, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        //pegando o valor selecionado e exibido na caixa de dialogo
                        qAnimacaoEscolhida = String.valueOf(valuesQAnimacao[i]);

                        // Labels map to codes, for example "Zoom Out" to "qA-ZO". Matching uses
                        // equals, so "Zoom Out" does not hit the "Zoom" branch, and a label not
                        // listed is saved unchanged.
                        if (qAnimacaoEscolhida.equals("Girar para cima")){
                            qAnimacaoEscolhida = "qA-GPC";
                        }
                        if (qAnimacaoEscolhida.equals("Girar para cima sem parar")){
                            qAnimacaoEscolhida = "qA-GPCSP";
                        }
                        if (qAnimacaoEscolhida.equals("Girar anti horário para cima sem parar")){
                            qAnimacaoEscolhida = "qA-GAHPCSP";
                        }
                        if (qAnimacaoEscolhida.equals("Together")){
                            qAnimacaoEscolhida = "qA-T";
                        }
                        if (qAnimacaoEscolhida.equals("Translate")){
                            qAnimacaoEscolhida = "qA-TR";
                        }
                        if (qAnimacaoEscolhida.equals("Zoom")){
                            qAnimacaoEscolhida = "qA-Z";
                        }
                        if (qAnimacaoEscolhida.equals("Zoom Out")){
                            qAnimacaoEscolhida = "qA-ZO";
                        }

                        //close dialog
                        alertDialogAnimacao.dismiss();

                    }
                });
                // Kept in alertDialogAnimacao so the callback can close the dialog after the code
                // is recorded.
                alertDialogAnimacao = builder.create();
                alertDialogAnimacao.show();
            }
        });

        //REFERÊNCIA DAS PERGUNTAS DO USUÁRIO SELECIONADO
        perguntasRef = ConfiguracaoFirebase.getFirebase()
                .child("perguntasRepostasMeuMiguxo")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(usuarioSelecionado.getId());

        //Configura o RECyclerView
        recyPerguntas.setLayoutManager(new LinearLayoutManager(this));
        // The list is shown top to bottom; setHasFixedSize tells the RecyclerView that content
        // changes will not resize it.
        recyPerguntas.setHasFixedSize(true);
        // The adapter is handed listaPerguntas itself, so the notifyDataSetChanged call in the
        // listener is enough to refresh it.
        adapterPerguntas = new AdapterPerguntasRespostasMiguxo(listaPerguntas, this);
        recyPerguntas.setAdapter(adapterPerguntas);

        //Recuperar todas as perguntas
        recuperarTodasAsPerguntas();

        }

    /**
     * Attaches the single listener that keeps the on-screen list, the counters and the stored
     * total in step with the question node.
     */
    private void recuperarTodasAsPerguntas(){
        listaPerguntas.clear();


        // addValueEventListener delivers the whole node again on every change. The list is cleared
        // at the start of each callback so entries are not duplicated, and the listener is kept in
        // valueEventListenerPerguntas.
        valueEventListenerPerguntas = perguntasRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared on each callback because every delivery carries the whole node, not just
                // the change.
                listaPerguntas.clear();

                try {

                    for (DataSnapshot dados : dataSnapshot.getChildren()){
                        try {

                            // A child whose mapping or id comparison throws, for example when
                            // getId or getMeuId is null, is skipped by the inner catch. All three
                            // branches below add the entry, so every other child is listed.
                            PerguntasRespostas p = dados.getValue(PerguntasRespostas.class);

                            if (p.getStatusPerguntasRespostas() != null) {
                                if (p.getStatusPerguntasRespostas().equals("aguardandoR") && p.getId().equals(usuarioSelecionado.getId()) || p.getMeuId().equals(meusDados.getId())) {

                                    listaPerguntas.add(dados.getValue(PerguntasRespostas.class));

                                } else {
                                    listaPerguntas.add(dados.getValue(PerguntasRespostas.class));

                                }
                            } else {
                                listaPerguntas.add(dados.getValue(PerguntasRespostas.class));
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Children arrive in key order, and push keys grow with creation time, so
                // reversing puts the newest question at the top.
                Collections.reverse(listaPerguntas);
                adapterPerguntas.notifyDataSetChanged(); //ATUALIZAR O ADAPTER RECYCLERVIEW

                //RECUPERAR COLOCAR O TOTAL DE PERGINTAS RESPOSTAS
                int total = listaPerguntas.size();
                // Example: three stored questions show "Perguntas (3)" and hide the empty-list
                // message.
                txtTotalPeerguntasRespostas.setText("Perguntas (" + total + ")");

                if ( total > 0){

                    txtMsgPerguntas.setVisibility(View.GONE);

                }else {

                    // The hint appears only when the node is empty or nothing in it could be read,
                    // and it repeats the selected user's name twice.
                    txtMsgPerguntas.setVisibility(View.VISIBLE);
                    txtMsgPerguntas.setText("Não há nenhuma pergunta para "+ usuarioSelecionado.getNome() + ", quer saber alguma coisa sobre " + usuarioSelecionado.getNome() + "? Faça sua pergunta!");
                }
                // The count is written as a string under usuarios/targetId/perguntas on every
                // callback, including "0" for an empty node, and only while online.
                String quantidaduPerguntas = String.valueOf(total);

                //SALVAR O TOTAL DE PERGUNTAS NO USUÁRIO SELECIONADO
                if (usuarioSelecionado.getId() != null) {
                    if (ConexaoInternet.statusInternet(PerguntasRespostasActivity.this)) {

                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId());
                        Map<String, Object> valoresAtualizar = new HashMap<>();
                        valoresAtualizar.put("perguntas", quantidaduPerguntas);
                        firebase.updateChildren(valoresAtualizar);

                    }


                }
            }

            // Read errors are ignored, so the list and counters keep whatever the last successful
            // callback showed.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    //GERAR CHAVE PRIMARIA DA PERGUNTA
    public String gerarPushKey(){
        // push() on the root only generates a new unique key on the client; it writes nothing.
        // Each send calls this, so every question gets its own key, and the key is also left in
        // chavPergunta.
        chavPergunta = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavPergunta;
    }

    /**
     * Closes the screen from the toolbar's close icon; finish() is what leaves the activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both checks cover an activity torn down before the listener was attached; removing it
        // stops callbacks from touching this screen's views after destruction.
        if (perguntasRef != null && valueEventListenerPerguntas != null) {
            perguntasRef.removeEventListener(valueEventListenerPerguntas);
        }
    }
}
