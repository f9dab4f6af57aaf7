/*
 * Plain holders with no behaviour. The prompt keeps a reference to its Screen, and Screen exposes
 * one mutable flag that callers set and clear themselves.
 */
package com.android.launcher3;

/** The desktop-lock prompt (PagesLockDialogClickListener's owner): outer is the screen showing it. */
public final class PagesLockPrompt {
    public final Screen outer;

    public PagesLockPrompt(Screen outer) {
        this.outer = outer;
    }

    /** A screen that shows the prompt once at a time: dialogShowing is true while it is up. */
    public static class Screen {
        public boolean dialogShowing;
    }
}
