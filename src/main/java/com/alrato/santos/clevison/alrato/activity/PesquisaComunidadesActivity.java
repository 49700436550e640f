/*
 * Shows a two-column grid of communities from the Firebase Realtime Database and lets the user
 * switch category or search by name prefix. Communities are read from clubes_do_mundo_inteiro,
 * with one child node per category. Twenty radio buttons and twenty matching options-menu items
 * each set queTipoDeGrupo, rebuild comunidadeRef from it and call recupararComunidadesMundo. That
 * method moves the single live listener to the new node. Loads and searches both refill the shared
 * listaComunidades and then notify the adapter, which draws from that list. Tapping a card opens
 * AreaComunidadeUsuarioActivity with that community, and onDestroy detaches the live listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisaComunidades;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;

import java.util.ArrayList;
import java.util.List;

/**
 * At most one persistent category listener is attached at a time, because each reload detaches the
 * previous listener before adding a new one. Search queries are one-shot and are never tracked.
 */
public class PesquisaComunidadesActivity extends AppCompatActivity {
    private SearchView searchViewPesquisaComunidades;
    private RecyclerView recyclerPesquisaComunidades;
    /**
     * Built once in onCreate over listaComunidades. After that, this class only mutates the list
     * and calls notifyDataSetChanged, so it relies on the adapter drawing from that same list
     * instance.
     */
    private AdapterPesquisaComunidades adapterPesquisaComunidade;
    /**
     * Listener returned by the most recent addValueEventListener call. It is null until
     * recupararComunidadesMundo first runs, and both that method and onDestroy test for null to
     * decide whether there is anything to detach.
     */
    private ValueEventListener valueEventListenerComunidades;
    /**
     * Node that the current listener is attached to. It is kept apart from comunidadeRef because
     * every category handler repoints comunidadeRef before reloading, and the old listener can
     * only be removed from the node it was added to.
     */
    private DatabaseReference comunidadeRefListener;



    //Banco de dados.
    private DatabaseReference comunidadeRef;

    /**
     * Backing list for the grid. Every adapter position is an index into this list, which the
     * item-click handler depends on. It is created further down in onCreate, after the click
     * listeners are registered but before any of them can run.
     */
    private List<CriarNovaComunidade> listaComunidades;
    /**
     * Name of the category child node under clubes_do_mundo_inteiro, for example publicoArtistas.
     * Each writer assigns it immediately before comunidadeRef is rebuilt from it, so the two
     * always describe the same node.
     */
    private String queTipoDeGrupo;
    private String id_comunidade;

    /**
     * Empty-state panel. recupararComunidadesMundo shows it when a category snapshot yields no
     * communities and hides it otherwise. The search path leaves its visibility unchanged.
     */
    private LinearLayout linearLayoutInfoComunidade;
    /**
     * One button per category, twenty in all. Exclusivity is kept by hand in this class: each
     * click handler and each matching menu case checks its own button and unchecks the other
     * nineteen.
     */
    private RadioButton radioGPublicosConversar,radioGPublicosArtistas,radioGPublicosVendas,radioGPublicosFutebol,
            radioGPublicosViagens,radioGPublicosNovela,radioGPublicosCinema,radioGPublicosModa,radioGPublicosMusica,
            radioGPublicosAnime,radioGPublicosAmizade,radioGPublicosNamoro,radioGPublicosPolitica,
            radioGPublicosEducacao,radioGPublicosLivros,radioGPublicosLGBT,radioGPublicosCulinaria,
            radioGPublicosFaClube,radioGPublicosOutros,radioGPublicosCaminhoneiro;


    /**
     * Wires the views, registers the twenty category handlers, builds the initial reference for
     * publicoArtistas, sets up the grid, starts the first load, then hooks item clicks and search.
     * listaComunidades must exist before the adapter is built and before the first
     * recupararComunidadesMundo call, which the order below ensures.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pesquisa_comunidades);
        // Toolbar replaces the default action bar so that the options menu and the Up arrow appear
        // on it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Pesquisa comunidades");
        setSupportActionBar(toolbar);
        // Shows the Up arrow. Pressing it reaches onSupportNavigateUp, which simply finishes this
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The support SearchView type matters: its OnQueryTextListener, attached near the end of
        // this method, drives pesquisarComunidade on every keystroke.
        searchViewPesquisaComunidades =(SearchView) findViewById(R.id.searchViewPesquisaComunidades);
        recyclerPesquisaComunidades = findViewById(R.id.recyclerPesquisaComunidades);
        // Toggled only by recupararComunidadesMundo after each category snapshot.
        linearLayoutInfoComunidade = findViewById(R.id.linearLayoutInfoComunidade);

        // All twenty category buttons are bound here. Every click handler and every menu case
        // below touches all twenty fields, so each lookup must succeed before the first
        // setOnClickListener call.
        radioGPublicosConversar = findViewById(R.id.radioGPublicosConversar);
        radioGPublicosArtistas = findViewById(R.id.radioGPublicosArtistas);
        radioGPublicosVendas = findViewById(R.id.radioGPublicosVendas);
        radioGPublicosFutebol = findViewById(R.id.radioGPublicosFutebol);
        radioGPublicosViagens = findViewById(R.id.radioGPublicosViagens);
        radioGPublicosNovela = findViewById(R.id.radioGPublicosNovela);
        radioGPublicosCinema = findViewById(R.id.radioGPublicosCinema);
        radioGPublicosModa = findViewById(R.id.radioGPublicosModa);
        radioGPublicosMusica = findViewById(R.id.radioGPublicosMusica);
        radioGPublicosAnime = findViewById(R.id.radioGPublicosAnime);
        radioGPublicosAmizade = findViewById(R.id.radioGPublicosAmizade);
        radioGPublicosNamoro = findViewById(R.id.radioGPublicosNamoro);
        radioGPublicosPolitica = findViewById(R.id.radioGPublicosPolitica);
        radioGPublicosEducacao = findViewById(R.id.radioGPublicosEducacao);
        radioGPublicosLivros = findViewById(R.id.radioGPublicosLivros);
        radioGPublicosLGBT = findViewById(R.id.radioGPublicosLGBT);
        radioGPublicosCulinaria = findViewById(R.id.radioGPublicosCulinaria);
        radioGPublicosFaClube = findViewById(R.id.radioGPublicosFaClube);
        radioGPublicosOutros = findViewById(R.id.radioGPublicosOutros);
        radioGPublicosCaminhoneiro = findViewById(R.id.radioGPublicosCaminhoneiro);

        // Artistas starts checked to match the initial key publicoArtistas assigned below. If the
        // default category changes, this line and that assignment must change together.
        radioGPublicosArtistas.setChecked(true);

        // Pattern shared by all twenty handlers: check this button, uncheck the rest, set the key,
        // empty the list, point comunidadeRef at clubes_do_mundo_inteiro/<key> and reload.
        // comunidadeRef must be reassigned first, because recupararComunidadesMundo attaches to
        // whatever comunidadeRef holds at call time.
        radioGPublicosConversar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(true);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // publicoConversa is the node read for this button. The menu case for
                // menuConversasComunidades uses the same literal, so the two must be renamed
                // together.
                queTipoDeGrupo = "publicoConversa";
                // Empties the list at once. recupararComunidadesMundo clears it again, and the
                // grid is only redrawn when the first snapshot from the new node arrives.
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                // Detaches the listener from the previous category and attaches a new one here.
                // The grid refills from the first snapshot, replacing any search results even if
                // text is still in the SearchView.
                recupararComunidadesMundo();
            }
        });

        // Reselecting the category that is already shown still runs the full reload: the listener
        // is detached and a fresh one added, and the list is rebuilt from a new first snapshot.
        radioGPublicosArtistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(true);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Same key as the default set in onCreate, so tapping Artistas at startup reloads
                // the node that is already shown.
                queTipoDeGrupo = "publicoArtistas";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Initial category key. The reference built after the list is created reads it, so it must
        // be assigned before that point or the path would be built without a category.
        queTipoDeGrupo = "publicoArtistas";

        // Tapping Vendas makes the path clubes_do_mundo_inteiro/publicoVendas. Any search typed
        // afterwards is scoped to that node too, because pesquisarComunidade queries
        // comunidadeRef.
        radioGPublicosVendas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(true);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Literal must match the database child name exactly, including case. A node that
                // does not exist yields an empty snapshot, which shows the empty-state panel
                // rather than an error.
                queTipoDeGrupo = "publicoVendas";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoFutebol. The old listener is removed before the new one is added, so
        // updates from the previous category can no longer overwrite this list.
        radioGPublicosFutebol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(true);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Key shared with the menuFutebolComunidades case in onOptionsItemSelected.
                queTipoDeGrupo = "publicoFutebol";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });
        // Switches to publicoViagens. The radio states are updated before the data arrives, so the
        // checked button reflects the request even while the grid is still empty.
        radioGPublicosViagens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(true);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // After this assignment, comunidadeRef and queTipoDeGrupo both describe
                // clubes_do_mundo_inteiro/publicoViagens until another category is picked.
                queTipoDeGrupo = "publicoViagens";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoNovela. The listener attached by this reload stays live, so later
        // edits to that node update the grid without another tap.
        radioGPublicosNovela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(true);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Key shared with the menuNovelaComunidades case.
                queTipoDeGrupo = "publicoNovela";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoCinema. Like every handler, it refers to the button fields of the
        // activity rather than locals, so these fields must already be bound when the click
        // arrives, which onCreate guarantees.
        radioGPublicosCinema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(true);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Rebuilt from the database root each time rather than derived from the previous
                // reference, so the path is always exactly one category deep under
                // clubes_do_mundo_inteiro.
                queTipoDeGrupo = "publicoCinema";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoModa. Nineteen setChecked(false) calls keep exactly one button
        // checked, because nothing else in this class enforces exclusivity.
        radioGPublicosModa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(true);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Key shared with the menuModaComunidades case.
                queTipoDeGrupo = "publicoModa";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoMusica. Rapid taps on several categories leave only the last listener
        // attached, because each reload removes its predecessor first.
        radioGPublicosMusica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(true);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Example: after this tap, typing "ro" queries publicoMusica for names starting
                // with RO.
                queTipoDeGrupo = "publicoMusica";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoAnime. Each community under that node becomes one card once getValue
        // maps it to CriarNovaComunidade.
        radioGPublicosAnime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(true);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Key shared with the menuAnimeComunidades case.
                queTipoDeGrupo = "publicoAnime";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoAmizade. If the node is empty, the grid stays empty and
        // linearLayoutInfoComunidade becomes visible.
        radioGPublicosAmizade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(true);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Key shared with the menuAmizadeComunidades case.
                queTipoDeGrupo = "publicoAmizade";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoNamoro. The same unchecking block appears in the matching menu case,
        // so any new category button must be added to all forty blocks.
        radioGPublicosNamoro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(true);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Key shared with the menuNamoroComunidades case.
                queTipoDeGrupo = "publicoNamoro";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoPolitica. The list is cleared before the reload so stale cards from
        // the previous category are dropped from the data, although the grid redraws only when the
        // new snapshot lands.
        radioGPublicosPolitica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(true);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Key shared with the menuPoliticaComunidades case.
                queTipoDeGrupo = "publicoPolitica";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to the education category. Its key is the only one with a non-ASCII character.
        radioGPublicosEducacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(true);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // The key contains an accented character and is sent to the database as written.
                // The stored child name must match it character for character, and the
                // menuEducacaoComunidades case must keep the identical literal.
                queTipoDeGrupo = "publicoEducação";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoLivros. Previously typed search text stays in the SearchView, but the
        // category snapshot replaces the grid contents.
        radioGPublicosLivros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(true);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Key shared with the menuLivrosComunidades case.
                queTipoDeGrupo = "publicoLivros";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoLGBT, following the same check, key, reference and reload order as
        // the other handlers.
        radioGPublicosLGBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(true);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Key shared with the menuLGBTComunidades case.
                queTipoDeGrupo = "publicoLGBT";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoCulinaria. Its first snapshot decides the empty-state panel: hidden
        // when at least one community maps, shown otherwise.
        radioGPublicosCulinaria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(true);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Key shared with the menuCulinariaComunidades case.
                queTipoDeGrupo = "publicoCulinaria";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoFaClube. Item clicks afterwards open communities from this category,
        // since positions index the refreshed list.
        radioGPublicosFaClube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(true);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Key shared with the menuFaClubeComunidades case.
                queTipoDeGrupo = "publicoFaClube";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoOutros, the catch-all category. It is handled the same way as the
        // named ones.
        radioGPublicosOutros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(true);
                radioGPublicosCaminhoneiro.setChecked(false);

                // Key shared with the menuOutrosTemasComunidades case, whose menu id differs in
                // name from this button.
                queTipoDeGrupo = "publicoOutros";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        // Switches to publicoCaminhoneiro, the last of the twenty buttons in the unchecking order
        // used throughout the class.
        radioGPublicosCaminhoneiro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(true);

                // Key shared with the menuCaminhoneiroComunidades case.
                queTipoDeGrupo = "publicoCaminhoneiro";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

            }
        });

        //Criando a lista de comunidades.
        listaComunidades= new ArrayList<>();

        //Referência do grupo escolhido no firebase.
        comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;


        //Configurando Recyclerview. Qual disposição das comunidades na tela.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // Two columns with vertical scrolling. Staggered placement lets cards of different heights
        // pack without leaving row gaps.
        recyclerPesquisaComunidades.setLayoutManager(staggeredGridLayoutManager);
        // The adapter gets listaComunidades itself. Every later change in this class mutates that
        // list and then calls notifyDataSetChanged, so replacing the list object instead of
        // clearing it would leave the grid stale.
        adapterPesquisaComunidade = new AdapterPesquisaComunidades(listaComunidades,this);
        // Attached before the first load so that the first snapshot's notifyDataSetChanged has an
        // adapter to redraw.
        recyclerPesquisaComunidades.setAdapter(adapterPesquisaComunidade);

        //Recuperando as comunidades de artistas no primeiro momento.
        recupararComunidadesMundo();


        //Configurando evento de click no recyclerView.
        recyclerPesquisaComunidades.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyclerPesquisaComunidades,
                new RecyclerItemClickListener.OnItemClickListener() {
                    // position indexes listaComunidades directly. That works because the adapter
                    // renders the same list, so after a search or reload the index refers to
                    // whatever the list currently holds.
                    @Override
                    public void onItemClick(View view, int position) {
                        //recuperando comunidade para passar para área certa.
                        CriarNovaComunidade criarNovaComunidade = listaComunidades.get(position);

                        //Enviar comunidade para a área da comunidade.
                        Intent intent = new Intent(PesquisaComunidadesActivity.this, AreaComunidadeUsuarioActivity.class);
                        // The whole community object travels under the key clubeCadastro. This
                        // putExtra overload only takes Serializable or Parcelable values, so
                        // CriarNovaComunidade must remain one of those, and the receiving activity
                        // must read the same key.
                        intent.putExtra("clubeCadastro",criarNovaComunidade);
                        // Starts the area screen on top of this one. The live category listener
                        // stays attached while it is open, because it is only removed in
                        // onDestroy.
                        startActivity(intent);

                    }

                    // Second click variant required by
                    // RecyclerItemClickListener.OnItemClickListener. It does nothing here.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    // Long presses are received but ignored.
                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        //configurações do Search View
        searchViewPesquisaComunidades.setQueryHint("Pesquisar comunidade");
        // Search runs while the user types, not on submit. Each text change goes to
        // pesquisarComunidade after uppercasing.
        searchViewPesquisaComunidades.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since the
                // query already ran on the last keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Uppercased with the device's default locale so it can be compared with
                // comunidadeNomeFiltro. Matches only occur if that stored field holds names in the
                // same uppercase form; for example, typing "ro" searches for "RO".
                String textoDigitado = newText.toUpperCase();
                // Called on every change, including deletions, so shrinking the text below two
                // characters blanks the grid.
                pesquisarComunidade(textoDigitado);



                // Returning true marks the change as handled by this listener.
                return true;
            }
        });

    }

    //Pesquisa pelo nó comunidadeNomeFiltro, com o texto em maiúsculas.
    private void pesquisarComunidade(String texto) {

        //Limpar Lista
        listaComunidades.clear();
        // Clears and redraws before the length check. As a result, text shorter than two
        // characters leaves an empty grid instead of the category list, and nothing here reloads
        // the category.
        adapterPesquisaComunidade.notifyDataSetChanged();
        // Two-character minimum: "R" only clears the grid, while "RO" also queries. The persistent
        // category listener stays attached, so a later change under the category node refills the
        // grid with the full category.
        if(texto.length() >= 2){

            // Scoped to the currently selected category node rather than the whole
            // clubes_do_mundo_inteiro tree.
            DatabaseReference comunidadePesquisaRef = comunidadeRef;
            Query queryPesquisa = comunidadePesquisaRef.orderByChild("comunidadeNomeFiltro")
                    .startAt(texto)
                    .endAt(texto + "\uf8ff");

            // A single-value listener fires once and then detaches, so search results do not
            // update live. Several keystrokes can start overlapping queries, and the last one to
            // deliver its result decides what the grid shows.
            queryPesquisa.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Cleared again on arrival, because another query or a category snapshot may
                    // have filled the list since this query started.
                    listaComunidades.clear();
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        try{

                            // getValue maps the child onto CriarNovaComunidade. If a child cannot
                            // be mapped, the call throws, the catch logs it and skips that child,
                            // and the rest still load.
                            listaComunidades.add(ds.getValue(CriarNovaComunidade.class));

                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    // The empty-state panel is not touched here, so a search with zero matches
                    // shows an empty grid without the message.
                    adapterPesquisaComunidade.notifyDataSetChanged();
                }

                // Errors are ignored, so a failed or denied query leaves the grid empty, as
                // cleared above.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        }
    }

    /**
     * Loads the category at comunidadeRef and keeps it live. addValueEventListener delivers the
     * current contents first and then delivers again after every change under that node, and each
     * delivery rebuilds the list wholesale.
     */
    private void recupararComunidadesMundo(){

        //Limpa as comunidades da lista
        listaComunidades.clear();

        // The returned listener is kept in valueEventListenerComunidades. Each call first removes
        // the listener from the previous call.
        if (valueEventListenerComunidades != null) {
            // Uses comunidadeRefListener rather than comunidadeRef, because callers have already
            // pointed comunidadeRef at the new category before calling this method.
            comunidadeRefListener.removeEventListener(valueEventListenerComunidades);
        }
        // Remembered so that the next call and onDestroy detach from this exact node.
        comunidadeRefListener = comunidadeRef;
        // The anonymous listener holds a reference to this activity, which is why it must be
        // detached in onDestroy and before every switch.
        valueEventListenerComunidades = comunidadeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //Limpando listaComunidades.

                listaComunidades.clear();
                //Listando comunidades
                for (DataSnapshot ds: dataSnapshot.getChildren()) {
                    //Tentando converter o DS em comunidade.

                    try{
                        // Each direct child of the category node is one community. A child that
                        // fails to map throws, the catch logs it, and that child is skipped.
                        CriarNovaComunidade criarNovaComunidade = ds.getValue(CriarNovaComunidade.class);
                        listaComunidades.add(criarNovaComunidade);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                // Redraws after the whole snapshot is processed, so the grid changes once per
                // delivery rather than once per community.
                adapterPesquisaComunidade.notifyDataSetChanged();
                // Example: publicoAnime with three mappable children gives size 3 and hides the
                // panel. An empty or missing node gives size 0 and shows it.
                if(listaComunidades.size() > 0){
                    linearLayoutInfoComunidade.setVisibility(View.GONE);
                }else{

                    linearLayoutInfoComunidade.setVisibility(View.VISIBLE);
                }

            }

            // Cancellation is ignored, so a denied read shows neither cards nor any error message.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose twenty category items and four navigation items are handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_pesquisa_comunidades,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each category case repeats the matching radio handler step for step, so choosing from the
     * menu or tapping a button leaves the same state. Navigation cases open other screens and
     * leave the current listener attached.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        getSupportFragmentManager().beginTransaction();


        // Ids not listed below fall through untouched to the superclass call at the end.
        switch (item.getItemId()){
            // Same effect as tapping the Conversar button: check it, set publicoConversa, rebuild
            // comunidadeRef and reload.
            case R.id.menuConversasComunidades:
                radioGPublicosConversar.setChecked(true);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoConversa";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                // The reload here detaches the current listener just as in the click handlers, so
                // the menu can never leave two category listeners attached.
                recupararComunidadesMundo();

                break;
            // Mirrors the Artistas button. The id is spelled menuArtitasComunidades and must match
            // the menu resource exactly as written.
            case R.id.menuArtitasComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(true);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoArtistas";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();


                break;
            // Mirrors the Vendas button, with the key publicoVendas.
            case R.id.menuVendasComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(true);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoVendas";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;
            // Mirrors the Futebol button, with the key publicoFutebol.
            case R.id.menuFutebolComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(true);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoFutebol";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;
            // Mirrors the Viagens button, with the key publicoViagens.
            case R.id.menuViagensComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(true);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoViagens";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the Novela button, with the key publicoNovela.
            case R.id.menuNovelaComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(true);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoNovela";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();


                break;

            // Mirrors the Cinema button, with the key publicoCinema.
            case R.id.menuCinemaComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(true);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoCinema";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the Moda button, with the key publicoModa.
            case R.id.menuModaComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(true);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoModa";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the Musica button, with the key publicoMusica.
            case R.id.menuMusicaComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(true);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoMusica";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the Anime button, with the key publicoAnime.
            case R.id.menuAnimeComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(true);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoAnime";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the Amizade button, with the key publicoAmizade.
            case R.id.menuAmizadeComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(true);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoAmizade";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the Namoro button, with the key publicoNamoro.
            case R.id.menuNamoroComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(true);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoNamoro";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the Politica button, with the key publicoPolitica.
            case R.id.menuPoliticaComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(true);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoPolitica";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the Educacao button. The key includes the same accented character as the
            // button handler, and the two literals must stay identical.
            case R.id.menuEducacaoComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(true);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoEducação";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the Livros button, with the key publicoLivros.
            case R.id.menuLivrosComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(true);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoLivros";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the LGBT button, with the key publicoLGBT.
            case R.id.menuLGBTComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(true);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoLGBT";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the Culinaria button, with the key publicoCulinaria.
            case R.id.menuCulinariaComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(true);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoCulinaria";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the FaClube button, with the key publicoFaClube.
            case R.id.menuFaClubeComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(true);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoFaClube";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the Outros button. The menu id says OutrosTemas, but the key is
            // publicoOutros.
            case R.id.menuOutrosTemasComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(true);
                radioGPublicosCaminhoneiro.setChecked(false);

                queTipoDeGrupo = "publicoOutros";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;

            // Mirrors the Caminhoneiro button, with the key publicoCaminhoneiro.
            case R.id.menuCaminhoneiroComunidades:
                radioGPublicosConversar.setChecked(false);
                radioGPublicosArtistas.setChecked(false);
                radioGPublicosVendas.setChecked(false);
                radioGPublicosFutebol.setChecked(false);
                radioGPublicosViagens.setChecked(false);
                radioGPublicosNovela.setChecked(false);
                radioGPublicosCinema.setChecked(false);
                radioGPublicosModa.setChecked(false);
                radioGPublicosMusica.setChecked(false);
                radioGPublicosAnime.setChecked(false);
                radioGPublicosAmizade.setChecked(false);
                radioGPublicosNamoro.setChecked(false);
                radioGPublicosPolitica.setChecked(false);
                radioGPublicosEducacao.setChecked(false);
                radioGPublicosLivros.setChecked(false);
                radioGPublicosLGBT.setChecked(false);
                radioGPublicosCulinaria.setChecked(false);
                radioGPublicosFaClube.setChecked(false);
                radioGPublicosOutros.setChecked(false);
                radioGPublicosCaminhoneiro.setChecked(true);

                queTipoDeGrupo = "publicoCaminhoneiro";
                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase().child("clubes_do_mundo_inteiro").child(queTipoDeGrupo) ;
                recupararComunidadesMundo();

                break;


            // Opens the community creation screen. This activity stays underneath with its
            // listener live, so a community created in the shown category can appear here through
            // the next snapshot.
            case R.id.menuCriarComunidade:
                startActivity(new Intent(getApplicationContext(), CriarNovaComunidadeActivity.class));
                break;

            // A second menu id that opens the same creation screen.
            case R.id.menuCComunidade:
                startActivity(new Intent(getApplicationContext(), CriarNovaComunidadeActivity.class));
                break;

            // Opens the list of the user's own communities without changing the category shown
            // here.
            case R.id.menuMinhasComunidades:
                startActivity(new Intent(getApplicationContext(), MinhasComunidadesActivity.class));
                break;

            // Opens the community invitations screen. The current category and its listener are
            // left unchanged.
            case R.id.menuConvitesComunidades:
                startActivity(new Intent(getApplicationContext(), MeusConvitesComunidadesActivity.class));
                break;



        }
        // Returns whatever the superclass returns, including for the ids handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Detaches the live category listener from the node it was attached to. Without this, the
     * listener and the activity it references would keep receiving database updates after the
     * screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips removal when no listener was ever attached. Otherwise comunidadeRefListener is the
        // node that valueEventListenerComunidades was added to.
        if (valueEventListenerComunidades != null) {
            comunidadeRefListener.removeEventListener(valueEventListenerComunidades);
        }
    }

    /**
     * Up closes this screen with finish() instead of navigating to a declared parent activity.
     */
    @Override
    public boolean onSupportNavigateUp() {

        //finalizar activity
        finish();
        // Returning false reports that no framework Up navigation was performed, since finish()
        // has already closed the screen.
        return false;
    }
}
