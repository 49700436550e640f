/*
 * Lists the surprises stored under one user in the Realtime Database, choosing the node from the
 * "tipoSurpresa" extra: "minhas" reads minhasSurpresinhas, "enviadas" surpresinhasEnviadas,
 * "recebidas" surpresinhasRecebidas, and any other value falls back to minhasSurpresinhas.
 * onCreate reads the extras, binds the views and picks the database reference, and only then
 * registers a live listener that refills listaSurpresas, the same list the adapter reads. Each
 * update redraws the list, switches between the list and the empty message, and shows the count.
 * For the three named types it also copies the count onto the user's record under usuarios.
 * Tapping a row opens UauSurpresaaaActivity with that surprise, and onDestroy detaches the
 * listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterSurpresinhas;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Surpresinha;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurpresinhaActivity extends AppCompatActivity {

    /**
     * Node chosen in onCreate from tipoSurpresa; the listener is attached to it and later removed
     * from it, so both steps must use this same reference.
     */
    private DatabaseReference firebaseReferencia;
    /**
     * Handle returned by addValueEventListener, kept so onDestroy can detach exactly this
     * listener.
     */
    private ValueEventListener valueEventListenerSurpresas;
    /**
     * Shared with the adapter, which gets this same list in its constructor; it is cleared and
     * refilled in place, so row positions in click handling match the adapter's order.
     */
    private List<Surpresinha> listaSurpresas = new ArrayList<>();
    private TextView txtTotalSurpresinha;
    private RecyclerView recySurpresinha;
    private String tipoSurpresa;
    /**
     * User whose surprises are shown; its id is the child key under each surprise node and under
     * usuarios.
     */
    private Usuario usuarioSelecionado;
    /**
     * Compared with usuarioSelecionado to decide whether the empty-list message should name the
     * other user.
     */
    private Usuario usuarioLogadoNoAPP;
    private AdapterSurpresinhas adapteSupresas;
    private TextView txtMsgSemSurpresinha;
    private LinearLayout lLMsgNaoCriouSurpresinha;
    private Button btnCriarSurpresinha;
    private CardView cardCriarSurpresinha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surpresinha);


        //configuracoes basicas
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Surpresinha");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //configurar usuario logado
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();


        cardCriarSurpresinha = findViewById(R.id.cardCriarSurpresinha);
        btnCriarSurpresinha = findViewById(R.id.btnCriarSurpresinha);
        recySurpresinha = findViewById(R.id.recySurpresinha);
        txtTotalSurpresinha = findViewById(R.id.txtTotalSurpresinha);
        lLMsgNaoCriouSurpresinha = findViewById(R.id.lLMsgNaoCriouSurpresinha);
        txtMsgSemSurpresinha = findViewById(R.id.txtMsgSemSurpresinha);
        // Empty-message block starts hidden; onDataChange shows it only when the loaded list is
        // empty.
        lLMsgNaoCriouSurpresinha.setVisibility(View.GONE);

        Bundle bundleExtra = getIntent().getExtras();
        if(bundleExtra != null){
            // If the value under "usuarioSelecionado" cannot be cast to Usuario, the cast throws
            // and the user is read from "dadosUsuario" instead.
            try{
                usuarioSelecionado = (Usuario) bundleExtra.getSerializable("usuarioSelecionado");
            }catch (Exception e){
                usuarioSelecionado = (Usuario) bundleExtra.getSerializable("dadosUsuario");
            }
            tipoSurpresa = bundleExtra.getString("tipoSurpresa");
        }



        // The create card is shown only for the user's own and sent lists; received, friend and
        // other lists hide it.
        if(tipoSurpresa.equals("minhas") || tipoSurpresa.equals("enviadas")){
            cardCriarSurpresinha.setVisibility(View.VISIBLE);
        }else{
            cardCriarSurpresinha.setVisibility(View.GONE);
        }


        btnCriarSurpresinha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SurpresinhaActivity.this,MainFiltroFotosActivity.class);
                i.putExtra("oQueFaco","minhaSurpresinha");
                // Sent surprises are composed for a fan in MiguxoDoCoracaoSurpresinhaActivity.
                if(tipoSurpresa.equals("enviadas")){
                    // This replacement intent carries no oQueFaco extra; only
                    // MainFiltroFotosActivity receives "minhaSurpresinha".
                    i = new Intent(SurpresinhaActivity.this,MiguxoDoCoracaoSurpresinhaActivity.class);
                }
                startActivity(i);
            }
        });



        if(tipoSurpresa.equals("minhas")){
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("minhasSurpresinhas")
                    .child(usuarioSelecionado.getId());
        }else if(tipoSurpresa.equals("enviadas")){
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("surpresinhasEnviadas")
                    .child(usuarioSelecionado.getId());
        }else if(tipoSurpresa.equals("recebidas")){
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("surpresinhasRecebidas")
                    .child(usuarioSelecionado.getId());
        }else if(tipoSurpresa.equals("amigo")){
            // A friend's list reads the same minhasSurpresinhas node as the user's own list; only
            // the card visibility and the counter write-back differ.
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("minhasSurpresinhas")
                    .child(usuarioSelecionado.getId());
        }else{
            // Any unrecognised type also falls back to minhasSurpresinhas.
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("minhasSurpresinhas")
                    .child(usuarioSelecionado.getId());
        }


        //cache do recyclerview
        recySurpresinha.setItemViewCacheSize(0);
        // With the item view cache at zero, rows that scroll off are not kept aside for their
        // position and are rebound when they return; the drawing cache is then enabled at high
        // quality.
        recySurpresinha.setDrawingCacheEnabled(true);
        recySurpresinha.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //configuraçao do recyclerview
        recySurpresinha.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size tells the RecyclerView that content changes do not resize it, so
        // notifyDataSetChanged need not remeasure the view itself.
        recySurpresinha.setHasFixedSize(true);
        adapteSupresas = new AdapterSurpresinhas(listaSurpresas,this);
        recySurpresinha.setAdapter(adapteSupresas);

        // Must run after the adapter is set and firebaseReferencia is chosen, since the listener
        // uses both.
        recupararSurpresinhasCadastradas();

        //evento de click recyclerview
        recySurpresinha.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recySurpresinha,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // position indexes the reversed list, so the first row is the last
                                // child returned by the database.
                                Surpresinha dados = listaSurpresas.get(position);
                                Intent i = new Intent(SurpresinhaActivity.this,UauSurpresaaaActivity.class);
                                i.putExtra("dados",dados);
                                startActivity(i);


                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )

        );




    }

    /**
     * Attaches a value listener that fires once with the current data and again on every change
     * under the node, rebuilding the whole list each time rather than applying deltas.
     */
    private void recupararSurpresinhasCadastradas() {


        valueEventListenerSurpresas = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared first so each snapshot replaces, not appends to, the previous contents.
                listaSurpresas.clear();
                try {
                    for (DataSnapshot ds : dataSnapshot.getChildren()){
                        // A child that fails to map onto Surpresinha is logged and skipped; for
                        // example 3 children with 1 bad one give a list of 2 and the text "2
                        // surpresas encontradas.".
                        try {
                            listaSurpresas.add(ds.getValue(Surpresinha.class));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Reverses the snapshot order, so children returned as A, B, C display as C, B, A.
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();

                //conta quantas surpresinhas foram encontradas
                int totalSurpresinhasEncontradas = listaSurpresas.size();
                if(totalSurpresinhasEncontradas > 0){
                    lLMsgNaoCriouSurpresinha.setVisibility(View.GONE);
                    recySurpresinha.setVisibility(View.VISIBLE);
                }else{
                    lLMsgNaoCriouSurpresinha.setVisibility(View.VISIBLE);
                    recySurpresinha.setVisibility(View.GONE);

                    // The custom text is set only when both ids are known and differ; on one's own
                    // empty list the text already in the layout stays.
                    if(usuarioSelecionado.getId() != null
                    && usuarioLogadoNoAPP.getId() != null){

                        if(!usuarioSelecionado.getId().equals(usuarioLogadoNoAPP.getId())){

                            txtMsgSemSurpresinha.setText("Até este momento " + usuarioSelecionado.getNome() + " não criou nenhuma surpresinha! "+
                                    "De o primeiro passo e enviei uma surpresinha para "+
                                    " " + usuarioSelecionado.getNome() + ".");
                        }


                    }

                }
                String totalSurpresas = String.valueOf( totalSurpresinhasEncontradas );
                txtTotalSurpresinha.setText(totalSurpresas + " surpresas encontradas.");


                //atualiza o total de surpresinhas no perfil do usuario
                if(tipoSurpresa.equals("minhas")){

                    try {
                        if(ConexaoInternet.statusInternet(SurpresinhaActivity.this)){


                            DatabaseReference databaseReferenceFirebase =  ConfiguracaoFirebase.getFirebase().child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            Map<String, Object> map = new HashMap<>();
                            map.put("minhasSurpresinhas", totalSurpresinhasEncontradas);
                            databaseReferenceFirebase.updateChildren(map);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else if(tipoSurpresa.equals("recebidas")){


                    // Same write-back for received surprises, into the surpresinhasRecebidas
                    // field.
                    try {
                        if(ConexaoInternet.statusInternet(SurpresinhaActivity.this)){


                            DatabaseReference databaseReferenceFirebase =  ConfiguracaoFirebase.getFirebase().child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            Map<String, Object> map = new HashMap<>();
                            map.put("surpresinhasRecebidas", totalSurpresinhasEncontradas);
                            databaseReferenceFirebase.updateChildren(map);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }



                }else if(tipoSurpresa.equals("enviadas")){


                    // Same write-back for sent surprises; "amigo" and other types write nothing.
                    try {
                        if(ConexaoInternet.statusInternet(SurpresinhaActivity.this)){


                            DatabaseReference databaseReferenceFirebase =  ConfiguracaoFirebase.getFirebase().child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            Map<String, Object> map = new HashMap<>();
                            map.put("surpresinhasEnviadas", totalSurpresinhasEncontradas);
                            databaseReferenceFirebase.updateChildren(map);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }




            }

            // Read errors are ignored, so the list keeps whatever the last successful snapshot
            // showed.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }

    @Override
    protected void onDestroy() {
        // Detaching stops further onDataChange calls from touching this activity's views after it
        // is destroyed.
        if(firebaseReferencia != null && valueEventListenerSurpresas != null){
            firebaseReferencia.removeEventListener(valueEventListenerSurpresas);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen with finish instead of navigating to a declared parent.
        finish();
        return false;
    }
}
