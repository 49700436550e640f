/*
 * Collects the details of a new community (name, description, public or private, one of twenty
 * categories and an optional gallery picture) and saves it through two CriarNovaComunidade objects
 * before opening AreaComunidadeAdministradorActivity. The radio and gallery handlers fill fields
 * that the create button reads later: privacidadeClube, queTipoDeGrupo, caminhoDaImagem and
 * uploadFoto. A picked picture is compressed and uploaded to Firebase Storage at once, and its
 * download URL lands in caminhoDaImagem only when that upload succeeds, so the create handler
 * refuses to run while an upload is still going. A listener attached at the end of onCreate keeps
 * diaMeuAniversario in step with the user's database node until onDestroy removes it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;

public class CriarNovaComunidadeActivity extends AppCompatActivity {

    /**
     * Logged-in user read once in onCreate; its id builds the database path in recuperarDadosMeus,
     * and its name, screen name and photo path are copied into both saved records.
     */
    private Usuario usuarioLogadoNoAPP;
    /**
     * Identifier from UsuarioFirebase.getIdentificadorUsuario, used only for the creator record;
     * the group record takes usuarioLogadoNoAPP.getId() instead.
     */
    private String idUsuarioLogado;
    private Bitmap imagemComunidade;
    /**
     * Database root, used by recuperarDadosMeus to reach the logged-in user's node under
     * "usuarios".
     */
    private DatabaseReference firebaseReferencia;
    private Button buttonCriarClube;
    /**
     * Shows the picked picture as soon as it is decoded, before its upload finishes.
     */
    private ImageView imageView_Comunidade_Selecionada;
    /**
     * Name and description inputs; the create handler rejects the click if either is empty.
     */
    private TextInputEditText  editText_NomeDaComunidade,
            editText_DescricaoDaComunidade;
    //Variável Global
    private String privacidadeClube,
            queTipoDeGrupo,
            chavMsg,
            caminhoDaImagem;
    /**
     * Twenty category buttons plus the public and private pair; each click handler checks and
     * unchecks all of them in code, so which one shows checked depends on those handlers.
     */
    private  RadioButton radioGPublicosConversar, radioGPublicosArtistas,
            radioGPublicosVendas, radioGPublicosFutebol, radioGPublicosViagens, radioGPublicosNovela,
            radioGPublicosCinema, radioGPublicosModa, radioGPublicosMusica, radioGPublicosAnime,
            radioGPublicosAmizade, radioGPublicosNamoro, radioGPublicosPolitica, radioGPublicosEducacao,
            radioGPublicosLivros, radioGPublicosLGBT, radioGPublicosCulinaria, radioGPublicosFaClube,
            radioGPublicosOutros, radioGPublicosCaminhoneiro, radioGPublico, radioGPrivado ;
    private Bitmap imageFotoEscolhida;
    /**
     * Latest picture upload, or null if none was started; the create handler reads it to block
     * creation while the upload runs.
     */
    private UploadTask uploadFoto;
    /**
     * Request code passed to startActivityForResult for the gallery pick and matched in
     * onActivityResult.
     */
    private static final int SELECAO_GALERIA = 200;
    private Button Button_Selecionar_Galeria;
    /**
     * Birthday copied from the user's database node by the listener in recuperarDadosMeus, and
     * written into the group record.
     */
    private String diaMeuAniversario;
    private TextView DataCadastro;
    /**
     * Kept as fields so onDestroy can detach the same listener from the same reference.
     */
    private DatabaseReference usuariosRef;
    private ValueEventListener usuariosListener;

    // PERMISSÕES
    private String[] permissoesNecessarias = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout must be set before any findViewById call below, or they would all return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criar_nova_comunidade);

        // These two values are read once here and never refreshed; later changes to the logged-in
        // user are not seen, except the birthday, which recuperarDadosMeus follows.
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        // Root reference used later to build the "usuarios" path for the birthday listener.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        imageView_Comunidade_Selecionada = findViewById(R.id.imageView_Comunidade_Selecionada);
        editText_NomeDaComunidade = findViewById(R.id.editText_NomeDaComunidade);
        editText_DescricaoDaComunidade = findViewById(R.id.editText_DescricaoDaComunidade);
        Button_Selecionar_Galeria = findViewById(R.id.buttonSelecionar_Galeria);
        buttonCriarClube = findViewById(R.id.buttonCriarClube);

        //Configurar Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        // The title is set before setSupportActionBar so the action bar takes it over.
        toolbar.setTitle("Nova Comunidade");
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null only because setSupportActionBar ran just above; the up
        // arrow is swapped for a close icon, and pressing it reaches onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        //Selecionar foto da Galeria
        Button_Selecionar_Galeria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the external images URI asks a gallery app to return one image
                // URI.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // If no installed app can handle the pick, the click does nothing instead of
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    // The chosen image comes back in onActivityResult under SELECAO_GALERIA (200).
                    startActivityForResult(intent, SELECAO_GALERIA);
                }
            }
        });

        //INÍCIO Configurar radioButton
        radioGPublicosConversar = findViewById(R.id.radioGPublicosConversar);
        // Every category button is looked up here; the twenty handlers below each refer to all
        // twenty of them, so any missing id in the layout would make every handler throw.
        radioGPublicosArtistas = findViewById(R.id.radioGPublicosArtistas);
        radioGPublicosVendas = findViewById(R.id.radioGPublicosVendas);
        radioGPublicosFutebol = findViewById(R.id.radioGPublicosFutebol);
        radioGPublicosViagens = findViewById(R.id.radioGPublicosViagens);
        radioGPublicosNovela = findViewById(R.id.radioGPublicosNovela);
        radioGPublicosCinema = findViewById(R.id.radioGPublicosCinema);
        radioGPublicosModa = findViewById(R.id.radioGPublicosModa);
        radioGPublicosMusica = findViewById(R.id.radioGPublicosMusica);
        radioGPublicosAnime = findViewById(R.id.radioGPublicosAnime);
        radioGPublicosAmizade = findViewById(R.id.radioGPublicosAmizade);
        radioGPublicosNamoro = findViewById(R.id.radioGPublicosNamoro);
        radioGPublicosPolitica = findViewById(R.id.radioGPublicosPolitica);
        radioGPublicosEducacao = findViewById(R.id.radioGPublicosEducacao);
        radioGPublicosLivros = findViewById(R.id.radioGPublicosLivros);
        radioGPublicosLGBT = findViewById(R.id.radioGPublicosLGBT);
        radioGPublicosCulinaria = findViewById(R.id.radioGPublicosCulinaria);
        radioGPublicosFaClube = findViewById(R.id.radioGPublicosFaClube);
        radioGPublicosOutros = findViewById(R.id.radioGPublicosOutros);
        radioGPublicosCaminhoneiro = findViewById(R.id.radioGPublicosCaminhoneiro);
        radioGPublico = findViewById(R.id.radioGPublico);
        radioGPrivado = findViewById(R.id.radioGPrivado);

        //Configurar RadioBotton definindo algum como padrão
        radioGPublicosArtistas.setChecked(true);
        // Artistas and Publico start checked, matching the default values given to queTipoDeGrupo
        // and privacidadeClube, so creating without touching any button saves an Artistas public
        // community.
        radioGPublico.setChecked(true);

        // Must match the checked Publico button; the create handler compares this exact string
        // with "Publica" to choose the save method.
        privacidadeClube = "Publica";

        // The two privacy handlers set both buttons explicitly so exactly one shows checked, and
        // store "Publica" or "Privada" for the create handler.
        radioGPublico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublico.setChecked(true);
                radioGPrivado.setChecked(false);
                privacidadeClube = "Publica";
            }
        });

        // Choosing Privada routes the creator record to salvarComunidadePrivada instead of
        // salvarNovaComunidade.
        radioGPrivado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublico.setChecked(false);
                radioGPrivado.setChecked(true);
                privacidadeClube = "Privada";
            }
        });

        //RadioBotton comunidade publica
        radioGPublicosConversar.setOnClickListener(new View.OnClickListener() {
            // Each category handler follows one pattern: check its own button, uncheck the other
            // nineteen, then store a fixed string in queTipoDeGrupo. The stored string is what
            // gets saved, not the button name.
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(true);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Clicking Conversar stores "publicoConversa", not "publicoConversar"; anything
                // that reads this value must use the spelling written here.
                queTipoDeGrupo = "publicoConversa";
            }
        });

        // Artistas is the initial selection; right after this listener queTipoDeGrupo receives the
        // same "publicoArtistas" as its default, so the stored value matches the checked button
        // before any click.
        radioGPublicosArtistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(true);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoArtistas";
            }
        });

        //Valor Padrão
        queTipoDeGrupo = "publicoArtistas";

        // From here on each handler differs from the others only in which button gets true and
        // which string is stored, for example Vendas stores "publicoVendas".
        radioGPublicosVendas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(true);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoVendas";
            }
        });

        // Futebol stores "publicoFutebol"; the remaining handlers follow the same pattern with
        // their own value.
        radioGPublicosFutebol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(true);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoFutebol";
            }
        });

        radioGPublicosViagens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(true);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoViagens";
            }
        });

        radioGPublicosNovela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(true);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoNovela";
            }
        });

        radioGPublicosCinema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(true);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoCinema";
            }
        });

        radioGPublicosModa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(true);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoModa";
            }
        });

        radioGPublicosMusica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(true);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoMusica";
            }
        });

        radioGPublicosAnime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(true);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoAnime";
            }
        });

        // Amizade stores "publicoAmizade"; like the others it unchecks nineteen buttons by hand,
        // so a new category button would need an extra setChecked(false) line in every handler.
        radioGPublicosAmizade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(true);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoAmizade";
            }
        });

        radioGPublicosNamoro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(true);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoNamoro";
            }
        });

        radioGPublicosPolitica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(true);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoPolitica";
            }
        });

        radioGPublicosEducacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(true);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // The stored value keeps the accented spelling "publicoEducação", so any lookup or
                // filter on this category must match those exact characters.
                queTipoDeGrupo = "publicoEducação";
            }
        });

        radioGPublicosLivros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(true);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoLivros";
            }
        });

        // LGBT stores "publicoLGBT" with the same uncheck-all-others sequence.
        radioGPublicosLGBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(true);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoLGBT";
            }
        });

        radioGPublicosCulinaria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(true);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoCulinaria";
            }
        });

        radioGPublicosFaClube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(true);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoFaClube";
            }
        });

        // Outros stores "publicoOutros", a catch-all value that goes through the same path as
        // every other category.
        radioGPublicosOutros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(true);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoOutros";
            }
        });

        // Caminhoneiro is the last of the twenty handlers; after it every category button has a
        // listener that keeps exactly one of them checked.
        radioGPublicosCaminhoneiro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(true);

                queTipoDeGrupo = "publicoCaminhoneiro";
            }
        });
        //FIM radioButton

        //CRIAR CLUBE
        buttonCriarClube.setOnClickListener(new View.OnClickListener() {
            // Reads the inputs, then waits for any running upload, then validates, then writes the
            // creator record and the group record, and finally replaces this screen with the
            // administrator screen.
            @Override
            public void onClick(View v) {

                //Validar dados preenchidos
                String nomeComunidade = editText_NomeDaComunidade.getText().toString();
                // Both texts are read as typed; only an empty string is rejected below, so a name
                // made only of spaces passes.
                String descricaoComunidade = editText_DescricaoDaComunidade.getText().toString();
                // A running upload blocks creation so caminhoDaImagem is not saved before its URL
                // arrives. A failed upload also counts as complete, so creation then goes on with
                // whatever caminhoDaImagem held, which is null if no upload ever succeeded.
                if (uploadFoto != null && !uploadFoto.isComplete()) {
                    exibirAlertaCamposVazios("Aguarde o envio da foto");
                    return;
                }
                // A new key is generated on every click, even when validation fails below; the
                // same key becomes the id in both records, linking them.
                String idDoClube = gerarPushKey();

                //Captura data
                long dataCadastro = System.currentTimeMillis();
                // The current time is formatted in the device's default time zone as a two-digit
                // day, two-digit month and four-digit year joined by hyphens, and that text is
                // stored in both records.
                String informarData = new SimpleDateFormat("dd-MM-yyyy").format(dataCadastro);

                // Checked in order: name first, then description, so an empty name shows its
                // message even if the description is empty too.
                if (!nomeComunidade.isEmpty()) {
                    if (!descricaoComunidade.isEmpty()) {

                        //SALVAR DADOS DO CRIADOR
                        CriarNovaComunidade clube = new CriarNovaComunidade();
                        // Creator record: it holds the owner, the whole user object, the category,
                        // the privacy value and the photo URL, and it is the object later passed
                        // to the administrator screen.
                        clube.setId_comunidade_Usuario(idUsuarioLogado);
                        clube.setId_comunidade(idDoClube);
                        clube.setComunidade_Nome(nomeComunidade);
                        clube.setDonoComunidade(usuarioLogadoNoAPP.getNome());
                        // The filter field receives the name exactly as typed, with no case
                        // change.
                        clube.setComunidadeNomeFiltro(nomeComunidade);
                        clube.setMeusDados(usuarioLogadoNoAPP);
                        clube.setQueTipoDeGrupo(queTipoDeGrupo);
                        clube.setOmunidade_Descricao(descricaoComunidade);
                        clube.setDataDeCadastroComunidade(informarData);
                        // Null here when no picture was picked or no upload has succeeded yet.
                        clube.setCaminhoFoto(caminhoDaImagem);
                        clube.setPrivacidadeComunidade(privacidadeClube);

                        // String comparison against "Publica": only the public radio handler and
                        // the default set that value; any other value, including "Privada", goes
                        // to salvarComunidadePrivada.
                        if (privacidadeClube.equals("Publica")) {
                            clube.salvarNovaComunidade();
                        } else {
                            clube.salvarComunidadePrivada();
                        }
                        //Fim Salvar dados do Criador

                        //SALVAR DADOS PARA O GRUPO
                        CriarNovaComunidade salvarComunidade = new CriarNovaComunidade();
                        // Group record sharing the id from gerarPushKey; besides the community
                        // data it carries the creator as the first participant, marked
                        // "Participando".
                        salvarComunidade.setId_comunidade(idDoClube);
                        salvarComunidade.setComunidade_Nome(nomeComunidade);
                        salvarComunidade.setComunidadeNomeFiltro(nomeComunidade);
                        salvarComunidade.setDonoComunidade(usuarioLogadoNoAPP.getNome());
                        salvarComunidade.setCaminhoFoto(caminhoDaImagem);
                        // The creator id here comes from usuarioLogadoNoAPP.getId(), while the
                        // creator record above uses idUsuarioLogado.
                        salvarComunidade.setId_comunidade_Usuario(usuarioLogadoNoAPP.getId());
                        salvarComunidade.setOmunidade_Descricao(descricaoComunidade);
                        salvarComunidade.setDataDeCadastroComunidade(informarData);
                        salvarComunidade.setNomeParticipanteComunidade(usuarioLogadoNoAPP.getNome());
                        salvarComunidade.setNomeParticipanteFiltroComunidade(usuarioLogadoNoAPP.getNomeTela());
                        salvarComunidade.setCaminhoFotoParticipanteComunidade(usuarioLogadoNoAPP.getCaminhoFoto());
                        salvarComunidade.setMeusDados(usuarioLogadoNoAPP);
                        // Null if the birthday listener has not delivered its first snapshot
                        // before the button was pressed.
                        salvarComunidade.setDataAniversario(diaMeuAniversario);
                        salvarComunidade.setParticipoDaComunidade("Participando");
                        salvarComunidade.setQueTipoDeGrupo(queTipoDeGrupo);
                        // All setters run before these two calls, so each call sees the fully
                        // populated group record; they run whichever privacy was chosen.
                        salvarComunidade.atualizarNumeroParticpante();
                        salvarComunidade.participantesDaComunidade();
                        //Fim do Salvar dados para o Grupo

                        //Abrir a área do administrador com o clube criado
                        finish();

                        // finish() above only marks this screen to close; the code here still
                        // runs, and leaving the administrator screen later does not return to this
                        // form.
                        Intent i = new Intent(CriarNovaComunidadeActivity.this, AreaComunidadeAdministradorActivity.class);
                        // The creator record, not the group record, travels as the extra
                        // "clubeCadastro"; putExtra with this object compiles only because
                        // CriarNovaComunidade is Serializable or Parcelable.
                        i.putExtra("clubeCadastro", clube);

                        startActivity(i);

                    } else {
                        // Both validation messages go through the same short toast helper used for
                        // the upload wait message.
                        exibirAlertaCamposVazios("Digite a descrição do clube");
                    }
                } else {
                    exibirAlertaCamposVazios("Digite o nome do clube");
                }

            }
        });
        //FIM CRIAR CLUBE

        recuperarDadosMeus();
    }

    //Gerar PushKey
    public String gerarPushKey() {
        // push().getKey() creates a new unique key on the client without writing anything; each
        // call returns a different key and overwrites chavMsg, so chavMsg keeps only the latest
        // one, whether it was used for the club id or a picture name.
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }
    //FIM--

    private void recuperarDadosMeus(){

        // Path is usuarios/ followed by the logged-in user's id; the reference is kept so
        // onDestroy can detach the listener.
        usuariosRef = firebaseReferencia
                .child("usuarios")
                .child(usuarioLogadoNoAPP.getId());
        // The listener stays attached until the screen is destroyed, so diaMeuAniversario follows
        // later changes to this user node. Until the first snapshot arrives it is null, and that
        // null is what the group record gets if the club is created first.
        usuariosListener = usuariosRef.addValueEventListener(new ValueEventListener() {
            // Runs once with the current node and again on each later change, updating only
            // diaMeuAniversario.
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A missing user node gives a null value and leaves the birthday as it was.
                if ( dataSnapshot.getValue() != null) {

                    try {

                        // If the snapshot cannot map to Usuario, the exception is printed and
                        // diaMeuAniversario keeps its previous value.
                        Usuario usuario = dataSnapshot.getValue( Usuario.class );

                        diaMeuAniversario = usuario.getDiaAniversario();

                    }catch ( Exception e){
                        e.printStackTrace();
                    }
                }

            }
            // A cancelled read is ignored, so the birthday stays null or at its last value.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Short toast used for validation errors and for the upload wait message.
     */
    private void exibirAlertaCamposVazios(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //RECUPERAR FOTO DA GALERIA
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or any other non-OK result falls through and changes nothing.
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with RESULT_OK are handled; any other result leaves the preview, uploadFoto
        // and caminhoDaImagem unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Stays null for any request code other than SELECAO_GALERIA, which skips both the
            // preview and the upload.
            Bitmap imagem = null;
            // Any failure while reading or compressing the image is printed to the log and shown
            // to the user, and no upload starts.
            try {
                //Selecionar somente da galeria
                switch (requestCode) {
                    // getData holds the URI of the picked image returned by the gallery app.
                    case SELECAO_GALERIA:
                        //Recebe a imagem selecionada da galeria
                        Uri localImagem = data.getData();
                        //Carregar diretamente na memória
                        imagem = MediaStore.Images.Media.getBitmap(getContentResolver(), localImagem);
                        break;
                }
                if (imagem != null) {
                    // The preview appears before the upload begins, so a shown picture does not
                    // mean its URL has been saved.
                    imageView_Comunidade_Selecionada.setImageBitmap(imagem);
                    //Recuperar dados da imagem para o firebase
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Compressed to JPEG at quality 70 of 100 into an in-memory buffer, and those
                    // bytes are what putBytes sends.
                    imagem.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    byte[] dadosImagem =  baos.toByteArray();

                    CriarNovaComunidade comunidade = new CriarNovaComunidade();

                    //Criar nó no storage
                    StorageReference imagemRef = ConfiguracaoFirebase.getFirebaseStorage()
                            .child("imagens_comunidades")
                            .child("comunidades_do_mundo_inteiro")
                            .child( gerarPushKey() + ".jpeg" );

                    //Fazer upload do arquivo
                    UploadTask uploadTask = imagemRef.putBytes(dadosImagem);
                    // Saved so the create handler can check isComplete; a new pick replaces the
                    // reference with the new upload.
                    uploadFoto = uploadTask;

                    // On failure only a toast is shown; caminhoDaImagem keeps its previous value.
                    uploadTask.addOnFailureListener( new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(CriarNovaComunidadeActivity.this,
                                    "Erro ao fazer upload da Imagem",Toast.LENGTH_SHORT).show();

                        }
                    } ).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                            // caminhoDaImagem is set only here, and asynchronously; the create
                            // button waits while the upload is running.
                            caminhoDaImagem = taskSnapshot.getDownloadUrl().toString();
                            // Shown after caminhoDaImagem has been set, so after this toast the
                            // create handler saves the new URL.
                            Toast.makeText(CriarNovaComunidadeActivity.this,
                                    "Sucesso ao fazer upload da imagem",Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            } catch (Exception e) {
                // Any failure in decoding, compressing or starting the upload ends here with a
                // printed trace and a toast, and no upload begins.
                e.printStackTrace();
                Toast.makeText(CriarNovaComunidadeActivity.this,
                        "Erro ao carregar a imagem",Toast.LENGTH_SHORT).show();
            }
        }
    }
    //FIM RECUPERAR FOTO DA GALERIA

    @Override
    protected void onDestroy() {
        // Detaches the birthday listener so its callbacks stop after the screen is gone; both
        // fields are checked because recuperarDadosMeus might not have set them.
        super.onDestroy();
        if (usuariosRef != null && usuariosListener != null) {
            usuariosRef.removeEventListener(usuariosListener);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The close icon finishes this screen without saving anything; finish() does the closing
        // here, not the returned value.
        finish();
        return false;
    }
}
