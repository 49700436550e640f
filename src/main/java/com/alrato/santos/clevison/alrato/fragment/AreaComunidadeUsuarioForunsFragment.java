/*
 * Shows the polls stored under one community in a single-column list and keeps that list live.
 * onCreateView reads the community values from the fragment arguments and builds the database path
 * from them. It then wires the list and its tap handling, and attaches a value listener through
 * recupararParticComunidade; onDestroyView detaches that listener. Each database change rebuilds
 * listaDasEnqComunidade in place and refreshes the adapter. A tap offers deletion when quemE is
 * "SouODono", or else opens the poll's chat screen with the community values passed along.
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
import android.widget.Button;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioChatEnquetesActivity;
import com.alrato.santos.clevison.alrato.activity.AreaComunidadeUsuarioEnquetesActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaComunidadeUsuarioEnquete;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.AreaComunidadeUsuarioEnquete;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaComunidadeUsuarioForunsFragment extends Fragment {

    private RecyclerView recyclerComunidadesAreaUsuarioForum;
    private String idComunidadeSelecionada,
            idUsuarioLogado,
            quemE,
            nomeComunidade,
            fotComunidade,
            queTipoDeGrupo,
            nomeEnquete;
    /**
     * Points at areaUsuarioEnquetesComunidades/queTipoDeGrupo/idComunidadeSelecionada. It is set
     * in onCreateView before the listener is attached, and so before any tap or delete can use it.
     */
    private DatabaseReference enqComunidadeRef;
    /**
     * Kept so onDestroyView can detach the exact listener that recupararParticComunidade attached;
     * null means none is attached.
     */
    private ValueEventListener valueEventListenerEnquetes;
    private AdapterAreaComunidadeUsuarioEnquete adapterDasEnqComunidade;
    /**
     * Created once per fragment instance and reused when the view is rebuilt. Each onDataChange
     * clears it before refilling, so items are not duplicated across updates.
     */
    private List<AreaComunidadeUsuarioEnquete> listaDasEnqComunidade = new ArrayList<>();

    private Button buttonNovoForum;

    public AreaComunidadeUsuarioForunsFragment() {    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_comunidade_usuario_foruns, container, false);

        recyclerComunidadesAreaUsuarioForum = view.findViewById(R.id.recyclerComunidadesAreaUsuarioForum);
        buttonNovoForum = view.findViewById(R.id.buttonNovoForum);

        //Recupera dados da comunidade selecionada pelo Bundle argumento
        final Bundle args = getArguments();
        // The keys read here must match the ones the caller puts in the arguments bundle;
        // "idMinhaComunidade" lands in idComunidadeSelecionada.
        if (args != null){
            idComunidadeSelecionada = args.getString("idMinhaComunidade");
            nomeComunidade = args.getString("nomeComunidade");
            fotComunidade = args.getString("fotComunidade");
            queTipoDeGrupo = args.getString("queTipoDeGrupo");
            quemE = args.getString("quemE");
        }

        //Configurações iniciais
        enqComunidadeRef = ConfiguracaoFirebase.getFirebase()
                .child("areaUsuarioEnquetesComunidades")
                .child(queTipoDeGrupo)
                .child(idComunidadeSelecionada);

        //Configurar RecyclerView
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                1,  StaggeredGridLayoutManager.VERTICAL
        );
        recyclerComunidadesAreaUsuarioForum.setLayoutManager(layoutManager);
        adapterDasEnqComunidade = new AdapterAreaComunidadeUsuarioEnquete(listaDasEnqComunidade, getActivity());
        // Reverse layout draws position 0 at the bottom, and onDataChange also reverses the list,
        // so the two cancel in screen order. Children A, B, C are stored as C, B, A and drawn
        // bottom-up, so they read A, B, C from top to bottom, with C, the last child, at the
        // bottom where position 0 sits.
        layoutManager.setReverseLayout(true);
        recyclerComunidadesAreaUsuarioForum.setAdapter(adapterDasEnqComunidade);

        //Configurar evento de clique no recycler
        recyclerComunidadesAreaUsuarioForum.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerComunidadesAreaUsuarioForum,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The tapped item is read from listaDasEnqComunidade by position,
                                // so this relies on the adapter showing that list in its own
                                // order.
                                AreaComunidadeUsuarioEnquete usuarioSelecionado = listaDasEnqComunidade.get(position);

                                if (quemE != null){
                                    // Only the exact string "SouODono" opens the delete dialog;
                                    // any other value falls through to opening the chat.
                                    if (quemE.equals("SouODono")){
                                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), android.app.AlertDialog.THEME_HOLO_LIGHT);
                                        dialog.setTitle("Deseja deletar este tópico?");
                                        dialog.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Deletes the poll node by its id. The value
                                                // listener then fires and rebuilds the list without
                                                // it, so nothing is removed from the list here.
                                                enqComunidadeRef.child(usuarioSelecionado.getIdEnqueteAreaComunidadeUsuarioEnquete()).removeValue();
                                                Toast.makeText(getActivity(), "Deletar", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Toast.makeText(getActivity(), "Cancelar", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        dialog.create().show();
                                    }else {
                                        //Acessar o chat da enquete
                                        Intent intent = new Intent(getActivity(), AreaComunidadeUsuarioChatEnquetesActivity.class);
                                        // The community id travels under the key
                                        // idEmpresaAreaComunidadeUsuarioChatEnquete. The
                                        // null-quemE branch below repeats the same seven extras,
                                        // so the two sets have to change together.
                                        intent.putExtra("idEnqueteAreaComunidadeUsuarioChatEnquete", usuarioSelecionado.getIdEnqueteAreaComunidadeUsuarioEnquete());
                                        intent.putExtra("idEmpresaAreaComunidadeUsuarioChatEnquete", idComunidadeSelecionada);
                                        intent.putExtra("nomeComunidade", nomeComunidade);
                                        intent.putExtra("fotComunidade", fotComunidade);
                                        intent.putExtra("queTipoDeGrupo", queTipoDeGrupo);
                                        intent.putExtra("nomeEnquete", usuarioSelecionado.getNomeEnqueteAreaComunidadeUsuarioEnquete());
                                        intent.putExtra("Opcao", "Novo");
                                        startActivity(intent);
                                    }
                                }else {
                                    //Acessar o chat da enquete
                                    Intent intent = new Intent(getActivity(), AreaComunidadeUsuarioChatEnquetesActivity.class);
                                    intent.putExtra("idEnqueteAreaComunidadeUsuarioChatEnquete", usuarioSelecionado.getIdEnqueteAreaComunidadeUsuarioEnquete());
                                    intent.putExtra("idEmpresaAreaComunidadeUsuarioChatEnquete", idComunidadeSelecionada);
                                    intent.putExtra("nomeComunidade", nomeComunidade);
                                    intent.putExtra("fotComunidade", fotComunidade);
                                    intent.putExtra("queTipoDeGrupo", queTipoDeGrupo);
                                    intent.putExtra("nomeEnquete", usuarioSelecionado.getNomeEnqueteAreaComunidadeUsuarioEnquete());
                                    intent.putExtra("Opcao", "Novo");
                                    startActivity(intent);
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

        // Attached only after the adapter exists, because onDataChange calls notifyDataSetChanged
        // on it; the first callback brings in the current polls.
        recupararParticComunidade();

        buttonNovoForum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AreaComunidadeUsuarioEnquetesActivity with the community values and Opcao
                // "Novo". Unlike the chat Intent, this one sends the id under the key
                // idComunidadeSelecionada.
                Intent intent = new Intent(getActivity(), AreaComunidadeUsuarioEnquetesActivity.class);
                intent.putExtra("idComunidadeSelecionada", idComunidadeSelecionada);
                intent.putExtra("nomeComunidade", nomeComunidade);
                intent.putExtra("fotComunidade", fotComunidade);
                intent.putExtra("queTipoDeGrupo", queTipoDeGrupo);
                intent.putExtra("Opcao", "Novo");
                startActivity(intent);
            }
        });

        return view;

    }

    //Método para recuperar as enquetes da comunidade
    private void recupararParticComunidade(){
        //Recuperar enquetes
        valueEventListenerEnquetes = enqComunidadeRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Each callback carries the full set of children, so the list is rebuilt
                        // from scratch rather than patched.
                        listaDasEnqComunidade.clear();
                        try {
                            for (DataSnapshot dados: dataSnapshot.getChildren()){
                                // A child that fails to convert into AreaComunidadeUsuarioEnquete
                                // is logged and skipped so the rest still load; the outer catch
                                // guards the iteration itself.
                                try {
                                    AreaComunidadeUsuarioEnquete participantesClube = dados.getValue(AreaComunidadeUsuarioEnquete.class);
                                    listaDasEnqComunidade.add(participantesClube);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Runs even after a failed read, so a partial list is still reversed and
                        // shown.
                        Collections.reverse(listaDasEnqComunidade);
                        adapterDasEnqComunidade.notifyDataSetChanged();
                    }

                    // Errors are ignored, so the list keeps whatever the last successful update
                    // showed.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops updates aimed at a destroyed view, and a rebuilt view attaches a
        // new listener in onCreateView. Nulling the field keeps a second call from trying to
        // remove the listener again.
        if (valueEventListenerEnquetes != null) {
            enqComunidadeRef.removeEventListener(valueEventListenerEnquetes);
            valueEventListenerEnquetes = null;
        }
    }

}//Fim da classe
