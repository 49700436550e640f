/*
 * Lists the contacts stored as blocked under contatosBloqueados for the logged-in user and lets
 * the user unblock one with a confirm dialog. A value listener on that node refills
 * listaBloqueados, refreshes the adapter and switches an empty-state layout. Confirming removes
 * the contact's node while online and then writes "Não" to contatoBloqueado at three paths keyed
 * by Base64Custom-encoded e-mails. After that the listener is re-registered, and onDestroy
 * detaches it.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterContatosBloqueados;
import com.alrato.santos.clevison.alrato.helper.Base64Custom;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContatosBloqueadosActivity extends AppCompatActivity {

    private TextView totalContatosBloqueados;
    private RecyclerView recyContatosBloqueados;
    private LinearLayout linearLayoutContatosBloqueados;
    private AdapterContatosBloqueados adapter;
    /**
     * The same list instance is given to the adapter. Afterwards it is only cleared and refilled
     * in place, never reassigned, so notifyDataSetChanged sees the changes.
     */
    private ArrayList<Usuario> listaBloqueados = new ArrayList();
    /**
     * Kept as a field so recuperaContatosBloqueados and onDestroy remove the listener from the
     * same reference it was added to.
     */
    private DatabaseReference bloqueadosRef;
    private ValueEventListener valueEventListenerBloqueados;
    private Usuario meusDados;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contatos_bloqueados);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Contatos bloqueados");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        totalContatosBloqueados = findViewById(R.id.totalContatosBloqueados);
        recyContatosBloqueados = findViewById(R.id.recyContatosBloqueados);
        linearLayoutContatosBloqueados = findViewById(R.id.linearLayoutContatosBloqueados);

        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        // Each child under this node is one blocked contact, read as a Usuario.
        bloqueadosRef = ConfiguracaoFirebase.getFirebase()
                .child("contatosBloqueados")
                .child(meusDados.getId())
                ;

        adapter = new AdapterContatosBloqueados(listaBloqueados, this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyContatosBloqueados.setLayoutManager(layoutManager);
        recyContatosBloqueados.setHasFixedSize(true);
        adapter = new AdapterContatosBloqueados(listaBloqueados, this);
        recyContatosBloqueados.setAdapter(adapter);

        recuperaContatosBloqueados();

        //Desbloquear contato - click
        recyContatosBloqueados.addOnItemTouchListener(new RecyclerItemClickListener(
                this,
                recyContatosBloqueados,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes listaBloqueados directly. Each entry needs a non-null
                        // getDadosAmigoConvite(), because its name, id and e-mail are read here
                        // and in the confirm handler.
                        Usuario contatoSelecionado = listaBloqueados.get(position);

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder( ContatosBloqueadosActivity.this,
                                AlertDialog.THEME_HOLO_LIGHT);
                        // Recupera instancia do objeto Builder e passa segundo o contexto deparametro
                        alertDialog.setTitle("Desbloquear contato");                             // Define o titulo da mensagem
                        // The dialog message uses the nested friend data, not the top-level
                        // Usuario fields.
                        alertDialog.setMessage("Tem certeza que deseja desbloquear " +
                                contatoSelecionado.getDadosAmigoConvite().getNome() + "?");
                        long dataAtual = System.currentTimeMillis();
                        SimpleDateFormat simpleDateFormatDataAtual = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        String dataFormatada = simpleDateFormatDataAtual.format(dataAtual);

                        alertDialog.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The node removed is keyed by the friend's id under the user's
                                // own list, matching the children read by the listener.
                                final DatabaseReference contatoBloqueadoRef = ConfiguracaoFirebase.getFirebase()
                                        .child("contatosBloqueados")
                                        .child(meusDados.getId())
                                        .child(contatoSelecionado.getDadosAmigoConvite().getId());

                                // Offline, only a toast is shown and the return skips every flag
                                // write below, so no path is changed.
                                if (ConexaoInternet.statusInternet(getBaseContext())) {
                                    contatoBloqueadoRef.removeValue();
                                } else {
                                    Toast.makeText(getBaseContext(),
                                            "Para desbloquear um contato, você precisa estar conectado com a Internet",
                                            Toast.LENGTH_LONG
                                    ).show();
                                    return;
                                }

                                // Both ids come from e-mails through Base64Custom.codificarBase64
                                // and make up the path segments for the flag updates.
                                String idUsuarioA = Base64Custom.codificarBase64(meusDados.getEmail());
                                String idUsuarioB = Base64Custom.codificarBase64(contatoSelecionado.getDadosAmigoConvite().getEmail());

                                //Atualiza nó infoAuxiliarConversasUsuario - Usuario A
                                DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                                Map usuarioBloqueadoA = new HashMap<>();
                                // updateChildren with a slash path key writes only that leaf,
                                // leaving sibling fields of the conversation entry untouched.
                                usuarioBloqueadoA.put( "/infoAuxiliarConversasUsuario/" + idUsuarioB +"/" + idUsuarioA + "/contatoBloqueado", "Não" );
                                firebase.updateChildren(usuarioBloqueadoA);

                                //Atualiza nó infoAuxiliarConversasUsuario - Usuario B
                                DatabaseReference firebaseB = ConfiguracaoFirebase.getFirebase();
                                Map usuarioBloqueadoB = new HashMap<>();
                                // Same flag with the two ids swapped, so both users' conversation
                                // info shows the contact as unblocked.
                                usuarioBloqueadoB.put( "/infoAuxiliarConversasUsuario/" + idUsuarioA +"/" + idUsuarioB + "/contatoBloqueado", "Não" );
                                firebaseB.updateChildren(usuarioBloqueadoB);

                                //Atualizando conversas
                                DatabaseReference firebaseC = ConfiguracaoFirebase.getFirebase();
                                Map usuarioBloqueadoC = new HashMap<>();
                                // In minhasConversasAA only the B-then-A path is written, not the
                                // reverse.
                                usuarioBloqueadoC.put( "/minhasConversasAA/" + idUsuarioB +"/" + idUsuarioA + "/contatoBloqueado", "Não" );
                                firebaseC.updateChildren(usuarioBloqueadoC);

                                Toast.makeText(ContatosBloqueadosActivity.this,
                                        contatoSelecionado.getDadosAmigoConvite().getNome() + " desbloqueado com sucesso!",
                                        Toast.LENGTH_LONG
                                ).show();

                                // Clearing and re-registering replaces the current listener, and
                                // the new one delivers a fresh snapshot that rebuilds the list.
                                listaBloqueados.clear();
                                recuperaContatosBloqueados();
                            }
                        });

                        alertDialog.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        // Recupera instancia do objeto AlertDialog retorna a referencia e exibe na tela

                        AlertDialog alerta = alertDialog.create();    // cria o AlertDialog

                        alerta.show();



                    }

                    @Override
                    public void onLongItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    }

                }
        ));
    }

    /**
     * Any earlier listener is removed first, so repeated calls after unblocking never stack
     * duplicate listeners on bloqueadosRef.
     */
    public void recuperaContatosBloqueados() {
        if (valueEventListenerBloqueados != null) {
            bloqueadosRef.removeEventListener(valueEventListenerBloqueados);
        }
        valueEventListenerBloqueados = bloqueadosRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each update delivers the full node, so rebuild the list
                listaBloqueados.clear();
                try {
                    for (DataSnapshot dados : dataSnapshot.getChildren()) {
                        try{
                            // A child that fails to map to Usuario is logged and skipped, and the
                            // rest of the snapshot is still read.
                            Usuario contatoBloqueado = dados.getValue(Usuario.class);
                            listaBloqueados.add(contatoBloqueado);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                adapter.notifyDataSetChanged();
                // An empty list shows the empty-state layout, and one or more contacts hide it.
                if (listaBloqueados.size() > 0) {
                    linearLayoutContatosBloqueados.setVisibility(View.GONE);
                } else {
                    linearLayoutContatosBloqueados.setVisibility(View.VISIBLE);
                }
            }

            // On cancellation the list and layout are left as they were.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // finish() closes the screen, and false is returned to the caller.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener so updates stop reaching this screen's views after it is
        // destroyed.
        if (valueEventListenerBloqueados != null) {
            bloqueadosRef.removeEventListener(valueEventListenerBloqueados);
        }
        super.onDestroy();
    }
}
