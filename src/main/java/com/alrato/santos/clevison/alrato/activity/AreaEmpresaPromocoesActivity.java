/*
 * Shows the logged-in company's promotion products, read from the Firebase node under its user id,
 * and lets the user filter them by name. recupararPromocoes attaches a live listener that refills
 * the shared list listaProdutosEmpresa in reversed order and toggles the empty-state layout.
 * pesquisarPromocoes runs a one-off prefix query when the search text has at least two characters,
 * and falls back to the live listing otherwise. Both write into the same list the adapter shows,
 * so the last callback to arrive decides what is on screen. Tapping a row opens that product's
 * detail screen, the menu reveals the search card or opens the registration screen, and the live
 * listener is removed on destroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaCategoriaListaProdutos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaEmpresaPromocoesActivity extends AppCompatActivity {

    private CardView cardViewAreaClientePromocoes;
    private LinearLayout linearLayoutAreaClientePromocoes;
    Toolbar toolbar;
    private SearchView searchAreaCliFocoPromocoes;
    private RecyclerView recyclerPesquisaAreaCliFocoPromocoes;
    private String minhaCompra, idEmpresaFoco, nomeEmpresa, fotoEmpresa;
    private Usuario usuarioLogado;
    /**
     * The adapter, the row click handler and both loaders all use this list. It is cleared and
     * refilled in place and never reassigned, and the adapter is notified after each change.
     */
    private List<ProdutosEmpresas> listaProdutosEmpresa = new ArrayList<>();
    private AdapterAreaEmpresaCategoriaListaProdutos adapterListaProdutos;
    private DatabaseReference firebaseReferencia;
    private AlertDialog dialogAnuncio;
    /**
     * Kept so the live listener can be detached before a new one is attached and again in
     * onDestroy. It stays null until recupararPromocoes first runs.
     */
    private ValueEventListener valueEventListenerPromocoes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_promocoes);

        // Must be loaded before the node path is built below and before the registration extras
        // are filled, because both use its id.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        cardViewAreaClientePromocoes = (CardView) findViewById(R.id.cardViewAreaClientePromocoes);
        // Starts hidden and only the search menu item makes it visible again.
        cardViewAreaClientePromocoes.setVisibility(View.GONE);
        linearLayoutAreaClientePromocoes = (LinearLayout) findViewById(R.id.linearLayoutAreaClientePromocoes);

        recyclerPesquisaAreaCliFocoPromocoes = (RecyclerView) findViewById(R.id.recyclerPesquisaAreaCliFocoPromocoes);
        searchAreaCliFocoPromocoes = (SearchView) findViewById(R.id.searchAreaCliFocoPromocoes);

        //Configura Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbar.setTitle("Promoções");
        toolbar.setSubtitle("Cadastre sua promoções");
        setSupportActionBar(toolbar);

        //seta botão de voltar toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every read on this screen targets children of promoçõesParaEmpresa/<logged user id>. For
        // a user id "abc", the path is promoçõesParaEmpresa/abc.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("promoçõesParaEmpresa").child(usuarioLogado.getId());

        //configurar recyclerview
        recyclerPesquisaAreaCliFocoPromocoes.setLayoutManager(new LinearLayoutManager(this));
        recyclerPesquisaAreaCliFocoPromocoes.setHasFixedSize(true);
        adapterListaProdutos = new AdapterAreaEmpresaCategoriaListaProdutos(listaProdutosEmpresa, this);
        recyclerPesquisaAreaCliFocoPromocoes.setAdapter(adapterListaProdutos);
        // Called after the adapter is attached, so the first callback already has an adapter to
        // notify.
        recupararPromocoes();

        //configura evento de clique no recycler
        recyclerPesquisaAreaCliFocoPromocoes.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyclerPesquisaAreaCliFocoPromocoes,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position indexes whatever the list currently holds, either search
                        // results or the reversed full listing, so the extra is the product shown
                        // at that row.
                        ProdutosEmpresas produtosEmpresas = listaProdutosEmpresa.get(position);
                        Intent i = new Intent(AreaEmpresaPromocoesActivity.this, AreaEmpresaDetalhePromocaoActivity.class);
                        i.putExtra("prodEscolhido", produtosEmpresas);
                        startActivity(i);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        //configurar o botão de pesquisa
        searchAreaCliFocoPromocoes.setFocusable(true);
        searchAreaCliFocoPromocoes.setQueryHint("Digite o nome do produto");
        searchAreaCliFocoPromocoes.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, because
                // filtering already happens on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query compares the text in upper case, so typing "ar" searches for "AR".
                String textoDigitado = newText.toUpperCase();
                pesquisarPromocoes(textoDigitado);
                return true;
            }
        });
    }

    private void pesquisarPromocoes(String texto) {
        //Limpar a lista
        listaProdutosEmpresa.clear();
        // The list is emptied and the adapter notified at once, so old rows disappear while the
        // query is pending.
        adapterListaProdutos.notifyDataSetChanged();
        //pesquisar produtos por:
        if( texto.length() >= 2 ){
            //recuperar os produtos pelo nome no firebase
            // Prefix match. The range runs from the text up to the text followed by the highest
            // private-use character. For example, "AR" matches "ARROZ" and "ARTE" but not
            // "AZEITE".
            Query query = firebaseReferencia.orderByChild("nomeParaFiltroProdutoEmpresa")
                    .startAt(texto)
                    .endAt(texto + "\uf8ff");

            // A single-value listener fires once and does not stay attached. Results are not
            // reversed, so they keep the ascending order of nomeParaFiltroProdutoEmpresa.
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The list is cleared again because the live listener may have written to it
                    // between the request and this callback.
                    listaProdutosEmpresa.clear();

                    try {
                        for( DataSnapshot ds : dataSnapshot.getChildren() ){
                            try {
                                // A child that fails to map is logged and skipped, and the
                                // remaining children still load.
                                ProdutosEmpresas produtosEmpresas = ds.getValue( ProdutosEmpresas.class );

                                try {
                                    //adicionar o produto encontrado
                                    listaProdutosEmpresa.add( produtosEmpresas );

                                } catch ( Exception e ) {
                                    e.printStackTrace();
                                }

                            } catch ( Exception e ) {
                                e.printStackTrace();
                            }

                        }
                    } catch ( Exception e ) {
                        e.printStackTrace();
                    }

                    adapterListaProdutos.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {}
            });

        }else{
            // With fewer than two characters, including an emptied box, the full live listing is
            // restored. "A" lists everything, while "AR" runs the query.
            recupararPromocoes();
        }
    }

    private void recupararPromocoes() {
        listaProdutosEmpresa.clear();
        // Each short search calls this method again, and removing the previous listener keeps
        // listeners from stacking up and writing the list several times.
        if( valueEventListenerPromocoes != null ){
            firebaseReferencia.removeEventListener(valueEventListenerPromocoes);
        }
        valueEventListenerPromocoes = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                listaProdutosEmpresa.clear();
                try {
                    for( DataSnapshot ds : snapshot.getChildren() ){
                        try {

                            ProdutosEmpresas produtosEmpresas = ds.getValue( ProdutosEmpresas.class );
                            try {

                                listaProdutosEmpresa.add(produtosEmpresas);

                            } catch ( Exception e ) {
                                e.printStackTrace();
                            }

                        } catch ( Exception e ) {
                            e.printStackTrace();
                        }

                    }
                } catch ( Exception e ) {
                    e.printStackTrace();
                }

                // Reverses the node's key order, so the child with the highest key shows first.
                Collections.reverse( listaProdutosEmpresa );
                adapterListaProdutos.notifyDataSetChanged();

                // The empty-state layout is visible only when no promotions came back.
                if( listaProdutosEmpresa.size() > 0 ){
                    linearLayoutAreaClientePromocoes.setVisibility(View.GONE);
                }else{
                    linearLayoutAreaClientePromocoes.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        };
        firebaseReferencia.addValueEventListener(valueEventListenerPromocoes);

    }

    //icone menu pesquisa ou opção
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate( R.menu.menu_categoria_departamento , menu );
        return super.onCreateOptionsMenu(menu);
    }

    //icones opções do menu
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Only reveals the search card; nothing in this screen hides it again.
            case R.id.menPesquisaProdutoEmpresa:
                //deixa visível o card view ("caixa para pesquisa")
                cardViewAreaClientePromocoes.setVisibility(View.VISIBLE);
                break;
            case R.id.menCadastrarCategoria:
                // Opens the registration screen with the company id, the mode "cadastrarPromocao"
                // and tProdutosCad set to 0.
                Intent i = new Intent( getApplicationContext(), AreaEmpresaCadastrarAlimentosActivity.class );
                i.putExtra("idEmpresa", usuarioLogado.getId());
                i.putExtra("oQueE","cadastrarPromocao");
                i.putExtra("tProdutosCad", 0);
                startActivity(i);
                break;
        }

        // Both handled items still fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    //seta de voltar da toolbar fecha a tela
    public boolean onSupportNavigateUp() {
        // Closes this screen directly rather than using parent navigation.
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // Detaches the live listener so it stops updating this activity's list and views after the
        // activity is destroyed.
        if( valueEventListenerPromocoes != null ){
            firebaseReferencia.removeEventListener(valueEventListenerPromocoes);
        }
        super.onDestroy();
    }

}
