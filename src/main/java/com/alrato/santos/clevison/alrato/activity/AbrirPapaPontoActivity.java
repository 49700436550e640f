/*
 * Shows one PapaPonto item passed in the launching Intent and tracks who has viewed it in Firebase
 * Realtime Database. onCreate reads the item and the logged-in user, loads the item's image with
 * Glide, and points a reference at the item's views node. When the logged-in user owns the item, a
 * one-shot read of that node fills the viewer list and count, and tapping the count row reveals
 * the list. Otherwise the viewer writes their own entry under that same node. The views reference,
 * the list and its adapter are shared between onCreate and the read callback, and the adapter is
 * attached before the read is started.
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

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisaParaEnviar;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.PapaPonto;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class AbrirPapaPontoActivity extends AppCompatActivity {
    private LinearLayout r_seen;
    private TextView seen_number;
    private Usuario meusDadosParaEnvio;
    private PapaPonto dadosSurpresa;
    private ImageView imageViewMiguxoDoCoracaoPapaPonto;
    private RecyclerView recyViraoPapaPonto;
    private ScrollView lLPapaPontoSaida;
    private Timer t;
    private int TimeCounter = 0;
    private DatabaseReference firebaseReferencia;
    private AdapterPesquisaParaEnviar adapteSupresas;
    private List<Usuario> listaSurpresas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_papa_ponto);
        //Configurar  Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //DADOS DO USUARIO LOGADO
        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();

        imageViewMiguxoDoCoracaoPapaPonto = findViewById(R.id.imageViewMiguxoDoCoracaoPapaPonto);
        lLPapaPontoSaida = findViewById(R.id.lLPapaPontoSaida);
        r_seen = findViewById(R.id.r_seen);
        // The count row starts hidden and is shown only in the owner branch below.
        r_seen.setVisibility(View.GONE);
        recyViraoPapaPonto = findViewById(R.id.recyViraoPapaPonto);
        seen_number = findViewById(R.id.seen_number);

        // The viewer list stays hidden until the count row is tapped, which also hides the image.
        recyViraoPapaPonto.setVisibility(View.GONE);

        // Recuperar dados do papa ponto selecionado
        Bundle bundle = getIntent().getExtras();
        if ( bundle != null){
            //Recupera papa ponto selecionado
            dadosSurpresa = (PapaPonto) bundle.getSerializable( "dados" );

            if (dadosSurpresa.getCaminhoImagemPapaPonto() != null) {
                // A failed image load is only printed, and the screen still opens without the
                // picture.
                try {
                    Glide.with(this).load( dadosSurpresa.getCaminhoImagemPapaPonto() ).into(imageViewMiguxoDoCoracaoPapaPonto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //Configurar referencia para as visualizacoes no firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("meusPapaPonto")
                .child( dadosSurpresa.getId() )//id do dono
                .child( dadosSurpresa.getIdPapaPonto() )//id do papa ponto
                .child("views");

        // Configurar recyclerview
        recyViraoPapaPonto.setLayoutManager( new LinearLayoutManager( this ));
        recyViraoPapaPonto.setHasFixedSize(true);
        // The adapter is handed the same list object that the read callback clears and refills, so
        // notifyDataSetChanged there is enough to redraw it.
        adapteSupresas = new AdapterPesquisaParaEnviar(listaSurpresas,this);
        recyViraoPapaPonto.setAdapter(adapteSupresas);

        r_seen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageViewMiguxoDoCoracaoPapaPonto.setVisibility(View.GONE);
                recyViraoPapaPonto.setVisibility(View.VISIBLE);
            }
        });

        try {
            // The item's owner id is compared with the logged-in user's id. A null owner id throws
            // here, and the catch then skips both branches, so nothing is shown or recorded.
            if (dadosSurpresa.getId().equals( meusDadosParaEnvio.getId() )) {
                r_seen.setVisibility(View.VISIBLE);
                recupararPessoasQueViram();
            } else {
                //Não é meu papa ponto
                addViewsRapinhas();
                r_seen.setVisibility(View.GONE);

                //Registra a visualizacao, exceto para este usuario
                // Skipped for this one fixed id. A non-owner reaches addViewsRapinhas again here,
                // but the second write goes to the same paths and replaces the first.
                if (!meusDadosParaEnvio.getId().equals("MY7PcD1G0IeFQRrIWPNXMknd5Nw2")) {
                    addViewsRapinhas();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the logged-in user as a viewer with one updateChildren call over five full paths, so
     * all the fields are written together. The paths are keyed by the viewer's id, so a repeated
     * view overwrites the same entry and dataHora keeps the latest time instead of adding a row.
     */
    private void addViewsRapinhas(){
        //Preparar nó
        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        long dataMilisegundos = System.currentTimeMillis();
        // Day-month-year with 24-hour time, formatted in the device's default time zone.
        String horaRapinha = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(dataMilisegundos);
        //Montar objeto para salvar
        Map objeto = new HashMap();
        objeto.put("/meusPapaPonto/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdPapaPonto()+"/views/"+meusDadosParaEnvio.getId()+"/id", meusDadosParaEnvio.getId());
        objeto.put("/meusPapaPonto/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdPapaPonto()+"/views/"+meusDadosParaEnvio.getId()+"/nome", meusDadosParaEnvio.getNome());
        objeto.put("/meusPapaPonto/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdPapaPonto()+"/views/"+meusDadosParaEnvio.getId()+"/caminhoFoto", meusDadosParaEnvio.getCaminhoFoto());
        objeto.put("/meusPapaPonto/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdPapaPonto()+"/views/"+meusDadosParaEnvio.getId()+"/email", meusDadosParaEnvio.getEmail());
        objeto.put("/meusPapaPonto/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdPapaPonto()+"/views/"+meusDadosParaEnvio.getId()+"/dataHora", horaRapinha);

        firebaseRef.updateChildren(objeto);
    }

    /**
     * One-shot read of the views node. It does not keep listening, so views that arrive later
     * appear only when the screen is reopened.
     */
    private void recupararPessoasQueViram(){
        firebaseReferencia.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                //Limpar lista
                listaSurpresas.clear();
                try {
                    // Each child is one viewer entry written by addViewsRapinhas, and its fields
                    // map onto Usuario.
                    for (DataSnapshot dados : dataSnapshot.getChildren()){
                        Usuario usuario = null;
                        // The inner catch drops a child that fails to map while the others still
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

                // Children arrive in key order, here viewer ids, so reversing lists them in
                // descending id order.
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();

                // The count covers only entries that mapped. For example, three stored viewers
                // with one failing to map shows 2.
                String disp = String.valueOf(listaSurpresas.size());
                seen_number.setText(disp);
            }

            // A failed read is ignored, leaving the list empty and the count text as the layout
            // set it.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp(){
        finish();
        return false;
    }

}
