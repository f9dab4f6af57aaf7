/*
 * Shows the launcher's backup files from a user-chosen document folder and lets the user create,
 * import, restore, share or delete them. On create, a missing backup folder opens a folder picker
 * and the activity restarts; otherwise loadBackupList moves leftover files into the folder, lists
 * the ".backup" entries and fills BackupAdapter. A floating actions menu offers create, browse and
 * import actions; while it is expanded, a dimming shade is shown and touches and Back only
 * collapse it. Each list row opens RestoreActivity on tap and a themed bottom sheet of share,
 * restore and delete actions on long press.
 */
package projekt.launcher.activities.backupreset

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.ActivityOptions
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.BackupFileCopier
import com.android.launcher3.BackupFileFilter
import com.android.launcher3.BackupResetActivityBinding
import com.android.launcher3.BackupSelectItemBinding
import com.android.launcher3.BottomSheetDialogBinding
import com.android.launcher3.HomeLaunchers
import com.android.launcher3.LauncherAppState
import com.android.launcher3.RemoveItemTask
import com.android.launcher3.PackageListAdapter
import com.android.launcher3.PermissionTokenCancelListener
import com.android.launcher3.PermissionTokenContinueListener
import com.android.launcher3.loadPreview
import com.android.launcher3.ProfileToolbarBinding
import com.android.launcher3.ThemeHelper
import com.android.launcher3.ThemeType
import com.android.launcher3.ThemeUtils
import com.android.launcher3.ActivityInfoUtils
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import projekt.launcher.App
import projekt.launcher.R

class BackupResetActivity: AppCompatActivity()
{
    companion object
    {
        private const val DEFAULT_INDEX = 0
        /** The older picker body (BackupCopyContinuation) reads it; the pickers are activity-result contracts now. */
        const val REQUEST_CODE = 0
    }

    /**
     * Set in onCreate before any listener or loadBackupList can run; every other member reaches
     * views through it.
     */
    private lateinit var binding: BackupResetActivityBinding
    /**
     * Target alpha of the dimming shade while the menu is expanded; onMenuExpanded animates up to
     * it and hideShade animates back to 0.
     */
    private val shadeAlpha = 0.3f
    private val animationDuration = 200L
    /**
     * Holds the list shown in the RecyclerView; loadBackupList replaces its contents wholesale.
     */
    private val backupAdapter by lazy { BackupAdapter() }
    /**
     * Resolved once per activity instance, so a folder picked later only takes effect after
     * recreate() builds a new instance; null makes onCreate open the folder picker instead of
     * loading the list.
     */
    val backupFiles by lazy { BackupFileCopier.instance.findBackupDir(this) }

    /**
     * Opened by the browse button with any MIME type; the chosen file goes to RestoreFileCallback.
     */
    private val folderPicker = registerForActivityResult(ActivityResultContracts.GetContent(),
            RestoreFileCallback(this)
    )

    // The backup folder (backup_dir) is a document tree the user picks; its grant is kept across restarts.
    private val folderTreePicker = registerForActivityResult(ActivityResultContracts.OpenDocumentTree())
    {
        // Cancelling the picker yields null, and the screen closes because there is no folder to
        // list.
        if (it == null) finish() else
        {
            // Keeps read and write access to the tree after the app restarts, so the stored folder
            // stays usable later.
            contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // Stores the path of the tree URI under "backup_dir", then recreates the activity so
            // backupFiles is resolved again.
            App.store.prefs.edit().putString("backup_dir", it.path).apply()
            recreate()
        }
    }

    /**
     * Starts BackupActivity; the list is reloaded only when it reports RESULT_OK, so a cancelled
     * backup leaves the list as it is.
     */
    private val backupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        if (it.resultCode == Activity.RESULT_OK) loadBackupList()
    }

    private fun hideShade()
    {
        // The listener sets the final alpha explicitly, so the shade ends fully transparent even
        // if the animation is cut short.
        binding.shade.animate().alpha(0f).setDuration(animationDuration).setListener(object: AnimatorListenerAdapter()
        {
            override fun onAnimationEnd(animation: Animator)
            {
                super.onAnimationEnd(animation)
                binding.shade.alpha = 0f
            }
        })
        // Also collapses the menu, so callers such as outside touches and Back need only this one
        // call.
        binding.floatingActionsMenu.collapse()
    }

    /**
     * Intercepts every touch before the views see it, so that a tap outside the expanded menu
     * cannot reach the list behind it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean
    {
        // The pointer coordinates are tested against the menu's global visible rectangle; a touch
        // inside it is dispatched normally.
        val x = event.x.toInt()
        val y = event.y.toInt()

        val fabRect = Rect()

        binding.floatingActionsMenu.getGlobalVisibleRect(fabRect)

        // A touch outside the expanded menu only collapses it
        if (binding.floatingActionsMenu.isExpanded && !fabRect.contains(x, y))
        {
            hideShade()
            // Returning false without calling super means the touch that collapses the menu does
            // nothing else.
            return false
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onBackPressed()
    {
        // Back first collapses an open menu; only a second press leaves the activity.
        if (binding.floatingActionsMenu.isExpanded)
        {
            hideShade()
        }else
        {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Accent colour and night mode are applied before the layout is inflated, so the inflated
        // views pick them up.
        val themeHelper = ThemeHelper(this)
        themeHelper.applyAccentColor()
        themeHelper.applyNightMode()
        binding = BackupResetActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.apply()
        {
            ActivityInfoUtils.styleActionBar(this@BackupResetActivity, this)
            setDisplayHomeAsUpEnabled(true)
            // Only the custom view is shown in the bar; the inflated toolbar below supplies the
            // back button and title.
            setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)

            val toolbarBinding = ProfileToolbarBinding.inflate(layoutInflater)

            // Index 0 makes ViewClickListener finish the activity.
            toolbarBinding.backButton.setOnClickListener(ViewClickListener(0, this@BackupResetActivity))
            toolbarBinding.title.setText(R.string.home_category_backup_reset_subcategory_backup_reset)

            customView = toolbarBinding.root
        }

        binding.floatingActionsMenu.setOnFloatingActionsMenuUpdateListener(object: FloatingActionsMenu.OnFloatingActionsMenuUpdateListener
        {
            override fun onMenuCollapsed()
            {
                hideShade()
            }

            override fun onMenuExpanded()
            {
                // The listener fixes the alpha at shadeAlpha once the animation ends, matching the
                // way hideShade fixes it at 0.
                binding.shade.animate().alpha(shadeAlpha).setDuration(animationDuration).setListener(object: AnimatorListenerAdapter()
                {
                    override fun onAnimationEnd(animation: Animator)
                    {
                        binding.shade.alpha = shadeAlpha
                    }
                })
            }
        })

        // The create button first checks READ_EXTERNAL_STORAGE through Dexter; BackupActivity
        // starts only once the permission is granted.
        binding.backupButton.setOnClickListener {

            val permissionListener = object: PermissionListener
            {
                override fun onPermissionGranted(response: PermissionGrantedResponse)
                {
                    backupLauncher.launch(Intent(this@BackupResetActivity, BackupActivity::class.java))
                    binding.floatingActionsMenu.collapse()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse)
                {
                    // A denial that is not permanent does nothing, so the user can tap again and
                    // be asked again.
                    if (response.isPermanentlyDenied)
                    {
                        val permissionDialog = AlertDialog.Builder(this@BackupResetActivity)
                        permissionDialog.setTitle(R.string.permission_storage_required)
                        permissionDialog.setMessage(R.string.permission_storage_profile_rationale)
                        // A permanent denial can no longer be asked for in-app, so OK opens this
                        // app's system details page, where the permission can be enabled by hand.
                        permissionDialog.setPositiveButton(android.R.string.ok)
                        { _, _ ->
                            val goToSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", this@BackupResetActivity.packageName, null)

                            goToSettings.data = uri
                            startActivity(goToSettings)
                        }
                        permissionDialog.show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                        request: PermissionRequest,
                        token: PermissionToken)
                {
                    val permissionDialog = AlertDialog.Builder(this@BackupResetActivity)
                    permissionDialog.setTitle(R.string.permission_storage_required)
                    permissionDialog.setMessage(R.string.permission_storage_profile_rationale)
                    // Continue re-asks for the permission through the token and cancel ends the
                    // request; PermissionDialogListener maps 0 and 1 to these.
                    permissionDialog.setPositiveButton(R.string.ok, PermissionDialogListener(0, token))
                    permissionDialog.setNegativeButton(android.R.string.cancel, PermissionDialogListener(1, token))
                    permissionDialog.show()
                }
            }

            // Dexter then calls exactly one of the three listener methods above for this request.
            Dexter.withContext(this@BackupResetActivity).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(permissionListener).check()
        }

        // Index 1 makes ViewClickListener open the file picker for a backup outside the folder.
        binding.browseButton.setOnClickListener(ViewClickListener(1, this))
        val importButtonData = arrayListOf<String>()

        // The import dialog offers only the known home launchers whose packages are enabled on
        // this device; with none enabled the list is empty.
        for (launcher in HomeLaunchers.all)
        {
            val pkg = launcher.packageName
            if (ActivityInfoUtils.isPackageEnabled(packageManager, pkg))
            {
                importButtonData.add(pkg)
            }
        }

        binding.importButton.setOnClickListener()
        {
            val builder = AlertDialog.Builder(this@BackupResetActivity)
            builder.setTitle(R.string.backup_import_dialog_title)
            builder.setAdapter(PackageListAdapter(this@BackupResetActivity, importButtonData))
            { _, item ->
                val importSrcPkg = importButtonData[item]
                // The chosen package is saved as the import source for the next launcher start.
                val editor = ActivityInfoUtils.getDevicePrefs(this@BackupResetActivity).edit()
                editor.putString("data_import_src_pkg", importSrcPkg)
                // commit writes synchronously, so the value is on disk before the launcher process
                // is killed below; apply might not have flushed it yet.
                editor.commit()
                val app = LauncherAppState.getInstanceNoCreate()
                // Without a running LauncherAppState only the preference is saved; the database is
                // neither reset nor the process killed.
                if (app != null)
                {
                    val provider = app.launcherProvider
                    // Locks the provider so no other work on it runs while its database is being
                    // reset.
                    synchronized(provider)
                    {
                        val dbHelper = provider.dbHelper
                        dbHelper.resetDatabase(dbHelper.writableDatabase)
                    }
                    // Killing the process makes the launcher start fresh with the empty database
                    // and the saved import source.
                    ActivityInfoUtils.killLauncherProcess()
                }
            }
            builder.show()
        }

        binding.recyclerView.apply()
        {
            // A one-column grid, so backups are shown as a single vertical list.
            layoutManager = GridLayoutManager(this@BackupResetActivity, 1)
            adapter = backupAdapter
        }

        postponeEnterTransition()
        // With no backup folder yet, the folder picker runs first and the list is loaded after
        // recreate(); otherwise the list loads right away.
        if (backupFiles == null) folderTreePicker.launch(null) else loadBackupList()
        startPostponedEnterTransition()
    }

    /**
     * Index 0 (DEFAULT_INDEX) finishes the activity and 1 launches the file picker; any other
     * index does nothing.
     */
    class ViewClickListener(private val index: Int, private val activity: BackupResetActivity): View.OnClickListener
    {
        override fun onClick(view: View)
        {
            when(index)
            {
                DEFAULT_INDEX ->
                {
                    activity.finish()
                }
                1 ->
                {
                    activity.folderPicker.launch("*/*")
                }
            }
        }
    }

    private class CaseInsensitiveNameComparator: Comparator<DocumentFile>
    {
        /**
         * Null names compare as empty strings and case is ignored, e.g. "b.backup" and "A.backup"
         * sort as "A.backup", "b.backup".
         */
        override fun compare(a: DocumentFile, b: DocumentFile) = a.name.orEmpty().compareTo(b.name.orEmpty(), ignoreCase = true)
    }

    /** The rationale dialog's buttons: 0 continues the permission request, 1 cancels it. */
    private fun PermissionDialogListener(index: Int, token: PermissionToken): DialogInterface.OnClickListener =
        if (index == 0) PermissionTokenContinueListener(token) else PermissionTokenCancelListener(token)

    /**
     * Returns true for every item, so the activity consumes all menu selections; only the home
     * button has an effect, closing the screen.
     */
    override fun onOptionsItemSelected(menu: MenuItem): Boolean
    {
        when(menu.itemId)
        {
            android.R.id.home ->
            {
                finish()
            }
        }

        return true
    }

    class RestoreFileCallback(@JvmField val activity: BackupResetActivity): ActivityResultCallback<Uri?>
    {
        override fun onActivityResult(result: Uri?)
        {
            // A null result means the picker was cancelled, and nothing is started.
            if (result != null)
            {
                // The picked file's URI is passed as the intent data, the same way a tapped list
                // row opens RestoreActivity.
                activity.startActivity(Intent(activity, RestoreActivity::class.java).apply { data = result })
            }
        }
    }

    /**
     * File work runs on the IO dispatcher inside async, while the adapter and visibility updates
     * after await stay on the main thread.
     */
    fun loadBackupList() = lifecycleScope.launch(Dispatchers.Main)
    {
        val backupList = async(Dispatchers.IO)
        {
            // Move backups left in the app's external files dir into the backup folder
            try
            {
                val backupDir = BackupFileCopier.instance.findBackupDir(this@BackupResetActivity)!!
                val backupFilesDir = File(getExternalFilesDir(null), "backups")
                // A missing or unreadable local backups directory makes listFiles return null, so
                // the migration step is skipped.
                backupFilesDir.listFiles(BackupFileFilter)?.forEach()
                { file ->
                    val fileName = file.name
                    // A generic binary type is used for every moved file, so the provider does not
                    // get a text type or extension that would change the name.
                    val mimeType = "application/octet-stream"
                    // When the folder cannot create the entry or open its stream, the source file
                    // is left in place for a later attempt.
                    backupDir.createFile(mimeType, fileName)?.let()
                    { entry ->
                        contentResolver.openOutputStream(entry.uri)?.use()
                        { output ->
                            file.inputStream().use()
                            { input ->
                                input.copyTo(output, 1024)
                                // The source is deleted only after copyTo has finished inside both
                                // use blocks; a failed copy throws before this and leaves the
                                // file.
                                file.delete()
                            }
                        }
                    }
                }
            }
            catch (swallow: IOException){}
            val list = arrayListOf<DocumentFile>()

            backupFiles?.let()
            {
                it.listFiles().let()
                { children ->
                    for (child in children)
                    {
                        val childName = child.name
                        // Only plain files whose names end in ".backup" are listed; folders and
                        // files without a name are skipped.
                        if (childName != null && childName.endsWith(".backup") && child.isFile)
                        {
                            list.add(child)
                        }
                    }
                }
            }
            return@async list
        }
        val backupItems = backupList.await()

        // Lists of zero or one entries are already in order, so sorting is skipped.
        if (backupItems.size > 1)
        {
            backupItems.sortWith(CaseInsensitiveNameComparator())
        }

        backupAdapter.run()
        {
            // The list is replaced rather than merged, so entries removed from the folder
            // disappear on reload.
            backups.clear()
            backups.addAll(backupItems)
            notifyDataSetChanged()
        }

        // The spinner is hidden in both cases; exactly one of the list and the "no backups"
        // placeholder is shown.
        val showPlaceholder = backupAdapter.itemCount == 0
        binding.progressCircular.visibility = View.GONE
        binding.recyclerView.visibility = if (!showPlaceholder) View.VISIBLE else View.GONE
        binding.noBackupsPlaceholder.visibility = if (showPlaceholder) View.VISIBLE else View.GONE
    }

    inner class BackupAdapter: RecyclerView.Adapter<BackupAdapter.BackupViewHolder>()
    {
        /**
         * Entries may be null; a null entry is never bound but is handed to RemoveItemTask.
         */
        val backups = mutableListOf<DocumentFile?>()
        val activity get() = this@BackupResetActivity

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackupViewHolder
        {
            val item = BackupSelectItemBinding.inflate(layoutInflater, parent, false)
            return BackupViewHolder(item)
        }

        override fun onBindViewHolder(holder: BackupViewHolder, position: Int)
        {
            backups[position]?.let()
            { context ->
                val preview: ImageView = holder.itemBinding.thumbnail
                // Every ".backup" is cut from the name, e.g. "nightly.backup" is shown as
                // "nightly".
                holder.itemBinding.title.text = context.name!!.replace(".backup", "")
                // The last-modified time is shown with the default locale's date format inside the
                // backup_last_modified string.
                val formattedDate = String.format(getString(R.string.backup_last_modified),
                DateFormat.getDateInstance().format(Date(context.lastModified())))
                holder.itemBinding.date.text = formattedDate
                // The preview loads in its own coroutine, so binding the row does not wait for it.
                lifecycleScope.launch(Dispatchers.Main) { holder.loadPreview(context, preview) }
            } ?: runOnUiThread(RemoveItemTask(this, position))
        }

        override fun getItemCount() = backups.size

        inner class BackupViewHolder(val itemBinding: BackupSelectItemBinding): RecyclerView.ViewHolder(itemBinding.root), View.OnClickListener, View.OnLongClickListener
        {
            val adapter get() = this@BackupAdapter

            init
            {
                itemBinding.root.setOnClickListener(this)
                itemBinding.root.setOnLongClickListener(this)
            }

            override fun onClick(view: View)
            {
                // The position is read at click time, so the row's current entry is used even
                // after the list has changed.
                val selectedContent = backups[adapterPosition]
                val expandData = view.findViewById<View>(R.id.thumbnail)

                if (selectedContent != null)
                {
                    val intent = Intent(this@BackupResetActivity, RestoreActivity::class.java).apply { data = selectedContent.uri }

                    if (expandData == null)
                    {
                        startActivity(intent)
                    }else
                    {
                        // When the row has a thumbnail, it becomes the shared element named
                        // "thumbnail" for the transition into RestoreActivity.
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this@BackupResetActivity, expandData, "thumbnail").toBundle())
                    }
                }
            }

            override fun onLongClick(view: View): Boolean
            {
                val selectedContent = backups[adapterPosition]

                if (selectedContent != null)
                {
                    // A bottom sheet of share, restore and delete actions is built on each long
                    // press, styled for the current launcher theme.
                    val bsd = BottomSheetDialog(this@BackupResetActivity, R.style.BottomSheetStyle)
                    val viewItem = layoutInflater.inflate(R.layout.bottom_sheet_dialog, null, false)
                    val binding = BottomSheetDialogBinding.bind(viewItem)

                    when (ThemeUtils.getLauncherTheme(this@BackupResetActivity))
                    {
                        ThemeType.LIGHT -> {
                            binding.root.setBackgroundResource(R.drawable.bg_bottom_sheet_light)
                            // The light navigation-bar flag used in setWindowColor only exists
                            // from Android O, so older versions get a black bar instead of a white
                            // one.
                            if (!ActivityInfoUtils.isAtLeastO) setWindowColor(bsd, Color.BLACK)
                            else setWindowColor(bsd, Color.WHITE)
                        }
                        ThemeType.DARK -> {
                            binding.root.setBackgroundResource(R.drawable.bg_bottom_sheet_dark)
                            setWindowColor(bsd, resources.getColor(R.color.settings_window_color))
                        }
                        ThemeType.BLACK -> {
                            binding.root.setBackgroundResource(R.drawable.bg_bottom_sheet_black)
                            setWindowColor(bsd, Color.BLACK)
                        }
                        ThemeType.TRANSPARENT -> {
                            binding.root.setBackgroundResource(R.drawable.bg_bottom_sheet_transparent)
                            setWindowColor(bsd, Color.BLACK)
                        }
                    }

                    val title = selectedContent.name!!.replace(".backup", "")
                    binding.title.text = title
                    // Each action listener gets the sheet, the entry, this holder and the pressed
                    // view it needs.
                    binding.shareContainer.setOnClickListener(ShareBackupClickListener(bsd, title, selectedContent, this, view))
                    binding.restoreContainer.setOnClickListener(BackupDialogClickListener(selectedContent, this, view))
                    binding.deleteContainer.setOnClickListener(DeleteBackupClickListener(selectedContent, bsd, this, view))
                    bsd.setContentView(binding.root)
                    bsd.show()
                    // Returning true consumes the long press, so no click follows it; a null entry
                    // returns false and the press is not consumed.
                    return true
                }

                return false
            }

            // Colours only the part of the dialog window below the screen height, where the
            // navigation bar is drawn.
            private fun setWindowColor(dialog: BottomSheetDialog, color: Int)
            {
                // Below Android M nothing is painted and the window keeps its default background.
                if (!ActivityInfoUtils.isAtLeastM) return
                val window = dialog.window
                window ?: return
                val displayMetrics = DisplayMetrics()
                val windowManager = window.windowManager
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Paint only the area below the screen height with the given color
                val currentWindowHeightColor = GradientDrawable()
                currentWindowHeightColor.shape = GradientDrawable.RECTANGLE
                currentWindowHeightColor.setColor(color)
                val drawableArray = arrayOf<Drawable>(GradientDrawable(), currentWindowHeightColor)
                val layer = LayerDrawable(drawableArray)
                // The coloured layer starts at the screen height, e.g. heightPixels 1920 leaves
                // rows 0 to 1919 to the empty first layer.
                layer.setLayerInsetTop(1, displayMetrics.heightPixels)
                window.setBackgroundDrawable(layer)
                // A white bar on O and later gets dark navigation icons through the light
                // navigation bar flag, so they stay visible.
                if (ActivityInfoUtils.isAtLeastO && color == Color.WHITE)
                {
                    val decorView = window.decorView
                    // Assigning systemUiVisibility replaces all earlier flags on the decor view
                    // with this single flag.
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
        }
    }
}
