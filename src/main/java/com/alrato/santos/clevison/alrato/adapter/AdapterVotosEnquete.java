/*
 * Lists the users who voted in a poll, one row per EnqueteGrupoVotos, reusing the
 * adapter_pesquisa_usuario layout. onCreateViewHolder inflates a row and caches its photo and name
 * views; onBindViewHolder fills them for a position. A non-null photo string is parsed as a Uri
 * and loaded with Glide into the circular image view, and a null one shows the bundled avatar
 * drawable.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.EnqueteGrupoVotos;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterVotosEnquete extends RecyclerView.Adapter<AdapterVotosEnquete.MyViewHolder> {

    private List<EnqueteGrupoVotos> listaUsuario;
    private Context context;
    private Button buttonConversar;

    public AdapterVotosEnquete(List<EnqueteGrupoVotos> l, Context c) {
        this.listaUsuario = l;
        this.context = c;
    }

    @NonNull
    @Override
    public AdapterVotosEnquete.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pesquisa_usuario, parent, false);
        return new AdapterVotosEnquete.MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterVotosEnquete.MyViewHolder holder, int position) {

        // position is always in 0..size-1 of the list given to the constructor, which is read
        // directly and not copied.
        EnqueteGrupoVotos votos = listaUsuario.get(position);
        holder.nome.setText(votos.getNomeUsuario());

        // Both branches write the image view, so a row reused from another voter gets this voter's
        // picture or the avatar.
        if (votos.getFotoUsuario() != null) {
            Uri uri = Uri.parse(votos.getFotoUsuario());
            // Uri.parse does not throw on a malformed string and Glide reports load failures
            // through its own callbacks, so this catch only sees errors raised while starting the
            // request, such as Glide.with on a destroyed activity; the row still shows the name.
            try {
                Glide.with(context).load(uri).into(holder.foto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.foto.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {
        return listaUsuario.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome;

        public MyViewHolder(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageFotoPesquisa);
            nome = itemView.findViewById(R.id.textNomePesquisa);
            buttonConversar = itemView.findViewById(R.id.buttonConversar);

        }
    }
}
