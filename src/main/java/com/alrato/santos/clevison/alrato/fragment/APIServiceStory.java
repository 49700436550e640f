/*
 * Retrofit endpoint with the same fixed headers and fcm/send path as APIService, exposed as
 * sendStoreNotification; it posts a Sender body and returns a Call yielding MyResponse.
 */
package com.alrato.santos.clevison.alrato.fragment;

import com.alrato.santos.clevison.alrato.Notificacao.MyResponse;
import com.alrato.santos.clevison.alrato.Notificacao.Sender;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface APIServiceStory {

    @Headers(
            {
                    "Content-Type:application/json",
                    "Authorization:key=YOUR_FCM_SERVER_KEY"
            }
    )

    @POST("fcm/send")
    Call<MyResponse> sendStoreNotification(@Body Sender body);

}
