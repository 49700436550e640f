package com.alrato.santos.clevison.alrato.helper;

import android.util.Base64;

public class Base64Custom {

    /**
     * Codifica o texto (um e-mail) em Base64 para usar como chave no Firebase. URL_SAFE troca "/"
     * por "_", que a chave não aceita, e NO_WRAP tira as quebras de linha.
     */
    public static String codificarBase64(String texto){
        return Base64.encodeToString(texto.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
