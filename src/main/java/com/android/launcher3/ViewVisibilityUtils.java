/*
 * Static helpers that show or hide a view, with an optional fade, plus two small conversions: path
 * data to a Path, and key-value pairs to a Bundle.
 */
package com.android.launcher3;

import android.graphics.Path;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.PathParser;

/** Shows and hides views, fading them when asked; icon-shape paths. */
public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static void setVisibleFinal(View view, boolean animate) {
        // Cancelling first stops any running fade-out, whose end action would otherwise hide the
        // view again right after it is shown.
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        if (animate) {
            // Starting at alpha 0 makes the fade begin from fully transparent, even if the view
            // was half faded.
            view.setAlpha(0f);
            view.animate().alpha(1f);
        } else {
            view.setAlpha(1f);
        }
    }

    public static void setGoneFinal(View view, boolean animate) {
        view.animate().cancel();
        if (animate) {
            // The view stays VISIBLE until the fade ends. A later cancel skips the end action, so
            // the view is then not set to GONE.
            view.animate().alpha(0f).withEndAction(() -> view.setVisibility(View.GONE));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** The path of an icon shape's path data (in a 100 x 100 box). */
    public static Path buildPath(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }

    /** A bundle of the pairs (core-ktx bundleOf) with String, Integer or Boolean values. */
    @SafeVarargs
    public static Bundle toBundle(Pair2<String, ?>... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair2<String, ?> pair : pairs) {
            // Integer and Boolean values keep their types. Every other value is stored as its
            // toString, so a Long 5L becomes the String "5", and null is stored as a null string.
            if (pair.second instanceof Integer) {
                bundle.putInt(pair.first, (Integer) pair.second);
            } else if (pair.second instanceof Boolean) {
                bundle.putBoolean(pair.first, (Boolean) pair.second);
            } else {
                bundle.putString(pair.first, pair.second == null ? null : pair.second.toString());
            }
        }
        return bundle;
    }
}
