/*
 * Shows the community conversations screen: onCreateView only inflates
 * fragment_comunidades_conversas, and the fragment keeps no state or listeners.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrato.santos.clevison.alrato.R;

public class ComunidadesConversasFragment extends Fragment {

    /**
     * The framework rebuilds fragments through this no-argument constructor.
     */
    public ComunidadesConversasFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        return inflater.inflate(R.layout.fragment_comunidades_conversas, container, false);


    }
}
