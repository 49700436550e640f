/*
 * Shows a live list of Genios entries read from Firebase at a path built from two intent extras,
 * the filter type and a user id. onCreate reads the extras and maps the requested action to the
 * name of a user-record field that holds a count. It then sets up the views and the adapter and
 * attaches a value listener, which onDestroy removes. The adapter, the listener and the item-click
 * handler all share one list. Each data change rebuilds that list newest-first, updates the total
 * and the empty-state message, and, when the viewer owns the list and is online, writes the count
 * to their user record. Tapping an item opens a detail screen chosen by the same action string.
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
import com.alrato.santos.clevison.alrato.adapter.AdapterGenios;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Genios;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GeniosActivity extends AppCompatActivity {

    private RecyclerView recyListaGenios;
    private CardView cardCriarAdivinhacao;
    private Button btnCriarAdivinhacao;
    private TextView txtTotalAdivinhacao, txtDescGenios;
    private TextView txtMsgAdivinhacao, txtMsgSemAdivinhacao;
    private LinearLayout lLMsgNaoCriouAdivinhacao;
    private AdapterGenios adapterMinhasAdivinhacaos, adapteSupresas;
    /**
     * This one list instance is handed to the adapter and is cleared and refilled in place, never
     * replaced, so the adapter always reads the current contents.
     */
    private List<Genios> listaMinhasAdivinhacaos = new ArrayList<>();
    private DatabaseReference firebaseReferenciaMinhasAdivinhacaos, firebaseReferencia;
    private ValueEventListener valueEventListenerMinhasAdivinhacaos;
    //Usuario
    private Usuario usuarioLogadoNoAPP;
    /**
     * ondeSalvo is the user-record field that receives the count; it stays null when oQueFaco is
     * missing or matches none of the four actions, and a null value stops the count write.
     */
    private String miguxoDoCoracaoId, ondeSalvo, tipoFiltroGenio, oQueFaco;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genios);

        //Configurar toolBar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Recuperar dados do usuario
        Bundle extra = getIntent().getExtras();
        if (extra != null){
            miguxoDoCoracaoId = extra.getString("miguxoDoCoracaoId");
            tipoFiltroGenio = extra.getString("tipoFiltroGenio");
            oQueFaco = extra.getString("oQueFaco");
        }

        // Each known action maps to its count field; for example "novoEncontreEmoji" selects
        // "genioEncEmoji".
        if (oQueFaco != null){
            if (oQueFaco.equals("novoGenio")){
                ondeSalvo = "genioImgInvertida";
            }else if (oQueFaco.equals("novoResolvaEquacao")){
                ondeSalvo = "genioEquacao";
            }else if (oQueFaco.equals("novoSenhaCofre")){
                ondeSalvo = "genioSenhaCofre";
            } else if (oQueFaco.equals("novoEncontreEmoji")){
                ondeSalvo = "genioEncEmoji";
            }
        }

        //Inicializar os componentes
        recyListaGenios = findViewById(R.id.recyListaGenios);
        //Configurar usuario logado
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();
        //Inicializar outros componentes
        cardCriarAdivinhacao = findViewById(R.id.cardCriarAdivinhacao);
        btnCriarAdivinhacao = findViewById(R.id.btnCriarAdivinhacao);
        txtTotalAdivinhacao = findViewById(R.id.txtTotalAdivinhacao);
        lLMsgNaoCriouAdivinhacao = findViewById(R.id.lLMsgNaoCriouAdivinhacao);
        txtMsgSemAdivinhacao = findViewById(R.id.txtMsgSemAdivinhacao);
        txtMsgAdivinhacao = findViewById(R.id.txtMsgAdivinhacao);
        txtDescGenios = findViewById(R.id.txtDescGenios);


        // The owner viewing their own list gets no description text, while anyone else gets the
        // description and loses the create button; if either id is missing, the layout defaults
        // stay.
        if (usuarioLogadoNoAPP != null && miguxoDoCoracaoId != null){
            if (usuarioLogadoNoAPP.getId().equals(miguxoDoCoracaoId)){
                txtDescGenios.setVisibility(View.GONE);
            }else {
                txtDescGenios.setVisibility(View.VISIBLE);
                btnCriarAdivinhacao.setVisibility(View.GONE);
            }
        }

        // The action string is passed on unchanged so the next screen knows which kind of entry to
        // create.
        btnCriarAdivinhacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(GeniosActivity.this, MainFiltroFotosActivity.class);
                i.putExtra("oQueFaco", oQueFaco);
                startActivity(i);
            }
        });

        //Desabilitar o cach
        recyListaGenios.setItemViewCacheSize(0);
        recyListaGenios.setDrawingCacheEnabled(true);
        recyListaGenios.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        //Configurando RecyclerView
        recyListaGenios.setLayoutManager(new LinearLayoutManager(this));
        recyListaGenios.setHasFixedSize(true);
        adapterMinhasAdivinhacaos = new AdapterGenios(listaMinhasAdivinhacaos, this);
        recyListaGenios.setAdapter(adapterMinhasAdivinhacaos);
        //Configurar referencia das postagens
        firebaseReferenciaMinhasAdivinhacaos = ConfiguracaoFirebase.getFirebase()
                .child(tipoFiltroGenio)
                .child(miguxoDoCoracaoId);

        //Recuperar publicacoes
        recupararMinhasAdivinhacaosCadastradas();

        //Configurar o click da publicacao
        recyListaGenios.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyListaGenios,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position indexes the already reversed list, which is the same order
                        // the adapter displays.
                        Genios genios = listaMinhasAdivinhacaos.get(position);
                        // The tapped entry travels as the "dados" extra to the screen that matches
                        // the action; an action outside the four starts nothing.
                        if (oQueFaco.equals("novoGenio")){
                            Intent i = new Intent(GeniosActivity.this, AbrirGeniosActivity.class);
                            i.putExtra("dados", genios);
                            startActivity(i);
                        }else if (oQueFaco.equals("novoResolvaEquacao")){
                            Intent i = new Intent(GeniosActivity.this, AbrirResolvaAEquacaoActivity.class);
                            i.putExtra("dados", genios);
                            startActivity(i);
                        } else if (oQueFaco.equals("novoSenhaCofre")){
                            Intent i = new Intent(GeniosActivity.this, AbrirLacradoActivity.class);
                            i.putExtra("dados", genios);
                            startActivity(i);
                        } else if (oQueFaco.equals("novoEncontreEmoji")){
                            Intent i = new Intent(GeniosActivity.this, AbrirEncontreOEmogiActivity.class);
                            i.putExtra("dados", genios);
                            startActivity(i);
                        }
                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));
    }

    /**
     * Registers a persistent listener and keeps its handle in a field so onDestroy can detach it;
     * Firebase calls onDataChange once with the current data and again after every change under
     * the node.
     */
    private void recupararMinhasAdivinhacaosCadastradas() {
        //Recuperar postagens do genio
        valueEventListenerMinhasAdivinhacaos = firebaseReferenciaMinhasAdivinhacaos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //Limpar a lista
                listaMinhasAdivinhacaos.clear();

                try {
                    for(DataSnapshot ds : dataSnapshot.getChildren()){
                        //Recuperar postagem
                        try{
                            Genios genios = ds.getValue(Genios.class);
                            listaMinhasAdivinhacaos.add(genios);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                //Inverter a ordem da lista
                Collections.reverse(listaMinhasAdivinhacaos);
                // Notifying after the reverse lets the adapter redraw with the final order.
                adapterMinhasAdivinhacaos.notifyDataSetChanged();

                int totalAdivinhacao = listaMinhasAdivinhacaos.size();
                //Atualizar a contagem de postagens
                //Caso o ID do miguxo seja o mesmo ID do usuario, ele vai atualizar a contagem
                // An empty list writes a count of zero, so a stale count does not stay.
                if(miguxoDoCoracaoId != null && usuarioLogadoNoAPP.getId() != null && ondeSalvo != null){
                    if(usuarioLogadoNoAPP.getId().equals(miguxoDoCoracaoId)){
                        //Verifica a conexao com a internet e salva essas informações na firebase
                        if (ConexaoInternet.statusInternet(GeniosActivity.this)){
                            DatabaseReference usuarioSalvarNoBD = ConfiguracaoFirebase.getFirebase()
                                    .child("usuarios")
                                    .child(usuarioLogadoNoAPP.getId());
                            HashMap<String, Object> objeto = new HashMap<>();
                            objeto.put(ondeSalvo, totalAdivinhacao);
                            usuarioSalvarNoBD.updateChildren(objeto);
                        }
                    }
                }
                // With at least one entry the list is shown and the empty-state panel is hidden;
                // with zero entries the panel is shown instead.
                if (totalAdivinhacao > 0){
                    lLMsgNaoCriouAdivinhacao.setVisibility(View.GONE);
                    recyListaGenios.setVisibility(View.VISIBLE);
                }else {
                    lLMsgNaoCriouAdivinhacao.setVisibility(View.VISIBLE);
                    recyListaGenios.setVisibility(View.GONE);
                    // The empty-state wording depends on whether the viewer is the owner or
                    // someone else.
                    if(usuarioLogadoNoAPP.getId() != null && miguxoDoCoracaoId != null){
                        if(usuarioLogadoNoAPP.getId().equals(miguxoDoCoracaoId)){
                            txtMsgSemAdivinhacao.setText("Até este momento, você não criou nenhuma mensagem para gênios! Crie uma agora mesmo, só os gênios conseguirão abrir, divirta-se!");
                        }else{
                            txtMsgSemAdivinhacao.setText("Até este momento, seu amigo(a) não criou nenhuma mensagem para gênios!");
                        }
                    }
                }
                String numPublicacao = String.valueOf(totalAdivinhacao);

                // A total of 5 shows as "5 postagens encontrados."
                txtTotalAdivinhacao.setText(numPublicacao + " postagens encontrados.");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Finishing the screen leads to onDestroy, which detaches the database listener.
        this.finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops callbacks that would touch the views of a destroyed screen;
        // the null check covers the case where registration never happened.
        if (valueEventListenerMinhasAdivinhacaos != null) {
            firebaseReferenciaMinhasAdivinhacaos.removeEventListener(valueEventListenerMinhasAdivinhacaos);
        }
    }
}
