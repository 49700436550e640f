/*
 * Binds a list of MinhasConversas to RecyclerView rows, one row per conversation, showing the
 * group's name, the full date of the last message and the text of the last message. The
 * RecyclerView calls onCreateViewHolder to inflate adapter_topicos_grupos and find its three
 * TextViews once per row, then calls onBindViewHolder to fill them for each position. getItemCount
 * tells it how many positions exist. The list is held by reference, so whoever changes it has to
 * notify the adapter.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;

import java.util.List;

public class AdapterTopicosGrupos extends RecyclerView.Adapter<AdapterTopicosGrupos.MyViewHolder> {

    /**
     * Kept as the same reference the caller passed, not a copy; every position indexes straight
     * into it.
     */
    private List<MinhasConversas> conversas;

    private String pegaNome, idConversa, quantasMsgNaoLidas, msgSurpresinha;

    private Context context;

    public AdapterTopicosGrupos(List<MinhasConversas> l, Context c) {
        this.conversas = l;
        this.context = c;
    }

    @NonNull
    @Override
    public AdapterTopicosGrupos.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params of the XML root take effect.
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_topicos_grupos, parent, false);
        return new AdapterTopicosGrupos.MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterTopicosGrupos.MyViewHolder holder, int position) {
        // position is always in 0..size-1 as set by getItemCount; getGrupoConversa must give a
        // group for every conversation, or the next line throws NullPointerException.
        MinhasConversas minhasConversas = conversas.get(position);
        Grupo grupo = minhasConversas.getGrupoConversa();

        holder.txtAdapterNomeTopicosGrupos.setText(grupo.getNomeGrupo());
        holder.txtAdapterHoraTopicosGrupos.setText(minhasConversas.getUltimaMensageDataCompleta());
        holder.txtAdapterUltimaMsgTopicosGrupos.setText(minhasConversas.getUltimaMensagemMinhasConversas());
    }


    @Override
    public int getItemCount() {
        return conversas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtAdapterNomeTopicosGrupos, txtAdapterUltimaMsgTopicosGrupos, txtAdapterHoraTopicosGrupos;

        /**
         * The three lookups run once per inflated row, so binding a recycled row does not search
         * the view tree again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            txtAdapterNomeTopicosGrupos = itemView.findViewById(R.id.txtAdapterNomeTopicosGrupos);
            txtAdapterUltimaMsgTopicosGrupos = itemView.findViewById(R.id.txtAdapterUltimaMsgTopicosGrupos);
            txtAdapterHoraTopicosGrupos = itemView.findViewById(R.id.txtAdapterHoraTopicosGrupos);

        }
    }
}
