/*
 * Shows one friend's profile summary and that friend's photo albums, and sends taps to the
 * friend's messages, testimonials, posts, challenges, surprises and albums. onCreate reads the
 * friend's name, photo path, id and serialized Usuario from the launching Intent, then fills the
 * counters and the picture. It then starts two Firebase reads: a one-shot check under
 * contatosBloqueados that closes the screen if the logged-in user is blocked, and a lasting
 * listener under meusAlbunsCadastrados that keeps the album list current. The album list is shared
 * with the adapter, so the listener refills it in place and item clicks index into that same list;
 * onDestroy detaches the lasting listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMeusAlbunsDeFotos;
import com.alrato.santos.clevison.alrato.adapter.AdapterMinhasFotosAlbum;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeuMiguxoAlbumDeFotosActivity extends AppCompatActivity {

    private DatabaseReference firebaseRef;
    private DatabaseReference bloqueadosRef;
    private Usuario usuarioLogado;

    private RecyclerView recyFotosAlbumEscolhidoMiguxo;
    private DatabaseReference firebaseReferencia;
    /**
     * This same list instance is handed to adapterParaFotos, so it must be changed in place
     * (clear, add, reverse) and not reassigned, or the adapter would keep drawing the old list and
     * click positions would stop matching it.
     */
    private List<MeuAlbumDeFotos> minhasFotosAlbum = new ArrayList<>();
    private AdapterMeusAlbunsDeFotos adapterParaFotos;
    /**
     * Filled from Intent extras in onCreate; miguxoDoCoracaoId is the key for both Firebase paths
     * used here and is passed as-is to the challenge screen.
     */
    private String nomeMeuMiguxo, caminhoFotoDoMiguxo, miguxoDoCoracaoId,
                   miguxoDoCoracaoAcompanha, miguxoDoCoracaoAcompanhado;
    private DatabaseReference firebaseReferenciaFotosAlbum;
    private AdapterMinhasFotosAlbum adapterParaFotosFotosAlbum;
    private TextView txtTSurpresinhas, txtTDesafios, txtTPostagens, txtTRecados, txtTDepoimentos,
                     txtTotalAlbumFotos, txtNomeMiguxoAlbFotos, txtRecadosMiguxoAlbFotos, txtMembros, txtFotosDepoimentos,
                     txtPostagensTitulo, txtDesafioss, txtSurpresinhas;
    private ImageView imgFotoMiguxoAlbFotos, imgRecadosAM, imgDepoimentosAM, imgPostagensAM, imgDesafiosAM, imgSurpresinhasAM, imgVideosAM;

    private LinearLayout linearLayoutAlbumDeFotos, lLInfoAmigo;
    private Button butttonPostarFotoPerfilMiguxo;
    /**
     * Friend record taken from the "dadosMiguxo" extra; most click handlers read it at tap time
     * and forward it, so it must be set before the user can tap.
     */
    private Usuario dadosMiguxo;

    private AdapterMinhasFotosAlbum todasFotosAdapterParaFotos;
    private DatabaseReference todasFotosFirebaseReferencia;
    private List<MeuAlbumDeFotos> todasFotosAlbum = new ArrayList();
    /**
     * Starts false and is only ever written false, so desativarOsDadosOffLine always tries the
     * persistence call.
     */
    private boolean firebaseOffLine = false;
    /**
     * Holds the listener returned by addValueEventListener so onDestroy can detach exactly that
     * listener from firebaseReferencia.
     */
    private ValueEventListener valueEventListenerAlbuns;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meu_miguxo_album_de_fotos);


        //iniciar componentes
        imgSurpresinhasAM = findViewById(R.id.imgSurpresinhasAM);
        imgDesafiosAM = findViewById(R.id.imgDesafiosAM);
        imgVideosAM = findViewById(R.id.imgVideosAM);
        imgPostagensAM = findViewById(R.id.imgPostagensAM);
        imgDepoimentosAM = findViewById(R.id.imgDepoimentosAM);
        imgRecadosAM = findViewById(R.id.imgRecadosAM);
        txtTSurpresinhas = findViewById(R.id.txtTSurpresinhasAM);
        txtTDesafios = findViewById(R.id.txtTDesafiosAM);
        txtSurpresinhas = findViewById(R.id.txtSurpresinhas);
        txtTPostagens = findViewById(R.id.txtTPostagensAM);
        txtTDepoimentos = findViewById(R.id.txtTDepoimentosAM);
        txtTRecados = findViewById(R.id.txtTRecadosAM);
        txtTotalAlbumFotos = findViewById(R.id.txtTotalAlbumFotos);
        imgFotoMiguxoAlbFotos = findViewById(R.id.imgFotoMiguxoAlbFotos);
        txtNomeMiguxoAlbFotos = findViewById(R.id.txtNomeMiguxoAlbFotos);
        txtRecadosMiguxoAlbFotos = findViewById(R.id.txtRecadosMiguxoAlbFotos);
        recyFotosAlbumEscolhidoMiguxo = findViewById(R.id.recyFotosAlbumEscolhidoMiguxo);
        linearLayoutAlbumDeFotos = findViewById(R.id.linearLayoutAlbumDeFotos);
        butttonPostarFotoPerfilMiguxo = findViewById(R.id.butttonPostarFotoPerfilMiguxo);
        lLInfoAmigo = findViewById(R.id.lLInfoAmigo);
        txtMembros = findViewById(R.id.txtMembros);
        imgRecadosAM = findViewById(R.id.imgRecadosAM);
        txtFotosDepoimentos = findViewById(R.id.txtFotosDepoimentos);
        imgDepoimentosAM = findViewById(R.id.imgDepoimentosAM);
        txtPostagensTitulo = findViewById(R.id.txtPostagensTitulo);
        txtDesafioss = findViewById(R.id.txtDesafioss);
        imgDesafiosAM = findViewById(R.id.imgDesafiosAM);
        txtSurpresinhas = findViewById(R.id.txtSurpresinhas);
        imgSurpresinhasAM = findViewById(R.id.imgSurpresinhasAM);


        // The root reference, the blocked-contacts branch and the logged-in user are all read by
        // verificaSeEstouBloqueado, so they must be assigned before it is called further down.
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        bloqueadosRef = firebaseRef.child("contatosBloqueados");
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();


        //recupar dados do usuário
        Bundle bundle =  getIntent().getExtras();
        // With no extras, none of the friend fields are set and the name, counters and photo keep
        // whatever the layout shows by default.
        if (bundle != null){
            nomeMeuMiguxo = bundle.getString("miguxoDoCoracaoNome");
            caminhoFotoDoMiguxo = bundle.getString("miguxoDoCoracaoFoto");
            miguxoDoCoracaoId = bundle.getString("miguxoDoCoracaoId");

            txtNomeMiguxoAlbFotos.setText(nomeMeuMiguxo);

            try {
                // A missing extra leaves dadosMiguxo null, so the first getter throws; an extra of
                // another type makes the cast throw. Either way the catch hides the whole info
                // panel instead of crashing the screen.
                dadosMiguxo = (Usuario) bundle.getSerializable("dadosMiguxo");

                // Each int counter is turned into a String before setText, because setText(int)
                // would treat the number as a string resource id.
                int totalRecados = dadosMiguxo.getRecados();
                String sRecados = String.valueOf(totalRecados);
                txtTRecados.setText(sRecados);
                int totalPostagens = dadosMiguxo.getPostagens();
                String sPostagens = String.valueOf(totalPostagens);
                txtTPostagens.setText(sPostagens);
                int totalDepoimentos = dadosMiguxo.getDepoimentos();
                String sDepoimentos = String.valueOf(totalDepoimentos);
                txtTDepoimentos.setText(sDepoimentos);
                int totalDesafios = dadosMiguxo.getDesafios();
                String sDesafios = String.valueOf(totalDesafios);
                txtTDesafios.setText(sDesafios);
                int totalSurpresinhas = dadosMiguxo.getSurpresinhasEnviadas();
                String sSurpresinhas = String.valueOf(totalSurpresinhas);
                txtTSurpresinhas.setText(sSurpresinhas);

            } catch (Exception e) {
                lLInfoAmigo.setVisibility(View.GONE);
            }



            // Glide loads the image asynchronously into the ImageView; a failure while parsing or
            // setting up the load is only logged, so the rest of the screen still builds.
            if (caminhoFotoDoMiguxo != null) {
                try {
                    Uri url = Uri.parse(caminhoFotoDoMiguxo);
                    Glide.with(MeuMiguxoAlbumDeFotosActivity.this)
                            .load(url)
                            .into(imgFotoMiguxoAlbFotos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        //configurar a tollbar
        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Voltar");
        setSupportActionBar(toolbar);
        // setSupportActionBar was called just above, so getSupportActionBar returns this toolbar
        // and the up arrow is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs before any database listener is attached by this activity.
        desativarOsDadosOffLine();

        // The check is asynchronous: onCreate continues and wires every handler, and if the block
        // entry exists the screen shows a message and closes when the result arrives.
        verificaSeEstouBloqueado();






        // This label, the messages counter and the messages icon all open the same messages screen
        // with identical extras.
        txtMembros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        RecadosDoMeuMiguxoActivity.class);

                // The friend's name goes under "nomeMeuMiguxo" for the messages and posts screens,
                // while the testimonials handlers below use "miguxoDoCoracaoNome"; each key must
                // match what its target screen reads.
                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId() );
                i.putExtra("nomeMeuMiguxo", dadosMiguxo.getNome());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        txtTRecados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        RecadosDoMeuMiguxoActivity.class);

                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId() );
                i.putExtra("nomeMeuMiguxo", dadosMiguxo.getNome());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);


            }
        });

        imgRecadosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        RecadosDoMeuMiguxoActivity.class);

                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId() );
                i.putExtra("nomeMeuMiguxo", dadosMiguxo.getNome());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        // This counter, the testimonials icon and the testimonials label open the testimonials
        // screen, passing id, photo, email, name and the full record.
        txtTDepoimentos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        DepoimentosActivity.class);

                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId() );
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("miguxoDoCoracaoNome", dadosMiguxo.getNome());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);

            }
        });

        imgDepoimentosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        DepoimentosActivity.class);

                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId() );
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("miguxoDoCoracaoNome", dadosMiguxo.getNome());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        txtFotosDepoimentos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        DepoimentosActivity.class);

                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId() );
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("miguxoDoCoracaoNome", dadosMiguxo.getNome());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        // This title, the posts counter and the posts icon open the posts screen with the same
        // extras as the messages group.
        txtPostagensTitulo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        MiguxoDoCoracaoPostagensActivity.class);

                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId() );
                i.putExtra("nomeMeuMiguxo", dadosMiguxo.getNome());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });

        txtTPostagens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        MiguxoDoCoracaoPostagensActivity.class);

                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId() );
                i.putExtra("nomeMeuMiguxo", dadosMiguxo.getNome());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);

            }
        });

        imgPostagensAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        MiguxoDoCoracaoPostagensActivity.class);

                i.putExtra("miguxoDoCoracaoId", dadosMiguxo.getId() );
                i.putExtra("nomeMeuMiguxo", dadosMiguxo.getNome());
                i.putExtra("miguxoDoCoracaoFoto", dadosMiguxo.getCaminhoFoto());
                i.putExtra("miguxoDoCoracaoEmail", dadosMiguxo.getEmail());
                i.putExtra("dadosUsuario", dadosMiguxo);
                startActivity(i);
            }
        });





        // This label, the challenges counter and the challenges icon pass only miguxoDoCoracaoId
        // from the Intent, not dadosMiguxo, so they still carry the id when the serialized record
        // was absent.
        txtDesafioss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        DesafiosAmigoSelecionadoActivity.class);
                i.putExtra("miguxoDoCoracaoId", miguxoDoCoracaoId );

                startActivity(i);



            }
        });

        txtTDesafios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        DesafiosAmigoSelecionadoActivity.class);
                i.putExtra("miguxoDoCoracaoId", miguxoDoCoracaoId );

                startActivity(i);


            }
        });

        // Opens the video-posting screen with no extras, so nothing about this friend is passed
        // along.
        imgVideosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MeuMiguxoAlbumDeFotosActivity.this, PostarVideoDoYoutubeActivity.class));
            }
        });

        imgDesafiosAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        DesafiosAmigoSelecionadoActivity.class);
                i.putExtra("miguxoDoCoracaoId", miguxoDoCoracaoId );

                startActivity(i);

            }
        });




        // This label, the surprises counter and the surprises icon open the surprise screen with
        // tipoSurpresa set to "amigo" and the friend record as "usuarioSelecionado".
        txtSurpresinhas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        SurpresinhaActivity.class);
                i.putExtra("tipoSurpresa", "amigo");
                i.putExtra("usuarioSelecionado", dadosMiguxo);

                startActivity(i);



            }
        });


        txtTSurpresinhas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        SurpresinhaActivity.class);
                i.putExtra("tipoSurpresa", "amigo");
                i.putExtra("usuarioSelecionado", dadosMiguxo);

                startActivity(i);


            }
        });

        imgSurpresinhasAM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        SurpresinhaActivity.class);
                i.putExtra("tipoSurpresa", "amigo");
                i.putExtra("usuarioSelecionado", dadosMiguxo);

                startActivity(i);


            }
        });



        //definir referencia para a pasta que contem o álbum de fotos
        try {
            // Points at meusAlbunsCadastrados/{friend id}; each child under it is read as one
            // MeuAlbumDeFotos. If building the path throws, the error is logged and
            // firebaseReferencia stays null.
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("meusAlbunsCadastrados")
                    .child(miguxoDoCoracaoId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A staggered grid with span count 1 and vertical orientation lays the albums out as a
        // single column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyFotosAlbumEscolhidoMiguxo.setLayoutManager(layoutManager);
        // Tells the RecyclerView that changes to the adapter's content do not change the view's
        // own size, so it can skip re-measuring when the data changes.
        recyFotosAlbumEscolhidoMiguxo.setHasFixedSize(true);
        adapterParaFotos = new AdapterMeusAlbunsDeFotos(minhasFotosAlbum, this);
        recyFotosAlbumEscolhidoMiguxo.setAdapter(adapterParaFotos);


        //toque no item do RecyclerView
        recyFotosAlbumEscolhidoMiguxo.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyFotosAlbumEscolhidoMiguxo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onLongItemClick(View view, int position) {
                    }

                    @Override
                    public void onItemClick(View view, int position) {

                        //recuperar o item clicado
                        MeuAlbumDeFotos fotosAlbumSelecionado = minhasFotosAlbum.get(position);

                        Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                                MinhasFotosDesseAlbumActivity.class);
                        // Passes the album id, its owner id and its name to the album screen,
                        // along with the friend record and a constant "souOMiguxo" extra.
                        i.putExtra("idMeuAlbumSelecionado", fotosAlbumSelecionado.getIdAlbumMeuAlbumDeFotos()  );
                        i.putExtra("idMeuMiguxo", fotosAlbumSelecionado.getIdUsuarioMeuAlbumDeFotos());
                        i.putExtra("nomeMeuAlbumSelecionado", fotosAlbumSelecionado.getNomeAlbumMeuAlbumDeFotos());
                        i.putExtra("dadosMiguxo", dadosMiguxo);
                        i.putExtra("souOMiguxo", "souOMiguxo");
                        startActivity(i);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
        ));


        // Opens the album screen with no extras attached.
        butttonPostarFotoPerfilMiguxo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MeuMiguxoAlbumDeFotosActivity.this,
                        MeusAlbunsDeFotosActivity.class);
                startActivity(i);

            }
        });



        //recuperar minhas fotos do album
        recupararFotosDoAlbumMeuMiguxo();



    }
    /**
     * Turns off Firebase's on-disk persistence. Firebase only accepts setPersistenceEnabled before
     * the database instance is first used and throws otherwise; the empty catch absorbs that, so
     * the screen carries on either way.
     */
    public void desativarOsDadosOffLine()
    {
        try {
            if ( !firebaseOffLine )
            {
                FirebaseDatabase.getInstance().setPersistenceEnabled(false);
                this.firebaseOffLine = false;
            }
        }catch ( Exception e ){

        }
    }


    /**
     * Reads contatosBloqueados/{friend id}/{logged-in user id} once. Any value present there means
     * the friend has blocked the current user, so the screen shows a message and finishes. A
     * cancelled read is ignored and the screen stays open.
     */
    private void verificaSeEstouBloqueado(){

        bloqueadosRef.child(miguxoDoCoracaoId)
                .child(usuarioLogado.getId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            Toast.makeText(MeuMiguxoAlbumDeFotosActivity.this, "Você não tem autorização para ver os dados desse perfil!", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }

    /**
     * Closes this screen when the toolbar's up arrow is pressed, returning to whatever screen
     * launched it.
     */
    @Override
    public boolean onSupportNavigateUp(){
        finish();
        return false;
    }

    /**
     * Detaches the album listener so Firebase stops calling back into a destroyed activity. The
     * null checks cover the cases where the reference could not be built or the listener was never
     * attached. The blocked-contacts read is single-shot and needs no removal.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (firebaseReferencia != null && valueEventListenerAlbuns != null) {
            firebaseReferencia.removeEventListener(valueEventListenerAlbuns);
        }
    }

    /**
     * Attaches a lasting listener, so onDataChange runs once with the current data and again after
     * every change under the friend's album node. The list, the counter title and the
     * RecyclerView's visibility are rebuilt from each snapshot.
     */
    private void recupararFotosDoAlbumMeuMiguxo(){

        //recuperar fotos
        valueEventListenerAlbuns = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first makes each snapshot replace the list instead of adding duplicates
                // on every update.
                minhasFotosAlbum.clear();
                try {

                    for (DataSnapshot ds: dataSnapshot.getChildren()){

                        // The per-child try means one child that cannot be mapped to
                        // MeuAlbumDeFotos is logged and skipped, while the others still load.
                        try {
                            MeuAlbumDeFotos meuAlbumDeFotos = ds.getValue(MeuAlbumDeFotos.class);
                            minhasFotosAlbum.add(meuAlbumDeFotos);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }

                    }

                } catch (Exception e) {
                   e.printStackTrace();
                }


                // Reverses the order in which the snapshot gave the children, so the last child
                // comes first; for example, children A, B, C are shown as C, B, A.
                Collections.reverse(minhasFotosAlbum);
                adapterParaFotos.notifyDataSetChanged();
                int totalFotos = minhasFotosAlbum.size();
                String sTotalFotos = String.valueOf(totalFotos);

                // The count is the number of children that were parsed successfully; with the
                // three albums above, the title reads "Álbum de Fotos (3)".
                txtTotalAlbumFotos.setText("Álbum de Fotos (" + sTotalFotos + ")");


                // With zero albums the list is hidden entirely and the title shows "(0)"; it
                // becomes visible again as soon as a later snapshot has at least one album.
                if (totalFotos > 0) {

                    recyFotosAlbumEscolhidoMiguxo.setVisibility(View.VISIBLE);

                }else {
                    recyFotosAlbumEscolhidoMiguxo.setVisibility(View.GONE);
                }


            }

            // On a cancelled read nothing changes, so the list and title keep whatever the last
            // successful snapshot produced.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }



}
