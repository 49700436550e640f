/*
 * Form for creating a poll in a community. onCreate reads the community id, name, photo and group
 * type from the intent extras, then shows the community name and the logged-in user's name. On
 * button tap it fills an AreaComunidadeUsuarioEnquete from the typed poll name, the user's data,
 * those extras and today's date, calls salvarCriarDadosDaEnquete, shows a toast and closes the
 * screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaComunidadeUsuarioEnquete;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;

public class AreaComunidadeUsuarioEnquetesActivity extends AppCompatActivity {

    private TextView textAreaComunidadeUsuarioNomeComunidade, textAreaComunidadeUsuarioDonoEnquete;
    private Button AreaComunidadeUsuarioCriarNovaEnquete;
    private EditText editAreaComunidadeUsuarioNomeEnquete;
    /**
     * Filled from the extras and copied unchanged into each new poll; each one stays null when its
     * extra is absent.
     */
    private String idComunidadeSelecionada, fotComunidade, nomeComunidade, queTipoDeGrupo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_comunidade_usuario_enquetes);

        textAreaComunidadeUsuarioNomeComunidade = (TextView) findViewById(R.id.textAreaComunidadeUsuarioNomeComunidade);
        textAreaComunidadeUsuarioDonoEnquete = (TextView) findViewById(R.id.textAreaComunidadeUsuarioDonoEnquete);
        AreaComunidadeUsuarioCriarNovaEnquete = (Button) findViewById(R.id.buttonAreaComunidadeUsuarioCriarNovaEnquete);
        editAreaComunidadeUsuarioNomeEnquete= (EditText) findViewById(R.id.editAreaComunidadeUsuarioNomeEnquete);

        //Recuperar os dados da comunidade pelo bundle
        Bundle bundle = getIntent().getExtras();
        // Without extras the name label stays empty and the poll is saved with null community
        // fields.
        if (bundle != null) {

            idComunidadeSelecionada = bundle.getString("idComunidadeSelecionada");
            nomeComunidade = bundle.getString("nomeComunidade");
            fotComunidade = bundle.getString("fotComunidade");
            //indica o tipo de grupo que vamos para o filtro
            queTipoDeGrupo = bundle.getString("queTipoDeGrupo");

            textAreaComunidadeUsuarioNomeComunidade.setText(nomeComunidade);

        }

        // The logged-in user is fetched here only for display; the click handler fetches it again.
        Usuario usuario = UsuarioFirebase.getDadosUsuarioLogado();
        textAreaComunidadeUsuarioDonoEnquete.setText(usuario.getNome());


        AreaComunidadeUsuarioCriarNovaEnquete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taken exactly as typed; an empty field saves the empty string as the poll name.
                String nomeEnquete = editAreaComunidadeUsuarioNomeEnquete.getText().toString();
                Usuario usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

                // Current time formatted as day-month-year with two-digit day and month and a
                // four-digit year, in the device's default time zone.
                final long timestamp = System.currentTimeMillis();
                final String mascaraData = "dd-MM-yyyy";
                @SuppressLint("SimpleDateFormat") final SimpleDateFormat sdf = new SimpleDateFormat(mascaraData);
                String dataAtual = sdf.format(timestamp);

                AreaComunidadeUsuarioEnquete areaComunidadeUsuarioEnquete = new AreaComunidadeUsuarioEnquete();
                areaComunidadeUsuarioEnquete.setIdComunidadeAreaComunidadeUsuarioEnquete(idComunidadeSelecionada);
                areaComunidadeUsuarioEnquete.setIdUsuarioAreaComunidadeUsuarioEnquete(usuarioLogado.getId());
                areaComunidadeUsuarioEnquete.setNomeUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete(usuarioLogado.getNome());
                areaComunidadeUsuarioEnquete.setNomeComunidadeAreaComunidadeUsuarioEnquete(nomeComunidade);
                areaComunidadeUsuarioEnquete.setNomeEnqueteAreaComunidadeUsuarioEnquete(nomeEnquete);
                // The same text is stored in a second field that the trailing comment marks as
                // used for filtering.
                areaComunidadeUsuarioEnquete.setNomeEnqueteFiltroAreaComunidadeUsuarioEnquete(nomeEnquete);//Para poder filtrar
                areaComunidadeUsuarioEnquete.setFotoComunidadeAreaComunidadeUsuarioEnquete(fotComunidade);
                areaComunidadeUsuarioEnquete.setFotoUsuarioCriouEnqueteAreaComunidadeUsuarioEnquete(usuarioLogado.getCaminhoFoto());
                areaComunidadeUsuarioEnquete.setDataCriacaoEnqueteAreaComunidadeUsuarioEnquete(dataAtual);
                areaComunidadeUsuarioEnquete.setQueTipoDeGrupoEnqueteAreaComunidadeUsuarioEnquete(queTipoDeGrupo);
                // Saving comes before the toast; the toast and the close below do not depend on
                // the result of the save.
                areaComunidadeUsuarioEnquete.salvarCriarDadosDaEnquete();

                // After the toast, the activity closes and returns to the previous screen.
                Toast.makeText(AreaComunidadeUsuarioEnquetesActivity.this, "Enquete criada com sucesso!", Toast.LENGTH_SHORT).show();


                //fechamos a activity
                finish();
            }
        });

    }
}
