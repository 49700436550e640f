/*
 * Shows a company's promotional products and, when opened with the "revender" extra, its products
 * open for resale, letting a user with a resale link add one to their own sales list. onCreate
 * reads the extras, picks one of two RecyclerViews and attaches a live Firebase listener that
 * refills the list behind it. The search box swaps that listener for a one-shot prefix query and
 * brings it back when the text drops below two characters. removerOuvinteProdutos detaches
 * whichever product listener is active before another is attached, and onDestroy detaches all of
 * them. souRevendedor starts as "Não" and becomes "Sim" only when the resale-link node holds a
 * value.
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
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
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

/**
 * Screen state lives in fields shared by onCreate, the anonymous listeners and the loader methods,
 * so the order in which onCreate assigns them matters.
 */
public class AreaClienteFocoPromocoesEmpresaActivity extends AppCompatActivity {

    private RecyclerView recyclerPesquisaAreaCliFocoProdutos,  recyclerPesquisaRevender;
    private SearchView searchAreaCliFocoProdutos;
    private AdapterAreaEmpresaCategoriaListaProdutos adapterListaProdutos, adapterRevender;
    /**
     * The adapters are built over these two list objects and notified after each refill; the
     * fields are only cleared and refilled, never reassigned.
     */
    private List<ProdutosEmpresas> listaProdutosEmpresa = new ArrayList<>();
    private List<ProdutosEmpresas> listaProdutosRevender = new ArrayList<>();
    /**
     * firebaseReferencia starts at the root and is later pointed by recupararProdutosParaRevender
     * at produtosParaConsultaEmpresas/idEmpresaFoco; firebaseReferenciaProdutosEmpresa ends up at
     * promoçõesParaEmpresa/idEmpresaFoco.
     */
    private DatabaseReference firebaseReferencia, firebaseReferenciaProdutosEmpresa;
    Toolbar toolbar;
    private Usuario usuarioLogado;
    /**
     * revender equal to "revender" selects resale mode; souRevendedor holds "Sim" or "Não" as
     * text, not a boolean.
     */
    private String idEmpresaFoco, fotoEmpresa, nomeEmpresa, minhaCompra, revender, souRevendedor;
    private EmpresaCadastro empresaEscolhida2;
    private ScrollView scrollViewMsgProdutosEmpresa;
    private CardView cardViewPesquisaProdutoEmpresa;
    private String chavMsg;
    private DatabaseReference firebaseRef, seguidoresRef, idolosRef, usuarioLogadoRef;
    private AlertDialog dialogAnuncio, msgDialog;
    /**
     * As an instance field this starts false on each new screen, so every screen calls
     * setPersistenceEnabled once; a repeat call after the database is in use throws, and
     * ativarOsDadosOffLine swallows that.
     */
    private boolean firebaseOffLine=false;
    /**
     * The listener handles are kept so the exact same objects can be passed to removeEventListener
     * later.
     */
    private ValueEventListener revendedorListener, produtosEmpresaListener, produtosRevenderListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_cliente_foco_promocoes_empresa);

        recyclerPesquisaAreaCliFocoProdutos = findViewById(R.id.recyclerPesquisaAreaCliFocoProdutos);
        recyclerPesquisaRevender = findViewById(R.id.recyclerPesquisaRevender);
        cardViewPesquisaProdutoEmpresa = findViewById(R.id.cardViewPesquisaProdutoEmpresa);
        searchAreaCliFocoProdutos = findViewById(R.id.searchAreaCliFocoProdutos);
        scrollViewMsgProdutosEmpresa = findViewById(R.id.scrollViewMsgProdutosEmpresa);

        // Called before any database reference is taken in this method.
        ativarOsDadosOffLine();

        // Default value, so a tap on a resale product before the link check answers shows the
        // refusal toast.
        souRevendedor = "Não";
        recyclerPesquisaRevender.setVisibility(View.GONE);
        cardViewPesquisaProdutoEmpresa.setVisibility(View.GONE);

        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaProdutosEmpresa = ConfiguracaoFirebase.getFirebase();

        toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("Promoções");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //recuperar dados passados por parametro


        Bundle bundle = getIntent().getExtras();
        // Every extra is optional; when revender is absent or holds anything other than
        // "revender", the screen runs in promotions mode.
        if (bundle != null) {

            idEmpresaFoco = bundle.getString("idEmpresaEscolhida");
            fotoEmpresa = bundle.getString("fotoEmpresa");
            nomeEmpresa = bundle.getString("nomeEmpresa");
            minhaCompra = bundle.getString("minhaCompra");
            revender = bundle.getString("revender");

        }


        //verificando se sou revendedor

        firebaseRef = ConfiguracaoFirebase.getFirebase();

        // If usuarioLogado is null the path cannot be built; the exception is only printed and
        // seguidoresRef stays null here.
        try {
       seguidoresRef =
               firebaseRef
                       .child("EmpresasQueRevendo")
                       .child(usuarioLogado.getId())
                       .child(idEmpresaFoco);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The resale link is checked only in resale mode; in promotions mode souRevendedor stays
        // "Não".
        if (revender != null){
            if (revender.equals("revender")){
                verificaSePossoRevender();
            }
        }
        //fim de verificar se sou revendedor

        //USARA ESTA PORQUE VOU PEGAR AS PROMOÇÕES DE UMA EMPRESA
        firebaseReferenciaProdutosEmpresa =
                ConfiguracaoFirebase.getFirebase()
                        .child("promoçõesParaEmpresa")
                        .child(idEmpresaFoco);

        //Configurar o RecyclerView da pesquisa normal
        recyclerPesquisaAreaCliFocoProdutos.setLayoutManager(new LinearLayoutManager(this));
        recyclerPesquisaAreaCliFocoProdutos.setHasFixedSize(true); //se for true, melhorará a performance

        // Created in both modes because the click and search handlers below refer to this adapter.
        adapterListaProdutos = new AdapterAreaEmpresaCategoriaListaProdutos(listaProdutosEmpresa, this);
        recyclerPesquisaAreaCliFocoProdutos.setAdapter(adapterListaProdutos);

        //configurar o recyclerView da lista de produtos para revender
        if (revender != null){
            if (revender.equals("revender")){
                // Both lists are emptied before either loader fills one of them.
                listaProdutosRevender.clear();
                listaProdutosEmpresa.clear();
                // In resale mode the promotions list is hidden and the resale list takes its
                // place.
                recyclerPesquisaAreaCliFocoProdutos.setVisibility(View.GONE);
                recyclerPesquisaRevender.setVisibility(View.VISIBLE);
                recyclerPesquisaRevender.setLayoutManager(new LinearLayoutManager(this));
                recyclerPesquisaRevender.setHasFixedSize(true); //se for true, melhorará a performance
                adapterRevender = new AdapterAreaEmpresaCategoriaListaProdutos(listaProdutosRevender, this);
                recyclerPesquisaRevender.setAdapter(adapterRevender);
                // Must run after adapterRevender is assigned, since its listener calls
                // adapterRevender.notifyDataSetChanged on every update.
                recupararProdutosParaRevender();

            } else {

                // This branch and the outer else do the same thing, so an unknown revender value
                // behaves like a missing one.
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

        // fim da lista para revender ********************************

        //ajustar evento de click nos produtos
        recyclerPesquisaAreaCliFocoProdutos.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyclerPesquisaAreaCliFocoProdutos,
                new RecyclerItemClickListener.OnItemClickListener() {
                    // position indexes listaProdutosEmpresa in the order the adapter shows it,
                    // that is, after any reversal or search refill.
                    @Override
                    public void onItemClick(View view, int position) {

                        //PASSAR O ITEM ESCOLHIDO PARA VISULIZAR MELHOR SUAS CARACTERISTICAS
                        ProdutosEmpresas produtosEmpresasSelecionado = listaProdutosEmpresa.get(position);

                        Intent intent = new Intent(AreaClienteFocoPromocoesEmpresaActivity.this, AreaClienteDetalheProdutoRestauranteActivity.class);
                        // putExtra only compiles here because ProdutosEmpresas is Serializable or
                        // Parcelable; the detail screen receives a copy under "prodEscolhido".
                        intent.putExtra("prodEscolhido", produtosEmpresasSelecionado);

                        startActivity(intent);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }

                    @Override
                    public void onLongItemClick(View view, int position) { }
                }
        ));


        // Configuração do SearchView
        searchAreaCliFocoProdutos.setFocusable(true);
        searchAreaCliFocoProdutos.setQueryHint("Digite o nome do produto");
        searchAreaCliFocoProdutos.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves the submit action to SearchView's default handling;
                // searching happens on each keystroke instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Firebase compares strings case-sensitively, so the text is uppercased first;
                // typing "ar" queries from "AR" and only matches names stored in uppercase.
                String textoDigitado = s.toUpperCase();
                pesquisarUsuarios(textoDigitado);
                // Returning true marks the change as handled.
                return true;
            }
        });


//revender
        //ajustar evento de click nos produtos da lista revender
        recyclerPesquisaRevender.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyclerPesquisaRevender,
                new RecyclerItemClickListener.OnItemClickListener() {
                    // A tap opens the resale dialog only when the link check has set souRevendedor
                    // to "Sim"; otherwise a toast refuses.
                    @Override
                    public void onItemClick(View view, int position) {


                        // Captured for the dialog's positive button, which runs later, after the
                        // user confirms.
                        ProdutosEmpresas produtoEscolhido = listaProdutosRevender.get(position);
                        if (souRevendedor != null){

                            if (souRevendedor.equals("Sim")){

                                AlertDialog.Builder builder
                                        = new AlertDialog.Builder(AreaClienteFocoPromocoesEmpresaActivity.this, AlertDialog.THEME_HOLO_LIGHT);

                                builder.setTitle("Deseja revender este produto");

                                builder.setPositiveButton("Revender", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // A fresh key is generated on each confirmation and stored
                                        // as the id of the entry being added.
                                        String produtoAdicionado = gerarPushKey();

                                        ProdutosQueRevendo produtosQueRevendo = new ProdutosQueRevendo();

                                        // The entry combines the company's product data with the
                                        // logged-in user as the seller.
                                        produtosQueRevendo.setIdUsuarioEmpresa(produtoEscolhido.getIdUsuarioEmpresa());
                                        produtosQueRevendo.setIdMeuID(usuarioLogado.getId());
                                        produtosQueRevendo.setDadosProduto(produtoEscolhido);
                                        produtosQueRevendo.setIdProdutoEmpresa(produtoEscolhido.getIdProdutoEmpresa());
                                        produtosQueRevendo.setIdProdutoAdicionado(produtoAdicionado);
                                        produtosQueRevendo.setDadosEmpresa(produtoEscolhido.getDadosEmpresa());

                                        produtosQueRevendo.setCategoriaDaEmpresa(produtoEscolhido.getCategoriaDaEmpresa());
                                        produtosQueRevendo.setCategoriaProdutoEmpresa(produtoEscolhido.getCategoriaProdutoEmpresa());
                                        produtosQueRevendo.setDadosVendedor(usuarioLogado);

                                        // The toast follows right after this call, with no check
                                        // of its outcome here.
                                        produtosQueRevendo.salvarProdutoParaRevender();

                                        Toast.makeText(AreaClienteFocoPromocoesEmpresaActivity.this, "Produto adicionado a sua lista de vendas! Boas vendas!", Toast.LENGTH_SHORT).show();

                                    }
                                });

                                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });

                                AlertDialog dialog = builder.create();
                                dialog.show();


                            } else {

                                // The same message is used when souRevendedor is "Não" and when it
                                // is null.
                                Toast.makeText(AreaClienteFocoPromocoesEmpresaActivity.this, "Você não tem autorização para revender produtos desta empresa! Entre em contato com a empresa e solicite o acesso para revender.", Toast.LENGTH_SHORT).show();
                            }

                        } else {

                            Toast.makeText(AreaClienteFocoPromocoesEmpresaActivity.this, "Você não tem autorização para revender produtos desta empresa! Entre em contato com a empresa e solicite o acesso para revender.", Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }

                    @Override
                    public void onLongItemClick(View view, int position) {

                        ProdutosEmpresas produtosEmpresasSelecionado = listaProdutosRevender.get(position);


                    }
                }
        ));



    }

    /**
     * Turns on Firebase's local disk cache; the guard and the catch keep a repeat call from
     * crashing the screen.
     */
    public void ativarOsDadosOffLine(){
        //ativar a persistência offline do Firebase uma única vez

        try {

            if (firebaseOffLine == false){

                // setPersistenceEnabled must run before the FirebaseDatabase instance is first
                // used, otherwise it throws.
                FirebaseDatabase.getInstance().setPersistenceEnabled(true);
                firebaseOffLine = true;

            }


        } catch (Exception e) {
            //n fazer nada
        }

    }

    /**
     * push() on the root only creates a unique, time-ordered key on the device; nothing is written
     * to the database.
     */
    public String gerarPushKey(){
        //gera uma chave única a partir da referência raiz
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // The key is also kept in chavMsg, overwritten by each call.
        chavMsg = firebaseRef.push().getKey();
        return chavMsg;


    }

    private void verificaSePossoRevender(){

        // The same path as in onCreate, built again from firebaseReferencia while it still points
        // at the root, that is, before recupararProdutosParaRevender reassigns it.
        seguidoresRef =
                firebaseReferencia
                        .child("EmpresasQueRevendo")
                        .child(usuarioLogado.getId())
                        .child(idEmpresaFoco);

        // The listener stays attached until onDestroy, so the title and souRevendedor follow the
        // node: if the link is removed while the screen is open, the title switches to the refusal
        // text.
        revendedorListener = seguidoresRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Any non-null value counts as authorization; its content is not inspected.
                if (dataSnapshot.getValue() != null) {

                    toolbar.setTitle("Escolha um produto para revender");
                    souRevendedor = "Sim";

                } else {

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
     * Runs on every keystroke: two or more characters run a one-shot prefix query; fewer restore
     * the live listener of the current mode.
     */
    private void pesquisarUsuarios(String texto){

        // In revender mode the search works on the resale list shown, over the node that
        // recupararProdutosParaRevender reads.
        final boolean modoRevender = "revender".equals(revender);
        final List<ProdutosEmpresas> lista = modoRevender ? listaProdutosRevender : listaProdutosEmpresa;
        final AdapterAreaEmpresaCategoriaListaProdutos adapter = modoRevender ? adapterRevender : adapterListaProdutos;

        //limpar lista
        lista.clear();
        // Notified right away so the screen empties while the query is running.
        adapter.notifyDataSetChanged();

        //Consultar produtos
        if (texto.length() >= 2){//para o firebase ate q tenha duas letras

            // Without this, the live listener's next update would overwrite the search results
            // with the full list.
            removerOuvinteProdutos();

            Query usuariosRef = (modoRevender ? firebaseReferencia : firebaseReferenciaProdutosEmpresa)
                    .orderByChild("nomeParaFiltroProdutoEmpresa")
                    .startAt(texto)//startAt atriginge as exatas
                    .endAt(texto+"\uf8ff");//endeAt traz todo o resto;

            // A single read: results do not update later, even if the data changes.
            usuariosRef.addListenerForSingleValueEvent( new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    //limpar lista
                    lista.clear();

                    try {
                        ProdutosEmpresas dataSnapshotProduto;

                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            try {

                                // getValue throws when a child cannot be mapped to
                                // ProdutosEmpresas; the inner catch drops only that child.
                                dataSnapshotProduto = ds.getValue(ProdutosEmpresas.class);

                                try {
                                    // Each child is read on its own, so one that fails to map to
                                    // ProdutosEmpresas is skipped without dropping the rest. In
                                    // revender mode only products open for resale are kept.
                                    if (!modoRevender || "Sim".equals(dataSnapshotProduto.getPermitirConsultor())) lista.add(dataSnapshotProduto);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Search results are not reversed, unlike the live lists, so they appear in
                    // ascending order of nomeParaFiltroProdutoEmpresa; the empty-list message is
                    // not updated here.
                    adapter.notifyDataSetChanged();


                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        } else if (modoRevender) {

            // Deleting text back to one character, such as "A", reattaches the live resale
            // listener and reloads the full filtered list.
            recupararProdutosParaRevender();

        } else {


            recupararFotoProdutos();

            //recuperar lista novamente


        }

    }

    /**
     * Loads every child of promoçõesParaEmpresa/idEmpresaFoco into listaProdutosEmpresa.
     */
    private void recupararFotoProdutos(){

        //limpar lista
        listaProdutosEmpresa.clear();

        // addValueEventListener stays attached until it is replaced or the screen is destroyed,
        // and fires again on every change. The list is
        // cleared at the start of each callback so entries are not duplicated.
        removerOuvinteProdutos();
        // Each callback rebuilds the whole list from the snapshot, so inserts, edits and deletions
        // all show up without partial updates.
        produtosEmpresaListener = firebaseReferenciaProdutosEmpresa.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //limpar lista
                listaProdutosEmpresa.clear();

                try {
                    ProdutosEmpresas dataProduto;

                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        try {

                            dataProduto = ds.getValue(ProdutosEmpresas.class);

                            try {
                                listaProdutosEmpresa.add(dataProduto);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

                //reverter lista
                Collections.reverse(listaProdutosEmpresa);

                // The list was reversed just above, so items appear in the opposite of Firebase's
                // key order; with time-ordered push keys the latest comes first.
                adapterListaProdutos.notifyDataSetChanged();


                // The scroll view holds the no-products message: it is hidden when at least one
                // product loaded and shown when none did.
                if (listaProdutosEmpresa.size() > 0){

                    //Mostrar ou ocultar a mensagem se tiver produtos na lista;
                    scrollViewMsgProdutosEmpresa.setVisibility(View.GONE);

                } else {

                    scrollViewMsgProdutosEmpresa.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        //inflar o menu
        getMenuInflater().inflate(R.menu.menu_main_foco_todos_produtos_empresa, menu);

        return super.onCreateOptionsMenu(menu);
    }

    //MENU DE PESQUISA DE PRODUTOS
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search card starts hidden in onCreate; this menu item is the only code that shows
        // it, and nothing here hides it again.
        if (id == R.id.menPesquisaProdutoEmpresa){

            cardViewPesquisaProdutoEmpresa.setVisibility(View.VISIBLE);
        }


        return super.onOptionsItemSelected(item);
    }

    //EVENTOS ANDROID PARA VOLTAR PARA O MENU ANTERIOR
    @Override
    public boolean onSupportNavigateUp() {
        // Returning false after finish() lets no other up-navigation happen; the screen simply
        // closes.
        finish();//aqui caso, voltar, a tela ira fechar...e ir para a anterior
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // revendedorListener is set only in verificaSePossoRevender, which also assigns
        // seguidoresRef, so the reference is set whenever this branch runs.
        if (revendedorListener != null) {
            seguidoresRef.removeEventListener(revendedorListener);
            revendedorListener = null;
        }
        // Detaches the product listener so its callbacks do not run against the destroyed screen's
        // views.
        removerOuvinteProdutos();
    }

    /**
     * Detaches whichever product listener is attached and clears its handle, so calling it twice,
     * or with none attached, does nothing.
     */
    private void removerOuvinteProdutos(){
        if (produtosEmpresaListener != null) {
            firebaseReferenciaProdutosEmpresa.removeEventListener(produtosEmpresaListener);
            produtosEmpresaListener = null;
        }
        if (produtosRevenderListener != null) {
            // At this point firebaseReferencia is the produtosParaConsultaEmpresas node that
            // recupararProdutosParaRevender assigned before attaching this listener.
            firebaseReferencia.removeEventListener(produtosRevenderListener);
            produtosRevenderListener = null;
        }
    }

    /**
     * Loads the company's products whose permitirConsultor equals "Sim" into listaProdutosRevender
     * and keeps them live.
     */
    private void recupararProdutosParaRevender(){

        //limpar lista
        listaProdutosEmpresa.clear();

        // From here on firebaseReferencia no longer points at the root; pesquisarUsuarios in
        // resale mode queries this node.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("produtosParaConsultaEmpresas")
                .child(idEmpresaFoco);

        removerOuvinteProdutos();
        // The listener is attached to the filtered query, so children without permitirConsultor
        // equal to "Sim" never reach the callback.
        produtosRevenderListener = firebaseReferencia.orderByChild("permitirConsultor")
                .equalTo("Sim")
                .addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //limpar lista
                listaProdutosRevender.clear();

                try {
                    ProdutosEmpresas dataProduto;

                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        try {

                            dataProduto = ds.getValue(ProdutosEmpresas.class);

                            try {
                                listaProdutosRevender.add(dataProduto);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

                //reverter lista
                Collections.reverse(listaProdutosRevender);

                // Same reversal and rebuild as the promotions list, applied to the resale list and
                // its adapter.
                adapterRevender.notifyDataSetChanged();


                // Shares the no-products message view with the promotions list, since only one of
                // the two lists is shown at a time.
                if (listaProdutosRevender.size() > 0){

                    //Mostrar ou ocultar a mensagem se tiver produtos na lista;
                    scrollViewMsgProdutosEmpresa.setVisibility(View.GONE);

                } else {

                    scrollViewMsgProdutosEmpresa.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }


}
