/*
 * Shows the public posts of one puzzle category, read from the Firebase Realtime Database, in a
 * list, and lets the user choose among five categories with radio buttons. Each choice sets two
 * strings: tipoFiltroGenio, the child node under the database root, and oQueFaco, a mode that is
 * sent to the create screen and picks which screen opens a tapped item. Each choice clears the
 * shared list, points firebaseReferenciaMinhasAdivinhacaos at the new node and calls
 * recupararMinhasAdivinhacaosCadastradas. That method moves the single live value listener to the
 * new node, and every data change rebuilds the list, refreshes the adapter and switches the
 * empty-state views; onDestroy removes the listener.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterGenios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Genios;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeniosPublicosActivity extends AppCompatActivity {

    /**
     * Displays listaMinhasAdivinhacaos through adapterMinhasAdivinhacaos; it is hidden when that
     * list is empty.
     */
    private RecyclerView recyListaGenios;

    /**
     * These five act as one group by hand: each click handler checks its own button and unchecks
     * the other four.
     */
    private RadioButton rBImagemInvertida, rBResolvaAEquacao, rBSenhaCofre, rBTreineSuaMemoria, rBEncontreOEmogi;
    private Usuario usuarioLogadoNoAPP;

    private CardView cardCriarAdivinhacao;
    private Button btnCriarAdivinhacao;
    /**
     * Receives the count of loaded posts after every data change.
     */
    private TextView txtTotalAdivinhacao;
    /**
     * Shown in place of the recycler when the current category has no posts.
     */
    private LinearLayout lLMsgNaoCriouAdivinhacao;
    private TextView txtMsgSemAdivinhacao, txtMsgAdivinhacao;

    private DatabaseReference firebaseReferencia;
    /**
     * Reference to the node of the selected category. It is rebuilt from the root on each
     * selection before the load method reads it.
     */
    private DatabaseReference firebaseReferenciaMinhasAdivinhacaos;
    /**
     * Never reassigned: this is the list handed to the adapter, so every reload clears and refills
     * it in place.
     */
    private List<Genios> listaMinhasAdivinhacaos = new ArrayList<>();
    private AdapterGenios adapterMinhasAdivinhacaos;
    private AdapterGenios adapteSupresas;

    /**
     * Child key under the database root for the selected category; it starts at the equation
     * category to match the radio button checked in onCreate.
     */
    private String tipoFiltroGenio;
    /**
     * Mode key such as "novoGenio" or "novoSenhaCofre". It is sent as the "oQueFaco" extra by the
     * create button and compared in the item click handler.
     */
    private String oQueFaco;

    /**
     * The reference the current listener was added to. It is kept apart because
     * firebaseReferenciaMinhasAdivinhacaos is already reassigned to the new node when the listener
     * must be removed from the old one.
     */
    private DatabaseReference referenciaComListener;
    /**
     * Handle returned by addValueEventListener; null until the first load and again after
     * onDestroy.
     */
    private ValueEventListener valueEventListenerMinhasAdivinhacaos;

    /**
     * Binds the views, selects the equation category by default, registers the selection and
     * create handlers, sets up the recycler and then starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genios_publicos);

        //Configura Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyListaGenios = findViewById(R.id.recyListaGenios);
        rBResolvaAEquacao = (RadioButton) findViewById(R.id.rBResolvaAEquacao);
        rBImagemInvertida = findViewById(R.id.rBImagemInvertida);
        rBSenhaCofre = findViewById(R.id.rBSenhaCofre);
        rBTreineSuaMemoria = findViewById(R.id.rBTreineSuaMemoria);
        rBEncontreOEmogi = findViewById(R.id.rBEncontreOEmogi);
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();
        cardCriarAdivinhacao = findViewById(R.id.cardCriarAdivinhacao);
        btnCriarAdivinhacao = findViewById(R.id.btnCriarAdivinhacao);
        txtTotalAdivinhacao = findViewById(R.id.txtTotalAdivinhacao);
        lLMsgNaoCriouAdivinhacao = findViewById(R.id.lLMsgNaoCriouAdivinhacao);
        txtMsgSemAdivinhacao = findViewById(R.id.txtMsgSemAdivinhacao);
        txtMsgAdivinhacao = findViewById(R.id.txtMsgAdivinhacao);
        rBEncontreOEmogi = findViewById(R.id.rBEncontreOEmogi);

        // The checked states here and the two strings below must agree, because the first load and
        // the first item taps use the strings, not the buttons.
        rBImagemInvertida.setChecked(false);
        rBResolvaAEquacao.setChecked(true);
        rBSenhaCofre.setChecked(false);
        rBEncontreOEmogi.setChecked(false);
        rBTreineSuaMemoria.setChecked(false);
        tipoFiltroGenio = "postagensResolvaEquacaoPublicas";
        oQueFaco = "novoResolvaEquacao";

        // Aciona ao tocar
        rBImagemInvertida.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                rBImagemInvertida.setChecked(true);
                rBResolvaAEquacao.setChecked(false);
                rBSenhaCofre.setChecked(false);
                rBTreineSuaMemoria.setChecked(false);
                rBEncontreOEmogi.setChecked(false);
                tipoFiltroGenio = "postagensGeniosPublicas";
                oQueFaco = "novoGenio";
                // Limpar a lista de postagens
                listaMinhasAdivinhacaos.clear();
                // The path is rebuilt from the root each time. Chaining child onto the current
                // reference would nest one category inside another, for example
                // root/postagensResolvaEquacaoPublicas/postagensGeniosPublicas.
                firebaseReferenciaMinhasAdivinhacaos = ConfiguracaoFirebase.getFirebase();
                // Firebase filtrado pelo tipo de postagem selecionado
                firebaseReferenciaMinhasAdivinhacaos = firebaseReferenciaMinhasAdivinhacaos.child( tipoFiltroGenio );
                // Listar postagens
                recupararMinhasAdivinhacaosCadastradas();

            }
        });

        // Aciona ao tocar
        rBTreineSuaMemoria.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                rBImagemInvertida.setChecked(false);
                rBResolvaAEquacao.setChecked(false);
                rBSenhaCofre.setChecked(false);
                rBTreineSuaMemoria.setChecked(true);
                rBEncontreOEmogi.setChecked(false);
                tipoFiltroGenio = "postagensTreineSuaMentePublicas";
                oQueFaco = "novoTreineSuaMente";
                // Limpar a lista de postagens
                listaMinhasAdivinhacaos.clear();
                firebaseReferenciaMinhasAdivinhacaos = ConfiguracaoFirebase.getFirebase();
                // Firebase filtrado pelo tipo de postagem selecionado
                firebaseReferenciaMinhasAdivinhacaos = firebaseReferenciaMinhasAdivinhacaos.child( tipoFiltroGenio );
                // Listar postagens
                recupararMinhasAdivinhacaosCadastradas();

            }
        });

        // Aciona ao tocar
        rBResolvaAEquacao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                rBImagemInvertida.setChecked(false);
                rBResolvaAEquacao.setChecked(true);
                rBSenhaCofre.setChecked(false);
                rBTreineSuaMemoria.setChecked(false);
                rBEncontreOEmogi.setChecked(false);
                tipoFiltroGenio = "postagensResolvaEquacaoPublicas";
                oQueFaco = "novoResolvaEquacao";
                // Limpar a lista de postagens
                listaMinhasAdivinhacaos.clear();
                firebaseReferenciaMinhasAdivinhacaos = ConfiguracaoFirebase.getFirebase();
                // Firebase filtrado pelo tipo de postagem selecionado
                firebaseReferenciaMinhasAdivinhacaos = firebaseReferenciaMinhasAdivinhacaos.child( tipoFiltroGenio );
                // Listar postagens
                recupararMinhasAdivinhacaosCadastradas();

            }
        });

        // Aciona ao tocar
        rBSenhaCofre.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                rBImagemInvertida.setChecked(false);
                rBResolvaAEquacao.setChecked(false);
                rBSenhaCofre.setChecked(true);
                rBTreineSuaMemoria.setChecked(false);
                rBEncontreOEmogi.setChecked(false);
                tipoFiltroGenio = "postagensSenhaCofrePublicas";
                oQueFaco = "novoSenhaCofre";
                // Limpar a lista de postagens
                listaMinhasAdivinhacaos.clear();
                firebaseReferenciaMinhasAdivinhacaos = ConfiguracaoFirebase.getFirebase();
                // Firebase filtrado pelo tipo de postagem selecionado
                firebaseReferenciaMinhasAdivinhacaos = firebaseReferenciaMinhasAdivinhacaos.child( tipoFiltroGenio );
                // Listar postagens
                recupararMinhasAdivinhacaosCadastradas();

            }
        });

        // Aciona ao tocar
        rBEncontreOEmogi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                rBImagemInvertida.setChecked(false);
                rBResolvaAEquacao.setChecked(false);
                rBSenhaCofre.setChecked(false);
                rBTreineSuaMemoria.setChecked(false);
                rBEncontreOEmogi.setChecked(true);
                tipoFiltroGenio = "postagensEncontreEmojiPublicas";
                oQueFaco = "novoEncontreEmoji";
                // Limpar a lista de postagens
                listaMinhasAdivinhacaos.clear();
                firebaseReferenciaMinhasAdivinhacaos = ConfiguracaoFirebase.getFirebase();
                // Firebase filtrado pelo tipo de postagem selecionado
                firebaseReferenciaMinhasAdivinhacaos = firebaseReferenciaMinhasAdivinhacaos.child( tipoFiltroGenio );
                // Listar postagens
                recupararMinhasAdivinhacaosCadastradas();

            }
        });

        // Acionar Botão
        btnCriarAdivinhacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( GeniosPublicosActivity.this, MainFiltroFotosActivity.class );
                intent.putExtra("oQueFaco", oQueFaco );
                startActivity( intent );
            }
        });

        // Configura Recycler View
        recyListaGenios.setItemViewCacheSize(0 );
        recyListaGenios.setDrawingCacheEnabled(true );
        recyListaGenios.setDrawingCacheQuality( View.DRAWING_CACHE_QUALITY_HIGH );
        recyListaGenios.setLayoutManager(new LinearLayoutManager(this));
        // Declares that content changes do not change the recycler's own size, so it can skip a
        // full layout pass when items change.
        recyListaGenios.setHasFixedSize( true );
        adapterMinhasAdivinhacaos = new AdapterGenios( listaMinhasAdivinhacaos, this );
        recyListaGenios.setAdapter( adapterMinhasAdivinhacaos );

        // Configura Firebase com filtro na categoria pública
        firebaseReferenciaMinhasAdivinhacaos = ConfiguracaoFirebase.getFirebase();
        // Firebase filtrado pelo tipo de postagem selecionado
        firebaseReferenciaMinhasAdivinhacaos = firebaseReferenciaMinhasAdivinhacaos.child( tipoFiltroGenio );
        // Listar postagens
        recupararMinhasAdivinhacaosCadastradas();

        // Adiciona evento de clique ao Recycler View
        recyListaGenios.addOnItemTouchListener(
            new RecyclerItemClickListener(
                    this,
                    recyListaGenios,
                    new RecyclerItemClickListener.OnItemClickListener() {

                        // The position indexes the reversed list, so position 0 is the last child
                        // in the snapshot. The mode picks the screen, for example "novoSenhaCofre"
                        // opens AbrirLacradoActivity, and the tapped Genios goes along as the
                        // "dados" extra. Exceptions, such as an index past the end when the list
                        // was just cleared by a selection, are printed and the tap is ignored.
                        @Override
                        public void onItemClick(View view, int position) {
                            try {
                                Genios genios = listaMinhasAdivinhacaos.get( position );
                                if ( oQueFaco.equals("novoGenio") ) {
                                    Intent i = new Intent(GeniosPublicosActivity.this, AbrirGeniosActivity.class);
                                    i.putExtra("dados", genios);
                                    startActivity(i);
                                } else if ( oQueFaco.equals("novoResolvaEquacao") ) {
                                    Intent i = new Intent(GeniosPublicosActivity.this, AbrirResolvaAEquacaoActivity.class);
                                    i.putExtra("dados", genios);
                                    startActivity(i);
                                } else if ( oQueFaco.equals("novoSenhaCofre") ) {
                                    Intent i = new Intent(GeniosPublicosActivity.this, AbrirLacradoActivity.class);
                                    i.putExtra("dados", genios);
                                    startActivity(i);
                                } else if ( oQueFaco.equals("novoEncontreEmoji") ) {
                                    Intent i = new Intent(GeniosPublicosActivity.this, AbrirEncontreOEmogiActivity.class);
                                    i.putExtra("dados", genios);
                                    startActivity(i);
                                } else if ( oQueFaco.equals("novoTreineSuaMente") ) {
                                    Intent i = new Intent(GeniosPublicosActivity.this, MemorizeNumerosActivity.class);
                                    i.putExtra("dados", genios);
                                    startActivity(i);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Long presses do nothing.
                        @Override
                        public void onLongItemClick(View view, int position) {

                        }

                        // This overload is required by the listener interface and does nothing
                        // here.
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        }
            })
        );


    }

    /**
     * Moves the live value listener to firebaseReferenciaMinhasAdivinhacaos. Each callback
     * delivers the whole node, which replaces the list contents, so the list follows additions,
     * edits and removals for as long as the listener stays attached.
     */
    private void recupararMinhasAdivinhacaosCadastradas(){

        // Only one listener stays registered: the one on the previous node is removed first.
        if ( valueEventListenerMinhasAdivinhacaos != null ) {
            referenciaComListener.removeEventListener( valueEventListenerMinhasAdivinhacaos );
        }
        // Stored before adding the listener, so the next call or onDestroy removes the listener
        // from the node it was actually added to.
        referenciaComListener = firebaseReferenciaMinhasAdivinhacaos;
        valueEventListenerMinhasAdivinhacaos = firebaseReferenciaMinhasAdivinhacaos
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // A value snapshot holds the full node each time, not just the changes.
                        // Without this clear, every update would append duplicates of the posts
                        // already shown.
                        listaMinhasAdivinhacaos.clear();

                        try {
                            for (DataSnapshot ds: dataSnapshot.getChildren() ){
                                // The try around each child skips a child that cannot be mapped to
                                // Genios, so the rest still load.
                                try {
                                    listaMinhasAdivinhacaos.add(ds.getValue(Genios.class));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Shows the children in reverse of the snapshot order; for example,
                        // children k1, k2, k3 are displayed as k3, k2, k1.
                        Collections.reverse( listaMinhasAdivinhacaos );
                        adapterMinhasAdivinhacaos.notifyDataSetChanged();

                        // Mensagem de aviso caso não tenha nenhuma postagem
                        int size = listaMinhasAdivinhacaos.size();
                        if (size > 0 ){
                            lLMsgNaoCriouAdivinhacao.setVisibility(LinearLayout.GONE);
                            recyListaGenios.setVisibility(RecyclerView.VISIBLE);
                        } else {
                            lLMsgNaoCriouAdivinhacao.setVisibility(LinearLayout.VISIBLE);
                            recyListaGenios.setVisibility(RecyclerView.GONE);
                        }

                        // For example, three children give "3 postagens encontrados.".
                        txtTotalAdivinhacao.setText(size + " postagens encontrados.");

                    }

                    // On a read failure nothing changes, so the list keeps whatever it last
                    // showed.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }

    /**
     * The up arrow closes this screen and goes back to the one below it in the stack.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    /**
     * Detaches the one registered listener from the reference it was added to and clears the
     * handle, so the database stops calling back into a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        if ( valueEventListenerMinhasAdivinhacaos != null ) {
            referenciaComListener.removeEventListener( valueEventListenerMinhasAdivinhacaos );
            valueEventListenerMinhasAdivinhacaos = null;
        }
        super.onDestroy();
    }

}
