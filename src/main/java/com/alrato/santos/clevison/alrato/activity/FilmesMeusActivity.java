/*
 * Lists the signed-in user's films and keeps the list live only while the screen is visible. The
 * listener is attached in onStart and removed in onStop. Because of that, a film added in
 * FilmesAddActivity shows up on return without any explicit refresh. Tapping a row sends the whole
 * Filmes object to the detail screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterFilmes;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Filmes;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's favourite films (meus_Filmes/<uid>): tap opens FilmesDetalheActivity,
 * the button opens FilmesAddActivity.
 */
public class FilmesMeusActivity extends AppCompatActivity {

    private RecyclerView recyFilmesMeus;
    private FloatingActionButton fabAddFilme;
    /**
     * The adapter holds this same list, which is refilled in place on every snapshot.
     */
    private List<Filmes> listaFilmes = new ArrayList<>();
    private AdapterFilmes adapterFilmes;
    /**
     * Built once in onCreate, so onStart and onStop always act on the same reference.
     */
    private DatabaseReference filmesRef;
    private ValueEventListener valueEventListenerFilmes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filmes_meus);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Meus filmes");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyFilmesMeus = findViewById(R.id.recyFilmesMeus);
        fabAddFilme = findViewById(R.id.fabAddFilme);

        // Needs a signed-in user, since the user's identifier forms the path.
        filmesRef = ConfiguracaoFirebase.getFirebase().child("meus_Filmes")
                .child(UsuarioFirebase.getIdentificadorUsuario());

        recyFilmesMeus.setLayoutManager(new LinearLayoutManager(this));
        adapterFilmes = new AdapterFilmes(listaFilmes, this);
        recyFilmesMeus.setAdapter(adapterFilmes);

        // The position indexes listaFilmes directly, which works because the adapter displays this
        // list in the same order.
        recyFilmesMeus.addOnItemTouchListener(new RecyclerItemClickListener(this, recyFilmesMeus,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent i = new Intent(FilmesMeusActivity.this, FilmesDetalheActivity.class);
                        // The whole record travels as the "dados" extra, not just its key.
                        i.putExtra("dados", listaFilmes.get(position));
                        startActivity(i);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }

                    // This overload is only implemented to satisfy the interface; only the
                    // two-argument onItemClick opens the detail screen.
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    }
                }));

        fabAddFilme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FilmesMeusActivity.this, FilmesAddActivity.class));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new listener is added on each start and stored so onStop removes exactly that one;
        // this pairing keeps stop/start cycles from stacking duplicate listeners.
        valueEventListenerFilmes = filmesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot replace the list.
                listaFilmes.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    // A child that cannot be mapped to Filmes is logged and skipped.
                    try {
                        listaFilmes.add(ds.getValue(Filmes.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Unlike the Descubra screens, the list is not reversed, so rows appear in key
                // order.
                adapterFilmes.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches the listener from the last onStart, so no updates arrive while the screen is
        // hidden.
        filmesRef.removeEventListener(valueEventListenerFilmes);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes this screen.
        finish();
        return false;
    }
}
