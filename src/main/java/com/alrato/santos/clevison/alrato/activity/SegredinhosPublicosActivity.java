/*
 * Shows the public secrets stored under the segredinhosPublicos database node as a live list.
 * onCreate sets up the toolbar and views and hands listaSurpresas to the adapter. It then
 * registers a value listener whose callback refills that same list, reverses it, and switches
 * between the list and an empty-state panel. Tapping a row opens that secret in
 * AbrirDescubraActivity, and the create button opens the photo filter screen. The listener is kept
 * in a field so onDestroy can detach it.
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
import com.alrato.santos.clevison.alrato.adapter.AdapterSegredinhosPublicos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Segredinho;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SegredinhosPublicosActivity extends AppCompatActivity {

    private RecyclerView recySegredinho;
    private CardView cardCriarSegredinho;
    private Button btnCriarSegredinho;
    private String tipoSurpresa;
    private TextView txtTotalSegredinho,txtMsgSemSegredinho;
    private LinearLayout lLMsgNaoCriouSegredinho;

    private Usuario usuarioLogadoNoAPP;
    private Usuario usuarioSelecionado;
    /**
     * The adapter holds this same list. It is created once and afterwards only cleared, refilled
     * and reversed, never reassigned, so the adapter always reads the current contents.
     */
    private List<Segredinho> listaSurpresas = new ArrayList<Segredinho>();
    private DatabaseReference firebaseReferencia;
    private AdapterSegredinhosPublicos adapteSupresas;
    /**
     * Keeps the registered listener so onDestroy can remove exactly that instance from
     * firebaseReferencia.
     */
    private ValueEventListener valueEventListenerSegredinhos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segredinhos_publicos);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Shows the toolbar's up arrow, and pressing it ends up in onSupportNavigateUp.
        actionBar.setDisplayHomeAsUpEnabled(true);

        //configurações iniciais
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        cardCriarSegredinho = (CardView) findViewById(R.id.cardCriarSegredinho);
        btnCriarSegredinho = (Button)findViewById(R.id.btnCriarSegredinho);
        recySegredinho = (RecyclerView)findViewById(R.id.recySegredinho);
        txtTotalSegredinho = (TextView)findViewById(R.id.txtTotalSegredinho);
        lLMsgNaoCriouSegredinho = (LinearLayout)findViewById(R.id.lLMsgNaoCriouSegredinho);
        txtMsgSemSegredinho = (TextView)findViewById(R.id.txtMsgSemSegredinho);

        // The empty-state panel starts hidden, and the first data callback decides whether it
        // appears.
        lLMsgNaoCriouSegredinho.setVisibility(View.GONE);


        btnCriarSegredinho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SegredinhosPublicosActivity.this, MainFiltroFotosActivity.class);
                // SortesPublicasActivity opens the same photo filter screen with "msgSorte", so
                // this extra value is what tells the two callers apart.
                i.putExtra("oQueFaco", "meuSegredo");
                startActivity(i);
            }
        });

        //Referência ao nó segredinhosPublicos no Firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("segredinhosPublicos");

        //Configurar adapter
        recySegredinho.setLayoutManager( new LinearLayoutManager(this) );
        // The RecyclerView's own size does not depend on the adapter's contents, so data changes
        // rebind the rows without remeasuring the list view itself.
        recySegredinho.setHasFixedSize(true);
        // The adapter receives the list before any data has arrived, so the screen first shows an
        // empty list until onDataChange runs.
        adapteSupresas = new AdapterSegredinhosPublicos(listaSurpresas, this);
        recySegredinho.setAdapter(adapteSupresas);

        //Recuperar Segredinhos Cadastradas
        recupararSegredinhosCadastradas();

        //evento de clique no RecyclerView
        recySegredinho.addOnItemTouchListener( new RecyclerItemClickListener(
                this,
                recySegredinho,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        //Recuperar segredinho selecionado e abri-lo
                        Segredinho segredinhoSelecionada = listaSurpresas.get(position);

                        Intent i = new Intent(SegredinhosPublicosActivity.this, AbrirDescubraActivity.class);
                        // This putExtra overload compiles only because Segredinho is Serializable
                        // or Parcelable, so the receiving screen gets its own copy through the
                        // intent.
                        i.putExtra("dados", segredinhoSelecionada);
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
    private void recupararSegredinhosCadastradas(){

        // The callback fires once with the node's current contents and again after every change
        // anywhere under it, each time delivering the whole node rather than a difference.
        valueEventListenerSegredinhos = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each callback rebuilds the list from the full snapshot, so clearing first keeps
                // earlier entries from being duplicated.
                listaSurpresas.clear();

                try{
                    for (DataSnapshot ds : dataSnapshot.getChildren()){

                        try {
                            // Mapping each child in its own try means a child that cannot be
                            // converted to Segredinho is skipped while the rest still load.
                            Segredinho segredinho = ds.getValue(Segredinho.class);
                            listaSurpresas.add(segredinho);
                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                // Children arrive in key order, so reversing puts the last key first. For example,
                // keys k1, k2, k3 display as k3, k2, k1.
                Collections.reverse(listaSurpresas);
                // Notifying only after the reverse means the adapter redraws in the final order.
                adapteSupresas.notifyDataSetChanged();

                int totalSegredinhos = listaSurpresas.size();

                // With zero children the list is hidden and the panel with the "no secrets yet"
                // message is shown. With one or more, the reverse applies.
                if ( totalSegredinhos > 0){
                    lLMsgNaoCriouSegredinho.setVisibility(View.GONE);
                    recySegredinho.setVisibility(View.VISIBLE);
                } else {
                    lLMsgNaoCriouSegredinho.setVisibility(View.VISIBLE);
                    recySegredinho.setVisibility(View.GONE);
                    txtMsgSemSegredinho.setText("Até este momento não há nenhum segredo! De o primeiro passo e crie um segredo.");
                }

                String total = String.valueOf(totalSegredinhos);
                // The count is written in both branches, so an empty node still shows "0 segredos
                // encontradas."
                txtTotalSegredinho.setText(total +  " segredos encontradas.");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops database callbacks from touching this destroyed screen's
        // views.
        firebaseReferencia.removeEventListener(valueEventListenerSegredinhos);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing this activity returns the user to whichever screen started it.
        finish();
        return false;
    }


}
