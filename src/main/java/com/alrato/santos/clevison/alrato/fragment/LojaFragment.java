/*
 * Builds a store screen from four Firebase Realtime Database feeds: all published products, all
 * active companies, the companies the signed-in user follows, and, after a tap on a followed
 * company, that company's products. Each feed keeps a list field that is also its adapter's data,
 * so every listener clears and refills the list in place and then notifies the adapter. Click
 * handlers read the tapped item from that same list by position. onCreateView attaches the
 * listeners and onDestroyView detaches them. The search box swaps the live followed-companies
 * listener for a one-time name query, and restores it when the query drops below two characters.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoLojaActivity;
import com.alrato.santos.clevison.alrato.activity.ConfiguracoesEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeAreaEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeEmpresaActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteProdutos;
import com.alrato.santos.clevison.alrato.adapter.AdapterEmpresasQueEuAcompanho;
import com.alrato.santos.clevison.alrato.adapter.AdapterPaginaIniciaImagemEmpresas;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutosMundoTelaLojaFrag;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaClientesQueAcompanham;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LojaFragment extends Fragment {

    /**
     * Backing list for adapterEmpresasMundo, refilled by recupararEmpresasDoMundo. Each adapter is
     * handed its list object once, so lists are cleared and refilled rather than replaced, and
     * click handlers index them by adapter position.
     */
    private List<EmpresaCadastro> listaEmpresasCadastradas = new ArrayList<>();
    /**
     * Backing list for adapterProdutodosCadastrados; holds every product under produtosParaOMundo,
     * last key first.
     */
    private List<ProdutosEmpresas> listaProdutodosCadastrados = new ArrayList<>();
    /**
     * Written both by the live listener and by the search query, so whichever ran last decides its
     * contents; both click handlers of the followed-companies row read from it.
     */
    private List<AreaEmpresaClientesQueAcompanham> listaEmpresasQueAcompanho = new ArrayList<>();
    /**
     * Products of the most recently tapped followed company; each new adapter for the bottom grid
     * wraps this same list.
     */
    private List<ProdutosEmpresas> listaProdutosDaCategoria = new ArrayList<>();

    private DatabaseReference firebaseReferenciaListaEmpresasMundo;
    /**
     * Points at the tapped company's node under produtosParaConsultaEmpresas and is null until the
     * first tap. It is kept together with valueEventListenerListaProdutos so the pair can be
     * detached on the next tap or in onDestroyView.
     */
    private DatabaseReference listaProdRef;
    /**
     * Reassigned by each name search to a new reference on the same path;
     * removerListenerEmpresasQueAcompanho detaches through whatever this field holds at that
     * moment.
     */
    private DatabaseReference firebaseReferenciaListaEmpresasQueAcompanho;
    private DatabaseReference firebaseReferenciaProdutodosCadastrados;
    private AlertDialog msgDialog;
    /**
     * addValueEventListener returns the listener it was given, so these fields hold exactly what
     * must later be passed to removeEventListener.
     */
    private ValueEventListener valueEventListenerListaProdutos;
    private ValueEventListener valueEventListenerProdutosMundo;
    private ValueEventListener valueEventListenerEmpresasMundo;
    private ValueEventListener valueEventListenerEmpresasQueAcompanho;
    /**
     * Touch listener of the product grid for followed companies, kept so the previous one can be
     * removed before a new one is added.
     */
    private RecyclerItemClickListener listenerProdutosQueSigo;

    private AdapterPaginaIniciaImagemEmpresas adapterEmpresasMundo;
    private AdapterEmpresasQueEuAcompanho adapterEmpresasQueAcompanho;
    private AdapterAreaClienteProdutos adapterListaProdutosParaClientes;
    private AdapterProdutosMundoTelaLojaFrag adapterProdutodosCadastrados;
    /**
     * Signed-in user's id, used as the child key under empresasQAcomCoCli for both the live
     * listener and the search query.
     */
    private String idUsuarioLogado;

    private ImageView UsuarioPesquisaEmpresas;
    private Button buttonMeuCarrinhoDeCompras;
    private Button buttonAbrirDadosMinhaEmpresa;
    private Button buttonAListaEmpresas;

    private ImageView imageAniversariantes;
    private ImageView imageVeiculoLoja;
    private ImageView haha;

    private RecyclerView recyLojasEmpresasDoMundo;
    private RecyclerView recyLojasEmpresasQueSigo;
    private RecyclerView recyclerProdutosLojasEmpresasDoMundo;
    private RecyclerView recyProdutosLojasEmpresasQueSigo;

    private SearchView searchViewPesquisa;
    private TextView txtTotalEmpresasQueAcompanho;
    private TextView teste;



    public LojaFragment() {
        // Required empty public constructor
    }

    /**
     * Wires the feeds in turn: each section sets a layout manager and an adapter over its list
     * before starting its listener, so the adapter field is set before any onDataChange notifies
     * it. The inflated view is returned unattached, because attachToRoot is false and the fragment
     * manager adds it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_loja, container, false);

        //Configurações iniciais

        searchViewPesquisa = view.findViewById(R.id.searchViewPesquisa);
        recyclerProdutosLojasEmpresasDoMundo = view.findViewById(R.id.recyclerProdutosLojasEmpresasDoMundo);
        recyLojasEmpresasDoMundo = view.findViewById(R.id.recyLojasEmpresasDoMundo);//Recyclerview Geral
        recyLojasEmpresasQueSigo = view.findViewById(R.id.recyLojasEmpresasQueSigo);//RecyclerView Minhas Empresas
        recyProdutosLojasEmpresasQueSigo = view.findViewById(R.id.recyProdutosLojasEmpresasQueSigo);
        buttonAbrirDadosMinhaEmpresa = view.findViewById(R.id.buttonAbrirDadosMinhaEmpresa);
        buttonMeuCarrinhoDeCompras = view.findViewById(R.id.buttonMeuCarrinhoDeCompras);
        buttonAListaEmpresas = view.findViewById(R.id.buttonAListaEmpresas);
        txtTotalEmpresasQueAcompanho = view.findViewById(R.id.txtTotalEmpresasQueAcompanho);

        // Read before the followed-companies reference is built, since that path needs it as a
        // child key.
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();




        //--------------------------------------------------PRODUTOS CADASTRADOS NO MUNDO--------------------------
        firebaseReferenciaProdutodosCadastrados = ConfiguracaoFirebase.getFirebase()
                .child("produtosParaOMundo");
        // Span count 1 with HORIZONTAL gives a single row that scrolls sideways; the two company
        // rows below use the same setup.
        StaggeredGridLayoutManager layoutManagerProduto = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        recyclerProdutosLojasEmpresasDoMundo.setLayoutManager(layoutManagerProduto);

        adapterProdutodosCadastrados = new AdapterProdutosMundoTelaLojaFrag(listaProdutodosCadastrados,getActivity());
        recyclerProdutosLojasEmpresasDoMundo.setAdapter(adapterProdutodosCadastrados);
        recupararProdutosCadastradasMundo(); //método para recuperar todos os produtos cadastrados no mundo
//--------------------------------------------------FIM DA RECUPERAÇÃO DE PRODUTOS CADASTRADOS NO MUNDO--------------------------

        //Clique nos Produtos
        recyclerProdutosLojasEmpresasDoMundo.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerProdutosLojasEmpresasDoMundo,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position indexes listaProdutodosCadastrados directly because the
                                // adapter wraps that same list, so position 0 is the entry with
                                // the last key after the reverse.
                                ProdutosEmpresas produtosEmpresas = listaProdutodosCadastrados.get(position);
                                Intent i = new Intent(getActivity(),AreaClienteDetalheProdutoLojaActivity.class);
                                // The product travels as an Intent extra under the key meuProduto,
                                // so ProdutosEmpresas must be Serializable or Parcelable for this
                                // call to compile.
                                i.putExtra("meuProduto", produtosEmpresas);
                                startActivity(i);
                            }

                            // Only the position-based callback acts; this overload and the long
                            // click do nothing for this row.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );//Fim do ItemClick

        //--------------------------------------------------EMPRESAS CADASTRADAS NO MUNDO--------------------------
                firebaseReferenciaListaEmpresasMundo = ConfiguracaoFirebase.getFirebase()
                .child("empresasAtivas");
        StaggeredGridLayoutManager layoutAbaixoAcimaEmpresas = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        recyLojasEmpresasDoMundo.setLayoutManager(layoutAbaixoAcimaEmpresas);

        adapterEmpresasMundo = new AdapterPaginaIniciaImagemEmpresas(listaEmpresasCadastradas,getActivity());
        recyLojasEmpresasDoMundo.setAdapter(adapterEmpresasMundo);
        recupararEmpresasDoMundo(); //método para recuperar todos as empresas cadastradas no mundo
//--------------------------------------------------FIM DA RECUPERAÇÃO DE EMPRESAS CADASTRADAS NO MUNDO--------------------------

        //Clique nas empresas
        recyLojasEmpresasDoMundo.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyLojasEmpresasDoMundo,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Opens the company home with the EmpresaCadastro under the key
                                // minhaCompra; the long press on a followed company uses the same
                                // key but passes an AreaEmpresaClientesQueAcompanham.
                                EmpresaCadastro empresaCadastro = listaEmpresasCadastradas.get(position);
                                Intent i = new Intent(getActivity(),MainHomeEmpresaActivity.class);
                                i.putExtra("minhaCompra",empresaCadastro);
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
        );//Fim do ItemClick




        //--------------------------------------------------EMPRESAS CADASTRADAS QUE ACOMPANHO--------------------------
        firebaseReferenciaListaEmpresasQueAcompanho = ConfiguracaoFirebase.getFirebase()
                .child("empresasQAcomCoCli").child(idUsuarioLogado);
        StaggeredGridLayoutManager layoutManagerEmpresasQueEuSigo = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        recyLojasEmpresasQueSigo.setLayoutManager(layoutManagerEmpresasQueEuSigo);

        adapterEmpresasQueAcompanho = new AdapterEmpresasQueEuAcompanho(
                listaEmpresasQueAcompanho,getActivity());
        recyLojasEmpresasQueSigo.setAdapter(adapterEmpresasQueAcompanho);
        // Runs after the adapter is set, because its listener notifies adapterEmpresasQueAcompanho
        // and also writes the count into txtTotalEmpresasQueAcompanho.
        recupararEmpresasCadastradasQueAcompanho();//método para recuperar empresas que acompanho
//--------------------------------------------------FIM DA RECUPERAÇÃO DE EMPRESAS QUE ACOMPANHO--------------------------

        //Clique nas empresas
        recyLojasEmpresasQueSigo.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyLojasEmpresasQueSigo,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Emptied before the new company's listener starts, so products of
                                // the previously tapped company are not mixed with the new one's.
                                listaProdutosDaCategoria.clear();
                                AreaEmpresaClientesQueAcompanham empresaCadastro = listaEmpresasQueAcompanho.get(position);
                                //Deixa de ouvir os produtos da empresa escolhida antes
                                if (listaProdRef != null && valueEventListenerListaProdutos != null) {
                                    // Without this, the old company's listener would keep
                                    // refilling listaProdutosDaCategoria alongside the new one.
                                    listaProdRef.removeEventListener(valueEventListenerListaProdutos);
                                }
                                //Configurações iniciais dos produtos quando o usuário clicar na empresa
                                listaProdRef = ConfiguracaoFirebase.getFirebase()
                                        .child("produtosParaConsultaEmpresas").child(empresaCadastro.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                                // A fresh adapter and layout manager are set on every tap; the
                                // adapter wraps the same listaProdutosDaCategoria, which stays
                                // empty until the new listener delivers data.
                                adapterListaProdutosParaClientes = new AdapterAreaClienteProdutos(listaProdutosDaCategoria,getActivity());
                                // Two columns scrolling vertically, unlike the single horizontal
                                // rows above.
                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
                                recyProdutosLojasEmpresasQueSigo.setLayoutManager(layoutManager);
                                // Tells the RecyclerView that its own size does not depend on the
                                // adapter's content, so item changes do not trigger a full
                                // relayout.
                                recyProdutosLojasEmpresasQueSigo.setHasFixedSize(true);
                                recyProdutosLojasEmpresasQueSigo.setAdapter(adapterListaProdutosParaClientes);
                                // Must run after listaProdRef points at the tapped company and
                                // after the new adapter exists, because the listener attaches to
                                // listaProdRef and notifies adapterListaProdutosParaClientes.
                                recupararEmpresasCadastradas();//Método que recupera a lista de produtos das empresas que o usuário acompanha


                                //Clique nos produtos
                                if (listenerProdutosQueSigo != null) {
                                    // Removes the listener added on the previous tap, so only one
                                    // handler reacts to a tap on a product.
                                    recyProdutosLojasEmpresasQueSigo.removeOnItemTouchListener(listenerProdutosQueSigo);
                                }
                                listenerProdutosQueSigo = new RecyclerItemClickListener(
                                                getActivity(),
                                                recyProdutosLojasEmpresasQueSigo,
                                                new RecyclerItemClickListener.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(View view, int position) {
                                                        // Reads listaProdutosDaCategoria at tap time, so it
                                                        // reflects whichever company was loaded last.
                                                        ProdutosEmpresas produtosEmpresas = listaProdutosDaCategoria.get(position);
                                                        Intent i = new Intent(getActivity(),AreaClienteDetalheProdutoLojaActivity.class);
                                                        i.putExtra("meuProduto",produtosEmpresas);
                                                        startActivity(i);
                                                    }

                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                                    }

                                                    @Override
                                                    public void onLongItemClick(View view, int position) {

                                                    }
                                                }
                                        );
                                recyProdutosLojasEmpresasQueSigo.addOnItemTouchListener(listenerProdutosQueSigo);//Fim do ItemClick



                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                                // A long press opens the company home, passing the follow record
                                // under minhaCompra, while a short tap only loads the company's
                                // products into the grid.
                                AreaEmpresaClientesQueAcompanham empresaCadastro = listaEmpresasQueAcompanho.get(position);
                                Intent i = new Intent(getActivity(),MainHomeEmpresaActivity.class);
                                i.putExtra("minhaCompra",empresaCadastro);
                                startActivity(i);
                            }
                        }
                )
        );//Fim do ItemClick


        buttonAListaEmpresas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(),ConfiguracoesEmpresaActivity.class);
                startActivity(i);
            }
        });


        buttonAbrirDadosMinhaEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(),MainHomeAreaEmpresaActivity.class);
                startActivity(i);
            }
        });


        searchViewPesquisa.setQueryHint("Pesquisar empresa");
        searchViewPesquisa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView run its default submit action; filtering
                // already happens on every keystroke.
                return false;

            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The text is upper-cased before querying, so a search matches only names stored
                // with that upper-case prefix; typing ab queries AB.
                String textoDigitado = newText.toUpperCase();
                pesquisarUsuarios(textoDigitado);

                // true tells the SearchView the change was handled here.
                return true;
            }
        });



        return view;
    }

    /**
     * Detaches every live listener so none fires after the views it updates are gone. The two
     * world feeds are removed without a check because onCreateView always attaches them; the
     * followed-companies and product listeners are checked, since a running search or the lack of
     * any tap can leave them unset.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        firebaseReferenciaProdutodosCadastrados.removeEventListener(valueEventListenerProdutosMundo);
        firebaseReferenciaListaEmpresasMundo.removeEventListener(valueEventListenerEmpresasMundo);
        removerListenerEmpresasQueAcompanho();
        if (listaProdRef != null && valueEventListenerListaProdutos != null) {
            listaProdRef.removeEventListener(valueEventListenerListaProdutos);
            // Nulled so any later check sees that no product listener is attached.
            valueEventListenerListaProdutos = null;
        }
    }


    /**
     * Listens on produtosParaOMundo for the life of the view. Every change delivers the whole node
     * again, so the list is rebuilt from scratch rather than patched.
     */
    private void recupararProdutosCadastradasMundo(){

        valueEventListenerProdutosMundo = firebaseReferenciaProdutodosCadastrados.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                listaProdutodosCadastrados.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()){

                    // getValue maps the child's fields onto ProdutosEmpresas by property name.
                    ProdutosEmpresas produtosEmpresas = dados.getValue(ProdutosEmpresas.class);
                    listaProdutodosCadastrados.add(produtosEmpresas);
                }

                // Children arrive in key order, so keys k1, k2, k3 end up as k3, k2, k1.
                Collections.reverse(listaProdutodosCadastrados);//mostra primeiro o último produto adicionado pelas empresas
                adapterProdutodosCadastrados.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    //Método para recuperar a lista dos produtos da empresa que o usuário acompanha
    private void recupararEmpresasCadastradas(){
        // Attaches to whatever listaProdRef holds at call time, so the caller must set
        // listaProdRef first; the returned listener is kept for later removal.
        valueEventListenerListaProdutos = listaProdRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //limpar lista
                listaProdutosDaCategoria.clear();

                //Recuperar os produtos da empresa
                for (DataSnapshot dados: dataSnapshot.getChildren() ){
                    ProdutosEmpresas usuario = dados.getValue(ProdutosEmpresas.class);
                    listaProdutosDaCategoria.add(usuario);
                }

                // Notifies the adapter created on the latest tap, which wraps this same list.
                adapterListaProdutosParaClientes.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    //Método para recuperar empresas ativas do Mundo
    private void recupararEmpresasDoMundo(){
        // Stays attached until the view is destroyed. Any change under "empresasAtivas" rebuilds
        // the whole list.
        valueEventListenerEmpresasMundo = firebaseReferenciaListaEmpresasMundo.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                listaEmpresasCadastradas.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()){

                    // Each child of empresasAtivas becomes one EmpresaCadastro, in key order
                    // before the reverse below.
                    EmpresaCadastro empresa = dados.getValue(EmpresaCadastro.class);
                    listaEmpresasCadastradas.add(empresa);
                }

                // Reversed so the last key comes first, as in the product row; the click handler's
                // positions rely on this order.
                Collections.reverse(listaEmpresasCadastradas);
                adapterEmpresasMundo.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    //Método para recuperar Empresas Que acompanha
    private void recupararEmpresasCadastradasQueAcompanho(){
        // Live listener, replaced on each call and removed while a search runs: every change
        // under the user's node rebuilds the list and the count label.
        removerListenerEmpresasQueAcompanho();
        valueEventListenerEmpresasQueAcompanho = firebaseReferenciaListaEmpresasQueAcompanho.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                    // Cleared again inside the callback because later updates arrive without going
                    // through pesquisarUsuarios, which cleared the list only before the first
                    // call.
                    listaEmpresasQueAcompanho.clear();

                for (DataSnapshot dados : dataSnapshot.getChildren()){
                    AreaEmpresaClientesQueAcompanham empresa = dados.getValue(AreaEmpresaClientesQueAcompanham.class);
                    listaEmpresasQueAcompanho.add(empresa);
                }

                // Same reversal as the other feeds. Search results are not reversed, so they
                // appear in name order instead.
                Collections.reverse(listaEmpresasQueAcompanho);
                adapterEmpresasQueAcompanho.notifyDataSetChanged();

                // The label counts whatever was loaded; with three followed companies it starts
                // Você está acompanhando 3 empresas.
                int totalEmpresasQueAcompanho = listaEmpresasQueAcompanho.size();
                txtTotalEmpresasQueAcompanho.setText("Você está acompanhando " + totalEmpresasQueAcompanho +  " empresas." +
                        "Clique uma vez para abrir a lista de produtos e duas para abrir a empresa.");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Does nothing when no listener is attached, and nulls the field after removal so a second
     * call also does nothing. Called before re-attaching, before a name search and in
     * onDestroyView.
     */
    private void removerListenerEmpresasQueAcompanho(){
        if (valueEventListenerEmpresasQueAcompanho != null) {
            firebaseReferenciaListaEmpresasQueAcompanho.removeEventListener(valueEventListenerEmpresasQueAcompanho);
            valueEventListenerEmpresasQueAcompanho = null;
        }
    }


    //método para pesquisar empresas
    private void pesquisarUsuarios(String texto){

        // Clears the list. A query shorter than two characters, including an emptied box,
        // re-attaches the full-list listener so every followed company shows again.
        listaEmpresasQueAcompanho.clear();
        if (texto.length() < 2) {
            recupararEmpresasCadastradasQueAcompanho();
        } else {
            // Two or more characters query by name. The full-list listener is detached first, so
            // it cannot overwrite the matches.
            removerListenerEmpresasQueAcompanho();
            // Rebuilt on the same path; the next detach and re-attach go through this new object.
            firebaseReferenciaListaEmpresasQueAcompanho = ConfiguracaoFirebase.getFirebase()
                    .child("empresasQAcomCoCli").child(idUsuarioLogado);
            firebaseReferenciaListaEmpresasQueAcompanho.orderByChild("nomeEmpresaTelaAreaEmpresaClientesQueAcompanham")
                    .startAt(texto).endAt(texto + "\uf8ff")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            // Cleared again because results arrive asynchronously and an earlier
                            // keystroke's query may already have filled the list.
                            listaEmpresasQueAcompanho.clear();


                            for (DataSnapshot ds : dataSnapshot.getChildren()){

                                AreaEmpresaClientesQueAcompanham empresa = ds.getValue(AreaEmpresaClientesQueAcompanham.class);
                                listaEmpresasQueAcompanho.add(empresa);
                            }

                            adapterEmpresasQueAcompanho.notifyDataSetChanged();
                            int totalEmpresasQueAcompanho = listaEmpresasQueAcompanho.size();
                            // Shows only the number of matches, replacing the longer instruction
                            // text until the query drops below two characters and the live
                            // listener rewrites it.
                            txtTotalEmpresasQueAcompanho.setText(totalEmpresasQueAcompanho + " " + "empresas acomapanhadas");


                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }
    }


}
