package com.alrato.santos.clevison.alrato.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the ads of the chosen friend, filtered one category at a time. The category is picked from
 * a set of radio buttons, and the category methods below keep them exclusive by hand.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {


    private DatabaseReference anunciosPublicosUsuariosRef;
    private DatabaseReference anuncioUsuarioReferencias;
    private DatabaseReference anuncioCategoriaMiguxoRef;
    /**
     * Shared by every load and by the adapter. Each load clears it first, so it only ever holds
     * the ads of the last selection.
     */
    private List<Anuncio> anuncios = new ArrayList<>();
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    private RecyclerView recyAnunAmigoSelecionado;
    private String infoEstado;
    private String infoPais;
    private String infoCidade;
    private String idAmigoEscolhido;
    /**
     * Used both as the last path segment of the city query and as the equalTo value of the friend
     * query. The category methods read it but never set it, so the caller must set it first.
     */
    private String filtrarCategoria;
    private RadioButton radioAnunciosTodos;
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
    private RadioButton radioAnunciosCursos;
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
    /**
     * Visible only when the last friend query left the list empty, and hidden as soon as it holds
     * one ad or more.
     */
    private LinearLayout lLMsgQuandoEstiverSemAnuncio;

    //Método das restrições ao pressiona o botão voltar do android através do botão de navegação
    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen and goes back to whatever opened it. Returning false does not
        // change that, because the activity is already finishing.
        finish();
        return false;
    }

    /**
     * Tries the city listing for the current category first. Any exception thrown while building
     * that path or loading it switches to the friend's own ads in the same category.
     */
    private void automoveisAnuncios() {


        /*******Recuperando os anuncios através da cidade *****/

        try{

                //RECUPERA OS ANUNCIOS POR CATEGORIA DA CIDADE
                anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                        .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                        .child(infoPais)
                        .child(infoEstado)
                        .child(infoCidade)
                        .child(filtrarCategoria);
                // The previous category's ads are dropped before the new load, so results from two
                // categories never mix.
                anuncios.clear();

                recuperarOsAnunciosDaMinhaCidade();



        }catch (Exception e){
            // Only in this method is a failure inside the fallback caught and logged. Because of
            // that, the radio states below are still updated when the fallback fails.
            try{

                    //RECUPERA OS ANUNCIOS DO MIGUXO SELECIONADO
                    anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                            .child(idAmigoEscolhido);
                    recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
                    recyAnunAmigoSelecionado.setHasFixedSize(true);
                    // The listener in recuperarCategoriaAnuncioMiguxo fills anuncios and notifies
                    // adapterAnunciosUsuarios, so the adapter has to exist before that listener is
                    // attached.
                    adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
                    recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
                    // Cleared after the adapter is built and before the query, so the adapter
                    // starts with an empty list.
                    anuncios.clear();

                    //RECUPERA OS ANUNCIOS POR CATEGORIA
                    recuperarCategoriaAnuncioMiguxo();

            }catch (Exception error){
                error.printStackTrace();
            }

        }

        // Every one of the 42 radio fields is set in each category method, with only the chosen
        // one true. A new category button must be added to every one of these lists, or it can
        // stay checked next to another one.
        radioAnunciosAutomoveis.setChecked(true);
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
        radioAnunciosCursos.setChecked(false);

    }


    /**
     * Same flow as automoveisAnuncios. Here, though, an exception inside the fallback is not
     * caught and leaves the method before any radio button is updated.
     */
    private void bolsasAnuncios() {

        /*******Recuperando os anuncios através da cidade *****/

        try{

                //RECUPERA OS ANUNCIOS POR CATEGORIA DA CIDADE
                anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                        .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                        .child(infoPais)
                        .child(infoEstado)
                        .child(infoCidade)
                        .child(filtrarCategoria);
                anuncios.clear();

                recuperarOsAnunciosDaMinhaCidade();



        }catch (Exception e){
            //RECUPERA OS ANUNCIOS DO MIGUXO SELECIONADO
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();

            //RECUPERA OS ANUNCIOS POR CATEGORIA
            recuperarCategoriaAnuncioMiguxo();

        }

        // Same one-checked rule as in automoveisAnuncios, with only Bolsas true.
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
        radioAnunciosBolsas.setChecked(true);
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
     * Same flow as bolsasAnuncios. An exception in the fallback is not caught and skips the radio
     * updates.
     */
    private void calcadosAnuncios() {

        /*******Recuperando os anuncios através da cidade *****/

        try{

                //RECUPERA OS ANUNCIOS POR CATEGORIA DA CIDADE
                anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                        .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                        .child(infoPais)
                        .child(infoEstado)
                        .child(infoCidade)
                        .child(filtrarCategoria);
                anuncios.clear();

                recuperarOsAnunciosDaMinhaCidade();



        }catch (Exception e){
            //RECUPERA OS ANUNCIOS DO MIGUXO SELECIONADO
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();

            //RECUPERA OS ANUNCIOS POR CATEGORIA
            recuperarCategoriaAnuncioMiguxo();

        }

        // Same one-checked rule as in automoveisAnuncios, with only Calcados true.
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
        radioAnunciosCalcados.setChecked(true);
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
     * Same flow as bolsasAnuncios. An exception in the fallback is not caught and skips the radio
     * updates.
     */
    private void roupasAnuncios() {

        /*******Recuperando os anuncios através da cidade *****/
        try{

                //RECUPERA OS ANUNCIOS POR CATEGORIA DA CIDADE
                anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                        .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                        .child(infoPais)
                        .child(infoEstado)
                        .child(infoCidade)
                        .child(filtrarCategoria);
                anuncios.clear();

                recuperarOsAnunciosDaMinhaCidade();


        }catch (Exception e){
            //RECUPERA OS ANUNCIOS DO MIGUXO SELECIONADO
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase().child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);
            recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            anuncios.clear();

            //RECUPERA OS ANUNCIOS POR CATEGORIA
            recuperarCategoriaAnuncioMiguxo();

        }

        // Same one-checked rule as in automoveisAnuncios, with only Roupas true.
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
        radioAnunciosRoupas.setChecked(true);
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
     * Shows every ad of the city, with no category filter and no fallback to the friend's ads. The
     * list and adapter are rebuilt before the load.
     */
    private void todosOsAnuncios() {

        //CONFIGURA A LISTA E RECUPERA OS ANUNCIOS DA CIDADE
        recyAnunAmigoSelecionado.setLayoutManager( new LinearLayoutManager(this));
        recyAnunAmigoSelecionado.setHasFixedSize(true);
        adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
        recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
        anuncios.clear();

        // Nothing is caught here, so a failure in this load leaves the method before the radio
        // buttons change.
        recuperarOsAnunciosCidade();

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
        radioAnunciosTodos.setChecked(true);
        radioAnunciosCursos.setChecked(false);

    }

    /*____________________________________________RECUPERA OS ANUNCIOS POR CATEGORIA DE ANUNCIOS DOS MIGUXOS*/
    private void recuperarCategoriaAnuncioMiguxo(){

        // Needs anuncioCategoriaMiguxoRef, idAmigoEscolhido and filtrarCategoria to be set before
        // the call. Only children whose categoriaAnuncio equals filtrarCategoria exactly are
        // returned, so a difference in case or spelling gives an empty list.
        anuncioCategoriaMiguxoRef.child("meus_Anuncios_Como_Usuario").child(idAmigoEscolhido)
                .orderByChild("categoriaAnuncio").equalTo(filtrarCategoria)
                .addValueEventListener(new ValueEventListener() {
                    // addValueEventListener fires once with the current data and again on every
                    // later change under this query. So this callback must rebuild the list
                    // completely each time.
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Without this clear, every later change would append a second copy of the
                        // ads already shown.
                        anuncios.clear();
                        try{
                            //ADICIONANDO OS ANUNCIOS DA CATEGORIA
                            for(DataSnapshot dados: dataSnapshot.getChildren()){
                                // A child that cannot be read as an Anuncio is logged and skipped,
                                // and the remaining children are still added.
                                try {
                                    Anuncio anuncio = dados.getValue(Anuncio.class);
                                    anuncios.add(anuncio);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Children that share one categoriaAnuncio value come back in key order.
                        // Reversing puts the highest key first, so keys a, b, c are shown as c, b,
                        // a.
                        Collections.reverse(anuncios);
                        adapterAnunciosUsuarios.notifyDataSetChanged();

                        //*LAYOUT QUANDO NÃO HÁ ANÚNCIOS
                        if (anuncios.size() >0){
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.GONE);
                        }else {

                            // Also reached when the query matched nothing or every child failed to
                            // convert.
                            lLMsgQuandoEstiverSemAnuncio.setVisibility(View.VISIBLE);
                        }

                    }

                    // A cancelled or refused read does nothing, so the list and the no-ads message
                    // keep whatever state they last had.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }
}
