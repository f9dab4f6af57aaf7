/*
 * Deferred action that starts a state transition for a record with its handler, then dispatches
 * the record with code 1.
 */
package com.android.launcher3;

public final class StateTransitionAction implements CallbackRunner.ValueProvider {
    public final Owner owner;
    public final Record record;
    public final Handler2 handler;

    public StateTransitionAction(Owner owner, Record record, Handler2 handler) {
        this.owner = owner;
        this.record = record;
        this.handler = handler;
    }

    @Override
    public Object provide() {
        this.owner.stateManager.startTransition(this.record, this.handler);
        this.owner.dispatcher.dispatch(this.record, 1);
        // No value is produced; provide is called only for its effects.
        return null;
    }
}
