// Stand-in: the launcher base's thumbnail of a recent task (host program, not in this repository).
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TaskThumbnailView extends View {
    public TaskThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
