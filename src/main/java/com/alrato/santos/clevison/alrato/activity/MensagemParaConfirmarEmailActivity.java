/*
 * Blocks the logged-in user on a screen with two ways forward. One button sends a Firebase
 * password-reset email to the user's address, then signs out and returns to LoginActivity. The
 * other button reads usuarios/<id> and opens MainActivity only while the current time lies
 * strictly inside that user's timestart to timeend window. The field teste acts as a flag shared
 * with onStop. Unless teste has been set to "main" on the trial path, any stop of this screen
 * signs the user out and sends them to login, and the up arrow does the same.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class MensagemParaConfirmarEmailActivity extends AppCompatActivity  {

    /**
     * Handle from ConfiguracaoFirebase used for every signOut here, while auth below is used to
     * send the reset email.
     */
    private FirebaseAuth autenticacao;
    private Button buttonEnviarEmail, buttonTestarPorTrintaDias;
    private FirebaseAuth auth;
    /**
     * Logged-in user data; its email fills the texts and the reset request, and its id selects the
     * database node read by recuperarDadosAvaliacao.
     */
    private Usuario dadosUsuario;
    /**
     * teste holds "desloga" by default and becomes "main" only just before opening MainActivity.
     */
    private String emailEnviar, teste;
    private TextView txtEmailPessoal;
    private DatabaseReference firebaseReferencia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mensagem_para_confirmar_email);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Confirme seu e-mail");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        autenticacao = ConfiguracaoFirebase.getFirebaseAutenticacao();
        dadosUsuario = UsuarioFirebase.getDadosUsuarioLogado();
        auth = FirebaseAuth.getInstance();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        emailEnviar = dadosUsuario.getEmail();
        buttonEnviarEmail = findViewById(R.id.buttonEnviarEmail);
        buttonTestarPorTrintaDias = findViewById(R.id.buttonTestarPorTrintaDias);
        txtEmailPessoal = findViewById(R.id.txtEmailPessoal);
        buttonEnviarEmail.setText("Para continuar usando o Allydn, clique aqui para enviar um e-mail para "+dadosUsuario.getEmail());
        txtEmailPessoal.setText("1) Entre no seu e-mail pessoal "+dadosUsuario.getEmail());

        // Set before any stop can happen, so onStop never calls equals on null.
        teste = "desloga";
        buttonEnviarEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
                // Runs immediately after the call, before the asynchronous reset request
                // completes.
                teste = "desloga";
            }
        });

        buttonTestarPorTrintaDias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recuperarDadosAvaliacao();
            }
        });
    }

    /**
     * addValueEventListener fires with the user's current record and again whenever that node
     * changes while the listener stays registered, so the check below can run more than once.
     */
    private void recuperarDadosAvaliacao(){
        firebaseReferencia.child("usuarios")
                .child(dadosUsuario.getId())
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // If the user node does not exist, nothing happens and the user stays on
                        // this screen.
                        if(dataSnapshot.getValue() != null){
                            Usuario usuario = dataSnapshot.getValue( Usuario.class );
                            long agora = System.currentTimeMillis();
                                // Both bounds are strict epoch-millisecond comparisons. With
                                // timestart 1000 and timeend 5000, a time of 3000 opens
                                // MainActivity, while 1000 or 5000 shows the expired-trial toast.
                                if( (agora > usuario.getTimestart()) && ( agora < usuario.getTimeend() ) ) {
                                    // Set before finish so that the onStop triggered by leaving
                                    // does not sign the user out.
                                    teste = "main";
                                    finish();
                                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                }else {
                                    Toast.makeText(MensagemParaConfirmarEmailActivity.this, "Seu periodo de experiência terminou, por favor clique no botão alterar senha para continuar usando o Allydn", Toast.LENGTH_LONG).show();
                                }
                        }
                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
    }

    /**
     * Asks Firebase Auth to email a password-reset link to the user. The user is signed out and
     * moved to login only on success; on failure only a toast is shown and the user stays here.
     */
    private void resetPassword() {
        String email = dadosUsuario.getEmail();
        auth.sendPasswordResetEmail(email)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Toast.makeText(MensagemParaConfirmarEmailActivity.this, "Enviamos um link em seu e-mail você alterar sua senha e continuar usando o Allydn", Toast.LENGTH_LONG).show();
                            try {
                                autenticacao.signOut();
                                finish();
                                // finishAffinity also closes the activities below this one in the
                                // task, so pressing back from LoginActivity does not return into
                                // the app.
                                finishAffinity();
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(MensagemParaConfirmarEmailActivity.this, "Falha ao enviar a senha", Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(!teste.equals("main")) {
            try {
                autenticacao.signOut();
                finish();
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        try {
            autenticacao.signOut();
            finish();
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }
}
