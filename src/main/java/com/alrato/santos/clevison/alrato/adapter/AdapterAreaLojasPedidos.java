/*
 * Shows a store's orders as rows with product description, total value, quantity, customer name
 * and address, product photo and customer photo. onCreateViewHolder inflates the order layout. The
 * holder finds the customer views in field initializers and the product views in its constructor.
 * onBindViewHolder copies one purchase record into all of them, loading each photo with Glide or
 * falling back to a bundled avatar.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterAreaLojasPedidos extends RecyclerView.Adapter<AdapterAreaLojasPedidos.MyViewHolder> {


    private List<ComprasPedidoLojasUsuario> listaUsuario;
    private Context context;


    public AdapterAreaLojasPedidos(List<ComprasPedidoLojasUsuario> lista, Context c) {
        this.listaUsuario = lista;
        this.context = c;
    }

    @Override
    public AdapterAreaLojasPedidos.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pedidos_loja, parent, false);

        return new AdapterAreaLojasPedidos.MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {



        ComprasPedidoLojasUsuario comprasPedidoLojas = listaUsuario.get(position);


        // The product description is written both here and into the description view on the next
        // line.
        holder.nome.setText(comprasPedidoLojas.getDescricaoProdutoEmpresa());
        holder.editTextAreaClienteDescricaoProduto.setText(comprasPedidoLojas.getDescricaoProdutoEmpresa());



        // The total is shown exactly as the model returns it, without formatting.
        holder.precoTotal.setText(comprasPedidoLojas.getValorCompraProdutoEmpresa());



        // Concatenation makes a null customer name show as "Cliente: null".
        holder.nomeCliPedido.setText("Cliente: "+comprasPedidoLojas.getNomeClienteEmpresa());
        holder.endCliPedido.setText(comprasPedidoLojas.getEnderecoClienteEmpresa());


        // String.valueOf turns the quantity into text, and a null value shows as "null".
        String quantidade = String.valueOf(comprasPedidoLojas.getProdQuant());


        // The quantity string from above; a null quantity reaches the screen as the text "null".
        holder.qtdProduto.setText(quantidade);


        //FOTO DO PRODUTO
        if(comprasPedidoLojas.getFotoProdutoEmpresa() != null){
            // A failed parse or load is only logged. The text fields are already set, and the
            // photo view keeps whatever image it held before.
            try {
                Uri uri = Uri.parse(comprasPedidoLojas.getFotoProdutoEmpresa());
                Glide.with(context).load(uri).into(holder.foto);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            // The avatar covers a missing product photo and also replaces an image left from this
            // row's previous order.
            holder.foto.setImageResource(R.drawable.avatar);
        }

        //FOTO DO CLIENTE
        if(comprasPedidoLojas.getFotoClienteEmpresa() != null){
            // Customer photo follows the same null-or-avatar rule as the product photo.
            Uri uri = Uri.parse(comprasPedidoLojas.getFotoClienteEmpresa());
            Glide.with(context).load(uri).into(holder.imagemCliente);
        }else {
            holder.imagemCliente.setImageResource(R.drawable.avatar);
        }


    }

    @Override
    public int getItemCount() {
        return listaUsuario.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView foto;
        TextView nome, descricao,  qtdadeDispAdap;

        TextView qtdProduto, precoTotal,  editTextAreaClienteDescricaoProduto;

        //BUSCAR A FOTO DO CLIENTE DA EMPRESA

        CircleImageView imagemCliente =  itemView.findViewById(R.id.imageFotoCliente);


        //Detalhes do cliente da empresa
        TextView nomeCliPedido = itemView.findViewById(R.id.txtNomeCliPedido);
        /**
         * These initializers run after super(itemView), so itemView is already the inflated row
         * when they search it.
         */
        TextView endCliPedido = itemView.findViewById(R.id.txtEndCliPedido);


        /**
         * The product, price and quantity views are looked up here, after the field initializers
         * above have already run.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            foto = itemView.findViewById(R.id.imageProdutoEmpresapresaAdapter);
            nome = itemView.findViewById(R.id.textNomeProdutoAdapterProdutoMundoTeaLojaFrag);
            editTextAreaClienteDescricaoProduto = itemView.findViewById(R.id.textDescricaoAdapterProdutoMundoTeaLojaFrag);
            precoTotal = itemView.findViewById(R.id.textPrecoTotalAdapterPedidoLoja);//PRECO TOTAL
            qtdProduto= itemView.findViewById(R.id.textQtdAdapterPedidoLoja);//QTD
            qtdadeDispAdap = itemView.findViewById(R.id.textQtdadeDisponivelAdapterProdutoMundoTeaLojaFrag);//COLOCAR PRE\u00c7O INDIVIDUAL

        }
    }
}
