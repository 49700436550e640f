/*
 * Lets the user mark a given date as special, with a description, a privacy level and a day type.
 * The date, four idResumido path segments and a serialized Usuario arrive as intent extras.
 * Privacy and day type come from two sets of three radio buttons kept exclusive in code. On save,
 * a record goes under diasEspeciais/idResumido…idResumido4/userId/pushKey; for a non-private
 * choice the date is also copied into the user's resumoInfoProfissional entry, and the screen then
 * closes.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class MarcarDataComoEspecialActivity extends AppCompatActivity {

    private RadioButton rBPrivado,rBAmigos,rBPublico,rbDiaFeliz,rbDiaTriste,rbDiaAcontecimento;
    private Button buttonMarcarDataComoEspecial;
    private TextView txtDia;
    private TextInputEditText editLugarLembranca;
    /**
     * privacidade and tipoDia hold the current radio choices as the exact strings written to the
     * database. chavRecadoMsg holds the last key from gerarPushKey.
     */
    private String chavRecadoMsg,oQueSou,oQueE,dia,mes,ano,idResumido,idResumido2,idResumido3,
            idResumido4,privacidade,tipoDia,dateString;
    private Usuario usuarioLogado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marcar_data_como_especial);

        buttonMarcarDataComoEspecial = findViewById(R.id.buttonMarcarDataComoEspecial);
        txtDia = findViewById(R.id.txtDia);
        editLugarLembranca = findViewById(R.id.editLugarLembranca);
        rBPrivado = findViewById(R.id.rBPrivado);
        rBAmigos = findViewById(R.id.rBAmigos);
        rBPublico = findViewById(R.id.rBPublico);
        rbDiaFeliz = findViewById(R.id.rbDiaFeliz);
        rbDiaTriste = findViewById(R.id.rbDiaTriste);
        rbDiaAcontecimento = findViewById(R.id.rbDiaAcontecimento);
        //Toolbar
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Dia especial");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        Bundle bundle = getIntent().getExtras();
        // Without extras, the date, path segments and user all stay null. The save check then
        // fails quietly, with no message.
        if (bundle != null ){

            dia = bundle.getString("dia");
            mes = bundle.getString("mes");
            ano = bundle.getString("ano");
            idResumido = bundle.getString("idResumido");
            idResumido2 = bundle.getString("idResumido2");
            idResumido3 = bundle.getString("idResumido3");
            idResumido4 = bundle.getString("idResumido4");
            // Joined without padding, so dia "7" and mes "9" show as "7/9/" followed by the year.
            txtDia.setText(dia+"/"+mes+"/"+ano);
            usuarioLogado = (Usuario)bundle.getSerializable("dados");

        }

        //Radio Button
        rBPrivado.setChecked(true);
        // Each radio listener below checks its own button, unchecks the other two and sets the
        // matching string, which keeps one button on per set and the field in step with the
        // screen.
        rBPublico.setChecked(false);
        rBAmigos.setChecked(false);
        // Matches the button checked just above, so saving without touching the privacy buttons
        // stores "Privado".
        privacidade = "Privado";
        //Privado rb
        rBPrivado.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBPrivado.setChecked(true);
                rBAmigos.setChecked(false);
                rBPublico.setChecked(false);
                privacidade = "Privado";
            }
        } );

        //Publico rb
        rBPublico.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBPrivado.setChecked(false);
                rBAmigos.setChecked(false);
                rBPublico.setChecked(true);
                privacidade = "Publico";
            }
        } );

        //Amigos rb
        rBAmigos.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rBPrivado.setChecked(false);
                rBAmigos.setChecked(true);
                rBPublico.setChecked(false);
                privacidade = "Amigos";
            }
        } );
        //Configurar que tipo de dia
        rbDiaFeliz.setChecked(true);
        rbDiaTriste.setChecked(false);
        rbDiaAcontecimento.setChecked(false);
        // Default that matches the pre-checked "feliz" button.
        tipoDia = "feliz";
        rbDiaFeliz.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbDiaFeliz.setChecked(true);
                rbDiaTriste.setChecked(false);
                rbDiaAcontecimento.setChecked(false);
                tipoDia = "feliz";
            }
        } );
        rbDiaTriste.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbDiaFeliz.setChecked(false);
                rbDiaTriste.setChecked(true);
                rbDiaAcontecimento.setChecked(false);
                tipoDia = "triste";
            }
        } );
        rbDiaAcontecimento.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbDiaFeliz.setChecked(false);
                rbDiaTriste.setChecked(false);
                rbDiaAcontecimento.setChecked(true);
                tipoDia = "acontecimento";
            }
        } );

        buttonMarcarDataComoEspecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The current time is formatted as day-month-year and 24-hour time, and is stored
                // under the "dataComplets" key.
                long date = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                dateString = sdf.format(date);
                //criar uma pushkey
                String idMensagem = gerarPushKey();

                //Resgatar a descrição do lugar
                String descricao = editLugarLembranca.getText().toString();
                // An empty description only shows the toast. The inner check repeats that test and
                // adds null checks and a connectivity check; if any of those fails, nothing is
                // written, no message appears and the screen stays open.
                if (!descricao.isEmpty()){

                    if (!descricao.isEmpty() && usuarioLogado != null && usuarioLogado.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null
                            && idResumido4 != null && dia != null && mes != null && ano != null && ConexaoInternet.statusInternet(MarcarDataComoEspecialActivity.this)){

                        // The key from gerarPushKey is new on each save, so each tap adds a
                        // separate child rather than overwriting an earlier one.
                        DatabaseReference firebaseReference = ConfiguracaoFirebase.getFirebase().child("diasEspeciais")
                                .child(idResumido).child(idResumido2).child(idResumido3).child(idResumido4).child(usuarioLogado.getId())
                                .child(idMensagem);

                        // Readers of this node must use these exact key names, including the
                        // spelling "dataComplets".
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("idResumido",idResumido);
                        map.put("idResumido2",idResumido2);
                        map.put("idResumido3",idResumido3);
                        map.put("idResumido4",idResumido4);
                        map.put("dia",dia);
                        map.put("mes",mes);
                        map.put("ano",ano);
                        map.put("id",usuarioLogado.getId());
                        map.put("descricao",descricao);
                        map.put("dataComplets",dateString);
                        map.put("idDia",idMensagem);
                        map.put("privacidade",privacidade);
                        map.put("tipoDia",tipoDia);

                        // updateChildren merges these keys into the node and has no completion
                        // listener, so the toast and finish() below run without waiting for the
                        // write.
                        firebaseReference.updateChildren(map);

                        if (privacidade != "Privado"){
                            // The map key is a full path from the database root, so this root
                            // updateChildren sets only the dataEspecial leaf of the user's entry.
                            // Other fields there are left alone. The value is the same unpadded
                            // dia/mes/ano text shown on screen.
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            Map objeto = new HashMap();
                            objeto.put("/resumoInfoProfissional/"+idResumido+"/"+idResumido2+"/"+idResumido3+
                                    "/"+idResumido4+"/"+usuarioLogado.getId()+"/dataEspecial", dia+"/"+mes+
                                    "/"+ano);
                            firebase.updateChildren(objeto);
                        }

                        Toast.makeText(MarcarDataComoEspecialActivity.this,"Dia marcado com especial!",Toast.LENGTH_LONG)
                                .show();
                        finish();

                    }

                }else{
                    Toast.makeText(MarcarDataComoEspecialActivity.this,"Para marcar esta data como especial, por favor digite uma descrição",Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * push().getKey() makes a unique key on the client without writing anything, so the key called
     * for before validation costs nothing when the save is then skipped.
     */
    public String gerarPushKey(){
        //recuperar a referencia no firebase
        chavRecadoMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavRecadoMsg;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // Closes the screen on the toolbar's close icon instead of using up-navigation.
        return false;
    }
}
