/*
 * Shows the users who either accepted or completed one challenge, chosen by the "tipo" extra.
 * onCreate builds a Firebase reference to desafiosConcluidos or desafiosAceitos under the
 * challenge id, gives a one-column list its adapter, and then attaches a value listener. On every
 * change the listener rebuilds the shared list from the node's children and refreshes the adapter,
 * and onDestroy detaches it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisa;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Desafios;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DesafioAceitaramConcluiramActivity extends AppCompatActivity {

    private Desafios desafios;
    /**
     * The adapter receives this list object once and is only cleared and refilled afterwards, so
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<Usuario> listaUsuariosDesafio = new ArrayList<>();
    private AdapterPesquisa adapterUsuariosDesafio;
    private DatabaseReference usuariosDesafioRef;
    private ValueEventListener valueEventListener;
    private RecyclerView recyConcluiramDesafio;
    /**
     * Only the exact value "concluiram" selects the completed list; any other non-null value
     * selects the accepted list.
     */
    private String tipo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desafio_aceitaram_concluiram);

        recyConcluiramDesafio = findViewById(R.id.recyConcluiramDesafio);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("concluíram o desafio");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Bundle dados = getIntent().getExtras();
        if ( dados != null) {
            desafios = (Desafios) getIntent().getSerializableExtra("dadosDesafio");
            tipo = dados.getString("tipo");
        }

        try {
            // For example "concluiram" reads desafiosConcluidos/<idDesafio> and retitles the
            // toolbar, while "aceitos" reads desafiosAceitos/<idDesafio> and overwrites the
            // default title with the accepted one.
            if (tipo.equals("concluiram")){
                toolbar.setTitle("concluíram o desafio");
                usuariosDesafioRef = ConfiguracaoFirebase.getFirebase().child("desafiosConcluidos")
                        .child(desafios.getIdDesafio());
            }else {
                toolbar.setTitle("aceitaram o desafio");
                usuariosDesafioRef = ConfiguracaoFirebase.getFirebase().child("desafiosAceitos")
                        .child(desafios.getIdDesafio());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL
        );
        recyConcluiramDesafio.setLayoutManager(layoutManager);
        adapterUsuariosDesafio = new AdapterPesquisa( listaUsuariosDesafio, DesafioAceitaramConcluiramActivity.this);
        recyConcluiramDesafio.setAdapter( adapterUsuariosDesafio );

        // Runs after the adapter is attached because the listener fills the list and notifies that
        // same adapter.
        recupararUsuariosDesafio();

    }
    private void recupararUsuariosDesafio(){

        valueEventListener = usuariosDesafioRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each snapshot carries the whole node, so clearing first keeps users from
                // appearing twice after a second change.
                listaUsuariosDesafio.clear();
                try {
                    for ( DataSnapshot ds : dataSnapshot.getChildren() ){


                        // A child that fails to map to Usuario is skipped while the rest still
                        // load.
                        try {
                            listaUsuariosDesafio.add(ds.getValue(Usuario.class));

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Reverses the snapshot order, so children a, b, c are shown as c, b, a.
                Collections.reverse(listaUsuariosDesafio);
                adapterUsuariosDesafio.notifyDataSetChanged();


            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are set only once the listener was attached; removing it stops callbacks
        // into a finished activity.
        if (usuariosDesafioRef != null && valueEventListener != null) {
            usuariosDesafioRef.removeEventListener(valueEventListener);
        }
    }
}
