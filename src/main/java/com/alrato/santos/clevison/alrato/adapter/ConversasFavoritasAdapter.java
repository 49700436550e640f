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
 * Binds each MinhasConversas to one item_chat_menu_conversas row. In this adapter the unread badge
 * is visible for every count except "0".
 */
public class ConversasFavoritasAdapter extends RecyclerView.Adapter<ConversasFavoritasAdapter.MyViewHolder> {

    private List<MinhasConversas> conversas;
    private Context context;
    private String pegaNome, msgSurpresinha, idConversa, quantasMsgNaoLidas;

    public ConversasFavoritasAdapter(List<MinhasConversas> conversas, Context context) {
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
    public void onBindViewHolder(final MyViewHolder holder, int position) {


        MinhasConversas conversa = conversas.get(position);
        holder.ultimaMensagem.setText(conversa.getUltimaMensagemMinhasConversas());
        holder.DatUM.setText(conversa.getUltimaMensageHora());

        // A null object count becomes the text "null". That text is not "0", so the badge is shown
        // with "null" in it.
        quantasMsgNaoLidas = String.valueOf(conversa.getMsgNaoLidasRemetente());

        if(quantasMsgNaoLidas != null ){
            // Both branches set the visibility, so a recycled row never keeps the previous
            // conversation's badge state.
            if(quantasMsgNaoLidas.equals("0")){
                holder.nMensagensNaoLidas.setVisibility(View.GONE);
            }else{
                holder.nMensagensNaoLidas.setVisibility(View.VISIBLE);
                holder.nMensagensNaoLidas.setText(quantasMsgNaoLidas);
            }
        }else{

            if(quantasMsgNaoLidas.equals("0")){
                holder.nMensagensNaoLidas.setVisibility(View.GONE);
            }else{
                holder.nMensagensNaoLidas.setVisibility(View.VISIBLE);

            }
        }

        /*caso a conversa seja com um grupo */
        if (conversa.getIsGroupConversa().equals("true")){

            // The group flag is compared as the string "true". A group conversation must carry a
            // non-null Grupo.
            Grupo grupo = conversa.getGrupoConversa();
            holder.nome.setText(grupo.getNomeGrupo());

            if(grupo.getFotoGrupo() != null){
                Uri url = Uri.parse(grupo.getFotoGrupo() );
                try {


                    // Only exceptions raised while starting the Glide load are caught. A failed
                    // download does not reach this catch.
                    Glide.with(context).load(url).into(holder.foto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                // The avatar is reset explicitly because recycled holders keep the previous photo.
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

    public class MyViewHolder extends RecyclerView.ViewHolder{

        CircleImageView foto;
        TextView nome, ultimaMensagem, DatUM, nMensagensNaoLidas;

        public MyViewHolder(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            ultimaMensagem = itemView.findViewById(R.id.textViewEmailFA2);
            DatUM = itemView.findViewById(R.id.textAreaComunidadeUsuarioDataEnquete);
            nMensagensNaoLidas = itemView.findViewById(R.id.txtNMensagensNaoLidas);


        }
    }
}
