/*
 * Shows MensagemParaFa items as rows with the sender's name, a profile picture and a posted image,
 * using the adapter_mensagem_para_fa layout. The holder looks up its views once. onBindViewHolder
 * reads the item at position i from the constructor's list, sets the name, then loads each image
 * through Glide or shows the avatar drawable. No try block guards these calls, so an exception
 * while parsing or loading leaves onBindViewHolder.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.like.LikeButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterMensagensDoMiguxo extends RecyclerView.Adapter<AdapterMensagensDoMiguxo.MyViewHolder> {

    /**
     * The list is held by reference, and its size is the row count.
     */
    private List<MensagemParaFa> listaMensagens;
    private Button buttonConversar;
    /**
     * The Glide context for both images.
     */
    private Context context;

    public AdapterMensagensDoMiguxo(List<MensagemParaFa> listaMensagens, Context context) {
        this.listaMensagens = listaMensagens;
        this.context = context;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLista = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_mensagem_para_fa, viewGroup, false);
        return new MyViewHolder(itemLista);

    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        //pegando mensagem por posiçao
        MensagemParaFa mensagem = listaMensagens.get(i);

        myViewHolder.nome.setText(mensagem.getNomeUsuario());
        // Only a null address falls back to the avatar. Any other string, including an empty one,
        // is parsed as a Uri and handed to Glide.
        if (mensagem.getFotoPostagem() != null) {
            Uri url = Uri.parse(mensagem.getFotoPostagem());
            Glide.with(context).load(url).into(myViewHolder.fotoPostagem);
        } else {
            myViewHolder.fotoPostagem.setImageResource(R.drawable.avatar);
        }

        // The profile picture follows the same rule: null gives the avatar, and anything else goes
        // to Glide.
        if (mensagem.getFotoUsuario() != null) {
            Uri url = Uri.parse(mensagem.getFotoUsuario());
            Glide.with(context).load(url).into(myViewHolder.fotoPerfil);
        } else {
            myViewHolder.fotoPerfil.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {


        return listaMensagens.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView fotoPerfil;
        ImageView fotoPostagem;
        ImageButton visualizarComentario;
        TextView nome, qtdAmei, descricao;
        LikeButton likeButton, legalButton, ameiButton;

        /**
         * The constructor assigns only fotoPerfil, fotoPostagem, nome, qtdAmei, descricao,
         * visualizarComentario and legalButton. likeButton and ameiButton stay null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            fotoPerfil = itemView.findViewById(R.id.imagePerfilPostagemAbrir);
            fotoPostagem = itemView.findViewById(R.id.imagePostagemSelecionadaAbrir);
            nome = itemView.findViewById(R.id.textPerfilPostagemAbrir);
            qtdAmei = itemView.findViewById(R.id.textQtdCurtidasPostagemAbrir);
            descricao = itemView.findViewById(R.id.textDescricaoPostagemAbrir);
            visualizarComentario = itemView.findViewById(R.id.imageComentarioMensagem);
            legalButton = itemView.findViewById(R.id.star_button3);

        }
    }
}
