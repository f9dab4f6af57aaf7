/*
 * Lets a thread block until a result bundle is delivered or a timeout passes, sharing the bundle
 * and the ready flag under the bundle reference's monitor.
 */
package com.android.launcher3;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter extends ResultReceiver {
   public final AtomicReference<Bundle> resultBundle = new AtomicReference<>();
   public boolean resultReady;

   /**
    * Reads the key "r". A null bundle or a missing value gives null, and a type mismatch is logged
    * and rethrown.
    */
   public static <T> T castResult(Bundle bundle, Class<T> expectedType) {
      Object result = bundle != null ? bundle.get("r") : null;
      if (result == null) {
         return null;
      } else {
         try {
            return expectedType.cast(result);
         } catch (ClassCastException e) {
            String expected = expectedType.getCanonicalName();
            String received = result.getClass().getCanonicalName();
            Log.w("AM", String.format("Unexpected object type. Expected, Received".concat(": %s, %s"), expected, received), e);
            throw e;
         }
      }
   }

   public final String getStringResult(long timeOut) {
      Bundle bundle = this.awaitResult(timeOut);
      return castResult(bundle, String.class);
   }

   @Override
   public final void onReceiveResult(Bundle resultData) {
      synchronized (this.resultBundle) {
         try {
            this.resultBundle.set(resultData);
            // The flag is set before notify, so a waiter that arrives later returns at once
            // instead of waiting.
            this.resultReady = true;
         } finally {
            this.resultBundle.notify();
         }
      }
   }

   public final Bundle awaitResult(long timeOut) {
      synchronized (this.resultBundle) {
         // Waits at most timeOut ms, and 0 waits with no limit. After a timeout the reference is
         // still null unless a result arrived, and an interruption returns null.
         if (!this.resultReady) {
            try {
               this.resultBundle.wait(timeOut);
            } catch (InterruptedException e) {
               return null;
            }
         }

         return this.resultBundle.get();
      }
   }
}
