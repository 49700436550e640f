/*
 * Shows pending friend invites in a RecyclerView, with one adapter_fa row per Usuario.
 * onCreateViewHolder inflates the row and caches its three views. onBindViewHolder then fills in
 * the inviter's name, the invite date and the photo from the list entry at that position.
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

/**
 * Lists invites with the shared adapter_fa layout.
 */
public class AdapterConviteNovosFas extends RecyclerView.Adapter<AdapterConviteNovosFas.MyViewHolderFa> {

    private List<Usuario> fa;
    private Context context;

    /**
     * The list reference is kept as passed, so getItemCount and binding read whatever the caller's
     * list holds when the RecyclerView asks.
     */
    public AdapterConviteNovosFas(List<Usuario> fa, Context context) {
        this.fa = fa;
        this.context = context;
    }

    @Override
    public MyViewHolderFa onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fa, parent, false);
        return new MyViewHolderFa(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolderFa holder, int position) {

        Usuario usuario = this.fa.get(position);

        // Name and photo come from getDadosAmigoConvite(), which must be non-null for every entry.
        // The date comes from getDataConviteAmizade() and is shown after a fixed label.
        holder.nome.setText(usuario.getDadosAmigoConvite().getNome());
        holder.dataConvite.setText("Data do convite: " + usuario.getDataConviteAmizade());

        // With a null photo path any earlier load on this row is replaced and the image is cleared.
        if (usuario.getDadosAmigoConvite().getCaminhoFoto() != null) {

            // Any non-null path is parsed as a Uri, an empty one included. Exceptions thrown while
            // starting the Glide load are printed, not rethrown.
            Uri uri = Uri.parse(usuario.getDadosAmigoConvite().getCaminhoFoto());
            try {
                Glide.with(context)
                        .load(uri)
                        .into(holder.foto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Glide.with(context)
                    .load((Uri) null)
                    .into(holder.foto);
        }
    }

    @Override
    public int getItemCount() {
        return this.fa.size();
    }

    public class MyViewHolderFa extends RecyclerView.ViewHolder {

        CircleImageView foto;

        TextView nome, dataConvite;

        public MyViewHolderFa(View itemView) {
            super(itemView);

            // These ids belong to the adapter_fa layout; in this list the third text view carries
            // the invite date.
            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            dataConvite = itemView.findViewById(R.id.textViewEmailFA);

        }
    }
}
