/*
 * Shows one profile's approved testimonials and lets the logged-in user review or write
 * testimonials on it. The profile comes from intent extras: its id, name, photo, email and a
 * serialized Usuario whose post, message and photo counts fill a stats row. The id's first six
 * characters, uppercased, select a nested path under DepoimentoMeuMiguxo. A one-time read of that
 * path fills a list shared with the RecyclerView adapter. Comparing the profile id with the
 * logged-in user from UsuarioFirebase decides which actions appear. On the user's own profile the
 * count is written back to their usuarios record; on another profile a contatosBloqueados lookup
 * closes the screen if the owner blocked the viewer.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterDepoimentosAprovados;
import com.alrato.santos.clevison.alrato.adapter.AdapterDepoimentosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DepoimentosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state lives in instance fields set in onCreate and read later by click listeners and
 * Firebase callbacks, so they only hold meaningful values after onCreate has run.
 */
public class DepoimentosActivity extends AppCompatActivity {
    //DECLARANDO TODAS MINHAS COISARIAS

    private String[] permissoesNecessarias = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private ImageView imageCameraDepoimentosDoMeuMiguxo, imageDepoimentosMiguxoFoto;
    private String recadoMeuParaMiguxo;
    private AlertDialog alertDialogAnimacao, alertDialogCor, alertDialogFonte, alertDialogRadio, alertDialogRadioCoresDaFonte, alertDialogRadioEstiloDaFonte;

    private RecyclerView recyDepoimentosAprovados;
    private RadioButton rBDepoimentosOficiais, rBDepoimentosAvaliar;
    private String imCameraOuGaleria, tamFonteDaMsg, queCorEscolhi, qAnimacaoEscolhida;
    private String eNegrito, eItalico, eSubrinhado, oEstiloDaFonte;
    /**
     * Request codes for camera (100) and gallery (200) picks; they must stay distinct so a result
     * can be matched to its source.
     */
    private static final int SELECAO_CAMERA = 100;
    private static final int SELECAO_GALERIA = 200;
    private ImageButton buttonFonteFomartacaoConversa, buttonTamanhoFomartacaoConversa, buttonCoresFomartacaoConversa, buttonBFomartacaoConversa,
            buttonIFomartacaoConversa, buttonUFomartacaoConversa, buttonMagicaFomartacaoConversa;
    private LinearLayout lLInfoAmigo, lLMsgSemDepoimento;
    private TextView txtDepoimentosMiguxoNome, txtTotalDepoimentosMiguxoNome, txtNovosDepoimentos, txtCriarDepoimentos, txtPostagensTitulo, txtMembros,
            txtFotos, txtTPostagensAM, txtTRecadosAM, txtTFotosAM, txtTVideosAM;
    private ImageView imgDesafiosAM, imgRecadosAM, imgFotosAM;
    private AlertDialog alertLongCliqueConversa, dialogMiguxoDepoimentos;
    private String caminhoDaImagem, caminhoDaImagemMensagem;
    private String chavRecadoMsg, chavMsg, idMsgSelecionadaMiguxo;
    /**
     * firebaseRef is the database root. recadosMiguxoSelecionadoRef points at the profile's
     * testimonial node and stays null if building that path throws. bloqueadosRef is the
     * contatosBloqueados node used by the block check.
     */
    private DatabaseReference firebaseRef, recadosMiguxoSelecionadoRef, bloqueadosRef;
    /**
     * Profile data read from intent extras in onCreate. miguxoDoCoracaoId keys the testimonial
     * path, the block lookup and the own-profile test, and it stays null when the intent carries
     * no extras.
     */
    private String miguxoDoCoracaoId, nomeMeuMiguxo, miguxoDoCoracaoFoto, miguxoDoCoracaoEmail, euMeuID, idDepoAceito;
    private AdapterDepoimentosAprovados adapterDepoimentosAprovados;
    private AdapterDepoimentosDoMeuMiguxo adapterDepoimentosDoMeuMiguxo;
    /**
     * usuarioSelecionado is the profile taken from the dadosUsuario extra and is dereferenced by
     * the stats navigation listeners at tap time. meusDadosParaRecado is the logged-in user, whose
     * id is compared with the profile id.
     */
    private Usuario usuarioSelecionado, meusDadosParaRecado;
    /**
     * This same list instance is handed to the adapter at creation, so it must be changed in place
     * with clear, add and reverse, followed by notifyDataSetChanged. Assigning a new list here
     * would leave the adapter showing the old one.
     */
    private List<DepoimentosDoMeuMiguxo> listaDepoimentosAprovados = new ArrayList<>();
    /**
     * letra0 to letra5 are the first six characters of the profile id. idResumido to idResumido4
     * are the uppercased path segments built from them.
     */
    private String idResumido, letra0, letra1, letra2, letra3, letra4, letra5, idResumido2, idResumido3, idResumido4, emailParaPassar;
    boolean notify = false;

    private boolean firebaseOffLine = false;

    StorageReference ref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_depoimentos);

        //configurando minha toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Depoimentos");

        // The title is set on the Toolbar before it becomes the action bar. After
        // setSupportActionBar, getSupportActionBar returns that toolbar's bar, and the Up arrow
        // enabled here is handled by onSupportNavigateUp.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        // Must run before the first database reference is obtained below, because Firebase accepts
        // a persistence setting only before the database instance is first used.
        desativarOsDadosOffLine();

        firebaseRef = ConfiguracaoFirebase.getFirebase();

        //recuperar as views da tela
        lLInfoAmigo = findViewById(R.id.lLInfoAmigo);
        txtDepoimentosMiguxoNome = findViewById(R.id.txtDepoimentosMiguxoNome);
        imageDepoimentosMiguxoFoto = findViewById(R.id.imageDepoimentosMiguxoFoto);
        recyDepoimentosAprovados = findViewById(R.id.recyDepoimentosAprovados);
        txtTotalDepoimentosMiguxoNome = findViewById(R.id.txtTotalDepoimentosMiguxoNome);
        txtNovosDepoimentos = findViewById(R.id.txtNovosDepoimentos);
        txtCriarDepoimentos = findViewById(R.id.txtCriarDepoimentos);
        lLMsgSemDepoimento = findViewById(R.id.lLMsgSemDepoimento);
        ////////////////////////////////////////
        txtTPostagensAM = findViewById(R.id.txtTPostagensAM);
        txtTRecadosAM = findViewById(R.id.txtTRecadosAM);
        txtTFotosAM = findViewById(R.id.txtTFotosAM);
        txtPostagensTitulo = findViewById(R.id.txtPostagensTitulo);
        txtMembros = findViewById(R.id.txtMembros);
        txtFotos = findViewById(R.id.txtFotos);

        imgDesafiosAM = findViewById(R.id.imgDesafiosAM);
        imgRecadosAM = findViewById(R.id.imgRecadosAM);
        imgFotosAM = findViewById(R.id.imgFotosAM);
        ///////////////////////////////////
        //USUARIO QUE ESTÁ CLICANDO PRA VER O MIGUXO
        meusDadosParaRecado = UsuarioFirebase.getDadosUsuarioLogado();

        bloqueadosRef = firebaseRef.child("contatosBloqueados");
        //hora de recuperar o ID DO MIGUXO SELECIONADO
        Bundle bundle = getIntent().getExtras();
        // Without extras every profile field stays null. The stats and photo are skipped, the id
        // split below does not run, and both testimonial actions stay hidden.
        if (bundle != null) {
            miguxoDoCoracaoId = bundle.getString("miguxoDoCoracaoId");
            nomeMeuMiguxo = bundle.getString("miguxoDoCoracaoNome");
            miguxoDoCoracaoFoto = bundle.getString("miguxoDoCoracaoFoto");
            miguxoDoCoracaoEmail = bundle.getString("miguxoDoCoracaoEmail");
            // The name label is filled from the bundle string right away, whether or not the
            // serialized user is present.
            txtDepoimentosMiguxoNome.setText(nomeMeuMiguxo);

            // A missing dadosUsuario extra leaves usuarioSelecionado null, so the first getter
            // throws. A value of another type fails the cast instead. Either way the catch hides
            // the whole info row rather than showing partial counts.
            try {
                usuarioSelecionado = (Usuario) bundle.getSerializable("dadosUsuario");
                ////////////////////////////////
                String ficha_p = String.valueOf(usuarioSelecionado.getPostagens());
                txtTPostagensAM.setText(ficha_p);
                String ficha_r = String.valueOf(usuarioSelecionado.getRecados());
                txtTRecadosAM.setText(ficha_r);
                String ficha_f = String.valueOf(usuarioSelecionado.getFotosAlb());
                txtTFotosAM.setText(ficha_f);
            } catch (Exception e) {
                lLInfoAmigo.setVisibility(View.GONE);
            }
            // The photo loads only for a non-null, non-empty string. Glide fills the image view
            // asynchronously, and an exception while setting up the load is only printed.
            if (miguxoDoCoracaoFoto != null) {
                if (!miguxoDoCoracaoFoto.equals("")) {
                    try {
                        Uri url = Uri.parse(miguxoDoCoracaoFoto);
                        Glide.with(DepoimentosActivity.this).load(url).into(imageDepoimentosMiguxoFoto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
/////função para ir pra activity: Ver Postagens////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////função para ir pra activity: Ver Postagens////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////função para ir pra activity: Ver Postagens////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        txtPostagensTitulo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Extras come from usuarioSelecionado at tap time, not from the bundle strings
                // read above. The name goes under nomeMeuMiguxo and the user object under
                // dadosUsuario. Every posts and messages handler repeats these same five extras,
                // so a key change must be made in each copy.
                Intent intent = new Intent(DepoimentosActivity.this, MiguxoDoCoracaoPostagensActivity.class);
                ////////////////////////////////////////////////////////
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                /////////////////////////////////////////////////////////
                startActivity(intent);
            }
        });
        // The posts count label and the icon below open the same screen with identical extras.
        txtTPostagensAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DepoimentosActivity.this, MiguxoDoCoracaoPostagensActivity.class);
                ////////////////////////////////////////////////////////
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                /////////////////////////////////////////////////////////
                startActivity(intent);
            }
        });
        imgDesafiosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DepoimentosActivity.this, MiguxoDoCoracaoPostagensActivity.class);
                ////////////////////////////////////////////////////////
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                /////////////////////////////////////////////////////////
                startActivity(intent);
            }
        });
/////função para ir pra activity: ver recados////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////função para ir pra activity: ver recados////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////função para ir pra activity: ver recados////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        txtMembros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The members label opens the messages screen with the same key set as the posts
                // screen.
                Intent intent = new Intent(DepoimentosActivity.this, RecadosDoMeuMiguxoActivity.class);
                ////////////////////////////////////////////////////////
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                /////////////////////////////////////////////////////////
                startActivity(intent);
            }
        });
/////função para ir pra activity: ALBUM DE FOTOS////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////função para ir pra activity: ALBUM DE FOTOS////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////função para ir pra activity: ALBUM DE FOTOS////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        txtFotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The album screen gets different keys: the name under miguxoDoCoracaoNome, the
                // user object under dadosMiguxo, and no email.
                Intent intent = new Intent(DepoimentosActivity.this, MeuMiguxoAlbumDeFotosActivity.class);
                ////////////////////////////////////////////////////////
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("miguxoDoCoracaoNome", usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("dadosMiguxo", usuarioSelecionado);
                /////////////////////////////////////////////////////////
                startActivity(intent);
            }
        });
        // The photo count label and icon repeat the album handler above.
        txtTFotosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DepoimentosActivity.this, MeuMiguxoAlbumDeFotosActivity.class);
                ////////////////////////////////////////////////////////
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("miguxoDoCoracaoNome", usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("dadosMiguxo", usuarioSelecionado);
                /////////////////////////////////////////////////////////
                startActivity(intent);
            }
        });
        imgFotosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DepoimentosActivity.this, MeuMiguxoAlbumDeFotosActivity.class);
                ////////////////////////////////////////////////////////
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("miguxoDoCoracaoNome", usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("dadosMiguxo", usuarioSelecionado);
                /////////////////////////////////////////////////////////
                startActivity(intent);
            }
        });
/////função para ir pra activity: ver recados////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////função para ir pra activity: ver recados////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////função para ir pra activity: ver recados////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        txtTRecadosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message count label and icon repeat the members-label handler.
                Intent intent = new Intent(DepoimentosActivity.this, RecadosDoMeuMiguxoActivity.class);
                ////////////////////////////////////////////////////////
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                /////////////////////////////////////////////////////////
                startActivity(intent);
            }
        });
        imgRecadosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DepoimentosActivity.this, RecadosDoMeuMiguxoActivity.class);
                ////////////////////////////////////////////////////////
                intent.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                intent.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                intent.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                intent.putExtra("miguxoDoCoracaoEmail", usuarioSelecionado.getEmail());
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                /////////////////////////////////////////////////////////
                startActivity(intent);
            }
        });
/////função para ir pra activity: Ver Depoimentos a avaliar////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////função para ir pra activity: Ver Depoimentos a avaliar////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////função para ir pra activity: Ver Depoimentos a avaliar////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        txtNovosDepoimentos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the stats handlers, this passes the bundle strings and puts the name
                // under miguxoDoCoracaoNome. The label is made visible only on the viewer's own
                // profile, so this handler can only fire there.
                Intent intent = new Intent(DepoimentosActivity.this, DepoimentosEmAvaliacaoActivity.class);
                intent.putExtra("miguxoDoCoracaoId", miguxoDoCoracaoId);
                intent.putExtra("miguxoDoCoracaoFoto", miguxoDoCoracaoFoto);
                intent.putExtra("miguxoDoCoracaoEmail", miguxoDoCoracaoEmail);
                intent.putExtra("miguxoDoCoracaoNome", nomeMeuMiguxo);
                intent.putExtra("dadosUsuario", usuarioSelecionado);
                startActivity(intent);
            }
        });
//MONTA O ID RESUMIDO DO MIGUXO A PARTIR DOS 6 PRIMEIROS CARACTERES DO ID
        emailParaPassar = miguxoDoCoracaoEmail;

        // Splits the id into path segments. Example: an id starting with abcdef gives A, B, CD and
        // EF. With an id shorter than six characters, charAt throws and the exception is printed.
        // No segment is assigned in that case, because the segments are built only after all six
        // characters have been read.
        if (miguxoDoCoracaoId != null) {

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
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // For the example above the path is DepoimentoMeuMiguxo/A/B/CD/EF/ followed by the full
        // id. If building it throws, the field stays null and the load guarded by the null check
        // below is skipped.
        try {
            //FAZENDO UMA REFERENCIA PRA PEGAR OS DEPOIMENTOS
            recadosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                    .child("DepoimentoMeuMiguxo")
                    .child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(miguxoDoCoracaoId);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // Both actions start hidden and are shown only once both ids are known. The profile owner
        // sees review and write; anyone else sees write and triggers the block check. A null
        // logged-in id keeps both hidden.
        txtNovosDepoimentos.setVisibility(View.GONE);
        txtCriarDepoimentos.setVisibility(View.GONE);
        if (miguxoDoCoracaoId != null) {
            if (meusDadosParaRecado.getId() != null) {
                //verifica se esse perfil é o meu
                if (miguxoDoCoracaoId.equals(meusDadosParaRecado.getId())) {
                    txtNovosDepoimentos.setVisibility(View.VISIBLE);
                    txtCriarDepoimentos.setVisibility(View.VISIBLE);

                } else {
                    txtCriarDepoimentos.setVisibility(View.VISIBLE);
                    // Runs asynchronously. The screen setup and testimonial load below continue
                    // meanwhile, and finish closes the activity afterwards if a block is found.
                    verificaSeEstouBloqueado();
                }
            }
        }
        // Passes the bundle strings with the name under nomeMeuMiguxo, and no user object.
        txtCriarDepoimentos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DepoimentosActivity.this, DepoimentosCriarActivity.class);
                intent.putExtra("miguxoDoCoracaoId", miguxoDoCoracaoId);
                intent.putExtra("miguxoDoCoracaoFoto", miguxoDoCoracaoFoto);
                intent.putExtra("miguxoDoCoracaoEmail", miguxoDoCoracaoEmail);
                intent.putExtra("nomeMeuMiguxo", nomeMeuMiguxo);
                startActivity(intent);
            }
        });

        //CONFIGURAR OS DADOS DO RECYCLE VIEW
        recyDepoimentosAprovados.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a full relayout on notifyDataSetChanged.
        recyDepoimentosAprovados.setHasFixedSize(true);
        adapterDepoimentosAprovados = new AdapterDepoimentosAprovados(listaDepoimentosAprovados, DepoimentosActivity.this);
        recyDepoimentosAprovados.setAdapter(adapterDepoimentosAprovados);
        // The adapter is attached before the load starts, so the asynchronous result only has to
        // fill the shared list and notify.
        if (recadosMiguxoSelecionadoRef != null) {
            recuperarTodosOsDepoimentosMiguxos();
        }
        recyDepoimentosAprovados.addOnItemTouchListener(new RecyclerItemClickListener(
                DepoimentosActivity.this, recyDepoimentosAprovados,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Positions line up with the list because the adapter was built on this
                        // same list instance.
                        DepoimentosDoMeuMiguxo depoimentosDoMeuMiguxo = listaDepoimentosAprovados.get(position);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));
    }

    /**
     * Turns off the Realtime Database disk cache so reads come from the server.
     * setPersistenceEnabled throws once the database instance has been used in the process, for
     * example on a second opening of this screen, and the empty catch absorbs that. The setting
     * therefore takes effect only if nothing in the process has used the database yet.
     */
    public void desativarOsDadosOffLine() {
        //DESATIVA A PERSISTENCIA OFF-LINE DO FIREBASE
        try {
            if (firebaseOffLine == false) {
                FirebaseDatabase.getInstance().setPersistenceEnabled(false);
                firebaseOffLine = false;
            }
        } catch (Exception e) {

        }
    }

    //ESSA FUNÇÃO VERIFICA SE ESSE CONTATO ME BLOQUEOU, NÃO DEIXA VISUALIZAR SEUS DADOS///////////////////////////////////////////////////////////////
    private void verificaSeEstouBloqueado() {
        // Reads contatosBloqueados, then the profile id, then the viewer id, once. Any value at
        // that node counts as a block, whatever its content: a toast is shown and the activity
        // finishes. A missing node or a cancelled read leaves the screen open.
        bloqueadosRef.child(miguxoDoCoracaoId).child(meusDadosParaRecado.getId()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    Toast.makeText(DepoimentosActivity.this,
                            "Você não tem autorização para ver os dados desse perfil!",
                            Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
// recupera os depoimentos //////////////////////////////////////////////////////////////////////////////
    private void recuperarTodosOsDepoimentosMiguxos() {
        // Cleared before the listener is attached so nothing stale shows while the read is
        // pending. It is cleared again in the callback so the list holds exactly this snapshot's
        // children.
        listaDepoimentosAprovados.clear();
        // A single-value read: the list reflects the data at load time and is not refreshed by
        // later changes while the screen stays open.
        recadosMiguxoSelecionadoRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                listaDepoimentosAprovados.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    // A child that cannot be mapped to DepoimentosDoMeuMiguxo is printed and
                    // skipped, so it is also left out of the count.
                    try {
                        DepoimentosDoMeuMiguxo recadosDoMeuMiguxo = dados.getValue(DepoimentosDoMeuMiguxo.class);
                        listaDepoimentosAprovados.add(recadosDoMeuMiguxo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The snapshot yields children in key order, so reversing puts the highest key
                // first. Example: keys k1, k2, k3 display as k3, k2, k1.
                Collections.reverse(listaDepoimentosAprovados);
                adapterDepoimentosAprovados.notifyDataSetChanged();
                // The count covers only entries that deserialized. Example: three valid children
                // give Depoimentos (3) and hide the empty-state block, while zero shows that
                // block.
                int val = listaDepoimentosAprovados.size();
                txtTotalDepoimentosMiguxoNome.setText("Depoimentos (" + val + ")");
                if (val > 0) {
                    lLMsgSemDepoimento.setVisibility(View.GONE);
                } else {
                    lLMsgSemDepoimento.setVisibility(View.VISIBLE);
                }
                //atualiza no banco de dados
                if (meusDadosParaRecado.getId().equals(miguxoDoCoracaoId)) {
                    DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase()
                            .child("usuarios").child(meusDadosParaRecado.getId());
                    Map<String, Object> objeto = new HashMap<>();
                    objeto.put("depoimentos", val);
                    usuariosRef.updateChildren(objeto);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a failed or denied read the list stays empty and only a toast appears. The
                // count label and the empty-state block keep their layout defaults.
                Toast.makeText(DepoimentosActivity.this,
                        "Não foi possível carregar os depoimentos.",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is checked, and each denied permission opens its own dialog, so two denials
        // show two dialogs.
        for (int permissaoResultado : grantResults) {
            //VALIDAR PERMISSOES
            if (permissaoResultado == PackageManager.PERMISSION_DENIED) {
                alertaValidacaoPermissao();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow finishes this activity, returning to the one beneath it on the back stack.
        finish();
        return false;
    }

    /**
     * Not cancelable, so back presses and outside taps do not dismiss it. The only way out is
     * Confirmar, which closes the activity.
     */
    private void alertaValidacaoPermissao() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permissões Negadas");
        builder.setMessage("Para utilizar o Allydn é necessário aceitar as permições");
        builder.setCancelable(false);
        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.create().show();
    }

}
