/*
 * Shows one community whose serialized CriarNovaComunidade arrives under the "clubeCadastro"
 * extra. onCreate reads that object into minhaComunidade, puts the principal fragment in the frame
 * container and sets up the navigation drawer. Drawer choices either swap a new fragment into that
 * same container, each with its own Bundle of community fields, or start another activity or an
 * email chooser. The options menu can invite friends or take the logged-in user out of the
 * community in the database and lower its participant count. The menu and drawer handlers read
 * minhaComunidade, meusDados and firebaseRef, so they rely on onCreate having filled them.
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
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadeAniversariantesFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadeAnunciosUsuariosFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadePostagensDonoFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadeProdutosDonoFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadeRevendasDonoFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadeServicosUsuariosFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadeUsuarioForunsFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadeUsuarioParticipantesFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadeUsuarioPrincipalFragment;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class AreaComunidadeUsuarioActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Logged-in user's data, read once in onCreate; its id is a path segment when the user leaves
     * the community.
     */
    private Usuario meusDados;
    /**
     * Community being shown; assigned only when the intent carries extras, and then reused by
     * every menu and drawer handler.
     */
    private CriarNovaComunidade minhaComunidade;
    private String idDonoComunidade;

    /**
     * Root database reference; both removal paths in the leave action are built as children of it.
     */
    private DatabaseReference firebaseRef;
    /**
     * Privacy value of the community. Only the principal fragment built in onCreate receives it;
     * the drawer's principal entry builds its bundle without this key.
     */
    private String publicaPrivada;

    /**
     * Builds the screen in a fixed order: toolbar, community from the extras, first fragment, then
     * drawer. The drawer toggle needs the toolbar already created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_comunidade_usuario);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Generic title, replaced by the community name below when extras are present.
        toolbar.setTitle("Comunidade");
        setSupportActionBar(toolbar);


        // Cached here so the leave action can read the user id without fetching it again.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        firebaseRef = ConfiguracaoFirebase.getFirebase();

        //Recupera os dados da comunidade a ser exibida
        Bundle bundle = getIntent().getExtras();
        // With no extras, minhaComunidade stays null and the community-dependent steps below do
        // not get real data.
        if (bundle != null) {

            // The cast requires the sender to have put a CriarNovaComunidade under exactly this
            // key.
            minhaComunidade = (CriarNovaComunidade) bundle.getSerializable("clubeCadastro");
            toolbar.setTitle(minhaComunidade.getComunidade_Nome());
            idDonoComunidade = minhaComunidade.getId_comunidade_Usuario();
            publicaPrivada = minhaComunidade.getPrivacidadeComunidade();
        }

        // Any exception while building the first fragment is printed and the container stays
        // empty, but drawer setup below still runs.
        try{
            AreaComunidadeUsuarioPrincipalFragment fragment = new AreaComunidadeUsuarioPrincipalFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment is in the container, so only one community section
            // is shown at a time.
            transaction.replace(R.id.frameContainerMainHomeAreaComunidadeUsuario, fragment);
            // The fragment reads these values by key, so each key string must match what it looks
            // up exactly, including "fotComunidade".
            Bundle dadosComunidade = new Bundle();

            dadosComunidade.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
            dadosComunidade.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
            dadosComunidade.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
            dadosComunidade.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
            dadosComunidade.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
            // The int count is stored as text, for example 12 becomes "12".
            dadosComunidade.putString("nParticipantes", String.valueOf(minhaComunidade.getParticipantes()));
            dadosComunidade.putString("donoComunidade", minhaComunidade.getDonoComunidade());
            //indica o tipo de grupo que vamos para o filtro
            dadosComunidade.putString("queTipoDeGrupo", minhaComunidade.getQueTipoDeGrupo());
            //indica se o grupo é publico ou privado
            dadosComunidade.putString("publicaPrivada", publicaPrivada);


            // Arguments are attached before commit, so the fragment already has them when it is
            // created.
            fragment.setArguments(dadosComunidade);
            transaction.commit();

        }catch (Exception e){
            e.printStackTrace();
        }


        //Navegation drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's menu icon; syncState makes the icon match the drawer's
        // current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps are routed to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Back first closes an open drawer; only when it is already closed does the default back
     * behaviour run.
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
     * The inflated menu supplies the invite and leave actions handled in onOptionsItemSelected;
     * returning true makes it visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.area_comunidade_usuario, menu);
        return true;
    }

    /**
     * The invite action returns true directly; the leave action and any other item fall through to
     * the superclass result at the end.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_convidar_amigo) {

            // Passes the whole community object plus two marker strings with the same value to
            // MeusFasActivity.
            Intent i = new Intent(AreaComunidadeUsuarioActivity.this, MeusFasActivity.class);
            i.putExtra("dadosComunidade", minhaComunidade);
            i.putExtra("oQueQuero", "convidarParaComunidade");
            i.putExtra("oQueE", "convidarParaComunidade");
            startActivity(i);


                return true;


        }else if (id == R.id.action_sair_comunidade) {

            // Guards the decrement below: with 0 participants loaded with the community the leave
            // action does nothing at all.
            if(minhaComunidade.getParticipantes() > 0){

                // Both ids are path segments in the removals below; if either is null, nothing is
                // written and a failure toast is shown.
                if(minhaComunidade.getId_comunidade() != null && meusDados.getId() != null) {//remover o clube do usuario

                    try {

                        // Path clubesQueParticipo/<userId>/<communityId>, the user's own entry for
                        // this community.
                        DatabaseReference clubesRef = firebaseRef.child("clubesQueParticipo").child(meusDados.getId()).child(minhaComunidade.getId_comunidade());
                        // Connectivity is checked separately before each of the three writes, so a
                        // connection lost midway can leave some writes done and others skipped.
                        boolean internet = ConexaoInternet.statusInternet(getBaseContext());
                        if (internet) {

                            // The returned task is not observed, so later code does not know
                            // whether this removal succeeded.
                            clubesRef.removeValue();

                        } else {
                            Toast.makeText(getBaseContext(), "Para sair da comunidade, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                        }


                        //Remover o usuario dos participantes da comunidade
                        DatabaseReference clubesRemoveParticipanteRef = firebaseRef.child("participantesDoClube").child(minhaComunidade.getId_comunidade()).child(meusDados.getId());
                        // Second independent connectivity check, for the community's own
                        // participant list.
                        boolean internetPart = ConexaoInternet.statusInternet(getBaseContext());
                        if (internetPart) {

                            // Path participantesDoClube/<communityId>/<userId>, the mirror entry
                            // on the community's side.
                            clubesRemoveParticipanteRef.removeValue();

                        } else {
                            Toast.makeText(getBaseContext(), "Para sair da comunidade, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                        }


                        //atualizar o total de particiapntes da comunidade
                        boolean internetPartQtd = ConexaoInternet.statusInternet(getBaseContext());
                        // Third check; offline, neither the local count nor the stored count
                        // changes.
                        if (internetPartQtd) {
                            // The local object's count is lowered by one, and
                            // atualizar_Qtd_Participantes takes one from the stored count.
                            int totalParticipantes = minhaComunidade.getParticipantes() - 1;

                            // Fragments opened later read the count from this object, so after
                            // leaving, for example, 5 shows as "4" in "nParticipantes".
                            minhaComunidade.setParticipantes(totalParticipantes);
                            minhaComunidade.setId_comunidade(minhaComunidade.getId_comunidade());
                            minhaComunidade.setQueTipoDeGrupo(minhaComunidade.getQueTipoDeGrupo());
                            // A delta of -1 matches the single user removed.
                            minhaComunidade.atualizar_Qtd_Participantes(-1);

                        }
                        //fim atualizar o total de particiapntes da comunidade

                        if (internet && internetPart && internetPartQtd) {
                            // The success toast needs all three checks to have passed; it does not
                            // wait for the writes to finish.
                            Toast.makeText(this, "Você saiu com sucesso da comunidade!", Toast.LENGTH_SHORT).show();
                        }


                    }catch (Exception e){
                        // Any exception is printed, and writes already issued before it are not
                        // undone.
                        e.printStackTrace();
                    }
                }else{
                    // Reached only when the community id or the user id is null.
                    Toast.makeText(this, "Não foi possível sair da comunidade, por favor tente mais tarde!", Toast.LENGTH_SHORT).show();
                }
            }

        }

        // Leave and unknown items return the superclass result, which lets the framework handle
        // the Home/Up button.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Each fragment branch builds a new fragment with a fresh Bundle taken from minhaComunidade;
     * the keys differ per section. After any branch the drawer closes and true is returned so the
     * item shows as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Principal section: the same keys as onCreate apart from "publicaPrivada".
        if (id == R.id.nav_area_comunidade_usuario_pricipal) {
            try {
                AreaComunidadeUsuarioPrincipalFragment fragment = new AreaComunidadeUsuarioPrincipalFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameContainerMainHomeAreaComunidadeUsuario, fragment);
                Bundle dadosComunidade = new Bundle();

                dadosComunidade.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
                dadosComunidade.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
                dadosComunidade.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
                dadosComunidade.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
                dadosComunidade.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
                dadosComunidade.putString("nParticipantes", String.valueOf(minhaComunidade.getParticipantes()));
                dadosComunidade.putString("donoComunidade", minhaComunidade.getDonoComunidade());
                //indica o tipo de grupo que vamos para o filtro
                dadosComunidade.putString("queTipoDeGrupo", minhaComunidade.getQueTipoDeGrupo());


                fragment.setArguments(dadosComunidade);
                transaction.commit();

            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (id == R.id.nav_gallery) {
            try {
                // Participants section gets only the six basic keys, with no owner or group type.
                AreaComunidadeUsuarioParticipantesFragment fragment = new AreaComunidadeUsuarioParticipantesFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameContainerMainHomeAreaComunidadeUsuario, fragment);
                Bundle dadosComunidade = new Bundle();

                dadosComunidade.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
                dadosComunidade.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
                dadosComunidade.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
                dadosComunidade.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
                dadosComunidade.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
                dadosComunidade.putString("nParticipantes", String.valueOf(minhaComunidade.getParticipantes()));


                fragment.setArguments(dadosComunidade);
                transaction.commit();


            }catch (Exception e){
                e.printStackTrace();
            }

        } else if (id == R.id.nav_forum) {
            try {
                // Forums section: the basic keys plus the group type used for filtering.
                AreaComunidadeUsuarioForunsFragment fragment = new AreaComunidadeUsuarioForunsFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameContainerMainHomeAreaComunidadeUsuario, fragment);
                Bundle dadosComunidade = new Bundle();

                dadosComunidade.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
                dadosComunidade.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
                dadosComunidade.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
                dadosComunidade.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
                dadosComunidade.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
                dadosComunidade.putString("nParticipantes", String.valueOf(minhaComunidade.getParticipantes()));
                dadosComunidade.putString("queTipoDeGrupo", minhaComunidade.getQueTipoDeGrupo());


                fragment.setArguments(dadosComunidade);
                transaction.commit();

            }catch (Exception e){
                e.printStackTrace();
            }

        } else if (id == R.id.nav_procura) {


            /// Enviamos e-mail de denuncia da comunidade
            enviarEmail();

        }else  if (id == R.id.nav_postagens_dono) {
            try {
                // Owner posts section: owner and group type, but no participant count.
                AreaComunidadePostagensDonoFragment fragment = new AreaComunidadePostagensDonoFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameContainerMainHomeAreaComunidadeUsuario, fragment);
                Bundle dadosComunidade = new Bundle();

                dadosComunidade.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
                dadosComunidade.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
                dadosComunidade.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
                dadosComunidade.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
                dadosComunidade.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
                dadosComunidade.putString("donoComunidade", minhaComunidade.getDonoComunidade());
                dadosComunidade.putString("queTipoDeGrupo", minhaComunidade.getQueTipoDeGrupo());
                fragment.setArguments(dadosComunidade);
                transaction.commit();

            }catch (Exception e){
                e.printStackTrace();
            }

        }else if (id == R.id.nav_anuncios_dono) {


                // This branch has no try block, so an exception here reaches the caller instead of
                // being printed.
                AreaComunidadeProdutosDonoFragment fragment = new AreaComunidadeProdutosDonoFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameContainerMainHomeAreaComunidadeUsuario, fragment);
                Bundle dadosComunidade = new Bundle();

                dadosComunidade.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
                dadosComunidade.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
                dadosComunidade.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
                dadosComunidade.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
                dadosComunidade.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
                dadosComunidade.putString("nParticipantes", String.valueOf(minhaComunidade.getParticipantes()));
                dadosComunidade.putString("queTipoDeGrupo", minhaComunidade.getQueTipoDeGrupo());
                fragment.setArguments(dadosComunidade);
                transaction.commit();


        } else if (id == R.id.nav_anuncios) {
            try {
                // Ads section: the six basic keys only.
                AreaComunidadeAnunciosUsuariosFragment fragment = new AreaComunidadeAnunciosUsuariosFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameContainerMainHomeAreaComunidadeUsuario, fragment);
                Bundle dadosComunidade = new Bundle();

                dadosComunidade.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
                dadosComunidade.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
                dadosComunidade.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
                dadosComunidade.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
                dadosComunidade.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
                dadosComunidade.putString("nParticipantes", String.valueOf(minhaComunidade.getParticipantes()));
                fragment.setArguments(dadosComunidade);
                transaction.commit();

            }catch (Exception e){
                e.printStackTrace();
            }


        } else if (id == R.id.nav_servicos) {
            try {
                // Services section: the six basic keys only.
                AreaComunidadeServicosUsuariosFragment fragment = new AreaComunidadeServicosUsuariosFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameContainerMainHomeAreaComunidadeUsuario, fragment);
                Bundle dadosComunidade = new Bundle();

                dadosComunidade.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
                dadosComunidade.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
                dadosComunidade.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
                dadosComunidade.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
                dadosComunidade.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
                dadosComunidade.putString("nParticipantes", String.valueOf(minhaComunidade.getParticipantes()));
                fragment.setArguments(dadosComunidade);
                transaction.commit();

            }catch (Exception e){
                e.printStackTrace();
            }

        } else if (id == R.id.nav_aniversariantes) {
            try {
                // Birthdays section: the six basic keys only.
                AreaComunidadeAniversariantesFragment fragment = new AreaComunidadeAniversariantesFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameContainerMainHomeAreaComunidadeUsuario, fragment);
                Bundle dadosComunidade = new Bundle();

                dadosComunidade.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
                dadosComunidade.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
                dadosComunidade.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
                dadosComunidade.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
                dadosComunidade.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
                dadosComunidade.putString("nParticipantes", String.valueOf(minhaComunidade.getParticipantes()));
                fragment.setArguments(dadosComunidade);
                transaction.commit();

            }catch (Exception e){
                e.printStackTrace();
            }

        }else if (id == R.id.nav_revende_dono) {
            try {
                // Owner resales section: the basic keys plus the group type.
                AreaComunidadeRevendasDonoFragment fragment = new AreaComunidadeRevendasDonoFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frameContainerMainHomeAreaComunidadeUsuario, fragment);
                Bundle dadosComunidade = new Bundle();

                dadosComunidade.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
                dadosComunidade.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
                dadosComunidade.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
                dadosComunidade.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
                dadosComunidade.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
                dadosComunidade.putString("nParticipantes", String.valueOf(minhaComunidade.getParticipantes()));
                dadosComunidade.putString("queTipoDeGrupo", minhaComunidade.getQueTipoDeGrupo());
                fragment.setArguments(dadosComunidade);
                transaction.commit();

            }catch (Exception e){
                e.printStackTrace();
            }

        } else if (id == R.id.nav_enquetes) {
            // Polls open a separate activity that receives the whole serializable community
            // instead of a Bundle of strings.
            Intent i = new Intent(AreaComunidadeUsuarioActivity.this, ComunidadeSelecionadaActivity.class);
            i.putExtra("comunidadeSelecionada", minhaComunidade);
            startActivity(i);
        }



        // Runs for every item, including those that start another activity or the email chooser.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;




    }


    ////metodo enviar email
    public void enviarEmail() {
        // Builds a send intent with a fixed recipient, subject and body text that asks for a photo
        // and details of the community being reported.
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contato@empresa.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, "Denúncia comunidade");
        email.putExtra(Intent.EXTRA_TEXT, "Envie para gente uma foto do ocorrido com detalhes da comunidade. Entraremos em contato em até 48 horas");

        // The email MIME type limits the chooser to apps that handle email messages.
        email.setType("message/rfc822");
        // The chooser asks each time which app to use and does not remember a default.
        startActivity(Intent.createChooser(email, "Escolha o App de e-mail:"));
    }
    //FIM metodo enviar email
}
