/*
 * Binds each DepoimentosDoMeuMiguxo record to one row of a RecyclerView, showing the author name,
 * text, date, an optional attached image and the author photo. Most of onBindViewHolder turns
 * stored string codes on the record into presentation of the text view: an animation, underline,
 * colour, a font loaded from the assets folder, bold or italic, and size. Because RecyclerView
 * reuses rows, the bind first resets what a previous record may have left (image hidden, animation
 * cleared, underline removed) before it applies the new record's codes. gerarPushKey is a separate
 * helper that only produces a new database key.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIServiceStory;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.model.DepoimentosDoMeuMiguxo;

import java.util.List;

public class AdapterDepoimentosAprovados extends RecyclerView.Adapter<AdapterDepoimentosAprovados.MyViewHolder> {

    private String miguxoDoCoracaoId,nomeMiguxo, idMiguxo,idMsgSelecionadaMiguxo;
    private DatabaseReference firebaseRef;
    private List<DepoimentosDoMeuMiguxo> listaDepoimentos;
    private Context context;
    APIServiceStory apiService;
    boolean notify = false;
    /**
     * Style codes are copied into these fields on each bind and overwritten by the next one, so
     * they only describe the row currently being bound.
     */
    private String eeNegrito,eeItalico,eeSublinhado,queCorEscolhi,qAnimacaoEscolheu;

    private ValueEventListener valueEventListenerComentarios;
    private DatabaseReference comentariosFaRef;
    private String chaveIdTopicoGrupo,chavMsg,respostaMsg,jaCurtiu;





    /**
     * The context is used to load animations, open font assets and start Glide loads; the list is
     * kept by reference, not copied.
     */
    public AdapterDepoimentosAprovados(List<DepoimentosDoMeuMiguxo> listaDepoimentos, Context c) {

        this.listaDepoimentos = listaDepoimentos;
        this.context = c;

    }



    @Override
    @NonNull
    public AdapterDepoimentosAprovados.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the row take layout parameters from the parent while leaving
        // attachment to RecyclerView.
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adatper_depoimento, parent, false);

        return new AdapterDepoimentosAprovados.MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDepoimentosAprovados.MyViewHolder holder, int position) {
        // The attached-image view starts hidden on every bind, so a reused row does not keep
        // showing the previous record's image; it is made visible again only when this record has
        // an image path.
        holder.imageDoRecadoMiguxo.setVisibility(View.GONE);
        DepoimentosDoMeuMiguxo  depoimentosDoMeuMiguxo = listaDepoimentos.get(position);

// The name, text and date are set exactly as stored, with no formatting.
holder.textNomeAmigoDepo.setText(depoimentosDoMeuMiguxo.getNomeUsuario());
        holder.textoDepoimento.setText(depoimentosDoMeuMiguxo.getDepoimentoMeuMiguxo());
        holder.textDataDepo.setText(depoimentosDoMeuMiguxo.getDataDeCadastroDepoimentoMeuMiguxo());
        String imgdepo=depoimentosDoMeuMiguxo.getCaminhoImagemDepoimento();
        qAnimacaoEscolheu = depoimentosDoMeuMiguxo.getqEfeitoAnimado();
        // Any animation left on the reused view is stopped first, so a record with no code or an
        // unknown code shows its text still.
        holder.textoDepoimento.clearAnimation();
        // Each code picks one animation resource and is compared in order with else-if, so at most
        // one animation starts; for example "qA-Z" loads the zoomanim resource and starts it on
        // the text view.
        if (qAnimacaoEscolheu != null) {
            if(qAnimacaoEscolheu.equals("qA-GPC")){
                // loadAnimation builds a new Animation from resources on each call, so rows never
                // share one animation object.
                Animation startAnimation =   AnimationUtils.loadAnimation(context, R.anim.animrodarpracima);
                holder.textoDepoimento.startAnimation(startAnimation);
            }

            else if(qAnimacaoEscolheu.equals("qA-GPCSP")){
                Animation startAnimation =   AnimationUtils.loadAnimation(context, R.anim.animrodarpracimasemparar);
                holder.textoDepoimento.startAnimation(startAnimation);
            }
            else if(qAnimacaoEscolheu.equals("qA-GAHPCSP")){
                Animation startAnimation =   AnimationUtils.loadAnimation(context, R.anim.animrodarpracimantisemparar);
                holder.textoDepoimento.startAnimation(startAnimation);
            }
            else if(qAnimacaoEscolheu.equals("qA-T")){
                Animation startAnimation =   AnimationUtils.loadAnimation(context, R.anim.animtogether);
                holder.textoDepoimento.startAnimation(startAnimation);
            }

            else if(qAnimacaoEscolheu.equals("qA-TR")){
                Animation startAnimation =   AnimationUtils.loadAnimation(context, R.anim.animtranslate);
                holder.textoDepoimento.startAnimation(startAnimation);
            }


            else if(qAnimacaoEscolheu.equals("qA-Z")){

                Animation startAnimation =   AnimationUtils.loadAnimation(context, R.anim.zoomanim);
                holder.textoDepoimento.startAnimation(startAnimation);
            }





            else if(qAnimacaoEscolheu.equals("qA-ZO")){
                Animation startAnimation =   AnimationUtils.loadAnimation(context, R.anim.zoomoutanim);
                holder.textoDepoimento.startAnimation(startAnimation);
            }


        }




        // With a path, Glide loads the parsed URI into the image view asynchronously and the view
        // is shown; without one, the avatar drawable is set but the view stays hidden from the
        // start of the bind.
        if (imgdepo != null) {

            Uri uri = Uri.parse(depoimentosDoMeuMiguxo.getCaminhoImagemDepoimento());
            Glide.with(context).load(uri).into(holder.imageDoRecadoMiguxo);
            holder.imageDoRecadoMiguxo.setVisibility(View.VISIBLE);

        } else {
            holder.imageDoRecadoMiguxo.setImageResource(R.drawable.avatar);
        }
        // The size, font and style codes are read up front; the colour and style codes go into the
        // instance fields described above.
        String tFont = depoimentosDoMeuMiguxo.getTamFonteDaMsg();
        String qEfont = depoimentosDoMeuMiguxo.getQualEstiloFonteDaMsg();
        queCorEscolhi = depoimentosDoMeuMiguxo.getQueCorEscolhi();
        eeNegrito = depoimentosDoMeuMiguxo.geteNegrito();
        eeItalico = depoimentosDoMeuMiguxo.geteItalico();
        eeSublinhado = depoimentosDoMeuMiguxo.geteSubrinhado();


        // Clearing the underline bit with AND NOT keeps every other paint flag, so a reused row
        // loses an earlier underline; the next step ORs the bit back only for the "esseSubrinhado"
        // code.
        holder.textoDepoimento.setPaintFlags(holder.textoDepoimento.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        if (eeSublinhado != null) {
            if (eeSublinhado.equals("esseSubrinhado")) {
                holder.textoDepoimento.setPaintFlags(holder.textoDepoimento.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


            }
        }

        // Each colour name is tested in its own if, and since the names are distinct at most one
        // matches; a null colour falls back to the same near-black used for "Preto".
        if(queCorEscolhi != null){

            if(queCorEscolhi.equals("Amarelo")){
                holder.textoDepoimento.setTextColor(Color.YELLOW);
            }

            if(queCorEscolhi.equals("Azul")){
                holder.textoDepoimento.setTextColor(Color.BLUE);
            }

            if(queCorEscolhi.equals("Branco")){
                holder.textoDepoimento.setTextColor(Color.WHITE);
            }


            if(queCorEscolhi.equals("Cinza")){
                holder.textoDepoimento.setTextColor(Color.GRAY);
            }

            if(queCorEscolhi.equals("Dourado")){
                // parseColor reads a six-digit hex value as a fully opaque colour, for example
                // #EEC75E becomes red 238, green 199, blue 94.
                holder.textoDepoimento.setTextColor(Color.parseColor("#EEC75E"));
            }

            if(queCorEscolhi.equals("Laranja")){
                holder.textoDepoimento.setTextColor(Color.parseColor("#FFC107"));
            }

            if(queCorEscolhi.equals("Marrom")){
                holder.textoDepoimento.setTextColor(Color.parseColor("#A3841E"));
            }

            if(queCorEscolhi.equals("Preto")){
                holder.textoDepoimento.setTextColor(Color.parseColor("#030303"));
            }




            if(queCorEscolhi.equals("Rosa")){
                holder.textoDepoimento.setTextColor(Color.parseColor("#FA2FF3"));
            }




            if(queCorEscolhi.equals("Transparente")){

                // A transparent colour has alpha zero, so the text still takes its space in the
                // row but cannot be seen.
                holder.textoDepoimento.setTextColor(Color.TRANSPARENT);
            }
            if(queCorEscolhi.equals("Verde")){

               holder.textoDepoimento.setTextColor(Color.parseColor("#4ECA56"));
            }




            if(queCorEscolhi.equals("Vermelho")){

                holder.textoDepoimento.setTextColor(Color.parseColor("#D65306"));
            }

        }
        else {

            holder.textoDepoimento.setTextColor(Color.parseColor("#030303"));
        }


        // A font code names one TTF file in the assets folder, which is read into a new Typeface
        // each time a code matches.
        if (qEfont != null) {
            if (qEfont.equals("EsseEOaguafina_script")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "aguafina_script.ttf");
                holder.textoDepoimento.setTypeface(tf);
            }
            if (qEfont.equals("EsseEObungee_shade")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "bungee_shade.ttf");

                holder.textoDepoimento.setTypeface(tf);
            }

            if (qEfont.equals("EsseEOdelius_swash_caps")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");

                holder. textoDepoimento.setTypeface(tf);
            }


            if (qEfont.equals("EsseEOeater")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "eater.ttf");

                holder. textoDepoimento.setTypeface(tf);
            }


            if (qEfont.equals("EsseEOfauna_one")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fauna_one.ttf");

                holder.textoDepoimento.setTypeface(tf);
            }

            if (qEfont.equals("EsseEOfinger_paint")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "finger_paint.ttf");

                holder. textoDepoimento.setTypeface(tf);
            }

            if (qEfont.equals("EsseEOfontdiner_swanky")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fontdiner_swanky.ttf");

                holder.textoDepoimento .setTypeface(tf);
            }


            if (qEfont.equals("EsseEOmacondo_swash_caps")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "macondo_swash_caps.ttf");

                holder. textoDepoimento.setTypeface(tf);
            }

            if (qEfont.equals("EsseEOmonoton")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "monoton.ttf");

                holder.textoDepoimento.setTypeface(tf);
            }

            if (qEfont.equals("EsseEOmystery_quest")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "mystery_quest.ttf");

                holder.textoDepoimento.setTypeface(tf);
            }

            if (qEfont.equals("EsseEOpress_start_2p")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "press_start_2p.ttf");

                holder. textoDepoimento.setTypeface(tf);
            }

            if (qEfont.equals("EsseEOrock_salt")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "rock_salt.ttf");

                holder.textoDepoimento.setTypeface(tf);
            }

            if (qEfont.equals("EsseEOsofia")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "sofia.ttf");

                holder. textoDepoimento.setTypeface(tf);
            }


            if (qEfont.equals("EsseEOvampiro_one")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");

                holder.  textoDepoimento.setTypeface(tf);

            }


            if (qEfont.equals("EsseEOvampiro_one")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");

                holder. textoDepoimento.setTypeface(tf);
            }

        }else {

            // Without a font code the row still gets vampiro_one.ttf, so such rows do not keep a
            // face set by an earlier bind.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");

            holder. textoDepoimento.setTypeface(tf);
        }

        // Bold and italic are applied on top of the chosen font, combined.
        int estiloFonte = Typeface.NORMAL;
        // The flags combine: both codes set give NORMAL 0 | BOLD 1 | ITALIC 2 = 3, which is
        // BOLD_ITALIC, while neither set requests NORMAL and so drops a style kept from an earlier
        // bind.
        if ("esseNegrito".equals(eeNegrito)) {
            estiloFonte |= Typeface.BOLD;
        }
        if ("esseItalido".equals(eeItalico)) {
            estiloFonte |= Typeface.ITALIC;
        }
        // Typeface.create derives the styled variant of the font already on the view, and passing
        // the same style to setTypeface lets TextView fake bold or slant when the font has no such
        // variant.
        holder.textoDepoimento.setTypeface(Typeface.create(holder.textoDepoimento.getTypeface(), estiloFonte), estiloFonte);


        // Sizes are whole numbers stored as strings and passed to setTextSize, which treats them
        // as scale-independent pixels; a null size gives 14sp.
        if(tFont != null){

            if(tFont.equals("10")){
                holder. textoDepoimento.setTextSize(10);
            }

            if(tFont.equals("12")){
                holder. textoDepoimento.setTextSize(12);
            }

            if(tFont.equals("14")){
                holder. textoDepoimento.setTextSize(14);
            }


            if(tFont.equals("16")){
                holder. textoDepoimento.setTextSize(16);
            }

            if(tFont.equals("18")){
                holder.  textoDepoimento.setTextSize(18);
            }

            if(tFont.equals("20")){
                holder.  textoDepoimento.setTextSize(20);
            }


            if(tFont.equals("22")){
                holder.  textoDepoimento.setTextSize(22);
            }

            if(tFont.equals("24")){

                holder.  textoDepoimento.setTextSize(24);
            }

            if(tFont.equals("26")){
                holder.  textoDepoimento.setTextSize(26);
            }


            if(tFont.equals("28")){
                holder.  textoDepoimento.setTextSize(28);
            }


            if(tFont.equals("30")){
                holder. textoDepoimento.setTextSize(30);
            }







            // From 10 to 30 the sizes go in steps of 2 and from 40 to 150 in steps of 10; any
            // other string leaves the size the view already has.
            if(tFont.equals("40")){
                holder. textoDepoimento.setTextSize(40);
            }

            if(tFont.equals("50")){

                holder. textoDepoimento.setTextSize(50);
            }

            if(tFont.equals("60")){
                holder. textoDepoimento.setTextSize(60);
            }


            if(tFont.equals("70")){
                holder. textoDepoimento.setTextSize(70);
            }


            if(tFont.equals("80")){
                holder. textoDepoimento.setTextSize(80);
            }


            if(tFont.equals("90")){
                holder. textoDepoimento.setTextSize(90);
            }
            if(tFont.equals("100")){

                holder. textoDepoimento.setTextSize(100);
            }

            if(tFont.equals("110")){

                holder. textoDepoimento.setTextSize(110);
            }

            if(tFont.equals("120")){
                holder. textoDepoimento.setTextSize(120);
            }


            if(tFont.equals("130")){
                holder. textoDepoimento.setTextSize(130);
            }


            if(tFont.equals("140")){
                holder. textoDepoimento.setTextSize(140);
            }


            if(tFont.equals("150")){
                holder. textoDepoimento.setTextSize(150);
            }

        } else {

            holder. textoDepoimento.setTextSize(14);
        }




        // The author photo follows the same pattern as the attached image: Glide loads the parsed
        // URI, and a missing path shows the avatar drawable.
        if (depoimentosDoMeuMiguxo.getCaminhoFoto() != null) {
            Uri uri = Uri.parse(depoimentosDoMeuMiguxo.getCaminhoFoto());
            Glide.with(context).load(uri).into(holder.fotoUsuario);
        } else {
            holder.fotoUsuario.setImageResource(R.drawable.avatar);
        }


    }





    /**
     * push() creates a child reference with a new unique, time-ordered key generated on the device
     * without writing anything; the key is stored in chavMsg and also returned.
     */
    public String gerarPushKey(){
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebase.push().getKey();
        return chavMsg;
    }
    @Override
    public int getItemCount() {
        // The count comes straight from the list held by reference, so it reflects any later
        // changes the caller makes to that list.
        return listaDepoimentos.size();
    }



    /**
     * Views are found once per inflated row. textoDepoimento holds the
     * testimonial text that all the styling above targets.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
TextView textNomeAmigoDepo,textDataDepo, textoDepoimento;
ImageView fotoUsuario,imageDoRecadoMiguxo;

        /**
         * Each view is looked up once here and reused on every bind of this row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            textNomeAmigoDepo = itemView.findViewById(R.id.textNomeAmigoDepo);
            textDataDepo = itemView.findViewById(R.id.textDataDepo);
            textoDepoimento = itemView.findViewById(R.id.textTextoDepo);

            fotoUsuario = itemView.findViewById(R.id.imageMinhaFotoParaMiguxo);
            imageDoRecadoMiguxo = itemView.findViewById(R.id.imageDoRecadoMiguxo);

        }
    }

}
