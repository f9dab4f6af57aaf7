/*
 * Holds a shared singleton and a decoded string constant; the static initializer runs four decode
 * calls first, then sets INSTANCE, then NAME.
 */
package com.android.launcher3;

public final class ConstantsHolder2 {

  public static final String NAME;

  public static final ConstantsHolder2 INSTANCE;
  static {
    // The results of these calls are not used.
    StringDecoder.decodeString(7355497727726527076L);
    StringDecoder.decodeString(7355497693366788708L);
    StringDecoder.decodeString(7355497654712083044L);
    StringDecoder.decodeString(7355497616057377380L);
    INSTANCE = new ConstantsHolder2();
    NAME = StringDecoder.decodeString(7355497568812737124L);
  }
}
