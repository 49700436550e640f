package com.alrato.santos.clevison.alrato.activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

// Holds the letter-view fields and a method that shows or hides the first word's letter views
// according to its letter count.
public class AbrirPassatempoActivity extends AppCompatActivity {

    /**
     * The number in each field name is the letter position in the first word. limpaLetraP1 shows
     * positions 1 through N for a count of N, so these thirteen fields cap the word at thirteen
     * letters.
     */
    private TextView txtMsgPassatempoLetra1Principal, txtMsgPassatempoLetra2Principal, txtMsgPassatempoLetra3Principal,
            txtMsgPassatempoLetra4Principal, txtMsgPassatempoLetra5Principal, txtMsgPassatempoLetra6Principal, txtMsgPassatempoLetra7Principal,
            txtMsgPassatempoLetra8Principal, txtMsgPassatempoLetra9Principal, txtMsgPassatempoLetra10Principal, txtMsgPassatempoLetra11Principal,
            txtMsgPassatempoLetra12Principal, txtMsgPassatempoLetra13Principal;

    /**
     * This starts at 0, which matches no branch in limpaLetraP1, so calling that method before
     * this is set changes no view.
     */
    private int qtdLetrasPalavra1 = 0;

    /**
     * Makes the first qtdLetrasPalavra1 letter views VISIBLE and the rest GONE. Each matched
     * branch writes all thirteen views, so the result does not depend on what an earlier call left
     * behind. A count of 0, a negative count or a count above 13 matches no branch, and every view
     * keeps its current visibility. Any matched branch dereferences all thirteen fields, so they
     * must be assigned before this runs, or a NullPointerException is thrown.
     */
    private void limpaLetraP1(){
        //Letras Palavra 1;
        String qtdLetrasP1 = String.valueOf(qtdLetrasPalavra1);
        // The count is compared as decimal text using exact equality, so "1" matches only a count
        // of 1 and never 10 to 13. For example, 12 becomes "12" and reaches only the twelfth
        // branch.
        if (qtdLetrasP1.equals("1")){
            txtMsgPassatempoLetra1Principal.setVisibility(View.VISIBLE);
            // GONE is used rather than INVISIBLE, which takes unused letter slots out of the
            // layout, so a short word leaves no blank space for the positions it lacks.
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
            // The branches differ only in where VISIBLE stops. For a count of 2, positions 1 and 2
            // are shown and 3 through 13 are GONE. An edit to one branch has to keep that same
            // split, or one letter count will show the wrong number of slots.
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
            // Thirteen is the largest count handled, and every view is shown. A longer word needs
            // another field and another branch, because otherwise it matches nothing and the views
            // stay as they were.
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
}
