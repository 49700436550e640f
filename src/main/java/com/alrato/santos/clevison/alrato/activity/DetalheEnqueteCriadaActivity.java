/*
 * Shows one group poll passed in as the "grupoEscolhido" extra, lets the logged-in user vote for
 * one of four options, and keeps live per-option and total vote counts. onCreate fills the
 * read-only option fields, wires the four vote buttons and ends with verificaStatusMeuVoto, which
 * watches the user's own vote record and, when one exists, highlights the chosen option, hides the
 * buttons and starts counting. Counting goes through recupararVotosEnquete, which attaches four
 * live queries, one per option, whose callbacks share listaVotosEnquete, the tot1..tot4 totals and
 * the adapter. Each count listener is kept in the paired lists queriesContagem and
 * listenersContagem so the next count refresh and onDestroy can detach it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterVotosEnquete;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EnqueteGrupoVotos;
import com.alrato.santos.clevison.alrato.model.Grupo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetalheEnqueteCriadaActivity extends AppCompatActivity {


    /**
     * Labels for the poll name, the four per-option counts shown as "Votos: N", and the running
     * total.
     */
    private TextView  nomeEnqueteEscolhida, respostaEnqueteP1,respostaEnqueteP2,respostaEnqueteP3,respostaEnqueteP4, txtTotalVotos;
    /**
     * Hold the four option texts from the poll; onCreate disables them so they only display.
     */
    private TextInputEditText  textInpuPergunta1DetalheEnquenteGrupo,textInpuPergunta2DetalheEnquenteGrupo,
            textInpuPergunta3DetalheEnquenteGrupo, textInpuPergunta4DetalheEnquenteGrupo;
    /**
     * Vote buttons; the chosen one is painted teal with white text and the rest yellow with black
     * text, and verificaStatusMeuVoto hides all four once a stored vote with p4 is found.
     */
    private Button  buttonVotarEnqueteOpcao1,buttonVotarEnqueteOpcao2,
            buttonVotarEnqueteOpcao3, buttonVotarEnqueteOpcao4;
    /**
     * Bound to listaVotosEnquete through the adapter, but set GONE in onCreate and after each vote
     * and never made visible in this class.
     */
    private RecyclerView recyDetalheVotosEnqueteCriada;

    /**
     * Logged-in user's profile; its id names the user's own vote record, and its id, name and
     * photo path are copied into each vote.
     */
    private Usuario meusDados;
    /**
     * Poll given by the caller; its group type, group id and poll id form the database path for
     * every query and every vote built here.
     */
    private Grupo dadosEnqueteEscolhida;

    private EnqueteGrupoVotos dadosVoto;

    private String votos1,votos2,votos3,votos4, dataVoto, chavGeraVoto,  chaveIdVoto;
    /**
     * Per-option counts as boxed Integers; they start null, so recupararVotosEnquete must zero
     * them before any count callback adds them up.
     */
    private Integer tot1,tot2,tot3,tot4, total;

    /**
     * Base reference for verificaStatusMeuVoto; firebaseRefVotos is fetched from the same helper
     * for the count queries.
     */
    private DatabaseReference firebaseReferenciaStatusMeuVoto;


    /**
     * Flags read from the user's stored vote; the vote handlers here write "v" for the chosen
     * option and "n" for the others.
     */
    private String p1,p2,p3,p4;


    /**
     * Shared by all four count callbacks and the adapter; each callback clears and refills it, so
     * it holds only the voters of whichever option reported last.
     */
    private List<EnqueteGrupoVotos> listaVotosEnquete = new ArrayList<>();
    private DatabaseReference firebaseRefVotos;
    private AdapterVotosEnquete adapterVotosEnquete;

    /**
     * Paired by index with listenersContagem: entry i of each belongs to the same query, which
     * removerContagens relies on to detach them.
     */
    private List<Query> queriesContagem = new ArrayList<>();
    private List<ValueEventListener> listenersContagem = new ArrayList<>();
    /**
     * Live watch on the user's own vote record, kept so onDestroy can detach it.
     */
    private DatabaseReference refStatusMeuVoto;
    private ValueEventListener listenerStatusMeuVoto;


    /**
     * Order matters: views and the adapter must exist before verificaStatusMeuVoto runs at the
     * end, because its callback can call recupararVotosEnquete, which sets label text and notifies
     * the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_enquete_criada);

        nomeEnqueteEscolhida = findViewById(R.id.nomeEnqueteEscolhida);
        textInpuPergunta1DetalheEnquenteGrupo = findViewById(R.id.textInpuPergunta1DetalheEnquenteGrupo);
        textInpuPergunta2DetalheEnquenteGrupo = findViewById(R.id.textInpuPergunta2DetalheEnquenteGrupo);
        textInpuPergunta3DetalheEnquenteGrupo = findViewById(R.id.textInpuPergunta3DetalheEnquenteGrupo);
        textInpuPergunta4DetalheEnquenteGrupo = findViewById(R.id.textInpuPergunta4DetalheEnquenteGrupo);

        buttonVotarEnqueteOpcao1 = findViewById(R.id.buttonVotarEnqueteOpcao1);
        buttonVotarEnqueteOpcao2 = findViewById(R.id.buttonVotarEnqueteOpcao2);
        buttonVotarEnqueteOpcao3 = findViewById(R.id.buttonVotarEnqueteOpcao3);
        buttonVotarEnqueteOpcao4 = findViewById(R.id.buttonVotarEnqueteOpcao4);

        recyDetalheVotosEnqueteCriada = findViewById(R.id.recyDetalheVotosEnqueteCriada);

        respostaEnqueteP1 = findViewById(R.id.respostaEnqueteP1);
        respostaEnqueteP2 = findViewById(R.id.respostaEnqueteP2);
        respostaEnqueteP3 = findViewById(R.id.respostaEnqueteP3);
        respostaEnqueteP4 = findViewById(R.id.respostaEnqueteP4);
        txtTotalVotos = findViewById(R.id.txtTotalVotos);
        recyDetalheVotosEnqueteCriada.setVisibility(View.GONE);

        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        Bundle bundle = getIntent().getExtras();
        // Every later query path and vote record reads dadosEnqueteEscolhida, so this screen
        // expects the "grupoEscolhido" extra. Without it, verificaStatusMeuVoto at the end of
        // onCreate dereferences a null field.
        if (bundle != null && bundle.containsKey("grupoEscolhido")) {
            dadosEnqueteEscolhida = (Grupo) bundle.getSerializable("grupoEscolhido");
            nomeEnqueteEscolhida.setText(dadosEnqueteEscolhida.getNomeGrupo());
            textInpuPergunta1DetalheEnquenteGrupo.setText(dadosEnqueteEscolhida.getP1Enquete());
            textInpuPergunta2DetalheEnquenteGrupo.setText(dadosEnqueteEscolhida.getP2Enquete());
            textInpuPergunta3DetalheEnquenteGrupo.setText(dadosEnqueteEscolhida.getP3Enquete());
            textInpuPergunta4DetalheEnquenteGrupo.setText(dadosEnqueteEscolhida.getP4Enquete());


            // Disabled so the option texts cannot be edited here; voting goes through the four
            // buttons instead.
            textInpuPergunta1DetalheEnquenteGrupo.setEnabled(false);
            textInpuPergunta2DetalheEnquenteGrupo.setEnabled(false);
            textInpuPergunta3DetalheEnquenteGrupo.setEnabled(false);
            textInpuPergunta4DetalheEnquenteGrupo.setEnabled(false);
        }
        // The count labels stay hidden until recupararVotosEnquete runs, either after a vote or
        // when a stored vote is found.
        respostaEnqueteP1.setVisibility(View.GONE);
        respostaEnqueteP2.setVisibility(View.GONE);
        respostaEnqueteP3.setVisibility(View.GONE);
        respostaEnqueteP4.setVisibility(View.GONE);

        //Configurar referências
        firebaseRefVotos = ConfiguracaoFirebase.getFirebase();
        // Both references come from the same helper; the count queries and the status watch each
        // build their own child path from them.
        firebaseReferenciaStatusMeuVoto = ConfiguracaoFirebase.getFirebase();


        //Configurar recyclerview

        recyDetalheVotosEnqueteCriada.setLayoutManager(new LinearLayoutManager(this));
        recyDetalheVotosEnqueteCriada.setHasFixedSize(true);
        // The adapter is given listaVotosEnquete; each count callback calls notifyDataSetChanged
        // after refilling that list.
        adapterVotosEnquete = new AdapterVotosEnquete(listaVotosEnquete, this);
        recyDetalheVotosEnqueteCriada.setAdapter(adapterVotosEnquete);

                recyDetalheVotosEnqueteCriada.addOnItemTouchListener(new RecyclerItemClickListener(
                        this,
                        recyDetalheVotosEnqueteCriada,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                EnqueteGrupoVotos votoSelecionado = listaVotosEnquete.get(position);

                            }

                            @Override
                            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                ));

                // Each of the four vote handlers follows the same steps with its own option
                // flagged: recolor the buttons, stamp the time, build a vote marked "v" for this
                // option and "n" for the rest, pass it to votarEnqueteDoGrupo, then restart the
                // live counts. This one handles option 1.
                buttonVotarEnqueteOpcao1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // These colours (selected teal with white text, others yellow with black
                        // text) are repeated in verificaStatusMeuVoto. Change both together or
                        // a reloaded vote will look different from a fresh one.
                        buttonVotarEnqueteOpcao2.setTextColor(Color.parseColor ("#000000"));
                        buttonVotarEnqueteOpcao3.setTextColor(Color.parseColor ("#000000"));
                        buttonVotarEnqueteOpcao4.setTextColor(Color.parseColor ("#000000"));
                        buttonVotarEnqueteOpcao1.setTextColor(Color.parseColor("#FFFFFF"));
                        buttonVotarEnqueteOpcao2.setBackgroundColor(Color.parseColor ("#EEC75E"));
                        buttonVotarEnqueteOpcao3.setBackgroundColor(Color.parseColor ("#EEC75E"));
                        buttonVotarEnqueteOpcao4.setBackgroundColor(Color.parseColor ("#EEC75E"));
                        buttonVotarEnqueteOpcao1.setBackgroundColor(Color.parseColor("#00897B"));

                        final long data = System.currentTimeMillis();
                        // Formats the click time as day-month-year with a 24-hour clock in the
                        // device's default time zone; the vote carries it as text in this
                        // day-first form, so it does not sort in time order as a string.
                        SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        dataVoto= sdf.format(data);


                        EnqueteGrupoVotos voteiPelaOpcao1 = new EnqueteGrupoVotos();

                        // Group type, group id and poll id are the same three values the count
                        // queries and the status watch use to build their path.
                        voteiPelaOpcao1.setTipoGrupoGrupo(dadosEnqueteEscolhida.getTipoGrupoGrupo());
                        voteiPelaOpcao1.setIdGrupo(dadosEnqueteEscolhida.getIdGrupo());
                        voteiPelaOpcao1.setIdEnqueteGrupo(dadosEnqueteEscolhida.getIdEnqueteGrupo());
                        voteiPelaOpcao1.setIdDonoGrupo(dadosEnqueteEscolhida.getIdDonoGrupo());
                        voteiPelaOpcao1.setIdUsuario(meusDados.getId());
                        voteiPelaOpcao1.setFotoUsuario(meusDados.getCaminhoFoto());
                        voteiPelaOpcao1.setNomeUsuario(meusDados.getNome());
                        voteiPelaOpcao1.setDataCadastroGrupo(dataVoto);
                        // Exactly one flag is "v": the count queries match pNEnquete equal to "v",
                        // so this record is counted once, for option 1 only.
                        voteiPelaOpcao1.setP1Enquete("v");
                        voteiPelaOpcao1.setP2Enquete("n");
                        voteiPelaOpcao1.setP3Enquete("n");
                        voteiPelaOpcao1.setP4Enquete("n");


                        // The handler uses no result from votarEnqueteDoGrupo before showing the
                        // success toast.
                        voteiPelaOpcao1.votarEnqueteDoGrupo();
                        Toast.makeText(DetalheEnqueteCriadaActivity.this, "Voto registrado com sucesso!", Toast.LENGTH_SHORT).show();
                        // Restarts all four count listeners; the buttons stay visible here and are
                        // hidden only when verificaStatusMeuVoto sees a stored vote.
                        recupararVotosEnquete();
                        recyDetalheVotosEnqueteCriada.setVisibility(View.GONE);

                    }
                });
                // Same steps as the option 1 handler, with option 2 flagged "v" and painted teal.
                buttonVotarEnqueteOpcao2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        buttonVotarEnqueteOpcao1.setTextColor(Color.parseColor ("#000000"));
                        buttonVotarEnqueteOpcao3.setTextColor(Color.parseColor ("#000000"));
                        buttonVotarEnqueteOpcao4.setTextColor(Color.parseColor ("#000000"));
                        buttonVotarEnqueteOpcao2.setTextColor(Color.parseColor("#FFFFFF"));
                        buttonVotarEnqueteOpcao1.setBackgroundColor(Color.parseColor ("#EEC75E"));
                        buttonVotarEnqueteOpcao3.setBackgroundColor(Color.parseColor ("#EEC75E"));
                        buttonVotarEnqueteOpcao4.setBackgroundColor(Color.parseColor ("#EEC75E"));
                        buttonVotarEnqueteOpcao2.setBackgroundColor(Color.parseColor("#00897B"));

                        final long data = System.currentTimeMillis();
                        SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        dataVoto= sdf.format(data);


                        EnqueteGrupoVotos voteiPelaOpcao2 = new EnqueteGrupoVotos();

                        voteiPelaOpcao2.setTipoGrupoGrupo(dadosEnqueteEscolhida.getTipoGrupoGrupo());
                        voteiPelaOpcao2.setIdGrupo(dadosEnqueteEscolhida.getIdGrupo());
                        voteiPelaOpcao2.setIdEnqueteGrupo(dadosEnqueteEscolhida.getIdEnqueteGrupo());
                        voteiPelaOpcao2.setIdDonoGrupo(dadosEnqueteEscolhida.getIdDonoGrupo());
                        voteiPelaOpcao2.setIdUsuario(meusDados.getId());
                        voteiPelaOpcao2.setFotoUsuario(meusDados.getCaminhoFoto());
                        voteiPelaOpcao2.setNomeUsuario(meusDados.getNome());
                        voteiPelaOpcao2.setDataCadastroGrupo(dataVoto);
                        voteiPelaOpcao2.setP1Enquete("n");
                        voteiPelaOpcao2.setP2Enquete("v");
                        voteiPelaOpcao2.setP3Enquete("n");
                        voteiPelaOpcao2.setP4Enquete("n");

                        voteiPelaOpcao2.votarEnqueteDoGrupo();
                        Toast.makeText(DetalheEnqueteCriadaActivity.this, "Voto registrado com sucesso!", Toast.LENGTH_SHORT).show();

                        recupararVotosEnquete();
                        recyDetalheVotosEnqueteCriada.setVisibility(View.GONE);

                    }
                });
                // Same steps as the option 1 handler, with option 3 flagged "v" and painted teal.
                buttonVotarEnqueteOpcao3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        buttonVotarEnqueteOpcao2.setTextColor(Color.parseColor ("#000000"));
                        buttonVotarEnqueteOpcao1.setTextColor(Color.parseColor ("#000000"));
                        buttonVotarEnqueteOpcao4.setTextColor(Color.parseColor ("#000000"));
                        buttonVotarEnqueteOpcao3.setTextColor(Color.parseColor("#FFFFFF"));
                        buttonVotarEnqueteOpcao2.setBackgroundColor(Color.parseColor ("#EEC75E"));
                        buttonVotarEnqueteOpcao1.setBackgroundColor(Color.parseColor ("#EEC75E"));
                        buttonVotarEnqueteOpcao4.setBackgroundColor(Color.parseColor ("#EEC75E"));
                        buttonVotarEnqueteOpcao3.setBackgroundColor(Color.parseColor("#00897B"));

                        final long data = System.currentTimeMillis();
                        SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        dataVoto= sdf.format(data);


                        EnqueteGrupoVotos voteiPelaOpcao3 = new EnqueteGrupoVotos();

                        voteiPelaOpcao3.setTipoGrupoGrupo(dadosEnqueteEscolhida.getTipoGrupoGrupo());
                        voteiPelaOpcao3.setIdGrupo(dadosEnqueteEscolhida.getIdGrupo());
                        voteiPelaOpcao3.setIdEnqueteGrupo(dadosEnqueteEscolhida.getIdEnqueteGrupo());
                        voteiPelaOpcao3.setIdDonoGrupo(dadosEnqueteEscolhida.getIdDonoGrupo());
                        voteiPelaOpcao3.setIdUsuario(meusDados.getId());
                        voteiPelaOpcao3.setFotoUsuario(meusDados.getCaminhoFoto());
                        voteiPelaOpcao3.setNomeUsuario(meusDados.getNome());
                        voteiPelaOpcao3.setDataCadastroGrupo(dataVoto);
                        voteiPelaOpcao3.setP1Enquete("n");
                        voteiPelaOpcao3.setP2Enquete("n");
                        voteiPelaOpcao3.setP3Enquete("v");
                        voteiPelaOpcao3.setP4Enquete("n");

                        voteiPelaOpcao3.votarEnqueteDoGrupo();
                        Toast.makeText(DetalheEnqueteCriadaActivity.this, "Voto registrado com sucesso!", Toast.LENGTH_SHORT).show();

                        recupararVotosEnquete();
                        recyDetalheVotosEnqueteCriada.setVisibility(View.GONE);

                    }
                });
                // Same steps as the option 1 handler, with option 4 flagged "v" and painted teal.
                buttonVotarEnqueteOpcao4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        buttonVotarEnqueteOpcao2.setTextColor(Color.parseColor ("#000000"));
                        buttonVotarEnqueteOpcao1.setTextColor(Color.parseColor ("#000000"));
                        buttonVotarEnqueteOpcao3.setTextColor(Color.parseColor ("#000000"));
                        buttonVotarEnqueteOpcao4.setTextColor(Color.parseColor("#FFFFFF"));
                        buttonVotarEnqueteOpcao2.setBackgroundColor(Color.parseColor ("#EEC75E"));
                        buttonVotarEnqueteOpcao1.setBackgroundColor(Color.parseColor ("#EEC75E"));
                        buttonVotarEnqueteOpcao3.setBackgroundColor(Color.parseColor ("#EEC75E"));
                        buttonVotarEnqueteOpcao4.setBackgroundColor(Color.parseColor("#00897B"));

                        final long data = System.currentTimeMillis();
                        SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        dataVoto= sdf.format(data);


                        EnqueteGrupoVotos voteiPelaOpcao4 = new EnqueteGrupoVotos();

                        voteiPelaOpcao4.setTipoGrupoGrupo(dadosEnqueteEscolhida.getTipoGrupoGrupo());
                        voteiPelaOpcao4.setIdGrupo(dadosEnqueteEscolhida.getIdGrupo());
                        voteiPelaOpcao4.setIdEnqueteGrupo(dadosEnqueteEscolhida.getIdEnqueteGrupo());
                        voteiPelaOpcao4.setIdDonoGrupo(dadosEnqueteEscolhida.getIdDonoGrupo());
                        voteiPelaOpcao4.setIdUsuario(meusDados.getId());
                        voteiPelaOpcao4.setFotoUsuario(meusDados.getCaminhoFoto());
                        voteiPelaOpcao4.setNomeUsuario(meusDados.getNome());
                        voteiPelaOpcao4.setDataCadastroGrupo(dataVoto);
                        voteiPelaOpcao4.setP1Enquete("n");
                        voteiPelaOpcao4.setP2Enquete("n");
                        voteiPelaOpcao4.setP3Enquete("n");
                        voteiPelaOpcao4.setP4Enquete("v");

                        voteiPelaOpcao4.votarEnqueteDoGrupo();
                        Toast.makeText(DetalheEnqueteCriadaActivity.this, "Voto registrado com sucesso!", Toast.LENGTH_SHORT).show();

                        recupararVotosEnquete();
                        recyDetalheVotosEnqueteCriada.setVisibility(View.GONE);

                    }
                });
                // Runs last so the buttons, labels and adapter its callback may touch are set up;
                // it also needs dadosEnqueteEscolhida and meusDados to build its path.
                verificaStatusMeuVoto();

    }

    /**
     * push().getKey() makes a new unique child key on the client without writing anything; the key
     * is kept in chavGeraVoto and also returned.
     */
    public  String gerarPushKey() {

        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        chavGeraVoto = firebase.push().getKey();
        return chavGeraVoto;
    }



    /**
     * Detaches the four count listeners and the status watch so their callbacks stop updating this
     * activity's views after it is gone. refStatusMeuVoto is assigned just before
     * listenerStatusMeuVoto, so a non-null listener means the reference is set too.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removerContagens();
        if (listenerStatusMeuVoto != null) {
            refStatusMeuVoto.removeEventListener(listenerStatusMeuVoto);
        }
    }

    /**
     * Walks the two paired lists by index and detaches each listener from the query it was added
     * to, then empties both so the next registration starts from zero. With nothing registered the
     * loop runs zero times and only the clears happen.
     */
    private void removerContagens() {
        for (int i = 0; i < queriesContagem.size(); i++) {
            queriesContagem.get(i).removeEventListener(listenersContagem.get(i));
        }
        queriesContagem.clear();
        listenersContagem.clear();
    }

    /**
     * Starts a live query and records it. addValueEventListener returns the listener it was given,
     * so both lists grow by one and stay aligned by index.
     */
    private void registrarContagem(Query query, ValueEventListener listener) {
        queriesContagem.add(query);
        listenersContagem.add(query.addValueEventListener(listener));
    }

    /**
     * Rebuilds the four live counts from scratch: it detaches the previous ones, zeroes
     * tot1..tot4, registers option 1's query here and options 2 to 4 through the helper methods.
     * Each callback later fills its own label and rewrites the total; for example, once callbacks
     * report 3, 1, 0 and 2, the last one to run writes "Total de votos: 6".
     */
    private void recupararVotosEnquete(){
        // Must come before the new registrations; without it the old listeners would keep firing
        // next to the new ones and the paired lists would grow on each vote.
        removerContagens();
        // Zeroed before any listener is attached because every callback adds all four boxed
        // totals, and a null one would throw when unboxed.
        tot1 = 0;
        tot2 = 0 ;
        tot3 = 0;
        tot4 = 0;

        listaVotosEnquete.clear();

        // The children under enquetesGruposVotos / group type / group id / poll id are read as
        // EnqueteGrupoVotos records by all four count queries.
        DatabaseReference firebaseRef = firebaseRefVotos
                .child( "enquetesGruposVotos" )
                .child(dadosEnqueteEscolhida.getTipoGrupoGrupo())
                .child(dadosEnqueteEscolhida.getIdGrupo()) // nó id do grupo
                .child(dadosEnqueteEscolhida.getIdEnqueteGrupo())// nó id da enquete
                ;

        // Matches children whose p1Enquete is "v"; records with "n" or no p1Enquete are left out
        // of this count.
        Query query = firebaseRef
                .orderByChild("p1Enquete")
                .equalTo("v")
                ;

        // addValueEventListener stays attached and fires again on every change under this node.
        // Each call to this method first removes the listeners attached by the previous call.
        registrarContagem(query, new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Callbacks run one at a time on the main thread, so the clear, refill and size
                // read here happen without another option's callback changing the list in between.
                listaVotosEnquete.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    EnqueteGrupoVotos votoEnquete = dados.getValue(EnqueteGrupoVotos.class);
                    listaVotosEnquete.add(votoEnquete);
                }
                // Reverses the order the query returned; since every match has the same p1Enquete
                // value, the database orders them by key, so after this the last key comes first.
                Collections.reverse(listaVotosEnquete);
                adapterVotosEnquete.notifyDataSetChanged();

               // The count is the number of matching records; for example three children with
               // p1Enquete "v" give tot1 = 3 and the label "Votos: 3".
               tot1 = listaVotosEnquete.size();
                votos1 = String.valueOf(tot1);
                respostaEnqueteP1.setText("Votos: " + votos1);
                // Adds the latest value of every option, so the total is complete once all four
                // callbacks have run at least once.
                txtTotalVotos.setText("Total de votos: " + (tot1 + tot2 + tot3 + tot4));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        //FIM VOTOS PERGUNTA 1

        //INICIO VOTOS PERGUNTA 2

        recupararP2Enquete();
        //FIM DA LISTA .... VOTOS PERGUNTA 2

        //INICIO VOTOS PERGUNTA 3

        recupararP3Enquete();

       //INICIO VOTOS PERGUNTA 4

        recupararP4Enquete();

     //FIM DA LISTA .... VOTOS PERGUNTA 4

        respostaEnqueteP1.setVisibility(View.VISIBLE);
        // The labels become visible before any count arrives; until a callback sets their text
        // they show what the layout or an earlier run left there.
        respostaEnqueteP2.setVisibility(View.VISIBLE);
        respostaEnqueteP3.setVisibility(View.VISIBLE);
        respostaEnqueteP4.setVisibility(View.VISIBLE);
        // This sums tot1..tot4 as they stand when this line runs, 0 right after the reset. Each
        // count callback rewrites this label with the new sum once its votes arrive.
        total=(tot1)+(tot2)+(tot3)+(tot4);
        String legenda = String.valueOf(total);

        txtTotalVotos.setText("Total de votos: " + legenda);



    }

    /**
     * Attaches the live count for option 2; it is only called from recupararVotosEnquete, after
     * the totals are zeroed and the old listeners removed.
     */
    private void recupararP2Enquete(){
        // This clear empties the shared list at once; the callback clears it again before each
        // refill anyway.
        listaVotosEnquete.clear();

        DatabaseReference firebaseRef = firebaseRefVotos
                .child( "enquetesGruposVotos" )
                .child(dadosEnqueteEscolhida.getTipoGrupoGrupo())
                .child(dadosEnqueteEscolhida.getIdGrupo()) // nó id do grupo
                .child(dadosEnqueteEscolhida.getIdEnqueteGrupo())// nó id da enquete
                ;

        // Same poll path as option 1, matching children whose p2Enquete is "v".
        Query query = firebaseRef
                .orderByChild("p2Enquete")
                .equalTo("v")
                ;

        registrarContagem(query, new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                listaVotosEnquete.clear();

                for (DataSnapshot dados : dataSnapshot.getChildren()) {
                    EnqueteGrupoVotos votoEnquete = dados.getValue(EnqueteGrupoVotos.class);


                        listaVotosEnquete.add(votoEnquete);

                }
                Collections.reverse(listaVotosEnquete);
                adapterVotosEnquete.notifyDataSetChanged();

                // Read right after the refill, before any other callback can clear the shared
                // list.
                tot2 = listaVotosEnquete.size();
                votos2 = String.valueOf(tot2);
                respostaEnqueteP2.setText("Votos: " + votos2);
                txtTotalVotos.setText("Total de votos: " + (tot1 + tot2 + tot3 + tot4));



            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        //FIM DA LISTA

    }
    /**
     * Same as the option 2 method, for p3Enquete, tot3 and the third label.
     */
    private void recupararP3Enquete(){
        listaVotosEnquete.clear();

        DatabaseReference firebaseRef = firebaseRefVotos
                .child( "enquetesGruposVotos" )
                .child(dadosEnqueteEscolhida.getTipoGrupoGrupo())
                .child(dadosEnqueteEscolhida.getIdGrupo()) // nó id do grupo
                .child(dadosEnqueteEscolhida.getIdEnqueteGrupo())// nó id da enquete
                ;

        Query query = firebaseRef
                .orderByChild("p3Enquete")
                .equalTo("v")
                ;

        registrarContagem(query, new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                listaVotosEnquete.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    EnqueteGrupoVotos votoEnquete = dados.getValue(EnqueteGrupoVotos.class);

                    listaVotosEnquete.add(votoEnquete);

                }
                Collections.reverse(listaVotosEnquete);
                adapterVotosEnquete.notifyDataSetChanged();

                tot3 = listaVotosEnquete.size();
                votos3 = String.valueOf(tot3);
                respostaEnqueteP3.setText("Votos: " + votos3);
                txtTotalVotos.setText("Total de votos: " + (tot1 + tot2 + tot3 + tot4));

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        //FIM DA LISTA

    }
    /**
     * Same as the option 2 method, for p4Enquete, tot4 and the fourth label.
     */
    private void recupararP4Enquete(){
        listaVotosEnquete.clear();

        DatabaseReference firebaseRef = firebaseRefVotos
                .child( "enquetesGruposVotos" )
                .child(dadosEnqueteEscolhida.getTipoGrupoGrupo())
                .child(dadosEnqueteEscolhida.getIdGrupo()) // nó id do grupo
                .child(dadosEnqueteEscolhida.getIdEnqueteGrupo())// nó id da enquete
                ;

        Query query = firebaseRef
                .orderByChild("p4Enquete")
                .equalTo("v")
                ;

        registrarContagem(query, new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                listaVotosEnquete.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    EnqueteGrupoVotos votoEnquete = dados.getValue(EnqueteGrupoVotos.class);

                    listaVotosEnquete.add(votoEnquete);

                }
                Collections.reverse(listaVotosEnquete);
                adapterVotosEnquete.notifyDataSetChanged();

                // If two records have p4Enquete "v" while tot1..tot3 are 3, 1 and 0, tot4 becomes
                // 2 and the total label reads "Total de votos: 6".
                tot4 = listaVotosEnquete.size();
                votos4 = String.valueOf(tot4);
                respostaEnqueteP4.setText("Votos: " + votos4);
                txtTotalVotos.setText("Total de votos: " + (tot1 + tot2 + tot3 + tot4));

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        //FIM DA LISTA

    }

    /**
     * Loads every child of firebaseRefVotos itself, not the poll path, into the shared list as
     * vote records and refreshes the adapter. Its listener is not put in queriesContagem, so
     * removerContagens and onDestroy leave it attached.
     */
    private void recuperarTodosOsVotos(){
        listaVotosEnquete.clear();

        firebaseRefVotos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                listaVotosEnquete.clear();
                for (DataSnapshot dados : dataSnapshot.getChildren()) {

                    // A child that fails to convert is logged and skipped, so one entry of another
                    // shape does not stop the rest from loading.
                    try {

                        EnqueteGrupoVotos votoEnquete = dados.getValue(EnqueteGrupoVotos.class);

                        listaVotosEnquete.add(votoEnquete);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                Collections.reverse(listaVotosEnquete);
                adapterVotosEnquete.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        //FIM DA LISTA
    }

    /**
     * Watches the record under the poll node whose key is the user's id. When it exists, its flags
     * choose which button to highlight, and when p4 is present the counts start and the vote
     * buttons are hidden. The watch stays attached, so any later change to that record reruns this
     * logic.
     */
    private void verificaStatusMeuVoto() {
        refStatusMeuVoto = firebaseReferenciaStatusMeuVoto
                .child("enquetesGruposVotos")
                .child(dadosEnqueteEscolhida.getTipoGrupoGrupo())
                .child(dadosEnqueteEscolhida.getIdGrupo()) // nó id do grupo
                .child(dadosEnqueteEscolhida.getIdEnqueteGrupo())// nó id da enquete
                .child(meusDados.getId()//ID DO USUARIO LOGADO
                );

        // The returned listener is kept so onDestroy can remove it from refStatusMeuVoto.
        listenerStatusMeuVoto = refStatusMeuVoto.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // A missing record, because the user has not voted or the vote sits under another
                // key, leaves the buttons visible and the count labels hidden.
                if (dataSnapshot.getValue() != null) {

                    EnqueteGrupoVotos dadosVoto = dataSnapshot.getValue(EnqueteGrupoVotos.class);

                    p1 = dadosVoto.getP1Enquete();
                    p2 = dadosVoto.getP2Enquete();
                    p3 = dadosVoto.getP3Enquete();
                    p4 = dadosVoto.getP4Enquete();

                    // Shows option 1's raw flag, which is "v" or "n" for records built by this
                    // screen.
                    Toast.makeText(DetalheEnqueteCriadaActivity.this, p1, Toast.LENGTH_SHORT).show();


                    // Each flag is checked on its own; with exactly one "v" only one block runs
                    // and paints that button teal, and if several were "v" the last matching block
                    // would win.
                    if (p1 != null) {
                        if (p1.equals("v")) {

                            buttonVotarEnqueteOpcao2.setTextColor(Color.parseColor ("#000000"));
                            buttonVotarEnqueteOpcao3.setTextColor(Color.parseColor ("#000000"));
                            buttonVotarEnqueteOpcao4.setTextColor(Color.parseColor ("#000000"));
                            buttonVotarEnqueteOpcao1.setTextColor(Color.parseColor("#FFFFFF"));
                            buttonVotarEnqueteOpcao2.setBackgroundColor(Color.parseColor ("#EEC75E"));
                            buttonVotarEnqueteOpcao3.setBackgroundColor(Color.parseColor ("#EEC75E"));
                            buttonVotarEnqueteOpcao4.setBackgroundColor(Color.parseColor ("#EEC75E"));
                            buttonVotarEnqueteOpcao1.setBackgroundColor(Color.parseColor("#00897B"));

                        }
                    }
                    if (p2 != null) {
                        if (p2.equals("v")) {

                            buttonVotarEnqueteOpcao1.setTextColor(Color.parseColor ("#000000"));
                            buttonVotarEnqueteOpcao3.setTextColor(Color.parseColor ("#000000"));
                            buttonVotarEnqueteOpcao4.setTextColor(Color.parseColor ("#000000"));
                            buttonVotarEnqueteOpcao2.setTextColor(Color.parseColor("#FFFFFF"));
                            buttonVotarEnqueteOpcao1.setBackgroundColor(Color.parseColor ("#EEC75E"));
                            buttonVotarEnqueteOpcao3.setBackgroundColor(Color.parseColor ("#EEC75E"));
                            buttonVotarEnqueteOpcao4.setBackgroundColor(Color.parseColor ("#EEC75E"));
                            buttonVotarEnqueteOpcao2.setBackgroundColor(Color.parseColor("#00897B"));

                        }
                    }
                    if (p3 != null) {
                        if (p3.equals("v")) {


                            buttonVotarEnqueteOpcao1.setTextColor(Color.parseColor ("#000000"));
                            buttonVotarEnqueteOpcao2.setTextColor(Color.parseColor ("#000000"));
                            buttonVotarEnqueteOpcao4.setTextColor(Color.parseColor ("#000000"));
                            buttonVotarEnqueteOpcao3.setTextColor(Color.parseColor("#FFFFFF"));
                            buttonVotarEnqueteOpcao1.setBackgroundColor(Color.parseColor ("#EEC75E"));
                            buttonVotarEnqueteOpcao2.setBackgroundColor(Color.parseColor ("#EEC75E"));
                            buttonVotarEnqueteOpcao4.setBackgroundColor(Color.parseColor ("#EEC75E"));
                            buttonVotarEnqueteOpcao3.setBackgroundColor(Color.parseColor("#00897B"));


                        }
                    }
                    // Only the option 4 highlight sits inside the inner check; the refresh and
                    // hiding below sit inside the p4 null check alone, so they run whenever p4 is
                    // present, whichever option holds "v". A record without p4 recolors the
                    // buttons but leaves them shown and the counts hidden.
                    if (p4 != null) {
                        if (p4.equals("v")) {

                            buttonVotarEnqueteOpcao1.setTextColor(Color.parseColor ("#000000"));
                            buttonVotarEnqueteOpcao2.setTextColor(Color.parseColor ("#000000"));
                            buttonVotarEnqueteOpcao3.setTextColor(Color.parseColor ("#000000"));
                            buttonVotarEnqueteOpcao4.setTextColor(Color.parseColor("#FFFFFF"));
                            buttonVotarEnqueteOpcao1.setBackgroundColor(Color.parseColor ("#EEC75E"));
                            buttonVotarEnqueteOpcao2.setBackgroundColor(Color.parseColor ("#EEC75E"));
                            buttonVotarEnqueteOpcao3.setBackgroundColor(Color.parseColor ("#EEC75E"));
                            buttonVotarEnqueteOpcao4.setBackgroundColor(Color.parseColor("#00897B"));

                        }

                        // Each rerun of this callback calls recupararVotosEnquete again, and that
                        // method removes its previous count listeners first, so they do not pile
                        // up.
                        recupararVotosEnquete();

                        //Ocultar botões de voto
                        buttonVotarEnqueteOpcao1.setVisibility(View.GONE);
                        // The buttons are hidden only after a stored vote with p4 is seen, so
                        // until then another option can still be tapped.
                        buttonVotarEnqueteOpcao2.setVisibility(View.GONE);
                        buttonVotarEnqueteOpcao3.setVisibility(View.GONE);
                        buttonVotarEnqueteOpcao4.setVisibility(View.GONE);




                    }


                }
            }

                @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

}
