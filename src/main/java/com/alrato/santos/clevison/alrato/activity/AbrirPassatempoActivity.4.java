package com.alrato.santos.clevison.alrato.activity;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.alrato.santos.clevison.alrato.model.Passatempo;

/**
 * Screen for a six-word puzzle: each word has its own row (lLPalavra1..6), and one shared strip of
 * 13 letter slots takes the letters for whichever word is selected.
 */
public class AbrirPassatempoActivity extends AppCompatActivity {

    /**
     * Shared letter slots, in order. The typed word is read left to right from these 13 slots, so
     * no answer longer than 13 letters can ever match.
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
    private TextView txtTotalLetrasPalavra;

    /**
     * The letters from the slots joined in order with the "-" placeholders removed, e.g. slots
     * "C","A","S","A" followed by nine "-" give "CASA".
     */
    private String montaPalavraDigitada;
    /**
     * Holds the selected word number as a string from "1" to "6". Any other value makes
     * montaPalavra skip every branch and only run the final all-correct check.
     */
    private String palavraSelecionada;
    private String palavraLimpaSemAcentos;
    /**
     * Each acertoN is "sim" once word N is guessed and "nao" after a full-length miss. All six are
     * read with equals() whenever any word is checked, so every one must hold a value before
     * montaPalavra runs, or a NullPointerException follows.
     */
    private String acerto1;
    private String tentativa1;

    private String acerto2;
    private String tentativa2;

    private String acerto3;
    private String tentativa3;

    private String acerto4;
    private String tentativa4;

    private String acerto5;
    private String tentativa5;

    private String acerto6;
    private String tentativa6;

    /**
     * Resets all 13 slots to "-", the empty marker that montaPalavra strips out. It runs only when
     * the selection moves to another word, so the old letters are never counted toward the new
     * word.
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

    private TextView txtN1;
    private TextView txtN2;
    private TextView txtN3;
    private TextView txtN4;
    private TextView txtN5;
    private TextView txtN6;

    private LinearLayout lLPalavra1;
    /**
     * Expected letter count for each word, compared with the number of filled slots. While a count
     * is still 0, checking with every slot empty gives a length of 0, which matches and is
     * recorded as a miss.
     */
    private int qtdLetrasPalavra1 = 0;

    private LinearLayout lLPalavra2;
    private int qtdLetrasPalavra2 = 0;

    private LinearLayout lLPalavra3;
    private int qtdLetrasPalavra3 = 0;

    private LinearLayout lLPalavra4;
    private int qtdLetrasPalavra4 = 0;

    private LinearLayout lLPalavra5;
    private int qtdLetrasPalavra5 = 0;

    private LinearLayout lLPalavra6;
    private int qtdLetrasPalavra6 = 0;

    private Passatempo dadosPassatempo;

    /**
     * Checks the typed letters against the selected word. An exact match marks the word correct
     * and moves to the next unsolved word. A mismatch counts as a miss only once exactly as many
     * slots are filled as the word's letter count. Shorter or longer input leaves every state
     * unchanged.
     */
    private void montaPalavra() {
        montaPalavraDigitada = txtMsgPassatempoLetra1Principal.getText().toString() + txtMsgPassatempoLetra2Principal.getText().toString() + txtMsgPassatempoLetra3Principal.getText().toString() + txtMsgPassatempoLetra4Principal.getText().toString() + txtMsgPassatempoLetra5Principal.getText().toString() + txtMsgPassatempoLetra6Principal.getText().toString() + txtMsgPassatempoLetra7Principal.getText().toString() + txtMsgPassatempoLetra8Principal.getText().toString() + txtMsgPassatempoLetra9Principal.getText().toString() + txtMsgPassatempoLetra10Principal.getText().toString() + txtMsgPassatempoLetra11Principal.getText().toString() + txtMsgPassatempoLetra12Principal.getText().toString() + txtMsgPassatempoLetra13Principal.getText().toString();
        // The stripping works because "-" is the empty-slot marker. Filled slots can sit anywhere
        // in the strip, and only their order matters.
        montaPalavraDigitada = montaPalavraDigitada.replace("-", "");

        //Tamanho da palavra digitada
        String digitada = String.valueOf(montaPalavraDigitada.length());
        // The lengths are compared as decimal strings, e.g. typed "CAS" gives "3", and against
        // qtdLetrasPalavra1 = 4 that is "4", so no miss is recorded yet.
        String palavra1 = String.valueOf(qtdLetrasPalavra1);
        String palavra2 = String.valueOf(qtdLetrasPalavra2);
        String palavra3 = String.valueOf(qtdLetrasPalavra3);
        String palavra4 = String.valueOf(qtdLetrasPalavra4);
        String palavra5 = String.valueOf(qtdLetrasPalavra5);
        String palavra6 = String.valueOf(qtdLetrasPalavra6);

        if(palavraSelecionada.equals("1")) {
            // The expected word is uppercased into palavraLimpaSemAcentos before tiraAcentos()
            // runs. The comparison below reads that same field afterwards, so this assignment has
            // to come first. The typed letters are compared as they are, with no case change.
            palavraLimpaSemAcentos = dadosPassatempo.getPalavra1Passatempo().toUpperCase();
            tiraAcentos();
            if(montaPalavraDigitada.equals(palavraLimpaSemAcentos)) {
                lLPalavra1.setBackgroundColor(Color.parseColor("#6BA73E"));
                Toast.makeText(this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                acerto1 = "sim";
                tentativa1 = "sim";
                // A solved word's row and number label are disabled, so they can't be chosen
                // again.
                lLPalavra1.setEnabled(false);
                txtN1.setEnabled(false);
                // After a hit, the selection moves to the lowest-numbered other word still marked
                // "nao", and its hint replaces the header text. If no other word is "nao", the
                // selection stays put and the slots keep the solved letters.
                if (acerto2.equals("nao")) {
                    palavraSelecionada = "2";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 2: " + dadosPassatempo.getDica2Passatempo());
                } else if (acerto3.equals("nao")) {
                    palavraSelecionada = "3";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 3: " + dadosPassatempo.getDica3Passatempo());
                } else if (acerto4.equals("nao")) {
                    palavraSelecionada = "4";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 4: " + dadosPassatempo.getDica4Passatempo());
                } else if (acerto5.equals("nao")) {
                    palavraSelecionada = "5";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 5: " + dadosPassatempo.getDica5Passatempo());
                } else if (acerto6.equals("nao")) {
                    palavraSelecionada = "6";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 6: " + dadosPassatempo.getDica6Passatempo());
                }
            } else {
                // A miss is recorded only when the number of filled slots equals the word's
                // expected length. The word stays selected and the slots are not cleared, so the
                // player can edit the letters and try again.
                if(digitada.equals(palavra1)) {
                    Toast.makeText(this, "Você errou", Toast.LENGTH_SHORT).show();
                    // Red marks a miss, and green (used on a hit) marks a solved word. A later hit
                    // on the same word repaints the row green.
                    lLPalavra1.setBackgroundColor(Color.parseColor("#F44336"));
                    acerto1 = "nao";
                    // tentativaN becomes "sim" on any judged attempt, hit or full-length miss.
                    // acertoN alone tells which one it was.
                    tentativa1 = "sim";
                }
            }
        } else if (palavraSelecionada.equals("2")) {
            // The blocks for words 2 to 6 repeat word 1's logic with their own fields. The search
            // for the next word always runs in ascending order and skips the word just solved.
            palavraLimpaSemAcentos = dadosPassatempo.getPalavra2Passatempo().toUpperCase();
            tiraAcentos();
            if(montaPalavraDigitada.equals(palavraLimpaSemAcentos)) {
                lLPalavra2.setBackgroundColor(Color.parseColor("#6BA73E"));
                Toast.makeText(this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                acerto2 = "sim";
                tentativa2 = "sim";
                lLPalavra2.setEnabled(false);
                txtN2.setEnabled(false);
                if (acerto1.equals("nao")) {
                    palavraSelecionada = "1";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 1: " + dadosPassatempo.getDica1Passatempo());
                } else if (acerto3.equals("nao")) {
                    palavraSelecionada = "3";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 3: " + dadosPassatempo.getDica3Passatempo());
                } else if (acerto4.equals("nao")) {
                    palavraSelecionada = "4";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 4: " + dadosPassatempo.getDica4Passatempo());
                } else if (acerto5.equals("nao")) {
                    palavraSelecionada = "5";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 5: " + dadosPassatempo.getDica5Passatempo());
                } else if (acerto6.equals("nao")) {
                    palavraSelecionada = "6";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 6: " + dadosPassatempo.getDica6Passatempo());
                }
            } else {
                if(digitada.equals(palavra2)) {
                    Toast.makeText(this, "Você errou", Toast.LENGTH_SHORT).show();
                    lLPalavra2.setBackgroundColor(Color.parseColor("#F44336"));
                    acerto2 = "nao";
                    tentativa2 = "sim";
                }
            }
        } else if (palavraSelecionada.equals("3")) {
            palavraLimpaSemAcentos = dadosPassatempo.getPalavra3Passatempo().toUpperCase();
            tiraAcentos();
            if(montaPalavraDigitada.equals(palavraLimpaSemAcentos)) {
                lLPalavra3.setBackgroundColor(Color.parseColor("#6BA73E"));
                Toast.makeText(this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                acerto3 = "sim";
                tentativa3 = "sim";
                lLPalavra3.setEnabled(false);
                txtN3.setEnabled(false);
                if (acerto1.equals("nao")) {
                    palavraSelecionada = "1";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 1: " + dadosPassatempo.getDica1Passatempo());
                } else if (acerto2.equals("nao")) {
                    palavraSelecionada = "2";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 2: " + dadosPassatempo.getDica2Passatempo());
                } else if (acerto4.equals("nao")) {
                    palavraSelecionada = "4";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 4: " + dadosPassatempo.getDica4Passatempo());
                } else if (acerto5.equals("nao")) {
                    palavraSelecionada = "5";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 5: " + dadosPassatempo.getDica5Passatempo());
                } else if (acerto6.equals("nao")) {
                    palavraSelecionada = "6";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 6: " + dadosPassatempo.getDica6Passatempo());
                }
            } else {
                if(digitada.equals(palavra3)) {
                    Toast.makeText(this, "Você errou", Toast.LENGTH_SHORT).show();
                    lLPalavra3.setBackgroundColor(Color.parseColor("#F44336"));
                    acerto3 = "nao";
                    tentativa3 = "sim";
                }
            }
        } else if (palavraSelecionada.equals("4")) {
            palavraLimpaSemAcentos = dadosPassatempo.getPalavra4Passatempo().toUpperCase();
            tiraAcentos();
            if(montaPalavraDigitada.equals(palavraLimpaSemAcentos)) {
                lLPalavra4.setBackgroundColor(Color.parseColor("#6BA73E"));
                Toast.makeText(this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                acerto4 = "sim";
                tentativa4 = "sim";
                lLPalavra4.setEnabled(false);
                txtN4.setEnabled(false);
                if (acerto1.equals("nao")) {
                    palavraSelecionada = "1";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 1: " + dadosPassatempo.getDica1Passatempo());
                } else if (acerto2.equals("nao")) {
                    palavraSelecionada = "2";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 2: " + dadosPassatempo.getDica2Passatempo());
                } else if (acerto3.equals("nao")) {
                    palavraSelecionada = "3";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 3: " + dadosPassatempo.getDica3Passatempo());
                } else if (acerto5.equals("nao")) {
                    palavraSelecionada = "5";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 5: " + dadosPassatempo.getDica5Passatempo());
                } else if (acerto6.equals("nao")) {
                    palavraSelecionada = "6";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 6: " + dadosPassatempo.getDica6Passatempo());
                }
            } else {
                if(digitada.equals(palavra4)) {
                    Toast.makeText(this, "Você errou", Toast.LENGTH_SHORT).show();
                    lLPalavra4.setBackgroundColor(Color.parseColor("#F44336"));
                    acerto4 = "nao";
                    tentativa4 = "sim";
                }
            }
        } else if (palavraSelecionada.equals("5")) {
            palavraLimpaSemAcentos = dadosPassatempo.getPalavra5Passatempo().toUpperCase();
            tiraAcentos();
            if(montaPalavraDigitada.equals(palavraLimpaSemAcentos)) {
                lLPalavra5.setBackgroundColor(Color.parseColor("#6BA73E"));
                Toast.makeText(this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                acerto5 = "sim";
                tentativa5 = "sim";
                lLPalavra5.setEnabled(false);
                txtN5.setEnabled(false);
                if (acerto1.equals("nao")) {
                    palavraSelecionada = "1";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 1: " + dadosPassatempo.getDica1Passatempo());
                } else if (acerto2.equals("nao")) {
                    palavraSelecionada = "2";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 2: " + dadosPassatempo.getDica2Passatempo());
                } else if (acerto3.equals("nao")) {
                    palavraSelecionada = "3";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 3: " + dadosPassatempo.getDica3Passatempo());
                } else if (acerto4.equals("nao")) {
                    palavraSelecionada = "4";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 4: " + dadosPassatempo.getDica4Passatempo());
                } else if (acerto6.equals("nao")) {
                    palavraSelecionada = "6";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 6: " + dadosPassatempo.getDica6Passatempo());
                }
            } else {
                if(digitada.equals(palavra5)) {
                    Toast.makeText(this, "Você errou", Toast.LENGTH_SHORT).show();
                    lLPalavra5.setBackgroundColor(Color.parseColor("#F44336"));
                    acerto5 = "nao";
                    tentativa5 = "sim";
                }
            }
        } else if (palavraSelecionada.equals("6")) {
            palavraLimpaSemAcentos = dadosPassatempo.getPalavra6Passatempo().toUpperCase();
            tiraAcentos();
            if(montaPalavraDigitada.equals(palavraLimpaSemAcentos)) {
                lLPalavra6.setBackgroundColor(Color.parseColor("#6BA73E"));
                Toast.makeText(this, "Você acertou a palavra", Toast.LENGTH_SHORT).show();
                acerto6 = "sim";
                tentativa6 = "sim";
                lLPalavra6.setEnabled(false);
                txtN6.setEnabled(false);
                if (acerto1.equals("nao")) {
                    palavraSelecionada = "1";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 1: " + dadosPassatempo.getDica1Passatempo());
                } else if (acerto2.equals("nao")) {
                    palavraSelecionada = "2";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 2: " + dadosPassatempo.getDica2Passatempo());
                } else if (acerto3.equals("nao")) {
                    palavraSelecionada = "3";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 3: " + dadosPassatempo.getDica3Passatempo());
                } else if (acerto4.equals("nao")) {
                    palavraSelecionada = "4";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 4: " + dadosPassatempo.getDica4Passatempo());
                } else if (acerto5.equals("nao")) {
                    palavraSelecionada = "5";
                    limpaPricipal();
                    txtTotalLetrasPalavra.setText("Dica palavra 5: " + dadosPassatempo.getDica5Passatempo());
                }
            } else {
                if(digitada.equals(palavra6)) {
                    Toast.makeText(this, "Você errou", Toast.LENGTH_SHORT).show();
                    lLPalavra6.setBackgroundColor(Color.parseColor("#F44336"));
                    acerto6 = "nao";
                    tentativa6 = "sim";
                }
            }
        }
        // Runs after every check, whatever branch was taken. So once all six are "sim", each later
        // call shows this message again.
        if (acerto1.equals("sim") && acerto2.equals("sim") && acerto3.equals("sim") && acerto4.equals("sim") && acerto5.equals("sim") && acerto6.equals("sim")) {
            Toast.makeText(this, "Parabéns!!! Você acertou todas as perguntas!", Toast.LENGTH_SHORT).show();
        }

    }

}
