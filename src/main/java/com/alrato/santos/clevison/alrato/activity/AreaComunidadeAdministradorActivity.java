/*
 * Hosts the administrator view of one community. onCreate reads the community passed in the
 * launching intent, sets up a toolbar with a navigation drawer, and shows the main community
 * fragment. Each drawer item swaps a different fragment into the same container and hands it the
 * community's fields as string arguments, so minhaComunidade is the shared state every screen is
 * built from. The options menu either opens a friend picker to send invitations, or removes the
 * signed-in user's membership entries from the Firebase database and lowers the participant count
 * held locally.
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
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadeDenunciasFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadePrincipalkFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadeUsuarioForunsFragment;
import com.alrato.santos.clevison.alrato.fragment.AreaComunidadeUsuarioParticipantesFragment;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class AreaComunidadeAdministradorActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Community read from the intent extras in onCreate. Every fragment bundle and both menu
     * actions read it, and the leave action changes its participant count in place.
     */
    private CriarNovaComunidade minhaComunidade;
    /**
     * Signed-in user's data, fetched once in onCreate; its id is a segment of both membership
     * paths removed when leaving.
     */
    private Usuario meusDados;
    /**
     * Root database reference that the leave action builds its child paths from.
     */
    private DatabaseReference firebaseRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_comunidade_administrador);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // "Allyds" is only a fallback title; the community name replaces it below when extras are
        // present.
        toolbar.setTitle("Allyds");
        setSupportActionBar(toolbar);

        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseRef = ConfiguracaoFirebase.getFirebase();

        // Later code reads minhaComunidade without its own check, so callers are expected to pass
        // the community as a Serializable under the "clubeCadastro" key.
        Bundle bundle = getIntent().getExtras();
        if ( bundle != null ) {
            minhaComunidade = (CriarNovaComunidade) bundle.getSerializable("clubeCadastro");
            toolbar.setTitle(minhaComunidade.getComunidade_Nome());
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon, and syncState makes that
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView  = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Initial content is the same main fragment the "principal" drawer item builds, with the
        // same argument keys, so the fragment sees identical arguments either way.
        AreaComunidadePrincipalkFragment areaComunidadePrincipalkFragment = new AreaComunidadePrincipalkFragment();
        FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
        fragTransaction.replace(R.id.frameContainerMainHomeAreaComunidadeAdm, areaComunidadePrincipalkFragment);
        Bundle dadosComunidades = new Bundle();
        dadosComunidades.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
        dadosComunidades.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
        dadosComunidades.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
        dadosComunidades.putString("tipoComunidade", minhaComunidade.getQueTipoDeGrupo());
        dadosComunidades.putString("donoComunidade", minhaComunidade.getDonoComunidade());
        dadosComunidades.putString("privacidadeComunidade", minhaComunidade.getPrivacidadeComunidade());
        dadosComunidades.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
        dadosComunidades.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
        // The count is sent as text, so a community with 12 participants arrives in the fragment
        // as "12".
        dadosComunidades.putString("participantesComunidade", String.valueOf(minhaComunidade.getParticipantes()));
        areaComunidadePrincipalkFragment.setArguments(dadosComunidades);
        // The commit is scheduled rather than run at once; the fragment reads these arguments when
        // it is attached.
        fragTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer, and only when the drawer is already closed does it go
        // on to the default back handling.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible in the toolbar.
        getMenuInflater().inflate(R.menu.area_comunidade_usuario, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if ( id == R.id.action_convidar_amigo ) {
            // Sends the whole community object, which is Serializable as read in onCreate, plus
            // two mode strings telling MeusFasActivity to act as an invitation picker; returning
            // true consumes the tap.
            Intent intent = new Intent(AreaComunidadeAdministradorActivity.this, MeusFasActivity.class);
            intent.putExtra("dadosComunidade", minhaComunidade);
            intent.putExtra("oQueQuero", "convidarParaComunidade");
            intent.putExtra("oQueE", "convidarParaComunidade");
            startActivity(intent);
            return true;
        } else if ( id == R.id.action_sair_comunidade) {
            // Leaving is handled only while the count loaded with the community is above zero; for
            // example 3 goes on to the leave, and 0 skips the whole block.
            if ( minhaComunidade.getParticipantes() > 0) {
                // Both ids are path segments below. When either is null, only the toast is shown
                // and nothing is removed.
                if ( minhaComunidade.getId_comunidade() == null || meusDados.getId() == null ) {
                    Toast.makeText(AreaComunidadeAdministradorActivity.this, "Não foi possível sair da comunidade, por favor tente mais tarde!",
                            Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // First removal is the user-side entry at
                        // clubesQueParticipo/<userId>/<communityId>.
                        DatabaseReference removeClubeQueEuParticipo = firebaseRef
                                .child("clubesQueParticipo")
                                .child(meusDados.getId())
                                .child(minhaComunidade.getId_comunidade());
                        // Connectivity is checked separately before each write. The Task returned
                        // by removeValue is not observed, so later toasts do not confirm that the
                        // server applied the removal.
                        if ( ConexaoInternet.statusInternet(getBaseContext()) ) {
                            removeClubeQueEuParticipo.removeValue();
                        } else {
                            Toast.makeText(getBaseContext(), "Para sair da comunidade, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                        }

                        // Mirror entry at participantesDoClube/<communityId>/<userId>. Both sides
                        // are removed so the membership disappears from the user's list and from
                        // the community's list.
                        DatabaseReference removeParticipante = firebaseRef
                                .child("participantesDoClube")
                                .child(minhaComunidade.getId_comunidade())
                                .child(meusDados.getId());
                        if ( ConexaoInternet.statusInternet(getBaseContext()) ) {
                            removeParticipante.removeValue();
                        } else {
                            Toast.makeText(getBaseContext(), "Para sair da comunidade, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                        }

                        // A third connectivity check gates the count update. For example, a count
                        // of 3 becomes 2 locally, and -1 is passed to atualizar_Qtd_Participantes.
                        if ( ConexaoInternet.statusInternet(getBaseContext()) ) {
                            int numeroParticipantes = minhaComunidade.getParticipantes();
                            int subtraiParticipante = numeroParticipantes - 1;
                            minhaComunidade.setParticipantes(subtraiParticipante);
                            minhaComunidade.setId_comunidade(minhaComunidade.getId_comunidade());
                            minhaComunidade.setQueTipoDeGrupo(minhaComunidade.getQueTipoDeGrupo());
                            minhaComunidade.atualizar_Qtd_Participantes(-1);
                            Toast.makeText(AreaComunidadeAdministradorActivity.this, "Você saiu com sucesso da comunidade!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any exception from building paths or updating the count is printed and
                        // swallowed, and menu handling continues below.
                        e.printStackTrace();
                    }
                }
            }
        }

        // Every branch except the invite falls through to here, including a completed leave, so
        // the result comes from the default handler.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Rebuilds the main fragment from the current minhaComunidade, so a count lowered by
        // leaving, for example from 3 to 2, is shown as "2" when this item is chosen again.
        if (id == R.id.nav_pricipal_area_comunidade_administrador) {

            AreaComunidadePrincipalkFragment areaComunidadePrincipalkFragment = new AreaComunidadePrincipalkFragment();
            FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
            fragTransaction.replace(R.id.frameContainerMainHomeAreaComunidadeAdm, areaComunidadePrincipalkFragment);
            Bundle dadosComunidades = new Bundle();
            dadosComunidades.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
            dadosComunidades.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
            dadosComunidades.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
            dadosComunidades.putString("tipoComunidade", minhaComunidade.getQueTipoDeGrupo());
            dadosComunidades.putString("donoComunidade", minhaComunidade.getDonoComunidade());
            dadosComunidades.putString("privacidadeComunidade", minhaComunidade.getPrivacidadeComunidade());
            dadosComunidades.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
            dadosComunidades.putString("participantesComunidade", String.valueOf(minhaComunidade.getParticipantes()));
            dadosComunidades.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
            areaComunidadePrincipalkFragment.setArguments(dadosComunidades);
            fragTransaction.commit();

        } else if (id == R.id.nav_membros_area_comunidade_administrador) {
            try {
                // The members fragment receives the count under "nParticipantes" rather than
                // "participantesComunidade", and "quemE" set to "SouODono" to mark the viewer as
                // owner.
                AreaComunidadeUsuarioParticipantesFragment participantesFragment = new AreaComunidadeUsuarioParticipantesFragment();
                FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
                fragTransaction.replace(R.id.frameContainerMainHomeAreaComunidadeAdm, participantesFragment);
                Bundle enviaParametros = new Bundle();
                enviaParametros.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
                enviaParametros.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
                enviaParametros.putString("quemE", "SouODono");
                enviaParametros.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
                enviaParametros.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
                enviaParametros.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
                enviaParametros.putString("nParticipantes", String.valueOf(minhaComunidade.getParticipantes()));
                participantesFragment.setArguments(enviaParametros);
                fragTransaction.commit();
            } catch (Exception erro) {
                erro.printStackTrace();
            }
        } else if (id == R.id.nav_foruns_area_comunidade_administrador) {

            try {
                // The forums fragment gets the same keys as the members fragment plus
                // "queTipoDeGrupo".
                AreaComunidadeUsuarioForunsFragment forunsFragment = new AreaComunidadeUsuarioForunsFragment();
                FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
                fragTransaction.replace(R.id.frameContainerMainHomeAreaComunidadeAdm, forunsFragment);
                Bundle enviaParametros = new Bundle();
                enviaParametros.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
                enviaParametros.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
                enviaParametros.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
                enviaParametros.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
                enviaParametros.putString("quemE", "SouODono");
                enviaParametros.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
                enviaParametros.putString("nParticipantes", String.valueOf(minhaComunidade.getParticipantes()));
                enviaParametros.putString("queTipoDeGrupo", minhaComunidade.getQueTipoDeGrupo());
                forunsFragment.setArguments(enviaParametros);
                fragTransaction.commit();
            } catch (Exception erro) {
                erro.printStackTrace();
            }

        } else if (id == R.id.nav_denuncias_area_comunidade_administrador) {

            try {
                // The reports fragment receives the same argument keys as the forums fragment.
                AreaComunidadeDenunciasFragment denunciasFragment = new AreaComunidadeDenunciasFragment();
                FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
                fragTransaction.replace(R.id.frameContainerMainHomeAreaComunidadeAdm, denunciasFragment);
                Bundle enviaParametros = new Bundle();
                enviaParametros.putString("idMinhaComunidade", minhaComunidade.getId_comunidade());
                enviaParametros.putString("fotComunidade", minhaComunidade.getCaminhoFoto());
                enviaParametros.putString("nomeComunidade", minhaComunidade.getComunidade_Nome());
                enviaParametros.putString("quemE", "SouODono");
                enviaParametros.putString("descricaoComunidade", minhaComunidade.getOmunidade_Descricao());
                enviaParametros.putString("dataCadastro", minhaComunidade.getDataDeCadastroComunidade());
                enviaParametros.putString("nParticipantes", String.valueOf(minhaComunidade.getParticipantes()));
                enviaParametros.putString("queTipoDeGrupo", minhaComunidade.getQueTipoDeGrupo());
                denunciasFragment.setArguments(enviaParametros);
                fragTransaction.commit();
            } catch (Exception erro) {
                erro.printStackTrace();
            }
        }

        // The drawer closes after any item, including ids that match no branch, and returning true
        // marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
