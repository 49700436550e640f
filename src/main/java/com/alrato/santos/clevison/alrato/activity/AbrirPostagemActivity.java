/*
 * Shows a single post: it reads the author's name, photo, post photo, description and date from
 * the launching Intent extras, or from a serialized MensagemParaFa, and loads both images with
 * Glide. The description is styled from codes stored on that post object. While the screen is
 * open, a live Firebase Realtime Database listener on the post's counter node fills the like,
 * share and tag counts and decides whether the like button likes or unlikes, until onDestroy
 * removes it. Liking writes a MensagemParaFaAmada and pushes a notification to the owner's stored
 * token through the APIService. Other controls open the comments, tagged-friends and shares
 * screens, or save the post as a favorite under a fresh push key.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.model.MensagemParaFaAmada;
import com.alrato.santos.clevison.alrato.model.PostagemFavorita;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;

public class AbrirPostagemActivity extends AppCompatActivity {

    StorageReference ref;
    Uri uriFotoPostagem;
    private Button btnCutirPostagem;
    private TextView textPerfilPostagemAbrir, textDataPostagemAbrir, textQtdCurtidasPostagemAbrir, textDescricaoPostagemAbrir, qtdAmei,
    txtTotalCompartilhamentos, txtTotalReacoes, textQtdMarcadosPostagemAbrir;
    private CircleImageView imagePerfilPostagemAbrir;
    private ImageView imagePostagemSelecionadaAbrir, legalButton;
    /**
     * Post data received as extras; the like handler forwards it unchanged into the notification
     * payload. jaCurtiu holds "sim" or "nao" once the counters listener has fired, and stays null
     * before that.
     */
    private String miguxoFotoPostagem, miguxoDescricaoPostagem, miguxoNomePostagem, miguxoFotoPerfil, jaCurtiu,
    chaveIdPostFavorita;
    private String postagemData;
    /**
     * Style codes copied from the MensagemParaFa in onCreate and read only by efeitosTexto; they
     * stay null when the launching Intent carries no post object.
     */
    private String temFonteDiferente, eeNegrito, eeItalico, eeSublinhado;
    private String tamFonteMsg, temAudio;
    private AlertDialog alertDialogRadio, alertDialogLikex;
    private String qAnimacaoEscolheu, queCorEscolhi;
    /**
     * Stays null if building the client throws in onCreate; the null call in sendStoryNotification
     * is then caught and printed, so a like is still saved with no notification.
     */
    APIService apiService;
    /**
     * userid is the post owner's id. It is the first path key of the counters node and the
     * recipient of the like notification. chavMsg keeps the last key made by gerarPushKey.
     */
    private String userid, chavMsg, idPostagemMiguxo, oQueE;
    private Usuario usuarioLogado;

    private LinearLayout linearSalvarPostagem, linearTipoAudio;

    private LinearLayout lLReacoesVisiveis;
    private HorizontalScrollView lLSuperReacoes, idLLReacoesVisiveis, idLLReacoes;
    private ImageView imageSuperReacao1, imageSuperReacao2, imageSuperReacao3, imageReacaoX, imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao6, imageReacao7,
            imageReacao8, imageReacao9, imageReacao10, imageReacao11, imageReacao12, imageReacao13, imageReacao14, imageReacao15, imageReacao16, imageReacao17, imageReacao18, imageReacao19, imageReacao20,
            imageReacao21, imageReacao22, imageReacao23, imageReacao24, imageReacao25, imageReacao26, imageReacao27, imageReacao28, imageReacao29, imageReacao30, imageReacao31, imageReacao32, imageReacao33, imageReacaoVisiveisX, imageReacaoVisiveis1, imageReacaoVisiveis2, imageReacaoVisiveis3, imageReacaoVisiveis4,
            imageReacaoVisiveis5, imageReacaoVisiveis6, imageReacaoVisiveis7, imageReacaoVisiveis8, imageReacaoVisiveis9, imageReacaoVisiveis10, imageReacaoVisiveis11, imageReacaoVisiveis12,
            imageReacaoVisiveis13, imageReacaoVisiveis14, imageReacaoVisiveis15, imageReacaoVisiveis16, imageReacaoVisiveis17, imageReacaoVisiveis18, imageReacaoVisiveis19, imageReacaoVisiveis20, imageReacaoVisiveis21, imageReacaoVisiveis22, imageReacaoVisiveis23, imageReacaoVisiveis24, imageReacaoVisiveis25,
            imageReacaoVisiveis26, imageReacaoVisiveis27, imageReacaoVisiveis28, imageReacaoVisiveis29, imageReacaoVisiveis30, imageReacaoVisiveis31, imageReacaoVisiveis32, imageReacaoVisiveis33,  imageReacaoVisiveis34, imageReacaoVisiveis35, imageReacaoVisiveis36, imageCompartilharMensagem,
            imageInfoMensagem2;

    /**
     * Null when the "postagem" extra is missing or of another type; the like and save handlers
     * then return without doing anything.
     */
    private MensagemParaFa mensagem_para_fa;
    private ImageView imageDeletarMensagem, imagePreviaSalvar, visualizarComentario;
    private TextView txtPreviaSalvarSim, txtPreviaSalvarNao;
    private ImageButton imageIdAlbumMensagem;
    private Button visualizarComentario2;
    boolean notify = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inicializarComponentes, because every findViewById below
        // searches this content view.
        setContentView(R.layout.activity_abrir_postagem);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Postagem");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before any view field is used below. Until it runs every view field is null,
        // and the setText calls would throw.
        inicializarComponentes();
        // May be null; the like and save handlers check it before use, and the counters listener
        // then treats the post as not yet liked.
        usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        try {
            // Builds the Retrofit APIService for the push endpoint. A failure here is only
            // printed, and the screen opens without sending notifications.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no extras, every field stays null unless the post object supplies it, so the name,
        // date and description views show empty text.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idPostagemMiguxo = extras.getString("idPostagemParaFa");
            miguxoNomePostagem = extras.getString("nomeMeuMiguxo");
            miguxoFotoPerfil = extras.getString("miguxoDoCoracaoFoto");
            miguxoFotoPostagem = extras.getString("postagemFoto");
            miguxoDescricaoPostagem = extras.getString("postagemDescricao");
            postagemData = extras.getString("postagemData");
            userid = extras.getString("userid");
            oQueE = extras.getString("oQueE");
            // instanceof is also false for a missing extra, so getSerializable returning null
            // leaves mensagem_para_fa null rather than throwing on the cast.
            if (extras.getSerializable("postagem") instanceof MensagemParaFa) {
                mensagem_para_fa = (MensagemParaFa) extras.getSerializable("postagem");
            }
        }
        // Extras win over the post object. The object only fills userid, idPostagemMiguxo and
        // postagemData when the Intent left them out, but it is the only source for the style
        // fields.
        if (mensagem_para_fa != null) {
            if (userid == null) userid = mensagem_para_fa.getId();
            if (idPostagemMiguxo == null) idPostagemMiguxo = mensagem_para_fa.getIdPostagem();
            if (postagemData == null) postagemData = mensagem_para_fa.getDataComplets();
            temFonteDiferente = mensagem_para_fa.getQualEstiloFonteDaMsg();
            eeNegrito = mensagem_para_fa.geteNegrito();
            eeItalico = mensagem_para_fa.geteItalico();
            eeSublinhado = mensagem_para_fa.geteSubrinhado();
            tamFonteMsg = mensagem_para_fa.getTamFonteDaMsg();
            qAnimacaoEscolheu = mensagem_para_fa.getqEfeitoAnimado();
            queCorEscolhi = mensagem_para_fa.getQueCorEscolhi();
        }

        textPerfilPostagemAbrir.setText(miguxoNomePostagem);
        textDataPostagemAbrir.setText(postagemData);
        textDescricaoPostagemAbrir.setText(miguxoDescricaoPostagem);
        // Must follow the block above, since efeitosTexto reads the style fields that block copies
        // from the post object.
        efeitosTexto();
        // A null or empty URL falls back to the bundled avatar, so Uri.parse never gets an empty
        // string.
        if (miguxoFotoPerfil != null && !miguxoFotoPerfil.isEmpty()) {
            Glide.with(AbrirPostagemActivity.this).load(Uri.parse(miguxoFotoPerfil)).into(imagePerfilPostagemAbrir);
        } else {
            imagePerfilPostagemAbrir.setImageResource(R.drawable.avatar);
        }
        // A post without a photo hides the image view instead of showing an empty frame.
        if (miguxoFotoPostagem != null && !miguxoFotoPostagem.isEmpty()) {
            Glide.with(AbrirPostagemActivity.this).load(Uri.parse(miguxoFotoPostagem)).into(imagePostagemSelecionadaAbrir);
        } else {
            imagePostagemSelecionadaAbrir.setVisibility(View.GONE);
        }
        // Both reaction bars and the save confirmation panel start hidden. The panel opens only
        // from imagePreviaSalvar.
        idLLReacoes.setVisibility(View.GONE);
        lLSuperReacoes.setVisibility(View.GONE);
        linearSalvarPostagem.setVisibility(View.GONE);

        // The counter path needs both the owner id and the post id. Without them no listener is
        // attached, jaCurtiu stays null and the counters keep their layout text.
        if (userid != null && idPostagemMiguxo != null) {
            recuperarContadores();
        }

        btnCutirPostagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Liking needs both the post object and a logged-in user. Otherwise the tap is
                // ignored with no feedback.
                if (mensagem_para_fa == null || usuarioLogado == null) {
                    return;
                }
                MensagemParaFaAmada amada = new MensagemParaFaAmada();
                amada.setUsuario(usuarioLogado);
                amada.setMensagemParaFa(mensagem_para_fa);
                // Passes the count last seen by the counters listener, which is 0 before the first
                // snapshot arrives or when the node has no qtdadeAmei.
                amada.setQtdadeAmei(qtdadeAmeiAtual);
                // Only "sim" unlikes. Both null (no snapshot yet) and "nao" take the like branch.
                // The button label changes only when the listener sees the write, not here.
                if ("sim".equals(jaCurtiu)) {
                    amada.remover();
                } else {
                    amada.setTipoReacao("curti");
                    amada.setCurti("curti");
                    amada.salvarCurti();
                    notify = true;
                    // A notification is sent only when liking, never when unliking. It goes to the
                    // post owner (userid), with the current user's name as sender and the post's
                    // fields as payload.
                    sendStoryNotification(userid, usuarioLogado.getNome(), "Gostou da sua publicação",
                            idPostagemMiguxo, miguxoNomePostagem, miguxoFotoPerfil, miguxoFotoPostagem, miguxoDescricaoPostagem);
                }
            }
        });

        visualizarComentario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes both the post id and the whole post object. dadosMsg may be null when the
                // screen was opened without a MensagemParaFa.
                Intent i = new Intent(AbrirPostagemActivity.this, ComentariosMensagemFaActivity.class);
                i.putExtra("idPostagemParaFa", idPostagemMiguxo);
                i.putExtra("oQueE", "abrirComentario");
                i.putExtra("dadosMsg", mensagem_para_fa);
                i.putExtra("userid", userid);
                startActivity(i);
            }
        });

        textQtdMarcadosPostagemAbrir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tagged-friends screen receives only the post object, which can be null here.
                Intent i = new Intent(AbrirPostagemActivity.this, AmigosMarcadosPostagensActivity.class);
                i.putExtra("dadosPostagem", mensagem_para_fa);
                startActivity(i);
            }
        });

        txtTotalCompartilhamentos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same hand-off as the tagged-count tap, with the shares screen as target.
                Intent i = new Intent(AbrirPostagemActivity.this, CompartilhadoComActivity.class);
                i.putExtra("dadosPostagem", mensagem_para_fa);
                startActivity(i);
            }
        });

        imagePreviaSalvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the inline "save?" confirmation. Its yes/no handlers below close it again.
                linearSalvarPostagem.setVisibility(View.VISIBLE);
            }
        });
        txtPreviaSalvarNao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearSalvarPostagem.setVisibility(View.GONE);
            }
        });
        txtPreviaSalvarSim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs the post object and a logged-in user. Otherwise the panel stays
                // open and nothing is written.
                if (mensagem_para_fa == null || usuarioLogado == null) {
                    return;
                }
                // A new key on every tap, so confirming twice stores the same post twice under two
                // keys.
                chaveIdPostFavorita = gerarPushKey();
                PostagemFavorita favorita = new PostagemFavorita();
                favorita.setId(usuarioLogado.getId());
                favorita.setIdMsgFavorita(chaveIdPostFavorita);
                favorita.setDadosPostagem(mensagem_para_fa);
                favorita.setFotoPostagem(miguxoFotoPostagem);
                // Writes to minhasMensagensFavoritas/<user id>/<new key>. setValue runs
                // asynchronously and its result is not checked, so the toast shows even if the
                // write later fails.
                ConfiguracaoFirebase.getFirebase().child("minhasMensagensFavoritas")
                        .child(usuarioLogado.getId()).child(chaveIdPostFavorita).setValue(favorita);
                linearSalvarPostagem.setVisibility(View.GONE);
                Toast.makeText(AbrirPostagemActivity.this, "Postagem salva!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Last like count read by the counters listener. The like handler copies it into the
     * MensagemParaFaAmada it builds.
     */
    private int qtdadeAmeiAtual = 0;
    /**
     * Kept as fields so onDestroy can detach the same listener from the same reference.
     */
    private DatabaseReference contadoresRef;
    private ValueEventListener contadoresListener;

    /**
     * Live counters of the post under mensagens-curtidas-pelos-fa/<owner>/<post>, and whether the
     * logged-in user already reacted.
     */
    private void recuperarContadores() {
        // Path is mensagens-curtidas-pelos-fa/<userid>/<idPostagemMiguxo>. Both are non-null here
        // because onCreate checks them before calling.
        contadoresRef = ConfiguracaoFirebase.getFirebase().child("mensagens-curtidas-pelos-fa")
                .child(userid).child(idPostagemMiguxo);
        // addValueEventListener fires once with the current data and then again on every change,
        // so the counters and button label follow edits made by any user.
        contadoresListener = contadoresRef
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Object amei = dataSnapshot.child("qtdadeAmei").getValue();
                        // The database may return the count as a Long. It goes through
                        // String.valueOf and then parseInt: a stored 7 becomes "7" and then 7. A
                        // missing child gives 0, and a non-integer value would throw
                        // NumberFormatException.
                        qtdadeAmeiAtual = amei == null ? 0 : Integer.parseInt(String.valueOf(amei));
                        textQtdCurtidasPostagemAbrir.setText(String.valueOf(qtdadeAmeiAtual));
                        Object compartilhou = dataSnapshot.child("qtdCompartilhou").getValue();
                        // Shares and tags are shown as raw text with a suffix, for example a
                        // stored 3 shows "3 compartilhamentos". A missing child shows "0".
                        txtTotalCompartilhamentos.setText((compartilhou == null ? "0" : String.valueOf(compartilhou)) + " compartilhamentos");
                        Object marcados = dataSnapshot.child("qtdMarcados").getValue();
                        textQtdMarcadosPostagemAbrir.setText((marcados == null ? "0" : String.valueOf(marcados)) + " marcados");
                        // The user counts as having reacted when the post node has a child keyed
                        // by their user id. For example, children qtdadeAmei and u1 with logged-in
                        // id u1 give "sim" and the label "Descurtir". With no logged-in user the
                        // result is always "nao".
                        jaCurtiu = usuarioLogado != null && dataSnapshot.hasChild(usuarioLogado.getId()) ? "sim" : "nao";
                        btnCutirPostagem.setText("sim".equals(jaCurtiu) ? "Descurtir" : "Curtir");
                    }

                    // Read errors are ignored, so the counters and button keep their last values.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
    }


    /**
     * Applies animation, underline, color, font, bold/italic and size to the description view, in
     * that order. Null color, font and size codes fall back to near-black, vampiro_one and 14; a
     * null animation or underline code applies nothing.
     */
    private void efeitosTexto() {

        //Descrição Postagem### animação
        if (qAnimacaoEscolheu != null) {
            // The animation chain stops at the first matching code, and an unknown code starts no
            // animation. Each branch loads its resource from R.anim and starts it at once on the
            // description.
            if (qAnimacaoEscolheu.equals("qA-GPC")) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.animrodarpracima);
                textDescricaoPostagemAbrir.startAnimation(animation);
            } else {
                if (qAnimacaoEscolheu.equals("qA-GPCSP")) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.animrodarpracimasemparar);
                    textDescricaoPostagemAbrir.startAnimation(animation);
                } else {
                    if (qAnimacaoEscolheu.equals("qA-GAHPCSP")) {
                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animrodarpracimantisemparar);
                        textDescricaoPostagemAbrir.startAnimation(animation);
                    } else {
                        if (qAnimacaoEscolheu.equals("qA-T")) {
                            Animation animation = AnimationUtils.loadAnimation(this, R.anim.animtogether);
                            textDescricaoPostagemAbrir.startAnimation(animation);
                        } else {
                            if (qAnimacaoEscolheu.equals("qA-TR")) {
                                Animation animation = AnimationUtils.loadAnimation(this, R.anim.animtranslate);
                                textDescricaoPostagemAbrir.startAnimation(animation);
                            } else {
                                if (qAnimacaoEscolheu.equals("qA-Z")) {
                                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomanim);
                                    textDescricaoPostagemAbrir.startAnimation(animation);
                                } else {
                                    if (qAnimacaoEscolheu.equals("qA-ZO")) {
                                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomoutanim);
                                        textDescricaoPostagemAbrir.startAnimation(animation);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (eeSublinhado != null) {
            // ORs in the underline flag so the paint flags already set on the view are kept.
            if (eeSublinhado.equals("esseSubrinhado")) {
                textDescricaoPostagemAbrir.setPaintFlags(textDescricaoPostagemAbrir.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }

        //Escolhendo Cor Do Texto
        if (queCorEscolhi != null) {
            // These checks are independent, but the codes are distinct strings, so at most one
            // matches. An unknown non-null code keeps the layout's color, while only a null code
            // gets the default below.
            if (queCorEscolhi.equals("Amarelo")) {
                textDescricaoPostagemAbrir.setTextColor(Color.YELLOW);
            }
            if (queCorEscolhi.equals("Azul")) {
                textDescricaoPostagemAbrir.setTextColor(Color.BLUE);
            }
            if (queCorEscolhi.equals("Branco")) {
                textDescricaoPostagemAbrir.setTextColor(Color.WHITE);
            }
            if (queCorEscolhi.equals("Cinza")) {
                textDescricaoPostagemAbrir.setTextColor(Color.GRAY);
            }
            if (queCorEscolhi.equals("Dourado")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#EEC75E"));
            }
            if (queCorEscolhi.equals("Laranja")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#FFC107"));
            }
            if (queCorEscolhi.equals("Marrom")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#A3841E"));
            }
            if (queCorEscolhi.equals("Preto")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#030303"));
            }
            if (queCorEscolhi.equals("Rosa")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#FA2FF3"));
            }
            if (queCorEscolhi.equals("Transparente")) {
                textDescricaoPostagemAbrir.setTextColor(Color.TRANSPARENT);
            }
            if (queCorEscolhi.equals("Verde")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#4ECA56"));
            }
            if (queCorEscolhi.equals("Vermelho")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#D65306"));
            }
        } else {
            // With no color code the text is forced to the same near-black used for "Preto".
            textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#030303"));
        }

        //Trocar fonte
        if (temFonteDiferente != null) {
            // Each matching code loads a font file from the app assets. createFromAsset throws if
            // the named file is not there. An unknown non-null code keeps the current typeface.
            if (temFonteDiferente.equals("EsseEOaguafina_script")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "aguafina_script.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEObungee_shade")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "bungee_shade.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOdelius_swash_caps")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "delius_swash_caps.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOeater")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "eater.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOfauna_one")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fauna_one.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOfinger_paint")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "finger_paint.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOfontdiner_swanky")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fontdiner_swanky.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOmacondo_swash_caps")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "macondo_swash_caps.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOmonoton")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "monoton.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOmystery_quest")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "mystery_quest.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOpress_start_2p")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "press_start_2p.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOrock_salt")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "rock_salt.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOsofia")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "sofia.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOvampiro_one")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOvampiro_one")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
        } else {
            // With no font code the description still gets vampiro_one, the same face used for
            // that explicit code.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
            textDescricaoPostagemAbrir.setTypeface(typeface);
        }
        // escolhendo style, after the font so that the font keeps it
        int estilo = Typeface.NORMAL;
        // The flags combine, so both codes give BOLD | ITALIC, which is BOLD_ITALIC (3). One code
        // alone gives 1 or 2.
        if ("esseNegrito".equals(eeNegrito)) estilo |= Typeface.BOLD;
        if ("esseItalido".equals(eeItalico)) estilo |= Typeface.ITALIC;
        // Reuses the typeface set above with the style added. When neither flag is set the call is
        // skipped, so the chosen font keeps its own style.
        if (estilo != Typeface.NORMAL) textDescricaoPostagemAbrir.setTypeface(textDescricaoPostagemAbrir.getTypeface(), estilo);

        //Tamanho da fonte
        if (tamFonteMsg != null) {
            // Only the listed strings change the size, and setTextSize(float) reads them as sp.
            // For example "15" matches nothing and leaves the layout size, while "40" sets 40sp.
            if (tamFonteMsg.equals("10")) {
                textDescricaoPostagemAbrir.setTextSize(10);
            }
            if (tamFonteMsg.equals("12")) {
                textDescricaoPostagemAbrir.setTextSize(12);
            }
            if (tamFonteMsg.equals("14")) {
                textDescricaoPostagemAbrir.setTextSize(14);
            }
            if (tamFonteMsg.equals("16")) {
                textDescricaoPostagemAbrir.setTextSize(16);
            }
            if (tamFonteMsg.equals("18")) {
                textDescricaoPostagemAbrir.setTextSize(18);
            }
            if (tamFonteMsg.equals("20")) {
                textDescricaoPostagemAbrir.setTextSize(20);
            }
            if (tamFonteMsg.equals("22")) {
                textDescricaoPostagemAbrir.setTextSize(22);
            }
            if (tamFonteMsg.equals("24")) {
                textDescricaoPostagemAbrir.setTextSize(24);
            }
            if (tamFonteMsg.equals("26")) {
                textDescricaoPostagemAbrir.setTextSize(26);
            }
            if (tamFonteMsg.equals("28")) {
                textDescricaoPostagemAbrir.setTextSize(28);
            }
            if (tamFonteMsg.equals("30")) {
                textDescricaoPostagemAbrir.setTextSize(30);
            }
            if (tamFonteMsg.equals("40")) {
                textDescricaoPostagemAbrir.setTextSize(40);
            }
            if (tamFonteMsg.equals("50")) {
                textDescricaoPostagemAbrir.setTextSize(50);
            }
            if (tamFonteMsg.equals("60")) {
                textDescricaoPostagemAbrir.setTextSize(60);
            }
            if (tamFonteMsg.equals("70")) {
                textDescricaoPostagemAbrir.setTextSize(70);
            }
            if (tamFonteMsg.equals("80")) {
                textDescricaoPostagemAbrir.setTextSize(80);
            }
            if (tamFonteMsg.equals("90")) {
                textDescricaoPostagemAbrir.setTextSize(90);
            }
            if (tamFonteMsg.equals("100")) {
                textDescricaoPostagemAbrir.setTextSize(100);
            }
            if (tamFonteMsg.equals("110")) {
                textDescricaoPostagemAbrir.setTextSize(110);
            }
            if (tamFonteMsg.equals("120")) {
                textDescricaoPostagemAbrir.setTextSize(120);
            }
            if (tamFonteMsg.equals("130")) {
                textDescricaoPostagemAbrir.setTextSize(130);
            }
            if (tamFonteMsg.equals("140")) {
                textDescricaoPostagemAbrir.setTextSize(140);
            }
            if (tamFonteMsg.equals("150")) {
                textDescricaoPostagemAbrir.setTextSize(150);
            }

        } else {
            // With no size code the description is set to 14sp.
            textDescricaoPostagemAbrir.setTextSize(14);
        }
    }

    /**
     * Looks up the recipient's push token and posts one notification per token found. The Firebase
     * read and the HTTP call are both asynchronous, so this returns before anything is sent. Any
     * failure is printed or ignored and never reaches the caller.
     */
    private void sendStoryNotification(final String destinatario, final String username, final String textoMensagem, final String idPostagem, final String NomeUsuario,
                                       final String FotoUsuario, final String FotoPostagem, final String Descricao) {

        // The logged-in user's data is read once, before the listener is attached.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        // Catches synchronous failures while building the query. Failures inside the callbacks are
        // handled there.
        try {
            // The query matches at most one child, the token stored under the recipient's key.
            // This is a one-time read, so a later change to that node sends nothing more.
            FirebaseDatabase.getInstance().getReference("Tokens").orderByKey().equalTo(destinatario).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Runs zero times when the recipient has no token, which sends nothing and
                    // reports nothing.
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        try {
                            // The Token is mapped from the child. A null or unmappable value makes
                            // token.getToken() throw, and the catch below handles that for this
                            // token only.
                            Token token = snapshot.getValue(Token.class);

                            // The title is "<username>: <textoMensagem>", and "gostouPostagem"
                            // tags the payload type. destinatario is passed in two argument
                            // positions, and the post fields follow for the receiving side.
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + textoMensagem, textoMensagem, destinatario, dadosUsuLog, "gostouPostagem",
                                    destinatario, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);
                            // Wraps the payload with the device token string as target for the
                            // push request.
                            Sender sender = new Sender(data, token.getToken());
                            // enqueue sends the request on a background thread, and Retrofit on
                            // Android delivers the callbacks on the main thread.
                            apiService.sendNotification(sender)
                                    .enqueue(new Callback<MyResponse>() {
                                        @Override
                                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                            // Only HTTP 200 is looked at, and its success count is
                                            // not used further. Other codes and network failures
                                            // are dropped without feedback.
                                            if (response.code() == 200) {
                                                // Rotina para notificação com sucesso
                                                int sucesso = response.body().success;
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<MyResponse> call, Throwable t) {

                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the layout views to fields by id. It must run after setContentView, or findViewById
     * returns null for each of them.
     */
    private void inicializarComponentes(){
        textPerfilPostagemAbrir = (TextView) findViewById(R.id.textPerfilPostagemAbrir);
        textDescricaoPostagemAbrir = (TextView) findViewById(R.id.textDescricaoPostagemAbrir);
        imagePostagemSelecionadaAbrir = (ImageView) findViewById(R.id.imagePostagemSelecionadaAbrir);
        imagePerfilPostagemAbrir = (CircleImageView) findViewById(R.id.imagePerfilPostagemAbrir);
        linearTipoAudio = (LinearLayout) findViewById(R.id.linearTipoAudio);
        imageIdAlbumMensagem = (ImageButton) findViewById(R.id.imageIdAlbumMensagem);
        textDataPostagemAbrir = (TextView) findViewById(R.id.textDataPostagemAbrir);
        // textQtdCurtidasPostagemAbrir is bound to the same id further down. The counters listener
        // writes only through that field.
        qtdAmei = (TextView)findViewById(R.id.textQtdCurtidasPostagemAbrir);

        imageReacao1 = (ImageView)findViewById(R.id.imageReacao1);
        imageReacao2 = (ImageView)findViewById(R.id.imageReacao2);
        imageReacao3 = (ImageView)findViewById(R.id.imageReacao3);
        imageReacao4 = (ImageView)findViewById(R.id.imageReacao4);
        imageReacao5 = (ImageView)findViewById(R.id.imageReacao5);
        imageReacao6 = (ImageView)findViewById(R.id.imageReacao6);
        imageReacao7 = (ImageView)findViewById(R.id.imageReacao7);
        imageReacao8 = (ImageView)findViewById(R.id.imageReacao8);
        imageReacao9 = (ImageView)findViewById(R.id.imageReacao9);
        imageReacao10 = (ImageView)findViewById(R.id.imageReacao10);
        imageReacao11 = (ImageView)findViewById(R.id.imageReacao11);
        imageReacao12 = (ImageView)findViewById(R.id.imageReacao12);
        imageReacao13 = (ImageView)findViewById(R.id.imageReacao13);
        imageReacao14 = (ImageView)findViewById(R.id.imageReacao14);
        imageReacao15 = (ImageView)findViewById(R.id.imageReacao15);
        imageReacao16 = (ImageView)findViewById(R.id.imageReacao16);
        imageReacao17 = (ImageView)findViewById(R.id.imageReacao17);
        imageReacao18 = (ImageView)findViewById(R.id.imageReacao18);
        imageReacao19 = (ImageView)findViewById(R.id.imageReacao19);
        imageReacao20 = (ImageView)findViewById(R.id.imageReacao20);
        imageReacao21 = (ImageView)findViewById(R.id.imageReacao21);
        imageReacao22 = (ImageView)findViewById(R.id.imageReacao22);
        imageReacao23 = (ImageView)findViewById(R.id.imageReacao23);
        imageReacao24 = (ImageView)findViewById(R.id.imageReacao24);
        imageReacao25 = (ImageView)findViewById(R.id.imageReacao25);
        imageReacao26 = (ImageView)findViewById(R.id.imageReacao26);
        imageReacao27 = (ImageView)findViewById(R.id.imageReacao27);
        imageReacao28 = (ImageView)findViewById(R.id.imageReacao28);
        imageReacao29 = (ImageView)findViewById(R.id.imageReacao29);
        imageReacao30 = (ImageView)findViewById(R.id.imageReacao30);
        imageReacao31 = (ImageView)findViewById(R.id.imageReacao31);
        imageReacao32 = (ImageView)findViewById(R.id.imageReacao32);
        imageReacao33 = (ImageView)findViewById(R.id.imageReacao33);


        imageReacaoVisiveis1 = (ImageView)findViewById(R.id.imageReacaoVisiveis1);
        imageReacaoVisiveis2 = (ImageView)findViewById(R.id.imageReacaoVisiveis2);
        imageReacaoVisiveis3 = (ImageView)findViewById(R.id.imageReacaoVisiveis3);
        imageReacaoVisiveis4 = (ImageView)findViewById(R.id.imageReacaoVisiveis4);
        imageReacaoVisiveis5 = (ImageView)findViewById(R.id.imageReacaoVisiveis5);
        imageReacaoVisiveis6 = (ImageView)findViewById(R.id.imageReacaoVisiveis6);
        imageReacaoVisiveis7 = (ImageView)findViewById(R.id.imageReacaoVisiveis7);
        imageReacaoVisiveis8 = (ImageView)findViewById(R.id.imageReacaoVisiveis8);
        imageReacaoVisiveis9 = (ImageView)findViewById(R.id.imageReacaoVisiveis9);
        imageReacaoVisiveis10 = (ImageView)findViewById(R.id.imageReacaoVisiveis10);
        imageReacaoVisiveis11 = (ImageView)findViewById(R.id.imageReacaoVisiveis11);
        imageReacaoVisiveis12 = (ImageView)findViewById(R.id.imageReacaoVisiveis12);
        imageReacaoVisiveis13 = (ImageView)findViewById(R.id.imageReacaoVisiveis13);
        imageReacaoVisiveis14 = (ImageView)findViewById(R.id.imageReacaoVisiveis14);
        imageReacaoVisiveis15 = (ImageView)findViewById(R.id.imageReacaoVisiveis15);
        imageReacaoVisiveis16 = (ImageView)findViewById(R.id.imageReacaoVisiveis16);
        imageReacaoVisiveis17 = (ImageView)findViewById(R.id.imageReacaoVisiveis17);
        imageReacaoVisiveis18 = (ImageView)findViewById(R.id.imageReacaoVisiveis18);
        imageReacaoVisiveis19 = (ImageView)findViewById(R.id.imageReacaoVisiveis19);
        imageReacaoVisiveis20 = (ImageView)findViewById(R.id.imageReacaoVisiveis20);
        imageReacaoVisiveis21 = (ImageView)findViewById(R.id.imageReacaoVisiveis21);
        imageReacaoVisiveis22 = (ImageView)findViewById(R.id.imageReacaoVisiveis22);
        imageReacaoVisiveis23 = (ImageView)findViewById(R.id.imageReacaoVisiveis23);
        imageReacaoVisiveis24 = (ImageView)findViewById(R.id.imageReacaoVisiveis24);
        imageReacaoVisiveis25 = (ImageView)findViewById(R.id.imageReacaoVisiveis25);
        imageReacaoVisiveis26 = (ImageView)findViewById(R.id.imageReacaoVisiveis26);
        imageReacaoVisiveis27 = (ImageView)findViewById(R.id.imageReacaoVisiveis27);
        imageReacaoVisiveis28 = (ImageView)findViewById(R.id.imageReacaoVisiveis28);
        imageReacaoVisiveis29 = (ImageView)findViewById(R.id.imageReacaoVisiveis29);
        imageReacaoVisiveis30 = (ImageView)findViewById(R.id.imageReacaoVisiveis30);
        imageReacaoVisiveis31 = (ImageView)findViewById(R.id.imageReacaoVisiveis31);
        imageReacaoVisiveis32 = (ImageView)findViewById(R.id.imageReacaoVisiveis32);
        imageReacaoVisiveis33 = (ImageView)findViewById(R.id.imageReacaoVisiveis33);
        imageReacaoVisiveis34 = (ImageView)findViewById(R.id.imageReacaoVisiveis34);
        imageReacaoVisiveis35 = (ImageView)findViewById(R.id.imageReacaoVisiveis35);
        imageReacaoVisiveis36 = (ImageView)findViewById(R.id.imageReacaoVisiveis36);


        btnCutirPostagem = (Button)findViewById(R.id.btnCutirPostagem);
        imageReacaoX = (ImageView)findViewById(R.id.imageReacaoX);
        imageReacaoVisiveisX = (ImageView)findViewById(R.id.imageReacaoVisiveisX);
        idLLReacoes = (HorizontalScrollView)findViewById(R.id.idLLReacoes);
        idLLReacoesVisiveis = (HorizontalScrollView)findViewById(R.id.idLLReacoesVisiveis);
        lLSuperReacoes = (HorizontalScrollView)findViewById(R.id.lLSuperReacoes);
        lLReacoesVisiveis = (LinearLayout)findViewById(R.id.lLReacoesVisiveis);
        txtTotalReacoes = (TextView) findViewById(R.id.txtTotalReacoes);
        // legalButton is bound to the star_button3 id, not an id that matches its field name.
        legalButton = (ImageView)findViewById(R.id.star_button3);
        imageSuperReacao1 = (ImageView)findViewById(R.id.imageSuperReacao1);
        imageSuperReacao2 = (ImageView)findViewById(R.id.imageSuperReacao2);
        imageSuperReacao3 = (ImageView)findViewById(R.id.imageSuperReacao3);
        visualizarComentario = (ImageView)findViewById(R.id.imageComentarioMensagem);
        textQtdMarcadosPostagemAbrir =(TextView) findViewById(R.id.textQtdMarcadosPostagemAbrir);

        txtTotalCompartilhamentos = (TextView) findViewById(R.id.txtTotalCompartilhamentos);

        textQtdCurtidasPostagemAbrir = (TextView) findViewById(R.id.textQtdCurtidasPostagemAbrir);
        imageCompartilharMensagem = (ImageView)findViewById(R.id.imageCompartilharMensagem);
        imageInfoMensagem2 = (ImageView)findViewById(R.id.imageInfoMensagem2);

        linearSalvarPostagem = (LinearLayout) findViewById(R.id.linearSalvarPostagem) ;
        imagePreviaSalvar = (ImageView) findViewById(R.id.imagePreviaSalvar);
        txtPreviaSalvarSim = (TextView) findViewById(R.id.txtPreviaSalvarSim);
        txtPreviaSalvarNao = (TextView) findViewById(R.id.txtPreviaSalvarNao);
    }


    /**
     * push().getKey() makes a unique, time-ordered key on the device without writing anything. The
     * key is also kept in chavMsg, and each call replaces the previous one.
     */
    public String gerarPushKey(){
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes the activity instead of navigating up the parent stack, so Up acts like Back
        // and the onDestroy cleanup below runs.
        finish();
        return false;
    }

    @Override
    protected void onDestroy() {
        // The listener exists only if recuperarContadores ran, which needed both ids in onCreate.
        // Removing it stops later snapshots from updating views of a destroyed activity.
        if (contadoresRef != null && contadoresListener != null) {
            contadoresRef.removeEventListener(contadoresListener);
        }
        super.onDestroy();
    }
}
