/*
 * Shows one company's public page to a signed-in customer. The header texts and the photo carousel
 * come from the EmpresaCadastro passed in the launching Intent. A row of radio buttons switches
 * between an info scroll view and lists of products, promotions, departments with their categories
 * and products, events, notices, job openings and reviews. Most tab clicks hide the other lists,
 * clear a list and attach a Realtime Database value listener under a path keyed by the company id;
 * that listener rebuilds the list in reverse snapshot order and refreshes its adapter. Buttons
 * post a review, follow the company after a confirmation dialog, or open a chat, and the review
 * and category-product listeners are kept in fields so they can be swapped and removed in
 * onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaClienteProdutosDaCategoria;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaCategoriaListaProdutos;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaPromocoes;
import com.alrato.santos.clevison.alrato.adapter.AdapterAreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.adapter.AdapterAvisosEmpresas;
import com.alrato.santos.clevison.alrato.adapter.AdapterCategoriasEmpresas;
import com.alrato.santos.clevison.alrato.adapter.AdapterDeptosEmpresas;
import com.alrato.santos.clevison.alrato.adapter.AdapterEventosEmpresas;
import com.alrato.santos.clevison.alrato.adapter.AdapterRestauranteComentarios;
import com.alrato.santos.clevison.alrato.fragment.AreaClienteDetalheProdutoEscolhidoFragment;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaClientesQueAcompanham;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaEventos;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaVagas;
import com.alrato.santos.clevison.alrato.model.AvisosEmpresa;
import com.alrato.santos.clevison.alrato.model.CategoriasEmpresas;
import com.alrato.santos.clevison.alrato.model.DeptosEmpresas;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.MeuCurriculun;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.RestauranteAvaliacoesClientes;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Everything is wired in onCreate: views, header data, button actions, tab handlers, then one
 * adapter and RecyclerView per list, and finally the first reviews load. The private
 * recuperar/recuparar methods fill those lists from the database whenever their node changes.
 */
public class AreaClienteVisaoCompletaEmpresaActivity extends AppCompatActivity {

    private CarouselView carouselViewDetalheProduto;
    private ScrollView sCrollViewInfoEmpresa;
    /**
     * Tab selectors. Each click handler sets every one of them by hand, so exactly one ends up
     * checked after any click.
     */
    private RadioButton rBPaginaInicialEmpresa, rBProdutosEmpresa, rBPromocoesEmpresa, rBMenuEmpresa, rBEventosEmpresa,
            rBAvisosEmpresa, rBVagasEmpresa, rBAvaliacoesEmpresa;
    private Button buttonAvaliarBoraComerEisOCardapio, buttonAcompanharEmpresa, buttonConversarComAEmpresa;
    private EditText editComentarioBoraComerEisOCardapio;
    private TextView textNomeEmpresa, textCNPJEmpresa, textTaxaEntregaEmpresa, textEnderecoEmpresa,
            textTempoEntregaEmpresa, textTelefoneEmpresa, textFraseEmpresa;
    /**
     * Panels that the loaders toggle. A loader shows its panel when its list comes back with zero
     * items and hides all of them when there is at least one.
     */
    private LinearLayout linearEventoEmpresa, linearAvisoEmpresa, linearProdutoEmpresa, linearVagaEmpresa,
            linearPromocaoEmpresa, lLEscreverAvaliacao;

    /**
     * Each list is handed to its adapter below and is only cleared and refilled in place, never
     * replaced. That keeps notifyDataSetChanged enough to redraw, and it makes a click position an
     * index straight into the list.
     */
    private List<CategoriasEmpresas> listaCategoriasEmpresa = new ArrayList<>();
    private List<ProdutosEmpresas> listaProdutosEmpresa = new ArrayList<>();
    private List<ProdutosEmpresas> listaPromocoesEmpresa = new ArrayList<>();
    private List<AreaEmpresaVagas> listaDeVagas = new ArrayList<>();
    private List<DeptosEmpresas> listaDeptosEmpresa = new ArrayList<>();
    private List<ProdutosEmpresas> listaProdutosDaCategoria = new ArrayList<>();
    private List<AreaEmpresaEventos> listaEventosEmpresa = new ArrayList<>();
    private List<AvisosEmpresa> listaAvisosEmpresa = new ArrayList<>();
    private List<RestauranteAvaliacoesClientes> listaAvaliacoes = new ArrayList<>();

    /**
     * One adapter per list, created in onCreate, except adapterListaCategoriaProdutos, which is
     * rebuilt on every category click.
     */
    private AdapterAreaEmpresaCategoriaListaProdutos adapterListaProdutos;
    private AdapterAreaEmpresaPromocoes adapterListaPromocoes;
    private AdapterAreaEmpresaVagas adapterListaVagasParaClientes;
    private AdapterDeptosEmpresas adapterDeptosEmpresa;
    private AdapterCategoriasEmpresas adapterCategoriasEmpresa;
    private AdapterAreaClienteProdutosDaCategoria adapterListaCategoriaProdutos;
    private AdapterEventosEmpresas adapterEventosEmpresa;
    private AdapterAvisosEmpresas adapterAvisosEmpresa;
    private AdapterRestauranteComentarios adapterAvaliacoes;

    /**
     * Every one of these starts hidden and is made visible by its tab or, for the two category
     * lists, by a department or category click.
     */
    private RecyclerView recyProdutosEmpresa, recyAvaliacoeEmpresa, recyCategoriaProdutosEmpresa, recyProdutosDaCategoriaEmpresa,
            recyPromocoesEmpresa, recyMenuEmpresa, recyEventosEmpresa, recyAvisosEmpresa, recyVagasEmpresa;

    /**
     * identificadoAvaliacao and chavMsg both receive the push key made for a new review;
     * idEmpresaFoco is the company id used to build every database path below; statusCV is filled
     * from the customer's CV record and gates the job details screen.
     */
    private String identificadoAvaliacao, chavMsg, idEmpresaFoco, tipoCat, nomeEmpresa, fotoEmpresa, statusCV, urlPrimeiraFoto;

    /**
     * Read in onCreate before any click can happen; the review, follow and CV code read its id,
     * name, email and photo path.
     */
    private Usuario usuarioLogado;

    /**
     * The company passed in the Intent extra "dadosEmpresa"; its getters feed the header, the
     * follow record and the chat extras.
     */
    private EmpresaCadastro dadosEmpresa;

    /**
     * Most of these are first set to the database root and then overwritten with company-specific
     * paths further down in onCreate, before any tab can be clicked.
     */
    private DatabaseReference firebaseReferenciaProdutosEmpresa, firebaseReferenciaPromocoesEmpresa,
        firebaseReferenciaVagas, firebaseReferenciaEventos, firebaseReferenciaAvisos, firebaseReferenciaComentariosDisponiveis,
            listaProdRef, categoriasEmpresaRef, deptosEmpresaRef, firebaseRef, database, firebaseReferenciaCV;

    private AlertDialog dialogAnuncio;

    /**
     * Handles returned by addValueEventListener. They are stored because removeEventListener needs
     * the same listener object and the same reference it was added to.
     */
    private ValueEventListener listenerComentarios, listenerProdutosCategoria;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inicializarComponontes, because findViewById only finds
        // views of the current content view.
        setContentView(R.layout.activity_area_cliente_visao_completa_empresa);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Placeholder title; it is replaced with the company name when the Intent carries company
        // data.
        toolbar.setTitle("Detalhe produto");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Binds every view field; all the code below assumes these fields are non-null.
        inicializarComponontes();

        //obter dados para exibição
        Bundle bundle = getIntent().getExtras();
        // Without extras, dadosEmpresa and idEmpresaFoco stay null, yet idEmpresaFoco is later
        // passed to child() to build each database path, so the screen expects to be opened with
        // the "dadosEmpresa" extra.
        if(bundle != null) {
            // The extra is stored as a Serializable, so it is read back with getSerializable and
            // cast to EmpresaCadastro.
            dadosEmpresa = (EmpresaCadastro) bundle.getSerializable("dadosEmpresa");
            idEmpresaFoco = dadosEmpresa.getIdUsuarioEmpresa();
            fotoEmpresa = dadosEmpresa.getUrlImagemEmpresa();
            // The follow prompt and the chat screen use the name inside dadosEmpresa.
            nomeEmpresa = dadosEmpresa.getNomeEmpresa();
            textNomeEmpresa.setText(dadosEmpresa.getNomeEmpresa());
            // Java string concatenation turns a null getter result into the text "null", so a
            // company without a CNPJ would show "CNPJ: null"; the same holds for the fee, address,
            // phone and time labels.
            textCNPJEmpresa.setText("CNPJ: " + dadosEmpresa.getCnpjEmpresa());
            textTaxaEntregaEmpresa.setText("Taxa entrega: " + dadosEmpresa.getPrecoEntregaEmpresa());
            textEnderecoEmpresa.setText("Endereço: " + dadosEmpresa.getEnderecoEmpresa());
            textTelefoneEmpresa.setText("Telefone: " + dadosEmpresa.getTelefoneContatoEmpresa());
            textTempoEntregaEmpresa.setText("Tempo de entrega: " + dadosEmpresa.getTempoEmpresa());

            textFraseEmpresa.setText(dadosEmpresa.getFraseEmpresa());

            // Overrides the placeholder title with the company name.
            toolbar.setTitle(dadosEmpresa.getNomeEmpresa());
            // A null or empty photo list makes the get(0) just below throw before the carousel is
            // configured; the catch only prints the trace, so the rest of onCreate still runs and
            // the carousel just shows no pages.
            try{
                //exibir imagens do carousel
                urlPrimeiraFoto = dadosEmpresa.getFotosEmpresa().get(0);
                ImageListener imageListener = new ImageListener() {
                    @Override
                    public void setImageForPosition(int position, ImageView imageView) {
                        // The carousel calls this once per page it needs. With three photos,
                        // setPageCount(3) leads to calls with positions 0, 1 and 2, and each one
                        // loads getFotosEmpresa().get(position) into that page through Picasso.
                        String urlString = dadosEmpresa.getFotosEmpresa().get(position);
                        Picasso.get().load( urlString ).into( imageView );
                    }
                };

                // The page count must match the photo list size, because the image listener
                // indexes the list directly by position.
                carouselViewDetalheProduto.setPageCount(dadosEmpresa.getFotosEmpresa().size());
                carouselViewDetalheProduto.setImageListener(imageListener);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Posting a review: a new key and a timestamp are built, the text is validated, and then a
        // RestauranteAvaliacoesClientes record saves itself.
        buttonAvaliarBoraComerEisOCardapio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // push().getKey() produces a new unique key on the client without writing
                // anything; it becomes the review's own id. A key is produced on every click, even
                // when the text is empty.
                identificadoAvaliacao = gerarPushKey();
                // The current time in milliseconds is formatted as day-month-year
                // hours:minutes:seconds in the device's default time zone and stored as text on
                // the review.
                long data = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String result = sdf.format(data);

                String comentarioDeAvaliacao = editComentarioBoraComerEisOCardapio.getText().toString();

                // Only the exact empty string is rejected here; a comment made only of spaces
                // passes this check and is saved.
                if(comentarioDeAvaliacao.equals("")) {
                    Toast.makeText(AreaClienteVisaoCompletaEmpresaActivity.this, "Por favor, digite algo para avaliar!", Toast.LENGTH_SHORT).show();
                } else {

                    // Saving needs the company id, the user's id and the new key; if any of them
                    // is null, an error toast is shown and nothing is written.
                    if (idEmpresaFoco != null && usuarioLogado.getId() != null && identificadoAvaliacao != null) {

                        RestauranteAvaliacoesClientes sendoAvaliadoAReuniaoPeloCliente = new RestauranteAvaliacoesClientes();
                        sendoAvaliadoAReuniaoPeloCliente.setIdRestauranteAvaliacao(idEmpresaFoco);
                        sendoAvaliadoAReuniaoPeloCliente.setIdUsuarioRestauranteAvaliacao(usuarioLogado.getId());
                        sendoAvaliadoAReuniaoPeloCliente.setNomeUsuarioRestauranteAvaliacao(usuarioLogado.getNome());
                        sendoAvaliadoAReuniaoPeloCliente.setCaminhoFotoRestauranteAvaliacao(usuarioLogado.getCaminhoFoto());

                        sendoAvaliadoAReuniaoPeloCliente.setComentarioDeFaRestauranteAvaliacao(comentarioDeAvaliacao);
                        sendoAvaliadoAReuniaoPeloCliente.setIdComentarioRestauranteAvaliacao(identificadoAvaliacao);
                        sendoAvaliadoAReuniaoPeloCliente.setDataComentarioRestauranteAvaliacao(result);
                        // The model writes itself; the success toast follows as soon as this call
                        // returns.
                        sendoAvaliadoAReuniaoPeloCliente.salvaAvaliacaoRestaurante();

                        Toast.makeText(AreaClienteVisaoCompletaEmpresaActivity.this, "Avaliação enviada com sucesso!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AreaClienteVisaoCompletaEmpresaActivity.this, "Não foi possível registrar sua avaliação, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                    }
                    // The text box is cleared after both the success and the failure branch, so
                    // the customer has to type again after a failure.
                    editComentarioBoraComerEisOCardapio.setText("");
                }
            }
        });

        // Following a company asks for confirmation first; the record is only built when the
        // customer confirms.
        buttonAcompanharEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // THEME_HOLO_LIGHT sets the dialog's look; the builder is created fresh on each
                // click, so no dialog state is carried over between clicks.
                AlertDialog.Builder dialog = new AlertDialog.Builder( AreaClienteVisaoCompletaEmpresaActivity.this,
                        AlertDialog.THEME_HOLO_LIGHT);

                //configurar título e mensagem
                dialog.setTitle("Acompanhar empresa");
                // nomeEmpresa was copied from dadosEmpresa in onCreate; without extras it is null
                // and the message ends in "null".
                dialog.setMessage("Deseja acompanhar os produtos, ofertas e vagas da empresa "+nomeEmpresa);

                // On confirm, the company and customer data are copied into an
                // AreaEmpresaClientesQueAcompanham record, which then saves itself.
                dialog.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // All four values must be non-null; otherwise a failure toast is shown and
                        // no record is saved.
                        if(dadosEmpresa.getIdUsuarioEmpresa() != null && dadosEmpresa.getNomeEmpresa() != null &&
                                idEmpresaFoco != null && usuarioLogado.getId() != null) {

                            AreaEmpresaClientesQueAcompanham salvarDadosCliente = new AreaEmpresaClientesQueAcompanham();
                            salvarDadosCliente.setIdEmpresaAreaEmpresaClientesQueAcompanham(idEmpresaFoco);
                            salvarDadosCliente.setNomeEmpresaAreaEmpresaClientesQueAcompanham(dadosEmpresa.getNomeEmpresa());
                            salvarDadosCliente.setNomeEmpresaTelaAreaEmpresaClientesQueAcompanham(dadosEmpresa.getNomeEmpresa());

                            salvarDadosCliente.setIdClienteAreaEmpresaClientesQueAcompanham(usuarioLogado.getId());
                            salvarDadosCliente.setNomeClienteAreaEmpresaClientesQueAcompanham(usuarioLogado.getNome());
                            salvarDadosCliente.setNomeClienteTelaAreaEmpresaClientesQueAcompanham(usuarioLogado.getNome());

                            salvarDadosCliente.setEmailClienteAreaEmpresaClientesQueAcompanham(usuarioLogado.getEmail());

                            salvarDadosCliente.setCaminhoFotoClienteAreaEmpresaClientesQueAcompanham(usuarioLogado.getCaminhoFoto());
                            salvarDadosCliente.setCaminhoFotoEmpresaAreaEmpresaClientesQueAcompanham(dadosEmpresa.getUrlImagemEmpresa());

                            // The model performs its own write; the toast below is shown right
                            // after the call returns.
                            salvarDadosCliente.salvarDadosCliente();

                            Toast.makeText(AreaClienteVisaoCompletaEmpresaActivity.this,
                                    "Parabéns! gora você está acompanhando a empresa e receberá todos" +
                                            " os lançamentos de produtos e ofertas!",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(AreaClienteVisaoCompletaEmpresaActivity.this,
                                    "Não foi possível acompanhar esta empresa, por favor tente novamente mais tarde!",
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                });

                // Cancel does nothing beyond the dialog's default dismissal.
                dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                // create() builds the dialog from the settings above and show() displays it; the
                // follow record is built only in the Confirm handler.
                dialog.create().show();


            }
        });

        // Opens the chat screen with the company's owner user as the destination plus the
        // company's name, photo and id; the extra keys are the names under which ConversaActivity
        // receives these values.
        buttonConversarComAEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Recuperar o contato
                Intent i = new Intent(AreaClienteVisaoCompletaEmpresaActivity.this, ConversaActivity.class);
                // getUsuarioDono is passed as the chat contact, so the conversation is with the
                // owner account rather than with the company record itself.
                i.putExtra( "conversaContato", dadosEmpresa.getUsuarioDono() );//usuário destino
                // The "oQueE" value tells the chat screen that this conversation is with a
                // company.
                i.putExtra( "oQueE", "conversarComEmpresa" );
                i.putExtra( "nomeDaEmpresa", nomeEmpresa );
                i.putExtra( "fotoDaEmpresa", dadosEmpresa.getUrlImagemEmpresa() );
                i.putExtra( "identificadorConversaEmpresa", idEmpresaFoco );
                // Nothing here waits for a result; this screen stays in the back stack under the
                // chat.
                startActivity(i);

            }
        });

        // Configurações iniciais
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        // These root references are overwritten below with company paths before any tab handler
        // can use them; firebaseReferenciaCV stays at the root and gets its path on each call of
        // verificaSeJaPreencheuCurriculum.
        firebaseReferenciaProdutosEmpresa = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaPromocoesEmpresa = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaVagas = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaEventos = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaAvisos = ConfiguracaoFirebase.getFirebase();
        firebaseReferenciaComentariosDisponiveis = ConfiguracaoFirebase.getFirebase();
        deptosEmpresaRef = ConfiguracaoFirebase.getFirebase();
        categoriasEmpresaRef = ConfiguracaoFirebase.getFirebase();
        // Loaded after the click listeners are set, which is still before any of them can run,
        // since clicks are only delivered after onCreate returns.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseReferenciaCV = ConfiguracaoFirebase.getFirebase();

        // Initial state: the home tab is checked and only the info scroll view is shown; every
        // list and every panel starts hidden.
        rBPaginaInicialEmpresa.setChecked(true);
        rBProdutosEmpresa.setChecked(false);
        rBPromocoesEmpresa.setChecked(false);
        rBMenuEmpresa.setChecked(false);
        rBEventosEmpresa.setChecked(false);
        rBAvisosEmpresa.setChecked(false);
        rBVagasEmpresa.setChecked(false);
        rBAvaliacoesEmpresa.setChecked(false);
        // The lists stay GONE until their tab is chosen.
        recyProdutosEmpresa.setVisibility(View.GONE);
        recyAvaliacoeEmpresa.setVisibility(View.GONE);
        recyCategoriaProdutosEmpresa.setVisibility(View.GONE);
        recyProdutosDaCategoriaEmpresa.setVisibility(View.GONE);
        recyPromocoesEmpresa.setVisibility(View.GONE);
        recyMenuEmpresa.setVisibility(View.GONE);
        recyEventosEmpresa.setVisibility(View.GONE);
        recyAvisosEmpresa.setVisibility(View.GONE);
        recyVagasEmpresa.setVisibility(View.GONE);
        // The panels are also hidden until a loader decides whether its list is empty.
        linearEventoEmpresa.setVisibility(View.GONE);
        linearAvisoEmpresa.setVisibility(View.GONE);
        linearProdutoEmpresa.setVisibility(View.GONE);
        linearPromocaoEmpresa.setVisibility(View.GONE);
        lLEscreverAvaliacao.setVisibility(View.GONE);
        linearVagaEmpresa.setVisibility(View.GONE);

        // Home tab: shows the info scroll view and hides every list; it loads nothing.
        rBPaginaInicialEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info scroll view and the lists share the same screen space, so each handler
                // shows one and hides the other.
                sCrollViewInfoEmpresa.setVisibility(View.VISIBLE);
            rBPaginaInicialEmpresa.setChecked(true);
            rBProdutosEmpresa.setChecked(false);
            rBPromocoesEmpresa.setChecked(false);
            rBMenuEmpresa.setChecked(false);
            rBEventosEmpresa.setChecked(false);
            rBAvisosEmpresa.setChecked(false);
            rBVagasEmpresa.setChecked(false);
            rBAvaliacoesEmpresa.setChecked(false);
            recyProdutosEmpresa.setVisibility(View.GONE);
            recyAvaliacoeEmpresa.setVisibility(View.GONE);
            recyCategoriaProdutosEmpresa.setVisibility(View.GONE);
            recyProdutosDaCategoriaEmpresa.setVisibility(View.GONE);
            recyPromocoesEmpresa.setVisibility(View.GONE);
            recyMenuEmpresa.setVisibility(View.GONE);
            recyEventosEmpresa.setVisibility(View.GONE);
            recyAvisosEmpresa.setVisibility(View.GONE);
            recyVagasEmpresa.setVisibility(View.GONE);
            }
        });

        // Products tab: shows only the products list, clears it, and then attaches a listener to
        // the company's products node.
        rBProdutosEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCrollViewInfoEmpresa.setVisibility(View.GONE);
                rBPaginaInicialEmpresa.setChecked(false);
                rBProdutosEmpresa.setChecked(true);
                rBPromocoesEmpresa.setChecked(false);
                rBMenuEmpresa.setChecked(false);
                rBEventosEmpresa.setChecked(false);
                rBAvisosEmpresa.setChecked(false);
                rBVagasEmpresa.setChecked(false);
                rBAvaliacoesEmpresa.setChecked(false);
                recyProdutosEmpresa.setVisibility(View.VISIBLE);
                recyAvaliacoeEmpresa.setVisibility(View.GONE);
                recyCategoriaProdutosEmpresa.setVisibility(View.GONE);
                recyProdutosDaCategoriaEmpresa.setVisibility(View.GONE);
                recyPromocoesEmpresa.setVisibility(View.GONE);
                recyMenuEmpresa.setVisibility(View.GONE);
                recyEventosEmpresa.setVisibility(View.GONE);
                recyAvisosEmpresa.setVisibility(View.GONE);
                recyVagasEmpresa.setVisibility(View.GONE);
                // Clearing here empties the list on screen before the first snapshot arrives.
                listaProdutosEmpresa.clear();
                recuparaProdutos();

            }
        });


        // Promotions tab: same pattern as products, on the company's promotions node.
        rBPromocoesEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCrollViewInfoEmpresa.setVisibility(View.GONE);
                rBPaginaInicialEmpresa.setChecked(false);
                rBProdutosEmpresa.setChecked(false);
                rBPromocoesEmpresa.setChecked(true);
                rBMenuEmpresa.setChecked(false);
                rBEventosEmpresa.setChecked(false);
                rBAvisosEmpresa.setChecked(false);
                rBVagasEmpresa.setChecked(false);
                rBAvaliacoesEmpresa.setChecked(false);
                recyProdutosEmpresa.setVisibility(View.GONE);
                recyAvaliacoeEmpresa.setVisibility(View.GONE);
                recyCategoriaProdutosEmpresa.setVisibility(View.GONE);
                recyProdutosDaCategoriaEmpresa.setVisibility(View.GONE);
                recyPromocoesEmpresa.setVisibility(View.VISIBLE);
                recyMenuEmpresa.setVisibility(View.GONE);
                recyEventosEmpresa.setVisibility(View.GONE);
                recyAvisosEmpresa.setVisibility(View.GONE);
                recyVagasEmpresa.setVisibility(View.GONE);
                // recuparaPromocoes clears the list again itself and refills it from each
                // snapshot.
                listaPromocoesEmpresa.clear();
                recuparaPromocoes();

            }
        });

        // Job openings tab: shows the jobs list, loads the company's openings, and starts reading
        // the customer's CV record, whose result decides what a tap on an opening does.
        rBVagasEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCrollViewInfoEmpresa.setVisibility(View.GONE);
                rBPaginaInicialEmpresa.setChecked(false);
                rBProdutosEmpresa.setChecked(false);
                rBPromocoesEmpresa.setChecked(false);
                rBMenuEmpresa.setChecked(false);
                rBEventosEmpresa.setChecked(false);
                rBAvisosEmpresa.setChecked(false);
                rBVagasEmpresa.setChecked(true);
                rBAvaliacoesEmpresa.setChecked(false);
                recyProdutosEmpresa.setVisibility(View.GONE);
                recyAvaliacoeEmpresa.setVisibility(View.GONE);
                recyCategoriaProdutosEmpresa.setVisibility(View.GONE);
                recyProdutosDaCategoriaEmpresa.setVisibility(View.GONE);
                recyPromocoesEmpresa.setVisibility(View.GONE);
                recyMenuEmpresa.setVisibility(View.GONE);
                recyEventosEmpresa.setVisibility(View.GONE);
                recyAvisosEmpresa.setVisibility(View.GONE);
                recyVagasEmpresa.setVisibility(View.VISIBLE);
                // The jobs list is emptied and reloaded from the company's openings node.
                listaDeVagas.clear();
                recupararVagasFoco();
                // This read runs at the same time as the jobs load, so statusCV may still be null
                // when the first openings appear.
                verificaSeJaPreencheuCurriculum();


            }
        });

        // Reviews tab: shows the reviews list and reattaches the reviews listener;
        // recupararComentariosAvaliacoes removes the previous one first.
        rBAvaliacoesEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCrollViewInfoEmpresa.setVisibility(View.GONE);
                rBPaginaInicialEmpresa.setChecked(false);
                rBProdutosEmpresa.setChecked(false);
                rBPromocoesEmpresa.setChecked(false);
                rBMenuEmpresa.setChecked(false);
                rBEventosEmpresa.setChecked(false);
                rBAvisosEmpresa.setChecked(false);
                rBVagasEmpresa.setChecked(false);
                rBAvaliacoesEmpresa.setChecked(true);
                recyProdutosEmpresa.setVisibility(View.GONE);
                recyAvaliacoeEmpresa.setVisibility(View.VISIBLE);
                recyCategoriaProdutosEmpresa.setVisibility(View.GONE);
                recyProdutosDaCategoriaEmpresa.setVisibility(View.GONE);
                recyPromocoesEmpresa.setVisibility(View.GONE);
                recyMenuEmpresa.setVisibility(View.GONE);
                recyEventosEmpresa.setVisibility(View.GONE);
                recyAvisosEmpresa.setVisibility(View.GONE);
                recyVagasEmpresa.setVisibility(View.GONE);
                // Emptied before the reload; the listener clears it again on each snapshot.
                listaAvaliacoes.clear();
                recupararComentariosAvaliacoes();

            }
        });

        // Menu tab: shows the departments grid and attaches the department loader; a tap on a
        // department then shows its categories, and a tap on a category shows its products.
        rBMenuEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCrollViewInfoEmpresa.setVisibility(View.GONE);
                rBPaginaInicialEmpresa.setChecked(false);
                rBProdutosEmpresa.setChecked(false);
                rBPromocoesEmpresa.setChecked(false);
                rBMenuEmpresa.setChecked(true);
                rBEventosEmpresa.setChecked(false);
                rBAvisosEmpresa.setChecked(false);
                rBVagasEmpresa.setChecked(false);
                rBAvaliacoesEmpresa.setChecked(false);
                recyProdutosEmpresa.setVisibility(View.GONE);
                recyAvaliacoeEmpresa.setVisibility(View.GONE);
                recyCategoriaProdutosEmpresa.setVisibility(View.GONE);
                recyProdutosDaCategoriaEmpresa.setVisibility(View.GONE);
                recyPromocoesEmpresa.setVisibility(View.GONE);
                recyMenuEmpresa.setVisibility(View.VISIBLE);
                recyEventosEmpresa.setVisibility(View.GONE);
                recyAvisosEmpresa.setVisibility(View.GONE);
                recyVagasEmpresa.setVisibility(View.GONE);
                listaDeVagas.clear();
                recupararDeptos();
                verificaSeJaPreencheuCurriculum();
            }
        });

        // Events tab: shows the events list and attaches a listener to the company's events node.
        rBEventosEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCrollViewInfoEmpresa.setVisibility(View.GONE);
                rBPaginaInicialEmpresa.setChecked(false);
                rBProdutosEmpresa.setChecked(false);
                rBPromocoesEmpresa.setChecked(false);
                rBMenuEmpresa.setChecked(false);
                rBEventosEmpresa.setChecked(true);
                rBAvisosEmpresa.setChecked(false);
                rBVagasEmpresa.setChecked(false);
                rBAvaliacoesEmpresa.setChecked(false);
                recyProdutosEmpresa.setVisibility(View.GONE);
                recyAvaliacoeEmpresa.setVisibility(View.GONE);
                recyCategoriaProdutosEmpresa.setVisibility(View.GONE);
                recyProdutosDaCategoriaEmpresa.setVisibility(View.GONE);
                recyPromocoesEmpresa.setVisibility(View.GONE);
                recyMenuEmpresa.setVisibility(View.GONE);
                recyEventosEmpresa.setVisibility(View.VISIBLE);
                recyAvisosEmpresa.setVisibility(View.GONE);
                recyVagasEmpresa.setVisibility(View.GONE);
                listaEventosEmpresa.clear();
                recupararEventosEmpresa();

            }
        });

        // Notices tab: shows the notices list and attaches a listener to the company's notices
        // node.
        rBAvisosEmpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sCrollViewInfoEmpresa.setVisibility(View.GONE);
                rBPaginaInicialEmpresa.setChecked(false);
                rBProdutosEmpresa.setChecked(false);
                rBPromocoesEmpresa.setChecked(false);
                rBMenuEmpresa.setChecked(false);
                rBEventosEmpresa.setChecked(false);
                rBAvisosEmpresa.setChecked(true);
                rBVagasEmpresa.setChecked(false);
                rBAvaliacoesEmpresa.setChecked(false);
                recyProdutosEmpresa.setVisibility(View.GONE);
                recyAvaliacoeEmpresa.setVisibility(View.GONE);
                recyCategoriaProdutosEmpresa.setVisibility(View.GONE);
                recyProdutosDaCategoriaEmpresa.setVisibility(View.GONE);
                recyPromocoesEmpresa.setVisibility(View.GONE);
                recyMenuEmpresa.setVisibility(View.GONE);
                recyEventosEmpresa.setVisibility(View.GONE);
                recyAvisosEmpresa.setVisibility(View.VISIBLE);
                recyVagasEmpresa.setVisibility(View.GONE);
                listaAvisosEmpresa.clear();
                recupararAvisosEmpresa();
            }
        });

        //CONFIGURAÇÕES DE LISTAGEM DE PRODUTOS DA EMPRESA
        firebaseReferenciaProdutosEmpresa = ConfiguracaoFirebase.getFirebase()
                .child("produtosParaConsultaEmpresas")
                .child(idEmpresaFoco);

        // The reference assigned just above points at produtosParaConsultaEmpresas under the
        // company id; recuparaProdutos listens on it. The list is a single vertical column.
        recyProdutosEmpresa.setLayoutManager( new LinearLayoutManager(this) );
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it can skip a layout pass on each update.
        recyProdutosEmpresa.setHasFixedSize(true);
        // The adapter keeps listaProdutosEmpresa itself, so the loader only needs to refill that
        // list and call notifyDataSetChanged.
        adapterListaProdutos = new AdapterAreaEmpresaCategoriaListaProdutos(
                listaProdutosEmpresa, this );


        recyProdutosEmpresa.setAdapter( adapterListaProdutos );

        // A tap on a product opens its detail screen; position indexes listaProdutosEmpresa
        // because the adapter shows that same list.
        recyProdutosEmpresa.addOnItemTouchListener(new RecyclerItemClickListener(
                this, recyProdutosEmpresa, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // abrir o detalhe do produto selecionado
                ProdutosEmpresas produtoPassadoPorParametro = listaProdutosEmpresa.get( position );

                // The chosen ProdutosEmpresas travels as the "prodEscolhido" extra, the key the
                // detail screen receives it under.
                Intent i = new Intent(AreaClienteVisaoCompletaEmpresaActivity.this, AreaClienteDetalheProdutoRestauranteActivity.class);
                i.putExtra( "prodEscolhido", produtoPassadoPorParametro );
                startActivity(i);

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        //CONFIGURAÇÕES DE LISTAGEM DE PROMOÇÕES DA EMPRESA
        firebaseReferenciaPromocoesEmpresa = ConfiguracaoFirebase.getFirebase()
                .child("promoçõesParaEmpresa")
                .child(idEmpresaFoco);


        // The reference set just above points at promoçõesParaEmpresa under the company id;
        // promotions are ProdutosEmpresas records shown in one vertical column.
        recyPromocoesEmpresa.setLayoutManager( new LinearLayoutManager(this) );
        recyPromocoesEmpresa.setHasFixedSize(true);
        adapterListaPromocoes = new AdapterAreaEmpresaPromocoes(
                listaPromocoesEmpresa, this );


        // The adapter holds listaPromocoesEmpresa, the same list recuparaPromocoes refills.
        recyPromocoesEmpresa.setAdapter( adapterListaPromocoes );

        // A tap on a promotion opens the same product detail screen as a product does, with the
        // same extra key.
        recyPromocoesEmpresa.addOnItemTouchListener(new RecyclerItemClickListener(
                this, recyPromocoesEmpresa, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // abrir o detalhe da promoção selecionada
                ProdutosEmpresas produtoPassadoPorParametro = listaPromocoesEmpresa.get( position );

                // Promotions reuse the product detail screen because they are stored as
                // ProdutosEmpresas.
                Intent i = new Intent(AreaClienteVisaoCompletaEmpresaActivity.this, AreaClienteDetalheProdutoRestauranteActivity.class);
                i.putExtra( "prodEscolhido", produtoPassadoPorParametro );
                startActivity(i);

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        //CONFIGURAÇÕES DE LISTAGEM DE VAGAS DA EMPRESA PARA CLIENTES
        firebaseReferenciaVagas = ConfiguracaoFirebase.getFirebase()
                .child("vagasAtivasSemCategoria")
                .child(idEmpresaFoco);


        // The reference set just above points at vagasAtivasSemCategoria under the company id.
        recyVagasEmpresa.setLayoutManager( new LinearLayoutManager(this) );
        recyVagasEmpresa.setHasFixedSize(true);
        adapterListaVagasParaClientes = new AdapterAreaEmpresaVagas(
                listaDeVagas, this );


        // The adapter holds listaDeVagas, which recupararVagasFoco refills.
        recyVagasEmpresa.setAdapter( adapterListaVagasParaClientes );

        // A tap on an opening checks statusCV, the address field of the customer's CV record,
        // before showing any details.
        recyVagasEmpresa.addOnItemTouchListener(new RecyclerItemClickListener(
                this, recyVagasEmpresa, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // statusCV is set only when the CV node exists and its address is non-null. Until
                // that read arrives, or if the address is empty in the record, every tap shows the
                // register-CV dialog instead.
                if(statusCV != null) {
                    // abrir o detalhe da vaga selecionada
                    AreaEmpresaVagas vagaParaCompartilhar = listaDeVagas.get(position);

                    // The opening travels as the "minhaVaga" extra.
                    Intent i = new Intent(AreaClienteVisaoCompletaEmpresaActivity.this, AreaClienteAbrirDetalheVagaActivity.class);
                    i.putExtra("minhaVaga", vagaParaCompartilhar);
                    startActivity(i);
                } else {
                    // The dialog offers to open the CV registration screen; after registering, the
                    // CV listener attached by verificaSeJaPreencheuCurriculum can set statusCV
                    // without the tab being opened again.
                    AlertDialog.Builder dialog = new AlertDialog.Builder( AreaClienteVisaoCompletaEmpresaActivity.this,
                            AlertDialog.THEME_HOLO_LIGHT);
                    dialog.setTitle("Para ver as vagas, é necessário cadastrar seu Currilum");

                    // Cadastrar opens CadastrarCurriculumActivity; this screen stays below it in
                    // the back stack.
                    dialog.setPositiveButton("Cadastrar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent i = new Intent(AreaClienteVisaoCompletaEmpresaActivity.this, CadastrarCurriculumActivity.class);
                            startActivity(i);
                        }
                    });

                    dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    // Cancel only dismisses the dialog, so the opening is not shown.
                    dialog.create().show();
                }

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        //CONFIGURAÇÕES DE LISTAGEM DE CATEGORIAS DE PRODUTOS
        adapterCategoriasEmpresa = new AdapterCategoriasEmpresas( listaCategoriasEmpresa , this);
        // One row that scrolls sideways: span count 1 with HORIZONTAL orientation.
        StaggeredGridLayoutManager layoutManagerCategoria =
                new StaggeredGridLayoutManager( 1, LinearLayoutManager.HORIZONTAL );
        recyCategoriaProdutosEmpresa.setLayoutManager( layoutManagerCategoria );
        recyCategoriaProdutosEmpresa.setHasFixedSize(true);
        recyCategoriaProdutosEmpresa.setAdapter( adapterCategoriasEmpresa );

        //CONFIGURAÇÕES DE LISTAGEM DE DEPARTAMENTOS DE PRODUTOS
        adapterDeptosEmpresa = new AdapterDeptosEmpresas( listaDeptosEmpresa , this);
        // Departments start as a two-column vertical grid; a tap on a department switches this
        // same RecyclerView to a single sideways row.
        StaggeredGridLayoutManager layoutManagerDeptos =
                new StaggeredGridLayoutManager( 2, LinearLayoutManager.VERTICAL );
        recyMenuEmpresa.setLayoutManager( layoutManagerDeptos );
        recyMenuEmpresa.setHasFixedSize(true);
        recyMenuEmpresa.setAdapter( adapterDeptosEmpresa );

        database = ConfiguracaoFirebase.getFirebase();
        // Departments are read from deptosAtivosEmpresas under the company id; recupararDeptos
        // attaches to this reference.
        deptosEmpresaRef = database
                .child("deptosAtivosEmpresas")
                .child(idEmpresaFoco);

        // A tap on a department loads its categories into the sideways category row.
        recyMenuEmpresa.addOnItemTouchListener(new RecyclerItemClickListener(
                AreaClienteVisaoCompletaEmpresaActivity.this,
                recyMenuEmpresa,
                new RecyclerItemClickListener.OnItemClickListener() {
                    // Position indexes listaDeptosEmpresa, the list held by adapterDeptosEmpresa.
                    @Override
                    public void onItemClick(View view, int position) {

                        // recuperar Depto selecionada
                        DeptosEmpresas departamentoSelecionado = listaDeptosEmpresa.get( position );

                        // The department grid is turned into one horizontal row once a department
                        // is picked; setting the adapter again rebinds the items under the new
                        // layout.
                        StaggeredGridLayoutManager layoutManagerCategoria =
                                new StaggeredGridLayoutManager( 1, LinearLayoutManager.HORIZONTAL );
                        recyMenuEmpresa.setLayoutManager( layoutManagerCategoria );
                        recyMenuEmpresa.setHasFixedSize(true);
                        recyMenuEmpresa.setAdapter( adapterDeptosEmpresa );

                        database = ConfiguracaoFirebase.getFirebase();
                        // Categories live under categoriaAtivasEmpresas, then the company id, then
                        // the department's getDeptoPai value.
                        categoriasEmpresaRef = database
                                .child("categoriaAtivasEmpresas")
                                .child(idEmpresaFoco)
                                .child(departamentoSelecionado.getDeptoPai());

                        // Shows the category row and empties it before the new listener fills it.
                        recyCategoriaProdutosEmpresa.setVisibility(View.VISIBLE);
                        listaCategoriasEmpresa.clear();

                        // Each department tap attaches a category listener on the reference just
                        // built.
                        recupararCategoriaProdutos();

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));



        // A tap on a category replaces the category-products listener and loads that category's
        // products.
        recyCategoriaProdutosEmpresa.addOnItemTouchListener(new RecyclerItemClickListener(
                AreaClienteVisaoCompletaEmpresaActivity.this,
                recyCategoriaProdutosEmpresa,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Position indexes listaCategoriasEmpresa, the list held by
                        // adapterCategoriasEmpresa.
                        CategoriasEmpresas categoriaSelecionada = listaCategoriasEmpresa.get( position );

                        // The previous listener must be removed from the old listaProdRef before
                        // the field is reassigned below; afterwards that reference would be lost
                        // and the old listener would keep refilling the shared list.
                        if (listaProdRef != null && listenerProdutosCategoria != null) {
                            listaProdRef.removeEventListener(listenerProdutosCategoria);
                        }

                        // Products of a category sit under produtosAtivosEmpresas, then the
                        // company id, then "cat-Loja-" plus the parent category, then the category
                        // id. For a parent category "X" and category id "Y" the last two children
                        // are "cat-Loja-X" and "Y".
                        listaProdRef = ConfiguracaoFirebase.getFirebase()
                                .child("produtosAtivosEmpresas")
                                .child(idEmpresaFoco)
                                .child("cat-Loja-" + categoriaSelecionada.getCategoriaPai())
                                .child(categoriaSelecionada.getIdCategoraCategoriaEmpresa());

                        // A new adapter is made on each category tap, over the same
                        // listaProdutosDaCategoria; it must exist before
                        // recuperarProdutosCategoria, whose listener notifies it.
                        adapterListaCategoriaProdutos = new AdapterAreaClienteProdutosDaCategoria( listaProdutosDaCategoria, AreaClienteVisaoCompletaEmpresaActivity.this);
                        recyProdutosDaCategoriaEmpresa.setLayoutManager( new LinearLayoutManager( AreaClienteVisaoCompletaEmpresaActivity.this ) );
                        recyProdutosDaCategoriaEmpresa.setHasFixedSize(true);
                        recyProdutosDaCategoriaEmpresa.setAdapter( adapterListaCategoriaProdutos );

                        recyProdutosDaCategoriaEmpresa.setVisibility(View.VISIBLE);
                        // Cleared so that products of the previously chosen category disappear at
                        // once.
                        listaProdutosDaCategoria.clear();

                        // Needs listaProdRef and adapterListaCategoriaProdutos set as above; it
                        // stores the new listener in listenerProdutosCategoria for the next swap
                        // and for onDestroy.
                        recuperarProdutosCategoria();

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }));

        // A tap opens the product detail screen; a long press opens a detail fragment over this
        // page.
        recyProdutosDaCategoriaEmpresa.addOnItemTouchListener(new RecyclerItemClickListener(
                AreaClienteVisaoCompletaEmpresaActivity.this,
                recyProdutosDaCategoriaEmpresa,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Position indexes listaProdutosDaCategoria, shared with the adapter.
                        ProdutosEmpresas produtoEscolhidoPraSerExibido = listaProdutosDaCategoria.get( position );

                        Intent i = new Intent(AreaClienteVisaoCompletaEmpresaActivity.this, AreaClienteDetalheProdutoRestauranteActivity.class);
                        i.putExtra( "prodEscolhido", produtoEscolhidoPraSerExibido );
                        startActivity(i);

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                        // A long press shows the chosen product's data over this page.
                        ProdutosEmpresas produtoEscolhido = listaProdutosDaCategoria.get( position );
                        // The fragment receives the company, the product's parent category, its
                        // category and the product id as strings.
                        Bundle args = new Bundle();
                        args.putString("idEmpresa", idEmpresaFoco);
                        args.putString("idCatPai", produtoEscolhido.getIdCatPai());
                        args.putString("idCategoriaAreaEscolhida", produtoEscolhido.getIdCategoraProdutoEmpresa());
                        args.putString("idProdutoEscolhido", produtoEscolhido.getIdProdutoEmpresa());
                        // The first photo is passed only when the photo list is non-null and
                        // non-empty; otherwise "fotoLinhaServicoEscolhida" is absent from the
                        // bundle.
                        if (produtoEscolhido.getFotosProdutoEmpresa() != null && !produtoEscolhido.getFotosProdutoEmpresa().isEmpty())
                            args.putString("fotoLinhaServicoEscolhida", produtoEscolhido.getFotosProdutoEmpresa().get(0));
                        AreaClienteDetalheProdutoEscolhidoFragment detalhe = new AreaClienteDetalheProdutoEscolhidoFragment();
                        detalhe.setArguments(args);
                        // Adding to android.R.id.content lays the fragment over the whole content
                        // area; addToBackStack lets Back remove it and return to this page.
                        getSupportFragmentManager().beginTransaction().add(android.R.id.content, detalhe).addToBackStack(null).commit();
                    }
                }));

        //CONFIGURAÇÕES DE LISTAGEM DE EVENTOS DA EMPRESA
        firebaseReferenciaEventos = ConfiguracaoFirebase.getFirebase()
                .child("eventosEmpresa")
                .child(idEmpresaFoco);


        // The reference set just above points at eventosEmpresa under the company id; events are
        // shown in one vertical column.
        recyEventosEmpresa.setLayoutManager( new LinearLayoutManager(this) );
        recyEventosEmpresa.setHasFixedSize(true);
        // The adapter holds listaEventosEmpresa, which recupararEventosEmpresa refills.
        adapterEventosEmpresa = new AdapterEventosEmpresas(
                listaEventosEmpresa, this );

        recyEventosEmpresa.setAdapter( adapterEventosEmpresa );

        //CONFIGURAÇÕES DE LISTAGEM DE AVISOS DA EMPRESA
        firebaseReferenciaAvisos = ConfiguracaoFirebase.getFirebase()
                .child("avisosEmpresas")
                .child(idEmpresaFoco);


        // The reference set just above points at avisosEmpresas under the company id; notices are
        // shown in one vertical column.
        recyAvisosEmpresa.setLayoutManager( new LinearLayoutManager(this) );
        recyAvisosEmpresa.setHasFixedSize(true);
        // The adapter holds listaAvisosEmpresa, which recupararAvisosEmpresa refills.
        adapterAvisosEmpresa = new AdapterAvisosEmpresas(
                listaAvisosEmpresa, this );

        recyAvisosEmpresa.setAdapter( adapterAvisosEmpresa );

        //CONFIGURAR RECYCLER VIEW DE AVALIAÇÕES
        adapterAvaliacoes = new AdapterRestauranteComentarios(listaAvaliacoes, getApplicationContext());

        // Reviews are shown in one vertical column, not reversed by the layout manager; the
        // newest-first order comes from the list reversal in the loader.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        recyAvaliacoeEmpresa.setLayoutManager(layoutManager);
        recyAvaliacoeEmpresa.setHasFixedSize(true);
        // The adapter holds listaAvaliacoes, which the reviews listener clears and refills.
        recyAvaliacoeEmpresa.setAdapter(adapterAvaliacoes);

        // The three callbacks are empty, so touching a review does nothing.
        recyAvaliacoeEmpresa.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(),
                recyAvaliacoeEmpresa, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        //chamadas de métodos para exibir disponivelmente na Tela.
        recupararComentariosAvaliacoes();

    }

    /**
     * push() on the root creates a reference with a new unique child key without writing data; the
     * key is stored in chavMsg and returned.
     */
    public String gerarPushKey() {
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    /**
     * Loads the company's reviews and shows the write-a-review panel when there are none; onCreate
     * calls it once and the reviews tab calls it again.
     */
    private void recupararComentariosAvaliacoes() {


        // Removal must happen before the reference field is reassigned below, because a listener
        // can only be removed through the reference it was added to.
        if (listenerComentarios != null) {
            firebaseReferenciaComentariosDisponiveis.removeEventListener(listenerComentarios);
        }
        // The reviews node is restauranteComentariosAvaliacao under the company id.
        firebaseReferenciaComentariosDisponiveis = ConfiguracaoFirebase.getFirebase()
                .child("restauranteComentariosAvaliacao")
                .child(idEmpresaFoco);

                // Attaches a listener that fires now and on every later change to the company's
                // reviews. A listener from an earlier call is removed first, so only one stays
                // attached. It clears listaAvaliacoes before refilling it, so the list holds a
                // single copy of the data.
                listenerComentarios = firebaseReferenciaComentariosDisponiveis.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // limpar lista
                listaAvaliacoes.clear();
                try{
                    // Each child of the snapshot is one review record, converted one at a time.
                    for(DataSnapshot dados: dataSnapshot.getChildren()){
                        // A child that cannot be converted to RestauranteAvaliacoesClientes is
                        // logged and skipped, so one bad record does not empty the whole list.
                        try{
                            RestauranteAvaliacoesClientes restauranteAvaliacoesClientes = dados.getValue( RestauranteAvaliacoesClientes.class );
                            listaAvaliacoes.add(restauranteAvaliacoesClientes);
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch(Exception exz) {
                    exz.printStackTrace();
                }


                //ordenar o historico
                Collections.reverse(listaAvaliacoes);
                // The list was just reversed, so the last child of the snapshot comes first:
                // children k1, k2, k3 become [k3, k2, k1].
                adapterAvaliacoes.notifyDataSetChanged();

                // With at least one review, all panels are hidden; with none, only the
                // write-a-review panel is shown.
                if(listaAvaliacoes.size() > 0) {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                } else {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.VISIBLE);

                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Attaches a listener to the company's notices node; it fires now and again on every change,
     * rebuilding listaAvisosEmpresa each time.
     */
    private void recupararAvisosEmpresa() {

        // The handle is not stored, so this listener stays attached for as long as the reference
        // keeps it.
        firebaseReferenciaAvisos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // limpar lista
                listaAvisosEmpresa.clear();
                try{
                    for(DataSnapshot dados: dataSnapshot.getChildren()){
                        try{
                            AvisosEmpresa avisoEmpresa= dados.getValue( AvisosEmpresa.class );
                            listaAvisosEmpresa.add(avisoEmpresa);
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch(Exception exz) {
                    exz.printStackTrace();
                }


                //ordenar o historico
                Collections.reverse(listaAvisosEmpresa);
                adapterAvisosEmpresa.notifyDataSetChanged();

                // Zero notices shows only the notices panel; one or more hides every panel.
                if(listaAvisosEmpresa.size() > 0) {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                } else {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.VISIBLE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Attaches a listener to the company's events node and rebuilds listaEventosEmpresa from every
     * snapshot.
     */
    private void recupararEventosEmpresa() {

        // The handle is not stored.
        firebaseReferenciaEventos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // limpar lista
                listaEventosEmpresa.clear();
                try{
                    for(DataSnapshot dados: dataSnapshot.getChildren()){
                        try{
                            AreaEmpresaEventos eventoEmpresa= dados.getValue( AreaEmpresaEventos.class );
                            listaEventosEmpresa.add(eventoEmpresa);
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch(Exception exz) {
                    exz.printStackTrace();
                }


                //ordenar o historico
                Collections.reverse(listaEventosEmpresa);
                adapterEventosEmpresa.notifyDataSetChanged();

                // Zero events shows only the events panel; one or more hides every panel.
                if(listaEventosEmpresa.size() > 0) {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                } else {

                    linearEventoEmpresa.setVisibility(View.VISIBLE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Fills listaProdutosDaCategoria from listaProdRef; callers must set listaProdRef and
     * adapterListaCategoriaProdutos first, as the category tap does.
     */
    public void recuperarProdutosCategoria(){

        // The handle is kept so the next category tap and onDestroy can remove this listener.
        listenerProdutosCategoria = listaProdRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // limpar lista
                listaProdutosDaCategoria.clear();
                try{
                    for(DataSnapshot dados: dataSnapshot.getChildren()){
                        try{
                            ProdutosEmpresas produtos= dados.getValue( ProdutosEmpresas.class );
                            listaProdutosDaCategoria.add(produtos);
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch(Exception exz) {
                    exz.printStackTrace();
                }


                //ordenar o historico
                Collections.reverse(listaProdutosDaCategoria);
                // Notifies the adapter made by the latest category tap, which holds the same list.
                adapterListaCategoriaProdutos.notifyDataSetChanged();


                // Zero products shows only the products panel, the same panel the products tab
                // uses.
                if(listaProdutosDaCategoria.size() > 0) {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                } else {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.VISIBLE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Fills the sideways category row from categoriasEmpresaRef, which the latest department tap
     * pointed at that department's categories.
     */
    private void recupararCategoriaProdutos() {

        // A department tap adds a new category listener each time; every one of them clears and
        // refills the same list.
        categoriasEmpresaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // limpar lista
                listaCategoriasEmpresa.clear();
                try{
                    for(DataSnapshot dados: dataSnapshot.getChildren()){
                        try{
                            CategoriasEmpresas categorialojaEmpresa= dados.getValue( CategoriasEmpresas.class );
                            listaCategoriasEmpresa.add(categorialojaEmpresa);

                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch(Exception exz) {
                    exz.printStackTrace();
                }


                //ordenar o historico
                Collections.reverse(listaCategoriasEmpresa);
                // Reversal happened just above, so the last category in the snapshot is shown
                // first.
                adapterCategoriasEmpresa.notifyDataSetChanged();

                int listadecategorias = listaCategoriasEmpresa.size();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Fills the departments grid from deptosAtivosEmpresas under the company id.
     */
    private void recupararDeptos() {


        // The listener fires now and on every change to the company's departments.
        deptosEmpresaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // limpar lista
                listaDeptosEmpresa.clear();
                try{
                    for(DataSnapshot dados: dataSnapshot.getChildren()){
                        try{
                            DeptosEmpresas depto= dados.getValue( DeptosEmpresas.class );
                            listaDeptosEmpresa.add(depto);
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch(Exception exz) {
                    exz.printStackTrace();
                }


                //ordenar o historico
                Collections.reverse(listaDeptosEmpresa);
                // The list was just reversed, so the last department in the snapshot is shown
                // first.
                adapterDeptosEmpresa.notifyDataSetChanged();

                if(listaDeVagas.size() > 0) {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                } else {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Fills listaDeVagas from the company's active openings node on every change.
     */
    private void recupararVagasFoco() {

        // The handle is not stored.
        firebaseReferenciaVagas.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // limpar lista
                listaDeVagas.clear();
                try{
                    for(DataSnapshot dados: dataSnapshot.getChildren()){
                        try{
                            AreaEmpresaVagas vagas= dados.getValue( AreaEmpresaVagas.class );
                            listaDeVagas.add(vagas);
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch(Exception exz) {
                    exz.printStackTrace();
                }


                //ordenar o historico
                Collections.reverse(listaDeVagas);
                adapterListaVagasParaClientes.notifyDataSetChanged();

                // Zero openings shows only the jobs panel; one or more hides every panel.
                if(listaDeVagas.size() > 0) {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                } else {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.VISIBLE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Reads the customer's CV record at meuCVVitae under the user id and keeps statusCV in sync
     * with its address field while the listener stays attached.
     */
    private void verificaSeJaPreencheuCurriculum() {

        // Needs usuarioLogado to have a non-null id, since it becomes a path child.
        firebaseReferenciaCV.child("meuCVVitae")
                .child(usuarioLogado.getId())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // A missing node leaves statusCV as it was, so a customer without a CV
                        // keeps seeing the register-CV dialog.
                        if(dataSnapshot.getValue() != null) {
                            MeuCurriculun preencheu = dataSnapshot.getValue(MeuCurriculun.class);
                            // If the record exists but its address is null, statusCV becomes null
                            // and taps still show the dialog.
                            statusCV = preencheu.getEnderecoMeuCurriculun();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }

    /**
     * Loads the company's products into listaProdutosEmpresa on every change to the products node.
     */
    private void recuparaProdutos() {

        // Clears the list at once; the listener clears it again before each refill.
        listaProdutosEmpresa.clear();

        // The handle is not stored.
        firebaseReferenciaProdutosEmpresa.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // limpar lista
                listaProdutosEmpresa.clear();
                try{
                    for(DataSnapshot dados: dataSnapshot.getChildren()){
                        try{
                            ProdutosEmpresas produtosCatEscolhida= dados.getValue( ProdutosEmpresas.class );
                            listaProdutosEmpresa.add(produtosCatEscolhida);
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch(Exception exz) {
                    exz.printStackTrace();
                }


                //ordenar o historico
                Collections.reverse(listaProdutosEmpresa);
                // Reversal just above puts the last product in the snapshot first.
                adapterListaProdutos.notifyDataSetChanged();

                // Zero products shows only the products panel; one or more hides every panel.
                if(listaProdutosEmpresa.size() > 0) {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                } else {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.VISIBLE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Loads the company's promotions into listaPromocoesEmpresa on every change to the promotions
     * node.
     */
    private void recuparaPromocoes() {

        listaPromocoesEmpresa.clear();

        // The handle is not stored.
        firebaseReferenciaPromocoesEmpresa.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // limpar lista
                listaPromocoesEmpresa.clear();
                try{
                    for(DataSnapshot dados: dataSnapshot.getChildren()){
                        try{
                            ProdutosEmpresas promocoesEscolhida= dados.getValue( ProdutosEmpresas.class );
                            listaPromocoesEmpresa.add(promocoesEscolhida);
                        } catch(Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch(Exception exz) {
                    exz.printStackTrace();
                }


                //ordenar o historico
                Collections.reverse(listaPromocoesEmpresa);
                // Reversal just above puts the last promotion in the snapshot first.
                adapterListaPromocoes.notifyDataSetChanged();

                // Zero promotions shows only the promotions panel; one or more hides every panel.
                if(listaPromocoesEmpresa.size() > 0) {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.GONE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);

                } else {

                    linearEventoEmpresa.setVisibility(View.GONE);
                    linearAvisoEmpresa.setVisibility(View.GONE);
                    linearProdutoEmpresa.setVisibility(View.GONE);
                    linearPromocaoEmpresa.setVisibility(View.VISIBLE);
                    lLEscreverAvaliacao.setVisibility(View.GONE);
                    linearVagaEmpresa.setVisibility(View.GONE);

                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Binds every view field from the layout set in onCreate; it must run after setContentView and
     * before any field is used.
     */
    private void inicializarComponontes() {
        carouselViewDetalheProduto = findViewById(R.id.carouselView);
        sCrollViewInfoEmpresa = findViewById(R.id.sCrollViewInfoEmpresa);
        rBPaginaInicialEmpresa = findViewById(R.id.rBPaginaInicialEmpresa);
        rBProdutosEmpresa = findViewById(R.id.rBProdutosEmpresa);
        rBPromocoesEmpresa = findViewById(R.id.rBPromocoesEmpresa);
        rBMenuEmpresa = findViewById(R.id.rBMenuEmpresa);
        rBEventosEmpresa = findViewById(R.id.rBEventosEmpresa);
        rBAvisosEmpresa = findViewById(R.id.rBAvisosEmpresa);
        rBVagasEmpresa = findViewById(R.id.rBVagasEmpresa);
        rBAvaliacoesEmpresa = findViewById(R.id.rBAvaliacoesEmpresa);
        buttonAvaliarBoraComerEisOCardapio = findViewById(R.id.buttonAvaliarBoraComerEisOCardapio);
        editComentarioBoraComerEisOCardapio = findViewById(R.id.editComentarioBoraComerEisOCardapio);

        recyProdutosEmpresa = findViewById(R.id.recyProdutosEmpresa);
        recyAvaliacoeEmpresa = findViewById(R.id.recyAvaliacoeEmpresa);
        recyCategoriaProdutosEmpresa = findViewById(R.id.recyCategoriaProdutosEmpresa);
        recyProdutosDaCategoriaEmpresa = findViewById(R.id.recyProdutosDaCategoriaEmpresa);
        recyPromocoesEmpresa = findViewById(R.id.recyPromocoesEmpresa);
        recyMenuEmpresa = findViewById(R.id.recyMenuEmpresa);
        recyEventosEmpresa = findViewById(R.id.recyEventosEmpresa);
        recyAvisosEmpresa = findViewById(R.id.recyAvisosEmpresa);
        recyVagasEmpresa = findViewById(R.id.recyVagasEmpresa);
        buttonAcompanharEmpresa = findViewById(R.id.buttonAcompanharEmpresa);
        buttonConversarComAEmpresa = findViewById(R.id.buttonConversarComAEmpresa);

        textNomeEmpresa = findViewById(R.id.textNomeEmpresa);
        textCNPJEmpresa = findViewById(R.id.textCNPJEmpresa);
        textTaxaEntregaEmpresa = findViewById(R.id.textTaxaEntregaEmpresa);
        textEnderecoEmpresa = findViewById(R.id.textEnderecoEmpresa);
        textTempoEntregaEmpresa = findViewById(R.id.textTempoEntregaEmpresa);
        textTelefoneEmpresa = findViewById(R.id.textTelefoneEmpresa);
        textFraseEmpresa = findViewById(R.id.textFraseEmpresa);

        linearEventoEmpresa = findViewById(R.id.linearEventoEmpresa);
        linearAvisoEmpresa = findViewById(R.id.linearAvisoEmpresa);
        linearProdutoEmpresa = findViewById(R.id.linearProdutoEmpresa);
        linearVagaEmpresa = findViewById(R.id.linearVagaEmpresa);
        linearPromocaoEmpresa = findViewById(R.id.linearPromocaoEmpresa);
        lLEscreverAvaliacao = findViewById(R.id.lLEscreverAvaliacao);
    }


    /**
     * Removes the two listeners whose handles are kept, each from the reference it was added to;
     * those reference fields are reassigned only after a removal, so they still point at the right
     * nodes here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A non-null handle means the reviews loader ran, so
        // firebaseReferenciaComentariosDisponiveis is the node the listener sits on.
        if (listenerComentarios != null) {
            firebaseReferenciaComentariosDisponiveis.removeEventListener(listenerComentarios);
        }
        // A non-null handle means a category was tapped, so listaProdRef was set at that moment.
        if (listenerProdutosCategoria != null) {
            listaProdRef.removeEventListener(listenerProdutosCategoria);
        }
    }

    /**
     * Up in the toolbar closes this screen, bringing back the screen below it in the back stack.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // finish() ends the activity whatever value is returned next.
        finish();
        return false;
    }
}
