/*
 * Runs a word-guessing game for one Adivinhacoes item. onCreate fills in the hint, preloads the
 * hidden image and wires the guess button, which compares both words after semAcentos
 * normalization. The static views helper, shared with AbrirDescubraActivity, acts in one of two
 * ways: for the owner it reads the viewer list into listaSurpresas and refreshes its adapter, and
 * for anyone else it writes the current user under the item's views node. The r_seen button swaps
 * the game for that list.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisaParaEnviar;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Adivinhacoes;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the Adivinhacoes passed as "dados": shows the hint, and a right guess of the word reveals
 * the image. The owner sees who viewed it; anyone else has the view recorded.
 */
public class AbrirAdivinhacaoActivity extends AppCompatActivity {

    private Adivinhacoes dadosAdivinhacao;
    private Usuario meusDadosParaEnvio;
    private TextView txtDicaAdivinhacao, seen_number;
    private EditText editPalavraAdivinhacao;
    private Button btnAdivinhar;
    private ImageView imageAdivinhacaoRevelada;
    private LinearLayout lLJogoAdivinhacao, r_seen;
    private RecyclerView recyViraoAdivinhacao;
    private List<Usuario> listaSurpresas = new ArrayList<>();
    private AdapterPesquisaParaEnviar adapteSupresas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_adivinhacao);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Adivinhação");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();
        txtDicaAdivinhacao = findViewById(R.id.txtDicaAdivinhacao);
        editPalavraAdivinhacao = findViewById(R.id.editPalavraAdivinhacao);
        btnAdivinhar = findViewById(R.id.btnAdivinhar);
        imageAdivinhacaoRevelada = findViewById(R.id.imageAdivinhacaoRevelada);
        lLJogoAdivinhacao = findViewById(R.id.lLJogoAdivinhacao);
        r_seen = findViewById(R.id.r_seen);
        seen_number = findViewById(R.id.seen_number);
        recyViraoAdivinhacao = findViewById(R.id.recyViraoAdivinhacao);
        r_seen.setVisibility(View.GONE);
        recyViraoAdivinhacao.setVisibility(View.GONE);
        imageAdivinhacaoRevelada.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dadosAdivinhacao = (Adivinhacoes) extras.getSerializable("dados");
            txtDicaAdivinhacao.setText("Dica: " + dadosAdivinhacao.getMsgAdivinhacao());
            // Loaded now into the hidden view, so the image is ready the moment a right guess
            // makes it visible.
            if (dadosAdivinhacao.getCaminhoImagemAdivinhacao() != null) {
                try {
                    Glide.with(this).load(dadosAdivinhacao.getCaminhoImagemAdivinhacao()).into(imageAdivinhacaoRevelada);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        btnAdivinhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String palpite = semAcentos(editPalavraAdivinhacao.getText().toString());
                // Both sides pass through semAcentos, so case, accents and outer spaces never
                // decide the match. An input of only spaces normalizes to empty and gets the
                // prompt instead of a miss. A null stored word also becomes empty, so no non-empty
                // guess can equal it.
                if (palpite.isEmpty()) {
                    Toast.makeText(AbrirAdivinhacaoActivity.this, "Digite uma palavra!", Toast.LENGTH_SHORT).show();
                } else if (palpite.equals(semAcentos(dadosAdivinhacao.getPalavraAdivinhacao()))) {
                    Toast.makeText(AbrirAdivinhacaoActivity.this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                    lLJogoAdivinhacao.setVisibility(View.GONE);
                    imageAdivinhacaoRevelada.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(AbrirAdivinhacaoActivity.this, "Você errou, tente de novo!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        recyViraoAdivinhacao.setLayoutManager(new LinearLayoutManager(this));
        recyViraoAdivinhacao.setHasFixedSize(true);
        adapteSupresas = new AdapterPesquisaParaEnviar(listaSurpresas, this);
        recyViraoAdivinhacao.setAdapter(adapteSupresas);

        r_seen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides both the game and the image, even after a right guess, leaving only the
                // viewer list.
                lLJogoAdivinhacao.setVisibility(View.GONE);
                imageAdivinhacaoRevelada.setVisibility(View.GONE);
                recyViraoAdivinhacao.setVisibility(View.VISIBLE);
            }
        });

        views("minhasAdivinhacoes", dadosAdivinhacao.getId(), dadosAdivinhacao.getIdAdivinhacao(), meusDadosParaEnvio,
                r_seen, seen_number, listaSurpresas, adapteSupresas);
    }

    /**
     * Normalizes text for comparison: trim, uppercase, NFD decomposition, then removal of every
     * combining mark. Example: " Coração " trims to "Coração" and uppercases to "CORAÇÃO"; NFD
     * splits Ç and Ã into a base letter plus a mark, and the result is "CORACAO". Null yields "".
     */
    private String semAcentos(String s) {
        if (s == null) return "";
        return Normalizer.normalize(s.trim().toUpperCase(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * Also used by AbrirDescubraActivity. The owner of <no>/<dono>/<id> sees who viewed it (count
     * and list); anyone else but the admin has the view recorded under its views.
     */
    static void views(String no, String dono, String id, Usuario eu, View r_seen, final TextView seen_number,
                      final List<Usuario> lista, final RecyclerView.Adapter<?> adapter) {
        // Ownership is decided by comparing the dono path segment with the logged-in id. Only the
        // owner gets r_seen shown, and the owner's own opening is never recorded.
        if (dono.equals(eu.getId())) {
            r_seen.setVisibility(View.VISIBLE);
            // A single read, not a live listener: the count and the list reflect the views present
            // when the screen opened.
            ConfiguracaoFirebase.getFirebase().child(no).child(dono).child(id).child("views")
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Clearing first keeps a repeated call from appending duplicates to the shared
                    // list.
                    lista.clear();
                    for (DataSnapshot dados : snapshot.getChildren()) {
                        try {
                            // A child that cannot map to Usuario is skipped, so it is left out of
                            // both the list and the count.
                            lista.add(dados.getValue(Usuario.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reverses the order in which the snapshot returned the children. The children
                    // are keyed by viewer id, so this order does not follow view time.
                    Collections.reverse(lista);
                    adapter.notifyDataSetChanged();
                    seen_number.setText(String.valueOf(lista.size()));
                }

                // On a failed read nothing changes: the list stays as it was and seen_number keeps
                // its current text.
                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
        } else if (!eu.getId().equals("MY7PcD1G0IeFQRrIWPNXMknd5Nw2")) {
            String dataHora = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(System.currentTimeMillis());
            // Users with the fixed id compared above are never recorded. For anyone else the entry
            // is keyed by viewer id, so opening the item again overwrites the same entry and only
            // refreshes dataHora; the owner's count is therefore a count of distinct viewers.
            String caminho = "/" + no + "/" + dono + "/" + id + "/views/" + eu.getId();
            Map<String, Object> childUpdates = new HashMap<>();
            childUpdates.put(caminho + "/id", eu.getId());
            childUpdates.put(caminho + "/nome", eu.getNome());
            childUpdates.put(caminho + "/caminhoFoto", eu.getCaminhoFoto());
            childUpdates.put(caminho + "/email", eu.getEmail());
            childUpdates.put(caminho + "/dataHora", dataHora);
            // A multi-path update writes the five fields together and leaves the other children of
            // views untouched.
            ConfiguracaoFirebase.getFirebase().updateChildren(childUpdates);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply finishes this screen and returns to whatever opened it, with no parent
        // activity lookup.
        finish();
        return false;
    }
}
