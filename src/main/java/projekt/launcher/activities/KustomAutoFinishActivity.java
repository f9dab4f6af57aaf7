/*
 * Ends itself right after creation, so starting it shows nothing and returns to whatever screen
 * was in front before.
 */
package projekt.launcher.activities;

import android.os.Bundle;

import com.android.launcher3.LauncherBaseActivity;

public class KustomAutoFinishActivity extends LauncherBaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
