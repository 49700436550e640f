package com.alrato.santos.clevison.alrato.Notificacao;

// Resposta do envio da notificação (1 quando entregue)
public class MyResponse {

    public int success;
}
