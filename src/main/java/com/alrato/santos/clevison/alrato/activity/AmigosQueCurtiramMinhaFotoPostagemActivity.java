/*
 * Shows who reacted to one post or diary entry and how often each reaction was used, reading one
 * Firebase node chosen from the launch extras. onCreate binds the views, builds the node path,
 * sets up two RecyclerViews that use the same adapter type, and makes each reaction icon a filter.
 * A persistent listener started by recupararEmpresasCarrinho rebuilds the full list and every
 * per-type counter on each change. Tapping an icon makes recuperarTipoReacaoFiltrada attach a
 * second listener on the same node that keeps only records with the chosen reaction string. onStop
 * writes the weighted like total shown in txtT1 back to the node, then finishes the activity.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAmigosAmaramMinhaFPost;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.DiarioMiguxo;
import com.alrato.santos.clevison.alrato.model.MensagemParaFaAmada;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in fields that the listener callbacks share: the two lists behind the adapters,
 * the per-type counters, the chosen filter string and the listener handles that onDestroy removes.
 */
public class AmigosQueCurtiramMinhaFotoPostagemActivity extends AppCompatActivity {

    /**
     * recyAmaramMinhaFotoPostagem shows every record under the node. recyTipoReacao shows only the
     * filtered records, and a filter tap hides the first so the second takes its place.
     */
    private RecyclerView recyAmaramMinhaFotoPostagem, recyTipoReacao;
    private AdapterAmigosAmaramMinhaFPost adapterParaEmpresas, adapteTipoReacao;

    /**
     * Filled only by the filter listener. Reaction icon taps and onStop clear it, and the filter
     * callback clears it again before it refills.
     */
    private List<MensagemParaFaAmada> listaTiposReacoes = new ArrayList<>();
    /**
     * Holds every record under firebaseReferencia that converts to MensagemParaFaAmada, in the
     * reverse of the snapshot's child order, so row positions index straight into it.
     */
    private List<MensagemParaFaAmada> empresasCadastradas = new ArrayList<>();

    /**
     * Read from the extras. They build the message path, and onStop only writes the like total
     * when both are non-null, even for a diary entry.
     */
    private String idPostagemParaFa, idUsuPostagem;

    /**
     * Both references end at the same node path. Each is kept in its own field so each listener is
     * removed from the reference it was added to.
     */
    private DatabaseReference firebaseReferencia, firebaseReferenciaTipoReacao;
    /**
     * txtReacao1 to txtReacao36 and txtReacaoLike* show per-type counts. txtT1 shows the weighted
     * like total that onStop parses back into an int.
     */
    private TextView txtTotalReacoes, txtReacao2, txtReacao1, txtReacao4, txtReacao3,
            txtReacao5, txtReacao6, txtReacao7, txtReacao8, txtReacao9, txtReacao10,
            txtReacao11, txtReacao12, txtReacao13, txtReacao14,txtDescReacao,
            txtReacao15, txtReacao16, txtReacao17, txtReacao18, txtReacao19, txtReacao20,
            txtReacao21, txtReacao22, txtReacao23, txtReacao24, txtReacao25, txtReacao26, txtReacao27, txtReacao28,
            txtReacao29, txtReacao30, txtReacao31, txtReacao32, txtReacao33,
            txtReacao34, txtReacao35, txtReacao36, txtReacaoLike3x, txtReacaoLike5x, txtReacaoLike10x,
            txtReacaoLike100x, txtRLike3x, txtRLike5x, txtRLike10x, txtRLike100x, txtT1, txtT2;
    /**
     * Read only by desativarOsDadosOffLine, as the guard before it turns persistence off.
     */
    private boolean firebaseOffLine = false;
    private int tamei = 0;
    /**
     * Counts records whose curti field is "curti". The filter callback also copies it into
     * txtReacao2, so that label keeps the value from the last full pass.
     */
    private int tTotalCurtiu = 0;
    private int taplaudi = 0;
    /**
     * Weighted total: each plain reaction adds 1, and like3x, like5x, like10x and LikeSupremo100x
     * add 3, 5, 10 and 100. It is reset to 0 at the start of every full pass.
     */
    private int tlikesContados = 0;
    private int tmultLikes = 0;
    private int mlike3x = 0;
    private int mlike5x = 0;
    private int mlike10x = 0;
    private int mlike100x = 0;
    /**
     * Each icon is both a count badge and a filter button. Tapping imageReacaoN sets qualReacao to
     * the string counted into txtReacaoN.
     */
    private ImageView imageReacao2, imageReacao1, imageReacao4, imageReacao3,
            imageReacao5, imageReacao6, imageReacao7, imageReacao8, imageReacao9,
            imageReacao10, imageReacao11, imageReacao12, imageReacao13, imageReacao14,
            imageReacao15, imageReacao16, imageReacao17, imageReacao18, imageReacao19,
            imageReacao20, imageReacao21, imageReacao22, imageReacao23, imageReacao24,
            imageReacao25, imageReacao26, imageReacao27, imageReacao28, imageReacao29, imageReacao30, imageReacao31,
            imageReacao32, imageReacao33, imageReacao34, imageReacao35, imageReacao36, imageReacaoLike3x, imageReacaoLike5x,
            imageReacaoLike10x, imageReacaoLike100x;
    /**
     * One counter per reaction type. All are zeroed at the start of each onDataChange of the full
     * listener, so each pass counts the whole snapshot from scratch.
     */
    private int tamem, tok, tpara, tfeliz, taqui, tbravo, tapaioxonado,
            tgargalhada, thum, ttriste, tespanto, tlingua, tsurpreso, ts, tn, tum, tdois,
            ttres, tquatro, tcinco, tseis, tsete, toito, tnove, tzero, tdez, tfato, tfakenews,
            tgato, tgata, tsuperlikes, tcarimbaqueetop, teuvo, tlike3x, tlike5x, tlike10x, tlike100x;
    /**
     * qualReacao is the exact reaction string chosen by the last icon tap. oQueE equal to
     * "curtiramDiario" selects the diary path, and null selects the message path.
     */
    private String qualReacao, oQueE;
    /**
     * Supplies the nine path segments of the diary node. It is only dereferenced when oQueE is
     * "curtiramDiario".
     */
    private DiarioMiguxo dadosDiario;
    /**
     * Handles kept so each persistent listener can be detached again. The filter handle is
     * replaced on every icon tap.
     */
    private ValueEventListener valueEventListenerEmpresas, valueEventListenerTipoReacao;

    /**
     * Order matters here: views first, then the node path from the extras, then each adapter
     * before its listener, so the first snapshot has somewhere to go.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amigos_que_curtiram_minha_foto_postagem);


        // ---- Textos ----
        recyAmaramMinhaFotoPostagem = findViewById(R.id.recyAmaramMinhaFotoPostagem);
        // Each id looked up here must exist in activity_amigos_que_curtiram_minha_foto_postagem.
        // findViewById returns null for a missing id, and the later setText, setVisibility or
        // setOnClickListener calls would then throw.
        recyTipoReacao = findViewById(R.id.recyTipoReacao);
        txtTotalReacoes = findViewById(R.id.txtTotalReacoes);
        txtReacao2 = findViewById(R.id.txtReacao2);
        txtReacao1 = findViewById(R.id.txtReacao1);
        txtReacao4 = findViewById(R.id.txtReacao4);
        txtReacao3 = findViewById(R.id.txtReacao3);
        txtReacao5 = findViewById(R.id.txtReacao5);
        txtReacao6 = findViewById(R.id.txtReacao6);
        txtReacao7 = findViewById(R.id.txtReacao7);
        txtReacao8 = findViewById(R.id.txtReacao8);
        txtReacao9 = findViewById(R.id.txtReacao9);
        txtReacao10 = findViewById(R.id.txtReacao10);
        txtReacao11 = findViewById(R.id.txtReacao11);
        txtReacao12 = findViewById(R.id.txtReacao12);
        txtReacao13 = findViewById(R.id.txtReacao13);
        txtReacao14 = findViewById(R.id.txtReacao14);
        txtReacao15 = findViewById(R.id.txtReacao15);
        txtReacao16 = findViewById(R.id.txtReacao16);
        txtReacao17 = findViewById(R.id.txtReacao17);
        txtReacao18 = findViewById(R.id.txtReacao18);
        txtReacao19 = findViewById(R.id.txtReacao19);
        txtReacao20 = findViewById(R.id.txtReacao20);
        txtReacao21 = findViewById(R.id.txtReacao21);
        txtReacao22 = findViewById(R.id.txtReacao22);
        txtReacao23 = findViewById(R.id.txtReacao23);
        txtReacao24 = findViewById(R.id.txtReacao24);
        txtReacao25 = findViewById(R.id.txtReacao25);
        txtReacao26 = findViewById(R.id.txtReacao26);
        txtReacao27 = findViewById(R.id.txtReacao27);
        txtReacao28 = findViewById(R.id.txtReacao28);
        txtReacao29 = findViewById(R.id.txtReacao29);
        txtReacao30 = findViewById(R.id.txtReacao30);
        txtReacao31 = findViewById(R.id.txtReacao31);
        txtReacao32 = findViewById(R.id.txtReacao32);
        txtReacao33 = findViewById(R.id.txtReacao33);
        txtReacao34 = findViewById(R.id.txtReacao34);
        txtReacao35 = findViewById(R.id.txtReacao35);
        txtReacao36 = findViewById(R.id.txtReacao36);
        txtDescReacao = findViewById(R.id.txtDescReacao);
        txtReacaoLike3x = findViewById(R.id.txtReacaoLike3x);
        txtReacaoLike5x = findViewById(R.id.txtReacaoLike5x);
        txtReacaoLike10x = findViewById(R.id.txtReacaoLike10x);
        txtReacaoLike100x = findViewById(R.id.txtReacaoLike100x);
        txtRLike3x = findViewById(R.id.txtRLike3x);
        txtRLike5x = findViewById(R.id.txtRLike5x);
        txtRLike10x = findViewById(R.id.txtRLike10x);
        txtRLike100x = findViewById(R.id.txtRLike100x);
        txtT1 = findViewById(R.id.txtT1);
        txtT2 = findViewById(R.id.txtT2);
        //----- IMAGEM DE CADA TIPO DE REACAO ----
        imageReacao1 = findViewById(R.id.imageReacao1);
        imageReacao2 = findViewById(R.id.imageReacao2);
        imageReacao3 = findViewById(R.id.imageReacao3);
        imageReacao4 = findViewById(R.id.imageReacao4);
        imageReacao5 = findViewById(R.id.imageReacao5);
        imageReacao6 = findViewById(R.id.imageReacao6);
        imageReacao7 = findViewById(R.id.imageReacao7);
        imageReacao8 = findViewById(R.id.imageReacao8);
        imageReacao9 = findViewById(R.id.imageReacao9);
        imageReacao10 = findViewById(R.id.imageReacao10);
        imageReacao11 = findViewById(R.id.imageReacao11);
        imageReacao12 = findViewById(R.id.imageReacao12);
        imageReacao13 = findViewById(R.id.imageReacao13);
        imageReacao14 = findViewById(R.id.imageReacao14);
        imageReacao15 = findViewById(R.id.imageReacao15);
        imageReacao16 = findViewById(R.id.imageReacao16);
        imageReacao17 = findViewById(R.id.imageReacao17);
        imageReacao18 = findViewById(R.id.imageReacao18);
        imageReacao19 = findViewById(R.id.imageReacao19);
        imageReacao20 = findViewById(R.id.imageReacao20);
        imageReacao21 = findViewById(R.id.imageReacao21);
        imageReacao22 = findViewById(R.id.imageReacao22);
        imageReacao23 = findViewById(R.id.imageReacao23);
        imageReacao24 = findViewById(R.id.imageReacao24);
        imageReacao25 = findViewById(R.id.imageReacao25);
        imageReacao26 = findViewById(R.id.imageReacao26);
        imageReacao27 = findViewById(R.id.imageReacao27);
        imageReacao28 = findViewById(R.id.imageReacao28);
        imageReacao29 = findViewById(R.id.imageReacao29);
        imageReacao30 = findViewById(R.id.imageReacao30);
        imageReacao31 = findViewById(R.id.imageReacao31);
        imageReacao32 = findViewById(R.id.imageReacao32);
        imageReacao33 = findViewById(R.id.imageReacao33);
        imageReacao34 = findViewById(R.id.imageReacao34);
        imageReacao35 = findViewById(R.id.imageReacao35);
        imageReacao36 = findViewById(R.id.imageReacao36);
        imageReacaoLike3x = findViewById(R.id.imageReacaoLike3x);
        imageReacaoLike5x = findViewById(R.id.imageReacaoLike5x);
        imageReacaoLike10x = findViewById(R.id.imageReacaoLike10x);
        imageReacaoLike100x = findViewById(R.id.imageReacaoLike100x);


        //configurações da toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is set before setSupportActionBar, so the toolbar shows it as soon as it
        // becomes the action bar.
        toolbar.setTitle("Reagiram a postagem");
        setSupportActionBar(toolbar);
        // Enables the up arrow, whose press reaches onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts at the database root. The block after the click listener replaces it in both
        // branches, except when oQueE is set to some value other than "curtiramDiario".
        firebaseReferenciaTipoReacao = ConfiguracaoFirebase.getFirebase();


        // cfg inicial
        txtDescReacao.setVisibility(View.GONE);

        // Without extras, every id and oQueE stays null, and the code below takes the message path
        // with null ids.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If getSerializable throws, for example on a failed cast, the catch skips the oQueE
            // read. oQueE then stays null and the message path is used, even though a diary object
            // was sent.
            try {
                dadosDiario = (DiarioMiguxo) bundle.getSerializable("dadosDiario");
                oQueE = bundle.getString("oQueE");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Read outside the try, so the ids are set even when the diary cast fails.
            idPostagemParaFa = bundle.getString("idPostagemParaFa");
            idUsuPostagem = bundle.getString("idUsuPostagem");
        }
        if (oQueE != null) {
            // The diary node sits nine levels below diarioAnotacoesCurtidasPelosFa, built from
            // year, month and day segments, four short ids, the id and the diary id, all taken
            // from dadosDiario.
            if (oQueE.equals("curtiramDiario")) {
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("diarioAnotacoesCurtidasPelosFa")
                        .child(dadosDiario.getAno())
                        .child(dadosDiario.getMes())
                        .child(dadosDiario.getDia())
                        .child(dadosDiario.getIdResumido())
                        .child(dadosDiario.getIdResumido2())
                        .child(dadosDiario.getIdResumido3())
                        .child(dadosDiario.getIdResumido4())
                        .child(dadosDiario.getId())
                        .child(dadosDiario.getIdDiario());
            }
        } else {
            // The message node is mensagens-curtidas-pelos-fa, then the post owner's id, then the
            // post id. Each child under it is one person's reaction record.
            firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("mensagens-curtidas-pelos-fa")
                    .child(idUsuPostagem)
                    .child(idPostagemParaFa);
        }

        //configurar recyclerview
        recyAmaramMinhaFotoPostagem.setItemViewCacheSize(0);
        recyAmaramMinhaFotoPostagem.setDrawingCacheEnabled(true);
        recyAmaramMinhaFotoPostagem.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyAmaramMinhaFotoPostagem.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView its own size does not depend on the adapter's contents, so
        // changes to the rows do not force a relayout of the parent.
        recyAmaramMinhaFotoPostagem.setHasFixedSize(true);
        // The adapter receives empresasCadastradas. The listener changes that list in place and
        // then calls notifyDataSetChanged, so the list field must never be reassigned.
        adapterParaEmpresas = new AdapterAmigosAmaramMinhaFPost(empresasCadastradas, this);
        recyAmaramMinhaFotoPostagem.setAdapter(adapterParaEmpresas);
        // The persistent listener is attached only after the adapter exists, because its first
        // callback calls notifyDataSetChanged on it.
        recupararEmpresasCarrinho();


        //adicionar evento de clique
        recyAmaramMinhaFotoPostagem.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyAmaramMinhaFotoPostagem,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // position indexes the reversed empresasCadastradas, the same order the
                        // adapter shows, so list and rows must stay in step.
                        MensagemParaFaAmada empresaSelecionado = empresasCadastradas.get(position);
                        Usuario dadosAmigo = empresaSelecionado.getUsuario();
                        try {
                            // The profile opens from getUsuario() only when id, e-mail, name and
                            // photo path are all non-null. A null Usuario itself throws here, the
                            // outer catch prints it, and the tap does nothing.
                            if (dadosAmigo.getId() != null && dadosAmigo.getEmail() != null && dadosAmigo.getNome() != null && dadosAmigo.getCaminhoFoto() != null) {
                                Intent i = new Intent(AmigosQueCurtiramMinhaFotoPostagemActivity.this, PerfilAmigoSelecionadoActivity.class);
                                //passar o usuario selecionado por parametros
                                i.putExtra("usuarioSelecionado", empresaSelecionado.getUsuario());
                                startActivity(i);
                            } else {
                                try {
                                    // Fallback: it applies the same four-field check to the user
                                    // stored inside getMensagemParaFa(). When either check fails,
                                    // or the inner object is null, nothing opens.
                                    if (empresaSelecionado.getMensagemParaFa().getDadosUsuario().getId() != null &&
                                            empresaSelecionado.getMensagemParaFa().getDadosUsuario().getEmail() != null &&
                                            empresaSelecionado.getMensagemParaFa().getDadosUsuario().getNome() != null &&
                                            empresaSelecionado.getMensagemParaFa().getDadosUsuario().getCaminhoFoto() != null) {
                                        Intent i = new Intent(AmigosQueCurtiramMinhaFotoPostagemActivity.this, PerfilAmigoSelecionadoActivity.class);
                                        //passar o usuario selecionado por parametros
                                        i.putExtra("usuarioSelecionado", empresaSelecionado.getMensagemParaFa().getDadosUsuario());
                                        startActivity(i);

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Required by RecyclerItemClickListener.OnItemClickListener; nothing is done
                    // here.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    // Long presses on a row do nothing.
                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));


        // Builds the same node path as firebaseReferencia from the same inputs. The filter
        // listener is attached here, separate from the full listener.
        if (oQueE != null) {
            if (oQueE.equals("curtiramDiario")) {
                firebaseReferenciaTipoReacao = ConfiguracaoFirebase.getFirebase().child("diarioAnotacoesCurtidasPelosFa")
                        .child(dadosDiario.getAno())
                        .child(dadosDiario.getMes())
                        .child(dadosDiario.getDia())
                        .child(dadosDiario.getIdResumido())
                        .child(dadosDiario.getIdResumido2())
                        .child(dadosDiario.getIdResumido3())
                        .child(dadosDiario.getIdResumido4())
                        .child(dadosDiario.getId())
                        .child(dadosDiario.getIdDiario());
            }
        } else {
            firebaseReferenciaTipoReacao = ConfiguracaoFirebase.getFirebase().child("mensagens-curtidas-pelos-fa")
                    .child(idUsuPostagem)
                    .child(idPostagemParaFa);
        }
        //configurar recyclerview das reacoes filtradas
        recyTipoReacao.setItemViewCacheSize(0);
        recyTipoReacao.setDrawingCacheEnabled(true);
        recyTipoReacao.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyTipoReacao.setLayoutManager(new LinearLayoutManager(this));
        recyTipoReacao.setHasFixedSize(true);
        // The filtered adapter receives listaTiposReacoes. The filter callback clears and refills
        // it in place before notifying.
        adapteTipoReacao = new AdapterAmigosAmaramMinhaFPost(listaTiposReacoes, this);
        recyTipoReacao.setAdapter(adapteTipoReacao);


        //adicionar evento de clique
        recyTipoReacao.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyTipoReacao,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // position indexes listaTiposReacoes, which holds only the records kept by
                        // the current filter, in reverse snapshot order.
                        MensagemParaFaAmada empresaSelecionado = listaTiposReacoes.get(position);

                        try {
                            // Each getUsuario() call here throws if the Usuario is null. The outer
                            // catch then prints it, and neither branch opens a profile.
                            if (empresaSelecionado.getUsuario().getId() != null && empresaSelecionado.getUsuario().getEmail() != null
                                    && empresaSelecionado.getUsuario().getNome() != null && empresaSelecionado.getUsuario().getCaminhoFoto() != null) {
                                Intent i = new Intent(AmigosQueCurtiramMinhaFotoPostagemActivity.this, PerfilAmigoSelecionadoActivity.class);
                                //passar o usuario selecionado por parametros
                                i.putExtra("usuarioSelecionado", empresaSelecionado.getUsuario());
                                startActivity(i);
                            } else {
                                try {
                                    // Unlike the full list, this fallback opens the profile with
                                    // the inner user without checking its fields.
                                    Intent i = new Intent(AmigosQueCurtiramMinhaFotoPostagemActivity.this, PerfilAmigoSelecionadoActivity.class);
                                    //passar o usuario selecionado por parametros
                                    i.putExtra("usuarioSelecionado", empresaSelecionado.getMensagemParaFa().getDadosUsuario());
                                    startActivity(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));


        //para ver as reaçoes em separados
        imageReacaoLike3x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "like3x";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacaoLike5x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "like5x" matches getLike5x(), shows the label "Like 5x", and weighs 5 in the
                // full count.
                qualReacao = "like5x";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacaoLike10x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "like10x" matches getLike10x(), shows the label "Like 10x", and weighs 10 in the
                // full count.
                qualReacao = "like10x";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacaoLike100x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capital L is part of the stored value. The full counter compares with the
                // same "LikeSupremo100x", which weighs 100.
                qualReacao = "LikeSupremo100x";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });

        imageReacao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageReacao1 filters "amei", which the full pass counts into tamei and shows in
                // txtReacao1.
                qualReacao = "amei";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageReacao2 filters "curti". Its count, tTotalCurtiu, appears in txtReacao2.
                qualReacao = "curti";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();
            }
        });
        imageReacao3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageReacao3 filters "ok", counted into tok and shown in txtReacao3. The numbers
                // 3 and 4 are paired in the order ok, aplaudi.
                qualReacao = "ok";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageReacao4 filters "aplaudi", counted into taplaudi and shown in txtReacao4.
                qualReacao = "aplaudi";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "amem" matches getAmem() and shows the label "Amém".
                qualReacao = "amem";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "para";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "feliz";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "aqui";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "bravo";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is spelled "apaioxonado", while the label shown is
                // "Apaixonado(a)". The filter has to use the stored spelling to match.
                qualReacao = "apaioxonado";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "gargalhada";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "hum";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "triste";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "espanto";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "lingua";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "surpreso";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single-letter stored values: "s" matches getS() and shows "Sim", and "n" below
                // matches getN() and shows "Não".
                qualReacao = "s";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "n";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number reactions are stored as Portuguese words, "um" through "dez", and
                // shown as the digits 1 through 10. For example, "dois" shows the label "2".
                qualReacao = "um";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "dois";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "tres";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "quatro";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "cinco";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "seis";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "sete";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "oito";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "nove";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "zero" matches getZero() and is shown as "0". It is counted into tzero and
                // displayed in txtReacao28.
                qualReacao = "zero";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "dez";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "fato";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "fakenews" matches getFakenews() and shows "Fake News". It is counted into
                // tfakenews and displayed in txtReacao31.
                qualReacao = "fakenews";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "gato";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "gata";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "superlike" is counted into tsuperlikes and weighs 1, unlike the multiplied
                // likes.
                qualReacao = "superlike";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qualReacao = "carimbaqueetop";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });
        imageReacao36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "euvo" matches getEuvo() and shows "Eu vou". This is the last plain reaction in
                // both comparison chains.
                qualReacao = "euvo";
                listaTiposReacoes.clear();
                recuperarTipoReacaoFiltrada();

            }
        });


    }

    /**
     * Shows in recyTipoReacao only the records carrying the reaction in qualReacao, in place of
     * the full list. Each call replaces the previous persistent listener on
     * firebaseReferenciaTipoReacao with a new one. qualReacao is read when data arrives, not when
     * the listener is attached, so the listener filters by the latest choice.
     */
    private void recuperarTipoReacaoFiltrada() {
        // The full list is hidden so the filtered list takes its place. The description label is
        // then shown above it.
        recyAmaramMinhaFotoPostagem.setVisibility(View.GONE);
        //mostrar a descricao da reacao filtrada
        txtDescReacao.setVisibility(View.VISIBLE);

        // The previous filter listener is detached first. Otherwise two listeners would both clear
        // and refill listaTiposReacoes on each change.
        if (valueEventListenerTipoReacao != null) {
            firebaseReferenciaTipoReacao.removeEventListener(valueEventListenerTipoReacao);
        }
        // addValueEventListener calls back once with the node's current data, then again on every
        // change until it is removed.
        valueEventListenerTipoReacao = firebaseReferenciaTipoReacao.addValueEventListener(new ValueEventListener() {
            // Runs for each snapshot. It rebuilds the filtered list from every child, so the
            // result reflects the latest qualReacao even on later updates.
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Limpar lista
                listaTiposReacoes.clear();

                // Recuperar reacoes
                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    try {
                        // Children that cannot be converted to MensagemParaFaAmada throw here. The
                        // catch below skips only that child.
                        MensagemParaFaAmada dadosDataSnap = dados.getValue(MensagemParaFaAmada.class);
                        // Branches are tried in order, and the first field equal to qualReacao
                        // wins and sets the label. For example, with qualReacao "ok", a record
                        // whose getOk() is "ok" is added and the label becomes "Ok". A record with
                        // no matching field is left out. equals(null) is false, so absent fields
                        // never match.
                        if (qualReacao.equals(dadosDataSnap.getCurti())) {
                            // getValue is called again, so the list gets a fresh object rather
                            // than dadosDataSnap.
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            // The label is rewritten on each match, all with the same text for one
                            // filter. When nothing matches, it keeps its previous text while the
                            // count drops to 0.
                            txtDescReacao.setText("Curti");
                        } else if (qualReacao.equals(dadosDataSnap.getAmei())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Amei");
                        } else if (qualReacao.equals(dadosDataSnap.getAplaudi())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Aplaudi");
                        } else if (qualReacao.equals(dadosDataSnap.getOk())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Ok");
                        } else if (qualReacao.equals(dadosDataSnap.getAmem())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Amém");
                        } else if (qualReacao.equals(dadosDataSnap.getPara())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Para");
                        } else if (qualReacao.equals(dadosDataSnap.getFeliz())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Fico Feliz");
                        } else if (qualReacao.equals(dadosDataSnap.getAqui())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Aqui Oh");
                        } else if (qualReacao.equals(dadosDataSnap.getBravo())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Bravo(a)");
                        } else if (qualReacao.equals(dadosDataSnap.getApaioxonado())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Apaixonado(a)");
                        } else if (qualReacao.equals(dadosDataSnap.getGargalhada())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Gargalhada");
                        } else if (qualReacao.equals(dadosDataSnap.getHum())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Hum");
                        } else if (qualReacao.equals(dadosDataSnap.getTriste())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Que triste");
                        } else if (qualReacao.equals(dadosDataSnap.getEspanto())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Espanto");
                        } else if (qualReacao.equals(dadosDataSnap.getLingua())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Língua");
                        } else if (qualReacao.equals(dadosDataSnap.getSurpreso())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Surpreso(a)");
                        } else if (qualReacao.equals(dadosDataSnap.getS())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Sim");
                        } else if (qualReacao.equals(dadosDataSnap.getN())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Não");
                        } else if (qualReacao.equals(dadosDataSnap.getUm())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("1");
                        } else if (qualReacao.equals(dadosDataSnap.getDois())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("2");
                        } else if (qualReacao.equals(dadosDataSnap.getTres())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("3");
                        } else if (qualReacao.equals(dadosDataSnap.getQuatro())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("4");
                        } else if (qualReacao.equals(dadosDataSnap.getCinco())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("5");
                        } else if (qualReacao.equals(dadosDataSnap.getSeis())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("6");
                        } else if (qualReacao.equals(dadosDataSnap.getSete())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("7");
                        } else if (qualReacao.equals(dadosDataSnap.getOito())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("8");
                        } else if (qualReacao.equals(dadosDataSnap.getNove())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("9");
                        } else if (qualReacao.equals(dadosDataSnap.getZero())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("0");
                        } else if (qualReacao.equals(dadosDataSnap.getDez())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("10");
                        } else if (qualReacao.equals(dadosDataSnap.getFato())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Fato");
                        } else if (qualReacao.equals(dadosDataSnap.getFakenews())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Fake News");
                        } else if (qualReacao.equals(dadosDataSnap.getGato())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Acham você um Gatinho");
                        } else if (qualReacao.equals(dadosDataSnap.getGata())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Acham você uma Gatinha");
                        } else if (qualReacao.equals(dadosDataSnap.getSuperlike())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Super like");
                        } else if (qualReacao.equals(dadosDataSnap.getCarimbaqueetop())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Carimba que é top");
                        } else if (qualReacao.equals(dadosDataSnap.getEuvo())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Eu vou");
                        } else if (qualReacao.equals(dadosDataSnap.getLike3x())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Like 3x");
                        } else if (qualReacao.equals(dadosDataSnap.getLike5x())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Like 5x");
                        } else if (qualReacao.equals(dadosDataSnap.getLike10x())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Like 10x");
                        } else if (qualReacao.equals(dadosDataSnap.getLikeSupremo100x())) {
                            listaTiposReacoes.add(dados.getValue(MensagemParaFaAmada.class));
                            txtDescReacao.setText("Like supremo 100x");
                        }
                    } catch (Exception e) {
                        // The exception is only printed, so a broken child makes the filtered
                        // count smaller without any notice to the user.
                        e.printStackTrace();
                    }


                }
                // Reversed to match the full list's order, so the last child in the snapshot
                // becomes the first row.
                Collections.reverse(listaTiposReacoes);
                adapteTipoReacao.notifyDataSetChanged();
                // The header now shows the filtered count with the suffix " reações.". Two
                // matching records give "2 reações.".
                String totalReacoes = String.valueOf(listaTiposReacoes.size());
                txtTotalReacoes.setText(totalReacoes + " reações.");
                // tTotalCurtiu is not recounted here. It still holds the value from the full
                // listener's last pass.
                String tAmei = String.valueOf(tTotalCurtiu);
                txtReacao2.setText(tAmei);

            }

            // Errors are ignored, so a cancelled read leaves the filtered list and labels as they
            // were.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Asks the default FirebaseDatabase instance to stop keeping data on disk. Any exception from
     * that call is caught and dropped.
     */
    public void desativarOsDadosOffLine() {
        try {
            if (firebaseOffLine != true) {
                FirebaseDatabase.getInstance().setPersistenceEnabled(false);
                firebaseOffLine = false;
            }
        } catch (Exception e) {

        }


    }

    /**
     * Counts every reaction type under firebaseReferencia and fills the full list, re-running on
     * each change to the node.
     */
    private void recupararEmpresasCarrinho() {
        // This is the persistent listener that onDestroy removes through
        // valueEventListenerEmpresas.
        valueEventListenerEmpresas = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Limpar lista
                empresasCadastradas.clear();
                // All counters are zeroed first because each callback delivers the whole node
                // again. Without this reset, counts would add up across updates: two updates of 3
                // records would show 6.
                tTotalCurtiu = tamei = taplaudi = tlikesContados = tok = tamem = tpara = tfeliz = taqui = 0;
                tbravo = tapaioxonado = tgargalhada = thum = ttriste = tespanto = tlingua = tsurpreso = 0;
                ts = tn = tum = tdois = ttres = tquatro = tcinco = tseis = tsete = toito = tnove = tzero = tdez = 0;
                tfato = tfakenews = tgato = tgata = tsuperlikes = tcarimbaqueetop = teuvo = 0;
                tlike3x = tlike5x = tlike10x = tlike100x = 0;

                // Recuperar reacoes e contar cada tipo
                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    try {
                        // A child that fails to convert throws, so it is neither counted nor added
                        // to the list.
                        MensagemParaFaAmada dadosDataSnap = dados.getValue(MensagemParaFaAmada.class);
                        // The else-if chain puts each record into at most one bucket, chosen by
                        // the first match in this order. A record holding both "curti" and "amei"
                        // counts only as curti. Null fields never match, because the constant is
                        // on the left of equals.
                        if ("curti".equals(dadosDataSnap.getCurti())) {
                            tTotalCurtiu = tTotalCurtiu + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("amei".equals(dadosDataSnap.getAmei())) {
                            tamei = tamei + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("aplaudi".equals(dadosDataSnap.getAplaudi())) {
                            taplaudi = taplaudi + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("ok".equals(dadosDataSnap.getOk())) {
                            tok = tok + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("amem".equals(dadosDataSnap.getAmem())) {
                            tamem = tamem + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("para".equals(dadosDataSnap.getPara())) {
                            tpara = tpara + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("feliz".equals(dadosDataSnap.getFeliz())) {
                            tfeliz = tfeliz + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("aqui".equals(dadosDataSnap.getAqui())) {
                            taqui = taqui + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("bravo".equals(dadosDataSnap.getBravo())) {
                            tbravo = tbravo + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("apaioxonado".equals(dadosDataSnap.getApaioxonado())) {
                            tapaioxonado = tapaioxonado + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("gargalhada".equals(dadosDataSnap.getGargalhada())) {
                            tgargalhada = tgargalhada + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("hum".equals(dadosDataSnap.getHum())) {
                            thum = thum + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("triste".equals(dadosDataSnap.getTriste())) {
                            ttriste = ttriste + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("espanto".equals(dadosDataSnap.getEspanto())) {
                            tespanto = tespanto + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("lingua".equals(dadosDataSnap.getLingua())) {
                            tlingua = tlingua + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("surpreso".equals(dadosDataSnap.getSurpreso())) {
                            tsurpreso = tsurpreso + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("s".equals(dadosDataSnap.getS())) {
                            ts = ts + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("n".equals(dadosDataSnap.getN())) {
                            tn = tn + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("um".equals(dadosDataSnap.getUm())) {
                            tum = tum + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("dois".equals(dadosDataSnap.getDois())) {
                            tdois = tdois + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("tres".equals(dadosDataSnap.getTres())) {
                            ttres = ttres + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("quatro".equals(dadosDataSnap.getQuatro())) {
                            tquatro = tquatro + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("cinco".equals(dadosDataSnap.getCinco())) {
                            tcinco = tcinco + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("seis".equals(dadosDataSnap.getSeis())) {
                            tseis = tseis + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("sete".equals(dadosDataSnap.getSete())) {
                            tsete = tsete + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("oito".equals(dadosDataSnap.getOito())) {
                            toito = toito + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("nove".equals(dadosDataSnap.getNove())) {
                            tnove = tnove + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("zero".equals(dadosDataSnap.getZero())) {
                            tzero = tzero + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("dez".equals(dadosDataSnap.getDez())) {
                            tdez = tdez + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("fato".equals(dadosDataSnap.getFato())) {
                            tfato = tfato + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("fakenews".equals(dadosDataSnap.getFakenews())) {
                            tfakenews = tfakenews + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("gato".equals(dadosDataSnap.getGato())) {
                            tgato = tgato + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("gata".equals(dadosDataSnap.getGata())) {
                            tgata = tgata + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("superlike".equals(dadosDataSnap.getSuperlike())) {
                            tsuperlikes = tsuperlikes + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("carimbaqueetop".equals(dadosDataSnap.getCarimbaqueetop())) {
                            tcarimbaqueetop = tcarimbaqueetop + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("euvo".equals(dadosDataSnap.getEuvo())) {
                            teuvo = teuvo + 1;
                            tlikesContados = tlikesContados + 1;
                        } else if ("like3x".equals(dadosDataSnap.getLike3x())) {
                            tlike3x = tlike3x + 1;
                            tlikesContados = tlikesContados + 3;
                        } else if ("like5x".equals(dadosDataSnap.getLike5x())) {
                            tlike5x = tlike5x + 1;
                            tlikesContados = tlikesContados + 5;
                        } else if ("like10x".equals(dadosDataSnap.getLike10x())) {
                            tlike10x = tlike10x + 1;
                            tlikesContados = tlikesContados + 10;
                        } else if ("LikeSupremo100x".equals(dadosDataSnap.getLikeSupremo100x())) {
                            tlike100x = tlike100x + 1;
                            // Example: 2 curti, 1 like3x and 1 LikeSupremo100x give tlikesContados
                            // 2 + 3 + 100 = 105.
                            tlikesContados = tlikesContados + 100;

                        }
                        // Runs after the chain, so a record that matched no reaction is still
                        // listed and still counted in the header, but adds nothing to
                        // tlikesContados.
                        empresasCadastradas.add(dados.getValue(MensagemParaFaAmada.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                // Reverses the snapshot's child order, which is also the order that click
                // positions rely on.
                Collections.reverse(empresasCadastradas);
                adapterParaEmpresas.notifyDataSetChanged();
                // The header counts records, not weighted likes. In the 105 example it reads "4
                // pessoas reagiram.", while txtT1 shows 105.
                String totalReacoes = String.valueOf(empresasCadastradas.size());
                txtTotalReacoes.setText(totalReacoes + " pessoas reagiram.");
                String tAmei = String.valueOf(tTotalCurtiu);
                txtReacao2.setText(tAmei);
                // A zero count hides both the number and its icon, so a reaction nobody used can
                // be neither seen nor tapped as a filter.
                if (tTotalCurtiu <= 0) {
                    txtReacao2.setVisibility(View.GONE);
                    imageReacao2.setVisibility(View.GONE);
                }
                // tAmem carries the amei count into txtReacao1, matching imageReacao1's "amei"
                // filter.
                String tAmem = String.valueOf(tamei);
                txtReacao1.setText(tAmem);
                if (tamei <= 0) {
                    txtReacao1.setVisibility(View.GONE);
                    imageReacao1.setVisibility(View.GONE);
                }
                // txtReacao4 shows aplaudi and txtReacao3 shows ok, following the same numbering
                // as the icon taps.
                String tAplaudi = String.valueOf(taplaudi);
                txtReacao4.setText(tAplaudi);
                if (taplaudi <= 0) {
                    txtReacao4.setVisibility(View.GONE);
                    imageReacao4.setVisibility(View.GONE);
                }
                String tOk = String.valueOf(tok);
                txtReacao3.setText(tOk);
                if (tok <= 0) {
                    txtReacao3.setVisibility(View.GONE);
                    imageReacao3.setVisibility(View.GONE);
                }
                String tAmam = String.valueOf(tamem);
                txtReacao5.setText(tAmam);
                if (tamem <= 0) {
                    txtReacao5.setVisibility(View.GONE);
                    imageReacao5.setVisibility(View.GONE);
                }
                String tPara = String.valueOf(tpara);
                txtReacao6.setText(tPara);
                if (tpara <= 0) {
                    txtReacao6.setVisibility(View.GONE);
                    imageReacao6.setVisibility(View.GONE);
                }
                String tFeliz = String.valueOf(tfeliz);
                txtReacao7.setText(tFeliz);
                if (tfeliz <= 0) {
                    txtReacao7.setVisibility(View.GONE);
                    imageReacao7.setVisibility(View.GONE);
                }
                String tAqui = String.valueOf(taqui);
                txtReacao8.setText(tAqui);
                if (taqui <= 0) {
                    txtReacao8.setVisibility(View.GONE);
                    imageReacao8.setVisibility(View.GONE);
                }
                String tBravo = String.valueOf(tbravo);
                txtReacao9.setText(tBravo);
                if (tbravo <= 0) {
                    txtReacao9.setVisibility(View.GONE);
                    imageReacao9.setVisibility(View.GONE);
                }
                String tApaixonado = String.valueOf(tapaioxonado);
                txtReacao10.setText(tApaixonado);
                if (tapaioxonado <= 0) {
                    txtReacao10.setVisibility(View.GONE);
                    imageReacao10.setVisibility(View.GONE);
                }
                String tGargalhada = String.valueOf(tgargalhada);
                txtReacao11.setText(tGargalhada);
                if (tgargalhada <= 0) {
                    txtReacao11.setVisibility(View.GONE);
                    imageReacao11.setVisibility(View.GONE);
                }
                String tHum = String.valueOf(thum);
                txtReacao12.setText(tHum);
                if (thum <= 0) {
                    txtReacao12.setVisibility(View.GONE);
                    imageReacao12.setVisibility(View.GONE);
                }
                String tTriste = String.valueOf(ttriste);
                txtReacao13.setText(tTriste);
                if (ttriste <= 0) {
                    txtReacao13.setVisibility(View.GONE);
                    imageReacao13.setVisibility(View.GONE);
                }
                String tEspanto = String.valueOf(tespanto);
                txtReacao14.setText(tEspanto);
                if (tespanto <= 0) {
                    txtReacao14.setVisibility(View.GONE);
                    imageReacao14.setVisibility(View.GONE);
                }
                String tLingua = String.valueOf(tlingua);
                txtReacao15.setText(tLingua);
                if (tlingua <= 0) {
                    txtReacao15.setVisibility(View.GONE);
                    imageReacao15.setVisibility(View.GONE);
                }
                String tSurpreso = String.valueOf(tsurpreso);
                txtReacao16.setText(tSurpreso);
                if (tsurpreso <= 0) {
                    txtReacao16.setVisibility(View.GONE);
                    imageReacao16.setVisibility(View.GONE);
                }
                // The single-letter reactions go to txtReacao17 (s) and txtReacao18 (n).
                String tS = String.valueOf(ts);
                txtReacao17.setText(tS);
                if (ts <= 0) {
                    txtReacao17.setVisibility(View.GONE);
                    imageReacao17.setVisibility(View.GONE);
                }
                String tn_ = String.valueOf(tn);
                txtReacao18.setText(tn_);
                if (tn <= 0) {
                    txtReacao18.setVisibility(View.GONE);
                    imageReacao18.setVisibility(View.GONE);
                }
                // txtReacao19 to txtReacao29 show "um" through "dez", in the same order as
                // imageReacao19 to imageReacao29.
                String t1 = String.valueOf(tum);
                txtReacao19.setText(t1);
                if (tum <= 0) {
                    txtReacao19.setVisibility(View.GONE);
                    imageReacao19.setVisibility(View.GONE);
                }
                String t2 = String.valueOf(tdois);
                txtReacao20.setText(t2);
                if (tdois <= 0) {
                    txtReacao20.setVisibility(View.GONE);
                    imageReacao20.setVisibility(View.GONE);
                }
                String t3 = String.valueOf(ttres);
                txtReacao21.setText(t3);
                if (ttres <= 0) {
                    txtReacao21.setVisibility(View.GONE);
                    imageReacao21.setVisibility(View.GONE);
                }
                String t4 = String.valueOf(tquatro);
                txtReacao22.setText(t4);
                if (tquatro <= 0) {
                    txtReacao22.setVisibility(View.GONE);
                    imageReacao22.setVisibility(View.GONE);
                }
                String t5 = String.valueOf(tcinco);
                txtReacao23.setText(t5);
                if (tcinco <= 0) {
                    txtReacao23.setVisibility(View.GONE);
                    imageReacao23.setVisibility(View.GONE);
                }
                String t6 = String.valueOf(tseis);
                txtReacao24.setText(t6);
                if (tseis <= 0) {
                    txtReacao24.setVisibility(View.GONE);
                    imageReacao24.setVisibility(View.GONE);
                }
                String t7 = String.valueOf(tsete);
                txtReacao25.setText(t7);
                if (tsete <= 0) {
                    txtReacao25.setVisibility(View.GONE);
                    imageReacao25.setVisibility(View.GONE);
                }
                String t8 = String.valueOf(toito);
                txtReacao26.setText(t8);
                if (toito <= 0) {
                    txtReacao26.setVisibility(View.GONE);
                    imageReacao26.setVisibility(View.GONE);
                }
                String t9 = String.valueOf(tnove);
                txtReacao27.setText(t9);
                if (tnove <= 0) {
                    txtReacao27.setVisibility(View.GONE);
                    imageReacao27.setVisibility(View.GONE);
                }
                String t0 = String.valueOf(tzero);
                txtReacao28.setText(t0);
                if (tzero <= 0) {
                    txtReacao28.setVisibility(View.GONE);
                    imageReacao28.setVisibility(View.GONE);
                }
                String td = String.valueOf(tdez);
                txtReacao29.setText(td);
                if (tdez <= 0) {
                    txtReacao29.setVisibility(View.GONE);
                    imageReacao29.setVisibility(View.GONE);
                }
                // txtReacao30 to txtReacao36 show fato, fakenews, gato, gata, superlike,
                // carimbaqueetop and euvo, in that order.
                String tf = String.valueOf(tfato);
                txtReacao30.setText(tf);
                if (tfato <= 0) {
                    txtReacao30.setVisibility(View.GONE);
                    imageReacao30.setVisibility(View.GONE);
                }
                String tfn = String.valueOf(tfakenews);
                txtReacao31.setText(tfn);
                if (tfakenews <= 0) {
                    txtReacao31.setVisibility(View.GONE);
                    imageReacao31.setVisibility(View.GONE);
                }
                String tG = String.valueOf(tgato);
                txtReacao32.setText(tG);
                if (tgato <= 0) {
                    txtReacao32.setVisibility(View.GONE);
                    imageReacao32.setVisibility(View.GONE);
                }
                String tgT = String.valueOf(tgata);
                txtReacao33.setText(tgT);
                if (tgata <= 0) {
                    txtReacao33.setVisibility(View.GONE);
                    imageReacao33.setVisibility(View.GONE);
                }
                String tsuperlikesS = String.valueOf(tsuperlikes);
                txtReacao34.setText(tsuperlikesS);
                if (tsuperlikes <= 0) {
                    txtReacao34.setVisibility(View.GONE);
                    imageReacao34.setVisibility(View.GONE);
                }
                String tcarimbaqueetopS = String.valueOf(tcarimbaqueetop);
                txtReacao35.setText(tcarimbaqueetopS);
                if (tcarimbaqueetop <= 0) {
                    txtReacao35.setVisibility(View.GONE);
                    imageReacao35.setVisibility(View.GONE);
                }
                String teuvoS = String.valueOf(teuvo);
                txtReacao36.setText(teuvoS);
                if (teuvo <= 0) {
                    txtReacao36.setVisibility(View.GONE);
                    imageReacao36.setVisibility(View.GONE);
                }
                // The multiplied likes also hide their txtRLike label along with the count and
                // icon when their count is zero.
                String tlike3xS = String.valueOf(tlike3x);
                txtReacaoLike3x.setText(tlike3xS);
                if (tlike3x <= 0) {
                    txtReacaoLike3x.setVisibility(View.GONE);
                    imageReacaoLike3x.setVisibility(View.GONE);
                    txtRLike3x.setVisibility(View.GONE);
                }
                String tlike5xS = String.valueOf(tlike5x);
                txtReacaoLike5x.setText(tlike5xS);
                if (tlike5x <= 0) {
                    txtReacaoLike5x.setVisibility(View.GONE);
                    imageReacaoLike5x.setVisibility(View.GONE);
                    txtRLike5x.setVisibility(View.GONE);
                }
                String tlike10xS = String.valueOf(tlike10x);
                txtReacaoLike10x.setText(tlike10xS);
                if (tlike10x <= 0) {
                    txtReacaoLike10x.setVisibility(View.GONE);
                    imageReacaoLike10x.setVisibility(View.GONE);
                    txtRLike10x.setVisibility(View.GONE);
                }
                String tlike100xS = String.valueOf(tlike100x);
                txtReacaoLike100x.setText(tlike100xS);
                if (tlike100x <= 0) {
                    txtReacaoLike100x.setVisibility(View.GONE);
                    imageReacaoLike100x.setVisibility(View.GONE);
                    txtRLike100x.setVisibility(View.GONE);
                }
                // txtT1 is written last. onStop parses this text back into the number it saves.
                String tTLike = String.valueOf(tlikesContados);
                txtT1.setText(tTLike);
            }

            // Errors are ignored, so a cancelled read leaves the last counts on screen.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * The up arrow closes this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // Each handle is checked for null because the filter listener only exists after an icon
        // tap, and the full listener only after onCreate reaches recupararEmpresasCarrinho.
        if (valueEventListenerEmpresas != null) {
            firebaseReferencia.removeEventListener(valueEventListenerEmpresas);
        }
        if (valueEventListenerTipoReacao != null) {
            firebaseReferenciaTipoReacao.removeEventListener(valueEventListenerTipoReacao);
        }
        super.onDestroy();
    }

    /**
     * Runs whenever the screen stops being visible, including when a tap opens
     * PerfilAmigoSelecionadoActivity. The finish at the end then closes this screen, so back does
     * not return here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Integer.parseInt throws NumberFormatException unless txtT1 holds a plain integer. The
        // full listener writes such a value.
        String lIKES = txtT1.getText().toString();
        int qtdadeLikes = Integer.parseInt(lIKES);
        // A save happens only when ConexaoInternet reports a connection and at least one weighted
        // like was counted, so a total of 0 is never written.
        if (ConexaoInternet.statusInternet(this) == true && qtdadeLikes > 0) {
            // Both ids are required even on the diary path, which itself builds its node from
            // dadosDiario.
            if (idUsuPostagem != null && idPostagemParaFa != null) {
                if (oQueE != null) {
                    if (oQueE.equals("curtiramDiario")) {
                        // The same nine-level diary path used by both listeners.
                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase().child("diarioAnotacoesCurtidasPelosFa")
                                .child(dadosDiario.getAno())
                                .child(dadosDiario.getMes())
                                .child(dadosDiario.getDia())
                                .child(dadosDiario.getIdResumido())
                                .child(dadosDiario.getIdResumido2())
                                .child(dadosDiario.getIdResumido3())
                                .child(dadosDiario.getIdResumido4())
                                .child(dadosDiario.getId())
                                .child(dadosDiario.getIdDiario());
                        HashMap<String, Object> hashMapUsuario = new HashMap<>();
                        // updateChildren sets only the qtdadeAmei key and leaves the reaction
                        // children alone. The key sits among the children that both listeners
                        // iterate. Its number cannot be converted to MensagemParaFaAmada, so the
                        // per-child catch skips it.
                        hashMapUsuario.put("qtdadeAmei", qtdadeLikes);
                        firebaseRef.updateChildren(hashMapUsuario);
                    } else {
                        // oQueE is set but is not "curtiramDiario", so the message path is used
                        // here.
                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase().child("mensagens-curtidas-pelos-fa")
                                .child(idUsuPostagem)
                                .child(idPostagemParaFa);
                        HashMap<String, Object> hashMapUsuario = new HashMap<>();
                        hashMapUsuario.put("qtdadeAmei", qtdadeLikes);
                        firebaseRef.updateChildren(hashMapUsuario);
                    }
                } else {
                    // With no oQueE, the total goes to the message node, which is the same node
                    // the full listener reads in that case.
                    DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase().child("mensagens-curtidas-pelos-fa")
                            .child(idUsuPostagem)
                            .child(idPostagemParaFa);
                    HashMap<String, Object> hashMapUsuario = new HashMap<>();
                    hashMapUsuario.put("qtdadeAmei", qtdadeLikes);
                    firebaseRef.updateChildren(hashMapUsuario);
                }

            }
        }
        try {
            // Empties the filtered list. The filter listener, if any, stays attached until
            // onDestroy.
            listaTiposReacoes.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Finishing on every stop means leaving the screen by any route closes it. The listeners
        // are then removed in onDestroy.
        finish();

    }
}
