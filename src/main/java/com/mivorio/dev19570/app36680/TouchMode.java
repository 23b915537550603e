/*
 * Names the touch states of the image view.
 */
package com.mivorio.dev19570.app36680;

public enum TouchMode {
    Center, Move, Zoom, Layout, Reset
}
