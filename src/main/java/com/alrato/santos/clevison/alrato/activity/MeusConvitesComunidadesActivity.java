/*
 * Shows two lists for the logged-in user, switched by a pair of radio buttons. The first lists
 * pending community invites from convitesComunidades/<user id>; the second lists joined
 * communities from clubesQueParticipo/<user id>. Each list has its own Firebase value listener
 * that refills its backing list, reverses it and notifies its adapter. Both listeners write the
 * same counter text and empty-state layout, gated on which radio button is checked. Tapping an
 * invite opens a menu to view the community or delete the invite after a second confirmation;
 * tapping a joined community opens it. onCreate attaches only the invites listener, the joined
 * list loads once its tab is selected, and onDestroy detaches whichever listeners exist.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMeusConvitesComunidades;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisaComunidade;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ConvidarParaComunidade;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeusConvitesComunidadesActivity extends AppCompatActivity {

    private Button buttonCriarComunidade;
    /**
     * Only one of these two lists is visible at a time; the radio button handlers swap their
     * visibility.
     */
    private RecyclerView recyConvitesComunidades, recyComunidadesQueParticipo;
    private List<ConvidarParaComunidade> listaComunidades = new ArrayList<>();
    private List<CriarNovaComunidade> listaComunidadesQueParticipo = new ArrayList<>();
    private AdapterMeusConvitesComunidades adapterComunidades;
    private AdapterPesquisaComunidade adapterComunidadesQueParticipo;
    private Usuario usuarioLogadoNoAPP;
    /**
     * firebaseReferenciaFotosAlbum holds the invites path convitesComunidades/<user id>, and
     * firebaseReferenciaClubesQueParticipo holds the joined path clubesQueParticipo/<user id>.
     */
    private DatabaseReference firebaseReferenciaFotosAlbum, firebaseReferenciaClubesQueParticipo;
    /**
     * This counter and the placeholder below are shared by both lists; only the listener of the
     * checked tab writes to them.
     */
    private TextView txtTotalConvitesComunidades;
    private LinearLayout lLConvitesParticiparComunidade;
    private DatabaseReference firebaseReferencia;
    /**
     * Kept as a field so the item-choice listener, which is created before this dialog exists, can
     * dismiss it after any choice.
     */
    private AlertDialog alertDialogRadioOqueVem;
    private RadioButton rBMeusConvitesComunidades, rBComunidadesQueParticipo;
    /**
     * Kept so each recuperar method can detach its previous listener before attaching a new one,
     * and so onDestroy can detach both.
     */
    private ValueEventListener listenerConvites, listenerComunidadesQueParticipo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meus_convites_comunidades);

        recyConvitesComunidades      = findViewById(R.id.recyConvitesComunidades);
        txtTotalConvitesComunidades  = findViewById(R.id.txtTotalConvitesComunidades);
        buttonCriarComunidade        = findViewById(R.id.buttonCriarComunidade);
        lLConvitesParticiparComunidade = findViewById(R.id.lLConvitesParticiparComunidade);
        rBMeusConvitesComunidades    = findViewById(R.id.rBMeusConvitesComunidades);
        rBComunidadesQueParticipo    = findViewById(R.id.rBComunidadesQueParticipo);
        recyComunidadesQueParticipo  = findViewById(R.id.recyComunidadesQueParticipo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Convites comunidades");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Configurações inicias
        usuarioLogadoNoAPP  = UsuarioFirebase.getDadosUsuarioLogado();

        // Starts on the invites tab, matching the invites list being the one loaded later in
        // onCreate.
        rBMeusConvitesComunidades.setChecked(true);
        rBComunidadesQueParticipo.setChecked(false);

        // The two buttons are checked and unchecked by hand in both handlers, so each handler
        // leaves exactly one of them checked.
        rBMeusConvitesComunidades.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rBMeusConvitesComunidades.setChecked(true);
                rBComunidadesQueParticipo.setChecked(false);

                recyConvitesComunidades.setVisibility(View.VISIBLE);
                recyComunidadesQueParticipo.setVisibility(View.GONE);

                // Re-attaching the listener makes Firebase deliver the current snapshot again.
                // Because this tab is now checked, that delivery rewrites the counter and
                // placeholder, which the joined-list listener may have overwritten.
                listaComunidades.clear();
                recupararConvites();
            }
        });

        rBComunidadesQueParticipo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rBMeusConvitesComunidades.setChecked(false);
                rBComunidadesQueParticipo.setChecked(true);

                recyConvitesComunidades.setVisibility(View.GONE);
                recyComunidadesQueParticipo.setVisibility(View.VISIBLE);

                // The first click on this tab is what attaches the joined-communities listener;
                // until then this list stays empty. Later clicks detach and re-attach it, so the
                // counter and placeholder are rewritten for this tab.
                listaComunidadesQueParticipo.clear();
                recupararComunidadesQueParticipo();
            }
        });
        // Any exception while building the path is printed and leaves the reference null.
        try {
            firebaseReferenciaFotosAlbum      = ConfiguracaoFirebase.getFirebase().child("convitesComunidades").child(usuarioLogadoNoAPP.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            firebaseReferenciaClubesQueParticipo = ConfiguracaoFirebase.getFirebase().child("clubesQueParticipo").child(usuarioLogadoNoAPP.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Configura a lista de convites.
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // One span in vertical orientation lays the invites out as a single column.
        recyConvitesComunidades.setLayoutManager(layout );
        adapterComunidades = new AdapterMeusConvitesComunidades(listaComunidades, this);
        recyConvitesComunidades.setAdapter(adapterComunidades);

        //Recupera lista de convites
        recupararConvites();

        recyConvitesComunidades.addOnItemTouchListener(new RecyclerItemClickListener(
                this, recyConvitesComunidades, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes listaComunidades, the same list the invites adapter renders.
                final ConvidarParaComunidade albumSelecionado = listaComunidades.get(position);

                CharSequence[] opcoes = new CharSequence[]{
                        "Ver comunidade",
                        "Ignorar convite",
                        "Deletar, já estou participando"
                };

                AlertDialog.Builder dialog = new AlertDialog.Builder(MeusConvitesComunidadesActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                dialog.setTitle("Logo você também terá acesso a.");
                // -1 preselects no option; tapping an entry calls onClick with its index, for
                // example 1 for Ignorar convite.
                dialog.setSingleChoiceItems(opcoes, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        switch (i) {
                            case 0://Ver comunidade
                                Intent intent = new Intent(MeusConvitesComunidadesActivity.this, AreaComunidadeUsuarioActivity.class);
                                // Passes the invite's embedded community under clubeCadastro, the
                                // same key used when a joined community is opened below.
                                intent.putExtra("clubeCadastro", albumSelecionado.getDadosComunidade());
                                startActivity(intent);
                                break;
                            // The connection, the user id and the community id are checked before
                            // any confirmation is shown. If a check fails, nothing happens beyond
                            // the menu closing. getDadosComunidade() is dereferenced in that
                            // check, so the invite must carry community data.
                            case 1: //Ignorar convite
                                //confirme se tem conexao com a internet no aparelho.
                                if (ConexaoInternet.statusInternet(getBaseContext()) && usuarioLogadoNoAPP.getId() != null && albumSelecionado.getDadosComunidade().getId_comunidade() != null) {
                                    try {
                                        AlertDialog.Builder alerta = new AlertDialog.Builder(MeusConvitesComunidadesActivity.this, AlertDialog.THEME_HOLO_LIGHT);

                                        alerta.setTitle("Escolha uma das opções!");
                                        alerta.setPositiveButton("Ignorar convite", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Deletes convitesComunidades/<user id>/<community
                                                // id>, so invites are keyed by community id. The
                                                // connection is checked again because it can drop
                                                // while the confirmation is open.
                                                DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase().child("convitesComunidades").child(usuarioLogadoNoAPP.getId()).child(albumSelecionado.getDadosComunidade().getId_comunidade());
                                                if (ConexaoInternet.statusInternet(getBaseContext())) {
                                                    // The toast appears as soon as removal is issued;
                                                    // the invite disappears from the list when
                                                    // listenerConvites receives the new snapshot.
                                                    databaseReference.removeValue();
                                                    Toast.makeText(MeusConvitesComunidadesActivity.this, "Convite excluído com sucesso!", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(getBaseContext(),
                                                            "Para excluir, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                        alerta.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                        AlertDialog alertDialog = alerta.create();
                                        alertDialog.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            // Deletar removes the same node through the same checks as case 1;
                            // only the confirmation button label differs.
                            case 2: //Deletar convite

                                //confirme se tem conexao com a internet no aparelho.
                                if (ConexaoInternet.statusInternet(getBaseContext()) && usuarioLogadoNoAPP.getId() != null && albumSelecionado.getDadosComunidade().getId_comunidade() != null) {
                                    try {
                                        AlertDialog.Builder alerta = new AlertDialog.Builder(MeusConvitesComunidadesActivity.this, AlertDialog.THEME_HOLO_LIGHT);

                                        alerta.setTitle("Escolha uma das opções!");
                                        alerta.setPositiveButton("Deletar", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase().child("convitesComunidades").child(usuarioLogadoNoAPP.getId()).child(albumSelecionado.getDadosComunidade().getId_comunidade());
                                                if (ConexaoInternet.statusInternet(getBaseContext())) {
                                                    databaseReference.removeValue();
                                                    Toast.makeText(MeusConvitesComunidadesActivity.this, "Convite excluído com sucesso!", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(getBaseContext(),
                                                            "Para excluir, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                        alerta.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        });
                                        AlertDialog alertDialog = alerta.create();
                                        alertDialog.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                break;
                        }
                        // Runs after every index, so the option menu closes whether or not a
                        // confirmation dialog was opened on top of it.
                        alertDialogRadioOqueVem.dismiss();
                    }
                });
                alertDialogRadioOqueVem = dialog.create();
                alertDialogRadioOqueVem.show();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        }));

        buttonCriarComunidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the community creation screen with an oQueE extra set.
                Intent intent = new Intent(MeusConvitesComunidadesActivity.this, CriarNovaComunidadeActivity.class);
                intent.putExtra("oQueE", "fa");
                startActivity(intent);
            }
        });

        // Configura a lista de comunidades que participo.
        StaggeredGridLayoutManager layout1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyComunidadesQueParticipo.setLayoutManager(layout1 );
        // Joined communities reuse AdapterPesquisaComunidade, backed by
        // listaComunidadesQueParticipo.
        adapterComunidadesQueParticipo = new AdapterPesquisaComunidade(listaComunidadesQueParticipo, this);
        recyComunidadesQueParticipo.setAdapter(adapterComunidadesQueParticipo);

        recyComunidadesQueParticipo.addOnItemTouchListener(new RecyclerItemClickListener(
                this, recyComunidadesQueParticipo, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Joined entries are CriarNovaComunidade objects themselves, so they are passed
                // directly under clubeCadastro without unwrapping.
                CriarNovaComunidade comunidade = listaComunidadesQueParticipo.get(position);

                Intent intent = new Intent(MeusConvitesComunidadesActivity.this, AreaComunidadeUsuarioActivity.class);
                intent.putExtra("clubeCadastro", comunidade);
                startActivity(intent);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        }));
    }

    private void recupararConvites() {
        // Detaching the old listener first keeps a single invites listener attached however often
        // the tab is clicked. Without this, each click would add another listener that clears and
        // refills the same list.
        if (listenerConvites != null) firebaseReferenciaFotosAlbum.removeEventListener(listenerConvites);
        listenerConvites = firebaseReferenciaFotosAlbum.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each snapshot holds every invite, so the list is rebuilt from empty. A child
                // that cannot be mapped to ConvidarParaComunidade is printed and skipped.
                listaComunidades.clear();
                //confirme se algum dia já recebeu algum convite.
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            listaComunidades.add(dados.getValue(ConvidarParaComunidade.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reverses the key order Firebase delivers, so children a, b, c display as c, b,
                // a. The adapter is notified even while the invites tab is hidden, so the list is
                // current when shown again.
                Collections.reverse(listaComunidades);
                adapterComunidades.notifyDataSetChanged();

                //confirme o tamanho da lista de convites.
                int tamanhoLista = listaComunidades.size();
                // txtTotalConvitesComunidades and lLConvitesParticiparComunidade are also set by
                // recupararComunidadesQueParticipo, so they are only updated here while the
                // invites tab is checked.
                if (!rBMeusConvitesComunidades.isChecked()) return;
                // Example: three invites set the text to Total de comunidades: 3 and hide the
                // placeholder; zero invites leave the placeholder visible.
                txtTotalConvitesComunidades.setText("Total de comunidades: " + tamanhoLista);

                //se tiver algum convite oculte o aviso de lista vazia.
                if(tamanhoLista > 0) {
                    lLConvitesParticiparComunidade.setVisibility(View.GONE);
                } else {
                    lLConvitesParticiparComunidade.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    private void recupararComunidadesQueParticipo() {
        // Same detach-then-attach step as for invites, keeping a single joined-communities
        // listener across repeated tab clicks.
        if (listenerComunidadesQueParticipo != null) firebaseReferenciaClubesQueParticipo.removeEventListener(listenerComunidadesQueParticipo);
        listenerComunidadesQueParticipo = firebaseReferenciaClubesQueParticipo.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Rebuilt from the full snapshot each time; a child that cannot be mapped to
                // CriarNovaComunidade is printed and skipped.
                listaComunidadesQueParticipo.clear();
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            listaComunidadesQueParticipo.add(dados.getValue(CriarNovaComunidade.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Same reversal as the invites list, so the last key delivered is shown first.
                Collections.reverse(listaComunidadesQueParticipo);
                adapterComunidadesQueParticipo.notifyDataSetChanged();

                //confirme o tamanho da lista de comunidades que participo.
                int tamanhoLista = listaComunidadesQueParticipo.size();
                // This writes to the same counter and placeholder as recupararConvites, so each
                // list only writes them while its own tab is checked.
                if (!rBComunidadesQueParticipo.isChecked()) return;
                // Example: two joined communities give Total comunidades que participo: 2 and hide
                // the placeholder.
                txtTotalConvitesComunidades.setText("Total comunidades que participo: " + tamanhoLista);

                //se tiver alguma comunidade oculte o aviso de lista vazia.
                if(tamanhoLista > 0) {
                    lLConvitesParticiparComunidade.setVisibility(View.GONE);
                } else {
                    lLConvitesParticiparComunidade.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each listener is detached only if it was attached; the joined one stays null unless its
        // tab was selected at least once.
        if (listenerConvites != null) firebaseReferenciaFotosAlbum.removeEventListener(listenerConvites);
        if (listenerComunidadesQueParticipo != null) firebaseReferenciaClubesQueParticipo.removeEventListener(listenerComunidadesQueParticipo);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this activity, returning to the screen below it in the back
        // stack.
        finish();
        return false;
    }
}
