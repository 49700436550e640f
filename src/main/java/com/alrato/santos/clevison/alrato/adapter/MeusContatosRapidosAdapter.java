package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Quick-contact strip. It shows a photo and an unread badge for each conversation, handling group
 * and one-to-one conversations differently.
 */
public class MeusContatosRapidosAdapter extends RecyclerView.Adapter<MeusContatosRapidosAdapter.MyViewHolder> {

    private List<MinhasConversas> conversas;
    private Context context;
    private String idConversa, quantasMsgNaoLidas;
    public MeusContatosRapidosAdapter(List<MinhasConversas> conversas, Context context) {
        this.conversas = conversas;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_contatos_rapidos, parent , false);

        return new MyViewHolder( item );
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MinhasConversas conversa = conversas.get(position);

        // The unread count is stored as a string. "0" and "nda" hide the badge, and the literal
        // text "null" shows it as "1". Any other value is shown as is.
        quantasMsgNaoLidas = conversa.getMsgNaoLidasRemetente();

        if ( quantasMsgNaoLidas != null ){
            try {
                if ( quantasMsgNaoLidas.equals("0") ){
                    holder.nMensagensNaoLidas.setVisibility(View.GONE);
                }else if ( quantasMsgNaoLidas.equals("null") ){
                    holder.nMensagensNaoLidas.setVisibility(View.VISIBLE);
                    holder.nMensagensNaoLidas.setText("1");
                }else if ( quantasMsgNaoLidas.equals("nda") ){
                    holder.nMensagensNaoLidas.setVisibility(View.GONE);
                }else {
                    holder.nMensagensNaoLidas.setVisibility(View.VISIBLE);
                    holder.nMensagensNaoLidas.setText( quantasMsgNaoLidas );
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                if ( quantasMsgNaoLidas.equals("0") ){
                    holder.nMensagensNaoLidas.setVisibility(View.GONE);
                }else if ( quantasMsgNaoLidas.equals("null") ){
                    holder.nMensagensNaoLidas.setVisibility(View.VISIBLE);
                    holder.nMensagensNaoLidas.setText("1");
                }else if ( quantasMsgNaoLidas.equals("nda") ){
                    holder.nMensagensNaoLidas.setVisibility(View.GONE);
                }else {
                    holder.nMensagensNaoLidas.setVisibility(View.VISIBLE);
                    holder.nMensagensNaoLidas.setText( quantasMsgNaoLidas );
                }

            } catch (Exception e) {
                holder.nMensagensNaoLidas.setVisibility(View.GONE);
            }

        }

        holder.foto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The group flag is compared as the string "true". A null flag throws here, and nothing
        // catches it.
        if ( conversa.getIsGroupConversa().equals("true") ){
            Grupo grupo = conversa.getGrupoConversa();

            // Group photo: a non-null value is loaded with Glide, and null falls back to the
            // default avatar.
            if ( grupo.getFotoGrupo() != null  ){
                Uri uri = Uri.parse( grupo.getFotoGrupo() );
                try {
                    Glide.with(context).load( uri ).into( holder.foto );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                holder.foto.setImageResource(R.drawable.avatar);
            }

        }else {
            // For one-to-one conversations, both a null and an empty photo path fall back to the
            // avatar. When no user is attached, the photo view is left as it was.
            Usuario usuario = conversa.getUsuarioExibidoConversa();

            if ( usuario !=null){
                if ( usuario.getCaminhoFoto() != null  ){

                    if ( usuario.getCaminhoFoto().equals("") ){
                        holder.foto.setImageResource(R.drawable.avatar);
                    }else {
                        Uri uri = Uri.parse( usuario.getCaminhoFoto() );

                        try {
                            Glide.with(context).load( uri ).into( holder.foto );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }else {
                    holder.foto.setImageResource(R.drawable.avatar);
                }
            }


        }
    }

    @Override
    public int getItemCount() {
        return conversas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nome, ultimaMensagem, DatUM, nMensagensNaoLidas;
        CircleImageView foto;
        LinearLayout chatRL;

        public MyViewHolder(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            ultimaMensagem = itemView.findViewById(R.id.textViewEmailFA2);
            DatUM = itemView.findViewById(R.id.textAreaComunidadeUsuarioDataEnquete);
            nMensagensNaoLidas = itemView.findViewById(R.id.txtNMensagensNaoLidas);
            chatRL = itemView.findViewById(R.id.chatRL);

        }
    }

}
