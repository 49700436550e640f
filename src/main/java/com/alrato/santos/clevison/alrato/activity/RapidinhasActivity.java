/*
 * Lists "Rapidinha" items for a selected user from the Firebase Realtime Database, in a mode
 * chosen by the "tipoSurpresa" extra. onCreate reads the extras and picks a list and adapter pair:
 * "minhas" uses listaMinhasRapidinhas with AdapterMinhasRapidinhas, and every other mode uses
 * listaSurpresas with AdapterRapidinhas. It then picks a database path and attaches a persistent
 * value listener. Each snapshot rebuilds the list in reversed order, switches between the list and
 * the empty-state panel, shows the count and, for some modes, writes that count into the user's
 * node under "usuarios". Tapping an item opens AbrirRapidinhaActivity with it, and onDestroy
 * detaches whichever listener was attached.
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
import com.alrato.santos.clevison.alrato.adapter.AdapterMinhasRapidinhas;
import com.alrato.santos.clevison.alrato.adapter.AdapterRapidinhas;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Rapidinha;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RapidinhasActivity extends AppCompatActivity {

    //VARIΑVEIS DE INTERAÇÃO COM A INTERFACE
    private RecyclerView recyRapidinha;
    private AdapterRapidinhas adapteSupresas;
    private AdapterMinhasRapidinhas adapterMinhasRapidinhas;
    /**
     * Backs AdapterRapidinhas for every mode except "minhas". The adapter holds this same
     * instance, so the listener changes it in place and then notifies; assigning a new list here
     * would leave the adapter showing stale data.
     */
    private List<Rapidinha> listaSurpresas = new ArrayList<>();
    /**
     * Backs AdapterMinhasRapidinhas in "minhas" mode only, and is shared with the adapter in the
     * same way as listaSurpresas.
     */
    private List<Rapidinha> listaMinhasRapidinhas = new ArrayList<>();
    /**
     * Only one of these is assigned per launch: firebaseReferenciaMinhasRapidinhas in "minhas"
     * mode, firebaseReferencia in every other mode. onDestroy null-checks both for that reason.
     */
    private DatabaseReference firebaseReferencia, firebaseReferenciaMinhasRapidinhas;
    /**
     * Kept so onDestroy can remove exactly the listener that was added; each is paired with the
     * reference on the line above.
     */
    private ValueEventListener valueEventListenerRapidinhas, valueEventListenerMinhasRapidinhas;
    /**
     * Read from the "tipoSurpresa" extra and compared with equals throughout, so the launching
     * intent must supply it; without it, onCreate throws at the first comparison.
     */
    private String tipoSurpresa;
    private TextView txtTotalRapidinha, txtMsgSemRapidinha, txtMsgRapidinha;
    private LinearLayout lLMsgNaoCriouRapidinha;
    private Usuario usuarioSelecionado;
    private Usuario usuarioLogadoNoAPP;
    private CardView cardCriarRapidinha;
    private Button btnCriarRapidinha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapidinhas);
        // Configurações iniciais
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Rapidinhas");
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, which is
        // why it is not null-checked.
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
        txtMsgRapidinha = findViewById(R.id.txtMsgRapidinha);
        // Hidden until a snapshot arrives; the listener shows it only when that snapshot yields
        // zero items.
        lLMsgNaoCriouRapidinha.setVisibility(View.GONE);

        //RECUPERAR OS DADOS PASSADOS
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // usuarioSelecionado must also be supplied, because every mode below builds its
            // database path from usuarioSelecionado.getId().
            usuarioSelecionado = (Usuario) bundle.getSerializable("usuarioSelecionado");
            tipoSurpresa = bundle.getString("tipoSurpresa");
        }

        //VERIFICAR A INTERACAO
        if (tipoSurpresa.equals("minhas")) {
            cardCriarRapidinha.setVisibility(View.VISIBLE);
        } else {
            cardCriarRapidinha.setVisibility(View.GONE);
        }

        //CRIA UMA MINHA RAPIDINHA
        btnCriarRapidinha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "oQueFaco" value "minhaRapidinha" tells MainFiltroFotosActivity what the
                // chosen photo is for.
                Intent intent = new Intent(RapidinhasActivity.this, MainFiltroFotosActivity.class);
                intent.putExtra("oQueFaco", "minhaRapidinha");
                startActivity(intent);
            }
        });

        //MONTAR O RECYLEIVEW
        if (tipoSurpresa.equals("minhas")) {
            recyRapidinha.setItemViewCacheSize(0);
            recyRapidinha.setDrawingCacheEnabled(true);
            recyRapidinha.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyRapidinha.setLayoutManager(layoutManager);
            recyRapidinha.setHasFixedSize(true);
            adapterMinhasRapidinhas  = new AdapterMinhasRapidinhas(listaMinhasRapidinhas, this);
            recyRapidinha.setAdapter(adapterMinhasRapidinhas);
        } else {
            recyRapidinha.setItemViewCacheSize(0);
            recyRapidinha.setDrawingCacheEnabled(true);
            recyRapidinha.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyRapidinha.setLayoutManager(layoutManager);
            recyRapidinha.setHasFixedSize(true);
            adapteSupresas = new AdapterRapidinhas(listaSurpresas, this);
            recyRapidinha.setAdapter(adapteSupresas);
        }

        //CONFIGURAÇÕES DO FIREBASE
        if (this.tipoSurpresa.equals("minhas")) {
            firebaseReferenciaMinhasRapidinhas = ConfiguracaoFirebase.getFirebase()
                    .child("minhasRapidinhas")
                    .child(usuarioSelecionado.getId());
            // The reference must be assigned before this call, because the method dereferences it
            // immediately.
            recupararMinhasRapidinhasCadastradas();
            txtMsgRapidinha.setText("As rapidinhas depois de abertas se auto-destroem para seus amigos em 20 segundos.");

        } else  if (this.tipoSurpresa.equals("enviadas")) {
            this.firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("rapidinhasEnviadas")
                    .child(usuarioSelecionado.getId());
            recupararRapidinhasCadastradas();
            txtMsgRapidinha.setText("As rapidinhas depois de abertas se auto-destroem para seu amigo(a) em 20 segundos.");

        } else if (this.tipoSurpresa.equals("recebidas")){
            this.firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("rapidinhasRecebidas")
                    .child(usuarioSelecionado.getId());
            recupararRapidinhasCadastradas();
            txtMsgRapidinha.setText("As rapidinhas depois de abertas se auto-destroem para você em 20 segundos.");
        } else if (this.tipoSurpresa.equals("amigo")){
            this.firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("minhasRapidinhas")
                    .child(usuarioSelecionado.getId());
            recupararRapidinhasCadastradas();
            txtMsgRapidinha.setText("As rapidinhas depois de abertas se auto-destroem para você em 20 segundos.");
        } else {
            this.firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("minhasRapidinhas")
                    .child(usuarioSelecionado.getId());
            recupararRapidinhasCadastradas();
        }

        //ABRE UMA IMAGEM PARA ANALISAR
        recyRapidinha.addOnItemTouchListener(new RecyclerItemClickListener(
            this,
            recyRapidinha,
            new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes the list behind the adapter attached in onCreate, so
                    // this branch has to mirror that choice; indexing the other list would open
                    // the wrong item or go out of bounds.
                    if (tipoSurpresa.equals("minhas")) {
                        Rapidinha rapidinha = listaMinhasRapidinhas.get(position);
                        Intent intent = new Intent(RapidinhasActivity.this, AbrirRapidinhaActivity.class);
                        intent.putExtra("dados", rapidinha);
                        startActivity(intent);
                    } else {
                        Rapidinha rapidinha = listaSurpresas.get(position);
                        Intent intent = new Intent(RapidinhasActivity.this, AbrirRapidinhaActivity.class);
                        intent.putExtra("dados", rapidinha);
                        startActivity(intent);
                    }
                }
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                }
                @Override
                public void onLongItemClick(View view, int position) {}
        }));
    }

    /**
     * Attaches a persistent listener to firebaseReferencia. Firebase calls onDataChange once with
     * the current data and again after every change under that path, until onDestroy removes the
     * listener.
     */
    private void recupararRapidinhasCadastradas(){
        valueEventListenerRapidinhas = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot carries the full set of children, not a delta, so the list is
                // cleared first; otherwise every update would append duplicates.
                listaSurpresas.clear();

                try {
                    for (DataSnapshot dados: dataSnapshot.getChildren()){
                        // A child that fails to map to Rapidinha is logged and skipped, so the
                        // remaining children still load.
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

                // Reverses the snapshot order, so the last child comes first: children k1, k2, k3
                // are shown as k3, k2, k1.
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();
                // MONTAR TELA
                int valor = listaSurpresas.size();
                    // An empty result swaps the RecyclerView for the empty-state panel; any items
                    // swap them back.
                    if (valor > 0) {
                        lLMsgNaoCriouRapidinha.setVisibility(View.GONE);
                        recyRapidinha.setVisibility(View.VISIBLE);
                    } else {
                        lLMsgNaoCriouRapidinha.setVisibility(View.VISIBLE);
                        recyRapidinha.setVisibility(View.GONE);
                            // The message is set only when either id is null or the two ids
                            // differ. On one's own empty list, txtMsgSemRapidinha keeps whatever
                            // text it already has.
                            if (usuarioSelecionado.getId() == null || usuarioLogadoNoAPP.getId() == null) {
                                txtMsgSemRapidinha.setText("Até este momento " + usuarioSelecionado.getNome() + " não criou nenhuma rapidinha! De o primeiro passo e enviei uma rapidinha para  " + usuarioSelecionado.getNome() + ".");
                            } else {
                                if (!usuarioSelecionado.getId().equals(usuarioLogadoNoAPP.getId())) {
                                    txtMsgSemRapidinha.setText("Até este momento " + usuarioSelecionado.getNome() + " não criou nenhuma rapidinha! De o primeiro passo e enviei uma rapidinha para  " + usuarioSelecionado.getNome() + ".");
                                }
                            }
                    }
                // For example, 3 children become "3 surpresas encontradas.", and 0 children become
                // "0 surpresas encontradas.".
                String  quantidade = valor+"";
                txtTotalRapidinha.setText(quantidade+ " surpresas encontradas.");

                // ATUALIZA O TOTAL DE RAPIDINHAS NO PERFIL DO USUARIO
                if (tipoSurpresa.equals("minhas")) {
                    try {
                        // The write is attempted only when the connectivity check passes.
                        // updateChildren changes just the listed key and leaves the other fields
                        // of usuarios/<id> as they are.
                        if (ConexaoInternet.statusInternet(RapidinhasActivity.this)) {
                            DatabaseReference usuarioReferencia = ConfiguracaoFirebase.getFirebase()
                                    .child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            Map map = new HashMap();
                            map.put("minhasRapidinhas", valor);
                            usuarioReferencia.updateChildren(map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (tipoSurpresa.equals("recebidas")){
                    try {
                        if (ConexaoInternet.statusInternet(RapidinhasActivity.this)) {
                            DatabaseReference usuarioReferencia = ConfiguracaoFirebase.getFirebase()
                                    .child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            Map map = new HashMap();
                            map.put("rapidinhasRecebidas", valor);
                            usuarioReferencia.updateChildren(map);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (tipoSurpresa.equals("enviadas")) {
                    try {

                        if (ConexaoInternet.statusInternet(RapidinhasActivity.this)) {
                            DatabaseReference usuarioReferencia = ConfiguracaoFirebase.getFirebase()
                                    .child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            Map map = new HashMap();
                            map.put("rapidinhasEnviadas", valor);
                            usuarioReferencia.updateChildren(map);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
           }
            // A cancelled read is ignored, so the list, panel and counter keep whatever the last
            // snapshot produced.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Same refresh pattern as recupararRapidinhasCadastradas, but for "minhas" mode. It uses its
     * own reference, listener field, list and adapter, so the two modes never share state.
     */
    private void recupararMinhasRapidinhasCadastradas(){
        valueEventListenerMinhasRapidinhas = firebaseReferenciaMinhasRapidinhas.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                listaMinhasRapidinhas.clear();
                try {
                    for (DataSnapshot dados: dataSnapshot.getChildren()){
                        try {
                            Rapidinha rapidinha = dados.getValue(Rapidinha.class);
                            listaMinhasRapidinhas.add(rapidinha);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reversed in the same way as the generic list, so the last child in the snapshot
                // is shown first.
                Collections.reverse(listaMinhasRapidinhas);
                adapterMinhasRapidinhas.notifyDataSetChanged();
                // MONTAR TELA
                int valor = listaMinhasRapidinhas.size();
                if (valor > 0) {
                    lLMsgNaoCriouRapidinha.setVisibility(View.GONE);
                    recyRapidinha.setVisibility(View.VISIBLE);
                } else {
                    lLMsgNaoCriouRapidinha.setVisibility(View.VISIBLE);
                    recyRapidinha.setVisibility(View.GONE);
                    // Same rule as the generic listener: the text is replaced only when an id is
                    // missing or the viewed user is not the logged-in user.
                    if (usuarioSelecionado.getId() == null || usuarioLogadoNoAPP.getId() == null) {
                        txtMsgSemRapidinha.setText("Até este momento " + usuarioSelecionado.getNome() + " não criou nenhuma rapidinha! De o primeiro passo e enviei uma rapidinha para  " + usuarioSelecionado.getNome() + ".");
                    } else {
                        if (!usuarioSelecionado.getId().equals(usuarioLogadoNoAPP.getId())) {
                            txtMsgSemRapidinha.setText("Até este momento " + usuarioSelecionado.getNome() + " não criou nenhuma rapidinha! De o primeiro passo e enviei uma rapidinha para  " + usuarioSelecionado.getNome() + ".");
                        }
                    }
                }
                String  quantidade = valor+"";
                txtTotalRapidinha.setText(quantidade+ " surpresas encontradas.");

                // ATUALIZA O TOTAL DE RAPIDINHAS NO PERFIL DO USUARIO
                if (tipoSurpresa.equals("minhas")) {
                    try {
                        if (ConexaoInternet.statusInternet(RapidinhasActivity.this)) {
                            DatabaseReference usuarioReferencia = ConfiguracaoFirebase.getFirebase()
                                    .child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            Map map = new HashMap();
                            map.put("minhasRapidinhas", valor);
                            usuarioReferencia.updateChildren(map);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity is how the up arrow returns to the previous screen.
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops Firebase from calling back into this destroyed activity and
        // touching its views. The null checks are needed because only one reference-and-listener
        // pair is set per mode.
        if (firebaseReferencia != null && valueEventListenerRapidinhas != null) {
            firebaseReferencia.removeEventListener(valueEventListenerRapidinhas);
        }
        if (firebaseReferenciaMinhasRapidinhas != null && valueEventListenerMinhasRapidinhas != null) {
            firebaseReferenciaMinhasRapidinhas.removeEventListener(valueEventListenerMinhasRapidinhas);
        }
    }
}
