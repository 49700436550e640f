/*
 * Shows one community passed in the intent, with its name, description and photo in a header and
 * three tabs for polls, participants and conversations. onCreate reads the community first. It
 * then builds a Bundle with its id, name, photo and group type, which the first two tab fragments
 * receive as arguments. Tapping the photo opens the community conversation screen with the whole
 * community object.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.ComunidadesConversasFragment;
import com.alrato.santos.clevison.alrato.fragment.ComunidadesEnquetesFragment;
import com.alrato.santos.clevison.alrato.fragment.ComunidadesParticipantesFragment;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import de.hdodenhof.circleimageview.CircleImageView;

public class ComunidadeSelecionadaActivity extends AppCompatActivity {


    private CircleImageView imagePerfil;
    private TextView Nome_Comunidade, descricao_comunidade;
    /**
     * Stays null when the intent has no extras. The header then keeps its layout defaults and the
     * tabs get an empty Bundle.
     */
    private CriarNovaComunidade comunidadeSelecionada;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comunidade_selecionada);


        //configurar barra de açao
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_empresa);
        toolbar.setTitle("Comunidade");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The close icon replaces the back arrow; tapping it runs onSupportNavigateUp, which
        // finishes the activity.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_preto_24dp);


        //inicializar componentes basicos
        inicializarComponentes();

        //RECUPERAR DADOS DA COMUNIDADE SELECIONADA
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            comunidadeSelecionada = (CriarNovaComunidade) bundle.getSerializable("comunidadeSelecionada");
            Nome_Comunidade.setText(comunidadeSelecionada.getComunidade_Nome());
            descricao_comunidade.setText(comunidadeSelecionada.getOmunidade_Descricao());
            String caminhoFoto = comunidadeSelecionada.getCaminhoFoto();

            // With no photo path the image view keeps whatever the layout gives it.
            if (caminhoFoto != null) {
                Uri url = Uri.parse(caminhoFoto);
                Glide.with(ComunidadeSelecionadaActivity.this)
                        .load(url)
                        .into(imagePerfil);


            }


        }

        imagePerfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads comunidadeSelecionada at tap time, so it may be null if no extras arrived.
                CriarNovaComunidade criarNovaComunidade = comunidadeSelecionada;

                Intent intent = new Intent(getApplicationContext(), ConversaComunidadeActivity.class);
                // Despite the key name, the extra carries the whole community object, not just its
                // id.
                intent.putExtra("Id_Comunidade", criarNovaComunidade);
                startActivity(intent);

            }
        });


        // Filled only when a community was received; otherwise the fragments get an empty Bundle.
        Bundle dadosComunidade = new Bundle();
        if (comunidadeSelecionada != null) {
            dadosComunidade.putString("idMinhaComunidade", comunidadeSelecionada.getId_comunidade());
            dadosComunidade.putString("nomeComunidade", comunidadeSelecionada.getComunidade_Nome());
            dadosComunidade.putString("fotComunidade", comunidadeSelecionada.getCaminhoFoto());
            dadosComunidade.putString("queTipoDeGrupo", comunidadeSelecionada.getQueTipoDeGrupo());
        }
        // Tab order is fixed as Enquetes, Participantes, Conversas. Only the first two get
        // dadosComunidade; Conversas is created without arguments.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                //usar FragmentPagerItems
                FragmentPagerItems.with(this)
                        .add("Enquetes", ComunidadesEnquetesFragment.class, dadosComunidade)
                        .add("Participantes", ComunidadesParticipantesFragment.class, dadosComunidade)
                        .add("Conversas", ComunidadesConversasFragment.class)
                        .create());

        ViewPager vwPager = findViewById(R.id.viewPager);
        vwPager.setAdapter(adapter);

        SmartTabLayout viewPagerTab = findViewById(R.id.viewPagerTab);
        // Bound after the pager has its adapter, so the tab titles come from the titles given to
        // FragmentPagerItems.
        viewPagerTab.setViewPager(vwPager);

         // Shows a "Clicou" toast when the pager view itself receives a click.
         vwPager.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 Toast.makeText(ComunidadeSelecionadaActivity.this, "Clicou", Toast.LENGTH_SHORT).show();
             }
         });

    }


    private void inicializarComponentes() {

        imagePerfil = findViewById(R.id.imageView_Comunidade_Selecionada);
        Nome_Comunidade = findViewById(R.id.textView_Nome_Comunidade);
        descricao_comunidade = findViewById(R.id.textView_Descricao_Comunidade);


    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // finish() closes the screen, returning to whatever launched it.
        return false;

    }
}
