// Stand-in: an unidentified library piece (a lazy value resolved on first use), written from its caller in this tree (CallableLazyValue); only the members it uses.
package com.android.launcher3;

public abstract class LazyValue2 {
    public final boolean synchronizedAccess;
    public final Object lock;
    public Object value;

    public LazyValue2(boolean synchronizedAccess, Object lock, Object value) {
        this.synchronizedAccess = synchronizedAccess;
        this.lock = lock;
        this.value = value;
    }

    public abstract Object resolve();
}
