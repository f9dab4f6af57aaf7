/*
 * After the base class closes all windows, sends the launcher's feed service a state that depends
 * on whether the launcher is currently visible.
 */
package projekt.launcher;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.Keep;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherClient;
import com.android.quickstep.OverviewCallbacks;

public class HyperionOverviewCallbacks extends OverviewCallbacks {

  @Keep
  public HyperionOverviewCallbacks(Context context) {
  }

  @Override
  public void closeAllWindows() {
    super.closeAllWindows();
    // Handle Feed integration based on the launcher's visibility
    ProjektLauncher launcher = (ProjektLauncher) LauncherAppState.getInstanceNoCreate().model.getCallback();
    if (launcher != null) {
      LauncherClient feedController = launcher.getNexusClient();
      // A started launcher that is not forced invisible sends 601, and any other case, including a
      // stopped launcher, sends 0. Both calls are skipped while the feed client has no service,
      // and a RemoteException from the service is dropped.
      if (launcher.isStarted() && !launcher.isForceInvisible()) {
        if (feedController.service != null) {
          try {
            feedController.service.setState(601);
          } catch (RemoteException ignored) {
          }
        }
      } else if (feedController.service != null) {
        try {
          feedController.service.setState(0);
        } catch (RemoteException ignored) {
        }
      }
    }
  }
}
