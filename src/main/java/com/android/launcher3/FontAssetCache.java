package com.android.launcher3;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;
import java.util.Map;

public class FontAssetCache {

    public final AssetManager assets;
    public final MutablePair<String> familyKeys = new MutablePair<String>();
    public final Map<MutablePair<String>, Typeface> typefaceByKey = new HashMap<MutablePair<String>, Typeface>();
    public final Map<String, Typeface> typefaceByName = new HashMap<String, Typeface>();
    /**
     * Appended to font family names when building asset paths unless it is changed.
     */
    public String fileExtension = ".ttf";

    /**
     * Looks up the assets through the view behind the given callback.
     * @param callback The callback of the drawable; must be a view for the assets to be found.
     */
    public FontAssetCache(Drawable.Callback callback) {
        final AssetManager assets;
        // A callback that is not a View leaves assets null after a warning, with no exception.
        // Later lookups must handle the null.
        if (!(callback instanceof View)) {
            DevLog.warn("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        } else {
            Context context = ((View) callback).getContext();
            assets = context.getAssets();
        }
        this.assets = assets;
    }

}
