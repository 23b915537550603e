package com.mivorio.dev19570.app36680;

/**
 * The Class EmptyValue.
 */
public final class EmptyValue
{

    /**
     * Instantiates a new empty value.
     */
    EmptyValue()
    {
    }
}
