/*
 * Shows a list of Desafios as RecyclerView rows, using the adapter_desafios_aceitos layout.
 * onCreateViewHolder inflates the row, MyViewHolder looks up its views, and onBindViewHolder
 * writes only the item's message and date into them. The other views the holder finds, and the
 * four count strings, are not touched by bind. getItemCount returns the list size.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Desafios;

import java.util.List;

public class AdapterDesafiosAceitosConcluidos extends RecyclerView.Adapter<AdapterDesafiosAceitosConcluidos.MyViewHolder> {
    /**
     * Stored by reference; the adapter sees changes to this list only after it is notified.
     */
    private List<Desafios> listaDesafios;
    private Context context;
    private String qdtConcluiramDesafio,qdtComentariosDesafio,qdtAceitaramDesafio,qdtCompartilharamDesafio;

    public AdapterDesafiosAceitosConcluidos(List<Desafios> listaDesafios, Context context) {
        this.listaDesafios = listaDesafios;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row's root is not attached here; the RecyclerView adds it, and parent only supplies
        // layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_desafios_aceitos,parent,false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reads the item at the row's position, which getItemCount keeps within 0 to size - 1.
        Desafios desafios = listaDesafios.get(position);
        // Message and date are copied straight from the item's getters, with no fallback text.
        holder.txtDescricaoDesafio.setText(desafios.getMsgDesafio());
        holder.textDataDesafio.setText(desafios.getDataDesafio());

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return listaDesafios.size();
    }
    /**
     * Looks up seven views by id once per inflated row; onBindViewHolder fills only
     * txtDescricaoDesafio and textDataDesafio.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView imagePesquisaComunidade;
        TextView txtDescricaoDesafio;
        TextView textParticipantesDesafios;
        TextView textDataDesafio;
        TextView txtConcluiram;
        TextView txtComentaram;
        TextView txtCompartilharam;

        public MyViewHolder(View itemView) {
            super(itemView);
            imagePesquisaComunidade = itemView.findViewById(R.id.imagePesquisaComunidade);
            txtDescricaoDesafio = itemView.findViewById(R.id.txtDescricaoDesafio);
            textParticipantesDesafios = itemView.findViewById(R.id.textParticipantesDesafios);
            textDataDesafio = itemView.findViewById(R.id.textDataDesafio);
            txtConcluiram = itemView.findViewById(R.id.txtConcluiram);
            txtComentaram = itemView.findViewById(R.id.txtComentaram);
            txtCompartilharam = itemView.findViewById(R.id.txtCompartilharam);
        }

    }

}
