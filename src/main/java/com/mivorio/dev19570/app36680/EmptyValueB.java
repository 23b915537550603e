package com.mivorio.dev19570.app36680;

/**
 * The Class EmptyValueB.
 */
public final class EmptyValueB
{

    /**
     * Instantiates a new empty value b.
     */
    EmptyValueB()
    {
    }
}
