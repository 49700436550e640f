/*
 * Lists the orders stored under "pedidos_confirmados" for the logged-in identifier whose status is
 * "confirmado", and lets a long press mark one as finished. onCreate resolves the database root
 * and the identifier, sets up the RecyclerView over the shared pedidos list, then calls
 * recuperarPedidosUsuarios. That method shows a blocking dialog and attaches a live query listener
 * that refills the list on each change. Since the query filters on status, any order whose stored
 * status is no longer "confirmado" is left out of the next callback. onDestroy detaches the
 * listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPedidosUsuarios;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.PedidoUsuario;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

public class PedidosDosClientesActivity extends AppCompatActivity {

    private RecyclerView recyclerPedidosUsuarios;
    /**
     * Shared by reference with the adapter and refilled in place by onDataChange.
     */
    private List<PedidoUsuario> pedidos = new ArrayList<>();
    private AdapterPedidosUsuarios adapterParaPedidosUsuarios;
    private DatabaseReference firebaseReferencia;
    private String idEmpresaLogada;
    private AlertDialog msgDialog;
    /**
     * The query and its listener are both kept because removeEventListener must be called on the
     * same query the listener was added to.
     */
    private Query pedidosQuery;
    private ValueEventListener pedidosListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedidos_dos_clientes);

        // Must run before the RecyclerView is configured, because it assigns
        // recyclerPedidosUsuarios.
        inicializarComponentes();

        firebaseReferencia = ConfiguracaoFirebase.getFirebase();//referência do firebase.

        // Used as the child key under "pedidos_confirmados"; the query is built from it, so it
        // must be set before recuperarPedidosUsuarios runs.
        idEmpresaLogada = UsuarioFirebase.getIdentificadorUsuario();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Pedidos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
// Configurar RecyclerView
        recyclerPedidosUsuarios.setLayoutManager(new LinearLayoutManager(this));
        recyclerPedidosUsuarios.setHasFixedSize(true);
        adapterParaPedidosUsuarios = new AdapterPedidosUsuarios(pedidos);
        recyclerPedidosUsuarios.setAdapter(adapterParaPedidosUsuarios);
        recuperarPedidosUsuarios();
//Configurar evento de clique
        recyclerPedidosUsuarios.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerPedidosUsuarios,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {
                                // position indexes pedidos directly, the same list the adapter was
                                // built over.
                                PedidoUsuario pedidoUsuario = pedidos.get(position);
                                // The status is changed on the in-memory object first, so each of
                                // the three calls that follow sees "finalizado".
                                pedidoUsuario.setStatus("finalizado");
                                pedidoUsuario.atualizarStatusPedidoUsuario();
                                pedidoUsuario.PedidosVendidosParaUsuario();
                                pedidoUsuario.PedidosCompradosComoUsuario();
                                Toast.makeText(PedidosDosClientesActivity.this, "Pedido finalizado com sucesso!", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        }
                )
        );
    }

    private void recuperarPedidosUsuarios(){

// The dialog cannot be cancelled by the user. It closes in onDataChange or onCancelled.
msgDialog = new SpotsDialog.Builder().setContext(this).setMessage("Carregando dados").setCancelable(false).build();
msgDialog.show();
// Example: with order A at "confirmado" and order B at "finalizado" under this identifier, the
// query returns only A.
pedidosQuery = firebaseReferencia.child("pedidos_confirmados").child(
       idEmpresaLogada).orderByChild("status").equalTo("confirmado");
pedidosListener = pedidosQuery.addValueEventListener(new ValueEventListener() {
           @Override
           public void onDataChange(DataSnapshot dataSnapshot) {
               pedidos.clear();
               // With no matching orders the snapshot value is null; the list stays empty and the
               // adapter is still notified, so old rows disappear.
               if(dataSnapshot.getValue() != null) {
                   for (DataSnapshot ds : dataSnapshot.getChildren()
                   ) {
                       PedidoUsuario pedidoUsuario = ds.getValue(PedidoUsuario.class);
                       pedidos.add(pedidoUsuario);
                   }
               }
               adapterParaPedidosUsuarios.notifyDataSetChanged();
               // Every callback calls dismiss, but only the first one actually hides the loading
               // dialog; later ones act on an already hidden dialog.
               msgDialog.dismiss();
           }

           @Override
           public void onCancelled(DatabaseError databaseError) {
               // On failure the list keeps its previous contents; only the dialog is removed.
               msgDialog.dismiss();
           }
       });
    }



    private void inicializarComponentes() {
        recyclerPedidosUsuarios = findViewById(R.id.recyclerPedidosClientes);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are set together in recuperarPedidosUsuarios; the check keeps onDestroy from
        // failing if that never ran.
        if (pedidosQuery != null && pedidosListener != null) {
            pedidosQuery.removeEventListener(pedidosListener);
        }
    }
}
