/*
 * Shows a user's photo albums, one row per MeuAlbumDeFotos, with the album's name, creation date,
 * photo count and cover picture. onBindViewHolder fills the name and date in separate try blocks.
 * It then uses the album's name and id to decide whether the row's container is shown: both
 * non-null makes it visible, and either null hides it. The count and cover are set only when the
 * name is also non-empty.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;

import java.util.List;

public class AdapterMeusAlbunsDeFotos extends RecyclerView.Adapter<AdapterMeusAlbunsDeFotos.MyViewHolderComunidades> {

    /**
     * Held by reference, and its size is the number of rows.
     */
    private List<MeuAlbumDeFotos> listaFotosAlbuns ;
    /**
     * The Glide context for album covers.
     */
    private Context context_comunidade ;

    public AdapterMeusAlbunsDeFotos(List<MeuAlbumDeFotos> listaFotosAlbuns ,Context context) {
        this.listaFotosAlbuns = listaFotosAlbuns;
        this.context_comunidade = context;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemLista = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_meus_albuns_de_fotos, viewGroup, false);
        return new MyViewHolderComunidades(itemLista);

    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades myViewHolderComunidades, int i) {
        //pegando segmentados por posiçao
        MeuAlbumDeFotos album = listaFotosAlbuns.get(i);

        try {
            myViewHolderComunidades.nome.setText(album.getNomeAlbumMeuAlbumDeFotos());
        }catch (Exception e){e.printStackTrace();}

        try {
            // The date is concatenated after the prefix, so a null date reads "Data de criação:
            // null".
            myViewHolderComunidades.txtDataCriacao.setText("Data de criação: " + album.getDataDeCadastroFotoMeuAlbumDeFotos());
        }catch (Exception e){e.printStackTrace();}

        String nomeAlbum = album.getNomeAlbumMeuAlbumDeFotos();
        String idAlbum = album.getIdAlbumMeuAlbumDeFotos();
        // Cases: a null name or a null id makes the container GONE. An empty name with an id makes
        // it visible, but this bind leaves the count and cover untouched. A non-empty name with an
        // id fills both.
        if(nomeAlbum!= null && idAlbum != null) {
            // Visibility is set explicitly because a reused holder may have been hidden by the
            // GONE branch for an earlier album.
            myViewHolderComunidades.albumAdapter.setVisibility(View.VISIBLE);
            if (!nomeAlbum.equals("")) {

                // String.valueOf turns the total into text, so a total of 12 shows "Fotos: 12".
                String qtdFotos = String.valueOf(album.getTotalFotos());
                myViewHolderComunidades.totalFotos.setText("Fotos: " + qtdFotos);

                // A null cover path gives the avatar drawable. Any other value is parsed and
                // loaded by Glide.
                if (album.getCaminhoFotoFotoMeuAlbumDeFotos() != null) {

                    Uri url = Uri.parse(album.getCaminhoFotoFotoMeuAlbumDeFotos());
                    Glide.with(context_comunidade).load(url).into(myViewHolderComunidades.foto);
                }else {
                    myViewHolderComunidades.foto.setImageResource(R.drawable.avatar);
                }
            }

        }else{
            myViewHolderComunidades.albumAdapter.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listaFotosAlbuns.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        ImageView foto;

        TextView nome;
        TextView txtDataCriacao;
        TextView totalFotos;
        /**
         * The container whose visibility hides or shows the album's row content.
         */
        LinearLayout albumAdapter;

        public MyViewHolderComunidades(View itemView) {
            super(itemView);
            foto = itemView.findViewById(R.id.imageMeusAlbumDefotos);
            nome = itemView.findViewById(R.id.txtNomeMeusAlbumDefotos);
            totalFotos = itemView.findViewById(R.id.txtQtdFotosMeusAlbumDefotos);
            txtDataCriacao = itemView.findViewById(R.id.txtDataCriacao);
            albumAdapter = itemView.findViewById(R.id.albumAdapter);
        }
    }
}
