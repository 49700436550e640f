/*
 * Shows the complaints stored in Firebase Realtime Database under
 * meusAnunciosCriticas/<idAmigoEscolhido>, lets the logged-in user add a new one, and lets each
 * party act on an existing one according to its statusCritica. onCreate sets up two RecyclerViews
 * over two lists: recuperarComentarioProduto fills the full list through a value listener, and
 * recuperarStatusCritica fills the filtered list through a statusCritica query. Five radio buttons
 * choose which list is visible and which status value the query matches. Tapping an item compares
 * the complaint's client and owner ids with the logged user, then opens a delete, reply or resolve
 * dialog, or a ConversaActivity with the complaint's author. salvarCriticaUsuario writes a new
 * record and calls sendStoryNotification, which finds the owner's token under Tokens and posts a
 * message through the Retrofit service; idAmigoEscolhido and both database references must be set
 * before either loader runs.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosCriticas;
import com.alrato.santos.clevison.alrato.fragment.APIServiceStory;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AnunciosCriticas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for the complaints on one ad owner's listings. Every database path it reads or writes
 * starts at meusAnunciosCriticas/<owner id>/<complaint key>, so the owner id taken from the Intent
 * is the key that ties the whole class together.
 */
public class AnunciosCriticasActivity extends AppCompatActivity {

    /**
     * Empty-state panel. Both loaders show it when their list has no items and hide it as soon as
     * the list holds at least one complaint.
     */
    private LinearLayout linearLayoutExperienciaCriticas;
    /**
     * Two RecyclerViews stacked in the same layout. The filter handlers make one VISIBLE and the
     * other GONE, so the user sees either every complaint or only those with the chosen status.
     */
    private RecyclerView recyAnunciosCriticas, recyAnunciosStatusCriticas;
    /**
     * Input box for a new complaint. salvarCriticaUsuario reads it and then empties it, whether or
     * not the text was saved.
     */
    private EditText editCaixaComentarioDetalheProDesc;
    /**
     * Both come from ConfiguracaoFirebase.getFirebase(). firebaseRef is the root for the full-list
     * listener, and firebaseReferencia is the root for the status query.
     */
    private DatabaseReference firebaseRef, firebaseReferencia;
    /**
     * Logged-in user, read once in onCreate. The click handlers compare its id with each
     * complaint's client and owner ids to choose a dialog, and salvarCriticaUsuario stores it as
     * the author's data on the new complaint.
     */
    private Usuario meusDados;
    /**
     * Backing list for adapterComentarioProduto. It is cleared and refilled in place and never
     * replaced, so the adapter keeps the same list object across every reload.
     */
    private List<AnunciosCriticas> listaComentarioProduto = new ArrayList<>();
    /**
     * Reference and listener kept from the last call to recuperarComentarioProduto, so the next
     * call and onStop can detach that exact listener.
     */
    private DatabaseReference comentariosFaRef;
    private ValueEventListener valueEventListenerComentarios;
    /**
     * Status query and its listener, kept so recuperarStatusCritica and onDestroy can detach the
     * previous registration before a new filter is attached.
     */
    private Query statusCriticaQuery;
    private ValueEventListener valueEventListenerStatusCritica;
    /**
     * Two instances of the same adapter class, one for each backing list. They share the item
     * layout and differ only in the data they show.
     */
    private AdapterAnunciosCriticas adapterComentarioProduto, adapterStatusCritica;
    /**
     * idAmigoEscolhido is the owner id from the Intent and the path key under
     * meusAnunciosCriticas. idElogio and chavRecadoMsg hold the last generated push key.
     * textoCritica holds the last typed text. queFiltroEuFaco holds the status value that the
     * filter query matches.
     */
    private String idAmigoEscolhido, idElogio, textoCritica, chavRecadoMsg, queFiltroEuFaco;
    /**
     * Label that shows the item count of whichever list reloaded last, for example "3 reclamações
     * recebidas!".
     */
    private TextView totalELogiosAnuncios;

    //Notificação
    APIServiceStory apiService;
    boolean notify = false;

    //Filtro
    private RadioButton rBAnunciosReclamacoes, rBAnunciosRespondidas, rBAnunciosNãoRespondidas,
            rBAnunciosResolvido, rBAnunciosNaoResolvido;

    StorageReference ref;

    /**
     * Backing list for adapterStatusCritica. It holds only the complaints whose statusCritica
     * equals queFiltroEuFaco.
     */
    private List<AnunciosCriticas> listaStatusCritica = new ArrayList<>();

    /**
     * Flag tested by desativarOsDadosOffLine before it calls setPersistenceEnabled.
     */
    private boolean firebaseOffLine = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById below; otherwise every view field
        // would be null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anuncios_criticas);


        // Toolbar titled "Reclamações" with the up arrow enabled. A tap on the arrow reaches
        // onSupportNavigateUp, which closes this screen.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Reclamações");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The full-list view and the filtered view. Their visibility is switched only by the
        // radio-button handlers below.
        recyAnunciosCriticas = (RecyclerView) findViewById(R.id.recyAnunciosCriticas);
        recyAnunciosStatusCriticas = (RecyclerView) findViewById(R.id.recyAnunciosStatusCriticas);

        editCaixaComentarioDetalheProDesc = (EditText) findViewById(R.id.editCaixaComentarioDetalheProDesc);
        linearLayoutExperienciaCriticas = (LinearLayout) findViewById(R.id.linearLayoutExperienciaCriticas);
        totalELogiosAnuncios = (TextView) findViewById(R.id.totalELogiosAnuncios);

        //Filtro
        rBAnunciosReclamacoes = (RadioButton) findViewById(R.id.rBAnunciosReclamacoes);
        // Each filter option has its own field. The click handlers check and uncheck all five
        // buttons by hand rather than relying on a group.
        rBAnunciosRespondidas = (RadioButton) findViewById(R.id.rBAnunciosRespondidas);
        rBAnunciosNãoRespondidas = (RadioButton) findViewById(R.id.rBAnunciosNaoRespondidas);
        rBAnunciosResolvido = (RadioButton) findViewById(R.id.rBAnunciosResolvido);
        rBAnunciosNaoResolvido = (RadioButton) findViewById(R.id.rBAnunciosNaoResolvido);


        //Referência usada pelo filtro de status
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        //INICIALIZANDO NOTIFICAÇÃO
        try {
            // Builds the Retrofit service for Firebase Cloud Messaging. If building it throws, the
            // exception is printed and onCreate goes on with apiService left unassigned.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIServiceStory.class);
        } catch (Exception e) {
            // Setup goes on even when the notification client could not be built; only sending
            // notifications depends on it.
            e.printStackTrace();
        }

        //Configura a persistência offline do Firebase
        desativarOsDadosOffLine();

        //Opções Iniciais
        firebaseRef = ConfiguracaoFirebase.getFirebase();

        // The logged user must be loaded before any click handler runs, because every dialog
        // choice dereferences meusDados.getId().
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        //Recupera o id do usuario
        Bundle extra = getIntent().getExtras();
        // Without extras, idAmigoEscolhido is never assigned, yet both loaders and
        // salvarCriticaUsuario build their paths and records from it.
        if (extra != null) {
            // Id of the ad owner whose complaints this screen lists and who receives any new
            // complaint.
            idAmigoEscolhido = extra.getString("idAmigoEscolhido");
        }


        //inicializando a primeira opção do filtro
        rBAnunciosReclamacoes.setChecked(true);
        // Starting state matches the full list that onCreate loads. Only the "Reclamações" option
        // is checked.
        rBAnunciosRespondidas.setChecked(false);
        rBAnunciosNãoRespondidas.setChecked(false);
        rBAnunciosResolvido.setChecked(false);
        rBAnunciosNaoResolvido.setChecked(false);


        //opções do filtro
        rBAnunciosReclamacoes.setOnClickListener(new View.OnClickListener() {
            // "All complaints" option. It unchecks the other four so that one option stays
            // checked, then reloads the full list and shows its RecyclerView instead of the
            // filtered one.
            @Override
            public void onClick(View v) {
                rBAnunciosReclamacoes.setChecked(true);
                rBAnunciosRespondidas.setChecked(false);
                rBAnunciosNãoRespondidas.setChecked(false);
                rBAnunciosResolvido.setChecked(false);
                rBAnunciosNaoResolvido.setChecked(false);
                //filtro
                listaComentarioProduto.clear();
                // Re-registers the full-list listener. The listener clears and refills
                // listaComentarioProduto itself, so the clear just above only empties the screen
                // until the data arrives.
                recuperarComentarioProduto();
                recyAnunciosCriticas.setVisibility(View.VISIBLE);
                recyAnunciosStatusCriticas.setVisibility(View.GONE);
            }
        });

        // "Answered" option. queFiltroEuFaco must be set before recuperarStatusCritica runs,
        // because the query's equalTo reads it at build time; here it matches statusCritica
        // "respondida".
        rBAnunciosRespondidas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBAnunciosReclamacoes.setChecked(false);
                rBAnunciosRespondidas.setChecked(true);
                rBAnunciosNãoRespondidas.setChecked(false);
                rBAnunciosResolvido.setChecked(false);
                rBAnunciosNaoResolvido.setChecked(false);
                //filtro
                queFiltroEuFaco = "respondida";
                recyAnunciosCriticas.setVisibility(View.GONE);
                listaStatusCritica.clear();
                // Detaches the previous status query and attaches one for the new value, so
                // switching filters leaves only one status listener filling listaStatusCritica.
                recuperarStatusCritica();
                recyAnunciosStatusCriticas.setVisibility(View.VISIBLE);
            }
        });

        // "Awaiting reply" option. It matches statusCritica "aguardandoResposta", the value
        // salvarCriticaUsuario gives every new complaint.
        rBAnunciosNãoRespondidas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBAnunciosReclamacoes.setChecked(false);
                rBAnunciosRespondidas.setChecked(false);
                rBAnunciosNãoRespondidas.setChecked(true);
                rBAnunciosResolvido.setChecked(false);
                rBAnunciosNaoResolvido.setChecked(false);
                //filtro
                queFiltroEuFaco = "aguardandoResposta";
                recyAnunciosCriticas.setVisibility(View.GONE);
                listaStatusCritica.clear();
                recuperarStatusCritica();
                recyAnunciosStatusCriticas.setVisibility(View.VISIBLE);
            }
        });

        // "Resolved" option. It matches "resolvido", the value written when the complaint's author
        // taps "Resolvida".
        rBAnunciosResolvido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBAnunciosReclamacoes.setChecked(false);
                rBAnunciosRespondidas.setChecked(false);
                rBAnunciosNãoRespondidas.setChecked(false);
                rBAnunciosResolvido.setChecked(true);
                rBAnunciosNaoResolvido.setChecked(false);
                //filtro
                queFiltroEuFaco = "resolvido";
                recyAnunciosCriticas.setVisibility(View.GONE);
                listaStatusCritica.clear();
                recuperarStatusCritica();
                recyAnunciosStatusCriticas.setVisibility(View.VISIBLE);
            }
        });

        // "Not resolved" option. It matches "naoResolvido", the value written when the complaint's
        // author taps "Não Resolvida".
        rBAnunciosNaoResolvido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBAnunciosReclamacoes.setChecked(false);
                rBAnunciosRespondidas.setChecked(false);
                rBAnunciosNãoRespondidas.setChecked(false);
                rBAnunciosResolvido.setChecked(false);
                rBAnunciosNaoResolvido.setChecked(true);
                //filtro
                queFiltroEuFaco = "naoResolvido";
                recyAnunciosCriticas.setVisibility(View.GONE);
                listaStatusCritica.clear();
                recuperarStatusCritica();
                recyAnunciosStatusCriticas.setVisibility(View.VISIBLE);
            }
        });


        //Configurando o Adaptador
        adapterComentarioProduto = new AdapterAnunciosCriticas(listaComentarioProduto, getApplicationContext());

        //Comfigurar RecyclerView
        recyAnunciosCriticas.setHasFixedSize(true);
        // Vertical list. The adapter holds a reference to listaComentarioProduto, so the loader
        // only has to change the list and notify.
        recyAnunciosCriticas.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be attached before the loader below fires its first callback. Otherwise
        // notifyDataSetChanged would have no RecyclerView to refresh.
        recyAnunciosCriticas.setAdapter(adapterComentarioProduto);

        //Carrega as reclamações
        recuperarComentarioProduto();

        // Tap handling for the full list. The position indexes listaComentarioProduto, which the
        // loader has already reversed, so position 0 is the complaint drawn at the top.
        recyAnunciosCriticas.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyAnunciosCriticas,
                new RecyclerItemClickListener.OnItemClickListener() {
                    // Picks the action first by statusCritica ("aguardandoResposta", "respondida",
                    // "naoResolvido"), then by role: the complaint's author, the ad owner, or
                    // anyone else. Example: a pending complaint written by the logged user opens
                    // the delete dialog, while the same complaint tapped by the owner opens the
                    // reply dialog. Status "resolvido" matches no branch, so the tap does nothing.
                    @Override
                    public void onItemClick(View view, int position) {
                        //selecionar o item pelo clique
                        final AnunciosCriticas elogSelecionado = listaComentarioProduto.get(position);
                        //Caso elogio esteja Aguardando Resposta
                        if (elogSelecionado.getStatusCritica().equals("aguardandoResposta")) {
                            //Verifica se eu que critiquei o anuncio
                            if (elogSelecionado.getIdClienteCritica().equals(meusDados.getId())) {
                                // The author of a complaint that has no reply yet may delete it;
                                // once it is answered, the author can only rate it.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AnunciosCriticasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                alertDialog.setTitle("Tem certeza que deseja deletar a reclamação?");
                                alertDialog.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Points at the single complaint record:
                                        // meusAnunciosCriticas, then the owner id, then the
                                        // complaint key.
                                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase()
                                                .child("meusAnunciosCriticas")
                                                .child(elogSelecionado.getIdDonoProdutoCritica())
                                                .child(elogSelecionado.getIdCritica());

                                        // Deletion runs only when ConexaoInternet reports a
                                        // connection. The success toast is shown right after
                                        // removeValue is queued and does not wait for the server
                                        // to confirm.
                                        if (ConexaoInternet.statusInternet(AnunciosCriticasActivity.this)) {
                                            firebase.removeValue();
                                            // Once the record is removed, the value listener fires
                                            // again, and that reload drops the complaint from the
                                            // list.
                                            Toast.makeText(AnunciosCriticasActivity.this, "Sua reclamação foi deletada com sucesso!", Toast.LENGTH_SHORT).show();

                                        } else {
                                            // Offline case: nothing is written, and the message
                                            // addresses the user by the name stored in meusDados.
                                            Toast.makeText(AnunciosCriticasActivity.this, meusDados.getNome() + ", para deletar a reclamação, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                                // Cancel only closes the dialog.
                                alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                AlertDialog alert = alertDialog.create();
                                alert.show();
                            }
                            //Verifica se o vendedor está acessando seus proprios elogios
                            else if (elogSelecionado.getIdClienteCritica() != meusDados.getId()) {
                                // The ad owner viewing a pending complaint may reply to it. A user
                                // who is neither the author nor the owner falls through to the
                                // else below and opens a conversation instead.
                                if (elogSelecionado.getIdDonoProdutoCritica().equals(meusDados.getId())) {
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(AnunciosCriticasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                    alertDialog.setTitle("O que deseja fazer?");
                                    // Reply opens a second dialog whose only content is a freshly
                                    // created EditText for the answer.
                                    alertDialog.setPositiveButton("Responder", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //Respondendo a critica do anuncio
                                            AlertDialog.Builder dialogQtdade = new AlertDialog.Builder(AnunciosCriticasActivity.this, AlertDialog.THEME_HOLO_LIGHT);

                                            // Title and prompt for the answer dialog shown over
                                            // the owner's list.
                                            dialogQtdade.setTitle("Responder reclamação");
                                            dialogQtdade.setMessage("Digite uma resposta");

                                            // The EditText is final so the Confirm handler can
                                            // read what was typed when the button is pressed.
                                            final EditText editQtdade = new EditText(AnunciosCriticasActivity.this);
                                            dialogQtdade.setView(editQtdade);

                                            dialogQtdade.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    // Reads the answer at the moment Confirm is pressed,
                                                    // not when the dialog opened.
                                                    String quantidade = editQtdade.getText().toString();

                                                    // An empty answer writes nothing and only shows a
                                                    // warning toast. Whitespace-only text is not empty,
                                                    // so it is saved.
                                                    if (!quantidade.isEmpty()) {
                                                        //Salva a critica do anuncio no Firebase
                                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                                        //montando o caminho de onde será buscado no firebase
                                                        Map objeto = new HashMap();
                                                        // A multi-path update that changes three fields of
                                                        // one record in a single updateChildren call, so
                                                        // status, answer and oQueE change together. Example:
                                                        // owner "u1" and key "k9" give
                                                        // "/meusAnunciosCriticas/u1/k9/statusCritica" →
                                                        // "respondida".
                                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/statusCritica", "respondida");
                                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/respostaCritica", quantidade);
                                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/oQueE", "respostaVendedor");
                                                        //Atualizando no Firebase
                                                        firebaseRef.updateChildren(objeto);
                                                        // The confirmation is shown without waiting for the
                                                        // write to complete. The list updates when the value
                                                        // listener sees the new status.
                                                        Toast.makeText(AnunciosCriticasActivity.this, "Resposta enviada com sucesso!", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        // Empty-answer case: the dialog has already closed,
                                                        // so the owner has to start the reply again.
                                                        Toast.makeText(AnunciosCriticasActivity.this, "Para responder uma reclamação é necessário escrever uma resposta!", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });

                                            // Cancel discards whatever was typed in the answer
                                            // box.
                                            dialogQtdade.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });

                                            // Builds and shows the answer dialog from inside the
                                            // first dialog's button handler.
                                            AlertDialog alertDialog = dialogQtdade.create();
                                            alertDialog.show();
                                        }
                                    });

                                    alertDialog.setNegativeButton("Denunciar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    // Shows the owner's Reply/Denunciar choice.
                                    AlertDialog alert = alertDialog.create();
                                    alert.show();
                                } else {
                                    // A user who is neither the author nor the owner gets a
                                    // conversation with the complaint's author, whose Usuario is
                                    // passed under "conversaContato".
                                    Intent i = new Intent(AnunciosCriticasActivity.this, ConversaActivity.class);
                                    i.putExtra("conversaContato", elogSelecionado.getDadosCliente());
                                    startActivity(i);
                                }
                            } else
                                Toast.makeText(AnunciosCriticasActivity.this, "Opção inválida", Toast.LENGTH_SHORT).show();
                        }
                        //Caso elogio esteja Respondido
                        else if (elogSelecionado.getStatusCritica().equals("respondida")) {
                            //Verifica se eu que critiquei o anuncio
                            if (elogSelecionado.getIdClienteCritica().equals(meusDados.getId())) {
                                // The author of an answered complaint rates it. Both buttons write
                                // statusCritica and oQueE under the same record path and leave
                                // respostaCritica as the owner wrote it.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AnunciosCriticasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                alertDialog.setTitle("Deseja marcar a reclamação como Resolvida?");
                                alertDialog.setPositiveButton("Resolvida", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //Salva a critica do anuncio no Firebase
                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                        //montando o caminho de onde será buscado no firebase
                                        Map objeto = new HashMap();
                                        // Moves the complaint to "resolvido". No tap branch
                                        // handles that status, so later taps on it do nothing.
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/statusCritica", "resolvido");
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/oQueE", "respostaVendedor");
                                        //Atualizando no Firebase
                                        firebaseRef.updateChildren(objeto);
                                        // Long toast confirming the rating. It does not wait for
                                        // the database write.
                                        Toast.makeText(AnunciosCriticasActivity.this, "Avaliação enviada com sucesso!", Toast.LENGTH_LONG).show();
                                    }
                                });

                                // The negative button records "naoResolvido". That status keeps
                                // the complaint actionable, so the author can later change it to
                                // "resolvido".
                                alertDialog.setNegativeButton("Não Resolvida", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //Salva a critica do anuncio no Firebase
                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                        //montando o caminho de onde será buscado no firebase
                                        Map objeto = new HashMap();
                                        // Same two-field multi-path update as above, with the
                                        // status value "naoResolvido".
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/statusCritica", "naoResolvido");
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/oQueE", "respostaVendedor");
                                        //Atualizando no Firebase
                                        firebaseRef.updateChildren(objeto);
                                        Toast.makeText(AnunciosCriticasActivity.this, "Avaliação enviada com sucesso!", Toast.LENGTH_LONG).show();
                                    }
                                });
                                // Shows the rating dialog to the complaint's author.
                                AlertDialog alert = alertDialog.create();
                                alert.show();
                            }
                            //Verifica se o vendedor está acessando seus proprios elogios
                            else if (elogSelecionado.getIdClienteCritica() != meusDados.getId()
                                    && elogSelecionado.getIdDonoProdutoCritica().equals(meusDados.getId())) {
                                //se for o vendedor pedir para o cliente marcar como Resolvida ou Não Resolvida
                                Toast.makeText(AnunciosCriticasActivity.this, "Por favor, solicite que " + elogSelecionado.getDadosCliente().getNome() + " marque a reclamação como Resolvida ou Não Resolvida.", Toast.LENGTH_LONG).show();
                                //Abre a conversa com este cliente
                                Intent i = new Intent(AnunciosCriticasActivity.this, ConversaActivity.class);
                                // After asking the owner to get a rating from the client, opens a
                                // conversation with that client.
                                i.putExtra("conversaContato", elogSelecionado.getDadosCliente());
                                startActivity(i);
                            }
                            //Inicia a Conversa Desta Critica
                            else if (elogSelecionado.getIdClienteCritica() != meusDados.getId()) {
                                // A user who is neither author nor owner opens a conversation with
                                // the complaint's author.
                                Intent i = new Intent(AnunciosCriticasActivity.this, ConversaActivity.class);
                                i.putExtra("conversaContato", elogSelecionado.getDadosCliente());
                                startActivity(i);
                            } else
                                Toast.makeText(AnunciosCriticasActivity.this, "Opção inválida", Toast.LENGTH_LONG).show();

                        }
                        //Caso elogio esteja Não Resolvido
                        else if (elogSelecionado.getStatusCritica().equals("naoResolvido")) {
                            //Verifica se eu que critiquei o anuncio
                            if (elogSelecionado.getIdClienteCritica().equals(meusDados.getId())) {
                                // A complaint marked not resolved can be rated again by its author
                                // with the same two choices as an answered one.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AnunciosCriticasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                alertDialog.setTitle("Deseja marcar a reclamação como Resolvida?");
                                alertDialog.setPositiveButton("Resolvida", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //Salva a critica do anuncio no Firebase
                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                        //montando o caminho de onde será buscado no firebase
                                        Map objeto = new HashMap();
                                        // Resolving from "naoResolvido" writes "resolvido" and
                                        // "respostaVendedor" to the same two fields.
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/statusCritica", "resolvido");
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/oQueE", "respostaVendedor");
                                        //Atualizando no Firebase
                                        firebaseRef.updateChildren(objeto);
                                        Toast.makeText(AnunciosCriticasActivity.this, "Avaliação enviada com sucesso!", Toast.LENGTH_LONG).show();
                                    }
                                });

                                // Choosing "Não Resolvida" again rewrites the same status; the
                                // record's other fields are left as they were.
                                alertDialog.setNegativeButton("Não Resolvida", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //Salva a critica do anuncio no Firebase
                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                        //montando o caminho de onde será buscado no firebase
                                        Map objeto = new HashMap();
                                        // Same path pattern: owner id, complaint key, then the
                                        // field name.
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/statusCritica", "naoResolvido");
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/oQueE", "respostaVendedor");
                                        //Atualizando no Firebase
                                        firebaseRef.updateChildren(objeto);
                                        Toast.makeText(AnunciosCriticasActivity.this, "Avaliação enviada com sucesso!", Toast.LENGTH_LONG).show();
                                    }
                                });
                                // Shows the rating dialog for a complaint marked not resolved.
                                AlertDialog alert = alertDialog.create();
                                alert.show();
                            }
                            //Verifica se o vendedor está acessando seus proprios elogios
                            else if (elogSelecionado.getIdClienteCritica() != meusDados.getId()
                                    && elogSelecionado.getIdDonoProdutoCritica().equals(meusDados.getId())) {
                                //se for o vendedor pedir para o cliente marcar como Resolvida ou Não Resolvida
                                Toast.makeText(AnunciosCriticasActivity.this, "Por favor, solicite que " + elogSelecionado.getDadosCliente().getNome() + " marque a reclamação como Resolvida ou Não Resolvida.", Toast.LENGTH_LONG).show();
                                //Abre a conversa com este cliente
                                Intent i = new Intent(AnunciosCriticasActivity.this, ConversaActivity.class);
                                // The owner is sent to the chat with the client so that the client
                                // can change the rating.
                                i.putExtra("conversaContato", elogSelecionado.getDadosCliente());
                                startActivity(i);
                            }
                            //Inicia a Conversa Desta Critica
                            else if (elogSelecionado.getIdClienteCritica() != meusDados.getId()) {
                                // A user who is neither author nor owner opens a conversation with
                                // the complaint's author.
                                Intent i = new Intent(AnunciosCriticasActivity.this, ConversaActivity.class);
                                i.putExtra("conversaContato", elogSelecionado.getDadosCliente());
                                startActivity(i);
                            } else
                                Toast.makeText(AnunciosCriticasActivity.this, "Opção inválida", Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

        //------------------------------------Fim do Adapter Comentario Produto---------------------------------------------------//

        //Configurando o Adaptador StatusComentario
        adapterStatusCritica = new AdapterAnunciosCriticas(listaStatusCritica, getApplicationContext());

        //Comfigurar RecyclerView StatusComentario
        recyAnunciosStatusCriticas.setHasFixedSize(true);
        // Same vertical layout for the filtered list, whose adapter reads listaStatusCritica.
        recyAnunciosStatusCriticas.setLayoutManager(new LinearLayoutManager(this));
        // Attached before any filter is chosen. listaStatusCritica stays empty until a status
        // option is clicked.
        recyAnunciosStatusCriticas.setAdapter(adapterStatusCritica);

        //Carrega as reclamações
        recuperarComentarioProduto();

        // Tap handling for the filtered list. The decision tree is the same as for the full list,
        // but the position indexes listaStatusCritica, so it must match what adapterStatusCritica
        // is showing.
        recyAnunciosStatusCriticas.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyAnunciosStatusCriticas,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //selecionar o item pelo clique
                        final AnunciosCriticas elogSelecionado = listaStatusCritica.get(position);
                        //Caso elogio esteja Aguardando Resposta
                        if (elogSelecionado.getStatusCritica().equals("aguardandoResposta")) {
                            //Verifica se eu que critiquei o anuncio
                            if (elogSelecionado.getIdClienteCritica().equals(meusDados.getId())) {
                                // Delete dialog for the author of a pending complaint, reached
                                // from the filtered view.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AnunciosCriticasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                alertDialog.setTitle("Tem certeza que deseja deletar a reclamação?");
                                alertDialog.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Same record path as in the full list; removing it fires
                                        // both the full-list listener and the status listener.
                                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase()
                                                .child("meusAnunciosCriticas")
                                                .child(elogSelecionado.getIdDonoProdutoCritica())
                                                .child(elogSelecionado.getIdCritica());

                                        // Deletion is attempted only when a connection is
                                        // reported; otherwise only the warning toast appears.
                                        if (ConexaoInternet.statusInternet(AnunciosCriticasActivity.this)) {
                                            firebase.removeValue();
                                            // Toast shown once removeValue is called, before any
                                            // server answer.
                                            Toast.makeText(AnunciosCriticasActivity.this, "Sua reclamação foi deletada com sucesso!", Toast.LENGTH_SHORT).show();

                                        } else {
                                            // No write happens while offline.
                                            Toast.makeText(AnunciosCriticasActivity.this, meusDados.getNome() + ", para deletar a reclamação, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                                // Cancel does nothing else.
                                alertDialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                // Shows the delete confirmation.
                                AlertDialog alert = alertDialog.create();
                                alert.show();
                            }
                            //Verifica se o vendedor está acessando seus proprios elogios
                            else if (elogSelecionado.getIdClienteCritica() != meusDados.getId()) {
                                // The owner of the ad gets the Reply/Denunciar choice for a
                                // pending complaint.
                                if (elogSelecionado.getIdDonoProdutoCritica().equals(meusDados.getId())) {
                                    // Builds the owner's action dialog for the filtered view.
                                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(AnunciosCriticasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                    alertDialog.setTitle("O que deseja fazer?");
                                    // Reply leads to a nested dialog with a text field for the
                                    // answer.
                                    alertDialog.setPositiveButton("Responder", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //Respondendo a critica do anuncio
                                            AlertDialog.Builder dialogQtdade = new AlertDialog.Builder(AnunciosCriticasActivity.this, AlertDialog.THEME_HOLO_LIGHT);

                                            // Same answer prompt as in the full-list view.
                                            dialogQtdade.setTitle("Responder reclamação");
                                            dialogQtdade.setMessage("Digite uma resposta");

                                            // Created fresh on each Reply tap, so no earlier text
                                            // is carried over.
                                            final EditText editQtdade = new EditText(AnunciosCriticasActivity.this);
                                            dialogQtdade.setView(editQtdade);

                                            // Confirm saves the answer only when it is not empty.
                                            dialogQtdade.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    // The answer text at the time Confirm is pressed.
                                                    String quantidade = editQtdade.getText().toString();

                                                    // Empty text skips the write and shows a warning.
                                                    if (!quantidade.isEmpty()) {
                                                        //Salva a critica do anuncio no Firebase
                                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                                        //montando o caminho de onde será buscado no firebase
                                                        Map objeto = new HashMap();
                                                        // Writes status "respondida", the answer and oQueE
                                                        // under one record in one update. Under the
                                                        // "aguardandoResposta" filter the record stops
                                                        // matching, and the status listener removes it from
                                                        // this list.
                                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/statusCritica", "respondida");
                                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/respostaCritica", quantidade);
                                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/oQueE", "respostaVendedor");
                                                        //Atualizando no Firebase
                                                        firebaseRef.updateChildren(objeto);
                                                        // The toast does not wait for the update to finish.
                                                        Toast.makeText(AnunciosCriticasActivity.this, "Resposta enviada com sucesso!", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        // Shown when Confirm is pressed with an empty field.
                                                        Toast.makeText(AnunciosCriticasActivity.this, "Para responder uma reclamação é necessário escrever uma resposta!", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });

                                            // Cancel leaves the record unchanged.
                                            dialogQtdade.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });

                                            // Shows the nested answer dialog.
                                            AlertDialog alertDialog = dialogQtdade.create();
                                            alertDialog.show();
                                        }
                                    });

                                    // Second button of the owner's action dialog.
                                    alertDialog.setNegativeButton("Denunciar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    // Shows the owner's action dialog.
                                    AlertDialog alert = alertDialog.create();
                                    alert.show();
                                } else {
                                    // A user who is neither author nor owner opens a conversation
                                    // with the complaint's author.
                                    Intent i = new Intent(AnunciosCriticasActivity.this, ConversaActivity.class);
                                    i.putExtra("conversaContato", elogSelecionado.getDadosCliente());
                                    startActivity(i);
                                }
                            } else
                                Toast.makeText(AnunciosCriticasActivity.this, "Opção inválida", Toast.LENGTH_SHORT).show();
                        }
                        //Caso elogio esteja Respondido
                        else if (elogSelecionado.getStatusCritica().equals("respondida")) {
                            //Verifica se eu que critiquei o anuncio
                            if (elogSelecionado.getIdClienteCritica().equals(meusDados.getId())) {
                                // Rating dialog for the author of an answered complaint in the
                                // filtered view.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AnunciosCriticasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                alertDialog.setTitle("Deseja marcar a reclamação como Resolvida?");
                                // Marks the complaint resolved. Under the "respondida" filter, the
                                // status listener then drops it from this list.
                                alertDialog.setPositiveButton("Resolvida", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //Salva a critica do anuncio no Firebase
                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                        //montando o caminho de onde será buscado no firebase
                                        Map objeto = new HashMap();
                                        // Status and oQueE are written together in one multi-path
                                        // update.
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/statusCritica", "resolvido");
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/oQueE", "respostaVendedor");
                                        //Atualizando no Firebase
                                        firebaseRef.updateChildren(objeto);
                                        // Long toast; the write may still be pending.
                                        Toast.makeText(AnunciosCriticasActivity.this, "Avaliação enviada com sucesso!", Toast.LENGTH_LONG).show();
                                    }
                                });

                                // Records the complaint as not resolved.
                                alertDialog.setNegativeButton("Não Resolvida", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //Salva a critica do anuncio no Firebase
                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                        //montando o caminho de onde será buscado no firebase
                                        Map objeto = new HashMap();
                                        // Same path pattern with the value "naoResolvido".
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/statusCritica", "naoResolvido");
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/oQueE", "respostaVendedor");
                                        //Atualizando no Firebase
                                        firebaseRef.updateChildren(objeto);
                                        // Confirmation toast for the "not resolved" choice.
                                        Toast.makeText(AnunciosCriticasActivity.this, "Avaliação enviada com sucesso!", Toast.LENGTH_LONG).show();
                                    }
                                });
                                // Shows the rating dialog.
                                AlertDialog alert = alertDialog.create();
                                alert.show();
                            }
                            //Verifica se o vendedor está acessando seus proprios elogios
                            else if (elogSelecionado.getIdClienteCritica() != meusDados.getId()
                                    && elogSelecionado.getIdDonoProdutoCritica().equals(meusDados.getId())) {
                                //se for o vendedor pedir para o cliente marcar como Resolvida ou Não Resolvida
                                Toast.makeText(AnunciosCriticasActivity.this, "Por favor, solicite que " + elogSelecionado.getDadosCliente().getNome() + " marque a reclamação como Resolvida ou Não Resolvida.", Toast.LENGTH_LONG).show();
                                //Abre a conversa com este cliente
                                Intent i = new Intent(AnunciosCriticasActivity.this, ConversaActivity.class);
                                // The owner is redirected to the conversation with the client who
                                // wrote the complaint.
                                i.putExtra("conversaContato", elogSelecionado.getDadosCliente());
                                startActivity(i);
                            }
                            //Inicia a Conversa Desta Critica
                            else if (elogSelecionado.getIdClienteCritica() != meusDados.getId()) {
                                // A user who is neither author nor owner opens a conversation with
                                // the complaint's author.
                                Intent i = new Intent(AnunciosCriticasActivity.this, ConversaActivity.class);
                                i.putExtra("conversaContato", elogSelecionado.getDadosCliente());
                                startActivity(i);
                            } else
                                Toast.makeText(AnunciosCriticasActivity.this, "Opção inválida", Toast.LENGTH_LONG).show();

                        }
                        //Caso elogio esteja Não Resolvido
                        else if (elogSelecionado.getStatusCritica().equals("naoResolvido")) {
                            //Verifica se eu que critiquei o anuncio
                            if (elogSelecionado.getIdClienteCritica().equals(meusDados.getId())) {
                                // A complaint marked not resolved, tapped by its author in the
                                // filtered view, can be rated again.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(AnunciosCriticasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                alertDialog.setTitle("Deseja marcar a reclamação como Resolvida?");
                                // Switching to resolved moves the record out of the "naoResolvido"
                                // filter.
                                alertDialog.setPositiveButton("Resolvida", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //Salva a critica do anuncio no Firebase
                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                        //montando o caminho de onde será buscado no firebase
                                        Map objeto = new HashMap();
                                        // Writes "resolvido" and "respostaVendedor" under the
                                        // complaint's record.
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/statusCritica", "resolvido");
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/oQueE", "respostaVendedor");
                                        //Atualizando no Firebase
                                        firebaseRef.updateChildren(objeto);
                                        // Toast shown right after the update is queued.
                                        Toast.makeText(AnunciosCriticasActivity.this, "Avaliação enviada com sucesso!", Toast.LENGTH_LONG).show();
                                    }
                                });

                                // Keeps or rewrites the "naoResolvido" status.
                                alertDialog.setNegativeButton("Não Resolvida", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //Salva a critica do anuncio no Firebase
                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                        //montando o caminho de onde será buscado no firebase
                                        Map objeto = new HashMap();
                                        // Same two-field update, with the value "naoResolvido".
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/statusCritica", "naoResolvido");
                                        objeto.put("/meusAnunciosCriticas/" + elogSelecionado.getIdDonoProdutoCritica() + "/" + elogSelecionado.getIdCritica() + "/oQueE", "respostaVendedor");
                                        //Atualizando no Firebase
                                        firebaseRef.updateChildren(objeto);
                                        // Confirmation toast.
                                        Toast.makeText(AnunciosCriticasActivity.this, "Avaliação enviada com sucesso!", Toast.LENGTH_LONG).show();
                                    }
                                });
                                // Shows the author's rating dialog.
                                AlertDialog alert = alertDialog.create();
                                alert.show();
                            }
                            //Verifica se o vendedor está acessando seus proprios elogios
                            else if (elogSelecionado.getIdClienteCritica() != meusDados.getId()
                                    && elogSelecionado.getIdDonoProdutoCritica().equals(meusDados.getId())) {
                                //se for o vendedor pedir para o cliente marcar como Resolvida ou Não Resolvida
                                Toast.makeText(AnunciosCriticasActivity.this, "Por favor, solicite que " + elogSelecionado.getDadosCliente().getNome() + " marque a reclamação como Resolvida ou Não Resolvida.", Toast.LENGTH_LONG).show();
                                //Abre a conversa com este cliente
                                Intent i = new Intent(AnunciosCriticasActivity.this, ConversaActivity.class);
                                // The owner is sent to the chat with the client after the long
                                // toast.
                                i.putExtra("conversaContato", elogSelecionado.getDadosCliente());
                                startActivity(i);
                            }
                            //Inicia a Conversa Desta Critica
                            else if (elogSelecionado.getIdClienteCritica() != meusDados.getId()) {
                                // A user who is neither author nor owner opens a conversation with
                                // the complaint's author.
                                Intent i = new Intent(AnunciosCriticasActivity.this, ConversaActivity.class);
                                i.putExtra("conversaContato", elogSelecionado.getDadosCliente());
                                startActivity(i);
                            } else
                                Toast.makeText(AnunciosCriticasActivity.this, "Opção inválida", Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }
                }
        ));

    }

    /**
     * Turns off Firebase's local disk cache. FirebaseDatabase.setPersistenceEnabled throws once
     * the database instance is already in use, and the empty catch lets onCreate carry on in that
     * case.
     */
    public void desativarOsDadosOffLine() {
        try {
            // The call runs only while firebaseOffLine is false.
            if (firebaseOffLine == false) {
                FirebaseDatabase.getInstance().setPersistenceEnabled(false);
                firebaseOffLine = false;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Click handler that takes a View, so it can be bound from the layout's onClick. It stamps the
     * time, takes a new push key, and saves a complaint with status "aguardandoResposta" from the
     * logged user to the owner in idAmigoEscolhido.
     */
    public void salvarCriticaUsuario(View view) {

        // Current time in epoch milliseconds, formatted on the next lines.
        long dataDoSistema = System.currentTimeMillis();//retorna a data do sistema em mileseguntos
        // Pattern of two-digit day, month, four-digit year and 24-hour time, in the device's
        // default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");//formata a data
        // SimpleDateFormat.format accepts the long here because it is boxed to a Number, which
        // DateFormat formats as epoch milliseconds.
        String dateString = sdf.format(dataDoSistema);//converte o timeMile para String

        //Recuperação da Chave Publica (idElogio)
        idElogio = gerarPushKey();

        // The text is read after the key is generated, so a key is consumed even when the text
        // turns out to be empty.
        textoCritica = editCaixaComentarioDetalheProDesc.getText().toString();

        //Verifica se o texto é vazio
        if (textoCritica != null && !textoCritica.equals("")) {
            // New record. The owner id becomes the first path level and the push key the second,
            // matching the paths that the delete and update handlers build.
            AnunciosCriticas critica = new AnunciosCriticas();
            critica.setIdDonoProdutoCritica(idAmigoEscolhido);
            critica.setIdClienteCritica(meusDados.getId());
            critica.setIdCritica(idElogio);
            critica.setTextoCritica(textoCritica);
            critica.setDadosCliente(meusDados);
            critica.setDataCritica(dateString);
            critica.setStatusCritica("aguardandoResposta");
            critica.setoQueE("critica");

            // The success toast appears only when salvarCriticaAnuncio returns true.
            if (critica.salvarCriticaAnuncio()) {
                // The toast appears only when the model's save call returns true. The notification
                // below is sent either way.
                Toast.makeText(this, "Elogio salvo com sucesso!", Toast.LENGTH_SHORT).show();
            }

            // Sem texto não há notificação
            if (notify) {
                // Notifies the owner with the author's name and the complaint text, using the
                // complaint key as the notification id.
                sendStoryNotification(idAmigoEscolhido, meusDados.getNome(), textoCritica, idElogio);
            } else {
                try {
                    // Same notification call, with any exception from building or sending it
                    // printed so the save flow still finishes.
                    sendStoryNotification(idAmigoEscolhido, meusDados.getNome(), textoCritica, idElogio);
                    notify = false;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Empty input: nothing is saved and no notification is sent.
            Toast.makeText(this, "Digite o elogio antes de salvar!", Toast.LENGTH_SHORT).show();
        }

        // The input is cleared in every case, including when nothing was saved.
        editCaixaComentarioDetalheProDesc.setText("");

    }

    /**
     * Sends a push notification to the user hisID. It reads that user's entry under Tokens once,
     * builds a Data payload and a Sender with the token, and queues the HTTP call on Retrofit's
     * background thread. Nothing is returned, and failures are not reported to the caller.
     */
    private void sendStoryNotification(String hisID, String username, String txRecado, String recadoPubID) {
        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
        // Ordering by key and matching equalTo(hisID) selects at most one child, because keys are
        // unique within the Tokens node. With no token stored, the loop below does not run and
        // nothing is sent.
        Query query = tokens.orderByKey().equalTo(hisID);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Maps the child to Token; its getToken() value is the device address the
                    // message is sent to.
                    Token token = snapshot.getValue(Token.class);
                    // Payload: the complaint key as id, the app icon, "name: text" as the body, a
                    // fixed subtitle, the recipient id, the sender's Usuario and the type tag
                    // "reclamouAnuncio". The last four arguments are literal strings.
                    Data data = new Data(recadoPubID, R.mipmap.ic_launcher, username + ": " + txRecado, "Reclamou de um de seus anúncios",
                            hisID, meusDados, "reclamouAnuncio", hisID, "NomeUsuario", "FotoUsuario", "FotoPostagem", "Descricao");

                    // Pairs the payload with the recipient's device token.
                    Sender sender = new Sender(data, token.getToken());

                    // enqueue runs the request off the main thread and calls back later, so
                    // sendStoryNotification returns before the message is delivered.
                    apiService.sendStoreNotification(sender)
                            .enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // The response body is read only when the HTTP status is 200.
                                    if (response.code() == 200) {
                                        int success = response.body().success;
                                    }
                                }

                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {

                                }
                            });

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    /**
     * Generates a new key and writes nothing: push() on the root creates a child reference whose
     * key is made on the device, and only getKey() is used. Keys made this way sort in creation
     * order.
     */
    public String gerarPushKey() {

        //Recuperação da Chave Publica
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        // Keeps the key in chavRecadoMsg as well as returning it.
        chavRecadoMsg = firebase.push().getKey();//retorna a chave publica para recuperar dados do firebase
        return chavRecadoMsg;
    }

    /**
     * Attaches a value listener to meusAnunciosCriticas/<idAmigoEscolhido> and rebuilds
     * listaComentarioProduto, the empty panel and the count label each time that node changes. It
     * is called twice from onCreate and again from onStart, so it detaches its previous listener
     * before registering a new one.
     */
    private void recuperarComentarioProduto() {

        //Recuperar reclamações
        if (comentariosFaRef != null && valueEventListenerComentarios != null) {
            // Without this removal each call would add another listener, and every change would
            // rebuild the list once per listener.
            comentariosFaRef.removeEventListener(valueEventListenerComentarios);
        }
        // The path needs idAmigoEscolhido; Firebase's child() rejects a null path.
        comentariosFaRef = firebaseRef.child("meusAnunciosCriticas")
                .child(idAmigoEscolhido);
        // A value listener fires once with the current data and again on every later change under
        // the node, including deletes and status updates made from this screen.
        valueEventListenerComentarios = comentariosFaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first makes each callback a full rebuild instead of appending to the
                // last one.
                listaComentarioProduto.clear();
                //recuperar lista com os filhos do nó
                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    // A child that fails to map to AnunciosCriticas is printed and skipped, and
                    // the rest still load.
                    try {
                        AnunciosCriticas comProdutos = dados.getValue(AnunciosCriticas.class);
                        listaComentarioProduto.add(comProdutos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //Notificando que a lista tem item novo
                adapterComentarioProduto.notifyDataSetChanged();

                //Reverter lista
                Collections.reverse(listaComentarioProduto);

                // Children arrive in key order, and the list is reversed just before this, so the
                // last key is shown first. Example: 0 items shows the empty panel, and 4 hides it.
                int quantidadeEComentarios = listaComentarioProduto.size();
                if (quantidadeEComentarios > 0) {
                    linearLayoutExperienciaCriticas.setVisibility(View.GONE);
                } else {
                    linearLayoutExperienciaCriticas.setVisibility(View.VISIBLE);
                }

                // Example: 4 items gives the label "4 reclamações recebidas!".
                String totalEComentarios = String.valueOf(quantidadeEComentarios);
                try {
                    // Any exception while setting the label text is printed and the callback ends
                    // normally.
                    totalELogiosAnuncios.setText(totalEComentarios + " reclamações recebidas!");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    /**
     * Runs a query for complaints under the owner's node whose statusCritica equals
     * queFiltroEuFaco and keeps listaStatusCritica in sync with it. The radio handlers set
     * queFiltroEuFaco before calling it; if that has not happened, the query would be built with
     * an unset value.
     */
    private void recuperarStatusCritica() {
        //Recuperar reclamações pelo status
        if (statusCriticaQuery != null && valueEventListenerStatusCritica != null) {
            // Only one status query listens at a time. The previous one is detached before the new
            // filter value is applied.
            statusCriticaQuery.removeEventListener(valueEventListenerStatusCritica);
        }
        // Filtering runs on the database side: orderByChild plus equalTo returns only children
        // whose statusCritica equals the chosen value. Example: "resolvido" returns only resolved
        // complaints.
        statusCriticaQuery = firebaseReferencia.child("meusAnunciosCriticas")
                .child(idAmigoEscolhido)
                .orderByChild("statusCritica")
                .equalTo(queFiltroEuFaco);
        // Fires at once with the matching children, and again whenever a record enters or leaves
        // the filter, for example after a reply changes its status.
        valueEventListenerStatusCritica = statusCriticaQuery.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        // Full rebuild on each callback, so complaints that no longer match
                        // disappear.
                        listaStatusCritica.clear();
                        //recuperar lista com os filhos do nó
                        for (DataSnapshot dados : dataSnapshot.getChildren()) {

                            // Records that cannot be mapped are printed and skipped.
                            try {
                                AnunciosCriticas comProdutos = dados.getValue(AnunciosCriticas.class);
                                listaStatusCritica.add(comProdutos);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        //Reverter lista
                        Collections.reverse(listaStatusCritica);
                        //Notificando que a lista tem item novo
                        adapterStatusCritica.notifyDataSetChanged();

                        // The list was reversed before the adapter was notified, so the last key
                        // appears first. A count of zero shows the empty panel.
                        int quantidadeEComentarios = listaStatusCritica.size();

                        if (quantidadeEComentarios > 0) {
                            linearLayoutExperienciaCriticas.setVisibility(View.GONE);
                        } else {
                            linearLayoutExperienciaCriticas.setVisibility(View.VISIBLE);
                        }

                        // The label shows the filtered count, so after a filter change it no
                        // longer counts every complaint.
                        String totalEComentarios = String.valueOf(quantidadeEComentarios);
                        try {
                            totalELogiosAnuncios.setText(totalEComentarios + " reclamações recebidas!");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                }
        );
    }


    /**
     * Re-attaches the full-list listener each time the screen becomes visible, after onStop
     * detached it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //Recuperar reclamações
        recuperarComentarioProduto();
    }

    /**
     * Detaches the full-list listener while the screen is not visible. Both fields must already be
     * set, which onCreate's calls to recuperarComentarioProduto guarantee.
     */
    @Override
    protected void onStop() {
        super.onStop();
        comentariosFaRef.removeEventListener(valueEventListenerComentarios);
    }

    /**
     * The status listener is detached only here, and only if a filter was ever chosen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (statusCriticaQuery != null && valueEventListenerStatusCritica != null) {
            statusCriticaQuery.removeEventListener(valueEventListenerStatusCritica);
        }
    }

    /**
     * The toolbar's up arrow closes this activity and goes back to the one that started it.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
