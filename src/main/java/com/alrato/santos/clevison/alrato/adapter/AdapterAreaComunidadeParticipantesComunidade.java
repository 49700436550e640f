/*
 * Shows community participants in a RecyclerView, one row per CriarNovaComunidade entry, with the
 * participant's name and photo. onCreateViewHolder inflates the row layout, and the holder looks
 * up its two views once. onBindViewHolder then fills those views from the list entry at the given
 * position. The adapter keeps a reference to the caller's list rather than a copy, so the row
 * count follows that list, and the RecyclerView must be notified after the list changes.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;

import java.util.List;

public class AdapterAreaComunidadeParticipantesComunidade extends RecyclerView.Adapter<AdapterAreaComunidadeParticipantesComunidade.MyViewHolderComunidades> {

    private List<CriarNovaComunidade> listaComunidade;
    /**
     * Used only for Glide loads; inflation takes its context from the parent view instead.
     */
    private Context context_comunidade;

    public AdapterAreaComunidadeParticipantesComunidade(List<CriarNovaComunidade> listaComunidade, Context context) {
        this.listaComunidade = listaComunidade;
        this.context_comunidade = context;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_area_comunidade_fotos_participantes, parent, false);
        return new MyViewHolderComunidades(item);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {
        // The photo path is checked for null before the empty-string test, so equals is never
        // called on null; both cases show the bundled avatar.
        CriarNovaComunidade criarNovaComunidade = listaComunidade.get(position);

        //nome do participante
        holder.nomeParticipanteClube.setText(criarNovaComunidade.getNomeParticipanteComunidade());

        //foto do participante
        if (criarNovaComunidade.getCaminhoFotoParticipanteComunidade() == null) {
            holder.foto.setImageResource(R.drawable.avatar);
        } else if (criarNovaComunidade.getCaminhoFotoParticipanteComunidade().equals("")) {
            holder.foto.setImageResource(R.drawable.avatar);
        } else {
            // If parsing the path or starting the Glide load throws, the avatar is set, so a
            // reused row does not keep the photo it showed for an earlier participant.
            try {
                Uri uri = Uri.parse(criarNovaComunidade.getCaminhoFotoParticipanteComunidade());
                Glide.with(context_comunidade).load(uri).into(holder.foto);
            } catch (Exception e) {
                holder.foto.setImageResource(R.drawable.avatar);
            }
        }
    }

    @Override
    public int getItemCount() {
        return listaComunidade.size();
    }

    /**
     * Caches the photo and name views so that binding does not repeat findViewById for every row.
     */
    public class MyViewHolderComunidades extends RecyclerView.ViewHolder{

        ImageView foto;
        TextView nomeParticipanteClube;

        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageFotoAreaComunidadeFotoParticipante);
            nomeParticipanteClube = itemView.findViewById(R.id.nomeParticipanteClube);
        }
    }
}
