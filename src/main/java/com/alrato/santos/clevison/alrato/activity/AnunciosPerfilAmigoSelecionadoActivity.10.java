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
 * Every category method in this class runs the same steps. It rebuilds the city reference from the
 * current location fields and filtrarCategoria, empties the list and reloads. If anything in that
 * throws, it switches to the idAmigoEscolhido reference, rebinds the RecyclerView and reloads
 * through the other loader. Finally it leaves exactly one category button checked. A change to
 * this sequence has to be repeated in every one of these methods.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    private RecyclerView recyAnunAmigoSelecionado;

    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    /**
     * The one list that the adapter is built from. The methods here only clear it in place and
     * never reassign it, so anything that was handed this list keeps the same object across
     * category switches.
     */
    private List<Anuncio> anuncios = new ArrayList<>();

    /**
     * Used only on the fallback branch. It points at the node keyed by idAmigoEscolhido under
     * meus_Anuncios_Como_Usuario.
     */
    private DatabaseReference anuncioUsuarioReferencias;
    /**
     * Rebuilt on every category switch, so it reflects the location and category fields as they
     * were at the last call.
     */
    private DatabaseReference anunciosPublicosUsuariosRef;

    /**
     * These are path segments under the city listing, applied in this order: infoPais, infoEstado,
     * infoCidade, then filtrarCategoria. With "BR", "SP", "Campinas" and "Moda", the reference
     * becomes Anuncios_dos_Usuarios_Cadastrados_no_APP/BR/SP/Campinas/Moda.
     */
    private String infoPais;
    private String infoEstado;
    private String infoCidade;
    private String idAmigoEscolhido;
    /**
     * The category methods shown never set this field; each one reads whatever value is stored
     * here. A caller has to store the matching category before calling, or the method named for
     * one category will load another.
     */
    private String filtrarCategoria;

    /**
     * Checked state is managed by hand, because every category method sets all 42 buttons itself.
     * A new button has to be added to each method's list, or it can stay checked alongside another
     * one.
     */
    private RadioButton radioAnunciosTodos, radioAnunciosAutomoveis, radioAnunciosImoveis, radioAnunciosEletronicos, radioAnunciosModa, radioAnunciosEsportes,
            radioAnunciosMusica, radioAnunciosInfantil, radioAnunciosAgro, radioAnunciosParaOLar, radioAnunciosAnimais, radioAnunciosBeleza, radioAnunciosAgricultura,
            radioAnunciosIndustria, radioAnunciosComercio, radioAnunciosEscritorio, radioAnunciosLaser, radioAnunciosHobbies, radioAnunciosCelulares, radioAnunciosComputadores,
            radioAnunciosLivros, radioAnunciosJoiasRelogios, radioAnunciosAlientosEBebidas, radioAnunciosArtesanato, radioAnunciosRoupas, radioAnunciosCalcados, radioAnunciosBolsas,
            radioAnunciosMotos, radioAnunciosBicicletas, radioAnunciosColecoes, radioAnunciosFitness, radioAnunciosFilmesSeriados, radioAnunciosGames, radioAnunciosInglessos,
            radioAnunciosSaude, radioAnunciosLanches, radioAnunciosCafeDaManha, radioAnunciosAlmoco, radioAnunciosJantar, radioAnunciosAdulto, radioAnunciosBebidas, radioAnunciosCursos;

    /**
     * Loads ads for the current filtrarCategoria and marks the Moda button. The category in the
     * path comes from the field, not from this method.
     */
    private void modaAnuncios() {
        try{
            // One catch covers both building this path and the reload below. Any exception from
            // either sends the call to the fallback branch. If the throw comes from the reload,
            // the list has already been cleared.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais).child(infoEstado).child(infoCidade).child(filtrarCategoria);

            // Cleared before the reload so that ads from the previously chosen category are not
            // kept in the list.
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // Fallback branch. This reference ignores the location and category fields and uses
            // only idAmigoEscolhido.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            //inicializo o recycleview e o adapter
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            // Declares that the RecyclerView's own size does not depend on its item count, so
            // adapter updates can skip a full relayout of the view.
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            // A new adapter is created on every fallback. The try branch leaves whatever adapter
            // is already attached untouched.
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios,this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            // Cleared after attaching, so the list is empty when recuperarCategoriaAnuncioMiguxo
            // runs, whichever branch was taken.
            anuncios.clear();
            recuperarCategoriaAnuncioMiguxo();

        }
        //colocando false em todos eu não selecionado
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        // The only true value in this method. It has to match the category the method stands for.
        radioAnunciosModa.setChecked(true);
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
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Same sequence as modaAnuncios; only the Eletronicos button ends up checked.
     */
    private void eletronicosAnuncios() {
        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais).child(infoEstado).child(infoCidade).child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            // As in modaAnuncios, the fallback reloads from the idAmigoEscolhido node rather than
            // from the city path, so the location fields play no part here.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            // The layout manager and adapter are replaced on every fallback, which also resets the
            // list's scroll position.
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios,this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            recuperarCategoriaAnuncioMiguxo();
        }
        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        // The only true value in this method.
        radioAnunciosEletronicos.setChecked(true);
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
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Same sequence; leaves Imoveis checked. filtrarCategoria must already hold the value for this
     * category.
     */
    private void imoveisAnuncios() {
        try{
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais).child(infoEstado).child(infoCidade).child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios,this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();
            recuperarCategoriaAnuncioMiguxo();
        }
        radioAnunciosAutomoveis.setChecked(false);
        // The only true value in this method.
        radioAnunciosImoveis.setChecked(true);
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
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Same sequence; leaves Jantar checked. Jantar, Almoco and CafeDaManha are separate buttons,
     * so choosing one clears the other two like any other category.
     */
    private void jantarAnuncios() {
        try{
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais).child(infoEstado).child(infoCidade).child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios,this);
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
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        radioAnunciosAlmoco.setChecked(false);
        // The only true value in this method.
        radioAnunciosJantar.setChecked(true);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Same sequence; leaves Almoco checked. filtrarCategoria must already hold the value for this
     * category.
     */
    private void almocoAnuncios() {
        try{
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais).child(infoEstado).child(infoCidade).child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios,this);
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
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        radioAnunciosCafeDaManha.setChecked(false);
        // The only true value in this method.
        radioAnunciosAlmoco.setChecked(true);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Same sequence; leaves CafeDaManha checked. filtrarCategoria must already hold the value for
     * this category.
     */
    private void cafeDaManhaAnuncios() {
        try{
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase().child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais).child(infoEstado).child(infoCidade).child(filtrarCategoria);
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        }catch (Exception e){
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios,this);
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
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        radioAnunciosSaude.setChecked(false);
        radioAnunciosLanches.setChecked(false);
        // The only true value in this method.
        radioAnunciosCafeDaManha.setChecked(true);
        radioAnunciosAlmoco.setChecked(false);
        radioAnunciosJantar.setChecked(false);
        radioAnunciosAdulto.setChecked(false);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

}
