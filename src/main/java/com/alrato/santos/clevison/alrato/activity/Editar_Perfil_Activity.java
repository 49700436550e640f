/*
 * Lets the signed-in user edit their profile and writes the changes back to the Firebase Realtime
 * Database record at usuarios/<user id> through the Usuario model. onCreate binds the views and
 * sets up the click handlers. onStart attaches a live value listener that fills the form from the
 * stored record, and onStop removes it, so the form is refilled whenever that record changes while
 * the screen is in view. The save button reads the form, checks the birthday, copies every field
 * onto usuarioLogado, calls atualizar and closes the screen. Other flows on the screen record a
 * profile audio clip, pick a Brazilian state and then a city through two dialogs, upload a gallery
 * photo to Firebase Storage, and open other activities for photo filtering, hobbies and
 * relationship status.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.Permissao;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Several GONE text views, such as txtFotoPessoa, txtFotoCapa and the partner fields, are not
 * shown to the user. They hold values loaded from the database, and the save and status handlers
 * read those values back. If a layout change removes them, or the listener stops filling them,
 * what gets saved or passed on changes with it.
 */
public class Editar_Perfil_Activity extends AppCompatActivity {

    private CircleImageView imageEditarPerfil;
    private TextView textAlterarFoto, textAlterarFotoCapa;
    private TextView txtSexo, txtStatusRelacionamento, nomeRelacionamento, txtAnoJuntos, txtAlterarStatusRelacionamento, txtIdRelacionamento, txtEmailRelacionamento, txtCaminhoFotoRelacionamento;
    private TextInputEditText editNomePerfil, editEmailPerfil, editMinhaMsgAutomatica, editMinhaMsgPerfil;
    private ImageButton imageAlbumDeFotos, imageMeusArquivos, imageMudarEnderecoPerfil;
    private Button buttonSalvarAlteracoes, btnGravarAudioPerfil, btnOuvirAudioPerfil;
    private CircleImageView imageRelacionamento;
    private RelativeLayout relativeConjugue;

    private RadioButton rBMasculino, rBFeminino;

    private LinearLayout lLAudioPerfil, llDadosRelacionamento, llJuntosDesde;
    private ImageView imageEditarCapa;
    /**
     * The in-memory profile fetched in onCreate. Handlers set fields on it and then either pass it
     * to another activity as an extra or store it with atualizar. What it holds at that moment is
     * what leaves this screen.
     */
    private Usuario usuarioLogado;
    private EditText editCadastroNascimentoDia, editCadastroNascimentoMes, editCadastroNascimentoAno;
    /**
     * Request code that onActivityResult checks before treating the returned data as a gallery
     * image.
     */
    private static final int SELECAO_GALERIA = 200;
    private StorageReference storageRef;
    private StorageReference mStorage;
    /**
     * User id that keys the database node read in recuperarDadosMeus and detached in onStop. It is
     * also the storage object name of the uploaded profile photo.
     */
    private String identificadorUsuario;
    /**
     * validaDia, validaMes and validaAno hold the parsed birthday numbers only while the save
     * handler runs its range checks.
     */
    private int validaDia, validaMes, validaAno, ano, mes, dia;
    /**
     * Raw birthday text read when saving. These strings, not the parsed ints, are what the model
     * stores.
     */
    private String diaaaa, messss, anoooo, diaDoAniversario;
    private ProgressDialog mProgress;

    /**
     * Permissions handed to the helper in onCreate. The camera, microphone and storage entries
     * cover the photo and audio flows on this screen.
     */
    private String[] permissoesNecessarias = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.INTERNET,
    };

    /**
     * Root database reference. Both onStart and onStop build the path
     * usuarios/<identificadorUsuario> from it, and the two paths must match for onStop to find and
     * remove the listener.
     */
    private DatabaseReference firebaseReferencia;
    /**
     * Holds the listener that recuperarDadosMeus created most recently, which is the one onStop
     * detaches.
     */
    private ValueEventListener valueEventListener;

    private TextView textViewPaisEnderecoUsuario, textViewEstadoEnderecoUsuario, textViewCidadeEnderecoUsuario;
    private Button buttonPesquisarEnderecoUsuario;
    /**
     * Each dialog is kept in a field so that its own item listener can dismiss it. The listener
     * reads the field when an item is tapped, and by then create() has already assigned it.
     */
    private AlertDialog alertDialogRadio;
    private AlertDialog alertDialogListACEscolha, alertDialogListALEscolha, alertDialogListAPEscolha, alertDialogListAMEscolha;
    private AlertDialog alertDialogListBAEscolha, alertDialogListCEEscolha, alertDialogListDFEscolha, alertDialogListESEscolha, alertDialogListGOEscolha;
    private AlertDialog alertDialogListMAEscolha, alertDialogListMSEscolha, alertDialogListMTEscolha, alertDialogListMGEscolha, alertDialogListPAEscolha;
    private AlertDialog alertDialogListPBEscolha, alertDialogListPREscolha, alertDialogListPEEscolha, alertDialogListPIEscolha, alertDialogListRJEscolha, alertDialogListRNEscolha;
    private AlertDialog alertDialogListRSEscolha, alertDialogListROEscolha, alertDialogListRREscolha, alertDialogListSCEscolha, alertDialogListSPEscolha, alertDialogListSEEscolha;
    private AlertDialog alertDialogListTOEscolha;
    private TextView txtFotoPessoa, txtFotoCapa;
    private TextView txtAddHobbies;

    //Audio------------------------------------------------------------------Audio-----------------------------------------------------------------------
    private MediaRecorder mRecorder = null;
    private MediaPlayer mediaPlayer;
    /**
     * Tag for the log line written when the recorder fails to prepare.
     */
    private static final String LOG_TAG = "Record_log";
    /**
     * queHoras holds the formatted time of the latest recording and goes into its file name. sexo
     * falls back to masculino when the stored record has no value.
     */
    private String queHoras, caminhoFotoCompanheiro, idCompanheiro, sexo, nomeCompanheiro, emailCompanheiro, statusRelacionamento;
    private AlertDialog relacionamento_feminino;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById calls below, or they return null.
        setContentView(R.layout.activity_editar__perfil_);

        //Validar Permissões
        Permissao.validarPermissoes(permissoesNecessarias, this, 1);

        //Configurações iniciais
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        // Storage root under which onActivityResult builds imagens/perfil/<id>.jpeg for the
        // uploaded photo.
        storageRef = ConfiguracaoFirebase.getFirebaseStorage();
        identificadorUsuario = UsuarioFirebase.getIdentificadorUsuario();

        txtAddHobbies = (TextView)findViewById(R.id.txtAddHobbies);
        textViewCidadeEnderecoUsuario = (TextView)findViewById(R.id.textViewCidadeEnderecoUsuario);
        textViewEstadoEnderecoUsuario = (TextView)findViewById(R.id.textViewEstadoEnderecoUsuario);
        textViewPaisEnderecoUsuario = (TextView)findViewById(R.id.textViewPaisEnderecoUsuario);
        buttonPesquisarEnderecoUsuario = (Button)findViewById(R.id.buttonSelecionarCidadeCadastro);
        imageEditarCapa = (ImageView)findViewById(R.id.imageEditarCapa);
        txtFotoPessoa = (TextView)findViewById(R.id.txtFotoPessoa);
        txtFotoCapa = (TextView)findViewById(R.id.txtFotoCapa);
        lLAudioPerfil = (LinearLayout) findViewById(R.id.lLAudioPerfil);
        // The audio panel starts hidden, and no code in this class makes it visible again.
        lLAudioPerfil.setVisibility(View.GONE);
        imageRelacionamento = (CircleImageView)findViewById(R.id.imageRelacionamento);
        nomeRelacionamento = (TextView)findViewById(R.id.nomeRelacionamento);
        llJuntosDesde = (LinearLayout)findViewById(R.id.llJuntosDesde);
        editCadastroNascimentoDia = (EditText) findViewById(R.id.editCadastroNascimentoDia);
        editCadastroNascimentoMes = (EditText) findViewById(R.id.editCadastroNascimentoMes);
        editCadastroNascimentoAno = (EditText) findViewById(R.id.editCadastroNascimentoAno);
        // The together-since row starts hidden. The listener shows it only when the stored value
        // is non-empty.
        llJuntosDesde.setVisibility(View.GONE);

        // These two views hold the photo and cover paths rather than display them. The save
        // handler and the image click handlers read them.
        txtFotoPessoa.setVisibility(View.GONE);
        txtFotoCapa.setVisibility(View.GONE);
        // The country line stays hidden. The state button and every city dialog set it to Brasil.
        textViewPaisEnderecoUsuario.setVisibility(View.GONE);

        rBMasculino = (RadioButton)findViewById(R.id.rBMasculino);
        rBFeminino = (RadioButton)findViewById(R.id.rBFeminino);

        relativeConjugue = (RelativeLayout)findViewById(R.id.relativeConjugue);
        // The partner area starts hidden. The listener shows it for statuses that describe a
        // couple.
        relativeConjugue.setVisibility(View.GONE);
        txtStatusRelacionamento = (TextView)findViewById(R.id.txtStatusRelacionamento);

        txtAlterarStatusRelacionamento = (TextView)findViewById(R.id.txtAlterarStatusRelacionamento);
        llDadosRelacionamento = (LinearLayout) findViewById(R.id.llDadosRelacionamento);
        llDadosRelacionamento.setVisibility(View.GONE);
        txtAnoJuntos = (TextView)findViewById(R.id.txtAnoJuntos);

        txtIdRelacionamento = (TextView)findViewById(R.id.txtIdRelacionamento);
        txtEmailRelacionamento = (TextView)findViewById(R.id.txtEmailRelacionamento);
        txtCaminhoFotoRelacionamento = (TextView)findViewById(R.id.txtCaminhoFotoRelacionamento);

        txtSexo = (TextView)findViewById(R.id.txtSexo);

        //Configurar Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Editar perfil");
        setSupportActionBar(toolbar);

        //Configurações iniciais
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow is drawn as a close icon, and onSupportNavigateUp just finishes. Leaving
        // this way discards any edits made on the screen.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        //Inicializar componente
        inicializarComponentes();

        //Recuperar dados do usuario
        FirebaseUser usuario = UsuarioFirebase.getUsuarioAtual();
        // Name and email come from the authentication profile, not from the database record the
        // listener loads. usuario is used without a null check, so this screen expects a signed-in
        // user.
        editNomePerfil.setText(usuario.getDisplayName());
        editEmailPerfil.setText(usuario.getEmail());
        // Assigned in onCreate, which runs before onStart, so recuperarDadosMeus and onStop always
        // find it set.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        buttonPesquisarEnderecoUsuario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The country is set before the state list opens, and each city choice sets it
                // again.
                textViewPaisEnderecoUsuario.setText("Brasil");
                listEstadosBrasilEndereco();
            }
        });

        // The first tap starts recording the profile audio; the next stops it and opens the player.
        btnGravarAudioPerfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mRecorder doubles as the recording flag, with null meaning idle. If prepare
                // fails, startRecording puts it back to null, so the next tap tries a new
                // recording instead of calling stop.
                if (mRecorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                }
            }
        });

        btnOuvirAudioPerfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the player on whatever mFileName holds: the stored clip path set by the
                // listener, or the file most recently recorded here. The listener disables this
                // button when the record has no clip path.
                Intent intent = new Intent(Editar_Perfil_Activity.this, OuvirAudioDaMensagemActivity.class);
                intent.putExtra("CaminhoArqCelular",mFileName);
                intent.putExtra("IdUsuarioConversa", usuarioLogado.getEmail());
                intent.putExtra("oQueFaco","audioDoPerfil");
                startActivity(intent);
            }
        });

        // Adicionar Hobbies e interesses
        txtAddHobbies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Editar_Perfil_Activity.this, HobbiesActivity.class);
                // The user's email goes under the key IdUsuarioConversa, the same key the audio
                // intents use.
                intent.putExtra("IdUsuarioConversa", usuarioLogado.getEmail());
                intent.putExtra("oQueE", "souEu");
                startActivity( intent );
            }
        });

        //Alterar meu status de relacionamento
        txtAlterarStatusRelacionamento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the partner and status values that the listener put into the hidden text
                // views onto usuarioLogado. The status screen then receives the currently stored
                // values in the extra, not whatever the model held when this screen was created.
                usuarioLogado.setSexo(txtSexo.getText().toString());
                usuarioLogado.setIdCompanheiro(txtIdRelacionamento.getText().toString());
                usuarioLogado.setNomeCompanheiro(nomeRelacionamento.getText().toString());
                usuarioLogado.setEmailCompanheiro(txtEmailRelacionamento.getText().toString());
                usuarioLogado.setCaminhoFotoCompanheiro(txtCaminhoFotoRelacionamento.getText().toString());
                usuarioLogado.setMeuEstadoCivil(txtStatusRelacionamento.getText().toString());
                // Only this handler copies the together-since year. The handler on
                // txtStatusRelacionamento below leaves that field as it is on the model.
                usuarioLogado.setJustosDesde(txtAnoJuntos.getText().toString());
                Intent intent = new Intent(Editar_Perfil_Activity.this, AlterarStatusRelacionamentoActivity.class);
                intent.putExtra("usuarioLogado", usuarioLogado);
                startActivity(intent);
            }
        });
        // Tapping the status text itself opens the same status screen as the change link, with the
        // same copied values except the together-since year.
        txtStatusRelacionamento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                usuarioLogado.setSexo(txtSexo.getText().toString());
                usuarioLogado.setIdCompanheiro(txtIdRelacionamento.getText().toString());
                usuarioLogado.setNomeCompanheiro(nomeRelacionamento.getText().toString());
                usuarioLogado.setEmailCompanheiro(txtEmailRelacionamento.getText().toString());
                usuarioLogado.setCaminhoFotoCompanheiro(txtCaminhoFotoRelacionamento.getText().toString());
                usuarioLogado.setMeuEstadoCivil(txtStatusRelacionamento.getText().toString());
                Intent intent = new Intent(Editar_Perfil_Activity.this, AlterarStatusRelacionamentoActivity.class);
                intent.putExtra("usuarioLogado", usuarioLogado);
                startActivity(intent);
            }
        });

        buttonSalvarAlteracoes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The birthday is read as text. Whether it is checked at all depends on the day
                // and month test below.
                diaaaa = editCadastroNascimentoDia.getText().toString();
                messss = editCadastroNascimentoMes.getText().toString();
                anoooo = editCadastroNascimentoAno.getText().toString();

                // Checks run unless both day and month are empty. Example: day "", month "", year
                // "1990" goes to the else branch and is saved as typed. Day "15", month "" enters
                // here, parseInt("") throws, the toast appears and nothing is saved.
                if ( !(diaaaa .equals("") && messss .equals("")) ) {
                    try {
                        // All three values must parse as integers. An empty or non-numeric year
                        // also lands in the catch and stops the save.
                        validaDia = Integer.parseInt(diaaaa);
                        validaMes = Integer.parseInt(messss);
                        validaAno = Integer.parseInt(anoooo);
                    } catch (NumberFormatException e) {
                        Toast.makeText(Editar_Perfil_Activity.this, "Por favor, preencha dia, mês e ano do aniversário.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Day 31 and month 12 pass these checks, while 32 or 13 stop the save with a
                    // toast. The year only has to parse.
                    if (validaDia < 32) {
                        if (validaMes < 13) {

                            //Recuperar dados para atualizar
                            String nome = editNomePerfil.getText().toString();
                            // The screen name is the same text as the name and is stored
                            // upper-cased below.
                            String nomeTela = editNomePerfil.getText().toString();
                            String minhaMsgAutomatica = editMinhaMsgAutomatica.getText().toString();
                            String msgPerfil = editMinhaMsgPerfil.getText().toString();
                            // The photo and cover paths come from the hidden holders the listener
                            // filled. A save therefore writes back the stored paths unless
                            // something replaced them in the meantime.
                            String caminhoFoto = txtFotoPessoa.getText().toString();
                            String caminhoCapa = txtFotoCapa.getText().toString();
                            String pais = textViewPaisEnderecoUsuario.getText().toString();
                            String estado = textViewEstadoEnderecoUsuario.getText().toString();
                            String cidade = textViewCidadeEnderecoUsuario.getText().toString();

                            //Atualizar nome no perfil
                            UsuarioFirebase.atualizarNomeUsuario(nome);

                            //Atualizar dados do usuario no Firebase
                            usuarioLogado.setCaminhoFoto(caminhoFoto);
                            usuarioLogado.setCaminhoCapa(caminhoCapa);
                            usuarioLogado.setNome(nome);
                            // For example, "abc" is stored as "ABC".
                            usuarioLogado.setNomeTela(nomeTela.toUpperCase());
                            usuarioLogado.setMinhaMsgAutomatica(minhaMsgAutomatica);
                            usuarioLogado.setoDiaAniversario(diaaaa);
                            usuarioLogado.setoMesAniversario(messss);
                            usuarioLogado.setoAnoAniversario(anoooo);
                            usuarioLogado.setMsgPerfil(msgPerfil);
                            usuarioLogado.setPaisEntregaProduto(pais);
                            usuarioLogado.setEstadoEntregaProduto(estado);
                            usuarioLogado.setCidadeEntregaProduto(cidade);
                            // atualizar stores the updated model. Nothing it returns is checked
                            // before the success toast and finish.
                            usuarioLogado.atualizar();

                            Toast.makeText(Editar_Perfil_Activity.this, "Dados alterados com sucesso!", Toast.LENGTH_SHORT).show();
                            // Finishing also leads to onStop, which detaches the database
                            // listener.
                            finish();

                        } else {
                            Toast.makeText(Editar_Perfil_Activity.this, "Por favor, ajuste o Mês do aniversário.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Editar_Perfil_Activity.this, "Por favor, ajuste o Dia do seu aniversário.", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    //Recuperar dados para atualizar
                    String nome = editNomePerfil.getText().toString();
                    // This branch repeats the save above without the birthday checks. A field
                    // added to one branch must also be added to the other, or saves will differ
                    // depending on the birthday input.
                    String nomeTela = editNomePerfil.getText().toString();
                    String minhaMsgAutomatica = editMinhaMsgAutomatica.getText().toString();
                    String msgPerfil = editMinhaMsgPerfil.getText().toString();
                    String caminhoFoto = txtFotoPessoa.getText().toString();
                    String caminhoCapa = txtFotoCapa.getText().toString();
                    String pais = textViewPaisEnderecoUsuario.getText().toString();
                    String estado = textViewEstadoEnderecoUsuario.getText().toString();
                    String cidade = textViewCidadeEnderecoUsuario.getText().toString();

                    //Atualizar nome no perfil
                    UsuarioFirebase.atualizarNomeUsuario(nome);

                    //Atualizar dados do usuario no Firebase
                    usuarioLogado.setCaminhoFoto(caminhoFoto);
                    usuarioLogado.setCaminhoCapa(caminhoCapa);
                    usuarioLogado.setNome(nome);
                    usuarioLogado.setNomeTela(nomeTela.toUpperCase());
                    usuarioLogado.setMinhaMsgAutomatica(minhaMsgAutomatica);
                    // Day and month are empty here, so they are stored as empty strings while the
                    // year is saved as typed.
                    usuarioLogado.setoDiaAniversario(diaaaa);
                    usuarioLogado.setoMesAniversario(messss);
                    usuarioLogado.setoAnoAniversario(anoooo);
                    usuarioLogado.setMsgPerfil(msgPerfil);
                    usuarioLogado.setPaisEntregaProduto(pais);
                    usuarioLogado.setEstadoEntregaProduto(estado);
                    usuarioLogado.setCidadeEntregaProduto(cidade);
                    usuarioLogado.atualizar();

                    Toast.makeText(Editar_Perfil_Activity.this, "Dados alterados com sucesso!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        textAlterarFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //-----------------------------------Recorte de Imagem---------------------------------------------------------------------------------------
                Intent intent = new Intent(Editar_Perfil_Activity.this, MainFiltroFotosActivity.class);
                // The user's own id is sent under the key idDoGrupo. The oQueFaco value is the
                // only difference from the cover handler below. The activity is started with
                // startActivity, so nothing returns to onActivityResult. The form sees a new photo
                // only when the stored record changes and the listener refills the holder.
                intent.putExtra("idDoGrupo", usuarioLogado.getId());
                intent.putExtra("oQueFaco","mudaFotoPerfil");
                startActivity(intent);
                //-----------------------------------Recorte de Imagem---------------------------------------------------------------------------------------
            }
        });

        textAlterarFotoCapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //-----------------------------------Recorte de Imagem---------------------------------------------------------------------------------------
                Intent intent = new Intent(Editar_Perfil_Activity.this, MainFiltroFotosActivity.class);
                intent.putExtra("idDoGrupo", usuarioLogado.getId());
                // Same hand-off as the photo handler, with mudaFotoCapa as the oQueFaco value.
                intent.putExtra("oQueFaco","mudaFotoCapa");
                startActivity(intent);
                //-----------------------------------Recorte de Imagem---------------------------------------------------------------------------------------
            }
        });

        rBMasculino.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both radio states are set explicitly, and the choice is written at once,
                // separately from the save button.
                rBMasculino.setChecked(true);
                rBFeminino.setChecked(false);
                if (ConexaoInternet.statusInternet(Editar_Perfil_Activity.this)) {
                    // updateChildren writes only the sexo child and leaves the rest of the record
                    // as it is. Because the live listener is attached, this write fires
                    // onDataChange, which refills the form from the stored record and replaces any
                    // unsaved text in the other fields.
                    DatabaseReference conjDestino = ConfiguracaoFirebase.getFirebase()
                            .child("usuarios")
                            .child( usuarioLogado.getId() );
                    Map<String, Object> dados = new HashMap<>();
                    dados.put("sexo", "masculino");
                    conjDestino.updateChildren( dados );
                } else {
                    // When offline, the radio already shows the new choice, but nothing is
                    // written. A later refill from the listener restores the stored value.
                    Toast.makeText(Editar_Perfil_Activity.this, "Por favor verifique sua internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rBFeminino.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            rBMasculino.setChecked(false);
            rBFeminino.setChecked(true);
            if (ConexaoInternet.statusInternet(Editar_Perfil_Activity.this)) {
                // Same single-child write as the masculino handler, with the feminino value. It
                // triggers the same refill through the listener.
                DatabaseReference conjDestino = ConfiguracaoFirebase.getFirebase()
                        .child("usuarios")
                        .child( usuarioLogado.getId() );
                Map<String, Object> dados = new HashMap<>();
                dados.put("sexo", "feminino");
                conjDestino.updateChildren( dados );
            } else {
                Toast.makeText(Editar_Perfil_Activity.this, "Por favor verifique sua internet", Toast.LENGTH_SHORT).show();
            }
        }
    });

        imageEditarPerfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The viewer opens only when a photo path was loaded. An empty holder, including
                // one set from a null path, does nothing.
                if (! txtFotoPessoa.getText().toString().equals("")) {
                    Intent intent = new Intent(Editar_Perfil_Activity.this.getApplicationContext(), AbrirFotoPerfilActivity.class);
                    // usuarioLogado is passed as it is, so its photo path is whatever was last set
                    // on it. The cover handler below copies the loaded path onto the model first.
                    intent.putExtra("dados", usuarioLogado);
                    intent.putExtra("oQueE", "fotoPerfil");
                    startActivity( intent );
                }
            }
        });

        imageEditarCapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (! txtFotoCapa.getText().toString().equals("")) {
                    // Copies the loaded cover path onto the model so the viewer receives the
                    // current value.
                    usuarioLogado.setCaminhoCapa(txtFotoCapa.getText().toString());
                    Intent intent = new Intent(Editar_Perfil_Activity.this.getApplicationContext(), AbrirFotoPerfilActivity.class);
                    intent.putExtra("dados", usuarioLogado);
                    intent.putExtra("oQueE", "capa");
                    startActivity( intent );
                }
            }
        });
    }

    //Audio------------------------------------------------------------------Audio-----------------------------------------------------------------------
    //--------------------------------------------------
    //  - INICIO DO AUDIO
    //--------------------------------------------------

    //Caminho e nome do arquivo a ser gravado
    private String mFileName = null;
    /**
     * Names the subfolder that gerarHoraAudio puts recordings in.
     */
    private String auTexto = "Audio";

    //Gravar audio
    private void startRecording() {
        // Must run first: it sets mFileName, which setOutputFile reads below.
        gerarHoraAudio();
        btnGravarAudioPerfil.setText("Gravando áudio ...");
        // MediaRecorder needs the source set before the output format, and the format before the
        // output file and encoder, all before prepare. Reordering these calls throws
        // IllegalStateException.
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 3GP container with AMR narrowband audio, which matches the .3gp extension built in
        // gerarHoraAudio.
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mRecorder.setOutputFile(mFileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            // If prepare fails, the recorder is released and set back to null. The button keeps
            // the recording label, but the next tap starts a fresh attempt.
            mRecorder.prepare();
        } catch (IOException e) {
            Log.e(LOG_TAG, "Preparando arquivo");
            mRecorder.release();
            mRecorder = null;
            return;
        }
        // From here on mRecorder is non-null, so the next tap on the record button calls
        // stopRecording.
        mRecorder.start();
    }

    private void stopRecording() {
        // MediaRecorder.stop throws RuntimeException when no valid audio was captured, for example
        // when stop comes right after start. Stop and release happen before the player opens, so
        // the recorder is no longer writing when the player reads the file.
        mRecorder.stop();
        mRecorder.release();
        mRecorder = null;

        // Opens the player on the new file with the same extras as the listen button.
        Intent intent = new Intent(Editar_Perfil_Activity.this, OuvirAudioDaMensagemActivity.class);
        intent.putExtra("CaminhoArqCelular",mFileName);
        intent.putExtra("IdUsuarioConversa", usuarioLogado.getEmail());
        intent.putExtra("oQueFaco","audioDoPerfil");
        startActivity(intent);
    }

    /**
     * Builds a new file path for each recording from the current time. Two recordings get the same
     * name only if they start within the same second.
     */
    private void gerarHoraAudio() {
        long tsLong = System.currentTimeMillis();

        // SimpleDateFormat uses the default time zone and locale. The result contains a space and
        // colons, and both end up in the file name.
        SimpleDateFormat formatterDia = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        queHoras = formatterDia.format(tsLong);

        // The folder sits under the shared external storage root, with auTexto as its last level,
        // and the file name is "Voz" plus the time stamp plus ".3gp".
        mFileName = Environment.getExternalStorageDirectory() + "/Ta_na_Mao/" + auTexto;
        mFileName += "/Voz" + queHoras + ".3gp";
        // mkdirs creates any missing folders in the path, and its boolean result is not checked.
        new java.io.File(mFileName).getParentFile().mkdirs();
    }

    //--------------------------------------------------
    //  - FIM DO AUDIO
    //--------------------------------------------------

    private void recuperarDadosMeus() {
        // Builds the listener that maps the stored Usuario onto the form. Firebase delivers
        // onDataChange on the main thread, so the views are updated directly.
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A missing node has a null value and leaves the form untouched.
                if (snapshot.getValue() != null) {
                    // getValue(Usuario.class) maps the node's children onto the matching Usuario
                    // properties.
                    Usuario usuario = snapshot.getValue(Usuario.class);
                    // A null path shows empty text, so the holder reads as "" in the save handler
                    // and in the photo click check.
                    txtFotoPessoa.setText(usuario.getCaminhoFoto());
                    editMinhaMsgAutomatica.setText(usuario.getMinhaMsgAutomatica());
                    editMinhaMsgPerfil.setText(usuario.getMsgPerfil());
                    txtFotoCapa.setText(usuario.getCaminhoCapa());

                    // Address fields are overwritten only when a value is stored. A city picked in
                    // the dialog survives a refill only when the stored value is null; otherwise
                    // the stored value replaces it.
                    if (usuario.getEstadoEntregaProduto() != null) {
                        textViewEstadoEnderecoUsuario.setText(usuario.getEstadoEntregaProduto());
                    }
                    if (usuario.getPaisEntregaProduto() != null) {
                        textViewPaisEnderecoUsuario.setText(usuario.getPaisEntregaProduto());
                    }
                    if (usuario.getCidadeEntregaProduto() != null) {
                        textViewCidadeEnderecoUsuario.setText(usuario.getCidadeEntregaProduto());
                    }

                    // The birthday fields are set even when the stored value is null, which clears
                    // them.
                    editCadastroNascimentoDia.setText(usuario.getoDiaAniversario());
                    editCadastroNascimentoMes.setText(usuario.getoMesAniversario());
                    editCadastroNascimentoAno.setText(usuario.getoAnoAniversario());

                    // A stored value other than masculino or feminino leaves both the radios and
                    // sexo unchanged. A missing value sets sexo to masculino without touching the
                    // radios.
                    if (usuario.getSexo() != null) {
                        if (usuario.getSexo().equals("masculino")) {
                            rBMasculino.setChecked(true);
                            rBFeminino.setChecked(false);
                            sexo = usuario.getSexo();
                        } else if (usuario.getSexo().equals("feminino")) {
                            rBMasculino.setChecked(false);
                            rBFeminino.setChecked(true);
                            sexo = usuario.getSexo();
                        }
                    } else {
                        sexo = "masculino";
                    }

                    // The together-since row appears only for a non-empty stored value, and its
                    // year is copied into txtAnoJuntos.
                    if (usuario.getJustosDesde() != null) {
                        if (usuario.getJustosDesde().equals("")) {
                            llJuntosDesde.setVisibility(View.GONE);
                        } else {
                            llJuntosDesde.setVisibility(View.VISIBLE);
                            txtAnoJuntos.setText(usuario.getJustosDesde());
                        }
                    } else {
                        llJuntosDesde.setVisibility(View.GONE);
                    }

                    try {
                        // A non-empty photo path is loaded with Glide and a null path shows the
                        // avatar. An empty path leaves the image as it was.
                        if (usuario.getCaminhoFoto() != null) {
                            if (!usuario.getCaminhoFoto().equals("")) {
                                Uri url = Uri.parse(usuario.getCaminhoFoto());
                                if (url != null) {
                                    // Glide.with throws when the activity is already destroyed.
                                    // The surrounding try keeps that from stopping the rest of the
                                    // form from being filled.
                                    Glide.with(Editar_Perfil_Activity.this)
                                            .load(url)
                                            .into(imageEditarPerfil);
                                } else {
                                    imageEditarPerfil.setImageResource(R.drawable.avatar);
                                }
                            }
                        } else {
                            imageEditarPerfil.setImageResource(R.drawable.avatar);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Unlike the profile photo, an empty cover path also shows the avatar.
                    if (usuario.getCaminhoCapa() != null) {
                        if (usuario.getCaminhoCapa().equals("")) {
                            imageEditarCapa.setImageResource(R.drawable.avatar);
                        } else {
                            Uri url = Uri.parse(usuario.getCaminhoCapa());
                            if (url != null) {
                                try {
                                    Glide.with(Editar_Perfil_Activity.this)
                                            .load(url)
                                            .into(imageEditarCapa);
                                } catch (Exception e) { e.printStackTrace(); }
                            } else {
                                imageEditarCapa.setImageResource(R.drawable.avatar);
                            }
                        }
                    } else {
                        imageEditarCapa.setImageResource(R.drawable.avatar);
                    }

                    // A stored clip path becomes mFileName so the listen button plays it.
                    // Recording again replaces mFileName with the new local file.
                    if (usuario.getCamAudioPerfil() != null) {
                        if (!usuario.getCamAudioPerfil().equals("")) {
                            // Only the label changes. Tapping this button still starts a new
                            // recording.
                            btnGravarAudioPerfil.setText("Ouvir àudio...");
                            mFileName = usuario.getCamAudioPerfil();
                            btnOuvirAudioPerfil.setEnabled(true);
                        } else {
                            btnOuvirAudioPerfil.setEnabled(false);
                        }
                    } else {
                        btnOuvirAudioPerfil.setEnabled(false);
                    }

                    // A null or empty status skips the whole block, including the partner fields
                    // and txtSexo below.
                    if (usuario.getMeuEstadoCivil() != null && !usuario.getMeuEstadoCivil().equals("")) {
                        // Couple statuses show the partner area, and separated, divorced and
                        // widowed statuses hide it. The looking-for and single statuses leave its
                        // visibility as it was. Example: a refill with Casado shows it, and a
                        // later refill with Solteiro keeps it visible. A status outside this list
                        // sets no text at all.
                        if (usuario.getMeuEstadoCivil().equals("Interessado") || usuario.getMeuEstadoCivil().equals("Interessada")) {
                            relativeConjugue.setVisibility(View.VISIBLE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Procurando uma namorada") || usuario.getMeuEstadoCivil().equals("Procurando um namorado")) {
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Solteiro") || usuario.getMeuEstadoCivil().equals("Solteira")) {
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());

                        } else if (usuario.getMeuEstadoCivil().equals("Em um relacionamento sério")) {
                            relativeConjugue.setVisibility(View.VISIBLE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Noivo") || usuario.getMeuEstadoCivil().equals("Noiva")) {
                            relativeConjugue.setVisibility(View.VISIBLE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Casado") || usuario.getMeuEstadoCivil().equals("Casada")) {
                            relativeConjugue.setVisibility(View.VISIBLE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Em uma união estável")) {
                            relativeConjugue.setVisibility(View.VISIBLE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Morando junto")) {
                            relativeConjugue.setVisibility(View.VISIBLE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Em um relacionamento aberto")) {
                            relativeConjugue.setVisibility(View.VISIBLE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Em um relacionamento complicado")) {
                            relativeConjugue.setVisibility(View.VISIBLE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Separado") || usuario.getMeuEstadoCivil().equals("Separada")) {
                            relativeConjugue.setVisibility(View.GONE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Divorciado") || usuario.getMeuEstadoCivil().equals("Divorciada")) {
                            relativeConjugue.setVisibility(View.GONE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Viúvo") || usuario.getMeuEstadoCivil().equals("Viúva")) {
                            relativeConjugue.setVisibility(View.GONE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Ficando")) {
                            relativeConjugue.setVisibility(View.VISIBLE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        } else if (usuario.getMeuEstadoCivil().equals("Enrolado") || usuario.getMeuEstadoCivil().equals("Enrolada")) {
                            relativeConjugue.setVisibility(View.VISIBLE);
                            txtStatusRelacionamento.setText(usuario.getMeuEstadoCivil());
                        }

                        // These copies go into fields. The status handlers read the hidden text
                        // views filled below, not these fields.
                        idCompanheiro = usuario.getIdCompanheiro();
                        nomeCompanheiro = usuario.getNomeCompanheiro();
                        emailCompanheiro = usuario.getEmailCompanheiro();
                        caminhoFotoCompanheiro = usuario.getCaminhoFotoCompanheiro();
                        statusRelacionamento = usuario.getMeuEstadoCivil();

                        txtIdRelacionamento.setText(usuario.getIdCompanheiro());
                        txtEmailRelacionamento.setText(usuario.getEmailCompanheiro());
                        txtCaminhoFotoRelacionamento.setText(usuario.getCaminhoFotoCompanheiro());
                        // txtSexo is filled only inside this block. With no stored status it keeps
                        // its layout text, and that text is what the status handlers copy onto the
                        // model.
                        txtSexo.setText(usuario.getSexo());

                        try {
                            // The partner name is shown as stored, and null shows empty text.
                            nomeRelacionamento.setText(usuario.getNomeCompanheiro());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // The partner photo follows the cover rule: a null or empty path shows
                            // the avatar, and any other path is loaded with Glide.
                            if (usuario.getCaminhoFotoCompanheiro() != null) {
                                if (usuario.getCaminhoFotoCompanheiro().equals("")) {
                                    imageRelacionamento.setImageResource(R.drawable.avatar);
                                } else {
                                    Uri url = Uri.parse(usuario.getCaminhoFotoCompanheiro());
                                    if (url != null) {
                                        Glide.with(Editar_Perfil_Activity.this)
                                                .load(url)
                                                .into(imageRelacionamento);
                                    } else {
                                        imageRelacionamento.setImageResource(R.drawable.avatar);
                                    }
                                }
                            } else {
                                imageRelacionamento.setImageResource(R.drawable.avatar);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError e) {

            }
        };
        // addValueEventListener keeps the listener attached until onStop removes it. onDataChange
        // runs once with the current value and again on every later change to this user's node,
        // refilling the form fields each time.
        firebaseReferencia.child("usuarios")
                .child(identificadorUsuario)
                .addValueEventListener(valueEventListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored. Only request code SELECAO_GALERIA produces a bitmap, and
        // any other code leaves imagem null, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            Bitmap imagem = null;
            try {
                switch (requestCode) {
                    case SELECAO_GALERIA:
                        Uri localImagemSelecionada = data.getData();
                        // Decodes the full-size image from the content resolver on the main
                        // thread.
                        imagem = MediaStore.Images.Media.getBitmap(getContentResolver(), localImagemSelecionada);
                        break;
                }

                // The preview is set before the upload starts, so the screen shows the new image
                // even if the upload then fails.
                if (imagem != null) {
                    //Configura imagem na tela
                    imageEditarPerfil.setImageBitmap(imagem);
                    //Recuperar dados da imagem para o firebase
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // JPEG at quality 70 out of 100. The whole compressed image is held in memory
                    // as a byte array for putBytes.
                    imagem.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    byte[] dadosImagem = baos.toByteArray();
                    //Salvar imagem no firebase
                    StorageReference imageRef = storageRef
                            .child("imagens")
                            .child("perfil")
                            .child(identificadorUsuario+".jpeg");

                    // The object name is just the user id, so each upload replaces the previous
                    // profile photo at imagens/perfil/<id>.jpeg.
                    UploadTask uploadTask = imageRef.putBytes(dadosImagem);
                    uploadTask.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(Editar_Perfil_Activity.this, "Erro ao fazer upload da Imagem", Toast.LENGTH_SHORT).show();

                        }
                    }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                            // The download URL taken from the finished upload becomes the stored
                            // photo path.
                            Uri url = taskSnapshot.getDownloadUrl();
                            // The record is updated only after a successful upload. On failure,
                            // only the error toast appears, and the preview keeps the picked
                            // image.
                            atualizarFotoUsuario(url);

                            Toast.makeText(Editar_Perfil_Activity.this, "Sucesso ao fazer upload da imagem", Toast.LENGTH_SHORT).show();

                        }
                    });
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Points both the authentication profile photo and the database record at the uploaded URL.
     * url must be non-null because toString is called on it.
     */
    private void atualizarFotoUsuario(Uri url) {
        //Atualizar Foto no Perfil
        UsuarioFirebase.atualizarFotoUsuario(url);
        // Writing the record fires the live listener, which refills txtFotoPessoa and reloads the
        // photo from the new path.
        usuarioLogado.setCaminhoFoto(url.toString());
        usuarioLogado.atualizar();
        Toast.makeText(Editar_Perfil_Activity.this, "Sua foto foi alterada com sucesso!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds the views that onCreate's handlers use. It must run before those setOnClickListener
     * calls, or they hit null fields.
     */
    public void inicializarComponentes() {
        imageEditarPerfil = (CircleImageView) findViewById(R.id.imageEditarPerfil);
        textAlterarFoto = (TextView) findViewById(R.id.textAlterarFoto);
        textAlterarFotoCapa = (TextView) findViewById(R.id.textAlterarFotoCapa);
        editNomePerfil = (TextInputEditText) findViewById(R.id.editNomePerfil);
        editEmailPerfil = (TextInputEditText) findViewById(R.id.editEmailPerfil);
        editMinhaMsgAutomatica = (TextInputEditText) findViewById(R.id.editMinhaMsgAutomatica);
        editMinhaMsgPerfil = (TextInputEditText) findViewById(R.id.editMinhaMsgPerfil);
        buttonSalvarAlteracoes = (Button) findViewById(R.id.buttonSalvarAlteracoes);
        // The email is shown but cannot be edited here, and the save never writes it.
        editEmailPerfil.setFocusable(false);
        btnGravarAudioPerfil = (Button) findViewById(R.id.btnGravarAudioPerfil);
        btnOuvirAudioPerfil = (Button) findViewById(R.id.btnOuvirAudioPerfil);
    }

    //--------------------------------------------------------------------
    // - INICIO DAS FUNÇÕES DE LISTA DE ESTADOS E CIDADES
    //--------------------------------------------------------------------
    private void listEstadosBrasilEndereco() {
        // The order of these names must match the switch below, because the tapped index picks the
        // city method. Example: tapping Paraná gives which = 15, which calls listPREscolha.
        CharSequence colors[] = new CharSequence[]{"Acre", "Alagoas", "Amapá", "Amazonas", "Bahia",
                "Ceará", "Distrito Federal", "Espírito Santo", "Goiás", "Maranhão", "Mato Grosso", "Mato Grosso do Sul",
                "Minas Gerais", "Pará", "Paraíba", "Paraná", "Pernambuco", "Piauí",
                "Rio de Janeiro", "Rio Grande do Norte", "Rio Grande do Sul", "Rondônia", "Roraima",
                "Santa Catarina", "São Paulo", "Sergipe", "Tocantins"};

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Estados Brasileiros");
        // Passing -1 as the checked item means no state starts selected.
        builder.setSingleChoiceItems(colors, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case 0:
                        listACEscolha();
                        break;
                    case 1:
                        listALEscolha();
                        break;
                    case 2:
                        listAPEscolha();
                        break;
                    case 3:
                        listAMEscolha();
                        break;
                    case 4:
                        listBAEscolha();
                        break;
                    case 5:
                        listCEEscolha();
                        break;
                    case 6:
                        listDFEscolha();
                        break;
                    case 7:
                        listESEscolha();
                        break;
                    case 8:
                        listGOEscolha();
                        break;
                    case 9:
                        listMAEscolha();
                        break;
                    case 10:
                        listMTEscolha();
                        break;
                    case 11:
                        listMSEscolha();
                        break;
                    case 12:
                        listMGEscolha();
                        break;
                    case 13:
                        listPAEscolha();
                        break;
                    case 14:
                        listPBEscolha();
                        break;
                    case 15:
                        listPREscolha();
                        break;
                    case 16:
                        listPEEscolha();
                        break;
                    case 17:
                        listPIEscolha();
                        break;
                    case 18:
                        listRJEscolha();
                        break;
                    case 19:
                        listRNEscolha();
                        break;
                    case 20:
                        listRSEscolha();
                        break;
                    case 21:
                        listROEscolha();
                        break;
                    case 22:
                        listRREscolha();
                        break;
                    case 23:
                        listSCEscolha();
                        break;
                    case 24:
                        listSPEscolha();
                        break;
                    case 25:
                        listSEEscolha();
                        break;
                    case 26:
                        listTOEscolha();
                        break;
                }
                // The state dialog closes after the city dialog has been shown, so the city list
                // takes its place.
                alertDialogRadio.dismiss();
            }
        });
        // Assigned before show so that the item listener above can dismiss this dialog.
        alertDialogRadio = builder.create();
        alertDialogRadio.show();
    }

    private void listSPEscolha() {
        // The cities come from a string array resource, one per state, and which indexes that same
        // array.
        final CharSequence[] ciSP = getResources().getStringArray(R.array.ciSaoPaulo);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades São Paulo");
        builder.setSingleChoiceItems(ciSP, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A city tap sets country, state and city together. They are stored only when the
                // save button is pressed.
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("São Paulo");
                textViewCidadeEnderecoUsuario.setText(ciSP[which]);
                // Dismisses through the field, which create() assigned before the dialog could
                // receive a tap.
                alertDialogListSPEscolha.dismiss();
            }
        });
        alertDialogListSPEscolha = builder.create();
        alertDialogListSPEscolha.show();
    }

    private void listSCEscolha() {
        final CharSequence[] ciSC = getResources().getStringArray(R.array.ciSantaCatarina);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Santa Catarina");
        builder.setSingleChoiceItems(ciSC, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Santa Catarina");
                textViewCidadeEnderecoUsuario.setText(ciSC[which]);
                alertDialogListSCEscolha.dismiss();
            }
        });
        alertDialogListSCEscolha = builder.create();
        alertDialogListSCEscolha.show();
    }

    private void listACEscolha() {
        // Same pattern as listSPEscolha, using the Acre city array and state label.
        final CharSequence[] ciAC = getResources().getStringArray(R.array.ciAC);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Acre");
        builder.setSingleChoiceItems(ciAC, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Acre");
                textViewCidadeEnderecoUsuario.setText(ciAC[which]);
                alertDialogListACEscolha.dismiss();
            }
        });
        alertDialogListACEscolha = builder.create();
        alertDialogListACEscolha.show();
    }

    private void listALEscolha() {
        final CharSequence[] ciAL = getResources().getStringArray(R.array.ciAL);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Alagoas");
        builder.setSingleChoiceItems(ciAL, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Alagoas");
                textViewCidadeEnderecoUsuario.setText(ciAL[which]);
                alertDialogListALEscolha.dismiss();
            }
        });
        alertDialogListALEscolha = builder.create();
        alertDialogListALEscolha.show();
    }

    private void listAPEscolha() {
        final CharSequence[] ciAP = getResources().getStringArray(R.array.ciAP);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Amapá");
        builder.setSingleChoiceItems(ciAP, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Amapá");
                textViewCidadeEnderecoUsuario.setText(ciAP[which]);
                alertDialogListAPEscolha.dismiss();
            }
        });
        alertDialogListAPEscolha = builder.create();
        alertDialogListAPEscolha.show();
    }

    private void listAMEscolha() {
        final CharSequence[] ciAM = getResources().getStringArray(R.array.ciAM);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Amazonas");
        builder.setSingleChoiceItems(ciAM, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Amazonas");
                textViewCidadeEnderecoUsuario.setText(ciAM[which]);
                alertDialogListAMEscolha.dismiss();
            }
        });
        alertDialogListAMEscolha = builder.create();
        alertDialogListAMEscolha.show();
    }

    private void listBAEscolha() {
        // Same pattern, using the Bahia array. The state label written here is the one the save
        // handler stores.
        final CharSequence[] ciBA = getResources().getStringArray(R.array.ciBA);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Bahia");
        builder.setSingleChoiceItems(ciBA, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Bahia");
                textViewCidadeEnderecoUsuario.setText(ciBA[which]);
                alertDialogListBAEscolha.dismiss();
            }
        });
        alertDialogListBAEscolha = builder.create();
        alertDialogListBAEscolha.show();
    }

    private void listCEEscolha() {
        final CharSequence[] ciCE = getResources().getStringArray(R.array.ciCE);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Ceará");
        builder.setSingleChoiceItems(ciCE, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Ceará");
                textViewCidadeEnderecoUsuario.setText(ciCE[which]);
                alertDialogListCEEscolha.dismiss();
            }
        });
        alertDialogListCEEscolha = builder.create();
        alertDialogListCEEscolha.show();
    }

    private void listDFEscolha() {
        // Same pattern for Distrito Federal. The state label is set as a literal, so it must match
        // the spelling used in the state list if both are compared elsewhere.
        final CharSequence[] ciDF = getResources().getStringArray(R.array.ciDF);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Distrito Federal");
        builder.setSingleChoiceItems(ciDF, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Distrito Federal");
                textViewCidadeEnderecoUsuario.setText(ciDF[which]);
                alertDialogListDFEscolha.dismiss();
            }
        });
        alertDialogListDFEscolha = builder.create();
        alertDialogListDFEscolha.show();
    }

    private void listESEscolha() {
        final CharSequence[] ciES = getResources().getStringArray(R.array.ciES);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Espírito Santo");
        builder.setSingleChoiceItems(ciES, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Espírito Santo");
                textViewCidadeEnderecoUsuario.setText(ciES[which]);
                alertDialogListESEscolha.dismiss();
            }
        });
        alertDialogListESEscolha = builder.create();
        alertDialogListESEscolha.show();
    }

    private void listGOEscolha() {
        final CharSequence[] ciGO = getResources().getStringArray(R.array.ciGO);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Goiás");
        builder.setSingleChoiceItems(ciGO, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Goiás");
                textViewCidadeEnderecoUsuario.setText(ciGO[which]);
                alertDialogListGOEscolha.dismiss();
            }
        });
        alertDialogListGOEscolha = builder.create();
        alertDialogListGOEscolha.show();
    }

    private void listMAEscolha() {
        final CharSequence[] ciMA = getResources().getStringArray(R.array.ciMA);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Maranhão");
        builder.setSingleChoiceItems(ciMA, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Maranhão");
                textViewCidadeEnderecoUsuario.setText(ciMA[which]);
                alertDialogListMAEscolha.dismiss();
            }
        });
        alertDialogListMAEscolha = builder.create();
        alertDialogListMAEscolha.show();
    }

    private void listMTEscolha() {
        final CharSequence[] ciMT = getResources().getStringArray(R.array.ciMT);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso");
        builder.setSingleChoiceItems(ciMT, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Mato Grosso");
                textViewCidadeEnderecoUsuario.setText(ciMT[which]);
                alertDialogListMTEscolha.dismiss();
            }
        });
        alertDialogListMTEscolha = builder.create();
        alertDialogListMTEscolha.show();
    }

    private void listMSEscolha() {
        final CharSequence[] ciMS = getResources().getStringArray(R.array.ciMS);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Mato Grosso do Sul");
        builder.setSingleChoiceItems(ciMS, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Mato Grosso do Sul");
                textViewCidadeEnderecoUsuario.setText(ciMS[which]);
                alertDialogListMSEscolha.dismiss();
            }
        });
        alertDialogListMSEscolha = builder.create();
        alertDialogListMSEscolha.show();
    }

    private void listMGEscolha() {
        // Same pattern for Minas Gerais, reached from index 12 of the state list.
        final CharSequence[] ciMG = getResources().getStringArray(R.array.ciMG);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Minas Gerais");
        builder.setSingleChoiceItems(ciMG, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Minas Gerais");
                textViewCidadeEnderecoUsuario.setText(ciMG[which]);
                alertDialogListMGEscolha.dismiss();
            }
        });
        alertDialogListMGEscolha = builder.create();
        alertDialogListMGEscolha.show();
    }

    private void listPAEscolha() {
        final CharSequence[] ciPA = getResources().getStringArray(R.array.ciPA);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pará");
        builder.setSingleChoiceItems(ciPA, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Pará");
                textViewCidadeEnderecoUsuario.setText(ciPA[which]);
                alertDialogListPAEscolha.dismiss();
            }
        });
        alertDialogListPAEscolha = builder.create();
        alertDialogListPAEscolha.show();
    }

    private void listPBEscolha() {
        final CharSequence[] ciPB = getResources().getStringArray(R.array.ciPB);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraíba");
        builder.setSingleChoiceItems(ciPB, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Paraíba");
                textViewCidadeEnderecoUsuario.setText(ciPB[which]);
                alertDialogListPBEscolha.dismiss();
            }
        });
        alertDialogListPBEscolha = builder.create();
        alertDialogListPBEscolha.show();
    }

    private void listPREscolha() {
        // Same pattern for Paraná, reached from index 15, as in the example above the switch.
        final CharSequence[] ciPR = getResources().getStringArray(R.array.ciPR);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Paraná");
        builder.setSingleChoiceItems(ciPR, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Paraná");
                textViewCidadeEnderecoUsuario.setText(ciPR[which]);
                alertDialogListPREscolha.dismiss();
            }
        });
        alertDialogListPREscolha = builder.create();
        alertDialogListPREscolha.show();
    }

    private void listPEEscolha() {
        final CharSequence[] ciPE = getResources().getStringArray(R.array.ciPE);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Pernambuco");
        builder.setSingleChoiceItems(ciPE, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Pernambuco");
                textViewCidadeEnderecoUsuario.setText(ciPE[which]);
                alertDialogListPEEscolha.dismiss();
            }
        });
        alertDialogListPEEscolha = builder.create();
        alertDialogListPEEscolha.show();
    }

    private void listPIEscolha() {
        final CharSequence[] ciPI = getResources().getStringArray(R.array.ciPI);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Piauí");
        builder.setSingleChoiceItems(ciPI, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Piauí");
                textViewCidadeEnderecoUsuario.setText(ciPI[which]);
                alertDialogListPIEscolha.dismiss();
            }
        });
        alertDialogListPIEscolha = builder.create();
        alertDialogListPIEscolha.show();
    }

    private void listRNEscolha() {
        // Same pattern for Rio Grande do Norte, reached from index 19.
        final CharSequence[] ciRN = getResources().getStringArray(R.array.ciRN);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio Grande do Norte");
        builder.setSingleChoiceItems(ciRN, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Rio Grande do Norte");
                textViewCidadeEnderecoUsuario.setText(ciRN[which]);
                alertDialogListRNEscolha.dismiss();
            }
        });
        alertDialogListRNEscolha = builder.create();
        alertDialogListRNEscolha.show();
    }

    private void listRSEscolha() {
        final CharSequence[] ciRS = getResources().getStringArray(R.array.ciRS);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio Grande do Sul");
        builder.setSingleChoiceItems(ciRS, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Rio Grande do Sul");
                textViewCidadeEnderecoUsuario.setText(ciRS[which]);
                alertDialogListRSEscolha.dismiss();
            }
        });
        alertDialogListRSEscolha = builder.create();
        alertDialogListRSEscolha.show();
    }

    private void listROEscolha() {
        final CharSequence[] ciRO = getResources().getStringArray(R.array.ciRO);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rondônia");
        builder.setSingleChoiceItems(ciRO, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Rondônia");
                textViewCidadeEnderecoUsuario.setText(ciRO[which]);
                alertDialogListROEscolha.dismiss();
            }
        });
        alertDialogListROEscolha = builder.create();
        alertDialogListROEscolha.show();
    }

    private void listRREscolha() {
        // Same pattern for Roraima, reached from index 22.
        final CharSequence[] ciRR = getResources().getStringArray(R.array.ciRR);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Roraima");
        builder.setSingleChoiceItems(ciRR, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Roraima");
                textViewCidadeEnderecoUsuario.setText(ciRR[which]);
                alertDialogListRREscolha.dismiss();
            }
        });
        alertDialogListRREscolha = builder.create();
        alertDialogListRREscolha.show();
    }

    private void listSEEscolha() {
        final CharSequence[] ciSE = getResources().getStringArray(R.array.ciSE);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Sergipe");
        builder.setSingleChoiceItems(ciSE, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Sergipe");
                textViewCidadeEnderecoUsuario.setText(ciSE[which]);
                alertDialogListSEEscolha.dismiss();
            }
        });
        alertDialogListSEEscolha = builder.create();
        alertDialogListSEEscolha.show();
    }

    private void listTOEscolha() {
        final CharSequence[] ciTO = getResources().getStringArray(R.array.ciTO);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Tocantins");
        builder.setSingleChoiceItems(ciTO, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Tocantins");
                textViewCidadeEnderecoUsuario.setText(ciTO[which]);
                alertDialogListTOEscolha.dismiss();
            }
        });
        alertDialogListTOEscolha = builder.create();
        alertDialogListTOEscolha.show();
    }

    private void listRJEscolha() {
        // Same pattern for Rio de Janeiro. It is declared last but reached from index 18, between
        // Piauí and Rio Grande do Norte.
        final CharSequence[] ciRJ = getResources().getStringArray(R.array.ciRJ);

        AlertDialog.Builder builder = new AlertDialog.Builder(Editar_Perfil_Activity.this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("Lista de cidades Rio de Janeiro");
        builder.setSingleChoiceItems(ciRJ, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textViewPaisEnderecoUsuario.setText("Brasil");
                textViewEstadoEnderecoUsuario.setText("Rio de Janeiro");
                textViewCidadeEnderecoUsuario.setText(ciRJ[which]);
                alertDialogListRJEscolha.dismiss();
            }
        });
        alertDialogListRJEscolha = builder.create();
        alertDialogListRJEscolha.show();
    }

    //--------------------------------------------------------------------
    // - FIM DAS FUNÇÕES DE LISTA DE ESTADOS E CIDADES
    //--------------------------------------------------------------------

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the form is reloaded from the database each time the screen
        // comes back into view. Each call attaches a new listener to the user node, which onStop
        // removes.
        recuperarDadosMeus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The guard covers a stop before any listener was built. The path must be the same one
        // recuperarDadosMeus used, or the listener stays attached and keeps refilling a stopped
        // screen.
        if (valueEventListener != null) {
            firebaseReferencia.child("usuarios")
                    .child(identificadorUsuario)
                    .removeEventListener(valueEventListener);
        }
    }

    @Override
    protected void onDestroy() {
        // A recording still running when the screen is destroyed is released here without a call
        // to stop.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Closes the screen without saving any edits. The activity finishes whatever value is
        // returned.
        finish();
        return false;
    }
}
