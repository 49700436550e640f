/*
 * Binds a list of Usuario objects to rows from the item_chat_menu_conversas layout, showing only
 * each user's name and photo. onCreateViewHolder inflates a row and MyViewHolder caches its views.
 * onBindViewHolder hides the three other text views of that layout, then fills the name and photo
 * for the position. getItemCount returns the size of the list given to the constructor.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterPesquisaParaEnviar extends RecyclerView.Adapter<AdapterPesquisaParaEnviar.MyViewHolder> {

    private List<Usuario> listaUsuario;
    private Context context;
    private Button buttonConversar;

    /**
     * The context is used only for Glide.with; rows are inflated with the parent's context.
     */
    public AdapterPesquisaParaEnviar(List<Usuario> listaUsuario, Context c) {
        this.listaUsuario = listaUsuario;
        this.context = c;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_menu_conversas, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Usuario usuario = listaUsuario.get(position);

        // These three views are hidden on every bind, so whatever the layout shows in them by
        // default never appears in this list.
        holder.email.setVisibility(View.GONE);
        holder.nMens.setVisibility(View.GONE);
        holder.data.setVisibility(View.GONE);

        // A failure reading or setting the name is only logged, so the photo is still bound.
        try {
            holder.nome.setText(usuario.getNome());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The avatar drawable is shown for a null or empty path. Any other path is parsed as a Uri
        // and loaded by Glide, with exceptions only logged. For example, "" takes the avatar
        // branch, while a non-empty string reaches Glide.
        if (usuario.getCaminhoFoto() != null) {
            if (usuario.getCaminhoFoto().equals("")) { // nao tem foto
                holder.foto.setImageResource(R.drawable.avatar);
            } else if (usuario.getCaminhoFoto().isEmpty()) {  // nao tem foto
                holder.foto.setImageResource(R.drawable.avatar);
            } else {
                try {
                    Uri uri = Uri.parse(usuario.getCaminhoFoto());
                    Glide.with(context).load(uri).into(holder.foto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else { // nao tem foto
            holder.foto.setImageResource(R.drawable.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return listaUsuario.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome, email, nMens, data;

        /**
         * View IDs are looked up once per inflated row, from the layout inflated in
         * onCreateViewHolder.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            email = itemView.findViewById(R.id.textViewEmailFA2);
            nMens = itemView.findViewById(R.id.txtNMensagensNaoLidas);
            data = itemView.findViewById(R.id.textAreaComunidadeUsuarioDataEnquete);

        }
    }
}
