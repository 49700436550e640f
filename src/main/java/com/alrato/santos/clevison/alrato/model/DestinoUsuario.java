package com.alrato.santos.clevison.alrato.model;

import java.io.Serializable;

/**
 * Destino de uma requisição de táxi (RequisicaoUsuario). Firebase monta este objeto pelo
 * construtor sem argumentos.
 */
public class DestinoUsuario implements Serializable {

    public DestinoUsuario() {
    }

}
