/*
 * Screen where the user starts a new conversation topic with a chosen friend. onCreate reads the
 * friend's id and user object from the intent, and the floating button opens a dialog that asks
 * for the subject. Pressing the button first calls gerarPushKey, which fills chavTopico. The
 * dialog's confirm callback then reads that field. On confirm it builds a ConvPessoaisTopicos with
 * the logged-in user as sender, the friend as recipient, the generated key, the subject and
 * today's date, and criarNovoTopicoConv stores it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ConvPessoaisTopicos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;

public class ConversasPessoaisTopicosActivity extends AppCompatActivity {
    /**
     * Key of the topic being created. It is rewritten on every button press and read later by the
     * confirm callback, so each dialog uses the key made when it opened.
     */
    private String chavTopico;

    private String idAmigoEscolhido;
    RecyclerView recyConversasPessoaisTopicos;

    private Usuario usuarioSelecionado;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversas_pessoais_topicos);

        //Configuracoes iniciais
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Tópicos conversa");
        setSupportActionBar(toolbar);

        recyConversasPessoaisTopicos = findViewById(R.id.recyConversasPessoaisTopicos);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Recipient of new topics. It stays null if the intent carried no extras.
            idAmigoEscolhido = extras.getString("miguxoDoCoracaoId");
            usuarioSelecionado = (Usuario) extras.getSerializable("usuarioSelecionado");
        }

        FloatingActionButton fabCriarNovoTopico= findViewById(R.id.fabCriarNovoTopicoConversa);

        fabCriarNovoTopico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is made before the dialog appears, so cancelling simply discards it.
                // Firebase push().getKey() builds a unique key on the client without writing
                // anything.
                gerarPushKey();


                AlertDialog.Builder builder = new AlertDialog.Builder(ConversasPessoaisTopicosActivity.this,
                        AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Novo tópico");
                builder.setMessage("Digite o assunto do tópico");

                // An EditText built in code is the dialog's body. It is final so the confirm
                // listener can read its text.
                final EditText editAssuntoTopico = new EditText(ConversasPessoaisTopicosActivity.this);

                builder.setView(editAssuntoTopico);

                //Configurar button
                builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        String assuntoTopico = editAssuntoTopico.getText().toString();

                        long timesTamp = System.currentTimeMillis();
                        // Produces a date-only string: two-digit day, two-digit month and
                        // four-digit year joined by hyphens, in the device's default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        String dataAtual = sdf.format(timesTamp);

                        ConvPessoaisTopicos convPessoaisTopicos = new ConvPessoaisTopicos();
                        convPessoaisTopicos.setIdRemetenteConvPessoaisTopicos(UsuarioFirebase.getIdentificadorUsuario());
                        convPessoaisTopicos.setIdDestinatarioConvPessoaisTopicos(idAmigoEscolhido);
                        convPessoaisTopicos.setIdTopicoConvPessoaisTopicos(chavTopico);
                        convPessoaisTopicos.setNomeTopicoConvPessoaisTopicos(assuntoTopico);
                        convPessoaisTopicos.setDataCriacaoTopicoConvPessoaisTopicos(dataAtual);
                        convPessoaisTopicos.criarNovoTopicoConv();

                    }
                });
                // Cancel adds nothing beyond the dialog's own dismissal; the key generated for
                // this dialog is dropped.
                builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });


    }


    /**
     * Stores the new key in chavTopico and also returns it. The caller here ignores the return
     * value and relies on the field.
     */
    public String gerarPushKey() {
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        chavTopico = firebase.push().getKey();

        return chavTopico;
    }
}
