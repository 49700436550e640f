package com.alrato.santos.clevison.alrato.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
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
import com.alrato.santos.clevison.alrato.R;
import com.alrato.santos.clevison.alrato.fragment.APIService;
import com.alrato.santos.clevison.alrato.helper.ConfiguracaoFirebase;
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.MensagemParaFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter for the list of MensagemParaFa messages. Each item's getoQueEessaPostagem() value
 * decides which layout type it is shown with.
 */
public class AdapterMensagemParaEntrada extends RecyclerView.Adapter<AdapterMensagemParaEntrada.MyViewHolder> {

    private List<MensagemParaFa> listaMensagem;
    private Context context;
    private String chavMsg;


    //Enviar notificacoes
    APIService apiService;


    /**
     * push() only creates a new unique child key on the client and writes nothing. The key is kept
     * in chavMsg, so each call replaces the previous one.
     */
    public String gerarPushKey(){
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    /**
     * Looks up the receiver's device token under "Tokens" and sends one notification per token
     * found through apiService. apiService must be set before this runs.
     */
    private void sendStoryNotification(String receiver, final String username, final String textoMensagem, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {
        // Read once, before the query, and captured by the listener, so every send uses the
        // logged-in user's data from this moment.
        Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        try {

            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            // Child keys are unique, so this matches at most one entry. If the receiver has no
            // token, the loop below runs zero times and nothing is sent.
            Query query = tokens.orderByKey().equalTo(receiver);
            // A value listener stays attached. It fires now and again on every later change to the
            // matched token, and each firing sends the notification again.
            query.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                        // Each child is handled in its own try, so a snapshot that fails to map or
                        // has no token is only logged and skipped.
                        try {
                            Token token = snapshot.getValue(Token.class);

                            // The title joins the sender and the text, for example username "ana"
                            // and text "oi" give "ana: oi". The receiver id is passed in two
                            // positions.
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + textoMensagem, textoMensagem, receiver, dadosUsuLog, "gostouPostagem", receiver, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);
                            Sender sender = new Sender(data, token.getToken());

                            apiService.sendNotification(sender)
                                    .enqueue(new Callback<MyResponse>() {
                                        @Override
                                        public void onResponse(@NonNull Call<MyResponse> call, @NonNull Response<MyResponse> response) {
                                            // The body is only checked on HTTP 200. Other status
                                            // codes and transport failures end silently.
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
            e.printStackTrace();
        }
    }//Fim notificao


    /***************************************************************************************************************
     ** Abrir Link de Texto WhatsApp **/

    public void enviaTexto(String caption){

        // Sent straight to the WhatsApp package with no chooser. If that app is missing,
        // startActivity throws ActivityNotFoundException. The context field must already be set.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, caption);
        share.setPackage("com.whatsapp");//send text
        share.setType("image/*");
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
        // The name is nomeArquivo + extensao, so extensao must include the dot, for example
        // "manual" + ".pdf" gives "manual.pdf". The file goes in the app's own external folder,
        // which is removed when the app is uninstalled.
        request.setDestinationInExternalFilesDir( context, diretorio, nomeArquivo + extensao );

        //Para iniciar Download
        downloadManager.enqueue( request );

    }

    @Override
    public int getItemCount() {
        // listaMensagem must not be null here.
        return listaMensagem.size();
    }

    //Esse método verifica o tipo de layout que será aberto.
    @Override
    public int getItemViewType(int position) {

        // getoQueEessaPostagem() must not be null, or equals() below throws. Every returned number
        // picks a layout, so strings that return the same number share one layout.
        MensagemParaFa msgPraFa = listaMensagem.get(position);

        if( msgPraFa.getoQueEessaPostagem().equals("aAlbumF") ||
                msgPraFa.getoQueEessaPostagem().equals("compartilhou") ||
                msgPraFa.getoQueEessaPostagem().equals("marcou") ){
            return 0;

        }else if(msgPraFa.getoQueEessaPostagem().equals("mudouRelacionamento")){
            return 1;

        }else if(msgPraFa.getoQueEessaPostagem().equals("quemEOMelhor")){
            return 2;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgAdivinhe")){
            return 2;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgSegredo")){
            return 2;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgGenial")){
            return 3;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgSurpresa")){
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
            return 4;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgFotoPerfil")){
            return 6;

        }else if(msgPraFa.getoQueEessaPostagem().equals("eUmHobbie")) {
            return 8;

        }else if(msgPraFa.getoQueEessaPostagem().equals("msgCapaPerfil")) {
            return 6;

        }else if(msgPraFa.getoQueEessaPostagem().equals("eUmDesafio")) {
            return 7;

        }
        else{
            // Any unknown or new type falls back to the same layout as albums, shares and tags.
            return 0;
        }
    }

    /**
     * One holder class serves every view type. It declares the views of all the layouts, even
     * though each layout has only some of them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        //Variáveis para Postagem
        TextView nome, hor, descricao,textQtdMarcadosPostagemAbrir,txtPreviaSalvarNao,txtPreviaSalvarSim,txtTotalCompartilhamentos,textCompartilhouMsg,txtMensagemFAPerguntaEnquete,txtArrasteODedoUsuarioEnquete, textoDescricaoLink,txtRelacionamentoCom, qtdAmei,txtTotalReacoes,textEstaCom,textEstaPensando,textEstaComFulado,textEEstaCom,textEEstaComSiclano, txtMsgCliqueAquiGenail,txtOu;
        ImageView fotoPostagem, txtReacao1,ameiButton, legalButton,visualizarComentario,likeButton,imagePreviaSalvar, imagePostagemSelecionadaAbrir1,imagePostagemSelecionadaAbrir2,imageCompartilharMensagem,imageReacaoVisiveis36,imageReacaoVisiveis35,imageReacaoVisiveis34,imageReacaoVisiveis33,imageReacaoVisiveis32,imageReacaoVisiveis31,imageReacaoVisiveis30, imageReacaoVisiveis29,imageReacaoVisiveis28,imageReacaoVisiveis27,imageReacaoVisiveis26,imageReacaoVisiveis25,imageReacaoVisiveis24,imageReacaoVisiveis23,imageReacaoVisiveis22,imageReacaoVisiveis21,imageReacaoVisiveis20,imageReacaoVisiveis19,imageReacaoVisiveis18,imageReacaoVisiveis17,imageReacaoVisiveis16,imageReacaoVisiveis15,imageReacaoVisiveis14,imageReacaoVisiveis13,imageReacaoVisiveis12,imageReacaoVisiveis11,imageReacaoVisiveis10,imageReacaoVisiveis9,imageReacaoVisiveis8,imageReacaoVisiveis7,imageReacaoVisiveis6,imageReacaoVisiveis5,imageReacaoVisiveis4,imageReacaoVisiveis3,imageReacaoVisiveis2,imageReacaoVisiveis1,imageReacao1,imageReacao2,imageReacao3,imageReacao4,imageReacao5,imageReacao6,imageReacao7,imageReacao8,imageReacao9,imageReacao10,imageReacao11,imageReacao12,imageReacao13,imageReacao14,imageReacao15,imageReacao16,imageReacao17,imageReacao18,imageReacao19,imageReacao20,imageReacao21,imageReacao22,imageReacao23,imageReacao24,imageReacao25,imageReacao26,imageReacao27,imageReacao28,imageReacao29,imageReacao30,imageReacao31,imageReacao32,imageReacao33,imageReacaoVisiveisLikeX;
        ImageView imgReacaoRelacionamento;
        ImageView imageSuperReacao1,imageSuperReacao2, imageSuperReacao3;
        ImageButton imageIdAlbumMensagem,imageInfoMensagem;
        ImageView imageInfoMensagem2, imageInfoMensagem22;
        LinearLayout linearTipoAudio, lLReacoesVisiveis, llInfoCurtidas,lLEnqueteSimples, lLOpcaoComLynk,linearSalvarPostagem,llNomeEEstaCom, llNomeEEsta;
        LinearLayout linearLayout, lLTextoMsg;
        HorizontalScrollView lLSuperReacoes, idLLReacoesVisiveis, idLLReacoes;
        CircleImageView fotoPerfil, alterouFotoPerfil;
        Button btnMensagemFAPerguntaNao,btnMensagemFAPerguntaSim,buttonSaberMais,btnCutirPostagem;
        WebView webView;
        ConstraintLayout contraintPostagem;


    }
}
