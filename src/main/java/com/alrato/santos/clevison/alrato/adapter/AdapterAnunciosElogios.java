/*
 * Shows compliments on a listing in RecyclerView rows inflated from adapter_anuncios_elogios. Each
 * row has the commenter's name, text and date, a round profile photo and, for seller replies, a
 * reply line. onBindViewHolder copies the AnunciosElogios at the given position into the views its
 * holder looked up once.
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
import com.alrato.santos.clevison.alrato.model.AnunciosElogios;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAnunciosElogios extends RecyclerView.Adapter<AdapterAnunciosElogios.MyViewHolder> {

    private List<AnunciosElogios> listaComentariosFa;
    /**
     * Passed to Glide when loading the commenter's profile photo.
     */
    private Context context;

    public AdapterAnunciosElogios(List<AnunciosElogios> listaComentariosFa, Context c) {

        this.listaComentariosFa = listaComentariosFa;
        this.context = c;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_anuncios_elogios, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        //Recupera o elogio feito pelo cliente
        AnunciosElogios comentarioFa = listaComentariosFa.get(position);

        // getDadosCliente() is dereferenced without a check, so each entry needs client data or
        // binding throws.
        holder.nomeUsuarioFa.setText(comentarioFa.getDadosCliente().getNome());
        holder.comentarioFa.setText(comentarioFa.getTextoElogio());
        holder.dataComentario.setText(comentarioFa.getDataElogio());

        // The photo is loaded by Glide from the raw path only when it is non-null. Otherwise no
        // image is set here.
        if (comentarioFa.getDadosCliente().getCaminhoFoto() != null) {

            Glide.with(context).load(comentarioFa.getDadosCliente().getCaminhoFoto()).into(holder.imagemPerfilFa);

        }


        //Se é uma resposta do vendedor
        if (comentarioFa.getoQueE() != null) {

            // The reply line is visible only when getoQueE() equals "respostaVendedor", shown as
            // "Resposta: " plus the reply text. All other cases, null included, hide it with GONE,
            // so a reused row drops an earlier reply.
            if (comentarioFa.getoQueE().equals("respostaVendedor")) {
                holder.txtRespostaElogio.setVisibility(View.VISIBLE);
                holder.txtRespostaElogio.setText("Resposta: " + comentarioFa.getRespostaElogio());

            } else {

                holder.txtRespostaElogio.setVisibility(View.GONE);
            }


        } else {

            holder.txtRespostaElogio.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {

        // Reads the list size at call time, since the list is shared by reference.
        return listaComentariosFa.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nomeUsuarioFa, comentarioFa, dataComentario, txtRespostaElogio;
        CircleImageView imagemPerfilFa;


        public MyViewHolder(View itemView) {
            super(itemView);

            imagemPerfilFa = itemView.findViewById(R.id.imageFotoComentarioFa);
            nomeUsuarioFa = itemView.findViewById(R.id.textNomeComentarioFa);
            comentarioFa = itemView.findViewById(R.id.textComentarioFa);
            dataComentario = itemView.findViewById(R.id.textDataComentario);

            // The reply line is bound by the view id txtRespostaElogio, which
            // AdapterAnunciosCriticas also uses.
            txtRespostaElogio = itemView.findViewById(R.id.txtRespostaElogio);
        }
    }
}
