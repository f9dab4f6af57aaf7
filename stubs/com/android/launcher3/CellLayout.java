// Stand-in: the launcher base's grid page (host program, not in this repository).
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CellLayout extends FrameLayout {
    /** The page's items (the base's shortcuts-and-widgets container). */
    public final FrameLayout contents;
    /** The same container, under the name the folder animation uses. */
    public final CellContent cellContent;
    /** Whether an accessible drag shows the page's cells as drop targets, and for which kind of drag. */
    public CellLayout(Context context) {
        super(context);
        contents = addContents(context);
        cellContent = (CellContent) contents;
    }

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        contents = addContents(context);
        cellContent = (CellContent) contents;
    }

    private FrameLayout addContents(Context context) {
        FrameLayout view = new CellContent(context);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        return view;
    }

    public void setDragActive(boolean active, int type) {
        invalidate();
    }

    public void notifyStateChanged(boolean active, int type) {
        setDragActive(active, type);
    }

    /** An item's place on the page (cells), or in a folder. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int cellX;
        public int cellY;
        public boolean inFolder;
        /** The item's pixel position on its page (this stand-in lays every item at the page's corner). */
        public int x;
        public int y;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /** The animation of a reorder preview (an item shaking aside). */
    public static class ReorderState {
        public boolean animating;
        public boolean repeated;

        public void setAnimating(boolean animating) {
            this.animating = animating;
        }
    }

    /** One item view moving and scaling from its start to its end values. */
    public static class ViewAnimationState {
        public final View view;
        public int index;
        public boolean reversed;
        public float startTranslationX;
        public float startTranslationY;
        public float endTranslationX;
        public float endTranslationY;
        public float startScale = 1f;
        public float endScale = 1f;

        public ViewAnimationState(View view) {
            this.view = view;
        }
    }
}
