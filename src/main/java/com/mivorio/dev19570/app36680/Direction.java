/*
 * Names a horizontal direction, or none.
 */
package com.mivorio.dev19570.app36680;

enum Direction {
    NONE, LEFT, RIGHT
}
