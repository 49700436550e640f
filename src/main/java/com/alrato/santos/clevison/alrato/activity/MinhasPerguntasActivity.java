/*
 * Lists the questions stored for the user passed in the "dadosUsuario" extra, filtered by a status
 * that two radio buttons choose. The user's id is split into short upper-cased segments that form
 * a nested path under "perguntasRepostasMeuMiguxo", ending in the full id. A value listener on
 * that path rebuilds listaPerguntas, refreshes the adapter, the count label and the empty message,
 * and writes "li" to the user's msgPergunta field. Picking a button changes statusPergunta and
 * re-registers the listener; onDestroy removes it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPerguntasRespostasMiguxo;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.PerguntasRespostas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MinhasPerguntasActivity extends AppCompatActivity {


    private RadioButton rbNovasPerguntas, rbRespodidasPerguntas;
    private Usuario meusDados;
    /**
     * Status an entry must equal to be listed: "aguardandoR" for new questions, "respondido" for
     * answered ones. The listener callback reads it each time it runs, so set it before calling
     * recuperaPerfuntas.
     */
    private String statusPergunta;
    private List<PerguntasRespostas> listaPerguntas = new ArrayList<>();
    private AdapterPerguntasRespostasMiguxo adapterPerguntas;
    private DatabaseReference perguntasRef;
    private ValueEventListener valueEventListenerPerguntas;
    private TextView txtTotalPerguntas, txtMsgPerguntasssss;
    private String idResumido;
    /**
     * letra0 to letra5 hold the first six characters of the user id as one-character strings, and
     * idResumido to idResumido4 are the path segments built from them in onCreate.
     */
    private String letra0;
    private String idResumido2;
    private String letra1;
    private String idResumido3;
    private String letra2;
    private String letra3;
    private String idResumido4;
    private String letra4;
    private String letra5;

    private String junta;
    private String junta2;
    private String junta3;
    private String junta4;
    private RecyclerView recyPerguntasPerfil;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minhas_perguntas);

        rbNovasPerguntas = findViewById(R.id.rbNovasPerguntas);
        rbRespodidasPerguntas = findViewById(R.id.rbRespodidasPerguntas);
        txtTotalPerguntas = findViewById(R.id.txtTotalPerguntas);
        recyPerguntasPerfil = findViewById(R.id.recyPerguntasPerfil);
        txtMsgPerguntasssss = findViewById(R.id.txtMsgPerguntasssss);

        //Configura toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Responda as perguntas");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        //Recuperar dados do usuário
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Later steps call meusDados.getId() without checking meusDados, so this extra has to
            // be present.
            meusDados = (Usuario) bundle.getSerializable("dadosUsuario");
        }

        adapterPerguntas = new AdapterPerguntasRespostasMiguxo(listaPerguntas, this);

        //Configura o recycler view
        recyPerguntasPerfil.setItemViewCacheSize(20);
        recyPerguntasPerfil.setDrawingCacheEnabled(true);
        recyPerguntasPerfil.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyPerguntasPerfil.setHasFixedSize(true);//melhora a performance pois não fica ajustando o tamanho do layout
        recyPerguntasPerfil.setLayoutManager(new LinearLayoutManager(this));

        // The adapter already wraps listaPerguntas, so entries loaded before this delayed attach
        // still appear once it runs.
        recyPerguntasPerfil.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyPerguntasPerfil.setAdapter(adapterPerguntas);
            }
        }, 100);


        if (meusDados.getId() != null){
            final String dados = meusDados.getId();
            try{
                // For an id starting "k3x9qz", the segments become "K", "3", "X9" and "QZ". An id
                // shorter than six characters throws StringIndexOutOfBoundsException, which the
                // catch below swallows, leaving the remaining segments unset.
                letra0 = String.valueOf(dados.charAt(0));
                letra1 = String.valueOf(dados.charAt(1));
                letra2 = String.valueOf(dados.charAt(2));
                letra3 = String.valueOf(dados.charAt(3));
                letra4 = String.valueOf(dados.charAt(4));
                letra5 = String.valueOf(dados.charAt(5));

                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();

                idResumido3 = (letra2 + letra3).toUpperCase();

                idResumido4 = (letra4 + letra5).toUpperCase();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // With the example id the path is perguntasRepostasMeuMiguxo/K/3/X9/QZ/<full id>. This
        // depends on all four segments set above.
        perguntasRef = ConfiguracaoFirebase.getFirebase()
                .child("perguntasRepostasMeuMiguxo")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                //todo pergunta cadastrada no caminho
                .child(meusDados.getId());

        //Status pergunta
        rbNovasPerguntas.setChecked(true);
        rbRespodidasPerguntas.setChecked(false);
        // The screen opens on the new-questions filter, matching the checked button.
        statusPergunta = "aguardandoR";

        //Eventos de clique
        rbNovasPerguntas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbNovasPerguntas.setChecked(true);
                rbRespodidasPerguntas.setChecked(false);
                statusPergunta = "aguardandoR";
                // Re-registers the listener so the list is rebuilt with the new status.
                recuperaPerfuntas();
            }
        });

        //Eventos de clique
        rbRespodidasPerguntas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbNovasPerguntas.setChecked(false);
                rbRespodidasPerguntas.setChecked(true);
                statusPergunta = "respondido";
                recuperaPerfuntas();
            }
        });

        recuperaPerfuntas();

    }

    /**
     * Each call replaces the listener on perguntasRef and stores its handle in
     * valueEventListenerPerguntas.
     */
    private void recuperaPerfuntas() {
        // Removing the old listener first keeps only one callback clearing and filling
        // listaPerguntas. Otherwise each click would add another one.
        if (valueEventListenerPerguntas != null){
            perguntasRef.removeEventListener(valueEventListenerPerguntas);
        }
        valueEventListenerPerguntas = perguntasRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The list is rebuilt from scratch on every data change, so deleted or re-statused
                // entries drop out.
                listaPerguntas.clear();
                try {
                    for (DataSnapshot snapshotUser : dataSnapshot.getChildren()) {
                        try {

                            PerguntasRespostas perfuntasRespostas01 = snapshotUser.getValue(PerguntasRespostas.class);
                            // Entries without a status are skipped. A child that fails to
                            // deserialize is caught by the inner catch, and the loop moves on to
                            // the next child.
                            if (perfuntasRespostas01.getStatusPerguntasRespostas() != null){
                                if (perfuntasRespostas01.getStatusPerguntasRespostas().equals(statusPergunta)){
                                    try{
                                        listaPerguntas.add(snapshotUser.getValue(PerguntasRespostas.class));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reverses the order the children arrived in. For example, children read as A, B,
                // C are shown as C, B, A.
                Collections.reverse(listaPerguntas);
                adapterPerguntas.notifyDataSetChanged();

                int totalPerguntas = listaPerguntas.size();
                String numero = String.valueOf(totalPerguntas);
                // For example, two matches give "2 perguntas encontradas.", and zero matches also
                // shows the empty message below.
                txtTotalPerguntas.setText(numero + " perguntas encontradas.");

                if (totalPerguntas > 0){
                    txtMsgPerguntasssss.setVisibility(View.GONE);
                }else {
                    txtMsgPerguntasssss.setVisibility(View.VISIBLE);
                }

                //Marca as perguntas como lidas na base
                if (meusDados.getId() != null && ConexaoInternet.statusInternet(MinhasPerguntasActivity.this)){
                    DatabaseReference referenciaFirebase = ConfiguracaoFirebase.getFirebase()
                            .child("usuarios")
                            .child(meusDados.getId());

                    HashMap<String, Object> usersupdates = new HashMap<>();
                    usersupdates.put("msgPergunta", "li");
                    referenciaFirebase.updateChildren(usersupdates);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        if (valueEventListenerPerguntas != null){
            perguntasRef.removeEventListener(valueEventListenerPerguntas);
            // Clearing the handle keeps a later removal from acting on a listener that is already
            // gone.
            valueEventListenerPerguntas = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // The activity is closed here by finish() rather than by the default up navigation.
        return false;
    }
}
