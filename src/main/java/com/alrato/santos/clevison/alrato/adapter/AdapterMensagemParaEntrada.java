/*
 * Feeds a RecyclerView with MensagemParaFa items and turns each item's post-type string into one
 * of nine view types, each with its own item layout. getItemViewType maps the string to a number,
 * and onCreateViewHolder inflates the layout for that number. MyViewHolder then looks up every
 * view id that any of those layouts may hold, and onBindViewHolder hands five of those views to
 * AdapterMensagemGeral.preencher. Besides the list work, the class has helpers that make a
 * database push key, send a push notification to the receiver's stored token, share text to one
 * app, and queue a file download. The list and the context come from the constructor and are
 * shared by all of these methods.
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
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.alrato.santos.clevison.alrato.Notificacao.Data;
import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;
import com.alrato.santos.clevison.alrato.Notificacao.Token;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;
import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * The adapter keeps the list it was given, not a copy. Changes the caller makes to that list show
 * up here once RecyclerView is told the data changed, and getItemCount reads its size on each
 * call.
 */
public class AdapterMensagemParaEntrada extends RecyclerView.Adapter<AdapterMensagemParaEntrada.MyViewHolder> {

    private List<MensagemParaFa> listaMensagem;
    private Context context;

    /**
     * These are the view type numbers. getItemViewType returns them as bare literals, not through
     * these constants, so each constant must keep the value its branch there returns, or rows
     * would inflate the wrong layout.
     */
    private static final int TIPO_MENSAGEM_REMETENTE = 0;
    private static final int TIPO_MENSAGEM_DESTINATARIO = 1;
    private static final int TIPO_MENSAGEM_QUEM_E_O_MELHOR = 2;
    private static final int TIPO_MENSAGEM_GENIAL = 3;
    private static final int TIPO_MENSAGEM_DIARIO = 4;
    private static final int TIPO_MENSAGEM_SURPRESA = 5;
    private static final int TIPO_MENSAGEM_FOTO_PERFIL = 6;
    private static final int TIPO_MENSAGEM_DESAFIO = 7;
    private static final int TIPO_MENSAGEM_HOBBIE = 8;
    StorageReference storageReference;
    FirebaseStorage firebaseStorage;
    StorageReference ref;
    Uri uriFotoPostagem;
    Uri uriFotoPostagem1;

    /**
     * sendStoryNotification sends through this service, so it must hold one before that method
     * runs. Any exception from using it is caught and printed once per token.
     */
    APIService apiService;
    int voto1 = 0;
    int voto2 = 0;
    private AlertDialog alertDialogOpcoes;
    private String queeSurpresinha;
    private String queCorEscolhi;
    private String nomeMiguxoEscolhido;
    private String qAnimacaoEscolheu;
    private String chavMsg;
    private String nomeDoArquivo;
    private String tamFonteMsg;
    private String fundoMsg;
    private String eeNegrito;
    private String eeItalico;
    private String eeSublinhado;
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    private String jaAmou;
    private String jaCurtiu;
    private String chaveIdPostFavorita;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    private String letra0;
    private AlertDialog alertDialogLikex;
    private AlertDialog alertDialogRadio;
    boolean notify = false;

    /**
     * Both references are stored as given. The context is used again by enviaTexto to start the
     * share activity.
     */
    public AdapterMensagemParaEntrada(List<MensagemParaFa> listaMensagem, Context context) {
        this.listaMensagem = listaMensagem;
        this.context = context;
    }

    // Picks the item layout for each message type; unknown types get no view
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null only for a viewType outside 0 to 8. getItemViewType never returns such a
        // value, so every type it produces gets a layout.
        View itemLista = null;

        if (viewType == TIPO_MENSAGEM_REMETENTE) {
            // Each layout is inflated with attachToRoot false because RecyclerView adds the row to
            // the parent itself. Passing parent still lets the layout's own width and height
            // parameters apply.
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_para_fa, parent, false);
        } else if (viewType == TIPO_MENSAGEM_DESTINATARIO) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_estado_civil, parent, false);
        } else if (viewType == TIPO_MENSAGEM_QUEM_E_O_MELHOR) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_quem_e_o_melhor, parent, false);
        } else if (viewType == TIPO_MENSAGEM_GENIAL) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_msg_genio, parent, false);
        } else if (viewType == TIPO_MENSAGEM_DIARIO) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_previa_diario, parent, false);
        } else if (viewType == TIPO_MENSAGEM_SURPRESA) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_surpresa, parent, false);
        }  else if (viewType == TIPO_MENSAGEM_FOTO_PERFIL) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_troca_foto_perfil, parent, false);
        } else if (viewType == TIPO_MENSAGEM_DESAFIO) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_previa_desafio, parent, false);
        } else if (viewType == TIPO_MENSAGEM_HOBBIE) {
            itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mensagem_hobbie, parent, false);
        }

        return new MyViewHolder(itemLista);
    }




    //Enviar notificacoes


    public String gerarPushKey(){
        // Takes the key of a new pushed child of the reference that
        // ConfiguracaoFirebase.getFirebase() returns. No data is written here. The key is stored
        // in chavMsg and also returned, and each call replaces the one before it.
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    /**
     * Finds the receiver's token under the Tokens node and sends one notification per matching
     * child. It posts through apiService with a Retrofit callback, so the method returns before
     * anything is sent. Every argument is captured by the listener and by the Data it builds.
     */
    private void sendStoryNotification(String receiver, final String username, final String textoMensagem, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {
        // The logged-in user's data is read once, before the query. The same object is placed into
        // the Data for every token found.
        Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        try {

            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            // Token children are keyed by user id, so filtering on the key equal to receiver
            // matches at most one child. If the receiver has no stored token, the loop below runs
            // zero times and nothing is sent.
            Query query = tokens.orderByKey().equalTo(receiver);
            // A value listener stays attached after its first result. onDataChange therefore runs
            // on the first load and again each time the matching token changes, and each run sends
            // once more.
            query.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                        // The try sits inside the loop, so an exception while building or sending
                        // for one child is printed and the loop moves on to the next child.
                        try {
                            Token token = snapshot.getValue(Token.class);

                            // The title is built as username, a colon and a space, then the text.
                            // For username "u1" and text "oi" it reads "u1: oi". The type string
                            // is fixed as "gostouPostagem" whatever the caller passes, and
                            // receiver is passed in two argument slots.
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + textoMensagem, textoMensagem, receiver, dadosUsuLog, "gostouPostagem", receiver, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);
                            // The Sender pairs the payload with the device token read from the
                            // snapshot. A child that doesn't map to Token lands in the catch
                            // below.
                            Sender sender = new Sender(data, token.getToken());

                            apiService.sendNotification(sender)
                                    .enqueue(new Callback<MyResponse>() {
                                        @Override
                                        public void onResponse(@NonNull Call<MyResponse> call, @NonNull Response<MyResponse> response) {
                                            // The body is read only on HTTP 200. A body whose
                                            // success isn't 1 leads to no action, and onFailure is
                                            // empty too, so a failed send leaves nothing behind
                                            // besides what the network layer logs.
                                            if (response.code() == 200) {
                                                if (response.body().success != 1) {
                                                    //AGORA, O QUE EU FAÇO SE DER ERRO AQUI ?
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<MyResponse> call, @NonNull Throwable t) {
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            // The outer catch covers only setting up the query. Errors inside the callbacks happen
            // later and are handled by the inner catch.
            e.printStackTrace();
        }
    }//Fim notificao


    /***************************************************************************************************************
     ** Abrir Link de Texto WhatsApp **/

    public void enviaTexto(String caption){

        // Builds a plain-text ACTION_SEND intent carrying caption as its text. setPackage limits
        // it to the single app with the package name given, so no chooser appears.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, caption);
        share.setPackage("com.whatsapp");//send text
        share.setType("text/plain");
        // If no installed app has that package, startActivity throws ActivityNotFoundException,
        // which nothing here catches. A context that isn't an Activity would also need
        // FLAG_ACTIVITY_NEW_TASK, which is not set.
        context.startActivity(share);

    }

    /**************************************************************************************************************
     BAIXAR PDF
     **************************************************************************************************************/
    private void baixarPDF(Context context, String nomeArquivo, String extensao, String diretorio, String url){
        //Carrega Serviço para Downlad
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        //Recupera o link do arquivo
        Uri uri = Uri.parse( url );

        //Conectar ao destino
        DownloadManager.Request request = new DownloadManager.Request( uri );

        //Definir Notificacao
        request.setNotificationVisibility( DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED );
        // The file name is nomeArquivo followed directly by extensao, so extensao must include its
        // dot. For example "relatorio" plus ".pdf" gives "relatorio.pdf" in the app-specific
        // external folder diretorio. Android removes that folder when the app is uninstalled. The
        // id that enqueue returns is not kept, so nothing here follows the download once the
        // system has queued it.
        request.setDestinationInExternalFilesDir( context, diretorio, nomeArquivo + extensao );

        //Para iniciar Download
        downloadManager.enqueue( request );

    }

    /**
     * Preenche o que todas as linhas mostram: autor, foto do autor, texto, data e foto da
     * postagem. Cada layout tem só parte dessas views; as que faltam ficam null e são puladas.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only these five views are filled. Every other view in the holder keeps whatever state it
        // already had, since nothing in this class sets it.
        AdapterMensagemGeral.preencher(context, listaMensagem.get(position), holder.nome, holder.descricao,
                holder.hor, holder.fotoPerfil, holder.fotoPostagem);
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so it always matches the list's
        // current size.
        return listaMensagem.size();
    }

    //Esse método verifica o tipo de layout que será aberto.
    @Override
    public int getItemViewType(int position) {

        // The view type depends only on the post-type string of the item at this position. That
        // string must not be null, because each equals call is made on it.
        MensagemParaFa msgPraFa = listaMensagem.get(position);

        // Album, share and tag posts all use type 0, the same layout as the default branch at the
        // end.
        if( msgPraFa.getoQueEessaPostagem().equals("aAlbumF") ||
                msgPraFa.getoQueEessaPostagem().equals("compartilhou") ||
                msgPraFa.getoQueEessaPostagem().equals("marcou") ){
            return 0;

        }else if(msgPraFa.getoQueEessaPostagem().equals("mudouRelacionamento")){
            // Type 1 inflates adapter_mensagem_estado_civil and is chosen only for
            // "mudouRelacionamento".
            return 1;

        }else if(msgPraFa.getoQueEessaPostagem().equals("quemEOMelhor")){
            // "quemEOMelhor", "msgAdivinhe" and "msgSegredo" all return 2, so the three share the
            // adapter_mensagem_quem_e_o_melhor layout.
            return 2;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgAdivinhe")){
            return 2;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgSegredo")){
            return 2;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgGenial")){
            // Type 3 inflates adapter_mensagem_msg_genio and is chosen only for "msgGenial".
            return 3;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgSurpresa")){
            // Seven game and surprise strings return 5 here and in the branches below. For
            // example, "msgJogoMemoria" gives 5, which onCreateViewHolder turns into
            // adapter_mensagem_surpresa.
            return 5;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgJogoMemoria")){
            return 5;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgPapaPonto")){
            return 5;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgSorte")){
            return 5;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgPegueIsca")){
            return 5;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgTreineSuaMente")){
            return 5;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgRapidinha")){
            return 5;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgDiario")){
            // "msgDiario" returns 4. Its branch comes after the type 5 branches, but since the
            // checks compare exact strings, the order doesn't change the result.
            return 4;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgFotoPerfil")){
            // Both "msgFotoPerfil" and, further down, "msgCapaPerfil" return 6 and share the
            // adapter_mensagem_troca_foto_perfil layout.
            return 6;

        }else if(msgPraFa.getoQueEessaPostagem().equals("eUmHobbie")) {
            // Type 8 inflates adapter_mensagem_hobbie, and type 7 below, for "eUmDesafio",
            // inflates adapter_mensagem_previa_desafio.
            return 8;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgCapaPerfil")) {
            return 6;

        }else if(msgPraFa.getoQueEessaPostagem().equals("eUmDesafio")) {
            return 7;

        }
        else{
            // Any string not listed falls back to type 0, so an unknown post type still gets a row
            // instead of a null view.
            return 0;
        }
    }


    /**
     * One holder class serves all nine layouts, so it declares a field for every view any of them
     * may contain. It is an inner class, so each holder also keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nome, qtdAmei, descricao, hor, textQtdMarcadosPostagemAbrir, txtPreviaSalvarSim, txtPreviaSalvarNao,
                textCompartilhouMsg, textEstaPensando, textEstaCom, textEstaComFulado, textEEstaCom,
                textEEstaComSiclano, txtArrasteODedoUsuarioEnquete, textoDescricaoLink, txtMensagemFAPerguntaEnquete, txtOu, txtMsgCliqueAquiGenail ;
        Button btnMensagemFAPerguntaNao, btnMensagemFAPerguntaSim, btnCutirPostagem, buttonSaberMais;
        LikeButton legalButton;
        ImageView fotoPostagem, visualizarComentario, imagePreviaSalvar, imagePostagemSelecionadaAbrir2,
                imagePostagemSelecionadaAbrir1, imageCompartilharMensagem;
        ImageView imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao6, imageReacao7,
                imageReacao8, imageReacao9, imageReacao10, imageReacao11, imageReacao12, imageReacao13, imageReacao14, imageReacao15,
                imageReacao16, imageReacao17, imageReacao18, imageReacao19, imageReacao20, imageReacao21, imageReacao22, imageReacao23,
                imageReacao24, imageReacao25, imageReacao26, imageReacao27, imageReacao28, imageReacao29, imageReacao30, imageReacao31,
                imageReacao32, imageReacao33;
        ImageView txtReacao1, imageReacaoVisiveis1, imageReacaoVisiveis2, imageReacaoVisiveis3,
                imageReacaoVisiveis4, imageReacaoVisiveis5, imageReacaoVisiveis6, imageReacaoVisiveis7,
                imageReacaoVisiveis8, imageReacaoVisiveis9, imageReacaoVisiveis10, imageReacaoVisiveis11,
                imageReacaoVisiveis12, imageReacaoVisiveis13, imageReacaoVisiveis14, imageReacaoVisiveis15,
                imageReacaoVisiveis16, imageReacaoVisiveis17, imageReacaoVisiveis18, imageReacaoVisiveis19,
                imageReacaoVisiveis20, imageReacaoVisiveis21, imageReacaoVisiveis22, imageReacaoVisiveis23,
                imageReacaoVisiveis24, imageReacaoVisiveis25, imageReacaoVisiveis26, imageReacaoVisiveis27,
                imageReacaoVisiveis28, imageReacaoVisiveis29, imageReacaoVisiveis30, imageReacaoVisiveis31, imageReacaoVisiveis32,
                imageReacaoVisiveis33, imageReacaoVisiveis34, imageReacaoVisiveis35, imageReacaoVisiveis36, imageReacaoVisiveisLikeX,
                imageSuperReacao1, imageSuperReacao2, imageSuperReacao3;
        ImageButton imageIdAlbumMensagem, imageInfoMensagem;
        CircleImageView fotoPerfil, alterouFotoPerfil;
        ConstraintLayout contraintPostagem;
        LinearLayout linearSalvarPostagem, llNomeEEsta, llNomeEEstaCom, lLTextoMsg, linearLayout, linearTipoAudio,
                lLEnqueteSimples, lLOpcaoComLynk, lLReacoesVisiveis, llInfoCurtidas;
        WebView webView;
        ImageView imgReacaoRelacionamento, imageInfoMensagem2, imageInfoMensagem22;
        TextView txtRelacionamentoCom, txtTotalReacoes, txtTotalCompartilhamentos;
        HorizontalScrollView idLLReacoes, idLLReacoesVisiveis, lLSuperReacoes;

        /**
         * findViewById returns null for every id missing from the layout that was inflated, so in
         * any given row most of these fields are null. Code using them has to check for null or
         * know which layout the row came from.
         */
        public MyViewHolder(View view){
            super(view);
            txtOu = view.findViewById(R.id.txtOu);
            alterouFotoPerfil = view.findViewById(R.id.imageAlterouFotoPerfil);
            txtMsgCliqueAquiGenail = view.findViewById(R.id.txtMsgCliqueAquiGenail);
            llInfoCurtidas = view.findViewById(R.id.llInfoCurtidas);
            webView = view.findViewById(R.id.webView);
            imgReacaoRelacionamento = view.findViewById(R.id.imgReacaoRelacionamento);
            lLTextoMsg = view.findViewById(R.id.lLTextoMsg);
            llNomeEEstaCom = view.findViewById(R.id.llNomeEEstaCom);
            txtRelacionamentoCom = view.findViewById(R.id.txtRelacionamentoCom);
            idLLReacoes = view.findViewById(R.id.idLLReacoes);
            txtArrasteODedoUsuarioEnquete = view.findViewById(R.id.txtArrasteODedoUsuarioEnquete);
            btnMensagemFAPerguntaNao = view.findViewById(R.id.btnMensagemFAPerguntaNao);
            btnMensagemFAPerguntaSim = view.findViewById(R.id.btnMensagemFAPerguntaSim);
            textoDescricaoLink = view.findViewById(R.id.textoDescricaoLink);
            buttonSaberMais = view.findViewById(R.id.buttonSaberMais);
            txtMensagemFAPerguntaEnquete = view.findViewById(R.id.txtMensagemFAPerguntaEnquete);
            imageInfoMensagem = view.findViewById(R.id.imageInfoMensagem);
            imageInfoMensagem2 = view.findViewById(R.id.imageInfoMensagem2);
            // imageInfoMensagem22 and imageCompartilharMensagem below are both looked up with
            // R.id.imageCompartilharMensagem, so they always point to the same view, or are both
            // null.
            imageInfoMensagem22 = view.findViewById(R.id.imageCompartilharMensagem);
            btnCutirPostagem = view.findViewById(R.id.btnCutirPostagem);
            contraintPostagem = view.findViewById(R.id.contraintPostagem);
            idLLReacoesVisiveis = view.findViewById(R.id.idLLReacoesVisiveis);
            txtTotalReacoes = view.findViewById(R.id.txtTotalReacoes);
            lLReacoesVisiveis = view.findViewById(R.id.lLReacoesVisiveis);
            linearLayout = view.findViewById(R.id.linearLayout);
            lLSuperReacoes = view.findViewById(R.id.lLSuperReacoes);
            imageSuperReacao1 = view.findViewById(R.id.imageSuperReacao1);
            imageSuperReacao2 = view.findViewById(R.id.imageSuperReacao2);
            imageSuperReacao3 = view.findViewById(R.id.imageSuperReacao3);
            linearSalvarPostagem = view.findViewById(R.id.linearSalvarPostagem);
            imagePreviaSalvar = view.findViewById(R.id.imagePreviaSalvar);
            txtPreviaSalvarSim = view.findViewById(R.id.txtPreviaSalvarSim);
            txtPreviaSalvarNao = view.findViewById(R.id.txtPreviaSalvarNao);
            textCompartilhouMsg = view.findViewById(R.id.textCompartilhouMsg);
            txtTotalCompartilhamentos = view.findViewById(R.id.txtTotalCompartilhamentos);
            textQtdMarcadosPostagemAbrir = view.findViewById(R.id.textQtdMarcadosPostagemAbrir);
            txtReacao1 = view.findViewById(R.id.txtReacao1);
            llNomeEEsta = view.findViewById(R.id.llNomeEEsta);
            textEstaPensando = view.findViewById(R.id.textEstaPensando);
            imagePostagemSelecionadaAbrir2 = view.findViewById(R.id.imagePostagemSelecionadaAbrir2);
            imagePostagemSelecionadaAbrir1 = view.findViewById(R.id.imagePostagemSelecionadaAbrir1);
            textEstaCom = view.findViewById(R.id.textEstaCom);
            textEstaComFulado = view.findViewById(R.id.textEstaComFulado);
            textEEstaCom = view.findViewById(R.id.textEEstaCom);
            textEEstaComSiclano = view.findViewById(R.id.textEEstaComSiclano);

            imageIdAlbumMensagem = view.findViewById(R.id.imageIdAlbumMensagem);
            // These ids are the ones onBindViewHolder relies on: the author photo, the post image,
            // and below them the author name, the description and the date text in hor.
            fotoPerfil = view.findViewById(R.id.imagePerfilPostagemAbrir);
            fotoPostagem = view.findViewById(R.id.imagePostagemSelecionadaAbrir);
            imageCompartilharMensagem = view.findViewById(R.id.imageCompartilharMensagem);
            nome = view.findViewById(R.id.textPerfilPostagemAbrir);
            qtdAmei = view.findViewById(R.id.textQtdCurtidasPostagemAbrir);
            descricao = view.findViewById(R.id.textDescricaoPostagemAbrir);
            visualizarComentario = view.findViewById(R.id.imageComentarioMensagem);
            // legalButton comes from the third-party LikeButton widget, looked up by the id
            // star_button3.
            legalButton = view.findViewById(R.id.star_button3);
            hor = view.findViewById(R.id.textDataPostagemAbrir);
            linearTipoAudio = view.findViewById(R.id.linearTipoAudio);
            lLEnqueteSimples = view.findViewById(R.id.lLEnqueteSimples);
            lLOpcaoComLynk = view.findViewById(R.id.lLOpcaoComLynk);

            // The thirty-three reaction images are looked up one by one. Their ids run from
            // imageReacao1 to imageReacao33 in step with the field names.
            imageReacao1 = view.findViewById(R.id.imageReacao1);
            imageReacao2 = view.findViewById(R.id.imageReacao2);
            imageReacao3 = view.findViewById(R.id.imageReacao3);
            imageReacao4 = view.findViewById(R.id.imageReacao4);
            imageReacao5 = view.findViewById(R.id.imageReacao5);
            imageReacao6 = view.findViewById(R.id.imageReacao6);
            imageReacao7 = view.findViewById(R.id.imageReacao7);
            imageReacao8 = view.findViewById(R.id.imageReacao8);
            imageReacao9 = view.findViewById(R.id.imageReacao9);
            imageReacao10 = view.findViewById(R.id.imageReacao10);
            imageReacao11 = view.findViewById(R.id.imageReacao11);
            imageReacao12 = view.findViewById(R.id.imageReacao12);
            imageReacao13 = view.findViewById(R.id.imageReacao13);
            imageReacao14 = view.findViewById(R.id.imageReacao14);
            imageReacao15 = view.findViewById(R.id.imageReacao15);
            imageReacao16 = view.findViewById(R.id.imageReacao16);
            imageReacao17 = view.findViewById(R.id.imageReacao17);
            imageReacao18 = view.findViewById(R.id.imageReacao18);
            imageReacao19 = view.findViewById(R.id.imageReacao19);
            imageReacao20 = view.findViewById(R.id.imageReacao20);
            imageReacao21 = view.findViewById(R.id.imageReacao21);
            imageReacao22 = view.findViewById(R.id.imageReacao22);
            imageReacao23 = view.findViewById(R.id.imageReacao23);
            imageReacao24 = view.findViewById(R.id.imageReacao24);
            imageReacao25 = view.findViewById(R.id.imageReacao25);
            imageReacao26 = view.findViewById(R.id.imageReacao26);
            imageReacao27 = view.findViewById(R.id.imageReacao27);
            imageReacao28 = view.findViewById(R.id.imageReacao28);
            imageReacao29 = view.findViewById(R.id.imageReacao29);
            imageReacao30 = view.findViewById(R.id.imageReacao30);
            imageReacao31 = view.findViewById(R.id.imageReacao31);
            imageReacao32 = view.findViewById(R.id.imageReacao32);
            imageReacao33 = view.findViewById(R.id.imageReacao33);

            // The visible-reaction images follow the same pattern, numbered 1 to 36, plus one more
            // for the LikeX reaction at the end of this block.
            imageReacaoVisiveis1 = view.findViewById(R.id.imageReacaoVisiveis1);
            imageReacaoVisiveis2 = view.findViewById(R.id.imageReacaoVisiveis2);
            imageReacaoVisiveis3 = view.findViewById(R.id.imageReacaoVisiveis3);
            imageReacaoVisiveis4 = view.findViewById(R.id.imageReacaoVisiveis4);
            imageReacaoVisiveis5 = view.findViewById(R.id.imageReacaoVisiveis5);
            imageReacaoVisiveis6 = view.findViewById(R.id.imageReacaoVisiveis6);
            imageReacaoVisiveis7 = view.findViewById(R.id.imageReacaoVisiveis7);
            imageReacaoVisiveis8 = view.findViewById(R.id.imageReacaoVisiveis8);
            imageReacaoVisiveis9 = view.findViewById(R.id.imageReacaoVisiveis9);
            imageReacaoVisiveis10 = view.findViewById(R.id.imageReacaoVisiveis10);
            imageReacaoVisiveis11 = view.findViewById(R.id.imageReacaoVisiveis11);
            imageReacaoVisiveis12 = view.findViewById(R.id.imageReacaoVisiveis12);
            imageReacaoVisiveis13 = view.findViewById(R.id.imageReacaoVisiveis13);
            imageReacaoVisiveis14 = view.findViewById(R.id.imageReacaoVisiveis14);
            imageReacaoVisiveis15 = view.findViewById(R.id.imageReacaoVisiveis15);
            imageReacaoVisiveis16 = view.findViewById(R.id.imageReacaoVisiveis16);
            imageReacaoVisiveis17 = view.findViewById(R.id.imageReacaoVisiveis17);
            imageReacaoVisiveis18 = view.findViewById(R.id.imageReacaoVisiveis18);
            imageReacaoVisiveis19 = view.findViewById(R.id.imageReacaoVisiveis19);
            imageReacaoVisiveis20 = view.findViewById(R.id.imageReacaoVisiveis20);
            imageReacaoVisiveis21 = view.findViewById(R.id.imageReacaoVisiveis21);
            imageReacaoVisiveis22 = view.findViewById(R.id.imageReacaoVisiveis22);
            imageReacaoVisiveis23 = view.findViewById(R.id.imageReacaoVisiveis23);
            imageReacaoVisiveis24 = view.findViewById(R.id.imageReacaoVisiveis24);
            imageReacaoVisiveis25 = view.findViewById(R.id.imageReacaoVisiveis25);
            imageReacaoVisiveis26 = view.findViewById(R.id.imageReacaoVisiveis26);
            imageReacaoVisiveis27 = view.findViewById(R.id.imageReacaoVisiveis27);
            imageReacaoVisiveis28 = view.findViewById(R.id.imageReacaoVisiveis28);
            imageReacaoVisiveis29 = view.findViewById(R.id.imageReacaoVisiveis29);
            imageReacaoVisiveis30 = view.findViewById(R.id.imageReacaoVisiveis30);
            imageReacaoVisiveis31 = view.findViewById(R.id.imageReacaoVisiveis31);
            imageReacaoVisiveis32 = view.findViewById(R.id.imageReacaoVisiveis32);
            imageReacaoVisiveis33 = view.findViewById(R.id.imageReacaoVisiveis33);

            imageReacaoVisiveis34 = view.findViewById(R.id.imageReacaoVisiveis34);
            imageReacaoVisiveis35 = view.findViewById(R.id.imageReacaoVisiveis35);
            imageReacaoVisiveis36 = view.findViewById(R.id.imageReacaoVisiveis36);
            imageReacaoVisiveisLikeX = view.findViewById(R.id.imageReacaoVisiveisLikeX);

        }
    }
}
