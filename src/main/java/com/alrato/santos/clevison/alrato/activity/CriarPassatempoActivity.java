/*
 * Collects a theme, six hints and six words for a word puzzle and saves them to the Firebase
 * Realtime Database. Two paths get written: one under "meusPassatempos" keyed by the logged-in
 * user's id, and, if the user chose public, a copy under "PassatemposPublicos". onCreate wires the
 * views and sets the default privacy to private. Only the create button calls criarPassaTempo,
 * which checks the user id, connectivity and empty fields before writing. One push key from
 * gerarPushKey names the record in both places, so the private and public copies share an id.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class CriarPassatempoActivity extends AppCompatActivity {

    /**
     * The hint and word inputs pair by number: the text in dica N and palavra N is stored as
     * dicaNPassatempo and palavraNPassatempo under the same record.
     */
    private TextInputEditText textImpDica1, textImpDica2, textImpDica3, textImpDica4, textImpDica5, textImpDica6;
    private TextInputEditText textTema, textImpPalavra1, textImpPalavra2, textImpPalavra3, textImpPalavra4, textImpPalavra5, textImpPalavra6;
    private RadioButton rbPuplicaS, rbPuplicaN;
    /**
     * Holds "sim" or "nao"; only the exact value "sim" makes criarPassaTempo also write the public
     * copy.
     */
    private String publico;
    private Button btnCriarPassatempoTOP;
    /**
     * chavIdMsg is the record key placed in every path of one save; gerarPushKey also leaves the
     * same value in chavMsg.
     */
    private String chavIdMsg, chavMsg;
    /**
     * Read once in onCreate, so the saved id, name and photo path are the ones current when the
     * screen opened.
     */
    private Usuario meusDadosParaEnvio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criar_passatempo);
        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();
        //Dicas
        textImpDica1 = findViewById(R.id.textImpDica1);
        textImpDica2 = findViewById(R.id.textImpDica2);
        textImpDica3 = findViewById(R.id.textImpDica3);
        textImpDica4 = findViewById(R.id.textImpDica4);
        textImpDica5 = findViewById(R.id.textImpDica5);
        textImpDica6 = findViewById(R.id.textImpDica6);
        //Sobre o passatempo
        textTema = findViewById(R.id.textTema);
        //Palavras que devem ser dicas
        textImpPalavra1 = findViewById(R.id.textImpPalavra1);
        textImpPalavra2 = findViewById(R.id.textImpPalavra2);
        textImpPalavra3 = findViewById(R.id.textImpPalavra3);
        textImpPalavra4 = findViewById(R.id.textImpPalavra4);
        textImpPalavra5 = findViewById(R.id.textImpPalavra5);
        textImpPalavra6 = findViewById(R.id.textImpPalavra6);
        //Tornar público ou privado
        rbPuplicaS = findViewById(R.id.rbPuplicaS);
        rbPuplicaN = findViewById(R.id.rbPuplicaN);
        // Private is the default, matching the "nao" assigned just below, so saving without
        // touching the buttons never publishes.
        rbPuplicaS.setChecked(false);
        rbPuplicaN.setChecked(true);
        publico = "nao";
        // Each click handler sets both buttons itself, keeping exactly one checked and mirroring
        // the choice into publico.
        rbPuplicaS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbPuplicaS.setChecked(true);
                rbPuplicaN.setChecked(false);
                publico = "sim";
            }
        });
        rbPuplicaN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbPuplicaS.setChecked(false);
                rbPuplicaN.setChecked(true);
                publico = "nao";
            }
        });
        //Botão para criar palavras cruzadas
        btnCriarPassatempoTOP = findViewById(R.id.btnCriarPassatempoTOP);
        btnCriarPassatempoTOP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                criarPassaTempo();
            }
        });
    }

    /**
     * Runs the checks in a fixed order: user id, then internet, then theme, then all six hints,
     * then all six words. Only when every one passes does it build the path map, write it and
     * close the screen; each failure shows its own toast and stays on the screen.
     */
    public void criarPassaTempo() {

        // A null user id ends the method with no message and no write.
        if (meusDadosParaEnvio.getId() != null) {
            if (ConexaoInternet.statusInternet(this)) {

                //****Gerar KEY para a mensagem
                chavIdMsg = gerarPushKey();

                //Obter data e hora atual do dispositivo e formatar a data e a hora
                long dataHoraMilisegundos = System.currentTimeMillis();

                //Data
                SimpleDateFormat simpleDateFormatdata = new SimpleDateFormat("dd-MM-yyyy");
                // Formats the device's current time in its default time zone as day-month-year
                // with hyphens, two digits for day and month and four for the year.
                String dataFormatada = simpleDateFormatdata.format(dataHoraMilisegundos);

                // Text is taken as typed; isEmpty only rejects zero-length input, so a field
                // holding just spaces counts as filled.
                String dica1Passatempo = textImpDica1.getText().toString();
                String dica2Passatempo = textImpDica2.getText().toString();
                String dica3Passatempo = textImpDica3.getText().toString();
                String dica4Passatempo = textImpDica4.getText().toString();
                String dica5Passatempo = textImpDica5.getText().toString();
                String dica6Passatempo = textImpDica6.getText().toString();
                String msgPassatempo = textTema.getText().toString();
                String palavra1Passatempo = textImpPalavra1.getText().toString();
                String palavra2Passatempo = textImpPalavra2.getText().toString();
                String palavra3Passatempo = textImpPalavra3.getText().toString();
                String palavra4Passatempo = textImpPalavra4.getText().toString();
                String palavra5Passatempo = textImpPalavra5.getText().toString();
                String palavra6Passatempo = textImpPalavra6.getText().toString();


                // The checks are nested, so the theme is reported first and the hints before the
                // words, even when several are empty.
                if (!msgPassatempo.isEmpty()) {
                    if (!dica1Passatempo.isEmpty() && !dica2Passatempo.isEmpty() && !dica3Passatempo.isEmpty() && !dica4Passatempo.isEmpty() && !dica5Passatempo.isEmpty() && !dica6Passatempo.isEmpty()) {
                        if (!palavra1Passatempo.isEmpty() && !palavra2Passatempo.isEmpty() && !palavra3Passatempo.isEmpty() && !palavra4Passatempo.isEmpty() && !palavra5Passatempo.isEmpty() && !palavra6Passatempo.isEmpty()) {

                            // Keys are full paths from the root, so updateChildren applies all of
                            // them as one multi-path update and leaves other children of
                            // meusPassatempos/<id> untouched.
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            Map objeto = new HashMap();
                            // Resulting layout: meusPassatempos/<user id>/<record key>/<field>,
                            // with the key also stored inside the record as idPassatempo.
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/idPassatempo", chavIdMsg);
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/id", meusDadosParaEnvio.getId());
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/nome", meusDadosParaEnvio.getNome());
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/caminhoFoto", meusDadosParaEnvio.getCaminhoFoto());
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/dataPassatempo", dataFormatada);
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/msgPassatempo", msgPassatempo);

                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/dica1Passatempo", dica1Passatempo);
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/dica2Passatempo", dica2Passatempo);
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/dica3Passatempo", dica3Passatempo);
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/dica4Passatempo", dica4Passatempo);
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/dica5Passatempo", dica5Passatempo);
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/dica6Passatempo", dica6Passatempo);

                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/palavra1Passatempo", palavra1Passatempo);
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/palavra2Passatempo", palavra2Passatempo);
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/palavra3Passatempo", palavra3Passatempo);
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/palavra4Passatempo", palavra4Passatempo);
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/palavra5Passatempo", palavra5Passatempo);
                            objeto.put("/meusPassatempos/" + meusDadosParaEnvio.getId() + "/" + chavIdMsg + "/palavra6Passatempo", palavra6Passatempo);
                            // updateChildren returns without waiting for the server; the result of
                            // the write is not observed here.
                            firebase.updateChildren(objeto);


                            /*Salvar o passatempo para todos*/
                            if (publico != null) {
                                // The public copy is a second, separate update with the same
                                // fields under PassatemposPublicos/<record key>, so it is not
                                // applied atomically together with the private one.
                                if (publico.equals("sim")) {
                                    DatabaseReference firebasePublico = ConfiguracaoFirebase.getFirebase();
                                    Map objetoPublico = new HashMap();

                                    // The same key as the private record, so both entries can be
                                    // matched by idPassatempo.
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/idPassatempo", chavIdMsg);//Key do passatempo

                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/id", meusDadosParaEnvio.getId());
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/nome", meusDadosParaEnvio.getNome());
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/caminhoFoto", meusDadosParaEnvio.getCaminhoFoto());
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/dataPassatempo", dataFormatada);
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/msgPassatempo", msgPassatempo);

                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/dica1Passatempo", dica1Passatempo);
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/dica2Passatempo", dica2Passatempo);
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/dica3Passatempo", dica3Passatempo);
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/dica4Passatempo", dica4Passatempo);
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/dica5Passatempo", dica5Passatempo);
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/dica6Passatempo", dica6Passatempo);

                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/palavra1Passatempo", palavra1Passatempo);
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/palavra2Passatempo", palavra2Passatempo);
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/palavra3Passatempo", palavra3Passatempo);
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/palavra4Passatempo", palavra4Passatempo);
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/palavra5Passatempo", palavra5Passatempo);
                                    objetoPublico.put("/PassatemposPublicos/" + chavIdMsg + "/palavra6Passatempo", palavra6Passatempo);

                                    firebasePublico.updateChildren(objetoPublico);
                                }
                            }

                            // Success is shown and the activity finished right after queuing the
                            // writes, not after they complete.
                            Toast.makeText(CriarPassatempoActivity.this, "Passatempo criado com sucesso!", Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            Toast.makeText(CriarPassatempoActivity.this, "Para cadastrar esse passatempo primeiro digite todas as palavras!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CriarPassatempoActivity.this, "Para cadastrar esse passatempo primeiro digite todas as dicas!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CriarPassatempoActivity.this, "Para cadastrar seu passatempo, primeiro digte sobre o que é esse passatempo.", Toast.LENGTH_SHORT).show();
                }
            }else{
                // Shown when ConexaoInternet.statusInternet reports no connection; nothing is
                // written and the screen stays open.
                Toast.makeText(this, meusDadosParaEnvio.getNome()+", para criar a palavra cruzada, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * push() only generates a new unique child key on the client and writes nothing; the key is
     * stored in chavMsg and returned to be used as the record id.
     */
    public String gerarPushKey() {
        DatabaseReference firebaseKey = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebaseKey.push().getKey();

        return chavMsg;
    }
}
