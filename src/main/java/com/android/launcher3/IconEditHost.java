/*
 * Callback that the icon popup hands its chosen change to; IconsHandler's popup runs the change at
 * once.
 */
package com.android.launcher3;

/** Runs an icon change picked in the edit sheet's icon popup. */
public interface IconEditHost {
    void runAction(Runnable action);
}
