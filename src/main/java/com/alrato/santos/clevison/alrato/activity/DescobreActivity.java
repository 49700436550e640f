/*
 * Shows a live list of Descubra records for the user passed in the intent and writes the resulting
 * count back to that user's record. onCreate picks the database node from the "tipoSurpresa" extra
 * and binds an adapter to the shared listaDescubra. It then attaches a persistent listener that
 * rebuilds the list on every change and switches between the list and the empty message. onDestroy
 * detaches that same listener, so updates stop when the screen goes away.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterDescubra;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Descubra;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the "descubra" posts of the user in the "usuarioSelecionado" extra: "minhas" reads
 * meusDescubra/<id>, "enviadas" descubraEnviados/<id>, "recebidas" descubraRecebidos/<id>; the
 * count goes back to usuarios/<id> under the same name.
 */
public class DescobreActivity extends AppCompatActivity {

    private RecyclerView recyDescubra;
    private TextView txtTotalDescubra;
    private LinearLayout lLMsgNaoCriouDescubra;
    private AdapterDescubra adapterDescubra;
    /**
     * The adapter holds this same list object, which is cleared and refilled in place and never
     * replaced, so notifyDataSetChanged shows the new contents.
     */
    private List<Descubra> listaDescubra = new ArrayList<>();
    private Usuario usuarioSelecionado;
    /**
     * no serves twice: as the path segment that is read and as the key under usuarios where the
     * count is stored.
     */
    private String tipoSurpresa, no;
    private DatabaseReference firebaseReferencia;
    private ValueEventListener valueEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descobre);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Descubra");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyDescubra = findViewById(R.id.recyDescubra);
        txtTotalDescubra = findViewById(R.id.txtTotalDescubra);
        lLMsgNaoCriouDescubra = findViewById(R.id.lLMsgNaoCriouDescubra);
        // Stays hidden until the first snapshot shows whether anything exists.
        lLMsgNaoCriouDescubra.setVisibility(View.GONE);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            usuarioSelecionado = (Usuario) b.getSerializable("usuarioSelecionado");
            tipoSurpresa = b.getString("tipoSurpresa");
        }
        // Comparing from the literal side keeps a null tipoSurpresa safe; any value other than the
        // two handled, null included, falls through to meusDescubra.
        if ("enviadas".equals(tipoSurpresa)) {
            no = "descubraEnviados";
        } else if ("recebidas".equals(tipoSurpresa)) {
            no = "descubraRecebidos";
        } else {
            no = "meusDescubra";
        }

        recyDescubra.setLayoutManager(new LinearLayoutManager(this));
        recyDescubra.setHasFixedSize(true);
        adapterDescubra = new AdapterDescubra(listaDescubra, this);
        recyDescubra.setAdapter(adapterDescubra);

        // Requires the usuarioSelecionado extra, since its id forms the path here and again when
        // the count is written.
        firebaseReferencia = ConfiguracaoFirebase.getFirebase().child(no).child(usuarioSelecionado.getId());
        // The returned listener is kept so onDestroy can remove this exact instance; it fires once
        // with the current data and again on every later change.
        valueEventListener = firebaseReferencia.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing first makes each snapshot replace the list rather than append to it.
                listaDescubra.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    // A child that cannot be mapped to Descubra is logged and skipped, so the rest
                    // still load.
                    try {
                        listaDescubra.add(ds.getValue(Descubra.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Children arrive in key order; reversing shows the last key first, so keys a, b,
                // c are displayed as c, b, a.
                Collections.reverse(listaDescubra);
                adapterDescubra.notifyDataSetChanged();

                int total = listaDescubra.size();
                // A total of 0 shows the message and hides the list; any positive total does the
                // opposite.
                lLMsgNaoCriouDescubra.setVisibility(total > 0 ? View.GONE : View.VISIBLE);
                recyDescubra.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                txtTotalDescubra.setText(total + " descubra encontrados.");

                // The count is written only when a connection is available; updateChildren changes
                // just the key named by no and leaves the user's other fields untouched.
                if (ConexaoInternet.statusInternet(DescobreActivity.this)) {
                    HashMap<String, Object> objeto = new HashMap<>();
                    objeto.put(no, total);
                    ConfiguracaoFirebase.getFirebase().child("usuarios").child(usuarioSelecionado.getId()).updateChildren(objeto);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Guards against onCreate having stopped before the listener was attached.
        if (firebaseReferencia != null && valueEventListener != null) {
            firebaseReferencia.removeEventListener(valueEventListener);
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes this screen.
        finish();
        return false;
    }
}
