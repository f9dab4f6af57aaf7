/*
 * Fragment that builds its view from a date selector and passes every selection change on to its
 * own registered listeners. onCreate must run before onCreateView, because it restores the
 * selector and calendar constraints from saved state or, on first creation, from the arguments.
 * onSaveInstanceState writes both back under the same keys.
 */
package com.android.launcher3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

public final class DatePickerFragment<S>
	extends PickerFragment<S>{

	public DateSelectorModel<S> dateSelector;

	public CalendarConstraints constraints;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return dateSelector.createView(inflater,	container, savedInstanceState, constraints,
			new SelectionListener<S>() {
			@Override
			public void onSelectionChanged(S selection) {
				// Fans each change out to the listener collection inherited from PickerFragment,
				// in iteration order.
				for(SelectionListener<S> listener : onSelectionChangedListeners) {
					listener.onSelectionChanged(selection);
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
		dateSelector = (DateSelectorModel<S>)bundle.getParcelable("DATE_SELECTOR_KEY");
		constraints = (CalendarConstraints)bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("DATE_SELECTOR_KEY", dateSelector);
		outState.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
	}
}
