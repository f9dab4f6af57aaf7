/*
 * Extends FolderInfo with the tab it belongs to and its list position, and fills its contents from
 * a list of picked components.
 */
package projekt.launcher.providers;

import android.content.ComponentName;

import com.android.launcher3.FolderInfo;
import com.android.launcher3.ShortcutInfo;

import java.util.List;

/**
 * A drawer folder or a drawer tab; both lists are stored as JSON (drawer_folders, drawer_tabs).
 */
public class DrawerFolderInfo extends FolderInfo {
    /** Id of this tab; -1 until one is given. */
    public int tabId = -1;
    /** Id of the tab a folder is shown in; -1 for none. */
    public int tabIdForFolder = -1;
    /** Order in the list; 0 = unset. */
    public int position;

    public DrawerFolderInfo() {
    }

    public DrawerFolderInfo(CharSequence title) {
        // Only the title is set; tabId and tabIdForFolder stay -1 and position stays 0.
        this.title = title;
    }

    /** The picked apps become the contents, one shortcut per component. */
    public void setApps(List<ComponentName> apps) {
        // Clearing first makes a second call replace the contents rather than add to them; an
        // empty list leaves the folder empty, and a repeated component gives two shortcuts.
        contents.clear();
        for (ComponentName cn : apps) {
            ShortcutInfo info = new ShortcutInfo();
            // Stored as package/class, e.g. a.b/a.b.Main for ComponentName("a.b", "a.b.Main").
            info.componentName = cn.flattenToString();
            contents.add(info);
        }
    }
}
