package com.android.launcher3;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * The constructor takes the layout before the input, which differs from the field order, so check
 * the argument order at call sites.
 */
public final class WeatherLocationBinding {
    public final EditText input;
    public final LinearLayout layout;
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public WeatherLocationBinding(LinearLayout linearLayout, EditText editText, RadioButton radioButton, RadioButton radioButton2) {
        this.layout = linearLayout;
        this.input = editText;
        this.firstButton = radioButton;
        this.secondButton = radioButton2;
    }
}
