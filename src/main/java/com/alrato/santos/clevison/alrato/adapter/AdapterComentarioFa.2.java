package com.alrato.santos.clevison.alrato.adapter;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
import com.alrato.santos.clevison.alrato.model.ComentarioDeFa;
import com.alrato.santos.clevison.alrato.model.Usuario;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterComentarioFa extends RecyclerView.Adapter<AdapterComentarioFa.MyViewHolder> {
    private List<ComentarioDeFa> listaComentariosFa;
    APIService apiService;
    private String chavMsg;

    public String gerarPushKey() {
        // push() only generates a new child key on the client and writes nothing to the database.
        // Each call returns a fresh, time-ordered key and replaces the previous chavMsg.
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    // Looks up the receiver's push tokens and sends a notification to each one
    private void sendStoryNotification(final String receiver, final String Usuario, final String msg, final String postID, final String nomeUsuario, final String fotoPostagem, final String imagem, final String descricao) {
        // Read once, before the query. Every notification sent from this call, including sends on
        // later listener runs, carries this same object.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();
        try {
            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            // Keys under Tokens are matched exactly against receiver, so the result holds at most
            // one child. If the receiver has no entry, the loop below runs zero times and nothing
            // is sent.
            Query query1 = tokens.orderByKey().equalTo(receiver);

            // The listener stays registered after its first result, so each later change under the
            // receiver's entry in Tokens runs this method again and sends another notification.
            query1.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        // This try is per child. A child that cannot be converted to Token, or any
                        // exception while building or sending, is printed, and the loop moves on
                        // to the next child.
                        try {
                            Token token = snapshot1.getValue(Token.class);
                            // Arguments are positional and must follow Data's constructor order.
                            // receiver appears in two positions, and the tag is always
                            // "gostouPostagem" whatever msg says. For Usuario "user1" and msg
                            // "hi", the third argument is "user1: hi".
                            Data data = new Data(
                                    postID,
                                    R.mipmap.ic_launcher,
                                    Usuario + ": " + msg,
                                    msg,
                                    receiver,
                                    dadosUsuLog,
                                    "gostouPostagem",
                                    receiver,
                                    nomeUsuario,
                                    fotoPostagem,
                                    imagem,
                                    descricao);
                            Sender sender = new Sender(data, token.getToken());
                            // enqueue returns at once and the reply arrives on the callback later.
                            // Sends for several children can be in flight together.
                            apiService.sendNotification(sender)
                                    .enqueue(new Callback<MyResponse>() {
                                        @Override
                                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                            // The response body is read only on status 200. Any
                                            // other status, and any failure, leaves no trace here.
                                            if (response.code() == 200) {
                                                int success = response.body().success;
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<MyResponse> call, Throwable t) {

                                        }
                                    });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } catch (
                Exception ex) {
            // This catch covers only building the reference, the query and the listener.
            // Exceptions inside onDataChange happen later, on the listener's callback, and go to
            // the inner catch instead.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size. Changes to the list reach the screen only
        // after a notify call on this adapter.
        return listaComentariosFa.size();
    }

    /**
     * Holds every view lookup for one inflated row, so binding a recycled row does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView qtdAmei, comentarioFa, nomeUsuarioFa, dataComentario, textQtdComentarios;
        CircleImageView imagemPerfilFa;
        Button btnSalvaRespostaMsg, btnFotoRespostaMsg;
        ImageView imageComentarioPostagem, imageComentarioMensagem, legalButton;
        LinearLayout lLRespostaMsg, lLReacoesVisiveis;
        EditText editTextoRespostaMsg;
        RecyclerView recyComentarioDoComentario;
        HorizontalScrollView idLLReacoes, idLLReacoesVisiveis;

        //Reacoes
        ImageView imageReacao1, imageReacao2, imageReacao3, imageReacao4, imageReacao5, imageReacao6, imageReacao7, imageReacao8, imageReacao9
                , imageReacao10, imageReacao11, imageReacao12, imageReacao13, imageReacao14, imageReacao15, imageReacao16, imageReacao17, imageReacao18
                , imageReacao19, imageReacao20, imageReacao21, imageReacao22, imageReacao23, imageReacao24, imageReacao25, imageReacao26, imageReacao27
                , imageReacao28, imageReacao29, imageReacao30, imageReacao31, imageReacao32, imageReacao33;

        ImageView imageSuperReacao1, imageSuperReacao2, imageSuperReacao3;

        //Reacoes Visiveis
        ImageView imageReacaoVisiveis1, imageReacaoVisiveis2, imageReacaoVisiveis3, imageReacaoVisiveis4, imageReacaoVisiveis5, imageReacaoVisiveis6, imageReacaoVisiveis7, imageReacaoVisiveis8, imageReacaoVisiveis9
                , imageReacaoVisiveis10, imageReacaoVisiveis11, imageReacaoVisiveis12, imageReacaoVisiveis13, imageReacaoVisiveis14, imageReacaoVisiveis15, imageReacaoVisiveis16, imageReacaoVisiveis17, imageReacaoVisiveis18, imageReacaoVisiveis19
                , imageReacaoVisiveis20, imageReacaoVisiveis21, imageReacaoVisiveis22, imageReacaoVisiveis23, imageReacaoVisiveis24, imageReacaoVisiveis25, imageReacaoVisiveis26, imageReacaoVisiveis27, imageReacaoVisiveis28, imageReacaoVisiveis29
                , imageReacaoVisiveis30, imageReacaoVisiveis31, imageReacaoVisiveis32, imageReacaoVisiveis33, imageReacaoVisiveis34, imageReacaoVisiveis35, imageReacaoVisiveis36;

        TextView textDeletarComentario;


        /**
         * Every id below must exist in the inflated row layout. findViewById returns null for a
         * missing id, and the failure appears only later, where the field is used.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            comentarioFa = itemView.findViewById(R.id.idComentarioFa);
            nomeUsuarioFa = itemView.findViewById(R.id.idNomeUsuarioFa);
            imagemPerfilFa = itemView.findViewById(R.id.idImagemUsuarioFa);
            imageComentarioMensagem = itemView.findViewById(R.id.idImageComentarioMensagem);
            dataComentario = itemView.findViewById(R.id.idDate);
            textQtdComentarios = itemView.findViewById(R.id.idRespostaComentario);
            legalButton = itemView.findViewById(R.id.idVoteButtonBlack);
            qtdAmei = itemView.findViewById(R.id.idQtdAmei);
            lLRespostaMsg = itemView.findViewById(R.id.idLLRespostaMensagem);
            editTextoRespostaMsg = itemView.findViewById(R.id.idEditTextoRespostaMensagem);
            btnSalvaRespostaMsg = itemView.findViewById(R.id.idBtnSalvarRespostaMensagem);
            btnFotoRespostaMsg = itemView.findViewById(R.id.idBtnFotoRespostaMensagem);
            recyComentarioDoComentario = itemView.findViewById(R.id.RecyclerView_ComentarioDoComentario);
            textDeletarComentario = itemView.findViewById(R.id.idDeleteTituloComentario);
            imageComentarioPostagem = itemView.findViewById(R.id.idImageComentarioPostagem);

            // The generic findViewById casts on assignment. The element with this id must be a
            // HorizontalScrollView, or a ClassCastException is thrown here.
            idLLReacoes = itemView.findViewById(R.id.idLLReacoes);

            //Reacoes
            imageReacao1 = itemView.findViewById(R.id.idImageReacao1);
            imageReacao2 = itemView.findViewById(R.id.idImageReacao2);
            imageReacao3 = itemView.findViewById(R.id.idImageReacao3);
            imageReacao4 = itemView.findViewById(R.id.idImageReacao4);
            imageReacao5 = itemView.findViewById(R.id.idImageReacao5);
            imageReacao6 = itemView.findViewById(R.id.idImageReacao6);
            imageReacao7 = itemView.findViewById(R.id.idImageReacao7);
            imageReacao8 = itemView.findViewById(R.id.idImageReacao8);
            imageReacao9 = itemView.findViewById(R.id.idImageReacao9);
            imageReacao10 = itemView.findViewById(R.id.idImageReacao10);
            imageReacao11 = itemView.findViewById(R.id.idImageReacao11);
            imageReacao12 = itemView.findViewById(R.id.idImageReacao12);
            imageReacao13 = itemView.findViewById(R.id.idImageReacao13);
            imageReacao14 = itemView.findViewById(R.id.idImageReacao14);
            imageReacao15 = itemView.findViewById(R.id.idImageReacao15);
            imageReacao16 = itemView.findViewById(R.id.idImageReacao16);
            imageReacao17 = itemView.findViewById(R.id.idImageReacao17);
            imageReacao18 = itemView.findViewById(R.id.idImageReacao18);
            imageReacao19 = itemView.findViewById(R.id.idImageReacao19);
            imageReacao20 = itemView.findViewById(R.id.idImageReacao20);
            imageReacao21 = itemView.findViewById(R.id.idImageReacao21);
            imageReacao22 = itemView.findViewById(R.id.idImageReacao22);
            imageReacao23 = itemView.findViewById(R.id.idImageReacao23);
            imageReacao24 = itemView.findViewById(R.id.idImageReacao24);
            imageReacao25 = itemView.findViewById(R.id.idImageReacao25);
            imageReacao26 = itemView.findViewById(R.id.idImageReacao26);
            imageReacao27 = itemView.findViewById(R.id.idImageReacao27);
            imageReacao28 = itemView.findViewById(R.id.idImageReacao28);
            imageReacao29 = itemView.findViewById(R.id.idImageReacao29);
            imageReacao30 = itemView.findViewById(R.id.idImageReacao30);
            imageReacao31 = itemView.findViewById(R.id.idImageReacao31);
            imageReacao32 = itemView.findViewById(R.id.idImageReacao32);
            imageReacao33 = itemView.findViewById(R.id.idImageReacao33);

            // These ids use the prefix idImageReacaoSuper, not the field names' order. Keep this
            // in mind when matching fields to the layout.
            imageSuperReacao1 = itemView.findViewById(R.id.idImageReacaoSuper1);
            imageSuperReacao2 = itemView.findViewById(R.id.idImageReacaoSuper2);
            imageSuperReacao3 = itemView.findViewById(R.id.idImageReacaoSuper3);

            //Reacoes Visiveis
            idLLReacoesVisiveis = itemView.findViewById(R.id.idLLReacoesVisiveis);
            // Unlike idLLReacoesVisiveis, this id must resolve to a LinearLayout, or the
            // assignment throws ClassCastException.
            lLReacoesVisiveis = itemView.findViewById(R.id.idLLReacoesVisiveis2);
            // There are 36 visible slots, the same count as the 33 regular plus 3 super reaction
            // images bound above.
            imageReacaoVisiveis1 = itemView.findViewById(R.id.idImageReacaoVisiveis1);
            imageReacaoVisiveis2 = itemView.findViewById(R.id.idImageReacaoVisiveis2);
            imageReacaoVisiveis3 = itemView.findViewById(R.id.idImageReacaoVisiveis3);
            imageReacaoVisiveis4 = itemView.findViewById(R.id.idImageReacaoVisiveis4);
            imageReacaoVisiveis5 = itemView.findViewById(R.id.idImageReacaoVisiveis5);
            imageReacaoVisiveis6 = itemView.findViewById(R.id.idImageReacaoVisiveis6);
            imageReacaoVisiveis7 = itemView.findViewById(R.id.idImageReacaoVisiveis7);
            imageReacaoVisiveis8 = itemView.findViewById(R.id.idImageReacaoVisiveis8);
            imageReacaoVisiveis9 = itemView.findViewById(R.id.idImageReacaoVisiveis9);
            imageReacaoVisiveis10 = itemView.findViewById(R.id.idImageReacaoVisiveis10);
            imageReacaoVisiveis11 = itemView.findViewById(R.id.idImageReacaoVisiveis11);
            imageReacaoVisiveis12 = itemView.findViewById(R.id.idImageReacaoVisiveis12);
            imageReacaoVisiveis13 = itemView.findViewById(R.id.idImageReacaoVisiveis13);
            imageReacaoVisiveis14 = itemView.findViewById(R.id.idImageReacaoVisiveis14);
            imageReacaoVisiveis15 = itemView.findViewById(R.id.idImageReacaoVisiveis15);
            imageReacaoVisiveis16 = itemView.findViewById(R.id.idImageReacaoVisiveis16);
            imageReacaoVisiveis17 = itemView.findViewById(R.id.idImageReacaoVisiveis17);
            imageReacaoVisiveis18 = itemView.findViewById(R.id.idImageReacaoVisiveis18);
            imageReacaoVisiveis19 = itemView.findViewById(R.id.idImageReacaoVisiveis19);
            imageReacaoVisiveis20 = itemView.findViewById(R.id.idImageReacaoVisiveis20);
            imageReacaoVisiveis21 = itemView.findViewById(R.id.idImageReacaoVisiveis21);
            imageReacaoVisiveis22 = itemView.findViewById(R.id.idImageReacaoVisiveis22);
            imageReacaoVisiveis23 = itemView.findViewById(R.id.idImageReacaoVisiveis23);
            imageReacaoVisiveis24 = itemView.findViewById(R.id.idImageReacaoVisiveis24);
            imageReacaoVisiveis25 = itemView.findViewById(R.id.idImageReacaoVisiveis25);
            imageReacaoVisiveis26 = itemView.findViewById(R.id.idImageReacaoVisiveis26);
            imageReacaoVisiveis27 = itemView.findViewById(R.id.idImageReacaoVisiveis27);
            imageReacaoVisiveis28 = itemView.findViewById(R.id.idImageReacaoVisiveis28);
            imageReacaoVisiveis29 = itemView.findViewById(R.id.idImageReacaoVisiveis29);
            imageReacaoVisiveis30 = itemView.findViewById(R.id.idImageReacaoVisiveis30);
            imageReacaoVisiveis31 = itemView.findViewById(R.id.idImageReacaoVisiveis31);
            imageReacaoVisiveis32 = itemView.findViewById(R.id.idImageReacaoVisiveis32);
            imageReacaoVisiveis33 = itemView.findViewById(R.id.idImageReacaoVisiveis33);
            imageReacaoVisiveis34 = itemView.findViewById(R.id.idImageReacaoVisiveis34);
            imageReacaoVisiveis35 = itemView.findViewById(R.id.idImageReacaoVisiveis35);
            imageReacaoVisiveis36 = itemView.findViewById(R.id.idImageReacaoVisiveis36);


        }
    }


}
