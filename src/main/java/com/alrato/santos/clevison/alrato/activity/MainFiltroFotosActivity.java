/*
 * Loads a gallery photo into two ARGB_8888 copies and lets the user paint or erase on the mutable
 * one by touch, stamp a drawable over it, and style a text with font, color and size. It then
 * uploads the result as JPEG to Firebase Storage and writes Realtime Database records at paths
 * chosen by the oQueFaco extra. The intent extras fix the mode and the ids that the save step
 * needs. The brush and montage dialogs and the font and color adapters call back into this
 * activity, which keeps their choices in fields that pintar and the savers read. One push key
 * names both the Storage file and every database record, and the game, genius and profile modes
 * also post a notice to msgPublicas.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.alrato.santos.clevison.alrato.FiltroFotosInterface.FiltroFotosAddMontagemListener;
import com.alrato.santos.clevison.alrato.FiltroFotosInterface.FiltroFotosBrushFragmentListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.FiltroFotosColorAdapter;
import com.alrato.santos.clevison.alrato.adapter.FiltroFotosFonteAdapter;
import com.alrato.santos.clevison.alrato.fragment.FiltroFotosBrushFragment;
import com.alrato.santos.clevison.alrato.fragment.FiltroFotosMontagemFragment;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaComunidadeUsuarioChatEnquete;
import com.alrato.santos.clevison.alrato.model.ComentarioDeFa;
import com.alrato.santos.clevison.alrato.model.DepoimentosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.DiarioMiguxo;
import com.alrato.santos.clevison.alrato.model.Inicio_Postagem;
import com.alrato.santos.clevison.alrato.model.MensagemBomba;
import com.alrato.santos.clevison.alrato.model.MeuAlbumDeFotos;
import com.alrato.santos.clevison.alrato.model.RecadosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.TrataFotos;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Editor e criador de fotos: escolhe uma foto na galeria, deixa pintar (pincel), colocar uma
 * montagem e escrever um texto com fonte, cor e tamanho, envia a foto para o Storage e salva o
 * resultado onde a tela de cada "oQueFaco" le.
 */
public class MainFiltroFotosActivity extends AppCompatActivity implements
        FiltroFotosBrushFragmentListener, FiltroFotosAddMontagemListener,
        FiltroFotosFonteAdapter.FontAdapterClickListener, FiltroFotosColorAdapter.ColorAdapterListener {

    /**
     * Request code for the gallery pick; onActivityResult only loads a photo when both this code
     * and RESULT_OK match.
     */
    private static final int SELECAO_GALERIA = 200;

    private ImageView imageFiltroFotos;
    private Button btnGaleriaFiltroFotos, btnPincelFiltroFotos, btnMontagemFiltroFotos, btnSalvarFiltroFotos;
    private EditText editTextoFiltroFotos, editPalavraFiltroFotos;
    private SeekBar seekTamanhoFonteFiltroFotos;
    private RecyclerView recyclerFonteFiltroFotos, recyclerCorFiltroFotos;

    /**
     * Filled from the intent extras in onCreate and null when an extra is absent; each mode in
     * salvarConformeOQueFaco reads only the few it needs, e.g. salvaComoRecado uses
     * miguxoDoCoracaoId and miguxoDoCoracaoEmail, and postarFotoDiario uses dia, mes and ano.
     */
    private String oQueFaco, idDoGrupo, idDonoPostagem, idPostagem, miguxoDoCoracaoEmail, miguxoDoCoracaoId,
            euMeuID, idMeuAlbumSelecionado, totalFotosAlbum, dia, mes, ano,
            idEnqueteAreaComunidadeUsuarioChatEnquete, idComunidadeAreaComunidadeUsuarioChatEnquete, queTipoDeGrupo;
    private Usuario dadosAmigo, usuarioLogado;
    /**
     * Uid of the signed-in user, used in Storage and database paths and as the author id in every
     * saved record.
     */
    private String idUsuarioLogado;

    // escolhas do editor
    private Bitmap fotoOriginal, fotoEditada;
    /**
     * Brush defaults until the brush dialog reports a change: a stroke 10 pixels wide in bitmap
     * coordinates, fully opaque, black.
     */
    private float brushSize = 10;
    private int brushOpacity = 100, brushColor = Color.BLACK;
    /**
     * pincelAtivo turns on when the brush button is pressed and stays on afterwards; borracha
     * switches pintar from the color to the original photo's pixels.
     */
    private boolean pincelAtivo = false, borracha = false;
    /**
     * Last touch point in bitmap coordinates; each move event draws a segment from here to the new
     * point.
     */
    private float ultimoX, ultimoY;
    /**
     * Text style choices, kept as strings and copied into the saved records; each stays null until
     * the user picks a font, moves the size bar or picks a color, and the savers then pass null.
     */
    private String oEstiloDaFonte, tamFonteEscolhida, corLetraEscolhida;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_filtro_fotos);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Editar foto");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageFiltroFotos = findViewById(R.id.imageFiltroFotos);
        btnGaleriaFiltroFotos = findViewById(R.id.btnGaleriaFiltroFotos);
        btnPincelFiltroFotos = findViewById(R.id.btnPincelFiltroFotos);
        btnMontagemFiltroFotos = findViewById(R.id.btnMontagemFiltroFotos);
        btnSalvarFiltroFotos = findViewById(R.id.btnSalvarFiltroFotos);
        editTextoFiltroFotos = findViewById(R.id.editTextoFiltroFotos);
        editPalavraFiltroFotos = findViewById(R.id.editPalavraFiltroFotos);
        seekTamanhoFonteFiltroFotos = findViewById(R.id.seekTamanhoFonteFiltroFotos);
        recyclerFonteFiltroFotos = findViewById(R.id.recyclerFonteFiltroFotos);
        recyclerCorFiltroFotos = findViewById(R.id.recyclerCorFiltroFotos);

        // When there are no extras, every mode field stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            oQueFaco = bundle.getString("oQueFaco");
            idDoGrupo = bundle.getString("idDoGrupo");
            idDonoPostagem = bundle.getString("idDonoPostagem");
            idPostagem = bundle.getString("idPostagem");
            dadosAmigo = (Usuario) bundle.getSerializable("dadosAmigo");
            miguxoDoCoracaoEmail = bundle.getString("miguxoDoCoracaoEmail");
            miguxoDoCoracaoId = bundle.getString("miguxoDoCoracaoId");
            euMeuID = bundle.getString("euMeuID");
            idMeuAlbumSelecionado = bundle.getString("idMeuAlbumSelecionado");
            totalFotosAlbum = bundle.getString("totalFotosAlbum");
            dia = bundle.getString("dia");
            mes = bundle.getString("mes");
            ano = bundle.getString("ano");
            idEnqueteAreaComunidadeUsuarioChatEnquete = bundle.getString("idEnqueteAreaComunidadeUsuarioChatEnquete");
            idComunidadeAreaComunidadeUsuarioChatEnquete = bundle.getString("idComunidadeAreaComunidadeUsuarioChatEnquete");
            queTipoDeGrupo = bundle.getString("queTipoDeGrupo");
        }
        // The empty string keeps the equals checks and the switch in salvarConformeOQueFaco from
        // throwing NullPointerException, because a switch on a null String throws; "" matches no
        // case, so nothing is saved.
        if (oQueFaco == null) {
            oQueFaco = "";
        }

        // a palavra secreta so existe no segredo e na adivinhacao
        if (oQueFaco.equals("meuSegredo") || oQueFaco.equals("minhaAdivinhacao")) {
            editPalavraFiltroFotos.setVisibility(View.VISIBLE);
        }

        // getDadosUsuarioLogado gives a first value at once; the single read below replaces it
        // with the stored record, with its id set, once it answers, and until then the savers use
        // the first value.
        idUsuarioLogado = UsuarioFirebase.getIdentificadorUsuario();
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        ConfiguracaoFirebase.getFirebase().child("usuarios").child(idUsuarioLogado)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Usuario usuario = dataSnapshot.getValue(Usuario.class);
                        if (usuario != null) {
                            usuario.setId(idUsuarioLogado);
                            usuarioLogado = usuario;
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });

        //fontes e cores do texto
        recyclerFonteFiltroFotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerFonteFiltroFotos.setAdapter(new FiltroFotosFonteAdapter(this, this));
        recyclerCorFiltroFotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerCorFiltroFotos.setAdapter(new FiltroFotosColorAdapter(this, this));

        seekTamanhoFonteFiltroFotos.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is floored at 10, so 4 gives 10 and 24 gives 24; setTextSize(float)
                // reads the value in sp, and the same number is stored as a string for the
                // records.
                int tamanho = Math.max(10, i);
                tamFonteEscolhida = String.valueOf(tamanho);
                editTextoFiltroFotos.setTextSize(tamanho);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        btnGaleriaFiltroFotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iGaleria = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(iGaleria, SELECAO_GALERIA);
            }
        });

        btnPincelFiltroFotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pincelAtivo = true;
                // Sets the listener before show, so size, opacity, color and eraser changes reach
                // the fields that pintar reads.
                FiltroFotosBrushFragment brushFragment = FiltroFotosBrushFragment.getInstance();
                brushFragment.setListener(MainFiltroFotosActivity.this);
                brushFragment.show(getSupportFragmentManager(), brushFragment.getTag());
            }
        });

        btnMontagemFiltroFotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FiltroFotosMontagemFragment montagemFragment = FiltroFotosMontagemFragment.getInstance();
                montagemFragment.setListener(MainFiltroFotosActivity.this);
                montagemFragment.show(getSupportFragmentManager(), montagemFragment.getTag());
            }
        });

        // pinta sobre a foto com o pincel escolhido
        imageFiltroFotos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Touches pass through without being consumed until the brush is on, a photo is
                // loaded and the view has been laid out; the width check also keeps the scale
                // below from dividing by zero.
                if (!pincelAtivo || fotoEditada == null || imageFiltroFotos.getWidth() == 0) {
                    return false;
                }
                // Maps view pixels to bitmap pixels, using the width ratio for both axes; a
                // 1080-pixel-wide bitmap in a 540-pixel-wide view gives 2, so a touch at (100, 50)
                // paints at (200, 100).
                float escala = (float) fotoEditada.getWidth() / imageFiltroFotos.getWidth();
                float x = event.getX() * escala;
                float y = event.getY() * escala;
                // ACTION_DOWN only records the start point; MOVE and UP draw from the previous
                // point, so each drag becomes a chain of short segments.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    pintar(ultimoX, ultimoY, x, y);
                }
                ultimoX = x;
                ultimoY = y;
                // Consuming the event is what makes the view keep sending the MOVE and UP events
                // of the same gesture.
                return true;
            }
        });

        btnSalvarFiltroFotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                salvarFoto();
            }
        });
    }

    /**
     * Pinta uma linha na foto editada com tamanho, opacidade e cor do pincel; a borracha devolve
     * os pixels da foto original.
     */
    private void pintar(float x1, float y1, float x2, float y2) {
        // A new Paint and Canvas is built per segment, so brush changes apply to the next segment
        // only and lines already drawn stay as they are.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // Round caps cover the joints between consecutive short segments, so a drag looks like one
        // continuous line.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        if (borracha) {
            // With no local matrix, the shader samples fotoOriginal at the same coordinates being
            // drawn, and both bitmaps share one size, so the stroke copies back the loaded photo's
            // pixels and also removes painted lines and montages; color and opacity are ignored.
            paint.setShader(new BitmapShader(fotoOriginal, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(brushColor);
            // Converts the percentage to an alpha byte with integer division: 100 gives 255 and 50
            // gives 12750 / 100 = 127.
            paint.setAlpha(brushOpacity * 255 / 100);
        }
        // fotoEditada was copied as mutable in onActivityResult, which a Canvas needs for drawing
        // into a bitmap.
        new Canvas(fotoEditada).drawLine(x1, y1, x2, y2, paint);
        imageFiltroFotos.setImageBitmap(fotoEditada);
    }

    @Override
    public void onBrushSizeChangedListener(float size) {
        // Stroke width in bitmap pixels, not view pixels, so the same size looks thinner on a
        // larger photo.
        brushSize = size;
    }

    @Override
    public void onBrushOpacityChangedListener(int opacity) {
        brushOpacity = opacity;
    }

    @Override
    public void onBrushColorChangedListener(int color) {
        brushColor = color;
    }

    @Override
    public void onBrushStateChangedListener(boolean isEraser) {
        // true makes pintar draw from fotoOriginal instead of with brushColor; false returns to
        // color painting.
        borracha = isEraser;
    }

    /**
     * Coloca a montagem escolhida (um drawable) sobre a foto; -1 quer dizer nenhuma escolhida.
     */
    @Override
    public void onAddMontagem(int montagem) {
        // Ignores the pick until a photo is loaded, since there is no bitmap to draw on.
        if (montagem == -1 || fotoEditada == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(this, montagem);
        // The bounds cover the whole bitmap, so the drawable is stretched to the photo's width and
        // height whatever its own size.
        drawable.setBounds(0, 0, fotoEditada.getWidth(), fotoEditada.getHeight());
        // Drawn straight into fotoEditada, so the montage becomes part of the pixels; only the
        // eraser, which copies from fotoOriginal, can take it off.
        drawable.draw(new Canvas(fotoEditada));
        imageFiltroFotos.setImageBitmap(fotoEditada);
    }

    @Override
    public void onFontSeleced(String fontName) {
        // The font is read from the assets folder fontes_filtros by the file name the adapter
        // gives.
        editTextoFiltroFotos.setTypeface(Typeface.createFromAsset(getAssets(), "fontes_filtros/" + fontName));
        // Stored style name is the prefix plus the file name without ".ttf", e.g. "abc.ttf" gives
        // "EsseEOabc".
        oEstiloDaFonte = "EsseEO" + fontName.replace(".ttf", "");
    }

    @Override
    public void onColorSelected(int color) {
        editTextoFiltroFotos.setTextColor(color);
        // Stores the packed ARGB int as decimal text; Color.RED, 0xFFFF0000, is stored as
        // "-65536".
        corLetraEscolhida = String.valueOf(color);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SELECAO_GALERIA) {
            try {
                Uri localImagemSelecionada = data.getData();
                Bitmap imagem = MediaStore.Images.Media.getBitmap(getContentResolver(), localImagemSelecionada);
                // A file Uri already carries its path; other schemes, such as content, go through
                // TrataFotos.encontraCaminho, and the path is handed to TrataFotos.rotation
                // together with the bitmap.
                String caminho = "file".equals(localImagemSelecionada.getScheme())
                        ? localImagemSelecionada.getPath()
                        : TrataFotos.encontraCaminho(this, localImagemSelecionada, imagem);
                imagem = TrataFotos.rotation(imagem, caminho);
                // The immutable copy is the eraser's source, and the mutable copy is the one that
                // painting and montages change; picking another photo replaces both and drops all
                // edits.
                fotoOriginal = imagem.copy(Bitmap.Config.ARGB_8888, false);
                fotoEditada = imagem.copy(Bitmap.Config.ARGB_8888, true);
                imageFiltroFotos.setImageBitmap(fotoEditada);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Erro ao carregar a foto", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Confere a foto e o texto, envia a foto editada para o Storage e, com o endereco dela,
     * salva conforme oQueFaco.
     */
    private void salvarFoto() {
        final String texto = editTextoFiltroFotos.getText().toString();
        final String palavra = editPalavraFiltroFotos.getText().toString();
        // Checks run in this order and stop at the first failure, so nothing is uploaded unless
        // all pass: photo loaded, text when the mode needs it, secret word when its field is
        // shown, then connectivity.
        if (fotoEditada == null) {
            Toast.makeText(this, "Escolha uma foto", Toast.LENGTH_SHORT).show();
            return;
        }
        if (precisaDeTexto() && texto.isEmpty()) {
            Toast.makeText(this, "Escreva uma mensagem", Toast.LENGTH_SHORT).show();
            return;
        }
        // The word field is only visible for meuSegredo and minhaAdivinhacao, so the other modes
        // skip this check.
        if (editPalavraFiltroFotos.getVisibility() == View.VISIBLE && palavra.isEmpty()) {
            Toast.makeText(this, "Escreva a palavra", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ConexaoInternet.statusInternet(this)) {
            Toast.makeText(this, "Para salvar essa foto, você precisa estar conectado com a Internet!", Toast.LENGTH_SHORT).show();
            return;
        }

        // The key is taken before the upload so that the Storage file name and the database
        // records created after it share the same id.
        final String chave = gerarPushKey();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 70 drops the alpha channel; the whole image is held in memory as bytes
        // for putBytes.
        fotoEditada.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        // The file lands at imagens_filtro_fotos/<oQueFaco>/<uid>/<chave>.jpeg, one folder per
        // mode and user.
        StorageReference imagemRef = ConfiguracaoFirebase.getFirebaseStorage()
                .child("imagens_filtro_fotos")
                .child(oQueFaco)
                .child(idUsuarioLogado)
                .child(chave + ".jpeg");
        // Disabled while the upload runs, so repeated taps cannot start a second upload with
        // another key; it is only enabled again on failure, since success closes the screen.
        btnSalvarFiltroFotos.setEnabled(false);
        UploadTask uploadTask = imagemRef.putBytes(baos.toByteArray());
        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                btnSalvarFiltroFotos.setEnabled(true);
                Toast.makeText(MainFiltroFotosActivity.this, "Erro ao fazer upload da Imagem", Toast.LENGTH_SHORT).show();
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // The download URL, not the Storage path, is what gets written into the database
                // records.
                Uri url = taskSnapshot.getDownloadUrl();
                salvarConformeOQueFaco(chave, url.toString(), texto, palavra);
                // The toast and finish do not wait for the database writes started above, as no
                // completion listener is attached to them; in postarFotoMsg the fan read answers
                // after finish.
                Toast.makeText(MainFiltroFotosActivity.this, "Foto salva com sucesso!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Os modos cujo leitor mostra a mensagem junto da foto.
     */
    private boolean precisaDeTexto() {
        // Modes outside this list, including an empty or unknown oQueFaco, need text; e.g.
        // "minhaRapidinha" returns true and "mudaFotoPerfil" returns false.
        return !(oQueFaco.equals("mudaFotoPerfil") || oQueFaco.equals("mudaFotoCapa")
                || oQueFaco.equals("postaFotoNoAlbum") || oQueFaco.equals("postarFotoMsg")
                || oQueFaco.equals("salvaComoRecado") || oQueFaco.equals("salvaComoDepoimento")
                || oQueFaco.equals("salvaFotoComentarioPostagem") || oQueFaco.equals("salvaNoForumDoBlube")
                || oQueFaco.equals("postarFotoDiario"));
    }

    public String gerarPushKey() {
        // push() on the root only makes a client-side, time-ordered unique key; nothing is written
        // at that location.
        return ConfiguracaoFirebase.getFirebase().push().getKey();
    }

    private String dataAtual() {
        // Formats day-month-year with 24-hour time in the device's default locale and time zone;
        // the savers store this text as the record date.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(System.currentTimeMillis());
    }

    private void salvarConformeOQueFaco(String chave, String caminhoImagem, String texto, String palavra) {
        // An oQueFaco that matches no case saves no record, even though the image has already been
        // uploaded and the screen still closes.
        switch (oQueFaco) {
            case "minhaRapidinha":
                salvarJogo("minhasRapidinhas", "rapidinhasPublicas", "Rapidinha", "Rapidinha", chave, caminhoImagem, texto, null);
                publicarNoMural("msgRapidinha", "Criou uma nova rapidinha", chave, caminhoImagem);
                break;
            case "meuSegredo":
                // The secret word goes in as "name=value" and is split again in salvarJogo; this
                // mode uses "Rapidinha" for the font field names.
                salvarJogo("meusSegredinhos", "segredinhosPublicos", "Segredinho", "Rapidinha", chave, caminhoImagem, texto, "palavraSegredo=" + palavra);
                publicarNoMural("msgSegredo", "Criou um novo segredinho", chave, caminhoImagem);
                break;
            case "minhaAdivinhacao":
                // A null font suffix leaves the size, color and style fields out of the
                // adivinhacao record.
                salvarJogo("minhasAdivinhacoes", "adivinhacoesPublicas", "Adivinhacao", null, chave, caminhoImagem, texto, "palavraAdivinhacao=" + palavra);
                publicarNoMural("msgAdivinhe", "Criou uma nova adivinhação", chave, caminhoImagem);
                break;
            case "minhaSurpresinha":
                salvarJogo("minhasSurpresinhas", "surpresinhaPublicas", "Surpresinha", "Surpresinha", chave, caminhoImagem, texto, null);
                publicarNoMural("msgSurpresa", "Criou uma nova surpresinha", chave, caminhoImagem);
                break;
            case "msgSorte":
                salvarJogo("minhasSortes", "sortesPublicas", "Sorte", "Sorte", chave, caminhoImagem, texto, null);
                publicarNoMural("msgSorte", "Criou um novo jogo da sorte", chave, caminhoImagem);
                break;
            case "msgJogoMemoria":
                salvarJogo("meusMemorize", "memorizePublicos", "Memorize", "Memorize", chave, caminhoImagem, texto, null);
                publicarNoMural("msgJogoMemoria", "Criou um novo jogo da memória", chave, caminhoImagem);
                break;
            case "msgPapaPonto":
                salvarJogo("meusPapaPonto", "papaPontoPublicos", "PapaPonto", "PapaPonto", chave, caminhoImagem, texto, null);
                publicarNoMural("msgPapaPonto", "Criou um novo papa ponto", chave, caminhoImagem);
                break;
            case "msgPegueIsca":
                salvarJogo("meusPegueIsca", "pegueIscaPublicos", "PegueIsca", "PegueIsca", chave, caminhoImagem, texto, null);
                publicarNoMural("msgPegueIsca", "Criou um novo pegue a isca", chave, caminhoImagem);
                break;
            case "novoGenio":
                salvarGenio("Genios", chave, caminhoImagem, texto);
                publicarNoMural("msgGenial", "Criou um novo desafio de gênio", chave, caminhoImagem);
                break;
            case "novoResolvaEquacao":
                salvarGenio("ResolvaEquacao", chave, caminhoImagem, texto);
                publicarNoMural("msgGenial", "Criou um novo desafio de gênio", chave, caminhoImagem);
                break;
            case "novoSenhaCofre":
                salvarGenio("SenhaCofre", chave, caminhoImagem, texto);
                publicarNoMural("msgGenial", "Criou um novo desafio de gênio", chave, caminhoImagem);
                break;
            case "novoEncontreEmoji":
                salvarGenio("EncontreEmoji", chave, caminhoImagem, texto);
                publicarNoMural("msgGenial", "Criou um novo desafio de gênio", chave, caminhoImagem);
                break;
            case "novoTreineSuaMente":
                salvarGenio("TreineSuaMente", chave, caminhoImagem, texto);
                publicarNoMural("msgTreineSuaMente", "Criou um novo treine sua mente", chave, caminhoImagem);
                break;
            case "mudaFotoPerfil":
                salvarFotoPerfil("fotosPerfil", "caminhoFoto", "msgFotoPerfil", chave, caminhoImagem);
                // Besides the database record, the new URL is passed to
                // UsuarioFirebase.atualizarFotoUsuario.
                UsuarioFirebase.atualizarFotoUsuario(Uri.parse(caminhoImagem));
                publicarNoMural("msgFotoPerfil", "Mudou a foto do perfil", chave, caminhoImagem);
                break;
            case "mudaFotoCapa":
                salvarFotoPerfil("fotosCapaPerfil", "caminhoCapa", "msgCapaPerfil", chave, caminhoImagem);
                publicarNoMural("msgCapaPerfil", "Mudou a foto da capa", chave, caminhoImagem);
                break;
            case "postaFotoNoAlbum":
                salvarFotoNoAlbum(chave, caminhoImagem, texto);
                break;
            case "postarFotoMsg":
                postarFotoMsg(chave, caminhoImagem, texto);
                break;
            case "salvaComoRecado":
                salvarRecado(chave, caminhoImagem, texto);
                break;
            case "salvaComoDepoimento":
                salvarDepoimento(chave, caminhoImagem, texto);
                break;
            case "msgBomba":
                salvarMsgBomba(chave, caminhoImagem, texto);
                break;
            case "salvaFotoComentarioPostagem":
                salvarComentarioPostagem(caminhoImagem, texto);
                break;
            case "salvaNoForumDoBlube":
                salvarNoForum(chave, caminhoImagem, texto);
                break;
            case "postarFotoDiario":
                salvarNoDiario(chave, caminhoImagem, texto);
                break;
        }
    }

    /**
     * Aviso no mural publico (msgPublicas/<chave>), que ConversasPessoaisFragment lista quando
     * excluido e "sim" e o tipo (oQueEessaPostagem) e um dos avisos que ele espera, como
     * AgendaPedidosDoDiaActivity faz com o diario.
     */
    private void publicarNoMural(String tipo, String descricao, String chave, String caminhoImagem) {
        String data = dataAtual();
        HashMap<String, Object> objeto = new HashMap<>();
        objeto.put("fotoPostagem", caminhoImagem);
        objeto.put("descricao", descricao);
        objeto.put("id", idUsuarioLogado);
        objeto.put("idPostagem", chave);
        // Reads the name and photo from usuarioLogado as it stands when the upload finishes, which
        // is the stored record if the single read in onCreate has answered by then.
        objeto.put("nomeUsuario", usuarioLogado.getNome());
        objeto.put("fotoUsuario", usuarioLogado.getCaminhoFoto());
        objeto.put("data", data);
        objeto.put("dataComplets", data);
        objeto.put("oQueEessaPostagem", tipo);
        objeto.put("excluido", "sim");
        // timestart is a placeholder that the server replaces with its own time on write, while
        // timeend uses the device clock.
        objeto.put("timestart", ServerValue.TIMESTAMP);
        // 172800000 ms is 172800 s, or 48 hours, after the device's current time.
        objeto.put("timeend", System.currentTimeMillis() + 172800000);
        // updateChildren only sets these keys and leaves any other children under
        // msgPublicas/<chave> alone.
        ConfiguracaoFirebase.getFirebase().child("msgPublicas").child(chave).updateChildren(objeto);
    }

    /**
     * As quatro pastas que vem antes do id nos caminhos divididos: 1a letra, 2a letra, 3a e 4a,
     * 5a e 6a, em maiusculas ("abcdef..." da "A/B/CD/EF").
     */
    private static String[] resumido(String id) {
        // Needs an id of at least six characters; a shorter one throws
        // StringIndexOutOfBoundsException and a null one throws NullPointerException.
        return new String[]{id.substring(0, 1).toUpperCase(), id.substring(1, 2).toUpperCase(),
                id.substring(2, 4).toUpperCase(), id.substring(4, 6).toUpperCase()};
    }

    /**
     * Foto de perfil ou de capa: usuarios/<uid>/<campo> e a lista de fotos que AbrirFotoPerfil le
     * em <no>/A/B/CD/EF/<uid>/<chave>.
     */
    private void salvarFotoPerfil(String no, String campo, String tipo, String chave, String caminhoImagem) {
        // When an idDoGrupo extra is present, the photo and the usuarios field go to that id
        // instead of the signed-in user.
        String id = idDoGrupo != null ? idDoGrupo : idUsuarioLogado;
        String[] r = resumido(id);
        String data = dataAtual();
        Map<String, Object> caminhos = new HashMap<>();
        caminhos.put("/usuarios/" + id + "/" + campo, caminhoImagem);
        String base = "/" + no + "/" + r[0] + "/" + r[1] + "/" + r[2] + "/" + r[3] + "/" + id + "/" + chave + "/";
        caminhos.put(base + "id", id);
        caminhos.put(base + "idPostagem", chave);
        caminhos.put(base + "fotoPostagem", caminhoImagem);
        caminhos.put(base + "nomeUsuario", usuarioLogado.getNome());
        caminhos.put(base + "fotoUsuario", usuarioLogado.getCaminhoFoto());
        caminhos.put(base + "data", data);
        caminhos.put(base + "dataComplets", data);
        caminhos.put(base + "oQueEessaPostagem", tipo);
        // All paths are sent in one multi-path update on the root, so the user field and the photo
        // record are written together or not at all.
        ConfiguracaoFirebase.getFirebase().updateChildren(caminhos);
    }

    /**
     * Mesmo registro que EnviarMinhaFotoParaAlbumActivity fazia: a foto no album, a foto solta e o
     * total de fotos do album mais um.
     */
    private void salvarFotoNoAlbum(String chave, String caminhoImagem, String texto) {
        MeuAlbumDeFotos foto = new MeuAlbumDeFotos();
        foto.setIdUsuarioMeuAlbumDeFotos(idUsuarioLogado);
        foto.setIdAlbumMeuAlbumDeFotos(idMeuAlbumSelecionado);
        foto.setNomeUsuarioMeuAlbumDeFotos(usuarioLogado.getNome());
        foto.setCaminhoFotoUsuarioMeuAlbumDeFotos(usuarioLogado.getCaminhoFoto());
        foto.setDataDeCadastroFotoMeuAlbumDeFotos(dataAtual());
        foto.setCaminhoFotoFotoMeuAlbumDeFotos(caminhoImagem);
        foto.setDescricaoFotoMeuAlbumDeFotos(texto);
        foto.setIdArquivoMeuAlbumDeFotos(chave);
        foto.salvarFotoNoMeuAlbum();
        foto.fotosSoltas();

        MeuAlbumDeFotos qtdAtualizada = new MeuAlbumDeFotos();
        qtdAtualizada.setIdUsuarioMeuAlbumDeFotos(idUsuarioLogado);
        qtdAtualizada.setIdAlbumMeuAlbumDeFotos(idMeuAlbumSelecionado);
        qtdAtualizada.setIdArquivoMeuAlbumDeFotos(chave);
        // The album total arrives as text from the extras; null counts as 0, so the new total is
        // 1, and "3" becomes 4; text that is not a number throws NumberFormatException.
        int qtd = totalFotosAlbum != null ? Integer.valueOf(totalFotosAlbum) : 0;
        qtdAtualizada.setTotalFotos(qtd + 1);
        qtdAtualizada.atualizarQtdFotos();
    }

    /**
     * Postagem com foto no mural de idDoGrupo (postagens_do_mundo_inteiro/<idDoGrupo>/<chave>) e
     * copias para os fas, como PostarTextoActivity faz com o texto.
     */
    private void postarFotoMsg(final String chave, final String caminhoImagem, final String texto) {
        final String id = idDoGrupo != null ? idDoGrupo : idUsuarioLogado;
        // The post is built only after the fans list under the target id is read once, because
        // postagem.salvar receives that snapshot.
        ConfiguracaoFirebase.getFirebase().child("fans").child(id)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        String data = dataAtual();
                        Inicio_Postagem postagem = new Inicio_Postagem();
                        postagem.setId(id);
                        postagem.setIdPostagem(chave);
                        postagem.setFotoPostagem(caminhoImagem);
                        postagem.setDescricao(texto);
                        postagem.setNomeUsuario(usuarioLogado.getNome());
                        postagem.setFotoUsuario(usuarioLogado.getCaminhoFoto());
                        postagem.setDadosUsuario(usuarioLogado);
                        postagem.setData(data);
                        postagem.setDataComplets(data);
                        postagem.setoQueEessaPostagem("eUmaPostagem");
                        // The post is saved as not public and of type eUmaPostagem, with an empty
                        // category.
                        postagem.setPostagemPublica("Não");
                        postagem.setTipoCategoriaPostagem("");
                        postagem.setQualEstiloFonteDaMsg(oEstiloDaFonte);
                        postagem.setTamFonteDaMsg(tamFonteEscolhida);
                        postagem.setCorDaMsg(corLetraEscolhida);
                        postagem.salvar(dataSnapshot);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(getApplicationContext(), "Erro ao salvar a postagem", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Recado com foto no mural de miguxoDoCoracaoId, escrito por quem esta logado.
     */
    private void salvarRecado(String chave, String caminhoImagem, String texto) {
        // miguxoDoCoracaoId must come in the extras with at least six characters to build the four
        // short folders.
        String[] r = resumido(miguxoDoCoracaoId);
        RecadosDoMeuMiguxo recado = new RecadosDoMeuMiguxo();
        recado.setIdMeuMiguxoRecadoMeuMiguxo(miguxoDoCoracaoId);
        recado.setIdRecadoMeuMiguxo(chave);
        recado.setIdResumido(r[0]);
        recado.setIdResumido2(r[1]);
        recado.setIdResumido3(r[2]);
        recado.setIdResumido4(r[3]);
        recado.setDataDeCadastroRecadoMeuMiguxo(dataAtual());
        recado.setIdMeuIdRecadoMeuMiguxo(idUsuarioLogado);
        recado.setNomeUsuario(usuarioLogado.getNome());
        recado.setCaminhoFoto(usuarioLogado.getCaminhoFoto());
        recado.setEmail(miguxoDoCoracaoEmail);
        recado.setRecadoRecadoMeuMiguxo(texto);
        recado.setCaminhoImagemRecado(caminhoImagem);
        recado.setQualEstiloFonteDaMsg(oEstiloDaFonte);
        recado.setTamFonteDaMsg(tamFonteEscolhida);
        recado.setCorDaMsg(corLetraEscolhida);
        recado.salvarRecadoMeuMiguxo();
    }

    /**
     * Depoimento com foto para miguxoDoCoracaoId, como DepoimentosCriarActivity salva o de texto.
     */
    private void salvarDepoimento(String chave, String caminhoImagem, String texto) {
        // Same precondition as recados: miguxoDoCoracaoId must be present and at least six
        // characters long.
        String[] r = resumido(miguxoDoCoracaoId);
        DepoimentosDoMeuMiguxo depoimento = new DepoimentosDoMeuMiguxo();
        depoimento.setIdResumido(r[0]);
        depoimento.setIdResumido2(r[1]);
        depoimento.setIdResumido3(r[2]);
        depoimento.setIdResumido4(r[3]);
        depoimento.setIdMeuMiguxoDepoimentoMeuMiguxo(miguxoDoCoracaoId);
        depoimento.setIdDepoimentoMeuMiguxo(chave);
        depoimento.setDataDeCadastroDepoimentoMeuMiguxo(dataAtual());
        depoimento.setIdMeuIdDepoimentoMeuMiguxo(idUsuarioLogado);
        depoimento.setNomeUsuario(usuarioLogado.getNome());
        depoimento.setCaminhoFoto(usuarioLogado.getCaminhoFoto());
        depoimento.setDepoimentoMeuMiguxo(texto);
        depoimento.setCaminhoImagemDepoimento(caminhoImagem);
        depoimento.setQualEstiloFonteDaMsg(oEstiloDaFonte);
        depoimento.setTamFonteDaMsg(tamFonteEscolhida);
        depoimento.setCorDaMsg(corLetraEscolhida);
        depoimento.setEmail(miguxoDoCoracaoEmail);
        depoimento.salvarDepoimentoMeuMiguxo();
    }

    /**
     * Resposta a uma mensagem bomba: vai para idDonoPostagem (id) vinda de quem esta logado
     * (idAmigo), nas recebidas dele e nas enviadas de quem responde.
     */
    private void salvarMsgBomba(String chave, String caminhoImagem, String texto) {
        MensagemBomba bomba = new MensagemBomba();
        // Roles are set this way: id is the owner of the bomb message being answered and idAmigo
        // is the sender, the signed-in user.
        bomba.setId(idDonoPostagem);
        bomba.setIdAmigo(idUsuarioLogado);
        bomba.setIdMsgBomba(chave);
        bomba.setNome(usuarioLogado.getNome());
        bomba.setEmail(usuarioLogado.getEmail());
        bomba.setCaminhoFoto(usuarioLogado.getCaminhoFoto());
        bomba.setDadosUsuario(usuarioLogado);
        bomba.setMsgBomba(texto);
        bomba.setCaminhoImagemBomba(caminhoImagem);
        bomba.setDataMsgBomba(dataAtual());
        bomba.salvarMsgDeBomba();
        bomba.salvarMsgDeBombaEnviadas();
        Map<String, Object> nova = new HashMap<>();
        nova.put("msgBomba", "nova");
        // Sets only the msgBomba flag on the owner's user record to "nova", leaving the owner's
        // other fields untouched.
        ConfiguracaoFirebase.getFirebase().child("usuarios").child(idDonoPostagem).updateChildren(nova);
    }

    /**
     * Comentario com foto em comentariosDosFas/<idDonoPostagem>/<idPostagem>.
     */
    private void salvarComentarioPostagem(String caminhoImagem, String texto) {
        // The push key is not used here; the comment's own id is left to ComentarioDeFa.
        ComentarioDeFa comentario = new ComentarioDeFa();
        comentario.setId(idDonoPostagem);
        comentario.setIdPostagem(idPostagem);
        comentario.setNomeUsuario(usuarioLogado.getNome());
        comentario.setCaminhoFoto(usuarioLogado.getCaminhoFoto());
        comentario.setDataComentario(dataAtual());
        comentario.setComentarioDeFa(texto);
        comentario.setCaminhoFotoPostagem(caminhoImagem);
        comentario.salvarComentarioFa();
    }

    /**
     * Foto no chat do topico da comunidade (osChatTopicosClubes/<tipo>/<comunidade>/<topico>/<chave>).
     */
    private void salvarNoForum(String chave, String caminhoImagem, String texto) {
        AreaComunidadeUsuarioChatEnquete msg = new AreaComunidadeUsuarioChatEnquete();
        msg.setQueTipoDeGrupo(queTipoDeGrupo);
        msg.setIdComunidadeAreaComunidadeUsuarioEnqueteChat(idComunidadeAreaComunidadeUsuarioChatEnquete);
        msg.setIdEnqueteAreaComunidadeUsuarioEnqueteChat(idEnqueteAreaComunidadeUsuarioChatEnquete);
        // The push key becomes the chat message id, so it matches the Storage file name.
        msg.setIdComentarioAreaComunidadeUsuarioEnqueteChat(chave);
        msg.setIdUsuarioAreaComunidadeUsuarioEnqueteChat(idUsuarioLogado);
        msg.setNomeUsuarioAreaComunidadeUsuarioEnqueteChat(usuarioLogado.getNome());
        msg.setCaminhoFotoUsuarioAreaComunidadeUsuarioEnqueteChat(usuarioLogado.getCaminhoFoto());
        msg.setCaminhoFotoPostagemAreaComunidadeUsuarioEnqueteChat(caminhoImagem);
        msg.setMsgUsuarioAreaComunidadeUsuarioEnqueteChat(texto);
        msg.setDataCriacaoAreaComunidadeUsuarioEnqueteChat(dataAtual());
        msg.setQualEstiloFonteDaMsg(oEstiloDaFonte);
        msg.setTamFonteDaMsg(tamFonteEscolhida);
        msg.setCorDaMsg(corLetraEscolhida);
        msg.setDonoPostagem(usuarioLogado);
        msg.salvarMsgNaEnquete();
    }

    /**
     * Foto no diario do dia escolhido em AgendaPedidosDoDiaActivity.
     */
    private void salvarNoDiario(String chave, String caminhoImagem, String texto) {
        // The short folders come from the signed-in uid, so the diary entry always goes to the
        // author's own diary.
        String[] r = resumido(idUsuarioLogado);
        DiarioMiguxo diario = new DiarioMiguxo();
        diario.setAno(ano);
        diario.setMes(mes);
        diario.setDia(dia);
        diario.setIdResumido(r[0]);
        diario.setIdResumido2(r[1]);
        diario.setIdResumido3(r[2]);
        diario.setIdResumido4(r[3]);
        diario.setId(idUsuarioLogado);
        diario.setIdDiario(chave);
        diario.setData(dataAtual());
        diario.setNomeUsuario(usuarioLogado.getNome());
        diario.setFotoUsuario(usuarioLogado.getCaminhoFoto());
        diario.setEmail(usuarioLogado.getEmail());
        diario.setFotoDiario(caminhoImagem);
        diario.setDescricao(texto);
        diario.setQualEstiloFonteDaMsg(oEstiloDaFonte);
        diario.setTamFonteDaMsg(tamFonteEscolhida);
        diario.setCorDaMsg(corLetraEscolhida);
        // Entries saved from this screen are always marked private.
        diario.setPrivacidade("Privado");
        diario.salvarDiarioMeuMiguxo();
    }

    /**
     * Passatempos: o mesmo registro vai para a lista do usuario (no/<uid>/<chave>) e para a lista
     * publica (publico/<chave>). sufixo nomeia os campos (idRapidinha, msgRapidinha, ...);
     * sufixoFonte os campos de fonte (tamFonteDaRapidinha, corLetraRapidinha, ...).
     */
    private void salvarJogo(String no, String publico, String sufixo, String sufixoFonte,
                            String chave, String caminhoImagem, String texto, String campoPalavra) {
        Map<String, Object> dados = new HashMap<>();
        dados.put("id" + sufixo, chave);
        dados.put("id", idUsuarioLogado);
        dados.put("nome", usuarioLogado.getNome());
        dados.put("caminhoFoto", usuarioLogado.getCaminhoFoto());
        dados.put("msg" + sufixo, texto);
        dados.put("data" + sufixo, dataAtual());
        dados.put("caminhoImagem" + sufixo, caminhoImagem);
        // Only modes that pass a font suffix store the size, color and style; e.g. "Rapidinha"
        // gives tamFonteDaRapidinha, corLetraRapidinha and estiloFonteRapidinha.
        if (sufixoFonte != null) {
            dados.put("tamFonteDa" + sufixoFonte, tamFonteEscolhida);
            dados.put("corLetra" + sufixoFonte, corLetraEscolhida);
            dados.put("estiloFonte" + sufixoFonte, oEstiloDaFonte);
        }
        if (campoPalavra != null) {
            // The limit of 2 splits at the first "=" only, so "palavraSegredo=a=b" stores "a=b",
            // and with a positive limit an empty word is still kept as "".
            String[] campo = campoPalavra.split("=", 2);
            dados.put(campo[0], campo[1]);
        }
        Map<String, Object> caminhos = new HashMap<>();
        // Every field is written twice; e.g. idRapidinha goes to
        // /minhasRapidinhas/<uid>/<chave>/idRapidinha and to
        // /rapidinhasPublicas/<chave>/idRapidinha.
        for (Map.Entry<String, Object> entrada : dados.entrySet()) {
            caminhos.put("/" + no + "/" + idUsuarioLogado + "/" + chave + "/" + entrada.getKey(), entrada.getValue());
            caminhos.put("/" + publico + "/" + chave + "/" + entrada.getKey(), entrada.getValue());
        }
        // One multi-path update on the root writes both copies together, so the user list and the
        // public list cannot disagree on the fields sent.
        ConfiguracaoFirebase.getFirebase().updateChildren(caminhos);
    }

    /**
     * Genios: minhasPostagens<tipo>/<uid>/<chave> e postagens<tipo>Publicas/<chave>.
     */
    private void salvarGenio(String tipo, String chave, String caminhoImagem, String texto) {
        Map<String, Object> dados = new HashMap<>();
        dados.put("idGenio", chave);
        dados.put("id", idUsuarioLogado);
        dados.put("nome", usuarioLogado.getNome());
        dados.put("caminhoFoto", usuarioLogado.getCaminhoFoto());
        dados.put("caminhoImagemGenio", caminhoImagem);
        dados.put("descricao", texto);
        dados.put("dataGenio", dataAtual());
        Map<String, Object> caminhos = new HashMap<>();
        for (Map.Entry<String, Object> entrada : dados.entrySet()) {
            // With tipo "Genios" the paths are /minhasPostagensGenios/<uid>/<chave>/... and
            // /postagensGeniosPublicas/<chave>/..., sent in one update like salvarJogo.
            caminhos.put("/minhasPostagens" + tipo + "/" + idUsuarioLogado + "/" + chave + "/" + entrada.getKey(), entrada.getValue());
            caminhos.put("/postagens" + tipo + "Publicas/" + chave + "/" + entrada.getKey(), entrada.getValue());
        }
        ConfiguracaoFirebase.getFirebase().updateChildren(caminhos);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only closes the screen, so unsaved edits are lost; returning false says no further up
        // navigation was done.
        finish();
        return false;
    }
}
