/*
 * Shows the selected users in a RecyclerView, one row each with a name and a photo.
 * onBindViewHolder also sets the email text but then hides that view. The photo comes from Glide
 * when a path exists, and otherwise from the avatar drawable.
 */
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
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GrupoSelecionadoAdapter extends RecyclerView.Adapter<GrupoSelecionadoAdapter.MyViewHolder> {

    private List<Usuario> fansGrupoSelecionados;
    private Context context;

    public GrupoSelecionadoAdapter(List<Usuario> fansGrupoSelecionados, Context context) {
        this.fansGrupoSelecionados = fansGrupoSelecionados;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemList = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_grupo_selecionado,parent,false);
        return new MyViewHolder(itemList);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rows read the list given to the constructor directly, so changes to it show up after the
        // caller notifies the adapter.
        Usuario usuario = fansGrupoSelecionados.get(position);

        holder.nome.setText(usuario.getNome());
        holder.email.setText(usuario.getEmail());

        // The email text is still set on every bind even though it is never shown; GONE removes
        // the view's space from the row.
        holder.email.setVisibility(View.GONE);

        // Only null falls back to the avatar. An empty path is still passed to Uri.parse and
        // Glide, unlike GestosAdapter, which treats "" as having no photo.
        if(usuario.getCaminhoFoto() != null){

            Uri uri = Uri.parse(usuario.getCaminhoFoto());

            Glide
                    .with(context)
                    .load(uri)
                    .into(holder.foto);
        }else{
            // Setting the avatar here replaces any photo a recycled holder was showing for an
            // earlier user.
            holder.foto.setImageResource(R.drawable.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return fansGrupoSelecionados.size();
    }

    /**
     * Looks up the photo, name and email views once per holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView nome;
        TextView email;
        CircleImageView foto;

        public MyViewHolder(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageViewGrupoFotoFaSelecionado);
            nome = itemView.findViewById(R.id.textViewGrupoNomeFaSelecionado);
            email = itemView.findViewById(R.id.textViewGrupoeEmailFaSelecionado);
        }
    }
}
