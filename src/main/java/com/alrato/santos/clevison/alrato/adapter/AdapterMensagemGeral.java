/*
 * Shows a list of MensagemParaFa records in a RecyclerView, with one of nine row layouts for each
 * record. getItemViewType turns the record's type string into a view-type int, and
 * onCreateViewHolder inflates the matching layout. MyViewHolder then looks up every widget id it
 * knows, so views the chosen layout lacks stay null. onBindViewHolder passes each row to the
 * static preencher, which fills only the author name, description, date, author photo and post
 * photo. The other helpers work apart from binding: one makes a database push key, one sends push
 * notifications to a recipient's stored tokens, one shares text, and one queues a file download.
 */
package com.alrato.santos.clevison.alrato.adapter;

import com.bumptech.glide.Glide;
import com.like.LikeButton;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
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
 * The list and context are stored as given, and every row lookup reads the live list by position.
 * Changes to the list appear on screen only after the usual RecyclerView notify calls.
 */
public class AdapterMensagemGeral extends RecyclerView.Adapter<AdapterMensagemGeral.MyViewHolder>{

    // message types, one layout each
    private static final int TIPO_MENSAGEM_DESAFIO = 7;
    /**
     * Each value must equal the int literal getItemViewType returns for that kind of record,
     * because that method returns bare numbers rather than these constants. For example,
     * "msgDiario" returns 4, which matches TIPO_MENSAGEM_DIARIO and so inflates
     * adapter_mensagem_previa_diario.
     */
    private static final int TIPO_MENSAGEM_DESTINATARIO = 1;
    private static final int TIPO_MENSAGEM_DIARIO = 4;
    private static final int TIPO_MENSAGEM_FOTO_PERFIL = 6;
    private static final int TIPO_MENSAGEM_GENIAL = 3;
    private static final int TIPO_MENSAGEM_HOBBIE = 8;
    private static final int TIPO_MENSAGEM_QUEM_E_O_MELHOR = 2;
    private static final int TIPO_MENSAGEM_REMETENTE = 0;
    private static final int TIPO_MENSAGEM_SURPRESA = 5;

    /**
     * Positions from RecyclerView index straight into this list in getItemCount, getItemViewType
     * and onBindViewHolder.
     */
    private List<MensagemParaFa> listaMensagem;
    /**
     * Used by enviaTexto to start the share activity. onBindViewHolder passes it to preencher for
     * Glide loads.
     */
    private Context context;


    //STORAGE FIREBASE
    FirebaseStorage firebaseStorage;
    StorageReference storageReference;
    StorageReference ref;

    private AlertDialog alertDialogLikex;
    private AlertDialog alertDialogOpcoes;
    private AlertDialog alertDialogRadio;
    /**
     * Retrofit interface through which sendStoryNotification posts each Sender.
     */
    APIService apiService;
    /**
     * Holds the key from the latest gerarPushKey call; each call replaces it.
     */
    private String chavMsg;
    private String chaveIdPostFavorita;
    private String eeItalico;
    private String eeNegrito;
    private String eeSublinhado;
    private String fundoMsg;
    private String idResumido;
    private String idResumido2;
    private String idResumido3;
    private String idResumido4;
    private String jaAmou;
    private String jaCurtiu;
    private String letra0;
    private String letra1;
    private String letra2;
    private String letra3;
    private String letra4;
    private String letra5;
    private String nomeDoArquivo;
    private String nomeMiguxoEscolhido;
    private String qAnimacaoEscolheu;
    private String queCorEscolhi;
    private String queeSurpresinha;
    private String tamFonteMsg;
    Uri uriFotoPostagem;
    Uri uriFotoPostagem1;
    int voto1 = 0;
    int voto2 = 0;
    boolean notify = false;


    /**
     * Keeps the caller's list reference rather than a copy, so caller and adapter share the same
     * list.
     */
    public AdapterMensagemGeral(List<MensagemParaFa> listaMensagem, Context context) {
        this.listaMensagem = listaMensagem;
        this.context = context;


    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The view stays null only for a viewType outside 0–8. getItemViewType returns only values
        // that have a branch below, so every row gets an inflated layout.
        View item = null;

        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        if (viewType == TIPO_MENSAGEM_REMETENTE) {
            //   inflar o layout
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_para_fa, viewGroup, false);
        } else if (viewType == TIPO_MENSAGEM_DESTINATARIO) {

            // Only the "mudouRelacionamento" type string reaches this layout.
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_estado_civil,viewGroup,false);

        } else if (viewType == TIPO_MENSAGEM_QUEM_E_O_MELHOR) {
            // Shared by three type strings: "quemEOMelhor", "msgAdivinhe" and "msgSegredo".
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_quem_e_o_melhor,viewGroup,false);

        } else if (viewType == TIPO_MENSAGEM_GENIAL) {
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_msg_genio,viewGroup,false);

        }  else if (viewType == TIPO_MENSAGEM_DIARIO) {

            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_previa_diario,viewGroup,false);
        }  else if (viewType == TIPO_MENSAGEM_SURPRESA) {

            // Shared by seven type strings, from "msgSurpresa" through "msgRapidinha".
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_surpresa,viewGroup,false);
        } else if (viewType == TIPO_MENSAGEM_FOTO_PERFIL){
            // Used for both "msgFotoPerfil" and "msgCapaPerfil".
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_troca_foto_perfil,viewGroup,false);

        }else if (viewType == TIPO_MENSAGEM_DESAFIO){
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_previa_desafio,viewGroup,false);

        }else if (viewType == TIPO_MENSAGEM_HOBBIE){
            item = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.adapter_mensagem_hobbie,viewGroup,false);

        }


        // The holder looks up every id it declares. Ids absent from this layout leave their fields
        // null, which is why preencher checks each view.
        return new MyViewHolder(item);
    }


    /**
     * push() on the reference from ConfiguracaoFirebase.getFirebase() makes a new child location
     * whose unique, time-ordered key is computed on the device. Nothing is written to the database
     * by this call.
     */
    public String gerarPushKey() {
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    /**
     * Looks up the recipient's entry under "Tokens". For each match it builds a Data payload
     * tagged "gostouPostagem" with the post and author details, pairs it with the device token in
     * a Sender, and hands it to apiService asynchronously.
     */
    private void sendStoryNotification(final String destinatario, final String username, final String textoMensagem, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {
        // Read once, before the query starts. The listener captures it, and it goes into every
        // payload this call builds.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        try {
            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            // Keys under one node are unique, so ordering by key and filtering on destinatario
            // matches at most one child. If no token is stored for that recipient, the loop below
            // runs zero times and nothing is sent.
            Query query = tokens.orderByKey().equalTo(destinatario);
            // A value listener stays attached after its first callback. onDataChange runs with the
            // current data and again whenever that token entry changes, building and sending a
            // payload each time.
            query.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        try {
                            // If this mapping or anything below it throws, the catch at the end of
                            // the loop prints the error and skips only this child.
                            Token token = snapshot1.getValue(Token.class);
                            // Argument order must follow Data's constructor, and destinatario is
                            // passed in two positions. The title text is username, a colon and a
                            // space, then the message; for example "user1" and "hello" give
                            // "user1: hello".
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + textoMensagem, textoMensagem, destinatario, dadosUsuLog, "gostouPostagem", destinatario, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);

                            // Pairs the payload with the token string read from the stored Token.
                            Sender sender = new Sender(data, token.getToken());
                            // enqueue returns at once. On Android, Retrofit delivers the response
                            // or failure callback on the main thread.
                            apiService.sendNotification(sender)
                                    .enqueue(new Callback<MyResponse>() {
                                        @Override
                                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                                            // A 200 status with success equal to 1 is the only
                                            // case told apart here. Neither that branch nor
                                            // onFailure changes any state.
                                            if (response.code() == 200) {
                                                if (response.body().success == 1) {

                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<MyResponse> call, Throwable t) {

                                        }
                                    });
                        } catch (Exception E) {
                            // Catches per token, so one bad entry does not stop the rest of the
                            // loop.
                            E.printStackTrace();
                        }
                    }
                }

                // A cancelled or denied read ends the lookup with nothing sent.
                @Override
                public void onCancelled(DatabaseError error) {

                }
            });
        } catch (Exception E) {
            // This outer catch covers only building the query and attaching the listener. Errors
            // inside later callbacks never reach it.
            E.printStackTrace();
        }

    }

    /**
     * Builds a plain-text ACTION_SEND intent for the given text. The intent adds no
     * FLAG_ACTIVITY_NEW_TASK, so the context should be an Activity for startActivity to succeed.
     */
    public void enviaTexto(String texto) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, texto);
        // Limiting the intent to one package skips the system chooser. If that package is not
        // installed, startActivity throws ActivityNotFoundException.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    /**
     * Queues a system download of url and names the saved file nome + extensao. The extension is
     * joined with no separator, so it must carry its own dot: "relatorio" and ".pdf" give
     * "relatorio.pdf". The context parameter shadows the field.
     */
    private void baixarPDF(Context context, String nome, String extensao, String tipoDiretorio, String url) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The download shows a notification while it runs, and the notification stays after it
        // completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file lands in the app-specific external files directory under the tipoDiretorio
        // subfolder. That directory is removed when the app is uninstalled.
        request.setDestinationInExternalFilesDir(context, tipoDiretorio, nome + extensao);

        // The id returned by enqueue is not kept, so this code cannot later query or cancel the
        // download.
        downloadManager.enqueue(request);
    }

    /**
     * Preenche o que todas as linhas mostram: autor, foto do autor, texto, data e foto da
     * postagem. Cada layout tem só parte dessas views; as que faltam ficam null e são puladas.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // RecyclerView reuses a holder only for rows of the same view type, so the holder's views
        // always come from the layout that matches this record. Every view other than these five
        // keeps whatever its layout or last binding left.
        AdapterMensagemGeral.preencher(context, listaMensagem.get(position), holder.nome, holder.descricao,
                holder.hor, holder.fotoPerfil, holder.fotoPostagem);
    }

    /** Also fills the rows of AdapterMensagemParaEntrada and AdapterMsgPublicas, which show the same views. */
    static void preencher(Context context, MensagemParaFa mensagem, TextView nome, TextView descricao, TextView hor,
                          ImageView fotoPerfil, ImageView fotoPostagem) {

        // Each null check is needed because several layouts lack some of these views.
        if (nome != null) nome.setText(mensagem.getNomeUsuario());
        if (descricao != null) descricao.setText(mensagem.getDescricao());
        if (hor != null) hor.setText(mensagem.getDataComplets());
        // A null or empty photo string falls back to the bundled avatar. Setting an image on every
        // bind stops a recycled row from keeping the previous author's photo.
        if (fotoPerfil != null) {
            if (mensagem.getFotoUsuario() != null && !mensagem.getFotoUsuario().isEmpty()) {
                // Glide ties the load to the context's lifecycle. A new load into the same view
                // replaces any request still pending for it.
                Glide.with(context).load(Uri.parse(mensagem.getFotoUsuario())).into(fotoPerfil);
            } else {
                fotoPerfil.setImageResource(R.drawable.avatar);
            }
        }
        // Both branches set visibility, because a recycled row hidden for one record must be shown
        // again for the next record that has a photo.
        if (fotoPostagem != null) {
            if (mensagem.getFotoPostagem() != null && !mensagem.getFotoPostagem().isEmpty()) {
                fotoPostagem.setVisibility(View.VISIBLE);
                Glide.with(context).load(Uri.parse(mensagem.getFotoPostagem())).into(fotoPostagem);
            } else {
                fotoPostagem.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return listaMensagem.size();
    }

    @Override
    public int getItemViewType(int posicao) {
        // Matching goes in order, and the first equal string wins. Calling equals on the type
        // string means a record whose getoQueEessaPostagem returns null throws
        // NullPointerException here.
        MensagemParaFa mensagem = listaMensagem.get(posicao);
        // "aAlbumF", "compartilhou" and "marcou" return the same 0 as the final else, so listing
        // them changes no result.
        if (mensagem.getoQueEessaPostagem().equals("aAlbumF")) {
            return 0;
        } else if (mensagem.getoQueEessaPostagem().equals("compartilhou")) {
            return 0;
        } else if (mensagem.getoQueEessaPostagem().equals("marcou")) {
            return 0;
        } else if (mensagem.getoQueEessaPostagem().equals("mudouRelacionamento")) {
            // 1 is returned only for this string, which selects the estado civil layout.
            return 1;
        } else if (mensagem.getoQueEessaPostagem().equals("quemEOMelhor")) {
            return 2;
        } else if (mensagem.getoQueEessaPostagem().equals("msgAdivinhe")) {
            return 2;
        } else if (mensagem.getoQueEessaPostagem().equals("msgSegredo")) {
            return 2;
        } else if (mensagem.getoQueEessaPostagem().equals("msgGenial")) {
            // Only "msgGenial" maps to 3.
            return 3;
        } else if (mensagem.getoQueEessaPostagem().equals("msgSurpresa")) {
            // Seven strings share 5. For example, "msgRapidinha" returns 5 and so gets
            // adapter_mensagem_surpresa.
            return 5;
        } else if (mensagem.getoQueEessaPostagem().equals("msgJogoMemoria")) {
            return 5;
        } else if (mensagem.getoQueEessaPostagem().equals("msgPapaPonto")) {
            return 5;
        } else if (mensagem.getoQueEessaPostagem().equals("msgSorte")) {
            return 5;
        } else if (mensagem.getoQueEessaPostagem().equals("msgPegueIsca")) {
            return 5;
        } else if (mensagem.getoQueEessaPostagem().equals("msgTreineSuaMente")) {
            return 5;
        } else if (mensagem.getoQueEessaPostagem().equals("msgRapidinha")) {
            return 5;
        } else if (mensagem.getoQueEessaPostagem().equals("msgDiario")) {
            // Only "msgDiario" maps to 4.
            return 4;
        }else if (mensagem.getoQueEessaPostagem().equals("msgFotoPerfil")) {
            // Profile-photo and cover-photo changes ("msgCapaPerfil" below) both return 6 and
            // share one layout.
            return 6;
        }else if (mensagem.getoQueEessaPostagem().equals("eUmHobbie")) {
            // Only "eUmHobbie" maps to 8, and only "eUmDesafio" below maps to 7.
            return 8;
        }else if (mensagem.getoQueEessaPostagem().equals("msgCapaPerfil")) {
            return 6;
        }else if (mensagem.getoQueEessaPostagem().equals("eUmDesafio")) {
            return 7;
        }else {
            return 0;
        }
    }


    /**
     * Holds the widgets of a message row, each one looked up by its resource id in the row's view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The fields are the union of widgets across all nine layouts, so for any one row most of
         * them are null. Of these, binding reads only nome, descricao and hor, plus the fotoPerfil
         * and fotoPostagem images.
         */
        TextView nome, hor, qtdAmei, descricao, txtMsgCliqueAquiGenail, txtArrasteODedoUsuarioEnquete
                , txtMensagemFAPerguntaEnquete, txtRelacionamentoCom, txtTotalReacoes, txtTotalCompartilhamentos
                , textEstaCom, textEEstaCom, textEEstaComSiclano, textCompartilhouMsg, textEstaComFulado
                , textoDescricaoLink, textEstaPensando, txtOu, textQtdMarcadosPostagemAbrir, txtPreviaSalvarSim
                , txtPreviaSalvarNao;

        LinearLayout linearTipoAudio, lLEnqueteSimples, linearLayout, llNomeEEstaCom, llNomeEEsta
                , lLReacoesVisiveis, linearSalvarPostagem, llInfoCurtidas;

        /**
         * Scrollable strips that hold the reaction image rows declared below.
         */
        HorizontalScrollView idLLReacoesVisiveis, idLLReacoes, lLSuperReacoes;

        ImageView txtReacao1, imageInfoMensagem2
                , imageInfoMensagem22, imagePostagemSelecionadaAbrir1
                , imagePostagemSelecionadaAbrir2, imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5
                , imageReacao6, imageReacao7, imageReacao8, imageReacao9, imageReacao10, imageReacao11, imageReacao12
                , imageReacao13, imageReacao14, imageReacao15, imageReacao16, imageReacao17, imageReacao18
                , imageReacao19, imageReacao20, imageReacao21, imageReacao22, imageReacao23, imageReacao24
                , imageReacao25, imageReacao26, imageReacao27, imageReacao28, imageReacao29, imageReacao30
                , imageReacao31, imageReacao32, imageReacao33, imageReacaoVisiveis1, imageReacaoVisiveis2
                , imageReacaoVisiveis3, imageReacaoVisiveis4, imageReacaoVisiveis5, imageReacaoVisiveis6
                , imageReacaoVisiveis7, imageReacaoVisiveis8, imageReacaoVisiveis9, imageReacaoVisiveis10
                , imageReacaoVisiveis11, imageReacaoVisiveis12, imageReacaoVisiveis13, imageReacaoVisiveis14
                , imageReacaoVisiveis15, imageReacaoVisiveis16, imageReacaoVisiveis17, imageReacaoVisiveis18
                , imageReacaoVisiveis19, imageReacaoVisiveis20, imageReacaoVisiveis21, imageReacaoVisiveis22
                , imageReacaoVisiveis23, imageReacaoVisiveis24, imageReacaoVisiveis25, imageReacaoVisiveis26
                , imageReacaoVisiveis27, imageReacaoVisiveis28, imageReacaoVisiveis29, imageReacaoVisiveis30
                , imageReacaoVisiveis31, imageReacaoVisiveis32, imageReacaoVisiveis33, imageReacaoVisiveis34
                , imageReacaoVisiveis35, imageReacaoVisiveis36, imageReacaoVisiveisLikeX
                , imageSuperReacao1, imageSuperReacao2, imageSuperReacao3, imagePreviaSalvar
                , imgReacaoRelacionamento, imageCompartilharMensagem, visualizarComentario, likeButton
                , ameiButton, fotoPostagem;
        LikeButton legalButton;

        ImageButton imageInfoMensagem, imageIdAlbumMensagem;

        /**
         * These are plain Buttons, while likeButton and ameiButton above are ImageView and legalButton
         * is the LikeButton of star_button3. Only legalButton among those three gets a view.
         */
        Button btnMensagemFAPerguntaNao, btnMensagemFAPerguntaSim, buttonSaberMais, btnCutirPostagem;

        LinearLayout lLTextoMsg, lLOpcaoComLynk;

        /**
         * fotoPerfil receives either the author's remote photo or the bundled avatar in preencher.
         */
        CircleImageView fotoPerfil, alterouFotoPerfil;

        WebView webView;

        ConstraintLayout contraintPostagem;


        /**
         * findViewById returns null rather than throwing when an id is absent from this row's
         * layout, so one constructor serves all nine layouts.
         */
        public MyViewHolder(View view) {
            super(view);
            //Capturados os ids do layout correspondente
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
            // imageInfoMensagem22 and imageCompartilharMensagem below are looked up by the same
            // id, so both fields refer to the same view.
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
            // The author photo, post photo, name, description and date fields, at the ids used
            // here and below, are the five views preencher fills.
            fotoPerfil = view.findViewById(R.id.imagePerfilPostagemAbrir);
            fotoPostagem = view.findViewById(R.id.imagePostagemSelecionadaAbrir);
            imageCompartilharMensagem = view.findViewById(R.id.imageCompartilharMensagem);
            nome = view.findViewById(R.id.textPerfilPostagemAbrir);
            qtdAmei = view.findViewById(R.id.textQtdCurtidasPostagemAbrir);
            descricao = view.findViewById(R.id.textDescricaoPostagemAbrir);
            visualizarComentario = view.findViewById(R.id.imageComentarioMensagem);
            // The view at star_button3 must be a LikeButton in any layout that has it, otherwise
            // this assignment fails with ClassCastException.
            legalButton = view.findViewById(R.id.star_button3);
            hor = view.findViewById(R.id.textDataPostagemAbrir);
            linearTipoAudio = view.findViewById(R.id.linearTipoAudio);
            lLEnqueteSimples = view.findViewById(R.id.lLEnqueteSimples);
            lLOpcaoComLynk = view.findViewById(R.id.lLOpcaoComLynk);
            // Thirty-three reaction images follow, numbered 1 to 33, each found by its own id.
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
            // Thirty-six visible-reaction images follow, numbered 1 to 36. The LikeX image at the
            // end of the block completes the set.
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
