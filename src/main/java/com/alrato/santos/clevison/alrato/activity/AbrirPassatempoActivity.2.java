package com.alrato.santos.clevison.alrato.activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Passatempo;

/**
 * Screen that plays one Passatempo received through the launching intent: six words, each with its
 * own hint, answered letter by letter with on-screen buttons. View ids follow the pattern
 * Letra<position>P<word>, with positions 1 to 13 and words 1 to 6, plus a Principal row per
 * position.
 */
public class AbrirPassatempoActivity extends AppCompatActivity {
    /**
     * The tentativa and acerto flags are plain strings holding "sim" or "nao". The reveal button
     * compares them with equals("sim"), so any other value, including a different case, counts as
     * not done.
     */
    private String palavraSelecionada, letraDigitada, tentativa1, tentativa2, tentativa3, tentativa4, tentativa5, tentativa6,
            acerto1, acerto2, acerto3, acerto4, acerto5, acerto6;

    /**
     * X is declared and bound before W, so the field order here does not follow the alphabet.
     * Besides the letters there is a space key, an underscore key, the clear-word key and the
     * reveal-answers key.
     */
    private Button buttonLetraAAdivinhe, buttonLetraBAdivinhe, buttonLetraCAdivinhe, buttonLetraDAdivinhe,
            buttonLetraEAdivinhe, buttonLetraFAdivinhe, buttonLetraGAdivinhe, buttonLetraHAdivinhe,
            buttonLetraIAdivinhe, buttonLetraJAdivinhe, buttonLetraKAdivinhe, buttonLetraLAdivinhe,
            buttonLetraMAdivinhe, buttonLetraNAdivinhe, buttonLetraOAdivinhe, buttonLetraPAdivinhe,
            buttonLetraQAdivinhe, buttonLetraRAdivinhe, buttonLetraSAdivinhe, buttonLetraTAdivinhe,
            buttonLetraUAdivinhe, buttonLetraVAdivinhe, buttonLetraXAdivinhe, buttonLetraWAdivinhe,
            buttonLetraYAdivinhe, buttonLetraZAdivinhe, buttonEspacoAdivinhe, buttonLetra_Adivinhe, buttonLimparPalavra,
            btnChegarRespostas;

    private LinearLayout lLPalavra1, lLPalavra2, lLPalavra3, lLPalavra4, lLPalavra5, lLPalavra6;

    private TextView txtDescricaoJogo, txtN1;

    private TextView txtMsgPassatempoLetra1P1, txtMsgPassatempoLetra1P2, txtMsgPassatempoLetra1P3,
            txtMsgPassatempoLetra1P4, txtMsgPassatempoLetra1P5, txtMsgPassatempoLetra1P6, txtMsgPassatempoLetra1Principal;

    private TextView txtMsgPassatempoLetra2P1, txtMsgPassatempoLetra2P2, txtMsgPassatempoLetra2P3,
            txtMsgPassatempoLetra2P4, txtMsgPassatempoLetra2P5, txtMsgPassatempoLetra2P6, txtMsgPassatempoLetra2Principal;

    private TextView txtMsgPassatempoLetra3P1, txtMsgPassatempoLetra3P2, txtMsgPassatempoLetra3P3, txtMsgPassatempoLetra3P4,
            txtMsgPassatempoLetra3P5, txtMsgPassatempoLetra3P6, txtMsgPassatempoLetra3Principal;

    private TextView txtMsgPassatempoLetra10P1, txtMsgPassatempoLetra10P2, txtMsgPassatempoLetra10P3,
            txtMsgPassatempoLetra10P4, txtMsgPassatempoLetra10P5, txtMsgPassatempoLetra10P6, txtMsgPassatempoLetra10Principal;

    private TextView txtMsgPassatempoLetra11P1, txtMsgPassatempoLetra11P2, txtMsgPassatempoLetra11P3,
            txtMsgPassatempoLetra11P4, txtMsgPassatempoLetra11P5, txtMsgPassatempoLetra11P6, txtMsgPassatempoLetra11Principal;

    private TextView txtMsgPassatempoLetra12P1, txtMsgPassatempoLetra12P2, txtMsgPassatempoLetra12P3,
            txtMsgPassatempoLetra12P4, txtMsgPassatempoLetra12P5, txtMsgPassatempoLetra12P6, txtMsgPassatempoLetra12Principal;

    private TextView txtMsgPassatempoLetra13P1, txtMsgPassatempoLetra13P2, txtMsgPassatempoLetra13P3,
            txtMsgPassatempoLetra13P4, txtMsgPassatempoLetra13P5, txtMsgPassatempoLetra13P6, txtMsgPassatempoLetra13Principal;

    /**
     * This object is the source of every word, hint and author name this screen shows. It is
     * assigned only when the intent carries extras, and every word and hint listener below
     * dereferences it.
     */
    private Passatempo dadosPassatempo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setContentView must come before any findViewById call, or the lookups
        // have no layout to search.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_passatempo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar installed on the line above, which is why it
        // is not checked for null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtDescricaoJogo = (TextView) findViewById(R.id.txtDescricaoJogo);
        txtTotalLetrasPalavra = (TextView) findViewById(R.id.txtTotalLetrasPalavra);

        // getExtras() returns null when the starting intent has no extras. In that case the author
        // line and first hint are left as the layout defines them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key "dados" must match the key the sending screen used with putSerializable. A
            // mismatch yields null and makes the calls on the next lines throw.
            dadosPassatempo = (Passatempo) bundle.getSerializable("dados");
            txtDescricaoJogo.setText("Esse jogo foi feito por " + dadosPassatempo.getNome());
            // The first hint is shown at startup because word 1 is the initial selection, set
            // after the reveal listener is registered.
            txtTotalLetrasPalavra.setText("Dica palavra 1: " + dadosPassatempo.getDica1Passatempo());
        }

        // All six acerto flags start at "nao", so every word begins unsolved whenever the activity
        // is created.
        acerto1 = "nao";
        acerto2 = "nao";
        acerto3 = "nao";
        acerto4 = "nao";
        acerto5 = "nao";
        acerto6 = "nao";

        // The tentativa flags must be non-null before the reveal button can be pressed, since its
        // check calls equals on each of them. Starting them at "nao" keeps the answers hidden
        // until all six become "sim".
        tentativa1 = "nao";
        tentativa2 = "nao";
        tentativa3 = "nao";
        tentativa4 = "nao";
        tentativa5 = "nao";
        tentativa6 = "nao";


        // Each button is bound to the id of the same name. A letter added to the layout also needs
        // a field here, a lookup and a click listener below.
        buttonLetraAAdivinhe = (Button) findViewById(R.id.buttonLetraAAdivinhe);
        buttonLetraBAdivinhe = (Button) findViewById(R.id.buttonLetraBAdivinhe);
        buttonLetraCAdivinhe = (Button) findViewById(R.id.buttonLetraCAdivinhe);
        buttonLetraDAdivinhe = (Button) findViewById(R.id.buttonLetraDAdivinhe);
        buttonLetraEAdivinhe = (Button) findViewById(R.id.buttonLetraEAdivinhe);
        buttonLetraFAdivinhe = (Button) findViewById(R.id.buttonLetraFAdivinhe);
        buttonLetraGAdivinhe = (Button) findViewById(R.id.buttonLetraGAdivinhe);
        buttonLetraHAdivinhe = (Button) findViewById(R.id.buttonLetraHAdivinhe);
        buttonLetraIAdivinhe = (Button) findViewById(R.id.buttonLetraIAdivinhe);
        buttonLetraJAdivinhe = (Button) findViewById(R.id.buttonLetraJAdivinhe);
        buttonLetraKAdivinhe = (Button) findViewById(R.id.buttonLetraKAdivinhe);
        buttonLetraLAdivinhe = (Button) findViewById(R.id.buttonLetraLAdivinhe);
        buttonLetraMAdivinhe = (Button) findViewById(R.id.buttonLetraMAdivinhe);
        buttonLetraNAdivinhe = (Button) findViewById(R.id.buttonLetraNAdivinhe);
        buttonLetraOAdivinhe = (Button) findViewById(R.id.buttonLetraOAdivinhe);
        buttonLetraPAdivinhe = (Button) findViewById(R.id.buttonLetraPAdivinhe);
        buttonLetraQAdivinhe = (Button) findViewById(R.id.buttonLetraQAdivinhe);
        buttonLetraRAdivinhe = (Button) findViewById(R.id.buttonLetraRAdivinhe);
        // The underscore key is bound between R and S. This position only matters for reading
        // order, not for behaviour.
        buttonLetra_Adivinhe = (Button) findViewById(R.id.buttonLetra_Adivinhe);
        buttonLetraSAdivinhe = (Button) findViewById(R.id.buttonLetraSAdivinhe);
        buttonLetraTAdivinhe = (Button) findViewById(R.id.buttonLetraTAdivinhe);
        buttonLetraUAdivinhe = (Button) findViewById(R.id.buttonLetraUAdivinhe);
        buttonLetraVAdivinhe = (Button) findViewById(R.id.buttonLetraVAdivinhe);
        buttonLetraXAdivinhe = (Button) findViewById(R.id.buttonLetraXAdivinhe);
        buttonLetraWAdivinhe = (Button) findViewById(R.id.buttonLetraWAdivinhe);
        buttonLetraYAdivinhe = (Button) findViewById(R.id.buttonLetraYAdivinhe);
        buttonLetraZAdivinhe = (Button) findViewById(R.id.buttonLetraZAdivinhe);
        buttonEspacoAdivinhe = (Button) findViewById(R.id.buttonEspacoAdivinhe);

        buttonLimparPalavra = (Button) findViewById(R.id.buttonLimparPalavra);
        btnChegarRespostas = (Button) findViewById(R.id.btnChegarRespostas);

        // The six word rows. Tapping a row selects its word, exactly as tapping the matching txtN
        // label does.
        lLPalavra1 = (LinearLayout) findViewById(R.id.lLPalavra1);
        lLPalavra2 = (LinearLayout) findViewById(R.id.lLPalavra2);
        lLPalavra3 = (LinearLayout) findViewById(R.id.lLPalavra3);
        lLPalavra4 = (LinearLayout) findViewById(R.id.lLPalavra4);
        lLPalavra5 = (LinearLayout) findViewById(R.id.lLPalavra5);
        lLPalavra6 = (LinearLayout) findViewById(R.id.lLPalavra6);

        txtN1 = (TextView) findViewById(R.id.txtN1);
        txtN2 = (TextView) findViewById(R.id.txtN2);
        txtN3 = (TextView) findViewById(R.id.txtN3);
        txtN4 = (TextView) findViewById(R.id.txtN4);
        txtN5 = (TextView) findViewById(R.id.txtN5);
        txtN6 = (TextView) findViewById(R.id.txtN6);

        // The lookups are grouped by word, P1 through P6, and run positions 1 to 13 inside each
        // group. Keep new ids in the same grid so word and position stay aligned.
        txtMsgPassatempoLetra1P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra1P1);
        txtMsgPassatempoLetra2P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra2P1);
        txtMsgPassatempoLetra3P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra3P1);
        txtMsgPassatempoLetra4P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra4P1);
        txtMsgPassatempoLetra5P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra5P1);
        txtMsgPassatempoLetra6P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra6P1);
        txtMsgPassatempoLetra7P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra7P1);
        txtMsgPassatempoLetra8P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra8P1);
        txtMsgPassatempoLetra9P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra9P1);
        txtMsgPassatempoLetra10P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra10P1);
        txtMsgPassatempoLetra11P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra11P1);
        txtMsgPassatempoLetra12P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra12P1);
        txtMsgPassatempoLetra13P1 = (TextView) findViewById(R.id.txtMsgPassatempoLetra13P1);

        txtMsgPassatempoLetra1P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra1P2);
        txtMsgPassatempoLetra2P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra2P2);
        txtMsgPassatempoLetra3P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra3P2);
        txtMsgPassatempoLetra4P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra4P2);
        txtMsgPassatempoLetra5P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra5P2);
        txtMsgPassatempoLetra6P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra6P2);
        txtMsgPassatempoLetra7P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra7P2);
        txtMsgPassatempoLetra8P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra8P2);
        txtMsgPassatempoLetra9P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra9P2);
        txtMsgPassatempoLetra10P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra10P2);
        txtMsgPassatempoLetra11P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra11P2);
        txtMsgPassatempoLetra12P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra12P2);
        txtMsgPassatempoLetra13P2 = (TextView) findViewById(R.id.txtMsgPassatempoLetra13P2);

        txtMsgPassatempoLetra1P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra1P3);
        txtMsgPassatempoLetra2P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra2P3);
        txtMsgPassatempoLetra3P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra3P3);
        txtMsgPassatempoLetra4P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra4P3);
        txtMsgPassatempoLetra5P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra5P3);
        txtMsgPassatempoLetra6P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra6P3);
        txtMsgPassatempoLetra7P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra7P3);
        txtMsgPassatempoLetra8P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra8P3);
        txtMsgPassatempoLetra9P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra9P3);
        txtMsgPassatempoLetra10P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra10P3);
        txtMsgPassatempoLetra11P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra11P3);
        txtMsgPassatempoLetra12P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra12P3);
        txtMsgPassatempoLetra13P3 = (TextView) findViewById(R.id.txtMsgPassatempoLetra13P3);

        txtMsgPassatempoLetra1P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra1P4);
        txtMsgPassatempoLetra2P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra2P4);
        txtMsgPassatempoLetra3P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra3P4);
        txtMsgPassatempoLetra4P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra4P4);
        txtMsgPassatempoLetra5P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra5P4);
        txtMsgPassatempoLetra6P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra6P4);
        txtMsgPassatempoLetra7P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra7P4);
        txtMsgPassatempoLetra8P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra8P4);
        txtMsgPassatempoLetra9P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra9P4);
        txtMsgPassatempoLetra10P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra10P4);
        txtMsgPassatempoLetra11P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra11P4);
        txtMsgPassatempoLetra12P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra12P4);
        txtMsgPassatempoLetra13P4 = (TextView) findViewById(R.id.txtMsgPassatempoLetra13P4);

        txtMsgPassatempoLetra1P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra1P5);
        txtMsgPassatempoLetra2P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra2P5);
        txtMsgPassatempoLetra3P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra3P5);
        txtMsgPassatempoLetra4P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra4P5);
        txtMsgPassatempoLetra5P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra5P5);
        txtMsgPassatempoLetra6P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra6P5);
        txtMsgPassatempoLetra7P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra7P5);
        txtMsgPassatempoLetra8P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra8P5);
        txtMsgPassatempoLetra9P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra9P5);
        txtMsgPassatempoLetra10P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra10P5);
        txtMsgPassatempoLetra11P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra11P5);
        txtMsgPassatempoLetra12P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra12P5);
        txtMsgPassatempoLetra13P5 = (TextView) findViewById(R.id.txtMsgPassatempoLetra13P5);

        txtMsgPassatempoLetra1P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra1P6);
        txtMsgPassatempoLetra2P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra2P6);
        txtMsgPassatempoLetra3P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra3P6);
        txtMsgPassatempoLetra4P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra4P6);
        txtMsgPassatempoLetra5P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra5P6);
        txtMsgPassatempoLetra6P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra6P6);
        txtMsgPassatempoLetra7P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra7P6);
        txtMsgPassatempoLetra8P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra8P6);
        txtMsgPassatempoLetra9P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra9P6);
        txtMsgPassatempoLetra10P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra10P6);
        txtMsgPassatempoLetra11P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra11P6);
        txtMsgPassatempoLetra12P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra12P6);
        txtMsgPassatempoLetra13P6 = (TextView) findViewById(R.id.txtMsgPassatempoLetra13P6);

        // The Principal row holds one cell per position, 13 in all, matching the width of each
        // word row.
        txtMsgPassatempoLetra1Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra1Principal);
        txtMsgPassatempoLetra2Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra2Principal);
        txtMsgPassatempoLetra3Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra3Principal);
        txtMsgPassatempoLetra4Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra4Principal);
        txtMsgPassatempoLetra5Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra5Principal);
        txtMsgPassatempoLetra6Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra6Principal);
        txtMsgPassatempoLetra7Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra7Principal);
        txtMsgPassatempoLetra8Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra8Principal);
        txtMsgPassatempoLetra9Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra9Principal);
        txtMsgPassatempoLetra10Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra10Principal);
        txtMsgPassatempoLetra11Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra11Principal);
        txtMsgPassatempoLetra12Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra12Principal);
        txtMsgPassatempoLetra13Principal = (TextView) findViewById(R.id.txtMsgPassatempoLetra13Principal);

        // The reveal button shows all six answers only after every word has been attempted at
        // least once. Otherwise it shows a prompt telling the player to try solving everything
        // first.
        btnChegarRespostas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // && short-circuits, so the first tentativa that is not "sim" ends the check and
                // the else branch runs.
                if (tentativa1.equals("sim") && tentativa2.equals("sim") && tentativa3.equals("sim") &&
                        tentativa4.equals("sim") && tentativa5.equals("sim") && tentativa6.equals("sim")) {
                    // Six short toasts are posted back to back, and Android shows them one after
                    // another rather than all at once. The labels "Palavra 1" to "Palavra 6" must
                    // stay paired with the matching getters.
                    Toast.makeText(AbrirPassatempoActivity.this, "Palavra 1: " + dadosPassatempo.getPalavra1Passatempo(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(AbrirPassatempoActivity.this, "Palavra 2: " + dadosPassatempo.getPalavra2Passatempo(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(AbrirPassatempoActivity.this, "Palavra 3: " + dadosPassatempo.getPalavra3Passatempo(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(AbrirPassatempoActivity.this, "Palavra 4: " + dadosPassatempo.getPalavra4Passatempo(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(AbrirPassatempoActivity.this, "Palavra 5: " + dadosPassatempo.getPalavra5Passatempo(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(AbrirPassatempoActivity.this, "Palavra 6: " + dadosPassatempo.getPalavra6Passatempo(), Toast.LENGTH_SHORT).show();
                } else {
                    // Nothing is revealed in this branch and no flag is changed, so pressing the
                    // button again re-runs the same check.
                    Toast.makeText(AbrirPassatempoActivity.this, "Para ver as palavras, tente resolver tudo pelo menos 1 vez!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Word 1 is the selection at startup, matching the hint shown in the bundle block.
        // palavraSelecionada holds the word number as a string from "1" to "6", not an int.
        palavraSelecionada = "1";

        // Tapping the row selects word 1. This block must stay identical to the txtN1 listener
        // below, because both targets select the same word.
        lLPalavra1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored first, so the clearing calls that follow already see the
                // new word number.
                palavraSelecionada = "1";
                limpaPricipal();
                limparPalavra();
                // The field receives the letter count of whichever word was selected, despite the
                // "1" in its name. For example, a word "CASA" gives 4. The getter must not return
                // null, because length() is called on the result.
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra1Passatempo().length();
                // limpaLetraP1 runs after the length has been stored, so it works with the newly
                // selected word's count rather than the previous one.
                limpaLetraP1();
                // Each selection replaces the hint text with the hint for the word just chosen.
                txtTotalLetrasPalavra.setText("Dica palavra 1: " + dadosPassatempo.getDica1Passatempo());
            }
        });
        // Same as the row listener for word 1. Either target can be tapped.
        txtN1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "1";
                limpaPricipal();
                limparPalavra();
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra1Passatempo().length();
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 1: " + dadosPassatempo.getDica1Passatempo());
            }
        });
        // Word 2 selection: the same steps as word 1, using getPalavra2Passatempo and
        // getDica2Passatempo. The row and txtN2 blocks must change together.
        lLPalavra2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "2";
                limpaPricipal();
                limparPalavra();
                // qtdLetrasPalavra1 is reused for every word rather than kept per word, so it
                // always reflects only the current selection.
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra2Passatempo().length();
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 2: " + dadosPassatempo.getDica2Passatempo());
            }
        });
        txtN2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "2";
                limpaPricipal();
                limparPalavra();
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra2Passatempo().length();
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 2: " + dadosPassatempo.getDica2Passatempo());
            }
        });
        // Word 3 selection. The number string, the getter pair and the hint label "Dica palavra 3"
        // must all refer to the same word.
        lLPalavra3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "3";
                limpaPricipal();
                limparPalavra();
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra3Passatempo().length();
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 3: " + dadosPassatempo.getDica3Passatempo());
            }
        });
        txtN3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "3";
                limpaPricipal();
                limparPalavra();
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra3Passatempo().length();
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 3: " + dadosPassatempo.getDica3Passatempo());
            }
        });
        // Word 4 selection, with the same step order: select, clear, store the length, clear
        // again, then show the hint.
        lLPalavra4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "4";
                limpaPricipal();
                limparPalavra();
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra4Passatempo().length();
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 4: " + dadosPassatempo.getDica4Passatempo());
            }
        });
        txtN4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "4";
                limpaPricipal();
                limparPalavra();
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra4Passatempo().length();
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 4: " + dadosPassatempo.getDica4Passatempo());
            }
        });
        // Word 5 selection. If this listener and the txtN5 one drift apart, the two tap targets
        // would leave different state.
        lLPalavra5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "5";
                limpaPricipal();
                limparPalavra();
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra5Passatempo().length();
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 5: " + dadosPassatempo.getDica5Passatempo());
            }
        });
        txtN5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "5";
                limpaPricipal();
                limparPalavra();
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra5Passatempo().length();
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 5: " + dadosPassatempo.getDica5Passatempo());
            }
        });
        // Word 6 selection. This is the highest value palavraSelecionada takes.
        lLPalavra6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "6";
                limpaPricipal();
                limparPalavra();
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra6Passatempo().length();
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 6: " + dadosPassatempo.getDica6Passatempo());
            }
        });
        txtN6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "6";
                limpaPricipal();
                limparPalavra();
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra6Passatempo().length();
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 6: " + dadosPassatempo.getDica6Passatempo());
            }
        });
        // Every letter key follows the same pattern: it stores its character in letraDigitada and
        // then calls colocaLetraPrincipal. The character reaches that method through the field,
        // not as a parameter, so the assignment must come first.
        buttonLetraAAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Letters are stored as single uppercase strings, so the stored value is always
                // exactly one character long.
                letraDigitada = "A";
                colocaLetraPrincipal();
            }
        });
        buttonLetraBAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "B";
                colocaLetraPrincipal();
            }
        });
        buttonLetraCAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "C";
                colocaLetraPrincipal();
            }
        });
        buttonLetraDAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "D";
                colocaLetraPrincipal();
            }
        });
        buttonLetraEAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "E";
                colocaLetraPrincipal();
            }
        });
        buttonLetraFAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "F";
                colocaLetraPrincipal();
            }
        });
        buttonLetraGAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "G";
                colocaLetraPrincipal();
            }
        });
        buttonLetraHAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "H";
                colocaLetraPrincipal();
            }
        });
        buttonLetraIAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "I";
                colocaLetraPrincipal();
            }
        });
        buttonLetraJAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "J";
                colocaLetraPrincipal();
            }
        });
        buttonLetraKAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "K";
                colocaLetraPrincipal();
            }
        });
        buttonLetraLAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "L";
                colocaLetraPrincipal();
            }
        });
        buttonLetraMAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "M";
                colocaLetraPrincipal();
            }
        });
        buttonLetraNAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "N";
                colocaLetraPrincipal();
            }
        });
        buttonLetraOAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "O";
                colocaLetraPrincipal();
            }
        });
        buttonLetraPAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "P";
                colocaLetraPrincipal();
            }
        });
        buttonLetraQAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "Q";
                colocaLetraPrincipal();
            }
        });
        buttonLetraRAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "R";
                colocaLetraPrincipal();
            }
        });
        // The underscore is a separate key from the space key, and each stores its own distinct
        // character.
        buttonLetra_Adivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "_";
                colocaLetraPrincipal();
            }
        });
        buttonLetraSAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "S";
                colocaLetraPrincipal();
            }
        });
        buttonLetraTAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "T";
                colocaLetraPrincipal();
            }
        });
        buttonLetraUAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "U";
                colocaLetraPrincipal();
            }
        });
        buttonLetraVAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "V";
                colocaLetraPrincipal();
            }
        });
        buttonLetraXAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "X";
                colocaLetraPrincipal();
            }
        });
        buttonLetraWAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "W";
                colocaLetraPrincipal();
            }
        });
        buttonLetraYAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "Y";
                colocaLetraPrincipal();
            }
        });
        buttonLetraZAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "Z";
                colocaLetraPrincipal();
            }
        });
        buttonEspacoAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The space key stores a single space character, letting multi-word answers be
                // entered position by position.
                letraDigitada = " ";
                colocaLetraPrincipal();
            }
        });

        // Clearing only calls limparPalavra. It leaves palavraSelecionada, the stored length and
        // the hint text unchanged, so the same word stays selected after clearing.
        buttonLimparPalavra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                limparPalavra();
            }
        });
        // This call runs last, after every view field has been bound and every listener
        // registered, so any field it touches is already assigned.
        deixaLetrasInvisiveisInicio();
    }
}
