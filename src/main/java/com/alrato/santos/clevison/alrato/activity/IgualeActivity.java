/*
 * Shows the static Iguale screen: it loads activity_iguale, titles the toolbar "Iguale" and turns
 * on the Up arrow, which simply closes the screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alrato.santos.clevison.alrato.R;

/**
 * Screen of the "Iguale" button of ConversasPessoaisFragment, which keeps that button hidden.
 */
public class IgualeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iguale);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Iguale");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up returns to whatever started this screen.
        finish();
        return false;
    }
}
