package com.alrato.santos.clevison.alrato.Notificacao;

// Token do aparelho, salvo em Tokens/<id do usuario>
public class Token {

    private String token;

    public Token() {
    }

    public Token(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
