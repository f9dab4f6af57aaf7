// Stand-in: small helpers of the launcher base (host program, not in this repository: its UI factory,
// color extractor and icon palette), under the file name the app's files call them by.
package com.android.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.android.quickstep.OverviewInteractionState;

public final class AdUtilsKt {
    private AdUtilsKt() {
    }

    /** The feed overlay closed: the home screen is off the feed page. */
    public static void onFeedClosed(Launcher launcher) {
        launcher.workspace.isOnFeedPage = false;
    }

    /** Shows the system back button, or hides it in the states that hide it (the home screen). */
    public static void updateBackButton(Launcher launcher) {
        OverviewInteractionState.getInstance(launcher)
                .setBackButtonAlpha(launcher.stateManager.getState().hidesBackButton ? 0f : 1f);
    }

    /** The average color of the opaque pixels, read on a grid of about samples x samples points. */
    public static int extractColor(Bitmap bitmap, int samples) {
        int stepX = Math.max(1, bitmap.getWidth() / samples);
        int stepY = Math.max(1, bitmap.getHeight() / samples);
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                int c = bitmap.getPixel(x, y);
                if (Color.alpha(c) > 128) {
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
            }
        }
        return n == 0 ? Color.WHITE : Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }

    /** color, made lighter or darker until it reaches the contrast ratio against the (opaque) background. */
    public static int ensureContrast(int color, int background, double ratio) {
        int target = ColorUtils.calculateLuminance(background) > 0.5 ? Color.BLACK : Color.WHITE;
        int opaque = ColorUtils.setAlphaComponent(color, 255);
        for (float amount = 0f; amount <= 1f; amount += 0.05f) {
            int blended = ColorUtils.blendARGB(opaque, target, amount);
            if (ColorUtils.calculateContrast(blended, background) >= ratio) {
                return blended;
            }
        }
        return target;
    }

    public static int getThemeColor(Context context, int attr) {
        return Themes.getAttrColor(context, attr);
    }
}
