/*
 * Shows the comments clients left on one company product, with a count and an empty-state panel.
 * The product arrives as the "prodEscolhido" extra, and its company and product ids select the
 * node comentarioProdutoAreaCliente/<company>/<product>. A value listener rebuilds the whole list
 * on every change at that node and updates the count and panel. The listener is attached in
 * onCreate and removed in onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteComentarioProduto;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.AreaClienteComentarioProduto;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity and its adapter share the comment list; the value listener fills it and the list is
 * not changed anywhere else.
 */
public class AreaEmpresaComentariosProdutosActivity extends AppCompatActivity {

    private RecyclerView recyComentariosProdutos;
    private LinearLayout linearLayoutComentariosClientesProdutos;
    private Toolbar toolbar;
    private DatabaseReference firebaseRef,comentariosFaRef;
    /**
     * Kept so onDestroy can remove the exact listener attached to comentariosFaRef.
     */
    private ValueEventListener valueEventListenerComentarios;
    private ProdutosEmpresas produtoEscolhido;
    private String idEmpresaEscolhida, idProdutoEscolhido;
    private TextView txtTotalComentarios;
    private AdapterAreaClienteComentarioProduto adapterComentarioProduto;
    private List<AreaClienteComentarioProduto> listaComentarioProduto = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_comentarios_produtos);


        //Configura a toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Comentários produto");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        txtTotalComentarios = (TextView)findViewById(R.id.txtTotalComentarios);
        recyComentariosProdutos = (RecyclerView)findViewById(R.id.recyComentariosProdutos);
        linearLayoutComentariosClientesProdutos = (LinearLayout)findViewById(R.id.linearLayoutComentariosClientesProdutos);

        firebaseRef = ConfiguracaoFirebase.getFirebase();


        Bundle buscaIdProduto = getIntent().getExtras();

        if(buscaIdProduto != null){

            produtoEscolhido = (ProdutosEmpresas) buscaIdProduto.getSerializable("prodEscolhido");
            // The company and product ids both come from the product extra, and the query path
            // needs both of them.
            idEmpresaEscolhida = produtoEscolhido.getIdUsuarioEmpresa();
            idProdutoEscolhido = produtoEscolhido.getIdProdutoEmpresa();

        }


        // The adapter is built with the application context, not the activity.
        adapterComentarioProduto = new AdapterAreaClienteComentarioProduto(listaComentarioProduto, getApplicationContext());

        //Recycler view
        recyComentariosProdutos.setHasFixedSize(true);
        recyComentariosProdutos.setLayoutManager(new LinearLayoutManager(this));
        recyComentariosProdutos.setAdapter(adapterComentarioProduto);
        
        // Called once here, and the listener then stays active until onDestroy.
        recuperarComentarioProduto();

    }

    private void recuperarComentarioProduto(){

        // For example company "e1" and product "p9" give comentarioProdutoAreaCliente/e1/p9.
        comentariosFaRef = firebaseRef.child("comentarioProdutoAreaCliente")
                .child(idEmpresaEscolhida)
                .child(idProdutoEscolhido);

        // A value listener delivers the whole node first and again after any change, so each call
        // rebuilds the list.
        valueEventListenerComentarios=comentariosFaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first stops comments from an earlier snapshot from being counted twice.
                listaComentarioProduto.clear();

                try {
                    //Percorre os comentários
                    for(DataSnapshot dados : dataSnapshot.getChildren()){
                        // A comment that fails to convert is skipped, so the rest still load.
                        try {
                            
                            AreaClienteComentarioProduto comentario = dados.getValue(AreaClienteComentarioProduto.class);
                            listaComentarioProduto.add(comentario);

                        }catch (Exception e){
                            e.printStackTrace();
                        }




                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }

                // The adapter is notified before the list order is reversed below.
                adapterComentarioProduto.notifyDataSetChanged();

                // Reverses the order in which the children were read from the snapshot.
                Collections.reverse(listaComentarioProduto);// Coloca os dados em ordem invertida

                int totalComentarios = listaComentarioProduto.size();
                // The count is the list size after parsing, so skipped comments are not counted;
                // three comments show "3 comentários.".
                txtTotalComentarios.setText(totalComentarios + " comentários.");


                // The empty-state panel is visible only when no comment was loaded.
                if(listaComentarioProduto.size() > 0){
                    linearLayoutComentariosClientesProdutos.setVisibility(View.GONE);
                }else{
                    linearLayoutComentariosClientesProdutos.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are checked because the reference and listener are set only when
        // recuperarComentarioProduto ran.
        if (comentariosFaRef != null && valueEventListenerComentarios != null) {
            comentariosFaRef.removeEventListener(valueEventListenerComentarios);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes this screen.
        finish();
        return false;
    }
}
