/*
 * Shows the public groups of one chosen category as a list and keeps that list live from the
 * Firebase Realtime Database node gruposConvPublicos/<category key>. Nineteen category buttons
 * each reset the list, mark themselves as the only checked button, point firebaseReferencia at
 * their own category node and call recupararGruposPublicos. That method detaches the listener from
 * the node it was last attached to and attaches a new one, whose callback rebuilds the shared list
 * in reverse key order and refreshes the adapter. onStop detaches the listener and nulls it, and
 * onStart re-attaches it only when it is null. Tapping a row opens the group's detail screen with
 * the group and the current user's id as extras.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.GruposPublicosAdapter;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.Grupo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GruposPublicosActivity extends AppCompatActivity {

/**
 * List widget that shows the groups; its adapter is built from listaConversasComGrupos near the
 * end of onCreate.
 */
private RecyclerView recyGruposPublicosLista;
    private SearchView searchView;
    /**
     * Rows shown by the adapter. Every change (clear, add, reverse) happens in place and the field
     * is never reassigned, so the object handed to the adapter stays the one that is updated. Item
     * clicks index into it by adapter position.
     */
    private List<Grupo> listaConversasComGrupos = new ArrayList<>();
    private GruposPublicosAdapter adapterConversasComGrupos;
    /**
     * Node that the next call to recupararGruposPublicos will listen to. Click handlers overwrite
     * it before that call, so it cannot be used to find the node the old listener sits on.
     */
    private DatabaseReference firebaseReferencia;
    /**
     * Node the current listener is attached to. It is kept apart from firebaseReferencia so the
     * old listener can still be removed after a click has already moved firebaseReferencia to the
     * new category.
     */
    private DatabaseReference referenciaEscutada;
    /**
     * Listener currently attached to referenciaEscutada, or null when none is. onStop sets it to
     * null, and onStart uses that null to decide whether to attach again.
     */
    private ValueEventListener valueEventListenerGrupos;
    /**
     * Category buttons. Only the click handlers below keep exactly one of them checked, by setting
     * every other one to unchecked on each click.
     */
    private RadioButton radioGPublicosConversar, radioGPublicosVendas, radioGPublicosFutebol, radioGPublicosViagens, radioGPublicosNovela,
    radioGPublicosCinema, radioGPublicosModa, radioGPublicosMusica, radioGPublicosAnime, radioGPublicosAmizade, radioGPublicosNamoro, radioGPublicosPolitica,
    radioGPublicosEducacao, radioGPublicosLivros, radioGPublicosLGBT, radioGPublicosCulinaria,radioGPublicosFaClube, radioGPublicosOutros, radioGPublicosCaminhoneiro;
    /**
     * Child key under gruposConvPublicos for the selected category, for example "publicoFutebol".
     * The string must match the database key exactly, including accented characters such as the
     * one in the education key.
     */
    private String queTipoDeGrupo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, or they find nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grupos_publicos);

        recyGruposPublicosLista = findViewById(R.id.recyGruposPublicosLista);
        radioGPublicosConversar = findViewById(R.id.radioGPublicosConversar);
        radioGPublicosVendas = findViewById(R.id.radioGPublicosVendas);
        radioGPublicosFutebol = findViewById(R.id.radioGPublicosFutebol);
        radioGPublicosViagens= findViewById(R.id.radioGPublicosViagens);
        radioGPublicosNovela= findViewById(R.id.radioGPublicosNovela);
        radioGPublicosCinema= findViewById(R.id.radioGPublicosCinema);
        radioGPublicosModa= findViewById(R.id.radioGPublicosModa);
        radioGPublicosMusica= findViewById(R.id.radioGPublicosMusica);
        radioGPublicosAnime= findViewById(R.id.radioGPublicosAnime);
        radioGPublicosAmizade= findViewById(R.id.radioGPublicosAmizade);
        radioGPublicosNamoro= findViewById(R.id.radioGPublicosNamoro);
        radioGPublicosPolitica= findViewById(R.id.radioGPublicosPolitica);
        radioGPublicosEducacao= findViewById(R.id.radioGPublicosEducacao);
        radioGPublicosLivros= findViewById(R.id.radioGPublicosLivros);
        radioGPublicosLGBT= findViewById(R.id.radioGPublicosLGBT);
        radioGPublicosCulinaria= findViewById(R.id.radioGPublicosCulinaria);
        radioGPublicosFaClube= findViewById(R.id.radioGPublicosFaClube);
        radioGPublicosOutros= findViewById(R.id.radioGPublicosOutros);
        radioGPublicosCaminhoneiro= findViewById(R.id.radioGPublicosCaminhoneiro);

        // Initial checked state that matches the default category assigned a few lines below. If
        // the default category changes, this button and that key have to change together.
        radioGPublicosConversar.setChecked(true);

        //radioGPublicosConversar- tipo do grupo onde ele  é ativado.
        radioGPublicosConversar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is emptied before recupararGruposPublicos runs, because that method's
                // first step refreshes the adapter. The old category's rows disappear at once
                // instead of staying until the new data arrives. Clicking the button that is
                // already checked still clears and reloads.
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(true);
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

                // With this key the listener moves to gruposConvPublicos/publicoConversa, the same
                // node the screen opens on.
                queTipoDeGrupo = "publicoConversa";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });
        // Default category for the first load, done at the end of onCreate. Without this
        // assignment firebaseReferencia would still be null there, and addValueEventListener would
        // throw a NullPointerException.
        queTipoDeGrupo = "publicoConversa";
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("gruposConvPublicos")
                .child(queTipoDeGrupo);

        // Each handler from here on repeats the Conversar pattern: clear the list, check only its
        // own button, set its own key, rebuild the reference, reload. A new category needs a new
        // button, one more unchecked line in every handler, and a handler of its own.
        radioGPublicosVendas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Selecting sales points the listener at gruposConvPublicos/publicoVendas.
                // Reference and key are assigned before the reload, because the reload reads
                // firebaseReferencia.
                queTipoDeGrupo = "publicoVendas";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // On a switch from, say, sales to football, referenciaEscutada still holds the sales node
        // when recupararGruposPublicos starts, so the sales listener is the one removed.
        radioGPublicosFutebol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Rebuilt from the database root on every click rather than reused, so the path is
                // always gruposConvPublicos plus exactly this one key.
                queTipoDeGrupo = "publicoFutebol";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Travel category handler. The checked states are set directly here, so a click's own
        // toggle cannot leave two buttons checked.
        radioGPublicosViagens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Key for the travel node; the resulting path is
                // gruposConvPublicos/publicoViagens.
                queTipoDeGrupo = "publicoViagens";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Soap opera category handler; same order of steps as the others, and the list is cleared
        // before the listener is swapped.
        radioGPublicosNovela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoNovela.
                queTipoDeGrupo = "publicoNovela";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Cinema category handler.
        radioGPublicosCinema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoCinema.
                queTipoDeGrupo = "publicoCinema";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Fashion category handler.
        radioGPublicosModa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoModa.
                queTipoDeGrupo = "publicoModa";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Music category handler.
        radioGPublicosMusica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoMusica.
                queTipoDeGrupo = "publicoMusica";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Anime category handler.
        radioGPublicosAnime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoAnime.
                queTipoDeGrupo = "publicoAnime";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Friendship category handler.
        radioGPublicosAmizade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoAmizade.
                queTipoDeGrupo = "publicoAmizade";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Dating category handler.
        radioGPublicosNamoro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoNamoro.
                queTipoDeGrupo = "publicoNamoro";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Politics category handler.
        radioGPublicosPolitica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoPolitica.
                queTipoDeGrupo = "publicoPolitica";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Education category handler. Its key is the only one here that is not plain ASCII.
        radioGPublicosEducacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // The key keeps the accented spelling while the button field's name does not. The
                // node name in the database has to match this string exactly.
                queTipoDeGrupo = "publicoEducação";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Books category handler.
        radioGPublicosLivros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoLivros.
                queTipoDeGrupo = "publicoLivros";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // LGBT category handler.
        radioGPublicosLGBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoLGBT.
                queTipoDeGrupo = "publicoLGBT";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Cooking category handler.
        radioGPublicosCulinaria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoCulinaria.
                queTipoDeGrupo = "publicoCulinaria";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Fan club category handler.
        radioGPublicosFaClube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoFaClube.
                queTipoDeGrupo = "publicoFaClube";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Handler for the "other" category.
        radioGPublicosOutros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoOutros.
                queTipoDeGrupo = "publicoOutros";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        // Trucker category handler, the last of the category buttons.
        radioGPublicosCaminhoneiro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listaConversasComGrupos.clear();
                radioGPublicosConversar.setChecked(false);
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

                // Resulting path: gruposConvPublicos/publicoCaminhoneiro.
                queTipoDeGrupo = "publicoCaminhoneiro";
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("gruposConvPublicos")
                        .child(queTipoDeGrupo);
                recupararGruposPublicos();
            }
        });

        //configurar adapter para exibir os grupos existentes
        recyGruposPublicosLista.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that its own size does not change when the adapter's contents change,
        // so updates to the rows do not trigger a re-measure of the widget.
        recyGruposPublicosLista.setHasFixedSize(true);
        // The adapter has to exist before recupararGruposPublicos is first called, because that
        // method calls notifyDataSetChanged on it straight away. The adapter is created from the
        // same list object that the listener fills.
        adapterConversasComGrupos = new GruposPublicosAdapter(listaConversasComGrupos, this);
        recyGruposPublicosLista.setAdapter(adapterConversasComGrupos);

        //habilitando clique no grupo para abrir o DetalheGrupoSelecionadoActivity
        recyGruposPublicosLista.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyGruposPublicosLista,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //recuperar o grupo selecionado na lista
                        Grupo grupoSelecionado = listaConversasComGrupos.get(position);

                        //para enviar os dados para a activity
                        Intent i = new Intent(GruposPublicosActivity.this, DetalheGrupoSelecionadoActivity.class);
                        // The receiving activity reads these extras by key, so the strings
                        // "grupoSelecionado", "grupoPublico" and "idUsuarioLogado" must stay in
                        // step with it.
                        i.putExtra("grupoSelecionado", grupoSelecionado);
                        // Marker extra whose value equals its key; it tells the detail screen that
                        // it was opened from the public list.
                        i.putExtra("grupoPublico", "grupoPublico");
                        // Joining then records the group in the user's own list, as for an invite.
                        i.putExtra("idUsuarioLogado", UsuarioFirebase.getIdentificadorUsuarioConversas());
                        // This activity keeps running underneath, so its onStop will detach the
                        // group listener while the detail screen is in front.
                        startActivity(i);
                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        // First load for the default category. It leaves valueEventListenerGrupos non-null, so the
        // onStart that follows onCreate does not attach a second listener.
        recupararGruposPublicos();
    }

    /**
     * Moves the single live listener to the node in firebaseReferencia. It detaches the old one
     * from referenciaEscutada, records the new node and attaches a fresh listener that rebuilds
     * the list on every change. Callers must set firebaseReferencia first; the adapter must
     * already exist.
     */
    private void recupararGruposPublicos() {
        // Shows the current list contents at once. After a click that means an empty list, until
        // the first callback for the new node arrives.
        adapterConversasComGrupos.notifyDataSetChanged();

        // remove o listener da categoria anterior para que ele não sobrescreva a lista atual
        if (referenciaEscutada != null && valueEventListenerGrupos != null) {
            // If this removal were skipped, the old category's listener would keep firing and
            // refill the shared list with groups from the wrong node.
            referenciaEscutada.removeEventListener(valueEventListenerGrupos);
        }
        // Updated before the new listener is attached, so the next call or onStop detaches from
        // this node even if firebaseReferencia changes again in between.
        referenciaEscutada = firebaseReferencia;

        // The listener fires once with the current contents of the node and again on every later
        // change under it, until it is removed at the start of the next call or in onStop.
        valueEventListenerGrupos = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                listaConversasComGrupos.clear(); //para limpar a lista de conversas com grupos em cada atualização

                for (DataSnapshot dados : dataSnapshot.getChildren()){
                    //ignora registros que não podem ser convertidos em Grupo
                    try {
                        // Maps the child's fields onto Grupo through Firebase's bean mapping. A
                        // child whose shape does not fit throws here instead of adding a row.
                        Grupo grupo = dados.getValue(Grupo.class);
                        listaConversasComGrupos.add(grupo);
                    }
                    catch (Exception e){
                        // Only the failing child is dropped; the loop goes on, so one malformed
                        // entry does not hide the groups that come after it.
                        e.printStackTrace();
                    }
                }

                // Children arrive in the snapshot's order, which for a plain reference is by key.
                // Reversing puts the greatest key first: keys a, b, c are shown as c, b, a.
                Collections.reverse(listaConversasComGrupos);
                // Refresh after the whole rebuild, so the adapter never sees the list half filled.
                adapterConversasComGrupos.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onStart() {
        // After a stop, valueEventListenerGrupos is null, so the listener is attached again to the
        // category the user last chose. Its first callback clears and refills the list with
        // current data.
        super.onStart();
        // Skipped right after onCreate, whose own load already left a listener in place.
        if (valueEventListenerGrupos == null) {
            recupararGruposPublicos();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches while the screen is not visible, so database updates stop writing into the list
        // and adapter in the background.
        if (referenciaEscutada != null && valueEventListenerGrupos != null) {
            referenciaEscutada.removeEventListener(valueEventListenerGrupos);
        }
        // The null is the signal for onStart to attach again. referenciaEscutada is left as is,
        // and the next reload skips the removal step because the listener is null.
        valueEventListenerGrupos = null;
    }
}
