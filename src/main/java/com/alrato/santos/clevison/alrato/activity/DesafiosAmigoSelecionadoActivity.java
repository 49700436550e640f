/*
 * Shows the challenges stored under a selected friend's id and opens the puzzle game for the one
 * the user taps. onCreate reads the friend id from the launching intent and builds a database
 * reference to desafios/<id>. It then binds a single-column RecyclerView to listaDesafios through
 * AdapterDesafios and attaches a live listener. Each data change rebuilds that same list object in
 * place, reversed, then refreshes the adapter and the count text. onDestroy detaches the listener.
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
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterDesafios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.Desafios;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DesafiosAmigoSelecionadoActivity extends AppCompatActivity {
    private RecyclerView recyOsMeusDesafios;
    private TextView txtTotalMeusDesafios;
    /**
     * The adapter and the click handler both use this one list, so it is cleared and refilled
     * rather than replaced; a tapped position then indexes exactly what the adapter drew.
     */
    private List<Desafios> listaDesafios = new ArrayList<>();
    private AdapterDesafios adapterDesafios;
    private DatabaseReference firebaseReferenciaDesafios;
    private String miguxoDoCoracaoId;
    /**
     * Kept so onDestroy can remove the same listener that was added; it stays null until
     * recupararMeusDesafios runs.
     */
    private ValueEventListener valueEventListenerDesafios;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desafios_amigo_selecionado);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        //Configurar toolbar
        toolbar.setTitle("Eu desafio você!");
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );


        recyOsMeusDesafios = (RecyclerView)findViewById(R.id.recyOsMeusDesafios);
        txtTotalMeusDesafios = (TextView)findViewById(R.id.txtTotalMeusDesafios);

        // Recuperar o id do amigo selecionado
        Bundle bundle = getIntent().getExtras();
        // Without extras the id stays null.
        if (bundle != null){
            miguxoDoCoracaoId = bundle.getString("miguxoDoCoracaoId");
        }
        // Configurar refêrencia do firebase
        try {
            // The path is desafios/<friend id>; if building it throws, the error is printed and
            // the reference stays null.
            firebaseReferenciaDesafios = ConfiguracaoFirebase.getFirebase().child("desafios")
                    .child( miguxoDoCoracaoId);        } catch (Exception e) {
            e.printStackTrace();
        }
        // Configurar recyclerviem
        recyOsMeusDesafios.setItemViewCacheSize( 0 );
        recyOsMeusDesafios.setDrawingCacheEnabled( true );
        recyOsMeusDesafios.setDrawingCacheQuality( View.DRAWING_CACHE_QUALITY_HIGH );

        // A span count of 1 with vertical orientation makes the staggered grid a plain one-column
        // list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager( 1,    StaggeredGridLayoutManager.VERTICAL);
        recyOsMeusDesafios.setLayoutManager( staggeredGridLayoutManager );
        adapterDesafios = new AdapterDesafios( listaDesafios, this );
        recyOsMeusDesafios.setAdapter( adapterDesafios );

        // Evento de click para jogar o desafio selecionado
        recyOsMeusDesafios.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyOsMeusDesafios,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int posicao) {
                        // Recuperar objeto
                        Desafios meuDesafiosJogados = listaDesafios.get(posicao);
                        Intent i = new Intent(DesafiosAmigoSelecionadoActivity.this, GamePuzzleActivity.class);
                        // The whole Desafios object travels as an extra, so it must fit one of
                        // Intent.putExtra's object overloads, such as Serializable or Parcelable.
                        i.putExtra("dadosDesafio", meuDesafiosJogados);
                        startActivity(i);
                    }
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }
        ));

        // Called last so the adapter and text view exist before the first snapshot arrives.
        recupararMeusDesafios();
    }
    private void recupararMeusDesafios(){
        // addValueEventListener delivers the current data once and again on every change until it
        // is removed; the assignment inside the call stores the listener for onDestroy.
        firebaseReferenciaDesafios.addValueEventListener(valueEventListenerDesafios = new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshotfirebase) {
                // Clearing first makes each callback a full rebuild, so deleted entries vanish and
                // nothing is added twice.
                listaDesafios.clear();

                try {
                    for ( DataSnapshot ds : snapshotfirebase.getChildren() ){
                        try {
                            // A child that fails to map is printed and skipped, so the count can
                            // be lower than the number of children.
                            Desafios meuDesafios = ds.getValue( Desafios.class );
                            listaDesafios.add(  meuDesafios );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reverses the snapshot's child order; children A, B, C are shown as C, B, A.
                Collections.reverse( listaDesafios );
                adapterDesafios.notifyDataSetChanged();

                // With 3 mapped children the text reads "Escolha um dos 3 desafios."; an empty
                // node gives 0.
                String tv_listagem = String.valueOf( listaDesafios.size() );
                txtTotalMeusDesafios.setText("Escolha um dos " + tv_listagem + " desafios.");

            }

            @Override
            public void onCancelled( DatabaseError firebaseError) {
            }
        });

    }


    @Override
    protected void onDestroy() {
        // The reference is null if building the path failed, and the listener is null if it was
        // never attached.
        if (firebaseReferenciaDesafios != null && valueEventListenerDesafios != null) {
            firebaseReferenciaDesafios.removeEventListener(valueEventListenerDesafios);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
