/*
 * Shows one classified ad passed in by the launching Intent: its text fields, the advertiser's
 * photo, and a swipeable carousel of its photos loaded with Picasso. onCreate reads a Usuario from
 * the "usuarioSelecionado" extra and an Anuncio from the "produtoEscolhidoAnuncio" extra, then
 * fills the views. If the ad is missing it shows a toast and closes. One button sends the selected
 * user to a profile screen. The other sends that user, the displayed texts and the first photo URL
 * to a chat screen. The options menu opens praise, criticism or more-ads screens for the ad's
 * seller, and uses the selected user's id when reading the seller throws.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class DetalheProdutoAnunciadoActivity extends AppCompatActivity {
    private CarouselView carouselViewDetalheProduto;
    private TextView tituloDetalheProduto, descricaoDetalheProduto, estadoDetalheProduto, paisDetalheProduto, cidadeDetalheProduto, precoDetalheProduto;
    /**
     * Set only from the "produtoEscolhidoAnuncio" extra; when it is null, onCreate takes the error
     * branch and finishes the screen.
     */
    private Anuncio anuncioEscolhidoPeloUsuario;
    private String oQueE;
    private Button botaoConversarComAnuciente, verMeuPerfilDetalheProdutoAnuncio;
    /**
     * Read from the "usuarioSelecionado" extra. It is sent to the profile screen, used as both
     * chat contact and ad owner, and used as the menu's fallback id. It stays null when the Intent
     * has no extras.
     */
    private Usuario usuarioSelecionado;
    private TextView dataDetalheProduto, NomeAnuancianteDetalheAnuncio, textTelefoneDetalheAnuncio;
    private CircleImageView imageFotoAnuancianteDetalheAnuncio;
    /**
     * Filled in onCreate from the ad's photo list and sent to the chat screen as
     * "fotoDetalheProduto".
     */
    private String urlPrimeiraFoto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_produto_anunciado);
        Toolbar toolbar = findViewById(R.id.toolbar);

        //Configurar a action bar
        toolbar.setTitle("Detalhe produto");
        setSupportActionBar(toolbar);
        // The Up arrow enabled here is handled by onSupportNavigateUp, which finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Inicializar componentes
        inicializarComponontes();

        //Recuperar usuario selecionado
        Bundle bundle = getIntent().getExtras();
        // Without extras, both fields stay null, so the ad check below shows the toast and
        // finishes.
        if (bundle != null){
            // The extra must hold a serialized Usuario, or the cast throws ClassCastException.
            usuarioSelecionado = (Usuario) bundle.getSerializable("usuarioSelecionado");

            //Recuperar anuncio
            anuncioEscolhidoPeloUsuario = (Anuncio) getIntent().getSerializableExtra("produtoEscolhidoAnuncio");

        }

        //Configura o anuncio do caruselView
        if (anuncioEscolhidoPeloUsuario != null){
            //Seta nome e descrição do anuncio
            tituloDetalheProduto.setText(anuncioEscolhidoPeloUsuario.getTituloAnuncio());
            descricaoDetalheProduto.setText(anuncioEscolhidoPeloUsuario.getDescricaoAnuncio());
            estadoDetalheProduto.setText("Estado: "+anuncioEscolhidoPeloUsuario.getEstadoAnuncio());
            paisDetalheProduto.setText("País: " + anuncioEscolhidoPeloUsuario.getPaisAnuncio());
            cidadeDetalheProduto.setText("Cidade: " + anuncioEscolhidoPeloUsuario.getCidadeAnuncio());
            dataDetalheProduto.setText("Cadastrado em " + anuncioEscolhidoPeloUsuario.getDataDeCadastroAnuncio());
            // The price is shown exactly as the ad stores it, with no label or formatting added
            // here.
            precoDetalheProduto.setText(anuncioEscolhidoPeloUsuario.getValorAnuncio());
            NomeAnuancianteDetalheAnuncio.setText(anuncioEscolhidoPeloUsuario.getNomeDoAnunciante());
            textTelefoneDetalheAnuncio.setText("Tel contato: " + anuncioEscolhidoPeloUsuario.getTelefoneAnuncio());

            //Seta foto do anunciante
            try{
                String urlImagemAnuanciante = anuncioEscolhidoPeloUsuario.getFotoDoAnunciante();
                // The catch only covers exceptions thrown while the request is built; download
                // errors happen later, asynchronously, and never reach it.
                Picasso.get()
                        .load(urlImagemAnuanciante)
                        .into(imageFotoAnuancianteDetalheAnuncio);
            }catch(Exception e){
                e.printStackTrace();
            }
            //Recupera a 1° foto para envio a area de conversa
            urlPrimeiraFoto = anuncioEscolhidoPeloUsuario.getFotosAnuncio().get(0);

            //Configura imageListener
            ImageListener imageListener = new ImageListener() {
                // The carousel calls this for each page it shows and passes that page's index. The
                // URL is read from the ad's list each time.
                @Override
                public void setImageForPosition(int position, ImageView imageView) {
                    //Configurando imagem
                    String urlString = anuncioEscolhidoPeloUsuario.getFotosAnuncio().get(position);
                    Picasso.get()
                            .load(urlString)
                            .into(imageView);
                }
            };

            // The page count equals the number of photos, so setImageForPosition receives indexes
            // 0 to size-1; with 3 photos the pages are 0, 1 and 2.
            carouselViewDetalheProduto.setPageCount(anuncioEscolhidoPeloUsuario.getFotosAnuncio().size());
            carouselViewDetalheProduto.setImageListener(imageListener);
        }else{
            //Se der problema aparece
            Toast.makeText(this, "Não foi possível abrir o anúnico, por favor tente novamente mais tarde ou entre em contato com o dono do anúncio.", Toast.LENGTH_LONG).show();
            // finish() does not end onCreate, so the click listeners below are still attached
            // before the screen closes.
            finish();
        }


        // Passes usuarioSelecionado as is, so the profile screen receives null when the extra was
        // absent.
        verMeuPerfilDetalheProdutoAnuncio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //AMIGO SELECIONADO
                Intent intent1 = new Intent(DetalheProdutoAnunciadoActivity.this, PerfilAmigoSelecionadoActivity.class);
                intent1.putExtra("usuarioSelecionado", usuarioSelecionado);
                startActivity(intent1);
            }
        });


        //REALIZA A CONVERSA COM O USUARIO
        botaoConversarComAnuciente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Any exception while building or starting the Intent is only printed, and the
                    // user stays on this screen.
                    try{
                        //Configura o itent para chamar a tela de conversa
                        Intent intent = new Intent(DetalheProdutoAnunciadoActivity.this, ConversaActivity.class);
                        //Envia os dados do anunciante e do anúncio para a conversa
                        intent.putExtra("conversaContato", usuarioSelecionado);
                        // The same user is sent under both keys, as the conversation contact and
                        // as the ad owner.
                        intent.putExtra("donoDoAnuncio", usuarioSelecionado);
                        intent.putExtra("oQueE", "anuncioDeUsuario");
                        // These values are read back from the views, so they carry the prefixes
                        // set in onCreate; for example the state goes as "Estado: " followed by
                        // the ad's state, and the date as "Cadastrado em " followed by the date.
                        intent.putExtra("tituloDetalheProduto",tituloDetalheProduto.getText().toString());
                        intent.putExtra("descricaoDetalheProduto",descricaoDetalheProduto.getText().toString());
                        intent.putExtra("estadoDetalheProduto",estadoDetalheProduto.getText().toString());
                        intent.putExtra("precoDetalheProduto",precoDetalheProduto.getText().toString());
                        intent.putExtra("NomeAnuancianteDetalheAnuncio",NomeAnuancianteDetalheAnuncio.getText().toString());
                        intent.putExtra("dataDetalheProduto",dataDetalheProduto.getText().toString());
                        intent.putExtra("fotoDetalheProduto", urlPrimeiraFoto);
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

            }
        });

    }

    /**
     * Must run after setContentView, or findViewById returns null; every field set here is used in
     * onCreate right after this call.
     */
    private void inicializarComponontes(){
        //Inicializar componentes
        carouselViewDetalheProduto = findViewById(R.id.carouselView);
        tituloDetalheProduto = findViewById(R.id.textTituloDetalheAnuncio);
        descricaoDetalheProduto = findViewById(R.id.textDescricaoDetalheAnuncio);
        estadoDetalheProduto = findViewById(R.id.textEstadoDetalheAnuncio);
        paisDetalheProduto = findViewById(R.id.textPaisDetalheAnuncio);
        cidadeDetalheProduto = findViewById(R.id.textCidadeDetalheAnuncio);
        precoDetalheProduto = findViewById(R.id.textPrecoDetalheAnuncio);
        botaoConversarComAnuciente = findViewById(R.id.buttonConversarAnunciante);
        dataDetalheProduto = findViewById(R.id.textdataPublicacaoDetalheAnuncio);
        imageFotoAnuancianteDetalheAnuncio = findViewById(R.id.imageFotoAnuancianteDetalheAnuncio);
        NomeAnuancianteDetalheAnuncio = findViewById(R.id.textNomeAnuancianteDetalheAnuncio);
        verMeuPerfilDetalheProdutoAnuncio = findViewById(R.id.verMeuPerfilDetalheProdutoAnuncio);
        textTelefoneDetalheAnuncio = findViewById(R.id.textTelefoneDetalheAnuncio);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //Configura menu
        getMenuInflater().inflate(R.menu.menu_anuncios_miguxo, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Each case first tries the ad's seller. If reading it throws, for example because the ad
        // or its seller is null, the catch uses usuarioSelecionado instead. An exception inside
        // the catch is not handled.
        switch (item.getItemId()){
            case R.id.menu_elogios:
                //Usa o vendedor do anuncio; se não houver, usa o usuario selecionado
                try{
                    Intent intent = new Intent(DetalheProdutoAnunciadoActivity.this, AnunciosElogiosActivity.class);
                    // Only the seller's id is sent for the praise screen; the criticism case below
                    // sends it under the same key.
                    intent.putExtra("idAmigoEscolhido", anuncioEscolhidoPeloUsuario.getUsuarioVendedor().getId());
                    startActivity(intent);
                }catch (Exception e){
                    Intent intent = new Intent(this, AnunciosElogiosActivity.class);
                    intent.putExtra("idAmigoEscolhido", usuarioSelecionado.getId());
                    startActivity(intent);
                }

                break;

            case R.id.menu_criticas:
                //Usa o vendedor do anuncio; se não houver, usa o usuario selecionado
                try{
                    Intent intent = new Intent(DetalheProdutoAnunciadoActivity.this, AnunciosCriticasActivity.class);
                    intent.putExtra("idAmigoEscolhido", anuncioEscolhidoPeloUsuario.getUsuarioVendedor().getId());
                    startActivity(intent);
                }catch (Exception e){
                    Intent intent = new Intent(this, AnunciosCriticasActivity.class);
                    intent.putExtra("idAmigoEscolhido", usuarioSelecionado.getId());
                    startActivity(intent);
                }
                break;

            case R.id.menu_mais_anuncios:
                //Usa o vendedor do anuncio; se não houver, usa o usuario selecionado
                try{
                    Intent intent = new Intent(DetalheProdutoAnunciadoActivity.this, AnunciosPerfilAmigoSelecionadoActivity.class);
                    // This screen gets both the id and the full Usuario object, from the seller
                    // or, in the catch, from the selected user.
                    intent.putExtra("miguxoDoCoracaoId",anuncioEscolhidoPeloUsuario.getUsuarioVendedor().getId());
                    intent.putExtra("usuarioSelecionado", anuncioEscolhidoPeloUsuario.getUsuarioVendedor());
                    startActivity(intent);
                }catch (Exception e){
                    Intent intent = new Intent(this, AnunciosPerfilAmigoSelecionadoActivity.class);
                    intent.putExtra("miguxoDoCoracaoId",usuarioSelecionado.getId());
                    intent.putExtra("usuarioSelecionado", usuarioSelecionado);
                    startActivity(intent);
                }
                break;
        }

        // Runs after any case, including unmatched ids, so the superclass's result is always what
        // is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // The screen is closed by finish() itself, and false is returned to the framework instead
        // of letting it navigate up.
        return false;
    }
}
