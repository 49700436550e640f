/*
 * Binds a list of DiarioMiguxo diary posts into RecyclerView rows and loads each post's reaction
 * data from Firebase Realtime Database. onBindViewHolder first resets the recycled row. It then
 * fills place, time, company, name and photo, and styles the description from string codes stored
 * on the post. Last, it starts an asynchronous single read of the post's reaction node, which
 * later fills the counts, the signed-in user's reaction and the visible reaction icons. Those
 * callbacks run after the bind has returned and write into the row only while its tag still holds
 * the same post. sendStoryNotification looks up a user's push token and sends a notification
 * through a Retrofit service, and gerarPushKey hands out new database keys.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.activity.ComentariosMensagemFaActivity;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.DiarioMiguxo;
import com.alrato.santos.clevison.alrato.model.DiarioParaFaAmada;
import com.alrato.santos.clevison.alrato.model.Usuario;
import java.util.List;
import java.util.Objects;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each row shows the DiarioMiguxo at the same index of the list given to the constructor, inflated
 * from adapter_mensagem_diario and held in a MyViewHolder.
 */
public class AdapterDiarioDoAmigo extends RecyclerView.Adapter<AdapterDiarioDoAmigo.MyViewHolder> {

    public Usuario usuario;
    public Usuario usuarioLogado2, usuarioLogado;
    /**
     * Kept as the caller's reference, not copied. getItemCount and onBindViewHolder read it
     * directly, so after changing it the caller must tell the RecyclerView through the adapter's
     * notify methods, or positions and contents drift apart.
     */
    private List<DiarioMiguxo> listaMensagem;
    /**
     * Used for asset fonts, animation resources, Glide loads and starting the comments activity.
     */
    private Context context;
    Uri uriFotoPostagem;
    StorageReference ref;
    /**
     * Read only inside sendStoryNotification. It must hold a service before a token arrives there;
     * otherwise the call on it throws, and the surrounding catch prints the error.
     */
    APIService apiService;
    boolean notify = false;
    /**
     * jaCurtiu is set to "Sim" or "Nao" by the reaction callback of whichever row loaded last.
     * queCorEscolhi, eeNegrito, eeItalico, eeSublinhado and qAnimacaoEscolheu are overwritten near
     * the start of every bind and read only within that same bind. chavMsg keeps the key from the
     * latest gerarPushKey call.
     */
    private String jaCurtiu, queeSurpresinha,
            chaveIdPostFavorita, nomeMiguxoEscolhido, chavMsg, queCorEscolhi, eeNegrito
            , eeItalico, eeSublinhado, qAnimacaoEscolheu ;
    private AlertDialog alertDialogRadio, alertDialogOpcoes, alertDialogLikex;

    /**
     * The list must be non-null, because getItemCount calls size on it and the bind indexes into
     * it.
     */
    public AdapterDiarioDoAmigo(List<DiarioMiguxo> listaMensagem, Context c) {
        this.listaMensagem = listaMensagem;
        this.context = c;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving it to the RecyclerView to attach the view.
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_diario, parent, false);

        return new MyViewHolder(itemLista);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The position comes from the RecyclerView and indexes the list directly. It is valid only
        // while the list matches what the adapter last reported.
        final DiarioMiguxo mensagem_para_fa = listaMensagem.get(position);
        // Read fresh on each bind. This local shadows the field of the same name, and the Firebase
        // callbacks below capture it. Its id decides whether the owner controls are shown, and it
        // is the child key checked later for the user's own reaction.
        final Usuario usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        // Starting state for a recycled row: owner options, share label, description and info icon
        // hidden, with black 14sp text, no animation and no underline. The later style steps only
        // override this when the stored value matches one of their known strings. The tag marks the
        // post the row shows, for the Firebase callbacks below.
        holder.itemView.setTag(mensagem_para_fa);
        holder.linearSalvarPostagem.setVisibility(View.GONE);
        holder.lLOpcoesDiario.setVisibility(View.GONE);
        holder.textCompartilhouMsg.setVisibility(View.GONE);
        holder.descricao.setVisibility(View.GONE);
        holder.descricao.setTextColor(Color.parseColor("#000000"));
        holder.descricao.setTextSize(14);
        holder.descricao.clearAnimation();
        holder.descricao.setPaintFlags(holder.descricao.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        holder.imageInfoMensagem.setVisibility(View.GONE);

        // getId is called without a null check, so every post needs an id. Only the owner's rows
        // get the options bar and the info button back after the reset hid them.
        if (mensagem_para_fa.getId().equals(usuarioLogado.getId())) {

            holder.lLOpcoesDiario.setVisibility(View.VISIBLE);
            holder.imageInfoMensagem.setVisibility(View.VISIBLE);

            // Only the exact strings "Privado", "Publico" and "Amigos" set the radio buttons, each
            // checking one and clearing the other two. A null privacy value on an owner row throws
            // here. Any other non-null value leaves the three buttons as the recycled row had
            // them.
            if (mensagem_para_fa.getPrivacidade().equals("Privado")) {

                holder.rbPrivadoD.setChecked(true);
                holder.rbAmigosD.setChecked(false);
                holder.rbAPublicoD.setChecked(false);

            } else if (mensagem_para_fa.getPrivacidade().equals("Publico")) {

                holder.rbPrivadoD.setChecked(false);
                holder.rbAmigosD.setChecked(false);
                holder.rbAPublicoD.setChecked(true);


            } else if (mensagem_para_fa.getPrivacidade().equals("Amigos")) {

                holder.rbPrivadoD.setChecked(false);
                holder.rbAmigosD.setChecked(true);
                holder.rbAPublicoD.setChecked(false);

            }
        }

        //Colocar fonte delius_swash_caps na descricao
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
        // Default font for the description. The font-style step further down replaces it when the
        // post names a known style, and loads this same file again when the style is null.
        holder.descricao.setTypeface(tf);

        // These views start hidden on every bind. Of them, only nome and fotoPostagem are made
        // visible again further down, depending on the post's type and its photo string.
        holder.nome.setVisibility(View.GONE);
        holder.txtTotalCompartilhamentos.setVisibility(View.GONE);
        holder.textQtdMarcadosPostagemAbrir.setVisibility(View.GONE);
        holder.imageCompartilharMensagem.setVisibility(View.GONE);
        holder.imageInfoMensagem2.setVisibility(View.GONE);
        holder.fotoPostagem.setVisibility(View.GONE);
        holder.imageIdAlbumMensagem.setVisibility(View.GONE);
        holder.lLEnqueteSimples.setVisibility(View.GONE);
        holder.lLOpcaoComLynk.setVisibility(View.GONE);
        holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);
        holder.idLLReacoes.setVisibility(View.GONE);
        holder.lLSuperReacoes.setVisibility(View.GONE);

        // Zero labels for when the reaction node lacks the matching child. The callback replaces
        // each one only if that child exists, so a recycled row starts from zeros rather than from
        // the previous post's counts.
        holder.qtdAmei.setText("0 comentários");
        holder.btnCutirPostagem.setText("Curtir");
        holder.txtTotalCompartilhamentos.setText("0 compartilhamentos");
        holder.textQtdMarcadosPostagemAbrir.setText("0 marcações");


        //Local em que a postagem foi feita
        String local = mensagem_para_fa.getLugar();
        // String concatenation turns a null place into the word null, so a post without a place
        // shows "Local: null".
        holder.txtLocalLembranca.setText("Local: "+local);

        //Hora em que a postagem foi feita
        String hr = mensagem_para_fa.getHora();
        String min = mensagem_para_fa.getMin();
        String manhaTarde = mensagem_para_fa.getManha_tarde();
        // Builds the time from three stored strings. For example, hora "9", min "05" and
        // manha_tarde "manha" give "Hora: 9:05 da manha". The parts are shown exactly as stored,
        // with no padding or checks, and a null part appears as null.
        holder.txtLocalHora.setText("Hora: "+hr+":"+min+" da "+manhaTarde);

        //Quem estava junto com esse Fa em o dia em que a postagen foi feita....
        String quemEsta = mensagem_para_fa.getQuemEstavaJunto();
        // The same concatenation rule applies here: a null companion value shows as "Junto com:
        // null".
        holder.txtQuemEsta.setText("Junto com: "+quemEsta);

        // A null type leaves both the name and the share label hidden. For "compartilhou" or
        // "marcou", the name shown is the sharer's and the label reads Compartilhou or Marcou. For
        // any other type, the author's name is written into nome, which stays hidden from the
        // reset.
        if(mensagem_para_fa.getoQueEessaPostagem() != null){


            if(mensagem_para_fa.getoQueEessaPostagem().equals("compartilhou") ||
                    mensagem_para_fa.getoQueEessaPostagem().equals("marcou")){

                // For shared or marked posts, the name line and the share label are revealed; both
                // were hidden at the start of the bind.
                holder.nome.setVisibility(View.VISIBLE);

                holder.textCompartilhouMsg.setVisibility(View.VISIBLE);

                if(mensagem_para_fa.getoQueEessaPostagem().equals("compartilhou")){

                    holder.textCompartilhouMsg.setText("Compartilhou");

                }else if(mensagem_para_fa.getoQueEessaPostagem().equals("marcou")){

                    holder.textCompartilhouMsg.setText("Marcou");

                }

                String nomeQCompartilhou = mensagem_para_fa.getNomeUsuarioCompartilhou();

                // A null sharer name still reveals nome, but with no text, because setText with
                // null shows an empty string.
                holder.nome.setText(nomeQCompartilhou);

            }else{

                holder.nome.setText(mensagem_para_fa.getNomeUsuario());

            }

        }


        //Se essa postagem tiver alguma foto
        try{

            // First photo pass. Any exception while parsing or loading is printed and swallowed,
            // so the rest of the bind still runs. The photo check further down runs for every
            // non-null photo string and sets the final visibility.
            Uri uri2 = Uri.parse(mensagem_para_fa.getFotoDiario());
            if(uri2 != null){

                if(!uri2.equals("")){

                    holder.fotoPostagem.setVisibility(View.VISIBLE);
                    // Glide loads asynchronously into the ImageView. A later load into the same
                    // view replaces this request, so a rebound row does not end up with this
                    // post's picture.
                    Glide.with(context).load(uri2).into(holder.fotoPostagem);

                }

            }else{
                holder.fotoPostagem.setImageResource(R.drawable.avatar);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Sets the share label again from the same type value, without touching nome. Any
        // exception in this block is ignored with no output.
        try{

            if(mensagem_para_fa.getoQueEessaPostagem() != null){

                if(mensagem_para_fa.getoQueEessaPostagem().equals("compartilhou") ||
                        mensagem_para_fa.getoQueEessaPostagem().equals("marcou")){

                    holder.textCompartilhouMsg.setVisibility(View.VISIBLE);

                    if(mensagem_para_fa.getoQueEessaPostagem().equals("compartilhou")){

                        holder.textCompartilhouMsg.setText("Compartilhou");

                    }else if(mensagem_para_fa.getoQueEessaPostagem().equals("marcou")){

                        holder.textCompartilhouMsg.setText("Marcou");

                    }

                }

            }

        }catch (Exception e){}

        //Se essa postagem tiver alguma descricao(legenda)
        if(mensagem_para_fa.getDescricao() != null ){

            // Null and empty descriptions both end hidden. Only non-empty text is written and
            // shown, so stale text left from a recycled row stays out of sight.
            if(mensagem_para_fa.getDescricao().equals("")){

                holder.descricao.setVisibility(View.GONE);

            }else{

                holder.descricao.setText(mensagem_para_fa.getDescricao());
                holder.descricao.setVisibility(View.VISIBLE);

            }

        }else{

            holder.descricao.setVisibility(View.GONE);

        }

        //verificar se essa postagem contem alguma foto, se contem ai coloca na tela
        String uri = mensagem_para_fa.getFotoDiario();
        // Decides the photo's final visibility. An empty string hides the view; any other non-null
        // string is parsed and loaded with Glide. Null leaves the view as the first photo pass
        // left it, which is hidden from the reset unless that pass showed it.
        if(uri != null){

            if(uri.equals("")){

                holder.fotoPostagem.setVisibility(View.GONE);

            }else{

                holder.fotoPostagem.setVisibility(View.VISIBLE);

                Uri uri2 = Uri.parse(mensagem_para_fa.getFotoDiario());
                // Repeats the load from the first pass. Glide swaps the earlier request on this
                // view for this one, so the image appears once.
                Glide.with(context).load(uri2).into(holder.fotoPostagem);

            }

        }

        //Data em que a postagem foi criada
        String hora = mensagem_para_fa.getData();
        // The stored date text is shown as-is in the view held as hor.
        holder.hor.setText(hora);

        //Pegar cor da msg
        String qualCordeFundoDaMsg = mensagem_para_fa.getCorDaMsg();

        //Tamanho da fonte da msg
        String tamFonteDaMsg = mensagem_para_fa.getTamFonteDaMsg();

        //Qual estilo de fonte foi escolhida na msg
        String qualEstiloFonteDaMsg = mensagem_para_fa.getQualEstiloFonteDaMsg();

        //Colocando cor validado
        queCorEscolhi = mensagem_para_fa.getQueCorEscolhi();

        //passando essas msg pra validar as opcoes
        eeNegrito = mensagem_para_fa.geteNegrito();
        // These flags count only when they equal exact codes checked further down: "esseNegrito",
        // "esseItalido" and "esseSubrinhado". Any other value, null included, leaves that effect
        // off.
        eeItalico = mensagem_para_fa.geteItalico();
        eeSublinhado = mensagem_para_fa.geteSubrinhado();

        //pegando o efeito que o usuario qis dar a msg digitada
        qAnimacaoEscolheu = mensagem_para_fa.getqEfeitoAnimado();

        //Aplicando os efeitos de animacao escolhidos
        if(qAnimacaoEscolheu != null){

            // Each known code starts one animation resource on the description. Null or an unknown
            // code starts none. The clearAnimation call in the reset stops any animation left in
            // this row from the previous post.
            if(qAnimacaoEscolheu.equals("qA-GPC")) {
                //girar pra cima
                holder.descricao.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animrodarpracima));

            }else if(qAnimacaoEscolheu.equals("qA-GPCSP")) {
                //girar pra cima sem parar
                holder.descricao.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animrodarpracimasemparar));

            }else if(qAnimacaoEscolheu.equals("qA-GAHPCSP")) {
                holder.descricao.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animrodarpracimantisemparar));

            }else if(qAnimacaoEscolheu.equals("qA-T")){
                //together
                holder.descricao.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animtogether));

            }else if(qAnimacaoEscolheu.equals("qA-TR")){
                //translate
                holder.descricao.startAnimation(AnimationUtils.loadAnimation(context, R.anim.animtranslate));

            }else if(qAnimacaoEscolheu.equals("qA-Z")){
                //zoom
                holder.descricao.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoomanim));

            }else if(qAnimacaoEscolheu.equals("qA-ZO")){
                //zoom out
                holder.descricao.startAnimation(AnimationUtils.loadAnimation(context, R.anim.zoomoutanim));


            }

        }

        //Aplicando os efeitos de negrito, italico...
        if(Objects.equals(eeSublinhado, "esseSubrinhado")){

            // Adds only the underline bit with OR. The reset at the top cleared that bit with AND
            // NOT, so underline is never carried over from an earlier post in this row.
            holder.descricao.setPaintFlags(holder.descricao.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        }

        //Aplicando a cor da mensagem
        if(queCorEscolhi != null){

            // Each color name is compared on its own. For example, "Dourado" sets #EEC75E and
            // "Azul" sets Color.BLUE. An unknown non-null name keeps the black set in the reset,
            // and "Transparente" makes the text invisible while still taking space.
            if(Objects.equals(queCorEscolhi, "Amarelo")){
                holder.descricao.setTextColor(Color.YELLOW);
            }
            if(Objects.equals(queCorEscolhi, "Azul")){
                holder.descricao.setTextColor(Color.BLUE);
            }
            if(Objects.equals(queCorEscolhi, "Branco")){
                holder.descricao.setTextColor(Color.WHITE);
            }
            if(Objects.equals(queCorEscolhi, "Cinza")){
                holder.descricao.setTextColor(Color.GRAY);
            }
            if(Objects.equals(queCorEscolhi, "Dourado")){
                holder.descricao.setTextColor(Color.parseColor("#EEC75E"));
            }
            if(Objects.equals(queCorEscolhi, "Laranja")){
                holder.descricao.setTextColor(Color.parseColor("#FFC107"));
            }
            if(Objects.equals(queCorEscolhi, "Marrom")){
                holder.descricao.setTextColor(Color.parseColor("#A3841E"));
            }
            if(Objects.equals(queCorEscolhi, "Preto")){
                holder.descricao.setTextColor(Color.parseColor("#030303"));
            }
            if(Objects.equals(queCorEscolhi, "Rosa")){
                holder.descricao.setTextColor(Color.parseColor("#FA2FF3"));
            }
            if(Objects.equals(queCorEscolhi, "Transparente")){
                holder.descricao.setTextColor(Color.TRANSPARENT);
            }
            if(Objects.equals(queCorEscolhi, "Verde")){
                holder.descricao.setTextColor(Color.parseColor("#4ECA56"));
            }
            if(Objects.equals(queCorEscolhi, "Vermelho")){
                holder.descricao.setTextColor(Color.parseColor("#D65306"));
            }

        }else{

            // A null color name sets the near-black #030303 rather than the #000000 used by the
            // reset.
            holder.descricao.setTextColor(Color.parseColor("#030303"));

        }

        //Colocando o estilo da fonte escolhido na mensagem
        if(qualEstiloFonteDaMsg != null){

            // Each known style code loads its .ttf file from assets and replaces the default font,
            // creating a new Typeface object on every bind. An unknown non-null code keeps
            // delius_swash_caps from the default step. The file named must exist in assets for the
            // load to succeed.
            if(qualEstiloFonteDaMsg.equals("EsseEOaguafina_script")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "aguafina_script.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEObungee_shade")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "bungee_shade.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOdelius_swash_caps")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOeater")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "eater.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOfauna_one")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "fauna_one.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOfinger_paint")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "finger_paint.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOfontdiner_swanky")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "fontdiner_swanky.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOmacondo_swash_caps")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "macondo_swash_caps.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOmonoton")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "monoton.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOmystery_quest")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "mystery_quest.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOpress_start_2p")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "press_start_2p.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOrock_salt")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "rock_salt.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOsofia")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "sofia.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                holder.descricao.setTypeface(tf1);
            }
            if(qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")){
                Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                holder.descricao.setTypeface(tf1);
            }

        }else{

            // A null style loads the default file once more, so the description ends with
            // delius_swash_caps either way.
            Typeface tf1 = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
            holder.descricao.setTypeface(tf1);

        }

        //Aplicando negrito e italico sobre a fonte escolhida, numa chamada só, mantendo a fonte
        int estiloDaMsg = (Objects.equals(eeNegrito, "esseNegrito") ? Typeface.BOLD : Typeface.NORMAL)
                | (Objects.equals(eeItalico, "esseItalido") ? Typeface.ITALIC : Typeface.NORMAL);
        // Example: "esseNegrito" with "esseItalido" gives BOLD (1) | ITALIC (2) = 3, which is
        // BOLD_ITALIC. A single flag gives 1 or 2. Neither gives 0, so the step is skipped and the
        // font chosen above stays untouched. Passing the current typeface keeps the chosen family
        // while adding the style.
        if(estiloDaMsg != Typeface.NORMAL){
            holder.descricao.setTypeface(holder.descricao.getTypeface(), estiloDaMsg);
        }

        //Aplicando o tamanho da fonte da mensagem
        if(tamFonteDaMsg != null){

            // setTextSize with a plain number uses scaled pixels, so "18" becomes 18sp. Only the
            // listed strings change the size. A value such as "15" keeps the 14sp set in the
            // reset.
            if(Objects.equals(tamFonteDaMsg, "10")){
                holder.descricao.setTextSize(10);
            }
            if(Objects.equals(tamFonteDaMsg, "12")){
                holder.descricao.setTextSize(12);
            }
            if(Objects.equals(tamFonteDaMsg, "14")){
                holder.descricao.setTextSize(14);
            }
            if(Objects.equals(tamFonteDaMsg, "16")){
                holder.descricao.setTextSize(16);
            }
            if(Objects.equals(tamFonteDaMsg, "18")){
                holder.descricao.setTextSize(18);
            }
            if(Objects.equals(tamFonteDaMsg, "20")){
                holder.descricao.setTextSize(20);
            }
            if(Objects.equals(tamFonteDaMsg, "22")){
                holder.descricao.setTextSize(22);
            }
            if(Objects.equals(tamFonteDaMsg, "24")){
                holder.descricao.setTextSize(24);
            }
            if(Objects.equals(tamFonteDaMsg, "26")){
                holder.descricao.setTextSize(26);
            }
            if(Objects.equals(tamFonteDaMsg, "28")){
                holder.descricao.setTextSize(28);
            }
            if(Objects.equals(tamFonteDaMsg, "30")){
                holder.descricao.setTextSize(30);
            }
            if(Objects.equals(tamFonteDaMsg, "40")){
                holder.descricao.setTextSize(40);
            }
            if(Objects.equals(tamFonteDaMsg, "50")){
                holder.descricao.setTextSize(50);
            }
            if(Objects.equals(tamFonteDaMsg, "60")){
                holder.descricao.setTextSize(60);
            }
            if(Objects.equals(tamFonteDaMsg, "70")){
                holder.descricao.setTextSize(70);
            }
            if(Objects.equals(tamFonteDaMsg, "80")){
                holder.descricao.setTextSize(80);
            }
            if(Objects.equals(tamFonteDaMsg, "90")){
                holder.descricao.setTextSize(90);
            }
            if(Objects.equals(tamFonteDaMsg, "100")){
                holder.descricao.setTextSize(100);
            }
            if(Objects.equals(tamFonteDaMsg, "110")){
                holder.descricao.setTextSize(110);
            }
            if(Objects.equals(tamFonteDaMsg, "120")){
                holder.descricao.setTextSize(120);
            }
            if(Objects.equals(tamFonteDaMsg, "130")){
                holder.descricao.setTextSize(130);
            }
            if(Objects.equals(tamFonteDaMsg, "140")){
                holder.descricao.setTextSize(140);
            }
            if(Objects.equals(tamFonteDaMsg, "150")){
                holder.descricao.setTextSize(150);
            }


        }else{

            // A null size sets 14sp again, matching the reset.
            holder.descricao.setTextSize(14);

        }

        // Reads the post's reaction node once at diarioAnotacoesCurtidasPelosFa, then year, month
        // and day, the four short ids, the post's id and the diary id. A single-value read does
        // not stay attached, so counts and reactions change on screen only when the row is bound
        // again.
        ConfiguracaoFirebase.getFirebase().child("diarioAnotacoesCurtidasPelosFa")
                .child(mensagem_para_fa.getAno()).child(mensagem_para_fa.getMes())
                .child(mensagem_para_fa.getDia()).child(mensagem_para_fa.getIdResumido())
                .child(mensagem_para_fa.getIdResumido2()).child(mensagem_para_fa.getIdResumido3())
                .child(mensagem_para_fa.getIdResumido4()).child(mensagem_para_fa.getId())
                .child(mensagem_para_fa.getIdDiario())

                .addListenerForSingleValueEvent(new ValueEventListener() {
                    // This runs asynchronously on the main thread after the bind has returned. It
                    // writes into the captured holder only while that holder still shows this post.
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        // The tag is compared by reference. A row rebound to an equal but distinct
                        // DiarioMiguxo object therefore counts as changed, and this result is
                        // dropped.
                        if(holder.itemView.getTag() != mensagem_para_fa){
                            return;
                        }
                        // Starts at zero, so a node without qtdadeAmei shows "0" in the
                        // total-reactions label at the end of this callback.
                        int qtdadeAmei = 0 ;

                        if(snapshot.hasChild("qtdadeAmei")){

                            // getValue maps the whole reaction node onto DiarioParaFaAmada. Each
                            // count below repeats this mapping and reads one property, so every
                            // child must fit that model's field types or the mapping throws.
                            DiarioParaFaAmada reacoesDiario = snapshot.getValue(DiarioParaFaAmada.class);
                            qtdadeAmei = reacoesDiario.getQtdadeAmei();
                        }

                        // This object only carries the count to the total-reactions label at the
                        // end of this callback. It is not written back to the database here.
                        DiarioParaFaAmada diarioParaFaAmada = new DiarioParaFaAmada();

                        diarioParaFaAmada.setMensagemParaFa(mensagem_para_fa);
                        diarioParaFaAmada.setUsuario(usuarioLogado);

                        diarioParaFaAmada.setQtdadeAmei(qtdadeAmei);

                        //quantidade de comentarios da postagem
                        if(snapshot.hasChild("comentariosPostagem")){

                            DiarioParaFaAmada reacoesDiario = snapshot.getValue(DiarioParaFaAmada.class);
                            String qtddadeReacoes = String.valueOf(reacoesDiario.getComentariosPostagem());
                            // Example: comentariosPostagem 3 shows "3 comentários.". Without that
                            // child, the label keeps the zero text from the reset.
                            holder.qtdAmei.setText(qtddadeReacoes + " comentários.");
                        }

                        //quantidade de compartilhamentos da postagem
                        if(snapshot.hasChild("qtdCompartilhou")){

                            DiarioParaFaAmada reacoesDiario = snapshot.getValue(DiarioParaFaAmada.class);
                            String qtdCompartilhou = String.valueOf(reacoesDiario.getQtdCompartilhou());
                            // Same pattern: qtdCompartilhou 2 shows "2 compartilhamentos", and a
                            // missing child keeps the zero label. The view itself stays hidden
                            // from the reset.
                            holder.txtTotalCompartilhamentos.setText(qtdCompartilhou + " compartilhamentos");
                        }

                        //quantidade de marcacoes da postagem
                        if(snapshot.hasChild("qtdMarcados")){

                            DiarioParaFaAmada reacoesDiario = snapshot.getValue(DiarioParaFaAmada.class);
                            String qtdMarcados = String.valueOf(reacoesDiario.getQtdMarcados());
                            // Same pattern for marks: qtdMarcados 1 shows "1 marcações", and the
                            // view itself stays hidden from the reset.
                            holder.textQtdMarcadosPostagemAbrir.setText(qtdMarcados + " marcações");
                        }

                        // A child named with the signed-in user's id marks that this user has
                        // reacted to the post. The id comes from the local usuarioLogado captured
                        // when the row was bound.
                        if (snapshot.hasChild(usuarioLogado.getId())) {

                            jaCurtiu = "Sim";

                            // Reads the same node a second time. The reaction type is then taken
                            // from the node's own tipoReacao child, not from inside the child
                            // under the user's id.
                            ConfiguracaoFirebase.getFirebase().child("diarioAnotacoesCurtidasPelosFa")
                                    .child(mensagem_para_fa.getAno()).child(mensagem_para_fa.getMes())
                                    .child(mensagem_para_fa.getDia()).child(mensagem_para_fa.getIdResumido())
                                    .child(mensagem_para_fa.getIdResumido2()).child(mensagem_para_fa.getIdResumido3())
                                    .child(mensagem_para_fa.getIdResumido4()).child(mensagem_para_fa.getId())
                                    .child(mensagem_para_fa.getIdDiario())

                                    .addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(DataSnapshot snapshot) {

                                            // The second read is also asynchronous, so the row may
                                            // have been rebound in between. The same reference
                                            // check drops the result in that case.
                                            if(holder.itemView.getTag() != mensagem_para_fa){
                                                return;
                                            }
                                            // Without tipoReacao, neither the icon nor the label
                                            // changes here, so the label keeps "Curtir" from the
                                            // reset.
                                            if(snapshot.hasChild("tipoReacao")){

                                                DiarioParaFaAmada reacaoUsuario = snapshot.getValue(DiarioParaFaAmada.class);
                                                final String qualReacaoFoiEssa = reacaoUsuario.getTipoReacao();

                                                if(qualReacaoFoiEssa != null){

                                                    // Each stored key maps to one drawable and one
                                                    // label. like3x, like5x and like10x share emoji_274e
                                                    // and differ only in the label. An unknown non-null
                                                    // key changes neither the icon nor the label.
                                                    if(qualReacaoFoiEssa.equals("amei")){

                                                        holder.legalButton.setImageResource(R.drawable.ic_coracao_vermelho_24dp);
                                                        holder.btnCutirPostagem.setText("Amei");

                                                    }else if(qualReacaoFoiEssa.equals("curti")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f44d);
                                                        holder.btnCutirPostagem.setText("Curti");

                                                    }else if(qualReacaoFoiEssa.equals("ok")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f44c);
                                                        holder.btnCutirPostagem.setText("Ok");

                                                    }else if(qualReacaoFoiEssa.equals("aplaudi")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f44b);
                                                        holder.btnCutirPostagem.setText("Aplaudi");

                                                    }else if(qualReacaoFoiEssa.equals("amem")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f64f);
                                                        holder.btnCutirPostagem.setText("Amém");

                                                    }else if(qualReacaoFoiEssa.equals("para")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f590);
                                                        holder.btnCutirPostagem.setText("Para");

                                                    }else if(qualReacaoFoiEssa.equals("feliz")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f600);
                                                        holder.btnCutirPostagem.setText("Feliz");

                                                    }else if(qualReacaoFoiEssa.equals("aqui")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f4aa);
                                                        holder.btnCutirPostagem.setText("Aqui, Oh!");

                                                    }else if(qualReacaoFoiEssa.equals("bravo")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f621);
                                                        holder.btnCutirPostagem.setText("Bravo");

                                                    }else if(qualReacaoFoiEssa.equals("apaioxonado")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f60d);
                                                        holder.btnCutirPostagem.setText("Apaixonado");

                                                    }else if(qualReacaoFoiEssa.equals("gargalhada")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f602);
                                                        holder.btnCutirPostagem.setText("Haha");

                                                    }else if(qualReacaoFoiEssa.equals("hum")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f644);
                                                        holder.btnCutirPostagem.setText("Hum");

                                                    }else if(qualReacaoFoiEssa.equals("triste")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f62d);
                                                        holder.btnCutirPostagem.setText("Triste");

                                                    }else if(qualReacaoFoiEssa.equals("espanto")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f631);
                                                        holder.btnCutirPostagem.setText("Espantado");

                                                    }else if(qualReacaoFoiEssa.equals("lingua")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f445);
                                                        holder.btnCutirPostagem.setText("Lingua");

                                                    }else if(qualReacaoFoiEssa.equals("surpreso")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f440);
                                                        holder.btnCutirPostagem.setText("Surpreso");

                                                    }else if(qualReacaoFoiEssa.equals("s")){

                                                        holder.legalButton.setImageResource(R.drawable.s);
                                                        holder.btnCutirPostagem.setText("Sim");

                                                    }else if(qualReacaoFoiEssa.equals("n")){

                                                        holder.legalButton.setImageResource(R.drawable.n);
                                                        holder.btnCutirPostagem.setText("Não");

                                                    }else if(qualReacaoFoiEssa.equals("um")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_0031);
                                                        holder.btnCutirPostagem.setText("1");

                                                    }else if(qualReacaoFoiEssa.equals("dois")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_0032);
                                                        holder.btnCutirPostagem.setText("2");

                                                    }else if(qualReacaoFoiEssa.equals("tres")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_0033);
                                                        holder.btnCutirPostagem.setText("3");

                                                    }else if(qualReacaoFoiEssa.equals("quatro")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_0034);
                                                        holder.btnCutirPostagem.setText("4");

                                                    }else if(qualReacaoFoiEssa.equals("cinco")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_0035);
                                                        holder.btnCutirPostagem.setText("5");

                                                    }else if(qualReacaoFoiEssa.equals("seis")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_0036);
                                                        holder.btnCutirPostagem.setText("6");

                                                    }else if(qualReacaoFoiEssa.equals("sete")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_0037);
                                                        holder.btnCutirPostagem.setText("7");

                                                    }else if(qualReacaoFoiEssa.equals("oito")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_0038);
                                                        holder.btnCutirPostagem.setText("8");

                                                    }else if(qualReacaoFoiEssa.equals("nove")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_0039);
                                                        holder.btnCutirPostagem.setText("9");

                                                    }else if(qualReacaoFoiEssa.equals("zero")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_0030);
                                                        holder.btnCutirPostagem.setText("0");

                                                    }else if(qualReacaoFoiEssa.equals("dez")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f51f);
                                                        holder.btnCutirPostagem.setText("Dez");

                                                    }else if(qualReacaoFoiEssa.equals("fato")){

                                                        holder.legalButton.setImageResource(R.drawable.fato);
                                                        holder.btnCutirPostagem.setText("Fato");

                                                    }else if(qualReacaoFoiEssa.equals("fakenews")){

                                                        holder.legalButton.setImageResource(R.drawable.fakenews);
                                                        holder.btnCutirPostagem.setText("Fake News");

                                                    }else if(qualReacaoFoiEssa.equals("gato")){

                                                        holder.legalButton.setImageResource(R.drawable.gato);
                                                        holder.btnCutirPostagem.setText("Gato");

                                                    }else if(qualReacaoFoiEssa.equals("gata")){

                                                        holder.legalButton.setImageResource(R.drawable.gata);
                                                        holder.btnCutirPostagem.setText("Gata");

                                                    }else if(qualReacaoFoiEssa.equals("superlike")){

                                                        holder.legalButton.setImageResource(R.drawable.superlike);
                                                        holder.btnCutirPostagem.setText("Super like");

                                                    }else if(qualReacaoFoiEssa.equals("carimbaqueetop")){

                                                        holder.legalButton.setImageResource(R.drawable.carimbatop);
                                                        holder.btnCutirPostagem.setText("Carimba que é top");

                                                    }else if(qualReacaoFoiEssa.equals("euvo")){

                                                        holder.legalButton.setImageResource(R.drawable.euvou);
                                                        holder.btnCutirPostagem.setText("Eu Vô");

                                                    }else if(qualReacaoFoiEssa.equals("like3x")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_274e);
                                                        holder.btnCutirPostagem.setText("Like 3x");

                                                    }else if(qualReacaoFoiEssa.equals("like5x")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_274e);
                                                        holder.btnCutirPostagem.setText("Like 5x");

                                                    }else if(qualReacaoFoiEssa.equals("like10x")){

                                                        holder.legalButton.setImageResource(R.drawable.emoji_274e);
                                                        holder.btnCutirPostagem.setText("Like 10x");

                                                    }

                                                }else{

                                                    // A present but null tipoReacao shows the same icon
                                                    // as curti and keeps the label from the reset.
                                                    holder.legalButton.setImageResource(R.drawable.emoji_1f44d);

                                                }

                                            }

                                        }

                                        @Override
                                        public void onCancelled(DatabaseError error) {

                                        }
                                    });

                        } else {

                            // When there is no child for this user, the neutral icon is shown and
                            // jaCurtiu becomes "Nao".
                            holder.legalButton.setImageResource(R.drawable.ic_joia_black_24dp);
                            jaCurtiu = "Nao";
                        }

                        // Written as soon as the outer read arrives, before the inner read for the
                        // user's reaction has finished. For example, qtdadeAmei 7 shows "7", and a
                        // node without that child shows "0".
                        String qtddadeReacoes = String.valueOf(diarioParaFaAmada.getQtdadeAmei());
                        holder.txtTotalReacoes.setText(qtddadeReacoes);

                        //Mostrando os emijis q as pessoas clivaram, até mesmo o usuario, ok!.

                        if(snapshot.hasChild("amei")){

                            // From here on, each reaction key that exists as a child of the node
                            // shows its icon, and otherwise the icon is hidden. Both states are
                            // set explicitly, so a recycled row gets correct icons. Icons 1 to 36
                            // follow the same key order as the label mapping above.
                            holder.imageReacaoVisiveis1.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis1.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("curti")){

                            holder.imageReacaoVisiveis2.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis2.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("ok")){

                            holder.imageReacaoVisiveis3.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis3.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("aplaudi")){

                            holder.imageReacaoVisiveis4.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis4.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("amem")){

                            holder.imageReacaoVisiveis5.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis5.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("para")){

                            holder.imageReacaoVisiveis6.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis6.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("feliz")){

                            holder.imageReacaoVisiveis7.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis7.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("aqui")){

                            holder.imageReacaoVisiveis8.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis8.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("bravo")){

                            holder.imageReacaoVisiveis9.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis9.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("apaioxonado")){

                            holder.imageReacaoVisiveis10.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis10.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("gargalhada")){

                            holder.imageReacaoVisiveis11.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis11.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("hum")){

                            holder.imageReacaoVisiveis12.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis12.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("triste")){

                            holder.imageReacaoVisiveis13.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis13.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("espanto")){

                            holder.imageReacaoVisiveis14.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis14.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("lingua")){

                            holder.imageReacaoVisiveis15.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis15.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("surpreso")){

                            holder.imageReacaoVisiveis16.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis16.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("s")){

                            holder.imageReacaoVisiveis17.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis17.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("n")){

                            holder.imageReacaoVisiveis18.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis18.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("um")){

                            holder.imageReacaoVisiveis19.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis19.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("dois")){

                            holder.imageReacaoVisiveis20.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis20.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("tres")){

                            holder.imageReacaoVisiveis21.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis21.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("quatro")){

                            holder.imageReacaoVisiveis22.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis22.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("cinco")){

                            holder.imageReacaoVisiveis23.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis23.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("seis")){

                            holder.imageReacaoVisiveis24.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis24.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("sete")){

                            holder.imageReacaoVisiveis25.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis25.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("oito")){

                            holder.imageReacaoVisiveis26.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis26.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("nove")){

                            holder.imageReacaoVisiveis27.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis27.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("zero")){

                            holder.imageReacaoVisiveis28.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis28.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("dez")){

                            holder.imageReacaoVisiveis29.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis29.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("fato")){

                            holder.imageReacaoVisiveis30.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis30.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("fakenews")){

                            holder.imageReacaoVisiveis31.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis31.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("gato")){

                            holder.imageReacaoVisiveis32.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis32.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("gata")){

                            holder.imageReacaoVisiveis33.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis33.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("superlike")){

                            holder.imageReacaoVisiveis34.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis34.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("carimbaqueetop")){

                            holder.imageReacaoVisiveis35.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis35.setVisibility(View.GONE);

                        }

                        if(snapshot.hasChild("euvo")){

                            holder.imageReacaoVisiveis36.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveis36.setVisibility(View.GONE);

                        }

                        //like3x, like5x e like10x dividem o mesmo icone
                        if(snapshot.hasChild("like3x") || snapshot.hasChild("like5x")
                                || snapshot.hasChild("like10x")){

                            // Example: a node whose only reaction child is like5x still shows this
                            // shared icon. The icon hides only when all three keys are absent.
                            holder.imageReacaoVisiveisLikeX.setVisibility(View.VISIBLE);

                        }else{

                            holder.imageReacaoVisiveisLikeX.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });

        // Only null matters here. Any non-null value, even an empty string, shows the audio row,
        // and null hides it.
        String tipogravadoEendereco = mensagem_para_fa.getCamAudioMsg();

        if(tipogravadoEendereco != null){

            if(tipogravadoEendereco != null){

                holder.linearTipoAudio.setVisibility(View.VISIBLE);

            }else{

                holder.linearTipoAudio.setVisibility(View.GONE);

            }

        }else{

            holder.linearTipoAudio.setVisibility(View.GONE);


        }

        // Opens the comments of this diary entry, which read the entry's date and id fields.
        holder.visualizarComentario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post object goes in as an extra, so DiarioMiguxo must be Serializable or
                // Parcelable. The mode string "comentarDiario" travels under "oQueE". No
                // FLAG_ACTIVITY_NEW_TASK is added, so the adapter's context has to be an Activity
                // for this start to succeed.
                context.startActivity(new Intent(context, ComentariosMensagemFaActivity.class)
                        .putExtra("dadosMsg", mensagem_para_fa).putExtra("oQueE", "comentarDiario"));
            }
        });
    }


    /**
     * Sends a push notification to the user whose token key equals idUsuario. The listener is
     * added with addValueEventListener, so it stays attached. It fires once with the current data
     * and again on every later change to the matching token, sending again each time.
     */
    private void sendStoryNotification(final String idUsuario, final String nameuser, final String mensagens, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {
        // Captured by the listener, so the payload carries the signed-in user as it was read when
        // this method was called.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        try {
            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            // Ordering by key and matching one key means at most one child, the token stored under
            // that user id.
            Query query = tokens.orderByKey().equalTo(idUsuario);
            query.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        try {
                            // The stored node must map onto Token. An exception while mapping or
                            // sending for one token is printed, and the loop moves on.
                            Token token = snapshot.getValue(Token.class);
                            // The notification text is nameuser, a colon and mensagens; for
                            // example "userA" and "reagiu" give "userA: reagiu". The type string
                            // "gostouDiario" and the post fields complete the payload.
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, nameuser + ": " + mensagens,
                                    mensagens, idUsuario, dadosUsuLog, "gostouDiario", idUsuario, NomeUsuario, FotoUsuario,FotoPostagem, Descricao);
                            Sender sender = new Sender(data, token.getToken());
                            // enqueue runs the request off the main thread and calls back later.
                            // Failures reaching onFailure are dropped without a retry.
                            apiService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // The response body is read only for HTTP 200; any other
                                    // status code is ignored.
                                    if (response.code() == 200) {
                                        int success = response.body().success;
                                    }
                                }
                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {
                                }
                            });
                        }   catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
            });
        }   catch (Exception e){
            // Prints errors thrown while building the query or attaching its listener; the method
            // then returns without sending.
            e.printStackTrace();
        }


    }

    /**
     * push().getKey() creates a new unique, time-ordered key on the client without writing
     * anything to the database. Each call returns a different key and also leaves it in chavMsg.
     */
    public String gerarPushKey(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebaseRef.push().getKey();
        return chavMsg;

    }

    @Override
    public int getItemCount() {
        // The count is the list's size at the moment of the call, which the RecyclerView trusts
        // when asking for positions.
        return listaMensagem.size();
    }

    /**
     * Holds one row's views, looked up once when the row is inflated so that each bind reuses
     * them. Every view onBindViewHolder uses is looked up in the constructor. A field not assigned
     * there stays null, so any new use must add its lookup as well.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView nome, descricao, hor, qtdAmei;
        ImageView legalButton;
        ImageView visualizarComentario, ameiButton;
        ImageView likeButton,
                fotoPostagem, imageInfoMensagem2,imageInfoMensagem22, imagePreviaSalvar;
        ImageButton imageIdAlbumMensagem;
        TextView textoDescricaoLink, textCompartilhouMsg, textQtdMarcadosPostagemAbrir, txtTotalCompartilhamentos,
                txtMensagemFAPerguntaEnquete;
        ImageButton imageInfoMensagem;
        Button btnCutirPostagem,  visualizarComentario2, btnMensagemFAPerguntaSim,
                btnMensagemFAPerguntaNao, buttonSaberMais;
        RadioButton rbPrivadoD, rbAmigosD, rbAPublicoD;
        TextView txtArrasteODedoUsuarioEnquete, txtLocalLembranca, txtLocalHora, txtQuemEsta,
                txtPreviaSalvarSim, txtPreviaSalvarNao;
        LinearLayout lLEnqueteSimples, lLOpcaoComLynk;
        LinearLayout lLReacoesVisiveis, linearTipoAudio, linearSalvarPostagem, lLOpcoesDiario;
        ImageView imageCompartilharMensagem,
                imageReacao1, imageReacao2,imageReacao3,imageReacao4,imageReacao5,imageReacao6,imageReacao7,imageReacao8,imageReacao9,
                imageReacao10,imageReacao11,imageReacao12,imageReacao13,imageReacao14,imageReacao15,imageReacao16,imageReacao17,imageReacao18,
                imageReacao19, imageReacao20,imageReacao21,imageReacao22,imageReacao23,imageReacao24,imageReacao25,imageReacao26,imageReacao27,
                imageReacao28, imageReacao29,imageReacao30,imageReacao31,imageReacao32,imageReacao33;

        LinearLayout linearLayout;
        ConstraintLayout contraintPostagem;
        HorizontalScrollView lLSuperReacoes, idLLReacoes;
        ImageView txtReacao1;
        TextView txtTotalReacoes;
        ImageView imageReacaoVisiveis1, imageReacaoVisiveis2, imageReacaoVisiveis3, imageReacaoVisiveis4, imageReacaoVisiveis5,
                imageReacaoVisiveis6, imageReacaoVisiveis7, imageReacaoVisiveis8, imageReacaoVisiveis9,
                imageReacaoVisiveis10, imageReacaoVisiveis11, imageReacaoVisiveis12, imageReacaoVisiveis13, imageReacaoVisiveis14,
                imageReacaoVisiveis15, imageReacaoVisiveis16, imageReacaoVisiveis17, imageReacaoVisiveis18, imageReacaoVisiveis19,
                imageReacaoVisiveis20, imageReacaoVisiveis21, imageReacaoVisiveis22, imageReacaoVisiveis23, imageReacaoVisiveis24,
                imageReacaoVisiveis25, imageReacaoVisiveis26, imageReacaoVisiveis27, imageReacaoVisiveis28,
                imageReacaoVisiveis29, imageReacaoVisiveis30, imageReacaoVisiveis31, imageReacaoVisiveis32,
                imageReacaoVisiveis33,imageReacaoVisiveis34,imageReacaoVisiveis35,imageReacaoVisiveis36;
        HorizontalScrollView idLLReacoesVisiveis;
        ImageView imageReacaoVisiveisLikeX;
        ImageView imageSuperReacao1, imageSuperReacao2, imageSuperReacao3;

        /**
         * Each lookup searches the inflated adapter_mensagem_diario row by id. findViewById
         * returns null when that id is absent from the layout, and the first call on such a view
         * during a bind would throw.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            nome = itemView.findViewById(R.id.textPerfilPostagemAbrir);
            descricao = itemView.findViewById(R.id.textDescricaoPostagemAbrir);
            hor = itemView.findViewById(R.id.textDataPostagemAbrir);
            qtdAmei = itemView.findViewById(R.id.textQtdCurtidasPostagemAbrir);
            // The reaction icon is the view with id star_button3, while the matching text label is
            // btnCutirPostagem.
            legalButton = itemView.findViewById(R.id.star_button3);
            fotoPostagem = itemView.findViewById(R.id.imagePostagemSelecionadaAbrir);
            imageInfoMensagem2 = itemView.findViewById(R.id.imageInfoMensagem2);
            imageIdAlbumMensagem = itemView.findViewById(R.id.imageIdAlbumMensagem);
            textCompartilhouMsg = itemView.findViewById(R.id.textCompartilhouMsg);
            textQtdMarcadosPostagemAbrir = itemView.findViewById(R.id.textQtdMarcadosPostagemAbrir);
            txtTotalCompartilhamentos = itemView.findViewById(R.id.txtTotalCompartilhamentos);
            imageInfoMensagem = itemView.findViewById(R.id.imageInfoMensagem);
            btnCutirPostagem = itemView.findViewById(R.id.btnCutirPostagem);
            rbPrivadoD = itemView.findViewById(R.id.rbPrivadoD);
            rbAmigosD = itemView.findViewById(R.id.rbAmigosD);
            rbAPublicoD = itemView.findViewById(R.id.rbAPublicoD);
            txtArrasteODedoUsuarioEnquete = itemView.findViewById(R.id.txtArrasteODedoUsuarioEnquete);
            txtLocalLembranca = itemView.findViewById(R.id.txtLocalLembranca);
            txtLocalHora = itemView.findViewById(R.id.txtLocalHora);
            txtQuemEsta = itemView.findViewById(R.id.txtQuemEsta);
            lLEnqueteSimples = itemView.findViewById(R.id.lLEnqueteSimples);
            lLOpcaoComLynk = itemView.findViewById(R.id.lLOpcaoComLynk);
            linearTipoAudio = itemView.findViewById(R.id.linearTipoAudio);
            linearSalvarPostagem = itemView.findViewById(R.id.linearSalvarPostagem);
            lLOpcoesDiario = itemView.findViewById(R.id.lLOpcoesDiario);
            imageCompartilharMensagem = itemView.findViewById(R.id.imageCompartilharMensagem);
            lLSuperReacoes = itemView.findViewById(R.id.lLSuperReacoes);
            idLLReacoes = itemView.findViewById(R.id.idLLReacoes);
            txtTotalReacoes = itemView.findViewById(R.id.txtTotalReacoes);
            imageReacaoVisiveis1 = itemView.findViewById(R.id.imageReacaoVisiveis1);
            imageReacaoVisiveis2 = itemView.findViewById(R.id.imageReacaoVisiveis2);
            imageReacaoVisiveis3 = itemView.findViewById(R.id.imageReacaoVisiveis3);
            imageReacaoVisiveis4 = itemView.findViewById(R.id.imageReacaoVisiveis4);
            imageReacaoVisiveis5 = itemView.findViewById(R.id.imageReacaoVisiveis5);
            imageReacaoVisiveis6 = itemView.findViewById(R.id.imageReacaoVisiveis6);
            imageReacaoVisiveis7 = itemView.findViewById(R.id.imageReacaoVisiveis7);
            imageReacaoVisiveis8 = itemView.findViewById(R.id.imageReacaoVisiveis8);
            imageReacaoVisiveis9 = itemView.findViewById(R.id.imageReacaoVisiveis9);
            imageReacaoVisiveis10 = itemView.findViewById(R.id.imageReacaoVisiveis10);
            imageReacaoVisiveis11 = itemView.findViewById(R.id.imageReacaoVisiveis11);
            imageReacaoVisiveis12 = itemView.findViewById(R.id.imageReacaoVisiveis12);
            imageReacaoVisiveis13 = itemView.findViewById(R.id.imageReacaoVisiveis13);
            imageReacaoVisiveis14 = itemView.findViewById(R.id.imageReacaoVisiveis14);
            imageReacaoVisiveis15 = itemView.findViewById(R.id.imageReacaoVisiveis15);
            imageReacaoVisiveis16 = itemView.findViewById(R.id.imageReacaoVisiveis16);
            imageReacaoVisiveis17 = itemView.findViewById(R.id.imageReacaoVisiveis17);
            imageReacaoVisiveis18 = itemView.findViewById(R.id.imageReacaoVisiveis18);
            imageReacaoVisiveis19 = itemView.findViewById(R.id.imageReacaoVisiveis19);
            imageReacaoVisiveis20 = itemView.findViewById(R.id.imageReacaoVisiveis20);
            imageReacaoVisiveis21 = itemView.findViewById(R.id.imageReacaoVisiveis21);
            imageReacaoVisiveis22 = itemView.findViewById(R.id.imageReacaoVisiveis22);
            imageReacaoVisiveis23 = itemView.findViewById(R.id.imageReacaoVisiveis23);
            imageReacaoVisiveis24 = itemView.findViewById(R.id.imageReacaoVisiveis24);
            imageReacaoVisiveis25 = itemView.findViewById(R.id.imageReacaoVisiveis25);
            imageReacaoVisiveis26 = itemView.findViewById(R.id.imageReacaoVisiveis26);
            imageReacaoVisiveis27 = itemView.findViewById(R.id.imageReacaoVisiveis27);
            imageReacaoVisiveis28 = itemView.findViewById(R.id.imageReacaoVisiveis28);
            imageReacaoVisiveis29 = itemView.findViewById(R.id.imageReacaoVisiveis29);
            imageReacaoVisiveis30 = itemView.findViewById(R.id.imageReacaoVisiveis30);
            imageReacaoVisiveis31 = itemView.findViewById(R.id.imageReacaoVisiveis31);
            imageReacaoVisiveis32 = itemView.findViewById(R.id.imageReacaoVisiveis32);
            imageReacaoVisiveis33 = itemView.findViewById(R.id.imageReacaoVisiveis33);
            imageReacaoVisiveis34 = itemView.findViewById(R.id.imageReacaoVisiveis34);
            imageReacaoVisiveis35 = itemView.findViewById(R.id.imageReacaoVisiveis35);
            imageReacaoVisiveis36 = itemView.findViewById(R.id.imageReacaoVisiveis36);
            imageReacaoVisiveisLikeX = itemView.findViewById(R.id.imageReacaoVisiveisLikeX);
            // Clicks on the view with id imageComentarioMensagem open the comments screen for the
            // bound post.
            visualizarComentario = itemView.findViewById(R.id.imageComentarioMensagem);
        }

    }
}
