/*
 * Draws the launcher's all-apps scrim together with the dock's colored background, soft shadow and
 * blurred wallpaper strip, plus an optional blurred-wallpaper drawer surface. onInsetsChanged
 * fixes where the dock starts (dockRect, bottomInset), onProgressChanged turns the slide progress
 * into offsets and alphas, and drawScrim reads that shared state on every frame. Bitmaps are built
 * once after the first layout following attach: shadow, dock background, then blur. Later
 * preference changes rebuild only the affected color or bitmap, and the setters adjust paint
 * alphas and invalidate.
 */
package projekt.launcher.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.ThemeUtils;
import com.android.launcher3.BaseScrimView;
import com.android.launcher3.SesameLibUtilsKt;
import com.android.launcher3.DeviceProfile;
import com.android.launcher3.Hotseat;
import com.android.launcher3.Interpolators;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherState;
import com.android.launcher3.LauncherStateManager;
import com.android.launcher3.ScrimDrawable;
import com.android.launcher3.ShadowHelper;
import com.android.launcher3.Themes;
import com.android.launcher3.WallpaperUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import projekt.launcher.App;
import projekt.launcher.R;

/**
 * A scrim view which also draws the dock background, the dock shadow and the blurred wallpaper.
 */
public final class CustomScrimView extends BaseScrimView implements SharedPreferences.OnSharedPreferenceChangeListener {
	public final Paint blurPaint;
	/**
	 * Equals the progress when it is negative and 0 otherwise, so only negative progress moves the
	 * dock layers drawn in drawScrim.
	 */
	public float scrimOffset;
	public final Paint dockPaint;
	/**
	 * Last insets passed to onInsetsChanged; the dock geometry below is derived from it.
	 */
	public final Rect windowInsets;
	/**
	 * Holds the dock's padding and side insets only in a vertical bar layout. It is empty
	 * otherwise, which makes drawScrim take the shadow path without edges.
	 */
	public final Rect dockRect;
	public final int scrimMargin;
	/**
	 * Height reserved for the dock at the bottom of the view; it is 0 in a vertical bar layout. It
	 * also sets the vertical scale of the dock blur.
	 */
	public float bottomInset;
	public final ShadowHelper shadowHelper;
	public Bitmap shadowBitmap;
	public final boolean dockShadowEnabled;
	public Bitmap dockBackground;
	public Bitmap dockBlurBitmap;
	public ScrimDrawable scrimDrawable;
	/**
	 * Resolves mLauncher.hotseat on the first getHotseat call rather than during construction.
	 */
	public final Lazy hotseatHolder;
	public final Matrix blurMatrix;
	/**
	 * Read by drawScrim to slide the dock blur sideways. Values above 1 suppress the blur
	 * entirely.
	 */
	public float pageOffset;
	public final PassiveGlowView glowView;
	public final float blurRadius;
	public final float surfaceRadius;
	public int blurWidth;

	public final static int DEFAULT_INDEX = 0;

	/**
	 * Sets the dock background paint and the shadow paint to the same alpha, so the dock color and
	 * its shadow fade together.
	 */
	public final void setShadowAlpha(int alpha) {
		dockPaint.setAlpha(alpha);
		Paint paint = shadowHelper.paint;
		Intrinsics.checkNotNullExpressionValue(paint, "mShadowHelper.paint");
		paint.setAlpha(alpha);
		invalidate();
	}

	@Override
	public void onInsetsChanged(Rect insets) {
		Intrinsics.checkNotNullParameter(insets, "insets");
		windowInsets.set(insets);
		Launcher baseLauncher = mLauncher;
		Intrinsics.checkNotNullExpressionValue(baseLauncher, "mLauncher");
		DeviceProfile grid = baseLauncher.getDeviceProfile();
		Intrinsics.checkNotNullExpressionValue(grid, "grid");
		// Vertical bar layout: the dock occupies a side band, so nothing is reserved at the
		// bottom. Its left and right padding grow by the window insets.
		if (grid.isVerticalBarLayout()) {
			this.dockRect.set(grid.dockPadding);
			this.dockRect.bottom = 0;
			this.dockRect.left += this.windowInsets.left;
			this.dockRect.top = this.windowInsets.top;
			this.dockRect.right += this.windowInsets.right;
			this.bottomInset = 0.0f;
		} else {
			this.dockRect.setEmpty();
			// Example: hotseatBarSize 200, insets.bottom 48 and scrimMargin 16 give a bottomInset
			// of 264.
			this.bottomInset = grid.hotseatBarSize + insets.bottom + this.scrimMargin;
		}
		invalidate();
	}

	public CustomScrimView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		// DST_OVER paints a bitmap behind pixels already on the canvas, so blur and dock drawn
		// late in drawScrim still sit under earlier content.
		blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		blurPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
		blurMatrix = new Matrix();
		shadowHelper = new ShadowHelper();
		windowInsets = new Rect();
		dockRect = new Rect();
		dockPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		dockPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
		scrimMargin = getResources().getDimensionPixelSize(R.dimen.all_apps_scrim_margin);
		surfaceRadius = getResources().getDimension(R.dimen.shelf_surface_radius);
		blurRadius = getResources().getDimension(R.dimen.all_apps_scrim_blur);
		dockShadowEnabled = App.getStore().prefs.getBoolean("pages_enable_dock_shadow",false);
		hotseatHolder = LazyKt.lazy(new Function0() {
			@Override
			public Object invoke() {
				Launcher launcher = mLauncher;
				Intrinsics.checkNotNullExpressionValue(launcher, "mLauncher");
				return launcher.hotseat;
			}
		});
		// Runs before any blur exists so that customScrimColor, scrimAlpha and scrimOffset hold
		// values from the start.
		updateColors();
		onProgressChanged();
		// The rounded drawer surface exists only when the drawer blur applies; everywhere else
		// scrimDrawable stays null and every use is guarded.
		if (ActivityInfoUtils.shouldBlurDrawer(mLauncher)) {
			ScrimDrawable drawable = new ScrimDrawable();
			ScrimDrawable.CornerRadii corners = new ScrimDrawable.CornerRadii(surfaceRadius, 0.0f);
			if (!Intrinsics.areEqual(drawable.cornerRadii, corners)) {
				drawable.cornerRadii = corners;
				// Each corner takes two entries (x and y radius) of the path radii
				float[] radii = drawable.radii;
				radii[1] = radii[0] = corners.topLeft;
				radii[3] = radii[2] = corners.topRight;
				radii[5] = radii[4] = corners.bottomRight;
				radii[7] = radii[6] = corners.bottomLeft;
				drawable.updatePath(false);
			}
			// Before layout these bounds are zero; drawScrim sets the real rect on each draw.
			drawable.setBounds(getLeft(), getTop(), getRight(), getBottom());
			scrimDrawable = drawable;
		}
		// The glow view stays invisible as a child, but drawScrim draws it by hand after the
		// content.
		glowView = new PassiveGlowView(ctx,attrs);
		addView(glowView);
		glowView.setVisibility(View.INVISIBLE);
		App.getStore().registerPreferenceListener(this);
	}

	@Override
	public void onProgressChanged() {
		super.onProgressChanged();
		float currentProgress = progress;
		// Example: progress 0.6 gives an offset of 0, while progress -0.1 gives -0.1.
		scrimOffset = currentProgress > 0f ? 0f : currentProgress;
		if (scrimDrawable != null) {
			float interpolateRange = ActivityInfoUtils.mapToRange(currentProgress, blendStart, blendEnd, 0f, 255f,Interpolators.clampToProgress(Interpolators.DECELERATE, 0.5f, 1.0f));
			scrimDrawable.setAlpha(MathKt.roundToInt(interpolateRange));
		}
		PassiveGlowView passiveGlowView = glowView;
		if (passiveGlowView != null) {
			// The glow grows as the scrim retreats; it is redrawn only when the value changes and
			// the glow is enabled.
			float glowProgress = 1 - progress;
			if (passiveGlowView.progress != glowProgress) {
				passiveGlowView.progress = glowProgress;
				if (passiveGlowView.enabled) {
					passiveGlowView.invalidate();
				}
			}
		}
	}

	@Override
	public void updateColors() {
		int opacity = App.getStore().getCustomDrawerBackgroundOpacity();
		int alphaColor;
		// A stored opacity of -1 or below means no custom color, so the theme's allAppsScrimColor
		// is used. Otherwise a 0–100 percentage is scaled to 0–255; for example, 40 becomes 102.
		if (opacity > -1) {
			int totalOpacity = MathKt.roundToInt(opacity * 2.55);
			alphaColor = ColorUtils.setAlphaComponent(App.getStore().getCustomDrawerBackgroundColor(), totalOpacity);
		} else {
			alphaColor = Themes.getAttrColor(mLauncher, R.attr.allAppsScrimColor);
		}
		customScrimColor = alphaColor;
		// scrimAlpha keeps the color's own alpha, which drawScrim fades in full-screen mode.
		scrimAlpha = Color.alpha(alphaColor);
	}

	public final void updateBlur() {
		Launcher launcher = mLauncher;
		boolean isDarkTheme = ThemeUtils.isNightModeActive(launcher);
		boolean isDockBlurEnabled = App.getStore().prefs.getBoolean("pages_enable_dock_blur", false);
		boolean isWallpaperNotSet = !WallpaperUtilsKt.isWallpaperSet(launcher);
		// Dock blur needs its preference on, WallpaperUtilsKt.isWallpaperSet to return false, and
		// a non-tablet profile.
		int needDock = ((isDockBlurEnabled && isWallpaperNotSet) && !mLauncher.getDeviceProfile().isTablet()) ? 1 : 0;
		boolean needDrawer = ActivityInfoUtils.shouldBlurDrawer(mLauncher);
		// With neither blur needed, only the dock blur is dropped; a shader already set on
		// scrimDrawable stays in place.
		if (!(needDock != 0 || needDrawer)) {
			this.dockBlurBitmap = null;
			invalidate();
			return;
		}
		Launcher wallpaperLauncher = mLauncher;
		Intrinsics.checkNotNullExpressionValue(wallpaperLauncher, "mLauncher");
		Bitmap wallpaperBmp = WallpaperUtilsKt.getWallpaperBitmap(wallpaperLauncher);
		if (wallpaperBmp != null && !wallpaperBmp.isRecycled()) {
			if (needDock != 0) {
				// Dock blur is built only after layout; before that it is left null and
				// onGlobalLayout calls this method again.
				if (isLaidOut) {
					Launcher baseLauncher2 = mLauncher;
					Intrinsics.checkNotNullExpressionValue(baseLauncher2, "mLauncher");
					DeviceProfile grid = baseLauncher2.getDeviceProfile();
					int height = grid.hotseatBarSize + grid.hotseatPadding.bottom + scrimMargin;
					int heightDiff = wallpaperBmp.getHeight() - height;
					// Crops the bottom strip of the wallpaper that sits behind the dock. Example:
					// a 2400 px tall wallpaper with a strip height of 264 keeps rows 2136 to 2399.
					// A wallpaper shorter than the strip is used whole.
					Bitmap cropped = Bitmap.createBitmap(wallpaperBmp, 0, heightDiff > 0 ? heightDiff : 0, wallpaperBmp.getWidth(), Math.min(height, wallpaperBmp.getHeight()));
					Intrinsics.checkNotNullExpressionValue(cropped, "Bitmap.createBitmap(\n   \u2026tHeight\n                )");
					int prefs = App.getStore().prefs.getInt("pages_dock_blur_strength", 50);
					dockBlurBitmap = SesameLibUtilsKt.blurBitmap(cropped, prefs);
				} else {
					dockBlurBitmap = null;
				}
			} else {
				dockBlurBitmap = null;
			}
			if (needDrawer) {
				int blurStrength = App.getStore().prefs.getInt("pages_drawer_blur_strength", 50);
				// The whole wallpaper is blurred and becomes a clamped shader on the drawer
				// surface. The shader is replaced only when the bitmap differs from the current
				// one.
				wallpaperBmp = SesameLibUtilsKt.blurBitmap(wallpaperBmp, blurStrength);
				blurWidth = wallpaperBmp.getWidth();
				ScrimDrawable scrimDrawable = this.scrimDrawable;
				if (scrimDrawable != null && !Intrinsics.areEqual(scrimDrawable.shaderBitmap, wallpaperBmp)) {
					scrimDrawable.shaderBitmap = wallpaperBmp;
					scrimDrawable.paint.setShader(new BitmapShader(wallpaperBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
				}
			}
		} else {
			dockBlurBitmap = null;
		}
		invalidate();
	}

	public final Bitmap createDockBackground() {
		int dockBackgroundColor = App.getStore().getDockBackgroundColor();
		// Returns null when the stored dock color is -1 or the view has not been laid out;
		// drawScrim then skips the dock background.
		if (!((dockBackgroundColor == -1) || !isLaidOut)) {
			Launcher baseLauncher = mLauncher;
			Intrinsics.checkNotNullExpressionValue(baseLauncher, "mLauncher");
			DeviceProfile grid = baseLauncher.getDeviceProfile();
			Intrinsics.checkNotNullExpressionValue(grid, "grid");
			boolean isVerticalBarLayout = grid.isVerticalBarLayout();
			FrameLayout frameLayout = getHotseat();
			Intrinsics.checkNotNullExpressionValue(frameLayout, "mHotseat");
			// Vertical bar layout: the bitmap is the hotseat's width across and the view's width
			// down. Otherwise it is the view's width across and the hotseat's height down.
			int hotseatWidth = isVerticalBarLayout ? frameLayout.getWidth() : frameLayout.getHeight();
			int padding = grid.hotseatPadding.bottom;
			int width = isVerticalBarLayout ? hotseatWidth : getWidth();
			// Bitmap.createBitmap rejects zero sizes, so each dimension is raised to at least 1
			// pixel.
			if (width < 1.0d) {
				width = 1;
			}
			if (isVerticalBarLayout) {
				hotseatWidth = getWidth();
			}
			if (hotseatWidth < 1.0d) {
				hotseatWidth = 1;
			}
			Bitmap bitmap = Bitmap.createBitmap(width, hotseatWidth, Bitmap.Config.ARGB_8888);
			Intrinsics.checkNotNullExpressionValue(bitmap, "b");
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(dockBackgroundColor);
			return bitmap;
		}
		return null;
	}

	public final Hotseat getHotseat() {
		return (Hotseat) hotseatHolder.getValue();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Sizes and isLaidOut are only valid after layout, so the bitmaps are built in a layout
		// listener. The listener removes itself at once, so it runs a single time per attach.
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
				float shadowSize = surfaceRadius + blurRadius;
				RectF rectF = new RectF();
				float shapeRadius = isFullScreen ? 0.0f : surfaceRadius;
				float bandHeight = blurRadius;
				// Example: a shadowSize of 30 gives an 80 px frame and an 80×40 bitmap, so only
				// the top half of the rounded shape's halo is kept.
				float frameSize = 20 + 2 * shadowSize;
				int intSize = MathKt.roundToInt(shadowSize) * 2 + 20;
				Bitmap shadow = Bitmap.createBitmap(intSize,((intSize / 2) - 10) + 10, Bitmap.Config.ARGB_8888);
				rectF.set(bandHeight, bandHeight, frameSize - bandHeight, frameSize - bandHeight);
				Canvas shadowCanvas = new Canvas(shadow);
				Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
				shadowPaint.setColor(0);
				// Two shadow layers of alpha 61 and 30 are stacked, so the halo is darker near the
				// edge.
				shadowPaint.setShadowLayer(bandHeight, 0.0f, 0.0f, ColorUtils.setAlphaComponent(-16777216, 61));
				shadowCanvas.drawRoundRect(rectF, shapeRadius, shapeRadius, shadowPaint);
				shadowPaint.setShadowLayer(bandHeight, 0.0f, 0.0f, ColorUtils.setAlphaComponent(-16777216, 30));
				shadowCanvas.drawRoundRect(rectF, shapeRadius, shapeRadius, shadowPaint);
				if (Color.alpha(0) < 255) {
					// CLEAR erases the shape's own interior, leaving only the shadow halo around
					// it.
					shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
					shadowPaint.clearShadowLayer();
					shadowPaint.setColor(-16777216);
					shadowCanvas.drawRoundRect(rectF, shapeRadius, shapeRadius, shadowPaint);
					shadowPaint.setXfermode(null);
					shadowPaint.setColor(0);
					shadowCanvas.drawRoundRect(rectF, shapeRadius, shapeRadius, shadowPaint);
				}
				Intrinsics.checkNotNullExpressionValue(shadow, "result");
				shadowBitmap = shadow;
				// The dock background must come before updateBlur, which also invalidates the
				// view.
				dockBackground = createDockBackground();
				updateBlur();
			}
		});
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		// Clearing the preferences reports a null key (API 30 and later).
		if (key == null) return;
		Intrinsics.checkNotNullParameter(preferences, "preferences");
		Intrinsics.checkNotNullParameter(key, "key");

		switch (key) {
			// Drawer color keys recompute the scrim color. Dock color keys rebuild the dock
			// bitmap; the shadow and blur are left as they are.
			case "pref_drawer_opacity_level":
				updateColors();
				invalidate();
				break;
			case "pref_enable_custom_drawer_background":
				updateColors();
				invalidate();
				break;
			case "pref_dock_background_color":
				dockBackground = createDockBackground();
				invalidate();
				break;
			case "pref_custom_drawer_background_color":
				updateColors();
				invalidate();
				break;
			case "pref_dock_background_color_toggle":
				dockBackground = createDockBackground();
				invalidate();
				break;
		}
		super.onSharedPreferenceChanged(preferences, key);
	}

	@Override
	public void drawScrim(Canvas canvas) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		if (scrimDrawable != null) {
			Launcher launcher = mLauncher;
			Intrinsics.checkNotNullExpressionValue(launcher, "mLauncher");
			LauncherStateManager stateManager = launcher.stateManager;
			Intrinsics.checkNotNullExpressionValue(stateManager, "mLauncher.stateManager");
			// The custom background is not drawn on the home screen (NORMAL). Its bottom reaches
			// surfaceRadius past the view so the rounded lower corners stay off screen.
			if (!Intrinsics.areEqual(stateManager.getState(), LauncherState.NORMAL)) {
				scrimDrawable.setRect(0f, scrimTop, getWidth(), surfaceRadius + getHeight());
				scrimDrawable.draw(canvas);
			}
		}
		// Full screen: the background color's alpha fades with progress. Example: a scrimAlpha of
		// 200 at progress 0.25 draws with alpha 150.
		if (isFullScreen) {
			int currentColor = backgroundColor;
			if (currentColor != 0) {
				float fadedAlpha = scrimAlpha * (1 - progress);
				int round = Math.round(fadedAlpha);
				currentColor = ColorUtils.setAlphaComponent(currentColor, round);
				canvas.drawColor(currentColor);
			}
		} else if (Color.alpha(scrimColor) != 0) {
			if (progress > 0f) {
				int height = getHeight();
				int width = getWidth();
				// Fills dockColor above scrimTop around a cutout shaped like the scrim's rounded
				// top. Shifting the path up by height - cornerRadius - scrimTop puts the cutout's
				// top at scrimTop.
				if (dockColor != 0) {
					dockPath.reset();
					dockPath.addRoundRect(0f, height - (float) cornerRadius, width, height + (float) cornerRadius + 10f, (float) cornerRadius, (float) cornerRadius, Path.Direction.CW);
					dockClipPath.reset();
					dockClipPath.addRect(0f, 0f, width, height, Path.Direction.CW);
					dockClipPath.op(dockPath, Path.Op.DIFFERENCE);
					float offset = height - cornerRadius - scrimTop;
					canvas.translate(0f, -offset);
					scrimPaint.setColor(dockColor);
					canvas.drawPath(dockClipPath, scrimPaint);
					canvas.translate(0f, offset);
				}
				scrimPaint.setColor(scrimColor);
				// The bottom extends cornerRadius past the view, so only the top corners show.
				canvas.drawRoundRect(0f, scrimTop, width, height + (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, scrimPaint);

			} else {
				// With progress at 0 or below, the whole canvas takes the scrim color.
				int desiredAlpha = scrimColor;
				canvas.drawColor(desiredAlpha);
			}
		}
		drawContent(canvas);
		PassiveGlowView passiveGlowView = glowView;
		if (passiveGlowView != null) {
			passiveGlowView.draw(canvas);
		}
		int height = getHeight();
		float offset = scrimOffset;
		float bottomInset = this.bottomInset;
		int drawX = dockRect.top;
		// Top of the dock area. Example: height 2000, offset 0, bottomInset 264 and dockRect.top 0
		// give 1736.
		float contentHeight = height + offset - bottomInset + drawX;
		int width = getWidth();
		Rect rect = this.dockRect;
		int rightBound = dockRect.right;
		float rightEdge = width - dockRect.right;
		if (dockShadowEnabled) {
			if (isLaidOut) {
				int leftBound = rect.left;
				// Nonzero side padding exists only in a vertical bar layout. There the helper's
				// rect and rectF are set between the two draw calls: source rows are the last 5 of
				// the shadow bitmap, and the target runs from under the shadow to the view's
				// bottom.
				if (leftBound > 0 || rightBound > 0) {
					Bitmap currentShadow = shadowBitmap;
					float leftX = leftBound - blurRadius;
					float topY = contentHeight - blurRadius;
					int bottomHeight = getHeight();
					float rightX = rightEdge + blurRadius;
					shadowHelper.drawShadow(currentShadow, canvas, leftX, topY, rightX);
					int shadowHeight = currentShadow.getHeight();
					Rect shadowRect = this.shadowHelper.rect;
					shadowRect.top = shadowHeight - 5;
					shadowRect.bottom = shadowHeight;
					RectF fBounds = shadowHelper.rectF;
					fBounds.top = topY + shadowHeight;
					fBounds.bottom = bottomHeight;
					shadowHelper.drawShadowEdge(currentShadow, canvas, leftX, rightX);
				} else {
					Bitmap currentShadow = shadowBitmap;
					float leftX = leftBound - blurRadius;
					float topY = contentHeight - blurRadius;
					float rightX = rightEdge + blurRadius;
					shadowHelper.drawShadow(currentShadow, canvas, leftX, topY, rightX);
				}
			}
		}
		Bitmap dockBitmap = dockBackground;
		if (dockBitmap != null) {
			float finalDrawX = 0f;
			float dockBackgroundPadding = scrimMargin;
			boolean isTablet = mLauncher.getDeviceProfile().isTablet();
			boolean deviceProfileHasTwoPanes;

			// On tablets the dock bitmap is drawn at y 0. Its x is rightEdge - scrimMargin, or 0
			// in two-pane profiles. Elsewhere it starts at x 0 on the dock's top edge.
			if (isTablet) {
				Launcher baseLauncher = mLauncher;
				Intrinsics.checkNotNullExpressionValue(baseLauncher, "mLauncher");
				DeviceProfile profile = baseLauncher.getDeviceProfile();
				Intrinsics.checkNotNullExpressionValue(profile, "mLauncher.deviceProfile");
				deviceProfileHasTwoPanes = profile.isTwoPane();
			} else {
				deviceProfileHasTwoPanes = false;
			}
			if (!deviceProfileHasTwoPanes) {
				finalDrawX = rightEdge - dockBackgroundPadding;
			}
			float newX = isTablet ? finalDrawX : 0;
			float newY = isTablet ? 0 : contentHeight;
			canvas.drawBitmap(dockBitmap, newX, newY, this.dockPaint);
		}
		Bitmap blurBitmap = dockBlurBitmap;
		if ((blurBitmap != null) && pageOffset <= 1f && 0f <= blurBitmap.getWidth()) {
			int pageBitmapW = blurBitmap.getWidth();
			int pageBitmapH = blurBitmap.getHeight();
			FrameLayout frameLayout = getHotseat();
			Intrinsics.checkNotNullExpressionValue(frameLayout, "mHotseat");
			int widthMinusLeft = frameLayout.getWidth() - getHotseat().getPaddingLeft();
			FrameLayout frameLayout2 = getHotseat();
			Intrinsics.checkNotNullExpressionValue(frameLayout2, "mHotseat");
			int hotseatInnerWidth = widthMinusLeft - getHotseat().getPaddingRight();
			FrameLayout frameLayout3 = getHotseat();
			Intrinsics.checkNotNullExpressionValue(frameLayout3, "mHotseat");
			int heightMinusTop = frameLayout3.getHeight() - getHotseat().getPaddingTop();
			FrameLayout frameLayout4 = getHotseat();
			Intrinsics.checkNotNullExpressionValue(frameLayout4, "mHotseat");
			int hotseatInnerHeight = heightMinusTop - getHotseat().getPaddingBottom();
			// Stretch the blurred strip vertically and shift it with the page offset
			float scaleX = this.bottomInset / pageBitmapH;
			float translateX = hotseatInnerHeight * pageBitmapW > pageBitmapH * hotseatInnerWidth ? (float) hotseatInnerWidth - pageBitmapW : 0f;
			Matrix blurMatrix = this.blurMatrix;
			blurMatrix.reset();
			blurMatrix.setScale(1.0f, scaleX);
			blurMatrix.postTranslate(pageOffset * translateX - 0f, contentHeight);
			canvas.drawBitmap(blurBitmap, this.blurMatrix, blurPaint);
		}
	}

	/**
	 * The drawer surface gets the inverse alpha of the dock blur paint. Example: alpha 200 gives
	 * the surface 55.
	 */
	public final void setScrimAlpha(int alpha) {
		blurPaint.setAlpha(alpha);
		ScrimDrawable scrim = this.scrimDrawable;
		if (scrim != null) {
			scrim.setAlpha(255 - alpha);
		}
		invalidate();
	}
}
