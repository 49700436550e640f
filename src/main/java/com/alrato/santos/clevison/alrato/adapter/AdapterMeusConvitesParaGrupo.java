/*
 * Shows a RecyclerView of groups, one row per MinhasConversas, each reading its Grupo from
 * getGrupoConversa. A row shows the group's name, description and photo, and its background is
 * either a light green color or the row's original background, depending on the group type. Each
 * holder captures that original background when it is created so that later binds can restore it.
 * The constructor keeps the caller's list and context, and Glide loads photos with that context.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.alrato.santos.clevison.alrato.model.MinhasConversas;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterMeusConvitesParaGrupo extends RecyclerView.Adapter<AdapterMeusConvitesParaGrupo.MyViewHolder> {

    private List<MinhasConversas> listaUsuario;
    private Context context;
    private Button buttonConversar;

    public AdapterMeusConvitesParaGrupo(List<MinhasConversas> lista, Context c){
        this.listaUsuario = lista;
        this.context      = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_meus_convites_grupo, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        MinhasConversas minhasConversas = listaUsuario.get(position);
        // The Grupo is used without a null check, so every MinhasConversas in the list must carry
        // one.
        Grupo objGrupo                  = minhasConversas.getGrupoConversa();

        // Only a type equal to "gPri" skips the light green background and gets the row's own
        // background back. Any other type, and a missing type, gets the color.
        if(objGrupo.getTipoGrupoGrupo() != null){
            if(!objGrupo.getTipoGrupoGrupo().equals("gPri"))
            {
                holder.adapterMeusConvitesPublicos.setBackgroundColor(Color.parseColor("#DCEDC8"));
            }
            else
            {
                // Restoring the captured drawable is needed because holders are recycled: a row
                // that was green for an earlier item would otherwise stay green.
                holder.adapterMeusConvitesPublicos.setBackgroundDrawable(holder.fundoOriginal);
            }
        }else{
            holder.adapterMeusConvitesPublicos.setBackgroundColor(Color.parseColor("#DCEDC8"));
        }

        holder.nome.setText( objGrupo.getNomeGrupo() );
        holder.desc.setText( objGrupo.getDescricaoGrupo() );

        if(objGrupo.getFotoGrupo() != null){

            Uri uri = Uri.parse( objGrupo.getFotoGrupo() );
            Glide.with(context).load(uri).into(holder.foto);

        }else{

            // For the same reuse reason, a null photo path resets the image to the avatar instead
            // of leaving a previous group's picture.
            holder.foto.setImageResource(R.drawable.avatar);

        }


    }

    @Override
    public int getItemCount()
    {
        return listaUsuario.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView nome;
        TextView desc;
        CircleImageView foto;
        LinearLayout adapterMeusConvitesPublicos;
        Drawable fundoOriginal;

        public MyViewHolder(View itemView)
        {
            super(itemView);

            foto         = (CircleImageView) itemView.findViewById(R.id.imageFotoPesquisa);
            nome         = (TextView)itemView.findViewById(R.id.textNomePesquisa);
            // Each holder's button lookup is stored in the adapter's single buttonConversar field,
            // so that field refers to the button of the most recently created holder.
            buttonConversar = (Button)itemView.findViewById(R.id.buttonConversar);
            desc         = (TextView)itemView.findViewById(R.id.textDescricaoPesquisa);

            adapterMeusConvitesPublicos = (LinearLayout)itemView.findViewById(R.id.adapterMeusConvitesPublicos);
            // This is read before any bind changes the background, so it holds the layout's own
            // drawable.
            fundoOriginal = adapterMeusConvitesPublicos.getBackground();

        }
    }

}
