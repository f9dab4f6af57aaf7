/*
 * Checks three things: the path from stored weather preferences to the smartspace text, the error
 * path of a failed city lookup, and how formatTemperature picks a unit. The first test stores the
 * preferences before the launcher is built. It then swaps the card's weatherProvider for a fake
 * that records the city and answers at once, so refresh never touches the network. The second test
 * gives the provider a Retrofit whose OkHttp interceptor answers every request with a local 404.
 * The third test runs formatTemperature on 300.0 under each unit preference.
 */
package projekt.launcher.utils.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.android.launcher3.Coordinates;
import com.android.launcher3.WeatherProvider;
import com.android.launcher3.WeatherUtilsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;
import projekt.launcher.App;
import projekt.launcher.ProjektLauncher;
import projekt.launcher.R;
import projekt.launcher.TestSupport;
import projekt.launcher.views.smartspace.SmartspaceView;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The smartspace asks the weather for the saved city and shows it; a failed lookup reaches the listener's error. */
@RunWith(RobolectricTestRunner.class)
public class OwmWeatherProviderTest {
    @Before
    public void setUp() {
        TestSupport.fresh();
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void weatherOfTheSavedCityIsShown() {
        // commit() writes synchronously, so the launcher built next already sees the smartspace
        // switches, the city and Celsius.
        App.getSharedPrefs().edit().putBoolean("pref_smartspace", true).putBoolean("pref_smartspace_show_weather", true)
                .putString("pref_weather_owm_location", "Berlin").putString("pref_temperature_unit", "use_celsius").commit();
        ProjektLauncher launcher = Robolectric.buildActivity(ProjektLauncher.class).setup().get();
        // In Robolectric's paused looper mode, work posted to the main thread while the activity
        // starts only runs when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        SmartspaceView card = launcher.workspace.findViewById(R.id.smartspace_view);
        List<String> asked = new ArrayList<>();
        // The icon is only passed through to the listener; the asserts check the text and
        // visibility, not the icon.
        Drawable icon = new OwmWeatherProvider(context).getIconForCode(800);
        card.weatherProvider = new WeatherProvider() {
            @Override
            public void fetchWeatherByCity(String city, WeatherListener listener) {
                asked.add(city);
                // 300.0 gives "26°C": 300 − 273.15 = 26.85, and the expected text shows the
                // fraction is dropped, not rounded to 27.
                listener.onWeatherLoaded(WeatherUtilsKt.formatTemperature(context, 300.0), icon);
            }

            // Left empty on purpose: if the card took the coordinates path, nothing would be
            // recorded and the city assert below would fail.
            @Override
            public void fetchWeather(Coordinates coords, WeatherListener listener) {
            }
        };
        card.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        // Comparing the whole list also fails on a second lookup or on a different city.
        assertEquals(List.of("Berlin"), asked);
        assertEquals("26°C", card.titleWeatherText.getText().toString());
        assertEquals(View.VISIBLE, card.titleWeatherContent.getVisibility());
    }

    @Test
    public void failedCityLookupReportsAnError() throws Exception {
        OwmWeatherProvider provider = new OwmWeatherProvider(context);
        // The interceptor never calls chain.proceed, so every request ends in a 404 with an empty
        // body and localhost is never contacted.
        provider.retrofit = new Retrofit.Builder().baseUrl("http://localhost/")
                .client(new OkHttpClient.Builder().addInterceptor(chain -> new okhttp3.Response.Builder()
                        .request(chain.request()).protocol(Protocol.HTTP_1_1).code(404).message("Not Found")
                        .body(ResponseBody.create(null, "")).build()).build())
                .addConverterFactory(GsonConverterFactory.create()).build();
        CountDownLatch error = new CountDownLatch(1);
        provider.fetchWeatherByCity("Nowhere", new WeatherProvider.WeatherListener() {
            @Override
            public void onWeatherLoaded(String temperature, Drawable icon) {
            }

            @Override
            public void onError() {
                error.countDown();
            }
        });
        // await returns false if onError has not run within five seconds, which fails the test
        // instead of leaving it hanging.
        assertTrue(error.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void temperatureFollowsTheUnitSetting() {
        App.getSharedPrefs().edit().putString("pref_temperature_unit", "use_fahrenheit").commit();
        // 26.85 × 9/5 + 32 = 80.33, shown as 80°F.
        assertEquals("80°F", WeatherUtilsKt.formatTemperature(context, 300.0));
        App.getSharedPrefs().edit().putString("pref_temperature_unit", "use_rankine").commit();
        // An unknown unit falls back to Celsius, and the next assert shows that this call also
        // removes the stored value.
        assertEquals("26°C", WeatherUtilsKt.formatTemperature(context, 300.0));
        assertFalse(App.getSharedPrefs().contains("pref_temperature_unit"));
        // With no unit stored, a US network (its code comes in lower case) gives Fahrenheit.
        shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkCountryIso("us");
        assertEquals("80°F", WeatherUtilsKt.formatTemperature(context, 300.0));
    }
}
