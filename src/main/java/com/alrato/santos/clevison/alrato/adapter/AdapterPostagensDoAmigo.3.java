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
 * Lists MensagemParaFa posts and picks the row layout from each post's kind string.
 */
public class AdapterPostagensDoAmigo extends RecyclerView.Adapter<AdapterPostagensDoAmigo.MyViewHolder>{


    private List<MensagemParaFa> listaMensagem;
    /**
     * Must be set before sendStoryNotification delivers a token, because the send call
     * dereferences it.
     */
    APIService apiService;

    private String chavMsg;

    // Looks up the recipient's push token and sends a "gostouPostagem" notification to it
    private void sendStoryNotification(String destinatario, String username, String textoMensagem, String idPostagem,
                                       String NomeUsuario, String FotoUsuario, String FotoPostagem, String Descricao) {

        // Read once, before the query is attached; every notification from this call carries this
        // snapshot of the logged-in user, even when the callback fires later.
        Usuario usuarioBUsca = UsuarioFirebase.getDadosUsuarioLogado();

        try {
            // The listener stays registered after the first callback, so each later change to this
            // token node runs onDataChange again and sends another notification. Keys are unique,
            // so equalTo matches at most one child; with no stored token the loop body never runs
            // and nothing is sent.
            FirebaseDatabase.getInstance().getReference().child("Tokens").orderByKey().equalTo(destinatario).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    for(DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        // This per-token try means a failing child, such as a null Token or an
                        // unset apiService, is only printed and does not reach the outer catch.
                        try {
                            Token token = snapshot.getValue(Token.class);
                            // The title joins sender name and text, so username "ana" and text
                            // "oi" give "ana: oi". The destination id fills two separate slots of
                            // Data.
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + textoMensagem,
                                    textoMensagem, destinatario, usuarioBUsca, "gostouPostagem", destinatario, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);

                            Sender sender = new Sender(data, token.getToken());

                            apiService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                                    // The body is read only for HTTP 200; any other code, and a
                                    // failure callback, end silently with no retry.
                                    if(response.code() == 200) {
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

    public String gerarPushKey(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        // push() builds the key on the client without a server round trip. Each call overwrites
        // chavMsg, so the field holds only the most recent key.
        chavMsg = firebaseRef.push().getKey();

        return chavMsg;
    }

    @Override
    public int getItemCount() {
        // listaMensagem must be assigned before the RecyclerView asks for the count, or this
        // throws.
        return listaMensagem.size();
    }


    /**
     * Maps the post kind string to a layout type in the range 0 to 8. Several kinds share a type,
     * e.g. "quemEOMelhor", "msgAdivinhe" and "msgSegredo" all give 2. A null kind throws on
     * equals.
     */
    @Override
    public int getItemViewType(int position) {
        MensagemParaFa mensagemParaFa = listaMensagem.get(position);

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
        // Any unlisted kind falls back to type 0, the same layout as "aAlbumF", "compartilhou" and
        // "marcou".
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView fotoPerfil,alterouFotoPerfil;
        ImageView fotoPostagem,visualizarComentario,legalButton;
        TextView nome,hor,txtMsgCliqueAquiGenail,
        qtdAmei,txtArrasteODedoUsuarioEnquete,textoDescricaoLink,txtRelacionamentoCom,txtMensagemFAPerguntaEnquete,
        descricao,txtTotalCompartilhamentos;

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

        HorizontalScrollView idLLReacoes, idLLReacoesVisiveis,lLSuperReacoes;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
