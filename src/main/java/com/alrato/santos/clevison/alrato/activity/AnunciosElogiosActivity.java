/*
 * Shows the compliments left on one user's listings, lets the signed-in user add a new one, and
 * lets each entry's author delete it or the listing owner reply to it. The target user's id
 * arrives as the "idAmigoEscolhido" intent extra. It sets both the database path
 * meusAnunciosElogios/<id> that is read and written, and the receiver of the push notification.
 * recuperarComentarioProduto keeps listaComentarioProduto in step with that path through a live
 * listener, which onStart reattaches and onStop detaches. The item click handler reads the same
 * list by position. salvarElogioUsuario saves a new entry, then looks up the owner's device token
 * under Tokens and posts a notification through apiService.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.alrato.santos.clevison.alrato.adapter.AdapterAnunciosElogios;
import com.alrato.santos.clevison.alrato.fragment.APIServiceStory;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AnunciosElogios;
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
 * Screen listing and managing compliments on a chosen user's listings, driven by a live database
 * listener plus click dialogs.
 */
public class AnunciosElogiosActivity extends AppCompatActivity {

    /**
     * Id of the listing owner taken from the intent extras; stays null when the intent carries no
     * extras, and is used as a path segment and as the notification receiver.
     */
    private String idAmigoEscolhido;
    private Toolbar toolbar;
    private DatabaseReference firebaseRef;
    private RecyclerView recyAnunciosElogios;
    private EditText editCaixaComentarioDetalheProDesc;
    /**
     * Signed-in user's data, loaded once in onCreate; its id decides which dialog a click opens,
     * and its name goes into toasts and notifications.
     */
    private Usuario meusDados;
    /**
     * Filled anew on each save and reused for the notification sent right after it.
     */
    private String idElogio, textoElogio;
    /**
     * Holds the most recent key produced by gerarPushKey.
     */
    private String chavRecadoMsg;
    private AdapterAnunciosElogios adapterComentarioProduto;
    /**
     * Single list instance shared by the adapter, the listener and the click handler, so it is
     * always refilled in place rather than replaced.
     */
    private List<AnunciosElogios> listaComentarioProduto = new ArrayList<>();
    /**
     * The reference and listener are kept together so onStart and onStop can detach exactly the
     * registration that was added.
     */
    private DatabaseReference comentariosFaRef;
    private ValueEventListener valueEventListenerComentarios;
    private LinearLayout linearLayoutExperienciaElogios;
    private TextView totalELogiosAnuncios;

    //NOTIFICAÇÃO
    APIServiceStory apiService;
    boolean notify = false;
    StorageReference ref;

    //CONTROLE OFFLINE
    private boolean firebaseOffLine = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anuncios_elogios);

        //CONFIGURANDO A TOOLBAR
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Elogios");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyAnunciosElogios = findViewById(R.id.recyAnunciosElogios);
        editCaixaComentarioDetalheProDesc = findViewById(R.id.editCaixaComentarioDetalheProDesc);
        linearLayoutExperienciaElogios = findViewById(R.id.linearLayoutExperienciaElogios);
        totalELogiosAnuncios = findViewById(R.id.totalELogiosAnuncios);

        //INICIANDO O SERVIÇO DE NOTIFICAÇÃO
        try{
            // Builds the notification API client; if this throws, the error is printed and
            // apiService stays null.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIServiceStory.class);
        }catch (Exception e){
            e.printStackTrace();
        }

        //DESATIVARDANDO OS DADOS OFFLINE
        desativarOsDadosOffLine();

        //RECEBENDO AS CONFIGURAÇÕES
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        // The settings call just above runs before this first use of the database, because
        // Firebase accepts the persistence setting only before the database instance is used.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        //DADOS DO AMIGO SELECIONADO
        Bundle extra = getIntent().getExtras();
        // Without extras idAmigoEscolhido remains null, and the listener path and saved entries
        // then depend on that null id.
        if(extra!=null){
            idAmigoEscolhido = extra.getString("idAmigoEscolhido");
        }

        //CONFIGURAR O ADAPTER
        adapterComentarioProduto = new AdapterAnunciosElogios(listaComentarioProduto, getApplicationContext());

        //CONFIGURAR RECYCLEVIEW
        recyAnunciosElogios.setHasFixedSize(true);
        // A vertical list; the adapter wraps listaComentarioProduto, so changes to that list show
        // after the adapter is notified.
        recyAnunciosElogios.setLayoutManager(new LinearLayoutManager(this));
        recyAnunciosElogios.setAdapter(adapterComentarioProduto);
        
        //CHAMANDO O MÉTODO PARA RECUERAR COMENTARIOS DO PRODTO
        recuperarComentarioProduto();

        //ADICIONAR EVENTO DE CLIQUE NA EXIBIÇÃO DOS ELOGIOS
        recyAnunciosElogios.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyAnunciosElogios,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Position indexes the same list instance the adapter renders, so
                                // the tapped row and the entry read here match.
                                final AnunciosElogios eloSelecionado = listaComentarioProduto.get(position);
                                //VERIFICAR QUEM FEZ O COMENTARIO E SE FOR O USUARIO, OPÇÃO DE DELETAR
                                //SE NÃO FOI O USUARIO, PARA VER SE É O DONO DO PRODUTO, SE SIM, OPÇÃO DE RESPONDER OU DENUNCIAR
                                //E SE NÃO FOI O USUARIO, NEM O DONO DO PRODUTO, APENAS UM AVISO
                                if (eloSelecionado.getIdClienteElogio().equals(meusDados.getId())){

                                    AlertDialog.Builder dialog = new AlertDialog.Builder(AnunciosElogiosActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                    dialog.setTitle("Tem certeza que deseja deletar o elogio?");
                                    dialog.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Same path the live listener watches, so a successful
                                            // removal triggers onDataChange and the row disappears
                                            // on the next refresh.
                                            DatabaseReference elogioEscolhidoDB = ConfiguracaoFirebase.getFirebase()
                                                    .child("meusAnunciosElogios")
                                                    .child(eloSelecionado.getIdDonoProdutoElogio())
                                                    .child(eloSelecionado.getIdElogio());

                                            // Connectivity is checked first; when online the
                                            // success toast appears as soon as the removal is
                                            // requested, without waiting for the server to confirm
                                            // it.
                                            if(ConexaoInternet.statusInternet(AnunciosElogiosActivity.this)){
                                                elogioEscolhidoDB.removeValue();
                                                Toast.makeText(AnunciosElogiosActivity.this, "Seu elogio foi deletado com sucesso!", Toast.LENGTH_SHORT).show();
                                            }else{
                                                Toast.makeText(AnunciosElogiosActivity.this, meusDados.getNome()+", para deletar o elogio, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                                            }


                                        }
                                    });
                                    dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    dialog.create().show();

                                }else if (eloSelecionado.getIdClienteElogio() != meusDados.getId() && eloSelecionado.getIdDonoProdutoElogio().equals(meusDados.getId())){

                                    AlertDialog.Builder dialog = new AlertDialog.Builder(AnunciosElogiosActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                    dialog.setTitle("O que deseja fazer?");
                                    dialog.setPositiveButton("Responder", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //Criar uma caixa de dialogo
                                            AlertDialog.Builder dialogResposta = new AlertDialog.Builder(AnunciosElogiosActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                            dialogResposta.setTitle("Responder elogio");
                                            dialogResposta.setMessage("Digite uma resposta");

                                            // Input field built in code and used as the body of
                                            // the reply dialog.
                                            final EditText editQtdade = new EditText(AnunciosElogiosActivity.this);
                                            dialogResposta.setView(editQtdade);

                                            dialogResposta.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    String resposta = editQtdade.getText().toString();
                                                    // Only a completely empty reply is rejected with a
                                                    // toast; any other text is written.
                                                    if (!resposta.equals("")){
                                                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                                                        Map objeto = new HashMap();
                                                        // Both fields go in one multi-path update with paths
                                                        // taken from the database root, so the reply text
                                                        // and the oQueE value of "respostaVendedor" are
                                                        // written together in one call.
                                                        objeto.put("/meusAnunciosElogios/" + eloSelecionado.getIdDonoProdutoElogio() + "/" + eloSelecionado.getIdElogio() + "/respostaElogio", resposta);
                                                        objeto.put("/meusAnunciosElogios/" + eloSelecionado.getIdDonoProdutoElogio() + "/" + eloSelecionado.getIdElogio() + "/oQueE", "respostaVendedor");

                                                        firebase.updateChildren(objeto);

                                                        Toast.makeText(AnunciosElogiosActivity.this, "Resposta enviada com sucesso!", Toast.LENGTH_SHORT).show();

                                                    }else{
                                                        Toast.makeText(AnunciosElogiosActivity.this, "Para responder um elogio é necessário escrever uma resposta!", Toast.LENGTH_SHORT).show();

                                                    }




                                                }
                                            });
                                            dialogResposta.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //Não faz nada
                                                }
                                            });
                                            dialogResposta.create().show();


                                        }
                                    });
                                    dialog.setNegativeButton("Denunciar", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    dialog.create().show();


                                }else if (eloSelecionado.getIdClienteElogio() != meusDados.getId()){
                                    Toast.makeText(AnunciosElogiosActivity.this, "Você não pode deletar o elogio de outra pessoa!", Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(AnunciosElogiosActivity.this, "Opção inválida", Toast.LENGTH_SHORT).show();
                                }





                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );


    }

    /**
     * setPersistenceEnabled must run before any other use of the database instance; a later call
     * throws. The empty catch absorbs that, for example when the activity is created a second time
     * in the same process.
     */
    public void desativarOsDadosOffLine(){

        try {

            if (!firebaseOffLine){
                FirebaseDatabase.getInstance().setPersistenceEnabled(false);
                firebaseOffLine=false;
            }

        }catch (Exception e){

        }
    }

    /**
     * Its single View parameter matches the signature of a view click handler. It saves the typed
     * compliment, sends the owner a notification, then clears the input box.
     */
    public void salvarElogioUsuario(View view) {

        //PEGANDO A DATA ATUAL
        long data = System.currentTimeMillis();
        // Day-month-year with 24-hour time, stored on the entry as plain text.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        //Gerar a date transformada em String
        String dataString = sdf.format(data);

        //CHAMANDO O MÉTODO DE GERAR IDPUSH
        idElogio = gerarPushKey();

        //PEGANDO O TEXTO INFORMADO PELO USUARIO
        textoElogio = editCaixaComentarioDetalheProDesc.getText().toString();
        // Empty input shows a toast and returns early, so no entry is saved and no notification is
        // sent. The push key from the line above is only generated locally and is not written
        // anywhere in that case.
        if(textoElogio!= null && !textoElogio.equals("")){

            //FAZENDO OBJETO E SALVANDO ELOGIO
            AnunciosElogios elogio = new AnunciosElogios();
            // Entry ownership ties it to the owner's list: it is written under the owner id, and
            // its client id is what later enables deletion by its author.
            elogio.setIdDonoProdutoElogio(idAmigoEscolhido); // id do dono do produto
            elogio.setIdClienteElogio(meusDados.getId());
            elogio.setIdElogio(idElogio);
            elogio.setTextoElogio(textoElogio);
            elogio.setDadosCliente(meusDados);
            elogio.setDataElogio(dataString);
            elogio.setoQueE("elogio");

            // The success toast depends on the boolean result of salvarElogioAnuncio, but the
            // notification and the clearing of the box below run whatever that result is.
            if(elogio.salvarElogioAnuncio()){

                Toast.makeText(this, "Elogio salvo com sucesso!", Toast.LENGTH_SHORT).show();

            }


        }else{
            Toast.makeText(this, "Digite o elogio antes de salvar!", Toast.LENGTH_SHORT).show();
            return;
        }

        //ENVIANDO A NOTIFICAÇÃO
        if(notify){
            // Receiver is the listing owner, and the payload identifies the new entry by its push
            // key.
            sendStoryNotification(idAmigoEscolhido, meusDados.getNome(), textoElogio, idElogio);
        }else{
            try{
                sendStoryNotification(idAmigoEscolhido, meusDados.getNome(), textoElogio, idElogio);
                notify = false;
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        //LIMPAR CAIXA DE TEXTO
        editCaixaComentarioDetalheProDesc.setText("");


    }

    //FUNÇÃO DA NOTIFICAÇÃO DO ELOGIO
    private void sendStoryNotification(final String receber, final String username, final String mensagem, final String idStatus) {

        //Mandar notificação para o usuario
        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
        // Tokens is keyed by user id, so ordering by key and matching receber selects at most one
        // child: the receiver's token record.
        Query query = tokens.orderByKey().equalTo(receber);

        // This is a single-value listener, so it fires once and is then removed.
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                try{

                    for(DataSnapshot snapshot1 : snapshot.getChildren()) {

                        Token token = snapshot1.getValue(Token.class);
                        // The body joins sender name and text, so name N with text T gives "N: T".
                        // The type string "elogioAnuncio" tags the kind of notification, and the
                        // remaining strings are fixed literals.
                        Data data  = new Data(idStatus, R.mipmap.ic_launcher, username+": "+mensagem, "Elogiou seus anúncios", receber, meusDados, "elogioAnuncio", receber, "NomeUsuario", "FotoUsuario", "FotoPostagem", "Descricao");

                        // If the token record is missing or apiService is null, the resulting
                        // exception is caught by the outer try and printed, and no message is
                        // sent.
                        Sender sender = new Sender(data, token.getToken());

                        // The request runs asynchronously; the callbacks only read the response
                        // and do not change any screen state.
                        apiService.sendStoreNotification(sender)
                                .enqueue(new Callback<MyResponse>() {
                                    @Override
                                    public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                                        if(response.code() == 200){

                                            int success = response.body().success;

                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<MyResponse> call, Throwable t) {

                                    }
                                });

                    }


                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    /**
     * push() only generates a unique, time-ordered key on the client and writes nothing. The key
     * becomes the entry's id and its child name under the owner.
     */
    public String gerarPushKey(){
        chavRecadoMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavRecadoMsg;
    }




    /**
     * Attaches a live listener to meusAnunciosElogios/<idAmigoEscolhido> and rebuilds the list,
     * placeholder and counter on every change. This includes changes made by this screen's own
     * delete and reply.
     */
    private void recuperarComentarioProduto(){


        //RECUPERAR COMENTARIO
            comentariosFaRef = firebaseRef.child("meusAnunciosElogios").child(idAmigoEscolhido);
            // The returned listener is stored so onStart and onStop can remove this exact
            // registration.
            valueEventListenerComentarios = comentariosFaRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Cleared first so each snapshot replaces the list instead of appending
                    // duplicates of entries already shown.
                    listaComentarioProduto.clear();

                    try {
                        for (DataSnapshot dados : snapshot.getChildren()) {
                            // The per-child try lets one entry that fails to convert be skipped
                            // while the others still load.
                            try {
                                listaComentarioProduto.add(dados.getValue(AnunciosElogios.class));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    //NOTIFICAR QUE OS DADOS MUDARAM
                    adapterComentarioProduto.notifyDataSetChanged();

                    //INVERTER A LISTA PARA VISUALIZAR A ULTIMA POSTAGEM
                    Collections.reverse(listaComentarioProduto);

                    //QUANTIDADE ELOGIOS
                    int qtdeelogios = listaComentarioProduto.size();
                    // The placeholder layout is shown only when there are zero entries and hidden
                    // otherwise.
                    if(qtdeelogios > 0){
                        linearLayoutExperienciaElogios.setVisibility(View.GONE);
                    }else{
                        linearLayoutExperienciaElogios.setVisibility(View.VISIBLE);
                    }

                    // For example, three entries produce "3 elogios recebidos!" in the counter.
                    String qtdeAmigos = String.valueOf(qtdeelogios);

                    try{
                        totalELogiosAnuncios.setText(qtdeAmigos+" elogios recebidos!");
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });





    }

    /**
     * Each time the activity starts, any listener still attached (such as the one added in
     * onCreate) is removed before a new one is attached.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (valueEventListenerComentarios != null) {
            comentariosFaRef.removeEventListener(valueEventListenerComentarios);
        }
        recuperarComentarioProduto();

    }

    /**
     * Detaching here stops updates while the screen is hidden; onStart attaches a fresh listener
     * when it returns.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //Remover eventos listener
        comentariosFaRef.removeEventListener(valueEventListenerComentarios);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Closes this screen when the toolbar's up arrow is pressed, which onCreate enables.
        finish();
        return false;
    }

}
