/*
 * Home screen for a company account. It lists the company's active products live from the
 * database, deletes a product on long press, and offers menu actions for settings, a new product,
 * customer orders and a new category. onCreate links the RecyclerView to an adapter that shares
 * the produtos list, then registers a value listener whose callback rebuilds that list; onDestroy
 * detaches the listener again. The new-category dialog fills a CategoriasEmpresas record with a
 * fresh push key and the fixed parent "cat-Loja-feminino", then asks it to save itself.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutosEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EmpresaActivity extends AppCompatActivity {
    private FirebaseAuth autenticacao;
    private String idUsuarioLogadoEmpresa;
    private RecyclerView recyclerProdutosEmpresa;
    private AdapterProdutosEmpresas adapterProdutosEmpresas;
    /**
     * The adapter receives this same instance, so the screen updates by clearing and refilling it
     * and then calling notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<ProdutosEmpresas> produtos = new ArrayList<>();
    private DatabaseReference firebaseReferencia;
    /**
     * Kept so onDestroy can detach exactly the listener that was registered.
     */
    private ValueEventListener valueEventListenerProdutos;

    /**
     * Root reference, used here only to generate push keys for new categories.
     */
    private DatabaseReference firebaseRef;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empresa);

        firebaseRef = ConfiguracaoFirebase.getFirebase();




        // Must run before the RecyclerView is configured below, because the field is null until
        // this lookup.
        inicializarComponentes();
        //Configuracoes iniciais
        autenticacao = ConfiguracaoFirebase.getFirebaseAutenticacao();
        // The logged-in account's id serves both as the key of the product subtree and as the
        // owner of categories created here.
        idUsuarioLogadoEmpresa = UsuarioFirebase.getIdentificadorUsuario();
        // Products are read from produtosAtivosEmpresas/<company id>/<parent category>/<category>, so the id has to be fetched
        // first.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("produtosAtivosEmpresas")
                .child(idUsuarioLogadoEmpresa);




        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Empresa");
        setSupportActionBar( toolbar );

        //Configurar o RecyclerView
        recyclerProdutosEmpresa.setLayoutManager( new LinearLayoutManager(this) );
        recyclerProdutosEmpresa.setHasFixedSize(true);

        // The adapter starts with the empty list; the database callback fills it later.
        adapterProdutosEmpresas = new AdapterProdutosEmpresas(produtos, this);
        recyclerProdutosEmpresa.setAdapter(adapterProdutosEmpresas);

        //Recuperar produtos da empresa
        recupararProdutosEmpresa();

        //Add evento de clique
        recyclerProdutosEmpresa.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyclerProdutosEmpresa,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                        // The position indexes produtos directly, which matches the displayed
                        // order because the adapter holds this same list.
                        ProdutosEmpresas produtosEmpresas = produtos.get(position);
                        // The list itself is not edited here; it changes only when onDataChange
                        // rebuilds it from the database.
                        produtosEmpresas.removerProduto();
                        adapterProdutosEmpresas.notifyDataSetChanged();

                        // The toast is shown right away, without waiting for any result of the
                        // removal.
                        Toast.makeText(EmpresaActivity.this, "Produto excluído com sucesso!", Toast.LENGTH_SHORT).show();

                    }

                    // The AdapterView-style click callback of the same listener interface; like
                    // the plain click, it is left empty.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
        ));
    }

    /**
     * Flattens the tree parent category → category → product into one list, then reverses it so
     * the last child read comes first; for example, A and B under cat1 and C under cat2 display as
     * C, B, A.
     */
    private void recupararProdutosEmpresa() {
        // The listener stays registered until the activity is destroyed: it fires once with current
        // data and again on every change, and each call rebuilds the list from scratch.
        valueEventListenerProdutos = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first keeps repeated callbacks from appending duplicates of products
                // already shown.
                produtos.clear();
                for (DataSnapshot catPai : dataSnapshot.getChildren()){
                    for (DataSnapshot categoria : catPai.getChildren()){
                        for (DataSnapshot children : categoria.getChildren()){
                            produtos.add(children.getValue(ProdutosEmpresas.class));
                        }
                    }
                }
                Collections.reverse(produtos);
                adapterProdutosEmpresas.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    private void inicializarComponentes(){
        recyclerProdutosEmpresa = (RecyclerView) findViewById(R.id.recyclerProdutosEmpresa);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before registration finished.
        if (valueEventListenerProdutos != null) {
            firebaseReferencia.removeEventListener(valueEventListenerProdutos);
        }
        super.onDestroy();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //infla o menu da empresa
        getMenuInflater().inflate(R.menu.menu_empresas, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each case opens a screen or a dialog; every item, handled or not, still goes through the
        // superclass call below.
        switch (item.getItemId()){

            case R.id.menuConfiguracoesEmpresa:
                abrirConfiguracoesEmpresa();
                break;
            case R.id.menuNovoProdutoEmpresa:
                abrirNovoProdutoEmpresa();
                break;
            case R.id.menuPedidosParaEmpresa:
                abrirPedidosDaEmpresa();
                break;
            case R.id.menuNovaCategoriaEmpresa:
                criarNovaCategoriaDaEmpresa();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    private void criarNovaCategoriaDaEmpresa() {
        //Configurar alert dialog
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Criar nova categoria");
        alertDialog.setMessage("Digite a categoria");
        final EditText editNovaCategoria= new EditText(this);
        alertDialog.setView(editNovaCategoria);
        alertDialog.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The text is used exactly as typed, so an empty field still creates a category
                // with an empty name.
                String novaCategoria = editNovaCategoria.getText().toString();
                //criar categoria e nova camada no firebase
                CategoriasEmpresas categoriaEmpresa = new CategoriasEmpresas();
                categoriaEmpresa.setIdUsuarioCategoriaEmpresa(idUsuarioLogadoEmpresa);
                // Every category created from this dialog gets this same fixed parent category.
                categoriaEmpresa.setCategoriaPai("cat-Loja-feminino");
                // push() generates a unique key on the client without writing anything, so the id
                // exists before the save.
                categoriaEmpresa.setIdCategoraCategoriaEmpresa(firebaseRef.push().getKey());
                categoriaEmpresa.setCategoriaCategoriaEmpresa(novaCategoria);
                categoriaEmpresa.salvarNovaCategoriaEmpresa();

                // Shown straight after the save call, without waiting for it to complete.
                Toast.makeText(EmpresaActivity.this, "Categoria criada com sucesso!!!", Toast.LENGTH_SHORT).show();
            }
        });
        // Cancel does nothing beyond closing the dialog.
        alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });

        AlertDialog alertDialog1 = alertDialog.create();
        alertDialog1.show();
    }

    private void abrirConfiguracoesEmpresa(){
        startActivity(new Intent(EmpresaActivity.this, ConfiguracoesEmpresaActivity.class ));
    }
    private void abrirNovoProdutoEmpresa(){
        startActivity(new Intent(EmpresaActivity.this, CadastroNovoProdutoEmpresaActivity.class ));
    }
    private void abrirPedidosDaEmpresa(){
        startActivity(new Intent(EmpresaActivity.this, PedidosDosClientesActivity.class ));
    }

}
