/*
 * Moves a device record between Android components through a Parcel. writeToParcel writes every
 * field in one fixed order, and the nested Creator rebuilds a Device by reading them back in
 * exactly that order. The static CREATOR field exposes that Creator to the platform, so any field
 * added, removed or reordered must change both sides together.
 */
package com.weltero.network.model

import android.os.Parcel
import android.os.Parcelable

data class Device(
    val id: Long?,
    val activationCode: String?,
    val activationStatus: Int,
    val bindStatus: Int,
    val bindTime: String?,
    val deviceCode: String,
    val deviceName: String,
    val deviceType: String,
    val imageUrl: String,
    val watchType: Int?,
    var linkStatus: String?,
    val untieDate: String?,
    val mac: String?,
    var isBinding: Boolean = false,
    var modelType: String?
) : Parcelable {

    /**
     * Parcels carry no field names, so this order is the format; a mismatch with createFromParcel
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // Nullable strings need no flag, since writeString accepts null and readString returns it.
        parcel.writeString(activationCode)
        parcel.writeInt(activationStatus)
        parcel.writeInt(bindStatus)
        parcel.writeString(bindTime)
        parcel.writeString(deviceCode)
        parcel.writeString(deviceName)
        parcel.writeString(deviceType)
        parcel.writeString(imageUrl)
        if (watchType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(watchType)
        }
        parcel.writeString(linkStatus)
        parcel.writeString(untieDate)
        parcel.writeString(mac)
        // The Boolean travels as an int: true becomes 1 and is read back as readInt() != 0.
        parcel.writeInt(if (isBinding) 1 else 0)
        parcel.writeString(modelType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            // The four non-null strings are asserted with !!, so a parcel holding null at those
            // positions throws NullPointerException here.
            return Device(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(), parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Device> = Creator()
    }
}
