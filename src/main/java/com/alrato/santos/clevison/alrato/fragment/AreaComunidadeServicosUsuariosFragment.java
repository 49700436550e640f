/*
 * Lists the services offered by members of one community in a single-column list, where a tap
 * opens the service screen with that service's fields. onCreateView reads the community id from
 * the arguments, binds the adapter and calls recuperarListaMembros, which listens on the
 * community's participant node and collects member ids from its keys. Every membership update
 * calls mostrarAnuncios, which swaps the listener on the services node; on each of that node's
 * updates it rebuilds the list from the entries stored under each member id. onDestroyView
 * detaches both listeners.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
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
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.CadastrarNovoServicoQuePrestoActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaComunidadeParticipantesComunidade;
import com.alrato.santos.clevison.alrato.adapter.AdapterServicosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.MeusServicosQuePresto;

import java.util.ArrayList;
import java.util.List;

public class AreaComunidadeServicosUsuariosFragment extends Fragment {

     private RecyclerView recyclerComunidadesAreaUsuarioServicos;
     private AlertDialog dialog;
     /**
      * participantesComunidadeRef and anunciosPublicosUsuariosRef are kept so each listener can be
      * removed from the reference it was added to.
      */
     private DatabaseReference firebaseRef, participantesComunidadeRef, anunciosPublicosUsuariosRef;
     private String idComunidadeSelecionada, idUsuarioLogado;
     private List<CriarNovaComunidade> listaParticipantesComunidade = new ArrayList<>();
     private List<MeusServicosQuePresto> listaServicosMiguxo = new ArrayList<>();
     /**
      * Member ids taken from the participant keys; written by the membership listener and read by
      * the services listener.
      */
     private List<String> followingList;
     private AdapterAreaComunidadeParticipantesComunidade adapterParticipantesComunidade ;
     private AdapterServicosDoMeuMiguxo adapterListaServicosMiguxo;
     /**
      * Non-null only while attached; onDestroyView sets each back to null once it is removed.
      */
     private ValueEventListener membrosListener, servicosListener;

    public AreaComunidadeServicosUsuariosFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_comunidade_servicos_usuarios, container, false);

        //Configurações iniciais
        recyclerComunidadesAreaUsuarioServicos = view.findViewById(R.id.recyclerComunidadesAreaUsuarioServicos);
        firebaseRef = ConfiguracaoFirebase.getFirebase();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The community id arrives under the key idMinhaComunidade and must be set before
            // recuperarListaMembros builds its path from it.
            idComunidadeSelecionada = bundle.getString("idMinhaComunidade");
        }


        //Configurar o recycler
        StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerComunidadesAreaUsuarioServicos.setLayoutManager(layoutManager1);
        adapterListaServicosMiguxo = new AdapterServicosDoMeuMiguxo(listaServicosMiguxo, getActivity());
        recyclerComunidadesAreaUsuarioServicos.setAdapter(adapterListaServicosMiguxo);

        recyclerComunidadesAreaUsuarioServicos.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerComunidadesAreaUsuarioServicos,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // position indexes listaServicosMiguxo, the same list the adapter
                        // displays.
                        MeusServicosQuePresto listaMinhasEmpresas = listaServicosMiguxo.get(position);

                        Intent intent = new Intent(getActivity(), CadastrarNovoServicoQuePrestoActivity.class);
                        // Each field of the tapped service goes in as its own extra, followed by
                        // the fixed souOMiguxo marker.
                        intent.putExtra("miguxoDoCoracaoId", listaMinhasEmpresas.getIdUsuarioMeusServicosQuePresto());
                        intent.putExtra("miguxoDoCoracaoIdServico", listaMinhasEmpresas.getIdMeusServicosQuePresto());
                        intent.putExtra("nomeMeuMiguxo", listaMinhasEmpresas.getNomeUsuarioMeusServicosQuePresto());
                        intent.putExtra("miguxoDoCoracaoFoto", listaMinhasEmpresas.getCaminhoFotoUsuarioMeusServicosQuePresto());
                        intent.putExtra("miguxoDoCoracaoDescricaoServico", listaMinhasEmpresas.getDescricaoMeusServicosQuePresto());
                        intent.putExtra("miguxoDoCoracaoFotoTituloServiso", listaMinhasEmpresas.getTituloServicoParaFiltroMeusServicosQuePresto());
                        intent.putExtra("miguxoDoCoracaoFotoPrecoServiso", listaMinhasEmpresas.getPrecoServicosQuePresto());
                        intent.putExtra("souOMiguxo", "souOMiguxo");
                        startActivity(intent);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));


        //recuperar os participantes do clube e os seus serviços
        recuperarListaMembros();


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (membrosListener != null) {
            // The fields are nulled after removal, so the null check in mostrarAnuncios skips
            // removing a listener that is already gone.
            participantesComunidadeRef.removeEventListener(membrosListener);
            membrosListener = null;
        }
        if (servicosListener != null) {
            anunciosPublicosUsuariosRef.removeEventListener(servicosListener);
            servicosListener = null;
        }
    }



    /**
     * followingList is replaced by a new list each time this runs, and the membership listener
     * then fills that list.
     */
    private void recuperarListaMembros() {
        followingList = new ArrayList<>();

        participantesComunidadeRef = firebaseRef.child("participantesDoClube").child(idComunidadeSelecionada);
        membrosListener = participantesComunidadeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The snapshot holds the full participant node, so the ids are rebuilt each time;
                // a community with no participants gives an empty id list and therefore an empty
                // service list.
                followingList.clear();
                for(DataSnapshot ds : dataSnapshot.getChildren()){
                    try {
                        followingList.add(ds.getKey());//no caso o participante da comunidade

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                // Called from here, so services are rebuilt whenever membership loads or changes.
                mostrarAnuncios();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }



    //lista os serviços particulares dos participantes do clube.
    private void mostrarAnuncios(){
        // The listener covers the whole services node, so a change under any user triggers a
        // rebuild, which is then filtered here by member id.
        anunciosPublicosUsuariosRef = FirebaseDatabase.getInstance().getReference("meus_servicos_particular_que_presto");
        // Removes the listener from the previous membership update; without it each membership
        // change would add one more listener on the whole node.
        if (servicosListener != null) {
            anunciosPublicosUsuariosRef.removeEventListener(servicosListener);
        }
        servicosListener = anunciosPublicosUsuariosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                listaServicosMiguxo.clear();
                // Services are grouped by member in followingList order. Example: members u1 and
                // u2, with two entries under u1 and none under u2, give two items, both from u1; a
                // missing child is an empty snapshot and adds nothing.
                for (String id: followingList){

                    try {
                        for (DataSnapshot dados : snapshot.child(id).getChildren()) {
                            // The per-entry try keeps one entry that fails to map from dropping
                            // the rest of that member's services.
                            try {
                                MeusServicosQuePresto servicosPendentes = dados.getValue(MeusServicosQuePresto.class);
                                listaServicosMiguxo.add(servicosPendentes);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                adapterListaServicosMiguxo.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });


    }


}
