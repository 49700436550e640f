/*
 * Lists a company's departments for a staff member and lets them create new ones through a dialog.
 * The company arrives in the "dEmpresa" extra, and its category text is mapped to a key prefix
 * that starts each new department's parent key. recuperarDeptos keeps a live listener on
 * deptosAtivosEmpresas/<company id> that rebuilds listaDeptosEmpresa and toggles the empty-state
 * layout. Tapping a row opens the department screen with that department object. The listener is
 * held in a field and removed in onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMenuProdutosFuncionario;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaFuncionarioCadastrarMenuActivity extends AppCompatActivity {

    private Button buttonRestauranteNovoDepartamento;
    private String idEmpresaLogada;
    private Usuario meusDados;
    private RecyclerView recyclerListaCategoriasPRevendedor;
    private AdapterMenuProdutosFuncionario adapterDeptosEmpresa;
    private DatabaseReference firebaseReferencia;
    FirebaseDatabase databaseDepto;
    private DatabaseReference firebaseReferenciaDeptosCadastrados;
    private DatabaseReference catAtivasEmpresaRef;
    private DatabaseReference deptosEmpresaRef;
    private DatabaseReference deptosAtivosRef;
    private ValueEventListener valueEventListenerDeptos;
    private String chavIdMsg,chavMsg;
    /**
     * The adapter is built from this list, and the live listener clears and refills it in place
     * before notifying the adapter.
     */
    private List<DeptosEmpresas> listaDeptosEmpresa = new ArrayList<>();
    private String oQueE, idCategoriaProdutoEscolhido, nomeCategoriaProdutoEscolhido, idPaiDepto, tipoCat;
    private EmpresaCadastro dDaEmpresa;
    private ChildEventListener childEventListenerDeptosEmpresa;
    private LinearLayout linearCatCardapio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_funcionario_cadastrar_menu);

        //Configura Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Menu de categorias de produtos");
        setSupportActionBar( toolbar );

        //seta botão de voltar toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Recupera dados da empresa passados pela intent
        Bundle bundle = getIntent().getExtras();
        // Without extras, idEmpresaLogada and oQueE stay null. The Criar handler then reports
        // failure, and recuperarDeptos has no company id to build its path.
        if( bundle != null ){
            dDaEmpresa = (EmpresaCadastro) bundle.getSerializable("dEmpresa");
            idEmpresaLogada = dDaEmpresa.getIdUsuarioEmpresa();
            oQueE = dDaEmpresa.getCategoriaEmpresa();

            //verifica se e cat de restaurante, supermercado
            if( oQueE != null ){
                if( oQueE.equals("Padaria, Lanchonete e Restaurante") ){
                    oQueE = "cat-Restaurante-";
                }else if( oQueE.equals("Mercearia, Mercado e Supermercados") ){
                    oQueE = "cat-Supermercado-";
                }else{
                    oQueE = "nnnn";
                }
            }
        }

        //Configurar recyclerview
        recyclerListaCategoriasPRevendedor = findViewById(R.id.recyclerListaCategoriasPRevendedor);
        buttonRestauranteNovoDepartamento = findViewById(R.id.buttonRestauranteNovoDepartamento);
        linearCatCardapio = findViewById(R.id.linearCatCardapio);

        //recupera dados usuário logado (funcionario)
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        databaseDepto = FirebaseDatabase.getInstance();

        //evento de clique no botão criar categorias
        buttonRestauranteNovoDepartamento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Criando a caixa de dialogo para o funcionario inserir o nome da categoria
                AlertDialog.Builder builder = new AlertDialog.Builder( AreaFuncionarioCadastrarMenuActivity.this, Integer.parseInt("3") );
                builder.setTitle( "Criar Departamento " );
                builder.setMessage( "Digite o nome da categoria do produto" );
                // A fresh EditText is created on each button press, so each dialog starts with an
                // empty field.
                final EditText editNomeCategoria = new EditText( AreaFuncionarioCadastrarMenuActivity.this );
                builder.setView( editNomeCategoria );//caixa em branco p/ incluir o nome da categoria
                // Ações da caixa de dialogo
                builder.setPositiveButton( "Criar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The company id marks the owner and oQueE supplies the key prefix, so
                        // creation goes ahead only when both came from the extras.
                        if( idEmpresaLogada != null && oQueE != null ){
                            // The name is read when Criar is pressed, after the user has typed it.
                            final String nomeCategoria = editNomeCategoria.getText().toString();

                            DeptosEmpresas deptosEmpresas = new DeptosEmpresas();
                            deptosEmpresas.setIdUsuarioDeptoEmpresa( idEmpresaLogada );
                            // The parent key is the prefix plus the typed name. For example,
                            // "cat-Restaurante-" + "Bebidas" gives "cat-Restaurante-Bebidas".
                            // Opening the department uses it as a child key, so the characters a
                            // key cannot hold ('/', '.', '#', '$', '[', ']') become '_'.
                            deptosEmpresas.setDeptoPai( oQueE + ""+ nomeCategoria.replaceAll("[/.#$\\[\\]]", "_") );
                            // The display name keeps the characters as typed, and only the parent
                            // key is sanitized. "Sucos/Vitaminas" displays unchanged but gets the
                            // key "cat-Restaurante-Sucos_Vitaminas".
                            deptosEmpresas.setCategoriaDeptoEmpresa( nomeCategoria );
                            // Records which logged-in staff member created the department.
                            deptosEmpresas.setIdFuncionario( meusDados.getId() );
                            deptosEmpresas.salvarNovaCategoriaEmpresa();
                            // The success toast appears as soon as salvarNovaCategoriaEmpresa
                            // returns.
                            Toast.makeText(AreaFuncionarioCadastrarMenuActivity.this,
                                    "Categoria "+nomeCategoria+" criada com sucesso!!!",
                                    Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(AreaFuncionarioCadastrarMenuActivity.this,
                                    "Não foi possível criar a categoria. Por favor, tente mais tarde.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                // Cancel only closes the dialog, and nothing is saved.
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });

        //traz as informações para a lista
        adapterDeptosEmpresa = new AdapterMenuProdutosFuncionario(listaDeptosEmpresa, getApplicationContext() );
        recyclerListaCategoriasPRevendedor.setHasFixedSize( true );
        recyclerListaCategoriasPRevendedor.setLayoutManager( new LinearLayoutManager( this ) );
        recyclerListaCategoriasPRevendedor.setAdapter(adapterDeptosEmpresa);
        // Called after the adapter is attached, so the first snapshot has an adapter to notify.
        recuperarDeptos();

        //evento de clique no recycler de categorias
        recyclerListaCategoriasPRevendedor.addOnItemTouchListener(new RecyclerItemClickListener(AreaFuncionarioCadastrarMenuActivity.this,
                recyclerListaCategoriasPRevendedor,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The position indexes the current contents of listaDeptosEmpresa, which
                        // the live listener may have rebuilt since the list was drawn.
                        DeptosEmpresas oDepto = listaDeptosEmpresa.get(position);
                        Intent i = new Intent( AreaFuncionarioCadastrarMenuActivity.this, AreaEmpresaCategoriaDepartamentosActivity.class );
                        i.putExtra("oDepto", oDepto);
                        startActivity(i);
                    }//onItemClick

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));
    }//onCreate

    /**
     * push().getKey() only generates a unique, time-ordered key locally and writes nothing. The
     * key is stored in chavMsg and also returned.
     */
    public String gerarPushKey() {
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    private void recuperarDeptos(){
        // Both reference fields point at the same deptosAtivosEmpresas/<company id> node, and
        // deptosAtivosRef is the one used for removal.
        deptosAtivosRef = firebaseReferenciaDeptosCadastrados = ConfiguracaoFirebase.getFirebase()
                .child("deptosAtivosEmpresas")
                .child( idEmpresaLogada );

        // The listener is kept in a field so it can be removed from deptosAtivosRef. It stays
        // live and rebuilds the list on every change.
        valueEventListenerDeptos = deptosAtivosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot holds the whole node, so the list is rebuilt from scratch rather
                // than appended to.
                listaDeptosEmpresa.clear();

                try {
                    for( DataSnapshot ds : dataSnapshot.getChildren() ){
                        try {
                            // A child that fails to map is logged and skipped, and the remaining
                            // departments still load.
                            DeptosEmpresas menuProdutosFuncionario = ds.getValue( DeptosEmpresas.class );
                            try {
                                listaDeptosEmpresa.add(menuProdutosFuncionario);
                            }catch( Exception e ){
                                e.printStackTrace();
                            }

                        }catch( Exception e ){
                            e.printStackTrace();
                        }

                    }
                }catch( Exception e ){
                    e.printStackTrace();
                }

                adapterDeptosEmpresa.notifyDataSetChanged();

                // Reverses key order, so the child with the highest key comes first.
                Collections.reverse( listaDeptosEmpresa );
                // The empty-state layout is visible only when the company has no departments.
                if( listaDeptosEmpresa.size() > 0 ){
                    linearCatCardapio.setVisibility(View.GONE);
                }else{
                    linearCatCardapio.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {}
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are set only once recuperarDeptos has run, so the check avoids removing from
        // a null reference.
        if( deptosAtivosRef != null && valueEventListenerDeptos != null ){
            deptosAtivosRef.removeEventListener( valueEventListenerDeptos );
        }
    }

    //seta de voltar da toolbar fecha a tela
    public boolean onSupportNavigateUp() {
        // Closes this screen directly rather than using parent navigation.
        finish();
        return false;
    }

}//fim
