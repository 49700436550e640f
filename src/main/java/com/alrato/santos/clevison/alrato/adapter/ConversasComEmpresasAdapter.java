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
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Binds each MinhasConversas to one item_chat_menu_conversas row. The row shows a group or a
 * single user, depending on the conversation's group flag.
 */
public class ConversasComEmpresasAdapter extends RecyclerView.Adapter<ConversasComEmpresasAdapter.MyViewHolder> {

    private List<MinhasConversas> conversas;
    private Context context;
    private String pegaNome, msgSurpresinha, idConversa, quantasMsgNaoLidas;

    public ConversasComEmpresasAdapter(List<MinhasConversas> conversas, Context context) {
        this.conversas = conversas;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_chat_menu_conversas, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The position indexes straight into the shared list, so the list may only change together
        // with the matching RecyclerView notify call.
        MinhasConversas conversa = conversas.get(position);
        holder.ultimaMensagem.setText(conversa.getUltimaMensagemMinhasConversas());
        holder.DatUM.setText(conversa.getUltimaMensageHora());

        // The count is turned into text. An object count that is null becomes the text "null", not
        // a null reference.
        quantasMsgNaoLidas = String.valueOf(conversa.getMsgNaoLidasRemetente());

        if(quantasMsgNaoLidas != null ){
            if(quantasMsgNaoLidas.equals("0")){
                holder.nMensagensNaoLidas.setVisibility(View.GONE);
            }else if(quantasMsgNaoLidas.equals("haha")){
                holder.nMensagensNaoLidas.setVisibility(View.GONE);
            }else{
                holder.nMensagensNaoLidas.setVisibility(View.GONE);
                holder.nMensagensNaoLidas.setText(quantasMsgNaoLidas);
            }
        }else{

            if(quantasMsgNaoLidas.equals("0")){
                holder.nMensagensNaoLidas.setVisibility(View.GONE);
            }else if(quantasMsgNaoLidas.equals("haha")){
                holder.nMensagensNaoLidas.setVisibility(View.GONE);
            }else{
                holder.nMensagensNaoLidas.setVisibility(View.GONE);

            }
        }


        /*caso a conversa seja com um grupo */
        if (conversa.getIsGroupConversa().equals("true")){

            // The group flag is compared as the string "true", so a null flag throws before this
            // point. A group conversation must carry a non-null Grupo.
            Grupo grupo = conversa.getGrupoConversa();
            holder.nome.setText(grupo.getNomeGrupo());

            if(grupo.getFotoGrupo() != null){

                Uri url = Uri.parse(grupo.getFotoGrupo());
                // Only errors raised while starting the Glide load are caught here. A failed
                // download does not reach this catch.
                try {
                    Glide.with(context).load(url).into(holder.foto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                // The avatar is set explicitly because recycled holders still show the previous
                // row's photo.
                holder.foto.setImageResource(R.drawable.avatar);
            }
        }
        else{

            Usuario usuarioExibidoConversa = conversa.getUsuarioExibidoConversa();

            // When no user is attached, this bind leaves the name and photo untouched.
            if(usuarioExibidoConversa != null){

                holder.nome.setText(usuarioExibidoConversa.getNome());
                if(usuarioExibidoConversa.getCaminhoFoto() != null){

                    Uri url = Uri.parse(usuarioExibidoConversa.getCaminhoFoto());
                    try {
                        Glide.with(context).load(url).into(holder.foto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    holder.foto.setImageResource(R.drawable.avatar);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return conversas.size();
    }

    /**
     * Looks up the row views once per inflated row, so binding does no findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        CircleImageView foto;
        TextView nome, ultimaMensagem, DatUM, nMensagensNaoLidas;

        public MyViewHolder(View itemView) {
            super(itemView);

            // These IDs must exist in item_chat_menu_conversas. Otherwise findViewById returns
            // null and setting text during bind throws.
            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            ultimaMensagem = itemView.findViewById(R.id.textViewEmailFA2);
            DatUM = itemView.findViewById(R.id.textAreaComunidadeUsuarioDataEnquete);
            nMensagensNaoLidas = itemView.findViewById(R.id.txtNMensagensNaoLidas);



        }
    }
}
