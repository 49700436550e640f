package com.alrato.santos.clevison.alrato.activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class AbrirPassatempoActivity extends AppCompatActivity {

    /**
     * Holds the digit string "1" to "6" that picks which word row gets letters. It is compared
     * with String.equals, so "01" or " 1" match no row and only the main row changes.
     */
    private String palavraSelecionada;

    /**
     * Written into a box as-is, with no length check. A multi-character string fills one box. If
     * this is "-", the box still reads as empty and the next letter overwrites it.
     */
    private String letraDigitada;

    /**
     * The P1 suffix ties this group to palavraSelecionada "1". P2 to P6 follow the same pattern.
     * Each group is one word row, filled from its lowest-numbered box.
     */
    private TextView txtMsgPassatempoLetra1P1;
    private TextView txtMsgPassatempoLetra2P1;
    private TextView txtMsgPassatempoLetra3P1;
    private TextView txtMsgPassatempoLetra4P1;
    private TextView txtMsgPassatempoLetra5P1;
    private TextView txtMsgPassatempoLetra6P1;
    private TextView txtMsgPassatempoLetra7P1;
    private TextView txtMsgPassatempoLetra8P1;
    private TextView txtMsgPassatempoLetra10P1;
    private TextView txtMsgPassatempoLetra11P1;
    private TextView txtMsgPassatempoLetra12P1;
    private TextView txtMsgPassatempoLetra13P1;

    private TextView txtMsgPassatempoLetra1P2;
    private TextView txtMsgPassatempoLetra2P2;
    private TextView txtMsgPassatempoLetra3P2;
    private TextView txtMsgPassatempoLetra4P2;
    private TextView txtMsgPassatempoLetra5P2;
    private TextView txtMsgPassatempoLetra6P2;
    private TextView txtMsgPassatempoLetra7P2;
    private TextView txtMsgPassatempoLetra8P2;
    private TextView txtMsgPassatempoLetra10P2;
    private TextView txtMsgPassatempoLetra11P2;
    private TextView txtMsgPassatempoLetra12P2;
    private TextView txtMsgPassatempoLetra13P2;

    private TextView txtMsgPassatempoLetra1P3;
    private TextView txtMsgPassatempoLetra2P3;
    private TextView txtMsgPassatempoLetra3P3;
    private TextView txtMsgPassatempoLetra4P3;
    private TextView txtMsgPassatempoLetra5P3;
    private TextView txtMsgPassatempoLetra6P3;
    private TextView txtMsgPassatempoLetra7P3;
    private TextView txtMsgPassatempoLetra8P3;
    private TextView txtMsgPassatempoLetra10P3;
    private TextView txtMsgPassatempoLetra11P3;
    private TextView txtMsgPassatempoLetra12P3;
    private TextView txtMsgPassatempoLetra13P3;

    private TextView txtMsgPassatempoLetra1P4;
    private TextView txtMsgPassatempoLetra2P4;
    private TextView txtMsgPassatempoLetra3P4;
    private TextView txtMsgPassatempoLetra4P4;
    private TextView txtMsgPassatempoLetra5P4;
    private TextView txtMsgPassatempoLetra6P4;
    private TextView txtMsgPassatempoLetra7P4;
    private TextView txtMsgPassatempoLetra8P4;
    private TextView txtMsgPassatempoLetra10P4;
    private TextView txtMsgPassatempoLetra11P4;
    private TextView txtMsgPassatempoLetra12P4;
    private TextView txtMsgPassatempoLetra13P4;

    private TextView txtMsgPassatempoLetra1P5;
    private TextView txtMsgPassatempoLetra2P5;
    private TextView txtMsgPassatempoLetra3P5;
    private TextView txtMsgPassatempoLetra4P5;
    private TextView txtMsgPassatempoLetra5P5;
    private TextView txtMsgPassatempoLetra6P5;
    private TextView txtMsgPassatempoLetra7P5;
    private TextView txtMsgPassatempoLetra8P5;
    private TextView txtMsgPassatempoLetra10P5;
    private TextView txtMsgPassatempoLetra11P5;
    private TextView txtMsgPassatempoLetra12P5;
    private TextView txtMsgPassatempoLetra13P5;

    private TextView txtMsgPassatempoLetra1P6;
    private TextView txtMsgPassatempoLetra2P6;
    private TextView txtMsgPassatempoLetra3P6;
    private TextView txtMsgPassatempoLetra4P6;
    private TextView txtMsgPassatempoLetra5P6;
    private TextView txtMsgPassatempoLetra6P6;
    private TextView txtMsgPassatempoLetra7P6;
    private TextView txtMsgPassatempoLetra10P6;
    private TextView txtMsgPassatempoLetra11P6;
    private TextView txtMsgPassatempoLetra12P6;
    private TextView txtMsgPassatempoLetra13P6;

    /**
     * The main row, boxes 1 to 13. It fills independently of the word rows, so the same letter can
     * land at different positions. For example, if main box 5 is the first "-" and word box 2 is
     * the first "-", the letter goes to 5 and to 2.
     */
    private TextView txtMsgPassatempoLetra1Principal;
    private TextView txtMsgPassatempoLetra2Principal;
    private TextView txtMsgPassatempoLetra3Principal;
    private TextView txtMsgPassatempoLetra4Principal;
    private TextView txtMsgPassatempoLetra5Principal;
    private TextView txtMsgPassatempoLetra6Principal;
    private TextView txtMsgPassatempoLetra7Principal;
    private TextView txtMsgPassatempoLetra8Principal;
    private TextView txtMsgPassatempoLetra9Principal;
    private TextView txtMsgPassatempoLetra10Principal;
    private TextView txtMsgPassatempoLetra11Principal;
    private TextView txtMsgPassatempoLetra12Principal;
    private TextView txtMsgPassatempoLetra13Principal;

    // Puts the typed letter into the first empty ("-") box of the main row,
    // then into the selected word's row, and rebuilds the word.
    private void colocaLetraPrincipal(){
        // All thirteen texts are read before any write. The checks below therefore see the row as
        // it was when the call began.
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
        // Only an exact "-" counts as an empty box. The else-if chain writes at most one box per
        // call, always the first empty one. For example, with boxes "A", "B", "-", "-", the letter
        // goes to box 3 and box 4 stays "-". If no box holds "-", no branch runs and the letter is
        // not placed in this row.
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
            txtMsgPassatempoLetra13Principal.setText(letraDigitada);
        }
        // Runs even when the main row had no "-" box. A full main row does not stop the selected
        // word row from taking the letter.
        colocaLetraPalavraSelecionada();
        // Called after both rows are updated, so any box text it reads already includes the letter
        // placed in this call.
        montaPalavra();
    }

    /**
     * Puts letraDigitada into the first "-" box of the word row chosen by palavraSelecionada.
     * Apart from the choice of row, the rule is the same as for the main row. It writes at most
     * one box and does nothing if that row has no "-" left.
     */
    private void colocaLetraPalavraSelecionada(){
        // If palavraSelecionada is null, this equals call throws NullPointerException. Any value
        // other than "1" to "6" matches no branch, and no word row changes.
        if(palavraSelecionada.equals("1")){
            // As in the main row, the whole row is read before any write.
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
            // First-empty-first order. The letter goes to the lowest-numbered box of row 1 that
            // still reads "-".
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
                txtMsgPassatempoLetra13P1.setText(letraDigitada);
            }
        }else if(palavraSelecionada.equals("2")){
            // Row 2 follows the same rule as row 1. It reads all boxes first, then writes only the
            // first "-".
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
            // Scans from box 1 upward, so a "-" left in an earlier box is filled before later
            // ones.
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
            // Row 3 follows the same first-"-" rule. Only its own boxes are read and written.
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
            // At most one box of row 3 changes per call.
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
            // Row 4 follows the same first-"-" rule.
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
            // At most one box of row 4 changes per call. A full row leaves the letter unplaced
            // here.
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
            // Row 5 follows the same first-"-" rule.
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
            // At most one box of row 5 changes per call.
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
            // Row 6 follows the same first-"-" rule, reading all thirteen positions before
            // writing.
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
            // At most one box of row 6 changes per call. If every box is filled, the call leaves
            // row 6 as it was.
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

}
