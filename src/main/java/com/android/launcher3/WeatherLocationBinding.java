/*
 * Holds the views of the weather-location layout: the root LinearLayout, a text field for a manual
 * city name, and two radio buttons for automatic or manual location. inflate builds the layout and
 * finds the three children by id, and the getters return the stored references.
 */
package com.android.launcher3;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import projekt.launcher.R;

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

    /** Binds the weather-location dialog layout (R.layout.weather_location). */
    public static WeatherLocationBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach the root itself; findViewById gives
        // null for a missing id, and that null is then stored.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.weather_location, null, false);
        return new WeatherLocationBinding(root, root.findViewById(R.id.manual_city_name),
                root.findViewById(R.id.radio_auto), root.findViewById(R.id.radio_manual));
    }

    public LinearLayout getRootView() {
        return layout;
    }

    public EditText getManualCityName() {
        return input;
    }

    public RadioButton getRadioAuto() {
        return firstButton;
    }

    public RadioButton getRadioManual() {
        return secondButton;
    }
}
