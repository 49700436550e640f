/*
 * Lists Usuario entries in RecyclerView rows inflated from adapter_fa, showing each user's name
 * and photo. The holder caches the photo, the name, an email text view and a chatRL layout. Every
 * bind hides the email view. If setting the name throws, the bind hides the chatRL section, and it
 * chooses the avatar or a Glide load depending on the photo path.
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

public class AdapterStoryViews extends RecyclerView.Adapter<AdapterStoryViews.MyViewHolderFa> {

    /**
     * Caller's list of users, used by reference for both the count and the binding.
     */
    private List<Usuario> fa;
    private Context context;

    /**
     * Stores the list and the context that Glide uses.
     */
    public AdapterStoryViews(List<Usuario> listaFa, Context c) {
        this.fa = listaFa;
        this.context = c;
    }

    @Override
    public MyViewHolderFa onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false; the RecyclerView adds the inflated row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_fa, parent, false);
        return new MyViewHolderFa(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolderFa holder, int position) {

        Usuario listaFa = fa.get(position);

        // If setting the name throws, the chatRL section is hidden rather than left showing an
        // unset name.
        try {
            holder.nome.setText(listaFa.getNome());

        } catch (Exception e) {

            holder.chatRL.setVisibility(View.GONE);

        }


        // The email view is hidden on every bind, so it never appears in this list.
        holder.textViewEmailFA.setVisibility(View.GONE);

        // Photo choice: a null path or an empty string gives the avatar, and any other string is
        // parsed and handed to Glide.
        if (listaFa.getCaminhoFoto() != null) {

            if (listaFa.getCaminhoFoto().equals("")) {

                holder.foto.setImageResource(R.drawable.avatar);
                holder.textViewEmailFA.setVisibility(View.GONE);

            } else if (listaFa.getCaminhoFoto().isEmpty()) {

                holder.foto.setImageResource(R.drawable.avatar);
                holder.textViewEmailFA.setVisibility(View.GONE);

            } else {

                // Uri.parse sits outside the try, so only exceptions from building the Glide
                // request are caught and printed.
                Uri uri = Uri.parse(listaFa.getCaminhoFoto());

                try {
                    Glide.with(context).load(uri).into(holder.foto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            // A null path shows the avatar drawable.
            holder.foto.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {
        // Zero users gives an empty list on screen.
        return fa.size();
    }

    /**
     * Holds the row views that the bind reads, found once when the row is inflated.
     */
    public class MyViewHolderFa extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome;
        TextView textViewEmailFA;
        RelativeLayout chatRL;

        public MyViewHolderFa(View itemView) {
            super(itemView);
            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            textViewEmailFA = itemView.findViewById(R.id.textViewEmailFA);
            chatRL = itemView.findViewById(R.id.chatRL);
        }
    }
}
