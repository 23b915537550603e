package com.mivorio.dev19570.app36680;

/**
 * The Class EmptyValueHolderB.
 */
final class EmptyValueHolderB
{
    
    /** The Constant empty. */
    public static final EmptyValueB empty = new EmptyValueB();
}
