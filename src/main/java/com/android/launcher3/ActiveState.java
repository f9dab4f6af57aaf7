package com.android.launcher3;

import kotlinx.coroutines.NotCompleted;

/**
 * Stateless singleton whose string form is the fixed label "Active".
 */
public final class ActiveState implements NotCompleted {

    public static final ActiveState INSTANCE = new ActiveState();

    /**
     * Returns a string representation of the object.
     * @return a string representation of the object.
     */
    @Override
    public String toString() {
        return "Active";
    }
}
