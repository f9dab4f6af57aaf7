/*
 * Weather record mapped by Gson that holds only the JSON id field. Equality, hash and string form
 * all depend on that id alone.
 */
package com.android.launcher3;

import com.google.gson.annotations.SerializedName;

public final class WeatherEntry {
    @SerializedName("id")
    private int weatherId;

    public final int getWeatherId() {
        return this.weatherId;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal; otherwise only another WeatherEntry with the same id is
        // equal.
        if (this != obj) {
            if (obj instanceof WeatherEntry) {
                if (this.weatherId == ((WeatherEntry) obj).weatherId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, which stays consistent with equals.
        return this.weatherId;
    }

    @Override
    public String toString() {
        return StringHelper.appendIntAndString(StringHelper.newBuilder("Weather(id="), this.weatherId, ")");
    }
}
