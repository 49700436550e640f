/*
 * Displays one received "bomb" message (a MensagemBomba passed in the launching Intent) with its
 * text, an optional image loaded through Glide, a title that zooms in a loop and a rain of emoji
 * drawables. When the logged-in user is not the message's idAmigo and a connection is detected,
 * onCreate sets "status" to "vi" on two database nodes: one under msgBombaRecebidas keyed by the
 * message's id and one under msgBombaEnviadas keyed by idAmigo. Each path is split into four
 * sub-keys built from the first six characters of its id. The delete button removes both nodes
 * after a confirmation dialog. The like button looks up the sender's push token and posts a
 * notification through Retrofit, and the reply button opens MainFiltroFotosActivity.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemBomba;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.luolc.emojirain.EmojiRainLayout;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements AnimationListener so that the title animation can restart itself from onAnimationEnd.
 */
public class AbrirMensagemBombaActivity extends AppCompatActivity implements Animation.AnimationListener{

    private DatabaseReference firebaseReferencia;
    /**
     * Logged-in user, read once in onCreate. Its id decides whether the like and reply buttons are
     * hidden, and its name goes into the like notification.
     */
    private Usuario meusDadosParaEnvio;
    private Button btnCurtirMensagemBomba;
    private Button btnResponderMensagemBomba;
    /**
     * Root of the layout, which is an EmojiRainLayout; comecarEfeito fills it with emoji and
     * starts the rain.
     */
    private EmojiRainLayout mContainer;
    private String uauidUsuConv;
    private String uauidUsuDest;
    private TextView uauSupresaMsg;
    private TextView textUauSupresaTitulo;
    private String uauMeuTexto;
    private String uauMinhaImagem;
    /**
     * Message received through the "dados" extra. The click handlers read it later, so they depend
     * on the extra having been present.
     */
    private MensagemBomba dadosSurpresa;
    private ImageView imageUauSupresa;
    private String tamFonteEscolhida;
    private String qualEstiloFonteDaMsg;
    private ImageButton imgButtonDeletar;
    Animation animationZoomOut;
    /**
     * Retrofit service used by sendStoryNotification; it stays null if client creation in onCreate
     * threw.
     */
    APIService apiService;
    boolean notify = false;
    StorageReference ref;
    Animation animationZoomIn;
    /**
     * Shard keys for the msgBombaRecebidas path, derived from the message's id: idResumido and
     * idResumido2 hold one upper-cased character each, while idResumido3 and idResumido4 hold two
     * characters each.
     */
    private String idResumido;
    private String idResumido3;
    private String idResumido2;
    private String idResumido4;
    /**
     * Single characters taken from positions 0 to 5 of the message's id; the idResumido fields are
     * built from them.
     */
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    /**
     * Fields with an O suffix repeat the same sharding for idAmigo and address the
     * msgBombaEnviadas path.
     */
    private String idResumido3O;
    private String idResumido2O;
    private String letraO0;
    private String letraO1;
    private String letraO2;
    private String letraO3;
    private String letraO4;
    private String letraO5;
    private String idResumidoO;
    private String idResumido4O;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_mensagem_bomba);

        //COnfigurar a toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar( toolbar );
        // getSupportActionBar returns the toolbar installed on the line above, and the up arrow it
        // enables leads to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        try {
            // If building the client throws, the exception is only printed, so later notification
            // sends hit a null apiService inside their own try block.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();
        imageUauSupresa = (ImageView) findViewById(R.id.imageUauSupresa);
        uauSupresaMsg = (TextView) findViewById(R.id.textUauSupresaMsg);
        textUauSupresaTitulo = (TextView) findViewById(R.id.textUauSupresaTitulo);
        imgButtonDeletar = (ImageButton) findViewById(R.id.imgButtonDeletar);
        btnCurtirMensagemBomba = (Button) findViewById(R.id.btnCurtirMensagemBomba);
        btnResponderMensagemBomba = (Button) findViewById(R.id.btnResponderMensagemBomba);
        mContainer = (EmojiRainLayout) findViewById(R.id.abrirMensagemBombaActivity);
        // The listener is attached before the animation first starts, so every run ends in
        // onAnimationEnd, which starts it again and keeps the title zooming for as long as the
        // screen lives.
        animationZoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        animationZoomOut.setAnimationListener(this);

        textUauSupresaTitulo.setVisibility(View.VISIBLE);
        textUauSupresaTitulo.startAnimation(animationZoomOut);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dadosSurpresa = (MensagemBomba) bundle.getSerializable("dados");

            uauSupresaMsg.setText( dadosSurpresa.getMsgBomba() );

            // When either id is null, this whole block is skipped: the buttons stay visible and
            // neither node is marked as read.
            if (meusDadosParaEnvio.getId() != null && dadosSurpresa.getIdAmigo() != null) {
                // The viewer is the message's own idAmigo, so liking or replying to it would
                // target themselves; both buttons are hidden and the status is left untouched.
                if (meusDadosParaEnvio.getId().equals(dadosSurpresa.getIdAmigo())) {
                    btnCurtirMensagemBomba.setVisibility(View.GONE);
                    btnResponderMensagemBomba.setVisibility(View.GONE);
                } else {
                    if (ConexaoInternet.statusInternet(this)) {
                        //O caminho no banco é dividido pelas primeiras letras do id
                        if (dadosSurpresa.getId() != null) {
                            String msgIdSeparadaPorLetra = dadosSurpresa.getId();
                            // All six charAt calls run before any idResumido field is assigned.
                            // For an id shorter than six characters the exception leaves those
                            // fields null, and the null check before the update then skips the
                            // write.
                            try {
                                letra0 =  String.valueOf(msgIdSeparadaPorLetra.charAt(0));
                                letra1 =  String.valueOf(msgIdSeparadaPorLetra.charAt(1));
                                letra2 =  String.valueOf(msgIdSeparadaPorLetra.charAt(2));
                                letra3 =  String.valueOf(msgIdSeparadaPorLetra.charAt(3));
                                letra4 =  String.valueOf(msgIdSeparadaPorLetra.charAt(4));
                                letra5 =  String.valueOf(msgIdSeparadaPorLetra.charAt(5));

                                // Worked example: an id beginning "abcdef" gives "A", "B", "CD"
                                // and "EF". The read mark then goes to
                                // msgBombaRecebidas/A/B/CD/EF/<id>/<idMsgBomba>.
                                idResumido = letra0.toUpperCase();
                                idResumido2= letra1.toUpperCase();
                                idResumido3= (letra2+letra3).toUpperCase();
                                idResumido4= (letra4+letra5).toUpperCase();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
                        if (idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null) {
                        DatabaseReference reference = firebase.child("msgBombaRecebidas").child(idResumido).child(idResumido2).child(idResumido3).child(idResumido4).child(dadosSurpresa.getId()).child( dadosSurpresa.getIdMsgBomba() );
                        HashMap<String, Object> confirmaLeitura = new HashMap<>();
                        confirmaLeitura.put("status", "vi");
                        // updateChildren merges, so only "status" changes and the node's other
                        // children stay as they were.
                        reference.updateChildren( confirmaLeitura );
                        }


                        if (dadosSurpresa.getIdAmigo() != null) {
                            String msgIdSeparadaPorLetraNoAmigo = dadosSurpresa.getIdAmigo();
                            try {
                                // Same six-character split as above, applied to idAmigo to address
                                // the sender's copy of the message.
                                letraO0 =  String.valueOf(msgIdSeparadaPorLetraNoAmigo.charAt(0));
                                letraO1 =  String.valueOf(msgIdSeparadaPorLetraNoAmigo.charAt(1));
                                letraO2 =  String.valueOf(msgIdSeparadaPorLetraNoAmigo.charAt(2));
                                letraO3 =  String.valueOf(msgIdSeparadaPorLetraNoAmigo.charAt(3));
                                letraO4 =  String.valueOf(msgIdSeparadaPorLetraNoAmigo.charAt(4));
                                letraO5 =  String.valueOf(msgIdSeparadaPorLetraNoAmigo.charAt(5));

                                idResumidoO = letraO0.toUpperCase();
                                idResumido2O= letraO1.toUpperCase();
                                idResumido3O= (letraO2+letraO3).toUpperCase();
                                idResumido4O= (letraO4+letraO5).toUpperCase();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        DatabaseReference reference1 = ConfiguracaoFirebase.getFirebase();
                        // The node found here is the sender's copy of the same message, also keyed
                        // by getIdMsgBomba. Setting "status" on it as well lets both sides see the
                        // same read state.
                        reference1 = firebase.child("msgBombaEnviadas").child(idResumidoO).child(idResumido2O).child(idResumido3O).child(idResumido4O).child( dadosSurpresa.getIdAmigo() ).child( dadosSurpresa.getIdMsgBomba() );
                        HashMap<String, Object> confirmaLeitura1 = new HashMap<>();
                        confirmaLeitura1.put("status", "vi");
                        reference1.updateChildren( confirmaLeitura1 );





                    } else {
                        // Without a detected connection, no read mark is written to either node,
                        // and a short notice is shown instead.
                        Toast.makeText(this, "Por favor, verifique sua conexo com a internet!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // The image is optional; when the path is null, the ImageView keeps whatever the
            // layout gives it.
            if (dadosSurpresa.getCaminhoImagemBomba() != null) {
                try {
                    Glide.with( AbrirMensagemBombaActivity.this ).load( dadosSurpresa.getCaminhoImagemBomba() ).into( imageUauSupresa );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //Config do Tamanho da fonte da mensagem
            if (tamFonteEscolhida != null) {

                if (tamFonteEscolhida.equals( "10" )) {
                    uauSupresaMsg.setTextSize( 10 );
                }

                if (tamFonteEscolhida.equals( "12" )) {
                    uauSupresaMsg.setTextSize( 12 );
                }

                if (tamFonteEscolhida.equals( "14" )) {
                    uauSupresaMsg.setTextSize( 14 );
                }

                if (tamFonteEscolhida.equals( "16" )) {
                    uauSupresaMsg.setTextSize( 16 );
                }

                if (tamFonteEscolhida.equals( "18" )) {
                    uauSupresaMsg.setTextSize( 18 );
                }

                if (tamFonteEscolhida.equals( "20" )) {
                    uauSupresaMsg.setTextSize( 20 );
                }

                if (tamFonteEscolhida.equals( "22" )) {
                    uauSupresaMsg.setTextSize( 22 );
                }

                if (tamFonteEscolhida.equals( "24" )) {
                    uauSupresaMsg.setTextSize( 24 );
                }

                if (tamFonteEscolhida.equals( "26" )) {
                    uauSupresaMsg.setTextSize( 26 );
                }

                if (tamFonteEscolhida.equals( "28" )) {
                    uauSupresaMsg.setTextSize( 28 );
                }

                if (tamFonteEscolhida.equals( "30" )) {
                    uauSupresaMsg.setTextSize( 30 );
                }

                if (tamFonteEscolhida.equals( "40" )) {
                    uauSupresaMsg.setTextSize( 40 );
                }

                if (tamFonteEscolhida.equals( "50" )) {
                    uauSupresaMsg.setTextSize( 50 );
                }

                if (tamFonteEscolhida.equals( "60" )) {
                    uauSupresaMsg.setTextSize( 60 );
                }

                if (tamFonteEscolhida.equals( "70" )) {
                    uauSupresaMsg.setTextSize( 70 );
                }

                if (tamFonteEscolhida.equals( "80" )) {
                    uauSupresaMsg.setTextSize( 80 );
                }

                if (tamFonteEscolhida.equals( "90" )) {
                    uauSupresaMsg.setTextSize( 90 );
                }

                if (tamFonteEscolhida.equals( "100" )) {
                    uauSupresaMsg.setTextSize( 100 );
                }

            }

            //Config do Estilo da fonte da mensagem
            if (qualEstiloFonteDaMsg != null) {

                if (qualEstiloFonteDaMsg.equals( "EsseEOaguafina_script" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "aguafina_script.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEObungee_shade" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "bungee_shade.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEOdelius_swash_caps" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "delius_swash_caps.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEOeater" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "eater.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEOfauna_one" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "fauna_one.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEOfinger_paint" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "finger_paint.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEOfontdiner_swanky" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "fontdiner_swanky.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEOmacondo_swash_caps" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "macondo_swash_caps.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEOmonoton" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "monoton.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEOmystery_quest" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "mystery_quest.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEOpress_start_2p" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "press_start_2p.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEOrock_salt" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "rock_salt.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEOsofia" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "sofia.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }

                if (qualEstiloFonteDaMsg.equals( "EsseEOvampiro_one" )) {
                    Typeface typeface = Typeface.createFromAsset( getAssets(), "vampiro_one.ttf" );
                    uauSupresaMsg.setTypeface( typeface );
                }
            }

        }

        //Carregar EFEITO
        comecarEfeito();

        //DELETAR
        imgButtonDeletar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer guard checks only the first two receiver shard keys, so the dialog can
                // open even when the later keys are missing. The Excluir handler rechecks all
                // eight keys before it touches the database.
                if (meusDadosParaEnvio.getId() != null && dadosSurpresa.getIdMsgBomba() != null && dadosSurpresa.getId() != null && dadosSurpresa.getIdAmigo() != null && idResumido!= null && idResumido2 != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AbrirMensagemBombaActivity.this,AlertDialog.THEME_HOLO_LIGHT);
                    builder.setTitle("Tem certeza que deseja excluir essa mensagem");

                    //CONFIG O SIM - POSITIVO
                    builder.setPositiveButton("Excluir", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // When any id or shard key is null, pressing Excluir does nothing and
                            // the dialog simply closes.
                            if (meusDadosParaEnvio.getId() != null && dadosSurpresa.getIdMsgBomba() != null && dadosSurpresa.getId() != null && dadosSurpresa.getIdAmigo() != null && dadosSurpresa.getIdMsgBomba() != null && idResumido!= null && idResumido2 != null && idResumido3 != null && idResumido4 != null && idResumidoO != null && idResumido2O != null && idResumido3O != null && idResumido4O != null) {

                                DatabaseReference reference = ConfiguracaoFirebase.getFirebase().child("msgBombaRecebidas").child(idResumido).child(idResumido2).child(idResumido3).child(idResumido4).child(dadosSurpresa.getId()).child(dadosSurpresa.getIdMsgBomba());

                                if (ConexaoInternet.statusInternet(AbrirMensagemBombaActivity.this)){
                                    // removeValue runs asynchronously and no completion listener
                                    // is attached, so nothing here waits for the server to confirm
                                    // the deletion.
                                    reference.removeValue();
                                }else {
                                    Toast.makeText(AbrirMensagemBombaActivity.this, "Para excluir a mensagem, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                                }

                                DatabaseReference reference1 = ConfiguracaoFirebase.getFirebase().child("msgBombaEnviadas").child(idResumidoO).child(idResumido2O).child(idResumido3O).child(idResumido4O).child(dadosSurpresa.getIdAmigo()).child(dadosSurpresa.getIdMsgBomba());

                                // Connectivity is checked again for the second node. The received
                                // copy can therefore be removed while the sent copy is kept, if
                                // the connection drops between the two checks.
                                if (ConexaoInternet.statusInternet(AbrirMensagemBombaActivity.this)){
                                    reference1.removeValue();

                                    // This confirmation and finish() run after both removal
                                    // attempts, only when a connection is detected.
                                    Toast.makeText(AbrirMensagemBombaActivity.this, "A mensagem foi excluída com sucesso!", Toast.LENGTH_SHORT).show();
                                    AbrirMensagemBombaActivity.this.finish();
                                }else {
                                    Toast.makeText(AbrirMensagemBombaActivity.this, "Para excluir a mensagem, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                    //CONFIG O NÃO - NEGATIVO
                    builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //Não está sendo usado no momento...
                        }
                    });

                    //CRIAR E EXIBIR O DIÁLOGO
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });

        //Curtir
        btnCurtirMensagemBomba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notify is set to true right before it is tested, so each click takes the first
                // branch.
                notify = true;
                if (notify){
                    try {
                        // Arguments: the notification goes to idAmigo, the message's author, and
                        // carries the viewer's name plus a fixed text followed by the message
                        // body. It also passes the message's id, name, photo path and image path,
                        // with getNome supplied twice.
                        sendStoryNotification(dadosSurpresa.getIdAmigo(), meusDadosParaEnvio.getNome(), "Curtiu sua mensagem BOMBA! "+ dadosSurpresa.getMsgBomba(), dadosSurpresa.getId(), dadosSurpresa.getNome(), dadosSurpresa.getCaminhoFoto(), dadosSurpresa.getCaminhoImagemBomba(), dadosSurpresa.getNome());
                        // The toast appears as soon as the token lookup is queued, before any
                        // token is found or any notification is posted.
                        Toast.makeText(AbrirMensagemBombaActivity.this, "Like enviado com sucesso!", Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        sendStoryNotification(dadosSurpresa.getIdAmigo(), meusDadosParaEnvio.getNome(), "Curtiu sua mensagem BOMBA! "+ dadosSurpresa.getMsgBomba(), dadosSurpresa.getId(), dadosSurpresa.getNome(), dadosSurpresa.getCaminhoFoto(), dadosSurpresa.getCaminhoImagemBomba(), dadosSurpresa.getNome());
                        Toast.makeText(AbrirMensagemBombaActivity.this, "Like enviado com sucesso!", Toast.LENGTH_LONG).show();
                        notify = false;



                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        //Responder
        btnResponderMensagemBomba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes "msgBomba" under "oQueFaco", together with the author's id and user data,
                // so that the next screen can build a reply aimed at idAmigo.
                Intent intent = new Intent(AbrirMensagemBombaActivity.this, MainFiltroFotosActivity.class);
                intent.putExtra("oQueFaco", "msgBomba");
                intent.putExtra("idDonoPostagem", dadosSurpresa.getIdAmigo());
                intent.putExtra("dadosAmigo", dadosSurpresa.getDadosUsuario());
                startActivity(intent);
            }
        });

    }

    public boolean onSupportNavigateUp(){
        // Closes this screen directly rather than navigating to a parent activity.
        finish();
        return false;
    }

    /**
     * Looks up the receiver's push token and posts one notification for each matching token entry.
     * The token lookup and the HTTP post both run asynchronously, so the method returns before
     * either one finishes. The id of the message currently shown (dadosSurpresa) goes into the
     * payload, so the method depends on that field being set.
     */
    private void sendStoryNotification(String receiver, final String username, final String mensagem, final String idremetente, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {
        // Logged-in user data is read at call time and captured by the listener below, which is
        // why it can be used inside the later callback.
        Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        try {
            // Tokens are stored with the user id as the key, so ordering by key and filtering with
            // equalTo(receiver) matches at most one entry. A single-value listener reads the data
            // once and does not keep listening for changes.
            FirebaseDatabase.getInstance().getReference("Tokens").orderByKey().equalTo( receiver ).addListenerForSingleValueEvent( new ValueEventListener() {
                @Override
                public void onDataChange(final DataSnapshot dataSnapshot) {
                    // When the receiver has no stored token, the loop runs zero times and nothing
                    // is sent.
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()){
                        try {
                            // A failure on one entry, such as a null token, a null apiService or a
                            // snapshot that cannot map to Token, is caught here and printed.
                            Token token = snapshot.getValue( Token.class );
                            // Builds the payload from the message's idMsgBomba, the launcher icon,
                            // a title of the form "name: text", the text again, the receiver
                            // (passed twice), the logged-in user, the fixed type "gostouMsgBomba",
                            // and the display fields passed in by the caller.
                            Data data = new Data(dadosSurpresa.getIdMsgBomba(), R.mipmap.ic_launcher,username+": "+mensagem, mensagem, receiver, dadosUsuLog, "gostouMsgBomba", receiver, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);
                            // Sender pairs the payload with the device token read from the matched
                            // entry, and apiService then posts it.
                            Sender sender = new Sender(data, token.getToken());
                            apiService.sendNotification(sender).enqueue(new retrofit2.Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // Only an HTTP 200 reply has its body read; other status codes
                                    // fall through with no action.
                                    if (response.code() == 200){
                                        if (response.body().success != 1) {
                                        }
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
            } );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //EFEITO
    private void comecarEfeito() {
        // Several drawables are registered more than once, so each of them appears in the list of
        // drawables handed to the rain layout multiple times.
        mContainer.addEmoji( R.drawable.emoji_1f4a3);
        mContainer.addEmoji( R.drawable.emoji_1f386);
        mContainer.addEmoji( R.drawable.emoji_1f631);
        mContainer.addEmoji( R.drawable.emoji_1f4a3);
        mContainer.addEmoji( R.drawable.emoji_1f514);
        mContainer.addEmoji( R.drawable.emoji_1f4a3);
        mContainer.addEmoji( R.drawable.emoji_1f389);
        mContainer.addEmoji( R.drawable.emoji_1f38a);
        mContainer.addEmoji( R.drawable.emoji_1f4a3);
        mContainer.addEmoji( R.drawable.emoji_1f4a5);
        mContainer.addEmoji( R.drawable.emoji_1f4a3);
        mContainer.addEmoji( R.drawable.emoji_1f4a3);
        mContainer.addEmoji( R.drawable.emoji_1f680);

        // Any rain already running is stopped first, so the settings below apply to a fresh start.
        mContainer.stopDropping();
        // The values are passed to the library as given: 10 for setPer, 7200 for the total
        // duration, 2400 for each drop's duration and 500 for the drop frequency.
        mContainer.setPer( 10 );
        mContainer.setDuration( 7200 );
        mContainer.setDropDuration( 2400 );
        mContainer.setDropFrequency( 500 );
        mContainer.startDropping();
    }

    public void onAnimationStart(Animation animation) {

    }

    public void onAnimationEnd(Animation animation) {
        // Restarting the same animation from its own end callback makes the title zoom loop with
        // no limit on the number of repeats.
        textUauSupresaTitulo.startAnimation(animationZoomOut);
    }

    public void onAnimationRepeat(Animation animation) {

    }


}
