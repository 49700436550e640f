/*
 * Shows the user's memory games in a RecyclerView, one row per JogoDaMemoriaUsuario, with only the
 * game's description as text. The constructor keeps the caller's list itself, so rows follow that
 * list once the adapter is notified of changes.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.JogoDaMemoriaUsuario;

import java.util.List;

public class AdapterMeusJogos extends RecyclerView.Adapter<AdapterMeusJogos.MyViewHolder> {

    private List<JogoDaMemoriaUsuario> listaJogos;
    private Context context;

    public AdapterMeusJogos(List<JogoDaMemoriaUsuario> lista, Context c)
    {
        listaJogos = lista;
        context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_meus_jogos, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        JogoDaMemoriaUsuario jogo = listaJogos.get(position);
        // The row holds just this one text view, and no image or click handling is bound here.
        holder.txtDescricaoMeuJogo.setText( jogo.getDescricaoJogoMemoria() );

    }

    @Override
    public int getItemCount()
    {
        // The row count is read from the list each time RecyclerView asks, so it tracks additions
        // and removals made to the caller's list.
        return listaJogos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView txtDescricaoMeuJogo;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            txtDescricaoMeuJogo = (TextView)itemView.findViewById(R.id.txtDescricaoMeuJogo);
        }
    }

}
