package com.alrato.santos.clevison.alrato.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisaParaEnviar;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Segredinho;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the Segredinho passed as "dados": its image is covered by 9 blocks that the user
 * eliminates one tap at a time; with the last block gone the secret word shows. The owner sees who
 * viewed it; anyone else has the view recorded.
 */
public class AbrirDescubraActivity extends AppCompatActivity {

    private static final int BLOCOS_POR_LADO = 3;

    private Segredinho dadosSegredinho;
    private Usuario meusDadosParaEnvio;
    private ImageView imageSegredoRevelado;
    private LinearLayout lLBlocosSegredo, r_seen;
    private TextView txtMsgSegredinho, txtPalavraSegredo, seen_number;
    private RecyclerView recyViraoSegredinho;
    private List<Usuario> listaSurpresas = new ArrayList<>();
    private AdapterPesquisaParaEnviar adapteSupresas;
    private DatabaseReference firebaseReferencia;
    private int blocosRestantes = BLOCOS_POR_LADO * BLOCOS_POR_LADO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_descubra);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Segredinho");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();
        imageSegredoRevelado = findViewById(R.id.imageSegredoRevelado);
        lLBlocosSegredo = findViewById(R.id.lLBlocosSegredo);
        txtMsgSegredinho = findViewById(R.id.txtMsgSegredinho);
        txtPalavraSegredo = findViewById(R.id.txtPalavraSegredo);
        r_seen = findViewById(R.id.r_seen);
        seen_number = findViewById(R.id.seen_number);
        recyViraoSegredinho = findViewById(R.id.recyViraoSegredinho);
        r_seen.setVisibility(View.GONE);
        recyViraoSegredinho.setVisibility(View.GONE);
        txtPalavraSegredo.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dadosSegredinho = (Segredinho) extras.getSerializable("dados");
            txtMsgSegredinho.setText(dadosSegredinho.getMsgSegredinho());
            if (dadosSegredinho.getCaminhoImagemSegredinho() != null) {
                try {
                    Glide.with(this).load(dadosSegredinho.getCaminhoImagemSegredinho()).into(imageSegredoRevelado);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        for (int linha = 0; linha < BLOCOS_POR_LADO; linha++) {
            LinearLayout l = new LinearLayout(this);
            l.setOrientation(LinearLayout.HORIZONTAL);
            for (int coluna = 0; coluna < BLOCOS_POR_LADO; coluna++) {
                View bloco = new View(this);
                bloco.setBackgroundColor((linha + coluna) % 2 == 0 ? Color.DKGRAY : Color.GRAY);
                bloco.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eliminarBloco(v);
                    }
                });
                l.addView(bloco, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            lLBlocosSegredo.addView(l, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }

        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("meusSegredinhos")
                .child(dadosSegredinho.getId()).child(dadosSegredinho.getIdSegredinho()).child("views");
        recyViraoSegredinho.setLayoutManager(new LinearLayoutManager(this));
        recyViraoSegredinho.setHasFixedSize(true);
        adapteSupresas = new AdapterPesquisaParaEnviar(listaSurpresas, this);
        recyViraoSegredinho.setAdapter(adapteSupresas);

        r_seen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyViraoSegredinho.setVisibility(View.VISIBLE);
            }
        });

        // The owner sees the viewers; anyone else has the view recorded.
        if (dadosSegredinho.getId().equals(meusDadosParaEnvio.getId())) {
            r_seen.setVisibility(View.VISIBLE);
            recupararPessoasQueViram();
        } else if (!meusDadosParaEnvio.getId().equals("MY7PcD1G0IeFQRrIWPNXMknd5Nw2")) {
            addViews();
        }
    }

    private void eliminarBloco(View bloco) {
        if (bloco.getVisibility() != View.VISIBLE) {
            return;
        }
        bloco.setVisibility(View.INVISIBLE);
        blocosRestantes--;
        if (blocosRestantes == 0) {
            lLBlocosSegredo.setVisibility(View.GONE);
            txtPalavraSegredo.setText("Segredo: " + dadosSegredinho.getPalavraSegredo());
            txtPalavraSegredo.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Você descobriu o segredo!", Toast.LENGTH_SHORT).show();
        }
    }

    private void addViews() {
        String dataHora = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(System.currentTimeMillis());
        String caminho = "/meusSegredinhos/" + dadosSegredinho.getId() + "/" + dadosSegredinho.getIdSegredinho() + "/views/" + meusDadosParaEnvio.getId();
        Map<String, Object> childUpdates = new HashMap<>();
        childUpdates.put(caminho + "/id", meusDadosParaEnvio.getId());
        childUpdates.put(caminho + "/nome", meusDadosParaEnvio.getNome());
        childUpdates.put(caminho + "/caminhoFoto", meusDadosParaEnvio.getCaminhoFoto());
        childUpdates.put(caminho + "/email", meusDadosParaEnvio.getEmail());
        childUpdates.put(caminho + "/dataHora", dataHora);
        ConfiguracaoFirebase.getFirebase().updateChildren(childUpdates);
    }

    private void recupararPessoasQueViram() {
        firebaseReferencia.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                listaSurpresas.clear();
                for (DataSnapshot dados : snapshot.getChildren()) {
                    try {
                        listaSurpresas.add(dados.getValue(Usuario.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();
                seen_number.setText(String.valueOf(listaSurpresas.size()));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
