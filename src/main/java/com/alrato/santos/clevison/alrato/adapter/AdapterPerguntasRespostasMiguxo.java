/*
 * Binds a list of question-and-answer entries (PerguntasRespostas) to RecyclerView rows. Each
 * question text is styled with the animation, bold/italic/underline, color, font and size stored
 * on its entry, and the sender's photo is loaded with Glide. onBindViewHolder first resets the
 * row's panels and colors, then picks which action labels to show by comparing the entry's status
 * ("aguardandoR" or "respondido") and its two ids with the logged-in user. Click handlers, set up
 * once per view holder, find the current entry by adapter position: one reveals the answer panel,
 * one deletes the entry from Firebase and from the list, one writes the answer and sets the status
 * to "respondido", and one swaps the text to show the stored answer. Fields such as idMiguxo and
 * apiService are shared by all rows and hold whatever the latest bind or holder set.
 * sendNotificationRecado finds the receiver's token under "Tokens" and sends a push message
 * through the Retrofit service.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.Notificacao.Client;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIServiceStory;
import com.alrato.santos.clevison.alrato.helper.ConexaoInternet;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.PerguntasRespostas;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterPerguntasRespostasMiguxo extends RecyclerView.Adapter<AdapterPerguntasRespostasMiguxo.MyViewHolder> {
    /**
     * The caller's list object itself, not a copy. The delete handler removes items from it, so
     * the caller sees those removals too.
     */
    private List<PerguntasRespostas> listaPerguntas;
    private Context context;
    /**
     * Reassigned by every MyViewHolder constructor, so it holds the client built by the most
     * recently created holder. sendNotificationRecado uses it.
     */
    APIServiceStory apiService;

    private DatabaseReference firebaseRef;
    /**
     * idMiguxo is overwritten on every bind with that row's getId(). It therefore holds the id of
     * the last bound row, not of any clicked row.
     */
    private String idMsgSelecionadaMiguxo, nomeMiguxo, idMiguxo;
    private DatabaseReference comentariosFaRef;
    private ValueEventListener valueEventListenerComentarios;
    private String idResumido, idResumido2, idResumido3, idResumido4;
    /**
     * These style fields are scratch values for the row being bound. They are overwritten on each
     * bind and read only within that bind.
     */
    private String miguxoDoCoracaoId, jaCurtiu, qAnimacaoEscolheu, queCorEscolhi, eeNegrito, eeItalico, eeSublinhado;
    boolean notify = false;
    private AlertDialog alertDialogRadio;
    /**
     * chavMsg is written by gerarPushKey. respostaMsg is reset to "nao" at the start of every
     * bind.
     */
    private String chaveIdTopicoGrupo, chavMsg, respostaMsg;

    /**
     * Stores the list reference and the context. The context is used for animations, font assets,
     * Glide, toasts and the connectivity check.
     */
    public AdapterPerguntasRespostasMiguxo(List<PerguntasRespostas> listaPerguntas, Context context) {
        this.listaPerguntas = listaPerguntas;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params from the XML are applied.
        View viewLista = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adatper_perguntas_repostas, viewGroup, false);
        return new MyViewHolder(viewLista);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        respostaMsg = "nao";
        PerguntasRespostas pergunta = listaPerguntas.get(i);
        myViewHolder.statusMsgMeuMiguxo.setVisibility(View.GONE);
        myViewHolder.nomeUsuario.setText(pergunta.getNomeUsuario());
        myViewHolder.textoMensagem.setText(pergunta.getPergunta());
        myViewHolder.RecMiguxoData.setText(pergunta.getDataDeCadastroPerguntasRespostas());
        myViewHolder.statusMsgMeuMiguxo.setText(pergunta.getStatusPerguntasRespostas());
        // Hides the answer panel and the "Pergunta:" label, which the respond and view-answer
        // handlers may have made visible on this recycled row.
        myViewHolder.lLRespostasRecado.setVisibility(View.GONE);
        myViewHolder.textVerRecado.setVisibility(View.GONE);
        myViewHolder.txtPergunta.setVisibility(View.GONE);
        // Restores the green background and white text that the view-answer and save handlers
        // switch to white and black.
        myViewHolder.chatRL.setBackgroundColor(Color.parseColor("#375F09"));
        myViewHolder.lLRespostasRecado.setBackgroundColor(Color.parseColor("#375F09"));
        myViewHolder.textoMensagem.setTextColor(Color.parseColor("#FFFFFF"));

        Usuario dados = UsuarioFirebase.getDadosUsuarioLogado();

        // With a null status, none of the branches below runs, so the three action labels keep the
        // visibility they already had on the view.
        if (pergunta.getStatusPerguntasRespostas() != null) {
            // When getMeuId matches the logged-in user, the row offers "Cancelar pergunta". When
            // getId matches instead, the next branch offers "Responder" and "Excluir pergunta".
            // The meuId check comes first, so an entry where both ids equal the user takes this
            // branch.
            if (pergunta.getStatusPerguntasRespostas().equals("aguardandoR") && pergunta.getMeuId().equals(dados.getId())) {
                myViewHolder.textComentarComentDoComent.setVisibility(View.GONE);
                myViewHolder.textVerRecado.setVisibility(View.GONE);
                myViewHolder.textDeletarRecado.setVisibility(View.VISIBLE);
                myViewHolder.textDeletarRecado.setText("Cancelar pergunta");
            } else if (pergunta.getStatusPerguntasRespostas().equals("aguardandoR") && pergunta.getId().equals(dados.getId())) {
                myViewHolder.textVerRecado.setVisibility(View.GONE);
                myViewHolder.textDeletarRecado.setVisibility(View.VISIBLE);
                myViewHolder.textComentarComentDoComent.setVisibility(View.VISIBLE);
                myViewHolder.textComentarComentDoComent.setText("Responder");
                myViewHolder.textDeletarRecado.setText("Excluir pergunta");

            } else if (pergunta.getStatusPerguntasRespostas().equals("aguardandoR") && pergunta.getId() != dados.getId() && pergunta.getMeuId() != dados.getId()) {
                myViewHolder.textVerRecado.setVisibility(View.GONE);
                myViewHolder.textDeletarRecado.setVisibility(View.GONE);
                myViewHolder.textComentarComentDoComent.setVisibility(View.GONE);
            }
            // Same role split for answered entries. For example, with status "respondido", getId
            // equal to the user and getMeuId someone else, the "Ver resposta", "Alterar" and
            // "Excluir" labels are all visible.
            if (pergunta.getStatusPerguntasRespostas().equals("respondido") && pergunta.getMeuId().equals(dados.getId())) {
                myViewHolder.textVerRecado.setVisibility(View.VISIBLE);
                myViewHolder.textDeletarRecado.setVisibility(View.VISIBLE);
                myViewHolder.textComentarComentDoComent.setVisibility(View.GONE);
                myViewHolder.textDeletarRecado.setText("Excluir pergunta");
                myViewHolder.textVerRecado.setText("Ver resposta");
            } else if (pergunta.getStatusPerguntasRespostas().equals("respondido") && pergunta.getId().equals(dados.getId())) {
                myViewHolder.textVerRecado.setVisibility(View.VISIBLE);
                myViewHolder.textDeletarRecado.setVisibility(View.VISIBLE);
                myViewHolder.textComentarComentDoComent.setVisibility(View.VISIBLE);
                myViewHolder.textComentarComentDoComent.setText("Alterar");
                myViewHolder.textVerRecado.setText("Ver resposta");
                myViewHolder.textDeletarRecado.setText("Excluir");

            } else if (pergunta.getStatusPerguntasRespostas().equals("respondido") && pergunta.getId() != dados.getId() && pergunta.getMeuId() != dados.getId()) {
                myViewHolder.textVerRecado.setVisibility(View.VISIBLE);
                myViewHolder.textDeletarRecado.setVisibility(View.GONE);
                myViewHolder.textComentarComentDoComent.setVisibility(View.GONE);
                myViewHolder.textVerRecado.setText("Ver resposta");
            }
        }

        // Recorded in the shared field. sendNotificationRecado reads it later when it builds the
        // message payload.
        idMiguxo = pergunta.getId();
        qAnimacaoEscolheu = pergunta.getqEfeitoAnimado();

        // Each code maps to one anim resource played on the message text. A null or unlisted code
        // starts no animation.
        if (qAnimacaoEscolheu != null) {
            if (qAnimacaoEscolheu.equals("qA-GPC")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animrodarpracima);
                myViewHolder.textoMensagem.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-GPCSP")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimasemparar);
                myViewHolder.textoMensagem.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-GAHPCSP")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimantisemparar);
                myViewHolder.textoMensagem.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-T")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animtogether);
                myViewHolder.textoMensagem.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-TR")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animtranslate);
                myViewHolder.textoMensagem.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-Z")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoomanim);
                myViewHolder.textoMensagem.startAnimation(animation);
            } else if (qAnimacaoEscolheu.equals("qA-ZO")) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoomoutanim);
                myViewHolder.textoMensagem.startAnimation(animation);
            }
        }

        String tamFonteDaMsg = pergunta.getTamFonteDaMsg();
        String qualEstiloFonteDaMsg = pergunta.getQualEstiloFonteDaMsg();
        queCorEscolhi = pergunta.getQueCorEscolhi();
        eeNegrito = pergunta.geteNegrito();
        eeItalico = pergunta.geteItalico();
        eeSublinhado = pergunta.geteSubrinhado();

        // Bold and italic each build on the current typeface. Underline is added by OR-ing
        // UNDERLINE_TEXT_FLAG into the paint flags, so the flags already on the view are kept.
        if (eeNegrito != null) {
            if (eeNegrito.equals("esseNegrito")) {
                myViewHolder.textoMensagem.setTypeface(myViewHolder.textoMensagem.getTypeface(), Typeface.BOLD);
            }
        }
        if (eeItalico != null) {
            if (eeItalico.equals("esseItalido")) {
                myViewHolder.textoMensagem.setTypeface(myViewHolder.textoMensagem.getTypeface(), Typeface.ITALIC);
            }
        }
        if (eeSublinhado != null) {
            if (eeSublinhado.equals("esseSubrinhado")) {
                myViewHolder.textoMensagem.setPaintFlags(myViewHolder.textoMensagem.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            }
        }

        // Each color name sets one text color. Names are compared with equals, so case must match
        // exactly. An unlisted name keeps the white set at the start of the bind, and null sets
        // white explicitly.
        if (queCorEscolhi != null) {
            if (queCorEscolhi.equals("Amarelo")) {
                myViewHolder.textoMensagem.setTextColor(Color.YELLOW);
            }
            if (queCorEscolhi.equals("Azul")) {
                myViewHolder.textoMensagem.setTextColor(Color.BLUE);
            }
            if (queCorEscolhi.equals("Branco")) {
                myViewHolder.textoMensagem.setTextColor(Color.WHITE);
            }
            if (queCorEscolhi.equals("Cinza")) {
                myViewHolder.textoMensagem.setTextColor(Color.GRAY);
            }
            if (queCorEscolhi.equals("Dourado")) {
                myViewHolder.textoMensagem.setTextColor(Color.parseColor("#EEC75E"));
            }
            if (queCorEscolhi.equals("Laranja")) {
                myViewHolder.textoMensagem.setTextColor(Color.parseColor("#FFC107"));
            }
            if (queCorEscolhi.equals("Marrom")) {
                myViewHolder.textoMensagem.setTextColor(Color.parseColor("#A3841E"));
            }
            if (queCorEscolhi.equals("Preto")) {
                myViewHolder.textoMensagem.setTextColor(Color.parseColor("#FFFFFF"));
            }
            if (queCorEscolhi.equals("Rosa")) {
                myViewHolder.textoMensagem.setTextColor(Color.parseColor("#FA2FF3"));
            }
            if (queCorEscolhi.equals("Transparente")) {
                myViewHolder.textoMensagem.setTextColor(Color.TRANSPARENT);
            }
            if (queCorEscolhi.equals("Verde")) {
                myViewHolder.textoMensagem.setTextColor(Color.parseColor("#4ECA56"));
            }
            if (queCorEscolhi.equals("Vermelho")) {
                myViewHolder.textoMensagem.setTextColor(Color.parseColor("#D65306"));
            }
        } else {
            myViewHolder.textoMensagem.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // The one-argument setTypeface used here replaces the whole typeface on the view. It runs
        // after the bold and italic steps. A null style name falls back to vampiro_one.ttf from
        // the app assets.
        if (qualEstiloFonteDaMsg != null) {
            if (qualEstiloFonteDaMsg.equals("EsseEOaguafina_script")) {
                Typeface aguafina_script = Typeface.createFromAsset(context.getAssets(), "aguafina_script.ttf");
                myViewHolder.textoMensagem.setTypeface(aguafina_script);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEObungee_shade")) {
                Typeface bungee_shade = Typeface.createFromAsset(context.getAssets(), "bungee_shade.ttf");
                myViewHolder.textoMensagem.setTypeface(bungee_shade);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOdelius_swash_caps")) {
                Typeface delius_swash_caps = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
                myViewHolder.textoMensagem.setTypeface(delius_swash_caps);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOeater")) {
                Typeface eater = Typeface.createFromAsset(context.getAssets(), "eater.ttf");
                myViewHolder.textoMensagem.setTypeface(eater);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOfauna_one")) {
                Typeface fauna_one = Typeface.createFromAsset(context.getAssets(), "fauna_one.ttf");
                myViewHolder.textoMensagem.setTypeface(fauna_one);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOfinger_paint")) {
                Typeface finger_paint = Typeface.createFromAsset(context.getAssets(), "finger_paint.ttf");
                myViewHolder.textoMensagem.setTypeface(finger_paint);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOfontdiner_swanky")) {
                Typeface fontdiner_swanky = Typeface.createFromAsset(context.getAssets(), "fontdiner_swanky.ttf");
                myViewHolder.textoMensagem.setTypeface(fontdiner_swanky);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOmacondo_swash_caps")) {
                Typeface macondo_swash_caps = Typeface.createFromAsset(context.getAssets(), "macondo_swash_caps.ttf");
                myViewHolder.textoMensagem.setTypeface(macondo_swash_caps);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOmonoton")) {
                Typeface monoton = Typeface.createFromAsset(context.getAssets(), "monoton.ttf");
                myViewHolder.textoMensagem.setTypeface(monoton);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOmystery_quest")) {
                Typeface mystery_quest = Typeface.createFromAsset(context.getAssets(), "mystery_quest.ttf");
                myViewHolder.textoMensagem.setTypeface(mystery_quest);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOpress_start_2p")) {
                Typeface press_start_2p = Typeface.createFromAsset(context.getAssets(), "press_start_2p.ttf");
                myViewHolder.textoMensagem.setTypeface(press_start_2p);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOrock_salt")) {
                Typeface rock_salt = Typeface.createFromAsset(context.getAssets(), "rock_salt.ttf");
                myViewHolder.textoMensagem.setTypeface(rock_salt);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOsofia")) {
                Typeface sofia = Typeface.createFromAsset(context.getAssets(), "sofia.ttf");
                myViewHolder.textoMensagem.setTypeface(sofia);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")) {
                Typeface vampiro_one = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                myViewHolder.textoMensagem.setTypeface(vampiro_one);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")) {
                Typeface vampiro_one = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                myViewHolder.textoMensagem.setTypeface(vampiro_one);
            }
        } else {
            Typeface vampiro_one = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
            myViewHolder.textoMensagem.setTypeface(vampiro_one);
        }

        // The stored size is a string matched against fixed values from "10" to "150".
        // setTextSize(float) treats the number as scaled pixels (sp). Null gives 30, and any other
        // string leaves the size unchanged.
        if (tamFonteDaMsg != null) {
            if (tamFonteDaMsg.equals("10")) {
                myViewHolder.textoMensagem.setTextSize(10);
            }
            if (tamFonteDaMsg.equals("12")) {
                myViewHolder.textoMensagem.setTextSize(12);
            }
            if (tamFonteDaMsg.equals("14")) {
                myViewHolder.textoMensagem.setTextSize(14);
            }
            if (tamFonteDaMsg.equals("16")) {
                myViewHolder.textoMensagem.setTextSize(16);
            }
            if (tamFonteDaMsg.equals("18")) {
                myViewHolder.textoMensagem.setTextSize(18);
            }
            if (tamFonteDaMsg.equals("20")) {
                myViewHolder.textoMensagem.setTextSize(20);
            }
            if (tamFonteDaMsg.equals("22")) {
                myViewHolder.textoMensagem.setTextSize(22);
            }
            if (tamFonteDaMsg.equals("24")) {
                myViewHolder.textoMensagem.setTextSize(24);
            }
            if (tamFonteDaMsg.equals("26")) {
                myViewHolder.textoMensagem.setTextSize(26);
            }
            if (tamFonteDaMsg.equals("28")) {
                myViewHolder.textoMensagem.setTextSize(28);
            }
            if (tamFonteDaMsg.equals("30")) {
                myViewHolder.textoMensagem.setTextSize(30);
            }
            if (tamFonteDaMsg.equals("40")) {
                myViewHolder.textoMensagem.setTextSize(40);
            }
            if (tamFonteDaMsg.equals("50")) {
                myViewHolder.textoMensagem.setTextSize(50);
            }
            if (tamFonteDaMsg.equals("60")) {
                myViewHolder.textoMensagem.setTextSize(60);
            }
            if (tamFonteDaMsg.equals("70")) {
                myViewHolder.textoMensagem.setTextSize(70);
            }
            if (tamFonteDaMsg.equals("80")) {
                myViewHolder.textoMensagem.setTextSize(80);
            }
            if (tamFonteDaMsg.equals("90")) {
                myViewHolder.textoMensagem.setTextSize(90);
            }
            if (tamFonteDaMsg.equals("100")) {
                myViewHolder.textoMensagem.setTextSize(100);
            }
            if (tamFonteDaMsg.equals("110")) {
                myViewHolder.textoMensagem.setTextSize(110);
            }
            if (tamFonteDaMsg.equals("120")) {
                myViewHolder.textoMensagem.setTextSize(120);
            }
            if (tamFonteDaMsg.equals("130")) {
                myViewHolder.textoMensagem.setTextSize(130);
            }
            if (tamFonteDaMsg.equals("140")) {
                myViewHolder.textoMensagem.setTextSize(140);
            }
            if (tamFonteDaMsg.equals("150")) {
                myViewHolder.textoMensagem.setTextSize(150);
            }
        } else {
            myViewHolder.textoMensagem.setTextSize(30);
        }

        // An empty or null photo path shows the bundled avatar drawable. Any other value goes to
        // Glide, which loads it asynchronously into the ImageView. Exceptions are only printed.
        try {
            if (pergunta.getCaminhoFoto() != null) {
                if (pergunta.getCaminhoFoto().equals("")) {
                    myViewHolder.fotoUsuario.setImageResource(R.drawable.avatar);
                } else {
                    try {
                        Glide.with(context).load(pergunta.getCaminhoFoto()).into(myViewHolder.fotoUsuario);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                myViewHolder.fotoUsuario.setImageResource(R.drawable.avatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's views and wires the four click handlers once. Each handler fetches its entry
     * at click time through getAdapterPosition, so it always acts on the entry currently shown.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView fotoUsuario;
        TextView nomeUsuario, textoMensagem;
        TextView RecMiguxoData, txtPergunta, textVerRecado, statusMsgMeuMiguxo;
        LinearLayout lLRespostasRecado, lLRespostaMsg;
        EditText editTextoRespostaMsg;
        Button btnSalvaRespostaMsg;
        TextView textDeletarRecado, textComentarComentDoComent;
        RelativeLayout chatRL;

        public MyViewHolder(View view) {
            super(view);
            try {
                // Builds the Retrofit client for the FCM base URL and stores the API interface in
                // the adapter's shared apiService field. Failures are printed and leave the field
                // as it was.
                apiService = Client.getClient("https://fcm.googleapis.com/").create(APIServiceStory.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            nomeUsuario = view.findViewById(R.id.textMeuNomeRecadoMiguxo);
            textoMensagem = view.findViewById(R.id.textRecadoRecadoMiguxo);
            RecMiguxoData = view.findViewById(R.id.textRecadoMiguxoDataEnquete);
            fotoUsuario = view.findViewById(R.id.imageMinhaFotoParaMiguxo);
            statusMsgMeuMiguxo = view.findViewById(R.id.textStatusRecadoMiguxo);

            lLRespostasRecado = view.findViewById(R.id.lLRespostasRecado);
            textComentarComentDoComent = view.findViewById(R.id.textComentarComentDoComent);
            lLRespostaMsg = view.findViewById(R.id.lLRespostaMsg);
            editTextoRespostaMsg = view.findViewById(R.id.editTextoRespostaMsg);
            btnSalvaRespostaMsg = view.findViewById(R.id.btnSalvaRespostaMsg);
            textDeletarRecado = view.findViewById(R.id.textDeletarRecado);
            chatRL = view.findViewById(R.id.chatRL);
            txtPergunta = view.findViewById(R.id.txtPergunta);
            textVerRecado = view.findViewById(R.id.textVerRecado);
            UsuarioFirebase.getDadosUsuarioLogado();

            // Only reveals the lLRespostasRecado panel. The answer itself is written by
            // btnSalvaRespostaMsg's handler.
            textComentarComentDoComent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int posicao = getAdapterPosition();
                    // NO_POSITION is returned while the item is being removed or the layout is
                    // pending. Skipping that case keeps listaPerguntas.get from being called with
                    // -1.
                    if (posicao != RecyclerView.NO_POSITION) {
                        PerguntasRespostas ver = listaPerguntas.get(posicao);
                        lLRespostasRecado.setVisibility(View.VISIBLE);
                    }
                }
            });

            textDeletarRecado.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int posicao = getAdapterPosition();
                    if (posicao != RecyclerView.NO_POSITION) {
                        PerguntasRespostas ver = listaPerguntas.get(posicao);
                        // Deletion needs all six path keys to be non-null and a live connection.
                        // Otherwise the click does nothing and shows no message.
                        if (ver.getIdResumido() != null && ver.getIdResumido2() != null && ver.getIdResumido3() != null && ver.getIdResumido4() != null && ver.getId() != null && ver.getIdPerguntasRespostas() != null) {
                            // The entry lives at
                            // perguntasRepostasMeuMiguxo/idResumido/idResumido2/idResumido3/idResumido4/id/idPerguntasRespostas.
                            // Saving in btnSalvaRespostaMsg's handler uses the same path.
                            DatabaseReference perguntaRef = ConfiguracaoFirebase.getFirebase().child("perguntasRepostasMeuMiguxo").child(ver.getIdResumido()).child(ver.getIdResumido2()).child(ver.getIdResumido3()).child(ver.getIdResumido4()).child(ver.getId()).child(ver.getIdPerguntasRespostas());
                            if (ConexaoInternet.statusInternet(context)) {
                                try {
                                    // removeValue() is asynchronous. The item is dropped from the
                                    // local list and its row, and the toast is shown straight
                                    // away, without waiting for the server result.
                                    perguntaRef.removeValue();
                                    // Removing at posicao and then calling notifyItemRemoved keeps
                                    // the list and the adapter's item count in step. Positions of
                                    // later rows shift down by one.
                                    listaPerguntas.remove(posicao);
                                    notifyItemRemoved(posicao);
                                    Toast.makeText(context, "Pergunta excluida com sucesso!", Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });

            btnSalvaRespostaMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int posicao = getAdapterPosition();
                    if (posicao != RecyclerView.NO_POSITION) {
                        PerguntasRespostas ver = listaPerguntas.get(posicao);
                        // Read before the checks. An empty field is accepted, so "" can be saved
                        // as the answer.
                        String msgresposta = editTextoRespostaMsg.getText().toString();
                        // Like deletion, nothing is saved when any of the six path keys is null.
                        if (ver.getIdResumido() != null && ver.getIdResumido2() != null && ver.getIdResumido3() != null && ver.getIdResumido4() != null && ver.getId() != null && ver.getIdPerguntasRespostas() != null
                                && ConexaoInternet.statusInternet(context)) {
                            DatabaseReference perguntaRef = ConfiguracaoFirebase.getFirebase().child("perguntasRepostasMeuMiguxo").child(ver.getIdResumido()).child(ver.getIdResumido2()).child(ver.getIdResumido3()).child(ver.getIdResumido4()).child(ver.getId()).child(ver.getIdPerguntasRespostas());
                            Map<String, Object> objeto = new HashMap<>();
                            objeto.put("resposta1", msgresposta);
                            objeto.put("statusPerguntasRespostas", "respondido");
                            // updateChildren writes only resposta1 and statusPerguntasRespostas
                            // and leaves the entry's other children as they are. The write is
                            // asynchronous, and the UI updates below do not wait for it.
                            perguntaRef.updateChildren(objeto);
                            textVerRecado.setVisibility(View.VISIBLE);
                            // The row switches right away to showing the answer in black on a
                            // white panel. The next bind of this row restores the question text
                            // and the green style.
                            textoMensagem.setText(msgresposta);
                            editTextoRespostaMsg.setText("");
                            lLRespostasRecado.setVisibility(View.GONE);
                            lLRespostasRecado.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            textoMensagem.setTextColor(Color.parseColor("#000000"));
                            Toast.makeText(context, "Pergunta respondida com sucesso!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            textVerRecado.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows the stored resposta1 in place of the question text, and shows the
                    // question in txtPergunta prefixed with "Pergunta: ". onBindViewHolder hides
                    // txtPergunta again when the row is rebound.
                    int posicao = getAdapterPosition();
                    if (posicao != RecyclerView.NO_POSITION) {
                        PerguntasRespostas ver = listaPerguntas.get(posicao);
                        textVerRecado.setVisibility(View.VISIBLE);
                        textoMensagem.setText(ver.getResposta1());
                        chatRL.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        lLRespostasRecado.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        textoMensagem.setTextColor(Color.parseColor("#000000"));
                        txtPergunta.setVisibility(View.VISIBLE);
                        txtPergunta.setText("Pergunta: "+ver.getPergunta());
                    }
                }
            });



        }
    }

    /**
     * push() on the database root only generates a new unique, client-side key and writes nothing.
     * The key is both stored in chavMsg and returned.
     */
    public String gerarPushKey() {
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    /**
     * addValueEventListener stays attached, so every later change to the matching token node runs
     * onDataChange again and sends another notification. The logged-in user's data is read once,
     * when this method is called.
     */
    private void sendNotificationRecado(String hisid, final String myname, final String body, String idComentarioStore) {
        Usuario meusdados = UsuarioFirebase.getDadosUsuarioLogado();
        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
        // Tokens are keyed by user id, so ordering by key and filtering equalTo(hisid) returns at
        // most the one child for that user.
        Query query = tokens.orderByKey().equalTo(hisid);
        query.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                try {
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        Token token = ds.getValue(Token.class);
                        // The payload carries the sender's name and the body joined as "name:
                        // body", the receiver id, the sender's Usuario, the type "recadoMiguxo",
                        // and idMiguxo. idMiguxo is read when the data arrives, not when this
                        // method was called.
                        Data data = new Data(idComentarioStore, R.mipmap.ic_launcher, myname + ": " + body, "Respondeu seu recado.", hisid, meusdados, "recadoMiguxo", "" + hisid, "", "", "", "" + idMiguxo);

                        Sender sender = new Sender(data, token.getToken());

                        // Enqueued asynchronously on Retrofit's background thread. The response
                        // and failure callbacks do not act on the result.
                        apiService.sendStoreNotification(sender).enqueue(new Callback<MyResponse>() {
                            @Override
                            public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                if (response.code() == 200) {
                                    if (response.body().success != 1) {
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<MyResponse> call, Throwable t) {
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the shared list directly, so removals made by the delete handler are reflected
        // right away.
        return listaPerguntas.size();
    }
}
