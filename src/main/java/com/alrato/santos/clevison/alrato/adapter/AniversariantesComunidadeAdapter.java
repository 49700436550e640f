/*
 * Lists community participants held as CriarNovaComunidade records, each row showing the
 * participant's name and circular photo from the adapter_pesquisa_aniversario layout.
 * onCreateViewHolder inflates a row and caches its view lookups, and onBindViewHolder fills a row
 * for a position. A non-null photo path is parsed as a Uri and loaded with Glide; a null path
 * clears any Glide request on the image view and then sets the avatar drawable directly.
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
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AniversariantesComunidadeAdapter extends RecyclerView.Adapter<AniversariantesComunidadeAdapter.MyViewHolderFa> {

    private List<CriarNovaComunidade> fa;
    private Context context;

    public AniversariantesComunidadeAdapter(List<CriarNovaComunidade> l, Context c) {
        this.fa = l;
        this.context = c;
    }

    @Override
    public MyViewHolderFa onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pesquisa_aniversario, parent, false);
        return new MyViewHolderFa(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolderFa holder, int position) {
        // Reads the list passed to the constructor directly; position stays within getItemCount.
        CriarNovaComunidade comunidade = fa.get(position);

        // The name comes from the participant fields of the community record, not from a separate
        // user object.
        holder.nome.setText(comunidade.getNomeParticipanteComunidade());

        if (comunidade.getCaminhoFotoParticipanteComunidade() != null) {
            Uri uri = Uri.parse(comunidade.getCaminhoFotoParticipanteComunidade());

            try {
                // Any exception thrown while starting the Glide request is printed and swallowed,
                // and the row keeps the name it was just given.
                Glide.with(context).load(uri).into(holder.foto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // clear cancels a load still bound to this recycled view, so it cannot later overwrite
            // the avatar; the avatar has to be set after clear, because clear also empties the
            // view.
            Glide.with(context).clear(holder.foto);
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
