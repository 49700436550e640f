/*
 * Shows the logged-in user's conversation list from minhasConversasAA/<id> with the newest at the
 * top, and offers a menu leading to two group screens. A child listener ordered by idMsgEnviada
 * appends one MinhasConversas per child to the list the adapter reads. Because the layout is
 * reversed, the last appended entry is drawn at the top. The adapter is attached 100 ms after
 * setup, and the listener is removed in onDestroy.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterListaConversasPrincipal;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MinhasConversas;

import java.util.ArrayList;
import java.util.List;

public class MinhasConversasActivity extends AppCompatActivity {
    private String textoMsgSupresinha;
    private String statusMinhasSurpresas;
    private ChildEventListener childEventListenerMinhasConversas;
    /**
     * Appended to by the child listener and read by the adapter; both must keep using this same
     * list object.
     */
    private List<MinhasConversas> listaMinhasConversas = new ArrayList<>();
    private AdapterListaConversasPrincipal adapterMinhasConversas;
    private RecyclerView recyclerListaConversasPessoais;
    private DatabaseReference database;
    private DatabaseReference minhasConversasRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minhas_conversas);

        //configurar toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Configurar Objetos
        recyclerListaConversasPessoais = (RecyclerView) findViewById(R.id.recyclerListaConversasPessoais);

        //Referencia firebase
        String idUsuario = UsuarioFirebase.getIdentificadorUsuarioConversas();
        database = ConfiguracaoFirebase.getFirebase();
        minhasConversasRef = database.child("minhasConversasAA").child(idUsuario);

        adapterMinhasConversas = new AdapterListaConversasPrincipal(listaMinhasConversas, MinhasConversasActivity.this);

        //Configuraçoes adicionais
        recyclerListaConversasPessoais.setItemViewCacheSize(0);
        recyclerListaConversasPessoais.setDrawingCacheEnabled(true);
        recyclerListaConversasPessoais.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        //configurar RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(MinhasConversasActivity.this);
        recyclerListaConversasPessoais.setLayoutManager(layoutManager);
        // Tells RecyclerView that its own size does not depend on the adapter's contents.
        recyclerListaConversasPessoais.setHasFixedSize(true);
        // The adapter reads the shared list, so conversations added during this 100 ms delay are
        // already present and appear once it attaches.
        recyclerListaConversasPessoais.postDelayed(new Runnable() {
            @Override
            public void run() {

                recyclerListaConversasPessoais.setAdapter(adapterMinhasConversas);
            }
        }, 100);


        // Inverter o layout para que os itens sejam exibidos em ordem inversa
        layoutManager.setReverseLayout(true);

        // Rolar a lista até a posição 130
        recyclerListaConversasPessoais.smoothScrollToPosition(130);

        // Recuperar minhas conversas do Firebase
        recuperarConversasInverte();


        // A tap reaches the row's own handlers in AdapterListaConversasPrincipal (unread counter, blocked
        // contact, surprise, photo, date): a list-wide touch listener would take every tap from them.
    }


    /**
     * onChildAdded runs for each existing child in ascending idMsgEnviada order, then for each
     * child added later, which is appended at the end of the list.
     */
    private void recuperarConversasInverte() {
        childEventListenerMinhasConversas = minhasConversasRef.orderByChild("idMsgEnviada").addChildEventListener(
                new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        try {
                            //Recuperar dados no Firebase
                            MinhasConversas minhaConversa = dataSnapshot.getValue(MinhasConversas.class);
                            // Each addition triggers a full adapter refresh.
                            listaMinhasConversas.add(minhaConversa);
                            adapterMinhasConversas.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int qtsGrupos =  listaMinhasConversas.size();
                    }

                    // Changed, removed and moved children are not applied, so while this screen is
                    // open the list reflects only additions.
                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {
                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String s) {
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                }
        );
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_minhas_conversas, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items other than these two go straight to the superclass.
        if (item.getItemId() == R.id.menuMeusGruposConversas) {
            startActivity(new Intent(this, GruposQueParticipoActivity.class));
        } else if (item.getItemId() == R.id.menuGruposPublicosConversas) {
            startActivity(new Intent(this, GruposPublicosActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        if (childEventListenerMinhasConversas != null) {
            // A new orderByChild query on the same path and ordering is built here to remove the
            // listener added in recuperarConversasInverte.
            minhasConversasRef.orderByChild("idMsgEnviada").removeEventListener(childEventListenerMinhasConversas);
        }
        super.onDestroy();
    }

}
