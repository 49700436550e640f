/*
 * Shows an ad and its owner from intent extras and lets the viewer open the owner's profile or
 * start a chat about the ad. onCreate binds the views first, then fills the price, description,
 * owner name and both images from the extras, and finally wires the two buttons. The chat button
 * forwards the user and the ad fields to ConversaActivity, reading the title, condition and date
 * from what their TextViews currently show.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

public class TelaCompraAnuncioChatActivity extends AppCompatActivity {

    private TextView tituloDetalheProduto, descricaoDetalheProduto, estadoDetalheProduto, precoDetalheProduto,
            dataDetalheProduto;
    private ImageView imageViewDoAnuncio;
    private CircleImageView imageFotoAnuancianteDetalheAnuncio;
    private TextView NomeAnuancianteDetalheAnuncio;
    private Button botaoConversarComAnuciente;
    private Button verMeuPerfilDetalheProdutoAnuncio;




    private Anuncio anuncioEscolhidoPeloUsuario;
    private Usuario donoDoAnuncio;

    private String urlPrimeiraFoto;
    /**
     * Ad owner, read from the "usuarioSelecionado" extra and passed on to both the profile and
     * chat screens.
     */
    private Usuario usuarioSelecionado;
    private String oQueE;
    private String fotoAnuncio;
    private String idAnuncio;
    private String valorAnuncio;
    private String descAnuncio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela_compra_anuncio_chat);

        //componentes
        inicializarComponontes();

        // Everything that fills the screen depends on the extras; with none, the views keep their
        // layout contents.
        Bundle dados = getIntent().getExtras();
        if(dados != null){
            usuarioSelecionado = (Usuario) dados.getSerializable("usuarioSelecionado");
            fotoAnuncio = dados.getString("fotoAnuncio");
            idAnuncio = dados.getString("idAnuncio");
            valorAnuncio = dados.getString("valorAnuncio");
            descAnuncio = dados.getString("descAnuncio");



            precoDetalheProduto.setText(valorAnuncio);
            descricaoDetalheProduto.setText(descAnuncio);
            // The name comes from the user object, not from a separate extra.
            NomeAnuancianteDetalheAnuncio.setText(usuarioSelecionado.getNome());

            //foto
            if(fotoAnuncio != null){
                // Glide loads the ad picture from the URL string only when one was passed;
                // otherwise the image view keeps its layout content.
                Uri url = Uri.parse(fotoAnuncio);
                Glide.with(TelaCompraAnuncioChatActivity.this)
                        .load(url)
                        .into(imageViewDoAnuncio);
            }
            //  imagem do anunciante Recuperar
            String caminhoFoto = usuarioSelecionado.getCaminhoFoto();
            // The owner photo is loaded the same way and skipped when the user has no caminhoFoto.
            if( caminhoFoto != null){
                Uri url = Uri.parse( caminhoFoto );
                Glide.with(TelaCompraAnuncioChatActivity.this)
                        .load(url)
                        .into(imageFotoAnuancianteDetalheAnuncio);
            }

        }



        verMeuPerfilDetalheProdutoAnuncio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the same user under the same key, so the profile screen receives it just
                // as this screen did.
                Intent i = new Intent(TelaCompraAnuncioChatActivity.this,PerfilAmigoSelecionadoActivity.class);
                i.putExtra("usuarioSelecionado",usuarioSelecionado);
                startActivity(i);
            }
        });




        botaoConversarComAnuciente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If building or starting the chat intent throws, a short toast asks the user to
                // try again instead of the activity crashing.
                try {

                    Intent i = new Intent(TelaCompraAnuncioChatActivity.this,ConversaActivity.class);
                    i.putExtra("conversaContato",usuarioSelecionado);
                    // oQueE tags the conversation as one about a user's ad; the product fields
                    // below go along as extras.
                    i.putExtra("oQueE","anuncioDeUsuario");
                    // Title, condition, owner name and date are taken from the TextViews' current
                    // text, while description, price and photo come from the original extras.
                    i.putExtra("tituloDetalheProduto",tituloDetalheProduto.getText().toString());
                    i.putExtra("descricaoDetalheProduto",descAnuncio);
                    i.putExtra("estadoDetalheProduto",estadoDetalheProduto.getText().toString());
                    i.putExtra("precoDetalheProduto",valorAnuncio);
                    i.putExtra("NomeAnuancianteDetalheAnuncio",NomeAnuancianteDetalheAnuncio.getText().toString());
                    i.putExtra("dataDetalheProduto",dataDetalheProduto.getText().toString());
                    i.putExtra("fotoDetalheProduto",fotoAnuncio);
                    startActivity(i);
                }catch (Exception e){
                    Toast.makeText(TelaCompraAnuncioChatActivity.this,
                            "Não foi possível abrir a conversa. Por favor, tente novamente!",
                            Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Binds every view field; onCreate calls it before reading the extras because those steps
     * write into these views.
     */
    private void inicializarComponontes() {

        imageViewDoAnuncio = findViewById(R.id.imageViewDoAnuncio);
        tituloDetalheProduto = findViewById(R.id.textTituloDetalheAnuncio);
        descricaoDetalheProduto = findViewById(R.id.textDescricaoDetalheAnuncio);
        estadoDetalheProduto = findViewById(R.id.textEstadoDetalheAnuncio);
        precoDetalheProduto = findViewById(R.id.textPrecoDetalheAnuncio);
        botaoConversarComAnuciente = findViewById(R.id.buttonConversarAnunciante);
        dataDetalheProduto = findViewById(R.id.textdataPublicacaoDetalheAnuncio);
        imageFotoAnuancianteDetalheAnuncio = findViewById(R.id.imageFotoAnuancianteDetalheAnuncio);
        NomeAnuancianteDetalheAnuncio = findViewById(R.id.textNomeAnuancianteDetalheAnuncio);
        verMeuPerfilDetalheProdutoAnuncio = findViewById(R.id.verMeuPerfilDetalheProdutoAnuncio);



    }
}
