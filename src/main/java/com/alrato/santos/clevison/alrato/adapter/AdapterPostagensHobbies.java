/*
 * Renders a feed of MensagemParaFa posts, choosing one of nine layouts from each post's kind
 * string and filling that layout from the post and from Firebase. getItemViewType maps the kind to
 * a type number, onCreateViewHolder inflates the matching layout, and MyViewHolder looks up its
 * views once. onBindViewHolder sets the photo and name, runs a chain of kind checks that show or
 * hide parts of the layout, and styles the description from the post's codes. It then starts a
 * single-value read whose callback fills vote or reaction counts later. Adapter fields such as the
 * photo URIs, voto1 and the id pieces are rewritten on every bind and by those callbacks.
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
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.activity.AbrirPostagemActivity;
import com.alrato.santos.clevison.alrato.activity.OuvirAudioDaMensagemActivity;
import com.alrato.santos.clevison.alrato.activity.PerfilAmigoSelecionadoActivity;
import com.alrato.santos.clevison.alrato.activity.VotosQuemEOMelhorActivity;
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
import com.google.firebase.database.FirebaseDatabase;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One adapter serves every post kind. RecyclerView reuses holders only among items of the same
 * view type, so each layout's holder only ever sees posts whose kind maps to that type. The bind
 * code then sets or hides views by kind, and most branches reset the views they use before
 * conditionally showing them again.
 */
public class AdapterPostagensHobbies extends RecyclerView.Adapter<AdapterPostagensHobbies.MyViewHolder> {

    /**
     * Kept by reference, not copied. getItemCount, getItemViewType and onBindViewHolder all read
     * the caller's list directly, so additions or removals there reach the screen only after the
     * caller sends the matching notify call to the adapter.
     */
    private List<MensagemParaFa> listaMensagem;

    /**
     * Takes the post list and a Context. Every Glide load, Intent, asset font and animation in
     * onBindViewHolder is built from this Context, so it has to be set before the first bind,
     * which the constructor guarantees.
     */
    public AdapterPostagensHobbies(List<MensagemParaFa> lista, Context context) {
        this.listaMensagem = lista;
        this.context = context;
    }

    public Usuario usuario;
    private Context context;
    /**
     * View-type numbers checked by onCreateViewHolder. getItemViewType returns bare literals
     * rather than these names, so each literal there must equal the constant here for the right
     * layout to be inflated. Type 0 also covers a null kind, the share, tag and album kinds, and
     * any kind that is not listed.
     */
    private static final int TIPO_MENSAGEM_REMETENTE = 0;
    /**
     * Returned only for mudouRelacionamento, whose branch fills the poster photo, the partner
     * photo and the status line.
     */
    private static final int TIPO_MENSAGEM_DESTINATARIO = 1;

    // Postagens
    private static final int TIPO_MENSAGEM_QUEM_E_O_MELHOR = 2;
    /**
     * Returned only for msgGenial, the one kind whose branch uses the WebView.
     */
    private static final int TIPO_MENSAGEM_GENIAL = 3;
    private static final int TIPO_MENSAGEM_DIARIO = 4;
    /**
     * Shared by msgSurpresa and msgRapidinha. Both hide the same views; msgRapidinha also writes
     * its own caption, prompt and icon into the holder.
     */
    private static final int TIPO_MENSAGEM_SURPRESA = 5;
    /**
     * Shared by msgFotoPerfil and msgCapaPerfil. Both load the post photo into alterouFotoPerfil
     * and open the post on tap; they differ only in the caption written into textEstaCom.
     */
    private static final int TIPO_MENSAGEM_FOTO_PERFIL = 6;

    /**
     * Returned for eUmDesafio. The bind chain has no branch that names it, so it falls into the
     * final catch-all branch that fills the generic post views.
     */
    private static final int TIPO_MENSAGEM_DESAFIO = 7;
    /**
     * Returned only for eUmHobbie, whose branch keeps just the name row and the description.
     */
    private static final int TIPO_MENSAGEM_HOBBIE = 8;

    private AlertDialog alertDialogRadio;
    private AlertDialog alertDialogLikex;

    /**
     * jaCurtiu and jaAmou are set to "Sim" or "Nao" inside the Firebase callbacks. They are
     * adapter-wide fields, so after several items load they hold the result of whichever callback
     * ran last rather than the state of any single post.
     */
    private String jaCurtiu;
    private String jaAmou;
    /**
     * Hold one character each from the first six characters of the poster id, taken during the
     * quemEOMelhor read and then combined into the idResumido path segments.
     */
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    /**
     * These style codes are copied from the post at the start of the styling step on each bind.
     * Each is read straight away by the step that follows, and the next bind overwrites it.
     */
    private String eeItalico;
    private String eeNegrito;
    private String eeSublinhado;
    private String queCorEscolhi;
    private String qAnimacaoEscolheu;
    private String nomeMiguxoEscolhido;

    //idResumido
    private String idResumido;
    /**
     * Uppercased path segments built from the id characters: the first character, the second, the
     * third and fourth together, and the fifth and sixth together. They form the shard levels of
     * the votosQuemEOMelhor tree above the poster id.
     */
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;

    StorageReference ref;
    /**
     * Scratch values for the photo currently being loaded. Each load block parses into one of them
     * and hands it to Glide inside the same block, so their value only matters within that block
     * and is replaced by the next one.
     */
    Uri uriFotoPostagem,uriFotoPostagem1;
    private String queeSurpresinha;
    private String nomeDoArquivo;
    /**
     * onBindViewHolder declares a local usuarioLogado of its own, which is what its callbacks use;
     * these fields are not read there.
     */
    public Usuario usuarioLogado,usuarioLogado2;
    /**
     * voto1 holds the first vote count from the latest quemEOMelhor read. Because it is a field
     * and not a local, a vote node without qtdadeAmei leaves in place the count from an earlier
     * read, and the total view shows that value.
     */
    int voto1 = 0;
    int voto2 = 0;
    /**
     * Retrofit service that sendStoryNotification posts each Sender through. Its enqueue call
     * sends the request without blocking the caller and reports back through a Callback.
     */
    APIService apiService;
    boolean notify = false;

    //chave
    private String chaveIdPostFavorita;
    private AlertDialog alertDialogOpcoes;

    private String tamFonteMsg;
    /**
     * fundoMsg is set from the post on each bind and read right after to pick the description
     * background.
     */
    private String fundoMsg;
    /**
     * Receives the last key made by gerarPushKey, which also returns that key.
     */
    private String chavMsg;

    /**
     * Builds a holder for a type returned by getItemViewType. Every number from 0 to 8 that
     * getItemViewType can return has a layout here, so itemlista stays null only if a new type is
     * returned without adding a layout for it. The new holder then looks up its views inside the
     * inflated item.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts null and is replaced by one of the inflate calls below. Each call passes parent
        // so the item gets correct layout params, but false for attachToRoot, because RecyclerView
        // attaches item views itself.
        View itemlista = null;

        // Picks the layout for the message type; unknown types get a null view
        if (viewType == TIPO_MENSAGEM_REMETENTE)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_para_fa, parent, false);
        else if (viewType == TIPO_MENSAGEM_DESTINATARIO)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_estado_civil, parent, false);
        else if (viewType == TIPO_MENSAGEM_QUEM_E_O_MELHOR)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_quem_e_o_melhor, parent, false);
        else if (viewType == TIPO_MENSAGEM_GENIAL)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_msg_genio, parent, false);
        else if (viewType == TIPO_MENSAGEM_DIARIO)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_previa_diario, parent, false);
        else if (viewType == TIPO_MENSAGEM_SURPRESA)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_surpresa, parent, false);
        else if (viewType == TIPO_MENSAGEM_FOTO_PERFIL)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_troca_foto_perfil, parent, false);
        else if (viewType == TIPO_MENSAGEM_DESAFIO)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_previa_desafio, parent, false);
        else if (viewType == TIPO_MENSAGEM_HOBBIE)
            itemlista =  LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_hobbie, parent, false);

        // The holder constructor runs the same full list of findViewById lookups against this
        // view, whichever of the nine layouts it came from.
        return new MyViewHolder(itemlista);
    }


    /**
     * Binds one post in four stages: profile photo and name, a pass that shapes the layout by
     * kind, description styling, and an asynchronous count read. Holders are reused among posts of
     * one type, so a view that no stage sets keeps what an earlier post left there. The Firebase
     * callbacks capture holder and post and write into the holder when their read returns, after
     * this method has already finished.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Looked up once by position; every branch, click listener and callback below reads this
        // same post object.
        MensagemParaFa mensagem_para_fa = listaMensagem.get(position);

        // Read once per bind and captured by the Firebase callbacks, which look for this user's id
        // among the children of the post's node. It shadows the public field of the same name.
        final Usuario usuarioLogado = UsuarioFirebase.getDadosUsuarioLogado();

         //Exibe a foto
        try{

            // The header photo comes from the sharer when the post is a share or a tag, and from
            // the poster otherwise. A null or empty path gives the bundled avatar, and any
            // exception escaping the inner blocks also ends in the avatar through the outer catch.
            if(mensagem_para_fa.getoQueEessaPostagem() != null){

                // compartilhou and marcou are the two kinds that carry a second person; for them
                // the header shows that person and a label naming the action.
                if(mensagem_para_fa.getoQueEessaPostagem().equals("compartilhou") || mensagem_para_fa.getoQueEessaPostagem().equals("marcou")){

                    holder.textCompartilhouMsg.setVisibility(View.VISIBLE);

                    if(mensagem_para_fa.getoQueEessaPostagem().equals("compartilhou")){
                        holder.textCompartilhouMsg.setText("Compartilhou");
                    }else{
                        if(mensagem_para_fa.getoQueEessaPostagem().equals("marcou")){
                            holder.textCompartilhouMsg.setText("Marcou");
                        }
                    }

                    // The sharer's photo path: null or empty gives the avatar drawable, anything
                    // else is parsed and passed to Glide.
                    if(mensagem_para_fa.getFotoUsuarioCompartilhou() != null){

                        if(mensagem_para_fa.getFotoUsuarioCompartilhou().equals("")){
                            holder.fotoPerfil.setImageResource(R.drawable.avatar);
                        }else{
                            Uri uri = Uri.parse(mensagem_para_fa.getFotoUsuarioCompartilhou());
                            try {
                                // Glide loads in the background and fills the view when the image
                                // arrives. The catch only covers errors thrown while setting up
                                // the request; a failed download is not reported here.
                                Glide.with(context).load(uri).into(holder.fotoPerfil);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }else{
                        holder.fotoPerfil.setImageResource(R.drawable.avatar);
                    }

                }else{

                    // Every other kind shows the poster's own photo, with the same null, empty and
                    // loaded cases as the sharer's photo.
                    if(mensagem_para_fa.getFotoUsuario() != null){

                        if(mensagem_para_fa.getFotoUsuario().equals("")){
                            holder.fotoPerfil.setImageResource(R.drawable.avatar);
                        }else{
                            Uri uri = Uri.parse(mensagem_para_fa.getFotoUsuario());
                            try {
                                Glide.with(context).load(uri).into(holder.fotoPerfil);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }else{
                        holder.fotoPerfil.setImageResource(R.drawable.avatar);
                    }

                }

            }else{

                // A post with no kind at all also uses the poster's photo.
                if(mensagem_para_fa.getFotoUsuario() != null){

                    if(mensagem_para_fa.getFotoUsuario().equals("")){
                        holder.fotoPerfil.setImageResource(R.drawable.avatar);
                    }else{
                        Uri uri = Uri.parse(mensagem_para_fa.getFotoUsuario());
                        try {
                            Glide.with(context).load(uri).into(holder.fotoPerfil);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }else{
                    holder.fotoPerfil.setImageResource(R.drawable.avatar);
                }

            }

        }catch (Exception e){
            // Any exception from the header block ends with the avatar, so the header image is set
            // on every path, including when parsing throws.
            holder.fotoPerfil.setImageResource(R.drawable.avatar);
        }

        // Exibe o nome

        if(mensagem_para_fa.getoQueEessaPostagem() != null){

            // Same rule as the photo: the sharer's name for compartilhou and marcou, and the
            // poster's name for every other kind and for a null kind.
            if(mensagem_para_fa.getoQueEessaPostagem().equals("compartilhou") || mensagem_para_fa.getoQueEessaPostagem().equals("marcou")){

                holder.nome.setText(mensagem_para_fa.getNomeUsuarioCompartilhou());

            }else{

                holder.nome.setText(mensagem_para_fa.getNomeUsuario());

            }

        }else{
            holder.nome.setText(mensagem_para_fa.getNomeUsuario());
        }

        // Exibe o que essa postagem: genial, adivinhe ou rapidinha

        if(mensagem_para_fa.getoQueEessaPostagem() != null){

            // msgGenial hides all reaction and counter rows and enlarges the description; it is
            // the only branch that touches the WebView.
            if(mensagem_para_fa.getoQueEessaPostagem().equals("msgGenial")){

                holder.imageReacaoVisiveisLikeX.setVisibility(View.GONE);
                holder.idLLReacoes.setVisibility(View.GONE);
                holder.lLSuperReacoes.setVisibility(View.GONE);

                holder.descricao.setTextSize(22);

                holder.lLSuperReacoes.setVisibility(View.GONE);
                holder.linearLayout.setVisibility(View.GONE);

                holder.llInfoCurtidas.setVisibility(View.GONE);
                holder.idLLReacoesVisiveis.setVisibility(View.GONE);

                // JavaScript is switched on in the WebView settings before loadUrl, so the asset
                // page loaded next runs with it.
                holder.webView.getSettings().setJavaScriptEnabled(true);
                holder.webView.loadUrl("file:android_asset/inteligente3.gif");

            }else{
                // msgSurpresa and msgRapidinha hide the same eleven views: the info button, every
                // counter, the reaction bars, the linear layout row and the relationship line.
                if(mensagem_para_fa.getoQueEessaPostagem().equals("msgSurpresa")){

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

                }else{
                    // msgRapidinha adds its own caption, prompt and icon on top of the same
                    // hiding. msgSurpresa leaves those views as the layout or an earlier post left
                    // them.
                    if(mensagem_para_fa.getoQueEessaPostagem().equals("msgRapidinha")){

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
                        holder.descricao.setText("Criou uma RAPIDINHA");
                        holder.txtMsgCliqueAquiGenail.setText("Quer ver? Seja rápido você só tem 20 segundos");
                        holder.imgReacaoRelacionamento.setImageResource(R.drawable.correndo2);

                    }else{
                        // quemEOMelhor shows two candidate photos. Both start hidden here, and
                        // each one is shown only once its path parses and is handed to Glide.
                        // qtdAmei and txtTotalCompartilhamentos are shown because the vote read
                        // writes the two vote counts into them.
                        if(mensagem_para_fa.getoQueEessaPostagem().equals("quemEOMelhor")){

                            // The like and reaction rows go away because this kind counts votes
                            // instead; the two count views that stay visible are reused for the
                            // two candidates' vote totals.
                            holder.llInfoCurtidas.setVisibility(View.GONE);
                            holder.linearLayout.setVisibility(View.GONE);
                            holder.idLLReacoesVisiveis.setVisibility(View.GONE);
                            holder.imageReacaoVisiveisLikeX.setVisibility(View.GONE);

                            // The vote callback shows both images again once its read returns,
                            // with txtOu between them, whether or not this user has voted.
                            holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                            holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);

                            holder.idLLReacoes.setVisibility(View.GONE);
                            holder.lLSuperReacoes.setVisibility(View.GONE);
                            holder.txtTotalReacoes.setVisibility(View.GONE);
                            holder.textQtdMarcadosPostagemAbrir.setVisibility(View.GONE);
                            // When the read returns, qtdAmei receives qtdadeAmei and
                            // txtTotalCompartilhamentos receives qtdadeAmei2.
                            holder.qtdAmei.setVisibility(View.VISIBLE);
                            holder.txtTotalCompartilhamentos.setVisibility(View.VISIBLE);
                            holder.txtMsgCliqueAquiGenail.setVisibility(View.GONE);

                            holder.descricao.setTextSize(22);
                            // The description here is the question text. Size 22 is set first, but
                            // the size step after the chain replaces it whenever the post carries
                            // a size code, and sets 14 when it carries none.
                            holder.descricao.setText(mensagem_para_fa.getDescricao());

                            // A tap on the question lists the votes of this post.
                            holder.descricao.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passes the post id under idPostagemParaFa, the poster id
                                    // under idUsuPostagem and the question under titulo to
                                    // VotosQuemEOMelhorActivity.
                                    Intent i = new Intent(context, VotosQuemEOMelhorActivity.class);
                                    i.putExtra("idPostagemParaFa", mensagem_para_fa.getIdPostagem());
                                    i.putExtra("idUsuPostagem", mensagem_para_fa.getId());
                                    i.putExtra("titulo", mensagem_para_fa.getDescricao());
                                    context.startActivity(i);
                                }
                            });


                            // The first tagged person's photo goes to image view 2 and the second
                            // tagged person's photo goes to image view 1, so image 2 shows
                            // candidate one and image 1 shows candidate two.
                            try {
                                // Uri.parse does not validate the string, so a bad path usually
                                // shows up only as a Glide load that never displays, not as an
                                // exception here.
                                uriFotoPostagem = Uri.parse(mensagem_para_fa.getCaminhoFotoMarcado1());
                                if(uriFotoPostagem != null){
                                    if(!uriFotoPostagem.equals("")){
                                        holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);
                                        try {
                                            Glide.with(context).load(uriFotoPostagem).into(holder.imagePostagemSelecionadaAbrir2);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }else{
                                    holder.imagePostagemSelecionadaAbrir2.setImageResource(R.drawable.avatar);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            try {
                                // Same steps for the second candidate, loaded into image view 1.
                                uriFotoPostagem1 = Uri.parse(mensagem_para_fa.getCaminhoFotoMarcado2());
                                if(uriFotoPostagem1 != null){
                                    if(!uriFotoPostagem1.equals("")){
                                        holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                        try {
                                            Glide.with(context).load(uriFotoPostagem1).into(holder.imagePostagemSelecionadaAbrir1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }else{
                                    holder.imagePostagemSelecionadaAbrir1.setImageResource(R.drawable.avatar);
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else{
                            // msgAdivinhe and msgSegredo share type 2 with quemEOMelhor, so they
                            // first hide every vote view that layout contains, including both
                            // candidate images and the "ou" counters.
                            if(mensagem_para_fa.getoQueEessaPostagem().equals("msgAdivinhe")){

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

                                // The question is shown large, with a prompt below it at 16
                                // telling the reader to tap.
                                holder.descricao.setTextSize(22);
                                holder.descricao.setText(mensagem_para_fa.getDescricao());
                                holder.txtMsgCliqueAquiGenail.setText("Clique e adivinhe a palavra.");
                                holder.txtMsgCliqueAquiGenail.setTextSize(16);
                                holder.txtMsgCliqueAquiGenail.setVisibility(View.VISIBLE);

                                holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);
                                holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                                holder.txtRelacionamentoCom.setVisibility(View.GONE);
                                // The icon beside the question marks the guessing kind; msgSegredo
                                // puts a different drawable into the same view.
                                holder.imgReacaoRelacionamento.setImageResource(R.drawable.jf6);

                            }else{
                                // msgDiario hides the same eleven views as msgSurpresa and sets no
                                // text of its own; the type 4 layout supplies the rest.
                                if(mensagem_para_fa.getoQueEessaPostagem().equals("msgDiario")){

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

                                }else{
                                    // msgSegredo repeats the msgAdivinhe formatting with its own
                                    // prompt text and icon.
                                    if(mensagem_para_fa.getoQueEessaPostagem().equals("msgSegredo")){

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
                                        holder.descricao.setText(mensagem_para_fa.getDescricao());
                                        holder.txtMsgCliqueAquiGenail.setText("Clique e descubra.");
                                        holder.txtMsgCliqueAquiGenail.setTextSize(16);
                                        holder.txtMsgCliqueAquiGenail.setVisibility(View.VISIBLE);

                                        holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);
                                        holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                                        holder.txtRelacionamentoCom.setVisibility(View.GONE);
                                        holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_1f910);

                                    }else{
                                        // mudouRelacionamento uses type 1. Image 1 shows the
                                        // poster and image 2 shows the partner stored as tagged
                                        // person 6. The status text in the description chooses the
                                        // icon, the wording, and whether the partner line and both
                                        // images stay visible.
                                        if(mensagem_para_fa.getoQueEessaPostagem().equals("mudouRelacionamento")){

                                            holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                                            holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);
                                            holder.idLLReacoes.setVisibility(View.GONE);
                                            holder.lLSuperReacoes.setVisibility(View.GONE);
                                            holder.descricao.setTextSize(22);

                                            // Only a post with a partner id loads the partner
                                            // photo. Without one, image 2 keeps the GONE set just
                                            // above unless a status branch below shows it, and the
                                            // null-path check at the end may hide it again.
                                            if(mensagem_para_fa.getIdMarcado6()!= null){

                                                holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                try {

                                                    // Parse and Glide errors for the partner photo are
                                                    // only printed, which leaves image 2 showing what it
                                                    // had before.
                                                    uriFotoPostagem = Uri.parse(mensagem_para_fa.getCaminhoFotoMarcado6());
                                                    if(uriFotoPostagem != null){
                                                        if(!uriFotoPostagem.equals("")){
                                                            holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);
                                                            try {
                                                                Glide.with(context).load(uriFotoPostagem).into(holder.imagePostagemSelecionadaAbrir2);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }else{
                                                        holder.imagePostagemSelecionadaAbrir2.setImageResource(R.drawable.avatar);
                                                    }
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            }

                                            try {

                                                // The poster's profile photo fills image 1, the same
                                                // source the header uses for kinds other than a
                                                // share or a tag.
                                                uriFotoPostagem1 = Uri.parse(mensagem_para_fa.getFotoUsuario());
                                                if(uriFotoPostagem1 != null){
                                                    if(!uriFotoPostagem1.equals("")){
                                                        holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                        try {
                                                            Glide.with(context).load(uriFotoPostagem1).into(holder.imagePostagemSelecionadaAbrir1);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }else{
                                                    holder.imagePostagemSelecionadaAbrir1.setImageResource(R.drawable.avatar);
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }

                                            // Status strings are matched exactly, case and accents
                                            // included, in both gendered forms where two exist.
                                            // Each match sets the icon and makes the description
                                            // "Está " plus the status, then either writes "em",
                                            // "com" or "de" plus the partner name with both images
                                            // shown, or hides the partner line and images. The
                                            // chain calls equals on the description, so this kind
                                            // expects a non-null one.
                                            if(mensagem_para_fa.getDescricao().equals("Interessado") || mensagem_para_fa.getDescricao().equals("Interessada")){

                                                holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_1f498);
                                                // Example: a description of "Interessada" with a
                                                // partner in tagged slot 6 shows "Está Interessada"
                                                // over "em " followed by the partner's name, with
                                                // both photos.
                                                holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                holder.txtRelacionamentoCom.setText("em " + mensagem_para_fa.getNomeMarcado6());
                                                holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                            }else{

                                                // The search statuses name nobody, so the partner
                                                // line and both images are hidden.
                                                if(mensagem_para_fa.getDescricao().equals("Procurando uma namorada") || mensagem_para_fa.getDescricao().equals("Procurando uma namorado")){

                                                    holder.imgReacaoRelacionamento.setImageResource(R.drawable.ic_coracao_vermelho_24dp);
                                                    holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                    holder.txtRelacionamentoCom.setVisibility(View.GONE);
                                                    holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                                                    holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);

                                                }else{

                                                    // Single here, and separated, divorced and widowed
                                                    // further down, also hide the partner line and both
                                                    // images.
                                                    if(mensagem_para_fa.getDescricao().equals("Solteiro") || mensagem_para_fa.getDescricao().equals("Solteira")){

                                                        holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_1f576);
                                                        holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                        holder.txtRelacionamentoCom.setVisibility(View.GONE);
                                                        holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                                                        holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);

                                                    }else{

                                                        if(mensagem_para_fa.getDescricao().equals("Em um relacionamento sério")){

                                                            holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_2763);
                                                            holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                            holder.txtRelacionamentoCom.setText("com " + mensagem_para_fa.getNomeMarcado6());
                                                            holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                            holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                        }else{

                                                            if(mensagem_para_fa.getDescricao().equals("Noivo") || mensagem_para_fa.getDescricao().equals("Noiva")){

                                                                holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_1f48d);
                                                                holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                                holder.txtRelacionamentoCom.setText("de " + mensagem_para_fa.getNomeMarcado6());
                                                                holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                                holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                            }else{

                                                                // Married is the one status whose description
                                                                // becomes " Casou-se " outright instead of "Está "
                                                                // plus the status, so the status word itself is not
                                                                // shown.
                                                                if(mensagem_para_fa.getDescricao().equals("Casado") || mensagem_para_fa.getDescricao().equals("Casada")){

                                                                    holder.imgReacaoRelacionamento.setImageResource(R.drawable.familia);
                                                                    holder.descricao.setText(" Casou-se ");
                                                                    holder.txtRelacionamentoCom.setText("com " + mensagem_para_fa.getNomeMarcado6());
                                                                    holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                                    holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                                }else{

                                                                    // The remaining partnered statuses differ only in
                                                                    // their icon, and each puts "com" before the partner
                                                                    // name.
                                                                    if(mensagem_para_fa.getDescricao().equals("Em uma união estável")){

                                                                        holder.imgReacaoRelacionamento.setImageResource(R.drawable.ic_coracao_vermelho_24dp);
                                                                        holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                                        holder.txtRelacionamentoCom.setText("com " + mensagem_para_fa.getNomeMarcado6());
                                                                        holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                                        holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                                    }else{

                                                                        if(mensagem_para_fa.getDescricao().equals("Morando junto")){

                                                                            holder.imgReacaoRelacionamento.setImageResource(R.drawable.ic_coracao_vermelho_24dp);
                                                                            holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                                            holder.txtRelacionamentoCom.setText("com " + mensagem_para_fa.getNomeMarcado6());
                                                                            holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                                            holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                                        }else{

                                                                            if(mensagem_para_fa.getDescricao().equals("Em um relacionamento aberto")){

                                                                                holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_2763);
                                                                                holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                                                holder.txtRelacionamentoCom.setText("com " + mensagem_para_fa.getNomeMarcado6());
                                                                                holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                                                holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                                            }else{

                                                                                if(mensagem_para_fa.getDescricao().equals("Em um relacionamento complicado")){

                                                                                    holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_2763);
                                                                                    holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                                                    holder.txtRelacionamentoCom.setText("com " + mensagem_para_fa.getNomeMarcado6());
                                                                                    holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                                                    holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                                                }else{

                                                                                    if(mensagem_para_fa.getDescricao().equals("Separado") || mensagem_para_fa.getDescricao().equals("Separada")){

                                                                                        holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_1f576);
                                                                                        holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                                                        holder.txtRelacionamentoCom.setVisibility(View.GONE);
                                                                                        holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                                                                                        holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);

                                                                                    }else{

                                                                                        if(mensagem_para_fa.getDescricao().equals("Divorciado") || mensagem_para_fa.getDescricao().equals("Divorciada")){

                                                                                            holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_1f576);
                                                                                            holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                                                            holder.txtRelacionamentoCom.setVisibility(View.GONE);
                                                                                            holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                                                                                            holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);

                                                                                        }else{

                                                                                            if(mensagem_para_fa.getDescricao().equals("Viúvo") || mensagem_para_fa.getDescricao().equals("Viúva")){

                                                                                                holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_2639);
                                                                                                holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                                                                holder.txtRelacionamentoCom.setVisibility(View.GONE);
                                                                                                holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);
                                                                                                holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);

                                                                                            }else{

                                                                                                // Ficando and Enrolado, checked last, are partnered
                                                                                                // statuses that also use "com".
                                                                                                if(mensagem_para_fa.getDescricao().equals("Ficando")){

                                                                                                    holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_2763);
                                                                                                    holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                                                                    holder.txtRelacionamentoCom.setText("com " + mensagem_para_fa.getNomeMarcado6());
                                                                                                    holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                                                                    holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);

                                                                                                }else{

                                                                                                    // A status that matches none of these strings leaves
                                                                                                    // the icon, the description text and the partner
                                                                                                    // line as they were; only the photo loads above have
                                                                                                    // run.
                                                                                                    if(mensagem_para_fa.getDescricao().equals("Enrolado") || mensagem_para_fa.getDescricao().equals("Enrolada")){

                                                                                                        holder.imgReacaoRelacionamento.setImageResource(R.drawable.emoji_2763);
                                                                                                        holder.descricao.setText("Está " + mensagem_para_fa.getDescricao());
                                                                                                        holder.txtRelacionamentoCom.setText("com " + mensagem_para_fa.getNomeMarcado6());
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

                                            // Runs after the status chain and overrides it: with
                                            // no partner photo path, both images and the partner
                                            // line are hidden even for a partnered status.
                                            // Example: "Casado" with a null path ends as "
                                            // Casou-se " with no partner line and no images.
                                            if(mensagem_para_fa.getCaminhoFotoMarcado6() == null){

                                                holder.imagePostagemSelecionadaAbrir2.setVisibility(View.GONE);
                                                holder.txtRelacionamentoCom.setVisibility(View.GONE);

                                                holder.imagePostagemSelecionadaAbrir1.setVisibility(View.GONE);

                                            }

                                        }else{
                                            //---------> AQUI COMEÇA O LAYOUT POSTAGENS COM FOTOS NORMAIS <--------------

                                            if(mensagem_para_fa.getoQueEessaPostagem().equals("msgFotoPerfil")){

                                                //FORMATA LAYOUT
                                                holder.alterouFotoPerfil.setVisibility(View.GONE);
                                                // Hides every optional block of the generic post
                                                // layout first, then shows only the pieces this kind
                                                // uses: the name row, the description when there is
                                                // one, and the changed photo.
                                                holder.idLLReacoes.setVisibility(View.GONE);
                                                holder.lLSuperReacoes.setVisibility(View.GONE);
                                                holder.linearSalvarPostagem.setVisibility(View.GONE);
                                                holder.textCompartilhouMsg.setVisibility(View.GONE);
                                                holder.descricao.setVisibility(View.GONE);
                                                holder.lLTextoMsg.setVisibility(View.GONE);
                                                // Black at 14 is the baseline. The colour and size
                                                // steps after the chain replace it when the post
                                                // carries those codes; a null colour code sets the
                                                // same colour the Preto code gives, and a null size
                                                // code sets 14 again.
                                                holder.descricao.setTextColor(Color.parseColor("#000000"));
                                                holder.descricao.setTextSize(14);
                                                holder.llNomeEEstaCom.setVisibility(View.VISIBLE);
                                                holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);
                                                holder.lLOpcaoComLynk.setVisibility(View.GONE);
                                                holder.imageIdAlbumMensagem.setVisibility(View.GONE);

                                                // A null description leaves descricao and its
                                                // container hidden here; the shared description step
                                                // after the chain also hides descricao for an empty
                                                // one.
                                                if(mensagem_para_fa.getDescricao() != null){
                                                    holder.descricao.setVisibility(View.VISIBLE);
                                                    holder.descricao.setText(mensagem_para_fa.getDescricao());
                                                    holder.lLTextoMsg.setVisibility(View.VISIBLE);

                                                }
                                                holder.textEstaPensando.setVisibility(View.GONE);
                                                holder.lLEnqueteSimples.setVisibility(View.GONE);
                                                holder.linearTipoAudio.setVisibility(View.GONE);
                                                holder.textEstaComFulado.setVisibility(View.GONE);
                                                holder.textEEstaCom.setVisibility(View.GONE);
                                                holder.textEEstaComSiclano.setVisibility(View.GONE);

                                                // The caption beside the name says which kind of
                                                // change this was; msgCapaPerfil writes a different
                                                // caption into the same view.
                                                holder.textEstaCom.setText("Alterou a foto do perfil");

                                                // MOSTRA FOTO DA POSTAGEM NORMAL

                                                try {

                                                    // The changed photo is the post photo, not the
                                                    // profile photo field. It goes into the round
                                                    // alterouFotoPerfil view, which is shown only when
                                                    // this block reaches the Glide call.
                                                    uriFotoPostagem = Uri.parse(mensagem_para_fa.getFotoPostagem());
                                                    if(uriFotoPostagem != null){
                                                        if(!uriFotoPostagem.equals("")){
                                                            holder.alterouFotoPerfil.setVisibility(View.VISIBLE);
                                                            try {
                                                                Glide.with(context).load(uriFotoPostagem).into(holder.alterouFotoPerfil);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }else{
                                                        holder.alterouFotoPerfil.setImageResource(R.drawable.avatar);
                                                    }

                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                //AO CLICAR ABRE A POSTAGEM
                                                holder.alterouFotoPerfil.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Opens the post screen with the whole post plus its
                                                        // id, poster name, poster photo, post photo,
                                                        // description and date as separate extras.
                                                        Intent i=new Intent(context, AbrirPostagemActivity.class);
                                                        i.putExtra("postagem", mensagem_para_fa);//------> ENVIA A MENSAGEM INTEIRA NESSA CLASSE MensagemParaFa
                                                        i.putExtra("idPostagemParaFa", mensagem_para_fa.getIdPostagem());
                                                        i.putExtra("nomeMeuMiguxo", mensagem_para_fa.getNomeUsuario());
                                                        i.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getFotoUsuario());
                                                        i.putExtra("postagemFoto", mensagem_para_fa.getFotoPostagem());
                                                        i.putExtra("postagemDescricao", mensagem_para_fa.getDescricao());
                                                        i.putExtra("postagemData", mensagem_para_fa.getDataComplets());
                                                        context.startActivity(i);
                                                    }
                                                });

                                            }else{
                                                // eUmHobbie uses the same baseline as msgFotoPerfil
                                                // but shows no caption and no photo, so only the
                                                // name row and the description remain.
                                                if(mensagem_para_fa.getoQueEessaPostagem().equals("eUmHobbie")){

                                                    //FORMATA LAYOUT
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

                                                    if(mensagem_para_fa.getDescricao() != null){
                                                        holder.descricao.setVisibility(View.VISIBLE);
                                                        holder.descricao.setText(mensagem_para_fa.getDescricao());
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

                                                }else{
                                                    // msgCapaPerfil mirrors msgFotoPerfil step for step,
                                                    // including the tap that opens the post, and changes
                                                    // only the caption text.
                                                    if(mensagem_para_fa.getoQueEessaPostagem().equals("msgCapaPerfil")){

                                                        //FORMATA LAYOUT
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

                                                        if(mensagem_para_fa.getDescricao() != null){
                                                            holder.descricao.setVisibility(View.VISIBLE);
                                                            holder.descricao.setText(mensagem_para_fa.getDescricao());
                                                            holder.lLTextoMsg.setVisibility(View.VISIBLE);

                                                        }
                                                        holder.textEstaPensando.setVisibility(View.GONE);
                                                        holder.lLEnqueteSimples.setVisibility(View.GONE);
                                                        holder.linearTipoAudio.setVisibility(View.GONE);
                                                        holder.textEstaComFulado.setVisibility(View.GONE);
                                                        holder.textEEstaCom.setVisibility(View.GONE);
                                                        holder.textEEstaComSiclano.setVisibility(View.GONE);

                                                        holder.textEstaCom.setText("Alterou a CAPA do perfil");

                                                        // MOSTRA FOTO DA POSTAGEM NORMAL

                                                        try {

                                                            uriFotoPostagem = Uri.parse(mensagem_para_fa.getFotoPostagem());
                                                            if(uriFotoPostagem != null){
                                                                if(!uriFotoPostagem.equals("")){
                                                                    holder.alterouFotoPerfil.setVisibility(View.VISIBLE);
                                                                    try {
                                                                        Glide.with(context).load(uriFotoPostagem).into(holder.alterouFotoPerfil);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            }else{
                                                                holder.alterouFotoPerfil.setImageResource(R.drawable.avatar);
                                                            }

                                                        }catch (Exception e){
                                                            e.printStackTrace();
                                                        }

                                                        //AO CLICAR ABRE A POSTAGEM
                                                        holder.alterouFotoPerfil.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                Intent i=new Intent(context, AbrirPostagemActivity.class);
                                                                i.putExtra("postagem", mensagem_para_fa);//------> ENVIA A MENSAGEM INTEIRA NESSA CLASSE MensagemParaFa
                                                                i.putExtra("idPostagemParaFa", mensagem_para_fa.getIdPostagem());
                                                                i.putExtra("nomeMeuMiguxo", mensagem_para_fa.getNomeUsuario());
                                                                i.putExtra("miguxoDoCoracaoFoto", mensagem_para_fa.getFotoUsuario());
                                                                i.putExtra("postagemFoto", mensagem_para_fa.getFotoPostagem());
                                                                i.putExtra("postagemDescricao", mensagem_para_fa.getDescricao());
                                                                i.putExtra("postagemData", mensagem_para_fa.getDataComplets());
                                                                context.startActivity(i);
                                                            }
                                                        });

                                                    }else{
                                                        // Catch-all for every kind not named above:
                                                        // compartilhou, marcou, aAlbumF, eUmDesafio and any
                                                        // unknown kind. It resets the generic post layout,
                                                        // then builds the optional parts from the post's
                                                        // fields: mood text, up to two tagged people, poll,
                                                        // link, album icon and photo.
                                                        holder.fotoPostagem.setVisibility(View.GONE);
                                                        holder.idLLReacoes.setVisibility(View.GONE);
                                                        holder.lLSuperReacoes.setVisibility(View.GONE);
                                                        holder.linearSalvarPostagem.setVisibility(View.GONE);
                                                        // This branch keeps the share or tag label that the
                                                        // header step showed, and hides it for any other
                                                        // kind that reaches here, such as aAlbumF.
                                                        holder.textCompartilhouMsg.setVisibility(mensagem_para_fa.getoQueEessaPostagem().equals("compartilhou") || mensagem_para_fa.getoQueEessaPostagem().equals("marcou") ? View.VISIBLE : View.GONE);
                                                        holder.descricao.setVisibility(View.GONE);
                                                        holder.lLTextoMsg.setVisibility(View.GONE);
                                                        holder.descricao.setTextColor(Color.parseColor("#000000"));
                                                        holder.descricao.setTextSize(14);
                                                        // The name row starts hidden and is shown again only
                                                        // when a first tagged person exists.
                                                        holder.llNomeEEstaCom.setVisibility(View.GONE);

                                                        if(mensagem_para_fa.getDescricao() != null){
                                                            holder.descricao.setVisibility(View.VISIBLE);
                                                            holder.descricao.setText(mensagem_para_fa.getDescricao());
                                                            holder.lLTextoMsg.setVisibility(View.VISIBLE);

                                                        }
                                                        holder.textEstaPensando.setVisibility(View.GONE);
                                                        holder.lLEnqueteSimples.setVisibility(View.GONE);
                                                        holder.linearTipoAudio.setVisibility(View.GONE);
                                                        holder.textEstaCom.setVisibility(View.GONE);
                                                        holder.textEstaComFulado.setVisibility(View.GONE);
                                                        holder.textEEstaCom.setVisibility(View.GONE);
                                                        holder.textEEstaComSiclano.setVisibility(View.GONE);

                                                        //PLAY NO AUDIO OUVIR A MENSAGEM
                                                        holder.linearTipoAudio.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // A tap on the audio block opens the player with the
                                                                // post id under IdUsuarioConversa, the remote audio
                                                                // path under CamAudioMsg and the local file path
                                                                // under CaminhoArqCelular.
                                                                Intent i=new Intent(context, OuvirAudioDaMensagemActivity.class);
                                                                i.putExtra("IdUsuarioConversa", mensagem_para_fa.getIdPostagem());
                                                                i.putExtra("CamAudioMsg", mensagem_para_fa.getCamAudioMsg());
                                                                i.putExtra("CaminhoArqCelular", mensagem_para_fa.getCaminhoArqCelular());
                                                                context.startActivity(i);
                                                            }
                                                        });

                                                        // Default font for the generic layout. The font step
                                                        // after the chain replaces it when the post names a
                                                        // font, and sets this same file when it names none.
                                                        Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "delius_swash_caps.ttf");
                                                        holder.descricao.setTypeface(custom_font);//FORMATA FONTE

                                                        // The mood text is shown with a leading space unless
                                                        // it is null, empty or exactly " está ", which
                                                        // counts as no mood. Example: "pensando" is shown as
                                                        // " pensando".
                                                        if(mensagem_para_fa.getEstaCom() != null){

                                                            if(mensagem_para_fa.getEstaCom().equals("")){
                                                                holder.textEstaPensando.setVisibility(View.GONE);
                                                            }else
                                                            {
                                                                if(mensagem_para_fa.getEstaCom().equals(" está ")){
                                                                    holder.textEstaPensando.setVisibility(View.GONE);
                                                                }else{
                                                                    holder.textEstaPensando.setVisibility(View.VISIBLE);
                                                                    holder.textEstaPensando.setText(" " + mensagem_para_fa.getEstaCom());
                                                                }

                                                            }

                                                        }

                                                        // A first tagged person shows the whole name row and
                                                        // fills in the first name; a null id leaves the row
                                                        // hidden from the reset above.
                                                        if(mensagem_para_fa.getIdMarcado1() != null){
                                                            holder.llNomeEEstaCom.setVisibility(View.VISIBLE);
                                                            holder.textEstaCom.setVisibility(View.VISIBLE);
                                                            holder.textEstaComFulado.setVisibility(View.VISIBLE);
                                                            holder.textEstaComFulado.setText(mensagem_para_fa.getNomeMarcado1());
                                                        }

                                                        // CLICANDO EM NOME ENTRA NO PERFIL DA PESSOA QUE VC ESTA COM ...

                                                        holder.textEstaComFulado.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Builds a Usuario from the first tagged person's
                                                                // id, name, email and photo stored on the post, so
                                                                // the profile screen gets that person's data
                                                                // directly inside the Intent.
                                                                Usuario usuario = new Usuario();

                                                                //Define dados usuario selecionado:
                                                                String idUsuarioSelecionado = mensagem_para_fa.getIdMarcado1();
                                                                String nomeUsuarioSelecionado = mensagem_para_fa.getNomeMarcado1();
                                                                String emailUsuarioSelecionado = mensagem_para_fa.getEmailMarcado1();
                                                                String caminhoFotoUsuarioSelecionado = mensagem_para_fa.getCaminhoFotoMarcado1();
                                                                usuario.setId(idUsuarioSelecionado);
                                                                usuario.setNome(nomeUsuarioSelecionado);
                                                                usuario.setEmail(emailUsuarioSelecionado);
                                                                usuario.setCaminhoFoto(caminhoFotoUsuarioSelecionado);

                                                                //Abrir tela amigo selecionado (Activity)
                                                                // Enviar objeto usuario por parametro.
                                                                Intent intent = new Intent(context, PerfilAmigoSelecionadoActivity.class);
                                                                // The Usuario goes in under usuarioSelecionado for
                                                                // PerfilAmigoSelecionadoActivity.
                                                                intent.putExtra("usuarioSelecionado", usuario);

                                                                context.startActivity(intent);

                                                            }
                                                        });

                                                        // A second tagged person shows the joining text and
                                                        // the second name inside the same row.
                                                        if(mensagem_para_fa.getIdMarcado2() != null){
                                                            holder.textEEstaCom.setVisibility(View.VISIBLE);
                                                            holder.textEEstaComSiclano.setVisibility(View.VISIBLE);
                                                            holder.textEEstaComSiclano.setText(mensagem_para_fa.getNomeMarcado2());
                                                        }

                                                        // CLICANDO EM NOME ENTRA NO PERFIL DA PESSOA QUE ESTA COM ...
                                                        holder.textEEstaComSiclano.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Same profile opening as above, built from the
                                                                // second tagged person's fields.
                                                                Usuario usuario = new Usuario();

                                                                //Define dados usuario selecionado:
                                                                String idUsuarioSelecionado = mensagem_para_fa.getIdMarcado2();
                                                                String nomeUsuarioSelecionado = mensagem_para_fa.getNomeMarcado2();
                                                                String emailUsuarioSelecionado = mensagem_para_fa.getEmailMarcado2();
                                                                String caminhoFotoUsuarioSelecionado = mensagem_para_fa.getCaminhoFotoMarcado2();
                                                                usuario.setId(idUsuarioSelecionado);
                                                                usuario.setNome(nomeUsuarioSelecionado);
                                                                usuario.setEmail(emailUsuarioSelecionado);
                                                                usuario.setCaminhoFoto(caminhoFotoUsuarioSelecionado);

                                                                //Abrir tela amigo selecionado (Activity)
                                                                // Enviar objeto usuario por parametro.
                                                                Intent intent = new Intent(context, PerfilAmigoSelecionadoActivity.class);
                                                                intent.putExtra("usuarioSelecionado", usuario);

                                                                context.startActivity(intent);

                                                            }
                                                        });

                                                        //EXIBE LAYOUT ENQUETE
                                                        holder.lLEnqueteSimples.setVisibility(View.GONE);
                                                        // The poll and link blocks start hidden so a reused
                                                        // holder does not keep a previous post's poll; the
                                                        // checks below open them again where the post asks
                                                        // for it.
                                                        holder.lLOpcaoComLynk.setVisibility(View.GONE);
                                                        holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);

                                                        // Placeholder counts and the plain like label. The
                                                        // reaction read replaces each of them only when its
                                                        // key exists in the post's node, so the ones without
                                                        // a key keep these zeros.
                                                        holder.qtdAmei.setText("0 comentários");
                                                        holder.btnCutirPostagem.setText("Curtir");
                                                        holder.txtTotalCompartilhamentos.setText("0 compartilhamentos");

                                                        // Any non-null poll flag opens the poll block,
                                                        // whether it is "Sim" or any other value; only a
                                                        // null flag keeps it hidden.
                                                        if(mensagem_para_fa.geteEnquete() != null){

                                                            if(mensagem_para_fa.geteEnquete().equals("Sim")){
                                                                holder.lLEnqueteSimples.setVisibility(View.VISIBLE);
                                                            }else{
                                                                holder.lLEnqueteSimples.setVisibility(View.VISIBLE);
                                                            }

                                                        }else{
                                                            holder.lLEnqueteSimples.setVisibility(View.GONE);
                                                        }

                                                        // The poll question and both answers are set
                                                        // unconditionally; an exception here, such as one
                                                        // from a view missing in this layout, is printed and
                                                        // the bind goes on.
                                                        try {
                                                            holder.txtMensagemFAPerguntaEnquete.setText(mensagem_para_fa.getPergunta());
                                                            holder.btnMensagemFAPerguntaSim.setText(mensagem_para_fa.getResp1());
                                                            holder.btnMensagemFAPerguntaNao.setText(mensagem_para_fa.getResp2());
                                                        }catch (Exception e){
                                                            e.printStackTrace();
                                                        }

                                                        // Only "Sim" shows the drag hint and fills the link
                                                        // button and link text; lLOpcaoComLynk itself stays
                                                        // as it was hidden above.
                                                        if(mensagem_para_fa.geteLink() != null){

                                                            if(mensagem_para_fa.geteLink().equals("Sim")){

                                                                holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.VISIBLE);
                                                                holder.buttonSaberMais.setText(mensagem_para_fa.getTextoBotaoLink());
                                                                holder.textoDescricaoLink.setText(mensagem_para_fa.getTextoLink());

                                                            }else{

                                                                holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);

                                                            }

                                                        }else{

                                                            holder.txtArrasteODedoUsuarioEnquete.setVisibility(View.GONE);

                                                        }

                                                        // The album icon shows for aAlbumF posts and is
                                                        // hidden for every other kind that reaches this
                                                        // branch.
                                                        if(mensagem_para_fa.getoQueEessaPostagem() != null){

                                                            if(mensagem_para_fa.getoQueEessaPostagem().equals("aAlbumF")){

                                                                holder.imageIdAlbumMensagem.setVisibility(View.VISIBLE);

                                                            }else{
                                                                holder.imageIdAlbumMensagem.setVisibility(View.GONE);
                                                            }

                                                        }else{
                                                            holder.imageIdAlbumMensagem.setVisibility(View.GONE);
                                                        }

                                                        // MOSTRA FOTO DA POSTAGEM NORMAL

                                                        try {

                                                            // First load attempt for the post photo; its errors
                                                            // are printed and skipped.
                                                            uriFotoPostagem = Uri.parse(mensagem_para_fa.getFotoPostagem());
                                                            if(uriFotoPostagem != null){
                                                                if(!uriFotoPostagem.equals("")){
                                                                    holder.fotoPostagem.setVisibility(View.VISIBLE);
                                                                    try {
                                                                        Glide.with(context).load(uriFotoPostagem).into(holder.fotoPostagem);
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            }else{
                                                                holder.fotoPostagem.setImageResource(R.drawable.avatar);
                                                            }

                                                        }catch (Exception e){
                                                            e.printStackTrace();
                                                        }

                                                        // A second pass on the raw string decides the final
                                                        // state: an empty path hides the photo, a non-empty
                                                        // one shows it and starts the load again, and a null
                                                        // path leaves whatever the first pass did.
                                                        String sMostrarFotoDaPostagemNormal = mensagem_para_fa.getFotoPostagem();

                                                        if(sMostrarFotoDaPostagemNormal != null){
                                                            if(sMostrarFotoDaPostagemNormal.equals("")){
                                                                holder.fotoPostagem.setVisibility(View.GONE);
                                                            }else{

                                                                holder.fotoPostagem.setVisibility(View.VISIBLE);
                                                                Uri uri = Uri.parse(mensagem_para_fa.getFotoPostagem());

                                                                // Glide clears the earlier request on the same view
                                                                // when a new one targets it, so this load replaces
                                                                // the first one rather than running beside it.
                                                                Glide.with(context).load(uri).into(holder.fotoPostagem);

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
        // Runs after the type chain for every item. A non-empty description replaces any text a
        // branch set, except on mudouRelacionamento, so "Criou uma RAPIDINHA" becomes the raw
        // description. A null or empty description hides descricao.
        if(mensagem_para_fa.getDescricao() != null){

            // An empty description hides the text view even for kinds whose branch wrote a caption
            // or question into it.
            if(mensagem_para_fa.getDescricao().equals("")){
                holder.descricao.setVisibility(View.GONE);
            }else
            {
                // mudouRelacionamento keeps the "Está …" text its branch built. The literal is the
                // receiver so that a null kind compares as not equal instead of throwing.
                if(!"mudouRelacionamento".equals(mensagem_para_fa.getoQueEessaPostagem())){
                    holder.descricao.setText(mensagem_para_fa.getDescricao());
                }
                holder.descricao.setVisibility(View.VISIBLE);

            }

        }else{
            holder.descricao.setVisibility(View.GONE);
        }

        // The post's date string goes to the time view as stored, with no formatting here.
        holder.hor.setText(mensagem_para_fa.getData());

        // Style codes are read once into fields and locals; each step below tests one code and
        // changes only descricao, plus its container for the background.
        fundoMsg = mensagem_para_fa.getCorFundo();
        String tamFonteDaMsg = mensagem_para_fa.getTamFonteDaMsg();
        String qualEstiloFonteDaMsg = mensagem_para_fa.getQualEstiloFonteDaMsg();

        queCorEscolhi = mensagem_para_fa.getQueCorEscolhi();
        eeNegrito = mensagem_para_fa.geteNegrito();
        eeItalico = mensagem_para_fa.geteItalico();
        eeSublinhado = mensagem_para_fa.geteSubrinhado();
        qAnimacaoEscolheu = mensagem_para_fa.getqEfeitoAnimado();

        // Animation codes are matched exactly. Each known code loads its anim resource and starts
        // it on descricao at once, and a null or unknown code starts nothing.
        if(qAnimacaoEscolheu != null){

            if (qAnimacaoEscolheu.equals("qA-GPC")){
                Animation myanim= AnimationUtils.loadAnimation(context,R.anim.animrodarpracima);
                holder.descricao.startAnimation(myanim);
            }else{

                Animation myanim= null;

                if (qAnimacaoEscolheu.equals("qA-GPCSP")){
                    myanim= AnimationUtils.loadAnimation(context,R.anim.animrodarpracimasemparar);
                    holder.descricao.startAnimation(myanim);

                }else{
                    if (qAnimacaoEscolheu.equals("qA-GAHPCSP")){
                        myanim= AnimationUtils.loadAnimation(context,R.anim.animrodarpracimantisemparar);
                        holder.descricao.startAnimation(myanim);

                    }else{
                        if (qAnimacaoEscolheu.equals("qA-T")){
                            myanim= AnimationUtils.loadAnimation(context,R.anim.animtogether);
                            holder.descricao.startAnimation(myanim);
                        }else{
                            if (qAnimacaoEscolheu.equals("qA-TR")){
                                myanim= AnimationUtils.loadAnimation(context,R.anim.animtranslate);
                                holder.descricao.startAnimation(myanim);
                            }else{
                                if (qAnimacaoEscolheu.equals("qA-Z")){
                                    myanim= AnimationUtils.loadAnimation(context,R.anim.zoomanim);
                                    holder.descricao.startAnimation(myanim);
                                }else{
                                    if (qAnimacaoEscolheu.equals("qA-ZO")){
                                        myanim= AnimationUtils.loadAnimation(context,R.anim.zoomoutanim);
                                        holder.descricao.startAnimation(myanim);
                                    }else{
                                        if (qAnimacaoEscolheu.equals("Blink")){
                                            myanim= AnimationUtils.loadAnimation(context,R.anim.blink);
                                            holder.descricao.startAnimation(myanim);
                                        }else{
                                            if (qAnimacaoEscolheu.equals("Rodar")){
                                                myanim= AnimationUtils.loadAnimation(context,R.anim.rodar);
                                                holder.descricao.startAnimation(myanim);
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

        // Colour codes are checked as separate ifs, but the names differ, so at most one matches.
        // A match sets the text colour, a null code sets the same colour Preto gives, and an
        // unknown code leaves the colour set earlier in this bind or by an earlier post.
        if (queCorEscolhi != null) {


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

                holder.descricao.setTextColor( Color.parseColor("#EEC75E"));
            }

            if (queCorEscolhi.equals("Laranja")) {

                holder.descricao.setTextColor( Color.parseColor("#FFC107"));
            }

            if (queCorEscolhi.equals("Marrom")) {

                holder.descricao.setTextColor( Color.parseColor("#A3841E"));
            }

            if (queCorEscolhi.equals("Preto")) {

                holder.descricao.setTextColor( Color.parseColor("#030303"));
            }

            if (queCorEscolhi.equals("Rosa")) {

                holder.descricao.setTextColor( Color.parseColor("#FA2FF3"));
            }


            // Transparent text leaves the description unreadable while it still takes up its space
            // and shows its background.
            if (queCorEscolhi.equals("Transparente")){
                holder.descricao.setTextColor(Color.TRANSPARENT);

            }

            if (queCorEscolhi.equals("Verde")) {

                holder.descricao.setTextColor( Color.parseColor("#4ECA56"));
            }

            if (queCorEscolhi.equals("Vermelho")) {

                holder.descricao.setTextColor( Color.parseColor("#D65306"));
            }

        }else{

            holder.descricao.setTextColor(Color.parseColor("#030303"));
        }

        // Background codes are lowercase and separate from the capitalised text colour names, so
        // "Preto" and "preto" select different steps. Each match paints both descricao and
        // lLTextoMsg and centres the text; a null or unknown code changes neither.
        if (fundoMsg != null){



            // Color.parseColor throws IllegalArgumentException for a malformed colour string; the
            // catch keeps such an error from stopping the rest of the bind.
            try {
                if (fundoMsg.equals("preto")) {

                    holder.descricao.setBackgroundColor( Color.parseColor("#EEC75E"));
                    holder.lLTextoMsg.setBackgroundColor( Color.parseColor("#EEC75E"));
                    holder.descricao.setGravity(Gravity.CENTER);
                }


                if (fundoMsg.equals("vermelho")) {

                    holder.descricao.setBackgroundColor( Color.parseColor("#F44336"));
                    holder.lLTextoMsg.setBackgroundColor( Color.parseColor("#F44336"));
                    holder.descricao.setGravity(Gravity.CENTER);
                }

                if (fundoMsg.equals("azul")) {

                    holder.descricao.setBackgroundColor( Color.parseColor("#9E03A9F4"));
                    holder.lLTextoMsg.setBackgroundColor( Color.parseColor("#9E03A9F4"));
                    holder.descricao.setGravity(Gravity.CENTER);
                }

                if (fundoMsg.equals("verdeclaro")) {

                    holder.descricao.setBackgroundColor( Color.parseColor("#B4EB86"));
                    holder.lLTextoMsg.setBackgroundColor( Color.parseColor("#B4EB86"));
                    holder.descricao.setGravity(Gravity.CENTER);
                }

                if (fundoMsg.equals("verde")) {

                    holder.descricao.setBackgroundColor( Color.parseColor("#48701B"));
                    holder.lLTextoMsg.setBackgroundColor( Color.parseColor("#48701B"));
                    holder.descricao.setGravity(Gravity.CENTER);
                }
                if (fundoMsg.equals("amarelo")) {

                    holder.descricao.setBackgroundColor( Color.parseColor("#FFEB3B"));
                    holder.lLTextoMsg.setBackgroundColor( Color.parseColor("#FFEB3B"));
                    holder.descricao.setGravity(Gravity.CENTER);
                }

                if (fundoMsg.equals("branco")) {

                    holder.descricao.setBackgroundColor( Color.parseColor("#FFFFFF"));
                    holder.lLTextoMsg.setBackgroundColor( Color.parseColor("#FFFFFF"));
                    holder.descricao.setGravity(Gravity.CENTER);
                }

                if (fundoMsg.equals("rosa")) {

                    holder.descricao.setBackgroundColor( Color.parseColor("#A600D4"));
                    holder.lLTextoMsg.setBackgroundColor( Color.parseColor("#A600D4"));
                    holder.descricao.setGravity(Gravity.CENTER);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Font codes map to font files in the assets folder. Each match loads its file with
        // createFromAsset on every bind, and a code outside the list keeps the typeface set
        // earlier.
        if (qualEstiloFonteDaMsg != null) {

            if (qualEstiloFonteDaMsg.equals("EsseEOaguafina_script")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "aguafina_script.ttf");
                holder.descricao.setTypeface(custom_font);

            }

            if (qualEstiloFonteDaMsg.equals("EsseEObungee_shade")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "bungee_shade.ttf");
                holder.descricao.setTypeface(custom_font);

            }


            if (qualEstiloFonteDaMsg.equals("EsseEOdelius_swash_caps")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "delius_swash_caps.ttf");
                holder.descricao.setTypeface(custom_font);

            }

            if (qualEstiloFonteDaMsg.equals("EsseEOeater")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "eater.ttf");
                holder.descricao.setTypeface(custom_font);

            }

            if (qualEstiloFonteDaMsg.equals("EsseEOfauna_one")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "fauna_one.ttf");
                holder.descricao.setTypeface(custom_font);

            }

            if (qualEstiloFonteDaMsg.equals("EsseEOfinger_paint")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "finger_paint.ttf");
                holder.descricao.setTypeface(custom_font);

            }

            if (qualEstiloFonteDaMsg.equals("EsseEOfontdiner_swanky")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "fontdiner_swanky.ttf");
                holder.descricao.setTypeface(custom_font);

            }


            if (qualEstiloFonteDaMsg.equals("EsseEOmacondo_swash_caps")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "macondo_swash_caps.ttf");
                holder.descricao.setTypeface(custom_font);

            }

            if (qualEstiloFonteDaMsg.equals("EsseEOmonoton")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "monoton.ttf");
                holder.descricao.setTypeface(custom_font);

            }

            if (qualEstiloFonteDaMsg.equals("EsseEOmystery_quest")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "mystery_quest.ttf");
                holder.descricao.setTypeface(custom_font);

            }

            if (qualEstiloFonteDaMsg.equals("EsseEOpress_start_2p")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "press_start_2p.ttf");
                holder.descricao.setTypeface(custom_font);

            }

            if (qualEstiloFonteDaMsg.equals("EsseEOrock_salt")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "rock_salt.ttf");
                holder.descricao.setTypeface(custom_font);

            }


            if (qualEstiloFonteDaMsg.equals("EsseEOsofia")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "sofia.ttf");
                holder.descricao.setTypeface(custom_font);

            }

            if (qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "vampiro_one.ttf");
                holder.descricao.setTypeface(custom_font);

            }

            if (qualEstiloFonteDaMsg.equals("EsseEOvampiro_one")) {
                Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "vampiro_one.ttf");
                holder.descricao.setTypeface(custom_font);

            }

        }else{
            // A null font code gives the same default file the catch-all branch uses.
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(),  "delius_swash_caps.ttf");
            holder.descricao.setTypeface(custom_font);
        }

        // Bold and italic are derived from the typeface chosen just above, so they must run after
        // the font step; if they ran first, the font step would replace the styled typeface with a
        // plain one.
        if (eeNegrito != null){
            if (eeNegrito.equals("esseNegrito")){
                holder.descricao.setTypeface(holder.descricao.getTypeface(), Typeface.BOLD);
            }
        }

        if (eeItalico != null){

            // Italic is asked for on the current typeface, which may already be the one the bold
            // step produced.
            if (eeItalico.equals("esseItalido")){
                holder.descricao.setTypeface(holder.descricao.getTypeface(), Typeface.ITALIC);
            }
        }

        // Clears the underline bit before the check so a reused holder does not keep an earlier
        // post's underline. Example: paint flags of 0x109 become 0x101 here, and the OR below
        // restores 0x109 only when the code is "esseSubrinhado".
        holder.descricao.setPaintFlags(holder.descricao.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        if (eeSublinhado!= null){

            if (eeSublinhado.equals("esseSubrinhado")){
                holder.descricao.setPaintFlags(holder.descricao.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }

        }

        // Sizes match exact strings from 10 to 30 in steps of 2, then 40 to 150 in steps of 10,
        // and setTextSize treats them as sp. A code outside the list, such as "15", keeps the size
        // set earlier in this bind, while a null code sets 14, which also undoes the 22 that
        // several branches set.
        if (tamFonteDaMsg != null) {


            if (tamFonteDaMsg.equals("10")) {

                holder.descricao.setTextSize(10);
            }

            if (tamFonteDaMsg.equals("12")) {

                holder.descricao.setTextSize(12);
            }

            if (tamFonteDaMsg.equals("14")) {

                holder.descricao.setTextSize(14);
            }

            if (tamFonteDaMsg.equals("16")) {

                holder.descricao.setTextSize(16);
            }

            if (tamFonteDaMsg.equals("18")) {

                holder.descricao.setTextSize(18);
            }
            if (tamFonteDaMsg.equals("20")) {

                holder.descricao.setTextSize(20);
            }
            if (tamFonteDaMsg.equals("22")) {

                holder.descricao.setTextSize(22);
            }
            if (tamFonteDaMsg.equals("24")) {

                holder.descricao.setTextSize(24);
            }
            if (tamFonteDaMsg.equals("26")) {

                holder.descricao.setTextSize(26);
            }
            if (tamFonteDaMsg.equals("28")) {

                holder.descricao.setTextSize(28);
            }
            if (tamFonteDaMsg.equals("30")) {

                holder.descricao.setTextSize(30);
            }
            if (tamFonteDaMsg.equals("40")) {

                holder.descricao.setTextSize(40);
            }
            if (tamFonteDaMsg.equals("50")) {

                holder.descricao.setTextSize(50);
            }
            if (tamFonteDaMsg.equals("60")) {

                holder.descricao.setTextSize(60);
            }
            if (tamFonteDaMsg.equals("70")) {

                holder.descricao.setTextSize(70);
            }
            if (tamFonteDaMsg.equals("80")) {

                holder.descricao.setTextSize(80);
            }
            if (tamFonteDaMsg.equals("90")) {

                holder.descricao.setTextSize(90);
            }
            if (tamFonteDaMsg.equals("100")) {

                holder.descricao.setTextSize(100);
            }
            if (tamFonteDaMsg.equals("110")) {

                holder.descricao.setTextSize(110);
            }
            if (tamFonteDaMsg.equals("120")) {

                holder.descricao.setTextSize(120);
            }
            if (tamFonteDaMsg.equals("130")) {

                holder.descricao.setTextSize(130);
            }
            if (tamFonteDaMsg.equals("140")) {

                holder.descricao.setTextSize(140);
            }
            if (tamFonteDaMsg.equals("150")) {

                holder.descricao.setTextSize(150);
            }

        }else{

            holder.descricao.setTextSize(14);
        }

        //RECUPERA E MOSTRA A QUANTIDADE DE COMENTARIOS

        if(mensagem_para_fa.getoQueEessaPostagem() != null){

            // The count read splits by kind: quemEOMelhor reads its vote tree, and every other
            // non-null kind reads the reaction tree. A post with a null kind gets neither read, so
            // its counters keep what the layout or an earlier post left.
            if(mensagem_para_fa.getoQueEessaPostagem().equals("quemEOMelhor")){

                // The poster id supplies both the shard segments and the path level under them.
                String letrasDoId = mensagem_para_fa.getId();

                try {

                    // Takes the first six characters one at a time. An id shorter than six makes
                    // charAt throw, the exception is printed, and the idResumido fields keep their
                    // values from an earlier bind.
                    letra0 = String.valueOf(letrasDoId.charAt(0));
                    letra1 = String.valueOf(letrasDoId.charAt(1));
                    letra2 = String.valueOf(letrasDoId.charAt(2));
                    letra3 = String.valueOf(letrasDoId.charAt(3));
                    letra4 = String.valueOf(letrasDoId.charAt(4));
                    letra5 = String.valueOf(letrasDoId.charAt(5));

                    // Example: an id of "abcdef12" gives A, B, CD and EF, so the node read is
                    // votosQuemEOMelhor/A/B/CD/EF/abcdef12/ followed by the post id.
                    idResumido = letra0.toUpperCase();
                    idResumido2 = letra1.toUpperCase();
                    idResumido3 = letra2 + letra3;
                    idResumido3 = idResumido3.toUpperCase();
                    idResumido4 = letra4 + letra5;
                    idResumido4 = idResumido4.toUpperCase();

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Declared final so the nested listener below can open the logged user's child
                // under this same node.
                final DatabaseReference postagensParaFaReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("votosQuemEOMelhor")
                        .child(idResumido)
                        .child(idResumido2)
                        .child(idResumido3)
                        .child(idResumido4)
                        .child(mensagem_para_fa.getId())//id da pessoa q fez a postage
                        .child(mensagem_para_fa.getIdPostagem());//id da postagem

                // A single-value listener fires once with the current data and then detaches, so
                // the counts shown here do not follow later votes until the item is bound again.
                postagensParaFaReferencia.addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {

                                // The whole node is turned into a VotosQuemEOMelhor to read one
                                // count, and is turned into one again for the second count.
                                if (snapshot.hasChild("qtdadeAmei")) {
                                    VotosQuemEOMelhor votosQuemEOMelhor = snapshot.getValue(VotosQuemEOMelhor.class);//recupera os votos
                                    // Stored in the field voto1 because the total at the end of
                                    // this callback reads it after both checks.
                                    voto1 = votosQuemEOMelhor.getQtdadeAmei(); //recuperou o valor
                                    String esseEoVoto = String.valueOf(voto1);
                                    holder.qtdAmei.setText(esseEoVoto);

                                }
                                if (snapshot.hasChild("qtdadeAmei2")) {
                                    VotosQuemEOMelhor votosQuemEOMelhor = snapshot.getValue(VotosQuemEOMelhor.class);//recupera os votos
                                    String esseEoVoto = String.valueOf(votosQuemEOMelhor.getQtdadeAmei2()); //recuperou o valor
                                    holder.txtTotalCompartilhamentos.setText(esseEoVoto);

                                }
                                // The logged user's id as a child key of the post node marks a
                                // vote. The nested read below fetches that child to learn which of
                                // the two the user chose.
                                if (snapshot.hasChild(usuarioLogado.getId())) {

                                    // Both flags start at "Nao" for a voter; one of them is raised
                                    // once the vote type is known.
                                    jaCurtiu = "Nao";
                                    jaAmou = "Nao";

                                    //VALIDA QUE TIPO DE VOTO O USUARIO LOGADO DEU

                                    postagensParaFaReferencia.child(usuarioLogado.getId())
                                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                                @Override
                                                public void onDataChange(DataSnapshot snapshot) {

                                                    // The nested read is started after the outer
                                                    // callback has written both counts, so the "Votado:
                                                    // " prefix below always lands on a count from this
                                                    // read.
                                                    if (snapshot.hasChild("tipoReacao")) {
                                                        MensagemParaFaAmada esseEEsseEOUsuario = snapshot.getValue(MensagemParaFaAmada.class);
                                                        String oQuereacaoDAquiloAquiAoClicar = esseEEsseEOUsuario.getTipoReacao(); //recuperou a reacao do post em especifico

                                                        if(oQuereacaoDAquiloAquiAoClicar != null){

                                                            // An amei vote marks the count taken from
                                                            // qtdadeAmei2, and a curti vote marks the one from
                                                            // qtdadeAmei. The hint "Ver lista de votos" is
                                                            // written into the relationship line view, which
                                                            // this kind reuses for it.
                                                            if(oQuereacaoDAquiloAquiAoClicar.equals("amei")){
                                                                jaAmou = "Sim";
                                                                holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                                holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);
                                                                holder.txtOu.setVisibility(View.VISIBLE);
                                                                // Example: a second count of 7 becomes "Votado: 7".
                                                                String esseEoVoto = holder.txtTotalCompartilhamentos.getText().toString();
                                                                holder.txtTotalCompartilhamentos.setText("Votado: " + esseEoVoto);

                                                                holder.txtRelacionamentoCom.setText("Ver lista de votos");
                                                                holder.txtRelacionamentoCom.setTextSize(20);
                                                                holder.txtRelacionamentoCom.setTextColor( Color.parseColor("#A3841E"));

                                                            }else{
                                                                if(oQuereacaoDAquiloAquiAoClicar.equals("curti")){
                                                                    jaCurtiu = "Sim";
                                                                    holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                                    holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);
                                                                    holder.txtOu.setVisibility(View.VISIBLE);
                                                                    String esseEoVoto = holder.qtdAmei.getText().toString();
                                                                    holder.qtdAmei.setText("Votado: " +esseEoVoto);

                                                                    holder.txtRelacionamentoCom.setText("Ver lista de votos");
                                                                    holder.txtRelacionamentoCom.setTextSize(20);
                                                                    holder.txtRelacionamentoCom.setTextColor( Color.parseColor("#A3841E"));
                                                                }

                                                            }

                                                        }else{

                                                            // A vote record whose tipoReacao reads as null still
                                                            // shows both candidates and the "ou" between them,
                                                            // without marking either count.
                                                            holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                                            holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);
                                                            holder.txtOu.setVisibility(View.VISIBLE);

                                                        }

                                                    }
                                                }

                                                @Override
                                                public void onCancelled(DatabaseError error) {

                                                }
                                            });

                                }else{

                                    // A user with no vote sees both candidates and the "ou" as
                                    // well; only the vote marking differs.
                                    holder.imagePostagemSelecionadaAbrir1.setVisibility(View.VISIBLE);
                                    holder.imagePostagemSelecionadaAbrir2.setVisibility(View.VISIBLE);
                                    holder.txtOu.setVisibility(View.VISIBLE);

                                }

                                // voto1 is wrapped in a MensagemParaFaAmada and read straight
                                // back, so txtTotalReacoes gets the same number; 7 shows as "7".
                                MensagemParaFaAmada mensagemParaFaAmada2 = new MensagemParaFaAmada();
                                mensagemParaFaAmada2.setMensagemParaFa(mensagem_para_fa);//recupera todas as informações da postagem selecionada
                                mensagemParaFaAmada2.setUsuario(usuarioLogado);//recupera o usuário

                                mensagemParaFaAmada2.setQtdadeAmei(voto1); //seta a nova quantidade

                                holder.txtTotalReacoes.setText("" + mensagemParaFaAmada2.getQtdadeAmei());

                            }

                            @Override
                            public void onCancelled(DatabaseError error) {

                            }
                        });

            }else{

                // Reaction tree for every other kind: mensagens-curtidas-pelos-fa, then the poster
                // id, then the post id. Its node holds the counters, one key per reaction type
                // that has been used, and one child per reacting user id.
                final DatabaseReference postagensParaFaReferencia = ConfiguracaoFirebase.getFirebase()
                        .child("mensagens-curtidas-pelos-fa")
                        .child(mensagem_para_fa.getId())//id da pessoa q fez a postage
                        .child(mensagem_para_fa.getIdPostagem());//id da postagem

                // Same one-shot read as the vote path; an error reaches the empty onCancelled and
                // leaves the placeholder texts.
                postagensParaFaReferencia.addListenerForSingleValueEvent(
                        new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot snapshot) {

                                // A local, unlike voto1, so a node without qtdadeAmei gives 0
                                // rather than a count left over from another post.
                                int quantidadeAmei = 0;

                                // Each counter is read through a fresh conversion of the whole
                                // node into MensagemParaFaAmada, one per key present.
                                if (snapshot.hasChild("qtdadeAmei")) {
                                    MensagemParaFaAmada mensagemParaFaAmada2 = snapshot.getValue(MensagemParaFaAmada.class);//recupera a postagem toda!
                                    quantidadeAmei = mensagemParaFaAmada2.getQtdadeAmei(); //recuperou o valor

                                }

                                if (snapshot.hasChild("comentariosPostagem")) {
                                    MensagemParaFaAmada mensagemParaFaAmada2 = snapshot.getValue(MensagemParaFaAmada.class);//recupera a postagem toda!
                                    String comentariosPostagem = String.valueOf(mensagemParaFaAmada2.getComentariosPostagem()); //recuperou o valor
                                    // In this path qtdAmei carries the comment count, so 3 becomes
                                    // "3 comentários."; the vote path uses the same view for a
                                    // vote total.
                                    holder.qtdAmei.setText(comentariosPostagem + " comentários.");

                                }

                                if (snapshot.hasChild("qtdCompartilhou")) {
                                    MensagemParaFaAmada mensagemParaFaAmada2 = snapshot.getValue(MensagemParaFaAmada.class);//recupera a postagem toda!
                                    String quantidadeCompartilhou = String.valueOf(mensagemParaFaAmada2.getQtdCompartilhou()); //recuperou o valor
                                    holder.txtTotalCompartilhamentos.setText(quantidadeCompartilhou  + " compartilhamentos");

                                }

                                // The tag count goes to textQtdMarcadosPostagemAbrir, so 2 becomes
                                // "2 marcações".
                                if (snapshot.hasChild("qtdMarcados")) {
                                    MensagemParaFaAmada mensagemParaFaAmada2 = snapshot.getValue(MensagemParaFaAmada.class);//recupera a postagem toda!
                                    String quantidadeCompartilhou = String.valueOf(mensagemParaFaAmada2.getQtdMarcados()); //recuperou o valor
                                    holder.textQtdMarcadosPostagemAbrir.setText(quantidadeCompartilhou  + " marcações");

                                }

                                // A child under the user's id means this user reacted; jaCurtiu
                                // becomes "Sim" before the nested read learns which reaction it
                                // was.
                                if (snapshot.hasChild(usuarioLogado.getId())) {

                                    jaCurtiu = "Sim";

                                    //VALIDA QUE TIPO DE REAÇÃO O USUARIO LOGADO DEU

                                    postagensParaFaReferencia.child(usuarioLogado.getId())
                                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                                @Override
                                                public void onDataChange(DataSnapshot snapshot) {

                                                    // Maps the stored reaction name to an icon on
                                                    // legalButton and a label on the like button. Names
                                                    // are matched exactly; an unknown non-null name
                                                    // changes neither, leaving them as set before.
                                                    if (snapshot.hasChild("tipoReacao")) {
                                                        MensagemParaFaAmada esseEEsseEOUsuario = snapshot.getValue(MensagemParaFaAmada.class);
                                                        String oQuereacaoDAquiloAquiAoClicar = esseEEsseEOUsuario.getTipoReacao(); //recuperou a reacao do post em especifico

                                                        if(oQuereacaoDAquiloAquiAoClicar != null){

                                                            if(oQuereacaoDAquiloAquiAoClicar.equals("amei")){
                                                                holder.legalButton.setImageResource(R.drawable.ic_coracao_vermelho_24dp);
                                                                holder.btnCutirPostagem.setText("Amei");
                                                            }else{
                                                                if(oQuereacaoDAquiloAquiAoClicar.equals("curti")){
                                                                    holder.legalButton.setImageResource(R.drawable.emoji_1f44d);
                                                                    holder.btnCutirPostagem.setText("Curti");
                                                                }else{
                                                                    if(oQuereacaoDAquiloAquiAoClicar.equals("ok")){
                                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f44c);
                                                                        holder.btnCutirPostagem.setText("Ok");
                                                                    }else{
                                                                        if(oQuereacaoDAquiloAquiAoClicar.equals("aplaudi")){
                                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f44b);
                                                                            holder.btnCutirPostagem.setText("Aplaudi");
                                                                        }else{
                                                                            if(oQuereacaoDAquiloAquiAoClicar.equals("amem")){
                                                                                holder.legalButton.setImageResource(R.drawable.emoji_1f64f);
                                                                                holder.btnCutirPostagem.setText("Amém");
                                                                            }else{
                                                                                if(oQuereacaoDAquiloAquiAoClicar.equals("para")){
                                                                                    holder.legalButton.setImageResource(R.drawable.emoji_1f590);
                                                                                    holder.btnCutirPostagem.setText("Para");
                                                                                }else{
                                                                                    if(oQuereacaoDAquiloAquiAoClicar.equals("feliz")){
                                                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f600);
                                                                                        holder.btnCutirPostagem.setText("Feliz");
                                                                                    }else{
                                                                                        if(oQuereacaoDAquiloAquiAoClicar.equals("aqui")){
                                                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f4aa);
                                                                                            holder.btnCutirPostagem.setText("Aqui, Oh!");
                                                                                        }else{
                                                                                            if(oQuereacaoDAquiloAquiAoClicar.equals("bravo")){
                                                                                                holder.legalButton.setImageResource(R.drawable.emoji_1f621);
                                                                                                holder.btnCutirPostagem.setText("Bravo");
                                                                                            }else{
                                                                                                if(oQuereacaoDAquiloAquiAoClicar.equals("apaioxonado")){
                                                                                                    holder.legalButton.setImageResource(R.drawable.emoji_1f60d);
                                                                                                    holder.btnCutirPostagem.setText("Apaixonado");
                                                                                                }else{
                                                                                                    if(oQuereacaoDAquiloAquiAoClicar.equals("gargalhada")){
                                                                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f602);
                                                                                                        holder.btnCutirPostagem.setText("Haha");
                                                                                                    }else{
                                                                                                        if(oQuereacaoDAquiloAquiAoClicar.equals("hum")){
                                                                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f644);
                                                                                                            holder.btnCutirPostagem.setText("Hum");
                                                                                                        }else{
                                                                                                            if(oQuereacaoDAquiloAquiAoClicar.equals("triste")){
                                                                                                                holder.legalButton.setImageResource(R.drawable.emoji_1f62d);
                                                                                                                holder.btnCutirPostagem.setText("Triste");
                                                                                                            }else{
                                                                                                                if(oQuereacaoDAquiloAquiAoClicar.equals("espanto")){
                                                                                                                    holder.legalButton.setImageResource(R.drawable.emoji_1f631);
                                                                                                                    holder.btnCutirPostagem.setText("Espantado");
                                                                                                                }else{
                                                                                                                    if(oQuereacaoDAquiloAquiAoClicar.equals("lingua")){
                                                                                                                        holder.legalButton.setImageResource(R.drawable.emoji_1f445);
                                                                                                                        holder.btnCutirPostagem.setText("Lingua");
                                                                                                                    }else{
                                                                                                                        if(oQuereacaoDAquiloAquiAoClicar.equals("surpreso")){
                                                                                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f440);
                                                                                                                            holder.btnCutirPostagem.setText("Surpreso");
                                                                                                                        }else{
                                                                                                                            // s and n are the yes and no reactions, and um
                                                                                                                            // through dez below are the number reactions, whose
                                                                                                                            // labels are digits except for dez.
                                                                                                                            if(oQuereacaoDAquiloAquiAoClicar.equals("s")){
                                                                                                                                holder.legalButton.setImageResource(R.drawable.s);
                                                                                                                                holder.btnCutirPostagem.setText("Sim");
                                                                                                                            }else{
                                                                                                                                if(oQuereacaoDAquiloAquiAoClicar.equals("n")){
                                                                                                                                    holder.legalButton.setImageResource(R.drawable.n);
                                                                                                                                    holder.btnCutirPostagem.setText("Não");
                                                                                                                                }else{
                                                                                                                                    if(oQuereacaoDAquiloAquiAoClicar.equals("um")){
                                                                                                                                        holder.legalButton.setImageResource(R.drawable.emoji_0031);
                                                                                                                                        holder.btnCutirPostagem.setText("1");
                                                                                                                                    }else{
                                                                                                                                        if(oQuereacaoDAquiloAquiAoClicar.equals("dois")){
                                                                                                                                            holder.legalButton.setImageResource(R.drawable.emoji_0032);
                                                                                                                                            holder.btnCutirPostagem.setText("2");
                                                                                                                                        }else{
                                                                                                                                            if(oQuereacaoDAquiloAquiAoClicar.equals("tres")){
                                                                                                                                                holder.legalButton.setImageResource(R.drawable.emoji_0033);
                                                                                                                                                holder.btnCutirPostagem.setText("3");
                                                                                                                                            }else{
                                                                                                                                                if(oQuereacaoDAquiloAquiAoClicar.equals("quatro")){
                                                                                                                                                    holder.legalButton.setImageResource(R.drawable.emoji_0034);
                                                                                                                                                    holder.btnCutirPostagem.setText("4");
                                                                                                                                                }else{
                                                                                                                                                    if(oQuereacaoDAquiloAquiAoClicar.equals("cinco")){
                                                                                                                                                        holder.legalButton.setImageResource(R.drawable.emoji_0035);
                                                                                                                                                        holder.btnCutirPostagem.setText("5");
                                                                                                                                                    }else{
                                                                                                                                                        if(oQuereacaoDAquiloAquiAoClicar.equals("seis")){
                                                                                                                                                            holder.legalButton.setImageResource(R.drawable.emoji_0036);
                                                                                                                                                            holder.btnCutirPostagem.setText("6");
                                                                                                                                                        }else{
                                                                                                                                                            if(oQuereacaoDAquiloAquiAoClicar.equals("sete")){
                                                                                                                                                                holder.legalButton.setImageResource(R.drawable.emoji_0037);
                                                                                                                                                                holder.btnCutirPostagem.setText("7");
                                                                                                                                                            }else{
                                                                                                                                                                if(oQuereacaoDAquiloAquiAoClicar.equals("oito")){
                                                                                                                                                                    holder.legalButton.setImageResource(R.drawable.emoji_0038);
                                                                                                                                                                    holder.btnCutirPostagem.setText("8");
                                                                                                                                                                }else{
                                                                                                                                                                    if(oQuereacaoDAquiloAquiAoClicar.equals("nove")){
                                                                                                                                                                        holder.legalButton.setImageResource(R.drawable.emoji_0039);
                                                                                                                                                                        holder.btnCutirPostagem.setText("9");
                                                                                                                                                                    }else{
                                                                                                                                                                        if(oQuereacaoDAquiloAquiAoClicar.equals("zero")){
                                                                                                                                                                            holder.legalButton.setImageResource(R.drawable.emoji_0030);
                                                                                                                                                                            holder.btnCutirPostagem.setText("0");
                                                                                                                                                                        }else{
                                                                                                                                                                            if(oQuereacaoDAquiloAquiAoClicar.equals("dez")){
                                                                                                                                                                                holder.legalButton.setImageResource(R.drawable.emoji_1f51f);
                                                                                                                                                                                holder.btnCutirPostagem.setText("Dez");
                                                                                                                                                                            }else{
                                                                                                                                                                                if(oQuereacaoDAquiloAquiAoClicar.equals("fato")){
                                                                                                                                                                                    holder.legalButton.setImageResource(R.drawable.fato);
                                                                                                                                                                                    holder.btnCutirPostagem.setText("Fato");

                                                                                                                                                                                }else{
                                                                                                                                                                                    if(oQuereacaoDAquiloAquiAoClicar.equals("fakenews")){
                                                                                                                                                                                        holder.legalButton.setImageResource(R.drawable.fakenews);
                                                                                                                                                                                        holder.btnCutirPostagem.setText("Fake News");

                                                                                                                                                                                    }else{
                                                                                                                                                                                        if(oQuereacaoDAquiloAquiAoClicar.equals("gato")){
                                                                                                                                                                                            holder.legalButton.setImageResource(R.drawable.gato);
                                                                                                                                                                                            holder.btnCutirPostagem.setText("Gato");

                                                                                                                                                                                        }else{
                                                                                                                                                                                            if(oQuereacaoDAquiloAquiAoClicar.equals("gata")){
                                                                                                                                                                                                holder.legalButton.setImageResource(R.drawable.gata);
                                                                                                                                                                                                holder.btnCutirPostagem.setText("Gata");

                                                                                                                                                                                            }else{
                                                                                                                                                                                                if(oQuereacaoDAquiloAquiAoClicar.equals("superlike")){
                                                                                                                                                                                                    holder.legalButton.setImageResource(R.drawable.superlike);
                                                                                                                                                                                                    holder.btnCutirPostagem.setText("Super like");

                                                                                                                                                                                                }else{
                                                                                                                                                                                                    if(oQuereacaoDAquiloAquiAoClicar.equals("carimbaqueetop")){
                                                                                                                                                                                                        holder.legalButton.setImageResource(R.drawable.carimbatop);
                                                                                                                                                                                                        holder.btnCutirPostagem.setText("Carimba que é top");

                                                                                                                                                                                                    }else{
                                                                                                                                                                                                        if(oQuereacaoDAquiloAquiAoClicar.equals("euvo")){
                                                                                                                                                                                                            holder.legalButton.setImageResource(R.drawable.euvou);
                                                                                                                                                                                                            holder.btnCutirPostagem.setText("Eu Vô");

                                                                                                                                                                                                        }else{
                                                                                                                                                                                                            // All four like multipliers share one icon and
                                                                                                                                                                                                            // differ only in their label.
                                                                                                                                                                                                            if(oQuereacaoDAquiloAquiAoClicar.equals("like3x")){
                                                                                                                                                                                                                holder.legalButton.setImageResource(R.drawable.emoji_274e);
                                                                                                                                                                                                                holder.btnCutirPostagem.setText("Like 3x");

                                                                                                                                                                                                            }else{
                                                                                                                                                                                                                if(oQuereacaoDAquiloAquiAoClicar.equals("like5x")){
                                                                                                                                                                                                                    holder.legalButton.setImageResource(R.drawable.emoji_274e);
                                                                                                                                                                                                                    holder.btnCutirPostagem.setText("Like 5x");

                                                                                                                                                                                                                }else{
                                                                                                                                                                                                                    if(oQuereacaoDAquiloAquiAoClicar.equals("like10x")){
                                                                                                                                                                                                                        holder.legalButton.setImageResource(R.drawable.emoji_274e);
                                                                                                                                                                                                                        holder.btnCutirPostagem.setText("Like 10x");

                                                                                                                                                                                                                    }else{
                                                                                                                                                                                                                        if(oQuereacaoDAquiloAquiAoClicar.equals("LikeSupremo100x")){
                                                                                                                                                                                                                            holder.legalButton.setImageResource(R.drawable.emoji_274e);
                                                                                                                                                                                                                            holder.btnCutirPostagem.setText("Like supremo 100x");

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

                                                        }else{
                                                            // A tipoReacao that reads as null falls back to the
                                                            // icon the curti reaction uses, and the label is
                                                            // left as it was.
                                                            holder.legalButton.setImageResource(R.drawable.emoji_1f44d);
                                                        }



                                                    }
                                                }

                                                @Override
                                                public void onCancelled(DatabaseError error) {

                                                }
                                            });

                                }else{

                                    // No reaction from this user: the plain like icon, and
                                    // jaCurtiu set to "Nao".
                                    holder.legalButton.setImageResource(R.drawable.ic_joia_black_24dp);
                                    jaCurtiu = "Nao";

                                }

                                // The total uses quantidadeAmei, which is 0 when the node has no
                                // qtdadeAmei, passed through a MensagemParaFaAmada and back into
                                // txtTotalReacoes; 12 shows as "12".
                                MensagemParaFaAmada mensagemParaFaAmada2 = new MensagemParaFaAmada();
                                mensagemParaFaAmada2.setMensagemParaFa(mensagem_para_fa);//recupera todas as informações da postagem selecionada
                                mensagemParaFaAmada2.setUsuario(usuarioLogado);//recupera o usuário

                                mensagemParaFaAmada2.setQtdadeAmei(quantidadeAmei); //seta a nova quantidade

                                holder.txtTotalReacoes.setText("" + mensagemParaFaAmada2.getQtdadeAmei());

                                //VERIFICA QUAIS REAÇÕES ELA CONTÉM E VAI SER MOSTRADAS NA POSTAGEM
                                //DENTRO DESSE MESMO MÉTODO DE ONDATACHANGE VAMOS VERIFICAR QUAIS REAÇÕES FORAM CLICADAS

                                //VERIFICA SE ESSA REAÇÃO EXISTA NA ARVORE
                                if (snapshot.hasChild("amei")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis1.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis1.setVisibility(View.GONE);

                                }

                                // Each reaction key has its own check that both shows and hides
                                // its icon, so a reused holder ends up with exactly this post's
                                // icons. Icon numbers follow the order of the checks: amei 1,
                                // curti 2, ok 3 and so on up to euvo 36. Example: a node holding
                                // only amei and ok shows icons 1 and 3 and hides the other
                                // thirty-four.
                                if (snapshot.hasChild("curti")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis2.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis2.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("ok")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis3.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis3.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("aplaudi")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis4.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis4.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("amem")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis5.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis5.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("para")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis6.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis6.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("feliz")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis7.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis7.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("aqui")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis8.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis8.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("bravo")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis9.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis9.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("apaioxonado")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis10.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis10.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("gargalhada")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis11.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis11.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("hum")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis12.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis12.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("triste")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis13.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis13.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("espanto")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis14.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis14.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("lingua")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis15.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis15.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("surpreso")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis16.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis16.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("s")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis17.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis17.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("n")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis18.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis18.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("um")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis19.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis19.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("dois")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis20.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis20.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("tres")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis21.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis21.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("quatro")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis22.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis22.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("cinco")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis23.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis23.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("seis")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis24.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis24.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("sete")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis25.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis25.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("oito")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis26.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis26.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("nove")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis27.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis27.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("zero")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis28.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis28.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("dez")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis29.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis29.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("fato")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis30.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis30.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("fakenews")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis31.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis31.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("gato")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis32.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis32.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("gata")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis33.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis33.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("superlike")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis34.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis34.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("carimbaqueetop")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis35.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis35.setVisibility(View.GONE);

                                }
                                if (snapshot.hasChild("euvo")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveis36.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveis36.setVisibility(View.GONE);

                                }

                                // Any one of the four multiplier keys shows the shared
                                // like-multiplier icon, and none of them hides it.
                                if (snapshot.hasChild("like3x") || snapshot.hasChild("like5x")
                                        || snapshot.hasChild("like10x") || snapshot.hasChild("LikeSupremo100x")) {

                                    //ESSA REAÇÃO RECEBE UM PNG
                                    holder.imageReacaoVisiveisLikeX.setVisibility(View.VISIBLE);

                                }else{

                                    holder.imageReacaoVisiveisLikeX.setVisibility(View.GONE);

                                }

                            }

                            // Cancelled reads are ignored; the views keep the placeholder texts
                            // and any state from before.
                            @Override
                            public void onCancelled(DatabaseError error) {

                            }
                        });
            }

        }


    }


    // Sends a push notification to every token registered for the recipient.
    private void sendStoryNotification(final String destinatario, final String username, final String textoMensagem, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {
        // The logged user's data is read once and put into every notification payload as the
        // sender.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        try {

            // The Tokens node is keyed by user id, so ordering by key and filtering with equalTo
            // picks only the recipient's entry.
            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            // addValueEventListener stays attached after the first delivery, so each later change
            // to the recipient's token entry runs the loop and sends again.
            tokens.orderByKey().equalTo(destinatario).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Keys are unique, so the query yields zero or one child; one notification is
                    // built per child received.
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        try {

                            // The Token is read from the child, and its getToken value is the
                            // address that Sender carries.
                            Token token = snapshot.getValue(Token.class);
                            int icone = R.mipmap.ic_launcher;


                            // Arguments are passed by position, so their order must match the Data
                            // constructor: post id, icon, the combined "name: text" string, the
                            // text alone, recipient, sender, the gostouPostagem action, the
                            // recipient again, then the given name, photo, post photo and
                            // description.
                            com.alrato.santos.clevison.alrato.Notificacao.Data data = new com.alrato.santos.clevison.alrato.Notificacao.Data(
                                    idPostagem
                                    , icone
                                    , username + ": " + textoMensagem
                                    , textoMensagem
                                    , destinatario
                                    , dadosUsuLog
                                    , "gostouPostagem"
                                    , destinatario
                                    , NomeUsuario
                                    , FotoUsuario
                                    , FotoPostagem
                                    , Descricao
                            );

                            Sender sender = new Sender(data, token.getToken());
                            // enqueue sends the request in the background, and the callback runs
                            // later, after this loop has moved on.
                            apiService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // Only an HTTP 200 reads the response body; any other code,
                                    // and any failure in onFailure, is passed over without a
                                    // retry.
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
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            // Errors while building the query are printed, and nothing is retried.
            e.printStackTrace();
        }

    }

    /**
     * push() creates a child reference under the database root with a key made on the device,
     * without writing any data. The key is kept in chavMsg and returned, and keys made this way
     * sort in creation order.
     */
    public String gerarPushKey() {
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebase.push().getKey();
        return chavMsg;
    }

    /**
     * The count comes straight from the shared list, so it changes as soon as the caller's list
     * does.
     */
    @Override
    public int getItemCount() {
        return listaMensagem.size();
    }

    /**
     * Decides which layout a position gets, and with it which holders can be reused for that
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        MensagemParaFa mensagemParaFa = listaMensagem.get(position);

        // Matching is exact and case-sensitive on the post kind, and a null kind gives type 0.
        // Several kinds share a layout: three map to 2, two to 5 and two to 6. Any kind not
        // listed, such as a misspelt one, falls back to type 0.
        if (mensagemParaFa.getoQueEessaPostagem() == null) {
            return 0;
        }
        if (mensagemParaFa.getoQueEessaPostagem().equals("aAlbumF")
                || mensagemParaFa.getoQueEessaPostagem().equals("compartilhou")
                || mensagemParaFa.getoQueEessaPostagem().equals("marcou")) {
            // Album, share and tag posts use the generic layout, the same as a null kind and any
            // kind not listed.
            return 0;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("mudouRelacionamento")) {
            // mudouRelacionamento is the only kind mapped to 1.
            return 1;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("quemEOMelhor")) {
            return 2;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgAdivinhe")) {
            return 2;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgSegredo")) {
            return 2;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgGenial")) {
            return 3;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgSurpresa")) {
            return 5;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgRapidinha")) {
            return 5;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgDiario")) {
            return 4;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgFotoPerfil")) {
            // The two profile-change kinds share type 6; msgCapaPerfil is checked last but maps to
            // the same number.
            return 6;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("eUmDesafio")) {
            return 7;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("eUmHobbie")) {
            return 8;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgCapaPerfil")) {
            return 6;
        }


        // Fallback for any kind not listed above, so no post is left without a layout.
        return 0;
    }

    /**
     * Looks up every view id the adapter uses in whatever layout it is given. findViewById returns
     * null for an id the layout lacks, so each type's holder has only some of these fields set,
     * and the bind branch for a kind may touch only the views its layout provides.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearSalvarPostagem, llInfoCurtidas, linearLayout;

        HorizontalScrollView lLSuperReacoes, idLLReacoes, idLLReacoesVisiveis;

        /**
         * qtdAmei and txtTotalCompartilhamentos hold comment and share counts for normal posts but
         * the two vote totals for quemEOMelhor.
         */
        TextView txtTotalCompartilhamentos, qtdAmei, textEstaCom, textEEstaCom, textEstaComFulado, textEEstaComSiclano, txtTotalReacoes;

        TextView textEstaPensando, textCompartilhouMsg, textQtdMarcadosPostagemAbrir, descricao, nome, hor, txtRelacionamentoCom, txtArrasteODedoUsuarioEnquete,
                txtMensagemFAPerguntaEnquete, txtPreviaSalvarSim, txtPreviaSalvarNao, textoDescricaoLink,
                txtMsgCliqueAquiGenail, txtOu;

        Button btnCutirPostagem, btnMensagemFAPerguntaNao, btnMensagemFAPerguntaSim, buttonSaberMais;

        ImageView ameiButton, legalButton, imagePreviaSalvar, imageCompartilharMensagem, imageSuperReacao3, imageSuperReacao2, imageSuperReacao1,
                imagePostagemSelecionadaAbrir1, imagePostagemSelecionadaAbrir2, fotoPostagem, visualizarComentario, likeButton, imgReacaoRelacionamento, txtReacao1;

        ImageButton imageIdAlbumMensagem;

        /**
         * fotoPerfil is the header photo; alterouFotoPerfil shows the new picture on profile and
         * cover change posts.
         */
        CircleImageView fotoPerfil, alterouFotoPerfil;

        ConstraintLayout contraintPostagem;

        LinearLayout lLOpcaoComLynk, lLEnqueteSimples, llNomeEEstaCom, llNomeEEsta,
                linearTipoAudio, lLReacoesVisiveis, lLTextoMsg;

        ImageView imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao6, imageReacao7, imageReacao8,
                imageReacao9, imageReacao10, imageReacao11, imageReacao12, imageReacao13, imageReacao14, imageReacao15, imageReacao16,
                imageReacao17, imageReacao18, imageReacao19, imageReacao20, imageReacao21, imageReacao22, imageReacao23, imageReacao24,
                imageReacao25, imageReacao26, imageReacao27, imageReacao28, imageReacao29, imageReacao30, imageReacao31, imageReacao32,
                imageReacao33;

        /**
         * One icon per reaction key, numbered in the order the reaction read checks them;
         * imageReacaoVisiveisLikeX stands for the four multiplier keys together.
         */
        ImageView imageReacaoVisiveis1, imageReacaoVisiveis2, imageReacaoVisiveis3, imageReacaoVisiveis4, imageReacaoVisiveis5,
                imageReacaoVisiveis6, imageReacaoVisiveis7, imageReacaoVisiveis8, imageReacaoVisiveis9, imageReacaoVisiveis10,
                imageReacaoVisiveis11, imageReacaoVisiveis12, imageReacaoVisiveis13, imageReacaoVisiveis14, imageReacaoVisiveis15,
                imageReacaoVisiveis16, imageReacaoVisiveis17, imageReacaoVisiveis18, imageReacaoVisiveis19, imageReacaoVisiveis20,
                imageReacaoVisiveis21, imageReacaoVisiveis22, imageReacaoVisiveis23, imageReacaoVisiveis24, imageReacaoVisiveis25,
                imageReacaoVisiveis26, imageReacaoVisiveis27, imageReacaoVisiveis28, imageReacaoVisiveis29, imageReacaoVisiveis30,
                imageReacaoVisiveis31, imageReacaoVisiveis32, imageReacaoVisiveis33, imageReacaoVisiveis34, imageReacaoVisiveis35,
                imageReacaoVisiveis36, imageReacaoVisiveisLikeX;

        ImageButton imageInfoMensagem;
        ImageView imageInfoMensagem2;
        ImageView imageInfoMensagem22;
        /**
         * Used only by the msgGenial branch.
         */
        WebView webView;

        /**
         * Runs once per holder when onCreateViewHolder makes it, not on every bind, so these
         * lookups are not repeated when a holder is rebound during scrolling.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            // Each lookup searches the inflated item's own view tree, so ids repeated across the
            // nine layouts resolve to the view of the layout this holder was built from.
            linearSalvarPostagem = itemView.findViewById(R.id.linearSalvarPostagem);
            llInfoCurtidas = itemView.findViewById(R.id.llInfoCurtidas);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            lLSuperReacoes = itemView.findViewById(R.id.lLSuperReacoes);
            idLLReacoes = itemView.findViewById(R.id.idLLReacoes);
            idLLReacoesVisiveis = itemView.findViewById(R.id.idLLReacoesVisiveis);
            txtTotalCompartilhamentos = itemView.findViewById(R.id.txtTotalCompartilhamentos);
            // qtdAmei is bound to the likes-count id of the layout, though onBindViewHolder writes
            // either a comment count or a vote total into it.
            qtdAmei = itemView.findViewById(R.id.textQtdCurtidasPostagemAbrir);
            textEstaCom = itemView.findViewById(R.id.textEstaCom);
            textEEstaCom = itemView.findViewById(R.id.textEEstaCom);
            textEstaComFulado = itemView.findViewById(R.id.textEstaComFulado);
            textEEstaComSiclano = itemView.findViewById(R.id.textEEstaComSiclano);
            txtTotalReacoes = itemView.findViewById(R.id.txtTotalReacoes);
            textEstaPensando = itemView.findViewById(R.id.textEstaPensando);
            textCompartilhouMsg = itemView.findViewById(R.id.textCompartilhouMsg);
            textQtdMarcadosPostagemAbrir = itemView.findViewById(R.id.textQtdMarcadosPostagemAbrir);
            descricao = itemView.findViewById(R.id.textDescricaoPostagemAbrir);
            nome = itemView.findViewById(R.id.textPerfilPostagemAbrir);
            hor = itemView.findViewById(R.id.textDataPostagemAbrir);
            txtRelacionamentoCom = itemView.findViewById(R.id.txtRelacionamentoCom);
            txtArrasteODedoUsuarioEnquete = itemView.findViewById(R.id.txtArrasteODedoUsuarioEnquete);
            txtMensagemFAPerguntaEnquete = itemView.findViewById(R.id.txtMensagemFAPerguntaEnquete);
            textoDescricaoLink = itemView.findViewById(R.id.textoDescricaoLink);
            txtMsgCliqueAquiGenail = itemView.findViewById(R.id.txtMsgCliqueAquiGenail);
            txtOu = itemView.findViewById(R.id.txtOu);
            btnCutirPostagem = itemView.findViewById(R.id.btnCutirPostagem);
            btnMensagemFAPerguntaNao = itemView.findViewById(R.id.btnMensagemFAPerguntaNao);
            btnMensagemFAPerguntaSim = itemView.findViewById(R.id.btnMensagemFAPerguntaSim);
            buttonSaberMais = itemView.findViewById(R.id.buttonSaberMais);
            legalButton = itemView.findViewById(R.id.legalButton);
            imagePostagemSelecionadaAbrir1 = itemView.findViewById(R.id.imagePostagemSelecionadaAbrir1);
            imagePostagemSelecionadaAbrir2 = itemView.findViewById(R.id.imagePostagemSelecionadaAbrir2);
            // fotoPostagem is the unnumbered post image, kept apart from the two numbered
            // candidate and relationship images.
            fotoPostagem = itemView.findViewById(R.id.imagePostagemSelecionadaAbrir);
            imgReacaoRelacionamento = itemView.findViewById(R.id.imgReacaoRelacionamento);
            imageIdAlbumMensagem = itemView.findViewById(R.id.imageIdAlbumMensagem);
            // The header photo view, set on every bind by the header step whatever the post's
            // kind.
            fotoPerfil = itemView.findViewById(R.id.imagePerfilPostagemAbrir);
            alterouFotoPerfil = itemView.findViewById(R.id.alterouFotoPerfil);
            lLOpcaoComLynk = itemView.findViewById(R.id.lLOpcaoComLynk);
            lLEnqueteSimples = itemView.findViewById(R.id.lLEnqueteSimples);
            llNomeEEstaCom = itemView.findViewById(R.id.llNomeEEstaCom);
            linearTipoAudio = itemView.findViewById(R.id.linearTipoAudio);
            lLTextoMsg = itemView.findViewById(R.id.lLTextoMsg);
            // The thirty-six reaction icons are looked up one by one; a layout that lacks them
            // leaves these fields null.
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
            imageInfoMensagem = itemView.findViewById(R.id.imageInfoMensagem);
            webView = itemView.findViewById(R.id.webView);
        }

    }
}
