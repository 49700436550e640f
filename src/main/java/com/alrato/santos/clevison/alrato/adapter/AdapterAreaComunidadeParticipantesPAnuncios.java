/*
 * Lists community participants in a RecyclerView, one row per CriarNovaComunidade entry, showing a
 * name and a circular photo. Rows use a layout shared with a quick-contacts chat list, so the
 * holder binds this adapter's data to that layout's view ids. Binding reads the entry at the given
 * position from the caller's list, which is held by reference.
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
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAreaComunidadeParticipantesPAnuncios extends RecyclerView.Adapter<AdapterAreaComunidadeParticipantesPAnuncios.MyViewHolderComunidades> {

    private List<CriarNovaComunidade> listaComunidade;
    private Context context_comunidade;

    public AdapterAreaComunidadeParticipantesPAnuncios(List<CriarNovaComunidade> listaComunidade, Context context) {
        this.listaComunidade = listaComunidade;
        this.context_comunidade = context;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ids the holder looks up must exist in this layout; changing the layout changes what
        // the holder finds.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_contatos_rapidos, parent, false);
        return new MyViewHolderComunidades(item);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {
        // Only a null photo path falls back to the avatar; any other string, including an empty
        // one, is parsed and handed to Glide.
        CriarNovaComunidade criarNovaComunidade = listaComunidade.get(position);

        //nome do participante
        holder.nomeParticipanteClube.setText(criarNovaComunidade.getNomeParticipanteComunidade());

        //foto do participante
        if (criarNovaComunidade.getCaminhoFotoParticipanteComunidade() != null) {
            Uri uri = Uri.parse(criarNovaComunidade.getCaminhoFotoParticipanteComunidade());
            // A failure here is only logged, and the image view is left showing whatever it held
            // before.
            try {
                Glide.with(context_comunidade).load(uri).into(holder.foto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.foto.setImageResource(R.drawable.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return listaComunidade.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder{

        CircleImageView foto;
        TextView nomeParticipanteClube;

        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            // The photo goes into the view with id imageViewFotoEmpresaListaVagasQMeCandidatei and
            // the name into txtNMensagensNaoLidas, as this layout names them.
            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nomeParticipanteClube = itemView.findViewById(R.id.txtNMensagensNaoLidas);
        }
    }
}
