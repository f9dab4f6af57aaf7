// Stand-in: the launcher base's app search provider for the Google app (host program, not in this
// repository): only its reading of a hit's Uri, <authority>/<flattened component>[/<user serial>].
package projekt.launcher.providers.google.search;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import com.android.launcher3.SearchResult;

import java.util.List;

public class AppSearchProvider {
    public static SearchResult fromUri(Uri uri, Context context) {
        List<String> path = uri.getPathSegments();
        ComponentName component = ComponentName.unflattenFromString(path.get(0));
        if (component == null) {
            throw new IllegalArgumentException("not an app: " + uri);
        }
        UserHandle user = path.size() > 1
                ? context.getSystemService(UserManager.class).getUserForSerialNumber(Long.parseLong(path.get(1)))
                : Process.myUserHandle();
        return new SearchResult(component, user);
    }
}
