/*
 * Four compass headings, declared clockwise starting from North.
 */
package com.alrato.santos.clevison.alrato.enums;

public enum Direction {
    North,
    East,
    South,
    West
}
