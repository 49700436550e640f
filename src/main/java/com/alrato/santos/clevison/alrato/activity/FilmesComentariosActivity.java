/*
 * Shows and posts comments for one film that arrives as the Intent extra "dados". Comments live in
 * Firebase under filmesComentarios/{id}/{idFilme}. onCreate binds the RecyclerView to an adapter
 * backed by listaComentarioFilme and then attaches a live listener. Each database change rebuilds
 * that list, reverses it, and writes the comment count to
 * meus_Filmes/{id}/{idFilme}/qtdadeComentarios. The send button writes each new comment as one
 * multi-path update under a fresh push key, and onDestroy detaches the listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterFilmeComentario;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.FilmeComentario;
import com.alrato.santos.clevison.alrato.model.Filmes;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilmesComentariosActivity extends AppCompatActivity {

    private EditText editComentarioFilme;
    private Button buttonComentarioFilme;

    private String idComunidadeAreaComunidadeUsuarioChatEnquete;
    private String idEnqueteAreaComunidadeUsuarioChatEnquete;
    private String idComentarioFilme;
    private String textoComentarioFa;
    private String queCorEscolhi;
    private String tamFonteDaMsg;
    private String oEstiloDaFonte;
    private String chavMsg;
    private String eNegrito;
    private String eItalico;
    private String eSubrinhado;

    private Usuario usuarioLogado;

    private String nomeComunidade;
    private String fotComunidade;

    private Filmes filmeSelecionado;

    private AdapterFilmeComentario adapterComentarioFilme;
    /**
     * The adapter is given this same list instance, so the listener changes it in place and must
     * never replace it with a new list.
     */
    private List<FilmeComentario> listaComentarioFilme = new ArrayList<>();
    private DatabaseReference firebaseRef;
    /**
     * Both the reference and the listener are kept so that onDestroy can detach exactly what
     * recuperarComentariosFilmes attached.
     */
    private ValueEventListener valueEventListenerComentarios;
    private DatabaseReference comentariosFaRef;
    private String chatNomeEnquete;

    private RecyclerView recyclerComentariosFilme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filmes_comentarios);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Comentarios sobre o filme");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerComentariosFilme = findViewById(R.id.recyclerComentariosFilme);

        editComentarioFilme = findViewById(R.id.editComentarioFilme);
        buttonComentarioFilme = findViewById(R.id.buttonComentarioFilme);

        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseRef = ConfiguracaoFirebase.getFirebase();

        // The film must be supplied as the extra "dados". Both the listener path and the posting
        // path dereference filmeSelecionado.
        if (getIntent().getExtras() != null){
            filmeSelecionado = (Filmes) getIntent().getSerializableExtra( "dados" );
        }

        adapterComentarioFilme = new AdapterFilmeComentario(listaComentarioFilme, getApplicationContext());
        recyclerComentariosFilme.setHasFixedSize( true );
        recyclerComentariosFilme.setLayoutManager( new LinearLayoutManager( this ) );
        recyclerComentariosFilme.setAdapter( adapterComentarioFilme );

        buttonComentarioFilme.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // A new push key is generated on every click, so each post becomes a new child
                // instead of overwriting an earlier comment.
                idComentarioFilme = gerarPushKey();
                //Horario da Msg
                long timestamp = System.currentTimeMillis();
                // The time is stored as display text, day-month-year followed by 24-hour time, and
                // is not kept as a number.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String hourString = sdf.format(timestamp);

                textoComentarioFa = editComentarioFilme.getText().toString();

                // Only an exactly empty string is rejected. Text made only of spaces still gets
                // posted.
                if (textoComentarioFa != null && !textoComentarioFa.equals("")) {

                    if (ConexaoInternet.statusInternet(FilmesComentariosActivity.this) == true) {

                            DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                            // All eight fields share the path prefix
                            // filmesComentarios/{id}/{idFilme}/{key}. They are sent together in
                            // one updateChildren call, which Firebase applies as a single
                            // multi-path write.
                            Map childUpdates = new HashMap();

                            childUpdates.put("/filmesComentarios/" + filmeSelecionado.getId() + "/" + filmeSelecionado.getIdFilme() + "/" + idComentarioFilme + "/idFilme", filmeSelecionado.getIdFilme());
                            childUpdates.put("/filmesComentarios/" + filmeSelecionado.getId() + "/" + filmeSelecionado.getIdFilme() + "/" + idComentarioFilme + "/id", filmeSelecionado.getId());
                            childUpdates.put("/filmesComentarios/" + filmeSelecionado.getId() + "/" + filmeSelecionado.getIdFilme() + "/" + idComentarioFilme + "/idUsuario", usuarioLogado.getId());
                            childUpdates.put("/filmesComentarios/" + filmeSelecionado.getId() + "/" + filmeSelecionado.getIdFilme() + "/" + idComentarioFilme + "/caminhoFoto", usuarioLogado.getCaminhoFoto());
                            childUpdates.put("/filmesComentarios/" + filmeSelecionado.getId() + "/" + filmeSelecionado.getIdFilme() + "/" + idComentarioFilme + "/nomeUsuario", usuarioLogado.getNome());
                            childUpdates.put("/filmesComentarios/" + filmeSelecionado.getId() + "/" + filmeSelecionado.getIdFilme() + "/" + idComentarioFilme + "/idComentarioFilme", idComentarioFilme);
                            childUpdates.put("/filmesComentarios/" + filmeSelecionado.getId() + "/" + filmeSelecionado.getIdFilme() + "/" + idComentarioFilme + "/comentarioDeFa", textoComentarioFa);
                            childUpdates.put("/filmesComentarios/" + filmeSelecionado.getId() + "/" + filmeSelecionado.getIdFilme() + "/" + idComentarioFilme + "/dataComentario", hourString);

                            // No completion listener is attached, so the success toast appears as
                            // soon as the write is queued, not when the server confirms it.
                            firebaseRef.updateChildren(childUpdates );//Atualizando o valor no firebase

                            Toast.makeText(FilmesComentariosActivity.this, "Comentario postado com sucesso!", Toast.LENGTH_SHORT).show();
                            // The input is cleared only on the posting branch. After a rejected or
                            // offline attempt, the text stays in the field.
                            editComentarioFilme.setText("");

                    } else{
                        Toast.makeText(FilmesComentariosActivity.this, usuarioLogado.getNome() + ", para postar uma mensagem, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(FilmesComentariosActivity.this, "Digite uma mensagem antes de salvar!", Toast.LENGTH_SHORT).show();
                }

            }
        });


        recuperarComentariosFilmes();


    }

    /**
     * push() only creates a new unique key on the client and writes nothing. The key is also kept
     * in chavMsg.
     */
    public String gerarPushKey(){

        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;

    }

    private void recuperarComentariosFilmes(){

        // This path matches the prefix written by the send button, so a new post reaches the
        // screen through this listener.
        comentariosFaRef = firebaseRef.child("filmesComentarios").child( filmeSelecionado.getId() ).child(filmeSelecionado.getIdFilme());
        valueEventListenerComentarios = comentariosFaRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Each callback delivers the full set of children, so the list is emptied first to
                // avoid duplicate entries.
                listaComentarioFilme.clear();
                try {
                    for ( DataSnapshot dados: dataSnapshot.getChildren() ){
                        try {
                            // A child that cannot be mapped to FilmeComentario is skipped, and the
                            // remaining children still load.
                            FilmeComentario comentario = dados.getValue( FilmeComentario.class );
                            listaComentarioFilme.add( comentario );
                        }catch (Exception e){e.printStackTrace();}

                    }
                }catch (Exception e){e.printStackTrace();}

                adapterComentarioFilme.notifyDataSetChanged();
                // Children arrive in key order, and push keys sort oldest first, so reversing puts
                // the newest comment first. For example, A, B, C becomes C, B, A. The adapter
                // shares this list, so any row bound after this point reads the reversed order.
                Collections.reverse(listaComentarioFilme);

                // The count covers only comments that mapped successfully. Three children with one
                // failed conversion give 2.
                int qtdadeComentarios = listaComentarioFilme.size();

//SETANDO O TOTAL de COMENTARIOS no firebase
                if (ConexaoInternet.statusInternet(FilmesComentariosActivity.this) == true){

                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                        Map childUpdates = new HashMap();

                    // The count is rewritten on every change while online. It goes under
                    // meus_Filmes, outside the listened path, so this write does not trigger the
                    // listener again.
                    childUpdates.put( "/meus_Filmes/" +filmeSelecionado.getId() + "/" + filmeSelecionado.getIdFilme() + "/qtdadeComentarios" ,qtdadeComentarios);

                    firebaseRef.updateChildren(childUpdates );//Atualizando o valor no firebase


                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish closes this screen, and the user returns to the activity that opened it.
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // Both values are set only in recuperarComentariosFilmes. Removing the listener stops
        // further list rebuilds and count writes after the screen is gone.
        if (comentariosFaRef != null && valueEventListenerComentarios != null) {
            comentariosFaRef.removeEventListener(valueEventListenerComentarios);
        }
        super.onDestroy();
    }
}
