/*
 * Shows a received surprise, a message with an optional image, under a looping title animation and
 * an emoji rain, and records in Firebase who has seen it. onCreate takes the surprise either as a
 * serialized Surpresinha or as separate extras, then styles its text. It then compares the
 * surprise's owner id with the logged-in user's id. The owner gets a views counter whose tap
 * reveals the viewer list loaded by recupararPessoasQueViram, while anyone else records their own
 * view through informaQueVi. Both sides use the same node,
 * minhasSurpresinhas/{owner}/{surprise}/views/{viewer}.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.adapter.AdapterPesquisaParaEnviar;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Surpresinha;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.luolc.emojirain.EmojiRainLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UauSurpresaaaActivity extends AppCompatActivity implements Animation.AnimationListener {

    private TextView uauSupresaMsg;
    /**
     * Surprise being shown; its getId() holds the owner's user id, which onCreate compares with
     * the logged-in user's id to choose between loading the viewer list and recording a view.
     */
    private Surpresinha dadosSurpresa;
    private ImageView imageUauSupresa;

    private String uauidUsuDest;
    private String uauidUsuConv;

    private String uauMinhaImagem;
    private String uauMeuTexto;
    /**
     * Logged-in user's profile, read once in onCreate; its id, name and photo path are what
     * informaQueVi writes as this viewer's entry.
     */
    private Usuario meusDadosParaEnvio;
    private TextView textUauSupresaTitulo;
    /**
     * Font key and text size arrive as strings and are set only in the separate-extras branch, so
     * a surprise passed as a Surpresinha keeps the layout's default font and size.
     */
    private String qualEstiloFonteDaMsg;
    private String tamFonteEscolhida;
    private TextView seen_number;
    private LinearLayout r_seen;
    private DatabaseReference firebaseReferencia;
    private RecyclerView recyViraoSurpresinha;
    private AdapterPesquisaParaEnviar adapterQueViram;
    /**
     * Viewer list shared with adapterQueViram; it is filled only by the single read in
     * recupararPessoasQueViram.
     */
    private List<Usuario> listaQueViram = new ArrayList<>();
    private EmojiRainLayout mContainer;
    Animation animationZoomOut;
    Animation animationZoomIn ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uau_surpresaaa);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //configuracoes iniciais do firebase
        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();

        imageUauSupresa = (ImageView)findViewById(R.id.imageUauSupresa);
        uauSupresaMsg = (TextView)findViewById(R.id.textUauSupresaMsg);

        recyViraoSurpresinha = findViewById(R.id.recyViraoSurpresinha);
        textUauSupresaTitulo = (TextView) findViewById(R.id.textUauSupresaTitulo);

        r_seen = (LinearLayout)findViewById(R.id.r_seen);
        // The viewer list and the views counter start hidden; onCreate shows the counter only when
        // the logged-in user owns the surprise.
        recyViraoSurpresinha.setVisibility(View.GONE);

        seen_number = (TextView)findViewById(R.id.seen_number);
        r_seen.setVisibility(View.GONE);

        //CHUVA DE EMOJIS
        mContainer = (EmojiRainLayout) findViewById(R.id.uauSurpresaaaActivity);
        // Registering this activity as the listener makes onAnimationEnd restart the same
        // zoom-out, so the title keeps pulsing while the screen is open.
        animationZoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        animationZoomOut.setAnimationListener(this);

        textUauSupresaTitulo.setVisibility(View.VISIBLE);
        textUauSupresaTitulo.startAnimation(animationZoomOut);



        // Tapping the counter swaps the image for the viewer list; since r_seen is made visible
        // only for the owner, only the owner can reach the list this way.
        r_seen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyViraoSurpresinha.setVisibility(View.VISIBLE);
                imageUauSupresa.setVisibility(View.GONE);
            }
        });

        Bundle dados = getIntent().getExtras();
        if (dados != null){
            // getSerializable returns null when there is no "dados" extra, which selects the
            // separate-extras branch below.
            dadosSurpresa = (Surpresinha) dados.getSerializable("dados");
            // Opened from a conversation: the surprise comes as separate extras, with no owner.
            if (dadosSurpresa == null) {
                uauidUsuConv = dados.getString("uauidUsuConv");
                uauidUsuDest = dados.getString("uauidUsuDest");
                uauMeuTexto = dados.getString("uauMeuTexto");
                uauMinhaImagem = dados.getString("uauMinhaImagem");
                tamFonteEscolhida = dados.getString("uauTamFonte");
                qualEstiloFonteDaMsg = dados.getString("qualEstiloFonteDaMsg");
                dadosSurpresa = new Surpresinha();
                dadosSurpresa.setMsgSurpresinha(uauMeuTexto);
                dadosSurpresa.setCaminhoImagemSurpresinha(uauMinhaImagem);
            }
            uauSupresaMsg.setText(dadosSurpresa.getMsgSurpresinha());
            if (dadosSurpresa.getCaminhoImagemSurpresinha() != null){
                try {
                    Glide.with(this).load(dadosSurpresa.getCaminhoImagemSurpresinha()).into(imageUauSupresa);
                }catch (Exception e){ e.printStackTrace(); }
            }
            // Only exact matches of the listed strings change the size. setTextSize(float) takes
            // scaled pixels, so "16" gives 16sp, while an unlisted value such as "15" leaves the
            // layout's size as it is.
            if (tamFonteEscolhida != null) {
                if (tamFonteEscolhida.equals("10")) {
                    uauSupresaMsg.setTextSize(10);
                }
                if (tamFonteEscolhida.equals("12")) {
                    uauSupresaMsg.setTextSize(12);
                }
                if (tamFonteEscolhida.equals("14")) {
                    uauSupresaMsg.setTextSize(14);
                }
                if (tamFonteEscolhida.equals("16")) {
                    uauSupresaMsg.setTextSize(16);
                }
                if (tamFonteEscolhida.equals("18")) {
                    uauSupresaMsg.setTextSize(18);
                }
                if (tamFonteEscolhida.equals("20")) {
                    uauSupresaMsg.setTextSize(20);
                }
                if (tamFonteEscolhida.equals("22")) {
                    uauSupresaMsg.setTextSize(22);
                }
                if (tamFonteEscolhida.equals("24")) {
                    uauSupresaMsg.setTextSize(24);
                }
                if (tamFonteEscolhida.equals("26")) {
                    uauSupresaMsg.setTextSize(26);
                }
                if (tamFonteEscolhida.equals("28")) {
                    uauSupresaMsg.setTextSize(28);
                }
                if (tamFonteEscolhida.equals("30")) {
                    uauSupresaMsg.setTextSize(30);
                }
                if (tamFonteEscolhida.equals("40")) {
                    uauSupresaMsg.setTextSize(40);
                }
                if (tamFonteEscolhida.equals("50")) {
                    uauSupresaMsg.setTextSize(50);
                }
                if (tamFonteEscolhida.equals("60")) {
                    uauSupresaMsg.setTextSize(60);
                }
                if (tamFonteEscolhida.equals("70")) {
                    uauSupresaMsg.setTextSize(70);
                }
                if (tamFonteEscolhida.equals("80")) {
                    uauSupresaMsg.setTextSize(80);
                }
                if (tamFonteEscolhida.equals("90")) {
                    uauSupresaMsg.setTextSize(90);
                }
                if (tamFonteEscolhida.equals("100")) {
                    uauSupresaMsg.setTextSize(100);
                }
            }

            // Each listed key loads a font file from the app's assets, for example "EsseEOsofia"
            // loads sofia.ttf. A key not listed keeps the current typeface, and a new Typeface is
            // created from the asset each time the screen opens.
            if (qualEstiloFonteDaMsg != null) {
                if (qualEstiloFonteDaMsg.equals("EsseEOaguafina_script")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "aguafina_script.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEObungee_shade")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "bungee_shade.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEOdelius_swash_caps")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "delius_swash_caps.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEOeater")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "eater.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEOfauna_one")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fauna_one.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEOfinger_paint")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "finger_paint.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEOfontdiner_swanky")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fontdiner_swanky.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEOmacondo_swash_caps")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "macondo_swash_caps.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEOmonoton")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "monoton.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEOmystery_quest")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "mystery_quest.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEOpress_start_2p")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "press_start_2p.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEOrock_salt")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "rock_salt.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEOsofia")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "sofia.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
                if (qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")) {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                    uauSupresaMsg.setTypeface(tf);
                }
            }
        }


        // Owner check. Equal ids show the counter and load the viewers; different ids hide the
        // counter and record the logged-in user as a viewer.
        if (dadosSurpresa.getId() != null && meusDadosParaEnvio.getId() != null){
            if (dadosSurpresa.getId().equals(meusDadosParaEnvio.getId())){

                r_seen.setVisibility(View.VISIBLE);

                //configurar recuperação de quem viu a surpresa
                firebaseReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("minhasSurpresinhas")
                        .child(dadosSurpresa.getId())
                        .child(dadosSurpresa.getIdSurpresinha())
                        .child("views");

                // The adapter wraps listaQueViram itself, so changes to that list show up after
                // notifyDataSetChanged.
                recyViraoSurpresinha.setLayoutManager(new LinearLayoutManager(this));
                recyViraoSurpresinha.setHasFixedSize(true);
                adapterQueViram = new AdapterPesquisaParaEnviar(listaQueViram, this);
                recyViraoSurpresinha.setAdapter(adapterQueViram);

                // Called after the adapter is attached, so notifyDataSetChanged in the callback
                // has an adapter to refresh.
                recupararPessoasQueViram();



            }else {
                r_seen.setVisibility(View.GONE);
                informaQueVi();
            }
        }if (dadosSurpresa.getId() == null || meusDadosParaEnvio.getId() == null){
            r_seen.setVisibility(View.GONE);
        }

        // The rain starts for every surprise, whoever is viewing it.
        comecarEfeito();
    }

    /**
     * Writes the logged-in user's entry under the surprise's views node. Nothing is written when
     * any id is null or the device is offline, and there is no retry. Because the entry is keyed
     * by the viewer's id, opening the surprise again overwrites the same node with the new date
     * instead of adding a second one, so the owner's count stays at one per person.
     */
    public void informaQueVi(){
        if (dadosSurpresa.getId() != null && dadosSurpresa.getIdSurpresinha() != null && meusDadosParaEnvio.getId() != null){

            //Declarando data
            String data = "";
            String pattern = "dd-MM-yyyy";
            Long dataPublicacao = System.currentTimeMillis();
            // SimpleDateFormat uses the device's default time zone and locale, so the stored day
            // is the viewer's local day, zero-padded in day-month-year order.
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            data = sdf.format(dataPublicacao);
            //Declarando data FIM

            if (ConexaoInternet.statusInternet(this)){

                //Registrando no firebase que vi a surpresa
                DatabaseReference firebaseReferencia = ConfiguracaoFirebase.getFirebase();

                // All six fields go in one updateChildren call as separate paths, so only these
                // leaves are set and other data under views/{viewer} is left alone; Firebase
                // applies a multi-path update as a single atomic write.
                Map objeto = new HashMap();
                objeto.put("/minhasSurpresinhas/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdSurpresinha()+"/views/"
                        +meusDadosParaEnvio.getId()+"/idSurpresinha", dadosSurpresa.getIdSurpresinha());

                objeto.put("/minhasSurpresinhas/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdSurpresinha()+"/views/"
                        +meusDadosParaEnvio.getId()+"/id", dadosSurpresa.getId());

                objeto.put("/minhasSurpresinhas/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdSurpresinha()+"/views/"
                        +meusDadosParaEnvio.getId()+"/idAmigo", meusDadosParaEnvio.getId());

                // Name and photo path are copied into the entry so the owner's list can show the
                // viewer without reading their profile; recupararPessoasQueViram reads each entry
                // back as a Usuario.
                objeto.put("/minhasSurpresinhas/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdSurpresinha()+"/views/"
                        +meusDadosParaEnvio.getId()+"/nome", meusDadosParaEnvio.getNome());

                objeto.put("/minhasSurpresinhas/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdSurpresinha()+"/views/"
                        +meusDadosParaEnvio.getId()+"/caminhoFoto", meusDadosParaEnvio.getCaminhoFoto());

                objeto.put("/minhasSurpresinhas/"+dadosSurpresa.getId()+"/"+dadosSurpresa.getIdSurpresinha()+"/views/"
                        +meusDadosParaEnvio.getId()+"/dataRapidinha", data);

                // The write result is not observed, so a rejected or failed write goes unnoticed
                // here.
                firebaseReferencia.updateChildren(objeto);

            }

        }
    }

    /**
     * Fills the rain with 13 drawables and starts it. stopDropping comes first so any rain already
     * running is halted before the settings change; 1200*2 sets a drop duration of 2400.
     */
    private void comecarEfeito(){
        // add an emoji drawable
        mContainer.addEmoji(R.drawable.emoji_1f47b);
        mContainer.addEmoji(R.drawable.emoji_1f602);
        mContainer.addEmoji(R.drawable.emoji_1f631);
        mContainer.addEmoji(R.drawable.emoji_1f644);
        mContainer.addEmoji(R.drawable.emoji_1f514);
        mContainer.addEmoji(R.drawable.emoji_1f381);
        mContainer.addEmoji(R.drawable.emoji_1f389);
        mContainer.addEmoji(R.drawable.emoji_1f38a);
        mContainer.addEmoji(R.drawable.emoji_1f4a3);
        mContainer.addEmoji(R.drawable.emoji_1f4a5);
        mContainer.addEmoji(R.drawable.emoji_1f4e6);
        mContainer.addEmoji(R.drawable.emoji_1f509);
        mContainer.addEmoji(R.drawable.emoji_1f680);

        // set per
        mContainer.stopDropping();
        mContainer.setPer(10);

        // set duration
        mContainer.setDuration(7200);
        mContainer.setDropDuration(1200*2);

        // set drop frequency, then start dropping
        mContainer.setDropFrequency(500);
        mContainer.startDropping();
    }

    /**
     * Same settings as comecarEfeito, but with seven other drawables and a per value of 6 instead
     * of 10.
     */
    private void comecarFlor(){
        // add an emoji drawable
        mContainer.addEmoji(R.drawable.emoji_1f337);
        mContainer.addEmoji(R.drawable.emoji_1f338);
        mContainer.addEmoji(R.drawable.emoji_1f339);
        mContainer.addEmoji(R.drawable.emoji_1f33e);
        mContainer.addEmoji(R.drawable.emoji_1f33b);
        mContainer.addEmoji(R.drawable.emoji_1f33c);
        mContainer.addEmoji(R.drawable.emoji_1f33f);
        // set per
        mContainer.stopDropping();
        mContainer.setPer(6);

        // set duration
        mContainer.setDuration(7200);
        mContainer.setDropDuration(1200*2);

        // set drop frequency, then start dropping
        mContainer.setDropFrequency(500);
        mContainer.startDropping();
    }

    /**
     * Uses the same drawables as comecarFlor, with a per value of 10 as in comecarEfeito.
     */
    private void comecarNatal(){
        // add an emoji drawable
        mContainer.addEmoji(R.drawable.emoji_1f337);
        mContainer.addEmoji(R.drawable.emoji_1f338);
        mContainer.addEmoji(R.drawable.emoji_1f339);
        mContainer.addEmoji(R.drawable.emoji_1f33e);
        mContainer.addEmoji(R.drawable.emoji_1f33b);
        mContainer.addEmoji(R.drawable.emoji_1f33c);
        mContainer.addEmoji(R.drawable.emoji_1f33f);
        // set per
        mContainer.stopDropping();
        mContainer.setPer(10);

        // set duration
        mContainer.setDuration(7200);
        mContainer.setDropDuration(1200*2);

        // set drop frequency, then start dropping
        mContainer.setDropFrequency(500);
        mContainer.startDropping();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Restarting from the end callback makes the animation loop with no fixed number of repeats.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        textUauSupresaTitulo.startAnimation(animationZoomOut);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Closes the screen when the toolbar's up arrow is tapped, instead of navigating to a parent
     * activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    /**
     * One-time read of the viewers node, so views recorded after this read appear only when the
     * screen is opened again.
     */
    private void recupararPessoasQueViram(){
        firebaseReferencia.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                listaQueViram.clear();
                try{
                    // Each child is one viewer. The inner try skips a child that fails to map to
                    // Usuario, so the list and the count hold only the entries that could be read.
                    for (DataSnapshot dados: dataSnapshot.getChildren()){
                        try {
                            listaQueViram.add(dados.getValue(Usuario.class));
                        }catch (Exception e){ e.printStackTrace(); }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Firebase returns children in key order, so reversing lists viewers by descending
                // user id, not by the date they viewed.
                Collections.reverse(listaQueViram);
                adapterQueViram.notifyDataSetChanged();

                // With three readable viewers the counter shows "3"; an empty or missing node
                // gives "0".
                String dado = String.valueOf(listaQueViram.size());

                seen_number.setText(dado);
            }

            // A cancelled read leaves the list empty and the counter showing its layout text.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}
