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
 * Screen listing the ads of a chosen friend, filtered by category. Each category method first
 * tries the public path under Anuncios_dos_Usuarios_Cadastrados_no_APP for the stored country,
 * state, city and category. If that throws, it falls back to the meus_Anuncios_Como_Usuario node
 * for idAmigoEscolhido.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    /**
     * One button per category. The category methods below set all of these one by one, so adding a
     * category means adding its line to every one of those methods.
     */
    private RadioButton
            radioAnunciosAutomoveis, radioAnunciosImoveis, radioAnunciosEletronicos, radioAnunciosModa,
            radioAnunciosEsportes, radioAnunciosMusica, radioAnunciosInfantil, radioAnunciosAgro,
            radioAnunciosParaOLar, radioAnunciosAnimais, radioAnunciosBeleza, radioAnunciosAgricultura,
            radioAnunciosIndustria, radioAnunciosComercio, radioAnunciosEscritorio, radioAnunciosLaser,
            radioAnunciosHobbies, radioAnunciosCelulares, radioAnunciosComputadores, radioAnunciosLivros,
            radioAnunciosJoiasRelogios, radioAnunciosAlientosEBebidas, radioAnunciosArtesanato, radioAnunciosRoupas,
            radioAnunciosCalcados, radioAnunciosBolsas, radioAnunciosMotos, radioAnunciosBicicletas,
            radioAnunciosColecoes, radioAnunciosFitness, radioAnunciosFilmesSeriados, radioAnunciosGames,
            radioAnunciosInglessos, radioAnunciosSaude, radioAnunciosLanches, radioAnunciosCafeDaManha,
            radioAnunciosAlmoco, radioAnunciosJantar, radioAnunciosAdulto, radioAnunciosBebidas, radioAnunciosTodos,
            radioAnunciosCursos;

    /**
     * Child key for the fallback node under meus_Anuncios_Como_Usuario; it is only read in the
     * catch branches.
     */
    private String idAmigoEscolhido ;
    private RecyclerView recyAnunAmigoSelecionado ;
    private DatabaseReference  anunciosPublicosUsuariosRef;
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    /**
     * One list shared by both fetch paths and the adapter. Every category method clears it before
     * starting a fetch.
     */
    private List<Anuncio> anuncios = new ArrayList<>();
    private DatabaseReference anuncioUsuarioReferencias;
    /**
     * Last segment of the public path. The category methods only read it; none of them sets it.
     */
    private String filtrarCategoria;
    /**
     * Path segments used in this order: country, then state, then city, then category.
     */
    private String infoPais, infoEstado, infoCidade;


    /**
     * Loads ads for the current filtrarCategoria and marks only the Fitness button as checked. The
     * button update runs after whichever branch finishes. If the catch branch itself throws, the
     * buttons are left as they were.
     */
    private void fitnessAnuncio(){

        try {
            // Built before the list is cleared. If building the path or the fetch after it throws,
            // control jumps to the catch. If the path itself fails to build, the old reference and
            // the old list contents are still in place when the fallback begins.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared right before the fetch, so nothing from an earlier selection is left in the
            // list when that call starts.
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }
        catch (Exception e){
            // Fallback path, also reached when recuperarOsAnunciosDaMinhaCidade throws. It depends
            // only on idAmigoEscolhido, not on the location fields or the category.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            // Only this branch sets a layout manager and a new adapter on the list view. The city
            // branch leaves the view as it was already set up. Each fallback replaces the previous
            // adapter.
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The adapter gets the shared anuncios list; the list is cleared next, just before the
            // fallback fetch starts.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            recuperarCategoriaAnuncioMiguxo();
        }

        // Unchecks every other category so that only the one matching this method shows as
        // selected. This happens whichever fetch path was taken.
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
        // The single button left checked by this method.
        radioAnunciosFitness.setChecked(true);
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
     * Same two-path fetch as fitnessAnuncio; afterwards only the Colecoes button is left checked.
     * The category actually queried is still whatever filtrarCategoria holds, not one fixed by
     * this method.
     */
    private void colecoesAnuncio(){

        try {
            // Nothing after this point in the try runs if the path cannot be built; the list and
            // the reference keep their previous values.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }
        catch (Exception e){
            // Fallback by friend id. It also rebuilds the layout manager and the adapter on every
            // call that reaches it.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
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
        // The single button left checked by this method.
        radioAnunciosColecoes.setChecked(true);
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
     * Same two-path fetch as fitnessAnuncio; afterwards only the Artesanato button is left
     * checked. The queried category comes from filtrarCategoria as it stands when this runs.
     */
    private void  artesanatoAnuncio(){

        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }
        catch (Exception e){
            // Fallback by friend id, also taken when the city fetch throws after the list was
            // already cleared.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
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
        // The single button left checked by this method.
        radioAnunciosArtesanato.setChecked(true);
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
     * Same two-path fetch as fitnessAnuncio; afterwards only the Hobbies button is left checked.
     * The queried category comes from filtrarCategoria.
     */
    private void hobbiesAnuncio(){
        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }
        catch (Exception e){
            // Fallback by friend id. It replaces the adapter each time it is reached.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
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
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        radioAnunciosLaser.setChecked(false);
        // The single button left checked by this method.
        radioAnunciosHobbies.setChecked(true);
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
     * Same two-path fetch as fitnessAnuncio; afterwards only the Laser button is left checked. The
     * queried category comes from filtrarCategoria.
     */
    private void laserAnuncio(){
        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }
        catch (Exception e){
            // Fallback by friend id. It does not use the location fields or the category.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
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
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        radioAnunciosEscritorio.setChecked(false);
        // The single button left checked by this method.
        radioAnunciosLaser.setChecked(true);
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
     * Same two-path fetch as fitnessAnuncio; afterwards only the Escritorio button is left
     * checked. The queried category comes from filtrarCategoria.
     */
    private void escritorioAnuncio(){
        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }
        catch (Exception e){
            // Fallback by friend id. The layout manager, fixed-size flag and adapter are set up
            // again on every call that lands here.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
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
        radioAnunciosParaOLar.setChecked(false);
        radioAnunciosAnimais.setChecked(false);
        radioAnunciosBeleza.setChecked(false);
        radioAnunciosAgricultura.setChecked(false);
        radioAnunciosIndustria.setChecked(false);
        radioAnunciosComercio.setChecked(false);
        // The single button left checked by this method.
        radioAnunciosEscritorio.setChecked(true);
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

}
