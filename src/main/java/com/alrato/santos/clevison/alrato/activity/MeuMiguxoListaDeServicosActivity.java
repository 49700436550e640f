/*
 * Shows a list of service records read from the Firebase Realtime Database, and opens the detail
 * screen for whichever one is tapped. The "oQueE" extra picks the mode: "servicosMeusIdolos" or
 * "servicosMeusFas" first reads the logged-in user's key list under "meuIdolos" or "fans". It then
 * filters the whole "meus_servicos_particular_que_presto" node by those keys. With no "oQueE", it
 * lists only the services stored under the "miguxoDoCoracaoId" extra. Each mode keeps live
 * listeners that rebuild the list, the counter and the empty-state panel on every change, and
 * onDestroy detaches them.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterServicosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MeusServicosQuePresto;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeuMiguxoListaDeServicosActivity extends AppCompatActivity {

    private RecyclerView recyListaServicosMeuMiguxo;
    private Usuario meusDados;
    private DatabaseReference firebaseRef;
    private String idUsuarioLogado;

    private TextView txtTotalServicosMeuMiguxo;
    private Button buttonCadastrarServico;
    private LinearLayout lLMsgQuandoEstiverSemServico;

    private DatabaseReference firebaseReferencia;
    private AdapterServicosDoMeuMiguxo adapterListaServicosMiguxo;

    /**
     * Backing list for the single-user mode only; its adapter is created only when "oQueE" is
     * null.
     */
    private List<MeusServicosQuePresto> listaServicosMiguxo = new ArrayList<>();

    private String miguxoDoCoracaoAcompanha, miguxoDoCoracaoAcompanhado;
    private String miguxoDoCoracaoId;
    private DatabaseReference servicosMiguxoSelecionadoRef;

    private String nomeMeuMiguxo, caminhoFotoDoMiguxo, oQueE;
    private DatabaseReference bloqueadosRef;

    private AdapterServicosDoMeuMiguxo adapterListaServicosIdolos;
    /**
     * Shared by both the idols and the fans modes, since they reuse the same adapter field and the
     * same filtering method.
     */
    private List<MeusServicosQuePresto> listaServicosIdolos = new ArrayList<>();

    /**
     * Keys of the users whose services should be shown, rebuilt from scratch on each change of the
     * key list.
     */
    private List<String> followingList;

    /**
     * Listener handles are kept so onDestroy can detach exactly the listeners this mode attached;
     * each stays null in the modes that never set it.
     */
    private ValueEventListener servicosListener;
    private DatabaseReference contatosRef;
    private ValueEventListener contatosListener;
    private DatabaseReference meuIdolosRef;
    /**
     * Paired with meuIdolosRef: mostrarAnuncios uses the pair to drop its previous listener before
     * attaching a new one.
     */
    private ValueEventListener anunciosListener;

    private AlertDialog dialogMiguxoRecados;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meu_miguxo_lista_de_servicos);

        recyListaServicosMeuMiguxo = (RecyclerView) findViewById(R.id.recyListaServicosMeuMiguxo);
        txtTotalServicosMeuMiguxo = (TextView) findViewById(R.id.txtTotalServicosMeuMiguxo);

        lLMsgQuandoEstiverSemServico = (LinearLayout) findViewById(R.id.lLMsgQuandoEstiverSemServico);
        buttonCadastrarServico = (Button) findViewById(R.id.buttonCadastrarServico);

        firebaseRef = ConfiguracaoFirebase.getFirebase();
        bloqueadosRef = firebaseRef.child("contatosBloqueados");
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Lista de Serviços");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Extras are optional: without them the title stays "Lista de Serviços", and "oQueE" stays
        // null, which selects the single-user mode below.
        Bundle dados = getIntent().getExtras();

        if (dados != null) {

            miguxoDoCoracaoId = dados.getString("miguxoDoCoracaoId");
            nomeMeuMiguxo = dados.getString("nomeMeuMiguxo");
            caminhoFotoDoMiguxo = dados.getString("miguxoDoCoracaoFoto");
            oQueE = dados.getString("oQueE");
            toolbar.setTitle("Serviços de " + nomeMeuMiguxo);
        }

        // Runs before idUsuarioLogado is set because it reads the viewer's id from meusDados
        // instead.
        verificaSeEstouBloqueado();

        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();

        // Any non-null "oQueE" other than the two known values attaches no adapter and starts no
        // listener, so the list stays empty.
        if (oQueE != null) {

            if (oQueE.equals("servicosMeusIdolos")) {

                toolbar.setTitle("Serviços meus ídolos ");
                //configuração do adapter
                recyListaServicosMeuMiguxo.setLayoutManager(new LinearLayoutManager(this));
                recyListaServicosMeuMiguxo.setHasFixedSize(true);
                adapterListaServicosIdolos = new AdapterServicosDoMeuMiguxo(listaServicosIdolos, this);
                recyListaServicosMeuMiguxo.setAdapter(adapterListaServicosIdolos);

                recuperarListaMembros();

            } else if (oQueE.equals("servicosMeusFas")) {

                toolbar.setTitle("Serviços meus fãs ");
                //configuração do adapter
                recyListaServicosMeuMiguxo.setLayoutManager(new LinearLayoutManager(this));
                recyListaServicosMeuMiguxo.setHasFixedSize(true);
                adapterListaServicosIdolos = new AdapterServicosDoMeuMiguxo(listaServicosIdolos, this);
                recyListaServicosMeuMiguxo.setAdapter(adapterListaServicosIdolos);

                recuperarListaFas();
            }

        } else {

            //Recuperar serviços que o meu miguxo ou miguxa faz
            servicosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                    .child("meus_servicos_particular_que_presto")
                    .child(miguxoDoCoracaoId);

            //configuração do adapter
            recyListaServicosMeuMiguxo.setLayoutManager(new LinearLayoutManager(this));
            recyListaServicosMeuMiguxo.setHasFixedSize(true);
            adapterListaServicosMiguxo = new AdapterServicosDoMeuMiguxo(listaServicosMiguxo, this);
            recyListaServicosMeuMiguxo.setAdapter(adapterListaServicosMiguxo);

            servicosQueOMiguxoPresta();

        }

        buttonCadastrarServico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(MeuMiguxoListaDeServicosActivity.this, MinhaListaDeServicosQuePrestoActivity.class);
                startActivity(i);

            }
        });

        //Evento de clique no recycler view
        recyListaServicosMeuMiguxo.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyListaServicosMeuMiguxo,
                new RecyclerItemClickListener.OnItemClickListener(){

                    public void onItemClick(View view, int position) {

                        // The list is chosen by the same "oQueE" null test used in onCreate, so
                        // the position indexes the list bound to the visible adapter.
                        if (oQueE != null)
                        {
                            MeusServicosQuePresto meusServicosQuePresto = listaServicosIdolos.get(position);

                            Intent i = new Intent(MeuMiguxoListaDeServicosActivity.this, CadastrarNovoServicoQuePrestoActivity.class);

                            i.putExtra("miguxoDoCoracaoId", meusServicosQuePresto.getIdUsuarioMeusServicosQuePresto());
                            i.putExtra("miguxoDoCoracaoIdServico", meusServicosQuePresto.getIdMeusServicosQuePresto());
                            i.putExtra("nomeMeuMiguxo", meusServicosQuePresto.getNomeUsuarioMeusServicosQuePresto());
                            i.putExtra("miguxoDoCoracaoFoto", meusServicosQuePresto.getCaminhoFotoUsuarioMeusServicosQuePresto());
                            i.putExtra("miguxoDoCoracaoDescricaoServico", meusServicosQuePresto.getDescricaoMeusServicosQuePresto());
                            i.putExtra("miguxoDoCoracaoFotoTituloServiso", meusServicosQuePresto.getTituloServicoParaFiltroMeusServicosQuePresto());
                            i.putExtra("miguxoDoCoracaoFotoPrecoServiso", meusServicosQuePresto.getPrecoServicosQuePresto());

                            // Fixed marker extra sent with every tap, in both modes, to the detail
                            // screen.
                            i.putExtra("souOMiguxo", "souOMiguxo");

                            startActivity(i);
                        }
                        else
                        {
                            MeusServicosQuePresto meusServicosQuePresto = listaServicosMiguxo.get(position);

                            Intent i = new Intent(MeuMiguxoListaDeServicosActivity.this, CadastrarNovoServicoQuePrestoActivity.class);

                            i.putExtra("miguxoDoCoracaoId", meusServicosQuePresto.getIdUsuarioMeusServicosQuePresto());
                            i.putExtra("miguxoDoCoracaoIdServico", meusServicosQuePresto.getIdMeusServicosQuePresto());
                            i.putExtra("nomeMeuMiguxo", meusServicosQuePresto.getNomeUsuarioMeusServicosQuePresto());
                            i.putExtra("miguxoDoCoracaoFoto", meusServicosQuePresto.getCaminhoFotoUsuarioMeusServicosQuePresto());
                            i.putExtra("miguxoDoCoracaoDescricaoServico", meusServicosQuePresto.getDescricaoMeusServicosQuePresto());
                            i.putExtra("miguxoDoCoracaoFotoTituloServiso", meusServicosQuePresto.getTituloServicoParaFiltroMeusServicosQuePresto());
                            i.putExtra("miguxoDoCoracaoFotoPrecoServiso", meusServicosQuePresto.getPrecoServicosQuePresto());

                            i.putExtra("souOMiguxo", "souOMiguxo");

                            startActivity(i);
                        }

                    }

                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }

                    public void onLongItemClick(View view, int position) {

                    }

                })
        );


    }

    /**
     * Checks once whether "contatosBloqueados/<profile id>/<viewer id>" exists. If it does, the
     * viewer is blocked by that profile: a message is shown and the screen closes. The read is
     * asynchronous, so the list may load briefly before finish() runs. Any exception thrown while
     * building the path is printed and the check is skipped.
     */
    private void verificaSeEstouBloqueado() {

        try {

            bloqueadosRef.child(miguxoDoCoracaoId)
                    .child(meusDados.getId())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            // Only presence matters: the stored value is never read.
                            if (snapshot.exists()) {

                                Toast.makeText(MeuMiguxoListaDeServicosActivity.this, "Você não tem autorização para ver os dados desse perfil!", Toast.LENGTH_LONG).show();
                                finish();

                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps a live listener on the selected user's services node, so any add, edit or removal
     * there rebuilds the whole list.
     */
    private void servicosQueOMiguxoPresta()
    {
        servicosListener = servicosMiguxoSelecionadoRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Cleared first because each callback delivers the full node, not a delta; without
                // this, entries would repeat on every update.
                listaServicosMiguxo.clear();

                try {

                    for (DataSnapshot dados : dataSnapshot.getChildren()) {

                        // A child that fails to map to the model is printed and skipped, so the
                        // rest of the list still loads.
                        try {
                            MeusServicosQuePresto servicosDoMeuMiguxo = dados.getValue(MeusServicosQuePresto.class);
                            listaServicosMiguxo.add(servicosDoMeuMiguxo);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Shows children in the opposite of the order Firebase delivered them: children A,
                // B, C appear as C, B, A.
                Collections.reverse(listaServicosMiguxo);
                adapterListaServicosMiguxo.notifyDataSetChanged();

                int quantidadeServicos = listaServicosMiguxo.size();
                txtTotalServicosMeuMiguxo.setText("Serviços: " + quantidadeServicos);

                // Zero services shows the empty-state panel; any positive count hides it.
                if (quantidadeServicos > 0)
                {
                    lLMsgQuandoEstiverSemServico.setVisibility(View.GONE);
                }
                else
                {
                    lLMsgQuandoEstiverSemServico.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * Listens to "meuIdolos/<logged-in id>" and collects only the child keys. The values are
     * ignored, so each key is treated as a user id whose services should be shown.
     */
    private void recuperarListaMembros(){

        followingList = new ArrayList<>();
        // Stored in fields so onDestroy can remove this listener later.
        contatosRef = firebaseRef.child("meuIdolos").child(idUsuarioLogado);

        contatosListener = contatosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                followingList.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {

                        try {

                            //adicinando contatos na lista
                            followingList.add(dados.getKey());
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each change of the follow list filters the services again.
                mostrarAnuncios();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reads the entire "meus_servicos_particular_que_presto" node and keeps only the children
     * under the keys in followingList. Because it is called on each key-list change, it first
     * removes the listener it attached before, so only one stays active. For example, keys [u1,
     * u2] with two and one services give three entries: u1's first, then u2's.
     */
    private void mostrarAnuncios() {

        // On the first call anunciosListener is null and meuIdolosRef is not yet set, so the null
        // check also guards the reference.
        if (anunciosListener != null) {
            meuIdolosRef.removeEventListener(anunciosListener);
        }
        meuIdolosRef = FirebaseDatabase.getInstance().getReference("meus_servicos_particular_que_presto");
        anunciosListener = meuIdolosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Unlike the single-user mode, this list is not reversed: order follows
                // followingList, then Firebase child order within each key.
                listaServicosIdolos.clear();

                try {
                    for (String key : followingList) {

                        try {

                            // A key with no services under it yields an empty child snapshot, so
                            // it adds nothing.
                            for (DataSnapshot dados : dataSnapshot.child(key).getChildren()) {

                                try {
                                    MeusServicosQuePresto anunciosDestaque = dados.getValue(MeusServicosQuePresto.class);
                                    listaServicosIdolos.add(anunciosDestaque);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapterListaServicosIdolos.notifyDataSetChanged();

                int quantidadeServicos = listaServicosIdolos.size();
                // The counter format differs from the single-user mode ("N serviços" instead of
                // "Serviços: N").
                txtTotalServicosMeuMiguxo.setText(quantidadeServicos + " serviços");

                if (quantidadeServicos > 0)
                {
                    lLMsgQuandoEstiverSemServico.setVisibility(View.GONE);
                }
                else
                {
                    lLMsgQuandoEstiverSemServico.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {


            }
        });
    }

    /**
     * Same flow as recuperarListaMembros but reads "fans/<logged-in id>"; it shares followingList,
     * contatosRef and contatosListener, so only one of the two runs per screen.
     */
    private void recuperarListaFas(){

        followingList = new ArrayList<>();
        contatosRef = firebaseRef.child("fans").child(idUsuarioLogado);

        contatosListener = contatosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                followingList.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {

                        try {

                            //adicinando contatos na lista
                            followingList.add(dados.getKey());
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mostrarAnuncios();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Closes the screen for the toolbar's up arrow instead of following a parent activity.
     */
    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return false;

    }

    /**
     * Each null check matches one mode: the single-user mode sets servicosListener, while the
     * idols and fans modes set contatosListener and, after their first key update,
     * anunciosListener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (servicosListener != null) {
            servicosMiguxoSelecionadoRef.removeEventListener(servicosListener);
        }
        if (contatosListener != null) {
            contatosRef.removeEventListener(contatosListener);
        }
        if (anunciosListener != null) {
            meuIdolosRef.removeEventListener(anunciosListener);
        }
    }
}
