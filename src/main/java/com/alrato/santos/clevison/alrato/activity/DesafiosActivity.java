/*
 * Shows the public challenges from "/desafiosPublico" in a list and leads to other challenge
 * screens. onStart attaches a ValueEventListener that rebuilds the list, newest first, on every
 * change, and onStop removes it and empties the list, so updates only arrive while the screen is
 * visible. Three buttons open DesafiosMeusDesafiosActivity with a "tipo" extra that picks which
 * set that screen shows. Tapping an item sends the selected Desafios to DesafiosDetalheActivity
 * for one hard-coded user id, and to GamePuzzleActivity in every other case.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterDesafios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Desafios;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DesafiosActivity extends AppCompatActivity {

    private AdapterDesafios adapterDesafiosPublicos;
    /**
     * The same list instance is handed to the adapter, so it is always cleared and refilled in
     * place and never replaced.
     */
    private List<Desafios> listaDesafiosPublicos = new ArrayList<>();
    private DatabaseReference firebaseReferenciaDesafiosPblicos;
    private RecyclerView recyDesafiosPublicos;
    private Usuario usuarioLogadoNoAPP;

    private Button btnCriarDesafio, btnConcluiDesafio, btnAceitoDesafio;

    private TextView txtTotalDesafios;


    private DatabaseReference comunidadesQueAcompanhoRef;
    /**
     * Non-null only while the listener is attached to firebaseReferenciaDesafiosPblicos; onStop
     * uses this to remove it once.
     */
    private ValueEventListener postListener;
    private LinearLayout lLInfoMinhasComunidades;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desafios);

        // Cofigurar toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Meus desafios");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Configurar recyclerView
        recyDesafiosPublicos = findViewById(R.id.recyDesafiosPublicos);

        //Configurando TextView
        txtTotalDesafios = findViewById(R.id.txtTotalDesafios);

        //Configurar Botoes
        btnCriarDesafio = findViewById(R.id.btnCriarDesafio);
        btnConcluiDesafio = findViewById(R.id.btnConcluiDesafio);
        btnAceitoDesafio = findViewById(R.id.btnAceitoDesafio);

        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        // If this fails the reference stays null, and recupararDesafiosPublicos would then fail
        // when it attaches the listener.
        try {
            firebaseReferenciaDesafiosPblicos = ConfiguracaoFirebase.getFirebase().child("desafiosPublico");
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        btnCriarDesafio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the list before leaving; onStart fills it again on return.
                listaDesafiosPublicos.clear();
                Intent intent = new Intent(getApplicationContext(), DesafiosMeusDesafiosActivity.class);
                // "meusDesafios", "aceitoDesafios" and "concluiDesafios" are the three values this
                // screen sends as "tipo".
                intent.putExtra("tipo", "meusDesafios");
                startActivity(intent);

            }
        });

        btnAceitoDesafio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listaDesafiosPublicos.clear();
                Intent intent = new Intent(getApplicationContext(), DesafiosMeusDesafiosActivity.class);
                intent.putExtra("tipo", "aceitoDesafios");
                startActivity(intent);
            }
        });

        btnConcluiDesafio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listaDesafiosPublicos.clear();
                Intent intent = new Intent(getApplicationContext(), DesafiosMeusDesafiosActivity.class);
                intent.putExtra("tipo", "concluiDesafios");
                startActivity(intent);
            }
        });


        recyDesafiosPublicos.setItemViewCacheSize(0);
        recyDesafiosPublicos.setDrawingCacheEnabled(true);
        recyDesafiosPublicos.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Configurar layout e adapter dos desafios
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyDesafiosPublicos.setLayoutManager(layoutManager2);
        adapterDesafiosPublicos = new AdapterDesafios(listaDesafiosPublicos, this);
        recyDesafiosPublicos.setAdapter(adapterDesafiosPublicos);


        //CLICANDO NOS ITENS
        recyDesafiosPublicos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyDesafiosPublicos,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //recupera o desafio selecionado
                        Desafios desafioSelecionado = listaDesafiosPublicos.get(position);
                        try {
                            if (usuarioLogadoNoAPP.getId() != null) {
                                // Only this exact id opens the detail screen. Every other id opens
                                // the puzzle screen.
                                if (usuarioLogadoNoAPP.getId().equals("MY7PcD1G0IeFQRrIWPNXMknd5Nw2")) {
                                    Intent intent = new Intent(DesafiosActivity.this, DesafiosDetalheActivity.class);
                                    intent.putExtra("dadosDesafio", desafioSelecionado);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(DesafiosActivity.this, GamePuzzleActivity.class);
                                    intent.putExtra("dadosDesafio", desafioSelecionado);
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(DesafiosActivity.this, GamePuzzleActivity.class);
                                intent.putExtra("dadosDesafio", desafioSelecionado);
                                startActivity(intent);
                            }
                        } catch (Exception ex) {
                            // Any exception in the id checks, such as a null user object, also
                            // falls back to the puzzle screen.
                            Intent intent = new Intent(DesafiosActivity.this, GamePuzzleActivity.class);
                            intent.putExtra("dadosDesafio", desafioSelecionado);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
        ));


    }


    private void recupararDesafiosPublicos() {
        // Runs once with the current data and again on every change under "/desafiosPublico".
        postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each callback replace the list instead of adding
                // duplicates.
                listaDesafiosPublicos.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            // The try is per child, so a record that cannot be mapped to Desafios
                            // is skipped and the rest are still shown.
                            listaDesafiosPublicos.add(dados.getValue(Desafios.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Children come in key order. Push keys are time-ordered, so reversing puts the
                // most recently created challenge first.
                Collections.reverse(listaDesafiosPublicos);
                adapterDesafiosPublicos.notifyDataSetChanged();
                // For example, 12 children give "Escolha um dos 12 desafios, faça e desafie seus
                // amigos!".
                int total = listaDesafiosPublicos.size();
                txtTotalDesafios.setText("Escolha um dos " + total + " desafios, faça e desafie seus amigos!");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Unlike the one-time reads used when creating a challenge, this listener stays attached
        // until onStop removes it.
        firebaseReferenciaDesafiosPblicos.addValueEventListener(postListener);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Empties the list before the listener is attached; its first callback then fills it.
        listaDesafiosPublicos.clear();
        recupararDesafiosPublicos();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check keeps removal to a single time and skips it when no listener was
        // attached.
        if (postListener != null) {
            firebaseReferenciaDesafiosPblicos.removeEventListener(postListener);
            postListener = null;
        }
        // The list is emptied and the adapter notified. onStart fills it again when the
        // screen is shown.
        listaDesafiosPublicos.clear();
        adapterDesafiosPublicos.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }


}
