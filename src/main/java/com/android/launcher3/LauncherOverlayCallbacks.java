/*
 * A binder callback interface through which a remote overlay reports back to the launcher. Stub
 * registers itself under the callback descriptor and answers the descriptor query. It turns
 * transaction 1 (a float scroll progress) and transaction 2 (an int status) into messages on the
 * uiHandler of the OverlayClient.OverlayCallbacks it casts itself to, so the values are handled on
 * that handler's thread instead of the binder thread. Concrete subclasses must therefore be
 * OverlayCallbacks instances, or the cast fails.
 */
package com.android.launcher3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

public interface LauncherOverlayCallbacks extends IInterface {

    abstract class Stub extends Binder implements LauncherOverlayCallbacks {

        public Stub() {
            // Attaching under this descriptor lets queryLocalInterface hand back this object
            // directly to in-process callers.
            this.attachInterface(this, "com.google.android.libraries.launcherclient.ILauncherOverlayCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.libraries.launcherclient.ILauncherOverlayCallback");

                    return true;
                case 1: {
                    // Overlay scroll progress: replace any pending update with the latest value.
                    data.enforceInterface("com.google.android.libraries.launcherclient.ILauncherOverlayCallback");
                    float progress = data.readFloat();
                    OverlayClient.OverlayCallbacks callbacks = (OverlayClient.OverlayCallbacks) this;
                    callbacks.uiHandler.removeMessages(2);
                    Message.obtain(callbacks.uiHandler, 2, Float.valueOf(progress)).sendToTarget();
                    int direction = progress > 0.0F ? 1 : progress == 0.0F ? 0 : -1;
                    return true;
                }
                case 2: {
                    // Overlay status update.
                    data.enforceInterface("com.google.android.libraries.launcherclient.ILauncherOverlayCallback");
                    int status = data.readInt();
                    // The status travels as arg1 of a what=4 message, and arg2 is set to 0.
                    Message.obtain(((OverlayClient.OverlayCallbacks) this).uiHandler, 4, status, 0).sendToTarget();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

    }

}
