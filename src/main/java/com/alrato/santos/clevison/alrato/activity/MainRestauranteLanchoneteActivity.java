/*
 * Runs the home screen of a restaurant or snack-bar account. Bottom-bar taps replace the fragment
 * in R.id.viewPagerRestaurante, and a contact fragment that is not among the bar's items fills the
 * container at start. While the activity lives, it listens to empresasAtivas/<logged user id>. It
 * sets the toolbar title to the company name and closes the screen whenever statusEmpresa is not
 * "Sim"; onDestroy removes that listener. The options menu launches management screens, several of
 * which receive the logged user's id as the company id, or it swaps in the loyal-customers
 * fragment.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.MeusFuncionariosActivity;
import com.alrato.santos.clevison.alrato.fragment.AreaEmpresaClientesFieisFragment;
import com.alrato.santos.clevison.alrato.fragment.CalendarioEncomendasFragment;
import com.alrato.santos.clevison.alrato.fragment.ContatoExternoEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.RestauranteCategoriaFragment;
import com.alrato.santos.clevison.alrato.fragment.RestauranteMesasDisponiveisFragment;
import com.alrato.santos.clevison.alrato.fragment.RestaurantePedidosFragment;
import com.alrato.santos.clevison.alrato.fragment.RestauranteVagasFragment;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Usuario;

/**
 * Home screen for a bakery, snack-bar or restaurant business account. The bottom bar swaps the
 * restaurant fragments in R.id.viewPagerRestaurante; the screen closes when the company record
 * says it is not approved.
 */
public class MainRestauranteLanchoneteActivity extends AppCompatActivity {

    /**
     * The toolbar is kept as a field because the Firebase callback sets its title after onCreate
     * has returned.
     */
    private Toolbar toolbar;
    /**
     * This is read once in onCreate. Its id keys the company node and several menu extras, so it
     * must be set before either is used.
     */
    private Usuario usuarioLogado;
    /**
     * The reference and the listener are kept together so that onDestroy detaches exactly the
     * listener attached here.
     */
    private DatabaseReference empresaRef;
    private ValueEventListener empresaListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_restaurante_lanchonete);

        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        toolbar = findViewById(R.id.toolbar_empresa);
        setSupportActionBar(toolbar);

        // The extended bar takes the standard BottomNavigationView listener interface.
        BottomNavigationViewEx bottomNavigationViewEx = findViewById(R.id.bottomNavigationRestaurante);
        bottomNavigationViewEx.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        // Each matched case commits its own transaction and returns true, so the
                        // bar highlights the tapped item.
                        switch (item.getItemId()) {
                            case R.id.ic_pedidos:
                                fragmentTransaction.replace(R.id.viewPagerRestaurante, new RestaurantePedidosFragment()).commit();
                                return true;
                            case R.id.ic_produtos:
                                fragmentTransaction.replace(R.id.viewPagerRestaurante, new RestauranteCategoriaFragment()).commit();
                                return true;
                            case R.id.ic_mesas:
                                fragmentTransaction.replace(R.id.viewPagerRestaurante, new RestauranteMesasDisponiveisFragment()).commit();
                                return true;
                            case R.id.ic_vagas:
                                fragmentTransaction.replace(R.id.viewPagerRestaurante, new RestauranteVagasFragment()).commit();
                                return true;
                            case R.id.ic_encomendas:
                                fragmentTransaction.replace(R.id.viewPagerRestaurante, new CalendarioEncomendasFragment()).commit();
                                return true;
                        }
                        // An unknown id returns false and leaves the selection unchanged.
                        return false;
                    }
                });

        // The starting fragment is the contact screen, which no bottom-bar item leads to. After
        // the first tap it can only come back by recreating the activity.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.viewPagerRestaurante, new ContatoExternoEmpresaFragment()).commit();

        // The company record is keyed by the logged user's id, so this account's own id is also
        // the company id.
        empresaRef = ConfiguracaoFirebase.getFirebase().child("empresasAtivas").child(usuarioLogado.getId());
        // addValueEventListener fires once with the current value and again on every change. If
        // the status changes to anything but "Sim" while the screen is open, the screen closes.
        empresaListener = empresaRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // When no record exists, nothing happens: the screen stays open and the
                        // toolbar keeps its default title.
                        if (dataSnapshot.getValue() != null) {
                            EmpresaCadastro empresaCadastro = dataSnapshot.getValue(EmpresaCadastro.class);
                            toolbar.setTitle(empresaCadastro.getNomeEmpresa());
                            // Calling equals on the literal keeps the check safe for null. A null
                            // status or, for example, "Não" counts as not approved, which shows
                            // the toast and closes the screen.
                            if (!"Sim".equals(empresaCadastro.getStatusEmpresa())) {
                                Toast.makeText(MainRestauranteLanchoneteActivity.this, "Sua empresa ainda não foi aprovada para usar o Allydn, entraremos em contato em até 24 horas.", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are assigned in onCreate. The check keeps onDestroy from calling
        // removeEventListener with null if they were never set.
        if (empresaRef != null && empresaListener != null) {
            empresaRef.removeEventListener(empresaListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_opcoes_restaurante, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The intent stays null for the loyal-customers item, which swaps a fragment instead, and
        // for unknown ids. Only a non-null intent is started below.
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.menu_funcionarios_restaurante:
                intent = new Intent(this, MeusFuncionariosActivity.class);
                // The "oQueE" extra carries the list kind: "funcionario" here, and "revendedor"
                // for resellers.
                intent.putExtra("oQueE", "funcionario");
                break;
            case R.id.menu_meus_revendedores_restaurante:
                intent = new Intent(this, MeusRevendedoresActivity.class);
                intent.putExtra("oQueE", "revendedor");
                // The logged user's own id is passed as the chosen company, because this account
                // is the company.
                intent.putExtra("idEmpresaEscolhida", usuarioLogado.getId());
                break;
            case R.id.menu_cupom_desconto_restaurante:
                intent = new Intent(this, CadastrarCupomDeDescontoActivity.class);
                break;
            case R.id.menu_criar_aviso_restaurante:
                intent = new Intent(this, MeusAvisosActivity.class);
                break;
            case R.id.menu_criar_promocao_restaurante:
                intent = new Intent(this, AreaEmpresaPromocoesActivity.class);
                break;
            case R.id.menu_configuracoes_restaurante:
                intent = new Intent(this, ConfiguracoesEmpresaActivity.class);
                break;
            case R.id.menu_meus_produtos_restaurante:
                intent = new Intent(this, AreaClienteFocoTodosProdutosEmpresaActivity.class);
                // Same pattern as above: the products screen is given this account's id as the
                // company to show.
                intent.putExtra("idEmpresaEscolhida", usuarioLogado.getId());
                break;
            case R.id.menu_clientes_restaurante:
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.viewPagerRestaurante, new AreaEmpresaClientesFieisFragment()).commit();
                break;
            case R.id.menu_eventos_restaurante:
                intent = new Intent(this, AreaEmpresaEventosActivity.class);
                // The events screen receives the same id, but under the key "idEmpresaLogada".
                intent.putExtra("idEmpresaLogada", usuarioLogado.getId());
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
        // The superclass result is returned for every item, whether or not it was handled here.
        return super.onOptionsItemSelected(item);
    }
}
