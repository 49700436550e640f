/*
 * Shows a menu of shortcut buttons, each of which opens another screen of the app. onCreate
 * inflates the layout, sets up the toolbar with an up arrow, and loads the logged-in user's data
 * once into meusDados. It then binds each button by id and gives it a click listener. Each
 * listener builds an explicit Intent for its target activity, sometimes adding extras taken from
 * meusDados or fixed strings that select a mode, and then starts it. The listeners read meusDados
 * only when clicked, so it is set before any listener is attached; onSupportNavigateUp closes the
 * screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

/**
 * Each Button is bound in onCreate to the view with the same id in activity_meu_menu_rapido, and
 * each one only starts another activity.
 */
public class MeuMenuRapidoActivity extends AppCompatActivity {

    /**
     * Filled by the casts in onCreate. findViewById returns null when the layout has no view with
     * that id, so a renamed id would make the matching setOnClickListener call throw.
     */
    private Button buttonAcessoRapidoPostagensPublicas,
            buttonAcessoRapidoMomentosPostagensSalvas,
            buttonAcessoRapidoAlbumFotos,
            buttonAcessoRapidoAnuncios,
            buttonAcessoRapidoRecados,
            buttonAcessoRapidoDepoimentos,
            buttonAcessoRapidoFas,
            buttonAcessoRapidoIdolos,
            buttonAcessoRapidoDesafios,
            buttonAcessoRapidoServicos,
            buttonAcessoRapidoSurpresinhas,
            buttonAcessoRapidoRapidinhas,
            buttonAcessoRapidoSegredinhos,
            buttonAcessoRapidoAdivinhacoes,
            buttonAcessoRapidoDescobre,
            buttonAcessoRapidoPassatempo,
            buttonAcessoRapidoGeniosEncontre,
            buttonAcessoRapidoGeniosEquacao,
            buttonAcessoRapidoGeniosImagemInvertdia,
            buttonAcessoRapidoGeniosSenhaCofre,
            buttonAcessoRapidoGeniosServiosCidade,
            buttonAcessoRapidoGeniosVagasTrabalhoCidade,
            buttonAcessoRapidoMercadosCidade,
            buttonAcessoRapidoRestaurantesCidade,
            buttonAcessoRapidoPrivacidade,
            buttonAcessoRapidoEmpresasQueTrabalho,
            buttonAcessoRapidoConviteGrupo,
            buttonAcessoRapidoGProdutosRevendo;

    /**
     * User data read once in onCreate. Some listeners read its id, name, photo path and email, and
     * others pass the whole object under "usuarioSelecionado". That putExtra call only compiles
     * because Usuario is a Serializable or Parcelable type.
     */
    private Usuario meusDados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated by setContentView before any findViewById below, or those
        // lookups have nothing to search and return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meu_menu_rapido);

        //Configurar a toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is installed as the action bar first, so the getSupportActionBar call on the
        // next line returns the toolbar's bar and the up arrow is shown on it.
        setSupportActionBar(toolbar);
        // Tapping the up arrow this enables is routed to onSupportNavigateUp at the end of the
        // class.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read before any listener is attached. Listeners that call meusDados getters, such as
        // getId, expect it to be non-null by the time a button is clicked.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        // Binds the fields in the same order they are declared, one id per field. Each id has to
        // exist in the layout as a Button, or the cast or a later listener call fails.
        buttonAcessoRapidoPostagensPublicas = (Button) findViewById(R.id.buttonAcessoRapidoPostagensPublicas);
        buttonAcessoRapidoMomentosPostagensSalvas = (Button) findViewById(R.id.buttonAcessoRapidoMomentosPostagensSalvas);
        buttonAcessoRapidoAlbumFotos = (Button) findViewById(R.id.buttonAcessoRapidoAlbumFotos);
        buttonAcessoRapidoAnuncios = (Button) findViewById(R.id.buttonAcessoRapidoAnuncios);
        buttonAcessoRapidoRecados = (Button) findViewById(R.id.buttonAcessoRapidoRecados);
        buttonAcessoRapidoDepoimentos = (Button) findViewById(R.id.buttonAcessoRapidoDepoimentos);
        buttonAcessoRapidoFas = (Button) findViewById(R.id.buttonAcessoRapidoFas);
        buttonAcessoRapidoIdolos = (Button) findViewById(R.id.buttonAcessoRapidoIdolos);
        buttonAcessoRapidoDesafios = (Button) findViewById(R.id.buttonAcessoRapidoDesafios);
        buttonAcessoRapidoServicos = (Button) findViewById(R.id.buttonAcessoRapidoServicos);
        buttonAcessoRapidoSurpresinhas = (Button) findViewById(R.id.buttonAcessoRapidoSurpresinhas);
        buttonAcessoRapidoRapidinhas = (Button) findViewById(R.id.buttonAcessoRapidoRapidinhas);
        buttonAcessoRapidoSegredinhos = (Button) findViewById(R.id.buttonAcessoRapidoSegredinhos);
        buttonAcessoRapidoAdivinhacoes = (Button) findViewById(R.id.buttonAcessoRapidoAdivinhacoes);
        buttonAcessoRapidoDescobre = (Button) findViewById(R.id.buttonAcessoRapidoDescobre);
        buttonAcessoRapidoPassatempo = (Button) findViewById(R.id.buttonAcessoRapidoPassatempo);
        buttonAcessoRapidoGeniosEncontre = (Button) findViewById(R.id.buttonAcessoRapidoGeniosEncontre);
        buttonAcessoRapidoGeniosEquacao = (Button) findViewById(R.id.buttonAcessoRapidoGeniosEquacao);
        buttonAcessoRapidoGeniosImagemInvertdia = (Button) findViewById(R.id.buttonAcessoRapidoGeniosImagemInvertdia);
        buttonAcessoRapidoGeniosSenhaCofre = (Button) findViewById(R.id.buttonAcessoRapidoGeniosSenhaCofre);
        buttonAcessoRapidoGeniosServiosCidade = (Button) findViewById(R.id.buttonAcessoRapidoGeniosServiosCidade);
        buttonAcessoRapidoGeniosVagasTrabalhoCidade = (Button) findViewById(R.id.buttonAcessoRapidoGeniosVagasTrabalhoCidade);
        buttonAcessoRapidoMercadosCidade = (Button) findViewById(R.id.buttonAcessoRapidoMercadosCidade);
        buttonAcessoRapidoRestaurantesCidade = (Button) findViewById(R.id.buttonAcessoRapidoRestaurantesCidade);
        buttonAcessoRapidoPrivacidade = (Button) findViewById(R.id.buttonAcessoRapidoPrivacidade);
        buttonAcessoRapidoEmpresasQueTrabalho = (Button) findViewById(R.id.buttonAcessoRapidoEmpresasQueTrabalho);
        buttonAcessoRapidoConviteGrupo = (Button) findViewById(R.id.buttonAcessoRapidoConviteGrupo);
        buttonAcessoRapidoGProdutosRevendo = (Button) findViewById(R.id.buttonAcessoRapidoGProdutosRevendo);






        /*BOTAO ACESSO RAPIDO AS POSTAGENS DO PERFIL PUBLICOS */
        buttonAcessoRapidoPostagensPublicas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This listener builds the Intent from the activity itself, while others use
                // getApplicationContext. In both cases startActivity is called on the activity,
                // and the context only names the package for the explicit component.
                Intent intent = new Intent(MeuMenuRapidoActivity.this, MiguxoDoCoracaoPostagensActivity.class);


                // The extras are matched by key string with the receiving activity. Renaming a key
                // on only one side makes the receiver get null for that value, with no error.
                intent.putExtra("miguxoDoCoracaoId", meusDados.getId());//enviar o miguxo do coracao

                // Here the name goes under "nomeMeuMiguxo", while the depoimentos listener uses
                // "miguxoDoCoracaoNome". Each target reads its own key, so the two keys are not
                // interchangeable.
                intent.putExtra("nomeMeuMiguxo", meusDados.getNome());

                intent.putExtra("miguxoDoCoracaoFoto", meusDados.getCaminhoFoto());

                intent.putExtra("miguxoDoCoracaoEmail", meusDados.getEmail());

                startActivity(intent);


            }
        });


        /*buttonAcessoRapidoGeniosServiosCidade GENIOS - SERVICOS DAS PRESTADORAS DE SERVICOS DA MINHA CIDADE */
        buttonAcessoRapidoGeniosServiosCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No extras are added, so the target screen starts with no data from this menu and
                // must get whatever it needs by itself.
                Intent intent = new Intent(getApplicationContext(), ServicosMinhaCidadeActivity.class);

                startActivity(intent);


            }
        });

        /*buttonAcessoRapidoConviteGrupo CONVITE DE UM GRUPO - MINHA CONVERSA */
        buttonAcessoRapidoConviteGrupo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MeusConvitesParaGruposConversasActivity.class);

                startActivity(intent);


            }
        });

        /*buttonAcessoRapidoEmpresasQueTrabalho EMPRESAS PARA AS QUAIS REVENDO */
        buttonAcessoRapidoEmpresasQueTrabalho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), ListaEmpresasParaRevendedorActivity.class);

                startActivity(intent);


            }
        });


        /*buttonAcessoRapidoGeniosVagasTrabalhoCidade GENIOS - VAGAS DE TRABALHO DA MINHA CIDADE */
        buttonAcessoRapidoGeniosVagasTrabalhoCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), ListaDeVagasActivity.class);

                startActivity(intent);


            }
        });



        /*buttonAcessoRapidoPrivacidade PRIRVACIDADE */
        buttonAcessoRapidoPrivacidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MinhaPrivacidadeActivity.class);

                startActivity(intent);


            }
        });


        /*buttonAcessoRapidoMercadosCidade MERCADOS DA MINHA CIDADE */
        buttonAcessoRapidoMercadosCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), ListaEmpresasMinhaCidadeActivity.class);
                // Two fixed strings set the target's mode: the commerce category to list and the
                // "oQueE" value "souRevendedor". They must match the exact strings the list screen
                // compares against, including accents and spacing.
                intent.putExtra("tipoComercio", "Mercearia, Mercado e Supermercados");
                intent.putExtra("oQueE", "souRevendedor");

                // Sends the whole user object instead of separate fields, so the target receives
                // id, name and the other data in one extra.
                intent.putExtra("usuarioSelecionado", meusDados);

                startActivity(intent);
                
            }
        });



        /*buttonAcessoRapidoRestaurantesCidade RESTAURANTES E LANCHONETES DA MINHA CIDADE */
        buttonAcessoRapidoRestaurantesCidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), ListaEmpresasRestauranteLanchoneteActivity.class);

                startActivity(intent);


            }
        });


        /*BOTAO ACESSO RAPIDO AS POSTAGENS DO PERFIL SALVAS */
        buttonAcessoRapidoMomentosPostagensSalvas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MeuMenuRapidoActivity.this, PostagensSalvasActivity.class);

                startActivity(intent);


            }
        });


        /*BOTAO ACESSO RAPIDO AOS MEUS ALBUNS DE FOTOS */
        buttonAcessoRapidoAlbumFotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MeusAlbunsDeFotosActivity.class);

                startActivity(intent);


            }
        });


        /*BOTAO ACESSO RAPIDO AOS MEUS ANUNCIOS */
        buttonAcessoRapidoAnuncios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MeusAnunciosActivity.class);

                startActivity(intent);


            }
        });



        /*BOTAO ACESSO RAPIDO AOS PRODUTOS QUE ESTOU REVENDO */
        buttonAcessoRapidoGProdutosRevendo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), ProdutosQueRevendoActivity.class);

                startActivity(intent);


            }
        });


        /*BOTAO ACESSO RAPIDO A MIGUXO DO CORACAO RECADOS */
        buttonAcessoRapidoRecados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), RecadosDoMeuMiguxoActivity.class);


                // The same four extras and keys as the public posts shortcut, filled with the
                // logged-in user's own values.
                intent.putExtra("miguxoDoCoracaoId", meusDados.getId());//enviar o miguxo do coracao

                intent.putExtra("nomeMeuMiguxo", meusDados.getNome());

                intent.putExtra("miguxoDoCoracaoFoto", meusDados.getCaminhoFoto());

                intent.putExtra("miguxoDoCoracaoEmail", meusDados.getEmail());



                startActivity(intent);


            }
        });


        /*BOTAO ACESSO RAPIDO A DEPOIMENTOS */
        buttonAcessoRapidoDepoimentos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same user fields as the recados shortcut, but in a different order and with the
                // name under "miguxoDoCoracaoNome".
                Intent intent = new Intent(getApplicationContext(), DepoimentosActivity.class);

                intent.putExtra("miguxoDoCoracaoId", meusDados.getId());//enviar o miguxo do coracao

                intent.putExtra("miguxoDoCoracaoFoto", meusDados.getCaminhoFoto());

                intent.putExtra("miguxoDoCoracaoEmail", meusDados.getEmail());

                intent.putExtra("miguxoDoCoracaoNome", meusDados.getNome());

                startActivity(intent);


            }
        });



        /*BOTAO ACESSO RAPIDO AOS MEUS FAS */
        buttonAcessoRapidoFas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MeusFasActivity.class);
                // "oQueE" set to "fa" selects which list the fans screen shows. It is the same key
                // the city markets shortcut sets to "souRevendedor" for a different target.
                intent.putExtra("oQueE", "fa");

                startActivity(intent);


            }
        });




        /*BOTAO ACESSO RAPIDO AOS IDOLOS */
        buttonAcessoRapidoIdolos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MeusIdolosQueAcompanhoActivity.class);

                startActivity(intent);


            }
        });



        /*BOTAO ACESSO RAPIDO A MEUS DESAFIOS */
        buttonAcessoRapidoDesafios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), DesafiosMeusDesafiosActivity.class);
                // "tipo" set to "meusDesafios" picks the challenges filter; without it the target
                // gets null for that key.
                intent.putExtra("tipo", "meusDesafios");

                startActivity(intent);


            }
        });



        /*BOTAO ACESSO RAPIDO A MINHA LISTA DE SERVICOS */
        buttonAcessoRapidoServicos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), MinhaListaDeServicosQuePrestoActivity.class);

                startActivity(intent);


            }
        });



        /*ACESSO RAPIDO A SURPRESINHAS*/
        buttonAcessoRapidoSurpresinhas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Surpresinhas, Rapidinhas, Segredinhos, Adivinhacoes and Descobre all send the
                // same pair: "tipoSurpresa" as "minhas" plus the full user object under
                // "usuarioSelecionado".
                Intent intent = new Intent(MeuMenuRapidoActivity.this, SurpresinhaActivity.class);
                intent.putExtra("tipoSurpresa", "minhas");
                intent.putExtra("usuarioSelecionado", meusDados);
                startActivity(intent);



            }
        });



        /*ACESSO RAPIDO A RAPIDINHAS*/
        buttonAcessoRapidoRapidinhas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same extras as the Surpresinhas shortcut, so Rapidinhas opens with the "minhas"
                // selection for the logged-in user.
                Intent intent = new Intent(MeuMenuRapidoActivity.this, RapidinhasActivity.class);
                intent.putExtra("tipoSurpresa", "minhas");
                intent.putExtra("usuarioSelecionado", meusDados);
                startActivity(intent);



            }
        });


        /*ACESSO RAPIDO A SEGREDINHOS*/
        buttonAcessoRapidoSegredinhos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same extras as the Surpresinhas shortcut, so Segredinhos opens with the "minhas"
                // selection for the logged-in user.
                Intent intent = new Intent(MeuMenuRapidoActivity.this, SegredinhosActivity.class);
                intent.putExtra("tipoSurpresa", "minhas");
                intent.putExtra("usuarioSelecionado", meusDados);
                startActivity(intent);



            }
        });



        /*ACESSO RAPIDO A ADIVINHACOES*/
        buttonAcessoRapidoAdivinhacoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same extras as the Surpresinhas shortcut, so Adivinhacoes opens with the
                // "minhas" selection for the logged-in user.
                Intent intent = new Intent(MeuMenuRapidoActivity.this, AdivinhacoesActivity.class);
                intent.putExtra("tipoSurpresa", "minhas");
                intent.putExtra("usuarioSelecionado", meusDados);
                startActivity(intent);



            }
        });


        /*ACESSO RAPIDO A DESCOBRES*/
        buttonAcessoRapidoDescobre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same extras as the Surpresinhas shortcut, so Descobre opens with the "minhas"
                // selection for the logged-in user.
                Intent intent = new Intent(MeuMenuRapidoActivity.this, DescobreActivity.class);
                intent.putExtra("tipoSurpresa", "minhas");
                intent.putExtra("usuarioSelecionado", meusDados);
                startActivity(intent);



            }
        });

        /*ACESSO RAPIDO A PASSATEMPO*/
        buttonAcessoRapidoPassatempo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MeuMenuRapidoActivity.this, PassaTempoActivity.class);
                // Unlike the five shortcuts above, Passatempo sends "tipoSurpresa" as "enviadas",
                // not "minhas", so it opens on a different selection.
                intent.putExtra("tipoSurpresa", "enviadas");
                intent.putExtra("usuarioSelecionado", meusDados);
                startActivity(intent);



            }
        });



        /*ACESSO RAPIDO A ENCONTRE UM EMOJI DO GENIOS*/
        buttonAcessoRapidoGeniosEncontre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // GeniosActivity is opened by four shortcuts. Each one sends the user's id plus a
                // "tipoFiltroGenio"/"oQueFaco" pair, and only that pair tells the target which
                // game to show. For example, this button sends minhasPostagensEncontreEmoji with
                // novoEncontreEmoji.
                Intent intent = new Intent(MeuMenuRapidoActivity.this, GeniosActivity.class);

                intent.putExtra("miguxoDoCoracaoId", meusDados.getId());//enviar o miguxo do coracao

                intent.putExtra("tipoFiltroGenio", "minhasPostagensEncontreEmoji");

                intent.putExtra("oQueFaco", "novoEncontreEmoji");

                startActivity(intent);



            }
        });


        /*ACESSO RAPIDO A RESOLVA EQUACAO DO GENIOS*/
        buttonAcessoRapidoGeniosEquacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Equation pair: "minhasPostagensResolvaEquacao" with "novoResolvaEquacao".
                // Changing one value without the other would send the target two values that no
                // longer belong together.
                Intent intent = new Intent(MeuMenuRapidoActivity.this, GeniosActivity.class);

                intent.putExtra("miguxoDoCoracaoId", meusDados.getId());//enviar o miguxo do coracao

                intent.putExtra("tipoFiltroGenio", "minhasPostagensResolvaEquacao");

                intent.putExtra("oQueFaco", "novoResolvaEquacao");

                startActivity(intent);



            }
        });



        /*ACESSO RAPIDO A IMAGEM INVERTIDA DO GENIOS*/
        buttonAcessoRapidoGeniosImagemInvertdia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The inverted image shortcut uses the general pair "minhasPostagensGenios" with
                // "novoGenio", not a name built like the other three.
                Intent intent = new Intent(MeuMenuRapidoActivity.this, GeniosActivity.class);

                intent.putExtra("miguxoDoCoracaoId", meusDados.getId());//enviar o miguxo do coracao

                intent.putExtra("tipoFiltroGenio", "minhasPostagensGenios");

                intent.putExtra("oQueFaco", "novoGenio");

                startActivity(intent);



            }
        });


        /*ACESSO RAPIDO AO COFRE DO GENIOS*/
        buttonAcessoRapidoGeniosSenhaCofre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Safe code pair: "minhasPostagensSenhaCofre" with "novoSenhaCofre". It is the
                // last of the four GeniosActivity shortcuts.
                Intent intent = new Intent(MeuMenuRapidoActivity.this, GeniosActivity.class);

                intent.putExtra("miguxoDoCoracaoId", meusDados.getId());//enviar o miguxo do coracao

                intent.putExtra("tipoFiltroGenio", "minhasPostagensSenhaCofre");

                intent.putExtra("oQueFaco", "novoSenhaCofre");

                startActivity(intent);



            }
        });

    }

    /**
     * Called when the toolbar's up arrow is tapped, because setDisplayHomeAsUpEnabled was turned
     * on in onCreate.
     */
    @Override
    public boolean onSupportNavigateUp() {

        // finish closes this menu and returns to the activity below it on the back stack. No
        // parent activity is looked up.
        finish();





        // This boolean is passed back to the support library as the result of the up navigation.
        // The screen has already been closed by finish above, whatever the return value is.
        return false;
    }
}
