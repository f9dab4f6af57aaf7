/*
 * Screen for creating a launcher backup: the user edits a title, which defaults to today's date,
 * sees a home screen preview and taps apply to run doBackup in the activity's lifecycle scope.
 * onCreate themes the activity, inflates the binding and wires the toolbar, checkbox, title field
 * and apply button, so it must run before any handler that reads binding. A text watcher keeps the
 * apply button in step with the title. dispatchTouchEvent hides the cursor while the title's touch
 * listener shows it again. The preview comes from the running launcher's root view, captured now
 * or after its first layout.
 */
package projekt.launcher.activities.backupreset

import android.app.ActionBar
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import com.android.launcher3.ActivityInfoUtils
import com.android.launcher3.BackupScreenshotListener
import com.android.launcher3.BackupActivityBinding
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherRootView
import com.android.launcher3.ThemeHelper
import com.android.launcher3.ProfileToolbarBinding
import com.android.launcher3.WallpaperUtilsKt
import com.android.launcher3.doBackup
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import projekt.launcher.R
import projekt.launcher.views.OffsetImageView
import java.text.SimpleDateFormat
import java.util.Calendar

class BackupActivity : AppCompatActivity() {
    /**
     * Created on first use, which is the first touch outside the title field, so onCreate never
     * pays for the lookup.
     */
    private val inputMethodManager by lazy {
        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
    }
    lateinit var binding: BackupActivityBinding
    /**
     * Stays null until the launcher's root view has been drawn into it; no bitmap is made when no
     * launcher instance exists.
     */
    @JvmField var previewBitmap: Bitmap? = null

    /**
     * Compares the raw touch point with the title's global visible rect and always passes the
     * event on through super, so the touch still reaches its target even when it hides the
     * keyboard.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        val titleRect = Rect()
        val sheetRect = Rect()
        binding.title.getGlobalVisibleRect(titleRect)
        binding.bottomSheet.getGlobalVisibleRect(sheetRect)
        // Touching outside the title field hides its cursor and the keyboard
        if (!titleRect.contains(x, y)) {
            binding.title.isCursorVisible = false
            inputMethodManager.hideSoftInputFromWindow(binding.title.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    @Deprecated("Handle back navigation with callback")
    override fun onBackPressed() {
        finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeHelper(this).apply {
            applyAccentColor()
            applyNightMode()
        }

        binding = BackupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.let {
            ActivityInfoUtils.styleActionBar(this, it)
            it.setDisplayHomeAsUpEnabled(true)
            // setDisplayOptions with one flag replaces every display option, so only the custom
            // toolbar is shown; going back is handled by its own back button with listener index
            // 0.
            it.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            ProfileToolbarBinding.inflate(layoutInflater, null, false).apply {
                backButton.setOnClickListener(ActionClickListener(0, this@BackupActivity))
                title.setText(R.string.backup_create)
            }.also { toolbar -> it.customView = toolbar.root }
        }

        val hasSavedWallpaper = WallpaperUtilsKt.isWallpaperSet(this)

        // The checkbox is enabled and checked only when no wallpaper is saved; with a saved
        // wallpaper it is both disabled and unchecked.
        binding.checkboxHomescreen.apply {
            isEnabled = !hasSavedWallpaper
            isChecked = !hasSavedWallpaper
        }

        binding.title.apply {
            setHint(R.string.backup_hint_text)
            // Uses the locale's default date format, so the title starts non-empty and the apply
            // button starts enabled.
            setText(SimpleDateFormat.getDateInstance().format(Calendar.getInstance().time))
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

            requestFocus()
            // Works with dispatchTouchEvent: that method hides the cursor on touches outside the
            // field, and this listener shows it again on touches inside.
            setOnTouchListener(TitleTouchListener(this))
            addTextChangedListener(TitleTextWatcher(this, this@BackupActivity))
        }

        binding.backupApply.apply {
            setOnClickListener(ActionClickListener(1, this@BackupActivity))
            // Sets only the initial state and accepts whitespace-only text; after that,
            // TitleTextWatcher also rejects a title that is blank after trimming.
            isEnabled = !binding.title.text.isNullOrEmpty()
        }

        // Without an app state or a running launcher, this whole block is skipped and no preview
        // is shown.
        LauncherAppState.getInstanceNoCreate().launcher?.let { launcher ->
            val rootView = launcher.findViewById<LauncherRootView>(R.id.launcher)
            val background = rootView.findViewById<OffsetImageView>(R.id.launcher_bg)
            val rootWallpaper = WallpaperUtilsKt.getWallpaperBitmap(background.context)

            background.setImageBitmap(rootWallpaper)
            // The wallpaper is put behind the launcher at the launcher's current offsets, so the
            // capture matches what the home screen shows. It is cleared to transparent once the
            // capture is done.
            background.setOffset(launcher.offsetX, launcher.offsetY)

            // Captures the home screen with the launcher UI hidden as the backup preview
            fun setPreviewBitmap() {
                // The UI is hidden only for the draw call and shown again right after, so the
                // preview holds the wallpaper and whatever the root view still draws while hidden.
                launcher.setUiHidden(true)
                val bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
                previewBitmap = bitmap
                rootView.draw(Canvas(bitmap))
                binding.previewImage.setImageBitmap(previewBitmap)
                launcher.setUiHidden(false)
                background.setImageResource(android.R.color.transparent)
            }

            // createBitmap throws on a zero width or height, so a view that has not been laid out
            // yet is captured later by a global layout listener.
            if (rootView.width > 0 && rootView.height > 0) {
                setPreviewBitmap()
            } else {
                rootView.viewTreeObserver
                    .addOnGlobalLayoutListener(
                        BackupScreenshotListener(
                            this,
                            rootView,
                            launcher,
                            background,
                        ),
                    )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finishAfterTransition()
            }
        }
        // Returns true for every item, so each menu selection counts as handled, not only home.
        return true
    }

    /**
     * Index 0 closes the screen and index 1 starts the backup. The coroutine runs on the main
     * dispatcher in lifecycleScope and is cancelled if the activity is destroyed. Any other index
     * throws.
     */
    private class ActionClickListener(private val index: Int, private val activity: BackupActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    activity.finishAfterTransition()
                }
                1 -> {
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.doBackup()
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    private class TitleTouchListener(
        private val text: TextInputEditText,
    ) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent?): Boolean {
            text.isCursorVisible = true
            v.performClick()
            // Returning false lets the field's own touch handling, such as focus and cursor
            // placement, still run.
            return false
        }
    }

    private class TitleTextWatcher(
        private val text: TextInputEditText,
        private val activity: BackupActivity,
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Enables the apply button only while the title has non-blank text
            if (s != null) {
                // trim { it <= ' ' } drops spaces and control characters at both ends, so "   "
                // disables the button while " a " enables it.
                activity.binding.backupApply.isEnabled =
                    s.isNotEmpty() && !TextUtils.isEmpty(s.toString().trim { it <= ' ' })
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
