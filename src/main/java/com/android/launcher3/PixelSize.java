/*
 * An immutable, parcelable width-and-height pair with value equality that rejects non-positive
 * sizes when it is built. writeToParcel writes the two ints, and the nested creator reads them
 * back in the same order to rebuild an equal instance.
 */
package com.android.launcher3;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PixelSize extends IconKey {
   public static final Parcelable.Creator<PixelSize> CREATOR = new PixelSizeCreator();
   public final int width;
   public final int height;

   public PixelSize(int width, int height) {
      super(null);
      this.width = width;
      this.height = height;
      boolean valid = true;
      // A size of zero or less in either dimension makes the pair invalid, so for example (0, 10)
      // or (5, -1) throws.
      if (width <= 0 || height <= 0) {
         valid = false;
      }

      if (!valid) {
         throw new IllegalArgumentException("width and height must be > 0.".toString());
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference counts as equal; otherwise only another PixelSize with matching width
      // and height is equal.
      if (this != other) {
         if (other instanceof PixelSize) {
            PixelSize size = (PixelSize)other;
            if (this.width != size.width || this.height != size.height) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Uses only width and height, like equals, so equal sizes share a hash; for example, 10x20
      // gives 10*31+20 = 330.
      return this.width * 31 + this.height;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PixelSize(width=");
      builder.append(this.width);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Width must be written before height because createFromParcel reads them back in that
      // order.
      parcel.writeInt(this.width);
      parcel.writeInt(this.height);
   }

   public static final class PixelSizeCreator implements Parcelable.Creator<PixelSize> {
      @Override
      public PixelSize createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         // Java evaluates arguments left to right, so the first int read becomes the width; a
         // parcel holding a non-positive value makes the constructor throw.
         return new PixelSize(in.readInt(), in.readInt());
      }

      @Override
      public PixelSize[] newArray(int size) {
         return new PixelSize[size];
      }
   }
}
