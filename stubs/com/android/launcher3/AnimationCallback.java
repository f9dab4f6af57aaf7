// Stand-in: the launcher base's remote animation callback under the name its adapter wrapper uses (host
// program, not in this repository).
package com.android.launcher3;

public interface AnimationCallback extends AnimationListener {
}
