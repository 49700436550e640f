/*
 * Shows the signed-in user's fans or idols in a list and opens GestosActivity for a tapped person.
 * onCreate points fansRef at the "fans" node under the user's id, builds the RecyclerView around
 * listaFa and calls recuperarFans, which attaches a value listener that rebuilds listaFa on every
 * change. The two radio buttons detach that listener, point fansRef at "fans" or "meuIdolos" and
 * attach a new one. onStop detaches the listener and onRestart attaches a new one to whichever
 * node fansRef points at, so the chosen tab is kept.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterStoryViews;
import com.alrato.santos.clevison.alrato.adapter.FaAdapter;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.EmpresaCadastro;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.List;

public class FasIdolosActivity extends AppCompatActivity {
    private Toolbar toolbar;
    String idMiguxo, userid, idPostagemParaFa, oQueQuero, oQueE, title;
    private Usuario meusDados;
    private LinearLayout linearLayoutMeusFas;
    private RadioButton rbMeusFas, rbMeusIdolos;
    private DatabaseReference firebaseReferencia, fansRef;
    private CriarNovaComunidade dadosComunidade, infoComunidade;
    private EmpresaCadastro dadosDaEmpresa;
    private ValueEventListener valueEventListenerFans;
    private String nomeEmpresa, qEmpresa, fotoEmpresa;
    /**
     * Backing list shared by the adapter and the item-click handler: recuperarFans refills it in
     * place, so a tap's position indexes the same rows the adapter shows.
     */
    private ArrayList<Usuario> listaFa = new ArrayList<>();
    private AdapterStoryViews adapter;

    RecyclerView recyclerView;
    FaAdapter userAdapter;
    List<Usuario> userList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fas_idolos);

        // CONFIGURAR TOOLBAR
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Fãs");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // INICIALIZAR COMPONENTES
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();
        firebaseReferencia = ConfiguracaoFirebase.getFirebase();
        recyclerView = findViewById(R.id.recycler_fas);
        linearLayoutMeusFas = findViewById(R.id.linearLayoutMeusFas);
        rbMeusFas = findViewById(R.id.rbMeusFas);
        rbMeusIdolos = findViewById(R.id.rBMeusIdolos);

        // inicialmente
        rbMeusFas.setChecked(true);
        rbMeusIdolos.setChecked(false);

        // Both buttons set both checked states themselves, so only the tapped one shows as
        // checked.
        rbMeusFas.setOnClickListener(new View. OnClickListener() {
            @Override
            public void onClick(View view) {
                rbMeusFas.setChecked(true);
                rbMeusIdolos.setChecked(false);

                // The old listener must be removed before fansRef is replaced; otherwise the
                // previous node would keep firing and overwrite listaFa with the other tab's
                // people.
                fansRef.removeEventListener(valueEventListenerFans);
                fansRef = ConfiguracaoFirebase.getFirebase().child("fans").child(meusDados.getId());
                recuperarFans();
            }
        });


        rbMeusIdolos.setOnClickListener(new View. OnClickListener() {
            @Override
            public void onClick(View view) {
                rbMeusFas.setChecked(false);
                rbMeusIdolos.setChecked(true);

                fansRef.removeEventListener(valueEventListenerFans);
                fansRef = ConfiguracaoFirebase.getFirebase().child("meuIdolos").child(meusDados.getId());
                recuperarFans();
            }
        });

        // Must be assigned before recuperarFans below, which attaches its listener to this
        // reference.
        fansRef = ConfiguracaoFirebase.getFirebase().child("fans").child(meusDados.getId());
        adapter = new AdapterStoryViews(listaFa, this);
        // A view-cache size of zero means rows that scroll back into view are rebound by the
        // adapter rather than reused unchanged from the cache.
        recyclerView.setItemViewCacheSize(0);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new AdapterStoryViews(listaFa, FasIdolosActivity.this);
        recyclerView.setAdapter(adapter);

        recuperarFans();

        //CLICK LISTENER DA LISTA
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerView,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                                //RECUPERAR DADOS DO MIGUXO

                                Usuario miguxoDoCoracao = listaFa.get(position);

                                //ENVIAR  UM USUARIO POR MEIO DO INTENT PARA OUTRA ACTIVITY
                                Intent intent = new Intent(FasIdolosActivity.this, GestosActivity.class);
                                // The id, name, photo path and email go as separate extras, and
                                // the whole Usuario goes as "dadosUsuario", so the receiving
                                // screen can read either form.
                                intent.putExtra("miguxoDoCoracaoId", miguxoDoCoracao.getId());
                                intent.putExtra("nomeMeuMiguxo", miguxoDoCoracao.getNome());
                                intent.putExtra("miguxoDoCoracaoFoto", miguxoDoCoracao.getCaminhoFoto());
                                intent.putExtra("miguxoDoCoracaoEmail", miguxoDoCoracao.getEmail());
                                intent.putExtra("dadosUsuario", miguxoDoCoracao);
                                startActivity(intent);
                            }

                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );
    }

    /**
     * Attaches a listener that fires once with the current data and again on every change under
     * fansRef. It keeps the handle in valueEventListenerFans so the tab switch and onStop can
     * detach it.
     */
    public void recuperarFans(){
        valueEventListenerFans = fansRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot a full rebuild, so people removed from the
                // node disappear from the list.
                listaFa.clear();

                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    try {
                        // A child that cannot be mapped to Usuario, or maps to null and fails on
                        // the first getter, throws here. The catch logs it and moves on to the
                        // next child.
                        Usuario user = ds.getValue(Usuario.class);

                        // Keeps only entries with a non-null, non-empty name and email and a
                        // non-null id, and skips the signed-in user's own entry.
                        if (user.getNome()!=null && user.getEmail()!=null
                                && user.getId()!=null &&
                                !user.getNome().isEmpty() && !user.getEmail().isEmpty() &&
                                !user.getId().equals(meusDados.getId())){
                            listaFa.add(user);
                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The adapter is told after the loop finishes, so it redraws once per snapshot
                // rather than once per person.
                adapter.notifyDataSetChanged();

                // linearLayoutMeusFas is the empty-state panel: it is hidden when at least one
                // person passed the filter and shown for an empty or fully filtered snapshot.
                if (listaFa.size() > 0){
                    linearLayoutMeusFas.setVisibility(View.GONE);
                }else {
                    linearLayoutMeusFas.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Pairs with onStop: the listener removed there is replaced here on the current fansRef
        // when the screen comes back.
        recuperarFans();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Wrapped in try so that a failure while detaching does not stop the screen from
            // stopping.
            fansRef.removeEventListener(valueEventListenerFans);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /* FUNCAO PARA VOLTAR PARA TELA ANTERIOR DA TOOL*/
    @Override
    public boolean onSupportNavigateUp() {
        // Closing the screen returns to the one below it in the back stack.
        finish();
        return false;
    }
}
