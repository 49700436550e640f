/*
 * Shows a live list of the public posts under the "pegueIscaPublicos" database node, with an
 * empty-state message when there are none. A button opens MainFiltroFotosActivity tagged with an
 * "oQueFaco" extra. onCreate wires the views, builds the adapter over the shared listaSurpresas
 * list, then attaches a value listener that refills that list in place, reverses it and updates
 * the count and visibility. An item tap starts AbrirFlyActivity with the tapped post and then
 * JogosTheFlyingFishGameActivity, and onDestroy detaches the listener.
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
import com.alrato.santos.clevison.alrato.adapter.AdapterPegueIscaPublicas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.PegueIsca;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PegueIscaPublicosActivity extends AppCompatActivity {
    private Button btnCriarPegueIsca;
    private CardView cardCriarPegueIsca;
    private AdapterPegueIscaPublicas adaptePegueIsca;
    private RecyclerView recyPegueIsca;
    private TextView txtTotalPegueIsca;
    private String tipoSurpresa;
    /**
     * Shared with the adapter by reference; refilled in place on every data change, never
     * reassigned.
     */
    private List<PegueIsca> listaSurpresas = new ArrayList<>();
    private DatabaseReference firebaseReferencia;
    private Usuario usuarioSelecionado;
    private Usuario usuarioLogadoNoAPP;
    private LinearLayout lLMsgNaoCriouPegueIsca;
    private TextView txtMsgSemPegueIsca;
    /**
     * Kept so onDestroy removes the same listener instance that was added.
     */
    private ValueEventListener valueEventListenerPegueIsca;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pegue_isca_publicos);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();
        cardCriarPegueIsca = (CardView) findViewById(R.id.cardCriarPegueIsca);
        btnCriarPegueIsca = (Button) findViewById(R.id.btnCriarPegueIsca);
        recyPegueIsca = (RecyclerView) findViewById(R.id.recyPegueIsca);
        txtTotalPegueIsca = (TextView) findViewById(R.id.txtTotalPegueIsca);
        lLMsgNaoCriouPegueIsca = (LinearLayout) findViewById(R.id.lLMsgNaoCriouPegueIsca);
        txtMsgSemPegueIsca = (TextView) findViewById(R.id.txtMsgSemPegueIsca);
        // Hidden until the first callback decides whether the list is empty.
        lLMsgNaoCriouPegueIsca.setVisibility(View.GONE);

        btnCriarPegueIsca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PegueIscaPublicosActivity.this, MainFiltroFotosActivity.class);
                // The value "msgPegueIsca" is passed under the key "oQueFaco" for the started
                // activity to read.
                i.putExtra("oQueFaco","msgPegueIsca");
                startActivity(i);
            }
        });

        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("pegueIscaPublicos");
        // A view cache size of 0 sends rows that scroll off straight to the recycled pool instead
        // of keeping them bound.
        recyPegueIsca.setItemViewCacheSize(0);
        recyPegueIsca.setDrawingCacheEnabled(true);
        recyPegueIsca.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyPegueIsca.setLayoutManager(new LinearLayoutManager(this));
        recyPegueIsca.setHasFixedSize(true);
        adaptePegueIsca = new AdapterPegueIscaPublicas(listaSurpresas, this);
        recyPegueIsca.setAdapter(adaptePegueIsca);
        // Called after the adapter is set, so the first notifyDataSetChanged reaches an attached
        // adapter.
        recupararPegueIscasCadastradas();
        //Configurar evento de clique
        recyPegueIsca.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyPegueIsca,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position indexes listaSurpresas directly, which is the reversed
                                // list the listener built.
                                PegueIsca pegueIsca = listaSurpresas.get(position);
                                Intent i = new Intent(PegueIscaPublicosActivity.this, AbrirFlyActivity.class);
                                // The post itself travels as an extra, so PegueIsca has to be
                                // Serializable or Parcelable for this putExtra to compile.
                                i.putExtra("dados", pegueIsca);
                                startActivity(i);






                                // Started right after the first intent and with no extras, so one
                                // tap launches both activities in sequence.
                                Intent intent = new Intent(PegueIscaPublicosActivity.this, JogosTheFlyingFishGameActivity.class);
                                startActivity(intent);




                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );
    }

    private void recupararPegueIscasCadastradas() {
        // addValueEventListener stays attached until the screen is destroyed, so every change under
        // "pegueIscaPublicos" rebuilds the whole list.
        valueEventListenerPegueIsca = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Cleared first so each new snapshot replaces the previous contents instead of
                // adding to them.
                listaSurpresas.clear();
                try
                {
                    for (DataSnapshot ds : dataSnapshot.getChildren()){
                        // A child that cannot be mapped to PegueIsca is logged and skipped; the
                        // rest still load.
                        try {

                            listaSurpresas.add(ds.getValue(PegueIsca.class));

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                // Reverses key order: children P1, P2, P3 are shown as P3, P2, P1.
                Collections.reverse(listaSurpresas);

                adaptePegueIsca.notifyDataSetChanged();
                // Counts only children that mapped, so the total shown can be lower than the
                // number of children under the node.
                int total = listaSurpresas.size();

                if(total > 0){
                    lLMsgNaoCriouPegueIsca.setVisibility(View.GONE);
                    recyPegueIsca.setVisibility(View.VISIBLE);
                }else {
                    lLMsgNaoCriouPegueIsca.setVisibility(View.VISIBLE);
                    recyPegueIsca.setVisibility(View.GONE);
                    // Unlike the count text, this message is set only in the empty case; otherwise
                    // the panel stays hidden.
                    txtMsgSemPegueIsca.setText("Até este momento não há nenhum pegue a isca! De o primeiro passo e crie um agora mesmo.");
                }
                String totalSurprida = String.valueOf(total);
                // Example: 4 mapped posts give "4 postagens encontradas."; an empty node gives "0
                // postagens encontradas." alongside the empty-state panel.
                txtTotalPegueIsca.setText(totalSurprida+" postagens encontradas.");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        // Detaching here stops later database changes from updating views of a destroyed activity.
        if (valueEventListenerPegueIsca != null) {
            firebaseReferencia.removeEventListener(valueEventListenerPegueIsca);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();//este metodo encrra a activity atual e volta pra que a chamou
        return false;
    }
}
