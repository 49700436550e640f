/*
 * Binds a list of EmpresaCadastro records to adapter_empresa_selecionada_convite rows, each
 * showing the company name and a circular picture. RecyclerView calls getItemCount for the row
 * count and onCreateViewHolder to inflate a row and cache its views. It then calls
 * onBindViewHolder to fill a cached row for a given position. The constructor keeps the caller's
 * list object itself, so later edits to it appear only once the caller notifies the adapter.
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
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterEmpresasConvite extends RecyclerView.Adapter<AdapterEmpresasConvite.MyViewHolder>{

    private List<EmpresaCadastro> empresasCadastradas;
    private Context context;

    public AdapterEmpresasConvite(List<EmpresaCadastro> empresasCadastradas, Context context)
    {
        this.empresasCadastradas = empresasCadastradas;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false applies the row's XML layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_empresa_selecionada_convite, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Position runs from 0 to getItemCount() - 1, so the list must not shrink without
        // notifying the adapter.
        EmpresaCadastro empresaCadastro = empresasCadastradas.get(position);

        holder.NomeEmpresaListaEmpresa.setText(empresaCadastro.getNomeEmpresa());

        //Configurar a imagem da empresa

        if(empresaCadastro.getUrlImagemEmpresa() != null){
            //Caso tiver imagem envia para foto do usuario
            Uri url = Uri.parse(empresaCadastro.getUrlImagemEmpresa());

            // Glide loads the picture asynchronously, tied to the context given in the
            // constructor.
            Glide.with(context).load(url).into(holder.imageListaEmpresa);

        }else{
            // The avatar is set explicitly because holders are reused; without it a row with no
            // URL would keep the previous company's picture.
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

            // Both ids must exist in the inflated layout, or findViewById returns null and binding
            // fails.
            NomeEmpresaListaEmpresa = itemView.findViewById(R.id.textViewNomeEmpresaConvite);
            imageListaEmpresa = itemView.findViewById(R.id.imageViewEmpresaConvite);

        }
    }
}
