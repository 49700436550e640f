/*
 * Shows and edits two privacy settings of the logged-in user, each as a pair of radio buttons, and
 * links out to the password, about and blocked-contacts screens. Each radio click checks its own
 * button, unchecks its partner and, when a connection is available, writes "Sim" or "Não" to one
 * field under usuarios/<id> in the database. A value listener on that same user node reads both
 * fields back and sets the radios. It is registered at the end of onCreate and removed in
 * onDestroy, so the screen follows whatever is stored, including changes made elsewhere while it
 * is open.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.HashMap;
import java.util.Map;

public class MinhaPrivacidadeActivity extends AppCompatActivity {
    private Button alterarSenhaMinhaPrivacidade;
    private Button sobreMinhaPrivacidade;
    private RadioButton radioMPrivacidadeMSolicitacaoAmizadeSCS;
    private RadioButton radioMPrivacidadeMSolicitacaoAmizadeA;
    private Button contatosBloqueadosMinhaPrivacidade;
    private RadioButton radioMPrivacidadeRecadosAmigos;
    private RadioButton radioMPrivacidadeRecadosTodos;
    /**
     * Logged-in user as given by UsuarioFirebase; only its id and name are used here, and the id
     * builds every database path.
     */
    private Usuario meusDados;
    /**
     * Root database reference; recuperarDadosUsuario needs it set before it runs.
     */
    private DatabaseReference firebaseRefEndUsuario;
    private String fotosAmigos;
    private String fotosTodos;
    private String fotosEu;
    /**
     * Kept together with listenerUsuario so onDestroy can detach exactly the listener added to
     * this node.
     */
    private DatabaseReference usuarioRef;
    private ValueEventListener listenerUsuario;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minha_privacidade);


        //Configurar Objetos
        alterarSenhaMinhaPrivacidade = (Button) findViewById(R.id.alterarSenhaMinhaPrivacidade);
        sobreMinhaPrivacidade = (Button) findViewById(R.id.sobreMinhaPrivacidade);
        radioMPrivacidadeMSolicitacaoAmizadeSCS = (RadioButton) findViewById(R.id.radioMPrivacidadeMSolicitacaoAmizadeSCS);
        radioMPrivacidadeMSolicitacaoAmizadeA = (RadioButton) findViewById(R.id.radioMPrivacidadeMSolicitacaoAmizadeA);
        contatosBloqueadosMinhaPrivacidade = (Button) findViewById(R.id.contatosBloqueadosMinhaPrivacidade);
        radioMPrivacidadeRecadosAmigos = (RadioButton) findViewById(R.id.radioMPrivacidadeRecadosAmigos);
        radioMPrivacidadeRecadosTodos = (RadioButton) findViewById(R.id.radioMPrivacidadeRecadosTodos);

        //Configurações iniciais
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseRefEndUsuario = ConfiguracaoFirebase.getFirebase();

        //configurar toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Privacidade");
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        // click
        alterarSenhaMinhaPrivacidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MinhaPrivacidadeActivity.this, EsqueceuASenhaActivity.class));
            }
        });
        sobreMinhaPrivacidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MinhaPrivacidadeActivity.this, SobreOAppActivity.class));
            }
        });
        contatosBloqueadosMinhaPrivacidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MinhaPrivacidadeActivity.this, ContatosBloqueadosActivity.class));
            }
        });


        // The SCS/A pair stores amigosEntramAutomaticamente: this button writes "Não" and its
        // partner writes "Sim". Every handler checks and unchecks both buttons by hand, so each
        // pair stays exclusive without relying on a group.
        radioMPrivacidadeMSolicitacaoAmizadeSCS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioMPrivacidadeMSolicitacaoAmizadeSCS.setChecked(true);
                radioMPrivacidadeMSolicitacaoAmizadeA.setChecked(false);

                // The radios are flipped before this check, so without a connection the screen
                // shows the new choice while nothing is written.
                if (ConexaoInternet.statusInternet(MinhaPrivacidadeActivity.this)) {
                    // Salvar
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();

                    // A key that is a full path makes updateChildren change only that one field
                    // and leave the user's other fields as they are. For example, id abc gives
                    // /usuarios/abc/amigosEntramAutomaticamente = "Não".
                    objeto.put("/usuarios/" + meusDados.getId() + "/amigosEntramAutomaticamente", "Não");

                    // No completion listener is attached, so the toast below appears as soon as
                    // the write is issued, not after it succeeds.
                    firebase.updateChildren(objeto);

                    // Mensagem
                    Toast.makeText(MinhaPrivacidadeActivity.this, "Configuração alterada com sucesso! Agora para acompanhar você, um convite de amizade será necessário!", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(MinhaPrivacidadeActivity.this, meusDados.getNome() + ", para continuar, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        radioMPrivacidadeMSolicitacaoAmizadeA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioMPrivacidadeMSolicitacaoAmizadeSCS.setChecked(false);
                radioMPrivacidadeMSolicitacaoAmizadeA.setChecked(true);

                if (ConexaoInternet.statusInternet(MinhaPrivacidadeActivity.this)) {
                    // Salvar
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();

                    objeto.put("/usuarios/" + meusDados.getId() + "/amigosEntramAutomaticamente", "Sim");

                    firebase.updateChildren(objeto);

                    // Mensagem
                    Toast.makeText(MinhaPrivacidadeActivity.this, "Configuração alterada com sucesso! Todos poderam acompanhar você!", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(MinhaPrivacidadeActivity.this, meusDados.getNome() + ", para continuar, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });



        radioMPrivacidadeRecadosAmigos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioMPrivacidadeRecadosAmigos.setChecked(true);
                radioMPrivacidadeRecadosTodos.setChecked(false);

                if (ConexaoInternet.statusInternet(MinhaPrivacidadeActivity.this)) {
                    // Salvar
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();

                    objeto.put("/usuarios/" + meusDados.getId() + "/todosPodemDeixarRecado", "Não");

                    firebase.updateChildren(objeto);

                    // Mensagem
                    Toast.makeText(MinhaPrivacidadeActivity.this, "Configuração alterada com sucesso! Agora apenas seus fãs poderam ver e te deixar recados!", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(MinhaPrivacidadeActivity.this, meusDados.getNome() + ", para continuar, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        radioMPrivacidadeRecadosTodos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioMPrivacidadeRecadosAmigos.setChecked(false);
                radioMPrivacidadeRecadosTodos.setChecked(true);

                if (ConexaoInternet.statusInternet(MinhaPrivacidadeActivity.this)) {
                    // Salvar
                    DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                    Map objeto = new HashMap();

                    objeto.put("/usuarios/" + meusDados.getId() + "/todosPodemDeixarRecado", "Sim");

                    firebase.updateChildren(objeto);

                    // Mensagem
                    Toast.makeText(MinhaPrivacidadeActivity.this, "Configuração alterada com sucesso! Agora apenas seus fãs poderam ver e te deixar recados!", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(MinhaPrivacidadeActivity.this, meusDados.getNome() + ", para continuar, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });



        // Registered last, after firebaseRefEndUsuario and meusDados are set, since it reads both.
        recuperarDadosUsuario();
    }




    /**
     * Attaches a persistent listener to usuarios/<id>. It fires once with the current node and
     * again after every change, including the writes made by the radio handlers above, so the
     * radios are set from the stored state.
     */
    private void recuperarDadosUsuario() {
        usuarioRef = firebaseRefEndUsuario.child("usuarios").child(meusDados.getId());
        listenerUsuario = usuarioRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node leaves the radios as they are.
                if (dataSnapshot.getValue() != null) {
                    // recuperar dados do usuário
                    Usuario usuario = dataSnapshot.getValue(Usuario.class);
                    // privacidade 1
                    if (usuario.getAmigosEntramAutomaticamente() != null) {
                        if (usuario.getAmigosEntramAutomaticamente().equals("Sim")) {
                            radioMPrivacidadeMSolicitacaoAmizadeSCS.setChecked(false);
                            radioMPrivacidadeMSolicitacaoAmizadeA.setChecked(true);
                        } else {
                            radioMPrivacidadeMSolicitacaoAmizadeSCS.setChecked(true);
                            radioMPrivacidadeMSolicitacaoAmizadeA.setChecked(false);
                        }
                    } else {
                        radioMPrivacidadeMSolicitacaoAmizadeSCS.setChecked(false);
                        radioMPrivacidadeMSolicitacaoAmizadeA.setChecked(true);
                    }
                    // privacidade 2
                    if (usuario.getTodosPodemDeixarRecado() != null) {
                        if (usuario.getTodosPodemDeixarRecado().equals("Sim")) {
                            radioMPrivacidadeRecadosAmigos.setChecked(false);
                            radioMPrivacidadeRecadosTodos.setChecked(true);
                        } else {
                            radioMPrivacidadeRecadosAmigos.setChecked(true);
                            radioMPrivacidadeRecadosTodos.setChecked(false);
                        }
                    } else {
                        radioMPrivacidadeRecadosAmigos.setChecked(true);
                        radioMPrivacidadeRecadosTodos.setChecked(false);
                    }
                }
            }
            // Read errors are ignored, leaving the radios as they were.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }






    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops it from touching this activity's views after destruction;
        // the null checks cover the case where it was never added.
        if (usuarioRef != null && listenerUsuario != null) {
            usuarioRef.removeEventListener(listenerUsuario);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen and returns to the previous one in the back stack.
        finish();
        return false;
    }
}
