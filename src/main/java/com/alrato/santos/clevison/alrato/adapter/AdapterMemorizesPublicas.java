/*
 * Feeds a RecyclerView with rows built from a list of Memorize objects, each row showing a name, a
 * date, a message and a round photo. onCreateViewHolder inflates the row layout, and the holder
 * looks up its four views once. onBindViewHolder then fills those views for position i from the
 * list given to the constructor. Each text is set inside its own try block, so a failure on one
 * field is printed and the other fields are still filled.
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
import com.alrato.santos.clevison.alrato.model.Memorize;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterMemorizesPublicas extends RecyclerView.Adapter<AdapterMemorizesPublicas.MyViewHolderComunidades> {

    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder both read this same list,
     * so the row count and the row contents always agree.
     */
    private List<Memorize> listaMemorizes ;
    /**
     * Used only as the Glide context when loading photos.
     */
    private Context context_comunidade ;

    public AdapterMemorizesPublicas(List<Memorize> listaMemorizes, Context context) {
        this.listaMemorizes = listaMemorizes;
        this.context_comunidade = context;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still lets the layout's size attributes resolve.
        View itemLista = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_memorizee, viewGroup, false);
        return new MyViewHolderComunidades(itemLista);

    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades myViewHolderComunidades, int i) {

        //pegando segmentados por posiçao
        Memorize memorize = listaMemorizes.get(i);
        try {
            myViewHolderComunidades.nome.setText(memorize.getNome());
        }catch (Exception e){e.printStackTrace();}
        try {
            myViewHolderComunidades.data.setText(memorize.getDataMemorize());
        }catch (Exception e){e.printStackTrace();}

        try {
            myViewHolderComunidades.mensagem.setText(memorize.getMsgMemorize());
        }catch (Exception e){e.printStackTrace();}


            try {

                // Photo choice: a null path and an empty path both show the avatar drawable, and
                // any other string is parsed as a Uri and loaded by Glide. For example, "" gives
                // the avatar, while a URL string is loaded from that address.
                if(memorize.getCaminhoFoto() != null) {

                    if (memorize.getCaminhoFoto().equals("")) {
                        myViewHolderComunidades.foto.setImageResource(R.drawable.avatar);
                    } else {

                        try {
                            Uri url = Uri.parse(memorize.getCaminhoFoto());
                            Glide.with(context_comunidade).load(url).into(myViewHolderComunidades.foto);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }}else{
                    myViewHolderComunidades.foto.setImageResource(R.drawable.avatar);
                }
            }catch (Exception e){
                myViewHolderComunidades.foto.setImageResource(R.drawable.avatar);
            }

    }


    @Override
    public int getItemCount() {

        return listaMemorizes.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome;
        TextView data;
        TextView mensagem;

        /**
         * The views are found once per holder and reused on every later bind. The message text
         * goes into the view with id textViewNumeroParticipantes.
         */
        public MyViewHolderComunidades(View itemView) {
            super(itemView);
            foto = itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            mensagem = itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = itemView.findViewById(R.id.textViewDataCadastrada);
        }
    }


}
