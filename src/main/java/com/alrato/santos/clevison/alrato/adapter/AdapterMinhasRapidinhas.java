/*
 * Binds Rapidinha entries to rows showing a name, a date, a message and a round avatar. Each text
 * is set inside its own try block, so one failing getter does not stop the others. The avatar is a
 * default drawable for null or empty paths and a Glide load otherwise. Every bind also stores the
 * logged-in user's data from UsuarioFirebase in the usuarioLogadoNoAPP field.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Rapidinha;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterMinhasRapidinhas extends RecyclerView.Adapter<AdapterMinhasRapidinhas.MyViewHolderComunidades> {
    private List<Rapidinha> listaRapidinhas;
    private Context context_comunidade;

    public AdapterMinhasRapidinhas(List<Rapidinha> listaRapidinhas, Context c) {
        this.listaRapidinhas = listaRapidinhas;
        this.context_comunidade = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_rapidinha, parent, false);

        return new MyViewHolderComunidades( v );

    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {
        final Rapidinha rapidinha = listaRapidinhas.get( position );
        // This is fetched again on each bind, so the field holds the value from the most recent
        // bind.
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();
        // Exceptions here are logged, and the next field is still filled.
        try {
            holder.nome.setText(rapidinha.getNome() );
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            holder.data.setText(rapidinha.getDataRapidinha() );
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            holder.mensagem.setText(rapidinha.getMsgRapidinha() );
        }catch (Exception e){
            e.printStackTrace();
        }



        try{
            if(rapidinha.getCaminhoFoto() != null){
                // An empty path and a null path both end in the default avatar. Any other string
                // is parsed and loaded.
                if(rapidinha.getCaminhoFoto().equals("")){//::: imagem Default
                    holder.foto.setImageResource(R.drawable.avatar);
                }else{//::: imagem vindo removida
                    try {
                        Uri uri = Uri.parse( rapidinha.getCaminhoFoto() );
                        Glide.with( context_comunidade ).load( uri ).into( holder.foto );
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }else{
                holder.foto.setImageResource(R.drawable.avatar);
            }
        }catch (Exception e){
            holder.foto.setImageResource(R.drawable.avatar);
        }

    }
    /**
     * Overwritten on every bind with the logged-in user's data.
     */
    private Usuario usuarioLogadoNoAPP;
    @Override
    public int getItemCount() {
        // The row count is the size of the list passed to the constructor.
        return listaRapidinhas.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {
        TextView nome, data, mensagem;
        CircleImageView foto;
        RelativeLayout chatRL;
        View viewRapidinha;
        /**
         * The message text goes into the view with id textViewNumeroParticipantes, and the date
         * goes into textViewDataCadastrada of adapter_rapidinha.
         */
        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            mensagem = itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = itemView.findViewById(R.id.textViewDataCadastrada);
            chatRL = itemView.findViewById(R.id.chatRL);
            viewRapidinha = itemView.findViewById(R.id.viewRapidinha);

        }
    }

}
