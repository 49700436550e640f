/*
 * Lets the user browse and search job vacancies under vagasAtivasMundo. A vacancy's detail screen
 * opens only if the user's CV node under meuCVVitae gives a non-null statusCV. Three listeners
 * feed it: a persistent one keeping listaTodasVagas as a reversed copy of all vacancies, a one-off
 * prefix query for each search text of 2 or more characters, and a persistent one on the CV node.
 * textoPesquisa decides whether the full list or the search results are shown, and statusCV
 * decides on each tap between the detail screen and a dialog leading to CV registration.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.alrato.santos.clevison.alrato.activity.AreaClienteAbrirDetalheVagaActivity;
import com.alrato.santos.clevison.alrato.activity.CadastrarCurriculumActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaMundoVagas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.model.MeuCurriculun;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PesquisaVagasDoMundoFragment extends Fragment {

    private SearchView searchViewPesquisaVagasMundo;
    private RecyclerView recyclerPesquisaVagasMundo;
    private DatabaseReference firebaseReferenciaVagasCadastrados;
    private DatabaseReference firebaseReferenciaCV;
    private AdapterAreaMundoVagas adapterVagasCadastradas;
    private Usuario usuarioLogado;
    /**
     * The list the adapter displays. Click positions index into it, and notifyDataSetChanged
     * follows every change.
     */
    private List<AreaEmpresaVagas> listaVagasCadastrados = new ArrayList<>();
    /**
     * Every vacancy from the persistent listener, in reversed snapshot order. It is copied into
     * the display while the query is under 2 characters.
     */
    private List<AreaEmpresaVagas> listaTodasVagas = new ArrayList<>();
    /**
     * Current uppercased query. An empty string means no search is running.
     */
    private String textoPesquisa = "";
    /**
     * Kept so onDestroyView can detach this exact listener.
     */
    private ValueEventListener valueEventListenerVagas;
    /**
     * Kept so onDestroyView can detach the CV listener.
     */
    private ValueEventListener valueEventListenerCV;
    /**
     * Null while this user has no CV node, otherwise its getEnderecoMeuCurriculun value. Any
     * non-null value unlocks vacancy details.
     */
    private String statusCV;


    public PesquisaVagasDoMundoFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_pesquisa_vagas_do_mundo, container, false);


        //aplicando configurações iniciais
        searchViewPesquisaVagasMundo = mView.findViewById(R.id.searchViewPesquisaVagasMundo);
        //configura RecyclerView
        recyclerPesquisaVagasMundo = mView.findViewById(R.id.recyclerPesquisaVagasMundo);

        //Recuperariasa os dados do usuário logado
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();


        //referencia firebase para áreas disponiveis
        firebaseReferenciaVagasCadastrados = ConfiguracaoFirebase.getFirebase().child("vagasAtivasMundo");
        // Needs usuarioLogado from just above. The CV path is keyed by the user's id, so only this
        // user's node is watched.
        firebaseReferenciaCV = ConfiguracaoFirebase.getFirebase().child("meuCVVitae").child(usuarioLogado.getId());


        //configura o Recylerview
        StaggeredGridLayoutManager staggeredGridLayoutManagerListaVagasCadastrados = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // A staggered grid with 1 vertical span is a single-column list.
        recyclerPesquisaVagasMundo.setLayoutManager(staggeredGridLayoutManagerListaVagasCadastrados);

        //configura o adapter
        adapterVagasCadastradas = new AdapterAreaMundoVagas(listaVagasCadastrados, getActivity());
        recyclerPesquisaVagasMundo.setAdapter(adapterVagasCadastradas);




        //Chama tela de vagas abertas
        //configurar evento de clique no recyclerview
        recyclerPesquisaVagasMundo.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerPesquisaVagasMundo,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            // statusCV stays null until the CV listener's first answer arrives. An
                            // early tap therefore shows the registration dialog even for a user
                            // whose CV node exists.
                            @Override
                            public void onItemClick(View view, final int position) {
                                if (statusCV != null) {

                                    //recupera vaga selecionada
                                    AreaEmpresaVagas vagaMundoSelecionado = listaVagasCadastrados.get(position);
                                    Intent intent = new Intent(getActivity(), AreaClienteAbrirDetalheVagaActivity.class);

                                    // The receiving screen must use the key minhaVaga. This
                                    // putExtra overload compiles only if AreaEmpresaVagas is
                                    // Serializable or Parcelable.
                                    intent.putExtra("minhaVaga", vagaMundoSelecionado);
                                    startActivity(intent);
                                } else {
                                    //aviso de cadastro de currilum!!

                                    AlertDialog.Builder alerta = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
                                    // Shown instead of opening the vacancy. The user can go to CV
                                    // registration or cancel.
                                    alerta.setTitle("Para ver as vagas, é necessário cadastrar seu Currilum");
                                    alerta.setPositiveButton("Cadastrar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // If a CV node is then written for this user while
                                            // this view exists, the persistent CV listener updates
                                            // statusCV, and later taps open vacancies.
                                            Intent intent = new Intent(getActivity(), CadastrarCurriculumActivity.class);
                                            startActivity(intent);


                                        }
                                    });
                                    // Nothing else to do: an AlertDialog closes by itself when one
                                    // of its buttons is pressed.
                                    alerta.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    //inicia o alerta
                                    alerta.create().show();
                                }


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

        // Runs after the adapter is set, because its callback calls notifyDataSetChanged.
        recupararVagasCadastradas();



        //messagem da search view
        searchViewPesquisaVagasMundo.setQueryHint("Pesquisar vaga");

        //Listenet do search view
        searchViewPesquisaVagasMundo.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling. Filtering
                // happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Uppercased before searching: typing "aux" queries "AUX".
                String textoDigitado = newText.toUpperCase();
                pesquisarVaga(textoDigitado);
                return true;
            }
        });




        //Verificação de curriculum
        verificaSeJaPreencheuCurriculum();
        return mView;
    }

    private void recupararVagasCadastradas() {

        // Persistent listener: every change under vagasAtivasMundo refills the full list, which is
        // shown only while no search runs (fewer than 2 characters).
        valueEventListenerVagas = firebaseReferenciaVagasCadastrados.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared so each callback rebuilds the cache from the full snapshot without
                // duplicates.
                listaTodasVagas.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    listaTodasVagas.add(ds.getValue(AreaEmpresaVagas.class));


                }
                // Reversed, so vacancies show in the opposite of the snapshot's child order.
                Collections.reverse(listaTodasVagas);
                // The cache is still refreshed during a search, so deleting the query later shows
                // current data.
                if (textoPesquisa.length() < 2) {
                    listaVagasCadastrados.clear();
                    listaVagasCadastrados.addAll(listaTodasVagas);
                    adapterVagasCadastradas.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Prefix-searches vagasAtivasMundo by tituloVagaParaConsultaAreaEmpresaVaga. Clearing happens
     * first; fewer than 2 characters restore the full list.
     */
    private void pesquisarVaga(final String texto) {

        textoPesquisa = texto;
        listaVagasCadastrados.clear();
        if (texto.length() < 2) {
            listaVagasCadastrados.addAll(listaTodasVagas);
        }
        // Notifying now shows the emptied or restored list before any query answer returns.
        adapterVagasCadastradas.notifyDataSetChanged();

        //pesquisar vaga se o texto tiver pelo menos 2 caracteres
        if (texto.length() >= 2) {

            //referencias ao firebase para vagas cadastradas
            firebaseReferenciaVagasCadastrados = ConfiguracaoFirebase.getFirebase()
                    .child("vagasAtivasMundo");

            firebaseReferenciaVagasCadastrados.orderByChild("tituloVagaParaConsultaAreaEmpresaVaga")
                    .startAt(texto)
                    .endAt(texto + "\uf8ff")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Answers for a query other than the current text are ignored.
                            if (!texto.equals(textoPesquisa)) {
                                return;
                            }
                            listaVagasCadastrados.clear();


                            for (DataSnapshot ds : dataSnapshot.getChildren()) {

                                AreaEmpresaVagas vaga = ds.getValue(AreaEmpresaVagas.class);

                                listaVagasCadastrados.add(vaga);


                            }
                            adapterVagasCadastradas.notifyDataSetChanged();
                            int total = listaVagasCadastrados.size();

                        }

                        // On cancellation the list keeps the state cleared above, so no vacancies
                        // are shown.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });

        }

    }

    //verifica se o usuário já cadastrou o curriculum
    private void verificaSeJaPreencheuCurriculum() {
        // Persistent rather than a single read, so statusCV follows the CV node for as long as the
        // view lives.
        valueEventListenerCV = firebaseReferenciaCV.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A missing node has a null value, which resets statusCV to null.
                if (dataSnapshot.getValue() != null) {
                    MeuCurriculun dados = dataSnapshot.getValue(MeuCurriculun.class);
                    // The click handler only checks that this value is non-null. Its content is
                    // never examined.
                    statusCV = dados.getEnderecoMeuCurriculun();

                } else {
                    statusCV = null;
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both persistent listeners are removed so their callbacks stop changing this fragment's
        // lists and statusCV after the view is gone. onCreateView attaches them again.
        firebaseReferenciaVagasCadastrados.removeEventListener(valueEventListenerVagas);
        firebaseReferenciaCV.removeEventListener(valueEventListenerCV);
    }

}
