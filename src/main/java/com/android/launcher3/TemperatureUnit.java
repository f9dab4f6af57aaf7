/*
 * Lists three temperature scales: Kelvin, Celsius and Fahrenheit.
 */
package com.android.launcher3;

public enum TemperatureUnit {
    KELVIN,
    CELSIUS,
    FAHRENHEIT
}
