package com.android.launcher3;

/**
 * An element that acts as its own single-entry container, keyed by the key given at construction.
 */
public abstract class AbstractContextElement implements ItemContainer.ValueWrapper {
    private final ItemContainer.Key<?> key;

    /**
     * The key must be non-null and is checked immediately.
     */
    public AbstractContextElement(ItemContainer.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    /**
     * Each container operation delegates to DefaultImpls, so subclasses only need to supply the
     * key.
     */
    @Override // com.android.launcher3.ItemContainer.ValueWrapper, com.android.launcher3.ItemContainer
    public <R> R fold(R r, BinaryFunction<? super R, ? super ItemContainer.ValueWrapper, ? extends R> binaryFunction) {
        Intrinsics.checkNotNullParameter(binaryFunction, "operation");
        return ItemContainer.ValueWrapper.DefaultImpls.fold(this, r, binaryFunction);
    }

    @Override // com.android.launcher3.ItemContainer.ValueWrapper, com.android.launcher3.ItemContainer
    public <E extends ItemContainer.ValueWrapper> E get(ItemContainer.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return ItemContainer.ValueWrapper.DefaultImpls.get(this, key);
    }

    @Override // com.android.launcher3.ItemContainer.ValueWrapper
    public ItemContainer.Key<?> getKey() {
        return this.key;
    }

    @Override // com.android.launcher3.ItemContainer.ValueWrapper, com.android.launcher3.ItemContainer
    public ItemContainer minusKey(ItemContainer.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return ItemContainer.ValueWrapper.DefaultImpls.minusKey(this, key);
    }

    @Override // com.android.launcher3.ItemContainer.ValueWrapper, com.android.launcher3.ItemContainer
    public ItemContainer plus(ItemContainer itemContainer) {
        Intrinsics.checkNotNullParameter(itemContainer, "context");
        return ItemContainer.ValueWrapper.DefaultImpls.plus(this, itemContainer);
    }
}
