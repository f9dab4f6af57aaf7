// Stand-in: the launcher base's item for an app search hit (host program, not in this repository):
// the app's launch intent.
package com.android.launcher3;

import android.content.Intent;

public class SearchResultItem extends ItemInfo {
    public SearchResultItem(SearchResult result) {
        user = result.user;
        intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(result.component)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }
}
