/*
 * Shows a live list of users read from a Firebase Realtime Database node that onCreate picks from
 * the "oQueE" extra: a fan list, or the likes or views of one story. onCreate reads the extras,
 * chooses fansRef, wires six mutually exclusive option buttons and binds the RecyclerView to
 * listaFa. onStart attaches a listener that refills listaFa, and onStop removes it. Tapping a row
 * opens a dialog whose actions depend on oQueE and oQueQuero: open the profile or a chat, add the
 * user as an employee or reseller of the logged-in user's company, or invite them to a community.
 * When the list is the user's own fans, each refresh also stores the count.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterStoryViews;
import com.alrato.santos.clevison.alrato.adapter.FaAdapter;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ConvidarParaComunidade;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.EmpresaFuncionarios;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeusFasActivity extends AppCompatActivity {

    /**
     * Root database reference. It is used only by recuperarDadosDaEmpresa to read the company
     * record.
     */
    private DatabaseReference firebaseReferencia;
    /**
     * Node whose children are turned into list rows. It is set once in onCreate from oQueE,
     * idMiguxo, userid and idPostagemParaFa, and it is the node onStart listens to and onStop
     * detaches from.
     */
    private DatabaseReference fansRef;
    private Toolbar toolbar;
    /**
     * Profile of the logged-in user. Its id picks the user's own fan node, drops the user from the
     * list, keys the company lookup and is the record whose follower count is updated.
     */
    private Usuario meusDados;
    /**
     * Backing list shared by the adapter, the refresh listener and the click handler. A clicked
     * position indexes straight into it, so it must always match what the adapter shows.
     */
    private ArrayList<Usuario> listaFa = new ArrayList<>();
    RecyclerView recyclerView;
    private AdapterStoryViews adapter;
    String idPostagemParaFa;
    String userid;
    /**
     * Handle returned by addValueEventListener, kept so onStop can detach the same listener.
     */
    private ValueEventListener valueEventListenerFans;
    private Button btnCriarClube;
    private Button btnCriarGrupo;
    /**
     * Community received in the "dadosComunidade" extra. It is copied into dadosComunidade only
     * after it has been read without error.
     */
    private CriarNovaComunidade infoComunidade;
    private RadioButton rBMeusFas;
    private RadioButton rBFamilia;
    private RadioButton rBAmigosProximos;
    private RadioButton rBAceitarConviteAmizade;
    private RadioButton rBContatosDomindo;
    private RadioButton rBCotatosBloqueados;
    private Button buttonPesquisarMaisFas;
    private LinearLayout linearLayoutMeusFas;
    private LinearLayout lllBotoesOpcoes;
    private HorizontalScrollView hSOptionContatos;
    private CriarNovaComunidade dadosComunidade;
    /**
     * Sub-action for company mode, "cadastrarFuncionario" or "cadastrarRevendedor". It also
     * selects the community invite dialog when it equals "convidarParaComunidade".
     */
    String oQueQuero;
    /**
     * The company category, the company name, its image URL and the full company record. They are
     * filled asynchronously by recuperarDadosDaEmpresa and copied into the saved employee or
     * reseller.
     */
    private String qEmpresa;
    private String nomeEmpresa;
    private String fotoEmpresa;
    private EmpresaCadastro dadosDaEmpresa;
    /**
     * Mode selector from the intent extras. It decides which node is listed and what a tap on a
     * row does.
     */
    String oQueE;
    /**
     * Id of another user whose fans are being browsed. When it is null, the logged-in user's own
     * fans are shown, the option bar and search menu stay available and the count is written back.
     */
    String idMiguxo;
    String title;
    FaAdapter userAdapter;
    List<Usuario> userList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meus_fas);

        hSOptionContatos=(HorizontalScrollView) findViewById(R.id.hSOptionContatos);
        hSOptionContatos.setVisibility(View.GONE);

        //configurar toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title uses a Unicode escape for the accented character.
        toolbar.setTitle("F\u00e3s");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read once here and reused by every callback below, so later changes to the logged-in
        // user's data are not seen by this screen.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        //configurar referencia do firebase
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();

        //informacoes da comunidade
        Bundle bundleEnviado = getIntent().getExtras();
        // With no extras at all, every mode field stays null.
        if (bundleEnviado != null) {
            try {
                infoComunidade = (CriarNovaComunidade) bundleEnviado.getSerializable("dadosComunidade");
                // If the extra is missing, the cast yields null and this call throws. The catch
                // then skips the assignment, so dadosComunidade stays null, while the remaining
                // extras below are still read.
                infoComunidade.getComunidade_Nome();
                dadosComunidade = infoComunidade;
            } catch (Exception e) {
            e.printStackTrace();
            }
             idPostagemParaFa = bundleEnviado.getString("idPostagemParaFa");
             oQueE = bundleEnviado.getString("oQueE");
             userid = bundleEnviado.getString("userid");
             idMiguxo = bundleEnviado.getString("idMiguxo");
             oQueQuero = bundleEnviado.getString("oQueQuero");
        }

        //configurar a imagem recycler o adapter a ser utilizado
        recyclerView = findViewById(R.id.recycler_fas);
        btnCriarGrupo = (Button) findViewById(R.id.btnCriarGrupo);
        btnCriarClube = (Button) findViewById(R.id.btnCriarClube);
        rBMeusFas = (RadioButton) findViewById(R.id.rBMeusFas);
        rBFamilia = (RadioButton) findViewById(R.id.rBFamilia);
        rBAmigosProximos = (RadioButton) findViewById(R.id.rBAmigosProximos);
        rBAceitarConviteAmizade = (RadioButton) findViewById(R.id.rBAceitarConviteAmizade);
        rBContatosDomindo = (RadioButton) findViewById(R.id.rBContatosDomindo);
        rBCotatosBloqueados = (RadioButton) findViewById(R.id.rBCotatosBloqueados);
        buttonPesquisarMaisFas = (Button) findViewById(R.id.buttonPesquisarMaisFas);
        linearLayoutMeusFas = (LinearLayout) findViewById(R.id.linearLayoutMeusFas);
        lllBotoesOpcoes = (LinearLayout) findViewById(R.id.lllBotoesOpcoes);

        // The group button starts hidden and nothing in this class shows it again. Only the club
        // button is reachable.
        btnCriarGrupo.setVisibility(View.GONE);

        // Initial selection: "my fans" checked and the other five cleared.
        rBMeusFas.setChecked(true);
        rBFamilia.setChecked(false);
        rBAmigosProximos.setChecked(false);
        rBAceitarConviteAmizade.setChecked(false);
        rBContatosDomindo.setChecked(false);
        rBCotatosBloqueados.setChecked(false);

        //ligando o ouvidor radio button
        rBMeusFas.setOnClickListener(new View.OnClickListener() {
            // Each of the six listeners checks its own button and clears the other five, so
            // exactly one option stays checked whichever is tapped.
            @Override
            public void onClick(View view) {
                rBMeusFas.setChecked(true);
                rBFamilia.setChecked(false);
                rBAmigosProximos.setChecked(false);
                rBAceitarConviteAmizade.setChecked(false);
                rBContatosDomindo.setChecked(false);
                rBCotatosBloqueados.setChecked(false);
            }
        });
        //ligando o ouvidor radio button
        rBFamilia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rBMeusFas.setChecked(false);
                rBFamilia.setChecked(true);
                rBAmigosProximos.setChecked(false);
                rBAceitarConviteAmizade.setChecked(false);
                rBContatosDomindo.setChecked(false);
                rBCotatosBloqueados.setChecked(false);
            }
        });
        //ligando o ouvidor radio button
        rBAmigosProximos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rBMeusFas.setChecked(false);
                rBFamilia.setChecked(false);
                rBAmigosProximos.setChecked(true);
                rBAceitarConviteAmizade.setChecked(false);
                rBContatosDomindo.setChecked(false);
                rBCotatosBloqueados.setChecked(false);
            }
        });
        //ligando o ouvidor radio button
        rBAceitarConviteAmizade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rBMeusFas.setChecked(false);
                rBFamilia.setChecked(false);
                rBAmigosProximos.setChecked(false);
                rBAceitarConviteAmizade.setChecked(true);
                rBContatosDomindo.setChecked(false);
                rBCotatosBloqueados.setChecked(false);
                // This is the only option that also navigates. It opens the screen for accepting
                // new fan invitations, and the checked state stays on this option when the user
                // comes back.
                startActivity(new Intent(MeusFasActivity.this, AceitarConviteNovosFasActivity.class));
            }
        });
        //ligando o ouvidor radio button
        rBContatosDomindo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rBMeusFas.setChecked(false);
                rBFamilia.setChecked(false);
                rBAmigosProximos.setChecked(false);
                rBAceitarConviteAmizade.setChecked(false);
                rBContatosDomindo.setChecked(true);
                rBCotatosBloqueados.setChecked(false);
            }
        });
        //ligando o ouvidor radio button
        rBCotatosBloqueados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rBMeusFas.setChecked(false);
                rBFamilia.setChecked(false);
                rBAmigosProximos.setChecked(false);
                rBAceitarConviteAmizade.setChecked(false);
                rBContatosDomindo.setChecked(false);
                rBCotatosBloqueados.setChecked(true);
            }
        });
        //ligando o ouvidor botao grupo
        btnCriarGrupo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MeusFasActivity.this, GrupoActivity.class);
                startActivity(intent);
            }
        });
        //ligando o ouvidor botao clube
        btnCriarClube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MeusFasActivity.this, CriarNovaComunidadeActivity.class);
                startActivity(intent);
            }
        });

        // Picks the listed node. "CuritiramStory" lists a story's "gostei" children.
        // "convidarParaComunidade" and "fa" list fans of idMiguxo, hiding the option bar, or the
        // user's own fans, showing it. "souEmpresa" lists the user's own fans with the bar hidden.
        // Any other value lists the story's "views" children.
        if (oQueE.equals("CuritiramStory")){
            fansRef = ConfiguracaoFirebase.getFirebase().child("Story").child(userid).child(idPostagemParaFa).child("gostei");
        }else if (oQueE.equals("convidarParaComunidade")){
           // The invite mode and the "fa" mode resolve the node in the same way. They differ only
           // in how a row tap is handled below.
           if (idMiguxo != null){
               fansRef = ConfiguracaoFirebase.getFirebase().child("fans").child(idMiguxo);
               lllBotoesOpcoes.setVisibility(View.GONE);
           }else {
               fansRef = ConfiguracaoFirebase.getFirebase().child("fans").child(meusDados.getId());
               lllBotoesOpcoes.setVisibility(View.VISIBLE);
           }
        }else if (oQueE.equals("fa")){
            if (idMiguxo != null){
                fansRef = ConfiguracaoFirebase.getFirebase().child("fans").child(idMiguxo);
                lllBotoesOpcoes.setVisibility(View.GONE);
            }else {
                fansRef = ConfiguracaoFirebase.getFirebase().child("fans").child(meusDados.getId());
                lllBotoesOpcoes.setVisibility(View.VISIBLE);
            }
        }else if (oQueE.equals("souEmpresa")){
            fansRef = ConfiguracaoFirebase.getFirebase().child("fans").child(meusDados.getId());
            lllBotoesOpcoes.setVisibility(View.GONE);
        }else {
            // Falls back to story views. This needs both userid and idPostagemParaFa from the
            // extras, because the database child() call rejects null path segments.
            try {
                fansRef = ConfiguracaoFirebase.getFirebase().child("Story").child(userid).child(idPostagemParaFa).child("views");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
            adapter = new AdapterStoryViews(listaFa, MeusFasActivity.this);

            //configurar o recycler
            recyclerView.setItemViewCacheSize(0);
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Tells the RecyclerView that its size does not depend on the adapter contents.
            // Refreshes of listaFa therefore do not trigger a re-measure of the list itself.
            recyclerView.setHasFixedSize(true);
            adapter = new AdapterStoryViews(listaFa, MeusFasActivity.this);
            recyclerView.setAdapter(adapter);

            // Opens user search from the empty-state area or the option bar, whichever layout
            // holds this button.
            buttonPesquisarMaisFas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MeusFasActivity.this, PesquisarAmigosActivity.class);
                    startActivity(intent);
                }
            });

            //evento de click e longClick na lista
            recyclerView.addOnItemTouchListener(
                    new RecyclerItemClickListener(
                            MeusFasActivity.this,
                            recyclerView,
                            new RecyclerItemClickListener.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // The position comes from the touch helper and is used
                                    // directly as an index into listaFa.
                                    Usuario faSelecionado = listaFa.get(position);
                                    if (oQueE != null) {
                                        // In "fa" mode the dialog offers the profile as the
                                        // positive button and a chat as the negative button. Both
                                        // pass the clicked Usuario as a serializable extra under
                                        // different keys.
                                        if (oQueE.equals("fa")) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(MeusFasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                            builder.setTitle(faSelecionado.getNome());
                                            builder.setMessage("Escolha uma das op\u00e7\u00f5es");
                                            builder.setPositiveButton("Ver perfil", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(MeusFasActivity.this, PerfilAmigoSelecionadoActivity.class);
                                                    intent.putExtra("usuarioSelecionado", faSelecionado);
                                                    startActivity(intent);
                                                }
                                            });
                                            builder.setNegativeButton("Conversar", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(MeusFasActivity.this, ConversaActivity.class);
                                                    intent.putExtra("conversaContato", faSelecionado);
                                                    startActivity(intent);
                                                }
                                            });
                                            AlertDialog dialog = builder.create();
                                            dialog.show();
                                        } else if (oQueE.equals("souEmpresa")) {
                                            //recuperar dados da empresa
                                            recuperarDadosDaEmpresa();
                                            // When oQueQuero is null in company mode, the tap only
                                            // fetches the company data and shows nothing.
                                            if (oQueQuero != null) {
                                                if (oQueQuero.equals("cadastrarFuncionario")) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(MeusFasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                                    builder.setTitle(faSelecionado.getNome());
                                                    builder.setMessage("Deseja incluir " + faSelecionado.getNome() + " na sua lista de funcion\u00e1rios?");
                                                    //registrar data
                                                    long date = System.currentTimeMillis();
                                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                                    final String dateString = sdf.format(date);

                                                    builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            //salvar dados do funcionario
                                                            EmpresaFuncionarios funcionarios = new EmpresaFuncionarios();
                                                            funcionarios.setIdUsuarioEmpresa(meusDados.getId());
                                                            funcionarios.setNomeEmpresa(nomeEmpresa);
                                                            funcionarios.setNomeFiltroEmpresa(nomeEmpresa);
                                                            funcionarios.setUrlImagemEmpresa(fotoEmpresa);
                                                            funcionarios.setNomeFuncionario(faSelecionado.getNome());
                                                            funcionarios.setNomeFuncParaFitlro(faSelecionado.getNome());
                                                            funcionarios.setFotoFuncionario(faSelecionado.getCaminhoFoto());
                                                            funcionarios.setoQueE(qEmpresa);
                                                            funcionarios.setDadosFuncionario(faSelecionado);
                                                            funcionarios.setIdFuncionario(faSelecionado.getId());
                                                            funcionarios.setMinhaEmpresa(dadosDaEmpresa);
                                                            funcionarios.setDataCadastro(dateString);
                                                            funcionarios.salvarDados();
                                                            Toast.makeText(MeusFasActivity.this, "Funcion\u00e1rio adicionado com sucesso!", Toast.LENGTH_SHORT).show();
                                                            // Closes the picker right after the save is
                                                            // requested, so only one employee is added per
                                                            // visit.
                                                            finish();
                                                        }
                                                    });
                                                    // The negative button has an empty handler, so the
                                                    // dialog simply closes and the list stays open for
                                                    // another choice.
                                                    builder.setNegativeButton("N\u00e3o", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    });
                                                    AlertDialog dialog = builder.create();
                                                    dialog.show();
                                                } else if (oQueQuero.equals("cadastrarRevendedor")) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(MeusFasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                                    builder.setTitle(faSelecionado.getNome());
                                                    builder.setMessage("Deseja incluir " + faSelecionado.getNome() + " na sua lista de revendedores?");
                                                    //registrar data
                                                    long date = System.currentTimeMillis();
                                                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                                    final String dateString = sdf.format(date);
                                                    builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            //salvar dados do revendedor
                                                            EmpresaFuncionarios revendedor = new EmpresaFuncionarios();
                                                            revendedor.setIdUsuarioEmpresa(meusDados.getId());
                                                            revendedor.setNomeEmpresa(nomeEmpresa);
                                                            revendedor.setNomeFiltroEmpresa(nomeEmpresa);
                                                            revendedor.setNomeFuncionario(faSelecionado.getNome());
                                                            revendedor.setNomeFuncParaFitlro(faSelecionado.getNome());
                                                            revendedor.setFotoFuncionario(faSelecionado.getCaminhoFoto());
                                                            revendedor.setUrlImagemEmpresa(fotoEmpresa);
                                                            revendedor.setoQueE(qEmpresa);
                                                            revendedor.setDadosFuncionario(faSelecionado);
                                                            revendedor.setIdFuncionario(faSelecionado.getId());
                                                            revendedor.setMinhaEmpresa(dadosDaEmpresa);
                                                            revendedor.setDataCadastro(dateString);
                                                            revendedor.salvarRevendedor();
                                                            Toast.makeText(MeusFasActivity.this, "Revendedor adicionado com sucesso!", Toast.LENGTH_SHORT).show();
                                                            finish();
                                                        }
                                                    });
                                                    builder.setNegativeButton("N\u00e3o", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    });
                                                    AlertDialog dialog = builder.create();
                                                    dialog.show();
                                                } else {
                                                    Toast.makeText(MeusFasActivity.this, "Op\u00e7\u00e3o inv\u00e1lida! Por favor, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                }
                                            }
                                        } else if ("convidarParaComunidade".equals(oQueQuero)) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(MeusFasActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                                            builder.setTitle(faSelecionado.getNome());
                                            builder.setMessage("Deseja convidar " + faSelecionado.getNome() + " para comunidade " + dadosComunidade.getComunidade_Nome() + "?");
                                            //registrar data
                                            long date = System.currentTimeMillis();
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                            sdf.format(date);
                                            builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //enviar convite para a comunidade
                                                    ConvidarParaComunidade comunidade = new ConvidarParaComunidade();
                                                    comunidade.setId_comunidade(dadosComunidade.getId_comunidade());
                                                    comunidade.setComunidade_Nome(dadosComunidade.getComunidade_Nome());
                                                    comunidade.setCaminhoFoto(dadosComunidade.getCaminhoFoto());
                                                    comunidade.setDataDeCadastroComunidade(dadosComunidade.getDataDeCadastroComunidade());
                                                    comunidade.setIdAmigo(faSelecionado.getId());
                                                    comunidade.setDadosAmigo(faSelecionado);
                                                    comunidade.setMeusDados(meusDados);
                                                    comunidade.setDadosComunidade(dadosComunidade);
                                                    comunidade.convidarParaComunidade();
                                                    Toast.makeText(MeusFasActivity.this, "Convite enviado com sucesso! Aguarde " + faSelecionado.getNome() + " aceitar o convite.", Toast.LENGTH_LONG).show();
                                                    finish();
                                                }
                                            });
                                            builder.setNegativeButton("N\u00e3o", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                            AlertDialog dialog = builder.create();
                                            dialog.show();
                                        } else {
                                            Toast.makeText(MeusFasActivity.this, "N\u00e3o foi poss\u00edvel abrir o detalhe, por favor tente novamente!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                // Long presses and the AdapterView-style click are required by the
                                // listener interface but do nothing here.
                                @Override
                                public void onLongItemClick(View view, int position) {

                                }

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                }
                            }
                    )
            );

        }

    /**
     * This requests a single read of empresasAtivas/<id> and returns at once. The four
     * company fields are filled only when the snapshot arrives, and the confirmation handlers read
     * them later, when Sim is pressed.
     */
    private void recuperarDadosDaEmpresa() {
        new EmpresaCadastro();
        // Reads the node keyed by the logged-in user's id, so it finds a company only when that
        // user has one under "empresasAtivas".
        firebaseReferencia.child("empresasAtivas")
                .child(meusDados.getId())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // When no company exists, the four company fields keep their previous
                        // values, which start as null.
                        if (dataSnapshot.getValue() != null) {
                            EmpresaCadastro empresaCadastro = dataSnapshot.getValue(EmpresaCadastro.class);
                            nomeEmpresa = empresaCadastro.getNomeEmpresa();
                            fotoEmpresa = empresaCadastro.getUrlImagemEmpresa();
                            qEmpresa = empresaCadastro.getCategoriaEmpresa();
                            dadosDaEmpresa = empresaCadastro;


                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }


    //peguei os fans
    public void recuperarFans() {
        // A persistent listener. Firebase calls onDataChange once with the current contents and
        // again on every change, and each call rebuilds listaFa from scratch.
        valueEventListenerFans = fansRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first keeps duplicates from piling up across repeated callbacks.
                listaFa.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    // Each child is converted on its own inside a try. A child that fails to map
                    // to Usuario, or that lacks a field this test needs, is skipped without
                    // stopping the loop.
                    try {
                        Usuario usuario =
                                dados.getValue(Usuario.class);
                        // A row is kept only when name and email are non-null and non-empty, and
                        // the id is non-null and not the logged-in user's own. For example,
                        // children for user A, the logged-in user, and user B with an empty email
                        // yield a list of one entry, user A.
                        if (usuario.getNome() != null
                                && usuario.getEmail() != null
                                && usuario.getId() != null
                                && !usuario.getNome().isEmpty()
                                && !usuario.getEmail().isEmpty()
                                && !usuario.getId().equals(meusDados.getId())) {
                            listaFa.add(usuario);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // The adapter holds listaFa itself, so notifying it after the rebuild is enough to
                // redraw every row.
                adapter.notifyDataSetChanged();
                int quantidadeFas = listaFa.size();
                // The empty-state layout is shown only when no child passed the filter.
                if (quantidadeFas > 0){
                    linearLayoutMeusFas.setVisibility(View.GONE);
                }else {
                    linearLayoutMeusFas.setVisibility(View.VISIBLE);
                }

                // The total is written only for the user's own fan list, so browsing another
                // user's fans, or the likes or views of a story, never changes the stored count.
                if (idMiguxo == null && ("fa".equals(oQueE) || "convidarParaComunidade".equals(oQueE) || "souEmpresa".equals(oQueE))){
                    // The write is skipped when there is no connectivity. It overwrites the stored
                    // count with the filtered size, so with two valid fans out of four children
                    // the stored value becomes 2.
                    if (meusDados.getId() != null && ConexaoInternet.statusInternet(MeusFasActivity.this) == true){
                        //atualizar a quantidade de fas do usuario
                        DatabaseReference usuarioRef = ConfiguracaoFirebase.getFirebase()
                                .child("usuarios")
                                .child(meusDados.getId());

                        HashMap<String, Object> acompanhado = new HashMap<>();
                        acompanhado.put("acompanhado", quantidadeFas);
                        // updateChildren changes only "acompanhado" and leaves the other fields of
                        // the user record untouched.
                        usuarioRef.updateChildren(acompanhado);
                    }
                }




            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }


    @Override
    protected void onStop() {
        // Detaching here pairs with the attach in onStart. Without it, every return to the screen
        // would stack one more listener on the same node.
        super.onStop();
        // Guarded because removeEventListener is given fansRef and the saved listener, and any
        // exception it raises is only logged.
        try {
            fansRef.removeEventListener(valueEventListenerFans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        // Attaching in onStart, not onCreate, refreshes the list each time the screen becomes
        // visible again, for example after returning from the invitation screen.
        super.onStart();
        //recuperar fas
        recuperarFans();
    }

    //metodo pra instanciar o menu
    @Override
    public  boolean onCreateOptionsMenu(Menu menu){

        // The search menu is offered only on the logged-in user's own fan list, not when browsing
        // another user's fans.
        if (idMiguxo == null){
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_pesquisa_fas, menu);
        }


        return super.onCreateOptionsMenu(menu);
    }

    //evento de click no menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // Each entry opens another screen with fixed extras that mark the request as coming from
        // the fan list. Any other item, including the Up arrow, is left to the superclass.
        switch ( item.getItemId()){
            case R.id.menAnuncios:
                Intent i = new Intent(getApplicationContext(), AnunciosPerfilAmigoSelecionadoActivity.class);
                i.putExtra("oQueE", "anunciosMeusFas");
                i.putExtra("tipo", "Todos");
                i.putExtra("deQuem", "meusFas");

                startActivity(i);
                break;
            case R.id.menServicos:
                Intent s = new Intent(getApplicationContext(), MeuMiguxoListaDeServicosActivity.class);
                s.putExtra("oQueE", "servicosMeusFas");
                startActivity(s);
                break;
            case R.id.menPesquisaAmigo:
                startActivity(new Intent(getApplicationContext(), PesquisarAmigosActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    //metodo para voltar
    @Override
    public boolean onSupportNavigateUp(){
        // Up simply closes this screen and returns to whatever started it. No parent activity is
        // launched.
        finish();
        return false;

    }

}
