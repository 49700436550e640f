/*
 * Hosts the store home. The toolbar, titled "Lojas", becomes the action bar. Bottom-bar taps
 * replace the fragment in R.id.viewPager with a new instance of the chosen screen, and
 * LojaFragment fills that container when the activity is created. The options menu either launches
 * another activity on top of this one or, for the world job search, swaps the same container
 * without leaving the screen. Because the menu and the bottom bar share one container, whichever
 * acted last decides what is shown.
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

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.GrupoVendasFragment;
import com.alrato.santos.clevison.alrato.fragment.LojaFragment;
import com.alrato.santos.clevison.alrato.fragment.MinhaCidadeRelacaoProdutosFragment;
import com.alrato.santos.clevison.alrato.fragment.PesquisaProdutosDoMundoFragment;
import com.alrato.santos.clevison.alrato.fragment.PesquisaVagasDoMundoFragment;
import com.alrato.santos.clevison.alrato.fragment.ProdutosQueRevendoFragment;

/**
 * Main screen of a company account (RedirecionarUsuarioActivity) and "Minha empresa" of
 * MinhasComprasListaActivity: the bottom bar swaps the store fragments in R.id.viewPager, and the
 * menu opens the shopping lists, the company's own products, the public ads and the prices of
 * my city.
 */
public class MainLojasActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_lojas);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Lojas");
        setSupportActionBar(toolbar);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationLojas);
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Each tap opens its own transaction, and only a matched case commits it.
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        // A matched case returns true, so the bar marks that item as selected.
                        switch (item.getItemId()) {
                            case R.id.ic_loja:
                                fragmentTransaction.replace(R.id.viewPager, new LojaFragment()).commit();
                                return true;
                            case R.id.ic_minha_cidade:
                                fragmentTransaction.replace(R.id.viewPager, new MinhaCidadeRelacaoProdutosFragment()).commit();
                                return true;
                            case R.id.ic_pesquisa_produtos:
                                fragmentTransaction.replace(R.id.viewPager, new PesquisaProdutosDoMundoFragment()).commit();
                                return true;
                            case R.id.ic_revendas:
                                fragmentTransaction.replace(R.id.viewPager, new ProdutosQueRevendoFragment()).commit();
                                return true;
                            case R.id.ic_grupo_vendas:
                                fragmentTransaction.replace(R.id.viewPager, new GrupoVendasFragment()).commit();
                                return true;
                        }
                        // An unrecognised id returns false, so neither the selection nor the shown
                        // fragment changes.
                        return false;
                    }
                });

        // This runs on every creation of the activity, including recreation, and always puts a new
        // LojaFragment in the container.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.viewPager, new LojaFragment()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated first, and then the superclass's result is returned, which decides
        // whether the menu is shown.
        getMenuInflater().inflate(R.menu.menu_main_lojas, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The first four items start a new activity and leave this one on the back stack. The
        // job-search item instead replaces the fragment in R.id.viewPager, and this code does not
        // change the bottom bar's highlighted item for it.
        switch (item.getItemId()) {
            case R.id.menuMinhasCompras:
                startActivity(new Intent(MainLojasActivity.this, MinhasComprasListaActivity.class));
                break;
            case R.id.menuMeusProdutosEmpresa:
                startActivity(new Intent(MainLojasActivity.this, EmpresaActivity.class));
                break;
            case R.id.menuAnunciosPublicos:
                startActivity(new Intent(MainLojasActivity.this, AnunciosActivity.class));
                break;
            case R.id.menuPrecosMinhaCidade:
                startActivity(new Intent(MainLojasActivity.this, ListaPrecosProdutosMinhaCidadeActivity.class));
                break;
            case R.id.menuPesquisaVagasMundo:
                getSupportFragmentManager().beginTransaction().replace(R.id.viewPager, new PesquisaVagasDoMundoFragment()).commit();
                break;
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }
}
