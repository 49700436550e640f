package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the ads of a chosen friend, filtered by city and category, along with the ads of followed
 * users and fans. The category is picked with radio buttons where only one stays checked.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    private TextView txtCidadeAnuncio;
    private RadioButton radioAnunciosAutomoveis;
    private RadioButton radioAnunciosImoveis;
    private RadioButton radioAnunciosEletronicos;
    private RadioButton radioAnunciosModa;
    private RadioButton radioAnunciosEsportes;
    private RadioButton radioAnunciosMusica;
    private RadioButton radioAnunciosInfantil;
    private RadioButton radioAnunciosAgro;
    private RadioButton radioAnunciosParaOLar;
    private RadioButton radioAnunciosAnimais;

    private RadioButton radioAnunciosBeleza;
    private RadioButton radioAnunciosAgricultura;
    private RadioButton radioAnunciosIndustria;
    private RadioButton radioAnunciosComercio;
    private RadioButton radioAnunciosEscritorio;
    private RadioButton radioAnunciosLaser;
    private RadioButton radioAnunciosHobbies;
    private RadioButton radioAnunciosCelulares;
    private RadioButton radioAnunciosComputadores;
    private RadioButton radioAnunciosLivros;
    private RadioButton radioAnunciosJoiasRelogios;
    private RadioButton radioAnunciosAlientosEBebidas;
    private RadioButton radioAnunciosArtesanato;
    private RadioButton radioAnunciosRoupas;
    private RadioButton radioAnunciosCalcados;
    private RadioButton radioAnunciosBolsas;
    private RadioButton radioAnunciosMotos;
    private RadioButton radioAnunciosBicicletas;
    private RadioButton radioAnunciosColecoes;
    private RadioButton radioAnunciosFitness;
    private RadioButton radioAnunciosFilmesSeriados;
    private RadioButton radioAnunciosGames;
    private RadioButton radioAnunciosInglessos;
    private RadioButton radioAnunciosSaude;
    private RadioButton radioAnunciosLanches;
    private RadioButton radioAnunciosCafeDaManha;
    private RadioButton radioAnunciosAlmoco;
    private RadioButton radioAnunciosJantar;
    private RadioButton radioAnunciosAdulto;
    private RadioButton radioAnunciosBebidas;
    private RadioButton radioAnunciosTodos;
    private RadioButton radioAnunciosCursos;

    private DatabaseReference firebaseRef;
    private String idUsuarioLogado;
    private String idAmigoEscolhido;


    private RecyclerView recyAnunAmigoSelecionado;
    private List<Anuncio> anuncios = new ArrayList<>();
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    private String infoPais;
    private String infoEstado;
    private String infoCidade;
    private String filtrarCategoria;
    private DatabaseReference anunciosPublicosUsuariosRef;
    private DatabaseReference anuncioUsuarioReferencias;
    private Usuario usuarioSelecionado;
    private LinearLayout lLMsgQuandoEstiverSemAnuncio;

    private AlertDialog alertDialogListSPEscolha;
    /**
     * Ads of the users in followingList, filled by mostrarAnuncios and shown through
     * adapterAnunciosIdolos.
     */
    private List<Anuncio> listaAnunciosIdolos = new ArrayList<>();
    private List<String> followingList;
    private AdapterAnunciosUsuarios adapterAnunciosIdolos;
    /**
     * Only read and written by ativarOsDadosOffLineConversas; it starts false.
     */
    private boolean firebaseOffLine = false;

    /**
     * Loads the ads of the chosen city for filtrarCategoria. Any exception while building the path
     * or attaching the listener switches to the friend's own list under
     * meus_Anuncios_Como_Usuario. Then only the sports radio is left checked.
     */
    private void esportesAnuncio() {
        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared before the listener fires so that ads from the previous category are not
            // shown while the new snapshot is pending.
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        } catch (Exception e) {
            // Fallback path: the RecyclerView and adapter are rebuilt here around the same
            // anuncios list before loading.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            /** Configurar RecyclerView */
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The adapter holds the anuncios list itself, so later clear/add calls on that list
            // followed by notifyDataSetChanged update the view.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            recuperarCategoriaAnuncioMiguxo();
        }

        // Exactly one radio ends up checked. A new category button needs its own line in every one
        // of these methods.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(true);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Same flow as esportesAnuncio, leaving only the "para o lar" radio checked.
     */
    private void paraOLarAnuncio() {
        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        } catch (Exception e) {
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            /** Configurar RecyclerView */
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            recuperarCategoriaAnuncioMiguxo();
        }

        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(false);
        radioAnunciosParaOLar.setChecked(true);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Same flow as esportesAnuncio, leaving only the agro radio checked.
     */
    private void agroAnuncio() {
        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        } catch (Exception e) {
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            /** Configurar RecyclerView */
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            recuperarCategoriaAnuncioMiguxo();
        }

        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        radioAnunciosInfantil.setChecked(false);
        radioAnunciosAgro.setChecked(true);
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        radioAnunciosCelulares.setChecked(false);
        radioAnunciosComputadores.setChecked(false);
        radioAnunciosLivros.setChecked(false);
        radioAnunciosJoiasRelogios.setChecked(false);
        radioAnunciosAlientosEBebidas.setChecked(false);
        radioAnunciosArtesanato.setChecked(false);
        radioAnunciosRoupas.setChecked(false);
        radioAnunciosCalcados.setChecked(false);
        radioAnunciosBolsas.setChecked(false);
        radioAnunciosMotos.setChecked(false);
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * setPersistenceEnabled only takes effect before the FirebaseDatabase instance is first used;
     * a later call throws, and the empty catch swallows that, so calling this late leaves the
     * setting unchanged.
     */
    public void ativarOsDadosOffLineConversas() {

        try {
            if (!firebaseOffLine) {
                FirebaseDatabase.getInstance().setPersistenceEnabled(false);
                firebaseOffLine = false;
            }

        } catch (Exception e) {

        }

    }

    private void recuperarTodosOsAnuncios() {

        // The listener stays attached and runs again on every change under the friend's ads, and
        // each call of this method attaches one more.
        anuncioUsuarioReferencias.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // Clearing on each delivery keeps repeated snapshots from stacking
                        // duplicate entries.
                        anuncios.clear();
                        try {
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                try {
                                    // Each child is mapped on its own, so one malformed ad is
                                    // logged and skipped instead of stopping the whole list.
                                    anuncios.add(ds.getValue(Anuncio.class));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reverses the order the children arrive in (Firebase key order), so the
                        // last key is shown first. For example, keys a, b, c are listed as c, b,
                        // a.
                        Collections.reverse(anuncios);
                        adapterAnunciosUsuarios.notifyDataSetChanged();

                        /** Aramazenando a quantidade de anuncios do usuário*/
                        int qtdAnunciosUsuario = anuncios.size();
                        // The empty-state message is shown only when no ad was mapped, including
                        // when every child failed to map.
                        if (qtdAnunciosUsuario > 0) {
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);

                        } else {
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.VISIBLE);
                        }
                        /** atualizar Meus dados Quantidades Anuncios*/
                        if (usuarioSelecionado.getId().equals(idAmigoEscolhido)) {

                            DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase()
                                    .child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            HashMap<String, Object> dados1 = new HashMap<>();
                            dados1.put("anuncios", qtdAnunciosUsuario);
                            usuariosRef.updateChildren(dados1);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );
    }

    private void recuperarOsAnunciosDaMinhaCidade() {

        // The listener stays attached and runs again on every change under the path, and each call
        // of this method attaches one more.
        anunciosPublicosUsuariosRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        anuncios.clear();
                        try {
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                try {
                                    // Each child is mapped on its own, so one malformed ad is
                                    // logged and skipped instead of stopping the whole list.
                                    anuncios.add(ds.getValue(Anuncio.class));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reverses arrival (key) order, so the last key comes first, the same as
                        // in recuperarTodosOsAnuncios.
                        Collections.reverse(anuncios);
                        adapterAnunciosUsuarios.notifyDataSetChanged();
                        if (anuncios.size() > 0) {
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);

                        } else {
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }
        );
    }


    private void recuperarListaMembros() {
        // A fresh list each call; the listener below clears and refills it on every change under
        // meuIdolos/<idUsuarioLogado>.
        followingList = new ArrayList<>();
        Query query = firebaseRef.child("meuIdolos").child(idUsuarioLogado);
        query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                followingList.clear();

                try {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        try {
                            followingList.add(ds.getKey());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The meuIdolos listener fills followingList asynchronously, so mostrarAnuncios, started
        // right away, sees only the keys that have arrived when its own snapshot is delivered.
        mostrarAnuncios();
    }

    private void mostrarAnuncios() {

        DatabaseReference materiasPublicasFavoritasRef = FirebaseDatabase.getInstance()
                .getReference("meus_Anuncios_Como_Usuario");
        // Reads the whole meus_Anuncios_Como_Usuario node and keeps only the children of followed
        // keys. A key with no node gives an empty snapshot, so it adds nothing.
        materiasPublicasFavoritasRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                listaAnunciosIdolos.clear();

                try {
                    for (String key : followingList) {
                        try {

                            DataSnapshot denunciante = dataSnapshot
                                    .child(key);
                            for (DataSnapshot data : denunciante.getChildren()) {
                                try {
                                    // An ad that fails to map to Anuncio is skipped silently and
                                    // the rest still load. Unlike the other lists, this one is not
                                    // reversed.
                                    Anuncio anuncio = data.getValue(Anuncio.class);
                                    listaAnunciosIdolos.add(anuncio);
                                } catch (Exception e) {
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The idols list uses its own adapter, adapterAnunciosIdolos, and shares the
                // empty-state message with the other lists.
                adapterAnunciosIdolos.notifyDataSetChanged();
                if (listaAnunciosIdolos.size() > 0) {
                    lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);

                } else {
                    lLMsgQuandoEstiverSemAnuncio.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    private void recuperarListaFas() {
        // A new list replaces the one mostrarAnuncios iterates, and the fans keys take the place
        // of any idol keys loaded earlier.
        followingList = new ArrayList<>();
        Query query = firebaseRef.child("fans").child(idUsuarioLogado);
        query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                followingList.clear();

                try {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        try {
                            followingList.add(ds.getKey());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The fans listener fills followingList asynchronously, so mostrarAnuncios shows ads only
        // for the keys loaded by the time its snapshot arrives.
        mostrarAnuncios();
    }

    /**
     * Shows the São Paulo city list from R.array.ciSaoPaulo. A tap sets a fixed country and state
     * plus the chosen city, then closes the dialog.
     */
    private void listSPEscolha() {

        final CharSequence[] values = getResources().getStringArray(R.array.ciSaoPaulo);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);

        // Adiciona a lista de cidades na dialog; no click, aplica a cidade escolhida
        dialog.setTitle("Lista de cidades São Paulo");
        // -1 starts the dialog with no city preselected.
        dialog.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                txtCidadeAnuncio.setText(String.valueOf(values[which]) + " / São Paulo");
                // The location fields are assigned first, so they already hold the new choice when
                // opcaoCidadeSelecionadaAnuncios runs.
                infoPais = "Brasil";
                infoEstado = "São Paulo";
                infoCidade = String.valueOf(values[which]);
                opcaoCidadeSelecionadaAnuncios();
                // The dialog is kept in a field so this listener can dismiss it. It is assigned
                // before show, so it is set before any tap can happen.
                alertDialogListSPEscolha.dismiss();

            }
        });

        alertDialogListSPEscolha = dialog.create();
        alertDialogListSPEscolha.show();
    }

}
