package com.alrato.santos.clevison.alrato.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a selected friend's ads. It reads the public ads for a city and category, or the friend's
 * own ads list when that path cannot be built or read.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    private RecyclerView recyAnunAmigoSelecionado;
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    /**
     * One list instance for the whole activity. Every load clears it before fetching, and the
     * fallback branch gives this same instance to each new adapter.
     */
    private List<Anuncio> anuncios = new ArrayList<>();
    /**
     * Points at Anuncios_dos_Usuarios_Cadastrados_no_APP/pais/estado/cidade/categoria and is
     * rebuilt on every category switch. For example, Brasil, SP, Campinas and Livros give
     * Anuncios_dos_Usuarios_Cadastrados_no_APP/Brasil/SP/Campinas/Livros.
     */
    private DatabaseReference anunciosPublicosUsuariosRef;
    /**
     * Points at meus_Anuncios_Como_Usuario/<friend id> and is assigned only in the fallback branch
     * of the category methods.
     */
    private DatabaseReference anuncioUsuarioReferencias;

    /**
     * Last path segment of the public ads query. No category method assigns it, so the caller must
     * set it first or the previous category is queried again.
     */
    private String filtrarCategoria;
    /**
     * Key for the fallback branch. If it is null, child() throws there too.
     */
    private String idAmigoEscolhido;
    private String infoCidade;
    private String infoEstado;
    private String infoPais;

    /**
     * One field per category button. Every category method sets all of these, so a new button
     * field must be added to each method's block or it keeps its old checked state.
     */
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
    private RadioButton radioAnunciosTodos;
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
    private RadioButton radioAnunciosCursos;

    /**
     * Loads the current category and leaves the Livros button as the only checked one.
     */
    private void livrosAnuncios(){
        // A null location or category segment makes child() throw, which sends control to the
        // fallback below. An exception from the retrieval call lands there as well.
        try {
            //Todos Os locais que seram exibidos como anuncios...
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);

            // Cleared before the fetch so ads from the previous category do not stay mixed with
            // the new results.
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception ex){

            // Fallback to the friend's own ads. This branch has no catch of its own, so a failure
            // here, such as a null friend id, leaves the method before the buttons are updated.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //exibir anuncios
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
            // full layout for them.
            recyAnunAmigoSelecionado.setHasFixedSize( true );
            // A new layout manager and adapter are installed on every fallback call. The primary
            // branch installs neither and relies on whatever adapter is already attached.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);

            // Cleared before the fetch so old results do not remain when the friend's ads are
            // loaded.
            anuncios.clear();
            recuperarCategoriaAnuncioMiguxo();
        }


        // Reached only if no exception escaped above. Exactly one category button ends up checked,
        // and this is done by hand for every button.
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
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
        // The single checked button for this method.
        radioAnunciosLivros.setChecked(true);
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
     * Same flow as livrosAnuncios. Only the checked button differs (Computadores).
     */
    private void ccomputadoresAnuncios(){
        try {
            //Todos Os locais que seram exibidos como anuncios...
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);

            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception ex){

            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //exibir anuncios
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize( true );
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
        // The single checked button for this method.
        radioAnunciosComputadores.setChecked(true);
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
     * Same flow as livrosAnuncios, with Celulares as the checked button.
     */
    private void celularesAnuncios(){
        try {
            //Todos Os locais que seram exibidos como anuncios...
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);

            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception ex){

            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //exibir anuncios
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize( true );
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
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        radioAnunciosHobbies.setChecked(false);
        // The single checked button for this method.
        radioAnunciosCelulares.setChecked(true);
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
     * Same flow as livrosAnuncios, with Bicicletas as the checked button.
     */
    private void bicicletasAnuncios(){
        try {
            //Todos Os locais que seram exibidos como anuncios...
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);

            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception ex){

            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //exibir anuncios
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize( true );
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
        // The single checked button for this method.
        radioAnunciosBicicletas.setChecked(true);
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
     * Same flow as livrosAnuncios, with Motos as the checked button, except that a failure in the
     * fallback is also caught.
     */
    private void motosAnuncios(){
        try {

            //Todos Os locais que seram exibidos como anuncios...
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);

            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception ex){

            // Nested try: an exception in the fallback is printed instead of propagating, so in
            // this method the button updates below are always reached.
            try {
                anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                        .child("meus_Anuncios_Como_Usuario")
                        .child(idAmigoEscolhido);

                //exibir anuncios
                recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
                recyAnunAmigoSelecionado.setHasFixedSize( true );
                adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
                recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);

                anuncios.clear();
                recuperarCategoriaAnuncioMiguxo();
            }catch (Exception ex2){
                ex2.printStackTrace();
            }
        }

        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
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
        // The single checked button for this method.
        radioAnunciosMotos.setChecked(true);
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
     * Loads the current city and category without touching the buttons or the adapter. There is no
     * catch here, so a null segment throws to the caller.
     */
    private void opcaoCidadeSelecionadaAnuncios(){
        //Todos Os locais que seram exibidos como anuncios...
        anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                .child(infoPais)
                .child(infoEstado)
                .child(infoCidade)
                .child(filtrarCategoria);

        // Cleared before refilling so earlier results do not linger.
        anuncios.clear();
        recuperarOsAnunciosDaMinhaCidade();
    }
}
