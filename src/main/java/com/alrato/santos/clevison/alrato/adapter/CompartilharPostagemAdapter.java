/*
 * Lists users in rows for sharing a post, using the adapter_compartilhar_postagem layout with a
 * photo, a name inside a RelativeLayout and an email view. onCreateViewHolder inflates a row and
 * caches its four views, and onBindViewHolder decides per user what is visible and where the photo
 * comes from. The email view is hidden on every bind, and the RelativeLayout holding the name is
 * hidden for users with no name. Photos are loaded with Glide from the parsed path.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CompartilharPostagemAdapter extends RecyclerView.Adapter<CompartilharPostagemAdapter.MyViewHolderFa> {

    private List<Usuario> fa;
    private Context context;

    public CompartilharPostagemAdapter(List<Usuario> l, Context c) {
        this.fa = l;
        this.context = c;
    }

    @Override
    public CompartilharPostagemAdapter.MyViewHolderFa onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_compartilhar_postagem, parent, false);
        return new CompartilharPostagemAdapter.MyViewHolderFa(itemLista);
    }

    @Override
    public void onBindViewHolder(CompartilharPostagemAdapter.MyViewHolderFa holder, int position) {
        // Reads the constructor's list directly; position always comes from 0..size-1.
        Usuario usuario = fa.get(position);

        // Hidden on every bind, before the branches, so a recycled row never brings back a visible
        // email.
        holder.email.setVisibility(View.GONE);

        // VISIBLE must be set explicitly in this branch because a recycled row may have been
        // hidden while bound to a user with no name.
        if (usuario.getNome() != null) {
            holder.chatRL.setVisibility(View.VISIBLE);
            holder.nome.setText(usuario.getNome());
        } else {
            holder.chatRL.setVisibility(View.GONE);
        }

        // Three cases: a null path and an empty path both show the bundled avatar, and anything
        // else is parsed as a Uri for Glide.
        if (usuario.getCaminhoFoto() != null) {

            if (usuario.getCaminhoFoto().equals("")) {
                holder.foto.setImageResource(R.drawable.avatar);
                holder.email.setVisibility(View.GONE);
            } else if (usuario.getCaminhoFoto().isEmpty()) {
                holder.foto.setImageResource(R.drawable.avatar);
                holder.email.setVisibility(View.GONE);
            } else {
                // Uri.parse does not validate the string; a bad path fails inside Glide's
                // asynchronous load, not in the catch below.
                Uri uri = Uri.parse(usuario.getCaminhoFoto());
                try {
                    Glide.with(context).load(uri).into(holder.foto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else {
            // A null path sets the avatar directly, as the two empty-path cases above do.
            holder.foto.setImageResource(R.drawable.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return fa.size();
    }

    public class MyViewHolderFa extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome, email;
        RelativeLayout chatRL;

        /**
         * chatRL, nome and email are taken from the same inflated row; onBindViewHolder relies on
         * all four lookups finding a view.
         */
        public MyViewHolderFa(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            email = itemView.findViewById(R.id.textViewEmailFA);
            chatRL = itemView.findViewById(R.id.chatRL);

        }
    }
}
