// Stand-in: a renamed piece of material (datepicker.DateSelector, whose text-input view takes the package-private listener), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

public interface DateSelectorModel<S> extends Parcelable {
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            CalendarConstraints constraints, SelectionListener<S> listener);
}
