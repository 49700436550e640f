/*
 * Shows products the user resells, reusing the city-product row layout and its view ids. Each list
 * entry wraps a product. onBindViewHolder unwraps it through getDadosProduto and fills in the
 * name, discounted price and first photo. Photo errors are caught, so one bad entry does not stop
 * the binding of others.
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
import com.alrato.santos.clevison.alrato.model.ProdutosQueRevendo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterProdutosQueRevendo extends RecyclerView.Adapter<AdapterProdutosQueRevendo.MyViewHolder> {

    private List<ProdutosQueRevendo> produtosEmpresas;
    private Context context;

    public AdapterProdutosQueRevendo(List<ProdutosQueRevendo> produtosEmpresas, Context c) {
        this.produtosEmpresas = produtosEmpresas;
        this.context = c;
    }

    @NonNull
    @Override
    public AdapterProdutosQueRevendo.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // This inflates the same layout as AdapterProdutosMinhaCidade, so the holder below looks
        // up that layout's ids.
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_produto_minha_cidade_inicio, parent, false);

        return new AdapterProdutosQueRevendo.MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The entry is only a wrapper; every displayed field comes from the product it carries.
        ProdutosQueRevendo Produtos = produtosEmpresas.get(position);

        // Inside this method the local produtosEmpresas shadows the list field of the same name.
        // The new instance is replaced at once by getDadosProduto's result, and the name and price
        // reads need that result to be non-null.
        ProdutosEmpresas produtosEmpresas = new ProdutosEmpresas();
        produtosEmpresas = Produtos.getDadosProduto();
        holder.NomeProdutoEmpresapresaAdapter.setText(produtosEmpresas.getNomeProdutoEmpresa());
        holder.PrecoProdutoEmpresapresaAdapter.setText(produtosEmpresas.getPrecoComDescontoProdutoEmpresa());
        // A missing or empty photo list logs the exception. The image view is then cleared so it
        // does not show another product's photo.
        try {
            List<String> list = produtosEmpresas.getFotosProdutoEmpresa();
            String imagemProduto = list.get(0);
            Picasso.get().load(imagemProduto).into(holder.imageProdutoEmpresapresaAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            // Cancelling stops an earlier Picasso load for this view from finishing later and
            // overwriting the cleared image.
            Picasso.get().cancelRequest(holder.imageProdutoEmpresapresaAdapter);
            holder.imageProdutoEmpresapresaAdapter.setImageDrawable(null);
        }


    }

    @Override
    public int getItemCount() {
        // The count reads the list field, not the local of the same name used in onBindViewHolder.
        return produtosEmpresas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        ImageView imageProdutoEmpresapresaAdapter;
        TextView NomeProdutoEmpresapresaAdapter,
                PrecoProdutoEmpresapresaAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            // These ids belong to the city layout inflated above, so changing either layout means
            // changing both together.
            NomeProdutoEmpresapresaAdapter = itemView.findViewById(R.id.textNomeProdutoMinhaCidadeAdapter);
            PrecoProdutoEmpresapresaAdapter = itemView.findViewById(R.id.textPrecoComDescontoMinhaCidadeAdapter);
            imageProdutoEmpresapresaAdapter = itemView.findViewById(R.id.imageProdutoMinhaCidadeAdapter);
        }
    }
}
