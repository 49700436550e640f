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
 * Binds each MinhasConversas to one item_chat_menu_conversas row. The unread badge is handled
 * inside a try block, and the row shows either a group or a single user.
 */
public class ConversasComGruposAdapter extends RecyclerView.Adapter<ConversasComGruposAdapter.MyViewHolder> {

    private List<MinhasConversas> conversas;
    private Context context;
    private String pegaNome, msgSurpresinha, idConversa, quantasMsgNaoLidas;

    public ConversasComGruposAdapter(List<MinhasConversas> conversas, Context context) {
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


        // String.valueOf turns a null object count into the text "null". The "null" branches below
        // match that text, not a null reference.
        quantasMsgNaoLidas = String.valueOf(conversa.getMsgNaoLidasRemetente());

        // Any exception thrown while handling the badge is printed. The badge text then becomes
        // "haha" and its visibility is left as it was.
        try {

            if(quantasMsgNaoLidas != null ){
                if(quantasMsgNaoLidas.equals("0")){
                    holder.nMensagensNaoLidas.setVisibility(View.GONE);
                }else if(quantasMsgNaoLidas.equals("null")){
                    holder.nMensagensNaoLidas.setVisibility(View.GONE);
                    holder.nMensagensNaoLidas.setText("0");
                }else if(quantasMsgNaoLidas.equals("nda")){
                    holder.nMensagensNaoLidas.setVisibility(View.GONE);
                } else{
                    holder.nMensagensNaoLidas.setVisibility(View.GONE);
                    holder.nMensagensNaoLidas.setText(quantasMsgNaoLidas);
                }
            }else{

                if(quantasMsgNaoLidas.equals("0")){
                    holder.nMensagensNaoLidas.setVisibility(View.GONE);
                }else if(quantasMsgNaoLidas.equals("null")){
                    holder.nMensagensNaoLidas.setVisibility(View.VISIBLE);
                    holder.nMensagensNaoLidas.setText("1");
                }else if(quantasMsgNaoLidas.equals("nda")){
                    holder.nMensagensNaoLidas.setVisibility(View.GONE);
                }else{
                    holder.nMensagensNaoLidas.setVisibility(View.GONE);
                    holder.nMensagensNaoLidas.setText(quantasMsgNaoLidas);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            holder.nMensagensNaoLidas.setText("haha");
        }

        /*caso a conversa seja com um grupo */
        if (conversa.getIsGroupConversa().equals("true")){

            // The flag is compared as the string "true". A group conversation must carry a
            // non-null Grupo, or reading its name throws.
            Grupo grupo = conversa.getGrupoConversa();
            holder.nome.setText(grupo.getNomeGrupo());

            if(grupo.getFotoGrupo() != null){
                // Parsing and starting the load share one try block. Asynchronous download
                // failures are not reported to this catch.
                try {
                    Uri url = Uri.parse(grupo.getFotoGrupo() );

                    Glide.with(context).load(url).into(holder.foto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                // The avatar is reset explicitly because a recycled holder still shows the
                // previous row's image.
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
     * Caches the row views once per inflated row. Each ID must exist in item_chat_menu_conversas,
     * or binding throws.
     */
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
