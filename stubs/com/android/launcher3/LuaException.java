// Stand-in: a piece of an unidentified Lua binding library (its checked exception), written from its callers in this tree (FloatArgFunction, FloatFunction); only the members they use.
package com.android.launcher3;

public class LuaException extends Exception {
    public LuaException(String message) {
        super(message);
    }
}
