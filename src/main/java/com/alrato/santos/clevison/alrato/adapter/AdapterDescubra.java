/*
 * Shows a list of Descubra items as RecyclerView rows, using the adapter_descubra layout. Each
 * bind copies the item's name, date and message into three text views, each in its own try block,
 * then sets a round photo view. The photo is the avatar drawable when the path is null or "", and
 * otherwise is loaded by Glide from the parsed Uri. getItemCount returns the list size.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Descubra;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterDescubra extends RecyclerView.Adapter<AdapterDescubra.MyViewHolderComunidades> {

    /**
     * Stored by reference; the adapter sees edits only after it is notified.
     */
    private List<Descubra> listaDescubra;
    /**
     * Context used only for the Glide photo load.
     */
    private Context context_comunidade;

    public AdapterDescubra(List<Descubra> listaDescubra, Context context) {
        this.listaDescubra = listaDescubra;
        this.context_comunidade = context;
    }

    @NonNull
    @Override
    public MyViewHolderComunidades onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The RecyclerView attaches the inflated row itself, so attachToRoot is false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_descubra, parent, false);
        return new MyViewHolderComunidades(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolderComunidades holder, int position) {
        Descubra descubra = listaDescubra.get(position);
        // Each text is set in its own try block, so a failing getter is logged and the remaining
        // fields still bind.
        try {
            holder.nome.setText(descubra.getNome());
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            holder.data.setText(descubra.getDataDescubra());
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            holder.mensagem.setText(descubra.getMsgDescubra());
        }catch (Exception e){
            e.printStackTrace();
        }


        // Two levels of catch: the inner one only logs a failed parse or load, while the outer one
        // catches anything else in this branch and shows the avatar instead.
        try {
            // Null path and "" both lead to the avatar; any other string, including whitespace, is
            // passed to Glide.
            if (descubra.getCaminhoFoto() != null) {
                if (descubra.getCaminhoFoto().equals("")) {
                    holder.foto.setImageResource(R.drawable.avatar);
                } else {
                    try {
                        Uri uri = Uri.parse(descubra.getCaminhoFoto());
                        Glide.with(context_comunidade).load(uri).into(holder.foto);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                holder.foto.setImageResource(R.drawable.avatar);
            }
        }catch (Exception e){
            holder.foto.setImageResource(R.drawable.avatar);
        }


    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return listaDescubra.size();
    }

    /**
     * The message goes into the view with id textViewNumeroParticipantes and the date into
     * textViewDataCadastrada; the photo view is a CircleImageView.
     */
    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome, mensagem,data;

        public MyViewHolderComunidades(View itemView) {
            super(itemView);
            foto = itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            mensagem = itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = itemView.findViewById(R.id.textViewDataCadastrada);
        }
    }
}
