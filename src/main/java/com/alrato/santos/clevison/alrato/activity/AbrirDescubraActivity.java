/*
 * Builds a 4x4 grid of TextView blocks from the int field Generator returns, storing each cell's
 * value as the block's tag. Every tap goes to eliminarBloco, which reads the tag and either ends
 * the screen on a mine or uncovers the block and decrements blocosRestantes. When that counter
 * reaches zero, the secret word is shown. The viewer count and list come from the views helper in
 * AbrirAdivinhacaoActivity.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisaParaEnviar;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Generator;
import com.alrato.santos.clevison.alrato.model.Segredinho;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the Segredinho passed as "dados": its image is covered by a mine field of blocks (made by
 * Generator) that the user eliminates one tap at a time; an eliminated block shows how many mines
 * touch it, a mine ends the game, and with the last free block gone the secret word shows. The
 * owner sees who viewed it; anyone else has the view recorded.
 */
public class AbrirDescubraActivity extends AppCompatActivity {

    private static final int BLOCOS_POR_LADO = 4;
    private static final int MINAS = 3;

    private Segredinho dadosSegredinho;
    private Usuario meusDadosParaEnvio;
    private ImageView imageSegredoRevelado;
    private LinearLayout lLBlocosSegredo, r_seen;
    private TextView txtMsgSegredinho, txtPalavraSegredo, seen_number;
    private RecyclerView recyViraoSegredinho;
    private List<Usuario> listaSurpresas = new ArrayList<>();
    private AdapterPesquisaParaEnviar adapteSupresas;
    /**
     * 16 blocks minus 3 mines gives 13 safe blocks to clear. The counter reaches zero only if the
     * generated field holds exactly MINAS cells of -1.
     */
    private int blocosRestantes = BLOCOS_POR_LADO * BLOCOS_POR_LADO - MINAS;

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
            // Loaded up front, so the image is already in place before any block is uncovered.
            if (dadosSegredinho.getCaminhoImagemSegredinho() != null) {
                try {
                    Glide.with(this).load(dadosSegredinho.getCaminhoImagemSegredinho()).into(imageSegredoRevelado);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Indexed as campo[linha][coluna]. eliminarBloco treats -1 as a mine and shows any
        // positive value as a number.
        int[][] campo = Generator.generate(MINAS, BLOCOS_POR_LADO, BLOCOS_POR_LADO);
        for (int linha = 0; linha < BLOCOS_POR_LADO; linha++) {
            LinearLayout l = new LinearLayout(this);
            l.setOrientation(LinearLayout.HORIZONTAL);
            for (int coluna = 0; coluna < BLOCOS_POR_LADO; coluna++) {
                TextView bloco = new TextView(this);
                // The cell value travels with the view as its tag, so the click handler needs no
                // row or column.
                bloco.setTag(campo[linha][coluna]);
                bloco.setGravity(Gravity.CENTER);
                // Alternates shades by parity: (0,0) and (1,1) get dark gray, (0,1) and (1,0) get
                // gray, giving a checkerboard.
                bloco.setBackgroundColor((linha + coluna) % 2 == 0 ? Color.DKGRAY : Color.GRAY);
                bloco.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eliminarBloco((TextView) v);
                    }
                });
                // Zero width with weight 1 splits each row into four equal columns; the rows below
                // use zero height with weight 1 in the same way.
                l.addView(bloco, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            lLBlocosSegredo.addView(l, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }

        recyViraoSegredinho.setLayoutManager(new LinearLayoutManager(this));
        recyViraoSegredinho.setHasFixedSize(true);
        adapteSupresas = new AdapterPesquisaParaEnviar(listaSurpresas, this);
        recyViraoSegredinho.setAdapter(adapteSupresas);

        r_seen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike in AbrirAdivinhacaoActivity, only the list is made visible here; the grid
                // is left as it is.
                recyViraoSegredinho.setVisibility(View.VISIBLE);
            }
        });

        AbrirAdivinhacaoActivity.views("meusSegredinhos", dadosSegredinho.getId(), dadosSegredinho.getIdSegredinho(),
                meusDadosParaEnvio, r_seen, seen_number, listaSurpresas, adapteSupresas);
    }

    private void eliminarBloco(TextView bloco) {
        // A block already eliminated is disabled, and this guard keeps it from being counted
        // twice.
        if (!bloco.isEnabled()) {
            return;
        }
        int minasEmVolta = (Integer) bloco.getTag();
        // A mine closes the screen at once. Reopening builds a fresh field, since onCreate
        // generates a new one.
        if (minasEmVolta == -1) {
            Toast.makeText(this, "Você achou uma mina! Tente de novo.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The block is disabled, made transparent and, when mines touch it, labeled with their
        // count. A zero block opens only itself, with no spreading to its neighbors.
        bloco.setEnabled(false);
        bloco.setBackgroundColor(Color.TRANSPARENT);
        if (minasEmVolta > 0) {
            bloco.setText(String.valueOf(minasEmVolta));
        }
        blocosRestantes--;
        // Example: after the 13th safe tap the counter hits 0, the grid is hidden and the secret
        // word is shown.
        if (blocosRestantes == 0) {
            lLBlocosSegredo.setVisibility(View.GONE);
            txtPalavraSegredo.setText("Segredo: " + dadosSegredinho.getPalavraSegredo());
            txtPalavraSegredo.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Você descobriu o segredo!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up just finishes this screen.
        finish();
        return false;
    }
}
