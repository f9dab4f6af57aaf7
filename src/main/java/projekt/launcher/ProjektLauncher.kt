package projekt.launcher

import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import com.android.launcher3.BlurUtils
import com.android.launcher3.getWallpaperBitmap
import com.android.launcher3.isDarkTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the dialog shown once a pro purchase has been verified, themed to match the launcher.
 */
class PurchaseVerifiedDialog(private val launcher: ProjektLauncher) : () -> AlertDialog {
    override fun invoke(): AlertDialog {
        // The dialog follows the launcher's dark or light main color.
        val theme = if (launcher.isDarkTheme(R.attr.isMainColorDark)) {
            R.style.Theme_AppCompat_Dialog_Alert
        } else {
            R.style.Theme_AppCompat_Light_Dialog_Alert
        }
        val dialog = AlertDialog.Builder(ContextThemeWrapper(launcher, theme)).apply {
            setTitle(R.string.pro_purchase_verified)
            setMessage(R.string.pro_purchase_verified_message)
            setOnDismissListener { }
            // Recreating the launcher is what lets the newly verified pro state take effect;
            // cancel and later only close the dialog.
            setPositiveButton(R.string.ok) { _, _ -> launcher.recreate() }
            setNegativeButton(android.R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            setNeutralButton(R.string.later) { dialogInterface, _ -> dialogInterface.dismiss() }
        }.create()
        launcher.prepareDialog(dialog)
        return dialog
    }
}

/**
 * Blurs the wallpaper with the radius from preferences; null if no wallpaper
 * could be loaded or memory ran out.
 */
private fun ProjektLauncher.blurredWallpaper() = try {
    // The blur radius falls back to 50 when the preference is unset.
    getWallpaperBitmap()?.let { bitmap ->
        BlurUtils.blur(bitmap, App.getInstance().prefs.getInt("pref_enable_overview_blur", 50))
    }
} catch (e: OutOfMemoryError) {
    null
}

suspend fun ProjektLauncher.setupBlurViewCoroutine() {
    // Loading and blurring the wallpaper is heavy, so it runs on the IO dispatcher; only the
    // result comes back to the caller's context to touch the view.
    val blurredWallpaper = withContext(Dispatchers.IO) { blurredWallpaper() }
    // On a null result the blur view keeps whatever image it already had.
    blurredWallpaper?.let { blurView.setImageBitmap(it) }
}
