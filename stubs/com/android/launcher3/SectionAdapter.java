// Stand-in: a renamed piece of material (datepicker.YearGridAdapter, package-private there), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public interface SectionAdapter {
}
