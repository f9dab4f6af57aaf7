// Stand-in for the launcher base's live-clock layers (host program, not in this repository): the
// clock drawable whose hour, minute and second layers turn with the time (by their level), drawn over
// the clock's icon by PulsingIconDrawable. Only the members the app calls.
package com.android.launcher3;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.util.Calendar;

public class IconOverlayState {
    public Drawable drawable;
    /** The layers drawn over the icon: the drawable's hands. */
    public Drawable overlay;
    public int hourLayerIndex = -1;
    public int minuteLayerIndex = -1;
    public int secondLayerIndex = -1;
    public int defaultHour;
    public int defaultMinute;
    public int defaultSecond;
    public float scale = 1f;
    public final Calendar calendar = Calendar.getInstance();

    /** The drawable's layers: itself, or the foreground of an adaptive icon. */
    public LayerDrawable getLayerDrawable() {
        if (drawable instanceof LayerDrawable) return (LayerDrawable) drawable;
        if (drawable instanceof AdaptiveIconDrawable
                && ((AdaptiveIconDrawable) drawable).getForeground() instanceof LayerDrawable) {
            return (LayerDrawable) ((AdaptiveIconDrawable) drawable).getForeground();
        }
        return null;
    }

    /** A copy with its own drawable, so each clock icon turns its own hands. */
    public IconOverlayState copy() {
        IconOverlayState copy = new IconOverlayState();
        if (drawable != null) {
            Drawable.ConstantState state = drawable.getConstantState();
            copy.drawable = state == null ? drawable : state.newDrawable().mutate();
        }
        copy.hourLayerIndex = hourLayerIndex;
        copy.minuteLayerIndex = minuteLayerIndex;
        copy.secondLayerIndex = secondLayerIndex;
        copy.defaultHour = defaultHour;
        copy.defaultMinute = defaultMinute;
        copy.defaultSecond = defaultSecond;
        copy.scale = scale;
        copy.calendar.setTimeZone(calendar.getTimeZone());
        copy.overlay = copy.getLayerDrawable();
        return copy;
    }

    /** Turns the hands to the current time; true when one moved. */
    public boolean update() {
        LayerDrawable layers = getLayerDrawable();
        if (layers == null) return false;
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = (calendar.get(Calendar.HOUR) + 12 - defaultHour) % 12;
        int minute = (calendar.get(Calendar.MINUTE) + 60 - defaultMinute) % 60;
        int second = (calendar.get(Calendar.SECOND) + 60 - defaultSecond) % 60;
        boolean changed = false;
        if (hourLayerIndex != -1 && layers.getDrawable(hourLayerIndex)
                .setLevel(hour * 60 + calendar.get(Calendar.MINUTE))) changed = true;
        if (minuteLayerIndex != -1 && layers.getDrawable(minuteLayerIndex)
                .setLevel(minute + calendar.get(Calendar.HOUR) * 60)) changed = true;
        if (secondLayerIndex != -1 && layers.getDrawable(secondLayerIndex).setLevel(second * 10)) changed = true;
        return changed;
    }
}
