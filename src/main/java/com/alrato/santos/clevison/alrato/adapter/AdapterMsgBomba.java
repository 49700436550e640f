/*
 * Binds MensagemBomba entries to chat-style rows with a name, a date, message text and a round
 * avatar, and tints the row container with a fixed color when the status is "vi". The holder saves
 * the container's original background so that each bind can restore it. onBindViewHolder sets each
 * text in its own try block, shows "Abrir" when the message text cannot be set, and picks either
 * the avatar drawable or a Glide load for the photo. getItemCount follows the list passed to the
 * constructor.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.MensagemBomba;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterMsgBomba extends RecyclerView.Adapter<AdapterMsgBomba.MyViewHolderComunidades> {
    private List<MensagemBomba> listaMsgBomba;
    private Context context_comunidade;
    public AdapterMsgBomba(List<MensagemBomba> listaMsgBomba, Context c) {
        this.listaMsgBomba = listaMsgBomba;
        this.context_comunidade = c;
    }
    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_msg_bomba, parent, false);

        return new MyViewHolderComunidades( v );
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {
        final MensagemBomba mensagemBomba = listaMsgBomba.get( position );

        // Each text field is set in its own try block, so a failure is logged and the rest of the
        // row is still filled.
        try {
            holder.nome.setText(mensagemBomba.getNome() );
        }catch (Exception e){
            e.printStackTrace();
        }
        //Status
        final String status = mensagemBomba.getStatus();
        // Only "vi" changes the background. A null or other status restores the layout's
        // original background, so a reused holder does not keep an earlier row's color.
        if(status != null && status.equals("vi")){
            // A new ColorDrawable is built on each bind. ViewCompat.setBackground applies it
            // across API levels.
            ViewCompat.setBackground( holder.chatRL, new ColorDrawable( Color.parseColor("#4ECA56") ) );
        }else{
            ViewCompat.setBackground( holder.chatRL, holder.fundoPadrao );
        }
        try {
            holder.data.setText(mensagemBomba.getDataMsgBomba() );
        }catch (Exception e){
            e.printStackTrace();
        }
        // TextView shows null as empty text, so "Abrir" appears only when getting or setting the
        // message throws.
        try {
            holder.msg.setText(mensagemBomba.getMsgBomba() );
        }catch (Exception e){
            holder.msg.setText("Abrir" );
        }



        try{
            if(mensagemBomba.getCaminhoFoto() != null){
                // Null and empty paths both show the default avatar. Other strings are parsed and
                // loaded with Glide.
                if(mensagemBomba.getCaminhoFoto().equals("")){//::: imagem Default
                    holder.foto.setImageResource(R.drawable.avatar);
                }else{//::: imagem vindo removida
                    try {
                        Uri uri = Uri.parse( mensagemBomba.getCaminhoFoto() );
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

    @Override
    public int getItemCount() {
        // The row count is the size of the message list.
        return listaMsgBomba.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {
        TextView nome, data, msg;
        CircleImageView foto;
        RelativeLayout chatRL;
        Drawable fundoPadrao;
        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imagePesquisaMsgBomba);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaMsgBomba);
            data = itemView.findViewById(R.id.textViewDataCadastrada);
            msg = itemView.findViewById(R.id.textViewNumeroMsgBombas);
            chatRL = itemView.findViewById(R.id.chatRL);
            // Read in the constructor, before any bind changes the background, so it holds the
            // layout's own drawable for the reset branch.
            fundoPadrao = chatRL.getBackground();

        }
    }

}
