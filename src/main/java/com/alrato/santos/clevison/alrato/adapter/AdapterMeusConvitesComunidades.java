/*
 * Lists community invites in a RecyclerView, one row per ConvidarParaComunidade, reusing the
 * community search row layout. The constructor stores the caller's list and context.
 * onBindViewHolder takes the name from the invite itself, the description and date from its nested
 * community data, and the photo from the invite's own photo path. The stored context is what Glide
 * ties image loads to.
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
import com.alrato.santos.clevison.alrato.model.ConvidarParaComunidade;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterMeusConvitesComunidades extends RecyclerView.Adapter<AdapterMeusConvitesComunidades.MyViewHolderComunidades> {

    private List<ConvidarParaComunidade> listaConvites;
    private Context context_comunidade;

    public AdapterMeusConvitesComunidades(List<ConvidarParaComunidade> lista, Context c)
    {
        listaConvites = lista;
        context_comunidade = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with the parent but attachToRoot false lets the row take its layout params
        // from the RecyclerView while leaving the attaching to it.
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pesquisa_comunidade, parent, false);
        return new MyViewHolderComunidades(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position)
    {
        ConvidarParaComunidade convite = listaConvites.get(position);
        holder.nome.setText( convite.getComunidade_Nome() );
        // These two lines assume getDadosComunidade() is not null.
        holder.descricaoComunidade.setText( convite.getDadosComunidade().getOmunidade_Descricao() );
        holder.data.setText( convite.getDadosComunidade().getDataDeCadastroComunidade() );

        // Holders are reused, so the avatar branch matters: without it a row whose invite has no
        // photo would keep the image of whatever invite it showed before.
        if(convite.getCaminhoFoto() != null){

            Uri uri = Uri.parse( convite.getCaminhoFoto() );
            Glide.with(context_comunidade).load(uri).into(holder.foto);

        }else{

            holder.foto.setImageResource(R.drawable.avatar);

        }

    }

    @Override
    public int getItemCount()
    {
        return listaConvites.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder
    {
        TextView nome;
        TextView descricaoComunidade;
        TextView data;
        CircleImageView foto;

        public MyViewHolderComunidades(View itemView)
        {
            super(itemView);
            foto = (CircleImageView)itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = (TextView)itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            // The description goes into the view whose id is textViewNumeroParticipantes, and
            // changes to ids in the shared layout must keep this mapping.
            descricaoComunidade = (TextView)itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = (TextView)itemView.findViewById(R.id.textViewDataCadastrada);
        }
    }

}
