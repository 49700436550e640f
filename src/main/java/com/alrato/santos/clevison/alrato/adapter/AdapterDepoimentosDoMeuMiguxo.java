/*
 * Binds a list of DepoimentosDoMeuMiguxo entries to RecyclerView rows that show the sender name,
 * the message text, its date, an optional attached image and the sender photo. onCreateViewHolder
 * inflates a row, and MyViewHolder looks up its views once. onBindViewHolder then resets and
 * restyles the message TextView on every bind: it picks an animation, underline, color, font
 * family, bold or italic style and size from string codes stored in the entry. The style fields
 * are shared by all rows and are overwritten at each bind, so they only hold the values of the
 * last row bound.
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
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.model.DepoimentosDoMeuMiguxo;

import java.util.List;

public class AdapterDepoimentosDoMeuMiguxo extends RecyclerView.Adapter<AdapterDepoimentosDoMeuMiguxo.MyViewHolder> {

    /**
     * Held by reference from the constructor, so changes the caller makes to this list show up
     * here; position i in onBindViewHolder indexes straight into it.
     */
    private List<DepoimentosDoMeuMiguxo> listaDepoimentos;
    private Context context;
    /**
     * Scratch values for the row being bound; each is reassigned from the entry in
     * onBindViewHolder before it is read, so no value carries from one row to the next through
     * them.
     */
    private String queCorEscolhi;
    private String eeNegrito;
    private String eeItalico;
    private String eeSublinhado;
    private String qAnimacaoEscolheu;

    /**
     * The context is used to load animations and asset fonts and as the Glide owner, so it has to
     * stay usable for as long as rows are being bound.
     */
    public AdapterDepoimentosDoMeuMiguxo(List<DepoimentosDoMeuMiguxo> listaDepoimentos, Context context) {
        this.listaDepoimentos = listaDepoimentos;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View itemLista = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adatper_depoimento,
                viewGroup, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Hidden first because holders are recycled; it becomes visible again only when this entry
        // has an image path.
        myViewHolder.imageDoRecadoMiguxo.setVisibility(View.GONE);
        // Position i comes from RecyclerView and lies between 0 and getItemCount() - 1.
        DepoimentosDoMeuMiguxo depoimentosDoMeuMiguxo = listaDepoimentos.get(i);
        myViewHolder.textNomeAmigoDepo.setText(depoimentosDoMeuMiguxo.getNomeUsuario());
        myViewHolder.textoDepoimento.setText(depoimentosDoMeuMiguxo.getDepoimentoMeuMiguxo());
        myViewHolder.textDataDepo.setText(depoimentosDoMeuMiguxo.getDataDeCadastroDepoimentoMeuMiguxo());

        String caminhoImagemDepo = depoimentosDoMeuMiguxo.getCaminhoImagemDepoimento();

        qAnimacaoEscolheu = depoimentosDoMeuMiguxo.getqEfeitoAnimado();
        // Stopping the animation first matters because a recycled view would otherwise keep
        // running the previous row's animation. Null or any code not listed below leaves the text
        // without animation.
        myViewHolder.textoDepoimento.clearAnimation();
        if (qAnimacaoEscolheu != null) {

            // Codes are compared exactly, and each maps to one anim resource; for example "qA-Z"
            // loads zoomanim and starts it on the message text only, not on the name or date.
            if (qAnimacaoEscolheu.equals("qA-GPC")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animrodarpracima);
                myViewHolder.textoDepoimento.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-GPCSP")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimasemparar);
                myViewHolder.textoDepoimento.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-GAHPCSP")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimantisemparar);
                myViewHolder.textoDepoimento.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-T")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animtogether);
                myViewHolder.textoDepoimento.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-TR")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animtranslate);
                myViewHolder.textoDepoimento.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-Z")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoomanim);
                myViewHolder.textoDepoimento.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-ZO")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoomoutanim);
                myViewHolder.textoDepoimento.startAnimation(animation);
            }

        }

        // The null check uses the value read into caminhoImagemDepo, but the URI is parsed from a second
        // call to the same getter.
        if (caminhoImagemDepo != null) {
            // Glide loads from the parsed Uri asynchronously, so the view is made visible as soon
            // as the load is started, not when it finishes.
            Uri uri = Uri.parse(depoimentosDoMeuMiguxo.getCaminhoImagemDepoimento());
            Glide.with(context).load(uri).into(myViewHolder.imageDoRecadoMiguxo);
            myViewHolder.imageDoRecadoMiguxo.setVisibility(View.VISIBLE);

        } else {
            // The avatar is set here, but the view stays GONE from the start of the bind, so it is
            // not shown.
            myViewHolder.imageDoRecadoMiguxo.setImageResource(R.drawable.avatar);
        }

        // Style codes are read as strings from the entry, and each block below handles null with
        // its own default.
        String tamFontemsg = depoimentosDoMeuMiguxo.getTamFonteDaMsg();
        String qualFontemsg = depoimentosDoMeuMiguxo.getQualEstiloFonteDaMsg();
        queCorEscolhi = depoimentosDoMeuMiguxo.getQueCorEscolhi();
        eeNegrito = depoimentosDoMeuMiguxo.geteNegrito();
        eeItalico = depoimentosDoMeuMiguxo.geteItalico();
        eeSublinhado = depoimentosDoMeuMiguxo.geteSubrinhado();

        // Underline runs before the font-family block. That block calls setTypeface with only a
        // typeface, so bold and italic are applied after it.
        myViewHolder.textoDepoimento.setPaintFlags(myViewHolder.textoDepoimento.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        // Only the exact code "esseSubrinhado" adds the flag; because the flag was cleared just
        // before, any other value or null leaves the text without underline.
        if ((eeSublinhado != null) == true) {
            if (eeSublinhado.equals("esseSubrinhado")) {
                myViewHolder.textoDepoimento.setPaintFlags(myViewHolder.textoDepoimento.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }

        // The ifs are independent, but the names differ, so at most one matches. Null falls back
        // to the same value as "Preto". A non-null name not in the list sets no color, so the view
        // keeps whatever color it already had.
        if (queCorEscolhi != null) {
            if (queCorEscolhi.equals("Amarelo")) {
                myViewHolder.textoDepoimento.setTextColor(Color.YELLOW);
            }
            if (queCorEscolhi.equals("Azul")) {
                myViewHolder.textoDepoimento.setTextColor(Color.BLUE);
            }
            if (queCorEscolhi.equals("Branco")) {
                myViewHolder.textoDepoimento.setTextColor(Color.WHITE);
            }
            if (queCorEscolhi.equals("Cinza")) {
                myViewHolder.textoDepoimento.setTextColor(Color.GRAY);
            }
            if (queCorEscolhi.equals("Dourado")) {
                myViewHolder.textoDepoimento.setTextColor(Color.parseColor("#EEC75E"));
            }
            if (queCorEscolhi.equals("Laranja")) {
                myViewHolder.textoDepoimento.setTextColor(Color.parseColor("#FFC107"));
            }
            if (queCorEscolhi.equals("Marrom")) {
                myViewHolder.textoDepoimento.setTextColor(Color.parseColor("#A3841E"));
            }
            if (queCorEscolhi.equals("Preto")) {
                myViewHolder.textoDepoimento.setTextColor(Color.parseColor("#030303"));
            }
            if (queCorEscolhi.equals("Rosa")) {
                myViewHolder.textoDepoimento.setTextColor(Color.parseColor("#FA2FF3"));
            }
            if (queCorEscolhi.equals("Transparente")) {
                myViewHolder.textoDepoimento.setTextColor(Color.TRANSPARENT);
            }
            if (queCorEscolhi.equals("Verde")) {
                myViewHolder.textoDepoimento.setTextColor(Color.parseColor("#4ECA56"));
            }
            if (queCorEscolhi.equals("Vermelho")) {
                myViewHolder.textoDepoimento.setTextColor(Color.parseColor("#D65306"));
            }
        } else {
            myViewHolder.textoDepoimento.setTextColor(Color.parseColor("#030303"));
        }
        // Each match loads the .ttf file from the app assets with createFromAsset on every bind,
        // with no caching here. Null falls back to vampiro_one.ttf, and an unknown code leaves the
        // view's current typeface.
        if (qualFontemsg != null) {

            if (qualFontemsg.equals("EsseEOaguafina_script")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "aguafina_script.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEObungee_shade")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "bungee_shade.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEOdelius_swash_caps")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEOeater")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "eater.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEOfauna_one")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fauna_one.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEOfinger_paint")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "finger_paint.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEOfontdiner_swanky")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fontdiner_swanky.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEOmacondo_swash_caps")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "macondo_swash_caps.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEOmonoton")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "monoton.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEOmystery_quest")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "mystery_quest.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEOpress_start_2p")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "press_start_2p.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEOrock_salt")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "rock_salt.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEOsofia")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "sofia.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

            if (qualFontemsg.equals("EsseEOvampiro_one")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }


            if (qualFontemsg.equals("EsseEOvampiro_one")) {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                myViewHolder.textoDepoimento.setTypeface(typeface);
            }

        } else {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
            myViewHolder.textoDepoimento.setTypeface(typeface);

        }
        // Builds the style as a bit mask: "esseNegrito" gives BOLD (1) and "esseItalido" gives
        // ITALIC (2), so both together give 1 | 2 = 3, which is BOLD_ITALIC. Both codes must match
        // exactly.
        int estiloMsg = ("esseNegrito".equals(eeNegrito) ? Typeface.BOLD : Typeface.NORMAL) | ("esseItalido".equals(eeItalico) ? Typeface.ITALIC : Typeface.NORMAL);
        // With neither code the mask is NORMAL and setTypeface is skipped, so the font family
        // chosen above is used as it is; passing the current typeface keeps that family while
        // adding the style.
        if (estiloMsg != Typeface.NORMAL) {
            myViewHolder.textoDepoimento.setTypeface(myViewHolder.textoDepoimento.getTypeface(), estiloMsg);
        }

        // Sizes are matched as exact strings and passed to setTextSize, which takes scaled pixels;
        // for example "40" gives 40sp. Null falls back to 14, and a value not in the list, such as
        // "15", leaves the size from the view's previous bind.
        if (tamFontemsg != null) {
            if (tamFontemsg.equals("10")) {
                myViewHolder.textoDepoimento.setTextSize(10);
            }
            if (tamFontemsg.equals("12")) {
                myViewHolder.textoDepoimento.setTextSize(12);
            }
            if (tamFontemsg.equals("14")) {
                myViewHolder.textoDepoimento.setTextSize(14);
            }
            if (tamFontemsg.equals("16")) {
                myViewHolder.textoDepoimento.setTextSize(16);
            }
            if (tamFontemsg.equals("18")) {
                myViewHolder.textoDepoimento.setTextSize(18);
            }
            if (tamFontemsg.equals("20")) {
                myViewHolder.textoDepoimento.setTextSize(20);
            }
            if (tamFontemsg.equals("22")) {
                myViewHolder.textoDepoimento.setTextSize(22);
            }
            if (tamFontemsg.equals("24")) {
                myViewHolder.textoDepoimento.setTextSize(24);
            }
            if (tamFontemsg.equals("26")) {
                myViewHolder.textoDepoimento.setTextSize(26);
            }
            if (tamFontemsg.equals("28")) {
                myViewHolder.textoDepoimento.setTextSize(28);
            }
            if (tamFontemsg.equals("30")) {
                myViewHolder.textoDepoimento.setTextSize(30);
            }
            if (tamFontemsg.equals("40")) {
                myViewHolder.textoDepoimento.setTextSize(40);
            }
            if (tamFontemsg.equals("50")) {
                myViewHolder.textoDepoimento.setTextSize(50);
            }
            if (tamFontemsg.equals("60")) {
                myViewHolder.textoDepoimento.setTextSize(60);
            }
            if (tamFontemsg.equals("70")) {
                myViewHolder.textoDepoimento.setTextSize(70);
            }
            if (tamFontemsg.equals("80")) {
                myViewHolder.textoDepoimento.setTextSize(80);
            }
            if (tamFontemsg.equals("90")) {
                myViewHolder.textoDepoimento.setTextSize(90);
            }
            if (tamFontemsg.equals("100")) {
                myViewHolder.textoDepoimento.setTextSize(100);
            }
            if (tamFontemsg.equals("110")) {
                myViewHolder.textoDepoimento.setTextSize(110);
            }
            if (tamFontemsg.equals("120")) {
                myViewHolder.textoDepoimento.setTextSize(120);
            }
            if (tamFontemsg.equals("130")) {
                myViewHolder.textoDepoimento.setTextSize(130);
            }
            if (tamFontemsg.equals("140")) {
                myViewHolder.textoDepoimento.setTextSize(140);
            }
            if (tamFontemsg.equals("150")) {
                myViewHolder.textoDepoimento.setTextSize(150);
            }

        } else {
            myViewHolder.textoDepoimento.setTextSize(14);
        }

        // This is the sender's photo, separate from the attached image above. The avatar drawable
        // is used when there is no path, after cancelling a load still running for the row's
        // previous sender.
        if (depoimentosDoMeuMiguxo.getCaminhoFoto() != null) {
            Uri uri = Uri.parse(depoimentosDoMeuMiguxo.getCaminhoFoto());
            // Glide ties the request to the ImageView, so a new load into a recycled view replaces
            // the one started for its previous row.
            Glide.with(context).load(uri).into(myViewHolder.fotoUsuario);

        } else {
            Glide.with(context).clear(myViewHolder.fotoUsuario);
            myViewHolder.fotoUsuario.setImageResource(R.drawable.avatar);
        }

    }

    /**
     * Reads the live list size, so entries added to the caller's list need a notify call before
     * RecyclerView asks for them.
     */
    @Override
    public int getItemCount() {
        return listaDepoimentos.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. It looks up the
     * row's views once at creation, so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textNomeAmigoDepo;
        TextView textDataDepo;
        TextView textoDepoimento;
        ImageView fotoUsuario;
        ImageView imageDoRecadoMiguxo;

        public MyViewHolder(View itemView) {
            super(itemView);

            textNomeAmigoDepo = itemView.findViewById(R.id.textNomeAmigoDepo);
            textDataDepo = itemView.findViewById(R.id.textDataDepo);
            // The message view uses id textTextoDepo and the sender photo uses
            // imageMinhaFotoParaMiguxo; the field names do not match these ids.
            textoDepoimento = itemView.findViewById(R.id.textTextoDepo);
            fotoUsuario = itemView.findViewById(R.id.imageMinhaFotoParaMiguxo);
            imageDoRecadoMiguxo = itemView.findViewById(R.id.imageDoRecadoMiguxo);

        }
    }
}
