/*
 * Shows the layout fragment_sobre_aempresa as is, with no data, listeners or state of its own.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrato.santos.clevison.alrato.R;

public class SobreAEmpresaFragment extends Fragment {

    public SobreAEmpresaFragment() {
    }


    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // attachToRoot is false because the fragment host adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_sobre_aempresa, container, false);

        return view;
    }
}
