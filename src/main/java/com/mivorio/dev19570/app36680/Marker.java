/*
 * Declares no members; it is an empty marker type.
 */
package com.mivorio.dev19570.app36680;

public interface Marker {
}
