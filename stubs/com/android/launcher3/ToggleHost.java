// Stand-in: a renamed piece of material (datepicker.MaterialDatePicker: confirm button, header toggle, fullscreen check), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.resources.MaterialAttributes;

public abstract class ToggleHost {
    public View target;
    public EnabledState enabledState;
    public CheckableImageButton toggle;

    public abstract void onToggled(CheckableImageButton toggle);

    public abstract void refresh();

    public static boolean isFullscreen(Context context) {
        TypedArray a = context.obtainStyledAttributes(
                MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, "MaterialCalendar"),
                new int[] {android.R.attr.windowFullscreen});
        boolean fullscreen = a.getBoolean(0, false);
        a.recycle();
        return fullscreen;
    }

    public interface EnabledState {
        boolean isEnabled();
    }
}
