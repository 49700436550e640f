/*
 * Shows the members of one group chat in a list that stays in sync with the database node
 * gruposListaMembros/<group id>, and opens the invite screen for that group. onCreate reads the
 * group id and name from the intent extras and builds the reference. It then attaches an adapter
 * over listaMembros and registers a persistent value listener that rebuilds that list on every
 * change. onDestroy detaches the listener. Tapping a member shows their name in a toast, and the
 * add button forwards the id, name and serialized group to GrupoConvidarMiguxoActivity.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterGrupoListaParticipantes;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GrupoConversaMembrosActivity extends AppCompatActivity {

    private RecyclerView recyclerMembrosGrupoConversa;
    private AdapterGrupoListaParticipantes adapterMembros;
    private List<MinhasConversas> listaMembros = new ArrayList<>();
    private DatabaseReference firebaseReferencia;
    private DatabaseReference firebaseReferenciaRemover;
    private String idUsuarioLogado, idGrupoSelecionado, nomeGrupo;
    private Button imageButtonAddNovoContatoGrupo, imageButtonPesquisaContatoGrupo;
    private ValueEventListener valueEventListenerMembros;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grupo_conversa_membros);

        inicializarComponentes();

        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        //recuperar o identificador do grupo e o nome
        Bundle extra = getIntent().getExtras();
        // The group id from these extras becomes the path segment of the members reference, so the
        // screen expects to be started with idGrupoSelecionado set.
        if (extra != null){
            idGrupoSelecionado = extra.getString("idGrupoSelecionado");
            nomeGrupo = extra.getString("nomeGrupo");
        }

        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        // If the nomeGrupo extra is absent, string concatenation renders the title as "Grupo
        // null".
        toolbar.setTitle("Grupo " + nomeGrupo);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Referência para os membros do grupo selecionado
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("gruposListaMembros").child(idGrupoSelecionado);

        //Configurar o Recycler view
        recyclerMembrosGrupoConversa.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the same listaMembros instance that the listener refills, so
        // notifyDataSetChanged is enough to redraw it.
        recyclerMembrosGrupoConversa.setHasFixedSize(true);

        adapterMembros = new AdapterGrupoListaParticipantes(listaMembros, this);
        recyclerMembrosGrupoConversa.setAdapter(adapterMembros);

        // The list stays empty until the first snapshot arrives asynchronously. A tap can only
        // reach an item once that snapshot has filled the list.
        recupararMembrosGrupo();
        recyclerMembrosGrupoConversa.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyclerMembrosGrupoConversa,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // position indexes listaMembros in its reversed order, which is the same
                        // order the adapter displays.
                        MinhasConversas miguxo = listaMembros.get(position);
                        Toast.makeText(
                                GrupoConversaMembrosActivity.this,
                                miguxo.getNomeMembroGrupo(),
                                Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onLongItemClick(View view, final int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                })
        );

        imageButtonAddNovoContatoGrupo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GrupoConversaMembrosActivity.this, GrupoConvidarMiguxoActivity.class);
                intent.putExtra("idGrupoSelecionado", idGrupoSelecionado);
                intent.putExtra("nomeGrupo", nomeGrupo);
                // Passes on, unchanged, the serialized group this screen itself received. The
                // invite screen reads it back as a Grupo and needs it when an invite is confirmed.
                intent.putExtra("grupoSelecionado", getIntent().getSerializableExtra("grupoSelecionado"));
                startActivity(intent);
            }
        });

    }

    private void recupararMembrosGrupo() {

        // The returned listener is kept so onDestroy can detach it. Without that, updates would
        // keep arriving after the screen is gone.
        valueEventListenerMembros = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each snapshot holds the whole member node, so the list is cleared before being
                // refilled; otherwise every change would append duplicates.
                listaMembros.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren() ){

                    MinhasConversas minhasConversas = dados.getValue(MinhasConversas.class);
                    listaMembros.add(minhasConversas);

                }
                // Snapshot children come in key order, so reversing puts the highest key first.
                // For example, keys 0, 1 and 2 are shown as 2, 1, 0.
                Collections.reverse(listaMembros);
                adapterMembros.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener field is null if recupararMembrosGrupo never ran, so the check avoids
        // removing a null listener.
        if (valueEventListenerMembros != null) {
            firebaseReferencia.removeEventListener(valueEventListenerMembros);
        }
    }

    /**
     * Looks up the recycler and both buttons from the layout. This must run before onCreate
     * configures them.
     */
    private void inicializarComponentes(){
        recyclerMembrosGrupoConversa = findViewById(R.id.recyclerMembrosGrupoConversa);
        imageButtonAddNovoContatoGrupo = findViewById(R.id.imageButtonAddNovoContatoGrupo);
        imageButtonPesquisaContatoGrupo = findViewById(R.id.imageButtonPesquisaContatoGrupo);


    }
}
