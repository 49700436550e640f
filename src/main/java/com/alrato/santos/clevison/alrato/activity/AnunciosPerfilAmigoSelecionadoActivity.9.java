package com.alrato.santos.clevison.alrato.activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a selected friend's ads, filtered by category through the options menu. Each category
 * reads from the public listing for the stored country, state and city, and falls back to the
 * friend's own listing when that path cannot be built.
 */
public class AnunciosPerfilAmigoSelecionadoActivity extends AppCompatActivity {

    private DatabaseReference anuncioUsuarioReferencias;
    private DatabaseReference anunciosPublicosUsuariosRef;
    private AdapterAnunciosUsuarios adapterAnunciosUsuarios;
    /**
     * A single list instance is passed to each new adapter. Refreshes clear and refill it rather
     * than reassigning the field.
     */
    private List<Anuncio> anuncios = new ArrayList<>();

    private Button buttonPesquisarEnderecoUsuario;

    private RecyclerView recyAnunAmigoSelecionado;

    private String idAmigoEscolhido;

    private String infoPais;
    private String infoEstado;
    private String infoCidade;
    /**
     * This also serves as the category segment of the database path, so the strings set in
     * onOptionsItemSelected must match the stored keys exactly.
     */
    private String filtrarCategoria;

    private String deQuem;
    private String tipo;

    private TextView txtCidadeAnuncio;

    private RadioButton radioAnunciosAutomoveis;
    private RadioButton radioAnunciosBebidas;
    private RadioButton radioAnunciosAdulto;
    private RadioButton radioAnunciosJantar;
    private RadioButton radioAnunciosAlmoco;
    private RadioButton radioAnunciosCafeDaManha;
    private RadioButton radioAnunciosLanches;
    private RadioButton radioAnunciosSaude;
    private RadioButton radioAnunciosInglessos;
    private RadioButton radioAnunciosGames;
    private RadioButton radioAnunciosFilmesSeriados;
    private RadioButton radioAnunciosFitness;
    private RadioButton radioAnunciosColecoes;
    private RadioButton radioAnunciosCursos;
    private RadioButton radioAnunciosLivros;
    private RadioButton radioAnunciosArtesanato;
    private RadioButton radioAnunciosHobbies;
    private RadioButton radioAnunciosLaser;
    private RadioButton radioAnunciosEscritorio;
    private RadioButton radioAnunciosComercio;
    private RadioButton radioAnunciosIndustria;
    private RadioButton radioAnunciosAgricultura;
    private RadioButton radioAnunciosBeleza;
    private RadioButton radioAnunciosAnimais;
    private RadioButton radioAnunciosParaOLar;
    private RadioButton radioAnunciosAgro;
    private RadioButton radioAnunciosEsportes;
    private RadioButton radioAnunciosJoiasRelogios;
    private RadioButton radioAnunciosAlientosEBebidas;
    private RadioButton radioAnunciosModa;
    private RadioButton radioAnunciosEletronicos;
    private RadioButton radioAnunciosImoveis;
    private RadioButton radioAnunciosTodos;
    private RadioButton radioAnunciosMotos;
    private RadioButton radioAnunciosBicicletas;
    private RadioButton radioAnunciosCelulares;
    private RadioButton radioAnunciosMusica;
    private RadioButton radioAnunciosComputadores;
    private RadioButton radioAnunciosInfantil;
    private RadioButton radioAnunciosRoupas;
    private RadioButton radioAnunciosCalcados;
    private RadioButton radioAnunciosBolsas;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The options menu is inflated only when tipo is null, or when tipo is not "pessoalMiguxo"
        // and deQuem is null. For "pessoalMiguxo", and for deQuem "meusFas" or "meusIdolos", the
        // address button and city label are hidden instead. Any other deQuem value leaves both
        // visible and adds no menu.
        if (tipo != null){
            if (tipo.equals("pessoalMiguxo")){
                // buttonPesquisarEnderecoUsuario and txtCidadeAnuncio must already be assigned
                // when the menu is created, since these branches call them directly.
                buttonPesquisarEnderecoUsuario.setVisibility(View.GONE);
                txtCidadeAnuncio.setVisibility(View.GONE);
            }else {
                if (deQuem != null){
                    if (deQuem.equals("meusFas")){
                        buttonPesquisarEnderecoUsuario.setVisibility(View.GONE);
                        txtCidadeAnuncio.setVisibility(View.GONE);
                    }else if (deQuem.equals("meusIdolos")){
                        buttonPesquisarEnderecoUsuario.setVisibility(View.GONE);
                        txtCidadeAnuncio.setVisibility(View.GONE);
                    }
                }else {
                    getMenuInflater().inflate(R.menu.menu_anuncios_perfil_amigo, menu);
                }
            }
        }else {
            getMenuInflater().inflate(R.menu.menu_anuncios_perfil_amigo, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){

            case R.id.menu_anuncio_Automoveis:
                // filtrarCategoria has to be set before the call, because the called method uses
                // it as the last path segment. It must match the database key exactly, including
                // accents and case ("Automóveis", not "Automoveis").
                filtrarCategoria = "Automóveis";
                automoveisAnuncios();
                break;
            case R.id.menu_anuncio_Todos:
                recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
                recyAnunAmigoSelecionado.setHasFixedSize(true);

                // The adapter is built over the shared anuncios list, and the list is then cleared
                // so the reload fills it from empty.
                adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
                recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);

                anuncios.clear();


                // Falls back to all of the friend's ads when the city listing fails
                try {
                    recuperarOsAnunciosCidade();
                }catch (Exception e){
                    anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                            .child("meus_Anuncios_Como_Usuario")
                            .child(idAmigoEscolhido);
                    // The list is cleared again here because recuperarOsAnunciosCidade may already
                    // have added entries before throwing.
                    anuncios.clear();
                    recuperarTodosOsAnuncios();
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
                // After this case only radioAnunciosTodos is checked.
                radioAnunciosTodos.setChecked(true);
                radioAnunciosCursos.setChecked(false);
                break;
            case R.id.menu_anuncio_Imoveis:
                filtrarCategoria = "Imóveis";
                imoveisAnuncios();
                break;
            case R.id.menu_anuncio_Eletronicos:
                filtrarCategoria = "Eletrônicos";
                eletronicosAnuncios();
                break;
            case R.id.menu_anuncio_Moda:
                filtrarCategoria = "Moda";
                modaAnuncios();
                break;
            case R.id.menu_anuncio_Esportes:
                filtrarCategoria = "Esportes";
                esportesAnuncio();
                break;
            case R.id.menu_anuncio_Musica:
                filtrarCategoria = "Música";
                musicaAnuncios();
                break;
            case R.id.menu_anuncio_Artigos_Infantis:
                filtrarCategoria = "Artigos infantis";
                artigosInfantisAnuncios();
                break;
            case R.id.menu_anuncio_Agro:
                filtrarCategoria = "Agro";
                agroAnuncio();
                break;
            case R.id.menu_anuncio_Para_o_Lar:
                filtrarCategoria = "Para o lar";
                paraOLarAnuncio();
                break;
            case R.id.menu_anuncio_Para_Seu_Animal_de_Estimacao:
                filtrarCategoria = "Para seu animal de estimação";
                paraAnimaisEstimacaoAnuncio();
                break;
            case R.id.menu_anuncio_Beleza:
                filtrarCategoria = "Beleza";
                belezaAnuncio();
                break;
            case R.id.menu_anuncio_Agricultura:
                filtrarCategoria = "Agricultura";
                agriculturaAnuncio();
                break;
            case R.id.menu_anuncio_Industria:
                filtrarCategoria = "Indústria";
                industriaAnuncio();
                break;
            case R.id.menu_anuncio_Comercio:
                filtrarCategoria = "Comércio";
                comercioAnuncio();
                break;
            case R.id.menu_anuncio_Escritorio:
                filtrarCategoria = "Escritório";
                escritorioAnuncio();
                break;
            case R.id.menu_anuncio_Laser:
                filtrarCategoria = "Laser";
                laserAnuncio();
                break;
            case R.id.menu_anuncio_Hobbies:
                filtrarCategoria = "Hobbies";
                hobbiesAnuncio();
                break;
            case R.id.menu_anuncio_Coleções_e_Acumulacoes:
                filtrarCategoria = "Coleções e acumulações";
                colecoesAnuncio();
                break;
            case R.id.menu_anuncio_Artesanato:
                filtrarCategoria = "Artesanato";
                artesanatoAnuncio();
                break;
            case R.id.menu_anuncio_Fitness:
                filtrarCategoria = "Fitness";
                fitnessAnuncio();
                break;
            case R.id.menu_anuncio_Filmes_e_Seriados:
                filtrarCategoria = "Filmes e Seriados";
                filmesSeriadosAnuncio();
                break;
            case R.id.menu_anuncio_Games:
                filtrarCategoria = "Games";
                gamesAnuncio();
                break;
            case R.id.menu_anuncio_Inglessos:
                filtrarCategoria = "Inglessos";
                inglessosAnuncio();
                break;
            case R.id.menu_anuncio_Saude:
                filtrarCategoria = "Saúde";
                saudeAnuncios();
                break;
            case R.id.menu_anuncio_Lanches:
                filtrarCategoria = "Lanches";
                lanchesAnuncios();
                break;
            case R.id.menu_anuncio_Cafe_da_manha:
                filtrarCategoria = "Café da manhã";
                cafeDaManhaAnuncios();
                break;
            case R.id.menu_anuncio_Almoco:
                filtrarCategoria = "Almoço";
                almocoAnuncios();
                break;
            case R.id.menu_anuncio_Jantar:
                filtrarCategoria = "Jantar";
                jantarAnuncios();
                break;
            case R.id.menu_anuncio_Adulto:
                filtrarCategoria = "Adulto";
                adultoAnuncio();
                break;
            case R.id.menu_anuncio_Alimentos:
                filtrarCategoria = "Alimentos e bebidas";
                alimentosAnuncios();
                break;
            case R.id.menu_anuncio_Bebidas:
                filtrarCategoria = "Bebidas";
                bebidasAnuncios();
                break;
            case R.id.menu_anuncio_Joias_e_Relogios:
                filtrarCategoria = "Jóias e Relógios";
                joiasRelogiosAnuncios();
                break;
            case R.id.menu_anuncio_Cursos:
                filtrarCategoria = "Cursos";
                cursosAnuncios();
                break;
            case R.id.menu_anuncio_Livros:
                filtrarCategoria = "Livros";
                livrosAnuncios();
                break;
            case R.id.menu_anuncio_Computadores:
                filtrarCategoria = "Computadores";
                ccomputadoresAnuncios();
                break;
            case R.id.menu_anuncio_Celulares:
                filtrarCategoria = "Celulares";
                celularesAnuncios();
                break;
            case R.id.menu_anuncio_Bicicletas:
                filtrarCategoria = "Bicicletas";
                bicicletasAnuncios();
                break;
            case R.id.menu_anuncio_Motos:
                filtrarCategoria = "Motos";
                motosAnuncios();
                break;
            case R.id.menu_anuncio_Bolsas:
                filtrarCategoria = "Bolsas";
                bolsasAnuncios();
                break;
            case R.id.menu_anuncio_Calcados:
                filtrarCategoria = "Calçados";
                calcadosAnuncios();
                break;
            case R.id.menu_anuncio_Roupas:
                filtrarCategoria = "Roupas";
                roupasAnuncios();
                break;
        }
        // No case returns true, so every selection, handled or not, still goes through to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists ads of the selected category in the stored city. When the city path cannot be built,
     * it lists the friend's own ads instead. Either way, only radioAnunciosInfantil is left
     * checked.
     */
    private void artigosInfantisAnuncios() {
        try {
            // The path is
            // Anuncios_dos_Usuarios_Cadastrados_no_APP/infoPais/infoEstado/infoCidade/filtrarCategoria,
            // for example ".../Artigos infantis". DatabaseReference.child throws on a null or
            // invalid segment, and that throw is what moves control to the catch block. Errors
            // reported later by database listeners are not caught here.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();

            // The reference is assigned and the list cleared before retrieval starts, so the
            // results land in an empty list.
            recuperarOsAnunciosDaMinhaCidade();

        }catch (Exception e){
            // The fallback reads under meus_Anuncios_Como_Usuario/idAmigoEscolhido.
            // idAmigoEscolhido must be non-null here, because a throw inside the catch block is
            // not handled.
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            // Only this branch attaches a layout manager and a fresh adapter. The city branch
            // reuses whatever the RecyclerView already has.
            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            // The list is cleared after binding, so the reload starts from empty instead of
            // appending to the previous results.
            anuncios.clear();

            // filtrarCategoria still holds the category chosen in the menu when this runs.
            recuperarCategoriaAnuncioMiguxo();
        }

        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        radioAnunciosMusica.setChecked(false);
        // "Artigos infantis" corresponds to radioAnunciosInfantil.
        radioAnunciosInfantil.setChecked(true);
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
     * Same flow as artigosInfantisAnuncios, with radioAnunciosMusica as the checked button.
     */
    private void musicaAnuncios() {
        try {
            // For example, choosing Música builds .../infoPais/infoEstado/infoCidade/Música. A
            // null location field throws and switches to the friend's listing.
            anunciosPublicosUsuariosRef = ConfiguracaoFirebase.getFirebase()
                    .child("Anuncios_dos_Usuarios_Cadastrados_no_APP")
                    .child(infoPais)
                    .child(infoEstado)
                    .child(infoCidade)
                    .child(filtrarCategoria);
            anuncios.clear();

            recuperarOsAnunciosDaMinhaCidade();

        }catch (Exception e){
            anuncioUsuarioReferencias = ConfiguracaoFirebase.getFirebase()
                    .child("meus_Anuncios_Como_Usuario")
                    .child(idAmigoEscolhido);

            recyAnunAmigoSelecionado.setLayoutManager(new LinearLayoutManager(this));
            recyAnunAmigoSelecionado.setHasFixedSize(true);
            adapterAnunciosUsuarios = new AdapterAnunciosUsuarios(anuncios, this);
            recyAnunAmigoSelecionado.setAdapter(adapterAnunciosUsuarios);
            // The list is cleared after the new adapter is attached so the reload does not
            // duplicate earlier entries.
            anuncios.clear();

            recuperarCategoriaAnuncioMiguxo();
        }

        radioAnunciosAutomoveis.setChecked(false);
        radioAnunciosImoveis.setChecked(false);
        radioAnunciosEletronicos.setChecked(false);
        radioAnunciosModa.setChecked(false);
        radioAnunciosEsportes.setChecked(false);
        // Only radioAnunciosMusica is checked after this method.
        radioAnunciosMusica.setChecked(true);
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

}
