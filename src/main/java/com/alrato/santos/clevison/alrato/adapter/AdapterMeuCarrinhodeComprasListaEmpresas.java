/*
 * Lists stores (ComprasPedidoLojasUsuario) in a RecyclerView. Each row shows the store's name,
 * address with postal code, delivery time, tagline, delivery fee, CNPJ and a picture.
 * onCreateViewHolder inflates adapter_lista_empresas, and the holder finds all seven views once.
 * onBindViewHolder copies the item at the bound position into those views and loads the picture
 * with Glide. No call in the bind is guarded, so a failure propagates to the caller.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ComprasPedidoLojasUsuario;

import java.util.List;

public class AdapterMeuCarrinhodeComprasListaEmpresas extends RecyclerView.Adapter<AdapterMeuCarrinhodeComprasListaEmpresas.MyViewHolder> {
    /**
     * Held by reference, so the row count and the bound items always come from the same list.
     */
    private List<ComprasPedidoLojasUsuario> empresasCadastradas;
    /**
     * Used only as the Glide context for the store picture.
     */
    private Context context;

    public AdapterMeuCarrinhodeComprasListaEmpresas(List<ComprasPedidoLojasUsuario> empresasCadastradas, Context context) {
        this.empresasCadastradas = empresasCadastradas;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemLista = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_lista_empresas, viewGroup, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        //pegando posiçoes
        ComprasPedidoLojasUsuario compra = empresasCadastradas.get(i);

        myViewHolder.NomeEmpresaListaEmpresa.setText(compra.getLojaProdutoEmpresa());
        // String concatenation turns a null address or CEP into the word "null", e.g.
        // "CEP : null".
        myViewHolder.enderecoListaEmpresa.setText("Venha nos visitar, estamos na " + compra.getEnderecoCompletoEmpresa() + " CEP : " + compra.getCepProdutoEmpresa());
        // The same concatenation rule applies here: a null delivery time shows "Tempo de entrega:
        // null".
        myViewHolder.TempoEntregaListaEmpresa.setText("Tempo de entrega: " + compra.getTempoEntregaProdutoEmpresa());
        myViewHolder.fraseEfeitoListaEmpresa.setText(compra.getfFraseEmp());
        // The fee is shown as the getter returns it, with no formatting, after the "Taxa de
        // entrega:" prefix.
        myViewHolder.PrecoEntregaListaEmpresa.setText("Taxa de entrega:  " + compra.getTaxaEntregaProdutoEmpresa());
        myViewHolder.cNPJListaEmpresa.setText("CNPJ:  " + compra.getCNPJProdutoEmpresa());

        //pegando foto
        if (compra.getUrlImagemProdutoEmpresa() != null) {

            Uri url = Uri.parse(compra.getUrlImagemProdutoEmpresa());
            Glide.with(context).load(url).into(myViewHolder.imageListaEmpresa);

        } else {
            myViewHolder.imageListaEmpresa.setImageResource(R.drawable.avatar);
        }

    }

    @Override
    public int getItemCount() {

        return empresasCadastradas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView NomeEmpresaListaEmpresa;
        TextView enderecoListaEmpresa;
        ImageView imageListaEmpresa;
        TextView TempoEntregaListaEmpresa;
        TextView PrecoEntregaListaEmpresa;
        TextView fraseEfeitoListaEmpresa;
        TextView cNPJListaEmpresa;

        public MyViewHolder(View itemView) {
            super(itemView);


            NomeEmpresaListaEmpresa = itemView.findViewById(R.id.textNomeEmpresaListaEmpresa);
            // The address line is written into the view with id textCategoriaListaEmpresa, and the
            // picture goes into imageFotoEmpresaPaginaInicial.
            enderecoListaEmpresa = itemView.findViewById(R.id.textCategoriaListaEmpresa);
            TempoEntregaListaEmpresa = itemView.findViewById(R.id.textTempoEntregaListaEmpresa);
            PrecoEntregaListaEmpresa = itemView.findViewById(R.id.textPrecoEntregaListaEmpresa);
            fraseEfeitoListaEmpresa = itemView.findViewById(R.id.textFraseEfeitoListaEmpresa);
            imageListaEmpresa = itemView.findViewById(R.id.imageFotoEmpresaPaginaInicial);
            cNPJListaEmpresa = itemView.findViewById(R.id.textCNPJListaEmpresa);

        }
    }
}
