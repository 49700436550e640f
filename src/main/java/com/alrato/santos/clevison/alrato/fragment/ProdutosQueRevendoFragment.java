/*
 * Shows a reseller's products and the companies they resell from, read live from the Firebase
 * Realtime Database under the logged-in user's id. onCreateView loads the user and starts the
 * address, all-products and companies listeners. It also wires two product grids that share the
 * produtos list: the all-products grid shows first, and tapping a company hides it and shows a
 * second grid filled by a query filtered on that company's id. The filtered query field doubles as
 * the "company selected" flag that stops the all-products listener from overwriting produtos.
 * onDestroyView detaches the three listeners onCreateView attached and the one the company click
 * attached.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoMiguxoRevendeActivity;
import com.alrato.santos.clevison.alrato.activity.ListaEmpresasMinhaCidadeActivity;
import com.alrato.santos.clevison.alrato.activity.ListaEmpresasRestauranteLanchoneteActivity;
import com.alrato.santos.clevison.alrato.activity.OrientacoesParaRevendedorActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterEmpresasQueRevendo;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutosQueRevendo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;
import com.alrato.santos.clevison.alrato.model.EmpresaFuncionarios;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosQueRevendo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProdutosQueRevendoFragment extends Fragment {

    private RecyclerView recyMinhaProdutosEmpresaQueRevendo, recyclerProdutosQueRevendo, recyclerEmpresasQueRevendo;
    private LinearLayout lLInformacoesProdutosQueRevendo;
    private Button buttonComoFuncionaFragment, buttonVantagensFragment, buttonNaoEncontreiAEmpresaFragment,
        buttonProximasAtualizacoesFragment, buttonBuscaSupermercadoFragment , buttonBuscaRestauranteFragment;
    private AdapterProdutosQueRevendo adapterProdutosEmpresas;
    private AdapterEmpresasQueRevendo adapterParaEmpresas;
    private Usuario usuarioLogado;
    private DatabaseReference bloqueadosRef, firebaseReferenciaProdEmpSelecionada, firebaseReferencia, firebaseReferenciaEmpresas,
            firebaseRef, firebaseRefEndUsuario;
    private String caminhoFotoDoMiguxo, nomeMeuMiguxo, miguxoDoCoracaoId, urlPerfil, idEmpresaFoco, nomeEmpresa, cnpjEmpresa,
            enderecoEmpresa, taxaEmpresa, estadoo, cidadee;
    /**
     * Backing list for both product grids; each grid's adapter wraps this same list, so a change
     * here must be followed by notifying whichever grid should show it.
     */
    private List<ProdutosQueRevendo> produtos = new ArrayList<>();
    /**
     * Companies shown in the horizontal row, in reversed snapshot order; click positions index
     * straight into this list.
     */
    private List<EmpresaFuncionarios> listaEmpresasSelecionadas = new ArrayList<>();
    /**
     * Held so onDestroyView can detach the exact listener instances that were added.
     */
    private ValueEventListener listenerProdutos, listenerEmpresas, listenerEndereco, listenerProdEmpSelecionada;
    /**
     * Non-null only once a company has been tapped; set in recupararProEmpresaSelecionada and
     * cleared in onDestroyView.
     */
    private Query queryProdEmpSelecionada;

    public ProdutosQueRevendoFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The address listener was added on a child path, not a stored reference, so the same path
        // is rebuilt here to remove it; usuarioLogado and these references must have been set by
        // onCreateView, or a NullPointerException is thrown.
        firebaseRefEndUsuario.child("enderecoUsuarioEntProd").child(usuarioLogado.getId())
                .removeEventListener(listenerEndereco);
        firebaseReferencia.removeEventListener(listenerProdutos);
        firebaseReferenciaEmpresas.removeEventListener(listenerEmpresas);
        // Clearing the query means the next view starts unfiltered, since the all-products
        // listener refills produtos only while this field is null.
        if (queryProdEmpSelecionada != null) {
            queryProdEmpSelecionada.removeEventListener(listenerProdEmpSelecionada);
            queryProdEmpSelecionada = null;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_produtos_que_revendo, container, false);

        buttonBuscaRestauranteFragment = view.findViewById(R.id.buttonBuscaRestauranteFragment);
        buttonBuscaSupermercadoFragment = view.findViewById(R.id.buttonBuscaSupermercadoFragment);
        buttonComoFuncionaFragment = view.findViewById(R.id.buttonComoFuncionaFragment);
        buttonVantagensFragment = view.findViewById(R.id.buttonVantagensFragment);
        buttonNaoEncontreiAEmpresaFragment = view.findViewById(R.id.buttonNaoEncontreiAEmpresaFragment);
        buttonProximasAtualizacoesFragment = view.findViewById(R.id.buttonProximasAtualizacoesFragment);
        recyclerEmpresasQueRevendo = view.findViewById(R.id.recyclerEmpresasQueRevendo);
        recyclerProdutosQueRevendo = view.findViewById(R.id.recyclerProdutosQueRevendo);
        recyMinhaProdutosEmpresaQueRevendo = view.findViewById(R.id.recyMinhaProdutosEmpresaQueRevendo);
        lLInformacoesProdutosQueRevendo = view.findViewById(R.id.lLInformacoesProdutosQueRevendo);
        // The filtered grid stays hidden until a company is tapped.
        recyMinhaProdutosEmpresaQueRevendo.setVisibility(View.GONE);


        //Recuperar dados do usuario logado
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        // usuarioLogado, set just above, and these root references must exist before
        // recuperarDadosEnderecoUsuario and the other loaders, which all build their paths from
        // the user id.
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaProdEmpSelecionada = ConfiguracaoFirebase.getFirebase();

        //Recuperar dados do endereço do usuario logado
        recuperarDadosEnderecoUsuario();

        // Three-column vertical grid for all of the user's resold products.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerProdutosQueRevendo.setLayoutManager(layoutManager);
        // This adapter stays attached to recyclerProdutosQueRevendo, but the field is reassigned
        // to a second adapter further down, so later code reaches this one through getAdapter().
        adapterProdutosEmpresas = new AdapterProdutosQueRevendo(produtos, getActivity());
        recyclerProdutosQueRevendo.setAdapter(adapterProdutosEmpresas);

        recyclerProdutosQueRevendo.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerProdutosQueRevendo,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Items in the all-products grid open nothing; product details are
                                // reachable only from the filtered grid shown after a company is
                                // tapped.
                                Toast.makeText(getActivity(), "Por favor, para ver os detalhes do produto, primeiro clique na empresa.",
                                        Toast.LENGTH_SHORT).show();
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

        buttonBuscaRestauranteFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ListaEmpresasRestauranteLanchoneteActivity.class);
                startActivity(intent);
            }
        });

        buttonBuscaSupermercadoFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ListaEmpresasMinhaCidadeActivity.class);
                intent.putExtra("tipoComercio", "Mercearia, Mercado e Supermercados");
                // The address listener may not have delivered yet, or the user may have no
                // address; then these extras are null. Otherwise a city "X" is sent as "Cidade:
                // X".
                intent.putExtra("minhaCidade", cidadee != null ? "Cidade: " + cidadee : null);
                intent.putExtra("meuEstado", estadoo != null ? "Estado: " + estadoo : null);
                intent.putExtra("oQueE", "souRevendedor");
                intent.putExtra("usuarioSelecionado", usuarioLogado);
                startActivity(intent);
            }
        });

        // All four info buttons open the same activity and differ only in the "oQueE" value.
        buttonComoFuncionaFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OrientacoesParaRevendedorActivity.class);
                intent.putExtra("oQueE", "ComoFunciona");
                startActivity(intent);
            }
        });

        buttonVantagensFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OrientacoesParaRevendedorActivity.class);
                intent.putExtra("oQueE", "Vantagens");
                startActivity(intent);
            }
        });

        buttonNaoEncontreiAEmpresaFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OrientacoesParaRevendedorActivity.class);
                intent.putExtra("oQueE", "NE");
                startActivity(intent);
            }
        });

        buttonProximasAtualizacoesFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OrientacoesParaRevendedorActivity.class);
                intent.putExtra("oQueE", "ProximasAtualizacao");
                startActivity(intent);
            }
        });

        //Chamar metodo para recuperar todos os produtos cadastrados e adicionados a lista de produtos que revendo
        recupararProdutosEmpresa();

        // Must be assigned before recupararEmpresasCadastradasPesquisa below attaches to it and
        // before onDestroyView detaches from it.
        firebaseReferenciaEmpresas = ConfiguracaoFirebase.getFirebase()
                .child("EmpresasQueRevendo")
                .child(usuarioLogado.getId());

        //Configurar RecyclerView
        StaggeredGridLayoutManager staggeredGridLayoutManager
                = new StaggeredGridLayoutManager(
                        1,
                           StaggeredGridLayoutManager.HORIZONTAL);
        // Single row scrolling sideways, one company per column.
        recyclerEmpresasQueRevendo.setLayoutManager(staggeredGridLayoutManager);
        adapterParaEmpresas = new AdapterEmpresasQueRevendo(listaEmpresasSelecionadas, getActivity());

        // The adapter is set before the listener is attached so the first snapshot's
        // notifyDataSetChanged reaches it.
        recyclerEmpresasQueRevendo.setAdapter(adapterParaEmpresas);
        recupararEmpresasCadastradasPesquisa();

        //Configurar evento de clique
        recyclerEmpresasQueRevendo.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerEmpresasQueRevendo,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //Recuperar lista
                                EmpresaFuncionarios empFuncSelecionada = listaEmpresasSelecionadas.get(position);
                                // Emptying produtos first blanks both grids so earlier items don't
                                // linger while the query loads; both adapters are notified because
                                // the field now refers only to the filtered grid's adapter.
                                produtos.clear();
                                adapterProdutosEmpresas.notifyDataSetChanged();
                                recyclerProdutosQueRevendo.getAdapter().notifyDataSetChanged();

                                //Recuperar dados da empresa para filtrar os produtos da mesma
                                idEmpresaFoco = empFuncSelecionada.getIdUsuarioEmpresa();
                                // idEmpresaFoco, set just above, is the value the filtered query
                                // matches against idUsuarioEmpresa; the company's name, CNPJ,
                                // address and delivery fee are stored in fields next to it.
                                nomeEmpresa = empFuncSelecionada.getMinhaEmpresa().getNomeEmpresa();
                                cnpjEmpresa = empFuncSelecionada.getMinhaEmpresa().getCnpjEmpresa();
                                enderecoEmpresa = empFuncSelecionada.getMinhaEmpresa().getEnderecoEmpresa();
                                taxaEmpresa = empFuncSelecionada.getMinhaEmpresa().getPrecoEntregaEmpresa();

                                // Swaps the visible grid; nothing in this fragment hides the
                                // filtered grid again or shows the all-products grid for the rest
                                // of this view's life.
                                recyclerProdutosQueRevendo.setVisibility(View.GONE);
                                recyMinhaProdutosEmpresaQueRevendo.setVisibility(View.VISIBLE);
                                // Must run after idEmpresaFoco is set, since the query takes its
                                // value when it is built.
                                recupararProEmpresaSelecionada();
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

        //Configurar RecyclerView
        StaggeredGridLayoutManager layoutManagerMeusProdutos = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyMinhaProdutosEmpresaQueRevendo.setLayoutManager(layoutManagerMeusProdutos);
        // Replaces the field's adapter with one for the filtered grid over the same produtos list;
        // from here on adapterProdutosEmpresas.notifyDataSetChanged refreshes only this grid.
        adapterProdutosEmpresas = new AdapterProdutosQueRevendo(produtos, getActivity());
        recyMinhaProdutosEmpresaQueRevendo.setAdapter(adapterProdutosEmpresas);
        recyMinhaProdutosEmpresaQueRevendo.setVisibility(View.GONE);

        recyMinhaProdutosEmpresaQueRevendo.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyMinhaProdutosEmpresaQueRevendo,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position indexes produtos, which holds the selected company's
                                // products in reversed snapshot order.
                                ProdutosQueRevendo produtosQueRevendo = produtos.get(position);
                                ProdutosEmpresas produtoSelecionado = new ProdutosEmpresas();

                                // Only the nested product data is passed on as "prodEscolhido",
                                // not the ProdutosQueRevendo wrapper.
                                produtoSelecionado = produtosQueRevendo.getDadosProduto();

                                Intent i = new Intent(getActivity(), DetalheProdutoMiguxoRevendeActivity.class);
                                i.putExtra("prodEscolhido", produtoSelecionado);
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

        return view;
    }

    /**
     * Queries produtosQueRevendo/<user id> for entries whose idUsuarioEmpresa equals
     * idEmpresaFoco, so idEmpresaFoco must be set before the call. The results go into produtos,
     * which the listener in recupararProdutosEmpresa leaves alone while a company is selected.
     */
    private void recupararProEmpresaSelecionada() {
        // Detaching the previous company's listener first keeps one filtered listener at a time,
        // so only the latest company's snapshots refill produtos.
        if (queryProdEmpSelecionada != null) {
            queryProdEmpSelecionada.removeEventListener(listenerProdEmpSelecionada);
        }
        // Children with equal idUsuarioEmpresa come back ordered by key, so the reverse below puts
        // the child with the highest key first.
        queryProdEmpSelecionada = firebaseReferenciaProdEmpSelecionada
                .child("produtosQueRevendo")
                .child(usuarioLogado.getId())
                .orderByChild("idUsuarioEmpresa")
                .equalTo(idEmpresaFoco);
        queryProdEmpSelecionada.addValueEventListener(listenerProdEmpSelecionada = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Rebuilt from scratch on every change, so removed products disappear instead of
                // piling up.
                produtos.clear();
                try {
                    for (DataSnapshot dados : snapshot.getChildren()) {
                        // A child that fails to convert is logged and skipped; the rest of the
                        // snapshot still loads.
                        try {
                            ProdutosQueRevendo prod = dados.getValue(ProdutosQueRevendo.class);
                            produtos.add(prod);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Inverter lista para ficar na ordem correta
                Collections.reverse(produtos);
                // Only the filtered grid's adapter is notified here, as the all-products grid is
                // hidden by now.
                adapterProdutosEmpresas.notifyDataSetChanged();

                int size = produtos.size();
                // The empty-state panel shows when the selected company has zero matching
                // children.
                if (size > 0) {
                    lLInformacoesProdutosQueRevendo.setVisibility(View.GONE);
                } else {
                    lLInformacoesProdutosQueRevendo.setVisibility(View.VISIBLE);
                }
            }

            // Errors are ignored, leaving produtos as the last snapshot left it.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }


    /**
     * Listens to EmpresasQueRevendo/<user id> and rebuilds listaEmpresasSelecionadas on every
     * change; firebaseReferenciaEmpresas must already be assigned.
     */
    private void recupararEmpresasCadastradasPesquisa() {
            firebaseReferenciaEmpresas.addValueEventListener(listenerEmpresas = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Cleared before refilling so a removed company drops out of the row.
                    listaEmpresasSelecionadas.clear();
                    try {
                        for (DataSnapshot dados : snapshot.getChildren()) {
                            try {
                                EmpresaFuncionarios empFunc  = dados.getValue(EmpresaFuncionarios.class);
                                listaEmpresasSelecionadas.add(empFunc);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reversed so the child that came last in the snapshot, the highest key, is
                    // shown first; click positions refer to this reversed order.
                    Collections.reverse(listaEmpresasSelecionadas);
                    adapterParaEmpresas.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            });
    }

    /**
     * Listens to all of the user's resold products. It refills produtos while no company is
     * selected, mirrors the count into the user record, and toggles the empty-state panel.
     */
    private void recupararProdutosEmpresa() {
        // Stored in a field so onDestroyView can remove listenerProdutos from the same reference.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("produtosQueRevendo")
                .child(usuarioLogado.getId());

        firebaseReferencia.addValueEventListener(listenerProdutos = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A separate list keeps the full set available for the count below, even while
                // produtos is held by the filtered grid.
                List<ProdutosQueRevendo> todosProdutos = new ArrayList<>();
                try {
                    for (DataSnapshot dados : snapshot.getChildren()) {
                        try {
                            ProdutosQueRevendo prod = dados.getValue(ProdutosQueRevendo.class);
                            todosProdutos.add(prod);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Same reversal as the other lists: highest key first.
                Collections.reverse(todosProdutos);
                // While a company is selected, produtos belongs to the filtered grid.
                if (queryProdEmpSelecionada == null) {
                    produtos.clear();
                    produtos.addAll(todosProdutos);
                    adapterProdutosEmpresas.notifyDataSetChanged();
                    // Reaches the all-products grid through getAdapter(), since the field now
                    // points at the filtered grid's adapter.
                    recyclerProdutosQueRevendo.getAdapter().notifyDataSetChanged();
                }

                // Counted from the full snapshot, so a user with 5 resold products writes 5 even
                // while a company filter shows fewer.
                int totalProdQueRev = todosProdutos.size();

                //Gravar a quantidade de produtos revendidos no usuario
                try {
                    // updateChildren with a path key writes only that one field of the user's
                    // record, leaving its other children as they are; this runs on every snapshot,
                    // including the first.
                    DatabaseReference usuarioRef = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();
                    objeto.put("/usuarios/" + usuarioLogado.getId() + "/produtosQueRevende", totalProdQueRev);
                    usuarioRef.updateChildren(objeto);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Based on produtos, not the total, so with a company selected the panel follows
                // the filtered list; whichever listener fires last decides it.
                int size = produtos.size();
                if (size > 0) {
                    lLInformacoesProdutosQueRevendo.setVisibility(View.GONE);
                } else {
                    lLInformacoesProdutosQueRevendo.setVisibility(View.VISIBLE);
                }
            }

            // Errors are ignored; the lists and the stored count keep their previous values.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    /**
     * Caches the user's state and city for the supermarket search button; the listener keeps them
     * current while the view exists.
     */
    private void recuperarDadosEnderecoUsuario(){
        firebaseRefEndUsuario
            .child("enderecoUsuarioEntProd")
            .child(usuarioLogado.getId())
            .addValueEventListener(listenerEndereco = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // With no address node, the previous values are kept, and those start as null.
                if (snapshot.getValue() != null) {
                    DadosEnderecoUsuario dados = snapshot.getValue(DadosEnderecoUsuario.class);
                    estadoo = dados.getEstadoEnderecoUsuario();
                    cidadee = dados.getCidadeEnderecoUsuario();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

}
