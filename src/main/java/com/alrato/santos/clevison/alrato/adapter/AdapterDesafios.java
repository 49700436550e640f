/*
 * Shows a list of Desafios as RecyclerView rows. onCreateViewHolder inflates adapter_desafios, and
 * MyViewHolder looks up the row's seven child views once. onBindViewHolder then fills a row from
 * the item at the given position: two fixed texts, four counts turned into strings, and the post
 * owner's photo or a default avatar. getItemCount returns the list size, which tells the
 * RecyclerView how many positions to bind. The list is held by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Desafios;

import java.util.List;

public class AdapterDesafios extends RecyclerView.Adapter<AdapterDesafios.MyViewHolder> {
    /**
     * Stored as passed, not copied; getItemCount and onBindViewHolder both read it directly.
     */
    private List<Desafios> listaDesafios;
    /**
     * Context handed to Glide when loading the owner's photo.
     */
    private Context context;
    /**
     * Scratch strings shared by all binds: each onBindViewHolder call overwrites them, then copies
     * them into the holder's text views at the end.
     */
    private String qdtConcluiramDesafio,qdtComentariosDesafio,qdtAceitaramDesafio,qdtCompartilharamDesafio;

    public AdapterDesafios(List<Desafios> listaDesafios, Context context) {
        this.listaDesafios = listaDesafios;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params are resolved against it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_desafios,parent,false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // position runs from 0 to getItemCount() - 1, so it indexes the list directly.
        Desafios desafios = listaDesafios.get(position);
        // Both texts are the same fixed strings on every row; the item's own message and date are
        // not shown by this adapter.
        holder.txtDescricaoDesafio.setText("Eu DESAFIO você");
        holder.textDataDesafio.setText("Quer ver o que postei? Clique aqui e tente! Poucos conseguem!");

        // Each count is converted in its own try block, so an exception from one getter is only
        // logged and the other three conversions still run.
        try {
            // String.valueOf turns the count into its text form, e.g. 12 becomes "12", which ends
            // up in textParticipantesDesafios.
            qdtAceitaramDesafio = String.valueOf(desafios.getQtdadeAceitaram());
            if (qdtAceitaramDesafio == null) {
                qdtAceitaramDesafio = "0";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            qdtConcluiramDesafio = String.valueOf(desafios.getQtdadeConcluiram());
            if (qdtConcluiramDesafio == null) {
                qdtConcluiramDesafio = "0";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            qdtComentariosDesafio = String.valueOf(desafios.getQtdadeComentarios());
            if (qdtComentariosDesafio == null) {
                qdtComentariosDesafio = "0";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            qdtCompartilharamDesafio = String.valueOf(desafios.getQdtCompartilharamDesafio());
            if (qdtCompartilharamDesafio == null) {
                qdtCompartilharamDesafio = "0";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Photo choice: a null or empty path shows the bundled avatar drawable; any other string
        // is parsed as a Uri and handed to Glide, which loads it asynchronously into the image
        // view.
        if (desafios.getDonoPostagem().getCaminhoFoto() != null) {
            if (desafios.getDonoPostagem().getCaminhoFoto().equals("")) {
                holder.imagePesquisaComunidade.setImageResource(R.drawable.avatar);
            } else {
                if (desafios.getDonoPostagem().getCaminhoFoto().isEmpty()) {
                    holder.imagePesquisaComunidade.setImageResource(R.drawable.avatar);
                } else {
                    try {
                        // An exception while parsing or starting the load is logged and not
                        // rethrown, so the counts below are still written.
                        Uri uri = Uri.parse(desafios.getDonoPostagem().getCaminhoFoto());
                        Glide.with(context).load(uri).into(holder.imagePesquisaComunidade);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            holder.imagePesquisaComunidade.setImageResource(R.drawable.avatar);
        }


        // The counts are written only after all four conversions, in the order accepted,
        // concluded, comments, shared.
        holder.textParticipantesDesafios.setText(qdtAceitaramDesafio);
        holder.txtConcluiram.setText(qdtConcluiramDesafio);
        holder.txtComentaram.setText(qdtComentariosDesafio);
        holder.txtCompartilharam.setText(qdtCompartilharamDesafio);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return listaDesafios.size();
    }
    /**
     * Caches the row's child views so findViewById runs once per inflated row, not on every bind.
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
