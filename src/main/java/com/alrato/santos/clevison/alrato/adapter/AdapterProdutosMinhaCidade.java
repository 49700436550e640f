/*
 * Shows each product in a list as a row with its name, discounted price and first photo.
 * onCreateViewHolder inflates the row layout, and the holder looks up the three views once.
 * onBindViewHolder then fills them from the product at the given position, which can happen many
 * times for one holder as rows are recycled. The constructor keeps the caller's list reference, so
 * the item count follows whatever that list holds when RecyclerView asks.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterProdutosMinhaCidade extends RecyclerView.Adapter<AdapterProdutosMinhaCidade.MyViewHolder> {

    private List<ProdutosEmpresas> listaUsuario;
    private Context context;

    public AdapterProdutosMinhaCidade(List<ProdutosEmpresas> lista, Context c) {
        this.listaUsuario = lista;
        this.context = c;
    }

    @Override
    public AdapterProdutosMinhaCidade.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_produto_minha_cidade_inicio, parent, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(AdapterProdutosMinhaCidade.MyViewHolder holder, int position) {

        ProdutosEmpresas produtosEmpresas = listaUsuario.get(position);

        holder.nome.setText(produtosEmpresas.getNomeProdutoEmpresa());
        holder.precoComDesconto.setText(produtosEmpresas.getPrecoComDescontoProdutoEmpresa());

        List<String> list = produtosEmpresas.getFotosProdutoEmpresa();
        // Only the first photo URL is used as the cover, so the product's photo list must be
        // non-null with at least one entry, because get(0) runs before any check.
        String urlCapa = list.get(0);
        // A null first entry falls back to the avatar drawable, which also replaces any image left
        // over from a recycled row.
        if (urlCapa != null) {
            Picasso.get().load(urlCapa).into(holder.foto);

        } else {

            holder.foto.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {
        return listaUsuario.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView foto;
        TextView nome, qtdadeDispAdap, precoSemDesconto, nomeEmpresa, editTextAreaClienteDescricaoProduto;
        ImageView fotoEmpresa;
        TextView precoComDesconto;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The lookups happen once per holder, so each later bind only sets content.
            foto = itemView.findViewById(R.id.imageProdutoMinhaCidadeAdapter);
            nome = itemView.findViewById(R.id.textNomeProdutoMinhaCidadeAdapter);
            precoComDesconto = itemView.findViewById(R.id.textPrecoComDescontoMinhaCidadeAdapter);
        }
    }
}
