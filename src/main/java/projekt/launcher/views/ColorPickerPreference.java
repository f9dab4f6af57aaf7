/*
 * Preference that tints its colorPreview image with the color field at each bind; callers set
 * color and then call notifyChanged so the swatch is bound again.
 */
package projekt.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

import projekt.launcher.R;

public class ColorPickerPreference extends Preference {
    public int color;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        ImageView colorPreview = (ImageView) holder.findViewById(R.id.colorPreview);
        // The single-colour filter tints with SRC_ATOP; color stays 0, a fully transparent value,
        // until it is set.
        colorPreview.setColorFilter(color);
    }

    /** Public so the pages can re-bind the swatch after setting color. */
    @Override
    public void notifyChanged() {
        super.notifyChanged();
    }
}
