/*
 * Shows a fixed company-information screen and does nothing else: it reads no arguments, loads no
 * data and registers no listeners, so all content comes from the inflated layout.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrato.santos.clevison.alrato.R;

public class AreaClienteSobreAEmpresaFragment extends Fragment {


    public AreaClienteSobreAEmpresaFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_area_cliente_sobre_aempresa, container, false);

        return view;
    }

}
