/*
 * Shows a customer's view of one chosen company, in a drawer-driven screen whose main frame swaps
 * between fragments for the company's home page, jobs, product categories, products, promotions,
 * notices, events, orders and other pages. At creation recuperarEmpresaEscolhida reads the company
 * from the intent's "minhaCompra" extra into one of two model fields. onCreate then loads the home
 * fragment with the company's id, photo and name. Most drawer selections build a Bundle from
 * whichever field is set, using a try/catch where a null empresaEscolhida throws and sends control
 * to the empresaCadastroEscolhida branch. The contact item opens a chat screen, and when only the
 * AreaEmpresaClientesQueAcompanham form is held it first loads the full company record from
 * Firebase and reruns the selection.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteAvisosDeEmpresasFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteCategoriasProdutosEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteEventosDaEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClientePaginaInicialEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteDicasFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteMeusPedidosEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteSobreAEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteProdutosDaEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteVagasFragment;
import com.alrato.santos.clevison.alrato.fragment.PromocoesEmpresaFragment;
import com.alrato.santos.clevison.alrato.fragment.ServicosEmpresaFragment;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaClientesQueAcompanham;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class MainHomeSupermercadoActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Filled when the "minhaCompra" extra is an EmpresaCadastro, or later from Firebase by the
     * contact item; the fallback branches below read it.
     */
    private EmpresaCadastro empresaCadastroEscolhida;
    /**
     * Filled when the extra is an AreaEmpresaClientesQueAcompanham and null otherwise; that null
     * is what routes each bundle builder below into its catch branch.
     */
    private AreaEmpresaClientesQueAcompanham empresaEscolhida;
    /**
     * Company id sent to the chat screen as "identificadorConversaEmpresa"; it is set only
     * together with empresaCadastroEscolhida, so it stays null while the activity holds just
     * empresaEscolhida.
     */
    private String idEmpresaEscolhida;
    private TextView txtNomeEmpresa;
    private TextView txtEmailEmpresa;
    private Usuario meusDados;
    /**
     * Category of the chosen company, copied from whichever model the extra held.
     */
    private String tipoEmpresa;
    private EmpresaCadastro dadosEmpresa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home_supermercado);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Replaced with the company name by recuperarEmpresaEscolhida when the intent has extras.
        toolbar.setTitle("Empresa");
        // Makes the toolbar the action bar, so the options menu appears in it and the drawer
        // toggle below can put its button on it.
        setSupportActionBar(toolbar);


        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        // Must run before the bundle below is built, because it fills the two company fields that
        // the try/catch chooses between.
        recuperarEmpresaEscolhida();
        //dados do cabeçalho;
        txtNomeEmpresa = findViewById(R.id.txtNomeEmpresa);
        txtEmailEmpresa = findViewById(R.id.txtEmailEmpresa);



        //configurar a página inicial;
        AreaClientePaginaInicialEmpresaFragment fragment = new AreaClientePaginaInicialEmpresaFragment();

        // The transaction is opened before the arguments are built; each branch attaches them with
        // setArguments before commit, so the fragment already has them when it is created.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameContainerMainHomeSupermercado, fragment);


        // "minhaCompra" in this bundle repeats the company id as a String, unlike the intent extra
        // of the same name, which holds a whole model object.
        Bundle bundle = new Bundle();
        // The fields set by recuperarEmpresaEscolhida pick the branch. When empresaEscolhida is
        // null its first getter throws before anything is put, so the catch starts from an empty
        // bundle and reads empresaCadastroEscolhida instead.
        try{
            bundle.putString("idEmpresaEscolhida",empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
            bundle.putString("fotoEmpresa",empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
            bundle.putString("nomeEmpresa",empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
            bundle.putString("minhaCompra",empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());

            fragment.setArguments(bundle);
            // commit is asynchronous, so the fragment is attached on a later pass of the main
            // thread rather than inside onCreate.
            transaction.commit();
        }catch (Exception e){

            bundle.putString("idEmpresaEscolhida",empresaCadastroEscolhida.getIdUsuarioEmpresa());
            bundle.putString("fotoEmpresa",empresaCadastroEscolhida.getUrlImagemEmpresa());
            bundle.putString("nomeEmpresa",empresaCadastroEscolhida.getNomeEmpresa());
            bundle.putString("minhaCompra",empresaCadastroEscolhida.getIdUsuarioEmpresa());
            // Only this start-up path passes the whole EmpresaCadastro as "donoEmpresa"; the home
            // fragment gets no such key when the activity was opened with an
            // AreaEmpresaClientesQueAcompanham.
            bundle.putSerializable("donoEmpresa",empresaCadastroEscolhida);
            fragment.setArguments(bundle);
            transaction.commit();
        }

        //configurar o menu lateral;
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button and swaps the button's
        // description between the open and close strings.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Aligns the toolbar button with the drawer's current open or closed state, which the
        // toggle does not do by itself at creation.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item clicks come back to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);


    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back first closes an open drawer and only leaves the activity when the drawer is already
        // shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_carrinho_empresa, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; every other item falls through to the
            // default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();


        // Each branch replaces whatever fragment sits in frameContainerMainHomeSupermercado, so
        // the container holds one page at a time.
        if (id == R.id.nav_principal) {

            //configurar a página inicial;
            AreaClientePaginaInicialEmpresaFragment fragment = new AreaClientePaginaInicialEmpresaFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainerMainHomeSupermercado, fragment);


            Bundle bundle = new Bundle();
            try{
                bundle.putString("idEmpresaEscolhida",empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa",empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa",empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra",empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());

                fragment.setArguments(bundle);
                transaction.commit();
            }catch (Exception e){

                bundle.putString("idEmpresaEscolhida",empresaCadastroEscolhida.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa",empresaCadastroEscolhida.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa",empresaCadastroEscolhida.getNomeEmpresa());
                bundle.putString("minhaCompra",empresaCadastroEscolhida.getIdUsuarioEmpresa());
                // This fallback adds CNPJ, delivery fee and address keys but not "donoEmpresa", so
                // the home page opened from the drawer gets a different set of extras than the one
                // shown at start.
                bundle.putString("cnpjEmpresa",empresaCadastroEscolhida.getCnpjEmpresa());
                bundle.putString("taxaEmpresa",empresaCadastroEscolhida.getPrecoEntregaEmpresa());
                bundle.putString("endEmpresa",empresaCadastroEscolhida.getEnderecoEmpresa());
                fragment.setArguments(bundle);
                transaction.commit();
            }

        } else if(id == R.id.nav_Vagas){

            AreaClienteVagasFragment fragment = new AreaClienteVagasFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainerMainHomeSupermercado, fragment);


            // The jobs page receives the company id under "idEmpresaEscolhida", the same key the
            // home page uses.
            Bundle bundle = new Bundle();
            try{
                bundle.putString("idEmpresaEscolhida",empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa",empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa",empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra",empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());

                fragment.setArguments(bundle);
                transaction.commit();
            }catch (Exception e){

                bundle.putString("idEmpresaEscolhida",empresaCadastroEscolhida.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa",empresaCadastroEscolhida.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa",empresaCadastroEscolhida.getNomeEmpresa());
                bundle.putString("minhaCompra",empresaCadastroEscolhida.getIdUsuarioEmpresa());
                fragment.setArguments(bundle);
                transaction.commit();
            }

        }else if (id == R.id.nav_servicos) {

            ServicosEmpresaFragment fragment = new ServicosEmpresaFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainerMainHomeSupermercado, fragment);
            // The services page is opened with no arguments.
            transaction.commit();

        } else if (id == R.id.nav_menu) {
            AreaClienteCategoriasProdutosEmpresaFragment fragment = new AreaClienteCategoriasProdutosEmpresaFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainerMainHomeSupermercado, fragment);


            Bundle bundle = new Bundle();
            try{
                // From here the pages receive the company id under "idMinhaCompra" instead of
                // "idEmpresaEscolhida", and a second time under "minhaCompra".
                bundle.putString("idMinhaCompra",empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa",empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa",empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra",empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());

                fragment.setArguments(bundle);
                transaction.commit();
            }catch (Exception e){

                bundle.putString("idMinhaCompra",empresaCadastroEscolhida.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa",empresaCadastroEscolhida.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa",empresaCadastroEscolhida.getNomeEmpresa());
                bundle.putString("minhaCompra",empresaCadastroEscolhida.getIdUsuarioEmpresa());
                fragment.setArguments(bundle);
                transaction.commit();
            }
        }else if (id == R.id.nav_todos_os_produtos) {
            AreaClienteProdutosDaEmpresaFragment fragment = new AreaClienteProdutosDaEmpresaFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainerMainHomeSupermercado, fragment);
            Bundle bundle = new Bundle();
            try {
                bundle.putString("idMinhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa", empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa", empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());

                fragment.setArguments(bundle);
                transaction.commit();
            } catch (Exception e) {

                bundle.putString("idMinhaCompra", empresaCadastroEscolhida.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa", empresaCadastroEscolhida.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa", empresaCadastroEscolhida.getNomeEmpresa());
                bundle.putString("minhaCompra", empresaCadastroEscolhida.getIdUsuarioEmpresa());
                fragment.setArguments(bundle);
                transaction.commit();
            }
        }else if (id == R.id.nav_promocoes) {

            // Promotions, notices and events receive the same four keys as the two product pages
            // above, chosen by the same null-driven try/catch.
            PromocoesEmpresaFragment fragment = new PromocoesEmpresaFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainerMainHomeSupermercado, fragment);

            Bundle bundle = new Bundle();
            try {
                bundle.putString("idMinhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa", empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa", empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());

                fragment.setArguments(bundle);
                transaction.commit();
            } catch (Exception e) {

                bundle.putString("idMinhaCompra", empresaCadastroEscolhida.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa", empresaCadastroEscolhida.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa", empresaCadastroEscolhida.getNomeEmpresa());
                bundle.putString("minhaCompra", empresaCadastroEscolhida.getIdUsuarioEmpresa());
                fragment.setArguments(bundle);
                transaction.commit();
            }

        }else if (id == R.id.nav_avisos) {

            AreaClienteAvisosDeEmpresasFragment fragment = new AreaClienteAvisosDeEmpresasFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainerMainHomeSupermercado, fragment);

            Bundle bundle = new Bundle();
            try {
                bundle.putString("idMinhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa", empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa", empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());

                fragment.setArguments(bundle);
                transaction.commit();
            } catch (Exception e) {

                bundle.putString("idMinhaCompra", empresaCadastroEscolhida.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa", empresaCadastroEscolhida.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa", empresaCadastroEscolhida.getNomeEmpresa());
                bundle.putString("minhaCompra", empresaCadastroEscolhida.getIdUsuarioEmpresa());
                fragment.setArguments(bundle);
                transaction.commit();
            }

        } else if (id == R.id.nav_eventos) {


            AreaClienteEventosDaEmpresaFragment fragment = new AreaClienteEventosDaEmpresaFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frameContainerMainHomeSupermercado, fragment);

            Bundle bundle = new Bundle();
            try {
                bundle.putString("idMinhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("fotoEmpresa", empresaEscolhida.getCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("nomeEmpresa", empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                bundle.putString("minhaCompra", empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham());

                fragment.setArguments(bundle);
                transaction.commit();
            } catch (Exception e) {

                bundle.putString("idMinhaCompra", empresaCadastroEscolhida.getIdUsuarioEmpresa());
                bundle.putString("fotoEmpresa", empresaCadastroEscolhida.getUrlImagemEmpresa());
                bundle.putString("nomeEmpresa", empresaCadastroEscolhida.getNomeEmpresa());
                bundle.putString("minhaCompra", empresaCadastroEscolhida.getIdUsuarioEmpresa());
                fragment.setArguments(bundle);
                transaction.commit();
            }
        } else if (id == R.id.nav_meus_pedidos) {
            AreaClienteMeusPedidosEmpresaFragment fragment = new AreaClienteMeusPedidosEmpresaFragment();
            Bundle bundle = new Bundle();
            // Chooses the source with a null test instead of a caught exception, and sends only
            // the company id.
            bundle.putString("idMinhaCompra", empresaEscolhida != null
                    ? empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham() : empresaCadastroEscolhida.getIdUsuarioEmpresa());
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainerMainHomeSupermercado, fragment).commit();
        } else if (id == R.id.nav_dicas) {
            // The tips page, like the about page below, is opened with no arguments.
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainerMainHomeSupermercado, new AreaClienteDicasFragment()).commit();
        } else if (id == R.id.nav_sobre_a_empresa) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameContainerMainHomeSupermercado, new AreaClienteSobreAEmpresaFragment()).commit();
        } else if (id == R.id.nav_fale_conosco) {

            // Reads empresaCadastroEscolhida. When the activity was opened with an
            // AreaEmpresaClientesQueAcompanham, which carries no owner, the catch reads the
            // company's record once and selects this item again with it.
            try {
                Intent intent = new Intent(this, ConversaActivity.class);
                // Calling getUsuarioDono on a null empresaCadastroEscolhida throws here, before
                // startActivity, which sends control to the catch.
                intent.putExtra("conversaContato", empresaCadastroEscolhida.getUsuarioDono());
                intent.putExtra("oQueE", "conversarComEmpresa");
                intent.putExtra("nomeDaEmpresa", empresaCadastroEscolhida.getNomeEmpresa());
                intent.putExtra("fotoDaEmpresa", empresaCadastroEscolhida.getUrlImagemEmpresa());
                // Holds the same getIdUsuarioEmpresa value as the record, set either by
                // recuperarEmpresaEscolhida or by the Firebase callback below.
                intent.putExtra("identificadorConversaEmpresa", idEmpresaEscolhida);

                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
                // With neither model set there is nothing to look up, so the item has no effect.
                if (empresaEscolhida != null) {
                    // The AreaEmpresaClientesQueAcompanham id is used as the key of the company's
                    // node under "empresasAtivas"; a single-value listener reads it once and then
                    // stops listening.
                    ConfiguracaoFirebase.getFirebase().child("empresasAtivas")
                            .child(empresaEscolhida.getIdEmpresaAreaEmpresaClientesQueAcompanham())
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot snapshot) {
                                    // Firebase maps the node's fields onto EmpresaCadastro; a
                                    // missing node yields null, and then the chat is not opened.
                                    empresaCadastroEscolhida = snapshot.getValue(EmpresaCadastro.class);
                                    if (empresaCadastroEscolhida != null) {
                                        idEmpresaEscolhida = empresaCadastroEscolhida.getIdUsuarioEmpresa();
                                        // On this second pass empresaCadastroEscolhida is set, so
                                        // the try succeeds, the chat opens and the recursion ends.
                                        // This happens after the first call has already closed the
                                        // drawer and returned.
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

        // Runs for every item, including the contact item whose chat may still be loading;
        // returning true marks the item as the selected one in the drawer.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void enviarEmail(){

        // The message/rfc822 type set below steers the chooser toward e-mail apps; recipient,
        // subject and body are fixed strings.
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contato@empresa.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "Contato pelo App");
        i.putExtra(Intent.EXTRA_TEXT,"Mensagem automática");
        i.setType("message/rfc822");
        // Wrapping the intent in createChooser makes the system show the app picker each time
        // instead of using a saved default.
        startActivity(Intent.createChooser(i,"Escolha o App de e-mail:"));

    }

    /**
     * Fills one of empresaEscolhida and empresaCadastroEscolhida from the "minhaCompra" extra,
     * which must hold one of those two types; the other stays null (until nav_fale_conosco reads
     * the company's record). Also sets the toolbar title to the company name and tipoEmpresa to its
     * category.
     */
    public void recuperarEmpresaEscolhida(){
        // Resets the title to "Empresa" here, so that is what stays on the toolbar when the intent
        // carries no extras.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Empresa");
        setSupportActionBar(toolbar);


        // getExtras returns null when the intent has no extras, and then both model fields stay
        // null.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // "minhaCompra" may hold either model type; fall back to EmpresaCadastro when the cast fails
            try{
                // The cast runs before the assignment, so a ClassCastException for an
                // EmpresaCadastro leaves empresaEscolhida null and jumps to the catch.
                empresaEscolhida  = (AreaEmpresaClientesQueAcompanham) bundle.getSerializable("minhaCompra");
                toolbar.setTitle(empresaEscolhida.getNomeEmpresaAreaEmpresaClientesQueAcompanham());
                tipoEmpresa = empresaEscolhida.getCategoriaEmpresa();
            }catch (Exception e){
                empresaCadastroEscolhida  = (EmpresaCadastro) bundle.getSerializable("minhaCompra");
                toolbar.setTitle(empresaCadastroEscolhida.getNomeEmpresa());
                tipoEmpresa = empresaCadastroEscolhida.getCategoriaEmpresa();
                // Only this branch sets idEmpresaEscolhida at start-up, using the same id the
                // fragments receive as the company id.
                idEmpresaEscolhida = empresaCadastroEscolhida.getIdUsuarioEmpresa();
            }

        }

    }
}
