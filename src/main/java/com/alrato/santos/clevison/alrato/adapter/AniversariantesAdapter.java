/*
 * Shows a list of Usuario objects as rows with a name and a circular photo, using the
 * adapter_pesquisa_aniversario layout. onCreateViewHolder inflates a row and looks up its views
 * once; onBindViewHolder writes the name and chooses the photo source for a position. A non-null
 * photo path is parsed as a Uri for Glide, and a null one loads the bundled avatar through Glide
 * as well, so every bind starts a Glide request on the image view.
 */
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
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AniversariantesAdapter extends RecyclerView.Adapter<AniversariantesAdapter.MyViewHolderFa> {

    private List<Usuario> fa;
    private Context context;

    public AniversariantesAdapter(List<Usuario> l, Context c) {
        // The list is kept by reference, so later changes to it are seen once the adapter is
        // notified.
        this.fa = l;
        this.context = c;
    }

    @Override
    public AniversariantesAdapter.MyViewHolderFa onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pesquisa_aniversario, parent, false);
        return new AniversariantesAdapter.MyViewHolderFa(itemLista);
    }

    @Override
    public void onBindViewHolder(AniversariantesAdapter.MyViewHolderFa holder, int position) {
        // position is in 0..size-1 as reported by getItemCount.
        Usuario usuario = fa.get(position);

        holder.nome.setText(usuario.getNome());

        if (usuario.getCaminhoFoto() != null) {
            Uri uri = Uri.parse(usuario.getCaminhoFoto());

            // Only errors thrown while starting the request land here, since Glide reports
            // failures of the load itself asynchronously; they are printed and the bind goes on.
            try {
                Glide.with(context).load(uri).into(holder.foto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Sending the avatar through Glide, not setImageResource, makes this request replace
            // any earlier Glide request on the recycled view, so an older photo cannot arrive
            // afterwards.
            Glide.with(context).load(R.drawable.avatar).into(holder.foto);
        }


    }

    @Override
    public int getItemCount() {
        return fa.size();
    }

    public class MyViewHolderFa extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome, email;
        LinearLayout linearLayoutAdaptPesquisaUsu;

        public MyViewHolderFa(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageFotoPesquisa);
            nome = itemView.findViewById(R.id.textNomePesquisa);
            email = itemView.findViewById(R.id.textViewEmailFA);
            linearLayoutAdaptPesquisaUsu = itemView.findViewById(R.id.linearLayoutAdaptPesquisaUsu);

        }
    }
}
