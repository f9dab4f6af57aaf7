/*
 * Pairs a content resolver taken from the context with an observer whose change callbacks run on
 * the main looper and are relayed to the listener's target through onContentChanged. Both are
 * exposed as public fields, and construction fails fast on a null context or listener.
 */
package com.android.launcher3;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class ContentChangeWatcher {

    public final ChangeObserver observer;
    public final ContentResolver resolver;

    public ContentChangeWatcher(Context context, ChangeListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.observer = new ChangeObserver(listener);
        this.resolver = context.getContentResolver();
    }

    public final class ChangeObserver extends ContentObserver {
        public final ChangeListener listener;

        public ChangeObserver(ChangeListener listener) {
            // Binding the handler to the main looper makes onChange run on the main thread,
            // whichever thread reported the change.
            super(new Handler(Looper.getMainLooper()));
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
        }

        /**
         * Returning true means changes this process triggers itself are delivered as well.
         */
        public boolean deliverSelfNotifications() {
            return true;
        }

        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            ((ContentChangeHandler) this.listener).target.onContentChanged();
        }
    }

    public interface ChangeListener {
    }
}
