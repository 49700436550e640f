/*
 * Binds a list of PedidoUsuario orders to RecyclerView rows, one row per order. onCreateViewHolder
 * inflates the row layout and MyViewHolder looks up its views once. onBindViewHolder then fills
 * them from the order and its company data, loads the company image through Glide, and builds a
 * numbered item list with a running total. getItemCount reads the same list object that was passed
 * to the constructor, so the caller must notify the adapter after changing that list.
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

public class AdapterMeusPedidosStatus extends RecyclerView.Adapter<AdapterMeusPedidosStatus.MyViewHolder> {
    private List<PedidoUsuario> pedidos;
    /**
     * Used as the Glide request context when company images are loaded.
     */
    private Context context;

    public AdapterMeusPedidosStatus(List<PedidoUsuario> pedidos, Context c) {
        this.pedidos = pedidos;
        this.context = c;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_meus_pedidos_status, viewGroup, false);
        return new MyViewHolder( v );
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        PedidoUsuario pedido = pedidos.get(i);
        holder.nome.setText( pedido.getDadosEmpresa().getNomeEmpresa() );
        holder.endereco.setText("Endereço: "+pedido.getDadosEmpresa().getEnderecoEmpresa() );
        holder.observacao.setText( "Obs: "+pedido.getObservacao() );
        holder.data.setText( "Data: "+pedido.getDataCompleta() );
        holder.cnpj.setText( "CNPJ: "+pedido.getDadosEmpresa().getCnpjEmpresa() );

        String precoEntregaEmpresa = (pedido.getDadosEmpresa().getPrecoEntregaEmpresa());
        holder.taxa.setText( "Taxa de entrega: "+ precoEntregaEmpresa+ " / "+"Tempo: "+ pedido.getDadosEmpresa().getTempoEmpresa());
        // Shows the raw payment code. The readable label for the same code is set further down, in
        // holder.pgto.
        holder.pedidoPgto.setText( "pagto: "+pedido.getMetodoPagamento());

        //Recupera a imagem
        if(pedido.getDadosEmpresa().getUrlImagemEmpresa() != null){
            // Glide loads the image asynchronously into the view. A null URL sets the avatar
            // instead, so a reused holder does not keep the previous order's image.
            Uri uri = Uri.parse( pedido.getDadosEmpresa().getUrlImagemEmpresa() );
            Glide.with(context).load( uri ).into(holder.imageEmpresa);
        }else{
            holder.imageEmpresa.setImageResource( R.drawable.avatar );
        }



        //-------------------Recupera itens
        List<ItemPedidoUsuario> listaItensPedido = new ArrayList<>();
        List<ItemPedidoUsuario> itensPedidoUsuario = pedido.getItensPedidoUsuario();
        int numeroItem=1;
        // dados_itens collects one line per listed item plus a final total line. total sums
        // quantity times unit price.
        String dados_itens="";
        Double total=Double.valueOf(0);
        // If the item list is null, it is treated as empty, so itens and pgto are still set for
        // this row.
        try {
            for(ItemPedidoUsuario item:(itensPedidoUsuario != null ? itensPedidoUsuario : listaItensPedido)){

                // a failing item is skipped, the rest are still listed
                try {
                    int    quantidade = item.getQuantidadeItemPedidoUsuario();
                    Double precoProdutoSemRS = item.getPrecoProdutoSemRSEmpresa().doubleValue();
                    // An int times a Double gives a double: 2 x 10.5 = 21.0. Add a second item of
                    // 1 x 5.0 and total becomes 26.0, so the last line reads "Total: R$ 26.0".
                    Double totalItem = quantidade * precoProdutoSemRS;
                    total += totalItem;
                    // The running total uses the unit price from getPrecoProdutoSemRSEmpresa. The
                    // figure after "=" on each line comes from getPrecoComDescontoProdutoEmpresa.
                    dados_itens+= (numeroItem)+") "+item.getNomeProdutoItemPedidoUsuario()+" / ("+quantidade+" x R$ "+precoProdutoSemRS+" = "+ item.getPrecoComDescontoProdutoEmpresa()+") \n";
                    // numeroItem advances only after the line is appended, so skipped items leave
                    // no gap in the numbering.
                    numeroItem++;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            //................. total .............
            dados_itens +="Total: R$ "+total;
            holder.itens.setText(dados_itens);

            String pgto = "Máquina cartão";
            int metodoPagamento = pedido.getMetodoPagamento();
            // Code 0 maps to "Dinheiro"; any other value keeps "Máquina cartão".
            if ( metodoPagamento == 0 ){
                pgto = "Dinheiro" ;
            }
            holder.pgto.setText("pgto: "+pgto );

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the current size of the order list.
        return pedidos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nome, data, cnpj, endereco, taxa, pedidoPgto, observacao, itens, pgto;
        CircleImageView imageEmpresa;
        public MyViewHolder(View itemView) {
            super(itemView);

            nome = itemView.findViewById(R.id.textPedidoNome);
            data = itemView.findViewById(R.id.dataPedido);
            cnpj = itemView.findViewById(R.id.textCNPJEmpresa);
            endereco = itemView.findViewById(R.id.textPedidoEndereco);
            taxa = itemView.findViewById(R.id.textTaxaEntrega);
            pedidoPgto = itemView.findViewById(R.id.textPedidoPgto);
            observacao = itemView.findViewById(R.id.textPedidoObs);
            itens = itemView.findViewById(R.id.textPedidoItens);
            pgto = itemView.findViewById(R.id.pgto);
            imageEmpresa = itemView.findViewById(R.id.imageEmpresa);

        }
    }
}
