package projekt.launcher.activities.backupreset;

import android.view.View;

import com.android.launcher3.ActivityCoroutineScope;
import com.android.launcher3.BaseDispatcher;
import com.android.launcher3.ContentEntry;
import com.android.launcher3.CoroutineDispatchers;
import com.android.launcher3.CoroutineLauncher;
import com.android.launcher3.InitMarker;
import com.android.launcher3.LifecycleScopes;
import com.android.launcher3.MainDispatcherHolder;
import com.android.launcher3.RestoreCoroutine;

import java.util.Objects;

/**
 * One listener class serves both toolbar buttons. kind picks the action, receiver is the
 * RestoreActivity, and argument is the zip entry for kind 1.
 */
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
        // Any kind other than 0 or 1 fails here with a NullPointerException.
        throw null;
      }
      // Apply button: run the restore on the main dispatcher
      RestoreActivity restoreActivity = (RestoreActivity) this.receiver;
      ContentEntry contentEntry = (ContentEntry) this.argument;
      int mode = RestoreActivity.defaultMode;
      Objects.requireNonNull(restoreActivity);
      ActivityCoroutineScope scope = LifecycleScopes.getLifecycleScope(restoreActivity);
      BaseDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
      // The restore coroutine runs in the activity's lifecycle scope on the main dispatcher.
      // defaultDispatcher is read above but not passed here.
      CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, null, new RestoreCoroutine(restoreActivity, contentEntry, null), 2, null);
    } else {
      RestoreActivity restoreActivity = (RestoreActivity) this.receiver;
      Objects.requireNonNull(restoreActivity);
      int marker = InitMarker.marker;
      // Kind 0 ignores argument and closes with the exit transition, as the back key does.
      restoreActivity.finishAfterTransition();
    }
  }
}
