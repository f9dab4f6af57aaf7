/*
 * Resolves the HOME intent through the package manager to a class name, builds that activity with
 * the intent and idles the looper. It does the same for a second activity named by a system
 * property, if one is given. It then prints the Application class, the activity name and an
 * indented dump of the last activity's view tree.
 */
package projekt.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: under Robolectric, starts the app as Android does (the Application,
 * then the activity the HOME intent resolves to, then -Dactivity=class if given) and prints what the
 * screen holds. Not part of the test run (no Test suffix).
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo home = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String name = home.activityInfo.name;
        // The class is loaded by name, so the cast is unchecked; whichever activity resolves for
        // HOME is the one started.
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Another activity is started the way the home screen would start it.
        String other = System.getProperty("activity");
        // An empty property counts as unset.
        if (other != null && !other.isEmpty()) {
            name = other;
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Activity: " + name);
        print(activity.getWindow().getDecorView(), 0);
    }

    /**
     * Prints one line per view, indented two spaces per depth level, then recurses into the
     * children in order. For example, a TextView at depth 2 with id title and text Hi prints four
     * spaces, its class, id=title, text="Hi" and visible.
     */
    private static void print(View view, int depth) {
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getName());
        // Views with NO_ID or 0 print no id.
        if (view.getId() != View.NO_ID && view.getId() != 0) {
            try {
                line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        // Anything neither VISIBLE nor GONE prints as invisible.
        line.append(view.getVisibility() == View.VISIBLE ? " visible" : view.getVisibility() == View.GONE ? " gone" : " invisible");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
