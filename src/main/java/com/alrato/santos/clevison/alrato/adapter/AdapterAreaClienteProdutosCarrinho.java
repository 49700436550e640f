/*
 * Shows the items a user has bought, one adapter_produto_carrinho_usuario row per
 * ComprasPedidoLojasUsuario, with the product description, the purchase value and the product
 * photo. onCreateViewHolder inflates the row, MyViewHolder caches its views, and onBindViewHolder
 * fills them from the purchase at the given position. The photo comes from a single path string
 * loaded through Glide with the adapter's context.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ComprasPedidoLojasUsuario;

import java.util.List;

public class AdapterAreaClienteProdutosCarrinho extends RecyclerView.Adapter<AdapterAreaClienteProdutosCarrinho.MyViewHolder> {

    private Context context;

    private List<ComprasPedidoLojasUsuario> listaCompras;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView descricao, precoComDesconto, precoSemDesconto, qtdadeDispAdap;
        TextView editTextAreaClienteDescricaoProduto;
        TextView nome;
        ImageView foto ;

        /**
         * These view ids are the same ones the product-list row uses. findViewById returns null
         * for any id this layout does not define, so the carrinho layout must include each of
         * them.
         */
        public MyViewHolder(View view) {
            super(view);

            foto = itemView.findViewById(R.id.imageProdutoEmpresapresaAdapter);
            nome = itemView.findViewById(R.id.textNomeProdutoAdapterProdutoMundoTeaLojaFrag);

            editTextAreaClienteDescricaoProduto = itemView.findViewById(R.id.textDescricaoAdapterProdutoMundoTeaLojaFrag);

            precoComDesconto = itemView.findViewById(R.id.textPrecoComDescontoAdapterProdutoMundoTeaLojaFrag);

            precoSemDesconto = itemView.findViewById(R.id.textPrecoAdapterProdutoMundoTeaLojaFrag);

            qtdadeDispAdap = itemView.findViewById(R.id.textQtdadeDisponivelAdapterProdutoMundoTeaLojaFrag);
        }

    }

    public AdapterAreaClienteProdutosCarrinho(List<ComprasPedidoLojasUsuario> listaCompras,Context context ) {
        this.listaCompras = listaCompras;
        this.context = context;
    }

    @Override
    public AdapterAreaClienteProdutosCarrinho.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLinh = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_produto_carrinho_usuario, viewGroup, false);

        // cria o componente
        return new AdapterAreaClienteProdutosCarrinho.MyViewHolder(itemLinh);
    }

    @Override
    public void onBindViewHolder(AdapterAreaClienteProdutosCarrinho.MyViewHolder myViewHolder, int i) {

        ComprasPedidoLojasUsuario compra = listaCompras.get(i);

            // The name and description views both show the product description, and the
            // discounted-price view shows the purchase value.
            myViewHolder.nome.setText(compra.getDescricaoProdutoEmpresa());
            myViewHolder.editTextAreaClienteDescricaoProduto.setText(compra.getDescricaoProdutoEmpresa());
            myViewHolder.precoComDesconto.setText(compra.getValorCompraProdutoEmpresa());

            // A non-null photo path is parsed and loaded with Glide. A null path sets the avatar
            // drawable, which also overwrites the picture a recycled row showed for its earlier
            // item.
            if(compra.getFotoProdutoEmpresa() != null){

                Uri uri = Uri.parse(compra.getFotoProdutoEmpresa());

                Glide.with(context).load(uri).into(myViewHolder.foto);

            }else{

                myViewHolder.foto.setImageResource(R.drawable.avatar);

            }
    }

    @Override
    public int getItemCount() {
        // One row per purchase in the live list.
        return listaCompras.size();
    }

}
