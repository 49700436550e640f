/*
 * Turns a list of MensagemParaFa into feed rows in a RecyclerView. Each row shows the author's
 * name and photo, an optional post image, and a description styled from strings stored on the
 * message: color, font file, size, bold, italic, underline and an entry animation. A row can also
 * show a link panel, a poll panel and an audio entry. Taps open other activities with extras taken
 * from the message, and an options dialog can also delete the post or stop the user receiving the
 * author's posts. After a one-time read of the like data, the star toggles a MensagemParaFaAmada,
 * and a new like sends a push message through apiService to the author's token stored under
 * "Tokens". Style fields, apiService and alertDialogRadio are instance state that is overwritten
 * on each bind or dialog open.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.AmigosQueCurtiramMinhaFotoPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.AnunciosPerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.activity.ConversaActivity;
import com.alrato.santos.clevison.alrato.activity.MeuMiguxoAlbumDeFotosActivity;
import com.alrato.santos.clevison.alrato.activity.MeuMiguxoListaDeServicosActivity;
import com.alrato.santos.clevison.alrato.activity.MiguxoDoCoracaoPostagensActivity;
import com.alrato.santos.clevison.alrato.activity.OuvirAudioDaMensagemActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.ProdutosQueOMiguxoRevendeActivity;
import com.alrato.santos.clevison.alrato.activity.RecadosDoMeuMiguxoActivity;
import com.alrato.santos.clevison.alrato.activity.StoryActivity;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.MensagemParaFaAmada;
import com.alrato.santos.clevison.alrato.model.Usuario;
import com.like.LikeButton;
import com.like.OnLikeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter over the caller's list, which is kept by reference. getItemCount and onBindViewHolder
 * read it directly, so the caller's changes to it show once RecyclerView is notified. Because rows
 * are recycled, onBindViewHolder sets or resets the visibility, text and styling of each part it
 * uses on every bind.
 */
public class AdapterMensagemParaFa extends RecyclerView.Adapter<AdapterMensagemParaFa.MyViewHolder>{

    /**
     * Read by position in onBindViewHolder and sized in getItemCount; the adapter never adds to or
     * removes from it.
     */
    private List<MensagemParaFa> listaMensagem;
    /**
     * Used to start activities, load animations, read font assets, drive Glide, show Toasts and
     * build AlertDialogs. Since AlertDialog.Builder is given this context, it must be one that can
     * show dialogs, such as an Activity.
     */
    private Context context;
    /**
     * Holds the options dialog built on the latest info-icon tap. The item listener dismisses the
     * dialog through this field, so it always refers to the most recently opened one.
     */
    private AlertDialog alertDialogRadio;
    private AlertDialog alertDialogOpcoes;
    /**
     * queCorEscolhi, like the three style fields and the animation code that follow, is copied
     * from the message at the start of each bind and read later in that same bind. Nothing here
     * carries a value from one row to another.
     */
    private String queCorEscolhi, queeSurpresinha;
    private String eeNegrito, eeItalico, eeSublinhado;
    private String qAnimacaoEscolheu;
    private String nomeMiguxoEscolhido;

    /**
     * Stores the list and context as given; no copy of the list is made here.
     */
    public AdapterMensagemParaFa(List<MensagemParaFa> lista, Context c) {
        this.listaMensagem = lista;
        this.context = c;
    }

    @Override
    public AdapterMensagemParaFa.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's root gets its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_mensagem_para_fa, parent, false);

        return new AdapterMensagemParaFa.MyViewHolder(view);
    }

    StorageReference ref;
    /**
     * Works in a fixed order: reset the optional panels, apply the message's text and style, load
     * images, wire the click handlers, and finally start the asynchronous like read. When a
     * message's end time has already passed, it also removes the message from the database. The
     * holder is final so the anonymous listeners below can capture it.
     */
    @Override
    public void onBindViewHolder(final AdapterMensagemParaFa.MyViewHolder holder, int position) {

        final MensagemParaFa mensagem_para_fa = listaMensagem.get(position);

        //Recuperar dados do usuario logado
        final Usuario usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        // Hidden before the photo check further down, which shows it again only for a non-empty
        // photo string. A recycled row would otherwise keep the previous post's image visible.
        holder.fotoPostagem.setVisibility(View.GONE);

        // Hidden here and shown again below only when the message has an audio path.
        holder.linearTipoAudio.setVisibility(View.GONE);

        // A new Retrofit-backed APIService is created on every bind and stored in the apiService
        // field that sendStoryNotification uses. If creation throws, the error is printed and the
        // field keeps whatever it held before.
        try {apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);}
        catch (Exception e){e.printStackTrace();}

        holder.hor.setText(mensagem_para_fa.getDataComplets());
        mensagem_para_fa.getCorDaMsg();

        // Compared later against a fixed list of size strings; a null value selects a default
        // size.
        String tamDaFonte = mensagem_para_fa.getTamFonteDaMsg();

        String qualEstiloFonte = mensagem_para_fa.getQualEstiloFonteDaMsg();

        queCorEscolhi = mensagem_para_fa.getQueCorEscolhi();

        eeNegrito = mensagem_para_fa.geteNegrito();

        eeItalico = mensagem_para_fa.geteItalico();

        eeSublinhado = mensagem_para_fa.geteSubrinhado();

        qAnimacaoEscolheu = mensagem_para_fa.getqEfeitoAnimado();

        // Both panels start hidden on every bind. The poll panel is re-shown below when the
        // message is a poll, and the link panel only when the user taps the prompt.
        holder.lLEnqueteSimples.setVisibility(View.GONE);
        holder.lLOpcaoComLynk.setVisibility(View.GONE);

        holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);

        // The match on "Sim" is exact and case-sensitive. A null or any other value leaves the
        // swipe prompt hidden, and in that case the link button and its description are not given
        // new text.
        if(mensagem_para_fa.geteLink()!=null){
            if(mensagem_para_fa.geteLink().equals("Sim")) {
                holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.VISIBLE);
                holder.buttonSaberMais.setText(mensagem_para_fa.getTextoBotaoLink());
                holder.textoDescricaoLink.setText(mensagem_para_fa.getTextoLink());
            }else{
                holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);

            }
        }else {
            holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);
        }

        // Parses getLinkSite into an ACTION_VIEW intent. A null link makes Uri.parse throw, and a
        // URI that no installed app can handle makes startActivity throw. Both cases are caught
        // and turned into the Toast.
        holder.buttonSaberMais.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mensagem_para_fa.getLinkSite()));
                    context.startActivity(intent);
                }catch (Exception e){
                    Toast.makeText(context,"Não foi possível abrir o link, por favor entre em contato com o dono da postagem.", Toast.LENGTH_SHORT).show();

                }



            }

        });

        // Reveals the link panel and plays the image_mover_lado animation on the post photo. The
        // panel stays open until the row is bound again, when it is hidden again.
        holder.txtArrasteODedoUsuarioEnquete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {



                holder.lLOpcaoComLynk.setVisibility(View.VISIBLE);
                Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.image_mover_lado);
                holder.fotoPostagem.startAnimation(myAnim);

            }

        });


        // The poll panel appears only for an exact "Sim"; null and any other value keep it hidden.
        if(mensagem_para_fa.geteEnquete()!=null){
            if(mensagem_para_fa.geteEnquete().equals("Sim")) {
                holder.lLEnqueteSimples.setVisibility(View.VISIBLE);
            }else {
                holder.lLEnqueteSimples.setVisibility(View.GONE);

            }
        }else {
            holder.lLEnqueteSimples.setVisibility(View.GONE);
        }

        // The question and both answer labels are filled on every bind, whether or not the poll
        // panel is visible. The try keeps a failure here from stopping the rest of the bind.
        try {holder.txtMensagemFAPerguntaEnquete.setText(mensagem_para_fa.getPergunta());
            holder.btnMensagemFAPerguntaSim.setText(mensagem_para_fa.getResp1());
            holder.btnMensagemFAPerguntaNao.setText(mensagem_para_fa.getResp2());

        } catch (Exception e) { e.printStackTrace();}




        // Wall-clock milliseconds, compared against the message's end time. Example: an end time
        // of 1000 and a current time of 1500 takes the removal branch.
        long timenow = System.currentTimeMillis();

        //compara com o time end
        if(timenow > mensagem_para_fa.getTimeend()){
            // Deletes the logged-in user's copy at mensagem_para_fa/{userId}/{postId}. The row is
            // still bound and shown in this pass. If the user itself is null, the
            // NullPointerException is caught by the outer try.
            try {
                if ((usuarioLogado.getId() != null) && (mensagem_para_fa.getIdPostagem() != null)) {
                    DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase().child("mensagem_para_fa").child(usuarioLogado.getId()).child(mensagem_para_fa.getIdPostagem());
                    // When offline nothing is removed, so the same check runs again the next time
                    // the row is bound.
                    if (ConexaoInternet.statusInternet(context)) {
                        try {
                            firebaseRef.removeValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }



        // The animation runs on the description each time the row is bound, so scrolling a row
        // back into view plays it again. A null code starts nothing.
        if(qAnimacaoEscolheu !=null) {
            try {

                // Each code is an exact string mapped to one anim resource. The chain stops at the
                // first match, and a code not listed starts no animation.
                if (qAnimacaoEscolheu.equals("qA-GPC")) {
                    //R.anim.animrodarpracima
                    Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.animrodarpracima);
                    holder.descricao.startAnimation(myAnim);


                } else if (qAnimacaoEscolheu.equals("qA-GPCSP")) {
                    //R.anim.animrodarpracimasemparar
                    Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimasemparar);
                    holder.descricao.startAnimation(myAnim);


                } else if (qAnimacaoEscolheu.equals("qA-GAHPCSP")) {
                    //R.anim.animrodarpracimantisemparar
                    Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimantisemparar);
                    holder.descricao.startAnimation(myAnim);


                } else if (qAnimacaoEscolheu.equals("qA-T")) {
                    //R.anim.animtogether

                    Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.animtogether);
                    holder.descricao.startAnimation(myAnim);


                } else if (qAnimacaoEscolheu.equals("qA-TR")) {
                    //R.anim.animtranslate
                    Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.animtranslate);
                    holder.descricao.startAnimation(myAnim);


                } else if (qAnimacaoEscolheu.equals("qA-Z")) {
                    //R.anim.zoomanim
                    Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.zoomanim);
                    holder.descricao.startAnimation(myAnim);


                } else if (qAnimacaoEscolheu.equals("qA-ZO")) {
                    //R.anim.zoomoutanim

                    Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.zoomoutanim);
                    holder.descricao.startAnimation(myAnim);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The compared strings, such as "esseNegrito", "esseItalido" and "esseSubrinhado", must
        // match the stored values character for character. Any other value leaves that style
        // off.
        int estiloFonte = Typeface.NORMAL;
        // Paint flags stay on a recycled view, so the underline bit is cleared first and set again
        // only when this message asks for it.
        holder.descricao.setPaintFlags(holder.descricao.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        // Bold and italic are collected as bits in estiloFonte and applied only after the font
        // file is chosen, because loading a typeface from assets would drop any style set earlier.
        // Example: bold plus italic gives NORMAL(0) | BOLD(1) | ITALIC(2) = 3, which is
        // BOLD_ITALIC.
        if((eeNegrito != null) && eeNegrito.equals("esseNegrito")){

            try {
              estiloFonte |= Typeface.BOLD;
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        if(eeItalico != null){
            try {
                if(eeItalico.equals("esseItalido")){
                   estiloFonte |= Typeface.ITALIC;
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        if((eeSublinhado != null) && eeSublinhado.equals("esseSubrinhado")){
            try {
                // Underline uses the paint flag rather than a Typeface style, so it works the same
                // with every font file.
                holder.descricao.setPaintFlags(holder.descricao.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        // Each color name is matched exactly, and at most one name can match. A null color gets
        // the same value as "Preto"; "Transparente" makes the description invisible while still
        // taking up space.
        if(queCorEscolhi !=null) {
            try{
            if(queCorEscolhi.equals("Amarelo")){
                holder.descricao.setTextColor(Color.YELLOW);
            } if(queCorEscolhi.equals("Azul")){
                holder.descricao.setTextColor(Color.BLUE);
            } if(queCorEscolhi.equals("Branco")){
                holder.descricao.setTextColor(Color.WHITE);
            } if(queCorEscolhi.equals("Cinza")){
                holder.descricao.setTextColor(Color.GRAY);
            } if(queCorEscolhi.equals("Dourado")){
                holder.descricao.setTextColor(Color.parseColor("#EEC75E"));
            } if(queCorEscolhi.equals("Laranja")){
                holder.descricao.setTextColor(Color.parseColor("#FFC107"));
            } if(queCorEscolhi.equals("Marrom")){
                holder.descricao.setTextColor(Color.parseColor("#A3841E"));
            } if(queCorEscolhi.equals("Preto")){
                holder.descricao.setTextColor(Color.parseColor("#030303"));
            } if(queCorEscolhi.equals("Rosa")){
                holder.descricao.setTextColor(Color.parseColor("#FA2FF3"));
            } if(queCorEscolhi.equals("Transparente")){
                holder.descricao.setTextColor(Color.TRANSPARENT);
            } if(queCorEscolhi.equals("Verde")){
                holder.descricao.setTextColor(Color.parseColor("#4ECA56"));
            } if(queCorEscolhi.equals("Vermelho")){
                holder.descricao.setTextColor(Color.parseColor("#D65306"));
            }
            } catch (Exception e){e.printStackTrace();}
        }else {
        holder.descricao.setTextColor(Color.parseColor("#030303"));
        }

        //delius_swash_caps.ttf   esta e a padrao

        if(qualEstiloFonte !=null) {
            // Each font name maps to a .ttf file in the app's assets, and a new Typeface is
            // created from the file on every bind. createFromAsset throws when the file is
            // missing; that is caught and the view keeps its current typeface. A null name falls
            // back to delius_swash_caps.ttf, the same file as the EsseEOdelius_swash_caps choice.
            try{
                if(qualEstiloFonte.equals("EsseEOaguafina_script")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "aguafina_script.ttf");
                    holder.descricao.setTypeface(tf);
                }
                if(qualEstiloFonte.equals("EsseEObungee_shade")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "bungee_shade.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOdelius_swash_caps")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOeater")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "eater.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOfauna_one")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fauna_one.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOfinger_paint")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "finger_paint.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOfontdiner_swanky")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fontdiner_swanky.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOmacondo_swash_caps")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "macondo_swash_caps.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOmonoton")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "monoton.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOmystery_quest")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "mystery_quest.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOpress_start_2p")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "press_start_2p.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOrock_salt")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "rock_salt.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOsofia")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "sofia.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOvampiro_one")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                    holder.descricao.setTypeface(tf);

                }
                if(qualEstiloFonte.equals("EsseEOvampiro_one")){
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                    holder.descricao.setTypeface(tf);

                }

            } catch (Exception e){e.printStackTrace();}
        }else {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
        holder.descricao.setTypeface(tf);
        }
        // Builds the styled variant of whatever typeface was just set. The second argument lets
        // TextView fake bold or slant when the font file has no such variant. This has to run
        // after the font selection above, or the style bits would be lost.
        holder.descricao.setTypeface(Typeface.create(holder.descricao.getTypeface(), estiloFonte), estiloFonte);

        // setTextSize(float) takes sp units. Example: "24" gives 24sp. Only the listed strings
        // from "10" to "150" change the size, and a null value gives 14sp.
        if(tamDaFonte !=null) {
            try {
                if (tamDaFonte.equals("10")) {
                    holder.descricao.setTextSize(10);
                }
                if (tamDaFonte.equals("12")) {
                    holder.descricao.setTextSize(12);
                }
                if (tamDaFonte.equals("14")) {
                    holder.descricao.setTextSize(14);
                }
                if (tamDaFonte.equals("16")) {
                    holder.descricao.setTextSize(16);
                }
                if (tamDaFonte.equals("18")) {
                    holder.descricao.setTextSize(18);
                }
                if (tamDaFonte.equals("20")) {
                    holder.descricao.setTextSize(20);
                }
                if (tamDaFonte.equals("22")) {
                    holder.descricao.setTextSize(22);
                }
                if (tamDaFonte.equals("24")) {
                    holder.descricao.setTextSize(24);
                }
                if (tamDaFonte.equals("26")) {
                    holder.descricao.setTextSize(26);
                }
                if (tamDaFonte.equals("28")) {
                    holder.descricao.setTextSize(28);
                }
                if (tamDaFonte.equals("30")) {
                    holder.descricao.setTextSize(30);
                }
                if (tamDaFonte.equals("40")) {
                    holder.descricao.setTextSize(40);
                }
                if (tamDaFonte.equals("50")) {
                    holder.descricao.setTextSize(50);
                }
                if (tamDaFonte.equals("60")) {
                    holder.descricao.setTextSize(60);
                }
                if (tamDaFonte.equals("70")) {
                    holder.descricao.setTextSize(70);
                }
                if (tamDaFonte.equals("80")) {
                    holder.descricao.setTextSize(80);
                }
                if (tamDaFonte.equals("90")) {
                    holder.descricao.setTextSize(90);
                }
                if (tamDaFonte.equals("100")) {
                    holder.descricao.setTextSize(100);
                }

                if (tamDaFonte.equals("110")) {
                    holder.descricao.setTextSize(110);
                }
                if (tamDaFonte.equals("120")) {
                    holder.descricao.setTextSize(120);
                }
                if (tamDaFonte.equals("130")) {
                    holder.descricao.setTextSize(130);
                }
                if (tamDaFonte.equals("140")) {
                    holder.descricao.setTextSize(140);
                }
                if (tamDaFonte.equals("150")) {
                    holder.descricao.setTextSize(150);
                }
            } catch (Exception e){e.printStackTrace();}
        }else {
            holder.descricao.setTextSize(14);
        }


        //Recupera foto postagem
        try {
            // Uri.parse throws on a null string; that is caught, and the photo stays hidden as set
            // at the top of the bind. An empty string also leaves it hidden.
            Uri uriFotoPostagem = Uri.parse(mensagem_para_fa.getFotoPostagem());

            if (uriFotoPostagem != null) {
                if (!uriFotoPostagem.toString().equals("")) {

                    holder.fotoPostagem.setVisibility(View.VISIBLE);

                    // Glide ties the load to the context's lifecycle. Starting a new load into the
                    // same ImageView cancels any load still pending for it from an earlier bind.
                    Glide.with(context).load(uriFotoPostagem).into(holder.fotoPostagem);

                }
            } else {
                holder.fotoPostagem.setImageResource(R.drawable.avatar);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // A null or empty user photo, or any failure while loading it, shows the avatar
            // drawable. Clearing first cancels a load still running for the row's previous
            // author, which would otherwise replace the avatar.
            if (mensagem_para_fa.getFotoUsuario() != null) {

                if (mensagem_para_fa.getFotoUsuario().equals("")){

                    Glide.with(context).clear(holder.fotoPerfil);
                    holder.fotoPerfil.setImageResource(R.drawable.avatar);

                }else {

                    Uri uri = Uri.parse(mensagem_para_fa.getFotoUsuario());
                    Glide.with(context).load(uri).into(holder.fotoPerfil);

                }
            }else {
                Glide.with(context).clear(holder.fotoPerfil);
                holder.fotoPerfil.setImageResource(R.drawable.avatar);
            }
        }catch (Exception e){
            holder.fotoPerfil.setImageResource(R.drawable.avatar);
        }

        holder.descricao.setText(mensagem_para_fa.getDescricao());

        holder.nome.setText(mensagem_para_fa.getNomeUsuario());

        // The description view is shown, and hidden when the text is null or empty.
        holder.descricao.setVisibility(View.VISIBLE);
        if(mensagem_para_fa.getDescricao()!=null) {
            if (mensagem_para_fa.getDescricao().equals("")) {
                holder.descricao.setVisibility(View.GONE);
            }
        }else {
            holder.descricao.setVisibility(View.GONE);
        }



        //audio
        String tipoAudio = mensagem_para_fa.getCamAudioMsg();



        // Any non-null audio path shows the audio entry; null keeps it hidden.
        try {
            if (tipoAudio != null) {
                if(tipoAudio != null){
                    holder.linearTipoAudio.setVisibility(View.VISIBLE);
                }else {
                 holder.linearTipoAudio.setVisibility(View.GONE);
                }

            }else {
                holder.linearTipoAudio.setVisibility(View.GONE);
            }

        } catch (Exception e){e.printStackTrace();}

        // The post id is sent under the key "IdUsuarioConversa", together with the stored audio
        // path and the local file path. The handler can only fire while the entry is visible.
        holder.linearTipoAudio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                    Intent i = new Intent(context, OuvirAudioDaMensagemActivity.class);
                    i.putExtra("IdUsuarioConversa", mensagem_para_fa.getIdPostagem());
                    i.putExtra("CamAudioMsg", mensagem_para_fa.getCamAudioMsg());
                    i.putExtra("CaminhoArqCelular", mensagem_para_fa.getCaminhoArqCelular());
                    context.startActivity(i);


            }
        });



        // Passing the whole message as "dadosMsg" compiles only because MensagemParaFa is
        // Serializable or Parcelable. The extra is a copy, so edits made in the opened screen do
        // not reach this list.
        holder.visualizarComentario.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(context, ComentariosMensagemFaActivity.class);
                //Envio a postagem clicada para outra tela de acordo com o mostrado na imagem
                intent.putExtra("idPostagemParaFa", mensagem_para_fa.getIdPostagem() );
                intent.putExtra("dadosMsg", mensagem_para_fa );
                intent.putExtra("oQueE", "abrirComentario");
                intent.putExtra("userid", mensagem_para_fa.getId() );
                context.startActivity( intent );


            }
        });

        holder.fotoPerfil.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {



            }
        });

        // Opens the post screen with the message and its fields as separate extras. Unlike the
        // description tap, this one also sends the date as "postagemData".
        holder.fotoPostagem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, AbrirPostagemActivity.class);
                intent.putExtra("postagem", mensagem_para_fa);
                intent.putExtra("idPostagemParaFa", mensagem_para_fa.getIdPostagem());
                intent.putExtra("nomeMeuMiguxo", mensagem_para_fa.getNomeUsuario());
                intent.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getFotoUsuario());
                intent.putExtra("postagemFoto", mensagem_para_fa.getFotoPostagem());
                intent.putExtra("postagemDescricao", mensagem_para_fa.getDescricao());
                intent.putExtra("postagemData", mensagem_para_fa.getDataComplets());
                context.startActivity(intent);

            }
        });

        // Opens the same post screen as the photo tap, with the same extras except "postagemData".
        holder.descricao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, AbrirPostagemActivity.class);
                intent.putExtra("postagem", mensagem_para_fa);
                intent.putExtra("idPostagemParaFa", mensagem_para_fa.getIdPostagem());
                intent.putExtra("nomeMeuMiguxo", mensagem_para_fa.getNomeUsuario());
                intent.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getFotoUsuario());
                intent.putExtra("postagemFoto", mensagem_para_fa.getFotoPostagem());
                intent.putExtra("postagemDescricao", mensagem_para_fa.getDescricao());
                context.startActivity(intent);

            }

        });


        // The labels read getDadosUsuario().getNome(), so the menu needs the message's author data
        // to be present. The position of each label is the index handled in the switch below, so
        // reordering the labels means reordering the cases.
        holder.imageInfoMensagem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                final CharSequence[] items = { "Ver produtos de empresas que "+ mensagem_para_fa.getDadosUsuario().getNome() +" revende", "Conversar", "Postagens", "Álbum de fotos", "Recados", "Anúncios", "Serviços", "Momentos", "Perfil", "Deletar essa postagem", "Ocultar próximas postagens de "+ mensagem_para_fa.getDadosUsuario().getNome()};

                AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha o que deseja fazer.");

                // A checked index of -1 means nothing is preselected. A tap acts at once, and the
                // dialog is dismissed after the switch.
                builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {


                            case 0:


                                // Sends the author's id, name and photo path taken from
                                // getDadosUsuario.
                                Intent intent0 = new Intent(context, ProdutosQueOMiguxoRevendeActivity.class);
                                intent0.putExtra("miguxoDoCoracaoId", mensagem_para_fa.getDadosUsuario().getId());
                                intent0.putExtra("nomeMeuMiguxo", mensagem_para_fa.getDadosUsuario().getNome());
                                intent0.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getDadosUsuario().getCaminhoFoto());
                                context.startActivity(intent0);


                                break;




                            case 1:

                                // Opens the chat with the author's full Usuario object as
                                // "conversaContato".
                                Intent i = new Intent(context, ConversaActivity.class);
                                i.putExtra("conversaContato", mensagem_para_fa.getDadosUsuario() );
                                context.startActivity(i);


                                break;

                            case 2:


                                // This case and the album case take the id, name and photo from
                                // the message's own fields. The other cases read them from
                                // getDadosUsuario.
                                Intent intent = new Intent(context, MiguxoDoCoracaoPostagensActivity.class);
                                intent.putExtra("miguxoDoCoracaoId", mensagem_para_fa.getId());
                                intent.putExtra("nomeMeuMiguxo", mensagem_para_fa.getNomeUsuario());
                                intent.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getFotoUsuario());
                                intent.putExtra("miguxoDoCoracaoEmail", mensagem_para_fa.getDadosUsuario().getEmail());
                                context.startActivity(intent);


                                break;

                            case 3:

                                // The two "Acompanha" extras are always sent as empty strings
                                // here.
                                Intent intent2 = new Intent(context, MeuMiguxoAlbumDeFotosActivity.class);
                                intent2.putExtra("miguxoDoCoracaoNome", mensagem_para_fa.getNomeUsuario());
                                intent2.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getFotoUsuario());
                                intent2.putExtra("miguxoDoCoracaoAcompanha", "");
                                intent2.putExtra("miguxoDoCoracaoAcompanhado", "");
                                intent2.putExtra("miguxoDoCoracaoId", mensagem_para_fa.getId());
                                context.startActivity(intent2);

                                break;

                            case 4:

                                Intent intent3 = new Intent(context, RecadosDoMeuMiguxoActivity.class);
                                intent3.putExtra("miguxoDoCoracaoId", mensagem_para_fa.getDadosUsuario().getId());
                                intent3.putExtra("nomeMeuMiguxo", mensagem_para_fa.getDadosUsuario().getNome());
                                intent3.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getDadosUsuario().getCaminhoFoto());
                                intent3.putExtra("miguxoDoCoracaoEmail", mensagem_para_fa.getDadosUsuario().getEmail());
                                context.startActivity(intent3);

                                break;

                            case 5:

                                // Sends the author's id together with the full Usuario object
                                // under "usuarioSelecionado".
                                Intent intent4 = new Intent(context, AnunciosPerfilAmigoSelecionadoActivity.class);
                                intent4.putExtra("miguxoDoCoracaoId", mensagem_para_fa.getDadosUsuario().getId());
                                intent4.putExtra("usuarioSelecionado", mensagem_para_fa.getDadosUsuario());
                                context.startActivity(intent4);

                                break;

                            case 6:

                                Intent intent6 = new Intent(context, MeuMiguxoListaDeServicosActivity.class);
                                intent6.putExtra("miguxoDoCoracaoId", mensagem_para_fa.getDadosUsuario().getId());
                                intent6.putExtra("nomeMeuMiguxo", mensagem_para_fa.getDadosUsuario().getNome());
                                intent6.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getDadosUsuario().getCaminhoFoto());
                                context.startActivity(intent6);

                                break;


                            case 7:

                                // Opens the author's stories with their id as "userid" and their
                                // Usuario object as "dUsuStore".
                                Intent intent5 = new Intent(context, StoryActivity.class);
                                intent5.putExtra("userid", mensagem_para_fa.getDadosUsuario().getId() );
                                intent5.putExtra("dUsuStore", mensagem_para_fa.getDadosUsuario());
                                context.startActivity(intent5);

                                break;


                            case 8:

                                // Passes only the author's Usuario object; the profile screen
                                // takes everything from it.
                                Intent intent7 = new Intent(context, PerfilAmigoSelecionadoActivity.class);
                                intent7.putExtra("usuarioSelecionado", mensagem_para_fa.getDadosUsuario());
                                context.startActivity(intent7);

                                break;

                            case 9:



                                // A separate confirmation dialog opens while the options dialog is
                                // dismissed below.
                                AlertDialog.Builder builder4 = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                                builder4.setTitle("Tem certeza que deseja deletar a postagem de " + mensagem_para_fa.getDadosUsuario().getNome() + "?");

                                // The positive button is the one labelled "Cancelar" and does
                                // nothing but close the dialog. The deletion is wired to the
                                // negative button.
                                builder4.setPositiveButton("Cancelar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                                builder4.setNegativeButton("Deletar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        // Uses the same node path as the end-time removal in
                                        // onBindViewHolder. removeValue is asynchronous and its
                                        // result is not awaited, so the success Toast appears
                                        // before the server confirms.
                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase().child("mensagem_para_fa").child(usuarioLogado.getId()).child(mensagem_para_fa.getIdPostagem());
                                        if (ConexaoInternet.statusInternet(context)) {

                                            firebaseRef.removeValue();
                                            Toast.makeText(context, "Postagem removida com sucesso!", Toast.LENGTH_SHORT).show();
                                        }else {
                                            Toast.makeText(context, "Para deletar essa postagem, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                });
                                builder4.create().show();





                                break;


                            case 10:



                                // Confirmation for stopping the author's posts; the options dialog
                                // is dismissed independently.
                                AlertDialog.Builder builder7 = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                                builder7.setTitle("Tem certeza que deseja parar de receber as postagens de " + mensagem_para_fa.getDadosUsuario().getNome() + "?");

                                builder7.setPositiveButton("Cancelar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                });
                                builder7.setNegativeButton("Parar de receber", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // A multi-path updateChildren writes only
                                        // /fans/{authorId}/{userId}/receberPostagens = "Não" and
                                        // leaves the sibling fields alone. There is no connection
                                        // check here; the Firebase client queues the write locally
                                        // until it can be sent.
                                        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
                                        Map updatesBusnUsuLog = new HashMap();
                                        updatesBusnUsuLog.put("/fans/" +mensagem_para_fa.getId() +  "/" + usuarioLogado.getId() +  "/receberPostagens", "Não");

                                        firebaseRef.updateChildren(updatesBusnUsuLog);


                                    }
                                });
                                builder7.create().show();

                                break;



                        }
                        // Runs after every item, including the two that open confirmation dialogs.
                        // Those dialogs stay open on their own.
                        alertDialogRadio.dismiss();
                    }
                });


                alertDialogRadio = builder.create();
                alertDialogRadio.show();



            }
        });

        // The album icon appears only when the message's type string is exactly "aAlbumF".
        if(mensagem_para_fa.getoQueEessaPostagem()!=null) {
            if (mensagem_para_fa.getoQueEessaPostagem().equals("aAlbumF")) {
                holder.imageIdAlbumMensagem.setVisibility(View.VISIBLE);
            }else {
                holder.imageIdAlbumMensagem.setVisibility(View.GONE);
            }
        }else {
            holder.imageIdAlbumMensagem.setVisibility(View.GONE);
        }


        //recuperar curtidas (from mensagem para fa)
        DatabaseReference curtidasRef = ConfiguracaoFirebase.getFirebase()
                .child("mensagens-curtidas-pelos-fa")
                .child(mensagem_para_fa.getId())
                .child(mensagem_para_fa.getIdPostagem());

        // Until the reply comes the star has no listener, so a recycled row can't like its
        // previous post. The reply may come after the row was recycled for another post; it is
        // then dropped.
        holder.legalButton.setOnLikeListener(null);
        // The tag is compared by reference in the callback. A reply is therefore dropped even if
        // the row was rebound to a different MensagemParaFa object for the same post.
        holder.itemView.setTag(mensagem_para_fa);
        // This is a single read, not a live listener, so the count and star state update only when
        // the row is bound again.
        curtidasRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (holder.itemView.getTag() != mensagem_para_fa) {
                    return;
                }

                //Verifica quantidade de likes
                int qtdLikes = 0;
                // The count is read by mapping the whole snapshot onto MensagemParaFaAmada; with
                // no qtdadeAmei child it stays 0.
                if( snapshot.hasChild("qtdadeAmei") ){
                    MensagemParaFaAmada likes = snapshot.getValue(MensagemParaFaAmada.class);
                    qtdLikes = likes.getQtdadeAmei();
                }

                //Verificar cada like
                if( snapshot.hasChild( usuarioLogado.getId() ) ){
                    //Usuario logado já deu like na mensagem
                    //checando se já deu like sempre que a imagem é carregado
                    holder.legalButton.setLiked(true);
                }else {
                    holder.legalButton.setLiked(false);
                }

                //Recuperando dados para salvar o post curtido
                final MensagemParaFaAmada amada = new MensagemParaFaAmada();
                amada.setMensagemParaFa(mensagem_para_fa);
                amada.setUsuario(usuarioLogado);

                amada.setQtdadeAmei(qtdLikes);


                // The listener is set only here, after the current like state has been applied
                // with setLiked. Setting the state from the database therefore never counts as a
                // new tap.
                holder.legalButton.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void liked(LikeButton likeButton) {

                        // When offline nothing is saved, no notification is sent, and a Toast
                        // tells the user why.
                        if (ConexaoInternet.statusInternet(context)) {

                            amada.salvar();
                            // Shows the count held by amada after salvar returns.
                            holder.qtdAmei.setText( amada.getQtdadeAmei() + " Gostei" );

                        notify = true;
                        if(notify){
                            try {
                                // Sends the push message to the author's id with the liker's name
                                // and the post description. A failure here is printed and does not
                                // undo the saved like.
                                sendStoryNotification(mensagem_para_fa.getId(), usuarioLogado.getNome(), "Gostou da sua postagem "+mensagem_para_fa.getDescricao(), mensagem_para_fa.getIdPostagem(),  mensagem_para_fa.getNomeUsuario(), mensagem_para_fa.getFotoUsuario(), mensagem_para_fa.getFotoPostagem(), mensagem_para_fa.getDescricao());
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else {
                            try {
                                sendStoryNotification(mensagem_para_fa.getId(), usuarioLogado.getNome(), "Gostou da sua postagem" + mensagem_para_fa.getDescricao(), mensagem_para_fa.getIdPostagem(), mensagem_para_fa.getNomeUsuario(), mensagem_para_fa.getFotoUsuario(), mensagem_para_fa.getFotoPostagem(), mensagem_para_fa.getDescricao());
                                notify = false;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        }else {
                            Toast.makeText(context,"Para curtir essa mensagem, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                        }



                    }

                    @Override
                    public void unLiked(LikeButton likeButton) {

                        if (ConexaoInternet.statusInternet(context)) {

                            // Shows the count held by amada after remover returns; offline,
                            // nothing is removed.
                            amada.remover();
                            holder.qtdAmei.setText( amada.getQtdadeAmei() + " Gostei" );

                        }else {
                            Toast.makeText(context,"Para Descurtir essa mensagem, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                        }




                    }
                });

                // This label, " gostaram", is the one shown right after the read; after a tap, the
                // star handlers change it to " Gostei".
                holder.qtdAmei.setText( amada.getQtdadeAmei() + " gostaram" );





                // Opens the list of users who liked, for this post id and author id. It is wired
                // inside the callback, so a dropped stale reply never rewires it.
                holder.qtdAmei.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        Intent intent = new Intent(context, AmigosQueCurtiramMinhaFotoPostagemActivity.class);
                        //Envio a postagem clicada para outra tela de acordo com o mostrado na imagem
                        intent.putExtra("idPostagemParaFa", mensagem_para_fa.getIdPostagem() );
                        intent.putExtra("idUsuPostagem", mensagem_para_fa.getId());
                        context.startActivity( intent );


                    }
                });
            }

            // If the read fails, the star keeps the null listener set before the read and cannot
            // be toggled until the row is bound again.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });





    }

    /**
     * Instance state shared by all rows; the like handler sets it before deciding how to send the
     * notification.
     */
    boolean notify = false;

    /**
     * Assigned in onBindViewHolder, so sendStoryNotification relies on at least one bind having
     * created it first.
     */
    APIService apiService;

    /**
     * Looks up the receiver's device token under "Tokens" and posts one push message per match
     * through apiService. The listener is added with addListenerForSingleValueEvent, so it is
     * removed after the first delivery and each call sends the notification once.
     */
    private void sendStoryNotification(final String receiver, final String username, final String textoMensagem, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao){


        // The logged-in user is read once per call and sent as the sender inside Data.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        try {
            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            // Keys under a node are unique, so orderByKey().equalTo(receiver) matches at most one
            // child. The loop below runs zero or one time, and a receiver with no stored token
            // gets nothing.
            Query query = tokens.orderByKey().equalTo(receiver);

            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for (DataSnapshot snapshot: dataSnapshot.getChildren()) {
                        try {
                            // The stored token is mapped to Token, and its getToken value becomes
                            // the recipient of the Sender.
                            Token token = snapshot.getValue(Token.class);
                            int icon = R.mipmap.ic_launcher;

                            // The receiver id is passed twice, along with the fixed type tag
                            // "gostouPostagem" and the launcher icon resource. The post's name,
                            // photos and description travel with it so the notification can
                            // describe the post.
                            Data data = new Data(idPostagem, icon, username+": "+textoMensagem, "Curtiu sua Postagem",
                                    receiver, dadosUsuLog, "gostouPostagem",
                                    receiver, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);



                            Sender sender = new Sender(data, token.getToken());


                            // enqueue sends the request asynchronously; Retrofit on Android
                            // delivers the callback on the main thread. A failed delivery reaches
                            // onFailure and is ignored, so the like stays saved whether or not the
                            // push arrives.
                            apiService.sendNotification(sender)

                                    .enqueue(new Callback<MyResponse>() {
                                        @Override
                                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                            if (response.code() == 200) {
                                                int success = response.body().success;
                                            }
                                        }
                                        @Override
                                        public void onFailure(Call<MyResponse> call, Throwable t) {

                                        }
                                    });



                        }catch (Exception e){e.printStackTrace();}
                    }
                }
                @Override
                public void onCancelled(DatabaseError databaseError) {}
            });
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public int getItemCount() {
        // Read live from the list given to the constructor.
        return listaMensagem.size();
    }

    /**
     * Looks up each view once per inflated row, so binds reuse the references instead of calling
     * findViewById again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtArrasteODedoUsuarioEnquete;
        Button btnMensagemFAPerguntaNao;
        Button btnMensagemFAPerguntaSim;
        Button buttonSaberMais;
        TextView textoDescricaoLink;
        TextView txtMensagemFAPerguntaEnquete;
        ImageButton imageInfoMensagem;
        ImageButton imageIdAlbumMensagem;
        CircleImageView fotoPerfil;
        ImageView fotoPostagem;
        TextView nome;
        TextView descricao;
        ImageButton visualizarComentario;
        LikeButton legalButton;
        LikeButton likeButton;
        ImageButton imageCompartilharMensagem;
        LikeButton ameiButton;
        TextView qtdAmei;
        TextView hor;
        LinearLayout linearTipoAudio;
        LinearLayout lLEnqueteSimples;
        LinearLayout lLOpcaoComLynk;



        public MyViewHolder(View itemView) {
            super(itemView);
            // Several fields are bound to ids whose names differ from the field names, for example
            // legalButton to star_button3 and descricao to textDescricaoPostagemAbrir. Check the
            // id before changing the layout.
            txtArrasteODedoUsuarioEnquete = itemView.findViewById(R.id.txtArrasteODedoUsuarioEnquete);

            btnMensagemFAPerguntaNao = itemView.findViewById(R.id.btnMensagemFAPerguntaNao);
            btnMensagemFAPerguntaSim = itemView.findViewById(R.id.btnMensagemFAPerguntaSim);
            buttonSaberMais = itemView.findViewById(R.id.buttonSaberMais);
            textoDescricaoLink = itemView.findViewById(R.id.textoDescricaoLink);

            txtMensagemFAPerguntaEnquete = itemView.findViewById(R.id.txtMensagemFAPerguntaEnquete);

            imageInfoMensagem = itemView.findViewById(R.id.imageInfoMensagem);

            imageIdAlbumMensagem = itemView.findViewById(R.id.imageIdAlbumMensagem);

            fotoPerfil = itemView.findViewById(R.id.imagePerfilPostagemAbrir);
            fotoPostagem = itemView.findViewById(R.id.imagePostagemSelecionadaAbrir);
            nome = itemView.findViewById(R.id.textPerfilPostagemAbrir);
            qtdAmei = itemView.findViewById(R.id.textQtdCurtidasPostagemAbrir);
            descricao = itemView.findViewById(R.id.textDescricaoPostagemAbrir);
            visualizarComentario = itemView.findViewById(R.id.imageComentarioMensagem);
            legalButton = itemView.findViewById(R.id.star_button3);
            hor = itemView.findViewById(R.id.textDataPostagemAbrir);
            linearTipoAudio = itemView.findViewById(R.id.linearTipoAudio);

            lLEnqueteSimples = itemView.findViewById(R.id.lLEnqueteSimples);
            lLOpcaoComLynk = itemView.findViewById(R.id.lLOpcaoComLynk);




        }
    }



}
