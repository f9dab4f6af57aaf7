/*
 * Names the three mechanisms a lock gesture can use.
 */
package com.android.launcher3;

/**
 * How the lock-screen gesture locks the device (pref_lock_screen_mode).
 */
public enum LockScreenMode {
    DEVICE_ADMIN,
    ACCESSIBILITY,
    ROOT
}
