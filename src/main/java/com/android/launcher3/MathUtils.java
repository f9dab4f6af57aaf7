/*
 * Static numeric helpers for clamping, floor-style modulo, point addition and interpolation, plus
 * one that adds a grid cell's item to a list when a position is in range.
 */
package com.android.launcher3;

import android.graphics.PointF;

import java.util.List;

public class MathUtils {
  public static PointF scratchPoint = new PointF();

  /**
   * If mMin exceeds mMax, the inner min is at most mMax, so the result is always mMin.
   */
  public static int clampInt(int mInt, int mMin, int mMax) {
    return Math.max(mMin, Math.min(mMax, mInt));
  }

  /**
   * Truncates both floats to int, then rounds the quotient toward negative infinity: for -7 and 3,
   * r is -2, the signs differ and -6 != -7, so it returns -7 - 3*(-3) = 2. A y that truncates to 0
   * throws ArithmeticException.
   */
  public static int floorMod(float mX, float mY) {
    int x = (int) mX;
    int y = (int) mY;
    final int r = x / y;
    // if the signs are different and modulo not zero, round down
    if ((x ^ y) < 0 && (r * y != x)) {
      return x - y * (r - 1);
    }
    return x - y * r;
  }

  public static PointF addPoints(PointF pointA, PointF pointB) {
    return new PointF(pointA.x + pointB.x, pointA.y + pointB.y);
  }

  public static void collectIfInRange(
      Grid fromGrid, int distance, List<Grid> outList, Grid toGrid, CellInfo fromInfo) {
    // Range is tested on fromGrid, but the cell is read from toGrid, both at fromInfo's position.
    if (fromGrid.isInRange(fromInfo.getPosition(), distance)) {
      outList.add(toGrid.getCell(fromInfo.getPosition()).toItem(fromInfo));
    }
  }

  public static float interpolate(
      float mStartValue, float mEndValue, float mFactor) {
    return StringHelper.scaleAndOffset(mEndValue, mStartValue, mFactor, mStartValue);
  }

  // Clamp mNumber between mMin and mMax.
  public static float clampFloat(float mNumber, float mMin, float mMax) {
    return Math.max(mMin, Math.min(mMax, mNumber));
  }
}
