/*
 * Lets the user browse and search products stored under produtosParaOMundo, shows them in a
 * single-column list and opens a detail screen when one is tapped. A persistent listener keeps
 * listaTodosProdutos as a reversed copy of every product. The search box either copies that cache
 * into the displayed list (under 2 characters) or runs a one-off prefix query whose results
 * replace it. textoPesquisaAtual is the state both callbacks check: the persistent listener never
 * overwrites active search results, and a late search answer never overwrites a newer one.
 */
package com.alrato.santos.clevison.alrato.fragment;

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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoLojaActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutosEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PesquisaProdutosDoMundoFragment extends Fragment {

    private SearchView searchViewPesquisaProdutosMundo;
    private RecyclerView recyclerPesquisasearchViewPesquisaProdutosMundo;
    private DatabaseReference firebaseReferenciaProdutodosCadastrados;
    private AdapterProdutosEmpresas adapterProdutodosCadastrados;
    /**
     * The list the adapter displays. Every change to it is followed by notifyDataSetChanged, and
     * click positions index into it.
     */
    private List<ProdutosEmpresas> listaProdutodosCadastrados = new ArrayList<>();
    /**
     * Full cache of all products from the persistent listener, in reversed snapshot order. It is
     * copied into the display whenever the search text is under 2 characters.
     */
    private List<ProdutosEmpresas> listaTodosProdutos = new ArrayList<>();
    private ValueEventListener valueEventListenerProdutos;
    /**
     * Last uppercased search text. It starts empty so the length checks treat the screen as not
     * searching until the user types.
     */
    private String textoPesquisaAtual = "";


    public PesquisaProdutosDoMundoFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_pesquisa_produtos_do_mundo, container, false);

        //aplicando configurações iniciais
        searchViewPesquisaProdutosMundo = mView.findViewById(R.id.searchViewPesquisaProdutosMundo);
        recyclerPesquisasearchViewPesquisaProdutosMundo = mView.findViewById(R.id.recyclerPesquisasearchViewPesquisaProdutosMundo);

        //inicializando referencia do firebase
        firebaseReferenciaProdutodosCadastrados = ConfiguracaoFirebase.getFirebase().child("produtosParaOMundo");

        //configura o Recylerview
        StaggeredGridLayoutManager staggeredGridLayoutManagerListaProdutoCadastrados = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // A staggered grid with 1 span laid out vertically gives a single-column list.
        recyclerPesquisasearchViewPesquisaProdutosMundo.setLayoutManager(staggeredGridLayoutManagerListaProdutoCadastrados);

        //configura o adapter
        adapterProdutodosCadastrados = new AdapterProdutosEmpresas(listaProdutodosCadastrados, getActivity());
        recyclerPesquisasearchViewPesquisaProdutosMundo.setAdapter(adapterProdutodosCadastrados);

        recyclerPesquisasearchViewPesquisaProdutosMundo.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerPesquisasearchViewPesquisaProdutosMundo,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            // position indexes the list the adapter shows, so it picks a search
                            // result while a search is active and an item of the full list
                            // otherwise.
                            @Override
                            public void onItemClick(View view, int position) {

                                //recupera produto selecionado
                                ProdutosEmpresas produtoMundoSelecionado = listaProdutodosCadastrados.get(position);
                                Intent intent = new Intent(getActivity(), AreaClienteDetalheProdutoLojaActivity.class);

                                // This putExtra overload compiles only because ProdutosEmpresas is
                                // Serializable or Parcelable. The receiving screen has to use the
                                // key meuProduto to read it.
                                intent.putExtra("meuProduto", produtoMundoSelecionado);
                                startActivity(intent);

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


        // Called after the adapter is created, because the listener's callback calls
        // notifyDataSetChanged on it.
        recupararProdutosCadastradas();



        //messagem da search view
        searchViewPesquisaProdutosMundo.setQueryHint("Pesquisar produto");

        //Listenet do search view
        searchViewPesquisaProdutosMundo.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling. Searching
                // happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Uppercased so the prefix query compares uppercase text: typing "ca" searches for
                // "CA".
                String textoDigitado = newText.toUpperCase();
                pesquisarProduto(textoDigitado);
                return true;
            }
        });


        return mView;
    }

    private void recupararProdutosCadastradas() {

        // This listener stays attached and fires again on every change under produtosParaOMundo.
        // Each time, it rebuilds the full list, and shows it only while no search is active.
        valueEventListenerProdutos = firebaseReferenciaProdutodosCadastrados.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared first so each callback rebuilds the cache from the whole snapshot
                // instead of appending duplicates.
                listaTodosProdutos.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    listaTodosProdutos.add(ds.getValue(ProdutosEmpresas.class));


                }
                // Reversed, so products appear in the opposite of the snapshot's child order.
                Collections.reverse(listaTodosProdutos);
                // The cache above is refreshed even during a search, so deleting the search text
                // later shows current data, while the displayed search results stay untouched
                // here.
                if (textoPesquisaAtual.length() >= 2) {
                    return;
                }
                listaProdutodosCadastrados.clear();
                listaProdutodosCadastrados.addAll(listaTodosProdutos);
                adapterProdutodosCadastrados.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the persistent listener so it stops updating the list and adapter once the view
        // is gone. The next onCreateView attaches a new one.
        firebaseReferenciaProdutodosCadastrados.removeEventListener(valueEventListenerProdutos);
        // The fragment instance and its fields can outlive the view. A leftover query of 2 or more
        // characters would stop the next view's listener from filling the list.
        textoPesquisaAtual = "";
    }

    private void pesquisarProduto(final String texto) {

        // Cleared before the length check; a query of 0 or 1 characters shows all products
        // again.
        textoPesquisaAtual = texto;
        listaProdutodosCadastrados.clear();
        if (texto.length() < 2) {
            listaProdutodosCadastrados.addAll(listaTodosProdutos);
        }
        // Notifying here shows the cleared or restored list at once, before any query answer
        // arrives.
        adapterProdutodosCadastrados.notifyDataSetChanged();

        //pesquisar produto se o texto tiver pelo menos 2 caracteres
        if (texto.length() >= 2) {

            //referencias ao firebase para produtos cadastrados
            firebaseReferenciaProdutodosCadastrados = ConfiguracaoFirebase.getFirebase()
                    .child("produtosParaOMundo");

            firebaseReferenciaProdutodosCadastrados.orderByChild("nomeParaFiltroProdutoEmpresa")
                    .startAt(texto)
                    .endAt(texto + "\uf8ff")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Each answer replaces the list entirely, but only if it belongs
                            // to the text currently typed.
                            if (!texto.equals(textoPesquisaAtual)) {
                                return;
                            }
                            listaProdutodosCadastrados.clear();

                            for (DataSnapshot ds : dataSnapshot.getChildren()) {

                                ProdutosEmpresas produto = ds.getValue(ProdutosEmpresas.class);

                                listaProdutodosCadastrados.add(produto);


                            }
                            adapterProdutodosCadastrados.notifyDataSetChanged();
                            listaProdutodosCadastrados.size();

                        }

                        // On cancellation the list stays as cleared above, so the screen shows no
                        // products.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });


        }

    }
}
