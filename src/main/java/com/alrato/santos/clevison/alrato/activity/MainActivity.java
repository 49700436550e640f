/*
 * Hosts the app's main screen: a toolbar with an options menu, three text shortcuts to other
 * screens, and a bottom navigation bar that swaps fragments into the R.id.viewPager container.
 * onCreate loads the signed-in user, requests the permissions in permissoes, sets up the bottom
 * bar and places the personal conversations fragment first. Menu choices start other activities,
 * replace the fragment in the same container, share an invitation through one messaging app
 * package, or sign out and open the login screen. Any denied permission leads to an alert that
 * cannot be cancelled.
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
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.ComunidadesFragment;
import com.alrato.santos.clevison.alrato.fragment.ConversasPessoaisFragment;
import com.alrato.santos.clevison.alrato.fragment.FaFragment;
import com.alrato.santos.clevison.alrato.fragment.GestosFragment;
import com.alrato.santos.clevison.alrato.fragment.PerfilFragment;
import com.alrato.santos.clevison.alrato.fragment.NotificacoesFragment;
import com.alrato.santos.clevison.alrato.fragment.PesquisaComunidadesFragment;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.Permissao;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class MainActivity extends AppCompatActivity {

    private FirebaseAuth autenticacao;
    private TextView txtEditarPerfil, txtConversasPerfil, txtPostagensPublicas;
    private Usuario usuarioLogado;

    private static final int PER_LOGIN = 1000;

    /**
     * Permissions asked for at startup; the result handler reacts when any of them is denied.
     */
    private String[] permissoes = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.INTERNET
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Kept for the invite text, which ends with this user's name.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        Toolbar toolbar = findViewById(R.id.toolbarPrincipal);
        setSupportActionBar(toolbar);

        txtEditarPerfil = findViewById(R.id.txtEditarPerfil);
        txtConversasPerfil = findViewById(R.id.txtConversasPerfil);
        txtPostagensPublicas = findViewById(R.id.txtPostagensPublicas);

        // Each of the three shortcuts starts the activity named in its intent, using the
        // application context.
        txtEditarPerfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), PesquisarAmigosActivity.class);
                startActivity(i);
            }
        });

        txtPostagensPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), MeuMenuRapidoActivity.class);
                startActivity(i);
            }
        });

        txtConversasPerfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), MinhasConversasActivity.class);
                startActivity(i);
            }
        });

        autenticacao = ConfiguracaoFirebase.getFirebaseAutenticacao();

        // Asks for the listed permissions with request code 1; the answers arrive in
        // onRequestPermissionsResult.
        Permissao.validarPermissoes(permissoes, this, 1);

        configuraBottomNavigationView();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Shows the personal conversations fragment in the container before the user picks
        // anything on the bottom bar.
        transaction.replace(R.id.viewPager, new ConversasPessoaisFragment()).commit();

    }//Fim do onCreate

    private void configuraBottomNavigationView() {

        BottomNavigationViewEx bottomNavigationViewEx = findViewById(R.id.bottomNavigation);

        //Configurações iniciais
        bottomNavigationViewEx.enableAnimation(true);
        bottomNavigationViewEx.enableItemShiftingMode(true);
        bottomNavigationViewEx.enableShiftingMode(true);
        bottomNavigationViewEx.setTextVisibility(true);

        habilitarNavegacao(bottomNavigationViewEx);

        //Seta o item inicial
        Menu menu = bottomNavigationViewEx.getMenu();
        // Marks the first item of the bar's menu as checked.
        menu.getItem(0).setChecked(true);

    }

    private void habilitarNavegacao(BottomNavigationViewEx viewEx) {

        // Each pick builds a fresh fragment and replaces the container's content without adding to
        // the back stack; returning true shows the item as selected, while an unlisted id returns
        // false and leaves the selection unchanged.
        viewEx.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                //Configurar objeto fragmento
                switch (item.getItemId()) {

                    case R.id.ic_home:
                        transaction.replace(R.id.viewPager, new PerfilFragment()).commit();
                        return true;
                    case R.id.ic_Conversar:
                        transaction.replace(R.id.viewPager, new ConversasPessoaisFragment()).commit();
                        return true;
                    case R.id.ic_comunidades:
                        transaction.replace(R.id.viewPager, new ComunidadesFragment()).commit();
                        return true;
                    case R.id.ic_grupo_vendas:
                        transaction.replace(R.id.viewPager, new PesquisaComunidadesFragment()).commit();
                        return true;
                    case R.id.ic_loja:
                        transaction.replace(R.id.viewPager, new GestosFragment()).commit();
                        return true;
                }

                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This transaction is begun for every item but committed only by the notifications and
        // fans cases, which replace the container's fragment.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        switch (item.getItemId()) {
            case R.id.menu_convites_comunidades :
                startActivity(new Intent(getApplicationContext(), MeusConvitesComunidadesActivity.class));
                break;
            case R.id.menu_pesquisa_comunidades :
                startActivity(new Intent(getApplicationContext(), PesquisaComunidadesActivity.class));
                break;
            case R.id.menu_aniversariantes :
                startActivity(new Intent(getApplicationContext(), ListadeAniversariantesActivity.class));
                break;
            case R.id.menu_MeusServicos :
                startActivity(new Intent(getApplicationContext(), MinhaPrivacidadeActivity.class));
                break;
            case R.id.menu_notificacoes :
                transaction.replace(R.id.viewPager, new NotificacoesFragment()).commit();
                break;
            case R.id.menu_fas :
                transaction.replace(R.id.viewPager, new FaFragment()).commit();
                break;
            case R.id.menu_notificacoes_eventos :
                startActivity(new Intent(getApplicationContext(), NotificacoesEventosUsuarioActivity.class));
                break;
            case R.id.menu_postagens_publicas :
                startActivity(new Intent(getApplicationContext(), PostagensPublicasActivity.class));
                break;
            // The invite is fixed text with the signed-in user's name appended at the end, handed
            // to enviaTexto for sharing.
            case R.id.menu_Convide_Um_Amigo :

                String conviteAmigo = "Venha se divertir comigo no Allydn, estou te esperando lá com um monte de desafios legais!" +
                        " Também podemos conversar num chat cheio de recursos e com outras pessoas nas comunidades." +
                        " Podemos postar nossas fotos, enviar recados e depoimentos para nossos amigos e amigas," +
                        " ganhar um dinheiro extra vendendo produtos e servicos!" +
                        " Baixe agora mesmo o app pelo link http://convite.example/app" +
                        " estou te esperando lá com vários desafios e brincadeiras divertidas." +
                        " Baixou? me procura como " +
                        ""+usuarioLogado.getNome()+", até já!";

                enviaTexto(conviteAmigo);

                break;
            case R.id.menu_sair :
                // deslogarUsuario signs out and calls finish; finish only schedules the close, so
                // the login screen on the next line still starts.
                deslogarUsuario();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                break;
        }

        // The superclass decides the return value for every item, including the ones handled
        // above.
        return super.onOptionsItemSelected(item);

    }

    public void enviaTexto(String texto) {

        // Plain-text ACTION_SEND limited by setPackage to a single app package; if nothing in that
        // package handles it, startActivity throws ActivityNotFoundException, which reaches the
        // caller.
        Intent envioTexto = new Intent();
        envioTexto.setAction(Intent.ACTION_SEND);
        envioTexto.putExtra(Intent.EXTRA_TEXT, texto);
        envioTexto.setPackage("com.whatsapp");
        envioTexto.setType("text/plain");
        startActivity(envioTexto);

    }

    private void deslogarUsuario () {

        // Any exception from sign-out or finish is only printed, and the caller then opens the
        // login screen regardless.
        try {
            autenticacao.signOut();
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void abrirAsComunidades () {
        startActivity(new Intent(this, CriarNovaComunidadeActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The alert is called once per denied entry, so two denied permissions open two dialogs;
        // the request code is not checked.
        for (int permissaoResultado : grantResults) {
            if (permissaoResultado == PackageManager.PERMISSION_DENIED) {
                //Alerta
                alertaValidarPermissao();
            }
        }

    }//Fim do onRequestPermissionsResult

    private void alertaValidarPermissao() {

        // The dialog cannot be dismissed with back or an outside touch; Confirmar only closes it,
        // without asking again or leaving the screen.
        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, AlertDialog.THEME_HOLO_LIGHT);

        builder.setTitle("Permissoes Negadas");
        builder.setMessage("Para utilizar o Allydn é necessário aceitar as permissões");
        builder.setCancelable(false);

        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

}//Fim do MainActivity
