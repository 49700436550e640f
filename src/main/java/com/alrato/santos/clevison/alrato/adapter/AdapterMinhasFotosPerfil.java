/*
 * Shows the post photo of each MensagemParaFa entry, one image per row. onCreateViewHolder
 * inflates the row, and the holder caches its single image view. onBindViewHolder loads the
 * entry's photo path with Glide when it is non-empty and clears the image otherwise. getItemCount
 * follows the list object passed to the constructor.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;

import java.util.List;

public class AdapterMinhasFotosPerfil extends RecyclerView.Adapter<AdapterMinhasFotosPerfil.MyViewHolderComunidades> {
    private List<MensagemParaFa> listaFotos;
    private Context context_comunidade;

    public AdapterMinhasFotosPerfil(List<MensagemParaFa> listaFotos, Context c) {
        this.listaFotos = listaFotos;
        this.context_comunidade = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_imagem_fotos_perfil, parent, false);

        return new MyViewHolderComunidades( v );
    }

    /**
     * Restricts the bind to API 23 (Marshmallow) and above for lint.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {
        final MensagemParaFa fotos = listaFotos.get( position );

        MensagemParaFa mensagem = new MensagemParaFa();
        UsuarioFirebase.getDadosUsuarioLogado();

        //Recupera a foto
        final String foto = fotos.getFotoPostagem();
        // A null or empty photo path clears the image view.
        if(foto != null && !foto.isEmpty() ){
            if ( fotos.getFotoPostagem() != null ) {
                try {
                    // Parsing or Glide failures are caught and logged instead of breaking the bind
                    // of this row.
                    Uri uri = Uri.parse( fotos.getFotoPostagem() );
                    Glide.with( context_comunidade ).load( uri ).into( holder.foto );

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.foto.setVisibility(View.GONE);
            }
        } else {
            // Clearing is needed because holders are reused. Without it, an entry with no photo
            // would show the previous row's image.
            holder.foto.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list, including entries that have no photo.
        return listaFotos.size();
    }

    public void atualizarQdadeAmada(int qtdadeAmei){
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {
        ImageView foto;
        /**
         * Caches the image view found under imageFotoEmpresaPaginaInicial in the
         * adapter_imagem_fotos_perfil layout.
         */
        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageFotoEmpresaPaginaInicial);

        }
    }

}
