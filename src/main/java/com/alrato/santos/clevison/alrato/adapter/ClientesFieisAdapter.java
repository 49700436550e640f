/*
 * Lists the customers who follow a company, one AreaEmpresaClientesQueAcompanham per row, with
 * name, email and circular photo from the adapter_fa layout. onCreateViewHolder inflates a row and
 * caches its three views, and onBindViewHolder writes the name and email and then chooses the
 * photo handling for a position. A non-null photo path is parsed as a Uri and loaded with Glide.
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
import com.alrato.santos.clevison.alrato.model.AreaEmpresaClientesQueAcompanham;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClientesFieisAdapter extends RecyclerView.Adapter<ClientesFieisAdapter.MyViewHolderFa> {

    private List<AreaEmpresaClientesQueAcompanham> fa;
    private Context context;

    public ClientesFieisAdapter(List<AreaEmpresaClientesQueAcompanham> l, Context c) {
        this.fa = l;
        this.context = c;
    }

    @Override
    public ClientesFieisAdapter.MyViewHolderFa onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fa, parent, false);
        return new ClientesFieisAdapter.MyViewHolderFa(itemLista);
    }

    @Override
    public void onBindViewHolder(ClientesFieisAdapter.MyViewHolderFa holder, int position) {
        // position is in 0..size-1 of the list given to the constructor, which is read directly.
        AreaEmpresaClientesQueAcompanham areaEmpresaClientesQueAcompanham = fa.get(position);

        areaEmpresaClientesQueAcompanham.getEmailClienteAreaEmpresaClientesQueAcompanham().isEmpty();

        holder.nome.setText(areaEmpresaClientesQueAcompanham.getNomeClienteAreaEmpresaClientesQueAcompanham());
        // A null email would show as empty text, since TextView.setText treats null as empty.
        holder.email.setText(areaEmpresaClientesQueAcompanham.getEmailClienteAreaEmpresaClientesQueAcompanham());

        // Only a non-null photo path starts a load; a null path clears the image in this method.
        if (areaEmpresaClientesQueAcompanham.getCaminhoFotoClienteAreaEmpresaClientesQueAcompanham() != null) {

            Uri uri = Uri.parse(areaEmpresaClientesQueAcompanham.getCaminhoFotoClienteAreaEmpresaClientesQueAcompanham());

            try {
                // Only exceptions thrown while starting the request are caught here; failed loads
                // are reported by Glide, not thrown into this method.
                Glide.with(context).load(uri).into(holder.foto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Besides emptying the view, clear cancels any load still pending from an earlier bind
            // of this recycled row, so another customer's photo cannot arrive later.
            Glide.with(context).clear(holder.foto);
        }
    }

    @Override
    public int getItemCount() {
        return fa.size();
    }

    public class MyViewHolderFa extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome, email;

        public MyViewHolderFa(View itemView) {
            super(itemView);

            // The ids must exist in adapter_fa, or findViewById returns null and the setText calls
            // in onBindViewHolder throw.
            foto = itemView.findViewById(R.id.imageViewFotoEmpresaListaVagasQMeCandidatei);
            nome = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            email = itemView.findViewById(R.id.textViewEmailFA);

        }
    }
}
