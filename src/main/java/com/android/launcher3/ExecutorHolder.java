/*
 * Holds one shared pool of two fixed threads; further tasks queue until a thread frees.
 */
package com.android.launcher3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {
    public static final ExecutorHolder INSTANCE = new ExecutorHolder();
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
}
