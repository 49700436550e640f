/*
 * Retrofit endpoint that posts a Sender as the JSON body to the relative path fcm/send and returns
 * a Call yielding MyResponse; both headers are fixed for every call.
 */
package com.alrato.santos.clevison.alrato.fragment;

import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface APIService {

    @Headers(
            {
                    "Content-Type:application/json",
                    "Authorization:key=YOUR_FCM_SERVER_KEY"
            }
    )

    @POST("fcm/send")
    Call<MyResponse> sendNotification(@Body Sender body);

}
