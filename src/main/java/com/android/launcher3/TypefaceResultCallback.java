/*
 * Listener that receives an EventBus event and dispatches it to a ResultPresenter. The stored
 * handler is passed with every call.
 */
package com.android.launcher3;

import android.os.Handler;

/**
 * Routes an event result to the presenter: code 0 presents the data, any other code is passed on
 * as an error.
 */
public class TypefaceResultCallback implements ListenerRegistry.Listener {
    public final ResultPresenter presenter;
    public final Handler handler;

    public TypefaceResultCallback(ResultPresenter presenter, Handler handler) {
        this.presenter = presenter;
        this.handler = handler;
    }

    @Override
    public void onResult(Object event) {
        // The cast throws ClassCastException for a non-null event of another type; a null event
        // passes the cast.
        EventBus.Event evt = (EventBus.Event) event;
        // A null event is reported as error code 1.
        if (evt == null) {
            presenter.handleError(1, handler);
            return;
        }
        // Example: code 0 calls present with evt.data, while code 3 calls handleError(3, handler).
        int code = evt.code;
        if (code == 0) {
            presenter.present(evt.data, handler);
        } else {
            presenter.handleError(code, handler);
        }
    }
}
