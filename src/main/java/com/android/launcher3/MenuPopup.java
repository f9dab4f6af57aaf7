package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;

/**
 * Represents a menu popup.
 */
public abstract class MenuPopup implements MenuPresenter,
        ShowableListMenu, AdapterView.OnItemClickListener {

    /**
     * The bounds used to position the popup
     */
    public Rect popupBounds;

    /** Returns true if any of the menu items have an icon */
    public static boolean hasVisibleIcons(MenuBuilder menu) {
        int numItems = menu.size();
        for (int i = 0; i < numItems; i++) {
            MenuItem item = menu.getItem(i);
            // Hidden items with icons do not count; an empty menu returns false.
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Measures the content width of a Popup menu.
     *
     * @param adapter Adapter
     * @param root The Popup menu
     * @param context Context
     * @param maxWidth max width if all items need to be taken into account
     */
    public static int measureContentWidth(ListAdapter adapter,
            ViewGroup root, Context context, int maxWidth) {
        // Measures with no width limit so each item reports its natural width.
        int maxWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int widthUsed = 0;

        // The adapter must be a MenuAdapter or the cast throws.
        MenuAdapter menuAdapter = (MenuAdapter) adapter;
        int count = menuAdapter.getCount();
        int itemType = 0;
        View itemView = null;
        ViewGroup frame = null;
        for (int i = 0; i < count; i++) {
            int positionType = menuAdapter.getItemViewType(i);
            // A view can only be reused for rows of the same view type; when the type changes, the
            // next getView call gets no old view.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            if (frame == null) {
                // Created once, only as a parent for getView, so the layout params can be
                // resolved.
                frame = new FrameLayout(context);
            }
            itemView = menuAdapter.getView(i, itemView, frame);
            itemView.measure(maxWidthMeasureSpec,
                    View.MeasureSpec.UNSPECIFIED);

            int itemWidth = itemView.getMeasuredWidth();
            // Stops early: once any item reaches maxWidth, no wider result is possible, e.g. 300
            // with maxWidth 280 gives 280.
            if (itemWidth >= maxWidth) {
                return maxWidth;
            } else if (itemWidth > widthUsed) {
                widthUsed = itemWidth;
            }
        }
        // Widest item found, or 0 when the adapter is empty.
        return widthUsed;
    }

    public boolean isAnchorAllowed() {
        return true;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    public abstract void setGravity(int gravity);

    public abstract void setVerticalOffset(int verticalOffset);

    public abstract void setHorizontalOffset(int horizontalOffset);

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setModal(boolean modal);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    /**
     * Initializes the class from a menu builder.
     */
    @Override
    public void initForMenu(Context context, MenuBuilder menu) { }

    /**
     * Sets the anchor view for the popup which is used for positioning.
     */
    public abstract void setAnchorView(View anchorView);

    public abstract void show(MenuBuilder menu);

    /**
     * Called when the user clicks a menu item.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        MenuAdapter menuAdapter;
        // List header views wrap the adapter, so the wrapped menu adapter has to be unwrapped.
        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerWrapper = (HeaderViewListAdapter) adapter;
            menuAdapter = (MenuAdapter) headerWrapper.getWrappedAdapter();
        } else {
            menuAdapter = (MenuAdapter) adapter;
        }
        menuAdapter.getAdapterMenu().performItemAction(
                (MenuItem) adapter.getItem(position), this,
                isAnchorAllowed() ? 0 : 4);
    }
}
