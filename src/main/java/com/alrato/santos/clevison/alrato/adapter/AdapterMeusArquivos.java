/*
 * Feeds a RecyclerView with one row per MeuAlbumDeFotos entry, showing its description and an icon
 * picked by whether the entry has an audio path. The constructor keeps the caller's list itself,
 * not a copy, so rows reflect that list and the caller must notify the adapter after changing it.
 * onCreateViewHolder inflates a row and caches its views in the holder, and onBindViewHolder then
 * fills those views for a given position.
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

public class AdapterMeusArquivos extends RecyclerView.Adapter<AdapterMeusArquivos.MyViewHolderComunidades> {

    private List<MeuAlbumDeFotos> listaArquivos;
    private Context context_comunidade;

    public AdapterMeusArquivos(List<MeuAlbumDeFotos> lista, Context c)
    {
        listaArquivos = lista;
        context_comunidade = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_meus_arquivos, parent, false);
        return new MyViewHolderComunidades(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position)
    {
        MeuAlbumDeFotos arquivo = listaArquivos.get(position);
        holder.txtNomeDetalheMeusArquivos.setText( arquivo.getDescricaoFotoMeuAlbumDeFotos() );

        // A non-null audio path picks the audio icon, and a null one always falls to the PDF icon,
        // so there is no third kind of file here.
        if(arquivo.getCaminhoAudioMeuAlbumDeFotos() != null){

            holder.fotoArquivo.setImageResource(R.drawable.image_audio);

        }else{

            holder.fotoArquivo.setImageResource(R.drawable.image_pdf);

        }

    }

    @Override
    public int getItemCount()
    {
        return listaArquivos.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder
    {
        TextView txtNomeDetalheMeusArquivos;
        TextView totalParticipantes;
        ImageView fotoArquivo;

        public MyViewHolderComunidades(View itemView)
        {
            super(itemView);
            // Both ids must exist in adapter_meus_arquivos, the layout inflated for every row.
            txtNomeDetalheMeusArquivos = (TextView)itemView.findViewById(R.id.txtNomeDetalheMeusArquivos);
            fotoArquivo                = (ImageView) itemView.findViewById(R.id.imageMeusArquivos);
        }
    }

}
