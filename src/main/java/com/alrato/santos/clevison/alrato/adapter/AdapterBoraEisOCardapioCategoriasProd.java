/*
 * Shows a RecyclerView of CategoriasEmpresas with one row per category, and each row displays only
 * the category name. The constructor also creates an AdapterAreaClienteProdutosDaCategoria over
 * listaProdutosDaCategoria. recuperarProdutosCategoria refills that same list from the database
 * and then notifies that child adapter. The categorias list is kept by reference, so getItemCount
 * and onBindViewHolder always read the caller's current contents.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterBoraEisOCardapioCategoriasProd extends RecyclerView.Adapter<AdapterBoraEisOCardapioCategoriasProd.MyViewHolder>{

    /**
     * Created at declaration so it already exists when the constructor hands it to the child
     * adapter. Afterwards it is only cleared and refilled, never replaced, so the child keeps
     * reading the same instance.
     */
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

    public AdapterBoraEisOCardapioCategoriasProd(List<CategoriasEmpresas> categorias, Context c) {

        this.categorias = categorias;
        this.context = c;
        // The child adapter shares listaProdutosDaCategoria, which is why the listener edits that
        // list in place.
        adapterListaProdutosParaClientes = new AdapterAreaClienteProdutosDaCategoria(listaProdutosDaCategoria, c);


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemlLista = LayoutInflater.from( parent.getContext() )
                .inflate( R.layout.adapter_bora_comer_eis_o_cardapio_categorias,parent,false );

        return new MyViewHolder( itemlLista );
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

       // RecyclerView passes a position in the range 0 to getItemCount()-1, so the lookup stays in
       // range while categorias matches what the view was last notified of.
       CategoriasEmpresas categoriasEmpresas = categorias.get( position );
        holder.NomeDaCategoria.setText( categoriasEmpresas.getCategoriaCategoriaEmpresa() );
    }
    /**
     * Registers a listener that fires on every change under the product reference. Each call walks
     * two levels, category children then their product children, and refills
     * listaProdutosDaCategoria with every product.
     */
    public void recuperarProdutosCategoria() {

        firebaseReferenciaProdutodosCadastrados.addValueEventListener( new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each callback rebuild from the whole snapshot instead of
                // appending to the previous result.
                listaProdutosDaCategoria.clear();
                for ( DataSnapshot categoria : dataSnapshot.getChildren() ) {

                    for ( DataSnapshot produtos : categoria.getChildren() ) {

                        // Only grandchild nodes become products: for categories A{p1,p2} and B{p3}
                        // the list becomes p1, p2, p3.
                        ProdutosEmpresas produtosEmpresas = produtos.getValue( ProdutosEmpresas.class );
                        listaProdutosDaCategoria.add( produtosEmpresas );
                    }

                }

                // Reversing after the loops turns p1, p2, p3 into p3, p2, p1, the opposite of the
                // snapshot's child order.
                Collections.reverse( listaProdutosDaCategoria );

                // Only the child adapter is notified, since this adapter's rows show categories,
                // not products.
                adapterListaProdutosParaClientes.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        } );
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



            NomeDaCategoria = itemView.findViewById(R.id.textCategoriaBoraComerEisOCardapio);

        }
    }
}
