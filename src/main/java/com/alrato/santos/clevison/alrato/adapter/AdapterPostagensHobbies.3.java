package com.alrato.santos.clevison.alrato.adapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.google.firebase.database.ValueEventListener;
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
 * Adapter over MensagemParaFa items that picks a row layout from each post's kind and can push a
 * notification to a post's recipient.
 */
public class AdapterPostagensHobbies extends RecyclerView.Adapter<AdapterPostagensHobbies.MyViewHolder> {


    APIService apiService;

    private List<MensagemParaFa> listaMensagem;

    private String chavMsg;


    // Sends a push notification to every token registered for the recipient.
    private void sendStoryNotification(final String destinatario, final String username, final String textoMensagem, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {
        // The logged-in user is read once, before the query, and every notification built later by
        // the listener embeds that same snapshot.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        try {

            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            // The query keys the Tokens node on the recipient id, so it matches at most one child.
            // The listener stays registered, and every later change to that node runs the send
            // loop again.
            tokens.orderByKey().equalTo(destinatario).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // An empty result, meaning the recipient has no stored token, sends nothing.
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        // Each token is wrapped on its own, so a snapshot that fails to map or a
                        // null token is logged without stopping later tokens.
                        try {

                            Token token = snapshot.getValue(Token.class);
                            int icone = R.mipmap.ic_launcher;


                            // The title is built as sender name plus message: username "ana" and
                            // text "oi" give "ana: oi". The kind is always "gostouPostagem"
                            // whatever the caller sends, and the recipient id fills two fields.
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
                            apiService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // The body is read only on HTTP 200. Other codes and network
                                    // failures are ignored without retry.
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
            e.printStackTrace();
        }

    }

    public String gerarPushKey() {
        DatabaseReference firebase = ConfiguracaoFirebase.getFirebase();
        // The push key is generated on the client without writing anything, and each call replaces
        // the key stored in chavMsg.
        chavMsg = firebase.push().getKey();
        return chavMsg;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, or the count throws. An empty list shows no rows.
        return listaMensagem.size();
    }

    @Override
    public int getItemViewType(int position) {
        MensagemParaFa mensagemParaFa = listaMensagem.get(position);

        // Matching is exact and case-sensitive on the post kind, and a null kind throws here.
        // Several kinds share a layout: three map to 2, two to 5 and two to 6. Any kind not
        // listed, such as a misspelt one, falls back to type 0.
        if (mensagemParaFa.getoQueEessaPostagem().equals("aAlbumF")
                || mensagemParaFa.getoQueEessaPostagem().equals("compartilhou")
                || mensagemParaFa.getoQueEessaPostagem().equals("marcou")) {
            return 0;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("mudouRelacionamento")) {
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
            return 6;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("eUmDesafio")) {
            return 7;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("eUmHobbie")) {
            return 8;
        } else if (mensagemParaFa.getoQueEessaPostagem().equals("msgCapaPerfil")) {
            return 6;
        }


        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearSalvarPostagem, llInfoCurtidas, linearLayout;

        HorizontalScrollView lLSuperReacoes, idLLReacoes, idLLReacoesVisiveis;

        TextView txtTotalCompartilhamentos, qtdAmei, textEstaCom, textEEstaCom, textEstaComFulado, textEEstaComSiclano, txtTotalReacoes;

        TextView textEstaPensando, textCompartilhouMsg, textQtdMarcadosPostagemAbrir, descricao, nome, hor, txtRelacionamentoCom, txtArrasteODedoUsuarioEnquete,
                txtMensagemFAPerguntaEnquete, txtPreviaSalvarSim, txtPreviaSalvarNao, textoDescricaoLink,
                txtMsgCliqueAquiGenail, txtOu;

        Button btnCutirPostagem, btnMensagemFAPerguntaNao, btnMensagemFAPerguntaSim, buttonSaberMais;

        ImageView ameiButton, legalButton, imagePreviaSalvar, imageCompartilharMensagem, imageSuperReacao3, imageSuperReacao2, imageSuperReacao1,
                imagePostagemSelecionadaAbrir1, imagePostagemSelecionadaAbrir2, fotoPostagem, visualizarComentario, likeButton, imgReacaoRelacionamento, txtReacao1;

        ImageButton imageIdAlbumMensagem;

        CircleImageView fotoPerfil, alterouFotoPerfil;

        ConstraintLayout contraintPostagem;

        LinearLayout lLOpcaoComLynk, lLEnqueteSimples, llNomeEEstaCom, llNomeEEsta,
                linearTipoAudio, lLReacoesVisiveis, lLTextoMsg;

        ImageView imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao6, imageReacao7, imageReacao8,
                imageReacao9, imageReacao10, imageReacao11, imageReacao12, imageReacao13, imageReacao14, imageReacao15, imageReacao16,
                imageReacao17, imageReacao18, imageReacao19, imageReacao20, imageReacao21, imageReacao22, imageReacao23, imageReacao24,
                imageReacao25, imageReacao26, imageReacao27, imageReacao28, imageReacao29, imageReacao30, imageReacao31, imageReacao32,
                imageReacao33;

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
        WebView webView;

        /**
         * The constructor binds none of the fields declared above, so each stays null until it is
         * assigned.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
        }

    }
}
