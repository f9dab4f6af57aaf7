// Stand-in: an unidentified library piece (a handler, its record and their binding), written from its caller in this tree (ViewHandlerLambda); only the members it uses.
package com.android.launcher3;

public final class TouchState {
    public final Handler handler;
    public final Record record;

    public TouchState(Handler handler, Record record) {
        this.handler = handler;
        this.record = record;
    }

    public interface Handler {
        void attach(TouchState state);

        void reset();
    }

    public static final class Record {
        public AttachedHandler boundHandler;
        public TouchState boundState;
    }
}
