/*
 * Collects an e-mail address and asks Firebase Authentication to send a password-reset link to it.
 * When a user is signed in, the field starts with that user's e-mail, which can still be edited.
 * On success the screen closes; on failure it stays open with the typed text so the user can
 * retry.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/**
 * Asks a password-reset e-mail. Opened from LoginActivity, and from MinhaPrivacidadeActivity while
 * signed in, when the field starts with the user's own e-mail.
 */
public class EsqueceuASenhaActivity extends AppCompatActivity {

    private EditText campoEmail;
    private Button buttonEnviar;
    /**
     * Obtained from ConfiguracaoFirebase and used both to prefill the field and to send the
     * request.
     */
    private FirebaseAuth autenticacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esqueceu_a_senha);

        autenticacao = ConfiguracaoFirebase.getFirebaseAutenticacao();

        campoEmail = findViewById(R.id.editEsqueceuEmail);
        buttonEnviar = findViewById(R.id.buttonEnviarNovaSenha);

        // Prefills only when someone is signed in; otherwise the field starts empty.
        if (autenticacao.getCurrentUser() != null) {
            campoEmail.setText(autenticacao.getCurrentUser().getEmail());
        }

        buttonEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty, so it is never sent.
                String email = campoEmail.getText().toString().trim();
                if (email.isEmpty()) {
                    Toast.makeText(EsqueceuASenhaActivity.this, "Por favor, digite seu e-mail!", Toast.LENGTH_SHORT).show();
                } else {
                    enviarNovaSenha(email);
                }
            }
        });
    }

    private void enviarNovaSenha(String email) {
        // Passing the activity ties the completion listener to this screen's lifecycle, so the
        // listener is dropped if the screen stops before the task ends.
        autenticacao.sendPasswordResetEmail(email)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Any failure reason gets the same message; the task's exception is not
                        // inspected.
                        if (task.isSuccessful()) {
                            Toast.makeText(EsqueceuASenhaActivity.this, "Enviamos um link em seu e-mail para você alterar sua senha", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(EsqueceuASenhaActivity.this, "Falha ao enviar a senha, confira o e-mail digitado", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
