/*
 * Shows a live list of all entries under the root node "adivinhacoesPublicas", with no per-user
 * filtering and no extras read. A value listener rebuilds the list in reverse child order on every
 * change and toggles the empty-state panel and count text. Tapping an item opens
 * AbrirAdivinhacaoActivity with that item, and the create button opens MainFiltroFotosActivity.
 * The listener is detached in onDestroy.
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
import com.alrato.santos.clevison.alrato.adapter.AdapterAdivinhacoes;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Adivinhacoes;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class AdivinhacoesPublicasActivity extends AppCompatActivity {

    private TextView txtMsgSemAdivinhacao, txtMsgAdivinhacao,
            txtTotalAdivinhacao;
    private LinearLayout lLMsgNaoCriouAdivinhacao;
    private RecyclerView recyAdivinhacao;
    /**
     * Only adapterMinhasAdivinhacaos is created here; adapteSupresas stays null.
     */
    private AdapterAdivinhacoes adapteSupresas, adapterMinhasAdivinhacaos;
    /**
     * The one list shared by the adapter, the listener and the click handler. It is cleared and
     * refilled in place on each snapshot.
     */
    private List<Adivinhacoes> listaMinhasAdivinhacaos = new ArrayList<>();
    private Usuario usuarioSelecionado, usuarioLogadoNoAPP;
    private String tipoSurpresa;
    private CardView cardCriarAdivinhacao;
    private DatabaseReference firebaseReferencia, firebaseReferenciaMinhasAdivinhacaos;
    private Button btnCriarAdivinhacao;
    /**
     * Kept so onDestroy can detach it from the same reference it was added to.
     */
    private ValueEventListener listenerMinhasAdivinhacaos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adivinhacoes_publicas);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        cardCriarAdivinhacao = findViewById(R.id.cardCriarAdivinhacao);
        btnCriarAdivinhacao = findViewById(R.id.btnCriarAdivinhacao);
        recyAdivinhacao = findViewById(R.id.recyAdivinhacao);
        txtTotalAdivinhacao = findViewById(R.id.txtTotalAdivinhacao);
        lLMsgNaoCriouAdivinhacao = findViewById(R.id.lLMsgNaoCriouAdivinhacao);
        txtMsgSemAdivinhacao = findViewById(R.id.txtMsgSemAdivinhacao);
        txtMsgAdivinhacao = findViewById(R.id.txtMsgAdivinhacao);

        // Stays hidden until the first snapshot shows whether there are any entries.
        lLMsgNaoCriouAdivinhacao.setVisibility(GONE);

        btnCriarAdivinhacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdivinhacoesPublicasActivity.this,
                        MainFiltroFotosActivity.class);
                // The same "oQueFaco" value as the per-user screen, so the filter screen cannot
                // tell which list launched it.
                intent.putExtra("oQueFaco","minhaAdivinhacao");
                startActivity(intent);
            }
        });

        recyAdivinhacao.setLayoutManager(new LinearLayoutManager(this));
        recyAdivinhacao.setHasFixedSize(true);
        adapterMinhasAdivinhacaos = new AdapterAdivinhacoes(listaMinhasAdivinhacaos, this);
        recyAdivinhacao.setAdapter(adapterMinhasAdivinhacaos);

        // A single shared node, not one per user.
        firebaseReferenciaMinhasAdivinhacaos = ConfiguracaoFirebase.getFirebase()
                .child("adivinhacoesPublicas");

        // Called after the adapter is set, because the callback calls notifyDataSetChanged on it.
        recupararMinhasAdivinhacaosCadastradas();

        //AÇÃO DE CLICK NA LISTA
        recyAdivinhacao.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyAdivinhacao,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes listaMinhasAdivinhacaos, which is the list the adapter
                        // displays.
                        Adivinhacoes adivinhacao = listaMinhasAdivinhacaos.get(position);
                        Intent intent = new Intent(AdivinhacoesPublicasActivity.this,
                                AbrirAdivinhacaoActivity.class);
                        intent.putExtra("dados", adivinhacao);
                        startActivity(intent);
                    }

                    // Long presses and the AdapterView-style callback do nothing.
                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
        ));



    }


    /**
     * The listener fires once with the current contents and again on every change under
     * "adivinhacoesPublicas".
     */
    private void recupararMinhasAdivinhacaosCadastradas() {
        listenerMinhasAdivinhacaos = firebaseReferenciaMinhasAdivinhacaos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot holds the whole node, so the list is rebuilt rather than appended
                // to.
                listaMinhasAdivinhacaos.clear();
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            // A child that fails to map to Adivinhacoes is skipped by this inner
                            // try, and the others still load.
                            Adivinhacoes adivinhacao = dados.getValue(Adivinhacoes.class);
                            listaMinhasAdivinhacaos.add(adivinhacao);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reversed from snapshot child order; for example, children A, B, C display as C,
                // B, A.
                Collections.reverse(listaMinhasAdivinhacaos);
                adapterMinhasAdivinhacaos.notifyDataSetChanged();

                int totalSurpresas = listaMinhasAdivinhacaos.size();

                // An empty result shows the empty-state panel and hides the list.
                if (totalSurpresas > 0) {
                    lLMsgNaoCriouAdivinhacao.setVisibility(GONE);
                    recyAdivinhacao.setVisibility(VISIBLE);
                }else {
                    lLMsgNaoCriouAdivinhacao.setVisibility(VISIBLE);
                    recyAdivinhacao.setVisibility(GONE);
                }

                String qtdAdivinhacoes = String.valueOf(totalSurpresas);
                // The count is only displayed and is not written back anywhere.
                txtTotalAdivinhacao.setText(qtdAdivinhacoes + " adivinhações encontrados.");

            }
            // Read errors are ignored, so the last displayed list remains.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * The listener is detached after super.onDestroy(). The null check covers the case where
     * onCreate stopped before attaching it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listenerMinhasAdivinhacaos != null) {
            firebaseReferenciaMinhasAdivinhacaos.removeEventListener(listenerMinhasAdivinhacaos);
        }
    }

    /**
     * finish() closes the screen; returning false reports that up-navigation is not handled
     * further.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

}
