/*
 * Preference whose row widget frame stays hidden unless widgetVisible is true. The flag is read at
 * each bind, so a change made through setWidgetFrameVisible shows only after the row is bound
 * again, for example after calling notifyChanged.
 */
package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

public class ButtonPreference extends Preference {
    public boolean widgetVisible = false;

    public ButtonPreference(Context context) {
        super(context);
    }

    public ButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ButtonPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // A layout with no widget frame leaves the flag with no effect.
        ViewGroup widgetFrame = (ViewGroup) holder.findViewById(android.R.id.widget_frame);
        if (widgetFrame != null) {
            // GONE also takes the frame out of layout, so the title and summary get its width.
            widgetFrame.setVisibility(widgetVisible ? View.VISIBLE : View.GONE);
        }
    }

    /** Public so the pages can re-bind the widget frame after changing its visibility. */
    @Override
    public void notifyChanged() {
        super.notifyChanged();
    }

    public boolean getWidgetFrameVisible() {
        return widgetVisible;
    }

    public void setWidgetFrameVisible(boolean visible) {
        widgetVisible = visible;
    }
}
