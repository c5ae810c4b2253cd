/*
 * Holds one organization's reservation rule so Android can pass it between components as a Parcel.
 * writeToParcel writes the fifteen fields in declaration order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Any field that is
 * added, removed or reordered must change on both sides together.
 */
package com.weltero.network.model

import android.os.Parcel
import android.os.Parcelable

data class OrganizationRuleBean(
    val id: String,
    val limitationNum: Int,
    val openDate: Int,
    val orgId: String,
    val orgIds: Int?,
    val pageNum: Int,
    val pageSize: Int,
    val reservationDate: String,
    val reservationDates: String?,
    val reservationEndInterval: String,
    val reservationGap: Int,
    val reservationStartInterval: String,
    val reservationType: Int,
    val sleepDate: String,
    val sleepDates: String?
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(limitationNum)
        parcel.writeInt(openDate)
        parcel.writeString(orgId)
        // nullable Int is written as a presence flag followed by the value
        if (orgIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orgIds)
        }
        parcel.writeInt(pageNum)
        parcel.writeInt(pageSize)
        parcel.writeString(reservationDate)
        // Nullable strings go straight through writeString, which can encode null, and their
        // matching reads skip the non-null assertion.
        parcel.writeString(reservationDates)
        parcel.writeString(reservationEndInterval)
        parcel.writeInt(reservationGap)
        parcel.writeString(reservationStartInterval)
        parcel.writeInt(reservationType)
        parcel.writeString(sleepDate)
        parcel.writeString(sleepDates)
    }

    /**
     * The runtime uses this object, named CREATOR, to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<OrganizationRuleBean> {
        override fun createFromParcel(parcelIn: Parcel): OrganizationRuleBean {
            return OrganizationRuleBean(parcelIn)
        }

        override fun newArray(size: Int): Array<OrganizationRuleBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The orgIds flag is read before its value, so a flag of 0 yields null without reading a
     * second int. Non-null strings are asserted with !!, which throws if the parcel held null
     * there.
     */
    private constructor(parcelIn: Parcel) : this(
        parcelIn.readString()!!,
        parcelIn.readInt(),
        parcelIn.readInt(),
        parcelIn.readString()!!,
        if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
        parcelIn.readInt(),
        parcelIn.readInt(),
        parcelIn.readString()!!,
        parcelIn.readString(),
        parcelIn.readString()!!,
        parcelIn.readInt(),
        parcelIn.readString()!!,
        parcelIn.readInt(),
        parcelIn.readString()!!,
        parcelIn.readString()
    )
}
