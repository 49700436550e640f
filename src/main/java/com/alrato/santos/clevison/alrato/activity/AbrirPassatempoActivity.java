/*
 * Runs a six-word guessing game built from a Passatempo passed in the launching intent: the player
 * selects a word, reads its hint and taps keys to spell it. Each key stores its character in
 * letraDigitada and calls colocaLetraPrincipal, which fills the first "-" slot of a shared entry
 * row and of the selected word's row. montaPalavra then compares the typed text with the stored
 * word after upper-casing and accent stripping. String flags per word record hits and attempts;
 * they drive the advance to the next unsolved word and unlock the answer-reveal button. Slot
 * visibility follows word lengths, set at startup and on each selection.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.graphics.Color;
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
 * All game state lives in fields of this activity and is changed only from the click listeners
 * registered in onCreate, which run on the UI thread. The private helpers share data through those
 * fields rather than through parameters or return values, so call order matters. letraDigitada
 * must be set before colocaLetraPrincipal runs, and palavraSelecionada must name the right word
 * before any fill, clear or check method runs. qtdLetrasPalavra1 must hold the wanted length
 * before limpaLetraP1 runs.
 */
public class AbrirPassatempoActivity extends AppCompatActivity {
    //Elementos
    private TextView txtDescricaoJogo, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6;
    /**
     * Slot fields are named Letra<k>P<n> for position k (1 to 13) of word n (1 to 6), and
     * Letra<k>Principal for position k of the shared entry row. Each declaration line groups one
     * position across all seven rows. A slot whose text is exactly "-" counts as empty: the fill
     * methods search for that text and the clear methods write it back. Any other placeholder text
     * would make a slot look already filled.
     */
    private TextView txtMsgPassatempoLetra1P1, txtMsgPassatempoLetra1P2, txtMsgPassatempoLetra1P3,
            txtMsgPassatempoLetra1P4, txtMsgPassatempoLetra1P5, txtMsgPassatempoLetra1P6, txtMsgPassatempoLetra1Principal;
    /**
     * Position 2 slots become VISIBLE only for words of two or more letters. For a one-letter word
     * they are set to GONE, yet the fill methods still write into them, so a second key press is
     * stored but not shown.
     */
    private TextView txtMsgPassatempoLetra2P1, txtMsgPassatempoLetra2P2, txtMsgPassatempoLetra2P3,
            txtMsgPassatempoLetra2P4, txtMsgPassatempoLetra2P5, txtMsgPassatempoLetra2P6, txtMsgPassatempoLetra2Principal;
    /**
     * At every position only the Principal slot is read by montaPalavra. The P<n> slot at the same
     * position just mirrors it for display. Typing the third letter of word 3, for example, writes
     * the same text into txtMsgPassatempoLetra3Principal and txtMsgPassatempoLetra3P3.
     */
    private TextView txtMsgPassatempoLetra3P1, txtMsgPassatempoLetra3P2, txtMsgPassatempoLetra3P3,
            txtMsgPassatempoLetra3P4, txtMsgPassatempoLetra3P5, txtMsgPassatempoLetra3P6, txtMsgPassatempoLetra3Principal;
    /**
     * Position 4 is shown for any word length from 4 to 13. The visibility methods list each
     * length as its own branch and set all thirteen positions explicitly, rather than toggling
     * only the slots that change.
     */
    private TextView txtMsgPassatempoLetra4P1, txtMsgPassatempoLetra4P2, txtMsgPassatempoLetra4P3,
            txtMsgPassatempoLetra4P4, txtMsgPassatempoLetra4P5, txtMsgPassatempoLetra4P6, txtMsgPassatempoLetra4Principal;
    private TextView txtMsgPassatempoLetra5P1, txtMsgPassatempoLetra5P2, txtMsgPassatempoLetra5P3,
            txtMsgPassatempoLetra5P4, txtMsgPassatempoLetra5P5, txtMsgPassatempoLetra5P6, txtMsgPassatempoLetra5Principal;
    private TextView txtMsgPassatempoLetra6P1, txtMsgPassatempoLetra6P2, txtMsgPassatempoLetra6P3,
            txtMsgPassatempoLetra6P4, txtMsgPassatempoLetra6P5, txtMsgPassatempoLetra6P6, txtMsgPassatempoLetra6Principal;
    private TextView txtMsgPassatempoLetra7P1, txtMsgPassatempoLetra7P2, txtMsgPassatempoLetra7P3,
            txtMsgPassatempoLetra7P4, txtMsgPassatempoLetra7P5, txtMsgPassatempoLetra7P6, txtMsgPassatempoLetra7Principal;
    /**
     * Positions 8 and above appear only for long words. Most short words leave these slots GONE,
     * but they keep their "-" text and are still included when montaPalavra joins the row.
     */
    private TextView txtMsgPassatempoLetra8P1, txtMsgPassatempoLetra8P2, txtMsgPassatempoLetra8P3,
            txtMsgPassatempoLetra8P4, txtMsgPassatempoLetra8P5, txtMsgPassatempoLetra8P6, txtMsgPassatempoLetra8Principal;
    private TextView txtMsgPassatempoLetra9P1, txtMsgPassatempoLetra9P2, txtMsgPassatempoLetra9P3,
            txtMsgPassatempoLetra9P4, txtMsgPassatempoLetra9P5, txtMsgPassatempoLetra9P6, txtMsgPassatempoLetra9Principal;
    private TextView txtMsgPassatempoLetra10P1, txtMsgPassatempoLetra10P2, txtMsgPassatempoLetra10P3,
            txtMsgPassatempoLetra10P4, txtMsgPassatempoLetra10P5, txtMsgPassatempoLetra10P6, txtMsgPassatempoLetra10Principal;
    private TextView txtMsgPassatempoLetra11P1, txtMsgPassatempoLetra11P2, txtMsgPassatempoLetra11P3,
            txtMsgPassatempoLetra11P4, txtMsgPassatempoLetra11P5, txtMsgPassatempoLetra11P6, txtMsgPassatempoLetra11Principal;
    private TextView txtMsgPassatempoLetra12P1, txtMsgPassatempoLetra12P2, txtMsgPassatempoLetra12P3,
            txtMsgPassatempoLetra12P4, txtMsgPassatempoLetra12P5, txtMsgPassatempoLetra12P6, txtMsgPassatempoLetra12Principal;
    /**
     * Position 13 is the last slot of every row. The visibility branches stop at length "13", so a
     * stored word with more letters matches no branch and cannot be shown in full.
     */
    private TextView txtMsgPassatempoLetra13P1, txtMsgPassatempoLetra13P2, txtMsgPassatempoLetra13P3,
            txtMsgPassatempoLetra13P4, txtMsgPassatempoLetra13P5, txtMsgPassatempoLetra13P6, txtMsgPassatempoLetra13Principal;
    /**
     * Despite its name, this view shows the hint of the currently selected word, prefixed "Dica
     * palavra N: ". onCreate sets word 1's hint, and every row or number click replaces it,
     * including the automatic clicks montaPalavra makes after a hit.
     */
    private TextView txtTotalLetrasPalavra;
    /**
     * letraDigitada holds the character of the last key and is read only by the two fill methods.
     * montaPalavraDigitada is the main row joined with its "-" markers removed. palavraSelecionada
     * is "1" to "6" as a string and picks which row, flags and stored word the shared methods use.
     * palavraLimpaSemAcentos is the selected stored word after toUpperCase and tiraAcentos,
     * rebuilt on every key press.
     */
    private String letraDigitada, montaPalavraDigitada, palavraSelecionada, palavraLimpaSemAcentos;
    /**
     * The keyboard has twenty-six letter keys plus "_" and space keys. Each only sets
     * letraDigitada and calls colocaLetraPrincipal, while buttonLimparPalavra calls limparPalavra
     * instead. The letter keys produce uppercase characters only, which is why montaPalavra
     * upper-cases the stored word before comparing.
     */
    private Button buttonLetraAAdivinhe, buttonLetraBAdivinhe, buttonLetraCAdivinhe, buttonLetraDAdivinhe, buttonLetraEAdivinhe, buttonLetraFAdivinhe,
            buttonLetraGAdivinhe, buttonLetraHAdivinhe,buttonLetraIAdivinhe, buttonLetraJAdivinhe, buttonLetraKAdivinhe, buttonLetraLAdivinhe, buttonLetraMAdivinhe,
            buttonLetraNAdivinhe, buttonLetraOAdivinhe, buttonLetraPAdivinhe, buttonLetraQAdivinhe,buttonLetraRAdivinhe, buttonLetraSAdivinhe,
            buttonLetraTAdivinhe, buttonLetraUAdivinhe, buttonLetraVAdivinhe, buttonLetraWAdivinhe, buttonLetraXAdivinhe, buttonLetraYAdivinhe,
            buttonLetraZAdivinhe, buttonLetra_Adivinhe,
            buttonLimparPalavra, buttonEspacoAdivinhe;
    /**
     * Reveals the six stored words as toasts, but only after tentativa1 to tentativa6 have all
     * become "sim".
     */
    private Button btnChegarRespostas;
    /**
     * Per-word hit flags, holding "sim" after the typed text equalled that word. The miss branch
     * of montaPalavra writes "nao", so each flag reflects the latest full-length check of its
     * word. They decide which row the automatic advance selects and whether the congratulation
     * toast appears. They must be non-null before the first equals call, which is why onCreate
     * sets all six.
     */
    private String acerto1, acerto2, acerto3, acerto4, acerto5, acerto6;
    /**
     * Per-word attempt flags, set to "sim" by a hit or by a miss at full length. After onCreate
     * nothing sets them back to "nao", so a word counts as attempted from its first full-length
     * try onward. The reveal button needs all six.
     */
    private String tentativa1, tentativa2, tentativa3, tentativa4, tentativa5, tentativa6;
    /**
     * qtdLetrasPalavra1 starts as word 1's length, but every row click overwrites it with the
     * selected word's length, because limpaLetraP1 sizes the main row from this field alone.
     * qtdLetrasPalavra2 to qtdLetrasPalavra6 are set once in deixaLetrasInvisiveisInicio and used
     * by montaPalavra for the miss test. qtdParaPrincipal receives word 1's length at startup.
     */
    private int qtdLetrasPalavra1 = 0, qtdLetrasPalavra2 = 0, qtdLetrasPalavra3 = 0, qtdLetrasPalavra4 = 0,
            qtdLetrasPalavra5 = 0, qtdLetrasPalavra6 = 0, qtdParaPrincipal = 0;
    /**
     * Row containers for words 1 to 6. Clicking one selects its word, and its background color
     * marks a hit, a miss or a reset. setEnabled(false) after a hit stops taps from selecting that
     * word again.
     */
    private LinearLayout lLPalavra1, lLPalavra2, lLPalavra3, lLPalavra4, lLPalavra5, lLPalavra6;
    /**
     * Puzzle data read from the "dados" extra. Every stored word, every hint and the author name
     * shown in the header come from this object, and nothing here modifies it.
     */
    private Passatempo  dadosPassatempo;

    /**
     * Sets up the screen in a fixed order: toolbar, puzzle data and first hint, flag defaults,
     * view lookups, listeners, initial selection of word 1, then slot sizing. The last step,
     * deixaLetrasInvisiveisInicio, reads dadosPassatempo without a check, so the activity expects
     * the "dados" extra to be present. It must also run after every findViewById call, because it
     * sets visibility on the slots found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_passatempo);
        // setSupportActionBar makes this toolbar the action bar, so getSupportActionBar on the
        // next lines returns it. The up arrow enabled there reaches onSupportNavigateUp.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtDescricaoJogo = (TextView) findViewById(R.id.txtDescricaoJogo);
        txtTotalLetrasPalavra = (TextView) findViewById(R.id.txtTotalLetrasPalavra);

        // getExtras returns null when the launching intent carried no extras. In that case the two
        // header texts keep their layout values and dadosPassatempo stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getSerializable returns the object stored under "dados", and the cast requires it to
            // be a Passatempo, otherwise a ClassCastException is thrown here.
            dadosPassatempo = (Passatempo) bundle.getSerializable("dados");
            // The author line is built from getNome and, like the hint below, is written only when
            // extras exist.
            txtDescricaoJogo.setText("Esse jogo foi feito por " + dadosPassatempo.getNome());
            // Shows word 1's hint, matching the initial selection of word 1 made further down, so
            // the header and the selected row agree before any click.
            txtTotalLetrasPalavra.setText("Dica palavra 1: " + dadosPassatempo.getDica1Passatempo());
        }

        // Hit flags start as the string "nao". Later checks call equals on these fields, so a null
        // here would throw on the first key press or on the congratulation check.
        acerto1 = "nao";
        acerto2 = "nao";
        acerto3 = "nao";
        acerto4 = "nao";
        acerto5 = "nao";
        acerto6 = "nao";

        // Attempt flags also start at "nao", so the reveal button refuses until each word has had
        // a hit or a full-length miss.
        tentativa1 = "nao";
        tentativa2 = "nao";
        tentativa3 = "nao";
        tentativa4 = "nao";
        tentativa5 = "nao";
        tentativa6 = "nao";


        // Each key is looked up by its own id. The lookup order has no effect, since listeners are
        // attached separately further down.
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
        // The underscore key is looked up among the letters. Its character stands in for a hyphen:
        // tiraAcentos turns "-" in the stored word into "_", while "-" itself is reserved as the
        // empty-slot marker and is stripped from the typed text.
        buttonLetra_Adivinhe = (Button) findViewById(R.id.buttonLetra_Adivinhe);
        buttonLetraSAdivinhe = (Button) findViewById(R.id.buttonLetraSAdivinhe);
        buttonLetraTAdivinhe = (Button) findViewById(R.id.buttonLetraTAdivinhe);
        buttonLetraUAdivinhe = (Button) findViewById(R.id.buttonLetraUAdivinhe);
        buttonLetraVAdivinhe = (Button) findViewById(R.id.buttonLetraVAdivinhe);
        buttonLetraXAdivinhe = (Button) findViewById(R.id.buttonLetraXAdivinhe);
        buttonLetraWAdivinhe = (Button) findViewById(R.id.buttonLetraWAdivinhe);
        buttonLetraYAdivinhe = (Button) findViewById(R.id.buttonLetraYAdivinhe);
        buttonLetraZAdivinhe = (Button) findViewById(R.id.buttonLetraZAdivinhe);
        // The space key types " ". montaPalavra removes only "-", so the space stays in the typed
        // text, and a stored word containing a space matches when a space is typed at the same
        // position.
        buttonEspacoAdivinhe = (Button) findViewById(R.id.buttonEspacoAdivinhe);

        // buttonLimparPalavra clears the selected word's row and the main row. btnChegarRespostas
        // is the reveal button handled just below.
        buttonLimparPalavra = (Button) findViewById(R.id.buttonLimparPalavra);
        btnChegarRespostas = (Button) findViewById(R.id.btnChegarRespostas);

        // Row containers serve as tap targets for choosing a word, alongside the number labels
        // txtN1 to txtN6 looked up next.
        lLPalavra1 = (LinearLayout) findViewById(R.id.lLPalavra1);
        lLPalavra2 = (LinearLayout) findViewById(R.id.lLPalavra2);
        lLPalavra3 = (LinearLayout) findViewById(R.id.lLPalavra3);
        lLPalavra4 = (LinearLayout) findViewById(R.id.lLPalavra4);
        lLPalavra5 = (LinearLayout) findViewById(R.id.lLPalavra5);
        lLPalavra6 = (LinearLayout) findViewById(R.id.lLPalavra6);

        // Number labels: each gets the same listener body as its row, so tapping either the number
        // or the row selects the word.
        txtN1 = (TextView) findViewById(R.id.txtN1);
        txtN2 = (TextView) findViewById(R.id.txtN2);
        txtN3 = (TextView) findViewById(R.id.txtN3);
        txtN4 = (TextView) findViewById(R.id.txtN4);
        txtN5 = (TextView) findViewById(R.id.txtN5);
        txtN6 = (TextView) findViewById(R.id.txtN6);

        // Word 1's thirteen slots, positions 1 to 13. The following groups do the same for words 2
        // to 6 and then the main row, 7 rows of 13, giving 91 slot views in all.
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

        // Word 2's slots, filled only while palavraSelecionada is "2" and sized once at startup
        // from word 2's length.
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

        // Main-row slots are the only ones montaPalavra reads. Their visible count follows the
        // selected word, while each word row keeps the size fixed at startup.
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

        // Reveal handler. It reads only the attempt flags, so a word counts once it has been typed
        // to full length, whether right or wrong.
        btnChegarRespostas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six attempts are required. For example, with words 1 to 5 solved but word 6
                // never typed to its full length, tentativa6 is still "nao" and only the refusal
                // toast appears.
                if (tentativa1.equals("sim") && tentativa2.equals("sim") && tentativa3.equals("sim") &&
                        tentativa4.equals("sim") && tentativa5.equals("sim") && tentativa6.equals("sim")) {
                    // The stored words are shown as entered, without upper-casing or accent
                    // stripping. The six short toasts are queued and displayed one after another.
                    Toast.makeText(AbrirPassatempoActivity.this, "Palavra 1: " + dadosPassatempo.getPalavra1Passatempo(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(AbrirPassatempoActivity.this, "Palavra 2: " + dadosPassatempo.getPalavra2Passatempo(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(AbrirPassatempoActivity.this, "Palavra 3: " + dadosPassatempo.getPalavra3Passatempo(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(AbrirPassatempoActivity.this, "Palavra 4: " + dadosPassatempo.getPalavra4Passatempo(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(AbrirPassatempoActivity.this, "Palavra 5: " + dadosPassatempo.getPalavra5Passatempo(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(AbrirPassatempoActivity.this, "Palavra 6: " + dadosPassatempo.getPalavra6Passatempo(), Toast.LENGTH_SHORT).show();
                } else {
                    // Shown whenever any word lacks an attempt, however many others are solved.
                    Toast.makeText(AbrirPassatempoActivity.this, "Para ver as palavras, tente resolver tudo pelo menos 1 vez!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Word 1 is selected before any listener can run, so colocaLetraPalavraSelecionada,
        // montaPalavra and limparPalavra find a non-null selection. The main-row size for word 1
        // is set at the end of onCreate.
        palavraSelecionada = "1";

        // Selecting a word sets palavraSelecionada first so that limparPalavra clears the newly
        // chosen row, not the previous one. The main row is then emptied, resized from the chosen
        // word through qtdLetrasPalavra1 and limpaLetraP1, and the hint replaced. Selecting a word
        // therefore discards whatever was typed for it earlier, along with its miss color.
        lLPalavra1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "1";
                // limpaPricipal empties the main row, and limparPalavra ends by doing the same, so
                // after both calls all thirteen main slots read "-".
                limpaPricipal();
                limparPalavra();
                // The length goes into qtdLetrasPalavra1 because limpaLetraP1 reads only that
                // field. For example, a word 1 of "CASA" sets it to 4, and main slots 1 to 4
                // become visible.
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra1Passatempo().length();
                // Must follow the assignment above; calling it earlier would size the main row
                // from whatever word was selected before.
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 1: " + dadosPassatempo.getDica1Passatempo());
            }
        });
        // txtN1 repeats the row-1 listener so the number label is a second tap target. Both bodies
        // must be changed together if the selection steps change.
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
        // Word 2 selection, with the same steps as row 1 but word 2's stored word and hint.
        lLPalavra2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                palavraSelecionada = "2";
                limpaPricipal();
                limparPalavra();
                // Word 2's length is written into qtdLetrasPalavra1, not qtdLetrasPalavra2, since
                // that is the field limpaLetraP1 reads. qtdLetrasPalavra2 keeps its startup value
                // for montaPalavra. For example, a word 2 of "SOL" writes 3 and shows main slots 1
                // to 3.
                qtdLetrasPalavra1 = dadosPassatempo.getPalavra2Passatempo().length();
                limpaLetraP1();
                txtTotalLetrasPalavra.setText("Dica palavra 2: " + dadosPassatempo.getDica2Passatempo());
            }
        });
        // Same body as row 2, reached through the number label txtN2.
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
        // Word 3 selection. After word 3 is solved, both this row and txtN3 are disabled, so taps
        // no longer reach it. montaPalavra's advance tests only hit flags that are "nao", so it
        // skips word 3 as well.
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
        // Number-label copy of the word 3 listener.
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
        // Word 4 selection. A seven-letter word 4 writes 7 into qtdLetrasPalavra1, and
        // limpaLetraP1 then shows main slots 1 to 7 and hides 8 to 13.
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
        // Number-label copy of the word 4 listener.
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
        // Word 5 selection. A stored word longer than 13 letters would match no branch in
        // limpaLetraP1, so the main row would keep the visibility of the previously selected word.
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
        // Number-label copy of the word 5 listener.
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
        // Word 6 selection. Word 6 is also the last candidate checked when montaPalavra advances
        // after a hit on words 1 to 5.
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
        // Number-label copy of the word 6 listener.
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
        // Letter keys: each listener sets letraDigitada and then calls colocaLetraPrincipal. The
        // assignment must come first, because the fill methods read the field instead of taking a
        // parameter.
        buttonLetraAAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = "A";
                // colocaLetraPrincipal ends by calling montaPalavra, so every key press fills both
                // rows and then grades the selected word.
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
        // The "_" key types the character tiraAcentos substitutes for a hyphen in the stored word.
        buttonLetra_Adivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a stored "GUARDA-CHUVA" becomes "GUARDA_CHUVA", so the seventh key
                // press must be this key for a hit.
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
        // The X key is registered before W. Registration order has no effect, since each key has
        // its own listener.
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
        // The space key, for stored words containing spaces. montaPalavra keeps spaces in the
        // typed text.
        buttonEspacoAdivinhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letraDigitada = " ";
                colocaLetraPrincipal();
            }
        });

        // The clear button resets the selected word's row and background and the main row, but
        // leaves the hit and attempt flags unchanged. Clearing after a miss on word 2, for
        // example, removes the miss color while tentativa2 stays "sim".
        buttonLimparPalavra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                limparPalavra();
            }
        });
        // Runs last because it reads every slot field and the puzzle data set up above. It also
        // sizes the main row for the initially selected word 1.
        deixaLetrasInvisiveisInicio();
    }

    // Puts the typed letter into the first empty ("-") box of the main row,
    // then into the selected word's row, and rebuilds the word.
    private void colocaLetraPrincipal(){
        // The thirteen main texts are read first and then tested from position 1 upward, so the
        // letter goes to the lowest-numbered "-" slot. Visibility is not checked: once the visible
        // slots are full, the next letter fills the next hidden one. For example, with "CAS" in
        // slots 1 to 3 of a four-letter word, the next key fills slot 4.
        String t1 = txtMsgPassatempoLetra1Principal.getText().toString();
        String t2 = txtMsgPassatempoLetra2Principal.getText().toString();
        String t3 = txtMsgPassatempoLetra3Principal.getText().toString();
        String t4 = txtMsgPassatempoLetra4Principal.getText().toString();
        String t5 = txtMsgPassatempoLetra5Principal.getText().toString();
        String t6 = txtMsgPassatempoLetra6Principal.getText().toString();
        String t7 = txtMsgPassatempoLetra7Principal.getText().toString();
        String t8 = txtMsgPassatempoLetra8Principal.getText().toString();
        String t9 = txtMsgPassatempoLetra9Principal.getText().toString();
        String t10 = txtMsgPassatempoLetra10Principal.getText().toString();
        String t11 = txtMsgPassatempoLetra11Principal.getText().toString();
        String t12 = txtMsgPassatempoLetra12Principal.getText().toString();
        String t13 = txtMsgPassatempoLetra13Principal.getText().toString();
        // Only the first matching slot is written, thanks to the else-if chain, so one key press
        // adds exactly one character.
        if(t1.equals("-")){
            txtMsgPassatempoLetra1Principal.setText(letraDigitada);
        }else if(t2.equals("-")){
            txtMsgPassatempoLetra2Principal.setText(letraDigitada);
        }else if(t3.equals("-")){
            txtMsgPassatempoLetra3Principal.setText(letraDigitada);
        }else if(t4.equals("-")){
            txtMsgPassatempoLetra4Principal.setText(letraDigitada);
        }else if(t5.equals("-")){
            txtMsgPassatempoLetra5Principal.setText(letraDigitada);
        }else if(t6.equals("-")){
            txtMsgPassatempoLetra6Principal.setText(letraDigitada);
        }else if(t7.equals("-")){
            txtMsgPassatempoLetra7Principal.setText(letraDigitada);
        }else if(t8.equals("-")){
            txtMsgPassatempoLetra8Principal.setText(letraDigitada);
        }else if(t9.equals("-")){
            txtMsgPassatempoLetra9Principal.setText(letraDigitada);
        }else if(t10.equals("-")){
            txtMsgPassatempoLetra10Principal.setText(letraDigitada);
        }else if(t11.equals("-")){
            txtMsgPassatempoLetra11Principal.setText(letraDigitada);
        }else if(t12.equals("-")){
            txtMsgPassatempoLetra12Principal.setText(letraDigitada);
        }else if(t13.equals("-")){
            // When all thirteen slots already hold characters, no branch matches and the main row
            // is left unchanged. The selected row is still filled and the check still runs.
            txtMsgPassatempoLetra13Principal.setText(letraDigitada);
        }
        // The selected word's row is filled by the same first-"-" rule, so it shows the same
        // letters as the main row whenever both were cleared together, as every selection and the
        // clear button do.
        colocaLetraPalavraSelecionada();
        // montaPalavra must run after both fills, because it reads the main row that was just
        // updated.
        montaPalavra();
    }

    /**
     * Writes letraDigitada into the first "-" slot of the row chosen by palavraSelecionada. Only
     * the main row is compared later, so this row is for display. A selection value outside "1" to
     * "6" matches no branch and writes nothing.
     */
    private void colocaLetraPalavraSelecionada(){
        if(palavraSelecionada.equals("1")){
            // For word 1, the thirteen slot texts are read into locals before the tests, mirroring
            // colocaLetraPrincipal.
            String t1 = txtMsgPassatempoLetra1P1.getText().toString();
            String t2 = txtMsgPassatempoLetra2P1.getText().toString();
            String t3 = txtMsgPassatempoLetra3P1.getText().toString();
            String t4 = txtMsgPassatempoLetra4P1.getText().toString();
            String t5 = txtMsgPassatempoLetra5P1.getText().toString();
            String t6 = txtMsgPassatempoLetra6P1.getText().toString();
            String t7 = txtMsgPassatempoLetra7P1.getText().toString();
            String t8 = txtMsgPassatempoLetra8P1.getText().toString();
            String t9 = txtMsgPassatempoLetra9P1.getText().toString();
            String t10 = txtMsgPassatempoLetra10P1.getText().toString();
            String t11 = txtMsgPassatempoLetra11P1.getText().toString();
            String t12 = txtMsgPassatempoLetra12P1.getText().toString();
            String t13 = txtMsgPassatempoLetra13P1.getText().toString();
            // The scan starts at position 1, so letters line up left to right with the main row.
            if(t1.equals("-")){
                txtMsgPassatempoLetra1P1.setText(letraDigitada);
            }else if(t2.equals("-")){
                txtMsgPassatempoLetra2P1.setText(letraDigitada);
            }else if(t3.equals("-")){
                txtMsgPassatempoLetra3P1.setText(letraDigitada);
            }else if(t4.equals("-")){
                txtMsgPassatempoLetra4P1.setText(letraDigitada);
            }else if(t5.equals("-")){
                txtMsgPassatempoLetra5P1.setText(letraDigitada);
            }else if(t6.equals("-")){
                txtMsgPassatempoLetra6P1.setText(letraDigitada);
            }else if(t7.equals("-")){
                txtMsgPassatempoLetra7P1.setText(letraDigitada);
            }else if(t8.equals("-")){
                txtMsgPassatempoLetra8P1.setText(letraDigitada);
            }else if(t9.equals("-")){
                txtMsgPassatempoLetra9P1.setText(letraDigitada);
            }else if(t10.equals("-")){
                txtMsgPassatempoLetra10P1.setText(letraDigitada);
            }else if(t11.equals("-")){
                txtMsgPassatempoLetra11P1.setText(letraDigitada);
            }else if(t12.equals("-")){
                txtMsgPassatempoLetra12P1.setText(letraDigitada);
            }else if(t13.equals("-")){
                // A word 1 row with all thirteen positions filled takes no further letters.
                txtMsgPassatempoLetra13P1.setText(letraDigitada);
            }
        }else if(palavraSelecionada.equals("2")){
            // Word 2's row uses the same scan. Hidden positions beyond word 2's length still
            // accept letters, as in the main row.
            String t1 = txtMsgPassatempoLetra1P2.getText().toString();
            String t2 = txtMsgPassatempoLetra2P2.getText().toString();
            String t3 = txtMsgPassatempoLetra3P2.getText().toString();
            String t4 = txtMsgPassatempoLetra4P2.getText().toString();
            String t5 = txtMsgPassatempoLetra5P2.getText().toString();
            String t6 = txtMsgPassatempoLetra6P2.getText().toString();
            String t7 = txtMsgPassatempoLetra7P2.getText().toString();
            String t8 = txtMsgPassatempoLetra8P2.getText().toString();
            String t9 = txtMsgPassatempoLetra9P2.getText().toString();
            String t10 = txtMsgPassatempoLetra10P2.getText().toString();
            String t11 = txtMsgPassatempoLetra11P2.getText().toString();
            String t12 = txtMsgPassatempoLetra12P2.getText().toString();
            String t13 = txtMsgPassatempoLetra13P2.getText().toString();
            if(t1.equals("-")){
                txtMsgPassatempoLetra1P2.setText(letraDigitada);
            }else if(t2.equals("-")){
                txtMsgPassatempoLetra2P2.setText(letraDigitada);
            }else if(t3.equals("-")){
                txtMsgPassatempoLetra3P2.setText(letraDigitada);
            }else if(t4.equals("-")){
                txtMsgPassatempoLetra4P2.setText(letraDigitada);
            }else if(t5.equals("-")){
                txtMsgPassatempoLetra5P2.setText(letraDigitada);
            }else if(t6.equals("-")){
                txtMsgPassatempoLetra6P2.setText(letraDigitada);
            }else if(t7.equals("-")){
                txtMsgPassatempoLetra7P2.setText(letraDigitada);
            }else if(t8.equals("-")){
                txtMsgPassatempoLetra8P2.setText(letraDigitada);
            }else if(t9.equals("-")){
                txtMsgPassatempoLetra9P2.setText(letraDigitada);
            }else if(t10.equals("-")){
                txtMsgPassatempoLetra10P2.setText(letraDigitada);
            }else if(t11.equals("-")){
                txtMsgPassatempoLetra11P2.setText(letraDigitada);
            }else if(t12.equals("-")){
                txtMsgPassatempoLetra12P2.setText(letraDigitada);
            }else if(t13.equals("-")){
                txtMsgPassatempoLetra13P2.setText(letraDigitada);
            }
        }else if(palavraSelecionada.equals("3")){
            // Word 3's row. After a hit on word 3, the automatic advance clears only the newly
            // selected row, so word 3's row keeps the solved letters on screen.
            String t1 = txtMsgPassatempoLetra1P3.getText().toString();
            String t2 = txtMsgPassatempoLetra2P3.getText().toString();
            String t3 = txtMsgPassatempoLetra3P3.getText().toString();
            String t4 = txtMsgPassatempoLetra4P3.getText().toString();
            String t5 = txtMsgPassatempoLetra5P3.getText().toString();
            String t6 = txtMsgPassatempoLetra6P3.getText().toString();
            String t7 = txtMsgPassatempoLetra7P3.getText().toString();
            String t8 = txtMsgPassatempoLetra8P3.getText().toString();
            String t9 = txtMsgPassatempoLetra9P3.getText().toString();
            String t10 = txtMsgPassatempoLetra10P3.getText().toString();
            String t11 = txtMsgPassatempoLetra11P3.getText().toString();
            String t12 = txtMsgPassatempoLetra12P3.getText().toString();
            String t13 = txtMsgPassatempoLetra13P3.getText().toString();
            if(t1.equals("-")){
                txtMsgPassatempoLetra1P3.setText(letraDigitada);
            }else if(t2.equals("-")){
                txtMsgPassatempoLetra2P3.setText(letraDigitada);
            }else if(t3.equals("-")){
                txtMsgPassatempoLetra3P3.setText(letraDigitada);
            }else if(t4.equals("-")){
                txtMsgPassatempoLetra4P3.setText(letraDigitada);
            }else if(t5.equals("-")){
                txtMsgPassatempoLetra5P3.setText(letraDigitada);
            }else if(t6.equals("-")){
                txtMsgPassatempoLetra6P3.setText(letraDigitada);
            }else if(t7.equals("-")){
                txtMsgPassatempoLetra7P3.setText(letraDigitada);
            }else if(t8.equals("-")){
                txtMsgPassatempoLetra8P3.setText(letraDigitada);
            }else if(t9.equals("-")){
                txtMsgPassatempoLetra9P3.setText(letraDigitada);
            }else if(t10.equals("-")){
                txtMsgPassatempoLetra10P3.setText(letraDigitada);
            }else if(t11.equals("-")){
                txtMsgPassatempoLetra11P3.setText(letraDigitada);
            }else if(t12.equals("-")){
                txtMsgPassatempoLetra12P3.setText(letraDigitada);
            }else if(t13.equals("-")){
                txtMsgPassatempoLetra13P3.setText(letraDigitada);
            }
        }else if(palavraSelecionada.equals("4")){
            // Word 4's row. After a miss the letters stay in place; only the clear button or
            // reselecting word 4 resets them to "-".
            String t1 = txtMsgPassatempoLetra1P4.getText().toString();
            String t2 = txtMsgPassatempoLetra2P4.getText().toString();
            String t3 = txtMsgPassatempoLetra3P4.getText().toString();
            String t4 = txtMsgPassatempoLetra4P4.getText().toString();
            String t5 = txtMsgPassatempoLetra5P4.getText().toString();
            String t6 = txtMsgPassatempoLetra6P4.getText().toString();
            String t7 = txtMsgPassatempoLetra7P4.getText().toString();
            String t8 = txtMsgPassatempoLetra8P4.getText().toString();
            String t9 = txtMsgPassatempoLetra9P4.getText().toString();
            String t10 = txtMsgPassatempoLetra10P4.getText().toString();
            String t11 = txtMsgPassatempoLetra11P4.getText().toString();
            String t12 = txtMsgPassatempoLetra12P4.getText().toString();
            String t13 = txtMsgPassatempoLetra13P4.getText().toString();
            if(t1.equals("-")){
                txtMsgPassatempoLetra1P4.setText(letraDigitada);
            }else if(t2.equals("-")){
                txtMsgPassatempoLetra2P4.setText(letraDigitada);
            }else if(t3.equals("-")){
                txtMsgPassatempoLetra3P4.setText(letraDigitada);
            }else if(t4.equals("-")){
                txtMsgPassatempoLetra4P4.setText(letraDigitada);
            }else if(t5.equals("-")){
                txtMsgPassatempoLetra5P4.setText(letraDigitada);
            }else if(t6.equals("-")){
                txtMsgPassatempoLetra6P4.setText(letraDigitada);
            }else if(t7.equals("-")){
                txtMsgPassatempoLetra7P4.setText(letraDigitada);
            }else if(t8.equals("-")){
                txtMsgPassatempoLetra8P4.setText(letraDigitada);
            }else if(t9.equals("-")){
                txtMsgPassatempoLetra9P4.setText(letraDigitada);
            }else if(t10.equals("-")){
                txtMsgPassatempoLetra10P4.setText(letraDigitada);
            }else if(t11.equals("-")){
                txtMsgPassatempoLetra11P4.setText(letraDigitada);
            }else if(t12.equals("-")){
                txtMsgPassatempoLetra12P4.setText(letraDigitada);
            }else if(t13.equals("-")){
                txtMsgPassatempoLetra13P4.setText(letraDigitada);
            }
        }else if(palavraSelecionada.equals("5")){
            // Word 5's row. Because word rows are sized only at startup, a slot set to GONE there
            // stays hidden even while letters are written into it.
            String t1 = txtMsgPassatempoLetra1P5.getText().toString();
            String t2 = txtMsgPassatempoLetra2P5.getText().toString();
            String t3 = txtMsgPassatempoLetra3P5.getText().toString();
            String t4 = txtMsgPassatempoLetra4P5.getText().toString();
            String t5 = txtMsgPassatempoLetra5P5.getText().toString();
            String t6 = txtMsgPassatempoLetra6P5.getText().toString();
            String t7 = txtMsgPassatempoLetra7P5.getText().toString();
            String t8 = txtMsgPassatempoLetra8P5.getText().toString();
            String t9 = txtMsgPassatempoLetra9P5.getText().toString();
            String t10 = txtMsgPassatempoLetra10P5.getText().toString();
            String t11 = txtMsgPassatempoLetra11P5.getText().toString();
            String t12 = txtMsgPassatempoLetra12P5.getText().toString();
            String t13 = txtMsgPassatempoLetra13P5.getText().toString();
            if(t1.equals("-")){
                txtMsgPassatempoLetra1P5.setText(letraDigitada);
            }else if(t2.equals("-")){
                txtMsgPassatempoLetra2P5.setText(letraDigitada);
            }else if(t3.equals("-")){
                txtMsgPassatempoLetra3P5.setText(letraDigitada);
            }else if(t4.equals("-")){
                txtMsgPassatempoLetra4P5.setText(letraDigitada);
            }else if(t5.equals("-")){
                txtMsgPassatempoLetra5P5.setText(letraDigitada);
            }else if(t6.equals("-")){
                txtMsgPassatempoLetra6P5.setText(letraDigitada);
            }else if(t7.equals("-")){
                txtMsgPassatempoLetra7P5.setText(letraDigitada);
            }else if(t8.equals("-")){
                txtMsgPassatempoLetra8P5.setText(letraDigitada);
            }else if(t9.equals("-")){
                txtMsgPassatempoLetra9P5.setText(letraDigitada);
            }else if(t10.equals("-")){
                txtMsgPassatempoLetra10P5.setText(letraDigitada);
            }else if(t11.equals("-")){
                txtMsgPassatempoLetra11P5.setText(letraDigitada);
            }else if(t12.equals("-")){
                txtMsgPassatempoLetra12P5.setText(letraDigitada);
            }else if(t13.equals("-")){
                txtMsgPassatempoLetra13P5.setText(letraDigitada);
            }
        }else if(palavraSelecionada.equals("6")){
            // Word 6's row, the last branch. Selections are only ever set to "1" to "6" in this
            // class, so one of these branches runs.
            String t1 = txtMsgPassatempoLetra1P6.getText().toString();
            String t2 = txtMsgPassatempoLetra2P6.getText().toString();
            String t3 = txtMsgPassatempoLetra3P6.getText().toString();
            String t4 = txtMsgPassatempoLetra4P6.getText().toString();
            String t5 = txtMsgPassatempoLetra5P6.getText().toString();
            String t6 = txtMsgPassatempoLetra6P6.getText().toString();
            String t7 = txtMsgPassatempoLetra7P6.getText().toString();
            String t8 = txtMsgPassatempoLetra8P6.getText().toString();
            String t9 = txtMsgPassatempoLetra9P6.getText().toString();
            String t10 = txtMsgPassatempoLetra10P6.getText().toString();
            String t11 = txtMsgPassatempoLetra11P6.getText().toString();
            String t12 = txtMsgPassatempoLetra12P6.getText().toString();
            String t13 = txtMsgPassatempoLetra13P6.getText().toString();
            if(t1.equals("-")){
                txtMsgPassatempoLetra1P6.setText(letraDigitada);
            }else if(t2.equals("-")){
                txtMsgPassatempoLetra2P6.setText(letraDigitada);
            }else if(t3.equals("-")){
                txtMsgPassatempoLetra3P6.setText(letraDigitada);
            }else if(t4.equals("-")){
                txtMsgPassatempoLetra4P6.setText(letraDigitada);
            }else if(t5.equals("-")){
                txtMsgPassatempoLetra5P6.setText(letraDigitada);
            }else if(t6.equals("-")){
                txtMsgPassatempoLetra6P6.setText(letraDigitada);
            }else if(t7.equals("-")){
                txtMsgPassatempoLetra7P6.setText(letraDigitada);
            }else if(t8.equals("-")){
                txtMsgPassatempoLetra8P6.setText(letraDigitada);
            }else if(t9.equals("-")){
                txtMsgPassatempoLetra9P6.setText(letraDigitada);
            }else if(t10.equals("-")){
                txtMsgPassatempoLetra10P6.setText(letraDigitada);
            }else if(t11.equals("-")){
                txtMsgPassatempoLetra11P6.setText(letraDigitada);
            }else if(t12.equals("-")){
                txtMsgPassatempoLetra12P6.setText(letraDigitada);
            }else if(t13.equals("-")){
                txtMsgPassatempoLetra13P6.setText(letraDigitada);
            }
        }
}

    /**
     * Resets every main-row slot to "-", hidden ones included, so the next key press starts at
     * position 1. Visibility is left to limpaLetraP1. It is called only from the row and number
     * listeners.
     */
    private void limpaPricipal() {
        txtMsgPassatempoLetra1Principal.setText("-");
        txtMsgPassatempoLetra2Principal.setText("-");
        txtMsgPassatempoLetra3Principal.setText("-");
        txtMsgPassatempoLetra4Principal.setText("-");
        txtMsgPassatempoLetra5Principal.setText("-");
        txtMsgPassatempoLetra6Principal.setText("-");
        txtMsgPassatempoLetra7Principal.setText("-");
        txtMsgPassatempoLetra8Principal.setText("-");
        txtMsgPassatempoLetra9Principal.setText("-");
        txtMsgPassatempoLetra10Principal.setText("-");
        txtMsgPassatempoLetra11Principal.setText("-");
        txtMsgPassatempoLetra12Principal.setText("-");
        txtMsgPassatempoLetra13Principal.setText("-");
    }

    /**
     * Rebuilds the typed text from the main row and grades it against the selected word. An exact
     * match is a hit, a different text of the full length is a miss, and anything else is silent.
     * On a hit the automatic selection of another word re-enters limparPalavra and limpaLetraP1
     * before this method returns.
     */
    private void montaPalavra() {
        // All thirteen slots are joined, hidden ones included. For example, "C", "A", "S" followed
        // by ten "-" slots joins to a thirteen-character string.
        montaPalavraDigitada = txtMsgPassatempoLetra1Principal.getText().toString() + txtMsgPassatempoLetra2Principal.getText().toString() + txtMsgPassatempoLetra3Principal.getText().toString() + txtMsgPassatempoLetra4Principal.getText().toString() + txtMsgPassatempoLetra5Principal.getText().toString() + txtMsgPassatempoLetra6Principal.getText().toString() + txtMsgPassatempoLetra7Principal.getText().toString() + txtMsgPassatempoLetra8Principal.getText().toString() + txtMsgPassatempoLetra9Principal.getText().toString() + txtMsgPassatempoLetra10Principal.getText().toString() + txtMsgPassatempoLetra11Principal.getText().toString() + txtMsgPassatempoLetra12Principal.getText().toString() + txtMsgPassatempoLetra13Principal.getText().toString();
        // Removing "-" leaves only typed characters, spaces and "_" included. Because slots fill
        // from the left, the example above becomes "CAS".
        montaPalavraDigitada = montaPalavraDigitada.replace("-", "");

        //Tamanho da palavra digitada
        String digitada = String.valueOf(montaPalavraDigitada.length());
        // The lengths are compared as decimal strings, e.g. typed "CAS" gives "3", and against
        // a word 1 of 4 letters that is "4", so no miss is recorded yet.
        String palavra1 = String.valueOf(dadosPassatempo.getPalavra1Passatempo().length());
        // Words 2 to 6 compare against the counts stored once by deixaLetrasInvisiveisInicio.
        // qtdLetrasPalavra1 is not used for word 1 because the row listeners overwrite it with the
        // selected word's length.
        String palavra2 = String.valueOf(qtdLetrasPalavra2);
        String palavra3 = String.valueOf(qtdLetrasPalavra3);
        String palavra4 = String.valueOf(qtdLetrasPalavra4);
        String palavra5 = String.valueOf(qtdLetrasPalavra5);
        String palavra6 = String.valueOf(qtdLetrasPalavra6);

        // The branch is chosen by the current selection, so only the selected word can be hit or
        // missed on this key press.
        if(palavraSelecionada.equals("1")) {
            // toUpperCase brings the stored word to the case the keys produce, and tiraAcentos
            // then strips accents from palavraLimpaSemAcentos in place.
            palavraLimpaSemAcentos = dadosPassatempo.getPalavra1Passatempo().toUpperCase();
            tiraAcentos();
            // The comparison is exact, spaces and "_" included. For example, a stored "Pão"
            // becomes "PAO", so typing P, A, O is a hit.
            if(montaPalavraDigitada.equals(palavraLimpaSemAcentos)) {
                // The hit color stays until limparPalavra runs for this word, which the advance
                // below does not do.
                lLPalavra1.setBackgroundColor(Color.parseColor("#6BA73E"));
                Toast.makeText(this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                // Hit and attempt flags are set together, so a solved word also counts as
                // attempted for the reveal button.
                acerto1 = "sim";
                tentativa1 = "sim";
                // Both the row and its number label are disabled, so taps can no longer select the
                // solved word.
                lLPalavra1.setEnabled(false);
                txtN1.setEnabled(false);
                // After a hit, the lowest-numbered other word still marked "nao" is selected by its
                // row's own click handler: its row is cleared, the slots match its length and its
                // hint replaces the header text. If no other word is "nao", the
                // selection stays put and the slots keep the solved letters.
                if (acerto2.equals("nao")) {
                    lLPalavra2.callOnClick();
                } else if (acerto3.equals("nao")) {
                    lLPalavra3.callOnClick();
                } else if (acerto4.equals("nao")) {
                    lLPalavra4.callOnClick();
                } else if (acerto5.equals("nao")) {
                    lLPalavra5.callOnClick();
                } else if (acerto6.equals("nao")) {
                    lLPalavra6.callOnClick();
                }
            } else {
                // A miss is recorded only when the typed length equals the word's length. Shorter
                // text counts as still in progress. Longer text, possible because hidden slots
                // still accept letters, produces no message. For example, a word 1 of "CASA" with
                // "CASO" typed is a miss.
                if(digitada.equals(palavra1)) {
                    Toast.makeText(this, "Você errou", Toast.LENGTH_SHORT).show();
                    // The miss color marks the row until the word is selected again or cleared.
                    lLPalavra1.setBackgroundColor(Color.parseColor("#F44336"));
                    // A miss writes "nao" even after an earlier hit, if word 1 is still selected,
                    // cleared and retyped wrongly.
                    acerto1 = "nao";
                    tentativa1 = "sim";
                }
            }
        } else if (palavraSelecionada.equals("2")) {
            // Word 2 branch, with the same steps as word 1 but word 2's stored word, flags and
            // row.
            palavraLimpaSemAcentos = dadosPassatempo.getPalavra2Passatempo().toUpperCase();
            tiraAcentos();
            if(montaPalavraDigitada.equals(palavraLimpaSemAcentos)) {
                lLPalavra2.setBackgroundColor(Color.parseColor("#6BA73E"));
                Toast.makeText(this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                acerto2 = "sim";
                tentativa2 = "sim";
                lLPalavra2.setEnabled(false);
                txtN2.setEnabled(false);
                // The chosen row's listener runs inside this call, so palavraSelecionada already
                // names the new word and its hint is showing when the congratulation check at the
                // end of this method runs.
                if (acerto1.equals("nao")) {
                    lLPalavra1.callOnClick();
                } else if (acerto3.equals("nao")) {
                    lLPalavra3.callOnClick();
                } else if (acerto4.equals("nao")) {
                    lLPalavra4.callOnClick();
                } else if (acerto5.equals("nao")) {
                    lLPalavra5.callOnClick();
                } else if (acerto6.equals("nao")) {
                    lLPalavra6.callOnClick();
                }
            } else {
                // palavra2 comes from qtdLetrasPalavra2, stored at startup from word 2's length.
                if(digitada.equals(palavra2)) {
                    Toast.makeText(this, "Você errou", Toast.LENGTH_SHORT).show();
                    lLPalavra2.setBackgroundColor(Color.parseColor("#F44336"));
                    acerto2 = "nao";
                    tentativa2 = "sim";
                }
            }
        } else if (palavraSelecionada.equals("3")) {
            // Word 3 branch.
            palavraLimpaSemAcentos = dadosPassatempo.getPalavra3Passatempo().toUpperCase();
            tiraAcentos();
            if(montaPalavraDigitada.equals(palavraLimpaSemAcentos)) {
                lLPalavra3.setBackgroundColor(Color.parseColor("#6BA73E"));
                Toast.makeText(this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                acerto3 = "sim";
                tentativa3 = "sim";
                lLPalavra3.setEnabled(false);
                txtN3.setEnabled(false);
                // For example, with words 1 and 2 solved and word 3 just hit, acerto1 and acerto2
                // fail their tests, so row 4's listener runs if acerto4 is "nao".
                if (acerto1.equals("nao")) {
                    lLPalavra1.callOnClick();
                } else if (acerto2.equals("nao")) {
                    lLPalavra2.callOnClick();
                } else if (acerto4.equals("nao")) {
                    lLPalavra4.callOnClick();
                } else if (acerto5.equals("nao")) {
                    lLPalavra5.callOnClick();
                } else if (acerto6.equals("nao")) {
                    lLPalavra6.callOnClick();
                }
            } else {
                // Full-length miss on word 3, compared with the startup count in
                // qtdLetrasPalavra3.
                if(digitada.equals(palavra3)) {
                    Toast.makeText(this, "Você errou", Toast.LENGTH_SHORT).show();
                    lLPalavra3.setBackgroundColor(Color.parseColor("#F44336"));
                    acerto3 = "nao";
                    tentativa3 = "sim";
                }
            }
        } else if (palavraSelecionada.equals("4")) {
            // Word 4 branch.
            palavraLimpaSemAcentos = dadosPassatempo.getPalavra4Passatempo().toUpperCase();
            tiraAcentos();
            if(montaPalavraDigitada.equals(palavraLimpaSemAcentos)) {
                lLPalavra4.setBackgroundColor(Color.parseColor("#6BA73E"));
                Toast.makeText(this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                acerto4 = "sim";
                tentativa4 = "sim";
                lLPalavra4.setEnabled(false);
                txtN4.setEnabled(false);
                // A row selected by the advance is reset by its own listener through
                // limparPalavra, which also clears a miss color left on it earlier.
                if (acerto1.equals("nao")) {
                    lLPalavra1.callOnClick();
                } else if (acerto2.equals("nao")) {
                    lLPalavra2.callOnClick();
                } else if (acerto3.equals("nao")) {
                    lLPalavra3.callOnClick();
                } else if (acerto5.equals("nao")) {
                    lLPalavra5.callOnClick();
                } else if (acerto6.equals("nao")) {
                    lLPalavra6.callOnClick();
                }
            } else {
                // Full-length miss on word 4.
                if(digitada.equals(palavra4)) {
                    Toast.makeText(this, "Você errou", Toast.LENGTH_SHORT).show();
                    lLPalavra4.setBackgroundColor(Color.parseColor("#F44336"));
                    acerto4 = "nao";
                    tentativa4 = "sim";
                }
            }
        } else if (palavraSelecionada.equals("5")) {
            // Word 5 branch.
            palavraLimpaSemAcentos = dadosPassatempo.getPalavra5Passatempo().toUpperCase();
            tiraAcentos();
            if(montaPalavraDigitada.equals(palavraLimpaSemAcentos)) {
                lLPalavra5.setBackgroundColor(Color.parseColor("#6BA73E"));
                Toast.makeText(this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                acerto5 = "sim";
                tentativa5 = "sim";
                lLPalavra5.setEnabled(false);
                txtN5.setEnabled(false);
                // callOnClick invokes the row's listener directly, with the same clearing,
                // resizing and hint steps as a tap.
                if (acerto1.equals("nao")) {
                    lLPalavra1.callOnClick();
                } else if (acerto2.equals("nao")) {
                    lLPalavra2.callOnClick();
                } else if (acerto3.equals("nao")) {
                    lLPalavra3.callOnClick();
                } else if (acerto4.equals("nao")) {
                    lLPalavra4.callOnClick();
                } else if (acerto6.equals("nao")) {
                    lLPalavra6.callOnClick();
                }
            } else {
                // Full-length miss on word 5.
                if(digitada.equals(palavra5)) {
                    Toast.makeText(this, "Você errou", Toast.LENGTH_SHORT).show();
                    lLPalavra5.setBackgroundColor(Color.parseColor("#F44336"));
                    acerto5 = "nao";
                    tentativa5 = "sim";
                }
            }
        } else if (palavraSelecionada.equals("6")) {
            // Word 6 branch.
            palavraLimpaSemAcentos = dadosPassatempo.getPalavra6Passatempo().toUpperCase();
            tiraAcentos();
            if(montaPalavraDigitada.equals(palavraLimpaSemAcentos)) {
                lLPalavra6.setBackgroundColor(Color.parseColor("#6BA73E"));
                Toast.makeText(this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                acerto6 = "sim";
                tentativa6 = "sim";
                lLPalavra6.setEnabled(false);
                txtN6.setEnabled(false);
                // After a hit on word 6, words 1 to 5 are checked from 1 upward. If all five are
                // "sim", no row is clicked and the check below fires.
                if (acerto1.equals("nao")) {
                    lLPalavra1.callOnClick();
                } else if (acerto2.equals("nao")) {
                    lLPalavra2.callOnClick();
                } else if (acerto3.equals("nao")) {
                    lLPalavra3.callOnClick();
                } else if (acerto4.equals("nao")) {
                    lLPalavra4.callOnClick();
                } else if (acerto5.equals("nao")) {
                    lLPalavra5.callOnClick();
                }
            } else {
                // Full-length miss on word 6.
                if(digitada.equals(palavra6)) {
                    Toast.makeText(this, "Você errou", Toast.LENGTH_SHORT).show();
                    lLPalavra6.setBackgroundColor(Color.parseColor("#F44336"));
                    acerto6 = "nao";
                    tentativa6 = "sim";
                }
            }
        }
        // Runs after every grading. Once all six flags are "sim", it fires again on each later key
        // press, since montaPalavra still runs for the word left selected.
        if (acerto1.equals("sim") && acerto2.equals("sim") && acerto3.equals("sim") && acerto4.equals("sim") && acerto5.equals("sim") && acerto6.equals("sim")) {
            Toast.makeText(this, "Parabéns!!! Você acertou todas as perguntas!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sets main-row visibility only, showing positions 1 to n and hiding n+1 to 13, where n is
     * qtdLetrasPalavra1. The word rows are untouched. The count is compared as a decimal string
     * with "1" to "13", so 0 or any value above 13 matches no branch and leaves visibility as it
     * was.
     */
    private void limpaLetraP1(){
        //Letras Palavra 1;
        String qtdLetrasP1 = String.valueOf(qtdLetrasPalavra1);
        if (qtdLetrasP1.equals("1")){
            // Length 1: only slot 1 is shown. GONE rather than INVISIBLE removes the other slots
            // from layout, so no blank space is left after the first slot.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        }else if (qtdLetrasP1.equals("2")){
            // Length 2: slots 1 and 2 shown, 3 to 13 removed.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        }else if (qtdLetrasP1.equals("3")){
            // Length 3, for example "SOL": slots 1 to 3 shown.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        }else if (qtdLetrasP1.equals("4")){
            // Length 4, for example "CASA": slots 1 to 4 shown and 5 to 13 removed, so a fifth key
            // press lands in a hidden slot.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        }else if (qtdLetrasP1.equals("5")){
            // Length 5: slots 1 to 5 shown.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        }else if (qtdLetrasP1.equals("6")){
            // Length 6: slots 1 to 6 shown.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        }else if (qtdLetrasP1.equals("7")){
            // Length 7: slots 1 to 7 shown, the example used for word 4 earlier.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        }else if (qtdLetrasP1.equals("8")){
            // Length 8: slots 1 to 8 shown.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        }else if (qtdLetrasP1.equals("9")){
            // Length 9: slots 1 to 9 shown.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        }else if (qtdLetrasP1.equals("10")){
            // Length 10: the first branch compared with a two-digit string. String equality keeps
            // "10" distinct from "1".
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        }else if (qtdLetrasP1.equals("11")){
            // Length 11: slots 1 to 11 shown.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        }else if (qtdLetrasP1.equals("12")){
            // Length 12: only slot 13 stays removed.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        }else if (qtdLetrasP1.equals("13")){
            // Length 13: every main slot shown. This is the largest length with a branch.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs once at the end of onCreate. It stores the six word lengths, sizes each word row to its
     * length, and sizes the main row. Each word's block also sets the main row, except the
     * one-letter branches of words 2 to 6, so the main row is overwritten several times. It is
     * then fixed by limpaLetraP1 to word 1's length. For example, with word 1 of 4 letters and
     * word 6 of 7, seven main slots show after the word 6 block, then the final call reduces them
     * to four.
     */
    private void deixaLetrasInvisiveisInicio(){
        // Reading the lengths calls length() on every stored word, so all six must be non-null.
        qtdLetrasPalavra1 = dadosPassatempo.getPalavra1Passatempo().length();
        qtdLetrasPalavra2 = dadosPassatempo.getPalavra2Passatempo().length();
        qtdLetrasPalavra3 = dadosPassatempo.getPalavra3Passatempo().length();
        qtdLetrasPalavra4 = dadosPassatempo.getPalavra4Passatempo().length();
        qtdLetrasPalavra5 = dadosPassatempo.getPalavra5Passatempo().length();
        qtdLetrasPalavra6 = dadosPassatempo.getPalavra6Passatempo().length();
        // The string form is used for the equality tests with "1" to "13" below.
        String tamanhoPalavra1 = String.valueOf(qtdLetrasPalavra1);

        if (tamanhoPalavra1.equals("1")){
            // Word 1 of one letter: only position 1 of row 1 stays.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra3P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra4P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P1.setVisibility(View.GONE);

            // Word 1 blocks also size the main row, matching the initial selection of word 1.
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra1.equals("2")){
            // Word 1 of two letters.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra4P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P1.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra1.equals("3")){
            // Word 1 of three letters.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P1.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra1.equals("4")){
            // Word 1 of four letters.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P1.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra1.equals("5")){
            // Word 1 of five letters.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P1.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra1.equals("6")){
            // Word 1 of six letters.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P1.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra1.equals("7")){
            // Word 1 of seven letters.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P1.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra1.equals("8")){
            // Word 1 of eight letters.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P1.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra1.equals("9")){
            // Word 1 of nine letters.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P1.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra1.equals("10")){
            // Word 1 of ten letters.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P1.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra1.equals("11")){
            // Word 1 of eleven letters.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P1.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P1.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra1.equals("12")){
            // Word 1 of twelve letters.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13P1.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra1.equals("13")){
            // Word 1 of thirteen letters, the longest row.
            txtMsgPassatempoLetra1P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P1.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13P1.setVisibility(View.VISIBLE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.VISIBLE);
        }

        // Word 2's row is sized from the stored word directly. qtdLetrasPalavra2, set above, holds
        // the same value.
        String tamanhoPalavra2 = String.valueOf(dadosPassatempo.getPalavra2Passatempo().length());
        if (tamanhoPalavra2.equals("1")){
            // The one-letter branch for word 2 sets only word 2's row and leaves the main row as
            // the word 1 block left it. The same holds for words 3 to 6.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra3P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra4P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P2.setVisibility(View.GONE);
        } else if (tamanhoPalavra2.equals("2")){
            // Word 2 of two letters. From this length on, the word 2 blocks also overwrite the
            // main row, which limpaLetraP1 later resets.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra4P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P2.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra2.equals("3")){
            // Word 2 of three letters.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P2.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra2.equals("4")){
            // Word 2 of four letters.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P2.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra2.equals("5")){
            // Word 2 of five letters.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P2.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra2.equals("6")){
            // Word 2 of six letters.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P2.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra2.equals("7")){
            // Word 2 of seven letters.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P2.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra2.equals("8")){
            // Word 2 of eight letters.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P2.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra2.equals("9")){
            // Word 2 of nine letters.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P2.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra2.equals("10")){
            // Word 2 of ten letters.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P2.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra2.equals("11")){
            // Word 2 of eleven letters.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P2.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P2.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra2.equals("12")){
            // Word 2 of twelve letters.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13P2.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra2.equals("13")){
            // Word 2 of thirteen letters.
            txtMsgPassatempoLetra1P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P2.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13P2.setVisibility(View.VISIBLE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.VISIBLE);
        }

        // Word 3's row, sized the same way and never resized after startup.
        String tamanhoPalavra3 = String.valueOf(dadosPassatempo.getPalavra3Passatempo().length());
        if (tamanhoPalavra3.equals("1")){
            // Word 3 of one letter, leaving the main row unchanged.
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra3P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra4P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P3.setVisibility(View.GONE);
        } else if (tamanhoPalavra3.equals("2")){
            // Word 3 of two letters.
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra4P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P3.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra3.equals("3")){
            // Word 3 of three letters.
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P3.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra3.equals("4")){
            // Word 3 of four letters.
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P3.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra3.equals("5")){
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P3.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra3.equals("6")){
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P3.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra3.equals("7")){
            // Word 3 of seven letters.
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P3.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra3.equals("8")){
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P3.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra3.equals("9")){
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P3.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra3.equals("10")){
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P3.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra3.equals("11")){
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P3.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P3.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra3.equals("12")){
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13P3.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra3.equals("13")){
            // Word 3 of thirteen letters.
            txtMsgPassatempoLetra1P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P3.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13P3.setVisibility(View.VISIBLE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.VISIBLE);
        }

        // Word 4's row sizing.
        String tamanhoPalavra4 = String.valueOf(dadosPassatempo.getPalavra4Passatempo().length());
        if (tamanhoPalavra4.equals("1")){
            // Word 4 of one letter, leaving the main row unchanged.
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra3P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra4P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P4.setVisibility(View.GONE);
        } else if (tamanhoPalavra4.equals("2")){
            // Word 4 of two letters.
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra4P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P4.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra4.equals("3")){
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P4.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else  if (tamanhoPalavra4.equals("4")){
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P4.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra4.equals("5")){
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P4.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra4.equals("6")){
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P4.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra4.equals("7")){
            // Word 4 of seven letters.
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P4.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra4.equals("8")){
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P4.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra4.equals("9")){
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P4.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra4.equals("10")){
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P4.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra4.equals("11")){
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P4.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P4.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra4.equals("12")){
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13P4.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra4.equals("13")){
            // Word 4 of thirteen letters.
            txtMsgPassatempoLetra1P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P4.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13P4.setVisibility(View.VISIBLE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.VISIBLE);
        }

        // Word 5's row sizing.
        String tamanhoPalavra5 = String.valueOf(dadosPassatempo.getPalavra5Passatempo().length());
        if (tamanhoPalavra5.equals("1")){
            // Word 5 of one letter, leaving the main row unchanged.
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra3P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra4P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P5.setVisibility(View.GONE);
        } else if (tamanhoPalavra5.equals("2")){
            // Word 5 of two letters.
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra4P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P5.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra5.equals("3")){
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P5.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra5.equals("4")){
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P5.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra5.equals("5")){
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P5.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra5.equals("6")){
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P5.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra5.equals("7")){
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P5.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra5.equals("8")){
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P5.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra5.equals("9")){
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P5.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra5.equals("10")){
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P5.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra5.equals("11")){
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P5.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P5.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra5.equals("12")){
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13P5.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra5.equals("13")){
            // Word 5 of thirteen letters.
            txtMsgPassatempoLetra1P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P5.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13P5.setVisibility(View.VISIBLE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.VISIBLE);
        }

        // Word 6's row sizing. Its main-row writes are the last before limpaLetraP1 resets the
        // main row.
        String tamanhoPalavra6 = String.valueOf(dadosPassatempo.getPalavra6Passatempo().length());
        if (tamanhoPalavra6.equals("1")){
            // Word 6 of one letter, leaving the main row unchanged.
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra3P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra4P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P6.setVisibility(View.GONE);
        } else if (tamanhoPalavra6.equals("2")){
            // Word 6 of two letters.
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra4P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P6.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra6.equals("3")){
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra5P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P6.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else  if (tamanhoPalavra6.equals("4")){
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra6P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P6.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra6.equals("5")){
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra7P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P6.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra6.equals("6")){
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra8P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P6.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra6.equals("7")){
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra9P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P6.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra6.equals("8")){
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra10P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P6.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra6.equals("9")){
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra11P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P6.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra6.equals("10")){
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra12P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P6.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra6.equals("11")){
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P6.setVisibility(View.GONE);
            txtMsgPassatempoLetra13P6.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.GONE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra6.equals("12")){
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13P6.setVisibility(View.GONE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.GONE);
        } else if (tamanhoPalavra6.equals("13")){
            // Word 6 of thirteen letters.
            txtMsgPassatempoLetra1P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12P6.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13P6.setVisibility(View.VISIBLE);

            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra2Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra3Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra4Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra5Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra6Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra7Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra8Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra9Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra10Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra11Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra12Principal.setVisibility(View.VISIBLE);
            txtMsgPassatempoLetra13Principal.setVisibility(View.VISIBLE);
        }

        // qtdParaPrincipal takes word 1's length; nothing else in this class reads it.
        qtdParaPrincipal = dadosPassatempo.getPalavra1Passatempo().length();
        // qtdLetrasPalavra1 still holds word 1's length here, so this call overrides the main-row
        // writes of the word 2 to 6 blocks and matches the initial selection.
        limpaLetraP1();
    }

    /**
     * Clears the selected word's thirteen slots to "-" and resets its background to "#FFFFFF",
     * then clears the main row. Flags and visibility are untouched. It is used by the clear button
     * and by every selection, where palavraSelecionada has already been switched.
     */
    private void limparPalavra(){
        // The selection picks the single row to clear, so other words keep their letters and
        // colors.
        if (palavraSelecionada.equals("1")){
            txtMsgPassatempoLetra1P1.setText("-");
            txtMsgPassatempoLetra2P1.setText("-");
            txtMsgPassatempoLetra3P1.setText("-");
            txtMsgPassatempoLetra4P1.setText("-");
            txtMsgPassatempoLetra5P1.setText("-");
            txtMsgPassatempoLetra6P1.setText("-");
            txtMsgPassatempoLetra7P1.setText("-");
            txtMsgPassatempoLetra8P1.setText("-");
            txtMsgPassatempoLetra9P1.setText("-");
            txtMsgPassatempoLetra10P1.setText("-");
            txtMsgPassatempoLetra11P1.setText("-");
            txtMsgPassatempoLetra12P1.setText("-");
            txtMsgPassatempoLetra13P1.setText("-");
            // Resetting the background removes a hit or miss color. If a solved word is still
            // selected, clearing removes its hit color while acerto stays "sim".
            lLPalavra1.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else if (palavraSelecionada.equals("2")){
            txtMsgPassatempoLetra1P2.setText("-");
            txtMsgPassatempoLetra2P2.setText("-");
            txtMsgPassatempoLetra3P2.setText("-");
            txtMsgPassatempoLetra4P2.setText("-");
            txtMsgPassatempoLetra5P2.setText("-");
            txtMsgPassatempoLetra6P2.setText("-");
            txtMsgPassatempoLetra7P2.setText("-");
            txtMsgPassatempoLetra8P2.setText("-");
            txtMsgPassatempoLetra9P2.setText("-");
            txtMsgPassatempoLetra10P2.setText("-");
            txtMsgPassatempoLetra11P2.setText("-");
            txtMsgPassatempoLetra12P2.setText("-");
            txtMsgPassatempoLetra13P2.setText("-");
            lLPalavra2.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else if (palavraSelecionada.equals("3")){
            txtMsgPassatempoLetra1P3.setText("-");
            txtMsgPassatempoLetra2P3.setText("-");
            txtMsgPassatempoLetra3P3.setText("-");
            txtMsgPassatempoLetra4P3.setText("-");
            txtMsgPassatempoLetra5P3.setText("-");
            txtMsgPassatempoLetra6P3.setText("-");
            txtMsgPassatempoLetra7P3.setText("-");
            txtMsgPassatempoLetra8P3.setText("-");
            txtMsgPassatempoLetra9P3.setText("-");
            txtMsgPassatempoLetra10P3.setText("-");
            txtMsgPassatempoLetra11P3.setText("-");
            txtMsgPassatempoLetra12P3.setText("-");
            txtMsgPassatempoLetra13P3.setText("-");
            lLPalavra3.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else if (palavraSelecionada.equals("4")){
            txtMsgPassatempoLetra1P4.setText("-");
            txtMsgPassatempoLetra2P4.setText("-");
            txtMsgPassatempoLetra3P4.setText("-");
            txtMsgPassatempoLetra4P4.setText("-");
            txtMsgPassatempoLetra5P4.setText("-");
            txtMsgPassatempoLetra6P4.setText("-");
            txtMsgPassatempoLetra7P4.setText("-");
            txtMsgPassatempoLetra8P4.setText("-");
            txtMsgPassatempoLetra9P4.setText("-");
            txtMsgPassatempoLetra10P4.setText("-");
            txtMsgPassatempoLetra11P4.setText("-");
            txtMsgPassatempoLetra12P4.setText("-");
            txtMsgPassatempoLetra13P4.setText("-");
            lLPalavra4.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else if (palavraSelecionada.equals("5")){
            txtMsgPassatempoLetra1P5.setText("-");
            txtMsgPassatempoLetra2P5.setText("-");
            txtMsgPassatempoLetra3P5.setText("-");
            txtMsgPassatempoLetra4P5.setText("-");
            txtMsgPassatempoLetra5P5.setText("-");
            txtMsgPassatempoLetra6P5.setText("-");
            txtMsgPassatempoLetra7P5.setText("-");
            txtMsgPassatempoLetra8P5.setText("-");
            txtMsgPassatempoLetra9P5.setText("-");
            txtMsgPassatempoLetra10P5.setText("-");
            txtMsgPassatempoLetra11P5.setText("-");
            txtMsgPassatempoLetra12P5.setText("-");
            txtMsgPassatempoLetra13P5.setText("-");
            lLPalavra5.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else if (palavraSelecionada.equals("6")){
            txtMsgPassatempoLetra1P6.setText("-");
            txtMsgPassatempoLetra2P6.setText("-");
            txtMsgPassatempoLetra3P6.setText("-");
            txtMsgPassatempoLetra4P6.setText("-");
            txtMsgPassatempoLetra5P6.setText("-");
            txtMsgPassatempoLetra6P6.setText("-");
            txtMsgPassatempoLetra7P6.setText("-");
            txtMsgPassatempoLetra8P6.setText("-");
            txtMsgPassatempoLetra9P6.setText("-");
            txtMsgPassatempoLetra10P6.setText("-");
            txtMsgPassatempoLetra11P6.setText("-");
            txtMsgPassatempoLetra12P6.setText("-");
            txtMsgPassatempoLetra13P6.setText("-");
            lLPalavra6.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The main row is reset so the next key press starts at position 1.
        txtMsgPassatempoLetra1Principal.setText("-");
        txtMsgPassatempoLetra2Principal.setText("-");
        txtMsgPassatempoLetra3Principal.setText("-");
        txtMsgPassatempoLetra4Principal.setText("-");
        txtMsgPassatempoLetra5Principal.setText("-");
        txtMsgPassatempoLetra6Principal.setText("-");
        txtMsgPassatempoLetra7Principal.setText("-");
        txtMsgPassatempoLetra8Principal.setText("-");
        txtMsgPassatempoLetra9Principal.setText("-");
        txtMsgPassatempoLetra10Principal.setText("-");
        txtMsgPassatempoLetra11Principal.setText("-");
        txtMsgPassatempoLetra12Principal.setText("-");
        txtMsgPassatempoLetra13Principal.setText("-");
    }

    /**
     * Strips accents from palavraLimpaSemAcentos in place. It runs on the upper-cased stored word,
     * so only uppercase accented forms are listed. Each replace swaps one character for one, so
     * the length stays the same and montaPalavra's length test still applies. For example,
     * "CORAÇÃO" becomes "CORACAO".
     */
    private void tiraAcentos(){
        // A-variants map to A, so "MÃE" becomes "MAE".
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Á", "A");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Â", "A");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("À", "A");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ã", "A");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ä", "A");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Å", "A");
        // E-variants map to E.
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("É", "E");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ê", "E");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("È", "E");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ë", "E");
        // Ð maps to D.
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ð", "D");
        // I-variants map to I.
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Í", "I");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Î", "I");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ì", "I");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ï", "I");
        // O-variants map to O, including Ø and Õ.
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ó", "O");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ô", "O");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ò", "O");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ø", "O");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Õ", "O");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ö", "O");
        // U-variants map to U.
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ú", "U");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Û", "U");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ù", "U");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ü", "U");
        // Ç and Ñ map to C and N. Any other non-ASCII letter stays as is, and no key produces it.
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ç", "C");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ñ", "N");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ý", "Y");
        // Runs last and turns hyphens into "_", since "-" is stripped from the typed text as the
        // empty marker. For example, "GUARDA-CHUVA" becomes "GUARDA_CHUVA", 12 characters.
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("-", "_");
    }

    /**
     * Handles the toolbar up arrow enabled in onCreate. finish() closes this screen, and the game
     * state kept in fields is discarded with it.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
