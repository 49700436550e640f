/*
 * Shows the fragment_minhas_compras_lista_supermercados layout with no state, data or listeners.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrato.santos.clevison.alrato.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class MinhasComprasListaSupermercadosFragment extends Fragment {

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public MinhasComprasListaSupermercadosFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        View view = inflater.inflate(R.layout.fragment_minhas_compras_lista_supermercados, container, false);
        return view;
    }

}
