/*
 * Shows the message board of one user and lets the logged-in user post to it. The data flow has
 * three parts. onCreate settles whose board it is and builds the database path from four id
 * chunks. onStart attaches a live listener that refills the shared list and adapter. The send
 * button checks the owner's permission setting, then calls salvarRecado. When the logged-in user
 * is viewing their own board, each refresh also stores the recado count and marks recados as read.
 * The paired listener is detached in onStop.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterRecadosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.RecadosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Board of recados of one user (extras miguxoDoCoracaoId, nomeMeuMiguxo, miguxoDoCoracaoFoto,
 * miguxoDoCoracaoEmail, optional dadosUsuario). Lists recadoRecadoMeuMiguxo/A/B/CD/EF/<id> and
 * lets the logged-in user write a new recado there. When the owner set todosPodemDeixarRecado to
 * "Não", only the owner's fans may write.
 */
public class RecadosDoMeuMiguxoActivity extends AppCompatActivity {

    /**
     * Board owner's data, taken from the extras or filled from the logged-in user when no id
     * arrives.
     */
    private String miguxoDoCoracaoId, nomeMeuMiguxo, miguxoDoCoracaoFoto, miguxoDoCoracaoEmail;
    /**
     * Four uppercase chunks of the owner's id, used as nested keys both in the recados path and in
     * the resumoInfoProfissional path.
     */
    private String idResumido, idResumido2, idResumido3, idResumido4;
    private Usuario usuarioLogado;
    private DatabaseReference firebaseRef, recadosRef;
    /**
     * Kept so that onStop can detach exactly the listener that onStart attached.
     */
    private ValueEventListener valueEventListenerRecados;
    /**
     * The adapter receives this same list instance, so the list is changed in place and then
     * notifyDataSetChanged is called, rather than replacing the list.
     */
    private List<RecadosDoMeuMiguxo> listaRecados = new ArrayList<>();
    private AdapterRecadosDoMeuMiguxo adapterRecados;

    private TextView txtRecadosMiguxoNome;
    private CircleImageView imageRecadosMiguxoFoto;
    private RecyclerView recyRecadosMiguxo;
    private EditText editRecadoMiguxo;
    private Button btnEnviarRecadoMiguxo;
    private LinearLayout lLMsgSemRecado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recados_do_meu_miguxo);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Recados");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtRecadosMiguxoNome = findViewById(R.id.txtRecadosMiguxoNome);
        imageRecadosMiguxoFoto = findViewById(R.id.imageRecadosMiguxoFoto);
        recyRecadosMiguxo = findViewById(R.id.recyRecadosMiguxo);
        editRecadoMiguxo = findViewById(R.id.editRecadoMiguxo);
        btnEnviarRecadoMiguxo = findViewById(R.id.btnEnviarRecadoMiguxo);
        lLMsgSemRecado = findViewById(R.id.lLMsgSemRecado);

        firebaseRef = ConfiguracaoFirebase.getFirebase();
        // Every later branch dereferences usuarioLogado, either for the owner check, the author
        // fields or the fallback board, so it has to be available when this screen opens.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        Bundle bundle = getIntent().getExtras();
        // The extras are optional, and each missing key leaves its field null.
        if (bundle != null) {
            miguxoDoCoracaoId = bundle.getString("miguxoDoCoracaoId");
            nomeMeuMiguxo = bundle.getString("nomeMeuMiguxo");
            miguxoDoCoracaoFoto = bundle.getString("miguxoDoCoracaoFoto");
            miguxoDoCoracaoEmail = bundle.getString("miguxoDoCoracaoEmail");
        }
        // Opened without a friend (own menu): the board of the logged-in user.
        if (miguxoDoCoracaoId == null) {
            miguxoDoCoracaoId = usuarioLogado.getId();
            nomeMeuMiguxo = usuarioLogado.getNome();
            miguxoDoCoracaoFoto = usuarioLogado.getCaminhoFoto();
            miguxoDoCoracaoEmail = usuarioLogado.getEmail();
        }
        txtRecadosMiguxoNome.setText(nomeMeuMiguxo);
        // Both null and the empty string are skipped, so the default image set in the layout stays
        // when there is no photo.
        if (miguxoDoCoracaoFoto != null && !miguxoDoCoracaoFoto.equals("")) {
            try {
                Glide.with(RecadosDoMeuMiguxoActivity.this).load(Uri.parse(miguxoDoCoracaoFoto)).into(imageRecadosMiguxoFoto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same split of the id as the other bucketed nodes: "abcdef..." gives A, B, CD, EF.
        idResumido = miguxoDoCoracaoId.substring(0, 1).toUpperCase();
        // The owner id needs at least six characters, or one of these substring calls throws
        // StringIndexOutOfBoundsException.
        idResumido2 = miguxoDoCoracaoId.substring(1, 2).toUpperCase();
        idResumido3 = miguxoDoCoracaoId.substring(2, 4).toUpperCase();
        idResumido4 = miguxoDoCoracaoId.substring(4, 6).toUpperCase();

        // Example: id "abcdef12" gives recadoRecadoMeuMiguxo/A/B/CD/EF/abcdef12.
        recadosRef = firebaseRef.child("recadoRecadoMeuMiguxo")
                .child(idResumido).child(idResumido2)
                .child(idResumido3).child(idResumido4)
                .child(miguxoDoCoracaoId);

        recyRecadosMiguxo.setLayoutManager(new LinearLayoutManager(this));
        adapterRecados = new AdapterRecadosDoMeuMiguxo(listaRecados, this);
        recyRecadosMiguxo.setAdapter(adapterRecados);

        btnEnviarRecadoMiguxo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String texto = editRecadoMiguxo.getText().toString();
                // Only an empty string is rejected, so text made of spaces alone is still sent.
                if (texto.isEmpty()) {
                    Toast.makeText(RecadosDoMeuMiguxoActivity.this, "Digite um recado para enviar!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The owner can always write on their own board, and no permission read happens
                // for them.
                if (miguxoDoCoracaoId.equals(usuarioLogado.getId())) {
                    salvarRecado(texto);
                    return;
                }
                // This is a one-time read of the owner's profile, so the permission check uses its
                // value at the moment of sending.
                firebaseRef.child("usuarios").child(miguxoDoCoracaoId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Usuario dono = dataSnapshot.getValue(Usuario.class);
                        // Only the exact value "Não" restricts posting. A missing profile, a null
                        // setting or any other value falls through and lets anyone post.
                        if (dono != null && "Não".equals(dono.getTodosPodemDeixarRecado())) {
                            firebaseRef.child("fans").child(miguxoDoCoracaoId).child(usuarioLogado.getId())
                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot snapFa) {
                                            // A node under fans/ownerId/loggedInUserId marks the
                                            // sender as a fan. Only the node's existence is
                                            // checked, not its content.
                                            if (snapFa.exists()) {
                                                salvarRecado(texto);
                                            } else {
                                                Toast.makeText(RecadosDoMeuMiguxoActivity.this,
                                                        nomeMeuMiguxo + " só aceita recados de seus fãs.", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onCancelled(DatabaseError databaseError) {
                                            Toast.makeText(RecadosDoMeuMiguxoActivity.this, "Não foi possível enviar o recado. Tente novamente.", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        } else {
                            salvarRecado(texto);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(RecadosDoMeuMiguxoActivity.this, "Não foi possível enviar o recado. Tente novamente.", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void salvarRecado(String texto) {
        // The date is formatted with the device clock and locale, for example "05-03-2021
        // 14:07:09", and is stored as text.
        String dataCadastro = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(System.currentTimeMillis());

        RecadosDoMeuMiguxo recado = new RecadosDoMeuMiguxo();
        recado.setIdResumido(idResumido);
        recado.setIdResumido2(idResumido2);
        recado.setIdResumido3(idResumido3);
        recado.setIdResumido4(idResumido4);
        recado.setIdMeuMiguxoRecadoMeuMiguxo(miguxoDoCoracaoId);
        // push().getKey() generates a new unique key locally without writing anything. The key
        // becomes the recado's own id.
        recado.setIdRecadoMeuMiguxo(firebaseRef.push().getKey());
        recado.setIdMeuIdRecadoMeuMiguxo(usuarioLogado.getId());
        recado.setNomeUsuario(usuarioLogado.getNome());
        recado.setCaminhoFoto(usuarioLogado.getCaminhoFoto());
        // The email stored on the recado belongs to the board owner, while the name and photo
        // belong to the author.
        recado.setEmail(miguxoDoCoracaoEmail);
        recado.setDataDeCadastroRecadoMeuMiguxo(dataCadastro);
        recado.setRecadoRecadoMeuMiguxo(texto);
        // Empty or default style fields: font size "14", colour "Preto", and no bold, italic,
        // underline or effect.
        recado.setQualEstiloFonteDaMsg("");
        recado.setTamFonteDaMsg("14");
        recado.setQueCorEscolhi("Preto");
        recado.seteNegrito("");
        recado.seteItalico("");
        recado.seteSubrinhado("");
        recado.setqEfeitoAnimado("");
        recado.salvarRecadoMeuMiguxo();

        Map atualizacoes = new HashMap();
        // The summary path repeats the owner's four id chunks, for example
        // /resumoInfoProfissional/A/B/CD/EF/abcdef12/.
        String resumo = "/resumoInfoProfissional/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/";
        // The fixed "Amigo1" keys are overwritten on each send, so the summary holds only the
        // latest author and text.
        atualizacoes.put(resumo + "nomeRecadoAmigo1", usuarioLogado.getNome());
        atualizacoes.put(resumo + "caminhoRecadoFotoAmigo1", usuarioLogado.getCaminhoFoto());
        atualizacoes.put(resumo + "idRecadoAmigo1", usuarioLogado.getId());
        atualizacoes.put(resumo + "emailRecadoAmigo1", usuarioLogado.getEmail());
        atualizacoes.put(resumo + "textoRecadoAmigo1", texto);
        // "novo" flags unread recados. The owner's own listener in onStart sets it back to "li".
        atualizacoes.put("/usuarios/" + miguxoDoCoracaoId + "/msgRecado", "novo");
        // All five summary fields and the flag are sent in one updateChildren call, so they are
        // applied together in a single update.
        firebaseRef.updateChildren(atualizacoes);

        // The success toast and the cleared field come right after the writes are issued, without
        // waiting for either write to complete.
        Toast.makeText(RecadosDoMeuMiguxoActivity.this, "Recado salvo com sucesso!", Toast.LENGTH_SHORT).show();
        editRecadoMiguxo.setText("");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener fires once with the current node and again on every change, each time
        // delivering all recados of the board.
        valueEventListenerRecados = recadosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list is cleared because each event carries the full set of children, not
                // only the new ones.
                listaRecados.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    try {
                        // A child that fails to convert is logged and skipped, and the rest still
                        // load.
                        listaRecados.add(ds.getValue(RecadosDoMeuMiguxo.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The reverse flips the order in which children were read, so the last child is
                // shown at the top.
                Collections.reverse(listaRecados);
                adapterRecados.notifyDataSetChanged();
                // The "no recados" panel shows only when nothing was loaded.
                lLMsgSemRecado.setVisibility(listaRecados.isEmpty() ? View.VISIBLE : View.GONE);
                // Only the owner's own view writes back the count and the "li" flag. A visitor
                // reading the board changes neither.
                if (miguxoDoCoracaoId.equals(usuarioLogado.getId())) {
                    Map recados = new HashMap();
                    recados.put("/usuarios/" + miguxoDoCoracaoId + "/recados", listaRecados.size());
                    recados.put("/usuarios/" + miguxoDoCoracaoId + "/msgRecado", "li");
                    firebaseRef.updateChildren(recados);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The listener is detached here, so no list or view updates arrive while the screen is
        // stopped. The next onStart attaches a fresh listener.
        recadosRef.removeEventListener(valueEventListenerRecados);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
