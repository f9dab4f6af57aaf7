/*
 * Shows a screen for restoring a launcher backup whose URI arrives as the intent's data. onCreate
 * themes the window and inflates the layout, binding each required view by hand. It then wraps the
 * URI in a DocumentFile and installs a custom toolbar titled with the file name. The toolbar's
 * back button gets a kind-0 ClickListener and the apply button a kind-1 one. Finally it starts
 * loading the backup on the IO dispatcher. Back, the toolbar's back button and the home item all
 * leave through finishAfterTransition.
 */
package projekt.launcher.activities.backupreset;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.launcher3.ActivityInfoUtils;
import com.android.launcher3.LoadItemCoroutineKt;
import com.android.launcher3.PostToUiRunnable;
import com.android.launcher3.ProfileToolbarBinding;
import com.android.launcher3.RestoreActivityBinding;
import com.android.launcher3.ThemeHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import projekt.launcher.R;

public final class RestoreActivity extends AppCompatActivity {

  public boolean isDataLoaded;
  public boolean isPending;
  public boolean isRestoring;
  /**
   * Null until onCreate assigns it once every required view has been found.
   */
  public RestoreActivityBinding binding;
  public static final int defaultMode;

  static {
    defaultMode = 0;
  }

  /**
   * Activity.runOnUiThread runs the runnable at once when called on the UI thread and otherwise
   * queues it, so this is callable from the IO coroutine.
   */
  public static final void postToUiThread(RestoreActivity activity, boolean value) {
    activity.runOnUiThread(new PostToUiRunnable(activity, value));
  }

  /**
   * Returns the binding or throws Kotlin's UninitializedPropertyAccessException, so it must not be
   * called before onCreate has set the field.
   */
  public static final RestoreActivityBinding getBinding(RestoreActivity $this) {
    RestoreActivityBinding binding = $this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } else {
      return binding;
    }
  }

  @Override
  public void onBackPressed() {
    // Using finishAfterTransition rather than finish lets an activity return transition play.
    finishAfterTransition();
  }

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    // The enter transition waits until startPostponedEnterTransition is called on this activity.
    postponeEnterTransition();
    ThemeHelper helper = new ThemeHelper(this);
    helper.applyAccentColor();
    helper.applyNightMode();
    View inflate = getLayoutInflater().inflate(R.layout.restore_activity, null, false);
    // id always holds the view currently being looked up. If any lookup returns null, the nested
    // ifs fall through to the end. Example: if checkbox_settings is absent, id is
    // R.id.checkbox_settings and the exception names that resource.
    int id = R.id.backup_apply;
    TextView backupApply = inflate.findViewById(id);
    if (backupApply != null) {
      id = R.id.backup_progress;
      ProgressBar backupProgress = inflate.findViewById(id);
      if (backupProgress != null) {
        id = R.id.bottom_sheet;
        LinearLayout bottomSheet = inflate.findViewById(id);
        if (bottomSheet != null) {
          id = R.id.checkbox_homescreen;
          CheckBox checkboxHomescreen = inflate.findViewById(id);
          if (checkboxHomescreen != null) {
            id = R.id.checkbox_settings;
            CheckBox checkboxSettings = inflate.findViewById(id);
            if (checkboxSettings != null) {
              id = R.id.checkbox_wallpaper;
              CheckBox checkboxWallpaper = inflate.findViewById(id);
              if (checkboxWallpaper != null) {
                id = R.id.preview_image;
                ImageView previewImage = inflate.findViewById(id);
                if (previewImage != null) {
                  // The layout's root must be a RelativeLayout, or this cast throws
                  // ClassCastException.
                  RestoreActivityBinding binding = new RestoreActivityBinding((RelativeLayout) (inflate), backupApply, backupProgress, bottomSheet, checkboxHomescreen, checkboxSettings, checkboxWallpaper, previewImage);
                  Intrinsics.checkNotNullExpressionValue(binding, "RestoreActivityBinding.inflate(layoutInflater)");
                  this.binding = binding;
                  setContentView(binding.root);

                  Intent intent = getIntent();
                  Intrinsics.checkNotNullExpressionValue(intent, "intent");
                  Uri data = intent.getData();
                  // A missing data URI fails this check with a NullPointerException. A null
                  // DocumentFile result fails the next check the same way.
                  Intrinsics.checkNotNull(data);
                  DocumentFile zipFile = DocumentFile.fromSingleUri(this, data);
                  Intrinsics.checkNotNull(zipFile);
                  Intrinsics.checkNotNullExpressionValue(zipFile, "DocumentFile.fromSingleUri(this, intent.data!!)!!");
                  ActionBar actionBar = getSupportActionBar();
                  if (actionBar != null) {
                    ActivityInfoUtils.styleActionBar(this, actionBar);
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    // setDisplayOptions replaces every display flag set before it, including the
                    // home-as-up flag enabled on the previous line.
                    actionBar.setDisplayOptions(16);

                    ProfileToolbarBinding profileToolbarBinding = ProfileToolbarBinding.inflate(getLayoutInflater(), null, false);
                    profileToolbarBinding.backButton.setOnClickListener(new ClickListener(0, this, zipFile));
                    TextView title = profileToolbarBinding.title;
                    Intrinsics.checkNotNullExpressionValue(title, "title");
                    String name = zipFile.getName();
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNullExpressionValue(name, "zipFile.name!!");
                    // The replacement is case-sensitive and removes every occurrence. For example,
                    // "home.backup" becomes "home" and "a.backup.backup" becomes "a".
                    title.setText(StringsKt.replace(name, ".backup", "", false));
                    Intrinsics.checkNotNullExpressionValue(profileToolbarBinding, "ProfileToolbarBinding.in\u2026BACKUP, \"\")\n            }");
                    RelativeLayout toolbarRoot = profileToolbarBinding.root;
                    // The custom toolbar view goes straight onto the decor toolbar
                    actionBar.setCustomView(toolbarRoot);
                  }

                  binding = this.binding;
                  if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                  }
                  // The apply button restores from the same zipFile that loading reads.
                  binding.backupApply.setOnClickListener(new ClickListener(1, this, zipFile));
                  // Loading runs on the IO dispatcher in the lifecycle scope. The lambda hands its
                  // continuation straight to loadItemCoroutine, which suspends in its place.
                  BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> LoadItemCoroutineKt.loadItemCoroutine(this, zipFile, completion));
                  return;
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed. getResourceName turns the failed id into its resource
    // name for the message.
    String missingId = inflate.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menu) {
    Intrinsics.checkNotNullParameter(menu, "menu");
    // Only the home/up item closes the screen, yet true is returned for every item, so no item
    // reaches the superclass handler.
    if (menu.getItemId() == android.R.id.home) {
      finishAfterTransition();
    }
    return true;
  }
}
