/*
 * Shows each Passatempo in the list as a row with a name, a date, a message and a round photo,
 * inflated from adapter_passatempo. onBindViewHolder sets each text in its own try block, so an
 * exception while filling one field is logged and the remaining fields are still filled. The photo
 * goes through three cases: null or empty path gives the avatar, any other path is loaded by
 * Glide, and any exception in that block also gives the avatar.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Passatempo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterPassatempo extends RecyclerView.Adapter<AdapterPassatempo.MyViewHolderComunidades> {
    /**
     * Held by reference; bind and count read it directly.
     */
    private List<Passatempo> listaPassatempos;
    /**
     * Used only to start Glide loads for the photos.
     */
    private Context context_comunidade;

    public AdapterPassatempo(List<Passatempo> listaPassatempos, Context context_comunidade) {
        this.listaPassatempos = listaPassatempos;
        this.context_comunidade = context_comunidade;
    }

    @NonNull
    @Override
    public AdapterPassatempo.MyViewHolderComunidades onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_passatempo,parent,false);
        return new AdapterPassatempo.MyViewHolderComunidades(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPassatempo.MyViewHolderComunidades holder, int position) {
        // No bounds check: the position comes from RecyclerView and must be below getItemCount.
        Passatempo passatempo = listaPassatempos.get(position);

        //Carregar o nome da comunidade.
        try {
            holder.nome.setText(passatempo.getNome());
        }catch (Exception e){
            e.printStackTrace();
        }

        //Carregar o data do passatempo.
        try{
            holder.data.setText(passatempo.getDataPassatempo());
        }catch (Exception e){
            e.printStackTrace();
        }

        //Carregar a mensagem do passatempo.
        try{
            holder.mensagem.setText(passatempo.getMsgPassatempo());
        }catch (Exception e){
            e.printStackTrace();
        }

        //Carregar a foto da comunidade.
        try{
            //Se não tiver foto do Usuário atibuir uma imagem comum padrão.
            if (passatempo.getCaminhoFoto() != null){
                //Se não tiver imagem cadastrada.
                if (passatempo.getCaminhoFoto().equals("")){

                    // An empty path gets the same avatar as a null one.
                    holder.foto.setImageResource(R.drawable.avatar);
                }else{
                    //Se tiver imagem cadastrada.
                    try{
                        // If parsing or starting the load throws, the error is only logged and the
                        // image view keeps what it last showed, which may be another row's photo.
                        Uri uri = Uri.parse(passatempo.getCaminhoFoto());
                        Glide.with(context_comunidade).load(uri).into(holder.foto);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }else{
                // A null path is handled here, so the outer catch is reached only when something
                // in this block throws.
                holder.foto.setImageResource(R.drawable.avatar);
            }
        }catch (Exception e){
            // Any exception from the photo steps still leaves the row with a visible image.
            holder.foto.setImageResource(R.drawable.avatar);
        }




    }

    @Override
    public int getItemCount() {
        return listaPassatempos.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder{
        CircleImageView foto;
        TextView nome, mensagem, data;


        public MyViewHolderComunidades(@NonNull View itemView) {
            super(itemView);
            foto = itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            // The message text goes into the view whose id is textViewNumeroParticipantes.
            mensagem = itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = itemView.findViewById(R.id.textViewDataCadastrada);



        }
    }
}
