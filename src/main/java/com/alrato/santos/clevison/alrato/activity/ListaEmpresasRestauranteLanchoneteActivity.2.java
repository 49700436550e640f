package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.adapter.AdapterParaEmpresa;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.DadosEnderecoUsuario;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;

/*
 * Lists the bakery, snack-bar and restaurant companies of the user's city, with category
 * filters selected through radio buttons.
 */
public class ListaEmpresasRestauranteLanchoneteActivity extends AppCompatActivity {

    private AdapterParaEmpresa adapterParaEmpresas;
    private RecyclerView recyListaRestLancho;

    private AlertDialog alertDialogRadio;
    private String idEmpresaEscolhida, minhaCompra, fotoEmpresa, nomeEmpresa;

    private Usuario usuarioLogado;
    private String tipoFiltro;

    private List<EmpresaCadastro> empresasCadastradas = new ArrayList<>();
    /**
     * These stay null until the address listener delivers data, and then hold the user's city and
     * state exactly as stored in the address node.
     */
    public String estadoo, cidadee;

    private DatabaseReference firebaseRefEndUsuario;
    private DatabaseReference firebaseReferencia;

    private RadioButton radioAdega;
    private RadioButton radioBar;
    private RadioButton radioBistro;
    private RadioButton radioBrasserie;
    private RadioButton radioBuffet;
    private RadioButton radioCachacaria;
    private RadioButton radioCafeExpresso;
    private RadioButton radioCantina;
    private RadioButton radioCarrinhodeCahorroQuente;
    private RadioButton radioCarrinhodemilhocozido;
    private RadioButton radioCarrinhodepipoca;
    private RadioButton radioCasadecarnes;
    private RadioButton radioCasadesucos;
    private RadioButton radioChurrasquinho;
    private RadioButton radioChurros;
    private RadioButton radioClínicadenutricao;
    private RadioButton radioComercializacaodeaguamineral;
    private RadioButton radioCreperia;
    private RadioButton radioCroissanteria;
    private RadioButton radioCybercafe;
    private RadioButton radioDelicatessen;
    private RadioButton radioDistribuidoradebebidas;
    private RadioButton radioDocaria;
    private RadioButton radioFabricadealimentos;
    private RadioButton radioFoodbike;
    private RadioButton radioFoodtruck;
    private RadioButton radioFornecimentoderefeicoesemmarmita;
    private RadioButton radioFrutas;
    private RadioButton radioGaleteria;
    private RadioButton radioHamburgueria;
    private RadioButton radioHidroponia;
    private RadioButton radioLanchonete;
    private RadioButton radioLojadeConveniencia;
    private RadioButton radioLojadeacai;
    private RadioButton radioLojadeartefatosdecozinhagastronomica;
    private RadioButton radioLojadeprodutosdafazenda;
    private RadioButton radioLojadeprodutosnaturais;
    private RadioButton radioLojadeprodutosparadiabeticos;
    private RadioButton radioMerendaescolar;
    private RadioButton radioOutros;
    private RadioButton radioPadaria;
    private RadioButton radioPamonharia;
    private RadioButton radioPastelaria;
    private RadioButton radioPeixaria;
    private RadioButton radioPersonalizacaodebolosedoces;
    private RadioButton radioPizzaria;
    private RadioButton radioPub;
    private RadioButton radioQuioesque;
    private RadioButton radioRestaurante;
    private RadioButton radioRotisseria;
    private RadioButton radioSacolao;
    private RadioButton radioSorveteria;
    private RadioButton radioTapiocaria;
    private RadioButton radioTemakeriaSushiemconedealga;
    private RadioButton radioTodasAsEmpresasBrasil;
    private RadioButton radioTodasAsEmpresasDaCategoria;

    /**
     * Shows the action menu for the company at posicao in empresasCadastradas, so the index must
     * be valid for the list at call time. The company's id, photo and name go into fields, and
     * each call overwrites the previous ones.
     */
    private void abrirEmpresa(final int posicao) {

        EmpresaCadastro finalDadosEmpresa = empresasCadastradas.get( posicao );
        final Usuario donoDaEmpresa = finalDadosEmpresa.getUsuarioDono();

        idEmpresaEscolhida = finalDadosEmpresa.getIdUsuarioEmpresa();

        fotoEmpresa = finalDadosEmpresa.getUrlImagemEmpresa();

        nomeEmpresa = finalDadosEmpresa.getNomeEmpresa();

        // minhaCompra gets the same value as idEmpresaEscolhida, so screens that receive both get
        // the company id twice.
        minhaCompra = finalDadosEmpresa.getIdUsuarioEmpresa();

        // Positions in this array are the case numbers of the switch below. Reordering or
        // inserting an entry changes which screen each option opens.
        final CharSequence[] items = {"Produtos", "Promoções", "Vagas", "Ver empresa", "Fale conosco", "Eventos", "Revender produtos da empresa", "Me cadastrar para revender os produtos"};

        AlertDialog.Builder builder = new AlertDialog.Builder(ListaEmpresasRestauranteLanchoneteActivity.this, AlertDialog.THEME_HOLO_LIGHT );
        builder.setTitle( nomeEmpresa );

        // -1 opens the list with no item preselected.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                switch (item){

                    case 0 :

                        Intent intent = new Intent( ListaEmpresasRestauranteLanchoneteActivity.this, AreaClienteFocoTodosProdutosEmpresaActivity.class );
                        intent.putExtra( "idEmpresaEscolhida", idEmpresaEscolhida );
                        intent.putExtra( "fotoEmpresa", fotoEmpresa );
                        intent.putExtra( "nomeEmpresa", nomeEmpresa );
                        intent.putExtra( "minhaCompra", minhaCompra );
                        startActivity( intent );

                        break;

                    case 1 :

                        Intent intent1 = new Intent( ListaEmpresasRestauranteLanchoneteActivity.this, AreaClienteFocoPromocoesEmpresaActivity.class );
                        intent1.putExtra( "idEmpresaEscolhida", idEmpresaEscolhida );
                        intent1.putExtra( "fotoEmpresa", fotoEmpresa );
                        intent1.putExtra( "nomeEmpresa", nomeEmpresa );
                        intent1.putExtra( "minhaCompra", minhaCompra );
                        startActivity( intent1 );
                        
                        break;

                    case 2 :

                        Intent intent2 = new Intent( ListaEmpresasRestauranteLanchoneteActivity.this, AreaClienteFocoTodasVagasEmpresaActivity.class );
                        intent2.putExtra( "idEmpresaEscolhida", idEmpresaEscolhida );
                        intent2.putExtra( "fotoEmpresa", fotoEmpresa );
                        intent2.putExtra( "nomeEmpresa", nomeEmpresa );
                        intent2.putExtra( "minhaCompra", minhaCompra );
                        startActivity( intent2 );
                        
                        break;

                    case 3 :

                        // This reads the list again at click time instead of using
                        // finalDadosEmpresa. It returns whatever entry sits at posicao when the
                        // option is tapped.
                        EmpresaCadastro minhaEscolha = empresasCadastradas.get( posicao );

                        Intent intent3 = new Intent(ListaEmpresasRestauranteLanchoneteActivity.this, MainHomeEmpresaActivity.class);
                        // Unlike the other options, this one passes the whole EmpresaCadastro
                        // object under "minhaCompra" instead of an id string.
                        intent3.putExtra("minhaCompra", minhaEscolha);
                        startActivity(intent3);

                        break;

                    case 4 :

                        Intent intent4 = new Intent(ListaEmpresasRestauranteLanchoneteActivity.this, ConversaActivity.class);
                        intent4.putExtra("conversaContato", donoDaEmpresa);
                        intent4.putExtra("oQueE", "conversarComEmpresa");

                        intent4.putExtra("nomeDaEmpresa", nomeEmpresa);

                        intent4.putExtra("fotoDaEmpresa", fotoEmpresa);
                        intent4.putExtra("identificadorConversaEmpresa", idEmpresaEscolhida);
                        startActivity(intent4);

                        break;

                    case 5 :

                        Intent intent5 = new Intent(ListaEmpresasRestauranteLanchoneteActivity.this, AreaClienteEventosActivity.class);
                        intent5.putExtra( "idEmpresaEscolhida", idEmpresaEscolhida );
                        intent5.putExtra( "fotoEmpresa", fotoEmpresa );
                        intent5.putExtra( "nomeEmpresa", nomeEmpresa );
                        intent5.putExtra( "minhaCompra", minhaCompra );
                        startActivity( intent5 );

                        break;

                    case 6 :

                        // Opens the same product screen as option 0, with the extra "revender" as
                        // the only difference.
                        Intent intent6 = new Intent( ListaEmpresasRestauranteLanchoneteActivity.this, AreaClienteFocoTodosProdutosEmpresaActivity.class );
                        intent6.putExtra( "idEmpresaEscolhida", idEmpresaEscolhida );
                        intent6.putExtra( "fotoEmpresa", fotoEmpresa );
                        intent6.putExtra( "nomeEmpresa", nomeEmpresa );
                        intent6.putExtra( "minhaCompra", minhaCompra );
                        intent6.putExtra( "revender", "revender" );
                        startActivity( intent6 );

                        break;

                    case 7 :

                        Intent intent7 = new Intent( ListaEmpresasRestauranteLanchoneteActivity.this, ListaRevendedoresEmpresasActivity.class );
                        // This screen receives the company id under "idEmpresa", not under
                        // "idEmpresaEscolhida" like the others.
                        intent7.putExtra( "idEmpresa", idEmpresaEscolhida );
                        intent7.putExtra( "fotoEmpresa", fotoEmpresa );
                        intent7.putExtra( "nomeEmpresa", nomeEmpresa );
                        intent7.putExtra( "minhaCompra", minhaCompra );
                        intent7.putExtra( "dadosEmpresa", finalDadosEmpresa );
                        intent7.putExtra( "oQueE", "queroSerRevendedor" );
                        startActivity( intent7 );

                        break;

                }

                // Runs after every option and closes the menu once the new screen is started.
                // alertDialogRadio is assigned before show(), so it is set by the time a click
                // arrives.
                alertDialogRadio.dismiss();

            }
        });

        alertDialogRadio = builder.create();
        alertDialogRadio.show();

    }
    
    /**
     * Loads the logged-in user's address, which is the only place cidadee and estadoo are set. The
     * filter methods concatenate these fields into their paths. If a filter runs before data
     * arrives, the keys become "Estado: null" and "Cidade: null".
     */
    private void recuperarDadosEnderecoUsuario() {

        firebaseRefEndUsuario.child( "enderecoUsuarioEntProd" )
                .child( usuarioLogado.getId() )
                .addValueEventListener( new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // No stored address leaves the value null, and then nothing below runs: no
                        // query path, no adapter and no fetch. The list stays empty, and cidadee
                        // and estadoo stay null.
                        if( dataSnapshot.getValue() != null ){

                            DadosEnderecoUsuario endereco = dataSnapshot.getValue( DadosEnderecoUsuario.class );
                            cidadee = endereco.getCidadeEnderecoUsuario();
                            estadoo = endereco.getEstadoEnderecoUsuario();

                            // Node keys carry their labels. For example, estado "SP" and cidade
                            // "Campinas" give empActCity/pt-Br-Brasil/Estado: SP/Cidade:
                            // Campinas/Padaria, Lanchonete e Restaurante. The filter methods build
                            // the same path, so a change here must be repeated in each of them.
                            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                                    .child( "empActCity" )
                                    .child( "pt-Br-Brasil" )
                                    .child( "Estado: " + estadoo )
                                    .child( "Cidade: " + cidadee )
                                    .child( "Padaria, Lanchonete e Restaurante" );

                            // A new layout manager and adapter are set on every address change.
                            // The adapter is built over the empresasCadastradas field that the
                            // fetch methods use.
                            recyListaRestLancho.setLayoutManager( new LinearLayoutManager( ListaEmpresasRestauranteLanchoneteActivity.this ) );
                            recyListaRestLancho.setHasFixedSize( true );
                            adapterParaEmpresas = new AdapterParaEmpresa( empresasCadastradas, ListaEmpresasRestauranteLanchoneteActivity.this );
                            recyListaRestLancho.setAdapter( adapterParaEmpresas );
                            recuperarOsAnunciosPublicosDosUsuarios();

                        }
                        
                    }

                    // Read errors are ignored, so the list keeps whatever it showed before.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }

    /**
     * Clears the subcategory filter. It points the query at the whole category for the user's
     * city, fetches every company, and leaves "all in category" as the only checked radio.
     * tipoFiltro keeps whatever value it had.
     */
    private void filtraTodasAsEmpresasCidade() {

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child( "empActCity" )
                .child( "pt-Br-Brasil" )
                .child( "Estado: " + estadoo )
                .child( "Cidade: " + cidadee )
                .child( "Padaria, Lanchonete e Restaurante" );

        recupararEmpresasCidade();

        radioTodasAsEmpresasDaCategoria.setChecked( true );

        // These radios are cleared one by one. A new category radio must be added to this list and
        // to every filter method, or it can stay checked next to another one.
        radioAdega.setChecked( false );
        radioBar.setChecked( false );
        radioBistro.setChecked( false );
        radioPersonalizacaodebolosedoces.setChecked( false );
        radioBrasserie.setChecked( false );
        radioBuffet.setChecked( false );
        radioCachacaria.setChecked( false );
        radioCafeExpresso.setChecked( false );
        radioCantina.setChecked( false );
        radioCarrinhodeCahorroQuente.setChecked( false );
        radioCarrinhodemilhocozido.setChecked( false );
        radioCarrinhodepipoca.setChecked( false );
        radioCasadecarnes.setChecked( false );
        radioCasadesucos.setChecked( false );
        radioChurrasquinho.setChecked( false );
        radioChurros.setChecked( false );
        radioClínicadenutricao.setChecked( false );
        radioComercializacaodeaguamineral.setChecked( false );
        radioCreperia.setChecked( false );
        radioCroissanteria.setChecked( false );
        radioCybercafe.setChecked( false );
        radioDelicatessen.setChecked( false );
        radioDistribuidoradebebidas.setChecked( false );
        radioDocaria.setChecked( false );
        radioFabricadealimentos.setChecked( false );
        radioFoodbike.setChecked( false );
        radioFoodtruck.setChecked( false );
        radioFornecimentoderefeicoesemmarmita.setChecked( false );
        radioFrutas.setChecked( false );
        radioGaleteria.setChecked( false );
        radioHamburgueria.setChecked( false );
        radioHidroponia.setChecked( false );
        radioLanchonete.setChecked( false );
        radioLojadeacai.setChecked( false );
        radioLojadeartefatosdecozinhagastronomica.setChecked( false );
        radioLojadeConveniencia.setChecked( false );
        radioLojadeprodutosdafazenda.setChecked( false );
        radioLojadeprodutosnaturais.setChecked( false );
        radioLojadeprodutosparadiabeticos.setChecked( false );
        radioMerendaescolar.setChecked( false );
        radioPadaria.setChecked( false );
        radioPamonharia.setChecked( false );
        radioPastelaria.setChecked( false );
        radioPeixaria.setChecked( false );
        radioPizzaria.setChecked( false );
        radioPub.setChecked( false );
        radioQuioesque.setChecked( false );
        radioRestaurante.setChecked( false );
        radioRotisseria.setChecked( false );
        radioSacolao.setChecked( false );
        radioSorveteria.setChecked( false );
        radioTapiocaria.setChecked( false );
        radioTemakeriaSushiemconedealga.setChecked( false );
        radioOutros.setChecked( false );
        radioTodasAsEmpresasBrasil.setChecked( false );

    }

    /**
     * Filters by "Adega" using the same city path as the full list. tipoFiltro is assigned before
     * recupararEmpresasCadastradas is called, so the value is in place when that fetch starts.
     */
    private void filtraAdega() {

        tipoFiltro = "Adega";

        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child( "empActCity" )
                .child( "pt-Br-Brasil" )
                .child( "Estado: " + estadoo )
                .child( "Cidade: " + cidadee )
                .child( "Padaria, Lanchonete e Restaurante" );

        recupararEmpresasCadastradas();

        radioTodasAsEmpresasDaCategoria.setChecked( false );

        // Exactly one radio ends up checked. All others are cleared, including both "all
        // companies" options.
        radioAdega.setChecked( true );
        radioBar.setChecked( false );
        radioBistro.setChecked( false );
        radioPersonalizacaodebolosedoces.setChecked( false );
        radioBrasserie.setChecked( false );
        radioBuffet.setChecked( false );
        radioCachacaria.setChecked( false );
        radioCafeExpresso.setChecked( false );
        radioCantina.setChecked( false );
        radioCarrinhodeCahorroQuente.setChecked( false );
        radioCarrinhodemilhocozido.setChecked( false );
        radioCarrinhodepipoca.setChecked( false );
        radioCasadecarnes.setChecked( false );
        radioCasadesucos.setChecked( false );
        radioChurrasquinho.setChecked( false );
        radioChurros.setChecked( false );
        radioClínicadenutricao.setChecked( false );
        radioComercializacaodeaguamineral.setChecked( false );
        radioCreperia.setChecked( false );
        radioCroissanteria.setChecked( false );
        radioCybercafe.setChecked( false );
        radioDelicatessen.setChecked( false );
        radioDistribuidoradebebidas.setChecked( false );
        radioDocaria.setChecked( false );
        radioFabricadealimentos.setChecked( false );
        radioFoodbike.setChecked( false );
        radioFoodtruck.setChecked( false );
        radioFornecimentoderefeicoesemmarmita.setChecked( false );
        radioFrutas.setChecked( false );
        radioGaleteria.setChecked( false );
        radioHamburgueria.setChecked( false );
        radioHidroponia.setChecked( false );
        radioLanchonete.setChecked( false );
        radioLojadeacai.setChecked( false );
        radioLojadeartefatosdecozinhagastronomica.setChecked( false );
        radioLojadeConveniencia.setChecked( false );
        radioLojadeprodutosdafazenda.setChecked( false );
        radioLojadeprodutosnaturais.setChecked( false );
        radioLojadeprodutosparadiabeticos.setChecked( false );
        radioMerendaescolar.setChecked( false );
        radioPadaria.setChecked( false );
        radioPamonharia.setChecked( false );
        radioPastelaria.setChecked( false );
        radioPeixaria.setChecked( false );
        radioPizzaria.setChecked( false );
        radioPub.setChecked( false );
        radioQuioesque.setChecked( false );
        radioRestaurante.setChecked( false );
        radioRotisseria.setChecked( false );
        radioSacolao.setChecked( false );
        radioSorveteria.setChecked( false );
        radioTapiocaria.setChecked( false );
        radioTemakeriaSushiemconedealga.setChecked( false );
        radioOutros.setChecked( false );
        radioTodasAsEmpresasBrasil.setChecked( false );

    }

}
