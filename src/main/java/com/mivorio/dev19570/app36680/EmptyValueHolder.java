/*
 * Holds one shared EmptyValue instance, created when the class is first used.
 */
package com.mivorio.dev19570.app36680;

final class EmptyValueHolder
{
    public static final EmptyValue empty = new EmptyValue();
}
