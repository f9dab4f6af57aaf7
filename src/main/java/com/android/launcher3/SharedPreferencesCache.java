/*
 * Keeps a SharedPreferences file's whole contents in memory and answers key lookups from that
 * snapshot. Instances live in a static map guarded by the class lock. releaseAll unregisters every
 * instance's change listener and empties the map. The snapshot is loaded lazily on the first
 * lookup, with double-checked locking on the lock object.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.util.PlatformVersion;

import java.util.Map;

public final class SharedPreferencesCache implements ValueLookup {
   public static final Map<String, SharedPreferencesCache> instances = new ArrayMap<>();
   public SharedPreferences prefs;
   public Object lock;
   /**
    * Volatile so a map stored inside the locked block is seen fully built by threads that read it
    * without the lock.
    */
   public volatile Map<String, ?> cache;
   public SharedPreferences.OnSharedPreferenceChangeListener listener;

   public static SharedPreferencesCache getInstance(Context context) {
      if(PlatformVersion.isAtLeastN()) {
         throw null;
      }

      SharedPreferencesCache instance;
      // The class lock is the same one releaseAll holds, so lookups and clearing of the instance
      // map never overlap.
      synchronized(SharedPreferencesCache.class) {
         instance = instances.get(null);
         if(instance == null) {
            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

            try {
               throw null;
            } finally {
               StrictMode.setThreadPolicy(policy);
            }
         }
      }

      return instance;
   }

   public static void releaseAll() {
      synchronized(SharedPreferencesCache.class) {
         for(SharedPreferencesCache instance : instances.values()) {
            instance.prefs.unregisterOnSharedPreferenceChangeListener(instance.listener);
         }

         instances.clear();
      }
   }

   @Override
   public final Object lookup(String key) {
      // Reading the volatile field once keeps the null check and the get on the same map.
      Map<String, ?> map = cache;
      if(map == null) {
         synchronized(lock) {
            // Re-read under the lock, because another thread may have loaded the map while this
            // one waited.
            map = cache;
            if(map == null) {
               // Loading all values reads from disk once; allow it on the calling thread.
               StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

               try {
                  map = cache = prefs.getAll();
               } finally {
                  StrictMode.setThreadPolicy(policy);
               }
            }
         }
      }

      // A key missing from the snapshot yields null, just as when no map is present.
      if(map != null) {
         return map.get(key);
      }

      return null;
   }
}
