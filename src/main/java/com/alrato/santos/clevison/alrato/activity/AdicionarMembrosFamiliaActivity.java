/*
 * Lets the logged-in user pick one of their fans from a Firebase list and record that person as a
 * relative of a chosen kind, along with typed birth and death dates and a living flag. The intent
 * extra "addOque" selects the relationship group, which sets the instruction text and radio
 * labels, and each radio click turns that group into a relative code in queParente. Tapping a list
 * item copies the chosen user's id, name, photo path and email into fields, and the save click
 * reads those fields. The save click joins the dates and writes one map under membrosFamilia, at a
 * path built from four short pieces of the user's id. recuperarMembros keeps a live listener on
 * fans/<own id> that rebuilds the shared list, and onDestroy removes it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisa;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds all state as fields because the click listeners created in onCreate fill them at different
 * times and the save listener reads them together. The item click sets the relative's id, name,
 * photo path and email. The radio clicks set queParente and parenteVivo. The id split sets
 * idResumido to idResumido4. A save does nothing until all of these are set.
 */
public class AdicionarMembrosFamiliaActivity extends AppCompatActivity {

    private RecyclerView recyListaFas;
    private CircleImageView imageBisaPai1;
    private TextView textNomeBisaPai1;
    /**
     * parenteVivo is either "sim" or "nao" and is written as "vivo". dataNascimento and
     * dataFalescimento are rebuilt from the EditTexts on every save click, so values typed earlier
     * are only read at that moment.
     */
    private String parenteVivo, dataNascimento, dataFalescimento;
    private EditText editCadastroNascimentoDia, editCadastroNascimentoMes, editCadastroNascimentoAno;
    private EditText editCadastroFalescimentoDia, editCadastroFalescimentoMes, editCadastroFalescimentoAno;
    private RadioButton rbVivoSim, rbVivoNao;
    private LinearLayout rlBisaPai1, linearLayoutOpPesquisaUsuarios, llDataFalescimento;
    private LinearLayout lLBinavos;
    private RadioButton rBBizavoM, rBBizavoF;
    private AdapterPesquisa adapterPesquisa;
    /**
     * The same list object is handed to AdapterPesquisa and is later cleared and refilled in
     * place. It is never reassigned, and notifyDataSetChanged is called after each refill.
     */
    private List<Usuario> listaUsuarios;
    /**
     * Logged-in user. Its id is used for the fans path, for the membrosFamilia path and to keep
     * the user out of their own list.
     */
    private Usuario meusDados;
    private TextView txtInstrucoes, txtInstrucoesDataFalescimento;
    /**
     * Points at fans/<own id>. It is built in onCreate, and both the live fan listener and the
     * prefix search query it.
     */
    private DatabaseReference usuariosRef;
    /**
     * Keeps the listener returned by addValueEventListener so onDestroy can detach it.
     */
    private ValueEventListener valueEventListenerFans;
    /**
     * The selected fan's details are filled by the list item click. addOque comes from the intent
     * extra. queParente is set by the gender radios, or directly in onCreate for AnimaisEstimacao,
     * and the save branches match on it.
     */
    private String nomeParente, idParente, emailParente, caminhoFotoParente, addOque, queParente;
    /**
     * letra0 to letra5 hold the first six characters of the user id. The four idResumido values
     * are the upper-cased pieces that become the first four path levels under membrosFamilia.
     */
    private String idResumido, idResumido2, idResumido3, idResumido4, letra0, letra1, letra2, letra3, letra4, letra5, junta, junta2, junta3, junta4;
    /**
     * Last key produced by gerarPushKey.
     */
    private String chavRecadoMsg;
    /**
     * Text view used as the save button. Its click listener performs the database write.
     */
    private TextView txtSalvarParente;

    /**
     * Wires every view, reads addOque, derives the short id pieces, sets the labels and radio
     * behaviour, and attaches the list and save listeners. It then starts loading fans. meusDados
     * must be fetched before the id split and before usuariosRef is built, because both read its
     * id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adicionar_membros_familia);

        recyListaFas = findViewById(R.id.recyListaFas);
        rlBisaPai1 = findViewById(R.id.rlBisaPai1);
        linearLayoutOpPesquisaUsuarios = findViewById(R.id.linearLayoutOpPesquisaUsuarios);
        llDataFalescimento = findViewById(R.id.llDataFalescimento);

        // ligando componentes visuais
        imageBisaPai1 = findViewById(R.id.imageBisaPai1);
        textNomeBisaPai1 = findViewById(R.id.textNomeBisaPai1);
        txtInstrucoes = findViewById(R.id.txtInstrucoes);
        txtInstrucoesDataFalescimento = findViewById(R.id.txtInstrucoesDataFalescimento);
        txtSalvarParente = findViewById(R.id.txtSalvarParente);

        //Inicializando radio buttons para gênero
        rBBizavoM = findViewById(R.id.rBBizavoM);
        rBBizavoF = findViewById(R.id.rBBizavoF);

        //Inicializando linear layout de radio button para gênero
        lLBinavos = findViewById(R.id.lLBinavos);

        //Inicializando radio buttons para Vivo ou não
        rbVivoSim = findViewById(R.id.rbVivoSim);
        rbVivoNao = findViewById(R.id.rbVivoNao);

        //Inicializando EditText do nascimento
        editCadastroNascimentoDia = findViewById(R.id.editCadastroNascimentoDia);
        editCadastroNascimentoMes = findViewById(R.id.editCadastroNascimentoMes);
        editCadastroNascimentoAno = findViewById(R.id.editCadastroNascimentoAno);

        //Inicializando EditText do   falecimento
        editCadastroFalescimentoDia = findViewById(R.id.editCadastroFalescimentoDia);
        editCadastroFalescimentoMes = findViewById(R.id.editCadastroFalescimentoMes);
        editCadastroFalescimentoAno = findViewById(R.id.editCadastroFalescimentoAno);

        //recuperando usuario logado
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        //Esconde o membro selecionado, o gênero e a data de falecimento até que sejam necessários
        rlBisaPai1.setVisibility(View.GONE);
        lLBinavos.setVisibility(View.GONE);
        llDataFalescimento.setVisibility(View.GONE);
        txtInstrucoesDataFalescimento.setVisibility(View.GONE);

        // configura toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Adicionar membro");
        setSupportActionBar(toolbar);

        //Configurações iniciais de toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        //recuperar dados da activity anterior
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            addOque = bundle.getString("addOque");
        }

        //Gerando o id resumido a partir do id do usuário logado
        if (meusDados.getId() != null) {
            String id = meusDados.getId();

            try {
                letra0 = String.valueOf(id.charAt(0));
                letra1 = String.valueOf(id.charAt(1));
                letra2 = String.valueOf(id.charAt(2));
                letra3 = String.valueOf(id.charAt(3));
                letra4 = String.valueOf(id.charAt(4));
                letra5 = String.valueOf(id.charAt(5));

                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();
                idResumido3 = (letra2 + letra3).toUpperCase();
                idResumido4 = (letra4 + letra5).toUpperCase();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Default used when neither Vivo radio is touched: the relative is saved as living.
        parenteVivo = "sim";

        // Gerenciar radio buttons para gênero
        if (addOque.equals("BisaPai")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Bisavô ou sua Bisavó por parte de Pai.");
            rBBizavoM.setText("Bisavô");
            rBBizavoF.setText("Bisavó");

        } else if (addOque.equals("BisaMae")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Bisavô ou sua Bisavó por parte de Mãe.");
            rBBizavoM.setText("Bisavô");
            rBBizavoF.setText("Bisavó");

        }else if (addOque.equals("AvoPai")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Avô ou sua Avó por parte de Pai.");
            rBBizavoM.setText("Avô");
            rBBizavoF.setText("Avó");

        } else if (addOque.equals("AvoMae")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Avô ou sua Avó por parte de Mãe.");
            rBBizavoM.setText("Avô");
            rBBizavoF.setText("Avó");

        } else if (addOque.equals("PaiMae")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Pai ou sua Mãe.");
            rBBizavoM.setText("Pai");
            rBBizavoF.setText("Mãe");


        } else if (addOque.equals("Imaos")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Irmão ou sua Irmã.");
            rBBizavoM.setText("Irmão");
            rBBizavoF.setText("Irmã");

        } else if (addOque.equals("MaridoEsposa")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Marido ou sua Esposa.");
            rBBizavoM.setText("Marido");
            rBBizavoF.setText("Esposa");

        }else if (addOque.equals("Filhos")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Filho ou sua Filha.");
            rBBizavoM.setText("Filho");
            rBBizavoF.setText("Filha");


        } else if (addOque.equals("Netos")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Neto ou sua Neta.");
            rBBizavoM.setText("Neto");
            rBBizavoF.setText("Neta");


        }else if (addOque.equals("Bisnetos")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Bisneto ou sua Bisneta.");
            rBBizavoM.setText("Bisneto");
            rBBizavoF.setText("Bisneta");


        }else if (addOque.equals("Tataranetos")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Tataraneto ou sua Tataraneta.");
            rBBizavoM.setText("Tataraneto");
            rBBizavoF.setText("Tataraneta");


        }else if (addOque.equals("Tios")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Tio ou sua Tia.");
            rBBizavoM.setText("Tio");
            rBBizavoF.setText("Tia");


        }else if (addOque.equals("Sobrinhos")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Sobrinho ou sua Sobrinha.");

            rBBizavoM.setText("Sobrinho");
            rBBizavoF.setText("Sobrinha");

        }else if (addOque.equals("Primos")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Primo ou sua Prima.");
            rBBizavoM.setText("Primo");
            rBBizavoF.setText("Prima");

        }else if (addOque.equals("AnimaisEstimacao")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Animal de estimação.");

            rBBizavoM.setVisibility(View.GONE);
            rBBizavoF.setVisibility(View.GONE);
            queParente = "AnimaisEstimacao";

        }else if (addOque.equals("MelhoresAmigos")) {
            txtInstrucoes.setText("Clique sob o nome desejado para marcar seu Amigo ou sua Amiga.");
            rBBizavoM.setText("Amigo");
            rBBizavoF.setText("Amiga");

        }

        // Male choice. Each branch stores the relative code that the save branches expect, then
        // checks this radio and unchecks the other, so the pair acts as mutually exclusive.
        // BisaPai and BisaMae both store "bizavoMP", and the save tells them apart by addOque. If
        // addOque matches no branch, queParente is left unchanged.
        rBBizavoM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (addOque.equals("BisaPai")) {
                    queParente = "bizavoMP";
                    rBBizavoM.setChecked(true);
                    rBBizavoF.setChecked(false);

                } else if (addOque.equals("BisaMae")) {
                    queParente = "bizavoMP";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                } else if (addOque.equals("AvoPai")) {
                    queParente = "voMP";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                } else if (addOque.equals("AvoMae")) {
                    queParente = "voMM";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                } else if (addOque.equals("PaiMae")) {
                    queParente = "Pai";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                } else if (addOque.equals("Imaos")) {
                    queParente = "Irmão";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                } else if (addOque.equals("MaridoEsposa")) {
                    queParente = "Marido";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                }else if (addOque.equals("Filhos")) {
                    queParente = "FIlho";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                }else if (addOque.equals("Netos")) {
                    queParente = "Neto";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                }else if (addOque.equals("Bisnetos")) {
                    queParente = "Bisneto";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                }else if (addOque.equals("Tataranetos")) {
                    queParente = "Tataraneto";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                }else if (addOque.equals("Tios")) {
                    queParente = "Tio";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                }else if (addOque.equals("Sobrinhos")) {
                    queParente = "Sobrinho";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                }else if (addOque.equals("Primos")) {
                    queParente = "Primo";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                }else if (addOque.equals("MelhoresAmigos")) {
                    queParente = "MelhoresAmigos";
                    rBBizavoF.setChecked(false);
                    rBBizavoM.setChecked(true);

                }
            }
        });

        // Female choice, mirroring the male listener. The great-grandparent and grandparent codes
        // end in P for the father's side and M for the mother's side, for example "voFP" for a
        // paternal grandmother and "voFM" for a maternal one. The stored code is later written as
        // tipoParente.
        rBBizavoF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (addOque.equals("BisaPai")) {
                    queParente = "bizavoFP";
                    rBBizavoF.setChecked(true);
                    rBBizavoM.setChecked(false);

                } else if (addOque.equals("BisaMae")) {
                    queParente = "bizavoFM";
                    rBBizavoF.setChecked(true);
                    rBBizavoM.setChecked(false);

                } else if (addOque.equals("AvoPai")) {
                    queParente = "voFP";
                    rBBizavoF.setChecked(true);
                    rBBizavoM.setChecked(false);

                } else if (addOque.equals("AvoMae")) {
                    queParente = "voFM";
                    rBBizavoM.setChecked(false);
                    rBBizavoF.setChecked(true);

                } else if (addOque.equals("PaiMae")) {
                    queParente = "Mae";
                    rBBizavoM.setChecked(false);
                    rBBizavoF.setChecked(true);

                } else if (addOque.equals("Imaos")) {
                    queParente = "Irmã";
                    rBBizavoM.setChecked(false);
                    rBBizavoF.setChecked(true);

                } else if (addOque.equals("MaridoEsposa")) {
                    queParente = "Esposa";
                    rBBizavoM.setChecked(false);
                    rBBizavoF.setChecked(true);

                }else if (addOque.equals("Filhos")) {
                    queParente = "Filha";
                    rBBizavoM.setChecked(false);
                    rBBizavoF.setChecked(true);

                }else if (addOque.equals("Netos")) {
                    queParente = "Neta";
                    rBBizavoM.setChecked(false);
                    rBBizavoF.setChecked(true);

                }else if (addOque.equals("Bisnetos")) {
                    queParente = "Bisneta";
                    rBBizavoM.setChecked(false);
                    rBBizavoF.setChecked(true);

                }else if (addOque.equals("Tataranetos")) {
                    queParente = "Tataraneta";
                    rBBizavoM.setChecked(false);
                    rBBizavoF.setChecked(true);

                }else if (addOque.equals("Tios")) {
                    queParente = "Tia";
                    rBBizavoM.setChecked(false);
                    rBBizavoF.setChecked(true);

                }else if (addOque.equals("Sobrinhos")) {
                    queParente = "Sobrinha";
                    rBBizavoM.setChecked(false);
                    rBBizavoF.setChecked(true);

                }else if (addOque.equals("Primos")) {
                    queParente = "Prima";
                    rBBizavoM.setChecked(false);
                    rBBizavoF.setChecked(true);

                }else if (addOque.equals("MelhoresAmigos")) {
                    queParente = "MelhoresAmigos";
                    rBBizavoM.setChecked(false);
                    rBBizavoF.setChecked(true);

                }
            }
        });

        //Selecionar se Vivo ou não

        rbVivoSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parenteVivo = "sim";
                rbVivoSim.setChecked(true);
                rbVivoNao.setChecked(false);
                llDataFalescimento.setVisibility(View.GONE);
                txtInstrucoesDataFalescimento.setVisibility(View.GONE);
            }
        });


        // Marks the relative as deceased and shows the death-date fields with their instruction
        // text.
        rbVivoNao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parenteVivo = "nao";
                rbVivoSim.setChecked(false);
                rbVivoNao.setChecked(true);

                llDataFalescimento.setVisibility(View.VISIBLE);
                txtInstrucoesDataFalescimento.setVisibility(View.VISIBLE);
            }
        });

        // configurações do recyclerview com adapter
        listaUsuarios = new ArrayList<>();
        usuariosRef = ConfiguracaoFirebase.getFirebase().child("fans").child(meusDados.getId());
        recyListaFas.setHasFixedSize(true);
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        recyListaFas.setLayoutManager(layoutManager);
        adapterPesquisa = new AdapterPesquisa(listaUsuarios, this);
        // Keeps no off-screen item views in the extra cache and enables high-quality drawing cache
        // for the list.
        recyListaFas.setItemViewCacheSize(0);
        recyListaFas.setDrawingCacheEnabled(true);
        recyListaFas.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // define o adapter com um pequeno atraso
        recyListaFas.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyListaFas.setAdapter(adapterPesquisa);
            }
        }, 100);

        // ao clique em um item da listagem, seleciona o membro a ser adicionado
        recyListaFas.addOnItemTouchListener(new RecyclerItemClickListener(
                this, recyListaFas,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        try {
                            Usuario usuarioSelecionado = listaUsuarios.get(position);
                            idParente = usuarioSelecionado.getId();
                            nomeParente = usuarioSelecionado.getNome();
                            caminhoFotoParente = usuarioSelecionado.getCaminhoFoto();
                            emailParente = usuarioSelecionado.getEmail();
                            //exibe o uusario selecionado na caixa de adição de membros
                            if (usuarioSelecionado.getCaminhoFoto() != null) {
                                try {
                                    Uri uri = Uri.parse(usuarioSelecionado.getCaminhoFoto());
                                    Glide.with(AdicionarMembrosFamiliaActivity.this).load(uri).into(imageBisaPai1);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            textNomeBisaPai1.setText(usuarioSelecionado.getNome());
                            rlBisaPai1.setVisibility(View.VISIBLE);
                            lLBinavos.setVisibility(View.VISIBLE);
                            // After a pick the grid is hidden and the member box and gender radios
                            // are shown. No code in this activity makes the grid visible again.
                            recyListaFas.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Long presses are ignored.
                    @Override
                    public void onLongItemClick(View view, int position) {
                    }

                    // The AdapterView variant required by the listener interface is left empty;
                    // only the RecyclerView tap above is handled.
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    }
                }
        ));

        //Recupera os fãs do usuário e exibe a lista
        recuperarMembros();

        // Save flow: build both date strings, stop if no relative code is set, then take the first
        // branch whose addOque and queParente pair matches. A matching branch checks that every
        // value is non-null and that a connection exists. It then writes the map, shows a toast
        // and closes the activity. If a check fails, the branch shows nothing itself and the
        // screen stays open.
        txtSalvarParente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // data de nascimento do parente
                dataNascimento = editCadastroNascimentoDia.getText().toString() + "/" + editCadastroNascimentoMes.getText().toString() + "/" + editCadastroNascimentoAno.getText().toString();
                // data de falecimento do parente
                dataFalescimento = editCadastroFalescimentoDia.getText().toString() + "/" + editCadastroFalescimentoMes.getText().toString() + "/" + editCadastroFalescimentoAno.getText().toString();

                // nenhum tipo de parente selecionado
                if (queParente == null) {
                    return;
                }

                //Adicionando bizavôs
                if (addOque.equals("BisaPai") && queParente.equals("bizavoMP")) {
                    // The guard also re-checks queParente and the four id pieces. If the id split
                    // failed, this is where the save is silently refused.
                    if (caminhoFotoParente != null && emailParente != null && nomeParente != null && queParente != null && idParente != null
                            && meusDados.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                        // The write happens only when the connection helper reports true.
                        if (ConexaoInternet.statusInternet(AdicionarMembrosFamiliaActivity.this)) {

                            //montando salvar
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            DatabaseReference membros = firebase.child("membrosFamilia")
                                    .child(idResumido)
                                    .child(idResumido2)
                                    .child(idResumido3)
                                    .child(idResumido4)
                                    .child(meusDados.getId());
                            // updateChildren merges these keys into the node instead of replacing
                            // it. A male and a female great-grandparent can therefore coexist
                            // under different numbered keys. The shared keys "vivo" and
                            // "tipoParente" hold whatever the latest save wrote.
                            Map dados = new HashMap();
                            dados.put("idResumido", idResumido);
                            dados.put("idResumido2", idResumido2);
                            dados.put("idResumido3", idResumido3);
                            dados.put("idResumido4", idResumido4);
                            dados.put("id", meusDados.getId());
                            dados.put("idBisaPai1", idParente);
                            dados.put("nomeBisaPai1", nomeParente);
                            dados.put("caminhoFotoBisaPai1", caminhoFotoParente);
                            dados.put("emailBisaPai1", emailParente);
                            dados.put("dataNascBisaPai1", dataNascimento);
                            dados.put("dataFalescBisaPai1", dataFalescimento);
                            dados.put("vivo", parenteVivo);
                            dados.put("tipoParente", queParente);
                            // The write is asynchronous. The toast and finish run without waiting
                            // for the server, so the success message appears even before the write
                            // is confirmed.
                            membros.updateChildren(dados);

                            Toast.makeText(AdicionarMembrosFamiliaActivity.this, "Bizavo adicionado com sucesso!", Toast.LENGTH_LONG).show();
                            finish();

                        }
                    }
                } else if (addOque.equals("BisaPai") && queParente.equals("bizavoFP")) {
                    if (caminhoFotoParente != null && emailParente != null && nomeParente != null && queParente != null && idParente != null
                            && meusDados.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                        if (ConexaoInternet.statusInternet(AdicionarMembrosFamiliaActivity.this)) {

                            //montando salvar
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            DatabaseReference membros = firebase.child("membrosFamilia")
                                    .child(idResumido)
                                    .child(idResumido2)
                                    .child(idResumido3)
                                    .child(idResumido4)
                                    .child(meusDados.getId());
                            Map dados = new HashMap();
                            dados.put("idResumido", idResumido);
                            dados.put("idResumido2", idResumido2);
                            dados.put("idResumido3", idResumido3);
                            dados.put("idResumido4", idResumido4);
                            dados.put("id", meusDados.getId());
                            dados.put("idBisaPai2", idParente);
                            dados.put("nomeBisaPai2", nomeParente);
                            dados.put("caminhoFotoBisaPai2", caminhoFotoParente);
                            dados.put("emailBisaPai2", emailParente);
                            dados.put("dataNascBisaPai2", dataNascimento);
                            dados.put("dataFalescBisaPai2", dataFalescimento);
                            dados.put("vivo", parenteVivo);
                            dados.put("tipoParente", queParente);
                            membros.updateChildren(dados);

                            Toast.makeText(AdicionarMembrosFamiliaActivity.this, "Bizavo adicionado com sucesso!", Toast.LENGTH_LONG).show();
                            finish();

                        }
                    }
                } else if (addOque.equals("BisaMae") && queParente.equals("bizavoMP")) {
                    if (caminhoFotoParente != null && emailParente != null && nomeParente != null && queParente != null && idParente != null
                            && meusDados.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                        if (ConexaoInternet.statusInternet(AdicionarMembrosFamiliaActivity.this)) {

                            //montando salvar
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            DatabaseReference membros = firebase.child("membrosFamilia")
                                    .child(idResumido)
                                    .child(idResumido2)
                                    .child(idResumido3)
                                    .child(idResumido4)
                                    .child(meusDados.getId());
                            Map dados = new HashMap();
                            dados.put("idResumido", idResumido);
                            dados.put("idResumido2", idResumido2);
                            dados.put("idResumido3", idResumido3);
                            dados.put("idResumido4", idResumido4);
                            dados.put("id", meusDados.getId());
                            dados.put("idBisaMae1", idParente);
                            dados.put("nomeBisaMae1", nomeParente);
                            dados.put("caminhoFotoBisaMae1", caminhoFotoParente);
                            dados.put("emailBisaMae1", emailParente);
                            dados.put("dataNascBisaMae1", dataNascimento);
                            dados.put("dataFalescBisaMae1", dataFalescimento);
                            dados.put("vivo", parenteVivo);
                            dados.put("tipoParente", queParente);
                            membros.updateChildren(dados);

                            Toast.makeText(AdicionarMembrosFamiliaActivity.this, "Bizavo adicionado com sucesso!", Toast.LENGTH_LONG).show();
                            finish();

                        }
                    }
                } else if (addOque.equals("BisaMae") && queParente.equals("bizavoFM")) {
                    if (caminhoFotoParente != null && emailParente != null && nomeParente != null && queParente != null && idParente != null
                            && meusDados.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                        if (ConexaoInternet.statusInternet(AdicionarMembrosFamiliaActivity.this)) {

                            //montando salvar
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            DatabaseReference membros = firebase.child("membrosFamilia")
                                    .child(idResumido)
                                    .child(idResumido2)
                                    .child(idResumido3)
                                    .child(idResumido4)
                                    .child(meusDados.getId());
                            Map dados = new HashMap();
                            dados.put("idResumido", idResumido);
                            dados.put("idResumido2", idResumido2);
                            dados.put("idResumido3", idResumido3);
                            dados.put("idResumido4", idResumido4);
                            dados.put("id", meusDados.getId());
                            dados.put("idBisaMae2", idParente);
                            dados.put("nomeBisaMae2", nomeParente);
                            dados.put("caminhoFotoBisaMae2", caminhoFotoParente);
                            dados.put("emailBisaMae2", emailParente);
                            dados.put("dataNascBisaMae2", dataNascimento);
                            dados.put("dataFalescBisaMae2", dataFalescimento);
                            dados.put("vivo", parenteVivo);
                            dados.put("tipoParente", queParente);
                            membros.updateChildren(dados);

                            Toast.makeText(AdicionarMembrosFamiliaActivity.this, "Bizavo adicionado com sucesso!", Toast.LENGTH_LONG).show();
                            finish();

                        }
                    }

                    //Adicionando avôs
                } else if (addOque.equals("AvoPai") && queParente.equals("voMP")) {
                    if (caminhoFotoParente != null && emailParente != null && nomeParente != null && queParente != null && idParente != null
                            && meusDados.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                        if (ConexaoInternet.statusInternet(AdicionarMembrosFamiliaActivity.this)) {

                            //montando salvar
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            DatabaseReference membros = firebase.child("membrosFamilia")
                                    .child(idResumido)
                                    .child(idResumido2)
                                    .child(idResumido3)
                                    .child(idResumido4)
                                    .child(meusDados.getId());
                            Map dados = new HashMap();
                            dados.put("idResumido", idResumido);
                            dados.put("idResumido2", idResumido2);
                            dados.put("idResumido3", idResumido3);
                            dados.put("idResumido4", idResumido4);
                            dados.put("id", meusDados.getId());
                            dados.put("idVoPai1", idParente);
                            dados.put("nomeVoPai1", nomeParente);
                            dados.put("caminhoFotoVoPai1", caminhoFotoParente);
                            dados.put("emailVoPai1", emailParente);
                            dados.put("dataNascVoPai1", dataNascimento);
                            dados.put("dataFalescVoPai1", dataFalescimento);
                            dados.put("vivo", parenteVivo);
                            dados.put("tipoParente", queParente);
                            membros.updateChildren(dados);

                            Toast.makeText(AdicionarMembrosFamiliaActivity.this, "Bizavo adicionado com sucesso!", Toast.LENGTH_LONG).show();
                            finish();

                        }
                    }
                } else if (addOque.equals("AvoPai") && queParente.equals("voFP")) {
                    if (caminhoFotoParente != null && emailParente != null && nomeParente != null && queParente != null && idParente != null
                            && meusDados.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                        if (ConexaoInternet.statusInternet(AdicionarMembrosFamiliaActivity.this)) {

                            //montando salvar
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            DatabaseReference membros = firebase.child("membrosFamilia")
                                    .child(idResumido)
                                    .child(idResumido2)
                                    .child(idResumido3)
                                    .child(idResumido4)
                                    .child(meusDados.getId());
                            Map dados = new HashMap();
                            dados.put("idResumido", idResumido);
                            dados.put("idResumido2", idResumido2);
                            dados.put("idResumido3", idResumido3);
                            dados.put("idResumido4", idResumido4);
                            dados.put("id", meusDados.getId());
                            dados.put("idVoPai2", idParente);
                            dados.put("nomeVoPai2", nomeParente);
                            dados.put("caminhoFotoVoPai2", caminhoFotoParente);
                            dados.put("emailVoPai2", emailParente);
                            dados.put("dataNascVoPai2", dataNascimento);
                            dados.put("dataFalescVoPai2", dataFalescimento);
                            dados.put("vivo", parenteVivo);
                            dados.put("tipoParente", queParente);
                            membros.updateChildren(dados);

                            Toast.makeText(AdicionarMembrosFamiliaActivity.this, "Bizavo adicionado com sucesso!", Toast.LENGTH_LONG).show();
                            finish();

                        }
                    }
                } else if (addOque.equals("AvoMae") && queParente.equals("voMM")) {
                    if (caminhoFotoParente != null && emailParente != null && nomeParente != null && queParente != null && idParente != null
                            && meusDados.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                        if (ConexaoInternet.statusInternet(AdicionarMembrosFamiliaActivity.this)) {

                            //montando salvar
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            DatabaseReference membros = firebase.child("membrosFamilia")
                                    .child(idResumido)
                                    .child(idResumido2)
                                    .child(idResumido3)
                                    .child(idResumido4)
                                    .child(meusDados.getId());
                            Map dados = new HashMap();
                            dados.put("idResumido", idResumido);
                            dados.put("idResumido2", idResumido2);
                            dados.put("idResumido3", idResumido3);
                            dados.put("idResumido4", idResumido4);
                            dados.put("id", meusDados.getId());
                            dados.put("idVoMae1", idParente);
                            dados.put("nomeVoMae1", nomeParente);
                            dados.put("caminhoFotoVoMae1", caminhoFotoParente);
                            dados.put("emailVoMae1", emailParente);
                            dados.put("dataNascVoMae1", dataNascimento);
                            dados.put("dataFalescVoMae1", dataFalescimento);
                            dados.put("vivo", parenteVivo);
                            dados.put("tipoParente", queParente);
                            membros.updateChildren(dados);

                            Toast.makeText(AdicionarMembrosFamiliaActivity.this, "Avo adicionado com sucesso!", Toast.LENGTH_LONG).show();
                            finish();

                        }
                    }
                } else if (addOque.equals("AvoMae") && queParente.equals("voFM")) {
                    if (caminhoFotoParente != null && emailParente != null && nomeParente != null && queParente != null && idParente != null
                            && meusDados.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                        if (ConexaoInternet.statusInternet(AdicionarMembrosFamiliaActivity.this)) {

                            //montando salvar
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            DatabaseReference membros = firebase.child("membrosFamilia")
                                    .child(idResumido)
                                    .child(idResumido2)
                                    .child(idResumido3)
                                    .child(idResumido4)
                                    .child(meusDados.getId());
                            Map dados = new HashMap();
                            dados.put("idResumido", idResumido);
                            dados.put("idResumido2", idResumido2);
                            dados.put("idResumido3", idResumido3);
                            dados.put("idResumido4", idResumido4);
                            dados.put("id", meusDados.getId());
                            dados.put("idVoMae2", idParente);
                            dados.put("nomeVoMae2", nomeParente);
                            dados.put("caminhoFotoVoMae2", caminhoFotoParente);
                            dados.put("emailVoMae2", emailParente);
                            dados.put("dataNascVoMae2", dataNascimento);
                            dados.put("dataFalescVoMae2", dataFalescimento);
                            dados.put("vivo", parenteVivo);
                            dados.put("tipoParente", queParente);
                            membros.updateChildren(dados);

                            Toast.makeText(AdicionarMembrosFamiliaActivity.this, "Avo adicionado com sucesso!", Toast.LENGTH_LONG).show();
                            finish();

                        }
                    }
                } else if (addOque.equals("PaiMae") && queParente.equals("Pai")) {
                    if (caminhoFotoParente != null && emailParente != null && nomeParente != null && queParente != null && idParente != null
                            && meusDados.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                        if (ConexaoInternet.statusInternet(AdicionarMembrosFamiliaActivity.this)) {

                            //montando salvar
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            DatabaseReference membros = firebase.child("membrosFamilia")
                                    .child(idResumido)
                                    .child(idResumido2)
                                    .child(idResumido3)
                                    .child(idResumido4)
                                    .child(meusDados.getId());
                            Map dados = new HashMap();
                            dados.put("idResumido", idResumido);
                            dados.put("idResumido2", idResumido2);
                            dados.put("idResumido3", idResumido3);
                            dados.put("idResumido4", idResumido4);
                            dados.put("id", meusDados.getId());
                            dados.put("idPai", idParente);
                            dados.put("nomePai", nomeParente);
                            dados.put("caminhoFotoPai", caminhoFotoParente);
                            dados.put("emailPai", emailParente);
                            dados.put("dataNascPai", dataNascimento);
                            dados.put("dataFalescPai", dataFalescimento);
                            dados.put("vivo", parenteVivo);
                            dados.put("tipoParente", queParente);
                            membros.updateChildren(dados);


                            Toast.makeText(AdicionarMembrosFamiliaActivity.this, "Pai adicionado com sucesso!", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                } else if (addOque.equals("PaiMae") && queParente.equals("Mae")) {
                    if (caminhoFotoParente != null && emailParente != null && nomeParente != null && queParente != null && idParente != null
                            && meusDados.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                        if (ConexaoInternet.statusInternet(AdicionarMembrosFamiliaActivity.this)) {

                            //montando salvar
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            DatabaseReference membros = firebase.child("membrosFamilia")
                                    .child(idResumido)
                                    .child(idResumido2)
                                    .child(idResumido3)
                                    .child(idResumido4)
                                    .child(meusDados.getId());
                            Map dados = new HashMap();
                            dados.put("idResumido", idResumido);
                            dados.put("idResumido2", idResumido2);
                            dados.put("idResumido3", idResumido3);
                            dados.put("idResumido4", idResumido4);
                            dados.put("id", meusDados.getId());
                            dados.put("idMae", idParente);
                            dados.put("nomeMae", nomeParente);
                            dados.put("caminhoFotoMae", caminhoFotoParente);
                            dados.put("emailMae", emailParente);
                            dados.put("dataNascMae", dataNascimento);
                            dados.put("dataFalescMae", dataFalescimento);
                            dados.put("vivo", parenteVivo);
                            dados.put("tipoParente", queParente);
                            membros.updateChildren(dados);

                            Toast.makeText(AdicionarMembrosFamiliaActivity.this, "Mae adicionada com sucesso!", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                } else if ((addOque.equals("Imaos") || addOque.equals("Filhos") || addOque.equals("Netos") || addOque.equals("Bisnetos")
                        || addOque.equals("Tataranetos") || addOque.equals("Tios") || addOque.equals("Sobrinhos") || addOque.equals("Primos")
                        || addOque.equals("AnimaisEstimacao") || addOque.equals("MelhoresAmigos") || addOque.equals("MaridoEsposa"))
                        && caminhoFotoParente != null && emailParente != null && nomeParente != null && queParente != null && idParente != null
                        && meusDados.getId() != null && idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                    if (ConexaoInternet.statusInternet(AdicionarMembrosFamiliaActivity.this)) {
                        //salvando o parente na lista do seu tipo
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                        DatabaseReference membros = firebase.child("membrosFamilia")
                                .child(idResumido)
                                .child(idResumido2)
                                .child(idResumido3)
                                .child(idResumido4)
                                .child(meusDados.getId())
                                .child(addOque).child(idParente);
                        // Uses generic key names (idParente, nomeParente and so on), because the
                        // group is already encoded in the path.
                        Map dados = new HashMap();
                        dados.put("idResumido", idResumido);
                        dados.put("idResumido2", idResumido2);
                        dados.put("idResumido3", idResumido3);
                        dados.put("idResumido4", idResumido4);
                        dados.put("id", meusDados.getId());
                        dados.put("idParente", idParente);
                        dados.put("nomeParente", nomeParente);
                        dados.put("caminhoFotoParente", caminhoFotoParente);
                        dados.put("emailParente", emailParente);
                        dados.put("dataNascParente", dataNascimento);
                        dados.put("dataFalescParente", dataFalescimento);
                        dados.put("vivo", parenteVivo);
                        dados.put("tipoParente", queParente);
                        membros.updateChildren(dados);
                        Toast.makeText(AdicionarMembrosFamiliaActivity.this, "Mae adicionada com sucesso!", Toast.LENGTH_LONG).show();
                        finish();

                    }
                }
            }
        });
    }

    /**
     * Prefix search on fan names, with no caller in this file. Queries shorter than two characters
     * fall back to the full fan list. Longer ones run a one-time read of fans whose nome starts
     * with the text. The comparison is case-sensitive: "Ma" matches "Maria" and "Marcos" but not
     * "maria".
     */
    private void pesquisarUsuarios(String pesquisa) {

        // Clears the list before the asynchronous query so old results are not mixed with new
        // ones.
        listaUsuarios.clear();

        // configurar pesquisa
        if (pesquisa.length() >= 2) {

            // Hides the empty-state layout while a search is active.
            linearLayoutOpPesquisaUsuarios.setVisibility(View.GONE);

            Query query = usuariosRef
                    .orderByChild("nome")
                    .startAt(pesquisa)
                    .endAt(pesquisa + "\uf8ff");

            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                    // Cleared again inside the callback, because other callbacks may have filled
                    // the list since the query was sent.
                    listaUsuarios.clear();

                    for (DataSnapshot ds : dataSnapshot.getChildren()) {

                        try {
                            Usuario usuario = ds.getValue(Usuario.class);

                            // Keeps only entries with a non-null id and a non-empty name and
                            // email. A child that can't be mapped to Usuario or is null throws
                            // inside the try and is skipped, and the rest of the loop goes on.
                            if (usuario.getNome() != null && usuario.getEmail() != null && usuario.getId() != null
                                    && !usuario.getNome().isEmpty() && !usuario.getEmail().isEmpty()) {

                                // Leaves the logged-in user out of their own results.
                                if (!usuario.getId().equals(meusDados.getId())) {
                                    listaUsuarios.add(usuario);

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // One adapter refresh after the whole list is rebuilt.
                    adapterPesquisa.notifyDataSetChanged();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });

        } else {

            // Short or cleared queries fall back to the complete fan list.
            recuperarMembros();

        }
    }

    /**
     * Attaches a persistent listener on fans/<own id>. It fires once with the current data and
     * again on every change, and each time it rebuilds listaUsuarios from scratch with the same
     * filters as the search. The returned listener is stored in valueEventListenerFans for
     * onDestroy.
     */
    public void recuperarMembros() {

        valueEventListenerFans = usuariosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // Clearing first means each snapshot replaces the previous contents instead of
                // adding to them.
                listaUsuarios.clear();

                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    try {
                        Usuario usuario = ds.getValue(Usuario.class);

                        // Entries missing a name, email or id, or with an empty name or email, are
                        // skipped. So is the logged-in user.
                        if (usuario.getNome() != null && usuario.getEmail() != null && usuario.getId() != null
                                && !usuario.getNome().isEmpty() && !usuario.getEmail().isEmpty()) {
                            if (!usuario.getId().equals(meusDados.getId())) {
                                listaUsuarios.add(usuario);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                adapterPesquisa.notifyDataSetChanged();

                // Shows the empty-state layout only when no fan passed the filters.
                if (listaUsuarios.size() > 0) {
                    linearLayoutOpPesquisaUsuarios.setVisibility(View.GONE);
                } else {
                    linearLayoutOpPesquisaUsuarios.setVisibility(View.VISIBLE);
                }
            }

            // Errors are ignored and the list keeps its last contents.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    /**
     * push() on the database root creates a unique, time-ordered key on the device without writing
     * any data. The key is kept in chavRecadoMsg and returned.
     */
    public String gerarPushKey() {

        chavRecadoMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavRecadoMsg;
    }

    /**
     * The close icon in the toolbar ends the activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    /**
     * Detaching the fan listener stops callbacks from touching views after the activity is gone.
     * The null checks cover a destroy that happens before onCreate set up the reference or the
     * listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (usuariosRef != null && valueEventListenerFans != null) {
            usuariosRef.removeEventListener(valueEventListenerFans);
        }
    }

}
