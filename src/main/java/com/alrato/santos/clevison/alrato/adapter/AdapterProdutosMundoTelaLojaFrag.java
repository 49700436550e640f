/*
 * Lists products on the store screen, each row showing name, description, discounted price and
 * first photo, with a buy button in the layout. onCreateViewHolder inflates the row from its own
 * layout, and the holder caches its views. onBindViewHolder copies the fields of the product at
 * the position into those views. Picasso loads the photo asynchronously into the image view. The
 * caller's list reference is kept, so getItemCount reflects it directly.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterProdutosMundoTelaLojaFrag extends RecyclerView.Adapter<AdapterProdutosMundoTelaLojaFrag.MyViewHolder> {

    private List<ProdutosEmpresas> produtosEmpresas;
    private Context context;

    public AdapterProdutosMundoTelaLojaFrag(List<ProdutosEmpresas> produtosEmpresas, Context c) {
        this.produtosEmpresas = produtosEmpresas;
        this.context = c;
    }

    @NonNull
    @Override
    public AdapterProdutosMundoTelaLojaFrag.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_produto_mundo_tela_loja_frag, parent, false);

        return new AdapterProdutosMundoTelaLojaFrag.MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The position indexes the list as RecyclerView last saw it, so a caller that changes the
        // list must notify the adapter to keep positions in range.
        ProdutosEmpresas Produtos = produtosEmpresas.get(position);

        holder.NomeProdutoEmpresapresaAdapter.setText(Produtos.getNomeProdutoEmpresa());
        holder.DescricaoProdutoEmpresapresaAdapter.setText(Produtos.getDescricaoProdutoEmpresa());
        // The price view gets the discounted price string exactly as stored, with no formatting
        // applied here.
        holder.PrecoProdutoEmpresapresaAdapter.setText(Produtos.getPrecoComDescontoProdutoEmpresa());

        List<String> list = Produtos.getFotosProdutoEmpresa();
        // As in the other product rows, the cover is element 0 of the photo list, so every product
        // shown here needs at least one photo entry.
        String imagemProduto = list.get(0);

        // The URL goes to Picasso as is. Picasso fetches and decodes it off the main thread and
        // sets the image into the view when it is ready.
        Picasso.get().load(imagemProduto).into(holder.imageProdutoEmpresapresaAdapter);

    }

    @Override
    public int getItemCount() {
        return produtosEmpresas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        ImageView imageProdutoEmpresapresaAdapter;
        TextView NomeProdutoEmpresapresaAdapter,
                PrecoProdutoEmpresapresaAdapter,
                DescricaoProdutoEmpresapresaAdapter;
        Button buttonComprarAdapterProdutoMundoTeaLojaFrag;

        public MyViewHolder(View itemView) {
            super(itemView);
            NomeProdutoEmpresapresaAdapter = itemView.findViewById(R.id.textNomeProdutoAdapterProdutoMundoTeaLojaFrag);
            DescricaoProdutoEmpresapresaAdapter = itemView.findViewById(R.id.textDescricaoAdapterProdutoMundoTeaLojaFrag);
            PrecoProdutoEmpresapresaAdapter = itemView.findViewById(R.id.textPrecoAdapterProdutoMundoTeaLojaFrag);
            imageProdutoEmpresapresaAdapter = itemView.findViewById(R.id.imageProdutoEmpresapresaAdapter);
            buttonComprarAdapterProdutoMundoTeaLojaFrag = itemView.findViewById(R.id.buttonComprarAdapterProdutoMundoTeaLojaFrag);
        }
    }
}
