/*
 * Lists the members of one community in a vertical RecyclerView. A fresh list and adapter are
 * built for every view, and the ValueEventListener registered in onCreateView refills that list
 * from the database on each change. onDestroyView detaches the listener and clears both fields, so
 * a later view starts without a stale handle.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterParticipantesGrupo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;

/**
 * Static screen: inflates its layout without attaching it; the fragment manager adds the view.
 * With the community's id ("idMinhaComunidade") it lists the members of participantesDoClube/<c>.
 */
public class ComunidadesParticipantesFragment extends Fragment
{
    private DatabaseReference participantesRef;
    private ValueEventListener participantesListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_comunidades_participantes, container, false);
        final List<Usuario> participantes = new ArrayList<>();
        final AdapterParticipantesGrupo adapter = new AdapterParticipantesGrupo(participantes, getActivity());
        RecyclerView recyParticipantesComunidade = view.findViewById(R.id.recyParticipantesComunidade);
        recyParticipantesComunidade.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyParticipantesComunidade.setAdapter(adapter);
        // Without arguments or without the id, no listener is registered, the list stays empty and
        // both fields stay null, which onDestroyView checks before it removes anything.
        if (getArguments() != null && getArguments().getString("idMinhaComunidade") != null) {
            participantesRef = ConfiguracaoFirebase.getFirebase().child("participantesDoClube").child(getArguments().getString("idMinhaComunidade"));
            participantesListener = participantesRef.addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // The value listener hands over the whole node each time, so the list
                            // is rebuilt rather than added to.
                            participantes.clear();
                            for (DataSnapshot dados : dataSnapshot.getChildren()) {
                                // Each child is read as a CriarNovaComunidade, and only the
                                // Usuario returned by getMeusDados is kept, one entry per child.
                                participantes.add(dados.getValue(CriarNovaComunidade.class).getMeusDados());
                            }
                            adapter.notifyDataSetChanged();
                        }

                        // Read errors are ignored, and the list keeps its last contents.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                        }
                    });
        }
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (participantesRef != null && participantesListener != null) {
            participantesRef.removeEventListener(participantesListener);
        }
        // With the fields cleared, a repeated onDestroyView, or a new view without the id, finds
        // nothing to remove.
        participantesRef = null;
        participantesListener = null;
    }
}
