/*
 * Shows the products and companies that one contact, identified by the launching Intent, resells,
 * and lets the logged-in user fill a cart of that contact's products for one chosen company.
 * onCreate reads the contact's id and name, starts a block-list check, then wires three
 * RecyclerViews: a grid of every resold product, a horizontal strip of companies, and a grid of
 * the tapped company's products. Each is fed by a Firebase Realtime Database value listener that
 * rewrites a shared list in place and notifies its adapter. Tapping a company resets the cart
 * state, reloads that company's cart, and swaps the visible grid; tapping one of its products asks
 * for a quantity and saves the order through PedidoUsuario. onDestroy detaches the listeners that
 * were attached.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterEmpresasQueRevendo;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutosQueRevendo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaFuncionarios;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosQueRevendo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import dmax.dialog.SpotsDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ProdutosQueOMiguxoRevendeActivity extends AppCompatActivity {

    private DatabaseReference firebaseRef;
    /**
     * Root of the block list; verificaSeEstouBloqueado looks below it at the contact id, then the
     * logged-in user's id.
     */
    private DatabaseReference bloqueadosRef;
    private Toolbar toolbar;
    private Usuario usuarioLogado;
    private AlertDialog msgDialog;
    private DatabaseReference firebaseRefEndUsuario;
    /**
     * Read from the "miguxoDoCoracaoId" extra and used in every database path built here, so it
     * stays null when the Intent carries no extras.
     */
    private String miguxoDoCoracaoId;
    private String caminhoFotoDoMiguxo;
    private String nomeMeuMiguxo;
    /**
     * Starts out pointing at the contact's "produtosQueRevendo" node, then recuperarPedidoCliente
     * repoints it at the cart node before attaching listenerCarrinho, so listenerCarrinho is
     * always removed from the node it was added to.
     */
    private DatabaseReference firebaseReferencia;
    private DatabaseReference firebaseReferencia2;
    /**
     * Kept together with its listener so the previous company's query can be detached before the
     * next one is attached.
     */
    private Query queryProdEmpSelecionada;
    private ValueEventListener listenerProdEmpSelecionada;
    /**
     * Live listener on the focused company's cart node; replaced on each company tap and removed
     * in onDestroy.
     */
    private ValueEventListener listenerCarrinho;
    private ValueEventListener listenerProdutos, listenerEmpresas;


    /**
     * Assigned twice in onCreate: after onCreate it holds the company-product grid's adapter,
     * while the all-products grid keeps the first one, and both adapters read the same produtos
     * list.
     */
    private AdapterProdutosQueRevendo adapterProdutosEmpresas;
    private AdapterEmpresasQueRevendo adapterParaEmpresas;

    /**
     * Backs both product grids; every listener clears and refills this same object instead of
     * replacing it, so both adapters keep seeing the current contents.
     */
    private List<ProdutosQueRevendo> produtos = new ArrayList<>();
    private List<EmpresaFuncionarios> listaEmpresasSelecionadas = new ArrayList<>();

    private RecyclerView recyMinhaListaDeProdutoosQueRevendo;
    private LinearLayout lLInformacoesProdutosQueRevendo;

    private TextView txtProdRevendoTitulo;

    private RecyclerView recyEmpresasMiguxoRevende;
    private RecyclerView recyMinhaProdutosEmpresaQueRevendo;


    /**
     * Id of the last tapped company, null until a tap; it drives the product query filter, the
     * cart path and the extras sent to the cart and order screens.
     */
    private String idEmpresaFoco;


    private DatabaseReference firebaseReferenciaProdEmpSelecionada;
    private TextView textCarQtdade,textCarTotal;

    /**
     * Rebuilt from zero in the cart listener as the sum of quantity times unit price of the loaded
     * items.
     */
    private Double totalCarrinho;
    private int qtdItensCarrinho;
    /**
     * Null until the cart listener loads an order or the first confirmed add creates one.
     */
    private PedidoUsuario pedidoRecuperadoUsuario;
    /**
     * The confirm handler appends to this list and hands the whole list to the order before
     * saving, so it must hold the loaded order's items for them to be kept.
     */
    private List<ItemPedidoUsuario> itensNoCarrinho = new ArrayList<>();


    /**
     * Copied from the tapped company and forwarded as extras to the cart and order screens.
     */
    private String nomeEmpresa;
    private String cnpjEmpresa;
    private String enderecoEmpresa;
    private String taxaEmpresa;


    private ProdutosEmpresas produtoEscolhido;
    private String urlPerfil;

    private int metodoPagamento;
    private AlertDialog alertDialogRadioOqueVem;
    private String cidadee;
    private String estadoo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produtos_que_omiguxo_revende);

        // With no extras the contact id, name and photo path stay null; the title concatenation
        // then shows the text "null".
        Bundle extras = getIntent().getExtras();

        if ( extras != null ) {
            miguxoDoCoracaoId = extras.getString("miguxoDoCoracaoId");
            nomeMeuMiguxo= extras.getString("nomeMeuMiguxo");
            caminhoFotoDoMiguxo = extras.getString("miguxoDoCoracaoFoto");


        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Produtos revendidos por "+ nomeMeuMiguxo);
        toolbar.setSubtitle("Clique simples ou clique longo");


        setSupportActionBar(toolbar);
        // setSupportActionBar was just called, so the action bar exists here; the up arrow is
        // handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaProdEmpSelecionada = ConfiguracaoFirebase.getFirebase();



        //recuperar dados do usuario logado
        usuarioLogado= UsuarioFirebase.getDadosUsuarioLogado();

        firebaseRef = ConfiguracaoFirebase.getFirebase();
        bloqueadosRef = firebaseRef.child("contatosBloqueados");

        // Must stay after usuarioLogado and bloqueadosRef are set, since the check reads both; it
        // only registers a one-shot read, so onCreate carries on and the screen may close later
        // when the answer arrives.
        verificaSeEstouBloqueado();


        recyMinhaListaDeProdutoosQueRevendo = findViewById(R.id.recyMinhaListaDeProdutoosQueRevendo);
        lLInformacoesProdutosQueRevendo = findViewById(R.id.lLInformacoesProdutosQueRevendo);
        txtProdRevendoTitulo=findViewById(R.id.txtProdRevendoTitulo);
        recyEmpresasMiguxoRevende =findViewById(R.id.recyEmpresasMiguxoRevende);
        recyMinhaProdutosEmpresaQueRevendo =findViewById(R.id.recyMinhaProdutosEmpresaQueRevendo);

        textCarQtdade = findViewById(R.id.textCarrinhoQuantidade);
        textCarTotal = findViewById(R.id.textCarrinhoTotalAPagar);


        //recycler dos produtos com miguxo
        StaggeredGridLayoutManager layingout = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // Three-column vertical grid listing every product the contact resells.
        recyMinhaListaDeProdutoosQueRevendo.setLayoutManager(layingout);
        adapterProdutosEmpresas = new AdapterProdutosQueRevendo(produtos,this);
        recyMinhaListaDeProdutoosQueRevendo.setAdapter(adapterProdutosEmpresas);


        // A tap on the all-products grid only shows a hint, because details and adding to the cart
        // require a company to be chosen first.
        recyMinhaListaDeProdutoosQueRevendo.addOnItemTouchListener(new RecyclerItemClickListener(this, recyMinhaListaDeProdutoosQueRevendo, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ProdutosQueRevendo produtosAtual= produtos.get(position);

                Toast.makeText(ProdutosQueOMiguxoRevendeActivity.this, "Por favor, para ver os detalhes do produto, primeiro clique na empresa.", Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onLongItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        }));


        // Live listener that keeps produtos filled with everything under
        // produtosQueRevendo/<contact id> until a company tap starts the filtered listener.
        recupararProdutosEmpresa();



        // Must be set before recupararEmpresasCadastradasPesquisa runs, because that method
        // attaches its listener to this reference.
        firebaseReferencia2 = ConfiguracaoFirebase.getFirebase().child("EmpresasQueRevendo").child(miguxoDoCoracaoId);

        //recycler das empresas
        StaggeredGridLayoutManager layingoutgr = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        // One row, scrolled horizontally, for the companies the contact resells for.
        recyEmpresasMiguxoRevende.setLayoutManager(layingoutgr);
        adapterParaEmpresas = new AdapterEmpresasQueRevendo(listaEmpresasSelecionadas,this);
        recyEmpresasMiguxoRevende.setAdapter(adapterParaEmpresas);
        recupararEmpresasCadastradasPesquisa();


        recyEmpresasMiguxoRevende.addOnItemTouchListener(new RecyclerItemClickListener(this, recyEmpresasMiguxoRevende, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // Resetting the lists and setting idEmpresaFoco must come before
                // recuperarPedidoCliente and recupararProEmpresaSelecionada, because both build
                // their database paths from idEmpresaFoco.
                EmpresaFuncionarios empresaSelecionada= listaEmpresasSelecionadas.get(position);
                produtos.clear();
                itensNoCarrinho.clear();
                idEmpresaFoco = empresaSelecionada.getIdUsuarioEmpresa();
                nomeEmpresa= empresaSelecionada.getMinhaEmpresa().getNomeEmpresa();
                cnpjEmpresa= empresaSelecionada.getMinhaEmpresa().getCnpjEmpresa();
                enderecoEmpresa= empresaSelecionada.getMinhaEmpresa().getEnderecoEmpresa();
                taxaEmpresa= empresaSelecionada.getMinhaEmpresa().getPrecoEntregaEmpresa();

                // Resets the labels to exactly "qtd: 0", the text onOptionsItemSelected compares
                // against, so the cart entries stay closed until the cart listener reports items
                // for this company.
                textCarQtdade.setText("qtd: " + 0);
                textCarTotal.setText("R$ " + 0 + ",00");

                recuperarPedidoCliente();

                // The filtered grid replaces the all-products grid; nothing in this class makes
                // the all-products grid visible again.
                recyMinhaListaDeProdutoosQueRevendo.setVisibility(View.GONE);
                recyMinhaProdutosEmpresaQueRevendo.setVisibility(View.VISIBLE);
                recupararProEmpresaSelecionada();


                Toast.makeText(ProdutosQueOMiguxoRevendeActivity.this, empresaSelecionada.getNomeEmpresa(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        }));




        //recycler dos produtos da empresa
        StaggeredGridLayoutManager layingoutgrEmpresa = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyMinhaProdutosEmpresaQueRevendo.setLayoutManager(layingoutgrEmpresa);
        // Second adapter over the same produtos list, so both grids show whatever the most recent
        // listener wrote.
        adapterProdutosEmpresas = new AdapterProdutosQueRevendo(produtos,this);
        recyMinhaProdutosEmpresaQueRevendo.setAdapter(adapterProdutosEmpresas);
        // Hidden until a company is tapped.
        recyMinhaProdutosEmpresaQueRevendo.setVisibility(View.GONE);





        recyMinhaProdutosEmpresaQueRevendo.addOnItemTouchListener(new RecyclerItemClickListener(this, recyMinhaProdutosEmpresaQueRevendo, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {




               // position indexes produtos, which at this point holds the focused company's
               // products as filled by recupararProEmpresaSelecionada.
               final ProdutosQueRevendo finalPQRevendo= produtos.get(position);
               new ProdutosEmpresas();
               produtoEscolhido= finalPQRevendo.getDadosProduto();
               // Final copy so the dialog's click listener can capture it.
               final ProdutosEmpresas finalProdSelecionado= finalPQRevendo.getDadosProduto();



                AlertDialog.Builder alertEscolhaQtd = new AlertDialog.Builder(ProdutosQueOMiguxoRevendeActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                alertEscolhaQtd.setTitle("Adicionar produto no seu carrinho de compras");
                alertEscolhaQtd.setMessage("Digite a quantidade");
                final EditText editQtdade = new EditText(ProdutosQueOMiguxoRevendeActivity.this);
                // Prefilled with 1 so a plain confirm adds a single unit.
                editQtdade.setText("1");
                alertEscolhaQtd.setView(editQtdade);


                alertEscolhaQtd.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String qtddd = editQtdade.getText().toString();

                        // Reset first so a product without photos stores a null first photo rather
                        // than the previous product's; the try absorbs a null or empty photo list.
                        urlPerfil = null;
                        try{
                            List<String> fotosProdutoEmpresa = finalProdSelecionado.getFotosProdutoEmpresa();
                            urlPerfil= fotosProdutoEmpresa.get(0);

                        }catch (Exception erro){
                            erro.printStackTrace();
                        }



                        ItemPedidoUsuario itemPedidoUsuario= new ItemPedidoUsuario();
                        itemPedidoUsuario.setIdProdutoItemPedidoUsuario(finalProdSelecionado.getIdProdutoEmpresa());
                        itemPedidoUsuario.setNomeProdutoItemPedidoUsuario(finalProdSelecionado.getNomeProdutoEmpresa());
                        itemPedidoUsuario.setPrecoProdutoSemRSEmpresa(finalProdSelecionado.getPrecoProdutoSemRSEmpresa());
                        itemPedidoUsuario.setPrecoItemPedidoUsuario(finalProdSelecionado.getPrecoComDescontoProdutoEmpresa());
                        itemPedidoUsuario.setPrimeiraFoto(urlPerfil);
                        itemPedidoUsuario.setIdMiguxoPedidoUsuario(idEmpresaFoco);
                        itemPedidoUsuario.setIdEmpresaItemPedidoUsuario(finalProdSelecionado.getIdUsuarioEmpresa());
                        itemPedidoUsuario.setDescricaoProdutoItemPedidoUsuario(finalProdSelecionado.getDescricaoProdutoEmpresa());
                        // Integer.parseInt rejects empty text, non-digits and values outside int
                        // range; the toast plus return then leaves the cart and the order
                        // untouched. For example "3" gives quantity 3, while "" or "abc" only
                        // shows the toast.
                        try{
                            itemPedidoUsuario.setQuantidadeItemPedidoUsuario(Integer.parseInt(qtddd));
                        }catch (NumberFormatException erro){
                            Toast.makeText(ProdutosQueOMiguxoRevendeActivity.this, "Digite uma quantidade válida.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The line total, quantity times unit price in pt-BR currency, as the store cart stores it.
                        itemPedidoUsuario.setPrecoComDescontoProdutoEmpresa(NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(itemPedidoUsuario.getQuantidadeItemPedidoUsuario() * finalProdSelecionado.getPrecoProdutoSemRSEmpresa()));


                        // A new order, keyed by user id and the product's company id, is created
                        // when none was loaded or when the loaded one belongs to another company
                        // than the focused one; otherwise the item joins the loaded order.
                        if(pedidoRecuperadoUsuario==null ){
                            pedidoRecuperadoUsuario= new PedidoUsuario(usuarioLogado.getId(), finalProdSelecionado.getIdUsuarioEmpresa());
                            itemPedidoUsuario.setIdPedidoItemPedidoUsuario(pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario());
                        }else if(!pedidoRecuperadoUsuario.getIdEmpresaPedidoUsuario().equals(idEmpresaFoco)){
                            pedidoRecuperadoUsuario= new PedidoUsuario(usuarioLogado.getId(), finalProdSelecionado.getIdUsuarioEmpresa());
                            itemPedidoUsuario.setIdPedidoItemPedidoUsuario(pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario());

                        }

                        // Every path reaches this assignment, so items added to an order loaded
                        // from the database also get that order's id.
                        try{
                            itemPedidoUsuario.setIdPedidoItemPedidoUsuario(pedidoRecuperadoUsuario.getIdPedidoPedidoUsuario());

                        }catch (Exception erro){
                            erro.printStackTrace();
                        }


                        // Appended to the same list the order receives below, so the saved order
                        // holds the earlier items plus this one.
                        itensNoCarrinho.add(itemPedidoUsuario);

                        //pegando data e horario
                        long data = System.currentTimeMillis();
                        // Device time zone, day-month-year with 24-hour time, stored as text on
                        // the order.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        String dataString = sdf.format(data);


                        pedidoRecuperadoUsuario.setNomePedidoUsuario(usuarioLogado.getNome());
                        pedidoRecuperadoUsuario.setEnderecoPedidoUsuario(usuarioLogado.getEmail());
                        pedidoRecuperadoUsuario.setDataCompleta(dataString);
                        pedidoRecuperadoUsuario.setIdMiguxoPedidoUsuario(miguxoDoCoracaoId);



                        pedidoRecuperadoUsuario.setItensPedidoUsuario(itensNoCarrinho);
                        pedidoRecuperadoUsuario.setDadosUsuario(usuarioLogado);
                        pedidoRecuperadoUsuario.setDadosEmpresa(finalProdSelecionado.getDadosEmpresa());
                        pedidoRecuperadoUsuario.setDadosVendedor(finalPQRevendo.getDadosVendedor());
                        // Only the cart listener in recuperarPedidoCliente updates the quantity
                        // and total labels; this handler does not touch them.
                        pedidoRecuperadoUsuario.AddMeuCarrinhoMiguxo();


                    }
                });

                // Empty handler: the dialog simply closes and nothing is saved.
                alertEscolhaQtd.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog dialogoo= alertEscolhaQtd.create();
                dialogoo.show();

            }

            @Override
            public void onLongItemClick(View view, int position) {


                // A long click opens the detail screen instead of the quantity dialog.
                ProdutosQueRevendo finalPQRevendoLongClick= produtos.get(position);
                ProdutosEmpresas finalProdSelecionadoLongClick= new ProdutosEmpresas();
                finalProdSelecionadoLongClick= finalPQRevendoLongClick.getDadosProduto();


                Intent intent = new Intent(getApplicationContext(), DetalheProdutoMiguxoRevendeActivity.class);
                // This putExtra overload only accepts Serializable or Parcelable values, so
                // ProdutosEmpresas has to be one of them for this call to compile.
                intent.putExtra( "prodEscolhido" , finalProdSelecionadoLongClick);

                startActivity(intent);




            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        }));


    }

    /**
     * Reads contatosBloqueados/<contact id>/<user id> once; any value there shows a message and
     * closes the screen, while a missing node or a cancelled read leaves it open.
     */
    private void verificaSeEstouBloqueado() {

        bloqueadosRef.child(miguxoDoCoracaoId).child(usuarioLogado.getId()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()){
                    Toast.makeText(ProdutosQueOMiguxoRevendeActivity.this, "Você não tem autorização para ver os dados desse perfil!", Toast.LENGTH_LONG).show();
                    finish();
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }


    /**
     * Live listener: each change clears the company list, converts each child to
     * EmpresaFuncionarios, reverses the order and notifies the strip's adapter.
     */
    private void recupararEmpresasCadastradasPesquisa() {


        //configurar evento para recuperar dados
        listenerEmpresas = firebaseReferencia2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {


                //limpar listaEmpresasSelecionadas para nao haver duplicidade
                listaEmpresasSelecionadas.clear();
                // A child that fails to convert is skipped by the inner catch, so the remaining
                // companies still appear.
                try{
                    for (DataSnapshot ds: dataSnapshot.getChildren()) {
                        try{
                            listaEmpresasSelecionadas.add(ds.getValue(EmpresaFuncionarios.class));

                        }catch (Exception erro){
                            erro.printStackTrace();
                        }

                    }
                }catch (Exception erro){
                    erro.printStackTrace();
                }

                // Reverses the order the snapshot delivered, so children read as A, B, C are shown
                // as C, B, A.
                Collections.reverse(listaEmpresasSelecionadas);
                adapterParaEmpresas.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Loads every product under produtosQueRevendo/<contact id> into produtos and toggles the
     * empty-list notice.
     */
    private void recupararProdutosEmpresa() {


        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("produtosQueRevendo").child(miguxoDoCoracaoId);

        //configurar evento para recuperar dados
        listenerProdutos = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                produtos.clear();
                try{
                    for (DataSnapshot ds: dataSnapshot.getChildren()) {
                        try{
                            produtos.add(ds.getValue(ProdutosQueRevendo.class));

                        }catch (Exception erro){
                            erro.printStackTrace();
                        }

                    }
                }catch (Exception erro){
                    erro.printStackTrace();
                }

                Collections.reverse(produtos);
                adapterProdutosEmpresas.notifyDataSetChanged();
                // Notifies the all-products grid through its own adapter, because
                // adapterProdutosEmpresas now refers to the company grid's adapter.
                recyMinhaListaDeProdutoosQueRevendo.getAdapter().notifyDataSetChanged();


                //exibe o aviso quando nao ha produtos com este miguxo
                if(produtos.size()>0){
                    // The notice panel shows only when no product was loaded, for example when the
                    // node has no children.
                    lLInformacoesProdutosQueRevendo.setVisibility(View.GONE);
                }else{
                    lLInformacoesProdutosQueRevendo.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }



    /**
     * Filters produtosQueRevendo/<contact id> to the children whose idUsuarioEmpresa equals
     * idEmpresaFoco and refills produtos with them.
     */
    private void recupararProEmpresaSelecionada() {


        // Detaching the previous query first keeps taps on several companies from leaving older
        // listeners that would refill produtos with another company's products.
        if (queryProdEmpSelecionada != null && listenerProdEmpSelecionada != null) {
            queryProdEmpSelecionada.removeEventListener(listenerProdEmpSelecionada);
        }
        queryProdEmpSelecionada = firebaseReferenciaProdEmpSelecionada.child("produtosQueRevendo").child(miguxoDoCoracaoId).orderByChild("idUsuarioEmpresa").equalTo(idEmpresaFoco);
        listenerProdEmpSelecionada = queryProdEmpSelecionada.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                produtos.clear();
                try{
                    for (DataSnapshot ds: dataSnapshot.getChildren()) {
                        try{
                            produtos.add(ds.getValue(ProdutosQueRevendo.class));

                        }catch (Exception erro){
                            erro.printStackTrace();
                        }

                    }
                }catch (Exception erro){
                    erro.printStackTrace();
                }

                // Same newest-first reversal as the unfiltered list, so both grids order products
                // alike.
                Collections.reverse(produtos);
                adapterProdutosEmpresas.notifyDataSetChanged();


                //exibe o aviso quando nao ha produtos com este miguxo
                if(produtos.size()>0){
                    lLInformacoesProdutosQueRevendo.setVisibility(View.GONE);
                }else{
                    lLInformacoesProdutosQueRevendo.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_produtos_miguxo_revende, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens a fragment transaction that is neither used nor committed here.
        getSupportFragmentManager().beginTransaction();
        switch (item.getItemId()){


            case R.id.menCarrinhoComMiguxo:


                // The cart opens only when the label differs from "qtd: 0"; the label is reset on
                // each company tap and rewritten by the cart listener.
                if(!textCarQtdade.getText().toString().equals("qtd: "+ 0)){

                    Intent i = new Intent(getApplicationContext(),MeuCarrinhoComMiguxoActivity.class);
                    // The contact id goes under "idCliente" and the focused company id under
                    // "infoProduto".
                    i.putExtra("idCliente",miguxoDoCoracaoId);
                    i.putExtra("infoProduto",idEmpresaFoco);
                    i.putExtra("nomeEmpresa", nomeEmpresa);
                    i.putExtra("cnpjEmpresa", cnpjEmpresa);
                    i.putExtra("enderecoEmpresa", enderecoEmpresa);
                    i.putExtra("taxaEmpresa", taxaEmpresa);
                    startActivity(i);
                }else{
                    Toast.makeText(this,"Para ver seu carrinho com o amigo(a) é necessário primeiro adicionar um ou mais produtos no carrinho! Clique sob uma empresa para selecionar os produtos e em seguida adicione produtos ao seu carrinho!", Toast.LENGTH_LONG).show();

                }
                break;

            case R.id.menu_MeuCarrinhoComMiguxo:

                // Same check as the entry above, with the branches in the opposite order.
                if(textCarQtdade.getText().toString().equals("qtd: "+ 0)){
                    Toast.makeText(this,"Para ver seu carrinho com o amigo(a) é necessário primeiro adicionar um ou mais produtos no carrinho! Clique sob uma empresa para selecionar os produtos e em seguida adicione produtos ao seu carrinho!", Toast.LENGTH_LONG).show();

                }else{

                    Intent i2 = new Intent(getApplicationContext(),MeuCarrinhoComMiguxoActivity.class);
                    i2.putExtra("idCliente",miguxoDoCoracaoId);
                    i2.putExtra("infoProduto",idEmpresaFoco);
                    i2.putExtra("nomeEmpresa", nomeEmpresa);
                    i2.putExtra("cnpjEmpresa", cnpjEmpresa);
                    i2.putExtra("enderecoEmpresa", enderecoEmpresa);
                    i2.putExtra("taxaEmpresa", taxaEmpresa);
                    startActivity(i2);
                }
                break;



            case R.id.menu_MeusPedidosComMiguxo:



                // The orders screen opens without the cart check, so idEmpresaFoco and nomeEmpresa
                // are still null when no company was tapped.
                Intent i3 = new Intent(getApplicationContext(),MeusPedidosComMiguxoActivity.class);

                i3.putExtra("infoProduto",idEmpresaFoco);
                i3.putExtra("nomeEmpresa", nomeEmpresa);
                i3.putExtra("nomeMiguxo", nomeMeuMiguxo);
                i3.putExtra("idCliente", usuarioLogado.getId());
                i3.putExtra("fotoCliente", usuarioLogado.getCaminhoFoto());
                i3.putExtra("idMiguxo", miguxoDoCoracaoId);
                startActivity(i3);
                break;

            default:
                break;

        }

        // Each case ends with break rather than returning true, so the superclass decides the
        // result for every item.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onSupportNavigateUp() {

        // Closes the screen instead of navigating to a parent activity.
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each listener is removed only if it was attached, from the same node or query it was
        // added to.
        if (queryProdEmpSelecionada != null && listenerProdEmpSelecionada != null) {
            queryProdEmpSelecionada.removeEventListener(listenerProdEmpSelecionada);
        }
        if (listenerCarrinho != null) {
            // firebaseReferencia points at the cart node whenever listenerCarrinho is set, because
            // recuperarPedidoCliente repoints it just before adding the listener.
            firebaseReferencia.removeEventListener(listenerCarrinho);
        }
        if (listenerProdutos != null) {
            // The path is rebuilt here because firebaseReferencia no longer points at
            // produtosQueRevendo/<contact id> once a company has been tapped.
            firebaseReferenciaProdEmpSelecionada.child("produtosQueRevendo").child(miguxoDoCoracaoId).removeEventListener(listenerProdutos);
        }
        if (listenerEmpresas != null) {
            firebaseReferencia2.removeEventListener(listenerEmpresas);
        }
    }


    /**
     * Watches meu_carrinho_miguxo/<user id>/<contact id>/<company id> and turns its orders into
     * the quantity and total labels, showing a blocking progress dialog until the first answer.
     */
    private void recuperarPedidoCliente() {

        // The old listener is removed before firebaseReferencia is repointed, since afterwards its
        // node could no longer be reached.
        if (listenerCarrinho != null) {
            firebaseReferencia.removeEventListener(listenerCarrinho);
        }
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("meu_carrinho_miguxo").child(usuarioLogado.getId()).child(miguxoDoCoracaoId).child(idEmpresaFoco);
        try{
            //configurar dialog
            msgDialog= new SpotsDialog.Builder()
                    .setContext(this)
                    .setMessage("Estamos carregando seu carrinho de compras, aguarde!")
                    .setCancelable(false)
                    .build();
            // Built as not cancelable, so only the listener's dismiss calls close it.
            msgDialog.show();
        }catch (Exception erro1){
            erro1.printStackTrace();
        }


        listenerCarrinho = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                try{
                    // Runs on every change; after the first, the dialog is already dismissed.
                    msgDialog.dismiss();
                }catch (Exception erro){
                    erro.printStackTrace();
                }

                try{
                    // The counters reset at the start of each child, so with several orders under
                    // the node the labels end up showing the last one; with no children the labels
                    // keep "qtd: 0".
                    for (DataSnapshot ds: dataSnapshot.getChildren()) {
                        qtdItensCarrinho =0;
                        totalCarrinho = 0.0;
                        itensNoCarrinho= new ArrayList<>();

                        if(ds.getValue()!=null){
                            try{
                                pedidoRecuperadoUsuario = ds.getValue(PedidoUsuario.class);
                                itensNoCarrinho.clear();
                                // Replaces the working list with the loaded order's items, so the
                                // next confirmed add appends to them instead of starting over.
                                itensNoCarrinho = pedidoRecuperadoUsuario.getItensPedidoUsuario();
                            }catch (Exception erro){
                                erro.printStackTrace();
                            }

                            try{

                                for (ItemPedidoUsuario itemAtual: itensNoCarrinho){
                                    try{
                                        int quantidade = itemAtual.getQuantidadeItemPedidoUsuario();

                                        // An item whose price or quantity cannot be read throws
                                        // inside this try and is left out of both totals.
                                        Double preco= itemAtual.getPrecoProdutoSemRSEmpresa().doubleValue();
                                        totalCarrinho= totalCarrinho + (quantidade * preco);
                                        qtdItensCarrinho= qtdItensCarrinho+quantidade;

                                    }catch (Exception erro){
                                        erro.printStackTrace();
                                    }


                                }
                            }catch (Exception erro){
                                erro.printStackTrace();
                            }

                        }

                        // Example: items of quantity 2 at 10.5 and quantity 1 at 4 give "qtd: 3"
                        // and a total of 25.00, where the default locale decides whether a comma
                        // or a period is used.
                        DecimalFormat decimal= new DecimalFormat("0.00");
                        textCarQtdade.setText("qtd: " + String.valueOf(qtdItensCarrinho));

                        textCarTotal.setText("R$ " + decimal.format(totalCarrinho));

                    }
                }catch (Exception erro){
                    erro.printStackTrace();
                }




            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Closes the non-cancelable dialog on a failed read so the screen does not stay
                // blocked.
                try{
                    msgDialog.dismiss();
                }catch (Exception erro){
                    erro.printStackTrace();
                }
            }

        });


    }



}
