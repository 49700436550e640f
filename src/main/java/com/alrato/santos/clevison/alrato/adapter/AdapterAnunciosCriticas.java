/*
 * Shows customer criticisms of a listing in RecyclerView rows. Each row has the commenter's name,
 * photo, text and date, an optional seller reply and one status button. onBindViewHolder reads the
 * AnunciosCriticas at the position, hides all four status buttons, then reveals the one whose
 * status string matches. The reply line appears only for entries marked "respostaVendedor". Views
 * come from adapter_anuncios_criticas and are looked up once per holder.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.AnunciosCriticas;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAnunciosCriticas extends RecyclerView.Adapter<AdapterAnunciosCriticas.MyViewHolder> {

    private List<AnunciosCriticas> listaComentariosFa;
    /**
     * Passed to Glide when loading the commenter's profile photo.
     */
    private Context context;

    public AdapterAnunciosCriticas(List<AnunciosCriticas> listaComentariosFa, Context c) {

        this.listaComentariosFa = listaComentariosFa;
        this.context = c;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_anuncios_criticas, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        //Recupera a crítica feita pelo cliente
        AnunciosCriticas criticas = listaComentariosFa.get(position);

        // getDadosCliente() is dereferenced with no null check or try, so each entry must carry
        // client data or binding throws.
        holder.nomeUsuarioFa.setText(criticas.getDadosCliente().getNome());
        holder.comentarioFa.setText(criticas.getTextoCritica());
        holder.dataComentario.setText(criticas.getDataCritica());


        // All four buttons are hidden first, so a recycled row never keeps a button from the entry
        // it showed before. The branches below then show at most one.
        holder.buttonAnunRecNaoRespondidas.setVisibility(View.GONE);
        holder.buttonAnunRecRespondidas.setVisibility(View.GONE);
        holder.buttonAnunRecResolvido.setVisibility(View.GONE);
        holder.buttonAnunRecNaoResolvido.setVisibility(View.GONE);
        //Mostra o botão conforme o status da crítica
        String statusCritica = criticas.getStatusCritica();

        // Status strings are matched exactly: "aguardandoResposta", "respondida", "resolvido" and
        // "naoResolvido". For "respondida", only buttonAnunRecRespondidas becomes visible. Null or
        // any other value leaves all four hidden.
        if (statusCritica != null) {

            if (statusCritica.equals("aguardandoResposta")) {

                holder.buttonAnunRecNaoRespondidas.setVisibility(View.VISIBLE);
                holder.buttonAnunRecRespondidas.setVisibility(View.GONE);
                holder.buttonAnunRecResolvido.setVisibility(View.GONE);
                holder.buttonAnunRecNaoResolvido.setVisibility(View.GONE);


            } else if (statusCritica.equals("respondida")) {

                holder.buttonAnunRecNaoRespondidas.setVisibility(View.GONE);
                holder.buttonAnunRecRespondidas.setVisibility(View.VISIBLE);
                holder.buttonAnunRecResolvido.setVisibility(View.GONE);
                holder.buttonAnunRecNaoResolvido.setVisibility(View.GONE);

            } else if (statusCritica.equals("resolvido")) {

                holder.buttonAnunRecNaoRespondidas.setVisibility(View.GONE);
                holder.buttonAnunRecRespondidas.setVisibility(View.GONE);
                holder.buttonAnunRecResolvido.setVisibility(View.VISIBLE);
                holder.buttonAnunRecNaoResolvido.setVisibility(View.GONE);

            } else if (statusCritica.equals("naoResolvido")) {

                holder.buttonAnunRecNaoRespondidas.setVisibility(View.GONE);
                holder.buttonAnunRecRespondidas.setVisibility(View.GONE);
                holder.buttonAnunRecResolvido.setVisibility(View.GONE);
                holder.buttonAnunRecNaoResolvido.setVisibility(View.VISIBLE);

            } else {


                holder.buttonAnunRecNaoRespondidas.setVisibility(View.GONE);
                holder.buttonAnunRecRespondidas.setVisibility(View.GONE);
                holder.buttonAnunRecResolvido.setVisibility(View.GONE);
                holder.buttonAnunRecNaoResolvido.setVisibility(View.GONE);
            }

        } else {

            holder.buttonAnunRecNaoRespondidas.setVisibility(View.GONE);
            holder.buttonAnunRecRespondidas.setVisibility(View.GONE);
            holder.buttonAnunRecResolvido.setVisibility(View.GONE);
            holder.buttonAnunRecNaoResolvido.setVisibility(View.GONE);
        }

        // Glide loads the photo from the raw path string only when it is non-null. With a null
        // path, this step does nothing.
        if (criticas.getDadosCliente().getCaminhoFoto() != null) {

            Glide.with(context).load(criticas.getDadosCliente().getCaminhoFoto()).into(holder.imagemPerfilFa);

        }


        //Se é uma resposta do vendedor
        if (criticas.getoQueE() != null) {

            // Only an entry whose getoQueE() is "respostaVendedor" shows the reply, prefixed with
            // "Resposta: ". For example, reply "Obrigado" displays "Resposta: Obrigado". Every
            // other case, null included, sets the line to GONE, which also clears it on recycled
            // rows.
            if (criticas.getoQueE().equals("respostaVendedor")) {
                holder.txtRespostaCritica.setVisibility(View.VISIBLE);
                holder.txtRespostaCritica.setText("Resposta: " + criticas.getRespostaCritica());

            } else {

                holder.txtRespostaCritica.setVisibility(View.GONE);
            }


        } else {

            holder.txtRespostaCritica.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {

        // Reads the list size at call time, since the list is shared by reference.
        return listaComentariosFa.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nomeUsuarioFa, comentarioFa, dataComentario, txtRespostaCritica;
        CircleImageView imagemPerfilFa;
        /**
         * After each bind, at most one of these four buttons is visible.
         */
        Button buttonAnunRecNaoRespondidas, buttonAnunRecRespondidas, buttonAnunRecResolvido, buttonAnunRecNaoResolvido;


        public MyViewHolder(View itemView) {
            super(itemView);

            imagemPerfilFa = itemView.findViewById(R.id.imageFotoComentarioFa);
            nomeUsuarioFa = itemView.findViewById(R.id.textNomeComentarioFa);
            comentarioFa = itemView.findViewById(R.id.textComentarioFa);
            dataComentario = itemView.findViewById(R.id.textDataComentario);
            // The reply line uses the view id txtRespostaElogio, the same id
            // AdapterAnunciosElogios binds for its reply.
            txtRespostaCritica = itemView.findViewById(R.id.txtRespostaElogio);
            buttonAnunRecNaoRespondidas = itemView.findViewById(R.id.buttonAnunRecNaoRespondidas);
            buttonAnunRecRespondidas = itemView.findViewById(R.id.buttonAnunRecRespondidas);
            buttonAnunRecResolvido = itemView.findViewById(R.id.buttonAnunRecResolvido);
            buttonAnunRecNaoResolvido = itemView.findViewById(R.id.buttonAnunRecNaoResolvido);


        }
    }
}
