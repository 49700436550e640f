/*
 * Shows a summary of a friend, read from the launching Intent's extras: the name, the photo loaded
 * through Glide, and two counters. onCreate builds a database reference under
 * meus_Anuncios_Como_Usuario keyed by the friend's id. It also wires the RecyclerView to the
 * anuncios list through AdapterAnunciosUsuarios. The two buttons pass the id, and for posts also
 * the name and photo, on to other screens. recuperarTodosOsAnuncios shows a blocking dialog,
 * attaches a listener that refills that same list, and dismisses the dialog.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResumoMiguxoDoCoracaoActivity extends AppCompatActivity {

    private TextView nomeMiguxoDoCoracao, miguxoAcompanha, miguxoAcompanhado;
    private Button buttonMiguxoPostagens, buttonMiguxoAnuncios;
    private ImageView imageViewMiguxoDoCoracao;
    /**
     * These hold the extras as received, and each stays null when the Intent carries no extras.
     */
    private String nomeMeuMiguxo, caminhoFotoDoMiguxo, miguxoDoCoracaoAcompanha, miguxoDoCoracaoAcompanhado;
    //Firebase
    private DatabaseReference anuncioUsuarioReferencias;
    //Recyclerview
    private RecyclerView recyAnunciosMiguxo;
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    /**
     * This same instance is handed to the adapter in onCreate and is refilled in place by the
     * listener, so the field must not be reassigned.
     */
    private List<Anuncio> anuncios = new ArrayList<>();
    private String miguxoDoCoracaoId;
    //Dialog
    private AlertDialog dialogAnuncio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumo_miguxo_do_coracao);

        nomeMiguxoDoCoracao = findViewById(R.id.txtNomeMiguxoDoCoracao);
        imageViewMiguxoDoCoracao = findViewById(R.id.imageViewMiguxoDoCoracao);
        miguxoAcompanha = findViewById(R.id.txtMiguxoAcompanha);
        miguxoAcompanhado = findViewById(R.id.txtMiguxoAcompanhado);
        recyAnunciosMiguxo = findViewById(R.id.recyAnunciosMiguxo);
        buttonMiguxoAnuncios = findViewById(R.id.buttonMiguxoAnuncios);
        buttonMiguxoPostagens = findViewById(R.id.buttonMiguxoPostagens);

        //Recuperar Dados iniciais
        Bundle bundle = getIntent().getExtras();
        // Without extras the labels keep their layout text and miguxoDoCoracaoId stays null, which
        // the reference below still uses.
        if (bundle != null){
            nomeMeuMiguxo = bundle.getString("miguxoDoCoracaoNome");
            caminhoFotoDoMiguxo = bundle.getString("miguxoDoCoracaoFoto");
            miguxoDoCoracaoAcompanha = bundle.getString("miguxoDoCoracaoAcompanha");
            miguxoDoCoracaoAcompanhado = bundle.getString("miguxoDoCoracaoAcompanhado");
            miguxoDoCoracaoId = bundle.getString("miguxoDoCoracaoId");

            //Configurar
            miguxoAcompanha.setText("Acompanha: " + miguxoDoCoracaoAcompanha);
            miguxoAcompanhado.setText("Acompanhado: " + miguxoDoCoracaoAcompanhado);

            nomeMiguxoDoCoracao.setText(nomeMeuMiguxo);
            // The image view keeps its layout image unless a photo path was passed.
            if (caminhoFotoDoMiguxo != null){
                Glide.with(ResumoMiguxoDoCoracaoActivity.this)
                        .load(caminhoFotoDoMiguxo)
                        .into(imageViewMiguxoDoCoracao);
            }

        }

        //Firebase - no meu amigo é usuario
        anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                .child("meus_Anuncios_Como_Usuario")
                .child(miguxoDoCoracaoId);
        //Configuração recyclerview
        recyAnunciosMiguxo.setLayoutManager(new LinearLayoutManager(this));
        recyAnunciosMiguxo.setHasFixedSize(true);
        adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, ResumoMiguxoDoCoracaoActivity.this);
        recyAnunciosMiguxo.setAdapter(adapterAnunciosUsuarios);

        //Click button Anuncios do miguxo
        buttonMiguxoAnuncios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ResumoMiguxoDoCoracaoActivity.this, AnunciosPerfilAmigoSelecionadoActivity.class);
                intent.putExtra("miguxoDoCoracaoId", miguxoDoCoracaoId);// passe o id do amigo para recuperar os anuncios do usuario
                startActivity(intent);
            }
        });

        //Click button Postagens do miguxo
        buttonMiguxoPostagens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                 // Unlike the ads button, this also passes the name under nomeMeuMiguxo and the
                 // photo under miguxoDoCoracaoFoto.
                 Intent intent = new Intent(ResumoMiguxoDoCoracaoActivity.this, MiguxoDoCoracaoPostagensActivity.class);
                 intent.putExtra("miguxoDoCoracaoId", miguxoDoCoracaoId);
                 intent.putExtra("nomeMeuMiguxo", nomeMeuMiguxo);
                 intent.putExtra("miguxoDoCoracaoFoto", caminhoFotoDoMiguxo);
                 startActivity(intent);

            }
        });
    }

    /**
     * Loads the friend's ads into the shared list behind a progress dialog, rebuilding the list on
     * every change the database reports.
     */
    private void recuperarTodosOsAnuncios() {

        //Configura dialog

        dialogAnuncio = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Carregando anúncios")
                .setCancelable(false)
                .build();

        dialogAnuncio.show();

        // addValueEventListener fires once with current data and again on every later change, and
        // this class keeps no handle to remove it.
        anuncioUsuarioReferencias.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // Clearing first stops repeated callbacks from appending duplicate ads.
                anuncios.clear();
                for (DataSnapshot ds : snapshot.getChildren()){
                    //Recuperar anuncio
                    Anuncio anuncio = ds.getValue(Anuncio.class);
                    anuncios.add(anuncio);
                }
                // This reverses the snapshot's child order, so children a, b, c are shown as c, b,
                // a.
                Collections.reverse(anuncios);
                adapterAnunciosUsuarios.notifyDataSetChanged();

                dialogAnuncio.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }
}
