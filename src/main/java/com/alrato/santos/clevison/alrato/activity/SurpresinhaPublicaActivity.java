/*
 * Shows every surprise under the shared surpresinhaPublicas node of the Realtime Database, with
 * the last child returned listed first, plus a count and an empty-state message. onCreate binds
 * the views, sets up the list and attaches a live listener that refills listaSurpresas, the same
 * list the adapter displays. Tapping a row opens UauSurpresaaaActivity with that surprise, the
 * create button opens MainFiltroFotosActivity, and onDestroy detaches the listener.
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
import com.alrato.santos.clevison.alrato.adapter.AdapterSurpresinhasPublicas;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Surpresinha;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SurpresinhaPublicaActivity extends AppCompatActivity {

    private DatabaseReference firebaseReferencia;
    /**
     * Shared with AdapterSurpresinhasPublicas through its constructor and refilled in place on
     * every update.
     */
    private List<Surpresinha> listaSurpresas = new ArrayList<>();
    private TextView txtTotalSurpresinha;
    private RecyclerView recySurpresinha;
    private String tipoSurpresa;
    private Usuario usuarioSelecionado;
    private Usuario usuarioLogadoNoAPP;
    private AdapterSurpresinhasPublicas adapteSupresas;
    private TextView txtMsgSemSurpresinha;
    private LinearLayout lLMsgNaoCriouSurpresinha;
    private Button btnCriarSurpresinha;
    private CardView cardCriarSurpresinha;
    /**
     * Kept so onDestroy can remove this listener; it is set to null there once removed.
     */
    private ValueEventListener listenerSurpresinhas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surpresinha_publica);


        //configuracoes basicas
        Toolbar toolbar =  findViewById(R.id.toolbar);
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
        // Hidden until a snapshot comes back empty.
        lLMsgNaoCriouSurpresinha.setVisibility(View.GONE);


        btnCriarSurpresinha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SurpresinhaPublicaActivity.this,MainFiltroFotosActivity.class);
                // Sends the same oQueFaco value as the per-user list's create button.
                i.putExtra("oQueFaco","minhaSurpresinha");
                startActivity(i);
            }
        });



        // Unlike the per-user screen, the node is global: no user id or type extra is read.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("surpresinhaPublicas");


        //cache do recyclerview
        recySurpresinha.setItemViewCacheSize(0);
        // A zero item view cache means off-screen rows are rebound when they come back; the
        // drawing cache is enabled at high quality.
        recySurpresinha.setDrawingCacheEnabled(true);
        recySurpresinha.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //configuraçao do recyclerview
        recySurpresinha.setLayoutManager(new LinearLayoutManager(this));
        recySurpresinha.setHasFixedSize(true);
        adapteSupresas = new AdapterSurpresinhasPublicas(listaSurpresas,this);
        recySurpresinha.setAdapter(adapteSupresas);

        // Called after the adapter is set and the reference chosen, since the listener needs both.
        recupararSurpresinhasCadastradas();

        //evento de click recyclerview
        recySurpresinha.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recySurpresinha,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // position maps straight into listaSurpresas because the adapter
                                // reads the same, already reversed list.
                                Surpresinha dados = listaSurpresas.get(position);
                                Intent i = new Intent(SurpresinhaPublicaActivity.this,UauSurpresaaaActivity.class);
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



    private void recupararSurpresinhasCadastradas() {


        // Fires with the current data and on every later change; each call rebuilds the whole
        // list.
        listenerSurpresinhas = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                listaSurpresas.clear();
                try {
                    for (DataSnapshot ds : dataSnapshot.getChildren()){
                        // Children that do not map onto Surpresinha are logged and left out of
                        // both the list and the count.
                        try {
                            listaSurpresas.add(ds.getValue(Surpresinha.class));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Reverses the snapshot order so the last child returned appears at the top.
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


                    // Unlike the per-user screen, this message is always set when the list is
                    // empty and names no user.
                    txtMsgSemSurpresinha.setText("Até este momento não há nenhuma surpresinha! "+
                            "De o primeiro passo e crie uma surpresinha." );


                }
                String totalSurpresas = String.valueOf( totalSurpresinhasEncontradas );
                // For example, 4 mapped children give "4 surpresinhas encontradas."; no count is
                // written back to the database here.
                txtTotalSurpresinha.setText(totalSurpresas + " surpresinhas encontradas.");





            }

            // Errors are ignored; the last shown list stays.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });



    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops callbacks into destroyed views; nulling it means a repeated
        // call will not try to remove it twice.
        if (listenerSurpresinhas != null) {
            firebaseReferencia.removeEventListener(listenerSurpresinhas);
            listenerSurpresinhas = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply finishes this screen.
        finish();
        return false;
    }


}
