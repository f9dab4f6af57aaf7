// Stand-in: a renamed piece of androidx.core (provider.FontRequestWorker: reply lock and map, typeface cache, getFontSync; Event = its TypefaceResult), written from its callers in this tree; only the members they call.
package com.android.launcher3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.util.LruCache;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventBus {
    public static final Object lock = new Object();
    public static final HashMap<String, ArrayList> listeners = new HashMap<>();
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    /**
     * Never reads or fills the cache, unlike FontRequestWorker.getFontSync, which returns a cached
     * typeface for the request's id and stores each newly loaded one.
     */
    public static Event load(Context context, FontRequest request, int style) {
        FontsContractCompat.FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new Event(null, -1);
        }
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            return new Event(null, result.getStatusCode() == FontsContractCompat.FontFamilyResult.STATUS_WRONG_CERTIFICATES ? -2 : -1);
        }
        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, result.getFonts(), style);
        return new Event(typeface, typeface != null ? 0 : -3);
    }

    public static final class Event {
        public final Typeface typeface;
        public final Typeface data;
        public final int code;

        public Event(Typeface typeface, int code) {
            this.typeface = this.data = typeface;
            this.code = code;
        }
    }
}
