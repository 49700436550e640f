package com.alrato.santos.clevison.alrato.adapter;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterMensagemGeral extends RecyclerView.Adapter<AdapterMensagemGeral.MyViewHolder> {
    APIService apiService;
    private String chavMsg;
    private List<MensagemParaFa> listaMensagem;
    private Context context;

    public String gerarPushKey() {
        // push().getKey() creates a unique, time-ordered key on the client without writing
        // anything; it is also kept in chavMsg.
        chavMsg = ConfiguracaoFirebase.getFirebase().push().getKey();
        return chavMsg;
    }

    private void sendStoryNotification(final String destinatario, final String username, final String textoMensagem, final String idPostagem, final String NomeUsuario, final String FotoUsuario, final String FotoPostagem, final String Descricao) {
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        try {
            DatabaseReference tokens = FirebaseDatabase.getInstance().getReference("Tokens");
            // Tokens are stored under the recipient's id as key, so this matches at most one
            // entry. With no token saved, the loop does not run and nothing is sent.
            Query query = tokens.orderByKey().equalTo(destinatario);
            // This listener stays attached, so every later change to the recipient's token entry
            // runs the loop again and sends another notification.
            query.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        // A null or malformed token makes getToken throw here; it is caught per
                        // entry so the listener callback itself never fails.
                        try {
                            Token token = snapshot1.getValue(Token.class);
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + textoMensagem, textoMensagem, destinatario, dadosUsuLog, "gostouPostagem", destinatario, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);

                            Sender sender = new Sender(data, token.getToken());
                            apiService.sendNotification(sender)
                                    .enqueue(new Callback<MyResponse>() {
                                        @Override
                                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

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
                            E.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            });
        } catch (Exception E) {
            E.printStackTrace();
        }

    }

    public void enviaTexto(String texto) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, texto);
        // Limited to the WhatsApp package; if it is not installed, startActivity throws
        // ActivityNotFoundException.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.setType("image/*");
        context.startActivity(sendIntent);
    }

    private void baixarPDF(Context context, String nome, String extensao, String tipoDiretorio, String url) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);

        // DownloadManager accepts only http and https URIs and throws IllegalArgumentException
        // otherwise.
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name is nome + extensao, so the extension must carry its dot, e.g. "relatorio"
        // + ".pdf" gives "relatorio.pdf". The file goes under the app's own external files
        // directory for tipoDiretorio.
        request.setDestinationInExternalFilesDir(context, tipoDiretorio, nome + extensao);

        downloadManager.enqueue(request);
    }

    @Override
    public int getItemCount() {
        // The list must be set before the adapter is attached, or this throws.
        return listaMensagem.size();
    }

    @Override
    public int getItemViewType(int posicao) {
        MensagemParaFa mensagem = listaMensagem.get(posicao);
        // Maps the post type string to a view type; several types share one layout. Checks are
        // exact, case-sensitive matches, so their order does not matter, and any unlisted type
        // falls back to 0. The type must not be null, since equals is called on it.
        if (mensagem.getoQueEessaPostagem().equals("aAlbumF")) {
            return 0;
        } else if (mensagem.getoQueEessaPostagem().equals("compartilhou")) {
            return 0;
        } else if (mensagem.getoQueEessaPostagem().equals("marcou")) {
            return 0;
        } else if (mensagem.getoQueEessaPostagem().equals("mudouRelacionamento")) {
            return 1;
        } else if (mensagem.getoQueEessaPostagem().equals("quemEOMelhor")) {
            return 2;
        } else if (mensagem.getoQueEessaPostagem().equals("msgAdivinhe")) {
            return 2;
        } else if (mensagem.getoQueEessaPostagem().equals("msgSegredo")) {
            return 2;
        } else if (mensagem.getoQueEessaPostagem().equals("msgGenial")) {
            return 3;
        } else if (mensagem.getoQueEessaPostagem().equals("msgSurpresa")) {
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
            return 4;
        }else if (mensagem.getoQueEessaPostagem().equals("msgFotoPerfil")) {
            return 6;
        }else if (mensagem.getoQueEessaPostagem().equals("eUmHobbie")) {
            return 8;
        }else if (mensagem.getoQueEessaPostagem().equals("msgCapaPerfil")) {
            return 6;
        }else if (mensagem.getoQueEessaPostagem().equals("eUmDesafio")) {
            return 7;
        }else {
            return 0;
        }
    }

}
