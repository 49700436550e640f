/*
 * Lists a community's polls in a RecyclerView, one row per AreaComunidadeUsuarioEnquete, showing
 * the poll name and its message total. The holder finds the name, date and count views once, and
 * onBindViewHolder fills them from the entry at the given position in the caller's list.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.AreaComunidadeUsuarioEnquete;

import java.util.List;

public class AdapterAreaComunidadeUsuarioEnquete  extends RecyclerView.Adapter<AdapterAreaComunidadeUsuarioEnquete.MyViewHolder> {

    private List<AreaComunidadeUsuarioEnquete> listaEnquetes;
    private Context context;

    public AdapterAreaComunidadeUsuarioEnquete(List<AreaComunidadeUsuarioEnquete> listaEnquetes, Context context) {
        this.listaEnquetes = listaEnquetes;
        this.context = context;
    }

    @Override
    public AdapterAreaComunidadeUsuarioEnquete.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_area_comunidade_usuario_enquete, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(AdapterAreaComunidadeUsuarioEnquete.MyViewHolder holder, int position) {
        AreaComunidadeUsuarioEnquete enquete = listaEnquetes.get(position);
        holder.nomeEnquete.setText( enquete.getNomeEnqueteAreaComunidadeUsuarioEnquete()  );

        holder.dataCriacao.setText( enquete.getDataCriacaoEnqueteAreaComunidadeUsuarioEnquete() );
        // The creation date is bound but then hidden on every bind. Because holders are reused,
        // showing the date again would need VISIBLE set here for each row, not only for some rows.
        holder.dataCriacao.setVisibility(View.GONE);

        // The total is turned into text first, because passing a number to setText would make
        // Android look it up as a string resource id.
        String total = String.valueOf(  enquete.getTotalMsgComunidadeUsuarioEnquete() );
        holder.qtdMsgForum.setText( total );
    }

    @Override
    public int getItemCount() {
        return listaEnquetes.size();
    }

    /**
     * Holds the three text views of a poll row, found once per inflated layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView nomeEnquete;
        TextView dataCriacao;
        TextView qtdMsgForum;

        public MyViewHolder(View itemView) {
            super(itemView);

            nomeEnquete = itemView.findViewById(R.id.textAreaComunidadeUsuarioNomeEnquete);
            dataCriacao = itemView.findViewById(R.id.textAreaComunidadeUsuarioDataEnquete);
            qtdMsgForum = itemView.findViewById(R.id.qtdMsgForum);

        }
    }
}
