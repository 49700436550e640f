/*
 * Lists pending friend invites addressed to the logged-in user and lets them decline one or open
 * the sender's profile. recuperarFans attaches a live listener on convitesNovosFas/<own id> that
 * refills listaFa on every change and refreshes the adapter and the empty-state layout. Tapping a
 * row opens a single-choice dialog. Declining deletes that invite node, and the live listener then
 * drops the row. Viewing the profile passes the sender to PerfilAmigoSelecionadoActivity.
 * onDestroy detaches the listener stored by recuperarFans.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterConviteNovosFas;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;

public class AceitarConviteNovosFasActivity extends AppCompatActivity {
    private DatabaseReference fansRef;
    private RecyclerView recyConvitesNovosFas;
    private AdapterConviteNovosFas adapter;
    private Usuario meusDados;
    private TextView totalConvitesNovosFas;
    private LinearLayout linearLayoutConviteNovosFas;
    private ValueEventListener valueEventListenerFans;
    /**
     * Backs the adapter and is indexed directly by the click handler, so row positions match list
     * positions.
     */
    private ArrayList<Usuario> listaFa = new ArrayList<>();

    /**
     * Kept in a field so the choice callback, which is built before the dialog exists, can dismiss
     * it.
     */
    private AlertDialog alertDialogRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aceitar_convite_novos_fas);
        totalConvitesNovosFas = findViewById(R.id.totalConvitesNovosFas);
        recyConvitesNovosFas = findViewById(R.id.recyConvitesNovosFas);
        linearLayoutConviteNovosFas = findViewById(R.id.linearLayoutConviteNovosFas);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Convite amizades");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        // Each child of this node is one invite, read as a Usuario whose getDadosAmigoConvite
        // holds the sender.
        fansRef = ConfiguracaoFirebase.getFirebase().child("convitesNovosFas").child(meusDados.getId());
        adapter = new AdapterConviteNovosFas(listaFa, this);
        recyConvitesNovosFas.setLayoutManager(new LinearLayoutManager(this));
        recyConvitesNovosFas.setHasFixedSize(true);
        adapter = new AdapterConviteNovosFas(listaFa, this);
        recyConvitesNovosFas.setAdapter(adapter); /*Adiciona evento de clique ao recycle View*/

        recyConvitesNovosFas.addOnItemTouchListener(new RecyclerItemClickListener(this, recyConvitesNovosFas, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Valid only because the adapter shows listaFa unchanged, so a position maps to
                // the same index here.
                final Usuario usuConvite = listaFa.get(position);
                final CharSequence[] opcoes = new CharSequence[]{
                        "Recusar convite",
                        "Ver perfil"
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(AceitarConviteNovosFasActivity.this,
                        AlertDialog.THEME_HOLO_LIGHT
                );
                builder.setTitle("Escolha uma opção.");
                // -1 starts the dialog with no option preselected, so the callback fires only on
                // an actual choice.
                builder.setSingleChoiceItems(opcoes, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        switch (i) {
                            case 0:
                                /*Apagar o convite de amizade*/
                                DatabaseReference deleteConvite = ConfiguracaoFirebase.getFirebase()
                                        .child("convitesNovosFas")
                                        .child(meusDados.getId())
                                        .child(usuConvite.getDadosAmigoConvite().getId());
                                // Deletes only when both ids are non-null and a connection is
                                // available; otherwise nothing is removed, though the dialog still
                                // closes below.
                                if (meusDados.getId() != null &&
                                        usuConvite.getDadosAmigoConvite().getId() != null &&
                                        ConexaoInternet.statusInternet(getBaseContext())) {
                                    // No completion handling; the row disappears when the live
                                    // listener sees the node removed.
                                    deleteConvite.removeValue();
                                }

                                break;
                            case 1:
                                Intent intent = new Intent(AceitarConviteNovosFasActivity.this, PerfilAmigoSelecionadoActivity.class);
                                intent.putExtra("usuarioSelecionado", usuConvite.getDadosAmigoConvite());
                                // A string extra with key and value "aceitarConvite" goes along
                                // with the sender's data for the profile screen to read.
                                intent.putExtra("aceitarConvite", "aceitarConvite");
                                startActivity(intent);
                                break;
                        }
                        // Runs after either choice, closing the dialog once a selection is made.
                        alertDialogRadio.dismiss(); /*Cancela o alerta radio*/
                    }
                });
                alertDialogRadio = builder.create();
                alertDialogRadio.show();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        }));
        // Started last so the adapter and click handler already exist when the first snapshot
        // arrives.
        recuperarFans();
    }


    public void recuperarFans() {
        // Unlike a single read, this keeps firing on every change until removed; the returned
        // listener is stored because onDestroy needs it for removal.
        valueEventListenerFans = fansRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing before refilling keeps each snapshot from adding to the previous one.
                listaFa.clear();
                try {

                    for (DataSnapshot dados : snapshot.getChildren()) {
                        try {
                            // A child that fails to map is skipped by the inner catch; the rest
                            // are still listed.
                            Usuario usuario = dados.getValue(Usuario.class);
                            listaFa.add(usuario);
                            /*add ao contato a lista*/
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();

                // The empty-state layout shows only when no invite was added: 0 entries makes it
                // visible, 2 hide it.
                if (listaFa.size() > 0) {
                    linearLayoutConviteNovosFas.setVisibility(View.GONE);

                } else {
                    linearLayoutConviteNovosFas.setVisibility(View.VISIBLE);
                }
            }

            // Errors are ignored, so the list keeps whatever it last showed.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // Null when recuperarFans never ran; removing the listener stops callbacks from touching
        // this activity's views after it is destroyed.
        if (valueEventListenerFans != null) {
            fansRef.removeEventListener(valueEventListenerFans);
        }
        super.onDestroy();
    }
}
