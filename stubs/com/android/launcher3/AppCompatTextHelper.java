// Stand-in: a renamed piece of androidx.appcompat (widget.AppCompatTextHelper, package-private there: text attributes), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppCompatTextHelper {
    public final TextView view;

    public AppCompatTextHelper(TextView view) {
        this.view = view;
    }

    /**
     * Reads only textAllCaps; AppCompat's helper also applies text appearance, fonts and
     * auto-size.
     */
    public void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        if (a.hasValue(R.styleable.AppCompatTextView_textAllCaps)) {
            view.setAllCaps(a.getBoolean(R.styleable.AppCompatTextView_textAllCaps, false));
        }
        a.recycle();
    }
}
