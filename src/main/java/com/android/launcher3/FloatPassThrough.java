package com.android.launcher3;

import java.util.function.BiFunction;

public final class FloatPassThrough implements BiFunction {
   public static final FloatPassThrough INSTANCE = new FloatPassThrough();

   /** Returns the second argument as a Float; the first is only type-checked. */
   @Override
   public final Object apply(Object first, Object second) {
      RemoteAnimationTargetCompat target = (RemoteAnimationTargetCompat) first;
      return (Float) second;
   }
}
