/*
 * Shows another user's file folders, identified by the "idDetIDMsg" extra, in a two-column
 * staggered grid and opens a tapped folder's contents. recMeusAlb attaches a value listener on
 * MinhasPastasCadastradas/<that id> that rebuilds minhasFotosAlbum, the list the adapter renders,
 * on every change. A tap sends the folder's ids and name to DetalheArquivosDoMeuMiguxoActivity.
 * The listener lives from onCreate to onDestroy, where it is removed.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMinhasPastasDeArquivos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArquivosDoMeuMiguxoActivity extends AppCompatActivity {

    private String recadoMeuParaMiguxo;
    private String qAnimacaoEscolhida;
    private RecyclerView recyPastaArquivosDoMeuMiguxo;
    private TextView txtArquivosMiguxo;
    private String nomeMeuMiguxo;
    private String miguxoDoCoracaoId;
    private String miguxoDoCoracaoEmail;
    private String miguxoDoCoracaoFoto;
    private String idMsgSelecionadaMiguxo;
    private DatabaseReference firebaseReferencia;
    private ValueEventListener valueEventListenerAlbuns;
    private String euMeuID;
    /**
     * Backing list shared by the adapter, the Firebase callback that refills it and the click
     * handler that reads it by position.
     */
    private List<MeuAlbumDeFotos> minhasFotosAlbum = new ArrayList<>();
    private AdapterMinhasPastasDeArquivos adapterParaFotos;
    private LinearLayout lLMsgQuandoEstiverSemArquivo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arquivos_do_meu_miguxo);

        recyPastaArquivosDoMeuMiguxo = findViewById(R.id.recyPastaArquivosDoMeuMiguxo);
        lLMsgQuandoEstiverSemArquivo = findViewById(R.id.lLMsgQuandoEstiverSemArquivo);

        Bundle dadosQuemEEuMigo = getIntent().getExtras();
        // Only the id, name, photo and email extras are read here. The id chooses the Firebase
        // node, and the name fills the toolbar title.
        if (dadosQuemEEuMigo != null){
            miguxoDoCoracaoId = dadosQuemEEuMigo.getString("idDetIDMsg");
            nomeMeuMiguxo = dadosQuemEEuMigo.getString("miguxoDoCoracaoNome");
            miguxoDoCoracaoFoto = dadosQuemEEuMigo.getString("miguxoDoCoracaoFoto");
            miguxoDoCoracaoEmail = dadosQuemEEuMigo.getString("miguxoDoCoracaoEmail");
        }

        //Configuração da toolbar
        Toolbar toolbar = findViewById( R.id.toolbar);
        // The title needs the name, so it is set only after the extras are read.
        toolbar.setTitle("Arquivos de " + nomeMeuMiguxo );
        setSupportActionBar( toolbar );

        //Recuperar referecia do firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("MinhasPastasCadastradas")
                .child(miguxoDoCoracaoId);

        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        //Configurar recyclerView
        StaggeredGridLayoutManager layoutManagerStaggeredd = new StaggeredGridLayoutManager( 2, StaggeredGridLayoutManager.VERTICAL  );

        //configuração do recycler
        recyPastaArquivosDoMeuMiguxo.setLayoutManager( layoutManagerStaggeredd );
        recyPastaArquivosDoMeuMiguxo.setHasFixedSize( true );
        adapterParaFotos = new AdapterMinhasPastasDeArquivos( minhasFotosAlbum, this );

        //configuração do adapter
        recyPastaArquivosDoMeuMiguxo.setAdapter( adapterParaFotos );

        //recupera os albuns de 'meu miguxo'
        recMeusAlb();

        //evento de click no recyclerView
        recyPastaArquivosDoMeuMiguxo.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyPastaArquivosDoMeuMiguxo,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                //recuperar oalb selecionado
                                MeuAlbumDeFotos meuAlbumDeFotos = minhasFotosAlbum.get(position);

                                //envia o ab selecionado de fotos para nova activity
                                Intent intentPasAb = new Intent( ArquivosDoMeuMiguxoActivity.this, DetalheArquivosDoMeuMiguxoActivity.class );
                                // The album's own user id goes as "idMeuMiguxo", so the detail
                                // screen gets the folder owner's id from the item itself.
                                intentPasAb.putExtra( "idMeuAlbumSelecionado",  meuAlbumDeFotos.getIdAlbumMeuAlbumDeFotos());
                                intentPasAb.putExtra( "nomeMeuAlbumSelecionado",  meuAlbumDeFotos.getNomeAlbumMeuAlbumDeFotos());
                                intentPasAb.putExtra( "idMeuMiguxo",  meuAlbumDeFotos.getIdUsuarioMeuAlbumDeFotos());
                                // Adds a marker extra whose value is the same as its key.
                                intentPasAb.putExtra( "souOMiguxo",  "souOMiguxo");
                                startActivity( intentPasAb );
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

    private void recMeusAlb() {

        //recupera os albuns do meu miguxo
        valueEventListenerAlbuns = new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {

                //Limpar lista
                minhasFotosAlbum.clear();

                //listar albuns
                for ( DataSnapshot ds: snapshot.getChildren() ){

                    // A child that fails to map to MeuAlbumDeFotos is logged and skipped, and the
                    // rest of the folders still load.
                    try {

                        MeuAlbumDeFotos album = ds.getValue( MeuAlbumDeFotos.class );
                        minhasFotosAlbum.add( album );

                    }
                    catch (Exception e){

                        e.printStackTrace();

                    }

                }

                //inverter a lista
                Collections.reverse(minhasFotosAlbum);

                // Notifying after the reverse makes the grid draw the list in its final order.
                adapterParaFotos.notifyDataSetChanged();

                int qtdeMinhasPastas = minhasFotosAlbum.size();

                // The "no files" message appears only when no folder was loaded, including when
                // the node does not exist.
                if (qtdeMinhasPastas > 0){

                    lLMsgQuandoEstiverSemArquivo.setVisibility(View.GONE);

                }
                else {

                    lLMsgQuandoEstiverSemArquivo.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        firebaseReferencia.addValueEventListener(valueEventListenerAlbuns);

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy so no further snapshot reaches this
        // activity's views.
        if (firebaseReferencia != null && valueEventListenerAlbuns != null) {
            firebaseReferencia.removeEventListener(valueEventListenerAlbuns);
        }
        super.onDestroy();
    }

}
