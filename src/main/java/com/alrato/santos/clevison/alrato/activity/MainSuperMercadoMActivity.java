/*
 * Runs the home screen of a supermarket-type business account, with a toolbar, a bottom navigation
 * bar and an options menu. Both the bar and the menu either swap a fragment into the
 * viewPagerSMercados container or start another activity. On creation it requests location
 * permission, loads an orders fragment and attaches a realtime listener to the user's
 * empresasAtivas node. That listener titles the toolbar with the company name and closes the
 * screen unless the company status is exactly "Sim". The logged-in user, loaded first in onCreate,
 * supplies the id used for that database path and for several intent extras, and onDestroy
 * detaches the listener from the same path.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.MeusFuncionariosActivity;
import com.alrato.santos.clevison.alrato.fragment.AreaEmpresaClientesFieisFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaEmpresaLinhaServicoVagaFragment;
import com.alrato.santos.clevison.alrato.fragment.CategoriasSuperMercadosMFragment;
import com.alrato.santos.clevison.alrato.fragment.EmpresasConversasComClientesFragment;
import com.alrato.santos.clevison.alrato.fragment.PedidosSuperMercadoMFragment;
import com.alrato.santos.clevison.alrato.fragment.RestauranteCategoriaFragment;
import com.alrato.santos.clevison.alrato.fragment.RestaurantePedidosFragment;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.Permissao;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class MainSuperMercadoMActivity extends AppCompatActivity {
    /**
     * Passed to Permissao.validarPermissoes with request code 1, and the outcome arrives in
     * onRequestPermissionsResult.
     */
    private String[] permissoes = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    private Toolbar toolbar;
    private FirebaseAuth autenticacao;
    private String meuEstado,meuPais,minhaCidade;
    private Usuario usuarioLogado;
    /**
     * Both references come from getFirebase, but only firebaseEmpresario carries the listener, so
     * onDestroy must remove it through that same reference and child path.
     */
    private DatabaseReference firebaseReferencia,firebaseEmpresario;
    /**
     * Holds the listener that addValueEventListener returned so onDestroy can detach it; null
     * means no listener is attached.
     */
    private ValueEventListener valueEventListenerEmpresario;
    private AlertDialog alertDialogListACEscolha,alertDialogListCEEscolha,alertDialogListAPEscolha,alertDialogListPAEscolha,
            alertDialogListAMEscolha,alertDialogListRREscolha,alertDialogListMAEscolha,alertDialogListESEscolha,alertDialogListPIEscolha,
            alertDialogListRNEscolha,alertDialogListROEscolha,alertDialogListPEEscolha,alertDialogListMTEscolha,alertDialogListMSEscolha,
            alertDialogListDFEscolha,alertDialogListGOEscolha,alertDialogListBAEscolha,alertDialogListALEscolha,alertDialogListSEEscolha,
            alertDialogListMGEscolha,alertDialogListSPEscolha,alertDialogListRJEscolha,alertDialogListPREscolha,alertDialogListTOEscolha,
            alertDialogListPBEscolha,alertDialogListSCEscolha,alertDialogListRSEscolha,alertDialogRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_super_mercado_m);

        //Configuracoes iniciais
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        firebaseEmpresario = ConfiguracaoFirebase.getFirebase();
        //Configurar Toolbar
        toolbar = findViewById(R.id.toolbar_empresa);
        setSupportActionBar(toolbar);

        // Used only by deslogarUsuario to sign the user out.
        autenticacao = ConfiguracaoFirebase.getFirebaseAutenticacao();
        //Validar Permissoes
        Permissao.validarPermissoes(permissoes,this,1);

        //Configurar Bottom Menu
        configuraBottomNavigationView();

        //Configurar fragmento inicial
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Loads the first page directly. Checking item 0 in configuraBottomNavigationView goes
        // through the menu, not the selection listener, so the screen starts on
        // PedidosSuperMercadoMFragment rather than on the fragment that ic_pedidos maps to.
        fragmentManager.beginTransaction().replace(
                R.id.viewPagerSMercados,
                new PedidosSuperMercadoMFragment()
        ).commit();

        // Must run after usuarioLogado is set above, because its id forms the empresasAtivas path.
        recuperarDadosEmpresario();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the removal when no listener was attached. The path must match the one in
        // recuperarDadosEmpresario or the listener stays registered.
        if (valueEventListenerEmpresario != null) {
            firebaseEmpresario.child("empresasAtivas").child(usuarioLogado.getId()).removeEventListener(valueEventListenerEmpresario);
            valueEventListenerEmpresario = null;
        }
    }

    private void recuperarDadosEmpresario() {
        // A value listener fires once with the current data and again on every change, so a status
        // that later moves away from "Sim" also closes the screen while it is open.
        valueEventListenerEmpresario = firebaseEmpresario.child("empresasAtivas").child(usuarioLogado.getId()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // When the node is missing the value is null, so the activity stays open with its
                // default toolbar title and no approval check runs.
                if (dataSnapshot.getValue() != null ){
                    EmpresaCadastro empresaCadastro = dataSnapshot.getValue(EmpresaCadastro.class);
                    toolbar.setTitle(empresaCadastro.getNomeEmpresa());

                    // The check is exact and case-sensitive: only "Sim" keeps the screen open. A
                    // null status, "sim" or "Nao" each show the pending-approval toast and call
                    // finish().
                    String statusEmpresa = empresaCadastro.getStatusEmpresa();

                    if (statusEmpresa != null){
                        if (!statusEmpresa.equals("Sim")){
                            Toast.makeText(MainSuperMercadoMActivity.this,"Sua empresa ainda não foi aprovada para usar o Allydn, entraremos em contato em até 24 horas.",Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }else {
                        Toast.makeText(MainSuperMercadoMActivity.this,"Sua empresa ainda não foi aprovada para usar o Allydn, entraremos em contato em até 24 horas.",Toast.LENGTH_LONG).show();
                        finish();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    private void configuraBottomNavigationView(){
        BottomNavigationViewEx bottomNavigationViewEx = findViewById(R.id.bottomNavigationSupermercadosM);

        //Configurar ambiente
        bottomNavigationViewEx.enableAnimation(true);
        // Shifting mode on both the items and the bar, with labels kept visible.
        bottomNavigationViewEx.enableItemShiftingMode(true);
        bottomNavigationViewEx.enableShiftingMode(true);
        bottomNavigationViewEx.setTextVisibility(true);
        habilitarNavegacao(bottomNavigationViewEx);

        Menu menu = bottomNavigationViewEx.getMenu();
        // Marks the first item as checked so the bar shows a selection from the start.
        menu.getItem(0).setChecked(true);
    }

    private void habilitarNavegacao(BottomNavigationViewEx viewEx){

        viewEx.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                        // Each case commits a replace with a new fragment instance in the shared
                        // container and returns true so the bar highlights the item. Any other id
                        // returns false and leaves the current selection as it is.
                        switch (item.getItemId()){

                            case R.id.ic_pedidos:
                                fragmentTransaction.replace(R.id.viewPagerSMercados, new RestaurantePedidosFragment()).commit();
                                return true;
                            case R.id.ic_produtos:
                                fragmentTransaction.replace(R.id.viewPagerSMercados, new RestauranteCategoriaFragment()).commit();
                                return true;
                            case R.id.ic_Conversar:
                                fragmentTransaction.replace(R.id.viewPagerSMercados, new EmpresasConversasComClientesFragment()).commit();
                                return true;
                            case R.id.ic_grupo_vendas:
                                fragmentTransaction.replace(R.id.viewPagerSMercados, new AreaEmpresaClientesFieisFragment()).commit();
                                return true;
                            case  R.id.ic_vagas:
                                fragmentTransaction.replace(R.id.viewPagerSMercados,new AreaEmpresaLinhaServicoVagaFragment()).commit();
                                return true;

                        }
                        return false;
                    }
                }
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_opcoes_restaurante, menu);
        // Adds an item in code on top of the inflated menu. Its id is handled in
        // onOptionsItemSelected to show the aisles and categories fragment.
        menu.add(Menu.NONE, R.id.menu_corredores_supermercado, Menu.NONE, "Corredores e categorias");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // A transaction is begun for every item, but it is committed only in the cases that
        // replace a fragment. The activity-launching cases leave it unused.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Intent intent,ic;
        switch (item.getItemId()){
            case R.id.menu_funcionarios_restaurante:
                intent = new Intent(MainSuperMercadoMActivity.this, MeusFuncionariosActivity.class);
                // The "oQueE" extra tells the opened list screen which kind of person it is
                // handling ("funcionario" here, "revendedor" in the next case).
                intent.putExtra("oQueE","funcionario");
                startActivity(intent);
                break;
            case R.id.menu_meus_revendedores_restaurante:
                Intent intentR = new Intent(MainSuperMercadoMActivity.this, MeusRevendedoresActivity.class);
                intentR.putExtra("oQueE","revendedor");
                // Passes the logged-in user's id as the company to show, so the target screen
                // lists this account's data.
                intentR.putExtra("idEmpresaEscolhida",usuarioLogado.getId());
                startActivity(intentR);
                break;
            case R.id.menu_cupom_desconto_restaurante:
                Intent intentC = new Intent(getApplicationContext(), CadastrarCupomDeDescontoActivity.class);
                startActivity(intentC);
                break;
            case R.id.menu_criar_aviso_restaurante:
                Intent intentA = new Intent(getApplicationContext(), MeusAvisosActivity.class);
                startActivity(intentA);
                break;
            case R.id.menu_criar_promocao_restaurante:
                Intent intentP = new Intent(getApplicationContext(), AreaEmpresaPromocoesActivity.class);
                startActivity(intentP);
                break;
            case R.id.menu_configuracoes_restaurante:
                Intent intentCO = new Intent(getApplicationContext(), ConfiguracoesEmpresaActivity.class);
                startActivity(intentCO);
                break;
            case R.id.menu_meus_produtos_restaurante:
                Intent intentM = new Intent(MainSuperMercadoMActivity.this, AreaClienteFocoTodosProdutosEmpresaActivity.class);
                // Same "idEmpresaEscolhida" key as the reseller case, here to list this company's
                // own products.
                intentM.putExtra("idEmpresaEscolhida",usuarioLogado.getId());
                startActivity(intentM);
                break;
            case R.id.menu_clientes_restaurante:
                fragmentTransaction.replace(R.id.viewPagerSMercados,new AreaEmpresaClientesFieisFragment()).commit();
                break;
            case R.id.menu_corredores_supermercado:
                fragmentTransaction.replace(R.id.viewPagerSMercados,new CategoriasSuperMercadosMFragment()).commit();
                break;
            case R.id.menu_eventos_restaurante:
                ic = new Intent(getApplicationContext(), AreaEmpresaEventosActivity.class);
                // This screen receives the user's id under a different key, "idEmpresaLogada".
                ic.putExtra("idEmpresaLogada",usuarioLogado.getId());
                startActivity(ic);
                break;
        }

        // Handled items also return whatever the superclass returns, not a fixed true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any exception from signOut is printed and swallowed, so callers can't tell whether the
     * sign-out failed.
     */
    private void deslogarUsuario() {

        try {
            autenticacao.signOut();

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Public, so it can be called from outside this class; it opens the screen for creating a new
     * community.
     */
    public void abrirAsComunidades(){
        Intent intent = new Intent(MainSuperMercadoMActivity.this, CriarNovaComunidadeActivity.class);
        startActivity(intent);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each denied entry opens its own dialog. Only one permission is requested here, so at
        // most one dialog appears per request.
        for (int permissaoResultado:grantResults){

            if (permissaoResultado == PackageManager.PERMISSION_DENIED){
                alertaValidarPermissao();
            }
        }
    }

    private void alertaValidarPermissao(){
        AlertDialog.Builder builder = new AlertDialog.Builder(MainSuperMercadoMActivity.this);
        // adc titulo
        builder.setTitle("Permissoes Negadas");

        //Mensagem
        builder.setMessage("Para utilizar o Alrato é necessário aceitar as permissões");
        // The dialog can't be dismissed with back or an outside tap, so the only way out is
        // Confirmar, which closes this screen.
        builder.setCancelable(false);
        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
