/*
 * Sign-up entry screen with a toolbar titled "Voltar" with up navigation enabled and two image
 * buttons. The first opens CadastroActivity to register an app user.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.alrato.santos.clevison.alrato.R;

public class BVAOMTDCadastroActivity extends AppCompatActivity {

    private ImageButton imageButtonCadUsuarioApp;
    private ImageButton imageButtonCadEmpregadoRevendedor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bvaomtdcadastro);

        //configurações iniciais
        Toolbar toolbar = findViewById( R.id.toolbar_empresa );

        toolbar.setTitle("Voltar");
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        //settar referencia
        imageButtonCadUsuarioApp = findViewById( R.id.imageButtonCadUsuarioApp);
        imageButtonCadEmpregadoRevendedor = findViewById( R.id.imageButtonCadEmpregadoRevendedor);

        // Each tap starts a new CadastroActivity, and this screen stays in the back stack to
        // return to.
        imageButtonCadUsuarioApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentCadUsuario = new Intent(BVAOMTDCadastroActivity.this, CadastroActivity.class);
                startActivity(intentCadUsuario);
            }
        });

        imageButtonCadEmpregadoRevendedor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });




    }




}
