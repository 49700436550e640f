/*
 * Lists the logged-in company's resellers or employees, chosen by the "oQueE" extra. For
 * "revendedor" or "funcionario" it points firebaseReferencia at empresasRevendedores or
 * empresasFuncionarios under the user's id. It then binds AdapterMeusFuncionarios to the shared
 * empresasCadastradas list and starts a value listener that refills that list. Any other value, or
 * no extra, hides the register button and loads nothing. The register button opens MeusFasActivity
 * in a matching registration mode and attaches the listener again. Each new attach drops the
 * previous listener, and onDestroy drops the last one.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.MeusFasActivity;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaFuncionarios;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeusFuncionariosActivity extends AppCompatActivity {

    private RecyclerView recyclerListaEmpresasPRevendedor;
    private Button btnCadastrarFuncionario;
    /**
     * The single list shared by every adapter instance and by the listener. The listener clears
     * and refills it in place, so it must stay the same object the adapter holds.
     */
    private List<EmpresaFuncionarios> empresasCadastradas = new ArrayList<>();
    private AdapterMeusFuncionarios adapterParaEmpresas;
    private Usuario dadosUsuario;
    /**
     * Only "revendedor" and "funcionario" enable loading and the register button. Any other value
     * behaves like a missing extra.
     */
    private String oQueE;
    private DatabaseReference firebaseReferencia;
    /**
     * Remembers which reference the current listener is attached to. The listener can then be
     * removed there even after firebaseReferencia has been reassigned.
     */
    private DatabaseReference referenciaEscutada;
    /**
     * Non-null means a listener is currently attached to referenciaEscutada.
     */
    private ValueEventListener listenerEmpresas;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meus_funcionarios);

        recyclerListaEmpresasPRevendedor = findViewById(R.id.recyclerListaEmpresasPRevendedor);
        btnCadastrarFuncionario = findViewById(R.id.btnCadastrarFuncionario);

        Bundle extra = getIntent().getExtras();
        // With no extras, oQueE stays null and the else branch below hides the button.
        if ( extra != null ){
            oQueE = extra.getString("oQueE");
        }

        // Each branch calls setSupportActionBar before getSupportActionBar, so the action bar
        // exists when the up button is enabled.
        if ( oQueE != null ){
            if ( oQueE.equals("revendedor") ){
                Toolbar toolbar = findViewById(R.id.toolbar);
                toolbar.setTitle("Meus Revendedores");
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled( true );
                btnCadastrarFuncionario.setText("Cadastrar novo revendedor");
            }else if ( oQueE.equals("funcionario") ){
                Toolbar toolbar = findViewById(R.id.toolbar);
                toolbar.setTitle("Meus Funcionários");
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled( true );
                btnCadastrarFuncionario.setText("Cadastrar novo funcionário");
            }else {
                Toolbar toolbar = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled( true );
                btnCadastrarFuncionario.setVisibility(View.GONE);
            }
        }else {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            btnCadastrarFuncionario.setVisibility(View.GONE);
        }

        // Must run before the load blocks below and before any click, since both read
        // dadosUsuario.getId() to build the database path.
        dadosUsuario = UsuarioFirebase.getDadosUsuarioLogado();

        // Only the two known modes act on a click. In every other case the button is hidden
        // anyway.
        btnCadastrarFuncionario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( oQueE != null ){
                        if(oQueE.equals("revendedor")){
                            Intent intent = new Intent(MeusFuncionariosActivity.this, MeusFasActivity.class);
                            // MeusFasActivity receives "souEmpresa" as its mode plus "oQueQuero"
                            // naming what to register.
                            intent.putExtra("oQueE", "souEmpresa");
                            intent.putExtra("oQueQuero", "cadastrarRevendedor");
                            startActivity(intent);

                            // After the registration screen is launched, the list is rebound to
                            // the same node as in onCreate and the listener is attached again.
                            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                                    .child("empresasRevendedores")
                                    .child(dadosUsuario.getId());

                            // A fresh adapter is created over the same empresasCadastradas list,
                            // replacing the one set in onCreate.
                            recyclerListaEmpresasPRevendedor.setLayoutManager(new LinearLayoutManager( MeusFuncionariosActivity.this ));
                            recyclerListaEmpresasPRevendedor.setHasFixedSize(true);
                            adapterParaEmpresas = new AdapterMeusFuncionarios(empresasCadastradas, MeusFuncionariosActivity.this);
                            recyclerListaEmpresasPRevendedor.setAdapter( adapterParaEmpresas );

                            // Safe to repeat on every click: recupararEmpresasCadastradas removes
                            // the listener it attached earlier, so only one stays active.
                            recupararEmpresasCadastradas();

                        }else if(oQueE.equals("funcionario")){
                            Intent intent = new Intent(MeusFuncionariosActivity.this, MeusFasActivity.class);
                            intent.putExtra("oQueE", "souEmpresa");
                            intent.putExtra("oQueQuero", "cadastrarFuncionario");
                            startActivity(intent);

                            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                                    .child("empresasFuncionarios")
                                    .child(dadosUsuario.getId());

                            recyclerListaEmpresasPRevendedor.setLayoutManager(new LinearLayoutManager( MeusFuncionariosActivity.this ));
                            recyclerListaEmpresasPRevendedor.setHasFixedSize(true);
                            adapterParaEmpresas = new AdapterMeusFuncionarios(empresasCadastradas, MeusFuncionariosActivity.this);
                            recyclerListaEmpresasPRevendedor.setAdapter( adapterParaEmpresas );

                            recupararEmpresasCadastradas();

                    }
                }
            }
        });

        // Initial load. It sets the path, the layout manager and the adapter before the listener
        // is attached, because onDataChange calls adapterParaEmpresas.notifyDataSetChanged().
        if ( oQueE != null ){
                if ( oQueE.equals("revendedor") ){
                    firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                            .child("empresasRevendedores")
                            .child(dadosUsuario.getId());

                    recyclerListaEmpresasPRevendedor.setLayoutManager(new LinearLayoutManager( this ));
                    recyclerListaEmpresasPRevendedor.setHasFixedSize(true);
                    adapterParaEmpresas = new AdapterMeusFuncionarios(empresasCadastradas, this);
                    recyclerListaEmpresasPRevendedor.setAdapter( adapterParaEmpresas );

                    recupararEmpresasCadastradas();

                }else if ( oQueE.equals("funcionario") ){
                    firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                            .child("empresasFuncionarios")
                            .child(dadosUsuario.getId());

                    recyclerListaEmpresasPRevendedor.setLayoutManager(new LinearLayoutManager( this ));
                    recyclerListaEmpresasPRevendedor.setHasFixedSize(true);
                    adapterParaEmpresas = new AdapterMeusFuncionarios(empresasCadastradas, this);
                    recyclerListaEmpresasPRevendedor.setAdapter( adapterParaEmpresas );

                    recupararEmpresasCadastradas();
                }
        }

        recyclerListaEmpresasPRevendedor.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerListaEmpresasPRevendedor,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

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
     * Removes the old listener before adding a new one. Without this, each register click would
     * add another listener, and every change would clear and refill the list once per listener.
     */
    private void recupararEmpresasCadastradas(){

        if ( listenerEmpresas != null ){
            referenciaEscutada.removeEventListener( listenerEmpresas );
        }
        // Stored before attaching, so the next call and onDestroy remove the listener from the
        // node it was actually added to.
        referenciaEscutada = firebaseReferencia;

        listenerEmpresas = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // onDataChange delivers the node's full current contents each time, so the list is
                // rebuilt from empty rather than appended to.
                empresasCadastradas.clear();
                try{
                    for ( DataSnapshot ds: dataSnapshot.getChildren() ){
                        // The inner try skips a child that fails to map to EmpresaFuncionarios and
                        // keeps loading the rest.
                        try {
                            empresasCadastradas.add( ds.getValue(EmpresaFuncionarios.class) );

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                // Children arrive in key order, and reversing shows the last key first. For
                // example, keys a, b, c display as c, b, a. With Firebase push keys, this puts the
                // newest entry at the top.
                Collections.reverse(empresasCadastradas);
                adapterParaEmpresas.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the last listener so database callbacks stop updating the adapter once the
        // activity is destroyed.
        if ( listenerEmpresas != null ){
            referenciaEscutada.removeEventListener( listenerEmpresas );
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes this screen, returning to the previous activity on the back
        // stack.
        finish();
        return false;
    }
}
