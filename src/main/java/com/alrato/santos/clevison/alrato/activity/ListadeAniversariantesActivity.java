/*
 * Shows the people under the signed-in user in one of three database branches (fans, idols or
 * companies) whose birthday field matches today's day and month. onCreate wires the radio options,
 * the adapter and row taps, and builds the day filter. onStart and every option click run
 * recuperarAniversariantes, which replaces the live query listener with a new one. That listener
 * refills listaFa, the same list the adapter holds, and onStop detaches it. Both faOuIdolo and
 * queDiaFiltro are set in onCreate, before onStart runs the first query.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AniversariantesAdapter;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

public class ListadeAniversariantesActivity extends AppCompatActivity {

    private RecyclerView recyListaAniversarianteIdolos;
    /**
     * Backing list shared with the adapter and the row click handler; it is cleared and refilled
     * in place, never replaced, so the adapter always sees the current contents.
     */
    private ArrayList<Usuario> listaFa = new ArrayList<>();
    private AniversariantesAdapter adapter;
    private RadioButton rBAniversarioFas, rBAniversarioIdolos, rBAniversarioEmpresas;

    private DatabaseReference firebaseReferencia;
    private DatabaseReference fansRef;
    /**
     * Listener currently attached to aniversariantesQuery; both are kept so the listener can be
     * detached before a new query is built or when the screen stops.
     */
    private ValueEventListener valueEventListenerFans;
    private Query aniversariantesQuery;

    /**
     * faOuIdolo is the top-level branch name used in the query path, and queDiaFiltro is the exact
     * text compared with each record's diaAniversario.
     */
    private String idUsuarioLogado, faOuIdolo, queDiaFiltro;
    private Usuario usuarioLogado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listade_aniversariantes);

        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Lista de aniversariantes");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rBAniversarioFas = findViewById(R.id.rBAniversarioFas);
        rBAniversarioIdolos = findViewById(R.id.rBAniversarioIdolos);
        rBAniversarioEmpresas = findViewById(R.id.rBAniversarioEmpresas);
        recyListaAniversarianteIdolos = findViewById(R.id.recyListaAniversarianteIdolos);
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        // The fans option starts selected, matching the default branch assigned further down.
        rBAniversarioFas.setChecked(true);
        rBAniversarioIdolos.setChecked(false);
        rBAniversarioEmpresas.setChecked(false);

        // Each option checks itself and unchecks the other two, empties the list so the previous
        // category's rows vanish at once, and reruns the query on its own branch.
        rBAniversarioFas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faOuIdolo = "fans";
                rBAniversarioFas.setChecked(true);
                rBAniversarioIdolos.setChecked(false);
                rBAniversarioEmpresas.setChecked(false);
                listaFa.clear();
                recuperarAniversariantes();
            }
        });

        rBAniversarioIdolos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faOuIdolo = "meuIdolos";
                rBAniversarioFas.setChecked(false);
                rBAniversarioIdolos.setChecked(true);
                rBAniversarioEmpresas.setChecked(false);
                listaFa.clear();
                recuperarAniversariantes();
            }
        });

        rBAniversarioEmpresas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBAniversarioFas.setChecked(false);
                rBAniversarioIdolos.setChecked(false);
                rBAniversarioEmpresas.setChecked(true);
                listaFa.clear();
                faOuIdolo = "empresas";
                recuperarAniversariantes();
            }
        });

        // Default branch for the first query, which onStart runs.
        faOuIdolo = "fans";

        adapter = new AniversariantesAdapter(listaFa, this);
        recyListaAniversarianteIdolos.setLayoutManager(new LinearLayoutManager(this));
        recyListaAniversarianteIdolos.setHasFixedSize(true);
        adapter = new AniversariantesAdapter(listaFa, this);
        recyListaAniversarianteIdolos.setAdapter(adapter);

        // Tapping a row opens a conversation with that user; position indexes listaFa, the list
        // the adapter displays, and the text Não is sent under conversaFavoritaSimNao.
        recyListaAniversarianteIdolos.addOnItemTouchListener(new RecyclerItemClickListener(
                this, recyListaAniversarianteIdolos, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Usuario usuarioSelecionado = listaFa.get(position);

                try {

                    Intent i = new Intent(ListadeAniversariantesActivity.this, ConversaActivity.class);
                    i.putExtra("conversaContato", usuarioSelecionado);
                    i.putExtra("conversaFavoritaSimNao", "Não");
                    startActivity(i);

                }catch (Exception e) {
                    Toast.makeText(ListadeAniversariantesActivity.this,
                            "Não foi possível abrir as informações, por favor tente novamente!",
                            Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        }));

        // Day and month are parsed to int, so leading zeros drop: for day 05 of month 03, dd is 5
        // and mm is 3, giving the filter "5 - 3", which only matches records whose diaAniversario
        // is stored in that exact form.
        long tsLong = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        SimpleDateFormat sff = new SimpleDateFormat("MM");
        String dateString = sdf.format(tsLong);
        String monthString = sff.format(tsLong);
        int dd = Integer.parseInt(dateString);
        int mm = Integer.parseInt(monthString);

        String meuAniversario = String.valueOf(usuarioLogado.getDiaAniversario());

        queDiaFiltro = String.valueOf(dd) + " - " + String.valueOf(mm);

    }//Fim do onCreate

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen and returns to whatever started it.
        finish();
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();

        recuperarAniversariantes();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching stops updates while the screen is hidden; nulling the listener makes the guard
        // in recuperarAniversariantes skip a second removal on the next onStart.
        if (aniversariantesQuery != null && valueEventListenerFans != null) {
            aniversariantesQuery.removeEventListener(valueEventListenerFans);
            valueEventListenerFans = null;
        }
    }

    private void recuperarAniversariantes() {

        // Removing the previous listener first keeps a single query live, so switching options
        // does not leave an older branch still writing into listaFa.
        if (aniversariantesQuery != null && valueEventListenerFans != null) {
            aniversariantesQuery.removeEventListener(valueEventListenerFans);
        }

        // Reads the children under branch, then user id, whose diaAniversario equals the filter
        // string exactly; the user id comes from the signed-in user loaded in onCreate.
        aniversariantesQuery = firebaseReferencia.child(faOuIdolo)
                .child(usuarioLogado.getId())
                .orderByChild("diaAniversario")
                .equalTo(queDiaFiltro);
        valueEventListenerFans = aniversariantesQuery
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // Each change delivers the full matching set, so the list is rebuilt
                        // rather than appended to.
                        listaFa.clear();
                        // If a child fails to convert, the users added before it are kept and
                        // still shown.
                        try {
                            for(DataSnapshot dados : dataSnapshot.getChildren()) {
                                Usuario usuario = dados.getValue(Usuario.class);
                                listaFa.add(usuario);

                            }

                        }catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reverses the order in which the snapshot delivered the children before
                        // the adapter redraws.
                        Collections.reverse(listaFa);
                        adapter.notifyDataSetChanged();

                    }

                    // Query errors are ignored, leaving the last list on screen.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }
}//Fim do ListadeAniversariantesActivity
