package com.alrato.santos.clevison.alrato.activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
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
import com.alrato.santos.clevison.alrato.helper.UsuarioFirebase;
import com.alrato.santos.clevison.alrato.model.Usuario;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbrirPostagemActivity extends AppCompatActivity {

    private TextView textDescricaoPostagemAbrir;
    /**
     * Must be non-null when onDataChange runs. Otherwise the call throws inside the per-token try
     * and is only logged.
     */
    APIService apiService;
    /**
     * Each field holds a style code that is compared with equals, so case matters. A null field
     * selects the default for that effect.
     */
    private String qAnimacaoEscolheu, eeNegrito, eeItalico, eeSublinhado, queCorEscolhi, temFonteDiferente, tamFonteMsg;

    /**
     * Applies the stored animation, style, colour, font and size codes to the description view. A
     * non-null code that matches no branch leaves that property as it was.
     */
    private void efeitosTexto() {

        //Descrição Postagem### animação
        if (qAnimacaoEscolheu != null) {
            // The else-if chain starts at most one animation, and an unrecognised code starts
            // none.
            if (qAnimacaoEscolheu.equals("qA-GPC")) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.animrodarpracima);
                textDescricaoPostagemAbrir.startAnimation(animation);
            } else {
                if (qAnimacaoEscolheu.equals("qA-GPCSP")) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.animrodarpracimasemparar);
                    textDescricaoPostagemAbrir.startAnimation(animation);
                } else {
                    if (qAnimacaoEscolheu.equals("qA-GAHPCSP")) {
                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animrodarpracimantisemparar);
                        textDescricaoPostagemAbrir.startAnimation(animation);
                    } else {
                        if (qAnimacaoEscolheu.equals("qA-T")) {
                            Animation animation = AnimationUtils.loadAnimation(this, R.anim.animtogether);
                            textDescricaoPostagemAbrir.startAnimation(animation);
                        } else {
                            if (qAnimacaoEscolheu.equals("qA-TR")) {
                                Animation animation = AnimationUtils.loadAnimation(this, R.anim.animtranslate);
                                textDescricaoPostagemAbrir.startAnimation(animation);
                            } else {
                                if (qAnimacaoEscolheu.equals("qA-Z")) {
                                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomanim);
                                    textDescricaoPostagemAbrir.startAnimation(animation);
                                } else {
                                    if (qAnimacaoEscolheu.equals("qA-ZO")) {
                                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoomoutanim);
                                        textDescricaoPostagemAbrir.startAnimation(animation);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // escolhendo style
        if (eeNegrito != null) {
            if (eeNegrito.equals("esseNegrito")) {
                textDescricaoPostagemAbrir.setTypeface(textDescricaoPostagemAbrir.getTypeface(), Typeface.BOLD);
            }
        }
        if (eeItalico != null) {
            if (eeItalico.equals("esseItalido")) {
                textDescricaoPostagemAbrir.setTypeface(textDescricaoPostagemAbrir.getTypeface(), Typeface.ITALIC);
            }
        }
        if (eeSublinhado != null) {
            if (eeSublinhado.equals("esseSubrinhado")) {
                // OR-ing the flag keeps any paint flags already set on the view.
                textDescricaoPostagemAbrir.setPaintFlags(textDescricaoPostagemAbrir.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }

        //Escolhendo Cor Do Texto
        if (queCorEscolhi != null) {
            // The colour checks are independent ifs, but each compares against a distinct name, so
            // at most one of them applies.
            if (queCorEscolhi.equals("Amarelo")) {
                textDescricaoPostagemAbrir.setTextColor(Color.YELLOW);
            }
            if (queCorEscolhi.equals("Azul")) {
                textDescricaoPostagemAbrir.setTextColor(Color.BLUE);
            }
            if (queCorEscolhi.equals("Branco")) {
                textDescricaoPostagemAbrir.setTextColor(Color.WHITE);
            }
            if (queCorEscolhi.equals("Cinza")) {
                textDescricaoPostagemAbrir.setTextColor(Color.GRAY);
            }
            if (queCorEscolhi.equals("Dourado")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#EEC75E"));
            }
            if (queCorEscolhi.equals("Laranja")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#FFC107"));
            }
            if (queCorEscolhi.equals("Marrom")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#A3841E"));
            }
            if (queCorEscolhi.equals("Preto")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#030303"));
            }
            if (queCorEscolhi.equals("Rosa")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#FA2FF3"));
            }
            if (queCorEscolhi.equals("Transparente")) {
                textDescricaoPostagemAbrir.setTextColor(Color.TRANSPARENT);
            }
            if (queCorEscolhi.equals("Verde")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#4ECA56"));
            }
            if (queCorEscolhi.equals("Vermelho")) {
                textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#D65306"));
            }
        } else {
            // With no colour chosen the text gets #030303, the same value used for "Preto".
            textDescricaoPostagemAbrir.setTextColor(Color.parseColor("#030303"));
        }

        //Trocar fonte
        if (temFonteDiferente != null) {
            if (temFonteDiferente.equals("EsseEOaguafina_script")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "aguafina_script.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEObungee_shade")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "bungee_shade.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOdelius_swash_caps")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "delius_swash_caps.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOeater")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "eater.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOfauna_one")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fauna_one.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOfinger_paint")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "finger_paint.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOfontdiner_swanky")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fontdiner_swanky.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOmacondo_swash_caps")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "macondo_swash_caps.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOmonoton")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "monoton.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOmystery_quest")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "mystery_quest.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOpress_start_2p")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "press_start_2p.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOrock_salt")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "rock_salt.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOsofia")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "sofia.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOvampiro_one")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
            if (temFonteDiferente.equals("EsseEOvampiro_one")) {
                Typeface typeface = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
                textDescricaoPostagemAbrir.setTypeface(typeface);
            }
        } else {
            // With no font chosen, vampiro_one.ttf is used as the default.
            Typeface typeface = Typeface.createFromAsset(getAssets(), "vampiro_one.ttf");
            textDescricaoPostagemAbrir.setTypeface(typeface);
        }

        //Tamanho da fonte
        if (tamFonteMsg != null) {
            if (tamFonteMsg.equals("10")) {
                textDescricaoPostagemAbrir.setTextSize(10);
            }
            if (tamFonteMsg.equals("12")) {
                textDescricaoPostagemAbrir.setTextSize(12);
            }
            if (tamFonteMsg.equals("14")) {
                textDescricaoPostagemAbrir.setTextSize(14);
            }
            if (tamFonteMsg.equals("16")) {
                textDescricaoPostagemAbrir.setTextSize(16);
            }
            if (tamFonteMsg.equals("18")) {
                textDescricaoPostagemAbrir.setTextSize(18);
            }
            if (tamFonteMsg.equals("20")) {
                textDescricaoPostagemAbrir.setTextSize(20);
            }
            if (tamFonteMsg.equals("22")) {
                textDescricaoPostagemAbrir.setTextSize(22);
            }
            if (tamFonteMsg.equals("24")) {
                textDescricaoPostagemAbrir.setTextSize(24);
            }
            if (tamFonteMsg.equals("26")) {
                textDescricaoPostagemAbrir.setTextSize(26);
            }
            if (tamFonteMsg.equals("28")) {
                textDescricaoPostagemAbrir.setTextSize(28);
            }
            if (tamFonteMsg.equals("30")) {
                textDescricaoPostagemAbrir.setTextSize(30);
            }
            if (tamFonteMsg.equals("40")) {
                textDescricaoPostagemAbrir.setTextSize(40);
            }
            if (tamFonteMsg.equals("50")) {
                textDescricaoPostagemAbrir.setTextSize(50);
            }
            if (tamFonteMsg.equals("60")) {
                textDescricaoPostagemAbrir.setTextSize(60);
            }
            if (tamFonteMsg.equals("70")) {
                textDescricaoPostagemAbrir.setTextSize(70);
            }
            if (tamFonteMsg.equals("80")) {
                textDescricaoPostagemAbrir.setTextSize(80);
            }
            if (tamFonteMsg.equals("90")) {
                textDescricaoPostagemAbrir.setTextSize(90);
            }
            if (tamFonteMsg.equals("100")) {
                textDescricaoPostagemAbrir.setTextSize(100);
            }
            if (tamFonteMsg.equals("110")) {
                textDescricaoPostagemAbrir.setTextSize(110);
            }
            if (tamFonteMsg.equals("120")) {
                textDescricaoPostagemAbrir.setTextSize(120);
            }
            if (tamFonteMsg.equals("130")) {
                textDescricaoPostagemAbrir.setTextSize(130);
            }
            if (tamFonteMsg.equals("140")) {
                textDescricaoPostagemAbrir.setTextSize(140);
            }
            if (tamFonteMsg.equals("150")) {
                textDescricaoPostagemAbrir.setTextSize(150);
            }

        } else {
            // With no size chosen the text is set to 14sp, the same as code "14".
            textDescricaoPostagemAbrir.setTextSize(14);
        }
    }

    private void sendStoryNotification(final String destinatario, final String username, final String textoMensagem, final String idPostagem, final String NomeUsuario,
                                       final String FotoUsuario, final String FotoPostagem, final String Descricao) {

        // The logged-in user's data is read once, before the listener is attached, so every later
        // firing sends this same snapshot.
        final Usuario dadosUsuLog = UsuarioFirebase.getDadosUsuarioLogado();

        // This try covers only building and attaching the query. Exceptions raised later inside
        // the callbacks are handled by the inner try.
        try {
            // The query matches at most one child, the token stored under the recipient's key.
            // Because this is a persistent listener, every later change to that node runs
            // onDataChange again and sends another notification.
            FirebaseDatabase.getInstance().getReference("Tokens").orderByKey().equalTo(destinatario).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // An unknown recipient yields no children, so nothing is sent and no error is
                    // reported.
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        // Each token gets its own try, so a bad entry is only logged. A null value
                        // would make token.getToken() throw here.
                        try {
                            Token token = snapshot.getValue(Token.class);

                            // The title joins sender name and message with a colon and space, so
                            // "U" and "M" give "U: M". "gostouPostagem" tags the notification
                            // type, and destinatario is passed in two argument positions.
                            Data data = new Data(idPostagem, R.mipmap.ic_launcher, username + ": " + textoMensagem, textoMensagem, destinatario, dadosUsuLog, "gostouPostagem",
                                    destinatario, NomeUsuario, FotoUsuario, FotoPostagem, Descricao);
                            Sender sender = new Sender(data, token.getToken());
                            apiService.sendNotification(sender)
                                    .enqueue(new Callback<MyResponse>() {
                                        @Override
                                        public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                                            // Only HTTP 200 is examined. Other codes, and
                                            // transport failures in onFailure, are ignored.
                                            if (response.code() == 200) {
                                                // Rotina para notificação com sucesso
                                                int teste = response.body().success;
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

                // A cancelled or denied read is ignored, so no notification goes out and nothing
                // is logged.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
