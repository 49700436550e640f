package com.alrato.santos.clevison.alrato.Notificacao;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Client {

    /**
     * Names the push service's base URL in place of the one given by the caller (e.g. the
     * stand-in endpoint on this machine, in the start and in tests).
     */
    public static final String BASE_URL_PROPERTY = "alrato.push.baseUrl";

    private static Retrofit retrofit = null;

    // Retrofit com o conversor Gson, reaproveitado enquanto a url base não mudar
    public static Retrofit getClient(String url){
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, url);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)){
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
