/*
 * Lists a store's customers from purchase records, showing each customer's name, address and photo
 * in a row. onBindViewHolder reads one record by position. The photo is loaded with Glide from the
 * stored address, and a bundled avatar is shown when no address is stored.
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

public class AdapterAreaLojasClient extends RecyclerView.Adapter<AdapterAreaLojasClient.MyViewHolder> {


    private List<ComprasPedidoLojasUsuario> listaUsuario;
    private Context context;


    public AdapterAreaLojasClient(List<ComprasPedidoLojasUsuario> lista, Context c) {
        this.listaUsuario = lista;
        this.context = c;
    }

    @Override
    public AdapterAreaLojasClient.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_clients_loja, parent, false);

        return new AdapterAreaLojasClient.MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {



        ComprasPedidoLojasUsuario comprasPedidoLojasUsuario = listaUsuario.get(position);


        // The label is prefixed in code, so a null name shows "Cliente: null".
        holder.nomeCliPedido.setText("Cliente: " + comprasPedidoLojasUsuario.getNomeClienteEmpresa());
        holder.endCliPedido.setText(comprasPedidoLojasUsuario.getEnderecoClienteEmpresa());




        //FOTO DO CLIENTE
        if (comprasPedidoLojasUsuario.getFotoClienteEmpresa() != null) {
            // Reached only when a photo address exists. Glide fetches the image in the background
            // and places it into the circular view.
            Uri uri = Uri.parse(comprasPedidoLojasUsuario.getFotoClienteEmpresa());
            Glide.with(context).load(uri).into(holder.imagemCliente);
        } else {
            // Setting the avatar explicitly replaces any image a previous customer left when this
            // recycled row is rebound.
            holder.imagemCliente.setImageResource(R.drawable.avatar);
        }



    }

    @Override
    public int getItemCount() {
        return listaUsuario.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView foto;
        TextView nome,  qtdadeDispAdap;

        //BUSCAR A FOTO DO CLIENTE DA EMPRESA

        CircleImageView imagemCliente =  itemView.findViewById(R.id.imageFotoCliente);


                //Detalhes do cliente da empresa
        TextView nomeCliPedido = itemView.findViewById(R.id.txtNomeCliPedido);
        TextView endCliPedido = itemView.findViewById(R.id.txtEndCliPedido);


        /**
         * Field initializers run right after super(itemView) returns, so their findViewById calls
         * already see the row view and the constructor body has nothing left to look up.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

        }
    }
}
