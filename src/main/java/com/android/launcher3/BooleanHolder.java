/*
 * A mutable, serializable boolean box whose string form is the held value.
 */
package com.android.launcher3;

import java.io.Serializable;

public final class BooleanHolder
  implements Serializable
{
  public boolean value;
  
  @Override
  public String toString()
  {
    return String.valueOf(value);
  }
}
