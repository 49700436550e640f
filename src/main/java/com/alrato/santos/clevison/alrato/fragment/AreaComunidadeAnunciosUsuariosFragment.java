/*
 * Shows a community's ads in three linked lists: a combined feed of every participant's ads, a
 * horizontal strip of participants, and the ads of one participant once that participant is
 * tapped. The community id from the arguments drives two listeners on the same participants path.
 * One fills the strip with participant objects. The other collects member keys and then starts a
 * listener on the whole ads node that gathers each member's ads. Tapping a participant swaps in a
 * listener on that person's ads, and from then on that listener decides which list is visible.
 * Each listener is stored in a field so it can be detached before it is replaced and in
 * onDestroyView.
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
import android.widget.LinearLayout;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.DetalheProdutoAnunciadoActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaComunidadeParticipantesPAnuncios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaComunidadeAnunciosUsuariosFragment extends Fragment {

    private RecyclerView recyMembrosAnunciosComunidade ;
    /**
     * Participant records for the horizontal strip, refilled in place on every change of the
     * participants node; click positions index it directly, so it must stay in step with what the
     * adapter shows.
     */
    private List<CriarNovaComunidade> listaParticipantesComunidade = new ArrayList<>();
    private AdapterAreaComunidadeParticipantesPAnuncios adapterParticipantesComunidade ;
    private AlertDialog dialog;
    /**
     * Ads node of the participant last tapped; null until the first tap and again after
     * onDestroyView. mostrarAnuncios reads null here as no participant being selected, and only
     * then changes which list is visible.
     */
    private DatabaseReference anuncioUsuarioReferencias;
    private DatabaseReference anunciosPublicosUsuariosRef;
    private String idUsuarioLogado;
    private DatabaseReference participantesComunidadeRef;
    /**
     * Keys of the participants node, used as user ids under meus_Anuncios_Como_Usuario.
     * recuperarListaMembros replaces it with a new list, and each membership snapshot refills it
     * in place.
     */
    private List<String> followingList ;
    private RecyclerView recyclerComunidadesAreaUsuarioAnuncios;
    private RecyclerView recyclerAnunciosIndividuaisComunidades;
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    private AdapterAnunciosUsuarios adapterAnunciosUsuariosIndividual;
    private DatabaseReference firebaseRef;
    private LinearLayout lLMsgQuandoEstiverSemAnuncio;
    /**
     * Read from the idMinhaComunidade argument and used as a path segment by both participant
     * listeners, so the fragment needs that argument before onCreateView runs.
     */
    private String idComunidadeSelecionada;
    /**
     * The four listeners are kept so each can be detached: the individual one before another
     * participant is chosen, the combined one before it is added again, and all of them in
     * onDestroyView.
     */
    private ValueEventListener anunciosIndividuaisListener;
    private ValueEventListener participantesListener;
    private ValueEventListener membrosListener;
    private ValueEventListener todosAnunciosListener;

    /**
     * Combined feed of all members' ads, backing adapterAnunciosUsuarios and indexed by clicks on
     * the combined list.
     */
    private List<Anuncio> listaAnunciosUsuarios = new ArrayList<>();
    /**
     * Ads of the selected participant, backing adapterAnunciosUsuariosIndividual; kept reversed,
     * so position 0 is the last child by key.
     */
    private List<Anuncio> anuncios = new ArrayList<>();



    public AreaComunidadeAnunciosUsuariosFragment() {
        // Required empty public constructor
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_comunidade_anuncios_usuarios, container, false);

        recyclerComunidadesAreaUsuarioAnuncios = view.findViewById(R.id.recyclerComunidadesAreaUsuarioAnuncios);
        recyMembrosAnunciosComunidade = view.findViewById(R.id.recyMembrosAnunciosComunidade);
        recyclerAnunciosIndividuaisComunidades = view.findViewById(R.id.recyclerAnunciosIndividuaisComunidades);

        lLMsgQuandoEstiverSemAnuncio = view.findViewById(R.id.lLMsgQuandoEstiverSemAnuncio);
        // Stays hidden until an ad listener finds the selected participant has no ads.
        lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);

        // configurações iniciais
        firebaseRef = ConfiguracaoFirebase.getFirebase();

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // With no arguments, idComunidadeSelecionada stays null even though it is later used
            // as a path segment.
            idComunidadeSelecionada = bundle.getString("idMinhaComunidade");
        }


        // A single-column vertical staggered grid, so items are laid out like a plain vertical
        // list.
        StaggeredGridLayoutManager layoutManagerGrid = new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL
        );
        recyclerComunidadesAreaUsuarioAnuncios.setLayoutManager(layoutManagerGrid);

        adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(
                listaAnunciosUsuarios, getActivity()
        );
        recyclerComunidadesAreaUsuarioAnuncios.setAdapter(adapterAnunciosUsuarios);

        recyclerComunidadesAreaUsuarioAnuncios.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerComunidadesAreaUsuarioAnuncios,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The position indexes listaAnunciosUsuarios as it is now, so the
                                // item tapped must have been bound from the current contents of
                                // that list.
                                Anuncio anuncioSelecionado = listaAnunciosUsuarios.get(position);
                                Intent i = new Intent(getActivity(), DetalheProdutoAnunciadoActivity.class);
                                // The ad and its seller go under two separate keys; passing
                                // Anuncio as an extra this way requires it to be Serializable or
                                // Parcelable.
                                i.putExtra("produtoEscolhidoAnuncio", anuncioSelecionado);
                                i.putExtra("usuarioSelecionado", anuncioSelecionado.getUsuarioVendedor());
                                startActivity(i);
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );



         // Starts the member-id listener, whose callback starts the all-ads listener. Their
         // callbacks run later and rely on adapterAnunciosUsuarios, which is created above.
         recuperarListaMembros();

         // Same path the member-key listener uses; kept as a field so onDestroyView can detach
         // both the participant and member listeners through it.
         participantesComunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("participantesDoClube")
                        .child(idComunidadeSelecionada);

        // LinearLayout.HORIZONTAL and StaggeredGridLayoutManager.HORIZONTAL are both 0, so this
        // gives a single-row horizontal strip.
        StaggeredGridLayoutManager layoutManagerGRRID = new StaggeredGridLayoutManager(
                1, LinearLayout.HORIZONTAL
        );
        recyMembrosAnunciosComunidade.setLayoutManager(layoutManagerGRRID);

        adapterParticipantesComunidade = new AdapterAreaComunidadeParticipantesPAnuncios(
                listaParticipantesComunidade, getActivity()
        );
        recyMembrosAnunciosComunidade.setAdapter(adapterParticipantesComunidade);

        // Participants arrive asynchronously, so the strip stays empty until the first snapshot
        // comes in.
        recupararParticComunidade();

//        CLIQUE
        recyMembrosAnunciosComunidade.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyMembrosAnunciosComunidade,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                CriarNovaComunidade usuarioSelecionado = listaParticipantesComunidade.get(position);

                                // The participant's own id (idUsuarioLogado of the entry; id_comunidade_Usuario
                                // is the community owner) selects whose ads are loaded.
                                if (anuncioUsuarioReferencias != null && anunciosIndividuaisListener != null) {
                                    // Detaching first keeps one participant listener alive at a
                                    // time; without it, tapping A and then B would let later
                                    // changes to A's ads overwrite B's list.
                                    anuncioUsuarioReferencias.removeEventListener(anunciosIndividuaisListener);
                                }
                                anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                                        .child("meus_Anuncios_Como_Usuario")
                                        .child(usuarioSelecionado.getIdUsuarioLogado());

                                // Cleared at once so the previous participant's ads are not
                                // reused; the callback clears it again before refilling.
                                anuncios.clear();;
                                // Because anuncioUsuarioReferencias is now non-null,
                                // mostrarAnuncios stops changing visibility and this participant's
                                // listener decides which list shows.
                                recuperarTodosOsAnuncios();
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );

        // Another single-column vertical grid, for the selected participant's ads.
        StaggeredGridLayoutManager layoutParaAnunciosIndividualAnuncios = new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL
        );

        recyclerAnunciosIndividuaisComunidades.setLayoutManager(layoutParaAnunciosIndividualAnuncios);

        adapterAnunciosUsuariosIndividual = new AdapterAnunciosUsuarios(
                anuncios, getActivity()
        );
        recyclerAnunciosIndividuaisComunidades.setAdapter(adapterAnunciosUsuariosIndividual);

        recyclerAnunciosIndividuaisComunidades.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyclerAnunciosIndividuaisComunidades,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Indexes the reversed individual list, so position 0 opens the ad
                                // with the last key.
                                Anuncio anuncioSelecionado = anuncios.get(position);
                                Intent i = new Intent(getActivity(), DetalheProdutoAnunciadoActivity.class);
                                i.putExtra("produtoEscolhidoAnuncio", anuncioSelecionado);
                                i.putExtra("usuarioSelecionado", anuncioSelecionado.getUsuarioVendedor());
                                startActivity(i);
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );
        return view;
    }



    /**
     * Attaches the listener for the node in anuncioUsuarioReferencias, which must be set
     * beforehand. Each snapshot replaces anuncios with that node's children, skips any child that
     * fails to convert to Anuncio, and refreshes the individual adapter.
     */
    private void recuperarTodosOsAnuncios() {

        anuncioUsuarioReferencias.addValueEventListener(
                anunciosIndividuaisListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        anuncios.clear();

                        try {
                            for (DataSnapshot ds: dataSnapshot.getChildren()
                                    ) {
                                try {
                                    anuncios.add(
                                            ds.getValue(Anuncio.class)
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Children come in key order; reversing puts the last key first, e.g. keys
                        // a, b, c are shown as c, b, a.
                        Collections.reverse(anuncios);
                        adapterAnunciosUsuariosIndividual.notifyDataSetChanged();

                        // With at least one ad, the individual list replaces the combined feed.
                        // With none, both lists are hidden and the empty message appears instead.
                        if (anuncios.size() > 0){
                            recyclerComunidadesAreaUsuarioAnuncios.setVisibility(View.GONE);
                            recyclerAnunciosIndividuaisComunidades.setVisibility(View.VISIBLE);

                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);
                        } else {// verificar se lista setada como vazia está correta
                            recyclerComunidadesAreaUsuarioAnuncios.setVisibility(View.GONE);
                            recyclerAnunciosIndividuaisComunidades.setVisibility(View.GONE);
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );
    }


    /**
     * Fills the participant strip from participantesDoClube under the selected community, one
     * CriarNovaComunidade per child in key order. Children that fail to convert are skipped, so
     * the strip can show fewer entries than the node has children.
     */
    private void recupararParticComunidade() {
        // Recupera os participantes do clube selecionado
        participantesComunidadeRef.addValueEventListener(

                participantesListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        listaParticipantesComunidade.clear();
                        try {
                            for (DataSnapshot ds: dataSnapshot.getChildren()
                                    ) {
                                try {
                                    listaParticipantesComunidade.add(
                                            ds.getValue(CriarNovaComunidade.class)
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        /**
                         * aqui o objeto foi setado por meio de um evento de listener
                         * no firebase
                         */
                        adapterParticipantesComunidade.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );


    }


    /**
     * Tracks the community's member keys. Each snapshot rebuilds followingList and then calls
     * mostrarAnuncios, so the combined feed is rebuilt on the first load and after each membership
     * change.
     */
    private void recuperarListaMembros() {

        followingList = new ArrayList<>();

        // Guarda os ids dos participantes do clube
        firebaseRef.child("participantesDoClube")
                .child(idComunidadeSelecionada)
                .addValueEventListener(

                membrosListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        followingList.clear();
                        try {
                            for (DataSnapshot ds : dataSnapshot.getChildren()
                                    ) {
                                try {
                                    // Only the key is kept; mostrarAnuncios looks it up as a
                                    // branch name under meus_Anuncios_Como_Usuario.
                                    followingList.add(
                                            ds.getKey()
                                    );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Started from here, so the ad list is rebuilt whenever membership loads
                        // or changes.
                        mostrarAnuncios();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );
    }


    /**
     * Listens to the whole meus_Anuncios_Como_Usuario node and keeps only the branches whose keys
     * are in followingList. Because of this, a change anywhere under that node, even by a
     * non-member, rebuilds the combined feed.
     */
    private void mostrarAnuncios() {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference databaseRef = firebaseDatabase.getReference("meus_Anuncios_Como_Usuario");
        // This runs on every membership snapshot. Removing the old listener first stops copies
        // from piling up, since each copy would rebuild the same feed on every change.
        if (todosAnunciosListener != null) {
            databaseRef.removeEventListener(todosAnunciosListener);
        }

        // Lista os anúncios de todos os participantes do clube
        databaseRef.addValueEventListener(
                todosAnunciosListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        listaAnunciosUsuarios.clear();
                        /*Limpando lista para receber todos os valores
                        *
                        * Se eu não limpar a lista ela vai ter amontoado de repeticoes
                        * sem necessidade
                        * */
                        try {
                            // Ads are grouped by member in followingList order, each member's ads
                            // in key order, with no reversal. For example, member m1 with ads x
                            // and y plus member m2 with ad z give x, y, z. A member with no branch
                            // adds nothing.
                            for (String doHashList: followingList
                                    ) {
                                try{
                                    for (DataSnapshot ds : dataSnapshot.child(doHashList).getChildren()
                                            ) {
                                        try {
                                            Anuncio anuncio = ds.getValue(Anuncio.class);
                                            listaAnunciosUsuarios.add(anuncio);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The combined adapter is refreshed even while a participant is selected,
                        // so the hidden feed still matches the data.
                        adapterAnunciosUsuarios.notifyDataSetChanged();
                        if (anuncioUsuarioReferencias != null) {
                            // A participant is selected; that participant's list keeps the screen.
                        } else if (listaAnunciosUsuarios.size() > 0){
                            // Only reached with no participant selected, so the combined feed owns
                            // the screen.
                            recyclerComunidadesAreaUsuarioAnuncios.setVisibility(View.VISIBLE);
                            recyclerAnunciosIndividuaisComunidades.setVisibility(View.GONE);

                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);
                        } else {
                            recyclerComunidadesAreaUsuarioAnuncios.setVisibility(View.GONE);
                            recyclerAnunciosIndividuaisComunidades.setVisibility(View.VISIBLE);
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                }
        );
    }

    /**
     * Detaches every listener this fragment added. Value listeners stay registered until removed,
     * so otherwise they would keep firing into views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (anuncioUsuarioReferencias != null && anunciosIndividuaisListener != null) {
            anuncioUsuarioReferencias.removeEventListener(anunciosIndividuaisListener);
        }
        // Reset so a recreated view starts with no participant selected, and mostrarAnuncios
        // controls visibility again.
        anuncioUsuarioReferencias = null;
        if (participantesComunidadeRef != null && participantesListener != null) {
            participantesComunidadeRef.removeEventListener(participantesListener);
        }
        if (participantesComunidadeRef != null && membrosListener != null) {
            // membrosListener was added through a reference built from firebaseRef to the same
            // participants path, and it is removed here through participantesComunidadeRef.
            participantesComunidadeRef.removeEventListener(membrosListener);
        }
        if (todosAnunciosListener != null) {
            // Only the listener was stored, not its reference, so the ads root reference is built
            // again here.
            FirebaseDatabase.getInstance().getReference("meus_Anuncios_Como_Usuario")
                    .removeEventListener(todosAnunciosListener);
        }
    }
}
