/*
 * Shared FloatFunction that converts its float argument through NumberUtils.floatValue using the
 * given Lua state.
 */
package com.android.launcher3;

public class FloatArgFunction implements FloatFunction {
    public static final FloatArgFunction INSTANCE = new FloatArgFunction();

    @Override
    public Object call(LuaState state, float y) throws LuaException {
        return NumberUtils.floatValue(state, y);
    }
}
