/*
 * Screen where the logged-in user writes a short text, styles it with a size, a color and a font,
 * can attach a gallery image, and saves it to the Firebase Realtime Database, either for
 * themselves or for a fan picked from a list. onCreate wires every view. The size, color and style
 * buttons set oQueeeE and show a shared panel of fourteen tiles, and a tile tap then applies
 * either a color or a font to the input and records the choice in a field. Picking an image
 * uploads it to Firebase Storage at once, and caminhoDaImagem receives its download URL when the
 * upload succeeds. salEnviaSurpresinha reads all these fields at call time and writes one record
 * to minhasSurpresinhas, or a sent copy and a received copy when enviarParaAmigo is "sim".
 * recuperarFans keeps listaFa in step with the user's fans node until onDestroy removes its
 * listener.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisa;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.RecyclerItemClickListener;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps every choice for the surprise being composed in instance fields, which the listeners write
 * and salEnviaSurpresinha reads. Nothing is put into or read from the saved instance state, so a
 * recreated activity starts with these fields empty.
 */
public class MiguxoDoCoracaoSurpresinhaActivity extends AppCompatActivity {

    /**
     * Request code passed to startActivityForResult by the gallery button and matched in
     * onActivityResult; any other code leaves the image untouched.
     */
    private static final int SELECAO_GALERIA = 200;
    /**
     * Logged-user data read once in onCreate. Its id keys the fans node, the saved records and the
     * storage folder, and its name and photo go into the records written by salEnviaSurpresinha.
     */
    private Usuario meusDadosParaEnvio;

    private String idMiguxoParaEnvio, meuIdParaEnvio, nomeMeuMiguxo, caminhoFotoDoMiguxo;
    private String miguxoDoCoracaoEmail, miguxoDoCoracaoId;
    private String miguxoDoCoracaoAcompanhado, miguxoDoCoracaoAcompanha;
    /**
     * oQueeeE is "fonte" or "cor" and decides whether a tile tap changes the font or the color.
     * tamFonteEscolhida holds the picked entry string from R.array.tamFonteLetra, and
     * oEstiloDaFonte holds "EsseEO" followed by the font asset's base name.
     */
    private String textSurpresinha, tamFonteEscolhida, oEstiloDaFonte, oQueeeE;
    /**
     * chavIdMsg holds the last key returned by gerarPushKey. caminhoDaImagem holds the download
     * URL of the last image whose upload finished.
     */
    private String corEscolhida, chavIdMsg, caminhoDaImagem;
    /**
     * enviarParaAmigo switches salEnviaSurpresinha between saving for self and sending. The other
     * three fields are copied from the fan tapped in the list.
     */
    private String enviarParaAmigo, idAmigoSelecionado, nomeAmigoSelecionado,
            caminhoFotoAmigoSelecionado;

    private Button buttonCancelarMiguxoDoCoracaoSurpresinha, buttonEnviarMiguxoDoCoracaoSurpresinha;
    private TextInputEditText textInputMiguxoDoCoracaoSurpresinha;
    private ImageView imageViewMiguxoDoCoracaoSurpresinha;
    private ImageButton imageBCameraUauSurpresa, imageBGaleriaUauSurpresa;

    private Button buttonFonteMDCSurpresinha, buttonEstiloMDCSurpresinha, buttonCorSurpresinha;

    /**
     * One panel of fourteen tiles shared by the color and font pickers. Tile n always stands for
     * the same color in "cor" mode and for the same font asset in "fonte" mode.
     */
    private LinearLayout lLEstiloFonte;
    private TextView txtEstiloFonte1, txtEstiloFonte2, txtEstiloFonte3, txtEstiloFonte4,
            txtEstiloFonte5, txtEstiloFonte6, txtEstiloFonte7, txtEstiloFonte8, txtEstiloFonte9,
            txtEstiloFonte10, txtEstiloFonte11, txtEstiloFonte12, txtEstiloFonte13, txtEstiloFonte14;

    /**
     * Held in a field so that the item-click callback can dismiss the size dialog after a choice.
     */
    private AlertDialog alertDialogRadio;

    /**
     * The info panel and the fan-choice panel are shown in turn: the search button swaps to the
     * list, and tapping a fan swaps back.
     */
    private LinearLayout lLInformacoesSurpresinha, lLEscolhaFaSurpresinha;

    private Button buttonPesquisarUsuario;
    private RecyclerView recyclerFasParaSurpresa;

    private AdapterPesquisa adapter;
    /**
     * Indexed by position in the item-click handler; recuperarFans clears and refills it on each
     * snapshot.
     */
    private ArrayList<Usuario> listaFa = new ArrayList<>();
    private DatabaseReference fansRef;
    /**
     * Listener registered by recuperarFans. It stays null until the search button is first
     * pressed, which is why each removal checks for null.
     */
    private ValueEventListener valueEventListenerFans;

    private CircleImageView imageAmigoSurpresinha;
    private TextView nomeAmigoSurpresinha;
    private LinearLayout llDadosAmigoSurpresa;

    //Permissões necessárias
    private String[] permissoesNecessarias = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Binds the views and registers all listeners. Nothing is read from Firebase here; the fan
     * list loads only after the search button is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miguxo_do_coracao_surpresinha);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar set on the line above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Recuperar dados do usuario logado
        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();
        // Stays "nao" until a fan is tapped, so the send button saves only to the user's own list.
        // Once set to "sim" it is not reset on this screen.
        enviarParaAmigo = "nao"; //não for enviar para meu amigo mande "nao" qdo for enviar mande "sim"

        textInputMiguxoDoCoracaoSurpresinha = findViewById(R.id.textInputMiguxoDoCoracaoSurpresinhaCursive);
        imageViewMiguxoDoCoracaoSurpresinha = findViewById(R.id.imageViewMiguxoDoCoracaoSurpresinha);
        buttonEnviarMiguxoDoCoracaoSurpresinha = findViewById(R.id.buttonEnviarMiguxoDoCoracaoSurpresinha);
        buttonCancelarMiguxoDoCoracaoSurpresinha = findViewById(R.id.buttonCancelarMiguxoDoCoracaoSurpresinha);
        imageBGaleriaUauSurpresa = findViewById(R.id.imageBGaleriaUauSurpresa);
        imageBCameraUauSurpresa = findViewById(R.id.imageBCameraUauSurpresa);
        buttonFonteMDCSurpresinha = findViewById(R.id.buttonFonteMDCSurpresinha);
        buttonEstiloMDCSurpresinha = findViewById(R.id.buttonEstiloMDCSurpresinha);
        buttonCorSurpresinha = findViewById(R.id.buttonCorSurpresinha);

        lLEstiloFonte = findViewById(R.id.lLEstiloFonte);
        txtEstiloFonte1 = findViewById(R.id.txtEstiloFonte1);
        txtEstiloFonte2 = findViewById(R.id.txtEstiloFonte2);
        txtEstiloFonte3 = findViewById(R.id.txtEstiloFonte3);
        txtEstiloFonte4 = findViewById(R.id.txtEstiloFonte4);
        txtEstiloFonte5 = findViewById(R.id.txtEstiloFonte5);
        txtEstiloFonte6 = findViewById(R.id.txtEstiloFonte6);
        txtEstiloFonte7 = findViewById(R.id.txtEstiloFonte7);
        txtEstiloFonte8 = findViewById(R.id.txtEstiloFonte8);
        txtEstiloFonte9 = findViewById(R.id.txtEstiloFonte9);
        txtEstiloFonte10 = findViewById(R.id.txtEstiloFonte10);
        txtEstiloFonte11 = findViewById(R.id.txtEstiloFonte11);
        txtEstiloFonte12 = findViewById(R.id.txtEstiloFonte12);
        txtEstiloFonte13 = findViewById(R.id.txtEstiloFonte13);
        txtEstiloFonte14 = findViewById(R.id.txtEstiloFonte14);

        lLInformacoesSurpresinha = findViewById(R.id.lLInformacoesSurpresinha);
        lLEscolhaFaSurpresinha = findViewById(R.id.lLEscolhaFaSurpresinha);
        buttonPesquisarUsuario = findViewById(R.id.buttonPesquisarUsuario);
        recyclerFasParaSurpresa = findViewById(R.id.recyclerFasParaSurpresa);

        imageAmigoSurpresinha = findViewById(R.id.imageAmigoSurpresinha);
        nomeAmigoSurpresinha = findViewById(R.id.nomeAmigoSurpresinha);
        llDadosAmigoSurpresa = findViewById(R.id.llDadosAmigoSurpresa);

        // All three panels start hidden. lLEstiloFonte is shown only by the size, color and style
        // buttons, and each of them sets oQueeeE first, so by the time a tile can be tapped
        // oQueeeE is not null.
        lLEscolhaFaSurpresinha.setVisibility(View.GONE);
        lLEstiloFonte.setVisibility(View.GONE);
        llDadosAmigoSurpresa.setVisibility(View.GONE);

        buttonPesquisarUsuario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the form for the fan list and loads it. Pressing again replaces the
                // listener inside recuperarFans instead of adding a second one.
                lLEscolhaFaSurpresinha.setVisibility(View.VISIBLE);
                lLInformacoesSurpresinha.setVisibility(View.GONE);

                recuperarFans();
            }
        });

        // Assigned here in onCreate, before any click can reach recuperarFans, which relies on it.
        fansRef = ConfiguracaoFirebase.getFirebase()
                .child("fans")
                .child(meusDadosParaEnvio.getId());

        recyclerFasParaSurpresa.setLayoutManager(new LinearLayoutManager(this));
        recyclerFasParaSurpresa.setHasFixedSize(true);
        adapter = new AdapterPesquisa(listaFa,this);
        recyclerFasParaSurpresa.setAdapter(adapter);

        // RecyclerItemClickListener resolves taps to a position; only the single-tap callback does
        // anything.
        recyclerFasParaSurpresa.addOnItemTouchListener(
                new RecyclerItemClickListener(
                        this,
                        recyclerFasParaSurpresa,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                //Recuperar dados do usuario selecionado

                                Usuario usuarioSelecionado = listaFa.get(position);

                                // The position indexes listaFa, which recuperarFans rebuilds
                                // before notifying the adapter. The fan's id, name and photo are
                                // kept for salEnviaSurpresinha.
                                idAmigoSelecionado = usuarioSelecionado.getId(); //ja tenho o id do usuario
                                nomeAmigoSelecionado = usuarioSelecionado.getNome();
                                caminhoFotoAmigoSelecionado = usuarioSelecionado.getCaminhoFoto();

                                nomeAmigoSurpresinha.setText(usuarioSelecionado.getNome());

                                // A null photo path leaves the view showing whatever it had
                                // before, and an empty path falls back to the avatar drawable. Any
                                // other value is parsed as a URI and loaded with Glide, and an
                                // exception there is only printed.
                                if(usuarioSelecionado.getCaminhoFoto() != null){
                                    if(usuarioSelecionado.getCaminhoFoto().equals("")){
                                        imageAmigoSurpresinha.setImageResource(R.drawable.avatar);
                                    }else{
                                        try {
                                            Uri url = Uri.parse(usuarioSelecionado.getCaminhoFoto());
                                            Glide.with(MiguxoDoCoracaoSurpresinhaActivity.this)
                                                    .load(url)
                                                    .into(imageAmigoSurpresinha);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                // Back to the form, now with the chosen fan's name and photo
                                // visible.
                                lLInformacoesSurpresinha.setVisibility(View.VISIBLE);
                                llDadosAmigoSurpresa.setVisibility(View.VISIBLE);
                                lLEscolhaFaSurpresinha.setVisibility(View.GONE);

                                // From here on every save on this screen goes to the chosen fan.
                                enviarParaAmigo = "sim";

                                // Sends at once with the text currently typed. Example: with "oi"
                                // in the input, tapping a fan writes both copies and clears the
                                // input, so a later press on the send button finds empty text,
                                // writes nothing and just closes the screen. With an empty input
                                // nothing is sent here, and the send button is what sends.
                                salEnviaSurpresinha();
                            }

                            // The AdapterView and long-press callbacks are required by the
                            // interface and do nothing here.
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }

                            @Override
                            public void onLongItemClick(View view, int position) {

                            }
                        }
                )
        );

        // Read once while the input still holds its inflated content. Later typing does not update
        // this field; salEnviaSurpresinha reads the input directly.
        textSurpresinha = textInputMiguxoDoCoracaoSurpresinha.getText().toString();

        //Salvar Surpresinha do usuario logado no Firebase
        buttonEnviarMiguxoDoCoracaoSurpresinha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish runs after salEnviaSurpresinha whatever that call did, including when it
                // wrote nothing because the text was empty or there was no connection.
                salEnviaSurpresinha();
                finish();
            }
        });

        buttonCancelarMiguxoDoCoracaoSurpresinha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without saving anything. An image already uploaded stays in storage.
                Toast.makeText(MiguxoDoCoracaoSurpresinhaActivity.this, "Cancelado", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        imageBGaleriaUauSurpresa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_PICK on the external images URI lets the user choose a picture, and the
                // result comes back in onActivityResult under SELECAO_GALERIA.
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // When no installed app can handle the pick intent, the tap does nothing instead
                // of throwing.
                if(i.resolveActivity(getPackageManager()) != null){
                    startActivityForResult(i, SELECAO_GALERIA);
                }
            }
        });

        buttonFonteMDCSurpresinha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Size picking sets "fonte" mode, so a tile tapped after this applies a font, not
                // a color. The tile panel is shown too, with whatever text and colors the tiles
                // were given last.
                oQueeeE = "fonte";
                lLEstiloFonte.setVisibility(View.VISIBLE);

                final CharSequence[] values = getResources()
                        .getStringArray(R.array.tamFonteLetra);

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        MiguxoDoCoracaoSurpresinhaActivity.this,
                        AlertDialog.THEME_HOLO_LIGHT
                );

                builder.setTitle("Tamanho fonte");
                // -1 means no entry starts checked. The chosen entry string is stored as is, and
                // the ifs map each listed value to the same number in sp via setTextSize; for
                // example "24" gives 24sp. A value not among these leaves the size unchanged but
                // is still stored.
                builder.setSingleChoiceItems(values, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tamFonteEscolhida = String.valueOf(values[i]);

                        if (tamFonteEscolhida.equals("10")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(10);
                        }
                        if (tamFonteEscolhida.equals("12")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(12);
                        }
                        if (tamFonteEscolhida.equals("14")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(14);
                        }
                        if (tamFonteEscolhida.equals("16")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(16);
                        }
                        if (tamFonteEscolhida.equals("18")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(18);
                        }
                        if (tamFonteEscolhida.equals("20")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(20);
                        }
                        if (tamFonteEscolhida.equals("22")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(22);
                        }
                        if (tamFonteEscolhida.equals("24")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(24);
                        }
                        if (tamFonteEscolhida.equals("26")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(26);
                        }
                        if (tamFonteEscolhida.equals("28")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(28);
                        }
                        if (tamFonteEscolhida.equals("30")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(30);
                        }
                        if (tamFonteEscolhida.equals("40")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(40);
                        }
                        if (tamFonteEscolhida.equals("50")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(50);
                        }
                        if (tamFonteEscolhida.equals("60")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(60);
                        }
                        if (tamFonteEscolhida.equals("70")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(70);
                        }
                        if (tamFonteEscolhida.equals("80")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(80);
                        }
                        if (tamFonteEscolhida.equals("90")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(90);
                        }
                        if (tamFonteEscolhida.equals("100")) {
                            textInputMiguxoDoCoracaoSurpresinha.setTextSize(100);
                        }
                        // alertDialogRadio is assigned before show below, so it is set by the time
                        // an item can be clicked.
                        alertDialogRadio.dismiss();
                    }
                });

                alertDialogRadio = builder.create();
                alertDialogRadio.show();
            }
        });

        buttonCorSurpresinha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tile gets the typed text in its own color as a preview. Tiles 13 and 14
                // repeat the colors of tiles 1 and 11, and the transparent text of tile 10 cannot
                // be seen.
                oQueeeE = "cor";
                lLEstiloFonte.setVisibility(View.VISIBLE);
                String textoDigitado = textInputMiguxoDoCoracaoSurpresinha.getText().toString();

                txtEstiloFonte1.setText(textoDigitado);
                txtEstiloFonte1.setTextColor(Color.YELLOW);
                // Each of these assignments overwrites the previous one, so when this listener
                // returns corEscolhida is "Verde". It keeps that value until a tile is tapped, and
                // a save made before then stores it.
                corEscolhida = "Amarelo";

                txtEstiloFonte2.setText(textoDigitado);
                txtEstiloFonte2.setTextColor(Color.BLUE);
                corEscolhida = "Azul";

                txtEstiloFonte3.setText(textoDigitado);
                txtEstiloFonte3.setTextColor(Color.WHITE);
                corEscolhida = "Branco";

                txtEstiloFonte4.setText(textoDigitado);
                txtEstiloFonte4.setTextColor(Color.GRAY);
                corEscolhida = "Cinza";

                txtEstiloFonte5.setText(textoDigitado);
                txtEstiloFonte5.setTextColor(Color.parseColor("#EEC75E"));
                corEscolhida = "Dourado";

                txtEstiloFonte6.setText(textoDigitado);
                txtEstiloFonte6.setTextColor(Color.parseColor("#FFC107"));
                corEscolhida = "Laranja";

                txtEstiloFonte7.setText(textoDigitado);
                txtEstiloFonte7.setTextColor(Color.parseColor("#A3841E"));
                corEscolhida = "Marrom";

                txtEstiloFonte8.setText(textoDigitado);
                txtEstiloFonte8.setTextColor(Color.parseColor("#030303"));
                corEscolhida = "Preto";

                txtEstiloFonte9.setText(textoDigitado);
                txtEstiloFonte9.setTextColor(Color.parseColor("#FA2FF3"));
                corEscolhida = "Rosa";

                txtEstiloFonte10.setText(textoDigitado);
                txtEstiloFonte10.setTextColor(Color.TRANSPARENT);
                corEscolhida = "Transparente";

                txtEstiloFonte11.setText(textoDigitado);
                txtEstiloFonte11.setTextColor(Color.parseColor("#4ECA56"));
                corEscolhida = "Verde";

                txtEstiloFonte12.setText(textoDigitado);
                txtEstiloFonte12.setTextColor(Color.parseColor("#D65306"));
                corEscolhida = "Vermelho";

                txtEstiloFonte13.setText(textoDigitado);
                txtEstiloFonte13.setTextColor(Color.YELLOW);
                corEscolhida = "Amarelo";

                txtEstiloFonte14.setText(textoDigitado);
                txtEstiloFonte14.setTextColor(Color.parseColor("#4ECA56"));
                corEscolhida = "Verde";
            }
        });

        buttonEstiloMDCSurpresinha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Style mode: the tiles get the typed text but keep the color they were last
                // given, because only the text is set here.
                oQueeeE = "fonte";

                lLEstiloFonte.setVisibility(View.VISIBLE);
                String textoDigitado = textInputMiguxoDoCoracaoSurpresinha.getText().toString();

                txtEstiloFonte1.setText(textoDigitado);

                txtEstiloFonte2.setText(textoDigitado);

                txtEstiloFonte3.setText(textoDigitado);

                txtEstiloFonte4.setText(textoDigitado);

                txtEstiloFonte5.setText(textoDigitado);

                txtEstiloFonte6.setText(textoDigitado);

                txtEstiloFonte7.setText(textoDigitado);

                txtEstiloFonte8.setText(textoDigitado);

                txtEstiloFonte9.setText(textoDigitado);

                txtEstiloFonte10.setText(textoDigitado);

                txtEstiloFonte11.setText(textoDigitado);

                txtEstiloFonte12.setText(textoDigitado);

                txtEstiloFonte13.setText(textoDigitado);

                txtEstiloFonte14.setText(textoDigitado);

            }
        });

        // All fourteen tile handlers follow one shape. In "cor" mode they set the input's color
        // and name it in corEscolhida; otherwise they load a font from assets, apply it, and store
        // the tag in oEstiloDaFonte. Either way the panel is hidden, so a second choice needs
        // another button press first.
        txtEstiloFonte1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // oQueeeE was set by whichever button showed the panel, so it is not null here.
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.YELLOW);
                    corEscolhida = "Amarelo";
                } else {
                    // The font is loaded from assets on every tap, and the asset must exist under
                    // exactly this file name.
                    Typeface font = Typeface.createFromAsset(getAssets(), "aguafina_script.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOaguafina_script";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.BLUE);
                    corEscolhida = "Azul";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "bungee_shade.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEObungee_shade";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.WHITE);
                    corEscolhida = "Branco";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "delius_swash_caps.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOdelius_swash_caps";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.GRAY);
                    corEscolhida = "Cinza";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "eater.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOeater";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.parseColor("#EEC75E"));
                    corEscolhida = "Dourado";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fauna_one.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOfauna_one";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.parseColor("#FFC107"));
                    corEscolhida = "Laranja";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "finger_paint.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOfinger_paint";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.parseColor("#A3841E"));
                    corEscolhida = "Marrom";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "fontdiner_swanky.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOfontdiner_swanky";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.parseColor("#030303"));
                    corEscolhida = "Preto";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "macondo_swash_caps.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOmacondo_swash_caps";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.parseColor("#FA2FF3"));
                    corEscolhida = "Rosa";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "monoton.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOmonoton";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        // Picking transparent hides the typed text in the input itself, and "Transparente" is what
        // gets saved.
        txtEstiloFonte10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.TRANSPARENT);
                    corEscolhida = "Transparente";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "mystery_quest.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOmystery_quest";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.parseColor("#4ECA56"));
                    corEscolhida = "Verde";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "press_start_2p.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOpress_start_2p";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.parseColor("#D65306"));
                    corEscolhida = "Vermelho";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "rock_salt.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOrock_salt";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        // Same color as tile 1, paired with a different font.
        txtEstiloFonte13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.YELLOW);
                    corEscolhida = "Amarelo";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "sofia.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOsofia";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

        txtEstiloFonte14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (oQueeeE.equals("cor")) {
                    textInputMiguxoDoCoracaoSurpresinha.setTextColor(Color.parseColor("#4ECA56"));
                    corEscolhida = "Verde";
                } else {
                    Typeface font = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                    textInputMiguxoDoCoracaoSurpresinha.setTypeface(font);
                    oEstiloDaFonte = "EsseEOvampiro_one";
                }
                lLEstiloFonte.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Only a successful result is handled; a cancelled pick leaves the previous image and path as
     * they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            Bitmap imagem = null;

            try {
                // Only SELECAO_GALERIA loads a bitmap. Any other request code leaves imagem null,
                // which skips the preview and the upload.
                switch (requestCode){
                    case SELECAO_GALERIA:
                        // A null data intent or an unreadable URI throws here and ends in the
                        // catch below.
                        Uri localImagemSelecionada = data.getData();
                        imagem = MediaStore.Images.Media.getBitmap(getContentResolver(), localImagemSelecionada);
                        break;
                }
                if(imagem != null){
                    // The preview shows the full bitmap, while the upload uses the compressed
                    // bytes.
                    imageViewMiguxoDoCoracaoSurpresinha.setImageBitmap(imagem);

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // JPEG at quality 70 out of 100. The whole encoded image is held in memory as
                    // one byte array before the upload.
                    imagem.compress(Bitmap.CompressFormat.JPEG, 70, baos);
                    byte[] dadosImagem = baos.toByteArray();

                    // A fresh push key names the file, so each pick uploads a new object instead
                    // of replacing the last one; the call also overwrites chavIdMsg.
                    String chave = gerarPushKey();

                    StorageReference imagemRef = ConfiguracaoFirebase.getFirebaseStorage()
                            .child("minhasSurpresinhas")
                            .child(meusDadosParaEnvio.getId())
                            .child(chave + ".jpeg");

                    // The upload is asynchronous, and this method returns before it ends.
                    // caminhoDaImagem keeps its old value (null on the first pick) until onSuccess
                    // runs, so a save made before then stores the old path or none.
                    UploadTask uploadTask = imagemRef.putBytes(dadosImagem);
                    uploadTask.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Toast.makeText(MiguxoDoCoracaoSurpresinhaActivity.this,
                                    "Erro ao fazer upload da Imagem",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                            // Saved records carry this download URL, not the storage path, in
                            // caminhoImagemSurpresinha.
                            Uri url = taskSnapshot.getDownloadUrl();
                            caminhoDaImagem = url.toString();
                            Toast.makeText(MiguxoDoCoracaoSurpresinhaActivity.this,
                                    "Sucesso ao fazer upload da imagem",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }catch (Exception e){
                // A failure while reading or starting the upload is printed and the user is told.
                e.printStackTrace();
                Toast.makeText(MiguxoDoCoracaoSurpresinhaActivity.this,
                        "Erro ao carregar a imagem",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Registers a listener on fans/<user id> that runs on the first load and on every later
     * change, rebuilding listaFa each time. Each call replaces the previous listener.
     */
    public void recuperarFans(){
        // Without this removal, every press of the search button would add one more listener, each
        // rebuilding the same list.
        if (valueEventListenerFans != null) {
            fansRef.removeEventListener(valueEventListenerFans);
        }
        valueEventListenerFans = fansRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Cleared first so that each snapshot rebuilds the list from scratch and entries
                // from earlier snapshots cannot pile up.
                listaFa.clear();
                try{
                    for (DataSnapshot ds : dataSnapshot.getChildren() ){
                        // Per-child try: a child that fails to map, or maps to null, is skipped
                        // and the loop goes on with the rest.
                        try {
                            Usuario usuario = ds.getValue(Usuario.class);
                            // Entries without a name are skipped, and so is the logged user's own
                            // entry, matched by id.
                            if(usuario.getNome() != null && !usuario.getNome().isEmpty()){
                                if(!meusDadosParaEnvio.getId().equals(usuario.getId())){
                                    listaFa.add(usuario);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Runs even if the loop stopped part way, so the list shows whatever was
                // collected.
                adapter.notifyDataSetChanged();
            }

            // Read errors are ignored, and the list keeps its last content.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * push() on the root reference only generates a new unique key on the client; nothing is
     * written. The key is returned and also kept in chavIdMsg.
     */
    public String gerarPushKey(){
        chavIdMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavIdMsg;
    }

    /**
     * Writes one surprise record from the text currently in the input, and does nothing when that
     * text is empty. With enviarParaAmigo "nao" it saves only under minhasSurpresinhas for the
     * logged user. Otherwise it writes a sent copy for the user and a received copy for the
     * selected friend. Size, color, style and image path are read from the fields as they stand at
     * call time, so choices made after the call are not included.
     */
    private void salEnviaSurpresinha() {
        // A key is generated even when nothing is written below. The same key names the record in
        // every tree this call writes.
        String chaveIdMsg = gerarPushKey();
        long data = System.currentTimeMillis();
        // Day-month-year with 24-hour time, in the device's default locale and time zone, stored
        // as text.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dataAtual = sdf.format(data);

        String textMsg = textInputMiguxoDoCoracaoSurpresinha.getText().toString();

        // Empty text ends the method with no write and no message.
        if (!textMsg.isEmpty()) {
            if (meusDadosParaEnvio.getId() != null && chaveIdMsg != null) {
                if (enviarParaAmigo.equals("nao")) {

                    if (ConexaoInternet.statusInternet(this)) {
                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                        // Every key is a full path from the root, so updateChildren writes all
                        // fields of the record in one atomic update.
                        Map hashMap = new HashMap();
                        hashMap.put("/minhasSurpresinhas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/idSurpresinha", chaveIdMsg);
                        hashMap.put("/minhasSurpresinhas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/id", meusDadosParaEnvio.getId()); //meu Id
                        hashMap.put("/minhasSurpresinhas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/nome", meusDadosParaEnvio.getNome());
                        hashMap.put("/minhasSurpresinhas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/caminhoFoto", meusDadosParaEnvio.getCaminhoFoto());
                        hashMap.put("/minhasSurpresinhas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/dataSurpresinha", dataAtual);
                        hashMap.put("/minhasSurpresinhas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/msgSurpresinha", textMsg);
                        hashMap.put("/minhasSurpresinhas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/caminhoImagemSurpresinha", caminhoDaImagem);
                        // tamFonteEscolhida and oEstiloDaFonte stay null until the user picks a
                        // size or a font, and corEscolhida until the color tiles are shown. Until
                        // then they are left out of the record the same way.
                        hashMap.put("/minhasSurpresinhas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/tamFonteDaSurpresinha", tamFonteEscolhida);
                        hashMap.put("/minhasSurpresinhas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/corLetraSurpresinha", corEscolhida);
                        hashMap.put("/minhasSurpresinhas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/estiloFonteSurpresinha", oEstiloDaFonte);
                        // The write is not awaited; the success toast below appears without
                        // waiting for the server's result.
                        firebase.updateChildren(hashMap);
                        Toast.makeText(this, "Surpresinha cadastrada com sucesso!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, meusDadosParaEnvio.getNome() + ", para salvar essa surpresa, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // idAmigoSelecionado comes from the tapped fan's id, so it is null only if
                    // that entry had none.
                    if(meusDadosParaEnvio.getId() != null && idAmigoSelecionado != null){

                        if (ConexaoInternet.statusInternet(this)) {
                            DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                            Map hashMap = new HashMap();
                            // Sent copy stored under the sender: id is the sender, while nome and
                            // caminhoFoto describe the friend.
                            hashMap.put("/surpresinhasEnviadas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/idSurpresinha", chaveIdMsg);
                            hashMap.put("/surpresinhasEnviadas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/id", meusDadosParaEnvio.getId());
                            hashMap.put("/surpresinhasEnviadas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/idAmigo", idAmigoSelecionado);
                            hashMap.put("/surpresinhasEnviadas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/nome", nomeAmigoSelecionado);
                            hashMap.put("/surpresinhasEnviadas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/caminhoFoto", caminhoFotoAmigoSelecionado);
                            hashMap.put("/surpresinhasEnviadas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/dataSurpresinha", dataAtual);
                            hashMap.put("/surpresinhasEnviadas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/msgSurpresinha", textMsg);
                            hashMap.put("/surpresinhasEnviadas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/caminhoImagemSurpresinha", caminhoDaImagem);
                            hashMap.put("/surpresinhasEnviadas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/tamFonteDaSurpresinha", tamFonteEscolhida);
                            hashMap.put("/surpresinhasEnviadas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/corLetraSurpresinha", corEscolhida);
                            hashMap.put("/surpresinhasEnviadas/" + meusDadosParaEnvio.getId() + "/" + chaveIdMsg + "/estiloFonteSurpresinha", oEstiloDaFonte);
                            firebase.updateChildren(hashMap);

                            // Received copy stored under the friend, with the same key; here nome
                            // and caminhoFoto describe the sender. This is a second, separate
                            // updateChildren call, so the two copies are not written as one atomic
                            // unit.
                            DatabaseReference firebase2 = ConfiguracaoFirebase.getFirebase();
                            Map hashMap2 = new HashMap();
                            hashMap2.put("/surpresinhasRecebidas/" + idAmigoSelecionado + "/" + chaveIdMsg + "/idSurpresinha", chaveIdMsg);
                            hashMap2.put("/surpresinhasRecebidas/" + idAmigoSelecionado + "/" + chaveIdMsg + "/id", meusDadosParaEnvio.getId());
                            hashMap2.put("/surpresinhasRecebidas/" + idAmigoSelecionado + "/" + chaveIdMsg + "/idAmigo", idAmigoSelecionado);
                            hashMap2.put("/surpresinhasRecebidas/" + idAmigoSelecionado + "/" + chaveIdMsg + "/nome", meusDadosParaEnvio.getNome());
                            hashMap2.put("/surpresinhasRecebidas/" + idAmigoSelecionado + "/" + chaveIdMsg + "/caminhoFoto", meusDadosParaEnvio.getCaminhoFoto());
                            hashMap2.put("/surpresinhasRecebidas/" + idAmigoSelecionado + "/" + chaveIdMsg + "/dataSurpresinha", dataAtual);
                            hashMap2.put("/surpresinhasRecebidas/" + idAmigoSelecionado + "/" + chaveIdMsg + "/msgSurpresinha", textMsg);
                            hashMap2.put("/surpresinhasRecebidas/" + idAmigoSelecionado + "/" + chaveIdMsg + "/caminhoImagemSurpresinha", caminhoDaImagem);
                            hashMap2.put("/surpresinhasRecebidas/" + idAmigoSelecionado + "/" + chaveIdMsg + "/tamFonteDaSurpresinha", tamFonteEscolhida);
                            hashMap2.put("/surpresinhasRecebidas/" + idAmigoSelecionado + "/" + chaveIdMsg + "/corLetraSurpresinha", corEscolhida);
                            hashMap2.put("/surpresinhasRecebidas/" + idAmigoSelecionado + "/" + chaveIdMsg + "/estiloFonteSurpresinha", oEstiloDaFonte);
                            firebase2.updateChildren(hashMap2);
                            // Sent: the input is emptied so that the send button does not send
                            // the same text a second time.
                            textInputMiguxoDoCoracaoSurpresinha.setText("");

                            // Both toasts are queued and shown one after the other.
                            Toast.makeText(this, "Surpresinha enviada com sucesso!", Toast.LENGTH_SHORT).show();
                            Toast.makeText(this, "Surpresinha cadastrada com sucesso!", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(this, meusDadosParaEnvio.getNome() + ", para enviar essa surpresa, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
                        }

                    }else {
                        // Reached when the tapped fan had no id; nothing is written.
                        Toast.makeText(this, "Não foi possível enviar essa surpresinha! Por favor, tente novamente mais tarde!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // recuperarFans may never have run, hence the null check. Removing the listener stops
        // snapshots from reaching a destroyed screen.
        if (valueEventListenerFans != null) {
            fansRef.removeEventListener(valueEventListenerFans);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow closes the screen like cancel does, but without a toast and without saving.
        finish();
        return false;
    }

}
