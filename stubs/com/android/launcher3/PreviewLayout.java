// Stand-in: the launcher base's folder icon preview (host program, not in this repository): up to four
// items drawn small in a two by two grid.
package com.android.launcher3;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public class PreviewLayout extends View {
    /** The size (px) of the preview area. */
    public float cellSize;

    public PreviewLayout(Context context, float cellSize) {
        super(context);
        this.cellSize = cellSize;
    }

    /** An item's scale in a preview of count items: full for one, half for more. */
    public float getScale(int count) {
        return count <= 1 ? 1f : 0.5f;
    }

    /** Where the index-th of count items stands in the preview. */
    public void layoutItem(int index, int count, Position out) {
        float scale = getScale(count);
        out.scale = scale;
        out.x = count <= 1 ? 0 : (index % 2) * cellSize * scale;
        out.y = count <= 1 ? 0 : (index / 2) * cellSize * scale;
    }

    /** Fades the preview back in (closing) or out as the folder opens over it. */
    public Animator createAnimator(boolean closing) {
        return ObjectAnimator.ofFloat(this, ALPHA, closing ? 0f : 1f, closing ? 1f : 0f);
    }
}
