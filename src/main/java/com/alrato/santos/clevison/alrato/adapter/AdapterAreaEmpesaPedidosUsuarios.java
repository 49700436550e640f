/*
 * Shows customer orders in a RecyclerView, one card per AreaEmpresaPedidoUsuario. Binding fills
 * the name, address and note, then builds a numbered, multi-line item list with a running total
 * from each item's quantity and price text. A payment code is then turned into a label. The holder
 * looks up the five text views once per inflated row.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;

import java.util.ArrayList;
import java.util.List;

public class AdapterAreaEmpesaPedidosUsuarios extends RecyclerView.Adapter<AdapterAreaEmpesaPedidosUsuarios.MyViewHolder> {

    private List<AreaEmpresaPedidoUsuario> pedidos;
    private Context context;

    public AdapterAreaEmpesaPedidosUsuarios(List<AreaEmpresaPedidoUsuario> pedidos, Context context) {
        this.pedidos = pedidos;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_pedidos_dos_clientes, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AreaEmpresaPedidoUsuario pedidoUsuario = pedidos.get(position);
        //set nome
        holder.nome.setText( pedidoUsuario.getNomePedidoUsuario() );

        //set endereco
        holder.endereco.setText( "Endereço: " + pedidoUsuario.getEnderecoPedidoUsuario() );

        //set obs
        holder.observacao.setText( "Obs: " + pedidoUsuario.getObservacao() );

        //set itens
        List<ItemPedidoUsuario> itens = new ArrayList<>();
        // The loop walks the model's own item list, which must not be null, or the for-each
        // throws.
        itens =  pedidoUsuario.getItensPedidoUsuario();
        String textoItens = "";
        // Running sum of quantity times parsed price over items that parse; unparsed items add
        // nothing.
        Double valorTotal = 0.0;
        // Item labels start at 1 and advance only for items that are written into the text.
        int numeroItem = 1;
        for (ItemPedidoUsuario item : itens){
            try {
                int quantidade = item.getQuantidadeItemPedidoUsuario();
                // The price is stored as text, such as "R$8,00"; the "R$" is dropped and a decimal
                // comma is read as a decimal point. If it still fails to parse, the item is listed
                // with its price text but left out of the total.
                Double preco = Double.valueOf(item.getPrecoItemPedidoUsuario().replace("R$", "").trim().replace(',', '.'));
                // An int quantity times a Double price; for example 2 × 8.0 gives 16.0.
                Double valPreco = quantidade * preco;
                valorTotal += valPreco;
                String nomeproduto= item.getNomeProdutoItemPedidoUsuario();
                // For quantity 2, name "Pizza" and price "R$8,00", this appends "1) Pizza / (2 x
                // R$ 8.0) \n". The price prints through Double's toString, not as currency.
                textoItens = textoItens+ numeroItem + ") "+ nomeproduto+ " / (" + quantidade + " x R$ "+preco+ ") \n";
                numeroItem ++;
            }catch (NumberFormatException e){
                e.printStackTrace();
                textoItens += numeroItem + ") " + item.getNomeProdutoItemPedidoUsuario() + " / (" + item.getQuantidadeItemPedidoUsuario() + " x R$ " + item.getPrecoItemPedidoUsuario() + ") \n";
                numeroItem ++;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The total is also printed through Double's toString, so 16 shows as "16.0" and 16.5 as
        // "16.5"; with no items it reads "Total: R$ 0.0".
        textoItens += "Total: R$ " + valorTotal;
        holder.itens.setText( textoItens );

        // Set pgto
        int metodpg = pedidoUsuario.getMetodoPagamento();
        // Only code 0 is shown as cash ("Dinheiro"); every other value, including negative ones,
        // is shown as the card machine.
        String pg = "";
        if(metodpg == 0) pg = "Dinheiro";
        else pg = "Máquina cartão";
        holder.pgto.setText( "pgto: " + pg );
    }

    @Override
    public int getItemCount() {
        return pedidos.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView nome;
        TextView endereco;
        TextView pgto;
        TextView observacao;
        TextView itens;

        public MyViewHolder(View itemView) {
            super(itemView);

            nome = itemView.findViewById(R.id.textPedidoNome);
            endereco = itemView.findViewById(R.id.textPedidoEndereco);
            pgto = itemView.findViewById(R.id.textPedidoPgto);
            observacao = itemView.findViewById(R.id.textPedidoObs);
            itens = itemView.findViewById(R.id.textPedidoItens);
        }
    }
}
