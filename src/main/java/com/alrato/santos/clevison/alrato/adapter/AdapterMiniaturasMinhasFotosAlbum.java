/*
 * Shows each album photo as a round thumbnail, one per MeuAlbumDeFotos entry. onBindViewHolder
 * loads a non-null photo path with Glide and falls back to the avatar drawable for a null path.
 * The holder looks up only the image view.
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
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterMiniaturasMinhasFotosAlbum extends RecyclerView.Adapter<AdapterMiniaturasMinhasFotosAlbum.MyViewHolderComunidades> {
    private List<MeuAlbumDeFotos> listaFotos;
    private Context context_comunidade;

    public AdapterMiniaturasMinhasFotosAlbum(List<MeuAlbumDeFotos> listaFotos, Context c) {
        this.listaFotos = listaFotos;
        this.context_comunidade = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_fotos_miniaturas_album, parent, false);

        return new MyViewHolderComunidades( v );

    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {
        final MeuAlbumDeFotos fotoAlbum = listaFotos.get( position );
        // Only null selects the avatar. An empty string still goes through Uri.parse and Glide.
        if(fotoAlbum.getCaminhoFotoFotoMeuAlbumDeFotos() != null){
            Uri uri = Uri.parse( fotoAlbum.getCaminhoFotoFotoMeuAlbumDeFotos() );
            Glide.with( context_comunidade ).load( uri ).into( holder.foto );
        }else{
            // Setting the avatar also replaces any thumbnail left in a reused holder.
            holder.foto.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the photo list.
        return listaFotos.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {
        TextView nome, totalParticipantes;
        CircleImageView foto;
        /**
         * The thumbnail view is the one with id imageViewFotoEmpresaListaVagasQMeCandidatei in
         * adapter_fotos_miniaturas_album.
         */
        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);


        }
    }

}
