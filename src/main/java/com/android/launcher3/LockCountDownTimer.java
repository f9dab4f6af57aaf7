/*
 * Timer that ends one component's unlock. When it finishes, it removes the component from
 * App.flagCache and then removes itself from App.timers. Equality and hashCode use componentName
 * only, so any timer for the same component matches this one in App.timers.
 */
package com.android.launcher3;

import android.os.CountDownTimer;

import projekt.launcher.App;

/**
 * Keeps an app-lock unlock (App.flagCache) for the chosen timeout, then drops it. Timers are equal
 * when they guard the same component.
 */
public final class LockCountDownTimer extends CountDownTimer {
    public final String componentName;

    public LockCountDownTimer(String componentName, long timeout, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.componentName = componentName;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        App.flagCache.remove(componentName);
        App.timers.remove(this);
    }

    @Override
    public boolean equals(Object other) {
        // Two timers for the same component are equal whatever their durations.
        return other instanceof LockCountDownTimer && componentName.equals(((LockCountDownTimer) other).componentName);
    }

    @Override
    public int hashCode() {
        return componentName.hashCode();
    }
}
