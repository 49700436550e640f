/*
 * Shows a film's fan comments (FilmeComentario) in adapter_comentario_fa rows, filling the author
 * name, the comment text, an optional date and the profile photo. The layout also holds an image,
 * reaction bars, a nested reply list and a reply section; each bind hides all of these, so only
 * the basic comment shows. RecyclerView asks getItemCount for the size and inflates rows through
 * onCreateViewHolder. It caches the views in MyViewHolder, and onBindViewHolder fills them per
 * position.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.FilmeComentario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterFilmeComentario extends RecyclerView.Adapter<AdapterFilmeComentario.MyViewHolder>{

    private List<FilmeComentario> listaComentariosFa;
    private Context context;

    public AdapterFilmeComentario(List<FilmeComentario> l, Context c){
        this.listaComentariosFa = l;
        this.context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_comentario_fa, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        FilmeComentario filmeComentario = listaComentariosFa.get(position);

        holder.nomeUsuarioFa.setText(filmeComentario.getNomeUsuario());
        holder.comentarioFa.setText(filmeComentario.getComentarioDeFa());
        // These six views are hidden on every bind, not just once, so no reused holder can show
        // them.
        holder.imageComentarioPostagem.setVisibility(View.GONE);
        holder.idLLReacoes.setVisibility(View.GONE);
        holder.linearLayout.setVisibility(View.GONE);
        holder.recyComentarioDoComentario.setVisibility(View.GONE);
        holder.lLRespostaMsg.setVisibility(View.GONE);
        holder.idLLReacoesVisiveis.setVisibility(View.GONE);

        // The date view is made visible again when a date exists, because a holder reused from a
        // row without a date would still have it gone.
        if(filmeComentario.getDataComentario() != null){

            holder.dataComentario.setText(filmeComentario.getDataComentario());
            holder.dataComentario.setVisibility(View.VISIBLE);

        }else{
            // Hiding, rather than clearing, removes the view's space from the row when there is no
            // date.
            holder.dataComentario.setVisibility(View.GONE);
        }

        // Exceptions thrown while setting up the load are printed and binding ends there. For
        // example, Glide.with rejects a destroyed activity.
        try{
            // The photo value goes to Glide as returned, with no parsing or null check here.
            Glide.with(context).load(filmeComentario.getCaminhoFoto()).into(holder.imagemPerfilFa);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listaComentariosFa.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        /**
         * Each field below is found by id in the constructor; an id missing from
         * adapter_comentario_fa leaves its field null and makes binding throw.
         */
        CircleImageView imagemPerfilFa;
        TextView nomeUsuarioFa, comentarioFa, dataComentario;
        ImageView imageComentarioPostagem;
        HorizontalScrollView idLLReacoes;
        LinearLayout linearLayout;
        RecyclerView recyComentarioDoComentario;
        LinearLayout lLRespostaMsg;
        HorizontalScrollView idLLReacoesVisiveis;
        public MyViewHolder(View itemView) {
            super(itemView);

            imagemPerfilFa         = itemView.findViewById(R.id.imageFotoComentarioFa);
            nomeUsuarioFa          = itemView.findViewById(R.id.textNomeComentarioFa);
            comentarioFa           = itemView.findViewById(R.id.textComentarioFa);
            dataComentario         = itemView.findViewById(R.id.textDataComentario);
            imageComentarioPostagem= itemView.findViewById(R.id.imageComentarioPostagem);
            idLLReacoes            = itemView.findViewById(R.id.idLLReacoes);
            linearLayout           = itemView.findViewById(R.id.linearLayout);
            recyComentarioDoComentario = itemView.findViewById(R.id.recyComentarioDoComentario);
            // lLRespostaMsg and linearLayout share the LinearLayout type but are separate views,
            // each hidden on bind.
            lLRespostaMsg          =itemView.findViewById(R.id.lLRespostaMsg);
            idLLReacoesVisiveis    = itemView.findViewById(R.id.idLLReacoesVisiveis);

        }
    }


}
