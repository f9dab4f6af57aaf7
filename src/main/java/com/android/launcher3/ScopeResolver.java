/*
 * Resolves a string to one of four scopes; each enum constant carries an int value from 0 to 3.
 */
package com.android.launcher3;

public interface ScopeResolver {
    Scope2 resolveScope(final String p0);

    public enum Scope2 {
        NONE(0), 
        SDK(1), 
        GLOBAL(2), 
        COMBINED(3);
        
        public final int value;
        
        private Scope2(final int value) {
            this.value = value;
        }
    }
}
