/*
 * Plays one user's moments in sequence. A single read of Story/userid keeps only the moments whose
 * time window contains the current time. mostrarStory then shows the one at posicao, and the next
 * button advances it until the list runs out and the screen closes. A visitor's viewing writes
 * them under views, and they can like the moment, which also creates matching received and sent
 * notifications, or open comments. The owner sees view and like counts and can open either list.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Story;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the active moments of one user (extra userid, and dUsuStore with the owner's data), one
 * at a time. A viewer is recorded under views and can like or comment; the owner sees who
 * viewed and who liked.
 */
public class StoryActivity extends AppCompatActivity {

    private String userid;
    private Usuario donoStory, usuarioLogado;
    private DatabaseReference firebaseRef;
    private List<Story> listaStory = new ArrayList<>();
    /**
     * Index into listaStory shared by all handlers. Each one checks it against the list size
     * before use, because the list fills asynchronously and may be empty.
     */
    private int posicao = 0;

    private TextView textStoryNomeUsuario, textStoryData, textStoryMsg, textStoryAbrirPdf,
            textStoryGostei, textStoryVisualizacoes, textStoryCurtidas, textStoryComentar;
    private VideoView videoStory;
    private Button btnStoryProximo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Momentos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        textStoryNomeUsuario = findViewById(R.id.textStoryNomeUsuario);
        textStoryData = findViewById(R.id.textStoryData);
        textStoryMsg = findViewById(R.id.textStoryMsg);
        textStoryAbrirPdf = findViewById(R.id.textStoryAbrirPdf);
        textStoryGostei = findViewById(R.id.textStoryGostei);
        textStoryVisualizacoes = findViewById(R.id.textStoryVisualizacoes);
        textStoryCurtidas = findViewById(R.id.textStoryCurtidas);
        textStoryComentar = findViewById(R.id.textStoryComentar);
        videoStory = findViewById(R.id.videoStory);
        btnStoryProximo = findViewById(R.id.btnStoryProximo);

        firebaseRef = ConfiguracaoFirebase.getFirebase();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userid = extras.getString("userid");
            // dUsuStore may be absent, and gosteiDoStory builds a minimal owner from the moment
            // itself in that case.
            donoStory = (Usuario) extras.getSerializable("dUsuStore");
        }
        // Without an owner id there is no path to read, so the screen closes at once.
        if (userid == null) {
            finish();
            return;
        }

        // This is a one-time read, so moments added or expiring while the screen is open do not
        // change the list.
        firebaseRef.child("Story").child(userid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                long timeCurrent = System.currentTimeMillis();
                listaStory.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    try {
                        Story story = ds.getValue(Story.class);
                        // Both bounds are strict. Example: with timestart 1000 and timeend 2000,
                        // the moment is shown only for current times 1001 through 1999. A moment
                        // that fails to convert or lacks these fields lands in the catch and is
                        // skipped.
                        if (timeCurrent > story.getTimestart() && timeCurrent < story.getTimeend()) {
                            listaStory.add(story);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This call also runs when nothing qualifies. In that case posicao 0 is not below
                // the size 0, so mostrarStory closes the screen.
                mostrarStory();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });

        btnStoryProximo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advancing past the last moment makes mostrarStory finish the activity.
                posicao++;
                mostrarStory();
            }
        });

        textStoryGostei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gosteiDoStory();
            }
        });

        textStoryComentar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (posicao >= listaStory.size()) return;
                Intent i = new Intent(StoryActivity.this, ComentariosMensagemFaActivity.class);
                i.putExtra("oQueE", "Story");
                i.putExtra("userid", userid);
                i.putExtra("idComentarioStore", listaStory.get(posicao).getStoryid());
                startActivity(i);
            }
        });

        textStoryVisualizacoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abrirLista("views");
            }
        });

        textStoryCurtidas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abrirLista("CuritiramStory");
            }
        });
    }

    private void mostrarStory() {
        // Any index at or beyond the size ends the viewing, which covers both an empty list and
        // the step after the last moment.
        if (posicao >= listaStory.size()) {
            finish();
            return;
        }
        final Story story = listaStory.get(posicao);
        textStoryNomeUsuario.setText(story.getNome());
        textStoryData.setText(story.getDataEnvio());
        textStoryMsg.setText(story.getMsg());

        // Anything that is not a video with a path is treated as a document link. The link's
        // listener is replaced on each call, so it always refers to the moment currently on
        // screen.
        if ("video".equals(story.getoQueE()) && story.getCaminhoVideo() != null) {
            videoStory.setVisibility(View.VISIBLE);
            textStoryAbrirPdf.setVisibility(View.GONE);
            videoStory.setVideoURI(Uri.parse(story.getCaminhoVideo()));
            videoStory.start();
        } else {
            videoStory.setVisibility(View.GONE);
            textStoryAbrirPdf.setVisibility(View.VISIBLE);
            textStoryAbrirPdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (story.getCaminhoPDF() != null) {
                        // Opening the link is left to any app that handles ACTION_VIEW for that
                        // URI.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(story.getCaminhoPDF())));
                    }
                }
            });
        }

        // The owner is the logged-in user whose id matches the story path, and only the owner gets
        // the counts and lists instead of the like button.
        boolean souDono = userid.equals(usuarioLogado.getId());
        textStoryGostei.setVisibility(souDono ? View.GONE : View.VISIBLE);
        // The like button is re-enabled for each moment, because gosteiDoStory disables it only
        // for the one that was liked.
        textStoryGostei.setEnabled(true);
        textStoryVisualizacoes.setVisibility(souDono ? View.VISIBLE : View.GONE);
        textStoryCurtidas.setVisibility(souDono ? View.VISIBLE : View.GONE);

        DatabaseReference storyRef = firebaseRef.child("Story").child(userid).child(story.getStoryid());
        if (!souDono) {
            // The key is the viewer's id, so repeated views overwrite one child and each viewer
            // counts once.
            storyRef.child("views").child(usuarioLogado.getId()).setValue(usuarioLogado);
        } else {
            // The counts come from the children of views and gostei, read once each time a moment
            // is shown.
            storyRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    textStoryVisualizacoes.setText(dataSnapshot.child("views").getChildrenCount() + " visualizações");
                    textStoryCurtidas.setText(dataSnapshot.child("gostei").getChildrenCount() + " curtidas");
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }
    }

    private void gosteiDoStory() {
        if (posicao >= listaStory.size()) return;
        Story story = listaStory.get(posicao);
        // Likes are keyed by the liker's id too, so liking again rewrites the same child rather
        // than adding a count.
        firebaseRef.child("Story").child(userid).child(story.getStoryid())
                .child("gostei").child(usuarioLogado.getId()).setValue(usuarioLogado);

        // Without the passed owner data, the owner is built from the story path id and the
        // moment's name and photo.
        Usuario dono = donoStory;
        if (dono == null) {
            dono = new Usuario();
            dono.setId(userid);
            dono.setNome(story.getNome());
            dono.setCaminhoFoto(story.getCaminhoFoto());
        }
        // One generated key names both notifications. It is also stored as idParaDeletar, so the
        // pair shares an identifier.
        String rand = firebaseRef.push().getKey();
        String data = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(System.currentTimeMillis());
        // The notification's end is one day after the local clock. Example: a like at local time T
        // gets timeend T + 86400000. The start comes from the server timestamp, so it can differ
        // from the local clock.
        long DATA_FUTURA = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS;

        Map recebida = new HashMap();
        recebida.put("nome", usuarioLogado.getNome());
        recebida.put("caminhoFoto", usuarioLogado.getCaminhoFoto());
        recebida.put("id", usuarioLogado.getId());
        recebida.put("oQueE", "gostouDoStory");
        recebida.put("dadosUsuario", dono);
        recebida.put("msg", "Gostou do seu Momento");
        recebida.put("data", data);
        recebida.put("idParaDeletar", rand);
        recebida.put("timestart", ServerValue.TIMESTAMP);
        recebida.put("timeend", DATA_FUTURA);
        firebaseRef.child("notificacaoRecebidasUsuario").child(userid).child(rand).setValue(recebida);

        // The sent copy starts from the same fields, then overrides only oQueE and msg to read
        // from the liker's side.
        Map enviada = new HashMap(recebida);
        enviada.put("oQueE", "gosteiDoStory");
        enviada.put("msg", "Gostei do momento");
        firebaseRef.child("notificacaoEnviadasUsuario").child(usuarioLogado.getId()).child(rand).setValue(enviada);

        // Disabling the button stops a second like on this moment until another moment is shown.
        textStoryGostei.setEnabled(false);
    }

    /**
     * The list kind passed on is "views" or "CuritiramStory", together with the current moment's
     * id.
     */
    private void abrirLista(String oQueE) {
        if (posicao >= listaStory.size()) return;
        Intent i = new Intent(StoryActivity.this, MeusFasActivity.class);
        i.putExtra("oQueE", oQueE);
        i.putExtra("userid", userid);
        i.putExtra("idPostagemParaFa", listaStory.get(posicao).getStoryid());
        startActivity(i);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
