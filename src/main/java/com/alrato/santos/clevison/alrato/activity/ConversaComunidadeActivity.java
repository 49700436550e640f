/*
 * Screen for posting a text message to a community's chat. onCreate binds the input and list
 * views, reads the logged-in user, and reads the community passed in the intent.
 * salvarConversaComunidade then builds a ConversaComunidade record from that user, that
 * community's id and the typed text, and saves it. Both the user and the community id must be set
 * in onCreate before a message is sent, because the send method only reads them.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ConversaComunidade;
import com.alrato.santos.clevison.alrato.model.CriarNovaComunidade;
import com.alrato.santos.clevison.alrato.model.Usuario;

public class ConversaComunidadeActivity extends AppCompatActivity {

    private String Id_comunidade;
    private EditText editTextoConversaComunidade;
    private RecyclerView recyclerConversaComunidade;
    private String idConversaComunidade;
    /**
     * Whole community object received from the intent; only its id is used here, copied into
     * idConversaComunidade.
     */
    private CriarNovaComunidade ComunidadeSelecionada;
    private Usuario usuarioConversa;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversa_comunidade);

        editTextoConversaComunidade = findViewById(R.id.editTextoConversaComunidade);
        recyclerConversaComunidade = findViewById(R.id.recyclerConversaComunidade);

        // Read once when the screen opens; every message sent from this screen carries this user's
        // id, name and photo path.
        usuarioConversa = UsuarioFirebase.getDadosUsuarioLogado();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Despite the key name "Id_Comunidade", the extra holds the whole serialized community
            // object, not just an id.
            ComunidadeSelecionada = (CriarNovaComunidade) extras.getSerializable("Id_Comunidade");
            idConversaComunidade = ComunidadeSelecionada.getId_comunidade();

        }


    }

    /**
     * Takes a View so it can serve as a click handler. It saves only when the text is non-empty
     * and shows the success toast only when the save returns true. The input is cleared in every
     * case, including empty input and a save that returns false.
     */
    public void salvarConversaComunidade(View view) {
        //Recuperar os dados a ser enviado
        String textoSalvarConversaComunidade = editTextoConversaComunidade.getText().toString();

        //Verificar se o texto foi digitado
        if (textoSalvarConversaComunidade != null && !textoSalvarConversaComunidade.equals("")) {
            //Salvar Conversa
            ConversaComunidade conversaComunidade = new ConversaComunidade();
            conversaComunidade.setIdComunidade(idConversaComunidade);
            conversaComunidade.setIdUsuarioConversaComunidade(usuarioConversa.getId());
            conversaComunidade.setNomeUsuarioConversaComunidade(usuarioConversa.getNome());
            conversaComunidade.setCaminhoFotoConversaComunidade(usuarioConversa.getCaminhoFoto());
            conversaComunidade.setConversaConversaComunidade(textoSalvarConversaComunidade);


            //salvar conversa
            if(conversaComunidade.salvarConversaNaComunidade()){
                Toast.makeText(ConversaComunidadeActivity.this, "Mensagem envida com sucesso!",
                        Toast.LENGTH_SHORT).show();
            }


        } else {
            Toast.makeText(ConversaComunidadeActivity.this, "Digite uma mensagem antes de salvar!",
                    Toast.LENGTH_SHORT).show();
        }

        //Limpar texto
        editTextoConversaComunidade.setText("");
    }
}
