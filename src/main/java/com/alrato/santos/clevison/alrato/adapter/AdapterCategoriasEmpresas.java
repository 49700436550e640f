/*
 * Binds each CategoriasEmpresas to a row inflated from adapter_catergorias_empresas, showing the
 * category name and its count. The list passed to the constructor is kept by reference, so rows
 * reflect the caller's changes once the caller notifies the adapter. The holder finds the name and
 * count views once, and each bind only sets their text.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.List;

public class AdapterCategoriasEmpresas extends RecyclerView.Adapter<AdapterCategoriasEmpresas.MyViewHolder>{

    private List<ProdutosEmpresas> listaProdutosDaCategoria = new ArrayList<>();
    private AdapterAreaClienteProdutosDaCategoria adapterListaProdutosParaClientes;
    private List<ProdutosEmpresas> prodParaClientes;
    private DatabaseReference firebaseReferenciaProdutodosCadastrados;
    private Context cProdutos;
    private String idCatProd;
    private String idProd;
    private List<CategoriasEmpresas> categorias;
    private Context context;
    private Context contextProd;

    public AdapterCategoriasEmpresas(List<CategoriasEmpresas> categorias, Context c) {

        // No copy is made, and getItemCount returns this list's size.
        this.categorias = categorias;
        this.context = c;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemlLista = LayoutInflater.from( parent.getContext() )
                .inflate( R.layout.adapter_catergorias_empresas,parent,false );

        return new MyViewHolder( itemlLista );
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

       CategoriasEmpresas categoriasEmpresas = categorias.get( position );
       holder.NomeDaCategoria.setText( categoriasEmpresas.getCategoriaCategoriaEmpresa() );
        // String.valueOf renders the count as text, e.g. 3 becomes "3", so setText receives a
        // CharSequence rather than a number that TextView would treat as a resource id.
        String qtd = String.valueOf( categoriasEmpresas.getQtdCategoria() );
        holder.proCadAdapterCatEmpresas.setText (qtd);

    }

    @Override
    public int getItemCount() {
        return categorias.size();
    }

    public class  MyViewHolder extends RecyclerView.ViewHolder{

       RecyclerView recyListaProdutosDaCategoriaEmpesa;
        TextView proCadAdapterCatEmpresas;
        TextView NomeDaCategoria;
        TextView textViewEmailFA2;


        public MyViewHolder(View itemView) {
            super( itemView );



            // A recycled holder keeps these two references, so binding never repeats the lookup.
            NomeDaCategoria = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            proCadAdapterCatEmpresas = itemView.findViewById(R.id.txtTProCadAdapterCatEmpresas);

        }
    }
}
