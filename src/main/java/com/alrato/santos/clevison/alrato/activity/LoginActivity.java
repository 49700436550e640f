/*
 * Sign-in screen. onStart skips the form when Firebase already has a current user. Otherwise the
 * Entrar button checks both fields, calls logarUsuario, and turns a failed sign-in into a message
 * by exception type. Both the skip and a successful sign-in go through abrirTelaInicial, which
 * routes by email verification and closes this screen. The other two buttons open the sign-up and
 * password-reset screens.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

/**
 * Launcher. A signed-in user skips the form. After sign-in, an unverified e-mail goes to
 * MensagemParaConfirmarEmailActivity and a verified one to RedirecionarUsuarioActivity.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText campoEmail, campoSenha;
    private Button buttonEntrar, buttonCadastrar, buttonEsqueceuSenha;
    private FirebaseAuth autenticacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        autenticacao = ConfiguracaoFirebase.getFirebaseAutenticacao();

        campoEmail = findViewById(R.id.editLoginEmail);
        campoSenha = findViewById(R.id.editLoginSenha);
        buttonEntrar = findViewById(R.id.buttonEntrar);
        buttonCadastrar = findViewById(R.id.buttonLoginCadastrar);
        buttonEsqueceuSenha = findViewById(R.id.buttonLoginEsqueceuSenha);

        buttonEntrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is trimmed. The password is taken as typed, so its spaces count.
                String email = campoEmail.getText().toString().trim();
                String senha = campoSenha.getText().toString();

                // The email is checked before the password, so only the first empty field is
                // reported.
                if (email.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Por favor, digite seu e-mail!", Toast.LENGTH_SHORT).show();
                } else if (senha.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Por favor, digite sua senha!", Toast.LENGTH_SHORT).show();
                } else {
                    logarUsuario(email, senha);
                }
            }
        });

        buttonCadastrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, BVAOMTDCadastroActivity.class));
            }
        });

        buttonEsqueceuSenha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, EsqueceuASenhaActivity.class));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Usuario já logado não precisa do formulario
        if (autenticacao.getCurrentUser() != null) {
            // Also runs when the user returns here while still signed in.
            abrirTelaInicial();
        }
    }

    private void logarUsuario(String email, String senha) {
        // Registering with the activity ties the listener to this screen's lifecycle.
        autenticacao.signInWithEmailAndPassword(email, senha)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            abrirTelaInicial();
                        } else {
                            String excecao;
                            try {
                                // Rethrowing the task's exception lets the catch blocks pick a
                                // message by type. The specific auth errors must stay ahead of the
                                // general Exception.
                                throw task.getException();
                            } catch (FirebaseAuthInvalidUserException e) {
                                excecao = "Usuário não está cadastrado!";
                            } catch (FirebaseAuthInvalidCredentialsException e) {
                                excecao = "E-mail ou senha incorretos!";
                            } catch (Exception e) {
                                // Any other failure, such as a network error, shows the
                                // exception's own message.
                                excecao = "Erro ao entrar: " + e.getMessage();
                            }
                            Toast.makeText(LoginActivity.this, excecao, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void abrirTelaInicial() {
        // Both callers reach this only with a signed-in user: after a successful sign-in, or after
        // onStart found one.
        FirebaseUser usuario = autenticacao.getCurrentUser();
        if (usuario.isEmailVerified()) {
            startActivity(new Intent(LoginActivity.this, RedirecionarUsuarioActivity.class));
        } else {
            startActivity(new Intent(LoginActivity.this, MensagemParaConfirmarEmailActivity.class));
        }
        // Finishing keeps back from returning to the login form.
        finish();
    }
}
