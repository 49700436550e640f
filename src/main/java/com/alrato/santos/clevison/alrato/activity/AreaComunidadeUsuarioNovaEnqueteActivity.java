/*
 * Lets the logged-in user create a four-option poll and store it either on a group or in a
 * community, depending on the extras it receives. onCreate binds the five text inputs and the
 * button, reads the extras once, and installs a click listener that does all the work. A tap
 * checks the subject, then questions 1 to 4 in that order, and stops at the first empty one with a
 * toast. Otherwise it builds the poll with a fresh Firebase push key and the current time. A Grupo
 * passed as an extra takes precedence, and only without it is an EnqueteComunidadesVotos created.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EnqueteComunidadesVotos;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;

public class AreaComunidadeUsuarioNovaEnqueteActivity extends AppCompatActivity {

    /**
     * Subject input plus the four question inputs; the subject text becomes the group name on the
     * group path and the poll subject on the community path.
     */
    private TextInputEditText textInpuAssuntoEnquenteGrupo,textInpuPergunta1EnquenteGrupo,textInpuPergunta2EnquenteGrupo,
    textInpuPergunta3EnquenteGrupo,textInpuPergunta4EnquenteGrupo;
    private Button buttonNovaEnqueteGrupo;
    /**
     * Filled from the extras in onCreate, where idComunidadeSelecionada and queTipoDeGrupo feed
     * the community poll; chaveIdEnqueteGrupo is overwritten with a new key on every tap that
     * passes the subject check.
     */
    private String idComunidadeSelecionada,nomeComunidade,fotComunidade,queTipoDeGrupo,chaveIdEnqueteGrupo;
    private String chavMsg;
    /**
     * Non-null only when the caller passed a serializable "grupoSelecionado" extra; its presence
     * routes a valid tap to the group path.
     */
    private Grupo grupoSelecionado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_comunidade_usuario_nova_enquete);

        //ACHA OS ID'S
        textInpuAssuntoEnquenteGrupo = (TextInputEditText) findViewById(R.id.textInpuAssuntoEnquenteGrupo);
        textInpuPergunta1EnquenteGrupo = (TextInputEditText) findViewById(R.id.textInpuPergunta1EnquenteGrupo);
        textInpuPergunta2EnquenteGrupo = (TextInputEditText) findViewById(R.id.textInpuPergunta2EnquenteGrupo);
        textInpuPergunta3EnquenteGrupo = (TextInputEditText) findViewById(R.id.textInpuPergunta3EnquenteGrupo);
        textInpuPergunta4EnquenteGrupo = (TextInputEditText) findViewById(R.id.textInpuPergunta4EnquenteGrupo);
        buttonNovaEnqueteGrupo = (Button) findViewById(R.id.buttonNovaEnqueteGrupo);

        //RECUPERA OS DADOS PASSADOS POR OUTRA ACTIVITY---------------------------------------------------------------
        Bundle dados = getIntent().getExtras();
        // Without extras every field read here stays null, so a valid tap takes the community path
        // with a null community id and type.
        if(dados != null){
            //RECUPERA OS DADOS DA ACTIVITY SELECIONADO
            idComunidadeSelecionada = dados.getString("idComunidadeSelecionada");
            nomeComunidade = dados.getString("nomeComunidade");
            fotComunidade = dados.getString("fotComunidade");
            queTipoDeGrupo = dados.getString("queTipoDeGrupo");
            // The cast assumes the extra, when present, is a Grupo; a missing key yields null.
            grupoSelecionado = (Grupo) dados.getSerializable("grupoSelecionado");
        }
        //RECUPERAR DADOS DO USUARIO LOGADO -------------------------------------------------
        final Usuario usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        //CRIAR A ENQUETE
        buttonNovaEnqueteGrupo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //RECUPERA O ASSUNTO DA ENQUETE
                String textoAssuntoEnquete = textInpuAssuntoEnquenteGrupo.getText().toString();

                // Only the empty string is rejected, so a subject made of spaces passes. The
                // checks run subject, then questions 1 to 4, and the first empty one is named in a
                // toast: with subject and question 1 filled but question 2 blank, the toast asks
                // for pergunta 2 and nothing is saved.
                if (!textoAssuntoEnquete.isEmpty()){

                    //RECUPERA DATA--------------------------------------------------------------
                    long timestamp = System.currentTimeMillis();
                    // Date stored as text in a day-month-year, 24-hour pattern, using the device's
                    // default time zone and locale; the same string is written on either path.
                    String dataCadastroEnquete = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                            .format(timestamp);


                    //RECUPERA A CHAVE DA ENQUETE
                    chaveIdEnqueteGrupo = gerarPushKey();

                    //RECUPERA AS PERGUNTAS
                    String textoPergunta1 = textInpuPergunta1EnquenteGrupo.getText().toString();
                    // The key was already taken before these checks, so a tap rejected for an
                    // empty question still assigns a new key, which the next valid tap replaces.
                    String textoPergunta2 = textInpuPergunta2EnquenteGrupo.getText().toString();
                    String textoPergunta3 = textInpuPergunta3EnquenteGrupo.getText().toString();
                    String textoPergunta4 = textInpuPergunta4EnquenteGrupo.getText().toString();

                    //verificado se já foi preeencido o campo pergunta 1
                    if (!textoPergunta1.isEmpty()){
                        //verificado se já foi preeencido o campo pergunta 2
                        if (!textoPergunta2.isEmpty()){
                            //verificado se já foi preeencido o campo pergunta 3
                            if (!textoPergunta3.isEmpty()){
                                //verificado se já foi preeencido o campo pergunta 4
                                if (!textoPergunta4.isEmpty()){

                                    // Enquete de grupo (DetalheGrupoSelecionadoActivity): o Grupo leva o assunto e as opções.
                                    if (grupoSelecionado != null) {
                                        // Group path: the new key, subject, date and four
                                        // questions are set on the passed Grupo, and then
                                        // criaEnqueteDoGrupoNoFirebaseShow is called on it.
                                        grupoSelecionado.setIdEnqueteGrupo(chaveIdEnqueteGrupo);
                                        grupoSelecionado.setNomeGrupo(textoAssuntoEnquete);
                                        grupoSelecionado.setDataCadastroGrupo(dataCadastroEnquete);
                                        grupoSelecionado.setP1Enquete(textoPergunta1);
                                        grupoSelecionado.setP2Enquete(textoPergunta2);
                                        grupoSelecionado.setP3Enquete(textoPergunta3);
                                        grupoSelecionado.setP4Enquete(textoPergunta4);
                                        grupoSelecionado.criaEnqueteDoGrupoNoFirebaseShow();
                                        Toast.makeText(AreaComunidadeUsuarioNovaEnqueteActivity.this, "Enquete criada com sucesso!!!", Toast.LENGTH_SHORT).show();
                                        finish();
                                        // finish() only schedules the close, so this return is
                                        // what keeps the community code below from also running.
                                        return;
                                    }
                                    //CRIA A ENQUETE PARA A COMUNIDADE

                                    EnqueteComunidadesVotos novaEnqueteComunidade = new EnqueteComunidadesVotos();
                                    // Community path: the poll records the subject, community type
                                    // and id, the new key as its own id, owner id and name, date
                                    // and four questions before criarEnqueteNaComunidade is
                                    // called.
                                    novaEnqueteComunidade.setNomeAssuntoEnquete(textoAssuntoEnquete);
                                    novaEnqueteComunidade.setTipoComunidade(queTipoDeGrupo);
                                    novaEnqueteComunidade.setIdComunidade(idComunidadeSelecionada);
                                    novaEnqueteComunidade.setIdEnqueteComunidade(chaveIdEnqueteGrupo);
                                    // usuarioLogado was read once in onCreate and declared final
                                    // so this anonymous listener can use it; the owner recorded is
                                    // the user as of screen open.
                                    novaEnqueteComunidade.setIdDonoEnquete(usuarioLogado.getId());
                                    novaEnqueteComunidade.setNomeUsuario(usuarioLogado.getNome());
                                    novaEnqueteComunidade.setDataCadastroEnqueteComunidade(dataCadastroEnquete);
                                    novaEnqueteComunidade.setP1Enquete(textoPergunta1);
                                    novaEnqueteComunidade.setP2Enquete(textoPergunta2);
                                    novaEnqueteComunidade.setP3Enquete(textoPergunta3);
                                    novaEnqueteComunidade.setP4Enquete(textoPergunta4);
                                    novaEnqueteComunidade.criarEnqueteNaComunidade();

                                    Toast.makeText(AreaComunidadeUsuarioNovaEnqueteActivity.this, "Enquete criada com sucesso!!!", Toast.LENGTH_SHORT).show();

                                    // Clears only the subject input while the question inputs keep
                                    // their text; finish() then closes the screen.
                                    textInpuAssuntoEnquenteGrupo.setText("");

                                    //FECHA TELA------------------------
                                    finish();

                                }else {
                                    Toast.makeText(AreaComunidadeUsuarioNovaEnqueteActivity.this, "Por favor, preencha a pergunta 4", Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(AreaComunidadeUsuarioNovaEnqueteActivity.this, "Por favor, preencha a pergunta 3", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(AreaComunidadeUsuarioNovaEnqueteActivity.this, "Por favor, preencha a pergunta 2", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(AreaComunidadeUsuarioNovaEnqueteActivity.this, "Por favor, preencha a pergunta 1", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(AreaComunidadeUsuarioNovaEnqueteActivity.this, "Por favor, digite o nome do tópico!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    //GERA UMA NOVA CHAVE NO FIREBASE
    public String gerarPushKey(){
        // push().getKey() builds a unique, time-ordered key on the client without writing to the
        // database; the key is kept in chavMsg and returned.
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebase.push().getKey();
        return chavMsg;
    }
}
