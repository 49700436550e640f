/*
 * Lists EmpresaFuncionarios records in the same adapter_empresa_selecionada_convite row used for
 * company invites, showing each company's name and picture. RecyclerView asks getItemCount for the
 * size, inflates and caches each row's views in onCreateViewHolder, and fills a row for a position
 * in onBindViewHolder. The list passed to the constructor is kept as is, so changes to it need an
 * adapter notification before they show.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.EmpresaFuncionarios;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterEmpresasQueRevendo extends RecyclerView.Adapter<AdapterEmpresasQueRevendo.MyViewHolder>{

    private List<EmpresaFuncionarios> empresasCadastradas;
    private Context context;

    public AdapterEmpresasQueRevendo(List<EmpresaFuncionarios> empresasCadastradas, Context c)
    {
        this.empresasCadastradas = empresasCadastradas;
        this.context = c;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false keeps the XML layout params but leaves adding the row
        // to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_empresa_selecionada_convite, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // getNomeEmpresa and getUrlImagemEmpresa on this record drive the whole row.
        EmpresaFuncionarios empresaCadastro = empresasCadastradas.get(position);

        holder.NomeEmpresaListaEmpresa.setText(empresaCadastro.getNomeEmpresa());


        //Configurar a imagem da empresa

        if(empresaCadastro.getUrlImagemEmpresa() != null){
            //Caso tiver imagem envia para foto do usuario
            Uri url = Uri.parse(empresaCadastro.getUrlImagemEmpresa());

            // Glide loads the image asynchronously using the constructor's context.
            Glide.with(context).load(url).into(holder.imageListaEmpresa);

        }
        else{
            // Reused holders would otherwise keep the picture of the company bound before, so a
            // missing URL resets to the avatar.
            holder.imageListaEmpresa.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {
        return empresasCadastradas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView NomeEmpresaListaEmpresa;
        CircleImageView imageListaEmpresa;

        public MyViewHolder(View itemView) {
            super(itemView);

            // These ids belong to the invite row layout; if the layout changes, both adapters that
            // inflate it are affected.
            NomeEmpresaListaEmpresa = itemView.findViewById(R.id.textViewNomeEmpresaConvite);
            imageListaEmpresa = itemView.findViewById(R.id.imageViewEmpresaConvite);

        }
    }
}
