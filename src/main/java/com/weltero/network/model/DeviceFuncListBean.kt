package com.weltero.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Equality and hashCode compare name, type and status together.
 */
data class DeviceFuncListBean(
    val name: String,
    val type: String,
    val status: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeviceFuncListBean> {
        override fun createFromParcel(parcel: Parcel): DeviceFuncListBean =
            DeviceFuncListBean(parcel.readString()!!, parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<DeviceFuncListBean?> = arrayOfNulls(size)
    }
}
