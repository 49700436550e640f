package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

/**
 * One vote of a poll inside a post (element of listaVotos in MensagemParaFa and DiarioMiguxo).
 */
public class EnquetePostagensVotos implements Serializable {

    public EnquetePostagensVotos() {
    }
}
