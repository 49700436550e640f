/*
 * Shows the products of a category in rows of the adapter_area_cliente_produto_da_empresa layout,
 * each with the product's description, discounted price and first photo. onCreateViewHolder
 * inflates the row, MyViewHolder finds its views once through itemView, and onBindViewHolder fills
 * them from the ProdutosEmpresas at the given position. Images are loaded through Picasso's shared
 * instance, and the list given to the constructor is the data source.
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

public class AdapterAreaClienteProdutosDaCategoria extends RecyclerView.Adapter<AdapterAreaClienteProdutosDaCategoria.MyViewHolder> {

    private Context contextProd;

    private List<ProdutosEmpresas> prodParaClientes;
    /**
     * Caches the row's image, name, description and discounted-price views so that each bind
     * reuses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView descricao, precoComDesconto, precoSemDesconto;
        TextView editTextAreaClienteDescricaoProduto;
        TextView nome;
        ImageView foto ;

        public MyViewHolder(View view) {
            super(view);

            foto = itemView.findViewById(R.id.imageFotoEmpresaPaginaInicial);
            nome = itemView.findViewById(R.id.textViewAreaClienteNomeProduto);
            editTextAreaClienteDescricaoProduto = itemView.findViewById(R.id.editTextAreaClienteDescricaoProduto);
            precoComDesconto = itemView.findViewById(R.id.textViewAreaClientePrecoComDescontoProduto);
        }

    }

    /**
     * Uses the given list directly, so changes to it show up after the adapter is notified.
     */
    public AdapterAreaClienteProdutosDaCategoria(List<ProdutosEmpresas> prodParaClientes, Context contextProd) {
        this.prodParaClientes = prodParaClientes;
        this.contextProd = contextProd;
    }

    @Override
    public AdapterAreaClienteProdutosDaCategoria.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLinh = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_area_cliente_produto_da_empresa, viewGroup, false);

        // cria o componente
        return new AdapterAreaClienteProdutosDaCategoria.MyViewHolder(itemLinh);
    }

    @Override
    public void onBindViewHolder(AdapterAreaClienteProdutosDaCategoria.MyViewHolder myViewHolder, int i) {

        ProdutosEmpresas produto = prodParaClientes.get(i);

        produto.getCidadeProdutoEmpresa().isEmpty();

        // The name view and the description view both receive the product description.
        myViewHolder.nome.setText(produto.getDescricaoProdutoEmpresa());
        myViewHolder.editTextAreaClienteDescricaoProduto.setText(produto.getDescricaoProdutoEmpresa());
        myViewHolder.precoComDesconto.setText(produto.getPrecoComDescontoProdutoEmpresa());
            try {
                // Only the first photo is shown. A null or empty photo list throws and is caught,
                // and the image of the recycled view is cleared.
                String caminhoImagem = produto.getFotosProdutoEmpresa().get(0);
                Picasso.get().load(caminhoImagem).into(myViewHolder.foto);

            } catch (Exception e) {
                e.printStackTrace();
                // Cancelling the pending load before clearing the view keeps an image requested
                // for the row's earlier product from appearing on this one.
                Picasso.get().cancelRequest(myViewHolder.foto);
                myViewHolder.foto.setImageDrawable(null);
            }
    }

    @Override
    public int getItemCount() {
        // Row count is read from the live product list.
        return prodParaClientes.size();
    }

}
