/*
 * Lists the logged-in restaurant's tables from "restauranteMesasDisponiveis/<company id>" in a
 * single column and offers a button to register a new one. onCreateView binds the views, builds
 * the reference and adapter, then attaches a child listener that appends each stored or newly
 * added table to listaMesasRestaurante and redraws. The button hands the company id to the
 * table-registration screen, while taps and long presses on items do nothing. The listener is
 * detached in onDestroyView, so a recreated view starts with a fresh one.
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

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.RestauranteCadastroMesaDetalheActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterRestauranteMesasDisponiveis;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.RestauranteMesasDisponiveis;

import java.util.ArrayList;
import java.util.List;

public class RestauranteMesasDisponiveisFragment extends Fragment {

    private LinearLayout linearMesaDisponivel;
    private Button buttonNovaMesaDisponivel;
    private RecyclerView recyMesaDisponivel;
    /**
     * Lives as long as the fragment rather than the view, so each load clears it before the
     * listener refills it.
     */
    private List<RestauranteMesasDisponiveis> listaMesasRestaurante = new ArrayList<>();
    private String idEmpresaLogada, chavMesa, chavIdMesa;
    private AdapterRestauranteMesasDisponiveis adapterMesasRestaurante;
    private DatabaseReference fireMesasDispoiveis;
    /**
     * Kept so that onDestroyView can detach this listener.
     */
    private ChildEventListener childEventListenerMesasRestaurante;

    FirebaseDatabase databaseMesasDispoiveis;

    public RestauranteMesasDisponiveisFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_restaurante_mesas_disponiveis, container, false);

        linearMesaDisponivel = view.findViewById(R.id.linearMesaDisponivel);
        recyMesaDisponivel = view.findViewById(R.id.recyMesaDisponivel);
        buttonNovaMesaDisponivel = view.findViewById(R.id.buttonNovaMesaDisponivel);

        //Configurações iniciais
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();
        // The read path is keyed by the signed-in user's id, which serves as the company id.
        fireMesasDispoiveis = ConfiguracaoFirebase.getFirebase()
                .child("restauranteMesasDisponiveis")
                .child(idEmpresaLogada);
        databaseMesasDispoiveis = FirebaseDatabase.getInstance();

        //Configurar adapter
        recyMesaDisponivel.setLayoutManager( new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL) );
        adapterMesasRestaurante = new AdapterRestauranteMesasDisponiveis(listaMesasRestaurante, getActivity());
        recyMesaDisponivel.setAdapter( adapterMesasRestaurante );

        //Configurar evento de clique
        recyMesaDisponivel.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyMesaDisponivel,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );

        //evento de clique no botão para lançar mesas disponíveis
        buttonNovaMesaDisponivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(
                        getActivity(),
                        RestauranteCadastroMesaDetalheActivity.class
                );
                // The registration screen gets the company id as an extra under "idEmpresaLogada".
                intent.putExtra("idEmpresaLogada", idEmpresaLogada);
                startActivity(intent);
            }
        });

        // Called once per view. No earlier listener is removed here, because onDestroyView has
        // already detached any previous one.
        recupararMesasCadastradas();

        return view;
    }

    /**
     * Empties the list, then attaches a child listener that fires once for each stored table and
     * again for each table added later.
     */
    public void recupararMesasCadastradas() {
        //Iniciar valor vazio da lista
        listaMesasRestaurante.clear();

        //Recuperar mesas cadastradas da empresa
        childEventListenerMesasRestaurante = fireMesasDispoiveis.addChildEventListener(
                new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        // The snapshot is mapped onto RestauranteMesasDisponiveis by field name,
                        // appended, and the adapter is redrawn.
                        RestauranteMesasDisponiveis dados = dataSnapshot.getValue(RestauranteMesasDisponiveis.class);
                        try {
                            listaMesasRestaurante.add(dados);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        adapterMesasRestaurante.notifyDataSetChanged();

                        // The empty-state panel is hidden once a table arrives. With no tables
                        // this callback never runs, so the panel keeps its layout visibility.
                        Integer qtdeMesa = listaMesasRestaurante.size();
                        if (qtdeMesa > 0) {
                            linearMesaDisponivel.setVisibility(View.GONE);
                        } else {
                            linearMesaDisponivel.setVisibility(View.VISIBLE);
                        }
                    }

                    // Changes, removals and moves are ignored, so while the view lives the list
                    // only grows.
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
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops callbacks from touching the destroyed views. Nulling it
        // marks that no listener is attached.
        if (childEventListenerMesasRestaurante != null) {
            fireMesasDispoiveis.removeEventListener(childEventListenerMesasRestaurante);
            childEventListenerMesasRestaurante = null;
        }
    }

}
