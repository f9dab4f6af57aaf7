/*
 * Binder interface with one call, sleep, split into a Stub that receives transactions in the
 * serving process and a Proxy that sends them from a client. The Proxy writes the descriptor token
 * and the transaction code. The Stub checks that token, runs sleep and writes a no-exception
 * marker, which the Proxy's readException then consumes.
 */
package com.android.launcher3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISleepRootProcess extends IInterface {
    void sleep();

    public static abstract class Stub extends Binder implements ISleepRootProcess {
       private static final String DESCRIPTOR = "projekt.launcher.gestures.sleep.ISleepRootProcess";
       /**
        * Stub and Proxy must agree on this code, which is the first user transaction code.
        */
       private static final int TRANSACTION_sleep = (FIRST_CALL_TRANSACTION + 0);
       public static final int TRANSACT_FAILED = 0;

        public Stub() {
            // Attaching the descriptor lets a caller in the same process get this object back from
            // queryLocalInterface instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_sleep:
                    // Throws SecurityException if the token the Proxy wrote does not match this
                    // descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    this.sleep();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ISleepRootProcess {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void sleep() {
              try {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                  data.writeInterfaceToken(DESCRIPTOR);
                  if (!remote.transact(TRANSACTION_sleep, data, reply, 0)) {
                    int failed = TRANSACT_FAILED;
                  }
                  // Rethrows any exception the Stub side wrote into the reply.
                  reply.readException();
                } finally {
                  reply.recycle();
                  data.recycle();
                }
              } catch (Throwable error) {
                // Passes checked exceptions through without declaring them
                throw rethrow(error);
              }
            }

            /**
             * Because T is erased, the cast does nothing at runtime and the original throwable
             * propagates unchanged; the RuntimeException return type only lets callers write
             * throw.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
