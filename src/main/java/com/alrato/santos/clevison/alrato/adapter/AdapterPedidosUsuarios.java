/*
 * Shows customer orders in the same adapter_pedidos_dos_clientes row as the company-side list, for
 * display only. Each bind fills name, address, note, numbered item lines with a total, and the
 * payment kind, and shows the seller's name and photo only for "pedidoPeloMiguxo" orders. No click
 * handlers are set, and Glide takes its context from the row view rather than a stored one.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterPedidosUsuarios extends RecyclerView.Adapter<AdapterPedidosUsuarios.MyViewHolder> {
    private List<PedidoUsuario> pedidos;
    private Activity context;

    /**
     * The list is kept by reference; after changing it the caller must notify the adapter.
     */
    public AdapterPedidosUsuarios(List<PedidoUsuario> pedidos) {
        this.pedidos = pedidos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemMensagem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pedidos_dos_clientes, parent, false);
        return new MyViewHolder(itemMensagem);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final PedidoUsuario dadosPedido = pedidos.get(position);

        holder.nome.setText(dadosPedido.getNomePedidoUsuario());
        holder.endereco.setText("Endereço: " + dadosPedido.getEnderecoPedidoUsuario());
        holder.observacao.setText("Obs: " + dadosPedido.getObservacao());

        // Visibility is set on every bind because holders are recycled; a null or other oQueE
        // always hides the seller block.
        if (dadosPedido.getoQueE() != null) {
            if (dadosPedido.getoQueE().equals("pedidoPeloMiguxo")) {
                holder.lLDadosVendedor.setVisibility(View.VISIBLE);
                // Marked orders must have seller data; this runs outside any try, so a null seller
                // aborts the bind.
                holder.textNomeVendedor.setText(dadosPedido.getDadosVendedor().getNome());

                if (dadosPedido.getDadosVendedor().getCaminhoFoto() != null) {
                    Uri url = Uri.parse(dadosPedido.getDadosVendedor().getCaminhoFoto());
                    // The row view's context lets Glide load without the adapter holding a context
                    // of its own.
                    Glide.with(holder.itemView.getContext())
                            .load(url)
                            .into(holder.imageFotoVendedor);
                } else {
                    // Resetting to the avatar stops a recycled row from keeping another seller's
                    // photo.
                    holder.imageFotoVendedor.setImageResource(R.drawable.avatar);
                }
            } else {
                holder.lLDadosVendedor.setVisibility(View.GONE);
            }
        } else {
            holder.lLDadosVendedor.setVisibility(View.GONE);
        }

        List<PedidoUsuario> listaProdutos = new ArrayList<>();

        List<ItemPedidoUsuario> itemPedidoUsuarios = dadosPedido.getItensPedidoUsuario();
        if (itemPedidoUsuarios == null) {
            itemPedidoUsuarios = new ArrayList<>();
        }
        int quantidade;
        Double valor;
        String itemTexto = "";
        String valorComDesconto;
        String nome;
        Double valorTotal = 0.0;
        int numeroItem = 1;

        // A null item list is treated as empty, so the items text shows a zero total and the
        // payment text is still set on this bind.
        try {
            for (ItemPedidoUsuario itemPedidoUsuario : itemPedidoUsuarios) {
                // A faulty item is logged and skipped; the rest of the list is still shown
                try {
                    quantidade = itemPedidoUsuario.getQuantidadeItemPedidoUsuario();
                    valor = itemPedidoUsuario.getPrecoProdutoSemRSEmpresa();

                    // A null price or quantity throws while unboxing and the inner catch skips
                    // that item. Example: 3 x 2.0 adds 6.0 to the total.
                    valorTotal = valorTotal + (quantidade * valor);

                    nome = itemPedidoUsuario.getNomeProdutoItemPedidoUsuario();
                    valorComDesconto = itemPedidoUsuario.getPrecoComDescontoProdutoEmpresa();

                    // Example: the first item, 2 x 3.5 named Suco, becomes "1) Suco / (2 x R$ 3.5
                    // = " followed by the stored discounted price, then ") " and a newline.
                    itemTexto = itemTexto + "" + numeroItem + ") " + nome + " / (" + quantidade + " x R$ " + valor + " = " + valorComDesconto + ") \n";
                    numeroItem++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An empty or null item list gives just "Total: R$ 0.0".
            itemTexto += "Total: R$ " + valorTotal;

            holder.itens.setText(itemTexto);

            String metodoPagamento;
            // Code 0 means cash, and every other value shows the card machine label.
            if (dadosPedido.getMetodoPagamento() == 0) {
                metodoPagamento = "Dinheiro";
            } else {
                metodoPagamento = "Máquina cartão";
            }
            holder.pgto.setText("pgto: " + metodoPagamento);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return pedidos.size();
    }

    /**
     * Finds each child view once per inflated row so that binding only assigns values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lLDadosVendedor;

        TextView nome;
        TextView endereco;
        TextView pgto;
        TextView observacao;
        TextView itens;
        TextView textNomeVendedor;
        CircleImageView imageFotoVendedor;
        Button buttonConversarComVendedor;

        public MyViewHolder(View itemView) {
            super(itemView);

            nome = itemView.findViewById(R.id.textPedidoNome);
            endereco = itemView.findViewById(R.id.textPedidoEndereco);
            pgto = itemView.findViewById(R.id.textPedidoPgto);
            observacao = itemView.findViewById(R.id.textPedidoObs);
            itens = itemView.findViewById(R.id.textPedidoItens);
            lLDadosVendedor = itemView.findViewById(R.id.lLDadosVendedor);
            imageFotoVendedor = itemView.findViewById(R.id.imageFotoVendedor);
            textNomeVendedor = itemView.findViewById(R.id.textNomeVendedor);
            buttonConversarComVendedor = itemView.findViewById(R.id.buttonConversarComVendedor);
        }
    }
}
