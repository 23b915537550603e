package com.mivorio.dev19570.app36680;

/**
 * How a panel leaves after it is shown: sliding up, sliding down, or not at all.
 */
public enum TransitionType {
    UP, DOWN, NONE
}
