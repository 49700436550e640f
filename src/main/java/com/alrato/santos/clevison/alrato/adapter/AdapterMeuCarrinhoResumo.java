/*
 * Summarises orders in a RecyclerView. Each row is one PedidoUsuario, rendered as a single text
 * block that lists its items, each with a number, name, quantity, unit price and discounted price,
 * followed by a total. onBindViewHolder walks the order's item list, builds the text and the total
 * together, and then writes both to the one TextView the holder looks up.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;

import java.util.ArrayList;
import java.util.List;

public class AdapterMeuCarrinhoResumo extends RecyclerView.Adapter<AdapterMeuCarrinhoResumo.MyViewHolder> {
    private List<PedidoUsuario> pedidos;

    public AdapterMeuCarrinhoResumo(List<PedidoUsuario> pedidos) {
        this.pedidos = pedidos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemLista = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_pedidos_meu_carrinho_resumo, viewGroup, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        //pega pedido por posicao
        PedidoUsuario pedido = pedidos.get(i);
        ArrayList<ItemPedidoUsuario> arrayItensAux = new ArrayList<>();
        // An order with an empty item list never enters the loop, so the row reads just "Total: R$
        // 0.0".
        List<ItemPedidoUsuario> itensPedidoUsuario = pedido.getItensPedidoUsuario();
        String textoItens = "";
        // numeroItem numbers lines from 1. It advances only after a line is appended, so a skipped item
        // leaves no gap.
        int numeroItem = 1;
        // The running sum of quantity times unit price, taken only over items whose line was built
        // without an exception.
        Double valorTotal = 0.0;
            for (ItemPedidoUsuario itemPedidoUsuario : itensPedidoUsuario) {
                // Each item has its own try block. A null unit price throws at doubleValue before
                // valorTotal changes, so that item is left out of both the text and the total.
                try {
                    int queQuantidadeMais = itemPedidoUsuario.getQuantidadeItemPedidoUsuario();
                    Double precoUnidade = itemPedidoUsuario.getPrecoProdutoSemRSEmpresa().doubleValue();
                    // Example: quantity 2 at unit price 3.5 adds 7.0 to valorTotal. After the
                    // "=", the line shows getPrecoComDescontoProdutoEmpresa, not this product.
                    Double valor = queQuantidadeMais * precoUnidade;
                    valorTotal = valorTotal + valor;

                    String nome = itemPedidoUsuario.getNomeProdutoItemPedidoUsuario();
                    String valorComDesconto = itemPedidoUsuario.getPrecoComDescontoProdutoEmpresa();
                    // Example line: "1) Bolo / (2 x R$ 3.5 = " followed by the discounted price
                    // text, then ") " and a newline.
                    textoItens = textoItens + numeroItem + ") " + nome + " / (" + queQuantidadeMais + " x R$ " + precoUnidade + " = " + valorComDesconto + ") \n";

                    numeroItem++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        // The total is formatted with Double's default text, so 7.0 shows as "Total: R$ 7.0" with
        // no fixed number of decimals.
        textoItens = textoItens + "Total: R$ " + valorTotal;

        myViewHolder.itens.setText(textoItens);
    }

    @Override
    public int getItemCount() {
        return pedidos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView itens;

        public MyViewHolder(View itemView) {
            super(itemView);

            itens = itemView.findViewById(R.id.textPedidoItens);

        }
    }

}
