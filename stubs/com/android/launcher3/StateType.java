// Stand-in: the launcher base's kinds of task stack state (host program, not in this repository).
package com.android.launcher3;

public enum StateType {
    DEFAULT
}
