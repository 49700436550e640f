/*
 * Shows a list of one company's products to a client, either the full catalogue or, when started
 * with the "revender" extra, only products flagged for resale. onCreate reads the extras, picks a
 * mode and attaches a live Firebase listener that refills the matching list and its adapter, while
 * the search box swaps that listener for one-shot prefix queries. In resale mode a second listener
 * on the EmpresasQueRevendo node sets souRevendedor, and tapping a product only opens the resale
 * dialog when that flag is "Sim". Every listener is kept in a field so pararListenerProdutos and
 * onDestroy can detach it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaCategoriaListaProdutos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosQueRevendo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaClienteFocoTodosProdutosEmpresaActivity extends AppCompatActivity {

    Toolbar toolbar;
    private DatabaseReference firebaseReferencia;
    private DatabaseReference firebaseReferenciaProdutosEmpresa;
    private AdapterAreaEmpresaCategoriaListaProdutos adapterListaProdutos;
    private AdapterAreaEmpresaCategoriaListaProdutos adapterRevender;
    /**
     * Backs the catalogue recycler; it is cleared and refilled in place and then the adapter built
     * from it is notified, so click positions index this list.
     */
    private List<ProdutosEmpresas> listaProdutosEmpresa = new ArrayList<>();
    /**
     * Backs the resale recycler in the same way as listaProdutosEmpresa, holding only products
     * whose permitirConsultor is "Sim".
     */
    private List<ProdutosEmpresas> listaProdutosRevender = new ArrayList<>();
    private String idEmpresaFoco;
    private String fotoEmpresa, nomeEmpresa;
    private RecyclerView recyclerPesquisaAreaCliFocoProdutos;
    private RecyclerView recyclerPesquisaRevender;
    private EmpresaCadastro empresaEscolhida2;
    private Usuario usuarioLogado;
    private DatabaseReference usuarioLogadoRef;
    private LinearLayout lLCarrinhoTotal;
    private DatabaseReference idolosRef;
    private CardView cardViewPesquisaProdutoEmpresa;
    private SearchView searchAreaCliFocoProdutos;
    private AlertDialog dialogAnuncio;
    private AlertDialog msgDialog;
    private ScrollView scrollViewMsgProdutosEmpresa;
    private DatabaseReference firebaseRef;
    private DatabaseReference empresaQueRevendoRef;
    /**
     * Holds "Sim" or "Não" as written by the EmpresasQueRevendo listener; the resale click handler
     * compares against these exact strings.
     */
    private String souRevendedor;
    private String minhaCompra;
    private String revender;
    private String chavMsg;

    /**
     * Per instance, so it is false again each time the activity is created.
     */
    private boolean firebaseOffLine = false;
    /**
     * Kept so onDestroy can detach the reseller check from empresaQueRevendoRef.
     */
    private ValueEventListener listenerRevendedor;
    /**
     * At most one of listenerProdutos and listenerRevenda is attached at a time, because each
     * loader and the search call pararListenerProdutos first.
     */
    private ValueEventListener listenerProdutos;
    private ValueEventListener listenerRevenda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_cliente_foco_todos_produtos_empresa);

        recyclerPesquisaAreaCliFocoProdutos = findViewById(R.id.recyclerPesquisaAreaCliFocoProdutos);
        recyclerPesquisaRevender = findViewById(R.id.recyclerPesquisaRevender);
        cardViewPesquisaProdutoEmpresa = findViewById(R.id.cardViewPesquisaProdutoEmpresa);
        searchAreaCliFocoProdutos = findViewById(R.id.searchAreaCliFocoProdutos);
        scrollViewMsgProdutosEmpresa = findViewById(R.id.scrollViewMsgProdutosEmpresa);

        // Persistence has to be switched on before the database is first used, so it runs ahead of
        // the ConfiguracaoFirebase calls below.
        ativarOsDadosOffLine();

        // Default until the reseller listener reports, so a tap made before the first snapshot is
        // treated as not authorised.
        souRevendedor = "Não";

        recyclerPesquisaRevender.setVisibility(View.GONE);

        // Stays hidden until the search item in the options menu is chosen.
        cardViewPesquisaProdutoEmpresa.setVisibility(View.GONE);

        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaProdutosEmpresa = ConfiguracaoFirebase.getFirebase();


        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Produtos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // RECUPERAR DADOS PASSADOS PELA ACTIVITY ANTERIOR
        Bundle dados = getIntent().getExtras();
        // Without extras, idEmpresaFoco stays null and the products path built below throws,
        // because that call is not wrapped in a try.
        if (dados != null) {


            // RECUPERAR DADOS DA EMPRESA
            idEmpresaFoco = dados.getString("idEmpresaEscolhida");
            fotoEmpresa = dados.getString("fotoEmpresa");
            nomeEmpresa = dados.getString("nomeEmpresa");
            minhaCompra = dados.getString("minhaCompra");
            revender = dados.getString("revender");
        }

        firebaseRef = ConfiguracaoFirebase.getFirebase();

        // A null user or a null company id makes this path building throw. The exception is only
        // printed, and empresaQueRevendoRef stays null.
        try{
        empresaQueRevendoRef = firebaseRef
                .child("EmpresasQueRevendo")
                .child(usuarioLogado.getId())
                .child(idEmpresaFoco);
        }catch (Exception e){
            e.printStackTrace();
        }

        // VERIFICAR SE SOU REVENDEDOR

        if(revender != null){
            if(revender.equals("revender")){
                verificaSePossoRevender();
            }
        }


        // Reassigned to produtosParaConsultaEmpresas/<company id>, the node used by the catalogue
        // listener, the search query and the resale query.
        firebaseReferenciaProdutosEmpresa = ConfiguracaoFirebase.getFirebase()
                .child("produtosParaConsultaEmpresas")
                .child(idEmpresaFoco);


        recyclerPesquisaAreaCliFocoProdutos.setLayoutManager(new LinearLayoutManager(this));
        recyclerPesquisaAreaCliFocoProdutos.setHasFixedSize(true);
        adapterListaProdutos = new AdapterAreaEmpresaCategoriaListaProdutos(listaProdutosEmpresa, this);
        recyclerPesquisaAreaCliFocoProdutos.setAdapter(adapterListaProdutos);

        // A "revender" extra selects resale mode. Any other value and a missing extra both fall
        // back to the full catalogue, so the two else branches do the same thing.
        if (revender != null) {
            if (revender.equals("revender")) {

                if (lLCarrinhoTotal != null) {
                    lLCarrinhoTotal.setVisibility(View.GONE);
                }

                listaProdutosRevender.clear();
                listaProdutosEmpresa.clear();

                // Only one recycler is visible at a time; the resale recycler gets its own layout
                // manager and adapter here because it starts hidden.
                recyclerPesquisaAreaCliFocoProdutos.setVisibility(View.GONE);
                recyclerPesquisaRevender.setVisibility(View.VISIBLE);
                recyclerPesquisaRevender.setLayoutManager(new LinearLayoutManager(this));
                recyclerPesquisaRevender.setHasFixedSize(true);
                adapterRevender = new AdapterAreaEmpresaCategoriaListaProdutos(listaProdutosRevender, this);
                recyclerPesquisaRevender.setAdapter(adapterRevender);
                recupararProdutosParaRevender();


            } else {

                listaProdutosRevender.clear();
                listaProdutosEmpresa.clear();
                recyclerPesquisaAreaCliFocoProdutos.setVisibility(View.VISIBLE);
                recyclerPesquisaRevender.setVisibility(View.GONE);
                recupararFotoProdutos();



            }

        } else {

            listaProdutosRevender.clear();
            listaProdutosEmpresa.clear();
            recyclerPesquisaAreaCliFocoProdutos.setVisibility(View.VISIBLE);
            recyclerPesquisaRevender.setVisibility(View.GONE);
            recupararFotoProdutos();


        }


        // Taps open the product detail screen; this listener is on the catalogue recycler, so
        // positions index listaProdutosEmpresa.
        recyclerPesquisaAreaCliFocoProdutos.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerPesquisaAreaCliFocoProdutos,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                Toast.makeText(AreaClienteFocoTodosProdutosEmpresaActivity.this, "Produto", Toast.LENGTH_SHORT).show();

                                // Recuperar produto escolhido
                                ProdutosEmpresas prodEscolhido = listaProdutosEmpresa.get(position);

                                // The whole ProdutosEmpresas object goes into the extras under
                                // "prodEscolhido", which requires it to be Parcelable or
                                // Serializable.
                                Intent i = new Intent(AreaClienteFocoTodosProdutosEmpresaActivity.this, AreaClienteDetalheProdutoRestauranteActivity.class);
                                i.putExtra("prodEscolhido", prodEscolhido);
                                startActivity(i);


                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {


                            }
                        }
                )
        );

        searchAreaCliFocoProdutos.setFocusable(true);
        searchAreaCliFocoProdutos.setQueryHint("Digite o nome do produto");
        searchAreaCliFocoProdutos.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // The query text is upper-cased before the search. Firebase string ranges compare
                // case-sensitively, so only stored names that match this casing are found.
                String textoDigitado = newText.toUpperCase();
                pesquisarProdutos(textoDigitado);
                return true;
            }
        });


        recyclerPesquisaRevender.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyclerPesquisaRevender,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Recuperar produto escolhido
                        ProdutosEmpresas prodEscolhido = listaProdutosRevender.get(position);


                    // The flag comes from the asynchronous check in verificaSePossoRevender; "Não"
                    // and null both lead to the same refusal toast.
                    if(souRevendedor != null){

                        if(souRevendedor.equals("Sim")){

                            AlertDialog.Builder dialog =
                                    new AlertDialog.Builder(AreaClienteFocoTodosProdutosEmpresaActivity.this, AlertDialog.THEME_HOLO_LIGHT);

                        // Configurar titulo
                        dialog.setTitle("Deseja revender este produto");


                        dialog.setPositiveButton("Revender", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // A fresh push key becomes the id of this resale entry, so tapping
                                // the same product twice creates two separate entries.
                                String idJaGeradoProduto = gerarPushKey();

                                // Copies the product's company, ids and categories, adds the
                                // logged-in user as vendor, and then hands the object to
                                // salvarProdutoParaRevender.
                                ProdutosQueRevendo revenderProd = new ProdutosQueRevendo();
                                revenderProd.setIdUsuarioEmpresa(prodEscolhido.getIdUsuarioEmpresa());
                                revenderProd.setIdMeuID(usuarioLogado.getId());
                                revenderProd.setDadosProduto(prodEscolhido);
                                revenderProd.setIdProdutoEmpresa(prodEscolhido.getIdProdutoEmpresa());
                                revenderProd.setIdProdutoAdicionado(idJaGeradoProduto);
                                revenderProd.setDadosEmpresa(prodEscolhido.getDadosEmpresa());
                                revenderProd.setCategoriaDaEmpresa(prodEscolhido.getCategoriaDaEmpresa());
                                revenderProd.setCategoriaProdutoEmpresa(prodEscolhido.getCategoriaProdutoEmpresa());
                                revenderProd.setDadosVendedor(usuarioLogado);
                                revenderProd.salvarProdutoParaRevender();

                                Toast.makeText(AreaClienteFocoTodosProdutosEmpresaActivity.this, "Produto adicionado a sua lista de vendas! Boas vendas!", Toast.LENGTH_SHORT).show();

                            }
                        });

                        dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                        // Cria e exibe a caixa de dialogo
                        final AlertDialog alertDialog = dialog.create();
                        // The negative button has an empty handler; the dialog closes itself on
                        // either button.
                        alertDialog.show();

                        }else{

                            Toast.makeText(AreaClienteFocoTodosProdutosEmpresaActivity.this, "Você não tem autorização para revender produtos desta empresa! Entre em contato com a empresa e solicite o acesso para revender.", Toast.LENGTH_SHORT).show();
                        }


                    }else{

                        Toast.makeText(AreaClienteFocoTodosProdutosEmpresaActivity.this, "Você não tem autorização para revender produtos desta empresa! Entre em contato com a empresa e solicite o acesso para revender.", Toast.LENGTH_SHORT).show();
                    }




                }
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }

                @Override
                public void onLongItemClick(View view, int position) {

                    // Recuperar produto escolhido
                    ProdutosEmpresas prodEscolhido = listaProdutosRevender.get(position);

                }
                }
        ));

    }

    // Ativar dados OFFLINE
    public void ativarOsDadosOffLine() {
        // setPersistenceEnabled is only accepted before the database instance is first used. On a
        // later creation of this activity it throws, and the empty catch absorbs that.
        try {
            if (!firebaseOffLine) {
                FirebaseDatabase.getInstance().setPersistenceEnabled(true);
                firebaseOffLine = true;
            }
        } catch (Exception e) {
        }
    }



    // Gerar PUSHKEY do Firebase
    public String gerarPushKey(){

        // push().getKey() creates a unique child key on the client without writing anything. The
        // key is also kept in chavMsg.
        chavMsg = ConfiguracaoFirebase.getFirebase()
                .push()
                .getKey();

        return chavMsg;
    }


    // VERIFICAR SE SOU REVENDEDOR
    private void verificaSePossoRevender(){

        // Rebuilds the same EmpresasQueRevendo/<user id>/<company id> path as in onCreate, this
        // time without a try, so a null user or company id throws here.
        empresaQueRevendoRef =firebaseReferencia
                .child("EmpresasQueRevendo")
                .child(usuarioLogado.getId())
                .child(idEmpresaFoco);

        // This is a live listener, so granting or revoking the reseller entry while the screen is
        // open updates the title and the flag at once.
        listenerRevendedor = empresaQueRevendoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Only the presence of a value at the path matters; its content is never read.
                if(dataSnapshot.getValue() != null){

                    toolbar.setTitle("Escollha um produto para revender");

                    souRevendedor = "Sim";

                }else{

                    toolbar.setTitle("Você ainda não é um revendedor");

                    souRevendedor = "Não";
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Filters by a name prefix once at least two characters are typed. Shorter text reloads the
     * full list, or the resale list in revender mode.
     */
    private void pesquisarProdutos(String textoDigitado) {

        //Pesquisar produtos --------------------------------------------------------------------------
        // In revender mode the search works on the resale list shown.
        final boolean modoRevender = "revender".equals(revender);
        // The search works on the same list and adapter as the visible recycler, chosen by the
        // same "revender" test as onCreate.
        final List<ProdutosEmpresas> lista = modoRevender ? listaProdutosRevender : listaProdutosEmpresa;
        final AdapterAreaEmpresaCategoriaListaProdutos adapter = modoRevender ? adapterRevender : adapterListaProdutos;
        // Clearing before the query empties the display as soon as text changes, and stays that
        // way until the results arrive or a loader refills the list.
        lista.clear();

        // For example, "P" reloads everything, while "PI" queries names that start with "PI".
        // Deleting text back to one character or to none restores the full list for the current
        // mode.
        if(textoDigitado.length() >= 2){

            pararListenerProdutos();
            // The query runs on the company's products node.
            firebaseReferenciaProdutosEmpresa
                    .orderByChild("nomeParaFiltroProdutoEmpresa")
                    .startAt(textoDigitado)
                    .endAt(textoDigitado + "\uf8ff")
                    .addListenerForSingleValueEvent(

                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {

                                    // Cleared again because the list may have been changed between
                                    // the request and the reply.
                                    lista.clear();


                                    try{

                                        for(DataSnapshot dados : dataSnapshot.getChildren()){

                                            try{

                                                // A child that fails to map is only printed and
                                                // skipped; the other children are still added.
                                                ProdutosEmpresas produto = dados.getValue(ProdutosEmpresas.class);

                                                try{

                                                    // In revender mode only products open for resale are kept.
                                                    if (!modoRevender || "Sim".equals(produto.getPermitirConsultor())) lista.add(produto);

                                                }catch(Exception e){

                                                    e.printStackTrace();
                                                }

                                            }catch(Exception e){

                                                e.printStackTrace();
                                            }


                                        }

                                    }catch(Exception e){

                                        e.printStackTrace();
                                    }

                                    // The empty-list message is not updated by the search, so it
                                    // keeps the state left by the last loader.
                                    adapter.notifyDataSetChanged();

                                }

                                @Override
                                public void onCancelled(DatabaseError databaseError) {

                                }
                            }
                    );

        }else if(modoRevender){

            recupararProdutosParaRevender();

        }else{

            // Recuperar todos os produtos
            recupararFotoProdutos();

        }

    }



    /**
     * Attaches a live listener on the company's products node that rebuilds listaProdutosEmpresa
     * from each snapshot. The result is newest-key-first, and the empty message is shown when the
     * list is empty.
     */
    private void recupararFotoProdutos() {


        listaProdutosEmpresa.clear();

        // Detaches any earlier loader or resale listener so that two listeners never write to the
        // lists at once.
        pararListenerProdutos();
        listenerProdutos = firebaseReferenciaProdutosEmpresa.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // Each snapshot holds the whole node, so the list is rebuilt from scratch
                        // instead of appended to.
                        listaProdutosEmpresa.clear();


                        try{

                            for(DataSnapshot dados : dataSnapshot.getChildren()){

                                try{

                                    listaProdutosEmpresa.add(
                                            dados.getValue(ProdutosEmpresas.class));

                                }catch(Exception e){

                                    e.printStackTrace();
                                }


                            }

                        }catch(Exception e){

                            e.printStackTrace();
                        }


                        // Reverses the key order the snapshot delivers, so children keyed a, b, c
                        // display as c, b, a.
                        Collections.reverse(listaProdutosEmpresa);
                        adapterListaProdutos.notifyDataSetChanged();

                        // The message view appears only when the snapshot produced no products,
                        // for example when the company node is missing.
                        if(listaProdutosEmpresa.size() > 0){

                            scrollViewMsgProdutosEmpresa.setVisibility(View.GONE);

                        }else{

                            scrollViewMsgProdutosEmpresa.setVisibility(View.VISIBLE);

                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );

    }


    /**
     * Detaches whichever product listener is attached and nulls its field, so a second call does
     * nothing.
     */
    private void pararListenerProdutos() {
        if (listenerProdutos != null) {
            firebaseReferenciaProdutosEmpresa.removeEventListener(listenerProdutos);
            listenerProdutos = null;
        }
        if (listenerRevenda != null) {
            // The resale listener was added on a query, so it is removed from a query built with
            // the same path, child and value. This relies on firebaseReferencia still pointing at
            // the products node set in recupararProdutosParaRevender.
            firebaseReferencia.orderByChild("permitirConsultor").equalTo("Sim")
                    .removeEventListener(listenerRevenda);
            listenerRevenda = null;
        }
    }

    @Override
    protected void onDestroy() {
        // empresaQueRevendoRef is the reference verificaSePossoRevender listened on, since that
        // method reassigns it.
        if (listenerRevendedor != null) {
            empresaQueRevendoRef.removeEventListener(listenerRevendedor);
        }
        // Also removes the resale listener.
        pararListenerProdutos();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_foco_todos_produtos_empresa, menu);




        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Exibir campo de pesquisa de produtos
        if (item.getItemId() == R.id.menPesquisaProdutoEmpresa) {

                // Only shows the search card; choosing the item again does not hide it.
                cardViewPesquisaProdutoEmpresa.setVisibility(View.VISIBLE);


        }


        return super.onOptionsItemSelected(item);
    }



    @Override
    public boolean onSupportNavigateUp() {
        // Going up closes this screen and returns to the previous activity on the back stack.
        finish();
        return false;
    }


    /**
     * Loads the resale list: only children of the company's products node whose permitirConsultor
     * equals "Sim", kept live and in reversed order.
     */
    private void recupararProdutosParaRevender(){

        listaProdutosEmpresa.clear();

        // Reassigns firebaseReferencia from the root to the products node. pararListenerProdutos
        // depends on this when it rebuilds the resale query.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("produtosParaConsultaEmpresas")
                .child(idEmpresaFoco);

        pararListenerProdutos();
        // The equalTo filter runs on the server side of the query, so products that are not open
        // for resale never arrive; the search applies the same rule on the client.
        listenerRevenda = firebaseReferencia
                        .orderByChild("permitirConsultor")
                        .equalTo("Sim")
                        .addValueEventListener(
                                new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {

                                        listaProdutosRevender.clear();


                                        try{

                                            for(DataSnapshot dados : dataSnapshot.getChildren()){

                                                try{

                                                    listaProdutosRevender.add(
                                                            dados.getValue(ProdutosEmpresas.class));

                                                }catch(Exception e){

                                                    e.printStackTrace();
                                                }


                                            }

                                        }catch(Exception e){

                                            e.printStackTrace();
                                        }


                                        // Same newest-key-first ordering as the catalogue list, so
                                        // positions in the click handler match what is on screen.
                                        Collections.reverse(listaProdutosRevender);
                                        adapterRevender.notifyDataSetChanged();

                                        // The empty message is shared with the catalogue mode;
                                        // here it shows when no product of this company is open
                                        // for resale.
                                        if(listaProdutosRevender.size() > 0){

                                            scrollViewMsgProdutosEmpresa.setVisibility(View.GONE);

                                        }else{

                                            scrollViewMsgProdutosEmpresa.setVisibility(View.VISIBLE);

                                        }

                                    }

                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {

                                    }
                                });
    }



}
