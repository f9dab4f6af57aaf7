/*
 * Shows the current date or time in the smartspace, with the format chosen from stored preferences
 * and the 12/24-hour setting, and refreshes it from system time broadcasts. onVisibilityAggregated
 * registers timeReceiver when the view becomes visible and unregisters it when hidden.
 * onDetachedFromWindow calls that hidden path itself on platforms older than N. receiverRegistered
 * keeps registration and unregistration paired, and every broadcast feeds back into updateText.
 */
package projekt.launcher.views.smartspace;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import com.android.launcher3.ActivityInfoUtils;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.App;
import projekt.launcher.R;

public final class IcuDateTextView extends DoubleShadowTextView {

    /**
     * Cached between calls; the weekday-month-day branch reuses it unless it is null or a rebuild
     * is forced.
     */
    public DateFormat dateFormat;

    /**
     * True between registerReceiver and unregisterReceiver, so a repeated visible or hidden call
     * does nothing.
     */
    public boolean receiverRegistered;

    public final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A minute tick passes false and keeps the cached format; TIME_SET and
            // TIMEZONE_CHANGED pass true to rebuild it.
            updateText(!Intrinsics.areEqual("android.intent.action.TIME_TICK",intent.getAction()));
        }
    };

    // Constructor for inflating from XML
    public IcuDateTextView(Context ctx, AttributeSet set) {
        super(ctx,set);
    }

    /**
     * The date and time branches rebuild the format on every call, so preference and 12/24-hour
     * changes show at the next update; useFallback only forces the plain weekday format to be
     * rebuilt.
     */
    public final void updateText(boolean useFallback) {
        String newText;
        if (ActivityInfoUtils.isAtLeastN) {
            App.Companion companion = App.Companion;
            // Shown calendar events hide time and date, leaving only the weekday-month-day
            // format.
            boolean timeDateHidden = App.getStore().shouldShowSmartspaceEvents();
            boolean showTime = App.getStore().prefs.getBoolean("pref_smartspace_show_time",false) && !timeDateHidden;
            boolean showDate = App.getStore().prefs.getBoolean("pref_smartspace_show_date",false) && !timeDateHidden;
            boolean is24Hr = android.text.format.DateFormat.is24HourFormat(getContext());
            DateFormat newFormat;
            // Date wins: with both preferences on, only the time-and-date skeleton is used.
            if (showDate) {
                newFormat = DateFormat.getInstanceForSkeleton(getContext().getString(is24Hr ? R.string.icu_abbrev_time_date : R.string.icu_abbrev_time_date_12hr),Locale.getDefault());
                newFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
                dateFormat = newFormat;
            } else if (showTime) {
                newFormat = DateFormat.getInstanceForSkeleton(getContext().getString(is24Hr ? R.string.icu_abbrev_time : R.string.icu_abbrev_time_12hr),Locale.getDefault());
                newFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
                dateFormat = newFormat;
            } else if (dateFormat == null || useFallback) {
                newFormat = DateFormat.getInstanceForSkeleton(getContext().getString(R.string.icu_abbrev_wday_month_day_no_year),Locale.getDefault());
                newFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
                dateFormat = newFormat;
            }
            Intrinsics.checkNotNull(dateFormat);
            newText = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
        } else {
            // Before N, preferences are ignored and only the abbreviated weekday and date are
            // shown.
            newText = DateUtils.formatDateTime(getContext(),System.currentTimeMillis(),DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
        }
        setText(newText);
        setContentDescription(newText);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Older platforms do not deliver visibility aggregation, so unregister manually
        if (!ActivityInfoUtils.isAtLeastN) {
            onVisibilityAggregated(false);
        }
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        if (ActivityInfoUtils.isAtLeastN) {
            super.onVisibilityAggregated(isVisible);
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is caught and dropped here.
        try {
            if (receiverRegistered || !isVisible) {
                if (receiverRegistered && !isVisible) {
                    getContext().unregisterReceiver(timeReceiver);
                    receiverRegistered = false;
                }
            } else {
                receiverRegistered = true;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.TIME_TICK");
                intentFilter.addAction("android.intent.action.TIME_SET");
                intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                getContext().registerReceiver(timeReceiver,intentFilter);
                // Refreshes at once, since the next TIME_TICK may be up to a minute away.
                updateText(true);
            }
        } catch (IllegalArgumentException e) {
        }
    }

}
