// Stand-in for Firebase Cloud Messaging (not served): the service base a receiver of pushes extends.
// Nothing delivers pushes in-process; a subclass's callbacks run only when called directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
