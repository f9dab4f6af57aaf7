// Stand-in: a piece of an unidentified Lua binding library (number conversions), written from its caller in this tree (FloatArgFunction); only the members it uses.
package com.android.launcher3;

public final class NumberUtils {
    /** Boxes the value as the Lua side's number; the state is not consulted. */
    public static Object floatValue(LuaState state, float value) {
        return value;
    }
}
