/*
 * A preference that owns one SeekBar, built in its constructor and moved into whatever layout it
 * is bound to. The range bounds, units text and step interval come from XML attributes: inline
 * res-auto values are read first, then styleable resources. The bar's progress runs from 0 to max
 * - min. onProgressChanged adds min back, clamps the result, snaps it to the interval and then
 * asks the change listener. Accepted values are kept in currentValue and persisted by
 * notifyChanged, which runs when a drag stops and on the first dependency change.
 */
package projekt.launcher.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.android.launcher3.StringHelper;

import projekt.launcher.R;

/**
 * A preference that shows a seek bar with a min, max, interval and units label.
 */
public class SeekbarPreference extends Preference implements
        SeekBar.OnSeekBarChangeListener {

    /**
     * Created once and reused across every bind, so it is moved between containers rather than
     * recreated for each view.
     */
    public final SeekBar seekBar;
    public final String logTag = getClass().getName();
    /**
     * Step used for snapping; the default of 1 turns snapping off.
     */
    public int interval = 1;
    public TextView titleView;
    public TextView valueView;

    public int min;
    public int max;
    /**
     * Holds the value in real units between min and max, not the bar's progress; the bar's
     * progress is currentValue - min.
     */
    public int currentValue;
    public String units;
    /**
     * Ensures only the first dependency change calls notifyChanged.
     */
    public boolean dependencyNotified;

    public SeekbarPreference(final Context context) {
        this(context, null);
    }

    public SeekbarPreference(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekbarPreference(final Context context, final AttributeSet attrs,
                             final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeekbarPreference(final Context context, final AttributeSet attrs, final int defStyleAttr,
                             final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        final TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.SeekbarPreference);

        // An inline res-auto "max" wins; -1 means absent, so a literal -1 also falls back to the
        // resource reference of the styleable.
        max = attrs != null
                ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max", -1) : -1;
        if (max == -1) {
            final int maxRef = styledAttrs.getResourceId(R.styleable.SeekbarPreference_max, 0);
            if (maxRef > 0) {
                max = context.getResources().getInteger(maxRef);
            }
        }

        // Same rule as max: the inline value first, then the integer resource of the styleable.
        min = attrs != null
                ? attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "min", -1) : -1;
        if (min == -1) {
            final int minRef = styledAttrs.getResourceId(R.styleable.SeekbarPreference_min, 0);
            if (minRef > 0) {
                min = context.getResources().getInteger(minRef);
            }
        }

        units = attrs != null
                ? attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "units") : null;
        if (units == null) {
            units = "";
        }

        // A units string resource overrides any inline units text.
        final int unitRef = styledAttrs.getResourceId(R.styleable.SeekbarPreference_units, 0);
        if (unitRef > 0) {
            units = context.getResources().getString(unitRef);
        }

        // A non-numeric interval attribute is logged and leaves interval at 1.
        try {
            final String newInterval = attrs != null
                    ? attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "interval") : null;
            if (newInterval != null) {
                interval = Integer.parseInt(newInterval);
            }
        } catch (final Exception e) {
            Log.e(logTag, "Invalid interval value", e);
        }

        styledAttrs.recycle();

        // Initialize the seek bar and configure it before the user ever sees this
        seekBar = new SeekBar(context, attrs);
        //noinspection ConstantConditions
        seekBar.setProgressDrawable(context.getDrawable(R.drawable.seekbar_background));
        // The bar's progress is offset by min; for example, min 10 and max 60 give a bar running
        // from 0 to 50.
        seekBar.setMax(max - min);
        seekBar.setOnSeekBarChangeListener(this);

        setLayoutResource(R.layout.seekbar_preference);
    }

    @Override
    protected Object onGetDefaultValue(final TypedArray typedArray,
                                              final int index) {
        // Falls back to 50 when the attribute at index has no value.
        return typedArray.getInt(index, 50);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // The child views are updated directly; titleView and valueView stay null until the first
        // bind, so they are skipped before it.
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }

        if (valueView != null) {
            valueView.setEnabled(enabled);
        }

        if (titleView != null) {
            titleView.setEnabled(enabled);
        }

        super.setEnabled(enabled);
    }

    @Override
    public void onDependencyChanged(final Preference dependency,
                                                    final boolean disableDependent) {
        super.onDependencyChanged(dependency, disableDependent);

        if (!dependencyNotified) {
            dependencyNotified = true;
            // Notify change only once...
            notifyChanged();
        }

        if (titleView != null) {
            titleView.setEnabled(!disableDependent);
        }

        if (seekBar != null) {
            seekBar.setEnabled(!disableDependent);
        }

        if (valueView != null) {
            valueView.setEnabled(!disableDependent);
        }
    }

    @Override
    protected void onSetInitialValue(final boolean restorePersistedValue,
                                                         final Object defaultValue) {
        int newValue;

        if (restorePersistedValue) {
            // The in-memory currentValue is the fallback when nothing has been persisted yet.
            newValue = getPersistedInt(currentValue);
        } else {
            newValue = 0;

            try {
                // A default that is not an Integer goes to the catch, where it is logged, and 0 is
                // persisted instead.
                newValue = (Integer) defaultValue;
            } catch (final Exception e) {
                Log.e(logTag, StringHelper.newBuilder("Invalid default value: ")
                        .append(defaultValue.toString()).toString());
            }

            persistInt(newValue);
        }

        currentValue = newValue;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onProgressChanged(final SeekBar seek, int newProgress, final boolean fromUser) {
        // Converts the progress back to real units before checking bounds. For example, with min
        // 10 and interval 5, a progress of 13 gives 23, which snaps to round(4.6) * 5 = 25.
        newProgress += min;

        if (newProgress > max) {
            newProgress = max;
        } else if (newProgress < min) {
            newProgress = min;
        } else if (interval != 1 && newProgress % interval != 0) {
            newProgress = Math.round(((float) newProgress) / interval) * interval;
        }

        // Change rejected, revert to the previous value
        if (!callChangeListener(newProgress)) {
            // Puts the bar back at the last accepted value; this call re-enters onProgressChanged
            // with that value.
            seek.setProgress(currentValue - min);
            return;
        }

        // Change accepted, store it
        currentValue = newProgress;
        // Until the first bind there is no value label, so only currentValue changes.
        if (valueView != null) {
            valueView.setText(newProgress + units);
        }
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Persists only when the user lets go, not on every progress step.
        notifyChanged();
    }

    @Override
    protected void notifyChanged() {
        super.notifyChanged();
        // Every notifyChanged also writes currentValue, so both the end of a drag and the
        // dependency path store the value.
        persistInt(currentValue);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        try {
            // Move our seekBar to the new view we've been given
            final ViewParent oldContainer = seekBar.getParent();
            final ViewGroup newContainer = (ViewGroup) holder
                    .findViewById(R.id.seekBarPrefBarContainer);

            // When the bar is already inside this container, it is left where it is.
            if (oldContainer != newContainer) {
                // Remove myself from the old view.
                if (oldContainer != null) {
                    ((ViewManager) oldContainer).removeView(seekBar);
                }

                // Remove anything else that is there
                newContainer.removeAllViews();

                // Add the seekbar into the new layout
                newContainer.addView(seekBar, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (final Exception ex) {
            // A failed move is logged, and binding continues with the value label.
            Log.e(logTag, "Error binding view: " + ex);
        }

        // Expects the layout to contain seekBarPrefValue. The number and units are joined with no
        // space, so 25 with units "%" shows "25%".
        valueView = (TextView) holder.findViewById(R.id.seekBarPrefValue);
        valueView.setText(currentValue + units);
        valueView.setMinimumWidth(30);
        // Syncs the bar with the value restored by onSetInitialValue or last accepted from a drag.
        seekBar.setProgress(currentValue - min);

        // Kept so that setEnabled and onDependencyChanged can toggle the title along with the bar.
        titleView = (TextView) holder.findViewById(android.R.id.title);
    }
}
