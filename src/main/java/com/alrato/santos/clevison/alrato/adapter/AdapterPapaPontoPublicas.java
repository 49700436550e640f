/*
 * Lists PapaPonto entries as rows showing a name, a date, a message and a round photo. Each text
 * assignment and the image step is wrapped in its own try block, so one failing getter or view
 * still leaves the other fields filled. A null or empty photo path falls back to the avatar
 * drawable.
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
import com.alrato.santos.clevison.alrato.model.PapaPonto;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterPapaPontoPublicas extends RecyclerView.Adapter<AdapterPapaPontoPublicas.MyViewHolderComunidades> {


    private List<PapaPonto> listaPapaPonto;
    private Context context_comunidade;

    public AdapterPapaPontoPublicas(List<PapaPonto> listaPapaPonto, Context c) {
        this.listaPapaPonto = listaPapaPonto;
        this.context_comunidade = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {

        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_papa_ponto, parent, false);

        return new MyViewHolderComunidades(item);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {
        PapaPonto papaPonto = listaPapaPonto.get(position);



        // Each text is set in its own try, so an exception is only printed and the remaining
        // assignments still run.
        try {

            holder.nome.setText(papaPonto.getNome());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.data.setText(papaPonto.getDataPapaPonto());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The message goes into the view with id textViewNumeroParticipantes, as wired in the
            // holder.
            holder.mensagem.setText(papaPonto.getMsgPapaPonto());

        } catch (Exception e) {
            e.printStackTrace();
        }

        //Recupera imagem do servidor
        try {
            // A null or empty path gets the avatar; anything else is parsed as a Uri and loaded by
            // Glide.
            if (papaPonto.getCaminhoFoto() != null) {
                if(papaPonto.getCaminhoFoto().equals("")){
                    holder.foto.setImageResource(R.drawable.avatar);
                }else {
                    try {
                        Uri url = Uri.parse(papaPonto.getCaminhoFoto());

                        Glide.with(context_comunidade).load(url).into(holder.foto);
                    } catch (Exception e) {
                        // A failure here is only printed and leaves the image view as it was,
                        // which on a recycled row may be the previous entry's photo.
                        e.printStackTrace();
                    }
                }

            } else {
                holder.foto.setImageResource(R.drawable.avatar);
            }

        } catch (Exception e) {
            // Any other exception in the image step falls back to the avatar.
            holder.foto.setImageResource(R.drawable.avatar);
        }

    }


    @Override
    public int getItemCount() {
        return listaPapaPonto.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView data;
        TextView nome;
        TextView mensagem;




        /**
         * The names of these ids do not match the fields they fill; the pairing here decides which
         * view shows which value.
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
