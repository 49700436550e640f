/*
 * Form that registers one restaurant table for the company whose id arrives in the
 * "idEmpresaLogada" extra. On each button press it creates a fresh Firebase push key and checks
 * that all three fields are filled. It then builds a RestauranteMesasDisponiveis marked
 * "mesaDisponivel", saves it through salvarNovaMesa and closes the screen.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.RestauranteMesasDisponiveis;

public class RestauranteCadastroMesaDetalheActivity extends AppCompatActivity {

    private Button buttonCadastrarMesaRestaurante;
    private EditText editNumeroMesaRestaurante;
    private EditText editCadeirasMesaRestaurante;
    private EditText editDetalheMesaRestaurante;

    /**
     * Stays null if the activity is started without extras, and is then stored as the table's
     * owner id.
     */
    private String idEmpresaLogada;

    private String chavMesa;
    private String chavIdMesa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurante_cadastro_mesa_detalhe);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            idEmpresaLogada = extras.getString("idEmpresaLogada");

        }


        buttonCadastrarMesaRestaurante = findViewById(R.id.buttonCadastrarMesaRestaurante);
        editNumeroMesaRestaurante = findViewById(R.id.editNumeroMesaRestaurante);
        editCadeirasMesaRestaurante = findViewById(R.id.editCadeirasMesaRestaurante);
        editDetalheMesaRestaurante = findViewById(R.id.editDetalheMesaRestaurante);


        buttonCadastrarMesaRestaurante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The key is created before validation, so every press, including rejected ones,
                // uses a new key. A push key is generated on the device without writing anything.
                chavIdMesa = gerarPushKey();

                // Whitespace counts as filled because the text is not trimmed; a field holding "
                // " passes this check.
                if(!editNumeroMesaRestaurante.getText().toString().isEmpty() && !editCadeirasMesaRestaurante.getText().toString().isEmpty() && !editDetalheMesaRestaurante.getText().toString().isEmpty()){

                    RestauranteMesasDisponiveis dados = new RestauranteMesasDisponiveis();
                        dados.setIdUsuarioRestMesasDisponiveis(idEmpresaLogada);
                        dados.setIdMesaRestMesasDisponiveis(chavIdMesa);
                        // The table number is kept as free text, not parsed.
                        dados.setLocalMesaRestMesasDisponiveis(editNumeroMesaRestaurante.getText().toString());
                        // Integer.valueOf throws on non-digits or on values above 2147483647.
                        // In that case nothing is saved and the user is asked to correct the field.
                        try {
                            dados.setQtdCadeirasRestMesasDisponiveis(Integer.valueOf(editCadeirasMesaRestaurante.getText().toString()));
                        } catch (NumberFormatException e) {
                            Toast.makeText(RestauranteCadastroMesaDetalheActivity.this, "Por favor, informe um número válido de cadeiras!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dados.setDescricaoMesaRestMesasDisponiveis(editDetalheMesaRestaurante.getText().toString());
                        dados.setStatusMesaRestMesasDisponiveis("mesaDisponivel");
                        // The success toast and finish run right after this call, without waiting
                        // for any write result.
                        dados.salvarNovaMesa();

                        Toast.makeText(RestauranteCadastroMesaDetalheActivity.this, "Mesa " + editNumeroMesaRestaurante.getText().toString() + " criada com sucesso!!!", Toast.LENGTH_SHORT).show();
                        finish();

                }else {
                    Toast.makeText(RestauranteCadastroMesaDetalheActivity.this, "Por favor, preencha todos os campos!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Calls push() on the root reference to get a new unique, time-ordered child key. It stores
     * the key in chavMesa and also returns it.
     */
    public String gerarPushKey(){

        DatabaseReference firebaseRef  = ConfiguracaoFirebase.getFirebase()
                .push();
        chavMesa = firebaseRef.getKey();
        return chavMesa;
    }
}
