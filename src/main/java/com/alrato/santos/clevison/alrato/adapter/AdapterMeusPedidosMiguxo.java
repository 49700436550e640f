/*
 * Lists a user's orders in a RecyclerView, one row per PedidoUsuario, showing the company's
 * details, the seller's name and photo, an itemized list with a computed total, and the payment
 * method. Company and seller data come from getDadosEmpresa and getDadosVendedor and are read
 * without null checks, so a missing one throws out of onBindViewHolder. Only the items block runs
 * inside try blocks, and everything bound before it has no guard. Most labels are built by putting
 * fixed Portuguese text in front of the raw values.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ItemPedidoUsuario;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterMeusPedidosMiguxo extends RecyclerView.Adapter<AdapterMeusPedidosMiguxo.MyViewHolder> {

    private List<PedidoUsuario> pedidos;
    private Context context;

    public AdapterMeusPedidosMiguxo(List<PedidoUsuario> lista, Context c) {

        this.pedidos = lista;
        this.context = c;

    }

    @NonNull
    @Override
    public AdapterMeusPedidosMiguxo.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_meus_pedidos_miguxo, parent, false);

        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMeusPedidosMiguxo.MyViewHolder holder, int position) {

        PedidoUsuario pedidoUsuario = pedidos.get(position);

        holder.nome.setText(pedidoUsuario.getDadosEmpresa().getNomeEmpresa());
        holder.endereco.setText("Endereço: "+pedidoUsuario.getDadosEmpresa().getEnderecoEmpresa());
        // Concatenating a null value yields the text "null", so an order without an observation
        // shows "Obs: null"; the same holds for the other prefixed labels.
        holder.observacao.setText("Obs: "+pedidoUsuario.getObservacao());
        holder.data.setText("Data: "+pedidoUsuario.getDataCompleta());
        holder.cnpj.setText("CNPJ: "+pedidoUsuario.getDadosEmpresa().getCnpjEmpresa());

        String precoEntregaEmpresa = pedidoUsuario.getDadosEmpresa().getPrecoEntregaEmpresa();
        // The delivery fee and time are shown as stored, with no formatting or currency added.
        holder.taxa.setText("Taxa de entrega: "+precoEntregaEmpresa+" / Tempo: "+pedidoUsuario.getDadosEmpresa().getTempoEmpresa());
        // This label shows the payment method as its raw value, for example "pagto: 0", while the
        // mapped text goes into the separate pgto view below.
        holder.pedidoPgto.setText("pagto: "+pedidoUsuario.getMetodoPagamento());

        // Campo 1 do layout
        if(pedidoUsuario.getDadosEmpresa().getUrlImagemEmpresa() != null) {
            Uri uri = Uri.parse(pedidoUsuario.getDadosEmpresa().getUrlImagemEmpresa());
            Glide.with(context).load(uri).into(holder.imageEmpresa);
        }else{
            holder.imageEmpresa.setImageResource(R.drawable.avatar);
        }

        // Campo 2 do layout
        holder.textNomeMiguxo.setText(pedidoUsuario.getDadosVendedor().getNome());
        // As with the company image, a null photo path resets to the avatar so that a recycled row
        // keeps no earlier seller's picture.
        if(pedidoUsuario.getDadosVendedor().getCaminhoFoto() != null)
        {
            Uri uri = Uri.parse( pedidoUsuario.getDadosVendedor().getCaminhoFoto() );
            Glide.with(context).load(uri).into(holder.imageMiguxo);
        }else
        {
            holder.imageMiguxo.setImageResource(R.drawable.avatar);
        }

        /**
         * Pegando o iten do pedido do usuário e escrevendo na tela.
         * pedidoUsuario.getItensPedidoUsuario()
         */

            List<ItemPedidoUsuario> itensPedido = new ArrayList<>();
            // Both views are cleared before the try so that, if the items block fails, a recycled
            // row shows blanks rather than the previous order's items and payment.
            holder.itens.setText("");
            holder.pgto.setText("");
            // The nested try blocks contain failures. A bad item is skipped on its own. A failure
            // on the list itself, such as a null list, leaves the items text and the payment label
            // empty for this row.
            try
            {
                itensPedido = pedidoUsuario.getItensPedidoUsuario();
                int cont         = 1;
                String textoItem          = "";
                // The total starts at 0.0, so an order with an empty item list shows only "Total:
                // R$ 0.0".
                Double total              = 0.0;

                try
                {
                    for(ItemPedidoUsuario objItemPedidoUsuario : itensPedido)
                    {

                        try
                        {
                            int quantidade         = objItemPedidoUsuario.getQuantidadeItemPedidoUsuario();
                            Double preco           = objItemPedidoUsuario.getPrecoProdutoSemRSEmpresa().doubleValue();
                            // An item adds to the total only once both its quantity and its price
                            // have been read. If either getter fails, the inner catch skips the
                            // item before the total changes. For example, quantity 2 and price 3.5
                            // add 7.0.
                            total                 += quantidade * preco;
                            String nome            = objItemPedidoUsuario.getNomeProdutoItemPedidoUsuario();
                            // The right side of each line is the line total stored with the
                            // item when it went into the cart, not recomputed here.
                            String precoTotalItens = objItemPedidoUsuario.getPrecoComDescontoProdutoEmpresa();

                            // An example line is "1) Suco / (2 x R$ 3.5 = " plus the stored line
                            // total and ")", followed by a newline. The price uses Double's
                            // default text, so 3.50 appears as 3.5.
                            textoItem += cont+") "+nome+" / ("+quantidade+" x R$ "+preco+" = "+precoTotalItens+") \n";
                            // The counter advances only after a line is appended, so skipped items
                            // leave no gap in the numbering.
                            cont++;

                        }catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }

                    }

                    // The total is recomputed from quantity times price and printed with Double's
                    // default formatting. It has no fixed two decimals and can differ from the sum
                    // of the stored line totals shown on each line.
                    String textoTotal = textoItem + "Total: R$ "+total;
                    holder.itens.setText(textoTotal);

                    String pgto;

                    // Only 0 maps to "Dinheiro", and every other value maps to "Máquina cartão".
                    if(pedidoUsuario.getMetodoPagamento() == 0){

                            pgto = "Dinheiro";

                    }else{

                            pgto = "Máquina cartão";

                    }

                    holder.pgto.setText("pgto: "+pgto);

                }catch (Exception ex) {
                    ex.printStackTrace();
                }

            }catch (Exception ex)
            {
                ex.printStackTrace();
            }

    }

    @Override
    public int getItemCount() {

        // The row count follows the caller's list size at each call.
        return this.pedidos.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView nome;
        TextView data;
        TextView cnpj;
        TextView endereco;
        TextView taxa;
        TextView pedidoPgto;
        TextView observacao;
        TextView itens;
        TextView pgto;

        CircleImageView imageEmpresa;
        CircleImageView imageMiguxo;
        TextView textNomeMiguxo;

        public MyViewHolder(View itemView) {
            super(itemView);

            nome        = (TextView)itemView.findViewById(R.id.textPedidoNome);
            data        = (TextView)itemView.findViewById(R.id.dataPedido);
            cnpj        = (TextView)itemView.findViewById(R.id.textCNPJEmpresa);
            endereco    = (TextView)itemView.findViewById(R.id.textPedidoEndereco);
            taxa        = (TextView)itemView.findViewById(R.id.textTaxaEntrega);
            pedidoPgto  = (TextView)itemView.findViewById(R.id.textPedidoPgto);
            observacao  = (TextView)itemView.findViewById(R.id.textPedidoObs);
            itens       = (TextView)itemView.findViewById(R.id.textPedidoItens);
            pgto        = (TextView)itemView.findViewById(R.id.pgto);

            // Campo 1 do layout
            imageEmpresa = (CircleImageView)itemView.findViewById(R.id.imageEmpresa);

            // Campo 2 do layout
            imageMiguxo     = (CircleImageView)itemView.findViewById(R.id.imageMiguxo);
            textNomeMiguxo  = (TextView)itemView.findViewById(R.id.textNomeMiguxo);


        }
    }

}
