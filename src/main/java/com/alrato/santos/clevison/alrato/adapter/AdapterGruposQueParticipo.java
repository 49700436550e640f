/*
 * Lists Grupo entries in adapter_meus_convites_grupo rows. Each row gets a background color chosen
 * from the group type, the group's name and description, and a round photo. onCreateViewHolder
 * inflates the row and MyViewHolder looks up its views once. onBindViewHolder writes one group
 * into them, loading the photo with Glide or showing the avatar when the path is null.
 * getItemCount returns the current size of the list passed to the constructor.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Grupo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterGruposQueParticipo extends RecyclerView.Adapter<AdapterGruposQueParticipo.MyViewHolder> {

    private List<Grupo> listaGrupos;
    /**
     * Shared by the whole adapter: every MyViewHolder constructor assigns it, so it ends up
     * holding the button of the last row created.
     */
    private Button buttonConversar;
    private Context context;

    public AdapterGruposQueParticipo(List<Grupo> lista, Context c) {

        listaGrupos = lista;
        context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_meus_convites_grupo, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Grupo grupo = listaGrupos.get(position);

        //Para quando for page - se o grupo for publico, muda a cor
        if(grupo.getTipoGrupoGrupo()!=null) {
            // A null type and any type other than "gPri" get #DCEDC8. "gPri" rows get a transparent
            // background.
            if (!grupo.getTipoGrupoGrupo().equals("gPri")) {

                // equals is exact and case-sensitive, so "GPRI" or "gPri " with a trailing space
                // also get #DCEDC8.
                holder.adapterMeusConvitesPublicos.setBackgroundColor(Color.parseColor("#DCEDC8"));
            } else {
                // Every branch sets a background, so a recycled row never keeps the color of the
                // group it showed before.
                holder.adapterMeusConvitesPublicos.setBackgroundColor(Color.TRANSPARENT);
            }
        }else{
            holder.adapterMeusConvitesPublicos.setBackgroundColor(Color.parseColor("#DCEDC8"));
        }

        holder.nome.setText(grupo.getNomeGrupo());
        holder.desc.setText(grupo.getDescricaoGrupo());

        //Coloquei essa condição pois só exibe se tiver foto
        if (grupo.getFotoGrupo() != null) {
            // An empty path is not null, so it is parsed and sent to Glide instead of showing the
            // avatar. No try surrounds it, so an exception here leaves the bind.
            Uri uri = Uri.parse(grupo.getFotoGrupo());
            Glide.with(context).load(uri).into(holder.foto);
        } else {
            holder.foto.setImageResource(R.drawable.avatar);
        }

    }//fecjha bindviewholder

    @Override
    public int getItemCount() {
        return listaGrupos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome;
        TextView desc;
        /**
         * Row container whose background the bind recolors, looked up by the id
         * adapterMeusConvitesPublicos.
         */
        LinearLayout adapterMeusConvitesPublicos;

        public MyViewHolder(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageFotoPesquisa);
            nome = itemView.findViewById(R.id.textNomePesquisa);

            buttonConversar = itemView.findViewById(R.id.buttonConversar);
            desc = itemView.findViewById(R.id.textDescricaoPesquisa);

            adapterMeusConvitesPublicos = itemView.findViewById(R.id.adapterMeusConvitesPublicos);
        }
    }
}
