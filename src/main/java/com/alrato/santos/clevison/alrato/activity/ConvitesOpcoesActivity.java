/*
 * Shows the invitation options layout and nothing else; no views are bound and no data is loaded.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alrato.santos.clevison.alrato.R;

public class ConvitesOpcoesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convites_opcoes);
    }
}
