// Stand-in: the launcher base's first-run default of "add new apps to the home screen" (host program, not
// in this repository): the setting starts on, once.
package com.android.launcher3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public class InitAddIconToHomeTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LauncherPrefs prefs;

    public InitAddIconToHomeTask(LauncherPrefs prefs, Continuation<? super Unit> completion) {
        this.prefs = prefs;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (!prefs.prefs.contains("pref_add_icon_to_home")) {
            prefs.prefs.edit().putBoolean("pref_add_icon_to_home", true).apply();
        }
        prefs.prefs.edit().putBoolean("pref_add_icon_to_home_initialized", true).apply();
        return Unit.INSTANCE;
    }
}
