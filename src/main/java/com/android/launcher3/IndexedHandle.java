/*
 * Resolves one item by position from an ItemSource, calling provider.get(index) on every getItem.
 * After close drops the source, every later getItem throws IllegalStateException.
 */
package com.android.launcher3;

public final class IndexedHandle<IT> implements ItemHandle<IT> {
    public ItemSource<?> provider;
    public final int index;

    public IndexedHandle(ItemSource<?> provider, int i) {
        this.provider = provider;
        this.index = i;
    }

    @Override
    public void close() {
        this.provider = null;
    }

    @Override
    public IT getItem() {
        ItemSource<?> provider = this.provider;
        if (provider == null) {
            throw new IllegalStateException("Already disposed".toString());
        }
        return (IT) provider.get(this.index);
    }
}
