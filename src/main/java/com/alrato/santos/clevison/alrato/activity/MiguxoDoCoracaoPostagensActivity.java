/*
 * Shows the posts stored under postagens_do_mundo_inteiro/<profile id> in a RecyclerView and lets
 * the logged-in user write a formatted text post to that same profile. onCreate first reads the
 * profile id, name, photo and a serialized Usuario from the intent extras. It then wires the
 * counters and icons to DepoimentosActivity, RecadosDoMeuMiguxoActivity and
 * MeuMiguxoAlbumDeFotosActivity, attaches a live listener that rebuilds listaMensagem on every
 * change, and runs a one-shot check that closes the screen if the logged-in user appears in the
 * profile's block list. Formatting buttons and dialogs fill shared style fields that the send
 * button copies, together with the text, into two multi-path updates: a bucketed mensagem_para_fa2
 * path, and the postagens_do_mundo_inteiro node that the listener reads. One row of 14 preview
 * TextViews serves both the font picker and the color picker, and oQueeeE decides which of the two
 * a tap applies. The posts listener is detached in onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPostagensDoAmigo;
import com.alrato.santos.clevison.alrato.adapter.AdapterdoGridview;
import com.alrato.santos.clevison.alrato.adapter.AdapterdoGridviewDetalhe;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Inicio_Postagem;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The listeners registered in onCreate share this activity's fields. The style fields they fill
 * are read later by the send button. The Firebase references built in onCreate are used by the
 * read listener, by the block check and by onDestroy.
 */
public class MiguxoDoCoracaoPostagensActivity extends AppCompatActivity {

    /**
     * These are the rows shown by adapterMensagemParaFa. The postagens listener clears and refills
     * this list on every change, reverses it, and then calls notifyDataSetChanged so the adapter
     * redraws.
     */
    private List<MensagemParaFa> listaMensagem = new ArrayList<>();
    /**
     * Id of the profile being viewed, read from the intent extra "miguxoDoCoracaoId". It is the
     * child key for the posts listener, for the block check and for both write paths. Its first
     * six characters also build the bucket segments of the mensagem_para_fa2 path.
     */
    private String miguxoDoCoracaoId;
    /**
     * Logged-in user's data, taken from UsuarioFirebase. Its id decides whether the camera button
     * shows and is used for the block check. Its name, its photo path and the whole object are
     * written into every post sent from here.
     */
    private Usuario meusDados;
    private FloatingActionButton fabEnviarMensagemFM;
    private EmojiconEditText emojiconEditTextFM;
    private EmojIconActions emojIconActionsFM;
    private ImageView emoji_buttonFM, imageCameraConversaFM;

    /**
     * firebaseRef is the database root from ConfiguracaoFirebase. Both bloqueadosRef and
     * firebaseRefPostagens are children built from it in onCreate.
     */
    private DatabaseReference firebaseRef, mensagemParaFaRef;
    /**
     * valueEventListenerPostagens keeps the handle returned by addValueEventListener, because
     * removeEventListener in onDestroy needs that exact object.
     */
    private ValueEventListener valueEventListenerMensagemParaFa, valueEventListenerPostagens;
    /**
     * bloqueadosRef points at contatosBloqueados, read once per open. firebaseRefPostagens points
     * at the profile's node under postagens_do_mundo_inteiro.
     */
    private DatabaseReference bloqueadosRef, firebaseRefPostagens;
    private RecyclerView recyPostagensMiguxo;
    private LinearLayout flag_conversa, linearLayoutPostagensMiguxo, lLFormatoText;
    private AdapterPostagensDoAmigo adapterMensagemParaFa;
    /**
     * Push key of the post being sent. A new key is made on every tap of the send button, before
     * the connectivity check, and it becomes the post's child key under both write paths.
     */
    private String chaveIdPostFavorita;
    private ImageButton buttonFonteFomartacaoConversa, buttonBFomartacaoConversa, buttonIFomartacaoConversa, buttonUFomartacaoConversa;
    private ImageButton buttonTamanhoFomartacaoConversa, buttonCoresFomartacaoConversa, buttonMagicaFomartacaoConversa;
    /**
     * Style values copied into each sent post. Each stays null until its button or dialog sets it.
     * Nothing in this activity clears them, so later posts from the same screen carry the last
     * choice. nomeMeuMiguxo is the display name taken from the intent.
     */
    private String corEscolhida, tamFonteDaMsg, eNegrito, eItalico, eSubrinhado, qAnimacaoEscolhida, nomeMeuMiguxo;
    /**
     * The dialogs are kept in fields so the item-click callbacks, created before the dialog
     * exists, can dismiss them after a choice.
     */
    private AlertDialog alertDialogFonte, alertDialogAnimacao;

    private LinearLayout lLPreviaFonte;
    private TextView txtEstiloFonte1, txtEscreverAlgo;
    private TextView txtEstiloFonte2;
    private TextView txtEstiloFonte3;
    private TextView txtEstiloFonte4;
    private TextView txtEstiloFonte5;
    private TextView txtEstiloFonte6;
    private TextView txtEstiloFonte7;
    private TextView txtEstiloFonte8;
    private TextView txtEstiloFonte9;
    private TextView txtEstiloFonte10;
    private TextView txtEstiloFonte11;
    private TextView txtEstiloFonte12;
    private TextView txtEstiloFonte13;
    private TextView txtEstiloFonte14;
    /**
     * oQueeeE holds "fonte" or "cor". It is set by the font or color button and tells each preview
     * tap whether to apply a typeface or a text color. oEstiloDaFonte holds the tag of the chosen
     * font, written to the post as qualEstiloFonteDaMsg.
     */
    private String oQueeeE, oEstiloDaFonte, queCorEscolhi;
    private String miguxoDoCoracaoFoto;
    private ImageView imgFotoMiguxoAlbFotos;
    private TextView txtDepoimentosR;
    private TextView txtNomeMiguxoAlbFotos;
    private GridView gridViewPerfil_Amigo_Selecionado, gridViewPerfilMiguxoCompleto;
    private LinearLayout lLInfoUsuario;
    private TextView txtTituloRecados, txtTRecadosAM, txtTDepoimentosAM, txtTPostagensAM, txtTFotosAM;
    private AlertDialog dialogAnuncio;
    private Usuario usuarioSelecionado;
    private DatabaseReference anuncioUsuarioReferencias, postagensUsuarioSelecionadoRef;
    /**
     * Segments of the bucketed write path. They come from the first six characters of the profile
     * id, upper-cased and grouped into segments of one, one, two and two characters. chavMsg keeps
     * the last key returned by gerarPushKey.
     */
    private String letra0, letra1, letra2, letra3, letra4, letra5, idResumido, idResumido2, idResumido3, idResumido4, junta, junta2, junta3, junta4, chavMsg;
    private AdapterdoGridview adapterdoGridview;
    private AdapterdoGridviewDetalhe adapterdoGridviewDetalhe;
    private List<Inicio_Postagem> postagens;
    private ImageView imgRecadosAM, imgFotosAM, imgDepoimentosAM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miguxo_do_coracao_postagens);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Postagens");
        setSupportActionBar(toolbar);
        // The up arrow is handled by onSupportNavigateUp, which closes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        recyPostagensMiguxo = (RecyclerView) findViewById(R.id.recyPostagensMiguxo);
        linearLayoutPostagensMiguxo = (LinearLayout)findViewById(R.id.linearLayoutPostagensMiguxo);
        lLFormatoText = (LinearLayout)findViewById(R.id.lLFormatoText);
        lLPreviaFonte = (LinearLayout)findViewById(R.id.lLPreviaFonte);
        imgRecadosAM = (ImageView)findViewById(R.id.imgRecadosAM);


        txtDepoimentosR = (TextView)findViewById(R.id.txtDepoimentosR);
        txtTFotosAM = (TextView)findViewById(R.id.txtTFotosAM);
        txtTDepoimentosAM = (TextView)findViewById(R.id.txtTDepoimentosAM);
        txtTPostagensAM = (TextView)findViewById(R.id.txtTPostagensAM);
        txtNomeMiguxoAlbFotos = (TextView)findViewById(R.id.txtNomeMiguxoAlbFotos);
        lLInfoUsuario = (LinearLayout)findViewById(R.id.lLInfoUsuario);
        txtTituloRecados = (TextView)findViewById(R.id.txtTituloRecados);
        txtTRecadosAM = (TextView)findViewById(R.id.txtTRecadosAM);
        imgFotosAM = (ImageView)findViewById(R.id.imgFotosAM);
        imgDepoimentosAM = (ImageView)findViewById(R.id.imgDepoimentosAM);

        txtEstiloFonte1 = (TextView)findViewById(R.id.txtEstiloFonte1);
        txtEstiloFonte2 = (TextView)findViewById(R.id.txtEstiloFonte2);
        txtEstiloFonte3 = (TextView)findViewById(R.id.txtEstiloFonte3);
        txtEstiloFonte4 = (TextView)findViewById(R.id.txtEstiloFonte4);
        txtEstiloFonte5 = (TextView)findViewById(R.id.txtEstiloFonte5);
        txtEstiloFonte6 = (TextView)findViewById(R.id.txtEstiloFonte6);
        txtEstiloFonte7 = (TextView)findViewById(R.id.txtEstiloFonte7);
        txtEstiloFonte8 = (TextView)findViewById(R.id.txtEstiloFonte8);
        txtEstiloFonte9 = (TextView)findViewById(R.id.txtEstiloFonte9);
        txtEstiloFonte10 = (TextView)findViewById(R.id.txtEstiloFonte10);
        txtEstiloFonte11 = (TextView)findViewById(R.id.txtEstiloFonte11);
        txtEstiloFonte12 = (TextView)findViewById(R.id.txtEstiloFonte12);
        txtEstiloFonte13 = (TextView)findViewById(R.id.txtEstiloFonte13);
        txtEstiloFonte14 = (TextView)findViewById(R.id.txtEstiloFonte14);


        imageCameraConversaFM = (ImageView)findViewById(R.id.imageCameraConversaFM);
        imgFotoMiguxoAlbFotos = (ImageView)findViewById(R.id.imgFotoMiguxoAlbFotos);


        // The formatting toolbar and the preview row start hidden. Typing shows the toolbar. The
        // font or color button shows the preview row, which is why oQueeeE is always set before
        // any preview tap.
        lLFormatoText.setVisibility(View.GONE);
        lLPreviaFonte.setVisibility(View.GONE);

        txtEscreverAlgo = (TextView)findViewById(R.id.txtEscreverAlgo);
        flag_conversa = (LinearLayout)findViewById(R.id.flag_conversa);
        emoji_buttonFM = (ImageView) findViewById(R.id.emoji_buttonFM);
        emojiconEditTextFM = (EmojiconEditText) findViewById(R.id.emojicon_edit_textFM);
        // EmojIconActions links the emoji button to the edit box, using flag_conversa as the root
        // view. ShowEmojIcon turns on the emoji panel toggle.
        emojIconActionsFM = new EmojIconActions(this, flag_conversa, emojiconEditTextFM, emoji_buttonFM);
        emojIconActionsFM.ShowEmojIcon();
        // The edit box starts hidden. The first tap on the txtEscreverAlgo placeholder swaps the
        // box in and hides the placeholder.
        emojiconEditTextFM.setVisibility(View.GONE);
        txtEscreverAlgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiconEditTextFM.setVisibility(View.VISIBLE);
                txtEscreverAlgo.setVisibility(View.GONE);
                emojiconEditTextFM.setFocusable(true);
            }
        });
        buttonBFomartacaoConversa = (ImageButton)findViewById(R.id.buttonBFomartacaoConversaFM);
        buttonIFomartacaoConversa = (ImageButton)findViewById(R.id.buttonIFomartacaoConversaFM);
        buttonUFomartacaoConversa = (ImageButton)findViewById(R.id.buttonUFomartacaoConversaFM);
        buttonFonteFomartacaoConversa = (ImageButton)findViewById(R.id.buttonFonteFomartacaoConversaFM);
        buttonTamanhoFomartacaoConversa = (ImageButton)findViewById(R.id.buttonTamanhoFomartacaoConversaFM);
        buttonCoresFomartacaoConversa = (ImageButton)findViewById(R.id.buttonCoresFomartacaoConversaFM);
        buttonMagicaFomartacaoConversa = (ImageButton)findViewById(R.id.buttonMagicaFomartacaoConversaFM);
        fabEnviarMensagemFM = (FloatingActionButton)findViewById(R.id.fabEnviarMensagemFM);

        firebaseRef = ConfiguracaoFirebase.getFirebase();
        bloqueadosRef = firebaseRef.child("contatosBloqueados");
        // Without extras, the id, name and photo stay null and usuarioSelecionado is never loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            miguxoDoCoracaoId = bundle.getString("miguxoDoCoracaoId");
            nomeMeuMiguxo = bundle.getString("nomeMeuMiguxo");
            miguxoDoCoracaoFoto = bundle.getString("miguxoDoCoracaoFoto");
            txtNomeMiguxoAlbFotos.setText(nomeMeuMiguxo);

            try
            {
                // Callers pass the serialized Usuario under either "dadosUsuario" or
                // "usuarioSelecionado"; "dadosUsuario" wins when both are present. A missing extra
                // or one of the wrong type throws at the cast or at the first getter, and the
                // catch then hides the counters panel.
                usuarioSelecionado = (Usuario) bundle.getSerializable(bundle.containsKey("dadosUsuario") ? "dadosUsuario" : "usuarioSelecionado");
                // String.valueOf turns each counter into text. setText with a bare int would be
                // read as a string resource id instead.
                String sDepoimentos = String.valueOf(usuarioSelecionado.getDepoimentos());
                txtTDepoimentosAM.setText(sDepoimentos);

                String sFotosAlb = String.valueOf(usuarioSelecionado.getFotosAlb());
                txtTFotosAM.setText(sFotosAlb);

                String sRecados = String.valueOf(usuarioSelecionado.getRecados());
                txtTRecadosAM.setText(sRecados);

            }catch (Exception ec)
            {
                lLInfoUsuario.setVisibility(View.GONE);
            }


            // Glide loads the photo only for a path that is neither null nor empty. Any exception
            // from parsing or from setting up the load is only printed, and the image view keeps
            // its layout default.
            if (miguxoDoCoracaoFoto != null)
            {
                try
                {
                    if (!miguxoDoCoracaoFoto.equals(""))
                    {
                        Uri url = Uri.parse(miguxoDoCoracaoFoto);
                        Glide.with(this).load(url).into(imgFotoMiguxoAlbFotos);

                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

        }
        // The camera button, which starts a photo post, is visible only when the logged-in user is
        // viewing their own profile. It stays hidden when either id is null.
        if (meusDados.getId() != null && miguxoDoCoracaoId != null)
        {
            if (meusDados.getId().equals(miguxoDoCoracaoId))
            {
                imageCameraConversaFM.setVisibility(View.VISIBLE);
            }else
            {
                imageCameraConversaFM.setVisibility(View.GONE);
            }

        }else
        {
            imageCameraConversaFM.setVisibility(View.GONE);
        }



        // Each of the three depoimentos entry points opens DepoimentosActivity with the same
        // extras. usuarioSelecionado is read at tap time, so it must have loaded from the extras
        // above.
        txtDepoimentosR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MiguxoDoCoracaoPostagensActivity.this, DepoimentosActivity.class);
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                intent.putExtra("miguxoDoCoracaoNome", usuarioSelecionado.getNome());
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                startActivity(intent);
            }
        });


        imgDepoimentosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MiguxoDoCoracaoPostagensActivity.this, DepoimentosActivity.class);
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                intent.putExtra("miguxoDoCoracaoNome", usuarioSelecionado.getNome());
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                startActivity(intent);
            }
        });


        txtTDepoimentosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MiguxoDoCoracaoPostagensActivity.this, DepoimentosActivity.class);
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                intent.putExtra("miguxoDoCoracaoNome", usuarioSelecionado.getNome());
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                startActivity(intent);
            }
        });

        // The recados entry points open RecadosDoMeuMiguxoActivity. The name goes under
        // "nomeMeuMiguxo" and the user object under "dadosUsuario".
        txtTituloRecados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MiguxoDoCoracaoPostagensActivity.this, RecadosDoMeuMiguxoActivity.class);
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                startActivity(intent);
            }
        });

        txtTRecadosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MiguxoDoCoracaoPostagensActivity.this, RecadosDoMeuMiguxoActivity.class);
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                startActivity(intent);
            }
        });
        imgRecadosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MiguxoDoCoracaoPostagensActivity.this, RecadosDoMeuMiguxoActivity.class);
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                startActivity(intent);
            }
        });

        // A view keeps only one click listener. This one is set after the earlier txtTituloRecados
        // listener, so a tap on that title runs this one and opens MeuMiguxoAlbumDeFotosActivity.
        txtTituloRecados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The album screen receives the name as "miguxoDoCoracaoNome" and the user object
                // as "dadosMiguxo", which are different keys from the ones the recados screen
                // gets.
                Intent intent = new Intent(MiguxoDoCoracaoPostagensActivity.this, MeuMiguxoAlbumDeFotosActivity.class);
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("miguxoDoCoracaoNome",usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("dadosMiguxo", usuarioSelecionado);
                startActivity(intent);
            }
        });


        txtTFotosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MiguxoDoCoracaoPostagensActivity.this, MeuMiguxoAlbumDeFotosActivity.class);
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("miguxoDoCoracaoNome",usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("dadosMiguxo", usuarioSelecionado);
                startActivity(intent);
            }
        });
        imgFotosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MiguxoDoCoracaoPostagensActivity.this, MeuMiguxoAlbumDeFotosActivity.class);
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("miguxoDoCoracaoNome",usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("dadosMiguxo", usuarioSelecionado);
                startActivity(intent);
            }
        });


        // Checks connectivity first. When online, it opens MainFiltroFotosActivity with the
        // profile id under "idDoGrupo" and the mode "postarFotoMsg". When offline, it shows a
        // toast addressed to the user by name. Any exception is only printed.
        imageCameraConversaFM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    if (ConexaoInternet.statusInternet(MiguxoDoCoracaoPostagensActivity.this))
                    {

                        Intent intent = new Intent(MiguxoDoCoracaoPostagensActivity.this, MainFiltroFotosActivity.class);
                        intent.putExtra("idDoGrupo", miguxoDoCoracaoId);
                        intent.putExtra("oQueFaco", "postarFotoMsg");
                        startActivity(intent);
                    }else
                    {
                        Toast.makeText(MiguxoDoCoracaoPostagensActivity.this, meusDados.getNome()+", para fazer uma nova postagem, você precisa estar conectado com a Internet", Toast.LENGTH_SHORT).show();

                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });



        // Any text change shows the send button. Once the box holds text, the formatting toolbar
        // is shown as well. Clearing the text does not hide either of them again.
        emojiconEditTextFM.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (emojiconEditTextFM.getText().toString().equals(""))
                {
                    fabEnviarMensagemFM.setVisibility(View.VISIBLE);
                }else
                {
                    fabEnviarMensagemFM.setVisibility(View.VISIBLE);
                    lLFormatoText.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fabEnviarMensagemFM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh key on every tap means each send creates a new child instead of
                // overwriting the previous post.
                chaveIdPostFavorita = gerarPushKey();

                if (ConexaoInternet.statusInternet(MiguxoDoCoracaoPostagensActivity.this))
                {

                    // Both values become path segments, so a null in either one shows the failure
                    // toast and nothing is written.
                    if (miguxoDoCoracaoId != null && chaveIdPostFavorita != null)
                    {


                        String idMeuMiguxo = miguxoDoCoracaoId;
                        try
                        {
                            // Example: for the id "abCdef12", idResumido is "A", idResumido2 is
                            // "B", idResumido3 is "CD" and idResumido4 is "EF". An id shorter than
                            // six characters throws here. The exception is only printed, and the
                            // idResumido fields keep their earlier values.
                            letra0 = String.valueOf(idMeuMiguxo.charAt(0));
                            letra1 = String.valueOf(idMeuMiguxo.charAt(1));
                            letra2 = String.valueOf(idMeuMiguxo.charAt(2));
                            letra3 = String.valueOf(idMeuMiguxo.charAt(3));
                            letra4 = String.valueOf(idMeuMiguxo.charAt(4));
                            letra5 = String.valueOf(idMeuMiguxo.charAt(5));



                            idResumido = letra0.toUpperCase();
                            idResumido2 = letra1.toUpperCase();
                            junta = letra2 + letra3;
                            idResumido3 = junta.toUpperCase();
                            junta2 = letra4 + letra5;
                            idResumido4 = junta2.toUpperCase();

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // Both strings come from the same device time, in the default time zone:
                        // day-month-year with the time of day, and day-month-year alone.
                        Long mili = System.currentTimeMillis();
                        String horaDetalhada = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(mili);
                        String hora = new SimpleDateFormat("dd-MM-yyyy").format(mili);

                        // timeend is the device time plus 21,600,000 ms, which is six hours later.
                        // Unlike timestart, it comes from the client clock and not from the
                        // server.
                        Long mili2 = (System.currentTimeMillis()) + 21600000;


                        String descricaoMsg;
                        descricaoMsg = emojiconEditTextFM.getText().toString();


                        // Configurações iniciais
                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();

                        // Every field of one post goes into a single map of absolute paths. This
                        // lets updateChildren write them together as one atomic update. Any entry
                        // whose value is null deletes that path instead of storing a value, which
                        // applies to style fields that were never chosen.
                        Map objeto = new HashMap();
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "id", miguxoDoCoracaoId);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "idPostagem", chaveIdPostFavorita);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "descricao", descricaoMsg);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "nomeUsuario", meusDados.getNome());
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "fotoUsuario", meusDados.getCaminhoFoto());

                        // corEscolhida is stored twice, once as corDaMsg and once as
                        // queCorEscolhi.
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "corDaMsg", corEscolhida);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "tamFonteDaMsg", tamFonteDaMsg);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "qualEstiloFonteDaMsg", oEstiloDaFonte);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "queCorEscolhi", corEscolhida);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "eNegrito", eNegrito);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "eItalico", eItalico);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "eSubrinhado", eSubrinhado);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "qEfeitoAnimado", qAnimacaoEscolhida);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "data", hora);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "dataComplets", horaDetalhada);


                        // The post is tagged with type "eUmaPostagem". The read filter checks this
                        // type only when excluido is "sim", and that type is not among the types
                        // kept in that case.
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "oQueEessaPostagem", "eUmaPostagem");
                        // Firebase serializes meusDados as a nested object built from its bean
                        // properties.
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "dadosUsuario", meusDados);
                        // ServerValue.TIMESTAMP is a placeholder. The server replaces it with its
                        // own time in milliseconds when the write is applied.
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "timestart", ServerValue.TIMESTAMP);
                        objeto.put("/mensagem_para_fa2/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "timeend", mili2);


                        // No completion listener is attached. The writes are queued locally, and
                        // the success toast further down shows without waiting for the server.
                        firebaseRef.updateChildren(objeto);

                        DatabaseReference firebaseRefMuno = ConfiguracaoFirebase.getFirebase();
                        Map objeto2 = new HashMap();

                        // The same fields are written without bucketing, under
                        // postagens_do_mundo_inteiro/<profile id>/<key>. That is the node this
                        // activity listens to, so the new post appears in the list through
                        // onDataChange. This is a separate updateChildren call, so the two copies
                        // are not written atomically together.
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "id", miguxoDoCoracaoId);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "idPostagem", chaveIdPostFavorita);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "descricao", descricaoMsg);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "nomeUsuario", meusDados.getNome());
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "fotoUsuario", meusDados.getCaminhoFoto());

                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "corDaMsg", corEscolhida);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "tamFonteDaMsg", tamFonteDaMsg);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "qualEstiloFonteDaMsg", oEstiloDaFonte);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "queCorEscolhi", corEscolhida);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "eNegrito", eNegrito);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "eItalico", eItalico);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "eSubrinhado", eSubrinhado);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "qEfeitoAnimado", qAnimacaoEscolhida);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "data", hora);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "dataComplets", horaDetalhada);

                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "oQueEessaPostagem", "eUmaPostagem");
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "dadosUsuario", meusDados);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "timestart", ServerValue.TIMESTAMP);
                        objeto2.put("/postagens_do_mundo_inteiro/" + miguxoDoCoracaoId + "/" + chaveIdPostFavorita + "/" + "timeend", mili2);

                        firebaseRefMuno.updateChildren(objeto2);


                        // Clearing the box fires the TextWatcher again. The send button and the
                        // toolbar stay visible.
                        emojiconEditTextFM.setText("");
                        Toast.makeText(MiguxoDoCoracaoPostagensActivity.this, "Postagem enviada com sucesso!", Toast.LENGTH_SHORT).show();
                    }else
                    {
                        // Reached when the profile id or the new key is null.
                        Toast.makeText(MiguxoDoCoracaoPostagensActivity.this, "Não foi possível enviar essa postagem, por favor tente novamente mais tarde!", Toast.LENGTH_SHORT).show();

                    }



                }else
                {
                    Toast.makeText(MiguxoDoCoracaoPostagensActivity.this, "Para enviar essa postagem, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                }




            }
        });

        buttonBFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Bold keeps the current typeface and applies the BOLD style to it. The flag
                // string is what the post stores as eNegrito.
                emojiconEditTextFM.setTypeface(emojiconEditTextFM.getTypeface(), Typeface.BOLD);
                eNegrito = "esseNegrito";

            }
        });

        buttonIFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same approach as bold, with the ITALIC style. The stored marker is the string
                // "esseItalido".
                emojiconEditTextFM.setTypeface(emojiconEditTextFM.getTypeface(), Typeface.ITALIC);
                eItalico = "esseItalido";

            }
        });

        buttonUFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The underline is added to the paint flags with a bitwise OR, so any flags
                // already set stay on.
                emojiconEditTextFM.setPaintFlags(emojiconEditTextFM.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                eSubrinhado = "esseSubrinhado";

            }
        });

        buttonFonteFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Font mode. The current text is mirrored into all 14 preview TextViews, and a tap
                // on one of them applies that view's typeface from assets.
                oQueeeE = "fonte";

                lLPreviaFonte.setVisibility(View.VISIBLE);
                String msgEspelhoF = emojiconEditTextFM.getText().toString();
                txtEstiloFonte1.setText(msgEspelhoF);
                txtEstiloFonte2.setText(msgEspelhoF);
                txtEstiloFonte3.setText(msgEspelhoF);
                txtEstiloFonte4.setText(msgEspelhoF);
                txtEstiloFonte5.setText(msgEspelhoF);
                txtEstiloFonte6.setText(msgEspelhoF);
                txtEstiloFonte7.setText(msgEspelhoF);
                txtEstiloFonte8.setText(msgEspelhoF);
                txtEstiloFonte9.setText(msgEspelhoF);
                txtEstiloFonte10.setText(msgEspelhoF);
                txtEstiloFonte11.setText(msgEspelhoF);
                txtEstiloFonte12.setText(msgEspelhoF);
                txtEstiloFonte13.setText(msgEspelhoF);
                txtEstiloFonte14.setText(msgEspelhoF);


            }
        });

        // Built after the extras are read, because it needs miguxoDoCoracaoId as a child key. The
        // same reference is used to detach the listener in onDestroy.
        firebaseRefPostagens = ConfiguracaoFirebase.getFirebase().child("postagens_do_mundo_inteiro").child(miguxoDoCoracaoId);

        // Configurar recyclerview
        // Config layout manager
        recyPostagensMiguxo.setLayoutManager(new LinearLayoutManager(this));

        // Config recyvlerview
        recyPostagensMiguxo.setHasFixedSize(true); //melhora o desempenho

        // Adapter
        adapterMensagemParaFa = new AdapterPostagensDoAmigo(listaMensagem, MiguxoDoCoracaoPostagensActivity.this);
        // The adapter is attached before the listener starts, so the first onDataChange already
        // has an adapter to notify.
        recyPostagensMiguxo.setAdapter(adapterMensagemParaFa);
        recupararPostagesAmigoSelecionado();
        // The block check uses the logged-in id as a path segment, so it is skipped when that id
        // is null.
        if (meusDados.getId() != null)
        {
            verificaSeEstouBloqueado();
        }


        // Each preview tap applies either a color or a font, depending on oQueeeE, and then hides
        // the preview row. The row becomes visible only after the font or color button has set
        // oQueeeE.
        txtEstiloFonte1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    emojiconEditTextFM.setTextColor(Color.YELLOW);
                    corEscolhida = "Amarelo";

                }else
                {
                    // createFromAsset loads the .ttf file from the app's assets on every tap.
                    // oEstiloDaFonte records the tag that the post stores for this font.
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "aguafina_script.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOaguafina_script";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    emojiconEditTextFM.setTextColor(Color.BLUE);
                    corEscolhida = "Azul";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "bungee_shade.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEObungee_shade";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    emojiconEditTextFM.setTextColor(Color.WHITE);
                    corEscolhida = "Branco";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "delius_swash_caps.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOdelius_swash_caps";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    emojiconEditTextFM.setTextColor(Color.GRAY);
                    corEscolhida = "Cinza";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "eater.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOeater";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    // Hex colors go through Color.parseColor, which accepts the #RRGGBB form used
                    // here.
                    emojiconEditTextFM.setTextColor(Color.parseColor("#EEC75E"));
                    corEscolhida = "Dourado";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "fauna_one.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOfauna_one";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    emojiconEditTextFM.setTextColor(Color.parseColor("#FFC107"));
                    corEscolhida = "Laranja";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "finger_paint.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOfinger_paint";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    emojiconEditTextFM.setTextColor(Color.parseColor("#A3841E"));
                    corEscolhida = "Marrom";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "fontdiner_swanky.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOfontdiner_swanky";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    emojiconEditTextFM.setTextColor(Color.parseColor("#030303"));
                    corEscolhida = "Preto";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "macondo_swash_caps.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOmacondo_swash_caps";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    emojiconEditTextFM.setTextColor(Color.parseColor("#FA2FF3"));
                    corEscolhida = "Rosa";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "monoton.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOmonoton";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    // A transparent color hides the typed text inside the box, but the text is
                    // still sent with the post.
                    emojiconEditTextFM.setTextColor(Color.TRANSPARENT);
                    corEscolhida = "Transparente";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "mystery_quest.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOmystery_quest";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    emojiconEditTextFM.setTextColor(Color.parseColor("#4ECA56"));
                    corEscolhida = "Verde";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "press_start_2p.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOpress_start_2p";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    emojiconEditTextFM.setTextColor(Color.parseColor("#D65306"));
                    corEscolhida = "Vermelho";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "rock_salt.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOrock_salt";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    // Preview 13 repeats the yellow of preview 1, and preview 14 repeats the green
                    // of preview 11, so they store the same corEscolhida names.
                    emojiconEditTextFM.setTextColor(Color.YELLOW);
                    corEscolhida = "Amarelo";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "sofia.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOsofia";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (oQueeeE.equals("cor"))
                {
                    emojiconEditTextFM.setTextColor(Color.parseColor("#4ECA56"));
                    corEscolhida = "Verde";

                }else
                {
                    Typeface tf1 = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                    emojiconEditTextFM.setTypeface(tf1);
                    oEstiloDaFonte = "EsseEOvampiro_one";
                }


                lLPreviaFonte.setVisibility(View.GONE);
            }
        });

        buttonCoresFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Color mode. Each preview TextView gets the text and the color that its tap will
                // apply, in the same order as the color branches of the tap listeners above.
                oQueeeE = "cor";

                lLPreviaFonte.setVisibility(View.VISIBLE);
                String msgEspelho = emojiconEditTextFM.getText().toString();


                txtEstiloFonte1.setText(msgEspelho);
                txtEstiloFonte1.setTextColor(Color.YELLOW);

                txtEstiloFonte2.setText(msgEspelho);
                txtEstiloFonte2.setTextColor(Color.BLUE);

                txtEstiloFonte3.setText(msgEspelho);
                txtEstiloFonte3.setTextColor(Color.WHITE);

                txtEstiloFonte4.setText(msgEspelho);
                txtEstiloFonte4.setTextColor(Color.GRAY);

                txtEstiloFonte5.setText(msgEspelho);
                txtEstiloFonte5.setTextColor(Color.parseColor("#EEC75E"));

                txtEstiloFonte6.setText(msgEspelho);
                txtEstiloFonte6.setTextColor(Color.parseColor("#FFC107"));

                txtEstiloFonte7.setText(msgEspelho);
                txtEstiloFonte7.setTextColor(Color.parseColor("#A3841E"));

                txtEstiloFonte8.setText(msgEspelho);
                txtEstiloFonte8.setTextColor(Color.parseColor("#030303"));

                txtEstiloFonte9.setText(msgEspelho);
                txtEstiloFonte9.setTextColor(Color.parseColor("#FA2FF3"));

                txtEstiloFonte10.setText(msgEspelho);
                txtEstiloFonte10.setTextColor(Color.TRANSPARENT);

                txtEstiloFonte11.setText(msgEspelho);
                txtEstiloFonte11.setTextColor(Color.parseColor("#4ECA56"));



                txtEstiloFonte12.setText(msgEspelho);
                txtEstiloFonte12.setTextColor(Color.parseColor("#D65306"));


                txtEstiloFonte13.setText(msgEspelho);
                txtEstiloFonte13.setTextColor(Color.YELLOW);

                txtEstiloFonte14.setText(msgEspelho);
                txtEstiloFonte14.setTextColor(Color.parseColor("#4ECA56"));

            }
        });

        buttonTamanhoFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The options come from R.array.estiloTamFonte. The checked item starts at -1, so
                // nothing is preselected.
                final CharSequence[] tamFonte = getResources().getStringArray(R.array.estiloTamFonte);
                AlertDialog.Builder builder = new AlertDialog.Builder(MiguxoDoCoracaoPostagensActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Tamanho fonte");
                builder.setSingleChoiceItems(tamFonte, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int tamf) {
                        // Only the strings "10" to "30" in steps of 2, and "40" to "150" in steps
                        // of 10, change the size, and setTextSize(float) reads them as sp. Any
                        // other string in the array is still stored in tamFonteDaMsg but leaves
                        // the size unchanged.
                        tamFonteDaMsg = String.valueOf(tamFonte[tamf]);

                        if (tamFonteDaMsg.equals("10"))
                        {
                            emojiconEditTextFM.setTextSize((float) 10.0);
                        }

                        if (tamFonteDaMsg.equals("12"))
                        {
                            emojiconEditTextFM.setTextSize((float) 12.0);
                        }
                        if (tamFonteDaMsg.equals("14"))
                        {
                            emojiconEditTextFM.setTextSize((float) 14.0);
                        }
                        if (tamFonteDaMsg.equals("16"))
                        {
                            emojiconEditTextFM.setTextSize((float) 16.0);
                        }
                        if (tamFonteDaMsg.equals("18"))
                        {
                            emojiconEditTextFM.setTextSize((float) 18.0);
                        }
                        if (tamFonteDaMsg.equals("20"))
                        {
                            emojiconEditTextFM.setTextSize((float) 20.0);
                        }
                        if (tamFonteDaMsg.equals("22"))
                        {
                            emojiconEditTextFM.setTextSize((float) 22.0);
                        }
                        if (tamFonteDaMsg.equals("24"))
                        {
                            emojiconEditTextFM.setTextSize((float) 24.0);
                        }
                        if (tamFonteDaMsg.equals("26"))
                        {
                            emojiconEditTextFM.setTextSize((float) 26.0);
                        }
                        if (tamFonteDaMsg.equals("28"))
                        {
                            emojiconEditTextFM.setTextSize((float) 28.0);
                        }
                        if (tamFonteDaMsg.equals("30"))
                        {
                            emojiconEditTextFM.setTextSize((float) 30.0);
                        }
                        if (tamFonteDaMsg.equals("40"))
                        {
                            emojiconEditTextFM.setTextSize((float) 40.0);
                        }

                        if (tamFonteDaMsg.equals("50"))
                        {
                            emojiconEditTextFM.setTextSize((float) 50.0);
                        }
                        if (tamFonteDaMsg.equals("60"))
                        {
                            emojiconEditTextFM.setTextSize((float) 60.0);
                        }
                        if (tamFonteDaMsg.equals("70"))
                        {
                            emojiconEditTextFM.setTextSize((float) 70.0);
                        }
                        if (tamFonteDaMsg.equals("80"))
                        {
                            emojiconEditTextFM.setTextSize((float) 80.0);
                        }

                        if (tamFonteDaMsg.equals("90"))
                        {
                            emojiconEditTextFM.setTextSize((float) 90.0);
                        }

                        if (tamFonteDaMsg.equals("100"))
                        {
                            emojiconEditTextFM.setTextSize((float) 100.0);
                        }

                        if (tamFonteDaMsg.equals("110"))
                        {
                            emojiconEditTextFM.setTextSize((float) 110.0);
                        }
                        if (tamFonteDaMsg.equals("120"))
                        {
                            emojiconEditTextFM.setTextSize((float) 120.0);
                        }
                        if (tamFonteDaMsg.equals("130"))
                        {
                            emojiconEditTextFM.setTextSize((float) 130.0);
                        }
                        if (tamFonteDaMsg.equals("140"))
                        {
                            emojiconEditTextFM.setTextSize((float) 140.0);
                        }
                        if (tamFonteDaMsg.equals("150"))
                        {
                            emojiconEditTextFM.setTextSize((float) 150.0);
                        }
                        // alertDialogFonte is assigned and shown before any item can be tapped, so
                        // it exists when this dismiss runs.
                        alertDialogFonte.dismiss();
                    }
                });
                alertDialogFonte = builder.create();
                alertDialogFonte.show();

            }
        });

        buttonMagicaFomartacaoConversa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen label is turned into a short code before it is stored. A label that
                // none of the checks below match is stored as the label itself. Because the
                // matching uses equals, "Zoom Out" fails the "Zoom" check and becomes "qA-ZO".
                final CharSequence[] valuesQAnimacao = getResources().getStringArray(R.array.qEfeitoColocar);
                AlertDialog.Builder builder = new AlertDialog.Builder(MiguxoDoCoracaoPostagensActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha uma animação");
                builder.setSingleChoiceItems(valuesQAnimacao, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int animacao) {
                        qAnimacaoEscolhida = String.valueOf(valuesQAnimacao[animacao]);
                        if (qAnimacaoEscolhida.equals("Girar para cima"))
                        {
                            qAnimacaoEscolhida = "qA-GPC";
                        }
                        if (qAnimacaoEscolhida.equals("Girar para cima sem parar"))
                        {
                            qAnimacaoEscolhida = "qA-GPCSP";
                        }
                        if (qAnimacaoEscolhida.equals("Girar anti horário para cima sem parar"))
                        {
                            qAnimacaoEscolhida = "qA-GAHPCSP";
                        }
                        if (qAnimacaoEscolhida.equals("Together"))
                        {
                            qAnimacaoEscolhida = "qA-T";
                        }
                        if (qAnimacaoEscolhida.equals("Translate"))
                        {
                            qAnimacaoEscolhida = "qA-TR";
                        }

                        if (qAnimacaoEscolhida.equals("Zoom"))
                        {
                            qAnimacaoEscolhida = "qA-Z";
                        }
                        if (qAnimacaoEscolhida.equals("Zoom Out"))
                        {
                            qAnimacaoEscolhida = "qA-ZO";
                        }

                        // As with the size dialog, alertDialogAnimacao is created and shown before
                        // a choice can be tapped.
                        alertDialogAnimacao.dismiss();
                    }
                });
                alertDialogAnimacao = builder.create();
                alertDialogAnimacao.show();

            }
        });


    }

    /**
     * push() on the root creates a child reference on the device, and getKey returns its generated
     * key without writing anything. Keys made this way sort by creation time. The key is also kept
     * in chavMsg.
     */
    public String gerarPushKey(){ // gera uma chave única para a nova postagem
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebase.push().getKey();
        return chavMsg;
    }



    /**
     * Reads contatosBloqueados/<profile id>/<logged-in id> once. If that node exists, the
     * logged-in user is in the profile's block list, and the screen shows a toast and closes. A
     * read error is ignored, and the screen stays open.
     */
    private void verificaSeEstouBloqueado() {
        bloqueadosRef.child(
                miguxoDoCoracaoId
        ).child(
                meusDados.getId()
        ).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()){
                    Toast.makeText(MiguxoDoCoracaoPostagensActivity.this, "Você não tem autorização para ver os dados desse perfil!", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Filters the children of postagens_do_mundo_inteiro/<profile id> by their excluido and
     * oQueEessaPostagem fields. It then puts them in reverse key order and toggles the empty-state
     * view.
     */
    public void recupararPostagesAmigoSelecionado() {

        // The listener stays attached and runs again on every change under the node, each time
        // with the full snapshot. That is why the list is cleared and rebuilt on each call. The
        // handle is kept in valueEventListenerPostagens, which is what removeEventListener needs to
        // detach it.
        valueEventListenerPostagens = firebaseRefPostagens.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list is cleared first because each callback carries the whole node, not only
                // what changed.
                listaMensagem.clear();
                try
                {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {

                        try {

                            // Each child is deserialized inside its own try. A malformed child is
                            // printed and skipped, and the remaining children still load.
                            MensagemParaFa mensagem = dados.getValue(MensagemParaFa.class);
                            // Entries missing idPostagem or id are never shown.
                            if (mensagem.getIdPostagem() != null && mensagem.getId() != null)
                            {

                                // Filter on excluido. A null value shows the post, and "deletado"
                                // hides it. "sim" shows the post only for the types quemEOMelhor,
                                // mudouRelacionamento, msgGenial, eUmHobbie, msgSurpresa,
                                // msgRapidinha, msgAdivinhe, msgSegredo, msgDiario and
                                // msgFotoPerfil, and hides every other type. Any other value of
                                // excluido shows the post. Example: excluido "sim" with type
                                // "eUmaPostagem" is hidden.
                                if (mensagem.getExcluido() != null )
                                {
                                    // When excluido is "sim" and oQueEessaPostagem is null, equals
                                    // is called on null and throws. The catch around this child
                                    // then skips it.
                                    if (mensagem.getExcluido().equals("sim") && mensagem.getoQueEessaPostagem().equals("quemEOMelhor"))
                                    {
                                        try
                                        {
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }else  if (mensagem.getExcluido().equals("sim")&& mensagem.getoQueEessaPostagem().equals("mudouRelacionamento"))
                                    {
                                        try
                                        {
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                    else  if (mensagem.getExcluido().equals("deletado"))
                                    {
                                        // postagens deletadas não são exibidas
                                    }
                                    else  if (mensagem.getExcluido().equals("sim")&& mensagem.getoQueEessaPostagem().equals("msgGenial"))
                                    {
                                        try
                                        {
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }

                                    else  if (mensagem.getExcluido().equals("sim")&& mensagem.getoQueEessaPostagem().equals("eUmHobbie"))
                                    {
                                        try
                                        {
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }

                                    else  if (mensagem.getExcluido().equals("sim")&& mensagem.getoQueEessaPostagem().equals("msgSurpresa"))
                                    {
                                        try
                                        {
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }

                                    else  if (mensagem.getExcluido().equals("sim")&& mensagem.getoQueEessaPostagem().equals("msgRapidinha"))
                                    {
                                        try
                                        {
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }

                                    else  if (mensagem.getExcluido().equals("sim")&& mensagem.getoQueEessaPostagem().equals("msgAdivinhe"))
                                    {
                                        try
                                        {
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }

                                    else  if (mensagem.getExcluido().equals("sim")&& mensagem.getoQueEessaPostagem().equals("msgSegredo"))
                                    {
                                        try
                                        {
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                    else  if (mensagem.getExcluido().equals("sim")&& mensagem.getoQueEessaPostagem().equals("msgDiario"))
                                    {
                                        try
                                        {
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }

                                    else  if (mensagem.getExcluido().equals("sim")&& mensagem.getoQueEessaPostagem().equals("msgFotoPerfil"))
                                    {
                                        try
                                        {
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                    else  if (mensagem.getExcluido().equals("sim"))
                                    {
                                        // demais postagens excluídas não são exibidas
                                    }else
                                    {
                                        try
                                        {
                                            listaMensagem.add(dados.getValue(MensagemParaFa.class));

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }

                                }else  {
                                    try
                                    {
                                        listaMensagem.add(dados.getValue(MensagemParaFa.class));

                                    }catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }

                }catch (Exception e )
                {
                    e.printStackTrace();
                }

                // Children arrive in key order. For push keys, like the ones written by this
                // screen, that is creation order, so reversing the list puts the newest post
                // first.
                Collections.reverse(listaMensagem);
                adapterMensagemParaFa.notifyDataSetChanged();
                // linearLayoutPostagensMiguxo is the empty-state view. It shows only when no child
                // passed the filter.
                if (listaMensagem.size() > 0 )
                {
                    linearLayoutPostagensMiguxo.setVisibility(View.GONE);
                }else
                {
                    linearLayoutPostagensMiguxo.setVisibility(View.VISIBLE);
                }


            }

            // Read errors, such as a permission denial, are ignored, and the list keeps its last
            // contents.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * The flag is per instance, so each new instance of this activity starts with it false.
     */
    private boolean firebaseOffLine=false;


    /**
     * setPersistenceEnabled works only before the database instance is first used. A later call
     * throws, and the empty catch swallows it. firebaseOffLine is set only after a call that did
     * not throw.
     */
    public void ativarOsDadosOffLine( ) {

        try {
            if( !firebaseOffLine){
                FirebaseDatabase.getInstance().setPersistenceEnabled( true );
                firebaseOffLine = true;
            }
        }catch (Exception e){
        }
    }

    /**
     * Detaches the posts listener. Without this, it would keep calling onDataChange against views
     * of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (valueEventListenerPostagens != null)
        {
            firebaseRefPostagens.removeEventListener(valueEventListenerPostagens);
        }
    }

    /**
     * finish() closes this screen. Returning false reports that no further up-navigation was
     * performed.
     */
    @Override
    public boolean onSupportNavigateUp() {

        finish();

        return false;
    }
}
