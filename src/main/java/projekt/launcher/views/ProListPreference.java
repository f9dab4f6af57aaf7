package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

/**
 * List preference whose choice dialog opens only when the public dialogAllowed flag is set;
 * otherwise clicks are swallowed.
 */
public class ProListPreference extends ListPreference {
    // When true, clicks are passed on to the default list preference handling
    public boolean dialogAllowed;

    public ProListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProListPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProListPreference(Context context) {
        super(context);
    }

    public ProListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only calls through to super while {@link #dialogAllowed} is set.
     */
    @Override
    protected void onClick() {
        // While the flag is false nothing happens, so the flag must be set before the click for
        // the default handling to run.
        if (dialogAllowed == true) {
            super.onClick();
        }
    }
}
