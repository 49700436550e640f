/*
 * Binds a list of MensagemParaFa posts to image-only cells from
 * adapter_postagem_publica_duas_colunas, each showing the post's photo. RecyclerView inflates a
 * cell in onCreateViewHolder and MyViewHolder caches its ImageView. onBindViewHolder then loads
 * the photo for the position with Glide. The number of cells comes from the list passed to the
 * constructor.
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
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;

import java.util.List;

public class AdapterPostagensPublicasDuasColunas extends RecyclerView.Adapter<AdapterPostagensPublicasDuasColunas.MyViewHolder> {

    private List<MensagemParaFa> listaMensagem;

    private Context context;

    /**
     * The context is used only for Glide.with; cells are inflated with the parent's context.
     */
    public AdapterPostagensPublicasDuasColunas(List<MensagemParaFa> listaMensagem, Context c) {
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

        MensagemParaFa postagemPublica = listaMensagem.get(position);

        // The image is hidden first, so a recycled cell whose post has no photo does not keep
        // showing the previous post's image.
        holder.imagePostagemPublica.setVisibility(View.GONE);

            try {

                Uri uri = Uri.parse(postagemPublica.getFotoPostagem());

                // Only a Uri with non-empty text makes the cell visible and starts the Glide load.
                // If parsing throws, the exception is logged and the image stays hidden.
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
