/*
 * Shows one Memorize received as the serializable "dados" extra, loads its image with Glide, and
 * then takes one of two paths depending on whether the logged-in user's id equals the Memorize
 * owner id. The owner gets a one-time read of the item's "views" node, which fills a RecyclerView
 * and a count. Another user instead writes their own viewer entry under that same node. The views
 * reference is built in onCreate before either path runs, and the viewer list is shared in place
 * with the adapter.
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
import com.alrato.santos.clevison.alrato.model.Memorize;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class AbrirMemorizeActivity extends AppCompatActivity {

    private ImageView imageViewMiguxoDoCoracaoRapidinha;
    /**
     * Memorize from the launching intent; getId is compared with the user's id as the owner, and
     * getIdMemorize is the item key, so together they form the path meusMemorize/owner/item.
     */
    private Memorize dadosSurpresa;
    private Timer t;
    private int TimeCounter = 0;
    private Usuario meusDadosParaEnvio;
    private RecyclerView recyViraoRapidinha;
    /**
     * Adapter holds this same list object, so it is cleared and refilled in place, never
     * reassigned.
     */
    private List<Usuario> listaSurpresas = new ArrayList<>();
    private AdapterPesquisaParaEnviar adapteSupresas;
    private DatabaseReference firebaseReferencia;
    private ScrollView lLRapidinhasSaida;
    /**
     * Bar with the view count; starts hidden and is shown only on the owner path.
     */
    private LinearLayout r_seen;
    private TextView seen_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_memorize);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Logged-in user; its id decides owner versus viewer and keys the viewer entry written in
        // addViewsRapinhas.
        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();

        imageViewMiguxoDoCoracaoRapidinha = findViewById(R.id.imageViewMiguxoDoCoracaoRapidinha);
        lLRapidinhasSaida = findViewById(R.id.lLRapidinhasSaida);
        r_seen = findViewById(R.id.r_seen);
        r_seen.setVisibility(View.GONE);
        recyViraoRapidinha = findViewById(R.id.recyViraoRapidinha);
        seen_number = findViewById(R.id.seen_number);
        recyViraoRapidinha.setVisibility(View.GONE);

        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // The extra is cast to Memorize; its image path is passed to Glide only when non-null,
            // and any exception from the load is printed rather than thrown.
            dadosSurpresa = (Memorize) extra.getSerializable("dados");
            if (dadosSurpresa.getCaminhoImagemMemorize() != null)
                try {
                    Glide.with(this).load(dadosSurpresa.getCaminhoImagemMemorize()).into(imageViewMiguxoDoCoracaoRapidinha);
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
        // Built here so that recupararPessoasQueViram can read the views node of this exact item.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("meusMemorize").child(dadosSurpresa.getId())
                .child(dadosSurpresa.getIdMemorize()).child("views");

        // conffigura adapter
        recyViraoRapidinha.setLayoutManager(new LinearLayoutManager(this));
        recyViraoRapidinha.setHasFixedSize(true);
        adapteSupresas = new AdapterPesquisaParaEnviar(listaSurpresas, this);
        recyViraoRapidinha.setAdapter(adapteSupresas);



        // Tapping the bar replaces the image with the viewer list.
        r_seen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageViewMiguxoDoCoracaoRapidinha.setVisibility(View.GONE);
                recyViraoRapidinha.setVisibility(View.VISIBLE);
            }
        });

        // An exception during the owner check, such as a null id, is printed and leaves the bar
        // hidden as set earlier.
        try {
            // The owner sees the viewer list; anyone else never sees the list.
            if (dadosSurpresa.getId().equals(meusDadosParaEnvio.getId())) {
                r_seen.setVisibility(View.VISIBLE);
                recupararPessoasQueViram();
            } else {
                r_seen.setVisibility(View.GONE);
                // Anyone other than the owner records their own view once, unless the logged-in
                // id equals this fixed id.
                if (!meusDadosParaEnvio.getId().equals("MY7PcD1G0IeFQRrIWPNXMknd5Nw2")) {
                    addViewsRapinhas();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every map key is a full path to one field of an entry keyed by the viewer's id, so reopening
     * overwrites the same entry instead of adding another. For example, owner A, item M and viewer
     * B give /meusMemorize/A/M/views/B/nome. updateChildren writes all five paths in one update.
     */
    private void addViewsRapinhas() {
        /**
         * Grava dados de quem visualizou o Memorize
         */

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        long dataComHora = System.currentTimeMillis();
        // Day-first pattern with 24-hour time, stored as text in dataHora.
        final String dataHora = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(dataComHora);

        Map objetoUsuario = new HashMap();
        objetoUsuario.put("/meusMemorize/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdMemorize() + "/views/" + meusDadosParaEnvio.getId() + "/" + "id", meusDadosParaEnvio.getId());
        objetoUsuario.put("/meusMemorize/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdMemorize() + "/views/" + meusDadosParaEnvio.getId() + "/" + "nome", meusDadosParaEnvio.getNome());
        objetoUsuario.put("/meusMemorize/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdMemorize() + "/views/" + meusDadosParaEnvio.getId() + "/" + "caminhoFoto", meusDadosParaEnvio.getCaminhoFoto());
        objetoUsuario.put("/meusMemorize/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdMemorize() + "/views/" + meusDadosParaEnvio.getId() + "/" + "email", meusDadosParaEnvio.getEmail());
        objetoUsuario.put("/meusMemorize/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdMemorize() + "/views/" + meusDadosParaEnvio.getId() + "/" + "dataHora", dataHora);
        firebase.updateChildren(objetoUsuario);
    }

    private void recupararPessoasQueViram() {
        // Adiciona um listener para recuperar os usuarios que visualizaram
        firebaseReferencia.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared first so a repeated read does not duplicate entries.
                listaSurpresas.clear();
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            // Each child is mapped to Usuario; a child that fails to map is
                            // skipped while the rest continue.
                            Usuario u = dados.getValue(Usuario.class);
                            listaSurpresas.add(u);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Inverte a ordem da lista
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();
                // Count equals the entries mapped, so three viewers show "3" and none shows "0".
                String visualizacoes = String.valueOf(listaSurpresas.size());

                seen_number.setText(visualizacoes);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closes this screen and returns to the one below it.
        finish();
        return false;
    }
}
