/*
 * Shows the photos of one album stored under imagens_album_de_fotos_usu/{owner}/{album} in the
 * Firebase Realtime Database, with a header of counters and links built from a Usuario passed in
 * the launching Intent. onCreate reads the extras, fills the header, links each header view to
 * another screen, picks the database node and attaches the adapter. It then calls
 * recupararFotosDoMeuAlbum, whose listener refills the shared minhasFotosAlbum list on every
 * change. The owner is idMeuMiguxo when that extra is present, else the logged-in user, and the
 * add-photo button is hidden in the first case. onDestroy detaches the listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMinhasFotosAlbum;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MinhasFotosDesseAlbumActivity extends AppCompatActivity
{
    private RecyclerView recyMinhasFotosDoAlbum;
    private DatabaseReference firebaseReferencia;
    /**
     * totalFotosAlbum holds the photo count as text, set by each onDataChange; it stays null until
     * the first snapshot arrives, so a launch before then sends a null count.
     */
    private String idUsuarioLogado, idMeuAlbumSelecionado, nomeMeuAlbumSelecionado, totalFotosAlbum,
            idMeuMiguxo, souOMiguxo;
    /**
     * Owned by this activity and handed as the same instance to the adapter, so clearing and
     * refilling it here changes what the grid shows once notifyDataSetChanged runs.
     */
    private List<MeuAlbumDeFotos> minhasFotosAlbum = new ArrayList<>();
    private AdapterMinhasFotosAlbum adapterParaFotos;
    private TextView txtDesafioss, txtTotalAlbumFotos, txtNomeMiguxoAlbFotos, txtRecadosMiguxoAlbFotos,
            txtMembros, txtPostagens, txtTPostagensAM, txtSurpresinhas;
    private LinearLayout linearLayoutAlbumDeFotosFotos;
    private Usuario usuarioLogadoNoAPP, dadosMiguxo;
    private ImageView imgSurpresinhasAM, imgDesafiosAM, imgPostagensAM, imgFotoMiguxoAlbFotos,
            imgDepoimentosAM, imgRecadosAM;
    private TextView txtTSurpresinhasAM, txtTDesafiosAM, txtTVideosAM, txtTComunidadesAM,
            txtTDepoimentosAM, txtTRecadosAM;
    /**
     * Kept in a field so onDestroy can remove the exact listener that recupararFotosDoMeuAlbum
     * attached.
     */
    private ValueEventListener valueEventListenerFotos;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minhas_fotos_desse_album);

        imgSurpresinhasAM = findViewById(R.id.imgSurpresinhasAM);
        imgDesafiosAM = findViewById(R.id.imgDesafiosAM);
        imgPostagensAM = findViewById(R.id.imgPostagensAM);
        imgDepoimentosAM = findViewById(R.id.imgDepoimentosAM);
        imgRecadosAM = findViewById(R.id.imgRecadosAM);

        txtTSurpresinhasAM = findViewById(R.id.txtTSurpresinhasAM);
        txtTDesafiosAM = findViewById(R.id.txtTDesafiosAM);
        txtTVideosAM = findViewById(R.id.txtTVideosAM);
        txtTComunidadesAM = findViewById(R.id.txtTComunidadesAM);
        txtTDepoimentosAM = findViewById(R.id.txtTDepoimentosAM);
        txtTRecadosAM = findViewById(R.id.txtTRecadosAM);
        txtTotalAlbumFotos = findViewById(R.id.txtTotalAlbumFotos);

        imgFotoMiguxoAlbFotos = findViewById(R.id.imgFotoMiguxoAlbFotos);
        txtNomeMiguxoAlbFotos = findViewById(R.id.txtNomeMiguxoAlbFotos);
        txtRecadosMiguxoAlbFotos = findViewById(R.id.txtRecadosMiguxoAlbFotos);
        txtMembros = findViewById(R.id.txtMembros);
        txtPostagens = findViewById(R.id.txtPostagens);
        txtTPostagensAM = findViewById(R.id.txtTPostagensAM);
        txtDesafioss = findViewById(R.id.txtDesafioss);
        imgDesafiosAM = findViewById(R.id.imgDesafiosAM);
        txtSurpresinhas = findViewById(R.id.txtSurpresinhas);

        // Extras are read only when the Intent carries any; without them every id and dadosMiguxo
        // stay null.
        Bundle dados = getIntent().getExtras();

        if (dados != null)
        {
            idMeuAlbumSelecionado = dados.getString("idMeuAlbumSelecionado");
            idMeuMiguxo = dados.getString("idMeuMiguxo");
            nomeMeuAlbumSelecionado = dados.getString("nomeMeuAlbumSelecionado");
            souOMiguxo = dados.getString("souOMiguxo");
            // Any exception while reading dadosMiguxo or filling the header is caught and ignored,
            // so the counters after the failing call keep the text from the layout.
            try
            {
                // dadosMiguxo is the Usuario whose counters, name and photo the header shows and
                // whose fields most header links pass on.
                dadosMiguxo = (Usuario) dados.getSerializable("dadosMiguxo");

                txtNomeMiguxoAlbFotos.setText(dadosMiguxo.getNome());

                String quantidadeRecados = String.valueOf(dadosMiguxo.getRecados());
                txtTRecadosAM.setText(quantidadeRecados);

                String quantidadeDepoimentos = String.valueOf(dadosMiguxo.getDepoimentos());
                txtTDepoimentosAM.setText(quantidadeDepoimentos);

                String quantidadePostagens = String.valueOf(dadosMiguxo.getPostagens());
                txtTPostagensAM.setText(quantidadePostagens);

                String quantidadeDesafios = String.valueOf(dadosMiguxo.getDesafios());
                txtTDesafiosAM.setText(quantidadeDesafios);

                String quantidadeSurpresinhas = String.valueOf(dadosMiguxo.getMinhasSurpresinhas());
                txtTSurpresinhasAM.setText(quantidadeSurpresinhas);
            }
            catch (Exception e) {}

            // The header photo is loaded only when a path is set; the path is parsed as a Uri and
            // Glide loads it into the ImageView in the background.
            if (dadosMiguxo.getCaminhoFoto() != null)
            {
                try
                {
                    Uri uri = Uri.parse(dadosMiguxo.getCaminhoFoto());
                    Glide.with(this).load(uri).into(imgFotoMiguxoAlbFotos);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

        //Configurar a toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Fotos");
        setSupportActionBar(toolbar);
        //Configurar o botao de voltar padrao do sistema
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Dados do usuario Logado
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        // usuarioLogadoNoAPP supplies the name used in the offline toasts and the id compared in
        // the long-press handler.
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        //Configuracoes iniciais
        recyMinhasFotosDoAlbum = findViewById(R.id.recyMinhasFotosDoAlbum);
        linearLayoutAlbumDeFotosFotos = findViewById(R.id.linearLayoutAlbumDeFotosFotos);
        // The empty-state layout starts hidden; each onDataChange then shows or hides it according
        // to the photo count.
        linearLayoutAlbumDeFotosFotos.setVisibility(View.GONE);

        // Three views (name, recados text and recados icon) open the same
        // RecadosDoMeuMiguxoActivity with the same extras, all read from dadosMiguxo when tapped.
        txtRecadosMiguxoAlbFotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, RecadosDoMeuMiguxoActivity.class);
                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId());
                i.putExtra("nomeMeuMiguxo", dadosMiguxo.getNome());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        txtTRecadosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, RecadosDoMeuMiguxoActivity.class);
                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId());
                i.putExtra("nomeMeuMiguxo", dadosMiguxo.getNome());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        imgRecadosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, RecadosDoMeuMiguxoActivity.class);
                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId());
                i.putExtra("nomeMeuMiguxo", dadosMiguxo.getNome());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        // txtMembros, the depoimentos icon and the depoimentos counter all open
        // DepoimentosActivity; here the name goes under the miguxoDoCoracaoNome key instead of
        // nomeMeuMiguxo.
        txtMembros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, DepoimentosActivity.class);
                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("miguxoDoCoracaoNome", dadosMiguxo.getNome());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        imgDepoimentosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, DepoimentosActivity.class);
                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("miguxoDoCoracaoNome", dadosMiguxo.getNome());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        txtTDepoimentosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, DepoimentosActivity.class);
                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("miguxoDoCoracaoNome", dadosMiguxo.getNome());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        // The postagens text, counter and icon open MiguxoDoCoracaoPostagensActivity with the same
        // five extras as the recados links.
        txtPostagens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, MiguxoDoCoracaoPostagensActivity.class);
                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId());
                i.putExtra("nomeMeuMiguxo", dadosMiguxo.getNome());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        txtTPostagensAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, MiguxoDoCoracaoPostagensActivity.class);
                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId());
                i.putExtra("nomeMeuMiguxo", dadosMiguxo.getNome());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        imgPostagensAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, MiguxoDoCoracaoPostagensActivity.class);
                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId());
                i.putExtra("nomeMeuMiguxo", dadosMiguxo.getNome());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        // Unlike the other links, the desafios views pass only idMeuMiguxo from the Intent extras,
        // not an id read from dadosMiguxo, so the target gets null when that extra was absent.
        txtDesafioss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, DesafiosAmigoSelecionadoActivity.class);
                i.putExtra("miguxoDoCoracaoId", idMeuMiguxo);
                startActivity(i);
            }
        });

        txtTDesafiosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, DesafiosAmigoSelecionadoActivity.class);
                i.putExtra("miguxoDoCoracaoId", idMeuMiguxo);
                startActivity(i);
            }
        });

        imgDesafiosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, DesafiosAmigoSelecionadoActivity.class);
                i.putExtra("miguxoDoCoracaoId", idMeuMiguxo);
                startActivity(i);
            }
        });

        // Surprise views pass dadosMiguxo as usuarioSelecionado, with tipoSurpresa fixed to
        // "amigo".
        txtSurpresinhas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, SurpresinhaActivity.class);
                i.putExtra("tipoSurpresa", "amigo");
                i.putExtra("usuarioSelecionado", dadosMiguxo);
                startActivity(i);
            }
        });

        txtTSurpresinhasAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, SurpresinhaActivity.class);
                i.putExtra("tipoSurpresa", "amigo");
                i.putExtra("usuarioSelecionado", dadosMiguxo);
                startActivity(i);
            }
        });

        imgSurpresinhasAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, SurpresinhaActivity.class);
                i.putExtra("tipoSurpresa", "amigo");
                i.putExtra("usuarioSelecionado", dadosMiguxo);
                startActivity(i);
            }
        });

        //Configurar botao
        FloatingActionButton fabMaisFotosAlbum = findViewById(R.id.fabMaisFotosNesseAlbum);
        // A tap checks connectivity first. Online, it opens MainFiltroFotosActivity with the album
        // id, name, current count and the oQueFaco value postaFotoNoAlbum. Offline, it only shows
        // a toast built from the logged-in user's name.
        fabMaisFotosAlbum.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //Verifica o status da Internet
                if (ConexaoInternet.statusInternet(MinhasFotosDesseAlbumActivity.this))
                {
                    Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, MainFiltroFotosActivity.class);
                    i.putExtra("idMeuAlbumSelecionado", idMeuAlbumSelecionado);
                    i.putExtra("nomeMeuAlbumSelecionado", nomeMeuAlbumSelecionado);
                    i.putExtra("totalFotosAlbum", totalFotosAlbum);
                    i.putExtra("oQueFaco", "postaFotoNoAlbum");
                    startActivity(i);
                }
                else
                {
                    Toast.makeText(MinhasFotosDesseAlbumActivity.this, usuarioLogadoNoAPP.getNome() +
                            ", para postar uma foto você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A long press on the add-photo button sends a gallery photo straight to the album.
        fabMaisFotosAlbum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, EnviarMinhaFotoParaAlbumActivity.class);
                i.putExtra("idMeuAlbumSelecionado", idMeuAlbumSelecionado);
                i.putExtra("nomeMeuAlbumSelecionado", nomeMeuAlbumSelecionado);
                i.putExtra("totalFotosAlbum", totalFotosAlbum);
                startActivity(i);
                // Returning true consumes the long press, so the plain click handler does not also
                // fire.
                return true;
            }
        });

        // Tapping the album title and count runs the same connectivity check and launch as a tap
        // on the add-photo button; this view stays clickable whichever album is shown.
        txtTotalAlbumFotos.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //Verifica o status da Internet
                if (ConexaoInternet.statusInternet(MinhasFotosDesseAlbumActivity.this))
                {
                    Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, MainFiltroFotosActivity.class);
                    i.putExtra("idMeuAlbumSelecionado", idMeuAlbumSelecionado);
                    i.putExtra("nomeMeuAlbumSelecionado", nomeMeuAlbumSelecionado);
                    i.putExtra("totalFotosAlbum", totalFotosAlbum);
                    i.putExtra("oQueFaco", "postaFotoNoAlbum");
                    startActivity(i);
                }
                else
                {
                    Toast.makeText(MinhasFotosDesseAlbumActivity.this, usuarioLogadoNoAPP.getNome() +
                            ", para postar uma foto você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Chooses whose album to read. With idMeuMiguxo set the node is
        // imagens_album_de_fotos_usu/idMeuMiguxo/album and the add button is hidden; otherwise the
        // logged-in user's id takes its place. The node must be chosen before
        // recupararFotosDoMeuAlbum attaches to it.
        if (idMeuMiguxo != null)
        {
            firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("imagens_album_de_fotos_usu")
                    .child(idMeuMiguxo)
                    .child(idMeuAlbumSelecionado);

            fabMaisFotosAlbum.setVisibility(View.GONE);
        }
        else
        {
            firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("imagens_album_de_fotos_usu")
                    .child(idUsuarioLogado)
                    .child(idMeuAlbumSelecionado);
        }

        // Photos are laid out in three vertical staggered columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyMinhasFotosDoAlbum.setLayoutManager(layoutManager);
        recyMinhasFotosDoAlbum.setHasFixedSize(true);
        // The adapter is set before the listener is attached because onDataChange calls
        // notifyDataSetChanged on it.
        adapterParaFotos = new AdapterMinhasFotosAlbum(minhasFotosAlbum, this);
        recyMinhasFotosDoAlbum.setAdapter(adapterParaFotos);

        recupararFotosDoMeuAlbum();

        //Configurar evento de clique
        recyMinhasFotosDoAlbum.addOnItemTouchListener(new RecyclerItemClickListener
                (
                        this,
                        recyMinhasFotosDoAlbum, new RecyclerItemClickListener.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(View view, int position)
                    {
                        //recuperar foto selecionada para passar para outra activity
                        MeuAlbumDeFotos fotoSelecionado = minhasFotosAlbum.get(position);

                        //abrir DetalheFotoMeuAlbumActivity
                        Intent i = new Intent(MinhasFotosDesseAlbumActivity.this, DetalheFotoMeuAlbumActivity.class);
                        i.putExtra("idMeuAlbumSelecionado",  fotoSelecionado.getIdAlbumMeuAlbumDeFotos());
                        // The photo's description travels under the nomeMeuAlbumSelecionado key,
                        // and the whole MeuAlbumDeFotos goes along as dadosFoto.
                        i.putExtra("nomeMeuAlbumSelecionado",  fotoSelecionado.getDescricaoFotoMeuAlbumDeFotos());
                        i.putExtra("fotoMeuAlbumSelecionado",  fotoSelecionado.getCaminhoFotoFotoMeuAlbumDeFotos());
                        i.putExtra("idMeuMiguxo",  idMeuMiguxo);
                        i.putExtra("dataFoto", fotoSelecionado.getDataDeCadastroFotoMeuAlbumDeFotos());
                        i.putExtra("dadosFoto", fotoSelecionado);
                        i.putExtra("idArquivoSelecionado",  fotoSelecionado.getIdArquivoMeuAlbumDeFotos());
                        startActivity(i);
                    }

                    @Override
                    public void onLongItemClick(View view, int position)
                    {
                        // Acts only when both ids are non-null and the logged-in user's id equals
                        // the id of dadosMiguxo; in every other case the long press does nothing.
                        if (usuarioLogadoNoAPP.getId() != null && dadosMiguxo.getId() != null)
                        {
                            if (usuarioLogadoNoAPP.getId().equals(dadosMiguxo.getId()))
                            {
                                //recuperar foto selecionada
                                MeuAlbumDeFotos fotoSelecionado = minhasFotosAlbum.get(position);
                                //Criar objeto
                                MeuAlbumDeFotos meuAlbumDeFotos = new MeuAlbumDeFotos();
                                // A fresh MeuAlbumDeFotos gets only the user id, album id and
                                // photo path copied from the pressed photo before
                                // atualizarFotoAlbs is called on it.
                                meuAlbumDeFotos.setIdUsuarioMeuAlbumDeFotos(fotoSelecionado.getIdUsuarioMeuAlbumDeFotos());
                                meuAlbumDeFotos.setIdAlbumMeuAlbumDeFotos(fotoSelecionado.getIdAlbumMeuAlbumDeFotos());
                                meuAlbumDeFotos.setCaminhoFotoFotoMeuAlbumDeFotos(fotoSelecionado.getCaminhoFotoFotoMeuAlbumDeFotos());

                                //Atualizar e salvar foto no firebase
                                meuAlbumDeFotos.atualizarFotoAlbs();

                                // The toast is shown as soon as atualizarFotoAlbs returns, with no
                                // result checked.
                                Toast.makeText(MinhasFotosDesseAlbumActivity.this, "Foto atualizada com sucesso!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    // Required by RecyclerItemClickListener.OnItemClickListener; its empty body
                    // means this adapter-style click does nothing here.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                    }
                }
                ));
    }

    /**
     * Attaches the photo listener to firebaseReferencia, which onCreate must have set first; any
     * exception while attaching is printed and the grid stays empty.
     */
    private void recupararFotosDoMeuAlbum()
    {
        try
        {
            // The listener stays attached for the life of this screen, so any later change to
            // the album node runs onDataChange again. onCancelled is empty, so on a read failure
            // the list and counters keep their previous values.
            valueEventListenerFotos = new ValueEventListener()
            {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDataChange(DataSnapshot dataSnapshot)
                {
                    // Clearing first keeps each snapshot from adding to the rows of the previous
                    // one, so the list always mirrors the node's current children.
                    minhasFotosAlbum.clear();

                    try
                    {
                        for (DataSnapshot ds: dataSnapshot.getChildren())
                        {
                            try
                            {
                                // Each child is mapped to a MeuAlbumDeFotos on its own; a child
                                // that fails to convert is skipped with a stack trace and the rest
                                // are still added.
                                minhasFotosAlbum.add(ds.getValue(MeuAlbumDeFotos.class));
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Snapshot children arrive in key order, so reversing puts the last key first;
                    // keys a, b, c display as c, b, a.
                    Collections.reverse(minhasFotosAlbum);
                    adapterParaFotos.notifyDataSetChanged();

                    int totalFotos = minhasFotosAlbum.size();
                    // The count is saved as text for the add-photo extras and shown after the
                    // album name, so an album named Férias with 3 photos reads Férias (3).
                    totalFotosAlbum = String.valueOf(totalFotos);
                    txtTotalAlbumFotos.setText(nomeMeuAlbumSelecionado + " (" + String.valueOf(totalFotos) + ")");

                    // Only a count of zero shows the empty-state layout, since a list size is
                    // never negative; any photo hides it again.
                    if(!(totalFotos > 0))
                    {
                        linearLayoutAlbumDeFotosFotos.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        linearLayoutAlbumDeFotosFotos.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {}
            };
            firebaseReferencia.addValueEventListener(valueEventListenerFotos);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // finish closes this screen so the previous one in the back stack shows again.
        finish();
        return false;
    }

    @Override
    protected void onDestroy()
    {
        // Removing the listener stops further onDataChange calls from reaching this screen's views
        // after it is destroyed; both fields are checked so the call is skipped if either was
        // never assigned.
        if (firebaseReferencia != null && valueEventListenerFotos != null)
        {
            firebaseReferencia.removeEventListener(valueEventListenerFotos);
        }
        super.onDestroy();
    }
}
