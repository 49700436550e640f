/*
 * Shows one user's diary entries for a single day and, when the form is used, saves a new entry
 * for that day to Firebase. onCreate reads the day, month, year, the diary owner and the viewer's
 * relation from the intent extras. It then builds a database path from the date and a short code
 * cut from the owner's id, and keeps the list of visible entries in sync with that path through a
 * live listener. The send button checks the form and writes a DiarioMiguxo record. Depending on
 * the public and privacy choices, it can also write a public message or a follower post that uses
 * the follower snapshot loaded while a loading dialog blocks the screen. Formatting buttons store
 * the chosen bold, italic, underline, font, size, colour and animation as strings that go into the
 * saved records.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterDiarioDoAmigo;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DiarioMiguxo;
import com.alrato.santos.clevison.alrato.model.Inicio_Postagem;
import com.alrato.santos.clevison.alrato.model.Usuario;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The whole screen lives in onCreate and its listeners. The only lasting state is the fields
 * below, which the click handlers, the Firebase callbacks and onDestroy share.
 */
public class AgendaPedidosDoDiaActivity extends AppCompatActivity {

    /**
     * Holds the account signed in on this device. recuperar_Dados_da_Postagem replaces it with the
     * copy read from "usuarios", and the list callback compares its id with each entry's id.
     */
    private Usuario usuarioLogado;
    /**
     * privacidade is one of "Privado", "Amigos" or "Publico" and starts as "Privado". manha_tarde
     * is "AM" or "PM" and starts as "AM". The radio handlers below keep both in step with the
     * checked buttons.
     */
    private String privacidade, manha_tarde;
    private TextView txtMarcarDataEspecial, txtTituloLembranca, imageCameraRecadosDoMeuMiguxo;
    private RadioButton rBPrivado, rBAmigos, rBPublico, rbManha, rbTarde, radioButtonPublicaSim, radioButtonPublicaNao;
    private ScrollView scrollLembranca;
    private TextInputEditText editLugarLembranca, editHoraLembranca, editMinutoLembranca, editPessoasLembranca;
    private LinearLayout llSalvarLembranca, lLopcaoRapidinhaPublica;

    private AlertDialog alertDialogRadio, alertDialogCor, alertDialogRadioCoresDaFonte, alertDialogRadioEstiloDaFonte, alertDialogFonte, alertDialogAnimacao;

    private LinearLayout lLRecadosMiguxoCaixaEscreverRecado, lLFormatoTextRM, active_agenda_miguxo;
    private TextView txtSemPostagem, txtNovaLembranca;
    private ImageView emoji_button;
    private EmojiconEditText emojiconEditText;
    private EmojIconActions emojIconActions;
    /**
     * souAmigoRef and usuariosRef point at the "fans" and "usuarios" nodes. firebaseRefPostagens
     * is the day's diary node that the live listener watches.
     */
    private DatabaseReference souAmigoRef, firebaseRef, usuariosRef, usuarioLogadoRef, firebaseRefPostagens;
    private Button buttonEnviarRecadoMiguxo;
    private AdapterDiarioDoAmigo adapterMensagemParaFa;
    /**
     * Kept so onDestroy can detach the same listener it attached to firebaseRefPostagens.
     */
    private ValueEventListener valueEventListenerFans;
    /**
     * Backing list of the RecyclerView adapter. The live listener clears and refills it on every
     * change.
     */
    private List<DiarioMiguxo> listaMensagem = new ArrayList<>();
    private AlertDialog alertLongCliqueConversa, dialogMiguxoRecados;
    /**
     * The non-cancelable loading dialog. abrirDialogCarregamento creates it, and the user-data
     * callbacks and a successful follower post cancel it.
     */
    private android.support.v7.app.AlertDialog dialog;
    /**
     * The formatting strings stay null until the user picks an option. The send handler turns
     * nulls into defaults before saving. chavRecadoMsg keeps the last key made by gerarPushKey.
     */
    private String textoRecado, eNegrito, eItalico, eSubrinhado, queCorEscolhi, chavRecadoMsg;
    private String nomeMeuMiguxo, souAmigo, tamFonteDaMsg, qAnimacaoEscolhida;
    private String caminhoDaImagemMensagem, recadoMeuParaMiguxo, imCameraOuGaleria, Fotos, videos, depoimentos, postagens, junta4, junta3, junta2, junta, acompanhando, acompanhado;
    /**
     * oQueE and oQueSou come from the intent extras. oQueE equal to "souAmigo" turns the screen
     * read-only. oQueSou equal to "amigo" lets the list show another user's "Amigos" entries.
     */
    private String quemEstavaJunto, lugar, hora, min, oQueE, oQueSou, miguxoDoCoracaoId, miguxoDoCoracaoFoto, miguxoDoCoracaoEmail, caminhoDaImagem, recsMeus, oEstiloDaFonte, idMsgSelecionadaMiguxo, euMeuID;
    private ImageButton buttonIFomartacaoConversa, buttonUFomartacaoConversa, buttonBFomartacaoConversa, buttonTamanhoFomartacaoConversa, buttonCoresFomartacaoConversa, buttonMagicaFomartacaoConversa, buttonFonteFomartacaoConversa;
    /**
     * "Sim" or "Não". It decides whether a save also writes a public message under "msgPublicas".
     * It starts as "Não".
     */
    private String postagemPublicaSN;
    /**
     * Snapshot of "fansQueRecebemPostagens/<user id>", filled when the second single read in
     * recuperar_Dados_da_Postagem finishes. It stays null if either read is cancelled.
     */
    private DataSnapshot seguidoresSnapshot;
    /**
     * dia, mes and ano are the strings passed in the extras. The four idResumido values are
     * upper-cased slices of the owner's first six id characters. They form the middle of the diary
     * path and are copied into every record saved here.
     */
    private String dia, mes, ano, idResumido, idResumido2, idResumido3, idResumido4, letra0, letra1, letra2, letra3, letra4, letra5;
    /**
     * The diary owner passed as the "usuarioLogado" extra. The title, the id slices, the database
     * path and every saved record read from it, so the extra is needed for onCreate to finish.
     */
    private Usuario meusDadosParaRecado;
    private RecyclerView recyDiarioMeuMiguxo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda_pedidos_do_dia);

        //instanciar tudo
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        souAmigoRef = firebaseRef.child("fans");
        usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios");
        // Read once here, then replaced later by the server copy in recuperar_Dados_da_Postagem.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        txtMarcarDataEspecial = findViewById(R.id.txtMarcarDataEspecial);
        txtTituloLembranca = findViewById(R.id.txtTituloLembranca);
        rBPrivado = findViewById(R.id.rBPrivado);
        rBAmigos = findViewById(R.id.rBAmigos);
        rBPublico = findViewById(R.id.rBPublico);
        rbManha = findViewById(R.id.rbManha);
        rbTarde = findViewById(R.id.rbTarde);
        scrollLembranca = findViewById(R.id.scrollLembranca);
        editLugarLembranca = findViewById(R.id.editLugarLembranca);
        editHoraLembranca = findViewById(R.id.editHoraLembranca);
        editMinutoLembranca = findViewById(R.id.editMinutoLembranca);
        editPessoasLembranca = findViewById(R.id.editPessoasLembranca);
        llSalvarLembranca = findViewById(R.id.llSalvarLembranca);
        lLopcaoRapidinhaPublica = findViewById(R.id.lLopcaoRapidinhaPublica);

        // The quick-public panel and the "mark special date" link start hidden. The link is shown
        // again only by the list callback, and only when the owner is viewing a non-empty day.
        lLopcaoRapidinhaPublica.setVisibility(View.GONE);
        txtMarcarDataEspecial.setVisibility(View.GONE);
        radioButtonPublicaSim = findViewById(R.id.radioButtonPublicaSim);
        radioButtonPublicaNao = findViewById(R.id.radioButtonPublicaNao);
        // The public-post choice starts on "Não", which matches the initial value of
        // postagemPublicaSN set further down.
        radioButtonPublicaSim.setChecked(false);
        radioButtonPublicaNao.setChecked(true);


        // The entry form stays hidden until txtNovaLembranca is tapped, so the screen opens on the
        // list.
        scrollLembranca.setVisibility(View.GONE);

        //configurações toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Diário");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        //Recuperar dados
        Bundle bundle = getIntent().getExtras();
        // Without extras, the date strings and meusDadosParaRecado stay null.
        if (bundle != null) {
            oQueE = bundle.getString("oQueE");
            oQueSou = bundle.getString("oQueSou");

            dia = bundle.getString("dia");
            mes = bundle.getString("mes");
            ano = bundle.getString("ano");

            // Builds the question title with the date as dia/mes/ano, for example 7, 3 and 2020
            // give "7/3/2020".
            txtTituloLembranca.setText("Que recordações gostaria de deixar registrado neste dia " + dia + "/" + mes + "/" + ano + "?");

            // The owner object comes in as a Serializable extra under the key "usuarioLogado".
            meusDadosParaRecado = (Usuario) bundle.getSerializable("usuarioLogado");
        }

        // Set explicitly so the send handler sees "Não" even when neither public radio button is
        // ever tapped.
        postagemPublicaSN = "Não";
        // The two public radio buttons are not in a group that unchecks the other one. Each
        // handler therefore sets both buttons by hand and records the choice in postagemPublicaSN.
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

        buttonEnviarRecadoMiguxo = findViewById(R.id.buttonEnviarRecadoMiguxo);
        lLRecadosMiguxoCaixaEscreverRecado = findViewById(R.id.lLRecadosMiguxoCaixaEscreverRecado);
        recyDiarioMeuMiguxo = findViewById(R.id.recyDiarioMeuMiguxo);
        txtSemPostagem = findViewById(R.id.txtSemPostagem);
        txtNovaLembranca = findViewById(R.id.txtNovaLembranca);

        active_agenda_miguxo = findViewById(R.id.active_agenda_miguxo);

        //MENU FLUTUANTE
        lLFormatoTextRM = findViewById(R.id.lLFormatoTextRM);
        lLFormatoTextRM.setVisibility(View.GONE);

        emoji_button = findViewById(R.id.emoji_button);
        emojiconEditText = findViewById(R.id.emojicon_edit_text);
        emojIconActions = new EmojIconActions(getApplicationContext(), active_agenda_miguxo, emojiconEditText, emoji_button);
        emojIconActions.ShowEmojIcon();

        buttonBFomartacaoConversa = findViewById(R.id.buttonBFomartacaoConversa);
        buttonIFomartacaoConversa = findViewById(R.id.buttonIFomartacaoConversa);
        buttonUFomartacaoConversa = findViewById(R.id.buttonUFomartacaoConversa);
        buttonFonteFomartacaoConversa = findViewById(R.id.buttonFonteFomartacaoConversa);
        buttonTamanhoFomartacaoConversa = findViewById(R.id.buttonTamanhoFomartacaoConversa);
        buttonCoresFomartacaoConversa = findViewById(R.id.buttonCoresFomartacaoConversa);
        buttonMagicaFomartacaoConversa = findViewById(R.id.buttonMagicaFomartacaoConversa);
        imageCameraRecadosDoMeuMiguxo = findViewById(R.id.imageCameraRecadosDoMeuMiguxo);

        // Read-only view of someone else's diary: the save area is hidden and the title names the
        // owner. This needs meusDadosParaRecado from the extras, because getNome is called on it.
        if (oQueE != null) {
            if (oQueE.equals("souAmigo")) {
                llSalvarLembranca.setVisibility(View.GONE);
                txtMarcarDataEspecial.setVisibility(View.GONE);
                txtTituloLembranca.setText("Veja o que " + meusDadosParaRecado.getNome() + " registrou como recordação neste dia " + dia + "/" + mes + "/" + ano);
            }
        }

        // Opening the form hides both the list and the empty-state text. A successful save
        // reverses this, and the form is not reopened on its own.
        txtNovaLembranca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollLembranca.setVisibility(View.VISIBLE);
                recyDiarioMeuMiguxo.setVisibility(View.GONE);
                txtSemPostagem.setVisibility(View.GONE);
            }
        });

        // Default privacy and period, set after the layout is bound so the checked buttons match
        // privacidade and manha_tarde.
        rBPrivado.setChecked(true);
        rBPublico.setChecked(false);
        rBAmigos.setChecked(false);
        rbManha.setChecked(true);
        rbTarde.setChecked(false);
        manha_tarde = "AM";
        privacidade = "Privado";

        // Starts the photo filter screen with the mode "postarFotoDiario" and this day's date
        // parts, so any photo saved there can be tied to the same day.
        imageCameraRecadosDoMeuMiguxo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(AgendaPedidosDoDiaActivity.this, MainFiltroFotosActivity.class);
                i.putExtra("oQueFaco", "postarFotoDiario");

                i.putExtra("dia", dia);
                i.putExtra("mes", mes);
                i.putExtra("ano", ano);

                startActivity(i);

            }
        });

        // The three privacy buttons each check themselves, uncheck the other two and write the
        // matching word to privacidade. That word is stored with the entry and controls who sees
        // it in the list callback.
        rBPrivado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rBPrivado.setChecked(true);
                rBAmigos.setChecked(false);
                rBPublico.setChecked(false);
                privacidade = "Privado";
            }
        });
        rBPublico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rBPrivado.setChecked(false);
                rBAmigos.setChecked(false);
                rBPublico.setChecked(true);
                privacidade = "Publico";
            }
        });
        rBAmigos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rBPrivado.setChecked(false);
                rBAmigos.setChecked(true);
                rBPublico.setChecked(false);
                privacidade = "Amigos";
            }
        });

        // Morning and afternoon buttons handled the same way as privacy. The stored value is "AM"
        // or "PM", saved beside the typed hour and minute.
        rbManha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbManha.setChecked(true);
                rbTarde.setChecked(false);
                manha_tarde = "AM";
            }
        });
        rbTarde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbManha.setChecked(false);
                rbTarde.setChecked(true);
                manha_tarde = "PM";
            }
        });

        emojiconEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The formatting bar is shown only while the text box has at least one character,
                // and it hides again when the text is cleared.
                if (emojiconEditText.getText().toString().equals("")) {
                    lLFormatoTextRM.setVisibility(View.GONE);
                } else {
                    lLFormatoTextRM.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Cuts the owner's id into four upper-cased slices. For example, an id starting "abcdef"
        // gives "A", "B", "CD" and "EF".
        if (meusDadosParaRecado.getId() != null) {
            String concatenar1 = meusDadosParaRecado.getId();
            try {
                // An id shorter than six characters makes one of these charAt calls throw. The
                // catch then leaves all four idResumido fields null, because they are assigned
                // only after every character has been read.
                letra0 = String.valueOf(concatenar1.charAt(0));
                letra1 = String.valueOf(concatenar1.charAt(1));
                letra2 = String.valueOf(concatenar1.charAt(2));
                letra3 = String.valueOf(concatenar1.charAt(3));
                letra4 = String.valueOf(concatenar1.charAt(4));
                letra5 = String.valueOf(concatenar1.charAt(5));

                // Only the slices are upper-cased, not the stored id. That way, ids that differ
                // only in letter case map to the same path segments.
                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();
                idResumido3 = letra2 + letra3;
                idResumido3 = idResumido3.toUpperCase();
                idResumido4 = letra4 + letra5;
                idResumido4 = idResumido4.toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Save flow: fill formatting defaults, stamp the time and make a key, check the required
        // fields one at a time, check the connection, write the diary record, then maybe a public
        // message or follower post, and finally reset the form.
        buttonEnviarRecadoMiguxo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Defaults for options the user never touched. The size becomes "14" and the
                // colour "Preto"; the style flags become empty strings. qAnimacaoEscolhida has no
                // default and may be saved as null.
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

                //gerar data
                long data = System.currentTimeMillis();
                // Day-month-year followed by 24-hour time, formatted in the device's default time
                // zone.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String dataSalvar = sdf.format(data);

                //criar chave
                String chaveDiario = gerarPushKey();

                // Form values are read as raw text with no trimming, so a field holding only
                // spaces passes the isEmpty checks below.
                textoRecado = emojiconEditText.getText().toString();
                lugar = editLugarLembranca.getText().toString();
                hora = editHoraLembranca.getText().toString();
                min = editMinutoLembranca.getText().toString();
                quemEstavaJunto = editPessoasLembranca.getText().toString();

                // The checks run in the order place, hour, minute, companions, text. Only the
                // first empty field gets a toast, and nothing is written until all of them pass.
                // The hour and minute are not checked for range or for being numbers.
                if (!lugar.isEmpty()) {
                    if (!hora.isEmpty()) {
                        if (!min.isEmpty()) {
                            if (!quemEstavaJunto.isEmpty()) {
                                if (!textoRecado.isEmpty()) {
                                    // Also needs the id slices and the date. If any of them is
                                    // null, for example after a short id, the user only sees a
                                    // generic "try again later" toast.
                                    if (meusDadosParaRecado.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null && dia != null && mes != null && ano != null) {

                                        // The whole write is skipped while offline, and the form
                                        // keeps its contents so the user can retry.
                                        if (ConexaoInternet.statusInternet(AgendaPedidosDoDiaActivity.this)) {

                                            //Salvar minha lembrança
                                            DiarioMiguxo diarioMiguxo = new DiarioMiguxo();

                                            diarioMiguxo.setAno(ano);
                                            diarioMiguxo.setMes(mes);
                                            diarioMiguxo.setDia(dia);
                                            diarioMiguxo.setIdResumido(idResumido);
                                            diarioMiguxo.setIdResumido2(idResumido2);
                                            diarioMiguxo.setIdResumido3(idResumido3);
                                            diarioMiguxo.setIdResumido4(idResumido4);
                                            diarioMiguxo.setId(meusDadosParaRecado.getId());
                                            diarioMiguxo.setIdDiario(chaveDiario);
                                            diarioMiguxo.setData(dataSalvar);
                                            diarioMiguxo.setNomeUsuario(meusDadosParaRecado.getNome());
                                            diarioMiguxo.setFotoUsuario(meusDadosParaRecado.getCaminhoFoto());
                                            diarioMiguxo.setDescricao(emojiconEditText.getText().toString());
                                            diarioMiguxo.setQualEstiloFonteDaMsg(oEstiloDaFonte);
                                            diarioMiguxo.setTamFonteDaMsg(tamFonteDaMsg);
                                            diarioMiguxo.setQueCorEscolhi(queCorEscolhi);
                                            diarioMiguxo.seteNegrito(eNegrito);
                                            diarioMiguxo.seteItalico(eItalico);
                                            diarioMiguxo.seteSubrinhado(eSubrinhado);
                                            diarioMiguxo.setqEfeitoAnimado(qAnimacaoEscolhida);
                                            diarioMiguxo.setEmail(meusDadosParaRecado.getEmail());
                                            diarioMiguxo.setLugar(lugar);
                                            diarioMiguxo.setHora(hora);
                                            diarioMiguxo.setMin(min);
                                            diarioMiguxo.setManha_tarde(manha_tarde);
                                            diarioMiguxo.setQuemEstavaJunto(quemEstavaJunto);
                                            diarioMiguxo.setPrivacidade(privacidade);
                                            // The diary record is written before either optional
                                            // post below, whatever postagemPublicaSN holds.
                                            diarioMiguxo.salvarDiarioMeuMiguxo();

                                            if (postagemPublicaSN != null) {

                                                // "Sim" writes a public message and skips the
                                                // follower post. With "Não", a follower post is
                                                // written only when privacy is "Publico" or
                                                // "Amigos", so "Privado" entries produce no extra
                                                // record.
                                                if (postagemPublicaSN.equals("Sim")) {
                                                    // 172800000 ms is 48 hours, so "timeend" is the
                                                    // device time plus two days. "timestart" is filled
                                                    // in by the server.
                                                    long endTime = System.currentTimeMillis() + 172800000;

                                                    //salvar como mensagem pública
                                                    final DatabaseReference firebaseTodosRef = (ConfiguracaoFirebase.getFirebase()).child("msgPublicas").child(chaveDiario);

                                                    // The diary fields are packed into the generic post
                                                    // slots. idMarcado1 to idMarcado6 hold the text and
                                                    // formatting, emailMarcado1 to emailMarcado6 hold
                                                    // underline, animation, email, place, hour and
                                                    // minute, and caminhoFotoMarcado1 to
                                                    // caminhoFotoMarcado3 hold period, companions and
                                                    // privacy. The date goes in nomeMarcado1 to
                                                    // nomeMarcado3.
                                                    HashMap<String, Object> objeto = new HashMap<>();
                                                    objeto.put("fotoPostagem", "");
                                                    objeto.put("descricao", "Postou uma nova recordação no Diário");
                                                    objeto.put("id", meusDadosParaRecado.getId());
                                                    objeto.put("idPostagem", chaveDiario);
                                                    objeto.put("nomeUsuario", meusDadosParaRecado.getNome());
                                                    objeto.put("fotoUsuario", meusDadosParaRecado.getCaminhoFoto());
                                                    objeto.put("data", dataSalvar);
                                                    objeto.put("dataComplets", dataSalvar);
                                                    objeto.put("oQueEessaPostagem", "msgDiario");
                                                    objeto.put("idMarcado1", emojiconEditText.getText().toString());
                                                    objeto.put("idMarcado2", oEstiloDaFonte);
                                                    objeto.put("idMarcado3", tamFonteDaMsg);
                                                    objeto.put("idMarcado4", queCorEscolhi);
                                                    objeto.put("idMarcado5", eNegrito);
                                                    objeto.put("idMarcado6", eItalico);
                                                    objeto.put("emailMarcado1", eSubrinhado);
                                                    objeto.put("emailMarcado2", qAnimacaoEscolhida);
                                                    objeto.put("emailMarcado3", meusDadosParaRecado.getEmail());
                                                    objeto.put("emailMarcado4", lugar);
                                                    objeto.put("emailMarcado5", hora);
                                                    objeto.put("emailMarcado6", min);
                                                    objeto.put("caminhoFotoMarcado1", manha_tarde);
                                                    objeto.put("caminhoFotoMarcado2", quemEstavaJunto);
                                                    objeto.put("caminhoFotoMarcado3", privacidade);
                                                    objeto.put("idResumido", idResumido);
                                                    objeto.put("idResumido2", idResumido2);
                                                    objeto.put("idResumido3", idResumido3);
                                                    objeto.put("idResumido4", idResumido4);
                                                    objeto.put("nomeMarcado1", dia);
                                                    objeto.put("nomeMarcado2", mes);
                                                    objeto.put("nomeMarcado3", ano);
                                                    objeto.put("nomeMarcado4", idResumido4);
                                                    objeto.put("nomeMarcado5", idResumido4);
                                                    objeto.put("excluido", "sim");
                                                    objeto.put("tamFonteDaMsg", "20");
                                                    objeto.put("queCorEscolhi", "Preto");
                                                    // ServerValue.TIMESTAMP is replaced by the database
                                                    // server's clock when written, while timeend was
                                                    // computed from the device clock.
                                                    objeto.put("timestart", ServerValue.TIMESTAMP);
                                                    objeto.put("timeend", endTime);
                                                    // updateChildren merges these keys into the node
                                                    // without replacing other children. The success
                                                    // toast appears at once, without waiting for the
                                                    // write to finish.
                                                    firebaseTodosRef.updateChildren(objeto);
                                                    Toast.makeText(AgendaPedidosDoDiaActivity.this, "Lembrança salva com sucesso!", Toast.LENGTH_LONG).show();

                                                } else if (privacidade.equals("Publico") || privacidade.equals("Amigos")) {
                                                    //Salvar publicação para os seguidores
                                                    Inicio_Postagem postagem = new Inicio_Postagem();
                                                    // The follower post uses the same slot layout as the
                                                    // public message, except that the formatting slots
                                                    // are left empty. It is marked as not public, and
                                                    // its size and colour are fixed.
                                                    postagem.setFotoPostagem("");
                                                    postagem.setDescricao("Postou uma nova recordação no Diário");
                                                    postagem.setoQueEessaPostagem("msgDiario");
                                                    postagem.setPostagemPublica("Não");
                                                    postagem.setTamFonteDaMsg("20");
                                                    postagem.setQueCorEscolhi("Preto");
                                                    postagem.setExcluido("sim");
                                                    postagem.setNomeMarcado3(ano);
                                                    postagem.setNomeMarcado2(mes);
                                                    postagem.setNomeMarcado1(dia);
                                                    postagem.setIdResumido(idResumido);
                                                    postagem.setIdResumido2(idResumido2);
                                                    postagem.setIdResumido3(idResumido3);
                                                    postagem.setIdResumido4(idResumido4);
                                                    postagem.setId(meusDadosParaRecado.getId());
                                                    postagem.setIdPostagem(chaveDiario);
                                                    postagem.setData(dataSalvar);
                                                    postagem.setDataComplets(dataSalvar);
                                                    postagem.setNomeUsuario(meusDadosParaRecado.getNome());
                                                    postagem.setFotoUsuario(meusDadosParaRecado.getCaminhoFoto());
                                                    postagem.setIdMarcado1(emojiconEditText.getText().toString());
                                                    postagem.setIdMarcado2("");
                                                    postagem.setIdMarcado3("");
                                                    postagem.setIdMarcado4("");
                                                    postagem.setIdMarcado5("");
                                                    postagem.setIdMarcado6("");
                                                    postagem.setEmailMarcado1("");
                                                    postagem.setEmailMarcado2("");
                                                    postagem.setEmailMarcado3(meusDadosParaRecado.getEmail());
                                                    postagem.setEmailMarcado4(lugar);
                                                    postagem.setEmailMarcado5(hora);
                                                    postagem.setEmailMarcado6(min);
                                                    postagem.setCaminhoFotoMarcado1(manha_tarde);
                                                    postagem.setCaminhoFotoMarcado2(quemEstavaJunto);
                                                    postagem.setCaminhoFotoMarcado3(privacidade);
                                                    postagem.setNomeMarcado4(idResumido4);
                                                    postagem.setNomeMarcado5(idResumido4);

                                                    // salvar receives the follower snapshot loaded at
                                                    // start-up, which is null if that read was
                                                    // cancelled. The loading dialog is cancelled again
                                                    // only when salvar returns true.
                                                    if (postagem.salvar(seguidoresSnapshot)) {
                                                        dialog.cancel();
                                                    }

                                                }
                                            }

                                            // Reached after any successful save: the form closes,
                                            // the list shows again and the inputs are cleared. The
                                            // live listener refreshes the list on its own, and the
                                            // formatting fields keep their values for the next
                                            // entry.
                                            scrollLembranca.setVisibility(View.GONE);
                                            recyDiarioMeuMiguxo.setVisibility(View.VISIBLE);
                                            emojiconEditText.setText("");
                                            editLugarLembranca.setText("");
                                            editHoraLembranca.setText("");
                                            editMinutoLembranca.setText("");
                                            editPessoasLembranca.setText("");

                                        } else {
                                            // Offline message addressed to the diary owner by
                                            // name.
                                            Toast.makeText(AgendaPedidosDoDiaActivity.this, "" + meusDadosParaRecado.getNome() + ", para registrar uma recordação você precisa de uma conexão com a Internet!", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        // Reached when an id slice or a date part is null.
                                        Toast.makeText(AgendaPedidosDoDiaActivity.this, "Por favor, tente novamente mais tarde!.", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(AgendaPedidosDoDiaActivity.this, "Por favor, digite algo para você lembrar de sua recordação.", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(AgendaPedidosDoDiaActivity.this, "Por favor, informe quem está junto com você quando aconteceu sua recordação.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(AgendaPedidosDoDiaActivity.this, "Por favor, digite o minuto que aconteceu sua recordação.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(AgendaPedidosDoDiaActivity.this, "Por favor, digite a hora que aconteceu sua recordação.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(AgendaPedidosDoDiaActivity.this, "Por favor, digite o lugar que aconteceu sua recordação.", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens the special-date screen with the signed-in user and the same date and id slices,
        // so that screen can build paths of the same shape.
        txtMarcarDataEspecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(), MarcarDataComoEspecialActivity.class);

                i.putExtra("dados", usuarioLogado);

                i.putExtra("dia", dia);
                i.putExtra("mes", mes);
                i.putExtra("ano", ano);

                i.putExtra("idResumido", idResumido);
                i.putExtra("idResumido2", idResumido2);
                i.putExtra("idResumido3", idResumido3);
                i.putExtra("idResumido4", idResumido4);

                startActivity(i);
            }
        });

        // Bold and italic are added on top of the current typeface. Nothing here removes them, so
        // the stored flags stay set once the button is pressed.
        buttonBFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emojiconEditText.setTypeface(emojiconEditText.getTypeface(), Typeface.BOLD);
                eNegrito = "esseNegrito";
            }
        });

        // The stored italic marker is the exact string "esseItalido". Any reader of saved records
        // must compare against this spelling.
        buttonIFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emojiconEditText.setTypeface(emojiconEditText.getTypeface(), Typeface.ITALIC);
                eItalico = "esseItalido";
            }
        });

        // Underline is turned on by OR-ing the paint flag into the existing flags, so pressing it
        // again changes nothing.
        buttonUFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emojiconEditText.setPaintFlags(emojiconEditText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                eSubrinhado = "esseSubrinhado";
            }
        });

        // Font picker: the names come from the estiloNomeDaFonte array. A known name loads the
        // .ttf asset of the same name and is stored with an "EsseEO" prefix.
        buttonFonteFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final CharSequence valuesTipoFonte[] = getResources().getStringArray(R.array.estiloNomeDaFonte);

                AlertDialog.Builder builder = new AlertDialog.Builder(AgendaPedidosDoDiaActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Estilo fonte");
                // Passing -1 means no item is pre-selected. The first tap sets the value and
                // closes the dialog.
                builder.setSingleChoiceItems(valuesTipoFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {

                        // A name that matches none of the cases below is stored as it appears in
                        // the array, and the typeface stays the same.
                        oEstiloDaFonte = (String) valuesTipoFonte[position];

                        // Each check runs on the current value. Once a match rewrites it, for
                        // example "monoton" becoming "EsseEOmonoton", no later check can match, so
                        // at most one font is loaded.
                        if (oEstiloDaFonte.equals("aguafina_script")) {
                            Typeface aguafina_script = Typeface.createFromAsset(getAssets(), "aguafina_script.ttf");
                            emojiconEditText.setTypeface(aguafina_script);
                            oEstiloDaFonte = "EsseEOaguafina_script";
                        }
                        if (oEstiloDaFonte.equals("bungee_shade")) {
                            Typeface bungee_shade = Typeface.createFromAsset(getAssets(), "bungee_shade.ttf");
                            emojiconEditText.setTypeface(bungee_shade);
                            oEstiloDaFonte = "EsseEObungee_shade";
                        }
                        if (oEstiloDaFonte.equals("delius_swash_caps")) {
                            Typeface delius_swash_caps = Typeface.createFromAsset(getAssets(), "delius_swash_caps.ttf");
                            emojiconEditText.setTypeface(delius_swash_caps);
                            oEstiloDaFonte = "EsseEOdelius_swash_caps";
                        }
                        if (oEstiloDaFonte.equals("eater")) {
                            Typeface eater = Typeface.createFromAsset(getAssets(), "eater.ttf");
                            emojiconEditText.setTypeface(eater);
                            oEstiloDaFonte = "EsseEOeater";
                        }
                        if (oEstiloDaFonte.equals("fauna_one")) {
                            Typeface fauna_one = Typeface.createFromAsset(getAssets(), "fauna_one.ttf");
                            emojiconEditText.setTypeface(fauna_one);
                            oEstiloDaFonte = "EsseEOfauna_one";
                        }
                        if (oEstiloDaFonte.equals("finger_paint")) {
                            Typeface finger_paint = Typeface.createFromAsset(getAssets(), "finger_paint.ttf");
                            emojiconEditText.setTypeface(finger_paint);
                            oEstiloDaFonte = "EsseEOfinger_paint";
                        }
                        if (oEstiloDaFonte.equals("fontdiner_swanky")) {
                            Typeface fontdiner_swanky = Typeface.createFromAsset(getAssets(), "fontdiner_swanky.ttf");
                            emojiconEditText.setTypeface(fontdiner_swanky);
                            oEstiloDaFonte = "EsseEOfontdiner_swanky";
                        }
                        if (oEstiloDaFonte.equals("macondo_swash_caps")) {
                            Typeface macondo_swash_caps = Typeface.createFromAsset(getAssets(), "macondo_swash_caps.ttf");
                            emojiconEditText.setTypeface(macondo_swash_caps);
                            oEstiloDaFonte = "EsseEOmacondo_swash_caps";
                        }
                        if (oEstiloDaFonte.equals("monoton")) {
                            Typeface monoton = Typeface.createFromAsset(getAssets(), "monoton.ttf");
                            emojiconEditText.setTypeface(monoton);
                            oEstiloDaFonte = "EsseEOmonoton";
                        }
                        if (oEstiloDaFonte.equals("mystery_quest")) {
                            Typeface mystery_quest = Typeface.createFromAsset(getAssets(), "mystery_quest.ttf");
                            emojiconEditText.setTypeface(mystery_quest);
                            oEstiloDaFonte = "EsseEOmystery_quest";
                        }
                        if (oEstiloDaFonte.equals("press_start_2p")) {
                            Typeface press_start_2p = Typeface.createFromAsset(getAssets(), "press_start_2p.ttf");
                            emojiconEditText.setTypeface(press_start_2p);
                            oEstiloDaFonte = "EsseEOpress_start_2p";
                        }
                        if (oEstiloDaFonte.equals("rock_salt")) {
                            Typeface rock_salt = Typeface.createFromAsset(getAssets(), "rock_salt.ttf");
                            emojiconEditText.setTypeface(rock_salt);
                            oEstiloDaFonte = "EsseEOrock_salt";
                        }
                        if (oEstiloDaFonte.equals("sofia")) {
                            Typeface sofia = Typeface.createFromAsset(getAssets(), "sofia.ttf");
                            emojiconEditText.setTypeface(sofia);
                            oEstiloDaFonte = "EsseEOsofia";
                        }
                        if (oEstiloDaFonte.equals("vampiro_one")) {
                            Typeface vampiro_one = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                            emojiconEditText.setTypeface(vampiro_one);
                            oEstiloDaFonte = "EsseEOvampiro_one";
                        }
                        // This uses the field holding the dialog. The field is assigned right
                        // after create, before the dialog can be clicked.
                        alertDialogRadioEstiloDaFonte.dismiss();
                    }
                });
                alertDialogRadioEstiloDaFonte = builder.create();
                alertDialogRadioEstiloDaFonte.show();
            }
        });

        // Size picker: the size stays a string so it can be saved as is. Matching values are
        // applied with setTextSize, which takes the size in scaled pixels.
        buttonTamanhoFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final CharSequence tamFonte[] = getResources().getStringArray(R.array.estiloTamFonte);

                AlertDialog.Builder builder = new AlertDialog.Builder(AgendaPedidosDoDiaActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Tamanho fonte");
                builder.setSingleChoiceItems(tamFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {

                        // A value not covered below is still saved, but the on-screen size does
                        // not change.
                        tamFonteDaMsg = (String) tamFonte[position];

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

                        // As with the font picker, the dialog field is set before any click can
                        // reach this point.
                        alertDialogFonte.dismiss();
                    }
                });
                alertDialogFonte = builder.create();
                alertDialogFonte.show();
            }
        });

        // Colour picker: the colour name is kept for saving and the matching colour is applied to
        // the text box. Assigning the same name back inside each branch changes nothing.
        buttonCoresFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final CharSequence valuesCoresFonte[] = getResources().getStringArray(R.array.estiloCorFonte);

                AlertDialog.Builder builder = new AlertDialog.Builder(AgendaPedidosDoDiaActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha uma cor");
                builder.setSingleChoiceItems(valuesCoresFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {

                        // The saved value is the name taken from the estiloCorFonte array, not a
                        // colour number.
                        queCorEscolhi = (String) valuesCoresFonte[position];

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


                        // Closes the picker after the first choice, using the field set just after
                        // create.
                        alertDialogRadioCoresDaFonte.dismiss();
                    }
                });
                alertDialogRadioCoresDaFonte = builder.create();
                alertDialogRadioCoresDaFonte.show();
            }
        });

        // Animation picker: the displayed labels are turned into short codes before saving, for
        // example "Zoom" becomes "qA-Z" and "Zoom Out" becomes "qA-ZO".
        buttonMagicaFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final CharSequence valuesQAnimacao[] = getResources().getStringArray(R.array.qEfeitoColocar);

                AlertDialog.Builder builder = new AlertDialog.Builder(AgendaPedidosDoDiaActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha uma animação");
                builder.setSingleChoiceItems(valuesQAnimacao, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {

                        // A label not listed below is saved unchanged. The equals checks need
                        // exact matches, so "Zoom" never matches "Zoom Out".
                        qAnimacaoEscolhida = (String) valuesQAnimacao[position];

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
                alertDialogAnimacao = builder.create();
                alertDialogAnimacao.show();
            }
        });

        // Shows the blocking loading dialog and starts the reads that load the signed-in user and
        // the follower snapshot. The snapshot is needed before a follower post can be saved.
        recuperar_Dados_da_Postagem();

        //Recuperar msg do Agenda - Diário

        firebaseRefPostagens = ConfiguracaoFirebase.getFirebase()
                .child("diarioMeuMiguxo")
                .child(ano)
                .child(mes)
                .child(dia)
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(meusDadosParaRecado.getId());


        //defini nova listagem
        recyDiarioMeuMiguxo.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the same list the listener refills, so notifyDataSetChanged is
        // enough to redraw it.
        recyDiarioMeuMiguxo.setHasFixedSize(true);
        adapterMensagemParaFa = new AdapterDiarioDoAmigo(listaMensagem, this);
        recyDiarioMeuMiguxo.setAdapter(adapterMensagemParaFa);

        // Starts listening on diarioMeuMiguxo/ano/mes/dia/four id slices/owner id. This path holds
        // only one owner's entries for one day. It must come after the adapter is set, because the
        // callback notifies it.
        recupararPostagesAmigoSelecionado();

    }//AQUI FINALIZA

    /**
     * Attaches a live listener to the day's diary node. On every change it rebuilds the list from
     * all children, keeping only those the viewer may see, then updates the empty text and the
     * special-date link. The listener is kept in valueEventListenerFans for onDestroy.
     */
    public void recupararPostagesAmigoSelecionado() {
        //recupera as ultimas msg
        valueEventListenerFans = firebaseRefPostagens.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each callback gets the full set of children, so the list is rebuilt from scratch
                // rather than added to.
                listaMensagem.clear();

                try {

                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        try {
                            // A child that fails to map to DiarioMiguxo, or has a null id, throws
                            // into the inner catch. Only that child is skipped, and the rest of
                            // the loop goes on.
                            DiarioMiguxo diarioMiguxo = ds.getValue(DiarioMiguxo.class);

                            // The viewer's own entries are always listed, whatever their privacy,
                            // as long as they have an id and a diary key.
                            if (diarioMiguxo.getId().equals(usuarioLogado.getId())) {
                                //se for minha postagem eu vejo
                                if (diarioMiguxo.getId() != null && diarioMiguxo.getIdDiario() != null) {
                                    try {
                                        listaMensagem.add(ds.getValue(DiarioMiguxo.class));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } else {
                                // Other people's entries need privacy and oQueSou to be present.
                                // Without the "oQueSou" extra, none of them are shown.
                                if (diarioMiguxo.getId() != null && diarioMiguxo.getIdDiario() != null && diarioMiguxo.getPrivacidade() != null && oQueSou != null) {
                                    // "Amigos" entries are shown only when the caller passed
                                    // oQueSou "amigo". "Publico" entries are shown to everyone.
                                    // "Privado" entries of others are never added.
                                    if (diarioMiguxo.getPrivacidade().equals("Amigos") && oQueSou.equals("amigo")) {
                                        try {
                                            listaMensagem.add(ds.getValue(DiarioMiguxo.class));
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    } else {

                                        if (diarioMiguxo.getPrivacidade().equals("Publico")) {
                                            try {
                                                listaMensagem.add(ds.getValue(DiarioMiguxo.class));
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Reverses the order in which the snapshot delivered the children, so the last
                // child comes first in the list.
                Collections.reverse(listaMensagem);
                adapterMensagemParaFa.notifyDataSetChanged();

                if (listaMensagem.size() > 0) {
                    txtSemPostagem.setVisibility(View.GONE);
                    // The special-date link is shown only when the list is not empty and the
                    // viewer owns this diary.
                    if (usuarioLogado.getId().equals(meusDadosParaRecado.getId())) {
                        txtMarcarDataEspecial.setVisibility(View.VISIBLE);
                    } else {
                        txtMarcarDataEspecial.setVisibility(View.GONE);
                    }
                } else {
                    txtMarcarDataEspecial.setVisibility(View.GONE);
                    txtSemPostagem.setVisibility(View.VISIBLE);
                    // For the owner, the empty text keeps its layout wording. For other viewers,
                    // it is replaced with a message naming the owner.
                    if (!usuarioLogado.getId().equals(meusDadosParaRecado.getId())) {
                        txtSemPostagem.setText(meusDadosParaRecado.getNome() + " não tem nenhuma recordação publica neste dia.");
                    }
                }

            }

            // A cancelled listener leaves the list and its visibility as they were.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Loads data in a chain behind the loading dialog: the signed-in user from usuarios/<id>,
     * then, using that id, the follower snapshot from fansQueRecebemPostagens. Each path cancels
     * the dialog, whether it succeeds or is cancelled.
     */
    private void recuperar_Dados_da_Postagem() {

        //Configurações iniciais
        abrirDialogCarregamento("Carregando dados, aguarde!");

        // Uses the id cached at start-up. The value read below then replaces usuarioLogado for the
        // rest of the screen.
        usuarioLogadoRef = usuariosRef.child(usuarioLogado.getId());
        usuarioLogadoRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The second read can start only after this one, because it needs the id of the
                // freshly read user.
                usuarioLogado = dataSnapshot.getValue(Usuario.class);

                //recupera quem me seguem
                firebaseRef.child("fansQueRecebemPostagens")
                        .child(usuarioLogado.getId())
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {

                                //guarda os seguidores
                                seguidoresSnapshot = dataSnapshot;
                                // The dialog is cancelled only when the second read has stored the
                                // snapshot, so the user cannot save a post before followers are
                                // known.
                                dialog.cancel();
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                dialog.cancel();
                            }
                        });
            }

            // If the first read is cancelled, the dialog closes but seguidoresSnapshot stays null.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                dialog.cancel();
            }
        });

    }

    /**
     * Builds the loading dialog from the carregamento_alerta layout and stores it in the dialog
     * field that other methods cancel.
     */
    private void abrirDialogCarregamento(String titulo) {
        android.support.v7.app.AlertDialog.Builder alertaLogin = new android.support.v7.app.AlertDialog.Builder(this, 3);
        alertaLogin.setTitle(titulo);
        // A non-cancelable dialog cannot be closed with back or an outside tap, so only the
        // callbacks above remove it.
        alertaLogin.setCancelable(false);
        alertaLogin.setView(R.layout.carregamento_alerta);
        // Replaces the dialog field. A dialog built earlier would no longer be reachable through
        // it.
        dialog = alertaLogin.create();
        dialog.show();
    }

    //Gerar chave única
    public String gerarPushKey() {
        // push() here only makes a new child reference at the root. Calling getKey on it returns a
        // unique key made on the device without writing any data.
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // The key is both returned and stored in chavRecadoMsg.
        chavRecadoMsg = firebaseRef.push().getKey();
        return chavRecadoMsg;
    }

    /**
     * The toolbar close icon simply finishes the activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Returns false after finish, so the activity does not report the up navigation as
        // handled.
        return false;
    }

    /**
     * Stops the live list listener so its callbacks no longer reach this activity's views after it
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked for null because the listener is attached only if onCreate reaches
        // recupararPostagesAmigoSelecionado.
        if (valueEventListenerFans != null) {
            firebaseRefPostagens.removeEventListener(valueEventListenerFans);
        }
    }

}//Finalizar minha Activity
