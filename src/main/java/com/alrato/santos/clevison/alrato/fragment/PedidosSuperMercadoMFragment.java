/*
 * Fragment that only inflates the fragment_pedidos_super_mercado_m layout, with no data, listeners
 * or state of its own.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrato.santos.clevison.alrato.R;

public class PedidosSuperMercadoMFragment extends Fragment {
    /**
     * No-argument constructor, which the framework uses when it re-creates this fragment.
     */
    public PedidosSuperMercadoMFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle SavedInstanceState) {

        //inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_pedidos_super_mercado_m, container, false);
    }
}
