/*
 * Lists the items in the user's cart, each row with the item name, a "quantity x unit price =
 * total" line and the first photo loaded with Glide. The holder finds its three views once.
 * onBindViewHolder reads the item at the position and builds the line text from its stored values.
 * No arithmetic is done, so the total shown is whatever the item already holds.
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
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;

import java.util.List;

public class AdapterProdutosNoCarrinho extends RecyclerView.Adapter<AdapterProdutosNoCarrinho.MyViewHolder> {

    private List<ItemPedidoUsuario> listaUsuario;
    private Context context;
    private Double totalCarrinho;

    public AdapterProdutosNoCarrinho(List<ItemPedidoUsuario> lista, Context c) {
        this.listaUsuario = lista;
        this.context = c;
    }

    @Override
    public AdapterProdutosNoCarrinho.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_produtos_do_meu_carrinho, parent, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(AdapterProdutosNoCarrinho.MyViewHolder holder, int position) {

        ItemPedidoUsuario lista = listaUsuario.get(position);

        holder.nome.setText(lista.getNomeProdutoItemPedidoUsuario());

        // String.valueOf converts the stored quantity to text so it can be concatenated.
        String qtdPRoduto = String.valueOf(lista.getQuantidadeItemPedidoUsuario());
        String precoUnitario = lista.getPrecoItemPedidoUsuario();
        String precoTotal = lista.getPrecoComDescontoProdutoEmpresa();

        // Example: quantity 2, unit price "5,00" and total "10,00" give "(2 x 5,00) = 10,00". Both
        // prices are used verbatim, so their format comes from the item.
        holder.qtd.setText("("
                + qtdPRoduto
                + " x "
                + precoUnitario
                + ") = "
                + precoTotal);


        // A null photo path shows the avatar. Setting it explicitly also clears the image left by
        // a recycled row.
        if (lista.getPrimeiraFoto() != null) {
            Uri uri = Uri.parse( lista.getPrimeiraFoto());
            // Glide ties the request to the context passed to the constructor.
            Glide.with(context).load(uri).into(holder.foto);

        } else {
            holder.foto.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {
        return listaUsuario.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nome, qtd;
        ImageView foto;

        public MyViewHolder(View itemView) {
            super(itemView);

            nome = itemView.findViewById(R.id.textViewNomeProdutoMeuCarrinho);
            qtd = itemView.findViewById(R.id.textQtdProdutoMeuCarrinho);
            foto = itemView.findViewById(R.id.imageProdutoMeuCarrinho);
        }
    }
}
