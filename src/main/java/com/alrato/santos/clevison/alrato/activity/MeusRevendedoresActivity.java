/*
 * Shows a company's resellers, or its pending reseller invitations, from the Firebase Realtime
 * Database in one RecyclerView, with two radio buttons choosing the source. Each loader first
 * removes any live listener and then attaches its own, so one listener at a time rebuilds the
 * shared listaRevendedores, reverses it and toggles the empty-state view. The search box, which
 * the menu reveals, runs a one-shot prefix query on the selected tab's node for two or more
 * characters, and otherwise reattaches the live list. Tapping a row opens the profile screen with
 * that entry's user data.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterMeusFuncionarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.EmpresaFuncionarios;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeusRevendedoresActivity extends AppCompatActivity {

    /**
     * Company key read from the "idEmpresaEscolhida" extra; every database path on this screen is
     * built under it.
     */
    String idEmpresa;
    private DatabaseReference firebaseReferencia, usuariosRef;
    private DatabaseReference fireRefPedidosRev;
    private AdapterMeusFuncionarios adapterRevendedores;
    RecyclerView recycler_meus_revendedores;
    private List<EmpresaFuncionarios> listaRevendedores = new ArrayList<>();
    private Toolbar toolbar;
    String oQueE, oQueQuero;
    private CardView cardViewMeusRevendedores;
    private DatabaseReference fansRef;
    /**
     * Live listeners for the resellers node and the invitations node; each is null while not
     * attached, which removerListeners relies on to skip it.
     */
    private ValueEventListener valueEventListenerFans;
    private ValueEventListener listenerPedidos;
    private Button btnPesquisaNovoRevendedor;
    private SearchView searchViewPesquisaRevendedor;
    private LinearLayout lllBotoesOpcoes, linearLayoutMeusFas;
    private Usuario meusDados;
    private EmpresaCadastro dadosEmpresa;
    String userid;
    private RadioButton rBMeusRevendedores, rBPedidosRevendedores;

    private String nomeEmpresa;
    private String qEmpresa;
    private String fotoEmpresa;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meus_revendedores);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Meus Revendedores");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        fireRefPedidosRev = ConfiguracaoFirebase.getFirebase();


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idEmpresa = extras.getString("idEmpresaEscolhida");

        }

        recycler_meus_revendedores = findViewById(R.id.recycler_meus_revendedores);
        cardViewMeusRevendedores = findViewById(R.id.cardViewMeusRevendedores);
        linearLayoutMeusFas = findViewById(R.id.linearLayoutMeusFas);
        lllBotoesOpcoes = findViewById(R.id.lllBotoesOpcoes);
        searchViewPesquisaRevendedor = findViewById(R.id.searchViewPesquisaRevendedor);
        rBMeusRevendedores = findViewById(R.id.rBMeusRevendedores);
        rBPedidosRevendedores = findViewById(R.id.rBPedidosRevendedores);

        // The resellers tab starts selected, matching the resellers load that onCreate starts
        // further down.
        rBMeusRevendedores.setChecked(true);
        rBPedidosRevendedores.setChecked(false);

        // Returning to the resellers tab reattaches the live resellers listener; the invitations
        // listener is removed inside the loader before that.
        rBMeusRevendedores.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                rBMeusRevendedores.setChecked(true);
                rBPedidosRevendedores.setChecked(false);
                recuperarRevendedores();
            }
        });

        rBPedidosRevendedores.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                rBMeusRevendedores.setChecked(false);
                rBPedidosRevendedores.setChecked(true);
                // Clearing and notifying before the load keeps reseller rows from showing under
                // the invitations tab while its first snapshot is awaited.
                listaRevendedores.clear();
                adapterRevendedores.notifyDataSetChanged();
                recupararPedidosRevendedores();
            }
        });


        // The search card starts hidden; the search menu item makes it visible.
        cardViewMeusRevendedores.setVisibility(View.GONE);

        //Configurar recyclerview
        recycler_meus_revendedores.setLayoutManager(

                new LinearLayoutManager(this)

        );
        recycler_meus_revendedores.setHasFixedSize(true);
        // The adapter keeps this same list instance. The loaders change it in place and then
        // notify, so listaRevendedores must never be reassigned.
        adapterRevendedores = new AdapterMeusFuncionarios(listaRevendedores, this);
        recycler_meus_revendedores.setAdapter(adapterRevendedores);

        // Invitations live under EmpresasConvitesDeRevendedor/<idEmpresa> and resellers under
        // empresasRevendedores/<idEmpresa>; both references must be set before
        // recuperarRevendedores attaches to them, and removerListeners detaches through these same
        // references.
        fireRefPedidosRev = ConfiguracaoFirebase.getFirebase()
                .child("EmpresasConvitesDeRevendedor")
                .child(idEmpresa);

        //referência para os revendedores da empresa
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("empresasRevendedores").child(idEmpresa);

        //aqui recupera as empresas cadastradas
        recuperarRevendedores();

        //abre o perfil do revendedor selecionado
        recycler_meus_revendedores.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        MeusRevendedoresActivity.this,
                        recycler_meus_revendedores,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                // The position indexes listaRevendedores in its current order,
                                // including the reversal done by the loaders, so it matches the
                                // row that was tapped.
                                EmpresaFuncionarios empresasFuncionarios = listaRevendedores.get(position);
                                Usuario usuarioSelecionado = new Usuario();
                                // The profile screen gets only the user data stored inside the
                                // reseller entry, not the entry itself.
                                usuarioSelecionado = empresasFuncionarios.getDadosFuncionario();


                                Intent i = new Intent(MeusRevendedoresActivity.this, PerfilAmigoSelecionadoActivity.class);
                                i.putExtra("usuarioSelecionado", usuarioSelecionado);
                                startActivity(i);
                            }

                            // Only the single-tap callback acts; this one and the long-press one
                            // are empty, so other gestures on a row do nothing.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }

                        }

                )

        );


        //referenciar parao usuario Revendedor que buscaremos
        usuariosRef = ConfiguracaoFirebase.getFirebase().child("empresasRevendedores").child(idEmpresa);


        searchViewPesquisaRevendedor.setFocusable(true);
        searchViewPesquisaRevendedor.setQueryHint("Digite aqui um nome");
        searchViewPesquisaRevendedor.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String texto2) {
                // Returning false leaves submit to the SearchView's default handling; the search
                // already runs on every text change below.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String texto) {
                // Upper-casing means the prefix query only finds entries whose stored
                // nomeFuncParaFitlro is upper case, because the database compares strings
                // case-sensitively.
                String textoDigitado = texto.toUpperCase();
                pesquisarRevendedor(textoDigitado);
                return true;
            }
        });

    }


    /**
     * Pesquisa os revendedores cujo nome começa pelo texto digitado (a partir de 2 caracteres);
     * com menos, volta a listar todos os revendedores.
     */
    private void pesquisarRevendedor(String texto) {

        // The list is emptied on each keystroke, so the rows stay blank until the query or reload
        // answers.
        listaRevendedores.clear();
        adapterRevendedores.notifyDataSetChanged();

        if (texto.length() >= 2) {


            // Live listeners are detached first; otherwise a change under the node would rebuild
            // the full list over the filtered results.
            removerListeners();
            // The query runs on the selected tab's node, ordered by nomeFuncParaFitlro; the range
            // from texto to texto plus the character U+F8FF covers every value starting with
            // texto, e.g. "JO" matches "JOANA" and "JOSE" but not "JP".
            Query listaUsuariosFS = (rBPedidosRevendedores.isChecked() ? fireRefPedidosRev : usuariosRef)
                    .orderByChild("nomeFuncParaFitlro")
                    .startAt(texto)
                    .endAt(texto + "\uf8ff");

            // A single read: unlike the live loaders, the results keep the query's order, are not
            // reversed and do not update the empty-state view.
            listaUsuariosFS.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    // Cleared again so that when queries from several keystrokes answer, each
                    // answer replaces the list instead of adding to it.
                    listaRevendedores.clear();

                    try {

                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            try {

                                // Each child is converted inside its own try block, so a child
                                // that fails to map to EmpresaFuncionarios is logged and skipped
                                // while the rest still show.
                                EmpresaFuncionarios revendedor = ds.getValue(EmpresaFuncionarios.class);

                                try {

                                    listaRevendedores.add(revendedor);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    adapterRevendedores.notifyDataSetChanged();

                }

                // A cancelled read leaves the list empty, as it was cleared before the query.
                @Override
                public void onCancelled(DatabaseError firebaseError) {

                }
            });

        } else if (rBPedidosRevendedores.isChecked()) {
            recupararPedidosRevendedores();
        } else {
            recuperarRevendedores();
        }
    }

    /**
     * Called from onCreate, from the resellers radio button and from a search shorter than two
     * characters; it uses the same per-child handling as the search.
     */
    private void recuperarRevendedores() {


        // This listener stays attached until another load, a search or destroy removes it. It fires
        // once now and again on every change under the node, and each time the list is rebuilt
        // from scratch.
        removerListeners();
        valueEventListenerFans = firebaseReferencia.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                listaRevendedores.clear();

                try {

                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        try {

                            EmpresaFuncionarios revendedor = ds.getValue(EmpresaFuncionarios.class);

                            try {

                                listaRevendedores.add(revendedor);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Children arrive in key order; reversing shows the last key first, e.g. keys a,
                // b, c are listed c, b, a.
                Collections.reverse(listaRevendedores);
                adapterRevendedores.notifyDataSetChanged();


                // linearLayoutMeusFas is the empty-state view, shown only when the snapshot has no
                // children.
                if (listaRevendedores.size() > 0) {

                    linearLayoutMeusFas.setVisibility(View.GONE);

                } else {
                    linearLayoutMeusFas.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {

            }
        });

    }


    /**
     * Mirrors recuperarRevendedores for the invitations node, keeping its listener in
     * listenerPedidos; it fills the same list with the same reversal and empty-state rule.
     */
    private void recupararPedidosRevendedores() {


        removerListeners();
        listenerPedidos = fireRefPedidosRev.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                listaRevendedores.clear();

                try {

                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        try {

                            EmpresaFuncionarios revendedor = ds.getValue(EmpresaFuncionarios.class);

                            try {

                                listaRevendedores.add(revendedor);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Collections.reverse(listaRevendedores);
                adapterRevendedores.notifyDataSetChanged();


                if (listaRevendedores.size() > 0) {

                    linearLayoutMeusFas.setVisibility(View.GONE);

                } else {
                    linearLayoutMeusFas.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {

            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    /**
     * Detaches whichever live listener is attached and nulls it, so a call with nothing attached
     * does nothing and at most one live listener feeds listaRevendedores.
     */
    private void removerListeners() {
        if (valueEventListenerFans != null) {
            firebaseReferencia.removeEventListener(valueEventListenerFans);
            valueEventListenerFans = null;
        }
        if (listenerPedidos != null) {
            fireRefPedidosRev.removeEventListener(listenerPedidos);
            listenerPedidos = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching here stops later snapshots from touching the list and views once the screen is
        // gone.
        removerListeners();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.menu_meus_revendedores, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()){


            case R.id.menuPesquisarRevendedores:
                cardViewMeusRevendedores.setVisibility(View.VISIBLE);
                //0 visible, 4 invisible, 8 gone
                break;

            case R.id.menuIncluirRevendedores:
                Intent i = new Intent(MeusRevendedoresActivity.this, MeusFasActivity.class);
                i.putExtra("oQueE", "souEmpresa");
                i.putExtra("oQueQuero", "cadastrarRevendedor");
                startActivity(i);

                break;

            // This item and the one below both start ImportanciaDoRevendedorActivity.
            case R.id.menuImpostanciaRevendedores:
                startActivity(new Intent(getApplicationContext(), ImportanciaDoRevendedorActivity.class));


                break;

            case R.id.menuSobreRevendedores:
                startActivity(new Intent(getApplicationContext(), ImportanciaDoRevendedorActivity.class));

                break;
        }


        return super.onOptionsItemSelected(item);
    }
}
