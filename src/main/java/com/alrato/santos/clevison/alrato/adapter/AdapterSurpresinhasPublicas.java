/*
 * Turns a list of Surpresinha records into RecyclerView rows using the adapter_surpresinha layout,
 * with the same holder fields and binding rules as AdapterSurpresinhas. On creation the holder
 * resolves the photo, name, message and date views. On bind the element at the position supplies
 * the three texts, and its photo path decides between the avatar drawable and a Glide load.
 * Neither the list nor the context is copied.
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
import com.alrato.santos.clevison.alrato.model.Surpresinha;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterSurpresinhasPublicas extends RecyclerView.Adapter<AdapterSurpresinhasPublicas.MyViewHolderComunidades> {


    /**
     * Kept by reference, so whatever the caller puts in it is what getItemCount and
     * onBindViewHolder see.
     */
    private List<Surpresinha> listaComunidade;
    /**
     * Request context for Glide image loads.
     */
    private Context context_comunidade;

    public AdapterSurpresinhasPublicas(List<Surpresinha> lista, Context c) {
        this.listaComunidade = lista;
        this.context_comunidade = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching; the RecyclerView places the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_surpresinha, parent, false);
        return new MyViewHolderComunidades(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {

        // An out-of-range position, for example after the list shrinks unnoticed, throws here
        // before any view is touched.
        Surpresinha comunidades = listaComunidade.get(position);

        // One try per field: a failing name setter still lets the date and message be set.
        try {

            holder.nome.setText(comunidades.getNome());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            holder.data.setText(comunidades.getDataSurpresinha());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            holder.mensagem.setText(comunidades.getMsgSurpresinha());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Path handling: null or "" resets the view to the avatar, which matters because holders
        // are reused across positions. Any other value is parsed with Uri.parse and loaded by
        // Glide asynchronously.
        try{
            if (comunidades.getCaminhoFoto() != null) {


                if ( comunidades.getCaminhoFoto().equals("")) {

                    holder.foto.setImageResource(R.drawable.avatar);

                } else {

                    // Exceptions raised while building the Uri or the Glide request are printed
                    // only.
                    try {
                        Uri uri = Uri.parse(comunidades.getCaminhoFoto());
                        Glide.with(context_comunidade).load(uri).into(holder.foto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                holder.foto.setImageResource(R.drawable.avatar);
            }
        } catch (Exception e) {

            // Fallback to the avatar when the checks above throw.
            holder.foto.setImageResource(R.drawable.avatar);

        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows.
        return listaComunidade.size();
    }

    /**
     * Keeps references to the four child views of one adapter_surpresinha row.
     */
    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome;
        TextView mensagem;
        TextView data;


        public MyViewHolderComunidades(View itemView) {
            super(itemView);
            foto = itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            mensagem = itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = itemView.findViewById(R.id.textViewDataCadastrada);
        }

    }
}
