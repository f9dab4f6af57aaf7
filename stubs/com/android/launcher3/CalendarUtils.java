// Stand-in: a renamed piece of material (datepicker.UtcDates.getUtcCalendar), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.util.Calendar;
import java.util.TimeZone;

public final class CalendarUtils {
    public static Calendar getInstance() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }
}
