/*
 * Lets the logged-in user type a challenge and publish it to the Firebase Realtime Database in
 * three places. When the screen opens it reads the user's record, then the
 * "fansQueRecebemPostagens" list under that user's id, and keeps that snapshot in a field. Each
 * tap on the publish button makes one push key. That key is used for the user's private copy under
 * "/desafios", the public copy under "/desafiosPublico" and the feed entry saved through
 * Inicio_Postagem.salvar, so all three share one id. The radio choice only changes the feed
 * entry's postagemPublica value, and a single dialog field is reused by both the loading and the
 * publishing steps.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Inicio_Postagem;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class DesafioCriarActivity extends AppCompatActivity {

    /**
     * Database root, used by recuperar_Dados_da_Postagem to read the fans list under the user's
     * id.
     */
    private DatabaseReference firebaseRef;
    private TextInputEditText editTextoDesafio, editRecompensaDesafio;
    private RadioButton radioButtonPublicaSim, radioButtonPublicaNao;
    private LinearLayout lLopcaoRapidinhaPublica;
    private Button buttonCadastrarDesafio;
    /**
     * postagemPublicaSN is always "Sim" or "Não". It starts as "Não" in onCreate and only the two
     * radio click listeners change it.
     */
    private String textoDesafio, postagemPublicaSN;
    private DatabaseReference usuariosRef, usuarioLogadoRef;
    /**
     * Starts with the data from UsuarioFirebase, which supplies the id for the first read. It is
     * then replaced by the stored record once that read arrives.
     */
    private Usuario usuarioLogadoNoAPP;
    /**
     * The dialog most recently opened by abrirDialogCarregamento. Each call replaces it, so every
     * cancel() acts on whichever dialog was opened last.
     */
    private AlertDialog dialog;
    /**
     * chaveIdDesafio is the push key for the current tap, and chavMsg keeps the same value as
     * returned by gerarPushKey. dateString2 is the formatted time of the tap, shared by all three
     * writes.
     */
    private String chavMsg, chaveIdDesafio, dateString2;
    /**
     * Stays null until the fans read in recuperar_Dados_da_Postagem succeeds; the publish handler
     * passes it to Inicio_Postagem.salvar.
     */
    private DataSnapshot seguidoresSnapshot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desafio_criar);
        firebaseRef = ConfiguracaoFirebase.getFirebase();
        usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios");

        // Configuracoes toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Criar desafio");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Inicializando componentes
        editTextoDesafio = findViewById(R.id.editTextoDesafio);
        buttonCadastrarDesafio = findViewById(R.id.buttonCadastrarDesafio);
        lLopcaoRapidinhaPublica = findViewById(R.id.lLopcaoRapidinhaPublica);
        // Hidden from the start, and nothing in this class makes it visible again.
        lLopcaoRapidinhaPublica.setVisibility(View.GONE);
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        radioButtonPublicaSim = findViewById(R.id.radioButtonPublicaSim);
        radioButtonPublicaNao = findViewById(R.id.radioButtonPublicaNao);
        // The private option is the default. Both buttons and the string are set here so they
        // agree before any click.
        radioButtonPublicaSim.setChecked(false);
        radioButtonPublicaNao.setChecked(true);
        postagemPublicaSN = "Não";

        // Each listener sets both buttons itself, so the checked state and postagemPublicaSN
        // always change together.
        radioButtonPublicaSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postagemPublicaSN = "Sim";
                radioButtonPublicaSim.setChecked(true);
                radioButtonPublicaNao.setChecked(false);
            }
        });

        radioButtonPublicaNao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postagemPublicaSN = "Não";
                radioButtonPublicaSim.setChecked(false);
                radioButtonPublicaNao.setChecked(true);
            }
        });

        //Criar dessafio
        buttonCadastrarDesafio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new key is made on every tap, so two taps create two separate challenges
                // rather than overwriting one.
                chaveIdDesafio = gerarPushKey();
                long timestamp = System.currentTimeMillis();
                // Pattern gives day-month-year followed by 24-hour time with seconds, in the
                // device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                dateString2 = sdf.format(timestamp);
                textoDesafio = editTextoDesafio.getText().toString();

                // Testar se todos os campos foram digitados corretamente
                if (textoDesafio != null && !textoDesafio.equals("")) {
                    // When offline, nothing is written and the text box keeps its text.
                    if (ConexaoInternet.statusInternet(DesafioCriarActivity.this) == true) {
                        //Salvar o desafio para o Usuário
                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                        // updateChildren applies every slash path in the map as one multi-path
                        // update. Each path has the form /desafios/{userId}/{key}/{field}, and
                        // children of the challenge node not listed here are left as they are.
                        Map objeto = new HashMap();
                        objeto.put("/desafios/" + usuarioLogadoNoAPP.getId() + "/" + chaveIdDesafio + "/idDesafio", chaveIdDesafio);
                        objeto.put("/desafios/" + usuarioLogadoNoAPP.getId() + "/" + chaveIdDesafio + "/idUsuarioDesafio", usuarioLogadoNoAPP.getId());
                        objeto.put("/desafios/" + usuarioLogadoNoAPP.getId() + "/" + chaveIdDesafio + "/nomeUsuarioDesafio", usuarioLogadoNoAPP.getNome());
                        objeto.put("/desafios/" + usuarioLogadoNoAPP.getId() + "/" + chaveIdDesafio + "/msgDesafio", textoDesafio);
                        objeto.put("/desafios/" + usuarioLogadoNoAPP.getId() + "/" + chaveIdDesafio + "/dataDesafio", dateString2);
                        objeto.put("/desafios/" + usuarioLogadoNoAPP.getId() + "/" + chaveIdDesafio + "/recompensaDesafio", "");
                        // The whole Usuario object is written, so Firebase stores its fields as a
                        // nested node under donoPostagem.
                        objeto.put("/desafios/" + usuarioLogadoNoAPP.getId() + "/" + chaveIdDesafio + "/donoPostagem", usuarioLogadoNoAPP);

                        // The accepted, completed, comment and share counters start at zero.
                        objeto.put("/desafios/" + usuarioLogadoNoAPP.getId() + "/" + chaveIdDesafio + "/qtdadeAceitaram", 0);
                        objeto.put("/desafios/" + usuarioLogadoNoAPP.getId() + "/" + chaveIdDesafio + "/qtdadeConcluiram", 0);
                        objeto.put("/desafios/" + usuarioLogadoNoAPP.getId() + "/" + chaveIdDesafio + "/qtdadeComentarios", 0);
                        objeto.put("/desafios/" + usuarioLogadoNoAPP.getId() + "/" + chaveIdDesafio + "/qdtCompartilharamDesafio", 0);


                        // This copy is always tagged "privado", whatever option the radio buttons
                        // show.
                        objeto.put("/desafios/" + usuarioLogadoNoAPP.getId() + "/" + chaveIdDesafio + "/tipoDesafio", "privado");

                        // No completion listener is attached, so the code goes on without knowing
                        // whether the write succeeded.
                        firebaseRef.updateChildren(objeto);


                        DatabaseReference firebaseRef2 = ConfiguracaoFirebase.getFirebase();
                        Map objeto2 = new HashMap();
                        // Same fields as the private copy, but stored at /desafiosPublico/{key}
                        // with no user segment and tagged "publico". DesafiosActivity lists the
                        // children of this node.
                        objeto2.put("/desafiosPublico/" + chaveIdDesafio + "/idDesafio", chaveIdDesafio);
                        objeto2.put("/desafiosPublico/" + chaveIdDesafio + "/idUsuarioDesafio", usuarioLogadoNoAPP.getId());
                        objeto2.put("/desafiosPublico/" + chaveIdDesafio + "/nomeUsuarioDesafio", usuarioLogadoNoAPP.getNome());
                        objeto2.put("/desafiosPublico/" + chaveIdDesafio + "/msgDesafio", textoDesafio);
                        objeto2.put("/desafiosPublico/" + chaveIdDesafio + "/dataDesafio", dateString2);
                        objeto2.put("/desafiosPublico/" + chaveIdDesafio + "/recompensaDesafio", "");
                        objeto2.put("/desafiosPublico/" + chaveIdDesafio + "/donoPostagem", usuarioLogadoNoAPP);

                        objeto2.put("/desafiosPublico/" + chaveIdDesafio + "/qtdadeAceitaram", 0);
                        objeto2.put("/desafiosPublico/" + chaveIdDesafio + "/qtdadeConcluiram", 0);
                        objeto2.put("/desafiosPublico/" + chaveIdDesafio + "/qtdadeComentarios", 0);
                        objeto2.put("/desafiosPublico/" + chaveIdDesafio + "/qdtCompartilharamDesafio", 0);

                        objeto2.put("/desafiosPublico/" + chaveIdDesafio + "/tipoDesafio", "publico");

                        firebaseRef2.updateChildren(objeto2);


                        //salvar o total de desafios
                        ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioLogadoNoAPP.getId())
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {

                                        // The counter is only updated when the node already has a
                                        // "desafios" child, so a user without one gets no counter
                                        // from this step.
                                        if (dataSnapshot.hasChild("desafios")) {
                                            Usuario usuario = dataSnapshot.getValue(Usuario.class);
                                            String aux = String.valueOf(usuario.getDesafios());
                                            // The new total is 1 plus the stored count. For
                                            // example, a stored 4 gives totalPostagens = 5, which
                                            // is written back to /usuarios/{id}/desafios.
                                            int totalPostagens = 1;
                                            if (aux != null && aux != "") {
                                                totalPostagens = totalPostagens + usuario.getDesafios();
                                            }
                                            DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                            Map objeto = new HashMap();
                                            objeto.put("/usuarios/" + usuarioLogadoNoAPP.getId() + "/desafios", totalPostagens);
                                            firebaseRef.updateChildren(objeto);
                                        }
                                    }

                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {

                                    }
                                });








                        // Opens a new dialog and puts it in the dialog field; the cancel() below
                        // closes this one.
                        abrirDialogCarregamento("Publicando desafio, aguarde!");

                        // Feed entry for the challenge. It reuses chaveIdDesafio as idPostagem and
                        // dateString2 as its date, is marked "eUmDesafio", and leaves the font and
                        // style fields as empty strings.
                        Inicio_Postagem postagem2 = new Inicio_Postagem();
                        postagem2.setId(usuarioLogadoNoAPP.getId());
                        postagem2.setDescricao(textoDesafio);
                        postagem2.setNomeUsuario(usuarioLogadoNoAPP.getNome());
                        postagem2.setFotoUsuario(usuarioLogadoNoAPP.getCaminhoFoto());
                        postagem2.setDadosUsuario(usuarioLogadoNoAPP);
                        postagem2.setDataComplets(dateString2);
                        postagem2.setoQueEessaPostagem("eUmDesafio");
                        postagem2.setExcluido("sim");
                        postagem2.setPostagemPublica(postagemPublicaSN);
                        postagem2.setTipoCategoriaPostagem("");
                        postagem2.setIdPostagem(chaveIdDesafio);
                        postagem2.setQualEstiloFonteDaMsg("");
                        postagem2.setTamFonteDaMsg("");
                        postagem2.setQueCorEscolhi("");
                        postagem2.seteNegrito("");
                        postagem2.seteItalico("");
                        postagem2.seteSubrinhado("");
                        postagem2.setEstaCom("");
                        postagem2.setqEfeitoAnimado("");
                        postagem2.setCorFundo("");

                        // salvar receives the fans snapshot read when the screen opened. If the
                        // tap comes before that read has finished, the value passed is still null.
                        if (postagem2.salvar(seguidoresSnapshot)) {
                            dialog.cancel();
                            finish();
                        }

                        // The toast and finish() run whether salvar returned true or false.
                        Toast.makeText(DesafioCriarActivity.this, "Desafio criado com sucesso!", Toast.LENGTH_SHORT).show();
                        finish();

                    } else {
                        Toast.makeText(DesafioCriarActivity.this, usuarioLogadoNoAPP.getNome() + ", para criar um desafio, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(DesafioCriarActivity.this, "Digite um desafio antes de salvar", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Called after all listeners are attached. It relies on usuarioLogadoNoAPP already holding
        // an id from UsuarioFirebase.
        recuperar_Dados_da_Postagem();

    }

    /**
     * push() on the root makes a unique, time-ordered key on the client without writing anything.
     * The key is also kept in chavMsg.
     */
    public String gerarPushKey() {
        DatabaseReference noRaiz = ConfiguracaoFirebase.getFirebase();
        DatabaseReference mensagensRef = noRaiz.push();
        chavMsg = mensagensRef.getKey();

        return chavMsg;
    }

    /**
     * Loads the logged-in user, then the "fansQueRecebemPostagens" list for that user. The loading
     * dialog closes when the second read succeeds. If either read is cancelled, the error is
     * shown and the screen closes, since a challenge cannot be published without both reads.
     */
    private void recuperar_Dados_da_Postagem() {

        abrirDialogCarregamento("Carregando dados, aguarde!");

        // First read: usuarios/{id} for the logged-in user. The fans read is only started inside
        // its callback, so the two reads always run in that order.
        usuarioLogadoRef = usuariosRef.child(usuarioLogadoNoAPP.getId());
        usuarioLogadoRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                //recuperar o objeto do usuario logado no APP
                usuarioLogadoNoAPP = dataSnapshot.getValue(Usuario.class);

                //recuperar a lista de seguidores do usuario
                firebaseRef.child("fansQueRecebemPostagens")
                        .child(usuarioLogadoNoAPP.getId())
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // The snapshot is kept as it is and only used later by the publish
                                // handler.
                                seguidoresSnapshot = dataSnapshot;
                                dialog.cancel();
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                dialog.cancel();
                                Toast.makeText(DesafioCriarActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                dialog.cancel();
                Toast.makeText(DesafioCriarActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Builds a dialog that cannot be cancelled, so Back or a tap outside cannot close it. It shows
     * the carregamento_alerta layout, and callers close it through the dialog field.
     */
    private void abrirDialogCarregamento(String titulo) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, android.app.AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle(titulo);
        alertDialog.setCancelable(false);
        alertDialog.setView(R.layout.carregamento_alerta);
        dialog = alertDialog.create();
        dialog.show();

    }

    /**
     * The toolbar's up arrow closes this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

}
