package com.android.launcher3;

/**
 * A component which can be initialized.
 */
public abstract class InitializableComponent extends ComponentBase {

    public boolean mInitialized;

    public InitializableComponent(ComponentHost host) {
        super(host);
        // The count goes up on every construction, even if the component is never initialized.
        config.instanceCount++;
    }

    /**
     * Hook for subclasses, called from {@link #init()} before the component is marked as
     * initialized.
     */
    public void onInit() {
        // Do nothing
    }

    /**
     * Checked by {@link #initIfEnabled()}: when this returns false, the component is marked as
     * initialized right away.
     */
    public abstract boolean isEnabled();

    /**
     * Initializes this component. Throws if it has already been initialized.
     */
    public final void init() {
        if (mInitialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // onInit runs before the flag is set, so if it throws the component stays uninitialized
        // and init may be called again.
        onInit();
        config.initCount.incrementAndGet();
        mInitialized = true;
    }

    /**
     * Returns true if this component has been initialized.
     */
    public final boolean isInitialized() {
        return mInitialized;
    }
    public final void checkInitialized(){
        // Callers use this to guard work that needs init() or initIfEnabled() to have set the
        // flag.
        if(!isInitialized()){
            throw new IllegalStateException("Not initialized");
        }
    }
    /**
     * Marks this component as initialized unless {@link #isEnabled()} returns true. Throws if it
     * has already been initialized.
     */
    public final void initIfEnabled() {
        if (mInitialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // A disabled component is marked initialized without calling onInit. An enabled one is
        // left for a later init() call.
        if (!isEnabled()) {
            config.initCount.incrementAndGet();
            mInitialized = true;
        }
    }
}
