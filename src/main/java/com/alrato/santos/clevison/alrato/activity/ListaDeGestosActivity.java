/*
 * Lists the gestures exchanged between the logged-in user and a friend passed in the intent. They
 * are read from a Firebase path sharded by the first six characters of the logged-in user's id.
 * onCreate reads the mode and the friend, builds the shard keys and picks the gestosRecebidos or
 * gestosEnviados branch. In the received mode it also marks the pair node read.
 * recuperarTodosOsRecadosMiguxos then attaches a listener that rebuilds, reverses and counts the
 * list on each change, and for received gestures sets the user's msgGesto flag to read. Tapping a
 * row opens that gesture in GestosAbrirActivity, and onDestroy detaches the listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterListaGestosRecebidos;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Gestos;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ListaDeGestosActivity extends AppCompatActivity {

    /**
     * Single characters at positions 0 to 5 of the logged-in user's id, used only to assemble the
     * idResumido keys below.
     */
    private  String letra0;
    private  String letra1;
    private  String letra2;
    private  String letra3;
    private  String letra4;
    private  String letra5;

    /**
     * Shard keys under the root node, each upper-cased: position 0, position 1, positions 2 and 3,
     * and positions 4 and 5. For an id starting "k3xq9z" they are K, 3, XQ and 9Z.
     */
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;

    private String junta;
    private String junta2;
    private String junta3;
    private String junta4;


    /**
     * Backing list handed to the adapter; every data callback clears and refills this same list
     * before notifying it.
     */
    private List<Gestos> listaRecadosMiguxo = new ArrayList<>();
    private AdapterListaGestosRecebidos adapterRecadosDoMeuMiguxo;
    private DatabaseReference recadosMiguxoSelecionadoRef;

    private Usuario usuarioLogado, usuarioSelecionado;
    private TextView txtGestosRecebdosPor, txtTotalGestos, txtMsgSemGesto;
    /**
     * Kept so onDestroy can detach exactly the listener attached in
     * recuperarTodosOsRecadosMiguxos.
     */
    private ValueEventListener valueEventListenerFans;

    /**
     * Mode from the intent: "recebidos" reads received gestures, any other non-null value reads
     * sent ones, and null falls back to received.
     */
    private String oQueE;


    private RecyclerView recyGestos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_de_gestos);

        //Configuraçöes iniciais
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        //Configurar Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Gestos recebidos");
        setSupportActionBar(toolbar);

        //Exibe a seta de voltar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //Trocar icone de voltar
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);


        //Configurar Componentes
        recyGestos = findViewById(R.id.recyGestos);


        //Configurar cabecalho
        txtTotalGestos = findViewById(R.id.txtTotalGestos);
        txtMsgSemGesto = findViewById(R.id.txtMsgSemGesto);
        txtGestosRecebdosPor = findViewById(R.id.txtGestosRecebdosPor);
        // Hidden by default; only the "recebidos" mode shows it, with the friend's name.
        txtGestosRecebdosPor.setVisibility(View.GONE);


        //Recupera os dados enviados pela tela anterior
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The friend's Usuario is needed in every mode, since its id is the last key of the
            // path before "gestos".
            usuarioSelecionado = (Usuario) bundle.getSerializable("dadosAmigo");
            oQueE = bundle.getString("oQueE");

            if (oQueE != null) {
                if (oQueE.equals("recebidos")) {

                    txtGestosRecebdosPor.setVisibility(View.VISIBLE);
                    txtGestosRecebdosPor.setText("Gestos recebido de " + usuarioSelecionado.getNome());

                    if (usuarioLogado.getId() != null) {
                        String aleatorio = usuarioLogado.getId();
                        try {

                            // An id shorter than six characters throws here; the exception is
                            // printed and the read-marking below is skipped.
                            letra0 = String.valueOf(aleatorio.charAt(0));
                            letra1 = String.valueOf(aleatorio.charAt(1));
                            letra2 = String.valueOf(aleatorio.charAt(2));
                            letra3 = String.valueOf(aleatorio.charAt(3));
                            letra4 = String.valueOf(aleatorio.charAt(4));
                            letra5 = String.valueOf(aleatorio.charAt(5));

                            idResumido = letra0.toUpperCase();
                            idResumido2 = letra1.toUpperCase();

                            idResumido3 = (letra2 + letra3).toUpperCase();
                            idResumido4 = (letra4 + letra5).toUpperCase();

                            //Marca os gestos deste amigo como lidos
                            if (usuarioSelecionado.getId() != null && ConexaoInternet.statusInternet(this)) {

                                // Pair node for this user and friend, one level above "gestos", so
                                // the write lands beside the gesture list rather than inside it.
                                DatabaseReference usuariosNotificaoFanRef = ConfiguracaoFirebase.getFirebase()
                                        .child("gestosRecebidos")
                                        .child(idResumido)
                                        .child(idResumido2)
                                        .child(idResumido3)
                                        .child(idResumido4)
                                        .child(usuarioLogado.getId())
                                        .child(usuarioSelecionado.getId());

                                // updateChildren writes only the statusVaga key and leaves the
                                // node's other children, including "gestos", in place.
                                HashMap campopendente = new HashMap();
                                campopendente.put("statusVaga", "lido");

                                usuariosNotificaoFanRef.updateChildren(campopendente);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                }
            }
        }

        // Builds the shard keys again for every mode, since the block above only runs when the
        // mode is "recebidos"; a short id is printed and leaves the keys unset.
        if (usuarioLogado.getId() != null) {
            String aleatorio = usuarioLogado.getId();
            try {

                letra0 = String.valueOf(aleatorio.charAt(0));
                letra1 = String.valueOf(aleatorio.charAt(1));
                letra2 = String.valueOf(aleatorio.charAt(2));
                letra3 = String.valueOf(aleatorio.charAt(3));
                letra4 = String.valueOf(aleatorio.charAt(4));
                letra5 = String.valueOf(aleatorio.charAt(5));

                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();

                idResumido3 = (letra2 + letra3).toUpperCase();
                idResumido4 = (letra4 + letra5).toUpperCase();

            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        // All three branches share the same key chain and differ only in the root node: received
        // for "recebidos" or no mode, sent for anything else.
        if (oQueE != null) {

            if (oQueE.equals("recebidos")) {
                recadosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                        .child("gestosRecebidos")
                        .child(idResumido)
                        .child(idResumido2)
                        .child(idResumido3)
                        .child(idResumido4)
                        .child(usuarioLogado.getId())
                        .child(usuarioSelecionado.getId())
                        .child("gestos");

            } else {
                recadosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase()
                        .child("gestosEnviados")
                        .child(idResumido)
                        .child(idResumido2)
                        .child(idResumido3)
                        .child(idResumido4)
                        .child(usuarioLogado.getId())
                        .child(usuarioSelecionado.getId())
                        .child("gestos");

            }

        } else {
            // Without a mode the screen reads received gestures, matching the "recebidos" branch.
            recadosMiguxoSelecionadoRef = ConfiguracaoFirebase.getFirebase().child("gestosRecebidos")
                    .child(idResumido)
                    .child(idResumido2)
                    .child(idResumido3)
                    .child(idResumido4)
                    .child(usuarioLogado.getId())
                    .child(usuarioSelecionado.getId())
                    .child("gestos");
        }


        //Configurar RecyclerView
        recyGestos.setLayoutManager(
                new LinearLayoutManager(this)
        );
        // The list's own size does not change with its content, which lets RecyclerView skip
        // relayout when items change.
        recyGestos.setHasFixedSize(true);
        adapterRecadosDoMeuMiguxo = new AdapterListaGestosRecebidos(listaRecadosMiguxo, this);
        recyGestos.setAdapter(adapterRecadosDoMeuMiguxo);


        //Recuperar gestos
        recuperarTodosOsRecadosMiguxos();


        //Adicionar eventos de clique no Recycler
        recyGestos.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyGestos,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                //Abre o gesto selecionado
                                Gestos gestos = listaRecadosMiguxo.get(position);
                                Intent i = new Intent(ListaDeGestosActivity.this, GestosAbrirActivity.class);
                                // The tapped Gestos travels under the key "dadosAmigo", the same
                                // key this screen reads its friend Usuario from.
                                i.putExtra("dadosAmigo", gestos);

                                startActivity(i);

                            }

                            // The remaining interface callbacks do nothing, so long presses and
                            // adapter-style clicks are ignored.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }


                        }
                )

        );
    }


    private void recuperarTodosOsRecadosMiguxos() {

        // Cleared up front and again inside each callback, so repeated deliveries replace the list
        // instead of appending to it.
        listaRecadosMiguxo.clear();

        valueEventListenerFans = recadosMiguxoSelecionadoRef.addValueEventListener(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        listaRecadosMiguxo.clear();

                        try {
                            // The outer try guards the whole loop. The inner one lets a child that
                            // fails to map be printed and skipped while the rest still load.
                            for (DataSnapshot dados : dataSnapshot.getChildren()) {

                                //Adiciona apenas gestos com id
                                try {


                                    Gestos postagens = dados.getValue(Gestos.class);

                                    // Only gestures with an id are kept; for example, four
                                    // children where one has no id give a list of three.
                                    if (postagens.getId() != null) {
                                        listaRecadosMiguxo.add(dados.getValue(Gestos.class));

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Reversing puts the last child delivered at the top; Firebase hands
                        // children over in key order.
                        Collections.reverse(listaRecadosMiguxo);
                        adapterRecadosDoMeuMiguxo.notifyDataSetChanged();

                        //Total encontrado
                        int totalMsg = listaRecadosMiguxo.size();
                        // The count is taken after filtering, so it covers only gestures that
                        // passed the id check; zero brings up the empty-state message below.
                        txtTotalGestos.setText(totalMsg + " gestos encontrados.");

                        if (totalMsg > 0) {
                            txtMsgSemGesto.setVisibility(View.GONE);

                        } else {
                            txtMsgSemGesto.setVisibility(View.VISIBLE);
                            txtMsgSemGesto.setText("Até este momento você não recebeu nenhum gesto de seus amigos.");

                        }

                        String totalMsgTexto = String.valueOf(totalMsg);
                        // When received gestures are shown, every data change writes msgGesto =
                        // "lido" on the logged-in user's node (the recipient, whose flag
                        // GestosActivity set), when there is a connection.
                        if ((oQueE == null || oQueE.equals("recebidos")) && usuarioLogado.getId() != null && ConexaoInternet.statusInternet(ListaDeGestosActivity.this)) {

                            //Alerta notificacao
                            DatabaseReference usuariosBoraApostarRef = ConfiguracaoFirebase.getFirebase()
                                    .child("usuarios")
                                    .child(usuarioLogado.getId());

                            // Single-key update on the user's node: only msgGesto changes, other
                            // fields stay.
                            HashMap campopendente = new HashMap();
                            campopendente.put("msgGesto", "lido");

                            usuariosBoraApostarRef.updateChildren(campopendente);

                        }

                    }

                    // Read errors are ignored; the list and counter keep their last values.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                }

        );

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // finish closes the screen; the false result only reports back to the framework.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate failed before the listener was attached, in which case there is
        // nothing to remove.
        if (valueEventListenerFans != null) {
            recadosMiguxoSelecionadoRef.removeEventListener(valueEventListenerFans);
        }
    }
}
