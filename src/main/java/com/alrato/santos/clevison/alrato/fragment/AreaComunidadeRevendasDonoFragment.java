/*
 * Shows, for one community, the owner's resold products in a three-column grid and the companies
 * the owner resells for in a horizontal strip, and narrows the products to one company when its
 * card is tapped. onCreateView reads the community id and group type from the arguments and starts
 * a Realtime Database listener on the community node. Each update of that node gives the owner id,
 * detaches the previous products and companies listeners, and attaches new ones under that owner.
 * A company tap sets idEmpresaFoco, which silences the all-products listener, and starts a
 * filtered query that refills the same produtos list in a second grid whose items open the product
 * detail screen; onDestroyView detaches every listener and clears that focus.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoMiguxoRevendeActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterEmpresasQueRevendo;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutosQueRevendo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.EmpresaFuncionarios;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosQueRevendo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaComunidadeRevendasDonoFragment extends Fragment {

    private RecyclerView recyclerProdutosQueRevendo, recyclerEmpresasQueRevendo, recyMinhaProdutosEmpresaQueRevendo ;
    /**
     * firebaseComunidade and firebaseReferenciaProdEmpSelecionada both come from
     * ConfiguracaoFirebase.getFirebase() and are used as roots, while firebaseRef and
     * firebaseReferencia2 are reassigned on each community update and must still be the references
     * their listeners were added to, because removal goes through them.
     */
    private DatabaseReference firebaseComunidade, firebaseRef, usuarioLogadoComunidade, firebaseReferencia2, firebaseReferenciaProdEmpSelecionada, bloqueadosRef;
    private ValueEventListener valueEventListenerComunidade;
    /**
     * Each listener is kept so it can later be detached from the reference or query it was added
     * to; null means none has been attached yet.
     */
    private ValueEventListener valueEventListenerProdutos, valueEventListenerEmpresas, valueEventListenerProEmpresaSelecionada;
    /**
     * Kept alongside valueEventListenerProEmpresaSelecionada, since a listener added to a query
     * has to be removed from that same query.
     */
    private Query queryProEmpresaSelecionada;
    /**
     * idEmpresaFoco doubles as a mode flag: null means the products grid shows every product of
     * the owner, any other value means only one company's products are shown. idDonoComunidade
     * comes from the community node and roots both the product and the company paths.
     */
    private String idMinhaComunidade, idDonoComunidade, miguxoDoCoracaoId, idEmpresaFoco, nomeMeuMiguxo, queTipoDeGrupo, nomeEmpresa, cnpjEmpresa , enderecoEmpresa, taxaEmpresa, urlPerfil, caminhoFotoDoMiguxo;
    /**
     * Shared by both product grids; the product listeners clear and refill this same list, and
     * after a company is tapped only the per-company listener does.
     */
    private List<ProdutosQueRevendo> produtos = new ArrayList<>();
    /**
     * Filled and reversed by the companies listener; the company tap reads it by adapter position,
     * so it must stay the exact list the companies adapter displays.
     */
    private List<EmpresaFuncionarios> listaEmpresasSelecionadas = new ArrayList<>();
    /**
     * Points to whichever product adapter was built last: the full-grid one from the community
     * callback, or the per-company one after a tap. Both wrap the same produtos list.
     */
    private AdapterProdutosQueRevendo adapterProdutosEmpresas;
    private AdapterEmpresasQueRevendo adapterParaEmpresas;
    /**
     * Hint panel that the product listeners show only when the current product list is empty.
     */
    private LinearLayout lLInformacoesProdutosQueRevendo;


    public AreaComunidadeRevendasDonoFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area_comunidade_revendas_dono, container, false);

        recyclerEmpresasQueRevendo = view.findViewById(R.id.recyclerEmpresasQueRevendo);
        recyclerProdutosQueRevendo = view.findViewById(R.id.recyclerProdutosQueRevendo);
        recyMinhaProdutosEmpresaQueRevendo = view.findViewById(R.id.recyMinhaProdutosEmpresaQueRevendo);
        lLInformacoesProdutosQueRevendo = view.findViewById(R.id.lLInformacoesProdutosQueRevendo);

        firebaseComunidade = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaProdEmpSelecionada = ConfiguracaoFirebase.getFirebase();
        // Starts hidden and only becomes visible after a company is tapped.
        recyMinhaProdutosEmpresaQueRevendo.setVisibility(View.GONE);


        // Both arguments must be present before recuperarDadosDaComunidade runs, because it builds
        // its database path from them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            idMinhaComunidade = bundle.getString("idMinhaComunidade");
            queTipoDeGrupo = bundle.getString("queTipoDeGrupo");
        }

        recuperarDadosDaComunidade();


        recyclerProdutosQueRevendo.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerProdutosQueRevendo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The full grid has no detail action; product details are reachable only
                        // through the per-company grid.
                        Toast.makeText(getActivity(), "Por favor, para ver os detalhes do produto, primeiro clique na empresa.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                }
        ));



        recyclerEmpresasQueRevendo.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerEmpresasQueRevendo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The steps run in this order so that, by the time the query starts,
                        // produtos is empty, idEmpresaFoco is set and the grids are swapped; from
                        // then on the all-products listener returns early and cannot refill
                        // produtos with other companies' products.
                        EmpresaFuncionarios listaProdutosEmpresasQueRevendo = listaEmpresasSelecionadas.get(position);

                        produtos.clear();

                        idEmpresaFoco = listaProdutosEmpresasQueRevendo.getIdUsuarioEmpresa();
                        nomeEmpresa = listaProdutosEmpresasQueRevendo.getMinhaEmpresa().getNomeEmpresa();
                        cnpjEmpresa = listaProdutosEmpresasQueRevendo.getMinhaEmpresa().getCnpjEmpresa();
                        enderecoEmpresa = listaProdutosEmpresasQueRevendo.getMinhaEmpresa().getEnderecoEmpresa();
                        taxaEmpresa = listaProdutosEmpresasQueRevendo.getMinhaEmpresa().getPrecoEntregaEmpresa();

                        recyclerProdutosQueRevendo.setVisibility(View.GONE);
                        recyMinhaProdutosEmpresaQueRevendo.setVisibility(View.VISIBLE);


                        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                        recyMinhaProdutosEmpresaQueRevendo.setLayoutManager(layoutManager1);
                        // A new adapter is bound to the same produtos list, and the field now
                        // points to it, so the per-company listener notifies this grid.
                        adapterProdutosEmpresas = new AdapterProdutosQueRevendo(produtos, getActivity());
                        recyMinhaProdutosEmpresaQueRevendo.setAdapter(adapterProdutosEmpresas);

                        // idDonoComunidade is already set here, because companies are only loaded
                        // by a listener that is attached after the community callback assigns it.
                        recupararProEmpresaSelecionada();
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                }
        ));


        recyMinhaProdutosEmpresaQueRevendo.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyMinhaProdutosEmpresaQueRevendo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes produtos, which at this point holds only the tapped
                        // company's products in the order the per-company listener left them.
                        ProdutosQueRevendo listaProdutosEmpresasQueRevendo = produtos.get(position);
                        ProdutosEmpresas recuperarProEscollido = new ProdutosEmpresas();
                        recuperarProEscollido = listaProdutosEmpresasQueRevendo.getDadosProduto();

                        Intent intent = new Intent(getActivity(), DetalheProdutoMiguxoRevendeActivity.class);
                        intent.putExtra("prodEscolhido",recuperarProEscollido);
                        startActivity(intent);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                }
        ));


        return view;
    }


    /**
     * Listens on clubes_do_mundo_inteiro/queTipoDeGrupo/idMinhaComunidade and reruns the whole
     * setup on each change of that node, so a change of owner moves both lists to the new owner's
     * data.
     */
    private void recuperarDadosDaComunidade() {

        usuarioLogadoComunidade = firebaseComunidade
                .child("clubes_do_mundo_inteiro")
                .child(queTipoDeGrupo)
                .child(idMinhaComunidade);


        valueEventListenerComunidade = usuarioLogadoComunidade.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        try {
                            // If the node does not exist, getValue returns null and the call on
                            // dados throws; the catch below prints it and neither grid is set up.
                            CriarNovaComunidade dados = dataSnapshot.getValue(CriarNovaComunidade.class);
                            idDonoComunidade = dados.getId_comunidade_Usuario();
                            // Must run before firebaseRef and firebaseReferencia2 are reassigned,
                            // because removal goes through the old references; without it each
                            // community update would stack one more pair of listeners.
                            removerOuvintesProdutosEmpresas();

                            //recuperação dos produtos
                            firebaseRef = ConfiguracaoFirebase.getFirebase().child("produtosQueRevendo").child(idDonoComunidade);

                            //Configurar o recycler
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                            // The adapter is bound before recupararProdutosEmpresa attaches its
                            // listener, whose callback calls notifyDataSetChanged on
                            // adapterProdutosEmpresas.
                            recyclerProdutosQueRevendo.setLayoutManager(layoutManager);
                            adapterProdutosEmpresas = new AdapterProdutosQueRevendo(produtos, getActivity());
                            recyclerProdutosQueRevendo.setAdapter(adapterProdutosEmpresas);

                            //enviar pegar os os dados dos produtos participantes.
                            recupararProdutosEmpresa();

                            //recuperação das empresas que estão revendendo.
                            firebaseReferencia2 = ConfiguracaoFirebase.getFirebase().child("EmpresasQueRevendo").child(idDonoComunidade);

                            //Configurar recycler
                            StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                            // Same ordering as above: adapterParaEmpresas must exist before the
                            // companies listener, which notifies it, is attached.
                            recyclerEmpresasQueRevendo.setLayoutManager(layoutManager2);
                            adapterParaEmpresas = new AdapterEmpresasQueRevendo(listaEmpresasSelecionadas, getActivity());
                            recyclerEmpresasQueRevendo.setAdapter(adapterParaEmpresas);

                            //Recupera as empresas que revendem
                            recupararEmpresasCadastradasPesquisa();


                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );
    }


    /**
     * Loads the companies that resell for the owner, one child of
     * EmpresasQueRevendo/idDonoComunidade per company.
     */
    private void recupararEmpresasCadastradasPesquisa() {

        valueEventListenerEmpresas = firebaseReferencia2.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // Cleared on each callback because the snapshot carries the whole node,
                        // not just the child that changed.
                        listaEmpresasSelecionadas.clear();

                        try {
                            for(DataSnapshot dados: dataSnapshot.getChildren()){

                                // The inner try lets one child that fails to map be skipped while
                                // the rest are still added.
                                try{
                                    EmpresaFuncionarios listaOfertas = dados.getValue(EmpresaFuncionarios.class);
                                    listaEmpresasSelecionadas.add(listaOfertas);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }


                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        //inverter lista
                        Collections.reverse(listaEmpresasSelecionadas);

                        // The list was reversed just before this, so children read in ascending
                        // key order a, b, c are shown c, b, a.
                        adapterParaEmpresas.notifyDataSetChanged();

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );

    }


    /**
     * Loads every product under produtosQueRevendo/idDonoComunidade into the shared produtos list
     * for the full grid.
     */
    private void recupararProdutosEmpresa() {

        valueEventListenerProdutos = firebaseRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // Once a company is in focus the per-company query owns produtos; without
                        // this return any update here would overwrite the filtered list with every
                        // product of the owner.
                        if (idEmpresaFoco != null) {
                            return;
                        }

                        produtos.clear();

                        try {
                            for(DataSnapshot dados: dataSnapshot.getChildren()){

                                try{
                                    ProdutosQueRevendo listaOfertas = dados.getValue(ProdutosQueRevendo.class);
                                    produtos.add(listaOfertas);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }


                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        //inverter lista
                        Collections.reverse(produtos);


                        // Notifies the full-grid adapter; after a company tap this callback
                        // returns early.
                        adapterProdutosEmpresas.notifyDataSetChanged();


                        // Example: an owner with no products leaves produtos empty, so the hint
                        // panel becomes visible; a single product hides it again.
                        if (produtos.size() > 0) {
                            lLInformacoesProdutosQueRevendo.setVisibility(View.GONE);
                        } else {
                            lLInformacoesProdutosQueRevendo.setVisibility(View.VISIBLE);
                        }



                    }
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );

    }

    /**
     * Shows only the products whose idUsuarioEmpresa child equals idEmpresaFoco, reading the same
     * produtosQueRevendo/idDonoComunidade node with a server-side filter.
     */
    private void recupararProEmpresaSelecionada() {

        // Detaches the previous company's query first; otherwise tapping company A and then
        // company B would leave A's listener also writing into produtos.
        if (valueEventListenerProEmpresaSelecionada != null) {
            queryProEmpresaSelecionada.removeEventListener(valueEventListenerProEmpresaSelecionada);
        }
        queryProEmpresaSelecionada = firebaseReferenciaProdEmpSelecionada.child("produtosQueRevendo")
                .child(idDonoComunidade)
                .orderByChild("idUsuarioEmpresa")
                .equalTo(idEmpresaFoco);
        valueEventListenerProEmpresaSelecionada = queryProEmpresaSelecionada.addValueEventListener(
                    new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            // The query snapshot holds every matching product, so the list is
                            // rebuilt from scratch; with no match it stays empty and the hint
                            // panel is shown.
                            produtos.clear();

                            try {
                                for(DataSnapshot dados: dataSnapshot.getChildren()){

                                    try{
                                        ProdutosQueRevendo listaOfertas = dados.getValue(ProdutosQueRevendo.class);
                                        produtos.add(listaOfertas);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }


                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            //inverter lista
                            Collections.reverse(produtos);


                            // Notifies whichever adapter the field points to; after a company tap
                            // that is the per-company grid's adapter.
                            adapterProdutosEmpresas.notifyDataSetChanged();


                            if (produtos.size() > 0) {
                                lLInformacoesProdutosQueRevendo.setVisibility(View.GONE);
                            } else {
                                lLInformacoesProdutosQueRevendo.setVisibility(View.VISIBLE);
                            }



                        }
                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    }
                );

    }

    /**
     * Detaches the products and companies listeners through the references they were added to, and
     * does nothing for a listener that was never attached.
     */
    private void removerOuvintesProdutosEmpresas() {
        if (valueEventListenerProdutos != null) {
            firebaseRef.removeEventListener(valueEventListenerProdutos);
        }
        if (valueEventListenerEmpresas != null) {
            firebaseReferencia2.removeEventListener(valueEventListenerEmpresas);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every listener is detached here because their callbacks touch the views and adapters of
        // the view being destroyed.
        if (valueEventListenerComunidade != null) {
            usuarioLogadoComunidade.removeEventListener(valueEventListenerComunidade);
        }
        removerOuvintesProdutosEmpresas();
        if (valueEventListenerProEmpresaSelecionada != null) {
            queryProEmpresaSelecionada.removeEventListener(valueEventListenerProEmpresaSelecionada);
        }
        // Resetting the focus lets a recreated view show the full product grid again; otherwise
        // the all-products listener would keep returning early.
        idEmpresaFoco = null;
    }



}
