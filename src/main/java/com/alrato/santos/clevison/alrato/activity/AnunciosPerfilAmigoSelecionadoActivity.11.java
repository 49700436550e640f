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
 * Shows the ads of the friend picked by the user, filtered by category. Each category method first
 * tries the public ads of a place and category, falls back to the friend's own ads if that throws,
 * and then leaves only its own category button checked.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    /**
     * There are 42 category buttons, and each category method sets every one of them by hand. A
     * new button must be added to every such method, or it keeps whatever checked state it had
     * before.
     */
    private RadioButton radioAnunciosTodos, radioAnunciosAutomoveis, radioAnunciosImoveis, radioAnunciosEletronicos,
            radioAnunciosModa, radioAnunciosEsportes, radioAnunciosMusica, radioAnunciosInfantil, radioAnunciosAgro,
            radioAnunciosParaOLar, radioAnunciosAnimais, radioAnunciosBeleza, radioAnunciosAgricultura, radioAnunciosIndustria,
            radioAnunciosComercio, radioAnunciosEscritorio, radioAnunciosLaser, radioAnunciosHobbies, radioAnunciosCelulares,
            radioAnunciosComputadores, radioAnunciosLivros, radioAnunciosJoiasRelogios, radioAnunciosAlientosEBebidas,
            radioAnunciosArtesanato, radioAnunciosRoupas, radioAnunciosCalcados, radioAnunciosBolsas, radioAnunciosMotos,
            radioAnunciosBicicletas, radioAnunciosColecoes, radioAnunciosFitness, radioAnunciosFilmesSeriados, radioAnunciosGames,
            radioAnunciosInglessos, radioAnunciosSaude, radioAnunciosLanches, radioAnunciosCafeDaManha, radioAnunciosAlmoco,
            radioAnunciosJantar, radioAnunciosAdulto, radioAnunciosBebidas, radioAnunciosCursos;

    //Recuperar Anuncios criados pelo usuario proprietario
    private DatabaseReference anuncioUsuarioReferencias, anunciosPublicosUsuariosRef;
    /**
     * Handed to the adapter in the fallback path and cleared before every load, in both the public
     * path and the fallback.
     */
    private List<Anuncio> anuncios = new ArrayList<>();
    /**
     * Key under meus_Anuncios_Como_Usuario. The category methods read it only in their fallback
     * path.
     */
    private String idAmigoEscolhido;

    //Recuperar todos os Anuncios publicados dos usuario
    private String infoPais, infoCidade, infoEstado, filtrarCategoria;
    /**
     * Replaced by a new instance on every fallback call. The public path never creates or attaches
     * one here.
     */
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    private RecyclerView recyAnunAmigoSelecionado;

    /**
     * Only the Lanches button is set true here. Apart from that, this method and the other four
     * category methods are identical, so a change to the query or the fallback must be made in all
     * five.
     */
    private void lanchesAnuncios(){

        try{
            // The category segment comes from filtrarCategoria, not from this method. Callers must
            // set it first, or the query reads whatever category the field last held. The path
            // order is country, state, city, category:
            // Anuncios_dos_Usuarios_Cadastrados_no_APP/<infoPais>/<infoEstado>/<infoCidade>/<filtrarCategoria>.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Emptied before the fetch, so this category's load starts from an empty list.
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Fallback: read from the selected friend's own ads node.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //Config RecyclerVieW
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this) );
            // The layout manager, fixed size and adapter are set again on every fallback call, so
            // each category tap that lands here rebuilds them.
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The adapter is built on anuncios, the same list the category methods clear and load
            // into.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this );
            recyAnunAmigoSelecionado.setAdapter( adapterAnunciosUsuarios );
            // Cleared again because the exception can be thrown after the try block's own clear,
            // from inside the fetch. This resets the list before the friend's ads are loaded.
            anuncios.clear();
            // Runs only when the public path or its fetch threw.
            recuperarCategoriaAnuncioMiguxo();
        }

        // These run after either branch, but only if the catch block itself did not throw. Exactly
        // one of the 42 buttons ends up checked, the one matching this method.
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
        radioAnunciosBicicletas.setChecked(false);
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        // The single button set true in this method.
        radioAnunciosLanches.setChecked(true);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Same steps as lanchesAnuncios; only the Bebidas button is left checked.
     */
    private void bebidasAnuncios(){

        try{
            // The category still comes from filtrarCategoria, not from this method.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //Config RecyclerVieW
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this) );
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this );
            recyAnunAmigoSelecionado.setAdapter( adapterAnunciosUsuarios );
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
        // The single button set true in this method.
        radioAnunciosBebidas.setChecked(true);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Same steps as lanchesAnuncios; only radioAnunciosAlientosEBebidas is left checked.
     */
    private void alimentosAnuncios(){

        try{
            // The category still comes from filtrarCategoria, not from this method.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //Config RecyclerVieW
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this) );
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this );
            recyAnunAmigoSelecionado.setAdapter( adapterAnunciosUsuarios );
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
        // The single button set true in this method.
        radioAnunciosAlientosEBebidas.setChecked(true);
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
     * Same steps as lanchesAnuncios; only the JoiasRelogios button is left checked.
     */
    private void joiasRelogiosAnuncios(){

        try{
            // The category still comes from filtrarCategoria, not from this method.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //Config RecyclerVieW
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this) );
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this );
            recyAnunAmigoSelecionado.setAdapter( adapterAnunciosUsuarios );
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
        // The single button set true in this method.
        radioAnunciosJoiasRelogios.setChecked(true);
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
     * Same steps as lanchesAnuncios; only the Cursos button is left checked.
     */
    private void cursosAnuncios(){

        try{
            // The category still comes from filtrarCategoria, not from this method.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //Config RecyclerVieW
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this) );
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this );
            recyAnunAmigoSelecionado.setAdapter( adapterAnunciosUsuarios );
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
        // The single button set true in this method.
        radioAnunciosCursos.setChecked(true);
    }
}
