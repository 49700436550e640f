/*
 * Lists photo albums, one row per MeuAlbumDeFotos entry, showing the album name and its photo
 * count. The holder caches the name, count and image views once per inflated row. onBindViewHolder
 * sets only the two texts, so the image view shows whatever the layout defines.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;

import java.util.List;

public class AdapterMinhasPastasDeArquivos extends RecyclerView.Adapter<AdapterMinhasPastasDeArquivos.MyViewHolderComunidades> {
    private List<MeuAlbumDeFotos> listaFotosAlbuns;
    private Context context_comunidade;

    public AdapterMinhasPastasDeArquivos(List<MeuAlbumDeFotos> listaFotosAlbuns, Context c) {
        this.listaFotosAlbuns = listaFotosAlbuns;
        this.context_comunidade = c;
    }



    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_minhas_pastas_de_arquivos, parent, false);

        return new MyViewHolderComunidades( v );
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {
        final MeuAlbumDeFotos fotosAlbuns = listaFotosAlbuns.get( position );
        holder.nome.setText( fotosAlbuns.getNomeAlbumMeuAlbumDeFotos() );
        // String.valueOf turns the count into text: a total of 12 becomes "Fotos: 12".
        String qdtmeuAlbumDeFotos = String.valueOf(fotosAlbuns.getTotalFotos());
        holder.totalFotos.setText( "Fotos: "+ qdtmeuAlbumDeFotos );
    }

    @Override
    public int getItemCount() {
        // The row count is the number of albums in the list given to the constructor.
        return listaFotosAlbuns.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {
        TextView totalFotos, nome;
        ImageView foto;
        /**
         * Looks up the views of adapter_minhas_pastas_de_arquivos once, so binding does not search
         * the view tree each time.
         */
        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageMeusAlbumDefotos);
            nome = itemView.findViewById(R.id.txtNomeMeusAlbumDefotos);
            totalFotos = itemView.findViewById(R.id.txtQtdFotosMeusAlbumDefotos);
        }
    }

}
