/*
 * Shows one Sorte's image and either records the current user as a viewer or, for its owner, lists
 * who has viewed it. onCreate reads the Sorte from the intent extras under key "dados" and loads
 * its image with Glide. It then compares the Sorte's owner id with the logged-in user's id. The
 * owner gets the seen-by counter and a one-time read of the views node; anyone else has their own
 * profile written into that node by addViewsRapinhas. The list, its adapter and the views
 * reference are set in onCreate and reused by the read callback.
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
import com.alrato.santos.clevison.alrato.model.Sorte;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class AbrirSorteActivity extends AppCompatActivity {
    private DatabaseReference firebaseReferencia;
    private ImageView imageViewMiguxoDoCoracaoRapidinha;
    private LinearLayout r_seen;
    private RecyclerView recyViraoRapidinha;
    private Timer t;
    private int TimeCounter = 0;
    /**
     * Shared with the adapter; the read callback clears and refills it in place, so
     * notifyDataSetChanged is enough for the adapter to see the new entries.
     */
    private List<Usuario> listaSurpresas = new ArrayList<>();
    private AdapterPesquisaParaEnviar adapteSupresas;
    private Usuario meusDadosParaEnvio;
    private Sorte dadosSurpresa;
    private ScrollView lLRapidinhasSaida;
    private TextView seen_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_sorte);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();
        imageViewMiguxoDoCoracaoRapidinha = findViewById(R.id.imageViewMiguxoDoCoracaoRapidinha);
        lLRapidinhasSaida = findViewById(R.id.lLRapidinhasSaida);
        r_seen = findViewById(R.id.r_seen);
        // Hidden by default; only the owner branch below makes the counter visible.
        r_seen.setVisibility(View.GONE);
        recyViraoRapidinha = findViewById(R.id.recyViraoRapidinha);
        seen_number = findViewById(R.id.seen_number);
        // The viewer list stays hidden until the counter is tapped.
        recyViraoRapidinha.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dadosSurpresa = (Sorte) bundle.getSerializable("dados");
            // Without an image path the Glide load is skipped and the view keeps its layout
            // default.
            if (dadosSurpresa.getCaminhoImagemSorte() != null) {
                try {
                    Glide.with(this).load(dadosSurpresa.getCaminhoImagemSorte()).into(imageViewMiguxoDoCoracaoRapidinha);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Points at minhasSortes/<owner id>/<sorte id>/views, the same node addViewsRapinhas
        // writes to, where each viewer is a child keyed by their user id.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("minhasSortes").child(dadosSurpresa.getId()).child(dadosSurpresa.getIdSorte()).child("views");
        recyViraoRapidinha.setLayoutManager(new LinearLayoutManager(this));
        recyViraoRapidinha.setHasFixedSize(true);
        adapteSupresas = new AdapterPesquisaParaEnviar(listaSurpresas, this);
        recyViraoRapidinha.setAdapter(adapteSupresas);

        // Tapping the counter hides the image and shows the list; nothing here switches back.
        r_seen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageViewMiguxoDoCoracaoRapidinha.setVisibility(View.GONE);
                recyViraoRapidinha.setVisibility(View.VISIBLE);
            }
        });
        try {
            // Any exception here, such as a null id on either object, is caught below, which
            // leaves the counter hidden and writes no view.
            if (dadosSurpresa.getId().equals(meusDadosParaEnvio.getId())) {
                r_seen.setVisibility(View.VISIBLE);
                recupararPessoasQueViram();
            } else {
                r_seen.setVisibility(View.GONE);
                /*Views from this account are not recorded*/
                if (!meusDadosParaEnvio.getId().equals("MY7PcD1G0IeFQRrIWPNXMknd5Nw2")) {
                    addViewsRapinhas();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes five fields under views/<viewer id> in one multi-path updateChildren call. Because
     * the child key is the viewer's id, a repeat visit overwrites the same entry and only
     * refreshes dataHora, so the owner's count is of distinct users, not visits.
     */
    private void addViewsRapinhas() {
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        long millis = System.currentTimeMillis();
        // Day-month-year with 24-hour time, stored as a plain string in dataHora.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dataHora = simpleDateFormat.format(millis);
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put("/minhasSortes/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdSorte() + "/views/" + meusDadosParaEnvio.getId() + "/id", meusDadosParaEnvio.getId());
        childUpdates.put("/minhasSortes/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdSorte() + "/views/" + meusDadosParaEnvio.getId() + "/nome", meusDadosParaEnvio.getNome());
        childUpdates.put("/minhasSortes/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdSorte() + "/views/" + meusDadosParaEnvio.getId() + "/caminhoFoto", meusDadosParaEnvio.getCaminhoFoto());
        childUpdates.put("/minhasSortes/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdSorte() + "/views/" + meusDadosParaEnvio.getId() + "/email", meusDadosParaEnvio.getEmail());
        childUpdates.put("/minhasSortes/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdSorte() + "/views/" + meusDadosParaEnvio.getId() + "/dataHora", dataHora);
        // No completion listener is attached, so a failed write is not reported here.
        firebase.updateChildren(childUpdates);

    }

    /**
     * Reads once rather than listening, so the count reflects the views node at the moment the
     * owner opened the screen.
     */
    private void recupararPessoasQueViram() {

        firebaseReferencia.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                // Cleared first so a repeated callback cannot duplicate entries.
                listaSurpresas.clear();

                try {
                    for (DataSnapshot dados : snapshot.getChildren()) {
                        try {
                            // Maps each child to Usuario from the fields written in
                            // addViewsRapinhas; a child that fails to map is skipped by the inner
                            // catch while the rest are still added.
                            Usuario usuario = dados.getValue(Usuario.class);
                            listaSurpresas.add(usuario);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Children arrive ordered by key, here the viewer's user id, so reversing gives
                // descending id order.
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();
                // The count is the number of entries actually added; for example, three children
                // with one failing to map show 2.
                String seen = String.valueOf(listaSurpresas.size());
                seen_number.setText(seen);
            }

            // Errors are ignored, so the counter keeps its layout text and the list stays empty.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Closes this screen on the toolbar up arrow.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
