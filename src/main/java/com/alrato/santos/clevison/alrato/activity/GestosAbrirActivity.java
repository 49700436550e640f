/*
 * Shows one received gesture full screen. It reads a serialized Gestos from the launching intent,
 * puts its message in the body text, and maps its gesture type to a title and a picture. Font size
 * and font style settings are applied to the message only when their fields hold a value. It then
 * starts a falling-emoji effect over the layout. The end-of-animation callback chains a rotation
 * onto the title, and the Up button finishes the activity.
 */
package com.alrato.santos.clevison.alrato.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Gestos;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.luolc.emojirain.EmojiRainLayout;

//Classe que abre o gesto enviado pelo miguxo especial.

//A Classe implementa o AnimationListener para emitir uma animacao no texto..
public class GestosAbrirActivity extends AppCompatActivity implements Animation.AnimationListener {

    /**
     * Gesture passed in under the "dadosAmigo" extra. Its type picks the title and picture, and
     * its message fills the body text.
     */
    private Gestos dadosSurpresa; //ira salvar a classe do Gestos
    /**
     * Of these, onCreate reads only tamFonteEscolhida and qualEstiloFonteDaMsg. Each is compared
     * against fixed string keys, and a null value skips its whole block.
     */
    private String uauMeuTexto, uauMinhaImagem, uauidUsuDest, uauidUsuConv, tamFonteEscolhida, qualEstiloFonteDaMsg; //variaveis para receber os textos da mensagem..

    /**
     * Logged-in user's data, loaded in onCreate through UsuarioFirebase.
     */
    private Usuario meusDadosParaEnvio; //Guarda os dados deste Usuario
    private TextView uauSupresaMsg, textUauSupresaTitulo; //Sao os textos que sera inserido os Textos da mensagem Especial.
    private EmojiRainLayout mContainer; //vai inserir o efeito de coracao.
    /**
     * animationRotate is started on the title from onAnimationEnd.
     */
    Animation animationZoomIn, animationRotate; //variaveis da animacao.
    private ImageView imaGesto; //imagem que sera mostrar no layout.
    /**
     * Hidden in onCreate, so the view-count row does not show on this screen.
     */
    private LinearLayout r_seen;  //Para layout numero de visualizacao.
    private TextView seen_number;  //Quantidades de visualizacoes



    /**
     * Fills the views from the intent's Gestos and then starts the emoji rain. Views must be
     * looked up before the extras are read, because every branch below writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gestos_abrir);

        //Criando a ToolBar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the Up arrow. Pressing it reaches onSupportNavigateUp, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Recupera dados do Usuario logado.
        meusDadosParaEnvio = UsuarioFirebase.getDadosUsuarioLogado();

        uauSupresaMsg = findViewById(R.id.textUauSupresaMsg);
        textUauSupresaTitulo = findViewById(R.id.textUauSupresaTitulo);//Insere o titulo da supresa.



        //Para mostra o numero de visualizacao em quanto que a mensagem supresa e vista na activity.
        r_seen = (LinearLayout)findViewById(R.id.r_seen);
        seen_number = (TextView) findViewById(R.id.seen_number); //Para contar quantas vezes a mensagem supresa ja foi vista.
        imaGesto = findViewById(R.id.imaGesto);

        r_seen.setVisibility(View.GONE);


        // Emoji rain container that comecarEfeito fills and starts.
        mContainer = findViewById(R.id.uauSurpresaaaActivity);

        Bundle dados = getIntent().getExtras();
        // With no extras, the screen keeps the layout's own title, text and image, but the rain
        // below still starts.
        if(dados != null){
            dadosSurpresa = (Gestos) dados.getSerializable("dadosAmigo");

            uauSupresaMsg.setText(dadosSurpresa.getMsgGesto());
            // Type keys are matched exactly and case-sensitively. For example "beijo" sets the
            // kiss title and image, but "Beijo" matches nothing. An unknown or null type leaves
            // the layout's default title and image.
            if(dadosSurpresa.getTipoGesto() != null) {
                if (dadosSurpresa.getTipoGesto().equals("beijo")) {
                    textUauSupresaTitulo.setText("Um BEIJO para VOCE");
                    imaGesto.setImageResource(R.drawable.beijo);
                }else if (dadosSurpresa.getTipoGesto().equals("teamo")) {
                    textUauSupresaTitulo.setText("TE AMO");
                    imaGesto.setImageResource(R.drawable.coracao_amo);
                }else if (dadosSurpresa.getTipoGesto().equals("aperto_mao")) {
                    textUauSupresaTitulo.setText("Aperto de Mão");
                    imaGesto.setImageResource(R.drawable.aperto_mao);
                }else if (dadosSurpresa.getTipoGesto().equals("flor")) {
                    textUauSupresaTitulo.setText("Uma FLor");
                    imaGesto.setImageResource(R.drawable.flor);
                }else if (dadosSurpresa.getTipoGesto().equals("cutucou")) {
                    textUauSupresaTitulo.setText("CUTUCOU VOCE");
                    imaGesto.setImageResource(R.drawable.cutuca);
                }else if (dadosSurpresa.getTipoGesto().equals("pedido")) {
                    // "pedido" uses the same "TE AMO" title as "teamo" but shows a different
                    // image.
                    textUauSupresaTitulo.setText("TE AMO");
                    imaGesto.setImageResource(R.drawable.relacionamento);
                }else if (dadosSurpresa.getTipoGesto().equals("sorriu")) {
                    textUauSupresaTitulo.setText("SORRIU");
                    imaGesto.setImageResource(R.drawable.sorriso);
                }else if (dadosSurpresa.getTipoGesto().equals("piscou")) {
                    textUauSupresaTitulo.setText("PISCOU");
                    imaGesto.setImageResource(R.drawable.piscou);



                }
            }

            // Each listed size string maps to the same number, which setTextSize(float) takes as
            // sp. For example "16" gives setTextSize(16). A value not in the list, such as "15",
            // keeps the layout's size.
            if(tamFonteEscolhida !=null){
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

            // Each style key names a .ttf file in the app's assets. createFromAsset loads it anew
            // on each match and throws if that file is absent. A key with no match keeps the
            // current typeface.
            if(qualEstiloFonteDaMsg != null){
                //Agua fina
                if(qualEstiloFonteDaMsg.equals("EsseEOaguafina_script")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "aguafina_script.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //bungee shade
                if(qualEstiloFonteDaMsg.equals("EsseEObungee_shade")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "bungee_shade.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //delius swash caps
                if(qualEstiloFonteDaMsg.equals("EsseEOdelius_swash_caps")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "delius_swash_caps.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //eater.ttf
                if(qualEstiloFonteDaMsg.equals("EsseEOeater")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "eater.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //fauna one
                if(qualEstiloFonteDaMsg.equals("EsseEOfauna_one")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fauna_one.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //finger paint
                if(qualEstiloFonteDaMsg.equals("EsseEOfinger_paint")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "finger_paint.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //fontdiner swanky
                if(qualEstiloFonteDaMsg.equals("EsseEOfontdiner_swanky")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "fontdiner_swanky.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //macondo swash caps
                if(qualEstiloFonteDaMsg.equals("EsseEOmacondo_swash_caps")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "macondo_swash_caps.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //monoton.ttf
                if(qualEstiloFonteDaMsg.equals("EsseEOmonoton")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "monoton.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //mystery quest
                if(qualEstiloFonteDaMsg.equals("EsseEOmystery_quest")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "mystery_quest.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //press start 2p
                if(qualEstiloFonteDaMsg.equals("EsseEOpress_start_2p")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "press_start_2p.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //rock salt
                if(qualEstiloFonteDaMsg.equals("EsseEOrock_salt")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "rock_salt.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //sofia
                if(qualEstiloFonteDaMsg.equals("EsseEOsofia")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "sofia.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
                //vampiros one
                if(qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")){
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                    uauSupresaMsg.setTypeface(typeface);
                }
            }
        }


        // Runs whether or not extras were present, so the rain plays every time the screen opens.
        comecarEfeito(); //Vai comecar o efeito do coracao.

    }

    //Metodo para iniciar o rain coracao.
    private void comecarEfeito() {

        //Primeiro adiciona as imagens que irao cair, depois configura o Rain.



        //Primeira camada
        mContainer.addEmoji(R.drawable.emoji_1f47b);
        // Each addEmoji adds one drawable to the pool the rain picks from. The pool must be filled
        // before startDropping runs below.
        mContainer.addEmoji(R.drawable.emoji_1f602);
        mContainer.addEmoji(R.drawable.emoji_1f631);
        mContainer.addEmoji(R.drawable.emoji_1f644);

        //Segunda camada
        mContainer.addEmoji(R.drawable.ic_coracao_vermelho_24dp);
        mContainer.addEmoji(R.drawable.coracao_amo);
        mContainer.addEmoji(R.drawable.emoji_1f389);
        mContainer.addEmoji(R.drawable.emoji_1f38a);
        mContainer.addEmoji(R.drawable.superlike);
        mContainer.addEmoji(R.drawable.gesto);
        mContainer.addEmoji(R.drawable.iguale8);
        mContainer.addEmoji(R.drawable.iguale19);
        mContainer.addEmoji(R.drawable.iguale18);
        mContainer.addEmoji(R.drawable.iguale17);
        mContainer.addEmoji(R.drawable.iguale16);
        mContainer.addEmoji(R.drawable.iguale15);
        mContainer.addEmoji(R.drawable.iguale14);
        mContainer.addEmoji(R.drawable.iguale13);
        mContainer.addEmoji(R.drawable.iguale12);
        mContainer.addEmoji(R.drawable.iguale11);
        mContainer.addEmoji(R.drawable.iguale10);
        mContainer.addEmoji(R.drawable.iguale9);
        mContainer.addEmoji(R.drawable.iguale8);



        //Parte responsavel pela configuracao do Rain...
        mContainer.stopDropping();
        // stopDropping just above halts any rain already running, so these settings apply to a
        // fresh run.
        mContainer.setPer(10); //Total de imagens que sera repetida.
        // With a drop every 500 ms over 14200 ms, the effect runs about 28 rounds (14200 / 500 =
        // 28.4) before it ends.
        mContainer.setDuration(14200); //Duracao Total do efeito.
        // A 2400 ms fall is longer than the 500 ms interval, so several rounds are on screen at
        // the same time.
        mContainer.setDropDuration(2400); //Duracao que a imagem precisa para cair de cima para baixo.
        mContainer.setDropFrequency(500); //Frequencia que a imagem sera dropada.
        // Called last, so the pool and every setting are in place before the first drop.
        mContainer.startDropping();
    }


    //Metodos obrigatorios alem dos metodos de animacao do layout.
    @Override
    public void onAnimationStart(Animation animation) {

        //Nao precisa implementar.
    }

    /**
     * Fires when an animation this activity listens to finishes. It then starts animationRotate on
     * the title, so the two animations run one after the other.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        //Esta animacao é usada para animar o texto.
        textUauSupresaTitulo.startAnimation(animationRotate);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

        //Nao precisa implementar.
    }

    /**
     * Closes this screen and returns to whatever activity is below it in the back stack.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
}
