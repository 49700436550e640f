package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Desafios;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class DesafiosDetalheActivity extends AppCompatActivity {


    private Button btnAceitarDesafio;
    private Button btnConcluirDesafio;
    private ImageView imgCompartilhar;
    /**
     * These labels are filled from the extra in onCreate, refilled by every live snapshot, and
     * overwritten by the accept, conclude and share callbacks, so the same label can show text in
     * slightly different formats depending on which path wrote it last.
     */
    private TextView txtDescDesafio, txtQtdPessoasAceitaram, txtQtdPessoasConcluiram, txtQtdPessoasComentaram, txtQtdPessoasCompartilharam;
    /**
     * The one challenge object that every click handler, both notification senders and
     * registrarContandoUmaVez read; it starts as the "dadosDesafio" extra and is replaced by each
     * live snapshot, and the handlers call methods on it without a null check, so it must be
     * non-null before any button is pressed.
     */
    private Desafios desafios;
    /**
     * Fetched once in onCreate; its id keys every per-user database path written here, and its
     * name appears in toasts, push text and the share message.
     */
    private Usuario usuarioLogadoNoAPP;
    /**
     * Filled only from extras and read only in onCreate to pick the node for the live listener;
     * tipoDesafio holds the extra named "aceitoConcluidoNotificacao" and is unrelated to
     * desafios.getTipoDesafio(), which decides the write paths in the handlers.
     */
    private String idDesafio, idDonoDesafio, tipoDesafio;
    /**
     * Node chosen in onCreate, either desafiosPublico/{idDesafio} or
     * desafios/{idDonoDesafio}/{idDesafio}; recuperarDadosDesafio requires it to be set first.
     */
    private DatabaseReference desafioRef;
    private DatabaseReference firebaseRef;
    /**
     * Kept together with the listener handle below; both remain null unless onCreate took the
     * notification path, which is why onDestroy tests the handle before removing it.
     */
    private DatabaseReference desafioEscutadoRef;
    private ValueEventListener valueEventListenerDesafio;
    /**
     * Built once in onCreate; if building it threw, it stays null and both notification senders
     * would fail when they call it inside their token callbacks.
     */
    APIService apiService;
    boolean notify = false;
    /**
     * The value "publico" selects desafiosPublico/{idDesafio} for the live listener, and any other
     * value selects the owner-scoped desafios node; it is only read when tipoDesafio matched, and
     * then it must not be null because equals is called on it.
     */
    private String publicoPrivado;

    StorageReference ref;



    /**
     * Wires the views, reads the extras, optionally starts live listening, then registers six
     * click handlers; the handlers run only after this returns, so they always see the latest
     * desafios, including one replaced by a snapshot.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desafios_detalhe);

        //configurar toolbar inteligente
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Aceite o desafio");
        setSupportActionBar(toolbar);
        //abilitar botao voltar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each cast must match the widget type declared in activity_desafios_detalhe; a mismatch
        // fails here with ClassCastException instead of later inside a handler.
        txtDescDesafio = (TextView) findViewById(R.id.txtDescDesafio);
        btnAceitarDesafio = (Button) findViewById(R.id.btnAceitarDesafio);
        btnConcluirDesafio = (Button) findViewById(R.id.btnConcluirDesafio);
        txtQtdPessoasAceitaram = (TextView) findViewById(R.id.txtQtdPessoasAceitaram);
        txtQtdPessoasConcluiram = (TextView) findViewById(R.id.txtQtdPessoasConcluiram);
        txtQtdPessoasComentaram = (TextView) findViewById(R.id.txtQtdPessoasComentaram);
        txtQtdPessoasCompartilharam = (TextView) findViewById(R.id.txtQtdPessoasCompartilharam);
        imgCompartilhar = (ImageView) findViewById(R.id.imgCompartilhar);


        // A single snapshot of the logged user; a later change to that user's profile is not seen
        // by this screen, and the copies written to desafiosAceitos or desafiosConcluidos use
        // these values.
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        //inicializa o servico de envio de notificacoes
        try {
            // Base URL for the push endpoint; any exception while creating the client is only
            // printed, so the screen still opens and only the notification step is affected.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        }catch(Exception e){
            e.printStackTrace();
        }


        // With no extras at all, none of the id fields or desafios is set; tipoDesafio then stays
        // null and the live listener is skipped.
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // Read through getIntent() rather than from extras, but it comes from the same intent
            // bundle, so both calls see the same data.
            desafios = (Desafios) getIntent().getSerializableExtra("dadosDesafio");
            idDesafio = extras.getString("idDesafio");
            // Only when this extra equals the literal "aceitoConcluidoNotificacao" does onCreate
            // attach the live listener; the Data objects built in both notification senders carry
            // that same literal as one of their arguments.
            tipoDesafio = extras.getString("aceitoConcluidoNotificacao");
            publicoPrivado = extras.getString("publicoPrivado");
            idDonoDesafio = extras.getString("idDonoDesafio");
            // If desafios is null this throws NullPointerException at the first getter, which is
            // caught and printed, leaving the layout's default texts; with qtdadeAceitaram 3 the
            // first counter label reads "3 pessoas aceitaram este desafio."
            try {
                txtDescDesafio.setText(desafios.getMsgDesafio());
                String aceitaram = String.valueOf(desafios.qtdadeAceitaram);
                txtQtdPessoasAceitaram.setText(aceitaram + " pessoas aceitaram este desafio.");
                String concluiram = String.valueOf(desafios.qtdadeConcluiram);
                txtQtdPessoasConcluiram.setText(concluiram + " pessoas concluiram este desafio.");
                String comentaram = String.valueOf(desafios.qtdadeComentarios);
                txtQtdPessoasComentaram.setText(comentaram + " pessoas comentaram este desafio.");
                String compartilharam = String.valueOf(desafios.getQdtCompartilharamDesafio());
                // The leading space is part of the format also used by the live listener, so a
                // stored count of 5 shows " compartilhado 5 vezes."; the share callbacks write the
                // same text without that space.
                txtQtdPessoasCompartilharam.setText( " compartilhado " + compartilharam + " vezes.");
            }catch (Exception e){
                e.printStackTrace();
            }



        }

        // Root of the database; the child paths for the live listener are built from it.
        firebaseRef = ConfiguracaoFirebase.getFirebase();

        // Null when the extra was absent, in which case the screen relies only on the serialized
        // challenge and never listens for changes.
        if (tipoDesafio!= null) {

            if (tipoDesafio.equals("aceitoConcluidoNotificacao")) {
                if (publicoPrivado.equals("publico")){
                    // The public node is keyed by challenge id alone, so idDonoDesafio is not
                    // needed on this path.
                    desafioRef = firebaseRef.child("desafiosPublico").child(idDesafio);
                    recuperarDadosDesafio();

                } else {
                    // Private challenges live under their owner's id, so both idDonoDesafio and
                    // idDesafio must be present in the extras; a null child key makes Firebase
                    // throw here.
                    desafioRef = firebaseRef.child("desafios").child(idDonoDesafio).child(idDesafio);
                    recuperarDadosDesafio();

                }
            }


        }

        //quando clicar no no de mostrar as pessoas que comentaram o desafio
        txtQtdPessoasComentaram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the desafios field as it stands at click time, which may already be a
                // live snapshot rather than the original extra.
                Intent i = new Intent(DesafiosDetalheActivity.this, DesafioComentariosActivity.class);
                i.putExtra("dadosDesafio", desafios);
                startActivity(i);
            }
        });

        //quando clicar no no de mostrar as pessoas que concluiram o desafio
        txtQtdPessoasConcluiram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same target screen serves both lists; the "tipo" extra, "concluiram" here
                // and "aceitaram" below, picks which one it shows.
                Intent i = new Intent(DesafiosDetalheActivity.this, DesafioAceitaramConcluiramActivity.class);
                i.putExtra("dadosDesafio", desafios);
                i.putExtra("tipo","concluiram");
                startActivity(i);
            }
        });

        //quando clicar no no de mostrar as pessoas que aceitaram o desafio
        txtQtdPessoasAceitaram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(DesafiosDetalheActivity.this, DesafioAceitaramConcluiramActivity.class);
                i.putExtra("dadosDesafio", desafios);
                i.putExtra("tipo","aceitaram");
                startActivity(i);
            }
        });



        //aceitar o desafio
        btnAceitarDesafio.setOnClickListener(new View.OnClickListener() {
            // Accept flow. It raises the stored accept counter for a user not yet recorded, records
            // the user under desafiosAceitos/{idDesafio}/{idUsuario}, records the challenge under
            // desafiosAceitosPorMim/{idUsuario}/{idDesafio}, and notifies the challenge owner.
            @Override
            public void onClick(View v) {
                //pega a data/hora atual
                long date = System.currentTimeMillis();

                //formato desejado
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                // Formatted in the device's default time zone, day first with a 24-hour clock; it
                // is stored as a plain string, so sorting these values as text does not put them
                // in time order.
                String dataString = sdf.format(date);

                // Every database write and the notification below are gated by this check;
                // offline, the only effect is the toast in the else branch.
                if (ConexaoInternet.statusInternet(DesafiosDetalheActivity.this)){

                        //verifica se é público ou privado
                        if (desafios.getTipoDesafio().equals("publico")){

                            //salvando.. dados desnormalizados, ou seja duplicar dados para acessar dados de forma mais rapida
                            //salvar da dados atualizados do nó aceitos do usuario
                            ConfiguracaoFirebase.getFirebase().child("desafiosPublico")
                                    .child(desafios.getIdDesafio()/* id postagem dono*/)
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        // Runs once with the current public challenge; when the
                                        // node lacks qtdadeAceitaram (or does not exist), nothing
                                        // is written under desafiosAceitos and the counter is not
                                        // touched. The fresh counter comes from the local desafio,
                                        // while ids and text still come from the desafios field.
                                        @Override
                                        public void onDataChange(DataSnapshot snapshot) {
                                            //verifica se tem um filho chamado qtdadeAceitaram
                                            if (snapshot.hasChild("qtdadeAceitaram")) {

                                                //pega o desafio do snapshot do firebase
                                                Desafios desafio = snapshot.getValue(Desafios.class);


                                                //pegar referencia do Firebase Database
                                                DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
                                                //cria mapa dentro do firebase
                                                Map dadosDesnormalizado = new HashMap();

                                                //salva no nó desafios Aceitos
                                                dadosDesnormalizado.put("/desafiosAceitos/"
                                                                + desafios.getIdDesafio()
                                                                + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                                + "/idDesafio",
                                                        desafios.getIdDesafio()
                                                );
                                                // All entries sit under the same challenge id and
                                                // user id. A second accept by the same user rewrites
                                                // this entry, and the counter below does not rise.
                                                dadosDesnormalizado.put("/desafiosAceitos/"
                                                                + desafios.getIdDesafio()
                                                                + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                                + "/id",
                                                        usuarioLogadoNoAPP.getId()
                                                );
                                                // Keys start with a slash and are resolved from the
                                                // root, so one updateChildren call writes all of
                                                // these paths together as a multi-path update,
                                                // replacing only these leaves and leaving any other
                                                // children of the user's entry untouched.
                                                dadosDesnormalizado.put("/desafiosAceitos/"
                                                                + desafios.getIdDesafio()
                                                                + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                                + "/nome",
                                                        usuarioLogadoNoAPP.getNome()
                                                );
                                                // The email and name are the copies taken in
                                                // onCreate, so the list shows the user as they were
                                                // when this screen opened.
                                                dadosDesnormalizado.put("/desafiosAceitos/"
                                                                + desafios.getIdDesafio()
                                                                + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                                + "/email",
                                                        usuarioLogadoNoAPP.getEmail()
                                                );
                                                // Here dataDesafio is the moment of accepting, while
                                                // the desafiosAceitosPorMim index below stores the
                                                // challenge's own date under the same key name.
                                                dadosDesnormalizado.put("/desafiosAceitos/"
                                                                + desafios.getIdDesafio()
                                                                + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                                + "/dataDesafio",
                                                        dataString
                                                );
                                                //salva foto perfil tambem para poder exibir na lista DesafioAceitaramConcluiramActivity
                                                dadosDesnormalizado.put("/desafiosAceitos/"
                                                                + desafios.getIdDesafio()
                                                                + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                                + "/caminhoFoto"/* caminho da imagem do usuario*/,
                                                        usuarioLogadoNoAPP.getCaminhoFoto()
                                                );

                                                // Writes the entry and the counter; a user already
                                                // recorded is not counted again.
                                                registrarContandoUmaVez(databaseReference, "desafiosAceitos", dadosDesnormalizado,
                                                        "/desafiosPublico/" + desafios.getIdDesafio() + "/qtdadeAceitaram",
                                                        desafio.getQtdadeAceitaram(), new ContagemGravada() {
                                                    // Receives the count registrarContandoUmaVez just
                                                    // wrote; Firebase delivers callbacks on the main
                                                    // thread, so touching views and showing a toast here
                                                    // is allowed.
                                                    @Override
                                                    public void gravada(int qtdAceitaram) {
                                                        Toast.makeText(DesafiosDetalheActivity.this,
                                                                "Desafio aceito com sucesso!",
                                                                Toast.LENGTH_SHORT).show();

                                                        // A stored count of 4 becomes 5 for a first accept
                                                        // and stays 4 on a repeat; when
                                                        // recuperarDadosDesafio is listening to the same
                                                        // node, its next snapshot rewrites this label in its
                                                        // own format.
                                                        txtQtdPessoasAceitaram.setText(qtdAceitaram + " pessoas aceitaram este desafioooo.");
                                                    }
                                                });


                                            }

                                        }

                                        // A cancelled read, such as one refused by database rules,
                                        // ends the public accept silently: no entry, no counter
                                        // change and no message, although the index and
                                        // notification below still run.
                                        @Override
                                        public void onCancelled(DatabaseError error) {

                                        }
                                    });

                        } else {

                            //salvando.. dados desnormalizados, ou seja duplicar dados para acessar dados de forma mais rapida
                            //salvar da dados atualizados do nó aceitos do usuario
                            ConfiguracaoFirebase.getFirebase().child("desafios")
                                    .child(desafios.getIdUsuarioDesafio()/* i dusuario*/)
                                    .child(desafios.getIdDesafio()/* id postagem dono*/)
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        // Private challenges are read under the owner's id taken
                                        // from desafios.getIdUsuarioDesafio(), so that value must
                                        // be the owner's user id for the read to find the node.
                                        @Override
                                        public void onDataChange(DataSnapshot snapshot) {
                                            //verifica se tem um filho chamado qtdadeAceitaram
                                            if (snapshot.hasChild("qtdadeAceitaram")) {

                                                //pega o desafio do snapshot do firebase
                                                Desafios desafio = snapshot.getValue(Desafios.class);


                                                //pegar referencia do Firebase Database
                                                DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
                                                //cria mapa dentro do firebase
                                                Map dadosDesnormalizado = new HashMap();

                                                //salva no nó desafios Aceitos
                                                dadosDesnormalizado.put("/desafiosAceitos/"
                                                                + desafios.getIdDesafio()
                                                                + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                                + "/idDesafio",
                                                        desafios.getIdDesafio()
                                                );
                                                // The same field set as in the public branch; both
                                                // kinds of challenge share the single
                                                // desafiosAceitos list keyed by challenge id, and
                                                // only the counter path passed below differs.
                                                dadosDesnormalizado.put("/desafiosAceitos/"
                                                                + desafios.getIdDesafio()
                                                                + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                                + "/id",
                                                        usuarioLogadoNoAPP.getId()
                                                );
                                                dadosDesnormalizado.put("/desafiosAceitos/"
                                                                + desafios.getIdDesafio()
                                                                + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                                + "/nome",
                                                        usuarioLogadoNoAPP.getNome()
                                                );
                                                dadosDesnormalizado.put("/desafiosAceitos/"
                                                                + desafios.getIdDesafio()
                                                                + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                                + "/email",
                                                        usuarioLogadoNoAPP.getEmail()
                                                );
                                                dadosDesnormalizado.put("/desafiosAceitos/"
                                                                + desafios.getIdDesafio()
                                                                + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                                + "/dataDesafio",
                                                        dataString
                                                );
                                                //salva foto perfil tambem para poder exibir na lista DesafioAceitaramConcluiramActivity
                                                dadosDesnormalizado.put("/desafiosAceitos/"
                                                                + desafios.getIdDesafio()
                                                                + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                                + "/caminhoFoto"/* caminho da imagem do usuario*/,
                                                        usuarioLogadoNoAPP.getCaminhoFoto()
                                                );

                                                // Writes the entry and the counter; a user already
                                                // recorded is not counted again.
                                                // The counter path mirrors the node that was read,
                                                // so the private counter lives under the owner id.
                                                registrarContandoUmaVez(databaseReference, "desafiosAceitos", dadosDesnormalizado,
                                                        "/desafios/" + desafios.getIdUsuarioDesafio() + "/" + desafios.getIdDesafio() + "/qtdadeAceitaram",
                                                        desafio.getQtdadeAceitaram(), new ContagemGravada() {
                                                    // Same result handling as in the public branch,
                                                    // including the repeat-tap case where the count
                                                    // passed in equals the stored one.
                                                    @Override
                                                    public void gravada(int qtdAceitaram) {
                                                        Toast.makeText(DesafiosDetalheActivity.this,
                                                                "Desafio aceito com sucesso!",
                                                                Toast.LENGTH_SHORT).show();

                                                        txtQtdPessoasAceitaram.setText(qtdAceitaram + " pessoas aceitaram este desafioooo.");
                                                    }
                                                });


                                            }

                                        }

                                        // A failed or refused read ends this branch without
                                        // writing the entry or the counter and without any
                                        // message.
                                        @Override
                                        public void onCancelled(DatabaseError error) {

                                        }
                                    });

                        }
                    //informa no firebase que ele aceitou um determinado desafio
                    DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
                        //cria mapa dentro do firebase
                        Map dadosDesnormalizado = new HashMap();

                        //no nó de desafiosAceitosPorMim - salvo a lista de desafios que eu aceitei
                        dadosDesnormalizado.put("/desafiosAceitosPorMim/" + usuarioLogadoNoAPP.getId()
                                        + "/" + desafios.getIdDesafio() + "/idDesafio",
                                desafios.getIdDesafio());
                        // This index map is built and written right after the read above is
                        // queued, without waiting for its callback, so the user's index entry
                        // exists even when the challenge lacks qtdadeAceitaram or that read is
                        // cancelled.
                        dadosDesnormalizado.put("/desafiosAceitosPorMim/" + usuarioLogadoNoAPP.getId()
                                        + "/" + desafios.getIdDesafio() + "/idUsuarioDesafio",
                                desafios.getIdUsuarioDesafio());
                        // Owner id, owner name and text are copied from the desafios field at
                        // click time, so later edits to the challenge are not reflected in this
                        // index.
                        dadosDesnormalizado.put("/desafiosAceitosPorMim/" + usuarioLogadoNoAPP.getId()
                                        + "/" + desafios.getIdDesafio() + "/nomeUsuarioDesafio",
                                desafios.getNomeUsuarioDesafio());
                        dadosDesnormalizado.put("/desafiosAceitosPorMim/" + usuarioLogadoNoAPP.getId()
                                        + "/" + desafios.getIdDesafio() + "/msgDesafio",
                                desafios.getMsgDesafio());
                        // The challenge's own date, not the accept time, unlike the dataDesafio
                        // stored in desafiosAceitos.
                        dadosDesnormalizado.put("/desafiosAceitosPorMim/" + usuarioLogadoNoAPP.getId()
                                        + "/" + desafios.getIdDesafio() + "/dataDesafio",
                                desafios.getDataDesafio());
                        dadosDesnormalizado.put("/desafiosAceitosPorMim/" + usuarioLogadoNoAPP.getId()
                                        + "/" + desafios.getIdDesafio() + "/donoPostagem",
                                desafios.getDonoPostagem());
                        // Keeps the public or private marker next to the owner id, the two values
                        // needed to rebuild either of the node paths read above.
                        dadosDesnormalizado.put("/desafiosAceitosPorMim/" + usuarioLogadoNoAPP.getId()
                                        + "/" + desafios.getIdDesafio() + "/tipoDesafio",
                                desafios.getTipoDesafio());

                        //atualiza no firebase
                        databaseReference.updateChildren(dadosDesnormalizado);

                        // Whichever branch runs, one push goes to the owner per click, with the
                        // text built from the action followed by the challenge text; the arguments
                        // are positional and must stay in the order the sender declares.
                        if (notify){

                            //id destinatario, nome remetente, msg, id desafio,
                            sendStoryNotification(desafios.getIdUsuarioDesafio(),
                                    usuarioLogadoNoAPP.getNome(),
                                    "Aceitou seu desafio "+ desafios.getMsgDesafio(),
                                    desafios.getIdDesafio(),
                                    desafios.getNomeUsuarioDesafio(),
                                    desafios.getTipoDesafio(),
                                    desafios.getNomeUsuarioDesafio(),
                                    desafios.getMsgDesafio());

                        } else {
                            // The try only covers starting the token lookup; errors inside the
                            // asynchronous Firebase and Retrofit callbacks happen later and are
                            // not caught here.
                            try {
                                sendStoryNotification(desafios.getIdUsuarioDesafio(),
                                        usuarioLogadoNoAPP.getNome(),
                                        "Aceitou seu desafio" + desafios.getMsgDesafio(),
                                        desafios.getIdDesafio(),
                                        desafios.getNomeUsuarioDesafio(),
                                        desafios.getTipoDesafio(),
                                        desafios.getNomeUsuarioDesafio(),
                                        desafios.getMsgDesafio());

                                notify = false;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }



                } else {

                    // Shown instead of any write, with the user's name taken from the snapshot
                    // made in onCreate.
                    Toast.makeText(DesafiosDetalheActivity.this,
                            usuarioLogadoNoAPP.getNome() +
                                    ", para aceitar um desafio, você precisa estar conectado com a Internet!",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

        //concluir o desafio
        btnConcluirDesafio.setOnClickListener(new View.OnClickListener() {
            // Mirrors the accept handler with desafiosConcluidos, qtdadeConcluiram and
            // desafiosConcluidosPorMim, plus a congratulation and a jump to the comments screen.
            @Override
            public void onClick(View v) {
                //pega a data/hora atual
                long date = System.currentTimeMillis();

                //formato desejado
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String dataString = sdf.format(date);

                // Offline, nothing is written, no push is sent and the comments screen does not
                // open.
                if (ConexaoInternet.statusInternet(DesafiosDetalheActivity.this)){

                    //verifica se é público ou privado
                    if (desafios.getTipoDesafio().equals("publico")){

                        //salvando.. dados desnormalizados, ou seja duplicar dados para acessar dados de forma mais rapida
                        //salvar da dados atualizados do nó concluidos do usuario
                        ConfiguracaoFirebase.getFirebase().child("desafiosPublico")
                                .child(desafios.getIdDesafio()/* id postagem dono*/)
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    // The public conclusion is only recorded when the node has
                                    // qtdadeConcluiram; otherwise this callback ends without
                                    // writing anything.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        //verifica se tem algum objeto chamado qtdadeConcluiram
                                        if (snapshot.hasChild("qtdadeConcluiram")) {

                                            //pega o desafio do snapshot do firebase
                                            Desafios desafio = snapshot.getValue(Desafios.class);


                                            //pegar referencia do Firebase Database
                                            DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
                                            //cria mapa dentro do firebase
                                            Map dadosDesnormalizado = new HashMap();

                                            //salva no nó desafios Concluidos
                                            dadosDesnormalizado.put("/desafiosConcluidos/"
                                                            + desafios.getIdDesafio()
                                                            + "/" + usuarioLogadoNoAPP.getId()/* idUsuario*/
                                                            + "/idDesafio",
                                                    desafios.getIdDesafio()
                                            );
                                            // Keyed by challenge and user, so repeating the
                                            // conclusion rewrites the same entry without raising
                                            // the counter again.
                                            dadosDesnormalizado.put("/desafiosConcluidos/"
                                                            + desafios.getIdDesafio()
                                                            + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                            + "/id",
                                                    usuarioLogadoNoAPP.getId()
                                            );
                                            // Name, email, date and photo repeat the accept
                                            // entry's layout, so the shared list screen can read
                                            // either node with the same fields.
                                            dadosDesnormalizado.put("/desafiosConcluidos/"
                                                            + desafios.getIdDesafio()
                                                            + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                            + "/nome",
                                                    usuarioLogadoNoAPP.getNome()
                                            );
                                            dadosDesnormalizado.put("/desafiosConcluidos/"
                                                            + desafios.getIdDesafio()
                                                            + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                            + "/email",
                                                    usuarioLogadoNoAPP.getEmail()
                                            );
                                            // The conclusion time in the same day-first string
                                            // format as the accept time.
                                            dadosDesnormalizado.put("/desafiosConcluidos/"
                                                            + desafios.getIdDesafio()
                                                            + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                            + "/dataDesafio",
                                                    dataString
                                            );
                                            //salva foto perfil tambem para poder exibir na lista DesafioAceitaramConcluiramActivity
                                            dadosDesnormalizado.put("/desafiosConcluidos/"
                                                            + desafios.getIdDesafio()
                                                            + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                            + "/caminhoFoto"/* caminho da imagem do usuario*/,
                                                    usuarioLogadoNoAPP.getCaminhoFoto()
                                            );

                                            // Writes the entry and the counter; a user already
                                            // recorded is not counted again.
                                            registrarContandoUmaVez(databaseReference, "desafiosConcluidos", dadosDesnormalizado,
                                                    "/desafiosPublico/" + desafios.getIdDesafio() + "/qtdadeConcluiram",
                                                    desafio.getQtdadeConcluiram(), new ContagemGravada() {
                                                // A first conclusion raises the stored count by one,
                                                // for example 2 to 3; a repeat by the same user
                                                // writes the stored count back unchanged.
                                                @Override
                                                public void gravada(int qtdConcluiram) {
                                                    Toast.makeText(DesafiosDetalheActivity.this,
                                                            "Desafio concluido com sucesso!",
                                                            Toast.LENGTH_SHORT).show();

                                                    txtQtdPessoasConcluiram.setText(qtdConcluiram + " pessoas concluiram este desafioooo.");
                                                }
                                            });


                                        }

                                    }

                                    // A refused or failed read leaves the public conclusion
                                    // unrecorded, while the toast and comments screen that follow
                                    // have already been started.
                                    @Override
                                    public void onCancelled(DatabaseError error) {

                                    }
                                });
                        // In the public branch the congratulation and the comments screen start
                        // immediately, without waiting for the read or writes; the private branch
                        // below shows them only from inside its write callback.
                        Toast.makeText(DesafiosDetalheActivity.this,
                                "Parabéns por concluir mais este desafio! Conta para gente o que achou!",
                                Toast.LENGTH_LONG).show();

                        //abre tela de comentarios do desafio
                        Intent i = new Intent(DesafiosDetalheActivity.this, DesafioComentariosActivity.class);
                        // The comments screen receives the desafios field as it is now, so any
                        // counter just written is not yet in this object unless a live snapshot
                        // has since replaced it.
                        i.putExtra("dadosDesafio", desafios);
                        startActivity(i);

                    } else {

                        //salvando.. dados desnormalizados, ou seja duplicar dados para acessar dados de forma mais rapida
                        //salvar da dados atualizados do nó concluidos do usuario
                        ConfiguracaoFirebase.getFirebase().child("desafios")
                                .child(desafios.getIdUsuarioDesafio()/* i dusuario*/)
                                .child(desafios.getIdDesafio()/* id postagem dono*/)
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    // Read once under the owner's id; the rest of the private
                                    // conclusion, including the comments screen, depends on this
                                    // node having qtdadeConcluiram.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        //verifica se tem algum objeto chamado qtdadeConcluiram
                                        if (snapshot.hasChild("qtdadeConcluiram")) {

                                            //pega o desafio do snapshot do firebase
                                            Desafios desafio = snapshot.getValue(Desafios.class);


                                            //pegar referencia do Firebase Database
                                            DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
                                            //cria mapa dentro do firebase
                                            Map dadosDesnormalizado = new HashMap();

                                            //salva no nó desafios Concluidos
                                            dadosDesnormalizado.put("/desafiosConcluidos/"
                                                            + desafios.getIdDesafio()
                                                            + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                            + "/idDesafio",
                                                    desafios.getIdDesafio()
                                            );
                                            // Same keys as the public branch; the conclusion list
                                            // is shared by public and private challenges and keyed
                                            // by challenge id only.
                                            dadosDesnormalizado.put("/desafiosConcluidos/"
                                                            + desafios.getIdDesafio()
                                                            + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                            + "/id",
                                                    usuarioLogadoNoAPP.getId()
                                            );
                                            dadosDesnormalizado.put("/desafiosConcluidos/"
                                                            + desafios.getIdDesafio()
                                                            + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                            + "/nome",
                                                    usuarioLogadoNoAPP.getNome()
                                            );
                                            dadosDesnormalizado.put("/desafiosConcluidos/"
                                                            + desafios.getIdDesafio()
                                                            + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                            + "/email",
                                                    usuarioLogadoNoAPP.getEmail()
                                            );
                                            dadosDesnormalizado.put("/desafiosConcluidos/"
                                                            + desafios.getIdDesafio()
                                                            + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                            + "/dataDesafio",
                                                    dataString
                                            );
                                            //salva foto perfil tambem para poder exibir na lista DesafioAceitaramConcluiramActivity
                                            dadosDesnormalizado.put("/desafiosConcluidos/"
                                                            + desafios.getIdDesafio()
                                                            + "/" + usuarioLogadoNoAPP.getId()/* idUsuaraio*/
                                                            + "/caminhoFoto"/* caminho da imagem do usuario*/,
                                                    usuarioLogadoNoAPP.getCaminhoFoto()
                                            );

                                            // Writes the entry and the counter; a user already
                                            // recorded is not counted again.
                                            // Counter path mirrors the owner-scoped node that was
                                            // read.
                                            registrarContandoUmaVez(databaseReference, "desafiosConcluidos", dadosDesnormalizado,
                                                    "/desafios/" + desafios.getIdUsuarioDesafio() + "/" + desafios.getIdDesafio() + "/qtdadeConcluiram",
                                                    desafio.getQtdadeConcluiram(), new ContagemGravada() {
                                                // Runs once the entry and counter writes are issued;
                                                // only on this path does a private conclusion open
                                                // the comments screen, so a node without
                                                // qtdadeConcluiram or a cancelled read means no
                                                // congratulation and no navigation.
                                                @Override
                                                public void gravada(int qtdConcluiram) {
                                                    Toast.makeText(DesafiosDetalheActivity.this,
                                                            "Desafio concluido com sucesso!",
                                                            Toast.LENGTH_SHORT).show();

                                                    txtQtdPessoasConcluiram.setText(qtdConcluiram + " pessoas concluiram este desafioooo.");

                                                    // Shown after the short success toast; Android
                                                    // queues the two toasts and displays them one after
                                                    // the other.
                                                    Toast.makeText(DesafiosDetalheActivity.this,
                                                            "Parabéns por concluir mais este desafio! Conta para gente o que achou!",
                                                            Toast.LENGTH_LONG).show();

                                                    //abre tela de comentarios do desafio
                                                    Intent i = new Intent(DesafiosDetalheActivity.this, DesafioComentariosActivity.class);
                                                    i.putExtra("dadosDesafio", desafios);
                                                    startActivity(i);
                                                }
                                            });

                                        }

                                    }

                                    // Ends silently; the index and notification below are
                                    // unaffected because they do not wait for this read.
                                    @Override
                                    public void onCancelled(DatabaseError error) {

                                    }
                                });

                    }
                    //informa no firebase que ele concluiu um determinado desafio
                    DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
                    //cria mapa dentro do firebase
                    Map dadosDesnormalizado = new HashMap();

                    //no nó de desafiosConcluidosPorMim - salvo a lista de desafios que eu concluí
                    dadosDesnormalizado.put("/desafiosConcluidosPorMim/" + usuarioLogadoNoAPP.getId()
                                    + "/" + desafios.getIdDesafio() + "/idDesafio",
                            desafios.getIdDesafio());
                    // Like the accept index, this is written immediately after the read is queued
                    // and regardless of its outcome.
                    dadosDesnormalizado.put("/desafiosConcluidosPorMim/" + usuarioLogadoNoAPP.getId()
                                    + "/" + desafios.getIdDesafio() + "/idUsuarioDesafio",
                            desafios.getIdUsuarioDesafio());
                    dadosDesnormalizado.put("/desafiosConcluidosPorMim/" + usuarioLogadoNoAPP.getId()
                                    + "/" + desafios.getIdDesafio() + "/nomeUsuarioDesafio",
                            desafios.getNomeUsuarioDesafio());
                    dadosDesnormalizado.put("/desafiosConcluidosPorMim/" + usuarioLogadoNoAPP.getId()
                                    + "/" + desafios.getIdDesafio() + "/msgDesafio",
                            desafios.getMsgDesafio());
                    dadosDesnormalizado.put("/desafiosConcluidosPorMim/" + usuarioLogadoNoAPP.getId()
                                    + "/" + desafios.getIdDesafio() + "/dataDesafio",
                            desafios.getDataDesafio());
                    dadosDesnormalizado.put("/desafiosConcluidosPorMim/" + usuarioLogadoNoAPP.getId()
                                    + "/" + desafios.getIdDesafio() + "/donoPostagem",
                            desafios.getDonoPostagem());
                    dadosDesnormalizado.put("/desafiosConcluidosPorMim/" + usuarioLogadoNoAPP.getId()
                                    + "/" + desafios.getIdDesafio() + "/tipoDesafio",
                            desafios.getTipoDesafio());

                    //atualiza no firebase
                    databaseReference.updateChildren(dadosDesnormalizado);

                    // The push uses the conclusion sender, which differs from the accept sender
                    // only in the notification title.
                    if (notify){

                        //id destinatario, nome remetente, msg, id desafio,
                        sendStoryNotificationConcluir(desafios.getIdUsuarioDesafio(),
                                usuarioLogadoNoAPP.getNome(),
                                "Terminou seu desafio "+ desafios.getMsgDesafio(),
                                desafios.getIdDesafio(),
                                desafios.getNomeUsuarioDesafio(),
                                desafios.getTipoDesafio(),
                                desafios.getNomeUsuarioDesafio(),
                                desafios.getMsgDesafio());

                    } else {
                        //lançar notificacao
                        try {
                            sendStoryNotificationConcluir(desafios.getIdUsuarioDesafio(),
                                    usuarioLogadoNoAPP.getNome(),
                                    "Terminou seu desafio" + desafios.getMsgDesafio(),
                                    desafios.getIdDesafio(),
                                    desafios.getNomeUsuarioDesafio(),
                                    desafios.getTipoDesafio(),
                                    desafios.getNomeUsuarioDesafio(),
                                    desafios.getMsgDesafio());

                            // Reset after the send call is started, not after the push is
                            // delivered.
                            notify = false;
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                } else {

                    // Same offline message pattern as accepting, with the action word changed.
                    Toast.makeText(DesafiosDetalheActivity.this,
                            usuarioLogadoNoAPP.getNome() +
                                    ", para concluir um desafio, você precisa estar conectado com a Internet!",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });


        //compartilhar o desafio
        txtQtdPessoasCompartilharam.setOnClickListener(new View.OnClickListener() {
            // Counts a share and then opens the share intent; unlike accept and conclude, there is
            // no per-user check, so every tap adds one.
            @Override
            public void onClick(View v) {

                //SOMA a quantidade de vezes que o link veio sendo compartilhado
                if (ConexaoInternet.statusInternet(DesafiosDetalheActivity.this)){

                    //verifica se é público ou privado
                    if (desafios.getTipoDesafio().equals("publico")){

                        ConfiguracaoFirebase.getFirebase().child("desafiosPublico")
                                .child(desafios.getIdDesafio()/* id postagem dono*/)
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    // Does nothing when qdtCompartilharamDesafio is absent from
                                    // the public node, so a challenge without that field never
                                    // gets a share count.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        //verifica se tem um filho chamado qdtCompartilharamDesafio
                                        if (snapshot.hasChild("qdtCompartilharamDesafio")) {

                                            //pega o desafio do snapshot do firebase
                                            Desafios desafio = snapshot.getValue(Desafios.class);
                                            // A read-then-write increment: with a stored value of
                                            // 7 it writes 8 and shows "compartilhado 8 vezes."; a
                                            // second tap reads the new value again before adding.
                                            int compartilhadores = desafio.getQdtCompartilharamDesafio() + 1;


                                            //pegar referencia do Firebase Database/ navega nela
                                            DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
                                            //cria mapa dentro do firebase
                                            Map dadosDesnormalizado = new HashMap();

                                            //salva no nó desafios compartilhadores
                                            dadosDesnormalizado.put("/desafiosPublico/"
                                                            + desafios.getIdDesafio()
                                                            + "/qdtCompartilharamDesafio",
                                                    compartilhadores
                                            );

                                            //atualizar nó no Database
                                            databaseReference.updateChildren(dadosDesnormalizado);


                                            // The label is set as soon as the write is issued, not
                                            // when the server confirms it.
                                            txtQtdPessoasCompartilharam.setText("compartilhado " + compartilhadores + " vezes.");


                                        }

                                    }

                                    // A cancelled read skips the increment; the share intent still
                                    // opens because it runs outside this callback.
                                    @Override
                                    public void onCancelled(DatabaseError error) {

                                    }
                                });

                    } else {

                        // The private share counter lives under the owner's id, matching the node
                        // read for accept and conclude.
                        ConfiguracaoFirebase.getFirebase().child("desafios")
                                .child(desafios.getIdUsuarioDesafio()/* i dusuario*/)
                                .child(desafios.getIdDesafio()/* id postagem dono*/)
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        //verifica se tem um filho chamado qdtCompartilharamDesafio
                                        if (snapshot.hasChild("qdtCompartilharamDesafio")) {

                                            //pega o desafio do snapshot do firebase
                                            Desafios desafio = snapshot.getValue(Desafios.class);
                                            // The same plus-one rule as the public branch, applied
                                            // to the owner-scoped counter.
                                            int compartilhadores = desafio.getQdtCompartilharamDesafio() + 1;


                                            //pegar referencia do Firebase Database
                                            DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
                                            //cria mapa dentro do firebase
                                            Map dadosDesnormalizado = new HashMap();

                                            //salva no nó desafios comartilhadores
                                            dadosDesnormalizado.put("/desafios/"
                                                            + desafios.getIdUsuarioDesafio()
                                                            + "/" + desafios.getIdDesafio()
                                                            + "/qdtCompartilharamDesafio",
                                                    compartilhadores
                                            );

                                            //atualizar nó no Database
                                            databaseReference.updateChildren(dadosDesnormalizado);

                                            // Shown before the write is confirmed, in the same
                                            // format as the public branch.
                                            txtQtdPessoasCompartilharam.setText("compartilhado " + compartilhadores + " vezes.");

                                        }

                                    }

                                    @Override
                                    public void onCancelled(DatabaseError error) {

                                    }
                                });

                    }

                } else {

                    // The share intent below runs after this if/else whether or not the device is
                    // online, so sharing still works offline and only the counter update is
                    // skipped.
                    Toast.makeText(DesafiosDetalheActivity.this,
                            usuarioLogadoNoAPP.getNome() +
                                    ", para aceitar um desafio, você precisa estar conectado com a Internet!",
                            Toast.LENGTH_SHORT).show();
                }



                //envia o texto do desafio pelo whatsapp
                enviaTexto("Eu desafio você! "+ desafios.getMsgDesafio() +"! Venha se divertir comigo enfrentando meus desafios e criando seus próprios para enviar aos seus amigos! Baixe agora mesmo o Allydn pelo link http://link.example/app e acompanhe quem aceita e cumpri seus desafios. Baixou? me procura lá como "+ usuarioLogadoNoAPP.getNome() + ", até já!");

            }
        });



        //compartilhar o desafio
        imgCompartilhar.setOnClickListener(new View.OnClickListener() {
            // The same counting and sharing logic as the share label handler; the two copies must
            // be changed together to keep the counts consistent.
            @Override
            public void onClick(View v) {

                //SOMA a quantidade de vezes que o link veio sendo compartilhado
                if (ConexaoInternet.statusInternet(DesafiosDetalheActivity.this)){

                    //verifica se é público ou privado
                    if (desafios.getTipoDesafio().equals("publico")){

                        // Reads the public node once to get the current share count before adding
                        // one.
                        ConfiguracaoFirebase.getFirebase().child("desafiosPublico")
                                .child(desafios.getIdDesafio()/* id postagem dono*/)
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        //verifica se tem um filho chamado qdtCompartilharamDesafio
                                        if (snapshot.hasChild("qdtCompartilharamDesafio")) {

                                            //pega o desafio do snapshot do firebase
                                            Desafios desafio = snapshot.getValue(Desafios.class);
                                            // With a stored value of 0 the first share writes 1;
                                            // the value written is always the value just read plus
                                            // one.
                                            int compartilhadores = desafio.getQdtCompartilharamDesafio() + 1;


                                            //pegar referencia do Firebase Database
                                            DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
                                            //cria mapa dentro do firebase
                                            Map dadosDesnormalizado = new HashMap();

                                            //salva no nó desafios compartilhadores
                                            dadosDesnormalizado.put("/desafiosPublico/"
                                                            + desafios.getIdDesafio()
                                                            + "/qdtCompartilharamDesafio",
                                                    compartilhadores
                                            );

                                            //atualizar nó no Database
                                            databaseReference.updateChildren(dadosDesnormalizado);


                                            // The label is refreshed from the computed value
                                            // without waiting for the write to finish.
                                            txtQtdPessoasCompartilharam.setText("compartilhado " + compartilhadores + " vezes.");


                                        }

                                    }

                                    @Override
                                    public void onCancelled(DatabaseError error) {

                                    }
                                });

                    } else {

                        // Owner-scoped read for private challenges; requires
                        // desafios.getIdUsuarioDesafio() to be non-null.
                        ConfiguracaoFirebase.getFirebase().child("desafios")
                                .child(desafios.getIdUsuarioDesafio()/* i dusuario*/)
                                .child(desafios.getIdDesafio()/* id postagem dono*/)
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        //verifica se tem um filho chamado qdtCompartilharamDesafio
                                        if (snapshot.hasChild("qdtCompartilharamDesafio")) {

                                            //pega o desafio do snapshot do firebase
                                            Desafios desafio = snapshot.getValue(Desafios.class);
                                            // The same plus-one computation as the public image
                                            // branch.
                                            int compartilhadores = desafio.getQdtCompartilharamDesafio() + 1;


                                            //pegar referencia do Firebase Database
                                            DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
                                            //cria mapa dentro do firebase
                                            Map dadosDesnormalizado = new HashMap();

                                            //salva no nó desafios comartilhadores
                                            dadosDesnormalizado.put("/desafios/"
                                                            + desafios.getIdUsuarioDesafio()
                                                            + "/" + desafios.getIdDesafio()
                                                            + "/qdtCompartilharamDesafio",
                                                    compartilhadores
                                            );

                                            //atualizar nó no Database
                                            databaseReference.updateChildren(dadosDesnormalizado);

                                            // Same label format as the other share callbacks.
                                            txtQtdPessoasCompartilharam.setText("compartilhado " + compartilhadores + " vezes.");

                                        }

                                    }

                                    @Override
                                    public void onCancelled(DatabaseError error) {

                                    }
                                });
                    }

                } else {

                    // The offline message reuses the wording about accepting even though this is
                    // the share action.
                    Toast.makeText(DesafiosDetalheActivity.this,
                            usuarioLogadoNoAPP.getNome() +
                                    ", para aceitar um desafio, você precisa estar conectado com a Internet!",
                            Toast.LENGTH_SHORT).show();
                }


                //envia o texto do desafio pelo whatsapp
                enviaTexto("Eu desafio você! "+ desafios.getMsgDesafio() +"! Venha se divertir comigo enfrentando meus desafios e criando seus próprios para enviar aos seus amigos! Baixe agora mesmo o Allydn pelo link http://link.example/app e acompanhe quem aceita e cumpri seus desafios. Baixou? me procura lá como "+ usuarioLogadoNoAPP.getNome() + ", até já!");

            }
        });


    }//fecha oncreate


    /**
     * Builds an ACTION_SEND intent limited by setPackage to a single app package; when that app is
     * not installed, startActivity throws ActivityNotFoundException, which nothing here catches.
     */
    public void enviaTexto(String msg){
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, msg);
        //permitir compartilhar apenas via Whatsapp
        share.setPackage("com.whatsapp");

        // The plain-text type matches the EXTRA_TEXT payload, so only activities of that package
        // that accept text/plain can receive it.
        share.setType("text/plain");
        startActivity(share);

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity returns to whatever screen is below it on the back stack; onDestroy
        // will then detach any live listener.
        finish();
        return false;
    }


    /** Receives the count that registrarContandoUmaVez wrote. */
    private interface ContagemGravada {
        /**
         * Called once per registrarContandoUmaVez call, with the exact counter value that was
         * written, and only when the existence check was not cancelled.
         */
        void gravada(int qtd);
    }

    /**
     * Reads the logged user's entry under noUsuarios/{idDesafio}/{idUsuario} before it is written,
     * then writes dadosDesnormalizado and the counter at caminhoContador: qtdArmazenada plus one,
     * or unchanged when the entry already existed, so a user who taps again is not counted again.
     * depois receives the count written.
     */
    private void registrarContandoUmaVez(final DatabaseReference databaseReference, String noUsuarios, final Map dadosDesnormalizado,
                                         final String caminhoContador, final int qtdArmazenada, final ContagemGravada depois) {
        // The existence check must run before dadosDesnormalizado is written: if the entry were
        // written first, exists() would always be true and the counter would never rise. The path
        // uses the desafios field and the logged user's id, matching the keys the callers put into
        // the map.
        databaseReference.child(noUsuarios).child(desafios.getIdDesafio())
                .child(usuarioLogadoNoAPP.getId()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot entradaUsuario) {
                // Worked example: with qtdArmazenada 4 and no entry for this user, 5 is written;
                // with an entry already there, 4 is written back, so repeated taps leave the count
                // unchanged.
                int qtd = qtdArmazenada + (entradaUsuario.exists() ? 0 : 1);

                //atualizar nó no Database
                databaseReference.updateChildren(dadosDesnormalizado);

                //cria mapa dentro do firebase
                Map dadosAtualizacoes = new HashMap();
                // The counter path is absolute from the root and goes in its own update, separate
                // from the entry map, so the entry and the counter are two independent writes.
                dadosAtualizacoes.put(caminhoContador, qtd);
                // A fresh root reference is used for the counter; it points to the same database
                // as databaseReference.
                ConfiguracaoFirebase.getFirebase().updateChildren(dadosAtualizacoes);

                // Called right after both writes are issued, not after the server acknowledges
                // them.
                depois.gravada(qtd);
            }

            // A cancelled existence check writes neither the entry nor the counter, and depois is
            // never called, so the caller shows no success message.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }


    //para enviar notifcacao de story - primeiro parametro: id destinatario, segundo: name who push, terceiro: o que o autor fez, quarto: id story


    private void sendStoryNotification(final String receiver , final String username, final String story, String idDesafio, String NomeUsuario, String FotoUsuario, String FotoPostagem, String Descricao) {

        //dados Usuario logado
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        // Looks up the receiver's entry in Tokens by key, once: a later change to that entry sends
        // nothing again.
        FirebaseDatabase.getInstance().getReference("Tokens").orderByKey().equalTo(receiver).addListenerForSingleValueEvent(new ValueEventListener() {
            // Keys in Tokens are unique, so this query returns the receiver's entry or nothing;
            // with nothing, the loop does not run and no push is sent.
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot postSnapshot: snapshot.getChildren()){

                    // Assumes the stored entry maps onto Token; token.getToken() is what addresses
                    // the target device.
                    Token token = postSnapshot.getValue(Token.class);

                    Data data;
                    // The body reads as the sender's name, a colon and the story text, for example
                    // "{nome}: Aceitou seu desafio {texto}", with a fixed title; the challenge id
                    // is taken from the desafios field at callback time.
                    data = new Data(desafios.getIdDesafio(), R.mipmap.ic_launcher, username+": "+ story, "Aceitou seu desafio", receiver,dadosUsuLog, "aceitoConcluidoNotificacao",receiver, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);

                    // Pairs the payload with the receiver's device token; the push service routes
                    // by this token, not by user id.
                    Sender sender = new Sender(data, token.getToken());

                    // Retrofit's enqueue sends the push asynchronously and delivers the result on
                    // the main thread on Android.
                    apiService.sendNotification(sender)
                            .enqueue(new retrofit2.Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                                    // Only a 200 response has its body read; other status codes
                                    // and transport failures end without a retry or message.
                                    if (response.code() == 200){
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
            public void onCancelled(DatabaseError error) {

            }
        });
    }




    //para enviar notifcacao de story - primeiro parametro: id destinatario, segundo: name who push, terceiro: o que o autor fez, quarto: id story


    private void sendStoryNotificationConcluir(final String receiver , final String username, final String story, String idDesafio, String NomeUsuario, String FotoUsuario, String FotoPostagem, String Descricao) {

        //dados Usuario logado
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        // Same one-shot token lookup as the accept notification.
        FirebaseDatabase.getInstance().getReference("Tokens").orderByKey().equalTo(receiver).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Loops over the at most one entry that the key lookup can return.
                for (DataSnapshot postSnapshot: snapshot.getChildren()){

                    Token token = postSnapshot.getValue(Token.class);

                    Data data;
                    // Identical to the accept payload except for the title "Terminou seu desafio",
                    // so the receiver can tell a conclusion from an acceptance.
                    data = new Data(desafios.getIdDesafio(), R.mipmap.ic_launcher, username+": "+ story, "Terminou seu desafio", receiver,dadosUsuLog, "aceitoConcluidoNotificacao",receiver, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);

                    Sender sender = new Sender(data, token.getToken());

                    // Sent asynchronously in the same way as the accept notification, with the
                    // same handling of the response.
                    apiService.sendNotification(sender)
                            .enqueue(new retrofit2.Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                                    if (response.code() == 200){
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
            public void onCancelled(DatabaseError error) {

            }
        });
    }


    /**
     * Attaches a persistent listener to desafioRef, which onCreate must have set first. Each
     * change to the challenge node replaces the activity's challenge object and refreshes all
     * labels.
     */
    private void recuperarDadosDesafio() {

        // Copies the chosen reference so that a later change to desafioRef cannot break the
        // pairing between the reference and the listener.
        desafioEscutadoRef = desafioRef;
        // Kept in fields together with the listener handle, so onDestroy can detach it.
        valueEventListenerDesafio = desafioEscutadoRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        // When the node is deleted, getValue returns null; the field then becomes
                        // null, the label refresh throws and is caught, and later button taps
                        // would fail on the null challenge.
                        Desafios desafios = snapshot.getValue(Desafios.class);
                        // Updating the field makes every later click and both notification senders
                        // use the newest counts and text, not the original extra.
                        DesafiosDetalheActivity.this.desafios = desafios;

                        try {
                            txtDescDesafio.setText(desafios.getMsgDesafio());
                            String aceitaram = String.valueOf(desafios.qtdadeAceitaram);
                            txtQtdPessoasAceitaram.setText(aceitaram + " pessoas aceitaram este desafio.");
                            String concluiram = String.valueOf(desafios.qtdadeConcluiram);
                            txtQtdPessoasConcluiram.setText(concluiram + " pessoas concluiram este desafio.");
                            String comentaram = String.valueOf(desafios.qtdadeComentarios);
                            txtQtdPessoasComentaram.setText(comentaram + " pessoas comentaram este desafio.");
                            String compartilharam = String.valueOf(desafios.getQdtCompartilharamDesafio());
                            // Same format as in onCreate, so a count of 2 shows " compartilhado 2
                            // vezes.".
                            txtQtdPessoasCompartilharam.setText(" compartilhado " + compartilharam + " vezes.");
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });

    }

    @Override
    protected void onDestroy() {
        // The handle is null when onCreate did not take the notification path, so there is nothing
        // to remove.
        if (valueEventListenerDesafio != null) {
            desafioEscutadoRef.removeEventListener(valueEventListenerDesafio);
        }
        // The listener is removed before the superclass teardown, so no snapshot arrives after the
        // views are gone.
        super.onDestroy();
    }


}//fecha activity
