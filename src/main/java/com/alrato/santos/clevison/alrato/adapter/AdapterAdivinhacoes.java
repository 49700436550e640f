/*
 * Binds a list of Adivinhacoes entries to RecyclerView rows, each showing a name, a date, a
 * message and a round photo. onCreateViewHolder inflates adapter_adivinhacao, and the holder looks
 * up its four views once. onBindViewHolder then copies the entry at the given position into those
 * views. The list and Context passed to the constructor are kept by reference, so the row count
 * follows whatever the list holds when getItemCount is called.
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
import com.alrato.santos.clevison.alrato.model.Adivinhacoes;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAdivinhacoes extends RecyclerView.Adapter<AdapterAdivinhacoes.MyViewHolderComunidades> {

    private List<Adivinhacoes> listaAdivinhacoes;
    /**
     * Used only as the Glide context when loading photos. It is the constructor's Context, not the
     * parent view's.
     */
    private Context context;

    public AdapterAdivinhacoes(List<Adivinhacoes> listaAdivinhacoes, Context context) {
        this.listaAdivinhacoes = listaAdivinhacoes;
        this.context = context;
    }


    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {

        //Infla o layout

        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_adivinhacao, parent, false);

        return new MyViewHolderComunidades(itemLista);

    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {


        Adivinhacoes adivinhar = listaAdivinhacoes.get(position);

        // Each text field is set inside its own try, so an exception on one field is printed and
        // the remaining fields are still bound.
        try {
            holder.nome.setText(adivinhar.getNome());
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            holder.data.setText(adivinhar.getDataAdivinhacao());
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            holder.mensagem.setText(adivinhar.getMsgAdivinhacao());

        } catch (Exception e) {
            e.printStackTrace();
        }


        //Verifica se há caminho da foto e carrega, se não há carrega imagem padrão
        try {
            // A null or empty path shows the bundled avatar. Any other string is parsed as a Uri
            // and loaded by Glide. For example, "" gives R.drawable.avatar without calling Glide.
            if (adivinhar.getCaminhoFoto() != null) {

                //recupera a foto escolhida pelo usuário
                if (adivinhar.getCaminhoFoto().equals("")) {
                    holder.foto.setImageResource(R.drawable.avatar);


                } else {
                    try {
                        Uri caminhoFoto = Uri.parse(adivinhar.getCaminhoFoto());
                        Glide.with(context).load(caminhoFoto).into(holder.foto);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            } else {
                holder.foto.setImageResource(R.drawable.avatar);
            }


        } catch (Exception e) {


            // Exceptions raised outside the inner Glide try, such as from getCaminhoFoto(), also
            // end in the avatar image.
            holder.foto.setImageResource(R.drawable.avatar);


        }


    }


    @Override
    public int getItemCount() {
        return listaAdivinhacoes.size();
    }


    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        /**
         * Found once per inflated row and reused each time the row is rebound to another position.
         */
        CircleImageView foto;
        TextView nome, mensagem, data;


        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            mensagem = itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = itemView.findViewById(R.id.textViewDataCadastrada);

        }
    }
}
