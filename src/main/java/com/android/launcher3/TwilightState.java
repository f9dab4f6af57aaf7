/*
 * Read-only view of sunrise, sunset, night flag, latitude and country.
 */
package com.android.launcher3;

public interface TwilightState {

	long getSunrise();

	double getLatitude();

	String getCountry();

	long getSunset();

	boolean isNight();
}
