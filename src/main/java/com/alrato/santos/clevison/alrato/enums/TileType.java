/*
 * Five kinds of tile content: nothing, wall, snake head, snake tail or apple.
 */
package com.alrato.santos.clevison.alrato.enums;

public enum TileType {
    Nothing,
    Wall,
    SnakeHead,
    SnakeTail,
    Apple
}
