/*
 * Shows the stores in the logged-in user's shopping cart, read live from the Firebase node
 * "carrinhoEmpresasEscolhidas" under the user's id, and opens DetalheMeuPedidoActivity for a
 * tapped store. onCreate sets up the toolbar, the database reference and the list adapter, then
 * registers a value listener. Each time the data changes, the listener refills the shared list in
 * reverse order and refreshes the adapter. The click handler reads that same list by row position,
 * and onDestroy detaches the listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMeuCarrinhodeComprasListaEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ComprasPedidoLojasUsuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeuCarrinhodeComprasListaEmpresasActivity extends AppCompatActivity {

    private RecyclerView recyMeuCarrinhoDeComprasEmpresas;
    /**
     * The same list object is given to the adapter, refilled in place by the listener and indexed
     * by the click handler, so it is never reassigned.
     */
    private List<ComprasPedidoLojasUsuario> empresasCadastradas = new ArrayList<>();
    private AdapterMeuCarrinhodeComprasListaEmpresas adapterParaEmpresas;
    private DatabaseReference firebaseReferencia;
    private String idUsuarioLogado;
    /**
     * Kept so onDestroy can remove exactly this listener from firebaseReferencia.
     */
    private ValueEventListener valueEventListenerEmpresas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meu_carrinhode_compras_lista_empresas);

        // The user id becomes the child key of the cart node built below.
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        recyMeuCarrinhoDeComprasEmpresas = findViewById(R.id.recyMeuCarrinhoDeComprasEmpresas);


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Carrinho de compras");
        setSupportActionBar(toolbar);
        //CRIANDO O BOTAO DE VOLTAR DA ACTIVITY
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //configuracoes iniciais do firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("carrinhoEmpresasEscolhidas")
                .child(idUsuarioLogado);

        //Configura o Adapter da classe que exibe os dados
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyMeuCarrinhoDeComprasEmpresas.setLayoutManager( layoutManager );
        recyMeuCarrinhoDeComprasEmpresas.setHasFixedSize(true);
        adapterParaEmpresas = new AdapterMeuCarrinhodeComprasListaEmpresas(empresasCadastradas, this);
        recyMeuCarrinhoDeComprasEmpresas.setAdapter( adapterParaEmpresas);

        // Runs after the adapter is set because onDataChange calls
        // adapterParaEmpresas.notifyDataSetChanged.
        recupararEmpresasCarrinho();

        recyMeuCarrinhoDeComprasEmpresas.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyMeuCarrinhoDeComprasEmpresas,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The position refers to the reversed list. For children A, B and
                                // C the list is C, B, A, so tapping row 0 opens C.
                                ComprasPedidoLojasUsuario empresa = empresasCadastradas.get(position);
                                Intent intent = new Intent(MeuCarrinhodeComprasListaEmpresasActivity.this, DetalheMeuPedidoActivity.class);
                                intent.putExtra("infoProduto",  empresa.getIdUsuarioEmpresa());
                                intent.putExtra("nomeEmpresa", empresa.getLojaProdutoEmpresa());
                                intent.putExtra("cnpjEmpresa", empresa.getCNPJProdutoEmpresa());
                                intent.putExtra("enderecoEmpresa", empresa.getEnderecoCompletoEmpresa());
                                intent.putExtra("taxaEmpresa", empresa.getTaxaEntregaProdutoEmpresa());
                                // A fixed marker sent with the store's id, name, CNPJ, address and
                                // delivery fee.
                                intent.putExtra("oQueE", "usuarioVerCarrinhoLoja");
                                startActivity( intent );
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            }
                        }
                )
        );

    }

    private void recupararEmpresasCarrinho(){

        // The listener fires once with the current data and again on every later change under this
        // node, until it is removed.
        valueEventListenerEmpresas = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list is cleared first so that each callback rebuilds it instead of appending
                // duplicates.
                empresasCadastradas.clear();
                try {
                    for ( DataSnapshot ds: dataSnapshot.getChildren() ){
                        // The per-child try means a child that fails to map to
                        // ComprasPedidoLojasUsuario is skipped while the rest still load.
                        try {
                            empresasCadastradas.add( ds.getValue(ComprasPedidoLojasUsuario.class) );

                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }catch (Exception e) {
                    e.printStackTrace();
                }
                // Snapshot children arrive in key order, so reversing puts the last key at the top
                // of the list.
                Collections.reverse(empresasCadastradas);
                adapterParaEmpresas.notifyDataSetChanged();
            }

            // Errors are ignored, and the list keeps whatever it last showed.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops callbacks from touching the list and adapter after the screen is
        // destroyed.
        if (valueEventListenerEmpresas != null) {
            firebaseReferencia.removeEventListener(valueEventListenerEmpresas);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // The up arrow just closes this screen with finish().
        return false;
    }
}
