/*
 * Parcelable snapshot of a folder's saved state: item states and IDs, entries, a count, a title,
 * keys, bundles and fragment records. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, and CREATOR connects the two for the framework.
 */
package com.android.launcher3;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressLint("BanParcelableUsage")
public final class SavedFolderState implements Parcelable {
   public ArrayList<ItemState> items;
    public EntryState[] entries;
    public int count;
    public String title;
    public ArrayList<Bundle> bundles;
    public ArrayList<String> keys;
    public ArrayList<String> itemIds;
    public ArrayList<LaunchedFragmentInfo> fragmentStates;

    /**
     * items, entries, itemIds and fragmentStates stay null and count stays 0; only keys and
     * bundles start as empty lists.
     */
    public SavedFolderState() {
        this.title = null;
        this.keys = new ArrayList<String>();
        this.bundles = new ArrayList<Bundle>();
    }

    public SavedFolderState(final Parcel in) {
        // These defaults are overwritten by the reads below; a list that was written as null comes
        // back null.
        this.title = null;
        this.keys = new ArrayList<String>();
        this.bundles = new ArrayList<Bundle>();
        // Read order matches writeToParcel: items, itemIds, entries, count, title, keys, bundles,
        // fragmentStates; changing one side alone misreads every later field.
        this.items = in.createTypedArrayList(ItemState.CREATOR);
        this.itemIds = in.createStringArrayList();
        this.entries = in.createTypedArray(EntryState.CREATOR);
        this.count = in.readInt();
        this.title = in.readString();
        this.keys = in.createStringArrayList();
        this.bundles = in.createTypedArrayList(Bundle.CREATOR);
        this.fragmentStates = in.createTypedArrayList(LaunchedFragmentInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeTypedList(this.items);
        parcel.writeStringList(this.itemIds);
        // The flags argument is passed on to each entry's own writeToParcel.
        parcel.writeTypedArray(this.entries, n);
        parcel.writeInt(this.count);
        parcel.writeString(this.title);
        parcel.writeStringList(this.keys);
        parcel.writeTypedList(this.bundles);
        parcel.writeTypedList(this.fragmentStates);
    }

    public static final Parcelable.Creator<SavedFolderState> CREATOR = new Parcelable.Creator<SavedFolderState>() {
        @Override
        public SavedFolderState createFromParcel(final Parcel parcel) {
            return new SavedFolderState(parcel);
        }

        @Override
        public SavedFolderState[] newArray(final int n) {
            return new SavedFolderState[n];
        }
    };
}
