/*
 * Static helpers used across the launcher. They cover platform version flags and a shared thread
 * pool, geometry on rects and view coordinates, package and intent queries through PackageManager,
 * and settings read from App.getStore() preferences. They also save and load drawer tabs and
 * folders as JSON. The two coordinate mappers reuse the static tmpMatrix, tmpInverseMatrix and
 * tmpPoint buffers, so calls from several threads at once would overwrite each other's
 * intermediate values. saveDrawerTabs writes JSON through createGson, and getDrawerTabs parses it
 * back and rebuilds each shortcut's launch intent. scheduleRestart must set its alarm before
 * killLauncherProcess ends the process.
 */
package com.android.launcher3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.TransactionTooLargeException;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TtsSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.android.launcher3.compat.LauncherAppsCompat;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.providers.DrawerFolderInfo;
import projekt.launcher.utils.CustomAppFilter;
import projekt.launcher.views.ProListPreference;

@SuppressWarnings({"RedundantSuppression", "SameParameterValue", "unused", "deprecation"})
public final class ActivityInfoUtils {

	// Scratch point shared by mapPointFromAncestor and mapCoordinatesToAncestor; each call
	// overwrites both slots, so its contents only mean something during one call.
	public static final float[] tmpPoint = new float[2];
	public static final boolean isSupported = true;
	// The iconography page offers the icon shape options on every version (gated below O, never hidden).
	public static final boolean HIDE_ICON_SHAPE_OPTIONS = false;

	// Each version flag is computed once at class load from the running SDK level and never
	// changes afterwards.
	public static final boolean isAtLeastR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
	public static final boolean isAtLeastQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
	public static final boolean isAtLeastP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
	public static final boolean isAtLeastOMR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
	public static final boolean isAtLeastO = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	public static final boolean isAtLeastNMR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
	public static final boolean isAtLeastN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
	public static final boolean isAtLeastM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	public static final boolean isAtLeastLMR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;

	// Case-insensitive match on the build type using Locale.ROOT, so "userdebug" and "debug" match
	// through contains and "eng" only as an exact value.
	public static final boolean isDebugBuild =
			Build.TYPE.toLowerCase(Locale.ROOT).contains("debug") || Build.TYPE.toLowerCase(Locale.ROOT).equals("eng");

	// tmpMatrix accumulates the descendant-to-ancestor transform in mapPointFromAncestor, and
	// tmpInverseMatrix receives its inverse; both are reset or overwritten on each call.
	public static final Matrix tmpMatrix = new Matrix();
	public static final Matrix tmpInverseMatrix = new Matrix();

	// Pool sizes follow the core count; with 4 processors the core size is 5 and the maximum 9.
	public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
	public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

	// Captures the shortest middle between leading and trailing runs of whitespace or Unicode
	// space characters, so non-breaking spaces are trimmed as well; inside the brackets the | is a
	// literal, so leading and trailing pipe characters are stripped too.
	public static final Pattern TRIM_PATTERN = Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*?)[\\s|\\p{javaSpaceChar}]*$");
	// Tasks wait in an unbounded FIFO queue once the core threads are busy, and threads above the
	// core size end after one idle second.
	public static final Executor THREAD_POOL_EXECUTOR =
			new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 1, TimeUnit.SECONDS,
					new LinkedBlockingQueue<>());

	// Number of hotseat pages from preferences, falling back to 1 when the key was never written.
	public static int getHotseatPages() {
		return App.getStore().prefs.getInt("pref_hotseat_pages",
				1);
	}

	// Scales the rect in place about its own center: it shifts the center to the origin,
	// multiplies each edge, then shifts back. For example, (0,0,10,10) at scale 2 becomes
	// (-5,-5,15,15). A scale of exactly 1 leaves the rect untouched.
	public static void scaleRectF(RectF rect, float scale) {
		if (scale != 1.0f) {
			float cx = rect.centerX();
			float cy = rect.centerY();
			rect.offset(-cx, -cy);
			rect.left *= scale;
			rect.top *= scale;
			rect.right *= scale;
			rect.bottom *= scale;
			rect.offset(cx, cy);
		}
	}

	public static float mapToRange(float value, float start, float end, float newStart, float newEnd,
	                               Interpolator easing) {
		// A zero-length input range would divide by zero below, and a zero-length output range has
		// only one possible value, so newStart is returned directly.
		if (start == end || newStart == newEnd) {
			Log.d("Launcher.Utilities", "mapToRange: range has 0 length");
			return newStart;
		}
		// The fraction uses absolute distances, so a value below start maps like the same distance
		// above it. For example, value 5 in 0..10 gives 0.5 before easing. Nothing clips the
		// fraction, so value 20 gives 2.0 and can land past newEnd.
		float offset = (float) Math.abs(value - start) / Math.abs(end - start);
		return mapToRangeValue(easing.getInterpolation(offset), newStart, newEnd);
	}

	// Scale is the smaller of the two factors, capped at 1. When it is below 1, left and right
	// move in by (newHeight - scale) * width / 2, and top and bottom by (newWidth - scale) *
	// height / 2. For example, a 100x100 rect with newHeight 0.5 and newWidth 0.8 gives scale 0.5,
	// no horizontal inset and a vertical inset of 15.
	public static float insetRectByScale(Rect rect, float newHeight, float newWidth) {
		float scale = Math.min(Math.min(newHeight, newWidth), 1f);
		if (scale < 1f) {
			int inset = (int) ((newHeight - scale) * rect.width() * 0.5f);
			rect.left += inset;
			rect.right -= inset;

			inset = (int) ((newWidth - scale) * rect.height() * 0.5f);
			rect.top += inset;
			rect.bottom -= inset;
		}
		return scale;
	}


	// Copies str into a SpannableString with a TtsSpan over its whole length, so accessibility
	// text-to-speech reads ttsText instead of the visible characters.
	public static CharSequence applyTtsSpan(CharSequence str, String ttsText) {
		SpannableString spanned = new SpannableString(str);
		spanned.setSpan(new TtsSpan.TextBuilder(ttsText).build(), 0, spanned.length(),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return spanned;
	}

	/**
	 * Returns true if battery saver is on for pre P devices
	 *
	 * @param context to get the Power Manager System Service for.
	 * @return false if device is >= API 28 or battery saver is off
	 */
	public static boolean isPowerSaveModeEnabled(Context context) {
		// The && short-circuits, so on P and later the PowerManager service is never fetched.
		return !isAtLeastP && ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
				.isPowerSaveMode();
	}

	// Returns -1, 0 or 1, the same ordering as Long.compare.
	public static int compareLong(long lhs, long rhs) {
		return (lhs < rhs) ? -1 : ((lhs == rhs) ? 0 : 1);
	}

	// Converts density-independent pixels and rounds to the nearest pixel; at density 2.0, 10.3dp
	// gives 20.6 and so 21.
	public static int dpToPx(float dp, DisplayMetrics metrics) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
	}

	public static long clampLong(long value, long min, long max) {
		return Math.max(min, Math.min(value, max));
	}

	// Inspects only the direct cause of e, not e itself and not deeper causes in the chain.
	public static boolean isTransactionTooLargeOrDead(Exception e) {
		return e.getCause() instanceof TransactionTooLargeException ||
				e.getCause() instanceof DeadObjectException;
	}

	// The pending intent opens this package's home activity in a new task. FLAG_CANCEL_CURRENT
	// replaces an earlier pending intent with the same request code, and FLAG_ONE_SHOT lets it
	// fire once. The alarm runs 50 ms later on the elapsed-realtime clock without waking the
	// device. It must be registered before the process is killed on the next line.
	public static void scheduleRestart(Context context) {
		PendingIntent intent = PendingIntent.getActivity(
				context,
				42,
				(new Intent(Intent.ACTION_MAIN))
						.addCategory(Intent.CATEGORY_HOME)
						.setPackage(context.getPackageName())
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT
		);

		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
				.setExact(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 50, intent);
		killLauncherProcess();
	}

	// On N and later, calls WallpaperManager's isSetWallpaperAllowed through reflection. Any
	// failure, including a missing method or a null result failing to unbox, is treated as
	// allowed. Older versions always allow.
	public static boolean isWallpaperAllowed(Context context) {
		if (isAtLeastN) {
			try {
				WallpaperManager wallpaperManager = context.getSystemService(WallpaperManager.class);
				Method allowed = wallpaperManager.getClass().getDeclaredMethod("isSetWallpaperAllowed");
				return (Boolean) allowed.invoke(wallpaperManager);
			} catch (Exception e) {
				return true;
			}
		}
		return true;
	}

	/**
	 * Returns true if the system boot finished.
	 */
	public static boolean isBootCompleted() {
		// Reads the boot_completed system property through the hidden SystemProperties class. An
		// empty or unreadable value counts as booted, so only a non-empty value other than "1"
		// returns false.
		String bootCompleted;
		try {
			bootCompleted = (String) Class.forName("android.os.SystemProperties")
					.getDeclaredMethod("get", String.class)
					.invoke(null, "sys.boot_completed");
			if (TextUtils.isEmpty(bootCompleted)) {
				bootCompleted = "1";
			}
		} catch (Exception e) {
			Log.d("Launcher.Utilities", "Unable to read system properties");
			bootCompleted = "1";
		}
		return "1".equals(bootCompleted);
	}

	// Measures the full font extent (bottom minus top) for a default Paint at this size and rounds
	// up, so 20.3 becomes 21.
	public static int getTextHeight(float textSize) {
		Paint textPaint = new Paint();
		textPaint.setTextSize(textSize);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		return (int) Math.ceil(fm.bottom - fm.top);
	}

	// The string resource names an override class, which must have a constructor taking a Context.
	// Any of the caught failures is logged, and the code falls through to the parent class's
	// no-argument constructor. A failure there is rethrown unchecked.
	public static <T> T newInstanceOrOverride(Class<T> parentClass, Context context,
	                                          int overrideClassId) {
		String className = context.getString(overrideClassId);
		if (!TextUtils.isEmpty(className)) {
			try {
				Class<?> cls = Class.forName(className);
				Constructor<?> constr = cls.getDeclaredConstructor(Context.class);
				return (T) constr.newInstance(context);
			} catch (ClassNotFoundException | InstantiationException
					| IllegalAccessException | ClassCastException | NoSuchMethodException
					| InvocationTargetException e) {
				Log.e("Launcher.Utilities", "Bad overriden class " + className, e);
			}
		}
		try {
			// use default class if bad/no override.
			return parentClass.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	// Asynchronous messages are not held back by sync barriers in the handler's looper. The flag
	// is set only on LOLLIPOP_MR1 and later; older versions post a normal message.
	public static void postAsynchronous(Handler handler, Runnable runnable) {
		Message message = Message.obtain(handler, runnable);
		if (isAtLeastLMR1) {
			message.setAsynchronous(true);
		}
		handler.sendMessage(message);
	}

	// Gson instance used to persist drawer tabs. It skips ArrayList fields named listeners and any
	// field declared as ListenerHolder, and serializes every other field.
	public static Gson createGson() {
		ExclusionStrategy[] strategies = {
				new ExclusionStrategy() {

					@Override
					public boolean shouldSkipClass(Class<?> arg0) {
						return false;
					}

					@Override
					public boolean shouldSkipField(FieldAttributes f) {
						if (f.getDeclaredClass() == ArrayList.class) {
							return f.getName().equals("listeners");
						} else return
								f.getDeclaredClass() == ListenerHolder.class;
					}
				},
		};

		GsonBuilder builder = new GsonBuilder();
		for (ExclusionStrategy strategy : strategies) {
			builder = builder.setExclusionStrategies(strategy);
		}
		return builder.create();
	}

	/**
	 * Returns true if the intent is a plain launcher intent for a component,
	 * without data or extras.
	 */
	public static boolean isPlainLauncherIntent(Intent intent) {
		// The intent must carry exactly one category, and it must be LAUNCHER. For example, MAIN
		// with LAUNCHER and HOME is rejected, as is one carrying a data URI or any extra.
		return (intent != null)
				&& Intent.ACTION_MAIN.equals(intent.getAction())
				&& (intent.getComponent() != null)
				&& !(intent.getCategories() == null
				|| intent.getCategories().size() != 1)
				&& intent.hasCategory(Intent.CATEGORY_LAUNCHER)
				&& TextUtils.isEmpty(intent.getDataString())
				&& (intent.getExtras() == null || intent.getExtras().keySet().isEmpty());
	}

	/**
	 * Apply Launcher styling to ActionBar
	 */

	public static void styleActionBar(Context context, ActionBar bar) {
		// Only the black launcher theme replaces the bar background; other themes keep the
		// existing one.
		if (ThemeUtils.getLauncherTheme(context) == ThemeType.BLACK) {
			bar.setBackgroundDrawable(new ColorDrawable(context.getResources()
					.getColor(R.color.colorPrimaryBlack)));
		}
		// The title is wrapped in an HTML font tag. Dropping the first two hex digits removes the
		// alpha byte, so 0xFF2196F3 becomes "ff2196f3" and then "2196f3". The bar must already
		// have a non-null title for toString to work. The back arrow is tinted with the same
		// accent color.
		int accentColor = ThemeUtils.getAccentColor(context);
		String title = StringHelper.concatToBuilderAll(
				"<font color='#",
				Integer.toHexString(accentColor)
						.substring(2),
				"'>"
		)
				.append(bar.getTitle()
						.toString()
				).append("</font>").toString();
		bar.setTitle(Html.fromHtml(title));
		Drawable drawable = context.getDrawable(R.drawable.abc_ic_ab_back_material);
		drawable.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
		bar.setHomeAsUpIndicator(drawable);
	}

	/**
	 * Returns {@code true} if the intents resolves to a system activity.
	 */
	public static boolean isSystemPackage(Context context, Intent intent) {
		// The package comes from one of three sources. A null intent checks this app's own
		// package, an explicit intent uses its component's package, and an implicit intent is
		// resolved to its default activity first. Updated system apps count as system, and a
		// package that cannot be found returns false.
		PackageManager pm = context.getPackageManager();
		String pkg;
		if (intent == null) {
			pkg = context.getPackageName();
		} else {
			ComponentName cn = intent.getComponent();
			if (cn == null) {
				ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
				if (info != null && info.activityInfo != null) {
					pkg = info.activityInfo.packageName;
				} else {
					pkg = null;
				}
			} else {
				pkg = cn.getPackageName();
			}
		}

		try {
			ApplicationInfo appInfo = pm.getApplicationInfo(pkg, 0);
			return (appInfo.flags &
					(ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// Cancelable dialog with three buttons: the positive button opens the store listing through
	// RateAppClickListener, the neutral button starts a purchase, and cancel dismisses the dialog.
	public static void showGetPlusDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.home_category_get_plus_dialog_title);
		builder.setMessage(R.string.home_category_get_plus_dialog_summary);
		builder.setCancelable(true);
		builder.setPositiveButton(R.string.home_category_get_plus_play, new RateAppClickListener(activity));
		builder.setNeutralButton(R.string.home_category_get_plus_iap, new PurchaseClickListener(activity));
		builder.setNegativeButton(android.R.string.cancel, DismissDialogClickListener.INSTANCE);
		builder.create()
				.show();
	}

	public static int getAppFieldValue() {
		return App.Companion.getApp().storedVersion;
	}

	// Blur applies only when the preference is on and no wallpaper is set; both must hold.
	public static boolean shouldBlurDrawer(Context context) {
		boolean enabled = App.getStore().prefs.getBoolean("pages_enable_drawer_blur", false);
		boolean isNotWallpaperSet = !WallpaperUtilsKt.isWallpaperSet(context);
		return enabled && isNotWallpaperSet;
	}

	/**
	 * Loops through the broadcast receivers of an intent and returns the first one
	 * that belongs to a system package, together with that package's resources.
	 */
	public static Pair<String, Resources> findReceiverPackageResources(String intent, PackageManager pm) {
		// Checks only FLAG_SYSTEM. A system package whose resources cannot be loaded is logged and
		// skipped, so the loop moves on to the next receiver. Returns null when no receiver
		// qualifies.
		List<ResolveInfo> resolveInfos = pm.queryBroadcastReceivers(new Intent(intent), 0);
		for (ResolveInfo resolveInfo : resolveInfos) {
			ActivityInfo activityInfo = resolveInfo.activityInfo;
			if (activityInfo == null) {
				continue;
			}
			if ((activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
				String pkgName = activityInfo.packageName;
				try {
					return Pair.create(pkgName, pm.getResourcesForApplication(pkgName));
				} catch (PackageManager.NameNotFoundException e) {
					Log.w("Launcher.Utilities", "Failed to find resources for " + pkgName);
				}
			}
		}
		return null;
	}

	public static float clampFloat(float value, float min, float max) {
		return Math.max(min, Math.min(value, max));
	}


	// Integer version of scaleRectF that rounds by adding 0.5 before truncation. For example,
	// (0,0,10,10) at 1.5 centers to (-5,-5,5,5), scales to (-7,-7,8,8) and shifts back to
	// (-2,-2,13,13).
	public static void scaleRect(Rect r, float scale) {
		if (scale != 1.0f) {
			int cx = r.centerX();
			int cy = r.centerY();
			r.offset(-cx, -cy);
			if (scale != 1.0f) {
				r.left = (int) (r.left * scale + 0.5f);
				r.top = (int) (r.top * scale + 0.5f);
				r.right = (int) (r.right * scale + 0.5f);
				r.bottom = (int) (r.bottom * scale + 0.5f);
			}
			r.offset(cx, cy);
		}
	}

	// commit writes synchronously, so the restart flag reaches storage before killProcess ends the
	// process, which an asynchronous apply would not guarantee.
	@SuppressLint("ApplySharedPref")
	public static void killLauncherProcess() {
		App.getSharedPrefs().edit().putBoolean("reset_after_restart", true).commit();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	// Joins the values with their toString forms, unquoted. For example, column "_id" with [1, 2,
	// 3] yields "_id IN (1, 2, 3)".
	public static String joinWhereIn(String column, Iterable<?> iterable) {
		return String.format(Locale.ENGLISH, "%s IN (%s)", column, TextUtils.join(", ",
				iterable));
	}


	// x and y are in v's local coordinates, and offset widens the hit area on every side. For a
	// 100-pixel-wide view with offset 10, x is accepted from -10 up to, but not including, 110.
	public static boolean isTouchInsideView(View v, float x, float y, float offset) {
		return (x >= -offset && y >= -offset) && (x < (v.getWidth() + offset) && y < (v.getHeight() + offset));
	}

	/**
	 * Copies the text of a TextView to the clipboard and shows a toast.
	 *
	 * @param view to get the text and context from
	 */
	public static void copyTextToClipboard(View view) {
		// Views that are not TextViews and empty text are ignored; the TextView's hint becomes the
		// clip label.
		if (!(view instanceof TextView)) {
			return;
		}
		CharSequence text = ((TextView) view).getText();
		if (TextUtils.isEmpty(text)) {
			return;
		}
		ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(
				Context.CLIPBOARD_SERVICE);
		if (clipboard == null) {
			return;
		}
		ClipData clip = ClipData.newPlainText(((TextView) view).getHint(), text);
		clipboard.setPrimaryClip(clip);
		String toast = view.getContext().getString(R.string.fingerprint_toast_copied);
		Toast.makeText(view.getContext(), toast, Toast.LENGTH_SHORT).show();
	}

	// The disabled alpha is read from a dimension resource as a float. Scaling the disabled
	// color's alpha of 255 by 0.3 gives 76.5, which rounds to 77. The enabled path only retints
	// the icon and sets dialogAllowed, and it leaves listeners and title or summary spans from an
	// earlier disabled call in place.
	public static void updatePreferenceState(Activity activity, Preference preference, boolean enabled) {
		if (preference == null) {
			return;
		}
		Drawable icon = preference.getIcon();
		CharSequence title = preference.getTitle();
		CharSequence summary = preference.getSummary();

		Resources resources = activity.getResources();
		float disabledAlpha;

		TypedValue outValue = new TypedValue();
		resources.getValue(R.dimen.disabled_pref_alpha, outValue, true);
		disabledAlpha = outValue.getFloat();

		int iconColor;
		if (enabled) {
			iconColor = resources.getColor(R.color.settings_icon_color);
		} else {
			int noColor = resources.getColor(R.color.disabled_pref_color);
			int alpha = Math.round(Color.alpha(noColor) * disabledAlpha);
			iconColor = Color.argb(alpha,
					Color.red(noColor), Color.green(noColor), Color.blue(noColor));
		}
		if (icon != null) {
			icon.setTint(iconColor);
		}
		if (preference instanceof ProListPreference) {
			((ProListPreference) preference).dialogAllowed = enabled;
		}
		if (!enabled) {
			// While disabled, clicks go to PreferenceClickListener and value changes to
			// ClickMode.DISABLED, and the title and summary are recolored with the same dimmed
			// color as the icon.
			preference.setOnPreferenceClickListener(new PreferenceClickListener(activity));
			preference.setOnPreferenceChangeListener(ClickMode.DISABLED);
			if (!TextUtils.isEmpty(title)) {
				SpannableString spannableString = new SpannableString(title);
				spannableString.setSpan(new ForegroundColorSpan(iconColor), 0, spannableString.length(),
						0);
				preference.setTitle(spannableString);
			}
			if (!TextUtils.isEmpty(summary)) {
				SpannableString spannableString = new SpannableString(summary);
				spannableString.setSpan(new ForegroundColorSpan(iconColor), 0, spannableString.length(),
						0);
				preference.setSummary(spannableString);
			}
		}
	}

	// Serializes through createGson, so listener fields are left out of the stored JSON that
	// getDrawerTabs later parses.
	public static void saveDrawerTabs(List<DrawerFolderInfo> tabs) {
		Gson gson = ActivityInfoUtils.createGson();

		String drawerTabs = gson.toJson(tabs);
		App.getStore().setDrawerTabs(drawerTabs);
	}

	// Like dpToPx, but also applies the user's font scale, so the same number can give a larger
	// result.
	public static int spToPx(float sp, DisplayMetrics metrics) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics));
	}

	// A package that is not installed reports false, the same as a disabled one.
	public static boolean isPackageEnabled(PackageManager packageManager, String packageName) {
		try {
			return packageManager.getApplicationInfo(packageName, 0).enabled;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// Returns a duration multiplier: 1 for default, 0.5 for fast and 2 for slow. Any other stored
	// value, or null, is logged and removed from preferences, and 1 is returned.
	public static float getAnimationSpeed() {
		LauncherPrefs store = App.getStore();
		String key = "pref_animation_speed";
		String animSpeed = store.prefs.getString(key, "default");
		if (animSpeed != null) {
			switch (animSpeed) {
				case "default":
					return 1f;
				case "fast":
					return 0.5f;
				case "slow":
					return 2f;
			}
		}
		StringHelper.logError("Animation speed ", animSpeed, " not supported", "Prefs");
		StringHelper.removePref(store.prefs, "editor", key);
		return 1f;
	}

	/**
	 * Maps t to the range [newStart, newEnd] without clipping
	 */
	public static float mapToRangeValue(float t, float newStart, float newEnd) {
		return StringHelper.scaleAndOffset(newEnd, newStart, t, newStart);
	}

	/**
	 * Maps a point from an ancestor's coordinates to a descendant view's coordinates,
	 * taking transforms and scroll offsets into account.
	 *
	 * @param descendant the descendant view whose coordinate space is the result
	 * @param ancestor   the ancestor view whose coordinate space is the input
	 * @param coord      the input and output result are stored here
	 */
	public static void mapPointFromAncestor(View descendant, View ancestor, int[] coord) {
		// Walks up from the descendant, building the descendant-to-ancestor transform. Each view
		// undoes its scroll, applies its own matrix, then moves by its left and top. The loop
		// expects ancestor to be on the parent chain. The ancestor's own scroll is added last, and
		// the inverse maps the ancestor point back into descendant space, rounded to whole pixels.
		tmpMatrix.reset();
		View v = descendant;
		while (v != ancestor) {
			Matrix m = tmpMatrix;
			m.postTranslate(-v.getScrollX(), -v.getScrollY());
			m.postConcat(v.getMatrix());
			m.postTranslate(v.getLeft(), v.getTop());
			v = (View) v.getParent();
		}

		Matrix m = tmpMatrix;
		m.postTranslate(-v.getScrollX(), -v.getScrollY());

		Matrix inverse = tmpInverseMatrix;
		m.invert(inverse);

		float[] pt = tmpPoint;
		pt[0] = coord[0];
		pt[1] = coord[1];
		inverse.mapPoints(pt);
		coord[0] = Math.round(pt[0]);
		coord[1] = Math.round(pt[1]);
	}

	// Reads the drawer_tabs preference; an empty or missing value gives a new empty list.
	public static List<DrawerFolderInfo> getDrawerTabs() {
		String json = App.getStore().prefs.getString("drawer_tabs", "");
		if (TextUtils.isEmpty(json)) {
			return new ArrayList<>();
		}
		GsonBuilder gson = new GsonBuilder();
		// Returns CharSequence fields as plain Strings, because Gson cannot build an interface
		// type by itself.
		gson.registerTypeAdapter(CharSequence.class, new JsonDeserializer<Object>() {
			@Override
			public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
				return json.getAsString();
			}
		});
		Gson factory = gson.create();

		List<DrawerFolderInfo> folders;
		// Unparsable JSON clears the stored tabs, so the next call sees an empty value instead of
		// failing again.
		try {
			folders = (List<DrawerFolderInfo>) factory.fromJson(json, new TypeToken<List<DrawerFolderInfo>>() {
			}.getType());
		} catch (Exception e) {
			App.getStore().setDrawerTabs("");
			return new ArrayList<>();
		}
		if (folders == null || folders.isEmpty()) {
			return new ArrayList<>();
		}

		// Tabs are sorted with DrawerFolderComparator. Then each shortcut's intent is rebuilt from
		// its flattened component name. Shortcuts with a null or unparsable name keep whatever
		// intent was deserialized.
		Collections.sort(folders, DrawerFolderComparator.INSTANCE);
		for (DrawerFolderInfo folder : folders) {
			for (ShortcutInfo info : folder.contents) {
				String componentName = info.componentName;
				if (componentName != null) {
					ComponentName cn = ComponentName.unflattenFromString(componentName);
					if (cn != null) {
						info.intent = IconPreviewItem.makeLaunchIntent(cn);
					}
				}
			}
		}
		return folders;
	}

	/**
	 * Maps a point from a descendant view's coordinates to an ancestor's coordinates
	 * and returns the accumulated horizontal scale.
	 */
	public static float mapCoordinatesToAncestor(View descendant, View ancestor, int[] coord,
	                                             boolean includeRootScroll) {
		// Walks up from the descendant, applying each view's scroll, matrix and position. The
		// descendant's own scroll is skipped unless includeRootScroll is set. The walk stops at
		// the ancestor, at a null parent, or at a parent that is not a View. Only scaleX is
		// multiplied into the result, so scales of 0.5 and 2 along the path return 1.0.
		float scale = 1.0f;
		float[] pt = tmpPoint;
		pt[0] = coord[0];
		pt[1] = coord[1];

		View v = descendant;
		while (v != ancestor && v != null) {
			if (v != descendant || includeRootScroll) {
				pt[0] -= v.getScrollX();
				pt[1] -= v.getScrollY();
			}
			v.getMatrix().mapPoints(pt);
			pt[0] += v.getLeft();
			pt[1] += v.getTop();
			scale *= v.getScaleX();
			try {
				v = (View) v.getParent();
			} catch (ClassCastException e) {
				break;
			}
		}

		coord[0] = Math.round(pt[0]);
		coord[1] = Math.round(pt[1]);
		return scale;
	}

	/**
	 * Returns whether we are in any two pane layout.
	 */
	public static boolean isTwoPanelLayout() {
		// Returns false whenever the app state, the launcher or its device profile is not yet
		// available.
		LauncherAppState appState = LauncherAppState.getInstance();
		if (appState != null) {
			Launcher launcher = appState.launcher;
			if (launcher != null) {
				DeviceProfile dp = launcher.getDeviceProfile();
				return dp != null && dp.isTwoPane();
			}
		}
		return false;
	}

	/**
	 * Compresses the bitmap to a byte array for serialization.
	 */
	public static byte[] toPngBytes(Bitmap bitmap) {
		// The buffer is presized to the raw 4-byte-per-pixel size, so a 48x48 bitmap starts with
		// 9216 bytes. PNG is lossless, so the quality argument of 100 has no effect. An
		// IOException returns null.
		final int bitmapBytes = bitmap.getWidth() * bitmap.getHeight() * 4;
		ByteArrayOutputStream out = new ByteArrayOutputStream(bitmapBytes);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
			return out.toByteArray();
		} catch (IOException e) {
			Log.w("Launcher.Utilities", "Could not write bitmap");
			return null;
		}
	}

	// Lists the current user's launchable activities from every package except this launcher's own
	// projekt.launcher package.
	public static List<LauncherActivityInfo> getOtherLauncherActivities(Context context) {
		@SuppressLint("WrongThread")
		LauncherAppsCompat launcherApps = LauncherAppsCompat.getInstance(context);
		ArrayList<LauncherActivityInfo> apps = new ArrayList<>();
		for (LauncherActivityInfo info : launcherApps.getActivityList(null,
				android.os.Process.myUserHandle())) {
			if ("projekt.launcher"
					.equals(info.getComponentName().getPackageName())) {
				// Skip this launcher's own activities.
				continue;
			}
			apps.add(info);
		}

		return apps;
	}


	/** The launcher activities of the apps that open a calendar (the smartspace's calendar app choice). */
	public static List<LauncherActivityInfo> queryCalendarActivities(Context context) {
		// Collects the packages that handle a view intent for the calendar provider's "time" path,
		// then keeps only their launcher activities taken from getOtherLauncherActivities, so this
		// launcher is never included.
		Intent calendar = new Intent(Intent.ACTION_VIEW, android.provider.CalendarContract.CONTENT_URI
				.buildUpon().appendPath("time").build());
		ArrayList<String> packages = new ArrayList<>();
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(calendar, 0)) {
			packages.add(info.activityInfo.packageName);
		}
		ArrayList<LauncherActivityInfo> apps = new ArrayList<>();
		for (LauncherActivityInfo info : getOtherLauncherActivities(context)) {
			if (packages.contains(info.getComponentName().getPackageName())) {
				apps.add(info);
			}
		}
		return apps;
	}

	// Device-specific preferences kept in their own private file, separate from
	// App.getSharedPrefs().
	public static SharedPreferences getDevicePrefs(Context context) {
		return context.getSharedPreferences("projekt.launcher.device.prefs", Context.MODE_PRIVATE);
	}

	/**
	 * Close/release a {@link Closeable} safely.
	 */
	public static void closeQuietly(Closeable closeable) {
		// Any IOException from close is swallowed.
		try {
			closeable.close();
		} catch (IOException ignored) {
		}
	}


	// The first pass collects the packages that answer any of the IconsHandler actions. A package
	// can appear more than once, which only affects the contains checks. The second pass keeps
	// each launcher activity from one of those packages.
	public static List<ResolveInfo> getSupportedLauncherActivities(Context context) {
		List<ResolveInfo> activities = new ArrayList<>();

		ArrayList<ResolveInfo> resolveInfos = new ArrayList<>();
		ArrayList<String> packages = new ArrayList<>();

		for (String intent : IconsHandler.intentActions) {
			PackageManager pm = context.getPackageManager();
			resolveInfos.addAll(pm.queryIntentActivities(new Intent(intent),
					PackageManager.GET_META_DATA));
		}

		// Packages that answer any of the IconsHandler actions are collected first; the second pass
		// keeps only their launcher activities.
		for (ResolveInfo app : resolveInfos) {
			packages.add(app.activityInfo.packageName);
		}

		Intent main = new Intent(Intent.ACTION_MAIN, null);
		main.addCategory(Intent.CATEGORY_LAUNCHER);

		for (ResolveInfo activity : context.getPackageManager()
				.queryIntentActivities(main, PackageManager.GET_META_DATA)) {
			if (packages.contains(activity.activityInfo.packageName)) {
				activities.add(activity);
			}
		}
		return activities;
	}

	// Runs only when the gesture_haptic preference is on. FLAG_IGNORE_VIEW_SETTING makes the
	// workspace vibrate even if its own haptic setting is off. It needs a live launcher with a
	// workspace.
	public static void performGestureHaptic() {
		if (App.getStore().prefs.getBoolean("gesture_haptic", false)) {
			LauncherAppState.getInstance().launcher.workspace.performHapticFeedback(
					HapticFeedbackConstants.VIRTUAL_KEY,
					HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
		}
	}

	// True only when an active network exists and reports itself connected.
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null &&
				activeNetwork.isConnected();
	}

	// A null setting makes the switch throw NullPointerException, and strings not listed here do
	// nothing. For no_dashboards and all_dashboards, icon-pack launcher activities and theme
	// activities are merged into one set. Each member gets the same flag: false for no_dashboards
	// and true for all_dashboards.
	public static void applyDashboardSetting(Context context, String setting) {
		switch (setting) {
			case "no_dashboards":
			case "all_dashboards":
				List<ResolveInfo> listIntent = getSupportedLauncherActivities(context);
				PackageManager pm = context.getPackageManager();
				List<ResolveInfo> listSubstratum = pm.queryIntentActivities
						(new Intent("projekt.substratum.THEME"), PackageManager.GET_META_DATA);

				HashSet<ComponentName> dashboardApps = new HashSet<>();

				for (ResolveInfo app : listIntent) {
					ComponentName component = new ComponentName(app.activityInfo.packageName, app.activityInfo.name);
					if (!dashboardApps.contains(component)) {
						dashboardApps.add(component);
					}
				}
				for (ResolveInfo app : listSubstratum) {
					ComponentName component = new ComponentName(app.activityInfo.packageName, app.activityInfo.name);
					if (!dashboardApps.contains(component)) {
						dashboardApps.add(component);
					}
				}

				for (ComponentName cn : dashboardApps) {
					CustomAppFilter.setDashboardAppHidden(LauncherAppState.getInstance().launcher,
							cn.flattenToString(), !setting.equals("no_dashboards"));
				}
				break;
			// For these two settings, icon-pack activities get true for icon_pack_dashboards and
			// false for substratum_dashboards, and theme activities get the opposite. The theme
			// loop runs second, so a component in both sets ends with the theme value.
			case "substratum_dashboards":
			case "icon_pack_dashboards":
				List<ResolveInfo> iconPack = getSupportedLauncherActivities(context);
				PackageManager p = context.getPackageManager();
				List<ResolveInfo> listSubstratum2 = p.queryIntentActivities
						(new Intent("projekt.substratum.THEME"), PackageManager.GET_META_DATA);

				HashSet<ComponentName> icons = new HashSet<>();

				for (ResolveInfo app : iconPack) {
					ComponentName component = new ComponentName(app.activityInfo.packageName, app.activityInfo.name);
					if (!icons.contains(component)) {
						icons.add(component);
					}
				}
				for (ComponentName cn : icons) {
					CustomAppFilter.setDashboardAppHidden(LauncherAppState.getInstance().launcher,
							cn.flattenToString(), setting.equals("icon_pack_dashboards"));
				}

				HashSet<ComponentName> themes = new HashSet<>();

				for (ResolveInfo app : listSubstratum2) {
					ComponentName component = new ComponentName(app.activityInfo.packageName, app.activityInfo.name);
					if (!themes.contains(component)) {
						themes.add(component);
					}
				}
				for (ComponentName cn : themes) {
					CustomAppFilter.setDashboardAppHidden(LauncherAppState.getInstance().launcher,
							cn.flattenToString(), !setting.equals("icon_pack_dashboards"));
				}
				break;
		}
	}

	// Returns null for null input. Otherwise leading and trailing whitespace is stripped, so "
	// abc  " becomes "abc".
	public static String trimWhitespace(CharSequence input) {
		if (input == null) {
			return null;
		}
		return TRIM_PATTERN.matcher(input).replaceAll("$1");
	}

	/**
	 * Loads the list of {@link DrawerFolderInfo}s stored as JSON in the preferences.
	 * If parsing fails, the stored value is cleared and an empty list is returned.
	 */
	public static List<DrawerFolderInfo> getDrawerFolders() {
		// Same parsing and intent rebuilding as getDrawerTabs, but it reads the drawer_folders
		// key, clears it through setDrawerFolders on failure, and keeps the stored order without
		// sorting.
		String json = App.getStore().prefs.getString("drawer_folders", "");
		if (TextUtils.isEmpty(json)) {
			return new ArrayList<>();
		}
		GsonBuilder gson = new GsonBuilder();
		gson.registerTypeAdapter(CharSequence.class, new JsonDeserializer<Object>() {
			@Override
			public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
				return json.getAsString();
			}
		});
		Gson factory = gson.create();
		List<DrawerFolderInfo> folders;
		try {
			folders = (List<DrawerFolderInfo>) factory.fromJson(json, new TypeToken<List<DrawerFolderInfo>>() {
			}.getType());
		} catch (Exception e) {
			App.getStore().setDrawerFolders("");
			return new ArrayList<>();
		}
		if (folders == null || folders.isEmpty()) {
			return new ArrayList<>();
		}

		// Restore all the component names
		for (DrawerFolderInfo folder : folders) {
			for (ShortcutInfo info : folder.contents) {
				String componentName = info.componentName;
				if (componentName != null) {
					ComponentName cn = ComponentName.unflattenFromString(componentName);
					if (cn != null) {
						info.intent = IconPreviewItem.makeLaunchIntent(cn);
					}
				}
			}
		}
		return folders;
	}

	// If min exceeds max, Math.max makes min win: clampInt(5, 10, 3) returns 10. clampLong and
	// clampFloat behave the same way.
	public static int clampInt(int value, int min, int max) {
		return Math.max(min, Math.min(value, max));
	}

	/**
	 * Returns true if the dock companion is missing or older than the required version.
	 */
	public static boolean isHyperionDockOutdated(Context context) {
		// A missing package is logged and counted as version 1, so it is reported outdated
		// whenever the required version code from resources is above 1.
		PackageManager packageManager = context.getPackageManager();
		int gms_version;
		try {
			gms_version = packageManager.getPackageInfo("projekt.hyperion.dock", 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Launcher.Utilities", "projekt.hyperion.dock + is not installed!");
			gms_version = 1;
		}
		return gms_version < context.getResources().getInteger(R.integer.google_companion_version_code);
	}

	// Uses the layout direction of the resources' current configuration, not the direction of any
	// particular view.
	public static boolean isRtl(Resources res) {
		return res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}
}
