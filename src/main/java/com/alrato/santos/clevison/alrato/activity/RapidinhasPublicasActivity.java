/*
 * Shows the list stored under "rapidinhasPublicas", reading it once each time the activity starts
 * rather than listening for changes. onStart runs a single-value read that refills listaSurpresas
 * in reversed order and switches between the list and the empty-state panel. onStop empties the
 * list, so the next onStart rebuilds it from scratch. Tapping an item opens AbrirRapidinhaActivity
 * with that item.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alrato.santos.clevison.alrato.adapter.AdapterRapidinhasPublicas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Rapidinha;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RapidinhasPublicasActivity extends AppCompatActivity {

    //VARIΑVEIS DE INTERAÇÃO COM A INTERFACE
    private String jaViu;
    private RecyclerView recyRapidinha;
    private AdapterRapidinhasPublicas adapteSupresas;
    private List<Rapidinha> listaSurpresas = new ArrayList<>();
    private DatabaseReference firebaseReferencia;
    private String tipoSurpresa;
    private TextView txtTotalRapidinha, txtMsgSemRapidinha;
    private LinearLayout lLMsgNaoCriouRapidinha;
    private Usuario usuarioSelecionado;
    private Usuario usuarioLogadoNoAPP;
    private CardView cardCriarRapidinha;
    private Button btnCriarRapidinha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapidinhas_publicas);

        // Configurações iniciais
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //RECUPERAR DADOS DO USUÁRIO LOGADO
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        //CONFIGURAR ITENS DA ACTIVITY
        cardCriarRapidinha = findViewById(R.id.cardCriarRapidinha);

        btnCriarRapidinha = findViewById(R.id.btnCriarRapidinha);
        recyRapidinha = findViewById(R.id.recyRapidinha);
        txtTotalRapidinha = findViewById(R.id.txtTotalRapidinha);

        lLMsgNaoCriouRapidinha = findViewById(R.id.lLMsgNaoCriouRapidinha);
        txtMsgSemRapidinha = findViewById(R.id.txtMsgSemRapidinha);
        // Stays hidden until a read finishes empty or is cancelled.
        lLMsgNaoCriouRapidinha.setVisibility(View.GONE);

        //VARIAVEIS CUSTOMIZAVEIS
        jaViu = "nao";
        //CRIA UMA MINHA RAPIDINHA
        btnCriarRapidinha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RapidinhasPublicasActivity.this, MainFiltroFotosActivity.class);
                intent.putExtra("oQueFaco", "minhaRapidinha");
                startActivity(intent);
            }
        });

        //MONTAR O RECYLEIVEW
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyRapidinha.setLayoutManager(layoutManager);
        recyRapidinha.setHasFixedSize(true);
        // The adapter is created once over listaSurpresas, and later reads refill that same list
        // in place.
        adapteSupresas = new AdapterRapidinhasPublicas(listaSurpresas, this);
        recyRapidinha.setAdapter(adapteSupresas);

        //CONFIGURAÇÕES DO FIREBASE
        this.firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("rapidinhasPublicas");

        //ABRE UMA IMAGEM PARA ANALISAR
        recyRapidinha.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyRapidinha,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                            // The position indexes listaSurpresas, the list the adapter is
                            // displaying.
                            Rapidinha rapidinha = listaSurpresas.get(position);
                            Intent intent = new Intent(RapidinhasPublicasActivity.this, AbrirRapidinhaActivity.class);
                            intent.putExtra("dados", rapidinha);
                            startActivity(intent);
                        }
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    }
                    @Override
                    public void onLongItemClick(View view, int position) {}
        }));

    }

    /**
     * A single-value read fires once with the current data and leaves no listener attached, so
     * this activity has nothing to remove in onDestroy.
     */
    private void recupararRapidinhasCadastradas() {

        firebaseReferencia.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared before filling, so a read never appends to items that are still in the
                // list.
                listaSurpresas.clear();
                try {
                    for (DataSnapshot dados: dataSnapshot.getChildren()){
                        try {
                            Rapidinha rapidinha = dados.getValue(Rapidinha.class);
                            listaSurpresas.add(rapidinha);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reverses the snapshot order: children k1, k2, k3 are shown as k3, k2, k1.
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();
                // MONTAR TELA
                int valor = listaSurpresas.size();
                if (valor > 0) {
                    lLMsgNaoCriouRapidinha.setVisibility(View.GONE);
                    recyRapidinha.setVisibility(View.VISIBLE);
                } else {
                    lLMsgNaoCriouRapidinha.setVisibility(View.VISIBLE);
                    recyRapidinha.setVisibility(View.GONE);
                }
                String  quantidade = valor+"";
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // If the read is cancelled, the empty-state panel is shown instead of the list.
                lLMsgNaoCriouRapidinha.setVisibility(View.VISIBLE);
                recyRapidinha.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start, including a return from AbrirRapidinhaActivity, makes the list
        // reflect the data as it is now.
        recupararRapidinhasCadastradas();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Emptying the list and notifying the adapter keeps the two consistent while stopped; the
        // next onStart refills it.
        listaSurpresas.clear();
        adapteSupresas.notifyDataSetChanged();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
