/*
 * Weather display helpers. formatTemperature turns a Kelvin reading into text in the unit chosen
 * in the launcher preferences, using a string resource for each unit. A stored value that is not
 * one of the three known ones is logged and its preference is removed, and that call formats in
 * Celsius. getWeatherIcon maps each named condition to its own drawable, and UNKNOWN or any other
 * value gets the generic unknown icon.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import projekt.launcher.App;
import projekt.launcher.R;

public final class WeatherUtilsKt {
   public static final String formatTemperature(Context context, double kelvin) {
      Intrinsics.checkNotNullParameter(context, "context");
      LauncherPrefs launcherPrefs = App.getStore();
      // Celsius stays the unit unless the stored value exactly matches the Kelvin or Fahrenheit
      // key.
      TemperatureUnit unit = TemperatureUnit.CELSIUS;
      String unitPref = launcherPrefs.getTemperatureUnit();
      // Each case is picked by hashCode and then confirmed with equals, because two different
      // strings can share a hash.
      switch(unitPref.hashCode()) {
      case -1712459199:
         if (unitPref.equals("use_kelvin")) {
            unit = TemperatureUnit.KELVIN;
            break;
         }
         // falls through to the unsupported-unit handling
      default:
         // An unrecognized value, or one that only collides with the Kelvin hash, is logged and
         // its preference removed, and the unit stays Celsius.
         StringHelper.logError("Weather unit {", unitPref, "} not supported", "Prefs");
         StringHelper.removePref(launcherPrefs.prefs, "editor", "pref_temperature_unit");
         break;
      case -1594375154:
         if (unitPref.equals("use_fahrenheit")) {
            unit = TemperatureUnit.FAHRENHEIT;
         } else {
            StringHelper.logError("Weather unit {", unitPref, "} not supported", "Prefs");
            StringHelper.removePref(launcherPrefs.prefs, "editor", "pref_temperature_unit");
         }
         break;
      case -56811514:
         // Celsius needs no assignment because it is already the default; only a hash collision
         // with a different string reaches the error branch.
         if (!unitPref.equals("use_celsius")) {
            StringHelper.logError("Weather unit {", unitPref, "} not supported", "Prefs");
            StringHelper.removePref(launcherPrefs.prefs, "editor", "pref_temperature_unit");
         }
      }

      // The branches treat ordinal 0 as Kelvin, 1 as Celsius and 2 as Fahrenheit; any other
      // ordinal throws.
      int ordinal = unit.ordinal();
      String text;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               throw new UnknownEnumException();
            }

            String format = context.getString(R.string.weather_degrees_fahrenheit);
            Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.stri…ather_degrees_fahrenheit)");
            // The reading is converted to Fahrenheit and floored; for example, 300 K gives
            // 26.85*1.8+32 = 80.33, shown as 80.
            Object[] fahrenheitArgs = new Object[]{(int)Math.floor((kelvin - 273.15D) * 1.8D + 32.0D)};
            text = String.format(format, Arrays.copyOf(fahrenheitArgs, 1));
         } else {
            text = context.getString(R.string.weather_degrees_celsius);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri….weather_degrees_celsius)");
            // Floors rather than rounds, so 293.9 K gives 20.75 and shows 20, and 272.65 K gives
            // -0.5 and shows -1.
            Object[] celsiusArgs = new Object[]{(int)Math.floor(kelvin - 273.15D)};
            text = String.format(text, Arrays.copyOf(celsiusArgs, 1));
         }
      } else {
         text = context.getString(R.string.weather_degrees_kelvin);
         Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.weather_degrees_kelvin)");
         // Kelvin is only floored, so for example 300.9 is shown as 300.
         Object[] kelvinArgs = new Object[]{(int)Math.floor(kelvin)};
         text = String.format(text, Arrays.copyOf(kelvinArgs, 1));
      }

      Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
      return text;
   }

   public static final Drawable getWeatherIcon(Context context, WeatherCondition condition) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(condition, "condition");
      Drawable drawable;
      // Each named condition returns its own drawable; UNKNOWN has no case and falls through to
      // the default icon.
      switch(condition) {
      case CLEAR: {
         drawable = context.getDrawable(R.drawable.ic_weather_clear);
         // getDrawable can return null, and checkNotNull turns that into an exception, so callers
         // never receive null.
         Intrinsics.checkNotNull(drawable);
         Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…wable.ic_weather_clear)!!");
         return drawable;
      }
      case CLOUDY: {
         drawable = context.getDrawable(R.drawable.ic_weather_cloudy);
         Intrinsics.checkNotNull(drawable);
         Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…able.ic_weather_cloudy)!!");
         return drawable;
      }
      case FOGGY: {
         drawable = context.getDrawable(R.drawable.ic_weather_fog);
         Intrinsics.checkNotNull(drawable);
         Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…rawable.ic_weather_fog)!!");
         return drawable;
      }
      case HAZY: {
         drawable = context.getDrawable(R.drawable.ic_weather_hazy);
         Intrinsics.checkNotNull(drawable);
         Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…awable.ic_weather_hazy)!!");
         return drawable;
      }
      case ICY: {
         drawable = context.getDrawable(R.drawable.ic_weather_icy);
         Intrinsics.checkNotNull(drawable);
         Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…rawable.ic_weather_icy)!!");
         return drawable;
      }
      case RAINY: {
         drawable = context.getDrawable(R.drawable.ic_weather_rainy);
         Intrinsics.checkNotNull(drawable);
         Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…wable.ic_weather_rainy)!!");
         return drawable;
      }
      case SNOWY: {
         drawable = context.getDrawable(R.drawable.ic_weather_snowy);
         Intrinsics.checkNotNull(drawable);
         Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…wable.ic_weather_snowy)!!");
         return drawable;
      }
      case STORMY: {
         drawable = context.getDrawable(R.drawable.ic_weather_stormy);
         Intrinsics.checkNotNull(drawable);
         Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…able.ic_weather_stormy)!!");
         return drawable;
      }
      case WINDY: {
         drawable = context.getDrawable(R.drawable.ic_weather_windy);
         Intrinsics.checkNotNull(drawable);
         Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…wable.ic_weather_windy)!!");
         return drawable;
      }
      default: {
         drawable = context.getDrawable(R.drawable.ic_weather_unknown);
         Intrinsics.checkNotNull(drawable);
         Intrinsics.checkNotNullExpressionValue(drawable, "ContextCompat.getDrawabl…ble.ic_weather_unknown)!!");
         return drawable;
      }
      }
   }

   /**
    * getWeatherIcon gives every constant except UNKNOWN its own icon; UNKNOWN shares the default
    * branch with any other value.
    */
   public static enum WeatherCondition {
      UNKNOWN,
      CLEAR,
      CLOUDY,
      FOGGY,
      HAZY,
      ICY,
      RAINY,
      SNOWY,
      STORMY,
      WINDY
   }
}
