/*
 * Shows a list of MinhasConversas as group members in adapter_pesquisa_usuario rows, each with the
 * member's name and a round photo. onCreateViewHolder inflates the row and MyViewHolder looks up
 * its views. onBindViewHolder sets the name and loads the photo path with Glide, or shows the
 * avatar when the path is null. The item count is the current size of the list given to the
 * constructor.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterGrupoListaParticipantes extends RecyclerView.Adapter<AdapterGrupoListaParticipantes.MyViewHolder> {

    private List<MinhasConversas> listaUsuario;
    /**
     * Adapter-level field, not per row: each MyViewHolder constructor overwrites it, so it holds
     * the button of the most recently created row.
     */
    private Button buttonConversar;
    private Context context;

    public AdapterGrupoListaParticipantes(List<MinhasConversas> lista, Context c) {

        listaUsuario = lista;
        context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pesquisa_usuario, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        MinhasConversas usuario = listaUsuario.get(position);

        holder.nome.setText(usuario.getNomeMembroGrupo());

        //Coloquei essa condição pois só exibe se tiver foto
        if (usuario.getCaminhoFotoMembroGrupo() != null) {
            // No try surrounds this, so an exception from Uri.parse or Glide leaves
            // onBindViewHolder. An empty string is not null and also takes this branch.
            Uri uri = Uri.parse(usuario.getCaminhoFotoMembroGrupo());
            Glide.with(context).load(uri).into(holder.foto);
        } else {
            holder.foto.setImageResource(R.drawable.avatar);
        }

    }//fecjha bindviewholder

    @Override
    public int getItemCount() {
        return listaUsuario.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome;

        public MyViewHolder(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageFotoPesquisa);
            nome = itemView.findViewById(R.id.textNomePesquisa);

            buttonConversar = itemView.findViewById(R.id.buttonConversar);
        }
    }
}
