/*
 * Renders a feed of a friend's posts in a RecyclerView. Each post's kind string selects one of
 * nine row layouts, and the row is filled from a MensagemParaFa object. getItemViewType turns the
 * kind into a layout number, onCreateViewHolder inflates that layout, and MyViewHolder looks its
 * views up by id. onBindViewHolder then fills them in a fixed order: author photo and name,
 * per-kind visibility and text, the description, then animation, underline, colour, background,
 * font, bold or italic and size. Counters and the logged-in user's own reaction come last, from
 * single-value Firebase reads whose callbacks write into the holder after binding has returned,
 * and several adapter fields are scratch state shared by every row.
 */
package com.alrato.santos.clevison.alrato.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;
import java.util.List;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.OuvirAudioDaMensagemActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFaAmada;
import com.alrato.santos.clevison.alrato.model.VotosQuemEOMelhor;
import android.support.constraint.ConstraintLayout;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One holder class serves every layout, so a view field is null wherever the inflated layout lacks
 * its id, which is why some calls below sit in try blocks. The kind strings tested in
 * onBindViewHolder and in getItemViewType are two separate chains. A new kind has to be added to
 * both, and also to onCreateViewHolder if it needs a layout of its own.
 */
public class AdapterPostagensDoAmigo extends RecyclerView.Adapter<AdapterPostagensDoAmigo.MyViewHolder> {

    // View types, one per message layout
    private static final int TIPO_MENSAGEM_REMETENTE = 0;
    /**
     * onCreateViewHolder compares against the numbers 0 to 8 here, while getItemViewType returns
     * the same numbers as bare literals. Renumbering a constant therefore needs the matching
     * literal changed too. Type 0 is also the fallback for null and unlisted kinds.
     */
    private static final int TIPO_MENSAGEM_DESTINATARIO = 1;
    private static final int TIPO_MENSAGEM_QUEM_E_O_MELHOR = 2;
    private static final int TIPO_MENSAGEM_GENIAL = 3;
    private static final int TIPO_MENSAGEM_DIARIO = 4;
    private static final int TIPO_MENSAGEM_SURPRESA = 5;
    private static final int TIPO_MENSAGEM_FOTO_PERFIL = 6;
    private static final int TIPO_MENSAGEM_DESAFIO = 7;
    private static final int TIPO_MENSAGEM_HOBBIE = 8;
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's list
     * directly. After adding or removing posts the caller has to call one of the adapter's notify
     * methods before RecyclerView asks for rows again.
     */
    private List<MensagemParaFa> listaMensagem;
    /**
     * Used for Glide loads, asset fonts, animations and the intents started from click listeners.
     * startActivity from a non-Activity context needs the new-task flag, which none of these
     * intents sets.
     */
    private Context context;
    /**
     * onBindViewHolder declares a local usuarioLogado that shadows this field, and the Firebase
     * callbacks in this file capture that local rather than these public fields.
     */
    public Usuario usuarioLogado;
    public Usuario usuarioLogado2;
    public Usuario usuario;
    /**
     * Path segments for the vote tree, built from the first six characters of the post owner's id
     * in the quemEOMelhor case. Being fields, they hold the values from the last row that built
     * them, not necessarily the row being bound.
     */
    private String idResumido,idResumido2,idResumido3,idResumido4;
    /**
     * One-character strings cut from that id before upper-casing. An id shorter than six
     * characters throws before all of them are set, and the earlier row's values remain.
     */
    private String letra0,letra1,letra2,letra3,letra4,letra5;
    /**
     * Scratch Uris reused by every branch that parses a photo path. Each use parses afresh, so
     * nothing held here carries meaning from one row to the next.
     */
    Uri uriFotoPostagem,uriFotoPostagem1;
    StorageReference ref;
    /**
     * Retrofit service whose sendNotification call posts the Sender payload built in
     * sendStoryNotification.
     */
    APIService apiService;
    private AlertDialog alertDialogLikex,alertDialogOpcoes,alertDialogRadio;
    /**
     * chavMsg receives the last key produced by gerarPushKey.
     */
    private String chavMsg,chaveIdPostFavorita;
    /**
     * Style tokens copied from the post being bound. They are compared against exact strings such
     * as "esseNegrito", so any other value, null included, leaves that style off.
     */
    private String eeItalico,eeNegrito,eeSublinhado;
    /**
     * fundoMsg holds the background token of the row being bound, read once per bind and compared
     * against lowercase colour names.
     */
    private String fundoMsg,tamFonteMsg;
    /**
     * Flags set to "Sim" or "Nao" by the Firebase callbacks. They are shared by all rows, so at
     * any moment they describe whichever row's callback ran last.
     */
    private String jaAmou,jaCurtiu;
    private String nomeDoArquivo,nomeMiguxoEscolhido;
    /**
     * qAnimacaoEscolheu and queCorEscolhi hold the animation and colour tokens of the row being
     * bound and are overwritten on every bind.
     */
    private String qAnimacaoEscolheu,queCorEscolhi,queeSurpresinha;

    /**
     * Takes the list to show and the context used for images, fonts and navigation. Neither is
     * checked here, so a null list fails at the first getItemCount.
     */
    public AdapterPostagensDoAmigo(List<MensagemParaFa> listaMensagem, Context context) {
        this.listaMensagem = listaMensagem;
        this.context = context;
    }

    /**
     * Inflates the layout for view type i without attaching it to the parent, as RecyclerView
     * requires. getItemViewType only ever returns values 0 to 8, and each has a branch here, so
     * item is set before the holder is built. A new type number needs a branch here as well, since
     * RecyclerView.ViewHolder rejects a null item view.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View item = null;

        if (i == TIPO_MENSAGEM_REMETENTE) {
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_para_fa, viewGroup, false);

        } else if (i == TIPO_MENSAGEM_DESTINATARIO) {
            // Type 1 comes only from "mudouRelacionamento" posts. Type 0, above, comes from null,
            // "aAlbumF", "compartilhou", "marcou" and any kind that getItemViewType does not list.
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_estado_civil, viewGroup, false);

        } else if (i == TIPO_MENSAGEM_QUEM_E_O_MELHOR) {
            // Type 2 is shared by "quemEOMelhor", "msgAdivinhe" and "msgSegredo", so one recycled
            // holder can serve all three in turn.
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_quem_e_o_melhor, viewGroup, false);

        } else if (i == TIPO_MENSAGEM_GENIAL) {
            // Type 3 comes only from "msgGenial".
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_msg_genio, viewGroup, false);

        }else if (i == TIPO_MENSAGEM_DIARIO) {
            // Type 4 comes only from "msgDiario".
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_previa_diario, viewGroup, false);

        }else if (i == TIPO_MENSAGEM_SURPRESA) {
            // Type 5 is shared by "msgSurpresa" and "msgRapidinha".
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_surpresa, viewGroup, false);

        }else if (i == TIPO_MENSAGEM_FOTO_PERFIL) {
            // Type 6 is shared by "msgFotoPerfil" and "msgCapaPerfil".
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_troca_foto_perfil, viewGroup, false);

        }else if (i == TIPO_MENSAGEM_DESAFIO) {
            // Type 7 comes only from "eUmDesafio". onBindViewHolder has no branch of its own for
            // that kind, so it is bound by the general branch.
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_previa_desafio, viewGroup, false);

        }else if (i == TIPO_MENSAGEM_HOBBIE) {
            // Type 8 comes only from "eUmHobbie".
            item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_mensagem_hobbie, viewGroup, false);

        }

        // The holder looks up its views once, here, and binding then reuses those references for
        // every row the holder shows.
        return new MyViewHolder(item);

    }

    /**
     * Vote count from the quemEOMelhor read. It is a field because the anonymous callback cannot
     * assign a local. The callback resets it to 0 before reading, so an earlier row's count does
     * not leak into this one.
     */
    int voto1=0;
    int voto2=0;
    boolean notify=false;


  /**
   * Fills a holder for one post in stages that later stages partly overwrite. The order is: author
   * photo and name, kind-specific visibility and text, the description, then animation, underline,
   * colour, background, font, style and size, and finally the asynchronous counter reads. The
   * description and style blocks run after the per-kind branch, so a text or size set there
   * survives only when the post's own fields leave it alone. Rows with a null kind skip both the
   * kind branch and the counter reads.
   */
  @Override
  public void onBindViewHolder(final MyViewHolder holder, int position) {

      // Final so the click listeners and Firebase callbacks created below can capture it.
      final MensagemParaFa Mensagem_para_fa = listaMensagem.get(position);
      // Tagging the item view with this post lets the counter callbacks check, when they return,
      // whether the holder still shows the same post. A holder recycled in the meantime carries a
      // different tag, and the stale result is dropped.
      holder.itemView.setTag(Mensagem_para_fa);
      // Fetched once per bind and captured by the Firebase callbacks, which use its id as the
      // child key of the user's own vote or reaction.
      Usuario usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();
      // Any exception while choosing the author photo lands in the outer catch, which shows the
      // default avatar.
      try {
          if (Mensagem_para_fa.getoQueEessaPostagem() != null) {
              // For shared or tagged posts the header shows who shared or tagged. The photo
              // therefore comes from getFotoUsuarioCompartilhou, and the label reads
              // "Compartilhou" or "Marcou".
              if (Mensagem_para_fa.getoQueEessaPostagem().equals("compartilhou") || Mensagem_para_fa.getoQueEessaPostagem().equals("marcou")) {
                  holder.textCompartilhouMsg.setVisibility(View.VISIBLE);
                  if (Mensagem_para_fa.getoQueEessaPostagem().equals("compartilhou")) {
                      holder.textCompartilhouMsg.setText("Compartilhou");
                  } else if (Mensagem_para_fa.getoQueEessaPostagem().equals("marcou")) {
                      holder.textCompartilhouMsg.setText("Marcou");
                  }

                  Uri urlFotoPerfilComp;
                  // A null or empty photo path falls back to the avatar drawable; only a non-empty
                  // path is handed to Glide.
                  if (Mensagem_para_fa.getFotoUsuarioCompartilhou() != null) {
                      if (Mensagem_para_fa.getFotoUsuarioCompartilhou().equals("")) {

                          holder.fotoPerfil.setImageResource(R.drawable.avatar);
                      } else {
                          urlFotoPerfilComp = Uri.parse(Mensagem_para_fa.getFotoUsuarioCompartilhou());

                          // A failing Glide call is only logged, leaving whatever image the
                          // recycled view showed before.
                          try {
                              Glide.with(context).load(urlFotoPerfilComp).into(holder.fotoPerfil);
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  } else {

                      holder.fotoPerfil.setImageResource(R.drawable.avatar);
                  }
              } else {
                  // Any other kind shows the author's own photo, with the same null and empty
                  // fallbacks.
                  Uri urlFotoPerfilComp;
                  if (Mensagem_para_fa.getFotoUsuario() != null)
                  {
                      if (Mensagem_para_fa.getFotoUsuario().equals("")) {

                          holder.fotoPerfil.setImageResource(R.drawable.avatar);
                      } else {
                          urlFotoPerfilComp = Uri.parse(Mensagem_para_fa.getFotoUsuario());

                          try {
                              Glide.with(context).load(urlFotoPerfilComp).into(holder.fotoPerfil);
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }

                  } else {

                      holder.fotoPerfil.setImageResource(R.drawable.avatar);
                  }
              }
          } else {

              // A post with no kind is treated like an ordinary post and shows the author's photo.
              Uri urlFotoPerfilComp;
              if (Mensagem_para_fa.getFotoUsuario() != null)
              {
                  if (Mensagem_para_fa.getFotoUsuario().equals("")) {

                      holder.fotoPerfil.setImageResource(R.drawable.avatar);
                  } else {
                      urlFotoPerfilComp = Uri.parse(Mensagem_para_fa.getFotoUsuario());

                      try {
                          Glide.with(context).load(urlFotoPerfilComp).into(holder.fotoPerfil);
                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                  }
              } else {

                  holder.fotoPerfil.setImageResource(R.drawable.avatar);
              }

          }
      }catch (Exception ex){
          // Reached when anything in the photo selection outside the inner Glide try blocks
          // throws; the row then shows the avatar.
          holder.fotoPerfil.setImageResource(R.drawable.avatar);
      }

      if (Mensagem_para_fa.getoQueEessaPostagem()!= null)
      {
          // Names follow the same rule as the photo: the sharer's or tagger's name for
          // "compartilhou" and "marcou", and the author's name otherwise, including when the kind
          // is null.
          if (Mensagem_para_fa.getoQueEessaPostagem().equals("compartilhou") || Mensagem_para_fa.getoQueEessaPostagem().equals("marcou")){

              holder.nome.setText(Mensagem_para_fa.getNomeUsuarioCompartilhou());

          }else
          {
              holder.nome.setText(Mensagem_para_fa.getNomeUsuario());
          }
      }else
      {
          holder.nome.setText(Mensagem_para_fa.getNomeUsuario());
      }

      try
      {
          // If the inflated layout has no view with this id, the field is null and the call
          // throws. The catch below logs that and lets binding continue.
          holder.imageInfoMensagem.setVisibility(View.GONE);

      }catch (Exception e)
      {
          e.printStackTrace();
      }

      // Each branch below hides or shows views for one kind. Holders are recycled only within a
      // view type, but several kinds share a type. Whatever one kind hides or retitles can
      // therefore reach another kind of the same type, so each branch has to set every view it
      // depends on.
      if (Mensagem_para_fa.getoQueEessaPostagem()!= null)
      {
          // msgGenial rows, type 3, hide every reaction and counter strip and show an animated
          // image in the WebView instead.
          if (Mensagem_para_fa.getoQueEessaPostagem().equals("msgGenial"))
          {
              holder.imageReacaoVisiveisLikeX.setVisibility(View.GONE);
              holder.idLLReacoes.setVisibility(View.GONE);
              holder.lLSuperReacoes.setVisibility(View.GONE);
              // This size 22 is usually replaced later. With no stored font size the size block
              // sets 14, and a stored size from its list sets that size. Only a stored value
              // outside the list, such as "15", leaves 22 in place.
              holder.descricao.setTextSize(22);
              holder.lLSuperReacoes.setVisibility(View.GONE);
              holder.linearLayout.setVisibility(View.GONE);
              holder.llInfoCurtidas.setVisibility(View.GONE);
              holder.idLLReacoesVisiveis.setVisibility(View.GONE);

              // Scripts are enabled on the row's WebView before it loads the animated image, whose
              // URL points into the app's bundled assets rather than the network.
              holder.webView.getSettings().setJavaScriptEnabled(true);

              holder.webView.loadUrl("file:android_asset/inteligente3.gif");




          }else if (Mensagem_para_fa.getoQueEessaPostagem().equals("msgSurpresa"))
          {

              // msgSurpresa rows, type 5, keep only the header and description; the counters,
              // reaction strips and relationship line are hidden.
              holder.imageInfoMensagem.setVisibility(View.GONE);
              holder.txtTotalReacoes.setVisibility(View.GONE);
              holder.textQtdMarcadosPostagemAbrir.setVisibility(View.GONE);
              holder.qtdAmei.setVisibility(View.GONE);
              holder.txtTotalCompartilhamentos.setVisibility(View.GONE);

              holder.idLLReacoesVisiveis.setVisibility(View.GONE);
              holder.linearLayout.setVisibility(View.GONE);
              holder.imageReacaoVisiveisLikeX.setVisibility(View.GONE);
              holder.idLLReacoes.setVisibility(View.GONE);
              holder.lLSuperReacoes.setVisibility(View.GONE);
              holder.txtRelacionamentoCom.setVisibility(View.GONE);


          }else if (Mensagem_para_fa.getoQueEessaPostagem().equals("msgRapidinha"))
          {

              // msgRapidinha shares type 5 with msgSurpresa, hides the same views and adds its own
              // hint line and icon.
              holder.imageInfoMensagem.setVisibility(View.GONE);
              holder.txtTotalReacoes.setVisibility(View.GONE);
              holder.textQtdMarcadosPostagemAbrir.setVisibility(View.GONE);
              holder.qtdAmei.setVisibility(View.GONE);
              holder.txtTotalCompartilhamentos.setVisibility(View.GONE);

              holder.idLLReacoesVisiveis.setVisibility(View.GONE);
              holder.linearLayout.setVisibility(View.GONE);

              holder.imageReacaoVisiveisLikeX.setVisibility(View.GONE);
              holder.idLLReacoes.setVisibility(View.GONE);
              holder.lLSuperReacoes.setVisibility(View.GONE);
              holder.txtRelacionamentoCom.setVisibility(View.GONE);
              // The description block further down runs after this. A non-empty post description
              // replaces this text, and a null or empty one hides the view, so the row's final
              // text is decided there.
              holder.descricao.setText("Criou uma RAPIDINHA");
              holder.txtMsgCliqueAquiGenail.setText("Quer ver? Seja rápido você só tem 20 segundos");
              holder.imgReacaoRelacionamento.setImageResource(R.drawable.correndo2);


          }else if (Mensagem_para_fa.getoQueEessaPostagem().equals("quemEOMelhor"))
          {
              // quemEOMelhor rows, type 2, show a question with two photos to vote between.
              // Counters and reactions are hidden here, and the vote counts are filled by the
              // Firebase read at the end of the method.
              holder.llInfoCurtidas.setVisibility(View.GONE);
              holder.linearLayout.setVisibility(View.GONE);
              holder.idLLReacoesVisiveis.setVisibility(View.GONE);
              holder.imageReacaoVisiveisLikeX.setVisibility(View.GONE);

              // Both choice photos start hidden, and each is shown again below only if its path
              // parses. The vote callback may show them again when its read returns.
              holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
              holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);
              holder.idLLReacoes.setVisibility(View.GONE);
              holder.lLSuperReacoes.setVisibility(View.GONE);
              holder.txtTotalReacoes.setVisibility(View.GONE);
              holder.textQtdMarcadosPostagemAbrir.setVisibility(View.GONE);
              holder.descricao.setTextSize(22);

              holder.descricao.setText(Mensagem_para_fa.getDescricao());

              try
              {
                  // The first tagged photo fills view 2 and the second fills view 1. Uri.parse
                  // throws NullPointerException on a null path, and the surrounding catch logs it,
                  // so a missing path leaves that photo hidden.
                  uriFotoPostagem = Uri.parse(Mensagem_para_fa.getCaminhoFotoMarcado1());
                  if (uriFotoPostagem != null) {

                      if (!uriFotoPostagem.equals("")) {
                          holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                          Uri url = uriFotoPostagem;

                          try {
                              Glide.with(context).load(url).into(holder.imagePostagemSelecionadaAbrir2);

                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  } else {
                      holder.imagePostagemSelecionadaAbrir2.setImageResource(R.drawable.avatar);
                  }
              }catch (Exception e)
              {
                  e.printStackTrace();
              }
              try
              {
                  // Same handling for the second tagged photo, drawn into view 1.
                  uriFotoPostagem1 = Uri.parse(Mensagem_para_fa.getCaminhoFotoMarcado2());
                  if (uriFotoPostagem1 != null) {

                      if (!uriFotoPostagem1.equals("")) {
                          holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);

                          Uri url = uriFotoPostagem1;

                          try {
                              Glide.with(context).load(url).into(holder.imagePostagemSelecionadaAbrir1);
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  } else {
                      holder.imagePostagemSelecionadaAbrir1.setImageResource(R.drawable.avatar);
                  }
              }catch (Exception e)
              {
                  e.printStackTrace();
              }

          }
      else if (Mensagem_para_fa.getoQueEessaPostagem().equals("msgAdivinhe"))
          {

              // msgAdivinhe shares type 2 with quemEOMelhor. It uses the same hidden counters,
              // hides both photos, and shows a prompt to guess a word under the description.
              holder.txtTotalReacoes.setVisibility(View.GONE);
              holder.textQtdMarcadosPostagemAbrir.setVisibility(View.GONE);
              holder.qtdAmei.setVisibility(View.GONE);
              holder.txtTotalCompartilhamentos.setVisibility(View.GONE);
              holder.llInfoCurtidas.setVisibility(View.GONE);
              holder.idLLReacoesVisiveis.setVisibility(View.GONE);
              holder.linearLayout.setVisibility(View.GONE);
              holder.imageReacaoVisiveisLikeX.setVisibility(View.GONE);

              holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
              holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);
              holder.idLLReacoes.setVisibility(View.GONE);
              holder.lLSuperReacoes.setVisibility(View.GONE);
              holder.descricao.setTextSize(22);
              holder.descricao.setText(Mensagem_para_fa.getDescricao());
              holder.txtMsgCliqueAquiGenail.setText("Clique e adivinhe a palavra.");
              holder.txtMsgCliqueAquiGenail.setTextSize(16);
              holder.txtMsgCliqueAquiGenail.setVisibility(View.VISIBLE);

              holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);
              holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);

              holder.txtRelacionamentoCom.setVisibility(View.GONE);

              holder.imgReacaoRelacionamento.setImageResource(R.drawable.jf6);
          }else if (Mensagem_para_fa.getoQueEessaPostagem().equals("msgDiario"))
          {
              // msgDiario rows, type 4, keep the header and description only, with every counter
              // and reaction strip hidden.
              holder.imageInfoMensagem.setVisibility(View.GONE);
              holder.txtTotalReacoes.setVisibility(View.GONE);
              holder.textQtdMarcadosPostagemAbrir.setVisibility(View.GONE);
              holder.qtdAmei.setVisibility(View.GONE);
              holder.txtTotalCompartilhamentos.setVisibility(View.GONE);

              holder.idLLReacoesVisiveis.setVisibility(View.GONE);
              holder.linearLayout.setVisibility(View.GONE);
              holder.imageReacaoVisiveisLikeX.setVisibility(View.GONE);
              holder.idLLReacoes.setVisibility(View.GONE);
              holder.lLSuperReacoes.setVisibility(View.GONE);
              holder.txtRelacionamentoCom.setVisibility(View.GONE);

          }else if (Mensagem_para_fa.getoQueEessaPostagem().equals("msgSegredo"))
          {

              // msgSegredo is the third kind on type 2 and mirrors msgAdivinhe with a different
              // prompt and icon.
              holder.txtTotalReacoes.setVisibility(View.GONE);
              holder.textQtdMarcadosPostagemAbrir.setVisibility(View.GONE);
              holder.qtdAmei.setVisibility(View.GONE);
              holder.txtTotalCompartilhamentos.setVisibility(View.GONE);
              holder.llInfoCurtidas.setVisibility(View.GONE);
              holder.idLLReacoesVisiveis.setVisibility(View.GONE);
              holder.linearLayout.setVisibility(View.GONE);
              holder.imageReacaoVisiveisLikeX.setVisibility(View.GONE);

              holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
              holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);
              holder.idLLReacoes.setVisibility(View.GONE);
              holder.lLSuperReacoes.setVisibility(View.GONE);
              holder.descricao.setTextSize(22);
              holder.descricao.setText(Mensagem_para_fa.getDescricao());
              holder.txtMsgCliqueAquiGenail.setText("Clique e descubra.");
              holder.txtMsgCliqueAquiGenail.setTextSize(16);
              holder.txtMsgCliqueAquiGenail.setVisibility(View.VISIBLE);

              holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);
              holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);

              holder.txtRelacionamentoCom.setVisibility(View.GONE);

              holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_1f910);
          }else if (Mensagem_para_fa.getoQueEessaPostagem().equals("mudouRelacionamento")) {

              // mudouRelacionamento rows, type 1, show a status sentence built from the
              // description and an icon for that status. For statuses with a partner they also
              // show the author's and partner's photos side by side.
              holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
              holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);
              holder.idLLReacoes.setVisibility(View.GONE);
              holder.lLSuperReacoes.setVisibility(View.GONE);
              holder.descricao.setTextSize(22);


                // Partner details are stored in the sixth tagged slot. The partner photo is loaded
                // into view 2 only when a partner id exists.
                if (Mensagem_para_fa.getIdMarcado6() != null){

                    holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);
                    try {
                        uriFotoPostagem = Uri.parse(Mensagem_para_fa.getCaminhoFotoMarcado6());
                    if (uriFotoPostagem != null) {

                        if (!uriFotoPostagem.equals("")) {
                            holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);
                            try {
                                Glide.with(context).load(uriFotoPostagem).into(holder.imagePostagemSelecionadaAbrir2);
                            } catch (Exception e) {
                                e.printStackTrace();
                        }
                    }
                    } else {
                        holder.imagePostagemSelecionadaAbrir2.setImageResource(R.drawable.avatar);
                    }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }

              try {
                  // The author's own photo goes into view 1. A null author photo path makes
                  // Uri.parse throw, and the catch logs it.
                  uriFotoPostagem1 = Uri.parse(Mensagem_para_fa.getFotoUsuario());
                  if (uriFotoPostagem1 != null) {

                      if (!uriFotoPostagem1.equals("")) {
                          holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);

                          Uri url = uriFotoPostagem1;
                          try {
                              Glide.with(context).load(url).into(holder.imagePostagemSelecionadaAbrir1);
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  } else {
                      holder.imagePostagemSelecionadaAbrir1.setImageResource(R.drawable.avatar);
                  }
              }catch (Exception ex){
                  ex.printStackTrace();
              }


                  // The description must be non-null here, because none of these comparisons is
                  // guarded and a null description throws out of onBindViewHolder. Statuses with a
                  // partner add "em", "com" or "de" plus the partner's name and show both photos,
                  // while single statuses hide the partner line and both photos. For example,
                  // "Noiva" gives "Está Noiva" and "de " plus the partner's name. A status not
                  // listed leaves the icon, text and photos as they were set before.
                  if (Mensagem_para_fa.getDescricao().equals("Interessado") || Mensagem_para_fa.getDescricao().equals("Interessada")){

                      holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_1f498);
                      holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                      holder.txtRelacionamentoCom.setText("em " + Mensagem_para_fa.getNomeMarcado6());
                      holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                      holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                  }else {
                      if (Mensagem_para_fa.getDescricao().equals("Procurando uma namorada") || Mensagem_para_fa.getDescricao().equals("Procurando uma namorado")){

                          holder.imgReacaoRelacionamento.setImageResource(R.drawable.ic_coracao_vermelho_24dp);
                          holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                          holder.txtRelacionamentoCom.setVisibility(View.GONE);
                          holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                          holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);

                      }else {
                          if (Mensagem_para_fa.getDescricao().equals("Solteiro") || Mensagem_para_fa.getDescricao().equals("Solteira")){

                              holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_1f576);
                              holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                              holder.txtRelacionamentoCom.setVisibility(View.GONE);
                              holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                              holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);

                          }else {
                              if (Mensagem_para_fa.getDescricao().equals("Em um relacionamento sério")){

                                  holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_2763);
                                  holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                                  holder.txtRelacionamentoCom.setText("com " + Mensagem_para_fa.getNomeMarcado6());
                                  holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                  holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                              }else {
                                  if (Mensagem_para_fa.getDescricao().equals("Noivo") || Mensagem_para_fa.getDescricao().equals("Noiva")){

                                      holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_1f48d);
                                      holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                                      holder.txtRelacionamentoCom.setText("de " + Mensagem_para_fa.getNomeMarcado6());
                                      holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                      holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                  }else {
                                      // Married statuses are the only ones whose sentence ignores
                                      // the description text and reads " Casou-se " instead.
                                      if (Mensagem_para_fa.getDescricao().equals("Casado") || Mensagem_para_fa.getDescricao().equals("Casada")){

                                          holder.imgReacaoRelacionamento.setImageResource(R.drawable.familia);
                                          holder.descricao.setText(" Casou-se ");
                                          holder.txtRelacionamentoCom.setText("com " + Mensagem_para_fa.getNomeMarcado6());
                                          holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                          holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                      }else {
                                          if (Mensagem_para_fa.getDescricao().equals("Em uma união estável")){

                                              holder.imgReacaoRelacionamento.setImageResource(R.drawable.ic_coracao_vermelho_24dp);
                                              holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                                              holder.txtRelacionamentoCom.setText("com " + Mensagem_para_fa.getNomeMarcado6());
                                              holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                              holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                          }else {
                                              if (Mensagem_para_fa.getDescricao().equals("Morando junto")){

                                                  holder.imgReacaoRelacionamento.setImageResource(R.drawable.ic_coracao_vermelho_24dp);
                                                  holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                                                  holder.txtRelacionamentoCom.setText("com " + Mensagem_para_fa.getNomeMarcado6());
                                                  holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                  holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                              }else {
                                                  if (Mensagem_para_fa.getDescricao().equals("Em um relacionamento aberto")){

                                                      holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_2763);
                                                      holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                                                      holder.txtRelacionamentoCom.setText("com " + Mensagem_para_fa.getNomeMarcado6());
                                                      holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                      holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                  }else {
                                                      if (Mensagem_para_fa.getDescricao().equals("Em um relacionamento complicado")){

                                                          holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_2763);
                                                          holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                                                          holder.txtRelacionamentoCom.setText("com " + Mensagem_para_fa.getNomeMarcado6());
                                                          holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                          holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                      }else {
                                                          if (Mensagem_para_fa.getDescricao().equals("Separado") || Mensagem_para_fa.getDescricao().equals("Separada")){

                                                              holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_1f576);
                                                              holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                                                              holder.txtRelacionamentoCom.setVisibility(View.GONE);
                                                              holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                                                              holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);

                                                          }else {
                                                              if (Mensagem_para_fa.getDescricao().equals("Divorciado") || Mensagem_para_fa.getDescricao().equals("Divorciada")){

                                                                  holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_1f576);
                                                                  holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                                                                  holder.txtRelacionamentoCom.setVisibility(View.GONE);
                                                                  holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                                                                  holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);

                                                              }else {
                                                                  if (Mensagem_para_fa.getDescricao().equals("Viúvo") || Mensagem_para_fa.getDescricao().equals("Viúva")){

                                                                      holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_2639);
                                                                      holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                                                                      holder.txtRelacionamentoCom.setVisibility(View.GONE);
                                                                      holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                                                                      holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);

                                                                  }else {
                                                                      if (Mensagem_para_fa.getDescricao().equals("Ficando")){

                                                                          holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_2763);
                                                                          holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                                                                          holder.txtRelacionamentoCom.setText("com " + Mensagem_para_fa.getNomeMarcado6());
                                                                          holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                                          holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                                      }else {
                                                                          if (Mensagem_para_fa.getDescricao().equals("Enrolado") || Mensagem_para_fa.getDescricao().equals("Enrolada")){

                                                                              holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_2763);
                                                                              holder.descricao.setText("Está " + Mensagem_para_fa.getDescricao());
                                                                              holder.txtRelacionamentoCom.setText("com " + Mensagem_para_fa.getNomeMarcado6());
                                                                              holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                                              holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                                          }
                                                                      }
                                                                  }
                                                              }
                                                          }
                                                      }
                                                  }
                                              }
                                          }
                                      }
                                  }
                              }
                          }
                      }
                  }
                // A missing partner photo path overrides whatever the status chose and hides the
                // partner line and both photos. "Ficando" without a stored partner photo, for
                // example, reads only "Está Ficando".
                if ( Mensagem_para_fa.getCaminhoFotoMarcado6() == null)
                {

                  holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);
                  holder.txtRelacionamentoCom.setVisibility(View.GONE);
                  holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);

                }




          }else if (Mensagem_para_fa.getoQueEessaPostagem().equals("msgFotoPerfil") || Mensagem_para_fa.getoQueEessaPostagem().equals("msgCapaPerfil") || Mensagem_para_fa.getoQueEessaPostagem().equals("eUmHobbie"))
          {
              // Profile photo, cover photo and hobby posts share this block, although hobbies use
              // type 8 and the other two use type 6. Each sub-branch hides the rest of the post's
              // controls and shows the name header and the optional description. msgFotoPerfil
              // also shows the new profile photo large and opens the full post when it is tapped.
              if (Mensagem_para_fa.getoQueEessaPostagem().equals("msgFotoPerfil")) {

                  holder.alterouFotoPerfil.setVisibility(View.GONE);
                  holder.idLLReacoes.setVisibility(View.GONE);
                  holder.lLSuperReacoes.setVisibility(View.GONE);
                  holder.linearSalvarPostagem.setVisibility(View.GONE);
                  holder.textCompartilhouMsg.setVisibility(View.GONE);
                  holder.descricao.setVisibility(View.GONE);
                  holder.lLTextoMsg.setVisibility(View.GONE);
                  // These values are provisional. The colour block below keeps this black only
                  // when the stored colour token matches none of its names, and a null token sets
                  // its own near-black. The size block ends at 14 when the stored size is null or
                  // unlisted, and uses the listed size otherwise.
                  holder.descricao.setTextColor(Color.parseColor("#000000"));
                  holder.descricao.setTextSize(14);
                  holder.llNomeEEstaCom.setVisibility(View.VISIBLE);

                  holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);
                  holder.lLOpcaoComLynk.setVisibility(View.GONE);
                  holder.imageIdAlbumMensagem.setVisibility(View.GONE);
                  // The description is shown only when present. The description block further down
                  // makes the same decision again and also hides an empty one.
                  if (Mensagem_para_fa.getDescricao() != null) {
                      holder.descricao.setVisibility(View.VISIBLE);
                      holder.descricao.setText(Mensagem_para_fa.getDescricao());
                      holder.lLTextoMsg.setVisibility(View.VISIBLE);
                  }

                  holder.textEstaPensando.setVisibility(View.GONE);
                  holder.lLEnqueteSimples.setVisibility(View.GONE);
                  holder.linearTipoAudio.setVisibility(View.GONE);
                  holder.textEstaComFulado.setVisibility(View.GONE);
                  holder.textEEstaCom.setVisibility(View.GONE);
                  holder.textEEstaComSiclano.setVisibility(View.GONE);


                  // textEstaCom stays visible in this layout and carries the action sentence next
                  // to the name.
                  holder.textEstaCom.setText("Alterou a foto do perfil");

                  try {
                      // A null photo path makes Uri.parse throw, the catch logs it, and
                      // alterouFotoPerfil stays hidden from the first line of this branch.
                      uriFotoPostagem = Uri.parse(Mensagem_para_fa.getFotoPostagem());
                      if (uriFotoPostagem != null) {

                          if (!uriFotoPostagem.equals("")) {
                              holder.alterouFotoPerfil.setVisibility(View.VISIBLE);

                              Uri url = uriFotoPostagem;
                              try {
                                  Glide.with(context).load(url).into(holder.alterouFotoPerfil);
                              } catch (Exception e) {
                                  e.printStackTrace();
                              }
                          }
                      } else {
                          holder.alterouFotoPerfil.setImageResource(R.drawable.avatar);
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  // Each bind replaces the previous listener, so a recycled holder opens the post
                  // it now shows. The whole post goes in as "postagem", which compiles only
                  // because MensagemParaFa is Serializable or Parcelable. The other extras repeat
                  // some of its fields under their own keys.
                  holder.alterouFotoPerfil.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {

                          Intent i = new Intent(context, AbrirPostagemActivity.class);
                          i.putExtra("postagem", Mensagem_para_fa);
                          i.putExtra("idPostagemParaFa",Mensagem_para_fa.getIdPostagem());

                          i.putExtra("nomeMeuMiguxo", Mensagem_para_fa.getNomeUsuario());
                          i.putExtra("miguxoDoCoracaoFoto", Mensagem_para_fa.getFotoUsuario());
                          i.putExtra("postagemFoto", Mensagem_para_fa.getFotoPostagem());
                          i.putExtra("postagemDescricao", Mensagem_para_fa.getDescricao());
                          i.putExtra("postagemData", Mensagem_para_fa.getDataComplets());
                          context.startActivity(i);

                      }
                  });
              } else if (Mensagem_para_fa.getoQueEessaPostagem().equals("eUmHobbie"))
              {
                  // Hobby rows, type 8, hide the action sentence and the large photo and set no
                  // click listener, leaving only the name header and the optional description.
                  holder.alterouFotoPerfil.setVisibility(View.GONE);
                  holder.idLLReacoes.setVisibility(View.GONE);
                  holder.lLSuperReacoes.setVisibility(View.GONE);
                  holder.linearSalvarPostagem.setVisibility(View.GONE);
                  holder.textCompartilhouMsg.setVisibility(View.GONE);
                  holder.descricao.setVisibility(View.GONE);
                  holder.lLTextoMsg.setVisibility(View.GONE);
                  holder.descricao.setTextColor(Color.parseColor("#000000"));
                  holder.descricao.setTextSize(14);
                  holder.llNomeEEstaCom.setVisibility(View.VISIBLE);

                  holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);
                  holder.lLOpcaoComLynk.setVisibility(View.GONE);
                  holder.imageIdAlbumMensagem.setVisibility(View.GONE);
                  if (Mensagem_para_fa.getDescricao() != null) {
                      holder.descricao.setVisibility(View.VISIBLE);
                      holder.descricao.setText(Mensagem_para_fa.getDescricao());
                      holder.lLTextoMsg.setVisibility(View.VISIBLE);
                  }

                  holder.textEstaPensando.setVisibility(View.GONE);
                  holder.lLEnqueteSimples.setVisibility(View.GONE);
                  holder.linearTipoAudio.setVisibility(View.GONE);
                  holder.textEstaComFulado.setVisibility(View.GONE);
                  holder.textEEstaCom.setVisibility(View.GONE);
                  holder.textEEstaComSiclano.setVisibility(View.GONE);
                  holder.textEstaCom.setVisibility(View.GONE);
                  holder.alterouFotoPerfil.setVisibility(View.GONE);

              }else
              {

                  // The remaining kind here is "msgCapaPerfil". It is bound like a profile photo
                  // change with its own sentence, and the same view serves as both its image and
                  // its tap target.
                  holder.alterouFotoPerfil.setVisibility(View.GONE);
                  holder.idLLReacoes.setVisibility(View.GONE);
                  holder.lLSuperReacoes.setVisibility(View.GONE);
                  holder.linearSalvarPostagem.setVisibility(View.GONE);
                  holder.textCompartilhouMsg.setVisibility(View.GONE);
                  holder.descricao.setVisibility(View.GONE);
                  holder.lLTextoMsg.setVisibility(View.GONE);
                  holder.descricao.setTextColor(Color.parseColor("#000000"));
                  holder.descricao.setTextSize(14);
                  holder.llNomeEEstaCom.setVisibility(View.VISIBLE);

                  holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);
                  holder.lLOpcaoComLynk.setVisibility(View.GONE);
                  holder.imageIdAlbumMensagem.setVisibility(View.GONE);
                  if (Mensagem_para_fa.getDescricao() != null) {
                      holder.descricao.setVisibility(View.VISIBLE);
                      holder.descricao.setText(Mensagem_para_fa.getDescricao());
                      holder.lLTextoMsg.setVisibility(View.VISIBLE);
                  }

                  holder.textEstaPensando.setVisibility(View.GONE);
                  holder.lLEnqueteSimples.setVisibility(View.GONE);
                  holder.linearTipoAudio.setVisibility(View.GONE);
                  holder.textEstaComFulado.setVisibility(View.GONE);
                  holder.textEEstaCom.setVisibility(View.GONE);
                  holder.textEEstaComSiclano.setVisibility(View.GONE);

                  holder.textEstaCom.setText("Alterou a CAPA do perfil");

                  try {
                      uriFotoPostagem = Uri.parse(Mensagem_para_fa.getFotoPostagem());
                      if (uriFotoPostagem != null) {

                          if (!uriFotoPostagem.equals("")) {
                              holder.alterouFotoPerfil.setVisibility(View.VISIBLE);

                              Uri url = uriFotoPostagem;
                              try {
                                  Glide.with(context).load(url).into(holder.alterouFotoPerfil);
                              } catch (Exception e) {
                                  e.printStackTrace();
                              }
                          }
                      } else {
                          holder.alterouFotoPerfil.setImageResource(R.drawable.avatar);
                      }
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
                  holder.alterouFotoPerfil.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {

                          Intent i = new Intent(context, AbrirPostagemActivity.class);
                          i.putExtra("postagem", Mensagem_para_fa);
                          i.putExtra("idPostagemParaFa",Mensagem_para_fa.getIdPostagem());

                          i.putExtra("nomeMeuMiguxo", Mensagem_para_fa.getNomeUsuario());
                          i.putExtra("miguxoDoCoracaoFoto", Mensagem_para_fa.getFotoUsuario());
                          i.putExtra("postagemFoto", Mensagem_para_fa.getFotoPostagem());
                          i.putExtra("postagemDescricao", Mensagem_para_fa.getDescricao());
                          i.putExtra("postagemData", Mensagem_para_fa.getDataComplets());
                          context.startActivity(i);

                      }
                  });
              }
          }else
          {

              // General branch for every non-null kind not matched above, such as "aAlbumF",
              // "compartilhou", "marcou" and "eUmDesafio". It builds a normal post: optional
              // photo, description, mood text, up to two tagged friends, an optional poll and
              // link, and the album badge. Everything optional starts hidden and is turned on
              // below only when the post has data for it, so a recycled holder does not show
              // another post's pieces.
              holder.fotoPostagem.setVisibility(View.GONE);
              holder.idLLReacoes.setVisibility(View.GONE);
              holder.lLSuperReacoes.setVisibility(View.GONE);
              holder.linearSalvarPostagem.setVisibility(View.GONE);
              holder.textCompartilhouMsg.setVisibility(View.GONE);
              holder.descricao.setVisibility(View.GONE);
              holder.lLTextoMsg.setVisibility(View.GONE);
              holder.descricao.setTextColor(Color.parseColor("#000000"));
              holder.descricao.setTextSize(14);
              holder.llNomeEEstaCom.setVisibility(View.GONE);


              if (Mensagem_para_fa.getDescricao() != null) {
                  holder.descricao.setVisibility(View.VISIBLE);
                  holder.descricao.setText(Mensagem_para_fa.getDescricao());
                  holder.lLTextoMsg.setVisibility(View.VISIBLE);
              }
              holder.textEstaPensando.setVisibility(View.GONE);
              holder.lLEnqueteSimples.setVisibility(View.GONE);
              holder.linearTipoAudio.setVisibility(View.GONE);

              holder.textEstaCom.setVisibility(View.GONE);
              holder.textEstaComFulado.setVisibility(View.GONE);
              holder.textEEstaCom.setVisibility(View.GONE);
              holder.textEEstaComSiclano.setVisibility(View.GONE);

              // The listener opens the audio player with the post id under the key
              // "IdUsuarioConversa" plus both stored audio paths. It is set on each bind so a
              // recycled holder points at its current post.
              holder.linearTipoAudio.setOnClickListener(new View.OnClickListener() //ir para a activit para ouvir o audio
              {
                  @Override
                  public void onClick(View view) {

                      Intent it = new Intent(context, OuvirAudioDaMensagemActivity.class);
                      it.putExtra("IdUsuarioConversa", Mensagem_para_fa.getIdPostagem());
                      it.putExtra("CamAudioMsg", Mensagem_para_fa.getCamAudioMsg());
                      it.putExtra("CaminhoArqCelular", Mensagem_para_fa.getCaminhoArqCelular());
                      context.startActivity(it);

                  }

              });
              // The font block below replaces this default whenever the post stores no font style
              // or one from its list. Only an unlisted style name keeps it.
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
              holder.descricao.setTypeface(tf);

              // Mood text: null leaves the line hidden, and both "" and the bare " está " hide it.
              // Any other value is shown with a leading space, so "feliz" reads " feliz".
              if (Mensagem_para_fa.getEstaCom() != null) {
                  if (Mensagem_para_fa.getEstaCom().equals("")) {
                      holder.textEstaPensando.setVisibility(View.GONE);
                  } else {
                      if (Mensagem_para_fa.getEstaCom().equals(" está ")) {
                          holder.textEstaPensando.setVisibility(View.GONE);
                      } else {
                          holder.textEstaPensando.setVisibility(View.VISIBLE);
                          holder.textEstaPensando.setText(" " + Mensagem_para_fa.getEstaCom());
                      }
                  }
              }

              // The first tagged friend turns on the name row, textEstaCom and the friend's name.
              // Without a first tag they stay hidden.
              if (Mensagem_para_fa.getIdMarcado1() != null) {

                  holder.llNomeEEstaCom.setVisibility(View.VISIBLE);

                  holder.textEstaCom.setVisibility(View.VISIBLE);
                  holder.textEstaComFulado.setVisibility(View.VISIBLE);
                  holder.textEstaComFulado.setText(Mensagem_para_fa.getNomeMarcado1());
              }
              // Tapping the first tagged name opens that friend's profile, built from the tag
              // fields stored on the post without a database read. The listener is set even with
              // no tag, but the view is hidden then.
              holder.textEstaComFulado.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {

                      Usuario usuario = new Usuario();
                      String idUser = Mensagem_para_fa.getIdMarcado1();
                      String nomeUser = Mensagem_para_fa.getNomeMarcado1();
                      String emailUser = Mensagem_para_fa.getEmailMarcado1();
                      String fotoUser = Mensagem_para_fa.getCaminhoFotoMarcado1();

                      usuario.setId(idUser);
                      usuario.setNome(nomeUser);
                      usuario.setEmail(emailUser);
                      usuario.setCaminhoFoto(fotoUser);

                      Intent i = new Intent(context, PerfilAmigoSelecionadoActivity.class);
                      i.putExtra("usuarioSelecionado", usuario);
                      context.startActivity(i);
                  }
              });

              // The second tagged friend appears only when idMarcado2 is set; this does not check
              // that a first friend exists.
              if (Mensagem_para_fa.getIdMarcado2() != null) {

                  holder.textEEstaCom.setVisibility(View.VISIBLE);

                  holder.textEEstaComSiclano.setVisibility(View.VISIBLE);
                  holder.textEEstaComSiclano.setText(Mensagem_para_fa.getNomeMarcado2());

              }
              // Same profile shortcut for the second tagged friend, built from the second set of
              // tag fields.
              holder.textEEstaComSiclano.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {


                      Usuario usuario = new Usuario();
                      String idUser = Mensagem_para_fa.getIdMarcado2();
                      String nomeUser = Mensagem_para_fa.getNomeMarcado2();
                      String emailUser = Mensagem_para_fa.getEmailMarcado2();
                      String fotoUser = Mensagem_para_fa.getCaminhoFotoMarcado2();

                      usuario.setId(idUser);
                      usuario.setNome(nomeUser);
                      usuario.setEmail(emailUser);
                      usuario.setCaminhoFoto(fotoUser);

                      Intent i = new Intent(context, PerfilAmigoSelecionadoActivity.class);
                      i.putExtra("usuarioSelecionado", usuario);
                      context.startActivity(i);
                  }
              });

              holder.lLEnqueteSimples.setVisibility(View.GONE);
              holder.lLOpcaoComLynk.setVisibility(View.GONE);
              holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);

              // Defaults written before the asynchronous read, because that callback overwrites a
              // counter only when its child exists. Without this reset, a recycled holder would
              // keep the previous post's numbers and reaction label.
              holder.qtdAmei.setText("0 comentários");
              holder.btnCutirPostagem.setText("Curtir");
              holder.txtTotalCompartilhamentos.setText("0 compartilhamentos");

               // Any non-null poll flag shows the poll, "Sim" or otherwise, and only a null flag
               // hides it. A post stored with "Nao" therefore still shows the poll strip.
               if (Mensagem_para_fa.geteEnquete() != null)
              {
                  if (Mensagem_para_fa.geteEnquete().equals("Sim"))
                  {
                      holder.lLEnqueteSimples.setVisibility(View.VISIBLE);
                  }else
                  {
                      holder.lLEnqueteSimples.setVisibility(View.VISIBLE);
                  }
              }else
              {
                  holder.lLEnqueteSimples.setVisibility(View.GONE);
              }

              // Poll texts are set even when the poll is hidden; the try covers layouts that lack
              // these views.
              try
              {
                  holder.txtMensagemFAPerguntaEnquete.setText(Mensagem_para_fa.getPergunta());
                  holder.btnMensagemFAPerguntaSim.setText(Mensagem_para_fa.getResp1());
                  holder.btnMensagemFAPerguntaNao.setText(Mensagem_para_fa.getResp2());
              }catch (Exception e)
              {
                  e.printStackTrace();
              }

              // Only a link flag of exactly "Sim" shows the swipe hint and fills the button and
              // link text. The option container lLOpcaoComLynk stays hidden from above in every
              // case.
              if (Mensagem_para_fa.geteLink() != null)
              {
                  if (Mensagem_para_fa.geteLink().equals("Sim"))
                  {
                      holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.VISIBLE);
                      holder.buttonSaberMais.setText(Mensagem_para_fa.getTextoBotaoLink());
                      holder.textoDescricaoLink.setText(Mensagem_para_fa.getTextoLink());
                  }else
                  {
                      holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);
                  }

              }else
              {
                  holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);
              }

              // The album badge appears only for "aAlbumF" posts; any other kind hides it.
              if (Mensagem_para_fa.getoQueEessaPostagem()!= null) {
                  if (Mensagem_para_fa.getoQueEessaPostagem().equals("aAlbumF"))
                  {

                      holder.imageIdAlbumMensagem.setVisibility(View.VISIBLE);

                  }else
                  {
                      holder.imageIdAlbumMensagem.setVisibility(View.GONE);
                  }
              }else
              {
                  holder.imageIdAlbumMensagem.setVisibility(View.GONE);
              }

              // First attempt at the post photo. A null path throws in Uri.parse and is logged,
              // leaving the photo hidden.
              try
              {
                  uriFotoPostagem = Uri.parse(Mensagem_para_fa.getFotoPostagem());
                  if (uriFotoPostagem != null) {

                      if (!uriFotoPostagem.equals("")) {
                          holder.fotoPostagem.setVisibility(View.VISIBLE);

                          Uri url = uriFotoPostagem;
                          try {
                              Glide.with(context).load(url).into(holder.fotoPostagem);
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }
                  } else {
                      holder.fotoPostagem.setImageResource(R.drawable.avatar);
                  }
              }catch (Exception e)
              {
                  e.printStackTrace();
              }
              // Second pass on the same path: an empty path hides the photo, and a non-empty one
              // shows it and loads it again. Glide drops an earlier request for the same view, so
              // the load started here is the one that fills it. Unlike the first pass, this call
              // is not inside a try.
              if (Mensagem_para_fa.getFotoPostagem() != null) {
                  if (Mensagem_para_fa.getFotoPostagem().equals("")) {
                      holder.fotoPostagem.setVisibility(View.GONE);
                  } else {
                      holder.fotoPostagem.setVisibility(View.VISIBLE);
                      Uri url = Uri.parse(Mensagem_para_fa.getFotoPostagem());
                      Glide.with(context)
                              .load(url)
                              .into(holder.fotoPostagem);
                  }
              }
          }


      }
      // Final say on the description for every row, null kind included: an empty or null
      // description hides it, and anything else replaces whatever text a kind branch set.
      if (Mensagem_para_fa.getDescricao() != null)
      {
          if (Mensagem_para_fa.getDescricao().equals(""))
          {
              holder.descricao.setVisibility(View.GONE);
          }else {
              holder.descricao.setText(Mensagem_para_fa.getDescricao());
              holder.descricao.setVisibility(View.VISIBLE);
          }
      }
      else {
          holder.descricao.setVisibility(View.GONE);
      }
      // getData fills the time line; getDataComplets is used only as an intent extra in the
      // profile-change listeners.
      holder.hor.setText( Mensagem_para_fa.getData());


      // The style fields below are read per post and kept in adapter fields or locals only for the
      // rest of this bind.
      fundoMsg = Mensagem_para_fa.getCorFundo();

      String tamFonteDaMsg = Mensagem_para_fa.getTamFonteDaMsg();

      String qualEstiloFonte = Mensagem_para_fa.getQualEstiloFonteDaMsg();

      queCorEscolhi = Mensagem_para_fa.getQueCorEscolhi();

      eeNegrito = Mensagem_para_fa.geteNegrito();
      eeItalico = Mensagem_para_fa.geteItalico();
      eeSublinhado = Mensagem_para_fa.geteSubrinhado();
      qAnimacaoEscolheu = Mensagem_para_fa.getqEfeitoAnimado();

      // Each animation token starts one animation resource on the description; null or an unlisted
      // token starts none.
      if (qAnimacaoEscolheu != null) {
          if (qAnimacaoEscolheu.equals("qA-GPC")) {
              Animation animAlpha = AnimationUtils.loadAnimation(context, R.anim.animrodarpracima);
              holder.descricao.startAnimation(animAlpha);
          } else if (qAnimacaoEscolheu.equals("qA-GPCSP")) {
              Animation animAlpha = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimasemparar);
              holder.descricao.startAnimation(animAlpha);
          } else if (qAnimacaoEscolheu.equals("qA-GAHPCSP")) {
              Animation animAlpha = AnimationUtils.loadAnimation(context, R.anim.animrodarpracimantisemparar);
              holder.descricao.startAnimation(animAlpha);
          } else if (qAnimacaoEscolheu.equals("qA-T")) {
              Animation animAlpha = AnimationUtils.loadAnimation(context, R.anim.animtogether);
              holder.descricao.startAnimation(animAlpha);
          } else if (qAnimacaoEscolheu.equals("qA-TR")) {
              Animation animAlpha = AnimationUtils.loadAnimation(context, R.anim.animtranslate);
              holder.descricao.startAnimation(animAlpha);
          } else if (qAnimacaoEscolheu.equals("qA-Z")) {
              Animation animAlpha = AnimationUtils.loadAnimation(context, R.anim.zoomanim);
              holder.descricao.startAnimation(animAlpha);
          } else if (qAnimacaoEscolheu.equals("qA-ZO")) {
              Animation animAlpha = AnimationUtils.loadAnimation(context, R.anim.zoomoutanim);
              holder.descricao.startAnimation(animAlpha);
          } else if (qAnimacaoEscolheu.equals("Blink")) {
              Animation animAlpha = AnimationUtils.loadAnimation(context, R.anim.blink);
              holder.descricao.startAnimation(animAlpha);
          } else if (qAnimacaoEscolheu.equals("Rodar")) {
              Animation animAlpha = AnimationUtils.loadAnimation(context, R.anim.rodar);
              holder.descricao.startAnimation(animAlpha);
          }
      }

      // Style flags are exact tokens: "esseNegrito", "esseItalido" and "esseSubrinhado". Bold and
      // italic are applied on top of the typeface once the font below is set, and underline is
      // OR-ed into the existing paint flags.
      holder.descricao.setPaintFlags(holder.descricao.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
      // Underline is cleared on every bind just above, so only this exact token turns it on, and a
      // recycled holder does not carry an earlier row's underline.
      if (eeSublinhado!= null)
      {
          if (eeSublinhado.equals("esseSubrinhado"))
          {
              holder.descricao.setPaintFlags(holder.descricao.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

          }
      }


      // Colour tokens are capitalised names matched exactly. The ifs are separate, but exact
      // matches exclude each other, so at most one applies. A non-null token outside the list
      // leaves the colour a kind branch set, while a null token falls to the near-black in the
      // else.
      if (queCorEscolhi!= null)
      {
          if (queCorEscolhi.equals("Amarelo"))
          {
              holder.descricao.setTextColor(Color.YELLOW);
          }
          if (queCorEscolhi.equals("Azul"))
          {
              holder.descricao.setTextColor(Color.BLUE);
          }
          if (queCorEscolhi.equals("Branco"))
          {
              holder.descricao.setTextColor(Color.WHITE);
          }
          if (queCorEscolhi.equals("Cinza"))
          {
              holder.descricao.setTextColor(Color.GRAY);
          }
          if (queCorEscolhi.equals("Dourado"))
          {
              holder.descricao.setTextColor(Color.parseColor("#EEC75E"));
          }
          if (queCorEscolhi.equals("Laranja"))
          {
              holder.descricao.setTextColor(Color.parseColor("#FFC107"));
          }
          if (queCorEscolhi.equals("Marrom"))
          {
              holder.descricao.setTextColor(Color.parseColor("#A3841E"));
          }
          if (queCorEscolhi.equals("Preto"))
          {
              holder.descricao.setTextColor(Color.parseColor("#030303"));
          }
          if (queCorEscolhi.equals("Rosa"))
          {
              holder.descricao.setTextColor(Color.parseColor("#FA2FF3"));
          }
          if (queCorEscolhi.equals("Transparente"))
          {
              holder.descricao.setTextColor(Color.TRANSPARENT);
          }
          if (queCorEscolhi.equals("Verde"))
          {
              holder.descricao.setTextColor(Color.parseColor("#4ECA56"));
          }
          if (queCorEscolhi.equals("Vermelho"))
          {
              holder.descricao.setTextColor(Color.parseColor("#D65306"));
          }
      }else {
          holder.descricao.setTextColor(Color.parseColor("#030303"));
      }
      // Background tokens are lowercase, and each sets one colour on both the description and its
      // container and centres the text. Colour strings may carry alpha as #AARRGGBB, as the "azul"
      // value does, and parseColor throws IllegalArgumentException on a malformed string, which
      // the catch logs. A null or unlisted token changes neither background nor gravity, so they
      // keep what the holder last had.
      if (fundoMsg != null)
      {
          try
          {
              if (fundoMsg.equals("preto"))
              {
                  holder.descricao.setBackgroundColor(Color.parseColor("#EEC75E"));
                  holder.lLTextoMsg.setBackgroundColor(Color.parseColor("#EEC75E"));
                  holder.descricao.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
              }
              if (fundoMsg.equals("vermelho"))
              {
                  holder.descricao.setBackgroundColor(Color.parseColor("#F44336"));
                  holder.lLTextoMsg.setBackgroundColor(Color.parseColor("#F44336"));
                  holder.descricao.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
              }
              if (fundoMsg.equals("azul"))
              {
                  holder.descricao.setBackgroundColor(Color.parseColor("#9E03A9F4"));
                  holder.lLTextoMsg.setBackgroundColor(Color.parseColor("#9E03A9F4"));
                  holder.descricao.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
              }
              if (fundoMsg.equals("verdeclaro"))
              {
                  holder.descricao.setBackgroundColor(Color.parseColor("#B4EB86"));
                  holder.lLTextoMsg.setBackgroundColor(Color.parseColor("#B4EB86"));
                  holder.descricao.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
              }
              if (fundoMsg.equals("verde"))
              {
                  holder.descricao.setBackgroundColor(Color.parseColor("#48701B"));
                  holder.lLTextoMsg.setBackgroundColor(Color.parseColor("#48701B"));
                  holder.descricao.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
              }
              if (fundoMsg.equals("amarelo"))
              {
                  holder.descricao.setBackgroundColor(Color.parseColor("#FFEB3B"));
                  holder.lLTextoMsg.setBackgroundColor(Color.parseColor("#FFEB3B"));
                  holder.descricao.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
              }
              if (fundoMsg.equals("branco"))
              {
                  holder.descricao.setBackgroundColor(Color.parseColor("#FFFFFF"));
                  holder.lLTextoMsg.setBackgroundColor(Color.parseColor("#FFFFFF"));
                  holder.descricao.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
              }
              if (fundoMsg.equals("rosa"))
              {
                  holder.descricao.setBackgroundColor(Color.parseColor("#A600D4"));
                  holder.lLTextoMsg.setBackgroundColor(Color.parseColor("#A600D4"));
                  holder.descricao.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
              }
          }catch (Exception e)
          {
              e.printStackTrace();
          }
      }
      //traz o tipo de letra para ser visualizado
      if (qualEstiloFonte!= null)
      {
          // Font tokens are "EsseEO" followed by the asset file name without ".ttf", so
          // "EsseEOsofia" loads sofia.ttf. Each match builds a new Typeface from the assets on
          // every bind.
          if (qualEstiloFonte.equals("EsseEOaguafina_script"))
          {

              Typeface tf = Typeface.createFromAsset(context.getAssets(), "aguafina_script.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEObungee_shade"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "bungee_shade.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEOdelius_swash_caps"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEOeater"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "eater.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEOfauna_one"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "fauna_one.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEOfinger_paint"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "finger_paint.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEOfontdiner_swanky"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "fontdiner_swanky.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEOmacondo_swash_caps"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "macondo_swash_caps.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEOmonoton"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "monoton.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEOmystery_quest"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "mystery_quest.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEOpress_start_2p"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "press_start_2p.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEOrock_salt"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "rock_salt.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEOsofia"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "sofia.ttf");
              holder.descricao.setTypeface(tf);
          }
          if (qualEstiloFonte.equals("EsseEOvampiro_one"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
              holder.descricao.setTypeface(tf);
          }

          if (qualEstiloFonte.equals("EsseEOvampiro_one"))
          {
              Typeface tf = Typeface.createFromAsset(context.getAssets(), "vampiro_one.ttf");
              holder.descricao.setTypeface(tf);
          }
      }else {
          // With no stored style, the description uses the same default font as the general
          // branch.
          Typeface tf = Typeface.createFromAsset(context.getAssets(), "delius_swash_caps.ttf");
          holder.descricao.setTypeface(tf);
      }
      // Typeface.BOLD is 1 and ITALIC is 2, so OR-ing them gives 0 for plain, 1 or 2 for one
      // style, and 3, BOLD_ITALIC, when both tokens are present.
      int estiloFonte = ("esseNegrito".equals(eeNegrito) ? Typeface.BOLD : Typeface.NORMAL)
              | ("esseItalido".equals(eeItalico) ? Typeface.ITALIC : Typeface.NORMAL);
      // With style NORMAL the call is skipped, so the plain typeface chosen above is left exactly
      // as it was set.
      if (estiloFonte != Typeface.NORMAL)
      {
          // The two-argument setTypeface picks the matching face of the current family. Where the
          // font has no such face, it fakes bold and slants the text.
          holder.descricao.setTypeface(holder.descricao.getTypeface(), estiloFonte);
      }

      //traz a fonte para ser visualizada
      if (tamFonteDaMsg!= null)
      {
          // Sizes are exact strings in sp: 10 to 30 in steps of 2, and 40 to 150 in steps of 10. A
          // null size gives 14, while an unlisted string such as "15" keeps whatever size an
          // earlier step set.
          if (tamFonteDaMsg.equals("10"))
          {
              holder.descricao.setTextSize(10);
          }
          if (tamFonteDaMsg.equals("12"))
          {
              holder.descricao.setTextSize(12);
          }
          if (tamFonteDaMsg.equals("14"))
          {
              holder.descricao.setTextSize(14);
          }
          if (tamFonteDaMsg.equals("16"))
          {
              holder.descricao.setTextSize(16);
          }
          if (tamFonteDaMsg.equals("18"))
          {
              holder.descricao.setTextSize(18);
          }
          if (tamFonteDaMsg.equals("20"))
          {
              holder.descricao.setTextSize(20);
          }
          if (tamFonteDaMsg.equals("22"))
          {
              holder.descricao.setTextSize(22);
          }
          if (tamFonteDaMsg.equals("24"))
          {
              holder.descricao.setTextSize(24);
          }
          if (tamFonteDaMsg.equals("26"))
          {
              holder.descricao.setTextSize(26);
          }
          if (tamFonteDaMsg.equals("28"))
          {
              holder.descricao.setTextSize(28);
          }
          if (tamFonteDaMsg.equals("30"))
          {
              holder.descricao.setTextSize(30);
          }
          if (tamFonteDaMsg.equals("40"))
          {
              holder.descricao.setTextSize(40);
          }
          if (tamFonteDaMsg.equals("50"))
          {
              holder.descricao.setTextSize(50);
          }
          if (tamFonteDaMsg.equals("60"))
          {
              holder.descricao.setTextSize(60);
          }
          if (tamFonteDaMsg.equals("70"))
          {
              holder.descricao.setTextSize(70);
          }
          if (tamFonteDaMsg.equals("80"))
          {
              holder.descricao.setTextSize(80);
          }
          if (tamFonteDaMsg.equals("90"))
          {
              holder.descricao.setTextSize(90);
          }
          if (tamFonteDaMsg.equals("100"))
          {
              holder.descricao.setTextSize(100);
          }
          if (tamFonteDaMsg.equals("110"))
          {
              holder.descricao.setTextSize(110);
          }
          if (tamFonteDaMsg.equals("120"))
          {
              holder.descricao.setTextSize(120);
          }
          if (tamFonteDaMsg.equals("130"))
          {
              holder.descricao.setTextSize(130);
          }
          if (tamFonteDaMsg.equals("140"))
          {
              holder.descricao.setTextSize(140);
          }
          if (tamFonteDaMsg.equals("150"))
          {
              holder.descricao.setTextSize(150);
          }
      }else {
          holder.descricao.setTextSize(14);
      }
//case quaem eh melhor
      if (Mensagem_para_fa.getoQueEessaPostagem() != null)
      {

          // quemEOMelhor rows read their votes from a sharded tree. Every other non-null kind
          // reads likes, comments, shares and tags from mensagens-curtidas-pelos-fa.
          if (Mensagem_para_fa.getoQueEessaPostagem().equals("quemEOMelhor"))
          {
              // The post owner's id is both the source of the shard segments and a path segment of
              // its own.
              String emailFilho = Mensagem_para_fa.getId();

              try
              {
                  // Worked example: an id beginning "abcdef" gives the segments "A", "B", "CD" and
                  // "EF", so the read goes to votosQuemEOMelhor/A/B/CD/EF/<id>/<post id>. An id
                  // shorter than six characters throws StringIndexOutOfBoundsException, which is
                  // logged below, and the segments keep the previous row's values.
                  letra0 = String.valueOf(emailFilho.charAt(0));
                  letra1 = String.valueOf(emailFilho.charAt(1));
                  letra2 = String.valueOf(emailFilho.charAt(2));
                  letra3 = String.valueOf(emailFilho.charAt(3));
                  letra4 = String.valueOf(emailFilho.charAt(4));
                  letra5 = String.valueOf(emailFilho.charAt(5));

                  idResumido = letra0.toUpperCase();
                  idResumido2 = letra1.toUpperCase();
                  idResumido3 = (letra2+letra3).toUpperCase();
                  idResumido4 = (letra4+letra5).toUpperCase();

              }catch (Exception ex)
              {
                  ex.printStackTrace();
              }

              // Final copies of the segments for the nested read. The fields can be overwritten by
              // another row's bind before this callback fires, and an anonymous class can only
              // capture effectively final locals.
              final String idSeg1 = idResumido, idSeg2 = idResumido2, idSeg3 = idResumido3, idSeg4 = idResumido4;
              // A single read of the post's vote node. The listener detaches after one result, so
              // counts do not update live while the row is on screen.
              ConfiguracaoFirebase.getFirebase()
                      .child("votosQuemEOMelhor")
                      .child(idResumido)
                      .child(idResumido2)
                      .child(idResumido3)
                      .child(idResumido4)
                      .child(Mensagem_para_fa.getId())
                      .child(Mensagem_para_fa.getIdPostagem())//id postagem
                      .addListenerForSingleValueEvent(new ValueEventListener() {

                          @Override
                          public void onDataChange(DataSnapshot dataSnapshot) {
                              // voto1 is a shared field, so it is cleared first. Without
                              // qtdadeAmei in the snapshot, the total below shows 0.
                              voto1 = 0;

                              // The whole node maps onto VotosQuemEOMelhor: qtdadeAmei fills
                              // qtdAmei and qtdadeAmei2 fills txtTotalCompartilhamentos. A missing
                              // child leaves that view's text unchanged, because this kind's
                              // binding sets no default text for them.
                              if ( dataSnapshot.hasChild("qtdadeAmei") )
                              {
                                  VotosQuemEOMelhor amigoSabeReacao=dataSnapshot.getValue(VotosQuemEOMelhor.class);

                                  voto1=amigoSabeReacao.getQtdadeAmei();
                                  String votos1 = String.valueOf(voto1);

                                  holder.qtdAmei.setText(votos1);
                              }

                              if ( dataSnapshot.hasChild("qtdadeAmei2") )
                              {
                                  VotosQuemEOMelhor amigoSabeReacao=dataSnapshot.getValue(VotosQuemEOMelhor.class);

                                  int votos2=amigoSabeReacao.getQtdadeAmei2();
                                  String textoVotos2 = String.valueOf(votos2);

                                  holder.txtTotalCompartilhamentos.setText(textoVotos2);
                              }

                              // A child named after the logged-in user's id means that user
                              // already voted. A second single read fetches that child to learn
                              // which photo got the vote.
                              if ( dataSnapshot.hasChild(usuarioLogado.getId()) )
                              {
                                  // Both flags start at "Nao", and one may flip to "Sim" in the
                                  // nested callback.
                                  jaCurtiu = "Nao";
                                  jaAmou = "Nao";
                                  ConfiguracaoFirebase.getFirebase()
                                          .child("votosQuemEOMelhor")
                                          .child(idSeg1)
                                          .child(idSeg2)
                                          .child(idSeg3)
                                          .child(idSeg4)
                                          .child(Mensagem_para_fa.getId())
                                          .child(Mensagem_para_fa.getIdPostagem())//id postagem
                                          .child(usuarioLogado.getId())
                                          .addListenerForSingleValueEvent(new ValueEventListener() {
                                              @Override
                                              public void onDataChange(DataSnapshot dataSnapshot) {
                                                  if ( dataSnapshot.hasChild("tipoReacao") )
                                                  {
                                                      MensagemParaFaAmada amigoSabeReacao=dataSnapshot.getValue(MensagemParaFaAmada.class);
                                                      String verificarAsReacoes = amigoSabeReacao.getTipoReacao();

                                                      if(verificarAsReacoes != null)
                                                      {
                                                          // An "amei" vote marks the count in
                                                          // txtTotalCompartilhamentos and a "curti" vote marks
                                                          // the one in qtdAmei, by prefixing it. The outer
                                                          // callback has already written the counts before
                                                          // issuing this read, so a count of 7, for example,
                                                          // becomes "Votado: 7".
                                                          if (verificarAsReacoes.equals("amei"))
                                                          {
                                                              jaAmou = "Sim";
                                                              holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                              holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);
                                                              holder.txtOu.setVisibility(View.VISIBLE);
                                                              String textoVotado = holder.txtTotalCompartilhamentos.getText().toString();
                                                              holder.txtTotalCompartilhamentos.setText("Votado: " + textoVotado);
                                                              // For someone who has voted, the line under the
                                                              // photos becomes the entry to the vote list,
                                                              // enlarged and recoloured.
                                                              holder.txtRelacionamentoCom.setText("Ver lista de votos");
                                                              holder.txtRelacionamentoCom.setTextSize(20);
                                                              holder.txtRelacionamentoCom.setTextColor(Color.parseColor("#A3841E"));
                                                          }
                                                          else if (verificarAsReacoes.equals("curti"))
                                                          {
                                                              jaCurtiu = "Sim";
                                                              holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                              holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);
                                                              holder.txtOu.setVisibility(View.VISIBLE);
                                                              String textoVotado = holder.qtdAmei.getText().toString();
                                                              holder.qtdAmei.setText("Votado: " + textoVotado);
                                                              holder.txtRelacionamentoCom.setText("Ver lista de votos");
                                                              holder.txtRelacionamentoCom.setTextSize(20);
                                                              holder.txtRelacionamentoCom.setTextColor(Color.parseColor("#A3841E"));
                                                          }
                                                      }else
                                                      {

                                                          // A vote record with a null reaction type just
                                                          // reveals both photos and txtOu.
                                                          holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                          holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);
                                                          holder.txtOu.setVisibility(View.VISIBLE);

                                                      }

                                                  }
                                              }

                                              // A failed or denied read leaves the row as bound,
                                              // and no error is shown.
                                              @Override
                                              public void onCancelled(DatabaseError databaseError) {

                                              }
                                          });
                              }else
                              {

                                  // Users who have not voted see both photos and txtOu so they can
                                  // choose.
                                  holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                  holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);
                                  holder.txtOu.setVisibility(View.VISIBLE);

                              }
                              // The total under the post is voto1 read back through this object.
                              // voto1 is 0 when this snapshot has no qtdadeAmei child.
                              MensagemParaFaAmada mensagemParaFaAmada = new MensagemParaFaAmada();
                              mensagemParaFaAmada.setMensagemParaFa(Mensagem_para_fa);
                              mensagemParaFaAmada.setUsuario(usuarioLogado);
                              mensagemParaFaAmada.setQtdadeAmei(voto1);

                              holder.txtTotalReacoes.setText("" + mensagemParaFaAmada.getQtdadeAmei());
                          }

                          // On a cancelled read, the counts and total stay as binding left them.
                          @Override
                          public void onCancelled(DatabaseError databaseError) {

                          }
                      });


          }else
          {

              // Counters for every other kind come from one node per post. As above, this is a
              // single read, not a live listener.
              ConfiguracaoFirebase.getFirebase()
                      .child("mensagens-curtidas-pelos-fa")
                      .child(Mensagem_para_fa.getId())
                      .child(Mensagem_para_fa.getIdPostagem())
                      .addListenerForSingleValueEvent(new ValueEventListener()
                      {

                          @Override
                          public void onDataChange(DataSnapshot dataSnapshot) {
                              // The holder may have been rebound to another post while the read
                              // was in flight. The tag set during binding identifies the post it
                              // shows now, and a mismatch drops this result.
                              if (holder.itemView.getTag() != Mensagem_para_fa) return;
                              // Local count, 0 when the node has no qtdadeAmei child.
                              int qtdadeAmeiPostagem = 0;
                              if ( dataSnapshot.hasChild("qtdadeAmei") )
                              {
                                  MensagemParaFaAmada amigoSabeReacao=dataSnapshot.getValue(MensagemParaFaAmada.class);
                                  qtdadeAmeiPostagem = amigoSabeReacao.getQtdadeAmei();
                              }
                              // Each counter child overwrites its binding default only when
                              // present. For example, comentariosPostagem of 3 gives "3
                              // comentários.", with a trailing period that the default text lacks.
                              if ( dataSnapshot.hasChild("comentariosPostagem") )
                              {
                                  MensagemParaFaAmada qtdComentario=dataSnapshot.getValue(MensagemParaFaAmada.class);
                                  String comentarios = String.valueOf(qtdComentario.getComentariosPostagem());
                                  holder.qtdAmei.setText(comentarios + " comentários.");
                              }
                              if ( dataSnapshot.hasChild("qtdCompartilhou") )
                              {
                                  MensagemParaFaAmada compartilhar=dataSnapshot.getValue(MensagemParaFaAmada.class);
                                  String totalCompartilhar=String.valueOf(compartilhar.getQtdCompartilhou());
                                  holder.txtTotalCompartilhamentos.setText(totalCompartilhar + " compartilhamentos");
                              }
                              // Tag count, shown as "N marcações". Without the child the view
                              // keeps its previous text, since the general branch does not reset
                              // it.
                              if ( dataSnapshot.hasChild("qtdMarcados") )
                              {
                                  MensagemParaFaAmada amigosMarcados=dataSnapshot.getValue(MensagemParaFaAmada.class);
                                  String numeroTotaldeMarcados=String.valueOf(amigosMarcados.getQtdMarcados());

                                  holder.textQtdMarcadosPostagemAbrir.setText(numeroTotaldeMarcados + " marcações");

                              }

                              // A child keyed by the logged-in user's id means the user reacted;
                              // jaCurtiu records that, and a nested read fetches which reaction it
                              // was.
                              if ( dataSnapshot.hasChild(usuarioLogado.getId()))
                              {
                                  jaCurtiu = "Sim";
                                  ConfiguracaoFirebase.getFirebase()
                                          .child("mensagens-curtidas-pelos-fa")
                                          .child(Mensagem_para_fa.getId())
                                          .child(Mensagem_para_fa.getIdPostagem())
                                          .child(usuarioLogado.getId())
                                          .addListenerForSingleValueEvent(new ValueEventListener() {
                                              @Override
                                              public void onDataChange(DataSnapshot dataSnapshot) {
                                                  // Same stale-holder check as the outer callback,
                                                  // needed again because this result arrives later
                                                  // still.
                                                  if (holder.itemView.getTag() != Mensagem_para_fa) return;
                                                  // The stored reaction token picks the like button's
                                                  // icon and label. A token not in this table changes
                                                  // neither, so the label stays "Curtir" from binding
                                                  // and the icon stays whatever the holder showed. A
                                                  // null token sets the same icon as "curti" and
                                                  // leaves the label.
                                                  if ( dataSnapshot.hasChild("tipoReacao") )
                                                  {
                                                      MensagemParaFaAmada amigoSabeReacao=dataSnapshot.getValue(MensagemParaFaAmada.class);

                                                      String verificarAsReacoes = amigoSabeReacao.getTipoReacao();

                                                      if(verificarAsReacoes != null)
                                                      {
                                                          if (verificarAsReacoes.equals("amei"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.ic_coracao_vermelho_24dp);
                                                              holder.btnCutirPostagem.setText("Amei");
                                                          }else if (verificarAsReacoes.equals("curti"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f44d);
                                                              holder.btnCutirPostagem.setText("Curti");
                                                          }else if (verificarAsReacoes.equals("ok"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f44c);
                                                              holder.btnCutirPostagem.setText("Ok");
                                                          }
                                                          else if (verificarAsReacoes.equals("aplaudi"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f44b);
                                                              holder.btnCutirPostagem.setText("Aplaudi");
                                                          }
                                                          else if (verificarAsReacoes.equals("amem"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f64f);
                                                              holder.btnCutirPostagem.setText("Amém");
                                                          }
                                                          else if (verificarAsReacoes.equals("para"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f590);
                                                              holder.btnCutirPostagem.setText("Para");
                                                          }
                                                          else if (verificarAsReacoes.equals("feliz"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f600);
                                                              holder.btnCutirPostagem.setText("Feliz");
                                                          }
                                                          else if (verificarAsReacoes.equals("aqui"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f4aa);
                                                              holder.btnCutirPostagem.setText("Aqui, Oh!");
                                                          }
                                                          else if (verificarAsReacoes.equals("bravo"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f621);
                                                              holder.btnCutirPostagem.setText("Bravo");
                                                          }
                                                          else if (verificarAsReacoes.equals("apaioxonado"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f60d);
                                                              holder.btnCutirPostagem.setText("Apaixonado");
                                                          }
                                                          else if (verificarAsReacoes.equals("gargalhada"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f602);
                                                              holder.btnCutirPostagem.setText("Haha");
                                                          }
                                                          else if (verificarAsReacoes.equals("hum"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f644);
                                                              holder.btnCutirPostagem.setText("Hum");
                                                          }
                                                          else if (verificarAsReacoes.equals("triste"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f62d);
                                                              holder.btnCutirPostagem.setText("Triste");
                                                          }
                                                          else if (verificarAsReacoes.equals("espanto"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f631);
                                                              holder.btnCutirPostagem.setText("Espantado");
                                                          }
                                                          else if (verificarAsReacoes.equals("lingua"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f445);
                                                              holder.btnCutirPostagem.setText("Lingua");
                                                          }
                                                          else if (verificarAsReacoes.equals("surpreso"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f440);
                                                              holder.btnCutirPostagem.setText("Surpreso");
                                                          }else if (verificarAsReacoes.equals("s"))
                                                          {
                                                              // The single-letter tokens "s" and "n" show as "Sim"
                                                              // and "Não", and the spelled digits "zero" to "nove"
                                                              // show as the numerals 0 to 9.
                                                              holder.legalButton.setImageResource(R.drawable.s);
                                                              holder.btnCutirPostagem.setText("Sim");
                                                          }else if (verificarAsReacoes.equals("n"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.n);
                                                              holder.btnCutirPostagem.setText("Não");
                                                          }else if (verificarAsReacoes.equals("um"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_0031);
                                                              holder.btnCutirPostagem.setText("1");
                                                          }else if (verificarAsReacoes.equals("dois"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_0032);
                                                              holder.btnCutirPostagem.setText("2");
                                                          }else if (verificarAsReacoes.equals("tres"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_0033);
                                                              holder.btnCutirPostagem.setText("3");
                                                          }else if (verificarAsReacoes.equals("quatro"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_0034);
                                                              holder.btnCutirPostagem.setText("4");
                                                          }else if (verificarAsReacoes.equals("cinco"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_0035);
                                                              holder.btnCutirPostagem.setText("5");
                                                          }else if (verificarAsReacoes.equals("seis"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_0036);
                                                              holder.btnCutirPostagem.setText("6");
                                                          }else if (verificarAsReacoes.equals("sete"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_0037);
                                                              holder.btnCutirPostagem.setText("7");
                                                          }else if (verificarAsReacoes.equals("oito"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_0038);
                                                              holder.btnCutirPostagem.setText("8");
                                                          }else if (verificarAsReacoes.equals("nove"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_0039);
                                                              holder.btnCutirPostagem.setText("9");
                                                          }else if (verificarAsReacoes.equals("zero"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_0030);
                                                              holder.btnCutirPostagem.setText("0");
                                                          }else if (verificarAsReacoes.equals("dez"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_1f51f);
                                                              holder.btnCutirPostagem.setText("Dez");
                                                          }
                                                          else if (verificarAsReacoes.equals("fato"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.fato);
                                                              holder.btnCutirPostagem.setText("Fato");
                                                          }
                                                          else if (verificarAsReacoes.equals("fakenews"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.fakenews);
                                                              holder.btnCutirPostagem.setText("Fake News");
                                                          }
                                                          else if (verificarAsReacoes.equals("gato"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.gato);
                                                              holder.btnCutirPostagem.setText("Gato");
                                                          }
                                                          else if (verificarAsReacoes.equals("gata"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.gata);
                                                              holder.btnCutirPostagem.setText("Gata");
                                                          }
                                                          else if (verificarAsReacoes.equals("superlike"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.superlike);
                                                              holder.btnCutirPostagem.setText("Super like");
                                                          }
                                                          else if (verificarAsReacoes.equals("carimbaqueetop"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.carimbatop);
                                                              holder.btnCutirPostagem.setText("Carimba que é top");
                                                          }
                                                          else if (verificarAsReacoes.equals("euvo"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.euvou);
                                                              holder.btnCutirPostagem.setText("Eu Vô");
                                                          }
                                                          else if (verificarAsReacoes.equals("like3x"))
                                                          {
                                                              // The four multiplier tokens share one icon and
                                                              // differ only in their label.
                                                              holder.legalButton.setImageResource(R.drawable.emoji_274e);
                                                              holder.btnCutirPostagem.setText("Like 3x");
                                                          }
                                                          else if (verificarAsReacoes.equals("like5x"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_274e);
                                                              holder.btnCutirPostagem.setText("Like 5x");
                                                          }
                                                          else if (verificarAsReacoes.equals("like10x"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_274e);
                                                              holder.btnCutirPostagem.setText("Like 10x");
                                                          }
                                                          else if (verificarAsReacoes.equals("LikeSupremo100x"))
                                                          {
                                                              holder.legalButton.setImageResource(R.drawable.emoji_274e);
                                                              holder.btnCutirPostagem.setText("Like supremo 100x");
                                                          }
                                                      }else
                                                      {
                                                          holder.legalButton.setImageResource(R.drawable.emoji_1f44d);
                                                      }
                                                  }
                                              }

                                              // If this nested read is cancelled, the button keeps
                                              // the icon and label it had before.
                                              @Override
                                              public void onCancelled(DatabaseError databaseError) {

                                              }
                                          });

                              }else
                              {
                                  // No reaction from this user: the default icon, with the label
                                  // left at "Curtir" from binding.
                                  holder.legalButton.setImageResource(R.drawable.ic_joia_black_24dp);
                                  jaCurtiu = "Nao";

                              }

                              // The total reactions figure is qtdadeAmei passed through a
                              // MensagemParaFaAmada, so it reads 0 when the node lacks that child.
                              MensagemParaFaAmada mensagemParaFaAmada2 = new MensagemParaFaAmada();
                              mensagemParaFaAmada2.setMensagemParaFa(Mensagem_para_fa);

                              mensagemParaFaAmada2.setUsuario(usuarioLogado);
                              mensagemParaFaAmada2.setQtdadeAmei(qtdadeAmeiPostagem);


                              holder.txtTotalReacoes.setText("" + mensagemParaFaAmada2.getQtdadeAmei());

                              // Every reaction token stored as a direct child of the post node
                              // lights its own chip. Chips 1 to 36 follow the same token order as
                              // the button table above, from "amei" to "euvo". Each chip is set
                              // both ways so a recycled holder drops chips from an earlier post.
                              if ( dataSnapshot.hasChild("amei") )
                              {
                                  holder.imageReacaoVisiveis1.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis1.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("curti") )
                              {
                                  holder.imageReacaoVisiveis2.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis2.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("ok") )
                              {
                                  holder.imageReacaoVisiveis3.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis3.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("aplaudi") )
                              {
                                  holder.imageReacaoVisiveis4.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis4.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("amem") )
                              {
                                  holder.imageReacaoVisiveis5.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis5.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("para") )
                              {
                                  holder.imageReacaoVisiveis6.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis6.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("feliz") )
                              {
                                  holder.imageReacaoVisiveis7.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis7.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("aqui") )
                              {
                                  holder.imageReacaoVisiveis8.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis8.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("bravo") )
                              {
                                  holder.imageReacaoVisiveis9.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis9.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("apaioxonado") )
                              {
                                  holder.imageReacaoVisiveis10.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis10.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("gargalhada") )
                              {
                                  holder.imageReacaoVisiveis11.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis11.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("hum") )
                              {
                                  holder.imageReacaoVisiveis12.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis12.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("triste") )
                              {
                                  holder.imageReacaoVisiveis13.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis13.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("espanto") )
                              {
                                  holder.imageReacaoVisiveis14.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis14.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("lingua") )
                              {
                                  holder.imageReacaoVisiveis15.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis15.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("surpreso") )
                              {
                                  holder.imageReacaoVisiveis16.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis16.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("s") )
                              {
                                  holder.imageReacaoVisiveis17.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis17.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("n") )
                              {
                                  holder.imageReacaoVisiveis18.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis18.setVisibility(View.GONE);
                              }
                              // Digit chips 19 to 28 run from "um" to "nove" and then "zero",
                              // following the table rather than numeric order.
                              if ( dataSnapshot.hasChild("um") )
                              {
                                  holder.imageReacaoVisiveis19.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis19.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("dois") )
                              {
                                  holder.imageReacaoVisiveis20.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis20.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("tres") )
                              {
                                  holder.imageReacaoVisiveis21.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis21.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("quatro") )
                              {
                                  holder.imageReacaoVisiveis22.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis22.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("cinco") )
                              {
                                  holder.imageReacaoVisiveis23.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis23.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("seis") )
                              {
                                  holder.imageReacaoVisiveis24.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis24.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("sete") )
                              {
                                  holder.imageReacaoVisiveis25.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis25.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("oito") )
                              {
                                  holder.imageReacaoVisiveis26.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis26.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("nove") )
                              {
                                  holder.imageReacaoVisiveis27.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis27.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("zero") )
                              {
                                  holder.imageReacaoVisiveis28.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis28.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("dez") )
                              {
                                  holder.imageReacaoVisiveis29.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis29.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("fato") )
                              {
                                  holder.imageReacaoVisiveis30.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis30.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("fakenews") )
                              {
                                  holder.imageReacaoVisiveis31.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis31.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("gato") )
                              {
                                  holder.imageReacaoVisiveis32.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis32.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("gata") )
                              {
                                  holder.imageReacaoVisiveis33.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis33.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("superlike") )
                              {
                                  holder.imageReacaoVisiveis34.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis34.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("carimbaqueetop") )
                              {
                                  holder.imageReacaoVisiveis35.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis35.setVisibility(View.GONE);
                              }
                              if ( dataSnapshot.hasChild("euvo") )
                              {
                                  holder.imageReacaoVisiveis36.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveis36.setVisibility(View.GONE);
                              }
                              // The four multiplier tokens share the single LikeX chip, which
                              // shows when any of them is present.
                              if ( dataSnapshot.hasChild("like3x") || dataSnapshot.hasChild("like5x") || dataSnapshot.hasChild("like10x") || dataSnapshot.hasChild("LikeSupremo100x") )
                              {
                                  holder.imageReacaoVisiveisLikeX.setVisibility(View.VISIBLE);
                              }else {
                                  holder.imageReacaoVisiveisLikeX.setVisibility(View.GONE);
                              }
                          }

                          // On a cancelled read, the chips and counters keep their bound defaults.
                          @Override
                          public void onCancelled(DatabaseError databaseError) {

                          }
                      });

          }
      }

  }

    // Looks up the recipient's push token and sends a "gostouPostagem" notification to it
    private void sendStoryNotification(String destinatario, String username, String textoMensagem, String idPostagem,
                                       String NomeUsuario, String FotoUsuario, String FotoPostagem, String Descricao) {

        // The logged-in user is read once and packed into the payload as the sender.
        Usuario usuarioBUsca = UsuarioFirebase.getDadosUsuarioLogado();

        try {
            // Child keys are unique under a parent, so ordering by key and matching destinatario
            // selects at most one token. addValueEventListener keeps listening after the first
            // result, so each later change to that token runs the loop and enqueues another
            // notification.
            FirebaseDatabase.getInstance().getReference().child("Tokens").orderByKey().equalTo(destinatario).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for(DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        try {
                            // Each match becomes a Data payload tagged "gostouPostagem", whose
                            // third argument joins username and message with ": ". It is then
                            // wrapped in a Sender together with that device's token string.
                            Token token = snapshot.getValue(Token.class);
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + textoMensagem,
                                    textoMensagem, destinatario, usuarioBUsca, "gostouPostagem", destinatario, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);

                            Sender sender = new Sender(data, token.getToken());

                            // Retrofit's enqueue sends the request off the main thread and
                            // delivers the callback on the main thread on Android.
                            apiService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                                    // Only a 200 reply has its body read; other codes and failures
                                    // end without any action.
                                    if(response.code() == 200) {
                                        int success = response.body().success;
                                    }
                                }

                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {

                                }
                            });
                        } catch (Exception e) {
                            // The catch sits inside the loop, so one malformed token child does
                            // not stop the others.
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * push() creates a child reference with a unique, time-ordered key locally, without writing
     * anything. The key is returned and also kept in chavMsg.
     */
    public String gerarPushKey(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebaseRef.push().getKey();

        return chavMsg;
    }

    /**
     * The row count is the live size of the caller's list.
     */
    @Override
    public int getItemCount() {
        return listaMensagem.size();
    }


    /**
     * Maps the post kind string to a layout type in the range 0 to 8. Several kinds share a type,
     * e.g. "quemEOMelhor", "msgAdivinhe" and "msgSegredo" all give 2. A null kind gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        // Reads the same post that RecyclerView will later pass to onBindViewHolder for this
        // position.
        MensagemParaFa mensagemParaFa = listaMensagem.get(position);
        if (mensagemParaFa.getoQueEessaPostagem() == null) return 0;

        // Kinds that use the standard post layout return 0 explicitly, and unlisted kinds reach
        // the final return 0 as well.
        if(mensagemParaFa.getoQueEessaPostagem().equals("aAlbumF")){
            return 0;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("compartilhou")){
            return 0;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("marcou")){
            return 0;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("mudouRelacionamento")){
            return 1;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("quemEOMelhor")){
            return 2;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("msgAdivinhe")){
            return 2;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("msgSegredo")){
            return 2;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("msgGenial")){
            return 3;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("msgSurpresa")){
            // The numbers are not in chain order: msgSurpresa and msgRapidinha return 5 before
            // msgDiario returns 4, so look up a kind by name, not by position.
            return 5;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("msgRapidinha")){
            return 5;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("msgDiario")){
            return 4;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("msgFotoPerfil")){
            return 6;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("eUmDesafio")){
            return 7;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("eUmHobbie")){
            return 8;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("msgCapaPerfil")){
            return 6;
        }
        return 0;
    }

    /**
     * One holder class for all nine layouts. The constructor looks up every id, and fields whose
     * id is missing from the inflated layout stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The author or sharer photo, and the large image used for profile and cover changes.
         */
        CircleImageView fotoPerfil,alterouFotoPerfil;
        ImageView fotoPostagem,visualizarComentario,legalButton;
        TextView nome,hor,txtMsgCliqueAquiGenail,
        qtdAmei,txtArrasteODedoUsuarioEnquete,textoDescricaoLink,txtRelacionamentoCom,txtMensagemFAPerguntaEnquete,
        descricao,txtTotalCompartilhamentos;

        /**
         * imageReacaoVisiveis1 to 36 are the per-reaction chips lit by the counter callback.
         * imagePostagemSelecionadaAbrir1 and 2 are the two side-by-side photos used by the vote
         * and relationship rows.
         */
        ImageView likeButton,ameiButton,imgReacaoRelacionamento,imageReacaoVisiveis1,
        imageReacaoVisiveis2,imageReacaoVisiveis3,imageReacaoVisiveis4,imageReacaoVisiveis5,imageReacaoVisiveis6,imageReacaoVisiveis7,imageReacaoVisiveis8,
        imageReacaoVisiveis9,imageReacaoVisiveis10,imageReacaoVisiveis11,imageReacaoVisiveis12,imageReacaoVisiveis13,imageReacaoVisiveis14,imageReacaoVisiveis15,
        imageReacaoVisiveis16,imageReacaoVisiveis17,imageReacaoVisiveis18,imageReacaoVisiveis19,imageReacaoVisiveis20,imageReacaoVisiveis21,imageReacaoVisiveis22,
        imageReacaoVisiveis23,imageReacaoVisiveis24,imageReacaoVisiveis25,imageReacaoVisiveis26,imageReacaoVisiveis27,imageReacaoVisiveis28,imageReacaoVisiveis29,
        imageReacaoVisiveis30,imageReacaoVisiveis31,imageReacaoVisiveis32,imageReacaoVisiveis33,imageReacaoVisiveis34,imageReacaoVisiveis35,imageReacaoVisiveis36,
        imageReacaoVisiveisLikeX,imageReacao1,imageReacao2,imageReacao3,imageReacao4,imageReacao5,imageReacao6,imageReacao7,imageReacao8,imageReacao9,
        imageReacao10,imageReacao11,imageReacao12,imageReacao13,imageReacao14,imageReacao15,imageReacao16,imageReacao17,imageReacao18,imageReacao19,
        imageReacao20,imageReacao21,imageReacao22,imageReacao23,imageReacao24,imageReacao25,imageReacao26,imageReacao27,imageReacao28,imageReacao29,
        imageReacao30,imageReacao31,imageReacao32,imageReacao33,imageInfoMensagem2,imageInfoMensagem22,imagePreviaSalvar,imageSuperReacao1,
        imageSuperReacao2,imageSuperReacao3,imagePostagemSelecionadaAbrir1,imagePostagemSelecionadaAbrir2 ;
        /**
         * Shows the animated image on msgGenial rows.
         */
        WebView webView;

        TextView txtOu,textCompartilhouMsg,
        txtTotalReacoes,textQtdMarcadosPostagemAbrir,
        txtPreviaSalvarSim,txtPreviaSalvarNao,textEstaPensando,textEstaCom,
        textEstaComFulado,textEEstaCom,textEEstaComSiclano;
        Button btnCutirPostagem,btnMensagemFAPerguntaNao,btnMensagemFAPerguntaSim,
                buttonSaberMais;
        LinearLayout linearTipoAudio,llInfoCurtidas,lLTextoMsg,lLEnqueteSimples,
        llNomeEEstaCom,llNomeEEsta,linearSalvarPostagem,lLReacoesVisiveis;

        LinearLayout lLOpcaoComLynk;

        ImageButton imageIdAlbumMensagem,imageInfoMensagem;
        ConstraintLayout contraintPostagem;

        LinearLayout linearLayout;

        ImageView imageCompartilharMensagem;

        ImageView txtReacao1;

        /**
         * Scrolling strips for reactions; idLLReacoes is hidden by every kind branch in binding.
         */
        HorizontalScrollView idLLReacoes, idLLReacoesVisiveis,lLSuperReacoes;

        /**
         * Called once per inflated view. findViewById returns null for an id the layout lacks, so
         * binding code that touches a view found in only some layouts has to cope with null.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            fotoPerfil = itemView.findViewById(R.id.imagePerfilPostagemAbrir);
            alterouFotoPerfil = itemView.findViewById(R.id.alterouFotoPerfil);
            fotoPostagem = itemView.findViewById(R.id.imagePostagemSelecionadaAbrir);
            legalButton = itemView.findViewById(R.id.legalButton);
            nome = itemView.findViewById(R.id.textPerfilPostagemAbrir);
            hor = itemView.findViewById(R.id.textDataPostagemAbrir);
            txtMsgCliqueAquiGenail = itemView.findViewById(R.id.txtMsgCliqueAquiGenail);
            qtdAmei = itemView.findViewById(R.id.textQtdCurtidasPostagemAbrir);
            txtArrasteODedoUsuarioEnquete = itemView.findViewById(R.id.txtArrasteODedoUsuarioEnquete);
            textoDescricaoLink = itemView.findViewById(R.id.textoDescricaoLink);
            txtRelacionamentoCom = itemView.findViewById(R.id.txtRelacionamentoCom);
            txtMensagemFAPerguntaEnquete = itemView.findViewById(R.id.txtMensagemFAPerguntaEnquete);
            descricao = itemView.findViewById(R.id.textDescricaoPostagemAbrir);
            txtTotalCompartilhamentos = itemView.findViewById(R.id.txtTotalCompartilhamentos);
            imgReacaoRelacionamento = itemView.findViewById(R.id.imgReacaoRelacionamento);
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
            imagePostagemSelecionadaAbrir1 = itemView.findViewById(R.id.imagePostagemSelecionadaAbrir1);
            imagePostagemSelecionadaAbrir2 = itemView.findViewById(R.id.imagePostagemSelecionadaAbrir2);
            webView = itemView.findViewById(R.id.webView);
            txtOu = itemView.findViewById(R.id.txtOu);
            textCompartilhouMsg = itemView.findViewById(R.id.textCompartilhouMsg);
            txtTotalReacoes = itemView.findViewById(R.id.txtTotalReacoes);
            textQtdMarcadosPostagemAbrir = itemView.findViewById(R.id.textQtdMarcadosPostagemAbrir);
            textEstaPensando = itemView.findViewById(R.id.textEstaPensando);
            textEstaCom = itemView.findViewById(R.id.textEstaCom);
            textEstaComFulado = itemView.findViewById(R.id.textEstaComFulado);
            textEEstaCom = itemView.findViewById(R.id.textEEstaCom);
            textEEstaComSiclano = itemView.findViewById(R.id.textEEstaComSiclano);
            btnCutirPostagem = itemView.findViewById(R.id.btnCutirPostagem);
            btnMensagemFAPerguntaNao = itemView.findViewById(R.id.btnMensagemFAPerguntaNao);
            btnMensagemFAPerguntaSim = itemView.findViewById(R.id.btnMensagemFAPerguntaSim);
            buttonSaberMais = itemView.findViewById(R.id.buttonSaberMais);
            linearTipoAudio = itemView.findViewById(R.id.linearTipoAudio);
            llInfoCurtidas = itemView.findViewById(R.id.llInfoCurtidas);
            lLTextoMsg = itemView.findViewById(R.id.lLTextoMsg);
            lLEnqueteSimples = itemView.findViewById(R.id.lLEnqueteSimples);
            llNomeEEstaCom = itemView.findViewById(R.id.llNomeEEstaCom);
            linearSalvarPostagem = itemView.findViewById(R.id.linearSalvarPostagem);
            lLOpcaoComLynk = itemView.findViewById(R.id.lLOpcaoComLynk);
            imageIdAlbumMensagem = itemView.findViewById(R.id.imageIdAlbumMensagem);
            imageInfoMensagem = itemView.findViewById(R.id.imageInfoMensagem);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            idLLReacoes = itemView.findViewById(R.id.idLLReacoes);
            idLLReacoesVisiveis = itemView.findViewById(R.id.idLLReacoesVisiveis);
            lLSuperReacoes = itemView.findViewById(R.id.lLSuperReacoes);
        }
    }
}
