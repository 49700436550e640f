/*
 * Lets the signed-in user set a relationship status, optionally a partner from their fans and a
 * "together since" year, then publishes and stores the change. onCreate reads a Usuario from the
 * "usuarioLogado" extra, sets the first view state from its stored status, wires handlers and
 * calls recuperar_Dados_da_Postagem, which reloads that user and then the follower node behind a
 * loading dialog. A status dialog either clears the partner fields or shows the fans list that
 * recuperarFans keeps live, and a row tap fills them. Saving writes a public post map, or a
 * private Inicio_Postagem plus push requests for each follower, then updates the profile.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterStoryViews;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Inicio_Postagem;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fields below carry the choice in progress (status, year, privacy flag and chosen companion)
 * between the dialogs, the list click and the save handler, so each handler reads what the others
 * last wrote.
 */
public class AlterarStatusRelacionamentoActivity extends AppCompatActivity {


    private TextView txtStatusRelacionamento;
    private CardView cardView;
    private RecyclerView recyclerPesquisa;
    private CircleImageView imageRelacionamento;
    private TextView nomeRelacionamento, txtAlterarStatus;
    private LinearLayout lLopcaoRapidinhaPublica, lLJuntosDesde;
    private Button btnSalvarRelacionamento, btnCancelarRelacionamento;
    private TextView txtJuntosDesdeAno;
    /**
     * Retrofit service aimed at the FCM base URL; it stays null if building it throws in onCreate,
     * and sendNotification calls it for every matched token.
     */
    APIService apiService;
    private DatabaseReference usuariosRef;
    private DatabaseReference firebaseRef;

    private AdapterStoryViews adapter;
    /**
     * Backing list that the adapter displays; recuperarFans empties and refills it on each change,
     * and the row click reads it by position.
     */
    private ArrayList<Usuario> listaFa = new ArrayList<>();

    private DatabaseReference fansRef;
    /**
     * The four companion values stay null until a fans row is tapped or a clearing status branch
     * sets them to "". postagemPublicaSN holds "Sim" or "Não" and picks the public or private
     * branch of the save.
     */
    private String nomeCompanheiro, emailCompanheiro, caminhoFotoCompanheiro, idCompanheiro, postagemPublicaSN;
    /**
     * First taken from the intent extra, then replaced by the database copy once
     * recuperar_Dados_da_Postagem returns, so later reads see the stored profile.
     */
    private Usuario usuarioLogado;

    /**
     * The listener currently attached to fansRef, kept so recuperarFans can detach it before
     * adding a new one and onDestroy can detach the last one.
     */
    private ValueEventListener valueEventListenerFans;
    private SearchView searchViewPesquisa;
    private DatabaseReference usuarioLogadoRef;

    /**
     * Kept in a field so the item click inside listaAnos can dismiss the same dialog that was
     * shown.
     */
    private android.app.AlertDialog osAnos;
    /**
     * Loading dialog; every abrirDialogCarregamento call replaces this reference, so cancel()
     * always acts on the most recently opened one.
     */
    private AlertDialog dialog;
    /**
     * chavMsg is one push key per save, used as the post node name, as idPostagem and in the
     * notification payload. statusRelacionamento comes from the database or from a status dialog.
     * The save takes the year from txtJuntosDesdeAno's text.
     */
    private String chavMsg,statusRelacionamento,juntosDesde;
    /**
     * Null until the second read in recuperar_Dados_da_Postagem returns; the private save passes
     * it to Inicio_Postagem.salvar and iterates its children for notifications.
     */
    private DataSnapshot seguidoresSnapshot;
    private RelativeLayout chatRL;
    private RadioButton radioButtonPublicaSim,radioButtonPublicaNao;

    /**
     * Both status dialogs are held in fields so their single-choice listeners can dismiss them
     * after a pick.
     */
    private android.app.AlertDialog relacionamento_masculino;
    private android.app.AlertDialog relacionamento_feminino;

    /**
     * Set to true before each notification call in enviarNotificacao.
     */
    boolean notify = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alterar_status_relacionamento);

        // Building the client inside try keeps a failure from aborting onCreate; apiService is
        // then null.
        try {
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /** Configurações iniciais */
        usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios");
        firebaseRef = ConfiguracaoFirebase.getFirebase();

        /** inicio dos recursos da Activity */
        txtStatusRelacionamento = findViewById(R.id.txtStatusRelacionamento);
        cardView = findViewById(R.id.cardView);
        //RecyclerView
        recyclerPesquisa = findViewById(R.id.recyclerPesquisa);
        //ImageView
        imageRelacionamento = findViewById(R.id.imageRelacionamento);
        nomeRelacionamento = findViewById(R.id.nomeRelacionamento);
        //TextView
        txtAlterarStatus = findViewById(R.id.txtAlterarStatus);
        lLopcaoRapidinhaPublica = findViewById(R.id.lLopcaoRapidinhaPublica);
        btnSalvarRelacionamento = findViewById(R.id.btnSalvarRelacionamento);
        btnCancelarRelacionamento = findViewById(R.id.btnCancelarRelacionamento);
        txtJuntosDesdeAno = findViewById(R.id.txtJuntosDesdeAno);
        lLJuntosDesde = findViewById(R.id.lLJuntosDesde);
        chatRL= findViewById(R.id.chatRL);


        // The public-post option row starts hidden, and nothing in this class sets it visible
        // again.
        lLopcaoRapidinhaPublica.setVisibility(View.GONE);

        radioButtonPublicaSim = findViewById(R.id.radioButtonPublicaSim);
        radioButtonPublicaNao = findViewById(R.id.radioButtonPublicaNao);
        // Default is "Não", so the save takes the private branch unless the "Sim" button is
        // tapped.
        radioButtonPublicaSim.setChecked(false);
        radioButtonPublicaNao.setChecked(true);
        postagemPublicaSN = "Não";

        // Default year held before any choice in listaAnos.
        juntosDesde="2020";

        // Each radio click sets both checked states and the string together, which keeps the pair
        // exclusive by hand and keeps postagemPublicaSN in step with what is shown.
        radioButtonPublicaSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postagemPublicaSN="Sim";
                radioButtonPublicaSim.setChecked(true);
                radioButtonPublicaNao.setChecked(false);
            }
        });
        radioButtonPublicaNao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postagemPublicaSN="Não";
                radioButtonPublicaSim.setChecked(false);
                radioButtonPublicaNao.setChecked(true);
            }
        });

        // Partner card, year row, fans list and chat row all start hidden; the stored-status
        // branches below and the dialog choices reveal the ones that apply.
        cardView.setVisibility(View.GONE);
        lLJuntosDesde.setVisibility(View.GONE);
        recyclerPesquisa.setVisibility(View.GONE);
        chatRL.setVisibility(View.GONE);


        // usuarioLogado is only set when extras exist, yet fansRef and recuperar_Dados_da_Postagem
        // below read its id, so the screen depends on the "usuarioLogado" extra being sent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            usuarioLogado = (Usuario) bundle.getSerializable("usuarioLogado");
            // A missing sex is stored as "masculino", so a tap on the status text opens the
            // masculine list instead of the "Nao encontrado!" toast.
            if (usuarioLogado.getSexo() == null) usuarioLogado.setSexo("masculino");
            // The stored status chooses the first view state: partnered statuses show the chat and
            // year rows, single, searching, separated, divorced and widowed hide the year row, and
            // an unknown value leaves the status text untouched. A null status skips this whole
            // block, including the partner name, year and photo below. Example: "Noiva" shows both
            // rows.
            if (usuarioLogado.getMeuEstadoCivil() != null) {
                if (usuarioLogado.getMeuEstadoCivil().equals("Interessado") || usuarioLogado.getMeuEstadoCivil().equals("Interessada")) {
                    chatRL.setVisibility(View.VISIBLE); // opção de chat
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.VISIBLE);
                }else if (usuarioLogado.getMeuEstadoCivil().equals("Procurando uma namorada") || usuarioLogado.getMeuEstadoCivil().equals("Procurando um namorado")) {
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.GONE);
                }else if (usuarioLogado.getMeuEstadoCivil().equals("Solteiro") || usuarioLogado.getMeuEstadoCivil().equals("Solteira")) {
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.GONE);
                } else if (usuarioLogado.getMeuEstadoCivil().equals("Em um relacionamento sério")) {
                    chatRL.setVisibility(View.VISIBLE);
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.VISIBLE);
                }else if (usuarioLogado.getMeuEstadoCivil().equals("Noivo") || usuarioLogado.getMeuEstadoCivil().equals("Noiva")) {
                    chatRL.setVisibility(View.VISIBLE);
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.VISIBLE);
                } else if (usuarioLogado.getMeuEstadoCivil().equals("Casado") || usuarioLogado.getMeuEstadoCivil().equals("Casada")) {
                    chatRL.setVisibility(View.VISIBLE);
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.VISIBLE);
                } else if (usuarioLogado.getMeuEstadoCivil().equals("Em uma união estável")) {
                    chatRL.setVisibility(View.VISIBLE);
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.VISIBLE);
                } else if (usuarioLogado.getMeuEstadoCivil().equals("Morando junto")) {
                    chatRL.setVisibility(View.VISIBLE);
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.VISIBLE);
                } else if (usuarioLogado.getMeuEstadoCivil().equals("Em um relacionamento aberto")) {
                    chatRL.setVisibility(View.VISIBLE);
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.VISIBLE);
                } else if (usuarioLogado.getMeuEstadoCivil().equals("Em um relacionamento complicado")) {
                    chatRL.setVisibility(View.VISIBLE);
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.VISIBLE);
                } else if (usuarioLogado.getMeuEstadoCivil().equals("Separado") || usuarioLogado.getMeuEstadoCivil().equals("Separada")) {
                    chatRL.setVisibility(View.GONE);
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.GONE);
                } else if (usuarioLogado.getMeuEstadoCivil().equals("Divorciado") || usuarioLogado.getMeuEstadoCivil().equals("Divorciada")) {
                    chatRL.setVisibility(View.GONE);
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.GONE);
                } else if (usuarioLogado.getMeuEstadoCivil().equals("Viúvo") || usuarioLogado.getMeuEstadoCivil().equals("Viúva")) {
                    chatRL.setVisibility(View.GONE);
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.GONE);
                } else if (usuarioLogado.getMeuEstadoCivil().equals("Ficando")) {
                    chatRL.setVisibility(View.VISIBLE);
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.VISIBLE);
                } else if (usuarioLogado.getMeuEstadoCivil().equals("Enrolado") || usuarioLogado.getMeuEstadoCivil().equals("Enrolada")) {
                    chatRL.setVisibility(View.VISIBLE);
                    txtStatusRelacionamento.setText(usuarioLogado.getMeuEstadoCivil());
                    lLJuntosDesde.setVisibility(View.VISIBLE);
                }
                // Shows the partner name stored on the profile, not one picked in this screen.
                try {
                    nomeRelacionamento.setText(usuarioLogado.getNomeCompanheiro());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A non-empty stored year is shown; a null one shows "2020"; an empty string
                // leaves whatever text the layout gave the view.
                try {
                    if (usuarioLogado.getJustosDesde() != null) {
                        if (!usuarioLogado.getJustosDesde().equals("")) {
                            txtJuntosDesdeAno.setText(usuarioLogado.getJustosDesde());
                        }
                    } else {
                        txtJuntosDesdeAno.setText("2020");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                /** FOTO */
                try {
                    // A null or empty photo path shows the bundled avatar; any other value is
                    // parsed as a Uri and loaded with Glide.
                    if (usuarioLogado.getCaminhoFotoCompanheiro() != null) {
                        if (usuarioLogado.getCaminhoFotoCompanheiro().equals("")) {
                            imageRelacionamento.setImageResource(R.drawable.avatar);
                        } else {
                            Uri uri = Uri.parse(usuarioLogado.getCaminhoFotoCompanheiro());
                            if (uri != null) {
                                Glide.with(AlterarStatusRelacionamentoActivity.this)
                                        .load(uri)
                                        .into(imageRelacionamento);
                            } else {
                                imageRelacionamento.setImageResource(R.drawable.avatar);
                            }
                        }
                    } else {
                        imageRelacionamento.setImageResource(R.drawable.avatar);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        /** Configurar botoes */
        txtAlterarStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the status list by the stored sex; "masculino" opens the masculine list,
                // any other value the feminine one, and null falls back to masculine.
                if (usuarioLogado.getSexo() != null) {
                    if (usuarioLogado.getSexo().equals("masculino")) {
                        listaRelacionamentoMasculino();
                    } else {
                        listaRelacionamentoFeminino();
                    }
                } else {
                    listaRelacionamentoMasculino();
                }
            }
        });
        /** Configurar botoes */
        txtStatusRelacionamento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same choice as the other status tap, except that a null sex shows a toast
                // instead of opening a list.
                if (usuarioLogado.getSexo() != null) {
                    if (usuarioLogado.getSexo().equals("masculino")) {
                        listaRelacionamentoMasculino();
                    } else {
                        listaRelacionamentoFeminino();
                    }
                } else {
                    Toast.makeText(AlterarStatusRelacionamentoActivity.this, "Nao encontrado!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        /** Configurar botoes */
        txtJuntosDesdeAno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the year picker, which writes its choice into txtJuntosDesdeAno.
                listaAnos();
            }
        });

        // Points at "fans/<logged-in id>"; no listener is attached here, only when a partnered
        // status is chosen and recuperarFans runs.
        fansRef = ConfiguracaoFirebase.getFirebase()
                .child("fans")
                .child(usuarioLogado.getId());
        adapter = new AdapterStoryViews(listaFa, this);

        /** configuração do recycleView */
        recyclerPesquisa.setItemViewCacheSize(0);
        // Item cache size is set to zero and drawing cache enabled on the list before the layout
        // manager is attached.
        recyclerPesquisa.setDrawingCacheEnabled(true);
        recyclerPesquisa.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //configurar carregamento da lista
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // Vertical linear layout; setHasFixedSize tells the view that adapter changes do not
        // change its own size.
        recyclerPesquisa.setLayoutManager(layoutManager);
        recyclerPesquisa.setHasFixedSize(true);
        // This adapter wraps listaFa itself, so refilling the list and calling
        // notifyDataSetChanged in recuperarFans redraws the rows.
        adapter = new AdapterStoryViews(listaFa, this);
        recyclerPesquisa.setAdapter(adapter);

        /** cclique do recycleView */
        //Configurar evento de clique
        recyclerPesquisa.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerPesquisa,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //Recuperar usuario
                                Usuario usuarioSelecionado = listaFa.get(position);
                                // A row tap maps position straight into listaFa, shows the chat
                                // and year rows, and copies the tapped user's id, name, email and
                                // photo into the companion fields.
                                chatRL.setVisibility(View.VISIBLE);
                                lLJuntosDesde.setVisibility(View.VISIBLE);

                                nomeRelacionamento.setText(usuarioSelecionado.getNome());
                                // These four values are what the save writes as the profile
                                // companion and as the tagged user of the post.
                                idCompanheiro = usuarioSelecionado.getId();
                                nomeCompanheiro = usuarioSelecionado.getNome();
                                emailCompanheiro = usuarioSelecionado.getEmail();
                                caminhoFotoCompanheiro = usuarioSelecionado.getCaminhoFoto();
                                /** FOTO */
                                try {
                                    // An empty photo string shows the avatar, otherwise Glide
                                    // loads it; the list is hidden after a successful pick so only
                                    // the chosen partner remains visible.
                                    Uri uri = Uri.parse(usuarioSelecionado.getCaminhoFoto());
                                    if (uri != null) {
                                        if (uri.toString().equals("")) {
                                            imageRelacionamento.setImageResource(R.drawable.avatar);
                                        } else {
                                            Glide.with(AlterarStatusRelacionamentoActivity.this).load(uri).into(imageRelacionamento);
                                        }
                                    } else {
                                        imageRelacionamento.setImageResource(R.drawable.avatar);
                                    }
                                    recyclerPesquisa.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }//onItemClick

                            // Other click callbacks of the listener interface are left empty, so
                            // long presses do nothing.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }//OnItemClickListiner
                )//new RecyclerItemClickListener
        );//recyclerPesquisaAdd

        /** Botão cancelar */
        btnCancelarRelacionamento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without writing anything to the database.
                finish();
            }
        });
        /** Botão salvar */
        btnSalvarRelacionamento.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no connection the click does nothing, not even a message.
                        if (ConexaoInternet.statusInternet(AlterarStatusRelacionamentoActivity.this)){
                            // A fresh push key per save click, so saving twice creates two
                            // separate posts.
                            chavMsg = gerarPushKey();// gera a chave da mensagem

                            /**
                             *
                             * publicas
                             * apenas quando for "sim" à pergunta, se é postagem pública
                             *
                             * */
                            if (postagemPublicaSN.equals("Sim")) {
                                // Public branch: no loading dialog and no push notifications; only
                                // the post map and the profile update below are written.
                                long tempoPlataforma = System.currentTimeMillis();
                                @SuppressLint("SimpleDateFormat") SimpleDateFormat dataPlataforma = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                String dataStringFormatada = dataPlataforma.format(tempoPlataforma);

                                /** Multiplicar dias: 48 horas = 172.800.000 milissegundos*/
                                long segundos = System.currentTimeMillis();
                                // Adds four times 43,200,000 ms, which is 172,800,000 ms or 48
                                // hours; for example a clock of 1,000 gives timeend 172,801,000.
                                long tres_dias = segundos + 43200000 + 43200000 + 43200000 + 43200000; // 48 horas de validade da postagem

                                DatabaseReference msgPublicasRef = ConfiguracaoFirebase.getFirebase()
                                        .child("msgPublicas")
                                        .child(chavMsg);

                                // Written with updateChildren, so only these keys under
                                // "msgPublicas/<chavMsg>" are set and any others on that node
                                // stay.
                                HashMap<String,Object> dadosPostacao = new HashMap<>();
                                dadosPostacao.put("fotoPostagem","");
                                dadosPostacao.put("descricao", statusRelacionamento);
                                dadosPostacao.put("id",usuarioLogado.getId());
                                dadosPostacao.put("idPostagem",chavMsg);
                                // The whole Usuario object is stored under dadosUsuario and
                                // serialized by Firebase from its properties.
                                dadosPostacao.put("dadosUsuario",usuarioLogado);
                                dadosPostacao.put("nomeUsuario",usuarioLogado.getNome());
                                dadosPostacao.put("fotoUsuario",usuarioLogado.getCaminhoFoto());
                                dadosPostacao.put("data",dataStringFormatada);
                                dadosPostacao.put("dataComplets",dataStringFormatada);
                                dadosPostacao.put("oQueEessaPostagem","mudouRelacionamento");
                                dadosPostacao.put("idMarcado6",idCompanheiro);
                                dadosPostacao.put("nomeMarcado6",nomeCompanheiro);
                                dadosPostacao.put("emailMarcado6",emailCompanheiro);
                                dadosPostacao.put("caminhoFotoMarcado6",caminhoFotoCompanheiro);
                                dadosPostacao.put("excluido","sim");
                                dadosPostacao.put("tamFonteDaMsg","24");
                                dadosPostacao.put("queCorEscolhi","Azul");
                                // timestart is a server-side timestamp placeholder filled in by
                                // Firebase, while timeend comes from the device clock.
                                dadosPostacao.put("timestart", ServerValue.TIMESTAMP);
                                dadosPostacao.put("timeend",tres_dias);

                                // The write is not awaited; the code continues straight to the
                                // profile update.
                                msgPublicasRef.updateChildren(dadosPostacao);//salva no banco de dados
                            } else {
                                /**
                                 *
                                 * privadas
                                 * apenas quando for "nao" à pergunta, se é postagem pública
                                 *
                                 * */

                                /** salvar no banco de dados a postagem */
                                long tempoInicio = System.currentTimeMillis();
                                // Private branch: the post is saved through Inicio_Postagem with
                                // seguidoresSnapshot, followed by a push to each follower.
                                @SuppressLint("SimpleDateFormat") SimpleDateFormat dataPlataforma = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                String dataStringFormatada = dataPlataforma.format(tempoInicio);

                                // Opens a non-cancelable dialog that replaces the dialog field;
                                // only the success path of salvar closes it here.
                                abrirDialogCarregamento("Publicando status de relacionamento, aguarde!");
                                // salva a postagem no banco de daods
                                Inicio_Postagem postagem = new Inicio_Postagem();
                                // Fields mirror the keys of the public map, with postagemPublica
                                // added.
                                postagem.setFotoPostagem("");
                                postagem.setDescricao(statusRelacionamento);
                                postagem.setId(usuarioLogado.getId());
                                postagem.setIdPostagem(chavMsg);
                                postagem.setDadosUsuario(usuarioLogado);
                                postagem.setNomeUsuario(usuarioLogado.getNome());
                                postagem.setFotoUsuario(usuarioLogado.getCaminhoFoto());
                                postagem.setData(dataStringFormatada);
                                postagem.setDataComplets(dataStringFormatada);
                                postagem.setoQueEessaPostagem("mudouRelacionamento");
                                postagem.setIdMarcado6(idCompanheiro);
                                postagem.setNomeMarcado6(nomeCompanheiro);
                                postagem.setEmailMarcado6(emailCompanheiro);
                                postagem.setCaminhoFotoMarcado6(caminhoFotoCompanheiro);
                                postagem.setExcluido("sim");
                                postagem.setTamFonteDaMsg("24");
                                postagem.setQueCorEscolhi("Azul");
                                // In this branch postagemPublicaSN is "Não".
                                postagem.setPostagemPublica(postagemPublicaSN);

                                // salvar receives the follower snapshot loaded at start; when it
                                // returns true the dialog closes and the screen finishes.
                                // Notifications are sent after this whatever salvar returned.
                                if (postagem.salvar(seguidoresSnapshot)) {
                                    //Os fans receberam postagem
                                    dialog.cancel();
                                    // finish does not stop this method, so the notification loop
                                    // and the profile update below still run.
                                    finish();
                                }
                                //enviar notificação aos fans que receberam postagem
                                enviarNotificacao(seguidoresSnapshot);
                            }

                            // salva o relacionamento no seu perfil
                            DatabaseReference relacionamentoEusouIntertessado = ConfiguracaoFirebase.getFirebase()
                                    .child("usuarios")
                                    .child(usuarioLogado.getId());

                            // The map holds only keys whose values are known, as explained below;
                            // an empty map leaves the profile node unchanged.
                            HashMap<String, Object> dadosAtualizarRelacionamento = new HashMap<>();
                            // Until a fan row is picked, or a clearing branch runs, the companion
                            // fields are still null. They are then left out, as is a null status,
                            // so updateChildren keeps the stored values instead of removing them.
                            if (idCompanheiro != null) {
                                dadosAtualizarRelacionamento.put("idCompanheiro", idCompanheiro);
                                dadosAtualizarRelacionamento.put("nomeCompanheiro", nomeCompanheiro);
                                dadosAtualizarRelacionamento.put("emailCompanheiro", emailCompanheiro);
                                dadosAtualizarRelacionamento.put("caminhoFotoCompanheiro", caminhoFotoCompanheiro);
                            }
                            // statusRelacionamento starts as the stored status from
                            // recuperar_Dados_da_Postagem, so saving without a new pick rewrites
                            // the same value.
                            if (statusRelacionamento != null) {
                                dadosAtualizarRelacionamento.put("meuEstadoCivil", statusRelacionamento);
                            }
                            // The text "   Ano" (three spaces) is set by the single branches and
                            // means no year; any other text is stored. listaAnos adds two leading
                            // spaces, so a picked 2015 is saved as "  2015".
                            if (!txtJuntosDesdeAno.getText().toString().equals("   Ano")) {
                                dadosAtualizarRelacionamento.put("justosDesde", txtJuntosDesdeAno.getText().toString());
                            }

                            // updateChildren only touches the keys in the map; stored keys not
                            // listed keep their values.
                            relacionamentoEusouIntertessado.updateChildren(dadosAtualizarRelacionamento);

                            // The screen finishes and the toast shows the new status without
                            // waiting for either write to complete.
                            finish();
                            Toast.makeText(
                                    AlterarStatusRelacionamentoActivity.this,
                                    "Mudou o relacionamento para "+statusRelacionamento, Toast.LENGTH_SHORT).show();
                        }//statusInternet

                    }//onClick
                }//OnClickListener
        );// btnSalvarRelacionamento

        // Runs after all handlers are wired; the loading dialog it opens blocks input until both
        // reads finish.
        recuperar_Dados_da_Postagem();
    }//onCreate

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the fans listener only if recuperarFans ever attached one.
        if (valueEventListenerFans != null) {
            fansRef.removeEventListener(valueEventListenerFans);
        }
    }

    /**
     * Swaps in a single live listener on "fans/<id>": the old one is removed first, so repeated
     * status picks never stack listeners. Each change rebuilds listaFa from scratch.
     */
    public void recuperarFans() {
        if (valueEventListenerFans != null) {
            fansRef.removeEventListener(valueEventListenerFans);
        }
        valueEventListenerFans =
                fansRef
                        .addValueEventListener(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // Cleared first so the list mirrors exactly the current snapshot,
                                // with no duplicates from earlier passes.
                                listaFa.clear();
                                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                                    // A child that fails to map or check is skipped, and the loop
                                    // goes on with the rest.
                                    try {
                                        Usuario usuario = dados.getValue(Usuario.class);
                                        // A fan is kept only with a non-null id and a non-null,
                                        // non-empty name and email, and never when the id is the
                                        // logged-in user's own.
                                        if (usuario.getNome() != null &&
                                                usuario.getEmail() != null &&
                                                usuario.getId() != null &&
                                                !usuario.getNome().isEmpty() &&
                                                !usuario.getEmail().isEmpty()) {
                                            if (!usuario.getId().equals(usuarioLogado.getId())) {
                                                listaFa.add(usuario);
                                            }//!=usuarioLogado
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // One redraw after the whole snapshot is processed.
                                adapter.notifyDataSetChanged();
                                int total = listaFa.size();
                            }

                            // On cancel the list keeps its last contents.
                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });

    }

    /**
     * Shows the feminine status list with nothing preselected (-1); a tap stores the choice and
     * sets the partner UI. Every clearing branch sets the companion fields to "", and since "" is
     * not null the save writes those empty strings over the stored partner.
     */
    private void listaRelacionamentoFeminino() {
        final CharSequence[] values = getResources().getStringArray(R.array.relacionamento_feminino);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Como está seu relacioamento?");
        // The status text gets two leading spaces while statusRelacionamento keeps the raw value,
        // so the save compares and stores it without padding.
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                txtStatusRelacionamento.setText("  " + String.valueOf(values[i]));
                statusRelacionamento = String.valueOf(values[i]);

                // Only the single branch also resets the year text to "   Ano", which makes the
                // save skip justosDesde; the other clearing branches keep whatever year is shown.
                if (statusRelacionamento.equals("Solteira") || statusRelacionamento.equals("Solteiro")){
                    cardView.setVisibility(View.GONE);
                    lLJuntosDesde.setVisibility(View.GONE);
                    recyclerPesquisa.setVisibility(View.GONE);
                    chatRL.setVisibility(View.GONE);
                    txtJuntosDesdeAno.setText("   Ano");

                    idCompanheiro = "";
                    nomeCompanheiro = "";
                    emailCompanheiro = "";
                    caminhoFotoCompanheiro = "";

                }else if (statusRelacionamento.equals("Procurando um namorado")){
                    cardView.setVisibility(View.GONE);
                    lLJuntosDesde.setVisibility(View.GONE);
                    recyclerPesquisa.setVisibility(View.GONE);
                    chatRL.setVisibility(View.GONE);

                    idCompanheiro = "";
                    nomeCompanheiro = "";
                    emailCompanheiro = "";
                    caminhoFotoCompanheiro = "";
                }else if (statusRelacionamento.equals("Procurando uma namorada")){
                    cardView.setVisibility(View.GONE);
                    lLJuntosDesde.setVisibility(View.GONE);
                    recyclerPesquisa.setVisibility(View.GONE);
                    chatRL.setVisibility(View.GONE);

                    idCompanheiro = "";
                    nomeCompanheiro = "";
                    emailCompanheiro = "";
                    caminhoFotoCompanheiro = "";
                }else if (statusRelacionamento.equals("Separada") || statusRelacionamento.equals("Separado")) {
                    cardView.setVisibility(View.GONE);
                    lLJuntosDesde.setVisibility(View.GONE);
                    recyclerPesquisa.setVisibility(View.GONE);
                    chatRL.setVisibility(View.GONE);

                    idCompanheiro = "";
                    nomeCompanheiro = "";
                    emailCompanheiro = "";
                    caminhoFotoCompanheiro = "";
                } else if (statusRelacionamento.equals("Divorciada") || statusRelacionamento.equals("Divorciado")) {
                    cardView.setVisibility(View.GONE);
                    lLJuntosDesde.setVisibility(View.GONE);
                    recyclerPesquisa.setVisibility(View.GONE);
                    chatRL.setVisibility(View.GONE);

                    idCompanheiro = "";
                    nomeCompanheiro = "";
                    emailCompanheiro = "";
                    caminhoFotoCompanheiro = "";
                } else if (statusRelacionamento.equals("Viúva") || statusRelacionamento.equals("Viúvo")) {
                    cardView.setVisibility(View.GONE);
                    lLJuntosDesde.setVisibility(View.GONE);
                    recyclerPesquisa.setVisibility(View.GONE);
                    chatRL.setVisibility(View.GONE);

                    idCompanheiro = "";
                    nomeCompanheiro = "";
                    emailCompanheiro = "";
                    caminhoFotoCompanheiro = "";
                }else {
                    // Any status not matched above counts as partnered: it shows the card, the
                    // year row and the fans list for picking a companion.
                    cardView.setVisibility(View.VISIBLE);
                    lLJuntosDesde.setVisibility(View.VISIBLE);
                    recyclerPesquisa.setVisibility(View.VISIBLE);
                    chatRL.setVisibility(View.GONE);
                    // Each choice that reaches this branch replaces the listener on fansRef,
                    // which valueEventListenerFans holds.
                    recuperarFans();
                }
                // Dismissed right after the pick, so one tap closes the list.
                relacionamento_feminino.dismiss();
            }
        });
        relacionamento_feminino = builder.create();
        relacionamento_feminino.show();
    }
    /**
     * Same flow as the feminine list over the masculine array; both searching phrases share one
     * branch.
     */
    private void listaRelacionamentoMasculino() {
        final CharSequence[] values = getResources().getStringArray(R.array.relacionamento_masculino);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Como está seu relacioamento?");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                txtStatusRelacionamento.setText("  " + String.valueOf(values[i]));
                statusRelacionamento = String.valueOf(values[i]);

                // Unlike the feminine list, only the single branch of the masculine list resets
                // the companion fields. In the other branches a companion picked earlier in this
                // screen is still saved.
                if (statusRelacionamento.equals("Solteira") || statusRelacionamento.equals("Solteiro")){
                    cardView.setVisibility(View.GONE);
                    lLJuntosDesde.setVisibility(View.GONE);
                    recyclerPesquisa.setVisibility(View.GONE);
                    chatRL.setVisibility(View.GONE);
                    txtJuntosDesdeAno.setText("   Ano");

                    idCompanheiro = "";
                    nomeCompanheiro = "";
                    emailCompanheiro = "";
                    caminhoFotoCompanheiro = "";

                }else if (statusRelacionamento.equals("Procurando um namorado") || statusRelacionamento.equals("Procurando uma namorada")){
                    // Hides the partner UI but leaves the companion fields as they were.
                    cardView.setVisibility(View.GONE);
                    lLJuntosDesde.setVisibility(View.GONE);
                    recyclerPesquisa.setVisibility(View.GONE);
                    chatRL.setVisibility(View.GONE);
                }else if (statusRelacionamento.equals("Separada") || statusRelacionamento.equals("Separado")) {
                    cardView.setVisibility(View.GONE);
                    lLJuntosDesde.setVisibility(View.GONE);
                    recyclerPesquisa.setVisibility(View.GONE);
                    chatRL.setVisibility(View.GONE);

                } else if (statusRelacionamento.equals("Divorciada") || statusRelacionamento.equals("Divorciado")) {
                    cardView.setVisibility(View.GONE);
                    lLJuntosDesde.setVisibility(View.GONE);
                    recyclerPesquisa.setVisibility(View.GONE);
                    chatRL.setVisibility(View.GONE);

                } else if (statusRelacionamento.equals("Viúva") || statusRelacionamento.equals("Viúvo")) {
                    cardView.setVisibility(View.GONE);
                    lLJuntosDesde.setVisibility(View.GONE);
                    recyclerPesquisa.setVisibility(View.GONE);
                    chatRL.setVisibility(View.GONE);
                }else {
                    // Partnered statuses show the card, year row and fans list, and hide chat
                    // until a row is tapped.
                    cardView.setVisibility(View.VISIBLE);
                    lLJuntosDesde.setVisibility(View.VISIBLE);
                    recyclerPesquisa.setVisibility(View.VISIBLE);
                    chatRL.setVisibility(View.GONE);
                    // As in the feminine list, every pass through this branch replaces the
                    // fansRef listener.
                    recuperarFans();
                }
                // Dismissed after each pick, as in the feminine list.
                relacionamento_masculino.dismiss();
            }
        });
        relacionamento_masculino = builder.create();
        relacionamento_masculino.show();
    }

    /**
     * Year picker over R.array.osAnos with nothing preselected; it reuses the status question as
     * its title.
     */
    private void listaAnos() {
        final CharSequence[] values = getResources().getStringArray(R.array.osAnos);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, android.app.AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Como está seu relacioamento?");
        builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The two leading spaces become part of the text that the save later stores as
                // justosDesde.
                txtJuntosDesdeAno.setText("  " + String.valueOf(values[i]));
                juntosDesde = String.valueOf(values[i]);
                osAnos.dismiss();
            }
        });
        osAnos = builder.create();
        osAnos.show();
    }

    /**
     * push() on the root builds a unique, time-ordered key on the client without writing anything;
     * the key is stored in chavMsg and returned.
     */
    public String gerarPushKey() {
        DatabaseReference pushRef = ConfiguracaoFirebase.getFirebase().push();//gerar push
        chavMsg = pushRef.getKey();//gera chave da postagem
        return chavMsg;
    }

    /**
     * Replaces the dialog field with a new non-cancelable dialog, so only code calling
     * dialog.cancel() can close it.
     */
    private void abrirDialogCarregamento(String titulo) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, 3);
        alert.setTitle(titulo);
        alert.setCancelable(false);
        alert.setView(R.layout.carregamento_alerta);
        dialog = alert.create();
        dialog.show();
    }

    private void recuperar_Dados_da_Postagem() {
        // Opens the loading dialog that one of the callbacks below must close.
        abrirDialogCarregamento("Carregando dados, aguarde!");
        // Built from the extra's id; these two reads run once each and do not track later changes.
        usuarioLogadoRef = usuariosRef.child(usuarioLogado.getId());
        usuarioLogadoRef.addListenerForSingleValueEvent(new ValueEventListener() {
            // The database copy replaces the extra; the follower read below is started only after
            // it, from this callback, so seguidoresSnapshot is set last.
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                /** Recuper dados do usuario logado */
                usuarioLogado = dataSnapshot.getValue(Usuario.class);
                // The stored status is kept on save unless another one is picked.
                statusRelacionamento = usuarioLogado.getMeuEstadoCivil();

                // Keys under this node are the follower ids that enviarNotificacao later uses as
                // push recipients.
                firebaseRef
                        .child("fansQueRecebemPostagens")
                        .child(usuarioLogado.getId())
                        .addListenerForSingleValueEvent(
                                new ValueEventListener() {
                                    @Override
                                    public void onDataChange(
                                            @NonNull
                                                    DataSnapshot dataSnapshot) {
                                        // From here on the private save can pass the snapshot to
                                        // salvar and to enviarNotificacao.
                                        seguidoresSnapshot = dataSnapshot;
                                        // The "Carregando dados" dialog is closed here, or in
                                        // onCancelled if either read is cancelled, because it
                                        // was made non-cancelable.
                                        dialog.cancel();
                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError databaseError) {
                                        dialog.cancel();
                                    }
                                }
                        );
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // A cancelled first read closes the dialog and leaves seguidoresSnapshot null.
                dialog.cancel();
            }
        });//usuarioRef

    }

    /** METODOS DAS NOTIFICAÇÕES FIREBASE */
    public boolean enviarNotificacao(DataSnapshot seguidores) {
        // Iterates the follower snapshot and hands each child key as the recipient to
        // sendNotification, with the logged-in name and the current chavMsg; a failure for one
        // follower is caught and the loop goes on. Returns true after the loop.
        for (DataSnapshot dados: seguidores.getChildren()) {
            try {
                /** Enviar notificacao do firebase */
                String anfitriao = dados.getKey(); // id
                // Set to true right before the check, on every iteration.
                notify = true;
                if (notify) {
                    // The last four arguments are empty strings, so the payload carries no name,
                    // photo or description fields.
                    sendNotification(
                            anfitriao,
                            usuarioLogado.getNome(),
                        "Alterou o status do relacionamento ",chavMsg,
                            "",
                            "",
                            "",""
                    );
                } else {
                    try {
                        sendNotification(anfitriao, usuarioLogado.getNome(), "Alterou o status do relacionamento", ""+chavMsg,
                                "",
                                "",
                                "",""
                        );
                        notify = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The result does not reflect whether any push was sent; sending happens later and
        // asynchronously.
        return true;
    }

    /**
     * Looks up the recipient's entry in "Tokens" by key and, for each match, sends one FCM message
     * through apiService. The logged-in user's data is read before the query so the callback uses
     * that value.
     */
    private void sendNotification(String destinatario, String username, String textoMensagem, String chaveMensagem,
                                  String NomeUsuario,
                                   String FotoUsuario,
                                   String FotoPostagem,
                                   String Descricao
    ) {

        Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
        // orderByKey plus equalTo(destinatario) limits the result to the child whose key is the
        // recipient id, if one exists.
        Query query = tokens.orderByKey().equalTo(destinatario);
        // addListenerForSingleValueEvent delivers the current Tokens entry once and then
        // detaches, so each call sends at most one message per token.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Each matching child maps to a Token whose getToken value addresses the
                    // device in the Sender.
                    Token token = snapshot.getValue(Token.class);

                    Data data;

                    // The message line joins username and text with ": ", so a user X gives "X:
                    // Alterou o status do relacionamento ". The payload uses the chavMsg field,
                    // not the chaveMensagem parameter.
                    data = new Data(
                            chavMsg,
                            R.mipmap.ic_launcher,
                            username + ": " + textoMensagem,
                            "Alterou o status do relacionamento",
                            destinatario,
                            dadosUsuLog,
                            "mudouRelacionamento",
                            destinatario,
                            NomeUsuario,
                            FotoUsuario,
                            FotoPostagem,
                            Descricao
                    );

                    Sender sender = new Sender(data, token.getToken());

                    // enqueue sends the request off the main thread and delivers the callback
                    // later, so this loop does not wait for replies.
                    apiService.sendNotification(sender)
                            .enqueue(new retrofit2.Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // Only a 200 response has its body read; other codes and
                                    // onFailure end with no further action.
                                    if (response.code() == 200) {
                                        int success = response.body().success;
                                    }
                                }

                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {

                                }
                            });
                }//for
            }//onDataChange

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });//query
    }
    /** FIM METODOS DAS NOTIFICAÇÕES FIREBASE */

}
