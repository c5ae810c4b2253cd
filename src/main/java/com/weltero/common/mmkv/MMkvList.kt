/*
 * Wraps a list of Ints as a Parcelable. writeToParcel writes the list with writeList, and the
 * Parcel constructor, reached through CREATOR, reads it back in the same order.
 */
package com.weltero.common.mmkv

import android.os.Parcel
import android.os.Parcelable

class MMkvList() : Parcelable {
    var list: List<Int> = ArrayList()
    constructor(parcel: Parcel) : this() {
        list = ArrayList<Int>()
        // readList appends into a mutable target, so a fresh ArrayList replaces the default before
        // it is filled.
        parcel.readList(list, javaClass.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MMkvList> {
        override fun createFromParcel(parcel: Parcel): MMkvList {
            return MMkvList(parcel)
        }

        override fun newArray(size: Int): Array<MMkvList?> {
            return arrayOfNulls(size)
        }
    }

}
