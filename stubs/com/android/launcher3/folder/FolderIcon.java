// Stand-in: the launcher base's folder icon view (host program, not in this repository).
package com.android.launcher3.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.launcher3.AnimatorOwner;
import com.android.launcher3.BadgeInfoCollector;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.FolderInfo;
import com.android.launcher3.PreviewLayout;

import java.util.ArrayList;
import java.util.List;

public class FolderIcon extends FrameLayout {
    /** The folder's label under its icon (drawn as an icon's label). */
    public final TextView mFolderName;
    /** Drawn as the plain folder preview even when a custom icon is set. */
    public boolean usingDefaultIcon;

    /** The icon's cell (its size and where the preview starts), as the folder animation reads it. */
    public final AnimatorOwner launcher;
    /** The preview of the folder's first items; dragLayer: its background, which the folder animation fades. */
    public final PreviewLayout previewLayout;
    public final PreviewLayout dragLayer;
    /** The item views the preview shows, four a page. */
    public final ArrayList<BubbleTextView> previewItems = new ArrayList<>();

    /** The folder this icon shows, and the view drawing its icon and label. */
    public FolderInfo folderInfo;
    public BubbleTextView bubbleTextView;

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubbleTextView = new BubbleTextView(context, null);
        mFolderName = new BubbleTextView(context, null);
        addView(mFolderName);
        launcher = new AnimatorOwner(this);
        previewLayout = new PreviewLayout(context, 48 * context.getResources().getDisplayMetrics().density);
        dragLayer = previewLayout;
        addView(previewLayout);
    }

    /** The folder's item views (the stand-in icon holds those its preview shows). */
    public ArrayList<BubbleTextView> getItemViews() {
        return previewItems;
    }

    /** The badge of the folder's items together changed: drawn again (this stand-in draws no badge). */
    public void setBadgeInfo(BadgeInfoCollector badgeInfo) {
        invalidate();
    }

    public List<BubbleTextView> getPreviewItems() {
        return getPreviewItemsForPage(0);
    }

    public List<BubbleTextView> getPreviewItemsForPage(int page) {
        int from = Math.min(page * 4, previewItems.size());
        return new ArrayList<>(previewItems.subList(from, Math.min(from + 4, previewItems.size())));
    }

    public void setPreviewVisible(boolean visible) {
        previewLayout.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** The preview's items show their labels' colour when the label is shown. */
    public void applyPreviewColor(boolean labelVisible) {
        mFolderName.setVisibility(labelVisible ? VISIBLE : GONE);
    }

    /** Draws the preview again from the folder's contents. */
    public void updatePreview() {
        previewLayout.invalidate();
        invalidate();
    }
}
