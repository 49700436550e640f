/*
 * RecyclerView inflates adapter_area_comunidade_usuario_enquete rows in onCreateViewHolder and
 * caches the three text views in MyViewHolder. onBindViewHolder then copies one
 * EnqueteComunidadesVotos record into those views, and getItemCount reports the list size. The
 * list is held by reference, not copied.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.EnqueteComunidadesVotos;

import java.util.List;

/**
 * Lists community polls, showing the subject, creation date and total votes in each row.
 */
public class AdapterEnqueteComunidade extends RecyclerView.Adapter<AdapterEnqueteComunidade.MyViewHolder>{

    private List<EnqueteComunidadesVotos> listaEnquetes;
    private Context context;

    public AdapterEnqueteComunidade(List<EnqueteComunidadesVotos> listaEnquetes, Context c){
        this.listaEnquetes = listaEnquetes;
        this.context = c;
    }


    @Override
    public AdapterEnqueteComunidade.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_area_comunidade_usuario_enquete, parent, false);

        return new AdapterEnqueteComunidade.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterEnqueteComunidade.MyViewHolder holder, int position) {

        EnqueteComunidadesVotos enquete = listaEnquetes.get(position);

        holder.nomeEnquete.setText(enquete.getNomeAssuntoEnquete());

        //Trabalhando com a data
        holder.dataCriacao.setText(enquete.getDataCadastroEnqueteComunidade());

        // The vote total is turned into text first; if the getter returns an int, passing it
        // straight to setText would be read as a string resource id and fail. A total of 12
        // becomes "12".
        String qtdMsg = String.valueOf(enquete.getTotalVotos());

        holder.qtdVotos.setText(qtdMsg);


    }

    @Override
    public int getItemCount() {
        return listaEnquetes.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView nomeEnquete, dataCriacao,qtdVotos;

        public MyViewHolder(View itemView) {
            super(itemView);

            nomeEnquete = itemView.findViewById(R.id.textAreaComunidadeUsuarioNomeEnquete);
            dataCriacao = itemView.findViewById(R.id.textAreaComunidadeUsuarioDataEnquete);
            // The vote count is written into the view whose id is qtdMsgForum.
            qtdVotos = itemView.findViewById(R.id.qtdMsgForum);

        }
    }
}
