/*
 * Shows the logged-in user's resale products in a three-column grid and keeps it live from the
 * Realtime Database. onCreate reads the user and starts a listener on the user's address, which
 * fills the toolbar subtitle and the city and state used by the menu. It then wires the grid and
 * its tap handler and starts a listener on the user's products node. Each product update rebuilds
 * the shared list in place, reverses it, refreshes the adapter, writes the product count back
 * under the user's record and switches between the list title and an information panel. onDestroy
 * detaches both listeners.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterProdutosQueRevendo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.ProdutosQueRevendo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProdutosQueRevendoActivity extends AppCompatActivity {

    /**
     * Points to the logged-in user's products node; it is kept as a field so onDestroy can detach
     * the listener from the same reference.
     */
    private DatabaseReference firebaseReferencia;
    private TextView txtProdRevendoTitulo;
    private LinearLayout lLInformacoesProdutosQueRevendo;
    private Usuario usuarioLogado;
    private AlertDialog alertDialogRadioOqueVem;
    /**
     * The adapter receives this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<ProdutosQueRevendo> produtos = new ArrayList<>(); //local onde ficará instanciado os objetos
    private AdapterProdutosQueRevendo adapterProdutosEmpresas;
    private RecyclerView recyMinhaListaDeProdutoosQueRevendo;
    /**
     * Filled by the address listener. They stay null until the first address snapshot with data
     * arrives, and the supermarket menu item checks for that.
     */
    private String estadoo, cidadee;
    private DatabaseReference firebaseRefEndUsuario;
    private Toolbar toolbar;
    /**
     * The address node reference is kept so onDestroy can remove its listener.
     */
    private DatabaseReference firebaseRefEndUsuarioId;
    /**
     * These are the listener objects returned by addValueEventListener, needed to remove exactly
     * these listeners later.
     */
    private ValueEventListener valueEventListenerProdutos, valueEventListenerEndereco;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_produtos_que_revendo);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Produtos que revendo");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The root reference and the user must be set before recuperarDadosEnderecoUsuario, which
        // builds its path from both.
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        recyMinhaListaDeProdutoosQueRevendo = findViewById(R.id.recyMinhaListaDeProdutoosQueRevendo);
        lLInformacoesProdutosQueRevendo = findViewById(R.id.lLInformacoesProdutosQueRevendo);
        txtProdRevendoTitulo = findViewById(R.id.txtProdRevendoTitulo);

        // Its callback runs later, so the subtitle, city and state appear only after the first
        // address read.
        recuperarDadosEnderecoUsuario();

        //configurar recyclerView
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager( 3, StaggeredGridLayoutManager.VERTICAL );
        // Lays the products out in three vertical columns, letting items of different heights
        // stagger.
        recyMinhaListaDeProdutoosQueRevendo.setLayoutManager( layoutManager );

        //Configura adapter
        adapterProdutosEmpresas = new AdapterProdutosQueRevendo( produtos, this);
        recyMinhaListaDeProdutoosQueRevendo.setAdapter( adapterProdutosEmpresas );

        recyMinhaListaDeProdutoosQueRevendo.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyMinhaListaDeProdutoosQueRevendo,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // position indexes produtos in its reversed order, which matches
                                // the display because the adapter shares the same list.
                                ProdutosQueRevendo prodEscolhido = produtos.get(position);
                                ProdutosEmpresas prodQueRevendo = new ProdutosEmpresas();
                                prodQueRevendo = prodEscolhido.getDadosProduto();
                                Intent i = new Intent(getApplicationContext(), DetalheProdutoQueRevendoActivity.class);
                                // The product object and the id of the added entry are passed to
                                // the detail screen under these extra keys.
                                i.putExtra("prodEscolhido", prodQueRevendo);
                                i.putExtra("idProdutoAdicionado", prodEscolhido.getIdProdutoAdicionado());
                                startActivity(i);
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );
        // Started last, after the adapter exists, because its callback calls notifyDataSetChanged
        // on it.
        recupararProdutosEmpresa();
    }

    private void recupararProdutosEmpresa() {
        // Builds the path produtosQueRevendo/<user id>; the children under it are the source of
        // the grid.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("produtosQueRevendo").child(usuarioLogado.getId()); //passando o caminho

        valueEventListenerProdutos = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //limpar a lista
                produtos.clear();
                // The list was cleared just above, so each callback rebuilds it from the full
                // snapshot instead of appending to earlier results. A child that fails to convert
                // is logged and skipped while the others still load.
                try {
                    // percorre os nós
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        try {
                            ProdutosQueRevendo produtoQueRevendo = ds.getValue(ProdutosQueRevendo.class);
                            produtos.add(produtoQueRevendo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                // The Realtime Database delivers children sorted by key, so reversing makes the
                // last key appear first; for example, children a, b, c show as c, b, a.
                Collections.reverse(produtos);
                adapterProdutosEmpresas.notifyDataSetChanged();
                // The count is taken after failed children were dropped, so it counts only
                // converted products.
                int qtdPro = produtos.size();
                try {
                    //atualiza a quantidade de produtos que o usuário logado revende
                    DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();
                    // A path key in updateChildren writes only the produtosQueRevende field of
                    // this user and leaves sibling fields under usuarios/<id> unchanged. The write
                    // runs on every product update, including the first load.
                    objeto.put("/usuarios/" + usuarioLogado.getId() + "/produtosQueRevende", qtdPro);
                    firebaseRef.updateChildren(objeto);
                } catch (Exception e){
                    e.printStackTrace();
                }

                // With 3 products, for example, the information panel hides and the title reads
                // Produtos que revendo. With 0 products the panel shows and the title becomes
                // Minha Renda extra.
                if( qtdPro > 0 ){
                    lLInformacoesProdutosQueRevendo.setVisibility(View.GONE);
                    txtProdRevendoTitulo.setText("Produtos que revendo");

                }else{
                    lLInformacoesProdutosQueRevendo.setVisibility(View.VISIBLE);
                    txtProdRevendoTitulo.setText("Minha Renda extra");
                }
            }

            // Errors are ignored, so the grid keeps whatever it last showed.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void recuperarDadosEnderecoUsuario(){

        // Builds the path enderecoUsuarioEntProd/<user id>.
        firebaseRefEndUsuarioId = firebaseRefEndUsuario.child( "enderecoUsuarioEntProd" )
                .child( usuarioLogado.getId() );
        valueEventListenerEndereco = firebaseRefEndUsuarioId
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // getValue is null when the node does not exist, so a user without a saved
                        // address keeps a null city and state and gets no subtitle.
                        if(dataSnapshot.getValue() != null) {
                            //cria objeto do endereço do usuário
                            DadosEnderecoUsuario endModelo = dataSnapshot.getValue(DadosEnderecoUsuario.class);

                            estadoo = endModelo.getEstadoEnderecoUsuario();
                            cidadee = endModelo.getCidadeEnderecoUsuario();

                            // The subtitle is city, slash, state; for example, city X in state Y
                            // gives X / Y.
                            toolbar.setSubtitle(cidadee+" / "+estadoo);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }

    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    /// menu na toolbar, código abaixo///////
    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    //onCreateOptionsMenu cria o menu que está em menu_main_revendedor.xml
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_revendedor, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        getSupportFragmentManager().beginTransaction();


        // Each item starts a screen. Several items open OrientacoesParaRevendedorActivity and
        // differ only in the oQueE value they pass: ComoFunciona, NE, ProximasAtualizacao or
        // Vantagens.
        switch (item.getItemId()){

            case R.id.menPesquisaRevendedor:
                Intent mri = new Intent(getApplicationContext(), OrientacoesParaRevendedorActivity.class);
                mri.putExtra("oQueE","ComoFunciona");
                startActivity(mri);
                break;

            case R.id.menu_Como_Funciona:
                Intent i = new Intent(getApplicationContext(), OrientacoesParaRevendedorActivity.class);
                i.putExtra("oQueE","ComoFunciona");
                startActivity(i);
                break;

            case R.id.menu_Pesquisar_Supermercados:
                Intent iSups = new Intent(getApplicationContext(), ListaEmpresasMinhaCidadeActivity.class);
                iSups.putExtra("tipoComercio", "Mercearia, Mercado e Supermercados");
                // If the address has not loaded yet, this extra is null instead of a prefixed
                // string such as Cidade: X, and the same holds for the state on the next line.
                iSups.putExtra("minhaCidade", cidadee != null ? "Cidade: " + cidadee : null);
                iSups.putExtra("meuEstado", estadoo != null ? "Estado: " + estadoo : null);
                iSups.putExtra("oQueE", "souRevendedor");
                // Passing usuarioLogado as an Intent extra requires the Usuario type to be
                // Serializable or Parcelable.
                iSups.putExtra("usuarioSelecionado", usuarioLogado);
                startActivity(iSups);
                break;

            case R.id.menu_Pesquisar_Restaurante:
                Intent iLs = new Intent(getApplicationContext(), ListaEmpresasRestauranteLanchoneteActivity.class);
                startActivity(iLs);
                break;

            case R.id.menu_Na_Encontrei_a_Empresa:
                Intent iNE = new Intent(getApplicationContext(), OrientacoesParaRevendedorActivity.class);
                iNE.putExtra("oQueE","NE");
                startActivity(iNE);
                break;

            case R.id.menu_Proximas_Atualizacoes:
                Intent iPa = new Intent(getApplicationContext(), OrientacoesParaRevendedorActivity.class);
                iPa.putExtra("oQueE","ProximasAtualizacao");
                startActivity(iPa);
                break;

            case R.id.menu_Vagatagens_Revendedor:
                Intent iVA = new Intent(getApplicationContext(), OrientacoesParaRevendedorActivity.class);
                iVA.putExtra("oQueE","Vantagens");
                startActivity(iVA);
                break;
        }

        // Every item, handled or not, is still passed to the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both listeners are removed so their callbacks stop updating this activity's list and
        // views once it is destroyed. The null checks cover an onCreate that ended before the
        // listeners were attached.
        if (firebaseReferencia != null && valueEventListenerProdutos != null) {
            firebaseReferencia.removeEventListener(valueEventListenerProdutos);
        }
        if (firebaseRefEndUsuarioId != null && valueEventListenerEndereco != null) {
            firebaseRefEndUsuarioId.removeEventListener(valueEventListenerEndereco);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    /// botão volta na toolbar, código abaixo///////
    /////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public boolean onSupportNavigateUp() {
        // Closes the activity when the toolbar back arrow enabled in onCreate is tapped.
        finish();
        return false;
    }

}
