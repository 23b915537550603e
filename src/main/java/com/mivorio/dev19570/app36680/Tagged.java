package com.mivorio.dev19570.app36680;

/**
 * Marker interface.
 */
public interface Tagged {
}
