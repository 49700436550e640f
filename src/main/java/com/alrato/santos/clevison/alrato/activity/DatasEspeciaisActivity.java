/*
 * Lists the special days of the user passed in the "dados" extra and filters them by privacy for
 * the person viewing. onCreate reads the extras and builds the database path from the first six
 * characters of that user's id. It then attaches a value listener that rebuilds the shared list on
 * every change, and onDestroy detaches it. Tapping a row opens AgendaPedidosDoDiaActivity for that
 * day.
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
import com.alrato.santos.clevison.alrato.adapter.AdapterDatasEspeciais;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DiasEspeciais;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatasEspeciaisActivity extends AppCompatActivity {

    private TextView txtDescricaoData, txtMsgSemDataEspecial, txtTotalDiasEncontrados;
    private DatabaseReference firebaseReferenciaDiasEspeciais;
    private DatabaseReference firebaseReferencia;
    private ValueEventListener valueEventListenerFans;
    private RecyclerView recyDiasEspeciais;
    /**
     * One list instance is shared with the adapter; it is cleared and refilled in place rather
     * than replaced, so the adapter sees every update.
     */
    private List<DiasEspeciais> listaDiasEspeciais = new ArrayList<>();
    /**
     * The letter fields hold single characters of the selected user's id; the idResumido fields
     * are the upper-cased path segments built from them.
     */
    private String letra0, idResumido, letra1, idResumido2, letra2, letra3, idResumido3, letra4, letra5, idResumido4, junta, junta2, junta3, junta4;
    private Usuario meusDados;
    private AdapterDatasEspeciais adapterDiasEspeciais;
    /**
     * Viewer's relation to the selected user from the "oQueSou" extra; only "amigo" unlocks
     * entries marked "Amigos".
     */
    private String oQueSou;
    private Usuario usuarioSelecionado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datas_especiais);

        txtDescricaoData = (TextView) findViewById(R.id.txtDescricaoData);
        recyDiasEspeciais = (RecyclerView) findViewById(R.id.recyDiasEspeciais);
        txtMsgSemDataEspecial = (TextView) findViewById(R.id.txtMsgSemDataEspecial);
        txtTotalDiasEncontrados = (TextView) findViewById(R.id.txtTotalDiasEncontrados);

        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Datas especial");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);

        Bundle bundle = getIntent().getExtras();

        // The selected user comes only from these extras; the code after this block reads
        // usuarioSelecionado without a null check, so the "dados" extra is required.
        if (bundle != null) {
            //Recuperar usuário selecionado
            usuarioSelecionado = (Usuario) bundle.getSerializable("dados");
            oQueSou = bundle.getString("oQueSou");
            txtDescricaoData.setText("Dias marcantes da vida de "+usuarioSelecionado.getNome());
        }

        //Montar os prefixos do id usados como caminho no banco
        if (usuarioSelecionado.getId() != null) {
            // The path is diasEspeciais/<char 1>/<char 2>/<chars 3-4>/<chars 5-6>/<id>, all
            // segments upper-cased. For an id "abCdef9" the segments are "A", "B", "CD", "EF",
            // then "abCdef9" itself.
            String idUsuario = usuarioSelecionado.getId();
            try {
                letra0 = String.valueOf(idUsuario.charAt(0));
                letra1 = String.valueOf(idUsuario.charAt(1));
                letra2 = String.valueOf(idUsuario.charAt(2));
                letra3 = String.valueOf(idUsuario.charAt(3));
                letra4 = String.valueOf(idUsuario.charAt(4));
                letra5 = String.valueOf(idUsuario.charAt(5));
                idResumido = letra0.toUpperCase();
                idResumido2 = letra1.toUpperCase();
                idResumido3 = (letra2 + letra3).toUpperCase();
                idResumido4 = (letra4 + letra5).toUpperCase();
            } catch (Exception e) {
                // An id shorter than six characters throws before any idResumido is assigned, so
                // all four prefixes stay null.
                e.printStackTrace();
            }
        }

        //Configurando a recyclewiew
        recyDiasEspeciais.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached while the list is still empty; the listener below fills it and
        // calls notifyDataSetChanged.
        recyDiasEspeciais.setHasFixedSize(true);
        adapterDiasEspeciais = new AdapterDatasEspeciais(listaDiasEspeciais, this);
        recyDiasEspeciais.setAdapter(adapterDiasEspeciais);
        //Configurar referencia dos dias especiais
        firebaseReferenciaDiasEspeciais = ConfiguracaoFirebase.getFirebase()
                .child("diasEspeciais")
                .child(idResumido)
                .child(idResumido2)
                .child(idResumido3)
                .child(idResumido4)
                .child(usuarioSelecionado.getId());
        //Recuperar dias especiais
        recupararDiasEspeciais();

        //Configurar eventoa de clique na recyclewiew
        recyDiasEspeciais.addOnItemTouchListener(
                new RecyclerItemClickListener(this, recyDiasEspeciais, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // position indexes the list after its reversal, so it matches the row
                        // shown on screen.
                        DiasEspeciais diasEspeciais = listaDiasEspeciais.get(position);

                        Intent intent = new Intent(DatasEspeciaisActivity.this, AgendaPedidosDoDiaActivity.class);
                        intent.putExtra("dia", diasEspeciais.getDia());
                        intent.putExtra("mes", diasEspeciais.getMes());
                        intent.putExtra("ano", diasEspeciais.getAno());
                        // The selected user, not the logged-in one, is passed under the
                        // "usuarioLogado" key.
                        intent.putExtra("usuarioLogado", usuarioSelecionado);
                        startActivity(intent);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                    }
                })
        );
    }


    /**
     * addValueEventListener delivers the current data once and then again on every change below
     * the reference, until onDestroy removes it.
     */
    public void recupararDiasEspeciais() {

        valueEventListenerFans = firebaseReferenciaDiasEspeciais.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Clearing first makes each delivery replace the list instead of appending
                // duplicates.
                listaDiasEspeciais.clear();
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {

                        try {

                            //Pegar dia especial
                            DiasEspeciais diasEspeciais = dados.getValue(DiasEspeciais.class);

                            // An entry whose id matches the logged-in user's is shown whatever its
                            // privacy. Because equals is called on getId before any null check, an
                            // entry with no id throws here and the inner catch skips it.
                            if (diasEspeciais.getId().equals(meusDados.getId())) {

                                if (diasEspeciais.getId() != null && diasEspeciais.getIdDia() != null) {
                                    //Adicionar dia especial na lista do adapter
                                    try {
                                        listaDiasEspeciais.add(dados.getValue(DiasEspeciais.class));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // For other owners, "Amigos" entries appear only when oQueSou is
                                // "amigo", "Publico" entries always, and any other privacy value
                                // never.
                                if (diasEspeciais.getId() != null && diasEspeciais.getIdDia() != null && diasEspeciais.getPrivacidade() != null) {
                                    if (diasEspeciais.getPrivacidade().equals("Amigos") && "amigo".equals(oQueSou)) {
                                        try {
                                            listaDiasEspeciais.add(dados.getValue(DiasEspeciais.class));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if ((diasEspeciais.getPrivacidade().equals("Publico"))) {
                                        try {
                                            listaDiasEspeciais.add(dados.getValue(DiasEspeciais.class));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reversing puts the last child in the snapshot's order at the top of the screen.
                Collections.reverse(listaDiasEspeciais);
                adapterDiasEspeciais.notifyDataSetChanged();

                int total = listaDiasEspeciais.size();
                // With zero entries the list is hidden and the empty message shown instead; the
                // total line below is still set, reading "0 dias especiais.".
                if (total > 0) {
                    txtMsgSemDataEspecial.setVisibility(View.GONE);
                    recyDiasEspeciais.setVisibility(View.VISIBLE);
                } else {
                    txtMsgSemDataEspecial.setVisibility(View.VISIBLE);
                    txtMsgSemDataEspecial.setText(usuarioSelecionado.getNome()+" não tem nenhum dia especial marcado como público até este momento.");
                    recyDiasEspeciais.setVisibility(View.GONE);
                }

                txtTotalDiasEncontrados.setText(total + " dias especiais.");
            }

            // A cancelled read changes nothing, so the screen keeps its last list.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * The close icon set on the toolbar finishes the activity directly.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops further deliveries that would otherwise keep updating the views of
        // the destroyed activity.
        if (valueEventListenerFans != null) {
            firebaseReferenciaDiasEspeciais.removeEventListener(valueEventListenerFans);
        }
    }
}
