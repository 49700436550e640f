/*
 * Inflates adapter_categorias_empresas_emp rows in which each CategoriasEmpresas shows its
 * category name and its getQtdCategoria count. The caller's list is held directly and read on
 * every getItemCount and bind. The holder caches the two text views it writes to.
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

public class AdapterCategoriasParaEmpresas extends RecyclerView.Adapter<AdapterCategoriasParaEmpresas.MyViewHolder>{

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

    public AdapterCategoriasParaEmpresas(List<CategoriasEmpresas> categorias, Context c) {

        // Stored without copying, so later edits by the caller change what the adapter shows after
        // a notify call.
        this.categorias = categorias;
        this.context = c;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemlLista = LayoutInflater.from( parent.getContext() )
                .inflate( R.layout.adapter_categorias_empresas_emp,parent,false );

        return new MyViewHolder( itemlLista );
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

       // Both text views are set on every bind, so a recycled row never keeps the previous
       // category's name or count.
       CategoriasEmpresas categoriasEmpresas = categorias.get( position );
       holder.NomeDaCategoria.setText( categoriasEmpresas.getCategoriaCategoriaEmpresa() );
        // The count goes through String.valueOf so the view gets text, e.g. 12 shown as "12",
        // instead of a number passed to the resource-id overload of setText.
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



            // Looked up once per inflated row; these two views are the only holder fields the bind
            // step writes to.
            NomeDaCategoria = itemView.findViewById(R.id.textViewNomeVagaListaVagasQMeCandidatei);
            proCadAdapterCatEmpresas = itemView.findViewById(R.id.txtTProCadAdapterCatEmpresas);

        }
    }
}
