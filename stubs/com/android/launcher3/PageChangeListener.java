// Stand-in: the launcher base's page listener (host program, not in this repository): told when the
// shown page changes.
package com.android.launcher3;

public interface PageChangeListener {
    void onPageChanged(int page);

    void onPageSelected(int page);
}
