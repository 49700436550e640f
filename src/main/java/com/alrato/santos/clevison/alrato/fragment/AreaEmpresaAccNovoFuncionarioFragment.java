/*
 * Lists the employee requests stored under solCadFuncEmpresas/<logged-in user id> and lets the
 * user filter them by name prefix. A value listener, attached in onStart and removed in onStop,
 * refills listaFuncionariosEmpresa whenever the data changes, unless a search of two or more
 * characters is active. Each keystroke in the SearchView goes through pesquisarUsuarios, which
 * reattaches the live listener. For two or more characters it also runs a one-time prefix query
 * whose result replaces the list. A tap opens DadosFuncParaAccActivity with the chosen record.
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
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.DadosFuncParaAccActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaAccNovoFuncPesquisa;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.RegistroFuncionariosEmpresas;

import java.util.ArrayList;

public class AreaEmpresaAccNovoFuncionarioFragment extends Fragment {

    private RecyclerView recyclerAreaEmpresaListaAccNovoFuncionario;
    private SearchView searchViewAccNovoFuncionario;
    private AdapterAreaEmpresaAccNovoFuncPesquisa adapterFuncionariosEmpresa;
    /**
     * Written by the live listener and the search query callback, and read by tap handling, so
     * whichever callback ran last decides what is shown.
     */
    private ArrayList<RegistroFuncionariosEmpresas> listaFuncionariosEmpresa = new ArrayList<>();
    private DatabaseReference funcEmpresaRef;
    /**
     * Holds the live listener that was attached most recently. onStop and pesquisarUsuarios detach
     * it through this field, so each reattachment has to overwrite it.
     */
    private ValueEventListener valueEventListenerAddFunc;
    private String idUsuarioLogado;

    public AreaEmpresaAccNovoFuncionarioFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_empresa_acc_novo_funcionario, container, false);

        //Recuperando dados de XML
        searchViewAccNovoFuncionario = view.findViewById(R.id.searchViewAccNovoFuncionario);
        recyclerAreaEmpresaListaAccNovoFuncionario = view.findViewById(R.id.recyclerAreaEmpresaListaAccNovoFuncionario);

        //Identificador do usuário logado
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        //Configurações caminho no Firebase
        funcEmpresaRef = ConfiguracaoFirebase.getFirebase()
                .child("solCadFuncEmpresas")
                .child(idUsuarioLogado);

        //Configurar RecyclerView
        recyclerAreaEmpresaListaAccNovoFuncionario.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                1,  StaggeredGridLayoutManager.VERTICAL
        );
        recyclerAreaEmpresaListaAccNovoFuncionario.setLayoutManager(layoutManager);
        adapterFuncionariosEmpresa = new AdapterAreaEmpresaAccNovoFuncPesquisa(listaFuncionariosEmpresa, getActivity());
        recyclerAreaEmpresaListaAccNovoFuncionario.setAdapter(adapterFuncionariosEmpresa);

        //Configurar evento de clique no recycler
        recyclerAreaEmpresaListaAccNovoFuncionario.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerAreaEmpresaListaAccNovoFuncionario,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The full record at this position is passed on as the extra
                                // dadosUsuarioSelecionado.
                                RegistroFuncionariosEmpresas dadosUsuarioSelecionado = listaFuncionariosEmpresa.get(position);

                                Intent i = new Intent(getActivity(), DadosFuncParaAccActivity.class);
                                i.putExtra("dadosUsuarioSelecionado", dadosUsuarioSelecionado);
                                startActivity(i);

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)  {
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );

        searchViewAccNovoFuncionario.setQueryHint("Pesquisar funcionário");
        searchViewAccNovoFuncionario.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Returning false lets the SearchView run its default submit action;
                        // filtering already happens on each text change.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Firebase string ordering is case-sensitive. Typing "jo" queries the
                        // range for "JO", which matches a stored "JOANA" but not "Joana".
                        String textoDigitado = newText.toUpperCase();
                        pesquisarUsuarios(textoDigitado);
                        return true;
                    }
                }
        );

        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop keeps the list live only while the fragment is
        // started; the first callback loads the current requests.
        recuperarSolicitacoesFuncionarios();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaches the listener last stored in valueEventListenerAddFunc, which after a search is
        // the one that pesquisarUsuarios attached.
        funcEmpresaRef.removeEventListener(valueEventListenerAddFunc);
    }

    public void recuperarSolicitacoesFuncionarios(){
        //Recuperar usuários
        valueEventListenerAddFunc = funcEmpresaRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // While a search of two or more characters is active, its result stays shown.
                        if (searchViewAccNovoFuncionario.getQuery().toString().toUpperCase().length() >= 2) {
                            return;
                        }
                        // Each callback carries every child, so the list is rebuilt rather than
                        // patched.
                        listaFuncionariosEmpresa.clear();
                        for (DataSnapshot dados: dataSnapshot.getChildren()){

                            RegistroFuncionariosEmpresas funcEmpresaAcc = dados.getValue(RegistroFuncionariosEmpresas.class);
                            listaFuncionariosEmpresa.add(funcEmpresaAcc);
                        }
                        adapterFuncionariosEmpresa.notifyDataSetChanged();

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );
    }

    private void pesquisarUsuarios(String textoDigitado) {
        // The live listener is attached again in place of the last one. With fewer than two
        // characters, including an empty query, the full list it loads is all that is shown.
        listaFuncionariosEmpresa.clear();
        if (valueEventListenerAddFunc != null) {
            funcEmpresaRef.removeEventListener(valueEventListenerAddFunc);
        }
        // Firebase delivers the current data to a newly attached value listener. With fewer than
        // two characters, this refill restores the full list right after the clear.
        recuperarSolicitacoesFuncionarios();

        if (textoDigitado.length() >= 2) {
            Query query = funcEmpresaRef.orderByChild("nomeFuncionarioFiltroRegFuncEmp")
                    .startAt(textoDigitado)
                    .endAt(textoDigitado + "\uf8ff");
            // Read once, so later data changes do not re-run this filter. The live listener also
            // skips its refill while the query has two or more characters, so results stay as
            // loaded until the text changes.
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Replaces whatever the list holds with just the matching records.
                    listaFuncionariosEmpresa.clear();
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        listaFuncionariosEmpresa.add(snapshot.getValue(RegistroFuncionariosEmpresas.class));
                    }
                    adapterFuncionariosEmpresa.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }



}//Fim da classe
