/*
 * Fills RecyclerView rows from a list of Sorte records using the adapter_sorte layout. Its holder
 * reuses the same view ids as the Segredinho adapters: a circular photo plus name, message and
 * date text views. Binding reads the Sorte element at the position, sets its name, date and
 * message, then chooses between the avatar drawable and a Glide load of the stored photo path. The
 * list and context come from the caller and are not copied.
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
import com.alrato.santos.clevison.alrato.model.Sorte;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterSorte extends RecyclerView.Adapter<AdapterSorte.MyViewHolderComunidades> {


    /**
     * Read in place by getItemCount and onBindViewHolder, so later edits by the caller are visible
     * to the adapter.
     */
    private List<Sorte> listaComunidade;
    /**
     * Context that Glide uses for image requests.
     */
    private Context context_comunidade;

    public AdapterSorte(List<Sorte> lista, Context c) {
        this.listaComunidade = lista;
        this.context_comunidade = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent supplies only layout params here; the RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_sorte, parent, false);
        return new MyViewHolderComunidades(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {

        Sorte comunidades = listaComunidade.get(position);

        // Each field has its own try, so a failure setting the name does not prevent the date or
        // message from being bound.
        try {

            holder.nome.setText(comunidades.getNome());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            holder.data.setText(comunidades.getDataSorte());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            holder.mensagem.setText(comunidades.getMsgSorte());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or "" path falls back to the avatar. Anything else goes through Uri.parse and
        // Glide. The explicit avatar reset stops a recycled row from showing the previous entry's
        // photo.
        try{
            if (comunidades.getCaminhoFoto() != null) {


                if (comunidades.getCaminhoFoto().equals("")) {

                    holder.foto.setImageResource(R.drawable.avatar);

                } else {

                    // Errors from parsing or starting the load are printed only, leaving the image
                    // view unchanged.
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

            // Any exception escaping the branches above sets the avatar.
            holder.foto.setImageResource(R.drawable.avatar);

        }
    }

    @Override
    public int getItemCount() {
        // The size of the backing list when the RecyclerView asks.
        return listaComunidade.size();
    }

    /**
     * Caches the four child views of an adapter_sorte row.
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
