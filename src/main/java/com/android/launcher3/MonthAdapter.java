/*
 * Supplies one RecyclerView page per month, covering constraints.monthSpan months that start at
 * constraints.firstPage. Every position is turned into a Month by counting months from firstPage.
 * Item ids, binding and getItem all use this mapping, and getPositionForMonth inverts it. Binding
 * sets the holder's title and attaches a MonthGridAdapter for that month's days to its grid. The
 * constructor checks that currentPage lies between firstPage and lastPage, and it fixes the page
 * height used in fullscreen mode.
 */
package com.android.launcher3;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.DateSelector;

import projekt.launcher.R;

/** 日历日子的适配器 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

  public final int calendarHeight;
  public final ConstraintSet constraints;
  public final MaterialCalendar.OnDayClickListener onDayClickListener;
  public final DateSelector<?> dateSelector;

  /**
   * 创建新的适配器
   *
   * @param context 环境
   * @param dateSelector 日子选择器
   * @param constraints 用来建造月历网格的ConstraintSet
   * @param onDayClickListener 处理日子的点击事件
   */
  public MonthAdapter(
      Context context,
      DateSelector<?> dateSelector,
      ConstraintSet constraints,
      MaterialCalendar.OnDayClickListener onDayClickListener) {
    Month firstPage = constraints.firstPage;
    Month lastPage = constraints.lastPage;
    Month currentPage = constraints.currentPage;
    // The current page must fall within firstPage to lastPage inclusive. Equal months pass,
    // because only a compareTo result greater than 0 is rejected.
    if (firstPage.compareTo(currentPage) > 0) {
      throw new IllegalArgumentException("firstPage cannot be after currentPage");
    }
    if (currentPage.compareTo(lastPage) > 0) {
      throw new IllegalArgumentException("currentPage cannot be after lastPage");
    }
    int listItemDayHeight =
        context.getResources().getDimensionPixelSize(R.dimen.mtrl_calendar_day_height);
    // Grid height for the maximum number of weeks, plus one day row for the month label when
    // shown fullscreen
    int itemHeight =
        listItemDayHeight * MonthGridAdapter.MAXIMUM_WEEKS
            + (ToggleHost.isFullscreen(context) ? listItemDayHeight : 0);
    // This height is only read in onCreateViewHolder, and only in fullscreen mode.
    calendarHeight = itemHeight;
    this.constraints = constraints;
    this.dateSelector = dateSelector;
    this.onDayClickListener = onDayClickListener;
    // Stable ids hold because getItemId derives each id from the month at that position, so a
    // given position always yields the same id.
    setHasStableIds(true);
  }

  @Override
  public long getItemId(int position) {
    // The id is the month's calendar time in milliseconds, taken from the month that lies position
    // months after firstPage.
    return constraints.firstPage.monthsLater(position).calendar.getTimeInMillis();
  }

  @Override
  public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LinearLayout monthView =
        (LinearLayout)
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mtrl_calendar_month_labeled, parent, false);

    // Set the cell dimensions
    if (ToggleHost.isFullscreen(parent.getContext())) {
      monthView.setLayoutParams(
          new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, calendarHeight));
      return new MonthViewHolder(monthView, true);
    } else {
      return new MonthViewHolder(monthView, false);
    }
  }

  @Override
  public void onBindViewHolder(MonthViewHolder holder, int position) {
    final Month month = constraints.firstPage.monthsLater(position);
    holder.title.setText(month.title);

    final MaterialCalendarGridView monthGrid = holder.grid.findViewById(R.id.month_grid);
    // When a recycled grid already shows this month, its existing adapter is only refreshed.
    // Otherwise a new adapter is built, and the column count is set to the month's days per week
    // first.
    if (monthGrid.getAdapter() != null && month.equals(monthGrid.getAdapter().month)) {
      monthGrid.getAdapter().notifyDataSetChanged();
    } else {
      final MonthGridAdapter monthGridAdapter =
          new MonthGridAdapter(month, dateSelector, constraints);
      monthGrid.setNumColumns(month.daysInWeek);
      monthGrid.setAdapter(monthGridAdapter);
    }

    // A new click listener tying the grid to this adapter is attached on every bind, whichever
    // branch ran.
    monthGrid.setOnItemClickListener(new GridItemClickListener(this, monthGrid));
  }

  public Month getItem(int position) {
    return constraints.firstPage.monthsLater(position);
  }

  public int getPositionForMonth(Month month) {
    // The inverse of getItem: it counts the months from firstPage to the given month.
    return constraints.firstPage.monthsUntil(month);
  }

  @Override
  public int getItemCount() {
    return constraints.monthSpan;
  }

  /** 日子视图 */
  public static class MonthViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final MaterialCalendarGridView grid;

    public MonthViewHolder(LinearLayout monthView, boolean forHeader) {
      super(monthView);
      title = monthView.findViewById(R.id.month_title);
      // Mark the month title as an accessibility heading
      AccessibilityTagProperty headingProperty =
          new AccessibilityTagProperty(R.id.tag_accessibility_heading, Boolean.class, 28);
      Boolean heading = Boolean.TRUE;
      // On API 28 and above, the heading flag is set through the framework. On older versions it
      // is stored as a view tag, but only when the stored tag differs. In that case an
      // accessibility delegate is installed if none exists, and the state change is announced.
      if (Build.VERSION.SDK_INT >= 28) {
        headingProperty.setOnFramework(title, heading);
      } else if (headingProperty.needsUpdate(headingProperty.readFromTag(title), heading)) {
        AccessibilityDelegateCompat delegate = ViewSupport.getAccessibilityDelegate(title);
        ViewSupport.setAccessibilityDelegate(
            title, delegate == null ? new AccessibilityDelegateCompat() : delegate);
        title.setTag(headingProperty.tagKey, heading);
        ViewSupport.notifyAccessibilityStateChanged(title, 0);
      }
      grid = monthView.findViewById(R.id.month_grid);
      // forHeader only decides whether the title stays visible.
      if (!forHeader) {
        title.setVisibility(View.GONE);
      }
    }
  }
}
