/*
 * Shows one Rapidinha item from the launching Intent for a limited time and tracks its viewers in
 * Firebase Realtime Database. onCreate loads the item and the logged-in user, shows the image with
 * Glide, and points a reference at the item's views node. The owner gets a one-shot read of that
 * node into the viewer list and count, while anyone else writes a viewer entry there. A second
 * record under viraoMinhasRapidinhas is attempted for every user except one fixed id, the owner
 * included. onCreate ends by starting a 20-tick countdown whose Timer closes the screen when it
 * runs out. Tapping the count row or the Up arrow cancels that Timer, while onStop zeroes the
 * counter so the next tick closes the screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisaParaEnviar;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Rapidinha;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AbrirRapidinhaActivity extends AppCompatActivity {
    /**
     * var_display shows the seconds left, and seen_number shows how many viewer entries were
     * loaded.
     */
    private TextView var_display, seen_number;
    private LinearLayout r_seen;
    private Usuario meusDadosParaEnvio;
    private Rapidinha dadosSurpresa;
    private ImageView imageViewMiguxoDoCoracaoRapidinha;
    private RecyclerView recyViraoRapidinha;
    private ScrollView lLRapidinhasSaida;
    /**
     * Created by startTime, and cancelled by the count-row click, by onSupportNavigateUp and by
     * its own task when the count runs out.
     */
    private Timer t;
    /**
     * Seconds left. It is read and changed only on the UI thread, by the timer's posted Runnable
     * and by iniciarContador and cancelar.
     */
    private int TimeCounter = 0;
    private DatabaseReference firebaseReferencia;
    private AdapterPesquisaParaEnviar adapteSupresas;
    private List<Usuario> listaSurpresas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_rapidinha);

        //Configurar  Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //DADOS DO USUARIO LOGADO
        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();

        imageViewMiguxoDoCoracaoRapidinha = findViewById(R.id.imageViewMiguxoDoCoracaoRapidinha);
        lLRapidinhasSaida = findViewById(R.id.lLRapidinhasSaida);
        var_display = findViewById(R.id.var_display);
        r_seen = findViewById(R.id.r_seen);
        // The count row starts hidden and is shown only in the owner branch below.
        r_seen.setVisibility(View.GONE);
        recyViraoRapidinha = findViewById(R.id.recyViraoRapidinha);
        seen_number = findViewById(R.id.seen_number);

        // The viewer list stays hidden until the count row is tapped.
        recyViraoRapidinha.setVisibility(View.GONE);

        // Recuperar dados da rapidinha selecionada
        Bundle bundle = getIntent().getExtras();
        if ( bundle != null){
            //Recupera rapidinha selecionada
            dadosSurpresa = (Rapidinha) bundle.getSerializable( "dados" );

            if (dadosSurpresa.getCaminhoImagemRapidinha() != null) {
                // A failed image load is only printed, and the screen still opens without the
                // picture.
                try {
                    Glide.with(this).load( dadosSurpresa.getCaminhoImagemRapidinha() ).into(imageViewMiguxoDoCoracaoRapidinha);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //Configurar referencia para as visualizacoes no firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("minhasRapidinhas")
                .child( dadosSurpresa.getId() )//id do dono
                .child( dadosSurpresa.getIdRapidinha() )//id da rapidinha
                .child("views");

        // Configurar recyclerview
        recyViraoRapidinha.setLayoutManager( new LinearLayoutManager( this ));
        recyViraoRapidinha.setHasFixedSize(true);
        // The adapter shares the list object that the read callback refills, so
        // notifyDataSetChanged there redraws it.
        adapteSupresas = new AdapterPesquisaParaEnviar(listaSurpresas,this);
        recyViraoRapidinha.setAdapter(adapteSupresas);

        r_seen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageViewMiguxoDoCoracaoRapidinha.setVisibility(View.GONE);
                recyViraoRapidinha.setVisibility(View.VISIBLE);
                // Opening the viewer list stops the countdown, so the screen stays open. t is
                // created by iniciarContador at the end of onCreate, so it already exists by the
                // time a click can arrive.
                t.cancel();
            }
        });

        //Cancelar o contador
        cancelar();

        try {
            // Owner test. A null owner id throws here, and the catch skips both branches, so
            // nothing is loaded or written as a view.
            if (dadosSurpresa.getId().equals( meusDadosParaEnvio.getId() )) {
                r_seen.setVisibility(View.VISIBLE);
                recupararPessoasQueViram();
            } else {
                //Não é minha rapidinha
                addViewsRapinhas();
                r_seen.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Registra que vi, exceto para este usuario
        try {
            // This check sits outside the owner test, so an owner opening their own item is also
            // passed to informaQueVi unless they are the fixed id.
            if (!meusDadosParaEnvio.getId().equals("MY7PcD1G0IeFQRrIWPNXMknd5Nw2")) {
                informaQueVi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Colocar o contador para rodar
        iniciarContador();
    }

    /**
     * Writes a viewer entry of four fields, with no email, unlike the PapaPonto views, so Usuario
     * objects read back from here have no email. Because the entry is keyed by the viewer's id, a
     * repeated view overwrites it with the latest dataHora.
     */
    private void addViewsRapinhas(){
        //Preparar nó
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        long dataMilisegundos = System.currentTimeMillis();
        // Day-month-year with 24-hour time, in the device's default time zone.
        String horaRapinha = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(dataMilisegundos);
        //Montar objeto para salvar
        Map objeto = new HashMap();
        objeto.put("/minhasRapidinhas/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdRapidinha()+"/views/"+meusDadosParaEnvio.getId()+"/id", meusDadosParaEnvio.getId());
        objeto.put("/minhasRapidinhas/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdRapidinha()+"/views/"+meusDadosParaEnvio.getId()+"/nome", meusDadosParaEnvio.getNome());
        objeto.put("/minhasRapidinhas/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdRapidinha()+"/views/"+meusDadosParaEnvio.getId()+"/caminhoFoto", meusDadosParaEnvio.getCaminhoFoto());
        objeto.put("/minhasRapidinhas/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdRapidinha()+"/views/"+meusDadosParaEnvio.getId()+"/dataHora", horaRapinha);

        firebaseRef.updateChildren(objeto);
    }

    /**
     * The first tick comes 1 s after the call and the rest follow every 1 s. Starting from 20,
     * ticks one to twenty count down to 0 at about 20 s. Tick twenty-one, at about 21 s, sees 0,
     * cancels the Timer, shows a toast and finishes the screen.
     */
    public void startTime() {
        t = new Timer();
        //Contagem regressiva: comeca apos 1 segundo e repete a cada 1 segundo
        t.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                // Timer tasks run on the Timer's own thread, so the text update, the toast, finish
                // and the counter change are all posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The else branch is also reached early whenever cancelar has zeroed the
                        // counter, so that tick closes the screen.
                        if( TimeCounter > 0) {
                            TimeCounter= TimeCounter -1;
                            var_display.setText(String.valueOf( TimeCounter ));
                        } else {
                            //SEGUNDOS ACABARAM
                            t.cancel();
                            Toast.makeText(AbrirRapidinhaActivity.this,"Seu tempo acabou! Até a próxima!",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
            }

        }, 1000, 1000 );
    }

    /**
     * Writes a viewer record under viraoMinhasRapidinhas, keyed by owner, item and viewer, in one
     * updateChildren call, so a repeat view overwrites it. Nothing is written if any of the three
     * ids is null or ConexaoInternet.statusInternet reports no connection.
     */
    public void informaQueVi(){
        if (dadosSurpresa.getId() != null && dadosSurpresa.getIdRapidinha() != null && meusDadosParaEnvio.getId() != null && ConexaoInternet.statusInternet(this)) {
            long dataMilisegundos = System.currentTimeMillis();
            // Date only, with no time of day, in the default time zone.
            String dataRapidinha = new SimpleDateFormat("dd-MM-yyyy").format(dataMilisegundos);
            DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
            Map objeto = new HashMap();
            objeto.put("/viraoMinhasRapidinhas/"+ dadosSurpresa.getId()+"/"+dadosSurpresa.getIdRapidinha()+"/"+meusDadosParaEnvio.getId()+"/idRapidinha", dadosSurpresa.getIdRapidinha());
            objeto.put("/viraoMinhasRapidinhas/"+ dadosSurpresa.getId()+"/"+dadosSurpresa.getIdRapidinha()+"/"+meusDadosParaEnvio.getId()+"/id", dadosSurpresa.getId());
            objeto.put("/viraoMinhasRapidinhas/"+ dadosSurpresa.getId()+"/"+dadosSurpresa.getIdRapidinha()+"/"+meusDadosParaEnvio.getId()+"/idAmigo", meusDadosParaEnvio.getId());
            objeto.put("/viraoMinhasRapidinhas/"+ dadosSurpresa.getId()+"/"+dadosSurpresa.getIdRapidinha()+"/"+meusDadosParaEnvio.getId()+"/nome", meusDadosParaEnvio.getNome());
            objeto.put("/viraoMinhasRapidinhas/"+ dadosSurpresa.getId()+"/"+dadosSurpresa.getIdRapidinha()+"/"+meusDadosParaEnvio.getId()+"/caminhoFoto", meusDadosParaEnvio.getCaminhoFoto());
            objeto.put("/viraoMinhasRapidinhas/"+ dadosSurpresa.getId()+"/"+dadosSurpresa.getIdRapidinha()+"/"+meusDadosParaEnvio.getId()+"/dataRapidinha", dataRapidinha);

            firebaseRef.updateChildren(objeto);
        }
    }

    /**
     * Sets 20 ticks. See startTime for the resulting timing of about 21 s.
     */
    public void iniciarContador(){
        TimeCounter=20;
        startTime();
    }

    /**
     * Zeroes the counter, so if the Timer is still running, its next tick takes the else branch
     * and finishes the screen. In onCreate this runs before iniciarContador, which sets the
     * counter back to 20.
     */
    public void cancelar(){
        TimeCounter=0;
        if (TimeCounter>0) {
            t.cancel();
            var_display.setText( String.valueOf( TimeCounter ));
        }
    }

    /**
     * One-shot read of the views node. Viewers added later appear only when the screen is
     * reopened.
     */
    private void recupararPessoasQueViram(){
        firebaseReferencia.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //Limpar lista
                listaSurpresas.clear();
                try {
                    // Each child is an entry written by addViewsRapinhas, and its id, nome,
                    // caminhoFoto and dataHora fields map onto Usuario.
                    for (DataSnapshot dados : dataSnapshot.getChildren()){
                        Usuario usuario = null;
                        // The inner catch drops a child that fails to map while the rest still
                        // load.
                        try {
                            usuario = dados.getValue(Usuario.class);
                            listaSurpresas.add(usuario);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Children arrive in viewer-id key order, so reversing lists them in descending id
                // order.
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();

                // Counts only the entries that mapped. For example, four stored entries with one
                // bad shows 3.
                String visualizacoes = String.valueOf(listaSurpresas.size());
                seen_number.setText(visualizacoes);
            }

            // A failed read is ignored, leaving the list empty and the count text unchanged.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelar();
    }

    @Override
    public boolean onSupportNavigateUp(){
        // The Up arrow stops the countdown timer and closes this screen.
        t.cancel();
        finish();
        return false;
    }

}
