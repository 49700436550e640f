/*
 * Shows every post under the "msgPublicas" database node as a two-column staggered grid and opens
 * a tapped post in AbrirPostagemActivity. onCreate sets up the toolbar, grid and adapter, builds
 * the node reference and then calls listarMsgPublicas. That method's listener rebuilds
 * listaMensagem on every change to the node and tells the adapter to redraw. Taps read
 * listaMensagem by position, so they rely on that list matching what the grid shows, and onDestroy
 * detaches the listener that listarMsgPublicas registered.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPostagensPublicasDuasColunas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostagensPublicasActivity extends AppCompatActivity {

    private RecyclerView recyPostagensPublicas;
    private AdapterPostagensPublicasDuasColunas adapterMensagemParaFa ;
    /**
     * Filled only by the database listener; it starts empty so the adapter can be built before any
     * data arrives.
     */
    private List<MensagemParaFa> listaMensagem = new ArrayList<>();
    private HorizontalScrollView hSPrincipal;

    private DatabaseReference mensagemParaFaRef;
    /**
     * Kept so onDestroy can remove exactly the listener that was added.
     */
    private ValueEventListener valueEventListenerMensagemParaFa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postagens_publicas);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the Up arrow; tapping it reaches onSupportNavigateUp, which finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyPostagensPublicas = (RecyclerView) findViewById(R.id.recyPostagensPublicas);
        hSPrincipal = (HorizontalScrollView)findViewById(R.id.hSPrincipal);
        // Hides the layout's horizontal scroll strip on this screen.
        hSPrincipal.setVisibility(View.GONE);

        // Two vertical columns in which each card keeps its own height, so posts of different
        // lengths pack under one another.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyPostagensPublicas.setLayoutManager(layoutManager);
        // Item sizes depend on each post's content, so the list is not treated as fixed size.
        recyPostagensPublicas.setHasFixedSize(false);

        adapterMensagemParaFa = new AdapterPostagensPublicasDuasColunas(listaMensagem, PostagensPublicasActivity.this);
        recyPostagensPublicas.setAdapter(adapterMensagemParaFa);

        // The reference must exist before listarMsgPublicas runs, because that method attaches its
        // listener to it.
        mensagemParaFaRef = ConfiguracaoFirebase.getFirebase().child("msgPublicas");

        listarMsgPublicas();

        recyPostagensPublicas.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyPostagensPublicas,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The position comes from the touch listener and is used directly as an
                        // index into listaMensagem.
                        MensagemParaFa postagem = listaMensagem.get(position);

                        Intent intent = new Intent(PostagensPublicasActivity.this, AbrirPostagemActivity.class);
                        // For this putExtra overload, MensagemParaFa must be Serializable or
                        // Parcelable; the same post's fields are also sent one by one under their
                        // own keys.
                        intent.putExtra("postagem", postagem);
                        intent.putExtra("idPostagemParaFa", postagem.getIdPostagem());
                        intent.putExtra("nomeMeuMiguxo", postagem.getNomeUsuario());
                        intent.putExtra("miguxoDoCoracaoFoto", postagem.getFotoUsuario());
                        intent.putExtra("postagemFoto", postagem.getFotoPostagem());
                        intent.putExtra("postagemDescricao", postagem.getDescricao());
                        intent.putExtra("postagemData", postagem.getDataComplets());
                        startActivity(intent);
                    }

                    @Override
                    public void onLongItemClick(View view, int position)
                    {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
        ));
    }

    private void listarMsgPublicas(){

        // The listener fires once with the node's current contents and again after each change
        // until it is removed; the returned listener is stored for onDestroy.
        valueEventListenerMensagemParaFa = mensagemParaFaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each update delivers the full node, so start from an empty list
                listaMensagem.clear();

                try{

                    for (DataSnapshot dados : dataSnapshot.getChildren() ){
                        // Because of this inner try, a child that fails to convert is skipped
                        // while the remaining children still load.
                        try {

                            MensagemParaFa postagem = dados.getValue(MensagemParaFa.class);
                            listaMensagem.add(postagem);
                        }catch (Exception e ){
                            e.printStackTrace();
                        }
                    }

                }catch (Exception e ){
                    e.printStackTrace();
                }

                // Newest posts first
                Collections.reverse(listaMensagem);
                // Called only after the list is fully rebuilt and reversed, so the grid redraws
                // from a complete list.
                adapterMensagemParaFa.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // The field is still null if listarMsgPublicas never registered a listener.
        if (valueEventListenerMensagemParaFa != null) {
            mensagemParaFaRef.removeEventListener(valueEventListenerMensagemParaFa);
        }
        super.onDestroy();
    }
}
