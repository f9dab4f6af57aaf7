/*
 * Kotlin one-argument function that binds or unbinds the handler and state of a TouchState's
 * record, the action chosen by the index given at construction.
 */
package com.android.launcher3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewHandlerLambda extends Lambda implements Function1 {
    public final int index;
    public final Object argument;

    public ViewHandlerLambda(int i, Object argument) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.index = i;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                TouchState touchState = (TouchState) this.argument;
                // The handler is attached before its type is checked; the record is updated only
                // once the check passes.
                touchState.handler.attach(touchState);
                // Bind the record to the handler, which must be an AttachedHandler
                AttachedHandler attachedHandler = null;
                if (touchState.handler instanceof AttachedHandler) {
                    attachedHandler = (AttachedHandler) touchState.handler;
                }
                if (attachedHandler == null) {
                    // The message names the handler through its toString, then the required class
                    // name.
                    String message = touchState.handler + " is not a " + AttachedHandler.class.getName();
                    throw new IllegalStateException(message.toString());
                }
                touchState.record.boundHandler = attachedHandler;
                touchState.record.boundState = touchState;
                return unit;
            case 1:
                TouchState touchState2 = (TouchState) this.argument;
                // Resetting the handler and clearing both record fields undoes case 0, leaving the
                // record with no bound handler or state.
                touchState2.handler.reset();
                touchState2.record.boundHandler = null;
                touchState2.record.boundState = null;
                return unit;
            default:
                throw null;
        }
    }
}
