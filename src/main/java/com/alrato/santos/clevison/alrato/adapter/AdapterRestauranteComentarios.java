/*
 * Lists customer reviews of a restaurant, showing the reviewer's name, comment, date and profile
 * photo in rows inflated from adapter_comentario_fa. Binding copies the model's getters straight
 * into the holder's views with no null or empty checks.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.RestauranteAvaliacoesClientes;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The review list is held by reference, so the caller owns it and must notify the adapter after
 * changing it.
 */
public class AdapterRestauranteComentarios extends RecyclerView.Adapter<AdapterRestauranteComentarios.MyViewHolder> {

    private List<RestauranteAvaliacoesClientes> listaComentariosFa;
    private Context context;

    public AdapterRestauranteComentarios(List<RestauranteAvaliacoesClientes> listaComentariosFa, Context context){
        this.listaComentariosFa = listaComentariosFa;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_comentario_fa, parent, false);
        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Text fields are set without try/catch, so an exception from a getter ends this bind.
        RestauranteAvaliacoesClientes avaliacoesClientes = listaComentariosFa.get(position);
        holder.nomeUsuarioFa.setText(avaliacoesClientes.getNomeUsuarioRestauranteAvaliacao());
        holder.comentarioFa.setText( avaliacoesClientes.getComentarioDeFaRestauranteAvaliacao());
        holder.dataComentario.setText( avaliacoesClientes.getDataComentarioRestauranteAvaliacao());

        // The photo path is passed to Glide as is, with no avatar fallback of the kind the other
        // adapters use for null or empty paths.
        Glide.with(context).load(avaliacoesClientes.getCaminhoFotoRestauranteAvaliacao()).into(holder.imagemPerfilFa);
    }

    @Override
    public int getItemCount() {
        return listaComentariosFa.size();
    }

    /**
     * Keeps the four views that bind fills, found once when the row is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        CircleImageView imagemPerfilFa;
        TextView nomeUsuarioFa, comentarioFa, dataComentario;

        /**
         * The ids come from adapter_comentario_fa, and the casts must match that layout's element
         * types.
         */
        public MyViewHolder(View view) {
            super(view);

            imagemPerfilFa     = (CircleImageView) view.findViewById(R.id.imageFotoComentarioFa);
            nomeUsuarioFa      = (TextView)        view.findViewById(R.id.textNomeComentarioFa);
            comentarioFa       = (TextView)        view.findViewById(R.id.textComentarioFa);
            dataComentario     = (TextView)        view.findViewById(R.id.textDataComentario);
        }
    }
}
