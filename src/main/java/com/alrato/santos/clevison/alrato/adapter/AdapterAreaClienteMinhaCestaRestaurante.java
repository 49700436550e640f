/*
 * Binds a user's order items to rows of the adapter_area_cliente_produto_da_empresa layout,
 * showing each item's description, price and first product photo. onCreateViewHolder inflates the
 * row, MyViewHolder finds the image, name, description and discounted-price views, and
 * onBindViewHolder fills them from the ItemPedidoUsuario at the given position. The list passed in
 * is used directly as the data source.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterAreaClienteMinhaCestaRestaurante extends RecyclerView.Adapter<AdapterAreaClienteMinhaCestaRestaurante.MyViewHolder> {

    private Context contextProd;

    private List<ItemPedidoUsuario> prodParaClientes;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView descricao, precoComDesconto, precoSemDesconto;
        EditText editTextAreaClienteDescricaoProduto;
        TextView nome;
        ImageView foto ;

        /**
         * Looks up views through itemView, which super(view) has just set to the inflated row.
         */
        public MyViewHolder(View view) {
            super(view);

            foto = itemView.findViewById(R.id.imageFotoEmpresaPaginaInicial);
            nome = itemView.findViewById(R.id.textViewAreaClienteNomeProduto);
            editTextAreaClienteDescricaoProduto = itemView.findViewById(R.id.editTextAreaClienteDescricaoProduto);
            precoComDesconto = itemView.findViewById(R.id.textViewAreaClientePrecoComDescontoProduto);
        }

    }

    public AdapterAreaClienteMinhaCestaRestaurante(List<ItemPedidoUsuario> prodParaClientes, Context contextProd) {
        this.prodParaClientes = prodParaClientes;
        this.contextProd = contextProd;
    }

    @Override
    public AdapterAreaClienteMinhaCestaRestaurante.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLinh = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_area_cliente_produto_da_empresa, viewGroup, false);

        // cria o componente
        return new AdapterAreaClienteMinhaCestaRestaurante.MyViewHolder(itemLinh);
    }

    @Override
    public void onBindViewHolder(AdapterAreaClienteMinhaCestaRestaurante.MyViewHolder myViewHolder, int i) {

        ItemPedidoUsuario item = prodParaClientes.get(i);



        // The name view and the editable description view both receive the item's description
        // text.
        myViewHolder.nome.setText(item.getDescricaoProdutoItemPedidoUsuario());
        myViewHolder.editTextAreaClienteDescricaoProduto.setText(item.getDescricaoProdutoItemPedidoUsuario());
        myViewHolder.precoComDesconto.setText(item.getPrecoItemPedidoUsuario());

        try {

            // Only the first product photo is shown. A null or empty photo list throws and is
            // caught, clearing the recycled view's old picture.
            String caminhoImagem = item.getFotosProdutoEmpresa().get(0);
            Picasso.get().load(caminhoImagem).into(myViewHolder.foto);

        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling the pending Picasso request keeps an image from the row's earlier item
            // from landing after the view has been cleared.
            Picasso.get().cancelRequest(myViewHolder.foto);
            myViewHolder.foto.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // One row per order item, counted from the live list.
        return prodParaClientes.size();
    }

}
