/*
 * Two layout size constants: MATCH_PARENT and WRAP_CONTENT.
 */
package com.android.launcher3;

public enum LayoutSize {
    MATCH_PARENT, WRAP_CONTENT;

    LayoutSize() {
    }
}
