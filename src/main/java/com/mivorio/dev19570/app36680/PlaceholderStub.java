package com.mivorio.dev19570.app36680;

/**
 * Empty placeholder class.
 */
public final class PlaceholderStub {
}
