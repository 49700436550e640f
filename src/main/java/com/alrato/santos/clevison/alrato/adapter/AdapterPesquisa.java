/*
 * Shows Usuario search results as rows of adapter_pesquisa_usuario, with the user's name and
 * photo. A null or empty photo path shows the avatar drawable, and any other path is loaded with
 * Glide from the adapter's context. A failed name or photo step is printed and skipped, so the
 * rest of the row still binds.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.List;

public class AdapterPesquisa extends RecyclerView.Adapter<AdapterPesquisa.MyViewHolder> {

    private List<Usuario> listaUsuario;
    private Context context;
    /**
     * Assigned in each holder's constructor, so it refers to the button of the most recently
     * created row, not one per row.
     */
    private Button buttonConversar;

    /**
     * The list is held by reference; the caller must notify the adapter after changing it.
     */
    public AdapterPesquisa(List<Usuario> listaUsuario, Context context) {
        this.listaUsuario = listaUsuario;
        this.context = context;
    }

    @Override
    public AdapterPesquisa.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pesquisa_usuario, parent, false);

        return new AdapterPesquisa.MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(AdapterPesquisa.MyViewHolder holder, int position) {

        Usuario usuario = listaUsuario.get(position);

        // A failure to set the name is printed, and the photo is still bound.
        try {
            holder.nome.setText(usuario.getNome());
        } catch (Exception e) {
            e.printStackTrace();
        }

            // Both null and empty paths set the avatar, so a recycled row never keeps the previous
            // user's photo in those cases.
            if (usuario.getCaminhoFoto() != null) {
                if (usuario.getCaminhoFoto().equals("")) {
                    holder.foto.setImageResource(R.drawable.avatar);
                } else if (usuario.getCaminhoFoto().isEmpty()) {
                    holder.foto.setImageResource(R.drawable.avatar);
                } else {
                    // If parsing or the Glide call throws, the error is printed and the view keeps
                    // its previous image.
                    try {
                        Uri url = Uri.parse(usuario.getCaminhoFoto());
                        Glide.with(context)
                                .load(url)
                                .into(holder.foto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
            holder.foto.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {
        // Follows the live list's size; the list must not be null.
        return listaUsuario.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView foto;
        TextView nome;

        public MyViewHolder(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageFotoPesquisa);
            nome = itemView.findViewById(R.id.textNomePesquisa);
            buttonConversar = itemView.findViewById(R.id.buttonConversar);
        }
    }
}
