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
 * Lists a chosen friend's ads by category. Each category method tries the public ads of the
 * current city and falls back to the friend's own ads when that path cannot be built, then marks
 * its own category button as the only checked one.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    private RecyclerView recyAnunAmigoSelecionado;
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    /**
     * The adapter is built on this same list, so it is cleared and refilled in place. Reassigning
     * the field would leave the adapter showing a stale list.
     */
    private List<Anuncio> anuncios = new ArrayList<>();
    private DatabaseReference anunciosPublicosUsuariosRef;
    private String infoPais;
    private String infoEstado;
    private String infoCidade;
    /**
     * Read, not set, by the category methods, so the caller must assign it before calling one.
     * Otherwise the path uses whatever category was there before.
     */
    private String filtrarCategoria;
    private DatabaseReference anuncioUsuarioReferencias;
    /**
     * Used only in the fallback branch. It must be set before any category method runs, because
     * nothing catches a failure inside the catch block.
     */
    private String idAmigoEscolhido;
    private RadioButton radioAnunciosAdulto;
    private RadioButton radioAnunciosAgricultura;
    private RadioButton radioAnunciosAgro;
    private RadioButton radioAnunciosAlientosEBebidas;
    private RadioButton radioAnunciosAlmoco;
    private RadioButton radioAnunciosAnimais;
    private RadioButton radioAnunciosArtesanato;
    private RadioButton radioAnunciosAutomoveis;
    private RadioButton radioAnunciosBebidas;
    private RadioButton radioAnunciosBeleza;
    private RadioButton radioAnunciosBicicletas;
    private RadioButton radioAnunciosBolsas;
    private RadioButton radioAnunciosCafeDaManha;
    private RadioButton radioAnunciosCalcados;
    private RadioButton radioAnunciosCelulares;
    private RadioButton radioAnunciosColecoes;
    private RadioButton radioAnunciosComercio;
    private RadioButton radioAnunciosComputadores;
    private RadioButton radioAnunciosCursos;
    private RadioButton radioAnunciosEletronicos;
    private RadioButton radioAnunciosEscritorio;
    private RadioButton radioAnunciosEsportes;
    private RadioButton radioAnunciosFilmesSeriados;
    private RadioButton radioAnunciosFitness;
    private RadioButton radioAnunciosGames;
    private RadioButton radioAnunciosHobbies;
    private RadioButton radioAnunciosImoveis;
    private RadioButton radioAnunciosIndustria;
    private RadioButton radioAnunciosInfantil;
    private RadioButton radioAnunciosInglessos;
    private RadioButton radioAnunciosJantar;
    private RadioButton radioAnunciosJoiasRelogios;
    private RadioButton radioAnunciosLanches;
    private RadioButton radioAnunciosLaser;
    private RadioButton radioAnunciosLivros;
    private RadioButton radioAnunciosModa;
    private RadioButton radioAnunciosMotos;
    private RadioButton radioAnunciosMusica;
    private RadioButton radioAnunciosParaOLar;
    private RadioButton radioAnunciosRoupas;
    private RadioButton radioAnunciosSaude;
    private RadioButton radioAnunciosTodos;

    /**
     * Shows commerce ads, with the commerce button as the only one checked. The two branches load
     * into the same list, so only one source fills it per call.
     */
    private void comercioAnuncio(){
        try {
            // The path is country, state, city, then category, built from the current field
            // values. If any step throws, for example on a null or invalid segment, the catch
            // branch takes over.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared before the reload so results from the previous category do not stay mixed in
            // with the new ones.
            anuncios.clear();
            // This call is inside the try, so an exception it throws also leads to the fallback,
            // after the list has already been cleared.
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Fallback source: the chosen friend's own ads node, without the city or category in
            // the path.
            anuncioUsuarioReferencias =
                    ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
                            .child(idAmigoEscolhido);
            // The RecyclerView is set up here only in the fallback branch. The try branch relies
            // on a layout manager and adapter already being attached.
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // The adapter gets the shared list. Clearing it afterwards still affects what the
            // adapter shows, because both hold the same list.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            // Cleared after the adapter is attached, so the adapter starts from an empty list that
            // the next call then fills.
            anuncios.clear();
            recuperarCategoriaAnuncioMiguxo();

        }
        // Every category button is set on each call, whichever branch ran, so exactly one ends
        // checked. A new category button has to be added to this list in every category method, or
        // it can stay checked alongside another.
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
        // The only button set to true in this method: commerce.
        radioAnunciosComercio.setChecked(true);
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
     * Same steps as the commerce method. The category comes from filtrarCategoria, not from this
     * method, and the industry button is the one left checked.
     */
    private void industriaAnuncio(){

        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared before the reload so industry results are not appended to the previous list.
            anuncios.clear();

            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            anuncioUsuarioReferencias =
                    ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
                            .child(idAmigoEscolhido);
            // Same fallback setup as the other category methods, including a new adapter on the
            // shared list.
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
        // The only button set to true in this method: industry.
        radioAnunciosIndustria.setChecked(true);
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
     * Same steps as the commerce method. The agriculture button is the one left checked, and the
     * loaded category still depends on filtrarCategoria.
     */
    private void agriculturaAnuncio(){
        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared first so the list holds only what the following call loads.
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            anuncioUsuarioReferencias =
                    ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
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
        // The only button set to true in this method: agriculture.
        radioAnunciosAgricultura.setChecked(true);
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
     * Same steps as the commerce method. The beauty button is the one left checked, and the loaded
     * category still depends on filtrarCategoria.
     */
    private void belezaAnuncio(){
        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared first so the list holds only what the following call loads.
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            anuncioUsuarioReferencias =
                    ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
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
        // The only button set to true in this method: beauty.
        radioAnunciosBeleza.setChecked(true);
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
     * Same steps as the commerce method. The button left checked is radioAnunciosAnimais, and the
     * loaded category still depends on filtrarCategoria.
     */
    private void paraAnimaisEstimacaoAnuncio(){
        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // Cleared first so the list holds only what the following call loads.
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            anuncioUsuarioReferencias =
                    ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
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
        // The only button set to true in this method: animals.
        radioAnunciosAnimais.setChecked(true);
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
    

}
