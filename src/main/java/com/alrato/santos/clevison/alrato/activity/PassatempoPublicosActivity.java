/*
 * Shows a live list of the public entries stored under the "PassatemposPublicos" database node and
 * lets the user open one or go to the creation screen. onCreate wires the views and builds the
 * adapter over the shared listaSurpresas list, then attaches a value listener. Each time the node
 * changes, that listener refills the same list in place, reverses it and notifies the adapter, so
 * the adapter must exist before the listener is attached. Item taps read from that same list by
 * position, and onDestroy detaches the listener.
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
import com.alrato.santos.clevison.alrato.adapter.AdapterPassatemposPublicas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Passatempo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PassatempoPublicosActivity extends AppCompatActivity {
    private Button btnCriarPassatempo;
    private CardView cardCriarPassatempo;
    private AdapterPassatemposPublicas adapteSupresas;
    private RecyclerView recyPassatempo;
    private TextView txtTotalPassatempo;
    private String tipoSurpresa;
    /**
     * Owned by the activity and shared by reference with the adapter; it is cleared and refilled
     * in place, never reassigned, so the adapter always sees the current contents.
     */
    private List<Passatempo> listaSurpresas = new ArrayList<>();
    private DatabaseReference firebaseReferencia;
    private Usuario usuarioSelecionado;
    private Usuario usuarioLogadoNoAPP;
    private LinearLayout lLMsgNaoCriouPassatempo;
    private String jaViu;
    private TextView txtMsgSemPassatempo;
    /**
     * Kept so onDestroy can detach the exact listener instance that addValueEventListener
     * returned.
     */
    private ValueEventListener valueEventListenerPassatempos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passatempo_publicos);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();
        cardCriarPassatempo = (CardView) findViewById(R.id.cardCriarPassatempo);
        btnCriarPassatempo = (Button) findViewById(R.id.btnCriarPassatempo);
        recyPassatempo = (RecyclerView) findViewById(R.id.recyPassatempo);
        txtTotalPassatempo = (TextView) findViewById(R.id.txtTotalPassatempo);
        lLMsgNaoCriouPassatempo = (LinearLayout) findViewById(R.id.lLMsgNaoCriouPassatempo);
        txtMsgSemPassatempo = (TextView) findViewById(R.id.txtMsgSemPassatempo);
        // The empty-state panel starts hidden; the first data callback decides whether it is
        // shown.
        lLMsgNaoCriouPassatempo.setVisibility(View.GONE);
        jaViu = "nao";
        btnCriarPassatempo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PassatempoPublicosActivity.this, CriarPassatempoActivity.class);
                startActivity(i);
            }
        });

        // Node read by the listener and detached from in onDestroy; it must be set before
        // recupararPassatemposCadastradas runs.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("PassatemposPublicos");

        recyPassatempo.setLayoutManager(new LinearLayoutManager(this));
        recyPassatempo.setHasFixedSize(true);
        adapteSupresas = new AdapterPassatemposPublicas(listaSurpresas, this);
        recyPassatempo.setAdapter(adapteSupresas);
        // Runs after the adapter is created and set, so the first callback's notifyDataSetChanged
        // reaches a bound RecyclerView.
        recupararPassatemposCadastradas();
        //Configurar evento de clique
        recyPassatempo.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyPassatempo,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position is used directly as an index into listaSurpresas, so
                                // this relies on the adapter showing that list in the same
                                // reversed order the listener built.
                                Passatempo passatempo = listaSurpresas.get(position);
                                Intent i = new Intent(PassatempoPublicosActivity.this, AbrirPassatempoActivity.class);
                                // The whole Passatempo travels as an intent extra, so putExtra
                                // only accepts it because the type is Serializable or Parcelable.
                                i.putExtra("dados", passatempo);
                                startActivity(i);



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

    /**
     * Attaches a persistent listener whose every callback rebuilds listaSurpresas from the full
     * snapshot, so removals and edits show up as well as additions.
     */
    private void recupararPassatemposCadastradas() {
        valueEventListenerPassatempos = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each snapshot holds every child, so clearing first keeps repeated callbacks from
                // piling up duplicates.
                listaSurpresas.clear();
                try
                {
                    for (DataSnapshot ds : dataSnapshot.getChildren()){
                        // A child that fails to map to Passatempo is logged and skipped here, so
                        // one bad record does not drop the others.
                        try {

                            listaSurpresas.add(ds.getValue(Passatempo.class));

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                // Children arrive in key order and reversing puts the last key first: keys A, B, C
                // are shown as C, B, A.
                Collections.reverse(listaSurpresas);

                adapteSupresas.notifyDataSetChanged();



                // The count covers only children that mapped, so with 3 children and one failing
                // the text reads "2 Passatempos encontrados.".
                int total = listaSurpresas.size();
                // Zero entries swap the list for the empty-state panel; any entries do the
                // reverse.
                if(total > 0){
                    lLMsgNaoCriouPassatempo.setVisibility(View.GONE);
                    recyPassatempo.setVisibility(View.VISIBLE);
                }else {
                    lLMsgNaoCriouPassatempo.setVisibility(View.VISIBLE);
                    recyPassatempo.setVisibility(View.GONE);
                }
                String totalSurprida = String.valueOf(total);
                txtTotalPassatempo.setText(totalSurprida+" Passatempos encontrados.");
            }

            // A cancelled read leaves the list, count and visibility as they were.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops later database changes from updating views of a destroyed
        // activity.
        if (valueEventListenerPassatempos != null) {
            firebaseReferencia.removeEventListener(valueEventListenerPassatempos);
        }
        super.onDestroy();
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();//este metodo encrra a activity atual e volta pra que a chamou
        return false;
    }
}
