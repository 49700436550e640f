/*
 * Three game states, Ready, Running and Lost, in that declaration order.
 */
package com.alrato.santos.clevison.alrato.enums;

public enum GameState {
    Ready,
    Running,
    Lost
}
