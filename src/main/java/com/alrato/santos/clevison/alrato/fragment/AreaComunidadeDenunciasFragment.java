/*
 * Inflates the community reports layout and looks up its recycler view; the view is stored, but
 * this class gives it no layout manager, adapter or data.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrato.santos.clevison.alrato.R;

public class AreaComunidadeDenunciasFragment extends Fragment {

    /**
     * Held only as a reference; nothing in this class fills it.
     */
    private RecyclerView recyDenunciasComunidades;

    public AreaComunidadeDenunciasFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_comunidade_denuncias, container, false);

        recyDenunciasComunidades = view.findViewById(R.id.recyDenunciasComunidades);
        return view;
    }

}
