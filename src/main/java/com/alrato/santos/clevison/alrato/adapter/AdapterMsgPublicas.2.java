package com.alrato.santos.clevison.alrato.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterMsgPublicas extends RecyclerView.Adapter<AdapterMsgPublicas.MyViewHolder> {

    private List<MensagemParaFa> listaMensagem;
    private Context context;
    private String chavMsg;
    APIService apiService;


    /**
     * push() creates a new unique key locally without writing anything; the key is also kept in
     * chavMsg.
     */
    public String gerarPushKey() {

        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    // envia notificação para cada token registrado do destinatário
    private void sendStoryNotification(String receiver, final String username, final String mens, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {

        // The logged-in user is read once, so every notification from this call carries the user
        // current at call time.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        try {

            // The key filter leaves at most one child, so zero or one notification is sent per
            // change. addValueEventListener stays registered, so every later change under this key
            // sends again.
            FirebaseDatabase.getInstance().getReference("Tokens").orderByKey().equalTo(receiver).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        // Each child has its own try, so one bad token, such as a null value, is
                        // printed and skipped.
                        try {

                            Token token = snapshot1.getValue(Token.class);
                            // The third argument joins name and message, e.g. "joao" and "oi" give
                            // "joao: oi".
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + mens, mens, receiver,dadosUsuLog, "gostouPostagem", receiver, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);
                            Sender sender = new Sender(data, token.getToken());

                            apiService.sendNotification(sender).enqueue(new Callback<MyResponse>() {
                                @Override
                                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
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

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    public void enviaTexto(String textInfo) {
        final Intent intent = new Intent();

        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, textInfo);
        // This limits the share to that one app; if it is not installed, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage("com.whatsapp");
        intent.setType("image/*");

        context.startActivity(intent);
    }

    private void baixarPDF(Context context,String nomeArquivo,String extensao,String pasta,String url) {

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request  request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes to the app's external files folder under pasta; extensao needs its own
        // dot, e.g. "doc" + ".pdf".
        request.setDestinationInExternalFilesDir(context, pasta,   nomeArquivo +extensao);
        downloadManager.enqueue(request);

    }

    @Override
    public int getItemCount() {
        // listaMensagem must be non-null.
        return listaMensagem.size();
    }

    // escolhe o layout conforme o tipo da postagem
    @Override
    public int getItemViewType(int position) {

        // A null post type throws here. Types not listed fall back to 0, and several types share
        // one layout.
        MensagemParaFa mensagemParaFa = listaMensagem.get(position);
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
        return 0;
    }

}
