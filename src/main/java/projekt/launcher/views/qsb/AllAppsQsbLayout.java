/*
 * This view is the search bar at the top of the all-apps drawer. It fades in a shadow as the apps
 * list scrolls, picks its icons and tints from preferences, and on a tap sends the search to
 * Sesame, to Google through the Nexus client, or to a local fallback search view that it adds as a
 * child. attachToContainer supplies the search session and recycler view that the fallback view is
 * built with, so it must run before a tap reaches that path. Preferences, wallpaper colors and the
 * scroll helper call back into it through the listener interfaces it implements.
 */
package projekt.launcher.views.qsb;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AllAppsQsbCallbacks;
import com.android.launcher3.AllAppsScrollHelper;
import com.android.launcher3.AssistantHelper;
import com.android.launcher3.AvailableWidthProvider;
import com.android.launcher3.BaseQsbLayout;
import com.android.launcher3.FallbackFocusListener;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.QsbConnectionListener;
import com.android.launcher3.ScrollTrackingRecyclerView;
import com.android.launcher3.SearchResultsAdapter;
import com.android.launcher3.SearchTrigger;
import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.Themes;
import com.android.launcher3.WallpaperColorTracker;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsRecyclerView;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

import projekt.launcher.App;
import projekt.launcher.R;

public class AllAppsQsbLayout extends BaseQsbLayout implements AllAppsQsbCallbacks,
        WallpaperColorTracker.OnColorsChangedListener, AllAppsScrollHelper.OnScrollListener, AvailableWidthProvider,
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Read once from the inflated translation. topPaddingOffset is that translation minus the top
     * padding, and setInsets uses both to place the bar.
     */
    public final float initialTranslationY;
    public final float topPaddingOffset;

    public AllAppsRecyclerView recyclerView;
    public SearchResultsAdapter searchSession;

    public AllAppsContainerView allAppsContainer;

    public FallbackAppsSearchView fallbackSearchView;
    /**
     * While true, resetScroll keeps the fallback search view in place instead of tearing it down.
     */
    public boolean fallbackSearchPinned;

    /**
     * Always 0 to 255 because setShadowAlpha clamps it; 0 means draw paints no shadow.
     */
    public int shadowAlpha = 0;
    /**
     * Built lazily in draw and reused for every frame; set back to null when qsb_new_style changes
     * so the next draw rebuilds it.
     */
    public Bitmap shadowBitmap;

    /**
     * Chooses the Sesame icons in updateAppearance and the Sesame route in onClick.
     */
    public boolean sesameEnabled;

    public AllAppsQsbLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // A tap on the bar itself reaches onClick with view == this, which starts a search.
        setOnClickListener(this);

        initialTranslationY = getTranslationY();
        topPaddingOffset = initialTranslationY - getPaddingTop();

        // The preference is read only if Sesame is already connected. Otherwise sesameEnabled
        // stays false here and a QsbConnectionListener is queued on the app's init listeners.
        if (SesameFrontend.isConnected()) {
            sesameEnabled = App.getStore().isSesameSearchEnabled();
        } else {
            App.Companion.getInitListeners().add(new QsbConnectionListener(this));
        }

        App.getStore().registerPreferenceListener(this);
    }

    @Override
    public void onKeyEvent(KeyEvent keyEvent) {
        // Does nothing
    }

    @Override
    public void launchSearch() {
        // Posting puts the click on the view's message queue, so it runs after the current
        // callback returns rather than inside it.
        post(() -> onClick(this));
    }

    @Override
    public void updateAppearance() {
        var store = App.getStore();

        var gIcon = (ImageView) findViewById(R.id.g_icon);
        var micIcon = (ImageView) findViewById(R.id.mic_icon);

        // Colored G takes precedence over original G, and monochrome is used when neither is set;
        // each has a Sesame and a Google variant. For example, colored off, original on and Sesame
        // on gives ic_qsb_sesame_original.
        int iconRes = store.shouldShowSearchBarColoredG()
                ? (sesameEnabled ? R.drawable.ic_qsb_sesame_colored : R.drawable.ic_qsb_google_colored)
                : store.shouldShowOriginalGSearchBar()
                ? (sesameEnabled ? R.drawable.ic_qsb_sesame_original : R.drawable.ic_qsb_google_original)
                : (sesameEnabled ? R.drawable.ic_qsb_sesame_monochrome : R.drawable.ic_qsb_google_monochrome);

        // update icon drawable
        gIcon.setImageDrawable(getResources().getDrawable(iconRes, getContext().getTheme()));

        // microphone icon
        var micDrawable = getMicDrawable();
        // A null mic drawable hides the mic with GONE, so it takes no layout space.
        if (micDrawable != null) {
            micIcon.setVisibility(VISIBLE);
            micIcon.setImageDrawable(micDrawable);
        } else {
            micIcon.setVisibility(GONE);
        }

        // Update QSB icon tints
        int googleIconTint = store.getGiconQsbDrawerColor();
        // Below, white means no tint. Unless the original G bar is shown, white is replaced with
        // the theme's textColorPrimary so the icons follow the theme. If that color is itself
        // white, the filters are still cleared.
        if (googleIconTint == Color.WHITE && !store.shouldShowOriginalGSearchBar()) {
            googleIconTint = Themes.getAttrColor(getContext(), android.R.attr.textColorPrimary);
        }

        if (googleIconTint != Color.WHITE) {
            gIcon.setColorFilter(googleIconTint);
            micIcon.setColorFilter(googleIconTint);
        } else {
            gIcon.setColorFilter(null);
            micIcon.setColorFilter(null);
        }

        setBackgroundTint(App.getStore().getDrawerQsbColor());

        // Hide the QSB when it is disabled in the preferences.
        setVisibility(store.shouldShowDrawerSearchBar() ? VISIBLE : GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Adds the hotseat content as children, which supplies the g_icon and mic_icon views that
        // updateAppearance looks up.
        View.inflate(getContext(), R.layout.qsb_hotseat_content, this);

        // getIdentifier returns 0 when the platform has no such dimen, and the app's own
        // status_bar_height is used then. The height is added to whatever top margin the layout
        // already set.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        var layoutParams = (MarginLayoutParams) getLayoutParams();
        layoutParams.topMargin += getResources().getDimensionPixelSize(resourceId > 0 ? resourceId : R.dimen.status_bar_height);
    }

    public int getTopMargin() {
        return launcher
                .getResources()
                .getDimensionPixelSize(R.dimen.qsb_allapps_top_margin);
    }

    @Override
    public void setInsets(Rect insets) {
        MarginLayoutParams mlp = (MarginLayoutParams) getLayoutParams();
        // The margin is insets.top minus topPaddingOffset, floored at -initialTranslationY so
        // margin plus translation never goes negative. Example: translation 10 and padding 4 give
        // an offset of 6; an inset of 24 gives max(-10, 18) = 18.
        mlp.topMargin = Math.round(Math.max(-initialTranslationY, insets.top - topPaddingOffset));
        requestLayout();

        // In a vertical bar layout the hotseat QSB is not shifted. Otherwise it is shifted by the
        // hotseat bottom margin, this bar's top margin and height, and qsb_allapps_top_margin.
        if (launcher.getDeviceProfile().isVerticalBarLayout()) {
            launcher.hotseat.setQsbTranslationY(0);
        } else {
            int topOffset = HotseatQsbWidget.computeBottomMargin(launcher, insets) + mlp.topMargin + mlp.height;
            float offset = getTopMargin() + topOffset;
            launcher.hotseat.setQsbTranslationY(offset);
        }
    }

    @Override
    public int getHotseatPadding() {
        return launcher.getDeviceProfile().hotseatPadding.bottom;
    }

    public void setShadowAlpha(int i) {
        // Scroll offsets above 255 saturate at full opacity. invalidate runs only on a real
        // change, so repeated equal values cause no redraw.
        int newAlpha = ActivityInfoUtils.clampInt(i, 0, 255);
        if (shadowAlpha != newAlpha) {
            shadowAlpha = newAlpha;
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (shadowAlpha > 0) {
            if (shadowBitmap == null) {
                shadowBitmap = createShadowBitmap(
                        getResources().getDimension(R.dimen.hotseat_qsb_scroll_shadow_blur_radius),
                        getResources().getDimension(R.dimen.hotseat_qsb_scroll_key_shadow_offset), 0);
            }
            // The alpha applies only to the shadow and is reset to 255 afterwards, so later
            // drawing with shadowPaint starts opaque.
            shadowPaint.setAlpha(shadowAlpha);
            drawShadow(shadowBitmap, canvas);
            shadowPaint.setAlpha(255);
        }
        // The shadow is painted before the view's own content, so the bar draws over it.
        super.draw(canvas);
    }

    @Override
    public void onScrollChanged() {
        // Do nothing
    }

    @Override
    public void resetScroll() {
        // Hides the shadow. Unless the fallback view is pinned, it also resets and removes that
        // view and restores the click listener that the local-search path of onClick clears.
        setShadowAlpha(0);

        if (!fallbackSearchPinned && fallbackSearchView != null) {
            fallbackSearchView.reset();
            setOnClickListener(this);
            removeView(fallbackSearchView);
            fallbackSearchView = null;
        }
    }

    @Override
    public void attachToContainer(AllAppsContainerView container) {
        allAppsContainer = container;

        // Only the first search bar's session is used.
        searchSession = container.searchBars[0].searchSession;
        container.scrollHelper.listeners.add(this);

        AllAppsRecyclerView recyclerView = container.getRecyclerView();

        int left = recyclerView.getPaddingLeft();
        // The list's top padding becomes half this bar's layout height plus
        // all_apps_extra_search_padding; the left, right and bottom padding stay as they were.
        int top = getLayoutParams().height / 2;
        top += getResources().getDimensionPixelSize(R.dimen.all_apps_extra_search_padding);
        int right = recyclerView.getPaddingRight();
        int bottom = recyclerView.getPaddingBottom();
        recyclerView.setPadding(left, top, right, bottom);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The scroll offset in pixels maps straight to shadow alpha: scrolled 100 gives
                // alpha 100, and 300 clamps to 255.
                setShadowAlpha(((ScrollTrackingRecyclerView) view).getCurrentScrollY());
            }
        });
        recyclerView.setVerticalFadingEdgeEnabled(true);

        // Kept for getAvailableWidth and for building the fallback search view.
        AllAppsQsbLayout.this.recyclerView = recyclerView;
    }

    @Override
    public int getAvailableWidth(int totalAvailableWidth) {
        // Subtracts the horizontal padding of the recycler view in a vertical bar layout, or of
        // the search bar container otherwise. Example: 1080 with 32 on each side gives 1016. The
        // recycler view path depends on attachToContainer having run.
        var view = launcher.getDeviceProfile().isVerticalBarLayout()
                ? (View) recyclerView
                : launcher.appsView.getSearchBarContainer();

        return totalAvailableWidth - view.getPaddingLeft() - view.getPaddingRight();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registered only while attached; onDetachedFromWindow removes it, so a detached view gets
        // no color callbacks.
        var wallpaperColorTracker = WallpaperColorTracker.getInstance(getContext());
        wallpaperColorTracker.listeners.add(this);

        setBackgroundTint(App.getStore().getDrawerQsbColor());
        updateAppearance();
    }

    @Override
    public void onDetachedFromWindow() {
        var wallpaperColorTracker = WallpaperColorTracker.getInstance(getContext());
        wallpaperColorTracker.listeners.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void notifyFallbackChanged() {
        if (fallbackSearchView != null) {
            // Only an existing fallback view is refreshed; before the first local search there is
            // nothing to update.
            fallbackSearchView.searchHelper.refresh();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == micView) {
            AssistantHelper.launchAssistant();
        }

        if (view == this) {
            // On the Sesame route the launcher activity starts Sesame's OPEN_SEARCH intent. A
            // missing activity or a missing Sesame app is ignored, and the method returns in every
            // case, so Google and local search are never tried.
            if (sesameEnabled) {
                // show Sesame search
                var activity = LauncherAppState.getInstanceNoCreate().launcher;
                if (activity != null) {
                    try {
                        var intent = new Intent("ninja.sesame.app.action.OPEN_SEARCH")
                                .setPackage("ninja.sesame.app.edge");

                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // do nothing
                    }
                }

                return;
            }

            // Google is tried only when the Google search package is enabled and
            // pref_use_fallback_search is explicitly false. That preference defaults to true, so
            // local search is the default.
            if (ActivityInfoUtils.isPackageEnabled(getContext().getPackageManager(), "com.google.android.googlequicksearchbox") && !App.getStore().prefs.getBoolean("pref_use_fallback_search", true)) {
                // try Google search
                var trigger = new SearchTrigger(this, true);

                //noinspection ConstantConditions
                if (this.launcher.getNexusClient().dispatchSearch(trigger.getView(), trigger.fromHotseat)) {
                    // A dispatch that succeeds increments key_hotseat_qsb_tap_count in the device
                    // preferences.
                    var prefs = ActivityInfoUtils.getDevicePrefs(getContext());

                    // increment tap count
                    var tapCount = prefs.getInt("key_hotseat_qsb_tap_count", 0);
                    prefs.edit()
                            .putInt("key_hotseat_qsb_tap_count", tapCount + 1)
                            .apply();
                } else {
                    // fall back to local search
                    if (fallbackSearchView == null) {
                        // If Google dispatch fails, the fallback view is created once. On this
                        // path the click listener stays set, a FallbackFocusListener is attached,
                        // and allAppsContainer is not passed in.
                        fallbackSearchView = (FallbackAppsSearchView) launcher.getLayoutInflater().inflate(R.layout.all_apps_google_search_fallback, this, false);
                        fallbackSearchView.initViews(this, searchSession, recyclerView);
                        fallbackSearchView.setOnFocusChangeListener(new FallbackFocusListener(this));
                        addView(fallbackSearchView);
                    }
                    // Made visible every time, because the view may already exist but be hidden.
                    fallbackSearchView.setVisibility(VISIBLE);
                    fallbackSearchView.focusSearchBox();
                }
            } else {
                // use fallback (local) search
                if (fallbackSearchView == null) {
                    // initialize the search view
                    setOnClickListener(null);
                    // On the local path the click listener was cleared just before, so taps no
                    // longer reach onClick while the fallback view exists. The container is handed
                    // over before initViews.
                    fallbackSearchView = (FallbackAppsSearchView) launcher.getLayoutInflater().inflate(R.layout.all_apps_google_search_fallback, this, false);
                    fallbackSearchView.allAppsContainer = allAppsContainer;
                    fallbackSearchView.initViews(this, searchSession, recyclerView);
                    addView(fallbackSearchView);
                }

                fallbackSearchView.focusSearchBox();
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Clearing the preferences reports a null key (API 30 and later).
        if (s == null) return;
        // The base class handles the key first; the switch only adds this view's reactions.
        super.onSharedPreferenceChanged(sharedPreferences, s);

        switch (s) {
            // There is no break here: after refreshing sesameEnabled, control falls through to
            // updateAppearance so the icon switches between Sesame and Google.
            case "pref_enable_sesame_search":
                sesameEnabled = App.getStore().isSesameSearchEnabled();
            case "pref_show_search_bar_colored_g":
            case "pref_show_search_bar_original_g":
            case "pref_gicon_qsb_drawer_color":
            case "pref_show_drawer_search_bar":
            case "pref_drawer_qsb_color_toggle":
            case "pref_drawer_qsb_color":
                updateAppearance();
                break;
            // Dropping the bitmap makes the next draw with a visible shadow build a fresh one.
            case "qsb_new_style":
                shadowBitmap = null;
                invalidate();
                break;
            default:
                // do nothing
                break;
        }
    }

    @Override
    public void onExtractedColorsChanged(WallpaperColorTracker wallpaperColorTracker) {
        // Only the background tint is reapplied here; icons and visibility are not changed.
        setBackgroundTint(App.getStore().getDrawerQsbColor());
    }
}
