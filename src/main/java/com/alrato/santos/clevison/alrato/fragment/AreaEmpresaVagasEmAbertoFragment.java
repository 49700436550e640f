/*
 * Shows the open job vacancies the logged-in company has filed under one service line, and routes
 * to screens that view, create or edit them. onCreateView reads the service-line name and category
 * id from the arguments and sets up the RecyclerView over listaCategoriasVagas. It also builds the
 * database reference vagasAtivasEmpresas/<company id>/<category id>. onStart attaches a child
 * listener that appends each vacancy as Firebase reports it, and onStop removes that listener and
 * empties the list; this pairing keeps entries from doubling on the next onStart. A tap opens the
 * vacancy details activity, and a long press swaps in the edit form fragment.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaCriarVagaActivity;
import com.alrato.santos.clevison.alrato.activity.AreaEmpresaInformacoesVagaActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaLinhaServicoVaga;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;

import java.util.ArrayList;
import java.util.List;

public class AreaEmpresaVagasEmAbertoFragment extends Fragment {

    private RecyclerView recyclerAreaEmpresaListaVagas;
    private AdapterAreaEmpresaVagas adapterVagas;
    private DatabaseReference database, categoriasVagasRef;
    /**
     * Shared with adapterVagas; only onChildAdded appends to it and only onStop empties it.
     */
    private List<AreaEmpresaVagas> listaCategoriasVagas = new ArrayList<>();
    private ChildEventListener childEventListeneVagas;
    private String idEmpresaLogada, nomeEmpresa;
    private TextView AreaEmpresaLinhaServicoEscolhida;
    private ImageButton AreaEmpresaPesquisarVaga, AreaEmpresaAdicionarVaga;
    private String nomeLinhaServicoEscolhida, idCategoriaSelecionada;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Inflar o layout para este fragment
        View view = inflater.inflate(R.layout.fragment_area_empresa_vagas_em_aberto, container, false);

        recyclerAreaEmpresaListaVagas = view.findViewById(R.id.recyclerAreaEmpresaListaVagas);
        AreaEmpresaPesquisarVaga = (ImageButton) view.findViewById(R.id.imgeButtonAreaEmpresaPesquisarVaga);
        AreaEmpresaAdicionarVaga = (ImageButton) view.findViewById(R.id.imgeButtonAreaEmpresaAdicionarVaga);

        AreaEmpresaLinhaServicoEscolhida = view.findViewById(R.id.txtAreaEmpresaLinhaServicoEscolhida);
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();

        // Recuperar dados para exibir
        Bundle bundle = this.getArguments();
        // The category id read here is used below in the database path, so the arguments must
        // carry "idCategoriaAreaEscolhida".
        if (bundle != null) {
            nomeLinhaServicoEscolhida = bundle.getString("nomeLinhaServicoEscolhida");
            idCategoriaSelecionada = bundle.getString("idCategoriaAreaEscolhida");

            AreaEmpresaLinhaServicoEscolhida.setText(nomeLinhaServicoEscolhida);

        }


        // Configurar adapter
        adapterVagas = new AdapterAreaEmpresaVagas(listaCategoriasVagas, getActivity());

        // Configurar recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerAreaEmpresaListaVagas.setLayoutManager(layoutManager);
        recyclerAreaEmpresaListaVagas.setHasFixedSize(true);
        recyclerAreaEmpresaListaVagas.setAdapter(adapterVagas);

        // Configurar evento de clique no recyclerview
        recyclerAreaEmpresaListaVagas.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerAreaEmpresaListaVagas,
                        new RecyclerItemClickListener.OnItemClickListener() {

                            @Override
                            public void onItemClick(View view, int position) {
                                // position indexes the same list the adapter draws, so the tapped
                                // row maps to the vacancy at that index in listaCategoriasVagas.
                                AreaEmpresaVagas vagasEmAberto = listaCategoriasVagas.get(position);

                                // The details screen gets the company id, the vacancy's own
                                // category id and title id, the service-line name and the salary
                                // as extras.
                                Intent i = new Intent(getActivity(), AreaEmpresaInformacoesVagaActivity.class);
                                i.putExtra("idEmpresaVaga", idEmpresaLogada);
                                i.putExtra("idCategoriaSelecionada", vagasEmAberto.getIdCategoraAreaEmpresaVaga());
                                i.putExtra("nomeLinhaServicoEscolhida", nomeLinhaServicoEscolhida);
                                i.putExtra("idVagaEscolhida", vagasEmAberto.getIdTituloVagaAreaEmpresaVaga());
                                i.putExtra("salarioVaga", vagasEmAberto.getSalarioAreaEmpresaVaga());
                                startActivity(i);

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                                // Long press opens the vacancy form fragment in "Alterar" mode,
                                // built from a fresh Bundle with the company id and the chosen
                                // vacancy's category and title ids.
                                AreaEmpresaVagas vagaEscolhida = listaCategoriasVagas.get(position);
                                Bundle args = new Bundle();
                                args.putString("idEmpresa", idEmpresaLogada);
                                args.putString("idCategoriaAreaEscolhida", vagaEscolhida.getIdCategoraAreaEmpresaVaga());
                                args.putString("idVagaEscolhida", vagaEscolhida.getIdTituloVagaAreaEmpresaVaga());
                                args.putString("Opcao", "Alterar");
                                Fragment alterar = new AreaEmpresaCadNovaVagaFragment();
                                alterar.setArguments(args);
                                // Replaces this fragment inside its parent container and adds the
                                // step to the back stack, so Back returns to the list.
                                getFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), alterar).addToBackStack(null).commit();
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        // Configura a referencia das categorias de vagas
        database = ConfiguracaoFirebase.getFirebase();
        // Each direct child under this path is read as one vacancy.
        categoriasVagasRef = database.child( "vagasAtivasEmpresas" )
                .child( idEmpresaLogada )
                .child(idCategoriaSelecionada);

        AreaEmpresaAdicionarVaga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap opens the create-vacancy activity with the company id, category id and
                // service-line name of this list.
                Intent intent = new Intent( getActivity(), AreaEmpresaCriarVagaActivity.class );
                intent.putExtra("idEmpresaVaga", idEmpresaLogada );
                intent.putExtra("idCategoriaSelecionada", idCategoriaSelecionada );
                intent.putExtra("nomeLinhaServicoEscolhida", nomeLinhaServicoEscolhida );
                startActivity( intent );
            }
        });
        AreaEmpresaAdicionarVaga.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press shows the new-vacancy form as a fragment, handing it this fragment's
                // own arguments.
                Fragment nova = new AreaEmpresaCadNovaVagaFragment();
                nova.setArguments(getArguments());
                getFragmentManager().beginTransaction().replace(((View) getView().getParent()).getId(), nova).addToBackStack(null).commit();
                return true;
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        recuperarVagas();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Removing the listener and clearing the list go together. When onStart attaches a new
        // listener, Firebase reports every existing child again through onChildAdded, so without
        // the clear each vacancy would appear twice.
        categoriasVagasRef.removeEventListener(childEventListeneVagas);
        listaCategoriasVagas.clear();
    }

    public void recuperarVagas(){

        // The returned listener is stored so onStop can detach it.
        childEventListeneVagas = categoriasVagasRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {

                // Recuperar vagas
                AreaEmpresaVagas vagasEmAberto = snapshot.getValue(AreaEmpresaVagas.class);
                // Appends in the order Firebase reports children, so the list follows the child
                // order at the reference.
                listaCategoriasVagas.add(vagasEmAberto);
                adapterVagas.notifyDataSetChanged();

            }

            // Changes, removals and moves of existing vacancies reach these callbacks but do not
            // alter the list; the list shows them only after the next onStop/onStart cycle
            // rebuilds it from the current data.
            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {

            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

            }

            // A cancelled read leaves the list as it is.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    /**
     * Opens a dialog asking for a service-line name and, on Confirmar, stores it as a new
     * AreaEmpresaLinhaServicoVaga tied to the logged-in company's id.
     */
    private void criarNovaCategoriaLinhaServicoEmpresa(){

        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle( "Criar nova linha de Serviço" );
        builder.setMessage( "Digite a linha do serviço");
        final EditText editQtdade = new EditText(getActivity());
        builder.setView( editQtdade );


        builder.setPositiveButton("Confirmar",
                new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The typed text is used as entered, with no trimming or check before the
                        // save.
                        String categoriaLinhaServico = editQtdade.getText().toString();
                        AreaEmpresaLinhaServicoVaga areaEmpresaLinhaServicoVaga = new AreaEmpresaLinhaServicoVaga();

                        areaEmpresaLinhaServicoVaga.setIdUsuarioAreaEmpresaLinhaServicoVaga( idEmpresaLogada );
                        areaEmpresaLinhaServicoVaga.setCategoriaAreaEmpresaLinhaServicoVaga( categoriaLinhaServico );
                        areaEmpresaLinhaServicoVaga.salvarNovaCategoriaLinServ();
                        // The success toast appears right after salvarNovaCategoriaLinServ is
                        // called; no outcome of the save is checked first.
                        Toast.makeText(getActivity(), "Categoria criada com sucesso!!!", Toast.LENGTH_SHORT).show();
                    }
                }
        );
        // Cancelar only closes the dialog.
        builder.setNegativeButton("Cancelar",
                new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }
        );

        AlertDialog caixaDialog = builder.create();
        caixaDialog.show();
    }

}
