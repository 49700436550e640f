/*
 * Shows a fixed layout with no logic: onCreateView inflates fragment_contato_externo_empresa
 * without attaching it, and the fragment manager then adds the returned view to its container.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alrato.santos.clevison.alrato.R;

public class ContatoExternoEmpresaFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_contato_externo_empresa, container, false);
    }
}
