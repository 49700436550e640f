/*
 * Shows the photo of each company that a client follows, one adapter_pagina_inicial_imagem_empresa
 * row per AreaEmpresaClientesQueAcompanham record. RecyclerView asks getItemCount for the size,
 * inflates rows through onCreateViewHolder, and fills them in onBindViewHolder. Only the photo is
 * bound; no text is set on the row.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaClientesQueAcompanham;

import java.util.List;

public class AdapterEmpresasQueEuAcompanho extends RecyclerView.Adapter<AdapterEmpresasQueEuAcompanho.MyViewHolderFa>{

    private List<AreaEmpresaClientesQueAcompanham> empresasAcompanhadas;
    private Context context;

    public AdapterEmpresasQueEuAcompanho(List<AreaEmpresaClientesQueAcompanham> empresasAcompanhadas, Context c){
        this.empresasAcompanhadas = empresasAcompanhadas;
        this.context = c;
    }

    @Override
    public MyViewHolderFa onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pagina_inicial_imagem_empresa, parent, false);

        return new MyViewHolderFa(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolderFa holder, int position) {

        AreaEmpresaClientesQueAcompanham areaEmpresaClientesQueAcompanham = empresasAcompanhadas.get(position);

        // Reading the email calls isEmpty on it, so a record whose email is null throws
        // NullPointerException here, before the photo is bound.
        boolean emailVazio = areaEmpresaClientesQueAcompanham.getEmailClienteAreaEmpresaClientesQueAcompanham().isEmpty();


        //exibe a foto
        if(areaEmpresaClientesQueAcompanham.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham() != null)
        {
            // The stored path is parsed into a Uri, and Glide loads it asynchronously into the
            // row's ImageView.
            Uri uri = Uri.parse(areaEmpresaClientesQueAcompanham.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
            Glide.with(context).load(uri).into(holder.foto);

        }
        else
        {
            // Glide is still called with a null model rather than skipped; it treats that as a
            // failed load and replaces whatever the recycled holder showed. With no placeholder
            // configured, the view ends up empty.
            Glide.with(context).load((Uri) null).into(holder.foto);
        }

    }

    @Override
    public int getItemCount() {
        return empresasAcompanhadas.size();
    }

    public class MyViewHolderFa extends RecyclerView.ViewHolder{

        TextView email, nome;
        ImageView foto;

        public MyViewHolderFa(View itemView) {
            super(itemView);
            // foto is the only view looked up, so it is the only one bound.
            foto  = itemView.findViewById(R.id.imageFotoEmpresaPaginaInicial);

        }
    }



}
