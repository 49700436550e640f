/*
 * Shows the communities the signed-in user follows, read from the Realtime Database node
 * clubesQueParticipo under the user's id, in two recycler views that share one list, with a count
 * label and an empty-state panel. onCreateView wires the views, attaches a live listener that
 * rebuilds the list on every change, and sets buttons that open a search fragment or other
 * activities. Typing two or more characters in the search box swaps the live listener for a
 * one-shot prefix query on comunidadeNomeFiltro; shorter text restores the live listener. The
 * listener handle and the reference it was added to are shared state, detached before the
 * reference is replaced and when the view is destroyed.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.CriarNovaComunidadeActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasComunidadesActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisaComunidade;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;

import java.util.ArrayList;
import java.util.List;

public class GrupoVendasFragment extends Fragment {

    /**
     * Top list; its item click handler reads positions from listaComunidadesQueAcompanho.
     */
    private RecyclerView RecyclerViewComunidadesQueAcompanho;
    private Button buttonPesquisarNovaComunidade;
    private Button buttonButtonCriarNovaComunidade;
    private Button buttonAbrirMinhasComunidades;
    private SearchView searchViewComunidadesQueAcompanho;
    private RadioButton rBTodasAsComunidades;
    private RadioButton rBComunidadesQueAcompanho;
    private TextView textViewTotalComunidades;
    private LinearLayout linearLayoutInfoComunidade;

    private AdapterPesquisaComunidade adapterComunidadesQueAcompanho;
    /**
     * Single backing list for both adapters; every load clears and refills this same instance, so
     * the adapters only need notifyDataSetChanged.
     */
    private List<CriarNovaComunidade> listaComunidadesQueAcompanho = new ArrayList<>();
    /**
     * removerListenerComunidadesQueAcompanho detaches from whatever this holds, so it should still
     * be the reference the listener was added to when removal runs.
     */
    private DatabaseReference comunidadesQueAcompanhoRef;
    private String idUsuarioLogado;
    /**
     * Non-null only while the live listener is attached; reset to null on removal so a second
     * removal does nothing.
     */
    private ValueEventListener listenerComunidadesQueAcompanho;
    private AdapterPesquisaComunidade adapterComunidadesMundo;

    private RecyclerView recyclerComunidadesMundo;
    private DatabaseReference comunidadesComunidadesMundoRef;


    public GrupoVendasFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_grupo_vendas, container, false);

        RecyclerViewComunidadesQueAcompanho = view.findViewById(R.id.recyclerViewComunidadesQueAcompanho);

        recyclerComunidadesMundo = view.findViewById(R.id.recyclerComunidadesMundo);

        searchViewComunidadesQueAcompanho = view.findViewById(R.id.searchViewComunidadesQueAcompanho);
        textViewTotalComunidades = view.findViewById(R.id.textViewTotalComunidades);
        buttonPesquisarNovaComunidade = view.findViewById(R.id.buttonPesquisarNovaComunidade);
        buttonButtonCriarNovaComunidade = view.findViewById(R.id.buttonButtonCriarNovaComunidade);
        buttonAbrirMinhasComunidades = view.findViewById(R.id.buttonAbrirMinhasComunidades);
        linearLayoutInfoComunidade = view.findViewById(R.id.linearLayoutInfoComunidade);

        rBTodasAsComunidades = view.findViewById(R.id.rBTodasAsComunidades);
        rBComunidadesQueAcompanho = view.findViewById(R.id.rBComunidadesQueAcompanho);

        //Deixa Rb marcado em Todas as Comunidades
        rBTodasAsComunidades.setChecked(true);
        rBComunidadesQueAcompanho.setChecked(false);

        //Configurar Usuário LOGADO
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

//        Configurar Recuperar Comnunidades Que Acompanho

        comunidadesQueAcompanhoRef = ConfiguracaoFirebase.getFirebase().child(
                "clubesQueParticipo"
        ).child(idUsuarioLogado);


//        Configurar Adapte para Comunidades Que Acompanho
        StaggeredGridLayoutManager layoutManagerComunidadesQueAcompanho = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);
        RecyclerViewComunidadesQueAcompanho.setLayoutManager(layoutManagerComunidadesQueAcompanho);
        adapterComunidadesQueAcompanho = new AdapterPesquisaComunidade(listaComunidadesQueAcompanho, getActivity());

//        Configurar Recycler View

        RecyclerViewComunidadesQueAcompanho.setAdapter(adapterComunidadesQueAcompanho);


        RecyclerViewComunidadesQueAcompanho.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                RecyclerViewComunidadesQueAcompanho,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The tapped position indexes the shared list the adapter draws from, so
                        // this is the community shown in that row.
                        CriarNovaComunidade criarNovaComunidade = listaComunidadesQueAcompanho.get(position);
                        Intent i = new Intent(getActivity(), AreaComunidadeUsuarioActivity.class);
                        // putExtra with an object compiles only for Serializable or Parcelable
                        // types, so CriarNovaComunidade must stay one of these for the opened
                        // activity to read this key.
                        i.putExtra("clubeCadastro", criarNovaComunidade);
                        startActivity(i);

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
        ));


        // Firebase delivers the first snapshot later on the main thread, after onCreateView
        // returns, by which time adapterComunidadesMundo, created further down, is set for the
        // callback to notify.
        recupararComunidadesQueAcompanho();



//      Configurar seachView
        searchViewComunidadesQueAcompanho.setQueryHint("Pesquisar que comunidade que participo");
        searchViewComunidadesQueAcompanho.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String textoDigitado) {
                // The query compares raw strings, so the typed text is upper-cased before use as
                // the range start; for example "fe" becomes "FE".
                String textoDigitadoMaisculo = textoDigitado.toUpperCase();
                pesquisarComunidadesQueParticipo(textoDigitadoMaisculo);
                return true;
            }


        });


//        Configurar Botao pesquisar nova comunidade

        buttonPesquisarNovaComunidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PesquisaComunidadesFragment pesquisaComunidadesFragment = new PesquisaComunidadesFragment();
                Fragment fragmentuser = new Fragment();
                FragmentManager fmUser = getFragmentManager();
                FragmentTransaction ftUser = fmUser.beginTransaction();
                // Replaces whatever fragment is in the viewPager container with the search
                // fragment; commit schedules the change rather than running it at once.
                ftUser.replace(R.id.viewPager, pesquisaComunidadesFragment);
                ftUser.commit();
            }
        });

        //        Configurar Botao Criar Nova comunidade
        buttonButtonCriarNovaComunidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), CriarNovaComunidadeActivity.class);
                startActivity(i);
            }
        });


        buttonAbrirMinhasComunidades.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), MinhasComunidadesActivity.class);
                startActivity(i);
            }
        });


//        Configuracao Comunidades Mundo
        comunidadesComunidadesMundoRef= ConfiguracaoFirebase.getFirebase().child(
                "clubesQueParticipo"
        ).child(idUsuarioLogado);


//        Configurar Adapte para Comunidades Que Acompanho
        StaggeredGridLayoutManager layoutManagerClubesMundo = new StaggeredGridLayoutManager(
                1, LinearLayoutManager.VERTICAL);
        recyclerComunidadesMundo.setLayoutManager(layoutManagerClubesMundo);
        // This adapter shares listaComunidadesQueAcompanho with the first recycler, so both
        // recyclers show the same entries. It is kept in its own field so both adapters get notified.
        adapterComunidadesMundo = new AdapterPesquisaComunidade(listaComunidadesQueAcompanho, getActivity());

//        Configurar Recycler View

        recyclerComunidadesMundo.setAdapter(adapterComunidadesMundo);


        return view;

    }

    /**
     * Branches on the length of the upper-cased text: two or more characters run a one-shot prefix
     * query, and anything shorter, including empty text when the box is cleared, goes back to the
     * full live list.
     */
    private void pesquisarComunidadesQueParticipo(String textoDigitadoMaisculo) {

        //Limpar lista

        listaComunidadesQueAcompanho.clear();

        //Verificar se tem texto para pesquisar

        if (textoDigitadoMaisculo.length() >= 2) {

            //Configurar CLubes QUe Participo
            removerListenerComunidadesQueAcompanho();
            // The live listener is detached just before this reassignment, so removal runs against
            // the reference it was added to, and live updates stop overwriting the search results.
            comunidadesQueAcompanhoRef = ConfiguracaoFirebase.getFirebase().child(
                    "clubesQueParticipo"
            ).child(idUsuarioLogado);

            Query query = comunidadesQueAcompanhoRef.orderByChild("comunidadeNomeFiltro")
                    .startAt(textoDigitadoMaisculo)
                    .endAt(textoDigitadoMaisculo + "\uf8ff");

            // A single read: later changes under the node do not update search results, and no
            // handle is kept for removal.
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    listaComunidadesQueAcompanho.clear();
                    try {
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {

                            // Per-child catch: a child that fails to map is logged and skipped
                            // while the remaining children are still added.
                            try {
                                CriarNovaComunidade clubeCadastro = ds.getValue(CriarNovaComunidade.class);
                                listaComunidadesQueAcompanho.add(clubeCadastro);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //Dados retornados para adapter
                    adapterComunidadesQueAcompanho.notifyDataSetChanged();
                    adapterComunidadesMundo.notifyDataSetChanged();
                    int qtdComunidadesQueAcompanho = listaComunidadesQueAcompanho.size();


                    // Unlike the live listener, this path leaves linearLayoutInfoComunidade as it
                    // was, even when the search returns zero communities.
                    textViewTotalComunidades.setText(qtdComunidadesQueAcompanho + " comunidades");


                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } else {

            //Quando a pesquisa tiver menos de 2 caracteres

            listaComunidadesQueAcompanho.clear();
            // Re-attaches the live listener, which refills the list with every followed community,
            // for example when a two-letter search is cut back to one letter.
            recupararComunidadesQueAcompanho();
        }

    }



    /**
     * The listener stays attached until a search starts or the view is destroyed. It fires once
     * with the current data and again on every change under the user's node. Each call rebuilds
     * the list from scratch.
     */
    private void   recupararComunidadesQueAcompanho() {

        /*
        Recuperar clubes que  Acompanho
         */

        removerListenerComunidadesQueAcompanho();
        // Any earlier listener is removed first, so repeated calls, such as one per short search
        // text, keep at most one attached.
        listenerComunidadesQueAcompanho = comunidadesQueAcompanhoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                listaComunidadesQueAcompanho.clear();
                try {


                    for (DataSnapshot ds : dataSnapshot.getChildren()) {


                        try {
                            CriarNovaComunidade clube = ds.getValue(CriarNovaComunidade.class);
                            listaComunidadesQueAcompanho.add(clube);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapterComunidadesQueAcompanho.notifyDataSetChanged();
                adapterComunidadesMundo.notifyDataSetChanged();
                int qtdComunidadesQueAcompanho = listaComunidadesQueAcompanho.size();


                textViewTotalComunidades.setText(qtdComunidadesQueAcompanho + " comunidades");



                // The info panel shows only when the user follows no communities; a count of one
                // or more hides it.
                if(qtdComunidadesQueAcompanho >0){

                    linearLayoutInfoComunidade.setVisibility(View.GONE);

                }else{

                    linearLayoutInfoComunidade.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    /**
     * Does nothing when no listener is attached, so it can run before every attach, before a
     * search and on teardown.
     */
    private void removerListenerComunidadesQueAcompanho() {
        if (listenerComunidadesQueAcompanho != null) {
            comunidadesQueAcompanhoRef.removeEventListener(listenerComunidadesQueAcompanho);
            listenerComunidadesQueAcompanho = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches so database changes after the view is gone no longer call into its adapters and
        // count label.
        removerListenerComunidadesQueAcompanho();
    }
}
