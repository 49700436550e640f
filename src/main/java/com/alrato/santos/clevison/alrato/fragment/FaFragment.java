/*
 * Lists the fans of the logged-in user from the Firebase node fans/<user id>, behind a fixed first
 * entry that opens group creation. onCreateView sets up the RecyclerView and puts that entry, a
 * Usuario with an empty email, at index 0. onStart attaches a value listener through recuperarFans
 * that replaces everything after the entry with the current children, and onStop detaches it. A
 * tap on the entry opens GrupoActivity, while a tap on a fan offers its profile or a conversation.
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.GrupoActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.adapter.FaAdapter;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;

public class FaFragment extends Fragment {
    private FaAdapter adapter;
    /**
     * Index 0 holds the group entry from onCreateView on; recuperarFans keeps it and replaces the
     * items after it.
     */
    private ArrayList<Usuario> listaFa = new ArrayList<>();
    private RecyclerView recyclerViewListaFa;
    private DatabaseReference fansRef;
    private String idUsuarioLogado;
    private ValueEventListener valueEventListenerFans;
    private String escolhaDoUsuario;
    /**
     * Per-instance guard so persistence is requested only until one call succeeds.
     */
    private boolean firebaseOffLine = false;

    public FaFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fa, container, false);
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        recyclerViewListaFa = view.findViewById(R.id.recyclerViewListaFa);
        // Needs idUsuarioLogado from the line above; a user with id 42 reads fans/42.
        fansRef = ConfiguracaoFirebase.getFirebase()
                .child("fans")
                .child(idUsuarioLogado);

        adapter = new FaAdapter(listaFa, getActivity());
        ativarOsDadosOffLine();
        //Configurar a recyclerView
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewListaFa.setLayoutManager(layoutManager);
        recyclerViewListaFa.setHasFixedSize(true);
        recyclerViewListaFa.setAdapter(adapter);
        recyclerViewListaFa.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerViewListaFa,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Final so the dialog's button handlers can still read the tapped
                                // user after this method returns.
                                final Usuario i = listaFa.get(position);
                                // An empty email marks the group entry, so every fan loaded here
                                // must carry a non-null email for isEmpty to be called on it.
                                boolean pastaDeGrupo = i.getEmail().isEmpty();
                                String nomePasta = i.getNome();
                                if(pastaDeGrupo){
                                    Intent intent = new Intent(getActivity(), GrupoActivity.class);
                                    startActivity(intent);
                                }else {
                                    //Exibe um AlertDialog para escolher uma ação para o amigo selecionado
                                    //Ver perfil, conversar

                                    //Define o alertdialog
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);

                                    //configurar titulo
                                    dialog.setTitle(i.getNome());
                                    //Configurar mensagem
                                    dialog.setMessage("Escolha uma das opções");

                                    //configurar listener botoes
                                    dialog.setPositiveButton("Ver perfil", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i1) {
                                            Intent intent = new Intent(getActivity(), PerfilAmigoSelecionadoActivity.class);
                                            // The profile screen gets the user under
                                            // usuarioSelecionado, while the conversation below
                                            // gets it under conversaContato.
                                            intent.putExtra("usuarioSelecionado", i);
                                            startActivity(intent);
                                        }
                                    });
                                    // The negative button carries the second action, so the dialog
                                    // offers two choices and no cancel button.
                                    dialog.setNegativeButton("Conversar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i1) {
                                            Intent intent = new Intent(getActivity(), ConversaActivity.class);
                                            intent.putExtra("conversaContato", i);
                                            startActivity(intent);
                                        }

                                    });

                                    //Exibir
                                    dialog.create().show();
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
        Usuario crirGrupo = new Usuario();
        crirGrupo.setNome("Criar grupo/Clube");
        crirGrupo.setEmail("");
        // The list field outlives the view, so if onCreateView runs again for this instance the
        // clear stops a second group entry being added.
        listaFa.clear();
        listaFa.add(crirGrupo);

        return view;
    }

    public void ativarOsDadosOffLine(){
        try {
            if (!firebaseOffLine) {
                //Os dados continuarão sendo sincronizados quando o usuário estiver off line
                FirebaseDatabase.getInstance().setPersistenceEnabled(true);
                firebaseOffLine = true;
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ativarOsDadosOffLine();
        recuperarFans();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching stops updates while stopped; the first onDataChange after the next onStart
        // rebuilds everything after index 0, so no fan is listed twice.
        fansRef.removeEventListener(valueEventListenerFans);
        ativarOsDadosOffLine();
    }

        /**
         * Each onDataChange replaces the fans after the group entry with every child. Example: two
         * fans and one later change give the group entry plus two items.
         */
        public void recuperarFans(){
        valueEventListenerFans = fansRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // subList(1, size) needs at least one element, which holds because onCreateView
                // adds the group entry before onStart runs.
                listaFa.subList(1, listaFa.size()).clear();
                for(DataSnapshot dados : dataSnapshot.getChildren()){
                    // A child that cannot be mapped onto Usuario makes getValue throw here.
                    Usuario usuario  = dados.getValue(Usuario.class);
                    listaFa.add(usuario);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        }
    }
