/*
 * Builds the owner's company area. The toolbar becomes the action bar, and each of the four
 * bottom-bar items replaces whatever fragment is in R.id.viewPagerAreaEmpresa with a new instance
 * of its screen. The categories-and-products fragment is placed when the activity is created, so
 * the container is filled before any tap.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.AreaEmpresaAccNovoFuncionarioFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaEmpresaCategoriaProdutosFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaEmpresaListaCandidatosVagasFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaEmpresaPedidosFragment;

/**
 * The logged-in owner's own company area: the bottom bar swaps the store fragments (categories
 * and products, orders, candidates, employee requests) in R.id.viewPagerAreaEmpresa.
 */
public class MainHomeAreaEmpresaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_main_home_area_empresa);

        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        setSupportActionBar(toolbar);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationAreaEmpresa);
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // A new transaction is opened on every tap, and it is committed only
                        // inside a matching case.
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        // Each matching case returns true, which makes the bottom bar highlight
                        // the tapped item.
                        switch (item.getItemId()) {
                            case R.id.ic_produtos:
                                fragmentTransaction.replace(R.id.viewPagerAreaEmpresa, new AreaEmpresaCategoriaProdutosFragment()).commit();
                                return true;
                            case R.id.ic_pedidos:
                                fragmentTransaction.replace(R.id.viewPagerAreaEmpresa, new AreaEmpresaPedidosFragment()).commit();
                                return true;
                            case R.id.ic_vagas:
                                fragmentTransaction.replace(R.id.viewPagerAreaEmpresa, new AreaEmpresaListaCandidatosVagasFragment()).commit();
                                return true;
                            case R.id.ic_funcionarios:
                                fragmentTransaction.replace(R.id.viewPagerAreaEmpresa, new AreaEmpresaAccNovoFuncionarioFragment()).commit();
                                return true;
                        }
                        // For an unknown item id, false leaves the bar's selection as it was, and
                        // the uncommitted transaction changes nothing.
                        return false;
                    }
                });

        // This runs on every onCreate, so the container always starts with a new categories
        // fragment, whatever item was chosen before.
        getSupportFragmentManager().beginTransaction().replace(
                R.id.viewPagerAreaEmpresa, new AreaEmpresaCategoriaProdutosFragment()).commit();
    }
}
