/*
 * Lists a company's products in a RecyclerView, one row per ProdutosEmpresas entry, showing the
 * name, description, discounted price and the first product photo. onBindViewHolder reads the
 * entry at the given position from the caller's list and fills the views found by the holder. The
 * photo is loaded with Picasso. On any failure, the row's pending load is cancelled and its image
 * cleared.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAreaEmpresaCategoriaListaProdutos extends RecyclerView.Adapter<AdapterAreaEmpresaCategoriaListaProdutos.MyViewHolderListaProdutos>{

    private List<ProdutosEmpresas> listaProdutos;
    private Context contextListaProd;

    public AdapterAreaEmpresaCategoriaListaProdutos(List<ProdutosEmpresas> listaProdutos, Context contextListaProd) {
        this.listaProdutos = listaProdutos;
        this.contextListaProd = contextListaProd;
    }

    @Override
    public AdapterAreaEmpresaCategoriaListaProdutos.MyViewHolderListaProdutos onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_produtos_do_lista_empresa, parent, false);
        return new MyViewHolderListaProdutos(item);
    }

    @Override
    public void onBindViewHolder(AdapterAreaEmpresaCategoriaListaProdutos.MyViewHolderListaProdutos holder, int position) {
        ProdutosEmpresas produtos = listaProdutos.get(position);

        // Errors while setting the name are only logged, so binding goes on with the description,
        // price and photo.
        try {
            holder.nome.setText( produtos.getNomeProdutoEmpresa() );
        } catch (Exception e) {
            e.printStackTrace();
        }

        //set descricao
        holder.descricao.setText( produtos.getDescricaoProdutoEmpresa());

        //set preco
        String valor = produtos.getPrecoComDescontoProdutoEmpresa();
        // The discounted price is shown exactly as the model stores it, with no formatting or
        // parsing.
        holder.preco.setText( valor );

        //set img
        try {
            // Only the first photo is used. A null or empty list throws, the exception is caught,
            // and the image is cleared.
            List imagens = produtos.getFotosProdutoEmpresa();
            // The raw list is cast element by element; a first element that is not a String throws
            // ClassCastException and ends in the catch below, like a null or empty list.
            String caminhoImg = (String) imagens.get(0);
            Picasso.get()
                    .load(caminhoImg)
                    .into( holder.foto );
        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling first stops a load started for a previous product on this reused view
            // from arriving after the image is cleared.
            Picasso.get().cancelRequest( holder.foto );
            holder.foto.setImageDrawable( null );
        }
    }

    @Override
    public int getItemCount() {
        return listaProdutos.size();
    }

    /**
     * Looks up only the photo, name, description and price views in the product row layout;
     * binding writes to these four.
     */
    public class MyViewHolderListaProdutos extends RecyclerView.ViewHolder{

        CircleImageView foto;
        TextView nome;
        TextView qProdutos;
        TextView qVendidos;
        TextView qEstoque;
        TextView descricao;
        TextView preco;

        public MyViewHolderListaProdutos(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageProdutoMeuCarrinho);
            nome = itemView.findViewById(R.id.textViewNomeProdutoMeuCarrinho);
            descricao = itemView.findViewById(R.id.textDescricaoProdutoMeuCarrinho);
            preco = itemView.findViewById(R.id.textPrecoProdutoMeuCarrinho);
        }
    }

}
