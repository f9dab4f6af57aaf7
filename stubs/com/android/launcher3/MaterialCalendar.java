// Stand-in: a renamed piece of material (datepicker.MaterialCalendar's OnDayClickListener, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public final class MaterialCalendar {
    public interface OnDayClickListener {
        void onDayClick(long day);
    }
}
