/*
 * Shows one photo card per MeuAlbumDeFotos entry. onCreateViewHolder inflates the card, and the
 * holder keeps the image view and its container. onBindViewHolder makes the card visible and loads
 * the stored photo path with Glide when that path is non-empty; otherwise it hides the whole card.
 * getItemCount follows the list object given to the constructor.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.like.LikeButton;

import java.util.List;

public class AdapterMinhasFotosAlbum extends RecyclerView.Adapter<AdapterMinhasFotosAlbum.MyViewHolderComunidades> {
    private List<MeuAlbumDeFotos> listaFotos;
    private Context context_comunidade;

    public AdapterMinhasFotosAlbum(List<MeuAlbumDeFotos> listaFotos, Context c) {
        this.listaFotos = listaFotos;
        this.context_comunidade = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_minha_foto, parent, false);

        return new MyViewHolderComunidades( v );
    }

    /**
     * Marks the bind as needing API 23 (Marshmallow), so lint checks callers against that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {
        final MeuAlbumDeFotos fotos = listaFotos.get( position );

        MensagemParaFa mensagem = new MensagemParaFa();
        // The path is read once. Null and empty both lead to the hidden-card branch.
        final String foto = fotos.getCaminhoFotoFotoMeuAlbumDeFotos();
        if(foto != null && !foto.isEmpty() ){
            holder.cardAnuncioUsuarios.setVisibility( View.VISIBLE );
            final String qtdadeAmei = String.valueOf( fotos.getQtdadeAmei() );
            if ( fotos.getCaminhoFotoFotoMeuAlbumDeFotos() != null ) {
                // Any exception from parsing the path or starting the Glide request is logged, and
                // the card stays visible.
                try {
                    Uri uri = Uri.parse( fotos.getCaminhoFotoFotoMeuAlbumDeFotos() );
                    Glide.with( context_comunidade ).load( uri ).into( holder.foto );

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.foto.setVisibility(View.GONE);
            }
        }else{
            // The card is set back to VISIBLE when a later bind has a photo path.
            holder.cardAnuncioUsuarios.setVisibility( View.GONE );
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the photo list, including entries whose cards are hidden.
        return listaFotos.size();
    }

    public void atualizarQdadeAmada(int qtdadeAmei){
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {
        TextView descricao, nome;
        ImageView foto;
        LikeButton legalButton;
        ImageButton visualizarComentario;
        ConstraintLayout cardAnuncioUsuarios;
        /**
         * Only the photo view and the card container are looked up from the adapter_minha_foto
         * layout.
         */
        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageMinhaFoto);
            cardAnuncioUsuarios = itemView.findViewById(R.id.cardAnuncioUsuarios);

                    }
    }

}
