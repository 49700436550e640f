/*
 * Shows a company's products as rows of the adapter_produto_mundo_tela_loja_frag layout. Each row
 * has a name, a description, a discounted and a regular price, a stock message, the first product
 * photo, and buy and cart buttons. onCreateViewHolder inflates the row, MyViewHolder caches the
 * views and buttons, and onBindViewHolder fills them from the ProdutosEmpresas at the given
 * position. Both buttons only show toast messages.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterAreaClienteProdutos extends RecyclerView.Adapter<AdapterAreaClienteProdutos.MyViewHolder> {

    private Context context;

    private List<ProdutosEmpresas> listaProdutos;
    /**
     * Holds the row's text views, image and two buttons, all found once through itemView after
     * super(view) has set it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView descricao, precoComDesconto, precoSemDesconto, qtdadeDispAdap;
        TextView editTextAreaClienteDescricaoProduto;
        TextView nome;
        ImageView foto ;

        Button buttonComprarAdapterProdutoMundoTeaLojaFrag,buttonCarrinhoAdapterProdutoMundoTeaLojaFrag;

        public MyViewHolder(View view) {
            super(view);

            foto = itemView.findViewById(R.id.imageProdutoEmpresapresaAdapter);
            nome = itemView.findViewById(R.id.textNomeProdutoAdapterProdutoMundoTeaLojaFrag);

            editTextAreaClienteDescricaoProduto = itemView.findViewById(R.id.textDescricaoAdapterProdutoMundoTeaLojaFrag);

            precoComDesconto = itemView.findViewById(R.id.textPrecoComDescontoAdapterProdutoMundoTeaLojaFrag);

            precoSemDesconto = itemView.findViewById(R.id.textPrecoAdapterProdutoMundoTeaLojaFrag);

            qtdadeDispAdap = itemView.findViewById(R.id.textQtdadeDisponivelAdapterProdutoMundoTeaLojaFrag);

            buttonComprarAdapterProdutoMundoTeaLojaFrag = itemView.findViewById(R.id.buttonComprarAdapterProdutoMundoTeaLojaFrag);
            buttonCarrinhoAdapterProdutoMundoTeaLojaFrag = itemView.findViewById(R.id.buttonCarrinhoAdapterProdutoMundoTeaLojaFrag);
        }

    }

    /**
     * The list becomes the data source. The context is used for the toasts shown by the buttons.
     */
    public AdapterAreaClienteProdutos(List<ProdutosEmpresas> listaProdutos,Context context ) {
        this.listaProdutos = listaProdutos;
        this.context = context;
    }

    @Override
    public AdapterAreaClienteProdutos.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLinh = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_produto_mundo_tela_loja_frag, viewGroup, false);

        // cria o componente
        return new AdapterAreaClienteProdutos.MyViewHolder(itemLinh);
    }

    @Override
    public void onBindViewHolder(AdapterAreaClienteProdutos.MyViewHolder myViewHolder, int i) {

        ProdutosEmpresas produto = listaProdutos.get(i);


        // Both the name view and the description view show the product's description text.
        myViewHolder.nome.setText(produto.getDescricaoProdutoEmpresa());
        myViewHolder.editTextAreaClienteDescricaoProduto.setText(produto.getDescricaoProdutoEmpresa());
        myViewHolder.precoComDesconto.setText(produto.getPrecoComDescontoProdutoEmpresa());
        myViewHolder.precoSemDesconto.setText(produto.getPrecoProdutoEmpresa());

        // The stock is turned into text and placed in a sentence, so a stock of 3 reads "Temos
        // apenas 3 unidades disponíveis, aproveite!".
        String quantidadeDisponivel = String.valueOf(produto.getProdEstoque());

        myViewHolder.qtdadeDispAdap.setText("Temos apenas " + quantidadeDisponivel + " unidades disponíveis, aproveite!");

        // The old request is cancelled and the view cleared before every bind. This way a recycled
        // row shows no picture from its previous product while the new one loads, or when the
        // product has none.
        Picasso.get().cancelRequest(myViewHolder.foto);
        myViewHolder.foto.setImageDrawable(null);

        try {

            // Only the first photo is loaded. A null or empty photo list throws and is caught, so
            // the view stays without an image.
            String caminhoImagem = produto.getFotosProdutoEmpresa().get(0);
            Picasso.get().load(caminhoImagem).into(myViewHolder.foto);

        } catch (Exception e) {
            // Only the trace is logged here, because the view was already cleared before the load
            // was tried.
            e.printStackTrace();
        }

        // Both listeners are replaced on every bind and only show toasts. Neither one reads the
        // position or the product.
        myViewHolder.buttonComprarAdapterProdutoMundoTeaLojaFrag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(context, "Em breve você poderá comprar com cartão de crédito ou dinheiro!", Toast.LENGTH_LONG).show();

            }
        });

        myViewHolder.buttonCarrinhoAdapterProdutoMundoTeaLojaFrag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(context, "Estã opção estará funcionando ainda hoje!", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the live size of the product list.
        return listaProdutos.size();
    }

}
