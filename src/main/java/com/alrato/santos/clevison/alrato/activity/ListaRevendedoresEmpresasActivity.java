/*
 * Lists the resellers registered for one company and lets the logged-in user ask that company to
 * make them a reseller. onCreate reads the company data and id from the launching intent and binds
 * the list to an adapter. It then attaches a live listener on the company's node under
 * empresasRevendedores. Every change rebuilds the list and refreshes the adapter and the
 * empty-list message. The request button fills an EmpresaFuncionarios from the company and user
 * data, calls conviteParaRevendedor and closes the screen, while the options menu opens a guidance
 * screen and onDestroy detaches the listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMeusFuncionarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.EmpresaFuncionarios;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListaRevendedoresEmpresasActivity extends AppCompatActivity {
    RecyclerView recycler_revendedores;
    /**
     * Backing list handed to the adapter in onCreate; the listener clears and refills this same
     * instance in place, then calls notifyDataSetChanged.
     */
    private List<EmpresaFuncionarios> empresasCadastradas = new ArrayList<>();
    private LinearLayout linearLayoutMsg;

    private AdapterMeusFuncionarios adapterParaEmpresas;
    /**
     * firebaseReferencia first holds the root reference, then is reassigned in onCreate to the
     * company's reseller node; onDestroy detaches the listener from that second reference.
     */
    private DatabaseReference firebaseReferencia, fansRef;
    /**
     * Kept so onDestroy can detach the listener attached in recupararEmpresasCadastradas.
     */
    private ValueEventListener valueEventListenerFans;
    private Button btnSolicitarCadastro, btnPequisarRevendedor;
    private Toolbar toolbar;
    /**
     * Logged-in user's data, read once in onCreate and copied into the request built by the
     * button.
     */
    private Usuario meusDados;
    /**
     * Company received through the intent; the toolbar and the request button both dereference it,
     * so the screen expects it in the extras.
     */
    private EmpresaCadastro dadosEmpresa;
    private LinearLayout lllBotoesOpcoes;
    String userid;
    /**
     * idMiguxo gates the options menu, which is inflated only while it is null.
     */
    String oQueE, idMiguxo, oQueQuero;
    String idEmpresa;
    private String nomeEmpresa, fotoEmpresa;
    private String qEmpresa;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_revendedores_empresas);



        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        // Every field read here stays null when the intent carries no extras; idEmpresa later
        // becomes a database path segment, so callers need to supply it.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
        dadosEmpresa = (EmpresaCadastro) extra.getSerializable("dadosEmpresa");
        oQueE = extra.getString("oQueE");
        idEmpresa = extra.getString("idEmpresa");
        fotoEmpresa = extra.getString("fotoEmpresa");
        nomeEmpresa = extra.getString("nomeEmpresa");

        toolbar.setTitle("Revendedores - " + dadosEmpresa.getNomeEmpresa());
        toolbar.setSubtitle("CNPJ: " + dadosEmpresa.getCnpjEmpresa());

        }

        recycler_revendedores = findViewById(R.id.recycler_revendedores);
        btnSolicitarCadastro = findViewById(R.id.btnSolicitarCadastro);
        btnPequisarRevendedor = findViewById(R.id.btnPequisarRevendedor);
        linearLayoutMsg = findViewById(R.id.linearLayoutMsg);
        lllBotoesOpcoes = findViewById(R.id.lllBotoesOpcoes);


        //configurando layout do recyclerView
        recycler_revendedores.setLayoutManager(new LinearLayoutManager(this));
        recycler_revendedores.setHasFixedSize(true);

        //configurar Adapter
        adapterParaEmpresas = new AdapterMeusFuncionarios(empresasCadastradas, this);
        recycler_revendedores.setAdapter(adapterParaEmpresas);

        // Points the listener at empresasRevendedores/<idEmpresa>, so only this company's
        // resellers reach the list.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empresasRevendedores").child(idEmpresa);

        // The list fills asynchronously and keeps updating until onDestroy.
        recupararEmpresasCadastradas();



        //EVENTOS DE CLICK NO RECYCLERVIEW
        recycler_revendedores.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recycler_revendedores,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Tapping a reseller only shows a short toast; no screen is opened.
                        Toast.makeText(ListaRevendedoresEmpresasActivity.this, "Clicou!", Toast.LENGTH_SHORT).show();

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

        btnSolicitarCadastro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long dt = System.currentTimeMillis();
                // The pattern is day-month-year followed by 24-hour time, formatted with the
                // device's default locale and time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String dateString = dateFormat.format(dt);

                EmpresaFuncionarios conviteRevendedor = new EmpresaFuncionarios();
                // The company id files the request under the company; the employee id is the
                // logged-in user.
                conviteRevendedor.setIdUsuarioEmpresa(idEmpresa);
                conviteRevendedor.setNomeEmpresa(dadosEmpresa.getNomeEmpresa());
                conviteRevendedor.setNomeFuncionario(meusDados.getNome());
                conviteRevendedor.setNomeFuncParaFitlro(meusDados.getNome());
                conviteRevendedor.setFotoFuncionario(meusDados.getCaminhoFoto());
                conviteRevendedor.setNomeFiltroEmpresa(dadosEmpresa.getNomeFiltroEmpresa());
                conviteRevendedor.setUrlImagemEmpresa(dadosEmpresa.getUrlImagemEmpresa());
                conviteRevendedor.setoQueE(dadosEmpresa.getCategoriaEmpresa());
                conviteRevendedor.setDadosFuncionario(meusDados);
                conviteRevendedor.setIdFuncionario(meusDados.getId());
                conviteRevendedor.setMinhaEmpresa(dadosEmpresa);
                conviteRevendedor.setDataCadastro(dateString);
                // Called only after every field is set, so it receives the fully populated request
                // with company, user and timestamp together.
                conviteRevendedor.conviteParaRevendedor();


                Toast.makeText(ListaRevendedoresEmpresasActivity.this,
                    "Convite enviado com sucesso! Aguarde a empresa aprovar seu pedido para revender os produtos.",
                    Toast.LENGTH_SHORT
                ).show();
                // Closes the screen right after the call, without waiting for any result from it.
                finish();
            }



        });

    }

    //Recuperar revendedores cadastrados na empresa
    private void recupararEmpresasCadastradas(){

        // A value listener delivers the whole node once when attached and again after every
        // change, each time as a single snapshot.
        valueEventListenerFans = firebaseReferencia.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        // Clearing first makes each snapshot replace the list instead of appending
                        // to it, so repeated events don't duplicate rows.
                        empresasCadastradas.clear();
                        try {
                            for (DataSnapshot dados: snapshot.getChildren() ) {

                                // A child that fails to convert is logged and skipped, so one
                                // malformed entry doesn't empty the whole list.
                                try{
                                    EmpresaFuncionarios revendedor = dados.getValue(EmpresaFuncionarios.class);
                                    empresasCadastradas.add(revendedor);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // Reverses the snapshot's child order so the last child under the node is
                        // shown first; children A, B, C appear as C, B, A.
                        Collections.reverse(empresasCadastradas);
                        adapterParaEmpresas.notifyDataSetChanged();

                        // The message layout shows only when nothing was loaded, which includes
                        // the case where every child failed to convert.
                        if (empresasCadastradas.size() > 0){
                            linearLayoutMsg.setVisibility(View.GONE);
                        }else {
                            linearLayoutMsg.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                }
        );

    }

    //Menu na barra superior

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (idMiguxo == null) {
        getMenuInflater().inflate(
                R.menu.menu_para_revendedor, menu
        );
    }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each entry opens the same guidance screen, and only the oQueE extra differs to select
        // its content; the how-it-works and search entries both send ComoFunciona.
        switch (item.getItemId()){

            case R.id.menu_Como_Funciona:
                Intent intent = new Intent(getApplicationContext(), OrientacoesParaRevendedorActivity.class);
                intent.putExtra("oQueE", "ComoFunciona");
                startActivity(intent);
                break;
            case R.id.menPesquisaRevendedor:
                Intent intentPesquisaRevendedor = new Intent(getApplicationContext(), OrientacoesParaRevendedorActivity.class);
                intentPesquisaRevendedor.putExtra("oQueE","ComoFunciona");
                startActivity(intentPesquisaRevendedor);
                break;
            case R.id.menu_Proximas_Atualizacoes:
                Intent intentProximasAtualizacoes = new Intent(getApplicationContext(), OrientacoesParaRevendedorActivity.class);
                intentProximasAtualizacoes.putExtra("oQueE", "ProximasAtualizacao");
                startActivity(intentProximasAtualizacoes);
                break;
            case R.id.menu_Na_Encontrei_a_Empresa:
                Intent intentNaoEncontreiEmpresa = new Intent(getApplicationContext(), OrientacoesParaRevendedorActivity.class);
                intentNaoEncontreiEmpresa.putExtra("oQueE","NE");
                startActivity(intentNaoEncontreiEmpresa);
                break;
            case R.id.menu_Vagatagens_Revendedor:
                Intent intentVantagens = new Intent(getApplicationContext(), OrientacoesParaRevendedorActivity.class);
                intentVantagens.putExtra("oQueE", "Vantagens");
                startActivity(intentVantagens);
                break;

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this activity, returning to whatever screen is below it.
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops snapshots from arriving after the activity is gone; the null
        // check covers a listener that was never attached.
        if (valueEventListenerFans != null) {
            firebaseReferencia.removeEventListener(valueEventListenerFans);
        }
    }

}
