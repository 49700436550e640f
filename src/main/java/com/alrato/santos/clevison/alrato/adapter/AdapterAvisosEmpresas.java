/*
 * Shows company notices as rows of title, text and registration date. onBindViewHolder copies each
 * AvisosEmpresa's three fields into the views the holder caches when it is built.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.AvisosEmpresa;

import java.util.List;

public class AdapterAvisosEmpresas extends RecyclerView.Adapter<AdapterAvisosEmpresas.MyViewHolder> {


    private List<AvisosEmpresa> listaAvisos;
    private Context context;



    public AdapterAvisosEmpresas(List<AvisosEmpresa> listaAvisos, Context context) {
        this.listaAvisos = listaAvisos;
        this.context = context;

    }


    /**
     * The annotations state that RecyclerView passes a non-null parent and that this method never
     * returns null.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adatper_avisos_empresa, parent, false);

        return new MyViewHolder(itemLista);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // position indexes the list directly, so the list must not shrink without notifying the
        // adapter.
        AvisosEmpresa avisosEmpresas = listaAvisos.get(position);

        holder.textTituloAviso.setText(avisosEmpresas.getTituloAviso());
        holder.textAviso.setText(avisosEmpresas.getDescricaoAviso());
        // The date is shown as the stored text, with no parsing or formatting.
        holder.textDataAviso.setText(avisosEmpresas.getDataCadastro());


    }

    @Override
    public int getItemCount() {
        return listaAvisos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView statusMsgMeuMiguxo, textTituloAviso, textAviso,textDataAviso;



        /**
         * Only the title, text and date views are looked up; binding writes those three.
         */
        public MyViewHolder(View itemView) {
            super(itemView);


            textTituloAviso = itemView.findViewById(R.id.textTituloAviso);
            textAviso = itemView.findViewById(R.id.textAviso);
            textDataAviso = itemView.findViewById(R.id.textDataAviso);

        }
    }
}
