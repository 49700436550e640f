/*
 * Lists the members of a community whose birthday is today and opens a chat with a member when
 * tapped. onCreateView reads the community id from the "idMinhaComunidade" argument, builds
 * today's day and month filter, and calls recuperarListaMembros. That method queries
 * participantesDoClube under the community for members whose dataAniversario equals the filter.
 * The query and its listener are stored in fields so onDestroyView can detach them, which keeps
 * the listener live for the whole view lifetime and lets it refill listaFa on every change.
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
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaComunidadeParticipantesComunidade;
import com.alrato.santos.clevison.alrato.adapter.AniversariantesComunidadeAdapter;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaComunidadeAniversariantesFragment extends Fragment {

    private DatabaseReference firebaseRef, participantesComunidadeRef, anunciosPublicosUsuariosRef;
    private RecyclerView recyListaAniversarianteIdolos;
    private String queDiaFiltro, idUsuarioLogado, idComunidadeSelecionada;
    private AdapterAreaComunidadeParticipantesComunidade adapterParticipantesComunidade;
    private List<CriarNovaComunidade> listaParticipantesComunidade = new ArrayList<>();
    private AniversariantesComunidadeAdapter adapter;
    /**
     * Backs the adapter; the query listener refills it in place, and the tap handler reads it by
     * position.
     */
    private ArrayList<CriarNovaComunidade> listaFa = new ArrayList<>();
    private List<String> followingList;
    private AlertDialog dialog;
    private Query aniversariantesQuery;
    private ValueEventListener aniversariantesListener;

    public AreaComunidadeAniversariantesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_comunidade_aniversariantes, container, false);

        recyListaAniversarianteIdolos = view.findViewById(R.id.recyListaAniversarianteIdolos);
        firebaseRef = ConfiguracaoFirebase.getFirebase();

        Bundle bundle = getArguments();
        if ( bundle !=null){
            idComunidadeSelecionada = bundle.getString("idMinhaComunidade");
        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyListaAniversarianteIdolos.setLayoutManager(layoutManager);
        adapter = new AniversariantesComunidadeAdapter(listaFa, getActivity());
        recyListaAniversarianteIdolos.setAdapter(adapter);

        recyListaAniversarianteIdolos.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        getActivity(),
                        recyListaAniversarianteIdolos,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                CriarNovaComunidade criarNovaComunidade = listaFa.get(position);

                                Intent intent = new Intent(getActivity(), ConversaActivity.class);

                                // The chat screen receives the member's getMeusDados value under
                                // "conversaContato", and "Não" under the favourite flag.
                                intent.putExtra("conversaContato", criarNovaComunidade.getMeusDados());
                                intent.putExtra("conversaFavoritaSimNao", "Não");
                                startActivity(intent);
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

        // The date is read once, in the device's default time zone, when the view is created; a
        // view left open past midnight keeps filtering on the earlier day.
        long dateObj = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormatD = new SimpleDateFormat("dd");
        SimpleDateFormat simpleDateFormatM = new SimpleDateFormat("MM");
        String dia  = simpleDateFormatD.format(dateObj);
        String mes  = simpleDateFormatM.format(dateObj);

        // Parsing to int drops leading zeros, so "05" and "03" become 5 and 3; stored dates must
        // use the same unpadded form for equalTo to match.
        int parseDia = Integer.parseInt(dia);
        int parseMes = Integer.parseInt(mes);

        // filter value for today's birthdays, e.g. "5 - 3"
        queDiaFiltro = String.valueOf(parseDia) + " - " + String.valueOf(parseMes);

        recuperarListaMembros();

        return view;

    }

    private void recuperarListaMembros() {

        // equalTo needs an exact string match on dataAniversario, so only members born today are
        // returned.
        aniversariantesQuery = firebaseRef.child("participantesDoClube").child(idComunidadeSelecionada)
                .orderByChild("dataAniversario").equalTo(queDiaFiltro);
        // The listener is kept with its query so it can be removed on the same query.
        aniversariantesListener = aniversariantesQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each callback carries the full result set, so the list is rebuilt rather than
                // appended to.
                listaFa.clear();

                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    // A child that fails to convert is skipped, and the remaining members are
                    // still shown.
                    try {
                        CriarNovaComunidade fa = ds.getValue(CriarNovaComunidade.class);
                        listaFa.add(fa);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // All results share one dataAniversario value, so the query returns them in key
                // order; reversing puts the highest key first.
                Collections.reverse(listaFa);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attach made during onCreateView, so no listener outlives the view that
        // created it.
        if (aniversariantesQuery != null && aniversariantesListener != null) {
            aniversariantesQuery.removeEventListener(aniversariantesListener);
        }
    }

}
