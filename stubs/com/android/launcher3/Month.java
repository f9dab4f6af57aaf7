// Stand-in: a renamed piece of material (datepicker.Month, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Wraps a first-of-month calendar with its title and week length; compares, shifts and counts
 * months through calendar fields.
 */
public final class Month implements Comparable<Month> {
    public final Calendar calendar;
    public final String title;
    public final int daysInWeek;

    public Month(Calendar firstOfMonth) {
        this.calendar = firstOfMonth;
        this.title = new SimpleDateFormat("LLLL, yyyy", Locale.getDefault()).format(firstOfMonth.getTime());
        this.daysInWeek = firstOfMonth.getMaximum(Calendar.DAY_OF_WEEK);
    }

    @Override
    public int compareTo(Month other) {
        return calendar.compareTo(other.calendar);
    }

    public Month monthsLater(int months) {
        Calendar later = (Calendar) calendar.clone();
        later.add(Calendar.MONTH, months);
        return new Month(later);
    }

    public int monthsUntil(Month other) {
        return (other.calendar.get(Calendar.YEAR) - calendar.get(Calendar.YEAR)) * 12
                + other.calendar.get(Calendar.MONTH) - calendar.get(Calendar.MONTH);
    }
}
