/*
 * Binds a list of MensagemParaFa posts into RecyclerView rows. onCreateViewHolder inflates the row
 * layout, and MyViewHolder looks up its views once. onBindViewHolder then restyles the text from
 * the message's stored codes (animation, underline, color, font, bold/italic, size), loads images
 * with Glide, shows or hides optional parts, and attaches click handlers that start other
 * activities with extras. Each bind also reads the post's like node from Firebase once, checks
 * through the row tag that the row still shows that post, and then installs like and unlike
 * handlers. Liking calls sendStoryNotification, which finds the author's token under "Tokens" and
 * posts a push message through the Retrofit APIService.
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
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterPostagensDonoComunidade extends RecyclerView.Adapter<AdapterPostagensDonoComunidade.MyViewHolder> {

    /**
     * The list handed to the constructor, kept by reference. Adapter positions index straight into
     * it, and getItemCount reports its size.
     */
    private List<MensagemParaFa> listaMensagem;
    /**
     * Used for Glide loads, font assets, dialogs, toasts, the connectivity check and starting
     * every activity the row opens.
     */
    private Context context;
    private AlertDialog alertDialogOpcoes;
    private String nomeMiguxoEscolhido;
    /**
     * Holds the options dialog created in the info-button handler, so that the item handler can
     * dismiss it after a choice. It is one field shared by all rows, and each new dialog replaces
     * it.
     */
    private AlertDialog alertDialogRadio;
    /**
     * These style codes are copied from the message being bound at the start of each
     * onBindViewHolder. They are overwritten on every bind, so they only hold meaning during a
     * single bind.
     */
    private String queCorEscolhi;
    private String qAnimacaoEscolheu;
    private String queeSurpresinha;
    private String eeNegrito;
    private String eeItalico;
    private String eeSublinhado;

    /**
     * Assigned again on every bind and read later by sendStoryNotification inside asynchronous
     * callbacks. A notification can therefore only go out after at least one row has been bound.
     */
    APIService apiService;
    StorageReference ref;
    boolean notify = false;

    /**
     * Stores the list and context as given. Nothing is copied or loaded here; all work happens per
     * bind.
     */
    public AdapterPostagensDonoComunidade(List<MensagemParaFa> listaMensagem, Context c) {
        this.listaMensagem = listaMensagem;
        context = c;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_mensagem_para_fa, parent, false);
        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MensagemParaFa mensagem_para_fa = listaMensagem.get(position);
        final Usuario usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
        // Hides the post photo and the audio panel first. Later steps reveal them only when this
        // message has that content, so a recycled row never keeps the previous item's photo or
        // audio bar.
        holder.fotoPostagem.setVisibility(View.GONE);
        holder.linearTipoAudio.setVisibility(View.GONE);
        try {
            // Builds the notification service against the FCM base address on each bind. A failure
            // is only logged and leaves the field as it was.
            apiService = Client.getClient("https://fcm.googleapis.com/").create(APIService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the full date string stored on the message.
        holder.hor.setText(mensagem_para_fa.getDataComplets());
        mensagem_para_fa.getCorDaMsg();
        String tamFonteDaMsg = mensagem_para_fa.getTamFonteDaMsg();
        String qualEstiloFonteDaMsg = mensagem_para_fa.getQualEstiloFonteDaMsg();

        queCorEscolhi = mensagem_para_fa.getQueCorEscolhi();
        eeNegrito = mensagem_para_fa.geteNegrito();
        eeItalico = mensagem_para_fa.geteItalico();
        eeSublinhado = mensagem_para_fa.geteSubrinhado();
        qAnimacaoEscolheu = mensagem_para_fa.getqEfeitoAnimado();
        //efeito animacao
        holder.descricao.clearAnimation();
        // The stored animation code picks one of seven animation resources through an else-if
        // chain, so at most one animation starts. A null or unmatched code leaves the text still,
        // because clearAnimation ran just before.
        if(qAnimacaoEscolheu != null){
            try {
                if (qAnimacaoEscolheu.equals("qA-GPC")){
                    Animation meuAnim2 = AnimationUtils.loadAnimation(context, R.anim.animrodarpracima);
                    holder.descricao.startAnimation(meuAnim2);
                }
                else if (qAnimacaoEscolheu.equals("qA-GPCSP")){
                    Animation meuAnim2 = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimasemparar);
                    holder.descricao.startAnimation(meuAnim2);
                }else
                if (qAnimacaoEscolheu.equals("qA-GAHPCSP")){
                    Animation meuAnim2 = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimantisemparar);
                    holder.descricao.startAnimation(meuAnim2);
                }else
                if (qAnimacaoEscolheu.equals("qA-T")){
                    Animation meuAnim2 = AnimationUtils.loadAnimation(context, R.anim.animtogether);
                    holder.descricao.startAnimation(meuAnim2);
                }else
                if (qAnimacaoEscolheu.equals("qA-TR")){
                    Animation meuAnim2 = AnimationUtils.loadAnimation(context, R.anim.animtranslate);
                    holder.descricao.startAnimation(meuAnim2);
                }else
                if (qAnimacaoEscolheu.equals("qA-Z")){
                    Animation meuAnim2 = AnimationUtils.loadAnimation(context, R.anim.zoomanim);
                    holder.descricao.startAnimation(meuAnim2);
                }else
                if (qAnimacaoEscolheu.equals("qA-ZO")){
                    Animation meuAnim2 = AnimationUtils.loadAnimation(context, R.anim.zoomoutanim);
                    holder.descricao.startAnimation(meuAnim2);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // efeito subrinhado
        holder.descricao.setPaintFlags(holder.descricao.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        if (eeSublinhado != null) {
            if (eeSublinhado.equals("esseSubrinhado")) {
                try {
                    holder.descricao.setPaintFlags(holder.descricao.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        //qual cor foi escolhida para esse texto
        if (queCorEscolhi != null) {
            try {
                if (queCorEscolhi.equals("Amarelo")) {
                    holder.descricao.setTextColor(Color.YELLOW);
                }
                if (queCorEscolhi.equals("Azul")) {
                    holder.descricao.setTextColor(Color.BLUE);
                }
                if (queCorEscolhi.equals("Branco")) {
                    holder.descricao.setTextColor(Color.WHITE);
                }
                if (queCorEscolhi.equals("Cinza")) {
                    holder.descricao.setTextColor(Color.GRAY);
                }
                if (queCorEscolhi.equals("Dourado")) {
                    holder.descricao.setTextColor(Color.parseColor("#EEC75E"));
                }
                if (queCorEscolhi.equals("Laranja")) {
                    holder.descricao.setTextColor(Color.parseColor("#FFC107"));
                }
                if (queCorEscolhi.equals("Marrom")) {
                    holder.descricao.setTextColor(Color.parseColor("#A3841E"));
                }
                if (queCorEscolhi.equals("Preto")) {
                    holder.descricao.setTextColor(Color.parseColor("#030303"));
                }
                if (queCorEscolhi.equals("Rosa")) {
                    holder.descricao.setTextColor(Color.parseColor("#FA2FF3"));
                }
                if (queCorEscolhi.equals("Transparente")) {
                    holder.descricao.setTextColor(Color.TRANSPARENT);
                }
                if (queCorEscolhi.equals("Verde")) {
                    holder.descricao.setTextColor(Color.parseColor("#4ECA56"));
                }
                if (queCorEscolhi.equals("Vermelho")) {
                    holder.descricao.setTextColor(Color.parseColor("#D65306"));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {holder.descricao.setTextColor(Color.parseColor("#030303"));}
        //qual o estilo da fonte da msg

        if(qualEstiloFonteDaMsg != null) {
            try {
                if(qualEstiloFonteDaMsg.equals("EsseEOaguafina_script")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"aguafina_script.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEObungee_shade")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"bungee_shade.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOdelius_swash_caps")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"delius_swash_caps.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOeater")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"eater.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOfauna_one")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"fauna_one.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOfinger_paint")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"finger_paint.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOfontdiner_swanky")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"fontdiner_swanky.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOmacondo_swash_caps")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"macondo_swash_caps.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOmonoton")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"monoton.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOmystery_quest")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"mystery_quest.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOpress_start_2p")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"press_start_2p.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOrock_salt")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"rock_salt.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOsofia")){
                    Typeface customfont = Typeface.createFromAsset(context.getAssets(),"sofia.ttf");
                    holder.descricao.setTypeface(customfont);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")){
                    Typeface custom_font = Typeface.createFromAsset(context.getAssets(),"vampiro_one.ttf");
                    holder.descricao.setTypeface(custom_font);
                }
                if(qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")){
                    Typeface custom_font = Typeface.createFromAsset(context.getAssets(),"vampiro_one.ttf");
                    holder.descricao.setTypeface(custom_font);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(),"delius_swash_caps.ttf");
            holder.descricao.setTypeface(custom_font);
        }
        //efeito negrito e italico, depois da fonte, numa chamada que mantém a fonte
        int estiloTexto = ("esseNegrito".equals(eeNegrito) ? Typeface.BOLD : Typeface.NORMAL)
                | ("esseItalido".equals(eeItalico) ? Typeface.ITALIC : Typeface.NORMAL);
        // When the result is 0, no call is made, and the typeface chosen by the font step stays
        // exactly as it was.
        if (estiloTexto != Typeface.NORMAL) {
            holder.descricao.setTypeface(holder.descricao.getTypeface(), estiloTexto);
        }
        //tamanho da fonte da msg

        if (tamFonteDaMsg != null){
            try {
                if(tamFonteDaMsg.equals("10")){
                    holder.descricao.setTextSize(10);
                }
                if(tamFonteDaMsg.equals("12")){
                    holder.descricao.setTextSize(12);
                }
                if(tamFonteDaMsg.equals("14")){
                    holder.descricao.setTextSize(14);
                }
                if(tamFonteDaMsg.equals("16")){
                    holder.descricao.setTextSize(16);
                }
                if(tamFonteDaMsg.equals("18")){
                    holder.descricao.setTextSize(18);
                }
                if(tamFonteDaMsg.equals("20")){
                    holder.descricao.setTextSize(20);
                }
                if(tamFonteDaMsg.equals("22")){
                    holder.descricao.setTextSize(22);
                }
                if(tamFonteDaMsg.equals("24")){
                    holder.descricao.setTextSize(24);
                }
                if(tamFonteDaMsg.equals("26")){
                    holder.descricao.setTextSize(26);
                }
                if(tamFonteDaMsg.equals("28")){
                    holder.descricao.setTextSize(28);
                }
                if(tamFonteDaMsg.equals("30")){
                    holder.descricao.setTextSize(30);
                }
                if(tamFonteDaMsg.equals("40")){
                    holder.descricao.setTextSize(40);
                }
                if(tamFonteDaMsg.equals("50")){
                    holder.descricao.setTextSize(50);
                }
                if(tamFonteDaMsg.equals("60")){
                    holder.descricao.setTextSize(60);
                }
                if(tamFonteDaMsg.equals("70")){
                    holder.descricao.setTextSize(70);
                }
                if(tamFonteDaMsg.equals("80")){
                    holder.descricao.setTextSize(80);
                }
                if(tamFonteDaMsg.equals("90")){
                    holder.descricao.setTextSize(90);
                }
                if(tamFonteDaMsg.equals("100")){
                    holder.descricao.setTextSize(100);
                }
                if(tamFonteDaMsg.equals("110")){
                    holder.descricao.setTextSize(110);
                }
                if(tamFonteDaMsg.equals("120")){
                    holder.descricao.setTextSize(120);
                }
                if(tamFonteDaMsg.equals("130")){
                    holder.descricao.setTextSize(130);
                }
                if(tamFonteDaMsg.equals("140")){
                    holder.descricao.setTextSize(140);
                }
                if(tamFonteDaMsg.equals("150")){
                    holder.descricao.setTextSize(150);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {holder.descricao.setTextSize(14);}

       try {
           // The author's avatar comes from the stored photo address. Any exception while parsing
           // or loading is logged, and the avatar view keeps whatever it showed before.
           Uri uri = Uri.parse(mensagem_para_fa.getFotoUsuario());
           Glide.with(context).load(uri).into(holder.fotoPerfil);
       }catch (Exception e){
           e.printStackTrace();
       }
        //foto postagem
        try {
            // The photo view was hidden at the top of the bind and becomes visible only for a
            // non-empty address. An empty string leaves it hidden. A null address makes Uri.parse
            // throw, which lands in the catch and also leaves the photo hidden.
            Uri uri = Uri.parse(mensagem_para_fa.getFotoPostagem());
            if(uri != null) {
                if (!uri.toString().equals("")){
                    holder.fotoPostagem.setVisibility(View.VISIBLE);
                Glide.with(context).load(uri).into(holder.fotoPostagem);
                }
            }else {
                holder.fotoPostagem.setImageResource(R.drawable.avatar);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Text and author name are set before the visibility check below, which decides whether
        // the text view is shown at all.
        holder.descricao.setText(mensagem_para_fa.getDescricao());
        holder.nome.setText( mensagem_para_fa.getNomeUsuario());

        ///filtro que nao aceita msg vazias
        if(mensagem_para_fa.getDescricao() != null) {
            String descricaoPostagem = mensagem_para_fa.getDescricao();
            if (descricaoPostagem.equals("")) {
                holder.descricao.setVisibility(View.GONE);
            } else {
                holder.descricao.setVisibility(View.VISIBLE);
            }
        }else {holder.descricao.setVisibility(View.GONE);}

        /////// audio de msg
            String audio = mensagem_para_fa.getCamAudioMsg();
        try {
            if (audio != null) {
                if (audio != null) {
                    holder.linearTipoAudio.setVisibility(View.VISIBLE);
                } else {
                    holder.linearTipoAudio.setVisibility(View.GONE);
                }
            } else {
                holder.linearTipoAudio.setVisibility(View.GONE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Opens the audio player and passes the post id under the key "IdUsuarioConversa", along
        // with the remote audio path and the local file path stored on the message.
        holder.linearTipoAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OuvirAudioDaMensagemActivity.class);
                intent.putExtra("IdUsuarioConversa",mensagem_para_fa.getIdPostagem());
                intent.putExtra("CamAudioMsg",mensagem_para_fa.getCamAudioMsg());
                intent.putExtra("CaminhoArqCelular",mensagem_para_fa.getCaminhoArqCelular());
                context.startActivity(intent);
            }
        });
        // Opens the comments screen with the post id, the whole message object, the mode flag
        // "abrirComentario" and the message's getId() under "userid".
        holder.visualizarComentario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ComentariosMensagemFaActivity.class);
                intent.putExtra("idPostagemParaFa", mensagem_para_fa.getIdPostagem());
                intent.putExtra("dadosMsg", mensagem_para_fa);
                intent.putExtra("oQueE","abrirComentario");
                intent.putExtra("userid", mensagem_para_fa.getId());
                context.startActivity(intent);
            }
        });
        holder.fotoPerfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Tapping the photo opens the full post with the message and its id, author name, photo
        // addresses, description and date.
        holder.fotoPostagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AbrirPostagemActivity.class);
                intent.putExtra("postagem", mensagem_para_fa);
                intent.putExtra("idPostagemParaFa", mensagem_para_fa.getIdPostagem());
                intent.putExtra("nomeMeuMiguxo", mensagem_para_fa.getNomeUsuario());
                intent.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getFotoUsuario());
                intent.putExtra("postagemFoto", mensagem_para_fa.getFotoPostagem());
                intent.putExtra("postagemDescricao", mensagem_para_fa.getDescricao());
                intent.putExtra("postagemData", mensagem_para_fa.getData());
                context.startActivity(intent);
            }
        });
        // Tapping the text opens the same screen with the same extras as a photo tap, except that
        // "postagemData" is not sent.
        holder.descricao.setOnClickListener(new View.OnClickListener() {
            @Override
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
        // Shows a single-choice menu about the post's author. The first label is built from
        // getDadosUsuario().getNome(), so that object must be non-null when the button is tapped.
        // Item indexes 0 to 8 follow the order of the itens array and map one-to-one onto the
        // switch cases.
        holder.imageInfoMensagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence[] itens = {
                        "Ver produtos de empresas que " + mensagem_para_fa.getDadosUsuario().getNome() + " revende",
                        "Conversar", "Postagens", "Álbum de fotos", "Recados", "Anúncios", "Serviços", "Momentos", "Perfil"
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle("Escolha o que deseja fazer.");
                // Passing -1 as the checked item means nothing is preselected, so any tap is a
                // fresh choice that runs immediately.
                builder.setSingleChoiceItems(itens, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {

                        // Cases 2 and 3 take the author's id, name and photo from the message
                        // itself. The other cases read them from getDadosUsuario(), and cases 1,
                        // 5, 7 and 8 pass that whole user object as an extra.
                        switch (item) {
                            case 0:
                                Intent produtosRevendidos = new Intent(context, ProdutosQueOMiguxoRevendeActivity.class);
                                produtosRevendidos.putExtra("miguxoDoCoracaoId", mensagem_para_fa.getDadosUsuario().getId());
                                produtosRevendidos.putExtra("nomeMeuMiguxo", mensagem_para_fa.getDadosUsuario().getNome());
                                produtosRevendidos.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getDadosUsuario().getCaminhoFoto());
                                context.startActivity(produtosRevendidos);
                                break;
                            case 1:
                                Intent conversa = new Intent(context, ConversaActivity.class);
                                conversa.putExtra("conversaContato", mensagem_para_fa.getDadosUsuario());
                                context.startActivity(conversa);
                                break;
                            case 2:
                                Intent postagens = new Intent(context, MiguxoDoCoracaoPostagensActivity.class);
                                postagens.putExtra("miguxoDoCoracaoId", mensagem_para_fa.getId());
                                postagens.putExtra("nomeMeuMiguxo", mensagem_para_fa.getNomeUsuario());
                                postagens.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getFotoUsuario());
                                postagens.putExtra("miguxoDoCoracaoEmail", mensagem_para_fa.getDadosUsuario().getEmail());
                                context.startActivity(postagens);
                                break;
                            case 3:
                                Intent fotos = new Intent(context, MeuMiguxoAlbumDeFotosActivity.class);
                                fotos.putExtra("miguxoDoCoracaoNome", mensagem_para_fa.getNomeUsuario());
                                fotos.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getFotoUsuario());
                                fotos.putExtra("miguxoDoCoracaoAcompanha", "");
                                fotos.putExtra("miguxoDoCoracaoAcompanhado", "");
                                fotos.putExtra("miguxoDoCoracaoId", mensagem_para_fa.getId());
                                context.startActivity(fotos);
                                break;
                            case 4:
                                Intent recados = new Intent(context, RecadosDoMeuMiguxoActivity.class);
                                recados.putExtra("miguxoDoCoracaoId", mensagem_para_fa.getDadosUsuario().getId());
                                recados.putExtra("nomeMeuMiguxo", mensagem_para_fa.getDadosUsuario().getNome());
                                recados.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getDadosUsuario().getCaminhoFoto());
                                recados.putExtra("miguxoDoCoracaoEmail", mensagem_para_fa.getDadosUsuario().getEmail());
                                context.startActivity(recados);
                                break;
                            case 5:
                                Intent anuncios = new Intent(context, AnunciosPerfilAmigoSelecionadoActivity.class);
                                anuncios.putExtra("miguxoDoCoracaoId", mensagem_para_fa.getDadosUsuario().getId());
                                anuncios.putExtra("usuarioSelecionado", mensagem_para_fa.getDadosUsuario());
                                context.startActivity(anuncios);
                                break;
                            case 6:
                                Intent servicos = new Intent(context, MeuMiguxoListaDeServicosActivity.class);
                                servicos.putExtra("miguxoDoCoracaoId", mensagem_para_fa.getDadosUsuario().getId());
                                servicos.putExtra("nomeMeuMiguxo", mensagem_para_fa.getDadosUsuario().getNome());
                                servicos.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getDadosUsuario().getCaminhoFoto());
                                context.startActivity(servicos);
                                break;
                            case 7:
                                Intent intent = new Intent(context, StoryActivity.class);
                                intent.putExtra("userid", mensagem_para_fa.getDadosUsuario().getId());
                                intent.putExtra("dUsuStore", mensagem_para_fa.getDadosUsuario());
                                context.startActivity(intent);
                                break;
                            case 8:
                                Intent perfil = new Intent(context, PerfilAmigoSelecionadoActivity.class);
                                perfil.putExtra("usuarioSelecionado", mensagem_para_fa.getDadosUsuario());
                                context.startActivity(perfil);
                                break;
                        }
                        // Reaching the dialog through the field works because the assignment below
                        // runs before show(), so no click can arrive while the field is still
                        // unset.
                        alertDialogRadio.dismiss();
                    }
                });
                // Stored in the shared field so the item handler above can close this exact
                // dialog.
                alertDialogRadio = builder.create();
                alertDialogRadio.show();
            }
        });
        // The album badge appears only for posts whose type code equals "aAlbumF"; a null type or
        // any other type hides it.
        if (mensagem_para_fa.getoQueEessaPostagem() != null) {
            String tipoPostagem = mensagem_para_fa.getoQueEessaPostagem();
            if (tipoPostagem.equals("aAlbumF")) {
                holder.imageIdAlbumMensagem.setVisibility(View.VISIBLE);
            } else {
                holder.imageIdAlbumMensagem.setVisibility(View.GONE);
            }
        } else {
            holder.imageIdAlbumMensagem.setVisibility(View.GONE);
        }
        // The share button is hidden on every bind, but its handler is still attached. In that
        // handler, the button labelled "Cancelar" does nothing, and the one labelled
        // "Compartilhar" only shows a toast.
        holder.imageCompartilharMensagem.setVisibility(View.GONE);
        holder.imageCompartilharMensagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alert = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
                alert.setTitle("Tem certeza que deseja compartilhar essa postagem?");
                alert.setPositiveButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setNegativeButton("Compartilhar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context, "Compartilhar", Toast.LENGTH_SHORT).show();
                    }

                });
                alert.create().show();
            }
        });

        // Tags the row with this post's id before the asynchronous read starts. The callback
        // compares the tag with its own post id and returns early if the row has been rebound in
        // the meantime. For example: a row bound to post A is scrolled and rebound to post B
        // before A's snapshot arrives. The tag now reads B, so A's callback leaves the row
        // untouched.
        holder.itemView.setTag(mensagem_para_fa.getIdPostagem());
        DatabaseReference reference = ConfiguracaoFirebase.getFirebase();
        // The like node path is author id, then post id. Both must be non-null strings for the
        // path to be built. The listener fires once and is not kept.
        reference.child("mensagens-curtidas-pelos-fa")
                .child(mensagem_para_fa.getId())
                .child(mensagem_para_fa.getIdPostagem())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (!mensagem_para_fa.getIdPostagem().equals(holder.itemView.getTag())) {
                            return;
                        }
                        // If the node has a "qtdadeAmei" child, the whole node is read as
                        // MensagemParaFaAmada and its counter is used. Otherwise the count starts
                        // at 0, as it does for a post nobody has liked.
                        int qtdCurtidas = 0;
                        if (snapshot.hasChild("qtdadeAmei")) {
                            MensagemParaFaAmada likes = snapshot.getValue(MensagemParaFaAmada.class);
                            qtdCurtidas = likes.getQtdadeAmei();
                        }


                        // The node stores the logged-in user's id as a child key when that user
                        // has liked the post. That key sets the button's initial state, and both
                        // branches set it, so recycled rows never keep the old state.
                        if (snapshot.hasChild(usuarioLogado.getId())) {
                            holder.legalButton.setLiked(true);
                        } else {
                            holder.legalButton.setLiked(false);
                        }

                        // A fresh record is built for each snapshot from this message, the
                        // logged-in user and the count just read. The like handlers call salvar or
                        // remover on it and show its counter afterwards.
                        final MensagemParaFaAmada amada = new MensagemParaFaAmada();
                        amada.setMensagemParaFa(mensagem_para_fa);
                        amada.setUsuario(usuarioLogado);
                        amada.setQtdadeAmei(qtdCurtidas);

                        // Replacing the listener on every snapshot keeps the button acting on the
                        // post the row currently shows. Both handlers first check connectivity
                        // through ConexaoInternet; when offline they only show a toast and write
                        // nothing.
                        holder.legalButton.setOnLikeListener(new OnLikeListener() {
                            @Override
                            public void liked(LikeButton likeButton) {
                                if (ConexaoInternet.statusInternet(context)) {
                                    amada.salvar();
                                    // After a like the label reads the record's counter followed
                                    // by " Gostei". The initial label set below uses " gostaram".
                                    holder.qtdAmei.setText(amada.getQtdadeAmei() + " Gostei");
                                    notify = true;
                                    if (notify) {
                                        try {
                                            // The push goes to the post author's id with the
                                            // liker's name, a text that starts with "Gostou da sua
                                            // postagem " followed by the description, and the
                                            // post's id, author name and photo addresses. Any
                                            // exception is logged, so the like already saved stays
                                            // in place.
                                            sendStoryNotification(mensagem_para_fa.getId(), usuarioLogado.getNome(),
                                                    "Gostou da sua postagem " + mensagem_para_fa.getDescricao(),
                                                    mensagem_para_fa.getIdPostagem(), mensagem_para_fa.getNomeUsuario(),
                                                    mensagem_para_fa.getFotoUsuario(), mensagem_para_fa.getFotoPostagem(),
                                                    mensagem_para_fa.getDescricao());
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            sendStoryNotification(mensagem_para_fa.getId(), usuarioLogado.getNome(),
                                                    "Gostou da sua postagem" + mensagem_para_fa.getDescricao(),
                                                    mensagem_para_fa.getIdPostagem(), mensagem_para_fa.getNomeUsuario(),
                                                    mensagem_para_fa.getFotoUsuario(), mensagem_para_fa.getFotoPostagem(),
                                                    mensagem_para_fa.getDescricao());
                                            notify = false;
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                } else {
                                    Toast.makeText(context, "Para curtir essa mensagem, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void unLiked(LikeButton likeButton) {
                                if (ConexaoInternet.statusInternet(context)) {
                                    // Removes the record through remover and then shows its
                                    // counter with the same " Gostei" suffix used after a like.
                                    amada.remover();
                                    holder.qtdAmei.setText(amada.getQtdadeAmei() + " Gostei");
                                } else {
                                    Toast.makeText(context, "Para Descurtir essa mensagem, você precisa estar conectado com a Internet", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                        // Initial label, from the count read in this snapshot.
                        holder.qtdAmei.setText(amada.getQtdadeAmei() + " gostaram");
                        // Tapping the count opens the list of users who liked the post, keyed by
                        // post id and author id.
                        holder.qtdAmei.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, AmigosQueCurtiramMinhaFotoPostagemActivity.class);
                                intent.putExtra("idPostagemParaFa", mensagem_para_fa.getIdPostagem());
                                intent.putExtra("idUsuPostagem", mensagem_para_fa.getId());
                                context.startActivity(intent);
                            }
                        });

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });

    }

    /**
     * Looks up the destination's device token and sends one push message per token found. The
     * query orders "Tokens" by key and filters on equality with destinatario. Keys are unique, so
     * it returns at most one child. The read fires once, and the Retrofit call is queued
     * asynchronously, so this method returns before anything is sent.
     */
    private void sendStoryNotification(String destinatario, final String username, final String textoMensagem, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {
        // Read once when the method is called and captured by the callback, so the payload carries
        // the sender as they were at that moment.
        Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        try {
            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            Query query = tokens.orderByKey().equalTo(destinatario);
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Each child is handled inside its own try block, so an exception on one entry
                    // (for example, a null token) is logged without stopping the loop.
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        Token token = null;
                        try {
                            token = dataSnapshot.getValue(Token.class);
                            // The Data constructor takes its fields positionally. The notification
                            // text is username + ": " + textoMensagem, the title is "Curtiu sua
                            // Postagem", the type marker is "gostouPostagem", destinatario fills
                            // two slots, and the post's name, photos and description follow.
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + textoMensagem,
                                    "Curtiu sua Postagem", destinatario, dadosUsuLog, "gostouPostagem", destinatario,
                                    NomeUsuario, FotoUsuario, FotoPostagem, Descricao);
                            // Sender pairs the payload with the device token taken from the Token
                            // record.
                            Sender sender = new Sender(data, token.getToken());
                            // enqueue runs the request off the main thread and reports back
                            // through this callback later. Nothing waits for the result.
                            apiService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // Only a 200 status is inspected; for that response the body's
                                    // success counter is read.
                                    if (response.code() == 200) {
                                        int success = response.body().success;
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
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so positions 0 to size-1 match the list's indexes.
        return listaMensagem.size();
    }

    /**
     * Caches one row's views so that binding never has to search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView fotoPerfil;
        ImageView fotoPostagem;
        TextView nome,qtdAmei,descricao;
        TextView hor;
        ImageButton imageInfoMensagem;
        ImageButton imageIdAlbumMensagem;
        ImageButton imageCompartilharMensagem;
        LikeButton likeButton;
        ImageButton visualizarComentario;
        LinearLayout linearTipoAudio;
        LikeButton legalButton,ameiButton;

        /**
         * Looks up ids from adapter_mensagem_para_fa, which onCreateViewHolder inflates. The like
         * control used by the adapter is the legalButton field, bound to star_button3.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            imageInfoMensagem = itemView.findViewById(R.id.imageInfoMensagem);
            imageIdAlbumMensagem = itemView.findViewById(R.id.imageIdAlbumMensagem);
            imageCompartilharMensagem = itemView.findViewById(R.id.imageCompartilharMensagem);
            fotoPerfil = itemView.findViewById(R.id.imagePerfilPostagemAbrir);
            fotoPostagem = itemView.findViewById(R.id.imagePostagemSelecionadaAbrir);
            nome = itemView.findViewById(R.id.textPerfilPostagemAbrir);
            qtdAmei = itemView.findViewById(R.id.textQtdCurtidasPostagemAbrir);
            descricao = itemView.findViewById(R.id.textDescricaoPostagemAbrir);
            visualizarComentario = itemView.findViewById(R.id.imageComentarioMensagem);
            legalButton = itemView.findViewById(R.id.star_button3);
            hor = itemView.findViewById(R.id.textDataPostagemAbrir);
            linearTipoAudio = itemView.findViewById(R.id.linearTipoAudio);
        }
    }
}
