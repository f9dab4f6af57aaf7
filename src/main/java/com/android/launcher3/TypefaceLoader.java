/*
 * When called, loads a typeface for the font request and style. If a typeface was produced, it is
 * cached under the given key. The whole load event is returned so the caller can inspect the
 * outcome.
 */
package com.android.launcher3;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public class TypefaceLoader implements Callable {
  public final Context context;
  public final FontRequest fontRequest;
  public final int style;
  public final String cacheKey;

  public TypefaceLoader(Context context, FontRequest fontRequest, int style, String cacheKey) {
    this.context = context;
    this.fontRequest = fontRequest;
    this.style = style;
    this.cacheKey = cacheKey;
  }

  @Override
  public Object call() {
    EventBus.Event event = EventBus.load(context, fontRequest, style);

    Typeface typeface = event.typeface;
    // A load with no typeface leaves the cache untouched, but the event is still returned either
    // way.
    if (typeface != null) {
      EventBus.cache.put(cacheKey, typeface);
    }

    return event;
  }
}
