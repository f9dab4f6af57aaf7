// Stand-in: a renamed piece of material (datepicker.MonthAdapter, package-private there: the days of one month), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.datepicker.DateSelector;

import java.util.Calendar;

public class MonthGridAdapter extends BaseAdapter {
    public static final int MAXIMUM_WEEKS = Calendar.getInstance().getMaximum(Calendar.WEEK_OF_MONTH);
    public final Month month;

    public MonthGridAdapter(Month month, DateSelector<?> dateSelector, ConstraintSet constraints) {
        // The selector and constraints are dropped in this stub, so no day is styled as selected
        // or disabled; the material adapter styles days by them.
        this.month = month;
    }

    int firstPosition() {
        int diff = month.calendar.get(Calendar.DAY_OF_WEEK) - month.calendar.getFirstDayOfWeek();
        return diff < 0 ? diff + month.daysInWeek : diff;
    }

    @Override
    public int getCount() {
        return firstPosition() + month.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public Long getItem(int position) {
        if (position < firstPosition() || position >= getCount()) {
            return null;
        }
        Calendar day = (Calendar) month.calendar.clone();
        day.set(Calendar.DAY_OF_MONTH, position - firstPosition() + 1);
        return day.getTimeInMillis();
    }

    @Override
    public long getItemId(int position) {
        return position / month.daysInWeek;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView day = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day, parent, false);
        boolean inMonth = getItem(position) != null;
        day.setText(inMonth ? String.valueOf(position - firstPosition() + 1) : "");
        day.setVisibility(inMonth ? View.VISIBLE : View.GONE);
        return day;
    }
}
