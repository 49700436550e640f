/*
 * Loads the public Descubra records a single time when the screen opens and shows them newest key
 * first, together with a count. Because the listener detaches itself after one delivery, later
 * changes in the database do not appear until the screen is opened again. For the same reason
 * there is no listener to remove on exit.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterDescubraPublicos;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Descubra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the public "descubra" posts, read from descubraPublicos.
 */
public class DescubraPublicosActivity extends AppCompatActivity {

    private RecyclerView recyDescubraPublicos;
    private TextView txtTotalDescubraPublicos;
    private AdapterDescubraPublicos adapterDescubraPublicos;
    /**
     * The adapter holds this same list, which is refilled in place before each
     * notifyDataSetChanged.
     */
    private List<Descubra> listaDescubra = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descubra_publicos);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Descubra públicos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyDescubraPublicos = findViewById(R.id.recyDescubraPublicos);
        txtTotalDescubraPublicos = findViewById(R.id.txtTotalDescubraPublicos);
        recyDescubraPublicos.setLayoutManager(new LinearLayoutManager(this));
        recyDescubraPublicos.setHasFixedSize(true);
        adapterDescubraPublicos = new AdapterDescubraPublicos(listaDescubra, this);
        recyDescubraPublicos.setAdapter(adapterDescubraPublicos);

        // A single-value listener fires once and then removes itself, so it needs no cleanup in
        // onDestroy.
        ConfiguracaoFirebase.getFirebase().child("descubraPublicos").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                listaDescubra.clear();
                for (DataSnapshot ds : snapshot.getChildren()) {
                    // A child that fails to map is logged and left out.
                    try {
                        listaDescubra.add(ds.getValue(Descubra.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reversing the key order shows the last key first: keys a, b, c appear as c, b,
                // a.
                Collections.reverse(listaDescubra);
                adapterDescubraPublicos.notifyDataSetChanged();
                // The count covers only the records that parsed, so 5 children with 1 failure
                // display 4.
                txtTotalDescubraPublicos.setText(listaDescubra.size() + " descubra encontrados.");
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen.
        finish();
        return false;
    }
}
