/*
 * Parcelable wrapper for a nullable string list, so it can be written to and rebuilt from a
 * Parcel.
 */
package com.zero.ntxlmatiss

import android.os.Parcel
import android.os.Parcelable

data class photos(val items: List<String>?): Parcelable {
    /**
     * Reads the one list entry that writeToParcel writes, keeping both sides in step.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, as Android requires to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<photos> {
        override fun createFromParcel(parcel: Parcel): photos {
            return photos(parcel)
        }

        override fun newArray(size: Int): Array<photos?> {
            return arrayOfNulls(size)
        }
    }
}
