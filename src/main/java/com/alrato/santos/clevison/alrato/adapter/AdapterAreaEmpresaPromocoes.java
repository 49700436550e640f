/*
 * Binds a list of promoted company products to RecyclerView rows, each showing name, description,
 * discounted price, regular price and a photo. RecyclerView calls onCreateViewHolder to inflate a
 * row and cache its views in the holder. It then calls onBindViewHolder for each visible position
 * to copy one product into those views. getItemCount limits the positions to the list size, so a
 * caller that changes the list has to notify the adapter before the next layout pass.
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

public class AdapterAreaEmpresaPromocoes extends RecyclerView.Adapter<AdapterAreaEmpresaPromocoes.MyViewHolderListaProdutos> {


    /**
     * Held by reference, as assigned in the constructor; positions index straight into this list.
     */
    private List<ProdutosEmpresas> listaProdutos;
    private Context contextListaProd;




    public AdapterAreaEmpresaPromocoes(List<ProdutosEmpresas> listaProdutos, Context contextListaProd) {
        this.listaProdutos = listaProdutos;
        this.contextListaProd = contextListaProd;

    }

    @Override
    public MyViewHolderListaProdutos onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView, which then attaches the row itself.
        View itemLista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_produto_carrinho_usuario, parent, false);

        return new MyViewHolderListaProdutos(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolderListaProdutos holder, int position) {



        // position is valid only while the list has not shrunk without a notify call, since get
        // throws on an index at or past its size.
        ProdutosEmpresas produtosEmpresas = listaProdutos.get(position);

        try {
            holder.nome.setText(produtosEmpresas.getNomeProdutoEmpresa());
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.descricao.setText(produtosEmpresas.getDescricaoProdutoEmpresa());


        // Both prices come from the model already as text and are shown without any formatting.
        String precoProdutoComDesconto = produtosEmpresas.getPrecoComDescontoProdutoEmpresa();
        holder.preco.setText(precoProdutoComDesconto);

        // The regular price goes into its own view, so the old and discounted values show together
        // in the row.
        String precoProdutoSemDesconto = produtosEmpresas.getPrecoProdutoEmpresa();
        holder.precoSemDesconto.setText(precoProdutoSemDesconto);


        // Picasso loads the image asynchronously. An exception here only clears the photo, because
        // the text fields are already set.
        try {//CARREGAR FOTO DO PRODUTO
            String uri = produtosEmpresas.getUrlImagemProdutoEmpresa();
            Picasso.get()
                    .load(uri)
                    .into(holder.foto);

        }catch (Exception e){
            e.printStackTrace();
            Picasso.get().cancelRequest(holder.foto);
            holder.foto.setImageDrawable(null);
        }



    }

    @Override
    public int getItemCount() {
        return listaProdutos.size();
    }

    /**
     * Each holder looks its views up once, and RecyclerView reuses them whenever the row is
     * rebound to another product.
     */
    public class MyViewHolderListaProdutos extends RecyclerView.ViewHolder {

        ImageView foto;
        TextView nome, descricao, preco, precoSemDesconto;




        public MyViewHolderListaProdutos(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageProdutoEmpresapresaAdapter);
            nome = itemView.findViewById(R.id.textNomeProdutoAdapterProdutoMundoTeaLojaFrag);
            descricao = itemView.findViewById(R.id.textDescricaoAdapterProdutoMundoTeaLojaFrag);
            preco = itemView.findViewById(R.id.textPrecoComDescontoAdapterProdutoMundoTeaLojaFrag);
            precoSemDesconto = itemView.findViewById(R.id.textPrecoAdapterProdutoMundoTeaLojaFrag);


        }
    }
}
