package com.alrato.santos.clevison.alrato.adapter;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.alrato.santos.clevison.alrato.model.DiarioMiguxo;
import com.alrato.santos.clevison.alrato.model.Usuario;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter over a list of DiarioMiguxo entries. It can also send push notifications through
 * apiService.
 */
public class AdapterDiarioDoAmigo extends RecyclerView.Adapter<AdapterDiarioDoAmigo.MyViewHolder> {

    private List<DiarioMiguxo> listaMensagem;
    private String chavMsg;
    APIService apiService;

    private void sendStoryNotification(final String idUsuario, final String nameuser, final String mensagens, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {
        // The logged-in user is read once, before the query, and captured for every later callback
        // firing.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        try {
            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            // Only the token node whose key equals idUsuario matches, so the snapshot has zero or
            // one child. With no token stored, nothing is sent.
            Query query = tokens.orderByKey().equalTo(idUsuario);
            // This listener stays registered. It fires once now and again each time the matching
            // token node changes, and each firing sends another notification.
            query.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        // Each child gets its own try, so a token that fails to map or has no
                        // value is logged and the loop goes on.
                        try {
                            Token token = snapshot.getValue(Token.class);
                            // The title joins sender and text with a colon: nameuser "x" and
                            // mensagens "y" give "x: y". The literal "gostouDiario" travels in the
                            // payload as given.
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, nameuser + ": " + mensagens,
                                    mensagens, idUsuario, dadosUsuLog, "gostouDiario", idUsuario, NomeUsuario, FotoUsuario,FotoPostagem, Descricao);
                            Sender sender = new Sender(data, token.getToken());
                            apiService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                    // The body is read only on HTTP 200. Other status codes and
                                    // network failures are dropped without retry.
                                    if (response.code() == 200) {
                                        int success = response.body().success;
                                    }
                                }
                                @Override
                                public void onFailure(Call<MyResponse> call, Throwable t) {
                                }
                            });
                        }   catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                }
            });
        }   catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * push() creates a new unique, time-ordered key on the client without writing anything.
     * chavMsg keeps only the last key generated.
     */
    public String gerarPushKey(){

        DatabaseReference firebaseRef = ConfiguracaoFirebase.getFirebase();
        chavMsg = firebaseRef.push().getKey();
        return chavMsg;

    }

    @Override
    public int getItemCount() {
        // listaMensagem must be non-null before the RecyclerView asks for the count.
        return listaMensagem.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView nome, descricao, hor, qtdAmei;
        ImageView legalButton;
        ImageView visualizarComentario, ameiButton;
        ImageView likeButton,
                fotoPostagem, imageInfoMensagem2,imageInfoMensagem22, imagePreviaSalvar;
        ImageButton imageIdAlbumMensagem;
        TextView textoDescricaoLink, textCompartilhouMsg, textQtdMarcadosPostagemAbrir, txtTotalCompartilhamentos,
                txtMensagemFAPerguntaEnquete;
        ImageButton imageInfoMensagem;
        Button btnCutirPostagem,  visualizarComentario2, btnMensagemFAPerguntaSim,
                btnMensagemFAPerguntaNao, buttonSaberMais;
        RadioButton rbPrivadoD, rbAmigosD, rbAPublicoD;
        TextView txtArrasteODedoUsuarioEnquete, txtLocalLembranca, txtLocalHora, txtQuemEsta,
                txtPreviaSalvarSim, txtPreviaSalvarNao;
        LinearLayout lLEnqueteSimples, lLOpcaoComLynk;
        LinearLayout lLReacoesVisiveis, linearTipoAudio, linearSalvarPostagem, lLOpcoesDiario;
        ImageView imageCompartilharMensagem,
                imageReacao1, imageReacao2,imageReacao3,imageReacao4,imageReacao5,imageReacao6,imageReacao7,imageReacao8,imageReacao9,
                imageReacao10,imageReacao11,imageReacao12,imageReacao13,imageReacao14,imageReacao15,imageReacao16,imageReacao17,imageReacao18,
                imageReacao19, imageReacao20,imageReacao21,imageReacao22,imageReacao23,imageReacao24,imageReacao25,imageReacao26,imageReacao27,
                imageReacao28, imageReacao29,imageReacao30,imageReacao31,imageReacao32,imageReacao33;

        LinearLayout linearLayout;
        ConstraintLayout contraintPostagem;
        HorizontalScrollView lLSuperReacoes, idLLReacoes;
        ImageView txtReacao1;
        TextView txtTotalReacoes;
        ImageView imageReacaoVisiveis1, imageReacaoVisiveis2, imageReacaoVisiveis3, imageReacaoVisiveis4, imageReacaoVisiveis5,
                imageReacaoVisiveis6, imageReacaoVisiveis7, imageReacaoVisiveis8, imageReacaoVisiveis9,
                imageReacaoVisiveis10, imageReacaoVisiveis11, imageReacaoVisiveis12, imageReacaoVisiveis13, imageReacaoVisiveis14,
                imageReacaoVisiveis15, imageReacaoVisiveis16, imageReacaoVisiveis17, imageReacaoVisiveis18, imageReacaoVisiveis19,
                imageReacaoVisiveis20, imageReacaoVisiveis21, imageReacaoVisiveis22, imageReacaoVisiveis23, imageReacaoVisiveis24,
                imageReacaoVisiveis25, imageReacaoVisiveis26, imageReacaoVisiveis27, imageReacaoVisiveis28,
                imageReacaoVisiveis29, imageReacaoVisiveis30, imageReacaoVisiveis31, imageReacaoVisiveis32,
                imageReacaoVisiveis33,imageReacaoVisiveis34,imageReacaoVisiveis35,imageReacaoVisiveis36;
        HorizontalScrollView idLLReacoesVisiveis;
        ImageView imageReacaoVisiveisLikeX;
        ImageView imageSuperReacao1, imageSuperReacao2, imageSuperReacao3;

        /**
         * The view is only passed to RecyclerView.ViewHolder. No field is bound here, so each one
         * stays null until it is assigned.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
        }

    }
}
