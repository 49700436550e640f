/*
 * Shows the products of one company category, kept live from Firebase Realtime Database, and lets
 * the user filter them by description prefix or go on to register a new product. onCreate reads
 * the company, parent category and category ids from the intent extras and builds the database
 * reference from them. It binds a RecyclerView to listaProdutosEmpresa, the one list that both the
 * live listener and the search callback refill. onStart registers the live listener and onStop
 * removes it, so the list only updates while the screen is visible, and each full load writes the
 * product count back to the company's category record. The options menu opens a registration
 * screen chosen by product type, passing along the category data and the current count.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaCategoriaListaProdutos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaEmpresaListaProdutosCategoriaActivity extends AppCompatActivity {

    private TextView txtCategoriaLoja;
    private RecyclerView recyListaProdutosLoja;
    private SearchView searchViewPesquisaProdLojas;
    private AlertDialog dialogAnuncio;
    /**
     * Passed to the adapter in onCreate and never reassigned; every load and search clears and
     * refills this instance and then notifies the adapter.
     */
    private List<ProdutosEmpresas> listaProdutosEmpresa = new ArrayList<>();
    private AdapterAreaEmpresaCategoriaListaProdutos adapterListaProdutos;
    private DatabaseReference firebaseReferencia;
    /**
     * Points at produtosAtivosEmpresas/idEmpresa/cat-Loja-catPai/idCategoriaProdutoEscolhido. The
     * full load and the search both read under it, and onStop uses it to remove the live listener,
     * so it must stay on the node the listener was added to.
     */
    private DatabaseReference listaProdRef;
    /**
     * Holds the live listener returned by addValueEventListener so it can be removed before
     * re-adding and in onStop; pesquisarProduto also reuses it for one-shot reads.
     */
    private ValueEventListener valueEventListenerListaProdutos;
    private String idEmpresa, idCategoriaProdutoEscolhido, nomeCategoriaProdutoEscolhido, oQueE;
    private LinearLayout lLTelaMsgPedidos;
    /**
     * tProdutosCad is the product count as text, set on each full load and null before the first
     * one finishes; it is forwarded to the registration screens.
     */
    private String tProdutosCad, catPai;
    private Usuario meusDados;
    Toolbar toolbar;
    /**
     * Kept in a field because the single-choice listener is created before the dialog exists and
     * must dismiss it once a type is picked.
     */
    private AlertDialog alertDialogRadio;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_lista_produtos_categoria);

        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        comecarComponentes();

        //configurar o Toolbar
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Produtos");
        setSupportActionBar(toolbar);
        //Habilitar botão voltar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Recuperar parametros
        Bundle dados = getIntent().getExtras();
        // Without extras the ids stay null, and the path built just below depends on idEmpresa,
        // catPai and idCategoriaProdutoEscolhido.
        if (dados != null) {
            idEmpresa = dados.getString("idEmpresa");
            idCategoriaProdutoEscolhido = dados.getString("idCategoriaProdutoEscolhido");
            nomeCategoriaProdutoEscolhido = dados.getString("nomeCategoriaProdutoEscolhido");
            catPai = dados.getString("catPai");
            oQueE = dados.getString("oQueE");
            txtCategoriaLoja.setText(nomeCategoriaProdutoEscolhido);
        }
        // Example: idEmpresa "e1", catPai "p" and category "c" give
        // produtosAtivosEmpresas/e1/cat-Loja-p/c, whose children are the products shown.
        listaProdRef = ConfiguracaoFirebase.getFirebase()
                .child("produtosAtivosEmpresas")
                .child(idEmpresa)
                .child("cat-Loja-" + catPai)
                .child(idCategoriaProdutoEscolhido);

        recyListaProdutosLoja.setLayoutManager(new LinearLayoutManager(this));
        recyListaProdutosLoja.setHasFixedSize(true);
        adapterListaProdutos = new AdapterAreaEmpresaCategoriaListaProdutos(listaProdutosEmpresa, this);
        recyListaProdutosLoja.setAdapter(adapterListaProdutos);

        // onStart repeats this load right after onCreate; the second call dismisses the first
        // dialog and removes the first listener before registering its own, so only one stays
        // active.
        recuperarTodosOsProdutos();

        //ClickListener
        recyListaProdutosLoja.addOnItemTouchListener(
                new RecyclerItemClickListener(this, recyListaProdutosLoja,
                        new RecyclerItemClickListener.OnItemClickListener() {

                            @Override
                            public void onItemClick(View view, int position) {
                                //recuperar produto selecionado
                                ProdutosEmpresas produtoSelecionado = listaProdutosEmpresa.get(position);
                                //enviar produto selecionado para AreaEmpresaDetalheProdutoActivity
                                Intent i = new Intent(AreaEmpresaListaProdutosCategoriaActivity.this, AreaEmpresaDetalheProdutoActivity.class);
                                // The position indexes listaProdutosEmpresa as currently filled,
                                // so during a search it refers to the filtered results. Sending
                                // the product object as an extra requires ProdutosEmpresas to be
                                // Serializable or Parcelable.
                                i.putExtra("prodEscolhido", produtoSelecionado);
                                startActivity(i);
                            }

                            // The AdapterView variant and the long press are required by the
                            // listener interface but do nothing here.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );

        //Configurar o SearchView
        searchViewPesquisaProdLojas.setQueryHint("Pesquisar produto");
        searchViewPesquisaProdLojas.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling;
                // filtering is driven by onQueryTextChange on every keystroke instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Uppercasing means the prefix query only matches descriptions stored in
                // uppercase: typing "ar" searches "AR", which matches "ARROZ" but not "Arroz".
                String textoDigitado = newText.toUpperCase();
                pesquisarProduto(textoDigitado);
                return true;
            }
        });
    }//fim oncreate

    /**
     * Runs on each change of the search text. Texts of two or more characters trigger a one-shot
     * prefix query on descricaoProdutoEmpresa. Shorter texts, including the empty text after
     * clearing the field, reload the whole category once through the live listener's callback.
     */
    private void pesquisarProduto(String texto) {

        //Limpar objeto
        listaProdutosEmpresa.clear();
        // Clearing and notifying before the query returns removes stale rows at once, so the list
        // is empty while the server answers.
        adapterListaProdutos.notifyDataSetChanged();
        //Verificar se foi digitado algo
        if (texto.length() >= 2) {

            listaProdRef = ConfiguracaoFirebase.getFirebase()
                    .child("produtosAtivosEmpresas")
                    .child(idEmpresa)
                    .child("cat-Loja-" + catPai)
                    .child(idCategoriaProdutoEscolhido);

            //criar objeto consulta
            listaProdRef.orderByChild("descricaoProdutoEmpresa")
                    .startAt(texto)
                    .endAt(texto + "\uf8ff")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            // Cleared again because the live listener may have refilled the list
                            // between the clear above and this answer.
                            listaProdutosEmpresa.clear();

                            try {
                                // Search results keep the order the query returns, ascending by
                                // description, unlike the full load, which is reversed.
                                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                                    // A child that cannot be mapped onto ProdutosEmpresas makes
                                    // getValue throw outside the inner try. The outer handler
                                    // catches it, which ends the loop and keeps the products read
                                    // so far.
                                    ProdutosEmpresas produto = ds.getValue(ProdutosEmpresas.class);
                                    try {
                                        listaProdutosEmpresa.add(produto);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Notified outside the try so the adapter sees whatever was added even
                            // if mapping failed partway.
                            adapterListaProdutos.notifyDataSetChanged();

                        }

                        // A cancelled search leaves the list empty, since it was cleared before
                        // the query.
                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        } else {
            // Passing the stored live listener as a one-shot listener runs its onDataChange once
            // more: the full list comes back reversed, the empty message updates and qtdCategoria
            // is written again. While that listener stays registered, any change under the node
            // also replaces filtered results with the full list.
            listaProdRef.addListenerForSingleValueEvent(valueEventListenerListaProdutos);
        }
    }

    /**
     * Shows a blocking progress dialog and re-registers the live listener on listaProdRef. Its
     * callback closes the dialog, rebuilds the list, toggles the empty message and stores the
     * count.
     */
    private void recuperarTodosOsProdutos() {


        //Configura um Dialog
        try {
            // A dialog left from a previous call is dismissed first, since onCreate and onStart
            // both call this method and the field would otherwise lose its reference to a dialog
            // still showing.
            if (dialogAnuncio != null) {
                dialogAnuncio.dismiss();
            }
            // setCancelable(false) keeps the user on this screen until onDataChange or onCancelled
            // dismisses it.
            dialogAnuncio = new SpotsDialog.Builder()
                    .setContext(this)
                    .setMessage("Carregando produtos")
                    .setCancelable(false)
                    .build();
            dialogAnuncio.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener stays registered until onStop, so every later change under listaProdRef
        // rebuilds the list from scratch. That is why it clears the list before adding.
        if (valueEventListenerListaProdutos != null) {
            // Removing the previous listener first keeps a single live registration; without it
            // each onStart would add another one and every change would rebuild the list several
            // times.
            listaProdRef.removeEventListener(valueEventListenerListaProdutos);
        }
        valueEventListenerListaProdutos = listaProdRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                try {
                    // Runs on every update, not only the first; later calls find the dialog
                    // already closed.
                    dialogAnuncio.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                listaProdutosEmpresa.clear();

                try {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        try {
                            ProdutosEmpresas produto = ds.getValue(ProdutosEmpresas.class);
                            listaProdutosEmpresa.add(produto);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reverses the order the snapshot delivered the children in, so the last child
                    // comes first: children k1, k2, k3 are shown as k3, k2, k1.
                    Collections.reverse(listaProdutosEmpresa);
                    adapterListaProdutos.notifyDataSetChanged();

                    // Example: 3 products give tProdutosCad "3", hide the empty message and write
                    // 3 to qtdCategoria; zero products show the message and write 0.
                    int tProdCad = listaProdutosEmpresa.size();
                    tProdutosCad = String.valueOf(tProdCad);
                    //exibir a mensagem de lista vazia conforme a quantidade de produtos
                    int count = listaProdutosEmpresa.size();
                    if (count > 0) {
                        lLTelaMsgPedidos.setVisibility(View.GONE);
                    } else {
                        lLTelaMsgPedidos.setVisibility(View.VISIBLE);
                    }
                    //Salvar informações de quantidade de produto nas empresa
                    if (idEmpresa != null) {
                        if (catPai != null) {
                            try {
                                DatabaseReference database = ConfiguracaoFirebase.getFirebase();
                                Map updates = new HashMap();
                                // A multi-path update with this single key changes only the
                                // qtdCategoria leaf under
                                // categoriaAtivasEmpresas/idEmpresa/catPai/idCategoriaProdutoEscolhido
                                // and leaves the category's other fields intact.
                                updates.put("/categoriaAtivasEmpresas/" + idEmpresa + "/" + catPai + "/" + idCategoriaProdutoEscolhido + "/qtdCategoria", count);
                                database.updateChildren(updates);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed or denied read still closes the dialog, so the screen does not stay
                // blocked; the list keeps whatever it held.
                try {
                    dialogAnuncio.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run after setContentView and before anything touches these views; onCreate sets the
     * category title on txtCategoriaLoja only after this call.
     */
    private void comecarComponentes() {
        txtCategoriaLoja = findViewById(R.id.txtCategoriaLoja);
        recyListaProdutosLoja = findViewById(R.id.recyListaProdutosLoja);
        searchViewPesquisaProdLojas = findViewById(R.id.searchViewPesquisaProdLojas);
        lLTelaMsgPedidos = findViewById(R.id.lLTelaMsgPedidos);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing here and in onStop means returning to the screen never shows rows from before;
        // the listener's first callback refills the list, including products registered on another
        // screen meanwhile.
        listaProdutosEmpresa.clear();
        recuperarTodosOsProdutos();
    }

    @Override
    public void onStop() {
        super.onStop();
        listaProdutosEmpresa.clear();
        adapterListaProdutos.notifyDataSetChanged();
        // Removing the listener stops updates and count writes while the screen is hidden; onStart
        // registers it again.
        listaProdRef.removeEventListener(valueEventListenerListaProdutos);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Inflar o menu
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_categoria_departamento, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        int id = item.getItemId();
        // Only menCadastrarCategoria is handled here; any other item falls through to the
        // superclass.
        if (id == R.id.menCadastrarCategoria) {
            // For "ObaComidaRestaurante"
            // the food screen opens directly, without the type picker and without the "Opcao"
            // extra.
            if ("ObaComidaRestaurante".equals(oQueE)) {
                // Unlike the picker path, this intent also forwards oQueE.
                Intent intent2 = new Intent(AreaEmpresaListaProdutosCategoriaActivity.this,
                        AreaEmpresaCadastrarAlimentosActivity.class);
                intent2.putExtra("idCategoriaProdutoEscolhido", idCategoriaProdutoEscolhido);
                intent2.putExtra("nomeCategoriaProdutoEscolhido", nomeCategoriaProdutoEscolhido);
                intent2.putExtra("catPai", catPai);
                intent2.putExtra("idEmpresa", idEmpresa);
                intent2.putExtra("oQueE", oQueE);
                intent2.putExtra("tProdutosCad", tProdutosCad);
                startActivity(intent2);
            } else {
            // The array indices drive the switch below: 0 is Alimentos up to 7 Moto, so reordering
            // the array changes which screen each label opens; Calçados at index 5 opens
            // AreaEmpresaCadastrarProdutoActivity.
            final CharSequence[] itens = {"Alimentos", "Móveis", "Informática", "Telefone", "Roupas", "Calçados", "Carro", "Moto"};

            // The -1 passed to setSingleChoiceItems below leaves no item preselected, so the
            // listener fires only on an explicit choice.
            AlertDialog.Builder builder = new AlertDialog.Builder(AreaEmpresaListaProdutosCategoriaActivity.this, AlertDialog.THEME_HOLO_LIGHT);
            builder.setTitle("Tipo de produto");

            //configura itens
            builder.setSingleChoiceItems(itens, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    // Each case sends the category ids, catPai, "Opcao" set to "Novo" and
                    // tProdutosCad, which is still null if no full load has finished.
                    switch (item) {
                        case 0:
                            //Alimentos
                            if (idEmpresa != null) {
                                // Reached only when idEmpresa is known; with it null, choosing
                                // Alimentos just closes the dialog.
                                Intent intent = new Intent(AreaEmpresaListaProdutosCategoriaActivity.this,
                                        AreaEmpresaCadastrarAlimentosActivity.class);
                                intent.putExtra("idCategoriaProdutoEscolhido", idCategoriaProdutoEscolhido);
                                intent.putExtra("nomeCategoriaProdutoEscolhido", nomeCategoriaProdutoEscolhido);
                                intent.putExtra("idEmpresa", idEmpresa);
                                intent.putExtra("catPai", catPai);
                                intent.putExtra("Opcao", "Novo");
                                intent.putExtra("tProdutosCad", tProdutosCad);
                                startActivity(intent);
                            }
                            break;
                        case 1:
                            //Móveis
                            Intent intent2 = new Intent(AreaEmpresaListaProdutosCategoriaActivity.this, AreaEmpresaCadastrarMoveisActivity.class);
                            intent2.putExtra("idCategoriaProdutoEscolhido", idCategoriaProdutoEscolhido);
                            intent2.putExtra("nomeCategoriaProdutoEscolhido", nomeCategoriaProdutoEscolhido);
                            intent2.putExtra("catPai", catPai);
                            intent2.putExtra("Opcao", "Novo");
                            intent2.putExtra("tProdutosCad", tProdutosCad);
                            startActivity(intent2);
                            break;
                        case 2:
                            //Informática
                            Intent intent3 = new Intent(AreaEmpresaListaProdutosCategoriaActivity.this, AreaEmpresaCadastrarInformaticaActivity.class);
                            intent3.putExtra("idCategoriaProdutoEscolhido", idCategoriaProdutoEscolhido);
                            intent3.putExtra("nomeCategoriaProdutoEscolhido", nomeCategoriaProdutoEscolhido);
                            intent3.putExtra("catPai", catPai);
                            intent3.putExtra("Opcao", "Novo");
                            intent3.putExtra("tProdutosCad", tProdutosCad);
                            startActivity(intent3);
                            break;
                        case 3:
                            //Telefones
                            Intent intent4 = new Intent(AreaEmpresaListaProdutosCategoriaActivity.this, AreaEmpresaCadastrarTelefoneActivity.class);
                            intent4.putExtra("idCategoriaProdutoEscolhido", idCategoriaProdutoEscolhido);
                            intent4.putExtra("nomeCategoriaProdutoEscolhido", nomeCategoriaProdutoEscolhido);
                            intent4.putExtra("catPai", catPai);
                            intent4.putExtra("Opcao", "Novo");
                            intent4.putExtra("tProdutosCad", tProdutosCad);
                            startActivity(intent4);
                            break;
                        case 4:
                            //Roupas
                            Intent intent5 = new Intent(AreaEmpresaListaProdutosCategoriaActivity.this, AreaEmpresaCadastrarRoupasActivity.class);
                            intent5.putExtra("idCategoriaProdutoEscolhido", idCategoriaProdutoEscolhido);
                            intent5.putExtra("nomeCategoriaProdutoEscolhido", nomeCategoriaProdutoEscolhido);
                            intent5.putExtra("catPai", catPai);
                            intent5.putExtra("Opcao", "Novo");
                            intent5.putExtra("tProdutosCad", tProdutosCad);
                            startActivity(intent5);
                            break;
                        case 5:
                            //Calçados
                            Intent intent6 = new Intent(AreaEmpresaListaProdutosCategoriaActivity.this, AreaEmpresaCadastrarProdutoActivity.class);
                            intent6.putExtra("idCategoriaProdutoEscolhido", idCategoriaProdutoEscolhido);
                            intent6.putExtra("nomeCategoriaProdutoEscolhido", nomeCategoriaProdutoEscolhido);
                            intent6.putExtra("catPai", catPai);
                            intent6.putExtra("Opcao", "Novo");
                            intent6.putExtra("tProdutosCad", tProdutosCad);
                            startActivity(intent6);
                            break;
                        case 6:
                            //Carro
                            Intent intent7 = new Intent(AreaEmpresaListaProdutosCategoriaActivity.this, AreaEmpresaCadastrarCarroActivity.class);
                            intent7.putExtra("idCategoriaProdutoEscolhido", idCategoriaProdutoEscolhido);
                            intent7.putExtra("nomeCategoriaProdutoEscolhido", nomeCategoriaProdutoEscolhido);
                            intent7.putExtra("catPai", catPai);
                            intent7.putExtra("Opcao", "Novo");
                            intent7.putExtra("tProdutosCad", tProdutosCad);
                            startActivity(intent7);
                            break;
                        case 7:
                            //Moto
                            Intent intent8 = new Intent(AreaEmpresaListaProdutosCategoriaActivity.this, AreaEmpresaCadastrarMotoActivity.class);
                            intent8.putExtra("idCategoriaProdutoEscolhido", idCategoriaProdutoEscolhido);
                            intent8.putExtra("nomeCategoriaProdutoEscolhido", nomeCategoriaProdutoEscolhido);
                            intent8.putExtra("catPai", catPai);
                            intent8.putExtra("Opcao", "Novo");
                            intent8.putExtra("tProdutosCad", tProdutosCad);
                            startActivity(intent8);
                            break;
                    }//fim switch

                    // Reached after every choice, so the picker closes whether or not a screen was
                    // started.
                    alertDialogRadio.dismiss();

                }
            });

            // Created and shown only in the non-restaurant branch; the click listener above reads
            // this field when a choice is made.
            alertDialogRadio = builder.create();
            alertDialogRadio.show();
        }
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity returns to the screen that started it, and onStop then removes the
        // live listener.
        finish();
        return false;
    }
}
