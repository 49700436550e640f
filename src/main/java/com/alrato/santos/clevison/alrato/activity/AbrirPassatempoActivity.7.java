package com.alrato.santos.clevison.alrato.activity;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Screen for a word puzzle. There are six word rows (lLPalavra1 to lLPalavra6) of thirteen letter
 * slots each, plus one "Principal" row with the same thirteen slots.
 */
public class AbrirPassatempoActivity extends AppCompatActivity {

    /**
     * Which word row is in use, held as the text "1" to "6". Other values are allowed, but then
     * limparPalavra changes no word row. It must be set before limparPalavra runs, because equals
     * on a null value throws NullPointerException.
     */
    private String palavraSelecionada;

    /**
     * Containers for the six word rows. limparPalavra sets the selected row's background back to
     * white.
     */
    private LinearLayout lLPalavra1;
    private LinearLayout lLPalavra2;
    private LinearLayout lLPalavra3;
    private LinearLayout lLPalavra4;
    private LinearLayout lLPalavra5;
    private LinearLayout lLPalavra6;

    /**
     * Naming rule: LetraN is slot N, counted from 1. P1 to P6 belong to word rows 1 to 6, and
     * Principal belongs to the main row. A row index k always pairs with lLPalavra k.
     */
    private TextView txtMsgPassatempoLetra1Principal;
    private TextView txtMsgPassatempoLetra1P1;
    private TextView txtMsgPassatempoLetra1P2;
    private TextView txtMsgPassatempoLetra1P3;
    private TextView txtMsgPassatempoLetra1P4;
    private TextView txtMsgPassatempoLetra1P5;
    private TextView txtMsgPassatempoLetra1P6;
    private TextView txtMsgPassatempoLetra2Principal;
    private TextView txtMsgPassatempoLetra2P1;
    private TextView txtMsgPassatempoLetra2P2;
    private TextView txtMsgPassatempoLetra2P3;
    private TextView txtMsgPassatempoLetra2P4;
    private TextView txtMsgPassatempoLetra2P5;
    private TextView txtMsgPassatempoLetra2P6;
    private TextView txtMsgPassatempoLetra3Principal;
    private TextView txtMsgPassatempoLetra3P1;
    private TextView txtMsgPassatempoLetra3P2;
    private TextView txtMsgPassatempoLetra3P3;
    private TextView txtMsgPassatempoLetra3P4;
    private TextView txtMsgPassatempoLetra3P5;
    private TextView txtMsgPassatempoLetra3P6;
    private TextView txtMsgPassatempoLetra4Principal;
    private TextView txtMsgPassatempoLetra4P1;
    private TextView txtMsgPassatempoLetra4P2;
    private TextView txtMsgPassatempoLetra4P3;
    private TextView txtMsgPassatempoLetra4P4;
    private TextView txtMsgPassatempoLetra4P5;
    private TextView txtMsgPassatempoLetra4P6;
    private TextView txtMsgPassatempoLetra5Principal;
    private TextView txtMsgPassatempoLetra5P1;
    private TextView txtMsgPassatempoLetra5P2;
    private TextView txtMsgPassatempoLetra5P3;
    private TextView txtMsgPassatempoLetra5P4;
    private TextView txtMsgPassatempoLetra5P5;
    private TextView txtMsgPassatempoLetra5P6;
    private TextView txtMsgPassatempoLetra6Principal;
    private TextView txtMsgPassatempoLetra6P1;
    private TextView txtMsgPassatempoLetra6P2;
    private TextView txtMsgPassatempoLetra6P3;
    private TextView txtMsgPassatempoLetra6P4;
    private TextView txtMsgPassatempoLetra6P5;
    private TextView txtMsgPassatempoLetra6P6;
    private TextView txtMsgPassatempoLetra7Principal;
    private TextView txtMsgPassatempoLetra7P1;
    private TextView txtMsgPassatempoLetra7P2;
    private TextView txtMsgPassatempoLetra7P3;
    private TextView txtMsgPassatempoLetra7P4;
    private TextView txtMsgPassatempoLetra7P5;
    private TextView txtMsgPassatempoLetra7P6;
    private TextView txtMsgPassatempoLetra8P1;
    private TextView txtMsgPassatempoLetra8P2;
    private TextView txtMsgPassatempoLetra8P3;
    private TextView txtMsgPassatempoLetra8P4;
    private TextView txtMsgPassatempoLetra10Principal;
    private TextView txtMsgPassatempoLetra10P1;
    private TextView txtMsgPassatempoLetra10P2;
    private TextView txtMsgPassatempoLetra10P3;
    private TextView txtMsgPassatempoLetra10P4;
    private TextView txtMsgPassatempoLetra10P5;
    private TextView txtMsgPassatempoLetra10P6;
    private TextView txtMsgPassatempoLetra11Principal;
    private TextView txtMsgPassatempoLetra11P1;
    private TextView txtMsgPassatempoLetra11P2;
    private TextView txtMsgPassatempoLetra11P3;
    private TextView txtMsgPassatempoLetra11P4;
    private TextView txtMsgPassatempoLetra11P5;
    private TextView txtMsgPassatempoLetra11P6;
    private TextView txtMsgPassatempoLetra12Principal;
    private TextView txtMsgPassatempoLetra12P1;
    private TextView txtMsgPassatempoLetra12P2;
    private TextView txtMsgPassatempoLetra12P3;
    private TextView txtMsgPassatempoLetra12P4;
    private TextView txtMsgPassatempoLetra12P5;
    private TextView txtMsgPassatempoLetra12P6;
    private TextView txtMsgPassatempoLetra13Principal;
    private TextView txtMsgPassatempoLetra13P1;
    private TextView txtMsgPassatempoLetra13P2;
    private TextView txtMsgPassatempoLetra13P3;
    private TextView txtMsgPassatempoLetra13P4;
    private TextView txtMsgPassatempoLetra13P5;
    private TextView txtMsgPassatempoLetra13P6;

    /**
     * Writes "-" into all thirteen slots of the selected word row and repaints that row white. The
     * Principal row is cleared on every call, even when palavraSelecionada matches no branch. For
     * example, "3" clears Letra1P3 to Letra13P3 and then Letra1Principal to Letra13Principal.
     */
    private void limparPalavra(){
        // Compared as text, so "1" matches but " 1" or "01" does not.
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
            // parseColor with "#FFFFFF" gives opaque white. This is the same colour in all six
            // branches.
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
        // Runs after the branch and outside it, so the main row is reset whatever word is
        // selected.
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
     * Maps accented capital letters to plain capitals in palavraLimpaSemAcentos, for example
     * "SÃO-JOÃO" becomes "SAO_JOAO". Only capitals are listed, so a lowercase "ã" is left as it
     * is. Each replace changes every occurrence. No output letter is a source letter of a later
     * line, so the order of the lines does not change the result.
     */
    private void tiraAcentos(){
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Á", "A");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Â", "A");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("À", "A");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ã", "A");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ä", "A");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Å", "A");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("É", "E");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ê", "E");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("È", "E");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ë", "E");
        // Ð and Ø have no accent mark but are still folded to D and O.
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ð", "D");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Í", "I");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Î", "I");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ì", "I");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ï", "I");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ó", "O");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ô", "O");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ò", "O");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ø", "O");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Õ", "O");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ö", "O");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ú", "U");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Û", "U");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ù", "U");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ü", "U");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ç", "C");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ñ", "N");
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("Ý", "Y");
        // After this line the text holds no "-". That is the same character limparPalavra writes
        // into empty slots.
        palavraLimpaSemAcentos = palavraLimpaSemAcentos.replace("-", "_");
    }

    /**
     * Up navigation only closes this screen with finish(). Nothing else is kept or passed back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }


}
