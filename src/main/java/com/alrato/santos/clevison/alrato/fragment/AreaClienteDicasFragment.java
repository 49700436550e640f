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
public class AreaClienteDicasFragment extends Fragment {


    /**
     * The system recreates fragments through this public no-argument constructor after state
     * restore.
     */
    public AreaClienteDicasFragment() {
        // Required empty public constructor
    }


    /**
     * Only inflates a static layout; no data is loaded here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_area_cliente_dicas, container, false);
    }

}
