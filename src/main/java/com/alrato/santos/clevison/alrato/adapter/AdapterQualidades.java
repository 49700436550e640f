/*
 * Lists ratings given by users, each row with the rater's name, photo and an emoji image chosen by
 * the rating value. The holder caches the views, and onBindViewHolder fills them from the entry at
 * the position. The name and photo steps are each wrapped in try blocks, so a failure in one is
 * logged and does not stop the rest. Photo paths are loaded with Glide. The emoji comes from a
 * fixed mapping of "nota1" through "nota5", with emoji_0030 for everything else.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Qualidades;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterQualidades extends RecyclerView.Adapter<AdapterQualidades.MyViewHolder> {

    private List<Qualidades> listaUsuario;
    private Context context;


    public AdapterQualidades(List<Qualidades> lista, Context c) {
        this.listaUsuario = lista;
        this.context = c;
    }

    @Override
    public AdapterQualidades.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // This reuses the row layout adapter_curtiram_postagem, so the holder's ids below must
        // exist in that layout.
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_curtiram_postagem, parent, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(AdapterQualidades.MyViewHolder holder, int position) {

        Qualidades lista = listaUsuario.get(position);

        try {
            // A null name leaves the text as it was, so a recycled row keeps the text it showed
            // before.
            if (lista.getNome() != null) {
                holder.nome.setText(lista.getNome());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (lista.getCaminhoFoto() != null) {

                // A null path and an empty path both show the avatar. Only a non-empty path is
                // parsed and loaded; for example, "" gives the avatar.
                if (lista.getCaminhoFoto().equals("")) {
                    holder.foto.setImageResource(R.drawable.avatar);
                } else {
                    try {
                        Uri uri = Uri.parse(lista.getCaminhoFoto());
                        // If parsing or loading throws, the error is logged and the view keeps
                        // whatever image it already had.
                        Glide.with(context).load(uri).into(holder.foto);

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

            } else {
                holder.foto.setImageResource(R.drawable.avatar);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        // getTipoQualidade only gates the mapping, and a null type shows emoji_0030. The image
        // itself is picked from getNotaQualidade.
        if (lista.getTipoQualidade() != null) {

            if (lista.getTipoQualidade() != null) {
                // The constant comes first in equals, so a null rating does not throw. A null or
                // unknown rating shows emoji_0030.
                if ("nota1".equals(lista.getNotaQualidade())) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0031);

                } else if ("nota2".equals(lista.getNotaQualidade())) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0032);
                } else if ("nota3".equals(lista.getNotaQualidade())) {
                    // Example: a rating of "nota3" fails the first two tests, matches here, and
                    // shows emoji_0033.
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0033);
                } else if ("nota4".equals(lista.getNotaQualidade())) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0034);
                } else if ("nota5".equals(lista.getNotaQualidade())) {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0035);

                } else {
                    holder.imaTipoReacao.setImageResource(R.drawable.emoji_0030);
                }
            } else {
                holder.imaTipoReacao.setImageResource(R.drawable.emoji_0030);
            }


        } else {
            holder.imaTipoReacao.setImageResource(R.drawable.emoji_0030);
        }

    }

    @Override
    public int getItemCount() {
        return listaUsuario.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView foto;
        CircleImageView imaTipoReacao;
        TextView nome, data;


        public MyViewHolder(View itemView) {
            super(itemView);

            // The ids come from the inflated layout; they are looked up once per holder.
            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            imaTipoReacao = itemView.findViewById(R.id.imaTipoReacao);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            data = itemView.findViewById(R.id.textViewEmailFA);

        }
    }
}
