/*
 * Lists ComentarioDeStory entries in rows inflated from adapter_comentario_fa. Each row shows the
 * commenter's name, the comment text, an optional date and a profile photo loaded by Glide. The
 * holder looks up its four views once, and each bind writes all of them, so recycled rows carry
 * nothing over from earlier items.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ComentarioDeStory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterComentarioStore extends RecyclerView.Adapter<AdapterComentarioStore.MyViewHolder> {

    private List<ComentarioDeStory> listaComentariosStore ;
    private Context context;

    /**
     * The list is kept as passed, and getItemCount and bind read it directly, so the caller must
     * notify the adapter after changing it.
     */
    public AdapterComentarioStore(List<ComentarioDeStory> listaComentariosStore, Context context) {
        this.listaComentariosStore = listaComentariosStore;
        this.context = context;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemlLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_comentario_fa ,parent,false);
        return new MyViewHolder(itemlLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ComentarioDeStory comentariosFa = listaComentariosStore.get(position);


        holder.nomeUsuarioFa.setText(comentariosFa.getNomeUsuario());
        holder.comentarioFa.setText(comentariosFa.getComentarioDeFa());
        // Both branches set visibility, so a row that showed a dated comment and is reused for one
        // without a date hides the date view instead of showing stale text.
        if (comentariosFa.getDataComentario() != null) {
            holder.dataComentario.setText(comentariosFa.getDataComentario());
            holder.dataComentario.setVisibility(View.VISIBLE);
        }else {
            holder.dataComentario.setVisibility(View.GONE);
        }
        // Exceptions from the photo load are printed, so binding finishes without crashing the
        // list.
        try{
            Glide.with(context).load(comentariosFa.getCaminhoFoto()).into(holder.imagemPerfilFa);
        }catch (Exception e){
            e.printStackTrace();
        }




    }

    @Override
    public int getItemCount() {
        return listaComentariosStore.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{


        CircleImageView imagemPerfilFa;
        TextView nomeUsuarioFa;
        TextView comentarioFa;
        TextView dataComentario;


        public MyViewHolder(View itemView) {
            super(itemView);
            imagemPerfilFa = itemView.findViewById(R.id.imageFotoComentarioFa);
            nomeUsuarioFa = itemView.findViewById(R.id.textNomeComentarioFa);
            comentarioFa = itemView.findViewById(R.id.textComentarioFa);
            dataComentario = itemView.findViewById(R.id.textDataComentario);
        }
    }
}
