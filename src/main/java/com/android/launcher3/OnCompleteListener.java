package com.android.launcher3;

/** Interface to complete */
public interface OnCompleteListener {

    /** Callback triggered */
    void onComplete();
}
