/*
 * Lists the logged-in company's products in one chosen category and keeps that list live from
 * Firebase Realtime Database. onCreateView reads the category name, category id and catPai from
 * the fragment arguments. It builds the database path from them and the company id, and hands the
 * shared listaProdutosEmpresa list to the adapter. onStart attaches a value listener that rebuilds
 * that list on every change, and onStop detaches it, so the reference must be built before onStart
 * runs. The add button opens a product form either as an activity (tap) or as a replacement
 * fragment (long press).
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCadastrarProdutoActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutoComOpcaoDeCarrinho;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.List;

public class AreaEmpresaProdutosDaCategoriaFragment extends Fragment {

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter keeps seeing the same object.
     */
    private List<ProdutosEmpresas> listaProdutosEmpresa = new ArrayList<>();
    private String idEmpresaLogada, idCategoriaProdutoEscolhido;
    private TextView AreaEmpresaCategoriaEscolhida;
    private DatabaseReference listaProdRef;
    private ValueEventListener valueEventListenerListaProdutos;
    private AdapterProdutoComOpcaoDeCarrinho adapterListaProdutos;
    private RecyclerView recyclerAreaEmpresaListaProdutos;
    private String nomeCategoriaProdutoEscolhido, catPai;
    private ImageButton AreaEmpresaPesquisarProduto, AreaEmpresaAdicionarProduto;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Inflar o layout para este fragment
        View view = inflater.inflate(R.layout.fragment_area_empresa_produtos_da_categoria, container, false);

        AreaEmpresaPesquisarProduto = (ImageButton) view.findViewById(R.id.imgeButtonAreaEmpresaPesquisarProduto);
        AreaEmpresaAdicionarProduto = (ImageButton) view.findViewById(R.id.imgeButtonAreaEmpresaAdicionarProduto);

        AreaEmpresaCategoriaEscolhida = view.findViewById(R.id.txtAreaEmpresaCategoriaEscolhida);
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();

        // Recuperar dados para exibir
        Bundle bundle = this.getArguments();
        // Without arguments the category fields stay null, yet they are still used below in the
        // database path and in the extras sent by the add button.
        if (bundle != null) {
            nomeCategoriaProdutoEscolhido = bundle.getString("nomeCategoriaProdutoEscolhido");
            idCategoriaProdutoEscolhido = bundle.getString("idCategoriaProdutoEscolhido");
            catPai = bundle.getString("catPai");

            AreaEmpresaCategoriaEscolhida.setText(nomeCategoriaProdutoEscolhido);

        }

        //Recuperando os dados do usuario Empresa logado
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();

        //Configurar Recicler View para listar os produtos disponiveis
        recyclerAreaEmpresaListaProdutos = view.findViewById(R.id.recyclerAreaEmpresaListaProdutos);

        //Configurar a referencia para listar Produtos
        listaProdRef = ConfiguracaoFirebase.getFirebase()
                .child("produtosAtivosEmpresas")
                .child(idEmpresaLogada)
                .child("cat-Loja-" + catPai)
                .child(idCategoriaProdutoEscolhido);

        // The adapter holds the same list instance that recuperarProdutosCategoria fills, so a
        // notifyDataSetChanged call is enough to redraw it.
        adapterListaProdutos = new AdapterProdutoComOpcaoDeCarrinho(listaProdutosEmpresa, getActivity());


        AreaEmpresaAdicionarProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product form as a new activity in "Novo" mode, passing along the
                // category name, category id and catPai this screen was opened with.
                Intent intent = new Intent(getActivity(),
                        AreaEmpresaCadastrarProdutoActivity.class);
                intent.putExtra("idCategoriaProdutoEscolhido", idCategoriaProdutoEscolhido);
                intent.putExtra("nomeCategoriaProdutoEscolhido", nomeCategoriaProdutoEscolhido);
                intent.putExtra("Opcao", "Novo");
                intent.putExtra("catPai", catPai);
                // The current product count goes as a string, so with three products loaded this
                // is "3". It reflects only what the listener has delivered so far and can be "0"
                // before the first snapshot arrives.
                intent.putExtra("tProdutosCad", String.valueOf(listaProdutosEmpresa.size()));
                startActivity(intent);
            }
        });
        AreaEmpresaAdicionarProduto.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press shows the form as a fragment instead, reusing this fragment's own
                // arguments unchanged.
                Fragment cadastrar = new AreaEmpresaCadastrarProdutoFragment();
                cadastrar.setArguments(getArguments());
                // The container id is taken from the parent of this fragment's root view, so the
                // form replaces this fragment in that same container; addToBackStack lets Back
                // return to the list.
                getFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), cadastrar).addToBackStack(null).commit();
                return true;
            }
        });


        //Configurar reciclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerAreaEmpresaListaProdutos.setLayoutManager(layoutManager);
        recyclerAreaEmpresaListaProdutos.setHasFixedSize(true);
        recyclerAreaEmpresaListaProdutos.setAdapter(adapterListaProdutos);

        //Configura evento de clique Recicler View
        recyclerAreaEmpresaListaProdutos.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerAreaEmpresaListaProdutos,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            // Taps and long taps on product rows are received but take no action
                            // here.
                            @Override
                            public void onItemClick(View view, int position) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

        // Attaching in onStart and detaching in onStop keeps updates flowing only while the
        // fragment is started.
        recuperarProdutosCategoria();

    }


    @Override
    public void onStop() {
        super.onStop();

        // Removes the listener saved by recuperarProdutosCategoria; onStart must have run first so
        // this field is set.
        listaProdRef.removeEventListener(valueEventListenerListaProdutos);

    }

    public void recuperarProdutosCategoria() {

        // addValueEventListener returns the listener it was given, which is stored so onStop can
        // remove exactly this one. Firebase calls onDataChange with the current contents once
        // attached and again after each change under listaProdRef.
        valueEventListenerListaProdutos = listaProdRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // O snapshot traz a lista completa, entao recomeca do zero
                        listaProdutosEmpresa.clear();
                        for (DataSnapshot dados : snapshot.getChildren()) {
                            // Each child under the category node is mapped to a ProdutosEmpresas,
                            // and the list keeps the order in which Firebase returns the children.
                            ProdutosEmpresas produtos = dados.getValue(ProdutosEmpresas.class);
                            listaProdutosEmpresa.add(produtos);

                        }
                        adapterListaProdutos.notifyDataSetChanged();

                    }

                    // On a cancelled read the list keeps whatever it last held.
                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                }
        );
    }

}
