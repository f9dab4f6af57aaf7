package com.android.launcher3;

/** Holder for a shared instance. */
public abstract class ServiceLocator {

    /**
     * This is a mutable static field that stays null until something assigns it.
     */
    public static ServiceLocator instance;
}
