/*
 * Shows PegueIsca entries as rows of adapter_pegue_isca, each with name, date, message text and a
 * circular photo. Every field is set in its own try, so a failure on one is printed and the others
 * are still filled. A null or empty photo path shows the avatar drawable, and any other path is
 * loaded with Glide.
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
import com.alrato.santos.clevison.alrato.model.PegueIsca;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterPegueIscaPublicas extends RecyclerView.Adapter<AdapterPegueIscaPublicas.MyViewHolderComunidades> {

    private List<PegueIsca> listaPegueIsca;
    private Context context_comunidade ;

    /**
     * The list is held by reference; the caller must notify the adapter after changing it.
     */
    public AdapterPegueIscaPublicas(List<PegueIsca> listaPegueIsca, Context context_comunidade ) {
        this.listaPegueIsca = listaPegueIsca;
        this.context_comunidade = context_comunidade;
    }

    @Override
    public AdapterPegueIscaPublicas.MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pegue_isca, parent, false);

        return new AdapterPegueIscaPublicas.MyViewHolderComunidades(itemLista);
    }

    @Override
    public void onBindViewHolder(AdapterPegueIscaPublicas.MyViewHolderComunidades holder, int position) {

        PegueIsca pegueIsca = listaPegueIsca.get(position);

        // Separate try blocks keep one failing getter from leaving the later fields unset on this
        // row.
        try {
            holder.nome.setText(pegueIsca.getNome());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            holder.data.setText(pegueIsca.getDataPegueIsca());
        }catch (Exception e) {
            e.printStackTrace();
        }

        try{
        holder.mensagem.setText(pegueIsca.getMsgPegueIsca());
        }catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The photo is set on every bind, so a recycled row never keeps an earlier entry's
            // image; null and "" both give the avatar.
            if (pegueIsca.getCaminhoFoto() != null) {
                if (pegueIsca.getCaminhoFoto().equals("")) {
                    holder.foto.setImageResource(R.drawable.avatar);
                } else {
                    // If parsing or the Glide call throws, the error is printed and the view keeps
                    // whatever image it had, while a failure elsewhere in the outer block falls
                    // back to the avatar.
                    try {
                        Uri url = Uri.parse(pegueIsca.getCaminhoFoto());
                        Glide.with(context_comunidade)
                                .load(url)
                                .into(holder.foto);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            } else {
                holder.foto.setImageResource(R.drawable.avatar);
            }
        } catch (Exception e) {
            holder.foto.setImageResource(R.drawable.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return listaPegueIsca.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome;
        TextView mensagem;
        TextView data;

        /**
         * Finds each child view once per inflated row; message and date go into the views with
         * these ids.
         */
        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            mensagem = itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = itemView.findViewById(R.id.textViewDataCadastrada);
        }
    }
}
