/*
 * Implements one click listener whose behaviour depends on the integer kind given at construction.
 * Kind 0 closes the RestoreActivity held as receiver. Kind 1 starts the restore coroutine in that
 * activity's lifecycle scope, using the DocumentFile held as argument. Any other kind fails on
 * click, not at construction.
 */
package projekt.launcher.activities.backupreset;

import android.view.View;

import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.launcher3.DoRestoreSuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

public final class ClickListener implements View.OnClickListener {
  public final int kind;
  public final Object receiver;
  public final Object argument;

  public ClickListener(int index, Object obj, Object obj2) {
    this.kind = index;
    this.receiver = obj;
    this.argument = obj2;
  }

  @Override
  public final void onClick(View v) {
    int index = this.kind;
    if (index != 0) {
      if (index != 1) {
        // Throwing null raises a NullPointerException, so any kind other than 0 or 1 fails here.
        throw null;
      }
      // Apply button: run the restore on the main dispatcher
      RestoreActivity restoreActivity = (RestoreActivity) this.receiver;
      DocumentFile contentEntry = (DocumentFile) this.argument;
      int mode = RestoreActivity.defaultMode;
      Objects.requireNonNull(restoreActivity);
      LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(restoreActivity);
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      // Launching in the activity's lifecycleScope ties the restore to the activity, so the
      // coroutine is cancelled if the activity is destroyed.
      BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DoRestoreSuspendLambda(restoreActivity, contentEntry, null));
    } else {
      RestoreActivity restoreActivity = (RestoreActivity) this.receiver;
      Objects.requireNonNull(restoreActivity);
      // Kind 0 ignores the argument and ends with the activity's exit transition.
      restoreActivity.finishAfterTransition();
    }
  }
}
