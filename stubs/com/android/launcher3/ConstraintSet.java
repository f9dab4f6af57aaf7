// Stand-in: a renamed piece of material (datepicker.CalendarConstraints: its pages and span), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class ConstraintSet {
    public Month firstPage;
    public Month lastPage;
    public Month currentPage;
    public int monthSpan;
}
