/*
 * Runs the search bar in the launcher hotseat. It styles its logo, mic and colours from launcher
 * preferences and sizes itself to the hotseat. A tap opens Sesame search, starts a workspace
 * search, or asks the Google app by ordered broadcast to open its own search. The sesameEnabled
 * flag picks both the icon and the tap path; it is read at construction or once Sesame connects,
 * and refreshed on preference change. searchPending and revealPending work with window focus and
 * visibility: launching a search fades and lifts the whole drag layer, and a focus gain or
 * visibility change brings it back.
 */
package projekt.launcher.views.qsb;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.AssistantHelper;
import com.android.launcher3.BaseQsbView;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherPrefs;
import com.android.launcher3.HotseatQsbConnectionListener;
import com.android.launcher3.SearchResultReceiver;
import com.android.launcher3.SearchTarget;
import com.android.launcher3.Themes;
import com.android.launcher3.compat.LauncherAppsCompat;
import com.android.launcher3.DragLayer;

import java.util.List;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

import projekt.launcher.App;
import projekt.launcher.R;

/**
 * Search bar widget for the hotseat. Tapping it opens Sesame search when that is enabled,
 * otherwise it starts a Google search.
 */
public class HotseatQsbWidget extends BaseQsbView {

    /**
     * An insets bottom equal to this value means no bottom inset, so computeBottomMargin falls
     * back to a fixed hardware dimension.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Set when a workspace search starts while this window still has focus; losing focus then
     * triggers the hide.
     */
    public boolean searchPending = false;
    /**
     * Set by hideAnimated, so the next focus gain or window visibility change restores the drag
     * layer.
     */
    public boolean revealPending = false;

    // When set, the bottom margin is not recomputed
    public boolean fixedMargin;

    public boolean sesameEnabled;

    public AnimatorSet animatorSet;

    public HotseatQsbWidget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        final LauncherPrefs preferences = App.getStore();

        // If Sesame is not connected yet, a listener is queued for app init and sesameEnabled
        // stays false for now; otherwise the preference is read at once.
        if (!SesameFrontend.isConnected()) {
            App.Companion.getInitListeners().add(new HotseatQsbConnectionListener(this, preferences));
        } else {
            sesameEnabled = preferences.isSesameWorkspaceSearchEnabled();
        }

        setOnClickListener(this);
        // Preference changes arrive in onSharedPreferenceChanged, which restyles the widget.
        App.getStore().registerPreferenceListener(this);
    }

    /**
     * Based on the parameters, return the necessary bottom margin for the QSB widget.
     *
     * @param launcher The launcher activity.
     * @param insets The DragLayer insets from where to obtain the bottom margin values.
     */
    public static int computeBottomMargin(Launcher launcher, Rect insets) {
        Resources resources = launcher.getResources();
        // The margin is the base dimension plus either the bottom inset or, when that inset is
        // zero, the hardware dimension. For example, a 16px base with a 48px inset gives 64px;
        // with a 0px inset the hardware dimension is added instead.
        int bottomMargin = resources.getDimensionPixelSize(R.dimen.qsb_hotseat_bottom_margin);
        bottomMargin += insets.bottom != DEFAULT_FLAG
                        ? insets.bottom
                        : resources.getDimensionPixelSize(R.dimen.qsb_hotseat_bottom_margin_hw);
        return bottomMargin;
    }

    @Override
    public void applyStyle() {
        final LauncherPrefs preferences = App.getStore();

        final ImageView iconView = findViewById(R.id.g_icon);
        final ImageView micView = findViewById(R.id.mic_icon);

        final int resId;

        // Icon styles in order of precedence are colored G, then original G, then monochrome, each
        // in a Sesame and a Google version.
        if (preferences.shouldShowSearchBarColoredG()) {
            resId = sesameEnabled
                    ? R.drawable.ic_qsb_sesame_colored
                    : R.drawable.ic_qsb_google_colored;
        } else {
            if (preferences.shouldShowOriginalGSearchBar()) {
                resId = sesameEnabled
                        ? R.drawable.ic_qsb_sesame_original
                        : R.drawable.ic_qsb_google_original;
            } else {
                resId = sesameEnabled
                        ? R.drawable.ic_qsb_sesame_monochrome
                        : R.drawable.ic_qsb_google_monochrome;
            }
        }

        iconView.setImageDrawable(getResources().getDrawable(resId, getContext().getTheme()));

        final Drawable micDrawable = getIconDrawable();

        if (micDrawable != null) {
            micView.setVisibility(View.VISIBLE);
            micView.setImageDrawable(micDrawable);
        } else {
            micView.setVisibility(View.GONE);
        }

        int colorPicked = preferences.getGiconQsbColor();

        // -1 means no colour was picked. The theme's primary text colour is used instead unless
        // the original G is shown; in that case the value stays -1 and the tint is cleared below.
        if (colorPicked == -1 && !preferences.shouldShowOriginalGSearchBar()) {
            colorPicked = Themes.getAttrColor(getContext(), android.R.attr.textColorPrimary);
        }

        if (colorPicked != -1) {
            iconView.setColorFilter(colorPicked);
            micView.setColorFilter(colorPicked);
        } else {
            iconView.setColorFilter(null);
            micView.setColorFilter(null);
        }

        setColor(preferences.getWorkspaceQsbColor());
    }

    @Override
    public int getColumnCount() {
        return launcher.getDeviceProfile().inv.hotseatColumns;
    }

    @Override
    public int adjustWidth(int width) {
        ViewGroup container = launcher.hotseat.getContainer();
        // Removes the hotseat container's left and right padding, so the bar matches the hotseat's
        // content width.
        return width - container.getPaddingLeft() - container.getPaddingRight();
    }

    @Override
    public void updateBottomMargin() {
        // With fixedMargin set, the layout params are left untouched.
        if (fixedMargin) return;

        MarginLayoutParams mlp = (MarginLayoutParams) getLayoutParams();
        mlp.bottomMargin = computeBottomMargin(launcher, launcher.dragLayer.insets);
    }

    /**
     * Launch Google Search with an appropriate intent.
     */
    public void launchSearch() {
        Intent intent = new Intent("com.google.android.apps.searchlite.WIDGET_ACTION")
                .setComponent(ComponentName.unflattenFromString("com.google.android.apps.searchlite/.ui.SearchActivity"))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("showKeyboard", true)
                .putExtra("contentType", 12);

        Context context = getContext();

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);

        // No activity resolves the Search Lite intent, so a browser is tried. If no browser exists
        // either, the Google app's details page is shown when that package is installed, and
        // otherwise nothing happens.
        if (list.isEmpty()) {
            try {
                // Search Lite is missing, so open google.com in a browser instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com")));
                hideAnimated();
            } catch (ActivityNotFoundException e) {
                try {
                    getContext().getPackageManager()
                            .getPackageInfo("com.google.android.googlequicksearchbox", 0);
                    LauncherAppsCompat.getInstance(getContext())
                            .showAppDetailsForProfile(
                                    new ComponentName("com.google.android.googlequicksearchbox", ".SearchActivity"),
                                    android.os.Process.myUserHandle());
                } catch (PackageManager.NameNotFoundException e2) {
                    // The Google app is not installed
                }
            }
        } else {
            // hideAnimated creates a new animatorSet, so the listener added here attaches to that
            // fade and the search activity starts only when the fade ends.
            hideAnimated();
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public void onClick(View view) {
        // The mic branch does not return, so the widget check below still runs; the two checks
        // cannot both match.
        if (view == micIcon) {
            AssistantHelper.launchAssistant();
        }

        if (view == HotseatQsbWidget.this) {
            if (sesameEnabled) {
                LauncherAppState appState = LauncherAppState.getInstanceNoCreate();
                final Activity activity = appState.launcher;
                if (activity != null) {
                    try {
                        Intent intent = new Intent("ninja.sesame.app.action.OPEN_SEARCH");
                        intent.setPackage("ninja.sesame.app.edge");
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            } else {
                SearchTarget searchTarget = new SearchTarget(HotseatQsbWidget.this, false);

                if (launcher.workspace
                        .canStartSearch(searchTarget.getComponentName(), searchTarget.user)) {
                    // Each workspace search start adds one to a tap counter kept in device
                    // preferences.
                    SharedPreferences prefs = ActivityInfoUtils.getDevicePrefs(getContext());
                    int tapCount = prefs.getInt("key_hotseat_qsb_tap_count", 0);
                    prefs.edit().putInt("key_hotseat_qsb_tap_count", tapCount + 1).apply();
                    // With focus, the hide waits until the search takes focus away (see
                    // onWindowFocusChanged); without focus, the drag layer hides at once.
                    if (hasWindowFocus()) {
                        searchPending = true;
                    } else {
                        hideAnimated();
                    }
                } else {
                    Context context = getContext();
                    // Source bounds are the widget's window rectangle, inset by its left padding
                    // on both sides and its top padding at top and bottom. For example, at window
                    // position (40, 1800) with size 600x120 and padding 8, (0,0,600,120) becomes
                    // (40,1800,640,1920) and then (48,1808,632,1912).
                    int[] location = new int[2];
                    getLocationInWindow(location);
                    Rect sourceBounds = new Rect(0, 0, getWidth(), getHeight());
                    sourceBounds.offset(location[0], location[1]);
                    sourceBounds.inset(getPaddingLeft(), getPaddingTop());
                    View logoView = findViewById(R.id.g_icon);
                    View micView = micIcon;
                    Intent intent = new Intent("com.google.nexuslauncher.FAST_TEXT_SEARCH");
                    intent.setSourceBounds(sourceBounds);
                    // A hidden mic is reported through a zero mic alpha extra.
                    if (micView.getVisibility() != View.VISIBLE) {
                        intent.putExtra("source_mic_alpha", 0f);
                    }

                    Intent broadcastIntent = intent
                            .putExtra("source_round_left", true)
                            .putExtra("source_round_right", true)
                            .putExtra("source_logo_offset", SearchTarget.computeOffset(logoView, sourceBounds))
                            .putExtra("source_mic_offset", SearchTarget.computeOffset(micView, sourceBounds))
                            .putExtra("use_fade_animation", true)
                            .setPackage("com.google.android.googlequicksearchbox")
                            .addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY | Intent.FLAG_RECEIVER_FOREGROUND);
                    // The broadcast reaches only receivers registered at runtime in the Google app
                    // package, in the foreground queue; SearchResultReceiver gets the final
                    // ordered result.
                    context.sendOrderedBroadcast(broadcastIntent, null, new SearchResultReceiver(HotseatQsbWidget.this), null, 0,
                        null, null);
                }
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Content is inflated before applyStyle, which looks up the icon views it adds.
        View.inflate(getContext(), R.layout.qsb_hotseat_content, this);

        applyStyle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Clearing the preferences reports a null key (API 30 and later).
        if (key == null) return;
        super.onSharedPreferenceChanged(preferences, key);
        switch (key) {
            case "pref_enable_sesame_workspace_search":
                // There is no break here. After refreshing sesameEnabled, this case falls through
                // to applyStyle so the icon switches between its Sesame and Google versions.
                sesameEnabled = App.getStore().isSesameWorkspaceSearchEnabled();
            case "pref_workspace_qsb_color_toggle":
            case "pref_show_search_bar_original_g":
            case "pref_show_search_bar_colored_g":
            case "pref_workspace_qsb_color":
            case "pref_gicon_qsb_color":
                applyStyle();
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        super.onWindowFocusChanged(focused);
        // Losing focus while a search is pending hides the drag layer. Regaining focus clears the
        // pending search and plays the reveal if a hide happened.
        if (!focused && searchPending) {
            hideAnimated();
        } else if (focused) {
            searchPending = false;
            if (revealPending) {
                revealPending = false;
                animateVisibility(false /* visible */, true /* animated */);
            }
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any visibility change drops a pending search and restores a hidden drag layer at once,
        // without animation.
        searchPending = false;
        if (revealPending) {
            revealPending = false;
            animateVisibility(false /* visible */, false /* animated */);
        }
    }

    /**
     * Passing true fades the drag layer to alpha 0 and lifts it; revealPending records that it
     * must be brought back later.
     */
    public final void hideAnimated() {
        searchPending = false;
        revealPending = true;
        animateVisibility(true /* visible */, true /* animated */);
    }

    public final void animateVisibility(boolean visible, boolean animated) {
        // Only one fade runs at a time: a running one is cancelled first. The end listener clears
        // the field only if it still holds its own set, so a cancelled set cannot null out its
        // successor.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator, boolean isReverse) {
                if (animator == animatorSet) {
                    animatorSet = null;
                }
            }
        });

        DragLayer dragLayer = launcher.dragLayer;
        ObjectAnimator alpha;
        ObjectAnimator translationY;
        if (visible) {
            alpha = ObjectAnimator.ofFloat(dragLayer, ALPHA, 0f);
            animatorSet.play(alpha);
            // The lift is half the hotseat height, in integer pixels; a 301px hotseat gives -150.
            translationY = ObjectAnimator.ofFloat(dragLayer, TRANSLATION_Y,
                    -launcher.hotseat.getHeight() / 2);
            translationY.setInterpolator(new AccelerateInterpolator());
        } else {
            alpha = ObjectAnimator.ofFloat(dragLayer, ALPHA, 1f);
            animatorSet.play(alpha);
            translationY = ObjectAnimator.ofFloat(dragLayer, TRANSLATION_Y, 0f);
            translationY.setInterpolator(new DecelerateInterpolator());
        }
        animatorSet.play(translationY);
        // Alpha and translation play together for 200 ms.
        animatorSet.setDuration(200);
        animatorSet.start();

        // When not animated, the set is started and then ended at once, jumping to the final
        // values and running end listeners.
        if (!animated) {
            animatorSet.end();
        }
    }
}
