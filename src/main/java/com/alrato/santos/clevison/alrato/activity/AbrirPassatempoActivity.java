package com.alrato.santos.clevison.alrato.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alrato.santos.clevison.alrato.model.Passatempo;

/**
 * Activity that holds the views and state for one Passatempo. Per-word data is kept in parallel
 * sets of six, numbered 1 to 6, rather than in arrays.
 */
public class AbrirPassatempoActivity extends AppCompatActivity {
    //Elementos
    private TextView txtDescricaoJogo, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6;
    /**
     * Thirteen rows of seven TextViews each. P1 to P6 in a row line up with the six numbered word
     * sets, and Principal is a seventh column. Adding a row or a word means adding fields to every
     * matching set.
     */
    private TextView txtMsgPassatempoLetra1P1, txtMsgPassatempoLetra1P2, txtMsgPassatempoLetra1P3,
            txtMsgPassatempoLetra1P4, txtMsgPassatempoLetra1P5, txtMsgPassatempoLetra1P6, txtMsgPassatempoLetra1Principal;
    private TextView txtMsgPassatempoLetra2P1, txtMsgPassatempoLetra2P2, txtMsgPassatempoLetra2P3,
            txtMsgPassatempoLetra2P4, txtMsgPassatempoLetra2P5, txtMsgPassatempoLetra2P6, txtMsgPassatempoLetra2Principal;
    private TextView txtMsgPassatempoLetra3P1, txtMsgPassatempoLetra3P2, txtMsgPassatempoLetra3P3,
            txtMsgPassatempoLetra3P4, txtMsgPassatempoLetra3P5, txtMsgPassatempoLetra3P6, txtMsgPassatempoLetra3Principal;
    private TextView txtMsgPassatempoLetra4P1, txtMsgPassatempoLetra4P2, txtMsgPassatempoLetra4P3,
            txtMsgPassatempoLetra4P4, txtMsgPassatempoLetra4P5, txtMsgPassatempoLetra4P6, txtMsgPassatempoLetra4Principal;
    private TextView txtMsgPassatempoLetra5P1, txtMsgPassatempoLetra5P2, txtMsgPassatempoLetra5P3,
            txtMsgPassatempoLetra5P4, txtMsgPassatempoLetra5P5, txtMsgPassatempoLetra5P6, txtMsgPassatempoLetra5Principal;
    private TextView txtMsgPassatempoLetra6P1, txtMsgPassatempoLetra6P2, txtMsgPassatempoLetra6P3,
            txtMsgPassatempoLetra6P4, txtMsgPassatempoLetra6P5, txtMsgPassatempoLetra6P6, txtMsgPassatempoLetra6Principal;
    private TextView txtMsgPassatempoLetra7P1, txtMsgPassatempoLetra7P2, txtMsgPassatempoLetra7P3,
            txtMsgPassatempoLetra7P4, txtMsgPassatempoLetra7P5, txtMsgPassatempoLetra7P6, txtMsgPassatempoLetra7Principal;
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
    private TextView txtMsgPassatempoLetra13P1, txtMsgPassatempoLetra13P2, txtMsgPassatempoLetra13P3,
            txtMsgPassatempoLetra13P4, txtMsgPassatempoLetra13P5, txtMsgPassatempoLetra13P6, txtMsgPassatempoLetra13Principal;
    private TextView txtTotalLetrasPalavra;
    /**
     * No initializer, so these are null until assigned, not empty strings.
     */
    private String letraDigitada, montaPalavraDigitada, palavraSelecionada, palavraLimpaSemAcentos;
    /**
     * One button for each letter A to Z, plus one with an underscore in its name, and buttons to
     * clear and to add a space.
     */
    private Button buttonLetraAAdivinhe, buttonLetraBAdivinhe, buttonLetraCAdivinhe, buttonLetraDAdivinhe, buttonLetraEAdivinhe, buttonLetraFAdivinhe,
            buttonLetraGAdivinhe, buttonLetraHAdivinhe,buttonLetraIAdivinhe, buttonLetraJAdivinhe, buttonLetraKAdivinhe, buttonLetraLAdivinhe, buttonLetraMAdivinhe,
            buttonLetraNAdivinhe, buttonLetraOAdivinhe, buttonLetraPAdivinhe, buttonLetraQAdivinhe,buttonLetraRAdivinhe, buttonLetraSAdivinhe,
            buttonLetraTAdivinhe, buttonLetraUAdivinhe, buttonLetraVAdivinhe, buttonLetraWAdivinhe, buttonLetraXAdivinhe, buttonLetraYAdivinhe,
            buttonLetraZAdivinhe, buttonLetra_Adivinhe,
            buttonLimparPalavra, buttonEspacoAdivinhe;
    private Button btnChegarRespostas;
    /**
     * acertoN, tentativaN, qtdLetrasPalavraN, lLPalavraN and txtNN all share the same index N,
     * from 1 to 6.
     */
    private String acerto1, acerto2, acerto3, acerto4, acerto5, acerto6;
    private String tentativa1, tentativa2, tentativa3, tentativa4, tentativa5, tentativa6;
    /**
     * Counters start at zero. qtdParaPrincipal has no numbered partner and stands alone.
     */
    private int qtdLetrasPalavra1 = 0, qtdLetrasPalavra2 = 0, qtdLetrasPalavra3 = 0, qtdLetrasPalavra4 = 0,
            qtdLetrasPalavra5 = 0, qtdLetrasPalavra6 = 0, qtdParaPrincipal = 0;
    private LinearLayout lLPalavra1, lLPalavra2, lLPalavra3, lLPalavra4, lLPalavra5, lLPalavra6;
    private Passatempo  dadosPassatempo;
}
