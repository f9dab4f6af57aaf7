package com.android.launcher3;

/**
 * An object that can produce a copy of itself.
 */
public interface Duplicable extends DataObject, Cloneable {
    /**
     * Returns a copy of this object.
     */
    Duplicable copy();
}
