/*
 * Callback contract: each fetch reports through its listener, either with onWeatherLoaded carrying
 * a temperature string and an icon, or with onError.
 */
package com.android.launcher3;

import android.graphics.drawable.Drawable;

/** Fetches the current weather for the smartspace, by city or by coordinates. */
public interface WeatherProvider {
    void fetchWeatherByCity(String city, WeatherListener listener);

    void fetchWeather(Coordinates coords, WeatherListener listener);

    interface WeatherListener {
        void onWeatherLoaded(String temperature, Drawable icon);

        void onError();
    }
}
