/*
 * Shows a list of RecadosDoMeuMiguxo records in a RecyclerView and lets the logged-in user read,
 * reply to and delete them. onBindViewHolder styles each row from strings stored on its record:
 * animation, color, font, bold and italic, underline, size, attached image and profile photo.
 * MyViewHolder sets up three click handlers that write to Firebase Realtime Database under
 * respostaRecadoMeuMiguxo and recadoRecadoMeuMiguxo. Posting a reply calls sendNotificationRecado,
 * which looks up the recipient's token under Tokens and sends a push request through a Retrofit
 * service. Many fields belong to the adapter rather than to a row, so the latest bind or tap
 * overwrites them for all rows.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.alrato.santos.clevison.alrato.model.RecadosDoMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.RespostaRecadosMeuMiguxo;
import com.alrato.santos.clevison.alrato.model.Usuario;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The list is stored as passed, not copied, so the caller's later edits to it appear after the
 * caller notifies the adapter.
 */
public class AdapterRecadosDoMeuMiguxo extends RecyclerView.Adapter<AdapterRecadosDoMeuMiguxo.MyViewHolder> {


    /**
     * Backing list read by position in onBindViewHolder and in all three click handlers;
     * getItemCount returns its size.
     */
    private List<RecadosDoMeuMiguxo> produtosEmpresas;
    /**
     * Used for Glide loads, asset fonts, animations, dialogs, toasts and the connectivity checks.
     */
    private Context context;
    /**
     * Style values copied from the record being bound; they are fields, but they are only read
     * within the same onBindViewHolder call, so each bind overwrites them.
     */
    private String queCorEscolhi;
    private String eeNegrito;
    private String eeItalico;
    private String eeSublinhado;
    private String qAnimacaoEscolheu;
    /**
     * Path parts copied from a row when its delete link is tapped and read later by the dialog's
     * Excluir handler; tapping delete on another row before confirming replaces them.
     */
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    /**
     * Id pair set with the idResumido fields in the delete handler; both must be non-null for the
     * confirm step to build the delete paths.
     */
    private String miguxoDoCoracaoId;
    private String idMsgSelecionadaMiguxo;
    private AlertDialog alertDialogRadio;
    /**
     * Adapter-wide reference and listener for the open replies list; only one listener is held, so
     * opening replies on one row detaches the listener of the row opened before.
     */
    private DatabaseReference firebaseRef;
    private DatabaseReference comentariosFaRef;
    private ValueEventListener valueEventListenerComentarios;
    /**
     * One list instance backs every AdapterRespostaRecado created here; the replies listener
     * clears and refills it on each database change.
     */
    private AdapterRespostaRecado adapterComentarioDoComentario;
    private List<RespostaRecadosMeuMiguxo> listaComentariosDoComentario = new ArrayList<>();
    private String respostaMsg;
    /**
     * Retrofit service assigned in every MyViewHolder constructor, so sendNotificationRecado uses
     * the instance built last; it stays null if every build threw.
     */
    APIServiceStory apiService;
    boolean notify = false;
    /**
     * Key for a new reply node, taken from gerarPushKey at the start of each send tap, before the
     * connectivity and text checks.
     */
    private String chaveIdTopicoGrupo;
    private String chavMsg;
    private String nomeMiguxo;
    /**
     * Read synchronously at the start of sendNotificationRecado; written by each bind and again by
     * the send handler just before it calls that method, so the send handler's value is the one
     * captured.
     */
    private String idMiguxo;
    private String jaCurtiu;

    /**
     * Needs a non-null list, because getItemCount and every bind read it without a null check.
     */
    public AdapterRecadosDoMeuMiguxo(List<RecadosDoMeuMiguxo> produtoEmpresaEnquete, Context c) {
        this.produtosEmpresas = produtoEmpresaEnquete;
        context = c;
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view itself; each new holder also
     * builds a Retrofit client in its constructor.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLista = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adatper_recados_meu_miguxo_inicio, parent, false);
        return new MyViewHolder(itemLista);
    }

    /**
     * The reply panels, the attached image and the underline are reset at the start, and a null
     * style value falls back to a default, so a recycled row does not keep those settings from its
     * previous record. A non-null value that matches no case leaves the view's previous setting in
     * place.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Hidden first and shown again only when the record has a non-null image path.
        holder.imageDoRecadoMiguxo.setVisibility(View.GONE);
        holder.chatRL.setVisibility(View.VISIBLE);
        respostaMsg = "nao";
        RecadosDoMeuMiguxo miguxo = produtosEmpresas.get(position);
        holder.statusMsgMeuMiguxo.setVisibility(View.GONE);
        holder.nomeUsuario.setText(miguxo.getNomeUsuario());
        holder.textoRecado.setText(miguxo.getRecadoRecadoMeuMiguxo());
        holder.RecMiguxoData.setText(miguxo.getDataDeCadastroRecadoMeuMiguxo());
        holder.statusMsgMeuMiguxo.setText(miguxo.getStatusMeuMiguxo());
        String caminhoImagemRecado = miguxo.getCaminhoImagemRecado();

        // Reply panels start collapsed on every bind; they open only through the
        // textComentarComentDoComent tap.
        holder.lLRespostasRecado.setVisibility(View.GONE);
        holder.lLRespostaMsg.setVisibility(View.GONE);
        holder.lLRespostaRespostaComentario.setVisibility(View.GONE);


        holder.txtRespRecado1.setVisibility(View.GONE);
        holder.btnFotoRespostaMsg.setVisibility(View.GONE);

        // Assigned on every bind, so the field holds the id of the row bound last until the send
        // handler sets it again.
        idMiguxo = miguxo.getIdMeuMiguxoRecadoMeuMiguxo();

        Usuario dadosUsuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

        // A null id on the record makes equals throw here, and the catch leaves the link's
        // visibility as it was.
        try {
            if (miguxo.getIdMeuIdRecadoMeuMiguxo().equals(dadosUsuarioLogado.getId()) || miguxo.getIdMeuMiguxoRecadoMeuMiguxo().equals(dadosUsuarioLogado.getId())) {
                holder.textDeletarRecado.setVisibility(View.VISIBLE);
            } else {
                holder.textDeletarRecado.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.textDeletarRecado.setVisibility(View.VISIBLE);

        // Same rule with the user id as receiver, so a null record id compares as false instead of
        // throwing; the link shows when the logged-in id equals either of the record's two ids.
        if (dadosUsuarioLogado.getId().equals(miguxo.getIdMeuMiguxoRecadoMeuMiguxo())) {
            holder.textDeletarRecado.setVisibility(View.VISIBLE);
        } else {
            if (dadosUsuarioLogado.getId().equals(miguxo.getIdMeuIdRecadoMeuMiguxo())) {
                holder.textDeletarRecado.setVisibility(View.VISIBLE);
            } else {
                holder.textDeletarRecado.setVisibility(View.GONE);
            }
        }

        // tResposta is the count string written back by the replies listener; for example "3"
        // shows "3 respostas", and null shows "0 respostas".
        try {
            if (miguxo.gettResposta() != null)
                holder.textTotalRespostas.setText(miguxo.gettResposta() + " respostas");
            else
                holder.textTotalRespostas.setText("0 respostas");

        } catch (Exception e) {
            e.printStackTrace();
        }

/*====================ANIMACAO======================================*/

        qAnimacaoEscolheu = miguxo.getqEfeitoAnimado();

        // The animation is chosen by an exact match on the stored code, for example "qA-Z" loads
        // zoomanim; null or an unknown code starts none.
        if (qAnimacaoEscolheu != null) {

            if (qAnimacaoEscolheu.equals("qA-GPC")) {
                Animation animationDaVez = AnimationUtils.loadAnimation(context, R.anim.animrodarpracima);
                holder.textoRecado.startAnimation(animationDaVez);
            } else {
                if (qAnimacaoEscolheu.equals("qA-GPCSP")) {
                    Animation animationDaVez = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimasemparar);
                    holder.textoRecado.startAnimation(animationDaVez);
                } else {
                    if (qAnimacaoEscolheu.equals("qA-GAHPCSP")) {
                        Animation animationDaVez = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimantisemparar);
                        holder.textoRecado.startAnimation(animationDaVez);
                    } else {
                        if (qAnimacaoEscolheu.equals("qA-T")) {
                            Animation animationDaVez = AnimationUtils.loadAnimation(context, R.anim.animtogether);
                            holder.textoRecado.startAnimation(animationDaVez);
                        } else {
                            if (qAnimacaoEscolheu.equals("qA-TR")) {
                                Animation animationDaVez = AnimationUtils.loadAnimation(context, R.anim.animtranslate);
                                holder.textoRecado.startAnimation(animationDaVez);
                            } else {
                                if (qAnimacaoEscolheu.equals("qA-Z")) {
                                    Animation animationDaVez = AnimationUtils.loadAnimation(context, R.anim.zoomanim);
                                    holder.textoRecado.startAnimation(animationDaVez);
                                }else{
                                    if (qAnimacaoEscolheu.equals("qA-ZO")) {
                                        Animation animationDaVez = AnimationUtils.loadAnimation(context, R.anim.zoomoutanim);
                                        holder.textoRecado.startAnimation(animationDaVez);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Null keeps the image hidden with the avatar set behind it; an empty string shows the
        // avatar; any other value is parsed as a Uri and loaded by Glide, which fills the view
        // asynchronously.
        if (caminhoImagemRecado != null) {
            try {
                if (caminhoImagemRecado.equals("")) {
                    holder.imageDoRecadoMiguxo.setVisibility(View.VISIBLE);
                    holder.imageDoRecadoMiguxo.setImageResource(R.drawable.avatar);
                } else {
                    Uri uri = Uri.parse(miguxo.getCaminhoImagemRecado());
                    Glide.with(context).load(uri).into(holder.imageDoRecadoMiguxo);
                    holder.imageDoRecadoMiguxo.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.imageDoRecadoMiguxo.setImageResource(R.drawable.avatar);
        }
        // Style strings stored on the record by whoever wrote it; each is compared below by exact,
        // case-sensitive equality.
        String tamFonteDaMsg = miguxo.getTamFonteDaMsg();
        String qualEstiloFonteDaMsg = miguxo.getQualEstiloFonteDaMsg();
        queCorEscolhi = miguxo.getQueCorEscolhi();
        eeNegrito = miguxo.geteNegrito();
        eeItalico = miguxo.geteItalico();
        eeSublinhado = miguxo.geteSubrinhado();


        // The mask clears only the underline bit and keeps the other paint flags; the flag is set
        // again below only for the exact value "esseSubrinhado".
        holder.textoRecado.setPaintFlags(holder.textoRecado.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        if (eeSublinhado != null) {
            if (eeSublinhado.equals("esseSubrinhado")) {
                holder.textoRecado.setPaintFlags(holder.textoRecado.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }

        // Matched against fixed color names; null falls back to the same dark color used for
        // "Preto", and a name outside the list keeps the view's current color.
        if (queCorEscolhi != null) {
            if (queCorEscolhi.equals("Amarelo")) {
                holder.textoRecado.setTextColor(Color.YELLOW);
            }

            if (queCorEscolhi.equals("Azul")) {
                holder.textoRecado.setTextColor(Color.BLUE);
            }

            if (queCorEscolhi.equals("Branco")) {
                holder.textoRecado.setTextColor(Color.WHITE);
            }
            if (queCorEscolhi.equals("Cinza")) {
                holder.textoRecado.setTextColor(Color.GRAY);
            }
            if (queCorEscolhi.equals("Dourado")) {
                holder.textoRecado.setTextColor(Color.parseColor("#EEC75E"));
            }
            if (queCorEscolhi.equals("Laranja")) {
                holder.textoRecado.setTextColor(Color.parseColor("#FFC107"));
            }

            if (queCorEscolhi.equals("Marrom")) {
                holder.textoRecado.setTextColor(Color.parseColor("#A3841E"));
            }
            if (queCorEscolhi.equals("Preto")) {
                holder.textoRecado.setTextColor(Color.parseColor("#030303"));
            }
            if (queCorEscolhi.equals("Rosa")) {
                holder.textoRecado.setTextColor(Color.parseColor("#FA2FF3"));
            }
            if (queCorEscolhi.equals("Transparente")) {
                holder.textoRecado.setTextColor(Color.TRANSPARENT);
            }
            if (queCorEscolhi.equals("Verde")) {
                holder.textoRecado.setTextColor(Color.parseColor("#4ECA56"));
            }
            if (queCorEscolhi.equals("Vermelho")) {
                holder.textoRecado.setTextColor(Color.parseColor("#D65306"));
            }
        } else {
            holder.textoRecado.setTextColor(Color.parseColor("#030303"));
        }


        // Loads the matching font file from the app's assets on every bind; null falls back to
        // vampiro_one.ttf, and an unlisted key keeps the current typeface.
        if (qualEstiloFonteDaMsg != null) {

            if (qualEstiloFonteDaMsg.equals("EsseEOaguafina_script")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "aguafina_script.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEObungee_shade")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "bungee_shade.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOdelius_swash_caps")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOeater")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "eater.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOfauna_one")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "fauna_one.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOfinger_paint")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "finger_paint.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOfontdiner_swanky")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "fontdiner_swanky.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOmacondo_swash_caps")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "macondo_swash_caps.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOmonoton")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "monoton.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOmystery_quest")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "mystery_quest.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOpress_start_2p")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "press_start_2p.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOrock_salt")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "rock_salt.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOsofia")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "sofia.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                holder.textoRecado.setTypeface(face);
            }
            if (qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")) {
                Typeface face = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
                holder.textoRecado.setTypeface(face);
            }
        } else {
            Typeface face = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
            holder.textoRecado.setTypeface(face);
        }

        // Set after the font, in one call, so neither the font nor italic drops bold. The stored
        // values must match exactly, including the spelling "esseItalido"; any other value leaves
        // the style untouched.
        if ("esseNegrito".equals(eeNegrito) || "esseItalido".equals(eeItalico)) {
            // Bits combine, so both flags give BOLD | ITALIC, that is 1 | 2 = 3, the BOLD_ITALIC
            // style; only one flag gives just that style.
            int estiloFonte = ("esseNegrito".equals(eeNegrito) ? Typeface.BOLD : 0) | ("esseItalido".equals(eeItalico) ? Typeface.ITALIC : 0);
            holder.textoRecado.setTypeface(holder.textoRecado.getTypeface(), estiloFonte);
        }

        // Only the listed strings map to sizes, in scaled pixels since setTextSize(float) uses SP;
        // null gives 14, while an unlisted value such as "15" keeps the previous size.
        if (tamFonteDaMsg != null) {
            if (tamFonteDaMsg.equals("10")) {
                holder.textoRecado.setTextSize(10);
            }
            if (tamFonteDaMsg.equals("12")) {
                holder.textoRecado.setTextSize(12);
            }
            if (tamFonteDaMsg.equals("14")) {
                holder.textoRecado.setTextSize(14);
            }
            if (tamFonteDaMsg.equals("16")) {
                holder.textoRecado.setTextSize(16);
            }
            if (tamFonteDaMsg.equals("18")) {
                holder.textoRecado.setTextSize(18);
            }
            if (tamFonteDaMsg.equals("20")) {
                holder.textoRecado.setTextSize(20);
            }
            if (tamFonteDaMsg.equals("22")) {
                holder.textoRecado.setTextSize(22);
            }
            if (tamFonteDaMsg.equals("24")) {
                holder.textoRecado.setTextSize(24);
            }

            if (tamFonteDaMsg.equals("26")) {
                holder.textoRecado.setTextSize(26);
            }
            if (tamFonteDaMsg.equals("28")) {
                holder.textoRecado.setTextSize(28);
            }

            if (tamFonteDaMsg.equals("30")) {
                holder.textoRecado.setTextSize(30);
            }
            if (tamFonteDaMsg.equals("40")) {
                holder.textoRecado.setTextSize(40);
            }
            if (tamFonteDaMsg.equals("50")) {
                holder.textoRecado.setTextSize(50);
            }
            if (tamFonteDaMsg.equals("60")) {
                holder.textoRecado.setTextSize(60);
            }

            if (tamFonteDaMsg.equals("70")) {
                holder.textoRecado.setTextSize(70);
            }
            if (tamFonteDaMsg.equals("80")) {
                holder.textoRecado.setTextSize(80);
            }
            if (tamFonteDaMsg.equals("90")) {
                holder.textoRecado.setTextSize(90);
            }
            if (tamFonteDaMsg.equals("100")) {
                holder.textoRecado.setTextSize(100);
            }

            if (tamFonteDaMsg.equals("110")) {
                holder.textoRecado.setTextSize(110);
            }
            if (tamFonteDaMsg.equals("120")) {
                holder.textoRecado.setTextSize(120);
            }
            if (tamFonteDaMsg.equals("130")) {
                holder.textoRecado.setTextSize(130);
            }
            if (tamFonteDaMsg.equals("140")) {
                holder.textoRecado.setTextSize(140);
            }

            if (tamFonteDaMsg.equals("150")) {
                holder.textoRecado.setTextSize(150);
            }
        } else {
            holder.textoRecado.setTextSize(14);
        }
        // Null or empty photo paths show the avatar; otherwise Glide loads the stored string
        // directly, without parsing it as a Uri.
        try {
            if (miguxo.getCaminhoFoto() != null) {

                if (miguxo.getCaminhoFoto().equals("")) {
                    holder.fotoUsuario.setImageResource(R.drawable.avatar);
                } else {
                    try {
                        Glide.with(context).load(miguxo.getCaminhoFoto()).into(holder.fotoUsuario);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                holder.fotoUsuario.setImageResource(R.drawable.avatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //====================CHAVE DO TOPICO
    public String gerarPushKey() {
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    /**
     * userid is both the key looked up under Tokens and the recipient stored in Data; username and
     * textoMensagem form the body; idComentarioStore is passed as the first Data argument. The
     * lookup and the send are both asynchronous, and errors are only printed.
     */
    private void sendNotificationRecado(String userid, String username, String textoMensagem, String idComentarioStore) {

        Usuario meusDadosParaRecado = UsuarioFirebase.getDadosUsuarioLogado();
        // Captured at call time because the listener below runs later, after other binds may have
        // changed idMiguxo.
        final String idMiguxoRecado = idMiguxo;
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Tokens");
        // Keys under Tokens are unique, so ordering by key and filtering on userid yields at most
        // one child; with no token stored for the user, the loop body never runs and nothing is
        // sent.
        Query query = databaseReference.orderByKey().equalTo(userid);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                try {
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        // Maps the child's fields onto Token; a child that does not map gives a
                        // null token, and the token.getToken() call then throws into the outer
                        // catch.
                        Token token = dataSnapshot.getValue(Token.class);

                        // The body is "name: text", for example user1 replying "oi" gives "user1:
                        // oi". The last argument is the recipient id of the replied recado, read
                        // when this method was called.
                        Data data = new Data(idComentarioStore, R.mipmap.ic_launcher, username + ": " + textoMensagem, "Respondeu seu recado.",
                                userid, meusDadosParaRecado, "recadoMiguxo", "" + userid, "", "", "", "" + idMiguxoRecado);

                        Sender sender = new Sender(data, token.getToken());

                        // enqueue sends the request on a background thread and calls back on
                        // completion; a 200 response only reads success from the body, and
                        // failures are ignored.
                        apiService.sendStoreNotification(sender)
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
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On a cancelled query nothing is sent and nothing is reported.
            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    /**
     * Reads the list's current size, so the caller must call a notify method after changing it.
     */
    @Override
    public int getItemCount() {
        return produtosEmpresas.size();
    }

    /**
     * Holds the row's views and sets up its click handlers once; each handler reads
     * getAdapterPosition at tap time, because the same holder is rebound to other records while
     * scrolling.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nomeUsuario, textoRecado, RecMiguxoData;
        ImageView fotoUsuario, imageDoRecadoMiguxo;
        TextView statusMsgMeuMiguxo, txtRespRecado1, textComentarComentDoComent;
        LinearLayout lLRespostasRecado, lLRespostaMsg;
        RecyclerView lLRespostaRespostaComentario;
        TextView textTotalRespostas, textDeletarRecado;
        Button btnSalvaRespostaMsg, btnFotoRespostaMsg;
        EditText editTextoRespostaMsg;
        RelativeLayout chatRL;

        public MyViewHolder(View itemView) {
            super(itemView);


            try {
                // Each holder builds a client for the FCM base URL and replaces the adapter-wide
                // apiService; a failed build is only printed.
                apiService = Client.getClient("https://fcm.googleapis.com/").create(APIServiceStory.class);
            }catch (Exception e){
                e.printStackTrace();
            }

            nomeUsuario = itemView.findViewById(R.id.textMeuNomeRecadoMiguxo);
            textoRecado = itemView.findViewById(R.id.textRecadoRecadoMiguxo);
            RecMiguxoData = itemView.findViewById(R.id.textRecadoMiguxoDataEnquete);
            fotoUsuario = itemView.findViewById(R.id.imageMinhaFotoParaMiguxo);
            statusMsgMeuMiguxo = itemView.findViewById(R.id.textStatusRecadoMiguxo);
            imageDoRecadoMiguxo = itemView.findViewById(R.id.imageDoRecadoMiguxo);
            lLRespostasRecado = itemView.findViewById(R.id.lLRespostasRecado);
            txtRespRecado1 = itemView.findViewById(R.id.txtRespRecado1);
            textComentarComentDoComent = itemView.findViewById(R.id.textComentarComentDoComent);
            lLRespostaMsg = itemView.findViewById(R.id.lLRespostaMsg);
            lLRespostaRespostaComentario = itemView.findViewById(R.id.lLRespostaRespostaComentario);
            editTextoRespostaMsg = itemView.findViewById(R.id.editTextoRespostaMsg);
            btnSalvaRespostaMsg = itemView.findViewById(R.id.btnSalvaRespostaMsg);
            btnFotoRespostaMsg = itemView.findViewById(R.id.btnFotoRespostaMsg);
            textTotalRespostas = itemView.findViewById(R.id.textTotalRespostas);
            textDeletarRecado = itemView.findViewById(R.id.textDeletarRecado);
            chatRL = itemView.findViewById(R.id.chatRL);
            // Read once when the holder is created and used by all three handlers for its id, name
            // and photo.
            Usuario usuarioLogado2 = UsuarioFirebase.getDadosUsuarioLogado();

            // Opens the reply area of the tapped row and attaches a live listener on that record's
            // replies, which also writes the reply count back to the record.
            textComentarComentDoComent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Panels open before the position check, so they show even when the tap lands
                    // during a layout change and nothing is loaded.
                    lLRespostaMsg.setVisibility(View.VISIBLE);
                    lLRespostaRespostaComentario.setVisibility(View.VISIBLE);
                    lLRespostasRecado.setVisibility(View.VISIBLE);
                    respostaMsg = "sim";
                    final int posicao = getAdapterPosition();
                    if (posicao != RecyclerView.NO_POSITION) {
                        RecadosDoMeuMiguxo miguxo = produtosEmpresas.get(posicao);

                        lLRespostaMsg.setVisibility(View.VISIBLE);

                        // Detaches the listener of the previously opened row, so at most one
                        // listener fills the shared list at a time.
                        if (comentariosFaRef != null && valueEventListenerComentarios != null) {
                            comentariosFaRef.removeEventListener(valueEventListenerComentarios);
                        }
                        firebaseRef = ConfiguracaoFirebase.getFirebase();
                        comentariosFaRef = ConfiguracaoFirebase.getFirebase();

                        // A new adapter is set on this row's nested RecyclerView on each tap,
                        // wrapping the shared list.
                        adapterComentarioDoComentario = new AdapterRespostaRecado(listaComentariosDoComentario, context);

                        lLRespostaRespostaComentario.setHasFixedSize(true);
                        lLRespostaRespostaComentario.setLayoutManager(new LinearLayoutManager(context));
                        lLRespostaRespostaComentario.setAdapter(adapterComentarioDoComentario);

                        // Emptied before the new listener attaches, so the replies of the row
                        // opened earlier do not show here while the first snapshot loads.
                        listaComentariosDoComentario.clear();


                        if (getAdapterPosition() != RecyclerView.NO_POSITION) {

                            final RecadosDoMeuMiguxo comentarioDeFa3 = produtosEmpresas.get(posicao);
                            // Replies for a record live under respostaRecadoMeuMiguxo, then the
                            // record's idMeuMiguxo id, then the record id, matching the path the
                            // send handler writes.
                            comentariosFaRef = firebaseRef.child("respostaRecadoMeuMiguxo")
                                    .child(comentarioDeFa3.getIdMeuMiguxoRecadoMeuMiguxo())
                                    .child(comentarioDeFa3.getIdRecadoMeuMiguxo());
                            // addValueEventListener delivers the current data at once and again
                            // after every change below this path, until it is removed on the next
                            // open tap.
                            valueEventListenerComentarios = comentariosFaRef.addValueEventListener(new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot snapshot) {

                                    // The list is rebuilt from the whole snapshot on each event,
                                    // so replies are never added twice.
                                    listaComentariosDoComentario.clear();
                                    try {
                                        for (DataSnapshot ds : snapshot.getChildren()) {

                                            try {
                                                // Each child is converted on its own, so a reply
                                                // that fails to map is skipped and the rest still
                                                // load.
                                                listaComentariosDoComentario.add(ds.getValue(RespostaRecadosMeuMiguxo.class));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                    adapterComentarioDoComentario.notifyDataSetChanged();

                                    // Count of replies that loaded, as text; for example four
                                    // children give "4", later shown as "4 respostas".
                                    String totalComentarios = String.valueOf(listaComentariosDoComentario.size());


                                    // The count is written back only when both ids, the four
                                    // idResumido path parts and the logged-in user id are present
                                    // and the device is online. Otherwise the list still refreshes
                                    // but tResposta is left unchanged.
                                    if (comentarioDeFa3.getIdMeuMiguxoRecadoMeuMiguxo() != null) {
                                        if (comentarioDeFa3.getIdRecadoMeuMiguxo() != null && comentarioDeFa3.getIdResumido() != null && comentarioDeFa3.getIdResumido2() != null && comentarioDeFa3.getIdResumido3() != null && comentarioDeFa3.getIdResumido4() != null) {
                                            if (usuarioLogado2.getId() != null)
                                                if (ConexaoInternet.statusInternet(context)) {
                                                    DatabaseReference databaseReference200 = ConfiguracaoFirebase.getFirebase();
                                                    // Write path is recadoRecadoMeuMiguxo, then the four
                                                    // idResumido parts, then the two record ids, the
                                                    // same node the delete handler updates.
                                                    databaseReference200 = databaseReference200.child("recadoRecadoMeuMiguxo")
                                                            .child(comentarioDeFa3.getIdResumido()).child(comentarioDeFa3.getIdResumido2())
                                                            .child(comentarioDeFa3.getIdResumido3()).child(comentarioDeFa3.getIdResumido4())
                                                            .child(comentarioDeFa3.getIdMeuMiguxoRecadoMeuMiguxo())
                                                            .child(comentarioDeFa3.getIdRecadoMeuMiguxo());
                                                    HashMap<String, Object> hashMap = new HashMap<>();
                                                    hashMap.put("tResposta", totalComentarios);
                                                    // updateChildren changes only tResposta and leaves
                                                    // the record's other fields as they are; this path
                                                    // is outside the listened path, so the write does
                                                    // not fire this listener again.
                                                    databaseReference200.updateChildren(hashMap);
                                                }
                                        }
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError error) {

                                }
                            });
                        }
                    }
                }
            });

            // Asks for confirmation, then marks the recado as deleted in the database instead of
            // removing its node.
            textDeletarRecado.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int posicao = getAdapterPosition();
                    if (posicao != RecyclerView.NO_POSITION) {
                        RecadosDoMeuMiguxo miguxo = produtosEmpresas.get(posicao);

                        String recado = miguxo.getRecadoRecadoMeuMiguxo();
                        // Copied into adapter fields because the dialog's Excluir handler runs
                        // later and reads them from there.
                        idMsgSelecionadaMiguxo = miguxo.getIdRecadoMeuMiguxo();
                        miguxoDoCoracaoId = miguxo.getIdMeuMiguxoRecadoMeuMiguxo();
                        idResumido = miguxo.getIdResumido();
                        idResumido2 = miguxo.getIdResumido2();
                        idResumido3 = miguxo.getIdResumido3();
                        idResumido4 = miguxo.getIdResumido4();

                        // The same ownership rule as the bind, checked again at tap time; other
                        // users get a refusal toast and no dialog.
                        if (miguxo.getIdMeuIdRecadoMeuMiguxo().equals(usuarioLogado2.getId()) || miguxo.getIdMeuMiguxoRecadoMeuMiguxo().equals(usuarioLogado2.getId())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    context, AlertDialog.THEME_HOLO_LIGHT
                            );

                            builder.setTitle("Excluir Recado");
                            // Shows the recado text in a disabled EditText as a read-only preview;
                            // an empty text gives a dialog with only the title and buttons.
                            if (!recado.equals("")) {
                                //Configura EditText
                                final EditText editText = new EditText(context);
                                builder.setView(editText);
                                editText.setText(recado);
                                editText.setEnabled(false);
                            }


                            builder.setPositiveButton("Excluir", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Checks connectivity only when Excluir is pressed, not when
                                    // the dialog opens.
                                    if (ConexaoInternet.statusInternet(context)) {

                                        if (idMsgSelecionadaMiguxo != null && miguxoDoCoracaoId != null) {
                                            RecadosDoMeuMiguxo r = new RecadosDoMeuMiguxo();
                                            r.setIdRecadoMeuMiguxo(idMsgSelecionadaMiguxo);
                                            r.setIdMeuMiguxoRecadoMeuMiguxo(miguxoDoCoracaoId);

                                            try {
                                                // All four path parts and the id must be present to
                                                // build the paths; when any is null nothing is
                                                // written, and the toast below still shows.
                                                if (idResumido != null && idResumido2 != null && idResumido3 != null && idResumido4 != null && miguxoDoCoracaoId != null) {
                                                    if (idResumido != null) {
                                                        if (idResumido2 != null) {
                                                            if (idResumido3 != null) {
                                                                if (idResumido4 != null) {

                                                                    DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
                                                                    Map childUpdates = new HashMap();
                                                                    // Five paths under one record node, for example
                                                                    // /recadoRecadoMeuMiguxo/a/b/c/d/m/r/comoEsta; one
                                                                    // updateChildren call applies them together, so the
                                                                    // record is never left with only some fields
                                                                    // blanked.
                                                                    childUpdates.put("/recadoRecadoMeuMiguxo/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + idMsgSelecionadaMiguxo + "/comoEsta", "deletado");
                                                                    childUpdates.put("/recadoRecadoMeuMiguxo/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + idMsgSelecionadaMiguxo + "/caminhoFoto", "");
                                                                    childUpdates.put("/recadoRecadoMeuMiguxo/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + idMsgSelecionadaMiguxo + "/nomeUsuario", "");
                                                                    // The recado text is replaced with a fixed notice,
                                                                    // so other screens that still show the node display
                                                                    // that notice instead of the old text.
                                                                    childUpdates.put("/recadoRecadoMeuMiguxo/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + idMsgSelecionadaMiguxo + "/recadoRecadoMeuMiguxo", "recado deletado com sucesso! Recarregue a pagina para o recado desaparecer");
                                                                    childUpdates.put("/recadoRecadoMeuMiguxo/" + idResumido + "/" + idResumido2 + "/" + idResumido3 + "/" + idResumido4 + "/" + miguxoDoCoracaoId + "/" + idMsgSelecionadaMiguxo + "/caminhoImagemRecado", "");

                                                                    databaseReference.updateChildren(childUpdates);
                                                                    // Hides only this holder's view; onBindViewHolder
                                                                    // makes chatRL visible again when the holder is
                                                                    // reused for another row.
                                                                    chatRL.setVisibility(View.GONE);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Toast.makeText(context,
                                                    "Recado deletado com sucesso!",
                                                    Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context,
                                                    "Não foi possivel excluir esse recado, tente novanente!",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(context,
                                                usuarioLogado2.getNome() + ", para excluir o recado você precisa de uma conexão com a Internet!",
                                                Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });

                            // Cancel only dismisses the dialog and writes nothing.
                            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                            // Built with the holder's context, so the dialog can only be shown
                            // while that context is an active window.
                            AlertDialog dialog = builder.create();
                            dialog.show();

                        } else {
                            Toast.makeText(context,
                                    "Desculpas, você não pode excluir recado de outra pessoa!",
                                    Toast.LENGTH_SHORT).show();
                        }


                    }
                }
            });


            // Writes a new reply under the tapped record, notifies the recipient and clears the
            // input.
            btnSalvaRespostaMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key is generated before any check, so a key is made even when the send
                    // is then refused; no data is written under it in that case.
                    chaveIdTopicoGrupo = gerarPushKey();
                    final int posicao = getAdapterPosition();
                    if (posicao != RecyclerView.NO_POSITION) {
                        RecadosDoMeuMiguxo miguxo = produtosEmpresas.get(posicao);
                        // The timestamp is formatted in the device's default time zone as
                        // day-month-year with 24-hour time to the second.
                        long data = System.currentTimeMillis();
                        //data atual
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        String dataCadastro = sdf.format(data);

                        // Checks run in order: connectivity, non-empty text, the two record ids,
                        // then the key; the first failure shows its toast and stops.
                        if (ConexaoInternet.statusInternet(context)) {
                            String textoResposta = editTextoRespostaMsg.getText().toString();
                            if (!textoResposta.equals("")) {

                                if (miguxo.getIdMeuMiguxoRecadoMeuMiguxo() != null) {
                                    if (miguxo.getIdRecadoMeuMiguxo() != null) {
                                        if (chaveIdTopicoGrupo != null) {
                                            DatabaseReference databaseReference = ConfiguracaoFirebase.getFirebase();
                                            Map childUpdates = new HashMap();
                                            // All eight reply fields go in one multi-path update
                                            // under respostaRecadoMeuMiguxo/{idMeuMiguxo}/{record
                                            // id}/{new key}, so a reader never sees a half-written
                                            // reply; an open replies listener on that record then
                                            // refreshes and rewrites tResposta.
                                            childUpdates.put("/respostaRecadoMeuMiguxo/" + miguxo.getIdMeuMiguxoRecadoMeuMiguxo() + "/" + miguxo.getIdRecadoMeuMiguxo() + "/" + chaveIdTopicoGrupo + "/idRecadoMeuMiguxo", miguxo.getIdRecadoMeuMiguxo());
                                            childUpdates.put("/respostaRecadoMeuMiguxo/" + miguxo.getIdMeuMiguxoRecadoMeuMiguxo() + "/" + miguxo.getIdRecadoMeuMiguxo() + "/" + chaveIdTopicoGrupo + "/idMeuMiguxoRecadoMeuMiguxo", miguxo.getIdMeuMiguxoRecadoMeuMiguxo());
                                            childUpdates.put("/respostaRecadoMeuMiguxo/" + miguxo.getIdMeuMiguxoRecadoMeuMiguxo() + "/" + miguxo.getIdRecadoMeuMiguxo() + "/" + chaveIdTopicoGrupo + "/idMeuIdRecadoMeuMiguxo", usuarioLogado2.getId());
                                            childUpdates.put("/respostaRecadoMeuMiguxo/" + miguxo.getIdMeuMiguxoRecadoMeuMiguxo() + "/" + miguxo.getIdRecadoMeuMiguxo() + "/" + chaveIdTopicoGrupo + "/idComentarioRecado", chaveIdTopicoGrupo);
                                            childUpdates.put("/respostaRecadoMeuMiguxo/" + miguxo.getIdMeuMiguxoRecadoMeuMiguxo() + "/" + miguxo.getIdRecadoMeuMiguxo() + "/" + chaveIdTopicoGrupo + "/nomeUsuario", usuarioLogado2.getNome());
                                            childUpdates.put("/respostaRecadoMeuMiguxo/" + miguxo.getIdMeuMiguxoRecadoMeuMiguxo() + "/" + miguxo.getIdRecadoMeuMiguxo() + "/" + chaveIdTopicoGrupo + "/caminhoFoto", usuarioLogado2.getCaminhoFoto());
                                            childUpdates.put("/respostaRecadoMeuMiguxo/" + miguxo.getIdMeuMiguxoRecadoMeuMiguxo() + "/" + miguxo.getIdRecadoMeuMiguxo() + "/" + chaveIdTopicoGrupo + "/recadoRecadoMeuMiguxo", textoResposta);
                                            childUpdates.put("/respostaRecadoMeuMiguxo/" + miguxo.getIdMeuMiguxoRecadoMeuMiguxo() + "/" + miguxo.getIdRecadoMeuMiguxo() + "/" + chaveIdTopicoGrupo + "/dataDeCadastroRecadoMeuMiguxo", dataCadastro);
                                            databaseReference.updateChildren(childUpdates);

                                            Toast.makeText(context,
                                                    "Recado respondido com sucesso!",
                                                    Toast.LENGTH_SHORT).show();
                                            // notify is true here, so the first branch below runs.
                                            notify = true;
                                            // Set right before the call because
                                            // sendNotificationRecado copies this field when it
                                            // starts.
                                            idMiguxo = miguxo.getIdMeuMiguxoRecadoMeuMiguxo();
                                            try {
                                                if (notify) {
                                                    // The notification goes to the record's idMeuId
                                                    // user, with the sender's name and the reply text
                                                    // forming the body.
                                                    sendNotificationRecado(miguxo.getIdMeuIdRecadoMeuMiguxo(), usuarioLogado2.getNome(), textoResposta, miguxo.getIdRecadoMeuMiguxo());

                                                } else {
                                                    try {
                                                        sendNotificationRecado(miguxo.getIdMeuIdRecadoMeuMiguxo(), usuarioLogado2.getNome(), textoResposta, miguxo.getIdRecadoMeuMiguxo());

                                                        notify = false;
                                                    } catch (Exception e15) {
                                                        e15.printStackTrace();
                                                    }

                                                }
                                            } catch (Exception e16) {
                                                e16.printStackTrace();
                                            }

                                            // The input is cleared only after a successful write;
                                            // refused sends keep the typed text.
                                            editTextoRespostaMsg.setText("");
                                        } else {
                                            Toast.makeText(context,
                                                    "Não foi possível responder esse recado, por favor tente novamente!",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(context,
                                                "Não foi possível responder esse recado, por favor tente novamente!",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(context,
                                            "Não foi possível responder esse recado, por favor tente novamente!",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Empty input, including a fresh or cleared field, reaches this
                                // toast and writes nothing.
                                Toast.makeText(context,
                                        "Por favor, digite algo para enviar.",
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Offline taps write nothing, though a reply key was already generated
                            // at the start of the handler.
                            Toast.makeText(context,
                                    usuarioLogado2.getNome() + ", para responder esse recado, você precisa estar conectado com a Internet!",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        }
    }


}
