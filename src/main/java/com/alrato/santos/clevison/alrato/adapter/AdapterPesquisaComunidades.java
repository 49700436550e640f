/*
 * Binds CriarNovaComunidade objects to rows from adapter_pesquisa_comunidades, showing each
 * community's name, category, participant count and photo. The whole card is hidden for a
 * community with no name. RecyclerView inflates a row in onCreateViewHolder, where
 * MyViewHolderComunidades caches its views, then fills it for a position in onBindViewHolder.
 * getItemCount reports the size of the list passed to the constructor. The text setters run
 * without try blocks, so an exception there reaches RecyclerView; only the image load is guarded.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;

import java.util.List;

public class AdapterPesquisaComunidades extends RecyclerView.Adapter<AdapterPesquisaComunidades.MyViewHolderComunidades> {

    // faz a conexao do RecycleView ou Lista Simples usando a classe modelo de tipo (CriarNovaComunidade)

    private List<CriarNovaComunidade> listaComunidade; // lugar que se colocar nome da class. mudar sempre para decifrar qual modelo quer fazer a conexao

    private Context context_comunidade;

    /**
     * The context is used only for Glide.with; inflation uses the parent's context.
     */
    public AdapterPesquisaComunidades(List<CriarNovaComunidade> listaComunidade, Context context_comunidade) {
        this.listaComunidade = listaComunidade;
        this.context_comunidade = context_comunidade;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pesquisa_comunidades, parent, false);
        return new MyViewHolderComunidades(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {

        CriarNovaComunidade comunidade = listaComunidade.get(position);
        // Name and category are written before the null check, so they are set even on a row whose
        // card then gets hidden.
        holder.nome.setText(comunidade.getComunidade_Nome());
        holder.textViewCategoriaComunidade.setText(comunidade.getCategoriaComunidade());

        // comunidade sem nome: esconde o cartao
        if (comunidade.getComunidade_Nome() != null) {
            String num = String.valueOf(comunidade.getParticipantes());
            holder.totalParticipantes.setText("Participantes: " + num);
            // Both branches set visibility because rows are recycled: a row hidden for a nameless
            // item must be shown again when it is rebound to a named one.
            holder.cardAnuncioUsuarios.setVisibility(View.VISIBLE);
        } else {
            holder.cardAnuncioUsuarios.setVisibility(View.GONE);
        }

        // A non-null photo path is parsed and loaded by Glide, and a parse or load exception is
        // only logged. A null path shows the avatar drawable, which also replaces any image left
        // from the row's previous binding.
        if (comunidade.getCaminhoFoto() != null) {

            try {
                Uri uri = Uri.parse(comunidade.getCaminhoFoto());
                Glide.with(context_comunidade).load(uri).into(holder.foto);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            holder.foto.setImageResource(R.drawable.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return listaComunidade.size();
    }

    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        ImageView foto;
        TextView nome, totalParticipantes, data,textViewCategoriaComunidade;
        LinearLayout cardAnuncioUsuarios;

        /**
         * Finds the row's views once at inflation; cardAnuncioUsuarios is the container whose
         * visibility onBindViewHolder toggles.
         */
        public MyViewHolderComunidades(View itemView) {
            super(itemView);
            textViewCategoriaComunidade=itemView.findViewById(R.id.textViewCategoriaComunidade);
            foto = itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            totalParticipantes = itemView.findViewById(R.id.textViewNumeroParticipantes);
            cardAnuncioUsuarios=itemView.findViewById(R.id.cardAnuncioUsuarios);
        }
    }
}
