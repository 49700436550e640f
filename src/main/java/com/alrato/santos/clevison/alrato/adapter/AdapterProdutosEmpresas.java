/*
 * Shows a read-only list of company products, and each row has its name, description and price
 * with fixed prefixes, plus the first photo loaded through Picasso. The adapter only maps list
 * items to views; it sets no click handlers and keeps no shared state.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterProdutosEmpresas extends RecyclerView.Adapter<AdapterProdutosEmpresas.MyViewHolder> {


    private List<ProdutosEmpresas> produtosEmpresas;
    private Context context;

    /**
     * Keeps the caller's list reference, so the rows follow its contents once the adapter is
     * notified of changes.
     */
    public AdapterProdutosEmpresas(List<ProdutosEmpresas> produtosEmpresas, Context c) {
        this.produtosEmpresas = produtosEmpresas;
        this.context = c;
    }

    @NonNull
    @Override
    public AdapterProdutosEmpresas.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_produto_empresa, parent, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterProdutosEmpresas.MyViewHolder holder, int position) {

        ProdutosEmpresas dadosProdutosEmpresas = produtosEmpresas.get(position);
        holder.NomeProdutoEmpresapresaAdapter.setText(dadosProdutosEmpresas.getNomeProdutoEmpresa());
        // The labels are added here, so the model supplies only the values; for example, a price
        // of 9,90 shows as R$ 9,90.
        holder.DescricaoProdutoEmpresapresaAdapter.setText("Descrição: " + dadosProdutosEmpresas.getDescricaoProdutoEmpresa());
        holder.PrecoProdutoEmpresapresaAdapter.setText("R$ " + dadosProdutosEmpresas.getPrecoComDescontoProdutoEmpresa());

        // Only the first photo is loaded; the list must hold at least one entry, since get(0) on
        // an empty list throws and stops the bind.
        String urlImagem = dadosProdutosEmpresas.getFotosProdutoEmpresa().get(0);
        Picasso.get().load(urlImagem).into(holder.imageProdutoEmpresapresaAdapter);
    }

    @Override
    public int getItemCount() {
        // One row per list item.
        return produtosEmpresas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView NomeProdutoEmpresapresaAdapter, DescricaoProdutoEmpresapresaAdapter, PrecoProdutoEmpresapresaAdapter;
        ImageView imageProdutoEmpresapresaAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);

            NomeProdutoEmpresapresaAdapter = itemView.findViewById(R.id.textNomeProdutoEmpresapresaAdapter);
            DescricaoProdutoEmpresapresaAdapter = itemView.findViewById(R.id.textDescricaoProdutoEmpresapresaAdapter);
            PrecoProdutoEmpresapresaAdapter = itemView.findViewById(R.id.textPrecoProdutoEmpresapresaAdapter);
            imageProdutoEmpresapresaAdapter = itemView.findViewById(R.id.imageProdutoEmpresapresaAdapter);

        }
    }
}
