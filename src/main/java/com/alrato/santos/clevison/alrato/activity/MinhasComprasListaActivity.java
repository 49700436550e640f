/*
 * Hosts a tabbed pager of business categories and an options menu that opens single-choice dialogs
 * for picking a Brazilian state and then a city, or for picking a business type. Choosing a state
 * in listEstadosBrasilEscolha calls the matching per-state method. That method loads the state's
 * city names from a string-array resource and shows a second dialog. Tapping a city starts
 * ConfiguracoesEmpresaActivity with the state's full name under "estado" and the city name under
 * "cidade". The two top-level choosers share the alertDialogRadio field, while each per-state
 * method keeps its city dialog in its own field so its listener can dismiss it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.MinhasComprasListaLojasFragment;
import com.alrato.santos.clevison.alrato.fragment.MinhasComprasListaSupermercadosFragment;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

/**
 * Extends AppCompatActivity so the support Toolbar, the support fragment manager used by the pager
 * adapter and the options menu callbacks below are available.
 */
public class MinhasComprasListaActivity extends AppCompatActivity {

    /**
     * alertDialogRadio holds whichever top-level chooser was shown last, the state list or the
     * business-type list, and the other 27 fields each hold one state's city dialog. Each field is
     * assigned between create() and show(), so by the time a row can be tapped the listener that
     * dismisses it finds the field set. Opening the same dialog again overwrites the reference
     * with the new instance.
     */
    private AlertDialog alertDialogRadio,
            alertDialogListSPEscolha, alertDialogListSCEscolha, alertDialogListRJEscolha,
            alertDialogListACEscolha, alertDialogListALEscolha, alertDialogListAPEscolha, alertDialogListAMEscolha,
            alertDialogListBAEscolha, alertDialogListCEEscolha, alertDialogListDFEscolha, alertDialogListESEscolha,
            alertDialogListGOEscolha, alertDialogListMAEscolha, alertDialogListMTEscolha, alertDialogListMSEscolha,
            alertDialogListMGEscolha, alertDialogListPAEscolha, alertDialogListPBEscolha, alertDialogListPREscolha,
            alertDialogListPEEscolha, alertDialogListPIEscolha, alertDialogListRNEscolha, alertDialogListRSEscolha,
            alertDialogListROEscolha, alertDialogListRREscolha, alertDialogListSEEscolha, alertDialogListTOEscolha;

    private Usuario usuarioLogado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, otherwise they return
        // null and the toolbar, pager and tab strip setup would fail.
        setContentView(R.layout.activity_minhas_compras_lista);

        //Recuperar dados usuário logado
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        // The id toolbar_empresa has to exist in activity_minhas_compras_lista, or findViewById
        // returns null and the setTitle call on the next line throws.
        Toolbar toolbar = findViewById(R.id.toolbar_empresa);
        // The title is set on the Toolbar itself before it becomes the support action bar; the
        // same toolbar then hosts the items inflated in onCreateOptionsMenu.
        toolbar.setTitle("O mundo na palma da sua mão");
        setSupportActionBar(toolbar);

        //Configurar abas
        FragmentPagerItems adapter = FragmentPagerItems.with(this)
                .add("Loja", MinhasComprasListaLojasFragment.class)
                .add("Supermercado", MinhasComprasListaSupermercadosFragment.class)
                .add("Restaurante", MinhasComprasListaSupermercadosFragment.class)
                .add("Bar", MinhasComprasListaSupermercadosFragment.class)
                .add("Farmácia", MinhasComprasListaSupermercadosFragment.class)
                .add("Posto de Gasolina", MinhasComprasListaSupermercadosFragment.class)
                .add("Concessionária", MinhasComprasListaSupermercadosFragment.class)
                .add("Salão de beleza", MinhasComprasListaSupermercadosFragment.class)
                .add("Espaço Pet", MinhasComprasListaSupermercadosFragment.class)
                .add("Viagem", MinhasComprasListaSupermercadosFragment.class)
                .add("Shopping Center", MinhasComprasListaSupermercadosFragment.class)
                .add("Livraria", MinhasComprasListaSupermercadosFragment.class)
                .add("Cinema", MinhasComprasListaSupermercadosFragment.class)
                .add("Outros", MinhasComprasListaSupermercadosFragment.class)
                .create();

        ViewPager viewPager = findViewById(R.id.viewpager);
        // The adapter creates fragments from the fourteen listed entries as pages are needed. Only
        // the first tab uses MinhasComprasListaLojasFragment; the thirteen others each get their
        // own instance of MinhasComprasListaSupermercadosFragment. Being a state adapter, it keeps
        // only the saved state of pages that move out of range.
        viewPager.setAdapter(new FragmentStatePagerItemAdapter(
                getSupportFragmentManager(), adapter
        ));

        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagerListaEmpresaMinhasCompras);
        // The tab strip takes its titles from the pager's adapter, so this call has to follow
        // setAdapter; afterwards swiping pages and tapping tabs stay in step.
        viewPagerTab.setViewPager(viewPager);

    }

    /**
     * Short toast telling the user that no businesses from the chosen city are registered and
     * asking them to recommend the app to businesses; no dialog field is touched.
     */
    private void msgEmConstrucao(){
        Toast.makeText(
                MinhasComprasListaActivity.this,
                "Nao temos empresas dessa cidade cadastrada, por favor, indique o app a empresas para ter acesso!",
                Toast.LENGTH_SHORT
        ).show();
    }

    /**
     * Reached from position 24 of the state chooser. Loads the São Paulo city names from
     * R.array.ciSaoPaulo and shows them with no row pre-checked (-1). Because the dialog has no
     * buttons, the first tap both picks a city and leaves the screen.
     */
    private void listSPEscolha(){
        // Final so the anonymous listener can read it. getStringArray returns the names in the
        // order the resource declares them, and that order is the only link between a row and the
        // name sent.
        final CharSequence[] ciSaoPaulo = getResources().getStringArray(R.array.ciSaoPaulo);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades São Paulo");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciSaoPaulo,-1, new DialogInterface.OnClickListener() {
            // escolha is the tapped row's position in ciSaoPaulo; for example, tapping the third
            // row gives 2 and sends ciSaoPaulo[2].
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                Bundle bundleSP = new Bundle();
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                // The state travels as its accented full name, matching the chooser entry, not the
                // two-letter code in the method name; the receiving activity finds it under the
                // key "estado".
                it.putExtra("estado", "São Paulo");
                // The array elements are Strings typed as CharSequence, so this picks the
                // CharSequence overload of putExtra while the stored value is still a String.
                it.putExtra("cidade", ciSaoPaulo[escolha]);
                // Started from the activity context, so with standard launch flags the new screen
                // opens on top of this one and back returns here.
                startActivity(it);
                // The field, not the dialog parameter, is dismissed; both point at the same dialog
                // because the field was set before show().
                alertDialogListSPEscolha.dismiss();
            }
        });
        // Assigning before show() is what makes the field non-null when the listener above runs.
        alertDialogListSPEscolha = alertDialog.create();
        alertDialogListSPEscolha.show();
    }

    /**
     * Position 23 of the state chooser. Like São Paulo, its city array is named with the full
     * state name, ciSantaCatarina; every other state reads an array named ci plus its two-letter
     * code.
     */
    private void listSCEscolha(){
        final CharSequence[] ciSantaCatarina = getResources().getStringArray(R.array.ciSantaCatarina);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Santa Catarina");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciSantaCatarina,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                Bundle bundleSC = new Bundle();
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Santa Catarina");
                it.putExtra("cidade", ciSantaCatarina[escolha]);
                startActivity(it);
                // By the time this runs the state chooser is already gone, since its listener
                // dismissed it right after this city dialog was shown.
                alertDialogListSCEscolha.dismiss();
            }
        });
        alertDialogListSCEscolha = alertDialog.create();
        alertDialogListSCEscolha.show();
    }

    /**
     * Position 0 of the state chooser, the first alphabetical entry. The city dialog is built on
     * the activity, not on the chooser, so closing the chooser afterwards leaves this list on
     * screen.
     */
    private void listACEscolha(){
        final CharSequence[] ciAC = getResources().getStringArray(R.array.ciAC);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Acre");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciAC,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                Bundle bundleAC = new Bundle();
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                // The state name here, the title above and the chooser entry are three separate
                // literals, so renaming one leaves the other two unchanged.
                it.putExtra("estado", "Acre");
                it.putExtra("cidade", ciAC[escolha]);
                startActivity(it);
                alertDialogListACEscolha.dismiss();
            }
        });
        alertDialogListACEscolha = alertDialog.create();
        alertDialogListACEscolha.show();
    }

    /**
     * Position 1 of the state chooser. Tapping the first Alagoas city gives escolha 0 and starts
     * ConfiguracoesEmpresaActivity with estado Alagoas and cidade ciAL[0].
     */
    private void listALEscolha(){
        final CharSequence[] ciAL = getResources().getStringArray(R.array.ciAL);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Alagoas");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciAL,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Alagoas");
                it.putExtra("cidade", ciAL[escolha]);
                startActivity(it);
                alertDialogListALEscolha.dismiss();
            }
        });
        alertDialogListALEscolha = alertDialog.create();
        alertDialogListALEscolha.show();
    }

    /**
     * Position 2. Amapá maps to the code AP, while AM belongs to Amazonas at position 3; the
     * switch in listEstadosBrasilEscolha is the only place that pairs each row with the right
     * method.
     */
    private void listAPEscolha(){
        final CharSequence[] ciAP = getResources().getStringArray(R.array.ciAP);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Amapá");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciAP,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Amapá");
                it.putExtra("cidade", ciAP[escolha]);
                startActivity(it);
                alertDialogListAPEscolha.dismiss();
            }
        });
        alertDialogListAPEscolha = alertDialog.create();
        alertDialogListAPEscolha.show();
    }

    /**
     * Position 3 of the state chooser. If R.array.ciAM held no entries, the dialog would show only
     * its title, no listener call could happen, and nothing would start.
     */
    private void listAMEscolha(){
        final CharSequence[] ciAM = getResources().getStringArray(R.array.ciAM);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Amazonas");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciAM,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Amazonas");
                it.putExtra("cidade", ciAM[escolha]);
                startActivity(it);
                alertDialogListAMEscolha.dismiss();
            }
        });
        alertDialogListAMEscolha = alertDialog.create();
        alertDialogListAMEscolha.show();
    }

    /**
     * Position 4. Pressing back or tapping outside cancels the dialog without calling the
     * listener, so no activity starts and alertDialogListBAEscolha keeps pointing at the closed
     * dialog until Bahia is chosen again.
     */
    private void listBAEscolha(){
        final CharSequence[] ciBA = getResources().getStringArray(R.array.ciBA);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Bahia");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciBA,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Bahia");
                it.putExtra("cidade", ciBA[escolha]);
                startActivity(it);
                alertDialogListBAEscolha.dismiss();
            }
        });
        alertDialogListBAEscolha = alertDialog.create();
        alertDialogListBAEscolha.show();
    }

    /**
     * Position 5. Each call builds a fresh dialog and overwrites alertDialogListCEEscolha, so
     * choosing Ceará twice leaves the field on the second dialog, the one its listener dismisses.
     */
    private void listCEEscolha(){
        final CharSequence[] ciCE = getResources().getStringArray(R.array.ciCE);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Ceará");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciCE,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Ceará");
                it.putExtra("cidade", ciCE[escolha]);
                startActivity(it);
                alertDialogListCEEscolha.dismiss();
            }
        });
        alertDialogListCEEscolha = alertDialog.create();
        alertDialogListCEEscolha.show();
    }

    /**
     * Position 6. Distrito Federal is sent under "estado" in the same way as the states, with an
     * entry from R.array.ciDF as the "cidade" value.
     */
    private void listDFEscolha(){
        final CharSequence[] ciDF = getResources().getStringArray(R.array.ciDF);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Distrito Federal");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciDF,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Distrito Federal");
                it.putExtra("cidade", ciDF[escolha]);
                startActivity(it);
                alertDialogListDFEscolha.dismiss();
            }
        });
        alertDialogListDFEscolha = alertDialog.create();
        alertDialogListDFEscolha.show();
    }

    /**
     * Position 7. Row order comes entirely from R.array.ciES; reordering that resource changes
     * which name each position sends but needs no code change.
     */
    private void listESEscolha(){
        final CharSequence[] ciES = getResources().getStringArray(R.array.ciES);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Espírito Santo");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciES,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Espírito Santo");
                it.putExtra("cidade", ciES[escolha]);
                startActivity(it);
                alertDialogListESEscolha.dismiss();
            }
        });
        alertDialogListESEscolha = alertDialog.create();
        alertDialogListESEscolha.show();
    }

    /**
     * Position 8 of the state chooser; Goiás is sent with its accent, exactly as written in the
     * title.
     */
    private void listGOEscolha(){
        final CharSequence[] ciGO = getResources().getStringArray(R.array.ciGO);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Goiás");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciGO,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Goiás");
                it.putExtra("cidade", ciGO[escolha]);
                startActivity(it);
                alertDialogListGOEscolha.dismiss();
            }
        });
        alertDialogListGOEscolha = alertDialog.create();
        alertDialogListGOEscolha.show();
    }

    /**
     * Position 9. The listener both launches the next screen and dismisses this dialog, so one tap
     * on a Maranhão city ends the whole state-then-city flow.
     */
    private void listMAEscolha(){
        final CharSequence[] ciMA = getResources().getStringArray(R.array.ciMA);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Maranhão");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciMA,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Maranhão");
                it.putExtra("cidade", ciMA[escolha]);
                startActivity(it);
                alertDialogListMAEscolha.dismiss();
            }
        });
        alertDialogListMAEscolha = alertDialog.create();
        alertDialogListMAEscolha.show();
    }

    /**
     * Position 10. Mato Grosso and Mato Grosso do Sul (position 11) differ only by the suffix, and
     * each keeps its own array, ciMT or ciMS, and its own dialog field.
     */
    private void listMTEscolha(){
        final CharSequence[] ciMT = getResources().getStringArray(R.array.ciMT);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Mato Grosso");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciMT,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Mato Grosso");
                it.putExtra("cidade", ciMT[escolha]);
                startActivity(it);
                alertDialogListMTEscolha.dismiss();
            }
        });
        alertDialogListMTEscolha = alertDialog.create();
        alertDialogListMTEscolha.show();
    }

    /**
     * Position 11; the "estado" extra carries the full name Mato Grosso do Sul, including the
     * suffix that separates it from position 10.
     */
    private void listMSEscolha(){
        final CharSequence[] ciMS = getResources().getStringArray(R.array.ciMS);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Mato Grosso do Sul");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciMS,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Mato Grosso do Sul");
                it.putExtra("cidade", ciMS[escolha]);
                startActivity(it);
                alertDialogListMSEscolha.dismiss();
            }
        });
        alertDialogListMSEscolha = alertDialog.create();
        alertDialogListMSEscolha.show();
    }

    /**
     * Position 12. Tapping Minas Gerais in the chooser runs this method first and only then
     * dismisses the chooser, so this dialog is already showing when the state list closes.
     */
    private void listMGEscolha(){
        final CharSequence[] ciMG = getResources().getStringArray(R.array.ciMG);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Minas Gerais");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciMG,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Minas Gerais");
                it.putExtra("cidade", ciMG[escolha]);
                startActivity(it);
                alertDialogListMGEscolha.dismiss();
            }
        });
        alertDialogListMGEscolha = alertDialog.create();
        alertDialogListMGEscolha.show();
    }
    /**
     * Position 13. Pará, Paraíba and Paraná sit at positions 13, 14 and 15 with codes PA, PB and
     * PR, and each method reads only its own array.
     */
    private void listPAEscolha(){
        final CharSequence[] ciPA = getResources().getStringArray(R.array.ciPA);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Pará");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciPA,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Pará");
                it.putExtra("cidade", ciPA[escolha]);
                startActivity(it);
                alertDialogListPAEscolha.dismiss();
            }
        });
        alertDialogListPAEscolha = alertDialog.create();
        alertDialogListPAEscolha.show();
    }

    /**
     * Position 14, Paraíba, reading R.array.ciPB and storing its dialog in
     * alertDialogListPBEscolha.
     */
    private void listPBEscolha(){
        final CharSequence[] ciPB = getResources().getStringArray(R.array.ciPB);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Paraíba");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciPB,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Paraíba");
                it.putExtra("cidade", ciPB[escolha]);
                startActivity(it);
                alertDialogListPBEscolha.dismiss();
            }
        });
        alertDialogListPBEscolha = alertDialog.create();
        alertDialogListPBEscolha.show();
    }

    /**
     * Position 15, Paraná; a tap on row n sends ciPR[n], so row 0 sends the first name declared in
     * that resource.
     */
    private void listPREscolha(){
        final CharSequence[] ciPR = getResources().getStringArray(R.array.ciPR);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Paraná");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciPR,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Paraná");
                it.putExtra("cidade", ciPR[escolha]);
                startActivity(it);
                alertDialogListPREscolha.dismiss();
            }
        });
        alertDialogListPREscolha = alertDialog.create();
        alertDialogListPREscolha.show();
    }

    /**
     * Position 16, Pernambuco (PE), which comes after Paraná in the chooser even though its code
     * sorts before PR.
     */
    private void listPEEscolha(){
        final CharSequence[] ciPE = getResources().getStringArray(R.array.ciPE);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Pernambuco");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciPE,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Pernambuco");
                it.putExtra("cidade", ciPE[escolha]);
                startActivity(it);
                alertDialogListPEEscolha.dismiss();
            }
        });
        alertDialogListPEEscolha = alertDialog.create();
        alertDialogListPEEscolha.show();
    }

    /**
     * Position 17, Piauí; the accented name appears both in the title and in the "estado" extra.
     */
    private void listPIEscolha(){
        final CharSequence[] ciPI = getResources().getStringArray(R.array.ciPI);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Piauí");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciPI,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Piauí");
                it.putExtra("cidade", ciPI[escolha]);
                startActivity(it);
                alertDialogListPIEscolha.dismiss();
            }
        });
        alertDialogListPIEscolha = alertDialog.create();
        alertDialogListPIEscolha.show();
    }

    /**
     * Position 19. Rio de Janeiro takes position 18 just before this one, so the three Rio entries
     * run 18 (RJ), 19 (RN) and 20 (RS).
     */
    private void listRNEscolha(){
        final CharSequence[] ciRN = getResources().getStringArray(R.array.ciRN);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Rio Grande do Norte");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciRN,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Rio Grande do Norte");
                it.putExtra("cidade", ciRN[escolha]);
                startActivity(it);
                alertDialogListRNEscolha.dismiss();
            }
        });
        alertDialogListRNEscolha = alertDialog.create();
        alertDialogListRNEscolha.show();
    }

    /**
     * Same flow as listSPEscolha, titled and sent as Rio Grande do Sul, with the city list read
     * from R.array.ciRS.
     */
    private void listRSEscolha(){
        final CharSequence[] ciRS = getResources().getStringArray(R.array.ciRS);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Rio Grande do Sul");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciRS,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                // Rio Grande do Sul is position 20 of the state chooser and is reached through
                // case 20.
                it.putExtra("estado", "Rio Grande do Sul");
                it.putExtra("cidade", ciRS[escolha]);
                startActivity(it);
                alertDialogListRSEscolha.dismiss();
            }
        });
        alertDialogListRSEscolha = alertDialog.create();
        alertDialogListRSEscolha.show();
    }

    /**
     * Position 21, Rondônia, the first entry after the three Rio entries.
     */
    private void listROEscolha(){
        final CharSequence[] ciRO = getResources().getStringArray(R.array.ciRO);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Rondônia");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciRO,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Rondônia");
                it.putExtra("cidade", ciRO[escolha]);
                startActivity(it);
                alertDialogListROEscolha.dismiss();
            }
        });
        alertDialogListROEscolha = alertDialog.create();
        alertDialogListROEscolha.show();
    }

    /**
     * Position 22, Roraima (RR); its dialog field is touched only here and in its own listener.
     */
    private void listRREscolha(){
        final CharSequence[] ciRR = getResources().getStringArray(R.array.ciRR);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Roraima");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciRR,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Roraima");
                it.putExtra("cidade", ciRR[escolha]);
                startActivity(it);
                alertDialogListRREscolha.dismiss();
            }
        });
        alertDialogListRREscolha = alertDialog.create();
        alertDialogListRREscolha.show();
    }

    /**
     * Position 25. Sergipe follows São Paulo in the chooser, so the cases go from listSPEscolha at
     * 24 to this method at 25, even though the two methods sit far apart in the file.
     */
    private void listSEEscolha(){
        final CharSequence[] ciSE = getResources().getStringArray(R.array.ciSE);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Sergipe");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciSE,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade que o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Sergipe");
                it.putExtra("cidade", ciSE[escolha]);
                startActivity(it);
                alertDialogListSEEscolha.dismiss();
            }
        });
        alertDialogListSEEscolha = alertDialog.create();
        alertDialogListSEEscolha.show();
    }

    /**
     * Position 26, the last of the 27 chooser entries and the highest case in the switch.
     */
    private void listTOEscolha(){
        final CharSequence[] ciTO = getResources().getStringArray(R.array.ciTO);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Tocantins");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciTO,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade que o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Tocantins");
                it.putExtra("cidade", ciTO[escolha]);
                startActivity(it);
                alertDialogListTOEscolha.dismiss();
            }
        });
        alertDialogListTOEscolha = alertDialog.create();
        alertDialogListTOEscolha.show();
    }

    /**
     * Position 18. Although it is written last in the class, its place in the chooser comes from
     * the listaItens order and case 18, not from where the method is declared.
     */
    private void listRJEscolha(){
        final CharSequence[] ciRJ = getResources().getStringArray(R.array.ciRJ);
        //Configura objeto alerta
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle("Lista de cidades Rio de Janeiro");
        //Configura ListView com as cidades
        alertDialog.setSingleChoiceItems(
                ciRJ,-1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int escolha) {
                //Recuperar dados da cidade a qual o usuario quer ver lista de empresas
                //Intent para passar dados da cidade
                Intent it = new Intent(MinhasComprasListaActivity.this,ConfiguracoesEmpresaActivity.class);
                it.putExtra("estado", "Rio de Janeiro");
                it.putExtra("cidade", ciRJ[escolha]);
                startActivity(it);
                alertDialogListRJEscolha.dismiss();
            }
        });
        alertDialogListRJEscolha = alertDialog.create();
        alertDialogListRJEscolha.show();


    }

    /**
     * Offers twelve business types. Every row shows a long toast, and only Supermercados, at
     * position 1, also opens ListaEmpresasMercadosMerceariasActivity. This list differs from the
     * pager tabs: it has no Livraria or Cinema entry and uses plural labels.
     */
    private void listEmpresasEscolha(){
        //Lista itens
        final CharSequence[] listaItens = {
                "Lojas",
                "Supermercados",
                "Restaurantes",
                "Bares",
                "Farmácias",
                "Postos de gasolina",
                "Concessionária",
                "Salão de beleza",
                "Espaço Pet",
                "Viagem",
                "Shopping Center",
                "Outros"
        };
        AlertDialog.Builder dialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        dialog.setTitle("Lista de empresas");
        dialog.setSingleChoiceItems(listaItens, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // Cases 0 to 5 show fixed singular words (tapping Lojas shows Loja). Cases 6 to 11
                // show the row's own text, so editing listaItens changes only the later toasts.
                switch (i){
                    case 0: Toast.makeText(
                            MinhasComprasListaActivity.this,
                            "Loja",
                            Toast.LENGTH_LONG
                    ).show();
                        break;
                    case 1: Toast.makeText(
                            MinhasComprasListaActivity.this,
                            "Supermercado",
                            Toast.LENGTH_LONG
                    ).show();
                        // The toast is not tied to this dialog, so it stays visible while the
                        // supermarket list activity opens.
                        startActivity(new Intent(MinhasComprasListaActivity.this, ListaEmpresasMercadosMerceariasActivity.class));
                        break;
                    case 2: Toast.makeText(
                            MinhasComprasListaActivity.this,
                            "Restaurante",
                            Toast.LENGTH_LONG
                    ).show();
                        break;
                    case 3: Toast.makeText(
                            MinhasComprasListaActivity.this,
                            "Bar",
                            Toast.LENGTH_LONG
                    ).show();
                        break;
                    case 4: Toast.makeText(
                            MinhasComprasListaActivity.this,
                            "Farmácia",
                            Toast.LENGTH_LONG
                    ).show();
                        break;
                    case 5: Toast.makeText(
                            MinhasComprasListaActivity.this,
                            "Posto de gasolina",
                            Toast.LENGTH_LONG
                    ).show();
                        break;
                    case 6: Toast.makeText(
                            MinhasComprasListaActivity.this,
                            listaItens[6],
                            Toast.LENGTH_LONG
                    ).show();
                        break;
                    case 7: Toast.makeText(
                            MinhasComprasListaActivity.this,
                            listaItens[7],
                            Toast.LENGTH_LONG
                    ).show();
                        break;
                    case 8: Toast.makeText(
                            MinhasComprasListaActivity.this,
                            listaItens[8],
                            Toast.LENGTH_LONG
                    ).show();
                        break;
                    case 9: Toast.makeText(
                            MinhasComprasListaActivity.this,
                            listaItens[9],
                            Toast.LENGTH_LONG
                    ).show();
                        break;
                    case 10: Toast.makeText(
                            MinhasComprasListaActivity.this,
                            listaItens[10],
                            Toast.LENGTH_LONG
                    ).show();
                        break;
                    case 11: Toast.makeText(
                            MinhasComprasListaActivity.this,
                            listaItens[11],
                            Toast.LENGTH_LONG
                    ).show();
                        break;
                }
                // This dismiss runs for every position, including those that only show a toast, so
                // any tap closes the chooser.
                alertDialogRadio.dismiss();
            }
        });
        // Overwrites whatever the state chooser last stored in this shared field, so the listener
        // above dismisses this list.
        alertDialogRadio = dialog.create();
        alertDialogRadio.show();
    }

    /**
     * Lists the 27 federative units alphabetically and, on a tap, opens that unit's city dialog
     * through the switch. The array and the case numbers are linked only by position: row 18 is
     * Rio de Janeiro and case 18 calls listRJEscolha. Inserting or moving an entry therefore means
     * renumbering the cases after it.
     */
    private void listEstadosBrasilEscolha(){

        //Lista itens
        final CharSequence[] listaItens = {
                "Acre",
                "Alagoas",
                "Amapá",
                "Amazonas",
                "Bahia",
                "Ceará",
                "Distrito Federal",
                "Espírito Santo",
                "Goiás",
                "Maranhão",
                "Mato Grosso",
                "Mato Grosso do Sul",
                "Minas Gerais",
                "Pará",
                "Paraíba",
                "Paraná",
                "Pernambuco",
                "Piauí",
                "Rio de Janeiro",
                "Rio Grande do Norte",
                "Rio Grande do Sul",
                "Rondônia",
                "Roraima",
                "Santa Catarina",
                "São Paulo",
                "Sergipe",
                "Tocantins"
        };
        AlertDialog.Builder dialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        dialog.setTitle("Estados Brasileiros");
        dialog.setSingleChoiceItems(listaItens, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // The cases cover positions 0 to 26, one per entry, with no default branch.
                switch (i){
                    case 0:
                        listACEscolha();
                        break;
                    case 1:
                        listALEscolha();
                        break;
                    case 2:
                        listAPEscolha();
                        break;
                    case 3: listAMEscolha();
                        break;
                    case 4: listBAEscolha();
                        break;
                    case 5: listCEEscolha();
                        break;
                    case 6: listDFEscolha();
                        break;
                    case 7: listESEscolha();
                        break;
                    case 8: listGOEscolha();
                        break;
                    case 9: listMAEscolha();
                        break;
                    case 10: listMTEscolha();
                        break;
                    case 11: listMSEscolha();
                        break;
                    case 12: listMGEscolha();
                        break;
                    case 13: listPAEscolha();
                        break;
                    case 14: listPBEscolha();
                        break;
                    case 15: listPREscolha();
                        break;
                    case 16: listPEEscolha();
                        break;
                    case 17: listPIEscolha();
                        break;
                    case 18: listRJEscolha();
                        break;
                    case 19: listRNEscolha();
                        break;
                    case 20: listRSEscolha();
                        break;
                    case 21: listROEscolha();
                        break;
                    case 22: listRREscolha();
                        break;
                    case 23: listSCEscolha();
                        break;
                    case 24: listSPEscolha();
                        break;
                    case 25: listSEEscolha();
                        break;
                    case 26: listTOEscolha();
                        break;
                }
                // Runs after the city dialog was shown, so closing the state list leaves the city
                // list in front.
                alertDialogRadio.dismiss();
            }
        });
        // Same shared field as the business-type chooser; it is assigned before show() so the
        // dismiss above has a target.
        alertDialogRadio = dialog.create();
        alertDialogRadio.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds the items of menu_emp_acompanho to the action bar set up in onCreate; their ids are
        // handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_emp_acompanho, menu);

        // Activity's default implementation returns true, so the menu is displayed.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // menu_criar_nova_empresa opens the state chooser, menu_buscar_empresa opens the
        // business-type chooser, and menu_minha_empresa starts MainLojasActivity. Other ids, such
        // as the home button, go straight to super.
        switch ( item.getItemId() ){
            case R.id.menu_criar_nova_empresa:
                listEstadosBrasilEscolha();
                break;
            case R.id.menu_buscar_empresa:
                listEmpresasEscolha();
                break;
            case R.id.menu_minha_empresa:
                Intent minhas = new Intent(MinhasComprasListaActivity.this, MainLojasActivity.class);
                startActivity(minhas);
                break;
        }

        // Every branch, handled or not, returns the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }
}
