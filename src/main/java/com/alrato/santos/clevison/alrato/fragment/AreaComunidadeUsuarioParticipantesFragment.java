/*
 * Lists the members of one community in a two-column grid, kept live from
 * participantesDoClube/<community id>. onCreateView reads the community id and quemE from the
 * arguments, builds the path, and wires the grid and its tap handling. It then attaches a value
 * listener that rebuilds listaParticipantesComunidade on every change; onDestroyView detaches that
 * listener. A tap opens the member's profile, or, when quemE is "SouODono", a dialog that offers
 * either the profile or removing the member from the community.
 */
package com.alrato.santos.clevison.alrato.fragment;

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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaComunidadeParticipantesComunidade;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;

import java.util.ArrayList;
import java.util.List;

public class AreaComunidadeUsuarioParticipantesFragment extends Fragment {

    private RecyclerView recyclerComunidadeUsuarioParticipantes;
    private String idComunidadeSelecionada, idUsuarioLogado, quemE;
    /**
     * Set in onCreateView and used by the listener, the ban action and onDestroyView, so it has to
     * be built before any of them run.
     */
    private DatabaseReference participantesComunidadeRef;
    private AdapterAreaComunidadeParticipantesComunidade adapterParticipantesComunidade;
    /**
     * Reused across view recreation. Each onDataChange clears it before refilling, and taps read
     * members from it by position.
     */
    private List<CriarNovaComunidade> listaParticipantesComunidade = new ArrayList<>();
    /**
     * Non-null only while a listener is attached; onDestroyView uses it to detach that exact
     * listener.
     */
    private ValueEventListener participantesListener;

    public AreaComunidadeUsuarioParticipantesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_comunidade_usuario_participantes, container, false);

        //Recuperando dados de XML
        recyclerComunidadeUsuarioParticipantes = view.findViewById(R.id.recyclerComunidadeUsuarioParticipantes);

        //Recupera dados da comunidade selecionada pelo Bundle argumento
        final Bundle args = getArguments();
        // Only "idMinhaComunidade" and "quemE" are read here; without arguments both stay null.
        if (args != null){
            idComunidadeSelecionada = args.getString("idMinhaComunidade");
            quemE = args.getString("quemE");
        }

        //Configurações iniciais
        participantesComunidadeRef = ConfiguracaoFirebase.getFirebase()
                .child("participantesDoClube")
                .child(idComunidadeSelecionada);

        //Configurar RecyclerView
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2,  StaggeredGridLayoutManager.VERTICAL
        );
        // Two spans, vertical: members fill two columns and the grid scrolls down. There is no
        // reverse layout, so children appear in the order the database returns them.
        recyclerComunidadeUsuarioParticipantes.setLayoutManager(layoutManager);
        adapterParticipantesComunidade = new AdapterAreaComunidadeParticipantesComunidade(listaParticipantesComunidade, getActivity());
        recyclerComunidadeUsuarioParticipantes.setAdapter(adapterParticipantesComunidade);

        //Configurar evento de clique no recycler
        recyclerComunidadeUsuarioParticipantes.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerComunidadeUsuarioParticipantes,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The tapped member comes from listaParticipantesComunidade by
                                // position. Both the profile screen and the ban action use its
                                // getMeusDados() value.
                                CriarNovaComunidade usuarioSelecionado = listaParticipantesComunidade.get(position);

                                if (quemE != null) {
                                    // Only the exact string "SouODono" gets the choice dialog; any
                                    // other value, or a null quemE, goes straight to the profile.
                                    if (quemE.equals("SouODono")) {
                                        //Alerta de confirmação
                                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
                                        dialog.setTitle("O que deseja fazer?");
                                        dialog.setPositiveButton("Ver usuário", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                Intent i = new Intent(getActivity(), PerfilAmigoSelecionadoActivity.class);
                                                // Passes the member's getMeusDados() object under
                                                // usuarioSelecionado, the same extra that the other
                                                // two profile branches send.
                                                i.putExtra("usuarioSelecionado", usuarioSelecionado.getMeusDados());
                                                startActivity(i);

                                            }
                                        });
                                        dialog.setNegativeButton("Banir usuário da comunidade", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Removing a member takes two separate deletes: the
                                                // entry under this community keyed by the member's
                                                // id, and this community's entry under
                                                // clubesQueParticipo for that member. The first
                                                // delete makes the live listener drop the member
                                                // from the grid. Each write applies on its own, so
                                                // one can land without the other.
                                                participantesComunidadeRef.child(usuarioSelecionado.getMeusDados().getId()).removeValue();
                                                ConfiguracaoFirebase.getFirebase().child("clubesQueParticipo").child(usuarioSelecionado.getMeusDados().getId()).child(idComunidadeSelecionada).removeValue();

                                            }
                                        });
                                        dialog.create().show();

                                    } else {
                                        Intent i = new Intent(getActivity(), PerfilAmigoSelecionadoActivity.class);
                                        i.putExtra("usuarioSelecionado", usuarioSelecionado.getMeusDados());
                                        startActivity(i);

                                    }

                                }else {
                                    Intent i = new Intent(getActivity(), PerfilAmigoSelecionadoActivity.class);
                                    i.putExtra("usuarioSelecionado", usuarioSelecionado.getMeusDados());
                                    startActivity(i);
                                }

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

        // Attached after the adapter is set, since every onDataChange refreshes it.
        recupararParticComunidade();

        return view;

    }

    //Método para recuperar os participantes do Clube
    private void recupararParticComunidade(){
        //Recuperar participantes
        participantesListener = participantesComunidadeRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each callback holds every child, so the list is rebuilt rather than
                        // patched.
                        listaParticipantesComunidade.clear();
                        try {
                            for (DataSnapshot dados: dataSnapshot.getChildren()){
                                // A child that fails to convert into CriarNovaComunidade is logged
                                // and skipped, so the other members still show.
                                try {
                                    CriarNovaComunidade participantesClube = dados.getValue(CriarNovaComunidade.class);
                                    listaParticipantesComunidade.add(participantesClube);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        adapterParticipantesComunidade.notifyDataSetChanged();
                    }

                    // Errors are ignored, so the grid keeps the last list it showed.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops updates aimed at the destroyed view; onCreateView attaches a fresh listener if the
        // view is rebuilt.
        if (participantesListener != null) {
            participantesComunidadeRef.removeEventListener(participantesListener);
            participantesListener = null;
        }
    }


}//Fim da classe
