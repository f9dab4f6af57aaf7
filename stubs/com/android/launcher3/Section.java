// Stand-in: a renamed piece of material (datepicker: a selected range of the date selector), written from its callers in this tree; only the members they call.
package com.android.launcher3;

public class Section {
}
