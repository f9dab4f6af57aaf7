/*
 * Runnable that calls IconsHandler.setIcon for the held item with every icon argument null. It
 * keeps the shortcut flag it was built with.
 */
package com.android.launcher3;

/** Gives an item its own icon again (the icon popup's first row). */
public final class ResetIconAction implements Runnable {
    public final IconsHandler handler;
    public final ItemInfo item;
    public final boolean isShortcut;

    public ResetIconAction(IconsHandler handler, IconEditHost host, ItemInfo item, boolean isShortcut) {
        this.handler = handler;
        this.item = item;
        this.isShortcut = isShortcut;
    }

    @Override
    public void run() {
        handler.setIcon(null, item, isShortcut, null, null);
    }
}
