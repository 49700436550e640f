/*
 * Lists the Usuario entries it is given as rows with a name and a round photo, for a RecyclerView.
 * A row whose user has an empty email counts as a header: if it has no photo path it gets the
 * group icon, and other rows without a photo get the avatar.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterParticipantesGrupo extends RecyclerView.Adapter<AdapterParticipantesGrupo.MyViewHolderFa> {

    /**
     * Held by reference; its size is the row count.
     */
    private List<Usuario> usuarios;
    private Context context;

    public AdapterParticipantesGrupo(List<Usuario> usuarios, Context context) {
        this.usuarios = usuarios;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolderFa onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_contatos_rapidos, parent, false);
        
        return new MyViewHolderFa(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolderFa holder, int position) {

        Usuario usuario = usuarios.get(position);
        // getEmail must not be null here, or isEmpty throws and the bind fails; the flag only
        // matters when there is no photo path.
        boolean cabecalho = usuario.getEmail().isEmpty();


        holder.nome.setText(usuario.getNome());


        // Any non-null path, even an empty one, goes to Glide; the fallback images are set
        // explicitly so a recycled row does not keep the previous user's photo.
        if (usuario.getCaminhoFoto() != null) {
            Uri uri = Uri.parse( usuario.getCaminhoFoto() );
            Glide.with(context).load( uri ).into(holder.foto);
        }else{
            if (cabecalho){
                holder.foto.setImageResource(R.drawable.icone_grupo);
            }else{
                holder.foto.setImageResource(R.drawable.avatar);
            }

        }




    }

    @Override
    public int getItemCount() {
        return usuarios.size();
    }

    public class MyViewHolderFa extends RecyclerView.ViewHolder{

        CircleImageView foto;
        TextView nome;

        public MyViewHolderFa(@NonNull View itemView) {
            super(itemView);

            // The photo and name views are found under the ids
            // imageViewFotoEmpresaListaVagasQMeCandidatei and txtNMensagensNaoLidas in this row
            // layout.
            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.txtNMensagensNaoLidas);


        }
    }
}
