// Stand-in: a piece of an unidentified Lua binding library (the interpreter state), written from its callers in this tree (FloatArgFunction, FloatFunction, NumberUtils); only the members they use.
package com.android.launcher3;

public class LuaState {
}
