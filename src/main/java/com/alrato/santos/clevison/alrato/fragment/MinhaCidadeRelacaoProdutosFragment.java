/*
 * Builds a city feed with five switchable RecyclerViews: products, the companies under
 * empresasAtivas, promotions, job openings and events. Each list is filled in place by a Firebase
 * Realtime Database listener. The logged-in user's node supplies the delivery country, state and
 * city, which become the path keys "pt-Br-<country>", "Estado: <state>" and "Cidade: <city>" under
 * minhaCidadeProdutos, eventosMinhaCidade, promoçõesEmpresasCidade and minhaCidadeVagas. Profile
 * listeners, the typed search and the state-then-city picker all rewrite those shared keys, so the
 * last writer decides the city. Listener handles live in fields so onDestroyView can detach them.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteAbrirDetalheVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoRestauranteActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteVisaoCompletaEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarCurriculumActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarEventoActivity;
import com.alrato.santos.clevison.alrato.activity.ConfiguracoesEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.ListaEmpresasMinhaCidadeActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaPromocoes;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.adapter.AdapterEventosEmpresas;
import com.alrato.santos.clevison.alrato.adapter.AdapterPaginaIniciaImagemEmpresas;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutoComOpcaoDeCarrinho;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaEventos;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.MeuCurriculun;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MinhaCidadeRelacaoProdutosFragment extends Fragment {

    /**
     * Product list view. Both the persistent city listener and the typed search write into
     * listaProdutosDaCategoria, so whichever ran last decides what this view shows.
     */
    private RecyclerView recyclerRRelacaoProdMinhaCidade;
    /**
     * imageButtonOpcoes reveals the search card and imageButtonOcultarTelaPesquisaMC hides it.
     * imageButtonTipoFiltro opens the state picker in filter mode, and
     * imageButtonOpcoesFiltroPesquisa picks the child the search orders by.
     */
    private ImageButton imageButtonOpcoes, imageButtonOpcoesFiltroPesquisa, imageButtonTipoFiltro, imageButtonOcultarTelaPesquisaMC;
    private Button buttonCadastrarEmpresaMinhaCidade, buttonEmpresasMinhaCidade;
    private CardView cardBusca;
    private LinearLayout linearLayoutOpcoesMinhaCidadeRelProd, linearLayoutInstrucoesProdutosMinhaCidade, lLMsgParaUsuariosMinhaCidade;
    /**
     * meusDados comes from UsuarioFirebase at view creation. Its id keys the CV lookup and its
     * email fills the company-list intent, so it has to be non-null by the end of onCreateView.
     */
    private Usuario meusDados, meuEndeCadastrado;
    private SearchView searchViewPesquisaOpcoesMinhaCidadeRelProd;
    /**
     * tipoOrdemFiltro names the child the product search orders by. mEndPais, mEndEstado and
     * mEndCidade hold prefixed path keys, for example "pt-Br-Brasil", "Estado: São Paulo" and
     * "Cidade: Campinas", and every assignment in this class sets all three together. statusCV
     * stays null until a CV with an address is read. filtroOuEmpresa decides what a city tap does.
     */
    private String tipoOrdemFiltro, minhaCompra, idUsuarioLogado, identificadorUsuario, mEndPais,
                    mEndEstado, mEndCidade, idEmpresaEscolhida, fotoEmpresa, nomeEmpresa, statusCV, filtroOuEmpresa;
    private AdapterProdutoComOpcaoDeCarrinho adapterListaProdutosParaClientes;
    private AdapterPaginaIniciaImagemEmpresas adapterEmpresasMundo;
    private AdapterAreaEmpresaPromocoes adapterListaPromocoes;
    private AdapterAreaEmpresaVagas adapterListaVagas;
    private AdapterEventosEmpresas adapterListaEventosParaClientes;
    /**
     * Each list is passed to its adapter once in onCreateView. Listeners clear and refill it in
     * place and then call notifyDataSetChanged, and the click handlers index it by adapter
     * position, so the list object is never swapped for a new one.
     */
    private List<ProdutosEmpresas> listaProdutosDaCategoria = new ArrayList<>();
    private List<EmpresaCadastro> listaEmpresasCadastradas = new ArrayList<>();
    private List<AreaEmpresaVagas> listaDeVagas = new ArrayList<>();
    private List<ProdutosEmpresas> listaPromocoes = new ArrayList<>();
    private List<AreaEmpresaEventos> listaDeEventos = new ArrayList<>();
    /**
     * Listeners on the city data nodes. The product one is swapped inside recupararProdEmp. The
     * events, promotions and vagas ones are removed by their profile callback just before that
     * callback re-points the reference.
     */
    private ValueEventListener valueEventListenerListaProdutos,
                                valueEventListenerPromocoes, valueEventListenerEventos,
                                valueEventListenerVagas;
    /**
     * Four listeners on the same user node, plus the companies listener and the CV listener.
     * onDestroyView detaches all of them.
     */
    private ValueEventListener valueEventListenerPerfilProdutos, valueEventListenerPerfilEventos,
                                valueEventListenerPerfilPromocoes, valueEventListenerPerfilVagas,
                                valueEventListenerEmpresas, valueEventListenerCV;
    /**
     * The reference the product listener is actually attached to. It is kept apart from
     * listaProdRef because the city dialogs overwrite listaProdRef before the old listener has
     * been removed.
     */
    private DatabaseReference listaProdRefAtual;
    /**
     * Kept so that each profile update can remove the previous click listener before adding a new
     * one, leaving one listener per list.
     */
    private RecyclerView.OnItemTouchListener cliqueEventos, cliquePromocoes, cliqueVagas;
    /**
     * usuarioLogadoRef is reassigned in four places but always to usuarios/<idUsuarioLogado>. That
     * is why onDestroyView can detach all four profile listeners through this single field.
     */
    private DatabaseReference firebaseRef, usuariosRef, listaProdRef, listaProdRefPromocoes,
                        usuarioLogadoRef, firebaseRefVagas, listaVagasRef, usuariosRefVagas,
                        usuarioLogadoRefVagas, produtosPesquisaRef, firebaseReferenciaListaEmpresasMundo,
                        firebaseReferenciaCV, listaProdRefEventos, listaProdRefVagas;
    private RecyclerView recyLojasEmpresasDoMundo, recyclerPromocoesProdMinhaCidade, recyclerVagasMinhaCidade, recyclerEventosMinhaCidade;
    private TextView txtMinhaCidadeCidade;
    private RadioButton rBProdutosCidade, rBTodasAsEmpresas, rBPromocoesCidade, rBVagasCidade, rBEventosCidade;
    /**
     * Each dialog is stored in a field because its own tap handler dismisses it through that
     * field. The field is assigned right after create, before any tap can arrive. alertDialogRadio
     * is shared by the state picker and the business-type list.
     */
    private AlertDialog alertDialogRadio2, alertDialogRadio, alertDialogListACEscolha, alertDialogListALEscolha, alertDialogListAMEscolha,
            alertDialogListAPEscolha, alertDialogListBAEscolha, alertDialogListCEEscolha, alertDialogListDFEscolha, alertDialogListESEscolha,
            alertDialogListGOEscolha, alertDialogListMAEscolha, alertDialogListMSEscolha, alertDialogListMTEscolha, alertDialogListMGEscolha,
            alertDialogListPAEscolha, alertDialogListPBEscolha, alertDialogListPEEscolha, alertDialogListPIEscolha, alertDialogListPREscolha,
            alertDialogListRJEscolha, alertDialogListRNEscolha, alertDialogListROEscolha, alertDialogListRREscolha, alertDialogListRSEscolha,
            alertDialogListSCEscolha, alertDialogListSEEscolha, alertDialogListSPEscolha, alertDialogListTOEscolha;

    public MinhaCidadeRelacaoProdutosFragment() {
        // Required empty public constructor
    }


    /**
     * Binds views and wires the radio buttons, the search card, the picker buttons and the search
     * box. It then sets adapters and starts listeners for the profile-driven products, the
     * companies, the promotions, the events and the CV. Each adapter is set before its loader
     * runs, because the loader callbacks notify it. Job openings only get their adapter here and
     * start loading on the first tap of their radio button.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_minha_cidade_relacao_produtos, container, false);

        // Database root. verificaSeJaPreencheuCurriculum and onDestroyView both build
        // meuCVVitae/<user id> from it, so the listener is registered on and removed from the same
        // path.
        firebaseReferenciaCV = ConfiguracaoFirebase.getFirebase();

        recyclerRRelacaoProdMinhaCidade = view.findViewById(R.id.recyclerRRelacaoProdMinhaCidade);
        recyLojasEmpresasDoMundo = view.findViewById(R.id.recyLojasEmpresasDoMundo);
        recyclerPromocoesProdMinhaCidade = view.findViewById(R.id.recyclerPromocoesProdMinhaCidade);
        recyclerVagasMinhaCidade = view.findViewById(R.id.recyclerVagasMinhaCidade);
        recyclerEventosMinhaCidade = view.findViewById(R.id.recyclerEventosMinhaCidade);
        txtMinhaCidadeCidade = view.findViewById(R.id.txtMinhaCidadeCidade);
        cardBusca = view.findViewById(R.id.cardBusca);
        imageButtonOpcoes = view.findViewById(R.id.imageButtonOpcoes);
        imageButtonOcultarTelaPesquisaMC = view.findViewById(R.id.imageButtonOcultarTelaPesquisaMC);

        rBProdutosCidade = view.findViewById(R.id.rBProdutosCidade);
        rBTodasAsEmpresas = view.findViewById(R.id.rBTodasAsEmpresas);
        rBPromocoesCidade = view.findViewById(R.id.rBPromocoesCidade);
        rBVagasCidade = view.findViewById(R.id.rBVagasCidade);
        rBEventosCidade = view.findViewById(R.id.rBEventosCidade);

        linearLayoutInstrucoesProdutosMinhaCidade = view.findViewById(R.id.linearLayoutInstrucoesProdutosMinhaCidade);
        lLMsgParaUsuariosMinhaCidade = view.findViewById(R.id.lLMsgParaUsuariosMinhaCidade);

        // Starts with the companies list showing and its radio button checked. The other four
        // lists stay GONE until their buttons are tapped.
        recyclerRRelacaoProdMinhaCidade.setVisibility(View.GONE);
        recyLojasEmpresasDoMundo.setVisibility(View.VISIBLE);
        recyclerPromocoesProdMinhaCidade.setVisibility(View.GONE);
        recyclerVagasMinhaCidade.setVisibility(View.GONE);
        recyclerEventosMinhaCidade.setVisibility(View.GONE);
        rBTodasAsEmpresas.setChecked(true);

        // Each radio handler checks its own button, unchecks the other four and makes only its
        // RecyclerView visible, so exactly one list shows at a time. The products button only
        // switches the view: the data comes from the city listener or from the last search.
        rBProdutosCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBProdutosCidade.setChecked(true);
                rBPromocoesCidade.setChecked(false);
                rBVagasCidade.setChecked(false);
                rBEventosCidade.setChecked(false);
                rBTodasAsEmpresas.setChecked(false);

                recyclerRRelacaoProdMinhaCidade.setVisibility(View.VISIBLE);
                recyLojasEmpresasDoMundo.setVisibility(View.GONE);
                recyclerPromocoesProdMinhaCidade.setVisibility(View.GONE);
                recyclerVagasMinhaCidade.setVisibility(View.GONE);
                recyclerEventosMinhaCidade.setVisibility(View.GONE);
            }
        });

        // Promotions already load from onCreateView, so this tap only changes visibility.
        rBPromocoesCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBProdutosCidade.setChecked(false);
                rBPromocoesCidade.setChecked(true);
                rBVagasCidade.setChecked(false);
                rBEventosCidade.setChecked(false);
                rBTodasAsEmpresas.setChecked(false);

                recyclerRRelacaoProdMinhaCidade.setVisibility(View.GONE);
                recyLojasEmpresasDoMundo.setVisibility(View.GONE);
                recyclerPromocoesProdMinhaCidade.setVisibility(View.VISIBLE);
                recyclerVagasMinhaCidade.setVisibility(View.GONE);
                recyclerEventosMinhaCidade.setVisibility(View.GONE);
            }
        });

        // Job openings are the only list loaded on demand rather than from onCreateView.
        rBVagasCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBProdutosCidade.setChecked(false);
                rBPromocoesCidade.setChecked(false);
                rBVagasCidade.setChecked(true);
                rBEventosCidade.setChecked(false);
                rBTodasAsEmpresas.setChecked(false);

                recyclerRRelacaoProdMinhaCidade.setVisibility(View.GONE);
                recyLojasEmpresasDoMundo.setVisibility(View.GONE);
                recyclerPromocoesProdMinhaCidade.setVisibility(View.GONE);
                recyclerVagasMinhaCidade.setVisibility(View.VISIBLE);
                recyclerEventosMinhaCidade.setVisibility(View.GONE);

                // Runs on every tap. recuperarDadosVagasMinhaCidade detaches its previous profile
                // listener first, so repeated taps re-read the profile without stacking listeners.
                recuperarDadosVagasMinhaCidade();
            }
        });

        // Events are loaded from onCreateView, so this tap only changes visibility.
        rBEventosCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBProdutosCidade.setChecked(false);
                rBPromocoesCidade.setChecked(false);
                rBVagasCidade.setChecked(false);
                rBEventosCidade.setChecked(true);
                rBTodasAsEmpresas.setChecked(false);

                recyclerRRelacaoProdMinhaCidade.setVisibility(View.GONE);
                recyLojasEmpresasDoMundo.setVisibility(View.GONE);
                recyclerPromocoesProdMinhaCidade.setVisibility(View.GONE);
                recyclerVagasMinhaCidade.setVisibility(View.GONE);
                recyclerEventosMinhaCidade.setVisibility(View.VISIBLE);
            }
        });

        // Restores the initial state set above: the companies list is visible and its button is
        // checked.
        rBTodasAsEmpresas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBProdutosCidade.setChecked(false);
                rBPromocoesCidade.setChecked(false);
                rBVagasCidade.setChecked(false);
                rBEventosCidade.setChecked(false);
                rBTodasAsEmpresas.setChecked(true);

                recyclerRRelacaoProdMinhaCidade.setVisibility(View.GONE);
                recyLojasEmpresasDoMundo.setVisibility(View.VISIBLE);
                recyclerPromocoesProdMinhaCidade.setVisibility(View.GONE);
                recyclerVagasMinhaCidade.setVisibility(View.GONE);
                recyclerEventosMinhaCidade.setVisibility(View.GONE);
            }
        });

        // The search card starts hidden. Hiding it again does not clear the query or the product
        // list.
        cardBusca.setVisibility(View.GONE);

        imageButtonOcultarTelaPesquisaMC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardBusca.setVisibility(View.GONE);
            }
        });

        recyLojasEmpresasDoMundo.setVisibility(View.VISIBLE);

        imageButtonOpcoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cardBusca.setVisibility(View.VISIBLE);

            }
        });

        buttonCadastrarEmpresaMinhaCidade = view.findViewById(R.id.buttonCadastrarEmpresaMinhaCidade);
        buttonEmpresasMinhaCidade = view.findViewById(R.id.buttonEmpresasMinhaCidade);
        searchViewPesquisaOpcoesMinhaCidadeRelProd = view.findViewById(R.id.searchViewPesquisaOpcoesMinhaCidadeRelProd);
        imageButtonTipoFiltro = view.findViewById(R.id.imageButtonTipoFiltro);
        imageButtonOpcoesFiltroPesquisa = view.findViewById(R.id.imageButtonOpcoesFiltroPesquisa);

        // Opens the state picker in filter mode. The chosen city then re-points the product list
        // instead of opening company settings. The mode has to be set before the picker opens,
        // because the city dialogs read it when tapped.
        imageButtonTipoFiltro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtroOuEmpresa = "Filtro";
                listEstadosBrasilEscolha();
            }
        });

        // The default ordering matches the first entry of the ordering dialog, so a search works
        // before that dialog is ever opened.
        tipoOrdemFiltro = "nomeParaFiltroProdutoEmpresa";

        // meusDados must be non-null from here on: getId keys the CV lookup at the end of
        // onCreateView, and getEmail fills the company-list intent.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        // Parent of the user node that the four profile listeners read.
        usuariosRef = firebaseRef.child("usuarios");
        // Only a starting value. pesquisarProdutoRef replaces it with the city path before each
        // query.
        produtosPesquisaRef = ConfiguracaoFirebase.getFirebase();

        // Passes the prefixed keys, for example "Cidade: Campinas" rather than "Campinas". The
        // picker's Empresa mode sends raw names instead. Before the first profile callback,
        // mEndCidade and mEndEstado are still null. Both email extras carry the same value.
        buttonEmpresasMinhaCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ListaEmpresasMinhaCidadeActivity.class);
                intent.putExtra("minhaCidade",mEndCidade);
                intent.putExtra("meuEstado",mEndEstado);
                intent.putExtra("tipoComercio","Loja");
                intent.putExtra("usuarioSelecionado", meusDados);
                intent.putExtra("oQueE", "consulta");
                intent.putExtra("usuOuGrupo", "Usuario");
                intent.putExtra("miguxoDoCoracaoEmail", meusDados.getEmail());
                intent.putExtra("euMeuID", meusDados.getEmail());
                startActivity(intent);
            }
        });

        // Opens the same state picker in Empresa mode. It ends in ConfiguracoesEmpresaActivity
        // with the chosen state and city.
        buttonCadastrarEmpresaMinhaCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filtroOuEmpresa = "Empresa";
                listEstadosBrasilEscolha();
            }
        });

        // The companies list reads every child of empresasAtivas, with no city filter.
        firebaseReferenciaListaEmpresasMundo = ConfiguracaoFirebase.getFirebase().child("empresasAtivas");

        StaggeredGridLayoutManager linearLayoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyLojasEmpresasDoMundo.setLayoutManager(linearLayoutManager2);

        adapterEmpresasMundo = new AdapterPaginaIniciaImagemEmpresas(listaEmpresasCadastradas, getActivity());
        recyLojasEmpresasDoMundo.setAdapter(adapterEmpresasMundo);

        // Called after the adapter is set, because its callback notifies adapterEmpresasMundo.
        recupararEmpresasDoMundo();

        // Resolves a click by adapter position against listaEmpresasCadastradas. The listener
        // stores that list reversed, so position 0 is the child with the highest key.
        recyLojasEmpresasDoMundo.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyLojasEmpresasDoMundo,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        EmpresaCadastro empresaEscolhida = listaEmpresasCadastradas.get(position);

                        // Stores the chosen company's id, image URL and name in fields.
                        // minhaCompra receives the same id as idEmpresaEscolhida.
                        idEmpresaEscolhida = empresaEscolhida.getIdUsuarioEmpresa();
                        fotoEmpresa = empresaEscolhida.getUrlImagemEmpresa();
                        nomeEmpresa = empresaEscolhida.getNomeEmpresa();
                        minhaCompra = empresaEscolhida.getIdUsuarioEmpresa();

                        String categoriaEscolhida = empresaEscolhida.getCategoriaEmpresa();

                        // Only a null category is refused, with a toast. The restaurant category
                        // and every other category open the same full-company screen with the same
                        // extra.
                        if (categoriaEscolhida != null){

                            if (categoriaEscolhida.equals("Padaria, Lanchonete e Restaurante")){

                                Intent i = new Intent(getActivity(), AreaClienteVisaoCompletaEmpresaActivity.class);
                                i.putExtra("dadosEmpresa", empresaEscolhida);
                                getActivity().startActivity(i);

                            }else {

                                Intent i = new Intent(getActivity(), AreaClienteVisaoCompletaEmpresaActivity.class);
                                i.putExtra("dadosEmpresa", empresaEscolhida);
                                getActivity().startActivity(i);

                            }

                        }else {
                            Toast.makeText(
                                    getActivity(),
                                    "Opção inválida!",
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        // Lets the user choose which child the product search orders by. The choice applies from
        // the next text change, not to results already shown.
        imageButtonOpcoesFiltroPesquisa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final CharSequence[] opcoesOrdemFiltro = {
                        "Nome do produto",
                        "Preço do produto",
                        "Data de cadastro"
                };
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha a ordem do filtro");

                // -1 means nothing is preselected. The listener fires on the first tap, with no
                // confirm button.
                builder.setSingleChoiceItems(opcoesOrdemFiltro, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        // There are three labels but only two cases. Choosing "Data de cadastro"
                        // (index 2) matches no case and leaves tipoOrdemFiltro unchanged.
                        switch (item) {
                            case 0:
                                tipoOrdemFiltro = "nomeParaFiltroProdutoEmpresa";
                                break;
                            case 1:
                                tipoOrdemFiltro = "precoComDescontoProdutoEmpresa";
                                break;
                        }

                        // Dismisses through the field. The field holds this dialog by the time any
                        // tap arrives, because it is assigned right after create.
                        alertDialogRadio2.dismiss();

                    }
                });
                alertDialogRadio2 = builder.create();
                alertDialogRadio2.show();

            }
        });

        // The product adapter is set before recuperarDadosUsuarioLogado, whose callback chain ends
        // in recupararProdEmp notifying this adapter.
        adapterListaProdutosParaClientes = new AdapterProdutoComOpcaoDeCarrinho(listaProdutosDaCategoria, getActivity());
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerRRelacaoProdMinhaCidade.setLayoutManager(staggeredGridLayoutManager);
        recyclerRRelacaoProdMinhaCidade.setHasFixedSize(true);
        recyclerRRelacaoProdMinhaCidade.setAdapter(adapterListaProdutosParaClientes);
        recuperarDadosUsuarioLogado();

        // The vagas adapter is attached now but stays empty until the job-openings radio button is
        // tapped.
        adapterListaVagas = new AdapterAreaEmpresaVagas(listaDeVagas, getActivity());
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerVagasMinhaCidade.setLayoutManager(staggeredGridLayoutManager2);
        recyclerVagasMinhaCidade.setHasFixedSize(true);
        recyclerVagasMinhaCidade.setAdapter(adapterListaVagas);

        searchViewPesquisaOpcoesMinhaCidadeRelProd.setQueryHint("Pesquisar produto");

        // The search runs on every text change, not on submit.
        searchViewPesquisaOpcoesMinhaCidadeRelProd.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit to the SearchView's default handling, since the
                // query already ran on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // mudar para string maiúscula
                String textoDigitado = newText.toUpperCase();

                // The text is upper-cased first, so typing "ar" queries the range starting at
                // "AR". Only stored values written in upper case can match.
                pesquisarProdutoRef(textoDigitado);
                
                // true reports the change as handled.
                return true;
            }
        });

        // The promotions adapter is set before its loader, for the same notify reason as the
        // product list.
        adapterListaPromocoes = new AdapterAreaEmpresaPromocoes(listaPromocoes, getActivity());
        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerPromocoesProdMinhaCidade.setLayoutManager(staggeredGridLayoutManager1);
        recyclerPromocoesProdMinhaCidade.setHasFixedSize(true);
        recyclerPromocoesProdMinhaCidade.setAdapter(adapterListaPromocoes);

        // Starts the promotions profile listener. Its callback builds the promotions path from the
        // profile and attaches recupararPromocoes there.
        recuperarDadosPromocoesMinhaCidade();

        // The events adapter is also set before its loader runs.
        adapterListaEventosParaClientes = new AdapterEventosEmpresas(listaDeEventos, getActivity());
        StaggeredGridLayoutManager staggeredGridLayoutManager3 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerEventosMinhaCidade.setLayoutManager(staggeredGridLayoutManager3);
        recyclerEventosMinhaCidade.setHasFixedSize(true);
        recyclerEventosMinhaCidade.setAdapter(adapterListaEventosParaClientes);

        // Starts the events profile listener. Its callback re-points listaProdRefEventos and
        // replaces the events click listener.
        recuperarDadosEventosMinhaCidade();

        // Runs last and uses meusDados.getId(). Until its callback finds a CV, statusCV is null
        // and taps on job openings show the registration dialog.
        verificaSeJaPreencheuCurriculum();

        return view;
    }

    /**
     * Replaces the product list with a one-shot prefix query on the current city path. The list is
     * emptied on every call, so one-character text leaves it blank. Queries of two or more
     * characters run once a city key exists. The persistent listener from recupararProdEmp stays
     * attached, so any later change under the city node overwrites these results with the full
     * list.
     */
    private void pesquisarProdutoRef(String texto) {

        // The list is created at its declaration, so the first test passes and the list is emptied
        // and the adapter notified on every call.
        if (listaProdutosDaCategoria != null || listaProdutosDaCategoria.size() > 0) {
            listaProdutosDaCategoria.clear();
            adapterListaProdutosParaClientes.notifyDataSetChanged();
        }

        // mEndCidade is assigned together with mEndPais and mEndEstado everywhere, so a non-null
        // city means all three path keys exist.
        if (texto.length() >= 2 && mEndCidade != null) {

            // Builds the same path the city listener uses, for example
            // minhaCidadeProdutos/pt-Br-Brasil/Estado: São Paulo/Cidade: Campinas. After a
            // filter-mode pick it uses the picked city. The U+F8FF suffix sorts after nearly every
            // character, so "AR" to "AR" plus that suffix matches ARROZ and ARTE but not AB.
            produtosPesquisaRef = ConfiguracaoFirebase.getFirebase()
                    .child("minhaCidadeProdutos")
                    .child(mEndPais)
                    .child(mEndEstado)
                    .child(mEndCidade);

            // Shows the prefixed city key, for example "Cidade: Campinas", on every query of two
            // or more characters.
            Toast.makeText(getActivity(), mEndCidade, Toast.LENGTH_SHORT).show();

            // Pesquisa por prefixo no campo de ordenação escolhido
            produtosPesquisaRef.orderByChild(tipoOrdemFiltro)
                    .startAt(texto)
                    .endAt(texto+"\uf8ff")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        // This is a single-value read: it fires once with the matches and needs no
                        // removal.
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            // Cleared again inside the callback, because the city listener may
                            // have refilled the list between the query and this result.
                            listaProdutosDaCategoria.clear();

                            for (DataSnapshot dados: dataSnapshot.getChildren()){

                                try {

                                    // A child that fails to map is logged and skipped; the other
                                    // matches still appear.
                                    ProdutosEmpresas produtosEmpresas = dados.getValue(ProdutosEmpresas.class);
                                    listaProdutosDaCategoria.add(produtosEmpresas);

                                }catch (Exception e){e.printStackTrace();}
                            }

                            // Results keep the query's order by tipoOrdemFiltro and are not
                            // reversed. The empty-list message is not toggled here.
                            adapterListaProdutosParaClientes.notifyDataSetChanged();
                            listaProdutosDaCategoria.size();

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }

    }

    /**
     * Attaches the persistent product listener to listaProdRef, which the caller must set first.
     * It is called from the profile listener and from each city dialog in filter mode. Swapping
     * through listaProdRefAtual means only the newest path stays listened to, so moving from one
     * city to another stops updates from the first.
     */
    private void recupararProdEmp() {

        // Cleared before attaching. The adapter is only notified when the first snapshot arrives.
        listaProdutosDaCategoria.clear();

        // Only one product listener stays attached, on the latest city path.
        removerOuvinte(listaProdRefAtual, valueEventListenerListaProdutos);
        // Recorded before the add, so both the next call and onDestroyView detach from the path
        // this listener is really on, even after listaProdRef is overwritten.
        listaProdRefAtual = listaProdRef;

        // Recupera dados do produtoEmpresas
        valueEventListenerListaProdutos = listaProdRef.addValueEventListener(new ValueEventListener() {
            // Fires once with the whole city node on attach, and again on every change anywhere
            // under it.
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first makes each snapshot replace the list rather than append to it.
                listaProdutosDaCategoria.clear();

                try {

                    for (DataSnapshot dados: dataSnapshot.getChildren()) {

                        // getValue runs inside the inner try. A child that fails to map is
                        // skipped and the rest of the pass still runs.
                        try {

                            ProdutosEmpresas produtosEmpresas = dados.getValue(ProdutosEmpresas.class);
                            listaProdutosDaCategoria.add(produtosEmpresas);

                        }catch (Exception e){e.printStackTrace();}
                    }

                    // Local para inverter lista
                    Collections.reverse(listaProdutosDaCategoria);

                    // After the reverse, index 0 holds the child with the highest key. The adapter
                    // and any position-based lookup see that order.
                    adapterListaProdutosParaClientes.notifyDataSetChanged();

                    // The message shows only when nothing was added, for example when the city
                    // path has no children or none of them mapped.
                    if (listaProdutosDaCategoria.size() > 0 ){
                        lLMsgParaUsuariosMinhaCidade.setVisibility(View.GONE);
                    }else {
                        lLMsgParaUsuariosMinhaCidade.setVisibility(View.VISIBLE);
                    }


                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Attaches the events listener to listaProdRefEventos. Its only caller sets that reference,
     * and removes the old listener, just before calling here.
     */
    private void recupararEventos() {

        listaDeEventos.clear();

        // Recupera dados de eventosMinhaCidade
        valueEventListenerEventos = listaProdRefEventos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each snapshot replaces the whole list.
                listaDeEventos.clear();

                try {

                    for (DataSnapshot dados: dataSnapshot.getChildren()) {

                        // Unlike the product loader, getValue sits outside the inner try. A child
                        // that fails to map jumps to the outer catch, which leaves the children
                        // read so far unreversed and the adapter not notified.
                        AreaEmpresaEventos produtosEmpresas = dados.getValue(AreaEmpresaEventos.class);

                        try {

                            listaDeEventos.add(produtosEmpresas);

                        }catch (Exception e){e.printStackTrace();}
                    }

                    // Local para inverter lista
                    Collections.reverse(listaDeEventos);

                    // The list is newest-key first after the reverse; the events click handler
                    // indexes it in that order.
                    adapterListaEventosParaClientes.notifyDataSetChanged();


                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Attaches the promotions listener to listaProdRefPromocoes.
     * recuperarDadosPromocoesMinhaCidade sets that reference and removes the previous listener
     * before calling here.
     */
    private void recupararPromocoes() {

        listaPromocoes.clear();

        // Recupera dados das promoções
        valueEventListenerPromocoes = listaProdRefPromocoes.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A fresh list on each snapshot.
                listaPromocoes.clear();

                try {

                    for (DataSnapshot dados: dataSnapshot.getChildren()) {

                        // A mapping failure here has the same outer-catch effect as in the events
                        // loader: the pass ends early with no reverse and no notify.
                        ProdutosEmpresas produtosEmpresas = dados.getValue(ProdutosEmpresas.class);

                        try {

                            listaPromocoes.add(produtosEmpresas);

                        }catch (Exception e){e.printStackTrace();}
                    }

                    // Local para inverter lista
                    Collections.reverse(listaPromocoes);

                    // After the reverse, the promotion click handler reads listaPromocoes in this
                    // highest-key-first order.
                    adapterListaPromocoes.notifyDataSetChanged();


                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Attaches the vagas listener to listaProdRefVagas, after recuperarDadosVagasMinhaCidade has
     * detached the previous one and re-pointed the reference.
     */
    private void recupararVagasMinhaCidade() {

        listaDeVagas.clear();

        // Recupera dados das vagas
        valueEventListenerVagas = listaProdRefVagas.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A fresh list on each snapshot.
                listaDeVagas.clear();

                try {

                    for (DataSnapshot dados: dataSnapshot.getChildren()) {

                        // As in the events loader, getValue sits outside the inner try, so a
                        // failed mapping skips the reverse and the notify for that pass.
                        AreaEmpresaVagas produtosEmpresas = dados.getValue(AreaEmpresaVagas.class);

                        try {

                            listaDeVagas.add(produtosEmpresas);

                        }catch (Exception e){e.printStackTrace();}
                    }

                    // Local para inverter lista
                    Collections.reverse(listaDeVagas);

                    // The job click handler reads listaDeVagas by position in this reversed order.
                    adapterListaVagas.notifyDataSetChanged();


                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Attached once from onCreateView to empresasAtivas and never re-pointed. It refreshes the
     * companies list on every change anywhere under that node.
     */
    private void recupararEmpresasDoMundo() {

        // Recupera empresas ativas
        valueEventListenerEmpresas = firebaseReferenciaListaEmpresasMundo.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Cleared outside the try, so even a snapshot that fails part-way starts from an
                // empty list.
                listaEmpresasCadastradas.clear();

                try {

                    for (DataSnapshot dados: dataSnapshot.getChildren()) {

                        try {

                            // Per-child try: a company that fails to map is skipped and the rest
                            // still load.
                            EmpresaCadastro usuario = dados.getValue(EmpresaCadastro.class);
                            listaEmpresasCadastradas.add(usuario);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }catch (Exception e){e.printStackTrace();}

                // Local para inverter lista
                Collections.reverse(listaEmpresasCadastradas);

                // The reverse and the notify sit outside both try blocks, so they run even after a
                // failure.
                adapterEmpresasMundo.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Listens to usuarios/<idUsuarioLogado>. Each change re-derives the path keys and re-points
     * the product listener, so changing the delivery city in the profile moves the list to the new
     * city. Because this callback rebuilds listaProdRef from the profile, a profile update also
     * replaces any city picked in filter mode.
     */
    private void recuperarDadosUsuarioLogado() {
        // Recupera dados do usuario logado
        usuarioLogadoRef = usuariosRef.child(idUsuarioLogado);

        valueEventListenerPerfilProdutos = usuarioLogadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Recupera endereço de entrega do usuario
                Usuario ceps = dataSnapshot.getValue(Usuario.class);

                // Example: country Brasil, state São Paulo and city Campinas give "pt-Br-Brasil",
                // "Estado: São Paulo" and "Cidade: Campinas". The filter-mode dialogs hard-code
                // "pt-Br-Brasil", so their paths line up with profile paths only when the profile
                // country is Brasil.
                mEndPais = ("pt-Br-" + ceps.getPaisEntregaProduto());
                mEndEstado = ("Estado: " + ceps.getEstadoEntregaProduto());
                mEndCidade = ("Cidade: " + ceps.getCidadeEntregaProduto());

                // The header uses the raw names, for example "Produtos de Campinas / São Paulo".
                txtMinhaCidadeCidade.setText(String.valueOf("Produtos de " + ceps.getCidadeEntregaProduto() + " / " + ceps.getEstadoEntregaProduto()));

                // listaProdRef must be set before recupararProdEmp, which attaches to whatever it
                // holds.
                listaProdRef = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeProdutos")
                        .child(mEndPais)
                        .child(mEndEstado)
                        .child(mEndCidade);

                recupararProdEmp();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    private void recuperarDadosEventosMinhaCidade() {
        // Recupera dados do usuario logado
        usuarioLogadoRef = usuariosRef.child(idUsuarioLogado);

        // This is one of four persistent listeners on the same user node (products, events,
        // promotions, vagas). Each stores its handle in its own field, so onDestroyView can
        // remove all four. Each also rewrites mEndPais, mEndEstado, mEndCidade and the header
        // text, so the header shows whichever listener ran last.
        valueEventListenerPerfilEventos = usuarioLogadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Recupera endereço de entrega do usuario
                Usuario ceps = dataSnapshot.getValue(Usuario.class);

                // Same key derivation as for the product path, so the four feeds read the same
                // city as long as the profile holds still.
                mEndPais = ("pt-Br-" + ceps.getPaisEntregaProduto());
                mEndEstado = ("Estado: " + ceps.getEstadoEntregaProduto());
                mEndCidade = ("Cidade: " + ceps.getCidadeEntregaProduto());

                txtMinhaCidadeCidade.setText(String.valueOf("Promoções de " + ceps.getCidadeEntregaProduto() + " / " + ceps.getEstadoEntregaProduto()));


                // Detaches from the old events path before the reference is replaced. On the first
                // call both values are still null and removerOuvinte does nothing.
                removerOuvinte(listaProdRefEventos, valueEventListenerEventos);
                listaProdRefEventos = ConfiguracaoFirebase.getFirebase()
                        .child("eventosMinhaCidade")
                        .child(mEndPais)
                        .child(mEndEstado)
                        .child(mEndCidade);

                // Attaches to the freshly built events path.
                recupararEventos();


                //Configurar evento de clique
                recyclerEventosMinhaCidade.removeOnItemTouchListener(cliqueEventos);
                // The previous click listener was removed just above, so each profile update
                // leaves exactly one. The new one is stored so the next update can remove it.
                recyclerEventosMinhaCidade.addOnItemTouchListener(cliqueEventos = new RecyclerItemClickListener(
                        getActivity(),
                        recyclerEventosMinhaCidade,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // position indexes listaDeEventos in its reversed order. The event
                                // opens CadastrarEventoActivity with oQueE set to souCliente.
                                AreaEmpresaEventos evento = listaDeEventos.get(position);

                                Intent i = new Intent(getActivity(), CadastrarEventoActivity.class);
                                i.putExtra("dadosEventos",evento);
                                i.putExtra("oQueE","souCliente");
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

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    /**
     * Promotions counterpart of the events loader. It runs once from onCreateView and re-points
     * the promotions listener and the click listener on every profile change.
     */
    private void recuperarDadosPromocoesMinhaCidade() {
        // Recupera dados do usuario logado
        usuarioLogadoRef = usuariosRef.child(idUsuarioLogado);

        valueEventListenerPerfilPromocoes = usuarioLogadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Recupera endereço de entrega do usuario
                Usuario ceps = dataSnapshot.getValue(Usuario.class);

                mEndPais = ("pt-Br-" + ceps.getPaisEntregaProduto());
                mEndEstado = ("Estado: " + ceps.getEstadoEntregaProduto());
                mEndCidade = ("Cidade: " + ceps.getCidadeEntregaProduto());

                txtMinhaCidadeCidade.setText(String.valueOf("Promoções de " + ceps.getCidadeEntregaProduto() + " / " + ceps.getEstadoEntregaProduto()));


                // Detaches from the old promotions path first; this does nothing on the first
                // call, when both values are null.
                removerOuvinte(listaProdRefPromocoes, valueEventListenerPromocoes);
                listaProdRefPromocoes = ConfiguracaoFirebase.getFirebase()
                        .child("promoçõesEmpresasCidade")
                        .child(mEndPais)
                        .child(mEndEstado)
                        .child(mEndCidade);

                // Attaches to promoçõesEmpresasCidade/<country key>/<state key>/<city key>.
                recupararPromocoes();


                //Configurar evento de clique
                recyclerPromocoesProdMinhaCidade.removeOnItemTouchListener(cliquePromocoes);
                // Replaces the previous promotions click listener rather than adding a second one.
                recyclerPromocoesProdMinhaCidade.addOnItemTouchListener(cliquePromocoes = new RecyclerItemClickListener(
                        getActivity(),
                        recyclerPromocoesProdMinhaCidade,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // Reads the tapped promotion from the reversed list and opens its
                                // detail screen under the prodEscolhido extra.
                                ProdutosEmpresas promocaoSelecionada = listaPromocoes.get(position);

                                Intent i = new Intent(getActivity(), AreaClienteDetalheProdutoRestauranteActivity.class);
                                i.putExtra("prodEscolhido",promocaoSelecionada);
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

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    /**
     * Unlike the other three profile loaders, this one runs on every tap of the job-openings
     * button, so it first detaches its own previous profile listener. The other three run once,
     * from onCreateView.
     */
    private void recuperarDadosVagasMinhaCidade() {
        // Recupera dados do usuario logado
        usuarioLogadoRef = usuariosRef.child(idUsuarioLogado);

        // A no-op on the first tap, when valueEventListenerPerfilVagas is still null.
        removerOuvinte(usuarioLogadoRef, valueEventListenerPerfilVagas);
        valueEventListenerPerfilVagas = usuarioLogadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Recupera endereço de entrega do usuario
                Usuario ceps = dataSnapshot.getValue(Usuario.class);

                mEndPais = ("pt-Br-" + ceps.getPaisEntregaProduto());
                mEndEstado = ("Estado: " + ceps.getEstadoEntregaProduto());
                mEndCidade = ("Cidade: " + ceps.getCidadeEntregaProduto());

                // The header switches to "Vagas de <city> / <state>" each time this fires.
                txtMinhaCidadeCidade.setText(String.valueOf("Vagas de " + ceps.getCidadeEntregaProduto() + " / " + ceps.getEstadoEntregaProduto()));

                // Detaches from the old vagas path before building the new one.
                removerOuvinte(listaProdRefVagas, valueEventListenerVagas);
                listaProdRefVagas = ConfiguracaoFirebase.getFirebase()
                        .child("minhaCidadeVagas")
                        .child(mEndPais)
                        .child(mEndEstado)
                        .child(mEndCidade);

                // Attaches to minhaCidadeVagas under the current keys.
                recupararVagasMinhaCidade();

                // Keeps one click listener on the vagas list across repeated taps and profile
                // updates.
                recyclerVagasMinhaCidade.removeOnItemTouchListener(cliqueVagas);
                recyclerVagasMinhaCidade.addOnItemTouchListener(cliqueVagas = new RecyclerItemClickListener(
                        getActivity(),
                        recyclerVagasMinhaCidade,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // Verifica status do cadastro do candidato
                                if (statusCV != null){

                                    // position indexes listaDeVagas in its reversed order.
                                    AreaEmpresaVagas vagasSelecionadas = listaDeVagas.get(position);

                                    Intent i = new Intent(getActivity(), AreaClienteAbrirDetalheVagaActivity.class);
                                    i.putExtra("minhaVaga", vagasSelecionadas);
                                    startActivity(i);

                                }else {
                                    // Without a CV, the tap shows a dialog offering
                                    // CadastrarCurriculumActivity; Cancelar only closes it.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(
                                            getActivity(),
                                            android.app.AlertDialog.THEME_HOLO_LIGHT
                                    );

                                    builder.setTitle("Para ver as vagas, é necessário cadastrar seu Currilum");

                                    builder.setPositiveButton("Cadastrar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            Intent intent = new Intent(getActivity(), CadastrarCurriculumActivity.class);
                                            startActivity(intent);
                                        }
                                    });

                                    builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });

                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                ));

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    /**
     * Watches meuCVVitae/<user id> for as long as the view exists. The only effect is setting
     * statusCV, which the job-openings click handler checks.
     */
    private void verificaSeJaPreencheuCurriculum(){

        valueEventListenerCV = firebaseReferenciaCV
                .child("meuCVVitae")
                .child(meusDados.getId())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // An absent node reads as null and leaves statusCV unchanged.
                        if (dataSnapshot.getValue() != null){

                            try {

                                MeuCurriculun meusDadosProfissionais = dataSnapshot.getValue(MeuCurriculun.class);
                                // statusCV takes the CV's address field. A CV without that field
                                // still leaves it null, so the job click keeps asking for
                                // registration.
                                statusCV = meusDadosProfissionais.getEnderecoMeuCurriculun();

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }

    /**
     * onStart and onStop do no listener work. Listeners live from onCreateView to onDestroyView,
     * so they keep updating while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Detaches every persistent listener registered during this view's life. Listeners that were
     * never registered are skipped by removerOuvinte's null check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All four profile listeners sit on usuarios/<idUsuarioLogado>, which is the only value
        // usuarioLogadoRef ever takes.
        removerOuvinte(usuarioLogadoRef, valueEventListenerPerfilProdutos);
        removerOuvinte(usuarioLogadoRef, valueEventListenerPerfilEventos);
        removerOuvinte(usuarioLogadoRef, valueEventListenerPerfilPromocoes);
        removerOuvinte(usuarioLogadoRef, valueEventListenerPerfilVagas);
        // Uses listaProdRefAtual, not listaProdRef, because a city dialog may have overwritten
        // listaProdRef after the listener was attached.
        removerOuvinte(listaProdRefAtual, valueEventListenerListaProdutos);
        removerOuvinte(listaProdRefEventos, valueEventListenerEventos);
        removerOuvinte(listaProdRefPromocoes, valueEventListenerPromocoes);
        removerOuvinte(listaProdRefVagas, valueEventListenerVagas);
        removerOuvinte(firebaseReferenciaListaEmpresasMundo, valueEventListenerEmpresas);
        // The CV path is rebuilt only when its listener exists, so meusDados.getId() is not called
        // without need.
        if (valueEventListenerCV != null) {
            removerOuvinte(firebaseReferenciaCV.child("meuCVVitae").child(meusDados.getId()), valueEventListenerCV);
        }
    }

    /**
     * Removes a listener only when both the reference and the handle exist. Null covers listeners
     * never registered, such as the vagas ones before the first tap or the product one before the
     * first profile callback.
     */
    private void removerOuvinte(DatabaseReference ref, ValueEventListener ouvinte) {
        if (ref != null && ouvinte != null) {
            ref.removeEventListener(ouvinte);
        }
    }

    /**
     * City picker for São Paulo, filled from R.array.ciSaoPaulo with nothing preselected. A tap
     * acts at once and then closes the dialog. The other 26 state pickers follow this same shape.
     */
    private void listSPEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciSaoPaulo);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades São Paulo");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                // filtroOuEmpresa is non-null here because every caller of
                // listEstadosBrasilEscolha assigns it before the state picker opens. "Empresa" sends
                // the raw state and city names, with no key prefixes, to
                // ConfiguracoesEmpresaActivity. Any other value re-points the product list at the
                // chosen city.
                if (filtroOuEmpresa.equals("Empresa")) {

                    Bundle extras = new Bundle();

                    // Empresa mode sends the raw state "São Paulo" and the tapped city to
                    // ConfiguracoesEmpresaActivity. The city goes through the CharSequence
                    // overload of putExtra, though each element is a String, because
                    // getStringArray returns String[].
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "São Paulo");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {

                    // In filter mode, entry e gives minhaCidadeProdutos/pt-Br-Brasil/Estado: São
                    // Paulo/Cidade: e. These keys also steer later typed searches.
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: São Paulo");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    // Cleared right away. recupararProdEmp clears again, and the adapter refreshes
                    // when the first snapshot of the new path arrives.
                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Moves the product listener from the previous city path to this one. The
                    // product list is not made visible here; the user sees it after tapping the
                    // products button.
                    recupararProdEmp();
                }

                // Dismissed in both modes, after the intent or after the re-point.
                alertDialogListSPEscolha.dismiss();
            }

        });

        alertDialogListSPEscolha = builder.create();
        alertDialogListSPEscolha.show();

    }

    /**
     * Santa Catarina picker reading R.array.ciSantaCatarina. The mode switch and the path building
     * match listSPEscolha.
     */
    private void listSCEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciSantaCatarina);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Santa Catarina");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                // "Empresa" leaves the product list untouched; any other mode re-points it.
                if (filtroOuEmpresa.equals("Empresa")) {

                    Bundle extras = new Bundle();

                    // Company settings receive "Santa Catarina" without the "Estado: " prefix.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Santa Catarina");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {

                    // The state key is "Estado: Santa Catarina". The country key is fixed to
                    // Brasil rather than read from the profile.
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Santa Catarina");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Swaps the product listener over to the Santa Catarina city path.
                    recupararProdEmp();
                }

                // The dialog closes after either branch.
                alertDialogListSCEscolha.dismiss();
            }

        });

        alertDialogListSCEscolha = builder.create();
        alertDialogListSCEscolha.show();

    }

    /**
     * Acre picker from R.array.ciAC. Its dialog is held in alertDialogListACEscolha, which the tap
     * handler dismisses.
     */
    private void listACEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciAC);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Acre");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    Bundle extras = new Bundle();

                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    // The raw "Acre" is sent here, while filter mode below prefixes it as "Estado:
                    // Acre".
                    intent.putExtra("estado", "Acre");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Acre");
                    // Tapped entry e becomes "Cidade: e" through String.valueOf, the same prefix
                    // the profile listeners use.
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Re-points the product listener; the previous city's listener is removed
                    // inside recupararProdEmp.
                    recupararProdEmp();
                }

                alertDialogListACEscolha.dismiss();
            }

        });

        alertDialogListACEscolha = builder.create();
        alertDialogListACEscolha.show();

    }

    /**
     * Alagoas picker from R.array.ciAL, with the same two modes as the other state pickers.
     */
    private void listALEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciAL);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Alagoas");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Empresa mode: the raw names go to ConfiguracoesEmpresaActivity and the
                    // product list keeps its current city.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Alagoas");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);
                }else {

                    // Filter mode: the path becomes minhaCidadeProdutos/pt-Br-Brasil/Estado:
                    // Alagoas/Cidade: <entry>.
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Alagoas");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    recupararProdEmp();
                }

                // Closed after the tap is handled.
                alertDialogListALEscolha.dismiss();
            }

        });

        alertDialogListALEscolha = builder.create();
        alertDialogListALEscolha.show();

    }

    /**
     * Amapá picker from R.array.ciAP.
     */
    private void listAPEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciAP);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Amapá");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // The state name is sent with its accent, "Amapá", exactly as typed here.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Amapá");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The same accented name ends up in the key "Estado: Amapá", so the database
                    // key has to carry that spelling.
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Amapá");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Product listener moves to the chosen Amapá city.
                    recupararProdEmp();
                }

                // Closed once the tap is handled.
                alertDialogListAPEscolha.dismiss();
            }

        });

        alertDialogListAPEscolha = builder.create();
        alertDialogListAPEscolha.show();

    }

    /**
     * Amazonas picker from R.array.ciAM.
     */
    private void listAMEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciAM);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Amazonas");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Sends "Amazonas" and the tapped city without prefixes.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Amazonas");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // Keys for entry e: "pt-Br-Brasil", "Estado: Amazonas" and "Cidade: e".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Amazonas");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Listener swap to the new path. A later profile change moves it back to the
                    // profile's city.
                    recupararProdEmp();
                }

                // The dialog closes after either branch.
                alertDialogListAMEscolha.dismiss();
            }

        });

        alertDialogListAMEscolha = builder.create();
        alertDialogListAMEscolha.show();

    }

    /**
     * Bahia picker from R.array.ciBA.
     */
    private void listBAEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciBA);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Bahia");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Company settings receive "Bahia" and the tapped city as they appear in the
                    // list.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Bahia");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // Filter mode builds minhaCidadeProdutos/pt-Br-Brasil/Estado: Bahia/Cidade:
                    // <entry>.
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Bahia");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Attaches the product listener to the Bahia path and detaches the previous
                    // one.
                    recupararProdEmp();
                }

                // Closed after the tap is handled.
                alertDialogListBAEscolha.dismiss();
            }

        });

        alertDialogListBAEscolha = builder.create();
        alertDialogListBAEscolha.show();

    }

    /**
     * Ceará picker from R.array.ciCE.
     */
    private void listCEEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciCE);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Ceará");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Raw state "Ceará" with its accent goes to company settings.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Ceará");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The state key becomes "Estado: Ceará"; the typed search also uses these keys
                    // from now on.
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Ceará");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Product listener swap to the Ceará city.
                    recupararProdEmp();
                }

                // Dismissed in both modes.
                alertDialogListCEEscolha.dismiss();
            }

        });

        alertDialogListCEEscolha = builder.create();
        alertDialogListCEEscolha.show();

    }

    /**
     * Distrito Federal picker from R.array.ciDF.
     */
    private void listDFEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciDF);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Distrito Federal");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // "Distrito Federal" is sent as a two-word raw state name.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Distrito Federal");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The key keeps the space: "Estado: Distrito Federal".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Distrito Federal");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Re-points the product listener to the chosen entry.
                    recupararProdEmp();
                }

                // Closed after the tap is handled.
                alertDialogListDFEscolha.dismiss();
            }

        });

        alertDialogListDFEscolha = builder.create();
        alertDialogListDFEscolha.show();

    }

    /**
     * Espírito Santo picker from R.array.ciES.
     */
    private void listESEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciES);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Espírito Santo");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // The accented raw name "Espírito Santo" is passed to company settings.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Espírito Santo");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // Path example: minhaCidadeProdutos/pt-Br-Brasil/Estado: Espírito
                    // Santo/Cidade: <entry>.
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Espírito Santo");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Moves the listener; the list refills when the first snapshot arrives.
                    recupararProdEmp();
                }

                // Closed after either branch.
                alertDialogListESEscolha.dismiss();
            }

        });

        alertDialogListESEscolha = builder.create();
        alertDialogListESEscolha.show();

    }

    /**
     * Goiás picker from R.array.ciGO.
     */
    private void listGOEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciGO);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Goiás");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Company settings get "Goiás" and the tapped city.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Goiás");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The state key "Estado: Goiás" keeps its accent.
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Goiás");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Product listener swap.
                    recupararProdEmp();
                }

                // Closed after the tap is handled.
                alertDialogListGOEscolha.dismiss();
            }

        });

        alertDialogListGOEscolha = builder.create();
        alertDialogListGOEscolha.show();

    }

    /**
     * Maranhão picker from R.array.ciMA.
     */
    private void listMAEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciMA);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Maranhão");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Raw "Maranhão" is sent in Empresa mode.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Maranhão");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // Filter-mode keys: "pt-Br-Brasil", "Estado: Maranhão", "Cidade: <entry>".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Maranhão");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Attaches to the Maranhão path.
                    recupararProdEmp();
                }

                // The dialog closes after either branch.
                alertDialogListMAEscolha.dismiss();
            }

        });

        alertDialogListMAEscolha = builder.create();
        alertDialogListMAEscolha.show();

    }

    /**
     * Mato Grosso picker from R.array.ciMT. It is a separate state from Mato Grosso do Sul, with
     * its own array and dialog field.
     */
    private void listMTEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciMT);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Sends "Mato Grosso" as the state.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Mato Grosso");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The key is "Estado: Mato Grosso", a different node from "Estado: Mato Grosso
                    // do Sul".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Mato Grosso");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Product listener swap.
                    recupararProdEmp();
                }

                // Closed after the tap is handled.
                alertDialogListMTEscolha.dismiss();
            }

        });

        alertDialogListMTEscolha = builder.create();
        alertDialogListMTEscolha.show();

    }

    /**
     * Mato Grosso do Sul picker from R.array.ciMS.
     */
    private void listMSEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciMS);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso do Sul");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Sends the full name "Mato Grosso do Sul".
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Mato Grosso do Sul");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The key is "Estado: Mato Grosso do Sul".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Mato Grosso do Sul");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Re-points the product listener.
                    recupararProdEmp();
                }

                // Dismissed in both modes.
                alertDialogListMSEscolha.dismiss();
            }

        });

        alertDialogListMSEscolha = builder.create();
        alertDialogListMSEscolha.show();

    }

    /**
     * Minas Gerais picker from R.array.ciMG.
     */
    private void listMGEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciMG);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Minas Gerais");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Raw "Minas Gerais" goes to company settings.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Minas Gerais");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // Filter mode: minhaCidadeProdutos/pt-Br-Brasil/Estado: Minas Gerais/Cidade:
                    // <entry>.
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Minas Gerais");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Product listener swap.
                    recupararProdEmp();
                }

                // Closed after the tap is handled.
                alertDialogListMGEscolha.dismiss();
            }

        });

        alertDialogListMGEscolha = builder.create();
        alertDialogListMGEscolha.show();

    }

    /**
     * Pará picker from R.array.ciPA.
     */
    private void listPAEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciPA);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pará");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Sends the accented "Pará".
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Pará");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The key "Estado: Pará" is distinct from "Estado: Paraná" and "Estado:
                    // Paraíba".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Pará");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Attaches to the Pará path.
                    recupararProdEmp();
                }

                // Closed after either branch.
                alertDialogListPAEscolha.dismiss();
            }

        });

        alertDialogListPAEscolha = builder.create();
        alertDialogListPAEscolha.show();

    }

    /**
     * Paraíba picker from R.array.ciPB.
     */
    private void listPBEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciPB);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraíba");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Raw "Paraíba" is sent in Empresa mode.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Paraíba");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The state key is "Estado: Paraíba".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Paraíba");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Product listener swap.
                    recupararProdEmp();
                }

                // Dismissed in both modes.
                alertDialogListPBEscolha.dismiss();
            }

        });

        alertDialogListPBEscolha = builder.create();
        alertDialogListPBEscolha.show();

    }

    /**
     * Paraná picker from R.array.ciPR.
     */
    private void listPREscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciPR);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraná");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Sends "Paraná" and the tapped city.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Paraná");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The key is "Estado: Paraná".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Paraná");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Re-points the product listener.
                    recupararProdEmp();
                }

                // Closed after the tap is handled.
                alertDialogListPREscolha.dismiss();
            }

        });

        alertDialogListPREscolha = builder.create();
        alertDialogListPREscolha.show();

    }

    /**
     * Pernambuco picker from R.array.ciPE.
     */
    private void listPEEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciPE);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pernambuco");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Raw "Pernambuco" goes to company settings.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Pernambuco");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // Filter-mode keys: "pt-Br-Brasil", "Estado: Pernambuco", "Cidade: <entry>".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Pernambuco");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Product listener swap.
                    recupararProdEmp();
                }

                // Closed after either branch.
                alertDialogListPEEscolha.dismiss();
            }

        });

        alertDialogListPEEscolha = builder.create();
        alertDialogListPEEscolha.show();

    }

    /**
     * Piauí picker from R.array.ciPI.
     */
    private void listPIEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciPI);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Piauí");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Sends the accented "Piauí".
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Piauí");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The state key is "Estado: Piauí".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Piauí");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Attaches to the Piauí path.
                    recupararProdEmp();
                }

                // Dismissed in both modes.
                alertDialogListPIEscolha.dismiss();
            }

        });

        alertDialogListPIEscolha = builder.create();
        alertDialogListPIEscolha.show();

    }

    /**
     * Rio Grande do Norte picker from R.array.ciRN.
     */
    private void listRNEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciRN);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio Grande do Norte");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Sends "Rio Grande do Norte".
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Rio Grande do Norte");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The key is "Estado: Rio Grande do Norte".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Rio Grande do Norte");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Product listener swap.
                    recupararProdEmp();
                }

                // Closed after the tap is handled.
                alertDialogListRNEscolha.dismiss();
            }

        });

        alertDialogListRNEscolha = builder.create();
        alertDialogListRNEscolha.show();

    }

    /**
     * Rio Grande do Sul picker from R.array.ciRS.
     */
    private void listRSEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciRS);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio Grande do Sul");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Raw "Rio Grande do Sul" goes to company settings.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Rio Grande do Sul");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // Filter mode: minhaCidadeProdutos/pt-Br-Brasil/Estado: Rio Grande do
                    // Sul/Cidade: <entry>.
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Rio Grande do Sul");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Re-points the product listener.
                    recupararProdEmp();
                }

                // Closed after either branch.
                alertDialogListRSEscolha.dismiss();
            }

        });

        alertDialogListRSEscolha = builder.create();
        alertDialogListRSEscolha.show();

    }

    /**
     * Rondônia picker from R.array.ciRO.
     */
    private void listROEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciRO);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rondônia");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Sends the accented "Rondônia".
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Rondônia");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The key is "Estado: Rondônia".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Rondônia");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Product listener swap.
                    recupararProdEmp();
                }

                // Dismissed in both modes.
                alertDialogListROEscolha.dismiss();
            }

        });

        alertDialogListROEscolha = builder.create();
        alertDialogListROEscolha.show();

    }

    /**
     * Roraima picker from R.array.ciRR.
     */
    private void listRREscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciRR);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Roraima");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Raw "Roraima" goes to company settings.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Roraima");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // Filter-mode keys: "pt-Br-Brasil", "Estado: Roraima", "Cidade: <entry>".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Roraima");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Attaches to the Roraima path.
                    recupararProdEmp();
                }

                // Closed after the tap is handled.
                alertDialogListRREscolha.dismiss();
            }

        });

        alertDialogListRREscolha = builder.create();
        alertDialogListRREscolha.show();

    }

    /**
     * Sergipe picker from R.array.ciSE.
     */
    private void listSEEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciSE);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Sergipe");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Sends "Sergipe" and the tapped city.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Sergipe");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The key is "Estado: Sergipe".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Sergipe");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Product listener swap.
                    recupararProdEmp();
                }

                // Closed after either branch.
                alertDialogListSEEscolha.dismiss();
            }

        });

        alertDialogListSEEscolha = builder.create();
        alertDialogListSEEscolha.show();

    }

    /**
     * Tocantins picker from R.array.ciTO.
     */
    private void listTOEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciTO);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Tocantins");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Raw "Tocantins" goes to company settings.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Tocantins");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // Filter mode: minhaCidadeProdutos/pt-Br-Brasil/Estado: Tocantins/Cidade:
                    // <entry>.
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Tocantins");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Re-points the product listener.
                    recupararProdEmp();
                }

                // Dismissed in both modes.
                alertDialogListTOEscolha.dismiss();
            }

        });

        alertDialogListTOEscolha = builder.create();
        alertDialogListTOEscolha.show();

    }

    /**
     * Rio de Janeiro picker from R.array.ciRJ. The state list reaches it at index 18.
     */
    private void listRJEscolha() {

        final CharSequence[] items = getResources().getStringArray(R.array.ciRJ);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio de Janeiro");

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                if (filtroOuEmpresa.equals("Empresa")) {

                    // Sends "Rio de Janeiro" and the tapped city.
                    Intent intent = new Intent(getActivity(), ConfiguracoesEmpresaActivity.class);
                    intent.putExtra("estado", "Rio de Janeiro");
                    intent.putExtra("cidade", items[position]);

                    startActivity(intent);

                }else {
                    // The key is "Estado: Rio de Janeiro".
                    mEndPais = ("pt-Br-Brasil");
                    mEndEstado = ("Estado: Rio de Janeiro");
                    mEndCidade = ("Cidade: " + String.valueOf(items[position]));

                    listaProdutosDaCategoria.clear();

                    // Configurar lista de produtos da cidade escolhida
                    listaProdRef = ConfiguracaoFirebase.getFirebase()
                            .child("minhaCidadeProdutos")
                            .child(mEndPais)
                            .child(mEndEstado)
                            .child(mEndCidade);

                    // Product listener swap.
                    recupararProdEmp();
                }

                // Closed after the tap is handled.
                alertDialogListRJEscolha.dismiss();
            }

        });

        alertDialogListRJEscolha = builder.create();
        alertDialogListRJEscolha.show();

    }

    /**
     * Shows twelve business types and toasts a singular label for the tapped one: position 4,
     * "Farmácias", toasts "Farmácia". It shares alertDialogRadio with the state picker, so
     * whichever of the two opened last owns that field.
     */
    private void listEmpresasEscolha() {
        final CharSequence[] listaItens = {"Lojas", "Supermercados", "Restaurantes", "Bares", "Farmácias", "Postos de gasolina", "Concessionária", "Salão de beleza", "Espaço Pet", "Viagem", "Shopping Center", "Outros" };
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de empresas");

        builder.setSingleChoiceItems(listaItens, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                // Positions 0 to 11 each have a case, so every tap shows a toast.
                switch (position){
                    case 0:
                        Toast.makeText(getActivity(), "Loja", Toast.LENGTH_LONG).show();
                        break;
                    case 1:
                        Toast.makeText(getActivity(), "Supermercado", Toast.LENGTH_LONG).show();
                        break;
                    case 2:
                        Toast.makeText(getActivity(), "Restaurante", Toast.LENGTH_LONG).show();
                        break;
                    case 3:
                        Toast.makeText(getActivity(), "Bar", Toast.LENGTH_LONG).show();
                        break;
                    case 4:
                        Toast.makeText(getActivity(), "Farmácia", Toast.LENGTH_LONG).show();
                        break;
                    case 5:
                        Toast.makeText(getActivity(), "Posto de gasolina", Toast.LENGTH_LONG).show();
                        break;
                    case 6:
                        Toast.makeText(getActivity(), "Concessionária", Toast.LENGTH_LONG).show();
                        break;
                    case 7:
                        Toast.makeText(getActivity(), "Salão de beleza", Toast.LENGTH_LONG).show();
                        break;
                    case 8:
                        Toast.makeText(getActivity(), "Espaço Pet", Toast.LENGTH_LONG).show();
                        break;
                    case 9:
                        Toast.makeText(getActivity(), "Viagem", Toast.LENGTH_LONG).show();
                        break;
                    case 10:
                        Toast.makeText(getActivity(), "Shopping Center", Toast.LENGTH_LONG).show();
                        break;
                    case 11:
                        Toast.makeText(getActivity(), "Outros", Toast.LENGTH_LONG).show();
                        break;
                }

                // Dismisses through the shared field, which holds this dialog because it was
                // assigned right after create.
                alertDialogRadio.dismiss();

            }
        });
        alertDialogRadio = builder.create();
        alertDialogRadio.show();
    }

    /**
     * Shows the 27 states and opens the matching city picker on a tap.
     */
    private void listEstadosBrasilEscolha() {

        // The caller sets filtroOuEmpresa before opening the state picker, and the city dialogs
        // it opens act on that mode.

        final CharSequence[] listEstadosBrasilCharSequences = {"Acre", "Alagoas", "Amapá", "Amazonas", "Bahia", "Ceará", "Distrito Federal","Espírito Santo", "Goiás", "Maranhão", "Mato Grosso", "Mato Grosso do Sul", "Minas Gerais", "Pará", "Paraíba", "Paraná", "Pernambuco", "Piauí", "Rio de Janeiro", "Rio Grande do Norte", "Rio Grande do Sul", "Rondônia", "Roraima", "Santa Catarina", "São Paulo", "Sergipe", "Tocantins"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Estados Brasileiros");

        builder.setSingleChoiceItems(listEstadosBrasilCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {

                // The array order must stay in step with these cases. Position 18 is Rio de
                // Janeiro and calls listRJEscolha, position 24 is São Paulo and calls
                // listSPEscolha, and position 26 is Tocantins and calls listTOEscolha.
                switch (position){
                    case 0:
                        listACEscolha();
                        break;
                    case 1:
                        listALEscolha();
                        break;
                    case 2:
                        listAPEscolha();
                        break;
                    case 3:
                        listAMEscolha();
                        break;
                    case 4:
                        listBAEscolha();
                        break;
                    case 5:
                        listCEEscolha();
                        break;
                    case 6:
                        listDFEscolha();
                        break;
                    case 7:
                        listESEscolha();
                        break;
                    case 8:
                        listGOEscolha();
                        break;
                    case 9:
                        listMAEscolha();
                        break;
                    case 10:
                        listMTEscolha();
                        break;
                    case 11:
                        listMSEscolha();
                        break;
                    case 12:
                        listMGEscolha();
                        break;
                    case 13:
                        listPAEscolha();
                        break;
                    case 14:
                        listPBEscolha();
                        break;
                    case 15:
                        listPREscolha();
                        break;
                    case 16:
                        listPEEscolha();
                        break;
                    case 17:
                        listPIEscolha();
                        break;
                    case 18:
                        listRJEscolha();
                        break;
                    case 19:
                        listRNEscolha();
                        break;
                    case 20:
                        listRSEscolha();
                        break;
                    case 21:
                        listROEscolha();
                        break;
                    case 22:
                        listRREscolha();
                        break;
                    case 23:
                        listSCEscolha();
                        break;
                    case 24:
                        listSPEscolha();
                        break;
                    case 25:
                        listSEEscolha();
                        break;
                    case 26:
                        listTOEscolha();
                        break;
                }

                // Dismissed after the city dialog has been created and shown, so only the city
                // list stays on screen.
                alertDialogRadio.dismiss();

            }
        });
        alertDialogRadio = builder.create();
        alertDialogRadio.show();
    }


}
