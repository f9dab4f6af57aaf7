/*
 * Rebuilds an AccountSettings from a parcel in the safe-parcelable layout. The object header gives
 * the offset where this object ends, then each field header is read and dispatched on its id until
 * that offset. Fields whose id never appears keep their defaults of null, zero or false. Ids not
 * listed are stepped over, so the reader tolerates fields it does not know. newArray supplies
 * typed arrays for the Parcelable.Creator contract.
 */
package com.android.launcher3;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.Feature;

public final class AccountSettingsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Consumes the object header and returns the parcel position where this object's data ends;
    // the loop below must stop there.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String text = null;
    IBinder binder = null;
    Scope[] scopes = null;
    Bundle bundle = null;
    Account account = null;
    Feature[] configItems = null;
    Feature[] configItems2 = null;
    int firstValue = 0;
    int secondValue = 0;
    int thirdValue = 0;
    boolean flag = false;
    int lastValue = 0;
    while (parcel.dataPosition() < end) {
      // The whole header is handed to each reader call so it can work out how long the field's
      // data is.
      int readInt = parcel.readInt();
      // The low 16 bits of the header hold the field id
      switch (0xffff & readInt) {
        case 1:
          firstValue = SafeParcelReader.readInt(parcel, readInt);
          continue;
        case 2:
          secondValue = SafeParcelReader.readInt(parcel, readInt);
          continue;
        case 3:
          thirdValue = SafeParcelReader.readInt(parcel, readInt);
          continue;
        case 4:
          text = SafeParcelReader.createString(parcel, readInt);
          continue;
        case 5:
          binder = SafeParcelReader.readIBinder(parcel, readInt);
          continue;
        case 6:
          scopes = SafeParcelReader.createTypedArray(parcel, readInt, Scope.CREATOR);
          continue;
        case 7:
          bundle = SafeParcelReader.createBundle(parcel, readInt);
          continue;
        case 8:
          account = SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
          continue;
        case 10:
          configItems = SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
          continue;
        case 11:
          configItems2 = SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
          continue;
        case 12:
          flag = SafeParcelReader.readBoolean(parcel, readInt);
          continue;
        case 13:
          lastValue = SafeParcelReader.readInt(parcel, readInt);
          continue;
        // Any id not listed above, such as 9, is skipped by its length so the next header lines
        // up.
        default:
          SafeParcelReader.skipUnknownField(parcel, readInt);
          continue;
      }
    }
    // Checks that reading stopped exactly at the end offset taken from the header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // Arguments follow field id order from 1 to 13, with no field for id 9.
    return new AccountSettings(firstValue, secondValue, thirdValue, text, binder, scopes, bundle, account, configItems, configItems2, flag, lastValue);
  }

  @Override
  public final Object[] newArray(int i) {
    return new AccountSettings[i];
  }
}
