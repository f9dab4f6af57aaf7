// Stand-in: the launcher base's place of an item in a folder preview (host program, not in this
// repository).
package com.android.launcher3;

public class Position {
    public float x;
    public float y;
    public float scale;
    public float alpha;

    public Position(float x, float y, float scale, float alpha) {
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.alpha = alpha;
    }
}
