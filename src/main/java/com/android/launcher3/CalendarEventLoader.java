/*
 * Reads the device calendar through its content provider to find event instances that overlap the
 * next six hours and to build a short text about the soonest one. queryUpcomingEvents does the
 * work for both: it queries instances for a window that starts now, keeps only calendars chosen in
 * the pref_calendar_events_values preference, and sorts the results by start time.
 * getNextEventText formats the first result as a shortened title followed by the hours and minutes
 * until it starts, using string resources from the context. getCalendarNames lists the names of
 * all calendars on the device.
 */
package com.android.launcher3;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.App;
import projekt.launcher.R;

public class CalendarEventLoader {

  public static final String[] CALENDAR_PROJECTION =
          new String[] {
                  CalendarContract.Calendars.NAME // CALENDAR_PROJECTION[0]
          };

  /**
   * Order matters here, because queryUpcomingEvents reads these columns by the indexes 0 to 4
   * noted beside them.
   */
  public static final String[] EVENT_PROJECTION =
          new String[] {
                  CalendarContract.Instances.BEGIN, // EVENT_PROJECTION[0]
                  CalendarContract.Instances.TITLE, // EVENT_PROJECTION[1]
                  CalendarContract.Instances.END, // EVENT_PROJECTION[2]
                  CalendarContract.Instances.CALENDAR_DISPLAY_NAME, // EVENT_PROJECTION[3]
                  CalendarContract.Instances.ALL_DAY, // EVENT_PROJECTION[4]
          };

  public Context context;

  public ContentResolver resolver;

  /**
   * This zone is captured when the loader is created, and its offset is what shifts all-day events
   * at query time.
   */
  public TimeZone timeZone = TimeZone.getDefault();

  public CalendarEventLoader(Context context) {
    this.context = context;
    this.resolver = context.getContentResolver();
  }

  /**
   * There must be at least one upcoming event, since get(0) on an empty list throws
   * IndexOutOfBoundsException.
   */
  public String getNextEventText() {
    String title = queryUpcomingEvents().get(0).title;
    // A title longer than 16 characters keeps its first 16 and gains an ellipsis, so a
    // 20-character title becomes 19 characters.
    if (title.length() > 16) {
      title = title.substring(0, 16) + "...";
    }
    StringBuilder nextEventText = new StringBuilder(title);
    nextEventText.append(" ");
    long ms = queryUpcomingEvents().get(0).begin.getTime();
    long now = Calendar.getInstance().getTime().getTime();
    timeZone.getOffset(now);
    // ms now holds the time left until the event starts, and it is negative for an event already
    // in progress.
    ms -= now;
    long hours = (ms / DateUtils.HOUR_IN_MILLIS);
    StringBuilder timeRemainingText = new StringBuilder();
    // For example, 1 h 30 min 20 s left gives hours 1 and minutes 30, and diffMins adds one to
    // round the partial minute up, giving 31.
    long minutes = ms / DateUtils.MINUTE_IN_MILLIS % 60;
    long diffMins = minutes + 1;
    // Both parts are shown when at least an hour remains, otherwise hours alone or minutes alone;
    // for an event that began 5 minutes ago, hours is 0 and diffMins is -4, so no time text is
    // appended.
    if (hours > 0 && diffMins >= 1) {
      timeRemainingText.append(
              String.format(context.getString(R.string.smartspace_combined_hours), hours))
              .append(" ")
              .append(
                      String.format(
                              context.getString(R.string.smartspace_combined_mins), diffMins));
    } else if (hours > 0) {
      timeRemainingText.append(
              String.format(context.getString(R.string.smartspace_event_hours), hours));
    } else if (diffMins >= 1) {
      timeRemainingText.append(
              String.format(context.getString(R.string.smartspace_event_minutes), diffMins));
    }
    nextEventText.append(timeRemainingText);
    return nextEventText.toString();
  }

  public final List<CalendarEvent> queryUpcomingEvents() {
    // now is the reference for the end and one-day checks below, and offset is the zone's offset
    // from UTC at that moment.
    final long now = Calendar.getInstance().getTime().getTime();
    long offset = timeZone.getOffset(now);
    try {

      Date current = new Date();
      final Calendar c = GregorianCalendar.getInstance();
      c.setTime(current);

      Calendar begin = Calendar.getInstance();
      // The current date, hour and minute are copied field by field, while seconds and
      // milliseconds stay as getInstance set them, so startTime is about now.
      begin.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
              c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));

      long startTime = begin.getTimeInMillis();
      // The window runs six hours from the start, for example from 14:05 to 20:05.
      begin.add(Calendar.HOUR_OF_DAY, 6);
      long endTime = begin.getTimeInMillis();

      Uri.Builder builder = CalendarContract.Instances.CONTENT_URI.buildUpon();
      // The Instances URI takes the window's start and end in milliseconds as two appended path
      // segments, and the provider returns the instances that overlap that range.
      ContentUris.appendId(builder, startTime);
      ContentUris.appendId(builder, endTime);
      Cursor eventCursor =
              resolver.query(
                      builder.build(),
                      EVENT_PROJECTION,
                      null,
                      null,
                      null);
      List<CalendarEvent> events = new ArrayList<>();
      if (eventCursor != null) {
        // A missing preference gives the empty default, and the check below treats an empty set as
        // allowing every calendar.
        Set<String> allowed = App.getStore().prefs
                .getStringSet("pref_calendar_events_values", new LinkedHashSet<>());
        Intrinsics.checkNotNull(allowed);
        while (eventCursor.moveToNext()) {
          long eventBegin = eventCursor.getLong(0);
          String title = eventCursor.getString(1);
          long eventEnd = eventCursor.getLong(2);
          String displayName = eventCursor.getString(3);
          boolean allDay = eventCursor.getInt(4) > 0;

          // If user did not select any calendars, we allow everything
          if (allowed.size() != 0 && !allowed.contains(displayName)) {
            continue;
          }

          Calendar beginTime = Calendar.getInstance();
          Calendar endTime1 = Calendar.getInstance();
          // All-day instances are stored in UTC, so subtracting the offset moves their bounds to
          // local midnight; with an offset of +2 h, 00:00 UTC becomes 22:00 UTC of the day before,
          // which is 00:00 local time.
          if (allDay) {
            eventBegin -= offset;
            eventEnd -= offset;
          }
          beginTime.setTimeInMillis(eventBegin);
          endTime1.setTimeInMillis(eventEnd);
          // An event is kept if it has not ended yet and starts no more than a day after now, so
          // events already in progress pass as well.
          if (eventEnd - now > 0 && eventBegin - now <= DateUtils.DAY_IN_MILLIS) {
            events.add(new CalendarEvent(context, title,
                    beginTime.getTime(), endTime1.getTime()));
          }
        }
        eventCursor.close();
      }
      // The list is sorted by start time through CalendarEvent.compareTo.
      Collections.sort(events);
      return events;
    } catch (SecurityException e) {
      return new ArrayList<>();
    }
  }

  /**
   * Names arrive in ascending order from the provider's sort; the LinkedHashSet keeps that order
   * and drops duplicates, and the set stays empty on a null cursor or a SecurityException.
   */
  public LinkedHashSet<String> getCalendarNames() {
    LinkedHashSet<String> calendars;
    try{
      calendars = new LinkedHashSet<>();
      Cursor mCursor =
              context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                      CALENDAR_PROJECTION, null, null, CalendarContract.Calendars.NAME + " ASC");
      if (mCursor != null) {
        while (mCursor.moveToNext()) {
          calendars.add(mCursor.getString(0));
        }
        mCursor.close();
      }
      return calendars;
    }catch (SecurityException ignored){
      calendars = new LinkedHashSet<>();
    }
    return calendars;
  }

  /**
   * Holds one event instance with its start and end as Dates, and instances are ordered by start
   * time.
   */
  public static class CalendarEvent implements Comparable<CalendarEvent> {
    public String title;
    public Date begin;
    public Date end;
    public Context context;
    /**
     * The pattern hh:mm a gives 12-hour time with an AM/PM marker, and HH:mm below gives 24-hour
     * time.
     */
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat amPmFormat = new SimpleDateFormat("hh:mm a");

    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat time24Format = new SimpleDateFormat("HH:mm");

    public CalendarEvent(
            Context context,
            String title,
            Date begin,
            Date end) {
      this.context = context;
      this.title = title;
      this.begin = begin;
      this.end = end;
    }

    @Override
    public int compareTo(CalendarEvent b) {
      // Only start times are compared, so two events with the same start compare as 0 whatever
      // their titles or ends.
      return begin.compareTo(b.begin);
    }
  }
}
