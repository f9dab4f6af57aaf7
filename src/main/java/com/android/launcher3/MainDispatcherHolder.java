/*
 * Resolves the coroutine Main dispatcher once, at class load, from the MainDispatcherFactory
 * implementations that ServiceLoader finds, and reads whether the fast service loader property is
 * on. The factory with the highest load priority creates the dispatcher. Both values stay fixed
 * for the life of the class, and a missing or failing factory makes class initialization throw.
 */
package com.android.launcher3;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class MainDispatcherHolder {
    public static final boolean fastServiceLoaderEnabled;
    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        String property = SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader");
        // An absent property means enabled; any value other than "true", ignoring case, means
        // disabled.
        fastServiceLoaderEnabled = property != null ? Boolean.parseBoolean(property) : true;
        List factories = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
        // Pick the factory with the highest load priority
        Iterator iterator = factories.iterator();
        Object result;
        if (!iterator.hasNext()) {
            result = null;
        } else {
            result = iterator.next();
            if (iterator.hasNext()) {
                int maxValue = ((MainDispatcherFactory) result).getLoadPriority();
                do {
                    Object candidate = iterator.next();
                    int priority = ((MainDispatcherFactory) candidate).getLoadPriority();
                    // Strict comparison keeps the first of equal priorities; example: priorities
                    // 0, 2, 2 select the second factory.
                    if (maxValue < priority) {
                        result = candidate;
                        maxValue = priority;
                    }
                } while (iterator.hasNext());
            }
        }
        MainDispatcherFactory factory = (MainDispatcherFactory) result;
        MainCoroutineDispatcher dispatcher = null;
        if (factory != null) {
            try {
                // The chosen factory receives the whole loaded list, not only itself.
                dispatcher = factory.createDispatcher(factories);
            } catch (Throwable th) {
                // Lets the factory report its hint before the same error is rethrown.
                factory.hintOnError();
                throw th;
            }
        }
        if (dispatcher == null) {
            // Reached when no factory was loaded or the chosen one returned null.
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
