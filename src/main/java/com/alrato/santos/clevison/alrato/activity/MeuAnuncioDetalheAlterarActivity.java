/*
 * Displays one of the user's ads, received as the Serializable extra "produtoEscolhidoAnuncio",
 * with read-only text fields and a photo carousel loaded through Picasso. Only the status can
 * change, between "dispo" and "vendido", through two radio buttons. Each tap opens a confirmation
 * dialog; confirming writes the new status to two database locations, the regional listing tree
 * and the owner's own ads tree. statusVendidoSalvo remembers the last confirmed status, and each
 * dialog's dismiss listener resets the radios to it, so cancelling undoes the tap.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.Anuncio;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class MeuAnuncioDetalheAlterarActivity extends AppCompatActivity {

    /**
     * Source of every value shown and of the path segments used by the status writes.
     */
    private Anuncio anuncioEscolhidoPeloUsuario;
    private TextInputEditText editTituloAnuncio, editDescricaoAnuncio,
            editValorAnuncio, editTelefoneAnuncio;
    private TextView textViewPaisEnderecoUsuario, textViewEstadoEnderecoUsuario,
            textViewCidadeEnderecoUsuario;
    private Button buttonComprarDetalheAnuncio, buttonCarrinhoDetalheAnuncio,
            botaoConversarComAnuciente, verMeuPerfilDetalheProdutoAnuncio;
    private CircleImageView imageFotoAnuancianteDetalheAnuncio;
    private Usuario usuarioSelecionado;
    private CarouselView carouselViewDetalheProduto;

    /**
     * Path segments copied from the ad in onCreate. They stay null when no ad arrives, and string
     * concatenation would then place the literal text null in the write paths.
     */
    private String urlPrimeiraFoto, pais, estado,idDonoAnuncio,
            cidade, categoria, idAnuncio;
    private RadioButton rBStatusMeuAnuncioDispobivel, rBStatusMeuAnuncioVendido;
    /**
     * True when the last known saved status is sold. It changes only after a confirmed write and
     * is read by the dismiss listener.
     */
    private boolean statusVendidoSalvo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meu_anuncio_detalhe_alterar);
        // Views must be bound before the ad's values are written into them below.
        inicializarComponontes();
        if (getIntent().getExtras() != null) {
            anuncioEscolhidoPeloUsuario = (Anuncio) getIntent().getSerializableExtra("produtoEscolhidoAnuncio");
            if (anuncioEscolhidoPeloUsuario != null) {
                editTituloAnuncio.setText(anuncioEscolhidoPeloUsuario.getTituloAnuncio());
                editDescricaoAnuncio.setText(anuncioEscolhidoPeloUsuario.getDescricaoAnuncio());
                textViewEstadoEnderecoUsuario.setText(anuncioEscolhidoPeloUsuario.getEstadoAnuncio());
                editValorAnuncio.setText(anuncioEscolhidoPeloUsuario.getValorAnuncio());
                editTelefoneAnuncio.setText(anuncioEscolhidoPeloUsuario.getTelefoneAnuncio());
                textViewPaisEnderecoUsuario.setText(anuncioEscolhidoPeloUsuario.getPaisAnuncio());
                textViewCidadeEnderecoUsuario.setText(anuncioEscolhidoPeloUsuario.getCidadeAnuncio());
                pais = anuncioEscolhidoPeloUsuario.getPaisAnuncio();
                estado = anuncioEscolhidoPeloUsuario.getEstadoAnuncio();
                cidade = anuncioEscolhidoPeloUsuario.getCidadeAnuncio();
                categoria = anuncioEscolhidoPeloUsuario.getCategoriaAnuncio();
                idAnuncio = anuncioEscolhidoPeloUsuario.getIdAnuncio();
                idDonoAnuncio = anuncioEscolhidoPeloUsuario.getIdUsuarioLogado();
                // A missing status counts as available. Any other value except "dispo" selects
                // sold, so "vendido", or any unexpected string, checks the sold radio.
                if (anuncioEscolhidoPeloUsuario.getStatusAnuncio() != null) {
                    if (anuncioEscolhidoPeloUsuario.getStatusAnuncio().equals("dispo")) {
                        rBStatusMeuAnuncioDispobivel.setChecked(true);
                        rBStatusMeuAnuncioVendido.setChecked(false);
                    } else {
                        rBStatusMeuAnuncioDispobivel.setChecked(false);
                        rBStatusMeuAnuncioVendido.setChecked(true);
                    }
                }else {
                    rBStatusMeuAnuncioDispobivel.setChecked(true);
                    rBStatusMeuAnuncioVendido.setChecked(false);
                }
                // Records the status as loaded, so a cancelled first dialog restores exactly this
                // state.
                statusVendidoSalvo = rBStatusMeuAnuncioVendido.isChecked();

                // Requires at least one photo; an empty list throws IndexOutOfBoundsException here
                // before the carousel is set up.
                urlPrimeiraFoto = anuncioEscolhidoPeloUsuario.getFotosAnuncio().get(0);

                // The carousel calls this once per page index, and each call loads the URL at that
                // index into the page's ImageView.
                ImageListener imageListener = new ImageListener() {
                    @Override
                    public void setImageForPosition(int position, ImageView imageView) {
                        String urlStringConvertida = anuncioEscolhidoPeloUsuario.getFotosAnuncio().get(position);
                        Picasso.get().load(urlStringConvertida).into(imageView);
                    }
                };
                // The page count equals the number of photos; 3 photos give pages 0, 1 and 2,
                // matching the indexes used by the listener.
                carouselViewDetalheProduto.setPageCount(anuncioEscolhidoPeloUsuario.getFotosAnuncio().size());
                carouselViewDetalheProduto.setImageListener(imageListener);
            }
        }
        // Text fields are display only; status is the single value this screen can change.
        editTituloAnuncio.setEnabled(false);
        editDescricaoAnuncio.setEnabled(false);
        editValorAnuncio.setEnabled(false);
        editTelefoneAnuncio.setEnabled(false);
        // The radio is already checked when this runs, so the dialog confirms or reverts a change
        // the user can already see.
        rBStatusMeuAnuncioDispobivel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MeuAnuncioDetalheAlterarActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Alterar Mensagem");
                builder.setPositiveButton("Alterar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Two separate updateChildren calls on the root, each writing only the
                        // statusAnuncio leaf of its path and leaving sibling fields untouched. The
                        // toast below is shown without waiting for either write to complete.
                        DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase();
                        Map objeto = new HashMap();
                        // With pais BR, estado SP, cidade Campinas, categoria carros and idAnuncio
                        // a1, this writes
                        // /Anuncios_dos_Usuarios_Cadastrados_no_APP/BR/SP/Campinas/carros/a1/statusAnuncio.
                        objeto.put("/Anuncios_dos_Usuarios_Cadastrados_no_APP/" +
                                pais + "/" +
                                estado + "/" +
                                cidade + "/" +
                                categoria + "/" +
                                idAnuncio +
                                "/statusAnuncio", "dispo");
                        usuariosRef.updateChildren(objeto);

                        DatabaseReference usuariosRef2 = ConfiguracaoFirebase.getFirebase();
                        Map objeto2 = new HashMap();
                        // The same status is mirrored under the owner's node as
                        // /meus_Anuncios_Como_Usuario/<idDonoAnuncio>/<idAnuncio>/statusAnuncio.
                        objeto2.put("/meus_Anuncios_Como_Usuario/" +
                                idDonoAnuncio + "/" +
                                idAnuncio +
                                "/statusAnuncio", "dispo");
                        usuariosRef2.updateChildren(objeto2);
                        rBStatusMeuAnuncioDispobivel.setChecked(true);
                        rBStatusMeuAnuncioVendido.setChecked(false);
                        // Must be updated here because the dialog dismisses right after this
                        // click. onDismiss then reads false and keeps the available radio checked
                        // instead of reverting it.
                        statusVendidoSalvo = false;
                        Toast.makeText(MeuAnuncioDetalheAlterarActivity.this, "Status do anuncio alterado com sucesso!", Toast.LENGTH_SHORT).show();

                    }
                });
                // Cancel has no handler of its own; reverting is left to the dismiss listener.
                builder.setNegativeButton("Cancelar", null);
                // The dismiss listener also runs for the back key and outside taps, not only for
                // the two buttons.
                builder.setOnDismissListener(voltarAoStatusSalvo());

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        // Mirror of the available handler that writes "vendido" to the same two paths.
        rBStatusMeuAnuncioVendido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MeuAnuncioDetalheAlterarActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Alterar Mensagem");
                builder.setPositiveButton("Alterar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        DatabaseReference usuariosRef = ConfiguracaoFirebase.getFirebase();
                        Map objeto = new HashMap();
                        objeto.put("/Anuncios_dos_Usuarios_Cadastrados_no_APP/" +
                                pais + "/" +
                                estado + "/" +
                                cidade + "/" +
                                categoria + "/" +
                                idAnuncio +
                                "/statusAnuncio", "vendido");
                        usuariosRef.updateChildren(objeto);

                        DatabaseReference usuariosRef2 = ConfiguracaoFirebase.getFirebase();
                        Map objeto2 = new HashMap();
                        objeto2.put("/meus_Anuncios_Como_Usuario/" +
                                idDonoAnuncio + "/" +
                                idAnuncio +
                                "/statusAnuncio", "vendido");
                        usuariosRef2.updateChildren(objeto2);
                        rBStatusMeuAnuncioDispobivel.setChecked(false);
                        rBStatusMeuAnuncioVendido.setChecked(true);
                        // Set before dismissal so onDismiss reads true and keeps the sold radio
                        // checked.
                        statusVendidoSalvo = true;
                        Toast.makeText(MeuAnuncioDetalheAlterarActivity.this, "Status do anuncio alterado com sucesso!", Toast.LENGTH_SHORT).show();

                    }
                });
                builder.setNegativeButton("Cancelar", null);
                builder.setOnDismissListener(voltarAoStatusSalvo());

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });


    }


    /**
     * However a status dialog closes, the radios end on the saved status.
     */
    private DialogInterface.OnDismissListener voltarAoStatusSalvo() {
        // Each call returns a new listener that reads statusVendidoSalvo when the dialog closes,
        // not when the listener was built.
        return new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // With statusVendidoSalvo true, the available radio is unchecked and the sold
                // radio is checked; with false, the reverse.
                rBStatusMeuAnuncioDispobivel.setChecked(!statusVendidoSalvo);
                rBStatusMeuAnuncioVendido.setChecked(statusVendidoSalvo);
            }
        };
    }

    private void inicializarComponontes() {

        carouselViewDetalheProduto = findViewById(R.id.carouselView);
        editTituloAnuncio = findViewById(R.id.editTituloAnuncio);
        editDescricaoAnuncio = findViewById(R.id.editDescricaoAnuncio);
        editValorAnuncio = findViewById(R.id.editValorAnuncio);
        editTelefoneAnuncio = findViewById(R.id.editTelefoneAnuncio);
        textViewPaisEnderecoUsuario = findViewById(R.id.textViewPaisEnderecoUsuario);
        textViewEstadoEnderecoUsuario = findViewById(R.id.textViewEstadoEnderecoUsuario);
        textViewCidadeEnderecoUsuario = findViewById(R.id.textViewCidadeEnderecoUsuario);
        rBStatusMeuAnuncioDispobivel = findViewById(R.id.rBStatusMeuAnuncioDispobivel);
        rBStatusMeuAnuncioVendido = findViewById(R.id.rBStatusMeuAnuncioVendido);

    }


}
