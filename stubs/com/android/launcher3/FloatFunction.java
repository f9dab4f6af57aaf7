// Stand-in: a piece of an unidentified Lua binding library (a function of one float), written from its caller in this tree (FloatArgFunction); only the members it uses.
package com.android.launcher3;

public interface FloatFunction {
    Object call(LuaState state, float value) throws LuaException;
}
