/*
 * Supplies current weather to a launcher listener from a Retrofit weather API, queried by city
 * name or by coordinates, with a ten-minute cache kept in private SharedPreferences. The two
 * public entry points compare the stored fetch time and the stored city or coordinates with the
 * request. They then either answer at once from the cached temperature and condition code or start
 * an asynchronous request. A successful response records what was queried, the time, the
 * temperature and the first condition code, then reads those values back to format the temperature
 * and pick an icon by code range.
 */
package projekt.launcher.utils.weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.android.launcher3.Coordinates;
import com.android.launcher3.Lambda;
import com.android.launcher3.StringDecryptor;
import com.android.launcher3.StringHelper;
import com.android.launcher3.WeatherEntry;
import com.android.launcher3.WeatherProvider;
import com.android.launcher3.WeatherResponse;
import com.android.launcher3.WeatherUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public final class OwmWeatherProvider implements WeatherProvider {

    /**
     * Used to open the preferences, to format temperatures and to load icons.
     */
    public final Context context;
    /**
     * Preferences are opened only on the first getPrefs call, through PrefsProvider; Kotlin's
     * default lazy is synchronized, so concurrent first calls still share one instance.
     */
    public final Lazy prefs;
    /**
     * Stays null until getRetrofit first runs, then holds the single instance used for every
     * request.
     */
    public Retrofit retrofit;

    /**
     * Sent as the appid query parameter of every request; assigned once when the class is
     * initialized.
     */
    public static final String apiKey;

    static {
        StringDecryptor.decrypt(7355492346132505188L);
        StringDecryptor.decrypt(7355492264528126564L);
        StringDecryptor.decrypt(7355492247348257380L);
        StringDecryptor.decrypt(7355492225873420900L);
        StringDecryptor.decrypt(7355492182923747940L);
        StringDecryptor.decrypt(7355492144269042276L);
        StringDecryptor.decrypt(7355492101319369316L);
        StringDecryptor.decrypt(7355492015420023396L);
        apiKey = StringDecryptor.decrypt(7355491933815644772L);
    }

    public interface WeatherApi {
        @GET("/data/2.5/weather?")
        Call<WeatherResponse> fetchByCity(@Query("q") String query, @Query("appid") String appKey);

        @GET("/data/2.5/weather?")
        Call<WeatherResponse> fetchByCoordinates(@Query("lat") double lat, @Query("lon") double lon, @Query("appid") String appKey);
    }

    /**
     * checkNotNullParameter throws on a null context before anything is stored.
     */
    public OwmWeatherProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(7355492513636229732L));
        this.context = context;
        final class PrefsProvider extends Lambda implements Function0 {
            public PrefsProvider() {
                super(0);
            }

            @Override // com.android.launcher3.Function0
            public Object invoke() {
                // Mode 0 is Context.MODE_PRIVATE, so the cache file belongs to this app alone.
                return OwmWeatherProvider.this.context.getSharedPreferences(StringDecryptor.decrypt(7355494042644587108L), 0);
            }
        }
        this.prefs = LazyKt.lazy(new PrefsProvider());
    }

    /**
     * Built on first use, like the preferences: the base URL is a hidden string, so building it
     * can fail, and then the fetch fails rather than the provider.
     */
    public final Retrofit getRetrofit() {
        if (this.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(StringDecryptor.decrypt(7355492479276491364L));
            // Gson maps the JSON body onto WeatherResponse, whose getMain and getWeather results
            // the callbacks read.
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            builder.addConverterFactory(converterFactory);
            this.retrofit = builder.build();
        }
        return this.retrofit;
    }

    public final SharedPreferences getPrefs() {
        // Every call goes through the lazy holder, and only the first one runs
        // PrefsProvider.invoke.
        return (SharedPreferences) this.prefs.getValue();
    }

    @Override
    public void fetchWeatherByCity(String city, WeatherProvider.WeatherListener listener) {
        Intrinsics.checkNotNullParameter(city, StringDecryptor.decrypt(7355492676844986980L));
        Intrinsics.checkNotNullParameter(listener, StringDecryptor.decrypt(7355492638190281316L));
        // Age of the cache in milliseconds. For example, a stored 1,000,000 and a current
        // 1,500,000 give 500,000, within the 600,000 limit. With no stored time the default 0
        // makes the age the whole current epoch time, so the first call fetches.
        long currentTimeMillis = System.currentTimeMillis() - getPrefs().getLong(StringDecryptor.decrypt(7355494025464717924L), 0L);
        // A missing key yields the decoded default string, and checkNotNull throws if the result
        // is still null.
        String cachedCity = getPrefs().getString(StringDecryptor.decrypt(7355493913795568228L), StringDecryptor.decrypt(7355493870845895268L));
        Intrinsics.checkNotNull(cachedCity);
        // Cached values are reused for ten minutes as long as the city is unchanged
        if (!(currentTimeMillis > 600000) && !(!Intrinsics.areEqual(cachedCity, city)) && getCachedTemperature() != null && getCachedWeatherId() != null) {
            Context context = this.context;
            Double temperature = getCachedTemperature();
            Intrinsics.checkNotNull(temperature);
            // Unit choice and formatting are left to WeatherUtilsKt; the value passed is the
            // stored double as read.
            String formatTemperature = WeatherUtilsKt.formatTemperature(context, Double.valueOf(temperature.doubleValue()));
            Integer weatherId = getCachedWeatherId();
            Intrinsics.checkNotNull(weatherId);
            // On a cache hit the listener is called synchronously on the caller's thread, unlike
            // the network path.
            listener.onWeatherLoaded(formatTemperature, getIconForCode(weatherId.intValue()));
            return;
        }
        fetchByCity(city, listener);
    }

    @Override
    public void fetchWeather(Coordinates coords, WeatherProvider.WeatherListener listener) {
        Intrinsics.checkNotNullParameter(coords, StringDecryptor.decrypt(7355492599535575652L));
        Intrinsics.checkNotNullParameter(listener, StringDecryptor.decrypt(7355492552290935396L));
        long currentTimeMillis = System.currentTimeMillis() - getPrefs().getLong(StringDecryptor.decrypt(7355494025464717924L), 0L);
        // Stored latitude and longitude are raw double bits kept in longs, and missing values
        // decode as 0.0. Intrinsics.areEqual falls back to Coordinates.equals for the match.
        boolean areEqual = Intrinsics.areEqual(coords, new Coordinates(Double.longBitsToDouble(getPrefs().getLong(StringDecryptor.decrypt(7355493673277399652L), 0L)), Double.longBitsToDouble(getPrefs().getLong(StringDecryptor.decrypt(7355493634622693988L), 0L))));
        // Fetch again when the cache is older than ten minutes or was stored for other coordinates
        if (currentTimeMillis > 600000 || !areEqual || getCachedTemperature() == null || getCachedWeatherId() == null) {
            fetchByCoordinates(coords, listener);
            return;
        }
        Context context = this.context;
        Double temperature = getCachedTemperature();
        Intrinsics.checkNotNull(temperature);
        String formatTemperature = WeatherUtilsKt.formatTemperature(context, Double.valueOf(temperature.doubleValue()));
        Integer weatherId = getCachedWeatherId();
        Intrinsics.checkNotNull(weatherId);
        // Same cache-hit answer as the city path: formatted stored temperature plus the icon for
        // the stored code.
        listener.onWeatherLoaded(formatTemperature, getIconForCode(weatherId.intValue()));
    }

    /**
     * A non-2xx response reaches the listener's onError, as on the coordinates path.
     */
    public final void fetchByCity(final String city, final WeatherProvider.WeatherListener listener) {
        ((WeatherApi) getRetrofit().create(WeatherApi.class)).fetchByCity(city, apiKey).enqueue(new Callback<WeatherResponse>() {
            @Override
            public void onResponse(Call<WeatherResponse> call, Response<WeatherResponse> response) {
                WeatherResponse body;
                Intrinsics.checkNotNullParameter(call, StringDecryptor.decrypt(7355494527975891556L));
                Intrinsics.checkNotNullParameter(response, StringDecryptor.decrypt(7355494506501055076L));
                // isSuccessful is true only for HTTP status codes 200 to 299.
                if (!response.isSuccessful()) {
                    listener.onError();
                    return;
                }
                body = response.body();
                // A successful reply without a body returns without calling the listener and
                // leaves the cache as it was.
                if (body == null) {
                    return;
                }
                // checkNotNullExpressionValue throws if StringHelper.preferencesEditor returns
                // null.
                SharedPreferences.Editor editor = StringHelper.preferencesEditor(7355493866550927972L, OwmWeatherProvider.this.getPrefs());
                Intrinsics.checkNotNullExpressionValue(editor, StringDecryptor.decrypt(7355493827896222308L));
                // Stores the queried city and removes two other keys in one synchronous commit,
                // before the shared values are rewritten.
                editor.putString(StringDecryptor.decrypt(7355493797831451236L), city).remove(StringDecryptor.decrypt(7355493754881778276L)).remove(StringDecryptor.decrypt(7355493716227072612L)).commit();
                // Timestamp, temperature and id are each committed separately, and all must be
                // written before the read-back below. The checkNotNull calls there throw if either
                // cached value is absent.
                OwmWeatherProvider.saveTimestamp(OwmWeatherProvider.this, System.currentTimeMillis());
                OwmWeatherProvider.saveTemperature(OwmWeatherProvider.this, body.getMain().getTemp());
                // Only the first weather entry is used; get(0) throws on an empty list.
                OwmWeatherProvider.saveWeatherId(OwmWeatherProvider.this, ((WeatherEntry) body.getWeather().get(0)).getWeatherId());
                WeatherProvider.WeatherListener weatherListener = listener;
                Context context = OwmWeatherProvider.this.context;
                Double cachedTemperature = OwmWeatherProvider.this.getCachedTemperature();
                Intrinsics.checkNotNull(cachedTemperature);
                String formatTemperature = WeatherUtilsKt.formatTemperature(context, Double.valueOf(cachedTemperature.doubleValue()));
                OwmWeatherProvider owmWeatherProvider = OwmWeatherProvider.this;
                Integer cachedWeatherId = owmWeatherProvider.getCachedWeatherId();
                Intrinsics.checkNotNull(cachedWeatherId);
                // The listener receives the values just read back from preferences, not the
                // response fields directly.
                weatherListener.onWeatherLoaded(formatTemperature, owmWeatherProvider.getIconForCode(cachedWeatherId.intValue()));
            }

            @Override
            public void onFailure(Call<WeatherResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, StringDecryptor.decrypt(7355494467846349412L));
                Intrinsics.checkNotNullParameter(t, StringDecryptor.decrypt(7355494446371512932L));
                // Network errors and conversion failures arrive here as t, which is not passed on
                // to the listener.
                listener.onError();
            }
        });
    }

    public final void fetchByCoordinates(final Coordinates coords, final WeatherProvider.WeatherListener listener) {
        ((WeatherApi) getRetrofit().create(WeatherApi.class)).fetchByCoordinates(coords.getLatitude(), coords.getLongitude(), apiKey).enqueue(new Callback<WeatherResponse>() {
            @Override
            public void onResponse(Call<WeatherResponse> call, Response<WeatherResponse> response) {
                WeatherResponse body;
                Intrinsics.checkNotNullParameter(call, StringDecryptor.decrypt(7355494437781578340L));
                Intrinsics.checkNotNullParameter(response, StringDecryptor.decrypt(7355494416306741860L));
                if (!response.isSuccessful()) {
                    // Routes a non-2xx reply through this callback's onFailure, so the listener
                    // still gets onError. The message joins a decoded prefix, the HTTP status code
                    // and the body, which Retrofit leaves null for non-2xx replies.
                    onFailure(call, new Exception(StringDecryptor.decrypt(7355494377652036196L) + response.raw().code() + " " + response.body()));
                    return;
                }
                body = response.body();
                if (body == null) {
                    return;
                }
                SharedPreferences.Editor editor = StringHelper.preferencesEditor(7355493591673021028L, OwmWeatherProvider.this.getPrefs());
                Intrinsics.checkNotNullExpressionValue(editor, StringDecryptor.decrypt(7355493553018315364L));
                // SharedPreferences has no double type, so the exact bits are stored with putLong
                // and decode back with Double.longBitsToDouble. The commit also removes one other
                // key.
                editor.putLong(StringDecryptor.decrypt(7355493522953544292L), Double.doubleToRawLongBits(coords.getLatitude())).putLong(StringDecryptor.decrypt(7355493484298838628L), Double.doubleToRawLongBits(coords.getLongitude())).remove(StringDecryptor.decrypt(7355493441349165668L)).commit();
                OwmWeatherProvider.saveTimestamp(OwmWeatherProvider.this, System.currentTimeMillis());
                OwmWeatherProvider.saveTemperature(OwmWeatherProvider.this, body.getMain().getTemp());
                OwmWeatherProvider.saveWeatherId(OwmWeatherProvider.this, ((WeatherEntry) body.getWeather().get(0)).getWeatherId());
                WeatherProvider.WeatherListener weatherListener = listener;
                Context context = OwmWeatherProvider.this.context;
                Double cachedTemperature = OwmWeatherProvider.this.getCachedTemperature();
                Intrinsics.checkNotNull(cachedTemperature);
                String formatTemperature = WeatherUtilsKt.formatTemperature(context, Double.valueOf(cachedTemperature.doubleValue()));
                OwmWeatherProvider owmWeatherProvider = OwmWeatherProvider.this;
                Integer cachedWeatherId = owmWeatherProvider.getCachedWeatherId();
                Intrinsics.checkNotNull(cachedWeatherId);
                weatherListener.onWeatherLoaded(formatTemperature, owmWeatherProvider.getIconForCode(cachedWeatherId.intValue()));
            }

            @Override
            public void onFailure(Call<WeatherResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, StringDecryptor.decrypt(7355494338997330532L));
                Intrinsics.checkNotNullParameter(t, StringDecryptor.decrypt(7355494317522494052L));
                listener.onError();
            }
        });
    }

    /**
     * Stores the temperature as raw double bits and commits synchronously. A null temperature is
     * written as 0L, the bits of 0.0, rather than removed.
     */
    public static final void saveTemperature(OwmWeatherProvider owmWeatherProvider, Double d) {
        SharedPreferences.Editor editorEdit = StringHelper.preferencesEditor(7355493226600800868L, owmWeatherProvider.getPrefs());
        Intrinsics.checkNotNullExpressionValue(editorEdit, StringDecryptor.decrypt(7355493187946095204L));
        editorEdit.putLong(StringDecryptor.decrypt(7355493157881324132L), d != null ? Double.doubleToRawLongBits(d.doubleValue()) : 0L);
        editorEdit.commit();
    }

    /**
     * Unlike saveTemperature, a null id removes the key, so a later contains check can report it
     * as absent.
     */
    public static final void saveWeatherId(OwmWeatherProvider owmWeatherProvider, Integer num) {
        SharedPreferences.Editor editorEdit = StringHelper.preferencesEditor(7355492908773220964L, owmWeatherProvider.getPrefs());
        Intrinsics.checkNotNullExpressionValue(editorEdit, StringDecryptor.decrypt(7355492870118515300L));
        if (num != null) {
            editorEdit.putInt(StringDecryptor.decrypt(7355492840053744228L), num.intValue());
        } else {
            editorEdit.remove(StringDecryptor.decrypt(7355492758449365604L));
        }
        editorEdit.commit();
    }

    /**
     * Writes the fetch time in epoch milliseconds, which the ten-minute age checks subtract from
     * the current time.
     */
    public static final void saveTimestamp(OwmWeatherProvider owmWeatherProvider, long j) {
        SharedPreferences.Editor editorEdit = StringHelper.preferencesEditor(7355494003989881444L, owmWeatherProvider.getPrefs());
        Intrinsics.checkNotNullExpressionValue(editorEdit, StringDecryptor.decrypt(7355493965335175780L));
        editorEdit.putLong(StringDecryptor.decrypt(7355493935270404708L), j);
        editorEdit.commit();
    }

    /**
     * getLong defaults to 0L, which decodes as 0.0. So presence is decided by the contains check:
     * the decoded value is returned only when the checked key exists, otherwise null.
     */
    public final Double getCachedTemperature() {
        double jLongBitsToDouble = Double.longBitsToDouble(getPrefs().getLong(StringDecryptor.decrypt(7355493398399492708L), 0L));
        if (getPrefs().contains(StringDecryptor.decrypt(7355493312500146788L))) {
            return Double.valueOf(jLongBitsToDouble);
        }
        return null;
    }

    /**
     * As with the temperature, the default 0 from getInt is discarded unless contains finds the
     * checked key, and then null is returned.
     */
    public final Integer getCachedWeatherId() {
        int i = getPrefs().getInt(StringDecryptor.decrypt(7355493071981978212L), 0);
        if (getPrefs().contains(StringDecryptor.decrypt(7355492990377599588L))) {
            return Integer.valueOf(i);
        }
        return null;
    }

    /**
     * Chooses a condition by the hundreds group of the code and asks WeatherUtilsKt for its icon.
     */
    public final Drawable getIconForCode(int code) {
        Context context;
        WeatherUtilsKt.WeatherCondition condition;
        // Integer division truncates. So 211 gives 2 (STORMY), 310 and 502 give 3 and 5 (RAINY),
        // 615 gives 6 (SNOWY), and 721 gives 7, which is HAZY while 741 is FOGGY. 800 is CLEAR,
        // 803 is CLOUDY, and 904 or any negative code falls to UNKNOWN.
        int i = code / 100;
        if (i != 2) {
            if (i != 3 && i != 5) {
                if (i != 6) {
                    if (i != 7) {
                        if (i != 8) {
                            context = this.context;
                            condition = WeatherUtilsKt.WeatherCondition.UNKNOWN;
                        } else if (code == 800) {
                            context = this.context;
                            condition = WeatherUtilsKt.WeatherCondition.CLEAR;
                        } else {
                            context = this.context;
                            condition = WeatherUtilsKt.WeatherCondition.CLOUDY;
                        }
                    } else if (code == 721) {
                        context = this.context;
                        condition = WeatherUtilsKt.WeatherCondition.HAZY;
                    } else {
                        context = this.context;
                        condition = WeatherUtilsKt.WeatherCondition.FOGGY;
                    }
                } else {
                    context = this.context;
                    condition = WeatherUtilsKt.WeatherCondition.SNOWY;
                }
            } else {
                context = this.context;
                condition = WeatherUtilsKt.WeatherCondition.RAINY;
            }
        } else {
            context = this.context;
            condition = WeatherUtilsKt.WeatherCondition.STORMY;
        }
        // Both context and condition are assigned on every branch above, so this single call
        // serves all cases.
        return WeatherUtilsKt.getWeatherIcon(context, condition);
    }
}
