/*
 * Names four load states: Ready, NotReady, Done and Failed.
 */
package com.android.launcher3;

public enum LoadState {
    Ready,
    NotReady,
    Done,
    Failed
}
