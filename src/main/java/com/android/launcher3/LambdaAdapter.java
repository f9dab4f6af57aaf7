/*
 * Adapts a dialog action to a one-argument Kotlin function. Invoking it shows the stored
 * MaterialDialog through WidgetUtils.showDialog, passing a flag for whether optionalInt is set and
 * the stored callback, then returns Unit.
 */
package com.android.launcher3;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LambdaAdapter extends Lambda implements Function1 {
    public final int arity2;
    public final Object target;
    public final Object optionalInt;
    public final Object callback;

    public LambdaAdapter(int i, Object obj, Object obj2, Object obj3) {
        super(1);
        this.arity2 = i;
        this.target = obj;
        this.optionalInt = obj2;
        this.callback = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Cases 0 to 3 all do the same thing. Any other arity2 value reaches throw null, which
        // raises a NullPointerException.
        switch (this.arity2) {
            case 0:
                ((Number) obj).intValue();
                // The flag is true exactly when optionalInt is non-null, whatever its value, so an
                // Integer of 0 still gives true.
                WidgetUtils.showDialog((MaterialDialog) this.target, (Integer) this.optionalInt != null ? true : false, (BinaryFunction) this.callback);
                return unit;
            case 1:
                ((Number) obj).intValue();
                WidgetUtils.showDialog((MaterialDialog) this.target, (Integer) this.optionalInt != null ? true : false, (BinaryFunction) this.callback);
                return unit;
            case 2:
                ((Number) obj).intValue();
                WidgetUtils.showDialog((MaterialDialog) this.target, (Integer) this.optionalInt != null ? true : false, (BinaryFunction) this.callback);
                return unit;
            case 3:
                ((Number) obj).intValue();
                WidgetUtils.showDialog((MaterialDialog) this.target, (Integer) this.optionalInt != null ? true : false, (BinaryFunction) this.callback);
                return unit;
            default:
                throw null;
        }
    }
}
