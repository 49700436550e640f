/*
 * Shows a list of Segredinho records in a RecyclerView, one adapter_segredo row per element.
 * onCreateViewHolder inflates a row and the holder looks up its four views once. onBindViewHolder
 * then copies the name, date, message and photo of the element at the requested position into
 * those cached views. The list and context are stored by reference, so the row count and bound
 * data follow whatever the list holds when the RecyclerView asks.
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
import com.alrato.santos.clevison.alrato.model.Segredinho;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterSegredinhos extends RecyclerView.Adapter<AdapterSegredinhos.MyViewHolderComunidades> {


    /**
     * Held by reference, not copied: a caller's later edits to this list show up in the next count
     * and bind.
     */
    private List<Segredinho> listaComunidade;
    /**
     * Used only as the Glide request context when a photo path is loaded.
     */
    private Context context_comunidade;

    public AdapterSegredinhos(List<Segredinho> lista, Context c) {
        this.listaComunidade = lista;
        this.context_comunidade = c;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the RecyclerView attaches the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_segredo, parent, false);
        return new MyViewHolderComunidades(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {

        Segredinho comunidades = listaComunidade.get(position);

        // Each text field is set inside its own try, so an exception on one field leaves the other
        // fields still bound.
        try {

            holder.nome.setText(comunidades.getNome());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            holder.data.setText(comunidades.getDataSegredinho());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            holder.mensagem.setText(comunidades.getMsgSegredinho());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Photo rule: a null or empty path shows the avatar drawable, and any other string is
        // parsed as a Uri and loaded by Glide. Resetting to the avatar matters because holders are
        // recycled and would otherwise keep an earlier row's picture.
        try{
            if (comunidades.getCaminhoFoto() != null) {


                if ( comunidades.getCaminhoFoto().equals("")) {

                    holder.foto.setImageResource(R.drawable.avatar);

                } else {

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

            // Any exception that escapes the checks above also ends with the avatar shown.
            holder.foto.setImageResource(R.drawable.avatar);

        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows.
        return listaComunidade.size();
    }

    /**
     * Caches the row's views by id so each bind reuses them instead of searching the layout again.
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
