/*
 * Shows the logged-in user's notices, read from avisosEmpresas/<user id>, and keeps the list
 * current through a Firebase value listener. A tapped notice can be deleted after a confirmation
 * dialog. onCreate sets up the toolbar, the database reference and the RecyclerView, then calls
 * recupararAvisos. That method's listener refills the shared listaProdutosEmpresa list, which the
 * adapter renders. Deleting a notice removes its node, and the same listener then rebuilds the
 * list, so no manual list edit is needed. onDestroy detaches the listener stored in
 * valueEventListenerAvisos.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterAvisosEmpresas;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AvisosEmpresa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeusAvisosActivity extends AppCompatActivity {

    private Button buttonCadastrarAviso;
    private RecyclerView recyclerAreaEmpresaListaAvisos;
    /**
     * Backing list shared with adapterListaProdutos; it is cleared and refilled in place on each
     * data change so the adapter keeps holding the same list object.
     */
    private List<AvisosEmpresa> listaProdutosEmpresa = new ArrayList<>();
    private AdapterAvisosEmpresas adapterListaProdutos;
    private Usuario usuarioLogado;
    private DatabaseReference firebaseReferencia;
    private LinearLayout lLAvisosEmpresa;
    /**
     * Kept so onDestroy can detach exactly the listener that recupararAvisos attached to
     * firebaseReferencia.
     */
    private ValueEventListener valueEventListenerAvisos;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meus_avisos);

        buttonCadastrarAviso = findViewById(R.id.buttonCadastrarAviso);
        recyclerAreaEmpresaListaAvisos = findViewById(R.id.recyclerAreaEmpresaListaAvisos);
        lLAvisosEmpresa = findViewById(R.id.lLAvisosEmpresa);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Meus avisos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Configurações inicias
        usuarioLogado         = UsuarioFirebase.getDadosUsuarioLogado();
        // Path avisosEmpresas/<user id>; it must exist before recupararAvisos runs, because the
        // listener is attached to this reference.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("avisosEmpresas").child(usuarioLogado.getId());

        buttonCadastrarAviso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the notice creation screen; notices written there appear here through the
                // value listener.
                startActivity(new Intent(getApplicationContext(), AreaEmpresaAvisosParaClientesActivity.class));
            }
        });

        //Configura recycler view
        recyclerAreaEmpresaListaAvisos.setLayoutManager(new LinearLayoutManager(this));
        recyclerAreaEmpresaListaAvisos.setHasFixedSize(true);
        adapterListaProdutos = new AdapterAvisosEmpresas(listaProdutosEmpresa, this);
        recyclerAreaEmpresaListaAvisos.setAdapter(adapterListaProdutos);
        // Called after the adapter is set, so the listener's first onDataChange has an adapter to
        // notify.
        recupararAvisos();

        recyclerAreaEmpresaListaAvisos.addOnItemTouchListener(new RecyclerItemClickListener(this,
                recyclerAreaEmpresaListaAvisos,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes the same list the adapter renders, so it picks the
                        // tapped notice from the current snapshot.
                        final AvisosEmpresa avisosEmpresa = listaProdutosEmpresa.get(position);

                        AlertDialog.Builder alerta = new AlertDialog.Builder(MeusAvisosActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                        alerta.setTitle("Tem certeza que deseja exluir o aviso?");
                        alerta.setPositiveButton("Excluir", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Both ids are needed to build avisosEmpresas/<company id>/<notice
                                // id>; if either is null no path is built and the error toast is
                                // shown instead. The company id comes from the notice itself, not
                                // from usuarioLogado.
                                if(avisosEmpresa.getIdUsuarioEmpresa() != null && avisosEmpresa.getIdAviso() != null) {
                                    DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase().child("avisosEmpresas").child(avisosEmpresa.getIdUsuarioEmpresa()).child(avisosEmpresa.getIdAviso());
                                    // Connectivity is checked when the user confirms, so removal
                                    // is only requested while online. The success toast appears as
                                    // soon as removeValue is issued; the list updates when the
                                    // value listener reports the node gone.
                                    if (ConexaoInternet.statusInternet(getBaseContext())) {
                                        databaseReference.removeValue();
                                        Toast.makeText(MeusAvisosActivity.this, "Aviso foi excluído com sucesso!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getBaseContext(),
                                                "Para excluir um aviso, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(MeusAvisosActivity.this, "Não foi possível excluir o aviso, por favor tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // Cancel only closes the dialog; no data changes.
                        alerta.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        AlertDialog alertDialog = alerta.create();
                        alertDialog.show();
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    }
                }));
    }

    private void recupararAvisos(){

        //limpar lista para não se repetir item ao chamar novamente a classe.
        listaProdutosEmpresa.clear();

        // Firebase calls onDataChange once with the current contents and again after every change
        // under the reference, each time with the full snapshot, so the list is rebuilt from empty
        // instead of patched.
        valueEventListenerAvisos = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                listaProdutosEmpresa.clear();

                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try {
                            // A child that cannot be mapped to AvisosEmpresa is printed and
                            // skipped, so one malformed entry does not stop the others from
                            // loading.
                            listaProdutosEmpresa.add(dados.getValue(AvisosEmpresa.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reverter a lista de avisos
                Collections.reverse(listaProdutosEmpresa);
                // The reverse above flips the order Firebase delivers children in, which is by
                // key, so keys a, b, c are shown as c, b, a. Notifying after the reverse makes the
                // adapter draw the final order.
                adapterListaProdutos.notifyDataSetChanged();

                //Verificar o tamanho da lista
                if (listaProdutosEmpresa.size() > 0) {
                    // lLAvisosEmpresa is the empty-list placeholder: hidden when at least one
                    // notice loaded, shown when the snapshot had no children or none could be
                    // mapped.
                    lLAvisosEmpresa.setVisibility(View.GONE);
                } else {
                    lLAvisosEmpresa.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null if recupararAvisos never attached a listener; otherwise detaching it stops
        // callbacks from touching this destroyed activity's views.
        if (valueEventListenerAvisos != null) {
            firebaseReferencia.removeEventListener(valueEventListenerAvisos);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just finishes this activity, returning to the screen below it in the back
        // stack.
        finish();
        return false;
    }
}
