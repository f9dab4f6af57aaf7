/*
 * An Activity that adds no behaviour of its own.
 */
package projekt.launcher;

import android.app.Activity;

public final class ProjektDummyLauncher extends Activity {
}
