/*
 * Shows the signed-in user the companies they follow, read live from the Firebase Realtime
 * Database, and lets them browse one company at a time. Tapping a company in the horizontal list
 * loads its products, and buttons then switch to its categories, its job openings or its own page.
 * A separate button walks the user through a Brazilian state dialog and then a city dialog, and
 * the city pick opens the company listing for that place. Each live query keeps its listener, and
 * the reference it was added to, in fields, so a new query first detaches the old one and
 * onDestroyView detaches them all. A company tap must come first, because it sets idEmpEscolhida
 * and is what attaches the click listeners of the view, categories and jobs buttons.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.TextView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaClienteAbrirDetalheVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaClienteDetalheProdutoLojaActivity;
import com.alrato.santos.clevison.alrato.activity.HomeEmpresasActivity;
import com.alrato.santos.clevison.alrato.activity.MainHomeEmpresaActivity;
import com.alrato.santos.clevison.alrato.activity.MeuCarrinhodeComprasListaEmpresasActivity;
import com.alrato.santos.clevison.alrato.activity.MinhaListaDeComprasRapidaActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteProdutos;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.adapter.AdapterCategoriasEmpresas;
import com.alrato.santos.clevison.alrato.adapter.AdapterEmpresasQueEuAcompanho;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaClientesQueAcompanham;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("ValidFragment")
public class MinhasComprasListaLojasFragment extends Fragment {


    /**
     * State picker built by listEstadosBrasilEscolha. It is kept in a field so that its item click
     * listener, which runs after create() has returned, can dismiss it.
     */
    private AlertDialog alertDialogRadio;

    /**
     * Child listener currently registered on categoriasEmpresaRef. A non-null value is how
     * carregarCategoriasEscolhidas and onDestroyView know there is a registration to detach.
     */
    private ChildEventListener childEventListenerCategoriasEmpresa;
    /**
     * Created anew on each press of the categories button, over the shared listaCategoriasEmpresa.
     * recuperarCatProd notifies it, so it must be assigned before any category load runs.
     */
    private AdapterCategoriasEmpresas adapterCategoriasEmpresa;
    /**
     * Jobs adapter. It is rebuilt over listaDeVagas on each press of the jobs button and notified
     * from the data callback of recuperarListVagas.
     */
    private AdapterAreaEmpresaVagas adapterListaVagasParaClientes;
    /**
     * Products adapter, rebuilt over listaProdutosDaCategoria before every call to
     * recupararProdEmp. That method's data callback notifies whichever instance this field holds
     * when the data arrives.
     */
    private AdapterAreaClienteProdutos adapterListaProdutosParaClientes;

    private String cidadeId;
    private String estadoId;
    /**
     * Set to "Loja" by the company-list button. Every city dialog forwards it as both the
     * "empresa" and the "Loja" extras.
     */
    private String empresaId;

    /**
     * Id of the last tapped followed company. The category and job paths are built from it, so
     * those queries need a company tap first.
     */
    private String idEmpEscolhida;
    /**
     * Category branch key, either "cat-Loja-feminino" or "cat-Loja-masculino".
     * carregarCategoriasEscolhidas appends it as the last segment of the categories path.
     */
    private String qCategoriaE;
    /**
     * Current user's id from UsuarioFirebase. It is the last key of the followed-companies path.
     */
    private String idUsuarioLogado;

    /**
     * Registration returned by addValueEventListener for the products query. It is kept so the
     * listener can be detached before the next product query and in onDestroyView.
     */
    private ValueEventListener valueEventListenerListaProdutos;
    /**
     * Jobs listener. It is non-null once the jobs button has been pressed at least once, and it
     * pairs with listaVagasRef for removal.
     */
    private ValueEventListener valueEventListenerListaVagas;
    /**
     * Listener on the followed-companies node. It is added once in onCreateView and removed in
     * onDestroyView.
     */
    private ValueEventListener valueEventListenerEmpresasQueAcompanho;
    /**
     * Reference the products listener was actually added to. listaProdRef is reassigned before
     * each new query, so removing the listener from listaProdRef would target the new path rather
     * than the one holding it.
     */
    private DatabaseReference listaProdRefComListener;
    /**
     * Item touch listeners currently attached to the product and job lists. They are held so that
     * each rebind can remove the previous one first, which keeps one tap from opening two detail
     * screens.
     */
    private RecyclerItemClickListener touchListenerProdutos;
    private RecyclerItemClickListener touchListenerVagas;

    /**
     * Adapter for the horizontal company list. It is created once over listaEmpresasQueAcompanho
     * and notified on every data change of that node.
     */
    private AdapterEmpresasQueEuAcompanho adapterEmpresasQueAcompanho;

    /**
     * Ends up pointing at "empresasQAcomCoCli/<user id>". Each child under it is read as one
     * followed company.
     */
    private DatabaseReference firebaseReferenciaListaEmpresasQueAcompanho;
    /**
     * Target of the next product query. The company tap, the categories button and the category
     * tap each reassign it right before calling recupararProdEmp.
     */
    private DatabaseReference listaProdRef;
    /**
     * Categories path "categoriaAtivasEmpresas/<company id>/<qCategoriaE>", rebuilt by
     * carregarCategoriasEscolhidas.
     */
    private DatabaseReference categoriasEmpresaRef;
    /**
     * Jobs path "vagasAtivasSemCategoria/<company id>", rebuilt on each press of the jobs button.
     */
    private DatabaseReference listaVagasRef;

    /**
     * Horizontal list of followed companies. Its item tap wires up everything else on the screen.
     */
    private RecyclerView recyLojasEmpresasQueAcompanho;
    /**
     * The product, job and category lists share one area. The company tap and the categories
     * button show products and categories, while the jobs button shows only jobs and its notice.
     */
    private RecyclerView recyMCLAProdutosLojasEmpresasQueAcompanho;
    private RecyclerView recyMCLAVagasLojasEmpresasQueAcompanho;
    private RecyclerView recyMCLACategoriasLojasEmpresasQueAcompanho;

    private Button bFemininoMCLALojasQueAcompanho;
    private Button bMasculinoMCLALojasQueAcompanho;
    private Button buttonVagasMCLALojasQueAcompanho;
    private Button buttonMeuCarrinhoDeCompras;
    private Button buttonAbrirDadosMinhaEmpresa;
    private Button buttonAListaEmpresas;
    private Button verMCLALojasQueAcompanho;
    private Button catMCLALojasQueAcompanho;

    /**
     * Rewritten with the count of followed companies on every data change of that node.
     */
    private TextView txtTEmpresasQAcompanha;
    /**
     * Shown only together with the jobs list and hidden whenever products are shown.
     */
    private TextView txtRecadoVaga;


    /**
     * Backing lists handed to the adapters. Each loader clears and refills the same list object in
     * place, and item taps read from it by position, so a tapped position maps to the item the
     * adapter was last notified about.
     */
    private List<AreaEmpresaClientesQueAcompanham> listaEmpresasQueAcompanho = new ArrayList<>();
    private List<ProdutosEmpresas> listaProdutosDaCategoria = new ArrayList<>();
    private List<CategoriasEmpresas> listaCategoriasEmpresa = new ArrayList<>();
    private List<AreaEmpresaVagas> listaDeVagas = new ArrayList<>();
    //Dialogos das listas de cidades por estado
    private AlertDialog alertDialogListSPEscolha;
    /**
     * One dialog per state's city list, each named after the state abbreviation used in its
     * listXXEscolha method. Each dialog is read by its own click listener so it can dismiss itself
     * after a city is picked.
     */
    private AlertDialog alertDialogListSCEscolha;
    private AlertDialog alertDialogListACEscolha;
    private AlertDialog alertDialogListALEscolha;
    private AlertDialog alertDialogListAPEscolha;
    private AlertDialog alertDialogListAMEscolha;
    private AlertDialog alertDialogListBAEscolha;
    private AlertDialog alertDialogListCEEscolha;
    private AlertDialog alertDialogListDFEscolha;
    private AlertDialog alertDialogListESEscolha;
    private AlertDialog alertDialogListGOEscolha;
    private AlertDialog alertDialogListMAEscolha;
    private AlertDialog alertDialogListMTEscolha;
    private AlertDialog alertDialogListMSEscolha;
    private AlertDialog alertDialogListMGEscolha;
    private AlertDialog alertDialogListPAEscolha;
    private AlertDialog alertDialogListPBEscolha;
    private AlertDialog alertDialogListPREscolha;
    private AlertDialog alertDialogListPEEscolha;
    private AlertDialog alertDialogListPIEscolha;
    private AlertDialog alertDialogListRJEscolha;
    private AlertDialog alertDialogListRNEscolha;
    private AlertDialog alertDialogListRSEscolha;
    private AlertDialog alertDialogListROEscolha;
    private AlertDialog alertDialogListRREscolha;
    private AlertDialog alertDialogListSEEscolha;
    private AlertDialog alertDialogListTOEscolha;


    /**
     * The framework recreates fragments through this public no-argument constructor, so no state
     * is set here and all setup happens in onCreateView.
     */
    public MinhasComprasListaLojasFragment() {
    }

    /**
     * Builds the whole screen. It binds the views, starts the live followed-companies query, and
     * attaches the company tap handler plus the three buttons that work without a company. All
     * company-specific behaviour is wired later, inside the company tap.
     */
    @SuppressLint("ResourceType")
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_minhas_compras_lista_lojas, container, false);

        // These ids must exist in fragment_minhas_compras_lista_lojas. findViewById returns null
        // for a missing id, and the calls made on these fields later would then throw.
        recyLojasEmpresasQueAcompanho = view.findViewById(R.id.recyMCLALojasQueAcompanho);
        recyMCLAProdutosLojasEmpresasQueAcompanho = view.findViewById(R.id.recyMCLAProdutosLojasEmpresasQueAcompanho);
        recyMCLAVagasLojasEmpresasQueAcompanho = view.findViewById(R.id.recyMCLAVagasLojasEmpresasQueAcompanho);
        recyMCLACategoriasLojasEmpresasQueAcompanho = view.findViewById(R.id.recyMCLACategoriasLojasEmpresasQueAcompanho);

        txtTEmpresasQAcompanha = view.findViewById(R.id.txtTEmpresasQAcompanha);

        verMCLALojasQueAcompanho = view.findViewById(R.id.buttonVerMCLALojasQueAcompanho);
        catMCLALojasQueAcompanho = view.findViewById(R.id.buttonCategoriasMCLALojasQueAcompanho);
        buttonVagasMCLALojasQueAcompanho = view.findViewById(R.id.buttonVagasMCLALojasQueAcompanho);

        txtRecadoVaga = view.findViewById(R.id.txtRecadoVaga);


        buttonAbrirDadosMinhaEmpresa = view.findViewById(R.id.buttonAbrirDadosMinhaEmpresa);
        buttonMeuCarrinhoDeCompras = view.findViewById(R.id.buttonMeuCarrinhoDeCompras);
        buttonAListaEmpresas = view.findViewById(R.id.buttonAListaEmpresas);

        bFemininoMCLALojasQueAcompanho = view.findViewById(R.id.buttonFemininoMCLALojasQueAcompanho);
        bMasculinoMCLALojasQueAcompanho = view.findViewById(R.id.buttonMasculinoMCLALojasQueAcompanho);


        // The followed companies are read under this id, so this screen relies on a signed-in
        // user.
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        // Every path in this fragment is built by appending child keys to the reference that
        // getFirebase() returns.
        firebaseReferenciaListaEmpresasQueAcompanho = ConfiguracaoFirebase.getFirebase();

        firebaseReferenciaListaEmpresasQueAcompanho = firebaseReferenciaListaEmpresasQueAcompanho
                .child("empresasQAcomCoCli")
                .child(idUsuarioLogado);

        // A single row laid out horizontally, so the followed companies scroll sideways.
        StaggeredGridLayoutManager layoutManagerEmpresasQueEuAcompanho = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyLojasEmpresasQueAcompanho.setLayoutManager(layoutManagerEmpresasQueEuAcompanho);

        // The adapter is created before the loader runs because the loader's first callback
        // notifies it.
        adapterEmpresasQueAcompanho = new AdapterEmpresasQueEuAcompanho(listaEmpresasQueAcompanho, getActivity());
        recyLojasEmpresasQueAcompanho.setAdapter(adapterEmpresasQueAcompanho);

        // Starts the live query. It fires once with the current data and again after each change.
        recupararEmpresasCadastradasQueAcompanho();


        // Tapping item n selects listaEmpresasQueAcompanho.get(n). That list is in the reversed
        // snapshot order the adapter was last notified with.
        recyLojasEmpresasQueAcompanho.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyLojasEmpresasQueAcompanho,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // Switching company brings the area back to the products view, even if
                        // jobs were showing before.
                        recyMCLAProdutosLojasEmpresasQueAcompanho.setVisibility(View.VISIBLE);
                        recyMCLACategoriasLojasEmpresasQueAcompanho.setVisibility(View.VISIBLE);
                        recyMCLAVagasLojasEmpresasQueAcompanho.setVisibility(View.GONE);
                        // The jobs notice belongs only to the jobs view.
                        txtRecadoVaga.setVisibility(View.GONE);

                        // The previous company's products are cleared before this company's
                        // products are loaded.
                        listaProdutosDaCategoria.clear();

                        // Local variable captured by the button listeners below. Each tap replaces
                        // those listeners, so the buttons always act on the most recently tapped
                        // company.
                        AreaEmpresaClientesQueAcompanham areaEmpresaClientesQueAcompanham = listaEmpresasQueAcompanho.get(position);
                        // The id read here feeds the category and job queries. The product query
                        // further down takes the id straight from the object instead.
                        idEmpEscolhida = areaEmpresaClientesQueAcompanham.getIdEmpresaAreaEmpresaClientesQueAcompanham();

                        //Abrir a tela da empresa escolhida

                        verMCLALojasQueAcompanho.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The whole followed-company object goes out as the "minhaCompra"
                                // extra. The putExtra overloads only take Serializable or
                                // Parcelable objects, so the model must be one of these.
                                Intent i = new Intent(getActivity(), MainHomeEmpresaActivity.class);
                                i.putExtra("minhaCompra", areaEmpresaClientesQueAcompanham);
                                startActivity(i);
                            }
                        });


                        // Rebuilds the category and product lists for the current company,
                        // starting on the feminine branch.
                        catMCLALojasQueAcompanho.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                recyMCLAProdutosLojasEmpresasQueAcompanho.setVisibility(View.VISIBLE);
                                recyMCLACategoriasLojasEmpresasQueAcompanho.setVisibility(View.VISIBLE);
                                recyMCLAVagasLojasEmpresasQueAcompanho.setVisibility(View.GONE);

                                // A fresh adapter over the shared category list on every press.
                                // recuperarCatProd clears and refills that list.
                                adapterCategoriasEmpresa = new AdapterCategoriasEmpresas(listaCategoriasEmpresa, getActivity());

                                // Categories scroll sideways in a single row, while the products
                                // below them scroll vertically.
                                StaggeredGridLayoutManager layoutManage= new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                                recyMCLACategoriasLojasEmpresasQueAcompanho.setLayoutManager(layoutManage);


                                // setHasFixedSize tells the RecyclerView that its own size does
                                // not change as the adapter's contents change.
                                recyMCLACategoriasLojasEmpresasQueAcompanho.setHasFixedSize(true);
                                recyMCLACategoriasLojasEmpresasQueAcompanho.setAdapter(adapterCategoriasEmpresa);

                                // These two buttons record the chosen category key in
                                // qCategoriaE and reload the categories for it. They get
                                // listeners only after the categories button has been pressed.
                                bFemininoMCLALojasQueAcompanho.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        qCategoriaE = "cat-Loja-feminino";
                                        // Reuses the current idEmpEscolhida, so only the branch
                                        // changes and the company stays the same.
                                        carregarCategoriasEscolhidas();
                                    }
                                });

                                bMasculinoMCLALojasQueAcompanho.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        qCategoriaE = "cat-Loja-masculino";
                                        carregarCategoriasEscolhidas();
                                    }
                                });

                                // Categories are read from "categoriaAtivasEmpresas/<company
                                // id>/cat-Loja-feminino", using idEmpEscolhida set by the company
                                // tap. Runs after adapterCategoriasEmpresa is assigned, since
                                // recuperarCatProd notifies it.
                                qCategoriaE = "cat-Loja-feminino";
                                carregarCategoriasEscolhidas();

                                // This is the same product query the company tap makes. Pressing
                                // categories therefore resets the products to the company's full
                                // listing until a category is tapped.
                                listaProdRef = ConfiguracaoFirebase.getFirebase()
                                        .child("produtosParaConsultaEmpresas")
                                        .child(areaEmpresaClientesQueAcompanham.getIdEmpresaAreaEmpresaClientesQueAcompanham());

                                // A new adapter over the shared product list, which still holds
                                // whatever the last callback put in it.
                                adapterListaProdutosParaClientes = new AdapterAreaClienteProdutos(listaProdutosDaCategoria, getActivity());

                                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                recyMCLAProdutosLojasEmpresasQueAcompanho.setLayoutManager(layoutManager);

                                recyMCLAProdutosLojasEmpresasQueAcompanho.setHasFixedSize(true);
                                recyMCLAProdutosLojasEmpresasQueAcompanho.setAdapter(adapterListaProdutosParaClientes);
                                // recupararProdEmp detaches the listener left by the company tap
                                // before it adds this one.
                                recupararProdEmp();

                                // The previous product tap handler is removed before the new one
                                // is added, so exactly one stays attached.
                                recyMCLAProdutosLojasEmpresasQueAcompanho.removeOnItemTouchListener(touchListenerProdutos);
                                recyMCLAProdutosLojasEmpresasQueAcompanho.addOnItemTouchListener(touchListenerProdutos = new RecyclerItemClickListener(
                                        getActivity(),
                                        recyMCLAProdutosLojasEmpresasQueAcompanho,
                                        new RecyclerItemClickListener.OnItemClickListener() {
                                            @SuppressLint("UseSparseArrays")
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                // The position indexes the current product list,
                                                // which holds the latest query's results.
                                                ProdutosEmpresas produtosEmpresas = listaProdutosDaCategoria.get(position);
                                                Intent i = new Intent(getActivity(), AreaClienteDetalheProdutoLojaActivity.class);
                                                i.putExtra("meuProduto", produtosEmpresas);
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



                                //Ao clicar na categoria de produto na lista de produto cadastrado
                                recyMCLACategoriasLojasEmpresasQueAcompanho.addOnItemTouchListener(new RecyclerItemClickListener(
                                        getActivity(),
                                        recyMCLACategoriasLojasEmpresasQueAcompanho,
                                        new RecyclerItemClickListener.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {

                                                // The position indexes listaCategoriasEmpresa in the
                                                // order onChildAdded appended the categories.
                                                CategoriasEmpresas categoriasEmpresasClick = listaCategoriasEmpresa.get(position);

                                                // Products of one category live under
                                                // "produtosAtivosEmpresas/<category owner
                                                // id>/cat-Loja-<parent category>/<category id>". The ids come
                                                // from the tapped category, not from idEmpEscolhida.
                                                listaProdRef = ConfiguracaoFirebase.getFirebase()
                                                        .child("produtosAtivosEmpresas")
                                                        .child(categoriasEmpresasClick.getIdUsuarioCategoriaEmpresa())
                                                        .child("cat-Loja-" + categoriasEmpresasClick.getCategoriaPai())
                                                        .child(categoriasEmpresasClick.getIdCategoraCategoriaEmpresa());

                                                // Cleared before reloading, so the earlier listing
                                                // is gone as soon as the category is chosen.
                                                listaProdutosDaCategoria.clear();

                                                // A new adapter over the list that was just cleared,
                                                // so the RecyclerView shows nothing until this
                                                // category's data arrives.
                                                adapterListaProdutosParaClientes = new AdapterAreaClienteProdutos(listaProdutosDaCategoria, getActivity());

                                                StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                                recyMCLAProdutosLojasEmpresasQueAcompanho.setLayoutManager(layoutManager1);

                                                recyMCLAProdutosLojasEmpresasQueAcompanho.setHasFixedSize(true);
                                                recyMCLAProdutosLojasEmpresasQueAcompanho.setAdapter(adapterListaProdutosParaClientes);
                                                // Moves the single products listener to the category
                                                // path. Its data callback replaces the list with
                                                // that category's products.
                                                recupararProdEmp();

                                                // The category tap replaces the product adapter, so
                                                // the tap handler is rebound here as well, again
                                                // removing the old one first.
                                                recyMCLAProdutosLojasEmpresasQueAcompanho.removeOnItemTouchListener(touchListenerProdutos);
                                                recyMCLAProdutosLojasEmpresasQueAcompanho.addOnItemTouchListener(touchListenerProdutos = new RecyclerItemClickListener(
                                                        getActivity(),
                                                        recyMCLAProdutosLojasEmpresasQueAcompanho,
                                                        new RecyclerItemClickListener.OnItemClickListener() {
                                                            @SuppressLint("UseSparseArrays")
                                                            @Override
                                                            public void onItemClick(View view, int position) {
                                                                // Opens the detail screen for the tapped product,
                                                                // passing it as the "meuProduto" extra.
                                                                ProdutosEmpresas produtosEmpresas = listaProdutosDaCategoria.get(position);
                                                                Intent i = new Intent(getActivity(), AreaClienteDetalheProdutoLojaActivity.class);
                                                                i.putExtra("meuProduto", produtosEmpresas);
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

                                            // Required by
                                            // RecyclerItemClickListener.OnItemClickListener. This
                                            // screen does nothing for the AdapterView-style click
                                            // or for long presses.
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                            }

                                            @Override
                                            public void onLongItemClick(View view, int position) {

                                            }
                                        }
                                ));

                            }
                        });


                        // Shows the current company's openings in place of its products and
                        // categories.
                        buttonVagasMCLALojasQueAcompanho.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                recyMCLAProdutosLojasEmpresasQueAcompanho.setVisibility(View.GONE);
                                recyMCLACategoriasLojasEmpresasQueAcompanho.setVisibility(View.GONE);
                                recyMCLAVagasLojasEmpresasQueAcompanho.setVisibility(View.VISIBLE);
                                txtRecadoVaga.setVisibility(View.VISIBLE);

                                // The listener is detached from the old reference before
                                // listaVagasRef is repointed. After the reassignment, the old
                                // registration could no longer be reached through this field.
                                if (valueEventListenerListaVagas != null) {
                                    listaVagasRef.removeEventListener(valueEventListenerListaVagas);
                                }
                                // With company id e1, the openings are read from
                                // vagasAtivasSemCategoria/e1.
                                listaVagasRef = ConfiguracaoFirebase.getFirebase()
                                        .child("vagasAtivasSemCategoria")
                                        .child(idEmpEscolhida);

                                // Created before recuperarListVagas runs, because that method's
                                // callback notifies it.
                                adapterListaVagasParaClientes = new AdapterAreaEmpresaVagas(listaDeVagas, getActivity());
                                StaggeredGridLayoutManager layoutManagerVagaEmpresa = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                                recyMCLAVagasLojasEmpresasQueAcompanho.setLayoutManager(layoutManagerVagaEmpresa);
                                recyMCLAVagasLojasEmpresasQueAcompanho.setHasFixedSize(true);
                                recyMCLAVagasLojasEmpresasQueAcompanho.setAdapter(adapterListaVagasParaClientes);

                                recuperarListVagas();


                                // Same remove-then-add pattern as for products, so one job tap
                                // opens one detail screen.
                                recyMCLAVagasLojasEmpresasQueAcompanho.removeOnItemTouchListener(touchListenerVagas);
                                recyMCLAVagasLojasEmpresasQueAcompanho.addOnItemTouchListener(touchListenerVagas = new RecyclerItemClickListener(
                                        getActivity(),
                                        recyMCLAVagasLojasEmpresasQueAcompanho,
                                        new RecyclerItemClickListener.OnItemClickListener() {
                                            @SuppressLint("UseSparseArrays")
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                // The position indexes listaDeVagas as the last
                                                // callback refilled it.
                                                AreaEmpresaVagas areaEmpresaVagas = listaDeVagas.get(position);
                                                Intent i = new Intent(getActivity(), AreaClienteAbrirDetalheVagaActivity.class);
                                                // The tapped opening goes to the detail screen as
                                                // the "minhaVaga" extra.
                                                i.putExtra("minhaVaga", areaEmpresaVagas);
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
                        });


                        // Default view for a tapped company: every product under
                        // "produtosParaConsultaEmpresas/<company id>", with no split by category.
                        listaProdRef = ConfiguracaoFirebase.getFirebase()
                                .child("produtosParaConsultaEmpresas")
                                .child(areaEmpresaClientesQueAcompanham.getIdEmpresaAreaEmpresaClientesQueAcompanham());

                        // A new adapter over the products list that was just cleared, so the
                        // previous company's products are gone from the screen at once.
                        adapterListaProdutosParaClientes = new AdapterAreaClienteProdutos(listaProdutosDaCategoria, getActivity());

                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                        recyMCLAProdutosLojasEmpresasQueAcompanho.setLayoutManager(layoutManager);

                        recyMCLAProdutosLojasEmpresasQueAcompanho.setHasFixedSize(true);
                        recyMCLAProdutosLojasEmpresasQueAcompanho.setAdapter(adapterListaProdutosParaClientes);
                        // Replaces the previous product listener, so only this company's products
                        // end up listed.
                        recupararProdEmp();



                        // The handler is rebound on every company tap while keeping a single
                        // product tap handler on the list.
                        recyMCLAProdutosLojasEmpresasQueAcompanho.removeOnItemTouchListener(touchListenerProdutos);
                        recyMCLAProdutosLojasEmpresasQueAcompanho.addOnItemTouchListener(touchListenerProdutos = new RecyclerItemClickListener(
                                getActivity(),
                                recyMCLAProdutosLojasEmpresasQueAcompanho,
                                new RecyclerItemClickListener.OnItemClickListener() {
                                    @SuppressLint("UseSparseArrays")
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        ProdutosEmpresas produtosEmpresas = listaProdutosDaCategoria.get(position);
                                        Intent i = new Intent(getActivity(), AreaClienteDetalheProdutoLojaActivity.class);
                                        i.putExtra("meuProduto", produtosEmpresas);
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

                    // Required by the listener interface. Company taps react only to the plain
                    // item click above.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));




        //Abrir tela de menu compras rapidas
        buttonAbrirDadosMinhaEmpresa.setOnClickListener(new View.OnClickListener() {
            // Opens MinhaListaDeComprasRapidaActivity with no extras. This works without any
            // company having been tapped.
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), MinhaListaDeComprasRapidaActivity.class);
                startActivity(i);
            }
        });

        //Abrir tela do carrinho de compras
        buttonMeuCarrinhoDeCompras.setOnClickListener(new View.OnClickListener() {
            // Opens the cart screen with no extras, independent of the selected company.
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), MeuCarrinhodeComprasListaEmpresasActivity.class);
                startActivity(i);
            }
        });



        // Starts the two-step place picker: the state dialog, then that state's city dialog, which
        // opens the company listing.
        buttonAListaEmpresas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fixed value that the city dialogs forward as both the "empresa" and the "Loja"
                // extras.
                empresaId = "Loja";
                listEstadosBrasilEscolha();
            }
        });



        // All bindings made above live on this view and on the fields that refer to it.
        return view;
    }



    /**
     * Registers a live value listener on the followed-companies node. Each callback rebuilds the
     * whole list from the snapshot.
     */
    private void recupararEmpresasCadastradasQueAcompanho(){
        valueEventListenerEmpresasQueAcompanho = firebaseReferenciaListaEmpresasQueAcompanho.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes a full snapshot replace the list, instead of adding
                // duplicates on each change.
                listaEmpresasQueAcompanho.clear();
                for(DataSnapshot dados:dataSnapshot.getChildren()){
                    // getValue maps the child's fields onto the model class.
                    AreaEmpresaClientesQueAcompanham empresaQueEuAcompanho = dados.getValue(AreaEmpresaClientesQueAcompanham.class);
                    listaEmpresasQueAcompanho.add(empresaQueEuAcompanho);
                }
                // Reversing puts the last child of the snapshot first. Children c1, c2, c3 become
                // c3, c2, c1, and company taps index this reversed order.
                Collections.reverse(listaEmpresasQueAcompanho);
                adapterEmpresasQueAcompanho.notifyDataSetChanged();
                // With 3 followed companies, the message starts "Você está acompanhando 3
                // empresas." and is followed by the click hint.
                int ep = listaEmpresasQueAcompanho.size();
                //Atualizar o recado para o cliente
                txtTEmpresasQAcompanha.setText("Você está acompanhando "+ep+" empresas." +
                        "Clique uma vez para abrir a lista de produtos e duas para abrir a empresa.");
            }
            // A cancelled query is ignored, and the list keeps its last contents.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    /**
     * Listens on whatever listaProdRef points to when called and refills listaProdutosDaCategoria
     * with every child as a product. Callers must have set listaProdRef and
     * adapterListaProdutosParaClientes.
     */
    private void recupararProdEmp(){
        // The previous registration is removed from the reference it was added to, and the new
        // one is kept in valueEventListenerListaProdutos.
        if (valueEventListenerListaProdutos != null) {
            listaProdRefComListener.removeEventListener(valueEventListenerListaProdutos);
        }
        // Example: a company tap registers on path A, then a category tap calls this again with
        // listaProdRef at path B. The removal above then uses A, saved here by the earlier call,
        // and B is saved in its place.
        listaProdRefComListener = listaProdRef;
        valueEventListenerListaProdutos  = listaProdRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each callback carries the full current set of children, so the list is rebuilt
                // rather than appended to.
                listaProdutosDaCategoria.clear();
                for(DataSnapshot ds : dataSnapshot.getChildren()){
                    ProdutosEmpresas produtosEmpresas = ds.getValue(ProdutosEmpresas.class);
                    listaProdutosDaCategoria.add(produtosEmpresas);
                }
                // Notifies whatever adapter the field holds at this moment. The callers set that
                // adapter over this same list.
                adapterListaProdutosParaClientes.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Swaps the categories child listener to the path built from idEmpEscolhida and qCategoriaE,
     * so both must already be set. The company tap sets the id, and the categories, feminine and
     * masculine buttons set the branch.
     */
    private void carregarCategoriasEscolhidas(){
        // The old listener has to be detached first. Left attached, it would keep appending the
        // previous branch's categories to the shared list.
        if (childEventListenerCategoriasEmpresa != null) {
            categoriasEmpresaRef.removeEventListener(childEventListenerCategoriasEmpresa);
        }
        categoriasEmpresaRef = ConfiguracaoFirebase.getFirebase().child("categoriaAtivasEmpresas")
                .child(idEmpEscolhida)
                .child(qCategoriaE);
        recuperarCatProd();
    }

    /**
     * Detaches every live database listener when the view goes away, because their callbacks
     * update adapters and text of this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The products field is nulled so that a later recupararProdEmp does not try to remove the
        // same registration again.
        if (valueEventListenerListaProdutos != null) {
            listaProdRefComListener.removeEventListener(valueEventListenerListaProdutos);
            valueEventListenerListaProdutos = null;
        }
        // The jobs and categories listeners exist only if their buttons were used, so their
        // removal is guarded.
        if (valueEventListenerListaVagas != null) {
            listaVagasRef.removeEventListener(valueEventListenerListaVagas);
        }
        if (childEventListenerCategoriasEmpresa != null) {
            categoriasEmpresaRef.removeEventListener(childEventListenerCategoriasEmpresa);
        }
        // Removed without a null check, because onCreateView always registers this listener before
        // any destroy can happen.
        firebaseReferenciaListaEmpresasQueAcompanho.removeEventListener(valueEventListenerEmpresasQueAcompanho);
    }

    /**
     * Loads categories from categoriasEmpresaRef with a child listener, so categories arrive one
     * at a time instead of as a single snapshot. Both categoriasEmpresaRef and
     * adapterCategoriasEmpresa must be set before this is called.
     */
    public void recuperarCatProd(){
        // The list is emptied and the adapter told at once, so the previous branch's categories
        // disappear before the new ones arrive.
        listaCategoriasEmpresa.clear();
        adapterCategoriasEmpresa.notifyDataSetChanged();
        // Stored so that carregarCategoriasEscolhidas and onDestroyView can detach it later.
        childEventListenerCategoriasEmpresa = categoriasEmpresaRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                CategoriasEmpresas categoriasEmpresa= dataSnapshot.getValue(CategoriasEmpresas.class);
                listaCategoriasEmpresa.add(categoriasEmpresa);
                adapterCategoriasEmpresa.notifyDataSetChanged();
            }
            // Changes, removals and moves are not reflected in the list. Only additions ever reach
            // it.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Clears the job list, then refills it with each opening under listaVagasRef on every data
     * callback. listaVagasRef and adapterListaVagasParaClientes must be set before calling.
     */
    public void recuperarListVagas(){
        // Emptying the list before registering means the previous company's openings are already
        // gone while the first callback is pending.
        listaDeVagas.clear();

        // Kept so that the jobs button and onDestroyView can detach it from listaVagasRef.
        valueEventListenerListaVagas = listaVagasRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Rebuilt from the full snapshot on every change, so no opening is listed twice.
                listaDeVagas.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()){
                    AreaEmpresaVagas areaEmpresaVagas = ds.getValue(AreaEmpresaVagas.class);
                    listaDeVagas.add(areaEmpresaVagas);
                }
                adapterListaVagasParaClientes.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    //Listas de cidades por estado
    private void listSPEscolha(){
        // Builds the São Paulo city dialog from the ciSaoPaulo string array. Passing -1 as the
        // checked item leaves no city preselected, so the listener runs only on a real pick.
        final CharSequence[] contatosSPCharSequences = getResources().getStringArray( R.array.ciSaoPaulo);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades São Paulo");
        Cidades.setSingleChoiceItems(contatosSPCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "São Paulo");
                intent.putExtra("cidade", contatosSPCharSequences[i]);
                // The "empresa" and "Loja" extras carry the same empresaId value.
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                // Dismissed after startActivity. The field was assigned by create() before the
                // dialog was shown, so it is already set when this runs.
                alertDialogListSPEscolha.dismiss();
            }
        });
        alertDialogListSPEscolha = Cidades.create();
        alertDialogListSPEscolha.show();
    }
    /**
     * Same flow for Santa Catarina using the ciSantaCatarina array. It is reached from index 23 of
     * the state dialog.
     */
    private void listSCEscolha(){
        final CharSequence[] contatosSCCharSequences = getResources().getStringArray( R.array.ciSantaCatarina);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Santa Catarina");
        Cidades.setSingleChoiceItems(contatosSCCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Santa Catarina");
                intent.putExtra("cidade", contatosSCCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListSCEscolha.dismiss();
            }
        });
        alertDialogListSCEscolha = Cidades.create();
        alertDialogListSCEscolha.show();
    }
    /**
     * Acre cities from the ciAC array. It is reached from index 0 of the state dialog and sends
     * "Acre" as the state.
     */
    private void listACEscolha(){
        final CharSequence[] contatosACCharSequences = getResources().getStringArray( R.array.ciAC);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Acre");
        Cidades.setSingleChoiceItems(contatosACCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Acre");
                intent.putExtra("cidade", contatosACCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListACEscolha.dismiss();
            }
        });
        alertDialogListACEscolha = Cidades.create();
        alertDialogListACEscolha.show();
    }
    /**
     * Alagoas cities from ciAL, reached from state index 1.
     */
    private void listALEscolha(){
        final CharSequence[] contatosALCharSequences = getResources().getStringArray( R.array.ciAL);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Alagoas");
        Cidades.setSingleChoiceItems(contatosALCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Alagoas");
                intent.putExtra("cidade", contatosALCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListALEscolha.dismiss();
            }
        });
        alertDialogListALEscolha = Cidades.create();
        alertDialogListALEscolha.show();
    }
    /**
     * Amapá cities from ciAP, reached from state index 2. The accented name is sent as the state
     * extra exactly as written.
     */
    private void listAPEscolha(){
        final CharSequence[] contatosAPCharSequences = getResources().getStringArray( R.array.ciAP);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Amapá");
        Cidades.setSingleChoiceItems(contatosAPCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Amapá");
                intent.putExtra("cidade", contatosAPCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListAPEscolha.dismiss();
            }
        });
        alertDialogListAPEscolha = Cidades.create();
        alertDialogListAPEscolha.show();
    }
    /**
     * Amazonas cities from ciAM, reached from state index 3.
     */
    private void listAMEscolha(){
        final CharSequence[] contatosAMCharSequences = getResources().getStringArray( R.array.ciAM);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Amazonas");
        Cidades.setSingleChoiceItems(contatosAMCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Amazonas");
                intent.putExtra("cidade", contatosAMCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListAMEscolha.dismiss();
            }
        });
        alertDialogListAMEscolha = Cidades.create();
        alertDialogListAMEscolha.show();
    }
    /**
     * Bahia cities from ciBA, reached from state index 4.
     */
    private void listBAEscolha(){
        final CharSequence[] contatosBACharSequences = getResources().getStringArray( R.array.ciBA);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Bahia");
        Cidades.setSingleChoiceItems(contatosBACharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Bahia");
                intent.putExtra("cidade", contatosBACharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListBAEscolha.dismiss();
            }
        });
        alertDialogListBAEscolha = Cidades.create();
        alertDialogListBAEscolha.show();
    }
    /**
     * Ceará cities from ciCE, reached from state index 5.
     */
    private void listCEEscolha(){
        final CharSequence[] contatosCECharSequences = getResources().getStringArray( R.array.ciCE);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Ceará");
        Cidades.setSingleChoiceItems(contatosCECharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Ceará");
                intent.putExtra("cidade", contatosCECharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListCEEscolha.dismiss();
            }
        });
        alertDialogListCEEscolha = Cidades.create();
        alertDialogListCEEscolha.show();
    }
    /**
     * Distrito Federal entries from ciDF, reached from state index 6.
     */
    private void listDFEscolha(){
        final CharSequence[] contatosDFCharSequences = getResources().getStringArray( R.array.ciDF);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Distrito Federal");
        Cidades.setSingleChoiceItems(contatosDFCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Distrito Federal");
                intent.putExtra("cidade", contatosDFCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListDFEscolha.dismiss();
            }
        });
        alertDialogListDFEscolha = Cidades.create();
        alertDialogListDFEscolha.show();
    }
    /**
     * Espírito Santo cities from ciES, reached from state index 7.
     */
    private void listESEscolha(){
        final CharSequence[] contatosESCharSequences = getResources().getStringArray( R.array.ciES);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Espírito Santo");
        Cidades.setSingleChoiceItems(contatosESCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Espírito Santo");
                intent.putExtra("cidade", contatosESCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListESEscolha.dismiss();
            }
        });
        alertDialogListESEscolha = Cidades.create();
        alertDialogListESEscolha.show();
    }
    /**
     * Goiás cities from ciGO, reached from state index 8.
     */
    private void listGOEscolha(){
        final CharSequence[] contatosGOCharSequences = getResources().getStringArray( R.array.ciGO);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Goiás");
        Cidades.setSingleChoiceItems(contatosGOCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Goiás");
                intent.putExtra("cidade", contatosGOCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListGOEscolha.dismiss();
            }
        });
        alertDialogListGOEscolha = Cidades.create();
        alertDialogListGOEscolha.show();
    }
    /**
     * Maranhão cities from ciMA, reached from state index 9.
     */
    private void listMAEscolha(){
        final CharSequence[] contatosMACharSequences = getResources().getStringArray( R.array.ciMA);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Maranhão");
        Cidades.setSingleChoiceItems(contatosMACharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Maranhão");
                intent.putExtra("cidade", contatosMACharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListMAEscolha.dismiss();
            }
        });
        alertDialogListMAEscolha = Cidades.create();
        alertDialogListMAEscolha.show();
    }
    /**
     * Mato Grosso cities from ciMT, reached from state index 10. It is kept apart from Mato Grosso
     * do Sul, which follows at index 11.
     */
    private void listMTEscolha(){
        final CharSequence[] contatosMTCharSequences = getResources().getStringArray( R.array.ciMT);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Mato Grosso");
        Cidades.setSingleChoiceItems(contatosMTCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Mato Grosso");
                intent.putExtra("cidade", contatosMTCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListMTEscolha.dismiss();
            }
        });
        alertDialogListMTEscolha = Cidades.create();
        alertDialogListMTEscolha.show();
    }
    /**
     * Mato Grosso do Sul cities from ciMS, reached from state index 11.
     */
    private void listMSEscolha(){
        final CharSequence[] contatosMSCharSequences = getResources().getStringArray( R.array.ciMS);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Mato Grosso do Sul");
        Cidades.setSingleChoiceItems(contatosMSCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Mato Grosso do Sul");
                intent.putExtra("cidade", contatosMSCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListMSEscolha.dismiss();
            }
        });
        alertDialogListMSEscolha = Cidades.create();
        alertDialogListMSEscolha.show();
    }
    /**
     * Minas Gerais cities from ciMG, reached from state index 12.
     */
    private void listMGEscolha(){
        final CharSequence[] contatosMGCharSequences = getResources().getStringArray( R.array.ciMG);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Minas Gerais");
        Cidades.setSingleChoiceItems(contatosMGCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Minas Gerais");
                intent.putExtra("cidade", contatosMGCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListMGEscolha.dismiss();
            }
        });
        alertDialogListMGEscolha = Cidades.create();
        alertDialogListMGEscolha.show();
    }
    /**
     * Pará cities from ciPA, reached from state index 13.
     */
    private void listPAEscolha(){
        final CharSequence[] contatosPACharSequences = getResources().getStringArray( R.array.ciPA);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Pará");
        Cidades.setSingleChoiceItems(contatosPACharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Pará");
                intent.putExtra("cidade", contatosPACharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListPAEscolha.dismiss();
            }
        });
        alertDialogListPAEscolha = Cidades.create();
        alertDialogListPAEscolha.show();
    }
    /**
     * Paraíba cities from ciPB, reached from state index 14.
     */
    private void listPBEscolha(){
        final CharSequence[] contatosPBCharSequences = getResources().getStringArray( R.array.ciPB);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Paraíba");
        Cidades.setSingleChoiceItems(contatosPBCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Paraíba");
                intent.putExtra("cidade", contatosPBCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListPBEscolha.dismiss();
            }
        });
        alertDialogListPBEscolha = Cidades.create();
        alertDialogListPBEscolha.show();
    }
    /**
     * Paraná cities from ciPR, reached from state index 15.
     */
    private void listPREscolha(){
        final CharSequence[] contatosPRCharSequences = getResources().getStringArray( R.array.ciPR);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Paraná");
        Cidades.setSingleChoiceItems(contatosPRCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Paraná");
                intent.putExtra("cidade", contatosPRCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListPREscolha.dismiss();
            }
        });
        alertDialogListPREscolha = Cidades.create();
        alertDialogListPREscolha.show();
    }
    /**
     * Pernambuco cities from ciPE, reached from state index 16.
     */
    private void listPEEscolha(){
        final CharSequence[] contatosPECharSequences = getResources().getStringArray( R.array.ciPE);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Pernambuco");
        Cidades.setSingleChoiceItems(contatosPECharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Pernambuco");
                intent.putExtra("cidade", contatosPECharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListPEEscolha.dismiss();
            }
        });
        alertDialogListPEEscolha = Cidades.create();
        alertDialogListPEEscolha.show();
    }
    /**
     * Piauí cities from ciPI, reached from state index 17.
     */
    private void listPIEscolha(){
        final CharSequence[] contatosPICharSequences = getResources().getStringArray( R.array.ciPI);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Piauí");
        Cidades.setSingleChoiceItems(contatosPICharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Piauí");
                intent.putExtra("cidade", contatosPICharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListPIEscolha.dismiss();
            }
        });
        alertDialogListPIEscolha = Cidades.create();
        alertDialogListPIEscolha.show();
    }
    /**
     * Rio Grande do Norte cities from ciRN, reached from state index 19. Rio de Janeiro sits just
     * before it at index 18.
     */
    private void listRNEscolha(){
        final CharSequence[] contatosRNCharSequences = getResources().getStringArray( R.array.ciRN);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Rio Grande do Norte");
        Cidades.setSingleChoiceItems(contatosRNCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Rio Grande do Norte");
                intent.putExtra("cidade", contatosRNCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListRNEscolha.dismiss();
            }
        });
        alertDialogListRNEscolha = Cidades.create();
        alertDialogListRNEscolha.show();
    }
    /**
     * Rio Grande do Sul cities from ciRS, reached from state index 20.
     */
    private void listRSEscolha(){
        final CharSequence[] contatosRSCharSequences = getResources().getStringArray( R.array.ciRS);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Rio Grande do Sul");
        Cidades.setSingleChoiceItems(contatosRSCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Rio Grande do Sul");
                intent.putExtra("cidade", contatosRSCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListRSEscolha.dismiss();
            }
        });
        alertDialogListRSEscolha = Cidades.create();
        alertDialogListRSEscolha.show();
    }
    /**
     * Rondônia cities from ciRO, reached from state index 21.
     */
    private void listROEscolha(){
        final CharSequence[] contatosROCharSequences = getResources().getStringArray( R.array.ciRO);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Rondônia");
        Cidades.setSingleChoiceItems(contatosROCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Rondônia");
                intent.putExtra("cidade", contatosROCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListROEscolha.dismiss();
            }
        });
        alertDialogListROEscolha = Cidades.create();
        alertDialogListROEscolha.show();
    }
    /**
     * Roraima cities from ciRR, reached from state index 22.
     */
    private void listRREscolha(){
        final CharSequence[] contatosRRCharSequences = getResources().getStringArray( R.array.ciRR);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Roraima");
        Cidades.setSingleChoiceItems(contatosRRCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Roraima");
                intent.putExtra("cidade", contatosRRCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListRREscolha.dismiss();
            }
        });
        alertDialogListRREscolha = Cidades.create();
        alertDialogListRREscolha.show();
    }
    /**
     * Sergipe cities from ciSE, reached from state index 25, after Santa Catarina at 23 and São
     * Paulo at 24.
     */
    private void listSEEscolha(){
        final CharSequence[] contatosSECharSequences = getResources().getStringArray( R.array.ciSE);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Sergipe");
        Cidades.setSingleChoiceItems(contatosSECharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Sergipe");
                intent.putExtra("cidade", contatosSECharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListSEEscolha.dismiss();
            }
        });
        alertDialogListSEEscolha = Cidades.create();
        alertDialogListSEEscolha.show();
    }
    /**
     * Tocantins cities from ciTO, reached from the last state index, 26.
     */
    private void listTOEscolha(){
        final CharSequence[] contatosTOCharSequences = getResources().getStringArray( R.array.ciTO);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Tocantins");
        Cidades.setSingleChoiceItems(contatosTOCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Tocantins");
                intent.putExtra("cidade", contatosTOCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListTOEscolha.dismiss();
            }
        });
        alertDialogListTOEscolha = Cidades.create();
        alertDialogListTOEscolha.show();
    }
    /**
     * Rio de Janeiro cities from ciRJ, reached from state index 18 even though this method is
     * written last.
     */
    private void listRJEscolha(){
        final CharSequence[] contatosRJCharSequences = getResources().getStringArray( R.array.ciRJ);
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Lista de cidades Rio de Janeiro");
        Cidades.setSingleChoiceItems(contatosRJCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(getActivity(), HomeEmpresasActivity.class);
                intent.putExtra("empresa", empresaId);
                intent.putExtra("pais", "Brasil");
                intent.putExtra("estado", "Rio de Janeiro");
                intent.putExtra("cidade", contatosRJCharSequences[i]);
                intent.putExtra("Loja", empresaId);
                startActivity(intent);
                alertDialogListRJEscolha.dismiss();
            }
        });
        alertDialogListRJEscolha = Cidades.create();
        alertDialogListRJEscolha.show();
    }
    /**
     * Shows the 27 state names as a single-choice list and opens the matching city dialog for the
     * pick.
     */
    private void listEstadosBrasilEscolha(){
        // The order must match the switch below: position i here has to be the state whose city
        // method is called in case i.
        final CharSequence[] listEstadosBrasilCharSequences = {
                "Acre", "Alagoas", "Amapá", "Amazonas", "Bahia", "Ceará",
                "Distrito Federal","Espírito Santo", "Goiás", "Maranhão",
                "Mato Grosso", "Mato Grosso do Sul", "Minas Gerais", "Pará",
                "Paraíba", "Paraná", "Pernambuco", "Piauí",
                "Rio de Janeiro", "Rio Grande do Norte", "Rio Grande do Sul", "Rondônia",
                "Roraima", "Santa Catarina", "São Paulo",  "Sergipe", "Tocantins"};
        AlertDialog.Builder Cidades = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        Cidades.setTitle("Estados Brasileiros");
        // Passing -1 leaves no state preselected.
        Cidades.setSingleChoiceItems(listEstadosBrasilCharSequences, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Example: picking "Rio de Janeiro" at index 18 runs listRJEscolha, and "Santa
                // Catarina" at index 23 runs listSCEscolha.
                switch (i) {
                    case 0: listACEscolha();
                        break;
                    case 1: listALEscolha();
                        break;
                    case 2: listAPEscolha();
                        break;
                    case 3: listAMEscolha();
                        break;
                    case 4: listBAEscolha();
                        break;
                    case 5: listCEEscolha();
                        break;
                    case 6: listDFEscolha();
                        break;
                    case 7: listESEscolha();
                        break;
                    case 8: listGOEscolha();
                        break;
                    case 9: listMAEscolha();
                        break;
                    case 10: listMTEscolha();
                        break;
                    case 11: listMSEscolha();
                        break;
                    case 12: listMGEscolha();
                        break;
                    case 13: listPAEscolha();
                        break;
                    case 14: listPBEscolha();
                        break;
                    case 15: listPREscolha();
                        break;
                    case 16: listPEEscolha();
                        break;
                    case 17: listPIEscolha();
                        break;
                    case 18: listRJEscolha();
                        break;
                    case 19: listRNEscolha();
                        break;
                    case 20: listRSEscolha();
                        break;
                    case 21: listROEscolha();
                        break;
                    case 22: listRREscolha();
                        break;
                    case 23: listSCEscolha();
                        break;
                    case 24: listSPEscolha();
                        break;
                    case 25: listSEEscolha();
                        break;
                    case 26: listTOEscolha();
                        break;
                }
                // The state dialog closes after the city dialog has been shown, leaving only the
                // city list on screen.
                alertDialogRadio.dismiss();
            }
        });
        // Assigned before show(), so the click listener finds the field set when it dismisses the
        // dialog.
        alertDialogRadio = Cidades.create();
        alertDialogRadio.show();
    }




}
