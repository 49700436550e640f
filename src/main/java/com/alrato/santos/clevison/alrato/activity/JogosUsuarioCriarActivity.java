/*
 * Builds the user's games screen: one tile opens the memory-game builder, three tiles open ready
 * games, and a list shows the memory games the logged-in user has built. The list is fed by a
 * Firebase value listener under meus_Jogos_Memoria. On every change that listener rebuilds
 * listaMeusJogos and tells AdapterMeusJogos to refresh. The listener is kept in a field so
 * onDestroy can detach it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMeusJogos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.JogoDaMemoriaUsuario;

import java.util.ArrayList;
import java.util.List;

public class JogosUsuarioCriarActivity extends AppCompatActivity {

    private  LinearLayout lLCriarJogoMemoria;
    private RecyclerView recyMeusJogos;
    /**
     * Refilled in place on every data change, then the adapter is notified.
     */
    private List<JogoDaMemoriaUsuario> listaMeusJogos = new ArrayList<>();
    private AdapterMeusJogos adapterMeusJogos;
    private DatabaseReference meusJogosRef;
    private ValueEventListener meusJogosListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jogos_usuario_criar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Meus Jogos");
        setSupportActionBar(toolbar);

        //Exibe a seta de voltar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lLCriarJogoMemoria= findViewById(R.id.lLCriarJogoMemoria);

        // Starts JogosCriarFotosUsuarioMemoriaActivity with the application context; no extras are
        // passed.
        lLCriarJogoMemoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), JogosCriarFotosUsuarioMemoriaActivity.class);
                startActivity(intent);
            }
        });

        // The games of the app that need nothing built.
        abrirAoClicar(R.id.lLJogarCopo, JogosCopoActivity.class);
        abrirAoClicar(R.id.lLJogarCores, JogosColorsMatchActivity.class);
        abrirAoClicar(R.id.lLJogarVelha, JogosJogoDaVelhaContraCelularActivity.class);

        // The games already built, read from meus_Jogos_Memoria/<uid> where JogoDaMemoriaUsuario saves them.
        recyMeusJogos = findViewById(R.id.recyMeusJogos);
        recyMeusJogos.setLayoutManager(new LinearLayoutManager(this));
        adapterMeusJogos = new AdapterMeusJogos(listaMeusJogos, this);
        recyMeusJogos.setAdapter(adapterMeusJogos);
        // Keyed by the logged-in user's id, so each user sees only the games under their own node.
        meusJogosRef = ConfiguracaoFirebase.getFirebase().child("meus_Jogos_Memoria").child(UsuarioFirebase.getIdentificadorUsuario());
        // The listener returned here is stored so onDestroy can remove this same instance.
        meusJogosListener = meusJogosRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Cleared first so each delivery replaces the list; a node with no
                        // children leaves it empty.
                        listaMeusJogos.clear();
                        for (DataSnapshot ds : snapshot.getChildren()) {
                            listaMeusJogos.add(ds.getValue(JogoDaMemoriaUsuario.class));
                        }
                        adapterMeusJogos.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without removal the listener would keep calling into this screen after it is gone.
        meusJogosRef.removeEventListener(meusJogosListener);
    }



    /**
     * Ties a tile to the screen it opens; tela is final so the anonymous listener can capture it.
     */
    private void abrirAoClicar(int id, final Class<?> tela) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JogosUsuarioCriarActivity.this, tela));
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes the screen; the false result only reports back to the framework.
        finish();
        return false;
    }
}
