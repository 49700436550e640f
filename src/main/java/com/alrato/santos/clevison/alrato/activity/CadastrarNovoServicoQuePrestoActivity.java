/*
 * Shows one service record in one of three modes, chosen by the "souOMiguxo" extra: viewing
 * another user's service and commenting on it, editing one's own service, or registering a new
 * one. onCreate reads the extras into fields, prefills the three text inputs, and sets the toolbar
 * and view visibility for the mode. In the two view modes it attaches a live listener that fills
 * listaServicosMiguxo with the service's comments for the RecyclerView adapter. A second live
 * listener keeps meusDados current from the logged-in user's node, and the save path refuses to
 * build a record until that listener has delivered a user with a delivery state and city. Both
 * listeners are kept in fields so onDestroy can detach them.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterComentariosServMeuMiguxo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeusServicosQuePresto;
import com.alrato.santos.clevison.alrato.model.Usuario;

import dmax.dialog.SpotsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CadastrarNovoServicoQuePrestoActivity extends AppCompatActivity {

    private TextInputEditText editDescricaoServicoMinhaListaDeServicos, editTipoServicosMinhaListaDeServicos, editPrecoServicoMinhaListaDeServicos;
    private Button buttonEnviarNovoServicoQuePresto;
    /**
     * souOMiguxo holds the mode string taken from the extras. It stays null when the screen opens
     * without extras, which sends onCreate down the new-service path.
     */
    private String idUsuarioLogado, souOMiguxo, nomeMeuMiguxo, miguxoDoCoracaoFoto, miguxoDoCoracaoId, miguxoDoCoracaoIdServico;
    private String miguxoDoCoracaoDescricaoServico, miguxoDoCoracaoTituloServiso, miguxoDoCoracaoPrecoServiso, chavMsg, meuServico;
    /**
     * meusDados stays null until the user listener first delivers data, and the send button treats
     * null as incomplete input. usuarioSelecionado is read only by the two menu actions.
     */
    private Usuario usuarioLogadoNoAPP, meusDados, usuarioSelecionado;
    private DatabaseReference firebaseReferencia;
    private String cidade;
    /**
     * Shared between the comments listener, which clears and refills it in place, and the adapter,
     * which is given this same list instance, so notifyDataSetChanged is enough to refresh the
     * view.
     */
    private List<MeusServicosQuePresto> listaServicosMiguxo = new ArrayList<>();
    private AdapterComentariosServMeuMiguxo adapterListaServicosMiguxo;
    /**
     * Points at miguxos_comentarios_servicos_particular/<owner id>/<service id>. It is assigned
     * only in the two view modes, so it stays null on the new-service path.
     */
    private DatabaseReference servicosMiguxoSelecionadoRef;
    private TextView txtDescricaoCadastrarNovoServicoQuePresto;
    private AlertDialog dialogMiguxoRecados;
    private RecyclerView recyComentariosUsuariosServicosPrestados;
    private LinearLayout linearLayoutComentarServicoPrestado;
    private EditText editMensagemServicoMeuMiguxo;
    private ImageView imageCameraServico;
    /**
     * Kept so onDestroy can pass the same listener objects back to removeEventListener.
     */
    private ValueEventListener listenerMeusDados, listenerComentarios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadastrar_novo_servico_que_presto);

        editTipoServicosMinhaListaDeServicos = this.findViewById(R.id.editTipoServicosMinhaListaDeServicos);
        editDescricaoServicoMinhaListaDeServicos = this.findViewById(R.id.editDescricaoServicoMinhaListaDeServicos);
        editPrecoServicoMinhaListaDeServicos = this.findViewById(R.id.editPrecoServicoMinhaListaDeServicos);
        buttonEnviarNovoServicoQuePresto = this.findViewById(R.id.buttonEnviarNovoServicoQuePresto);
        txtDescricaoCadastrarNovoServicoQuePresto = this.findViewById(R.id.txtDescricaoCadastrarNovoServicoQuePresto);
        recyComentariosUsuariosServicosPrestados = this.findViewById(R.id.recyComentariosUsuariosServicosPrestados);
        linearLayoutComentarServicoPrestado = this.findViewById(R.id.linearLayoutComentarServicoPrestado);
        editMensagemServicoMeuMiguxo = this.findViewById(R.id.editMensagemServicoMeuMiguxo);
        imageCameraServico = this.findViewById(R.id.imageCameraServico);


        // usuarioLogadoNoAPP has to be non-null from here on, because recuperarEnderecoUsuario,
        // the send button and the comment listener all call its getters.
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        Bundle dados = getIntent().getExtras();
        if (dados != null) {
            // Read only by the two menu actions, which call its getters.
            usuarioSelecionado = (Usuario) getIntent().getExtras().getSerializable("usuarioSelecionado");
            cidade = dados.getString("cidade");
            miguxoDoCoracaoId = dados.getString("miguxoDoCoracaoId");
            nomeMeuMiguxo = dados.getString("nomeMeuMiguxo");
            miguxoDoCoracaoFoto = dados.getString("miguxoDoCoracaoFoto");
            miguxoDoCoracaoIdServico = dados.getString("miguxoDoCoracaoIdServico");
            miguxoDoCoracaoFoto = dados.getString("miguxoDoCoracaoFoto");
            miguxoDoCoracaoDescricaoServico = dados.getString("miguxoDoCoracaoDescricaoServico");
            // The title and price are read from keys named miguxoDoCoracaoFotoTituloServiso and
            // miguxoDoCoracaoFotoPrecoServiso, so the caller has to put them under exactly those
            // names.
            miguxoDoCoracaoTituloServiso = dados.getString("miguxoDoCoracaoFotoTituloServiso");
            miguxoDoCoracaoPrecoServiso = dados.getString("miguxoDoCoracaoFotoPrecoServiso");
            souOMiguxo = dados.getString("souOMiguxo");


            // The inputs are prefilled in every mode. A missing extra gives null from getString,
            // and setText(null) leaves that field empty.
            editTipoServicosMinhaListaDeServicos.setText(miguxoDoCoracaoTituloServiso);
            editDescricaoServicoMinhaListaDeServicos.setText(miguxoDoCoracaoDescricaoServico);
            editPrecoServicoMinhaListaDeServicos.setText(miguxoDoCoracaoPrecoServiso);

        }

        // Without a mode extra the switch throws and the screen falls back to registering a new service
        try {

            // A non-null value that matches neither case runs no branch and never reaches the
            // catch, so no support action bar is set and the comment row keeps its layout
            // visibility.
            switch (souOMiguxo) {
                case "souOMiguxo":

                    Toolbar toolbar = findViewById(R.id.toolbar);
                    toolbar.setTitle("Serviço de " + nomeMeuMiguxo);
                    setSupportActionBar(toolbar);

                    txtDescricaoCadastrarNovoServicoQuePresto.setVisibility(View.GONE);
                    buttonEnviarNovoServicoQuePresto.setText("Comentar serviço");
                    buttonEnviarNovoServicoQuePresto.setVisibility(View.VISIBLE);
                    // Visitor mode shows the service fields read-only and relabels the button to
                    // send a comment. The send itself is done by imageCameraServico's click
                    // listener.
                    editTipoServicosMinhaListaDeServicos.setEnabled(false);
                    editDescricaoServicoMinhaListaDeServicos.setEnabled(false);
                    editPrecoServicoMinhaListaDeServicos.setEnabled(false);
                    linearLayoutComentarServicoPrestado.setVisibility(View.VISIBLE);


                    //Configurar referência do miguxo
                    servicosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                            .child("miguxos_comentarios_servicos_particular")
                            .child(miguxoDoCoracaoId)
                            .child(miguxoDoCoracaoIdServico);

                    //Configura recycler view

                    recyComentariosUsuariosServicosPrestados.setLayoutManager(new LinearLayoutManager(this));
                    recyComentariosUsuariosServicosPrestados.setHasFixedSize(true);
                    adapterListaServicosMiguxo = new AdapterComentariosServMeuMiguxo(listaServicosMiguxo, this);
                    recyComentariosUsuariosServicosPrestados.setAdapter(adapterListaServicosMiguxo);

                    // This has to run after setAdapter, because the listener callback calls
                    // notifyDataSetChanged on adapterListaServicosMiguxo.
                    recuperaComentariosServMiguxoPresta();


                    break;
                case "meuServico":
                    Toolbar toolbar1 = findViewById(R.id.toolbar);
                    toolbar1.setTitle("Meu Serviço");
                    setSupportActionBar(toolbar1);

                    // Own-service mode hides the comment input row but leaves the fields editable.
                    // The existing comments are still listed, since the same reference, adapter
                    // and listener are set up as in visitor mode.
                    linearLayoutComentarServicoPrestado.setVisibility(View.GONE);
                    buttonEnviarNovoServicoQuePresto.setText("Alterar serviço");


                    servicosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                            .child("miguxos_comentarios_servicos_particular")
                            .child(miguxoDoCoracaoId)
                            .child(miguxoDoCoracaoIdServico);

                    recyComentariosUsuariosServicosPrestados.setLayoutManager(new LinearLayoutManager(this));
                    recyComentariosUsuariosServicosPrestados.setHasFixedSize(true);
                    adapterListaServicosMiguxo = new AdapterComentariosServMeuMiguxo(listaServicosMiguxo, this);
                    recyComentariosUsuariosServicosPrestados.setAdapter(adapterListaServicosMiguxo);

                    recuperaComentariosServMiguxoPresta();


                    break;
            }
        } catch (Exception ex) {

            // Reached when souOMiguxo is null, and also by any exception thrown inside either
            // case. The comment row is hidden and no comments listener is attached, so
            // listenerComentarios stays null.
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Cadastrar Serviço");
            setSupportActionBar(toolbar);

            linearLayoutComentarServicoPrestado.setVisibility(View.GONE);

        }

        // In visitor mode a click sends the comment. Otherwise it builds a record, keeping the
        // service id in own-service mode and generating a fresh key for a new service.
        buttonEnviarNovoServicoQuePresto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The literal comes first so a null mode in new-service mode does not throw here.
                if ("souOMiguxo".equals(souOMiguxo)) {
                    imageCameraServico.performClick();
                    return;
                }

                String descricaoServico = editDescricaoServicoMinhaListaDeServicos.getText().toString();
                String tipoServico = editTipoServicosMinhaListaDeServicos.getText().toString();
                // An uppercased copy of the type is saved alongside the original as a filter
                // field. For example, "Pintura" is also stored as "PINTURA".
                String tituloServicoParaFiltro = editTipoServicosMinhaListaDeServicos.getText().toString().toUpperCase();
                String precoServico = editPrecoServicoMinhaListaDeServicos.getText().toString();
                long dataTimeMilhis = System.currentTimeMillis();
                // The day-month-year string with dashes is built from the device clock at the
                // moment of the click.
                String dataCadastro = new SimpleDateFormat("dd-MM-yyyy").format(dataTimeMilhis);
                // For a new service the key is made before validation, so a failed attempt still
                // uses one. push().getKey() only generates the key on the client and writes nothing.
                String servicoID = "meuServico".equals(souOMiguxo) ? miguxoDoCoracaoIdServico : gerarPushKey();

                // All three inputs must be non-empty, and the user snapshot from
                // recuperarEnderecoUsuario must have arrived with a delivery state and city.
                // Otherwise only a toast is shown and the screen stays open. Input made only of
                // spaces still passes isEmpty.
                if (!tipoServico.isEmpty() && !descricaoServico.isEmpty() && !precoServico.isEmpty()
                        && meusDados != null
                        && meusDados.getEstadoEntregaProduto() != null
                        && meusDados.getCidadeEntregaProduto() != null) {

                    MeusServicosQuePresto servico = new MeusServicosQuePresto();
                    servico.setIdUsuarioMeusServicosQuePresto(idUsuarioLogado);
                    servico.setIdMeusServicosQuePresto(servicoID);
                    servico.setNomeUsuarioMeusServicosQuePresto(usuarioLogadoNoAPP.getNome());
                    servico.setDataDeCadastroMeusServicosQuePresto(dataCadastro);
                    servico.setDescricaoMeusServicosQuePresto(descricaoServico);
                    servico.setTituloServicoMeusServicosQuePresto(tipoServico);
                    servico.setTituloServicoParaFiltroMeusServicosQuePresto(tituloServicoParaFiltro);
                    servico.setPrecoServicosQuePresto(precoServico);
                    // The country is fixed. The state and city are copied from the logged-in
                    // user's delivery address, not from the extras.
                    servico.setPaisMeusServicosQuePresto("Brasil");
                    servico.setEstadoMeusServicosQuePresto(meusDados.getEstadoEntregaProduto());
                    servico.setCidadeMeusServicosQuePresto(meusDados.getCidadeEntregaProduto());
                    servico.setDadosUsuarioServico(usuarioLogadoNoAPP);
                    servico.salvarNovoServico();

                    // finish runs as soon as salvarNovoServico returns, without waiting on any
                    // result from it.
                    finish();

                } else {
                    Toast.makeText(CadastrarNovoServicoQuePrestoActivity.this,
                            "Por favor, preencha todos os campos!",
                            Toast.LENGTH_SHORT).show();
                }


            }
        });


        // Sends a comment on the viewed service; its input row is visible only in visitor mode.
        // The record reuses MeusServicosQuePresto: the user id is the service owner's, the name
        // and photo are the commenter's, the message text goes into the title field, and the id is
        // the service id.
        imageCameraServico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mensagem = editMensagemServicoMeuMiguxo.getText().toString();
                long dataTimeMilhis = System.currentTimeMillis();
                String dataEnvioMensagem = new SimpleDateFormat("dd-MM-yyyy").format(dataTimeMilhis);

                if (!mensagem.isEmpty()) {


                    MeusServicosQuePresto meusServicosQuePresto = new MeusServicosQuePresto();
                    meusServicosQuePresto.setIdUsuarioMeusServicosQuePresto(miguxoDoCoracaoId);
                    meusServicosQuePresto.setNomeUsuarioMeusServicosQuePresto(usuarioLogadoNoAPP.getNome());
                    meusServicosQuePresto.setCaminhoFotoUsuarioMeusServicosQuePresto(usuarioLogadoNoAPP.getCaminhoFoto());
                    meusServicosQuePresto.setDataDeCadastroMeusServicosQuePresto(dataEnvioMensagem);
                    meusServicosQuePresto.setTituloServicoMeusServicosQuePresto(mensagem);
                    meusServicosQuePresto.setIdMeusServicosQuePresto(miguxoDoCoracaoIdServico);
                    meusServicosQuePresto.setTipoComentario("souOMiguxo");

                    meusServicosQuePresto.comentarServicoMiguxo();


                    // The success toast and the clearing of the input follow the call directly,
                    // whatever comentarServicoMiguxo does.
                    Toast.makeText(CadastrarNovoServicoQuePrestoActivity.this, "Comentário registrado com sucesso!", Toast.LENGTH_SHORT).show();
                    editMensagemServicoMeuMiguxo.setText("");


                } else {

                    Toast.makeText(CadastrarNovoServicoQuePrestoActivity.this, "Por favor, digite algo para enviar!", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // This runs in every mode, since the save path needs meusDados even when no comments are
        // loaded.
        recuperarEnderecoUsuario();
    }

    /**
     * Each call makes a new key, which is also left in chavMsg.
     */
    public String gerarPushKey() {
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebase.push().getKey();
        return chavMsg;
    }

    private void recuperarEnderecoUsuario() {

        // addValueEventListener keeps firing on every change to the user node, so meusDados is
        // refreshed each time. The listener is removed in onDestroy.
        listenerMeusDados = firebaseReferencia.child("usuarios").child(usuarioLogadoNoAPP.getId()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // A snapshot with no value leaves meusDados as it was, which is null if no data
                // has arrived yet.
                if (dataSnapshot.getValue() != null) {
                    meusDados = dataSnapshot.getValue(Usuario.class);
                }

            }

            // Errors are ignored. meusDados keeps whatever it last held, and if it never loaded,
            // the send button keeps showing the fill-in toast.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * The dialog cannot be cancelled by the user and is dismissed in onDataChange or onCancelled.
     */
    private void recuperaComentariosServMiguxoPresta() {
        // The dialog blocks the screen until the first callback, whether that is data or an error.
        dialogMiguxoRecados = new SpotsDialog.Builder()
                .setContext(this)
                .setMessage("Carregando comentários, aguarde!")
                .setCancelable(false)
                .build();
        dialogMiguxoRecados.show();

        // The listener fires once with the current data and then again on every change under this
        // service's comment node.
        listenerComentarios = servicosMiguxoSelecionadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The list is rebuilt from scratch on each change, so removed comments disappear
                // and nothing is added twice.
                listaServicosMiguxo.clear();

                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    MeusServicosQuePresto servicosQuePresto = dados.getValue(MeusServicosQuePresto.class);
                    listaServicosMiguxo.add(servicosQuePresto);

                }

                // Reverses the order in which the children arrived, so children A, B and C are
                // shown as C, B and A.
                Collections.reverse(listaServicosMiguxo);
                adapterListaServicosMiguxo.notifyDataSetChanged();
                // The first delivery closes the loading dialog, and later updates refresh the list
                // without showing it again.
                dialogMiguxoRecados.dismiss();
                int totalServicos = listaServicosMiguxo.size();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                dialogMiguxoRecados.dismiss();
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        MenuInflater inflater = getMenuInflater();

        // The menu appears only when the "cidade" extra is exactly the string "cidade". In every
        // other case no items exist, so onOptionsItemSelected never sees the two cases below.
        if(cidade != null){
            if(cidade.equals("cidade")){
                inflater.inflate(R.menu.menu_servicos_usuario, menu);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_MaisServicos:


                // Opens the selected user's service list, passing id, name and photo under the
                // same key names this screen reads.
                Intent i = new Intent(this, MeuMiguxoListaDeServicosActivity.class);
                i.putExtra("miguxoDoCoracaoId", usuarioSelecionado.getId());
                i.putExtra("nomeMeuMiguxo", usuarioSelecionado.getNome());
                i.putExtra("miguxoDoCoracaoFoto", usuarioSelecionado.getCaminhoFoto());
                startActivity(i);

                break;

            case R.id.menu_Conversar:

                // The whole Usuario object is passed under "conversaContato", so it has to stay
                // Serializable.
                Intent i2 = new Intent(this, ConversaActivity.class);
                i2.putExtra("conversaContato", usuarioSelecionado);
                startActivity(i2);


                break;

        }

        // Handled items still fall through to the superclass, and its return value is what the
        // caller receives.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listenerMeusDados != null) {
            // The user path is rebuilt from the same id used when attaching, which lets
            // removeEventListener find the listener on that location.
            firebaseReferencia.child("usuarios").child(usuarioLogadoNoAPP.getId()).removeEventListener(listenerMeusDados);
        }
        // This is null on the new-service path, where no comments listener was attached.
        if (listenerComentarios != null) {
            servicosMiguxoSelecionadoRef.removeEventListener(listenerComentarios);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow simply closes this screen rather than navigating to a parent
        // activity.
        finish();
        return false;
    }

}
