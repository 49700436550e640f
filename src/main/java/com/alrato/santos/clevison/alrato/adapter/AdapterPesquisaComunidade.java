/*
 * Binds a list of CriarNovaComunidade objects to RecyclerView rows inflated from
 * adapter_pesquisa_comunidade. Each row shows a community's name, participant count, registration
 * date and photo. RecyclerView calls onCreateViewHolder to inflate a row and cache its views in
 * MyViewHolderComunidades, then onBindViewHolder to fill that holder for a position, and
 * getItemCount to learn how many positions exist. The adapter keeps the list reference passed to
 * the constructor, so the caller owns that list and must notify the adapter after changing it.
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
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterPesquisaComunidade extends RecyclerView.Adapter<AdapterPesquisaComunidade.MyViewHolderComunidades> {

    // faz a conexao do RecycleView ou Lista Simples usando a classe modelo de tipo (CriarNovaComunidade)

    private List<CriarNovaComunidade> listaComunidade; // lugar que se colocar nome da class. mudar sempre para decifrar qual modelo quer fazer a conexao

    private Context context_comunidade;

    /**
     * The context is used only for Glide loads; rows are inflated with the parent's context
     * instead.
     */
    public AdapterPesquisaComunidade(List<CriarNovaComunidade> listaComunidade, Context context_comunidade) {
        this.listaComunidade = listaComunidade;
        this.context_comunidade = context_comunidade;
    }

    @Override
    public MyViewHolderComunidades onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pesquisa_comunidade, parent, false);
        return new MyViewHolderComunidades(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolderComunidades holder, int position) {

        CriarNovaComunidade comunidade = listaComunidade.get(position);

        // Each field is set in its own try, so a failure in one getter or view is only logged and
        // the other fields are still filled.
        try {
            holder.nome.setText(comunidade.getComunidade_Nome());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // For example, a participant count of 12 is shown as "Participantes: 12".
            String num = String.valueOf(comunidade.getParticipantes());
            holder.totalParticipantes.setText("Participantes: " + num);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            holder.data.setText(comunidade.getDataDeCadastroComunidade());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A non-null photo path is parsed as a Uri and loaded by Glide, and a null path falls back
        // to the avatar drawable. If the inner parse or load throws, it is only logged and the
        // image view is left as it was. The outer catch sets the avatar when reading the path
        // itself throws.
        try {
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
        } catch (Exception e) {
            holder.foto.setImageResource(R.drawable.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return listaComunidade.size();
    }

    /**
     * Looks up the four row views once per inflated row, so binding does not search the layout
     * again on every scroll.
     */
    public class MyViewHolderComunidades extends RecyclerView.ViewHolder {

        CircleImageView foto;
        TextView nome, totalParticipantes, data;

        public MyViewHolderComunidades(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imagePesquisaComunidade);
            nome = itemView.findViewById(R.id.textNomeComunidadePesquisaComunidade);
            totalParticipantes = itemView.findViewById(R.id.textViewNumeroParticipantes);
            data = itemView.findViewById(R.id.textViewDataCadastrada);
        }
    }
}
