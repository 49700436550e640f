/*
 * Renders a conversation's messages with two row layouts. getItemViewType compares each message's
 * user id with UsuarioFirebase.getIdentificadorUsuarioConversas() and picks the sender or
 * recipient type. onCreateViewHolder inflates the matching layout. onBindViewHolder fills in the
 * time, then shows either the image or the text and hides the other. One holder class serves both
 * layouts.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemConversa;

import java.util.List;

public class MensagensConversaAdapter extends RecyclerView.Adapter<MensagensConversaAdapter.MyViewHolder> {

    private List<MensagemConversa> mensagensConversa;
    private Context context;
    /**
     * These two values pass from getItemViewType to onCreateViewHolder. getItemViewType returns
     * only these two, so one inflate branch always matches and item is never left null.
     */
    private static final int TIPO_MENSAGEM_REMETENTE = 0;
    private static final int TIPO_MENSAGEM_DESTINATARIO = 1;

    public MensagensConversaAdapter(List<MensagemConversa> mensagensConversa, Context context) {
        this.mensagensConversa = mensagensConversa;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = null;
        if ( viewType == TIPO_MENSAGEM_REMETENTE ){
            item = LayoutInflater.from( parent.getContext() ).inflate(R.layout.adapter_mensagem_remetente, parent, false);
        }else if ( viewType == TIPO_MENSAGEM_DESTINATARIO ){
            item = LayoutInflater.from( parent.getContext() ).inflate(R.layout.adapter_mensagem_destinatario, parent, false);
        }

        return new MyViewHolder( item );
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MensagemConversa mensagemConversa = mensagensConversa.get(position);

        String mensagem = mensagemConversa.getMensagemConversa();
        String imagem = mensagemConversa.getImagemConversa();
        // The date is set on every row, whether the message is an image or text.
        holder.hor.setText(mensagemConversa.getData());

        // A non-null image wins. A message carrying both an image and text shows only the image.
        // Each branch sets both views' visibility because a recycled holder may still have the
        // other kind of content visible.
        if ( imagem != null ){
            Uri url = Uri.parse( imagem );
            Glide.with(context)
                    .load( url )
                    .into( holder.imagem );
            holder.imagem.setVisibility(View.VISIBLE);

            //Esconder o TextView
            holder.mensagem.setVisibility(View.GONE);
        }else {
            holder.mensagem.setText( mensagem );
            holder.mensagem.setVisibility(View.VISIBLE);

            //Esconder a imagem
            holder.imagem.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mensagensConversa.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mensagem, hor;

        ImageView imagem;

        public MyViewHolder(View itemView) {
            super(itemView);

            mensagem = itemView.findViewById(R.id.textMensagemTexto);
            // Both message layouts must contain all three of these ids, since the same holder is
            // built from either layout.
            hor = itemView.findViewById(R.id.textAreaComunidadeUsuarioDataEnquete);
            imagem = itemView.findViewById(R.id.imageMensagemFoto);

        }
    }

    @Override
    public int getItemViewType(int position) {

        MensagemConversa mensagemConversa = mensagensConversa.get(position);
        // Called once per row, so the current id is read again for every message. It must not be
        // null, because equals is called on it. A message whose own id is null simply gets the
        // recipient layout.
        String idUsuario = UsuarioFirebase.getIdentificadorUsuarioConversas();

        if ( idUsuario.equals( mensagemConversa.getIdUsuarioConversa() ) ){
            return TIPO_MENSAGEM_REMETENTE;
        }

        return TIPO_MENSAGEM_DESTINATARIO;
    }

}
