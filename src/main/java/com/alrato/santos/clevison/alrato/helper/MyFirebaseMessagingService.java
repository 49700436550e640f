package com.alrato.santos.clevison.alrato.helper;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Build;

/**
 * Wraps a Context to own the app's single notification channel and build notifications for it on
 * API 26 and above.
 */
public class MyFirebaseMessagingService  extends ContextWrapper {

    private NotificationManager notificationManager;
    /**
     * This id ties the builder to the channel. Once created, a channel keeps its importance under
     * the user's control, so changes in createChannel don't reach existing installs.
     */
    private static final String CHANNEL_ID = "com.alrato.santos.clevison.alrato";
    private static final String CHANNEL_NAME = "alrato";

    // Construtor
    public MyFirebaseMessagingService(Context context) {
        super(context);

        // Build.VERSION.SDK_INT = Serve para verificar qual a versão do dispositivo
        // Verificar se a versão do dispositivo é oreo (api 26)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must run before any notification is posted on API 26+, since getOreoNotification
            // points at CHANNEL_ID.
            createChannel();
        }
    }

    // Canais de notificação só existem a partir da api 26
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel() {

        // Criando o NotificationChannel
        NotificationChannel nc = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT);

        // Definindo o NotificationChannel
        nc.enableLights(false);  // desativando a luz
        nc.enableVibration(true); // ativando a vibração
        // On a secure lock screen the content stays hidden.
        nc.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        // Registrando o canal no gerenciador de notificação
        getManager().createNotificationChannel(nc);
    }

    /**
     * Fetched once and cached. createChannel relies on it being ready during the constructor.
     */
    public NotificationManager getManager(){

        // Se o notificationManager for nulo
        if(notificationManager == null){

            // então recupero o serviço de notificação
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
         return  notificationManager;
    }

    /**
     * The icon arrives as text and is parsed as a resource id, so a non-numeric value throws
     * NumberFormatException.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public Notification.Builder getOreoNotification(String titulo, String corpo,
                                                    PendingIntent contentIntent, Uri soundUri, String icon){

        // Criar a notificação
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentIntent(contentIntent)
                .setContentTitle(titulo)
                .setContentText(corpo)
                .setSmallIcon(Integer.parseInt(icon))
                .setSound(soundUri)
                .setAutoCancel(true);
    }
}
