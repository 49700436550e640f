/*
 * Shows a live list of guessing posts for one selected user, read from the Firebase Realtime
 * Database node chosen by the "tipoSurpresa" extra ("minhas", "enviadas", "recebidas", "amigo" or
 * any other value). onCreate reads the extras and binds one of two list and adapter pairs. It then
 * attaches a value listener to the matching node and sends item taps to AbrirAdivinhacaoActivity.
 * Each snapshot rebuilds the bound list in reverse child order, switches between the list and an
 * empty-state panel, and updates the count text. For some modes it also writes the count into the
 * selected user's record under "usuarios". onDestroy detaches whichever listener was attached.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAdivinhacoes;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Adivinhacoes;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class AdivinhacoesActivity extends AppCompatActivity {

    private TextView txtMsgSemAdivinhacao, txtMsgAdivinhacao,
            txtTotalAdivinhacao;
    private LinearLayout lLMsgNaoCriouAdivinhacao;
    private RecyclerView recyAdivinhacao;
    /**
     * Only one adapter is created per instance: adapterMinhasAdivinhacaos when tipoSurpresa is
     * "minhas", adapteSupresas for every other mode. The other one stays null.
     */
    private AdapterAdivinhacoes adapteSupresas, adapterMinhasAdivinhacaos;
    /**
     * Backing lists are handed to the adapters, and the listeners clear and refill them in place.
     * Keeping the same instance is what lets notifyDataSetChanged show the new rows.
     */
    private List<Adivinhacoes> listaSurpresas = new ArrayList<>();
    private List<Adivinhacoes> listaMinhasAdivinhacaos = new ArrayList<>();
    private Usuario usuarioSelecionado, usuarioLogadoNoAPP;
    /**
     * Mode key read from the extras. Every branch below calls equals on it with no null check, so
     * the launching intent must supply it.
     */
    private String tipoSurpresa;
    private CardView cardCriarAdivinhacao;
    /**
     * firebaseReferencia serves every mode except "minhas". firebaseReferenciaMinhasAdivinhacaos
     * is assigned only in "minhas" mode.
     */
    private DatabaseReference firebaseReferencia, firebaseReferenciaMinhasAdivinhacaos;
    /**
     * Both listeners are kept so onDestroy can detach them from the same references they were
     * added to.
     */
    private ValueEventListener listenerAdivinhacoes, listenerMinhasAdivinhacoes;
    private Button btnCriarAdivinhacao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adivinhacoes);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Logged-in user, used only to compare ids when deciding the empty-state message.
        usuarioLogadoNoAPP = UsuarioFirebase.getDadosUsuarioLogado();

        cardCriarAdivinhacao = findViewById(R.id.cardCriarAdivinhacao);
        btnCriarAdivinhacao = findViewById(R.id.btnCriarAdivinhacao);
        recyAdivinhacao = findViewById(R.id.recyAdivinhacao);
        txtTotalAdivinhacao = findViewById(R.id.txtTotalAdivinhacao);
        lLMsgNaoCriouAdivinhacao = findViewById(R.id.lLMsgNaoCriouAdivinhacao);
        txtMsgSemAdivinhacao = findViewById(R.id.txtMsgSemAdivinhacao);
        txtMsgAdivinhacao = findViewById(R.id.txtMsgAdivinhacao);

        // Hidden until the first snapshot decides whether the list is empty.
        lLMsgNaoCriouAdivinhacao.setVisibility(GONE);

        Bundle bundle = getIntent().getExtras();

        // usuarioSelecionado must also be present: its getId() is used to build the database path
        // in every mode.
        if(bundle != null){
            usuarioSelecionado = (Usuario)
                    bundle.getSerializable("usuarioSelecionado");
            tipoSurpresa =  bundle.getString("tipoSurpresa");
        }

        // The create card is offered only when viewing "minhas".
        if (tipoSurpresa.equals("minhas")) {
            cardCriarAdivinhacao.setVisibility(VISIBLE);
        } else {
            cardCriarAdivinhacao.setVisibility(GONE);
        }

        btnCriarAdivinhacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdivinhacoesActivity.this,
                        MainFiltroFotosActivity.class);
                // Passes the value "minhaAdivinhacao" under the key "oQueFaco" for the photo
                // filter screen to read.
                intent.putExtra("oQueFaco","minhaAdivinhacao");
                startActivity(intent);
            }
        });

        // Both branches set up the layout the same way. They differ only in which list and adapter
        // are bound, and that choice must match the list used by the click handler below and by
        // the listener attached next.
        if (tipoSurpresa.equals("minhas")) {
            recyAdivinhacao.setLayoutManager(new LinearLayoutManager(this));
            recyAdivinhacao.setHasFixedSize(true);
            adapterMinhasAdivinhacaos = new AdapterAdivinhacoes(listaMinhasAdivinhacaos, this);
            recyAdivinhacao.setAdapter(adapterMinhasAdivinhacaos);
        } else {
            recyAdivinhacao.setLayoutManager(new LinearLayoutManager(this));
            recyAdivinhacao.setHasFixedSize(true);
            adapteSupresas = new AdapterAdivinhacoes(listaSurpresas, this);
            recyAdivinhacao.setAdapter(adapteSupresas);
        }

        // "amigo" and the final fallback read the same "minhasAdivinhacoes/<id>" node as "minhas",
        // but through the general listener. Because of that, neither of them writes a count back.
        // The fallback also leaves txtMsgAdivinhacao with its layout text.
        if (tipoSurpresa.equals("minhas")) {
            firebaseReferenciaMinhasAdivinhacaos = ConfiguracaoFirebase.getFirebase()
                    .child("minhasAdivinhacoes")
                    .child(usuarioSelecionado.getId());

            // Must run after the reference above is assigned, because the method adds its listener
            // to that field.
            recupararMinhasAdivinhacaosCadastradas();

            txtMsgAdivinhacao.setText("Para abrir a postagem, seus amigos terão primeiro que adivinhar a palavra definida por você.");
        } else if (tipoSurpresa.equals("enviadas")) {
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("adivinhacoesEnviadas")
                    .child(usuarioSelecionado.getId());

            recupararAdivinhacaosCadastradas();

            txtMsgAdivinhacao.setText("Para abrir a postagem, seus amigos terão primeiro que adivinhar a palavra definida por você.");
        } else if (tipoSurpresa.equals("recebidas")) {
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("adivinhacoesRecebidas")
                    .child(usuarioSelecionado.getId());

            recupararAdivinhacaosCadastradas();

            // In received mode the hint names the selected user as the one who set the word to
            // guess.
            txtMsgAdivinhacao.setText("Para abrir a postagem, primeiro adivinhe a palavra definida por " + usuarioSelecionado.getNome());
        } else if (tipoSurpresa.equals("amigo")) {
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("minhasAdivinhacoes")
                    .child(usuarioSelecionado.getId());

            recupararAdivinhacaosCadastradas();

            txtMsgAdivinhacao.setText("Para abrir a postagem, seus amigos terão primeiro que adivinhar a palavra definida por você.");
        } else {
            firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                    .child("minhasAdivinhacoes")
                    .child(usuarioSelecionado.getId());

            recupararAdivinhacaosCadastradas();
        }

        //AÇÃO DE CLICK NA LISTA
        recyAdivinhacao.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyAdivinhacao,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (tipoSurpresa.equals("minhas")) {
                            Adivinhacoes adivinhacao = listaMinhasAdivinhacaos.get(position);
                            Intent intent = new Intent(AdivinhacoesActivity.this, AbrirAdivinhacaoActivity.class);
                            intent.putExtra("dados", adivinhacao);
                            startActivity(intent);
                        } else {
                            Adivinhacoes adivinhacao = listaSurpresas.get(position);
                            Intent intent = new Intent(AdivinhacoesActivity.this, AbrirAdivinhacaoActivity.class);
                            intent.putExtra("dados", adivinhacao);
                            startActivity(intent);
                        }
                    }

                    // Long presses and the AdapterView-style callback are accepted but do nothing.
                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    }
                }
        ));

    }

    /**
     * addValueEventListener delivers the node's current contents once and then again after every
     * change. This callback therefore runs repeatedly for the life of the activity.
     */
    private void recupararAdivinhacaosCadastradas() {
        listenerAdivinhacoes = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot holds the whole node, so the list is rebuilt from scratch instead
                // of appended to.
                listaSurpresas.clear();
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            // The inner try skips a single child that fails to map to
                            // Adivinhacoes, so the remaining children still load.
                            Adivinhacoes adivinhacao = dados.getValue(Adivinhacoes.class);
                            listaSurpresas.add(adivinhacao);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The list is reversed from snapshot child order. For example, children A, B, C
                // are shown as C, B, A.
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();

                int totalSurpresas = listaSurpresas.size();

                // Zero items shows the empty-state panel in place of the list. Any item count of
                // one or more shows the list.
                if (totalSurpresas > 0) {
                    lLMsgNaoCriouAdivinhacao.setVisibility(GONE);
                    recyAdivinhacao.setVisibility(VISIBLE);
                }else {
                    lLMsgNaoCriouAdivinhacao.setVisibility(VISIBLE);
                    recyAdivinhacao.setVisibility(GONE);

                    // If both ids are known and equal, the message keeps its layout text. If they
                    // differ, or either id is null, the message names the selected user.
                    if (usuarioSelecionado.getId() != null && usuarioLogadoNoAPP.getId() != null) {
                        if (!usuarioSelecionado.getId().equals(usuarioLogadoNoAPP.getId())) {
                            txtMsgSemAdivinhacao.setText("Até este momento " + usuarioSelecionado.getNome()
                                    + " não criou nenhuma adivinhação! De o primeiro passo e enviei uma adivinhação para "
                                    + " " + usuarioSelecionado.getNome() + ".");
                        }
                    } else {
                        txtMsgSemAdivinhacao.setText("Até este momento " + usuarioSelecionado.getNome()
                                + " não criou nenhuma adivinhação! De o primeiro passo e enviei uma adivinhação para "
                                + " " + usuarioSelecionado.getNome() + ".");
                    }

                }

                // The count text is refreshed on every snapshot, including when the count is 0.
                String qtdAdivinhacoes = String.valueOf(totalSurpresas);
                txtTotalAdivinhacao.setText(qtdAdivinhacoes + " adivinhações encontradas.");
                //SALVAR NA NUVEM A QUANTIDADE DE ADIVINHAÇÕES DO USUÁRIO

                if (tipoSurpresa.equals("minhas")) {
                    try {
                        // The count is written only when ConexaoInternet reports a connection.
                        // updateChildren changes just the named field and leaves the rest of the
                        // user record untouched.
                        boolean conexao = ConexaoInternet.statusInternet(AdivinhacoesActivity.this);
                        if (conexao == true) {
                            DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            Map<String, Object> informacoes = new HashMap<>();
                            informacoes.put("minhasAdivinhacoes", totalSurpresas);
                            usuariosRef.updateChildren(informacoes);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (tipoSurpresa.equals("recebidas")) {
                    try {
                        boolean conexao = ConexaoInternet.statusInternet(AdivinhacoesActivity.this);
                        if (conexao == true) {
                            DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            Map<String, Object> informacoes = new HashMap<>();
                            // Received mode stores the count in "adivinhacoesRecebidas". Sent
                            // mode, below, uses "adivinhacoesEnviadas".
                            informacoes.put("adivinhacoesRecebidas", totalSurpresas);
                            usuariosRef.updateChildren(informacoes);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (tipoSurpresa.equals("enviadas")) {
                    try {
                        boolean conexao = ConexaoInternet.statusInternet(AdivinhacoesActivity.this);
                        if (conexao == true) {
                            DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            Map<String, Object> informacoes = new HashMap<>();
                            informacoes.put("adivinhacoesEnviadas", totalSurpresas);
                            usuariosRef.updateChildren(informacoes);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Read errors are ignored, so the list and views keep whatever the last snapshot left.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Same rebuild flow as the general listener, but bound to listaMinhasAdivinhacaos and
     * adapterMinhasAdivinhacaos for "minhas" mode. Its only write-back is the "minhasAdivinhacoes"
     * count.
     */
    private void recupararMinhasAdivinhacaosCadastradas() {
        listenerMinhasAdivinhacoes = firebaseReferenciaMinhasAdivinhacaos.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                listaMinhasAdivinhacaos.clear();
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            Adivinhacoes adivinhacao = dados.getValue(Adivinhacoes.class);
                            listaMinhasAdivinhacaos.add(adivinhacao);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reversed in place before notifying, so the adapter never shows the unreversed
                // order.
                Collections.reverse(listaMinhasAdivinhacaos);
                adapterMinhasAdivinhacaos.notifyDataSetChanged();

                int totalSurpresas = listaMinhasAdivinhacaos.size();

                if (totalSurpresas > 0) {
                    lLMsgNaoCriouAdivinhacao.setVisibility(GONE);
                    recyAdivinhacao.setVisibility(VISIBLE);
                }else {
                    lLMsgNaoCriouAdivinhacao.setVisibility(VISIBLE);
                    recyAdivinhacao.setVisibility(GONE);

                    if (usuarioSelecionado.getId() != null && usuarioLogadoNoAPP.getId() != null) {
                        if (!usuarioSelecionado.getId().equals(usuarioLogadoNoAPP.getId())) {
                            txtMsgSemAdivinhacao.setText("Até este momento " + usuarioSelecionado.getNome()
                                    + " não criou nenhuma adivinhação! De o primeiro passo e enviei uma adivinhação para "
                                    + " " + usuarioSelecionado.getNome() + ".");
                        }
                    } else {
                        txtMsgSemAdivinhacao.setText("Até este momento " + usuarioSelecionado.getNome()
                                + " não criou nenhuma adivinhação! De o primeiro passo e enviei uma adivinhação para "
                                + " " + usuarioSelecionado.getNome() + ".");
                    }

                }

                String qtdAdivinhacoes = String.valueOf(totalSurpresas);
                txtTotalAdivinhacao.setText(qtdAdivinhacoes + " adivinhações encontrados.");
                //SALVAR NA NUVEM A QUANTIDADE DE ADIVINHAÇÕES DO USUÁRIO

                if (tipoSurpresa.equals("minhas")) {
                    try {
                        // The connection is checked before each write. Any exception is only
                        // printed and does not stop the list update already shown.
                        boolean conexao = ConexaoInternet.statusInternet(AdivinhacoesActivity.this);
                        if (conexao == true) {
                            DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase().child("usuarios")
                                    .child(usuarioSelecionado.getId());
                            Map<String, Object> informacoes = new HashMap<>();
                            informacoes.put("minhasAdivinhacoes", totalSurpresas);
                            usuariosRef.updateChildren(informacoes);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Removing the listeners stops callbacks from touching the views of a destroyed activity. The
     * null checks are needed because only one of the two listeners is ever attached.
     */
    @Override
    protected void onDestroy() {
        if (listenerAdivinhacoes != null) {
            firebaseReferencia.removeEventListener(listenerAdivinhacoes);
        }
        if (listenerMinhasAdivinhacoes != null) {
            firebaseReferenciaMinhasAdivinhacaos.removeEventListener(listenerMinhasAdivinhacoes);
        }
        super.onDestroy();
    }

    /**
     * finish() closes the screen; the false return reports that no further up-navigation is
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

}
