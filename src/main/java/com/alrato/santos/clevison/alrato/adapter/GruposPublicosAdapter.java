/*
 * Shows a list of Grupo objects as RecyclerView rows inflated from item_chat_menu_conversas. Each
 * row gets the group name, plus the group photo loaded through Glide, or a bundled avatar when the
 * group has no photo.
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
import com.alrato.santos.clevison.alrato.model.Grupo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GruposPublicosAdapter extends RecyclerView.Adapter<GruposPublicosAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's list
     * directly, so the caller must notify the adapter after changing it.
     */
    private List<Grupo> conversas;
    private Context context;
    private String msgSurpresinha, idConversa, quantasMsgNaoLidas, pegaNome;

    public GruposPublicosAdapter(List<Grupo> conversas, Context context) {
        this.conversas = conversas;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_menu_conversas, parent , false);

        return new MyViewHolder( item );
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Grupo grupo = conversas.get(position);

        holder.nome.setText( grupo.getNomeGrupo() );

        // Both branches set the image because RecyclerView reuses holders. Without the else
        // branch, a group with no photo would keep the picture of whichever group last used that
        // row.
        if ( grupo.getFotoGrupo() != null  ){
            Uri uri = Uri.parse( grupo.getFotoGrupo() );
            Glide.with(context).load( uri ).into( holder.foto );
        }else {
            holder.foto.setImageResource(R.drawable.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return conversas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nome, ultimaMensagem, DatUM, nMensagensNaoLidas;
        CircleImageView foto;

        public MyViewHolder(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            ultimaMensagem = itemView.findViewById(R.id.textViewEmailFA2);
            DatUM = itemView.findViewById(R.id.textAreaComunidadeUsuarioDataEnquete);
            nMensagensNaoLidas = itemView.findViewById(R.id.txtNMensagensNaoLidas);
        }
    }

}
