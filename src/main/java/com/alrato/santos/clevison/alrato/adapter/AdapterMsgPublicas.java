/*
 * Shows a list of public posts in a RecyclerView and picks one of seven row layouts for each post
 * from its type string. getItemViewType turns that string into a number from 0 to 6,
 * onCreateViewHolder inflates the layout for that number, and MyViewHolder looks up a fixed set of
 * views by id, leaving null the ones that layout lacks. Binding hands the same five views to
 * AdapterMensagemGeral.preencher for every row kind. The adapter also has helpers that send one
 * push notification per stored device token through Retrofit, share text through an ACTION_SEND
 * intent, and queue a file download with DownloadManager.
 */
package com.alrato.santos.clevison.alrato.adapter;

import com.like.LikeButton;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import java.util.List;
import android.app.DownloadManager;
import android.content.Intent;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.support.constraint.ConstraintLayout;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;


/**
 * The adapter keeps the list passed to the constructor, not a copy, so the caller's later edits to
 * it appear only after the caller notifies the adapter, as RecyclerView requires.
 */
public class AdapterMsgPublicas extends RecyclerView.Adapter<AdapterMsgPublicas.MyViewHolder> {

    private List<MensagemParaFa> listaMensagem;
    private AlertDialog alertDialogOpcoes, alertDialogRadio, alertDialogLikex;
    private Context context;
    APIService apiService;
    /**
     * These view type numbers are matched in onCreateViewHolder, but getItemViewType returns the
     * bare literals 0 to 6. Renumbering a constant here without changing those literals would send
     * posts to the wrong layout.
     */
    private static final int TIPO_MENSAGEM_REMETENTE = 0;
    private static final int TIPO_MENSAGEM_DESTINATARIO = 1;
    private static final int TIPO_MENSAGEM_QUEM_E_O_MELHOR = 2;
    private static final int TIPO_MENSAGEM_GENIAL = 3;
    private static final int TIPO_MENSAGEM_DIARIO = 4;
    private static final int TIPO_MENSAGEM_SURPRESA = 5;
    private static final int TIPO_MENSAGEM_FOTO_PERFIL = 6;

    private String nomeDoArquivo, fundoMsg, tamFonteMsg, queCorEscolhi, queeSurpresinha, jaCurtiu, chavMsg, eeNegrito, eeItalico, eeSublinhado, jaAmou, chaveIdPostFavorita, nomeMiguxoEscolhido, qAnimacaoEscolheu;
    boolean notify = false;
    Uri uriFotoPostagem, uriFotoPostagem1;

    StorageReference storageReference, ref;
    FirebaseStorage firebaseStorage;

    /**
     * The context given here is the one enviaTexto later uses to start the share intent.
     */
    public AdapterMsgPublicas(List<MensagemParaFa> lista, Context c) {
        this.listaMensagem = lista;
        this.context = c;
    }

    /**
     * Each viewType has its own branch, and attachToRoot is false so RecyclerView adds the row to
     * the parent itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // item stays null only for a viewType outside 0 to 6, and getItemViewType never returns
        // one.
        View item = null;

        if(viewType == TIPO_MENSAGEM_REMETENTE) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_para_fa, parent, false);
        }else if(viewType == TIPO_MENSAGEM_DESTINATARIO) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_estado_civil, parent, false);
        } else if(viewType == TIPO_MENSAGEM_QUEM_E_O_MELHOR) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_quem_e_o_melhor, parent, false);
        } else if(viewType == TIPO_MENSAGEM_GENIAL) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_msg_genio, parent, false);
        } else if(viewType == TIPO_MENSAGEM_DIARIO) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_previa_diario, parent, false);
        } else if(viewType == TIPO_MENSAGEM_SURPRESA) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_surpresa, parent, false);
        }else if(viewType == TIPO_MENSAGEM_FOTO_PERFIL) {
            item = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_troca_foto_perfil, parent, false);
        }

        // The holder looks up its views once here, so binding and recycling do not search the view
        // tree again.
        return new MyViewHolder(item);
    }




    public String gerarPushKey() {

        // push() makes a new child key on the client without writing anything, and getKey returns
        // it. The key is also kept in chavMsg, and each call overwrites it.
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    // envia notificação para cada token registrado do destinatário
    private void sendStoryNotification(String receiver, final String username, final String mens, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {

        // The logged-in user's data is read once, before the query starts, and the same object
        // goes into every Data built in the callback below.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        try {

            // This queries the Tokens node for the child whose key equals receiver. Sibling keys
            // are unique, so the loop below sees at most one entry. addValueEventListener stays
            // registered, so onDataChange runs now and runs again whenever that entry changes.
            FirebaseDatabase.getInstance().getReference("Tokens").orderByKey().equalTo(receiver).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // If no entry is stored for receiver, the snapshot has no children and nothing
                    // is sent.
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        // Each entry gets its own try, so if building or sending one notification
                        // throws, the error is printed and the loop moves on to the next entry.
                        try {

                            Token token = snapshot1.getValue(Token.class);
                            // The title joins the sender name and the text, so username "x" and
                            // mens "liked it" give "x: liked it", while mens alone is the body.
                            // Data takes its arguments by position, so reordering them changes
                            // which Data field each value lands in.
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + mens, mens, receiver,dadosUsuLog, "gostouPostagem", receiver, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);
                            // Sender pairs the payload with the device token string read from the
                            // stored entry.
                            Sender sender = new Sender(data, token.getToken());

                            // enqueue returns at once, and Retrofit runs the callback later, when
                            // the request completes.
                            apiService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // The response body is read only for HTTP 200. Any other
                                    // status code, and any transport failure reported through
                                    // onFailure, ends with no action and no retry.
                                    if (response.code() == 200) {
                                        int success = response.body().success;
                                    }
                                }

                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {

                                }
                            });


                        } catch (Exception es) {

                            es.printStackTrace();

                        }

                    }
                }

                // If the query is cancelled, for example because the database rules refuse the
                // read, the callback ends with no action and no notification is sent.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        } catch (Exception e) {

            // This catches only what is thrown while the query is built and attached. Errors
            // inside the callbacks are caught by the inner try instead.
            e.printStackTrace();

        }
    }

    /**
     * Shares textInfo as plain text with one app only. setPackage limits the ACTION_SEND target to
     * the named package, so no chooser appears, and startActivity throws ActivityNotFoundException
     * when that package is missing or cannot handle the intent.
     */
    public void enviaTexto(String textInfo) {
        final Intent intent = new Intent();

        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, textInfo);
        intent.setPackage("com.whatsapp");
        intent.setType("text/plain");

        // The intent does not set FLAG_ACTIVITY_NEW_TASK, and Android requires that flag when
        // starting an activity from a non-Activity context. The context given to the constructor
        // is therefore expected to be an Activity.
        context.startActivity(intent);
    }

    /**
     * Queues a download of url with the system DownloadManager and returns without waiting. The
     * file is saved in this app's external files directory, under pasta. The context parameter,
     * not the adapter field, supplies both the service and the destination.
     */
    private void baixarPDF(Context context,String nomeArquivo,String extensao,String pasta,String url) {

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Uri.parse does not validate the url. DownloadManager.Request accepts only http and https
        // and throws IllegalArgumentException for any other scheme.
        Uri uri = Uri.parse(url);
        DownloadManager.Request  request = new DownloadManager.Request(uri);
        // The system notification stays visible while the file downloads and remains after it
        // completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // nomeArquivo and extensao are joined with no separator, so extensao must include its dot:
        // "manual" and ".pdf" give "manual.pdf", while "pdf" would give "manualpdf".
        request.setDestinationInExternalFilesDir(context, pasta,   nomeArquivo +extensao);
        // enqueue returns an id for the download, and this code does not keep it, so it cannot
        // check or cancel the download later.
        downloadManager.enqueue(request);

    }

    /**
     * Preenche o que todas as linhas mostram: autor, foto do autor, texto, data e foto da
     * postagem. Cada layout tem só parte dessas views; as que faltam ficam null e são puladas.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position indexes listaMensagem, the same list getItemCount measures. Only these five
        // holder views are passed on, and no other holder field is set during binding.
        AdapterMensagemGeral.preencher(context, listaMensagem.get(position), holder.nome, holder.descricao,
                holder.hor, holder.fotoPerfil, holder.fotoPostagem);
    }

    @Override
    public int getItemCount() {
        // RecyclerView reads this on every layout pass, so it must match the list contents the
        // adapter was last notified about.
        return listaMensagem.size();
    }

    // escolhe o layout conforme o tipo da postagem
    @Override
    public int getItemViewType(int position) {

        // Each branch calls equals on getoQueEessaPostagem(), so a post whose type is null throws
        // NullPointerException here. A type matches only when its text is exactly equal, case
        // included.
        MensagemParaFa mensagemParaFa = listaMensagem.get(position);
        // Several type strings share a layout: "aAlbumF", "compartilhou" and "marcou" give 0,
        // "quemEOMelhor", "msgAdivinhe" and "msgSegredo" give 2, and "msgSurpresa" and
        // "msgRapidinha" give 5.
        if (mensagemParaFa.getoQueEessaPostagem().equals("aAlbumF")) {
            return 0;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("compartilhou")) {
            return 0;
        }else if(mensagemParaFa.getoQueEessaPostagem().equals("marcou")) {
            return 0;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("mudouRelacionamento")) {
            return 1;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("quemEOMelhor")) {
            return 2;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgAdivinhe")) {
            return 2;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgSegredo")) {
            return 2;
        }else if (mensagemParaFa.getoQueEessaPostagem().equals("msgGenial")) {
            return 3;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgSurpresa")) {
            return 5;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgRapidinha")) {
            return 5;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgDiario")) {
            return 4;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgFotoPerfil")) {
            return 6;
        }
        // Any type not listed above falls back to 0, the layout for TIPO_MENSAGEM_REMETENTE.
        return 0;
    }


    /**
     * Holds the item views of a post and looks each one up by its id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ameiButton, likeButton;
        CircleImageView alterouFotoPerfil;
        TextView txtMsgCliqueAquiGenail;
        LinearLayout llInfoCurtidas;
        WebView webView;
        ImageView imgReacaoRelacionamento;
        LinearLayout lLTextoMsg, llNomeEEstaCom;
        TextView txtRelacionamentoCom;
        HorizontalScrollView idLLReacoes;
        TextView txtArrasteODedoUsuarioEnquete;
        Button btnMensagemFAPerguntaNao, btnMensagemFAPerguntaSim;
        TextView textoDescricaoLink;
        Button buttonSaberMais;
        TextView txtMensagemFAPerguntaEnquete;
        ImageButton imageInfoMensagem;
        ImageView imageInfoMensagem2, imageInfoMensagem22;
        Button btnCutirPostagem;
        ConstraintLayout contraintPostagem;
        HorizontalScrollView idLLReacoesVisiveis;
        TextView txtTotalReacoes;
        LinearLayout lLReacoesVisiveis, linearLayout;
        HorizontalScrollView lLSuperReacoes;
        ImageView imageSuperReacao1, imageSuperReacao2, imageSuperReacao3;
        LinearLayout linearSalvarPostagem;
        ImageView imagePreviaSalvar;
        TextView txtPreviaSalvarSim, txtPreviaSalvarNao, textCompartilhouMsg, txtTotalCompartilhamentos, textQtdMarcadosPostagemAbrir;
        ImageView txtReacao1;
        LinearLayout llNomeEEsta;
        TextView textEstaPensando;
        ImageView imagePostagemSelecionadaAbrir2, imagePostagemSelecionadaAbrir1;
        TextView textEstaCom, textEstaComFulado, textEEstaCom, textEEstaComSiclano;
        ImageButton imageIdAlbumMensagem;
        CircleImageView fotoPerfil;
        ImageView fotoPostagem;
        ImageView imageCompartilharMensagem;
        TextView nome;
        TextView qtdAmei;
        TextView descricao;
        ImageView visualizarComentario;
        LikeButton legalButton;
        TextView hor;
        LinearLayout linearTipoAudio;
        LinearLayout lLEnqueteSimples;
        LinearLayout lLOpcaoComLynk;
        ImageView imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao6, imageReacao7,
        imageReacao8, imageReacao9, imageReacao10, imageReacao11, imageReacao12, imageReacao13, imageReacao14, imageReacao15
        , imageReacao16, imageReacao17, imageReacao18, imageReacao19, imageReacao20, imageReacao21, imageReacao22,
        imageReacao23, imageReacao24, imageReacao25, imageReacao26, imageReacao27, imageReacao28, imageReacao29,
        imageReacao30, imageReacao31, imageReacao32, imageReacao33;
        ImageView imageReacaoVisiveis1, imageReacaoVisiveis2, imageReacaoVisiveis3, imageReacaoVisiveis4, imageReacaoVisiveis5, imageReacaoVisiveis6, imageReacaoVisiveis7,
                imageReacaoVisiveis8, imageReacaoVisiveis9, imageReacaoVisiveis10, imageReacaoVisiveis11, imageReacaoVisiveis12, imageReacaoVisiveis13, imageReacaoVisiveis14, imageReacaoVisiveis15
                , imageReacaoVisiveis16, imageReacaoVisiveis17, imageReacaoVisiveis18, imageReacaoVisiveis19, imageReacaoVisiveis20, imageReacaoVisiveis21, imageReacaoVisiveis22,
                imageReacaoVisiveis23, imageReacaoVisiveis24, imageReacaoVisiveis25, imageReacaoVisiveis26, imageReacaoVisiveis27, imageReacaoVisiveis28, imageReacaoVisiveis29,
                imageReacaoVisiveis30, imageReacaoVisiveis31, imageReacaoVisiveis32, imageReacaoVisiveis33, imageReacaoVisiveis34,imageReacaoVisiveis35,imageReacaoVisiveis36,
                imageReacaoVisiveisLikeX;

        /**
         * findViewById searches only inside this row, and each layout has just some of these ids.
         * RecyclerView reuses a holder only for rows of the same view type, so which fields are
         * null stays fixed for each layout over the holder's whole life.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            alterouFotoPerfil = (CircleImageView) itemView.findViewById(R.id.imageAlterouFotoPerfil);
            txtMsgCliqueAquiGenail = (TextView) itemView.findViewById(R.id.txtMsgCliqueAquiGenail);
            llInfoCurtidas = (LinearLayout) itemView.findViewById(R.id.llInfoCurtidas);
            webView = (WebView) itemView.findViewById(R.id.webView);
            imgReacaoRelacionamento = (ImageView) itemView.findViewById(R.id.imgReacaoRelacionamento);
            lLTextoMsg = (LinearLayout) itemView.findViewById(R.id.lLTextoMsg);
            llNomeEEstaCom = (LinearLayout) itemView.findViewById(R.id.llNomeEEstaCom);
            txtRelacionamentoCom = (TextView) itemView.findViewById(R.id.txtRelacionamentoCom);
            idLLReacoes = (HorizontalScrollView) itemView.findViewById(R.id.idLLReacoes);
            txtArrasteODedoUsuarioEnquete = (TextView) itemView.findViewById(R.id.txtArrasteODedoUsuarioEnquete);
            btnMensagemFAPerguntaNao = (Button) itemView.findViewById(R.id.btnMensagemFAPerguntaNao);
            btnMensagemFAPerguntaSim = (Button) itemView.findViewById(R.id.btnMensagemFAPerguntaSim);
            textoDescricaoLink = (TextView) itemView.findViewById(R.id.textoDescricaoLink);
            buttonSaberMais = (Button) itemView.findViewById(R.id.buttonSaberMais);
            txtMensagemFAPerguntaEnquete = (TextView) itemView.findViewById(R.id.txtMensagemFAPerguntaEnquete);
            imageInfoMensagem = (ImageButton) itemView.findViewById(R.id.imageInfoMensagem);
            imageInfoMensagem2 = (ImageView) itemView.findViewById(R.id.imageInfoMensagem2);
            // This looks up R.id.imageCompartilharMensagem, the same id used for
            // imageCompartilharMensagem below, so both fields refer to one view and a change made
            // through either shows in both.
            imageInfoMensagem22 = (ImageView) itemView.findViewById(R.id.imageCompartilharMensagem);
            btnCutirPostagem = (Button) itemView.findViewById(R.id.btnCutirPostagem);
            contraintPostagem = (ConstraintLayout) itemView.findViewById(R.id.contraintPostagem);
            idLLReacoesVisiveis = (HorizontalScrollView) itemView.findViewById(R.id.idLLReacoesVisiveis);
            txtTotalReacoes = (TextView) itemView.findViewById(R.id.txtTotalReacoes);
            lLReacoesVisiveis = (LinearLayout) itemView.findViewById(R.id.lLReacoesVisiveis);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            lLSuperReacoes = (HorizontalScrollView) itemView.findViewById(R.id.lLSuperReacoes);
            imageSuperReacao1 = (ImageView) itemView.findViewById(R.id.imageSuperReacao1);
            imageSuperReacao2 = (ImageView) itemView.findViewById(R.id.imageSuperReacao2);
            imageSuperReacao3 = (ImageView) itemView.findViewById(R.id.imageSuperReacao3);
            linearSalvarPostagem = (LinearLayout) itemView.findViewById(R.id.linearSalvarPostagem);
            imagePreviaSalvar = (ImageView) itemView.findViewById(R.id.imagePreviaSalvar);
            txtPreviaSalvarSim = (TextView) itemView.findViewById(R.id.txtPreviaSalvarSim);
            txtPreviaSalvarNao = (TextView) itemView.findViewById(R.id.txtPreviaSalvarNao);
            textCompartilhouMsg = (TextView) itemView.findViewById(R.id.textCompartilhouMsg);
            txtTotalCompartilhamentos = (TextView) itemView.findViewById(R.id.txtTotalCompartilhamentos);
            textQtdMarcadosPostagemAbrir = (TextView) itemView.findViewById(R.id.textQtdMarcadosPostagemAbrir);
            txtReacao1 = (ImageView) itemView.findViewById(R.id.txtReacao1);
            llNomeEEsta = (LinearLayout) itemView.findViewById(R.id.llNomeEEsta);
            textEstaPensando = (TextView) itemView.findViewById(R.id.textEstaPensando);
            imagePostagemSelecionadaAbrir2 = (ImageView) itemView.findViewById(R.id.imagePostagemSelecionadaAbrir2);
            imagePostagemSelecionadaAbrir1 = (ImageView) itemView.findViewById(R.id.imagePostagemSelecionadaAbrir1);
            //TextView com o nome da pessoa ao lado da bolinha selecionada
            textEstaCom = (TextView) itemView.findViewById(R.id.textEstaCom);
            textEstaComFulado = (TextView) itemView.findViewById(R.id.textEstaComFulado);
            textEEstaCom = (TextView) itemView.findViewById(R.id.textEEstaCom);
            textEEstaComSiclano = (TextView) itemView.findViewById(R.id.textEEstaComSiclano);
            imageIdAlbumMensagem = (ImageButton) itemView.findViewById(R.id.imageIdAlbumMensagem);
            // fotoPerfil, fotoPostagem, nome, descricao and hor are the five views that
            // onBindViewHolder hands to AdapterMensagemGeral.preencher, so changing any of their
            // ids affects every row kind.
            fotoPerfil = (CircleImageView) itemView.findViewById(R.id.imagePerfilPostagemAbrir);
            fotoPostagem = (ImageView) itemView.findViewById(R.id.imagePostagemSelecionadaAbrir);
            imageCompartilharMensagem = (ImageView) itemView.findViewById(R.id.imageCompartilharMensagem);
            nome = (TextView) itemView.findViewById(R.id.textPerfilPostagemAbrir);
            qtdAmei = (TextView) itemView.findViewById(R.id.textQtdCurtidasPostagemAbrir);
            descricao = (TextView) itemView.findViewById(R.id.textDescricaoPostagemAbrir);
            visualizarComentario = (ImageView) itemView.findViewById(R.id.imageComentarioMensagem);
            legalButton = (LikeButton) itemView.findViewById(R.id.star_button3);
            hor = (TextView) itemView.findViewById(R.id.textDataPostagemAbrir);
            linearTipoAudio = (LinearLayout) itemView.findViewById(R.id.linearTipoAudio);
            lLEnqueteSimples = (LinearLayout) itemView.findViewById(R.id.lLEnqueteSimples);
            lLOpcaoComLynk = (LinearLayout) itemView.findViewById(R.id.lLOpcaoComLynk);
            // The reaction images are found one by one through numbered ids. Adding a reaction
            // needs a new field, the matching id in the layouts and a new lookup here.
            imageReacao1 = (ImageView) itemView.findViewById(R.id.imageReacao1);
            imageReacao2 = (ImageView) itemView.findViewById(R.id.imageReacao2);
            imageReacao3 = (ImageView) itemView.findViewById(R.id.imageReacao3);
            imageReacao4 = (ImageView) itemView.findViewById(R.id.imageReacao4);
            imageReacao5 = (ImageView) itemView.findViewById(R.id.imageReacao5);
            imageReacao6 = (ImageView) itemView.findViewById(R.id.imageReacao6);
            imageReacao7 = (ImageView) itemView.findViewById(R.id.imageReacao7);
            imageReacao8 = (ImageView) itemView.findViewById(R.id.imageReacao8);
            imageReacao9 = (ImageView) itemView.findViewById(R.id.imageReacao9);
            imageReacao10 = (ImageView) itemView.findViewById(R.id.imageReacao10);
            imageReacao11 = (ImageView) itemView.findViewById(R.id.imageReacao11);
            imageReacao12 = (ImageView) itemView.findViewById(R.id.imageReacao12);
            imageReacao13 = (ImageView) itemView.findViewById(R.id.imageReacao13);
            imageReacao14 = (ImageView) itemView.findViewById(R.id.imageReacao14);
            imageReacao15 = (ImageView) itemView.findViewById(R.id.imageReacao15);
            imageReacao16 = (ImageView) itemView.findViewById(R.id.imageReacao16);
            imageReacao17 = (ImageView) itemView.findViewById(R.id.imageReacao17);
            imageReacao18 = (ImageView) itemView.findViewById(R.id.imageReacao18);
            imageReacao19 = (ImageView) itemView.findViewById(R.id.imageReacao19);
            imageReacao20 = (ImageView) itemView.findViewById(R.id.imageReacao20);
            imageReacao21 = (ImageView) itemView.findViewById(R.id.imageReacao21);
            imageReacao22 = (ImageView) itemView.findViewById(R.id.imageReacao22);
            imageReacao23 = (ImageView) itemView.findViewById(R.id.imageReacao23);
            imageReacao24 = (ImageView) itemView.findViewById(R.id.imageReacao24);
            imageReacao25 = (ImageView) itemView.findViewById(R.id.imageReacao25);
            imageReacao26 = (ImageView) itemView.findViewById(R.id.imageReacao26);
            imageReacao27 = (ImageView) itemView.findViewById(R.id.imageReacao27);
            imageReacao28 = (ImageView) itemView.findViewById(R.id.imageReacao28);
            imageReacao29 = (ImageView) itemView.findViewById(R.id.imageReacao29);
            imageReacao30 = (ImageView) itemView.findViewById(R.id.imageReacao30);
            imageReacao31 = (ImageView) itemView.findViewById(R.id.imageReacao31);
            imageReacao32 = (ImageView) itemView.findViewById(R.id.imageReacao32);
            imageReacao33 = (ImageView) itemView.findViewById(R.id.imageReacao33);
            // The visible reaction series runs from 1 to 36 and is separate from the 33
            // imageReacao views above, so the numbers in the two series do not line up with each
            // other.
            imageReacaoVisiveis1 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis1);
            imageReacaoVisiveis2 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis2);
            imageReacaoVisiveis3 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis3);
            imageReacaoVisiveis4 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis4);
            imageReacaoVisiveis5 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis5);
            imageReacaoVisiveis6 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis6);
            imageReacaoVisiveis7 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis7);
            imageReacaoVisiveis8 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis8);
            imageReacaoVisiveis9 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis9);
            imageReacaoVisiveis10 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis10);
            imageReacaoVisiveis11 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis11);
            imageReacaoVisiveis12 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis12);
            imageReacaoVisiveis13 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis13);
            imageReacaoVisiveis14 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis14);
            imageReacaoVisiveis15 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis15);
            imageReacaoVisiveis16 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis16);
            imageReacaoVisiveis17 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis17);
            imageReacaoVisiveis18 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis18);
            imageReacaoVisiveis19 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis19);
            imageReacaoVisiveis20 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis20);
            imageReacaoVisiveis21 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis21);
            imageReacaoVisiveis22 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis22);
            imageReacaoVisiveis23 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis23);
            imageReacaoVisiveis24 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis24);
            imageReacaoVisiveis25 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis25);
            imageReacaoVisiveis26 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis26);
            imageReacaoVisiveis27 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis27);
            imageReacaoVisiveis28 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis28);
            imageReacaoVisiveis29 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis29);
            imageReacaoVisiveis30 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis30);
            imageReacaoVisiveis31 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis31);
            imageReacaoVisiveis32 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis32);
            imageReacaoVisiveis33 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis33);
            imageReacaoVisiveis34 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis34);
            imageReacaoVisiveis35 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis35);
            imageReacaoVisiveis36 = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveis36);
            imageReacaoVisiveisLikeX = (ImageView) itemView.findViewById(R.id.imageReacaoVisiveisLikeX);
        }
    }
}
