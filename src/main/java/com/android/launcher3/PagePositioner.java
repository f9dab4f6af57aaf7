package com.android.launcher3;

public class PagePositioner {
    /**
     * Only translateX is applied. The vertical offset is always 0, and translateY and scale are
     * ignored.
     */
    public void positionPage(float translateX, float translateY, float scale, ShapeBuilder builder) {
        builder.setOffset(translateX, 0.0f);
    }
}
