/*
 * Shows the public memorize posts stored under the "memorizePublicos" node of the Firebase
 * Realtime Database as a live list, reversed from the snapshot's child order. onCreate builds the
 * adapter around the shared listaSurpresas list and then registers a value listener that rebuilds
 * that same list on every change. The listener also switches between the list and an empty-state
 * panel and updates the count label. Tapping a row opens JogosDaMemoriaActivity with the chosen
 * Memorize, and the create button opens MainFiltroFotosActivity. The listener is unregistered in
 * onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.alrato.santos.clevison.alrato.adapter.AdapterMemorizesPublicas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Memorize;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemorizePublicosActivity extends AppCompatActivity  {


    private LinearLayout lLMsgNaoCriouMemorize;
    private Usuario usuarioLogadoNoAPP, usuarioSelecionado;
    /**
     * Backing list shared by the adapter, the value listener and the click handler; it is refilled
     * in place, so replacing the object would leave the adapter showing a stale list.
     */
    private List<Memorize> listaSurpresas = new ArrayList<>();
    private DatabaseReference firebaseReferencia;
    /**
     * Handle returned by addValueEventListener, kept so onDestroy can unregister the same
     * listener.
     */
    private ValueEventListener valueEventListenerMemorizes;
    private AdapterMemorizesPublicas adapteSupresas;
    private CardView cardCriarMemorize;
    private RecyclerView recyMemorize;
    private Button btnCriarMemorize;
    private TextView txtTotalMemorize, txtMsgSemMemorize;
    private String tipoSurpresa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorize_publicos);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();
        cardCriarMemorize = findViewById(R.id.cardCriarMemorize);
        btnCriarMemorize = findViewById(R.id.btnCriarMemorize);
        recyMemorize = findViewById(R.id.recyMemorize);
        txtTotalMemorize = findViewById(R.id.txtTotalMemorize);
        lLMsgNaoCriouMemorize = findViewById(R.id.lLMsgNaoCriouMemorize);
        txtMsgSemMemorize = findViewById(R.id.txtMsgSemMemorize);
        // Hidden until the first snapshot arrives; onDataChange decides whether the empty-state
        // panel or the list is shown.
        lLMsgNaoCriouMemorize.setVisibility(View.GONE);
        btnCriarMemorize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MemorizePublicosActivity.this, MainFiltroFotosActivity.class);
                intent.putExtra("oQueFaco", "msgJogoMemoria");
                startActivity(intent);
            }
        });

        /*
         * Configurando primeiramente  o banco de dados
         * */
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("memorizePublicos");

        // With a cache size of 0, rows scrolled off screen go straight to the recycled pool and
        // are rebound when they come back.
        recyMemorize.setItemViewCacheSize(0);
        recyMemorize.setDrawingCacheEnabled(true);
        recyMemorize.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyMemorize.setLayoutManager(new LinearLayoutManager(this));
        // Declares that the RecyclerView's own size does not depend on its contents, so data
        // changes do not force it to re-measure itself.
        recyMemorize.setHasFixedSize(true);

        // The adapter is created and attached before the listener is registered, because the
        // listener's callback calls notifyDataSetChanged on it.
        adapteSupresas = new AdapterMemorizesPublicas(listaSurpresas, this);
        recyMemorize.setAdapter(adapteSupresas);
        recupararMemorizesCadastradas();



        recyMemorize.addOnItemTouchListener(new RecyclerItemClickListener(
                this, recyMemorize,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position indexes the same reversed list the adapter displays, so the
                        // tapped row and the Memorize sent always match. putExtra only accepts it
                        // if Memorize is Serializable or Parcelable.
                        Memorize memorizeEscolhido = listaSurpresas.get(position);
                        Intent intent = new Intent(MemorizePublicosActivity.this, JogosDaMemoriaActivity.class);
                        intent.putExtra("dados", memorizeEscolhido);
                        // Both extras carry fixed values regardless of which row was tapped.
                        intent.putExtra("amigo", "Allydn");
                        intent.putExtra("tipo", "carros");
                        startActivity(intent);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    }
                }
        ));


    }

    /**
     * addValueEventListener delivers the current contents of the node once and then again after
     * every change below it. Each delivery rebuilds the whole list from scratch.
     */
    private void recupararMemorizesCadastradas() {
        valueEventListenerMemorizes = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot replace the list; without it, every change
                // would append a full second copy.
                listaSurpresas.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        // The inner try means a child that fails to map to Memorize is only logged
                        // and skipped, and the remaining children still load.
                        try {
                            Memorize memorize = dados.getValue(Memorize.class);
                            listaSurpresas.add(memorize);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

                // Puts the last child in snapshot order at the top; children A, B, C are shown as
                // C, B, A.
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();


                // For 3 posts the label reads "3 postagens encontradas." and the list is shown.
                // For 0 the list is hidden and the empty-state panel with its message appears.
                int totalSurpesas = listaSurpresas.size();
                if(totalSurpesas>0 ){
                    lLMsgNaoCriouMemorize.setVisibility(View.GONE);
                    recyMemorize.setVisibility(View.VISIBLE);
                }else {
                    lLMsgNaoCriouMemorize.setVisibility(View.VISIBLE);
                    recyMemorize.setVisibility(View.GONE);
                    txtMsgSemMemorize.setText("Até este momento não há nenhuma postagem! De o primeiro passo e crie uma postagem de memorize.");

                }
                String totalSurpesasConvertido = String.valueOf(totalSurpesas);
                txtTotalMemorize.setText(totalSurpesasConvertido + " postagens encontradas.");

            }

            // A cancelled or denied read leaves the current list and labels unchanged.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });


    }


    @Override
    protected void onDestroy() {
        // Unregistering stops snapshots from updating this screen's views after it is destroyed.
        if (valueEventListenerMemorizes != null) {
            firebaseReferencia.removeEventListener(valueEventListenerMemorizes);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow simply closes this screen.
        finish();
        return false;

    }


}
