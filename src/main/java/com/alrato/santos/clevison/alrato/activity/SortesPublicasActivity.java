/*
 * Shows the public fortunes stored under the sortesPublicas database node as a live list. onCreate
 * sets up the views and gives listaSurpresas to AdapterSorte. It then registers a value listener
 * that rebuilds that list on every change, reverses it, and switches between the list and an
 * empty-state panel. Tapping a row opens JogoDasCoresActivity with the chosen Sorte, and the
 * create button opens the photo filter screen. onDestroy detaches the stored listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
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
import com.alrato.santos.clevison.alrato.adapter.AdapterSorte;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Sorte;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortesPublicasActivity extends AppCompatActivity {

    private RecyclerView recySorte;
    private CardView cardCriarSorte;
    private Button btnCriarSorte;
    private String tipoSurpresa;
    private TextView txtTotalSorte,txtMsgSemSorte;
    private LinearLayout lLMsgNaoCriouSorte;

    private Usuario usuarioLogadoNoAPP;
    private Usuario usuarioSelecionado;
    /**
     * The adapter shares this list. It is only cleared, refilled and reversed, never replaced, so
     * the adapter keeps seeing its current contents.
     */
    private List<Sorte> listaSurpresas = new ArrayList<Sorte>();
    private DatabaseReference firebaseReferencia;
    private AdapterSorte adapteSupresas;
    /**
     * Stored so onDestroy can remove the same listener instance that was registered.
     */
    private ValueEventListener valueEventListenerSortes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sortes_publicas);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        //configurações iniciais
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        cardCriarSorte = (CardView) findViewById(R.id.cardCriarSorte);
        btnCriarSorte = (Button)findViewById(R.id.btnCriarSorte);
        recySorte = (RecyclerView)findViewById(R.id.recySorte);
        txtTotalSorte = (TextView)findViewById(R.id.txtTotalSorte);
        lLMsgNaoCriouSorte = (LinearLayout)findViewById(R.id.lLMsgNaoCriouSorte);
        txtMsgSemSorte = (TextView)findViewById(R.id.txtMsgSemSorte);

        // The empty-state panel stays hidden until the first data callback decides between it and
        // the list.
        lLMsgNaoCriouSorte.setVisibility(View.GONE);


        btnCriarSorte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SortesPublicasActivity.this, MainFiltroFotosActivity.class);
                // The same photo filter screen is opened from the secrets list with "meuSegredo",
                // so this value is what tells the two callers apart.
                i.putExtra("oQueFaco", "msgSorte");
                startActivity(i);
            }
        });

        // Every read and the later removal of the listener go through this single reference.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("sortesPublicas");

        //Configurar adapter
        recySorte.setItemViewCacheSize(0);
        // With the item view cache size set to zero above, rows that scroll off screen are not
        // kept ready, and each returning row is rebound by the adapter.
        recySorte.setDrawingCacheEnabled(true);
        recySorte.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recySorte.setLayoutManager( new LinearLayoutManager(this) );
        // The list's own size does not follow its contents, so data changes only rebind the rows.
        recySorte.setHasFixedSize(true);
        adapteSupresas = new AdapterSorte(listaSurpresas, this);
        recySorte.setAdapter(adapteSupresas);

        //Recuperar Sortes Cadastradas
        recupararSortesCadastradas();

        //evento de clique no RecyclerView
        recySorte.addOnItemTouchListener( new RecyclerItemClickListener(
                this,
                recySorte,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        //Recuperar sorte selecionada e abrir o jogo
                        Sorte sorteSelecionada = listaSurpresas.get(position);

                        Intent i = new Intent(SortesPublicasActivity.this, JogoDasCoresActivity.class);
                        // Passing the object as an extra requires Sorte to be Serializable or
                        // Parcelable, and the game screen receives it under the key "dados".
                        i.putExtra("dados", sorteSelecionada);
                        startActivity(i);


                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
                )
        );
    }
    // FUNÇÕES DE RECUPERAÇÃO DE DADOS
    private void recupararSortesCadastradas(){

        // The callback runs once with the current node and again after any change beneath it, each
        // time with the complete snapshot.
        valueEventListenerSortes = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Because each callback gets the whole node, clearing prevents duplicates from
                // previous callbacks.
                listaSurpresas.clear();

                try{
                    for (DataSnapshot ds : dataSnapshot.getChildren()){

                        try {
                            // Converting each child in its own try means one child that fails to
                            // map to Sorte is skipped, and the others still appear.
                            Sorte sorte = ds.getValue(Sorte.class);
                            listaSurpresas.add(sorte);
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                // Children come in key order, so reversing shows the last key first. For example,
                // keys a, b, c display as c, b, a.
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();

                int totalSorte = listaSurpresas.size();

                // Zero fortunes hides the list and shows the panel with the "nenhuma sorte"
                // message. Any positive count does the reverse.
                if ( totalSorte > 0){
                    lLMsgNaoCriouSorte.setVisibility(View.GONE);
                    recySorte.setVisibility(View.VISIBLE);
                } else {
                    lLMsgNaoCriouSorte.setVisibility(View.VISIBLE);
                    recySorte.setVisibility(View.GONE);
                    txtMsgSemSorte.setText("Até este momento não há nenhuma sorte cadastrada! De o primeiro passo e crie uma sorte.");
                }

                String total = String.valueOf(totalSorte);
                // The total is written after either branch, so an empty node reads "0 sortes
                // encontradas."
                txtTotalSorte.setText(total +  " sortes encontradas.");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing closes this screen and returns to the one that opened it.
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate never reached recupararSortesCadastradas,
        // so no listener was stored.
        if (valueEventListenerSortes != null) {
            firebaseReferencia.removeEventListener(valueEventListenerSortes);
        }
        super.onDestroy();
    }

}
