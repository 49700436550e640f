/*
 * Returns true only when the system reports an active network and that network reports
 * isConnected; no active network gives false.
 */
package com.alrato.santos.clevison.alrato.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConexaoInternet {

    // Verifica se o dispositivo esta conectado a internet
    public static boolean statusInternet(Context context){

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }
}
