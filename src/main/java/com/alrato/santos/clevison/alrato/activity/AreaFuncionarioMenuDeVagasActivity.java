/*
 * Lists a company's service lines (vacancy categories), creates new ones and opens the vacancies
 * of a tapped one. The company arrives as a serialized EmpresaCadastro under "dEmpresa", and its
 * id keys the Firebase node linhaServicoAtivasEmpresas/<company id>. recuperarDeptos attaches a
 * value listener there that refills listaDeptosEmpresa, the list the adapter renders, on every
 * change, so new lines saved through the dialog should appear without a manual reload. The
 * listener is attached in onCreate after the intent extras are read, because it needs
 * idEmpresaLogada, and it is detached in onDestroy.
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
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaLinhaServicoVaga;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaLinhaServicoVaga;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AreaFuncionarioMenuDeVagasActivity extends AppCompatActivity {
    private RecyclerView recyclerListaCategoriasVagasPFuncionario;
    private Button buttonRestauranteNovaCategoriaVagas;
    private LinearLayout linearCatCardapio;
    private Usuario meusDados;
    private DatabaseReference firebaseReferencia;
    /**
     * idPaiDepto, nomeCategoriaProdutoEscolhido and idCategoriaProdutoEscolhido are declared here
     * but never assigned in this class.
     */
    private String idPaiDepto;
    private String nomeCategoriaProdutoEscolhido;
    private String idCategoriaProdutoEscolhido;
    private AdapterAreaEmpresaLinhaServicoVaga adapterDeptosEmpresa;
    /**
     * Backing list shared by the adapter, the Firebase callback that refills it and the click
     * handler that indexes it by position.
     */
    private List<AreaEmpresaLinhaServicoVaga> listaDeptosEmpresa = new ArrayList<>();
    private DatabaseReference deptosEmpresaRef;
    /**
     * Holds the same reference as firebaseReferenciaDeptosCadastrados, because both are assigned
     * together in recuperarDeptos, and it is the one onDestroy uses to detach the listener.
     */
    private DatabaseReference linhaServicoAtivasRef;
    private ValueEventListener valueEventListenerLinhaServico;
    private DatabaseReference firebaseReferenciaDeptosCadastrados;
    FirebaseDatabase databaseDepto;
    private DatabaseReference catAtivasEmpresaRef;
    private ChildEventListener childEventListenerDeptosEmpresa;
    private EmpresaCadastro dDaEmpresa;
    private String tipoCat;
    private String idEmpresaLogada;
    /**
     * Set by gerarPushKey to the last key it generated.
     */
    private String chavMsg;
    private String chavIdMsg;
    private String oQueE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_funcionario_menu_de_vagas);

        //configuraçoes iniciais
        Toolbar toolbar = findViewById( R.id.toolbar);
        toolbar.setTitle("Menu de categorias de produtos");
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        Bundle dados = getIntent().getExtras();

        // Without extras, dDaEmpresa, idEmpresaLogada and oQueE stay null.
        if (dados != null){
            dDaEmpresa  = (EmpresaCadastro) dados.getSerializable("dEmpresa");
            idEmpresaLogada = dDaEmpresa.getIdUsuarioEmpresa();
            oQueE = dDaEmpresa.getCategoriaEmpresa();

            // Maps the company's category label to a prefix: "Padaria, Lanchonete e Restaurante"
            // gives "cat-Restaurante-", "Mercearia, Mercado e Supermercados" gives
            // "cat-Supermercado-", and any other text gives "nnnn". The match is exact and
            // case-sensitive, so "padaria, lanchonete e restaurante" falls to "nnnn".
            if (oQueE != null){

                if (oQueE.equals("Padaria, Lanchonete e Restaurante")) {
                    oQueE = "cat-Restaurante-";
                }
                else if (oQueE.equals("Mercearia, Mercado e Supermercados")){
                    oQueE = "cat-Supermercado-";
                }
                else {
                    oQueE = "nnnn";
                }


            }
        }

        recyclerListaCategoriasVagasPFuncionario = findViewById(R.id.recyclerListaCategoriasVagasPFuncionario);
        buttonRestauranteNovaCategoriaVagas = findViewById(R.id.buttonRestauranteNovaCategoriaVagas);
        linearCatCardapio = findViewById(R.id.linearCatCardapio);

        // Id of the logged-in user, later stored on each new service line as the employee who
        // created it.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        //recuperar referencia do firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        databaseDepto = FirebaseDatabase.getInstance();

        // Builds a fresh dialog with its own EditText on every tap, so a dialog never shows text
        // left over from an earlier one.
        buttonRestauranteNovaCategoriaVagas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        AreaFuncionarioMenuDeVagasActivity.this, AlertDialog.THEME_HOLO_LIGHT
                );

                builder.setTitle("Criar nova linha de Serviço");
                builder.setMessage("Digite a linha do serviço");

                final EditText editNomeCategoria = new EditText(AreaFuncionarioMenuDeVagasActivity.this);
                builder.setView(editNomeCategoria);

                builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        String categoria = editNomeCategoria.getText().toString();

                        // Creation needs both the company id from the intent and the logged-in
                        // user's id. If either is missing, the generic "try later" toast is shown
                        // and nothing is saved.
                        if (idEmpresaLogada != null && meusDados.getId() != null) {
                            // An empty field shows a prompt instead of saving. A name made only of
                            // spaces is not empty and passes this check.
                            if (!categoria.isEmpty()){
                                // The new line links the company id, the typed name and the
                                // creating user's id. Writing it is left to the model's
                                // salvarNovaCategoriaLinServ.
                                AreaEmpresaLinhaServicoVaga areaEmpresaLinhaServicoVaga = new AreaEmpresaLinhaServicoVaga()   ;
                                areaEmpresaLinhaServicoVaga.setIdUsuarioAreaEmpresaLinhaServicoVaga(idEmpresaLogada);
                                areaEmpresaLinhaServicoVaga.setCategoriaAreaEmpresaLinhaServicoVaga(categoria);
                                areaEmpresaLinhaServicoVaga.setIdFuncionarioAreaEmpresaLinhaServicoVaga(meusDados.getId());
                                areaEmpresaLinhaServicoVaga.salvarNovaCategoriaLinServ();

                                // This toast appears as soon as the save call returns and does not
                                // depend on the write's outcome.
                                Toast.makeText(
                                        AreaFuncionarioMenuDeVagasActivity.this,
                                        "Categoria criada com sucesso!!!",
                                        Toast.LENGTH_SHORT
                                ).show();

                            } else{
                                Toast.makeText(AreaFuncionarioMenuDeVagasActivity.this,
                                        "Por favor, digite o nome da categoria!",
                                        Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            Toast.makeText(AreaFuncionarioMenuDeVagasActivity.this,
                                    "Não foi possível criar a categoria, por favor, tente mais tarde!",
                                    Toast.LENGTH_SHORT).show();
                        }


                    }
                });
                // Cancel has an empty handler and only dismisses the dialog.
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                });

                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });

        //configurar o adapter
        adapterDeptosEmpresa = new AdapterAreaEmpresaLinhaServicoVaga(listaDeptosEmpresa, getApplicationContext());

        //configurar o recycleView
        recyclerListaCategoriasVagasPFuncionario.setHasFixedSize( true );
        recyclerListaCategoriasVagasPFuncionario.setLayoutManager( new LinearLayoutManager( this ) );
        recyclerListaCategoriasVagasPFuncionario.setAdapter( adapterDeptosEmpresa );

        //recuperar as linhas de serviço
        recuperarDeptos();

        //evento de click no recycleView
        recyclerListaCategoriasVagasPFuncionario.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerListaCategoriasVagasPFuncionario,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // Position indexes listaDeptosEmpresa, the same list the adapter
                                // was built on, so the tapped row and the item read here match.
                                AreaEmpresaLinhaServicoVaga  areaEmpresaLinhaServicoVaga= listaDeptosEmpresa.get(position);

                                Intent intentEscolheCateSel = new Intent(
                                        AreaFuncionarioMenuDeVagasActivity.this,
                                        AreaEmpresaListaDeVagasActivity.class );


                                // Passes the line's company id, its category id and its display
                                // name, read from the tapped item rather than from this activity's
                                // fields.
                                intentEscolheCateSel.putExtra("idEmpresaLogada", areaEmpresaLinhaServicoVaga.getIdUsuarioAreaEmpresaLinhaServicoVaga());
                                intentEscolheCateSel.putExtra("idCategoriaAreaEscolhida", areaEmpresaLinhaServicoVaga.getIdCategoraAreaEmpresaLinhaServicoVaga());
                                intentEscolheCateSel.putExtra("nomeLinhaServicoEscolhida", areaEmpresaLinhaServicoVaga.getCategoriaAreaEmpresaLinhaServicoVaga());
                                startActivity( intentEscolheCateSel );


                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );
    }

    /**
     * push() on the root reference only generates a new unique, time-ordered key on the client.
     * Nothing is written to the database.
     */
    public String gerarPushKey() {

        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();

        return chavMsg;
    }

    private void recuperarDeptos (){

        linhaServicoAtivasRef = firebaseReferenciaDeptosCadastrados = ConfiguracaoFirebase.getFirebase()
                .child("linhaServicoAtivasEmpresas")
                .child(idEmpresaLogada)
        ;

        // addValueEventListener delivers the whole node once when attached and again after every
        // change beneath it, so each callback rebuilds the list from scratch.
        valueEventListenerLinhaServico = linhaServicoAtivasRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // Clearing first keeps items from repeating when the node changes and the callback
                // runs again.
                listaDeptosEmpresa.clear();

                try {
                    for (DataSnapshot dados : snapshot.getChildren()){

                        // The per-child try lets a child that cannot be mapped to
                        // AreaEmpresaLinhaServicoVaga be skipped while the other children still
                        // load.
                        try {
                            AreaEmpresaLinhaServicoVaga depto = dados.getValue(AreaEmpresaLinhaServicoVaga.class);
                            listaDeptosEmpresa.add(depto);
                        }
                        catch(Exception e){

                            e.printStackTrace();

                        }
                    }
                }
                catch(Exception e){

                    e.printStackTrace();

                }

                adapterDeptosEmpresa.notifyDataSetChanged();

                //inverter a lista
                Collections.reverse(listaDeptosEmpresa);

                int qtdeDepartamento = listaDeptosEmpresa.size();

                // With zero lines the linearCatCardapio layout is shown; with one or more it is
                // hidden.
                if (qtdeDepartamento > 0){

                    linearCatCardapio.setVisibility(View.GONE);

                }
                else {

                    linearCatCardapio.setVisibility(View.VISIBLE);

                }

                String RedondancisFirebase = String.valueOf(qtdeDepartamento);

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops Firebase from calling back into a destroyed activity and touching its
        // views and list. Both checks guard the case where recuperarDeptos never ran to the point
        // of creating them.
        if (linhaServicoAtivasRef != null && valueEventListenerLinhaServico != null) {
            linhaServicoAtivasRef.removeEventListener(valueEventListenerLinhaServico);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity returns to the previous screen in the back stack.
        finish();
        return false;
    }
}
