/*
 * Holds one bound-device record and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel writes the fields in declaration order, and the CREATOR companion
 * reads them back by position in that same order. Any field added, removed or reordered must be
 * changed on both sides, or every later value is read into the wrong slot.
 */
package com.weltero.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description   绑定设备列表
 */
data class BindDeviceListBean(
    val bindTime: String?,
    val createBy: String?,
    val createTime: String?,
    val deviceType: Int?,
    val id: Int?,
    val imsi: String?,
    val remark: String?,
    val sn: String?,
    val status: Int?,
    val updateBy: String?,
    val updateTime: String?,
    val userId: Int?,
    val mac: String?,
    val modelType: String?,
    val userName: String?,
    val phone: String?,
    var type: Int = 0,
    var butlerId:String?
) : Parcelable {

    /**
     * Each nullable Int costs one or two ints in the parcel. Strings are written directly, since
     * Parcel.writeString already accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bindTime)
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        // A null deviceType writes only the flag 0. A deviceType of 3 writes 1 and then 3, which
        // is two ints.
        if (deviceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deviceType)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(imsi)
        parcel.writeString(remark)
        parcel.writeString(sn)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(mac)
        parcel.writeString(modelType)
        parcel.writeString(userName)
        parcel.writeString(phone)
        // type is non-null with a default of 0, so it is written bare with no presence flag, and
        // the reader takes exactly one int here.
        parcel.writeInt(type)
        parcel.writeString(butlerId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindDeviceListBean> {
        /**
         * Every read must line up with the write sequence above; one skipped or extra readInt
         * shifts all following fields.
         */
        override fun createFromParcel(parcel: Parcel): BindDeviceListBean {
            // Nullable ints are stored as a presence flag followed by the value
            return BindDeviceListBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * The framework uses this for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<BindDeviceListBean?> {
            return arrayOfNulls(size)
        }
    }


}
