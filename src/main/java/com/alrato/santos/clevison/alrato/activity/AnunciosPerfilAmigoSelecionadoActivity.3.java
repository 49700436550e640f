package com.alrato.santos.clevison.alrato.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing the ads of a chosen user. Ads are read from the public tree (country, state,
 * city, category) or, if that branch throws, from the node under meus_Anuncios_Como_Usuario keyed
 * by idAmigoEscolhido. One of 42 category radio buttons shows the current filter.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    private RecyclerView recyAnunAmigoSelecionado;

    private Usuario usuarioSelecionado, meusDados;
    private DatabaseReference anuncioUsuarioReferencias;
    private DatabaseReference anunciosPublicosUsuariosRef;
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    private DatabaseReference bloqueadosRef;
    private String idAmigoEscolhido;
    /**
     * One list shared by every load. Each category switch clears it before reloading, and the
     * fallback branch hands this same list to its new adapter.
     */
    private List<Anuncio> anuncios = new ArrayList<>();
    /**
     * Keys for the country, state and city levels of the public ads path, used in that order.
     */
    private String infoPais,infoEstado,infoCidade;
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
    /**
     * Key of the category node under the city path. The category methods read it but never assign
     * it, so it must already hold the wanted category before one of them is called.
     */
    private String filtrarCategoria;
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

    // Closes the screen when the selected user has blocked the current user
    private void verificaSeEstouBloqueado(){
        // Any exception here, such as one from a null user, is only printed, and the blocked check
        // is then skipped.
        try {
            // The path puts the blocker first and the viewer second: the selected user's id, then
            // this user's id. Only whether that node exists matters, not its value.
            bloqueadosRef.child(
                    usuarioSelecionado.getId()
            ).child(
                    meusDados.getId()
            ).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // An existing node means the selected user blocked this user. The message is
                    // shown and the screen is closed before any ads can be viewed.
                    if (dataSnapshot.exists()){
                        Toast.makeText(AnunciosPerfilAmigoSelecionadoActivity.this, "Você não tem autorização para ver os dados desse perfil!", Toast.LENGTH_LONG).show();
                        finish();
                    }
                }

                // A cancelled read leaves the screen open, the same as when the user is not
                // blocked.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reloads the list for the category held in filtrarCategoria and checks radioAnunciosAdulto.
     * The method does not set filtrarCategoria, so the caller must set it first.
     */
    private void adultoAnuncio() {

        // The city path is tried first. Any exception thrown while building that path or starting
        // the load sends control to the fallback branch below, so both reads never run together.
        try {
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            // The list is emptied before the reload so ads from the previously chosen category are
            // not kept next to the new ones.
            anuncios.clear();
            recuperarOsAnunciosDaMinhaCidade();
        } catch (Exception e) {
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            // Only this fallback branch attaches a layout manager and a new adapter over anuncios.
            // The city branch keeps whatever adapter the RecyclerView already has.
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            // Cleared after the new adapter is built and before the reload, so the adapter starts
            // with no ads from an earlier category.
            anuncios.clear();
            recuperarCategoriaAnuncioMiguxo();
        }

        // This runs after either branch, so the radio selection changes even when the city load
        // threw. Afterwards exactly one of the 42 category buttons is checked: this method's
        // button is set true and every other is set false. A new category button needs a false
        // line here and in each sibling method, or two buttons can stay checked at once.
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
        // This is the only true in the list. It marks the category this method selects.
        radioAnunciosAdulto.setChecked(true);
        radioAnunciosBebidas.setChecked(false);
        radioAnunciosTodos.setChecked(false);
        radioAnunciosCursos.setChecked(false);
    }

    /**
     * Same load and fallback steps as adultoAnuncio. The only difference is that
     * radioAnunciosSaude is the button left checked.
     */
    private void saudeAnuncios() {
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
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        radioAnunciosInglessos.setChecked(false);
        // This is the only true in this method's list. Setting a second button true here would
        // leave two categories checked.
        radioAnunciosSaude.setChecked(true);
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
     * Same load and fallback steps as adultoAnuncio. The only difference is that
     * radioAnunciosInglessos is the button left checked.
     */
    private void inglessosAnuncio() {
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
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        radioAnunciosGames.setChecked(false);
        // This is the only true in this method's list. It must match the category the caller put
        // in filtrarCategoria.
        radioAnunciosInglessos.setChecked(true);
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
     * Same load and fallback steps as adultoAnuncio. The only difference is that
     * radioAnunciosGames is the button left checked.
     */
    private void gamesAnuncio() {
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
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        radioAnunciosFilmesSeriados.setChecked(false);
        // This is the only true in this method's list. It must match the category the caller put
        // in filtrarCategoria.
        radioAnunciosGames.setChecked(true);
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
     * Same load and fallback steps as adultoAnuncio. The only difference is that
     * radioAnunciosFilmesSeriados is the button left checked.
     */
    private void filmesSeriadosAnuncio() {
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
        radioAnunciosColecoes.setChecked(false);
        radioAnunciosFitness.setChecked(false);
        // This is the only true in this method's list. It must match the category the caller put
        // in filtrarCategoria.
        radioAnunciosFilmesSeriados.setChecked(true);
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
