// Stand-in: androidx's LocalBroadcastManager under the renamed name App's reload uses, with the
// internals that code walks (the library keeps them private). Written from its callers in this tree:
// App queues RELOAD through it; the settings screen and the home screen register on the same one.
package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public final class qZ1sD1zdxrgJKjdCiElAYqVD7U {
    /** A registered receiver and its filter; the flag marks it as taken in the current pass. */
    public static final class xK9eIlXaOQiqdmSSEKI9Mrt {
        public final IntentFilter Y5UKa7ChoBqYz;
        public final BroadcastReceiver receiver;
        public boolean J8njcTWuJICZntppj;

        xK9eIlXaOQiqdmSSEKI9Mrt(IntentFilter filter, BroadcastReceiver receiver) {
            this.Y5UKa7ChoBqYz = filter;
            this.receiver = receiver;
        }
    }

    /** A queued broadcast and the receivers it goes to. */
    public static final class PcP996zpzIOk {
        final Intent intent;
        final ArrayList<xK9eIlXaOQiqdmSSEKI9Mrt> receivers;

        public PcP996zpzIOk(Intent intent, ArrayList<xK9eIlXaOQiqdmSSEKI9Mrt> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    private static qZ1sD1zdxrgJKjdCiElAYqVD7U sInstance;

    public final Context Y5UKa7ChoBqYz;
    /** Receivers by receiver; also the lock of every table here. */
    public final HashMap<BroadcastReceiver, ArrayList<xK9eIlXaOQiqdmSSEKI9Mrt>> yPNanQxx0dHoKLfJhON = new HashMap<>();
    /** Receivers by action. */
    public final HashMap<String, ArrayList<xK9eIlXaOQiqdmSSEKI9Mrt>> J8njcTWuJICZntppj = new HashMap<>();
    public final ArrayList<PcP996zpzIOk> LJD1Yjd9rUCAQQbIoAOL = new ArrayList<>();
    /** Message 1 delivers the queued broadcasts on the main thread. */
    public final Handler rrguNUKWsDa;

    private qZ1sD1zdxrgJKjdCiElAYqVD7U(Context context) {
        Y5UKa7ChoBqYz = context;
        rrguNUKWsDa = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what != 1) return false;
            deliverPending();
            return true;
        });
    }

    /** The one instance of the process. */
    public static qZ1sD1zdxrgJKjdCiElAYqVD7U Y5UKa7ChoBqYz(Context context) {
        synchronized (qZ1sD1zdxrgJKjdCiElAYqVD7U.class) {
            if (sInstance == null) {
                sInstance = new qZ1sD1zdxrgJKjdCiElAYqVD7U(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (yPNanQxx0dHoKLfJhON) {
            xK9eIlXaOQiqdmSSEKI9Mrt entry = new xK9eIlXaOQiqdmSSEKI9Mrt(filter, receiver);
            yPNanQxx0dHoKLfJhON.computeIfAbsent(receiver, r -> new ArrayList<>()).add(entry);
            for (int i = 0; i < filter.countActions(); i++) {
                J8njcTWuJICZntppj.computeIfAbsent(filter.getAction(i), a -> new ArrayList<>()).add(entry);
            }
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (yPNanQxx0dHoKLfJhON) {
            ArrayList<xK9eIlXaOQiqdmSSEKI9Mrt> entries = yPNanQxx0dHoKLfJhON.remove(receiver);
            if (entries == null) return;
            for (ArrayList<xK9eIlXaOQiqdmSSEKI9Mrt> byAction : J8njcTWuJICZntppj.values()) {
                // LocalBroadcastManager also drops an action's entry once its list becomes empty;
                // this stub leaves empty lists behind in the action table.
                byAction.removeAll(entries);
            }
        }
    }

    private void deliverPending() {
        while (true) {
            ArrayList<PcP996zpzIOk> pending;
            synchronized (yPNanQxx0dHoKLfJhON) {
                if (LJD1Yjd9rUCAQQbIoAOL.isEmpty()) return;
                pending = new ArrayList<>(LJD1Yjd9rUCAQQbIoAOL);
                LJD1Yjd9rUCAQQbIoAOL.clear();
            }
            for (PcP996zpzIOk record : pending) {
                for (xK9eIlXaOQiqdmSSEKI9Mrt entry : record.receivers) {
                    // Unlike LocalBroadcastManager, which skips a record whose receiver was
                    // unregistered after the broadcast was queued, this stub calls every queued
                    // receiver regardless.
                    entry.receiver.onReceive(Y5UKa7ChoBqYz, record.intent);
                }
            }
        }
    }
}
