/*
 * Shows a list of DesafiosComentarios as RecyclerView rows, reusing the
 * adatper_recados_meu_miguxo_inicio layout. On every bind it hides the layout's reply, image,
 * status, delete and counter views, which leaves the commenter's name, the comment text and the
 * photo visible. Name and text are set in separate try blocks, so a failure in one is logged
 * without stopping the other. The photo falls back to the avatar drawable when its path is null or
 * empty; otherwise Glide loads it from the parsed Uri.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.DesafiosComentarios;

import java.util.List;

public class AdapterDesafiosComentarios extends RecyclerView.Adapter<AdapterDesafiosComentarios.MyViewHolder> {
    /**
     * Stored by reference and read directly by getItemCount and onBindViewHolder.
     */
    private List<DesafiosComentarios> listaComentariosFa;
    /**
     * Context handed to Glide for the commenter's photo.
     */
    private Context context;
    private String qdtConcluiramDesafio,qdtComentariosDesafio,qdtAceitaramDesafio,qdtCompartilharamDesafio;

    public AdapterDesafiosComentarios(List<DesafiosComentarios> listaComentariosFa, Context context) {
        this.listaComentariosFa = listaComentariosFa;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it; the RecyclerView adds it to parent itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adatper_recados_meu_miguxo_inicio,parent,false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DesafiosComentarios comentarios = listaComentariosFa.get(position);
        // These seven views are hidden on every bind, not once at creation, so each row a holder
        // is bound to starts with the same set hidden.
        holder.lLRespostasRecado.setVisibility(View.GONE);
        holder.imageDoRecadoMiguxo.setVisibility(View.GONE);
        holder.textoRecado.setVisibility(View.GONE);
        holder.statusMsgMeuMiguxo.setVisibility(View.GONE);
        holder.textDeletarRecado.setVisibility(View.GONE);
        holder.textComentarComentDoComent.setVisibility(View.GONE);
        holder.textTotalRespostas.setVisibility(View.GONE);

        try {
            // The name is set in its own try block, so an exception here is only logged and the
            // comment text below is still set.
            holder.nomeUsuario.setText(comentarios.getNome());
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The comment text goes into the view with id textRecadoMiguxoDataEnquete. The
            // recado text view is hidden above.
            holder.textoComentario.setText(comentarios.getMsgComentarioDesafio());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Null path leads to the avatar, an empty path also leads to the avatar, and any other
        // string goes to Glide for an asynchronous load into fotoUsuario.
        if (comentarios.getCaminhoFoto() != null) {
            if (comentarios.getCaminhoFoto().equals("")) {
                holder.fotoUsuario.setImageResource(R.drawable.avatar);
            } else {
                if (comentarios.getCaminhoFoto().isEmpty()) {
                    holder.fotoUsuario.setImageResource(R.drawable.avatar);
                } else {
                    try {
                        // An exception from parsing or starting the load is caught and logged, so
                        // binding ends normally.
                        Uri uri = Uri.parse(comentarios.getCaminhoFoto());
                        Glide.with(context).load(uri).into(holder.fotoUsuario);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            holder.fotoUsuario.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return listaComentariosFa.size();
    }
    /**
     * Maps ids of the reused layout to holder fields, e.g. nomeUsuario is textMeuNomeRecadoMiguxo
     * and fotoUsuario is imageMinhaFotoParaMiguxo; txtRespRecado1 is looked up but not used by
     * onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nomeUsuario, textoRecado,textoComentario,statusMsgMeuMiguxo,textDeletarRecado,textComentarComentDoComent,textTotalRespostas;
        ImageView fotoUsuario, imageDoRecadoMiguxo;
        LinearLayout lLRespostasRecado;
        TextView txtRespRecado1;

        public MyViewHolder(View itemView) {
            super(itemView);

            nomeUsuario = itemView.findViewById(R.id.textMeuNomeRecadoMiguxo);
            textoRecado = itemView.findViewById(R.id.textRecadoRecadoMiguxo);
            textoComentario = itemView.findViewById(R.id.textRecadoMiguxoDataEnquete);
            fotoUsuario = itemView.findViewById(R.id.imageMinhaFotoParaMiguxo);
            statusMsgMeuMiguxo = itemView.findViewById(R.id.textStatusRecadoMiguxo);
            imageDoRecadoMiguxo = itemView.findViewById(R.id.imageDoRecadoMiguxo);
            lLRespostasRecado = itemView.findViewById(R.id.lLRespostasRecado);
            txtRespRecado1 = itemView.findViewById(R.id.txtRespRecado1);
            textDeletarRecado = itemView.findViewById(R.id.textDeletarRecado);
            textComentarComentDoComent = itemView.findViewById(R.id.textComentarComentDoComent);
            textTotalRespostas = itemView.findViewById(R.id.textTotalRespostas);
        }

    }

}
