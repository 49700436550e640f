/*
 * Lists the votes on one post, kept live from a Firebase Realtime Database node. onCreate reads
 * the post id, poster id and title from the intent extras, builds the node path from the first six
 * characters of the poster id, sets up the list, and calls recuperarVotos to attach a value
 * listener. Every change rebuilds listaVotos, the list the adapter shows, and updates the vote
 * count. Tapping a row opens the voter's profile; onDestroy detaches the listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAmigosAmaramMinhaFPost;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.model.MensagemParaFaAmada;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VotosQuemEOMelhorActivity extends AppCompatActivity {

    private AdapterAmigosAmaramMinhaFPost adapterVotos;
    private RecyclerView recyVotos ;
    private TextView txtTotalVotos;
    private TextView txtMsgVoto;
    /**
     * Single characters of idUsuPostagem, used only to build the idResumido path segments.
     */
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    /**
     * Path segments taken from the poster id: first character, second character, characters three
     * and four, characters five and six, each upper-cased.
     */
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    private String junta;
    private String junta2;
    private String junta3;
    private String junta4;
    private String idUsuPostagem;
    private String idPostagemParaFa;
    private String titulo;
    //firebase
    private DatabaseReference firebaseReferencia;
    private ValueEventListener valueEventListenerVotos;


    /**
     * Shared with adapterVotos; recuperarVotos refills it in place, and notifyDataSetChanged then
     * shows the change.
     */
    private List<MensagemParaFaAmada> listaVotos = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_votos_quem_eomelhor);

        // Cabecalho da tela de votos para quem é o melhor
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Voltar");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //configurar referencias
        txtTotalVotos = findViewById(R.id.txtTotalVotos);
        recyVotos     = findViewById(R.id.recyVotos);
        txtMsgVoto    = findViewById(R.id.txtMsgVoto);

        //recuperar dados
        Bundle dados = getIntent().getExtras();
        if(dados != null){
            idPostagemParaFa = dados.getString("idPostagemParaFa");
            idUsuPostagem    = dados.getString("idUsuPostagem");
            titulo           = dados.getString("titulo");
            txtMsgVoto.setText("Votos "  +  titulo  );
        }

        // Example: poster id abcdef9 gives the segments A, B, CD and EF. An id under six
        // characters throws before any segment is set, and the error is only logged.
        if(idUsuPostagem != null) {
            try {
                letra0 = String.valueOf(idUsuPostagem.charAt(0));
                letra1 = String.valueOf(idUsuPostagem.charAt(1));
                letra2 = String.valueOf(idUsuPostagem.charAt(2));
                letra3 = String.valueOf(idUsuPostagem.charAt(3));
                letra4 = String.valueOf(idUsuPostagem.charAt(4));
                letra5 = String.valueOf(idUsuPostagem.charAt(5));

                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();
                idResumido3 = (letra2 + letra3).toUpperCase();
                idResumido4 = (letra4 + letra5).toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Node path: votosQuemEOMelhor, the four segments, the poster id, then the post id.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                .child("votosQuemEOMelhor")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(idUsuPostagem)
                .child(idPostagemParaFa);

        // configuracoes do recycler view
        recyVotos.setItemViewCacheSize(0);
        recyVotos.setDrawingCacheEnabled(true);
        recyVotos.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        recyVotos.setLayoutManager(new LinearLayoutManager(this));
        recyVotos.setHasFixedSize(true);
        adapterVotos = new AdapterAmigosAmaramMinhaFPost(listaVotos, this);
        recyVotos.setAdapter(adapterVotos);

        /* listener para abrir o perfil do usuario do voto clicado */
        recyVotos.addOnItemTouchListener(new RecyclerItemClickListener(this, recyVotos,new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes listaVotos, the same list the adapter draws from, in reversed
                // order.
                MensagemParaFaAmada votoSelecionado = listaVotos.get(position); // recupera a posicao clicada
                try {
                    // Sends the voter's own user object only when id, email, name and photo are
                    // all present; otherwise sends the user data nested in the message.
                    if (votoSelecionado.getUsuario() != null
                            && votoSelecionado.getUsuario().getId() != null && votoSelecionado.getUsuario().getEmail() != null
                            && votoSelecionado.getUsuario().getNome() != null && votoSelecionado.getUsuario().getCaminhoFoto() != null) {
                        Intent i = new Intent(VotosQuemEOMelhorActivity.this, PerfilAmigoSelecionadoActivity.class);
                        i.putExtra("usuarioSelecionado", votoSelecionado.getUsuario());
                        startActivity(i);
                    } else {
                        try {
                            Intent i = new Intent(VotosQuemEOMelhorActivity.this, PerfilAmigoSelecionadoActivity.class);
                            i.putExtra("usuarioSelecionado", votoSelecionado.getMensagemParaFa().getDadosUsuario());
                            startActivity(i);
                        } catch (Exception e2) {
                            e2.printStackTrace();

                        }
                    }
                    }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

            public void onLongItemClick(View view, int position) {
            }
        }));//addOnItemTouchListener


        recuperarVotos();



    }// onCreat


    private void recuperarVotos() {
        //recuperar os votos
        firebaseReferencia.addValueEventListener(valueEventListenerVotos = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared first because each callback delivers the whole node, not just what
                // changed.
                listaVotos.clear();

                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    try {

                        // A child that fails to map is logged and skipped, so the count shows only
                        // the votes that were read.
                        listaVotos.add(dados.getValue(MensagemParaFaAmada.class));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }//for
                // Reversed so the children come last key first.
                Collections.reverse(listaVotos);
                adapterVotos.notifyDataSetChanged();

                // Example: three readable children give the text "3 votos encontrados.".
                String strIntegerquantidade = String.valueOf(listaVotos.size());  //conerter valor int em string
                txtTotalVotos.setText(strIntegerquantidade + " votos encontrados.");

            }//onDataChange

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }//recuperarVotos

    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops callbacks into a closed screen; the checks cover an onCreate that failed before
        // the listener was attached.
        if (firebaseReferencia != null && valueEventListenerVotos != null) {
            firebaseReferencia.removeEventListener(valueEventListenerVotos);
        }
    }


}
