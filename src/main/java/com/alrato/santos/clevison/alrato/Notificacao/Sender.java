package com.alrato.santos.clevison.alrato.Notificacao;

// Corpo do envio: os dados da notificação e o token do aparelho que vai recebê-la
public class Sender {

    public Data data;
    public String to;

    public Sender(Data data, String to) {
        this.data = data;
        this.to = to;
    }
}
