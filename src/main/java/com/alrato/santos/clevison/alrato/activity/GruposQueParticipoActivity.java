/*
 * Lists the groups the logged-in user takes part in, read from gruposQueParticipo/<user id>, and
 * opens the chosen group's conversation. A persistent listener rebuilds listaGrupos with the
 * highest key first. It hides an info panel while at least one group exists. Tapping a group reads
 * its full record once from gruposConversas/<type>/<id>. If that record exists, the screen starts
 * ConversaActivity with it and closes itself. The button sends the user to MeusFasActivity with
 * oQueE set to "fa", and onDestroy detaches the list listener.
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
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterGruposQueParticipo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GruposQueParticipoActivity extends AppCompatActivity {

    private RecyclerView meusGruposQueParticipo;
    private Button btnParticiparCriarGrupo;

    private AdapterGruposQueParticipo adapterGrupos;
    private List<Grupo> listaGrupos = new ArrayList<>();
    private DatabaseReference firebaseReferencia;
    private DatabaseReference firebaseReferenciaRemover;
    private String idUsuarioLogado;
    private Usuario meuId;
    private LinearLayout linearLayoutInfoComunidade;

    private DatabaseReference firebaseReferenciaIniciaGrupo;
    private ValueEventListener listenerGruposQueParticipo;
    private Grupo grupo, grupoConversa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grupos_que_participo);

        meusGruposQueParticipo = findViewById(R.id.meusGruposQueParticipo);
        linearLayoutInfoComunidade = findViewById(R.id.linearLayoutInfoComunidade);
        btnParticiparCriarGrupo = findViewById(R.id.btnParticiparCriarGrupo);

        // The database root, used by abrirGrupo to reach each group's full record under
        // gruposConversas.
        firebaseReferenciaIniciaGrupo = ConfiguracaoFirebase.getFirebase();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Grupos que participo");

        btnParticiparCriarGrupo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        Intent intent = new Intent(getApplicationContext(), MeusFasActivity.class);
                        intent.putExtra("oQueE", "fa");

                        startActivity(intent);

            }
        });

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The close icon stands in for the up arrow, and onSupportNavigateUp finishes the screen
        // when it is pressed.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        // The list reference below is keyed by meuId.getId(), not by this identifier.
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuarioConversas();
        meuId = UsuarioFirebase.getDadosUsuarioLogado();
        grupoConversa = new Grupo();
        //Referencia do firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("gruposQueParticipo")
                .child(meuId.getId());

        //Configurar recyclerview
        meusGruposQueParticipo.setLayoutManager(new LinearLayoutManager(this));
        meusGruposQueParticipo.setHasFixedSize(true);
        // The adapter wraps listaGrupos itself, so the listener only has to refill that list and
        // notify.
        adapterGrupos = new AdapterGruposQueParticipo(listaGrupos, this);
        meusGruposQueParticipo.setAdapter(adapterGrupos);

        // Registered before the touch listener, but rows only appear once the first snapshot
        // arrives.
        recupararGruposQueParticipo();
        meusGruposQueParticipo.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                meusGruposQueParticipo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        abrirGrupo(position);
                    }

                    @Override
                    public void onLongItemClick(View view, final int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                })
        );

    }

    private void abrirGrupo(int position) {

        // position indexes the reversed listaGrupos, which matches the order the rows are
        // displayed in. The item must carry both a group type and an id, because they form the
        // lookup path.
        Grupo grupoSelecionado = listaGrupos.get(position);

                    firebaseReferenciaIniciaGrupo.child("gruposConversas")
                            .child(grupoSelecionado.getTipoGrupoGrupo())
                            .child(grupoSelecionado.getIdGrupo())
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot gPessoaSelecionado) {

                                    // If no record exists at that path, nothing happens and the
                                    // user stays on this list.
                                    if(gPessoaSelecionado.getValue() != null){

                                        Grupo gSelecionado = gPessoaSelecionado.getValue(Grupo.class);
                                        Intent i = new Intent(GruposQueParticipoActivity.this, ConversaActivity.class);
                                        // Passes the full Grupo read from gruposConversas, not the
                                        // list entry, so the conversation gets the group's current
                                        // stored data.
                                        i.putExtra("conversaGrupo", gSelecionado);
                                        startActivity(i);
                                        // Finishing here removes this list from the back stack, so
                                        // leaving the conversation does not return to it.
                                        finish();

                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {

                                }
                            });
    }

    private void recupararGruposQueParticipo() {

        // The persistent listener keeps the list in step with the database, and its handle is
        // stored so onDestroy can remove it.
        listenerGruposQueParticipo = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The node is delivered whole on every change, so the list is emptied before
                // refilling to avoid duplicates.
                listaGrupos.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren() ){

                    Grupo grupo = dados.getValue(Grupo.class);

                    listaGrupos.add(grupo);

                }
                // Children arrive in key order, so the reversal shows the highest key first. For
                // example, keys a, b and c appear as c, b, a.
                Collections.reverse(listaGrupos);
                adapterGrupos.notifyDataSetChanged();

                // The info panel only shows when no groups came back. With one or more groups it
                // is hidden, and with zero it is shown.
                if(listaGrupos.size()  > 0){
                    linearLayoutInfoComunidade.setVisibility(View.GONE);
                }else{
                    linearLayoutInfoComunidade.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, and only if it was registered.
        if (listenerGruposQueParticipo != null) {
            firebaseReferencia.removeEventListener(listenerGruposQueParticipo);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen when the close icon is pressed, instead of relying on default up
        // navigation.
        finish();
        return false;
    }

}
