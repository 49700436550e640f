/*
 * Shows one product that the logged-in user resells and lets them take it off their resale list.
 * onCreate reads the serialized product from the "prodEscolhido" extra. It fills the name, the
 * description and a read-only price, and hands the product's photo URL list to a carousel that
 * loads each page with Picasso. The button handler deletes the node produtosQueRevendo/<user
 * id>/<idProdutoAdicionado extra>, and it issues the delete only when a connectivity check reports
 * a connection.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.ProdutosEmpresas;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

public class DetalheProdutoQueRevendoActivity extends AppCompatActivity {
    private CarouselView carouselViewDetalheProduto;
    /**
     * Set only when the intent extras carry "prodEscolhido"; it stays null if the activity is
     * started without that extra.
     */
    private ProdutosEmpresas produtoEscolhido;
    private TextView textViewNomeProdutoQueRevendo;
    private TextView textDetalheProdutoQueRevendo;
    private Button btnPararDeRevenderEsteProduto;
    private String urlPrimeiraFoto;
    private Usuario usuarioLogado;
    /**
     * An EditText used only to display the discounted price; onCreate disables it after filling it
     * so the user cannot type into it.
     */
    private EditText textViewPrecoProdutoQueRevendo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalhe_produto_que_revendo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbar.setTitle("Detalhe Produto");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // User data is read once here; the click handler later uses its id as the middle segment
        // of the path it deletes.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        //Configurar componentes
        carouselViewDetalheProduto =  findViewById(R.id.carouselView);
        textViewNomeProdutoQueRevendo =  findViewById(R.id.textViewNomeProdutoQueRevendo);
        textDetalheProdutoQueRevendo =  findViewById(R.id.textDetalheProdutoQueRevendo);
        btnPararDeRevenderEsteProduto =  findViewById(R.id.btnPararDeRevenderEsteProduto);
        textViewPrecoProdutoQueRevendo =  findViewById(R.id.textViewPrecoProdutoQueRevendo);

        //Recuperar produto para exibir
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            produtoEscolhido = (ProdutosEmpresas) bundle.getSerializable("prodEscolhido");
            if (produtoEscolhido != null){
                textViewNomeProdutoQueRevendo.setText(produtoEscolhido.getNomeProdutoEmpresa());
                textDetalheProdutoQueRevendo.setText(produtoEscolhido.getDescricaoProdutoEmpresa());
                textViewPrecoProdutoQueRevendo.setText(produtoEscolhido.getPrecoComDescontoProdutoEmpresa());
                textViewPrecoProdutoQueRevendo.setEnabled(false);
                // Index 0 is read directly, so an empty photo list throws
                // IndexOutOfBoundsException at this point.
                urlPrimeiraFoto = produtoEscolhido.getFotosProdutoEmpresa().get(0);

                // The carousel calls this once per page index; each call looks up the URL at that
                // index in the same photo list and lets Picasso load it into that page's
                // ImageView.
                ImageListener imageListener = new ImageListener() {
                    @Override
                    public void setImageForPosition(int position, ImageView imageView) {
                        String urlString = produtoEscolhido.getFotosProdutoEmpresa().get(position);
                        Picasso.get().load(urlString).into(imageView);
                    }
                };
                // The page count equals the list size, so every position passed to the listener is
                // a valid index; for example, 3 photos give pages 0, 1 and 2.
                carouselViewDetalheProduto.setPageCount(produtoEscolhido.getFotosProdutoEmpresa().size());
                carouselViewDetalheProduto.setImageListener(imageListener);
            }
        }

        btnPararDeRevenderEsteProduto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both ids must be present before the path is built; if either is null, the click
                // does nothing.
                if (usuarioLogado.getId() != null && produtoEscolhido.getIdProdutoEmpresa() != null){
                    //Remover o produto da lista de revenda do usuario
                    try {
                        // The entry lives at produtosQueRevendo/<user id>/<key added>.
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase()
                                .child("produtosQueRevendo")
                                .child(usuarioLogado.getId())
                                .child(getIntent().getStringExtra("idProdutoAdicionado"));
                        // When offline, nothing is removed and the user is asked to connect
                        // instead.
                        Boolean statusInternetB = ConexaoInternet.statusInternet(DetalheProdutoQueRevendoActivity.this.getBaseContext());
                        if (statusInternetB){
                            // The removal is not awaited, so the success toast appears as soon as
                            // the request is issued, whatever the server result.
                            firebase.removeValue();
                            Toast.makeText(DetalheProdutoQueRevendoActivity.this, "Produto removido com sucesso de sua lista!", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(DetalheProdutoQueRevendoActivity.this.getBaseContext(), "Para excluir esse produto, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        // Exceptions from building the path or checking connectivity are only
                        // printed, and the user sees no message.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow just closes this screen instead of navigating to a declared parent.
        finish();
        return false;
    }
}
