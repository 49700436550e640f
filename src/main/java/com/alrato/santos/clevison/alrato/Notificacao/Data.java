/*
 * Holds one notification payload, set all at once by the constructor. With no getters or setters,
 * its private fields can be read only by something that accesses fields directly, such as a
 * reflection-based serializer.
 */
package com.alrato.santos.clevison.alrato.Notificacao;

import com.alrato.santos.clevison.alrato.model.Usuario;

/**
 * Dados da notificação. Os nomes dos campos são as chaves da mensagem recebida, e
 * MyFirebaseMessaging os repassa com os mesmos nomes para RedirecionaNotificacaoActivity.
 */
public class Data {

    private String userId;
    /**
     * Stored as an int, but MyFirebaseMessaging reads every key as a string: from Android O it
     * passes icon on as text, and before that it parses it back to an int.
     */
    private int icon;
    private String body;
    private String title;
    private String sented;
    private Usuario usuario;
    private String tipoNotificacao;
    private String idMsg;
    private String nomeMeuMiguxo;
    private String miguxoDoCoracaoFoto;
    private String postagemFoto;
    private String postagemDescricao;

    public Data(String userId, int icon, String body, String title, String sented, Usuario usuario,
                String tipoNotificacao, String idMsg, String nomeMeuMiguxo, String miguxoDoCoracaoFoto,
                String postagemFoto, String postagemDescricao) {
        this.userId = userId;
        this.icon = icon;
        this.body = body;
        this.title = title;
        this.sented = sented;
        this.usuario = usuario;
        this.tipoNotificacao = tipoNotificacao;
        this.idMsg = idMsg;
        this.nomeMeuMiguxo = nomeMeuMiguxo;
        this.miguxoDoCoracaoFoto = miguxoDoCoracaoFoto;
        this.postagemFoto = postagemFoto;
        this.postagemDescricao = postagemDescricao;
    }
}
