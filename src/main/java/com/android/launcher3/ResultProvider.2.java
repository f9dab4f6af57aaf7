package com.android.launcher3;

public interface ResultProvider {
    /**
     * Supplies a Result on demand; callers decide when to read it.
     */
    Result getResult();
}
