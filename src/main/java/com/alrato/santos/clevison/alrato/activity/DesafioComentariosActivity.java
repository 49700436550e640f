/*
 * Lists the comments on one challenge and lets the logged-in user add one. The challenge arrives
 * as a serialized extra, and its owner id and challenge id locate
 * desafiosComentarios/<owner>/<challenge>, which a value listener reads into the shared list. Each
 * time it fires, the listener also shows the comment count and writes that count back to the
 * challenge record. Sending a comment writes its fields under a fresh push key at the path the
 * listener watches, so the new comment reaches the list and the count through the same callback.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterDesafiosComentarios;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Desafios;
import com.alrato.santos.clevison.alrato.model.DesafiosComentarios;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DesafioComentariosActivity extends AppCompatActivity  {

    private EditText editComentarioDesafios;
    private DatabaseReference comentariosDesafioRef;
    private RecyclerView recyclerComentariosDesafio;
    private Button btnEnviarComentarioDesafio;
    private List<DesafiosComentarios> listaComentariosDesafios = new ArrayList<>();
    private AdapterDesafiosComentarios adapterComentariosDesafios;
    private Desafios desafios;
    private TextView txtqtdComentariosDesafio;
    /**
     * Holds the last key produced by gerarPushKey.
     */
    private String chavMsg;
    private ValueEventListener valueEventListenerComentarios;

    //Mensagem enviadas
    private String chaveIdComentario;
    private String textoDesafio;
    /**
     * The challenge's tipoDesafio; "publico" sends the count update to desafiosPublico, and any
     * other value sends it to the owner's desafios node.
     */
    private String publicoPrivado;
    /**
     * Read once in onCreate; its name, photo path and whole object are stored with every comment
     * sent.
     */
    private Usuario usuarioLogadoNoAPP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desafio_comentarios);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Conta ai o que achou desse desafio.");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        btnEnviarComentarioDesafio = findViewById(R.id.btnEnviarComentarioDesafio);
        editComentarioDesafios = findViewById(R.id.editComentarioDesafios);
        recyclerComentariosDesafio = findViewById(R.id.recyclerComentariosDesafio);
        txtqtdComentariosDesafio = findViewById(R.id.txtqtdComentariosDesafio);
        usuarioLogadoNoAPP   = UsuarioFirebase.getDadosUsuarioLogado();

        Bundle dados = getIntent().getExtras();
        if ( dados != null){
            desafios = (Desafios) getIntent().getSerializableExtra("dadosDesafio");
        }

        /*
            Verificar esse desafio é privado ou público
        */
        publicoPrivado = desafios.getTipoDesafio();
        if (publicoPrivado.equals("publico")){

        }else {

        }

        try {
            // This path equals the prefix of every key in the write map below, which is why sent
            // comments land where the listener reads.
            comentariosDesafioRef = ConfiguracaoFirebase.getFirebase()
                    .child("desafiosComentarios")
                    .child(desafios.getIdUsuarioDesafio())
                    .child(desafios.getIdDesafio());
        }catch (Exception e){
            e.printStackTrace();
        }

        /*
            Enviar um comentario
        */
        btnEnviarComentarioDesafio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new key on every click makes each send a separate child, so sending the same
                // text twice never overwrites an earlier comment.
                chaveIdComentario =  gerarPushKey();

                //Recuperar Data
                long date = System.currentTimeMillis();
                // Stored as text such as 05-03-2021 14:07:09, so the list order comes from the
                // keys, not from this field.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                String dataString = sdf.format(date);


                textoDesafio = editComentarioDesafios.getText().toString();



                // Only an empty field is refused; text made only of spaces passes because nothing
                // trims it.
                if (textoDesafio != null && !textoDesafio.equals("")){

                    if ( desafios.getIdUsuarioDesafio() != null && desafios.getIdDesafio() != null) {
                        // Offline the user gets a message and the typed text stays in the field.
                        if (ConexaoInternet.statusInternet(DesafioComentariosActivity.this)){

                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();

                            // Keys are full paths from the root, so one updateChildren call sets
                            // all eight fields of the comment together and leaves other comments
                            // untouched.
                            Map objeto = new HashMap<>();
                            objeto.put("/desafiosComentarios/" + desafios.getIdUsuarioDesafio() + "/" + desafios.getIdDesafio() + "/"+chaveIdComentario +"/idDesafio", desafios.getIdDesafio());
                            objeto.put("/desafiosComentarios/" + desafios.getIdUsuarioDesafio() + "/" + desafios.getIdDesafio() + "/"+chaveIdComentario +"/idUsuarioDesafio", desafios.getIdUsuarioDesafio());
                            objeto.put("/desafiosComentarios/" + desafios.getIdUsuarioDesafio() + "/" + desafios.getIdDesafio() + "/"+chaveIdComentario +"/idComentarioDesafio", chaveIdComentario);
                            objeto.put("/desafiosComentarios/" + desafios.getIdUsuarioDesafio() + "/" + desafios.getIdDesafio() + "/"+chaveIdComentario +"/msgComentarioDesafio", textoDesafio);
                            objeto.put("/desafiosComentarios/" + desafios.getIdUsuarioDesafio() + "/" + desafios.getIdDesafio() + "/"+chaveIdComentario +"/dataComentarioDesafio", dataString);
                            objeto.put("/desafiosComentarios/" + desafios.getIdUsuarioDesafio() + "/" + desafios.getIdDesafio() + "/"+chaveIdComentario +"/nome", usuarioLogadoNoAPP.getNome());
                            objeto.put("/desafiosComentarios/" + desafios.getIdUsuarioDesafio() + "/" + desafios.getIdDesafio() + "/"+chaveIdComentario +"/caminhoFoto", usuarioLogadoNoAPP.getCaminhoFoto());
                            objeto.put("/desafiosComentarios/" + desafios.getIdUsuarioDesafio() + "/" + desafios.getIdDesafio() + "/"+chaveIdComentario +"/usuario", usuarioLogadoNoAPP);


                            // The success message is shown as soon as the write is requested,
                            // without waiting for the server; the list itself refreshes through
                            // the listener.
                            firebase.updateChildren(objeto);
                            Toast.makeText(DesafioComentariosActivity.this, "Comentario enviado com sucesso!", Toast.LENGTH_SHORT).show();
                            /*
                                limpando Texto
                            */
                            editComentarioDesafios.setText("");
                        }else {
                            Toast.makeText(DesafioComentariosActivity.this, usuarioLogadoNoAPP.getNome() + ", para criar um comentario, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(DesafioComentariosActivity.this, "Algo deu errado! Feche essa tela e tente novamente!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DesafioComentariosActivity.this, "Digite um comentario antes de salvar", Toast.LENGTH_SHORT).show();
                }

            }
        });
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL
        );
        recyclerComentariosDesafio.setLayoutManager(layoutManager);
        adapterComentariosDesafios = new AdapterDesafiosComentarios( listaComentariosDesafios, DesafioComentariosActivity.this);
        recyclerComentariosDesafio.setAdapter( adapterComentariosDesafios );

        // Called after the adapter is attached because the listener notifies it.
        recupararComentariosDesafios();

    }
    private void recupararComentariosDesafios (){

        valueEventListenerComentarios = comentariosDesafioRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The snapshot holds the whole comments node, so the list is rebuilt from scratch
                // each time.
                listaComentariosDesafios.clear();
                try {
                    for ( DataSnapshot ds : dataSnapshot.getChildren() ){

                        try {
                            listaComentariosDesafios.add(ds.getValue(DesafiosComentarios.class));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                // Children arrive ordered by key and push keys grow with creation time, so
                // reversing puts the newest comment first.
                Collections.reverse(listaComentariosDesafios);
                adapterComentariosDesafios.notifyDataSetChanged();

                // Counts only children that mapped to DesafiosComentarios; a skipped child is not
                // counted.
                int qtdComentario = listaComentariosDesafios.size();
                String qtdComentarioString = String.valueOf(qtdComentario);


                // For example, three comments show "Este desafio possui 3 comentarios."
                txtqtdComentariosDesafio.setText("Este desafio possui "+ qtdComentarioString+ " comentarios.");

                // The count is written back on every callback, the first load included, so the
                // stored qtdadeComentarios follows the node's size; nothing is written while
                // offline.
                if (ConexaoInternet.statusInternet(DesafioComentariosActivity.this)) {

                    if (desafios.getIdDesafio() != null){

                        if (publicoPrivado.equals("publico")){

                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase()
                                    .child("desafiosPublico")
                                    .child(desafios.getIdDesafio());
                            // updateChildren with this single key changes only the counter and
                            // keeps the challenge's other fields.
                            HashMap<String, Object> objeto = new HashMap<>();
                            objeto.put("qtdadeComentarios", qtdComentario);
                            firebase.updateChildren(objeto);

                        }else {


                            // Non-public challenges live under their owner's id, mirroring the
                            // comments path.
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase()
                                    .child("desafios")
                                    .child(desafios.getIdUsuarioDesafio())
                                    .child(desafios.getIdDesafio());
                            HashMap<String, Object> objeto = new HashMap<>();
                            objeto.put("qtdadeComentarios", qtdComentario);
                            firebase.updateChildren(objeto);
                        }
                    }
                }

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }
    /*
        gerar uma Chave Push do Firebase para identificar o comentario
    */
    public String gerarPushKey(){
        // push() on the root only creates a unique key locally without writing anything; the key
        // is then used as a child name under the comments node.
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without removal the listener would keep firing after the screen closes and keep writing
        // the count.
        if (comentariosDesafioRef != null && valueEventListenerComentarios != null) {
            comentariosDesafioRef.removeEventListener(valueEventListenerComentarios);
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
