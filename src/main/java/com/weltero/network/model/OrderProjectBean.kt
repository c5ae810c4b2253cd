/*
 * Makes an order project Parcelable: writeToParcel writes the fields in declaration order and
 * Creator reads them back in that same order, so both must change together. CREATOR is a JVM
 * static field so that Android can find it.
 */
package com.weltero.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 订单项目
 */
data class OrderProjectBean(
    var createTime: String?,
    var id: Long,
    var projectDescription: String?,
    var projectName: String,
    var serviceTime: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local val so that the null check smart-casts it to Int, which a var
        // property does not allow.
        val serviceTime = this.serviceTime
        parcel.apply {
            writeString(createTime)
            writeLong(id)
            writeString(projectDescription)
            writeString(projectName)
            // A leading 0/1 flag marks whether serviceTime is present
            if (serviceTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(serviceTime)
            }
        }
    }

    class Creator : Parcelable.Creator<OrderProjectBean> {
        override fun createFromParcel(parcel: Parcel): OrderProjectBean {
            // A serviceTime flag of 0 gives null, otherwise the next int is read. projectName was
            // written non-null, so the !! holds.
            return OrderProjectBean(
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderProjectBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderProjectBean> = Creator()
    }
}
