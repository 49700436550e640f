/*
 * Shows an event passed in by another screen in read-only form, or lets a company fill in and save
 * a new event. onCreate reads the intent extras, and the value of "oQueE" picks the mode. When it
 * equals "souCliente", the fields are filled from the passed AreaEmpresaEventos and editing is
 * disabled. When it is null, a one-time Firebase read of the company record under "empresasAtivas"
 * starts. The save button's listener then builds an AreaEmpresaEventos from the form, that
 * record's location data and a fresh push key, calls salvarEvento and closes. Any other non-null
 * value leaves the screen with no toolbar setup and no save listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaEmpresaEventos;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;

public class CadastrarEventoActivity extends AppCompatActivity {

    private TextView txtDescricaoCadastrarEventosMinhaEmpresa;
    private TextInputEditText editTituloEventosMinhaEmpresa, editDiaHoraEventosMinhaEmpresa, editDetalheEventosMinhaEmpresa;
    private Button buttonEnviarNovoServicoQuePresto;
    private AreaEmpresaEventos dadosEvento;
    /**
     * quemCadastra holds the id of the company that owns the event: idEmpresaLogadaPEvento when it
     * was passed, otherwise the logged user's id.
     */
    private String idEmpresaLogadaPEvento, oQueE, quemCadastra, idUsuarioLogado, pais, estado, cidade;
    /**
     * Keeps the last key produced by gerarPushKey.
     */
    private String chavMsg;
    private String nomeEmpresa, fotoEmpresa, cepEmpresa;
    private Usuario usuarioLogadoNoAPP;
    private DatabaseReference firebaseReferencia;
    private EmpresaCadastro dadosEmpresa;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastrar_evento);

        //iniciar componentes
        txtDescricaoCadastrarEventosMinhaEmpresa = findViewById(R.id.txtDescricaoCadastrarEventosMinhaEmpresa);
        editTituloEventosMinhaEmpresa = findViewById(R.id.editTituloEventosMinhaEmpresa);
        editDetalheEventosMinhaEmpresa = findViewById(R.id.editDetalheEventosMinhaEmpresa);
        editDiaHoraEventosMinhaEmpresa = findViewById(R.id.editDiaHoraEventosMinhaEmpresa);
        buttonEnviarNovoServicoQuePresto = findViewById(R.id.buttonEnviarNovoServicoQuePresto);

        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();


        //recuperar dados: se passados
        Bundle dados = getIntent().getExtras();
        // With no extras, oQueE stays null, so the create mode runs, but idEmpresaLogadaPEvento
        // also stays null, so any save attempt ends in the error toast.
        if (dados != null){
            // If "dadosEventos" is missing, the cast yields null and the first getter throws
            // NullPointerException, which is caught here. oQueE is then never read and stays null,
            // so the screen opens in create mode.
            try {
                dadosEvento = (AreaEmpresaEventos) dados.getSerializable("dadosEventos");
                editTituloEventosMinhaEmpresa.setText(dadosEvento.getTituloEventoEvento());
                editDetalheEventosMinhaEmpresa.setText(dadosEvento.getDescricaoEvento());
                editDiaHoraEventosMinhaEmpresa.setText(dadosEvento.getDataDoEventoEvento());

                oQueE = dados.getString("oQueE");
            }catch (Exception e){
                e.printStackTrace();
            }

            // Read outside the try so the company id survives a missing or broken event extra.
            idEmpresaLogadaPEvento = dados.getString("idEmpresaLogadaPEvento");

        }

        if(oQueE!=null){
            if (oQueE.equals("souCliente")){
                txtDescricaoCadastrarEventosMinhaEmpresa.setVisibility(View.GONE);

                //titulo
                //configurar toolbar
                toolbar = (Toolbar) findViewById(R.id.toolbar);
                // dadosEvento is non-null here, because oQueE is only assigned after the three
                // field copies above ran without an exception.
                toolbar.setTitle("Evento: " +dadosEvento.getTituloEventoEvento());
                setSupportActionBar(toolbar);

                //Para aparecer a seta de voltar
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);


                //desativar alguns campos;
                editTituloEventosMinhaEmpresa.setEnabled(false);
                editDetalheEventosMinhaEmpresa.setEnabled(false);
                editDiaHoraEventosMinhaEmpresa.setEnabled(false);
                // The button is both disabled and hidden, so no save listener is ever needed in
                // this mode.
                buttonEnviarNovoServicoQuePresto.setEnabled(false);
                buttonEnviarNovoServicoQuePresto.setVisibility(View.GONE);
            }
        }else{
            //titulo
            //configurar toolbar
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle("Cadastrar evento");
            setSupportActionBar(toolbar);

            //Para aparecer a seta de voltar
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);



            // The load is asynchronous. Until the first snapshot arrives, pais, estado, cidade and
            // dadosEmpresa stay null, and saving is refused in that window.
            recuperarDadosDaEmpresa();

            //Salvar um novo evento
            buttonEnviarNovoServicoQuePresto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dadosEmpresa is only set inside the read callback, so a null value means the
                    // company record has not arrived (or never will, see below).
                    if (dadosEmpresa == null) {
                        Toast.makeText(CadastrarEventoActivity.this,
                                "Carregando dados da empresa, aguarde!",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String mensagemEditada = editDetalheEventosMinhaEmpresa.getText().toString();
                    String titulo = editTituloEventosMinhaEmpresa.getText().toString();
                    String dataServico = editDiaHoraEventosMinhaEmpresa.getText().toString();

                    long timestamp = System.currentTimeMillis();
                    // The pattern gives day-month-year joined by dashes, in the device's default
                    // time zone.
                    SimpleDateFormat formatar = new SimpleDateFormat("dd-MM-yyyy");
                    String dataCadastro = formatar.format(timestamp);


                    // The key is generated before validation, so a key is consumed even when the
                    // form is rejected below.
                    String keyRandom = gerarPushKey();

                    // Same rule as in recuperarDadosDaEmpresa, so the event's owner matches the
                    // company record that was loaded.
                    if(idEmpresaLogadaPEvento!=null){
                        quemCadastra = idEmpresaLogadaPEvento;
                    }else{
                        quemCadastra = usuarioLogadoNoAPP.getId();
                    }

                    // Without a passed company id the save is refused, even though the record of
                    // the logged user's id may already have loaded.
                    if(idEmpresaLogadaPEvento!=null){
                        //verificar se os campos estão corretos
                        if (!titulo.isEmpty()) { //se foi digitado
                            if (!mensagemEditada.isEmpty()) { //se se foi digitado
                                if (!dataServico.isEmpty()) { //se se foi digitado
                                    AreaEmpresaEventos areaEmpresaEventos = new AreaEmpresaEventos();
                                    areaEmpresaEventos.setIdEmpresaEvento(quemCadastra);
                                    areaEmpresaEventos.setIdEventoEvento(keyRandom);
                                    areaEmpresaEventos.setDataDeCadastroEvento(dataCadastro);

                                    areaEmpresaEventos.setDescricaoEvento(mensagemEditada);
                                    areaEmpresaEventos.setTituloEventoEvento(titulo);
                                    // An uppercase copy of the title is stored alongside it,
                                    // converted with the default locale, for case-insensitive
                                    // filtering.
                                    areaEmpresaEventos.setTituloEventoParaFiltroEvento(titulo.toUpperCase());

                                    areaEmpresaEventos.setDataDoEventoEvento(dataServico);

                                    // These come from the same callback that set dadosEmpresa, so
                                    // they have been assigned by now, though the record's own
                                    // fields may still be null.
                                    areaEmpresaEventos.setPaisEvento(pais);
                                    areaEmpresaEventos.setEstadoEvento(estado);
                                    areaEmpresaEventos.setCidadeEvento(cidade);
                                    areaEmpresaEventos.setCepEvento(cepEmpresa);

                                    areaEmpresaEventos.setDadosEmpresa(dadosEmpresa);

                                    areaEmpresaEventos.salvarEvento();

                                    // The activity closes right after the save is handed to the
                                    // model; the toast is still shown via the finishing activity's
                                    // context.
                                    finish();
                                    Toast.makeText(CadastrarEventoActivity.this,
                                            "Evento Cadastrato com sucesso!",
                                            Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(CadastrarEventoActivity.this,
                                            "Por favor, preencha todos os campos!",
                                            Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(CadastrarEventoActivity.this,
                                        "Por favor, preencha todos os campos!",
                                        Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(CadastrarEventoActivity.this,
                                    "Por favor, preencha todos os campos!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(CadastrarEventoActivity.this,
                                "Erro ao criar evento! Por favor feche o aplicativo e tente novamente mais tarde!",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    //gerar id
    public String gerarPushKey(){
        // push() on the root reference creates a unique, time-ordered key on the client without
        // writing anything; the key is also kept in chavMsg.
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }



    //recuperar dados da empresa
    private void recuperarDadosDaEmpresa(){
        // Duplicated in the click listener; both must stay in sync so the loaded record and the
        // saved event use the same id.
        if(idEmpresaLogadaPEvento!=null){
            quemCadastra = idEmpresaLogadaPEvento;
        }else{
            quemCadastra = usuarioLogadoNoAPP.getId();
        }

        // Reads the node empresasAtivas/<quemCadastra>.
        DatabaseReference empresaRef = firebaseReferencia.child("empresasAtivas")
                .child(quemCadastra);

        // This listener fires once with the current data at that path and is then detached.
        empresaRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A missing node yields a null value, dadosEmpresa stays null, and every save
                // attempt shows the "loading" toast for the rest of the screen's life.
                if(dataSnapshot.getValue()!=null){
                    //recuperar os dados da empresa;

                    EmpresaCadastro dados = dataSnapshot.getValue(EmpresaCadastro.class);
                    dadosEmpresa = dados;

                    pais = dados.getPaisEmpresa();
                    cidade = dados.getCidadeEmpresa();
                    estado = dados.getEstadoEmpresa();
                    cepEmpresa = dados.getCepEmpresa();


                }
            }
            // A failed or denied read also leaves dadosEmpresa null, with the same result as a
            // missing node.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }




    @Override
    public boolean onSupportNavigateUp(){

        // Up closes the screen, returning to whatever activity is below it in the back stack.
        finish();
        return false;
    }

}
