/*
 * Lets a company manage the product categories inside one department: it lists them, creates them,
 * deletes them and opens the products of a chosen category. onCreate reads the department from the
 * "oDepto" extra, and its owner id and parent name build the node
 * categoriaAtivasEmpresas/<company>/<department>. onStart attaches a child listener to that node
 * and onStop detaches it. The listener, the dialogs and the click handlers all share
 * listaCategoriasEmpresa, which is emptied and refilled on every reload. Creating or deleting a
 * category writes to Firebase and then calls recuperarCatAtivasEmpresas, which replays every child
 * of the node into the emptied list.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterCategoriasParaEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter, the click handlers and the Firebase listener all read and change the same category
 * list, so any code that clears it must reload it afterwards.
 */
public class AreaEmpresaCategoriaDepartamentosActivity extends AppCompatActivity {

    private RecyclerView recyCategoriaEmpresa;
    private Button buttonCadastrarCategoriaEmpresa;
    private CardView cardBuscaCategoriaEmpresa;
    private SearchView searchViewPesquisarCategoriaEmpresa;
    private AdapterCategoriasParaEmpresas adapterCategoriasEmpresa;
    /**
     * Points at categoriaAtivasEmpresas/<company>/<department>; the child listener is attached to
     * and removed from this same reference.
     */
    private DatabaseReference categoriasEmpresaRef;
    /**
     * Kept so the current listener can be detached before a new one is attached; null means no
     * listener is active, which onStop restores.
     */
    private ChildEventListener childEventListenerCatAtivasEmpresa;
    private DeptosEmpresas deptoSelecionado;
    /**
     * tipoCat is the department's parent name and serves both as a path segment and as the
     * categoriaPai of new categories; idEmpresaLogada is the department's owner id, which need not
     * be the logged-in user's id.
     */
    private String idEmpresaLogada, chavIdMsg, tipoCat,chavMsg,idCategoriaProdutoEscolhido;
    Toolbar toolbar;
    /**
     * Used only to build delete paths, while database below builds the listing path; both come
     * from ConfiguracaoFirebase.getFirebase().
     */
    private DatabaseReference firebaseReferencia;
    private  String nomeCategoriaProdutoEscolhido;
    private Usuario meusDados;
    private LinearLayout lLInfoCategoria;
    private List<CategoriasEmpresas> listaCategoriasEmpresa = new ArrayList<>();

    FirebaseDatabase databaseDepto;
    private DatabaseReference database;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_empresa_categoria_departamentos);

        recyCategoriaEmpresa = (RecyclerView)findViewById(R.id.recyCategoriaEmpresa);
        buttonCadastrarCategoriaEmpresa = (Button)findViewById(R.id.buttonCadastrarCategoriaEmpresa);
        cardBuscaCategoriaEmpresa = (CardView)findViewById(R.id.cardBuscaCategoriaEmpresa);
        searchViewPesquisarCategoriaEmpresa = (SearchView)findViewById(R.id.searchViewPesquisarCategoriaEmpresa);
        lLInfoCategoria = (LinearLayout)findViewById(R.id.lLInfoCategoria);
        // The search card stays hidden until the search menu item is chosen.
        cardBuscaCategoriaEmpresa.setVisibility(View.GONE);


        //Configurações iniciais
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        // The logged-in user's data; its id is saved as idFuncionario on new categories and
        // compared with idEmpresaLogada to allow deletion.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Categoria de produtos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // The department arrives as a Serializable extra; the company id and category parent
            // below are both taken from it.
            deptoSelecionado = (DeptosEmpresas) bundle.getSerializable("oDepto");
            tipoCat = deptoSelecionado.getDeptoPai();
            idEmpresaLogada = deptoSelecionado.getIdUsuarioDeptoEmpresa();
        }



        //Configura o adapter
        adapterCategoriasEmpresa = new AdapterCategoriasParaEmpresas(listaCategoriasEmpresa, AreaEmpresaCategoriaDepartamentosActivity.this);

        //Configurar RecyclerView
        database = ConfiguracaoFirebase.getFirebase();
        // The listing path depends on both extras read above; for example company "e1" and parent
        // "Bebidas" give categoriaAtivasEmpresas/e1/Bebidas.
        categoriasEmpresaRef = database.child("categoriaAtivasEmpresas").child(idEmpresaLogada).child(tipoCat);


        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyCategoriaEmpresa.setLayoutManager(layoutManager);
        recyCategoriaEmpresa.setHasFixedSize(true);
        recyCategoriaEmpresa.setAdapter(adapterCategoriasEmpresa);

        // Starts with an empty list, since onStart fills it when the listener is attached.
        listaCategoriasEmpresa.clear();

        // The register button opens a dialog with a single text field; the category is only saved
        // from its Confirm button.
        buttonCadastrarCategoriaEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {





                AlertDialog.Builder builder = new AlertDialog.Builder(AreaEmpresaCategoriaDepartamentosActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Cadastrar categoria ");


                builder.setMessage("Digite o nome da categoria");

                // Campo de texto para o nome da categoria
                final EditText editNomeCategoria = new EditText(AreaEmpresaCategoriaDepartamentosActivity.this);
                builder.setView(editNomeCategoria);


                //Configura o botao positivo
                //Monta os botoes do dialog
                builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The text is checked only against the empty string, so a name made only
                        // of spaces is accepted.
                        String nomeCategoria =  editNomeCategoria.getText().toString();


                        if( nomeCategoria.equals("")){
                            Toast.makeText(AreaEmpresaCategoriaDepartamentosActivity.this,
                                    "Por favor digite o nome da categoria para continuar.",
                                    Toast.LENGTH_SHORT).show();
                        }else{
                            // In this dialog the push key is made only after the name passes the
                            // empty check.
                            chavIdMsg = gerarPushKey();

                            // Every value the stored record needs must be present, otherwise a
                            // toast is shown and nothing is written.
                            if(
                                    chavIdMsg != null &&
                                    idEmpresaLogada != null &&
                                    nomeCategoria != null &&
                                              tipoCat != null &&
                                      meusDados.getId() != null
                              ){

                                // The name is stored in two fields and tipoCat in two fields
                                // (parent and department name); the id is the push key and the
                                // count starts at 0.
                                CategoriasEmpresas categoria = new CategoriasEmpresas();
                                categoria.setIdUsuarioCategoriaEmpresa(idEmpresaLogada);
                                categoria.setIdFuncionario(meusDados.getId());
                                categoria.setCategoriaPai(tipoCat);
                                categoria.setIdCategoraCategoriaEmpresa(chavIdMsg);
                                categoria.setCategoriaCategoriaEmpresa(nomeCategoria);
                                categoria.setNomeDeptoCatCategoriaEmpresa(tipoCat);
                                categoria.setNomeDaCategoriaCategoriaEmpresa( nomeCategoria );
                                categoria.setQtdCategoria(0);
                                categoria.salvarNovaCategoriaEmpresa();
                                // After saving, the list is emptied and the listener re-attached,
                                // so every child, the new one included, is delivered again.
                                listaCategoriasEmpresa.clear();
                                recuperarCatAtivasEmpresas();

                            }else{
                                Toast.makeText(AreaEmpresaCategoriaDepartamentosActivity.this,
                                        "Não foi possível criar a categoria! Por favor, tente mais tarde!",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }




                    }
                });


                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });


                //Cria  e exibe um AlertDialog
                builder.create().show();


            }
        });


        // Tap opens the category's products; long press offers deletion.
        recyCategoriaEmpresa.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyCategoriaEmpresa,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The position indexes the shared list, which holds categories in
                                // reverse arrival order because onChildAdded inserts at index 0.
                                CategoriasEmpresas categoria = listaCategoriasEmpresa.get(position);
                                idCategoriaProdutoEscolhido = categoria.getIdCategoraCategoriaEmpresa();
                                nomeCategoriaProdutoEscolhido = categoria.getCategoriaCategoriaEmpresa();



                                // The next screen gets the department parent, company id, chosen
                                // category id and name, and a fixed "oQueE" marker.
                                Intent i = new Intent( AreaEmpresaCategoriaDepartamentosActivity.this , AreaEmpresaListaProdutosCategoriaActivity.class);
                                i.putExtra("catPai", tipoCat);
                                i.putExtra("idEmpresa", idEmpresaLogada);
                                i.putExtra("idCategoriaProdutoEscolhido", idCategoriaProdutoEscolhido);
                                i.putExtra("nomeCategoriaProdutoEscolhido", nomeCategoriaProdutoEscolhido);
                                i.putExtra("oQueE", "ObaComidaRestaurante");
                                startActivity(i);
                                // The list is emptied as the next screen opens; onStart refills it
                                // when this screen comes back.
                                listaCategoriasEmpresa.clear();
                            }

                            @Override
                            public void onLongItemClick(View view, int position) {


                                // Declared final so the confirm handler below can read it.
                                final CategoriasEmpresas catProdutos = listaCategoriasEmpresa.get(position);

                                if(idEmpresaLogada != null){

                                    // Only the company owner, whose user id equals the company id,
                                    // sees the delete dialog; anyone else gets a refusal toast.
                                    if(idEmpresaLogada.equals(meusDados.getId())){

                                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(AreaEmpresaCategoriaDepartamentosActivity.this, android.app.AlertDialog.THEME_HOLO_LIGHT);
                                        builder.setTitle("Tem certeza que deseja deletar o departamento?");


                                        //Configura o botao positivo
                                        //Monta os botoes do dialog
                                        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                // The category's id, owner and parent, plus the
                                                // company id, are all needed to build the delete
                                                // path.
                                                if(catProdutos.getIdCategoraCategoriaEmpresa() != null &&
                                                        catProdutos.getIdUsuarioCategoriaEmpresa() != null &&
                                                        idEmpresaLogada != null && catProdutos.getCategoriaPai() != null){

                                                    try {
                                                        // The path uses the category's own parent rather
                                                        // than tipoCat:
                                                        // categoriaAtivasEmpresas/<company>/<categoriaPai>/<category
                                                        // id>.
                                                        DatabaseReference deletarCat = firebaseReferencia.child("categoriaAtivasEmpresas")
                                                                .child( idEmpresaLogada )
                                                                .child( catProdutos.getCategoriaPai() )
                                                                .child( catProdutos.getIdCategoraCategoriaEmpresa() );



                                                        // Deletion is attempted only when ConexaoInternet
                                                        // reports a connection; otherwise the user is told
                                                        // by name to connect.
                                                        if(ConexaoInternet.statusInternet(AreaEmpresaCategoriaDepartamentosActivity.this))
                                                        {

                                                            // removeValue starts an asynchronous delete;
                                                            // onChildRemoved does nothing, so the list is
                                                            // rebuilt by re-attaching the listener right after.
                                                            deletarCat.removeValue();
                                                            listaCategoriasEmpresa.clear();
                                                            recuperarCatAtivasEmpresas();
                                                            Toast.makeText(AreaEmpresaCategoriaDepartamentosActivity.this,
                                                                    "Departamento deletado com sucesso!",
                                                                    Toast.LENGTH_SHORT).show();

                                                        }else{
                                                            Toast.makeText(AreaEmpresaCategoriaDepartamentosActivity.this,
                                                                    meusDados.getNome() +
                                                                            ", para deletar o departamento, você precisa estar conectado com a Internet!",
                                                                    Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                    catch (Exception e){
                                                        // Any exception while deleting is only printed, and
                                                        // no toast is shown in that case.
                                                        e.printStackTrace();
                                                    }


                                                }else{
                                                    Toast.makeText(AreaEmpresaCategoriaDepartamentosActivity.this,
                                                            "Não foi possível deletar o departamento, por favor tente mais tarde!",
                                                            Toast.LENGTH_SHORT).show();
                                                }


                                            }
                                        });


                                        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {



                                            }
                                        });


                                        //Cria  e exibe um AlertDialog
                                        builder.create().show();


                                    }else{
                                        Toast.makeText(AreaEmpresaCategoriaDepartamentosActivity.this,
                                                "Você não tem autorização para deletar um departamento! Contate o dono da empresa.",
                                                Toast.LENGTH_SHORT).show();
                                    }

                                }





                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );


        // Only the hint is set here; the query handlers below do not filter the list.
        searchViewPesquisarCategoriaEmpresa.setQueryHint("Pesquisar categoria");
        searchViewPesquisarCategoriaEmpresa.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {


                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                newText.toUpperCase();



                return true;
            }
        });

    }

    //Cria uma chave única pelo push do Firebase
    public String gerarPushKey(){
        // push() on the root creates a unique key on the device without writing anything; the key
        // becomes the new category's id.
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }


    /**
     * Rebuilds the list from scratch: it empties it, shows the empty-state panel, and then
     * replaces any active listener with a new one.
     */
    public void recuperarCatAtivasEmpresas(){

        listaCategoriasEmpresa.clear();
        // The adapter is told the list is empty before new data arrives, so rows removed by clear
        // are not left on screen.
        adapterCategoriasEmpresa.notifyDataSetChanged();
        lLInfoCategoria.setVisibility(View.VISIBLE);
        // Remove o listener anterior para não duplicar os itens da lista
        if(childEventListenerCatAtivasEmpresa != null){
            // Without detaching, the old and new listeners would both add each child and the list
            // would hold duplicates.
            categoriasEmpresaRef.removeEventListener(childEventListenerCatAtivasEmpresa);
        }
        // When attached, onChildAdded fires once for each existing child and then once for each
        // later addition.
        childEventListenerCatAtivasEmpresa = categoriasEmpresaRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                try {
                    CategoriasEmpresas catFirebase = dataSnapshot.getValue(CategoriasEmpresas.class);
                    // Inserting at index 0 shows the last delivered child first; Firebase delivers
                    // children in key order, so with push keys the newest category comes first.
                    listaCategoriasEmpresa.add(0, catFirebase);
                }catch (Exception e){
                    // A snapshot that fails to convert is skipped, and the adapter is still
                    // notified below.
                    e.printStackTrace();
                }


                adapterCategoriasEmpresa.notifyDataSetChanged();

                // The info panel is shown only while the list is empty, for example after the
                // listener attaches to a node with no children.
                if(listaCategoriasEmpresa.size() > 0){
                    lLInfoCategoria.setVisibility(View.GONE);
                }else{
                    lLInfoCategoria.setVisibility(View.VISIBLE);
                }
            }

            // Changes, removals and moves are ignored, so the list only reflects them after
            // recuperarCatAtivasEmpresas runs again.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    @Override
    public void onStart() {
        // Each time the screen becomes visible the list is reloaded with a fresh listener.
        super.onStart();
        listaCategoriasEmpresa.clear();
        recuperarCatAtivasEmpresas();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching and clearing the field lets the next onStart attach exactly one listener.
        if(childEventListenerCatAtivasEmpresa != null){
            categoriasEmpresaRef.removeEventListener(childEventListenerCatAtivasEmpresa);
            childEventListenerCatAtivasEmpresa = null;
        }
        listaCategoriasEmpresa.clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){

        // The menu offers search and a second way to register a category.
        getMenuInflater().inflate(R.menu.menu_categoria_departamento, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        getSupportFragmentManager().beginTransaction();

        switch (item.getItemId()){
            case R.id.menPesquisarCategoria:
                // Only reveals the search card; the search itself does nothing to the list.
                cardBuscaCategoriaEmpresa.setVisibility(View.VISIBLE);

                break;



            case R.id.menCadastrarCategoria:


                // Repeats the register dialog from the button, with the same save-and-reload
                // steps.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Cadatrar categoria");


                builder.setMessage("Digite o nome da categoria");

                // Campo de texto para o nome da categoria
                final EditText editNomeCategoria = new EditText(this);
                builder.setView(editNomeCategoria);


                //Configura o botao positivo
                //Monta os botoes do dialog
                builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String nomeCategoria =  editNomeCategoria.getText().toString();
                        // Here the push key is generated before the empty-name check, so a key is
                        // also made when the name is rejected.
                        chavIdMsg = gerarPushKey();

                        if( nomeCategoria.equals("")){
                            Toast.makeText(AreaEmpresaCategoriaDepartamentosActivity.this,
                                    "Por favor digite o nome da categoria para continuar.",
                                    Toast.LENGTH_SHORT).show();
                        }else{


                            if(
                                    chavIdMsg != null &&
                                            idEmpresaLogada != null &&
                                            nomeCategoria != null &&
                                            tipoCat != null &&
                                            meusDados.getId() != null
                                    ){

                                CategoriasEmpresas categoria = new CategoriasEmpresas();
                                categoria.setIdUsuarioCategoriaEmpresa(idEmpresaLogada);
                                categoria.setIdFuncionario(meusDados.getId());
                                categoria.setCategoriaPai(tipoCat);
                                categoria.setIdCategoraCategoriaEmpresa(chavIdMsg);
                                categoria.setCategoriaCategoriaEmpresa(nomeCategoria);
                                categoria.setNomeDeptoCatCategoriaEmpresa(tipoCat);
                                categoria.setNomeDaCategoriaCategoriaEmpresa( nomeCategoria );
                                categoria.setQtdCategoria(0);
                                categoria.salvarNovaCategoriaEmpresa();
                                listaCategoriasEmpresa.clear();
                                recuperarCatAtivasEmpresas();

                            }else{
                                Toast.makeText(AreaEmpresaCategoriaDepartamentosActivity.this,
                                        "Não foi possível criar a categoria! Por favor, tente mais tarde!",
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {



                    }
                });


                //Cria  e exibe um AlertDialog
                builder.create().show();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation simply closes this screen and returns to the previous one.
        finish();
        return false;
    }
}
