/*
 * Shows every PapaPonto record stored under the papaPontoPublicos database node as a live list.
 * onCreate sets up the views, the create button and item clicks, then attaches a value listener.
 * On every snapshot the listener rebuilds listaSurpresas in place and reverses it. It then
 * refreshes the adapter and switches between the list and an empty-state panel. onDestroy detaches
 * the listener through the stored reference.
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
import com.alrato.santos.clevison.alrato.adapter.AdapterPapaPontoPublicas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.PapaPonto;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PapaPontoPublicosActivity extends AppCompatActivity {

    private DatabaseReference firebaseReferencia;
    private RecyclerView recyPapaPonto;
    /**
     * The adapter is built on this exact list object, so snapshots clear and refill it rather than
     * assign a new list; a new list would leave the adapter showing stale rows.
     */
    private List<PapaPonto> listaSurpresas = new ArrayList<>();
    private Usuario usuarioLogadoNoAPP;
    private Usuario usuarioSelecionado;
    private String tipoSurpresa;
    private Button btnCriarPapaPonto;
    private CardView cardCriarPapaPonto;
    private AdapterPapaPontoPublicas adaptePapaPonto;
    private TextView txtTotalPapaPonto;
    private LinearLayout lLMsgNaoCriouPapaPonto;
    private TextView txtMsgSemPapaPonto;
    private ValueEventListener valueEventListenerPapaPonto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papa_ponto_publicos);


        //configurar toolbar
        Toolbar toolbar = findViewById (R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just given the
        // layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        cardCriarPapaPonto = findViewById(R.id.cardCriarPapaPonto);
        btnCriarPapaPonto = findViewById(R.id.btnCriarPapaPonto);
        recyPapaPonto = findViewById(R.id.recyPapaPonto);
        txtTotalPapaPonto = findViewById(R.id.txtTotalPapaPonto);
        lLMsgNaoCriouPapaPonto = findViewById(R.id.lLMsgNaoCriouPapaPonto);
        txtMsgSemPapaPonto = findViewById(R.id.txtMsgSemPapaPonto);

        // Kept hidden until a snapshot actually reports zero records, so the empty message does
        // not show before the first load.
        lLMsgNaoCriouPapaPonto.setVisibility(View.GONE);



            btnCriarPapaPonto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(PapaPontoPublicosActivity.this, MainFiltroFotosActivity.class);
                    intent.putExtra("oQueFaco", "msgPapaPonto");
                    startActivity(intent);
                }
            });



        //configurar referencia do firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("papaPontoPublicos");

        //configura recyclerview
        recyPapaPonto.setItemViewCacheSize(0);
        recyPapaPonto.setDrawingCacheEnabled(true);
        recyPapaPonto.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyPapaPonto.setLayoutManager(new LinearLayoutManager(this));
        recyPapaPonto.setHasFixedSize(true);
        // The adapter is created and attached before the listener is registered, because the first
        // onDataChange calls notifyDataSetChanged on it.
        adaptePapaPonto = new AdapterPapaPontoPublicas(listaSurpresas, this);
        recyPapaPonto.setAdapter(adaptePapaPonto);


        //recuperar papaPontos
        recupararPapaPontosCadastradas();

        //configurar evento de clique
        recyPapaPonto.addOnItemTouchListener(new RecyclerItemClickListener(this, recyPapaPonto, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes listaSurpresas, which holds rows in the same reversed order the
                // adapter displays, so the tapped row maps to the matching record.
                PapaPonto papaPonto = listaSurpresas.get(position);
                Intent i = new Intent(PapaPontoPublicosActivity.this, JogosSnakeActivity.class);
                i.putExtra("amigo", "Ravena");
                i.putExtra("tipo", "carros");
                // The whole record travels as the dados extra; putExtra accepts it only because
                // PapaPonto is Serializable or Parcelable.
                i.putExtra("dados", papaPonto);
                startActivity(i);

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));//fim do listener

    }//fim do onCreate


    private void recupararPapaPontosCadastradas() {


        // The returned listener is kept so onDestroy can remove this exact registration. The
        // callback runs once with the current data and again after every change under the node.
        valueEventListenerPapaPonto = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //limpar lista
                listaSurpresas.clear();
                try{
                    // The outer try still lets the count and visibility updates below run if
                    // iterating the snapshot fails.
                    for (DataSnapshot dados: dataSnapshot.getChildren()){

                        // A child that cannot be mapped to PapaPonto is logged and skipped, so one
                        // bad record does not empty the whole list.
                        try{
                            PapaPonto papaPonto = dados.getValue(PapaPonto.class);
                            listaSurpresas.add(papaPonto);
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Children arrive in key order; reversing puts the last key first, e.g. keys k1,
                // k2, k3 are shown as k3, k2, k1.
                Collections.reverse(listaSurpresas);
                adaptePapaPonto.notifyDataSetChanged();
                //recuperar total de papaPontos
                int totalSurpresas = listaSurpresas.size();
                // With zero records the list is hidden and the empty panel with its message is
                // shown instead.
                if(totalSurpresas >0){
                    lLMsgNaoCriouPapaPonto.setVisibility(View.GONE);
                    recyPapaPonto.setVisibility(View.VISIBLE);
                }else {
                    lLMsgNaoCriouPapaPonto.setVisibility(View.VISIBLE);
                    recyPapaPonto.setVisibility(View.GONE);
                    txtMsgSemPapaPonto.setText("Até este momento não há nenhuma postagem! De o primeiro passo e crie uma postagem de memorize.");
                }
                String descricaoTotal = String.valueOf(totalSurpresas);
                // For example, three records give "3 postagens encontradas."
                txtTotalPapaPonto.setText(descricaoTotal + " postagens encontradas.");

            }//fim do onDatachange

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });//fim do listener
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops later snapshots from touching views of a destroyed activity.
        if (valueEventListenerPapaPonto != null) {
            firebaseReferencia.removeEventListener(valueEventListenerPapaPonto);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
