/*
 * Binds the messages of a poll chat to RecyclerView rows. Each row uses one of two layouts, picked
 * by whether the message's user id matches the logged-in user. For each position the RecyclerView
 * calls getItemViewType, then onCreateViewHolder if a new row is needed, then onBindViewHolder.
 * Binding fills the author line, the reply target, the avatar and any attached image, then applies
 * the message's own animation, underline, color, font, bold/italic and size. Rows are recycled, so
 * each bind first resets the visibility, underline and animation it may later change. Binding a
 * message whose end time has passed also deletes it from the Firebase database.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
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
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.AreaComunidadeUsuarioChatEnquete;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterComunidadeUsuarioChatEnquetes extends RecyclerView.Adapter<AdapterComunidadeUsuarioChatEnquetes.MyViewHolder> {


    /**
     * The list reference is kept as passed, not copied, so getItemCount, getItemViewType and
     * onBindViewHolder all read whatever the caller's list holds at the time they run.
     */
    private List<AreaComunidadeUsuarioChatEnquete> listaComentariosFa;
    private Context context;

    /**
     * Refreshed from UsuarioFirebase on every getItemViewType call and read only there.
     */
    private Usuario meusDados;

    /**
     * The two view types returned by getItemViewType and matched in onCreateViewHolder: 0 for a
     * message written by the logged-in user, 1 for anyone else's.
     */
    private static final int TIPO_REMETENTE = 0;
    private static final int TIPO_DESTINATARIO = 1;


    /**
     * Overwritten at the start of each bind with the current message's values and read only later
     * in that same bind, so they carry nothing from one row to the next.
     */
    private String qAnimacaoEscolheu, queCorEscolhi, eeNegrito, eeItalico, eeSublinhado;
    private String nomeMiguxoEscolhido, queeSurpresinha;

    /**
     * Context is used during binding for Glide loads, animation resources and font files from the
     * app assets.
     */
    public AdapterComunidadeUsuarioChatEnquetes(List<AreaComunidadeUsuarioChatEnquete> listaComentariosFa, Context context) {
        this.listaComentariosFa = listaComentariosFa;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // getItemViewType returns only these two values, so one of the two inflations always runs;
        // the sender gets adapter_chat_clube_remetente and everyone else adapter_chat_clube.
        if (viewType == TIPO_REMETENTE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_clube_remetente, parent, false);
        } else if (viewType == TIPO_DESTINATARIO) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_clube, parent, false);
        }
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The position must be a valid index into the same list that getItemCount measured.
        AreaComunidadeUsuarioChatEnquete comentarios = listaComentariosFa.get(position);

        // The author line reads "<name> em <creation date>", with both parts shown as stored on
        // the message.
        holder.nomeUsuarioFa.setText(comentarios.getNomeUsuarioAreaComunidadeUsuarioEnqueteChat() + " em " + comentarios.getDataCriacaoAreaComunidadeUsuarioEnqueteChat());
        holder.comentarioFa.setText(comentarios.getMsgUsuarioAreaComunidadeUsuarioEnqueteChat());

        //MOSTRANDO O NOME DA PESSOA PARA A QUAL O USUARIO FALOU

        holder.txtFalouPara.setVisibility(View.GONE);
        // Only a non-null, non-empty target name shows the reply line with that name. Null or
        // empty keeps it hidden, so a recycled row never shows a previous message's target.
        if (comentarios.getFalouPara() != null) {
            if (comentarios.getFalouPara().equals("")) {
                holder.txtFalouPara.setVisibility(View.GONE);
            } else {
                holder.txtFalouPara.setVisibility(View.VISIBLE);
                holder.txtFalouPara.setText(comentarios.getFalouPara());
            }
        } else {
            holder.txtFalouPara.setVisibility(View.GONE);
        }


        try {
            // A null or empty photo path shows the bundled avatar. Any other value is parsed as a
            // Uri and handed to Glide. If anything in this block throws, the avatar drawable is
            // set on the view directly instead.
            if (comentarios.getCaminhoFotoUsuarioAreaComunidadeUsuarioEnqueteChat() != null) {

                if (comentarios.getCaminhoFotoUsuarioAreaComunidadeUsuarioEnqueteChat().equals("")) {
                    Glide.with(context).load(R.drawable.avatar).into(holder.imagemPerfilFa);
                } else {
                    Uri uri = Uri.parse(comentarios.getCaminhoFotoUsuarioAreaComunidadeUsuarioEnqueteChat());
                    Glide.with(context).load(uri).into(holder.imagemPerfilFa);
                }

            } else {
                Glide.with(context).load(R.drawable.avatar).into(holder.imagemPerfilFa);
            }
        } catch (Exception e) {
            holder.imagemPerfilFa.setImageResource(R.drawable.avatar);
        }

        // Hidden up front so a recycled row never keeps a previous message's attached image. It is
        // shown again further down only for a non-empty post image path.
        holder.imageForumComunidade.setVisibility(View.GONE);
        String tamFonte = comentarios.getTamFonteDaMsg();
        String estiloFonte = comentarios.getQualEstiloFonteDaMsg();
        queCorEscolhi = comentarios.getQueCorEscolhi();
        eeNegrito = comentarios.geteNegrito();
        eeItalico = comentarios.geteItalico();
        eeSublinhado = comentarios.geteSubrinhado();
        qAnimacaoEscolheu = comentarios.getqEfeitoAnimado();
        // The end time is turned into text so that a stored 0 can be matched as "0"; a value of 0
        // skips the deletion below.
        String isNulo = String.valueOf(comentarios.getTimeend());

        if (isNulo != null) {

            // The end time is compared with System.currentTimeMillis(), so it is in milliseconds
            // since the epoch. For example, an end time of 1000 with a current time of 2000
            // deletes the message. This bind still fills the row from the item already in the
            // list.
            if (!isNulo.equals("0") && System.currentTimeMillis() > comentarios.getTimeend()) {
                try {
                    // The removal path is osChatTopicosClubes, then the group type, community id,
                    // poll id and comment id. Nothing is removed unless all four values are
                    // present. Any exception is only printed, and binding carries on.
                    if (comentarios.getQueTipoDeGrupo() != null && comentarios.getIdComunidadeAreaComunidadeUsuarioEnqueteChat() != null && comentarios.getIdEnqueteAreaComunidadeUsuarioEnqueteChat() != null && comentarios.getIdComentarioAreaComunidadeUsuarioEnqueteChat() != null) {

                        // Referência da mensagem expirada
                        ConfiguracaoFirebase.getFirebase()
                                .child("osChatTopicosClubes")
                                .child(comentarios.getQueTipoDeGrupo())
                                .child(comentarios.getIdComunidadeAreaComunidadeUsuarioEnqueteChat())
                                .child(comentarios.getIdEnqueteAreaComunidadeUsuarioEnqueteChat())
                                .child(comentarios.getIdComentarioAreaComunidadeUsuarioEnqueteChat())
                                .removeValue();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Stops any animation left on this recycled view by an earlier bind. A null or unmatched
        // animation code then leaves the text still; each matched code loads and starts its own
        // animation resource.
        holder.comentarioFa.clearAnimation();
        if (qAnimacaoEscolheu != null) {
            if (qAnimacaoEscolheu.equals("qA-GPC")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animrodarpracima);
                holder.comentarioFa.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-GPCSP")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimasemparar);
                holder.comentarioFa.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-GAHPCSP")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimantisemparar);
                holder.comentarioFa.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-T")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animtogether);
                holder.comentarioFa.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-TR")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animtranslate);
                holder.comentarioFa.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-Z")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoomanim);
                holder.comentarioFa.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-ZO")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoomoutanim);
                holder.comentarioFa.startAnimation(animation);
            }
        }

        // Style flags are matched by exact strings, including the spellings "esseItalido" and
        // "esseSubrinhado". Any other value leaves that style unapplied. Bold and italic are set
        // after the font, below.
        holder.comentarioFa.setPaintFlags(holder.comentarioFa.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        // Underline is added only for the exact underline value. The flag was cleared just above,
        // so a recycled row does not keep it.
        if (eeSublinhado != null) {
            if (eeSublinhado.equals("esseSubrinhado")) {
                holder.comentarioFa.setPaintFlags(holder.comentarioFa.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }

        // A null color name falls back to white. Each name is tested with its own if, and at most
        // one can match. A non-null name that matches none of them sets no color, so the view
        // keeps the text color it already had.
        if (queCorEscolhi != null) {
            if (queCorEscolhi.equals("Amarelo")) {
                holder.comentarioFa.setTextColor(Color.YELLOW);
            }

            if (queCorEscolhi.equals("Azul")) {
                holder.comentarioFa.setTextColor(Color.BLUE);
            }

            if (queCorEscolhi.equals("Branco")) {
                holder.comentarioFa.setTextColor(Color.WHITE);
            }

            if (queCorEscolhi.equals("Cinza")) {
                holder.comentarioFa.setTextColor(Color.GRAY);
            }

            if (queCorEscolhi.equals("Dourado")) {
                holder.comentarioFa.setTextColor(Color.parseColor("#EEC75E"));
            }

            if (queCorEscolhi.equals("Laranja")) {
                holder.comentarioFa.setTextColor(Color.parseColor("#FFC107"));
            }

            if (queCorEscolhi.equals("Marrom")) {
                holder.comentarioFa.setTextColor(Color.parseColor("#A3841E"));
            }

            if (queCorEscolhi.equals("Preto")) {
                holder.comentarioFa.setTextColor(Color.parseColor("#030303"));
            }

            if (queCorEscolhi.equals("Rosa")) {
                holder.comentarioFa.setTextColor(Color.parseColor("#FA2FF3"));
            }

            if (queCorEscolhi.equals("Transparente")) {
                holder.comentarioFa.setTextColor(Color.TRANSPARENT);
            }

            if (queCorEscolhi.equals("Verde")) {
                holder.comentarioFa.setTextColor(Color.parseColor("#4ECA56"));
            }

            if (queCorEscolhi.equals("Vermelho")) {
                holder.comentarioFa.setTextColor(Color.parseColor("#D65306"));
            }
        } else {
            holder.comentarioFa.setTextColor(Color.WHITE);
        }

        // A null font name loads delius_swash_caps.ttf from the assets. A non-null name that
        // matches nothing keeps the view's current typeface. Every match loads its file from the
        // assets again on each bind.
        if (estiloFonte != null) {
            if (estiloFonte.equals("EsseEOaguafina_script")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "aguafina_script.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEObungee_shade")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "bungee_shade.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOdelius_swash_caps")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOeater")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "eater.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOfauna_one")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fauna_one.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOfinger_paint")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "finger_paint.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOfontdiner_swanky")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "fontdiner_swanky.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOmacondo_swash_caps")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "macondo_swash_caps.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOmonoton")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "monoton.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOmystery_quest")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "mystery_quest.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOpress_start_2p")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "press_start_2p.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOrock_salt")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "rock_salt.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOsofia")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "sofia.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOvampiro_one")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                holder.comentarioFa.setTypeface(tf);
            }

            if (estiloFonte.equals("EsseEOvampiro_one")) {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                holder.comentarioFa.setTypeface(tf);
            }
        } else {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
            holder.comentarioFa.setTypeface(tf);
        }
        // The two style bits combine. "esseNegrito" with "esseItalido" gives BOLD (1) | ITALIC (2)
        // = 3, which is BOLD_ITALIC. Only one of them gives 1 or 2, and neither gives NORMAL (0).
        // The style is applied on top of whichever typeface the steps above left on the view.
        int estiloTexto = ("esseNegrito".equals(eeNegrito) ? Typeface.BOLD : Typeface.NORMAL) | ("esseItalido".equals(eeItalico) ? Typeface.ITALIC : Typeface.NORMAL);
        holder.comentarioFa.setTypeface(holder.comentarioFa.getTypeface(), estiloTexto);

        // Only the listed sizes are matched, and each is passed to setTextSize, which reads it as
        // scaled pixels (sp). Null gives 14. An unmatched value such as "15" sets nothing and
        // keeps the size the recycled view already had.
        if (tamFonte != null) {
            if (tamFonte.equals("10")) {
                holder.comentarioFa.setTextSize(10);
            }

            if (tamFonte.equals("12")) {
                holder.comentarioFa.setTextSize(12);
            }

            if (tamFonte.equals("14")) {
                holder.comentarioFa.setTextSize(14);
            }

            if (tamFonte.equals("16")) {
                holder.comentarioFa.setTextSize(16);
            }

            if (tamFonte.equals("18")) {
                holder.comentarioFa.setTextSize(18);
            }

            if (tamFonte.equals("20")) {
                holder.comentarioFa.setTextSize(20);
            }

            if (tamFonte.equals("22")) {
                holder.comentarioFa.setTextSize(22);
            }

            if (tamFonte.equals("24")) {
                holder.comentarioFa.setTextSize(24);
            }

            if (tamFonte.equals("26")) {
                holder.comentarioFa.setTextSize(26);
            }

            if (tamFonte.equals("28")) {
                holder.comentarioFa.setTextSize(28);
            }

            if (tamFonte.equals("30")) {
                holder.comentarioFa.setTextSize(30);
            }

            if (tamFonte.equals("40")) {
                holder.comentarioFa.setTextSize(40);
            }

            if (tamFonte.equals("50")) {
                holder.comentarioFa.setTextSize(50);
            }

            if (tamFonte.equals("60")) {
                holder.comentarioFa.setTextSize(60);
            }

            if (tamFonte.equals("70")) {
                holder.comentarioFa.setTextSize(70);
            }

            if (tamFonte.equals("80")) {
                holder.comentarioFa.setTextSize(80);
            }

            if (tamFonte.equals("90")) {
                holder.comentarioFa.setTextSize(90);
            }

            if (tamFonte.equals("100")) {
                holder.comentarioFa.setTextSize(100);
            }

            if (tamFonte.equals("110")) {
                holder.comentarioFa.setTextSize(110);
            }

            if (tamFonte.equals("120")) {
                holder.comentarioFa.setTextSize(120);
            }

            if (tamFonte.equals("130")) {
                holder.comentarioFa.setTextSize(130);
            }

            if (tamFonte.equals("140")) {
                holder.comentarioFa.setTextSize(140);
            }

            if (tamFonte.equals("150")) {
                holder.comentarioFa.setTextSize(150);
            }
        } else {
            holder.comentarioFa.setTextSize(14);
        }

        // The post image path is passed to Glide as a string, without Uri parsing. Null or empty
        // leaves the image hidden, as set by the reset earlier in this bind.
        String caminhoFotoPostagemClube = comentarios.getCaminhoFotoPostagemAreaComunidadeUsuarioEnqueteChat();

        if (caminhoFotoPostagemClube != null) {
            if (!caminhoFotoPostagemClube.equals("")) {
                try {
                    holder.imageForumComunidade.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(comentarios.getCaminhoFotoPostagemAreaComunidadeUsuarioEnqueteChat())
                            .into(holder.imageForumComunidade);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            holder.imageForumComunidade.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // Reads the list's current size on every call, so the count follows whatever the caller
        // has put in the shared list.
        return this.listaComentariosFa.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Indexes the same list that onBindViewHolder uses, so a row's layout and its content come
        // from the same message.
        AreaComunidadeUsuarioChatEnquete comentarios = listaComentariosFa.get(position);

        // Looks up the logged-in user on every call. The user data and its id must be non-null,
        // since getId() and equals are called on them directly.
        meusDados = UsuarioFirebase.getDadosUsuarioLogado();

        // For example, a message whose user id equals the logged-in user's id gets 0 and the
        // sender layout. A different id, or a null one, gets 1.
        if (meusDados.getId().equals(comentarios.getIdUsuarioAreaComunidadeUsuarioEnqueteChat())) {
            //Defindo como remetente
            return TIPO_REMETENTE;
        }

        //Definindo como destinatário
        return TIPO_DESTINATARIO;
    }

    /**
     * Caches the five row views once per inflated layout. Binding uses every one of them, so each
     * layout chosen in onCreateViewHolder needs all five ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView imagemPerfilFa;
        TextView nomeUsuarioFa, comentarioFa, txtFalouPara;
        ImageView imageForumComunidade;

        public MyViewHolder(View itemView) {
            super(itemView);

            imagemPerfilFa = itemView.findViewById(R.id.imageFotoComentarioFa);
            nomeUsuarioFa = itemView.findViewById(R.id.textNomeComentarioFa);
            comentarioFa = itemView.findViewById(R.id.textComentarioFa);
            imageForumComunidade = itemView.findViewById(R.id.imageForumComunidade);
            txtFalouPara = itemView.findViewById(R.id.txtFalouPara);

        }
    }
}
