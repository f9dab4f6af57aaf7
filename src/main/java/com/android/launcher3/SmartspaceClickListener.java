/*
 * Click handler for the smartspace date area. It resolves the calendar destination anew on every
 * tap, so a change to the chosen calendar app applies without rebuilding the view.
 */
package com.android.launcher3;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import projekt.launcher.App;

/**
 * A tap on the smartspace date or next event opens the calendar app chosen in the settings
 * (pref_calendar_app), or else the calendar at the current time.
 */
public final class SmartspaceClickListener implements View.OnClickListener {
    public final Context context;

    public SmartspaceClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String pkg = App.getStore().prefs.getString("pref_calendar_app", null);
        // A chosen package with no launchable activity also yields a null intent, so it falls back
        // the same way as when no app is chosen.
        Intent intent = pkg == null ? null : context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            // This is the calendar provider's time URI with the current time in milliseconds
            // appended, so the calendar opens at now.
            intent = new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(
                    CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build(), System.currentTimeMillis()));
        }
        try {
            // NEW_TASK is needed because the context need not be an activity. If nothing handles
            // the intent, the tap does nothing.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
