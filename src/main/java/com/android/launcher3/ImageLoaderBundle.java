/*
 * Holds an image loader handle, a bitmap sink and an object pool as final fields set once in the
 * constructor.
 */
package com.android.launcher3;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderBundle {
   public final ImageLoaderHandle imageLoader;
   public final BitmapSink referenceCounter;
   public final ObjectPool pool;

   public ImageLoaderBundle(ImageLoaderHandle imageLoader, BitmapSink referenceCounter, ObjectPool pool) {
      // The Kotlin checks throw on a null loader or sink, but the pool is stored unchecked and may
      // be null.
      Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");
      Intrinsics.checkParameterIsNotNull(referenceCounter, "referenceCounter");
      this.imageLoader = imageLoader;
      this.referenceCounter = referenceCounter;
      this.pool = pool;
   }
}
