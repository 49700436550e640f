/*
 * Turns each incoming data message into a system notification. onMessageReceived hands the data
 * map to enviarNotificacao, which copies the keys into the extras of an Intent and wraps that
 * Intent in a PendingIntent. The notification is then posted through the helper
 * MyFirebaseMessagingService from Android O on, or through NotificationCompat before that. The
 * hash of userId serves as both the PendingIntent request code and the notification id.
 */
package com.alrato.santos.clevison.alrato.Notificacao;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alrato.santos.clevison.alrato.activity.RedirecionaNotificacaoActivity;
import com.alrato.santos.clevison.alrato.helper.MyFirebaseMessagingService;

import java.util.Map;

/**
 * Recebe as mensagens de dados (os campos de Data) e mostra a notificação, que ao ser tocada abre
 * RedirecionaNotificacaoActivity com os extras que ela lê.
 */
public class MyFirebaseMessaging extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A message with an empty data map posts nothing, so a message carrying only a
        // notification part is not shown by this code.
        if (remoteMessage.getData().size() > 0) {
            enviarNotificacao(remoteMessage.getData());
        }
    }

    private void enviarNotificacao(Map<String, String> dados) {

        String user = dados.get("userId");
        String icon = dados.get("icon");
        String title = dados.get("title");
        String body = dados.get("body");

        Intent intent = new Intent(this, RedirecionaNotificacaoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userId", user);
        bundle.putString("tipoNotificacao", dados.get("tipoNotificacao"));
        bundle.putString("idMsg", dados.get("idMsg"));
        bundle.putString("nomeMeuMiguxo", dados.get("nomeMeuMiguxo"));
        // Each of these three values is put under two keys, its message key and a second name, so
        // a reader of either key gets the same value.
        bundle.putString("NomeUsuario", dados.get("nomeMeuMiguxo"));
        bundle.putString("miguxoDoCoracaoFoto", dados.get("miguxoDoCoracaoFoto"));
        bundle.putString("FotoUsuario", dados.get("miguxoDoCoracaoFoto"));
        bundle.putString("postagemFoto", dados.get("postagemFoto"));
        bundle.putString("FotoPostagem", dados.get("postagemFoto"));
        bundle.putString("postagemDescricao", dados.get("postagemDescricao"));
        intent.putExtras(bundle);
        // NEW_TASK lets the activity start from this service context; CLEAR_TOP removes any
        // screens stacked above an instance already open in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Uma notificação por id, para cada uma aparecer separada
        int j = user == null ? 0 : user.hashCode();
        // The same userId gives the same request code and id, so a newer message from that user
        // replaces the earlier notification, and FLAG_UPDATE_CURRENT swaps in the new extras. A
        // null userId maps to 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, j, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MyFirebaseMessagingService oreoNotification = new MyFirebaseMessagingService(this);
            Notification.Builder builder = oreoNotification.getOreoNotification(title, body, pendingIntent, defaultSound, icon);
            oreoNotification.getManager().notify(j, builder.build());
        } else {
            // icon must hold a decimal resource id here; parseInt throws on null or non-numeric
            // text, and then no notification is posted.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(Integer.parseInt(icon))
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(defaultSound)
                    .setContentIntent(pendingIntent);
            NotificationManager noti = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            noti.notify(j, builder.build());
        }
    }
}
