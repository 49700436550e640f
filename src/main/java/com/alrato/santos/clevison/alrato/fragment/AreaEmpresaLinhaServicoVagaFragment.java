/*
 * Shows the logged-in company's service lines in a two-column grid, read from
 * "linhaServicoAtivasEmpresas" under the company's id. onCreateView wires the views, the adapter,
 * the click handlers and the database reference. onStart then clears the shared list and attaches
 * a child listener through recuperarLinhasServico, and onStop detaches it. Typing in the search
 * view swaps the live listing for a one-shot prefix query, and text shorter than two characters
 * restores the live listing. A tap opens the vacancy list for the chosen line, a long press swaps
 * in the open-vacancies fragment, and the add button opens a dialog that saves a new line.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaListaDeVagasActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaLinhaServicoVaga;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaLinhaServicoVaga;

import java.util.ArrayList;
import java.util.List;

public class AreaEmpresaLinhaServicoVagaFragment extends Fragment {

    private Button AreaEmpresaPesquisarLinhaServico, AreaEmpresaAdicionarLinhaServico;
    private RecyclerView recyclerAreaEmpresaListaLinhaServico;
    private AdapterAreaEmpresaLinhaServicoVaga adapterCategoriasLinhaServico;
    private String idEmpresaLogada;
    /**
     * The adapter holds this same list instance, and every loader clears and refills it in place,
     * then calls notifyDataSetChanged. Assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<AreaEmpresaLinhaServicoVaga> listaCategoriasLinhaServico = new ArrayList<>();
    private DatabaseReference database;
    private DatabaseReference categoriasLinhaServicoaRef;
    /**
     * Handle of the last child listener attached by recuperarLinhasServico. onStop and the search
     * reset use it to detach; each call to recuperarLinhasServico overwrites it.
     */
    private ChildEventListener childEventListeneLinhaServico;
    private LinearLayout lLTelaMsgLinhaServico;
    private CardView cardViewPesquisaCategoria;
    private SearchView searchViewPesquisaVaga;

    public AreaEmpresaLinhaServicoVagaFragment() {
        // Required empty public constructor

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_area_empresa_linha_servico_vaga, container, false);

        recyclerAreaEmpresaListaLinhaServico =   view.findViewById(R.id.recyclerAreaEmpresaListaLinhaServico);
        AreaEmpresaPesquisarLinhaServico = view.findViewById(R.id.imgeButtonAreaEmpresaPesquisarLinhaServico);
        AreaEmpresaAdicionarLinhaServico = view.findViewById(R.id.imgeButtonAreaEmpresaAdicionarLinhaServico);
        lLTelaMsgLinhaServico = view.findViewById(R.id.lLTelaMsgLinhaServico);
        cardViewPesquisaCategoria = view.findViewById(R.id.cardViewPesquisaCategoria);
        searchViewPesquisaVaga = view.findViewById(R.id.searchViewPesquisaVaga);


        //CONFIGURA POR PADRÃO A VIEW DE PESQUISA COMO INVISSIVEL
        cardViewPesquisaCategoria.setVisibility(View.GONE);


        //CONFIGURAÇÕES INICIAIS

        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();

        // The adapter is given the shared list, so later changes made by the loaders reach the
        // grid without creating a new adapter.
        adapterCategoriasLinhaServico = new AdapterAreaEmpresaLinhaServicoVaga(listaCategoriasLinhaServico, getActivity());
        // Two columns scrolling vertically; items of different heights are packed per column
        // instead of aligned in rows.
        StaggeredGridLayoutManager gridLayoutManagerCvg = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerAreaEmpresaListaLinhaServico.setLayoutManager(gridLayoutManagerCvg);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // relayout of its bounds when items change.
        recyclerAreaEmpresaListaLinhaServico.setHasFixedSize(true);
        recyclerAreaEmpresaListaLinhaServico.setAdapter(adapterCategoriasLinhaServico);



        recyclerAreaEmpresaListaLinhaServico.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerAreaEmpresaListaLinhaServico,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // Recuperar linha de serviço escolhida


                                AreaEmpresaLinhaServicoVaga linhaServicoEscolhida = listaCategoriasLinhaServico.get(position);




                                // Enviar linha de serviço escolhida para a lista de vagas
                                Intent i = new Intent(getActivity(), AreaEmpresaListaDeVagasActivity.class);
                                // The id sent under "idEmpresaLogada" comes from the tapped item's
                                // own user field, not from the fragment field with the same name.
                                i.putExtra("idEmpresaLogada", linhaServicoEscolhida.getIdUsuarioAreaEmpresaLinhaServicoVaga());
                                i.putExtra("idCategoriaAreaEscolhida", linhaServicoEscolhida.getIdCategoraAreaEmpresaLinhaServicoVaga());
                                i.putExtra("nomeLinhaServicoEscolhida", linhaServicoEscolhida.getCategoriaAreaEmpresaLinhaServicoVaga());
                                startActivity(i);


                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                                // The position indexes the shared list, which matches the adapter
                                // because both hold the same instance.
                                AreaEmpresaLinhaServicoVaga linhaServicoEscolhida = listaCategoriasLinhaServico.get(position);
                                Bundle args = new Bundle();
                                args.putString("idCategoriaAreaEscolhida", linhaServicoEscolhida.getIdCategoraAreaEmpresaLinhaServicoVaga());
                                args.putString("nomeLinhaServicoEscolhida", linhaServicoEscolhida.getCategoriaAreaEmpresaLinhaServicoVaga());
                                Fragment vagas = new AreaEmpresaVagasEmAbertoFragment();
                                vagas.setArguments(args);
                                // Replaces whatever fragment occupies this fragment's parent
                                // container, found through the id of this view's parent, and
                                // pushes the change on the back stack so Back returns to this
                                // grid. Needs getView() to be non-null and the parent view to have
                                // an id.
                                getFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), vagas).addToBackStack(null).commit();
                            }
                        }
                ));


        // Root reference; the company-scoped node below is what the listener, the search query and
        // onStop all share.
        database = ConfiguracaoFirebase.getFirebase();

        //RECUPERA AS CATEGORIAS QUE A EMPRESA ESCOLHEU COMO LINHA DE ATUAÇÃO NO APP
        categoriasLinhaServicoaRef = database.child("linhaServicoAtivasEmpresas")
                .child(idEmpresaLogada);

        //CRIA NOVOS GRUPOS DE VAGAS
        AreaEmpresaAdicionarLinhaServico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the creation dialog; validation and saving happen in its Confirmar
                // handler.
                criarNovaCategoriaLinhaServicoEmpresa();

            }
        });


        AreaEmpresaPesquisarLinhaServico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only shows a toast; the search card hidden above is not toggled by
                // it.
                Toast.makeText(getActivity(), "Em construção, aguarde!", Toast.LENGTH_SHORT).show();
            }
        });



//CODÍGOS REFERENTE A PESQUISA DE CATEGORIAS*****************************************************************************************************************************************************************//
        //Define se a SearchView pode ganhar foco, o hint e seta as listeners
        searchViewPesquisaVaga.setFocusable(true);
        // The hint is only shown while the query is empty.
        searchViewPesquisaVaga.setQueryHint("Digite o nome de uma categoria para pesquisar");
        searchViewPesquisaVaga.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; all
                // filtering is driven by onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String textoDigitado) {

                // The prefix query compares strings case-sensitively, so upper-casing the input
                // means only names stored in upper case match; typing "ab" searches for "AB".
                String textoDigitadoMaisculo = textoDigitado.toUpperCase();


                pesquisarUsuarios(textoDigitadoMaisculo);

                // Returning true marks the change as handled so no default suggestion behaviour
                // runs.
                return true;
            }
        });

//FINAL DISSO*********************************************************************************************************************************************************************************************//



        return view;
    }

    /**
     * Runs on every keystroke. The list is cleared first in both branches, but the adapter is not
     * notified until new data arrives, so the grid can briefly show stale cells over an empty
     * list.
     */
    private void pesquisarUsuarios(final String textoDigitado) {

        listaCategoriasLinhaServico.clear();
        // Two characters is the threshold: "A" reloads everything, "AB" runs the prefix query, and
        // clearing the box also falls into the reload branch.
        if(textoDigitado.length() >=2){

            DatabaseReference pesquisarUsuarios = categoriasLinhaServicoaRef;
            // Orders the company's lines by name and limits the range from the text up to the text
            // followed by a very high code point, which covers every name beginning with the text:
            // "AB" matches "ABC" and "ABZ" but not "AC".
            Query query = pesquisarUsuarios.orderByChild("categoriaAreaEmpresaLinhaServicoVaga")
                    .startAt(textoDigitado)
                    .endAt(textoDigitado + "\uf8ff");
            // A single-value read delivers the matching set once and leaves no listener attached,
            // so nothing needs removing later.
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // A result for text that is no longer in the search box is ignored.
                    if (!searchViewPesquisaVaga.getQuery().toString().toUpperCase().equals(textoDigitado)) {
                        return;
                    }

                    // Cleared again just before filling so only this query's matches are shown,
                    // whatever was added to the list while the query was pending.
                    listaCategoriasLinhaServico.clear();

                    for(DataSnapshot ds: dataSnapshot.getChildren()){


                        // A child that cannot be mapped to the model is logged and skipped; the
                        // remaining matches are still added.
                        try {

                            AreaEmpresaLinhaServicoVaga categoria = ds.getValue(AreaEmpresaLinhaServicoVaga.class);

                            listaCategoriasLinhaServico.add(categoria);

                        } catch (Exception e){
                            e.printStackTrace();
                        }



                    }

                    adapterCategoriasLinhaServico.notifyDataSetChanged();

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        }
        else {

            listaCategoriasLinhaServico.clear();
            //EVITA LISTENERS DUPLICADOS AO RECARREGAR A LISTA
            if (childEventListeneLinhaServico != null) {
                // On attach a child listener replays every existing child through onChildAdded, so
                // leaving the old one attached would add each line once more per listener.
                categoriasLinhaServicoaRef.removeEventListener(childEventListeneLinhaServico);
            }
            // The list was cleared above, so the replay rebuilds it from scratch.
            recuperarLinhasServico();

        }



    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener attached next replays all existing children, so without this clear each
        // return to the fragment would append the whole set again.
        listaCategoriasLinhaServico.clear();
        recuperarLinhasServico();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching here stops updates while the fragment is not visible; onStart attaches a fresh
        // listener and rebuilds the list.
        categoriasLinhaServicoaRef.removeEventListener(childEventListeneLinhaServico);
    }


    /**
     * Attaches a child listener to the company's node and keeps its handle. onChildAdded fires
     * once per existing child and then once per later addition; changes, removals and moves leave
     * the list as it is. Callers clear the list first, because nothing here does.
     */
    public void recuperarLinhasServico(){



        childEventListeneLinhaServico = categoriasLinhaServicoaRef.addChildEventListener(new ChildEventListener() {

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                try {



                    //RECUPERA A CATEGORIA
                    AreaEmpresaLinhaServicoVaga categoriasLinhaServico = dataSnapshot.getValue(AreaEmpresaLinhaServicoVaga.class);




                    try {
                        // A null model from an empty child is still appended; only an exception
                        // during the add is caught.
                        listaCategoriasLinhaServico.add(categoriasLinhaServico);
                    }catch (Exception e){

                        e.printStackTrace();

                    }


                    // Each arriving child triggers a full rebind, so a node with ten lines rebinds
                    // the grid ten times during the initial replay.
                    adapterCategoriasLinhaServico.notifyDataSetChanged();

                    //TELA DE AJUDA EMPRESA

                    if (listaCategoriasLinhaServico.size() > 0){

                        // The help panel is updated only when a child arrives, so when the node
                        // has no children this code never runs and the panel keeps its layout
                        // visibility.
                        lLTelaMsgLinhaServico.setVisibility(View.GONE);

                    }else {

                        lLTelaMsgLinhaServico.setVisibility(View.VISIBLE);

                    }

                    //FIM DISSO



                }  catch (Exception e) {
                    e.printStackTrace();
                }
            }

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
     * Builds a dialog with one text field. On Confirmar the name is read, checked against a known
     * company id and a non-empty value, then stored as a new model carrying the company id and
     * name through salvarNovaCategoriaLinServ.
     */
    private void criarNovaCategoriaLinhaServicoEmpresa(){



        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Criar nova linha de Serviço");
        builder.setMessage("Digite a linha do serviço");

        // Created without input type or hint, so any text, including digits, is accepted.
        final EditText editQtdade = new EditText(getActivity());
        builder.setView(editQtdade);


        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // Read when Confirmar is pressed, so whatever the user typed up to that moment is
                // used.
                String  nomeCategoria = editQtdade.getText().toString();

                // The id was captured in onCreateView; when no user was identified it is null and
                // the creation is refused with an error toast.
                if (idEmpresaLogada != null){


                    // Only an empty string is refused; a name of only spaces passes this check and
                    // is saved as typed.
                    if (!nomeCategoria.isEmpty()){



                        AreaEmpresaLinhaServicoVaga novaCategoriaEmpresa = new AreaEmpresaLinhaServicoVaga();
                        novaCategoriaEmpresa.setIdUsuarioAreaEmpresaLinhaServicoVaga(idEmpresaLogada);
                        novaCategoriaEmpresa.setCategoriaAreaEmpresaLinhaServicoVaga(nomeCategoria);


                        // The success toast below is shown right after this call returns, without
                        // reading any result from it.
                        novaCategoriaEmpresa.salvarNovaCategoriaLinServ();

                        Toast.makeText(getActivity(), "Categoria criada com sucesso!!!", Toast.LENGTH_SHORT).show();

                    }else {

                        Toast.makeText(getActivity(), "Por favor, digite o nome da categoria!", Toast.LENGTH_SHORT).show();

                    }



                }else {

                    Toast.makeText(getActivity(), "Não foi possível criar a categoria, por favor, tente mais tarde!", Toast.LENGTH_SHORT).show();

                }


            }
        });

        // Cancelar only lets the dialog dismiss itself; nothing is saved.
        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // Shows the dialog without blocking; the handlers above run later, when a button is
        // pressed.
        builder.create().show();










    }
}
