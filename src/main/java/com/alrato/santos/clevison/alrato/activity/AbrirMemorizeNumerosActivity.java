/*
 * Shows one post passed in the intent: its description, its image, a title that zooms in a loop,
 * and a rain of emoji over the screen. The logged-in user's id is compared with the post's owner
 * id. The owner gets a counter of viewers, read once from the post's views node and shown in a
 * list on tap. Any other user writes their own entry into that same node through informaQueVi.
 * listaSurpresas is shared by reference with the adapter, so the read callback fills it in place
 * and then notifies.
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
import com.alrato.santos.clevison.alrato.model.Genios;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.luolc.emojirain.EmojiRainLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements AnimationListener so the activity itself gets the end event of the title animation
 * and can replay it.
 */
public class AbrirMemorizeNumerosActivity extends AppCompatActivity implements Animation.AnimationListener {

    private String uauMeuTexto;
    private TextView seen_number;
    Animation animationZoomIn, animationZoomOut;
    private TextView textUauSupresaTitulo;
    private String uauidUsuDest;
    private String uauidUsuConv;
    private String uauMinhaImagem;
    private ImageView imageUauSupresa;
    private TextView uauSupresaMsg;
    private EmojiRainLayout mContainer;
    /**
     * Profile of the logged-in user, read once in onCreate; its id picks the author or viewer
     * branch, and its name and photo fill the view record.
     */
    private Usuario meusDadosParaEnvio;
    private String tamFonteEscolhida;
    private String qualEstiloFonteDaMsg;
    private RecyclerView recyViraoSurpresinha;
    /**
     * Post taken from the intent extra "dados"; it supplies the text, the image path, the owner id
     * (getId) and the post id (getIdGenio).
     */
    private Genios dadosSurpresa;
    private AdapterPesquisaParaEnviar adapteSupresas;
    /**
     * Given to the adapter by reference, so recupararPessoasQueViram must fill this same instance
     * and not assign a new list.
     */
    private List<Usuario> listaSurpresas = new ArrayList<Usuario>();
    private LinearLayout r_seen;
    /**
     * Set only in the author branch, just before recupararPessoasQueViram reads from it.
     */
    private DatabaseReference firebaseReferencia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abrir_memorize_numeros);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar was just made the action bar, so getSupportActionBar returns it here; the up
        // arrow ends up in onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();

        imageUauSupresa = findViewById(R.id.imageUauSupresa);
        uauSupresaMsg = findViewById(R.id.textUauSupresaMsg);
        recyViraoSurpresinha =(RecyclerView)findViewById(R.id.recyViraoSurpresinha);

        textUauSupresaTitulo=findViewById(R.id.textUauSupresaTitulo);
        r_seen = findViewById(R.id.r_seen);
        // The viewer list and its counter start hidden; only the author branch shows the counter,
        // and only a tap on it shows the list.
        recyViraoSurpresinha.setVisibility(View.GONE);
        seen_number = findViewById(R.id.seen_number);
        r_seen.setVisibility(View.GONE);

        mContainer = findViewById(R.id.uauSurpresaaaActivity);

        // This activity is the animation's listener, so onAnimationEnd can start it again.
        animationZoomOut=AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        animationZoomOut.setAnimationListener(this);
        textUauSupresaTitulo.setVisibility(View.VISIBLE);
        textUauSupresaTitulo.startAnimation(animationZoomOut);

        // A tap swaps the post image for the viewer list; no handler in this class swaps them
        // back.
        r_seen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyViraoSurpresinha.setVisibility(View.VISIBLE);
                imageUauSupresa.setVisibility(View.GONE);
            }
        });

        if(getIntent().getExtras() != null) {
            // The extra must hold a Genios; another type under "dados" makes this cast throw
            // ClassCastException.
            dadosSurpresa = (Genios)getIntent().getSerializableExtra("dados");
            uauSupresaMsg.setText(dadosSurpresa.getDescricao());
            if(dadosSurpresa.getCaminhoImagemGenio()!=null){
                // Glide fetches the image asynchronously; exceptions thrown while setting up the
                // request are printed and the image view keeps its layout content.
                try {
                    Glide.with(AbrirMemorizeNumerosActivity.this).load(dadosSurpresa.getCaminhoImagemGenio()).into(imageUauSupresa);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Only an exact string match applies a size, in sp; for example "16" gives
            // setTextSize(16), while "15" matches nothing and the layout size stays.
            if(tamFonteEscolhida != null){
                if(tamFonteEscolhida.equals("10")){
                    uauSupresaMsg.setTextSize(10);
                }
                if(tamFonteEscolhida.equals("12")){
                    uauSupresaMsg.setTextSize(12);
                }
                if(tamFonteEscolhida.equals("14")){
                    uauSupresaMsg.setTextSize(14);
                }
                if(tamFonteEscolhida.equals("16")){
                    uauSupresaMsg.setTextSize(16);
                }
                if(tamFonteEscolhida.equals("18")){
                    uauSupresaMsg.setTextSize(18);
                }
                if(tamFonteEscolhida.equals("20")){
                    uauSupresaMsg.setTextSize(20);
                }
                if(tamFonteEscolhida.equals("22")){
                    uauSupresaMsg.setTextSize(22);
                }
                if(tamFonteEscolhida.equals("24")){
                    uauSupresaMsg.setTextSize(24);
                }
                if(tamFonteEscolhida.equals("26")){
                    uauSupresaMsg.setTextSize(26);
                }
                if(tamFonteEscolhida.equals("28")){
                    uauSupresaMsg.setTextSize(28);
                }
                if(tamFonteEscolhida.equals("30")){
                    uauSupresaMsg.setTextSize(30);
                }
                if(tamFonteEscolhida.equals("40")){
                    uauSupresaMsg.setTextSize(40);
                }
                if(tamFonteEscolhida.equals("50")){
                    uauSupresaMsg.setTextSize(50);
                }
                if(tamFonteEscolhida.equals("60")){
                    uauSupresaMsg.setTextSize(60);
                }
                if(tamFonteEscolhida.equals("70")){
                    uauSupresaMsg.setTextSize(70);
                }
                if(tamFonteEscolhida.equals("80")){
                    uauSupresaMsg.setTextSize(80);
                }
                if(tamFonteEscolhida.equals("90")){
                    uauSupresaMsg.setTextSize(90);
                }
                if(tamFonteEscolhida.equals("100")){
                    uauSupresaMsg.setTextSize(100);
                }
            }
            // Each key names a font file in the app assets; a key that matches none leaves the
            // default typeface.
            if(qualEstiloFonteDaMsg != null){

                if(qualEstiloFonteDaMsg.equals("EsseEOaguafina_script")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "aguafina_script.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEObungee_shade")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "bungee_shade.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOdelius_swash_caps")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "delius_swash_caps.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOeater")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "eater.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOfauna_one")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "fauna_one.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOfinger_paint")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "finger_paint.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOfontdiner_swanky")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "fontdiner_swanky.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOmacondo_swash_caps")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "macondo_swash_caps.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOmonoton")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "monoton.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOmystery_quest")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "mystery_quest.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOpress_start_2p")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "press_start_2p.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOrock_salt")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "rock_salt.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOsofia")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "sofia.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")){
                    Typeface fonte = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                    uauSupresaMsg.setTypeface(fonte);
                }

            }

        }
        // The author of the post sees who viewed it; anyone else registers a view
        if(dadosSurpresa.getId() != null && meusDadosParaEnvio.getId() != null){
            // equals compares the two ids as strings; a match means the logged-in user owns the
            // post.
            if(dadosSurpresa.getId().equals(meusDadosParaEnvio.getId())){
                r_seen.setVisibility(View.VISIBLE);
                // Path minhasPostagensTreineSuaMente/<owner id>/<post id>/views, the same node
                // that informaQueVi writes to.
                firebaseReferencia = ConfiguracaoFirebase.getFirebase().child("minhasPostagensTreineSuaMente")
                        .child(dadosSurpresa.getId())
                        .child(dadosSurpresa.getIdGenio())
                        .child("views");
                recyViraoSurpresinha.setLayoutManager(new LinearLayoutManager(AbrirMemorizeNumerosActivity.this));
                // Tells RecyclerView that changes to the items don't change its own size, so it
                // can skip a full relayout when they change.
                recyViraoSurpresinha.setHasFixedSize(true);
                // The adapter is attached before the read starts, so notifyDataSetChanged in the
                // callback has a bound adapter to refresh.
                adapteSupresas= new AdapterPesquisaParaEnviar(listaSurpresas, AbrirMemorizeNumerosActivity.this);
                recyViraoSurpresinha.setAdapter(adapteSupresas);
                recupararPessoasQueViram();

            }else{
                r_seen.setVisibility(View.GONE);
                informaQueVi();
            }

        }else{
            r_seen.setVisibility(View.GONE);
        }

        // The emoji rain runs on every open, whichever branch ran above.
        comecarEfeito();
    }

    /**
     * Writes the logged-in user as a viewer of the post through one updateChildren call, so all
     * six fields are sent together. Entries are keyed by the viewer id, so opening the post again
     * overwrites the same entry, and the owner's counter counts people rather than opens. If an id
     * is null or ConexaoInternet reports no connection, nothing is sent, and the result of the
     * write is not observed.
     */
    public void informaQueVi(){
        if(dadosSurpresa.getId()!=null && dadosSurpresa.getIdGenio()!=null && meusDadosParaEnvio.getId()!=null){
            if(ConexaoInternet.statusInternet(this)){
                //getting the current time in milliseconds
                long data = System.currentTimeMillis();
                // Day-month-year joined by dashes, in the device's default locale; it is stored as
                // a string under dataRapidinha.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                String dataString = sdf.format(data);
                DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                // Each key is a full path from the database root, so updateChildren sets only
                // these leaves and leaves other children of the same view entry unchanged.
                Map m = new HashMap();
                m.put("/minhasPostagensTreineSuaMente/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdGenio()+"/views/" + meusDadosParaEnvio.getId() + "/idSurpresinha",dadosSurpresa.getIdGenio() );
                m.put("/minhasPostagensTreineSuaMente/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdGenio()+"/views/" + meusDadosParaEnvio.getId() + "/id",dadosSurpresa.getId() );
                m.put("/minhasPostagensTreineSuaMente/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdGenio()+"/views/" + meusDadosParaEnvio.getId() + "/idAmigo", meusDadosParaEnvio.getId());
                m.put("/minhasPostagensTreineSuaMente/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdGenio()+"/views/" + meusDadosParaEnvio.getId() + "/nome", meusDadosParaEnvio.getNome());
                m.put("/minhasPostagensTreineSuaMente/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdGenio()+"/views/" + meusDadosParaEnvio.getId() + "/caminhoFoto", meusDadosParaEnvio.getCaminhoFoto());
                m.put("/minhasPostagensTreineSuaMente/" + dadosSurpresa.getId() + "/" + dadosSurpresa.getIdGenio()+"/views/" + meusDadosParaEnvio.getId() + "/dataRapidinha", dataString);
                firebaseRef.updateChildren(m);
            }
        }
    }

    /**
     * stopDropping comes first so that startDropping begins a fresh rain with the new settings.
     * Times are in milliseconds: the rain lasts 7200, each emoji falls for 2400, and a new round
     * starts every 500. That gives about 7200 / 500 = 14 rounds of up to 10 emoji each.
     */
    private void comecarEfeito(){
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

        mContainer.stopDropping();
        mContainer.setPer(10);
        mContainer.setDuration(7200);
        mContainer.setDropDuration(2400);
        mContainer.setDropFrequency(500);
        mContainer.startDropping();
    }

    /**
     * Flower drawables only, with 6 emoji per round; the timings match comecarEfeito.
     */
    private void comecarFlor(){
        mContainer.addEmoji(R.drawable.emoji_1f337);
        mContainer.addEmoji(R.drawable.emoji_1f338);
        mContainer.addEmoji(R.drawable.emoji_1f339);
        mContainer.addEmoji(R.drawable.emoji_1f33e);
        mContainer.addEmoji(R.drawable.emoji_1f33b);
        mContainer.addEmoji(R.drawable.emoji_1f33c);
        mContainer.addEmoji(R.drawable.emoji_1f33f);

        mContainer.stopDropping();
        mContainer.setPer(6);
        mContainer.setDuration(7200);
        mContainer.setDropDuration(2400);
        mContainer.setDropFrequency(500);
        mContainer.startDropping();
    }

    /**
     * Same flower drawables as comecarFlor, but 10 emoji per round.
     */
    private void comecarNatal(){
        mContainer.addEmoji(R.drawable.emoji_1f337);
        mContainer.addEmoji(R.drawable.emoji_1f338);
        mContainer.addEmoji(R.drawable.emoji_1f339);
        mContainer.addEmoji(R.drawable.emoji_1f33e);
        mContainer.addEmoji(R.drawable.emoji_1f33b);
        mContainer.addEmoji(R.drawable.emoji_1f33c);
        mContainer.addEmoji(R.drawable.emoji_1f33f);

        mContainer.stopDropping();
        mContainer.setPer(10);
        mContainer.setDuration(7200);
        mContainer.setDropDuration(2400);
        mContainer.setDropFrequency(500);
        mContainer.startDropping();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Replaying the animation as soon as it ends makes the title zoom repeat for as long as
        // the activity is shown.
        textUauSupresaTitulo.startAnimation(animationZoomOut);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish already closes the screen and returns to the previous one; the false return only
        // reports that no up navigation was done.
        finish();
        return false;
    }

    /**
     * A single read, not a live listener, so views added after the screen opens only appear when
     * the post is opened again.
     */
    private void recupararPessoasQueViram(){

        firebaseReferencia.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Clearing first makes the list mirror this snapshot instead of adding to an
                // earlier result.
                listaSurpresas.clear();

                try {
                    for(DataSnapshot dados: snapshot.getChildren() ){
                        // With a try per child, a child that can't be mapped to Usuario is skipped
                        // and the others still load; the counter includes only the children that
                        // mapped.
                        try {

                            listaSurpresas.add(dados.getValue(Usuario.class));
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Children arrive ordered by key, which here is the viewer id, so reversing gives
                // descending id order, not order of viewing.
                Collections.reverse(listaSurpresas);
                adapteSupresas.notifyDataSetChanged();
                // For example, three children that mapped show "3" on the counter.
                String minhaCont = String.valueOf(listaSurpresas.size());
                seen_number.setText(minhaCont);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });



    }

}
