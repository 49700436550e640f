/*
 * Shows one company's area inside a navigation drawer screen, with every section drawn into the
 * single container frameContainerMainHomeEmpresa. onCreate first calls recuperarEmpresaEscolhida,
 * which reads the "minhaCompra" extra as one of two model types and fills the matching field. It
 * then shows the home fragment. onNavigationItemSelected swaps in the fragment for each drawer
 * item and hands it the company's id, photo and name in a Bundle. Each bundle is built in a try
 * that reads empresaEscolhida, with a catch that reads empresaEscolhida2, so
 * recuperarEmpresaEscolhida must run before any fragment is created. The contact item opens
 * ConversaActivity, first reading the company record from Firebase when only the other type is
 * held.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteAvisosDeEmpresasFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteCategoriasProdutosEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteEventosDaEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClientePaginaInicialEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteProdutosDaEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteVagasFragment;
import com.alrato.santos.clevison.alrato.fragment.PromocoesEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.ServicosEmpresaFragment;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaClientesQueAcompanham;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Registers itself as the NavigationView's item listener in onCreate, so every drawer tap arrives
 * at onNavigationItemSelected.
 */
public class MainHomeEmpresaActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by recuperarEmpresaEscolhida when the "minhaCompra" extra is an
     * AreaEmpresaClientesQueAcompanham. When it stays null, each try block below throws
     * NullPointerException on its first getter before writing any key, so the catch starts from an
     * empty bundle.
     */
    private AreaEmpresaClientesQueAcompanham empresaEscolhida;
    /**
     * Holds the company as an EmpresaCadastro, taken either from the extra or from the Firebase
     * read in nav_fale_conosco. Only this type supplies the owner, CNPJ, delivery fee and address
     * used below.
     */
    private EmpresaCadastro empresaEscolhida2;
    /**
     * Category of whichever company object recuperarEmpresaEscolhida read.
     */
    private String tipoEmpresa;
    private String taxaEntregaEmpresa;
    private String CNPJEmpresa;
    private String enderecoEmpresa;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home_empresa);
        // The toolbar is set as the action bar here so the drawer toggle below can use it.
        // recuperarEmpresaEscolhida sets it again and replaces the title with the company name.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Empresa");
        setSupportActionBar(toolbar);

        //PEGA INFORMAÇÕES DA EMPRESA
        recuperarEmpresaEscolhida();

        // Cria um novo fragment
        AreaClientePaginaInicialEmpresaFragment areaClientePaginaInicialEmpresaFragment = new AreaClientePaginaInicialEmpresaFragment();
        // recuperarEmpresaEscolhida has already run above, so the fields the bundle reads are set
        // before the home fragment becomes the first screen in the container.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameContainerMainHomeEmpresa, areaClientePaginaInicialEmpresaFragment);
        //passar dado da empresa clicada
        Bundle bundle = new Bundle();

        // setArguments is called before commit, so the fragment already holds its arguments when
        // the pending transaction attaches it.
        try{
            bundle.putString("idEmpresaEscolhida", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
            bundle.putString("fotoEmpresa", empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
            bundle.putString("nomeEmpresa", empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
            // "minhaCompra" carries the same company id as "idEmpresaEscolhida", so the fragment
            // gets the id under both keys.
            bundle.putString("minhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
            areaClientePaginaInicialEmpresaFragment.setArguments(bundle);
            fragmentTransaction.commit();
        }catch(Exception e){
            bundle.putString("idEmpresaEscolhida", empresaEscolhida2.getIdUsuarioEmpresa());
            bundle.putString("fotoEmpresa", empresaEscolhida2.getUrlImagemEmpresa());
            bundle.putString("nomeEmpresa", empresaEscolhida2.getNomeEmpresa());
            bundle.putString("minhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
            // Only this startup path passes the whole EmpresaCadastro as "donoEmpresa". The
            // nav_principal catch passes CNPJ, fee and address strings instead, so the home
            // fragment's arguments depend on whether it was opened here or from the drawer.
            bundle.putSerializable("donoEmpresa", empresaEscolhida2);
            areaClientePaginaInicialEmpresaFragment.setArguments(bundle);
            fragmentTransaction.commit();
        }


        // The toggle ties the drawer to the toolbar's navigation button. syncState draws that
        // button's icon to match the drawer's current open or closed state.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

    }

    /**
     * Back first closes an open drawer and only falls through to the default behaviour when the
     * drawer is already closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each handled item creates a new fragment instance and replaces the container without
     * addToBackStack, so Back does not step through earlier sections. An id that neither if chain
     * matches only closes the drawer.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_principal) {
            // The same key layout as onCreate, built from whichever company field is set.
            AreaClientePaginaInicialEmpresaFragment areaClientePaginaInicialEmpresaFragment = new AreaClientePaginaInicialEmpresaFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameContainerMainHomeEmpresa, areaClientePaginaInicialEmpresaFragment);
            //passar dado da empresa clicada
            Bundle bundle = new Bundle();
            try{
                bundle.putString("idEmpresaEscolhida", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa", empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa", empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                areaClientePaginaInicialEmpresaFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }catch(Exception e){
                bundle.putString("idEmpresaEscolhida", empresaEscolhida2.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa", empresaEscolhida2.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa", empresaEscolhida2.getNomeEmpresa());
                bundle.putString("minhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
                // Unlike the onCreate version, this catch adds CNPJ, delivery fee and address, and
                // it leaves out "donoEmpresa".
                bundle.putString("cnpjEmpresa", empresaEscolhida2.getCnpjEmpresa());
                bundle.putString("taxaEmpresa", empresaEscolhida2.getPrecoEntregaEmpresa());
                bundle.putString("endEmpresa", empresaEscolhida2.getEnderecoEmpresa());
                areaClientePaginaInicialEmpresaFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }

        } else if (id == R.id.nav_Vagas) {
            // The jobs screen uses the home screen's keys, "idEmpresaEscolhida" plus
            // "minhaCompra", with no extra company details.
            AreaClienteVagasFragment VagasEmpresaFragment = new AreaClienteVagasFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameContainerMainHomeEmpresa, VagasEmpresaFragment);
            //passar dado da empresa clicada
            Bundle bundle = new Bundle();
            try{
                bundle.putString("idEmpresaEscolhida", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa", empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa", empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                VagasEmpresaFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }catch(Exception e){
                bundle.putString("idEmpresaEscolhida", empresaEscolhida2.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa", empresaEscolhida2.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa", empresaEscolhida2.getNomeEmpresa());
                bundle.putString("minhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
                VagasEmpresaFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        }else if (id == R.id.nav_servicos) {
            // The services fragment is given no arguments, so it gets no company id from this
            // activity.
            FragmentManager fragmentManager = getSupportFragmentManager();
            ServicosEmpresaFragment servicosEmpresaFragment = new ServicosEmpresaFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frameContainerMainHomeEmpresa, servicosEmpresaFragment );
            fragmentTransaction.commit();
        }else if (id == R.id.nav_menu) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // From here through nav_avisos the id goes under "idMinhaCompra" rather than
            // "idEmpresaEscolhida", so these fragments read a different key than the home and jobs
            // screens. "minhaCompra" still carries the same id.
            AreaClienteCategoriasProdutosEmpresaFragment areaClienteCategoriasProdutosEmpresafragment = new AreaClienteCategoriasProdutosEmpresaFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frameContainerMainHomeEmpresa,areaClienteCategoriasProdutosEmpresafragment );
            //passar dado da empresa clicada
            Bundle bundle = new Bundle();
            try{
                bundle.putString("idMinhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa", empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa", empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                areaClienteCategoriasProdutosEmpresafragment.setArguments(bundle);
                fragmentTransaction.commit();
            }catch(Exception e){
                bundle.putString("idMinhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa", empresaEscolhida2.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa", empresaEscolhida2.getNomeEmpresa());
                bundle.putString("minhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
                areaClienteCategoriasProdutosEmpresafragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        }else if (id == R.id.nav_todos_os_produtos) {
            // Same argument layout as nav_menu: "idMinhaCompra", photo, name and "minhaCompra".
            AreaClienteProdutosDaEmpresaFragment areaClienteProdutosDaEmpresaFragment = new AreaClienteProdutosDaEmpresaFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameContainerMainHomeEmpresa, areaClienteProdutosDaEmpresaFragment);
            //passar dado da empresa clicada
            Bundle bundle = new Bundle();
            try{
                bundle.putString("idMinhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa", empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa", empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                areaClienteProdutosDaEmpresaFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }catch(Exception e){
                bundle.putString("idMinhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa", empresaEscolhida2.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa", empresaEscolhida2.getNomeEmpresa());
                bundle.putString("minhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
                areaClienteProdutosDaEmpresaFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        }else if (id == R.id.nav_promocoes) {
            // Promotions follow the nav_menu layout, filled from whichever company field is set.
            PromocoesEmpresaFragment promocoesEmpresaFragment = new PromocoesEmpresaFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameContainerMainHomeEmpresa, promocoesEmpresaFragment);
            //passar dado da empresa clicada
            Bundle bundle = new Bundle();
            try{
                bundle.putString("idMinhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa", empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa", empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                promocoesEmpresaFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }catch(Exception e){
                bundle.putString("idMinhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa", empresaEscolhida2.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa", empresaEscolhida2.getNomeEmpresa());
                bundle.putString("minhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
                promocoesEmpresaFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        }else if (id == R.id.nav_eventos) {
            // Events use the same four keys, and the catch again switches the source to
            // empresaEscolhida2.
            AreaClienteEventosDaEmpresaFragment areaClienteEventosDaEmpresaFragment = new AreaClienteEventosDaEmpresaFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameContainerMainHomeEmpresa, areaClienteEventosDaEmpresaFragment);
            //passar dado da empresa clicada
            Bundle bundle = new Bundle();
            try{
                bundle.putString("idMinhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa", empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa", empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                areaClienteEventosDaEmpresaFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }catch(Exception e){
                bundle.putString("idMinhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa", empresaEscolhida2.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa", empresaEscolhida2.getNomeEmpresa());
                bundle.putString("minhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
                areaClienteEventosDaEmpresaFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }

        }else if (id == R.id.nav_avisos) {
            // Notices use the same four keys as the other "idMinhaCompra" sections.
            AreaClienteAvisosDeEmpresasFragment areaClienteAvisosDeEmpresasFragment = new AreaClienteAvisosDeEmpresasFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frameContainerMainHomeEmpresa, areaClienteAvisosDeEmpresasFragment);
            //passar dado da empresa clicada
            Bundle bundle = new Bundle();
            try{
                bundle.putString("idMinhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa", empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa", empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                areaClienteAvisosDeEmpresasFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }catch(Exception e){
                bundle.putString("idMinhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa", empresaEscolhida2.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa", empresaEscolhida2.getNomeEmpresa());
                bundle.putString("minhaCompra", empresaEscolhida2.getIdUsuarioEmpresa());
                areaClienteAvisosDeEmpresasFragment.setArguments(bundle);
                fragmentTransaction.commit();
            }
        }else if (id == R.id.nav_fale_conosco) {
            // Uses empresaEscolhida2. When the activity was opened with an
            // AreaEmpresaClientesQueAcompanham, which carries no owner, the catch reads the
            // company's record once and selects this item again with it.
            try{
                // The chat receives the owner under "conversaContato" and the company id under
                // "identificadorConversaEmpresa". A getter called on a null empresaEscolhida2
                // throws before startActivity runs, which sends control to the catch.
                Intent intent = new Intent(MainHomeEmpresaActivity.this,
                        ConversaActivity.class);
                intent.putExtra("conversaContato", empresaEscolhida2.getUsuarioDono());
                intent.putExtra("oQueE", "conversarComEmpresa");

                intent.putExtra("nomeDaEmpresa", empresaEscolhida2.getNomeEmpresa());
                intent.putExtra("fotoDaEmpresa", empresaEscolhida2.getUrlImagemEmpresa());

                intent.putExtra("identificadorConversaEmpresa",empresaEscolhida2.getIdUsuarioEmpresa());
                startActivity(intent);
            }catch(Exception e){
                e.printStackTrace();
                // When neither company object is set there is nothing to look up, so the tap only
                // closes the drawer.
                if (empresaEscolhida != null) {
                    // Reads the "empresasAtivas" child keyed by the company id a single time,
                    // after which the listener is detached. The drawer is closed further down
                    // before this answer arrives.
                    ConfiguracaoFirebase.getFirebase().child("empresasAtivas")
                            .child(empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham())
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot snapshot) {
                                    // getValue maps the snapshot onto EmpresaCadastro. A missing
                                    // node yields null, and in that case the item is not run
                                    // again.
                                    empresaEscolhida2 = snapshot.getValue(EmpresaCadastro.class);
                                    if (empresaEscolhida2 != null) {
                                        // Calls this method again with the same item. This time
                                        // the try finds empresaEscolhida2 set, opens the chat, and
                                        // closes the drawer once more.
                                        onNavigationItemSelected(item);
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError error) {

                                }
                            });
                }
            }
        }

        // These two items are absent from the chain above, so this second chain handles them;
        // their fragments get no arguments. An id matched by the first chain cannot match here.
        if (id == R.id.nav_sobre_a_empresa) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainerMainHomeEmpresa, new com.alrato.santos.clevison.alrato.fragment.SobreAEmpresaFragment()).commit();
        } else if (id == R.id.nav_produto_selecionado) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainerMainHomeEmpresa, new com.alrato.santos.clevison.alrato.fragment.DetalheProdutoSelcionadoEmpresaFragment()).commit();
        }

        // Runs for every item, including nav_fale_conosco while its Firebase read is still
        // pending. Returning true shows the tapped item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds an ACTION_SEND intent with a recipient array, a subject and a body.
     */
    public void enviarEmail(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "contato@empresa.example" });
        intent.putExtra(Intent.EXTRA_SUBJECT, "Gostaria de cadastrar minha empresa no App para impulsionar meu negócio");
        intent.putExtra(Intent.EXTRA_TEXT, "Envie para gente o nome de sua empresa, CNPJ e telefone de contato. Entraremos em contato em até 48 horas");
        //necessário especificar o "message/rfc822" como MIME type.
        intent.setType("message/rfc822");
        // createChooser makes the system list the matching apps every time instead of using a
        // default app.
        startActivity(Intent.createChooser(intent, "Escolha o App de e-mail:"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The cart item is consumed here with no further action, and returning true keeps it from
        // the superclass. Every other id goes to AppCompatActivity.
        if(id == R.id.menCarrinhoEmp){
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the "minhaCompra" extra, which can hold either an AreaEmpresaClientesQueAcompanham or
     * an EmpresaCadastro. After it runs, at most one of empresaEscolhida and empresaEscolhida2 is
     * set, and every later try/catch in this class picks its source by which one that is (the try
     * reads empresaEscolhida first, so nav_fale_conosco filling empresaEscolhida2 later changes
     * no other item).
     */
    public void recuperarEmpresaEscolhida(){
        // Looks the toolbar up again and makes it the action bar, so the company name set below
        // replaces the "Empresa" default.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Empresa");
        setSupportActionBar(toolbar);

        Bundle extras = getIntent().getExtras();

        // With no extras, both company fields stay null.
        if (extras != null) {
            try{
                // If the extra is an EmpresaCadastro, the cast throws ClassCastException before
                // the assignment happens. That leaves empresaEscolhida null, and the catch casts
                // the same extra to the other type.
                empresaEscolhida = (AreaEmpresaClientesQueAcompanham) extras.getSerializable("minhaCompra");
                toolbar.setTitle(empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                tipoEmpresa = empresaEscolhida.getCategoriaEmpresa();
            }catch(Exception e){
                empresaEscolhida2 = (EmpresaCadastro) extras.getSerializable("minhaCompra");
                toolbar.setTitle(empresaEscolhida2.getNomeEmpresa());
                // The category comes from EmpresaCadastro here, in the same way the try reads it
                // from the other type.
                tipoEmpresa = empresaEscolhida2.getCategoriaEmpresa();
            }
        }
    }

    /**
     * Inflates the cart menu whose item onOptionsItemSelected checks.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_carrinho_empresa, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
