/*
 * MessageInfoFactory that supports no class: isSupported is false for every input, and create
 * throws IllegalStateException.
 */
package com.android.launcher3;

public final class NoOpClassFactory implements MessageInfoFactory {

    @Override
    public final MessageInfo create(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }
}
