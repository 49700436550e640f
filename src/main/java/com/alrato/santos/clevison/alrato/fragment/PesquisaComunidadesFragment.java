/*
 * Shows the communities of one category, read from Firebase Realtime Database under
 * clubes_do_mundo_inteiro, and lets the user switch category, filter by name prefix, open a
 * community and, for one fixed account, delete it. onCreateView wires everything: each of the
 * twenty category buttons sets queTipoDeGrupo, rebuilds comunidadeRef and calls
 * recupararComunidadesMundo, which swaps the live listener and refills the list. Text typed in the
 * search box goes to pesquisarComunidade, which runs a one-shot prefix query on the same reference
 * when the text has at least two characters and reloads the category otherwise. listaComunidades
 * is the list object the adapter was built on, so every path clears or refills it in place and
 * then notifies the adapter.
 */
package com.alrato.santos.clevison.alrato.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ComunidadeAreaUsuarioActivity;
import com.alrato.santos.clevison.alrato.activity.CriarNovaComunidadeActivity;
import com.alrato.santos.clevison.alrato.activity.MinhasComunidadesActivity;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisaComunidades;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;

/**
 * Widgets and Firebase state live in fields because the anonymous listeners created in
 * onCreateView read and replace them long after that method has returned.
 */
public class PesquisaComunidadesFragment extends Fragment {

    /**
     * Every text change in this box reruns the name filter through pesquisarComunidade, once per
     * keystroke.
     */
    private SearchView searchViewPesquisaComunidades;
    /**
     * Hidden when the view is created and made visible only by the search button; nothing in this
     * class hides it again.
     */
    private CardView cardPesquisaComunidade;
    /**
     * Twenty category buttons managed by hand: each click handler checks its own button, unchecks
     * the other nineteen and then loads that category.
     */
    private RadioButton radioGPublicosArtistas, radioGPublicosConversar, radioGPublicosVendas,
    radioGPublicosFutebol, radioGPublicosViagens, radioGPublicosNovela, radioGPublicosCinema,
    radioGPublicosModa, radioGPublicosMusica, radioGPublicosAnime, radioGPublicosAmizade,
    radioGPublicosNamoro, radioGPublicosPolitica, radioGPublicosEducacao, radioGPublicosLivros,
    radioGPublicosLGBT, radioGPublicosCulinaria, radioGPublicosFaClube, radioGPublicosOutros, radioGPublicosCaminhoneiro;
    /**
     * In order: reveal the search card, open CriarNovaComunidadeActivity, open
     * MinhasComunidadesActivity.
     */
    private Button buttonPesquisarNovaComunidade, buttonButtonCriarNovaComunidade, buttonAbrirMinhasComunidades;
    private RecyclerView recyclerPesquisaComunidades;
    /**
     * Built on listaComunidades itself, so the fragment changes that list in place and calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private AdapterPesquisaComunidades adapterPesquisaComunidade;
    /**
     * Created in onCreateView after the category click handlers are registered; those handlers
     * touch it only when clicked, and by then it exists.
     */
    private List<CriarNovaComunidade> listaComunidades;

    /**
     * Read once when the view is created; its id decides whether a long press offers deletion, so
     * a change of account afterwards is not seen here.
     */
    private Usuario usuarioLogado;
    /**
     * Handle returned by addValueEventListener, kept so the live listener can be detached before
     * the next one is attached.
     */
    private ValueEventListener valueEventListenerComunidades;
    /**
     * Reference the live listener is actually attached to; it differs from comunidadeRef as soon
     * as a category click has replaced comunidadeRef and not yet reloaded.
     */
    private DatabaseReference refListenerAtivo;
    /**
     * Current category node, clubes_do_mundo_inteiro/<queTipoDeGrupo>; both the live listener and
     * the search query start from it.
     */
    private DatabaseReference comunidadeRef;
    /**
     * queTipoDeGrupo is the category key used as the child name under clubes_do_mundo_inteiro, for
     * example publicoConversa.
     */
    private String queTipoDeGrupo, id_comunidade;

    /**
     * Order inside this method matters: the default queTipoDeGrupo must be set before the initial
     * comunidadeRef is built from it, and listaComunidades, comunidadeRef and the adapter must all
     * exist before the first recupararComunidadesMundo call, which clears the list and notifies
     * the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pesquisa_comunidades, container, false);

        //configurações iniciais
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();


        //configurar item searchview
        searchViewPesquisaComunidades = view.findViewById(R.id.searchViewPesquisaComunidades);

        recyclerPesquisaComunidades = view.findViewById(R.id.recyclerPesquisaComunidades);
        buttonPesquisarNovaComunidade = view.findViewById(R.id.buttonPesquisarNovaComunidade);
        buttonButtonCriarNovaComunidade = view.findViewById(R.id.buttonButtonCriarNovaComunidade);
        buttonAbrirMinhasComunidades = view.findViewById(R.id.buttonAbrirMinhasComunidades);
        cardPesquisaComunidade = view.findViewById(R.id.cardPesquisaComunidade);
        // The search box is out of sight from the start, so filtering only begins after the search
        // button has been pressed and text typed.
        cardPesquisaComunidade.setVisibility(View.GONE);

        buttonPesquisarNovaComunidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reveals the card; no query runs until text changes in the search box.
                cardPesquisaComunidade.setVisibility(View.VISIBLE);
            }
        });

        buttonButtonCriarNovaComunidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the creation screen with no extras; this fragment does not read any result
                // from it.
                Intent i = new Intent(getActivity(), CriarNovaComunidadeActivity.class);
                startActivity(i);
            }
        });

        buttonAbrirMinhasComunidades.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MinhasComunidadesActivity with no extras and no result handling here.
                Intent i = new Intent(getActivity(), MinhasComunidadesActivity.class);
                startActivity(i);
            }
        });


        //configurar os radiobuttons
        radioGPublicosArtistas = view.findViewById(R.id.radioGPublicosArtistas);
        radioGPublicosConversar = view.findViewById(R.id.radioGPublicosConversar);
        radioGPublicosVendas = view.findViewById(R.id.radioGPublicosVendas);
        radioGPublicosFutebol = view.findViewById(R.id.radioGPublicosFutebol);
        radioGPublicosViagens = view.findViewById(R.id.radioGPublicosViagens);
        radioGPublicosNovela = view.findViewById(R.id.radioGPublicosNovela);
        radioGPublicosCinema = view.findViewById(R.id.radioGPublicosCinema);
        radioGPublicosModa = view.findViewById(R.id.radioGPublicosModa);
        radioGPublicosMusica = view.findViewById(R.id.radioGPublicosMusica);
        radioGPublicosAnime = view.findViewById(R.id.radioGPublicosAnime);
        radioGPublicosAmizade = view.findViewById(R.id.radioGPublicosAmizade);
        radioGPublicosNamoro = view.findViewById(R.id.radioGPublicosNamoro);
        radioGPublicosPolitica = view.findViewById(R.id.radioGPublicosPolitica);
        radioGPublicosEducacao = view.findViewById(R.id.radioGPublicosEducacao);
        radioGPublicosLivros = view.findViewById(R.id.radioGPublicosLivros);
        radioGPublicosLGBT = view.findViewById(R.id.radioGPublicosLGBT);
        radioGPublicosCulinaria = view.findViewById(R.id.radioGPublicosCulinaria);
        radioGPublicosFaClube = view.findViewById(R.id.radioGPublicosFaClube);
        radioGPublicosOutros = view.findViewById(R.id.radioGPublicosOutros);
        radioGPublicosCaminhoneiro = view.findViewById(R.id.radioGPublicosCaminhoneiro);

        // Checks the button matching the default category publicoConversa assigned further down,
        // so the first screen state agrees with the data loaded at creation.
        radioGPublicosConversar.setChecked(true);

        // Every category handler follows the same steps: fix the checked states, set
        // queTipoDeGrupo, clear the list, point comunidadeRef at the new node and reload. A new
        // category needs its own button, a handler like this one and a line unchecking it in every
        // other handler.
        radioGPublicosArtistas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every other button is unchecked explicitly, so exactly one button is checked
                // after this handler whatever was checked before.
                radioGPublicosArtistas.setChecked(true);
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
                radioGPublicosCaminhoneiro.setChecked(false);

                // Becomes the child name under clubes_do_mundo_inteiro, giving
                // clubes_do_mundo_inteiro/publicoArtistas; it must match the node name stored in
                // the database exactly.
                queTipoDeGrupo = "publicoArtistas";

                // Emptied so no rows from the previous category remain in the list when the new
                // category's data arrives.
                listaComunidades.clear();
                // The field is replaced before the reload; recupararComunidadesMundo detaches the
                // old listener through refListenerAtivo, because this field no longer points at
                // the old node.
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                // Moves the live listener to the new node; its first callback refills the list
                // with the category's current children.
                recupararComunidadesMundo();
            }
        });

        // Handler for the default category; clicking it after another category reloads
        // publicoConversa the same way any other category is loaded.
        radioGPublicosConversar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                // The key is publicoConversa, not the button's Conversar spelling, and is the same
                // value assigned as the default below, so this button returns to the initial
                // state.
                queTipoDeGrupo = "publicoConversa";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Default category, run once while the view is created; the initial comunidadeRef built
        // further down uses it as the child name, so it has to be assigned before that line.
        queTipoDeGrupo = "publicoConversa";

        // Loads clubes_do_mundo_inteiro/publicoVendas; the same steps as the other category
        // handlers.
        radioGPublicosVendas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoVendas";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoFutebol; the list is cleared and the listener moved
        // exactly as for the other categories.
        radioGPublicosFutebol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoFutebol";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoViagens through the same sequence of steps.
        radioGPublicosViagens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoViagens";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoNovela through the same sequence of steps.
        radioGPublicosNovela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoNovela";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoCinema through the same sequence of steps.
        radioGPublicosCinema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoCinema";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoModa through the same sequence of steps.
        radioGPublicosModa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoModa";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoMusica through the same sequence of steps.
        radioGPublicosMusica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoMusica";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoAnime through the same sequence of steps.
        radioGPublicosAnime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoAnime";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoAmizade through the same sequence of steps.
        radioGPublicosAmizade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoAmizade";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoNamoro through the same sequence of steps.
        radioGPublicosNamoro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoNamoro";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoPolitica through the same sequence of steps.
        radioGPublicosPolitica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoPolitica";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads the education category; its key is spelled differently from the button name, see
        // below.
        radioGPublicosEducacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                // The only key with a non-ASCII character, unlike the button name Educacao; the
                // stored node name must use the same character, or this category loads nothing.
                queTipoDeGrupo = "publicoEducação";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoLivros through the same sequence of steps.
        radioGPublicosLivros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoLivros";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoLGBT through the same sequence of steps.
        radioGPublicosLGBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoLGBT";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoCulinaria through the same sequence of steps.
        radioGPublicosCulinaria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoCulinaria";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoFaClube through the same sequence of steps.
        radioGPublicosFaClube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoFaClube";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Loads clubes_do_mundo_inteiro/publicoOutros through the same sequence of steps.
        radioGPublicosOutros.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoOutros";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });

        // Last of the twenty handlers; loads clubes_do_mundo_inteiro/publicoCaminhoneiro through
        // the same sequence of steps.
        radioGPublicosCaminhoneiro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioGPublicosArtistas.setChecked(false);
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

                queTipoDeGrupo = "publicoCaminhoneiro";

                listaComunidades.clear();
                comunidadeRef = ConfiguracaoFirebase.getFirebase()
                        .child("clubes_do_mundo_inteiro")
                        .child(queTipoDeGrupo);

                recupararComunidadesMundo();
            }
        });


        //configurar o adapter
        listaComunidades = new ArrayList<>();
        // Initial reference, clubes_do_mundo_inteiro/publicoConversa, because queTipoDeGrupo still
        // holds the default assigned above.
        comunidadeRef = ConfiguracaoFirebase.getFirebase()
                .child("clubes_do_mundo_inteiro")
                .child(queTipoDeGrupo);

        //configurar o recyclerview
        recyclerPesquisaComunidades.setItemViewCacheSize(20);
        // Views inside the list are asked to keep a high-quality drawing cache along with the
        // larger view cache set just before.
        recyclerPesquisaComunidades.setDrawingCacheEnabled(true);
        recyclerPesquisaComunidades.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // One span in vertical orientation lays the items out as a single column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerPesquisaComunidades.setLayoutManager(layoutManager);
        // Receives the list object itself; later clear and add calls on listaComunidades change
        // what it shows once notifyDataSetChanged runs.
        adapterPesquisaComunidade = new AdapterPesquisaComunidades(listaComunidades, getActivity());

        //definir o adapter com atraso de 100 ms
        recyclerPesquisaComunidades.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Attached 100 ms after this method runs, while the first load starts right away
                // below; notifications sent before attachment reach a detached adapter, and on
                // attachment it reads the list as it is at that moment.
                recyclerPesquisaComunidades.setAdapter(adapterPesquisaComunidade);
            }
        }, 100);

        //recuperar todas as comunidades regionais do mundo inteiro
        recupararComunidadesMundo();

        //recuperar entrada nos clubes pesquisados
        recyclerPesquisaComunidades.addOnItemTouchListener(new RecyclerItemClickListener(
                getActivity(),
                recyclerPesquisaComunidades,
                new RecyclerItemClickListener.OnItemClickListener() {
                    // A tap opens the community screen for the row under the finger.
                    @Override
                    public void onItemClick(View view, int position) {

                        // The position indexes listaComunidades, the same list the adapter
                        // displays, so it picks the tapped row while the two are in step.
                        CriarNovaComunidade comunidadeSelecionada = listaComunidades.get(position);
                        Intent i = new Intent(getActivity(), ComunidadeAreaUsuarioActivity.class);
                        // The whole object travels under the key clubeCadastro, which the
                        // receiving activity has to read; putExtra accepts it only because the
                        // model is Serializable or Parcelable.
                        i.putExtra("clubeCadastro", comunidadeSelecionada);
                        startActivity(i);
                    }

                    // Long press is the deletion path; it only shows a dialog when the logged-in
                    // user's id equals one fixed id, otherwise nothing happens.
                    @Override
                    public void onLongItemClick(View view, int position) {

                        // Declared final so the dialog's button callback can still read it after
                        // this method has returned.
                        final CriarNovaComunidade dadosComunidade = listaComunidades.get(position);
                        if(usuarioLogado.getId().equals("MY7PcD1G0IeFQRrIWPNXMknd5Nw2")){

                            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);

                            dialog.setTitle("Tem certeza que deseja excluir essa comunidade?");
                            // Confirming does not edit the local list; the row disappears only
                            // when the live listener on the displayed category reports the
                            // removal.
                            dialog.setPositiveButton("Excluir", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Both fields form the path to delete; if either is null the
                                    // confirmation does nothing and shows no message.
                                    if(dadosComunidade.getQueTipoDeGrupo() != null && dadosComunidade.getId_comunidade() != null){
                                        // This local reference shadows the field, so deleting does
                                        // not change which category the fragment shows. Example:
                                        // type publicoFutebol and id abc give
                                        // clubes_do_mundo_inteiro/publicoFutebol/abc.
                                        DatabaseReference comunidadeRef = ConfiguracaoFirebase.getFirebase()
                                                .child("clubes_do_mundo_inteiro")
                                                .child(dadosComunidade.getQueTipoDeGrupo())
                                                .child(dadosComunidade.getId_comunidade());

                                        // Removal is only attempted while connected. The result
                                        // message appears once the server answers.
                                        if(ConexaoInternet.statusInternet(getActivity())){
                                            // removeValue deletes the node and all its children;
                                            // the completion callback runs on the main thread once
                                            // the server has answered.
                                            comunidadeRef.removeValue(new DatabaseReference.CompletionListener() {
                                                @Override
                                                public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                                                    // The fragment may have been detached by the time
                                                    // the server answers; getActivity() is then null and
                                                    // there is no context for a Toast.
                                                    if (getActivity() == null) {
                                                        return;
                                                    }
                                                    // A null error means the server accepted the
                                                    // removal.
                                                    if (databaseError == null) {
                                                        Toast.makeText(getActivity(),
                                                                "A comunidade foi excluída com sucesso!",
                                                                Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        Toast.makeText(getActivity(),
                                                                "Não foi possível excluir a comunidade.",
                                                                Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            });
                                        } else {
                                            // Offline, no removal is attempted at all, so nothing
                                            // is left to run when the connection returns.
                                            Toast.makeText(
                                                    getActivity(),
                                                    "Para excluir a comunidade, você precisa " +
                                                            "estar conectado com a Internet",
                                                    Toast.LENGTH_LONG).show();

                                        }
                                    }
                                }
                            });

                            // Cancel only closes the dialog, which AlertDialog buttons do by
                            // default.
                            dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            // The builder only collects settings; create builds the dialog and
                            // show displays it over the activity.
                            AlertDialog janelaAlerta = dialog.create();
                            janelaAlerta.show();
                        }
                    }

                    // Third method required by the listener interface; it is not used here.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
        ));

        //method de pesquisa houver mudança na query
        searchViewPesquisaComunidades.setQueryHint("Pesquisar comunidade");
        // Filtering happens on each text change rather than on submit.
        searchViewPesquisaComunidades.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; the filter has
                // already run as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Uppercased because the range query compares strings exactly and is
                // case-sensitive; stored comunidadeNomeFiltro values match only if stored in the
                // same case. Example: typing fut queries FUT.
                String textoDigitado = newText.toUpperCase();
                pesquisarComunidade(textoDigitado);
                // Returning true marks the change as handled.
                return true;
            }
        });

        return view;
    }

    /**
     * Prefix filter inside the current category: at least two characters run a one-shot query on
     * comunidadeRef, fewer characters restore the full category through the live listener.
     */
    private void pesquisarComunidade(String s) {

        // Cleared before the length check so both paths start from an empty list; on the
        // short-text path the notify below shows it empty until the reload arrives.
        listaComunidades.clear();
        // Below two characters no query runs, the adapter is notified and the full category is
        // loaded again.
        if(s.length() >= 2){
            Query query = comunidadeRef.orderByChild("comunidadeNomeFiltro")
                    .startAt(s)
                    .endAt(s + "\uf8ff");

            // Read once: later database changes do not update these results, while the live
            // category listener set by recupararComunidadesMundo stays attached.
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    // Cleared again inside the callback because fast typing issues several
                    // queries; each result replaces the list rather than adding to the one before.
                    listaComunidades.clear();
                    for(DataSnapshot ds : dataSnapshot.getChildren()){
                        try {
                            // A child that cannot be converted throws and is skipped; unlike the
                            // category load, entries without id or name are not filtered out here.
                            listaComunidades.add(ds.getValue(CriarNovaComunidade.class));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // A single notify after the whole list is rebuilt, so the adapter sees one
                    // consistent set.
                    adapterPesquisaComunidade.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        } else {
            // Shows the emptied list right away, before the reload below fills it again.
            adapterPesquisaComunidade.notifyDataSetChanged();
            // Reattaches the live listener to the current category; its first callback refills the
            // full list.
            recupararComunidadesMundo();
        }
    }

    /**
     * Attaches a persistent listener to comunidadeRef; each callback delivers the whole category
     * and the list is rebuilt from it.
     */
    private void recupararComunidadesMundo(){

        //listner para recuperar as comunidades
        listaComunidades.clear();
        // The previous listener is removed from the reference it was added to, so only the one
        // attached next stays active.
        if (valueEventListenerComunidades != null && refListenerAtivo != null) {
            // The old listener has to be removed from the reference it was added to, which may
            // differ from comunidadeRef since the click handlers replace comunidadeRef before
            // calling here.
            refListenerAtivo.removeEventListener(valueEventListenerComunidades);
        }
        // Remembered so the next call can detach from this exact reference.
        refListenerAtivo = comunidadeRef;
        // addValueEventListener returns the listener it was given, kept for detaching; the first
        // callback carries the current data and later ones fire on every change under the node.
        valueEventListenerComunidades = comunidadeRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each callback holds the full snapshot, so the list is rebuilt from scratch
                // rather than updated item by item.
                listaComunidades.clear();
                for(DataSnapshot ds : dataSnapshot.getChildren()){
                    try {

                        // getValue maps the child's fields onto the model and throws if the types
                        // do not fit; the outer catch then skips that child and the loop
                        // continues.
                        CriarNovaComunidade comunidadeFirebase = ds.getValue(CriarNovaComunidade.class);

                        // Entries missing an id or a name are left out. Example: three children,
                        // one without a name, give two rows. A child whose value is null gives
                        // null here, and the call throws and is caught below.
                        if (comunidadeFirebase.getId_comunidade() != null) {


                            if (comunidadeFirebase.getComunidade_Nome() != null) {
                                try {

                                    listaComunidades.add(comunidadeFirebase);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // A single notify after the loop so the adapter redraws once per database change.
                adapterPesquisaComunidade.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
