/*
 * Deserialization target with private fields and getters only. Any field missing from the reply
 * stays null, and temp is a boxed Double, so callers must handle null.
 */
package com.android.launcher3;

import java.util.List;

/** The current-weather answer: the temperature (Kelvin) under "main" and the conditions under "weather". */
public final class WeatherResponse {
    private Main main;
    private List<WeatherEntry> weather;

    public Main getMain() {
        return main;
    }

    public List<WeatherEntry> getWeather() {
        return weather;
    }

    public static final class Main {
        private Double temp;

        public Double getTemp() {
            return temp;
        }
    }
}
