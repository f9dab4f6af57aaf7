/*
 * Class with no fields; its constructor only builds a HashMap.
 */
package com.android.launcher3;

import java.util.HashMap;

public class MapPlaceholder {
  public MapPlaceholder() {
    new HashMap();
  }
}
