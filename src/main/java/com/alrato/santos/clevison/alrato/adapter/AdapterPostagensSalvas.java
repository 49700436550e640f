/*
 * Binds a list of PostagemFavorita items to image-only cells, reusing the
 * adapter_postagem_publica_duas_colunas layout, and shows each saved post's photo.
 * onCreateViewHolder inflates a cell and MyViewHolder keeps its ImageView. onBindViewHolder loads
 * the photo for the position with Glide. getItemCount returns the size of the list given to the
 * constructor, which the adapter reads directly.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.PostagemFavorita;

import java.util.List;

public class AdapterPostagensSalvas extends RecyclerView.Adapter<AdapterPostagensSalvas.MyViewHolder> {

    private List<PostagemFavorita> listaMensagem;

    private Context context;

    /**
     * The context is used only for Glide.with; cells are inflated with the parent's context.
     */
    public AdapterPostagensSalvas(List<PostagemFavorita> listaMensagem, Context c) {
        this.listaMensagem = listaMensagem;
        this.context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_postagem_publica_duas_colunas, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PostagemFavorita postagemPublica = listaMensagem.get(position);

        // Hiding first resets a recycled cell, so a saved post with no photo shows nothing instead
        // of the previous image.
        holder.imagePostagemPublica.setVisibility(View.GONE);

        try {

            Uri uri = Uri.parse(postagemPublica.getFotoPostagem());

            // A Uri with empty text is skipped and the cell stays hidden. If parsing throws, the
            // exception is logged and the cell likewise stays hidden.
            if( uri != null && !uri.toString().equals("")){
                holder.imagePostagemPublica.setVisibility(View.VISIBLE);
                Glide.with(context).load(uri).into(holder.imagePostagemPublica);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listaMensagem.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView imagePostagemPublica;

        public MyViewHolder(View itemView) {
            super(itemView);
            imagePostagemPublica = itemView.findViewById(R.id.imagePostagemPublica);

        }
    }
}
